/*
 * Carries the arguments of a getUserProfile call as a Thrift struct with two optional fields:
 * authSessionId, a String, and accountIdentifier, an AccountIdentifier struct. read and write
 * choose a codec by looking up the protocol's scheme class in STRUCT_SCHEMES, then StandardScheme
 * or TupleScheme encodes or decodes both fields. Presence is nullness throughout: the isSet
 * methods, comparison, equality and both encoders all test for null. Field metadata is registered
 * with Thrift's FieldMetaData once, during class initialization.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class GetUserProfileArgs implements TBase<GetUserProfileArgs, GetUserProfileArgs.Fields>, Serializable, Cloneable, Comparable<GetUserProfileArgs> {
    /**
     * Struct name used only by StandardScheme when it opens the encoded struct.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getUserProfile_args");

    /**
     * Compares authSessionId presence, then its value, then accountIdentifier presence and value,
     * stopping at the first difference. Example: session ids "a" and "b" give a negative result
     * without accountIdentifier being looked at; two instances with every field unset compare as
     * 0.
     */
    public int compareTo(GetUserProfileArgs other) {
        int lastComparison = 0;
        if (!GetUserProfileArgs.class.equals(other.getClass())) {
            return GetUserProfileArgs.class.getName().compareTo(GetUserProfileArgs.class.getName());
        }

        // Presence is compared as Boolean, so an instance lacking a session id sorts before one
        // that has it.
        lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            // String.compareTo orders lexicographically by UTF-16 code units, so "B" sorts before
            // "a".
            lastComparison = this.authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAccountIdentifier()).compareTo(other.isSetAccountIdentifier());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both sides have the field set, so the argument to
        // AccountIdentifier.compareTo is non-null.
        if (isSetAccountIdentifier()) {
            lastComparison = this.accountIdentifier.compareTo(other.accountIdentifier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Accepts any GetUserProfileArgs through instanceof; null or another type returns false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetUserProfileArgs) {
            return this._equals((GetUserProfileArgs) that);
        }
        return false;
    }

    private boolean _equals(GetUserProfileArgs that) {
        if (that == null) {
            return false;
        }

        boolean thisAuthSessionId = this.isSetAuthSessionId();
        boolean thatAuthSessionId = that.isSetAuthSessionId();
        // The session ids match when both are unset or both set and equal; only then is
        // accountIdentifier checked under the same rule, otherwise the result is false.
        if (!thisAuthSessionId && !thatAuthSessionId || thisAuthSessionId && thatAuthSessionId && this.authSessionId.equals(that.authSessionId)) {
            boolean thisAccountIdentifier = this.isSetAccountIdentifier();
            boolean thatAccountIdentifier = that.isSetAccountIdentifier();
            return !thisAccountIdentifier && !thatAccountIdentifier || thisAccountIdentifier && thatAccountIdentifier && this.accountIdentifier.equals(that.accountIdentifier);
        } else {
            return false;
        }
    }

    /**
     * Every instance hashes to 0, which trivially agrees with equals.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Type code 11 is Thrift's string type and 12 its struct type; ids 1 and 2 must stay in line
     * with the Fields enum and the case labels in StandardScheme.read.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    public static final TField ACCOUNT_IDENTIFIER_FIELD_DESC = new TField("accountIdentifier", (byte) 12, (short) 2);
    public String authSessionId;
    public AccountIdentifier accountIdentifier;

    /**
     * Codec factories keyed by scheme class, filled once by the static block below.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    public void read(TProtocol iprot) throws TException {
        // Picks the codec from the protocol's scheme class and creates a fresh scheme object per
        // call; an unregistered scheme class yields null here and a NullPointerException.
        STRUCT_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        STRUCT_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Maps each field to its Thrift id and name for fieldForId and the generic accessors.
     */
    public enum Fields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        ACCOUNT_IDENTIFIER((short) 2, "accountIdentifier");

        /**
         * Name-to-constant lookup, built once when the enum initializes.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

    }

    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    static {
        // Requirement code 3 is Thrift's default requirement; authSessionId is described as a
        // plain string value, accountIdentifier as a struct of class AccountIdentifier.
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        tmpMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(Fields.ACCOUNT_IDENTIFIER, new FieldMetaData("accountIdentifier", (byte) 3,
                new StructMetaData((byte) 12, AccountIdentifier.class)));
        // Made unmodifiable before registration, so the shared map cannot change afterwards.
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetUserProfileArgs.class, METADATA_MAP);
    }

    /**
     * Appends the session id string as is, e.g. getUserProfile_args(authSessionId:abc,
     * accountIdentifier:null).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("getUserProfile_args(");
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

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetAccountIdentifier() {
        return this.accountIdentifier != null;
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        /**
         * Emits each non-null field with its header, the string through writeString and the struct
         * through its own write, then a stop marker. Unset fields are left out entirely instead of
         * being written as empty.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            oprot.writeStructBegin(STRUCT_DESC);
            if (getUserProfileArgs.authSessionId != null) {
                oprot.writeFieldBegin(GetUserProfileArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(getUserProfileArgs.authSessionId);
                oprot.writeFieldEnd();
            }
            if (getUserProfileArgs.accountIdentifier != null) {
                oprot.writeFieldBegin(GetUserProfileArgs.ACCOUNT_IDENTIFIER_FIELD_DESC);
                getUserProfileArgs.accountIdentifier.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Loops over field headers until type 0, the stop marker. Matching fields replace the
         * current value; fields that never appear keep their prior value because nothing is
         * cleared first.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    AccountIdentifier accountIdentifier = getUserProfileArgs.accountIdentifier;
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        // A session id sent with any type other than string is skipped, leaving
                        // authSessionId unchanged.
                        if (schemeField.type == 11) {
                            getUserProfileArgs.authSessionId = iprot.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case 2:
                        // A fresh AccountIdentifier is created and filled from the stream,
                        // replacing any earlier one.
                        if (schemeField.type == 12) {
                            getUserProfileArgs.accountIdentifier = new AccountIdentifier();
                            getUserProfileArgs.accountIdentifier.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    // Unknown ids are skipped with the maximum depth limit, so extra fields do not
                    // break decoding.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Called after every field but the stop marker, keeping field framing balanced.
                iprot.readFieldEnd();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Header-free encoding: a 2-bit presence bitmap, then the present fields in id order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags authSessionId and bit 1 accountIdentifier. Example: with only the
            // session id set the bitmap is {0} and the string follows, with no bytes for the
            // account.
            BitSet optionals = new BitSet();
            if (getUserProfileArgs.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (getUserProfileArgs.isSetAccountIdentifier()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (getUserProfileArgs.isSetAuthSessionId()) {
                oprot.writeString(getUserProfileArgs.authSessionId);
            }
            if (getUserProfileArgs.isSetAccountIdentifier()) {
                getUserProfileArgs.accountIdentifier.write(oprot);
            }
        }

        /**
         * Reads the 2-bit bitmap and then the flagged fields in the same order as write; reversing
         * the order on either side would misread the stream.
         */
        public void read(TProtocol prot, TBase struct) throws TException {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                getUserProfileArgs.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                getUserProfileArgs.accountIdentifier = new AccountIdentifier();
                getUserProfileArgs.accountIdentifier.read(iprot);
            }
        }
    }

    public Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public GetUserProfileArgs deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
