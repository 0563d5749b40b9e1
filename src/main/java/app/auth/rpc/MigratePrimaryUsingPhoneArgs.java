package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument struct for migratePrimaryUsingPhone, carrying one optional string, authSessionId, under
 * field id 1. Null means absent, and hasAuthSessionId is the presence test that every encoder,
 * equals and compareTo rely on.
 */
public class MigratePrimaryUsingPhoneArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * The name, type byte and id here must agree with the read loop, which accepts id 1 only when
     * its type byte is 11.
     */
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("migratePrimaryUsingPhone_args");
    public static final Map<MigratePrimaryUsingPhoneArgsFields, x.a.a.i.b> metaDataMap;
    public String authSessionId;

    public enum MigratePrimaryUsingPhoneArgsFields implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        /**
         * Holds every constant keyed by fieldName. Names must stay unique, or a later constant
         * silently replaces an earlier one in the map.
         */
        public static final Map<String, MigratePrimaryUsingPhoneArgsFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(MigratePrimaryUsingPhoneArgsFields.class).iterator();
            while (it.hasNext()) {
                MigratePrimaryUsingPhoneArgsFields fieldVal = (MigratePrimaryUsingPhoneArgsFields) it.next();
                byName.put(fieldVal.fieldName, fieldVal);
            }
        }

        private MigratePrimaryUsingPhoneArgsFields(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        // Keys are the two scheme base classes. read and write look up by hVar.a(), so any other
        // key makes get return null and the chained call throw NullPointerException.
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> hashMap = new HashMap<>();
        STANDARD_SCHEMES = hashMap;
        hashMap.put(x.a.a.k.c.class, new MigratePrimaryUsingPhoneArgsStandardSchemeFactory(null));
        hashMap.put(x.a.a.k.d_2.class, new MigratePrimaryUsingPhoneArgsTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(MigratePrimaryUsingPhoneArgsFields.class);
        enumMap.put((Object) MigratePrimaryUsingPhoneArgsFields.AUTH_SESSION_ID, (Object) new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        // Wrapped unmodifiable so that holders of metaDataMap, including the registration in
        // x.a.a.i.b.d below, cannot alter the field entries.
        Map<MigratePrimaryUsingPhoneArgsFields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(MigratePrimaryUsingPhoneArgs.class, unmodifiableMap);
    }

    public boolean hasAuthSessionId() {
        return this.authSessionId != null;
    }

    @Override
    public void read(x.a.a.j.h hVar) {
        STANDARD_SCHEMES.get(hVar.a()).a().b(hVar, this);
    }

    @Override
    public void write(x.a.a.j.h hVar) {
        STANDARD_SCHEMES.get(hVar.a()).a().a(hVar, this);
    }

    public String toString() {
        StringBuilder LogBuilder = new StringBuilder().append("migratePrimaryUsingPhone_args(").append("authSessionId:");
        String str = this.authSessionId;
        if (str == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(str);
        }
        LogBuilder.append(")");
        return LogBuilder.toString();
    }

    @Override
    public int compareTo(Object o) {
        MigratePrimaryUsingPhoneArgs other = (MigratePrimaryUsingPhoneArgs) o;
        int lastComparison;
        if (!MigratePrimaryUsingPhoneArgs.class.equals(other.getClass())) {
            return MigratePrimaryUsingPhoneArgs.class.getName().compareTo(MigratePrimaryUsingPhoneArgs.class.getName());
        }
        Boolean valueOf = Boolean.valueOf(hasAuthSessionId());
        Boolean valueOf2 = Boolean.valueOf(other.hasAuthSessionId());
        int compareTo = valueOf.compareTo(valueOf2);
        return (compareTo == 0 && (compareTo = Boolean.valueOf(hasAuthSessionId()).compareTo(valueOf2)) == 0) ? (!hasAuthSessionId() || (lastComparison = this.authSessionId.compareTo(other.authSessionId)) == 0) ? 0 : lastComparison : compareTo;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof MigratePrimaryUsingPhoneArgs)) {
            return false;
        }
        MigratePrimaryUsingPhoneArgs that2 = (MigratePrimaryUsingPhoneArgs) that;
        boolean this_present_authSessionId = hasAuthSessionId();
        boolean that_present_authSessionId = that2.hasAuthSessionId();
        if (this_present_authSessionId || that_present_authSessionId) {
            return this_present_authSessionId && that_present_authSessionId && this.authSessionId.equals(that2.authSessionId);
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public static class MigratePrimaryUsingPhoneArgsStandardSchemeFactory implements x.a.a.k.b {
        public MigratePrimaryUsingPhoneArgsStandardSchemeFactory(AccessMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new MigratePrimaryUsingPhoneArgsStandardScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneArgsStandardScheme extends x.a.a.k.c {
        public MigratePrimaryUsingPhoneArgsStandardScheme(AccessMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            iprot.t();
            // Reads fields until one arrives with type byte 0. Any id other than 1, and id 1 with
            // a type byte other than 11, take the same branch, so an unexpected field does not end
            // the loop.
            while (true) {
                x.a.a.j.c field = iprot.f();
                byte b = field.b;
                if (b == 0) {
                    iprot.u();
                    struct.getClass();
                    return;
                }
                short s = field.c;
                if (s != 1) {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                } else if (b == 11) {
                    // If field 1 appears more than once in the stream, the last value wins.
                    struct.authSessionId = iprot.s();
                } else {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            struct.getClass();
            oprot.O(MigratePrimaryUsingPhoneArgs.STRUCT_DESC);
            // A null id is left out entirely rather than written as an empty value, so a reader
            // sees it as absent.
            if (struct.authSessionId != null) {
                oprot.z(MigratePrimaryUsingPhoneArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(struct.authSessionId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class MigratePrimaryUsingPhoneArgsTupleSchemeFactory implements x.a.a.k.b {
        public MigratePrimaryUsingPhoneArgsTupleSchemeFactory(AccessMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new MigratePrimaryUsingPhoneArgsTupleScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneArgsTupleScheme extends x.a.a.k.d_2 {
        public MigratePrimaryUsingPhoneArgsTupleScheme(AccessMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.hasAuthSessionId()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.hasAuthSessionId()) {
                oprot.N(struct.authSessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // The mask must be read with the same width, 1, that the writer used, or the following
            // value is misaligned.
            if (iprot.Y(1).get(0)) {
                struct.authSessionId = iprot.s();
            }
        }
    }
}
