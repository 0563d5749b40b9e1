/*
 * Thrift argument struct with five optional fields: a verifier string, a nested E2EEPublicKey
 * struct, two binary key-chain buffers and an ErrorCode enum sent as a 32-bit integer. The
 * standard scheme writes each non-null field tagged with ids 1 to 5 and reads tagged fields in any
 * order. For field 2 it builds a fresh E2EEPublicKey and hands the stream to that key's own read;
 * for field 5 it maps the integer through ErrorCode.findByValue. The tuple scheme writes a
 * five-bit presence mask followed by the present values in id order. A field counts as set exactly
 * when it is non-null.
 */
package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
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

public class RespondE2EELoginRequestArgs implements TBase<RespondE2EELoginRequestArgs, RespondE2EELoginRequestArgs.RespondE2EELoginRequestArgsFields>, Serializable, Cloneable, Comparable<RespondE2EELoginRequestArgs> {
    public static final TStruct STRUCT_DESC = new TStruct("respondE2EELoginRequest_args");
    public static final TField VERIFIER_FIELD_DESC = new TField("verifier", (byte) 11, (short) 1);
    /**
     * Type 12 marks a nested struct; read builds a public key only when the incoming field carries
     * this type.
     */
    public static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 12, (short) 2);
    /**
     * Type 11 is shared by strings and binary; the field id alone decides that this one is read
     * with readBinary instead of readString.
     */
    public static final TField ENCRYPTED_KEY_CHAIN_FIELD_DESC = new TField("encryptedKeyChain", (byte) 11, (short) 3);
    public static final TField HASH_KEY_CHAIN_FIELD_DESC = new TField("hashKeyChain", (byte) 11, (short) 4);
    /**
     * Type 8 is a 32-bit integer: the enum travels as its numeric value, not its name.
     */
    public static final TField ERROR_CODE_FIELD_DESC = new TField("errorCode", (byte) 8, (short) 5);

    public static class RespondE2EELoginRequestArgsStandardSchemeFactory implements SchemeFactory {
        public RespondE2EELoginRequestArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RespondE2EELoginRequestArgsStandardScheme();
        }
    }

    public static class RespondE2EELoginRequestArgsStandardScheme extends StandardScheme {
        public RespondE2EELoginRequestArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Fields may arrive in any order; a repeated id overwrites the earlier value.
            RespondE2EELoginRequestArgs struct = (RespondE2EELoginRequestArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 11) {
                            struct.verifier = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 12) {
                            // A new E2EEPublicKey replaces any earlier one, so a repeated field 2
                            // leaves no merged state behind.
                            struct.publicKey = new E2EEPublicKey();
                            // The nested read consumes the inner struct up to its own stop marker,
                            // so the outer loop resumes at the next outer field header.
                            struct.publicKey.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 11) {
                            // The bytes come back as a ByteBuffer, which is stored as is.
                            struct.encryptedKeyChain = iprot.readBinary();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 4:
                        if (schemeField.type == (byte) 11) {
                            struct.hashKeyChain = iprot.readBinary();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 5:
                        if (schemeField.type == (byte) 8) {
                            // The integer is mapped through ErrorCode.findByValue; what a number
                            // with no matching constant yields is decided there, and a null result
                            // would leave the field unset.
                            struct.errorCode = ErrorCode.findByValue(iprot.readI32());
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    // Unknown ids are skipped so that fields added by a sender don't break this
                    // reader.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            RespondE2EELoginRequestArgs struct = (RespondE2EELoginRequestArgs) base;
            oprot.writeStructBegin(RespondE2EELoginRequestArgs.STRUCT_DESC);
            // Null fields are omitted, so the reader leaves them at whatever value they already
            // hold.
            if (struct.verifier != null) {
                oprot.writeFieldBegin(RespondE2EELoginRequestArgs.VERIFIER_FIELD_DESC);
                oprot.writeString(struct.verifier);
                oprot.writeFieldEnd();
            }
            if (struct.publicKey != null) {
                oprot.writeFieldBegin(RespondE2EELoginRequestArgs.PUBLIC_KEY_FIELD_DESC);
                // The nested struct writes its own begin, field list, stop marker and end inside
                // this field's framing.
                struct.publicKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.encryptedKeyChain != null) {
                oprot.writeFieldBegin(RespondE2EELoginRequestArgs.ENCRYPTED_KEY_CHAIN_FIELD_DESC);
                oprot.writeBinary(struct.encryptedKeyChain);
                oprot.writeFieldEnd();
            }
            if (struct.hashKeyChain != null) {
                oprot.writeFieldBegin(RespondE2EELoginRequestArgs.HASH_KEY_CHAIN_FIELD_DESC);
                oprot.writeBinary(struct.hashKeyChain);
                oprot.writeFieldEnd();
            }
            if (struct.errorCode != null) {
                oprot.writeFieldBegin(RespondE2EELoginRequestArgs.ERROR_CODE_FIELD_DESC);
                // Writes the enum's numeric value, which read turns back into a constant through
                // findByValue.
                oprot.writeI32(struct.errorCode.value);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class RespondE2EELoginRequestArgsTupleSchemeFactory implements SchemeFactory {
        public RespondE2EELoginRequestArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RespondE2EELoginRequestArgsTupleScheme();
        }
    }

    public static class RespondE2EELoginRequestArgsTupleScheme extends TupleScheme {
        public RespondE2EELoginRequestArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            RespondE2EELoginRequestArgs struct = (RespondE2EELoginRequestArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits 0 to 4 follow ids 1 to 5; for example, with only verifier and errorCode set the
            // mask is {0, 4}, followed by one string and then one integer.
            BitSet optionals = new BitSet();
            if (struct.isSetVerifier()) {
                optionals.set(0);
            }
            if (struct.isSetPublicKey()) {
                optionals.set(1);
            }
            if (struct.isSetEncryptedKeyChain()) {
                optionals.set(2);
            }
            if (struct.isSetHashKeyChain()) {
                optionals.set(3);
            }
            if (struct.isSetErrorCode()) {
                optionals.set(4);
            }
            // Width 5 must equal the width passed to readBitSet, or the reader misplaces every
            // value that follows.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetVerifier()) {
                oprot.writeString(struct.verifier);
            }
            if (struct.isSetPublicKey()) {
                // The nested struct is written by E2EEPublicKey.write on this same protocol
                // object, with no length or tag around it.
                struct.publicKey.write(oprot);
            }
            if (struct.isSetEncryptedKeyChain()) {
                oprot.writeBinary(struct.encryptedKeyChain);
            }
            if (struct.isSetHashKeyChain()) {
                oprot.writeBinary(struct.hashKeyChain);
            }
            if (struct.isSetErrorCode()) {
                oprot.writeI32(struct.errorCode.value);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            RespondE2EELoginRequestArgs struct = (RespondE2EELoginRequestArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values are read in the same bit order they were written; a clear bit leaves that
            // field untouched rather than nulling it.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.verifier = iprot.readString();
            }
            if (incoming.get(1)) {
                // A new key object is filled by its own read, mirroring how the writer delegated
                // to its own write.
                struct.publicKey = new E2EEPublicKey();
                struct.publicKey.read(iprot);
            }
            if (incoming.get(2)) {
                struct.encryptedKeyChain = iprot.readBinary();
            }
            if (incoming.get(3)) {
                struct.hashKeyChain = iprot.readBinary();
            }
            if (incoming.get(4)) {
                struct.errorCode = ErrorCode.findByValue(iprot.readI32());
            }
        }
    }

    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<RespondE2EELoginRequestArgsFields, FieldMetaData> METADATA_MAP;
    /**
     * Binary payloads are kept as ByteBuffer, so equals and compareTo follow ByteBuffer rules and
     * look only at the bytes between position and limit.
     */
    public ByteBuffer encryptedKeyChain;
    public ByteBuffer hashKeyChain;
    /**
     * Null means no error code is present; both schemes then write nothing for field 5.
     */
    public ErrorCode errorCode;
    public E2EEPublicKey publicKey;
    public String verifier;

    public enum RespondE2EELoginRequestArgsFields implements TFieldIdEnum {
        VERIFIER((short) 1, "verifier"),
        PUBLIC_KEY((short) 2, "publicKey"),
        ENCRYPTED_KEY_CHAIN((short) 3, "encryptedKeyChain"),
        HASH_KEY_CHAIN((short) 4, "hashKeyChain"),
        ERROR_CODE((short) 5, "errorCode");
        
        public static final Map<String, RespondE2EELoginRequestArgsFields> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String name;

        static {
            Iterator it = EnumSet.allOf(RespondE2EELoginRequestArgsFields.class).iterator();
            while (it.hasNext()) {
                RespondE2EELoginRequestArgsFields field = (RespondE2EELoginRequestArgsFields) it.next();
                // Keys are the wire names, such as "publicKey", not the Java constant names.
                BY_NAME.put(field.name, field);
            }
        }

        private RespondE2EELoginRequestArgsFields(short thriftFieldId, String name) {
            this.thriftFieldId = thriftFieldId;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new RespondE2EELoginRequestArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new RespondE2EELoginRequestArgsTupleSchemeFactory());
        Map<RespondE2EELoginRequestArgsFields, FieldMetaData> tmpMap = new EnumMap(RespondE2EELoginRequestArgsFields.class);
        tmpMap.put(RespondE2EELoginRequestArgsFields.VERIFIER, new FieldMetaData("verifier", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Struct metadata points at E2EEPublicKey, so metadata consumers can walk into the nested
        // key's own field map.
        tmpMap.put(RespondE2EELoginRequestArgsFields.PUBLIC_KEY, new FieldMetaData("publicKey", (byte) 3, new StructMetaData((byte) 12, E2EEPublicKey.class)));
        // The true flag marks this string-typed field as binary, matching the readBinary and
        // writeBinary calls above.
        tmpMap.put(RespondE2EELoginRequestArgsFields.ENCRYPTED_KEY_CHAIN, new FieldMetaData("encryptedKeyChain", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        tmpMap.put(RespondE2EELoginRequestArgsFields.HASH_KEY_CHAIN, new FieldMetaData("hashKeyChain", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        // Metadata records type 16, Thrift's enum type, while both wire encodings above carry the
        // value as a 32-bit integer.
        tmpMap.put(RespondE2EELoginRequestArgsFields.ERROR_CODE, new FieldMetaData("errorCode", (byte) 3, new EnumMetaData((byte) 16, ErrorCode.class)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RespondE2EELoginRequestArgs.class, METADATA_MAP);
    }

    public boolean isSetVerifier() {
        if (this.verifier != null) {
            return true;
        }
        return false;
    }

    public boolean isSetPublicKey() {
        if (this.publicKey != null) {
            return true;
        }
        return false;
    }

    /**
     * A non-null buffer counts as set even when it has no remaining bytes.
     */
    public boolean isSetEncryptedKeyChain() {
        if (this.encryptedKeyChain != null) {
            return true;
        }
        return false;
    }

    public boolean isSetHashKeyChain() {
        if (this.hashKeyChain != null) {
            return true;
        }
        return false;
    }

    public boolean isSetErrorCode() {
        if (this.errorCode != null) {
            return true;
        }
        return false;
    }

    /**
     * For each field, both sides must be null or both must be non-null and equal. verifier uses
     * String.equals, publicKey uses E2EEPublicKey.equals, the buffers use ByteBuffer.equals, and
     * errorCode uses enum equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RespondE2EELoginRequestArgs)) {
            return false;
        }
        RespondE2EELoginRequestArgs that = (RespondE2EELoginRequestArgs) obj;
        boolean this_present_verifier;
        boolean that_present_verifier;
        if (this.verifier != null) {
            this_present_verifier = true;
        } else {
            this_present_verifier = false;
        }
        if (that.verifier != null) {
            that_present_verifier = true;
        } else {
            that_present_verifier = false;
        }
        if ((this_present_verifier || that_present_verifier) && (!this_present_verifier || !that_present_verifier || !this.verifier.equals(that.verifier))) {
            return false;
        }
        boolean this_present_publicKey;
        boolean that_present_publicKey;
        if (this.publicKey != null) {
            this_present_publicKey = true;
        } else {
            this_present_publicKey = false;
        }
        if (that.publicKey != null) {
            that_present_publicKey = true;
        } else {
            that_present_publicKey = false;
        }
        // The public key is checked in two steps; together they give the same outcome as the
        // single condition used for the other fields.
        if (this_present_publicKey && that_present_publicKey) {
            // two present public keys are compared by value
            if (!this.publicKey.equals(that.publicKey)) return false;
        }
        // Exactly one side having a key means inequality, even though the value comparison above
        // was skipped.
        if (this_present_publicKey != that_present_publicKey) {
            return false;
        }
        boolean this_present_encryptedKeyChain;
        boolean that_present_encryptedKeyChain;
        if (this.encryptedKeyChain != null) {
            this_present_encryptedKeyChain = true;
        } else {
            this_present_encryptedKeyChain = false;
        }
        if (that.encryptedKeyChain != null) {
            that_present_encryptedKeyChain = true;
        } else {
            that_present_encryptedKeyChain = false;
        }
        // ByteBuffer.equals compares only the remaining bytes, so two buffers over the same array
        // but at different positions can compare unequal.
        if ((this_present_encryptedKeyChain || that_present_encryptedKeyChain) && (!this_present_encryptedKeyChain || !that_present_encryptedKeyChain || !this.encryptedKeyChain.equals(that.encryptedKeyChain))) {
            return false;
        }
        boolean this_present_hashKeyChain;
        boolean that_present_hashKeyChain;
        if (this.hashKeyChain != null) {
            this_present_hashKeyChain = true;
        } else {
            this_present_hashKeyChain = false;
        }
        if (that.hashKeyChain != null) {
            that_present_hashKeyChain = true;
        } else {
            that_present_hashKeyChain = false;
        }
        if ((this_present_hashKeyChain || that_present_hashKeyChain) && (!this_present_hashKeyChain || !that_present_hashKeyChain || !this.hashKeyChain.equals(that.hashKeyChain))) {
            return false;
        }
        boolean this_present_errorCode;
        boolean that_present_errorCode;
        if (this.errorCode != null) {
            this_present_errorCode = true;
        } else {
            this_present_errorCode = false;
        }
        if (that.errorCode != null) {
            that_present_errorCode = true;
        } else {
            that_present_errorCode = false;
        }
        if ((this_present_errorCode || that_present_errorCode) && (!this_present_errorCode || !that_present_errorCode || !this.errorCode.equals(that.errorCode))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared in id order; an unset value sorts before a set one, and the first
     * non-zero result decides the order.
     */
    @Override
    public int compareTo(RespondE2EELoginRequestArgs other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetVerifier()).compareTo(Boolean.valueOf(other.isSetVerifier()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVerifier() && (lastComparison = this.verifier.compareTo(other.verifier)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetPublicKey()).compareTo(Boolean.valueOf(other.isSetPublicKey()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The earlier presence check has already shown that both keys are set, so
        // E2EEPublicKey.compareTo receives a non-null argument.
        if (isSetPublicKey()) {
            // two present public keys are compared by value
            lastComparison = this.publicKey.compareTo(other.publicKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEncryptedKeyChain()).compareTo(Boolean.valueOf(other.isSetEncryptedKeyChain()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // ByteBuffer.compareTo works lexicographically over the remaining bytes, comparing them as
        // signed values; for example, byte 0x80 (-128) sorts before 0x7F (127).
        if (isSetEncryptedKeyChain() && (lastComparison = this.encryptedKeyChain.compareTo(other.encryptedKeyChain)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetHashKeyChain()).compareTo(Boolean.valueOf(other.isSetHashKeyChain()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHashKeyChain() && (lastComparison = this.hashKeyChain.compareTo(other.hashKeyChain)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetErrorCode()).compareTo(Boolean.valueOf(other.isSetErrorCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Enums compare by declaration order, not by their numeric value field.
        if (isSetErrorCode() && (lastComparison = this.errorCode.compareTo(other.errorCode)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen from the protocol's scheme class, as in the other structs.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("respondE2EELoginRequest_args(");
        sb.append("verifier:");
        if (this.verifier == null) {
            sb.append("null");
        } else {
            sb.append(this.verifier);
        }
        sb.append(", ");
        sb.append("publicKey:");
        if (this.publicKey == null) {
            sb.append("null");
        } else {
            sb.append(this.publicKey);
        }
        sb.append(", ");
        sb.append("encryptedKeyChain:");
        if (this.encryptedKeyChain == null) {
            sb.append("null");
        } else {
            // TBaseHelper prints the buffer's bytes; a plain append would print only the
            // ByteBuffer's own summary of position and limit.
            TBaseHelper.toString(this.encryptedKeyChain, sb);
        }
        sb.append(", ");
        sb.append("hashKeyChain:");
        if (this.hashKeyChain == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.hashKeyChain, sb);
        }
        sb.append(", ");
        sb.append("errorCode:");
        if (this.errorCode == null) {
            sb.append("null");
        } else {
            // Appending the enum uses its toString, which by default is the constant name rather
            // than the numeric code.
            sb.append(this.errorCode);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Id-to-field resolution happens in ThriftStructSupport, using this enum class.
     */
    public RespondE2EELoginRequestArgsFields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(RespondE2EELoginRequestArgsFields.class, fieldId);
    }

    public boolean isSet(RespondE2EELoginRequestArgsFields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(RespondE2EELoginRequestArgsFields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(RespondE2EELoginRequestArgsFields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * The copy is built by ThriftStructSupport; this method adds no logic of its own.
     */
    public RespondE2EELoginRequestArgs deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
