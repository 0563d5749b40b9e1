package app.rpc.result;

import app.text.LogBuilder;
import app.util.BitUtils;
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
 * Arguments for inviteIntoRoom: a request sequence, a room id and a list of contact ids. They can
 * be read and written by a standard scheme that writes a descriptor per field, or by a tuple
 * scheme that writes a presence bitset.
 */
public class InviteIntoRoomArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("inviteIntoRoom_args");
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
    public static final x.a.a.j.c ROOM_ID_FIELD_DESC = new x.a.a.j.c("roomId", (byte) 11, (short) 2);
    public static final x.a.a.j.c CONTACT_IDS_FIELD_DESC = new x.a.a.j.c("contactIds", (byte) 15, (short) 3);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<InviteIntoRoomArgsField, x.a.a.i.b> metaDataMap;
    public byte __isset_bitfield = 0;
    public List<String> contactIds;
    public int reqSeq;
    public String roomId;

    public static class InviteIntoRoomArgsStandardScheme extends x.a.a.k.c {
        public InviteIntoRoomArgsStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                // A type byte of 0 ends the loop. Every other field, known or not, is followed by
                // iprot.g().
                if (b != (byte) 0) {
                    short s = schemeField.c;
                    if (s != (short) 1) {
                        if (s != (short) 2) {
                            // Each field id is accepted only with the type byte its descriptor
                            // declares: 1 with 8, 2 with 11, 3 with 15. A known id with another
                            // type byte falls to the x.a.a.j.j.a branch, and the field keeps its
                            // previous value.
                            if (s == (short) 3 && b == (byte) 15) {
                                x.a.a.j.d_2 m = iprot.k();
                                // Capacity comes straight from the count in the stream. A negative
                                // count makes the ArrayList constructor throw
                                // IllegalArgumentException.
                                struct.contactIds = new ArrayList(m.b);
                                for (int i = 0; i < m.b; i++) {
                                    struct.contactIds.add(iprot.s());
                                }
                                iprot.l();
                            } else {
                                x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            }
                        } else if (b == (byte) 11) {
                            struct.roomId = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        }
                    } else if (b == (byte) 8) {
                        // The isset bit is set only here and in the tuple reader. A plain
                        // assignment to reqSeq leaves isSetReqSeq false.
                        struct.reqSeq = iprot.i();
                        struct.setReqSeqIsSet(true);
                    } else {
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    struct.getClass();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            struct.getClass();
            oprot.O(InviteIntoRoomArgs.STRUCT_DESC);
            oprot.z(InviteIntoRoomArgs.REQ_SEQ_FIELD_DESC);
            // reqSeq is written on every call, even when its isset bit is clear, so an unset
            // reqSeq goes out as 0. roomId and contactIds below are written only when non-null.
            oprot.D(struct.reqSeq);
            oprot.A();
            if (struct.roomId != null) {
                oprot.z(InviteIntoRoomArgs.ROOM_ID_FIELD_DESC);
                oprot.N(struct.roomId);
                oprot.A();
            }
            if (struct.contactIds != null) {
                oprot.z(InviteIntoRoomArgs.CONTACT_IDS_FIELD_DESC);
                // Element type byte 11 matches the element type declared for contactIds in
                // metaDataMap.
                oprot.F(new x.a.a.j.d_2((byte) 11, struct.contactIds.size()));
                for (String s : struct.contactIds) {
                    oprot.N(s);
                }
                oprot.G();
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class InviteIntoRoomArgsStandardSchemeFactory implements x.a.a.k.b {
        public InviteIntoRoomArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new InviteIntoRoomArgsStandardScheme();
        }
    }

    public static class InviteIntoRoomArgsTupleScheme extends x.a.a.k.d_2 {
        public InviteIntoRoomArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct.isSetRoomId()) {
                optionals.set(1);
            }
            if (struct.isSetContactIds()) {
                optionals.set(2);
            }
            // The three bits come before the values. The value order, reqSeq then roomId then
            // contactIds, must match the reads in b() below. Bit 2 set with an empty list still
            // writes a count of 0.
            oprot.Z(optionals, 3);
            if (struct.isSetReqSeq()) {
                oprot.D(struct.reqSeq);
            }
            if (struct.isSetRoomId()) {
                oprot.N(struct.roomId);
            }
            if (struct.isSetContactIds()) {
                // The count uses the same D/i pair as reqSeq, so the tuple reader reads it with
                // i() before the elements.
                oprot.D(struct.contactIds.size());
                for (String s : struct.contactIds) {
                    oprot.N(s);
                }
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(3);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.i();
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.roomId = iprot.s();
            }
            if (incoming.get(2)) {
                int size = iprot.i();
                struct.contactIds = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    struct.contactIds.add(iprot.s());
                }
            }
        }
    }

    public static class InviteIntoRoomArgsTupleSchemeFactory implements x.a.a.k.b {
        public InviteIntoRoomArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new InviteIntoRoomArgsTupleScheme();
        }
    }

    public enum InviteIntoRoomArgsField implements x.a.a.f {
        REQ_SEQ((short) 1, "reqSeq"),
        ROOM_ID((short) 2, "roomId"),
        CONTACT_IDS((short) 3, "contactIds");

        public static final Map<String, InviteIntoRoomArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // byName is keyed by fieldName. The short ids in the constants must stay in step with
            // the *_FIELD_DESC ids and the reader cases.
            for (InviteIntoRoomArgsField field : EnumSet.allOf(InviteIntoRoomArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private InviteIntoRoomArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

    }

    public InviteIntoRoomArgs() {
    }

    @Override
    public int compareTo(Object other) {
        InviteIntoRoomArgs typedOther = (InviteIntoRoomArgs) other;
        int lastComparison;
        if (InviteIntoRoomArgs.class.equals(typedOther.getClass())) {
            // Ordering goes field by field in id order. An instance missing a field sorts before
            // one that has it, since false compares below true.
            lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(typedOther.isSetReqSeq()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetReqSeq() && (lastComparison = x.a.a.d_2.b(this.reqSeq, typedOther.reqSeq)) != 0) {
                return lastComparison;
            }
            lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(Boolean.valueOf(typedOther.isSetRoomId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRoomId() && (lastComparison = this.roomId.compareTo(typedOther.roomId)) != 0) {
                return lastComparison;
            }
            lastComparison = Boolean.valueOf(isSetContactIds()).compareTo(Boolean.valueOf(typedOther.isSetContactIds()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetContactIds() && (lastComparison = x.a.a.d_2.d(this.contactIds, typedOther.contactIds)) != 0) {
                return lastComparison;
            }
            return 0;
        }
        lastComparison = InviteIntoRoomArgs.class.getName().compareTo(InviteIntoRoomArgs.class.getName());
        return lastComparison;
    }

    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> map = SCHEME_FACTORIES;
        map.put(x.a.a.k.c.class, new InviteIntoRoomArgsStandardSchemeFactory());
        map.put(x.a.a.k.d_2.class, new InviteIntoRoomArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(InviteIntoRoomArgsField.class);
        enumMap.put(InviteIntoRoomArgsField.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        enumMap.put(InviteIntoRoomArgsField.ROOM_ID, new x.a.a.i.b("roomId", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        enumMap.put(InviteIntoRoomArgsField.CONTACT_IDS, new x.a.a.i.b("contactIds", (byte) 3, new x.a.a.i.d_2((byte) 15, new x.a.a.i.c((byte) 11, "MID"))));
        // The map is read-only from here on and is also registered under this class in
        // x.a.a.i.b.d.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(InviteIntoRoomArgs.class, metaDataMap);
    }

    public boolean isSetReqSeq() {
        // Bit 0 of __isset_bitfield records whether reqSeq was set. roomId and contactIds use null
        // for the same purpose.
        return BitUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = BitUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isSetRoomId() {
        return this.roomId != null;
    }

    public boolean isSetContactIds() {
        return this.contactIds != null;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The protocol's a() selects a factory registered in the static block. A class not in
        // SCHEME_FACTORIES makes get return null, and the call then throws NullPointerException.
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("inviteIntoRoom_args(", "reqSeq:");
        LogBuilder.appendAll(sb, this.reqSeq, ", ", "roomId:");
        String str = this.roomId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("contactIds:");
        List<String> list = this.contactIds;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof InviteIntoRoomArgs)) {
            return false;
        }
        InviteIntoRoomArgs other = (InviteIntoRoomArgs) that;
        // reqSeq is compared by value alone. Two instances with reqSeq 0, one marked set and one
        // not, are equal here but differ in compareTo.
        if (this.reqSeq != other.reqSeq) {
            return false;
        }
        boolean this_present_roomId = isSetRoomId();
        boolean that_present_roomId = other.isSetRoomId();
        // Both null counts as equal; one null against one non-null does not.
        if ((this_present_roomId || that_present_roomId) && (!this_present_roomId || !that_present_roomId || !this.roomId.equals(other.roomId))) {
            return false;
        }
        boolean this_present_contactIds = isSetContactIds();
        boolean that_present_contactIds = other.isSetContactIds();
        // List.equals is order-sensitive, so ["a","b"] and ["b","a"] are unequal.
        if ((this_present_contactIds || that_present_contactIds) && (!this_present_contactIds || !that_present_contactIds || !this.contactIds.equals(other.contactIds))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 0 keeps hashCode consistent with equals for every pair of instances.
        return 0;
    }
}
