package app.auth.rpc2;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Struct with no fields. Under either scheme its serialized form carries no field data.
 */
public class CheckPinCodeVerifiedResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CheckPinCodeVerifiedResponse");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> META_DATA_MAP;

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        // An empty metadata map is still registered, so a lookup by this class finds an entry.
        META_DATA_MAP = Collections.unmodifiableMap(new EnumMap(Field2.class));
        x.a.a.i.b.d.put(CheckPinCodeVerifiedResponse.class, META_DATA_MAP);
    }

    public enum Field2 implements x.a.a.f {
        /**
         * No constants, so no Field2 instance ever exists and getThriftFieldId is never called.
         */
        ;

        public static final Map<String, Field2> BY_NAME = new HashMap();

        static {
            // the struct has no fields, so no names are mapped
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(null, field2);
            }
        }

        @Override
        public short getThriftFieldId() {
            return (short) 0;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // Every incoming field is skipped whatever its id, so a peer that sends fields
                // still decodes. Only type byte 0 ends the loop.
                if (schemeField.b != (byte) 0) {
                    x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                    iprot.g();
                } else {
                    iprot.u();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            // Only the struct envelope is written, with no field headers.
            oprot.O(STRUCT_DESC);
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
            // The tuple form writes nothing and reads nothing, so both ends must use this same
            // empty layout.
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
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
        return "CheckPinCodeVerifiedResponse()";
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
        CheckPinCodeVerifiedResponse other = (CheckPinCodeVerifiedResponse) o;
        throw new RuntimeException("thrift compaction");
    }
}
