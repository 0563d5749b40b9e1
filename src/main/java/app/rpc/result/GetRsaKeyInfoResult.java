/*
 * Carries the reply of a getRSAKeyInfo call as a Thrift result struct: a nullable RsaKey on
 * success and a nullable ErrorInfo on failure. read and write take the protocol's scheme class,
 * find its factory in the static schemes map and run a new standard or tuple codec against this
 * object. The standard codec works with tagged fields and skips what it does not know, while the
 * tuple codec relies on a two-bit presence mask and a fixed slot order. The static block registers
 * both factories and the field metadata, and the generic accessors delegate to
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
import app.util.LogBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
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

/**
 * A slot counts as set only when it is non-null, and both codecs write each non-null slot, so a
 * result holding both a key and an error sends both.
 */
public class GetRsaKeyInfoResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getRSAKeyInfo_result");
    /**
     * Id 0 with type 12, Thrift's struct type, is what the reading loop requires before building
     * an RsaKey.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * The error slot uses id 1, and readers match that id, not the name "e".
     */
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    public RsaKey success;

    public ErrorInfo e;

    /**
     * Looked up with protocol.getScheme(); an unregistered scheme class yields null and makes read
     * or write throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * The ids here must stay in step with the numbers the two codecs test for.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");


        /**
         * Name-to-constant index keyed by "success" and "e", built once by the static loop below.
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
     * Stateless tagged codec, created fresh by its factory for each use.
     */
    public static class ResultStandardScheme extends StandardScheme {
        public ResultStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetRsaKeyInfoResult getRsaKeyInfoResult = (GetRsaKeyInfoResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                // Type 0 is the stop marker that ends the field list.
                if (fieldType == 0) {
                    break;
                }
                short fieldId = field.id;
                // Id 0 goes to the outer else branch, id 1 to the inner checks, and any other id
                // is skipped.
                if (fieldId != 0) {
                    if (fieldId != 1) {
                        // Skipping by type consumes the whole unknown value, so decoding carries
                        // on with the next field.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    } else if (fieldType == 12) {
                        getRsaKeyInfoResult.e = new ErrorInfo();
                        getRsaKeyInfoResult.e.read(protocol);
                    } else {
                        // The error id with a non-struct type is skipped, and e is left as it was.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 12) {
                    // A new RsaKey is built per occurrence, so a repeated id 0 replaces the
                    // earlier key.
                    getRsaKeyInfoResult.success = new RsaKey();
                    getRsaKeyInfoResult.success.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            getRsaKeyInfoResult.getClass();
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetRsaKeyInfoResult getRsaKeyInfoResult = (GetRsaKeyInfoResult) struct;
            getRsaKeyInfoResult.getClass();
            protocol.writeStructBegin(GetRsaKeyInfoResult.STRUCT_DESC);
            // Null slots are omitted, so the reader's matching field stays as it was.
            if (getRsaKeyInfoResult.success != null) {
                protocol.writeFieldBegin(GetRsaKeyInfoResult.SUCCESS_FIELD_DESC);
                getRsaKeyInfoResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (getRsaKeyInfoResult.e != null) {
                protocol.writeFieldBegin(GetRsaKeyInfoResult.EXCEPTION_FIELD_DESC);
                getRsaKeyInfoResult.e.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker tells the reader's loop that no fields follow.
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
     * Untagged codec for TTupleProtocol; reader and writer must agree on the slot order success
     * then e.
     */
    public static class ResultTupleScheme extends TupleScheme {
        public ResultTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetRsaKeyInfoResult getRsaKeyInfoResult = (GetRsaKeyInfoResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Bit 0 flags the key and bit 1 flags the error.
            BitSet incoming = tuple.readBitSet(2);
            if (incoming.get(0)) {
                getRsaKeyInfoResult.success = new RsaKey();
                getRsaKeyInfoResult.success.read(tuple);
            }
            if (incoming.get(1)) {
                getRsaKeyInfoResult.e = new ErrorInfo();
                getRsaKeyInfoResult.e.read(tuple);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetRsaKeyInfoResult getRsaKeyInfoResult = (GetRsaKeyInfoResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Example: with both slots set the mask is {0, 1}, then the RsaKey bytes, then the
            // ErrorInfo bytes.
            BitSet bitSet = new BitSet();
            if (getRsaKeyInfoResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getRsaKeyInfoResult.isSetException()) {
                bitSet.set(1);
            }
            // The mask precedes the values because the reader uses it to decide what to read.
            tuple.writeBitSet(bitSet, 2);
            if (getRsaKeyInfoResult.isSetSuccess()) {
                getRsaKeyInfoResult.success.write(tuple);
            }
            if (getRsaKeyInfoResult.isSetException()) {
                getRsaKeyInfoResult.e.write(tuple);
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
        // One factory per scheme class that protocols report from getScheme.
        schemes.put(StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement 3 is Thrift's default, and StructMetaData records RsaKey as the class of
        // this slot.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, RsaKey.class)));
        // The error slot carries only its type 12, with no class recorded.
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Makes the map findable through Thrift's global metadata registry by this class.
        FieldMetaData.addStructMetaDataMap(GetRsaKeyInfoResult.class, metaDataMap);
    }

    public boolean isSetException() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Orders by success presence, then the keys, then error presence, then the errors; absent
     * sorts before present. Example: both keys set and equal, this has an error and the other does
     * not, so true.compareTo(false) gives 1.
     */
    @Override
    public int compareTo(Object obj) {
        GetRsaKeyInfoResult getRsaKeyInfoResult = (GetRsaKeyInfoResult) obj;
        if (!GetRsaKeyInfoResult.class.equals(getRsaKeyInfoResult.getClass())) {
            // Both sides name this class, so a different class compares as 0.
            return GetRsaKeyInfoResult.class.getName().compareTo(GetRsaKeyInfoResult.class.getName());
        }
        int successComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getRsaKeyInfoResult.isSetSuccess()));
        if (successComparison != 0) {
            return successComparison;
        }
        if (isSetSuccess()) {
            // Runs only when both keys are set, since presence has already tied; a non-zero result
            // decides the order.
            int valueComparison = this.success.compareTo(getRsaKeyInfoResult.success);
            if (valueComparison != 0) {
                return valueComparison;
            }
        }
        int exceptionComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(getRsaKeyInfoResult.isSetException()));
        if (exceptionComparison != 0) {
            return exceptionComparison;
        }
        // Keys tied and neither side has an error, so the results tie.
        if (!isSetException()) {
            return 0;
        }
        return this.e.compareTo(getRsaKeyInfoResult.e);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetRsaKeyInfoResult)) {
            return false;
        }
        GetRsaKeyInfoResult getRsaKeyInfoResult = (GetRsaKeyInfoResult) obj;
        boolean thisSuccessSet = isSetSuccess();
        boolean otherSuccessSet = getRsaKeyInfoResult.isSetSuccess();
        // True when exactly one side has a key. Example: this key set and the other's null gives
        // (true || false) && !(true && false), which returns false.
        if ((thisSuccessSet || otherSuccessSet) && !(thisSuccessSet && otherSuccessSet)) {
            return false;
        }
        if (thisSuccessSet) {
            // Two present keys are compared by RsaKey.equals.
            if (!this.success.equals(getRsaKeyInfoResult.success)) {
                return false;
            }
        }
        boolean thisExceptionSet = isSetException();
        boolean otherExceptionSet = getRsaKeyInfoResult.isSetException();
        if ((thisExceptionSet || otherExceptionSet) && !(thisExceptionSet && otherExceptionSet)) {
            return false;
        }
        if (thisExceptionSet) {
            // Two present errors are compared by ErrorInfo.equals.
            if (this.e != null) return this.e.equals(getRsaKeyInfoResult.e);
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
        StringBuilder builder = LogBuilder.newBuilder("getRSAKeyInfo_result(", "success:");
        RsaKey rsaKeyInfo = this.success;
        if (rsaKeyInfo == null) {
            builder.append("null");
        } else {
            builder.append(rsaKeyInfo);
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
     * These generic accessors pass Fields.class or this object on to ThriftStructSupport.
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
