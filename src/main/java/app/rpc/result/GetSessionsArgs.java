package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Arguments of the getSessions call. It carries no fields, so every instance holds the same state.
 */
public class GetSessionsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getSessions_args");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<Field, x.a.a.i.b> metaDataMap;

    public enum Field implements x.a.a.f {
        /**
         * The enum has no constants. The loop below never runs, and byName stays empty.
         */
        ;
        
        public static final Map<String, Field> byName = new HashMap();

        static {
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                byName.put(null, field);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }

        public StandardSchemeFactory(SchemeAccess access) {
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            // With no fields, this makes the same calls the other args classes make when all their
            // fields are unset.
            protocol.O(GetSessionsArgs.STRUCT_DESC);
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            protocol.t();
            // Every incoming field is skipped until type 0, so a sender that includes fields is
            // still read through to the end.
            while (true) {
                byte type = protocol.f().b;
                if (type == 0) {
                    protocol.u();
                    return;
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    protocol.g();
                }
            }
        }

        public StandardScheme(SchemeAccess access) {
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            // The tuple form writes nothing, not even a bit set. The reader below must read
            // nothing in turn, or the stream goes out of step.
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
        }

        public TupleScheme(SchemeAccess access) {
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }

        public TupleSchemeFactory(SchemeAccess access) {
        }
    }

    @Override
    public int compareTo(Object obj) {
        GetSessionsArgs getSessionsArgs = (GetSessionsArgs) obj;
        // Any two instances compare as 0. equals is likewise true for any instance, and the
        // constant hashCode agrees with that.
        if (GetSessionsArgs.class.equals(getSessionsArgs.getClass())) {
            return 0;
        }
        return GetSessionsArgs.class.getName().compareTo(GetSessionsArgs.class.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof GetSessionsArgs;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getSessions_args(");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        // The metadata map is empty, but it is still registered so a lookup by class finds an
        // entry.
        metaDataMap = Collections.unmodifiableMap(new EnumMap<Field, x.a.a.i.b>(Field.class));
        x.a.a.i.b.d.put(GetSessionsArgs.class, metaDataMap);
    }
}
