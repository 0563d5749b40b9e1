/*
 * Holds a request made of an int sequence number and a string chat id, and converts it to and from
 * Thrift wire form. read and write look up a factory in SCHEMES by the scheme class the protocol
 * reports. That factory yields either the field-tagged standard scheme or the compact tuple
 * scheme, and each fills or reads the public fields directly. Presence of the int is tracked in a
 * bit of __isset_bitfield, while presence of the string is simply its being non-null. Generic
 * field access, copying and clearing are handed to ThriftStructSupport.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class AcceptChatInvitationRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("AcceptChatInvitationRequest");
    /**
     * Field id 1 with type code 8, Thrift's I32; the standard scheme writes this header ahead of
     * reqSeq.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    /**
     * Field id 2 with type code 11, Thrift's STRING.
     */
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 2);
    /**
     * Filled once in the static block with the two encodings; a protocol reporting any other
     * scheme class finds no entry here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Primitive, so it cannot be null; whether it was set is kept separately in bit 0 of
     * __isset_bitfield.
     */
    public int reqSeq;
    /**
     * Null means absent, and both schemes leave it out of the output when null.
     */
    public String chatMid;
    /**
     * Metadata of the fields
     */
    public static final Map<AcceptChatInvitationRequestField, FieldMetaData> METADATA_MAP;

    /**
     * isset id assignments
     */
    private static final int __REQSEQ_ISSET_ID = 0;
    /**
     * Only bit __REQSEQ_ISSET_ID (0) is used. Assigning reqSeq directly does not touch this bit,
     * so code that sets the field by hand must also call setReqSeqIsSet(true) or the tuple scheme
     * will not send it.
     */
    public byte __isset_bitfield = 0;

    static {
        // Runs once at class load, so the factories and metadata exist before any read or write.
        SCHEMES.put(StandardScheme.class, new AcceptChatInvitationRequestStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new AcceptChatInvitationRequestTupleSchemeFactory());
        EnumMap<AcceptChatInvitationRequestField, FieldMetaData> tmpMap = new EnumMap<>(AcceptChatInvitationRequestField.class);
        // Requirement type 3 is Thrift's default requirement; the value metadata records the I32
        // type under the typedef name RequestSequence.
        tmpMap.put(AcceptChatInvitationRequestField.REQ_SEQ,
          new FieldMetaData("reqSeq", (byte) 3,
            new FieldValueMetaData((byte) 8, "RequestSequence")));
        tmpMap.put(AcceptChatInvitationRequestField.CHAT_MID,
          new FieldMetaData("chatMid", (byte) 3,
            new FieldValueMetaData((byte) 11, "MID")));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's class-keyed metadata registry so generic lookups by
        // class find these field descriptions.
        FieldMetaData.addStructMetaDataMap(AcceptChatInvitationRequest.class, METADATA_MAP);
    }

    /**
     * Changes only bit 0 via EncodingUtils; passing false clears the flag but leaves the reqSeq
     * value as it was.
     */
    public void setReqSeqIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REQSEQ_ISSET_ID, value);
    }

    @Override
    public int compareTo(Object other) {
        AcceptChatInvitationRequest typedOther = (AcceptChatInvitationRequest) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iProt) throws TException {
        // The protocol's scheme class picks the factory, and the factory builds a new scheme
        // object on every call.
        SCHEMES.get(iProt.getScheme()).getScheme().read(iProt, this);
    }

    @Override
    public String toString() {
        // LogBuilder starts the text with the struct name and the reqSeq label; chatMid is
        // appended here, with a null value printed as the text null.
        StringBuilder sb = LogBuilder.startBuilder("AcceptChatInvitationRequest(", "reqSeq:");
        LogBuilder.appendField(sb, reqSeq, ", ", "chatMid:");
        if (this.chatMid == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMid);
        }
        return sb.append(")").toString();
    }

    @Override
    public void write(TProtocol oProt) throws TException {
        // Same dispatch as read, so a struct written with one scheme must be read back with a
        // protocol reporting the same scheme.
        SCHEMES.get(oProt.getScheme()).getScheme().write(oProt, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public enum AcceptChatInvitationRequestField implements TFieldIdEnum {

        REQ_SEQ((short) 1, "reqSeq"),

        CHAT_MID((short) 2, "chatMid");

        /**
         * Lookup from wire field name to constant, filled from every constant in the static block
         * below.
         */
        public static final Map<String, AcceptChatInvitationRequestField> BY_NAME = new HashMap<>();

        static {
            for (AcceptChatInvitationRequestField field : EnumSet.allOf(AcceptChatInvitationRequestField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        AcceptChatInvitationRequestField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class AcceptChatInvitationRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new AcceptChatInvitationRequestStandardScheme();
        }
    }

    public static class AcceptChatInvitationRequestStandardScheme extends StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase tBase) throws TException {
            AcceptChatInvitationRequest struct = (AcceptChatInvitationRequest) tBase;
            TField schemeField;
            iprot.readStructBegin();
            // Fields are taken in whatever order they arrive until the stop marker, so field order
            // on the wire does not matter to this reader.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // REQ_SEQ
                        // Only an I32 is accepted for id 1, and the isset bit is raised so that a
                        // later tuple write includes the value.
                        if (schemeField.type == 8) {
                            struct.reqSeq = iprot.readI32();
                            struct.setReqSeqIsSet(true);
                        } else {
                            // Skipping consumes the value of the unexpected type so the stream
                            // stays aligned on the next field header.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // CHAT_MID
                        if (schemeField.type == 11) {
                            struct.chatMid = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Unknown ids are consumed and dropped; nothing of them is kept on the
                        // struct.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase tBase) throws TException {
            AcceptChatInvitationRequest struct = (AcceptChatInvitationRequest) tBase;
            // reqSeq is written whether or not its isset bit is raised, so a fresh object sends 0.
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            // A null chatMid is left out entirely rather than written as an empty string.
            if (struct.chatMid != null) {
                oprot.writeFieldBegin(CHAT_MID_FIELD_DESC);
                oprot.writeString(struct.chatMid);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the field loop in the reader.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class AcceptChatInvitationRequestTupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return new AcceptChatInvitationRequestTupleScheme();
        }

    }

    public static class AcceptChatInvitationRequestTupleScheme extends TupleScheme {

        @Override
        public void write(TProtocol prot, TBase tBase) throws TException {
            AcceptChatInvitationRequest struct = (AcceptChatInvitationRequest) tBase;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple form has no field headers: a 2-bit presence set comes first, then only the
            // present values in id order. For example, reqSeq flagged and chatMid null gives bits
            // {0} followed by one I32.
            BitSet optionals = new BitSet();
            if (EncodingUtils.testBit(struct.__isset_bitfield, __REQSEQ_ISSET_ID)) {
                optionals.set(0);
            }
            if (struct.chatMid != null) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (EncodingUtils.testBit(struct.__isset_bitfield, __REQSEQ_ISSET_ID)) {
                oprot.writeI32(struct.reqSeq);
            }
            if (struct.chatMid != null) {
                oprot.writeString(struct.chatMid);
            }
        }

        @Override
        public void read(TProtocol prot, TBase tBase) throws TException {
            AcceptChatInvitationRequest struct = (AcceptChatInvitationRequest) tBase;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width of 2 and the order of the two checks below must match write exactly, since
            // nothing else marks where each value starts.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                // Restores the isset bit so the flag survives a tuple round trip.
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.chatMid = iprot.readString();
            }
        }

    }


    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes this class's field enum so the shared helper can resolve ids 1 and 2; the
        // remaining generic operations below delegate the same way.
        return ThriftStructSupport.fieldForId(AcceptChatInvitationRequestField.class, fieldId);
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
