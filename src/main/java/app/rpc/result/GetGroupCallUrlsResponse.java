package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Result with one optional field, urls (id 1), a list of GroupCallUrl. Which encoding is used
 * depends on the protocol passed to read or write.
 */
public class GetGroupCallUrlsResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetGroupCallUrlsResponse");
    public static final x.a.a.j.c URLS_FIELD_DESC = new x.a.a.j.c("urls", (byte) 15, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactories = new HashMap();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public List<GroupCallUrl> urls;

    /**
     * Compact encoding. It writes a one-bit presence set, then the list size and elements, with no
     * field headers. Reader and writer must keep bit 0 bound to urls, or the two sides read the
     * stream out of step.
     */
    public static class GetGroupCallUrlsResponseStandardScheme extends x.a.a.k.d_2 {
        public GetGroupCallUrlsResponseStandardScheme(GetGroupCallUrlsResponseAccess access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            x.a.a.j.m iprot2 = (x.a.a.j.m) iprot;
            // bit 0 tells whether the url list was sent
            if (iprot2.Y(1).get(0)) {
                // A negative size makes new ArrayList throw IllegalArgumentException. A size of 0
                // gives an empty, non-null list. When bit 0 is clear, urls keeps whatever it held,
                // so reading into a reused instance keeps its earlier list.
                int size = iprot2.i();
                struct.urls = new ArrayList(size);
                for (int _i1 = 0; _i1 < size; _i1++) {
                    GroupCallUrl _elem0 = new GroupCallUrl();
                    _elem0.read(iprot2);
                    struct.urls.add(_elem0);
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            x.a.a.j.m oprot2 = (x.a.a.j.m) oprot;
            BitSet optionals = new BitSet();
            // An empty list still sets the bit and writes a size of 0. Only a null list is left
            // out.
            if (struct.urls != null) {
                optionals.set(0);
            }
            // The width 1 must match the count the reader asks for with Y(1).
            oprot2.Z(optionals, 1);
            if (struct.urls != null) {
                oprot2.D(struct.urls.size());
                for (GroupCallUrl _iter1 : struct.urls) {
                    _iter1.write(oprot2);
                }
            }
        }
    }

    public static class GetGroupCallUrlsResponseStandardSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlsResponseStandardSchemeFactory(GetGroupCallUrlsResponseAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetGroupCallUrlsResponseStandardScheme(null);
        }
    }

    /**
     * Field-by-field encoding. Each value follows a header carrying its id and type code, and
     * reading loops until a header with type byte 0.
     */
    public static class GetGroupCallUrlsResponseTupleScheme extends x.a.a.k.c {
        public GetGroupCallUrlsResponseTupleScheme(GetGroupCallUrlsResponseAccess access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b != (byte) 0) {
                    switch (schemeField.c) {
                        case (short) 1:
                            // An id 1 field whose type is not 15, the code URLS_FIELD_DESC
                            // declares, is handled like an unknown id, and urls stays unset.
                            if (b == (byte) 15) {
                                x.a.a.j.d_2 _list2 = iprot.k();
                                struct.urls = new ArrayList(_list2.b);
                                for (int _i3 = 0; _i3 < _list2.b; _i3++) {
                                    GroupCallUrl _elem1 = new GroupCallUrl();
                                    _elem1.read(iprot);
                                    struct.urls.add(_elem1);
                                }
                                iprot.l();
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
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            oprot.O(GetGroupCallUrlsResponse.STRUCT_DESC);
            // A null list writes no field at all, so a reader leaves urls untouched.
            if (struct.urls != null) {
                oprot.z(GetGroupCallUrlsResponse.URLS_FIELD_DESC);
                // Element type 12 must match the element type recorded for urls in metaDataMap.
                oprot.F(new x.a.a.j.d_2((byte) 12, struct.urls.size()));
                for (GroupCallUrl _iter4 : struct.urls) {
                    _iter4.write(oprot);
                }
                oprot.G();
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class GetGroupCallUrlsResponseTupleSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlsResponseTupleSchemeFactory(GetGroupCallUrlsResponseAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetGroupCallUrlsResponseTupleScheme(null);
        }
    }

    public enum Fields implements x.a.a.f {
        URLS((short) 1, "urls");

        /**
         * Maps the wire name to its constant. It is filled by the static block below, which runs
         * after every constant exists.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        // Keys are the classes that read and write get from the protocol's a(). For any other key,
        // schemeFactories.get returns null and read or write throws NullPointerException.
        schemeFactories.put(x.a.a.k.c.class, new GetGroupCallUrlsResponseTupleSchemeFactory(null));
        schemeFactories.put(x.a.a.k.d_2.class, new GetGroupCallUrlsResponseStandardSchemeFactory(null));
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.URLS, new x.a.a.i.b("urls", (byte) 3, new x.a.a.i.d_2((byte) 15, new x.a.a.i.g((byte) 12, GroupCallUrl.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetGroupCallUrlsResponse.class, metaDataMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetGroupCallUrlsResponse(");
        sb.append("urls:");
        if (this.urls == null) {
            sb.append("null");
        } else {
            sb.append(this.urls);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // A new scheme object is made on every call, so no state is carried between messages.
        schemeFactories.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemeFactories.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int compareTo(Object other) {
        GetGroupCallUrlsResponse typedOther = (GetGroupCallUrlsResponse) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
