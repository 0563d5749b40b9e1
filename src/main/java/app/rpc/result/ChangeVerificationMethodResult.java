/*
 * Carries the outcome of a changeVerificationMethod call and moves it over Thrift: either a
 * ChangeVerificationMethodResponse in success (wire id 0) or an ErrorInfo in e (wire id 1). read
 * and write look up the protocol's scheme class in SCHEME_FACTORIES and pass this object to a new
 * scheme. The standard scheme writes tagged fields ended by a STOP marker, and the tuple scheme
 * writes a presence bitset followed by bare values. The static block must fill SCHEME_FACTORIES
 * and META_DATA_MAP before any read or write can dispatch. A field counts as present exactly when
 * it is non-null, which isSetSuccess and isSetException test.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.TException;

public class ChangeVerificationMethodResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Wire type 12 is the Thrift struct type, so both fields are nested structs; ids 1 and 0 here
     * must match the case labels in the standard read and the Field2 constants.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TStruct STRUCT_DESC = new TStruct("changeVerificationMethod_result");
    /**
     * Filled once in the static block and keyed by scheme class. A protocol whose getScheme()
     * returns a class not put here makes get return null, and read or write then fail with a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;
    /**
     * Sent on the wire under the name "e", not under this field name.
     */
    public ErrorInfo exception;
    public ChangeVerificationMethodResponse success;

    public static class ChangeVerificationMethodResultStandardScheme extends StandardScheme {
        public ChangeVerificationMethodResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Reads field headers until one has type 0 (STOP). Each id is checked against its
            // expected type, and a mismatched type or unknown id is skipped with
            // TProtocolUtil.skip instead of failing. Fields are never cleared first, so reading
            // into a reused object keeps any value the input leaves out.
            ChangeVerificationMethodResult changeVerificationMethodResult = (ChangeVerificationMethodResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A new response object is made on every occurrence, so if id 0 appears
                        // twice the later value replaces the earlier one.
                        changeVerificationMethodResult.success = new ChangeVerificationMethodResponse();
                        changeVerificationMethodResult.success.read(iprot);
                        break;
                    case 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        changeVerificationMethodResult.exception = new ErrorInfo();
                        changeVerificationMethodResult.exception.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            // Writes only non-null fields, success before e, then the STOP field that the read
            // loop waits for. With both null, the output is an empty struct.
            ChangeVerificationMethodResult changeVerificationMethodResult = (ChangeVerificationMethodResult) struct;
            oprot.writeStructBegin(ChangeVerificationMethodResult.STRUCT_DESC);
            if (changeVerificationMethodResult.success != null) {
                oprot.writeFieldBegin(ChangeVerificationMethodResult.SUCCESS_FIELD_DESC);
                changeVerificationMethodResult.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (changeVerificationMethodResult.exception != null) {
                oprot.writeFieldBegin(ChangeVerificationMethodResult.E_FIELD_DESC);
                changeVerificationMethodResult.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ChangeVerificationMethodResultStandardSchemeFactory implements SchemeFactory {
        public ChangeVerificationMethodResultStandardSchemeFactory() {
        }

        @Override
        public ChangeVerificationMethodResultStandardScheme getScheme() {
            return new ChangeVerificationMethodResultStandardScheme();
        }
    }

    public static class ChangeVerificationMethodResultTupleScheme extends TupleScheme {
        public ChangeVerificationMethodResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            // Sends no field headers. A 2-bit set marks which values follow (bit 0 success, bit 1
            // exception), and the values come in that same order, which read relies on. For
            // example, with only exception set the bits are {1} and only the ErrorInfo bytes
            // follow.
            ChangeVerificationMethodResult changeVerificationMethodResult = (ChangeVerificationMethodResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (changeVerificationMethodResult.isSetSuccess()) {
                optionals.set(0);
            }
            if (changeVerificationMethodResult.isSetException()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (changeVerificationMethodResult.isSetSuccess()) {
                changeVerificationMethodResult.success.write(oprot);
            }
            if (changeVerificationMethodResult.isSetException()) {
                changeVerificationMethodResult.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            ChangeVerificationMethodResult changeVerificationMethodResult = (ChangeVerificationMethodResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 2 must equal the width passed to writeBitSet, or the presence bits and the
            // following values fall out of step.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                changeVerificationMethodResult.success = new ChangeVerificationMethodResponse();
                changeVerificationMethodResult.success.read(iprot);
            }
            if (incoming.get(1)) {
                changeVerificationMethodResult.exception = new ErrorInfo();
                changeVerificationMethodResult.exception.read(iprot);
            }
        }
    }

    public static class ChangeVerificationMethodResultTupleSchemeFactory implements SchemeFactory {
        public ChangeVerificationMethodResultTupleSchemeFactory() {
        }

        @Override
        public ChangeVerificationMethodResultTupleScheme getScheme() {
            return new ChangeVerificationMethodResultTupleScheme();
        }
    }

    /**
     * Ties each wire id and wire name to a constant. thriftFieldId must agree with the TField
     * descriptors and the switch cases in the standard read.
     */
    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, Field2> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Built once when the enum is initialised, from every constant, so "success" and "e"
            // map to their constants; two constants sharing a name would leave only the later one
            // in the map.
            BY_NAME = new HashMap();
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Registers both schemes before the metadata is built; read and write depend on these two
        // entries.
        SCHEME_FACTORIES.put(StandardScheme.class, new ChangeVerificationMethodResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ChangeVerificationMethodResultTupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        // Requirement type 3 is Thrift's default requirement. success records its concrete struct
        // class, while e is described only as a generic struct value.
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, ChangeVerificationMethodResponse.class)));
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ChangeVerificationMethodResult.class, META_DATA_MAP);
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatch picks the scheme from the protocol, so the same object serialises in tagged or
        // tuple form depending on the protocol it is given.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("changeVerificationMethod_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(Object o) {
        // The cast throws ClassCastException when o is not this type.
        ChangeVerificationMethodResult other = (ChangeVerificationMethodResult) o;
        int lastComparison;
        if (!ChangeVerificationMethodResult.class.equals(other.getClass())) {
            lastComparison = ChangeVerificationMethodResult.class.getName().compareTo(ChangeVerificationMethodResult.class.getName());
        } else {
            // Orders first by presence of success, with unset before set because Boolean false
            // sorts before true, then by the success values, then the same two steps for
            // exception. For example, if this has success and other does not, the result is 1.
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison == 0) {
                if (isSetSuccess()) {
                    lastComparison = this.success.compareTo(other.success);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
                if (lastComparison == 0) {
                    if (isSetException()) {
                        lastComparison = this.exception.compareTo(other.exception);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = 0;
                }
            }
        }
        return lastComparison;
    }

    public boolean equals(Object that) {
        // Two results are equal when the same fields are present and each present pair is equal.
        // If neither has success, only the exceptions decide. If both have success, the successes
        // must be equal and the exceptions must match in presence and value. If success is present
        // on one side only, result stays false.
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof ChangeVerificationMethodResult) {
            ChangeVerificationMethodResult other = (ChangeVerificationMethodResult) that;
            boolean thisPresentSuccess = isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentException = isSetException();
                boolean thatPresentException = other.isSetException();
                if (!thisPresentException && !thatPresentException) {
                    result = true;
                } else if (thisPresentException && thatPresentException) {
                    return this.exception.equals(other.exception);
                }
            } else if (thisPresentSuccess && thatPresentSuccess) {
                if (!this.success.equals(other.success)) {
                    return false;
                }
                if (isSetException() != other.isSetException()) {
                    return false;
                }
                return !isSetException() || this.exception.equals(other.exception);
            }
        }
        return result;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // The generic field accessors below all delegate to ThriftStructSupport, passing this
        // object or the Field2 enum class.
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

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
