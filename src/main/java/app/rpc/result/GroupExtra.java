/*
 * Models a Thrift struct made of a creator ID string, a boolean flag, a ticket string and two
 * string-to-long maps, and moves it on and off the wire. read and write look up a factory in
 * SCHEME_FACTORIES by the protocol's scheme class. They then hand off to either the standard
 * scheme, which tags each value with a field header, or the tuple scheme, which writes a presence
 * bit set followed by bare values. Both schemes share the _idl_SET_bitfield byte, whose bit 0
 * records that the flag came off the wire. The constructor pre-fills the ticket and both maps, and
 * reads overwrite only the fields actually present in the input.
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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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
 * The public fields are read and written directly by the nested schemes. Null marks an object
 * field as absent, while the primitive flag relies on _idl_SET_bitfield instead.
 */
public class GroupExtra implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("GroupExtra");
    /**
     * Each descriptor pairs a wire name with a Thrift type code (11 string, 2 bool, 13 map) and
     * the field id the read loop dispatches on. Ids 1 to 5 also fix the order in which both
     * writers emit fields.
     */
    public static final TField CREATOR_FIELD_DESC = new TField("creator", (byte) 11, (short) 1);
    public static final TField PREVENTED_JOIN_BY_TICKET_FIELD_DESC = new TField("preventedJoinByTicket", (byte) 2, (short) 2);
    public static final TField INVITATION_TICKET_FIELD_DESC = new TField("invitationTicket", (byte) 11, (short) 3);
    public static final TField MEMBER_MIDS_FIELD_DESC = new TField("memberMids", (byte) 13, (short) 4);
    public static final TField INVITEE_MIDS_FIELD_DESC = new TField("inviteeMids", (byte) 13, (short) 5);
    /**
     * Keyed by scheme class so read and write can pick the encoding a protocol reports; filled
     * once in the static block below.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<GroupExtraField, FieldMetaData> META_DATA_MAP;
    public String creator;
    public String invitationTicket;
    public Map<String, Long> memberMids;
    public boolean preventedJoinByTicket;
    /**
     * Bit 0 records that preventedJoinByTicket was assigned from the wire, since a primitive
     * boolean has no null to mark absence. Only the two read methods set it, and the tuple writer
     * sends the flag only when it is set.
     */
    public byte _idl_SET_bitfield = 0;
    public Map<String, Long> inviteeMids;

    /**
     * Maps each struct field to its Thrift id and wire name, as TFieldIdEnum requires for generic
     * metadata and field lookup.
     */
    public enum GroupExtraField implements TFieldIdEnum {
        CREATOR((short) 1, "creator"),
        PREVENTED_JOIN_BY_TICKET((short) 2, "preventedJoinByTicket"),
        INVITATION_TICKET((short) 3, "invitationTicket"),
        MEMBER_MIDS((short) 4, "memberMids"),
        INVITEE_MIDS((short) 5, "inviteeMids");
        
        public static final Map<String, GroupExtraField> BY_NAME;
        public final String fieldName;
        public final short thriftId;

        static {
            // Enum constants are constructed before the enum's static fields are initialised, so
            // the name index has to be filled here, after all constants exist, rather than from
            // the constructor.
            BY_NAME = new HashMap<>();
            EnumSet<GroupExtraField> allOf = EnumSet.allOf(GroupExtraField.class);
            for (GroupExtraField groupExtraField : allOf) {
                BY_NAME.put(groupExtraField.fieldName, groupExtraField);
            }
        }

        private GroupExtraField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new GroupExtraStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new GroupExtraTupleSchemeFactory());
        // Requirement type 3 is Thrift's default requirement and 2 is optional, so
        // invitationTicket is the only optional field. The typedef names MID and Timestamp
        // describe the string keys and long values of both maps.
        EnumMap<GroupExtraField, FieldMetaData> enumMap = new EnumMap<>(GroupExtraField.class);
        enumMap.put(GroupExtraField.CREATOR, new FieldMetaData("creator", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(GroupExtraField.PREVENTED_JOIN_BY_TICKET, new FieldMetaData("preventedJoinByTicket", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(GroupExtraField.INVITATION_TICKET, new FieldMetaData("invitationTicket", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(GroupExtraField.MEMBER_MIDS, new FieldMetaData("memberMids", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11, "MID"), new FieldValueMetaData((byte) 10, "Timestamp"))));
        enumMap.put(GroupExtraField.INVITEE_MIDS, new FieldMetaData("inviteeMids", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11, "MID"), new FieldValueMetaData((byte) 10, "Timestamp"))));
        // Wrapped read-only and registered under this class so Thrift's generic metadata lookup
        // can find it.
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GroupExtra.class, META_DATA_MAP);
    }

    public static class GroupExtraStandardScheme extends StandardScheme {
        public GroupExtraStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Reads field headers until a STOP header (type 0). Each known id is accepted only
            // with its expected type; an unknown id or a type mismatch is skipped, so input
            // carrying extra fields still parses. Fields missing from the input keep whatever
            // value the object already held.
            GroupExtra groupExtra = (GroupExtra) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    return;
                }
                short fieldId = schemeField.id;
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                } else if (fieldType == 13) {
                                    TMap _map0 = iprot.readMapBegin();
                                    // Capacity is twice the announced entry count, e.g. 6 entries
                                    // give an initial capacity of 12, and the shift is done in
                                    // long before narrowing to int. Any previous map is replaced,
                                    // not merged.
                                    groupExtra.inviteeMids = new HashMap((int) (((long) _map0.size) << 1));
                                    int _i0 = 0;
                                    while (true) {
                                        int index = _i0;
                                        int size = _map0.size;
                                        if (index >= size) {
                                            break;
                                        }
                                        // Each entry is a string key followed by a 64-bit value,
                                        // read exactly size times in the order the writer emitted
                                        // them.
                                        String _key0 = iprot.readString();
                                        Long _val1 = Long.valueOf(iprot.readI64());
                                        groupExtra.inviteeMids.put(_key0, _val1);
                                        _i0 = index + 1;
                                    }
                                    iprot.readMapEnd();
                                } else {
                                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                }
                            } else if (fieldType == 13) {
                                TMap _map4 = iprot.readMapBegin();
                                // Same decoding as the invitee map: a fresh map sized at twice the
                                // count, then size string/long pairs.
                                groupExtra.memberMids = new HashMap((int) (((long) _map4.size) << 1));
                                int _i5 = 0;
                                while (true) {
                                    int index = _i5;
                                    int size = _map4.size;
                                    if (index >= size) {
                                        break;
                                    }
                                    String _key6 = iprot.readString();
                                    Long _val7 = Long.valueOf(iprot.readI64());
                                    groupExtra.memberMids.put(_key6, _val7);
                                    _i5 = index + 1;
                                }
                                iprot.readMapEnd();
                            } else {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            }
                        } else if (fieldType == 11) {
                            // Accepted only as a string (type 11); any other type for id 3 falls
                            // through to skip.
                            groupExtra.invitationTicket = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        }
                    } else if (fieldType == 2) {
                        groupExtra.preventedJoinByTicket = iprot.readBool();
                        // Marks the flag as received so that the tuple writer will later include
                        // it.
                        groupExtra._idl_SET_bitfield = EncodingUtils.setBit(groupExtra._idl_SET_bitfield, 0, true);
                    } else {
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 11) {
                    groupExtra.creator = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                // Closes every field, whether read or skipped, before the next header is fetched.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            // Emits fields in id order and ends with the STOP marker that the read loop uses to
            // exit. Object fields are written only when non-null, but the flag is written every
            // time, whether or not bit 0 of _idl_SET_bitfield is set.
            GroupExtra groupExtra = (GroupExtra) struct;
            oprot.writeStructBegin(GroupExtra.STRUCT_DESC);
            if (groupExtra.creator != null) {
                oprot.writeFieldBegin(GroupExtra.CREATOR_FIELD_DESC);
                oprot.writeString(groupExtra.creator);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(GroupExtra.PREVENTED_JOIN_BY_TICKET_FIELD_DESC);
            oprot.writeBool(groupExtra.preventedJoinByTicket);
            oprot.writeFieldEnd();
            // isSetInvitationTicket is itself a null test, so both conditions agree. With the
            // constructor default, an empty string is still written.
            if (groupExtra.invitationTicket != null && groupExtra.isSetInvitationTicket()) {
                oprot.writeFieldBegin(GroupExtra.INVITATION_TICKET_FIELD_DESC);
                oprot.writeString(groupExtra.invitationTicket);
                oprot.writeFieldEnd();
            }
            if (groupExtra.memberMids != null) {
                oprot.writeFieldBegin(GroupExtra.MEMBER_MIDS_FIELD_DESC);
                // The map header carries key type 11 (string), value type 10 (i64) and the entry
                // count. Each entry is then written as key followed by value, in HashMap iteration
                // order.
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 10, groupExtra.memberMids.size()));
                for (Map.Entry<String, Long> _iter3 : groupExtra.memberMids.entrySet()) {
                    oprot.writeString(_iter3.getKey());
                    // longValue unboxes each value, so a null value stored in the map throws a
                    // NullPointerException here.
                    oprot.writeI64(_iter3.getValue().longValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            if (groupExtra.inviteeMids != null) {
                oprot.writeFieldBegin(GroupExtra.INVITEE_MIDS_FIELD_DESC);
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 10, groupExtra.inviteeMids.size()));
                for (Map.Entry<String, Long> _iter4 : groupExtra.inviteeMids.entrySet()) {
                    oprot.writeString(_iter4.getKey());
                    oprot.writeI64(_iter4.getValue().longValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GroupExtraStandardSchemeFactory implements SchemeFactory {
        public GroupExtraStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GroupExtraStandardScheme();
        }
    }

    public static class GroupExtraTupleScheme extends TupleScheme {
        public GroupExtraTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            // The tuple format has no field headers: a 5-bit presence set comes first, then the
            // values of the present fields in id order. This method must therefore mirror write
            // below bit for bit.
            GroupExtra groupExtra = (GroupExtra) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                groupExtra.creator = iprot.readString();
            }
            if (incoming.get(1)) {
                groupExtra.preventedJoinByTicket = iprot.readBool();
                groupExtra._idl_SET_bitfield = EncodingUtils.setBit(groupExtra._idl_SET_bitfield, 0, true);
            }
            if (incoming.get(2)) {
                groupExtra.invitationTicket = iprot.readString();
            }
            if (incoming.get(3)) {
                // The count is read as a bare i32 and the key and value types are fixed here,
                // because the tuple writer omits them.
                TMap _map13 = new TMap((byte) 11, (byte) 10, iprot.readI32());
                groupExtra.memberMids = new HashMap((int) (((long) _map13.size) << 1));
                for (int _i15 = 0; _i15 < _map13.size; _i15++) {
                    groupExtra.memberMids.put(iprot.readString(), Long.valueOf(iprot.readI64()));
                }
            }
            if (incoming.get(4)) {
                TMap _map14 = new TMap((byte) 11, (byte) 10, iprot.readI32());
                groupExtra.inviteeMids = new HashMap((int) (((long) _map14.size) << 1));
                for (int _i16 = 0; _i16 < _map14.size; _i16++) {
                    groupExtra.inviteeMids.put(iprot.readString(), Long.valueOf(iprot.readI64()));
                }
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GroupExtra groupExtra = (GroupExtra) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: creator "a", a flag never read (bit 0 clear), ticket "" and two empty maps
            // give bits 0, 2, 3 and 4. The flag is left out, so the reader keeps its own value for
            // it.
            BitSet optionals = new BitSet();
            if (groupExtra.creator != null) {
                optionals.set(0);
            }
            // Unlike the standard writer, this sends the flag only when bit 0 of _idl_SET_bitfield
            // is set. A flag assigned directly in code, without that bit, is not transmitted.
            if (EncodingUtils.testBit(groupExtra._idl_SET_bitfield, 0)) {
                optionals.set(1);
            }
            if (groupExtra.isSetInvitationTicket()) {
                optionals.set(2);
            }
            if (groupExtra.memberMids != null) {
                optionals.set(3);
            }
            if (groupExtra.inviteeMids != null) {
                optionals.set(4);
            }
            // Bit positions equal field id minus one and must stay in step with the reader's
            // readBitSet(5).
            oprot.writeBitSet(optionals, 5);
            if (groupExtra.creator != null) {
                oprot.writeString(groupExtra.creator);
            }
            if (EncodingUtils.testBit(groupExtra._idl_SET_bitfield, 0)) {
                oprot.writeBool(groupExtra.preventedJoinByTicket);
            }
            if (groupExtra.isSetInvitationTicket()) {
                oprot.writeString(groupExtra.invitationTicket);
            }
            if (groupExtra.memberMids != null) {
                // Each map goes out as an i32 count followed by key/value pairs, without the type
                // bytes the standard scheme writes.
                oprot.writeI32(groupExtra.memberMids.size());
                for (Map.Entry<String, Long> _iter12 : groupExtra.memberMids.entrySet()) {
                    oprot.writeString(_iter12.getKey());
                    oprot.writeI64(_iter12.getValue().longValue());
                }
            }
            if (groupExtra.inviteeMids != null) {
                oprot.writeI32(groupExtra.inviteeMids.size());
                for (Map.Entry<String, Long> _iter13 : groupExtra.inviteeMids.entrySet()) {
                    oprot.writeString(_iter13.getKey());
                    oprot.writeI64(_iter13.getValue().longValue());
                }
            }
        }
    }

    public static class GroupExtraTupleSchemeFactory implements SchemeFactory {
        public GroupExtraTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GroupExtraTupleScheme();
        }
    }

    /**
     * A new instance starts with an empty ticket string and two empty maps, so it writes all three
     * object fields. creator stays null and is omitted until it is assigned.
     */
    public GroupExtra() {
        // the only optional field
        GroupExtraField optionalField = GroupExtraField.INVITATION_TICKET;
        this.invitationTicket = "";
        this.memberMids = new HashMap();
        this.inviteeMids = new HashMap();
    }

    /**
     * Set means non-null; an empty string still counts as set.
     */
    public boolean isSetInvitationTicket() {
        return this.invitationTicket != null;
    }

    /**
     * Returns 0 when the member map is null instead of throwing.
     */
    public int getMemberMidsSize() {
        Map<String, Long> map = this.memberMids;
        if (map == null) {
            return 0;
        }
        return map.size();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Each call builds a fresh scheme from the factory keyed by the protocol's scheme class. A
        // scheme class not registered in the static block makes the lookup return null, and the
        // call fails with a NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        // Output follows field order and shows invitationTicket only when it is set. The maps
        // print through their own toString, so entries appear in HashMap order.
        StringBuilder sb = LogBuilder.startBuilder("GroupExtra(", "creator:");
        String creatorValue = this.creator;
        if (creatorValue == null) {
            sb.append("null");
        } else {
            sb.append(creatorValue);
        }
        sb.append(", ");
        sb.append("preventedJoinByTicket:");
        sb.append(this.preventedJoinByTicket);
        if (isSetInvitationTicket()) {
            sb.append(", ");
            sb.append("invitationTicket:");
            String ticketValue = this.invitationTicket;
            if (ticketValue == null) {
                sb.append("null");
            } else {
                sb.append(ticketValue);
            }
        }
        sb.append(", ");
        sb.append("memberMids:");
        Map<String, Long> membersValue = this.memberMids;
        if (membersValue == null) {
            sb.append("null");
        } else {
            sb.append(membersValue);
        }
        sb.append(", ");
        sb.append("inviteeMids:");
        Map<String, Long> inviteesValue = this.inviteeMids;
        if (inviteesValue == null) {
            sb.append("null");
        } else {
            sb.append(inviteesValue);
        }
        sb.append(")");
        return sb.toString();
    }

    public int compareTo(Object other) {
        GroupExtra otherExtra = (GroupExtra) other;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Generic field access, copying and clearing are delegated to ThriftStructSupport, passing
     * this instance or, for id lookup, the GroupExtraField enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GroupExtraField.class, fieldId);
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
