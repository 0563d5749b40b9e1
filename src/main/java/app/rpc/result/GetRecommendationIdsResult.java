/*
 * Carries the reply of a getRecommendationIds call: either a list of string IDs under field 0
 * (success) or an ErrorInfo under field 1 (e). read and write pick a scheme from the static
 * schemeFactories map by the protocol's scheme class. The standard scheme writes tagged fields
 * ended by a STOP marker. The tuple scheme writes a presence bit set and then only the set fields.
 * Null means unset throughout, so an empty list and a missing list are distinct both in memory and
 * on the wire.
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

public class GetRecommendationIdsResult implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Name given to writeStructBegin; the reader does not check it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getRecommendationIds_result");
    /**
     * Field 0, type 15 (list); the reader skips field 0 arriving with any other type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
    /**
     * Field 1, type 12 (struct), decoded into an ErrorInfo.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Looked up by the protocol's getScheme() class in read and write; a class missing here leads
     * to a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Null means unset and is not written; an empty list is written with size 0.
     */
    public List<String> success;
    /**
     * Null means no error was reported; both fields may be set, and then both are encoded.
     */
    public ErrorInfo error;

    /**
     * Ids 0 and 1 here must agree with the field descriptors above.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Wire name to constant, e.g. "success" gives SUCCESS.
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
        // Registration must happen before any read or write, which have no default scheme.
        schemeFactories.put(StandardScheme.class, new ResultStandardSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new ResultTupleSchemeFactory(null));
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Requirement type 3 is Thrift's default; element type 11 is string, recorded with a
        // typedef name.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, "MID"))));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata in Thrift's global registry under this class.
        FieldMetaData.addStructMetaDataMap(GetRecommendationIdsResult.class, metaDataMap);
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {

        public ResultTupleSchemeFactory(ConstructorMarker constructorMarker) {}

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme(null);
        }
    }

    /**
     * The tuple form relies on field order instead of tags, so write and read must stay in step.
     */
    public static class ResultTupleScheme extends TupleScheme {

        public ResultTupleScheme(ConstructorMarker constructorMarker) {}

        @Override
        public void write(TProtocol iprot, TBase tbase) throws TException {
            GetRecommendationIdsResult rpcResult = (GetRecommendationIdsResult) tbase;
            TTupleProtocol oprot = (TTupleProtocol) iprot;
            // Bit 0 is success and bit 1 is e. Example: no success and an error gives bits {1}, so
            // only the bit set and the ErrorInfo are written.
            BitSet optionals = new BitSet();

            if (rpcResult.isSetSuccess()) optionals.set(0);
            if (rpcResult.isSetError()) optionals.set(1);

            // Width 2 must equal readBitSet(2) below.
            oprot.writeBitSet(optionals, 2);
            if (rpcResult.isSetSuccess()) {
                oprot.writeI32(rpcResult.success.size());
                for (String _iter23 : rpcResult.success) {
                    oprot.writeString(_iter23);
                }
            }

            if (rpcResult.isSetError()) {
                rpcResult.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            GetRecommendationIdsResult rpcArg = (GetRecommendationIdsResult) tbase;
            TTupleProtocol iprot_impl = (TTupleProtocol) iprot;

            // Clear bits leave the matching fields untouched on the target instance.
            BitSet optionalFields = iprot_impl.readBitSet(2);
            if (optionalFields.get(0)) {
                int _size24 = iprot_impl.readI32();
                // Uses the wire count as initial capacity; a negative count throws
                // IllegalArgumentException from ArrayList.
                rpcArg.success = new ArrayList<String>(_size24);
                for (int _i25 = 0; _i25 < _size24; _i25++) {
                    String _result26 = iprot_impl.readString();
                    rpcArg.success.add(_result26);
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

    public GetRecommendationIdsResult() {
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Orders by class, then success, then e. Unset sorts before set, and set values are compared
     * by content. Example: both successes set, with sizes 1 and 2, gives -1 from the size
     * comparison.
     */
    @Override
    public int compareTo(Object o) {
        GetRecommendationIdsResult other = (GetRecommendationIdsResult) o;
        int lastComparison = 0;

        // Returns early only when other's runtime class is not exactly this class; the receiver's
        // own runtime class is not checked.
        if (!GetRecommendationIdsResult.class.equals(other.getClass())) {
            return GetRecommendationIdsResult.class.getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) return lastComparison;
        if (isSetSuccess()) {
            // TBaseHelper compares sizes first, then elements pairwise.
            lastComparison = TBaseHelper.compareTo(this.success, other.success);
            if (lastComparison != 0) return lastComparison;
        }

        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison != 0) return lastComparison;
        if (isSetError()) {
            lastComparison = this.error.compareTo(other.error);
            // a nonzero order between the two exceptions decides the result
            if (lastComparison != 0) return lastComparison;
        }

        return 0;
    }

    /**
     * Equal only if, for each field, both sides are unset or both are set and equal; a field set
     * on just one side gives false.
     */
    @Override
    public boolean equals(/* Nullable */ Object object) {
        if (object == null)
            return false;

        if (object instanceof GetRecommendationIdsResult) {
            GetRecommendationIdsResult thisResult = this;
            GetRecommendationIdsResult otherResult = (GetRecommendationIdsResult) object;

            boolean andPredicate = false;
            // Success clause: unset on both, or set on both with List.equals true.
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
     * Returning 0 keeps hashCode consistent with equals, but all instances share one hash bucket.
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
     * Prints List.toString for success and "null" for unset fields, e.g.
     * getRecommendationIds_result(success:null, e:...).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getRecommendationIds_result(");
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
     * Tagged encoding; only non-null fields are written, followed by a STOP field.
     */
    public static class ResultStandardScheme extends StandardScheme {

        public ResultStandardScheme(ConstructorMarker constructorMarker) {}

        @Override
        public void write(TProtocol oprot, TBase prot) throws TException {
            GetRecommendationIdsResult result = (GetRecommendationIdsResult) prot;

            oprot.writeStructBegin(GetRecommendationIdsResult.STRUCT_DESC);
            if (result.success != null) {
                oprot.writeFieldBegin(GetRecommendationIdsResult.SUCCESS_FIELD_DESC);
                // Type 11 marks the elements as strings.
                oprot.writeListBegin(new TList((byte) 11, result.success.size()));
                for (String _iter13 : result.success) {
                    oprot.writeString(_iter13);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (result.error != null) {
                oprot.writeFieldBegin(GetRecommendationIdsResult.ERROR_FIELD_DESC);
                result.error.write(oprot);
                oprot.writeFieldEnd();
            }

            // Without the STOP field the reader's loop would not terminate.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase prot) throws TException {
            GetRecommendationIdsResult result = (GetRecommendationIdsResult) prot;

            TField field;
            iprot.readStructBegin();

            // Stops at the STOP marker; field order does not matter, and a later duplicate wins.
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (field.id) {
                    case 0:
                        if (field.type == 15) {
                            TList list31 = iprot.readListBegin();
                            result.success = new ArrayList<String>(list31.size);
                            for (int i = 0; i < list31.size; i++) {
                                String _elem32 = iprot.readString();
                                result.success.add(_elem32);
                            }
                            iprot.readListEnd();
                            break;
                        }
                        // A mistyped field 0 is skipped and success stays as it was.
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
                        // Skipping unknown ids keeps readers compatible with structs that have
                        // more fields.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Closes each field before the next one is read.
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * These TBase accessors delegate to ThriftStructSupport with this instance or the Fields enum.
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
