/*
 * Holds a three-field record (a version string, an updatedMillis long and a thumbnail string) and
 * converts it to and from Thrift protocols. The public read and write methods pick a scheme object
 * from SCHEMES by the protocol's scheme class, and that scheme walks the fields. The standard
 * scheme tags each field with an id and a type, while the tuple scheme writes a presence bitmask
 * followed by bare values. The strings count as absent when null, and the primitive long carries a
 * separate presence bit. Field-level access, copying and clearing are handed to
 * ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.util.LogBuilder;
import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.TException;

public class AvatarProfile implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("AvatarProfile");
    /**
     * Ids 1 to 3 and the type codes here are repeated as literals in StandardScheme.read's switch;
     * changing one without the other makes the reader skip the field.
     */
    public static final TField VERSION_FIELD_DESC = new TField("version", (byte) 11, (short) 1);
    public static final TField UPDATED_MILLIS_FIELD_DESC = new TField("updatedMillis", (byte) 10, (short) 2);
    public static final TField THUMBNAIL_FIELD_DESC = new TField("thumbnail", (byte) 11, (short) 3);
    /**
     * Filled by the static block below, which runs after this declaration in textual order, so the
     * map already exists when the two factories are put in.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Bit 0 records whether updatedMillis was set, since a long cannot be null; the string fields
     * need no bit because null marks them absent.
     */
    public byte __isset_bitfield = (byte) 0;
    public String thumbnail;
    public long updatedMillis;
    public String version;

    public enum Fields implements TFieldIdEnum {
        VERSION((short) 1, "version"),
        UPDATED_MILLIS((short) 2, "updatedMillis"),
        THUMBNAIL((short) 3, "thumbnail");

        /**
         * Maps each wire name such as "updatedMillis" to its constant; filled once in the enum's
         * static block from every constant.
         */
        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields metadata : EnumSet.allOf(Fields.class)) {
                byName.put(metadata.fieldName, metadata);
            }
        }

        Fields(short s, String fieldName2) {
            this.thriftFieldId = s;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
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

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            AvatarProfile struct = (AvatarProfile) base;
            iprot.readStructBegin();
            // Reads field headers until the stop field; fields missing from the input leave the
            // struct's values from before the call untouched.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker, the one writeFieldStop emits, and ends the
                // struct.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // A known id arriving with an unexpected type is skipped rather than
                        // misread, so the stream stays aligned for the next header.
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct.version = iprot.readString();
                            break;
                        }
                    case (short) 2:
                        if (schemeField.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct.updatedMillis = iprot.readI64();
                            // Only a value that was actually read sets the presence bit; a skipped
                            // field 2 leaves both the bit and the old long as they were.
                            struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
                            break;
                        }
                    case (short) 3:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct.thumbnail = iprot.readString();
                            break;
                        }
                    // Unknown ids are skipped whole, nested content included, so this reader
                    // accepts records that carry more fields.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            AvatarProfile struct = (AvatarProfile) base;
            oprot.writeStructBegin(AvatarProfile.STRUCT_DESC);
            if (struct.version != null) {
                oprot.writeFieldBegin(AvatarProfile.VERSION_FIELD_DESC);
                oprot.writeString(struct.version);
                oprot.writeFieldEnd();
            }
            // Unlike the two strings, updatedMillis is always written, even with bit 0 clear, so a
            // never-set record goes out with 0 under field 2 and reads back with the bit set.
            oprot.writeFieldBegin(AvatarProfile.UPDATED_MILLIS_FIELD_DESC);
            oprot.writeI64(struct.updatedMillis);
            oprot.writeFieldEnd();
            if (struct.thumbnail != null) {
                oprot.writeFieldBegin(AvatarProfile.THUMBNAIL_FIELD_DESC);
                oprot.writeString(struct.thumbnail);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            AvatarProfile struct = (AvatarProfile) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit positions 0, 1 and 2 follow field order; for example, version "a", bit 0 clear
            // and thumbnail null give the mask {0}, and only one string follows it.
            BitSet optionals = new BitSet();
            if (struct.version != null) {
                optionals.set(0);
            }
            if (EncodingUtils.testBit(struct.__isset_bitfield, 0)) {
                optionals.set(1);
            }
            if (struct.thumbnail != null) {
                optionals.set(2);
            }
            // No ids or types are written, so the reader must take the mask width and the value
            // order exactly as written here.
            oprot.writeBitSet(optionals, 3);
            if (struct.version != null) {
                oprot.writeString(struct.version);
            }
            if (EncodingUtils.testBit(struct.__isset_bitfield, 0)) {
                oprot.writeI64(struct.updatedMillis);
            }
            if (struct.thumbnail != null) {
                oprot.writeString(struct.thumbnail);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            AvatarProfile struct = (AvatarProfile) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same three-bit mask and then only the flagged values, in write order;
            // unflagged fields keep whatever the struct already held.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.version = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.updatedMillis = iprot.readI64();
                struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
            }
            if (incoming.get(2)) {
                struct.thumbnail = iprot.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    static {
        // Keys are the library's base scheme classes, which is what TProtocol.getScheme() reports,
        // so each protocol lands on the matching nested scheme.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> map = new EnumMap<>(Fields.class);
        // The map is keyed by the Fields enum so its entries match the field ids; the "Timestamp"
        // name records a typedef for the long.
        map.put(Fields.VERSION, new FieldMetaData("version", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(Fields.UPDATED_MILLIS, new FieldMetaData("updatedMillis", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(Fields.THUMBNAIL, new FieldMetaData("thumbnail", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Wrapped read-only and registered with FieldMetaData so library code can look up this
        // class's field descriptions.
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(AvatarProfile.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iProtocol) throws TException {
        // A new scheme object is made on each call; a protocol reporting a scheme class other than
        // the two registered ones finds no factory.
        SCHEMES.get(iProtocol.getScheme()).getScheme().read(iProtocol, this);
    }

    @Override
    public void write(TProtocol iProtocol) throws TException {
        SCHEMES.get(iProtocol.getScheme()).getScheme().write(iProtocol, this);
    }

    @Override
    public String toString() {
        // Null strings are printed as the word null rather than left out.
        StringBuilder sb = LogBuilder.newBuilder("AvatarProfile(", "version:");
        if (this.version == null) {
            sb.append("null");
        } else {
            sb.append(this.version);
        }
        sb.append(", ");
        sb.append("updatedMillis:");
        // appendLong is handed the separator and the thumbnail label; no other append writes them
        // before the thumbnail value.
        LogBuilder.appendLong(sb, this.updatedMillis, ", ", "thumbnail:");
        if (this.thumbnail == null) {
            sb.append("null");
        } else {
            sb.append(this.thumbnail);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * These accessors hold no per-class logic and pass this object, or the Fields enum class, to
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
