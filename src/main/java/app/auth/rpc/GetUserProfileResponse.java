package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response with one optional UserProfile at field id 1. No field uses id 0.
 */
public class GetUserProfileResponse implements x.a.a.c, Comparable<GetUserProfileResponse>, Serializable, Cloneable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetUserProfileResponse");
    public static final x.a.a.j.c USER_PROFILE_FIELD_DESC = new x.a.a.j.c("userProfile", (byte)12, (short)1);
    public UserProfile userProfile;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;

    @Override
    public void read(final x.a.a.j.h iprot) {
        // A scheme class not registered in the static block yields null from SCHEMES, and this
        // call throws NullPointerException.
        GetUserProfileResponse.SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(final x.a.a.j.h oprot) {
        GetUserProfileResponse.SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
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
     * Accepts a null userProfile, so no field is required. It runs after a standard read and
     * before a standard write.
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
        // Constant hash that ignores userProfile.
        return 0;
    }

    static {
        // Schemes are looked up by the scheme class the protocol reports
        (SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>()).put(x.a.a.k.c.class, new StandardSchemeFactory());
        GetUserProfileResponse.SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        final EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        enumMap.put(Fields.USER_PROFILE, new x.a.a.i.b("userProfile", (byte)3, new x.a.a.i.g((byte)12, UserProfile.class)));
        x.a.a.i.b.d.put(GetUserProfileResponse.class, METADATA_MAP = Collections.unmodifiableMap(enumMap));
    }

    public enum Fields implements x.a.a.f
    {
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

        static {
            BY_NAME = new HashMap<String, Fields>();
            for (final Fields fields : EnumSet.allOf(Fields.class)) {
                Fields.BY_NAME.put(fields.fieldName, fields);
            }
        }
    }

    public static class StandardScheme extends x.a.a.k.c
    {
        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c struct) {
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            iprot.t();
            while (true) {
                final x.a.a.j.c field = iprot.f();
                // A zero type code ends the struct. If field 1 never arrives, userProfile keeps
                // its previous value.
                if (field.b == 0) {
                    iprot.u();
                    get_user_profile_response.validate();
                    return;
                }
                switch (field.c) {
                    // Unknown field ids, including 0, are skipped so that extra fields do not stop
                    // the read.
                    default: {
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 1: {
                        if (field.b == 12) {
                            // Each field 1 with type code 12 gets a new UserProfile. A repeated
                            // field 1 replaces the earlier one.
                            get_user_profile_response.userProfile = new UserProfile();
                            get_user_profile_response.userProfile.read(iprot);
                            break;
                        }
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.g();
            }
        }

        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c struct) {
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            get_user_profile_response.validate();
            oprot.O(GetUserProfileResponse.STRUCT_DESC);
            // A null profile is left out of the output entirely.
            if (get_user_profile_response.userProfile != null) {
                oprot.z(GetUserProfileResponse.USER_PROFILE_FIELD_DESC);
                get_user_profile_response.userProfile.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        public StandardScheme() {
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }

        public StandardSchemeFactory() {
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2
    {
        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c struct) {
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            final x.a.a.j.m tupleProtocol = (x.a.a.j.m)oprot;
            // One-bit header: bit 0 is set only when userProfile is non-null, and the profile body
            // follows only then. The reader reads exactly one bit, so adding a field means
            // widening both sides together.
            final BitSet set = new BitSet();
            final boolean hasUserProfile = get_user_profile_response.userProfile != null;
            if (hasUserProfile) {
                set.set(0);
            }
            tupleProtocol.Z(set, 1);
            if (hasUserProfile) {
                get_user_profile_response.userProfile.write(tupleProtocol);
            }
        }

        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c struct) {
            final GetUserProfileResponse get_user_profile_response = (GetUserProfileResponse)struct;
            final x.a.a.j.m tupleProtocol = (x.a.a.j.m)iprot;
            // A clear bit leaves userProfile as it was rather than nulling it.
            if (tupleProtocol.Y(1).get(0)) {
                get_user_profile_response.userProfile = new UserProfile();
                get_user_profile_response.userProfile.read(tupleProtocol);
            }
        }

        public TupleScheme() {
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }

        public TupleSchemeFactory() {
        }
    }
}
