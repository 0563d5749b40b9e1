/*
 * Carries the reply of a getBlockedRecommendationIds call as a Thrift struct and converts it to
 * and from Thrift protocols. The reply holds either a list of string IDs (field 0, success) or an
 * ErrorInfo (field 1, e). read and write look up a factory in the static schemeFactories map by
 * the protocol's scheme class. The encoding is then done either by the standard scheme (tagged
 * fields closed by a STOP marker) or by the tuple scheme (a presence bit set followed by the set
 * fields). The static initializer fills that map and registers metaDataMap before any instance is
 * serialized. A field counts as set exactly when it is non-null, and equals, compareTo, toString
 * and both schemes all use that test.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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
import org.apache.thrift.TException;

public class GetBlockedRecommendationIdsResult implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Struct name passed to writeStructBegin by the standard scheme; the standard reader ignores
     * what readStructBegin returns.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getBlockedRecommendationIds_result");
    /**
     * Field 0 with type code 15, Thrift's list type; the standard reader accepts field 0 only with
     * this type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
    /**
     * Field 1 with type code 12, Thrift's struct type, holding an ErrorInfo.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class; read and write call get with the protocol's getScheme(), so a scheme
     * class that is not a key yields null and a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Non-null means set. A null list is left off the wire, while an empty list is written with
     * size 0 and reads back as an empty list, not null.
     */
    public List<String> success;
    /**
     * Non-null means the call reported this error; nothing here prevents both fields being set,
     * and then both are written.
     */
    public ErrorInfo error;

    /**
     * Each constant's id and name must match SUCCESS_FIELD_DESC and ERROR_FIELD_DESC, since the
     * schemes use those descriptors directly.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Wire name to constant, e.g. "e" gives E; filled once in the static block below.
         */
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;

        static {
            byName = new HashMap();
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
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

    static {
        // Both schemes must be registered here, because read and write have no fallback when the
        // lookup misses.
        schemeFactories.put(StandardScheme.class, new ResultStandardSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new ResultTupleSchemeFactory(null));
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Requirement type 3 is Thrift's default requirement; list elements are type 11 (string)
        // and carry a typedef name.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, "MID"))));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata in Thrift's global registry under this class.
        FieldMetaData.addStructMetaDataMap(GetBlockedRecommendationIdsResult.class, metaDataMap);
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {

        public ResultTupleSchemeFactory(ConstructorMarker constructorMarker) {}

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme(null);
        }
    }

    /**
     * Writes no field ids or type tags, only a presence bit set followed by the set fields in id
     * order, so writer and reader must agree exactly on order and count.
     */
    public static class ResultTupleScheme extends TupleScheme {

        public ResultTupleScheme(ConstructorMarker constructorMarker) {}

        @Override
        public void write(TProtocol iprot, TBase tbase) throws TException {
            GetBlockedRecommendationIdsResult rpcResult = (GetBlockedRecommendationIdsResult) tbase;
            TTupleProtocol oprot = (TTupleProtocol) iprot;
            // Bit 0 marks success and bit 1 marks e. Example: success ["a","b"] with no error
            // gives bits {0}, then the i32 2, then "a" and "b".
            BitSet optionals = new BitSet();

            if (rpcResult.isSetSuccess()) optionals.set(0);
            if (rpcResult.isSetError()) optionals.set(1);

            // Width 2 must match readBitSet(2) in read.
            oprot.writeBitSet(optionals, 2);
            if (rpcResult.isSetSuccess()) {
                // The count goes first so the reader knows how many strings follow.
                oprot.writeI32(rpcResult.success.size());
                for (String _iter27 : rpcResult.success) {
                    oprot.writeString(_iter27);
                }
            }

            if (rpcResult.isSetError()) {
                rpcResult.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            GetBlockedRecommendationIdsResult rpcArg = (GetBlockedRecommendationIdsResult) tbase;
            TTupleProtocol iprot_impl = (TTupleProtocol) iprot;

            // A field whose bit is clear is not touched, so a reused instance keeps any earlier
            // value there.
            BitSet optionalFields = iprot_impl.readBitSet(2);
            if (optionalFields.get(0)) {
                int _size28 = iprot_impl.readI32();
                // Replaces any earlier list; a negative count makes the ArrayList constructor
                // throw IllegalArgumentException.
                rpcArg.success = new ArrayList<String>(_size28);
                for (int _i29 = 0; _i29 < _size28; _i29++) {
                    String _result30 = iprot_impl.readString();
                    rpcArg.success.add(_result30);
                }
            }

            if (optionalFields.get(1)) {
                rpcArg.error = new ErrorInfo();
                rpcArg.error.read(iprot_impl);
            }
        }
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {

        public ResultStandardSchemeFactory(ConstructorMarker constructorMarker) {}

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme(null);
        }
    }

    public GetBlockedRecommendationIdsResult() {
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Compares the class name first, then each field in id order. Unset sorts before set, and two
     * set values are compared by content. Example: this.success null and other.success set gives
     * Boolean.FALSE.compareTo(TRUE), so -1. A non-matching o throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        GetBlockedRecommendationIdsResult other = (GetBlockedRecommendationIdsResult) o;
        int lastComparison = 0;

        // Reached only for subclasses, since the cast already rejected unrelated types.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) return lastComparison;
        if (isSetSuccess()) {
            // TBaseHelper compares list sizes first, then elements in order.
            lastComparison = TBaseHelper.compareTo(this.success, other.success);
            if (lastComparison != 0) return lastComparison;
        }

        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison != 0) return lastComparison;
        if (isSetError()) {
            lastComparison = this.error.compareTo(other.error);
            if (lastComparison != 0) return lastComparison;
        }

        return 0;
    }

    /**
     * Equal when each field is unset on both sides, or set on both with equal values. Example:
     * success ["a"] against null gives false even if both errors match.
     */
    @Override
    public boolean equals(/* Nullable */ Object object) {
        if (object == null)
            return false;

        if (object instanceof GetBlockedRecommendationIdsResult) {
            GetBlockedRecommendationIdsResult thisResult = this;
            GetBlockedRecommendationIdsResult otherResult = (GetBlockedRecommendationIdsResult) object;

            boolean andPredicate = false;
            // Success part: unset on both, or set on both with lists equal element by element in
            // order.
            if ((thisResult.isSetSuccess() || otherResult.isSetSuccess()) == false || (thisResult.isSetSuccess() && otherResult.isSetSuccess() && thisResult.success.equals(otherResult.success))) {
                boolean andPredicate2 = false;
                if ((thisResult.isSetError() || otherResult.isSetError()) == false) {
                    andPredicate2 = true;
                } else if (thisResult.isSetError() && otherResult.isSetError()) {
                    andPredicate2 = thisResult.error.equals(otherResult.error);
                }
                if (andPredicate2) andPredicate = true;
            }
            if (andPredicate) return true;
        }
        return false;
    }

    /**
     * A constant stays consistent with equals, though every instance then shares one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Null fields print as "null", e.g. getBlockedRecommendationIds_result(success:[a], e:null).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getBlockedRecommendationIds_result(");
        sb.append("success:");
        List<String> list = this.success;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(", ");

        sb.append("e:");
        ErrorInfo talkException = this.error;
        if (talkException == null) {
            sb.append("null");
        } else {
            sb.append(talkException);
        }
        sb.append(")");

        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Writes each set field with its id and type and ends with a STOP field, which lets the reader
     * skip unknown or mistyped fields.
     */
    public static class ResultStandardScheme extends StandardScheme {

        public ResultStandardScheme(ConstructorMarker constructorMarker) {}

        @Override
        public void write(TProtocol oprot, TBase prot) throws TException {
            GetBlockedRecommendationIdsResult result = (GetBlockedRecommendationIdsResult) prot;

            oprot.writeStructBegin(GetBlockedRecommendationIdsResult.STRUCT_DESC);
            // A null list is omitted rather than written as empty.
            if (result.success != null) {
                oprot.writeFieldBegin(GetBlockedRecommendationIdsResult.SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 11, result.success.size()));
                for (String _iter18 : result.success) {
                    oprot.writeString(_iter18);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (result.error != null) {
                oprot.writeFieldBegin(GetBlockedRecommendationIdsResult.ERROR_FIELD_DESC);
                result.error.write(oprot);
                oprot.writeFieldEnd();
            }

            // The STOP field is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase prot) throws TException {
            GetBlockedRecommendationIdsResult result = (GetBlockedRecommendationIdsResult) prot;

            TField field;
            iprot.readStructBegin();

            // Fields may arrive in any order; a repeated id overwrites the earlier value.
            while (true) {
                field = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker.
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list36 = iprot.readListBegin();
                            result.success = new ArrayList<String>(list36.size);
                            for (int i = 0; i < list36.size; i++) {
                                String _elem37 = iprot.readString();
                                result.success.add(_elem37);
                            }
                            iprot.readListEnd();
                            break;
                        }
                        // Field 0 with a type other than list is skipped, leaving success
                        // unchanged.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    case 1:
                        if (field.type == 12) {
                            result.error = new ErrorInfo();
                            result.error.read(iprot);
                            break;
                        }
                        // wrong type: falls through to skip
                    default:
                        // Unknown ids are skipped so older readers tolerate added fields;
                        // Integer.MAX_VALUE sets no practical depth limit.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Every field, read or skipped, is closed before the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * The generic TBase accessors below hand this instance or the Fields enum to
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
