/*
 * Holds a range given by a 64-bit start and a 32-bit size and moves it to and from Thrift
 * protocols through one of two registered schemes. The fields are primitives, so presence is
 * tracked in issetBitfield, bit 0 for start and bit 1 for size, and both readers set those bits.
 * The tuple writer builds its presence mask from the bits, while the standard writer emits both
 * fields regardless. read and write choose the scheme from STANDARD_SCHEMES by the protocol's
 * scheme class, which the static block fills during class initialization.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import support.core.common.util.bits.flags.BitFlags;
import app.util.LogBuilder;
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

public class StickerIdRange implements TBase<StickerIdRange, StickerIdRange.StickerIdRangeField>, Serializable, Cloneable, Comparable<StickerIdRange> {
    public static final TStruct STRUCT_DESC = new TStruct("StickerIdRange");

    /**
     * Field id 1 with Thrift type code 10 (i64); the standard reader accepts start only under this
     * type.
     */
    public static final TField START_FIELD_DESC = new TField("start", (byte) 10, (short) 1);
    /**
     * Field id 2 with type code 8 (i32).
     */
    public static final TField SIZE_FIELD_DESC = new TField("size", (byte) 8, (short) 2);

    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public long start;
    public int size;
    /**
     * Primitives cannot be null, so this byte records presence. A freshly built range has both
     * bits clear even though start and size hold 0.
     */
    public byte issetBitfield = 0;
    public static final Map<StickerIdRange.StickerIdRangeField, FieldMetaData> METADATA_MAP;

    public static class StickerIdRangeStandardSchemeFactory implements SchemeFactory {
        public StickerIdRangeStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new StickerIdRange.StickerIdRangeStandardScheme();
        }
    }

    public static class StickerIdRangeStandardScheme extends StandardScheme {
        public StickerIdRangeStandardScheme() {
        }

        /**
         * Loops until the stop marker. An accepted field sets both its value and its bit, while a
         * field with a mismatched type is skipped and changes neither. For example, size arriving
         * as an i64 is skipped and bit 1 stays clear.
         */
        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            StickerIdRange struct = (StickerIdRange) base;
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 10) {
                            struct.start = iprot.readI64();
                            // Marks start as present in bit 0, the bit the tuple writer tests.
                            struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 0, true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.size = iprot.readI32();
                            struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 1, true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Writes start and then size without consulting issetBitfield, so a range with clear bits
         * still goes out as start 0 and size 0.
         */
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            StickerIdRange struct = (StickerIdRange) base;
            oprot.writeStructBegin(StickerIdRange.STRUCT_DESC);
            oprot.writeFieldBegin(StickerIdRange.START_FIELD_DESC);
            oprot.writeI64(struct.start);
            oprot.writeFieldEnd();
            // The size header has to precede its value; the call below emits the value and closes
            // the struct.
            oprot.writeFieldBegin(StickerIdRange.SIZE_FIELD_DESC);
            // writes the last field value and closes the struct
            LogBuilder.finishWithI32(oprot, struct.size);
        }
    }

    public static class StickerIdRangeTupleSchemeFactory implements SchemeFactory {
        public StickerIdRangeTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new StickerIdRange.StickerIdRangeTupleScheme();
        }
    }

    public static class StickerIdRangeTupleScheme extends TupleScheme {
        public StickerIdRangeTupleScheme() {
        }

        /**
         * Builds the mask from issetBitfield and then writes only the flagged values in id order.
         * For example, with only start set it writes mask 0b01 and one i64, and size is omitted.
         */
        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            StickerIdRange struct = (StickerIdRange) base;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (BitFlags.isBitSet(struct.issetBitfield, 0)) {
                optionals.set(0);
            }

            if (BitFlags.isBitSet(struct.issetBitfield, 1)) {
                optionals.set(1);
            }

            // Width 2 must match readBitSet(2) in the tuple reader.
            oprot.writeBitSet(optionals, 2);
            if (BitFlags.isBitSet(struct.issetBitfield, 0)) {
                oprot.writeI64(struct.start);
            }

            if (BitFlags.isBitSet(struct.issetBitfield, 1)) {
                oprot.writeI32(struct.size);
            }

        }

        /**
         * Reads the two-bit mask and then each flagged value in the writer's order, setting the
         * matching bit. Fields whose bit is clear keep their previous value and bit.
         */
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            StickerIdRange struct = (StickerIdRange) base;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.start = iprot.readI64();
                struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 0, true);
            }

            if (incoming.get(1)) {
                struct.size = iprot.readI32();
                struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 1, true);
            }

        }
    }

    /**
     * Links field ids 1 and 2 to their wire names, matching START_FIELD_DESC and SIZE_FIELD_DESC.
     */
    public enum StickerIdRangeField implements TFieldIdEnum {
        START((short) 1, "start"),
        SIZE((short) 2, "size");

        /**
         * Keyed by wire name ("start", "size"), not by constant name; the static block below fills
         * it.
         */
        public static final Map<String, StickerIdRange.StickerIdRangeField> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private StickerIdRangeField(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            Iterator fieldIterator = EnumSet.allOf(StickerIdRange.StickerIdRangeField.class).iterator();

            while(fieldIterator.hasNext()) {
                StickerIdRange.StickerIdRangeField field = (StickerIdRange.StickerIdRangeField)fieldIterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }

    public StickerIdRange() {
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Picks the factory matching the protocol's scheme class, so one call handles both tagged and
     * tuple input.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)STANDARD_SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)STANDARD_SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        // Prints both fields whatever the presence bits say, so an unset range shows start and
        // size as 0.
        StringBuilder sb = LogBuilder.newBuilder("StickerIdRange(", "start:");
        LogBuilder.appendLong(sb, this.start, ", ", "size:");
        return LogBuilder.finishWithInt(sb, this.size, ")");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int compareTo(StickerIdRange other) {
        throw new RuntimeException("thrift compaction");
    }

    static {
        // Both factories must be registered before read or write runs; class initialization
        // guarantees that ordering.
        STANDARD_SCHEMES.put(StandardScheme.class, new StickerIdRangeStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new StickerIdRangeTupleSchemeFactory());
        Map<StickerIdRange.StickerIdRangeField, FieldMetaData> tmpMap = new EnumMap(StickerIdRange.StickerIdRangeField.class);
        // Requirement code 3 is Thrift's default requirement; types 10 and 8 repeat the i64 and
        // i32 codes used on the wire.
        tmpMap.put(StickerIdRange.StickerIdRangeField.START, new FieldMetaData("start", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(StickerIdRange.StickerIdRangeField.SIZE, new FieldMetaData("size", (byte)3, new FieldValueMetaData((byte)8)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class so code that works from FieldMetaData can find
        // its fields.
        FieldMetaData.addStructMetaDataMap(StickerIdRange.class, METADATA_MAP);
    }

    /**
     * Generic field access, copying and clearing are handed to ThriftStructSupport along with this
     * struct's field enum.
     */
    public StickerIdRangeField fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(StickerIdRangeField.class, fieldId);
    }

    public boolean isSet(StickerIdRangeField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(StickerIdRangeField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(StickerIdRangeField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public StickerIdRange deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
