/*
 * Holds the verifier and pinCode string arguments of the verifyQrcode call and moves them across a
 * Thrift protocol. Both fields are optional and count as set only when non-null, and compareTo,
 * equals, toString and both schemes follow that rule. read and write choose a scheme by looking up
 * the protocol's scheme class in SCHEME_FACTORY_MAP, which the static block fills. The standard
 * scheme tags each present field with id 2 or 3, while the tuple scheme writes a two-bit presence
 * mask followed by the present values in id order.
 */
package app.rpc.result;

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

public class VerifyQrcodeArgs implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Struct descriptor written by the standard scheme's writeStructBegin.
     */
    public static final TStruct VERIFY_QRCODE_DESC = new TStruct("verifyQrcode_args");
    /**
     * Both descriptors use type 11 (STRING); ids 2 and 3 are what the standard reader matches on.
     */
    public static final TField VERIFIER_FIELD_DESC = new TField("verifier", (byte) 11, (short) 2);
    public static final TField PIN_CODE_FIELD_DESC = new TField("pinCode", (byte) 11, (short) 3);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY_MAP = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    public String verifier;

    public String pinCode;

    @Override
    public int compareTo(Object obj) {
        // A null argument passes the cast and then fails at getClass; other types fail the cast.
        VerifyQrcodeArgs verifyQrcode_args = (VerifyQrcodeArgs) obj;
        if (!VerifyQrcodeArgs.class.equals(verifyQrcode_args.getClass())) {
            return VerifyQrcodeArgs.class.getName().compareTo(VerifyQrcodeArgs.class.getName());
        }
        // An unset verifier sorts before a set one, and values are compared only when both are
        // set.
        int compareTo = Boolean.valueOf(isSetVerifier()).compareTo(Boolean.valueOf(verifyQrcode_args.isSetVerifier()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetVerifier() && (compareTo = this.verifier.compareTo(verifyQrcode_args.verifier)) != 0) {
            return compareTo;
        }
        int compareTo2 = Boolean.valueOf(isSetPinCode()).compareTo(Boolean.valueOf(verifyQrcode_args.isSetPinCode()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        // As the last field, pinCode's comparison is returned directly: "1234" against "1235" is
        // negative, and equal values give 0.
        if (isSetPinCode()) {
            return this.pinCode.compareTo(verifyQrcode_args.pinCode);
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VerifyQrcodeArgs)) {
            return false;
        }
        VerifyQrcodeArgs verifyQrcode_args = (VerifyQrcodeArgs) obj;
        boolean isSetVerifier = isSetVerifier();
        boolean isSetVerifier2 = verifyQrcode_args.isSetVerifier();
        // Returns false when exactly one side has a verifier, or when both do and the strings
        // differ.
        if ((isSetVerifier || isSetVerifier2) && (!isSetVerifier || !isSetVerifier2 || !this.verifier.equals(verifyQrcode_args.verifier))) {
            return false;
        }
        boolean isSetPinCode = isSetPinCode();
        boolean isSetPinCode2 = verifyQrcode_args.isSetPinCode();
        // With pinCode set on either side, the result is true only when both are set and equal.
        if (isSetPinCode || isSetPinCode2) {
            return isSetPinCode && isSetPinCode2 && this.pinCode.equals(verifyQrcode_args.pinCode);
        }
        return true;
    }

    public boolean isSetPinCode() {
        return this.pinCode != null;
    }

    public boolean isSetVerifier() {
        return this.verifier != null;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals for any field values.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to whichever scheme is registered for the protocol's scheme class; an
        // unregistered class gives a NullPointerException.
        SCHEME_FACTORY_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    static {
        // Registered in static initialization, before any read or write can run.
        SCHEME_FACTORY_MAP.put(StandardScheme.class, new VerifyQrcodeArgsStandardSchemeFactory(null));
        SCHEME_FACTORY_MAP.put(TupleScheme.class, new VerifyQrcodeArgsTupleSchemeFactory(null));
        Map<Field2, FieldMetaData> enumMap = new EnumMap<>(Field2.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement and value type 11 is STRING.
        enumMap.put(Field2.VERIFIER, new FieldMetaData("verifier", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.PIN_CODE, new FieldMetaData("pinCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Makes the metadata available to generic Thrift code keyed by this class.
        FieldMetaData.addStructMetaDataMap(VerifyQrcodeArgs.class, META_DATA_MAP);
    }

    @Override
    public String toString() {
        // Each field appends its label and then either its value or the literal null, producing
        // verifyQrcode_args(verifier:..., pinCode:...).
        StringBuilder builder = LogBuilder.newBuilder("verifyQrcode_args(", "verifier:");
        if (this.verifier == null) {
            builder.append("null");
        } else {
            builder.append(this.verifier);
        }
        builder.append(", ");
        builder.append("pinCode:");
        if (this.pinCode == null) {
            builder.append("null");
        } else {
            builder.append(this.pinCode);
        }
        return builder.append(")").toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORY_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Writes only non-null fields with their descriptors, then a stop marker.
     */
    public static class VerifyQrcodeArgsStandardScheme extends StandardScheme {
        public VerifyQrcodeArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase tbase) throws TException {
            VerifyQrcodeArgs verifyQrcode_args = (VerifyQrcodeArgs) tbase;
            protocol.writeStructBegin(VerifyQrcodeArgs.VERIFY_QRCODE_DESC);
            // A null field is left out, so the reader leaves that field unchanged.
            if (verifyQrcode_args.verifier != null) {
                protocol.writeFieldBegin(VerifyQrcodeArgs.VERIFIER_FIELD_DESC);
                protocol.writeString(verifyQrcode_args.verifier);
                protocol.writeFieldEnd();
            }
            if (verifyQrcode_args.pinCode != null) {
                protocol.writeFieldBegin(VerifyQrcodeArgs.PIN_CODE_FIELD_DESC);
                protocol.writeString(verifyQrcode_args.pinCode);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase tbase) throws TException {
            VerifyQrcodeArgs verifyQrcode_args = (VerifyQrcodeArgs) tbase;
            protocol.readStructBegin();
            // Reads fields until STOP (type 0); fields absent from the input keep their current
            // values, because nothing is cleared first.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte b = field.type;
                if (b == 0) {
                    protocol.readStructEnd();
                    return;
                }
                short s = field.id;
                // Id 2 fills verifier and id 3 fills pinCode, but only when the type is 11; a
                // wrong type or any other id is skipped.
                if (s != 2) {
                    if (s != 3) {
                        TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                    } else if (b == 11) {
                        verifyQrcode_args.pinCode = protocol.readString();

                    } else {
                        TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                    }
                } else if (b == 11) {
                    verifyQrcode_args.verifier = protocol.readString();

                } else {
                    TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                }
                // Every field, read or skipped, is closed before the next one.
                protocol.readFieldEnd();
            }
        }
    }

    public static class VerifyQrcodeArgsStandardSchemeFactory implements SchemeFactory {
        public VerifyQrcodeArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // A new standard scheme is built for each call.
            return new VerifyQrcodeArgsStandardScheme(null);
        }
    }

    /**
     * Field ids and names here match VERIFIER_FIELD_DESC and PIN_CODE_FIELD_DESC.
     */
    public enum Field2 implements TFieldIdEnum {

        VERIFIER((short) 2, "verifier"),
        PIN_CODE((short) 3, "pinCode");

        /**
         * Lookup from field name to constant, built from all constants in the static block.
         */
        public static final Map<String, Field2> BY_NAME;

        public final String fieldName;

        public final short thriftFieldId;

        static {
            BY_NAME = new HashMap();
            for (Field2 fieldIdEnum : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(fieldIdEnum.fieldName, fieldIdEnum);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class VerifyQrcodeArgsTupleScheme extends TupleScheme {
        public VerifyQrcodeArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase tbase) throws TException {
            VerifyQrcodeArgs verifyQrcode_args = (VerifyQrcodeArgs) tbase;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 marks verifier and bit 1 marks pinCode; with only pinCode set, bit 1 is on and
            // only that one string follows.
            BitSet bitSet = new BitSet();
            if (verifyQrcode_args.isSetVerifier()) {
                bitSet.set(0);
            }
            if (verifyQrcode_args.isSetPinCode()) {
                bitSet.set(1);
            }
            // The width is fixed at 2 bits, which the reader must match.
            tupleProtocol.writeBitSet(bitSet, 2);
            // Values follow in bit order, verifier first, with no ids or stop marker.
            if (verifyQrcode_args.isSetVerifier()) {
                tupleProtocol.writeString(verifyQrcode_args.verifier);
            }
            if (verifyQrcode_args.isSetPinCode()) {
                tupleProtocol.writeString(verifyQrcode_args.pinCode);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase tbase) throws TException {
            VerifyQrcodeArgs verifyQrcode_args = (VerifyQrcodeArgs) tbase;
            // readString is then called on the same protocol object that was cast here, in the
            // order the writer used.
            BitSet incoming = ((TTupleProtocol) protocol).readBitSet(2);
            if (incoming.get(0)) {
                verifyQrcode_args.verifier = protocol.readString();

            }
            if (incoming.get(1)) {
                verifyQrcode_args.pinCode = protocol.readString();

            }
        }
    }

    public static class VerifyQrcodeArgsTupleSchemeFactory implements SchemeFactory {
        public VerifyQrcodeArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // A new tuple scheme is built for each call.
            return new VerifyQrcodeArgsTupleScheme(null);
        }
    }



    /**
     * Passes Field2.class so id lookups use this struct's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
     * Copying is delegated to ThriftStructSupport.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
