package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of getAllContactIds. Field 0 "success" holds a list of strings and field 1 "e" holds an
 * ErrorInfo. Either, both or neither may be set.
 */
public class GetAllContactIdsResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.c EXCEPTION_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 15, (short) 0);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getAllContactIds_result");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES;
    public static final Map<Field2, x.a.a.i.b> metaDataMap;
    public ErrorInfo exception;
    public List<String> success;

    /**
     * SUCCESS is id 0 and E is id 1. These ids must match SUCCESS_FIELD_DESC, EXCEPTION_FIELD_DESC
     * and the ids the standard reader switches on.
     */
    public enum Field2 implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
        schemes.put(x.a.a.k.c.class, new getAllContactIds_resultStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new getAllContactIds_resultTupleSchemeFactory(null));
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap<>(Field2.class);
        // The list elements are described with type byte 11 and the tag "MID". The writer uses the
        // same element type byte in its list header.
        tmpMap.put(Field2.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.d_2((byte) 15, new x.a.a.i.c((byte) 11, "MID"))));
        tmpMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetAllContactIdsResult.class, metaDataMap);
        SCHEME_FACTORIES = schemes;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // A key other than the two registered scheme classes makes get() return null, and this
        // call throws NullPointerException.
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getAllContactIds_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        GetAllContactIdsResult other = (GetAllContactIdsResult) o;
        int lastComparison;
        if (GetAllContactIdsResult.class.equals(other.getClass())) {
            // Fields are compared in id order, success first. For each field, unset sorts before
            // set.
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                // This runs only when both lists are set, because the set-state comparison above
                // has already returned otherwise.
                lastComparison = x.a.a.d_2.d(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetException()) {
                // comparing two set exceptions always fails
                this.exception.compareTo(other.exception);
                throw new NullPointerException();
            }
            return 0;
        } else if (GetAllContactIdsResult.class.getName().compareTo(GetAllContactIdsResult.class.getName()) < 0) {
            return -1;
        } else {
            if (GetAllContactIdsResult.class.getName().compareTo(GetAllContactIdsResult.class.getName()) > 0) {
                lastComparison = 1;
            } else {
                lastComparison = 0;
            }
            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof GetAllContactIdsResult)) {
            return false;
        }
        GetAllContactIdsResult other = (GetAllContactIdsResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        // Both lists unset passes. Exactly one set fails. Both set must be equal by List.equals,
        // meaning the same strings in the same order.
        if ((this_present_success || that_present_success) && !(this_present_success && that_present_success && this.success.equals(other.success))) {
            return false;
        }
        boolean this_present_exception = isSetException();
        boolean that_present_exception = other.isSetException();
        if (!this_present_exception && !that_present_exception) {
            return true;
        }
        if (this_present_exception && that_present_exception) {
            // comparing two set exceptions always fails
            this.exception.hasValue();
            throw new NullPointerException();
        }
        return false;
    }

    public static class getAllContactIds_resultTupleScheme extends x.a.a.k.d_2 {
        public getAllContactIds_resultTupleScheme(AccessorTag tag) {}

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 marks success and bit 1 marks the exception. A result with only an exception
            // set sends bits {1}, and no list follows.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetException()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            // No field ids are written here. The reader must take the list count, the strings and
            // then the ErrorInfo in exactly this order.
            if (struct.isSetSuccess()) {
                oprot.D(struct.success.size());
                for (String element : struct.success) {
                    oprot.N(element);
                }
            }
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            int i = 0;
            // An empty list still sets bit 0 and comes back as an empty, non-null list.
            // isSetSuccess therefore stays true.
            if (incoming.get(0)) {
                int size = iprot.i();
                // The received count becomes the ArrayList capacity. A negative count makes the
                // constructor throw IllegalArgumentException.
                struct.success = new ArrayList<>(size);
                for (; i < size; i++) {
                    String element = iprot.s();
                    struct.success.add(element);
                }
            }
            if (incoming.get(1)) {
                (struct.exception = new ErrorInfo()).read(iprot);
            }
        }
    }

    public static class getAllContactIds_resultTupleSchemeFactory implements x.a.a.k.b {
        public getAllContactIds_resultTupleSchemeFactory(AccessorTag tag) {}

        @Override
        public x.a.a.k.a a() {
            return new getAllContactIds_resultTupleScheme(null);
        }
    }

    public static class getAllContactIds_resultStandardScheme extends x.a.a.k.c {
        public getAllContactIds_resultStandardScheme(AccessorTag tag) {}

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            prot.O(GetAllContactIdsResult.STRUCT_DESC);
            // A null list is left out. An empty one is still written, with a count of 0.
            if (struct.success != null) {
                prot.z(GetAllContactIdsResult.SUCCESS_FIELD_DESC);
                // The header gives element type byte 11 and the element count. For ["a", "b"] that
                // is a count of 2, followed by two strings.
                prot.F(new x.a.a.j.d_2((byte) 11, struct.success.size()));
                for (String element : struct.success) {
                    prot.N(element);
                }
                prot.G();
                prot.A();
            }
            if (struct.exception != null) {
                prot.z(GetAllContactIdsResult.EXCEPTION_FIELD_DESC);
                struct.exception.write(prot);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            // Neither field is cleared before reading, so a reused instance keeps any field the
            // stream omits.
            prot.t();
            while (true) {
                x.a.a.j.c field = prot.f();
                byte type = field.b;
                if (type == 0) {
                    prot.u();
                    return;
                }
                short id = field.c;
                // Id 1 is accepted only with type byte 12. Any other id or type goes to
                // x.a.a.j.j.a and changes no field.
                if (id != 0) {
                    if (id != 1) {
                        x.a.a.j.j.a(prot, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        (struct.exception = new ErrorInfo()).read(prot);
                    } else {
                        x.a.a.j.j.a(prot, type, Integer.MAX_VALUE);
                    }
                } else if (type == 15) {
                    x.a.a.j.d_2 list = prot.k();
                    // list.b is used both as the capacity and as the loop bound. A count of 0
                    // yields an empty, non-null list.
                    struct.success = new ArrayList<>(list.b);
                    for (int i = 0; i < list.b; i++) {
                        String element = prot.s();
                        struct.success.add(element);
                    }
                    prot.l();
                } else {
                    x.a.a.j.j.a(prot, type, Integer.MAX_VALUE);
                }
                prot.g();
            }
        }
    }

    public static class getAllContactIds_resultStandardSchemeFactory implements x.a.a.k.b {
        public getAllContactIds_resultStandardSchemeFactory(AccessorTag tag) {}

        @Override
        public x.a.a.k.a a() {
            return new getAllContactIds_resultStandardScheme(null);
        }
    }
}
