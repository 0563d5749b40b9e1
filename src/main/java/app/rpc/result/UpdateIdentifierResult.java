/*
 * Carries the outcome of an updateIdentifier call as two optional nested structs: an
 * IdentityCredentialResponse under success and an ErrorInfo under the wire name e. A null value
 * marks either field as absent. The read and write methods look up a factory by the protocol's
 * scheme class. The standard scheme tags the nested structs with ids 0 and 1, and the tuple scheme
 * writes a 2-bit presence set followed by the present structs in that order. In both schemes the
 * nested structs serialise themselves through their own read and write methods.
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

/**
 * updateIdentifier の結果
 */
public class UpdateIdentifierResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name that the standard scheme passes to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("updateIdentifier_result");
    /**
     * Both fields use Thrift type code 12 (struct). The Java field error is named e on the wire,
     * so descriptors and metadata use "e".
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class and filled in the static block. A protocol whose scheme is not
     * registered yields null here and a NullPointerException in read or write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<UpdateIdentifierResultField, FieldMetaData> META_DATA;
    /**
     * Null means no success payload was received or set.
     */
    public IdentityCredentialResponse success;
    public ErrorInfo error;

    /**
     * 各フィールドの識別子
     */
    public enum UpdateIdentifierResultField implements TFieldIdEnum {
        /**
         * 正常系応答
         */
        SUCCESS((short) 0, "success"),
        /**
         * 異常系応答
         */
        E((short) 1, "e");

        /**
         * Keyed by wire names, so "e" finds E and "error" finds nothing.
         */
        public static final Map<String, UpdateIdentifierResultField> BY_NAME = new HashMap<>();

        /**
         * Thrift構文中のフィールドの識別子
         */
        public final short thriftFieldId;

        /**
         * フィールド識別子の文字列表記
         */
        public final String fieldName;

        static {
            for (UpdateIdentifierResultField updateIdentifierResultField : EnumSet.allOf(UpdateIdentifierResultField.class)) {
                BY_NAME.put(updateIdentifierResultField.fieldName, updateIdentifierResultField);
            }
        }

        UpdateIdentifierResultField(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override // TFieldIdEnum
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public UpdateIdentifierResult() {
    }

    /**
     * Presence is purely a null check; there is no bit field in this class.
     */
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Compares success and then error. For each of them, an unset field sorts before a set one,
     * and two set values are ordered by their own compareTo.
     */
    public int compareTo(Object obj) {
        UpdateIdentifierResult updateIdentifierResult = (UpdateIdentifierResult) obj;
        if (!UpdateIdentifierResult.class.equals(updateIdentifierResult.getClass())) {
            return UpdateIdentifierResult.class.getName().compareTo(UpdateIdentifierResult.class.getName());
        }
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(updateIdentifierResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            int compareTo3 = this.success.compareTo(updateIdentifierResult.success);
            // a nonzero comparison of set values decides the order
            if (compareTo3 != 0) {
                return compareTo3;
            }
        }
        int compareTo2 = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(updateIdentifierResult.isSetError()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetError()) {
            int compareTo4 = this.error.compareTo(updateIdentifierResult.error);
            // a nonzero comparison of set values decides the order
            if (compareTo4 != 0) {
                return compareTo4;
            }
        }
        return 0;
    }

    /**
     * For each field, presence must match on both sides, and set values must be equal by their own
     * equals. Two empty results are therefore equal.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof UpdateIdentifierResult)) {
            return false;
        }
        UpdateIdentifierResult updateIdentifierResult = (UpdateIdentifierResult) obj;
        boolean thisHasSuccess = isSetSuccess();
        boolean otherHasSuccess = updateIdentifierResult.isSetSuccess();
        if (thisHasSuccess || otherHasSuccess) {
            if (!thisHasSuccess || !otherHasSuccess) {
                return false;
            }
            if (!this.success.equals(updateIdentifierResult.success)) return false;
        }
        boolean thisHasError = isSetError();
        boolean otherHasError = updateIdentifierResult.isSetError();
        if (thisHasError || otherHasError) {
            if (!thisHasError || !otherHasError) {
                return false;
            }
            if (!this.error.equals(updateIdentifierResult.error)) return false;
        }
        return true;
    }

    /**
     * Fills this instance using the scheme registered for the protocol's scheme class.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Prints both fields with their wire labels "success:" and "e:", printing "null" when a field
     * is unset.
     */
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("updateIdentifier_result(", "success:");
        IdentityCredentialResponse passwordResult = this.success;
        if (passwordResult == null) {
            sb.append("null");
        } else {
            sb.append(passwordResult);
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

    /**
     * Serialises through the same factory lookup as read.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Compact form with no field headers. It writes a 2-bit presence set, then each present struct
     * in field order, and the reader must follow the same bit positions.
     */
    public static class UpdateIdentifierResultTupleScheme extends TupleScheme {
        public UpdateIdentifierResultTupleScheme() {
        }

        @Override // IScheme
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateIdentifierResult updateIdentifierResult = (UpdateIdentifierResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            // Bit 0 marks success and bit 1 marks error. Both bits can be set if both fields were
            // assigned.
            if (updateIdentifierResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (updateIdentifierResult.isSetError()) {
                bitSet.set(1);
            }
            // The width 2 must equal the count that read passes to readBitSet.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (updateIdentifierResult.isSetSuccess()) {
                updateIdentifierResult.success.write(tupleProtocol);
            }
            if (updateIdentifierResult.isSetError()) {
                updateIdentifierResult.error.write(tupleProtocol);
            }
        }

        @Override // IScheme
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateIdentifierResult updateIdentifierResult = (UpdateIdentifierResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same two bits the writer produced, then reads the nested structs in bit
            // order.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                IdentityCredentialResponse passwordResult = new IdentityCredentialResponse();
                // The new object is stored before it is filled, so if its read throws, the field
                // keeps a partly read instance.
                updateIdentifierResult.success = passwordResult;
                passwordResult.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                ErrorInfo talkException = new ErrorInfo();
                updateIdentifierResult.error = talkException;
                talkException.read(tupleProtocol);
            }
        }
    }

    /**
     * Each getScheme call returns a new tuple scheme object.
     */
    public static class UpdateIdentifierResultTupleSchemeFactory implements SchemeFactory {
        public UpdateIdentifierResultTupleSchemeFactory() {
        }

        @Override // SchemeFactory
        public IScheme getScheme() {
            return new UpdateIdentifierResultTupleScheme();
        }
    }

    /**
     * Field-tagged form that writes only the non-null fields, each under its id, followed by a
     * stop marker.
     */
    public static class UpdateIdentifierResultStandardScheme extends StandardScheme {
        public UpdateIdentifierResultStandardScheme() {
        }

        @Override // IScheme
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateIdentifierResult updateIdentifierResult = (UpdateIdentifierResult) struct;
            updateIdentifierResult.getClass();
            protocol.writeStructBegin(UpdateIdentifierResult.STRUCT_DESC);
            // Null fields are omitted, so an empty result is written as just the struct begin,
            // stop and end markers.
            if (updateIdentifierResult.success != null) {
                protocol.writeFieldBegin(UpdateIdentifierResult.SUCCESS_FIELD_DESC);
                updateIdentifierResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (updateIdentifierResult.error != null) {
                protocol.writeFieldBegin(UpdateIdentifierResult.ERROR_FIELD_DESC);
                updateIdentifierResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Loops over fields until the stop marker, replacing a field if its id appears again.
         */
        @Override // IScheme
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateIdentifierResult updateIdentifierResult = (UpdateIdentifierResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 is Thrift's stop type and ends the struct.
                if (type == 0) {
                    protocol.readStructEnd();
                    updateIdentifierResult.getClass();
                    return;
                }
                short id = field.id;
                // Id 0 is read as success only when its type is 12 (struct); any other type is
                // skipped and success stays unchanged.
                if (id == 0) {
                    if (type != 12) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else {
                        IdentityCredentialResponse passwordResult = new IdentityCredentialResponse();
                        updateIdentifierResult.success = passwordResult;
                        passwordResult.read(protocol);
                    }
                    protocol.readFieldEnd();
                } else if (id != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                } else {
                    // Id 1 must also carry type 12, or it is skipped and error keeps its previous
                    // value.
                    if (type != 12) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else {
                        ErrorInfo talkException = new ErrorInfo();
                        // As in the tuple path, the field is assigned before the nested read, so a
                        // failed read leaves a partial ErrorInfo behind.
                        updateIdentifierResult.error = talkException;
                        talkException.read(protocol);
                    }
                    protocol.readFieldEnd();
                }
            }
        }
    }

    /**
     * Each getScheme call returns a new standard scheme object.
     */
    public static class UpdateIdentifierResultStandardSchemeFactory implements SchemeFactory {
        public UpdateIdentifierResultStandardSchemeFactory() {
        }

        @Override // SchemeFactory
        public IScheme getScheme() {
            return new UpdateIdentifierResultStandardScheme();
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    static {
        // Registers both scheme factories for the read and write lookups, then builds and
        // publishes the field metadata.
        SCHEME_FACTORIES.put(StandardScheme.class, new UpdateIdentifierResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new UpdateIdentifierResultTupleSchemeFactory());
        EnumMap<UpdateIdentifierResultField, FieldMetaData> enumMap = new EnumMap<>(UpdateIdentifierResultField.class);
        // Requirement type 3 is Thrift's default requirement, so neither field is checked for
        // presence on read. SUCCESS names its class IdentityCredentialResponse, while E records only the
        // struct type.
        enumMap.put(UpdateIdentifierResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialResponse.class)));
        enumMap.put(UpdateIdentifierResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<UpdateIdentifierResultField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA = unmodifiableMap;
        // Global registration lets library code find this struct's field metadata by class.
        FieldMetaData.addStructMetaDataMap(UpdateIdentifierResult.class, unmodifiableMap);
    }

    /**
     * This accessor and the generic TBase methods below delegate to ThriftStructSupport, passing
     * this instance or the field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UpdateIdentifierResultField.class, fieldId);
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
