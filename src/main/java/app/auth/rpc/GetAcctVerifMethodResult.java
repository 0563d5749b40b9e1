/*
 * Carries the outcome of the getAcctVerifMethod call: a GetAcctVerifMethodResponse under id 0 or
 * an AuthException under id 1, whose wire name is "e" while the Java field is exception. Each is
 * present exactly when non-null. The writers emit whichever fields are set, so nothing here forces
 * exactly one of them. read and write pick StandardScheme or TupleScheme from SCHEMES by the
 * protocol's scheme class. The standard form tags each field with id and type and ends with a stop
 * marker; the tuple form sends a two-bit presence set and then the values. Field accessors,
 * deepCopy and clear go through ThriftStructSupport.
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

public class GetAcctVerifMethodResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Wire name of the struct, passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getAcctVerifMethod_result");

    /**
     * Id 0 carries the success value and id 1 the exception; these must agree with _Fields and the
     * case labels in StandardScheme.read, or the reader skips the field.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", TType.STRUCT, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", TType.STRUCT, (short)1);

    /**
     * Filled during class initialisation with one factory per scheme class; read and write index
     * it by the protocol's scheme class.
     */
    public static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    public GetAcctVerifMethodResponse success;
    /**
     * Java name exception, wire name e; the descriptor, _Fields and toString all use e.
     */
    public AuthException exception;

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * BY_NAME is keyed by wire name, so a lookup for the exception field must use "e", not
         * "exception".
         */
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();

        static {
            // Fills BY_NAME once, when the enum initialises, from every constant.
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
        // Both factories are registered here, before any instance can call read or write.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
                new StructMetaData(TType.STRUCT, GetAcctVerifMethodResponse.class)));
        // The exception field's metadata records only TType.STRUCT with no class, while success
        // names GetAcctVerifMethodResponse.
        tmpMap.put(_Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", org.apache.thrift.TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRUCT)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class in FieldMetaData's registry.
        FieldMetaData.addStructMetaDataMap(GetAcctVerifMethodResult.class, META_DATA_MAP);
    }

    /**
     * Presence is plain nullness, and the two fields are independent: both, one or neither may be
     * set.
     */
    public boolean isSetException() {
        return exception != null;
    }

    public boolean isSetSuccess() {
        return success != null;
    }

    /**
     * A field set on only one side makes the instances unequal; a field unset on both sides is
     * passed over, so two empty results are equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof GetAcctVerifMethodResult)) return false;
        GetAcctVerifMethodResult rhs = (GetAcctVerifMethodResult) that;

        boolean thisPresentSuccess = isSetSuccess();
        boolean rhsPresentSuccess = rhs.isSetSuccess();
        if (thisPresentSuccess || rhsPresentSuccess) {
            if (!(thisPresentSuccess && rhsPresentSuccess))
                return false;
            throw new RuntimeException("thrift compaction");
        }

        boolean thisPresentException = isSetException();
        boolean rhsPresentException = rhs.isSetException();
        if (thisPresentException || rhsPresentException) {
            if (!(thisPresentException && rhsPresentException))
                return false;
            // Reached only with both exceptions non-null; equality is AuthException's own equals.
            if (!this.exception.equals(rhs.exception)) return false;
            // comparing the nested structs never completes normally
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // An argument of another type fails the cast with ClassCastException, and null fails with
        // NullPointerException when its class is read.
        GetAcctVerifMethodResult other = (GetAcctVerifMethodResult) o;
        if (!GetAcctVerifMethodResult.class.equals(other.getClass())) {
            return GetAcctVerifMethodResult.class.getName().compareTo(GetAcctVerifMethodResult.class.getName());
        }

        int lastComparison = 0;

        // Unset sorts before set because Boolean false orders below true: no success here and
        // success on the other side gives -1.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            this.success.compareTo(other.success);
            // comparing the nested structs never completes normally
            throw new NullPointerException();
        }
        // Same presence ordering, applied to the exception field.
        lastComparison = Boolean.valueOf(isSetException()).compareTo(other.isSetException());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetException()) {
            this.exception.compareTo(other.exception);
            // comparing the nested structs never completes normally
            throw new NullPointerException();
        }
        return 0;
    }

    // a() yields the scheme class of the protocol; b() reads and a() writes with the scheme
    @Override
    public void read(TProtocol iprot) throws TException {
        // A protocol reports StandardScheme unless it is a TTupleProtocol; a scheme class missing
        // from SCHEMES makes get return null and the call fails with NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Writing uses the same lookup, so the format is set by the protocol passed in.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Output uses wire names, for example getAcctVerifMethod_result(success:null, e:...), with
        // each nested struct shown through its own toString.
        StringBuilder sb = new StringBuilder("getAcctVerifMethod_result(");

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
            // The cast throws ClassCastException if this scheme is given another struct type.
            GetAcctVerifMethodResult struct = (GetAcctVerifMethodResult) base;
            TField schemeField;
            iprot.readStructBegin();
            // Loops over field headers until STOP; any id other than 0 or 1, or a known id with an
            // unexpected type, is skipped. A field absent from the input keeps the value this
            // instance already held.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 0: // SUCCESS
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh response object is created on each occurrence and filled by
                            // its own read, which consumes the nested struct through its own stop
                            // marker.
                            struct.success = new GetAcctVerifMethodResponse();
                            struct.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1: // E
                        if (schemeField.type == TType.STRUCT) {
                            // The exception struct is read and stored like any other value; it is
                            // not thrown.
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
        }

        // writes the set fields followed by the stop marker
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetAcctVerifMethodResult struct = (GetAcctVerifMethodResult) base;

            oprot.writeStructBegin(STRUCT_DESC);
            // Only non-null fields are written; if both are set, both are emitted, success first.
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
            // The stop marker ends the reader's loop; without it the following bytes would be
            // taken for another field header.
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
            GetAcctVerifMethodResult struct = (GetAcctVerifMethodResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 the exception; with only the exception set the set {1}
            // is written, then just the exception struct. The reader must use the same order and
            // width.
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
            GetAcctVerifMethodResult struct = (GetAcctVerifMethodResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // A clear bit leaves that field untouched, so a reused instance keeps its earlier
            // value there.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new GetAcctVerifMethodResponse();
                // The nested read uses the same TTupleProtocol, so the nested struct must also be
                // in tuple form.
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.exception = new AuthException();
                // As in the standard scheme, the exception is only stored, never thrown.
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
