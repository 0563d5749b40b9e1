/*
 * Holds the reply to an isUseridAvailable call: a boolean success in field 0 or an ErrorInfo in
 * field 1. Because success is a primitive, its presence lives in bit 0 of issetBitfield, while e
 * counts as present when it is non-null. Both read paths set that bit when they decode success,
 * and the standard write and the tuple write consult it before emitting the value. The standard
 * and tuple schemes are registered in SCHEMES and are chosen through the protocol's scheme class,
 * as in the other result structs.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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

public class IsUseridAvailableResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("isUseridAvailable_result");
    /**
     * Field id 0 with type code 2 (bool).
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<IsUseridAvailableResultFields, FieldMetaData> META_DATA_MAP;
    public ErrorInfo e;
    /**
     * Bit 0 records whether success holds a received value, since the boolean alone cannot tell an
     * unset field from false. In this class only the read paths set it.
     */
    public byte issetBitfield = (byte) 0;
    /**
     * Defaults to false. Assigning it directly without also setting bit 0 leaves it unset, so
     * neither scheme writes it.
     */
    public boolean success;

    public enum IsUseridAvailableResultFields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, IsUseridAvailableResultFields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (IsUseridAvailableResultFields field : EnumSet.allOf(IsUseridAvailableResultFields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private IsUseridAvailableResultFields(short thriftFieldId, String fieldName) {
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

    public static class IsUseridAvailableResultStandardScheme extends StandardScheme {
        public IsUseridAvailableResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iproto, TBase struct) throws TException {
            IsUseridAvailableResult struct2 = (IsUseridAvailableResult) struct;
            iproto.readStructBegin();
            while (true) {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iproto.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 0:
                        if (schemeField.type == (byte) 2) {
                            struct2.success = iproto.readBool();
                            // Without this bit, a decoded value would look unset to the writers,
                            // isSetSuccess and compareTo.
                            struct2.issetBitfield = EncodingUtils.setBit(struct2.issetBitfield, 0, true);
                            break;
                        }
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            struct2.e = new ErrorInfo();
                            struct2.e.read(iproto);
                            break;
                        }
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iproto.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase s) throws TException {
            IsUseridAvailableResult struct = (IsUseridAvailableResult) s;
            oprot.writeStructBegin(IsUseridAvailableResult.STRUCT_DESC);
            // Checks the set bit rather than the value. For example, a true success on a fresh
            // instance whose bit was never set is omitted.
            if (struct.isSetSuccess()) {
                oprot.writeFieldBegin(IsUseridAvailableResult.SUCCESS_FIELD_DESC);
                oprot.writeBool(struct.success);
                oprot.writeFieldEnd();
            }
            if (struct.e != null) {
                oprot.writeFieldBegin(IsUseridAvailableResult.E_FIELD_DESC);
                struct.e.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class IsUseridAvailableResultStandardSchemeFactory implements SchemeFactory {
        public IsUseridAvailableResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IsUseridAvailableResultStandardScheme();
        }
    }

    public static class IsUseridAvailableResultTupleScheme extends TupleScheme {
        /**
         * The mask has width 2, with bit 0 for success and bit 1 for e, and the values follow in
         * that order.
         */
        public IsUseridAvailableResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            IsUseridAvailableResult struct2 = (IsUseridAvailableResult) struct;
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct2.isSetSuccess()) {
                // The bool is written bare, without a field header.
                oprot.writeBool(struct2.success);
            }
            if (struct2.isSetE()) {
                struct2.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            IsUseridAvailableResult struct2 = (IsUseridAvailableResult) struct;
            // The mask must be read with the writer's width of 2 before any value.
            BitSet incoming = ((TTupleProtocol) prot).readBitSet(2);
            if (incoming.get(0)) {
                struct2.success = prot.readBool();
                // Mirrors the standard read so that a tuple-decoded success also counts as set.
                struct2.issetBitfield = EncodingUtils.setBit(struct2.issetBitfield, 0, true);
            }
            if (incoming.get(1)) {
                struct2.e = new ErrorInfo();
                struct2.e.read(prot);
            }
        }
    }

    public static class IsUseridAvailableResultTupleSchemeFactory implements SchemeFactory {
        public IsUseridAvailableResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IsUseridAvailableResultTupleScheme();
        }
    }

    static {
        // Registered at class initialization, so lookups in read and write find both schemes.
        SCHEMES.put(StandardScheme.class, new IsUseridAvailableResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new IsUseridAvailableResultTupleSchemeFactory());
        Map<IsUseridAvailableResultFields, FieldMetaData> tmpMap = new EnumMap(IsUseridAvailableResultFields.class);
        // Requirement code 3 with value type bool.
        tmpMap.put(IsUseridAvailableResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new FieldValueMetaData((byte) 2)));
        tmpMap.put(IsUseridAvailableResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(IsUseridAvailableResult.class, META_DATA_MAP);
    }

    public boolean isSetSuccess() {
        // Tests bit 0 of issetBitfield.
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("isUseridAvailable_result(");
        sb.append("success:");
        // Prints the raw boolean even when unset, so an unset field shows as false.
        sb.append(this.success);
        sb.append(", ");
        sb.append("e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof IsUseridAvailableResult) {
            return equals((IsUseridAvailableResult) that);
        }
        return false;
    }

    /**
     * Compares success by raw value without looking at bit 0. For example, an unset false equals a
     * received false. The e field must be present on both sides or absent on both, and equal when
     * present.
     */
    private boolean equals(IsUseridAvailableResult that) {
        if (that == null) {
            return false;
        }
        if (this.success != that.success) {
            return false;
        }
        boolean this_present_e = isSetE();
        boolean that_present_e = that.isSetE();
        if (this_present_e || that_present_e) {
            if (!this_present_e || !that_present_e) {
                return false;
            }
            if (!this.e.equals(that.e)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        IsUseridAvailableResult typedOther = (IsUseridAvailableResult) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // Compares the two booleans through TBaseHelper, and only when both are set.
            lastComparison = TBaseHelper.compareTo(this.success, typedOther.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(typedOther.isSetE()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetE()) {
            // Reached only when both sides have e, since unequal presence returned above.
            lastComparison = this.e.compareTo(typedOther.e);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Resolves an id against this struct's field enum through the shared helper.
        return ThriftStructSupport.fieldForId(IsUseridAvailableResultFields.class, fieldId);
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
