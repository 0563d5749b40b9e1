/*
 * Carries the arguments of a sendChatRemoved call: seq (i32, id 1), chatMid (string, id 2),
 * lastMessageId (string, id 3) and sessionId (byte, id 4). The two primitives, seq and sessionId,
 * record their presence in bits 0 and 1 of __isset_bitfield, while the strings count as present
 * when non-null. read and write look up a scheme factory in SCHEMES by protocol.getScheme(). The
 * standard scheme always writes seq and sessionId, writes each string only when non-null, and
 * reads fields back by id and type in any order. The tuple scheme writes a four-bit presence mask,
 * then only the flagged values in id order.
 */
package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.util.LogBuilder;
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

public class SendChatRemovedArgs
implements TBase,
Serializable,
Cloneable,
Comparable {
    public static final TStruct SEND_CHAT_REMOVED_ARGS_DESC = new TStruct("sendChatRemoved_args");
    /**
     * The constants are declared in name order, not id order. The order on the wire comes from the
     * schemes: id 1, then 2, 3 and 4.
     */
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte)11, (short)2);
    public static final TField LAST_MESSAGE_ID_FIELD_DESC = new TField("lastMessageId", (byte)11, (short)3);
    public static final TField SEQ_FIELD_DESC = new TField("seq", (byte)8, (short)1);
    /**
     * Type 3 is Thrift's byte type. The reader accepts id 4 only with this type.
     */
    public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte)3, (short)4);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<SendChatRemovedArgsFields, FieldMetaData> metaDataMap;
    /**
     * Bit 0 tracks seq and bit 1 tracks sessionId. Both start clear, so a new object reports both
     * as unset although their values are 0.
     */
    public byte __isset_bitfield = (byte)0;
    public String chatMid;
    public String lastMessageId;
    public int seq;
    /**
     * A signed byte ranging from -128 to 127. The standard reader assigns it from readByte.
     */
    public byte sessionId;

    static {
        SCHEMES.put(StandardScheme.class, new SendChatRemovedArgsStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new SendChatRemovedArgsTupleSchemeFactory(null));
        EnumMap<SendChatRemovedArgsFields, FieldMetaData> enumMap = new EnumMap<SendChatRemovedArgsFields, FieldMetaData>(SendChatRemovedArgsFields.class);
        // "RequestSequence" and "MID" are recorded as the typedef names of seq and chatMid.
        enumMap.put(SendChatRemovedArgsFields.SEQ, new FieldMetaData("seq", (byte)3, new FieldValueMetaData((byte)8, "RequestSequence")));
        enumMap.put(SendChatRemovedArgsFields.CHAT_MID, new FieldMetaData("chatMid", (byte)3, new FieldValueMetaData((byte)11, "MID")));
        enumMap.put(SendChatRemovedArgsFields.LAST_MESSAGE_ID, new FieldMetaData("lastMessageId", (byte)3, new FieldValueMetaData((byte)11)));
        // lastMessageId and sessionId carry no typedef name, only their base types, string and
        // byte.
        enumMap.put(SendChatRemovedArgsFields.SESSION_ID, new FieldMetaData("sessionId", (byte)3, new FieldValueMetaData((byte)3)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(SendChatRemovedArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object object) {
        SendChatRemovedArgs other = (SendChatRemovedArgs)object;
        int result;
        if (!SendChatRemovedArgs.class.equals(other.getClass())) {
            result = SendChatRemovedArgs.class.getName().compareTo(SendChatRemovedArgs.class.getName());
        } else {
            // Fields are compared in id order, each by presence first and then by value, and the
            // first nonzero result wins. For example, with seq 7 on both sides and chatMid "a"
            // against "b", the result is negative and lastMessageId is never examined.
            result = Boolean.valueOf(this.isSetSeq()).compareTo(Boolean.valueOf(other.isSetSeq()));
            if (result == 0 && (!this.isSetSeq() || (result = TBaseHelper.compareTo(this.seq, other.seq)) == 0)) {
                result = Boolean.valueOf(this.isSetChatMid()).compareTo(Boolean.valueOf(other.isSetChatMid()));
                // When neither side has chatMid, the string comparison is skipped and the chain
                // moves on to lastMessageId.
                if (result == 0 && (!this.isSetChatMid() || (result = this.chatMid.compareTo(other.chatMid)) == 0)) {
                    result = Boolean.valueOf(this.isSetLastMessageId()).compareTo(Boolean.valueOf(other.isSetLastMessageId()));
                    if (result == 0 && (!this.isSetLastMessageId() || (result = this.lastMessageId.compareTo(other.lastMessageId)) == 0)) {
                        result = Boolean.valueOf(this.isSetSessionId()).compareTo(Boolean.valueOf(other.isSetSessionId()));
                        if (result == 0) {
                            if (this.isSetSessionId()) {
                                // The byte values are compared numerically through
                                // TBaseHelper.compareTo.
                                result = TBaseHelper.compareTo(this.sessionId, other.sessionId);
                                if (result != 0) {
                                    return result;
                                }
                            }
                            // Every field tied, so the two objects order as equal.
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
            // seq is compared by value without its presence bit, and so is sessionId further down.
            // Only the two strings use the present-on-both-sides rule.
            if (this.seq != other.seq) {
                return false;
            }
            thisPresent = this.isSetChatMid();
            boolean thatPresent = other.isSetChatMid();
            // If both chatMids are absent, the check passes. If only one side has chatMid, the
            // objects are unequal, and otherwise the strings must be equal.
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
            // Reached only after both strings matched. sessionId is the last field checked.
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

    /**
     * Bit 0 of __isset_bitfield, set when seq is read from either encoding.
     */
    public boolean isSetSeq() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    /**
     * Bit 1 of __isset_bitfield, set when sessionId is read from either encoding.
     */
    public boolean isSetSessionId() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 1);
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Changes only bit 0. The stored seq value is left alone.
     */
    public void setSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    /**
     * Changes only bit 1, so seq's bit is kept.
     */
    public void setSessionIdIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 1, value);
    }

    @Override
    public String toString() {
        // Fields print in id order. seq and sessionId print as numbers even when unset, and null
        // strings print as "null".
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
        return LogBuilder.finishInt(stringBuilder, this.sessionId, ")");
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so the value agrees with equals for any pair.
        return 0;
    }

    public static class SendChatRemovedArgsStandardScheme
    extends StandardScheme {
        public SendChatRemovedArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            // seq and sessionId are written whatever the state of their bits. An object read back
            // through this scheme therefore reports both as set.
            struct = (SendChatRemovedArgs)struct;
            ((SendChatRemovedArgs)struct).getClass();
            protocol.writeStructBegin(SendChatRemovedArgs.SEND_CHAT_REMOVED_ARGS_DESC);
            protocol.writeFieldBegin(SendChatRemovedArgs.SEQ_FIELD_DESC);
            protocol.writeI32(((SendChatRemovedArgs)struct).seq);
            protocol.writeFieldEnd();
            // Null strings are left out, and the reader keeps its previous value for an omitted
            // field.
            if (((SendChatRemovedArgs)struct).chatMid != null) {
                protocol.writeFieldBegin(SendChatRemovedArgs.CHAT_MID_FIELD_DESC);
                protocol.writeString(((SendChatRemovedArgs)struct).chatMid);
                protocol.writeFieldEnd();
            }
            if (((SendChatRemovedArgs)struct).lastMessageId != null) {
                protocol.writeFieldBegin(SendChatRemovedArgs.LAST_MESSAGE_ID_FIELD_DESC);
                protocol.writeString(((SendChatRemovedArgs)struct).lastMessageId);
                protocol.writeFieldEnd();
            }
            // sessionId follows the strings, keeping the ids on the wire in ascending order.
            protocol.writeFieldBegin(SendChatRemovedArgs.SESSION_ID_FIELD_DESC);
            protocol.writeByte(((SendChatRemovedArgs)struct).sessionId);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            struct = (SendChatRemovedArgs)struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                // Type 0 is the STOP marker that ends the field loop.
                if (fieldType == 0) {
                    protocol.readStructEnd();
                    ((SendChatRemovedArgs)struct).getClass();
                    return;
                }
                short fieldId = field.id;
                // Fields are routed by id, and each id must come with its own type: 1 with type 8,
                // 2 and 3 with type 11, and 4 with type 3. For example, id 4 sent as type 8 is
                // skipped, leaving sessionId and its bit unchanged.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                // Skipping with depth Integer.MAX_VALUE consumes a value of any
                                // shape, so unknown ids do not derail the stream.
                                TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                            } else if (fieldType == 3) {
                                ((SendChatRemovedArgs)struct).sessionId = protocol.readByte();
                                ((SendChatRemovedArgs)struct).setSessionIdIsSet(true);
                            } else {
                                TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                            }
                        } else if (fieldType == 11) {
                            ((SendChatRemovedArgs)struct).lastMessageId = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        }
                    } else if (fieldType == 11) {
                        ((SendChatRemovedArgs)struct).chatMid = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 8) {
                    ((SendChatRemovedArgs)struct).seq = protocol.readI32();
                    ((SendChatRemovedArgs)struct).setSeqIsSet(true);
                } else {
                    TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                }
                // Runs after every field, handled or skipped, so the next readFieldBegin starts at
                // a field header.
                protocol.readFieldEnd();
            }
        }
    }

    public static class SendChatRemovedArgsStandardSchemeFactory
    implements SchemeFactory {
        public SendChatRemovedArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new standard scheme.
            return new SendChatRemovedArgsStandardScheme(null);
        }
    }

    /**
     * No field headers are written, so the bit order and value order below must match exactly
     * between writer and reader.
     */
    public static class SendChatRemovedArgsTupleScheme
    extends TupleScheme {
        public SendChatRemovedArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            struct = (SendChatRemovedArgs)struct;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Bits 0 to 3 stand for seq, chatMid, lastMessageId and sessionId. For example, seq
            // set, chatMid "x" and the other two unset give the mask {0, 1}, followed by one i32
            // and one string.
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
            // The width of 4 must match readBitSet(4) on the reading side.
            tuple.writeBitSet(bitSet, 4);
            // Unlike the standard scheme, unset primitives are left out here, so their presence
            // survives a round trip.
            if (((SendChatRemovedArgs)struct).isSetSeq()) {
                tuple.writeI32(((SendChatRemovedArgs)struct).seq);
            }
            if (((SendChatRemovedArgs)struct).isSetChatMid()) {
                tuple.writeString(((SendChatRemovedArgs)struct).chatMid);
            }
            if (((SendChatRemovedArgs)struct).isSetLastMessageId()) {
                tuple.writeString(((SendChatRemovedArgs)struct).lastMessageId);
            }
            if (((SendChatRemovedArgs)struct).isSetSessionId()) {
                tuple.writeByte(((SendChatRemovedArgs)struct).sessionId);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            struct = (SendChatRemovedArgs)struct;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Values are consumed in bit order, matching the write sequence.
            BitSet bitSet = tuple.readBitSet(4);
            // A clear bit leaves that field, and any presence bit it has, untouched.
            if (bitSet.get(0)) {
                ((SendChatRemovedArgs)struct).seq = tuple.readI32();
                ((SendChatRemovedArgs)struct).setSeqIsSet(true);
            }
            if (bitSet.get(1)) {
                ((SendChatRemovedArgs)struct).chatMid = tuple.readString();
            }
            if (bitSet.get(2)) {
                ((SendChatRemovedArgs)struct).lastMessageId = tuple.readString();
            }
            // Setting bit 1 here marks sessionId as set, and seq's bit is left as it was.
            if (bitSet.get(3)) {
                ((SendChatRemovedArgs)struct).sessionId = tuple.readByte();
                ((SendChatRemovedArgs)struct).setSessionIdIsSet(true);
            }
        }
    }

    public static class SendChatRemovedArgsTupleSchemeFactory
    implements SchemeFactory {
        public SendChatRemovedArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new tuple scheme.
            return new SendChatRemovedArgsTupleScheme(null);
        }
    }

    /**
     * Pairs each Thrift field id with its wire name, with ids 1 to 4 matching the descriptor
     * constants.
     */
    public static enum SendChatRemovedArgsFields implements TFieldIdEnum
    {
        SEQ((short)1, "seq"),
        CHAT_MID((short)2, "chatMid"),
        LAST_MESSAGE_ID((short)3, "lastMessageId"),
        SESSION_ID((short)4, "sessionId");
        
        public static final Map<String, SendChatRemovedArgsFields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // byName is filled after the four constants exist. It maps each wire name, such as
            // "chatMid", to its constant.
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

        public String getFieldName() {
            return this.fieldName;
        }
    }


    /**
     * These six methods all delegate to ThriftStructSupport, passing this instance, or for
     * fieldForId the field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(SendChatRemovedArgsFields.class, fieldId);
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
