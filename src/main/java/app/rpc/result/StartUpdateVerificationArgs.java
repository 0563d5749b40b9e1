/*
 * Carries the eight optional arguments of the startUpdateVerification call and converts them to
 * and from Thrift wire form. A field counts as set exactly when it is non-null, and compareTo,
 * equals, toString and both serializers all branch on that rule. read and write look up the
 * protocol's scheme class in SCHEME_FACTORY_MAP, which the static block fills with a field-tagged
 * standard scheme and a compact tuple scheme. Both schemes visit fields in the same order, ids 2
 * through 9. Field2 and META_DATA_MAP describe each field's id, name and type, and the generic
 * field accessors forward to ThriftStructSupport.
 */
package app.rpc.result;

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
 * Implements the raw Comparable, so compareTo receives an Object and must cast it itself.
 */
public class StartUpdateVerificationArgs implements TBase, Serializable, Cloneable, Comparable

{

    /**
     * Struct descriptor that the standard scheme passes to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("startUpdateVerification_args");
    /**
     * In each field descriptor the byte is the Thrift type code (11 STRING, 8 I32, 12 STRUCT) and
     * the short is the field id that the standard reader's switch matches; the ids run from 2 to
     * 9.
     */
    public static final TField REGION_FIELD_DESC = new TField("region", (byte) 11, (short) 2);
    public static final TField CARRIER_FIELD_DESC = new TField("carrier", (byte) 8, (short) 3);
    public static final TField PHONE_FIELD_DESC = new TField("phone", (byte) 11, (short) 4);
    public static final TField UDID_HASH_FIELD_DESC = new TField("udidHash", (byte) 11, (short) 5);
    public static final TField DEVICE_INFO_FIELD_DESC = new TField("deviceInfo", (byte) 12, (short) 6);
    public static final TField NETWORK_CODE_FIELD_DESC = new TField("networkCode", (byte) 11, (short) 7);
    public static final TField LOCALE_FIELD_DESC = new TField("locale", (byte) 11, (short) 8);
    public static final TField SIM_INFO_FIELD_DESC = new TField("simInfo", (byte) 12, (short) 9);
    /**
     * Keyed by scheme class; read and write look up the protocol's getScheme() here, so a protocol
     * whose scheme class was never registered gets null from get, and the call then throws
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY_MAP = new HashMap();
    /**
     * Assigned once in the static block as an unmodifiable view and also registered globally
     * through FieldMetaData.addStructMetaDataMap.
     */
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    /**
     * All argument fields are public and are written directly by the schemes; null means absent.
     */
    public String region;

    /**
     * Sent on the wire as the I32 held in its value field, not as a name.
     */
    public Carrier carrier;

    public String phone;

    public String udidHash;

    /**
     * Nested struct; the schemes serialize it by calling its own write and read.
     */
    public DeviceInfo deviceInfo;

    public String networkCode;

    public String locale;

    public SimInfo simInfo;

    public boolean isSetCarrier() {
        return this.carrier != null;
    }

    public boolean isSetDeviceInfo() {
        return this.deviceInfo != null;
    }


    public boolean isSetLocale() {
        return this.locale != null;
    }

