/*
 * Holds the getConfigurations_args struct and moves it through Thrift: a revision number, four
 * optional text fields and a sync reason. read and write look up a factory in SCHEME_FACTORY by
 * the protocol's scheme class, so the field-tagged standard format and the compact tuple format
 * each get their own nested scheme. Because revision is a primitive long, whether it was received
 * is kept in bit 0 of issetBitfield, while each reference field counts as set when it is non-null.
 * equals, compareTo and toString walk the fields in id order. The generic field accessors at the
 * end hand off to ThriftStructSupport.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * The fields are public and mutable, so callers may assign them directly. Assigning revision does
 * not mark it set, though: setRevisionIsSet(true) must follow, or the tuple writer and compareTo
 * treat revision as absent.
 */
public class GetConfigurationsArgs implements TBase, Serializable, Cloneable, Comparable {

    /**
     * The struct name that the standard scheme passes to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getConfigurations_args");

    /**
     * Type 10 is Thrift's i64 and 2 is the field id. Ids in this struct start at 2 and must match
     * both the read switch and the Fields enum.
     */
    public static final TField REVISION_FIELD_DESC = new TField("revision", (byte) 10, (short) 2);

    /**
     * Type 11 is Thrift's string type. The four text fields use ids 3 to 6.
     */
    public static final TField REGION_OF_USIM_FIELD_DESC = new TField("regionOfUsim", (byte) 11, (short) 3);

    public static final TField REGION_OF_TELEPHONE_FIELD_DESC = new TField("regionOfTelephone", (byte) 11, (short) 4);

    public static final TField REGION_OF_LOCALE_FIELD_DESC = new TField("regionOfLocale", (byte) 11, (short) 5);

    public static final TField CARRIER_FIELD_DESC = new TField("carrier", (byte) 11, (short) 6);

    /**
     * Type 8 is i32, because the enum travels as its integer value.
     */
    public static final TField SYNC_REASON_FIELD_DESC = new TField("syncReason", (byte) 8, (short) 7);

    /**
     * Maps a protocol's scheme class to the factory that builds the matching reader and writer. It
     * is filled once in the static block and consulted by read and write on every call. If a
     * protocol reports a scheme class that is not in the map, get returns null and the call throws
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY = new HashMap<>();

    /**
     * Per-field metadata keyed by Fields, made unmodifiable and registered with FieldMetaData in
     * the static block.
     */
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;

    /**
     * Has no null to mark absence, so its presence lives in bit 0 of issetBitfield.
     */
    public long revision;

    public String regionOfUsim;

    public String regionOfTelephone;

    public String regionOfLocale;

    public String carrier;

    /**
     * Null means not set. A value taken from the wire is whatever SyncType.findByValue returns for
     * the received integer.
     */
    public SyncType syncReason;

    /**
     * Only bit 0 is used here, for revision.
     */
    public byte issetBitfield = 0;

