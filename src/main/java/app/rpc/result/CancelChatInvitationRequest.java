/*
 * Carries a request naming one chat by its chatMid, a set of target user MIDs whose invitations
 * are to be cancelled, and a reqSeq number, and converts it to and from Thrift wire formats. read
 * and write look up a factory in the static schemes map by the protocol's scheme class, then
 * delegate to either the field-tagged standard scheme or the compact tuple scheme. Both schemes
 * share __isset_bitfield. Reading reqSeq sets bit 0, and the tuple writer emits reqSeq only when
 * that bit is set, while the standard writer always emits it. The static block fills schemes and
 * registers field metadata when the class loads.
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class CancelChatInvitationRequest implements TBase<CancelChatInvitationRequest, CancelChatInvitationRequest._Fields>, Serializable, Cloneable, Comparable<CancelChatInvitationRequest> {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("CancelChatInvitationRequest");
    /**
     * Field descriptors pair each wire name with a Thrift type code (8 is i32, 11 is string, 14 is
     * set) and the field id that the standard reader matches on.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 2);
    public static final TField TARGET_USER_MIDS_FIELD_DESC = new TField("targetUserMids", (byte) 14, (short) 3);
    /**
     * Keyed by StandardScheme.class or TupleScheme.class, which is what protocol.getScheme()
     * returns, and filled once in the static block at the bottom of the class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public int reqSeq;
    public String chatMid;
    /**
     * Holds targetUserMids. The constructor starts it as an empty HashSet, so a fresh request
     * writes an empty set field rather than omitting it.
     */
    public Set<String> set;
    // Bit 0 records whether reqSeq has been assigned.
    public byte __isset_bitfield = 0;
    /**
     * Unmodifiable per-field metadata, built in the static block and registered with FieldMetaData
     * under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;


    /**
     * Maps each wire field id and name to an enum constant; the ids here must agree with the
     * TField descriptors above.
     */
    public enum _Fields implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        CHAT_MID((short) 2, "chatMid"),
        TARGET_USER_MIDS((short) 3, "targetUserMids");

        /**
         * Filled by the enum's static block, so lookups by wire name work once the enum is
         * initialised.
         */
        public static final Map<String, _Fields> byName = new HashMap<>();
        public final String _fieldName;
        public final short _thriftId;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
        static {
            // Indexes every constant by its wire name, for example "chatMid" to CHAT_MID.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field._fieldName, field);
            }
        }
    }

    @Override
    public int compareTo(CancelChatInvitationRequest cancelChatInvitationRequest) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Picks the scheme matching the protocol. A protocol whose scheme class has no entry in
        // schemes makes get return null, and the call then fails with a NullPointerException.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Sets or clears bit 0 of __isset_bitfield through EncodingUtils.setBit. For example, true on
     * a bitfield of 0 yields 1. Passing false leaves reqSeq's value untouched but makes the tuple
     * writer skip it.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }


    public String toString() {
        // Builds "CancelChatInvitationRequest(" followed by each field as name:value, separated by
        // ", ". A null chatMid or set prints as null, and the set prints through its own toString.
        StringBuilder builder = LogBuilder.newBuilder("CancelChatInvitationRequest(", "reqSeq:");
        LogBuilder.appendInt(builder, this.reqSeq, ", ", "chatMid:");
        String str = this.chatMid;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("targetUserMids:");
        Set<String> set = this.set;
        if (set == null) {
            builder.append("null");
        } else {
            builder.append(set);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Same scheme lookup as read, so both directions always use the same encoding for a given
        // protocol.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public CancelChatInvitationRequest() {
        this.set = new HashSet<>();
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Hands out a new standard scheme on every getScheme call; the scheme objects keep no state
     * between calls.
     */
    public static class CancelChatInvitationRequestStandardSchemeFactory implements SchemeFactory {
        public CancelChatInvitationRequestStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new CancelChatInvitationRequestStandardScheme();
        }
    }


    public static class CancelChatInvitationRequestStandardScheme extends StandardScheme {
        public CancelChatInvitationRequestStandardScheme() {
        }

        @Override // x.a.a.k.c
        public void read(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != 0) {
                    short id = field.id;
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            } else if (type == 14) {
                                TSet setHeader = protocol.readSetBegin();
                                // Replaces any existing set, so earlier contents are lost. The
                                // capacity is twice the announced size; for example, 3 elements
                                // give an initial capacity of 6. A duplicate MID on the wire
                                // collapses into one entry.
                                cancelChatInvitationRequest.set = new HashSet<>(setHeader.size * 2);
                                for (int i = 0; i < setHeader.size; i++) {
                                    String mid = protocol.readString();
                                    cancelChatInvitationRequest.set.add(mid);
                                }
                                protocol.readSetEnd();
                            } else {
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            }
                        } else if (type == 11) {
                            cancelChatInvitationRequest.chatMid = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == 8) {
                        cancelChatInvitationRequest.reqSeq = protocol.readI32();
                        // Records reqSeq as present so the tuple writer will later emit it.
                        cancelChatInvitationRequest.setReqSeqIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    cancelChatInvitationRequest.getClass();
                    return;
                }
            }
        }

        @Override // x.a.a.k.c
        public void write(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            cancelChatInvitationRequest.getClass();
            TStruct structDesc = CancelChatInvitationRequest.STRUCT_DESC;
            protocol.writeStructBegin(CancelChatInvitationRequest.STRUCT_DESC);
            protocol.writeFieldBegin(CancelChatInvitationRequest.REQ_SEQ_FIELD_DESC);
            protocol.writeI32(cancelChatInvitationRequest.reqSeq);
            protocol.writeFieldEnd();
            if (cancelChatInvitationRequest.chatMid != null) {
                protocol.writeFieldBegin(CancelChatInvitationRequest.CHAT_MID_FIELD_DESC);
                protocol.writeString(cancelChatInvitationRequest.chatMid);
                protocol.writeFieldEnd();
            }
            if (cancelChatInvitationRequest.set != null) {
                protocol.writeFieldBegin(CancelChatInvitationRequest.TARGET_USER_MIDS_FIELD_DESC);
                // The set header declares element type 11 (string) and the element count before
                // the strings follow.
                protocol.writeSetBegin(new TSet((byte) 11, cancelChatInvitationRequest.set.size()));
                for (String str : cancelChatInvitationRequest.set) {
                    protocol.writeString(str);
                }
                protocol.writeSetEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class CancelChatInvitationRequestTupleSchemeFactory implements SchemeFactory {
        public CancelChatInvitationRequestTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new CancelChatInvitationRequestTupleScheme();
        }
    }


    /**
     * Writes a presence bitset first and then only the fields that are present, in fixed order:
     * reqSeq, chatMid, then the set. The reader must consume them in the same order. For example,
     * with only chatMid present the bits are 010 and a single string follows.
     */
    public static class CancelChatInvitationRequestTupleScheme extends TupleScheme {
        public CancelChatInvitationRequestTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            // Presence of reqSeq comes from the isset bit, not from its value, so a reqSeq of 0
            // that was explicitly set is still sent.
            if (EncodingUtils.testBit(cancelChatInvitationRequest.__isset_bitfield, 0)) {
                bitSet.set(0);
            }
            if (cancelChatInvitationRequest.chatMid != null) {
                bitSet.set(1);
            }
            if (cancelChatInvitationRequest.set != null) {
                bitSet.set(2);
            }
            tupleProtocol.writeBitSet(bitSet, 3);
            if (EncodingUtils.testBit(cancelChatInvitationRequest.__isset_bitfield, 0)) {
                tupleProtocol.writeI32(cancelChatInvitationRequest.reqSeq);
            }
            if (cancelChatInvitationRequest.chatMid != null) {
                tupleProtocol.writeString(cancelChatInvitationRequest.chatMid);
            }
            if (cancelChatInvitationRequest.set != null) {
                // Unlike the standard scheme, only the element count is written, with no element
                // type, because both sides already know the elements are strings.
                tupleProtocol.writeI32(cancelChatInvitationRequest.set.size());
                for (String str : cancelChatInvitationRequest.set) {
                    tupleProtocol.writeString(str);
                }
            }
        }


        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationRequest cancelChatInvitationRequest = (CancelChatInvitationRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The width of 3 must match the writer's writeBitSet width, or the following fields
            // would be misaligned.
            BitSet incoming = tupleProtocol.readBitSet(3);
            if (incoming.get(0)) {
                cancelChatInvitationRequest.reqSeq = tupleProtocol.readI32();
                cancelChatInvitationRequest.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                cancelChatInvitationRequest.chatMid = tupleProtocol.readString();
            }
            if (incoming.get(2)) {
                int size = tupleProtocol.readI32();
                // Each present set is rebuilt with capacity size * 2, replacing whatever set the
                // object held before.
                cancelChatInvitationRequest.set = new HashSet<>(size * 2);
                for (int i = 0; i < size; i++) {
                    String mid = tupleProtocol.readString();
                    cancelChatInvitationRequest.set.add(mid);
                }
            }
        }
    }

    static {
        // Registers both scheme factories and builds the metadata. The requirement type 3 is
        // Thrift's default requirement, and the typedef names RequestSequence and MID are recorded
        // for the fields.
        schemes.put(StandardScheme.class, new CancelChatInvitationRequestStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CancelChatInvitationRequestTupleSchemeFactory());
        EnumMap<_Fields, FieldMetaData> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(_Fields.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(_Fields.TARGET_USER_MIDS, new FieldMetaData("targetUserMids", (byte) 3, new SetMetaData((byte) 14, new FieldValueMetaData((byte) 11, "MID"))));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CancelChatInvitationRequest.class, metaDataMap);
    }


    /**
     * Delegates to ThriftStructSupport with this class's _Fields enum to resolve a numeric field
     * id.
     */
    public _Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
    }

    /**
     * Delegates the presence check for the given field to ThriftStructSupport.
     */
    public boolean isSet(_Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(_Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    /**
     * Delegates generic field assignment to ThriftStructSupport.
     */
    public void setFieldValue(_Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Delegates copying to ThriftStructSupport and returns its result as this type.
     */
    public CancelChatInvitationRequest deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    /**
     * Delegates resetting the fields to ThriftStructSupport.
     */
    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
