/*
 * Holds the three arguments of an updateProfileAttribute call (a request sequence number, a
 * ProfileAttribute and a string value) and moves them to and from a Thrift protocol. read and
 * write look up a factory in SCHEME_FACTORIES by the protocol's scheme class and hand the work to
 * StandardScheme or TupleScheme. StandardScheme uses tagged fields with ids 1 to 3 and ends with a
 * stop marker. TupleScheme writes a 3-bit presence set followed by only the present values.
 * Presence of reqSeq lives in bit 0 of issetBitfield, because an int cannot be null, while attr
 * and value count as present when non-null.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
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

public class UpdateProfileAttributeArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateProfileAttribute_args");
    /**
     * Field descriptors used by StandardScheme.write; type code 8 is Thrift's i32 and 11 its
     * string, and the ids 1 to 3 must agree with the ids StandardScheme.read checks and with the
     * Fields enum.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField ATTR_FIELD_DESC = new TField("attr", (byte) 8, (short) 2);
    public static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short) 3);
    /**
     * Keyed by scheme class and filled in the static block; read and write use iprot.getScheme()
     * as the key, so a protocol whose scheme class is neither of the two keys finds no factory
     * here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Bit 0 records whether reqSeq was assigned, because a plain int cannot signal absence.
     */
    public byte issetBitfield = 0;
    /** 
     * 
     * Typedef RequestSequence.
     */
    public int reqSeq;
    /** 
     * 
     * @see ProfileAttribute
     */
    public ProfileAttribute attr;

    /**
     * Null means the value field is absent; isSetValue and both schemes rely on that.
     */
    public String value;

    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement code 3 is Thrift's default requirement; the finished map is registered with
        // FieldMetaData so generic Thrift code can look up this struct's fields by class.
        enumMap.put(Fields.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(Fields.ATTR, new FieldMetaData("attr", (byte) 3, new EnumMetaData((byte) 16, ProfileAttribute.class)));
        enumMap.put(Fields.VALUE, new FieldMetaData("value", (byte) 3, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(UpdateProfileAttributeArgs.class, META_DATA_MAP);
    }

    /**
     * attr has no bit in issetBitfield; it counts as set exactly when it is non-null.
     */
    public boolean isSetAttr() {
        return attr != null;
    }

    /**
     * Orders field by field in id order: reqSeq, then attr, then value, first by presence and then
     * by content, and returns at the first difference. Presence compares false before true, so if
     * this lacks reqSeq and other has it, the result is -1 before any value is looked at.
     */
    @Override
    public int compareTo(Object o) {
        UpdateProfileAttributeArgs other = (UpdateProfileAttributeArgs) o;
        if (!UpdateProfileAttributeArgs.class.equals(other.getClass())) {
            return UpdateProfileAttributeArgs.class.getName().compareTo(UpdateProfileAttributeArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(other.isSetReqSeq());
        if (lastComparison == 0) {
            // When both sides lack reqSeq its ints are not compared; when both have it,
            // TBaseHelper compares them numerically and a non-zero result is returned.
            if (!isSetReqSeq() || (lastComparison = TBaseHelper.compareTo(this.reqSeq, other.reqSeq)) == 0) {
                lastComparison = Boolean.valueOf(isSetAttr()).compareTo(other.isSetAttr());
                if (lastComparison == 0) {
                    // Enum compareTo orders attr by the constants' declaration order in
                    // ProfileAttribute.
                    if (!isSetAttr() || (lastComparison = this.attr.compareTo(other.attr)) == 0) {
                        lastComparison = Boolean.valueOf(isSetValue()).compareTo(other.isSetValue());
                        if (lastComparison == 0) {
                            if (isSetValue()) {
                                lastComparison = this.value.compareTo(other.value);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }
                            // Reached only when all three fields match in presence and content.
                            return 0;
                        }
                    } else {
                        return lastComparison;
                    }
                }
            } else {
                return lastComparison;
            }
        }
        return lastComparison;
    }

    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    /**
     * Both schemes call this after reading reqSeq so that isSetReqSeq reports it; assigning the
     * field directly leaves the bit untouched.
     */
    public void setReqSeqIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UpdateProfileAttributeArgs) {
            UpdateProfileAttributeArgs other = (UpdateProfileAttributeArgs) that;
            // reqSeq is compared by its int value alone, without consulting issetBitfield.
            if (this.reqSeq != other.reqSeq) {
                return false;
            }
            boolean this_present_attr = isSetAttr();
            boolean that_present_attr = other.isSetAttr();
            // Two attrs match when both are null or both are non-null and equal; one null and one
            // non-null is a mismatch.
            if ((this_present_attr || that_present_attr) && (!this_present_attr || !that_present_attr || !this.attr.equals(other.attr))) {
                return false;
            }
            boolean this_present_value = isSetValue();
            boolean that_present_value = other.isSetValue();
            if ((this_present_value || that_present_value) && (!this_present_value || !that_present_value || !this.value.equals(other.value))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme, so the same object decodes from either tagged or
        // tuple encoding.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("updateProfileAttribute_args(");
        sb.append("reqSeq:");
        // Printed from the int itself, so an unset reqSeq shows as its default of 0.
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("attr:");
        ProfileAttribute profileAttribute = this.attr;
        if (profileAttribute == null) {
            sb.append("null");
        } else {
            sb.append(profileAttribute);
        }
        sb.append(", ");
        sb.append("value:");
        if (this.value == null) {
            sb.append("null");
        } else {
            sb.append(this.value);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Links each Thrift field id to its name; fieldForId and the generic accessors use these
     * constants to address fields.
     */
    public enum Fields implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        ATTR((short) 2, "attr"),
        VALUE((short) 3, "value");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final String fieldName;

        public final short thriftFieldId;

        Fields(short thriftFieldId, String fieldName) {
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

        static {
            // Filled here rather than in the constructor because an enum constructor may not read
            // the enum's non-constant static fields, and BY_NAME is not yet built while the
            // constants are being created.
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }
    }

    /**
     * Compact encoding without field headers: reader and writer must agree on the bitset width of
     * 3 and on the reqSeq, attr, value order, since nothing on the wire identifies a value.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            UpdateProfileAttributeArgs struct2 = (UpdateProfileAttributeArgs) struct;
            TTupleProtocol tprot = (TTupleProtocol) iprot;
            // Bit i tells whether the i-th field follows; absent fields are left as they were in
            // the target object.
            BitSet incoming = tprot.readBitSet(3);
            if (incoming.get(0)) {
                struct2.reqSeq = tprot.readI32();
                struct2.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct2.attr = ProfileAttribute.findByValue(tprot.readI32());
            }
            if (incoming.get(2)) {
                struct2.value = tprot.readString();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            UpdateProfileAttributeArgs struct2 = (UpdateProfileAttributeArgs) struct;
            TTupleProtocol tprot = (TTupleProtocol) oprot;
            // Example: with reqSeq set, attr null and value "x", bits 0 and 2 are set, and only
            // the int and the string follow the bitset.
            BitSet optionals = new BitSet();
            if (struct2.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct2.isSetAttr()) {
                optionals.set(1);
            }
            if (struct2.isSetValue()) {
                optionals.set(2);
            }
            tprot.writeBitSet(optionals, 3);
            if (struct2.isSetReqSeq()) {
                tprot.writeI32(struct2.reqSeq);
            }
            if (struct2.isSetAttr()) {
                tprot.writeI32(struct2.attr.value);
            }
            if (struct2.isSetValue()) {
                tprot.writeString(struct2.value);
            }
        }
    }

    /**
     * Hands out a new TupleScheme on each call; the scheme holds no state of its own.
     */
    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Tagged encoding: each field carries its id and type, so a reader can skip ids it does not
     * know.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            UpdateProfileAttributeArgs struct2 = (UpdateProfileAttributeArgs) struct;
            iprot.readStructBegin();
            // Reads field headers until one has type 0, Thrift's stop marker that
            // StandardScheme.write emits last.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != 0) {
                    short s = schemeField.id;
                    // A field is stored only when both id and type match; for instance id 3
                    // arriving with type 8 is skipped instead of being read as a string, and
                    // unknown ids are skipped the same way.
                    if (s != 1) {
                        if (s != 2) {
                            if (s != 3) {
                                TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            } else if (b == 11) {
                                struct2.value = iprot.readString();
                            } else {
                                TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            }
                        } else if (b == 8) {
                            // The wire carries the enum's int value, which findByValue turns back
                            // into a ProfileAttribute constant.
                            struct2.attr = ProfileAttribute.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        }
                    } else if (b == 8) {
                        struct2.reqSeq = iprot.readI32();
                        struct2.setReqSeqIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    struct2.getClass();
                    return;
                }
            }
        }

        /**
         * reqSeq is written whether or not its bit is set, while attr and value are written only
         * when non-null; the closing field stop lets StandardScheme.read leave its loop.
         */
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            UpdateProfileAttributeArgs struct2 = (UpdateProfileAttributeArgs) struct;
            struct2.getClass();
            oprot.writeStructBegin(UpdateProfileAttributeArgs.STRUCT_DESC);
            oprot.writeFieldBegin(UpdateProfileAttributeArgs.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct2.reqSeq);
            oprot.writeFieldEnd();
            if (struct2.attr != null) {
                oprot.writeFieldBegin(UpdateProfileAttributeArgs.ATTR_FIELD_DESC);
                // attr goes out as its int value, matching the i32 type in ATTR_FIELD_DESC that
                // the reader checks for.
                oprot.writeI32(struct2.attr.value);
                oprot.writeFieldEnd();
            }
            if (struct2.value != null) {
                oprot.writeFieldBegin(UpdateProfileAttributeArgs.VALUE_FIELD_DESC);
                oprot.writeString(struct2.value);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * These generic accessors pass the Fields constants to ThriftStructSupport, which does the
     * per-field work for this struct.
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