    static {
        // The static block runs at class initialization, so both factories are in place before any
        // instance can call read or write.
        SCHEME_FACTORY.put(StandardScheme.class, new GetConfigurationsArgsStandardSchemeFactory());
        SCHEME_FACTORY.put(TupleScheme.class, new GetConfigurationsArgsTupleSchemeFactory());
        // EnumMap keeps its entries in Fields declaration order, which is id order.
        Map<Fields, FieldMetaData> map = new EnumMap<>(Fields.class);
        // Requirement type 3 is Thrift's default requirement: neither required nor optional.
        map.put(Fields.REVISION,
                new FieldMetaData("revision", (byte) 3, new FieldValueMetaData((byte) 10)));
        map.put(Fields.REGION_OF_USIM,
                new FieldMetaData("regionOfUsim", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(Fields.REGION_OF_TELEPHONE,
                new FieldMetaData("regionOfTelephone", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(Fields.REGION_OF_LOCALE,
                new FieldMetaData("regionOfLocale", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(Fields.CARRIER,
                new FieldMetaData("carrier", (byte) 3, new FieldValueMetaData((byte) 11)));
        // EnumMetaData with type 16 marks an enum field tied to SyncType.
        map.put(Fields.SYNC_REASON,
                new FieldMetaData("syncReason", (byte) 3, new EnumMetaData((byte) 16, SyncType.class)));
        META_DATA_MAP = Collections.unmodifiableMap(map);
        // Registers the map under this class so Thrift's metadata lookups by class can find these
        // fields.
        FieldMetaData.addStructMetaDataMap(GetConfigurationsArgs.class, META_DATA_MAP);
    }

    public GetConfigurationsArgs() {
    }

    /**
     * A freshly constructed struct returns false here even though revision already holds 0.
     */
    public boolean isSetRevision() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    /**
     * Orders first by class name when the classes differ, then field by field in id order. For
     * each field an unset value sorts before a set one, since false is less than true, and the
     * values are compared only when both are set. Example: this has revision set to 5 and other
     * has it unset, so Boolean comparison gives a positive result and the method returns without
     * looking further.
     */
    @Override
    public int compareTo(Object obj) {
        // A non-GetConfigurationsArgs argument throws ClassCastException here, before the class
        // check runs.
        GetConfigurationsArgs other = (GetConfigurationsArgs) obj;
        int lastComparison = 0;
        // Reached only for a subclass instance, because the cast above already rejects unrelated
        // types.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetRevision()).compareTo(Boolean.valueOf(other.isSetRevision()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRevision()) {
            lastComparison = TBaseHelper.compareTo(this.revision, other.revision);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRegionOfUsim()).compareTo(Boolean.valueOf(other.isSetRegionOfUsim()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRegionOfUsim()) {
            // Both strings are non-null here: the set flags were equal and this side is set.
            lastComparison = this.regionOfUsim.compareTo(other.regionOfUsim);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRegionOfTelephone()).compareTo(Boolean.valueOf(other.isSetRegionOfTelephone()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRegionOfTelephone()) {
            lastComparison = this.regionOfTelephone.compareTo(other.regionOfTelephone);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRegionOfLocale()).compareTo(Boolean.valueOf(other.isSetRegionOfLocale()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRegionOfLocale()) {
            lastComparison = this.regionOfLocale.compareTo(other.regionOfLocale);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCarrier()).compareTo(Boolean.valueOf(other.isSetCarrier()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCarrier()) {
            lastComparison = this.carrier.compareTo(other.carrier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(other.isSetSyncReason()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSyncReason()) {
            // Enum compareTo orders by declaration position in SyncType, not by wire value.
            lastComparison = this.syncReason.compareTo(other.syncReason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * A reference field counts as set exactly when it is non-null, so assigning null clears it.
     * The other isSet methods below follow the same rule.
     */
    public boolean isSetCarrier() {
        if (this.carrier != null) {
            return true;
        }
        return false;
    }

    public boolean isSetRegionOfLocale() {
        if (this.regionOfLocale != null) {
            return true;
        }
        return false;
    }

    public boolean isSetRegionOfTelephone() {
        if (this.regionOfTelephone != null) {
            return true;
        }
        return false;
    }

    public boolean isSetRegionOfUsim() {
        if (this.regionOfUsim != null) {
            return true;
        }
        return false;
    }

    public boolean isSetSyncReason() {
        if (this.syncReason != null) {
            return true;
        }
        return false;
    }

    /**
     * Ties each field's Thrift id to its name. The ids and names must match the TField descriptors
     * above and the cases in the standard reader.
     */
    public enum Fields implements TFieldIdEnum {
        REVISION((short) 2, "revision"),
        REGION_OF_USIM((short) 3, "regionOfUsim"),
        REGION_OF_TELEPHONE((short) 4, "regionOfTelephone"),
        REGION_OF_LOCALE((short) 5, "regionOfLocale"),
        CARRIER((short) 6, "carrier"),
        SYNC_REASON((short) 7, "syncReason");

        public final short thriftId;
        public final String fieldName;

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Lookup from field name to constant, filled once when the enum initializes.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields type : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(type.fieldName, type);
            }
        }

        @Override
        public final short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * revision is compared by value whatever its set bit says, so an unset revision, which holds
     * 0, equals a set revision of 0. Each reference field must be null on both sides or equal on
     * both sides.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof GetConfigurationsArgs)) {
            return false;
        }
        GetConfigurationsArgs that = (GetConfigurationsArgs) other;
        if (this.revision != that.revision) {
            return false;
        }
        boolean this_present_regionOfUsim = isSetRegionOfUsim();
        boolean that_present_regionOfUsim = that.isSetRegionOfUsim();
        // The objects differ only when exactly one side is null, or when both are set with unequal
        // values.
        if (this_present_regionOfUsim || that_present_regionOfUsim) {
            if (this_present_regionOfUsim && that_present_regionOfUsim) {
                if (!this.regionOfUsim.equals(that.regionOfUsim)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_regionOfTelephone = isSetRegionOfTelephone();
        boolean that_present_regionOfTelephone = that.isSetRegionOfTelephone();
        if (this_present_regionOfTelephone || that_present_regionOfTelephone) {
            if (this_present_regionOfTelephone && that_present_regionOfTelephone) {
                if (!this.regionOfTelephone.equals(that.regionOfTelephone)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_regionOfLocale = isSetRegionOfLocale();
        boolean that_present_regionOfLocale = that.isSetRegionOfLocale();
        if (this_present_regionOfLocale || that_present_regionOfLocale) {
            if (this_present_regionOfLocale && that_present_regionOfLocale) {
                if (!this.regionOfLocale.equals(that.regionOfLocale)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_carrier = isSetCarrier();
        boolean that_present_carrier = that.isSetCarrier();
        if (this_present_carrier || that_present_carrier) {
            if (this_present_carrier && that_present_carrier) {
                if (!this.carrier.equals(that.carrier)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_syncReason = isSetSyncReason();
        boolean that_present_syncReason = that.isSetSyncReason();
        if (this_present_syncReason || that_present_syncReason) {
            if (this_present_syncReason && that_present_syncReason) {
                if (!this.syncReason.equals(that.syncReason)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Every instance returns the same constant, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Picks the scheme from the protocol's getScheme() and lets it fill this instance in place.
     * Fields absent from the input keep their current values.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORY.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Prints revision even when it is unset, and prints null for absent reference fields. Fields
     * appear in id order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getConfigurations_args(");
        sb.append("revision:");
        sb.append(this.revision);
        sb.append(", ");
        sb.append("regionOfUsim:");
        if (this.regionOfUsim == null) {
            sb.append("null");
        } else {
            sb.append(this.regionOfUsim);
        }
        sb.append(", ");
        sb.append("regionOfTelephone:");
        if (this.regionOfTelephone == null) {
            sb.append("null");
        } else {
            sb.append(this.regionOfTelephone);
        }
        sb.append(", ");
        sb.append("regionOfLocale:");
        if (this.regionOfLocale == null) {
            sb.append("null");
        } else {
            sb.append(this.regionOfLocale);
        }
        sb.append(", ");
        sb.append("carrier:");
        if (this.carrier == null) {
            sb.append("null");
        } else {
            sb.append(this.carrier);
        }
        sb.append(", ");
        sb.append("syncReason:");
        if (this.syncReason == null) {
            sb.append("null");
        } else {
            sb.append(this.syncReason);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Uses the same factory lookup as read, with the same NullPointerException for an unregistered
     * scheme class.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORY.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Sets or clears bit 0 through EncodingUtils. Both readers call it right after storing
     * revision.
     */
    public void setRevisionIsSet(boolean val) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, val);
    }

    /**
     * Field-tagged format: every field carries its id and type. That lets the reader skip unknown
     * ids and mismatched types, and lets fields arrive in any order.
     */
    public static class GetConfigurationsArgsStandardScheme extends StandardScheme {
        public GetConfigurationsArgsStandardScheme() {
        }

        // Reads the struct field by field, skipping unknown or mistyped fields.
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetConfigurationsArgs struct2 = (GetConfigurationsArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, which ends the field list.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 2:
                        if (schemeField.type == 10) {
                            struct2.revision = iprot.readI64();
                            // Must follow the assignment. Without it isSetRevision stays false and
                            // the tuple writer would drop revision.
                            struct2.setRevisionIsSet(true);
                            break;
                        }
                        // Skipping with the maximum depth consumes the whole mistyped value, so
                        // the next readFieldBegin starts at a field boundary.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct2.regionOfUsim = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct2.regionOfTelephone = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 5:
                        if (schemeField.type == 11) {
                            struct2.regionOfLocale = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct2.carrier = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 7:
                        if (schemeField.type == 8) {
                            // The enum arrives as an i32 and is mapped back through
                            // SyncType.findByValue.
                            struct2.syncReason = SyncType.findByValue(iprot.readI32());
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            return;
        }

        // Writes the struct; revision is always written, the other fields only when set.
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetConfigurationsArgs struct2 = (GetConfigurationsArgs) struct;
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(GetConfigurationsArgs.REVISION_FIELD_DESC);
            oprot.writeI64(struct2.revision);
            oprot.writeFieldEnd();
            // A null string is left out of the output, so a reader leaves that field null.
            if (struct2.regionOfUsim != null) {
                oprot.writeFieldBegin(GetConfigurationsArgs.REGION_OF_USIM_FIELD_DESC);
                oprot.writeString(struct2.regionOfUsim);
                oprot.writeFieldEnd();
            }
            if (struct2.regionOfTelephone != null) {
                oprot.writeFieldBegin(GetConfigurationsArgs.REGION_OF_TELEPHONE_FIELD_DESC);
                oprot.writeString(struct2.regionOfTelephone);
                oprot.writeFieldEnd();
            }
            if (struct2.regionOfLocale != null) {
                oprot.writeFieldBegin(GetConfigurationsArgs.REGION_OF_LOCALE_FIELD_DESC);
                oprot.writeString(struct2.regionOfLocale);
                oprot.writeFieldEnd();
            }
            if (struct2.carrier != null) {
                oprot.writeFieldBegin(GetConfigurationsArgs.CARRIER_FIELD_DESC);
                oprot.writeString(struct2.carrier);
                oprot.writeFieldEnd();
            }
            if (struct2.syncReason != null) {
                oprot.writeFieldBegin(GetConfigurationsArgs.SYNC_REASON_FIELD_DESC);
                // Writes the enum's integer value, the reverse of findByValue on read.
                oprot.writeI32(struct2.syncReason.value);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what lets the reader's loop end.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Compact format with no field ids. Writer and reader must agree on bit positions 0 to 5 and
     * on value order, both of which follow field ids 2 to 7.
     */
    public static class GetConfigurationsArgsTupleScheme extends TupleScheme {
        public GetConfigurationsArgsTupleScheme() {
        }

        // Writes a bit set of the present fields, then their values.
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetConfigurationsArgs struct2 = (GetConfigurationsArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            // Unlike the standard scheme, this one sends revision only when its set bit is on.
            if (struct2.isSetRevision()) {
                optionals.set(0);
            }
            if (struct2.isSetRegionOfUsim()) {
                optionals.set(1);
            }
            if (struct2.isSetRegionOfTelephone()) {
                optionals.set(2);
            }
            if (struct2.isSetRegionOfLocale()) {
                optionals.set(3);
            }
            if (struct2.isSetCarrier()) {
                optionals.set(4);
            }
            if (struct2.isSetSyncReason()) {
                optionals.set(5);
            }
            // Six bits, one per field, in the order set above. Example: with only revision and
            // carrier set, bits 0 and 4 are on, and exactly an i64 followed by one string comes
            // next.
            oprot.writeBitSet(optionals, 6);
            if (struct2.isSetRevision()) {
                oprot.writeI64(struct2.revision);
            }
            if (struct2.isSetRegionOfUsim()) {
                oprot.writeString(struct2.regionOfUsim);
            }
            if (struct2.isSetRegionOfTelephone()) {
                oprot.writeString(struct2.regionOfTelephone);
            }
            if (struct2.isSetRegionOfLocale()) {
                oprot.writeString(struct2.regionOfLocale);
            }
            if (struct2.isSetCarrier()) {
                oprot.writeString(struct2.carrier);
            }
            if (struct2.isSetSyncReason()) {
                oprot.writeI32(struct2.syncReason.value);
            }
        }

        // Reads the bit set of present fields, then their values.
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetConfigurationsArgs struct2 = (GetConfigurationsArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must request the same width of 6 that the writer used, or the values that follow are
            // misread.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct2.revision = iprot.readI64();
                struct2.setRevisionIsSet(true);
            }
            if (incoming.get(1)) {
                struct2.regionOfUsim = iprot.readString();
            }
            if (incoming.get(2)) {
                struct2.regionOfTelephone = iprot.readString();
            }
            if (incoming.get(3)) {
                struct2.regionOfLocale = iprot.readString();
            }
            if (incoming.get(4)) {
                struct2.carrier = iprot.readString();
            }
            if (incoming.get(5)) {
                struct2.syncReason = SyncType.findByValue(iprot.readI32());
            }
        }
    }

    /**
     * Builds a new standard scheme on every getScheme call.
     */
    public static class GetConfigurationsArgsStandardSchemeFactory implements SchemeFactory {
        public GetConfigurationsArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetConfigurationsArgsStandardScheme();
        }
    }

    public static class GetConfigurationsArgsTupleSchemeFactory implements SchemeFactory {
        public GetConfigurationsArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetConfigurationsArgsTupleScheme();
        }
    }

    /**
     * Resolves a numeric id to a Fields constant. The same helper backs the other generic
     * accessors below.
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
