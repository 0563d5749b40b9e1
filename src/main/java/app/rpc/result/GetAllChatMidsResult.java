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
 * Result of getAllChatMids with two optional fields, success (id 0) and e (id 1). A null field
 * counts as unset and is never written. Nothing here stops both being set, in which case both are
 * written.
 */
public class GetAllChatMidsResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getAllChatMids_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Filled once in the static block below. read and write pick their scheme from this map.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> METADATA;
    public GetAllChatMidsResponse success;
    public ErrorInfo e;

    public static class StandardScheme extends x.a.a.k.c {
        // The tag parameter is an unused marker.
        public StandardScheme(ResultSchemeTag tag) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            prot.O(GetAllChatMidsResult.STRUCT_DESC);
            // Only non-null fields are written, so a reader of this output leaves the missing
            // field null.
            if (getAllChatMidsResult.success != null) {
                prot.z(GetAllChatMidsResult.SUCCESS_FIELD_DESC);
                getAllChatMidsResult.success.write(prot);
                prot.A();
            }
            if (getAllChatMidsResult.e != null) {
                prot.z(GetAllChatMidsResult.E_FIELD_DESC);
                getAllChatMidsResult.e.write(prot);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            prot.t();
            while (true) {
                x.a.a.j.c field = prot.f();
                // A field header with type byte 0 ends the field list, and the loop stops only
                // there.
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 0:
                        // An id-0 field whose type is not 12 is skipped rather than rejected, so a
                        // mismatched peer does not fail the whole read.
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh object is made for each occurrence, so if id 0 appears twice the
                        // later value replaces the earlier one.
                        getAllChatMidsResult.success = new GetAllChatMidsResponse();
                        getAllChatMidsResult.success.read(prot);
                        break;
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(prot, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        getAllChatMidsResult.e = new ErrorInfo();
                        getAllChatMidsResult.e.read(prot);
                        break;
                    // Unknown ids are skipped, which lets this reader accept results that carry
                    // fields it does not know.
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
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
            // Bit i marks field i as present, and the bits go out before any payload. For example,
            // with only e set the bits are {1}, and only the ErrorInfo payload follows.
            BitSet bitSet = new BitSet();
            if (getAllChatMidsResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getAllChatMidsResult.isSetE()) {
                bitSet.set(1);
            }
            tuple.Z(bitSet, 2);
            // Payloads follow in bit order with no field headers, so the reader must test the bits
            // in this same order.
            if (getAllChatMidsResult.isSetSuccess()) {
                getAllChatMidsResult.success.write(tuple);
            }
            if (getAllChatMidsResult.isSetE()) {
                getAllChatMidsResult.e.write(tuple);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) prot;
            // The width of 2 must match the width used on write, or every following byte is read
            // out of place.
            BitSet incoming = tuple.Y(2);
            if (incoming.get(0)) {
                getAllChatMidsResult.success = new GetAllChatMidsResponse();
                getAllChatMidsResult.success.read(tuple);
            }
            if (incoming.get(1)) {
                getAllChatMidsResult.e = new ErrorInfo();
                getAllChatMidsResult.e.read(tuple);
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
        
        /**
         * Maps wire field names to constants and is filled once by the static block below.
         */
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
        // These are the only scheme keys read and write can resolve. For any other key, get
        // returns null and the call ends in a NullPointerException.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, GetAllChatMidsResponse.class)));
        enumMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        METADATA = Collections.unmodifiableMap(enumMap);
        // Registers the metadata in a shared map keyed by this class, as a side effect of class
        // initialisation.
        x.a.a.i.b.d.put(GetAllChatMidsResult.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        GetAllChatMidsResult other = (GetAllChatMidsResult) o;
        int compareTo;
        if (!GetAllChatMidsResult.class.equals(other.getClass())) {
            compareTo = GetAllChatMidsResult.class.getName().compareTo(GetAllChatMidsResult.class.getName());
        } else {
            // Presence is compared first. Boolean false sorts before true, so an unset field
            // orders before a set one.
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (compareTo == 0) {
                if (isSetSuccess()) {
                    success.compareTo(other.success);
                    throw null;
                }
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
        // Null, or an object of another type, is never equal. Two results with neither field set
        // are equal.
        if (o == null) {
            return false;
        }
        if (o instanceof GetAllChatMidsResult) {
            GetAllChatMidsResult other = (GetAllChatMidsResult) o;
            boolean thisHasSuccess = isSetSuccess();
            boolean otherHasSuccess = other.isSetSuccess();
            if (!thisHasSuccess && !otherHasSuccess) {
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    equal = true;
                } else if (thisHasE && otherHasE) {
                    e.checkFields();
                    throw null;
                }
            } else if (thisHasSuccess && otherHasSuccess) {
                throw new RuntimeException("thrift compaction");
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
        // The protocol's reported key decides which scheme runs, exactly as in write.
        SCHEMES.get(prot.a()).a().b(prot, this);
    }

    @Override
    public void write(x.a.a.j.h prot) {
        SCHEMES.get(prot.a()).a().a(prot, this);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("getAllChatMids_result(");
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
