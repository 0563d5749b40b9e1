/*
 * Holds a Thrift struct with four fields (a string-to-string metaData map, an enum responseType, a
 * string confirmationVerifier and a long timeoutInSeconds) and encodes it in two wire formats.
 * read and write look up a factory in SCHEME_FACTORIES by the protocol's scheme class, so the same
 * object goes through either the standard scheme, which writes fields tagged by id and type, or
 * the tuple scheme, which writes a four-bit presence set and then only the present values.
 * Reference fields count as present when non-null, while the primitive timeout uses bit 0 of
 * setFieldsBitfield. The static initializer fills the factory map and registers field metadata
 * before any instance is used.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class IdentityCredentialResponse implements TBase, Serializable, Cloneable, Comparable {

    /**
     * A primitive defaults to 0, so its presence cannot be seen from the value itself;
     * setFieldsBitfield carries it.
     */
    public long timeoutInSeconds;
    public LoginResponseType responseType;
    public String confirmationVerifier;
    public Map<String,String> metaData;

    // isset id assignments
    private static final int __TIMEOUTINSECONDS_ISSET_ID = 0;
    /**
     * Bit __TIMEOUTINSECONDS_ISSET_ID (0) is set by both readers when a timeout is decoded and is
     * tested by the tuple writer; the standard writer does not consult it.
     */
    public byte setFieldsBitfield = 0;
    /**
     * Keyed by the scheme class a protocol reports from getScheme(); a protocol whose scheme is
     * neither StandardScheme nor TupleScheme gets null from get, and read or write then throws
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * The set of fields this struct contains.
     */
    public enum IdentityCredentialResponseField implements TFieldIdEnum {
        /**
         * These ids are the wire tags matched by the standard reader's switch and written by the
         * FIELD_DESC constants; changing one breaks decoding of data from peers that use the old
         * id.
         */
        META_DATA((short)1, "metaData"),
        RESPONSE_TYPE((short)2, "responseType"),
        CONFIRMATION_VERIFIER((short)3, "confirmationVerifier"),
        TIMEOUT_IN_SECONDS((short)4, "timeoutInSeconds");

        /**
         * Filled once in the static block below from each constant's fieldName, giving a lookup
         * from the text name to the enum constant.
         */
        public static final Map<String, IdentityCredentialResponseField> BY_NAME = new HashMap<String, IdentityCredentialResponseField>();

        static {
            for (IdentityCredentialResponseField field : EnumSet.allOf(IdentityCredentialResponseField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }
        public final short thriftFieldId;

        public final String fieldName;

        IdentityCredentialResponseField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }
        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final TStruct STRUCT_DESC = new TStruct("IdentityCredentialResponse");
    /**
     * The byte codes are Thrift TType values: 13 is MAP, 8 is I32, 11 is STRING and 10 is I64, so
     * responseType travels as the i32 of its value.
     */
    public static final TField META_DATA_FIELD_DESC = new TField("metaData", (byte) 13, (short)1);
    public static final TField RESPONSE_TYPE_FIELD_DESC = new TField("responseType", (byte) 8, (short)2);
    public static final TField CONFIRMATION_VERIFIER_FIELD_DESC = new TField("confirmationVerifier", (byte) 11, (short)3);
    public static final TField TIMEOUT_IN_SECONDS_FIELD_DESC = new TField("timeoutInSeconds", (byte) 10, (short)4);
    public static final Map<IdentityCredentialResponseField, FieldMetaData> FIELD_META_DATA_MAP;
    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new IdentityCredentialResponseStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new IdentityCredentialResponseTupleSchemeFactory());

        EnumMap<IdentityCredentialResponseField, FieldMetaData> metaDataMap = new EnumMap<IdentityCredentialResponseField, FieldMetaData>(IdentityCredentialResponseField.class);
        // Requirement byte 3 is Thrift's default requirement, and 16 in the EnumMetaData is
        // TType.ENUM; the map entry describes string keys and string values.
        metaDataMap.put(IdentityCredentialResponseField.META_DATA, new FieldMetaData("metaData", (byte) 3,
                new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new FieldValueMetaData((byte)11))));
        metaDataMap.put(IdentityCredentialResponseField.RESPONSE_TYPE, new FieldMetaData("responseType", (byte) 3,
                new EnumMetaData((byte)16, LoginResponseType.class)));
        metaDataMap.put(IdentityCredentialResponseField.CONFIRMATION_VERIFIER, new FieldMetaData("confirmationVerifier", (byte) 3,
                new FieldValueMetaData((byte)11)));
        metaDataMap.put(IdentityCredentialResponseField.TIMEOUT_IN_SECONDS, new FieldMetaData("timeoutInSeconds", (byte) 3,
                new FieldValueMetaData((byte)10)));
        FIELD_META_DATA_MAP = Collections.unmodifiableMap(metaDataMap);
        // Registering the unmodifiable map lets generic Thrift code find this struct's field
        // metadata through FieldMetaData by class.
        FieldMetaData.addStructMetaDataMap(IdentityCredentialResponse.class, FIELD_META_DATA_MAP);
    }

    public boolean hasFieldsSet() {
        throw new RuntimeException("thrift compaction");
    }
    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode(){
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        IdentityCredentialResponse otherTyped = (IdentityCredentialResponse)other;
        throw new RuntimeException("thrift compaction");
    }


    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to a fresh scheme from the matching factory, which fills this object's fields
        // in place.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // Reference fields print as "null" when absent; the timeout has no null state and prints
        // even when unset, as 0. With responseType and confirmationVerifier null and a timeout of
        // 30, the text ends ", responseType:null, confirmationVerifier:null,
        // timeoutInSeconds:30)".
        StringBuilder sb = LogBuilder.newBuilder("IdentityCredentialResponse(", "metaData:");
        if (this.metaData == null) {
            sb.append("null");
        } else {
            sb.append(this.metaData);
        }
        sb.append(", ");
        sb.append("responseType:");
        if (this.responseType == null) {
            sb.append("null");
        } else {
            sb.append(this.responseType);
        }
        sb.append(", ");
        sb.append("confirmationVerifier:");
        if (this.confirmationVerifier == null) {
            sb.append("null");
        } else {
            sb.append(this.confirmationVerifier);
        }
        sb.append(", ");

        sb.append("timeoutInSeconds:");
        sb.append(this.timeoutInSeconds);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Dispatches to the scheme matching the output protocol, exactly as read does.
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public static class IdentityCredentialResponseStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new IdentityCredentialResponseStandardScheme();
        }
    }

    public static class IdentityCredentialResponseStandardScheme extends StandardScheme {


        // reads the struct field by field
        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            IdentityCredentialResponse struct = (IdentityCredentialResponse) base;
            TField schemeField;
            iprot.readStructBegin();
            // Loops until readFieldBegin returns type 0, Thrift's STOP marker; fields may arrive
            // in any order because each is routed by id.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // An unknown id, or a known id with an unexpected wire type, is skipped with
                // TProtocolUtil.skip so data from peers with other field sets still decodes;
                // Integer.MAX_VALUE is passed as the nesting depth limit.
                switch (schemeField.id) {
                    case 1: // META_DATA
                        if (schemeField.type == 13) {
                            {
                                TMap mapHeader = iprot.readMapBegin();
                                // Capacity is twice the declared entry count, so a 3-entry map
                                // starts at capacity 6; a repeated key keeps the last value read
                                // because put overwrites.
                                struct.metaData = new HashMap<String,String>(2*mapHeader.size);
                                String key;
                                String value;
                                for (int i = 0; i < mapHeader.size; ++i) {
                                    key = iprot.readString();
                                    value = iprot.readString();
                                    struct.metaData.put(key, value);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // RESPONSE_TYPE
                        if (schemeField.type == 8) {
                            // The raw i32 is handed to LoginResponseType.findByValue, and the
                            // field holds whatever that returns.
                            struct.responseType = LoginResponseType.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3: // CONFIRMATION_VERIFIER
                        if (schemeField.type == 11) {
                            struct.confirmationVerifier = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 4: // TIMEOUT_IN_SECONDS
                        if (schemeField.type == 10) {
                            struct.timeoutInSeconds = iprot.readI64();
                            // Recording presence here is what lets the tuple writer later include
                            // the timeout when this object is re-encoded.
                            struct.setFieldsBitfield = EncodingUtils.setBit(struct.setFieldsBitfield, __TIMEOUTINSECONDS_ISSET_ID, true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Called after every field, skipped ones included, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        // writes the struct field by field
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            IdentityCredentialResponse struct = (IdentityCredentialResponse) base;
            oprot.writeStructBegin(STRUCT_DESC);
            // A null reference field is left out entirely; since read never clears fields,
            // decoding into a reused object leaves any omitted field at its earlier value.
            if (struct.metaData != null) {
                oprot.writeFieldBegin(META_DATA_FIELD_DESC);
                {
                    // The map header announces string (11) keys and values and the entry count,
                    // which the reader uses to size its loop.
                    oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, struct.metaData.size()));
                    for (Map.Entry<String, String> entry : struct.metaData.entrySet()) {
                        oprot.writeString(entry.getKey());
                        oprot.writeString(entry.getValue());
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.responseType != null) {
                oprot.writeFieldBegin(RESPONSE_TYPE_FIELD_DESC);
                oprot.writeI32(struct.responseType.value);
                oprot.writeFieldEnd();
            }
            if (struct.confirmationVerifier != null) {
                oprot.writeFieldBegin(CONFIRMATION_VERIFIER_FIELD_DESC);
                oprot.writeString(struct.confirmationVerifier);
                oprot.writeFieldEnd();
            }
            // The timeout is emitted without testing setFieldsBitfield, so an unset timeout goes
            // out as 0.
            oprot.writeFieldBegin(TIMEOUT_IN_SECONDS_FIELD_DESC);
            LogBuilder.writeLong(oprot, struct.timeoutInSeconds);
        }

    }

    public static class IdentityCredentialResponseTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new IdentityCredentialResponseTupleScheme();
        }
    }

    public static class IdentityCredentialResponseTupleScheme extends TupleScheme {

        // writes a presence bit set followed by the present fields
        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            IdentityCredentialResponse struct = (IdentityCredentialResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits 0 through 3 follow the field order metaData, responseType,
            // confirmationVerifier, timeoutInSeconds, and the reader consumes values in that same
            // order.
            BitSet optionals = new BitSet();
            if (struct.metaData != null) {
                optionals.set(0);
            }
            if (struct.responseType != null) {
                optionals.set(1);
            }
            if (struct.confirmationVerifier != null) {
                optionals.set(2);
            }
            if (EncodingUtils.testBit(struct.setFieldsBitfield, __TIMEOUTINSECONDS_ISSET_ID)) {
                optionals.set(3);
            }
            // The width 4 must match readBitSet(4) on the reading side; for example, with only
            // metaData and the timeout present, bits 0 and 3 are written and two values follow.
            oprot.writeBitSet(optionals, 4);
            if (struct.metaData != null) {
                // Unlike the standard scheme, no map header is written, only the i32 entry count,
                // since both sides already know the key and value types.
                oprot.writeI32(struct.metaData.size());
                for (Map.Entry<String, String> entry : struct.metaData.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
            }
            if (struct.responseType != null) {
                oprot.writeI32(struct.responseType.value);
            }
            if (struct.confirmationVerifier != null) {
                oprot.writeString(struct.confirmationVerifier);
            }
            if (EncodingUtils.testBit(struct.setFieldsBitfield, __TIMEOUTINSECONDS_ISSET_ID)) {
                
                // Only sent when the presence bit is set, so an unset timeout costs nothing on the
                // wire.
                oprot.writeI64(struct.timeoutInSeconds);
            }
        }

        // reads the presence bit set and then the present fields
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            IdentityCredentialResponse struct = (IdentityCredentialResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the four presence bits first; each later read runs only if its bit is set, in
            // the writer's order.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                {
                    int size = iprot.readI32();
                    // Sized as in the standard reader: twice the entry count read just before.
                    struct.metaData = new HashMap<String,String>(2*size);
                    String key;
                    String value;
                    for (int i = 0; i < size; ++i) {
                        key = iprot.readString();
                        value = iprot.readString();
                        struct.metaData.put(key, value);
                    }
                }
            }
            if (incoming.get(1)) {
                struct.responseType = LoginResponseType.findByValue(iprot.readI32());
            }
            if (incoming.get(2)) {
                struct.confirmationVerifier = iprot.readString();
            }
            if (incoming.get(3)) {
                
                struct.timeoutInSeconds = iprot.readI64();

                // Marking presence keeps a decoded zero timeout distinguishable from one that
                // never arrived.
                struct.setFieldsBitfield = EncodingUtils.setBit(struct.setFieldsBitfield, __TIMEOUTINSECONDS_ISSET_ID, true);
            }
        }
    }


    /**
     * These field-generic methods hand this object, or the field enum class, to
     * ThriftStructSupport and return its result unchanged; passing
     * IdentityCredentialResponseField.class limits id lookup to the four ids declared above.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(IdentityCredentialResponseField.class, fieldId);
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

    /**
     * The copy is whatever ThriftStructSupport.deepCopy builds from this object; nothing in this
     * class does the copying.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
