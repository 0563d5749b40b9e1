/*
 * Carries four values returned by a security-center call and converts them to and from Thrift wire
 * formats: uri, token, cookiePath and a boolean skip. The three strings count as present when
 * non-null. skip is a primitive, so its presence is tracked separately in bit 0 of
 * __isset_bitfield, which both readers set. read and write select a nested standard or tuple
 * scheme through SCHEME_FACTORIES using the protocol's reported scheme class. The standard writer
 * always emits skip, whereas the tuple writer emits it only when its bit is set.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class SecurityCenterResult implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("SecurityCenterResult");
    /**
     * Type byte 11 is Thrift's STRING. Ids 1, 2 and 3 belong to the three strings; the reader's
     * switch cases must use the same ids.
     */
    public static final TField URI_FIELD_DESC = new TField("uri", (byte) 11, (short) 1);
    public static final TField TOKEN_FIELD_DESC = new TField("token", (byte) 11, (short) 2);
    public static final TField COOKIE_PATH_FIELD_DESC = new TField("cookiePath", (byte) 11, (short) 3);
    /**
     * Type byte 2 is Thrift's BOOL, with id 4.
     */
    public static final TField SKIP_FIELD_DESC = new TField("skip", (byte) 2, (short) 4);
    /**
     * Holds entries only for StandardScheme and TupleScheme, keyed by the class that
     * TProtocol.getScheme() returns.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<SecurityCenterResultField, FieldMetaData> METADATA_MAP;

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new SecurityCenterResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new SecurityCenterResultTupleSchemeFactory());
        EnumMap<SecurityCenterResultField, FieldMetaData> enumMap = new EnumMap<>(SecurityCenterResultField.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement for all four fields; value type 11 is
        // STRING.
        enumMap.put(SecurityCenterResultField.URI, new FieldMetaData("uri", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(SecurityCenterResultField.TOKEN, new FieldMetaData("token", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(SecurityCenterResultField.COOKIE_PATH, new FieldMetaData("cookiePath", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Value type 2 is BOOL.
        enumMap.put(SecurityCenterResultField.SKIP, new FieldMetaData("skip", (byte) 3, new FieldValueMetaData((byte) 2)));
        // Wrapped read-only before registration, so METADATA_MAP cannot change the registered
        // entries.
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(SecurityCenterResult.class, METADATA_MAP);
    }

    // bit 0 records whether skip has been set
    public byte __isset_bitfield = 0;

    /**
     * Maps Thrift ids 1 to 4 to field names, used by fieldForId and BY_NAME.
     */
    public enum SecurityCenterResultField implements TFieldIdEnum {
        URI((short) 1, "uri"),
        TOKEN((short) 2, "token"),
        COOKIE_PATH((short) 3, "cookiePath"),
        SKIP((short) 4, "skip");

        /**
         * Filled by the enum's static block once all four constants exist.
         */
        public static final Map<String, SecurityCenterResultField> BY_NAME = new HashMap();
        public final short _thriftId;
        public final String fieldName;

        private SecurityCenterResultField(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (SecurityCenterResultField securityCenterResultField : EnumSet.allOf(SecurityCenterResultField.class)) {
                BY_NAME.put(securityCenterResultField.fieldName, securityCenterResultField);
            }
        }
    }

    /**
     * The three string fields are unset when null.
     */
    public String uri;
    public String token;
    public String cookiePath;
    /**
     * Defaults to false. Assigning it directly leaves bit 0 of __isset_bitfield clear, so the
     * tuple writer will still omit it.
     */
    public boolean skip;

    @Override
    public int compareTo(Object o) {
        SecurityCenterResult typedOther = (SecurityCenterResult) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Selects the scheme by the protocol's reported scheme class and creates a new scheme
        // object through the factory.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // Each unset string prints as null; skip always prints its boolean value.
        StringBuilder sb = LogBuilder.newBuilder("SecurityCenterResult(", "uri:");
        if (this.uri == null) {
            sb.append("null");
        } else {
            sb.append(this.uri);
        }
        sb.append(", ");
        sb.append("token:");
        if (this.token == null) {
            sb.append("null");
        } else {
            sb.append(this.token);
        }
        sb.append(", ");
        sb.append("cookiePath:");
        if (this.cookiePath == null) {
            sb.append("null");
        } else {
            sb.append(this.cookiePath);
        }
        return LogBuilder.appendAndBuild(sb.append(", ").append("skip:"), this.skip, ")");
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Creates a new stateless standard scheme for each call.
     */
    public static class SecurityCenterResultStandardSchemeFactory implements SchemeFactory {
        public SecurityCenterResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new SecurityCenterResultStandardScheme();
        }
    }

    public static class SecurityCenterResultStandardScheme extends StandardScheme {
        public SecurityCenterResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            SecurityCenterResult securityCenterResult = (SecurityCenterResult) struct;
            iprot.readStructBegin();
            // Reads field headers until the STOP header, whose type byte is 0.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // A known id with an unexpected type is skipped, leaving that field's
                        // earlier value in place.
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            securityCenterResult.uri = iprot.readString();
                            break;
                        }
                    case (short) 2:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            securityCenterResult.token = iprot.readString();
                            break;
                        }
                    case (short) 3:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            securityCenterResult.cookiePath = iprot.readString();
                            break;
                        }
                    // skip is accepted only with type 2 (BOOL).
                    case (short) 4:
                        if (schemeField.type != (byte) 2) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            securityCenterResult.skip = iprot.readBool();
                            // Reading skip also marks it present in bit 0, so a later tuple write
                            // includes it.
                            securityCenterResult.__isset_bitfield = EncodingUtils.setBit(securityCenterResult.__isset_bitfield, 0, true);
                            break;
                        }
                    // Unknown ids are skipped so that extra fields from a peer do not stop the
                    // read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Called after every field, including skipped ones, to keep the field framing
                // balanced.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            SecurityCenterResult securityCenterResult = (SecurityCenterResult) struct;
            oprot.writeStructBegin(SecurityCenterResult.STRUCT_DESC);
            // A null string is left out, so the reader keeps its existing value for that field.
            if (securityCenterResult.uri != null) {
                oprot.writeFieldBegin(SecurityCenterResult.URI_FIELD_DESC);
                oprot.writeString(securityCenterResult.uri);
                oprot.writeFieldEnd();
            }
            if (securityCenterResult.token != null) {
                oprot.writeFieldBegin(SecurityCenterResult.TOKEN_FIELD_DESC);
                oprot.writeString(securityCenterResult.token);
                oprot.writeFieldEnd();
            }
            if (securityCenterResult.cookiePath != null) {
                oprot.writeFieldBegin(SecurityCenterResult.COOKIE_PATH_FIELD_DESC);
                oprot.writeString(securityCenterResult.cookiePath);
                oprot.writeFieldEnd();
            }
            // skip is written unconditionally, without checking bit 0. Example: an object that
            // never had skip set still writes false here, and the reader then sets bit 0.
            oprot.writeFieldBegin(SecurityCenterResult.SKIP_FIELD_DESC);
            oprot.writeBool(securityCenterResult.skip);
            oprot.writeFieldEnd();
            // The STOP marker ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class SecurityCenterResultTupleSchemeFactory implements SchemeFactory {
        public SecurityCenterResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new SecurityCenterResultTupleScheme();
        }
    }

    /**
     * Tuple form: a four-bit presence mask followed by only the present values in id order. Writer
     * and reader must keep the same order and width.
     */
    public static class SecurityCenterResultTupleScheme extends TupleScheme {
        public SecurityCenterResultTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            SecurityCenterResult securityCenterResult = (SecurityCenterResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // One bit per field in id order. Example: bits {0,3} mean a uri string and then a bool
            // follow, with no token or cookiePath.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                securityCenterResult.uri = iprot.readString();
            }
            if (incoming.get(1)) {
                securityCenterResult.token = iprot.readString();
            }
            if (incoming.get(2)) {
                securityCenterResult.cookiePath = iprot.readString();
            }
            if (incoming.get(3)) {
                securityCenterResult.skip = iprot.readBool();
                // Sets bit 0 because skip arrived, matching the standard reader.
                securityCenterResult.__isset_bitfield = EncodingUtils.setBit(securityCenterResult.__isset_bitfield, 0, true);
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            SecurityCenterResult securityCenterResult = (SecurityCenterResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The bitset is written before any value so the reader knows which values follow.
            BitSet optionals = new BitSet();
            if (securityCenterResult.uri != null) {
                optionals.set(0);
            }
            if (securityCenterResult.token != null) {
                optionals.set(1);
            }
            if (securityCenterResult.cookiePath != null) {
                optionals.set(2);
            }
            // skip's presence comes from bit 0, not from its value, so a false value that was read
            // or set through the bit is still sent.
            if (EncodingUtils.testBit(securityCenterResult.__isset_bitfield, 0)) {
                optionals.set(3);
            }
            oprot.writeBitSet(optionals, 4);
            if (securityCenterResult.uri != null) {
                oprot.writeString(securityCenterResult.uri);
            }
            if (securityCenterResult.token != null) {
                oprot.writeString(securityCenterResult.token);
            }
            if (securityCenterResult.cookiePath != null) {
                oprot.writeString(securityCenterResult.cookiePath);
            }
            // The same bit test as above keeps the written values in line with the mask.
            if (EncodingUtils.testBit(securityCenterResult.__isset_bitfield, 0)) {
                oprot.writeBool(securityCenterResult.skip);
            }
        }
    }

    @Override
    public int hashCode() {
        // A constant hash gives every instance the same value, whatever its fields hold.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Delegates to ThriftStructSupport with this struct's field enum class.
        return ThriftStructSupport.fieldForId(SecurityCenterResultField.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
