/*
 * Carries one place over Thrift RPC: title, address, coordinates and phone, plus optional category
 * id, provider, accuracy and altitude. Serialization goes through read/write, which pick a scheme
 * from SCHEME_FACTORIES by the protocol's scheme class. The standard scheme writes tagged fields
 * ending in a stop marker. The tuple scheme writes a 9-bit presence mask and then the present
 * values in a fixed order. Strings, the enum and the nested struct count as present when non-null,
 * while the three doubles use bits in issetBitfield. The static block registers both schemes and
 * the field metadata when the class is initialised.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

/**
 * Public fields are read and written directly by both nested schemes and by toString. For the
 * doubles, presence is only tracked when setters or the readers flip bits in issetBitfield.
 */
public class Location implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("Location");
    /**
     * The byte is the Thrift wire type (11 string, 4 double, 8 i32, 12 struct) and the short is
     * the field id. Each id must match the read switch cases and the Fields constants.
     */
    public static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)1);
    public static final TField ADDRESS_FIELD_DESC = new TField("address", (byte)11, (short)2);
    public static final TField LATITUDE_FIELD_DESC = new TField("latitude", (byte)4, (short)3);
    public static final TField LONGITUDE_FIELD_DESC = new TField("longitude", (byte)4, (short)4);
    public static final TField PHONE_FIELD_DESC = new TField("phone", (byte)11, (short)5);
    public static final TField CATEGORY_ID_FIELD_DESC = new TField("categoryId", (byte)11, (short)6);
    public static final TField PROVIDER_FIELD_DESC = new TField("provider", (byte)8, (short)7);
    public static final TField ACCURACY_FIELD_DESC = new TField("accuracy", (byte)12, (short)8);
    public static final TField ALTITUDE_METERS_FIELD_DESC = new TField("altitudeMeters", (byte)4, (short)9);
    /**
     * Keyed by the class a protocol returns from getScheme(). A protocol whose scheme class is not
     * one of the two keys gets null from the map, so read and write throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    public String title;
    public String address;
    /**
     * Primitive doubles default to 0.0 and cannot be null. Whether they were set is therefore kept
     * in issetBitfield, not in the value.
     */
    public double latitude;
    public double longitude;
    public String phone;
    public String categoryId;
    /**
     * Sent on the wire as the enum's int value and rebuilt with Provider.findByValue.
     */
    public Provider provider;
    public Accuracy accuracy;
    public double altitudeMeters;
    // Bit 0: latitude, bit 1: longitude, bit 2: altitudeMeters
    public byte issetBitfield;
    /**
     * Unmodifiable view, filled once in the static block and also registered with FieldMetaData
     * under Location.class.
     */
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;

    public Location() {
        // A new instance reports none of the three doubles as set, even though they all hold 0.0.
        this.issetBitfield = 0;
        // Optional fields
        Fields categoryIdField = Fields.CATEGORY_ID;
        Fields providerField = Fields.PROVIDER;
        Fields accuracyField = Fields.ACCURACY;
        Fields altitudeMetersField = Fields.ALTITUDE_METERS;
    }
    /**
     * Presence for object fields is just non-null, so assigning null is how such a field is
     * cleared.
     */
    public boolean isSetAccuracy() {
        return accuracy != null;
    }
    public boolean isSetAltitudeMeters() {
        // Bit 2 is set only by the two read paths here; no setter for it appears in this class.
        return EncodingUtils.testBit(issetBitfield, 2);
    }

    public boolean isSetCategoryId() {
        return categoryId != null;
    }

    public int compareTo(Object o) {
        Location location=(Location)o;
        throw new RuntimeException("thrift compaction");
    }

    public boolean isSetProvider() {
        return provider != null;
    }

    /**
     * Passing false clears bit 0 but leaves latitude's value in place. The tuple writer then omits
     * latitude, while the standard writer still sends it.
     */
    public void setLatitudeIsSet(boolean z) {

        issetBitfield=EncodingUtils.setBit(issetBitfield, 0, z);
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public void setLongitudeIsSet(boolean z) {

        issetBitfield=EncodingUtils.setBit(issetBitfield, 1, z);
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Runs before every standard write and after every standard read. It touches accuracy only
     * when that field is non-null.
     */
    public void validate() {
        if (this.accuracy != null) {
            this.accuracy.getClass();
        }
    }

    /**
     * Field-tagged encoding: each value is preceded by its descriptor, so readers can skip unknown
     * or mistyped fields.
     */
    public static class LocationStandardScheme extends StandardScheme {



        /**
         * Writes fields in id order 1 to 9. Null strings are left out entirely, not sent as empty.
         * Optional fields are sent only when present.
         */
        public void write(TProtocol protocol, TBase struct) throws TException {
            Location location=(Location)struct;
            location.validate();
            protocol.writeStructBegin(Location.STRUCT_DESC);
            if (location.title != null) {
                protocol.writeFieldBegin(Location.TITLE_FIELD_DESC);
                protocol.writeString(location.title);
                protocol.writeFieldEnd();
            }
            if (location.address != null) {
                protocol.writeFieldBegin(Location.ADDRESS_FIELD_DESC);
                protocol.writeString(location.address);
                protocol.writeFieldEnd();
            }
            // Latitude and longitude are always written here, whatever their isset bits say, so a
            // fresh Location sends 0.0 for both.
            protocol.writeFieldBegin(Location.LATITUDE_FIELD_DESC);
            protocol.writeDouble(location.latitude);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(Location.LONGITUDE_FIELD_DESC);
            protocol.writeDouble(location.longitude);
            protocol.writeFieldEnd();
            if (location.phone != null) {
                protocol.writeFieldBegin(Location.PHONE_FIELD_DESC);
                protocol.writeString(location.phone);
                protocol.writeFieldEnd();
            }
            // The condition comes down to categoryId being non-null, since isSetCategoryId is that
            // same test.
            if (location.categoryId != null && location.isSetCategoryId()) {
                protocol.writeFieldBegin(Location.CATEGORY_ID_FIELD_DESC);
                protocol.writeString(location.categoryId);
                protocol.writeFieldEnd();
            }
            if (location.provider != null && location.isSetProvider()) {
                protocol.writeFieldBegin(Location.PROVIDER_FIELD_DESC);
                protocol.writeI32(location.provider.value);
                protocol.writeFieldEnd();
            }
            if (location.accuracy != null && location.isSetAccuracy()) {
                protocol.writeFieldBegin(Location.ACCURACY_FIELD_DESC);
                location.accuracy.write(protocol);
                protocol.writeFieldEnd();
            }
            // Gated on bit 2, not on the value. An altitude of 0.0 with the bit set is sent, while
            // 120.5 with the bit clear is not.
            if (location.isSetAltitudeMeters()) {
                protocol.writeFieldBegin(Location.ALTITUDE_METERS_FIELD_DESC);
                protocol.writeDouble(location.altitudeMeters);
                protocol.writeFieldEnd();
            }
            // The stop marker is the type-0 field header that ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Reads field headers until one has type 0, then dispatches on the id. Any field whose id
         * is unknown or whose wire type differs from the expected one is skipped. Fields absent
         * from the input keep whatever value the instance already held, because nothing is reset
         * first.
         */
        public void read(TProtocol protocol, TBase struct) throws TException {
            Location location=(Location) struct;
            protocol.readStructBegin();
            while (true) {
                TField readFieldBegin = protocol.readFieldBegin();
                byte fieldType = readFieldBegin.type;
                if (fieldType == 0) {
                    break;
                }
                switch (readFieldBegin.id) {
                    case 1:
                        if (fieldType == 11) {
                            location.title = protocol.readString();
                            break;
                        }
                        // Integer.MAX_VALUE is the nesting depth limit handed to skip, so deeply
                        // nested unknown values are skipped without a depth cap.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 2:
                        if (fieldType == 11) {
                            location.address = protocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 3:
                        if (fieldType == 4) {
                            location.latitude = protocol.readDouble();
                            // Marks latitude as set so isSet checks and the tuple writer treat it
                            // as present after a standard read.
                            location.setLatitudeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 4:
                        if (fieldType == 4) {
                            location.longitude = protocol.readDouble();
                            location.setLongitudeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 5:
                        if (fieldType == 11) {
                            location.phone = protocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 6:
                        if (fieldType == 11) {
                            location.categoryId = protocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 7:
                        if (fieldType == 8) {
                            // Whatever findByValue returns for the incoming int is stored as is.
                            location.provider = Provider.findByValue(protocol.readI32());
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 8:
                        if (fieldType == 12) {
                            // A new Accuracy is created on each read, so a previously held
                            // accuracy object is replaced rather than refilled.
                            location.accuracy = new Accuracy();
                            location.accuracy.read(protocol);
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    case 9:
                        if (fieldType == 4) {
                            location.altitudeMeters = protocol.readDouble();
                            location.issetBitfield=EncodingUtils.setBit(location.issetBitfield, 2, true);
                            break;
                        }
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                }
                // readFieldEnd runs after every field, including skipped ones, to keep the
                // protocol's field framing balanced.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // validate runs only after the whole struct, including the stop marker and struct end,
            // has been consumed.
            location.validate();
        }
    }

    public void read(TProtocol protocol) throws TException {
        // Looks up the factory for this protocol's scheme and creates a new scheme object on each
        // call.
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Title, address, latitude, longitude and phone are always printed, with null shown as "null".
     * The four optional fields appear only when their isSet check passes, each preceded by ", ".
     * The text starts from the builder that LogBuilder.newBuilder returns for "Location(" and
     * "title:".
     */
    public String toString() {
        StringBuilder builder= LogBuilder.newBuilder("Location(", "title:");
        String title=this.title;
        if (title == null) {
            builder.append("null");
        } else {
            builder.append(title);
        }
        builder.append(", ");
        builder.append("address:");
        String address=this.address;
        if (address == null) {
            builder.append("null");
        } else {
            builder.append(address);
        }
        builder.append(", ");
        builder.append("latitude:");
        // The doubles are printed even when their isset bit is clear, so an unset coordinate shows
        // as 0.0.
        builder.append(this.latitude);
        builder.append(", ");
        builder.append("longitude:");
        builder.append(this.longitude);
        builder.append(", ");
        builder.append("phone:");
        String phone=this.phone;
        if (phone == null) {
            builder.append("null");
        } else {
            builder.append(phone);
        }
        if (isSetCategoryId()) {
            builder.append(", ");
            builder.append("categoryId:");
            String categoryId=this.categoryId;
            if (categoryId == null) {
                builder.append("null");
            } else {
                builder.append(categoryId);
            }
        }
        if (isSetProvider()) {
            builder.append(", ");
            builder.append("provider:");
            Provider provider=this.provider;
            if (provider == null) {
                builder.append("null");
            } else {
                builder.append(provider);
            }
        }
        if (isSetAccuracy()) {
            builder.append(", ");
            builder.append("accuracy:");
            Accuracy accuracy=this.accuracy;
            if (accuracy == null) {
                builder.append("null");
            } else {
                builder.append(accuracy);
            }
        }
        // Altitude is printed only with bit 2 set. For example, the bit set and 12.0 stored adds
        // ", altitudeMeters:12.0".
        if (isSetAltitudeMeters()) {
            builder.append(", ");
            builder.append("altitudeMeters:");
            builder.append(this.altitudeMeters);
        }
        builder.append(")");
        return builder.toString();
    }

    public static class LocationStandardSchemeFactory implements SchemeFactory {
        public LocationStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            // Each call returns a new scheme instance; the factory holds no state.
            return new LocationStandardScheme();
        }
    }

    /**
     * Compact encoding with no field headers: writer and reader must agree exactly on bit order
     * and value order.
     */
    public static class LocationTupleScheme extends TupleScheme {
        public LocationTupleScheme() {
        }

        /**
         * Builds a presence mask with one bit per field in id order (bit 0 title through bit 8
         * altitudeMeters). It then writes only the present values in that same order. For example,
         * with title, latitude and provider present, bits 0, 2 and 6 are set, followed by a
         * string, a double and an i32.
         */
        public void write(TProtocol protocol, TBase struct) throws TException {
            Location location=(Location) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (location.title != null) {
                bitSet.set(0);
            }
            if (location.address != null) {
                bitSet.set(1);
            }
            // Latitude and longitude count as present only through their isset bits here, unlike
            // the standard writer, which always sends them.
            if (EncodingUtils.testBit(location.issetBitfield, 0)) {
                bitSet.set(2);
            }
            if (EncodingUtils.testBit(location.issetBitfield, 1)) {
                bitSet.set(3);
            }
            if (location.phone != null) {
                bitSet.set(4);
            }
            if (location.isSetCategoryId()) {
                bitSet.set(5);
            }
            if (location.isSetProvider()) {
                bitSet.set(6);
            }
            if (location.isSetAccuracy()) {
                bitSet.set(7);
            }
            if (location.isSetAltitudeMeters()) {
                bitSet.set(8);
            }
            // Exactly 9 bits are written, one per field. The reader asks for the same 9, so adding
            // a field means changing both counts and both orders.
            tupleProtocol.writeBitSet(bitSet, 9);
            if (location.title != null) {
                tupleProtocol.writeString(location.title);
            }
            if (location.address != null) {
                tupleProtocol.writeString(location.address);
            }
            if (EncodingUtils.testBit(location.issetBitfield, 0)) {
                tupleProtocol.writeDouble(location.latitude);
            }
            if (EncodingUtils.testBit(location.issetBitfield, 1)) {
                tupleProtocol.writeDouble(location.longitude);
            }
            if (location.phone != null) {
                tupleProtocol.writeString(location.phone);
            }
            if (location.isSetCategoryId()) {
                tupleProtocol.writeString(location.categoryId);
            }
            if (location.isSetProvider()) {
                tupleProtocol.writeI32(location.provider.value);
            }
            if (location.isSetAccuracy()) {
                // Accuracy serializes itself with the same tuple protocol, so its bytes sit inline
                // in the stream.
                location.accuracy.write(tupleProtocol);
            }
            if (location.isSetAltitudeMeters()) {
                tupleProtocol.writeDouble(location.altitudeMeters);
            }
        }

        /**
         * Consumes values strictly in the writer's order, one per set bit. Fields whose bit is
         * clear keep their current value on this instance.
         */
        public void read(TProtocol protocol, TBase struct) throws TException {
            Location location=(Location) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The 9 here must equal the count the writer used, or every later value is read from
            // the wrong offset.
            BitSet incoming = tupleProtocol.readBitSet(9);
            if (incoming.get(0)) {
                location.title = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                location.address = tupleProtocol.readString();
            }
            if (incoming.get(2)) {
                location.latitude = tupleProtocol.readDouble();
                // Sets bit 0 again so a later write by either scheme sees latitude as present.
                location.setLatitudeIsSet(true);
            }
            if (incoming.get(3)) {
                location.longitude = tupleProtocol.readDouble();
                location.setLongitudeIsSet(true);
            }
            if (incoming.get(4)) {
                location.phone = tupleProtocol.readString();
            }
            if (incoming.get(5)) {
                location.categoryId = tupleProtocol.readString();
            }
            if (incoming.get(6)) {
                location.provider = Provider.findByValue(tupleProtocol.readI32());
            }
            if (incoming.get(7)) {
                location.accuracy = new Accuracy();
                location.accuracy.read(tupleProtocol);
            }
            if (incoming.get(8)) {
                location.altitudeMeters = tupleProtocol.readDouble();
                // Bit 2 is flipped directly, because no altitude setter is defined here.
                location.issetBitfield=EncodingUtils.setBit(location.issetBitfield, 2, true);
            }
        }
    }

    public static class LocationTupleSchemeFactory implements SchemeFactory {
        public LocationTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new LocationTupleScheme();
        }
    }

    /**
     * Maps each field's Thrift id and name for the generic TBase field access and for the metadata
     * map. The ids match the TField descriptors above.
     */
    public enum Fields implements TFieldIdEnum {
        TITLE((short) 1, "title"),
        ADDRESS((short) 2, "address"),
        LATITUDE((short) 3, "latitude"),
        LONGITUDE((short) 4, "longitude"),
        PHONE((short) 5, "phone"),
        CATEGORY_ID((short) 6, "categoryId"),
        PROVIDER((short) 7, "provider"),
        ACCURACY((short) 8, "accuracy"),
        ALTITUDE_METERS((short) 9, "altitudeMeters");
        
        /**
         * Name-to-constant lookup, filled in the enum's static block once all constants exist.
         * Each fieldName is distinct, so no entry overwrites another.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }


    static {
        // Both schemes must be registered here, since read and write fail for any scheme class
        // missing from this map.
        SCHEME_FACTORIES.put(StandardScheme.class, new LocationStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new LocationTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        // The requirement byte is the Thrift requirement type: 3 is default and 2 is optional.
        // This matches which fields the writers always send (the standard scheme sends strings
        // when non-null) and which only when set.
        enumMap.put(Fields.TITLE, new FieldMetaData("title", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Fields.ADDRESS, new FieldMetaData("address", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Fields.LATITUDE, new FieldMetaData("latitude", (byte) 3, new FieldValueMetaData((byte) 4)));
        enumMap.put(Fields.LONGITUDE, new FieldMetaData("longitude", (byte) 3, new FieldValueMetaData((byte) 4)));
        enumMap.put(Fields.PHONE, new FieldMetaData("phone", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Fields.CATEGORY_ID, new FieldMetaData("categoryId", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Wire-level enum type 16 with Provider.class lets metadata consumers map the stored int
        // back to the enum.
        enumMap.put(Fields.PROVIDER, new FieldMetaData("provider", (byte) 2, new EnumMetaData((byte) 16, Provider.class)));
        enumMap.put(Fields.ACCURACY, new FieldMetaData("accuracy", (byte) 2, new StructMetaData((byte) 12, Accuracy.class)));
        enumMap.put(Fields.ALTITUDE_METERS, new FieldMetaData("altitudeMeters", (byte) 2, new FieldValueMetaData((byte) 4)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the metadata globally under Location.class so generic Thrift code can look up
        // this struct's fields without an instance.
        FieldMetaData.addStructMetaDataMap(Location.class, META_DATA_MAP);
    }

    /**
     * These generic TBase operations all forward to ThriftStructSupport, passing this instance or
     * Fields.class. Their behaviour is defined there, not in this class.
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