    @Override
    public int compareTo(Object obj) {
        // A null argument passes the cast and then fails at getClass with NullPointerException; an
        // object of another type fails the cast with ClassCastException.
        StartUpdateVerificationArgs startUpdateVerification_args = (StartUpdateVerificationArgs) obj;
        if (!StartUpdateVerificationArgs.class.equals(startUpdateVerification_args.getClass())) {
            return StartUpdateVerificationArgs.class.getName().compareTo(StartUpdateVerificationArgs.class.getName());
        }
        // Presence is compared before value, and Boolean orders false before true, so an instance
        // with region unset sorts first: null against "US" gives a negative result.
        int compareTo = Boolean.valueOf(isSetRegion()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetRegion()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Values are compared only when both sides are set, so a null field is never dereferenced;
        // Strings compare lexicographically, so "EU" against "US" is negative.
        if (isSetRegion() && (compareTo = this.region.compareTo(startUpdateVerification_args.region)) != 0) {
            return compareTo;
        }
        // Each later field is reached only when all earlier fields tied, so field order (region,
        // carrier, phone, udidHash, deviceInfo, networkCode, locale, simInfo) is the sort key
        // priority.
        int compareTo2 = Boolean.valueOf(isSetCarrier()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetCarrier()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        // Carrier values are ordered by Carrier's own compareTo.
        if (isSetCarrier() && (compareTo2 = this.carrier.compareTo(startUpdateVerification_args.carrier)) != 0) {
            return compareTo2;
        }
        int compareTo3 = Boolean.valueOf(isSetPhone()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetPhone()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetPhone() && (compareTo3 = this.phone.compareTo(startUpdateVerification_args.phone)) != 0) {
            return compareTo3;
        }
        int compareTo4 = Boolean.valueOf(isSetUdidHash()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetUdidHash()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetUdidHash() && (compareTo4 = this.udidHash.compareTo(startUpdateVerification_args.udidHash)) != 0) {
            return compareTo4;
        }
        int compareTo5 = Boolean.valueOf(isSetDeviceInfo()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetDeviceInfo()));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        if (isSetDeviceInfo()) {
            // nested structs are compared by their own ordering
            compareTo5 = this.deviceInfo.compareTo(startUpdateVerification_args.deviceInfo);
            if (compareTo5 != 0) {
                return compareTo5;
            }
        }
        int compareTo6 = Boolean.valueOf(isSetNetworkCode()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetNetworkCode()));
        if (compareTo6 != 0) {
            return compareTo6;
        }
        if (isSetNetworkCode() && (compareTo6 = this.networkCode.compareTo(startUpdateVerification_args.networkCode)) != 0) {
            return compareTo6;
        }
        int compareTo7 = Boolean.valueOf(isSetLocale()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetLocale()));
        if (compareTo7 != 0) {
            return compareTo7;
        }
        if (isSetLocale() && (compareTo7 = this.locale.compareTo(startUpdateVerification_args.locale)) != 0) {
            return compareTo7;
        }
        int compareTo8 = Boolean.valueOf(isSetSimInfo()).compareTo(Boolean.valueOf(startUpdateVerification_args.isSetSimInfo()));
        if (compareTo8 != 0) {
            return compareTo8;
        }
        if (isSetSimInfo()) {
            // nested structs are compared by their own ordering
            compareTo8 = this.simInfo.compareTo(startUpdateVerification_args.simInfo);
            if (compareTo8 != 0) {
                return compareTo8;
            }
        }
        // Reached only when every field is either absent from both or equal.
        return 0;
    }

    public boolean isSetNetworkCode() {
        return this.networkCode != null;
    }

    public boolean isSetPhone() {
        return this.phone != null;
    }

    @Override
    public boolean equals(Object obj) {
        // Unlike compareTo this uses instanceof, so it returns false for any other type instead of
        // throwing.
        if (obj == null || !(obj instanceof StartUpdateVerificationArgs)) {
            return false;
        }
        StartUpdateVerificationArgs startUpdateVerification_args = (StartUpdateVerificationArgs) obj;
        // Per-field rule repeated below: both unset counts as equal, exactly one set returns
        // false, and both set compares values with equals.
        boolean isSetRegion = isSetRegion();
        boolean isSetRegion2 = startUpdateVerification_args.isSetRegion();
        if (isSetRegion || isSetRegion2) {
            if (!isSetRegion || !isSetRegion2) {
                return false;
            }
            if (!this.region.equals(startUpdateVerification_args.region)) {
                return false;
            }
        }
        boolean isSetCarrier = isSetCarrier();
        boolean isSetCarrier2 = startUpdateVerification_args.isSetCarrier();
        if (isSetCarrier || isSetCarrier2) {
            if (!isSetCarrier || !isSetCarrier2) {
                return false;
            }
            if (!this.carrier.equals(startUpdateVerification_args.carrier)) {
                return false;
            }
        }
        boolean isSetPhone = isSetPhone();
        boolean isSetPhone2 = startUpdateVerification_args.isSetPhone();
        if (isSetPhone || isSetPhone2) {
            if (!isSetPhone || !isSetPhone2) {
                return false;
            }
            if (!this.phone.equals(startUpdateVerification_args.phone)) {
                return false;
            }
        }
        boolean isSetUdidHash = isSetUdidHash();
        boolean isSetUdidHash2 = startUpdateVerification_args.isSetUdidHash();
        if (isSetUdidHash || isSetUdidHash2) {
            if (!isSetUdidHash || !isSetUdidHash2) {
                return false;
            }
            if (!this.udidHash.equals(startUpdateVerification_args.udidHash)) {
                return false;
            }
        }
        boolean isSetDeviceInfo = isSetDeviceInfo();
        boolean isSetDeviceInfo2 = startUpdateVerification_args.isSetDeviceInfo();
        if (isSetDeviceInfo || isSetDeviceInfo2) {
            if (!isSetDeviceInfo || !isSetDeviceInfo2) {
                return false;
            }
            if (!this.deviceInfo.equals(startUpdateVerification_args.deviceInfo)) {
                return false;
            }
        }
        boolean isSetNetworkCode = isSetNetworkCode();
        boolean isSetNetworkCode2 = startUpdateVerification_args.isSetNetworkCode();
        if (isSetNetworkCode || isSetNetworkCode2) {
            if (!isSetNetworkCode || !isSetNetworkCode2) {
                return false;
            }
            if (!this.networkCode.equals(startUpdateVerification_args.networkCode)) {
                return false;
            }
        }
        boolean isSetLocale = isSetLocale();
        boolean isSetLocale2 = startUpdateVerification_args.isSetLocale();
        if (isSetLocale || isSetLocale2) {
            if (!isSetLocale || !isSetLocale2) {
                return false;
            }
            if (!this.locale.equals(startUpdateVerification_args.locale)) {
                return false;
            }
        }
        boolean isSetSimInfo = isSetSimInfo();
        boolean isSetSimInfo2 = startUpdateVerification_args.isSetSimInfo();
        // The last field decides the result directly, because every earlier field has already
        // matched at this point.
        if (!isSetSimInfo && !isSetSimInfo2) {
            return true;
        }
        if (isSetSimInfo && isSetSimInfo2) {
            return this.simInfo.equals(startUpdateVerification_args.simInfo);
        }
        return false;
    }

    public boolean isSetRegion() {
        return this.region != null;
    }

    public boolean isSetSimInfo() {
        return this.simInfo != null;
    }

    @Override
    public int hashCode() {
        // Every instance gets the same hash, which keeps hashCode consistent with equals whatever
        // the field values are.
        return 0;
    }

    public boolean isSetUdidHash() {
        return this.udidHash != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to the standard or tuple scheme registered for the protocol's scheme class.
        SCHEME_FACTORY_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }


    static {
        // The static block runs before any instance can be read or written, so both scheme
        // factories are always present by then.
        SCHEME_FACTORY_MAP.put(StandardScheme.class, new StartUpdateVerificationArgsStandardSchemeFactory(null));
        SCHEME_FACTORY_MAP.put(TupleScheme.class, new StartUpdateVerificationArgsTupleSchemeFactory(null));
        // Requirement byte 3 is Thrift's DEFAULT requirement; value types are 11 STRING, 16 ENUM
        // and 12 STRUCT, with the enum and struct entries also naming their class.
        Map<Field2, FieldMetaData> enumMap = new EnumMap<>(Field2.class);
        enumMap.put(Field2.REGION, new FieldMetaData("region", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.CARRIER, new FieldMetaData("carrier", (byte) 3, new EnumMetaData((byte) 16, Carrier.class)));
        enumMap.put(Field2.PHONE, new FieldMetaData("phone", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.UDID_HASH, new FieldMetaData("udidHash", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.DEVICE_INFO, new FieldMetaData("deviceInfo", (byte) 3, new StructMetaData((byte) 12, DeviceInfo.class)));
        enumMap.put(Field2.NETWORK_CODE, new FieldMetaData("networkCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.LOCALE, new FieldMetaData("locale", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.SIM_INFO, new FieldMetaData("simInfo", (byte) 3, new StructMetaData((byte) 12, SimInfo.class)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Publishes the metadata under this class so generic Thrift code can look it up by class.
        FieldMetaData.addStructMetaDataMap(StartUpdateVerificationArgs.class, META_DATA_MAP);
    }

    @Override
    public String toString() {
        // The builder starts from the struct name and the first label; each field then appends its
        // label and either its value or the literal null, with comma-space separators.
        StringBuilder builder = LogBuilder.newBuilder("startUpdateVerification_args(", "region:");
        if (this.region == null) {
            builder.append("null");
        } else {
            builder.append(this.region);
        }
        builder.append(", ");
        builder.append("carrier:");
        if (this.carrier == null) {
            builder.append("null");
        } else {
            builder.append(this.carrier);
        }
        builder.append(", ");
        builder.append("phone:");
        if (this.phone == null) {
            builder.append("null");
        } else {
            builder.append(this.phone);
        }
        builder.append(", ");
        builder.append("udidHash:");
        if (this.udidHash == null) {
            builder.append("null");
        } else {
            builder.append(this.udidHash);
        }
        builder.append(", ");
        builder.append("deviceInfo:");
        if (this.deviceInfo == null) {
            builder.append("null");
        } else {
            builder.append(this.deviceInfo);
        }
        builder.append(", ");
        builder.append("networkCode:");
        if (this.networkCode == null) {
            builder.append("null");
        } else {
            builder.append(this.networkCode);
        }
        builder.append(", ");
        builder.append("locale:");
        if (this.locale == null) {
            builder.append("null");
        } else {
            builder.append(this.locale);
        }
        builder.append(", ");
        builder.append("simInfo:");
        if (this.simInfo == null) {
            builder.append("null");
        } else {
            builder.append(this.simInfo);
        }
        // The closing parenthesis completes the form name(label:value, ...).
        return builder.append(")").toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Serialization uses the same scheme lookup as read.
        SCHEME_FACTORY_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Writes only non-null fields, each framed by its field descriptor, and ends with a field
     * stop; reading accepts fields in any order.
     */
    public static class StartUpdateVerificationArgsStandardScheme extends StandardScheme {
        public StartUpdateVerificationArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase tbase) throws TException {
            StartUpdateVerificationArgs startUpdateVerification_args = (StartUpdateVerificationArgs) tbase;
            DeviceInfo deviceInfo = startUpdateVerification_args.deviceInfo;
            protocol.writeStructBegin(StartUpdateVerificationArgs.STRUCT_DESC);
            // An absent field is omitted entirely rather than written as empty, so a reader leaves
            // its target field untouched.
            if (startUpdateVerification_args.region != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.REGION_FIELD_DESC);
                protocol.writeString(startUpdateVerification_args.region);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerification_args.carrier != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.CARRIER_FIELD_DESC);
                // Written as I32 to match the type 8 in CARRIER_FIELD_DESC.
                protocol.writeI32(startUpdateVerification_args.carrier.value);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerification_args.phone != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.PHONE_FIELD_DESC);
                protocol.writeString(startUpdateVerification_args.phone);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerification_args.udidHash != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.UDID_HASH_FIELD_DESC);
                protocol.writeString(startUpdateVerification_args.udidHash);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerification_args.deviceInfo != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.DEVICE_INFO_FIELD_DESC);
                // The nested struct writes its own struct begin, fields and stop inside this
                // field's frame.
                startUpdateVerification_args.deviceInfo.write(protocol);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerification_args.networkCode != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.NETWORK_CODE_FIELD_DESC);
                protocol.writeString(startUpdateVerification_args.networkCode);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerification_args.locale != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.LOCALE_FIELD_DESC);
                protocol.writeString(startUpdateVerification_args.locale);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerification_args.simInfo != null) {
                protocol.writeFieldBegin(StartUpdateVerificationArgs.SIM_INFO_FIELD_DESC);
                startUpdateVerification_args.simInfo.write(protocol);
                protocol.writeFieldEnd();
            }
            // The field stop is what ends the reader's loop; without it the reader would keep
            // consuming bytes from whatever follows.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase tbase) throws TException {
            StartUpdateVerificationArgs startUpdateVerification_args = (StartUpdateVerificationArgs) tbase;
            // Loops until a STOP field arrives; read never resets the target's fields first, so
            // any field missing from the input keeps the value the object already had.
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte b = field.type;
                // Type 0 is Thrift's STOP marker.
                if (b == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Fields are matched by id, and a known id arriving with an unexpected type is
                // skipped instead of failing; for example id 2 sent as I32 (type 8) is skipped and
                // region keeps its prior value.
                switch (field.id) {
                    case 2:
                        if (b == 11) {
                            startUpdateVerification_args.region = protocol.readString();
                            break;
                        } else {
                            // Skips exactly one value of the given type, with nesting depth
                            // limited only by Integer.MAX_VALUE.
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    case 3:
                        if (b == 8) {
                            // Maps the wire integer to a Carrier through Carrier.findByValue.
                            startUpdateVerification_args.carrier = Carrier.findByValue(protocol.readI32());
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    case 4:
                        if (b == 11) {
                            startUpdateVerification_args.phone = protocol.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    case 5:
                        if (b == 11) {
                            startUpdateVerification_args.udidHash = protocol.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    case 6:
                        if (b == 12) {
                            // A fresh instance is created before reading, so nested values are
                            // never merged into an earlier DeviceInfo.
                            startUpdateVerification_args.deviceInfo = new DeviceInfo();
                            startUpdateVerification_args.deviceInfo.read(protocol);
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    case 7:
                        if (b == 11) {
                            startUpdateVerification_args.networkCode = protocol.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    case 8:
                        if (b == 11) {
                            startUpdateVerification_args.locale = protocol.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    case 9:
                        if (b == 12) {
                            startUpdateVerification_args.simInfo = new SimInfo();
                            startUpdateVerification_args.simInfo.read(protocol);
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        }
                    // Unknown ids, such as 1 or anything above 9, are skipped, so input carrying
                    // extra fields still reads.
                    default:
                        TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                        break;
                }
                // Closes each field before the next readFieldBegin, including skipped ones.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Returns a new standard scheme instance on every call.
     */
    public static class StartUpdateVerificationArgsStandardSchemeFactory implements SchemeFactory {
        public StartUpdateVerificationArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StartUpdateVerificationArgsStandardScheme(null);
        }
    }

    /**
     * Ties each wire field id to its field name; ids match the descriptors declared above.
     */
    public enum Field2 implements TFieldIdEnum {

        REGION((short) 2, "region"),
        CARRIER((short) 3, "carrier"),
        PHONE((short) 4, "phone"),
        UDID_HASH((short) 5, "udidHash"),
        DEVICE_INFO((short) 6, "deviceInfo"),
        NETWORK_CODE((short) 7, "networkCode"),
        LOCALE((short) 8, "locale"),
        SIM_INFO((short) 9, "simInfo");

        /**
         * Filled from every constant in the static block; for example "udidHash" maps to
         * UDID_HASH.
         */
        public static final Map<String, Field2> BY_NAME;

        public final String fieldName;

        public final short thriftFieldId;

        static {
            BY_NAME = new HashMap();
            for (Field2 fieldIdEnum : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(fieldIdEnum.fieldName, fieldIdEnum);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Omits field ids and the stop marker: it writes a presence bitset and then the present values
     * in a fixed order, so writer and reader must agree on that order exactly.
     */
    public static class StartUpdateVerificationArgsTupleScheme extends TupleScheme {
        public StartUpdateVerificationArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase tbase) throws TException {
            StartUpdateVerificationArgs startUpdateVerification_args = (StartUpdateVerificationArgs) tbase;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit positions follow field order, region at 0 through simInfo at 7; with only phone
            // and locale set, bits 2 and 6 are on.
            BitSet bitSet = new BitSet();
            if (startUpdateVerification_args.isSetRegion()) {
                bitSet.set(0);
            }
            if (startUpdateVerification_args.isSetCarrier()) {
                bitSet.set(1);
            }
            if (startUpdateVerification_args.isSetPhone()) {
                bitSet.set(2);
            }
            if (startUpdateVerification_args.isSetUdidHash()) {
                bitSet.set(3);
            }
            if (startUpdateVerification_args.isSetDeviceInfo()) {
                bitSet.set(4);
            }
            if (startUpdateVerification_args.isSetNetworkCode()) {
                bitSet.set(5);
            }
            if (startUpdateVerification_args.isSetLocale()) {
                bitSet.set(6);
            }
            if (startUpdateVerification_args.isSetSimInfo()) {
                bitSet.set(7);
            }
            // Always writes 8 bits, one per field, even when none are set.
            tupleProtocol.writeBitSet(bitSet, 8);
            // Values follow in the same order as the bits, and the reader depends on that order to
            // know which bytes belong to which field.
            if (startUpdateVerification_args.isSetRegion()) {
                tupleProtocol.writeString(startUpdateVerification_args.region);
            }
            if (startUpdateVerification_args.isSetCarrier()) {
                tupleProtocol.writeI32(startUpdateVerification_args.carrier.value);
            }
            if (startUpdateVerification_args.isSetPhone()) {
                tupleProtocol.writeString(startUpdateVerification_args.phone);
            }
            if (startUpdateVerification_args.isSetUdidHash()) {
                tupleProtocol.writeString(startUpdateVerification_args.udidHash);
            }
            if (startUpdateVerification_args.isSetDeviceInfo()) {
                // The nested struct is written through the tuple protocol as well.
                startUpdateVerification_args.deviceInfo.write(tupleProtocol);
            }
            if (startUpdateVerification_args.isSetNetworkCode()) {
                tupleProtocol.writeString(startUpdateVerification_args.networkCode);
            }
            if (startUpdateVerification_args.isSetLocale()) {
                tupleProtocol.writeString(startUpdateVerification_args.locale);
            }
            if (startUpdateVerification_args.isSetSimInfo()) {
                startUpdateVerification_args.simInfo.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase tbase) throws TException {
            StartUpdateVerificationArgs startUpdateVerification_args = (StartUpdateVerificationArgs) tbase;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same 8-bit width the writer used; a different width would misalign every
            // following value.
            BitSet incoming = tupleProtocol.readBitSet(8);
            // Each set bit means one value follows, consumed in bit order.
            if (incoming.get(0)) {
                startUpdateVerification_args.region = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                startUpdateVerification_args.carrier = Carrier.findByValue(tupleProtocol.readI32());
            }
            if (incoming.get(2)) {
                startUpdateVerification_args.phone = tupleProtocol.readString();
            }
            if (incoming.get(3)) {
                startUpdateVerification_args.udidHash = tupleProtocol.readString();
            }
            if (incoming.get(4)) {
                // As in the standard scheme, a fresh nested instance is created before it reads.
                startUpdateVerification_args.deviceInfo = new DeviceInfo();
                startUpdateVerification_args.deviceInfo.read(tupleProtocol);
            }
            if (incoming.get(5)) {
                startUpdateVerification_args.networkCode = tupleProtocol.readString();
            }
            if (incoming.get(6)) {
                startUpdateVerification_args.locale = tupleProtocol.readString();
            }
            if (incoming.get(7)) {
                startUpdateVerification_args.simInfo = new SimInfo();
                startUpdateVerification_args.simInfo.read(tupleProtocol);
            }
        }
    }

    /**
     * Returns a new tuple scheme instance on every call.
     */
    public static class StartUpdateVerificationArgsTupleSchemeFactory implements SchemeFactory {
        public StartUpdateVerificationArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StartUpdateVerificationArgsTupleScheme(null);
        }
    }



    /**
     * Passes Field2.class so the id lookup uses this struct's own field enum.
     */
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

    /**
     * Copying is delegated to ThriftStructSupport rather than implemented field by field here.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
