/*
 * Carries the outcome of issueWebAuthDetailsForSecondAuth as a Thrift result struct: a success
 * value of type IssueWebAuthDetailsForSecondAuthResponse in field 0 and an AuthException in field
 * 1, each null when absent. read and write take a StandardScheme or TupleScheme from
 * SERIALIZATION_SCHEMES by the protocol's scheme class. Both schemes nest the two values as whole
 * structs by calling the values' own read and write. The standard scheme also calls
 * success.validate() after reading and before writing. equals and compareTo check each field's
 * presence through isSetSuccess and isSetWebAuthException before they compare its value.
 */
package app.auth.rpc;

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

public class IssueWebAuthDetailsForSecondAuthResult
    implements
        TBase,
        Serializable,
        Cloneable,
        Comparable
{
    public static final TStruct STRUCT_DESC = new TStruct("issueWebAuthDetailsForSecondAuth_result");

    /**
     * Field 0 holds the success struct and field 1 the exception, both with type 12, the Thrift
     * struct type. The Java field webAuthException travels under the wire name e.
     */
    public static final TField SUCCESS_FIELD_DESC  = new TField("success", (byte) 12, (short)0);
    public static final TField EXCEPTION_FIELD_DESC = new TField(   "e", (byte) 12, (short)1);

    /**
     * Only the standard and tuple schemes are registered. read and write index this map with the
     * protocol's scheme class, so any other class gives null and a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SERIALIZATION_SCHEMES = new HashMap<>();
    static {
        SERIALIZATION_SCHEMES.put(StandardScheme.class, new ResultStandardSchemeFactory());
        SERIALIZATION_SCHEMES.put(TupleScheme.class, new ResultTupleSchemeFactory());
    }

    /**
     * Null means absent. Presence is tested only against null, and nothing in this class stops
     * success and the exception from being set at the same time.
     */
    public IssueWebAuthDetailsForSecondAuthResponse success;

    /**
     * Serialized under field id 1 with the wire name e, not under its Java name.
     */
    public AuthException webAuthException;

    public enum ResultField implements TFieldIdEnum {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        /**
         * Maps wire names to members, so the exception entry is found under "e", not under
         * "webAuthException".
         */
        public static final Map<String, ResultField> BY_NAME = new HashMap<>();

        static
        {
            for (ResultField field : EnumSet.allOf(ResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;

        public final String fieldName;

        ResultField(final short thriftFieldId, final String fieldName) {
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

    public static final Map<ResultField, FieldMetaData> META_DATA_MAP;
    static {
        final Map<ResultField, FieldMetaData> tmpMap =
            new EnumMap<>(ResultField.class);
        // The success entry is described with StructMetaData and names its class, while the
        // exception entry below carries only the struct type code and no class.
        tmpMap.put(ResultField.SUCCESS, 
            new FieldMetaData("success",
                (byte) 3,
                new StructMetaData(
                    (byte) 12,
                    IssueWebAuthDetailsForSecondAuthResponse.class)));
        tmpMap.put(ResultField.E, 
            new FieldMetaData("e",
                (byte) 3,
                new FieldValueMetaData(
                    (byte) 12)));
        // Published as unmodifiable and then registered under this class, once, at class
        // initialization.
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(IssueWebAuthDetailsForSecondAuthResult.class, META_DATA_MAP);
    }

    public IssueWebAuthDetailsForSecondAuthResult() {
    }

    /**
     * Compares presence first, then value, one field at a time. In a trace where both sides have
     * equal successes and both exceptions are null, result becomes true. If only one side has an
     * exception, neither branch matches and false is returned. If both have an exception, the
     * answer is whatever AuthException.equals returns. A null argument or one of another type
     * gives false.
     */
    @Override
    public boolean equals(final Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof IssueWebAuthDetailsForSecondAuthResult) {
            final IssueWebAuthDetailsForSecondAuthResult other = (IssueWebAuthDetailsForSecondAuthResult) that;
            boolean thisPresentSuccess = this.isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            // Presence must match before values are compared, and this also keeps success.equals
            // from ever being called on a null field.
            if (thisPresentSuccess != thatPresentSuccess
                    || (thisPresentSuccess && !this.success.equals(other.success))) {
                return false;
            }
            boolean thisPresentWebAuthException = this.isSetWebAuthException();
            boolean thatPresentWebAuthException = other.isSetWebAuthException();
            if (!thisPresentWebAuthException && !thatPresentWebAuthException) {
                result = true;
            } else if (thisPresentWebAuthException && thatPresentWebAuthException) {
                return this.webAuthException.equals(other.webAuthException);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(final Object o) {
        // The cast comes before the class check, so an argument of an unrelated type throws
        // ClassCastException. A subclass instance passes the cast and is then ordered by class
        // name.
        final IssueWebAuthDetailsForSecondAuthResult other = (IssueWebAuthDetailsForSecondAuthResult) o;
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Boolean ordering puts false before true, so a result without success sorts first. For
        // example, if this has success and the other does not, the call is true.compareTo(false),
        // which gives 1 and is returned at once.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (0 != lastComparison) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = success.compareTo(other.success);
            if (0 != lastComparison) {
                return lastComparison;
            }
        }
        // The exception is compared only when the successes tie, which makes success the primary
        // key of the ordering and the exception the secondary one.
        lastComparison = Boolean.valueOf(isSetWebAuthException()).compareTo(other.isSetWebAuthException());
        if (0 != lastComparison) {
            return lastComparison;
        }
        if (isSetWebAuthException()) {
            lastComparison = webAuthException.compareTo(other.webAuthException);
            if (0 != lastComparison) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(final TProtocol iprot) throws TException {
        // The protocol's reported scheme chooses the factory, and each call gets its own new
        // scheme object.
        SERIALIZATION_SCHEMES.get(iprot.getScheme()).getScheme()
                .read(iprot, this);
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        SERIALIZATION_SCHEMES.get(oprot.getScheme()).getScheme()
                .write(oprot, this);
    }

    @Override
    public String toString() {
        // The output uses the struct's wire name, and it labels the exception e to match the field
        // descriptor rather than the Java field name.
        final StringBuilder sb = new StringBuilder("issueWebAuthDetailsForSecondAuth_result(");

        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.webAuthException == null) {
            sb.append("null");
        } else {
            sb.append(this.webAuthException);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Presence means only non-null. The tuple scheme, equals and compareTo all use these two
     * checks, and the standard scheme tests the fields against null directly.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetWebAuthException() {
        return this.webAuthException != null;
    }

    public static class ResultStandardSchemeFactory
            implements SchemeFactory
    {
        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme();
        }
    }

    public static class ResultStandardScheme
            extends StandardScheme
    {
        @Override
        public void read(final TProtocol iprot, final TBase base) throws TException
        {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // Unlike the string-only structs in this package, both fields here are nested. On
                // id 0 or 1 with type 12, a new object is created and reads its own fields from
                // the same protocol, up to and including its own stop marker. A mismatched type or
                // unknown id is skipped as a whole value.
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == 12) {
                            // A new object is assigned before the read, so a success value in the
                            // input replaces any earlier one rather than merging into it.
                            struct.success = new IssueWebAuthDetailsForSecondAuthResponse();
                            struct.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        if (schemeField.type == 12) {
                            struct.webAuthException = new AuthException();
                            struct.webAuthException.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Every field is closed before the next one is read, including skipped and nested
                // fields.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check sub-struct validity
            if (struct.success != null) {
                // Only success is validated; the exception is read without a check. The check runs
                // only after the whole struct, stop marker included, has been consumed, so the
                // protocol is already positioned past this struct if it throws.
                struct.success.validate();
            }
        }

        @Override
        public void write(final TProtocol oprot, final TBase base) throws TException {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            // Validation happens before writeStructBegin, so if success.validate() throws, no part
            // of this struct has been written to the protocol yet.
            if (struct.success != null) {
                struct.success.validate();
            }

            oprot.writeStructBegin(STRUCT_DESC);
            // Null fields are left out, so a result with neither value set is written as just an
            // empty struct followed by the stop marker.
            if (struct.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.webAuthException != null) {
                oprot.writeFieldBegin(EXCEPTION_FIELD_DESC);
                struct.webAuthException.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field loop in the standard reader, on its type 0 check.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class ResultTupleSchemeFactory
            implements SchemeFactory
    {
        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    public static class ResultTupleScheme
            extends TupleScheme
    {
        @Override
        public void write(final TProtocol prot, final TBase base) throws TException {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            final TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks the exception. For example, an exception result
            // with no success sets only bit 1, so the 2-bit mask is followed only by the
            // AuthException's own encoding.
            final BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetWebAuthException()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                // The nested values are written by their own write methods on the same protocol,
                // in the same order as the mask bits. This path makes no validate call.
                struct.success.write(oprot);
            }
            if (struct.isSetWebAuthException()) {
                struct.webAuthException.write(oprot);
            }
        }

        @Override
        public void read(final TProtocol prot, final TBase base) throws TException {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            final TTupleProtocol iprot = (TTupleProtocol) prot;
            // Mirrors write: the mask first, then success before the exception. Each present value
            // is read into a new object, and a field whose bit is clear is left unchanged on the
            // struct.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new IssueWebAuthDetailsForSecondAuthResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.webAuthException = new AuthException();
                struct.webAuthException.read(iprot);
            }
        }
    }

    /**
     * The remaining TBase members delegate to ThriftStructSupport. fieldForId passes ResultField,
     * whose members carry ids 0 and 1.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(ResultField.class, fieldId);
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
