/*
 * Holds the arguments of an inviteIntoRoom call and converts them to and from Thrift protocols: a
 * request sequence number, a room id and a list of contact ids. read and write look up a scheme
 * factory in SCHEME_FACTORIES by the protocol's scheme class. Field-tagged protocols go through
 * the standard scheme, and TTupleProtocol goes through the compact tuple scheme. reqSeq is a
 * primitive, so its presence is tracked in bit 0 of __isset_bitfield; roomId and contactIds count
 * as present when non-null. The static block fills the factory map and the field metadata when the
 * class loads, before any read or write can run.
 */
package app.rpc.result;

import app.util.LogBuilder;
import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.TBaseHelper;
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

public class InviteIntoRoomArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("inviteIntoRoom_args");
    /**
     * Each descriptor pairs a wire id with a Thrift type code (8 is I32, 11 string, 15 list). The
     * standard scheme's read checks incoming fields against the same ids and codes.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField ROOM_ID_FIELD_DESC = new TField("roomId", (byte) 11, (short) 2);
    public static final TField CONTACT_IDS_FIELD_DESC = new TField("contactIds", (byte) 15, (short) 3);
    /**
     * Declared before the static block that fills it, so the map already exists when that block
     * runs. If the block came first in the source, the map would still be null there.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<InviteIntoRoomArgsField, FieldMetaData> metaDataMap;
    /**
     * Bit 0 records whether reqSeq was assigned, since an int cannot be null. It is changed only
     * through setReqSeqIsSet.
     */
    public byte __isset_bitfield = 0;
    public List<String> contactIds;
    public int reqSeq;
    public String roomId;

    public static class InviteIntoRoomArgsStandardScheme extends StandardScheme {
        public InviteIntoRoomArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            iprot.readStructBegin();
            // Reads one field header per pass until a STOP marker (type 0) ends the struct. A
            // field with an unknown id, or a known id with an unexpected type, is skipped, so
            // input carrying extra fields still parses. Fields missing from the input keep
            // whatever value the object already held, because nothing is reset first.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    short s = schemeField.id;
                    if (s != (short) 1) {
                        if (s != (short) 2) {
                            if (s == (short) 3 && b == (byte) 15) {
                                TList m = iprot.readListBegin();
                                // A fresh list is built with the announced size as its capacity,
                                // replacing any earlier list. A negative size from the wire makes
                                // the ArrayList constructor throw IllegalArgumentException.
                                struct.contactIds = new ArrayList(m.size);
                                for (int i = 0; i < m.size; i++) {
                                    struct.contactIds.add(iprot.readString());
                                }
                                iprot.readListEnd();
                            } else {
                                // Skipping with maxDepth Integer.MAX_VALUE consumes the whole
                                // unexpected value, however deeply nested. This leaves the stream
                                // positioned on the next field header.
                                TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            }
                        } else if (b == (byte) 11) {
                            struct.roomId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        }
                    } else if (b == (byte) 8) {
                        struct.reqSeq = iprot.readI32();
                        // Marks reqSeq present so that isSetReqSeq, compareTo and the tuple write
                        // treat it as set. A value of 0 read here still counts as present.
                        struct.setReqSeqIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            struct.getClass();
            oprot.writeStructBegin(InviteIntoRoomArgs.STRUCT_DESC);
            // reqSeq is written even when its isset bit is clear. An untouched object therefore
            // sends 0, and a reader using the read above then marks that 0 as set.
            oprot.writeFieldBegin(InviteIntoRoomArgs.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            // A null roomId or contactIds is left out of the output rather than written empty. The
            // reader then keeps the field null, which is how absence survives the round trip.
            if (struct.roomId != null) {
                oprot.writeFieldBegin(InviteIntoRoomArgs.ROOM_ID_FIELD_DESC);
                oprot.writeString(struct.roomId);
                oprot.writeFieldEnd();
            }
            if (struct.contactIds != null) {
                oprot.writeFieldBegin(InviteIntoRoomArgs.CONTACT_IDS_FIELD_DESC);
                // The list header declares string elements (type 11) and the current size. That
                // size must match the number of writeString calls that follow.
                oprot.writeListBegin(new TList((byte) 11, struct.contactIds.size()));
                for (String s : struct.contactIds) {
                    oprot.writeString(s);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class InviteIntoRoomArgsStandardSchemeFactory implements SchemeFactory {
        public InviteIntoRoomArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new InviteIntoRoomArgsStandardScheme();
        }
    }

    public static class InviteIntoRoomArgsTupleScheme extends TupleScheme {
        public InviteIntoRoomArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Tuple encoding sends a 3-bit presence mask first, then only the present values in
            // field order, with no ids or type codes. Example: reqSeq set, roomId null and
            // contactIds ["a"] give bits 0 and 2, then the int, then the count 1 and "a". Unlike
            // the standard scheme, an unset reqSeq is omitted here.
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct.isSetRoomId()) {
                optionals.set(1);
            }
            if (struct.isSetContactIds()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetReqSeq()) {
                oprot.writeI32(struct.reqSeq);
            }
            if (struct.isSetRoomId()) {
                oprot.writeString(struct.roomId);
            }
            if (struct.isSetContactIds()) {
                // A bare int count stands in for the list header, since this encoding carries no
                // element type.
                oprot.writeI32(struct.contactIds.size());
                for (String s : struct.contactIds) {
                    oprot.writeString(s);
                }
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            InviteIntoRoomArgs struct = (InviteIntoRoomArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The mask must be read with the same width, and the values in the same order, as
            // write emitted them. Both sides depend on this fixed field order, not on field ids.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.roomId = iprot.readString();
            }
            if (incoming.get(2)) {
                int size = iprot.readI32();
                // As in the standard read, a negative count makes the ArrayList constructor throw
                // before any element is read.
                struct.contactIds = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    struct.contactIds.add(iprot.readString());
                }
            }
        }
    }

    public static class InviteIntoRoomArgsTupleSchemeFactory implements SchemeFactory {
        public InviteIntoRoomArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new InviteIntoRoomArgsTupleScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and name. byName lets callers resolve a field from its name
     * string.
     */
    public enum InviteIntoRoomArgsField implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        ROOM_ID((short) 2, "roomId"),
        CONTACT_IDS((short) 3, "contactIds");

        public static final Map<String, InviteIntoRoomArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Filled once when the enum class initializes, after every constant has been
            // constructed.
            for (InviteIntoRoomArgsField field : EnumSet.allOf(InviteIntoRoomArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private InviteIntoRoomArgsField(short thriftFieldId, String fieldName) {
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

    public InviteIntoRoomArgs() {
    }

    @Override
    public int compareTo(Object other) {
        // Orders field by field. For each field, an unset value sorts before a set one (false
        // before true), and the values are compared only when both are set. Example: reqSeq set on
        // both sides to 3 and 5 returns a negative result without looking at roomId. An argument
        // of another type fails the cast with ClassCastException.
        InviteIntoRoomArgs typedOther = (InviteIntoRoomArgs) other;
        int lastComparison;
        if (InviteIntoRoomArgs.class.equals(typedOther.getClass())) {
            lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(typedOther.isSetReqSeq()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetReqSeq() && (lastComparison = TBaseHelper.compareTo(this.reqSeq, typedOther.reqSeq)) != 0) {
                return lastComparison;
            }
            lastComparison = Boolean.valueOf(isSetRoomId()).compareTo(Boolean.valueOf(typedOther.isSetRoomId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRoomId() && (lastComparison = this.roomId.compareTo(typedOther.roomId)) != 0) {
                return lastComparison;
            }
            lastComparison = Boolean.valueOf(isSetContactIds()).compareTo(Boolean.valueOf(typedOther.isSetContactIds()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            // TBaseHelper.compareTo orders the lists by size first, then element by element.
            if (isSetContactIds() && (lastComparison = TBaseHelper.compareTo(this.contactIds, typedOther.contactIds)) != 0) {
                return lastComparison;
            }
            return 0;
        }
        lastComparison = InviteIntoRoomArgs.class.getName().compareTo(InviteIntoRoomArgs.class.getName());
        return lastComparison;
    }

    static {
        Map<Class<? extends IScheme>, SchemeFactory> map = SCHEME_FACTORIES;
        map.put(StandardScheme.class, new InviteIntoRoomArgsStandardSchemeFactory());
        map.put(TupleScheme.class, new InviteIntoRoomArgsTupleSchemeFactory());
        // Every field gets requirement type 3, Thrift's default that is neither required nor
        // optional. The strings passed with the value types are typedef names.
        EnumMap enumMap = new EnumMap(InviteIntoRoomArgsField.class);
        enumMap.put(InviteIntoRoomArgsField.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(InviteIntoRoomArgsField.ROOM_ID, new FieldMetaData("roomId", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(InviteIntoRoomArgsField.CONTACT_IDS, new FieldMetaData("contactIds", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, "MID"))));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the map under this class, so library code that looks metadata up by struct
        // class can find these fields.
        FieldMetaData.addStructMetaDataMap(InviteIntoRoomArgs.class, metaDataMap);
    }

    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isSetRoomId() {
        return this.roomId != null;
    }

    public boolean isSetContactIds() {
        return this.contactIds != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen from the protocol's getScheme(). A scheme class other than
        // StandardScheme or TupleScheme finds no factory, and the call then fails with
        // NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // reqSeq is appended whether or not it is set. A null roomId or contactIds prints as the
        // word null, and a present list prints through List.toString.
        StringBuilder sb = LogBuilder.newBuilder("inviteIntoRoom_args(", "reqSeq:");
        LogBuilder.appendAll(sb, this.reqSeq, ", ", "roomId:");
        String str = this.roomId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("contactIds:");
        List<String> list = this.contactIds;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof InviteIntoRoomArgs)) {
            return false;
        }
        InviteIntoRoomArgs other = (InviteIntoRoomArgs) that;
        // reqSeq is compared by value alone and its isset bit is ignored, so an unset reqSeq
        // equals one explicitly set to 0. Each nullable field matches when both sides are null, or
        // when both are non-null and equal.
        if (this.reqSeq != other.reqSeq) {
            return false;
        }
        boolean this_present_roomId = isSetRoomId();
        boolean that_present_roomId = other.isSetRoomId();
        if ((this_present_roomId || that_present_roomId) && (!this_present_roomId || !that_present_roomId || !this.roomId.equals(other.roomId))) {
            return false;
        }
        boolean this_present_contactIds = isSetContactIds();
        boolean that_present_contactIds = other.isSetContactIds();
        if ((this_present_contactIds || that_present_contactIds) && (!this_present_contactIds || !that_present_contactIds || !this.contactIds.equals(other.contactIds))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Field-level lookup, access, copying and clearing are handed to ThriftStructSupport, together
     * with this instance or this struct's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(InviteIntoRoomArgsField.class, fieldId);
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
