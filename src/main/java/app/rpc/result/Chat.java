/*
 * Holds one chat record and converts it to and from Apache Thrift wire formats. A static block
 * registers a field-tagged standard scheme and a compact tuple scheme in SCHEMES, and read and
 * write pick one by the class the protocol's getScheme() returns. Reference fields count as
 * present when non-null. The three primitive fields track presence in bits of isSetBitfield, which
 * both readers set and the tuple writer consults. Field metadata is built once into an
 * unmodifiable map keyed by ChatField and registered with FieldMetaData, and generic field access,
 * copying and clearing go through ThriftStructSupport.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Both schemes read and write the public fields directly. A caller that assigns a primitive field
 * by hand must also call its matching set...IsSet method if the tuple writer or
 * isSetFavoriteTimestamp is to see the value.
 */
public class Chat implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Maps a scheme class to its factory. The static block fills it before any instance reads or
     * writes, and lookups use the result of the protocol's getScheme().
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    /**
     * Each descriptor pairs a name with a Thrift type code and a field id. Here 11 is STRING and 2
     * is the id sent on the wire, which must match the case labels in the standard reader.
     */
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 2);
    public static final TField CHAT_NAME_FIELD_DESC = new TField("chatName", (byte) 11, (short) 6);
    /**
     * Type 10 is I64.
     */
    public static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 3);
    /**
     * Type 12 marks a nested struct, which ChatExtras serializes itself.
     */
    public static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 12, (short) 8);
    public static final TField FAVORITE_TIMESTAMP_FIELD_DESC = new TField("favoriteTimestamp", (byte) 10, (short) 5);
    /**
     * Type 2 is BOOL.
     */
    public static final TField NOTIFICATION_DISABLED_FIELD_DESC = new TField("notificationDisabled", (byte) 2, (short) 4);
    public static final TField PICTURE_PATH_FIELD_DESC = new TField("picturePath", (byte) 11, (short) 7);
    public static final TStruct STRUCT_DESC = new TStruct("Chat");
    /**
     * Type 8 is I32 and carries the enum's numeric value.
     */
    public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 1);
    public static final Map<ChatField, FieldMetaData> metaDataMap;
    public String chatMid;
    public String chatName;
    public long createdTime;
    public app.rpc.result.ChatExtras extra;
    /**
     * Presence bits for the primitive fields: bit 0 is createdTime, bit 1 notificationDisabled and
     * bit 2 favoriteTimestamp. Example: reading only field 5 into a fresh instance leaves this at
     * 4 (binary 100).
     */
    public byte isSetBitfield = 0;
    public long favoriteTimestamp;
    public boolean notificationDisabled;
    public String picturePath;
    public app.rpc.result.ChatType2 type;

    /**
     * Field-tagged encoding: every written field carries its id and type, so a reader can skip ids
     * it does not know.
     */
    public static class ChatStandardScheme extends StandardScheme {
        public ChatStandardScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase tbase) throws TException {
            Chat struct = (Chat) tbase;
            struct.getClass();
            // Fields go out in id order 1 to 8, and reference fields are left out when null.
            iprot.writeStructBegin(Chat.STRUCT_DESC);
            if (struct.type != null) {
                iprot.writeFieldBegin(Chat.TYPE_FIELD_DESC);
                iprot.writeI32(struct.type.value);
                iprot.writeFieldEnd();
            }
            if (struct.chatMid != null) {
                iprot.writeFieldBegin(Chat.CHAT_MID_FIELD_DESC);
                iprot.writeString(struct.chatMid);
                iprot.writeFieldEnd();
            }
            // createdTime and notificationDisabled are written every time, whatever their presence
            // bits say, so an unset value goes out as 0 or false.
            iprot.writeFieldBegin(Chat.CREATED_TIME_FIELD_DESC);
            iprot.writeI64(struct.createdTime);
            iprot.writeFieldEnd();
            iprot.writeFieldBegin(Chat.NOTIFICATION_DISABLED_FIELD_DESC);
            iprot.writeBool(struct.notificationDisabled);
            iprot.writeFieldEnd();
            // favoriteTimestamp is written only when bit 2 is set, so a nonzero value assigned
            // without setFavoriteTimestampIsSet(true) is dropped.
            if (struct.isSetFavoriteTimestamp()) {
                iprot.writeFieldBegin(Chat.FAVORITE_TIMESTAMP_FIELD_DESC);
                iprot.writeI64(struct.favoriteTimestamp);
                iprot.writeFieldEnd();
            }
            // The constructor sets chatName to an empty string, so a fresh Chat writes this field
            // unless the caller sets it to null.
            if (struct.chatName != null && struct.isSetChatName()) {
                iprot.writeFieldBegin(Chat.CHAT_NAME_FIELD_DESC);
                iprot.writeString(struct.chatName);
                iprot.writeFieldEnd();
            }
            // picturePath follows the same rule as chatName: it is left out only when null.
            if (struct.picturePath != null && struct.isSetPicturePath()) {
                iprot.writeFieldBegin(Chat.PICTURE_PATH_FIELD_DESC);
                iprot.writeString(struct.picturePath);
                iprot.writeFieldEnd();
            }
            if (struct.extra != null) {
                iprot.writeFieldBegin(Chat.EXTRA_FIELD_DESC);
                // The nested struct writes its own fields and stop marker inside this field.
                struct.extra.write(iprot);
                iprot.writeFieldEnd();
            }
            // The stop marker, type 0, is what ends the reader's loop.
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            Chat struct = (Chat) tbase;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                // Type 0 is the stop field. Any other type is dispatched by field id.
                if (fieldType != 0) {
                    switch (schemeField.id) {
                        case 1:
                            if (fieldType != 8) {
                                // A known id that arrives with an unexpected type is skipped, not
                                // decoded, so the field keeps its earlier value. Integer.MAX_VALUE
                                // as the depth limit lets nested values be skipped in full.
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.type = app.rpc.result.ChatType2.findByValue(iprot.readI32());
                                break;
                            }
                        case 2:
                            if (fieldType != 11) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.chatMid = iprot.readString();
                                break;
                            }
                        case 3:
                            if (fieldType != 10) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.createdTime = iprot.readI64();
                                // Primitive reads also set the presence bit, which the tuple
                                // writer needs in order to include the value.
                                struct.setCreatedTimeIsSet(true);
                                break;
                            }
                        case 4:
                            if (fieldType != 2) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.notificationDisabled = iprot.readBool();
                                struct.setNotificationDisabledIsSet(true);
                                break;
                            }
                        case 5:
                            if (fieldType != 10) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.favoriteTimestamp = iprot.readI64();
                                struct.setFavoriteTimestampIsSet(true);
                                break;
                            }
                        case 6:
                            if (fieldType != 11) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.chatName = iprot.readString();
                                break;
                            }
                        case 7:
                            if (fieldType != 11) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                struct.picturePath = iprot.readString();
                                break;
                            }
                        case 8:
                            if (fieldType != 12) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                // Each read creates a fresh ChatExtras, replacing any existing
                                // one.
                                struct.extra = new app.rpc.result.ChatExtras();
                                struct.extra.read(iprot);
                                break;
                            }
                        default:
                            // Unknown ids are consumed and ignored, so input with extra fields
                            // still parses.
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
            }
        }
    }

    public static class ChatStandardSchemeFactory implements SchemeFactory {
        public ChatStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new scheme object on every call.
            return new ChatStandardScheme();
        }
    }

    /**
     * Compact encoding with no field headers: an 8-bit presence mask, then the present values in a
     * fixed order. Writer and reader must agree exactly on bit positions and order.
     */
    public static class ChatTupleScheme extends TupleScheme {
        public ChatTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase tbase) throws TException {
            Chat struct = (Chat) tbase;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits mark which fields follow in the tuple
            BitSet optionals = new BitSet();
            if (struct.type != null) {
                optionals.set(0);
            }
            if (struct.chatMid != null) {
                optionals.set(1);
            }
            // Unlike the standard writer, this writer includes a primitive field only when its
            // presence bit is set. For example, createdTime is sent only if bit 0 of isSetBitfield
            // is on.
            if (EncodingUtils.testBit(struct.isSetBitfield, 0)) {
                optionals.set(2);
            }
            if (EncodingUtils.testBit(struct.isSetBitfield, 1)) {
                optionals.set(3);
            }
            if (struct.isSetFavoriteTimestamp()) {
                optionals.set(4);
            }
            // A default-constructed Chat has chatName and picturePath set to empty strings, so
            // bits 5 and 6 are on unless those fields are set to null.
            if (struct.isSetChatName()) {
                optionals.set(5);
            }
            if (struct.isSetPicturePath()) {
                optionals.set(6);
            }
            if (struct.extra != null) {
                optionals.set(7);
            }
            // Example: if only type, chatMid, chatName and picturePath are non-null and no
            // presence bits are set, the mask has bits 0, 1, 5 and 6, followed by one I32 and
            // three strings.
            oprot.writeBitSet(optionals, 8);
            // Values follow in the same order as the mask bits. Changing one order without the
            // other misaligns every later field.
            if (struct.type != null) {
                oprot.writeI32(struct.type.value);
            }
            if (struct.chatMid != null) {
                oprot.writeString(struct.chatMid);
            }
            if (EncodingUtils.testBit(struct.isSetBitfield, 0)) {
                oprot.writeI64(struct.createdTime);
            }
            if (EncodingUtils.testBit(struct.isSetBitfield, 1)) {
                oprot.writeBool(struct.notificationDisabled);
            }
            if (struct.isSetFavoriteTimestamp()) {
                oprot.writeI64(struct.favoriteTimestamp);
            }
            if (struct.isSetChatName()) {
                oprot.writeString(struct.chatName);
            }
            if (struct.isSetPicturePath()) {
                oprot.writeString(struct.picturePath);
            }
            if (struct.extra != null) {
                struct.extra.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase tbase) throws TException {
            Chat struct = (Chat) tbase;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same 8 bits the writer sent. Values are read in bit order, and fields
            // whose bit is clear keep their current values.
            BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                struct.type = app.rpc.result.ChatType2.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.chatMid = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.notificationDisabled = iprot.readBool();
                struct.setNotificationDisabledIsSet(true);
            }
            if (incoming.get(4)) {
                struct.favoriteTimestamp = iprot.readI64();
                struct.setFavoriteTimestampIsSet(true);
            }
            if (incoming.get(5)) {
                struct.chatName = iprot.readString();
            }
            if (incoming.get(6)) {
                struct.picturePath = iprot.readString();
            }
            if (incoming.get(7)) {
                // Replaces any existing ChatExtras with one read from the stream.
                struct.extra = new app.rpc.result.ChatExtras();
                struct.extra.read(iprot);
            }
        }
    }

    public static class ChatTupleSchemeFactory implements SchemeFactory {
        public ChatTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ChatTupleScheme();
        }
    }

    /**
     * Maps Thrift field ids and names to constants. The ids match the descriptors and the standard
     * reader's case labels.
     */
    public enum ChatField implements TFieldIdEnum {
        TYPE((short) 1, "type"),
        CHAT_MID((short) 2, "chatMid"),
        CREATED_TIME((short) 3, "createdTime"),
        NOTIFICATION_DISABLED((short) 4, "notificationDisabled"),
        FAVORITE_TIMESTAMP((short) 5, "favoriteTimestamp"),
        CHAT_NAME((short) 6, "chatName"),
        PICTURE_PATH((short) 7, "picturePath"),
        EXTRA((short) 8, "extra");
        
        /**
         * Name-to-constant lookup, filled in the enum's static block. A name that is not listed
         * gets null from Map.get.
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

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Registers both schemes, keyed by the classes that protocols report from getScheme().
        SCHEMES.put(StandardScheme.class, new ChatStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ChatTupleSchemeFactory());
        Map<ChatField, FieldMetaData> tmpMap = new EnumMap<>(ChatField.class);
        // Requirement code 3 means default and 2 means optional, so favoriteTimestamp, chatName
        // and picturePath are the optional fields. Type 16 marks an enum.
        tmpMap.put(ChatField.TYPE, new FieldMetaData("type", (byte) 3, new EnumMetaData((byte) 16, app.rpc.result.ChatType2.class)));
        tmpMap.put(ChatField.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        tmpMap.put(ChatField.CREATED_TIME, new FieldMetaData("createdTime", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        tmpMap.put(ChatField.NOTIFICATION_DISABLED, new FieldMetaData("notificationDisabled", (byte) 3, new FieldValueMetaData((byte) 2)));
        tmpMap.put(ChatField.FAVORITE_TIMESTAMP, new FieldMetaData("favoriteTimestamp", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        tmpMap.put(ChatField.CHAT_NAME, new FieldMetaData("chatName", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ChatField.PICTURE_PATH, new FieldMetaData("picturePath", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(ChatField.EXTRA, new FieldMetaData("extra", (byte) 3, new StructMetaData((byte) 12, app.rpc.result.ChatExtras.class)));
        // Wrapped as unmodifiable once every ChatField has an entry.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally, so Thrift metadata lookups by class find it.
        FieldMetaData.addStructMetaDataMap(Chat.class, metaDataMap);
    }

    /**
     * Starts favoriteTimestamp at 0 with its presence bit clear. chatName and picturePath start as
     * empty strings, and they count as set because isSetChatName and isSetPicturePath test only
     * for null.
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
    public void read(TProtocol iprot) throws TException {
        // The protocol's getScheme() must return StandardScheme.class or TupleScheme.class. Any
        // other key finds no factory in SCHEMES, and the call fails on null.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean isSetFavoriteTimestamp() {
        // Tests bit 2 of isSetBitfield, which both readers and setFavoriteTimestampIsSet set.
        return EncodingUtils.testBit(this.isSetBitfield, 2);
    }

    public void setFavoriteTimestampIsSet(boolean value) {
        this.isSetBitfield = EncodingUtils.setBit(this.isSetBitfield, 2, value);
    }

    /**
     * For reference fields, presence means non-null, so an empty string counts as set.
     */
    public boolean isSetChatName() {
        return this.chatName != null;
    }

    public boolean isSetPicturePath() {
        return this.picturePath != null;
    }

    public void setCreatedTimeIsSet(boolean value) {
        // Bit 0 marks createdTime as present. Passing false clears the bit without changing the
        // value.
        this.isSetBitfield = EncodingUtils.setBit(this.isSetBitfield, 0, value);
    }

    public void setNotificationDisabledIsSet(boolean value) {
        // Bit 1 marks notificationDisabled as present.
        this.isSetBitfield = EncodingUtils.setBit(this.isSetBitfield, 1, value);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same scheme lookup as read. The tuple scheme casts the protocol to
        // TTupleProtocol, so it needs that protocol type.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Always shows type, chatMid, createdTime, notificationDisabled and extra. The three
        // optional fields appear only when present, and null references print as null.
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

    /**
     * Field lookup, presence checks, generic get and set, copying and clearing all pass this
     * instance or the field enum class to ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(ChatField.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
