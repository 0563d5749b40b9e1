/*
 * Carries a request to update a chat: an int reqSeq (id 1), a Chat struct (id 2) and an
 * UpdatedChatAttribute enum sent as an i32 (id 3). Because reqSeq is a primitive, bit 0 of
 * isSetBitfield records its presence, while chat and updatedAttribute use null for absence. read
 * and write choose a scheme from SCHEMES by the protocol's scheme class: a field-tagged scheme
 * that calls validate before writing and after reading, and a tuple scheme that prefixes a
 * three-bit presence set. Field metadata is registered statically, and generic field access goes
 * to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.TException;

public class UpdateChatRequest
        implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("UpdateChatRequest");

    /**
     * Type 8 is Thrift's i32; updatedAttribute also travels as i32 on the wire, even though its
     * metadata uses the enum type 16.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField CHAT_FIELD_DESC = new TField("chat", (byte) 12, (short) 2);
    public static final TField UPDATED_ATTRIBUTE_FIELD_DESC =
            new TField("updatedAttribute", (byte) 8, (short) 3);

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Has no null state, so the value 0 alone doesn't mean absent; presence lives in bit 0 of
     * isSetBitfield.
     */
    public int reqSeq;
    public Chat chat;

    public enum Fields implements TFieldIdEnum {

        REQ_SEQ((short) 1, "reqSeq"),

        CHAT((short) 2, "chat"),

        UPDATED_ATTRIBUTE((short) 3, "updatedAttribute");

        /**
         * Keyed by wire names such as "updatedAttribute"; filled only after all constants are
         * built.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;

        public final String fieldName;

        Fields(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Only bit 0 is used, for reqSeq. The readers here only ever set it, so reading into a reused
     * object keeps a presence bit from an earlier read.
     */
    public byte isSetBitfield = 0;
    public UpdatedChatAttribute updatedAttribute;
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;

    static {
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // The second argument names the typedef RequestSequence, so metadata shows reqSeq as that
        // alias of i32.
        tmpMap.put(
                Fields.REQ_SEQ,
                new FieldMetaData(
                        "reqSeq",
                        (byte) 3,
                        new FieldValueMetaData((byte) 8, "RequestSequence")));
        tmpMap.put(
                Fields.CHAT,
                new FieldMetaData(
                        "chat", (byte) 3, new StructMetaData((byte) 12, Chat.class)));
        tmpMap.put(
                Fields.UPDATED_ATTRIBUTE,
                new FieldMetaData(
                        "updatedAttribute",
                        (byte) 3,
                        new EnumMetaData((byte) 16, UpdatedChatAttribute.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UpdateChatRequest.class, META_DATA_MAP);
    }

    /**
     * Called by the field-tagged scheme before writing and after reading; the tuple scheme does
     * not call it.
     */
    public void validate() {
        if (this.chat != null) this.chat.getClass();
    }

    public int compareTo(Object o) {
        UpdateChatRequest other = (UpdateChatRequest) o;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Prints reqSeq even when its presence bit is clear, so an unset value shows whatever the
     * field holds, 0 on a new object.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateChatRequest(");
        sb.append("reqSeq:");
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("chat:");
        if (this.chat == null) {
            sb.append("null");
        } else {
            sb.append(this.chat);
        }
        sb.append(", ");
        sb.append("updatedAttribute:");
        if (this.updatedAttribute == null) {
            sb.append("null");
        } else {
            sb.append(this.updatedAttribute);
        }
        sb.append(")");
        return sb.toString();
    }

    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public int hashCode() {
        return 0;
    }

    public static class StandardScheme extends org.apache.thrift.scheme.TupleScheme {
        public StandardScheme() {}

        /**
         * Bits 0, 1 and 2 mark reqSeq, chat and updatedAttribute, and the values follow in that
         * order with no headers. Example: reqSeq 5 marked present, chat null, an attribute set
         * gives bits 0 and 2, then 5, then the attribute's number.
         */
        public void write(TProtocol iprot, TBase struct) throws TException {
            UpdateChatRequest oprot = (UpdateChatRequest) struct;
            TTupleProtocol iprot1 = (TTupleProtocol) iprot;
            BitSet incoming = new BitSet();
            if (EncodingUtils.testBit(oprot.isSetBitfield, 0)) incoming.set(0);
            if (oprot.chat != null) incoming.set(1);
            if (oprot.updatedAttribute != null) incoming.set(2);
            iprot1.writeBitSet(incoming, 3);
            if (EncodingUtils.testBit(oprot.isSetBitfield, 0)) iprot1.writeI32(oprot.reqSeq);
            if (oprot.chat != null) oprot.chat.write(iprot1);
            // The enum travels as its numeric value, so UpdatedChatAttribute values must stay the same on
            // both ends.
            if (oprot.updatedAttribute != null) iprot1.writeI32(oprot.updatedAttribute.value);
        }

        /**
         * Reads three bits in the writer's order; a set bit 0 restores reqSeq and marks it
         * present, while any clear bit leaves that field's current value untouched.
         */
        public void read(TProtocol oprot, TBase struct) throws TException {
            UpdateChatRequest struct1 = (UpdateChatRequest) struct;
            TTupleProtocol oprot1 = (TTupleProtocol) oprot;
            BitSet proto = oprot1.readBitSet(3);
            if (proto.get(0)) {
                struct1.reqSeq = oprot1.readI32();
                struct1.isSetBitfield = EncodingUtils.setBit(struct1.isSetBitfield, 0, true);
            }
            if (proto.get(1)) {
                struct1.chat = new Chat();
                struct1.chat.read(oprot1);
            }
            if (proto.get(2)) {
                struct1.updatedAttribute = UpdatedChatAttribute.findByValue(oprot1.readI32());
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {}

        public IScheme getScheme() {
            return new UpdateChatRequest.StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.StandardScheme {
        public TupleScheme() {}

        /**
         * Writes reqSeq with its id-1 header every time, whatever its presence bit says, while
         * chat and updatedAttribute get headers only when non-null; the stop marker closes the
         * struct.
         */
        public void write(TProtocol prot, TBase struct) throws TException {
            UpdateChatRequest struct1 = (UpdateChatRequest) struct;
            struct1.validate();
            TStruct struct_desc = STRUCT_DESC;
            prot.writeStructBegin(STRUCT_DESC);
            prot.writeFieldBegin(REQ_SEQ_FIELD_DESC);
            prot.writeI32(struct1.reqSeq);
            prot.writeFieldEnd();
            if (struct1.chat != null) {
                prot.writeFieldBegin(CHAT_FIELD_DESC);
                struct1.chat.write(prot);
                prot.writeFieldEnd();
            }
            if (struct1.updatedAttribute != null) {
                prot.writeFieldBegin(UPDATED_ATTRIBUTE_FIELD_DESC);
                prot.writeI32(struct1.updatedAttribute.value);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        /**
         * Reads the first header before the loop, so an empty struct, whose first header is
         * already stop type 0, skips the loop entirely.
         */
        public void read(TProtocol prot, TBase struct) throws TException {
            UpdateChatRequest struct1 = (UpdateChatRequest) struct;
            prot.readStructBegin();
            TField _field27 = prot.readFieldBegin();
            if (_field27.type != 0)
                while (true) {
                    // Each id is accepted only with its expected wire type, 8 for ids 1 and 3 and
                    // 12 for id 2; a mismatch or unknown id is skipped with the maximum int as
                    // depth limit.
                    switch (_field27.id) {
                        case 1:
                            if (_field27.type == 8) {
                                struct1.reqSeq = prot.readI32();
                                struct1.isSetBitfield = EncodingUtils.setBit(struct1.isSetBitfield, 0, true);
                                break;
                            }
                            TProtocolUtil.skip(prot, _field27.type, 2147483647);
                            break;

                        case 2:
                            if (_field27.type == 12) {
                                struct1.chat = new Chat();
                                struct1.chat.read(prot);
                                break;
                            }
                            TProtocolUtil.skip(prot, _field27.type, 2147483647);
                            break;

                        case 3:
                            if (_field27.type == 8) {
                                struct1.updatedAttribute = UpdatedChatAttribute.findByValue(prot.readI32());
                                break;
                            }
                            TProtocolUtil.skip(prot, _field27.type, 2147483647);
                            break;

                        default:
                            TProtocolUtil.skip(prot, _field27.type, 2147483647);
                            break;
                    }
                    // The next header is read only after readFieldEnd closes the current field,
                    // and a stop type ends the loop before another switch.
                    prot.readFieldEnd();
                    _field27 = prot.readFieldBegin();
                    if (_field27.type == 0)
                        break;
                }
            prot.readStructEnd();
            // Runs after readStructEnd, so it sees the struct with every field already read.
            struct1.validate();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {}

        public IScheme getScheme() {
            return new UpdateChatRequest.TupleScheme();
        }
    }

    static {
        // Protocols reporting Thrift's StandardScheme get the nested TupleScheme, which writes
        // tagged fields, and tuple protocols get the nested StandardScheme, which writes presence
        // bits.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new UpdateChatRequest.TupleSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new UpdateChatRequest.StandardSchemeFactory());
    }

    /**
     * These generic accessors pass this struct or the Fields class to ThriftStructSupport; their
     * results come from that helper rather than from this class.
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
