/*
 * Holds the two arguments of the getAcctVerifMethod call, a session string and an
 * AccountIdentifier struct, and converts them to and from Thrift protocols. A field counts as
 * present exactly when it is non-null, and that test drives equality, ordering, toString and both
 * wire formats. read and write look up the protocol's scheme class in SCHEMES, which the static
 * block fills when the class initialises, and hand off to one of two schemes. StandardScheme
 * writes fields tagged with id and type and ends with a stop marker. TupleScheme writes a two-bit
 * presence set followed by the present values. The generic field accessors, deepCopy and clear are
 * handed to ThriftStructSupport.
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

public class GetAcctVerifMethodArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; it is the wire name, not the
     * Java class name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getAcctVerifMethod_args");

    /**
     * The ids 1 and 2 and the types STRING and STRUCT must match the _Fields constants and the
     * case labels in StandardScheme.read; a field written under any other id or type is skipped
     * when read back.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", TType.STRING,(short)1);
    public static final TField ACCOUNT_IDENTIFIER_FIELD_DESC = new TField("accountIdentifier", TType.STRUCT,(short)2);

    /**
     * Maps the IScheme class a protocol reports to the factory for this struct's matching scheme;
     * the static block fills it during class initialisation, so it is complete before any instance
     * can be read or written.
     */
    public static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * Null means absent: the standard writer omits the field and the tuple writer leaves its
     * presence bit clear.
     */
    public String authSessionId;
    public AccountIdentifier accountIdentifier;

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant pairs a wire id with a wire name; BY_NAME is keyed by the name, so two
         * constants sharing a name would leave only the later one in the map.
         */
        AUTH_SESSION_ID((short)1, "authSessionId"),
        ACCOUNT_IDENTIFIER((short)2, "accountIdentifier");

        public static final Map<String, _Fields> BY_NAME = new HashMap<String, _Fields>();

        static {
            // Runs when the enum initialises, so BY_NAME already holds both names before any
            // lookup can reach it.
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

    /**
     * Read-only view of per-field metadata; both fields are marked DEFAULT rather than REQUIRED,
     * and no read path in this class checks whether they arrived.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> META_DATA_MAP;
    static {
        // Registering both factories here, in class initialisation, makes SCHEMES usable from the
        // first read or write call.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // EnumMap keeps entries in _Fields declaration order, the same order in which the writers
        // emit the fields.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.AUTH_SESSION_ID, new org.apache.thrift.meta_data.FieldMetaData("authSessionId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ACCOUNT_IDENTIFIER, new org.apache.thrift.meta_data.FieldMetaData("accountIdentifier", org.apache.thrift.TFieldRequirementType.DEFAULT, 
                new StructMetaData(TType.STRUCT, AccountIdentifier.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Stores the map in FieldMetaData's registry keyed by this class, so library code holding
        // only the class can look up the field descriptions.
        FieldMetaData.addStructMetaDataMap(GetAcctVerifMethodArgs.class, META_DATA_MAP);
    }

    /**
     * There is no separate isset flag, so assigning null to a field is what unsets it.
     */
    public boolean isSetAccountIdentifier() {
        return accountIdentifier != null;
    }

    public boolean isSetAuthSessionId() {
        return authSessionId != null;
    }

    /**
     * Two instances are equal when each field is either absent on both sides or present on both
     * with equal values; a field present on one side only makes them unequal. For example,
     * sessions "a" and null give false, while null and null move on to the next field.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof GetAcctVerifMethodArgs)) return false;
        GetAcctVerifMethodArgs rhs = (GetAcctVerifMethodArgs) that;

        boolean thisPresentAuthSessionId = isSetAuthSessionId();
        boolean rhsPresentAuthSessionId = rhs.isSetAuthSessionId();
        if (thisPresentAuthSessionId || rhsPresentAuthSessionId) {
            // The && chain short-circuits, so String.equals is reached only when both session
            // values are non-null.
            if (!(thisPresentAuthSessionId && rhsPresentAuthSessionId && this.authSessionId.equals(rhs.authSessionId)))
                return false;
        }

        boolean thisPresentAccountIdentifier = isSetAccountIdentifier();
        boolean rhsPresentAccountIdentifier = rhs.isSetAccountIdentifier();
        if (thisPresentAccountIdentifier || rhsPresentAccountIdentifier) {
            if (!(thisPresentAccountIdentifier && rhsPresentAccountIdentifier))
                return false;
            if (!this.accountIdentifier.equals(rhs.accountIdentifier)) return false;
            // comparing the nested structs never completes normally
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by whether authSessionId is set, then by its value, then the same two steps for
     * accountIdentifier; the first nonzero step decides. An argument of another type fails the
     * cast with ClassCastException, and null fails at getClass with NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        GetAcctVerifMethodArgs other = (GetAcctVerifMethodArgs) o;
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // alone and their fields are never compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so the instance lacking the field sorts first:
        // unset against set gives -1, set against unset gives 1.
        lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            // Both sides are set here, because unequal presence already returned; String.compareTo
            // orders by UTF-16 code units, so "B" sorts before "a".
            lastComparison = this.authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAccountIdentifier()).compareTo(other.isSetAccountIdentifier());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAccountIdentifier()) {
            // Delegates to AccountIdentifier's own ordering, reached only when both sides hold a
            // value.
            lastComparison = this.accountIdentifier.compareTo(other.accountIdentifier);
            // nested structs compare by their own ordering
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // a() yields the scheme class of the protocol; b() reads and a() writes with the scheme
    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol reports its scheme class, StandardScheme unless it is a TTupleProtocol; a
        // class with no entry in SCHEMES makes get return null and the call fails with
        // NullPointerException. A new scheme object is created on every call.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same lookup as read, so the format depends only on the protocol passed in, not
        // on how this instance was filled.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Output uses the wire names, for example getAcctVerifMethod_args(authSessionId:abc,
        // accountIdentifier:null); the nested struct is shown through its own toString.
        StringBuilder sb = new StringBuilder("getAcctVerifMethod_args(");

        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("accountIdentifier:");
        if (this.accountIdentifier == null) {
            sb.append("null");
        } else {
            sb.append(this.accountIdentifier);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Each factory call returns a fresh scheme; the schemes hold no state of their own and work on
     * whatever instance is passed in.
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
            // The cast throws ClassCastException if this scheme is handed a different struct type.
            GetAcctVerifMethodArgs struct = (GetAcctVerifMethodArgs) base;
            TField schemeField;
            iprot.readStructBegin();
            // Loops until a STOP header; fields may arrive in any order, and a repeated id
            // overwrites the earlier value.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Unknown ids, and known ids carrying an unexpected type, are skipped rather than
                // rejected, so input with extra fields still parses. A field that is skipped or
                // missing keeps whatever value this instance already held.
                switch (schemeField.id) {
                    case 1: // AUTH_SESSION_ID
                        if (schemeField.type == TType.STRING) {
                            struct.authSessionId = iprot.readString();
                        } else {
                            // TProtocolUtil.skip consumes the whole value of the given type,
                            // nested containers included, so the next readFieldBegin starts at a
                            // field header.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // ACCOUNT_IDENTIFIER
                        if (schemeField.type == TType.STRUCT) {
                            // A new AccountIdentifier is built on each occurrence, so a value left
                            // from an earlier read is replaced rather than merged.
                            struct.accountIdentifier = new AccountIdentifier();
                            struct.accountIdentifier.read(iprot);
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
            GetAcctVerifMethodArgs struct = (GetAcctVerifMethodArgs) base;

            oprot.writeStructBegin(STRUCT_DESC);
            // Only non-null fields are written, so a null field is absent from the output rather
            // than encoded as an empty value.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            if (struct.accountIdentifier != null) {
                oprot.writeFieldBegin(ACCOUNT_IDENTIFIER_FIELD_DESC);
                // The nested struct writes its own begin, fields and stop marker inside this
                // field's frame.
                struct.accountIdentifier.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the loop in StandardScheme.read; without it a reader would
            // treat the following bytes as another field header.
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
            GetAcctVerifMethodArgs struct = (GetAcctVerifMethodArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for authSessionId and bit 1 for accountIdentifier. The tuple form
            // carries no ids or types, so the reader must use the same bit order, width and value
            // order. With only accountIdentifier set, the set {1} is written, followed by just the
            // struct.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetAccountIdentifier()) {
                optionals.set(1);
            }
            // A width of 2 covers both bits; TTupleProtocol writes bit sets in whole bytes, so
            // this takes one byte.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetAuthSessionId()) {
                oprot.writeString(struct.authSessionId);
            }
            if (struct.isSetAccountIdentifier()) {
                struct.accountIdentifier.write(oprot);
            }
        }

        // reads the bit set of present fields, then their values
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetAcctVerifMethodArgs struct = (GetAcctVerifMethodArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same two-bit set; a field whose bit is clear is left untouched and keeps
            // its previous value.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.accountIdentifier = new AccountIdentifier();
                // The nested read goes through the same TTupleProtocol, so the nested struct must
                // also have been written in tuple form.
                struct.accountIdentifier.read(iprot);
            }
        }

    }


    public TFieldIdEnum fieldForId(int fieldId) {
        // Id lookup is handed to ThriftStructSupport along with this struct's _Fields enum, whose
        // ids are 1 and 2.
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        // This and the remaining generic TBase methods pass this instance to ThriftStructSupport
        // and add no logic of their own.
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
