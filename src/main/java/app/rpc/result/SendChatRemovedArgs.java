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
 * Argument struct for sendChatRemoved. seq (bit 0) and sessionId (bit 1) are primitives that share
 * __isset_bitfield. chatMid and lastMessageId count as set when non-null.
 */
public class SendChatRemovedArgs
implements x.a.a.c,
Serializable,
Cloneable,
Comparable {
    public static final x.a.a.j.l SEND_CHAT_REMOVED_ARGS_DESC = new x.a.a.j.l("sendChatRemoved_args");
    /**
     * These descriptors are declared out of id order. Wire order comes from the standard writer:
     * seq 1, chatMid 2, lastMessageId 3, sessionId 4.
     */
    public static final x.a.a.j.c CHAT_MID_FIELD_DESC = new x.a.a.j.c("chatMid", (byte)11, (short)2);
    public static final x.a.a.j.c LAST_MESSAGE_ID_FIELD_DESC = new x.a.a.j.c("lastMessageId", (byte)11, (short)3);
    public static final x.a.a.j.c SEQ_FIELD_DESC = new x.a.a.j.c("seq", (byte)8, (short)1);
    /**
     * Type 3 pairs with the byte member sessionId. The standard reader accepts id 4 only with this
     * type.
     */
    public static final x.a.a.j.c SESSION_ID_FIELD_DESC = new x.a.a.j.c("sessionId", (byte)3, (short)4);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    public static final Map<SendChatRemovedArgsFields, x.a.a.i.b> metaDataMap;
    /**
     * Only bits 0 and 1 are used. A byte holds up to eight such flags.
     */
    public byte __isset_bitfield = (byte)0;
    public String chatMid;
    public String lastMessageId;
    public int seq;
    public byte sessionId;

    static {
        SCHEMES.put(x.a.a.k.c.class, new SendChatRemovedArgsStandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new SendChatRemovedArgsTupleSchemeFactory(null));
        EnumMap<SendChatRemovedArgsFields, x.a.a.i.b> enumMap = new EnumMap<SendChatRemovedArgsFields, x.a.a.i.b>(SendChatRemovedArgsFields.class);
        enumMap.put(SendChatRemovedArgsFields.SEQ, new x.a.a.i.b("seq", (byte)3, new x.a.a.i.c((byte)8, "RequestSequence")));
        enumMap.put(SendChatRemovedArgsFields.CHAT_MID, new x.a.a.i.b("chatMid", (byte)3, new x.a.a.i.c((byte)11, "MID")));
        enumMap.put(SendChatRemovedArgsFields.LAST_MESSAGE_ID, new x.a.a.i.b("lastMessageId", (byte)3, new x.a.a.i.c((byte)11)));
        enumMap.put(SendChatRemovedArgsFields.SESSION_ID, new x.a.a.i.b("sessionId", (byte)3, new x.a.a.i.c((byte)3)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(SendChatRemovedArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object object) {
        SendChatRemovedArgs other = (SendChatRemovedArgs)object;
        int result;
        if (!SendChatRemovedArgs.class.equals(other.getClass())) {
            result = SendChatRemovedArgs.class.getName().compareTo(SendChatRemovedArgs.class.getName());
        } else {
            // Comparison runs seq, chatMid, lastMessageId, sessionId, and the first nonzero result
            // decides. Within each field, unset sorts before set, and values are compared only
            // when both sides are set.
            result = Boolean.valueOf(this.isSetSeq()).compareTo(Boolean.valueOf(other.isSetSeq()));
            if (result == 0 && (!this.isSetSeq() || (result = x.a.a.d_2.b(this.seq, other.seq)) == 0)) {
                result = Boolean.valueOf(this.isSetChatMid()).compareTo(Boolean.valueOf(other.isSetChatMid()));
                if (result == 0 && (!this.isSetChatMid() || (result = this.chatMid.compareTo(other.chatMid)) == 0)) {
                    result = Boolean.valueOf(this.isSetLastMessageId()).compareTo(Boolean.valueOf(other.isSetLastMessageId()));
                    if (result == 0 && (!this.isSetLastMessageId() || (result = this.lastMessageId.compareTo(other.lastMessageId)) == 0)) {
                        result = Boolean.valueOf(this.isSetSessionId()).compareTo(Boolean.valueOf(other.isSetSessionId()));
                        if (result == 0) {
                            if (this.isSetSessionId()) {
                                result = x.a.a.d_2.a(this.sessionId, other.sessionId);
                                if (result != 0) {
                                    return result;
                                }
                            }
                            result = 0;
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        boolean thisPresent;
        if (object == null) {
            return false;
        }
        if (object instanceof SendChatRemovedArgs) {
            SendChatRemovedArgs other = (SendChatRemovedArgs)object;
            // seq and sessionId are compared by value with their isset bits ignored. Each string
            // must be null on both sides or equal.
            if (this.seq != other.seq) {
                return false;
            }
            thisPresent = this.isSetChatMid();
            boolean thatPresent = other.isSetChatMid();
            if (thisPresent || thatPresent) {
                if (!thisPresent) return false;
                if (!thatPresent) return false;
                if (!this.chatMid.equals(other.chatMid)) return false;
            }
            thisPresent = this.isSetLastMessageId();
            thatPresent = other.isSetLastMessageId();
            if (thisPresent || thatPresent) {
                if (!thisPresent) return false;
                if (!thatPresent) return false;
                if (!this.lastMessageId.equals(other.lastMessageId)) return false;
            }
            if (this.sessionId != other.sessionId) return false;
            return true;
        }
        return false;
    }

    public boolean isSetChatMid() {
        return this.chatMid != null;
    }

    public boolean isSetLastMessageId() {
        return this.lastMessageId != null;
    }

    public boolean isSetSeq() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    public boolean isSetSessionId() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 1);
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    /**
     * The read paths call these setters after assigning the fields. Direct assignment leaves the
     * bits unchanged, so compareTo and the tuple writer then treat the value as absent.
     */
    public void setSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    public void setSessionIdIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 1, value);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = LogBuilder.begin("sendChatRemoved_args(", "seq:");
        LogBuilder.appendInt(stringBuilder, this.seq, ", ", "chatMid:");
        String value = this.chatMid;
        if (value == null) {
            value = "null";
        }
        stringBuilder.append(value);
        stringBuilder.append(", ");
        stringBuilder.append("lastMessageId:");
        value = this.lastMessageId;
        if (value == null) {
            value = "null";
        }
        stringBuilder.append(value);
        stringBuilder.append(", ");
        stringBuilder.append("sessionId:");
        // sessionId is a signed byte, so values from 128 to 255 on the wire appear here as
        // negative numbers.
        return LogBuilder.finishInt(stringBuilder, this.sessionId, ")");
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class SendChatRemovedArgsStandardScheme
    extends x.a.a.k.c {
        public SendChatRemovedArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (SendChatRemovedArgs)struct;
            ((SendChatRemovedArgs)struct).getClass();
            protocol.O(SendChatRemovedArgs.SEND_CHAT_REMOVED_ARGS_DESC);
            // seq and sessionId are written even when their isset bits are clear, while null
            // strings are left out. Reading the result back therefore always marks both primitives
            // as set.
            protocol.z(SendChatRemovedArgs.SEQ_FIELD_DESC);
            protocol.D(((SendChatRemovedArgs)struct).seq);
            protocol.A();
            if (((SendChatRemovedArgs)struct).chatMid != null) {
                protocol.z(SendChatRemovedArgs.CHAT_MID_FIELD_DESC);
                protocol.N(((SendChatRemovedArgs)struct).chatMid);
                protocol.A();
            }
            if (((SendChatRemovedArgs)struct).lastMessageId != null) {
                protocol.z(SendChatRemovedArgs.LAST_MESSAGE_ID_FIELD_DESC);
                protocol.N(((SendChatRemovedArgs)struct).lastMessageId);
                protocol.A();
            }
            protocol.z(SendChatRemovedArgs.SESSION_ID_FIELD_DESC);
            protocol.x(((SendChatRemovedArgs)struct).sessionId);
            protocol.A();
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (SendChatRemovedArgs)struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte fieldType = field.b;
                // Type 0 ends the field list. This is the only exit from the loop.
                if (fieldType == 0) {
                    protocol.u();
                    ((SendChatRemovedArgs)struct).getClass();
                    return;
                }
                short fieldId = field.c;
                // Ids are matched from 1 to 4. An unknown id, or a known id with the wrong type,
                // goes to x.a.a.j.j.a and that member keeps its earlier value. If an id repeats,
                // the last occurrence wins.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                            } else if (fieldType == 3) {
                                ((SendChatRemovedArgs)struct).sessionId = protocol.d();
                                ((SendChatRemovedArgs)struct).setSessionIdIsSet(true);
                            } else {
                                x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                            }
                        } else if (fieldType == 11) {
                            ((SendChatRemovedArgs)struct).lastMessageId = protocol.s();
                        } else {
                            x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                        }
                    } else if (fieldType == 11) {
                        ((SendChatRemovedArgs)struct).chatMid = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 8) {
                    ((SendChatRemovedArgs)struct).seq = protocol.i();
                    ((SendChatRemovedArgs)struct).setSeqIsSet(true);
                } else {
                    x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class SendChatRemovedArgsStandardSchemeFactory
    implements x.a.a.k.b {
        public SendChatRemovedArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new SendChatRemovedArgsStandardScheme(null);
        }
    }

    public static class SendChatRemovedArgsTupleScheme
    extends x.a.a.k.d_2 {
        public SendChatRemovedArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (SendChatRemovedArgs)struct;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            // The mask is 4 bits wide, and bit i stands for field id i+1. Values follow the mask
            // in bit order. For example, seq and sessionId set with both strings null gives bits
            // {0, 3}, then the int, then the byte.
            BitSet bitSet = new BitSet();
            if (((SendChatRemovedArgs)struct).isSetSeq()) {
                bitSet.set(0);
            }
            if (((SendChatRemovedArgs)struct).isSetChatMid()) {
                bitSet.set(1);
            }
            if (((SendChatRemovedArgs)struct).isSetLastMessageId()) {
                bitSet.set(2);
            }
            if (((SendChatRemovedArgs)struct).isSetSessionId()) {
                bitSet.set(3);
            }
            tuple.Z(bitSet, 4);
            if (((SendChatRemovedArgs)struct).isSetSeq()) {
                tuple.D(((SendChatRemovedArgs)struct).seq);
            }
            if (((SendChatRemovedArgs)struct).isSetChatMid()) {
                tuple.N(((SendChatRemovedArgs)struct).chatMid);
            }
            if (((SendChatRemovedArgs)struct).isSetLastMessageId()) {
                tuple.N(((SendChatRemovedArgs)struct).lastMessageId);
            }
            if (((SendChatRemovedArgs)struct).isSetSessionId()) {
                tuple.x(((SendChatRemovedArgs)struct).sessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            struct = (SendChatRemovedArgs)struct;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            // The width (4) and the bit order must mirror the tuple writer, because no ids travel
            // in this encoding.
            BitSet bitSet = tuple.Y(4);
            if (bitSet.get(0)) {
                ((SendChatRemovedArgs)struct).seq = tuple.i();
                ((SendChatRemovedArgs)struct).setSeqIsSet(true);
            }
            if (bitSet.get(1)) {
                ((SendChatRemovedArgs)struct).chatMid = tuple.s();
            }
            if (bitSet.get(2)) {
                ((SendChatRemovedArgs)struct).lastMessageId = tuple.s();
            }
            if (bitSet.get(3)) {
                ((SendChatRemovedArgs)struct).sessionId = tuple.d();
                ((SendChatRemovedArgs)struct).setSessionIdIsSet(true);
            }
        }
    }

    public static class SendChatRemovedArgsTupleSchemeFactory
    implements x.a.a.k.b {
        public SendChatRemovedArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new SendChatRemovedArgsTupleScheme(null);
        }
    }

    public static enum SendChatRemovedArgsFields implements x.a.a.f
    {
        /**
         * Each id must equal the one in the matching field descriptor. byName resolves the wire
         * names given here.
         */
        SEQ((short)1, "seq"),
        CHAT_MID((short)2, "chatMid"),
        LAST_MESSAGE_ID((short)3, "lastMessageId"),
        SESSION_ID((short)4, "sessionId");
        
        public static final Map<String, SendChatRemovedArgsFields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            for (SendChatRemovedArgsFields sendChatRemovedArgsFields : EnumSet.allOf(SendChatRemovedArgsFields.class)) {
                byName.put(sendChatRemovedArgsFields.fieldName, sendChatRemovedArgsFields);
            }
        }

        private SendChatRemovedArgsFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

}
