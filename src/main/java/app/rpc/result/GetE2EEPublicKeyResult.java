/*
 * Holds the reply of a getE2EEPublicKey call, which carries an E2EEPublicKey in success, an
 * ErrorInfo in e, or both, and serializes it over Thrift protocols. read and write pick an encoder
 * from SCHEMES by the protocol's scheme class. The standard encoder writes tagged, skippable
 * fields, and the tuple encoder writes a 2-bit presence mask followed by the values. Neither
 * encoder calls validate on the key. The static block registers both factories and the field
 * metadata, and these must be in place before the first read or write.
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

public class GetE2EEPublicKeyResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme only.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getE2EEPublicKey_result");
    /**
     * Both fields use type 12, the Thrift struct code, with id 0 for success and id 1 for e,
     * matching the switch in the reader.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Scheme-class-to-factory table, consulted on every read and write and filled once in the
     * static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<GetE2EEPublicKeyResultField, FieldMetaData> metaDataMap;
    /**
     * A null field means absent in the presence checks, the encoders and toString.
     */
    public ErrorInfo e;
    public E2EEPublicKey success;

    /**
     * Tagged encoding, so fields can arrive in any order and unknown fields can be skipped.
     */
    public static class GetE2EEPublicKeyResultStandardScheme extends StandardScheme {
        public GetE2EEPublicKeyResultStandardScheme(ConstructorMarker constructor) {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetE2EEPublicKeyResult result = (GetE2EEPublicKeyResult) struct;
            iprot.readStructBegin();
            // Loops over field headers and dispatches on each id until the stop type 0 ends the
            // struct.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // a stop field ends the struct
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    // No validation follows here, so the key is accepted as read.
                    E2EEPublicKey success = result.success;
                    return;
                }
                switch (schemeField.id) {
                    case (short) 0:
                        // A known id that arrives with a non-struct type is skipped rather than
                        // parsed, and the field stays null.
                        if (schemeField.type == (byte) 12) {
                            result.success = new E2EEPublicKey();
                            result.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            result.e = new ErrorInfo();
                            result.e.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    // Unrecognised ids are consumed and dropped so the remaining fields can still
                    // be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Ending each field inside the loop positions the protocol at the next header.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetE2EEPublicKeyResult result = (GetE2EEPublicKeyResult) struct;
            E2EEPublicKey success = result.success;
            TStruct structDesc = GetE2EEPublicKeyResult.STRUCT_DESC;
            oprot.writeStructBegin(GetE2EEPublicKeyResult.STRUCT_DESC);
            // Absent fields are skipped. An empty reply writes only the struct begin, the stop
            // marker and the struct end.
            if (result.success != null) {
                oprot.writeFieldBegin(GetE2EEPublicKeyResult.SUCCESS_FIELD_DESC);
                result.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (result.e != null) {
                oprot.writeFieldBegin(GetE2EEPublicKeyResult.ERROR_FIELD_DESC);
                result.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // The reader's type-0 check looks for this stop marker.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetE2EEPublicKeyResultStandardSchemeFactory implements SchemeFactory {
        public GetE2EEPublicKeyResultStandardSchemeFactory(ConstructorMarker constructor) {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new scheme instance.
            return new GetE2EEPublicKeyResultStandardScheme(null);
        }
    }

    /**
     * Headerless encoding: a 2-bit mask records which fields follow, then the values come in a
     * fixed order that reader and writer must share.
     */
    public static class GetE2EEPublicKeyResultTupleScheme extends TupleScheme {
        public GetE2EEPublicKeyResultTupleScheme(ConstructorMarker constructor) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetE2EEPublicKeyResult result = (GetE2EEPublicKeyResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags success and bit 1 flags e. A reply holding both writes the mask {0, 1},
            // then the key, then the error.
            BitSet optionals = new BitSet();
            if (result.isSetSuccess()) {
                optionals.set(0);
            }
            if (result.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (result.isSetSuccess()) {
                result.success.write(oprot);
            }
            if (result.isSetError()) {
                result.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetE2EEPublicKeyResult result = (GetE2EEPublicKeyResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 2-bit mask and then only the flagged values, in the same order as the
            // writer.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                result.success = new E2EEPublicKey();
                result.success.read(iprot);
            }
            if (incoming.get(1)) {
                result.e = new ErrorInfo();
                result.e.read(iprot);
            }
        }
    }

    public static class GetE2EEPublicKeyResultTupleSchemeFactory implements SchemeFactory {
        public GetE2EEPublicKeyResultTupleSchemeFactory(ConstructorMarker constructor) {
        }

        @Override
        public IScheme getScheme() {
            return new GetE2EEPublicKeyResultTupleScheme(null);
        }
    }

    /**
     * Ids 0 and 1 and the names here mirror the descriptors, so fieldForId resolves id 0 to
     * SUCCESS and id 1 to E.
     */
    public enum GetE2EEPublicKeyResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, GetE2EEPublicKeyResultField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // All constants exist before this block runs, so each is indexed by its wire name.
            for (GetE2EEPublicKeyResultField field : EnumSet.allOf(GetE2EEPublicKeyResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        GetE2EEPublicKeyResultField(short thriftFieldId, String fieldName) {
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

    static {
        // Registration has to come before any read or write, because those methods fetch factories
        // from this map by scheme class.
        SCHEMES.put(StandardScheme.class, new GetE2EEPublicKeyResultStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new GetE2EEPublicKeyResultTupleSchemeFactory(null));
        Map<GetE2EEPublicKeyResultField, FieldMetaData> tmpMap = new EnumMap<>(GetE2EEPublicKeyResultField.class);
        // success names E2EEPublicKey as its struct class, while e carries only the struct type
        // code.
        tmpMap.put(GetE2EEPublicKeyResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, E2EEPublicKey.class)));
        tmpMap.put(GetE2EEPublicKeyResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetE2EEPublicKeyResult.class, metaDataMap);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.e != null;
    }

    @Override
    public boolean equals(Object that) {
        // With neither side holding success, the result is true when both lack e or when their e
        // values are equal. With both sides holding success, only the keys are compared and e is
        // ignored. Null, another type, or success on only one side gives false.
        boolean equal = false;
        if (that == null) {
            return false;
        }
        if (that instanceof GetE2EEPublicKeyResult) {
            GetE2EEPublicKeyResult other = (GetE2EEPublicKeyResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            if (!this_present_success && !that_present_success) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    equal = true;
                } else if (this_present_error && that_present_error) {
                    return this.e.equals(other.e);
                }
            } else if (this_present_success && that_present_success) {
                return this.success.equals(other.success);
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // A constant hash, so instances that are equal always hash alike.
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        GetE2EEPublicKeyResult other = (GetE2EEPublicKeyResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Presence is checked before value, first for success and then for e. false orders before
        // true, so a result without a key ranks first: unset against set gives -1.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The key values are compared only when both sides have one, because a presence mismatch
        // has already returned.
        if (isSetSuccess() && (lastComparison = this.success.compareTo(other.success)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            return this.e.compareTo(other.e);
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol's scheme class selects the tagged or the tuple encoder from SCHEMES.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints null for absent fields, for example getE2EEPublicKey_result(success:..., e:null).
        StringBuilder sb = new StringBuilder("getE2EEPublicKey_result(");
        sb.append("success:");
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

    /**
     * This and the generic accessors below pass this struct, or its field enum, to
     * ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetE2EEPublicKeyResultField.class, fieldId);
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
