/*
 * Describes a request to create a chat: a request sequence number, a ChatType2, an optional name,
 * a set of target user ids and an optional picture path, serialised over Thrift through the same
 * scheme-factory dispatch as the other structs. reqSeq is a primitive, so whether it is present is
 * kept in bit 0 of issetBitfield through setReqSeqIsSet; every other field counts as present when
 * non-null. The constructor starts targetUserMids as an empty set and picturePath as an empty
 * string, so a new request sends both unless they are set to null. The standard scheme always
 * writes reqSeq, while the tuple scheme writes it only when bit 0 is set.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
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

public class CreateChatRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("CreateChatRequest");
    /**
     * Wire types: 8 is i32 (reqSeq, and type sent as its int value), 11 is string and 14 is set.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 2);
    public static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 3);
    public static final TField TARGET_USER_MIDS_FIELD_DESC = new TField("targetUserMids", (byte) 14, (short) 4);
    public static final TField PICTURE_PATH_FIELD_DESC = new TField("picturePath", (byte) 11, (short) 5);
    /**
     * Bit 0 records whether reqSeq has been assigned through setReqSeqIsSet or a read; no other
     * bit is used here.
     */
    public byte issetBitfield = 0;
    public String name;
    public String picturePath;
    public int reqSeq;
    public Set<String> targetUserMids;
    public ChatType2 type;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    public static class CreateChatRequestStandardScheme extends StandardScheme {
        public CreateChatRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Same STOP-terminated loop as the other standard reads, with unknown ids and
            // mismatched types skipped. Reading reqSeq also sets its presence bit, and the type's
            // raw int goes through ChatType2.findByValue. Fields missing from the input keep their
            // current values, including the constructor defaults.
            CreateChatRequest createChatRequest = (CreateChatRequest) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        createChatRequest.reqSeq = iprot.readI32();
                        createChatRequest.setReqSeqIsSet(true);
                        break;
                    case 2:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        createChatRequest.type = ChatType2.findByValue(iprot.readI32());
                        break;
                    case 3:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        createChatRequest.name = iprot.readString();
                        break;
                    case 4:
                        if (schemeField.type != (byte) 14) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        TSet setHeader = iprot.readSetBegin();
                        // The capacity is twice the announced count. For 10 ids that gives 20,
                        // whose 0.75 load-factor threshold of 15 stays above 10, so the set does
                        // not resize while filling. Duplicate strings collapse, so the set can end
                        // up smaller than setHeader.size.
                        createChatRequest.targetUserMids = new HashSet(setHeader.size * 2);
                        for (int i = 0; i < setHeader.size; i++) {
                            createChatRequest.targetUserMids.add(iprot.readString());
                        }
                        iprot.readSetEnd();
                        break;
                    case 5:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        createChatRequest.picturePath = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreateChatRequest createChatRequest = (CreateChatRequest) struct;
            oprot.writeStructBegin(CreateChatRequest.STRUCT_DESC);
            // Written even when bit 0 is clear, so an unassigned request sends reqSeq as 0.
            oprot.writeFieldBegin(CreateChatRequest.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(createChatRequest.reqSeq);
            oprot.writeFieldEnd();
            if (createChatRequest.type != null) {
                oprot.writeFieldBegin(CreateChatRequest.TYPE_FIELD_DESC);
                oprot.writeI32(createChatRequest.type.value);
                oprot.writeFieldEnd();
            }
            // Both tests check the same thing; an optional name is written only when it is
            // non-null.
            if (createChatRequest.name != null && createChatRequest.isSetName()) {
                oprot.writeFieldBegin(CreateChatRequest.NAME_FIELD_DESC);
                oprot.writeString(createChatRequest.name);
                oprot.writeFieldEnd();
            }
            if (createChatRequest.targetUserMids != null) {
                oprot.writeFieldBegin(CreateChatRequest.TARGET_USER_MIDS_FIELD_DESC);
                // The header carries the element type (11, string) and the current size. The ids
                // follow in HashSet iteration order, so their order on the wire is not fixed.
                oprot.writeSetBegin(new TSet((byte) 11, createChatRequest.targetUserMids.size()));
                for (String mid : createChatRequest.targetUserMids) {
                    oprot.writeString(mid);
                }
                oprot.writeSetEnd();
                oprot.writeFieldEnd();
            }
            if (createChatRequest.picturePath != null && createChatRequest.isSetPicturePath()) {
                oprot.writeFieldBegin(CreateChatRequest.PICTURE_PATH_FIELD_DESC);
                oprot.writeString(createChatRequest.picturePath);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class CreateChatRequestStandardSchemeFactory implements SchemeFactory {
        public CreateChatRequestStandardSchemeFactory() {
        }

        @Override
        public CreateChatRequestStandardScheme getScheme() {
            return new CreateChatRequestStandardScheme();
        }
    }

    public static class CreateChatRequestTupleScheme extends TupleScheme<CreateChatRequest> {
        public CreateChatRequestTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, CreateChatRequest struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
                optionals.set(0);
            }
            if (struct.type != null) {
                optionals.set(1);
            }
            if (struct.isSetName()) {
                optionals.set(2);
            }
            if (struct.targetUserMids != null) {
                optionals.set(3);
            }
            if (struct.isSetPicturePath()) {
                optionals.set(4);
            }
            oprot.writeBitSet(optionals, 5);
            if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
                oprot.writeI32(struct.reqSeq);
            }
            if (struct.type != null) {
                oprot.writeI32(struct.type.value);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.targetUserMids != null) {
                oprot.writeI32(struct.targetUserMids.size());
                for (String mid : struct.targetUserMids) {
                    oprot.writeString(mid);
                }
            }
            if (struct.isSetPicturePath()) {
                oprot.writeString(struct.picturePath);
            }
        }

        @Override
        public void read(TProtocol prot, CreateChatRequest struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 5 must match the writer's, or every later value is misread.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.type = ChatType2.findByValue(iprot.readI32());
            }
            if (incoming.get(2)) {
                struct.name = iprot.readString();
            }
            if (incoming.get(3)) {
                int size = iprot.readI32();
                // Same doubled capacity as the standard read, taken from the count the tuple
                // writer sent ahead of the strings.
                struct.targetUserMids = new HashSet(size * 2);
                for (int i = 0; i < size; i++) {
                    struct.targetUserMids.add(iprot.readString());
                }
            }
            if (incoming.get(4)) {
                struct.picturePath = iprot.readString();
            }
        }
    }

    public static class CreateChatRequestTupleSchemeFactory implements SchemeFactory {
        public CreateChatRequestTupleSchemeFactory() {
        }

        @Override
        public CreateChatRequestTupleScheme getScheme() {
            return new CreateChatRequestTupleScheme();
        }
    }

    /**
     * Maps wire ids 1 to 5 and their names to constants; the ids must agree with the TField
     * descriptors and the standard read's case labels.
     */
    public enum Field2 implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        TYPE((short) 2, "type"),
        NAME((short) 3, "name"),
        TARGET_USER_MIDS((short) 4, "targetUserMids"),
        PICTURE_PATH((short) 5, "picturePath");
        
        public static final Map<String, Field2> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Built once from every constant, keyed by wire name.
            BY_NAME = new HashMap();
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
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

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new CreateChatRequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new CreateChatRequestTupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        // Requirement 3 (default) applies to reqSeq, type and targetUserMids, and 2 (optional) to
        // name and picturePath, which is why only those two are checked with isSet before writing
        // or printing. "RequestSequence" and "MID" are recorded as typedef names for the int and
        // the set's strings.
        tmpMap.put(Field2.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        tmpMap.put(Field2.TYPE, new FieldMetaData("type", (byte) 3, new EnumMetaData((byte) 16, ChatType2.class)));
        tmpMap.put(Field2.NAME, new FieldMetaData("name", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(Field2.TARGET_USER_MIDS, new FieldMetaData("targetUserMids", (byte) 3, new SetMetaData((byte) 14, new FieldValueMetaData((byte) 11, "MID"))));
        tmpMap.put(Field2.PICTURE_PATH, new FieldMetaData("picturePath", (byte) 2, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CreateChatRequest.class, META_DATA_MAP);
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetPicturePath() {
        return this.picturePath != null;
    }

    /**
     * reqSeq starts at 0 with its presence bit clear, type and name start null, and the set and
     * picture path start non-null, so isSetPicturePath is true on a new object.
     */
    public CreateChatRequest() {
        Field2 optionalName = Field2.NAME;
        Field2 optionalPicturePath = Field2.PICTURE_PATH;
        this.targetUserMids = new HashSet();
        this.picturePath = "";
    }

    public void setReqSeqIsSet(boolean value) {
        // EncodingUtils.setBit sets or clears bit 0 only and leaves any other bits as they were.
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * reqSeq, type and targetUserMids are always printed; name and picturePath appear only when
     * non-null, so the inner null branches for them are never reached.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CreateChatRequest(");
        sb.append("reqSeq:");
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        if (isSetName()) {
            sb.append(", ");
            sb.append("name:");
            if (this.name == null) {
                sb.append("null");
            } else {
                sb.append(this.name);
            }
        }
        sb.append(", ");
        sb.append("targetUserMids:");
        if (this.targetUserMids == null) {
            sb.append("null");
        } else {
            sb.append(this.targetUserMids);
        }
        if (isSetPicturePath()) {
            sb.append(", ");
            sb.append("picturePath:");
            if (this.picturePath == null) {
                sb.append("null");
            } else {
                sb.append(this.picturePath);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
