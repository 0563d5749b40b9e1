package app.auth.rpc;

import shared.text.builder.helper.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct with a single field: the session id is sent as field 1 with code 11.
 */
@SuppressWarnings({"all", "serial", "CheckReturnValue", "ReturnValueIgnored", "CanBeFinal"})
public class GetSecondAuthMethodArgs implements x.a.a.c<GetSecondAuthMethodArgs, GetSecondAuthMethodArgs.GetSecondAuthMethodArgsField>, Serializable, Cloneable, Comparable<GetSecondAuthMethodArgs> {
    // Absent when null. An empty string still counts as set and is sent.
    public String authSessionId;
    public static final Map<GetSecondAuthMethodArgsField, x.a.a.i.b> metaDataMap;

    public boolean isSetAuthSessionId() {
        return (authSessionId != null);
    }

    @Override
    public int compareTo(GetSecondAuthMethodArgs other) {
        int lastComparison;
        if (!GetSecondAuthMethodArgs.class.equals(other.getClass())) {
            lastComparison = GetSecondAuthMethodArgs.class.getName().compareTo(GetSecondAuthMethodArgs.class.getName());
        } else {
            // An unset id sorts before a set one. When both are set, String.compareTo orders them,
            // so "a1" comes before "b0".
            lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
            if (lastComparison == 0) {
                if (isSetAuthSessionId()) {
                    lastComparison = authSessionId.compareTo(other.authSessionId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = 0;
            }
        }
        return lastComparison;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemeFactories.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemeFactories.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public boolean equals(java.lang.Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof GetSecondAuthMethodArgs) {
            GetSecondAuthMethodArgs other = (GetSecondAuthMethodArgs) that;
            boolean thisPresentAuthSessionId = isSetAuthSessionId();
            boolean thatPresentAuthSessionId = other.isSetAuthSessionId();
            // Two unset ids are equal. Otherwise both must be set and match exactly, with case
            // significant.
            if (!thisPresentAuthSessionId && !thatPresentAuthSessionId
                    || thisPresentAuthSessionId && thatPresentAuthSessionId && authSessionId.equals(other.authSessionId)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // The session id is printed exactly as held, so wherever this string goes receives its
        // full value.
        StringBuilder builder = LogBuilder.newBuilder("getSecondAuthMethod_args(", "authSessionId:");
        if (authSessionId == null) {
            builder.append("null");
        } else {
            builder.append(authSessionId);
        }
        return builder.append(")").toString();
    }

    public static final x.a.a.j.l structDesc = new x.a.a.j.l("getSecondAuthMethod_args");

    public static final x.a.a.j.c authSessionIdFieldDesc = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);


    // Declared before the static block that fills it, because static initialisers run in textual
    // order.
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactories = new HashMap();

    static {
        schemeFactories.put(x.a.a.k.c.class, new GetSecondAuthMethodArgsStandardSchemeFactory(null));
        schemeFactories.put(x.a.a.k.d_2.class, new GetSecondAuthMethodArgsTupleSchemeFactory(null));
    }


    public static enum GetSecondAuthMethodArgsField implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId");
        public static final Map<String, GetSecondAuthMethodArgsField> byName;
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // With only one field, byName holds exactly one entry, "authSessionId".
            byName = new HashMap();
            for (GetSecondAuthMethodArgsField field : EnumSet.allOf(GetSecondAuthMethodArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        GetSecondAuthMethodArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }


    }


    public static class GetSecondAuthMethodArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetSecondAuthMethodArgsStandardSchemeFactory(ConstructorTag dummyTag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetSecondAuthMethodArgsStandardScheme(null);
        }
    }

    public static class GetSecondAuthMethodArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetSecondAuthMethodArgsTupleSchemeFactory(ConstructorTag dummyTag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetSecondAuthMethodArgsTupleScheme(null);
        }
    }

    static {
        Map<GetSecondAuthMethodArgsField, x.a.a.i.b> tmpMap = new EnumMap<>(GetSecondAuthMethodArgsField.class);
        tmpMap.put(GetSecondAuthMethodArgsField.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        // Only the unmodifiable view is published, so the shared metadata cannot be changed
        // afterwards.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetSecondAuthMethodArgs.class, metaDataMap);
    }

    public static class GetSecondAuthMethodArgsStandardScheme extends x.a.a.k.c<GetSecondAuthMethodArgs> {
        public GetSecondAuthMethodArgsStandardScheme(ConstructorTag dummyTag) {
        }


        @Override
        public void b(x.a.a.j.h iprot, GetSecondAuthMethodArgs struct) {
            // If field 1 is missing from the input, authSessionId keeps its earlier value. A field
            // 1 with a code other than 11 is not assigned.
            iprot.t();
            while (true) {
                x.a.a.j.c field = iprot.f();
                if (field.b == 0) {
                    iprot.u();
                    return;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 11) {
                            struct.authSessionId = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }


        @Override
        public void a(x.a.a.j.h oprot, GetSecondAuthMethodArgs struct) {
            oprot.O(GetSecondAuthMethodArgs.structDesc);
            // Nothing is written for a null id, so the encoded struct then has no fields.
            if (struct.authSessionId != null) {
                oprot.z(GetSecondAuthMethodArgs.authSessionIdFieldDesc);
                oprot.N(struct.authSessionId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

    }

    public static class GetSecondAuthMethodArgsTupleScheme extends x.a.a.k.d_2<GetSecondAuthMethodArgs> {
        public GetSecondAuthMethodArgsTupleScheme(ConstructorTag dummyTag) {
        }


        @Override
        public void a(x.a.a.j.h prot, GetSecondAuthMethodArgs struct) {


            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // A single presence bit: when set, a string follows; when clear, nothing follows.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            // The width 1 must equal the count passed to iprot.Y in b.
            oprot.Z(optionals, 1);
            if (struct.isSetAuthSessionId()) {
                oprot.N(struct.authSessionId);
            }
        }


        @Override
        public void b(x.a.a.j.h prot, GetSecondAuthMethodArgs struct) {


            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // When the bit is clear, nothing is read and authSessionId keeps its earlier value.
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.s();
            }
        }
    }
}
