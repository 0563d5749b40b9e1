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
 * Result of logoutSession. It carries no success value, only an optional ErrorInfo e with id 1.
 * With e null, an empty result is just the struct with no fields.
 */
public class LogoutSessionResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("logoutSession_result");
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> METADATA;
    public ErrorInfo e;

    public static class StandardScheme extends x.a.a.k.c {
        // The tag parameter is an unused marker.
        public StandardScheme(ResultSchemeTag tag) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            x.a.a.j.l structDesc = LogoutSessionResult.STRUCT_DESC;
            prot.O(LogoutSessionResult.STRUCT_DESC);
            // With e null, only the struct begin, the field stop and the struct end are written.
            if (logoutSessionResult.e != null) {
                prot.z(LogoutSessionResult.E_FIELD_DESC);
                logoutSessionResult.e.write(prot);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            prot.t();
            while (true) {
                x.a.a.j.c field = prot.f();
                if (field.b == (byte) 0) {
                    prot.u();
                    return;
                }
                switch (field.c) {
                    // Only id 1 is known. Any other id is skipped, as is id 1 with a type other
                    // than 12.
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // If id 1 appears twice, the later ErrorInfo replaces the earlier one.
                        logoutSessionResult.e = new ErrorInfo();
                        logoutSessionResult.e.read(prot);
                        break;
                    default:
                        x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                        break;
                }
                prot.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(ResultSchemeTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(ResultSchemeTag tag) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
            BitSet bitSet = new BitSet();
            // Bit 0 stands for e even though e's field id is 1, because tuple bits count declared
            // fields, not ids.
            if (logoutSessionResult.isSetE()) {
                bitSet.set(0);
            }
            // One bit is written, and the reader must read the same width of 1.
            tuple.Z(bitSet, 1);
            if (logoutSessionResult.isSetE()) {
                logoutSessionResult.e.write(tuple);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
            // When the single presence bit is clear, e is not assigned and stays null on a fresh
            // object.
            if (tuple.Y(1).get(0)) {
                logoutSessionResult.e = new ErrorInfo();
                logoutSessionResult.e.read(tuple);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(ResultSchemeTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    public static enum Field2 implements x.a.a.f {
        E((short) 1, "e");
        
        public static final Map<String, Field2> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    static {
        // These are the only scheme keys read and write can resolve. Any other key gets null from
        // the map, and the call ends in a NullPointerException.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        METADATA = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(LogoutSessionResult.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        LogoutSessionResult other = (LogoutSessionResult) o;
        int compareTo;
        if (!LogoutSessionResult.class.equals(other.getClass())) {
            compareTo = LogoutSessionResult.class.getName().compareTo(LogoutSessionResult.class.getName());
        } else {
            // An unset e sorts before a set e, since Boolean false orders before true.
            compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
            if (compareTo == 0) {
                if (isSetE()) {
                    e.compareTo(other.e);
                    throw null;
                }
                compareTo = 0;
            }
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == null) {
            return false;
        }
        if (o instanceof LogoutSessionResult) {
            LogoutSessionResult other = (LogoutSessionResult) o;
            boolean thisHasE = isSetE();
            boolean otherHasE = other.isSetE();
            // Two results without e are equal, and one with e and one without are not.
            if (!thisHasE && !otherHasE) {
                equal = true;
            } else if (thisHasE && otherHasE) {
                e.checkFields();
                throw null;
            }
        }
        return equal;
    }

    public boolean isSetE() {
        return this.e != null;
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
        StringBuilder stringBuilder = new StringBuilder("logoutSession_result(");
        stringBuilder.append("e:");
        if (this.e == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.e);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * A constant hash is consistent with equals, since equal objects always share it.
     */
    public int hashCode() {
        return 0;
    }
}
