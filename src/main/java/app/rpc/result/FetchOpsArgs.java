/*
 * Holds the four numeric arguments of a fetchOps call and converts them to and from Thrift
 * protocols. read and write look up the protocol's scheme class in the static schemes map. They
 * then hand the struct to one of the two nested codecs: a field-tagged standard scheme or a
 * compact tuple scheme. The fields are primitives and cannot be null, so presence is kept in
 * __isset_bitfield, one bit per field in declaration order. The readers set those bits, and
 * compareTo and the tuple writer read them. Generic field access, deep copy and clear are passed
 * on to ThriftStructSupport.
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

public class FetchOpsArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The standard scheme writes these descriptors. In each TField the byte is the Thrift wire
     * type (10 is i64, 8 is i32) and the short is the field id. Ids start at 2 here, and they must
     * stay in step with the Fields enum and the case labels in the standard reader.
     */
    public static final TStruct STRUCT_DESC = new TStruct("fetchOps_args");
    public static final TField LOCAL_REV_FIELD_DESC = new TField("localRev", (byte) 10, (short) 2);
    public static final TField COUNT_FIELD_DESC = new TField("count", (byte) 8, (short) 3);
    public static final TField GLOBAL_REV_FIELD_DESC = new TField("globalRev", (byte) 10, (short) 4);
    public static final TField INDIVIDUAL_REV_FIELD_DESC = new TField("individualRev", (byte) 10, (short) 5);
    /**
     * Keyed by the class a protocol returns from getScheme(). A protocol whose scheme class is not
     * registered here makes get return null, and read or write then fails with a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public long localRev;
    public int count;
    public long globalRev;
    public long individualRev;
    /**
     * Bit 0 is localRev, bit 1 count, bit 2 globalRev and bit 3 individualRev. A new instance
     * starts with all four clear, so a value left at 0 is unset until a reader or a setXIsSet call
     * flips its bit.
     */
    public byte __isset_bitfield = 0;
    
    static {
        // Java runs static initializers in source order, so this block creates the map before the
        // next block puts the two factories into it.
        schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    }

    static {
        FetchOpsArgs.schemes.put(StandardScheme.class, new FetchOpsArgsStandardSchemeFactory());
        FetchOpsArgs.schemes.put(TupleScheme.class, new FetchOpsArgsTupleSchemeFactory());
        // Requirement type 3 is Thrift's default requirement. The strings are the typedef names of
        // the fields. addStructMetaDataMap registers the map globally under this class, where
        // Thrift's reflective tooling can find it.
        Map<Fields, FieldMetaData> map = new EnumMap<Fields, FieldMetaData>(Fields.class);
        map.put(Fields.LOCAL_REV, new FieldMetaData("localRev", (byte) 3, new FieldValueMetaData((byte) 10, "OpRevision")));
        map.put(Fields.COUNT, new FieldMetaData("count", (byte) 3, new FieldValueMetaData((byte) 8, "OpCount")));
        map.put(Fields.GLOBAL_REV, new FieldMetaData("globalRev", (byte) 3, new FieldValueMetaData((byte) 10, "Revision")));
        map.put(Fields.INDIVIDUAL_REV, new FieldMetaData("individualRev", (byte) 3, new FieldValueMetaData((byte) 10, "Revision")));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(FetchOpsArgs.class, metaDataMap);
    }
    
    /**
     * Only the four raw values are compared, not the isset bits. An unset field holding 0
     * therefore equals a set field holding 0, while compareTo can still order the two differently.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FetchOpsArgs) {
            final FetchOpsArgs obj = (FetchOpsArgs) that;
            return this.localRev == obj.localRev && this.count == obj.count && this.globalRev == obj.globalRev && this.individualRev == obj.individualRev;
        }
        return false;
    }
    
    public boolean isSetLocalRev() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    
    
    /**
     * Each of these setters changes only its own bit and leaves the stored number alone. For
     * example, with the bitfield at 0b0101, setCountIsSet(true) gives 0b0111, and clearing a flag
     * later keeps the old count in the field.
     */
    public void setLocalRevIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }
    
    public boolean isSetCount() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }
    
    
    public void setCountIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }
    
    public boolean isSetGlobalRev() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }
    
    
    public void setGlobalRevIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }
    
    public boolean isSetIndividualRev() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }
    
    
    public void setIndividualRevIsSet(final boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }
    
    
    /**
     * The cast comes first, so an argument of another type throws ClassCastException; the
     * class-name check only separates subclasses. Fields are compared in declaration order. For
     * each one, an unset field sorts before a set one, because Boolean false is less than true.
     * Values are compared only when both sides are set. For example, if this has localRev set and
     * that does not, the result is positive and later fields are never looked at.
     */
    @Override
    public int compareTo(final Object o) {
        final FetchOpsArgs that = (FetchOpsArgs) o;
        int lastComparison = 0;
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }
        lastComparison = Boolean.valueOf(this.isSetLocalRev()).compareTo(that.isSetLocalRev());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetLocalRev()) {
            lastComparison = TBaseHelper.compareTo(this.localRev, that.localRev);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetCount()).compareTo(that.isSetCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetCount()) {
            lastComparison = TBaseHelper.compareTo(this.count, that.count);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetGlobalRev()).compareTo(that.isSetGlobalRev());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetGlobalRev()) {
            lastComparison = TBaseHelper.compareTo(this.globalRev, that.globalRev);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetIndividualRev()).compareTo(that.isSetIndividualRev());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetIndividualRev()) {
            lastComparison = TBaseHelper.compareTo(this.individualRev, that.individualRev);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    @Override
    public void read(final TProtocol iprot) throws TException {
        // The factory builds a new scheme object on every call, so the codecs keep no state
        // between messages.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }
    
    @Override
    public String toString() {
        // The raw values are printed whatever the isset bits say, so an unset field shows up as 0
        // or as a stale number.
        StringBuilder builder = new StringBuilder("fetchOps_args(");
        builder.append("localRev:");
        builder.append(this.localRev).append(", ").append("count:");
        builder.append(this.count).append(", ").append("globalRev:");
        builder.append(this.globalRev).append(", ").append("individualRev:");
        return builder.append(this.individualRev).append(")").toString();
    }
    
    @Override
    public void write(final TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    /**
     * Links each field to its Thrift id and name. byName lets callers resolve a field by its name
     * string and is filled once, when the enum class is loaded.
     */
    public enum Fields implements TFieldIdEnum
    {
        LOCAL_REV((short)2, "localRev"),
        COUNT((short)3, "count"),
        GLOBAL_REV((short)4, "globalRev"),
        INDIVIDUAL_REV((short)5, "individualRev");
        
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;
        
        static {
            byName = new HashMap<String, Fields>();
            for (final Fields field : EnumSet.allOf(Fields.class)) {
                Fields.byName.put(field.fieldName, field);
            }
        }
        
        Fields(final short thriftId, final String fieldName) {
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
    
    public static class FetchOpsArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new FetchOpsArgsStandardScheme();
        }
    }
    
    public static class FetchOpsArgsStandardScheme extends StandardScheme
    {
        @Override
        public void read(final TProtocol iprot, final TBase base) throws TException {
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            iprot.readStructBegin();
            // Field headers are read until the STOP marker, which has type 0. Fields may arrive in
            // any order. A known id with the wrong wire type, or an unknown id, is skipped rather
            // than treated as an error, so a peer that sends extra fields can still be read.
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 2: {
                        // localRev is accepted only as an i64. Its presence bit is set as well, so
                        // the tuple writer and compareTo see the field as present.
                        if (schemeField.type == 10) {
                            struct.localRev = iprot.readI64();
                            struct.setLocalRevIsSet(true);
                            break;
                        }
                        // Passing Integer.MAX_VALUE as the depth lets skip consume nested
                        // containers or structs of any depth.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 3: {
                        if (schemeField.type == 8) {
                            struct.count = iprot.readI32();
                            struct.setCountIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 4: {
                        if (schemeField.type == 10) {
                            struct.globalRev = iprot.readI64();
                            struct.setGlobalRevIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 5: {
                        if (schemeField.type == 10) {
                            struct.individualRev = iprot.readI64();
                            struct.setIndividualRevIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    default: {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        
        @Override
        public void write(final TProtocol oprot, final TBase base) throws TException {
            // All four fields are written on every call, whatever their isset bits. The closing
            // field stop is what ends the receiver's read loop.
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            oprot.writeStructBegin(FetchOpsArgs.STRUCT_DESC);
            oprot.writeFieldBegin(FetchOpsArgs.LOCAL_REV_FIELD_DESC);
            oprot.writeI64(struct.localRev);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(FetchOpsArgs.COUNT_FIELD_DESC);
            oprot.writeI32(struct.count);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(FetchOpsArgs.GLOBAL_REV_FIELD_DESC);
            oprot.writeI64(struct.globalRev);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(FetchOpsArgs.INDIVIDUAL_REV_FIELD_DESC);
            oprot.writeI64(struct.individualRev);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    public static class FetchOpsArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new FetchOpsArgsTupleScheme();
        }
    }
    
    /**
     * The tuple form has no field headers. A 4-bit presence mask comes first, then only the
     * present values, in fixed field order. Reader and writer must agree on bit positions and
     * order. For example, mask 0b0101 means a localRev value and then a globalRev value follow.
     */
    public static class FetchOpsArgsTupleScheme extends TupleScheme
    {
        @Override
        public void read(final TProtocol prot, final TBase base) throws TException {
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            // A field whose bit is clear keeps its previous value, and its isset bit is left as it
            // was.
            final BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.localRev = iprot.readI64();
                struct.setLocalRevIsSet(true);
            }
            if (incoming.get(1)) {
                struct.count = iprot.readI32();
                struct.setCountIsSet(true);
            }
            if (incoming.get(2)) {
                struct.globalRev = iprot.readI64();
                struct.setGlobalRevIsSet(true);
            }
            if (incoming.get(3)) {
                struct.individualRev = iprot.readI64();
                struct.setIndividualRevIsSet(true);
            }
        }
        
        @Override
        public void write(final TProtocol prot, final TBase base) throws TException {
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            // The mask is built from the isset bits, so a field holding 0 that was never flagged
            // is not sent at all. The standard scheme, by contrast, always sends all four.
            final BitSet optionals = new BitSet();
            if (struct.isSetLocalRev()) {
                optionals.set(0);
            }
            if (struct.isSetCount()) {
                optionals.set(1);
            }
            if (struct.isSetGlobalRev()) {
                optionals.set(2);
            }
            if (struct.isSetIndividualRev()) {
                optionals.set(3);
            }
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetLocalRev()) {
                oprot.writeI64(struct.localRev);
            }
            if (struct.isSetCount()) {
                oprot.writeI32(struct.count);
            }
            if (struct.isSetGlobalRev()) {
                oprot.writeI64(struct.globalRev);
            }
            if (struct.isSetIndividualRev()) {
                oprot.writeI64(struct.individualRev);
            }
        }
    }

    /**
     * This member and the ones below do no work here; they pass this struct or the Fields enum to
     * ThriftStructSupport.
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
