/*
 * Carries a call result made of two optional fields: id 0 success, a list of PopularBuddyList, and
 * id 1 e, an ErrorInfo. read and write choose a codec by the protocol's scheme class. The standard
 * codec writes tagged fields, puts a typed list header before the list elements and ends with a
 * stop marker. The tuple codec writes a two-bit presence mask and then each present value in field
 * order. Presence is decided by non-null checks, and equals and compareTo both test success before
 * error.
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
import org.apache.thrift.meta_data.StructMetaData;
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

public class PopularBuddyListsResult implements TBase<PopularBuddyListsResult, PopularBuddyListsResult.ResultField>, Serializable, Cloneable, Comparable<PopularBuddyListsResult> {
    /**
     * The wire name differs from the Java class name; the standard codec writes it in the struct
     * header, and toString prints it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getPopularBuddyLists_result");

    /**
     * success has id 0 and type 15, Thrift's list type. e has id 1 and type 12, the struct type.
     * The reader's switch tests these same ids and types.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)15, (short)0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte)12, (short)1);

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new ResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ResultTupleSchemeFactory());
    }

    /**
     * Null means unset, and both writers then omit it. An empty list counts as set and is written
     * with a count of 0.
     */
    public List<PopularBuddyList> success; // 인기버디 리스트 결과
    /**
     * The Java name is error, while the wire and enum name is e; the codecs, the metadata and
     * toString use e.
     */
    public ErrorInfo error;

    /**
     * The set of fields this struct contains.
     */
    public enum ResultField implements TFieldIdEnum {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        /**
         * Filled from all constants, giving "success" to SUCCESS and "e" to E.
         */
        public static final Map<String, ResultField> byName = new HashMap<String, ResultField>();

        static {
            for (ResultField field : EnumSet.allOf(ResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        ResultField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<ResultField, FieldMetaData> META_DATA;
    static {
        Map<ResultField, FieldMetaData> tmpMap = new EnumMap<ResultField, FieldMetaData>(ResultField.class);
        // The list entry records PopularBuddyList as its element class, while e below is recorded
        // only as a generic struct type without a class.
        tmpMap.put(ResultField.SUCCESS, new FieldMetaData("success", (byte)3, 
                new ListMetaData((byte)15, 
                    new StructMetaData((byte)12, PopularBuddyList.class))));
        tmpMap.put(ResultField.E, new FieldMetaData("e", (byte)3, 
            new FieldValueMetaData((byte)12)));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PopularBuddyListsResult.class, META_DATA);
    }

    public PopularBuddyListsResult() {
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getPopularBuddyLists_result(");

        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new ResultStandardScheme();
        }
    }

    public static class ResultStandardScheme extends StandardScheme {

        public void write(TProtocol iprot, TBase struct) throws TException {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;

            iprot.writeStructBegin(STRUCT_DESC);
            // The list header carries element type 12 and the element count, and each element then
            // writes itself in list order.
            if (bla.success != null) {
                iprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                {
                    iprot.writeListBegin(new TList(
                        (byte)12, bla.success.size()));
                    for (PopularBuddyList element : bla.success)
                    {
                        element.write(iprot);
                    }
                    iprot.writeListEnd();
                }
                iprot.writeFieldEnd();
            }
            // Written independently of success, so one message can carry both fields, either one,
            // or neither.
            if (bla.error != null) {
                iprot.writeFieldBegin(ERROR_FIELD_DESC);
                bla.error.write(iprot);
                iprot.writeFieldEnd();
            }
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        public void read(TProtocol iprot, TBase struct) throws TException {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;
            iprot.readStructBegin();
            while (true)
            {
                TField schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the fields
                if (schemeField.type == 0) { 
                    break;
                }
                // Unknown ids, and known ids arriving with another type, are skipped rather than
                // rejected, and the matching field is left untouched.
                switch (schemeField.id) {
                    case 0: // SUCCESS
                        if (schemeField.type == 15) {
                            {
                                // The header's size presizes the ArrayList and bounds the loop.
                                // For example, a header of (12, 3) reads three PopularBuddyList
                                // structs in sequence, and a size of 0 gives an empty list that
                                // still counts as set.
                                TList list = iprot.readListBegin();
                                bla.success = new ArrayList<PopularBuddyList>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PopularBuddyList element;
                                    element = new PopularBuddyList();
                                    element.read(iprot);
                                    bla.success.add(element);
                                }
                                iprot.readListEnd();
                            }
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1: // E
                        if (schemeField.type == 12) {
                            // A new ErrorInfo replaces any earlier value, so the last e in the
                            // input wins.
                            bla.error = new ErrorInfo();
                            bla.error.read(iprot);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    public static class ResultTupleScheme extends TupleScheme {

        public void write(TProtocol prot, TBase struct) throws TException {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks error, and the mask is always written two bits
            // wide. For example, only error set gives mask {1}, followed by the ErrorInfo alone.
            BitSet optionals = new BitSet();
            if (bla.isSetSuccess()) {
                optionals.set(0);
            }
            if (bla.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (bla.isSetSuccess()) {
                {
                    // Where the standard form writes a list header, the tuple form writes a bare
                    // i32 count, so the element type is not sent.
                    oprot.writeI32(bla.success.size());
                    for (PopularBuddyList element : bla.success)
                    {
                        element.write(oprot);
                    }
                }
            }
            if (bla.isSetError()) {
                bla.error.write(oprot);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            PopularBuddyListsResult bla = (PopularBuddyListsResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                {
                    // Wraps the bare count in a TList with element type 12 so the loop matches the
                    // standard reader. A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    TList list = new TList((byte)12, iprot.readI32());
                    bla.success = new ArrayList<PopularBuddyList>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PopularBuddyList element;
                        element = new PopularBuddyList();
                        element.read(iprot);
                        bla.success.add(element);
                    }
                }
            }
            if (incoming.get(1)) {
                bla.error = new ErrorInfo();
                bla.error.read(iprot);
            }
        }
    }

    public int compareTo(PopularBuddyListsResult other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Unset sorts before set, since Boolean false compares below true, and values are compared
        // only when both sides have the field. For example, if this has success null and other has
        // a list, the result is -1.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = TBaseHelper.compareTo(this.success, other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // The same rule then applies to error, which is reached only when the success comparison
        // gives 0.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            lastComparison = this.error.compareTo(other.error);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof PopularBuddyListsResult) {
            PopularBuddyListsResult that = (PopularBuddyListsResult) other;
            boolean thisSetSuccess = isSetSuccess();
            boolean thatSetSuccess = that.isSetSuccess();
            // Two results match on a field when neither has it, or both have it with equal values;
            // success is tested first, then error. Any mismatch falls through to false. For
            // example, equal success lists with no error on either side give true.
            if (!thisSetSuccess && !thatSetSuccess || thisSetSuccess && thatSetSuccess && this.success.equals(that.success)) {
                boolean thisSetError = isSetError();
                boolean thatSetError = that.isSetError();
                if (!thisSetError && !thatSetError) {
                    return true;
                }
                if (thisSetError && thatSetError) {
                    return this.error.equals(that.error);
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }


    /**
     * The enum defines ids 0 and 1, for SUCCESS and E.
     */
    public ResultField fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(ResultField.class, fieldId);
    }

    public boolean isSet(ResultField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(ResultField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(ResultField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public PopularBuddyListsResult deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
