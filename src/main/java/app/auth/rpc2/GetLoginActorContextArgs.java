package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument wrapper for getLoginActorContext. It holds one nested GetLoginActorContextRequest as
 * field id 1, and null means unset.
 */
public class GetLoginActorContextArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public GetLoginActorContextRequest request;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getLoginActorContext_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> META_DATA_MAP;

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap(Field2.class);
        // The metadata names GetLoginActorContextRequest as the nested type, matching the class
        // both readers instantiate.
        tmpMap.put(Field2.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, GetLoginActorContextRequest.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetLoginActorContextArgs.class, META_DATA_MAP);
    }

    public enum Field2 implements x.a.a.f {
        REQUEST((short) 1, "request");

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
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == (byte) 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 1:
                        // A wrong type byte for id 1 skips the value, so request keeps what it
                        // held before (null on a fresh instance).
                        if (schemeField.b != (byte) 12) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                        // Each read builds a new request object, so an existing one is replaced,
                        // not merged into.
                        struct.request = new GetLoginActorContextRequest();
                        struct.request.read(iprot);
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            oprot.O(STRUCT_DESC);
            // The nested struct writes itself between the field header and the field end. When
            // request is null the field is left out.
            if (struct.request != null) {
                oprot.z(REQUEST_FIELD_DESC);
                struct.request.write(oprot);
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
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            // Presence is checked twice. The bit and the body must agree, so request must not
            // change between the two checks.
            if (struct.isSetRequest()) {
                optionals.set(0);
            }
            // Width 1: a single bit, at position 0, for request.
            oprot.Z(optionals, 1);
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // The bit set is read with the writer's width before any nested data. Only a set bit
            // makes a new request and reads it.
            if (iprot.Y(1).get(0)) {
                struct.request = new GetLoginActorContextRequest();
                struct.request.read(iprot);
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

    /**
     * Presence means non-null; there is no separate flag.
     */
    public boolean isSetRequest() {
        return this.request != null;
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
        StringBuilder sb = new StringBuilder("getLoginActorContext_args(");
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
    public boolean equals(Object that) {
        boolean result = false;
        // null or another class is never equal. Two instances that both lack request are equal,
        // and one with request against one without is not.
        if (that == null) {
            return false;
        }
        if (that instanceof GetLoginActorContextArgs) {
            GetLoginActorContextArgs other = (GetLoginActorContextArgs) that;
            boolean thisPresentRequest = isSetRequest();
            boolean thatPresentRequest = other.isSetRequest();
            if (!thisPresentRequest && !thatPresentRequest) {
                result = true;
            } else if (thisPresentRequest && thatPresentRequest) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        Class<GetLoginActorContextArgs> type = GetLoginActorContextArgs.class;
        GetLoginActorContextArgs other = (GetLoginActorContextArgs) o;
        int lastComparison;
        if (!type.equals(other.getClass())) {
            lastComparison = GetLoginActorContextArgs.class.getName().compareTo(GetLoginActorContextArgs.class.getName());
        } else {
            // Unset sorts first, since Boolean false compares below true. Two instances that both
            // lack request compare as 0.
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison == 0) {
                if (isSetRequest()) {
                    // the field comparison never returns normally
                    this.request.compareTo(other.request);
                    throw null;
                }
                lastComparison = 0;
            }
        }
        return lastComparison;
    }
}
