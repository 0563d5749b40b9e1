package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for updateIdentifier. Field ids start at 2, so a field with id 1 on the wire is passed
 * over like any unknown id.
 */
public class UpdateIdentifierArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateIdentifier_args");
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 2);
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 3);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<UpdateIdentifierArgsFields, x.a.a.i.b> metaDataMap;
    public String authSessionId;
    public IdentityCredentialRequest request;

    public static class UpdateIdentifierArgsStandardScheme extends x.a.a.k.c {
        /**
         * The marker argument is ignored, and the factories pass null.
         */
        public UpdateIdentifierArgsStandardScheme(SchemeMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            iprot.t();
            // The loop ends only at type byte 0. Fields that never arrive keep their previous
            // values.
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b != (byte) 0) {
                    switch (schemeField.c) {
                        case (short) 2:
                            // A known id with an unexpected type is treated like an unknown id and
                            // leaves the field unchanged.
                            if (b == (byte) 11) {
                                struct.authSessionId = iprot.s();
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 3:
                            if (b == (byte) 12) {
                                // Each arrival of field 3 builds a fresh request, so a repeated
                                // field replaces the earlier one rather than merging into it.
                                struct.request = new IdentityCredentialRequest();
                                struct.request.read(iprot);
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    // Validation runs only after the stop field. A request that fails it throws
                    // after both fields have already been assigned to this instance. An absent
                    // request is not validated at all.
                    if (struct.request != null) {
                        struct.request.validate();
                    }
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            // Validation comes before anything is written, so a request that fails it leaves the
            // output untouched.
            if (struct.request != null) {
                struct.request.validate();
            }
            oprot.O(UpdateIdentifierArgs.STRUCT_DESC);
            if (struct.authSessionId != null) {
                oprot.z(UpdateIdentifierArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(struct.authSessionId);
                oprot.A();
            }
            if (struct.request != null) {
                oprot.z(UpdateIdentifierArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class UpdateIdentifierArgsStandardSchemeFactory implements x.a.a.k.b {
        public UpdateIdentifierArgsStandardSchemeFactory(SchemeMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateIdentifierArgsStandardScheme(null);
        }
    }

    public static class UpdateIdentifierArgsTupleScheme extends x.a.a.k.d_2 {
        public UpdateIdentifierArgsTupleScheme(SchemeMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 marks authSessionId and bit 1 marks request. Values follow in that order with
            // no ids or type bytes, so both tuple methods must change together.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetRequest()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct.isSetAuthSessionId()) {
                oprot.N(struct.authSessionId);
            }
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Unlike the standard reader, this path runs no validate on the request.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.s();
            }
            if (incoming.get(1)) {
                struct.request = new IdentityCredentialRequest();
                struct.request.read(iprot);
            }
        }
    }

    public static class UpdateIdentifierArgsTupleSchemeFactory implements x.a.a.k.b {
        public UpdateIdentifierArgsTupleSchemeFactory(SchemeMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateIdentifierArgsTupleScheme(null);
        }
    }

    public enum UpdateIdentifierArgsFields implements x.a.a.f {
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        REQUEST((short) 3, "request");
        
        public static final Map<String, UpdateIdentifierArgsFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Filled once when the enum initializes, keyed by wire name such as "authSessionId".
            for (UpdateIdentifierArgsFields field : EnumSet.allOf(UpdateIdentifierArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UpdateIdentifierArgsFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    static {
        schemes.put(x.a.a.k.c.class, new UpdateIdentifierArgsStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new UpdateIdentifierArgsTupleSchemeFactory(null));
        Map<UpdateIdentifierArgsFields, x.a.a.i.b> tmpMap = new EnumMap(UpdateIdentifierArgsFields.class);
        tmpMap.put(UpdateIdentifierArgsFields.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        tmpMap.put(UpdateIdentifierArgsFields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, IdentityCredentialRequest.class)));
        // The wrapper makes any later put throw UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(UpdateIdentifierArgs.class, metaDataMap);
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // Dispatch depends on the key the protocol reports. Anything but the two registered scheme
        // classes yields null and a NullPointerException.
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("updateIdentifier_args(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        UpdateIdentifierArgs other = (UpdateIdentifierArgs) o;
        // The cast above already rejects other types with ClassCastException, and null fails with
        // NullPointerException at getClass.
        if (!UpdateIdentifierArgs.class.equals(other.getClass())) {
            // always 0: the class name is compared with itself
            return UpdateIdentifierArgs.class.getName().compareTo(UpdateIdentifierArgs.class.getName());
        }
        int lastComparison;
        // An absent field sorts before a present one. With both set, authSessionId decides first
        // through String.compareTo, so "a" sorts before "b".
        int lastComparison2 = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (lastComparison2 == 0) {
            if (isSetAuthSessionId()) {
                lastComparison = this.authSessionId.compareTo(other.authSessionId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Presence of request matters only when authSessionId ties.
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRequest()) {
                // comparing the nested struct never returns normally
                this.request.compareTo(other.request);
                throw null;
            }
            return 0;
        }
        lastComparison = lastComparison2;
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof UpdateIdentifierArgs)) {
            return false;
        }
        UpdateIdentifierArgs other = (UpdateIdentifierArgs) that;
        boolean this_present_authSessionId = isSetAuthSessionId();
        boolean that_present_authSessionId = other.isSetAuthSessionId();
        if (this_present_authSessionId || that_present_authSessionId) {
            if (!this_present_authSessionId || !that_present_authSessionId) {
                return false;
            }
            if (!this.authSessionId.equals(other.authSessionId)) {
                return false;
            }
        }
        // Two absent requests count as equal, and exactly one absent makes the objects unequal.
        boolean this_present_request = isSetRequest();
        boolean that_present_request = other.isSetRequest();
        if (this_present_request || that_present_request) {
            if (!this_present_request || !that_present_request) {
                return false;
            }
            // comparing the nested struct never returns normally
            this.request.throwCompactionError();
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, which is consistent with equals, but every
        // instance lands in the same hash bucket.
        return 0;
    }
}
