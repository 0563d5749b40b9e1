package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A struct with no fields; the standard scheme writes only the struct framing and the tuple scheme
 * writes nothing.
 */
public class UpdateGroupCallUrlResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("UpdateGroupCallUrlResponse");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    public UpdateGroupCallUrlResponse() {
    }

    @Override
    public int compareTo(Object o) {
        UpdateGroupCallUrlResponse other = (UpdateGroupCallUrlResponse)o;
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

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateGroupCallUrlResponse(");
        sb.append(")");
        return sb.toString();
    }

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<>(Fields.class);
        // Stays empty, yet is still put under this class like the other results.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(UpdateGroupCallUrlResponse.class, metaDataMap);
    }

    /**
     * No constants, so byName stays empty and the static loop never runs.
     */
    public static enum Fields implements x.a.a.f {
        ;

        public static final Map<String, Fields> byName = new HashMap<String, Fields>();

        @Override
        public short getThriftFieldId() {
            return 0;
        }

        static {
            for(Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(null, field);
            }

        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c tbase) {
            iprot.O(STRUCT_DESC);
            iprot.B();
            iprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
            iprot.t();

            while(true) {
                x.a.a.j.c schemeField = iprot.f();
                if(schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                // Every incoming field goes to the same call, whatever its id or type, and nothing
                // is stored.
                x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                iprot.g();
            }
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
        public void a(x.a.a.j.h prot, x.a.a.c tbase) {
            // Only the cast runs, so a protocol that is not an x.a.a.j.m throws
            // ClassCastException; otherwise nothing is written.
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c tbase) {
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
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
}
