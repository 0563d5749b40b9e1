package app.auth.rpc;

import app.chat.api.AppUtilKt;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Response struct with two booleans (field ids 2 and 3) and an optional UserProfile (id 11). The
 * booleans are primitives and cannot be null, so issetBitfield records whether each was set: bit 0
 * for accountExist, bit 1 for sameUdidFromAccount.
 */
public class VerifyPhoneResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public boolean accountExist;
    /**
     * Starts at 0, so a new instance reports neither boolean as set, even though both hold false.
     */
    public byte issetBitfield;
    public boolean sameUdidFromAccount;
    public UserProfile userProfile;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("VerifyPhoneResponse");
    public static final x.a.a.j.c ACCOUNT_EXIST_FIELD_DESC = new x.a.a.j.c("accountExist", (byte) 2, (short) 2);
    public static final x.a.a.j.c SAME_UDID_FROM_ACCOUNT_FIELD_DESC = new x.a.a.j.c("sameUdidFromAccount", (byte) 2, (short) 3);
    public static final x.a.a.j.c USER_PROFILE_FIELD_DESC = new x.a.a.j.c("userProfile", (byte) 12, (short) 11);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<Field2, x.a.a.i.b> metaDataMap;

    public VerifyPhoneResponse() {
        this.issetBitfield = (byte) 0;
        Field2 field2 = Field2.USER_PROFILE;
    }

    public boolean isSetUserProfile() {
        return this.userProfile != null;
    }

    public void validate() {
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VerifyPhoneResponse");
        sb.append("(");
        sb.append("accountExist:");
        sb.append(this.accountExist);
        sb.append(", ");
        sb.append("sameUdidFromAccount:");
        sb.append(this.sameUdidFromAccount);
        // userProfile is left out of the text entirely when unset, while the two booleans always
        // print.
        if (isSetUserProfile()) {
            sb.append(", ");
            sb.append("userProfile:");
            if (this.userProfile == null) {
                sb.append("null");
            } else {
                sb.append(this.userProfile);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            // Bits 0 and 1 copy issetBitfield, and bit 2 means userProfile is non-null. Example:
            // with only accountExist set and a profile present, bits 0 and 2 are set, and the
            // boolean is written before the profile.
            if (AppUtilKt.isBitSet(struct.issetBitfield, 0)) {
                optionals.set(0);
            }
            if (AppUtilKt.isBitSet(struct.issetBitfield, 1)) {
                optionals.set(1);
            }
            if (struct.isSetUserProfile()) {
                optionals.set(2);
            }
            // The width of 3 must match the Y(3) call in the reader below.
            oprot.Z(optionals, 3);
            if (AppUtilKt.isBitSet(struct.issetBitfield, 0)) {
                oprot.w(struct.accountExist);
            }
            if (AppUtilKt.isBitSet(struct.issetBitfield, 1)) {
                oprot.w(struct.sameUdidFromAccount);
            }
            if (struct.isSetUserProfile()) {
                struct.userProfile.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(3);
            if (incoming.get(0)) {
                // The reader sets the matching issetBitfield bit after each read. Without it, the
                // next tuple write would drop the value it just read.
                struct.accountExist = iprot.c();
                struct.issetBitfield = AppUtilKt.setBit(struct.issetBitfield, 0, true);
            }
            if (incoming.get(1)) {
                struct.sameUdidFromAccount = iprot.c();
                struct.issetBitfield = AppUtilKt.setBit(struct.issetBitfield, 1, true);
            }
            if (incoming.get(2)) {
                // Each read creates a fresh UserProfile, so any profile already held is replaced
                // rather than merged.
                struct.userProfile = new UserProfile();
                struct.userProfile.read(iprot);
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            iprot.t();
            do {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    struct.validate();
                    return;
                }
                switch (schemeField.c) {
                    // Each case must match the id in its field descriptor: 2, 3 and 11. A known id
                    // with another type byte goes to the same call as unknown ids, and the field
                    // is not stored.
                    case 2:
                        if (schemeField.b == 2) {
                            struct.accountExist = iprot.c();
                            struct.issetBitfield = AppUtilKt.setBit(struct.issetBitfield, 0, true);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (schemeField.b == 2) {
                            struct.sameUdidFromAccount = iprot.c();
                            struct.issetBitfield = AppUtilKt.setBit(struct.issetBitfield, 1, true);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 11:
                        if (schemeField.b == 12) {
                            struct.userProfile = new UserProfile();
                            struct.userProfile.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            } while (true);
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            struct.validate();
            oprot.O(VerifyPhoneResponse.STRUCT_DESC);
            // Both booleans are written whether or not their issetBitfield bits are set, so a
            // reader of this form always marks both as set. The tuple writer checks the bits
            // instead.
            oprot.z(VerifyPhoneResponse.ACCOUNT_EXIST_FIELD_DESC);
            oprot.w(struct.accountExist);
            oprot.A();
            oprot.z(VerifyPhoneResponse.SAME_UDID_FROM_ACCOUNT_FIELD_DESC);
            oprot.w(struct.sameUdidFromAccount);
            oprot.A();
            if (struct.userProfile != null && struct.isSetUserProfile()) {
                oprot.z(VerifyPhoneResponse.USER_PROFILE_FIELD_DESC);
                struct.userProfile.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public enum Field2 implements x.a.a.f
    {
        ACCOUNT_EXIST((short) 2, "accountExist"),
        SAME_UDID_FROM_ACCOUNT((short) 3, "sameUdidFromAccount"),
        USER_PROFILE((short) 11, "userProfile");

        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.ACCOUNT_EXIST, new x.a.a.i.b("accountExist", (byte) 3, new x.a.a.i.c((byte) 2)));
        enumMap.put(Field2.SAME_UDID_FROM_ACCOUNT, new x.a.a.i.b("sameUdidFromAccount", (byte) 3, new x.a.a.i.c((byte) 2)));
        enumMap.put(Field2.USER_PROFILE, new x.a.a.i.b("userProfile", (byte) 2, new x.a.a.i.g((byte) 12, UserProfile.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(VerifyPhoneResponse.class, metaDataMap);
    }
}
