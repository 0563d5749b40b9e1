/*
 * Holds an i32 reqSeq and a string chatMid and encodes them as the Thrift struct named
 * RejectChatInvitationRequest. read and write use the protocol's scheme class to find a factory in
 * schemes. The StandardScheme entry writes tagged fields with a closing stop field, and the
 * TupleScheme entry writes a two-bit presence bitmap followed by the present values. Presence of
 * the primitive reqSeq is kept in bit 0 of __isset_bitfield, which both readers set through
 * setReqSeqIsSet, while chatMid counts as present when non-null.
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

public class RejectInvitationRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * This wire name, not the Java class name, is what the tagged writer passes to
     * writeStructBegin.
     */
    public static final TStruct structDesc = new TStruct("RejectChatInvitationRequest");
    /**
     * Field 1 uses type code 8 (i32), and the tagged reader matches on this id and type.
     */
    public static final TField reqSeqFieldDesc = new TField("reqSeq", (byte)8, (short)1);
    /**
     * Field 2 uses type code 11 (string).
     */
    public static final TField chatMidFieldDesc = new TField("chatMid", (byte)11, (short)2);
    /**
     * Scheme class to factory, filled once in the static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public int reqSeq;
    public String chatMid;
    // bit 0 records whether reqSeq has been assigned
    public byte __isset_bitfield = 0;
    /**
     * Read-only field metadata, registered with FieldMetaData when the class loads.
     */
    public static final Map<RejectInvitationRequest.RejectChatInvitationRequestFields, FieldMetaData> metaDataMap;

    /**
     * Changes only bit 0. Both readers call it after reading reqSeq, and the bitmap writer checks
     * that same bit directly with EncodingUtils.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    @Override
    public int compareTo(Object o) {
        RejectInvitationRequest other = (RejectInvitationRequest) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Only the scheme classes registered in the static block are found; each call builds a new
        // scheme object.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // reqSeq is passed whether or not bit 0 is set, and a null chatMid prints as the word
        // null.
        StringBuilder sb = LogBuilder.start("RejectChatInvitationRequest(", "reqSeq:");
        LogBuilder.appendField(sb, this.reqSeq, ", ", "chatMid:");
        if (this.chatMid == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMid);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Writes through the same scheme lookup as read.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Pairs each scheme class with a factory, then records default-requirement metadata (code
        // 3) with the typedef names RequestSequence and MID for the two fields.
        schemes.put(StandardScheme.class, new RejectInvitationRequest.RejectChatInvitationRequestTupleSchemeFactory());
        schemes.put(TupleScheme.class, new RejectInvitationRequest.RejectChatInvitationRequestStandardSchemeFactory());
        Map<RejectInvitationRequest.RejectChatInvitationRequestFields, FieldMetaData> tmpMap = new EnumMap(RejectInvitationRequest.RejectChatInvitationRequestFields.class);
        tmpMap.put(RejectInvitationRequest.RejectChatInvitationRequestFields.REQ_SEQ, new FieldMetaData("reqSeq", (byte)3, new FieldValueMetaData((byte)8, "RequestSequence")));
        tmpMap.put(RejectInvitationRequest.RejectChatInvitationRequestFields.CHAT_MID, new FieldMetaData("chatMid", (byte)3, new FieldValueMetaData((byte)11, "MID")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RejectInvitationRequest.class, metaDataMap);
    }

    public static class RejectChatInvitationRequestTupleSchemeFactory implements SchemeFactory {
        public RejectChatInvitationRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new tagged-field scheme on each call.
            return new RejectInvitationRequest.RejectChatInvitationRequestTupleScheme();
        }
    }

    public static class RejectChatInvitationRequestTupleScheme extends StandardScheme {
        public RejectChatInvitationRequestTupleScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            // reqSeq is always written, even when bit 0 is clear, because an int always holds a
            // value. chatMid is written only when non-null.
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            oprot.writeStructBegin(RejectInvitationRequest.structDesc);
            oprot.writeFieldBegin(RejectInvitationRequest.reqSeqFieldDesc);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            if (struct.chatMid != null) {
                oprot.writeFieldBegin(RejectInvitationRequest.chatMidFieldDesc);
                oprot.writeString(struct.chatMid);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Fields may come in any order, and a repeated id overwrites the earlier value.
            // Unknown ids, and known ids with the wrong type, are skipped.
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            iprot.readStructBegin();

            // reads fields by id until the stop field, skipping unknown or mistyped ones
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type code 0 is the stop field and the only exit from the loop.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.reqSeq = iprot.readI32();
                            // Without this, the bitmap writer would drop the reqSeq that was just
                            // read.
                            struct.setReqSeqIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            // A chatMid field of another type falls to the skip below and leaves
                            // the field as it was.
                            struct.chatMid = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }

                iprot.readFieldEnd();
            }
        }
    }

    public static class RejectChatInvitationRequestStandardSchemeFactory implements SchemeFactory {
        public RejectChatInvitationRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new bitmap scheme on each call.
            return new RejectInvitationRequest.RejectChatInvitationRequestStandardScheme();
        }
    }

    public static class RejectChatInvitationRequestStandardScheme extends TupleScheme {
        public RejectChatInvitationRequestStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            // Bit 0 stands for reqSeq and bit 1 for chatMid. For example, reqSeq 3 with its bit
            // set and chatMid "x" give the bitmap {0,1}, then 3, then "x"; a reqSeq assigned
            // without setReqSeqIsSet(true) is left out.
            if (EncodingUtils.testBit(struct.__isset_bitfield, 0)) {
                optionals.set(0);
            }

            if (struct.chatMid != null) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (EncodingUtils.testBit(struct.__isset_bitfield, 0)) {
                oprot.writeI32(struct.reqSeq);
            }

            if (struct.chatMid != null) {
                oprot.writeString(struct.chatMid);
            }

        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads two bits, then the values in the order the writer emitted them. A clear bit
            // leaves that field unchanged on a reused object.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                struct.setReqSeqIsSet(true);
            }

            if (incoming.get(1)) {
                struct.chatMid = iprot.readString();
            }

        }
    }

    /**
     * Field ids 1 and 2 must agree with the field descriptors and the tagged reader's case labels.
     */
    public static enum RejectChatInvitationRequestFields implements TFieldIdEnum {
        REQ_SEQ((short)1, "reqSeq"),
        CHAT_MID((short)2, "chatMid");

        // lookup of fields by their Thrift name
        public static final Map<String, RejectInvitationRequest.RejectChatInvitationRequestFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private RejectChatInvitationRequestFields(short fieldId, String name) {
            this.thriftFieldId = fieldId;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // Runs after all constants exist, so "reqSeq" and "chatMid" resolve and any other name
            // gets null.
            for (RejectInvitationRequest.RejectChatInvitationRequestFields field : EnumSet.allOf(RejectInvitationRequest.RejectChatInvitationRequestFields.class)) {
                byName.put(field.fieldName, field);
            }

        }
    }

    /**
     * Numeric ids are resolved against the field enum by ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(RejectChatInvitationRequestFields.class, fieldId);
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

    /**
     * deepCopy and clear both delegate to ThriftStructSupport; this class defines no copy
     * constructor.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
