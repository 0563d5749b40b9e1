package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Arguments of logoutZ. The struct has no fields, so every instance holds the same empty state.
 */
public class LogoutZArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("logoutZ_args");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> METADATA;

    public static class StandardScheme extends x.a.a.k.c {
        // The tag parameter is an unused marker.
        public StandardScheme(ArgsSchemeTag tag) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            // Only the struct frame and the field stop are written.
            prot.O(LogoutZArgs.STRUCT_DESC);
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            LogoutZArgs logoutZArgs = (LogoutZArgs) struct;
            prot.t();
            // Every incoming field is skipped. The loop exists only to consume fields up to the
            // type-0 stop.
            while (true) {
                x.a.a.j.c field = prot.f();
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    default:
                        x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                        break;
                }
                prot.g();
            }
            prot.u();
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(ArgsSchemeTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(ArgsSchemeTag tag) {
        }

        /**
         * The tuple form writes nothing, so these args take no bytes, and the reader below
         * likewise reads none.
         */
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            LogoutZArgs logoutZArgs = (LogoutZArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            LogoutZArgs logoutZArgs = (LogoutZArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(ArgsSchemeTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    public static enum Field2 implements x.a.a.f {
        /**
         * There are no constants, so the static loop below never runs and byName stays empty.
         */
        ;
        
        public static final Map<String, Field2> byName = new HashMap();

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(null, field2);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        // Empty metadata is still registered, so lookups by this class find an entry.
        METADATA = Collections.unmodifiableMap(new EnumMap(Field2.class));
        x.a.a.i.b.d.put(LogoutZArgs.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        return !LogoutZArgs.class.equals(((LogoutZArgs) o).getClass()) ? LogoutZArgs.class.getName().compareTo(LogoutZArgs.class.getName()) : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // With no fields, any two instances are equal, and the constant hashCode below agrees with
        // that.
        if (o instanceof LogoutZArgs) {
            return true;
        }
        return false;
    }

    @Override
    public void read(x.a.a.j.h prot) {
        SCHEMES.get(prot.a()).a().b(prot, this);
    }

    @Override
    public void write(x.a.a.j.h prot) {
        SCHEMES.get(prot.a()).a().a(prot, this);
    }

    public String toString() {
        return "logoutZ_args()";
    }

    public int hashCode() {
        return 0;
    }
}
