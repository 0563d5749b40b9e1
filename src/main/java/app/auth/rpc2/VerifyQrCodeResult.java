/*
 * Packs the outcome of a call into one Thrift struct, verifyQrCode_result on the wire. It has two
 * optional nested structs: success, a VerifyQrCodeResponse under id 0, and e, a PinCodeException
 * under id 1. Both schemes write and read each field independently, so neither enforces that only
 * one is set. The standard scheme writes tagged fields in id order. The tuple scheme writes a
 * two-bit presence set and then the set values in the same order. equals and compareTo examine
 * success before e and treat an unset field as a state of its own. Scheme dispatch goes through
 * SCHEMES, which the static initializer fills along with the field metadata.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyQrCodeResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field id 1 with Thrift type 12 (struct), carrying the exception value.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final TStruct STRUCT_DESC = new TStruct("verifyQrCode_result");
    /**
     * Field id 0 with Thrift type 12 (struct), carrying the normal response. The reader's id-0
     * branch matches this descriptor.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Scheme class to factory. A scheme class missing from this map leaves read and write with a
     * null factory.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset. The same applies to success below, and each field is encoded and compared
     * on its own.
     */
    public PinCodeException e;
    public VerifyQrCodeResponse success;

    /**
     * Declared in id order, 0 then 1. The tuple bit positions and the write order both follow this
     * order.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Built from each constant's fieldName, so success and e are the only keys.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            verifyQrCodeResult.getClass();
            TStruct structDesc = VerifyQrCodeResult.STRUCT_DESC;
            // success is written before e. This matches the declared id order, though the tagged
            // reader accepts either order.
            protocol.writeStructBegin(VerifyQrCodeResult.STRUCT_DESC);
            if (verifyQrCodeResult.success != null) {
                protocol.writeFieldBegin(VerifyQrCodeResult.SUCCESS_FIELD_DESC);
                verifyQrCodeResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            // Checked independently of success. An instance with both set writes both fields.
            if (verifyQrCodeResult.e != null) {
                protocol.writeFieldBegin(VerifyQrCodeResult.E_FIELD_DESC);
                verifyQrCodeResult.e.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            protocol.readStructBegin();
            while (true) {
                // Reads headers until type 0, Thrift's stop type.
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    verifyQrCodeResult.getClass();
                    return;
                }
                short id = field.id;
                // Id 0 goes to success and id 1 to e, each only when the type is 12 (struct).
                // Anything else is skipped whole with an Integer.MAX_VALUE depth limit.
                if (id != 0) {
                    if (id != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // A new PinCodeException is assigned before it is read, so a throwing
                        // nested read leaves e holding the partly read object.
                        PinCodeException pinCodeException = new PinCodeException();
                        verifyQrCodeResult.e = pinCodeException;
                        pinCodeException.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    // Likewise, a new response replaces any earlier success before its body is
                    // decoded.
                    VerifyQrCodeResponse verifyQrCodeResponse = new VerifyQrCodeResponse();
                    verifyQrCodeResult.success = verifyQrCodeResponse;
                    verifyQrCodeResponse.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                // Closes the field after every branch, matched or skipped, before the next header.
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Compact encoding: two presence bits, then the set values in bit order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 is success and bit 1 is e. For example, only success set gives bitset {0}
            // followed by the response body, and only e set gives {1} followed by the exception
            // body.
            BitSet bitSet = new BitSet();
            if (verifyQrCodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (verifyQrCodeResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProtocol.writeBitSet(bitSet, 2);
            if (verifyQrCodeResult.isSetSuccess()) {
                verifyQrCodeResult.success.write(tupleProtocol);
            }
            if (verifyQrCodeResult.isSetE()) {
                verifyQrCodeResult.e.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The width of 2 must match write. Fields whose bit is clear keep their prior values.
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                VerifyQrCodeResponse verifyQrCodeResponse = new VerifyQrCodeResponse();
                verifyQrCodeResult.success = verifyQrCodeResponse;
                verifyQrCodeResponse.read(tupleProtocol);
            }
            // Checked after success, matching write's order, since the tuple stream carries no ids
            // to tell the values apart.
            if (bitSet.get(1)) {
                PinCodeException pinCodeException = new PinCodeException();
                verifyQrCodeResult.e = pinCodeException;
                pinCodeException.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement for both fields. success names
        // VerifyQrCodeResponse as its nested struct type.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, VerifyQrCodeResponse.class)));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // Publishes the read-only map to Thrift's global metadata registry under this class.
        FieldMetaData.addStructMetaDataMap(VerifyQrCodeResult.class, unmodifiableMap);
    }

    /**
     * Presence tests used by the tuple scheme, equals and compareTo. Unset simply means null.
     */
    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public int compareTo(Object obj) {
        VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) obj;
        int fieldComparison;
        if (!VerifyQrCodeResult.class.equals(verifyQrCodeResult.getClass())) {
            return VerifyQrCodeResult.class.getName().compareTo(VerifyQrCodeResult.class.getName());
        }
        // Orders by success presence first: unset before set, via Boolean false before true.
        int successComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(verifyQrCodeResult.isSetSuccess()));
        if (successComparison != 0) {
            return successComparison;
        }
        // When both have success, a nonzero response comparison decides. Otherwise the comparison
        // falls through to e.
        if (isSetSuccess() && (fieldComparison = this.success.compareTo(verifyQrCodeResult.success)) != 0) {
            return fieldComparison;
        }
        // The same presence-then-value rule applies to e. For example, if both have equal success
        // and only the other has e, the result is FALSE.compareTo(TRUE), which is -1.
        int eComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(verifyQrCodeResult.isSetE()));
        if (eComparison != 0) {
            return eComparison;
        }
        if (!isSetE() || (eComparison = this.e.compareTo(verifyQrCodeResult.e)) == 0) {
            return 0;
        }
        return eComparison;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VerifyQrCodeResult)) {
            return false;
        }
        VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean otherIsSetSuccess = verifyQrCodeResult.isSetSuccess();
        // If either side has success, both must have it and the values must be equal. Otherwise
        // the result is false before e is looked at.
        if (isSetSuccess || otherIsSetSuccess) {
            if (!isSetSuccess || !otherIsSetSuccess || !this.success.equals(verifyQrCodeResult.success)) {
                return false;
            }
        }
        boolean isSetE = isSetE();
        boolean otherIsSetE = verifyQrCodeResult.isSetE();
        // For e, both set defers to PinCodeException.equals, and both unset counts as equal.
        // Exactly one set makes the instances unequal.
        if (isSetE && otherIsSetE) {
            return this.e.equals(verifyQrCodeResult.e);
        }
        return !isSetE && !otherIsSetE;
    }

    public void read(TProtocol protocol) throws TException {
        // Builds a new scheme from the looked-up factory on every call.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Renders as verifyQrCode_result(success:..., e:...), using each nested value's own toString,
     * or null when unset.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder().append("verifyQrCode_result(").append("success:");
        VerifyQrCodeResponse verifyQrCodeResponse = this.success;
        if (verifyQrCodeResponse == null) {
            builder.append("null");
        } else {
            builder.append(verifyQrCodeResponse);
        }
        builder.append(", ");
        builder.append("e:");
        PinCodeException pinCodeException = this.e;
        if (pinCodeException == null) {
            builder.append("null");
        } else {
            builder.append(pinCodeException);
        }
        return builder.append(")").toString();
    }

    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Id lookup through ThriftStructSupport with this class's Fields. The generic accessors,
        // copy and clear below delegate to the same helper.
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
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
