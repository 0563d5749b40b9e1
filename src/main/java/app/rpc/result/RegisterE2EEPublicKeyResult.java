/*
 * Holds the reply to a public-key registration call and serializes it through Thrift: an
 * E2EEPublicKey under success (id 0) or an ErrorInfo under e (id 1). read and write pick a scheme
 * from SCHEME_FACTORIES by the protocol's scheme class, giving either a tagged StandardScheme or a
 * compact TupleScheme. Both fields are objects, so presence is simply non-null and no isset
 * bitfield is needed. Nested values are handled by calling read or write on the E2EEPublicKey and
 * ErrorInfo objects with the same protocol.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class RegisterE2EEPublicKeyResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("registerE2EEPublicKey_result");
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Both descriptors use struct type 12; success is id 0 and e is id 1, matching the cases in
     * the standard reader.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Populated in the static block below; read and write index it with the protocol's scheme
     * class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<RegisterE2EEPublicKeyResultField, FieldMetaData> metaDataMap;
    public ErrorInfo e;
    public E2EEPublicKey success;

    public enum RegisterE2EEPublicKeyResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Filled from every constant in the enum's static block, so each field name maps to its
         * constant.
         */
        public static final Map<String, RegisterE2EEPublicKeyResultField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (RegisterE2EEPublicKeyResultField field : EnumSet.allOf(RegisterE2EEPublicKeyResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private RegisterE2EEPublicKeyResultField(short thriftFieldId, String fieldName) {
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

    public static class RegisterE2EEPublicKeyResultStandardScheme extends StandardScheme {
        public RegisterE2EEPublicKeyResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            RegisterE2EEPublicKeyResult struct2 = (RegisterE2EEPublicKeyResult) struct;
            iprot.readStructBegin();
            // Loops over field headers until stop type 0. Fields may come in any order, and a
            // repeated id replaces the earlier value with a freshly read object.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct2.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            // A new ErrorInfo is created before reading, so values from an earlier
                            // read are never merged into it.
                            struct2.e = new ErrorInfo();
                            struct2.e.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 0:
                        if (schemeField.type == (byte) 12) {
                            // A fresh E2EEPublicKey is built for each success field, and its own
                            // read consumes the nested struct.
                            struct2.success = new E2EEPublicKey();
                            struct2.success.read(iprot);
                            break;
                        }
                        // A success id with a non-struct type is skipped whole, so the next header
                        // is read at the right offset.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        // Unknown ids are skipped, so replies carrying extra fields still parse.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            RegisterE2EEPublicKeyResult struct2 = (RegisterE2EEPublicKeyResult) struct;
            struct2.getClass();
            oprot.writeStructBegin(RegisterE2EEPublicKeyResult.STRUCT_DESC);
            // Null fields are left out entirely; when both are set, success is written before e.
            if (struct2.success != null) {
                oprot.writeFieldBegin(RegisterE2EEPublicKeyResult.SUCCESS_FIELD_DESC);
                struct2.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct2.e != null) {
                oprot.writeFieldBegin(RegisterE2EEPublicKeyResult.E_FIELD_DESC);
                struct2.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class RegisterE2EEPublicKeyResultStandardSchemeFactory implements SchemeFactory {
        public RegisterE2EEPublicKeyResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RegisterE2EEPublicKeyResultStandardScheme();
        }
    }

    public static class RegisterE2EEPublicKeyResultTupleScheme extends TupleScheme {
        public RegisterE2EEPublicKeyResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            RegisterE2EEPublicKeyResult struct2 = (RegisterE2EEPublicKeyResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Uses a two-bit mask, bit 0 for success and bit 1 for e, and only the set fields
            // follow, in that order. With only e set, the mask has just bit 1 and is followed by
            // the ErrorInfo.
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct2.isSetSuccess()) {
                struct2.success.write(oprot);
            }
            if (struct2.isSetE()) {
                struct2.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            RegisterE2EEPublicKeyResult struct2 = (RegisterE2EEPublicKeyResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same mask width the writer used, then the nested structs in the same
            // order; a different width or order would misread the stream.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct2.success = new E2EEPublicKey();
                struct2.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct2.e = new ErrorInfo();
                struct2.e.read(iprot);
            }
        }
    }

    public static class RegisterE2EEPublicKeyResultTupleSchemeFactory implements SchemeFactory {
        public RegisterE2EEPublicKeyResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RegisterE2EEPublicKeyResultTupleScheme();
        }
    }

    static {
        // Runs at class load, so both scheme factories exist before the first read or write.
        SCHEME_FACTORIES.put(StandardScheme.class, new RegisterE2EEPublicKeyResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new RegisterE2EEPublicKeyResultTupleSchemeFactory());
        Map<RegisterE2EEPublicKeyResultField, FieldMetaData> tmpMap = new EnumMap(RegisterE2EEPublicKeyResultField.class);
        // success records its struct class so library code can reach E2EEPublicKey's own metadata;
        // requirement 3 is Thrift's default requirement.
        tmpMap.put(RegisterE2EEPublicKeyResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, E2EEPublicKey.class)));
        tmpMap.put(RegisterE2EEPublicKeyResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RegisterE2EEPublicKeyResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object o) {
        RegisterE2EEPublicKeyResult other = (RegisterE2EEPublicKeyResult) o;
        if (!RegisterE2EEPublicKeyResult.class.equals(other.getClass())) {
            return RegisterE2EEPublicKeyResult.class.getName().compareTo(RegisterE2EEPublicKeyResult.class.getName());
        }
        // Fields are compared in turn, success first and then e, and on each one an unset field
        // orders before a set one. When both have success, E2EEPublicKey.compareTo decides before
        // e is considered.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetE()) {
            return 0;
        }
        return this.e.compareTo(other.e);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        if (o instanceof RegisterE2EEPublicKeyResult) {
            RegisterE2EEPublicKeyResult other = (RegisterE2EEPublicKeyResult) o;
            // When neither side has success, e alone decides: both null is equal, exactly one null
            // is unequal, and otherwise ErrorInfo.equals decides.
            boolean thisHasSuccess = isSetSuccess();
            boolean otherHasSuccess = other.isSetSuccess();
            if (!thisHasSuccess && !otherHasSuccess) {
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    result = true;
                } else if (thisHasE && otherHasE) {
                    return this.e.equals(other.e);
                }
            } else if (thisHasSuccess && otherHasSuccess) {
                // When both have success, E2EEPublicKey.equals must hold and e must be null on
                // both sides or equal. When only one side has success, result stays false.
                return this.success.equals(other.success)
                        && (this.e == null ? other.e == null : this.e.equals(other.e));
            }
        }
        return result;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // An unregistered scheme class makes get return null, and the chained call then throws a
        // NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().write(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.builderOf("registerE2EEPublicKey_result(", "success:");
        // A null field prints as null; otherwise the nested object's own toString is appended.
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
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
    public int hashCode() {
        // A constant hash for every instance; it agrees with equals, but all instances collide.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup, access, copying and clearing are handed to ThriftStructSupport.
        return ThriftStructSupport.fieldForId(RegisterE2EEPublicKeyResultField.class, fieldId);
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
