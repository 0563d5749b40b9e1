package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import support.text.LogBuilder;

/**
 * Argument wrapper for getGroupCallUrlInfo. Its single struct field uses id 2, not 1.
 * REQUEST_FIELD_DESC, Fields.REQUEST and the id check in the standard reader must all agree on it.
 */
public class GetGroupCallUrlInfoArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getGroupCallUrlInfo_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 2);
    /**
     * Filled in the static block and keyed by the class iProtocol.a() returns. A key with no entry
     * leaves read and write calling a method on null, which throws a NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public GetGroupCallUrlInfoRequest request;

    public enum Fields implements x.a.a.f {
        REQUEST((short) 2, "request");

        /**
         * Filled at enum initialisation and maps "request" to REQUEST.
         */
        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields metadata : EnumSet.allOf(Fields.class)) {
                byName.put(metadata.fieldName, metadata);
            }
        }

        Fields(short s, String fieldName2) {
            this.thriftFieldId = s;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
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

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            oprot.O(GetGroupCallUrlInfoArgs.STRUCT_DESC);
            // A null request is left off the wire, and the reader then leaves it null.
            if (struct.request != null) {
                oprot.z(GetGroupCallUrlInfoArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte type = schemeField.b;
                // Type 0 ends the struct. A field 1 or any id other than 2, or id 2 with a type
                // other than 12, is skipped without error.
                if (type == 0) {
                    iprot.u();
                    return;
                }
                if (schemeField.c != 2) {
                    x.a.a.j.j.a(iprot, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // Each field 2 builds a new request object, and a repeated one replaces the
                    // earlier value.
                    struct.request = new GetGroupCallUrlInfoRequest();
                    struct.request.read(iprot);
                } else {
                    x.a.a.j.j.a(iprot, type, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // The tuple form ignores the field id 2. Only bit position 0 marks the request
            // present, followed by the struct when it is set.
            BitSet optionals = new BitSet();
            if (struct.isSetRequest()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Exactly one bit, matching Z(optionals, 1) in the writer.
            if (iprot.Y(1).get(0)) {
                struct.request = new GetGroupCallUrlInfoRequest();
                struct.request.read(iprot);
            }
        }
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Fields, x.a.a.i.b> map = new EnumMap<>(Fields.class);
        // Unlike the result wrappers, this metadata names the nested struct class
        // GetGroupCallUrlInfoRequest. It is frozen before being registered under this class.
        map.put(Fields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, GetGroupCallUrlInfoRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(GetGroupCallUrlInfoArgs.class, metaDataMap);
    }

    @Override
    public void read(x.a.a.j.h iProtocol) {
        ((x.a.a.k.b) SCHEMES.get(iProtocol.a())).a().b(iProtocol, this);
    }

    @Override
    public void write(x.a.a.j.h iProtocol) {
        ((x.a.a.k.b) SCHEMES.get(iProtocol.a())).a().a(iProtocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("getGroupCallUrlInfo_args(", "request:");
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
        GetGroupCallUrlInfoArgs getGroupCallUrlInfoArgs = (GetGroupCallUrlInfoArgs) o;
        if (!GetGroupCallUrlInfoArgs.class.equals(getGroupCallUrlInfoArgs.getClass())) {
            return GetGroupCallUrlInfoArgs.class.getName().compareTo(GetGroupCallUrlInfoArgs.class.getName());
        }
        // Unset sorts before set because Boolean false orders below true.
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(getGroupCallUrlInfoArgs.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetRequest()) {
            return 0;
        }
        this.request.compareTo(getGroupCallUrlInfoArgs.request);
        // comparing two set requests is unsupported
        throw null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetGroupCallUrlInfoArgs) {
            GetGroupCallUrlInfoArgs other = (GetGroupCallUrlInfoArgs) that;
            boolean this_present_request = isSetRequest();
            boolean that_present_request = other.isSetRequest();
            // Two instances without a request are equal.
            if (!this_present_request && !that_present_request) {
                return true;
            }
            if (this_present_request && that_present_request) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }
}
