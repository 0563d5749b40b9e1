/*
 * Holds the two arguments of a blockRecommendation call, an i32 reqSeq and a string id, and
 * converts them to and from Thrift protocols. read and write look up the protocol's scheme class
 * in the static schemes map and hand the work to a new scheme object. The entry under
 * StandardScheme writes tagged fields that end in a stop marker. The entry under TupleScheme
 * writes a presence bitmap followed only by the values that are present. Because reqSeq is a
 * primitive, its presence lives in bit 0 of __isset_bitfield, which both readers set and which the
 * bitmap writer and compareTo read; id counts as present when it is non-null.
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
import org.apache.thrift.TBaseHelper;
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

public class BlockRecommendationArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name passed to writeStructBegin by the field-tagged writer; the bitmap writer emits
     * no name at all.
     */
    public static final TStruct structDesc = new TStruct("blockRecommendation_args");
    /**
     * Field 1 uses Thrift type code 8 (i32); the field-tagged reader matches on this same id and
     * type pair.
     */
    public static final TField reqSeqFieldDesc = new TField("reqSeq", (byte)8, (short)1);
    /**
     * Field 2 uses Thrift type code 11 (string).
     */
    public static final TField idFieldDesc = new TField("id", (byte)11, (short)2);
    /**
     * Keyed by scheme class and filled once in the static block; read and write find their factory
     * here on every call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public int reqSeq;
    public String id;
    // bit 0 records whether reqSeq has been assigned
    public byte __isset_bitfield = 0;
    /**
     * Built in the static block as an EnumMap, then wrapped read-only and registered with
     * FieldMetaData under this class.
     */
    public static final Map<BlockRecommendationArgs.BlockRecommendationArgsFields, FieldMetaData> metaDataMap;

    /**
     * True only after setReqSeqIsSet(true), which both readers call; a plain assignment to reqSeq
     * leaves it false, so the bitmap writer would then omit the value.
     */
    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Changes only bit 0, so any other bits of the byte keep their values.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isSetId() {
        return this.id != null;
    }

    @Override
    public int compareTo(Object o) {
        // The cast runs before the class check, so an argument of any other type throws
        // ClassCastException. Fields are compared in id order, presence first and then value, and
        // an unset field sorts before a set one. For example, reqSeq 5 set against reqSeq unset
        // returns a positive number without looking at id, while two objects both holding reqSeq 5
        // go on to compare id.
        BlockRecommendationArgs other = (BlockRecommendationArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetReqSeq()).compareTo(other.isSetReqSeq());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetReqSeq()) {
                    // Reached only when both sides have reqSeq set, because a presence mismatch
                    // has already returned above; the two ints are compared numerically.
                    lastComparison = TBaseHelper.compareTo(this.reqSeq, other.reqSeq);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetId()) {
                        // other.id is non-null here because presence matched, and String.compareTo
                        // gives lexicographic order by UTF-16 code unit.
                        lastComparison = this.id.compareTo(other.id);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        // A null argument or one of another type gives false. reqSeq is compared by value without
        // looking at its set bit, and id matches when both are null or both are equal strings.
        if (that == null) {
            return false;
        }

        if (that instanceof BlockRecommendationArgs) {
            BlockRecommendationArgs other = (BlockRecommendationArgs) that;
            if (this.reqSeq == other.reqSeq) {
                boolean thisPresentId = this.isSetId();
                boolean thatPresentId = other.isSetId();
                if (!thisPresentId && !thatPresentId || thisPresentId && thatPresentId && this.id.equals(other.id)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Only the two scheme classes registered in the static block are found here. A new scheme
        // object is made on each call, so no scheme state carries over between objects.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // reqSeq is passed whether or not its set bit is on, and a null id is printed as the word
        // null.
        StringBuilder sb = LogBuilder.start("blockRecommendation_args(", "reqSeq:");
        LogBuilder.appendField(sb, this.reqSeq, ", ", "id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same dispatch as read. The chosen scheme decides whether the set bit matters:
        // the field-tagged writer ignores it, and the bitmap writer relies on it.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Runs once when the class is loaded: each scheme class is paired with a factory, then the
        // field metadata is frozen and registered. Requirement code 3 is Thrift's default
        // requirement, and the typedef names RequestSequence and MID are recorded with the type
        // codes.
        schemes.put(StandardScheme.class, new BlockRecommendationArgs.BlockRecommendationArgsTupleSchemeFactory());
        schemes.put(TupleScheme.class, new BlockRecommendationArgs.BlockRecommendationArgsStandardSchemeFactory());
        Map<BlockRecommendationArgs.BlockRecommendationArgsFields, FieldMetaData> tmpMap = new EnumMap(BlockRecommendationArgs.BlockRecommendationArgsFields.class);
        tmpMap.put(BlockRecommendationArgs.BlockRecommendationArgsFields.REQ_SEQ, new FieldMetaData("reqSeq", (byte)3, new FieldValueMetaData((byte)8, "RequestSequence")));
        tmpMap.put(BlockRecommendationArgs.BlockRecommendationArgsFields.ID, new FieldMetaData("id", (byte)3, new FieldValueMetaData((byte)11, "MID")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(BlockRecommendationArgs.class, metaDataMap);
    }

    /**
     * Returns a new field-tagged scheme on each call.
     */
    public static class BlockRecommendationArgsTupleSchemeFactory implements SchemeFactory {
        public BlockRecommendationArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new BlockRecommendationArgs.BlockRecommendationArgsTupleScheme();
        }
    }

    /**
     * Each value is preceded by its field header and a stop field closes the struct, so a reader
     * can skip ids it does not know.
     */
    public static class BlockRecommendationArgsTupleScheme extends StandardScheme {
        public BlockRecommendationArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            // reqSeq is always written, since an int always has a value (0 if never assigned). id
            // is written only when non-null, so a null id is simply absent from the output.
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            oprot.writeStructBegin(BlockRecommendationArgs.structDesc);
            oprot.writeFieldBegin(BlockRecommendationArgs.reqSeqFieldDesc);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            if (struct.id != null) {
                oprot.writeFieldBegin(BlockRecommendationArgs.idFieldDesc);
                oprot.writeString(struct.id);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Fields may arrive in any order, and a repeated id overwrites the earlier value. A
            // known id carrying the wrong type code is skipped instead of failing the read.
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            iprot.readStructBegin();

            // reads fields by id until the stop field, skipping unknown or mistyped ones
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type code 0 marks the stop field, which is the only way out of the loop.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.reqSeq = iprot.readI32();
                            // Records presence so that isSetReqSeq, compareTo and the bitmap
                            // writer see the value that was just read.
                            struct.setReqSeqIsSet(true);
                        } else {
                            // Integer.MAX_VALUE as the depth limit lets nested values of any depth
                            // be skipped.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.id = iprot.readString();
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

    /**
     * Returns a new bitmap scheme on each call.
     */
    public static class BlockRecommendationArgsStandardSchemeFactory implements SchemeFactory {
        public BlockRecommendationArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new BlockRecommendationArgs.BlockRecommendationArgsStandardScheme();
        }
    }

    /**
     * Writes no field headers: a two-bit presence bitmap comes first, then the present values in
     * id order. Reader and writer must agree on bit order and width, so adding a field means
     * changing both.
     */
    public static class BlockRecommendationArgsStandardScheme extends TupleScheme {
        public BlockRecommendationArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 stands for reqSeq and bit 1 for id. With reqSeq 7 set and id null, the bitmap
            // is {0} and only the i32 7 follows it.
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }

            if (struct.isSetId()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (struct.isSetReqSeq()) {
                oprot.writeI32(struct.reqSeq);
            }

            if (struct.isSetId()) {
                oprot.writeString(struct.id);
            }

        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Values are read in the order their bits were written. A clear bit leaves the field
            // untouched, so an object that is reused keeps its earlier value.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                struct.setReqSeqIsSet(true);
            }

            if (incoming.get(1)) {
                struct.id = iprot.readString();
            }

        }
    }

    /**
     * Pairs each field with its Thrift id and name; these ids must match the field descriptors and
     * the case labels in the tagged reader.
     */
    public static enum BlockRecommendationArgsFields implements TFieldIdEnum {
        REQ_SEQ((short)1, "reqSeq"),
        ID((short)2, "id");

        // lookup of fields by their Thrift name
        public static final Map<String, BlockRecommendationArgs.BlockRecommendationArgsFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private BlockRecommendationArgsFields(short fieldId, String name) {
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
            // Runs after all constants exist and fills byName, so looking up "reqSeq" or "id"
            // returns the constant and any other name gets null from the map.
            for (BlockRecommendationArgs.BlockRecommendationArgsFields field : EnumSet.allOf(BlockRecommendationArgs.BlockRecommendationArgsFields.class)) {
                byName.put(field.fieldName, field);
            }

        }
    }

    /**
     * Resolves a numeric field id against this struct's field enum; the lookup itself is done by
     * ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(BlockRecommendationArgsFields.class, fieldId);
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
     * Copying and resetting are both delegated; this class has no copy constructor of its own.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
