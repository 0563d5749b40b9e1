package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Thrift struct with one optional string field, urlId (field id 1, type 11); read and write pick
 * their codec from schemes.
 */
public class DeleteGroupCallUrlRequest implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("DeleteGroupCallUrlRequest");

    public static final x.a.a.j.c URL_ID_FIELD_DESC = new x.a.a.j.c("urlId", (byte) 11, (short) 1);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();

    public static final Map<_Fields, x.a.a.i.b> metaDataMap;

    public enum _Fields implements x.a.a.f {
        URL_ID((short) 1, "urlId");

        public static final Map<String, _Fields> byName;
        public final short thriftId;
        public final String fieldName;

        static {
            byName = new HashMap<>();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.fieldName, _fields);
            }
        }

        private _Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        private StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c base) {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            iprot.O(DeleteGroupCallUrlRequest.STRUCT_DESC);
            // A null urlId is left out of the stream entirely, so a reader sees no field 1 and
            // leaves its own urlId untouched.
            if (struct.urlId != null) {
                iprot.z(DeleteGroupCallUrlRequest.URL_ID_FIELD_DESC);
                iprot.N(struct.urlId);
                iprot.A();
            }
            iprot.B();
            iprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                // type 0 marks the end of the struct
                if (b == 0) {
                    iprot.u();
                    return;
                }
                // Only field id 1 with type 11 is stored; other ids, or id 1 with another type, go
                // to x.a.a.j.j.a and never reach urlId.
                if (schemeField.c != 1) {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                } else if (b == 11) {
                    // If field 1 appears twice, the loop keeps going and the later value
                    // overwrites the earlier one.
                    struct.urlId = iprot.s();
                } else {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        private StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        private TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 marks urlId as present; writer and reader must both use a width of 1, and the
            // string follows only when the bit is set.
            BitSet optionals = new BitSet();
            if (struct.urlId != null) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.urlId != null) {
                oprot.N(struct.urlId);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // With bit 0 clear, urlId keeps whatever value it held before this read rather than
            // being reset to null.
            if (iprot.Y(1).get(0)) {
                struct.urlId = iprot.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        private TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public String urlId;

    static {
        EnumMap<_Fields, x.a.a.i.b> enumMap = new EnumMap<>(_Fields.class);
        // Type 11 here must match the type in URL_ID_FIELD_DESC.
        enumMap.put(_Fields.URL_ID, new x.a.a.i.b("urlId", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(DeleteGroupCallUrlRequest.class, metaDataMap);
        // read and write look up these keys by the class that the protocol's a() returns; any
        // other class gets null from the map and a NullPointerException.
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    }

    public DeleteGroupCallUrlRequest() {
    }

    public DeleteGroupCallUrlRequest(String urlId) {
        this();
        this.urlId = urlId;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteGroupCallUrlRequest(");
        sb.append("urlId:");
        String str = this.urlId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    // Comparison and equality are not supported by this compacted struct.
    @Override
    public int compareTo(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
