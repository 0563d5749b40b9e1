/*
 * Carries the four arguments of a get-active-purchase-versions call and converts them to and from
 * a Thrift protocol: a long start, an int size and two optional strings. Because start and size
 * are primitives, their presence lives in presenceBits. The readers set those bits, and isSetStart
 * and isSetSize test them. The strings count as present when non-null. read and write pick a
 * scheme from SCHEMES by the protocol's scheme class. The field-by-field scheme writes start and
 * size unconditionally, while the tuple scheme writes a four-bit presence set and only the present
 * values, so equals, compareTo and toString each treat presence of the primitives differently.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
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

public class GetActivePurchaseVersionsArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Sent as wire type 10 (i64) under field id 2; the ids of this struct run from 2 to 5.
     */
    public long start;
    /**
     * Sent as wire type 8 (i32) under field id 3; a value of 0 alone cannot tell set from unset.
     */
    public int size;
    /**
     * Sent as wire type 11 (string) under field id 4, and present only when non-null.
     */
    public String language;
    public String country;
    public static final TStruct STRUCT_DESC = new TStruct("getActivePurchaseVersions_args");
    public static final TField START_FIELD_DESC = new TField("start", (byte) 10, (short) 2);
    public static final TField SIZE_FIELD_DESC = new TField("size", (byte) 8, (short) 3);
    public static final TField LANGUAGE_FIELD_DESC = new TField("language", (byte) 11, (short) 4);
    public static final TField COUNTRY_FIELD_DESC = new TField("country", (byte) 11, (short) 5);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    // bit 0: start is set, bit 1: size is set
    public byte presenceBits;
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Tuple encoding: a four-bit presence set, then the present values in the order start, size,
     * language, country, with no ids or types on the wire.
     */
    public static class ArgsStandardScheme extends TupleScheme {
        private ArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            TTupleProtocol iprot2 = (TTupleProtocol) iprot;
            // Bits 0 to 3 follow the field order, and the width 4 must equal the one passed to
            // writeBitSet in write.
            BitSet incoming = iprot2.readBitSet(4);
            if (incoming.get(0)) {
                struct.start = iprot2.readI64();
                // The raw long cannot show presence, so the matching bit in presenceBits is set
                // next to the value.
                struct.setStartIsSet(true);
            }
            if (incoming.get(1)) {
                struct.size = iprot2.readI32();
                struct.setSizeIsSet(true);
            }
            // Strings need no flag, because a non-null value is itself the presence marker.
            if (incoming.get(2)) {
                struct.language = iprot2.readString();
            }
            if (incoming.get(3)) {
                struct.country = iprot2.readString();
            }
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetStart()) {
                optionals.set(0);
            }
            if (struct.isSetSize()) {
                optionals.set(1);
            }
            if (struct.isSetLanguage()) {
                optionals.set(2);
            }
            if (struct.isSetCountry()) {
                optionals.set(3);
            }
            // Example: start 0 set, size unset, language "en" and country null give bits {0,2};
            // the i64 0 and the string then follow, and size is not sent at all.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetStart()) {
                oprot.writeI64(struct.start);
            }
            if (struct.isSetSize()) {
                oprot.writeI32(struct.size);
            }
            if (struct.isSetLanguage()) {
                oprot.writeString(struct.language);
            }
            if (struct.isSetCountry()) {
                oprot.writeString(struct.country);
            }
        }
    }

    public static class ArgsStandardSchemeFactory implements SchemeFactory {
        private ArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ArgsStandardScheme();
        }
    }

    /**
     * Field-by-field encoding with a header per field and a stop marker at the end.
     */
    public static class ArgsTupleScheme extends StandardScheme {
        private ArgsTupleScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 2:
                        // A wrong type under a known id is skipped, which leaves the old value and
                        // its presence bit untouched.
                        if (schemeField.type == (byte) 10) {
                            struct.start = iprot.readI64();
                            struct.setStartIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 3:
                        if (schemeField.type == (byte) 8) {
                            struct.size = iprot.readI32();
                            struct.setSizeIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 4:
                        if (schemeField.type == (byte) 11) {
                            struct.language = iprot.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 5:
                        if (schemeField.type == (byte) 11) {
                            struct.country = iprot.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        // Ids other than 2 to 5 are skipped, so unknown fields from a peer do not
                        // break reading.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            oprot.writeStructBegin(GetActivePurchaseVersionsArgs.STRUCT_DESC);
            // start and size are written whatever their presence bits say, so an unset start goes
            // out as its current value, 0 for a new instance, and the reader then marks it set.
            oprot.writeFieldBegin(GetActivePurchaseVersionsArgs.START_FIELD_DESC);
            oprot.writeI64(struct.start);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(GetActivePurchaseVersionsArgs.SIZE_FIELD_DESC);
            oprot.writeI32(struct.size);
            oprot.writeFieldEnd();
            // Only the two strings are optional in this encoding, and null ones are left out.
            if (struct.language != null) {
                oprot.writeFieldBegin(GetActivePurchaseVersionsArgs.LANGUAGE_FIELD_DESC);
                oprot.writeString(struct.language);
                oprot.writeFieldEnd();
            }
            if (struct.country != null) {
                oprot.writeFieldBegin(GetActivePurchaseVersionsArgs.COUNTRY_FIELD_DESC);
                oprot.writeString(struct.country);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ArgsTupleSchemeFactory implements SchemeFactory {
        private ArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ArgsTupleScheme();
        }
    }

    public enum Fields implements TFieldIdEnum {
        START((short) 2, "start"),
        SIZE((short) 3, "size"),
        LANGUAGE((short) 4, "language"),
        COUNTRY((short) 5, "country");

        /**
         * Filled by the static block below, mapping "start", "size", "language" and "country" to
         * their constants.
         */
        public static final Map<String, Fields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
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
        SCHEMES = new HashMap();
        // The field-by-field factory is keyed by StandardScheme and the bit-set factory by
        // TupleScheme; read and write rely on exactly these two keys.
        SCHEMES.put(StandardScheme.class, new ArgsTupleSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ArgsStandardSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        // The extra strings record the typedef names ItemIndex and Count behind start and size,
        // and requirement byte 3 is Thrift's default requirement.
        tmpMap.put(Fields.START, new FieldMetaData("start", (byte) 3, new FieldValueMetaData((byte) 10, "ItemIndex")));
        tmpMap.put(Fields.SIZE, new FieldMetaData("size", (byte) 3, new FieldValueMetaData((byte) 8, "Count")));
        tmpMap.put(Fields.LANGUAGE, new FieldMetaData("language", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(Fields.COUNTRY, new FieldMetaData("country", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this class's field metadata in Thrift's registry when the class loads.
        FieldMetaData.addStructMetaDataMap(GetActivePurchaseVersionsArgs.class, metaDataMap);
    }

    /**
     * Clears both presence flags; start and size keep Java's default of 0.
     */
    public GetActivePurchaseVersionsArgs() {
        this.presenceBits = (byte) 0;
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class; a class that is not a key finds no factory
        // and the call throws.
        SCHEMES.get(iprot.getScheme()).getScheme().write(iprot, this);
    }

    @Override
    public void read(TProtocol oprot) throws TException {
        // Fields missing from the input keep their current values and presence bits.
        SCHEMES.get(oprot.getScheme()).getScheme().read(oprot, this);
    }

    public boolean isSetStart() {
        // Tests bit 0 of presenceBits, the bit that setStartIsSet writes.
        return EncodingUtils.testBit(this.presenceBits, 0);
    }

    public void setStartIsSet(boolean value) {
        // EncodingUtils.setBit returns a new byte with only that bit changed, so the result must
        // be assigned back to take effect.
        this.presenceBits = EncodingUtils.setBit(this.presenceBits, 0, value);
    }

    public boolean isSetSize() {
        // Bit 1 of presenceBits, independent of the start bit.
        return EncodingUtils.testBit(this.presenceBits, 1);
    }

    public void setSizeIsSet(boolean value) {
        this.presenceBits = EncodingUtils.setBit(this.presenceBits, 1, value);
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    public boolean isSetCountry() {
        return this.country != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetActivePurchaseVersionsArgs)) {
            return false;
        }
        GetActivePurchaseVersionsArgs other = (GetActivePurchaseVersionsArgs) that;
        // start and size are compared by value only and presenceBits is ignored, so an unset start
        // of 0 equals a set start of 0.
        if (this.start == other.start && this.size == other.size) {
            boolean this_present_language;
            boolean that_present_language;
            if (isSetLanguage()) {
                this_present_language = true;
            } else {
                this_present_language = false;
            }
            if (other.isSetLanguage()) {
                that_present_language = true;
            } else {
                that_present_language = false;
            }
            // Fails when exactly one side has language, or both have it with different text; both
            // absent passes on to country.
            if ((this_present_language || that_present_language) && !(this_present_language && that_present_language && this.language.equals(other.language))) {
                return false;
            }
            boolean this_present_country;
            boolean that_present_country;
            if (isSetCountry()) {
                this_present_country = true;
            } else {
                this_present_country = false;
            }
            if (other.isSetCountry()) {
                that_present_country = true;
            } else {
                that_present_country = false;
            }
            // Country decides last: both absent reaches the final true, both present returns the
            // string comparison, and one present gives false.
            if (this_present_country || that_present_country) {
                if (this_present_country && that_present_country) {
                    return this.country.equals(other.country);
                }
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so instances that equals treats as equal always share a hash
        // code.
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        GetActivePurchaseVersionsArgs other = (GetActivePurchaseVersionsArgs) o;
        int lastComparison;
        if (!GetActivePurchaseVersionsArgs.class.equals(other.getClass())) {
            return GetActivePurchaseVersionsArgs.class.getName().compareTo(GetActivePurchaseVersionsArgs.class.getName());
        }
        // Unlike equals, compareTo checks presence first: an instance with start unset sorts
        // before one with it set, whatever the values.
        lastComparison = Boolean.valueOf(isSetStart()).compareTo(Boolean.valueOf(other.isSetStart()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStart()) {
            // Example: start 5 against 9 gives a negative result, and the later fields are not
            // examined.
            lastComparison = TBaseHelper.compareTo(this.start, other.start);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSize()).compareTo(Boolean.valueOf(other.isSetSize()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSize()) {
            lastComparison = TBaseHelper.compareTo(this.size, other.size);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(Boolean.valueOf(other.isSetLanguage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLanguage()) {
            // Strings order by String.compareTo, lexicographically by UTF-16 code unit.
            lastComparison = this.language.compareTo(other.language);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCountry()).compareTo(Boolean.valueOf(other.isSetCountry()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCountry()) {
            lastComparison = this.country.compareTo(other.country);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field agrees in both presence and value.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getActivePurchaseVersions_args(");
        sb.append("start:");
        // Primitives print their value even when unset, so "start:0" does not show whether start
        // was set.
        sb.append(this.start);
        sb.append(", ");
        sb.append("size:");
        sb.append(this.size);
        sb.append(", ");
        sb.append("language:");
        if (this.language == null) {
            sb.append("null");
        } else {
            sb.append(this.language);
        }
        sb.append(", ");
        sb.append("country:");
        // An absent country prints as "null", the same as language above.
        if (this.country == null) {
            sb.append("null");
        } else {
            sb.append(this.country);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The generic accessors, copy and clear hand this instance or the Fields enum to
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
