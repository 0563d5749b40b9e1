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
 * Result of leaveRoom, with only the optional e field and no success field. e counts as set
 * exactly when it is non-null, and an empty result is valid.
 */
public class LeaveRoomResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC  = new x.a.a.j.l("leaveRoom_result");
    public static final x.a.a.j.c E_FIELD_DESC  = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * read and write look up their factory here by prot.a(). Any class other than the two
     * registered below gives null and a NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES  = new HashMap();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public ErrorInfo e;

    public enum Fields implements x.a.a.f {
        E((short) 1, "e");
        
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class ResultStandardScheme extends x.a.a.k.c {
        private ResultStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            LeaveRoomResult result = (LeaveRoomResult) struct;
            prot.t();
            while (true) {
                x.a.a.j.c field = prot.f();
                if (field.b == (byte) 0) {
                    prot.u();
                    return;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // A new ErrorInfo replaces the old one. If the input has no e, the
                        // previous value stays.
                        result.e = new ErrorInfo();
                        result.e.read(prot);
                        break;
                    default:
                        x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                        break;
                }
                // Called once for every field, including skipped ones.
                prot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            LeaveRoomResult leaveRoomResult = (LeaveRoomResult) struct;
            prot.O(LeaveRoomResult.STRUCT_DESC);
            if (leaveRoomResult.e != null) {
                prot.z(LeaveRoomResult.E_FIELD_DESC);
                leaveRoomResult.e.write(prot);
                prot.A();
            }
            prot.B();
            prot.P();
        }
    }

    public static class ResultStandardSchemeFactory implements x.a.a.k.b {
        private ResultStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ResultStandardScheme();
        }
    }

    public static class ResultTupleScheme extends x.a.a.k.d_2 {
        private ResultTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            LeaveRoomResult leaveRoomResult = (LeaveRoomResult) struct;
            x.a.a.j.m tupleProt = (x.a.a.j.m) prot;
            BitSet bitSet = new BitSet();
            if (leaveRoomResult.isSetE()) {
                bitSet.set(0);
            }
            tupleProt.Z(bitSet, 1);
            if (leaveRoomResult.isSetE()) {
                leaveRoomResult.e.write(tupleProt);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            LeaveRoomResult leaveRoomResult = (LeaveRoomResult) struct;
            x.a.a.j.m tupleProt = (x.a.a.j.m) prot;
            // A clear bit leaves e unchanged rather than setting it to null.
            if (tupleProt.Y(1).get(0)) {
                leaveRoomResult.e = new ErrorInfo();
                leaveRoomResult.e.read(tupleProt);
            }
        }
    }

    public static class ResultTupleSchemeFactory implements x.a.a.k.b {
        private ResultTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ResultTupleScheme();
        }
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public int compareTo(Object obj) {
        LeaveRoomResult other = (LeaveRoomResult) obj;
        int compareTo;
        if (!getClass().equals(other.getClass())) {
            compareTo = getClass().getName().compareTo(other.getClass().getName());
        } else if ((compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()))) != 0) {
            return compareTo;
        } else {
            if (isSetE()) {
                // this path always ends in a NullPointerException
                this.e.compareTo(other.e);
                throw null;
            }
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof LeaveRoomResult)) {
            return false;
        }
        LeaveRoomResult other = (LeaveRoomResult) obj;
        // Equal only when both lack e. One with e and one without are unequal.
        boolean thisHasE = isSetE();
        boolean otherHasE = other.isSetE();
        if (thisHasE || otherHasE) {
            if (thisHasE && otherHasE) {
                // this path always ends in a NullPointerException
                this.e.checkEquality();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant 0, so any hashCode change must keep equal objects hashing alike.
        return 0;
    }

    @Override
    public void read(x.a.a.j.h prot) {
        SCHEMES.get(prot.a()).a().b(prot, this);
    }

    @Override
    public String toString() {
        // An unset e prints as null, e.g. "leaveRoom_result(e:null)".
        StringBuilder stringBuilder = new StringBuilder("leaveRoom_result(");
        stringBuilder.append("e:");
        if (this.e == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.e);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(x.a.a.j.h prot) {
        SCHEMES.get(prot.a()).a().a(prot, this);
    }

    static {
        // Registered at class initialization, so both factories exist before the first read or
        // write.
        SCHEMES.put(x.a.a.k.c.class, new ResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new ResultTupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(LeaveRoomResult.class, metaDataMap);
    }
}
