/*
 * Holds the four arguments of the sendChatChecked call (seq, chatMid, lastMessageId, sessionId)
 * and serializes them through Apache Thrift. write and read look up a factory in SCHEMES by the
 * protocol's scheme class and hand the object to either the field-tagged standard scheme or the
 * compact tuple scheme. Presence is tracked in two ways: the two primitives use bits in
 * __isset_bitfield, which the readers set through setSeqIsSet and setSessionIdIsSet, while the two
 * strings count as set when non-null. The static block fills SCHEMES and registers the field
 * metadata with FieldMetaData, so it must run before any read or write.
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class SendChatCheckedArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name used by the standard scheme's writeStructBegin. The descriptors below pair each
     * field name with its Thrift type code (8 is I32, 11 is STRING, 3 is BYTE) and its field id, 1
     * to 4, and the standard reader matches incoming ids and types against them.
     */
    public static final TStruct STRUCT_DESC = new TStruct("sendChatChecked_args");
    public static final TField SEQ_FIELD_DESC = new TField("seq", (byte) 8, (short) 1);
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 2);
    public static final TField LAST_MESSAGE_ID_FIELD_DESC = new TField("lastMessageId", (byte) 11, (short) 3);
    public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 3, (short) 4);
    /**
     * Keyed by scheme class and filled in the static block with StandardScheme and TupleScheme
     * only, so read or write on a protocol with any other scheme gets null from get and fails with
     * a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<SendChatCheckedArgsField, FieldMetaData> metaDataMap;
    // bit 0: seq is set, bit 1: sessionId is set
    public byte __isset_bitfield = 0;
    /**
     * Declared in name order, not id order; wire order comes from the schemes, which always handle
     * ids 1 through 4 in sequence.
     */
    public String chatMid;
    public String lastMessageId;
    public int seq;
    public byte sessionId;

    /**
     * Ties each field to its Thrift id and name; metaDataMap is keyed by these constants and
     * fieldForId is given this enum class.
     */
    public enum SendChatCheckedArgsField implements TFieldIdEnum {
        SEQ((short) 1, "seq"),
        CHAT_MID((short) 2, "chatMid"),
        LAST_MESSAGE_ID((short) 3, "lastMessageId"),
        SESSION_ID((short) 4, "sessionId");

        public static final Map<String, SendChatCheckedArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Fills byName once from every constant; the four names differ, so no entry overwrites
            // another.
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

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Field-tagged encoding: every field carries its id and type on the wire, which lets a reader
     * skip fields it does not know. The constructor ignores its marker argument, and the factory
     * passes null.
     */
    public static class SendChatCheckedArgsStandardScheme extends StandardScheme {
        public SendChatCheckedArgsStandardScheme(ConstructorMarker access) {
        }

        /**
         * seq and sessionId are written every time, even with their isset bits clear (then as 0),
         * while chatMid and lastMessageId are left out when null. writeFieldStop emits the STOP
         * marker that ends the reader's loop.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            protocol.writeStructBegin(SendChatCheckedArgs.STRUCT_DESC);
            protocol.writeFieldBegin(SendChatCheckedArgs.SEQ_FIELD_DESC);
            protocol.writeI32(sendChatCheckedArgs.seq);
            protocol.writeFieldEnd();
            if (sendChatCheckedArgs.chatMid != null) {
                protocol.writeFieldBegin(SendChatCheckedArgs.CHAT_MID_FIELD_DESC);
                protocol.writeString(sendChatCheckedArgs.chatMid);
                protocol.writeFieldEnd();
            }
            if (sendChatCheckedArgs.lastMessageId != null) {
                protocol.writeFieldBegin(SendChatCheckedArgs.LAST_MESSAGE_ID_FIELD_DESC);
                protocol.writeString(sendChatCheckedArgs.lastMessageId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(SendChatCheckedArgs.SESSION_ID_FIELD_DESC);
            protocol.writeByte(sendChatCheckedArgs.sessionId);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Loops until a field of type 0 (STOP). A known id with the expected type fills its field;
         * a known id with another type, or an unknown id, is passed to TProtocolUtil.skip so the
         * stream stays aligned for the next field. Fields absent from the input keep whatever
         * value the object already held.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (type != (byte) 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.seq = protocol.readI32();
                            // Without this bit isSetSeq stays false, and the tuple writer would
                            // then leave seq out while compareTo would treat it as unset.
                            sendChatCheckedArgs.setSeqIsSet(true);
                            break;
                        }
                    case (short) 2:
                        if (type != (byte) 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.chatMid = protocol.readString();
                            break;
                        }
                    case (short) 3:
                        if (type != (byte) 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.lastMessageId = protocol.readString();
                            break;
                        }
                    case (short) 4:
                        if (type != (byte) 3) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            sendChatCheckedArgs.sessionId = protocol.readByte();
                            sendChatCheckedArgs.setSessionIdIsSet(true);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class SendChatCheckedArgsStandardSchemeFactory implements SchemeFactory {
        public SendChatCheckedArgsStandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new SendChatCheckedArgsStandardScheme(null);
        }
    }

    /**
     * Compact encoding with no field headers: a 4-bit presence mask comes first, then only the
     * present values in id order, so writer and reader must agree on bit positions and on that
     * order.
     */
    public static class SendChatCheckedArgsTupleScheme extends TupleScheme {
        public SendChatCheckedArgsTupleScheme(ConstructorMarker access) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Example: seq flagged set and chatMid non-null, the others unset, gives bits 0 and 1,
            // and only the int and the one string follow the mask.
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
            tupleProtocol.writeBitSet(bitSet, 4);
            if (sendChatCheckedArgs.isSetSeq()) {
                tupleProtocol.writeI32(sendChatCheckedArgs.seq);
            }
            if (sendChatCheckedArgs.isSetChatMid()) {
                tupleProtocol.writeString(sendChatCheckedArgs.chatMid);
            }
            if (sendChatCheckedArgs.isSetLastMessageId()) {
                tupleProtocol.writeString(sendChatCheckedArgs.lastMessageId);
            }
            if (sendChatCheckedArgs.isSetSessionId()) {
                tupleProtocol.writeByte(sendChatCheckedArgs.sessionId);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            SendChatCheckedArgs sendChatCheckedArgs = (SendChatCheckedArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Values follow the mask in the order they were written; consuming them in any other
            // order would misread every later field.
            BitSet incoming = tupleProtocol.readBitSet(4);
            if (incoming.get(0)) {
                sendChatCheckedArgs.seq = tupleProtocol.readI32();
                sendChatCheckedArgs.setSeqIsSet(true);
            }
            if (incoming.get(1)) {
                sendChatCheckedArgs.chatMid = tupleProtocol.readString();
            }
            if (incoming.get(2)) {
                sendChatCheckedArgs.lastMessageId = tupleProtocol.readString();
            }
            if (incoming.get(3)) {
                sendChatCheckedArgs.sessionId = tupleProtocol.readByte();
                sendChatCheckedArgs.setSessionIdIsSet(true);
            }
        }
    }

    public static class SendChatCheckedArgsTupleSchemeFactory implements SchemeFactory {
        public SendChatCheckedArgsTupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new SendChatCheckedArgsTupleScheme(null);
        }
    }

    /**
     * Returns false for null or a value of another type. seq and sessionId are compared by value
     * alone, whatever their isset bits; each string must be null on both sides or non-null and
     * equal on both.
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
     * Orders field by field in id order: first by whether each side has the field set, with unset
     * before set because false sorts before true, then by value when both have it. An argument of
     * another type throws ClassCastException at the cast, so the class-name branch only separates
     * subclasses.
     */
    @Override
    public int compareTo(Object o) {
        SendChatCheckedArgs other = (SendChatCheckedArgs) o;
        if (!SendChatCheckedArgs.class.equals(other.getClass())) {
            return SendChatCheckedArgs.class.getName().compareTo(other.getClass().getName());
        }
        int result = Boolean.valueOf(isSetSeq()).compareTo(Boolean.valueOf(other.isSetSeq()));
        if (result != 0) {
            return result;
        }
        if (isSetSeq()) {
            result = TBaseHelper.compareTo(this.seq, other.seq);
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
            result = TBaseHelper.compareTo(this.sessionId, other.sessionId);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    static {
        // Each field's metadata uses requirement type 3, Thrift's default requirement; seq and
        // chatMid also carry the typedef names RequestSequence and MID. The map is wrapped
        // read-only before it is registered.
        SCHEMES.put(StandardScheme.class, new SendChatCheckedArgsStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new SendChatCheckedArgsTupleSchemeFactory(null));
        Map enumMap = new EnumMap(SendChatCheckedArgsField.class);
        enumMap.put(SendChatCheckedArgsField.SEQ, new FieldMetaData("seq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(SendChatCheckedArgsField.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(SendChatCheckedArgsField.LAST_MESSAGE_ID, new FieldMetaData("lastMessageId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(SendChatCheckedArgsField.SESSION_ID, new FieldMetaData("sessionId", (byte) 3, new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(SendChatCheckedArgs.class, metaDataMap);
    }

    public boolean isSetChatMid() {
        return this.chatMid != null;
    }

    public boolean isSetLastMessageId() {
        return this.lastMessageId != null;
    }

    /**
     * Reads bit 0 of __isset_bitfield. Assigning the public seq field directly leaves this bit as
     * it was.
     */
    public boolean isSetSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetSessionId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    /**
     * Each call asks the registered factory for a new scheme instance and lets it fill this
     * object.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    public void setSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public void setSessionIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    /**
     * seq and sessionId are printed even when unset, showing their current value, and the strings
     * show null when absent.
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
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * The same value for every instance, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(SendChatCheckedArgsField.class, fieldId);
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
