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
 * Holds two optional strings. Both schemes write a field only when it is non-null, and a field
 * that is not received stays null.
 */
@SuppressWarnings({"all"})
public class UserProfile implements x.a.a.c, Serializable, Cloneable, Comparable {

    public String displayName;
    public String profileImageUrl;

    public enum UserProfileField implements x.a.a.f {
        DISPLAY_NAME((short) 1, "displayName"),
        PROFILE_IMAGE_URL((short) 2, "profileImageUrl");

        /**
         * Keys are the wire names. A duplicate fieldName would overwrite the earlier entry.
         */
        public static final Map<String, UserProfileField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (UserProfileField field : EnumSet.allOf(UserProfileField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UserProfileField(short k10, String str) {
            this.thriftFieldId = k10;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    // Both fields use type code 11, the code the read loop requires before calling hVar.s(). The
    // loops dispatch on ids 1 and 2.
    public static final x.a.a.j.c DISPLAY_NAME_FIELD_DESC = new x.a.a.j.c("displayName", (byte) 11, (short) 1);
    public static final x.a.a.j.c PROFILE_IMAGE_URL_FIELD_DESC = new x.a.a.j.c("profileImageUrl", (byte) 11, (short) 2);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("UserProfile");
    public static final Map<UserProfileField, x.a.a.i.b> META_DATA_MAP;
    public static class UserProfileStandardScheme extends x.a.a.k.c {
        public UserProfileStandardScheme() {
        }

        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            UserProfile userProfile = (UserProfile) cVar;
            // getClass() here throws NullPointerException when passed null, before anything is
            // written.
            userProfile.getClass();
            x.a.a.j.l lVar = UserProfile.STRUCT_DESC;
            hVar.O(UserProfile.STRUCT_DESC);
            if (userProfile.displayName != null) {
                hVar.z(UserProfile.DISPLAY_NAME_FIELD_DESC);
                hVar.N(userProfile.displayName);
                hVar.A();
            }
            if (userProfile.profileImageUrl != null) {
                hVar.z(UserProfile.PROFILE_IMAGE_URL_FIELD_DESC);
                hVar.N(userProfile.profileImageUrl);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }

        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            UserProfile userProfile = (UserProfile) cVar;
            hVar.t();
            while (true) {
                x.a.a.j.c g10 = hVar.f();
                byte b10 = g10.b;
                if (b10 == 0) {
                    hVar.u();
                    userProfile.getClass();
                    return;
                }
                int i10 = g10.c;
                // Id 1 with code 11 sets displayName, and id 2 with code 11 sets profileImageUrl.
                // Anything else goes to the fallback call and leaves both fields untouched. A
                // repeated id overwrites the earlier value.
                if (i10 != 1) {
                    if (i10 != 2) {
                        x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                    } else if (b10 == 11) {
                        userProfile.profileImageUrl = hVar.s();
                    } else {
                        x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                    }
                } else if (b10 == 11) {
                    userProfile.displayName = hVar.s();
                } else {
                    x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                }
                // Runs after every field, whether it was stored or not.
                hVar.g();
            }
        }
    }

    public int compareTo(Object obj) {
        UserProfile userProfile2 = (UserProfile) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    // Only the scheme classes registered in the static block have entries; any other key gives
    // null from the lookup.
    public void read(x.a.a.j.h hVar) {
        ((x.a.a.k.b) SCHEMES.get(hVar.a())).a().b(hVar, this);
    }

    public String toString() {
        StringBuilder p10 = LogBuilder.start("UserProfile(", "displayName:");
        String str = this.displayName;
        if (str == null) {
            p10.append("null");
        } else {
            p10.append(str);
        }
        p10.append(", ");
        p10.append("profileImageUrl:");
        String str2 = this.profileImageUrl;
        if (str2 == null) {
            p10.append("null");
        } else {
            p10.append(str2);
        }
        p10.append(")");
        return p10.toString();
    }

    public void write(x.a.a.j.h hVar) {
        ((x.a.a.k.b) SCHEMES.get(hVar.a())).a().a(hVar, this);
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new UserProfileStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new UserProfileTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(UserProfileField.class);
        enumMap.put(UserProfileField.DISPLAY_NAME, new x.a.a.i.b("displayName", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(UserProfileField.PROFILE_IMAGE_URL, new x.a.a.i.b("profileImageUrl", (byte) 3, new x.a.a.i.c((byte) 11)));
        Map<UserProfileField, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = unmodifiableMap;
        x.a.a.i.b.d.put(UserProfile.class, unmodifiableMap);
    }

    public static class UserProfileStandardSchemeFactory implements x.a.a.k.b {
        public UserProfileStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new UserProfileStandardScheme();
        }
    }

    public static class UserProfileTupleScheme extends x.a.a.k.d_2 {
        public UserProfileTupleScheme() {
        }

        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            UserProfile userProfile = (UserProfile) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            // Bit 0 is displayName and bit 1 is profileImageUrl. b() tests them in this order, so
            // the bits and the order of values must stay aligned. With only profileImageUrl set,
            // the bits are {1} and a single string follows.
            boolean z11 = userProfile.displayName != null;
            bitSet.set(0, z11);
            boolean z12 = userProfile.profileImageUrl != null;
            bitSet.set(1, z12);
            mVar.Z(bitSet, 2);
            if (z11) {
                mVar.N(userProfile.displayName);
            }
            if (z12) {
                mVar.N(userProfile.profileImageUrl);
            }
        }

        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            UserProfile userProfile = (UserProfile) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet Y = mVar.Y(2);
            if (Y.get(0)) {
                userProfile.displayName = mVar.s();
            }
            if (Y.get(1)) {
                userProfile.profileImageUrl = mVar.s();
            }
        }
    }

    public static class UserProfileTupleSchemeFactory implements x.a.a.k.b {
        public UserProfileTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new UserProfileTupleScheme();
        }
    }
}
