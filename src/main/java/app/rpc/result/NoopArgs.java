package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument struct for noop. It has no fields, so all instances are interchangeable.
 */
public class NoopArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("noop_args");

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<NoopArgs.NoopArgsFields, x.a.a.i.b> META_DATA_MAP;

    static {
        SCHEMES.put(x.a.a.k.c.class, new NoopArgs.NoopArgsTupleSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new NoopArgs.NoopArgsStandardSchemeFactory());
        Map<NoopArgs.NoopArgsFields, x.a.a.i.b> tmpMap = new java.util.EnumMap(NoopArgs.NoopArgsFields.class);
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(NoopArgs.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object other) {
        // Any two NoopArgs compare as 0; an argument of another type fails the cast.
        return !NoopArgs.class.equals(((NoopArgs)other).getClass()) ? NoopArgs.class.getName().compareTo(NoopArgs.class.getName()) : 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            // With no state to compare, any NoopArgs equals any other.
            if (that instanceof NoopArgs) {
                NoopArgs that1 = (NoopArgs)that;
                return true;
            }

            return false;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("noop_args(");

        return sb.append(")").toString();
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b)SCHEMES.get(protocol.a())).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b)SCHEMES.get(protocol.a())).a().a(protocol, this);
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, under which all instances are equal.
        return 0;
    }

    public static class NoopArgsStandardScheme extends x.a.a.k.d_2 {
        public NoopArgsStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c struct) {
            NoopArgs s = (NoopArgs)struct;
            x.a.a.j.m oprot = (x.a.a.j.m)iprot;

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct1) {
            NoopArgs struct = (NoopArgs)struct1;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;

        }
    }

    public static class NoopArgsStandardSchemeFactory implements x.a.a.k.b {
        public NoopArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new NoopArgs.NoopArgsStandardScheme();
        }
    }

    public static class NoopArgsTupleScheme extends x.a.a.k.c {
        public NoopArgsTupleScheme() {

        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            NoopArgs struct1 = (NoopArgs)struct;
            x.a.a.j.l struct1Desc = NoopArgs.STRUCT_DESC;
            // Only the opening and closing calls are made, with no field entries between them.
            prot.O(struct1Desc);

            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct1) {
            NoopArgs struct = (NoopArgs)struct1;
            prot.t();

            while(true) {
                x.a.a.j.c schemeField = prot.f();
                if (schemeField.b == 0) {
                    prot.u();
                    return;
                }

                // No field id is known here, so each incoming field goes to x.a.a.j.j.a until the
                // b == 0 header ends the loop.
                switch(schemeField.c) {
                default:
                    x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                }
                prot.g();
            }
        }

    }

    public static class NoopArgsTupleSchemeFactory implements x.a.a.k.b {
        public NoopArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new NoopArgs.NoopArgsTupleScheme();
        }
    }

    public static enum NoopArgsFields implements x.a.a.f {
        ;

        public static final Map<String, NoopArgs.NoopArgsFields> BY_NAME = new HashMap();

        static {
            Iterator iterator = EnumSet.allOf(NoopArgs.NoopArgsFields.class).iterator();

            while(iterator.hasNext()) {
                NoopArgs.NoopArgsFields field = (NoopArgs.NoopArgsFields)iterator.next();
                BY_NAME.put(null, field);
            }

        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }
}
