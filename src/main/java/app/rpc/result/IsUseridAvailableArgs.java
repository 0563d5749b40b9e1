/*
 * Carries the single argument of an isUseridAvailable call, a string searchId with field id 2, as
 * a Thrift struct. read and write pick a scheme from SCHEMES by the protocol's scheme class. The
 * standard scheme writes a tagged field followed by a stop marker. The tuple scheme writes a
 * one-bit presence mask followed by the string if present. Null means absent throughout; an empty
 * string counts as present and is sent.
 */
package app.rpc.result;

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

public class IsUseridAvailableArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("isUseridAvailable_args");
    public static final TField SEARCH_ID_FIELD_DESC;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Null leaves the field out of both encodings.
     */
    public String searchId;

    public static class IsUseridAvailableArgsStandardScheme extends StandardScheme {
        public IsUseridAvailableArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == (byte) 0) {
                    break;
                } else if (schemeField.id != (short) 2) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                } else if (b == (byte) 11) {
                    // If id 2 appears twice, the later string replaces the earlier one.
                    args.searchId = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            // Reached only after the stop marker breaks the loop, so it closes the struct exactly
            // once.
            iprot.readStructEnd();
            args.getClass();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            args.getClass();
            oprot.writeStructBegin(IsUseridAvailableArgs.STRUCT_DESC);
            // With searchId null only the struct header and stop marker are written; the reader
            // then leaves searchId null.
            if (args.searchId != null) {
                oprot.writeFieldBegin(IsUseridAvailableArgs.SEARCH_ID_FIELD_DESC);
                oprot.writeString(args.searchId);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the reader's loop; without it the reader would go on parsing
            // the following bytes as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class IsUseridAvailableArgsStandardSchemeFactory implements SchemeFactory {
        public IsUseridAvailableArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IsUseridAvailableArgsStandardScheme();
        }
    }

    public static class IsUseridAvailableArgsTupleScheme extends TupleScheme {
        public IsUseridAvailableArgsTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            // Reads a one-bit mask; when bit 0 is set, the string follows directly with no field
            // header.
            if (((TTupleProtocol) prot).readBitSet(1).get(0)) {
                args.searchId = prot.readString();
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (args.isSetSearchId()) {
                optionals.set(0);
            }
            // The width 1 must match readBitSet(1) in the tuple reader.
            oprot.writeBitSet(optionals, 1);
            if (args.isSetSearchId()) {
                oprot.writeString(args.searchId);
            }
        }
    }

    public static class IsUseridAvailableArgsTupleSchemeFactory implements SchemeFactory {
        public IsUseridAvailableArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IsUseridAvailableArgsTupleScheme();
        }
    }

    public enum Fields implements TFieldIdEnum {
        /**
         * The only field, with wire id 2; BY_NAME maps "searchId" to it.
         */
        SEARCH_ID((short) 2, "searchId");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields v : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(v.fieldName, v);
            }
        }

        private Fields(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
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
        SCHEMES = new HashMap<>();
        SCHEMES.put(StandardScheme.class, new IsUseridAvailableArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new IsUseridAvailableArgsTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Requirement type 3 is TFieldRequirementType.DEFAULT, and value type 11 marks a string.
        tmpMap.put(Fields.SEARCH_ID, new FieldMetaData("searchId", (byte) 3, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata with FieldMetaData under this class for Thrift's metadata lookup.
        FieldMetaData.addStructMetaDataMap(IsUseridAvailableArgs.class, META_DATA_MAP);
        SEARCH_ID_FIELD_DESC = new TField("searchId", (byte) 11, (short) 2);
    }

    public IsUseridAvailableArgs() {
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Presence is non-null only, so "" reports as set.
     */
    public boolean isSetSearchId() {
        return this.searchId != null;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Picks the standard or tuple scheme from the protocol and decodes into this object in
        // place.
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    @Override
    public String toString() {
        // Example: searchId "abc" gives "isUseridAvailable_args(searchId:abc)", and null gives
        // "isUseridAvailable_args(searchId:null)".
        StringBuilder sb = new StringBuilder("isUseridAvailable_args(");
        sb.append("searchId:");
        String str = this.searchId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for other types. An absent searchId sorts before a
        // present one. Two present values use String.compareTo, which compares UTF-16 units, so
        // "abc" against "abd" gives a negative result.
        IsUseridAvailableArgs other = (IsUseridAvailableArgs) o;
        int lastComparison;
        if (IsUseridAvailableArgs.class.equals(other.getClass())) {
            lastComparison = Boolean.valueOf(isSetSearchId()).compareTo(Boolean.valueOf(other.isSetSearchId()));
            if (lastComparison == 0 && isSetSearchId()) {
                lastComparison = this.searchId.compareTo(other.searchId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
        } else {
            lastComparison = IsUseridAvailableArgs.class.getName().compareTo(IsUseridAvailableArgs.class.getName());
        }
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof IsUseridAvailableArgs)) {
            return false;
        }
        IsUseridAvailableArgs other = (IsUseridAvailableArgs) that;
        boolean this_present_searchId = isSetSearchId();
        boolean that_present_searchId = other.isSetSearchId();
        // Both absent means equal. Otherwise both must be present and hold equal strings, so null
        // and "" are not equal.
        if (!this_present_searchId && !that_present_searchId) {
            return true;
        }
        if (!this_present_searchId || !that_present_searchId || !this.searchId.equals(other.searchId)) {
            return false;
        }
        return true;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup is handed to ThriftStructSupport with this struct's Fields enum; the
        // accessors below delegate the same way with this object.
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
