package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.common.util.text.LogBuilder;

/**
 * Call arguments holding one optional GetGroupCallUrlsRequest as field id 2. Which scheme reads or
 * writes it is set by the key protocol.a() returns.
 */
public class GetGroupCallUrlsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public GetGroupCallUrlsRequest request;

    public static final x.a.a.j.l structDesc = new x.a.a.j.l("getGroupCallUrls_args");
    /**
     * Id 2 with type code 12. The standard reader tests for both, so they must change together.
     */
    public static final x.a.a.j.c requestFieldDesc = new x.a.a.j.c("request", (byte) 12, (short) 2);
    public static final Map<GetGroupCallUrlsArgsFields, x.a.a.i.b> metaDataMap;

    public static enum GetGroupCallUrlsArgsFields implements x.a.a.f {
        REQUEST((short) 2, "request");

        /**
         * Filled once when the enum is initialised; a duplicate fieldName would overwrite the
         * earlier constant.
         */
        public static final Map<String, GetGroupCallUrlsArgsFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            for (GetGroupCallUrlsArgsFields getGroupCallUrlsArgsFields : EnumSet.allOf(GetGroupCallUrlsArgsFields.class)) {
                byName.put(getGroupCallUrlsArgsFields.fieldName, getGroupCallUrlsArgsFields);
            }
        }

        GetGroupCallUrlsArgsFields(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class GetGroupCallUrlsArgsStandardScheme extends x.a.a.k.c {
        /**
         * The tag is never used, so null is passed by the factories.
         */
        public GetGroupCallUrlsArgsStandardScheme(GroupCallSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            protocol.t();
            // Runs until a field of type 0 arrives. A second id 2 replaces the first request.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    return;
                }
                // Only id 2 matches, since (short)(2 - 1) = 1. The short cast keeps the lowest id
                // from wrapping into a match: -32768 - 1 = -32769, which casts to 32767.
                if (((short) (field.c - 1)) != 1) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    GetGroupCallUrlsRequest getGroupCallUrlsRequest = new GetGroupCallUrlsRequest();
                    // The request is attached first and filled afterwards, so an exception in its
                    // read leaves a partly read request in the field.
                    getGroupCallUrlsArgs.request = getGroupCallUrlsRequest;
                    getGroupCallUrlsRequest.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            x.a.a.j.l struct = GetGroupCallUrlsArgs.structDesc;
            protocol.O(GetGroupCallUrlsArgs.structDesc);
            // A null request writes nothing for the field, and reading it back leaves request
            // null.
            if (getGroupCallUrlsArgs.request != null) {
                protocol.z(GetGroupCallUrlsArgs.requestFieldDesc);
                getGroupCallUrlsArgs.request.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class GetGroupCallUrlsArgsTupleScheme extends x.a.a.k.d_2 {
        public GetGroupCallUrlsArgsTupleScheme(GroupCallSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // Bit 0 of this one-bit set says whether a request follows.
            BitSet present = tuple.Y(1);
            if (present.get(0)) {
                GetGroupCallUrlsRequest getGroupCallUrlsRequest = new GetGroupCallUrlsRequest();
                getGroupCallUrlsArgs.request = getGroupCallUrlsRequest;
                getGroupCallUrlsRequest.read(tuple);
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (getGroupCallUrlsArgs.isSetRequest()) {
                bitSet.set(0);
            }
            // The bitset must be written before the request, with width 1 to match Y(1) on the
            // reading side.
            tuple.Z(bitSet, 1);
            if (getGroupCallUrlsArgs.isSetRequest()) {
                getGroupCallUrlsArgs.request.write(tuple);
            }
        }
    }

    public static class GetGroupCallUrlsArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlsArgsStandardSchemeFactory(GroupCallSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetGroupCallUrlsArgsStandardScheme(null);
        }
    }

    public static class GetGroupCallUrlsArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlsArgsTupleSchemeFactory(GroupCallSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetGroupCallUrlsArgsTupleScheme(null);
        }
    }

    static {
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        // read and write fetch the factory for the class protocol.a() returns. Any other class
        // gives null from the map, and the call throws NullPointerException.
        hashMap.put(x.a.a.k.c.class, new GetGroupCallUrlsArgsStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new GetGroupCallUrlsArgsTupleSchemeFactory(null));
        EnumMap<GetGroupCallUrlsArgsFields, x.a.a.i.b> map = new EnumMap<>(GetGroupCallUrlsArgsFields.class);
        map.put(GetGroupCallUrlsArgsFields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, GetGroupCallUrlsRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(GetGroupCallUrlsArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) obj;
        if (!GetGroupCallUrlsArgs.class.equals(getGroupCallUrlsArgs.getClass())) {
            return GetGroupCallUrlsArgs.class.getName().compareTo(GetGroupCallUrlsArgs.class.getName());
        }
        // No request sorts before a request: false compared to true is -1.
        int compareTo2 = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(getGroupCallUrlsArgs.isSetRequest()));
        if (compareTo2 == 0) {
            if (isSetRequest()) {
                // comparing two set requests is not supported and ends in an exception
                this.request.compareTo(getGroupCallUrlsArgs.request);
                throw null;
            }
            compareTo = 0;
        } else {
            compareTo = compareTo2;
        }
        return compareTo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetGroupCallUrlsArgs)) {
            return false;
        }
        GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) obj;
        boolean isSetRequest = isSetRequest();
        boolean isSetRequest2 = getGroupCallUrlsArgs.isSetRequest();
        // Equal when both lack a request; unequal when only one has it.
        if (isSetRequest || isSetRequest2) {
            if (isSetRequest && isSetRequest2) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant 0, which stays consistent with equals whatever request holds.
        return 0;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.of("getGroupCallUrls_args(", "request:");
        GetGroupCallUrlsRequest getGroupCallUrlsRequest = this.request;
        // An unset request prints as null, so the "request:" label always has a value after it.
        if (getGroupCallUrlsRequest == null) {
            builder.append("null");
        } else {
            builder.append(getGroupCallUrlsRequest);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }
}
