/*
 * Defines a Thrift request struct holding a list of chat identifiers and two optional boolean
 * flags, and serializes it in two wire encodings. read and write look up a factory in SCHEMES by
 * the scheme class the protocol reports. Protocols reporting StandardScheme get a field-tagged
 * encoder that writes id and type headers and ends with a stop marker. Protocols reporting
 * TupleScheme get a compact encoder that starts with a three-bit presence mask. Flag presence
 * lives in __isset_bitfield, which both encoders read on write and update on read, while chatMids
 * counts as present whenever it is non-null.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class ChatRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name written by the field-tagged encoder in writeStructBegin; it is the wire name and
     * differs from the Java class name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("GetChatsRequest");
    /**
     * Type byte 15 is Thrift's list type and 2 is bool; ids 1 to 3 must match GetChatsRequestField
     * and the case labels in the field-tagged reader.
     */
    public static final TField CHAT_MIDS_FIELD_DESC = new TField("chatMids", (byte) 15, (short) 1);
    public static final TField WITH_MEMBERS_FIELD_DESC = new TField("withMembers", (byte) 2, (short) 2);
    public static final TField WITH_INVITEES_FIELD_DESC = new TField("withInvitees", (byte) 2, (short) 3);
    /**
     * Keyed by the scheme class a protocol reports; for any other class, get returns null and read
     * or write fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<GetChatsRequestField, FieldMetaData> METADATA_MAP;
    // bit 0: withMembers is set, bit 1: withInvitees is set
    public byte __isset_bitfield = 0;
    /**
     * Has no presence bit: null means absent. The constructor sets it to an empty list, so a fresh
     * request still writes an empty list rather than omitting the field.
     */
    public List<String> chatMids;

    public boolean withMembers;
    public boolean withInvitees;

    /**
     * Presence of withInvitees is bit 1 of __isset_bitfield, independent of the boolean's value.
     */
    public boolean isSetWithInvitees() {
        return EncodingUtils.testBit(__isset_bitfield, 1);
    }

    public boolean isSetWithMembers() {
        return EncodingUtils.testBit(__isset_bitfield, 0);
    }

    /**
     * Marking the field present is what makes both encoders emit it, so setWithInvitees(false)
     * still sends an explicit false instead of omitting the field.
     */
    public ChatRequest setWithInvitees(boolean withInvitees) {
        this.withInvitees = withInvitees;
        setWithInviteesIsSet(true);
        return this;
    }

    public ChatRequest setWithMembers(boolean withMembers) {
        this.withMembers = withMembers;
        setWithMembersIsSet(true);
        return this;
    }

    /**
     * Passing false only clears presence; the stored boolean is kept but no longer written or
     * shown by toString.
     */
    public void setWithInviteesIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, 1, value);
    }

    public void setWithMembersIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, 0, value);
    }

    static {
        // Go by each nested class's superclass, not its name: StandardScheme is served by a scheme
        // extending StandardScheme (tagged fields), and TupleScheme by one extending TupleScheme
        // (bitset).
        SCHEMES.put(StandardScheme.class, new GetChatsRequestTupleSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GetChatsRequestStandardSchemeFactory());
        Map enumMap = new EnumMap(GetChatsRequestField.class);
        // Requirement 3 is Thrift's default requirement and 2 is optional; list elements are
        // strings (type 11) under the typedef name MID.
        enumMap.put(GetChatsRequestField.CHAT_MIDS, new FieldMetaData("chatMids", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, "MID"))));
        enumMap.put(GetChatsRequestField.WITH_MEMBERS, new FieldMetaData("withMembers", (byte) 2, new FieldValueMetaData((byte) 2)));
        enumMap.put(GetChatsRequestField.WITH_INVITEES, new FieldMetaData("withInvitees", (byte) 2, new FieldValueMetaData((byte) 2)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the map globally so FieldMetaData lookups by ChatRequest.class can find it.
        FieldMetaData.addStructMetaDataMap(ChatRequest.class, METADATA_MAP);
    }

    public ChatRequest() {
        GetChatsRequestField[] optionals = {GetChatsRequestField.WITH_MEMBERS, GetChatsRequestField.WITH_INVITEES};
        chatMids = new ArrayList();
        // Presence bits stay clear, so neither flag is serialized until a setter or a read marks
        // it.
        withMembers = false;
        withInvitees = false;
    }

    @Override
    public int compareTo(Object object) {
        ChatRequest other = (ChatRequest) object;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Decodes into this instance in place; fields missing from the input keep their current
        // values.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // chatMids is always rendered, but each flag only when its presence bit is set, so an
        // explicit false appears while a never-set flag does not.
        StringBuilder sb = LogBuilder.newBuilder("GetChatsRequest(", "chatMids:");
        if (this.chatMids == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMids);
        }
        if (isSetWithMembers()) {
            sb.append(", ");
            sb.append("withMembers:");
            sb.append(this.withMembers);
        }
        if (isSetWithInvitees()) {
            sb.append(", ");
            sb.append("withInvitees:");
            sb.append(this.withInvitees);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Maps the three Thrift field ids to their wire names; BY_NAME allows lookup by name.
     */
    public enum GetChatsRequestField implements TFieldIdEnum {
        CHAT_MIDS((short) 1, "chatMids"),
        WITH_MEMBERS((short) 2, "withMembers"),
        WITH_INVITEES((short) 3, "withInvitees");

        public static final Map<String, GetChatsRequestField> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            // An enum's static block runs after its constants are built, so allOf sees all three
            // when filling BY_NAME.
            for (GetChatsRequestField type : EnumSet.allOf(GetChatsRequestField.class)) {
                BY_NAME.put(type._fieldName, type);
            }
        }

        private GetChatsRequestField(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Compact encoder: a presence mask followed by bare values, with no field ids or types on the
     * wire.
     */
    public static class GetChatsRequestStandardScheme extends TupleScheme {
        public GetChatsRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            ChatRequest request = (ChatRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) iprot;
            // Width 3 must equal the width the writer uses; mask bit k stands for field id k+1.
            BitSet incoming = tupleProtocol.readBitSet(3);
            if (incoming.get(0)) {
                int size = tupleProtocol.readI32();
                // Replaces the list outright; a negative size from the wire makes the ArrayList
                // constructor throw IllegalArgumentException. When bit 0 is clear, chatMids keeps
                // whatever the object already held.
                request.chatMids = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    String mid = tupleProtocol.readString();
                    request.chatMids.add(mid);
                }
            }
            if (incoming.get(1)) {
                request.withMembers = tupleProtocol.readBool();
                request.setWithMembersIsSet(true);
            }
            if (incoming.get(2)) {
                request.withInvitees = tupleProtocol.readBool();
                request.setWithInviteesIsSet(true);
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            ChatRequest request = (ChatRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) oprot;
            BitSet optionals = new BitSet();
            if (request.chatMids != null) {
                optionals.set(0);
            }
            if (request.isSetWithMembers()) {
                optionals.set(1);
            }
            if (request.isSetWithInvitees()) {
                optionals.set(2);
            }
            tupleProtocol.writeBitSet(optionals, 3);
            if (request.chatMids != null) {
                tupleProtocol.writeI32(request.chatMids.size());
                for (String mid : request.chatMids) {
                    tupleProtocol.writeString(mid);
                }
            }
            if (request.isSetWithMembers()) {
                tupleProtocol.writeBool(request.withMembers);
            }
            if (request.isSetWithInvitees()) {
                tupleProtocol.writeBool(request.withInvitees);
            }
        }
    }

    /**
     * Creates the bitset encoder; the static block registers it under TupleScheme.
     */
    public static class GetChatsRequestStandardSchemeFactory implements SchemeFactory {
        public GetChatsRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetChatsRequestStandardScheme();
        }
    }

    /**
     * Field-tagged encoder: each value carries its id and type, so fields can arrive in any order
     * or be skipped.
     */
    public static class GetChatsRequestTupleScheme extends StandardScheme {
        public GetChatsRequestTupleScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            ChatRequest request = (ChatRequest) struct;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte fieldType = field.type;
                // Type 0 is Thrift's stop marker, written by the matching writer after the last
                // field.
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // An unknown id, or a known id with an unexpected type, is skipped with
                // TProtocolUtil.skip rather than failing, so the rest of the struct still decodes.
                switch (field.id) {
                    case 1:
                        if (fieldType == 15) {
                            TList list = iprot.readListBegin();
                            request.chatMids = new ArrayList<>(list.size);
                            for (int index = 0; index < list.size; index++) {
                                String mid = iprot.readString();
                                request.chatMids.add(mid);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (fieldType == 2) {
                            request.withMembers = iprot.readBool();
                            request.setWithMembersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (fieldType == 2) {
                            request.withInvitees = iprot.readBool();
                            request.setWithInviteesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        break;
                }
                // Runs after every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            ChatRequest request = (ChatRequest) struct;
            oprot.writeStructBegin(STRUCT_DESC);
            if (request.chatMids != null) {
                oprot.writeFieldBegin(CHAT_MIDS_FIELD_DESC);
                // The list header carries element type 11 (string) and the count, which the reader
                // uses to size its loop.
                oprot.writeListBegin(new TList((byte) 11, request.chatMids.size()));
                for (String mid : request.chatMids) {
                    oprot.writeString(mid);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (request.isSetWithMembers()) {
                oprot.writeFieldBegin(WITH_MEMBERS_FIELD_DESC);
                oprot.writeBool(request.withMembers);
                oprot.writeFieldEnd();
            }
            if (request.isSetWithInvitees()) {
                oprot.writeFieldBegin(WITH_INVITEES_FIELD_DESC);
                oprot.writeBool(request.withInvitees);
                oprot.writeFieldEnd();
            }
            // Emits the stop marker that ends the reader's loop via its type 0 check.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Creates the field-tagged encoder; the static block registers it under StandardScheme.
     */
    public static class GetChatsRequestTupleSchemeFactory implements SchemeFactory {
        public GetChatsRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetChatsRequestTupleScheme();
        }
    }

    /**
     * This and the following TBase members pass this struct, or the GetChatsRequestField class, to
     * ThriftStructSupport, which does the actual work.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetChatsRequestField.class, fieldId);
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
