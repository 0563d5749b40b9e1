/*
 * Holds a numeric revision and an optional string-to-string settings map as a Thrift struct,
 * encoded in a tagged standard form or a compact tuple form chosen by the protocol's scheme class.
 * revision is a primitive long, so whether it was received is tracked separately in bit 0 of
 * __isset_bitfield. Both readers set that bit, and only the tuple writer checks it. The standard
 * writer always emits revision, while the tuple writer sends it only when the bit is set, so the
 * two encodings can differ for the same object. getConfigMap hands out a Hashtable copy rather
 * than the live map, and the remaining TBase accessors delegate to ThriftStructSupport.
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

public class Configurations implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("Configurations");
    /**
     * Field id 1 with Thrift type 10 (I64); the standard reader decodes revision only when both
     * the id and the type match.
     */
    public static final TField REVISION_FIELD_DESC = new TField("revision", (byte) 10, (short) 1);
    /**
     * Field id 2 with type 13 (MAP), declared with string keys and string values.
     */
    public static final TField CONFIG_MAP_FIELD_DESC = new TField("configMap", (byte) 13, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<ConfigurationsField, FieldMetaData> META_DATA_MAP;
    /**
     * Bit 0 records whether revision holds a received value. A freshly built object has the bit
     * clear even though revision reads as 0.
     */
    public byte __isset_bitfield = (byte) 0;
    /**
     * Null means absent, and both writers then omit the field.
     */
    public Map<String, String> configMap;
    public long revision;

    public enum ConfigurationsField implements TFieldIdEnum {
        REVISION((short) 1, "revision"),
        CONFIG_MAP((short) 2, "configMap");
        
        public static final Map<String, ConfigurationsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (ConfigurationsField field : EnumSet.allOf(ConfigurationsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private ConfigurationsField(short thriftId, String fieldName) {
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

    public static class ConfigurationsStandardScheme extends StandardScheme {
        public ConfigurationsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            Configurations struct = (Configurations) base;
            iprot.readStructBegin();
            // Reads until a STOP header; ids 1 and 2 are handled below, and every other id is
            // skipped whole.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                } else if (schemeField.id != (short) 1) {
                    // Ids other than 1 reach this branch. Only id 2 with map type 13 is decoded,
                    // and any other id or type is skipped.
                    if (schemeField.id != (short) 2) {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                    } else if (schemeField.type == (byte) 13) {
                        TMap _map0 = iprot.readMapBegin();
                        // Doubled capacity avoids rehashing while filling under the 0.75 load
                        // factor. A negative count, or one that overflows when doubled, makes
                        // HashMap throw IllegalArgumentException.
                        struct.configMap = new HashMap(_map0.size * 2);
                        for (int _i3 = 0; _i3 < _map0.size; _i3++) {
                            String _key1 = iprot.readString();
                            String _val2 = iprot.readString();
                            // Duplicate keys keep the last value read.
                            struct.configMap.put(_key1, _val2);
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                    }
                } else if (schemeField.type == (byte) 10) {
                    // Id 1 is decoded only when it is typed as I64 (10). The isset bit is then
                    // set, so a later tuple write forwards revision.
                    struct.revision = iprot.readI64();
                    struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
                } else {
                    // A revision field with the wrong type is skipped, leaving both revision and
                    // its isset bit as they were.
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            Configurations struct = (Configurations) base;
            oprot.writeStructBegin(Configurations.STRUCT_DESC);
            // revision is written even when its isset bit is clear, so an unset revision goes out
            // as 0. A standard reader then marks it as set.
            oprot.writeFieldBegin(Configurations.REVISION_FIELD_DESC);
            oprot.writeI64(struct.revision);
            oprot.writeFieldEnd();
            // configMap is omitted when null, and the reader then leaves its own configMap
            // unchanged.
            if (struct.configMap != null) {
                oprot.writeFieldBegin(Configurations.CONFIG_MAP_FIELD_DESC);
                // Key and value types are both 11 (STRING), and the count must equal the number of
                // pairs written next.
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, struct.configMap.size()));
                for (Map.Entry<String, String> _iter4 : struct.configMap.entrySet()) {
                    oprot.writeString(_iter4.getKey());
                    oprot.writeString(_iter4.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ConfigurationsStandardSchemeFactory implements SchemeFactory {
        public ConfigurationsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ConfigurationsStandardScheme();
        }
    }

    public static class ConfigurationsTupleScheme extends TupleScheme {
        public ConfigurationsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            Configurations struct = (Configurations) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Two presence bits in fixed order, bit 0 for revision and bit 1 for configMap. The
            // values then follow in that same order.
            BitSet optionals = new BitSet();
            if (EncodingUtils.testBit(struct.__isset_bitfield, 0)) {
                optionals.set(0);
            }
            if (struct.configMap != null) {
                optionals.set(1);
            }
            // For example, with revision unset and configMap {"k":"v"}, the bits are {1}, followed
            // by count 1, then "k", then "v", with no i64 at all.
            oprot.writeBitSet(optionals, 2);
            if (EncodingUtils.testBit(struct.__isset_bitfield, 0)) {
                oprot.writeI64(struct.revision);
            }
            if (struct.configMap != null) {
                oprot.writeI32(struct.configMap.size());
                for (Map.Entry<String, String> _iter5 : struct.configMap.entrySet()) {
                    oprot.writeString(_iter5.getKey());
                    oprot.writeString(_iter5.getValue());
                }
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            Configurations struct = (Configurations) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read exactly two bits to match the writer; otherwise every following value is
            // misaligned.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.revision = iprot.readI64();
                // Marks revision as received, so a later tuple write forwards it.
                struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
            }
            // A clear bit leaves configMap as it was before the read.
            if (incoming.get(1)) {
                int _size6 = iprot.readI32();
                // Same doubled capacity and IllegalArgumentException behaviour for a bad count as
                // the standard reader.
                struct.configMap = new HashMap(_size6 * 2);
                for (int _i9 = 0; _i9 < _size6; _i9++) {
                    String _key7 = iprot.readString();
                    String _val8 = iprot.readString();
                    struct.configMap.put(_key7, _val8);
                }
            }
        }
    }

    public static class ConfigurationsTupleSchemeFactory implements SchemeFactory {
        public ConfigurationsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ConfigurationsTupleScheme();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Configurations(");
        sb.append("revision:");
        // Printed whether or not the isset bit is set, so an unset revision shows as 0.
        sb.append(this.revision);
        sb.append(", ");
        sb.append("configMap:");
        if (this.configMap == null) {
            sb.append("null");
        } else {
            sb.append(this.configMap);
        }
        sb.append(")");
        return sb.toString();
    }

    /** A copy of the settings by name, for callers that read them as a Hashtable. */
    public java.util.Hashtable getConfigMap() {
        // The Hashtable constructor copies the entries, so later changes to either map do not
        // affect the other. Hashtable rejects null keys and values, so a null entry in configMap
        // makes this throw NullPointerException.
        return this.configMap == null ? null : new java.util.Hashtable(this.configMap);
    }

    @Override
    public int compareTo(Object o) {
        Configurations other = (Configurations) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen by the protocol's scheme class. An unregistered class makes get
        // return null, and the call fails with NullPointerException.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // The static block registers both factories and the metadata before any instance can be
        // read or written.
        STANDARD_SCHEMES.put(StandardScheme.class, new ConfigurationsStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new ConfigurationsTupleSchemeFactory());
        Map<ConfigurationsField, FieldMetaData> tmpMap = new EnumMap(ConfigurationsField.class);
        // Describes revision with requirement DEFAULT (3) and type I64 (10).
        tmpMap.put(ConfigurationsField.REVISION, new FieldMetaData("revision", (byte) 3, new FieldValueMetaData((byte) 10)));
        // Describes configMap as a DEFAULT map of string keys to string values.
        tmpMap.put(ConfigurationsField.CONFIG_MAP, new FieldMetaData("configMap", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally under this class for Thrift's reflective lookups.
        FieldMetaData.addStructMetaDataMap(Configurations.class, META_DATA_MAP);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // This method and the generic TBase accessors below pass the work on to
        // ThriftStructSupport.
        return ThriftStructSupport.fieldForId(ConfigurationsField.class, fieldId);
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
