package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.util.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct for the leaveRoom call. reqSeq is a primitive, so whether it was assigned is
 * tracked in bit 0 of __isset_bitfield. roomId counts as set whenever it is non-null.
 */
public class LeaveRoomArgs
implements x.a.a.c,
Serializable,
Cloneable,
Comparable {
    public static final x.a.a.j.l LEAVE_ROOM_ARGS_DESC = new x.a.a.j.l("leaveRoom_args");
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte)8, (short)1);
    public static final x.a.a.j.c ROOM_ID_FIELD_DESC = new x.a.a.j.c("roomId", (byte)11, (short)2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<LeaveRoomArgsFields, x.a.a.i.b> metaDataMap;
    public byte __isset_bitfield = (byte)0;
    public int reqSeq;
    public String roomId;

    static {
        // read and write look up protocol.a() in this map. A protocol whose scheme class is
        // neither of these two keys gets null from get, and the call fails with a
        // NullPointerException.
        SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        SCHEMES.put(x.a.a.k.c.class, new LeaveRoomArgsStandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new LeaveRoomArgsTupleSchemeFactory(null));
        EnumMap<LeaveRoomArgsFields, x.a.a.i.b> enumMap = new EnumMap<LeaveRoomArgsFields, x.a.a.i.b>(LeaveRoomArgsFields.class);
        // Ids and type codes here must agree with the field descriptors above and with the enum
        // below: reqSeq is id 1 with type 8, and roomId is id 2 with type 11.
        enumMap.put(LeaveRoomArgsFields.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte)3, new x.a.a.i.c((byte)8, "RequestSequence")));
        enumMap.put(LeaveRoomArgsFields.ROOM_ID, new x.a.a.i.b("roomId", (byte)3, new x.a.a.i.c((byte)11, "MID")));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(LeaveRoomArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object object) {
        LeaveRoomArgs other = (LeaveRoomArgs)object;
        int result;
        if (!LeaveRoomArgs.class.equals(other.getClass())) {
            result = LeaveRoomArgs.class.getName().compareTo(LeaveRoomArgs.class.getName());
        } else {
            // Fields are compared in id order and the first nonzero result decides. For each field
            // an unset value sorts before a set one (Boolean false < true); values are compared
            // only when both sides are set.
            result = Boolean.valueOf(this.isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
            if (result == 0 && (!this.isSetReqSeq() || (result = x.a.a.d_2.b(this.reqSeq, other.reqSeq)) == 0)) {
                result = Boolean.valueOf(this.isSetRoomId()).compareTo(Boolean.valueOf(other.isSetRoomId()));
                if (result == 0) {
                    if (this.isSetRoomId()) {
                        result = this.roomId.compareTo(other.roomId);
                        if (result != 0) {
                            return result;
                        }
                    }
                    result = 0;
                }
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof LeaveRoomArgs) {
            LeaveRoomArgs other = (LeaveRoomArgs)object;
            // reqSeq is compared by value and its isset bit is ignored, so an unassigned reqSeq
            // (0) equals an assigned reqSeq of 0.
            if (this.reqSeq != other.reqSeq) {
                return false;
            }
            boolean thisPresent = this.isSetRoomId();
            boolean thatPresent = other.isSetRoomId();
            if (thisPresent || thatPresent) {
                if (!thisPresent) return false;
                if (!thatPresent) return false;
                if (!this.roomId.equals(other.roomId)) return false;
                return true;
            }
            return true;
        }
        return false;
    }

    public boolean isSetReqSeq() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    public boolean isSetRoomId() {
        return this.roomId != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    /**
     * The read paths call this after assigning reqSeq. Assigning the field directly leaves the bit
     * unchanged, and then compareTo and the tuple writer treat reqSeq as absent.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = LogBuilder.begin("leaveRoom_args(", "reqSeq:");
        LogBuilder.appendInt(stringBuilder, this.reqSeq, ", ", "roomId:");
        String value = this.roomId;
        if (value == null) {
            value = "null";
        }
        return LogBuilder.finishString(stringBuilder, value, ")");
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public static class LeaveRoomArgsStandardScheme
    extends x.a.a.k.c {
        public LeaveRoomArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (LeaveRoomArgs)struct;
            ((LeaveRoomArgs)struct).getClass();
            protocol.O(LeaveRoomArgs.LEAVE_ROOM_ARGS_DESC);
            // reqSeq is written even when its isset bit is clear, and roomId is left out when
            // null. Reading the result back therefore always marks reqSeq as set.
            protocol.z(LeaveRoomArgs.REQ_SEQ_FIELD_DESC);
            protocol.D(((LeaveRoomArgs)struct).reqSeq);
            protocol.A();
            if (((LeaveRoomArgs)struct).roomId != null) {
                protocol.z(LeaveRoomArgs.ROOM_ID_FIELD_DESC);
                protocol.N(((LeaveRoomArgs)struct).roomId);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (LeaveRoomArgs)struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte fieldType = field.b;
                // Type 0 ends the field list, so the loop only stops here. No check runs for
                // fields that never arrived.
                if (fieldType == 0) {
                    protocol.u();
                    ((LeaveRoomArgs)struct).getClass();
                    return;
                }
                short fieldId = field.c;
                // An unknown id, or a known id arriving with an unexpected type, is passed to
                // x.a.a.j.j.a and the member keeps its previous value. If an id repeats, the last
                // occurrence wins.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                    } else if (fieldType == 11) {
                        ((LeaveRoomArgs)struct).roomId = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 8) {
                    ((LeaveRoomArgs)struct).reqSeq = protocol.i();
                    ((LeaveRoomArgs)struct).setReqSeqIsSet(true);
                } else {
                    x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class LeaveRoomArgsStandardSchemeFactory
    implements x.a.a.k.b {
        public LeaveRoomArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new LeaveRoomArgsStandardScheme(null);
        }
    }

    public static class LeaveRoomArgsTupleScheme
    extends x.a.a.k.d_2 {
        public LeaveRoomArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (LeaveRoomArgs)struct;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            // Tuple layout: a 2-bit presence mask comes first, then only the present values in bit
            // order. For example, reqSeq set and roomId null gives mask {0} followed by the int
            // alone.
            BitSet bitSet = new BitSet();
            if (((LeaveRoomArgs)struct).isSetReqSeq()) {
                bitSet.set(0);
            }
            if (((LeaveRoomArgs)struct).isSetRoomId()) {
                bitSet.set(1);
            }
            tuple.Z(bitSet, 2);
            if (((LeaveRoomArgs)struct).isSetReqSeq()) {
                tuple.D(((LeaveRoomArgs)struct).reqSeq);
            }
            if (((LeaveRoomArgs)struct).isSetRoomId()) {
                tuple.N(((LeaveRoomArgs)struct).roomId);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (LeaveRoomArgs)struct;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            // The width (2) and the bit order must mirror the writer above, because the stream
            // carries no field ids.
            BitSet bitSet = tuple.Y(2);
            if (bitSet.get(0)) {
                ((LeaveRoomArgs)struct).reqSeq = tuple.i();
                ((LeaveRoomArgs)struct).setReqSeqIsSet(true);
            }
            if (bitSet.get(1)) {
                ((LeaveRoomArgs)struct).roomId = tuple.s();
            }
        }
    }

    public static class LeaveRoomArgsTupleSchemeFactory
    implements x.a.a.k.b {
        public LeaveRoomArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new LeaveRoomArgsTupleScheme(null);
        }
    }

    public static enum LeaveRoomArgsFields implements x.a.a.f
    {
        REQ_SEQ((short)1, "reqSeq"),
        ROOM_ID((short)2, "roomId");
        
        public static final Map<String, LeaveRoomArgsFields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Maps each wire name, for example "reqSeq", to its constant. Names must be unique or
            // a later constant would replace an earlier one.
            byName = new HashMap();
            for (LeaveRoomArgsFields leaveRoomArgsFields : EnumSet.allOf(LeaveRoomArgsFields.class)) {
                byName.put(leaveRoomArgsFields.fieldName, leaveRoomArgsFields);
            }
        }

        private LeaveRoomArgsFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

}
