/*
 * Carries the arguments of a sendMessage call, an int seq under field id 1 and a ChatMessage under
 * id 2, and serialises them with Thrift. read and write choose the standard or tuple scheme from
 * SCHEMES. An int cannot be null, so seq's presence is kept in bit 0 of issetBitfield, which both
 * readers set through setSeqIsSet. message counts as present when it is non-null. The standard
 * reader calls ChatMessage.validate after the stop marker and the standard writer calls it before
 * writing anything, while the tuple scheme calls it on neither side.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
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

public class SendMessageArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Bit 0 records whether seq was set; the code here uses no other bit and changes this field
     * only through setSeqIsSet.
     */
    public byte issetBitfield = (byte) 0;
    public ChatMessage message;
    /**
     * Defaults to 0, so isSetSeq is the only way to tell a received 0 from an unset value.
     */
    public int seq;
    public static final TStruct STRUCT_DESC = new TStruct("sendMessage_args");
    /**
     * seq goes out as Thrift type 8 (i32) under id 1 and message as type 12 (struct) under id 2;
     * the standard reader matches these same ids and types.
     */
    public static final TField SEQ_FIELD_DESC = new TField("seq", (byte) 8, (short) 1);
    public static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 12, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> METADATA;

    public static class SendMessageArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new SendMessageArgsStandardScheme();
        }
    }

    public static class SendMessageArgsStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            SendMessageArgs sendMessageArgs = (SendMessageArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    // Validation runs only once the whole struct has been read and only when a
                    // message arrived; a missing message raises nothing here.
                    if (sendMessageArgs.message != null) {
                        sendMessageArgs.message.validate();
                    }
                    return;
                }
                // Id 1 with type i32 fills seq and id 2 with type struct fills message; unknown
                // ids and mismatched types are skipped, and a repeated field overwrites the
                // earlier value.
                if (schemeField.id != (short) 1) {
                    if (schemeField.id != (short) 2) {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else if (b == (byte) 12) {
                        ChatMessage chatMessage = new ChatMessage();
                        sendMessageArgs.message = chatMessage;
                        chatMessage.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == (byte) 8) {
                    sendMessageArgs.seq = iprot.readI32();
                    // Marking seq as set matters: without it, the tuple writer and compareTo would
                    // treat the value just read as absent.
                    sendMessageArgs.setSeqIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            SendMessageArgs sendMessageArgs = (SendMessageArgs) struct;
            // Validation comes before writeStructBegin, so if validate throws, nothing of this
            // struct has been written yet.
            if (sendMessageArgs.message != null) {
                sendMessageArgs.message.validate();
            }
            oprot.writeStructBegin(SendMessageArgs.STRUCT_DESC);
            // seq is written whether or not its isset bit is on, so an unset seq goes out as its
            // current value, 0 by default.
            oprot.writeFieldBegin(SendMessageArgs.SEQ_FIELD_DESC);
            oprot.writeI32(sendMessageArgs.seq);
            oprot.writeFieldEnd();
            if (sendMessageArgs.message != null) {
                oprot.writeFieldBegin(SendMessageArgs.MESSAGE_FIELD_DESC);
                sendMessageArgs.message.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class SendMessageArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new SendMessageArgsTupleScheme();
        }
    }

    public static class SendMessageArgsTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            SendMessageArgs sendMessageArgs = (SendMessageArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for seq and bit 1 for message; unlike the standard writer, this leaves
            // out an unset seq. For example, seq set with message null gives bits {0}, and then
            // only the i32 follows.
            BitSet optionals = new BitSet();
            if (sendMessageArgs.isSetSeq()) {
                optionals.set(0);
            }
            if (sendMessageArgs.isSetMessage()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (sendMessageArgs.isSetSeq()) {
                oprot.writeI32(sendMessageArgs.seq);
            }
            if (sendMessageArgs.isSetMessage()) {
                sendMessageArgs.message.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            SendMessageArgs sendMessageArgs = (SendMessageArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values follow in bit order, so seq must be read before message for the bytes to line
            // up.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                sendMessageArgs.seq = iprot.readI32();
                sendMessageArgs.setSeqIsSet(true);
            }
            if (incoming.get(1)) {
                // The ChatMessage is attached before it is read, so a failing read leaves a partly
                // filled message in place.
                ChatMessage chatMessage = new ChatMessage();
                sendMessageArgs.message = chatMessage;
                chatMessage.read(iprot);
            }
        }
    }

    /**
     * Field ids 1 and 2 map to the names "seq" and "message"; byName is filled in the static
     * initialiser for lookup by those names.
     */
    public enum Fields implements TFieldIdEnum {
        SEQ((short) 1, "seq"),
        MESSAGE((short) 2, "message");
        
        public static final Map<String, Fields> byName = new HashMap<>();
        public final String name;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.name, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.name = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new SendMessageArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new SendMessageArgsTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // seq's metadata names the type RequestSequence, and message's metadata records
        // ChatMessage as its struct class; the map is frozen before registration.
        tmpMap.put(Fields.SEQ, new FieldMetaData("seq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        tmpMap.put(Fields.MESSAGE, new FieldMetaData("message", (byte) 3, new StructMetaData((byte) 12, ChatMessage.class)));
        METADATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SendMessageArgs.class, METADATA);
    }

    public boolean isSetSeq() {
        // Reads only bit 0 of issetBitfield; the value in seq has no effect on the result.
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    public void setSeqIsSet(boolean value) {
        // Setting false clears only bit 0 and leaves the number in seq unchanged.
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    public boolean isSetMessage() {
        return this.message != null;
    }

    @Override
    public int compareTo(Object other) {
        SendMessageArgs typedOther = (SendMessageArgs) other;
        if (SendMessageArgs.class.equals(typedOther.getClass())) {
            // Fields are compared in id order, seq first and then message, each first by presence
            // (unset before set) and then by value. For example, seq 3 against seq 5 returns a
            // negative number before message is looked at.
            int lastComparison = Boolean.valueOf(isSetSeq()).compareTo(Boolean.valueOf(typedOther.isSetSeq()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSeq()) {
                lastComparison = TBaseHelper.compareTo(this.seq, typedOther.seq);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetMessage()).compareTo(Boolean.valueOf(typedOther.isSetMessage()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            // Skipped when both are unset, because the presence check above has already shown they
            // agree, so the nested compareTo never receives null.
            if (isSetMessage()) {
                // compare the nested structs
                lastComparison = this.message.compareTo(typedOther.message);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return SendMessageArgs.class.getName().compareTo(SendMessageArgs.class.getName());
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SendMessageArgs) {
            SendMessageArgs that2 = (SendMessageArgs) that;
            // seq is compared by value alone, without its isset bit, so an unset seq equals a set
            // seq of 0.
            if (this.seq != that2.seq) {
                return false;
            }
            boolean this_present_message = isSetMessage();
            boolean that_present_message = that2.isSetMessage();
            // A message on only one side makes the objects unequal; when both have one,
            // ChatMessage.equals decides.
            if (this_present_message || that_present_message) {
                if (!this_present_message || !that_present_message) {
                    return false;
                }
                // compare the nested structs
                if (!this.message.equals(that2.message)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns one value for every instance, which stays consistent with equals whatever the
        // fields hold.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class; a protocol reporting any other scheme class
        // throws NullPointerException here.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints seq by value even when its isset bit is off, then the message's string form or
        // the text null, then the closing parenthesis.
        StringBuilder sb = LogBuilder.begin("sendMessage_args(", "seq:");
        LogBuilder.appendInt(sb, this.seq, ", ", "message:");
        ChatMessage chatMessage = this.message;
        if (chatMessage == null) {
            sb.append("null");
            sb.append(")");
        } else {
            sb.append(chatMessage);
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * These TBase members hold no logic of their own and forward to ThriftStructSupport with
     * either this instance or the Fields enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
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
