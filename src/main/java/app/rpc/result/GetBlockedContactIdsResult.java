/*
 * Carries the reply of a getBlockedContactIds call as a Thrift result struct: a nullable list of
 * strings on success and a nullable ErrorInfo on failure. read and write choose a codec by looking
 * up the protocol's scheme class in the static schemes map. The standard codec writes tagged
 * fields, with a list header giving element type and count. The tuple codec writes a two-bit
 * presence mask, then a bare count and the strings, then the error. The static block registers
 * both codecs and the field metadata, and the generic field accessors delegate to
 * ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import app.util.LogBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * A null list means the slot is unset, while an empty list is set and is written with size 0, so
 * the two stay distinct on the wire.
 */
public class GetBlockedContactIdsResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getBlockedContactIds_result");
    /**
     * Type 15 is Thrift's list type; the reading loop accepts id 0 only with this type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    /**
     * Holds the list the reader built or the caller assigned; both codecs write its elements in
     * iteration order.
     */
    public List<String> success;

    public ErrorInfo e;

    /**
     * get with protocol.getScheme() returns null for any scheme class not registered below, and
     * read or write then throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Ids 0 and 1 are the numbers both codecs test for, so any change here must be made there too.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");


        /**
         * Keyed by fieldName and filled once by the static loop below.
         */
        public static final Map<String, Fields> byName = new HashMap<>();

        public final short thriftId;

        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
            }
        }

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Tagged codec without state; the factory makes a new one per read or write.
     */
    public static class ResultStandardScheme extends StandardScheme {
        public ResultStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetBlockedContactIdsResult getBlockedContactIdsResult = (GetBlockedContactIdsResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                // The stop marker, type 0, ends the loop; write emits it after the last field.
                if (fieldType == 0) {
                    break;
                }
                short fieldId = field.id;
                // Branch order: id 0 is handled first, then any id other than 1 is skipped, which
                // leaves id 1 for the error slot.
                if (fieldId == 0) {
                    if (fieldType == 15) {
                        // The list header carries the element count, which sizes the ArrayList up
                        // front. Example: a header with size 3 gives capacity 3 and three
                        // readString calls.
                        TList list = protocol.readListBegin();
                        getBlockedContactIdsResult.success = new ArrayList<>(list.size);
                        for (int index = 0; index < list.size; index++) {
                            getBlockedContactIdsResult.success.add(protocol.readString());
                        }
                        protocol.readListEnd();
                    } else {
                        // A success field of non-list type is skipped whole, and success keeps its
                        // prior value.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldId != 1) {
                    // Unknown ids are skipped by their type, so a reply carrying extra fields
                    // still decodes.
                    TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                } else if (fieldType == 12) {
                    getBlockedContactIdsResult.e = new ErrorInfo();
                    getBlockedContactIdsResult.e.read(protocol);
                } else {
                    // The error id with a non-struct type is skipped, and e is left as it was.
                    TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            getBlockedContactIdsResult.getClass();
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetBlockedContactIdsResult getBlockedContactIdsResult = (GetBlockedContactIdsResult) struct;
            getBlockedContactIdsResult.getClass();
            protocol.writeStructBegin(GetBlockedContactIdsResult.STRUCT_DESC);
            // A null list is omitted entirely, so a reader leaves its own success field untouched.
            if (getBlockedContactIdsResult.success != null) {
                protocol.writeFieldBegin(GetBlockedContactIdsResult.SUCCESS_FIELD_DESC);
                // Element type 11 is Thrift's string type; the header's size is taken from size()
                // here, and the loop must then write exactly that many strings.
                protocol.writeListBegin(new TList((byte) 11, getBlockedContactIdsResult.success.size()));
                Iterator<String> it = getBlockedContactIdsResult.success.iterator();
                while (it.hasNext()) {
                    protocol.writeString(it.next());
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (getBlockedContactIdsResult.e != null) {
                protocol.writeFieldBegin(GetBlockedContactIdsResult.EXCEPTION_FIELD_DESC);
                getBlockedContactIdsResult.e.write(protocol);
                protocol.writeFieldEnd();
            }
            // Stop marker that ends the reader's field loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme(null);
        }
    }

    /**
     * Tuple codec: a two-bit mask, then for the list a plain i32 count followed by the strings,
     * then the ErrorInfo. No tags are written, so reader and writer must share this exact layout.
     */
    public static class ResultTupleScheme extends TupleScheme {
        public ResultTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetBlockedContactIdsResult getBlockedContactIdsResult = (GetBlockedContactIdsResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Bit 0 means the list follows and bit 1 means the ErrorInfo follows.
            BitSet incoming = tuple.readBitSet(2);
            int index = 0;
            if (incoming.get(0)) {
                // This format has no list header, only the bare i32 that write emits with
                // writeI32.
                int size = tuple.readI32();
                getBlockedContactIdsResult.success = new ArrayList<>(size);
                while (index < size) {
                    getBlockedContactIdsResult.success.add(tuple.readString());
                    index++;
                }
            }
            if (incoming.get(1)) {
                getBlockedContactIdsResult.e = new ErrorInfo();
                getBlockedContactIdsResult.e.read(tuple);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetBlockedContactIdsResult getBlockedContactIdsResult = (GetBlockedContactIdsResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Example: success ["a","b"] and no error gives mask {0}, then i32 2, then "a" and
            // "b"; an empty list gives mask {0} followed only by i32 0.
            BitSet bitSet = new BitSet();
            if (getBlockedContactIdsResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getBlockedContactIdsResult.isSetException()) {
                bitSet.set(1);
            }
            // The mask goes first, since the reader cannot tell what follows without it.
            tuple.writeBitSet(bitSet, 2);
            if (getBlockedContactIdsResult.isSetSuccess()) {
                // The reader loops exactly this many times, so the count must equal the number of
                // strings written next.
                tuple.writeI32(getBlockedContactIdsResult.success.size());
                Iterator<String> it = getBlockedContactIdsResult.success.iterator();
                while (it.hasNext()) {
                    tuple.writeString(it.next());
                }
            }
            if (getBlockedContactIdsResult.isSetException()) {
                getBlockedContactIdsResult.e.write(tuple);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme(null);
        }
    }

    static {
        // The keys match the scheme classes that protocols report from getScheme.
        schemes.put(StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement 3 is Thrift's default; the list metadata records string elements, type 11,
        // with the typedef name given here.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, "MID"))));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the map in Thrift's global metadata registry under this class.
        FieldMetaData.addStructMetaDataMap(GetBlockedContactIdsResult.class, metaDataMap);
    }

    public boolean isSetException() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Compares slot by slot, success first and then e; an absent slot sorts before a present one,
     * and a tie on one slot moves on to the next.
     */
    @Override
    public int compareTo(Object obj) {
        GetBlockedContactIdsResult getBlockedContactIdsResult = (GetBlockedContactIdsResult) obj;
        int listComparison;
        if (!GetBlockedContactIdsResult.class.equals(getBlockedContactIdsResult.getClass())) {
            // Both sides name this class, so a different class compares as 0.
            return GetBlockedContactIdsResult.class.getName().compareTo(GetBlockedContactIdsResult.class.getName());
        }
        int successComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getBlockedContactIdsResult.isSetSuccess()));
        if (successComparison != 0) {
            return successComparison;
        }
        // TBaseHelper.compareTo orders lists by size first and then element by element. Example:
        // ["a"] against ["a","b"] gives a negative result from the sizes alone.
        if (isSetSuccess() && (listComparison = TBaseHelper.compareTo(this.success, getBlockedContactIdsResult.success)) != 0) {
            return listComparison;
        }
        int exceptionComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(getBlockedContactIdsResult.isSetException()));
        if (exceptionComparison != 0) {
            return exceptionComparison;
        }
        // The lists tied and neither side has an error, so the results tie.
        if (!isSetException()) {
            return 0;
        }
        // Two set errors are ordered by ErrorInfo.compareTo.
        return this.e.compareTo(getBlockedContactIdsResult.e);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetBlockedContactIdsResult)) {
            return false;
        }
        GetBlockedContactIdsResult getBlockedContactIdsResult = (GetBlockedContactIdsResult) obj;
        boolean thisSuccessSet = isSetSuccess();
        boolean otherSuccessSet = getBlockedContactIdsResult.isSetSuccess();
        // List.equals needs the same strings in the same order, so ["a","b"] and ["b","a"] are not
        // equal.
        if ((thisSuccessSet || otherSuccessSet) && !(thisSuccessSet && otherSuccessSet && this.success.equals(getBlockedContactIdsResult.success))) {
            return false;
        }
        boolean thisExceptionSet = isSetException();
        boolean otherExceptionSet = getBlockedContactIdsResult.isSetException();
        // Same presence test for the error slot; two set errors then go to ErrorInfo.equals.
        if ((thisExceptionSet || otherExceptionSet) && !(thisExceptionSet && otherExceptionSet)) {
            return false;
        }
        if (thisExceptionSet) {
            if (this.e != null) return this.e.equals(getBlockedContactIdsResult.e);
            throw null;
        }
        // Reached when both slots are absent on both sides.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("getBlockedContactIds_result(", "success:");
        List<String> list = this.success;
        if (list == null) {
            builder.append("null");
        } else {
            builder.append(list);
        }
        builder.append(", ");
        builder.append("e:");
        ErrorInfo errorInfo = this.e;
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * These generic accessors hand Fields.class or this object to ThriftStructSupport.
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
