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
 * Argument struct for sendChatChecked with four fields. A string field counts as unset when it is
 * null. The int and byte fields cannot be null, so whether they are set is kept in
 * __isset_bitfield.
 */
public class SendChatCheckedArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("sendChatChecked_args");
    /**
     * Field ids 1 to 4 must match the enum below, the cases in the standard reader and the bit
     * positions in the tuple scheme. Type code 8 pairs with the int seq, 11 with the two strings
     * and 3 with the byte sessionId.
     */
    public static final x.a.a.j.c SEQ_FIELD_DESC = new x.a.a.j.c("seq", (byte) 8, (short) 1);
    public static final x.a.a.j.c CHAT_MID_FIELD_DESC = new x.a.a.j.c("chatMid", (byte) 11, (short) 2);
    public static final x.a.a.j.c LAST_MESSAGE_ID_FIELD_DESC = new x.a.a.j.c("lastMessageId", (byte) 11, (short) 3);
    public static final x.a.a.j.c SESSION_ID_FIELD_DESC = new x.a.a.j.c("sessionId", (byte) 3, (short) 4);
    /**
     * Maps a scheme class to its factory, and read and write pick from it. For a key that was
     * never registered, get returns null and the call throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<SendChatCheckedArgsField, x.a.a.i.b> metaDataMap;
    // bit 0: seq is set, bit 1: sessionId is set
    public byte __isset_bitfield = 0;
    public String chatMid;
    public String lastMessageId;
    public int seq;
    public byte sessionId;

    public enum SendChatCheckedArgsField implements x.a.a.f {
        SEQ((short) 1, "seq"),
        CHAT_MID((short) 2, "chatMid"),
        LAST_MESSAGE_ID((short) 3, "lastMessageId"),
        SESSION_ID((short) 4, "sessionId");

        /**
         * Filled once in the static block below with every constant. A repeated fieldName would
         * replace the earlier entry.
         */
        public static final Map<String, SendChatCheckedArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (SendChatCheckedArgsField field : EnumSet.allOf(SendChatCheckedArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private SendChatCheckedArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    /**
     * The constructor argument is never used, so the factory passes null.
     */
    public static class SendChatCheckedArgsStandardScheme extends x.a.a.k.c {
        public SendChatCheckedArgsStandardScheme(SchemeAccess access) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            protocol.O(SendChatCheckedArgs.STRUCT_DESC);
            // seq is written even when its bit is clear, so an unset seq goes out as 0. The
            // strings below are written only when they are non-null, so a null string is absent
            // from the output.
            protocol.z(SendChatCheckedArgs.SEQ_FIELD_DESC);
            protocol.D(sendChatCheckedArgs.seq);
            protocol.A();
            if (sendChatCheckedArgs.chatMid != null) {
                protocol.z(SendChatCheckedArgs.CHAT_MID_FIELD_DESC);
                protocol.N(sendChatCheckedArgs.chatMid);
                protocol.A();
            }
            if (sendChatCheckedArgs.lastMessageId != null) {
                protocol.z(SendChatCheckedArgs.LAST_MESSAGE_ID_FIELD_DESC);
                protocol.N(sendChatCheckedArgs.lastMessageId);
                protocol.A();
            }
            // Like seq, sessionId is written whatever its set bit says.
            protocol.z(SendChatCheckedArgs.SESSION_ID_FIELD_DESC);
            protocol.x(sendChatCheckedArgs.sessionId);
            protocol.A();
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            protocol.t();
            // Fields may arrive in any order, and the loop ends on a field with type code 0. A
            // repeated id overwrites the earlier value.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == (byte) 0) {
                    protocol.u();
                    return;
                }
                switch (field.c) {
                    case (short) 1:
                        // When the type code does not fit the id, the value is not assigned and
                        // the set bit is left unchanged. The field goes to the same call used for
                        // unknown ids.
                        if (type != (byte) 8) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.seq = protocol.i();
                            // Without this bit, a seq of 0 read from input could not be told apart
                            // from a seq that never arrived.
                            sendChatCheckedArgs.setSeqIsSet(true);
                            break;
                        }
                    case (short) 2:
                        if (type != (byte) 11) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.chatMid = protocol.s();
                            break;
                        }
                    case (short) 3:
                        if (type != (byte) 11) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.lastMessageId = protocol.s();
                            break;
                        }
                    case (short) 4:
                        if (type != (byte) 3) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.sessionId = protocol.d();
                            sendChatCheckedArgs.setSessionIdIsSet(true);
                            break;
                        }
                    default:
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            }
        }
    }

    public static class SendChatCheckedArgsStandardSchemeFactory implements x.a.a.k.b {
        public SendChatCheckedArgsStandardSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new SendChatCheckedArgsStandardScheme(null);
        }
    }

    /**
     * No field ids or type codes are sent here. A 4-bit presence mask comes first, then only the
     * present values in field order, so writer and reader must agree on bit positions and value
     * order. Example: seq and sessionId set, both strings null gives bits 0 and 3, followed by one
     * int and then one byte.
     */
    public static class SendChatCheckedArgsTupleScheme extends x.a.a.k.d_2 {
        public SendChatCheckedArgsTupleScheme(SchemeAccess access) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (sendChatCheckedArgs.isSetSeq()) {
                bitSet.set(0);
            }
            if (sendChatCheckedArgs.isSetChatMid()) {
                bitSet.set(1);
            }
            if (sendChatCheckedArgs.isSetLastMessageId()) {
                bitSet.set(2);
            }
            if (sendChatCheckedArgs.isSetSessionId()) {
                bitSet.set(3);
            }
            // 4 is the field count. Adding a field means widening this and the read side together.
            tupleProtocol.Z(bitSet, 4);
            if (sendChatCheckedArgs.isSetSeq()) {
                tupleProtocol.D(sendChatCheckedArgs.seq);
            }
            if (sendChatCheckedArgs.isSetChatMid()) {
                tupleProtocol.N(sendChatCheckedArgs.chatMid);
            }
            if (sendChatCheckedArgs.isSetLastMessageId()) {
                tupleProtocol.N(sendChatCheckedArgs.lastMessageId);
            }
            if (sendChatCheckedArgs.isSetSessionId()) {
                tupleProtocol.x(sendChatCheckedArgs.sessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Must use the same width, 4, as the writer.
            BitSet incoming = tupleProtocol.Y(4);
            if (incoming.get(0)) {
                sendChatCheckedArgs.seq = tupleProtocol.i();
                sendChatCheckedArgs.setSeqIsSet(true);
            }
            if (incoming.get(1)) {
                sendChatCheckedArgs.chatMid = tupleProtocol.s();
            }
            if (incoming.get(2)) {
                sendChatCheckedArgs.lastMessageId = tupleProtocol.s();
            }
            if (incoming.get(3)) {
                sendChatCheckedArgs.sessionId = tupleProtocol.d();
                sendChatCheckedArgs.setSessionIdIsSet(true);
            }
        }
    }

    public static class SendChatCheckedArgsTupleSchemeFactory implements x.a.a.k.b {
        public SendChatCheckedArgsTupleSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new SendChatCheckedArgsTupleScheme(null);
        }
    }

    /**
     * seq and sessionId are compared by value alone, and their set bits play no part. A string
     * matches only when both sides are null or both are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof SendChatCheckedArgs)) {
            return false;
        }
        SendChatCheckedArgs other = (SendChatCheckedArgs) o;
        if (this.seq != other.seq) {
            return false;
        }
        boolean thisHasChatMid = isSetChatMid();
        boolean otherHasChatMid = other.isSetChatMid();
        if (!(!thisHasChatMid && !otherHasChatMid
                || thisHasChatMid && otherHasChatMid && this.chatMid.equals(other.chatMid))) {
            return false;
        }
        boolean thisHasLastMessageId = isSetLastMessageId();
        boolean otherHasLastMessageId = other.isSetLastMessageId();
        if (!(!thisHasLastMessageId && !otherHasLastMessageId
                || thisHasLastMessageId && otherHasLastMessageId && this.lastMessageId.equals(other.lastMessageId))) {
            return false;
        }
        return this.sessionId == other.sessionId;
    }

    /**
     * A null argument throws NullPointerException at getClass, and a different type throws
     * ClassCastException at the cast. Fields are compared in id order. For each field an unset one
     * sorts before a set one, then the values decide. Example: chatMid null against "a" gives -1.
     */
    @Override
    public int compareTo(Object o) {
        SendChatCheckedArgs other = (SendChatCheckedArgs) o;
        if (!SendChatCheckedArgs.class.equals(other.getClass())) {
            return SendChatCheckedArgs.class.getName().compareTo(SendChatCheckedArgs.class.getName());
        }
        int result = Boolean.valueOf(isSetSeq()).compareTo(Boolean.valueOf(other.isSetSeq()));
        if (result != 0) {
            return result;
        }
        if (isSetSeq()) {
            result = x.a.a.d_2.b(this.seq, other.seq);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetChatMid()).compareTo(Boolean.valueOf(other.isSetChatMid()));
        if (result != 0) {
            return result;
        }
        if (isSetChatMid()) {
            result = this.chatMid.compareTo(other.chatMid);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetLastMessageId()).compareTo(Boolean.valueOf(other.isSetLastMessageId()));
        if (result != 0) {
            return result;
        }
        if (isSetLastMessageId()) {
            result = this.lastMessageId.compareTo(other.lastMessageId);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetSessionId()).compareTo(Boolean.valueOf(other.isSetSessionId()));
        if (result != 0) {
            return result;
        }
        if (isSetSessionId()) {
            result = x.a.a.d_2.a(this.sessionId, other.sessionId);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    static {
        // metaDataMap is wrapped as unmodifiable, so a later put on it throws
        // UnsupportedOperationException.
        SCHEMES.put(x.a.a.k.c.class, new SendChatCheckedArgsStandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new SendChatCheckedArgsTupleSchemeFactory(null));
        Map enumMap = new EnumMap(SendChatCheckedArgsField.class);
        enumMap.put(SendChatCheckedArgsField.SEQ, new x.a.a.i.b("seq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        enumMap.put(SendChatCheckedArgsField.CHAT_MID, new x.a.a.i.b("chatMid", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        enumMap.put(SendChatCheckedArgsField.LAST_MESSAGE_ID, new x.a.a.i.b("lastMessageId", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(SendChatCheckedArgsField.SESSION_ID, new x.a.a.i.b("sessionId", (byte) 3, new x.a.a.i.c((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(SendChatCheckedArgs.class, metaDataMap);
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

    /**
     * Fields are not cleared first. Any field absent from the input keeps its previous value.
     */
    @Override
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().b(protocol, this);
    }

    public void setSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    public void setSessionIdIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 1, value);
    }

    /**
     * seq and sessionId are printed even when unset, so a 0 here may mean either.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("sendChatChecked_args(");
        stringBuilder.append("seq:");
        stringBuilder.append(this.seq);
        stringBuilder.append(", ");
        stringBuilder.append("chatMid:");
        if (this.chatMid == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.chatMid);
        }
        stringBuilder.append(", ");
        stringBuilder.append("lastMessageId:");
        if (this.lastMessageId == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.lastMessageId);
        }
        stringBuilder.append(", ");
        stringBuilder.append("sessionId:");
        stringBuilder.append(this.sessionId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().a(protocol, this);
    }

    /**
     * Every instance hashes to 0. That stays consistent with equals whatever equals compares, but
     * all instances share one bucket in hash-based collections.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
