package app.rpc.result;

import app.chat.api.AppUtilKt;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct for findAndAddContactsByMid. Field ids 1 to 4 appear in the descriptors, Field2,
 * both schemes and metaDataMap, and these must stay in step because the standard read switches on
 * the same short values.
 */
public class FindAndAddContactsByMidArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("findAndAddContactsByMid_args");
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
    public static final x.a.a.j.c MID_FIELD_DESC = new x.a.a.j.c("mid", (byte) 11, (short) 2);
    public static final x.a.a.j.c TYPE_FIELD_DESC = new x.a.a.j.c("type", (byte) 8, (short) 3);
    public static final x.a.a.j.c REFERENCE_FIELD_DESC = new x.a.a.j.c("reference", (byte) 11, (short) 4);
    /**
     * Filled by the static block at the end of the class. Read and write look up the protocol's
     * scheme key here. A key other than the two registered ones gives null and then a
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Field2, x.a.a.i.b> metaDataMap;
    public String mid;
    /**
     * reqSeq is a primitive and can't be null, so its presence is kept in bit 0 of this byte. The
     * other fields count as set when they are non-null.
     */
    public byte issetBitfield = 0;
    public ContactType type;
    public int reqSeq;
    public String reference;

    public enum Field2 implements x.a.a.f {
        REQ_SEQ((short) 1, "reqSeq"),
        MID((short) 2, "mid"),
        TYPE((short) 3, "type"),
        REFERENCE((short) 4, "reference");
        
        /**
         * Filled in the static block below rather than in the constructor, because an enum
         * constructor may not touch the enum's own non-constant static fields. A repeated
         * fieldName would replace the earlier entry.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme(SchemeAccess access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            iprot.t();
            // Fields may arrive in any order, and the loop ends at the first field whose type byte
            // is 0. A field sent twice keeps its last value. Fields not sent keep whatever this
            // object held before.
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == (byte) 0) {
                    break;
                }
                switch (schemeField.c) {
                    case (short) 1:
                        // The value is stored only when the type byte matches the one in
                        // REQ_SEQ_FIELD_DESC. On a mismatch the field goes to x.a.a.j.j.a and
                        // reqSeq is left unchanged.
                        if (b == (byte) 8) {
                            struct.reqSeq = iprot.i();
                            // Without this, a value just read would still report as unset to
                            // isSetReqSeq, the tuple writer and compareTo.
                            struct.setReqSeqIsSet(true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (b == (byte) 11) {
                            struct.mid = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (b == (byte) 8) {
                            struct.type = ContactType.findByValue(iprot.i());
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 4:
                        if (b == (byte) 11) {
                            struct.reference = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    // Ids not listed above never reach a field of this object.
                    default:
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            oprot.O(FindAndAddContactsByMidArgs.STRUCT_DESC);
            // reqSeq is written even when its isset bit is clear, carrying the default 0. The
            // nullable fields below are left out entirely when null.
            oprot.z(FindAndAddContactsByMidArgs.REQ_SEQ_FIELD_DESC);
            oprot.D(struct.reqSeq);
            oprot.A();
            if (struct.mid != null) {
                oprot.z(FindAndAddContactsByMidArgs.MID_FIELD_DESC);
                oprot.N(struct.mid);
                oprot.A();
            }
            if (struct.type != null) {
                oprot.z(FindAndAddContactsByMidArgs.TYPE_FIELD_DESC);
                oprot.D(struct.type.value);
                oprot.A();
            }
            if (struct.reference != null) {
                oprot.z(FindAndAddContactsByMidArgs.REFERENCE_FIELD_DESC);
                oprot.N(struct.reference);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(SchemeAccess access) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // One bit per field in declaration order, followed only by the values of set fields.
            // With only mid and type set, bits 1 and 2 are set, and the stream carries the mid
            // string and then the type value. The reader must use the same bit order and the count
            // of 4.
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct.isSetMid()) {
                optionals.set(1);
            }
            if (struct.isSetType()) {
                optionals.set(2);
            }
            if (struct.isSetReference()) {
                optionals.set(3);
            }
            oprot.Z(optionals, 4);
            if (struct.isSetReqSeq()) {
                oprot.D(struct.reqSeq);
            }
            if (struct.isSetMid()) {
                oprot.N(struct.mid);
            }
            if (struct.isSetType()) {
                oprot.D(struct.type.value);
            }
            if (struct.isSetReference()) {
                oprot.N(struct.reference);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Fields whose bit is clear are not touched, so they keep earlier values on a reused
            // object.
            BitSet incoming = iprot.Y(4);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.i();
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.mid = iprot.s();
            }
            if (incoming.get(2)) {
                struct.type = ContactType.findByValue(iprot.i());
            }
            if (incoming.get(3)) {
                struct.reference = iprot.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    static {
        // EnumMap keeps entries in Field2 order. The map is wrapped read-only before it is
        // registered under this class.
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap<>(Field2.class);
        tmpMap.put(Field2.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        tmpMap.put(Field2.MID, new x.a.a.i.b("mid", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        tmpMap.put(Field2.TYPE, new x.a.a.i.b("type", (byte) 3, new x.a.a.i.a((byte) 16, ContactType.class)));
        tmpMap.put(Field2.REFERENCE, new x.a.a.i.b("reference", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(FindAndAddContactsByMidArgs.class, metaDataMap);
    }

    public boolean isSetReqSeq() {
        return AppUtilKt.isBitSet(this.issetBitfield, 0);
    }

    public void setReqSeqIsSet(boolean value) {
        this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, 0, value);
    }

    public boolean isSetMid() {
        return this.mid != null;
    }

    public boolean isSetType() {
        return this.type != null;
    }

    public boolean isSetReference() {
        return this.reference != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FindAndAddContactsByMidArgs)) {
            return false;
        }
        FindAndAddContactsByMidArgs that = (FindAndAddContactsByMidArgs) obj;
        // reqSeq is compared by value only; the isset bit plays no part here.
        if (this.reqSeq != that.reqSeq) {
            return false;
        }
        boolean this_present_mid = isSetMid();
        boolean that_present_mid = that.isSetMid();
        // Two absent mids count as equal, while one absent and one present never do.
        if ((this_present_mid || that_present_mid) && !(this_present_mid && that_present_mid && this.mid.equals(that.mid))) {
            return false;
        }
        boolean this_present_type = isSetType();
        boolean that_present_type = that.isSetType();
        if ((this_present_type || that_present_type) && !(this_present_type && that_present_type && this.type.equals(that.type))) {
            return false;
        }
        boolean this_present_reference = isSetReference();
        boolean that_present_reference = that.isSetReference();
        if (this_present_reference || that_present_reference) {
            if (!(this_present_reference && that_present_reference && this.reference.equals(that.reference))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant, so equal objects always share a hash value as equals requires.
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        FindAndAddContactsByMidArgs other = (FindAndAddContactsByMidArgs) obj;
        if (!FindAndAddContactsByMidArgs.class.equals(other.getClass())) {
            return FindAndAddContactsByMidArgs.class.getName().compareTo(FindAndAddContactsByMidArgs.class.getName());
        }
        // Boolean ordering puts false before true, so an unset field sorts before a set one.
        // Values are compared only when both sides have the field.
        int lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReqSeq()) {
            lastComparison = x.a.a.d_2.b(this.reqSeq, other.reqSeq);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMid()).compareTo(Boolean.valueOf(other.isSetMid()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMid()) {
            lastComparison = this.mid.compareTo(other.mid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = this.type.compareTo(other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReference()).compareTo(Boolean.valueOf(other.isSetReference()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReference()) {
            lastComparison = this.reference.compareTo(other.reference);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("findAndAddContactsByMid_args(");
        sb.append("reqSeq:");
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("mid:");
        if (this.mid == null) {
            sb.append("null");
        } else {
            sb.append(this.mid);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");
        sb.append("reference:");
        if (this.reference == null) {
            sb.append("null");
        } else {
            sb.append(this.reference);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // Runs after SCHEMES is created, since static initializers and blocks execute in textual
        // order.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
    }
}
