/*
 * Carries the arguments of registerPrimaryUsingPhone, a single optional auth session id string at
 * field id 2, and moves them to and from a Thrift protocol. read and write choose between the
 * standard and tuple schemes registered in SCHEMES by the protocol's scheme class. Both schemes
 * send the id only when it is non-null. isSetAuthSessionId treats null as absent and underlies
 * compareTo, equals and the tuple bitset. Schemes and field metadata are registered in the static
 * block at class load, and the reflective helpers at the end delegate to ThriftStructSupport.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class RegisterPrimaryUsingPhoneArgs implements TBase<RegisterPrimaryUsingPhoneArgs, RegisterPrimaryUsingPhoneArgs.Fields>, Comparable<RegisterPrimaryUsingPhoneArgs>, Serializable, Cloneable {
    public static final TStruct STRUCT_DESC = new TStruct("registerPrimaryUsingPhone_args");
    /**
     * The id is 2, not 1; the case 2 branch in StandardScheme.read and Fields.AUTH_SESSION_ID must
     * carry the same number.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte)11, (short)2);
    /**
     * Null means absent, and both schemes skip it on write.
     */
    public String authSessionId;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    @Override
    public void read(final TProtocol iprot) throws TException {
        // Dispatches to a newly built scheme; a protocol whose scheme class is not a key in
        // SCHEMES makes the lookup return null and the call throw.
        RegisterPrimaryUsingPhoneArgs.SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        RegisterPrimaryUsingPhoneArgs.SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // An id of "s1" gives registerPrimaryUsingPhone_args(authSessionId:s1).
        final StringBuilder builder = new StringBuilder("registerPrimaryUsingPhone_args(").append("authSessionId:");
        if (this.authSessionId == null) {
            builder.append("null");
        }
        else {
            builder.append(this.authSessionId);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Presence is judged by nullness alone.
     */
    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    @Override
    public int compareTo(final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args) {
        if (!RegisterPrimaryUsingPhoneArgs.class.equals(register_primary_using_phone_args.getClass())) {
            return RegisterPrimaryUsingPhoneArgs.class.getName().compareTo(RegisterPrimaryUsingPhoneArgs.class.getName());
        }
        // Unset sorts before set, since false orders before true; when both are set, the ids
        // compare as strings, so "a" against "b" is negative.
        final int compareTo = Boolean.valueOf(this.isSetAuthSessionId()).compareTo(register_primary_using_phone_args.isSetAuthSessionId());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetAuthSessionId()) {
            final int compareTo2 = this.authSessionId.compareTo(register_primary_using_phone_args.authSessionId);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof RegisterPrimaryUsingPhoneArgs)) {
            return false;
        }
        final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)o;
        final boolean thisHasSessionId = this.isSetAuthSessionId();
        final boolean thatHasSessionId = register_primary_using_phone_args.isSetAuthSessionId();
        // Two unset ids are equal; otherwise both must be set and equal as strings.
        return (!thisHasSessionId && !thatHasSessionId) || (thisHasSessionId && thatHasSessionId && this.authSessionId.equals(register_primary_using_phone_args.authSessionId));
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Schemes are looked up by the scheme class the protocol reports
        (SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>()).put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        RegisterPrimaryUsingPhoneArgs.SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        final EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // The field's presence is never checked, so a struct without it reads without error.
        enumMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte)3, new FieldValueMetaData((byte)11)));
        FieldMetaData.addStructMetaDataMap(RegisterPrimaryUsingPhoneArgs.class, METADATA_MAP = Collections.unmodifiableMap(enumMap));
    }

    public enum Fields implements TFieldIdEnum
    {
        /**
         * Wire id 2 and name authSessionId, used by BY_NAME and getThriftFieldId.
         */
        AUTH_SESSION_ID((short)2, "authSessionId");

        public static final Map<String, Fields> BY_NAME;
        public final short thriftFieldId;
        public final String fieldName;

        private Fields(final short thriftFieldId, final String fieldName) {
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

        static {
            // Built once at class load; a lookup by the name authSessionId gives AUTH_SESSION_ID.
            BY_NAME = new HashMap<String, Fields>();
            for (final Fields fields : EnumSet.allOf(Fields.class)) {
                Fields.BY_NAME.put(fields.fieldName, fields);
            }
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {
        @Override
        public void read(final TProtocol iprot, final TBase struct) throws TException {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            iprot.readStructBegin();
            while (true) {
                // Reads field headers until type 0 ends the struct.
                final TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    register_primary_using_phone_args.getClass();
                    return;
                }
                switch (field.id) {
                    default: {
                        // Any id other than 2, including 1, is skipped whole.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 2: {
                        // Under id 2 only wire type 11 is read as a string; any other type is
                        // skipped and the field keeps its prior value.
                        if (field.type == 11) {
                            // A repeated id 2 overwrites the earlier value, so the last occurrence
                            // wins.
                            register_primary_using_phone_args.authSessionId = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(final TProtocol oprot, final TBase struct) throws TException {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            register_primary_using_phone_args.getClass();
            oprot.writeStructBegin(RegisterPrimaryUsingPhoneArgs.STRUCT_DESC);
            // A null id produces just the stop marker, an empty struct.
            if (register_primary_using_phone_args.authSessionId != null) {
                oprot.writeFieldBegin(RegisterPrimaryUsingPhoneArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(register_primary_using_phone_args.authSessionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public StandardScheme() {
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }

        public StandardSchemeFactory() {
        }
    }

    /**
     * No ids travel in this encoding, so wire id 2 plays no part; only the one-bit presence set
     * and the string value are written.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {
        @Override
        public void write(final TProtocol oprot, final TBase struct) throws TException {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            final TTupleProtocol tupleProtocol = (TTupleProtocol)oprot;
            final BitSet set = new BitSet();
            if (register_primary_using_phone_args.isSetAuthSessionId()) {
                set.set(0);
            }
            // Width 1 must match readBitSet(1) in read, or the reader misaligns.
            tupleProtocol.writeBitSet(set, 1);
            if (register_primary_using_phone_args.isSetAuthSessionId()) {
                tupleProtocol.writeString(register_primary_using_phone_args.authSessionId);
            }
        }

        @Override
        public void read(final TProtocol iprot, final TBase struct) throws TException {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            final TTupleProtocol tupleProtocol = (TTupleProtocol)iprot;
            // The string is read only when bit 0 is set, mirroring write.
            if (tupleProtocol.readBitSet(1).get(0)) {
                register_primary_using_phone_args.authSessionId = tupleProtocol.readString();
            }
        }

        public TupleScheme() {
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }

        public TupleSchemeFactory() {
        }
    }

    /**
     * The only id this class defines in Fields is 2; lookup is left to ThriftStructSupport.
     */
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

    /**
     * Copying and clearing also delegate to ThriftStructSupport.
     */
    public RegisterPrimaryUsingPhoneArgs deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
