/*
 * Wraps one optional UserProfile struct, carried under Thrift field id 2; id 1 is not read or
 * written here. Serialization picks a scheme through SCHEMES. The standard scheme calls validate
 * before writing and after reading, writes the profile only when non-null, and skips any other id
 * or type. The tuple scheme writes a one-bit presence mask and then the profile if the bit is set.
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

public class VerifyAccountUsingPwdResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Fields, FieldMetaData> METADATA_MAP;
    public static final TStruct STRUCT_DESC = new TStruct("VerifyAccountUsingPwdResponse");
    /**
     * Id 2 with type 12 (struct). The standard read accepts the profile only with this exact
     * pairing.
     */
    public static final TField USER_PROFILE_FIELD_DESC = new TField("userProfile", (byte) 12, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Null means absent. Both schemes test it directly against null.
     */
    public UserProfile userProfile;

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            // Validation comes before any output, so a failing check leaves the protocol untouched
            // for this struct.
            verifyAccountUsingPwdResponse.validate();
            protocol.writeStructBegin(VerifyAccountUsingPwdResponse.STRUCT_DESC);
            if (verifyAccountUsingPwdResponse.userProfile != null) {
                protocol.writeFieldBegin(VerifyAccountUsingPwdResponse.USER_PROFILE_FIELD_DESC);
                verifyAccountUsingPwdResponse.userProfile.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 marks the end of the struct.
                if (type == 0) {
                    protocol.readStructEnd();
                    // Validation runs only after the stop marker, so it sees the struct as fully
                    // read.
                    verifyAccountUsingPwdResponse.validate();
                    return;
                }
                // Only id 2 with type 12 fills userProfile. For example, a field with id 1 or a
                // string under id 2 is skipped and leaves userProfile as it was.
                if (field.id != 2) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    UserProfile userProfile = new UserProfile();
                    verifyAccountUsingPwdResponse.userProfile = userProfile;
                    userProfile.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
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

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            boolean hasUserProfile = verifyAccountUsingPwdResponse.userProfile != null;
            // set(0, flag) sets bit 0 only when a profile exists, so the mask is {0} or empty. The
            // width of 1 must match readBitSet(1).
            bitSet.set(0, hasUserProfile);
            tupleProtocol.writeBitSet(bitSet, 1);
            if (hasUserProfile) {
                verifyAccountUsingPwdResponse.userProfile.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads a one-bit mask. An unset bit leaves userProfile at its previous value instead
            // of clearing it.
            if (tupleProtocol.readBitSet(1).get(0)) {
                UserProfile userProfile = new UserProfile();
                verifyAccountUsingPwdResponse.userProfile = userProfile;
                userProfile.read(tupleProtocol);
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

    public enum Fields implements TFieldIdEnum {
        USER_PROFILE((short) 2, "userProfile");

        /**
         * Filled in the static block with its single entry, "userProfile".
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
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement byte 3 is Thrift's default level, so a missing profile is not rejected
        // during metadata-driven handling.
        enumMap.put(Fields.USER_PROFILE, new FieldMetaData("userProfile", (byte) 3, new StructMetaData((byte) 12, UserProfile.class)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        METADATA_MAP = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(VerifyAccountUsingPwdResponse.class, unmodifiableMap);
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("VerifyAccountUsingPwdResponse(", "userProfile:");
        // An absent profile prints as the text null.
        UserProfile userProfile2 = this.userProfile;
        if (userProfile2 == null) {
            builder.append("null");
        } else {
            builder.append(userProfile2);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Both standard-scheme paths call this method. With an empty body it accepts every state,
     * including a null userProfile.
     */
    public void validate() {
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // A fresh scheme object is built per call from the factory registered for the protocol's
        // scheme class.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public VerifyAccountUsingPwdResponse() {
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * This and the following accessors delegate generic TBase operations to ThriftStructSupport.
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
