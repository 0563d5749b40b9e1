/*
 * Holds the arguments of a createRoom call, a 32-bit request sequence and a list of contact id
 * strings, and converts them to and from Thrift protocols. The read and write methods look up a
 * scheme factory by the protocol's scheme class. That gives either the standard scheme, which tags
 * each field with its id and type, or the tuple scheme, which writes a presence bitset followed by
 * bare values. Whether reqSeq is present is kept as bit 0 of __isset_bitfield, while contactIds
 * counts as present whenever the list is non-null. Generic field access, copying and clearing are
 * passed on to ThriftStructSupport.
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

public class CreateRoomArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("createRoom_args");
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField CONTACT_IDS_FIELD_DESC = new TField("contactIds", (byte) 15, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Bit 0 is set only by the read paths or by setReqSeqIsSet, so assigning reqSeq directly
     * leaves isSetReqSeq false and the tuple writer would then omit the value.
     */
    public byte __isset_bitfield = 0;
    public List<String> contactIds;
    public int reqSeq;

    public enum Fields implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        CONTACT_IDS((short) 2, "contactIds");
        
        /**
         * Filled once by the static block below, keyed by the wire name, so "contactIds" maps to
         * CONTACT_IDS.
         */
        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Field-tagged encoding in which each value carries its id and type, so fields may arrive in
     * any order and unknown ones can be skipped.
     */
    public static class CreateRoomArgsStandardScheme extends StandardScheme {
        public CreateRoomArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreateRoomArgs createRoomArgs = (CreateRoomArgs) struct;
            protocol.readStructBegin();
            // Loops until a field of type 0 (the stop marker) is read, and only then closes the
            // struct.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                TList list;
                int i;
                // A known id whose type byte does not match, or any unknown id, is skipped rather
                // than failing, so a peer sending extra or differently typed fields still decodes.
                switch (field.id) {
                    case (short) 1:
                        if (type == (byte) 8) {
                            createRoomArgs.reqSeq = protocol.readI32();
                            createRoomArgs.setReqSeqIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (type == (byte) 15) {
                            list = protocol.readListBegin();
                            // The declared list size is only the initial capacity. Exactly that
                            // many strings are then read and appended in wire order, replacing any
                            // earlier list.
                            createRoomArgs.contactIds = new ArrayList(list.size);
                            for (i = 0; i < list.size; i++) {
                                createRoomArgs.contactIds.add(protocol.readString());
                            }
                            protocol.readListEnd();
                            break;
                        }
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreateRoomArgs createRoomArgs = (CreateRoomArgs) struct;
            TStruct structDesc = CreateRoomArgs.STRUCT_DESC;
            protocol.writeStructBegin(CreateRoomArgs.STRUCT_DESC);
            // reqSeq is written unconditionally here, even when its isset bit is clear, so a
            // default 0 goes on the wire.
            protocol.writeFieldBegin(CreateRoomArgs.REQ_SEQ_FIELD_DESC);
            protocol.writeI32(createRoomArgs.reqSeq);
            protocol.writeFieldEnd();
            // A null list is left out entirely, so a reader of this output keeps contactIds null
            // and isSetContactIds false.
            if (createRoomArgs.contactIds != null) {
                protocol.writeFieldBegin(CreateRoomArgs.CONTACT_IDS_FIELD_DESC);
                // Element type 11 is the string code, matching the readString loop on the read
                // side.
                protocol.writeListBegin(new TList((byte) 11, createRoomArgs.contactIds.size()));
                for (String value : createRoomArgs.contactIds) {
                    protocol.writeString(value);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            // This stop field is what ends the read loop above.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new CreateRoomArgsTupleScheme(null);
        }
    }

    /**
     * Compact encoding with no field ids or types, so reader and writer must agree on field order
     * and bitset width.
     */
    public static class CreateRoomArgsTupleScheme extends TupleScheme {
        public CreateRoomArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreateRoomArgs createRoomArgs = (CreateRoomArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // One bit per optional field tells the reader which values follow.
            BitSet bitSet = new BitSet();
            if (createRoomArgs.isSetReqSeq()) {
                bitSet.set(0);
            }
            if (createRoomArgs.isSetContactIds()) {
                bitSet.set(1);
            }
            // The width 2 must match readBitSet(2) in read. For example, if only contactIds is
            // set, only bit 1 is written and no reqSeq value follows.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (createRoomArgs.isSetReqSeq()) {
                tupleProtocol.writeI32(createRoomArgs.reqSeq);
            }
            if (createRoomArgs.isSetContactIds()) {
                // The list is sent as a count followed by the strings, with no element type byte
                // as in the standard scheme.
                tupleProtocol.writeI32(createRoomArgs.contactIds.size());
                for (String value : createRoomArgs.contactIds) {
                    tupleProtocol.writeString(value);
                }
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreateRoomArgs createRoomArgs = (CreateRoomArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bits are tested in the writer's order, reqSeq then contactIds, because the values
            // follow the bitset in that order.
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                createRoomArgs.reqSeq = tupleProtocol.readI32();
                createRoomArgs.setReqSeqIsSet(true);
            }
            if (bitSet.get(1)) {
                int size = tupleProtocol.readI32();
                // When bit 1 is clear, contactIds is left unchanged rather than reset to null.
                createRoomArgs.contactIds = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    createRoomArgs.contactIds.add(tupleProtocol.readString());
                }
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new CreateRoomArgsStandardScheme(null);
        }
    }

    static {
        // Registers the two factories under the scheme classes that read and write use as keys,
        // and publishes an unmodifiable per-field metadata map for this struct class through
        // FieldMetaData.
        Map enumMap;
        SCHEME_FACTORIES = new HashMap();
        SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory(null));
        SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory(null));
        enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(Fields.CONTACT_IDS, new FieldMetaData("contactIds", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, "MID"))));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CreateRoomArgs.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object obj) {
        CreateRoomArgs createRoomArgs = (CreateRoomArgs) obj;
        int compareTo;
        if (CreateRoomArgs.class.equals(createRoomArgs.getClass())) {
            compareTo = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(createRoomArgs.isSetReqSeq()));
            if (compareTo == 0) {
                // Each assignment inside the condition stores the comparison that decided the
                // outcome, so return compareTo below yields the first non-zero step.
                if ((!isSetReqSeq() || (compareTo = TBaseHelper.compareTo(this.reqSeq, createRoomArgs.reqSeq)) == 0) && (compareTo = Boolean.valueOf(isSetContactIds()).compareTo(Boolean.valueOf(createRoomArgs.isSetContactIds()))) == 0) {
                    if (!isSetContactIds()) {
                        return 0;
                    }
                    compareTo = TBaseHelper.compareTo(this.contactIds, createRoomArgs.contactIds);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                    return 0;
                }
            }
            return compareTo;
        }
        compareTo = CreateRoomArgs.class.getName().compareTo(CreateRoomArgs.class.getName());
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CreateRoomArgs) {
            CreateRoomArgs createRoomArgs = (CreateRoomArgs) obj;
            if (this.reqSeq != createRoomArgs.reqSeq) {
                return false;
            }
            boolean isSetContactIds = isSetContactIds();
            boolean isSetContactIds2 = createRoomArgs.isSetContactIds();
            // This fails when exactly one list is null, or when both are present and differ
            // element-wise.
            if ((isSetContactIds || isSetContactIds2) && (!isSetContactIds || !isSetContactIds2 || !this.contactIds.equals(createRoomArgs.contactIds))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetReqSeq() {
        // Reads bit 0 of __isset_bitfield through EncodingUtils.
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setReqSeqIsSet(boolean z) {
        // Sets or clears only bit 0 and leaves any other bits of the byte as they were.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, z);
    }

    public boolean isSetContactIds() {
        return this.contactIds != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // protocol.getScheme() returns the scheme class used as the key in SCHEME_FACTORIES, and a
        // fresh scheme instance then decodes into this object.
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same dispatch as read, so a tuple protocol gets the bitset encoding and others
        // get the field-tagged one.
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public String toString() {
        // reqSeq is printed by value even when unset, and contactIds is printed with the List's
        // own toString or as the text null.
        StringBuilder append = LogBuilder.start("createRoom_args(", "reqSeq:");
        LogBuilder.appendIntField(append, this.reqSeq, ", ", "contactIds:");
        if (this.contactIds == null) {
            append.append("null");
        } else {
            append.append(this.contactIds);
        }
        return append.append(")").toString();
    }

    /**
     * These generic accessors pass this object and the given Fields constant to
     * ThriftStructSupport, which carries out the work.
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
