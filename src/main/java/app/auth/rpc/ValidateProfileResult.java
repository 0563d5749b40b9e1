/*
 * Carries the reply of the validateProfile call: a ValidateProfileResponse under field id 0 on
 * success, or an AuthException under field id 1 on failure. Each nested struct is encoded by its
 * own read and write. read and write pick the standard or tuple scheme by looking up the
 * protocol's scheme class in SCHEME_FACTORIES, and a new scheme object does the work. A field is
 * set when it is non-null, and that rule decides the tuple presence mask, which fields the
 * standard writer emits, and equals. Metadata is registered when the class loads, and generic
 * field access, copying and clearing go through ThriftStructSupport.
 */
package app.auth.rpc;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class ValidateProfileResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("validateProfile_result");

    /**
     * Id 0 holds the return value and id 1 the exception. For type 12 the reader below creates a
     * nested struct and calls its read.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField SECOND_FIELD_DESC = new TField("", (byte) 12, (short) 1);

    /**
     * Looked up by the scheme class a protocol reports. A class not listed here leaves the lookup
     * null, and read and write then throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = 
            new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new ResultStandardSchemeFactory(null));
        SCHEME_FACTORIES.put(TupleScheme.class, new ResultTupleSchemeFactory(null));
    }

    /**
     * Both fields are public, and null means unset. Nothing prevents both from being set, and in
     * that case both writers emit both fields.
     */
    public ValidateProfileResponse success;
    public AuthException fault;

    /**
     * The set of fields this struct contains.
     */
    public enum ResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "");

        /**
         * Maps each wire field name to its constant and is filled once, for every constant, by the
         * static block below.
         */
        public static final Map<String, ResultField> BY_NAME = new HashMap<String, ResultField>();

        static {
            for (ResultField field : EnumSet.allOf(ResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short fieldId;
        public final String fieldName;

        ResultField(short fieldId, String fieldName) {
            this.fieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<ResultField, FieldMetaData> META_DATA;
    static {
        // The success entry carries StructMetaData naming ValidateProfileResponse. The second
        // entry records only the struct type code and no class.
        Map<ResultField, FieldMetaData> tmpMap = new EnumMap<ResultField, FieldMetaData>(ResultField.class);

        tmpMap.put(ResultField.SUCCESS, 
                new FieldMetaData(
                    "success",
                    (byte) 3, 
                    new StructMetaData((byte) 12, ValidateProfileResponse.class)
                )
            );

        tmpMap.put(
            ResultField.E, 
                new FieldMetaData(
                    "",
                    (byte) 3, 
                    new FieldValueMetaData((byte) 12)
                )
            );

        META_DATA = Collections.unmodifiableMap(tmpMap);
        // Registering under this class lets Thrift code that holds only the class object look up
        // the field metadata.
        FieldMetaData.addStructMetaDataMap(ValidateProfileResult.class, META_DATA);
    }

    public ValidateProfileResult() {
    }

    /** 
     * Returns true if field success is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    /** 
     * Returns true if field fault is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetFault() {
        return this.fault != null;
    }

    @Override
    public boolean equals(
        Object that
    ) {
        if (that == null) {
            return false;
        }
        if (that instanceof ValidateProfileResult) {
            ValidateProfileResult other = (ValidateProfileResult) that;

            boolean thisPresentSuccess = true && this.isSetSuccess();
            boolean thatPresentSuccess = true && other.isSetSuccess();
            if (thisPresentSuccess || thatPresentSuccess) {
                if (!(thisPresentSuccess && thatPresentSuccess)) {
                    return false;
                }
                throw new RuntimeException("thrift compaction");
            }

            // The fault check follows the usual presence rule. Unset on both sides matches, set on
            // one side only does not, and when both are set AuthException's own equals decides.
            boolean thisPresentFault = true && this.isSetFault();
            boolean thatPresentFault = true && other.isSetFault();
            if (thisPresentFault || thatPresentFault) {
                if (!(thisPresentFault && thatPresentFault)) {
                    return false;
                }
                if (!this.fault.equals(other.fault)) return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(
        Object o
    ) {
        ValidateProfileResult other = (ValidateProfileResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before any value, and an unset success sorts before a set one. So a
        // result holding only a fault orders before one holding only a success.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            this.success.compareTo(other.success);
            throw null;
        }
        lastComparison = Boolean.valueOf(isSetFault()).compareTo(other.isSetFault());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFault()) {
            this.fault.compareTo(other.fault);
            throw null;
        }
        return 0;
    }

    @Override
    public void read(
        TProtocol iprot
    ) throws TException {
        // The scheme comes from a new instance per call, so read and write keep no state between
        // structs.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(
        TProtocol oprot
    ) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("validateProfile_result(");

        // Unset fields print as null, so the text always shows both slots.
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("");
        if (this.fault == null) {
            sb.append("null");
        } else {
            sb.append(this.fault);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {
        public ResultStandardSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme(null);
        }
    }

    public static class ResultStandardScheme extends StandardScheme {
        public ResultStandardScheme(ConstructorTag tag) {
        }

        @Override
        public void read(
            TProtocol iprot, 
            TBase base
        ) throws TException {
            ValidateProfileResult struct = (ValidateProfileResult) base;
            TField schemeField;
            iprot.readStructBegin();
            // The loop ends at the type-0 field. A repeated id replaces the nested struct with a
            // newly read one, and an absent id leaves that field as it was.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == 12) {
                            // A new response object is made before reading, so nothing from an
                            // earlier value is merged in.
                            struct.success = new ValidateProfileResponse();
                            struct.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        // The exception slot is read only when the wire type is a struct.
                        // Otherwise it is skipped, and fault keeps its old value.
                        if (schemeField.type == 12) {
                            struct.fault = new AuthException();
                            struct.fault.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    // Unknown ids are skipped with all their nested content, which keeps the
                    // stream aligned for the next field header.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(
            TProtocol oprot, 
            TBase base
        ) throws TException {
            ValidateProfileResult struct = (ValidateProfileResult) base;

            oprot.writeStructBegin(STRUCT_DESC);
            // Only non-null fields are written. With both fields null, the output is an empty
            // struct holding just the stop marker.
            if (struct.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.fault != null) {
                oprot.writeFieldBegin(SECOND_FIELD_DESC);
                struct.fault.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {
        public ResultTupleSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme(null);
        }
    }

    public static class ResultTupleScheme extends TupleScheme {
        public ResultTupleScheme(ConstructorTag tag) {
        }

        @Override
        public void write(
            TProtocol prot, 
            TBase base
        ) throws TException {
            ValidateProfileResult struct = (ValidateProfileResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Mask bit 0 is success and bit 1 is fault, written as two bits ahead of the nested
            // structs in the same order. For example, a failed call sets only bit 1, and the
            // AuthException follows directly after the mask.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetFault()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetFault()) {
                struct.fault.write(oprot);
            }
        }

        @Override
        public void read(
            TProtocol prot, 
            TBase base
        ) throws TException {
            ValidateProfileResult struct = (ValidateProfileResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Each set bit creates a new nested struct and reads it in place, so the bit order and
            // value order must match the writer's. A clear bit leaves that field untouched.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new ValidateProfileResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.fault = new AuthException();
                struct.fault.read(iprot);
            }
        }
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // This id lookup and the accessors below pass this struct and the ResultField enum to
        // ThriftStructSupport instead of switching on each field here.
        return ThriftStructSupport.fieldForId(ResultField.class, fieldId);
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
