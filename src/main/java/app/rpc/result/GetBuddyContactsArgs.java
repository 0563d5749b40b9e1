/*
 * Holds the arguments of the getBuddyContacts call (three optional strings, language, country and
 * classification, plus two i32 paging values, fromIndex and count) and converts them to and from
 * Thrift protocols. read and write look up a scheme factory in the static schemes map by the
 * protocol's scheme class. A standard protocol goes through the field-tagged standard scheme, and
 * a tuple protocol through the bitset-prefixed tuple scheme. Strings count as set when non-null,
 * while the two ints record presence in __isset_bitfield, which both read paths update. The static
 * block registers both factories and the field metadata when the class initializes.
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
import java.util.Iterator;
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

public class GetBuddyContactsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getBuddyContacts_args");
    /**
     * Each descriptor pairs a field name with its Thrift wire type and id: type 11 is a string and
     * type 8 an i32, and the ids run from 2 to 6. The standard scheme writes these exact
     * descriptors, so changing an id or type changes the wire format.
     */
    public static final TField LANGUAGE_FIELD_DESC = new TField("language", (byte) 11, (short) 2);
    public static final TField COUNTRY_FIELD_DESC = new TField("country", (byte) 11, (short) 3);
    public static final TField CLASSIFICATION_FIELD_DESC = new TField("classification", (byte) 11, (short) 4);
    public static final TField FROM_INDEX_FIELD_DESC = new TField("fromIndex", (byte) 8, (short) 5);
    public static final TField COUNT_FIELD_DESC = new TField("count", (byte) 8, (short) 6);
    /**
     * Keyed by scheme class, StandardScheme or TupleScheme, and filled in the static block. read
     * and write consult it for every call, so a protocol reporting any other scheme class finds no
     * entry here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public String classification;
    public int count;
    public String country;
    /**
     * Presence flags for the two primitive fields, which cannot signal absence with null. Bit 0
     * tracks fromIndex and bit 1 tracks count, read and written through EncodingUtils testBit and
     * setBit.
     */
    public byte __isset_bitfield = (byte) 0;
    public int fromIndex;
    public String language;

    /**
     * Maps each field to its Thrift id and wire name. For example, FROM_INDEX carries id 5 and the
     * name "fromIndex".
     */
    public enum Field2 implements TFieldIdEnum {
        LANGUAGE((short) 2, "language"),
        COUNTRY((short) 3, "country"),
        CLASSIFICATION((short) 4, "classification"),
        FROM_INDEX((short) 5, "fromIndex"),
        COUNT((short) 6, "count");

        /**
         * Filled once from every constant in the static block below, so a wire name such as
         * "count" resolves to COUNT.
         */
        public static final Map<String, Field2> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // Runs when the enum class initializes, after all constants exist, so every constant
            // is indexed by its field name.
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }
    }

    /**
     * Each getScheme call returns a new tuple scheme. The marker argument is ignored, and the
     * static block passes null.
     */
    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new GetBuddyContactsArgsTupleScheme(null);
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new GetBuddyContactsArgsStandardScheme(null);
        }
    }

    public static class GetBuddyContactsArgsTupleScheme extends TupleScheme {
        public GetBuddyContactsArgsTupleScheme(ConstructorMarker marker) {
        }

        /**
         * Writes a 5-bit presence mask first, then only the set fields in id order. For example,
         * with language and count set, bits 0 and 4 are on and the body is one string followed by
         * one i32. read must consume fields in exactly this order, because nothing in the tuple
         * body tags them.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetBuddyContactsArgs args = (GetBuddyContactsArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (args.isSetLanguage()) {
                optionals.set(0);
            }
            if (args.isSetCountry()) {
                optionals.set(1);
            }
            if (args.isSetClassification()) {
                optionals.set(2);
            }
            if (args.isSetFromIndex()) {
                optionals.set(3);
            }
            if (args.isSetCount()) {
                optionals.set(4);
            }
            tupleProtocol.writeBitSet(optionals, 5);
            if (args.isSetLanguage()) {
                tupleProtocol.writeString(args.language);
            }
            if (args.isSetCountry()) {
                tupleProtocol.writeString(args.country);
            }
            if (args.isSetClassification()) {
                tupleProtocol.writeString(args.classification);
            }
            if (args.isSetFromIndex()) {
                tupleProtocol.writeI32(args.fromIndex);
            }
            if (args.isSetCount()) {
                tupleProtocol.writeI32(args.count);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetBuddyContactsArgs args = (GetBuddyContactsArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) prot;
            // Reads the same 5-bit mask the writer produced. A string becomes set just by being
            // assigned a non-null value, while the two ints need their isset bits turned on
            // explicitly.
            BitSet incoming = tupleProtocol.readBitSet(5);
            if (incoming.get(0)) {
                args.language = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                args.country = tupleProtocol.readString();
            }
            if (incoming.get(2)) {
                args.classification = tupleProtocol.readString();
            }
            if (incoming.get(3)) {
                args.fromIndex = tupleProtocol.readI32();
                args.setFromIndexIsSet(true);
            }
            if (incoming.get(4)) {
                args.count = tupleProtocol.readI32();
                args.setCountIsSet(true);
            }
        }
    }

    public static class GetBuddyContactsArgsStandardScheme extends StandardScheme {
        public GetBuddyContactsArgsStandardScheme(ConstructorMarker marker) {
        }

        /**
         * Null strings are left out entirely, but fromIndex and count are written whatever their
         * isset bits say, so an unset int goes out as its current value. The last field is
         * finished through LogBuilder.writeFinalI32.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetBuddyContactsArgs args = (GetBuddyContactsArgs) struct;
            prot.writeStructBegin(GetBuddyContactsArgs.STRUCT_DESC);
            if (args.language != null) {
                prot.writeFieldBegin(GetBuddyContactsArgs.LANGUAGE_FIELD_DESC);
                prot.writeString(args.language);
                prot.writeFieldEnd();
            }
            if (args.country != null) {
                prot.writeFieldBegin(GetBuddyContactsArgs.COUNTRY_FIELD_DESC);
                prot.writeString(args.country);
                prot.writeFieldEnd();
            }
            if (args.classification != null) {
                prot.writeFieldBegin(GetBuddyContactsArgs.CLASSIFICATION_FIELD_DESC);
                prot.writeString(args.classification);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(GetBuddyContactsArgs.FROM_INDEX_FIELD_DESC);
            prot.writeI32(args.fromIndex);
            prot.writeFieldEnd();
            prot.writeFieldBegin(GetBuddyContactsArgs.COUNT_FIELD_DESC);
            LogBuilder.writeFinalI32(prot, args.count);
        }

        /**
         * Loops over tagged fields until the stop marker. A field with an unknown id, or with a
         * wire type that differs from the expected one, is skipped rather than rejected, so input
         * carrying extra fields can still be read. Fields absent from the stream keep whatever
         * value the object already held.
         */
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetBuddyContactsArgs args = (GetBuddyContactsArgs) struct;
            prot.readStructBegin();
            while (true) {
                TField field = prot.readFieldBegin();
                byte type = field.type;
                // type 0 marks the end of the struct
                if (type == 0) {
                    prot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 2:
                        if (type == 11) {
                            args.language = prot.readString();
                        } else {
                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (type == 11) {
                            args.country = prot.readString();
                        } else {
                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 4:
                        if (type == 11) {
                            args.classification = prot.readString();
                        } else {
                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 5:
                        if (type == 8) {
                            args.fromIndex = prot.readI32();
                            args.setFromIndexIsSet(true);
                        } else {
                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 6:
                        if (type == 8) {
                            args.count = prot.readI32();
                            args.setCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
        }
    }

    /**
     * A string counts as set only when it is non-null, so assigning null clears it and no separate
     * flag is needed.
     */
    public boolean isSetClassification() {
        return this.classification != null;
    }

    /**
     * Uses bit 1 of __isset_bitfield, so a count of 0 that was assigned through a read is
     * distinguishable from one that was never set.
     */
    public boolean isSetCount() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public boolean isSetCountry() {
        return this.country != null;
    }

    public boolean isSetFromIndex() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    /**
     * Must accompany any direct assignment to count. Otherwise isSetCount, the tuple writer and
     * compareTo treat the value as absent.
     */
    public void setCountIsSet(boolean z) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, z);
    }

    public void setFromIndexIsSet(boolean z) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, z);
    }

    /**
     * Returns 0 for every instance, so equal objects always share a hash code whatever their field
     * values.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Each string matches when both sides are unset, or when both are set and equal. fromIndex and
     * count are compared by value alone, ignoring their isset bits, so an unset 0 equals a set 0.
     * The first mismatch falls through to false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetBuddyContactsArgs) {
            GetBuddyContactsArgs getBuddyContactsArgs = (GetBuddyContactsArgs) obj;
            boolean isSetLanguage = isSetLanguage();
            boolean isSetLanguage2 = getBuddyContactsArgs.isSetLanguage();
            if (!(isSetLanguage || isSetLanguage2) || (isSetLanguage && isSetLanguage2 && this.language.equals(getBuddyContactsArgs.language))) {
                isSetLanguage = isSetCountry();
                isSetLanguage2 = getBuddyContactsArgs.isSetCountry();
                if (!(isSetLanguage || isSetLanguage2) || (isSetLanguage && isSetLanguage2 && this.country.equals(getBuddyContactsArgs.country))) {
                    isSetLanguage = isSetClassification();
                    isSetLanguage2 = getBuddyContactsArgs.isSetClassification();
                    if (((!isSetLanguage && !isSetLanguage2) || (isSetLanguage && isSetLanguage2 && this.classification.equals(getBuddyContactsArgs.classification))) && this.fromIndex == getBuddyContactsArgs.fromIndex && this.count == getBuddyContactsArgs.count) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Orders field by field in id order. For each field, an unset value sorts before a set one
     * (Boolean false before true), and the values themselves are compared only when both sides are
     * set. The first nonzero result decides: language null against "en" gives a negative result
     * without looking at later fields. Unlike equals, the ints take part only through their isset
     * bits and, when both are set, their values.
     */
    @Override
    public int compareTo(Object obj) {
        GetBuddyContactsArgs getBuddyContactsArgs = (GetBuddyContactsArgs) obj;
        int compareTo;
        if (GetBuddyContactsArgs.class.equals(getBuddyContactsArgs.getClass())) {
            compareTo = Boolean.valueOf(isSetLanguage()).compareTo(Boolean.valueOf(getBuddyContactsArgs.isSetLanguage()));
            if (compareTo == 0) {
                if (isSetLanguage()) {
                    compareTo = this.language.compareTo(getBuddyContactsArgs.language);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = Boolean.valueOf(isSetCountry()).compareTo(Boolean.valueOf(getBuddyContactsArgs.isSetCountry()));
                if (compareTo == 0) {
                    if (isSetCountry()) {
                        compareTo = this.country.compareTo(getBuddyContactsArgs.country);
                        if (compareTo != 0) {
                            return compareTo;
                        }
                    }
                    compareTo = Boolean.valueOf(isSetClassification()).compareTo(Boolean.valueOf(getBuddyContactsArgs.isSetClassification()));
                    if (compareTo == 0) {
                        if (isSetClassification()) {
                            compareTo = this.classification.compareTo(getBuddyContactsArgs.classification);
                            if (compareTo != 0) {
                                return compareTo;
                            }
                        }
                        compareTo = Boolean.valueOf(isSetFromIndex()).compareTo(Boolean.valueOf(getBuddyContactsArgs.isSetFromIndex()));
                        if (compareTo == 0) {
                            if (isSetFromIndex()) {
                                compareTo = TBaseHelper.compareTo(this.fromIndex, getBuddyContactsArgs.fromIndex);
                                if (compareTo != 0) {
                                    return compareTo;
                                }
                            }
                            compareTo = Boolean.valueOf(isSetCount()).compareTo(Boolean.valueOf(getBuddyContactsArgs.isSetCount()));
                            if (compareTo == 0) {
                                if (isSetCount()) {
                                    compareTo = TBaseHelper.compareTo(this.count, getBuddyContactsArgs.count);
                                    if (compareTo != 0) {
                                        return compareTo;
                                    }
                                }
                                return 0;
                            }
                        }
                    }
                }
            }
            // Reached with the nonzero presence comparison of the first field whose set state
            // differed between the two objects.
            return compareTo;
        }
        // an object of another class compares as equal
        return GetBuddyContactsArgs.class.getName().compareTo(GetBuddyContactsArgs.class.getName());
    }

    static {
        // Registers both serialization schemes, then builds the per-field metadata. It publishes
        // that metadata as an unmodifiable map and also records it with FieldMetaData under this
        // class. Byte 3 is Thrift's default requirement type, given to all five fields.
        schemes.put(StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new TupleSchemeFactory(null));
        Map enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.LANGUAGE, new FieldMetaData("language", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.COUNTRY, new FieldMetaData("country", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.CLASSIFICATION, new FieldMetaData("classification", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.FROM_INDEX, new FieldMetaData("fromIndex", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(Field2.COUNT, new FieldMetaData("count", (byte) 3, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GetBuddyContactsArgs.class, metaDataMap);
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Dispatches on the protocol's scheme class, so the same object can be filled from either
        // a standard or a tuple protocol.
        schemes.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        schemes.get(prot.getScheme()).getScheme().write(prot, this);
    }

    @Override
    public String toString() {
        // Builds text of the form "getBuddyContacts_args(language:…, country:…, classification:…,
        // fromIndex:…, count:…)", printing null for missing strings. The two ints are appended by
        // LogBuilder helpers, which are given the separator, the next label and the closing
        // parenthesis.
        StringBuilder t = LogBuilder.newBuilder("getBuddyContacts_args(", "language:");
        String str = this.language;
        if (str == null) {
            t.append("null");
        } else {
            t.append(str);
        }
        t.append(", ");
        t.append("country:");
        str = this.country;
        if (str == null) {
            t.append("null");
        } else {
            t.append(str);
        }
        t.append(", ");
        t.append("classification:");
        str = this.classification;
        if (str == null) {
            t.append("null");
        } else {
            t.append(str);
        }
        t.append(", ");
        t.append("fromIndex:");
        LogBuilder.appendInt(t, this.fromIndex, ", ", "count:");
        return LogBuilder.appendIntAndClose(t, this.count, ")");
    }

    /**
     * Field lookup, generic field access, deep copying and clearing are all delegated to
     * ThriftStructSupport, which receives either this instance or the Field2 enum class.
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

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
