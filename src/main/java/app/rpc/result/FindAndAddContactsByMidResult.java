/*
 * Holds the outcome of one remote call, either a map from string keys to Contact structs or an
 * ErrorInfo, and moves it to and from Thrift protocols. read and write look up a scheme factory in
 * STANDARD_SCHEMES by the protocol's scheme class. The static block must therefore have registered
 * the field-tagged standard scheme and the compact tuple scheme before any serialization. The
 * standard scheme tags each present field with its id and type, while the tuple scheme writes a
 * two-bit presence mask and then the present values in id order. A field counts as set exactly
 * when it is non-null, and that test drives both schemes, equals and compareTo.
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
import app.util.LogBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class FindAndAddContactsByMidResult implements TBase<FindAndAddContactsByMidResult, FindAndAddContactsByMidResult.FindAndAddContactsByMidResultField>, Serializable, Cloneable, Comparable<FindAndAddContactsByMidResult> {
    /**
     * Name passed to writeStructBegin at the start of each standard-scheme write.
     */
    public static final TStruct STRUCT_DESC = new TStruct("findAndAddContactsByMid_result");

    /**
     * Field id 0 with Thrift type code 13 (map); the standard reader accepts the success payload
     * only when the incoming type matches this code.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 13, (short) 0);
    /**
     * Field id 1 with type code 12 (struct); it carries the ErrorInfo under the wire name "e".
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    /**
     * Keyed by scheme class and filled in the static block; if a protocol reports a scheme class
     * not registered here, get returns null and read or write throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Null means unset: the standard writer omits the field and the tuple writer leaves bit 0 of
     * its presence mask clear.
     */
    public Map<String, Contact> success;
    public ErrorInfo exception;
    /**
     * Per-field metadata, unmodifiable once the static block has built it.
     */
    public static final Map<FindAndAddContactsByMidResultField, FieldMetaData> METADATA_MAP;

    public static class FindAndAddContactsByMidResultStandardSchemeFactory implements SchemeFactory {
        public FindAndAddContactsByMidResultStandardSchemeFactory() {
        }

        /**
         * Returns a new scheme object on every call, so separate reads and writes share no scheme
         * instance.
         */
        public IScheme getScheme() {
            return new FindAndAddContactsByMidResultStandardScheme();
        }
    }

    public static class FindAndAddContactsByMidResultStandardScheme extends StandardScheme {
        public FindAndAddContactsByMidResultStandardScheme() {
        }

        /**
         * Reads fields until the stop marker, so fields may arrive in any order. Unknown ids and
         * fields with a mismatched type are skipped, and a field that appears twice replaces the
         * earlier value. Fields absent from the input keep whatever value this struct already
         * held.
         */
        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker; readStructEnd has to be called before returning so
                // the protocol's struct nesting stays balanced.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == 13) {
                            TMap mapHeader = iprot.readMapBegin();
                            // Capacity is twice the announced entry count. For example, 5 entries
                            // give capacity 10, whose resize threshold of 7.5 at the default load
                            // factor stays above 5, so filling never rehashes. A key repeated in
                            // the stream overwrites the earlier entry and leaves fewer entries
                            // than announced.
                            struct.success = new HashMap(2 * mapHeader.size);

                            for (int index = 0; index < mapHeader.size; ++index) {
                                String key = iprot.readString();
                                // Each value gets a fresh Contact that reads from the same
                                // protocol, so every key must be consumed before its value.
                                Contact value = new Contact();
                                value.read(iprot);
                                struct.success.put(key, value);
                            }

                            iprot.readMapEnd();
                        } else {
                            // On a type mismatch the value is skipped with the depth limit
                            // Integer.MAX_VALUE, which keeps the stream aligned for the next field
                            // header.
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    case 1:
                        if (schemeField.type == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                }

                // Runs after every field, skipped ones included, to close the field the protocol
                // opened.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only non-null fields, success before e, and then the stop marker; if both are
         * null the output is an empty struct.
         */
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            oprot.writeStructBegin(FindAndAddContactsByMidResult.STRUCT_DESC);
            if (struct.success != null) {
                oprot.writeFieldBegin(FindAndAddContactsByMidResult.SUCCESS_FIELD_DESC);
                // Header declares string keys (11), struct values (12) and a count taken before
                // iterating, so the map must not change until its last entry is written.
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 12, struct.success.size()));
                Iterator entryIterator = struct.success.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry<String, Contact> entry = (Map.Entry) entryIterator.next();
                    oprot.writeString(entry.getKey());
                    // Calls write directly on the value, so a null Contact in the map throws
                    // NullPointerException partway through the output.
                    entry.getValue().write(oprot);
                }

                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }

            if (struct.exception != null) {
                oprot.writeFieldBegin(FindAndAddContactsByMidResult.E_FIELD_DESC);
                struct.exception.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class FindAndAddContactsByMidResultTupleSchemeFactory implements SchemeFactory {
        public FindAndAddContactsByMidResultTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new FindAndAddContactsByMidResult.FindAndAddContactsByMidResultTupleScheme();
        }
    }

    public static class FindAndAddContactsByMidResultTupleScheme extends TupleScheme {
        public FindAndAddContactsByMidResultTupleScheme() {
        }

        /**
         * Tuple encoding carries no field ids or types, so reader and writer must share the field
         * order and mask layout: bit 0 for success, bit 1 for e. For example, a result holding
         * only an error writes mask 0b10 followed by the ErrorInfo.
         */
        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }

            if (struct.isSetException()) {
                optionals.set(1);
            }

            // Width 2 here must match readBitSet(2) in the tuple reader, or the two sides disagree
            // on where the values begin.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                // A plain i32 count replaces the map header because the tuple form already fixes
                // key and value types.
                oprot.writeI32(struct.success.size());
                Iterator entryIterator = struct.success.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry<String, Contact> entry = (Map.Entry) entryIterator.next();
                    oprot.writeString(entry.getKey());
                    entry.getValue().write(oprot);
                }
            }

            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        /**
         * Reads the mask and then each flagged field in the writer's order. A field whose bit is
         * clear is left untouched, not reset to null.
         */
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            FindAndAddContactsByMidResult struct = (FindAndAddContactsByMidResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                int mapSize = iprot.readI32();
                // Uses the same doubled capacity as the standard reader; a negative count makes
                // the HashMap constructor throw IllegalArgumentException before any entry is read.
                struct.success = new HashMap(mapSize * 2);

                for (int index = 0; index < mapSize; ++index) {
                    String key = iprot.readString();
                    Contact value = new Contact();
                    value.read(iprot);
                    struct.success.put(key, value);
                }
            }

            if (incoming.get(1)) {
                struct.exception = new ErrorInfo();
                struct.exception.read(iprot);
            }

        }
    }

    /**
     * Links each field's numeric id to its wire name; the ids match SUCCESS_FIELD_DESC and
     * E_FIELD_DESC.
     */
    public enum FindAndAddContactsByMidResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Keyed by wire name ("success", "e"), not by constant name; the enum's static block fills
         * it.
         */
        public static final Map<String, FindAndAddContactsByMidResultField> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private FindAndAddContactsByMidResultField(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            Iterator fieldIterator = EnumSet.allOf(FindAndAddContactsByMidResult.FindAndAddContactsByMidResultField.class).iterator();

            while (fieldIterator.hasNext()) {
                FindAndAddContactsByMidResultField field = (FindAndAddContactsByMidResultField) fieldIterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }

    public FindAndAddContactsByMidResult() {
    }

    public void read(TProtocol iprot) throws TException {
        // Picks the factory matching the protocol's scheme class, so the same call reads both
        // tagged and tuple encodings.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        // Prints each field's own toString, or "null" when unset, with success first and e second.
        StringBuilder sb = LogBuilder.newBuilder("findAndAddContactsByMid_result(", "success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }

        sb.append(", ");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    /**
     * Each field must be either unset in both objects or set and equal in both; a field set on one
     * side only makes the results unequal. success is checked before e.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof FindAndAddContactsByMidResult)) {
            return false;
        }
        FindAndAddContactsByMidResult other = (FindAndAddContactsByMidResult) that;
        boolean thisPresentSuccess = this.isSetSuccess();
        boolean thatPresentSuccess = other.isSetSuccess();
        if (!thisPresentSuccess && !thatPresentSuccess || thisPresentSuccess && thatPresentSuccess && this.success.equals(other.success)) {
            boolean thisPresentE = this.isSetException();
            boolean thatPresentE = other.isSetException();
            if (!thisPresentE && !thatPresentE) {
                return true;
            } else if (thisPresentE && thatPresentE) {
                // the error comparison never completes normally
                return this.exception.equals(other.exception);
            }
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Different classes are ordered by class name. Otherwise fields are compared in id order, and
     * for each one an unset value sorts before a set one because Boolean false precedes true.
     * Values are compared only when both sides are set. For example, a result with success set
     * against one without returns a positive number.
     */
    public int compareTo(FindAndAddContactsByMidResult other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetSuccess()) {
                    // TBaseHelper orders the two maps; this call is reached only when both are
                    // non-null.
                    lastComparison = TBaseHelper.compareTo(this.success, other.success);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetException()) {
                        lastComparison = this.exception.compareTo(other.exception);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    static {
        // Runs during class initialization, before any read or write can look up a factory here.
        STANDARD_SCHEMES.put(StandardScheme.class, new FindAndAddContactsByMidResultStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new FindAndAddContactsByMidResultTupleSchemeFactory());
        Map<FindAndAddContactsByMidResultField, FieldMetaData> tmpMap = new EnumMap<>(FindAndAddContactsByMidResultField.class);
        // Requirement code 3 is Thrift's default requirement. Keys are strings carrying the
        // typedef name "MID", and values are Contact structs.
        tmpMap.put(FindAndAddContactsByMidResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11, "MID"), new StructMetaData((byte) 12, Contact.class))));
        tmpMap.put(FindAndAddContactsByMidResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class so code that works from FieldMetaData can find
        // the struct's fields by class.
        FieldMetaData.addStructMetaDataMap(FindAndAddContactsByMidResult.class, METADATA_MAP);
    }

    /**
     * Generic field access, copying and clearing are handed to ThriftStructSupport along with this
     * struct's field enum.
     */
    public FindAndAddContactsByMidResultField fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(FindAndAddContactsByMidResultField.class, fieldId);
    }

    public boolean isSet(FindAndAddContactsByMidResultField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(FindAndAddContactsByMidResultField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(FindAndAddContactsByMidResultField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public FindAndAddContactsByMidResult deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
