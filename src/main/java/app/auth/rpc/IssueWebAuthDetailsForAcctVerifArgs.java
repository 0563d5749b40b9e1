/*
 * Holds the two call arguments: a session id string and an AccountIdentifier struct. It moves them
 * to and from Thrift protocols. read and write look up the protocol's scheme class in SCHEMES, get
 * a fresh StandardScheme or TupleScheme from the registered factory, and let it do the field work.
 * The standard scheme writes id-tagged fields and skips unknown ids or mismatched types on read.
 * The tuple scheme writes a two-bit presence mask followed by just the set values, in field order.
 * A null field means unset throughout, and the static block fills SCHEMES and registers the field
 * metadata when the class loads.
 */
package app.auth.rpc;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class IssueWebAuthDetailsForAcctVerifArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Read-only view of each field's Thrift metadata, built in the static block. Both fields use
     * requirement byte 3, which is Thrift's default requirement level, so neither is enforced as
     * required.
     */
    public static final Map<Fields, FieldMetaData> METADATA_MAP;
    public static final TStruct STRUCT_DESC = new TStruct("issueWebAuthDetailsForAcctVerif_args");
    /**
     * Field id 1 with type byte 11, which is Thrift's string type. The standard scheme's read
     * checks both the id and the type before accepting a value.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    /**
     * Field id 2 with type byte 12, which is Thrift's struct type. The value is encoded by
     * AccountIdentifier's own write.
     */
    public static final TField ACCOUNT_IDENTIFIER_FIELD_DESC = new TField("accountIdentifier", (byte) 12, (short) 2);
    /**
     * Keyed by the abstract scheme class that a protocol reports from getScheme. It is filled once
     * in the static block and only read after that.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Null means unset: isSetAccountIdentifier, equals, compareTo and both schemes test this field
     * against null.
     */
    public AccountIdentifier accountIdentifier;
    public String authSessionId;

    /**
     * Id-tagged encoding, so a reader can skip fields it does not know and tolerate fields that
     * are missing.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifArgs issueWebAuthDetailsForAcctVerifArgs = (IssueWebAuthDetailsForAcctVerifArgs) struct;
            protocol.writeStructBegin(IssueWebAuthDetailsForAcctVerifArgs.STRUCT_DESC);
            // Unset fields are left out entirely rather than written as empty values, so a reader
            // leaves them null.
            if (issueWebAuthDetailsForAcctVerifArgs.authSessionId != null) {
                protocol.writeFieldBegin(IssueWebAuthDetailsForAcctVerifArgs.AUTH_SESSION_ID_FIELD_DESC);
                protocol.writeString(issueWebAuthDetailsForAcctVerifArgs.authSessionId);
                protocol.writeFieldEnd();
            }
            if (issueWebAuthDetailsForAcctVerifArgs.accountIdentifier != null) {
                protocol.writeFieldBegin(IssueWebAuthDetailsForAcctVerifArgs.ACCOUNT_IDENTIFIER_FIELD_DESC);
                issueWebAuthDetailsForAcctVerifArgs.accountIdentifier.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop. Without it a reader would go on
            // consuming bytes that belong to whatever follows this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifArgs issueWebAuthDetailsForAcctVerifArgs = (IssueWebAuthDetailsForAcctVerifArgs) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 marks the end of the struct.
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                short id = field.id;
                // Fields are dispatched on id and then checked for the expected type. For example,
                // id 2 with type 12 is read as an AccountIdentifier, while id 2 with type 11, or
                // any id such as 5, is skipped and leaves the field unchanged.
                if (id != 1) {
                    if (id != 2) {
                        // Skipping consumes the whole value of the given type, including nested
                        // containers, so the stream stays aligned for the next field header.
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        AccountIdentifier accountIdentifier = new AccountIdentifier();
                        // The new object is attached before it is read, so if its read throws,
                        // this struct is left holding a partly filled identifier.
                        issueWebAuthDetailsForAcctVerifArgs.accountIdentifier = accountIdentifier;
                        accountIdentifier.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 11) {
                    issueWebAuthDetailsForAcctVerifArgs.authSessionId = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                // readFieldEnd runs after every field, whether it was accepted or skipped,
                // matching the writer's writeFieldEnd.
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Compact encoding with no field ids or types on the wire, so writer and reader must agree on
     * exactly this field list and order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifArgs issueWebAuthDetailsForAcctVerifArgs = (IssueWebAuthDetailsForAcctVerifArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 stands for authSessionId and bit 1 for accountIdentifier. For example, with
            // only the session set the mask is {0}, followed by the string alone.
            BitSet bitSet = new BitSet();
            if (issueWebAuthDetailsForAcctVerifArgs.isSetAuthSessionId()) {
                bitSet.set(0);
            }
            if (issueWebAuthDetailsForAcctVerifArgs.isSetAccountIdentifier()) {
                bitSet.set(1);
            }
            // The width of 2 must match readBitSet(2) in read, or the values after the mask are
            // misread.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (issueWebAuthDetailsForAcctVerifArgs.isSetAuthSessionId()) {
                tupleProtocol.writeString(issueWebAuthDetailsForAcctVerifArgs.authSessionId);
            }
            if (issueWebAuthDetailsForAcctVerifArgs.isSetAccountIdentifier()) {
                issueWebAuthDetailsForAcctVerifArgs.accountIdentifier.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifArgs issueWebAuthDetailsForAcctVerifArgs = (IssueWebAuthDetailsForAcctVerifArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Only fields flagged in the mask are assigned. Unflagged fields keep whatever value
            // the struct already had; they are not reset to null.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                issueWebAuthDetailsForAcctVerifArgs.authSessionId = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                AccountIdentifier accountIdentifier = new AccountIdentifier();
                issueWebAuthDetailsForAcctVerifArgs.accountIdentifier = accountIdentifier;
                accountIdentifier.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Links each field's Thrift id to its name. The generic accessors in ThriftStructSupport look
     * fields up through this enum.
     */
    public enum Fields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        ACCOUNT_IDENTIFIER((short) 2, "accountIdentifier");

        /**
         * Filled once in the static block below. For example, "authSessionId" maps to
         * AUTH_SESSION_ID.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Registering both factories here lets read and write serve any protocol whose getScheme
        // returns one of these two classes.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        enumMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Fields.ACCOUNT_IDENTIFIER, new FieldMetaData("accountIdentifier", (byte) 3, new StructMetaData((byte) 12, AccountIdentifier.class)));
        // The map is wrapped so that callers of METADATA_MAP cannot change it. The same view is
        // registered globally under this class.
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        METADATA_MAP = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(IssueWebAuthDetailsForAcctVerifArgs.class, unmodifiableMap);
    }

    public boolean isSetAccountIdentifier() {
        return this.accountIdentifier != null;
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    @Override
    public int compareTo(Object o) {
        IssueWebAuthDetailsForAcctVerifArgs other = (IssueWebAuthDetailsForAcctVerifArgs) o;
        int compareTo;
        if (!getClass().equals(other.getClass())) {
            compareTo = getClass().getName().compareTo(other.getClass().getName());
        } else {
            compareTo = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
            // The account field is reached only when both sessions are unset or their strings
            // compare equal. Otherwise the nonzero string comparison is returned.
            if (compareTo == 0 && (!isSetAuthSessionId() || (compareTo = this.authSessionId.compareTo(other.authSessionId)) == 0)) {
                compareTo = Boolean.valueOf(isSetAccountIdentifier()).compareTo(Boolean.valueOf(other.isSetAccountIdentifier()));
                if (compareTo == 0) {
                    if (isSetAccountIdentifier()) {
                        return this.accountIdentifier.compareTo(other.accountIdentifier);
                    }
                    compareTo = 0;
                }
            }
        }
        return compareTo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("issueWebAuthDetailsForAcctVerif_args(", "authSessionId:");
        // Unset fields print as the text null, so an unset field and a set one can be told apart
        // in logs.
        String str = this.authSessionId;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("accountIdentifier:");
        AccountIdentifier accountIdentifier2 = this.accountIdentifier;
        if (accountIdentifier2 == null) {
            builder.append("null");
        } else {
            builder.append(accountIdentifier2);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // A fresh scheme object is built for every call through the factory registered for the
        // protocol's scheme class.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public IssueWebAuthDetailsForAcctVerifArgs() {
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof IssueWebAuthDetailsForAcctVerifArgs) {
            IssueWebAuthDetailsForAcctVerifArgs other = (IssueWebAuthDetailsForAcctVerifArgs) obj;
            boolean thisHasSession = isSetAuthSessionId();
            boolean otherHasSession = other.isSetAuthSessionId();
            if (!thisHasSession && !otherHasSession || thisHasSession && otherHasSession && this.authSessionId.equals(other.authSessionId)) {
                boolean thisHasAccount = isSetAccountIdentifier();
                boolean otherHasAccount = other.isSetAccountIdentifier();
                if (!thisHasAccount && !otherHasAccount) {
                    equal = true;
                } else if (thisHasAccount && otherHasAccount) {
                    return this.accountIdentifier.equals(other.accountIdentifier);
                }
            }
        }
        return equal;
    }

    /**
     * This and the following accessors hand the generic TBase operations to ThriftStructSupport,
     * passing this struct or the Fields enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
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
