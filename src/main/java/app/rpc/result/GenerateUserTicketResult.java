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
 * Result of generateUserTicket, holding success and e, each optional. A field counts as set
 * exactly when it is non-null, so assigning null is how a field is unset. Both null is a valid,
 * empty result.
 */
public class GenerateUserTicketResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC  = new x.a.a.j.l("generateUserTicket_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC  = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC  = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class. read and write look up the factory with prot.a(), so prot.a() must
     * return one of the two classes put in the static block. Any other class gets null from get,
     * and the call then throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES  = new HashMap();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public ErrorInfo e;
    public UserTicket success;

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Filled once from every enum constant and keyed by fieldName. The names are distinct, so
         * each name maps to exactly one constant.
         */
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
            GenerateUserTicketResult result = (GenerateUserTicketResult) struct;
            prot.t();
            while (true) {
                x.a.a.j.c field = prot.f();
                if (field.b == (byte) 0) {
                    prot.u();
                    return;
                }
                switch (field.c) {
                    case (short) 0:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh object replaces any earlier value. A field missing from the
                        // input keeps whatever it held before this call.
                        result.success = new UserTicket();
                        result.success.read(prot);
                        break;
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        result.e = new ErrorInfo();
                        result.e.read(prot);
                        break;
                    default:
                        x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                        break;
                }
                // This runs after every field, whether it was read or skipped, so it pairs with
                // each prot.f() that did not return type 0.
                prot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GenerateUserTicketResult result = (GenerateUserTicketResult) struct;
            prot.O(GenerateUserTicketResult.STRUCT_DESC);
            if (result.success != null && result.isSetSuccess()) {
                prot.z(GenerateUserTicketResult.SUCCESS_FIELD_DESC);
                result.success.write(prot);
                prot.A();
            }
            if (result.e != null && result.isSetE()) {
                prot.z(GenerateUserTicketResult.E_FIELD_DESC);
                result.e.write(prot);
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
            GenerateUserTicketResult generateUserTicketResult = (GenerateUserTicketResult) struct;
            x.a.a.j.m tupleProt = (x.a.a.j.m) prot;
            BitSet bitSet = new BitSet();
            if (generateUserTicketResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (generateUserTicketResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProt.Z(bitSet, 2);
            if (generateUserTicketResult.isSetSuccess()) {
                generateUserTicketResult.success.write(tupleProt);
            }
            if (generateUserTicketResult.isSetE()) {
                generateUserTicketResult.e.write(tupleProt);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GenerateUserTicketResult generateUserTicketResult = (GenerateUserTicketResult) struct;
            x.a.a.j.m tupleProt = (x.a.a.j.m) prot;
            // Count 2 and the bit positions must mirror the writer. A clear bit leaves the field
            // as it was rather than setting it to null.
            BitSet incoming = tupleProt.Y(2);
            if (incoming.get(0)) {
                generateUserTicketResult.success = new UserTicket();
                generateUserTicketResult.success.read(tupleProt);
            }
            if (incoming.get(1)) {
                generateUserTicketResult.e = new ErrorInfo();
                generateUserTicketResult.e.read(tupleProt);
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

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int compareTo(Object obj) {
        GenerateUserTicketResult other = (GenerateUserTicketResult) obj;
        int compareTo;
        if (!getClass().equals(other.getClass())) {
            compareTo = getClass().getName().compareTo(other.getClass().getName());
        } else if ((compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()))) != 0) {
            return compareTo;
        } else {
            if (isSetSuccess()) {
                // this path always ends in a NullPointerException
                this.success.compareTo(other.success);
                throw null;
            }
            compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetE()) {
                this.e.compareTo(other.e);
                throw null;
            }
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GenerateUserTicketResult)) {
            return false;
        }
        GenerateUserTicketResult other = (GenerateUserTicketResult) obj;
        // If only one side has success, the results are unequal. Two results with neither field
        // set are equal.
        boolean thisHasSuccess = isSetSuccess();
        boolean otherHasSuccess = other.isSetSuccess();
        if (thisHasSuccess || otherHasSuccess) {
            if (thisHasSuccess && otherHasSuccess) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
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
        // Every instance hashes to 0, so hash-based collections put them all in one bucket. Any
        // other hashCode must still agree with equals.
        return 0;
    }

    @Override
    public void read(x.a.a.j.h prot) {
        // The scheme comes from the protocol. The standard and tuple encodings differ, so reading
        // needs the same kind of protocol the data was written with.
        SCHEMES.get(prot.a()).a().b(prot, this);
    }

    @Override
    public String toString() {
        // Unset fields print as null, e.g. an empty result gives
        // "generateUserTicket_result(success:null, e:null)".
        StringBuilder stringBuilder = new StringBuilder("generateUserTicket_result(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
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
        // Both factories must be registered before any read or write. The static initializer
        // guarantees this, because it runs before the class is first used.
        SCHEMES.put(x.a.a.k.c.class, new ResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new ResultTupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, UserTicket.class)));
        enumMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GenerateUserTicketResult.class, metaDataMap);
    }
}
