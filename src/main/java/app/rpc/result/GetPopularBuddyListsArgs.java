/*
 * Thrift argument struct holding two optional strings, language (field id 2) and country (field id
 * 3). The standard scheme writes each non-null field tagged with its id and type. On read it
 * accepts tagged fields in any order and skips unknown ids or mismatched types. The tuple scheme
 * instead writes a two-bit presence mask followed by the present values in a fixed order, so both
 * ends must share that layout. A field counts as set exactly when it is non-null, which the
 * schemes, equals and compareTo all depend on.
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

public class GetPopularBuddyListsArgs implements TBase<GetPopularBuddyListsArgs, GetPopularBuddyListsArgs.GetPopularBuddyListsArgsFields>, Serializable, Cloneable, Comparable<GetPopularBuddyListsArgs> {
    /**
     * The wire struct name differs from the Java class name; toString reuses the wire name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getPopularBuddyLists_args");
    /**
     * Type 11 is Thrift's string type; read accepts field id 2 only when the incoming type byte
     * matches this.
     */
    public static final TField LANGUAGE_FIELD_DESC = new TField("language", (byte) 11, (short) 2);
    public static final TField COUNTRY_FIELD_DESC = new TField("country", (byte) 11, (short) 3);

    public static class GetPopularBuddyListsArgsStandardSchemeFactory implements SchemeFactory {
        public GetPopularBuddyListsArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetPopularBuddyListsArgsStandardScheme();
        }
    }

    public static class GetPopularBuddyListsArgsStandardScheme extends StandardScheme {
        public GetPopularBuddyListsArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Fields are applied as they arrive; if the same id appears twice, the later value
            // overwrites the earlier one.
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 2:
                        // When the id matches but the type does not, the value is skipped rather
                        // than misread, and language keeps its previous value (null on a new
                        // struct).
                        if (schemeField.type == (byte) 11) {
                            struct.language = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 11) {
                            struct.country = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    // Unknown ids are skipped, so a sender that adds fields does not break this
                    // reader.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            oprot.writeStructBegin(GetPopularBuddyListsArgs.STRUCT_DESC);
            // A null field is left out entirely; the reader then leaves its own copy untouched, so
            // an explicit null and an absent field look the same on the wire.
            if (struct.language != null) {
                oprot.writeFieldBegin(GetPopularBuddyListsArgs.LANGUAGE_FIELD_DESC);
                oprot.writeString(struct.language);
                oprot.writeFieldEnd();
            }
            if (struct.country != null) {
                oprot.writeFieldBegin(GetPopularBuddyListsArgs.COUNTRY_FIELD_DESC);
                oprot.writeString(struct.country);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetPopularBuddyListsArgsTupleSchemeFactory implements SchemeFactory {
        public GetPopularBuddyListsArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetPopularBuddyListsArgsTupleScheme();
        }
    }

    public static class GetPopularBuddyListsArgsTupleScheme extends TupleScheme {
        public GetPopularBuddyListsArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for language and bit 1 for country; for example, with only country set
            // the mask is {1} and exactly one string follows it.
            BitSet optionals = new BitSet();
            if (struct.isSetLanguage()) {
                optionals.set(0);
            }
            if (struct.isSetCountry()) {
                optionals.set(1);
            }
            // Width 2 here must equal the width passed to readBitSet in read, or the two sides
            // disagree on where the values start.
            oprot.writeBitSet(optionals, 2);
            // Values follow in the same order as their bits, because the reader consumes them in
            // that order with no tags.
            if (struct.isSetLanguage()) {
                oprot.writeString(struct.language);
            }
            if (struct.isSetCountry()) {
                oprot.writeString(struct.country);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Only fields whose bit is set are assigned; a clear bit leaves the field as it was,
            // not reset to null.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.language = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.country = iprot.readString();
            }
        }
    }

    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<GetPopularBuddyListsArgsFields, FieldMetaData> METADATA_MAP;
    /**
     * Public and nullable: null means unset, and the isSet methods, equals, compareTo and both
     * schemes all test for null.
     */
    public String country;
    public String language;

    public enum GetPopularBuddyListsArgsFields implements TFieldIdEnum {
        LANGUAGE((short) 2, "language"),
        COUNTRY((short) 3, "country");
        
        public static final Map<String, GetPopularBuddyListsArgsFields> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String name;

        static {
            Iterator it = EnumSet.allOf(GetPopularBuddyListsArgsFields.class).iterator();
            while (it.hasNext()) {
                GetPopularBuddyListsArgsFields field = (GetPopularBuddyListsArgsFields) it.next();
                // Keys are the wire names ("language", "country"), not the Java constant names.
                BY_NAME.put(field.name, field);
            }
        }

        private GetPopularBuddyListsArgsFields(short thriftFieldId, String name) {
            this.thriftFieldId = thriftFieldId;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new GetPopularBuddyListsArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new GetPopularBuddyListsArgsTupleSchemeFactory());
        Map<GetPopularBuddyListsArgsFields, FieldMetaData> tmpMap = new EnumMap(GetPopularBuddyListsArgsFields.class);
        // Requirement type 3 is Thrift's default requirement level, neither required nor optional,
        // so no read path here rejects a missing field.
        tmpMap.put(GetPopularBuddyListsArgsFields.LANGUAGE, new FieldMetaData("language", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(GetPopularBuddyListsArgsFields.COUNTRY, new FieldMetaData("country", (byte) 3, new FieldValueMetaData((byte) 11)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Makes the field map available to Thrift's metadata lookup by class.
        FieldMetaData.addStructMetaDataMap(GetPopularBuddyListsArgs.class, METADATA_MAP);
    }

    /**
     * Any non-null value counts as set, including the empty string.
     */
    public boolean isSetLanguage() {
        if (this.language != null) {
            return true;
        }
        return false;
    }

    public boolean isSetCountry() {
        if (this.country != null) {
            return true;
        }
        return false;
    }

    /**
     * Equal means that, for each field, both sides are null or both are non-null and String.equals
     * holds; for example, language "en" against null fails, while null against null passes.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetPopularBuddyListsArgs)) {
            return false;
        }
        GetPopularBuddyListsArgs that = (GetPopularBuddyListsArgs) obj;
        boolean this_present_language;
        boolean that_present_language;
        if (this.language != null) {
            this_present_language = true;
        } else {
            this_present_language = false;
        }
        if (that.language != null) {
            that_present_language = true;
        } else {
            that_present_language = false;
        }
        // The first clause skips the check when both sides are null; otherwise it fails if either
        // side is missing or the values differ.
        if ((this_present_language || that_present_language) && (!this_present_language || !that_present_language || !this.language.equals(that.language))) {
            return false;
        }
        boolean this_present_country;
        boolean that_present_country;
        if (this.country != null) {
            this_present_country = true;
        } else {
            this_present_country = false;
        }
        if (that.country != null) {
            that_present_country = true;
        } else {
            that_present_country = false;
        }
        if ((this_present_country || that_present_country) && (!this_present_country || !that_present_country || !this.country.equals(that.country))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared in id order; for each, an unset value sorts before a set one (false
     * before true), then two set values compare lexicographically, and the first non-zero result
     * wins. For example, {language null} against {language "en"} is negative without ever looking
     * at country.
     */
    @Override
    public int compareTo(GetPopularBuddyListsArgs other) {
        // other must not be null: calling getClass on it would throw a NullPointerException.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(Boolean.valueOf(other.isSetLanguage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // This compareTo runs only when isSetLanguage is true, and the step above has already
        // shown other's language is set too, so neither side is null here.
        if (isSetLanguage() && (lastComparison = this.language.compareTo(other.language)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetCountry()).compareTo(Boolean.valueOf(other.isSetCountry()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCountry() && (lastComparison = this.country.compareTo(other.country)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme comes from the protocol's scheme class, so the same struct can be read with
        // either encoding.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // For example, language "en" with no country prints getPopularBuddyLists_args(language:en,
        // country:null).
        StringBuilder sb = new StringBuilder("getPopularBuddyLists_args(");
        sb.append("language:");
        if (this.language == null) {
            sb.append("null");
        } else {
            sb.append(this.language);
        }
        sb.append(", ");
        sb.append("country:");
        if (this.country == null) {
            sb.append("null");
        } else {
            sb.append(this.country);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Id-to-field resolution happens in ThriftStructSupport, using this enum class.
     */
    public GetPopularBuddyListsArgsFields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetPopularBuddyListsArgsFields.class, fieldId);
    }

    public boolean isSet(GetPopularBuddyListsArgsFields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(GetPopularBuddyListsArgsFields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(GetPopularBuddyListsArgsFields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * The copy is built by ThriftStructSupport; this method adds no logic of its own.
     */
    public GetPopularBuddyListsArgs deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
