package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Request with one optional string, authSessionId, as field id 1. A null value means unset, and
 * both schemes then leave the field off the wire entirely.
 */
public class CheckPinCodeVerifiedRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public String authSessionId;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CheckPinCodeVerifiedRequest");
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
    /**
     * Keyed by scheme base class. read and write look up the class returned by the protocol's a(),
     * so any class other than the two put here gives null and a NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> META_DATA_MAP;

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        // EnumMap keeps Field2 declaration order. The map is wrapped unmodifiable before it is
        // published or registered.
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap(Field2.class);
        tmpMap.put(Field2.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registered once, under this class, in the shared map x.a.a.i.b.d when the class is first
        // initialized.
        x.a.a.i.b.d.put(CheckPinCodeVerifiedRequest.class, META_DATA_MAP);
    }

    public enum Field2 implements x.a.a.f {
        /**
         * Id 1 must stay equal to the id in AUTH_SESSION_ID_FIELD_DESC and to the case label in
         * StandardScheme.b.
         */
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final short thriftId;
        public final String name;

        static {
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field2.name, field2);
            }
        }

        private Field2(short thriftId, String name) {
            this.thriftId = thriftId;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // A type byte of 0 ends the field list, and its id is never looked at.
                if (schemeField.b == (byte) 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 1:
                        // Id 1 with any type byte other than the declared 11 is skipped, not read,
                        // so authSessionId keeps its previous value.
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                        struct.authSessionId = iprot.s();
                        break;
                    default:
                        // Unknown ids are skipped, so a peer may send fields this class does not
                        // declare.
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            oprot.O(STRUCT_DESC);
            // Unset is omitted, not written as an empty string.
            if (struct.authSessionId != null) {
                oprot.z(AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(struct.authSessionId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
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

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            // The tuple form only accepts x.a.a.j.m protocols; any other protocol throws
            // ClassCastException here.
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 says whether authSessionId follows. The writer uses width 1, and the reader
            // must read the same width before the value.
            BitSet optionals = new BitSet();
            if (struct.authSessionId != null) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.authSessionId != null) {
                oprot.N(struct.authSessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            if (iprot.Y(1).get(0)) {
                struct.authSessionId = iprot.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public CheckPinCodeVerifiedRequest() {
    }

    public CheckPinCodeVerifiedRequest(String authSessionId) {
        this.authSessionId = authSessionId;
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
        StringBuilder sb = new StringBuilder("CheckPinCodeVerifiedRequest(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        CheckPinCodeVerifiedRequest other = (CheckPinCodeVerifiedRequest) o;
        throw new RuntimeException("thrift compaction");
    }
}
