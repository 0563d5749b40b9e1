/*
 * Carries one optional user profile struct and moves it to and from a Thrift protocol. read and
 * write pick a scheme from SCHEMES by the scheme class the protocol reports, so one instance can
 * go through either the tagged standard encoding or the header-free tuple encoding. Both encodings
 * leave the profile out when it is null. The static block fills SCHEMES and the field metadata
 * once, at class load, before any read or write can run. The Fields enum ties field id 1 to the
 * name userProfile, and the reflective helpers at the end hand their work to ThriftStructSupport.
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

public class GetUserProfileResponse implements TBase<GetUserProfileResponse, GetUserProfileResponse.Fields>, Comparable<GetUserProfileResponse>, Serializable, Cloneable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
     * it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("GetUserProfileResponse");
    /**
     * Wire type 12 and id 1 must match the checks in StandardScheme.read, or a written profile
     * would be skipped on reading.
     */
    public static final TField USER_PROFILE_FIELD_DESC = new TField("userProfile", (byte)12, (short)1);
    /**
     * Null means absent: both schemes omit it on write, and a read leaves it as it was unless id 1
     * arrives with the struct type.
     */
    public UserProfile userProfile;
    /**
     * Keyed by the library's base scheme classes. A protocol reporting any other scheme class gets
     * null from the lookup, and read or write then fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    @Override
    public void read(final TProtocol iprot) throws TException {
        // Each call works on a fresh scheme object, because each factory's getScheme builds a new
        // one.
        GetUserProfileResponse.SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        GetUserProfileResponse.SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // With no profile this yields GetUserProfileResponse(userProfile:null); otherwise the
        // profile's own toString is embedded.
        final StringBuilder builder = new StringBuilder("GetUserProfileResponse(").append("userProfile:");
        if (this.userProfile == null) {
            builder.append("null");
        }
        else {
            builder.append(this.userProfile);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Runs after every standard read and before every standard write; a null profile passes, so no
     * field is treated as required.
     */
    public void validate() {
        if (this.userProfile != null) {
            this.userProfile.getClass();
        }
    }

    @Override
    public int compareTo(final GetUserProfileResponse get_user_profile_response) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(final Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Schemes are looked up by the scheme class the protocol reports
        (SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>()).put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        // The map keys are the library's StandardScheme and TupleScheme classes, while the values
        // build the nested subclasses of the same names.
        GetUserProfileResponse.SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        final EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        enumMap.put(Fields.USER_PROFILE, new FieldMetaData("userProfile", (byte)3, new StructMetaData((byte)12, UserProfile.class)));
        // Registering with FieldMetaData lets library code find this struct's field metadata by
        // class; the map handed over is read-only.
        FieldMetaData.addStructMetaDataMap(GetUserProfileResponse.class, METADATA_MAP = Collections.unmodifiableMap(enumMap));
    }

    public enum Fields implements TFieldIdEnum
    {
        /**
         * Id 1 must stay in step with USER_PROFILE_FIELD_DESC and the case 1 branch of
         * StandardScheme.read.
         */
        USER_PROFILE((short)1, "userProfile");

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
            // Filled once at class load, so a lookup by the wire name userProfile returns
            // USER_PROFILE and any other name returns null.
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
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            iprot.readStructBegin();
            // Reads one field header per pass until the protocol reports type 0, the stop marker
            // that write ends with through writeFieldStop.
            while (true) {
                final TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    // Validation runs only once the whole struct is consumed, so a partly read
                    // struct never reaches it.
                    get_user_profile_response.validate();
                    return;
                }
                switch (field.id) {
                    default: {
                        // Unknown field ids are skipped whole, so data from a sender with extra
                        // fields still decodes; the depth limit is effectively unbounded.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 1: {
                        // A field with id 1 but another wire type is skipped rather than rejected,
                        // leaving userProfile unchanged.
                        if (field.type == 12) {
                            // A new UserProfile is built for each occurrence, so if id 1 appears
                            // twice the later one wins.
                            get_user_profile_response.userProfile = new UserProfile();
                            get_user_profile_response.userProfile.read(iprot);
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
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            get_user_profile_response.validate();
            oprot.writeStructBegin(GetUserProfileResponse.STRUCT_DESC);
            // With no profile the output is an empty struct holding just the stop marker.
            if (get_user_profile_response.userProfile != null) {
                oprot.writeFieldBegin(GetUserProfileResponse.USER_PROFILE_FIELD_DESC);
                get_user_profile_response.userProfile.write(oprot);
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
     * Writes no field headers: a presence bitset comes first, then the present values in bit
     * order, so reader and writer must agree on field count and order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {
        @Override
        public void write(final TProtocol oprot, final TBase struct) throws TException {
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            final TTupleProtocol tupleProtocol = (TTupleProtocol)oprot;
            final BitSet set = new BitSet();
            final boolean hasUserProfile = get_user_profile_response.userProfile != null;
            if (hasUserProfile) {
                set.set(0);
            }
            // Width 1 because there is one optional field; bit 0 marks the profile.
            tupleProtocol.writeBitSet(set, 1);
            if (hasUserProfile) {
                get_user_profile_response.userProfile.write(tupleProtocol);
            }
        }

        @Override
        public void read(final TProtocol iprot, final TBase struct) throws TException {
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            final TTupleProtocol tupleProtocol = (TTupleProtocol)iprot;
            // Reads the same one-bit set the writer produced and only then the profile, mirroring
            // write step for step.
            if (tupleProtocol.readBitSet(1).get(0)) {
                get_user_profile_response.userProfile = new UserProfile();
                get_user_profile_response.userProfile.read(tupleProtocol);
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
     * Reflective access by id or Fields constant is handed to ThriftStructSupport rather than
     * implemented here.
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

    public GetUserProfileResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
