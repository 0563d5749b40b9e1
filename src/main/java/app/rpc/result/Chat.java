package app.rpc.result;

import app.util.BitFlags;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Each field is written and read in two formats, chosen through SCHEMES: a tagged one keyed by
 * field id, and a compact tuple one keyed by bit position. Field ids and tuple positions must stay
 * in step with the peer that reads or writes the same data.
 */
public class Chat implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * Filled once in the static block below; read and write look up their format here.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final x.a.a.j.c CHAT_MID_FIELD_DESC = new x.a.a.j.c("chatMid", (byte) 11, (short) 2);
    public static final x.a.a.j.c CHAT_NAME_FIELD_DESC = new x.a.a.j.c("chatName", (byte) 11, (short) 6);
    public static final x.a.a.j.c CREATED_TIME_FIELD_DESC = new x.a.a.j.c("createdTime", (byte) 10, (short) 3);
    public static final x.a.a.j.c EXTRA_FIELD_DESC = new x.a.a.j.c("extra", (byte) 12, (short) 8);
    public static final x.a.a.j.c FAVORITE_TIMESTAMP_FIELD_DESC = new x.a.a.j.c("favoriteTimestamp", (byte) 10, (short) 5);
    public static final x.a.a.j.c NOTIFICATION_DISABLED_FIELD_DESC = new x.a.a.j.c("notificationDisabled", (byte) 2, (short) 4);
    public static final x.a.a.j.c PICTURE_PATH_FIELD_DESC = new x.a.a.j.c("picturePath", (byte) 11, (short) 7);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("Chat");
    public static final x.a.a.j.c TYPE_FIELD_DESC = new x.a.a.j.c("type", (byte) 8, (short) 1);
    public static final Map<ChatField, x.a.a.i.b> metaDataMap;
    public String chatMid;
    public String chatName;
    public long createdTime;
    public app.rpc.result.ChatExtras extra;
    /**
     * Bit 0 tracks createdTime, bit 1 notificationDisabled and bit 2 favoriteTimestamp. The object
     * fields count as set when they are non-null.
     */
    public byte isSetBitfield = 0;
    public long favoriteTimestamp;
    public boolean notificationDisabled;
    public String picturePath;
    public app.rpc.result.ChatType2 type;

    public static class ChatStandardScheme extends x.a.a.k.c {
        public ChatStandardScheme() {
        }

        /**
         * Fields that are null or unset are left out, except createdTime and notificationDisabled,
         * which are always sent.
         */
        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c tbase) {
            Chat struct = (Chat) tbase;
            struct.getClass();
            iprot.O(Chat.STRUCT_DESC);
            if (struct.type != null) {
                iprot.z(Chat.TYPE_FIELD_DESC);
                iprot.D(struct.type.value);
                iprot.A();
            }
            if (struct.chatMid != null) {
                iprot.z(Chat.CHAT_MID_FIELD_DESC);
                iprot.N(struct.chatMid);
                iprot.A();
            }
            // These go out even when their set bits are clear, so an unset createdTime is sent as
            // 0 and notificationDisabled as false.
            iprot.z(Chat.CREATED_TIME_FIELD_DESC);
            iprot.E(struct.createdTime);
            iprot.A();
            iprot.z(Chat.NOTIFICATION_DISABLED_FIELD_DESC);
            iprot.w(struct.notificationDisabled);
            iprot.A();
            // favoriteTimestamp is sent only when bit 2 is set; a value assigned without calling
            // setFavoriteTimestampIsSet is dropped.
            if (struct.isSetFavoriteTimestamp()) {
                iprot.z(Chat.FAVORITE_TIMESTAMP_FIELD_DESC);
                iprot.E(struct.favoriteTimestamp);
                iprot.A();
            }
            // A freshly built Chat holds "" here, so an empty chatName is sent unless the field is
            // set to null.
            if (struct.chatName != null && struct.isSetChatName()) {
                iprot.z(Chat.CHAT_NAME_FIELD_DESC);
                iprot.N(struct.chatName);
                iprot.A();
            }
            if (struct.picturePath != null && struct.isSetPicturePath()) {
                iprot.z(Chat.PICTURE_PATH_FIELD_DESC);
                iprot.N(struct.picturePath);
                iprot.A();
            }
            if (struct.extra != null) {
                iprot.z(Chat.EXTRA_FIELD_DESC);
                struct.extra.write(iprot);
                iprot.A();
            }
            iprot.B();
            iprot.P();
        }

        /**
         * Fields absent from the input keep their current values. For example, a new Chat that
         * reads no field 6 still has chatName "".
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
            Chat struct = (Chat) tbase;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte fieldType = schemeField.b;
                // A field type of 0 marks the end of the struct and is the only way out of the
                // loop.
                if (fieldType != 0) {
                    switch (schemeField.c) {
                        case 1:
                            // A field whose type differs from its descriptor is not stored, so the
                            // struct keeps its previous value for that field.
                            if (fieldType != 8) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.type = app.rpc.result.ChatType2.findByValue(iprot.i());
                                break;
                            }
                        case 2:
                            if (fieldType != 11) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.chatMid = iprot.s();
                                break;
                            }
                        case 3:
                            if (fieldType != 10) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.createdTime = iprot.j();
                                // Only the primitive fields record a set bit; for string and
                                // struct fields, non-null stands in for set.
                                struct.setCreatedTimeIsSet(true);
                                break;
                            }
                        case 4:
                            if (fieldType != 2) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.notificationDisabled = iprot.c();
                                struct.setNotificationDisabledIsSet(true);
                                break;
                            }
                        case 5:
                            if (fieldType != 10) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.favoriteTimestamp = iprot.j();
                                struct.setFavoriteTimestampIsSet(true);
                                break;
                            }
                        case 6:
                            if (fieldType != 11) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.chatName = iprot.s();
                                break;
                            }
                        case 7:
                            if (fieldType != 11) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.picturePath = iprot.s();
                                break;
                            }
                        case 8:
                            if (fieldType != 12) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                // A new ChatExtras replaces any earlier one rather than being
                                // merged into it.
                                struct.extra = new app.rpc.result.ChatExtras();
                                struct.extra.read(iprot);
                                break;
                            }
                        // Ids this class does not define, including ids added by a newer peer, are
                        // not stored.
                        default:
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    struct.getClass();
                    return;
                }
            }
        }
    }

    public static class ChatStandardSchemeFactory implements x.a.a.k.b {
        public ChatStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ChatStandardScheme();
        }
    }

    public static class ChatTupleScheme extends x.a.a.k.d_2 {
        public ChatTupleScheme() {
        }

        /**
         * The tuple format carries no field ids. Bit i covers field id i+1, and values follow in
         * bit order. For example, a Chat with only type and chatMid set sends bits 0 and 1, then
         * those two values.
         */
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c tbase) {
            Chat struct = (Chat) tbase;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bits mark which fields follow in the tuple
            BitSet optionals = new BitSet();
            if (struct.type != null) {
                optionals.set(0);
            }
            if (struct.chatMid != null) {
                optionals.set(1);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 0)) {
                optionals.set(2);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 1)) {
                optionals.set(3);
            }
            if (struct.isSetFavoriteTimestamp()) {
                optionals.set(4);
            }
            if (struct.isSetChatName()) {
                optionals.set(5);
            }
            if (struct.isSetPicturePath()) {
                optionals.set(6);
            }
            if (struct.extra != null) {
                optionals.set(7);
            }
            // Both sides must use the same width of 8; a mismatch shifts every value that follows.
            oprot.Z(optionals, 8);
            // The order of these writes must match the order of the reads in b and the bit
            // numbering above.
            if (struct.type != null) {
                oprot.D(struct.type.value);
            }
            if (struct.chatMid != null) {
                oprot.N(struct.chatMid);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 0)) {
                oprot.E(struct.createdTime);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 1)) {
                oprot.w(struct.notificationDisabled);
            }
            if (struct.isSetFavoriteTimestamp()) {
                oprot.E(struct.favoriteTimestamp);
            }
            if (struct.isSetChatName()) {
                oprot.N(struct.chatName);
            }
            if (struct.isSetPicturePath()) {
                oprot.N(struct.picturePath);
            }
            if (struct.extra != null) {
                struct.extra.write(oprot);
            }
        }

        /**
         * Reads must run in the same order as the writes in a. Unlike the tagged reader, this
         * method never leaves a field at a value that did not come from the input when its bit is
         * set.
         */
        @Override
        public void b(x.a.a.j.h prot, x.a.a.c tbase) {
            Chat struct = (Chat) tbase;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(8);
            if (incoming.get(0)) {
                struct.type = app.rpc.result.ChatType2.findByValue(iprot.i());
            }
            if (incoming.get(1)) {
                struct.chatMid = iprot.s();
            }
            if (incoming.get(2)) {
                struct.createdTime = iprot.j();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.notificationDisabled = iprot.c();
                struct.setNotificationDisabledIsSet(true);
            }
            if (incoming.get(4)) {
                struct.favoriteTimestamp = iprot.j();
                struct.setFavoriteTimestampIsSet(true);
            }
            if (incoming.get(5)) {
                struct.chatName = iprot.s();
            }
            if (incoming.get(6)) {
                struct.picturePath = iprot.s();
            }
            if (incoming.get(7)) {
                struct.extra = new app.rpc.result.ChatExtras();
                struct.extra.read(iprot);
            }
        }
    }

    public static class ChatTupleSchemeFactory implements x.a.a.k.b {
        public ChatTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ChatTupleScheme();
        }
    }

    public enum ChatField implements x.a.a.f {
        TYPE((short) 1, "type"),
        CHAT_MID((short) 2, "chatMid"),
        CREATED_TIME((short) 3, "createdTime"),
        NOTIFICATION_DISABLED((short) 4, "notificationDisabled"),
        FAVORITE_TIMESTAMP((short) 5, "favoriteTimestamp"),
        CHAT_NAME((short) 6, "chatName"),
        PICTURE_PATH((short) 7, "picturePath"),
        EXTRA((short) 8, "extra");
        
        /**
         * Built from all constants at class load; lookup is by the field name, not the enum
         * constant name.
         */
        public static final Map<String, ChatField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (ChatField field : EnumSet.allOf(ChatField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private ChatField(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        // Only these two keys are handled; any other key makes the map lookup in read and write
        // return null and then throw NullPointerException.
        SCHEMES.put(x.a.a.k.c.class, new ChatStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new ChatTupleSchemeFactory());
        Map<ChatField, x.a.a.i.b> tmpMap = new EnumMap<>(ChatField.class);
        tmpMap.put(ChatField.TYPE, new x.a.a.i.b("type", (byte) 3, new x.a.a.i.a((byte) 16, app.rpc.result.ChatType2.class)));
        tmpMap.put(ChatField.CHAT_MID, new x.a.a.i.b("chatMid", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        tmpMap.put(ChatField.CREATED_TIME, new x.a.a.i.b("createdTime", (byte) 3, new x.a.a.i.c((byte) 10, "Timestamp")));
        tmpMap.put(ChatField.NOTIFICATION_DISABLED, new x.a.a.i.b("notificationDisabled", (byte) 3, new x.a.a.i.c((byte) 2)));
        tmpMap.put(ChatField.FAVORITE_TIMESTAMP, new x.a.a.i.b("favoriteTimestamp", (byte) 2, new x.a.a.i.c((byte) 10, "Timestamp")));
        tmpMap.put(ChatField.CHAT_NAME, new x.a.a.i.b("chatName", (byte) 2, new x.a.a.i.c((byte) 11)));
        tmpMap.put(ChatField.PICTURE_PATH, new x.a.a.i.b("picturePath", (byte) 2, new x.a.a.i.c((byte) 11)));
        tmpMap.put(ChatField.EXTRA, new x.a.a.i.b("extra", (byte) 3, new x.a.a.i.g((byte) 12, app.rpc.result.ChatExtras.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // The same unmodifiable map is also registered under Chat.class in a map shared across
        // classes.
        x.a.a.i.b.d.put(Chat.class, metaDataMap);
    }

    /**
     * favoriteTimestamp starts at 0 with its bit clear, so it is not sent. chatName and
     * picturePath start as "", which counts as set, so both are sent until set to null.
     */
    public Chat() {
        // Optional fields
        ChatField tmp = ChatField.FAVORITE_TIMESTAMP;
        ChatField tmpChatName = ChatField.CHAT_NAME;
        ChatField tmpPicturePath = ChatField.PICTURE_PATH;
        this.favoriteTimestamp = 0;
        this.chatName = "";
        this.picturePath = "";
    }

    @Override
    public int compareTo(Object other) {
        Chat that = (Chat) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme comes from the protocol's own key; see the static block for what keys are
        // handled.
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean isSetFavoriteTimestamp() {
        return BitFlags.testBit(this.isSetBitfield, 2);
    }

    public void setFavoriteTimestampIsSet(boolean value) {
        this.isSetBitfield = BitFlags.setBitByte(this.isSetBitfield, 2, value);
    }

    /**
     * True for "" as well, so an empty name counts as set.
     */
    public boolean isSetChatName() {
        return this.chatName != null;
    }

    public boolean isSetPicturePath() {
        return this.picturePath != null;
    }

    public void setCreatedTimeIsSet(boolean value) {
        this.isSetBitfield = BitFlags.setBitByte(this.isSetBitfield, 0, value);
    }

    public void setNotificationDisabledIsSet(boolean value) {
        this.isSetBitfield = BitFlags.setBitByte(this.isSetBitfield, 1, value);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // favoriteTimestamp, chatName and picturePath appear only when set. type, chatMid and
        // extra always appear, printing "null" when absent.
        StringBuilder sb = new StringBuilder("Chat(");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");
        sb.append("chatMid:");
        if (this.chatMid == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMid);
        }
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        sb.append(", ");
        sb.append("notificationDisabled:");
        sb.append(this.notificationDisabled);
        if (isSetFavoriteTimestamp()) {
            sb.append(", ");
            sb.append("favoriteTimestamp:");
            sb.append(this.favoriteTimestamp);
        }
        if (isSetChatName()) {
            sb.append(", ");
            sb.append("chatName:");
            if (this.chatName == null) {
                sb.append("null");
            } else {
                sb.append(this.chatName);
            }
        }
        if (isSetPicturePath()) {
            sb.append(", ");
            sb.append("picturePath:");
            if (this.picturePath == null) {
                sb.append("null");
            } else {
                sb.append(this.picturePath);
            }
        }
        sb.append(", ");
        sb.append("extra:");
        if (this.extra == null) {
            sb.append("null");
        } else {
            sb.append(this.extra);
        }
        sb.append(")");
        return sb.toString();
    }
}
