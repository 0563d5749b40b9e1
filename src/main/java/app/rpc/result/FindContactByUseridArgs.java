/*
 * Holds the single string argument searchId for a findContactByUserid call and converts it to and
 * from Thrift protocols. write and read look up a scheme factory in SCHEME_FACTORIES by the
 * protocol's scheme class. The standard scheme then writes the field with a header and a stop
 * marker, while the tuple scheme sends a one-bit presence set followed by the value. A null
 * searchId counts as unset, so it is left out of both encodings and sorts ahead of set values.
 * Field ids, names and metadata are registered once in the static initializer, and the generic
 * field accessors delegate to ThriftStructSupport.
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

public class FindContactByUseridArgs
        implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("findContactByUserid_args");

    /**
     * Type code 11 is Thrift's STRING, and id 2 is the wire id that StructStandardScheme.read
     * matches and that Fields.SEARCH_ID repeats.
     */
    public static final TField SEARCH_ID_FIELD_DESC =
            new TField("searchId", (byte) 11, (short) 2);

    /**
     * Maps a scheme class to its factory. The static initializer near the end fills it, so this
     * declaration must stay above that block; otherwise the map would still be null when the puts
     * run.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES =
            new HashMap<>();

    /**
     * Null means unset; no separate flag tracks this field.
     */
    public String searchId;

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for any unrelated type before any field is compared.
        // Ordering is unset-before-set, then natural String order: an unset searchId against "a"
        // compares false to true and returns -1.
        FindContactByUseridArgs thriftBeanSimpleNoExtra = (FindContactByUseridArgs) o;
        int result;
        if (!FindContactByUseridArgs.class.equals(thriftBeanSimpleNoExtra.getClass())) {
            result = FindContactByUseridArgs.class.getName().compareTo(
                            FindContactByUseridArgs.class.getName());
        } else {
            // Boolean.compareTo orders false before true, so an instance without searchId sorts
            // ahead of one that has it.
            result = Boolean.valueOf(isSetSearchId()).compareTo(thriftBeanSimpleNoExtra.isSetSearchId());
            if (result == 0) {
                if (isSetSearchId()) {
                    result = this.searchId.compareTo(thriftBeanSimpleNoExtra.searchId);
                    if (result != 0) {
                        return result;
                    }
                }
                // Reached when both sides are unset or hold equal strings, giving 0.
                result = 0;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof FindContactByUseridArgs) {
            FindContactByUseridArgs thriftBeanSimpleNoExtra = (FindContactByUseridArgs) obj;
            boolean isSetSearchId = isSetSearchId();
            boolean isSetSearchId2 = thriftBeanSimpleNoExtra.isSetSearchId();
            // Returns false when exactly one side is set, or when both are set with different
            // strings. Two instances with null searchId are equal.
            if ((isSetSearchId || isSetSearchId2)
                    && (!isSetSearchId || !isSetSearchId2 || !this.searchId.equals(
                            thriftBeanSimpleNoExtra.searchId))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Presence test shared by compareTo, equals and the tuple writer.
     */
    public boolean isSetSearchId() {
        return this.searchId != null;
    }

    @Override
    public int hashCode() {
        // Returns the constant 0 for every instance, which stays consistent with equals because
        // equal objects always share it.
        return 0;
    }

    @Override
    public void read(TProtocol tProtocol) throws TException {
        // Only StandardScheme and TupleScheme are registered as keys, so any other scheme class
        // from the protocol yields a null factory and a NullPointerException here.
        SCHEME_FACTORIES.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }

    @Override
    public String toString() {
        // An unset searchId prints as the word null instead of being omitted, and the text is
        // closed with a parenthesis.
        StringBuilder sb = LogBuilder.startBuilder("findContactByUserid_args(", "searchId:");
        String str = this.searchId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        return sb.append(")").toString();
    }

    @Override
    public void write(TProtocol tProtocol) throws TException {
        // Dispatches exactly as read does, so the protocol alone decides between the header-based
        // and the bit-set encoding.
        SCHEME_FACTORIES.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }

    // Field-by-field encoding with field headers and a stop marker
    public static class StructStandardScheme extends StandardScheme {
        public StructStandardScheme() {
        }

        @Override
        public void write(TProtocol tProtocol, TBase thriftStruct) throws TException {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            thriftBeanSimple.getClass();
            tProtocol.writeStructBegin(FindContactByUseridArgs.STRUCT_DESC);
            // An unset searchId is left out entirely rather than written as an empty string.
            if (thriftBeanSimple.searchId != null) {
                tProtocol.writeFieldBegin(FindContactByUseridArgs.SEARCH_ID_FIELD_DESC);
                tProtocol.writeString(thriftBeanSimple.searchId);
                tProtocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop; without it read would keep consuming
            // bytes as further fields.
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol tProtocol, TBase thriftStruct) throws TException {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            tProtocol.readStructBegin();
            while (true) {
                TField tField = tProtocol.readFieldBegin();
                byte b = tField.type;
                // Type 0 is Thrift's STOP marker, produced by writeFieldStop on the writing side.
                if (b == 0) {
                    tProtocol.readStructEnd();
                    thriftBeanSimple.getClass();
                    return;
                }
                // Unknown ids, and id 2 arriving with a type other than STRING, are skipped. This
                // lets peers with extra or retyped fields still decode and leaves searchId
                // unchanged.
                if (tField.id != 2) {
                    TProtocolUtil.skip(tProtocol, b, Integer.MAX_VALUE);
                } else if (b == 11) {
                    thriftBeanSimple.searchId = tProtocol.readString();
                } else {
                    TProtocolUtil.skip(tProtocol, b, Integer.MAX_VALUE);
                }
                // Closes each field before the loop reads the next header.
                tProtocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new scheme object on each call; the scheme keeps no state between calls.
            return new StructStandardScheme();
        }
    }

    // Compact encoding: a bit set of present fields followed by their values
    public static class StructTupleScheme extends TupleScheme {
        public StructTupleScheme() {
        }

        @Override
        public void write(TProtocol tProtocol, TBase thriftStruct) throws TException {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            BitSet bitSet = new BitSet();
            if (thriftBeanSimple.isSetSearchId()) {
                bitSet.set(0);
            }
            // Width 1 must equal the width read back in StructTupleScheme.read. The tuple form
            // carries no field ids, so both sides rely on the same bit order.
            tTupleProtocol.writeBitSet(bitSet, 1);
            if (thriftBeanSimple.isSetSearchId()) {
                tTupleProtocol.writeString(thriftBeanSimple.searchId);
            }
        }

        @Override
        public void read(TProtocol tProtocol, TBase thriftStruct) throws TException {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // A clear bit 0 leaves searchId untouched, so reading into a reused instance keeps
            // whatever value it held before.
            if (tTupleProtocol.readBitSet(1).get(0)) {
                thriftBeanSimple.searchId = tTupleProtocol.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StructTupleScheme();
        }
    }

    public enum Fields
            implements TFieldIdEnum {
        /**
         * Id 2 matches SEARCH_ID_FIELD_DESC and the id the standard reader dispatches on.
         */
        SEARCH_ID((short) 2, "searchId");

        /**
         * Filled from every constant by the static block below and keyed by fieldName.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (Fields fieldArr : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fieldArr.fieldName, fieldArr);
            }
        }

        Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> metaDataMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's DEFAULT, and value type 11 is STRING.
        metaDataMap.put(Fields.SEARCH_ID, new FieldMetaData("searchId", (byte) 3,
                        new FieldValueMetaData((byte) 11)));

        FIELD_METADATA = Collections.unmodifiableMap(metaDataMap);
        // Registers the metadata under this class so that Thrift's FieldMetaData lookup can return
        // it for this struct.
        FieldMetaData.addStructMetaDataMap(FindContactByUseridArgs.class, FindContactByUseridArgs.FIELD_METADATA);
    }

    public static final Map<Fields, FieldMetaData> FIELD_METADATA;

    /**
     * Delegates the id-to-field lookup to ThriftStructSupport, handing it this class's Fields
     * enum.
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
