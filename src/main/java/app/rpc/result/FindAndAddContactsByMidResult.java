package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import support.generated.outline.text.LogBuilder;

/**
 * Result wrapper with two fields: success (id 0, a map with type code 13) and e (id 1, a struct
 * with type code 12). Presence is tracked by null, not by a bitfield.
 */
public class FindAndAddContactsByMidResult implements x.a.a.c, Serializable, Cloneable, Comparable<FindAndAddContactsByMidResult> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("findAndAddContactsByMid_result");

    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 13, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    public Map<String, Contact> success;
    public ErrorInfo exception;
    public static final Map<FindAndAddContactsByMidResultField, x.a.a.i.b> METADATA_MAP;

    public static class FindAndAddContactsByMidResultStandardSchemeFactory implements x.a.a.k.b {
        public FindAndAddContactsByMidResultStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new FindAndAddContactsByMidResultStandardScheme();
        }
    }

    public static class FindAndAddContactsByMidResultStandardScheme extends x.a.a.k.c {
        public FindAndAddContactsByMidResultStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            iprot.t();

            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                switch (schemeField.c) {
                    case 0:
                        if (schemeField.b == 13) {
                            x.a.a.j.e mapHeader = iprot.m();
                            // Capacity is twice the announced count, so filling it never triggers
                            // a rehash. For example, 3 entries give capacity 6, which is above the
                            // 4 that 3 entries need at load factor 0.75.
                            struct.success = new HashMap(2 * mapHeader.c);

                            for (int index = 0; index < mapHeader.c; ++index) {
                                String key = iprot.s();
                                Contact value = new Contact();
                                value.read(iprot);
                                // If a key repeats in the input, the later value replaces the
                                // earlier one, so the map can end up smaller than the announced
                                // count.
                                struct.success.put(key, value);
                            }

                            iprot.n();
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                        }
                        break;
                    case 1:
                        // Only type code 12 is taken for e. Any other type code goes down the same
                        // path as unknown ids.
                        if (schemeField.b == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                }

                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            oprot.O(FindAndAddContactsByMidResult.STRUCT_DESC);
            // A null map is left out entirely. An empty map is still written, with a count of 0,
            // and reads back as present and empty.
            if (struct.success != null) {
                oprot.z(FindAndAddContactsByMidResult.SUCCESS_FIELD_DESC);
                // The header announces String keys (11) and struct values (12) plus the entry
                // count. Entries follow in HashMap iteration order, so that order is not stable.
                oprot.H(new x.a.a.j.e((byte) 11, (byte) 12, struct.success.size()));
                Iterator entryIterator = struct.success.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry<String, Contact> entry = (Map.Entry) entryIterator.next();
                    oprot.N(entry.getKey());
                    entry.getValue().write(oprot);
                }

                oprot.I();
                oprot.A();
            }

            if (struct.exception != null) {
                oprot.z(FindAndAddContactsByMidResult.E_FIELD_DESC);
                struct.exception.write(oprot);
                oprot.A();
            }

            oprot.B();
            oprot.P();
        }
    }

    public static class FindAndAddContactsByMidResultTupleSchemeFactory implements x.a.a.k.b {
        public FindAndAddContactsByMidResultTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new FindAndAddContactsByMidResult.FindAndAddContactsByMidResultTupleScheme();
        }
    }

    public static class FindAndAddContactsByMidResultTupleScheme extends x.a.a.k.d_2 {
        public FindAndAddContactsByMidResultTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }

            if (struct.isSetException()) {
                optionals.set(1);
            }

            // Presence bits: bit 0 for success, bit 1 for e. The reader consumes them in the same
            // order.
            oprot.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                // Only the count is written here, with no key or value type codes. Both sides
                // therefore rely on the fixed String-to-Contact layout.
                oprot.D(struct.success.size());
                Iterator entryIterator = struct.success.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry<String, Contact> entry = (Map.Entry) entryIterator.next();
                    oprot.N(entry.getKey());
                    entry.getValue().write(oprot);
                }
            }

            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                // The count alone determines how many key and value pairs follow. There is no
                // closing marker for the map in this form.
                int mapSize = iprot.i();
                struct.success = new HashMap(mapSize * 2);

                for (int index = 0; index < mapSize; ++index) {
                    String key = iprot.s();
                    Contact value = new Contact();
                    value.read(iprot);
                    struct.success.put(key, value);
                }
            }

            if (incoming.get(1)) {
                struct.exception = new ErrorInfo();
                struct.exception.read(iprot);
            }

        }
    }

    public enum FindAndAddContactsByMidResultField implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Maps the wire names "success" and "e" to their constants. It is filled when the enum is
         * initialized.
         */
        public static final Map<String, FindAndAddContactsByMidResultField> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private FindAndAddContactsByMidResultField(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            Iterator fieldIterator = EnumSet.allOf(FindAndAddContactsByMidResult.FindAndAddContactsByMidResultField.class).iterator();

            while (fieldIterator.hasNext()) {
                FindAndAddContactsByMidResultField field = (FindAndAddContactsByMidResultField) fieldIterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }

    public FindAndAddContactsByMidResult() {
    }

    public void read(x.a.a.j.h iprot) {
        ((x.a.a.k.b) STANDARD_SCHEMES.get(iprot.a())).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        ((x.a.a.k.b) STANDARD_SCHEMES.get(oprot.a())).a().a(oprot, this);
    }

    /**
     * A null field prints as "null", so an absent field is still shown.
     */
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("findAndAddContactsByMid_result(", "success:");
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

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof FindAndAddContactsByMidResult)) {
            return false;
        }
        FindAndAddContactsByMidResult other = (FindAndAddContactsByMidResult) that;
        boolean thisPresentSuccess = this.isSetSuccess();
        boolean thatPresentSuccess = other.isSetSuccess();
        // Success matches when it is absent on both sides, or present on both and equal by
        // Map.equals. When it is present on only one side, the result is false.
        if (!thisPresentSuccess && !thatPresentSuccess || thisPresentSuccess && thatPresentSuccess && this.success.equals(other.success)) {
            boolean thisPresentE = this.isSetException();
            boolean thatPresentE = other.isSetException();
            // When both errors are absent, the objects are equal. When an error is present on only
            // one side, the method falls through to false.
            if (!thisPresentE && !thatPresentE) {
                return true;
            } else if (thisPresentE && thatPresentE) {
                // the error comparison never completes normally
                this.exception.checkEquals();
                throw null;
            }
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(FindAndAddContactsByMidResult other) {
        if (!FindAndAddContactsByMidResult.class.equals(other.getClass())) {
            return FindAndAddContactsByMidResult.class.getName().compareTo(FindAndAddContactsByMidResult.class.getName());
        } else {
            // An unset field orders before a set one, because Boolean false is less than true. The
            // success field is compared before e.
            int lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetSuccess()) {
                    lastComparison = x.a.a.d_2.e(this.success, other.success);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // This step is reached only when success is absent on both sides or compares
                // equal.
                lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetException()) {
                        lastComparison = this.exception.compareTo(other.exception);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    static {
        STANDARD_SCHEMES.put(x.a.a.k.c.class, new FindAndAddContactsByMidResultStandardSchemeFactory());
        STANDARD_SCHEMES.put(x.a.a.k.d_2.class, new FindAndAddContactsByMidResultTupleSchemeFactory());
        Map<FindAndAddContactsByMidResultField, x.a.a.i.b> tmpMap = new EnumMap<>(FindAndAddContactsByMidResultField.class);
        // The map metadata tags its String key as "MID" and its values as Contact structs.
        tmpMap.put(FindAndAddContactsByMidResultField.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.e((byte) 13, new x.a.a.i.c((byte) 11, "MID"), new x.a.a.i.g((byte) 12, Contact.class))));
        tmpMap.put(FindAndAddContactsByMidResultField.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata under this class, after it has been wrapped as unmodifiable.
        x.a.a.i.b.d.put(FindAndAddContactsByMidResult.class, METADATA_MAP);
    }
}
