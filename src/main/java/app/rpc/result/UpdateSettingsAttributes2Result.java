/*
 * Holds the reply of updateSettingsAttributes2: a set of ChatAttribute values under field 0, or an
 * ErrorInfo under field 1, and moves it over Thrift. Each field counts as set when it is non-null.
 * Attributes travel as their int value and come back through ChatAttribute.fromValue. read and
 * write choose the standard or tuple scheme from SCHEME_FACTORIES by the protocol's scheme class.
 * Those schemes are registered in the static block along with the field metadata.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class UpdateSettingsAttributes2Result implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateSettingsAttributes2_result");
    /**
     * Type 14 is Thrift's set type. Field id 0 is the slot Thrift uses for a call's return value.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 14, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Null means no success value. An empty set still counts as set and is written as a
     * zero-length set.
     */
    public Set<ChatAttribute> success;
    public ErrorInfo error;


    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short fieldId, String fieldName2) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName2;
        }
    }

    public static class UpdateSettingsAttributes2ResultStandardSchemeFactory implements SchemeFactory {
        public UpdateSettingsAttributes2ResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new UpdateSettingsAttributes2ResultStandardScheme();
        }
    }

    public static class UpdateSettingsAttributes2ResultStandardScheme extends StandardScheme {
        public UpdateSettingsAttributes2ResultStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase structBase) throws TException {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            hVar.readStructBegin();
            // Reads fields until the stop marker of type 0, dispatching on id first and then
            // checking the type.
            while (true) {
                TField f = hVar.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    hVar.readStructEnd();
                    updateSettingsAttributes2Result.getClass();
                    return;
                }
                int iId = f.id;
                // Id 0 must be a set and id 1 a struct. Any other id, or a type mismatch, is
                // skipped, and the field keeps its previous value.
                if (iId != 0) {
                    if (iId != 1) {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        updateSettingsAttributes2Result.error = errorInfo;
                        errorInfo.read(hVar);
                    } else {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b != 14) {
                    TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                } else {
                    // A new HashSet replaces any earlier one, sized at twice the announced count;
                    // for example, 3 elements request capacity 6. Duplicate values collapse, so
                    // the set can end up smaller than the count.
                    TSet kVarQ = hVar.readSetBegin();
                    updateSettingsAttributes2Result.success = new HashSet(kVarQ.size * 2);
                    for (int i = 0; i < kVarQ.size; i++) {
                        ChatAttribute chatAttributeA = ChatAttribute.fromValue(hVar.readI32());
                        updateSettingsAttributes2Result.success.add(chatAttributeA);
                    }
                    hVar.readSetEnd();
                }
                hVar.readFieldEnd();
            }
        }

        @Override // x.a.a.k.c
        public void write(TProtocol hVar, TBase structBase) throws TException {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            updateSettingsAttributes2Result.getClass();
            hVar.writeStructBegin(UpdateSettingsAttributes2Result.STRUCT_DESC);
            if (updateSettingsAttributes2Result.success != null) {
                hVar.writeFieldBegin(UpdateSettingsAttributes2Result.SUCCESS_FIELD_DESC);
                // Elements are written as type 8, Thrift's i32, each being the attribute's value
                // field. The count is size() taken before iteration.
                hVar.writeSetBegin(new TSet((byte) 8, updateSettingsAttributes2Result.success.size()));
                Iterator<ChatAttribute> it = updateSettingsAttributes2Result.success.iterator();
                while (it.hasNext()) {
                    hVar.writeI32(it.next().value);
                }
                hVar.writeSetEnd();
                hVar.writeFieldEnd();
            }
            // When both fields are non-null, both are written; the code does not force only one of
            // them to be set.
            if (updateSettingsAttributes2Result.error != null) {
                hVar.writeFieldBegin(UpdateSettingsAttributes2Result.ERROR_FIELD_DESC);
                updateSettingsAttributes2Result.error.write(hVar);
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }
    }

    public static class UpdateSettingsAttributes2ResultTupleSchemeFactory implements SchemeFactory {
        public UpdateSettingsAttributes2ResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new UpdateSettingsAttributes2ResultTupleScheme();
        }
    }

    public static class UpdateSettingsAttributes2ResultTupleScheme extends TupleScheme {
        public UpdateSettingsAttributes2ResultTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase structBase) throws TException {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // Two presence bits: bit 0 for success and bit 1 for error. The set follows first, as
            // a count and then i32 values, and the error struct comes after it. No element type is
            // sent, so both ends must agree on i32.
            BitSet bitSetY = mVar.readBitSet(2);
            if (bitSetY.get(0)) {
                int iI = mVar.readI32();
                // For example, a count of 2 followed by two ints yields a set built from fromValue
                // of each int.
                updateSettingsAttributes2Result.success = new HashSet(iI * 2);
                for (int i = 0; i < iI; i++) {
                    ChatAttribute chatAttributeA = ChatAttribute.fromValue(mVar.readI32());
                    updateSettingsAttributes2Result.success.add(chatAttributeA);
                }
            }
            if (bitSetY.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                updateSettingsAttributes2Result.error = errorInfo;
                errorInfo.read(mVar);
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase structBase) throws TException {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) structBase;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            if (updateSettingsAttributes2Result.isSetSuccess()) {
                bitSet.set(0);
            }
            if (updateSettingsAttributes2Result.isSetError()) {
                bitSet.set(1);
            }
            // The width of 2 must match readBitSet(2) in the tuple reader, and the values below
            // follow in bit order.
            mVar.writeBitSet(bitSet, 2);
            if (updateSettingsAttributes2Result.isSetSuccess()) {
                mVar.writeI32(updateSettingsAttributes2Result.success.size());
                Iterator<ChatAttribute> it = updateSettingsAttributes2Result.success.iterator();
                while (it.hasNext()) {
                    mVar.writeI32(it.next().value);
                }
            }
            if (updateSettingsAttributes2Result.isSetError()) {
                updateSettingsAttributes2Result.error.write(mVar);
            }
        }
    }

    @Override // x.a.a.c
    public void read(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override // x.a.a.c
    public void write(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    public String toString() {
        // Always prints both slots, writing null for an absent one, with a comma between them.
        StringBuilder sbP = LogBuilder.newBuilder("updateSettingsAttributes2_result(", "success:");
        Set<ChatAttribute> set = this.success;
        if (set == null) {
            sbP.append("null");
        } else {
            sbP.append(set);
        }
        sbP.append(", ");
        sbP.append("");
        ErrorInfo errorInfo = this.error;
        if (errorInfo == null) {
            sbP.append("null");
        } else {
            sbP.append(errorInfo);
        }
        sbP.append(")");
        return sbP.toString();
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new UpdateSettingsAttributes2ResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new UpdateSettingsAttributes2ResultTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        // Requirement 3 is Thrift's default requirement. The set metadata carries the typedef name
        // SettingsAttributeSet, and the error slot is typed as a struct.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new FieldValueMetaData((byte) 14, "SettingsAttributeSet")));
        enumMap.put(Fields.E, new FieldMetaData("", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<Fields, FieldMetaData> mapUnmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = mapUnmodifiableMap;
        FieldMetaData.addStructMetaDataMap(UpdateSettingsAttributes2Result.class, mapUnmodifiableMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        UpdateSettingsAttributes2Result updateSettingsAttributes2Result2 = (UpdateSettingsAttributes2Result) obj;
        Class<UpdateSettingsAttributes2Result> cls = UpdateSettingsAttributes2Result.class;
        if (!cls.equals(updateSettingsAttributes2Result2.getClass())) {
            return cls.getName().compareTo(UpdateSettingsAttributes2Result.class.getName());
        }
        // Ordering is by presence and then by value, success first. An unset field sorts before a
        // set one, and a set success is compared with TBaseHelper.compareTo. The error decides
        // only when those tie. For example, if this has success and the other has only an error,
        // true against false returns 1 before the error is looked at.
        int iCompareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(updateSettingsAttributes2Result2.isSetSuccess()));
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        if (isSetSuccess() && (iCompareTo = TBaseHelper.compareTo(this.success, updateSettingsAttributes2Result2.success)) != 0) {
            return iCompareTo;
        }
        int iCompareTo2 = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(updateSettingsAttributes2Result2.isSetError()));
        if (iCompareTo2 != 0) {
            return iCompareTo2;
        }
        if (isSetError()) {
            return this.error.compareTo(updateSettingsAttributes2Result2.error);
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Two results are equal when each field is either absent on both sides or present and
        // equal on both. One side set and the other unset gives false, as does null or another
        // type.
        if (obj == null) {
            return false;
        }
        if (obj instanceof UpdateSettingsAttributes2Result) {
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = (UpdateSettingsAttributes2Result) obj;
            boolean zIsSetSuccess = isSetSuccess();
            boolean zIsSetSuccess2 = updateSettingsAttributes2Result.isSetSuccess();
            if ((!zIsSetSuccess && !zIsSetSuccess2) || (zIsSetSuccess && zIsSetSuccess2 && this.success.equals(updateSettingsAttributes2Result.success))) {
                boolean zIsSetError = isSetError();
                boolean zIsSetError2 = updateSettingsAttributes2Result.isSetError();
                if (!zIsSetError && !zIsSetError2) {
                    return true;
                }
                if (zIsSetError && zIsSetError2) {
                    return this.error.equals(updateSettingsAttributes2Result.error);
                }
            }
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * These generic TBase accessors delegate to ThriftStructSupport with this struct or the Fields
     * enum class.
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
