package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class RemoveIdentifierArgs implements x.a.a.c,
                             Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("removeIdentifier_args");
    /**
     * Ids start at 2; no field here uses id 1. Ids and type codes must agree with the case labels
     * in the standard reader.
     */
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC =
            new x.a.a.j.c("authSessionId", (byte)11, (short)2);
    public static final x.a.a.j.c REQUEST_FIELD_DESC =
            new x.a.a.j.c("request", (byte)12, (short)3);
    /**
     * Null means unset. Both schemes omit a null field instead of writing it.
     */
    public String authSessionId;
    public IdentityCredentialRequest request;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<RemoveIdentifierArgsField, x.a.a.i.b> METADATA_MAP;

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object o) {
        RemoveIdentifierArgs other = (RemoveIdentifierArgs) o;
        int lastComparison = 0;
        if (!RemoveIdentifierArgs.class.equals(other.getClass())) {
            return RemoveIdentifierArgs.class.getName().compareTo(RemoveIdentifierArgs.class.getName());
        }
        // Unset sorts before set, and authSessionId is compared before request. For example, a
        // struct with only a request sorts before one with only an authSessionId.
        lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            // Both sides are set here, so the plain String comparison never sees null.
            lastComparison = authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            lastComparison = request.compareTo(other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public int hashCode() {
        // The same for every instance, which keeps it consistent with equals whatever fields are
        // set.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RemoveIdentifierArgs) {
            RemoveIdentifierArgs other = (RemoveIdentifierArgs) that;

            boolean thisPresentAuthSessionId = this.isSetAuthSessionId();
            boolean thatPresentAuthSessionId = other.isSetAuthSessionId();
            // If only one side has an authSessionId, the structs differ. If both have one, the
            // strings must be equal.
            if (thisPresentAuthSessionId || thatPresentAuthSessionId) {
                if (!(thisPresentAuthSessionId && thatPresentAuthSessionId)) {
                    return false;
                }
                if (!this.authSessionId.equals(other.authSessionId)) {
                    return false;
                }
            }

            boolean thisPresentRequest = this.isSetRequest();
            boolean thatPresentRequest = other.isSetRequest();
            if (thisPresentRequest || thatPresentRequest) {
                if (!(thisPresentRequest && thatPresentRequest)) {
                    return false;
                }
                // deepEquals() does not return normally
                this.request.deepEquals();
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum RemoveIdentifierArgsField implements x.a.a.f {
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        REQUEST((short) 3, "request");

        /**
         * Keyed by wire names such as "authSessionId", which here happen to equal the field names.
         */
        public static final Map<String, RemoveIdentifierArgsField> BY_NAME = new HashMap<>();

        static {
            for (RemoveIdentifierArgsField field : EnumSet.allOf(RemoveIdentifierArgsField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        RemoveIdentifierArgsField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        // Example output: "removeIdentifier_args(authSessionId:s1, request:null)".
        StringBuilder builder = new StringBuilder("removeIdentifier_args(");
        builder.append("authSessionId:");
        if (this.authSessionId == null) {
            builder.append("null");
        } else {
            builder.append(this.authSessionId);
        }
        builder.append(", ");
        builder.append("request:");
        if (this.request == null) {
            builder.append("null");
        } else {
            builder.append(this.request);
        }
        builder.append(")");
        return builder.toString();
    }

    public static class RemoveIdentifierArgsStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new RemoveIdentifierArgsStandardScheme();
        }
    }

    public static class RemoveIdentifierArgsStandardScheme extends x.a.a.k.c {
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            iprot.t();
            // The loop ends only on a field header of type 0. Unknown ids and mismatched types are
            // skipped, so those fields stay null.
            while (true) {
                x.a.a.j.c fieldInfo = iprot.f();
                if (fieldInfo.b == 0) {
                    break;
                }

                switch (fieldInfo.c) {
                    case 2: // authSessionId
                        // Only type 11 under id 2 fills authSessionId.
                        if (fieldInfo.b == 11) {
                            removeIdentifierArgs.authSessionId = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, fieldInfo.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 3: // request
                        if (fieldInfo.b == 12) {
                            removeIdentifierArgs.request = new IdentityCredentialRequest();
                            removeIdentifierArgs.request.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, fieldInfo.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // unknown field: skip it
                        x.a.a.j.j.a(iprot, fieldInfo.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
            // The request is checked only after the whole struct, including its end, has been
            // consumed. authSessionId is never checked.
            if (removeIdentifierArgs.request != null) {
                removeIdentifierArgs.request.validate();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            // Validation runs before the struct header is written, so a request that fails it
            // leaves nothing of this struct in the output.
            if (removeIdentifierArgs.request != null) {
                removeIdentifierArgs.request.validate();
            }

            oprot.O(RemoveIdentifierArgs.STRUCT_DESC);
            if (removeIdentifierArgs.authSessionId != null) {
                oprot.z(AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(removeIdentifierArgs.authSessionId);
                oprot.A();
            }
            if (removeIdentifierArgs.request != null) {
                oprot.z(REQUEST_FIELD_DESC);
                removeIdentifierArgs.request.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class RemoveIdentifierArgsTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new RemoveIdentifierArgsTupleScheme();
        }
    }

    public static class RemoveIdentifierArgsTupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 stands for authSessionId and bit 1 for request. For example, with only a
            // request set the bits are {1}, and only the request follows. The writer's order and
            // width 2 must match the reader's.
            BitSet optionals = new BitSet();
            if (removeIdentifierArgs.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (removeIdentifierArgs.isSetRequest()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (removeIdentifierArgs.isSetAuthSessionId()) {
                oprot.N(removeIdentifierArgs.authSessionId);
            }
            if (removeIdentifierArgs.isSetRequest()) {
                removeIdentifierArgs.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Fields are read in bit order, authSessionId first, mirroring the writer. This path
            // never calls validate on the request.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                removeIdentifierArgs.authSessionId = iprot.s();
            }
            if (incoming.get(1)) {
                removeIdentifierArgs.request = new IdentityCredentialRequest();
                removeIdentifierArgs.request.read(iprot);
            }
        }
    }

    static {
        // Fills SCHEMES and the blank final METADATA_MAP once, at class initialization. The map is
        // wrapped so later puts throw.
        SCHEMES.put(x.a.a.k.c.class, new RemoveIdentifierArgsStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new RemoveIdentifierArgsTupleSchemeFactory());

        Map<RemoveIdentifierArgsField, x.a.a.i.b> tmpMap =
                new EnumMap<>(RemoveIdentifierArgsField.class);
        tmpMap.put(RemoveIdentifierArgsField.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId",
                (byte) 3, new x.a.a.i.c((byte) 11)));
        // The request entry names IdentityCredentialRequest, and the authSessionId entry carries
        // only its type code.
        tmpMap.put(RemoveIdentifierArgsField.REQUEST, new x.a.a.i.b("request",
                (byte) 3, new x.a.a.i.g((byte) 12, IdentityCredentialRequest.class)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(RemoveIdentifierArgs.class, METADATA_MAP);
    }
}
