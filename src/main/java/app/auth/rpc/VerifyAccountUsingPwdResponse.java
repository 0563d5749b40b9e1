package app.auth.rpc;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response with one optional field, userProfile, carried under id 2. No field with id 1 exists in
 * this struct.
 */
public class VerifyAccountUsingPwdResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("VerifyAccountUsingPwdResponse");
    /**
     * Id 2 must match the reader's check and Fields.USER_PROFILE. In the tuple form the field uses
     * bit 0 regardless of its id.
     */
    public static final x.a.a.j.c USER_PROFILE_FIELD_DESC = new x.a.a.j.c("userProfile", (byte) 12, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public UserProfile userProfile;

    public static class StandardScheme extends x.a.a.k.c {
        private StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            // validate runs before anything is written and again after the end marker is read, so
            // any rule added to it covers both directions.
            verifyAccountUsingPwdResponse.validate();
            protocol.O(VerifyAccountUsingPwdResponse.STRUCT_DESC);
            if (verifyAccountUsingPwdResponse.userProfile != null) {
                protocol.z(VerifyAccountUsingPwdResponse.USER_PROFILE_FIELD_DESC);
                verifyAccountUsingPwdResponse.userProfile.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                // Type 0 marks the end of the struct.
                if (type == 0) {
                    protocol.u();
                    verifyAccountUsingPwdResponse.validate();
                    return;
                }
                // Any id other than 2, or id 2 with a type other than 12, goes to the
                // unknown-field call and leaves userProfile null.
                if (field.c != 2) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // Stored before reading, so a failing read leaves a partly filled profile in
                    // userProfile.
                    UserProfile userProfile = new UserProfile();
                    verifyAccountUsingPwdResponse.userProfile = userProfile;
                    userProfile.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        private StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        private TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            // A single bit, set only when userProfile is present. In that case the profile follows
            // the bit.
            boolean hasUserProfile = verifyAccountUsingPwdResponse.userProfile != null;
            bitSet.set(0, hasUserProfile);
            tupleProtocol.Z(bitSet, 1);
            if (hasUserProfile) {
                verifyAccountUsingPwdResponse.userProfile.write(tupleProtocol);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyAccountUsingPwdResponse verifyAccountUsingPwdResponse = (VerifyAccountUsingPwdResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The width of 1 must match the writer. A clear bit leaves userProfile untouched.
            if (tupleProtocol.Y(1).get(0)) {
                UserProfile userProfile = new UserProfile();
                verifyAccountUsingPwdResponse.userProfile = userProfile;
                userProfile.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        private TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        USER_PROFILE((short) 2, "userProfile");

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
    }

    static {
        // Both factories are registered before any read or write can look them up.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<>(Fields.class);
        enumMap.put(Fields.USER_PROFILE, new x.a.a.i.b("userProfile", (byte) 3, new x.a.a.i.g((byte) 12, UserProfile.class)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        METADATA_MAP = unmodifiableMap;
        x.a.a.i.b.d.put(VerifyAccountUsingPwdResponse.class, unmodifiableMap);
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
        // A null profile is printed as the text null rather than skipped.
        StringBuilder builder = LogBuilder.newBuilder("VerifyAccountUsingPwdResponse(", "userProfile:");
        UserProfile userProfile2 = this.userProfile;
        if (userProfile2 == null) {
            builder.append("null");
        } else {
            builder.append(userProfile2);
        }
        builder.append(")");
        return builder.toString();
    }

    public void validate() {
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public VerifyAccountUsingPwdResponse() {
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }
}
