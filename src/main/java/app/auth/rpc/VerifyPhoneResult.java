/*
 * Carries the outcome of the verifyPhone call: a VerifyPhoneResponse under id 0 or an
 * AuthException under id 1, kept in the Java field exception but named "e" on the wire. Presence
 * means non-null, and it governs equality, ordering and which values are serialized. read and
 * write choose StandardScheme or TupleScheme through SCHEMES by the protocol's scheme class. The
 * standard scheme also calls validate() on a present success value after reading the whole struct
 * and before writing anything. Field accessors, deepCopy and clear are delegated to
 * ThriftStructSupport.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TException;

public class VerifyPhoneResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Wire name of the struct, passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("verifyPhone_result");

    /**
     * The ids 0 and 1 and the STRUCT type must match _Fields and the case labels in
     * StandardScheme.read, or the reader skips the field.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", TType.STRUCT, (short)1);

    /**
     * Filled during class initialisation; read and write index it by the scheme class the protocol
     * reports.
     */
    public static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    public VerifyPhoneResponse success;
    /**
     * Stored as exception but serialized and printed as e.
     */
    public AuthException exception;

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * BY_NAME is keyed by wire name, so the exception field is found under "e".
         */
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        _Fields(short thriftFieldId, String fieldName) {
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

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> META_DATA_MAP;
    static {
        // Both factories are registered before any instance can reach read or write.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
                new StructMetaData(TType.STRUCT, VerifyPhoneResponse.class)));
        // The exception field's metadata records only TType.STRUCT, while success names
        // VerifyPhoneResponse.
        tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRUCT)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class in FieldMetaData's registry.
        FieldMetaData.addStructMetaDataMap(VerifyPhoneResult.class, META_DATA_MAP);
    }

    /**
     * Presence is nullness; both fields may be set at once, and nothing here prevents it.
     */
    public boolean isSetException() {
        return exception != null;
    }

    public boolean isSetSuccess() {
        return success != null;
    }

    /**
     * Equal when each field is unset on both sides or set on both with equal values. For example,
     * a success-only result never equals an exception-only one, because success presence already
     * differs.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof VerifyPhoneResult)) return false;
        VerifyPhoneResult rhs = (VerifyPhoneResult) that;

        boolean thisPresentSuccess = isSetSuccess();
        boolean rhsPresentSuccess = rhs.isSetSuccess();
        if (thisPresentSuccess || rhsPresentSuccess) {
            if (!(thisPresentSuccess && rhsPresentSuccess))
                return false;
            // Delegates to VerifyPhoneResponse.equals, reached only with both values non-null.
            if (!this.success.equals(rhs.success)) return false;
        }

        boolean thisPresentException = isSetException();
        boolean rhsPresentException = rhs.isSetException();
        if (thisPresentException || rhsPresentException) {
            if (!(thisPresentException && rhsPresentException))
                return false;
            if (!this.exception.equals(rhs.exception)) return false;
            // comparing the nested structs never completes normally
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by success presence, then success value, then exception presence, then exception
     * value; the first nonzero step decides. An argument of another type fails the cast, and null
     * fails at getClass.
     */
    @Override
    public int compareTo(Object o) {
        VerifyPhoneResult other = (VerifyPhoneResult) o;
        // Objects of different runtime classes are ordered by class name only.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a result without success sorts ahead of one
        // that has it: -1 here, 1 the other way round.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both sides are set here, because unequal presence already returned.
        if (isSetSuccess()) {
            // compare the nested structs
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Exception presence decides only when the success fields are equal or both unset; with
        // equal responses, the result lacking an exception sorts first.
        lastComparison = Boolean.valueOf(isSetException()).compareTo(other.isSetException());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetException()) {
            // compare the nested structs
            lastComparison = this.exception.compareTo(other.exception);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // a() yields the scheme class of the protocol; b() reads and a() writes with the scheme
    @Override
    public void read(TProtocol iprot) throws TException {
        // TTupleProtocol reports TupleScheme and other protocols StandardScheme; a class missing
        // from SCHEMES makes get return null and the call fails with NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Same lookup as read, so the output format follows the protocol passed in.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Output uses wire names, for example verifyPhone_result(success:null, e:...), with nested
        // structs shown through their own toString.
        StringBuilder sb = new StringBuilder("verifyPhone_result(");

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

    /**
     * Each call returns a fresh, stateless scheme.
     */
    public static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        // reads the struct field by field
        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // The cast throws ClassCastException if this scheme is handed another struct type.
            VerifyPhoneResult struct = (VerifyPhoneResult) base;
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                // Reads field headers until STOP; fields may come in any order, and a repeated id
                // overwrites the earlier value.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Unknown ids and known ids with an unexpected type are skipped, so a field
                // missing from the input keeps this instance's earlier value.
                switch (schemeField.id) {
                    case 0: // SUCCESS
                        if (schemeField.type == TType.STRUCT) {
                            // A new response object is built for each occurrence and filled by its
                            // own read.
                            struct.success = new VerifyPhoneResponse();
                            struct.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1: // E
                        if (schemeField.type == TType.STRUCT) {
                            // The exception is read and stored as data; it is not thrown here.
                            struct.exception = new AuthException();
                            struct.exception.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // check for sub-struct validity
            if (struct.success != null) {
                // Runs after readStructEnd, so the input is fully consumed before a failing check
                // throws; only the success value is checked, by the rules in
                // VerifyPhoneResponse.validate.
                struct.success.validate();
            }
        }

        // writes the set fields followed by the stop marker
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            VerifyPhoneResult struct = (VerifyPhoneResult) base;
            // check for sub-struct validity
            if (struct.success != null) {
                // Runs before writeStructBegin, so a failing check throws before any byte of this
                // struct reaches the protocol.
                struct.success.validate();
            }

            oprot.writeStructBegin(STRUCT_DESC);
            // Only non-null fields are written; if both are set, success is emitted first.
            if (struct.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.exception != null) {
                oprot.writeFieldBegin(E_FIELD_DESC);
                struct.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the reader's field loop; without it the following bytes would
            // be read as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        // writes a bit set of the present fields, then their values
        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            VerifyPhoneResult struct = (VerifyPhoneResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 the exception; with only success set, the set {0} is
            // written, then just the response. The reader depends on the same bit order and value
            // order.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetException()) {
                optionals.set(1);
            }
            // Two bits fit in one byte of the tuple encoding.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        // reads the bit set of present fields, then their values
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            VerifyPhoneResult struct = (VerifyPhoneResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // A clear bit leaves that field untouched, so a reused instance keeps its earlier
            // value there.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new VerifyPhoneResponse();
                // The nested read uses the same TTupleProtocol, so the response must also have
                // been written in tuple form.
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.exception = new AuthException();
                // The exception is only stored here, never thrown.
                struct.exception.read(iprot);
            }
        }

    }


    public TFieldIdEnum fieldForId(int fieldId) {
        // Id lookup is handed to ThriftStructSupport with this struct's _Fields enum, ids 0 and 1.
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        // This and the following TBase methods pass this instance straight to ThriftStructSupport.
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
