/*
 * Holds one request message with six numbered fields and converts it to and from Apache Thrift
 * wire formats. read and write look up a factory in SCHEMES by the protocol's scheme class, and
 * the StandardScheme or TupleScheme it returns fills or emits the public fields directly. reqSeq
 * and the two delivered times track presence in __isset_bitfield, while the three string fields
 * count as present when non-null. The static block builds the field descriptors, the scheme map
 * and the metadata that the schemes and reflective helpers depend on, and registers that metadata
 * with Thrift's FieldMetaData registry. Access by field id, copying and clearing are handed to
 * ThriftStructSupport.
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
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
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
import org.apache.thrift.TException;

public class DeleteSelfFromChatRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Each descriptor pairs a field name with its Thrift type code and id. StandardScheme.write
     * emits these as field headers, so the id and type must agree with the case labels in
     * StandardScheme.read.
     */
    public static final TStruct STRUCT_DESC;
    public static final TField REQ_SEQ_FIELD_DESC;
    public static final TField CHAT_MID_FIELD_DESC;
    public static final TField LAST_SEEN_MESSAGE_DELIVERED_TIME_FIELD_DESC;
    public static final TField LAST_SEEN_MESSAGE_ID_FIELD_DESC;
    public static final TField LAST_MESSAGE_DELIVERED_TIME_FIELD_DESC;
    public static final TField LAST_MESSAGE_ID_FIELD_DESC;
    /**
     * Keyed by the scheme class a protocol reports; the static block fills it with exactly two
     * entries, one for standard and one for tuple encoding.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    /**
     * Unmodifiable once the static block wraps it, and also registered with FieldMetaData so
     * Thrift code can find this struct's field metadata by class.
     */
    public static final Map<Field2, FieldMetaData> metaDataMap;
    // bit 0: reqSeq, bit 1: lastSeenMessageDeliveredTime, bit 2: lastMessageDeliveredTime
    public byte __isset_bitfield = 0;
    /**
     * Has no isset bit: presence is chatMid != null, and both schemes send it only under that
     * test.
     */
    public String chatMid;
    /**
     * The value alone cannot tell 0 from unset, so presence lives in bit 0 of __isset_bitfield and
     * changes through setReqSeqIsSet.
     */
    public int reqSeq;
    public long lastSeenMessageDeliveredTime;
    public String lastSeenMessageId;
    public long lastMessageDeliveredTime;
    public String lastMessageId;

    /**
     * Returns a new StandardScheme on each call; the static block stores it in SCHEMES under
     * Thrift's StandardScheme class.
     */
    public static class StandardSchemeFactory
        implements SchemeFactory {
        public StandardSchemeFactory() { }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Maps Thrift ids 1 to 6 to field names; these ids must match the descriptors and the case
     * labels in StandardScheme.read.
     */
    public enum Field2 implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        CHAT_MID((short) 2, "chatMid"),
        LAST_SEEN_MESSAGE_DELIVERED_TIME((short) 3, "lastSeenMessageDeliveredTime"),
        LAST_SEEN_MESSAGE_ID((short) 4, "lastSeenMessageId"),
        LAST_MESSAGE_DELIVERED_TIME((short) 5, "lastMessageDeliveredTime"),
        LAST_MESSAGE_ID((short) 6, "lastMessageId");

        /**
         * Filled once by the static block below, so a lookup returns the constant whose fieldName
         * matches, or null for an unknown name.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            DeleteSelfFromChatRequest struct = (DeleteSelfFromChatRequest) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    switch (schemeField.id) {
                        case (short) 1:
                            if (b == (byte) 8) {
                                struct.reqSeq = iprot.readI32();
                                // Setting the bit makes a received 0 count as present, which a
                                // constructor default of 0 does not.
                                struct.setReqSeqIsSet(true);
                                break;
                            }
                            // Integer.MAX_VALUE as the depth limit lets skip step over nested
                            // structs and containers of any depth.
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 2:
                            if (b == (byte) 11) {
                                struct.chatMid = iprot.readString();
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 3:
                            if (b == (byte) 10) {
                                struct.lastSeenMessageDeliveredTime = iprot.readI64();
                                struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 1, true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 4:
                            if (b == (byte) 11) {
                                struct.lastSeenMessageId = iprot.readString();
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 5:
                            if (b == (byte) 10) {
                                struct.lastMessageDeliveredTime = iprot.readI64();
                                struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 2, true);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 6:
                            if (b == (byte) 11) {
                                struct.lastMessageId = iprot.readString();
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    // Every field, skipped ones included, is closed here before the next header is
                    // read.
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            DeleteSelfFromChatRequest struct = (DeleteSelfFromChatRequest) base;
            oprot.writeStructBegin(DeleteSelfFromChatRequest.STRUCT_DESC);
            oprot.writeFieldBegin(DeleteSelfFromChatRequest.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            if (struct.chatMid != null) {
                oprot.writeFieldBegin(DeleteSelfFromChatRequest.CHAT_MID_FIELD_DESC);
                oprot.writeString(struct.chatMid);
                oprot.writeFieldEnd();
            }
            if (struct.isSetLastSeenMessageDeliveredTime()) {
                oprot.writeFieldBegin(DeleteSelfFromChatRequest.LAST_SEEN_MESSAGE_DELIVERED_TIME_FIELD_DESC);
                oprot.writeI64(struct.lastSeenMessageDeliveredTime);
                oprot.writeFieldEnd();
            }
            // The condition reduces to lastSeenMessageId != null, because isSetLastSeenMessageId
            // is itself a null check; a new instance holds "" here and so sends an empty string.
            if (!(struct.lastSeenMessageId == null || !struct.isSetLastSeenMessageId())) {
                oprot.writeFieldBegin(DeleteSelfFromChatRequest.LAST_SEEN_MESSAGE_ID_FIELD_DESC);
                oprot.writeString(struct.lastSeenMessageId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetLastMessageDeliveredTime()) {
                oprot.writeFieldBegin(DeleteSelfFromChatRequest.LAST_MESSAGE_DELIVERED_TIME_FIELD_DESC);
                oprot.writeI64(struct.lastMessageDeliveredTime);
                oprot.writeFieldEnd();
            }
            // Same reduction as above: any non-null lastMessageId, including the constructor's "",
            // is written.
            if (!(struct.lastMessageId == null || !struct.isSetLastMessageId())) {
                oprot.writeFieldBegin(DeleteSelfFromChatRequest.LAST_MESSAGE_ID_FIELD_DESC);
                oprot.writeString(struct.lastMessageId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Compact form with no field headers: a presence mask comes first and the present values
     * follow in id order, so both ends must agree on the field list and its order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            DeleteSelfFromChatRequest struct = (DeleteSelfFromChatRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (AppUtilKt.isBitSet(struct.__isset_bitfield, 0)) {
                optionals.set(0);
            }
            if (struct.chatMid != null) {
                optionals.set(1);
            }
            if (struct.isSetLastSeenMessageDeliveredTime()) {
                optionals.set(2);
            }
            if (struct.isSetLastSeenMessageId()) {
                optionals.set(3);
            }
            if (struct.isSetLastMessageDeliveredTime()) {
                optionals.set(4);
            }
            if (struct.isSetLastMessageId()) {
                optionals.set(5);
            }
            // The count 6 fixes how many flag bits are written; read passes the same 6 to
            // readBitSet.
            oprot.writeBitSet(optionals, 6);
            if (AppUtilKt.isBitSet(struct.__isset_bitfield, 0)) {
                oprot.writeI32(struct.reqSeq);
            }
            if (struct.chatMid != null) {
                oprot.writeString(struct.chatMid);
            }
            if (struct.isSetLastSeenMessageDeliveredTime()) {
                oprot.writeI64(struct.lastSeenMessageDeliveredTime);
            }
            if (struct.isSetLastSeenMessageId()) {
                oprot.writeString(struct.lastSeenMessageId);
            }
            if (struct.isSetLastMessageDeliveredTime()) {
                oprot.writeI64(struct.lastMessageDeliveredTime);
            }
            if (struct.isSetLastMessageId()) {
                oprot.writeString(struct.lastMessageId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            DeleteSelfFromChatRequest struct = (DeleteSelfFromChatRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                // Restores bit 0 so a later write in either scheme sees reqSeq as present.
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.chatMid = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.lastSeenMessageDeliveredTime = iprot.readI64();
                struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 1, true);
            }
            if (incoming.get(3)) {
                struct.lastSeenMessageId = iprot.readString();
            }
            if (incoming.get(4)) {
                struct.lastMessageDeliveredTime = iprot.readI64();
                struct.__isset_bitfield = AppUtilKt.setBitByte(struct.__isset_bitfield, 2, true);
            }
            if (incoming.get(5)) {
                struct.lastMessageId = iprot.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Passing false clears bit 0, after which TupleScheme.write omits reqSeq and the mask bit 0
     * stays clear.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    /**
     * Bit 1 is set only by the two read paths here, not by assigning the field directly.
     */
    public boolean isSetLastSeenMessageDeliveredTime() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 1);
    }

    /**
     * Presence for the string fields is just non-null, so the constructor's "" already counts as
     * set.
     */
    public boolean isSetLastSeenMessageId() {
        return this.lastSeenMessageId != null;
    }

    public boolean isSetLastMessageDeliveredTime() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 2);
    }

    public boolean isSetLastMessageId() {
        return this.lastMessageId != null;
    }

    /**
     * Starts the optional fields with defaults: both times at 0 with bits 1 and 2 clear, so they
     * are not sent until those bits are set, and both message ids as "", which counts as present.
     * reqSeq stays 0 with bit 0 clear, and chatMid stays null.
     */
    public DeleteSelfFromChatRequest() {
        Field2 field2 = Field2.LAST_SEEN_MESSAGE_DELIVERED_TIME;
        field2 = Field2.LAST_SEEN_MESSAGE_ID;
        field2 = Field2.LAST_MESSAGE_DELIVERED_TIME;
        field2 = Field2.LAST_MESSAGE_ID;
        this.lastSeenMessageDeliveredTime = 0L;
        this.lastSeenMessageId = "";
        this.lastMessageDeliveredTime = 0L;
        this.lastMessageId = "";
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's reported scheme class; a class missing from SCHEMES yields
        // a null factory and a NullPointerException on this line.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // reqSeq and chatMid always appear, chatMid as "null" when absent. The four optional
        // fields appear only when their presence check passes, so a fresh instance lists both
        // empty message ids but neither time.
        StringBuilder builder = LogBuilder.start("DeleteSelfFromChatRequest(", "reqSeq:");
        LogBuilder.append(builder, this.reqSeq, ", ", "chatMid:");
        if (this.chatMid == null) {
            builder.append("null");
        } else {
            builder.append(this.chatMid);
        }
        if (isSetLastSeenMessageDeliveredTime()) {
            builder.append(", ");
            builder.append("lastSeenMessageDeliveredTime:");
            builder.append(this.lastSeenMessageDeliveredTime);
        }
        if (isSetLastSeenMessageId()) {
            builder.append(", ");
            builder.append("lastSeenMessageId:");
            if (this.lastSeenMessageId == null) {
                builder.append("null");
            } else {
                builder.append(this.lastSeenMessageId);
            }
        }
        if (isSetLastMessageDeliveredTime()) {
            builder.append(", ");
            builder.append("lastMessageDeliveredTime:");
            builder.append(this.lastMessageDeliveredTime);
        }
        if (isSetLastMessageId()) {
            builder.append(", ");
            builder.append("lastMessageId:");
            if (this.lastMessageId == null) {
                builder.append("null");
            } else {
                builder.append(this.lastMessageId);
            }
        }
        builder.append(")");
        return builder.toString();
    }

    static {
        // Type codes follow Thrift's TType: 8 is I32, 10 is I64 and 11 is STRING, the same codes
        // the schemes test.
        TStruct structDesc = new TStruct("DeleteSelfFromChatRequest");
        STRUCT_DESC = structDesc;
        REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
        CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 2);
        LAST_SEEN_MESSAGE_DELIVERED_TIME_FIELD_DESC = new TField("lastSeenMessageDeliveredTime", (byte) 10, (short) 3);
        LAST_SEEN_MESSAGE_ID_FIELD_DESC = new TField("lastSeenMessageId", (byte) 11, (short) 4);
        LAST_MESSAGE_DELIVERED_TIME_FIELD_DESC = new TField("lastMessageDeliveredTime", (byte) 10, (short) 5);
        LAST_MESSAGE_ID_FIELD_DESC = new TField("lastMessageId", (byte) 11, (short) 6);
        HashMap hashMap = new HashMap();
        SCHEMES = hashMap;
        // Keys are the base Thrift scheme classes, which is what standard protocols and
        // TTupleProtocol report from getScheme.
        hashMap.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        hashMap.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field2.class);
        // Requirement code 3 means default and 2 means optional in Thrift's TFieldRequirementType;
        // names such as "RequestSequence" and "Timestamp" are typedef labels kept only as
        // metadata.
        enumMap.put(Field2.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(Field2.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(Field2.LAST_SEEN_MESSAGE_DELIVERED_TIME, new FieldMetaData("lastSeenMessageDeliveredTime", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        enumMap.put(Field2.LAST_SEEN_MESSAGE_ID, new FieldMetaData("lastSeenMessageId", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.LAST_MESSAGE_DELIVERED_TIME, new FieldMetaData("lastMessageDeliveredTime", (byte) 2, new FieldValueMetaData((byte) 10, "Timestamp")));
        enumMap.put(Field2.LAST_MESSAGE_ID, new FieldMetaData("lastMessageId", (byte) 2, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registration happens once during class initialization, keyed by
        // DeleteSelfFromChatRequest.class.
        FieldMetaData.addStructMetaDataMap(DeleteSelfFromChatRequest.class, metaDataMap);
    }

    @Override
    public int compareTo(Object other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes Field2.class so the id lookup runs against this struct's own field enum.
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        // This and the accessors below all delegate to ThriftStructSupport, passing this instance
        // along.
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        // Copying is delegated as well; what it duplicates is decided in ThriftStructSupport.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
