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
 * Result of getLastE2EEGroupSharedKey, with optional success and e. A field is set exactly when it
 * is non-null. The isSet methods test only that, so clearing a field means assigning null.
 */
public class GetLastE2EEGroupSharedKeyResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC  = new x.a.a.j.l("getLastE2EEGroupSharedKey_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC  = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC  = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class and filled in the static block. prot.a() must return x.a.a.k.c.class
     * or x.a.a.k.d_2.class. Otherwise get returns null and read or write throws
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES  = new HashMap();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public ErrorInfo e;
    public E2EEGroupSharedKey success;

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * One entry per constant, keyed by fieldName. It is built in the enum's own static block,
         * after all the constants exist.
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
            GetLastE2EEGroupSharedKeyResult result = (GetLastE2EEGroupSharedKeyResult) struct;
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
                        // Replaces any previous value with a new E2EEGroupSharedKey. Fields absent
                        // from the input keep their old values, so reuse an instance only after
                        // clearing it.
                        result.success = new E2EEGroupSharedKey();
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
                // Runs after every field, skipped or read, keeping one call per field that
                // prot.f() returned.
                prot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetLastE2EEGroupSharedKeyResult result = (GetLastE2EEGroupSharedKeyResult) struct;
            prot.O(GetLastE2EEGroupSharedKeyResult.STRUCT_DESC);
            if (result.success != null && result.isSetSuccess()) {
                prot.z(GetLastE2EEGroupSharedKeyResult.SUCCESS_FIELD_DESC);
                result.success.write(prot);
                prot.A();
            }
            if (result.e != null && result.isSetE()) {
                prot.z(GetLastE2EEGroupSharedKeyResult.E_FIELD_DESC);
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
            GetLastE2EEGroupSharedKeyResult getLastE2EEGroupSharedKeyResult = (GetLastE2EEGroupSharedKeyResult) struct;
            x.a.a.j.m tupleProt = (x.a.a.j.m) prot;
            BitSet bitSet = new BitSet();
            if (getLastE2EEGroupSharedKeyResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getLastE2EEGroupSharedKeyResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProt.Z(bitSet, 2);
            if (getLastE2EEGroupSharedKeyResult.isSetSuccess()) {
                getLastE2EEGroupSharedKeyResult.success.write(tupleProt);
            }
            if (getLastE2EEGroupSharedKeyResult.isSetE()) {
                getLastE2EEGroupSharedKeyResult.e.write(tupleProt);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetLastE2EEGroupSharedKeyResult getLastE2EEGroupSharedKeyResult = (GetLastE2EEGroupSharedKeyResult) struct;
            x.a.a.j.m tupleProt = (x.a.a.j.m) prot;
            // Must use the same count 2 and bit positions as the writer. Unset bits leave fields
            // untouched instead of nulling them.
            BitSet incoming = tupleProt.Y(2);
            if (incoming.get(0)) {
                getLastE2EEGroupSharedKeyResult.success = new E2EEGroupSharedKey();
                getLastE2EEGroupSharedKeyResult.success.read(tupleProt);
            }
            if (incoming.get(1)) {
                getLastE2EEGroupSharedKeyResult.e = new ErrorInfo();
                getLastE2EEGroupSharedKeyResult.e.read(tupleProt);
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
        GetLastE2EEGroupSharedKeyResult other = (GetLastE2EEGroupSharedKeyResult) obj;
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
        if (obj == null || !(obj instanceof GetLastE2EEGroupSharedKeyResult)) {
            return false;
        }
        GetLastE2EEGroupSharedKeyResult other = (GetLastE2EEGroupSharedKeyResult) obj;
        // A result with success never equals one without it. Two results with no fields set
        // compare equal.
        boolean thisHasSuccess = isSetSuccess();
        boolean otherHasSuccess = other.isSetSuccess();
        if (thisHasSuccess || otherHasSuccess) {
            if (thisHasSuccess && otherHasSuccess) {
                // this path always ends in a NullPointerException
                this.success.checkEquality();
                throw null;
            }
            return false;
        }
        boolean thisHasE = isSetE();
        boolean otherHasE = other.isSetE();
        if (thisHasE || otherHasE) {
            if (thisHasE && otherHasE) {
                this.e.checkEquality();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h prot) {
        // The scheme is chosen from the protocol, so the reader must use the same kind of protocol
        // the writer used.
        SCHEMES.get(prot.a()).a().b(prot, this);
    }

    @Override
    public String toString() {
        // Prints null for unset fields, e.g. "getLastE2EEGroupSharedKey_result(success:null,
        // e:null)".
        StringBuilder stringBuilder = new StringBuilder("getLastE2EEGroupSharedKey_result(");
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
        // Runs at class initialization, before any read or write, so both scheme factories are
        // always present when looked up.
        SCHEMES.put(x.a.a.k.c.class, new ResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new ResultTupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, E2EEGroupSharedKey.class)));
        enumMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetLastE2EEGroupSharedKeyResult.class, metaDataMap);
    }
}
