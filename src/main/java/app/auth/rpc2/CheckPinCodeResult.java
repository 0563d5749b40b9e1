/*
 * Holds the outcome of the checkPinCodeVerified call for Thrift transport: a response in success
 * (field id 0) or a PinCodeException in error (wire name e, field id 1). read and write pick a
 * scheme from SCHEME_FACTORIES by the protocol's scheme class. The standard scheme walks tagged
 * fields, and the tuple scheme writes a two-bit presence set followed by the present values.
 * Neither scheme requires exactly one field to be set, so callers check isSetSuccess and
 * isSetError. compareTo and equals look at success first and error second.
 */
package app.auth.rpc2;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CheckPinCodeResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("checkPinCodeVerified_result");
    /**
     * Id 0 is the slot Thrift uses for a call's return value in result structs; the exception
     * takes id 1 here.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<CheckPinCodeResultField, FieldMetaData> META_DATA_MAP;
    public CheckPinCodeVerifiedResponse success;
    /**
     * The Java name is error and the wire name is e; null means no exception came back.
     */
    public PinCodeException error;

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new CheckPinCodeResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new CheckPinCodeResultTupleSchemeFactory());
        EnumMap<CheckPinCodeResultField, FieldMetaData> enumMap = new EnumMap<>(CheckPinCodeResultField.class);
        enumMap.put(CheckPinCodeResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, CheckPinCodeVerifiedResponse.class)));
        // Unlike SUCCESS, this entry records only the struct type code 12 and no class.
        enumMap.put(CheckPinCodeResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CheckPinCodeResult.class, META_DATA_MAP);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * SUCCESS keeps id 0 and E id 1, the same ids that the FIELD_DESC constants and the standard
     * reader use; byName maps the wire names success and e back to constants.
     */
    public enum CheckPinCodeResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, CheckPinCodeResultField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (CheckPinCodeResultField next : EnumSet.allOf(CheckPinCodeResultField.class)) {
                byName.put(next.fieldName, next);
            }
        }

        CheckPinCodeResultField(short s, String str) {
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

    @Override
    public int compareTo(Object obj) {
        Class cls = CheckPinCodeResult.class;
        CheckPinCodeResult other = (CheckPinCodeResult) obj;
        if (!cls.equals(other.getClass())) {
            return cls.getName().compareTo(cls.getName());
        }
        // Boolean ordering puts unset before set. For example, if this has no success and other
        // has one, false.compareTo(true) is negative, so this sorts first.
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            // both sides have success, so compare the values
            int successCompare = this.success.compareTo(other.success);
            if (successCompare != 0) {
                return successCompare;
            }
        }
        // Reached only when success ties in presence and value. error is then ordered the same
        // way, unset before set, then by PinCodeException.compareTo.
        int compareTo2 = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetError()) {
            int errorCompare = this.error.compareTo(other.error);
            if (errorCompare != 0) {
                return errorCompare;
            }
        }
        // Both fields tie in presence and value.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CheckPinCodeResult)) {
            return false;
        }
        CheckPinCodeResult other = (CheckPinCodeResult) obj;
        boolean thisSuccessSet = isSetSuccess();
        boolean otherSuccessSet = other.isSetSuccess();
        // Equal only when each field is either unset on both sides or set on both with equal
        // values. A field set on one side but not the other gives false.
        if (!thisSuccessSet && !otherSuccessSet) {
            boolean thisErrorSet = isSetError();
            boolean otherErrorSet = other.isSetError();
            if (!thisErrorSet && !otherErrorSet) {
                return true;
            }
            if (thisErrorSet && otherErrorSet) {
                return this.error.equals(other.error);
            }
        } else if (thisSuccessSet && otherSuccessSet) {
            // Example: equal successes with both errors null gives true. Equal successes with an
            // error on one side only gives false through the presence check, and the error values
            // are compared only when both sides have one.
            return this.success.equals(other.success) && isSetError() == other.isSetError()
                    && (!isSetError() || this.error.equals(other.error));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Uses the same scheme-class lookup as write; a protocol whose scheme class has no entry
        // fails here.
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Prints success and then e, with null for an absent field, so a result carrying both
        // shows both.
        StringBuilder builder = LogBuilder.newBuilder("checkPinCodeVerified_result(", "success:");
        CheckPinCodeVerifiedResponse checkPinCodeVerifiedResponse = this.success;
        if (checkPinCodeVerifiedResponse == null) {
            builder.append("null");
        } else {
            builder.append(checkPinCodeVerifiedResponse);
        }
        builder.append(", ");
        builder.append("e:");
        PinCodeException pinCodeException = this.error;
        if (pinCodeException == null) {
            builder.append("null");
        } else {
            builder.append(pinCodeException);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public static class CheckPinCodeResultStandardScheme extends StandardScheme {
        public CheckPinCodeResultStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeResult checkPinCodeResult = (CheckPinCodeResult) struct;
            protocol.readStructBegin();
            // Loops until STOP (type 0). Field 0 of type 12 becomes success and field 1 of type 12
            // becomes error. Any other id, or a known id with another type, is skipped, so a reply
            // carrying both fields leaves both set.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                short fieldId = field.id;
                if (fieldId != 0) {
                    if (fieldId != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == (byte) 12) {
                        // A fresh instance is made for each occurrence, so a repeated id
                        // overwrites the earlier value.
                        checkPinCodeResult.error = new PinCodeException();
                        checkPinCodeResult.error.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 12) {
                    checkPinCodeResult.success = new CheckPinCodeVerifiedResponse();
                    checkPinCodeResult.success.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeResult checkPinCodeResult = (CheckPinCodeResult) struct;
            protocol.writeStructBegin(CheckPinCodeResult.STRUCT_DESC);
            // Each field is written only when non-null, success before e. With both null only STOP
            // is written, which reads back as a result with neither field set.
            if (checkPinCodeResult.success != null) {
                protocol.writeFieldBegin(CheckPinCodeResult.SUCCESS_FIELD_DESC);
                checkPinCodeResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (checkPinCodeResult.error != null) {
                protocol.writeFieldBegin(CheckPinCodeResult.E_FIELD_DESC);
                checkPinCodeResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class CheckPinCodeResultStandardSchemeFactory implements SchemeFactory {
        public CheckPinCodeResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CheckPinCodeResultStandardScheme();
        }
    }

    public static class CheckPinCodeResultTupleScheme extends TupleScheme {
        public CheckPinCodeResultTupleScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeResult checkPinCodeResult = (CheckPinCodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 stands for success and bit 1 for error, the positions the tuple write assigns.
            // Values follow in that order, and a clear bit leaves the field as it was on this
            // object.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                checkPinCodeResult.success = new CheckPinCodeVerifiedResponse();
                checkPinCodeResult.success.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                checkPinCodeResult.error = new PinCodeException();
                checkPinCodeResult.error.read(tupleProtocol);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CheckPinCodeResult checkPinCodeResult = (CheckPinCodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Example: only error set gives a bitset with bit 1 alone, written over 2 bits and
            // followed by just the exception. The width 2 must match readBitSet(2) on the reading
            // side.
            BitSet bitSet = new BitSet();
            if (checkPinCodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (checkPinCodeResult.isSetError()) {
                bitSet.set(1);
            }
            tupleProtocol.writeBitSet(bitSet, 2);
            if (checkPinCodeResult.isSetSuccess()) {
                checkPinCodeResult.success.write(tupleProtocol);
            }
            if (checkPinCodeResult.isSetError()) {
                checkPinCodeResult.error.write(tupleProtocol);
            }
        }
    }

    public static class CheckPinCodeResultTupleSchemeFactory implements SchemeFactory {
        public CheckPinCodeResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CheckPinCodeResultTupleScheme();
        }
    }

    /**
     * These generic TBase accessors hand their work to ThriftStructSupport with this struct or
     * this file's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(CheckPinCodeResultField.class, fieldId);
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
