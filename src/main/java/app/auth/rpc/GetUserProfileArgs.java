package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for getUserProfile: authSessionId (id 1, code 11) and accountIdentifier (id 2, code
 * 12). Both are optional on the wire, and null means not sent.
 */
public class GetUserProfileArgs implements x.a.a.c, Serializable, Cloneable, Comparable<GetUserProfileArgs> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getUserProfile_args");

    public int compareTo(GetUserProfileArgs other) {
        int lastComparison = 0;
        if (!GetUserProfileArgs.class.equals(other.getClass())) {
            return GetUserProfileArgs.class.getName().compareTo(GetUserProfileArgs.class.getName());
        }

        // Unset sorts before set. authSessionId decides first; accountIdentifier is compared only
        // on a tie.
        lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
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
            lastComparison = this.accountIdentifier.compareTo(other.accountIdentifier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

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
        // Session ids are compared with String.equals. Differing ids make the args unequal without
        // looking at accountIdentifier.
        if (!thisAuthSessionId && !thatAuthSessionId || thisAuthSessionId && thatAuthSessionId && this.authSessionId.equals(that.authSessionId)) {
            boolean thisAccountIdentifier = this.isSetAccountIdentifier();
            boolean thatAccountIdentifier = that.isSetAccountIdentifier();
            return !thisAccountIdentifier && !thatAccountIdentifier || thisAccountIdentifier && thatAccountIdentifier && this.accountIdentifier.isSetType();
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Ids and codes here must match the cases in StandardScheme.b; a mismatch makes the reader
     * skip the field.
     */
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
    public static final x.a.a.j.c ACCOUNT_IDENTIFIER_FIELD_DESC = new x.a.a.j.c("accountIdentifier", (byte) 12, (short) 2);
    public String authSessionId;
    public AccountIdentifier accountIdentifier;

    /**
     * Only these two scheme classes are registered. Any other key yields a null factory, and read
     * or write then throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    }

    public void read(x.a.a.j.h iprot) {
        STRUCT_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        STRUCT_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    public enum Fields implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        ACCOUNT_IDENTIFIER((short) 2, "accountIdentifier");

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

    }

    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;

    static {
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        tmpMap.put(Fields.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        tmpMap.put(Fields.ACCOUNT_IDENTIFIER, new x.a.a.i.b("accountIdentifier", (byte) 3,
                new x.a.a.i.g((byte) 12, AccountIdentifier.class)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetUserProfileArgs.class, METADATA_MAP);
    }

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

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            oprot.O(STRUCT_DESC);
            if (getUserProfileArgs.authSessionId != null) {
                oprot.z(GetUserProfileArgs.AUTH_SESSION_ID_FIELD_DESC);
                // Only null is left out. An empty session id is still sent and reads back as an
                // empty string, not null.
                oprot.N(getUserProfileArgs.authSessionId);
                oprot.A();
            }
            if (getUserProfileArgs.accountIdentifier != null) {
                oprot.z(GetUserProfileArgs.ACCOUNT_IDENTIFIER_FIELD_DESC);
                getUserProfileArgs.accountIdentifier.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    AccountIdentifier accountIdentifier = getUserProfileArgs.accountIdentifier;
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        // An id 1 field with any other code is skipped and leaves authSessionId
                        // unchanged.
                        if (schemeField.b == 11) {
                            getUserProfileArgs.authSessionId = iprot.s();
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case 2:
                        if (schemeField.b == 12) {
                            // A new AccountIdentifier is built for each occurrence, so a repeated
                            // field replaces the earlier one.
                            getUserProfileArgs.accountIdentifier = new AccountIdentifier();
                            getUserProfileArgs.accountIdentifier.read(iprot);
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        // Unknown ids are skipped, so extra fields from a peer do not break the
                        // read.
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (getUserProfileArgs.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (getUserProfileArgs.isSetAccountIdentifier()) {
                optionals.set(1);
            }
            // Bit 0 is authSessionId and bit 1 is accountIdentifier, with values following in bit
            // order. b reads the same width and order, so the two sides must change together.
            oprot.Z(optionals, 2);
            if (getUserProfileArgs.isSetAuthSessionId()) {
                oprot.N(getUserProfileArgs.authSessionId);
            }
            if (getUserProfileArgs.isSetAccountIdentifier()) {
                getUserProfileArgs.accountIdentifier.write(oprot);
            }
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetUserProfileArgs getUserProfileArgs = (GetUserProfileArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Same width as a writes; a different count would misalign every value read after the
            // bit set.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                getUserProfileArgs.authSessionId = iprot.s();
            }
            if (incoming.get(1)) {
                getUserProfileArgs.accountIdentifier = new AccountIdentifier();
                getUserProfileArgs.accountIdentifier.read(iprot);
            }
        }
    }
}
