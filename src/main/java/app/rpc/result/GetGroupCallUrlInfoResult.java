/*
 * Holds the reply of a getGroupCallUrlInfo call: a GroupCallUrlInfo in success or an ErrorInfo in
 * e, with null meaning a field is absent. read and write look up the protocol's scheme class in
 * SCHEMES and pass the work to a new standard or tuple scheme object. The standard scheme tags
 * each present field with its id and type, while the tuple scheme sends a two-bit presence mask
 * followed by the present values. The static block fills SCHEMES and registers the field metadata
 * when the class is initialised. Reflective field access, copying and clearing are delegated to
 * ThriftStructSupport.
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

public class GetGroupCallUrlInfoResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Name passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getGroupCallUrlInfo_result");
    /**
     * Each descriptor pairs a wire name with Thrift type 12 (struct) and a field id. The standard
     * reader matches on the id and type, not the name, so ids 0 and 1 must stay in step with its
     * branches and with the enum below.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class. read and write index it with protocol.getScheme(), so a protocol
     * whose scheme class is neither key gets null from the map and the call fails.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Made read-only in the static block and also registered with Thrift's per-class metadata
     * registry.
     */
    public static final Map<GetGroupCallUrlInfoResultField, FieldMetaData> metaDataMap;
    /**
     * Null means unset; isSetError tests exactly this, and both schemes skip the field when it is
     * null.
     */
    public ErrorInfo error;
    public GroupCallUrlInfo success;

    static {
        SCHEMES.put(StandardScheme.class, new GetGroupCallUrlInfoResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GetGroupCallUrlInfoResultTupleSchemeFactory());
        Map<GetGroupCallUrlInfoResultField, FieldMetaData> enumMap = new EnumMap<>(GetGroupCallUrlInfoResultField.class);
        // Requirement byte 3 is Thrift's default requirement. success records its struct class
        // GroupCallUrlInfo, while e records only the bare struct type.
        enumMap.put(GetGroupCallUrlInfoResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, GroupCallUrlInfo.class)));
        enumMap.put(GetGroupCallUrlInfoResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GetGroupCallUrlInfoResult.class, metaDataMap);
    }

    /**
     * Orders first by whether success is set, then by whether e is set, then by the e values.
     * Boolean.compareTo puts unset before set: if this has success null and the other has it set,
     * false vs true gives -1.
     */
    @Override
    public int compareTo(Object obj) {
        int compareTo;
        GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) obj;
        if (!GetGroupCallUrlInfoResult.class.equals(getGroupCallUrlInfoResult.getClass())) {
            return GetGroupCallUrlInfoResult.class.getName().compareTo(GetGroupCallUrlInfoResult.class.getName());
        }
        int successComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getGroupCallUrlInfoResult.isSetSuccess()));
        if (successComparison == 0) {
            // comparing two set values always fails
            if (isSetSuccess()) {
                this.success.compareTo(getGroupCallUrlInfoResult.success);
                throw null;
            }
            // Reached only when neither side has success set.
            compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(getGroupCallUrlInfoResult.isSetError()));
            if (compareTo == 0) {
                if (isSetError()) {
                    return this.error.compareTo(getGroupCallUrlInfoResult.error);
                }
                // Neither side has e set, so the two results compare as equal.
                compareTo = 0;
            }
        } else {
            compareTo = successComparison;
        }
        return compareTo;
    }

    /**
     * Two results with no fields set are equal. Results with only e set are equal when their e
     * values are equal. A mismatch in whether either field is present returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetGroupCallUrlInfoResult)) {
            return false;
        }
        GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean otherIsSetSuccess = getGroupCallUrlInfoResult.isSetSuccess();
        if (!isSetSuccess && !otherIsSetSuccess) {
            boolean isSetError = isSetError();
            boolean otherIsSetError = getGroupCallUrlInfoResult.isSetError();
            if (!isSetError && !otherIsSetError) {
                return true;
            }
            // comparing two set values always fails
            if (isSetError && otherIsSetError) {
                return this.error.equals(getGroupCallUrlInfoResult.error);
            }
            return false;
        }
        if (isSetSuccess && otherIsSetSuccess) {
            throw new RuntimeException("thrift compaction");
        }
        // Exactly one side has success set.
        return false;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals, since
     * equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Only the static SCHEMES map is shared; a fresh scheme object is created on each call.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Unset fields print as "null", e.g. getGroupCallUrlInfo_result(success:null, e:null) for
        // an empty result.
        StringBuilder builder = new StringBuilder("getGroupCallUrlInfo_result(").append("success:");
        GroupCallUrlInfo groupCallUrlInfo = this.success;
        if (groupCallUrlInfo == null) {
            builder.append("null");
        } else {
            builder.append(groupCallUrlInfo);
        }
        builder.append(", ");
        builder.append("e:");
        ErrorInfo errorInfo = this.error;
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
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Writes and reads tagged fields, so the reader can accept the fields in any order and skip
     * ones it does not know.
     */
    public static class GetGroupCallUrlInfoResultStandardScheme extends StandardScheme {
        public GetGroupCallUrlInfoResultStandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            protocol.writeStructBegin(GetGroupCallUrlInfoResult.STRUCT_DESC);
            // Unset fields are left out entirely rather than written as an empty value, so a
            // reader sees only the fields that are present.
            if (getGroupCallUrlInfoResult.success != null) {
                protocol.writeFieldBegin(GetGroupCallUrlInfoResult.SUCCESS_FIELD_DESC);
                getGroupCallUrlInfoResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (getGroupCallUrlInfoResult.error != null) {
                protocol.writeFieldBegin(GetGroupCallUrlInfoResult.E_FIELD_DESC);
                getGroupCallUrlInfoResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop field (type 0) is what ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField f = protocol.readFieldBegin();
                byte b = f.type;
                // Type 0 is the stop marker written by writeFieldStop.
                if (b == 0) {
                    protocol.readStructEnd();
                    return;
                }
                short s = f.id;
                // Id 0 with type 12 fills success, and id 1 with type 12 fills e. Any other id, or
                // a known id with another type, is skipped with TProtocolUtil.skip so the stream
                // stays aligned. Integer.MAX_VALUE is passed as the nesting depth limit.
                if (s != 0) {
                    if (s != 1) {
                        TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                    } else if (b != 12) {
                        TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                    } else {
                        // The new object is stored before it is read, so a read that throws leaves
                        // a partly filled ErrorInfo in the field; the same holds for success
                        // below.
                        ErrorInfo errorInfo = new ErrorInfo();
                        getGroupCallUrlInfoResult.error = errorInfo;
                        errorInfo.read(protocol);
                    }
                } else if (b != 12) {
                    TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                } else {
                    GroupCallUrlInfo groupCallUrlInfo = new GroupCallUrlInfo();
                    getGroupCallUrlInfoResult.success = groupCallUrlInfo;
                    groupCallUrlInfo.read(protocol);
                }
                // Called for every non-stop field, including skipped ones, to balance
                // readFieldBegin.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Returns a new scheme object on each call.
     */
    public static class GetGroupCallUrlInfoResultStandardSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlInfoResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetGroupCallUrlInfoResultStandardScheme();
        }
    }

    /**
     * Sends no field headers or stop marker, so both sides must agree on the field order and on
     * the mask width.
     */
    public static class GetGroupCallUrlInfoResultTupleScheme extends TupleScheme {
        public GetGroupCallUrlInfoResultTupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 marks success and bit 1 marks e. For example, only e set gives a mask with
            // just bit 1; both set gives bits 0 and 1.
            BitSet bitSet = new BitSet();
            if (getGroupCallUrlInfoResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getGroupCallUrlInfoResult.isSetError()) {
                bitSet.set(1);
            }
            // Width 2 must match the readBitSet(2) in read.
            tupleProtocol.writeBitSet(bitSet, 2);
            // Values follow the mask in the order success, then e, matching read.
            if (getGroupCallUrlInfoResult.isSetSuccess()) {
                getGroupCallUrlInfoResult.success.write(tupleProtocol);
            }
            if (getGroupCallUrlInfoResult.isSetError()) {
                getGroupCallUrlInfoResult.error.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Each field is created and read only when its bit is set; fields whose bit is clear
            // keep their current values.
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                GroupCallUrlInfo groupCallUrlInfo = new GroupCallUrlInfo();
                getGroupCallUrlInfoResult.success = groupCallUrlInfo;
                groupCallUrlInfo.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                getGroupCallUrlInfoResult.error = errorInfo;
                errorInfo.read(tupleProtocol);
            }
        }
    }

    public static class GetGroupCallUrlInfoResultTupleSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlInfoResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetGroupCallUrlInfoResultTupleScheme();
        }
    }

    /**
     * Maps the Thrift field ids 0 and 1 to their wire names, and keys metaDataMap.
     */
    public enum GetGroupCallUrlInfoResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled from every constant in the static block below, so lookups by "success" or "e"
         * find their constant.
         */
        public static final Map<String, GetGroupCallUrlInfoResultField> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (GetGroupCallUrlInfoResultField getGroupCallUrlInfoResultField : EnumSet.allOf(GetGroupCallUrlInfoResultField.class)) {
                BY_NAME.put(getGroupCallUrlInfoResultField.fieldName, getGroupCallUrlInfoResultField);
            }
        }

        private GetGroupCallUrlInfoResultField(short thriftFieldId, String fieldName) {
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

    /**
     * Each TBase accessor below passes this object, or this enum class, to ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetGroupCallUrlInfoResultField.class, fieldId);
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
