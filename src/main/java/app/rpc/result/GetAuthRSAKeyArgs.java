package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument struct for getAuthRSAKey with two optional fields. A null field counts as unset in both
 * wire schemes and in equals, compareTo and toString.
 */
public class GetAuthRSAKeyArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getAuthRSAKey_args");
    /**
     * Field ids 2 and 3 and type codes 11 (Thrift string) and 8 (Thrift i32) must stay in step
     * with the case labels and type checks in the standard scheme's reader.
     */
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 2);
    public static final x.a.a.j.c IDENTITY_PROVIDER_FIELD_DESC = new x.a.a.j.c("identityProvider", (byte) 8, (short) 3);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<GetAuthRSAKeyArgsField, x.a.a.i.b> metaDataMap;
    public String authSessionId;
    public IdentityProvider identityProvider;

    /**
     * Compact form: a presence bitmap, then only the set values, with no field ids or types.
     * Writer and reader must agree on bit order and bit count.
     */
    public static class GetAuthRSAKeyArgsTupleScheme extends x.a.a.k.d_2 {
        public GetAuthRSAKeyArgsTupleScheme(ConstructorMarkerB checker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // presence bits for the fields are written before the values
            BitSet optionals = new BitSet();
            if (args.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (args.isSetIdentityProvider()) {
                optionals.set(1);
            }
            // The width 2 is the number of presence bits. Adding or removing a field means
            // changing it here and in the reader together.
            oprot.Z(optionals, 2);
            if (args.isSetAuthSessionId()) {
                oprot.N(args.authSessionId);
            }
            if (args.isSetIdentityProvider()) {
                // The enum goes over the wire as its int value, not its name.
                oprot.D(args.identityProvider.value);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            // Values are taken in bit order, matching the writer. Reading them in another order
            // would misassign the string and the int.
            BitSet incoming = ((x.a.a.j.m) prot).Y(2);
            if (incoming.get(0)) {
                args.authSessionId = prot.s();
            }
            if (incoming.get(1)) {
                // If findByValue yields null for an int, the field just stays unset.
                args.identityProvider = IdentityProvider.findByValue(prot.i());
            }
        }
    }

    public static class GetAuthRSAKeyArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetAuthRSAKeyArgsTupleSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetAuthRSAKeyArgsTupleScheme(null);
        }
    }

    public static class GetAuthRSAKeyArgsStandardScheme extends x.a.a.k.c {
        public GetAuthRSAKeyArgsStandardScheme(ConstructorMarkerB checker) {
        }

        /**
         * Writes only non-null fields, each with its descriptor, in id order.
         */
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            args.getClass();
            prot.O(GetAuthRSAKeyArgs.STRUCT_DESC);
            if (args.authSessionId != null) {
                prot.z(GetAuthRSAKeyArgs.AUTH_SESSION_ID_FIELD_DESC);
                prot.N(args.authSessionId);
                prot.A();
            }
            if (args.identityProvider != null) {
                prot.z(GetAuthRSAKeyArgs.IDENTITY_PROVIDER_FIELD_DESC);
                prot.D(args.identityProvider.value);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            prot.t();
            while (true) {
                x.a.a.j.c schemeField = prot.f();
                // Type 0 is Thrift's stop marker, which ends the field list.
                if (schemeField.b == (byte) 0) {
                    break;
                }
                switch (schemeField.c) {
                    case (short) 2:
                        // A known id arriving with an unexpected wire type is not assigned. It
                        // goes to the same call as an unknown id, and the field stays unset.
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.authSessionId = prot.s();
                            break;
                        }
                    case (short) 3:
                        if (schemeField.b != (byte) 8) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.identityProvider = IdentityProvider.findByValue(prot.i());
                            break;
                        }
                    // Unknown field ids take the same path as mistyped ones.
                    default:
                        x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                prot.g();
            }
            prot.u();
            args.getClass();
        }
    }

    public static class GetAuthRSAKeyArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetAuthRSAKeyArgsStandardSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetAuthRSAKeyArgsStandardScheme(null);
        }
    }

    /**
     * Maps each field to its Thrift id. byName is filled once when the enum initialises and is
     * keyed by fieldName, so two constants sharing a name would leave only the later one in the
     * map.
     */
    public enum GetAuthRSAKeyArgsField implements x.a.a.f {
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        IDENTITY_PROVIDER((short) 3, "identityProvider");
        
        public static final Map<String, GetAuthRSAKeyArgsField> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(GetAuthRSAKeyArgsField.class).iterator();
            while (iterator.hasNext()) {
                GetAuthRSAKeyArgsField field = (GetAuthRSAKeyArgsField) iterator.next();
                byName.put(field.fieldName, field);
            }
        }

        private GetAuthRSAKeyArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetIdentityProvider() {
        return this.identityProvider != null;
    }

    /**
     * Compares field by field in id order. Within a field, an unset value sorts first because
     * Boolean false is below true (false.compareTo(true) is -1). An argument of another type
     * throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        GetAuthRSAKeyArgs other = (GetAuthRSAKeyArgs) o;
        if (!GetAuthRSAKeyArgs.class.equals(other.getClass())) {
            return GetAuthRSAKeyArgs.class.getName().compareTo(GetAuthRSAKeyArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            lastComparison = this.authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIdentityProvider()).compareTo(Boolean.valueOf(other.isSetIdentityProvider()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIdentityProvider()) {
            // Enum comparison follows declaration order, not the wire value.
            lastComparison = ((Comparable) this.identityProvider).compareTo(other.identityProvider);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme is picked from SCHEMES by the protocol's key. A key with no entry gets null
        // from the map, and the chained call throws NullPointerException.
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof GetAuthRSAKeyArgs)) {
            return false;
        }
        GetAuthRSAKeyArgs that = (GetAuthRSAKeyArgs) object;
        boolean this_present_authSessionId = isSetAuthSessionId();
        boolean that_present_authSessionId = that.isSetAuthSessionId();
        if ((this_present_authSessionId || that_present_authSessionId) && (!this_present_authSessionId || !that_present_authSessionId || !this.authSessionId.equals(that.authSessionId))) {
            return false;
        }
        boolean this_present_identityProvider = isSetIdentityProvider();
        boolean that_present_identityProvider = that.isSetIdentityProvider();
        if ((this_present_identityProvider || that_present_identityProvider) && (!this_present_identityProvider || !that_present_identityProvider || !this.identityProvider.equals(that.identityProvider))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals whatever fields are set.
        return 0;
    }

    static {
        // Both encodings are registered in the static initialiser, so they are in place before any
        // instance can call read or write.
        SCHEMES.put(x.a.a.k.c.class, new GetAuthRSAKeyArgsStandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new GetAuthRSAKeyArgsTupleSchemeFactory(null));
        Map<GetAuthRSAKeyArgsField, x.a.a.i.b> tmpMap = new EnumMap(GetAuthRSAKeyArgsField.class);
        tmpMap.put(GetAuthRSAKeyArgsField.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        tmpMap.put(GetAuthRSAKeyArgsField.IDENTITY_PROVIDER, new x.a.a.i.b("identityProvider", (byte) 3, new x.a.a.i.a((byte) 16, IdentityProvider.class)));
        // Wrapped unmodifiable, so puts through metaDataMap throw UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetAuthRSAKeyArgs.class, metaDataMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getAuthRSAKey_args(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("identityProvider:");
        if (this.identityProvider == null) {
            sb.append("null");
        } else {
            sb.append(this.identityProvider);
        }
        sb.append(")");
        return sb.toString();
    }
}
