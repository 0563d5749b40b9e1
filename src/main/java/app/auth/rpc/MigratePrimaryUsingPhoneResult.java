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
 * Result wrapper for migratePrimaryUsingPhone: success under id 0 and e under id 1, stored in
 * authException. Each is absent when null. Neither encoder stops both from being set and sent
 * together.
 */
public class MigratePrimaryUsingPhoneResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * Id 1 is named "e" on the wire while the Java field is authException. This name, the enum's
     * fieldName and the metadata name must all stay "e".
     */
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("migratePrimaryUsingPhone_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public AuthException authException;
    public static final Map<MigratePrimaryUsingPhoneResultFields, x.a.a.i.b> metaDataMap;
    public MigratePrimaryResponse success;

    public enum MigratePrimaryUsingPhoneResultFields implements x.a.a.f {
        /**
         * Ids start at 0 for success, and both readers dispatch on exactly 0 and 1.
         */
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, MigratePrimaryUsingPhoneResultFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(MigratePrimaryUsingPhoneResultFields.class).iterator();
            while (it.hasNext()) {
                MigratePrimaryUsingPhoneResultFields fieldVal = (MigratePrimaryUsingPhoneResultFields) it.next();
                byName.put(fieldVal.fieldName, fieldVal);
            }
        }

        private MigratePrimaryUsingPhoneResultFields(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> hashMap = new HashMap<>();
        STANDARD_SCHEMES = hashMap;
        hashMap.put(x.a.a.k.c.class, new MigratePrimaryUsingPhoneResultStandardSchemeFactory(null));
        hashMap.put(x.a.a.k.d_2.class, new MigratePrimaryUsingPhoneResultTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(MigratePrimaryUsingPhoneResultFields.class);
        enumMap.put((Object) MigratePrimaryUsingPhoneResultFields.SUCCESS, (Object) new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, MigratePrimaryResponse.class)));
        enumMap.put((Object) MigratePrimaryUsingPhoneResultFields.E, (Object) new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<MigratePrimaryUsingPhoneResultFields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(MigratePrimaryUsingPhoneResult.class, unmodifiableMap);
    }

    public boolean hasE() {
        return this.authException != null;
    }

    public boolean hasSuccess() {
        return this.success != null;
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
        StringBuilder LogBuilder = new StringBuilder().append("migratePrimaryUsingPhone_result(").append("success:");
        MigratePrimaryResponse migratePrimaryResponse = this.success;
        if (migratePrimaryResponse == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(migratePrimaryResponse);
        }
        LogBuilder.append(", ");
        LogBuilder.append("e:");
        AuthException authException2 = this.authException;
        if (authException2 == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(authException2);
        }
        LogBuilder.append(")");
        return LogBuilder.toString();
    }

    @Override
    public int compareTo(Object o) {
        MigratePrimaryUsingPhoneResult other = (MigratePrimaryUsingPhoneResult) o;
        if (!MigratePrimaryUsingPhoneResult.class.equals(other.getClass())) {
            return MigratePrimaryUsingPhoneResult.class.getName().compareTo(MigratePrimaryUsingPhoneResult.class.getName());
        }
        // An instance without success sorts before one with it, and the success check decides
        // before e is considered.
        Boolean valueOf = Boolean.valueOf(hasSuccess());
        Boolean valueOf2 = Boolean.valueOf(other.hasSuccess());
        int compareTo = valueOf.compareTo(valueOf2);
        if (compareTo != 0) {
            return compareTo;
        }
        if (hasSuccess()) {
            this.success.compareTo(other.success);
            throw null;
        }
        Boolean valueOf3 = Boolean.valueOf(hasE());
        Boolean valueOf4 = Boolean.valueOf(other.hasE());
        int compareTo2 = valueOf3.compareTo(valueOf4);
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (hasE()) {
            this.authException.compareTo(other.authException);
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof MigratePrimaryUsingPhoneResult)) {
            return false;
        }
        MigratePrimaryUsingPhoneResult that2 = (MigratePrimaryUsingPhoneResult) that;
        // An instance with success never equals one without. Only when both lack success is e
        // considered, under the same presence rule.
        boolean this_present_success = hasSuccess();
        boolean that_present_success = that2.hasSuccess();
        if (this_present_success || that_present_success) {
            if (this_present_success && that_present_success) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        boolean this_present_e = hasE();
        boolean that_present_e = that2.hasE();
        if (this_present_e || that_present_e) {
            if (this_present_e && that_present_e) {
                this.authException.checkEquals();
                throw null;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public static class MigratePrimaryUsingPhoneResultStandardSchemeFactory implements x.a.a.k.b {
        public MigratePrimaryUsingPhoneResultStandardSchemeFactory(AccessMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new MigratePrimaryUsingPhoneResultStandardScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneResultStandardScheme extends x.a.a.k.c {
        public MigratePrimaryUsingPhoneResultStandardScheme(AccessMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            iprot.t();
            while (true) {
                // The loop ends on type byte 0. Both ids accept only type byte 12, for which a
                // nested object is read; anything else takes the unknown-field branch.
                x.a.a.j.c field = iprot.f();
                byte b = field.b;
                if (b == 0) {
                    iprot.u();
                    return;
                }
                short s = field.c;
                if (s != 0) {
                    if (s != 1) {
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // The new AuthException is assigned before its own read, so if that read
                        // throws, authException already holds a partly filled object and hasE
                        // reports true.
                        AuthException authException = new AuthException();
                        struct.authException = authException;
                        authException.read(iprot);
                    } else {
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 12) {
                    // Assigned before reading, as with authException, so a failed nested read
                    // leaves hasSuccess true.
                    MigratePrimaryResponse migratePrimaryResponse = new MigratePrimaryResponse();
                    struct.success = migratePrimaryResponse;
                    migratePrimaryResponse.read(iprot);
                } else {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            struct.getClass();
            oprot.O(MigratePrimaryUsingPhoneResult.STRUCT_DESC);
            // Each field is written only when non-null. Nothing here prevents writing both, and
            // the reader accepts both.
            if (struct.success != null) {
                oprot.z(MigratePrimaryUsingPhoneResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.A();
            }
            if (struct.authException != null) {
                oprot.z(MigratePrimaryUsingPhoneResult.E_FIELD_DESC);
                struct.authException.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class MigratePrimaryUsingPhoneResultTupleSchemeFactory implements x.a.a.k.b {
        public MigratePrimaryUsingPhoneResultTupleSchemeFactory(AccessMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new MigratePrimaryUsingPhoneResultTupleScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneResultTupleScheme extends x.a.a.k.d_2 {
        public MigratePrimaryUsingPhoneResultTupleScheme(AccessMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 marks success and bit 1 marks e. For example, an error-only result writes a
            // mask with just bit 1, followed only by the AuthException.
            BitSet optionals = new BitSet();
            if (struct.hasSuccess()) {
                optionals.set(0);
            }
            if (struct.hasE()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            // Nested values follow in bit order, success before e, which the reader expects.
            if (struct.hasSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.hasE()) {
                struct.authException.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Width 2 must match the writer. The nested objects are again created and assigned
            // before reading, so a failed read leaves a partial value in place.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                MigratePrimaryResponse migratePrimaryResponse = new MigratePrimaryResponse();
                struct.success = migratePrimaryResponse;
                migratePrimaryResponse.read(iprot);
            }
            if (incoming.get(1)) {
                AuthException authException = new AuthException();
                struct.authException = authException;
                authException.read(iprot);
            }
        }
    }
}
