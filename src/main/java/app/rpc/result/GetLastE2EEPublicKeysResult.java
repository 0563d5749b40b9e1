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
 * Result of getLastE2EEPublicKeys. success (id 0) is a map from string key to E2EEPublicKey, and e
 * (id 1) is an ErrorInfo. Null means unset, and an unset field is not written.
 */
public class GetLastE2EEPublicKeysResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getLastE2EEPublicKeys_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 13, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> METADATA;
    public Map<String, E2EEPublicKey> success;
    public ErrorInfo e;

    public static class StandardScheme extends x.a.a.k.c {
        // The tag parameter is an unused marker.
        public StandardScheme(ResultSchemeTag tag) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            x.a.a.j.l structDesc = GetLastE2EEPublicKeysResult.STRUCT_DESC;
            prot.O(GetLastE2EEPublicKeysResult.STRUCT_DESC);
            if (getLastE2EEPublicKeysResult.success != null) {
                prot.z(GetLastE2EEPublicKeysResult.SUCCESS_FIELD_DESC);
                // The header carries key type 11, value type 12 and the entry count, so the count
                // must equal the number of entries written next. A null value makes the write call
                // below throw NullPointerException after this header has already been written.
                prot.H(new x.a.a.j.e((byte) 11, (byte) 12, getLastE2EEPublicKeysResult.success.size()));
                // HashMap iteration order is unspecified, so equal maps can produce entries in
                // different byte order. The reader does not depend on that order.
                for (Map.Entry entry : getLastE2EEPublicKeysResult.success.entrySet()) {
                    prot.N((String) entry.getKey());
                    ((E2EEPublicKey) entry.getValue()).write(prot);
                }
                prot.I();
                prot.A();
            }
            if (getLastE2EEPublicKeysResult.e != null) {
                prot.z(GetLastE2EEPublicKeysResult.E_FIELD_DESC);
                getLastE2EEPublicKeysResult.e.write(prot);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            prot.t();
            while (true) {
                x.a.a.j.c field = prot.f();
                // Type byte 0 ends the field list. This reader finishes the struct and returns
                // from inside the loop.
                if (field.b == (byte) 0) {
                    prot.u();
                    return;
                }
                switch (field.c) {
                    case (short) 0:
                        // A field with id 0 but a type other than 13 is skipped instead of failing
                        // the read.
                        if (field.b != (byte) 13) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        x.a.a.j.e map = prot.m();
                        // Doubling the count keeps HashMap from resizing while it fills. For
                        // example, 10 entries give capacity 20, which is rounded up to 32, and its
                        // threshold of 24 stays above 10. A negative count, or one above
                        // Integer.MAX_VALUE / 2 whose doubling overflows, makes the constructor
                        // throw IllegalArgumentException.
                        getLastE2EEPublicKeysResult.success = new HashMap(map.c * 2);
                        for (int i = 0; i < map.c; i++) {
                            String s = prot.s();
                            E2EEPublicKey e2EEPublicKey = new E2EEPublicKey();
                            e2EEPublicKey.read(prot);
                            // A repeated key replaces the earlier entry, so the map can end up
                            // with fewer entries than the count read.
                            getLastE2EEPublicKeysResult.success.put(s, e2EEPublicKey);
                        }
                        prot.n();
                        break;
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        getLastE2EEPublicKeysResult.e = new ErrorInfo();
                        getLastE2EEPublicKeysResult.e.read(prot);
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
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
            BitSet bitSet = new BitSet();
            if (getLastE2EEPublicKeysResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getLastE2EEPublicKeysResult.isSetE()) {
                bitSet.set(1);
            }
            tuple.Z(bitSet, 2);
            if (getLastE2EEPublicKeysResult.isSetSuccess()) {
                // Unlike the standard form, only the count precedes the entries, with no key or
                // value type bytes, so both ends must already agree on those types.
                tuple.D(getLastE2EEPublicKeysResult.success.size());
                for (Map.Entry entry : getLastE2EEPublicKeysResult.success.entrySet()) {
                    tuple.N((String) entry.getKey());
                    ((E2EEPublicKey) entry.getValue()).write(tuple);
                }
            }
            if (getLastE2EEPublicKeysResult.isSetE()) {
                getLastE2EEPublicKeysResult.e.write(tuple);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
            // Bit 0 is success and bit 1 is e, and the width of 2 must match the writer.
            BitSet incoming = tuple.Y(2);
            if (incoming.get(0)) {
                int count = tuple.i();
                // Sizing is the same as in the standard reader, and the same constructor
                // exceptions apply to a negative or overflowing count.
                getLastE2EEPublicKeysResult.success = new HashMap(count * 2);
                for (int index = 0; index < count; index++) {
                    String s = tuple.s();
                    E2EEPublicKey e2EEPublicKey = new E2EEPublicKey();
                    e2EEPublicKey.read(tuple);
                    getLastE2EEPublicKeysResult.success.put(s, e2EEPublicKey);
                }
            }
            if (incoming.get(1)) {
                getLastE2EEPublicKeysResult.e = new ErrorInfo();
                getLastE2EEPublicKeysResult.e.read(tuple);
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
        SUCCESS((short) 0, "success"),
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
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(Field2.class);
        // Describes the map as key type 11 named "MID" with E2EEPublicKey struct values, matching
        // the type codes the standard scheme writes.
        enumMap.put(Field2.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.e((byte) 13, new x.a.a.i.c((byte) 11, "MID"), new x.a.a.i.g((byte) 12, E2EEPublicKey.class))));
        enumMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        METADATA = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetLastE2EEPublicKeysResult.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        GetLastE2EEPublicKeysResult other = (GetLastE2EEPublicKeysResult) o;
        int compareTo;
        if (!GetLastE2EEPublicKeysResult.class.equals(other.getClass())) {
            compareTo = GetLastE2EEPublicKeysResult.class.getName().compareTo(GetLastE2EEPublicKeysResult.class.getName());
        } else {
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            // success is compared before e, and the map comparison runs only when both sides have
            // success set.
            if (compareTo == 0 && (!isSetSuccess() || (compareTo = x.a.a.d_2.e(success, other.success)) == 0)) {
                compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
                if (compareTo == 0) {
                    if (isSetE()) {
                        e.compareTo(other.e);
                        throw null;
                    }
                    compareTo = 0;
                }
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
        if (o instanceof GetLastE2EEPublicKeysResult) {
            GetLastE2EEPublicKeysResult other = (GetLastE2EEPublicKeysResult) o;
            boolean thisHasSuccess = isSetSuccess();
            boolean otherHasSuccess = other.isSetSuccess();
            // Maps are compared with Map.equals, entry by entry, regardless of iteration order.
            if (!thisHasSuccess && !otherHasSuccess || thisHasSuccess && otherHasSuccess && success.equals(other.success)) {
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    equal = true;
                } else if (thisHasE && otherHasE) {
                    e.checkFields();
                    throw null;
                }
            }
        }
        return equal;
    }

    public boolean isSetSuccess() {
        return this.success != null;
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
        StringBuilder stringBuilder = new StringBuilder("getLastE2EEPublicKeys_result(");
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

    public int hashCode() {
        return 0;
    }
}
