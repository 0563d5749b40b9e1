/*
 * Holds the six arguments of the verifyQrcodeWithE2EE call: two strings, an ErrorCode enum, a
 * nested E2EEPublicKey struct and two binary buffers. It converts them to and from Thrift. The
 * read and write methods pick a scheme from SCHEMES by the protocol's scheme class. The standard
 * scheme tags each non-null field with its id and type and ends with a stop marker, while the
 * tuple scheme writes a six-bit presence bitmap followed by the bare values. The nested key is
 * written and read through its own read and write, so it follows whichever protocol is in use. A
 * field counts as set when it is non-null, and equals, compareTo and the tuple scheme test
 * presence that way.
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

public class VerifyQrcodeWithE2EEArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("verifyQrcodeWithE2EE_args");
    /**
     * Descriptors are declared in name order, not id order; the wire order comes from the order in
     * which the schemes write the fields, ids 2 to 7. Type 11 covers both strings and binary, and
     * only the metadata flag and the readBinary and writeBinary calls tell the two kinds apart.
     */
    public static final TField ENCRYPTED_KEY_CHAIN_FIELD_DESC = new TField("encryptedKeyChain", (byte) 11, (short) 6);
    /**
     * Type 8 is I32, so the ErrorCode goes on the wire as its integer value.
     */
    public static final TField ERROR_CODE_FIELD_DESC = new TField("errorCode", (byte) 8, (short) 4);
    public static final TField HASH_KEY_CHAIN_FIELD_DESC = new TField("hashKeyChain", (byte) 11, (short) 7);
    public static final TField PIN_CODE_FIELD_DESC = new TField("pinCode", (byte) 11, (short) 3);
    /**
     * Type 12 is STRUCT: the value is a nested E2EEPublicKey that encodes its own fields.
     */
    public static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 12, (short) 5);
    /**
     * Declared before the static block that fills it; static initializers run in textual order, so
     * the map exists when the puts run.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final TField VERIFIER_FIELD_DESC = new TField("verifier", (byte) 11, (short) 2);
    public static final Map<VerifyQrcodeWithE2EEArgsField, FieldMetaData> metaDataMap;
    /**
     * The binary fields are held as ByteBuffers. The schemes pass the field to writeBinary and
     * store whatever readBinary returns.
     */
    public ByteBuffer encryptedKeyChain;
    public ErrorCode errorCode;
    public ByteBuffer hashKeyChain;
    public String pinCode;
    public E2EEPublicKey publicKey;
    public String verifier;

    /**
     * Compact encoding with no field ids or types: the receiver knows which values follow only
     * from the leading bitmap. Write and read must visit the six fields in the same order for the
     * stream to decode.
     */
    public static class VerifyQrcodeWithE2EEArgsTupleScheme extends TupleScheme {
        /**
         * The parameter is ignored; both factories pass null.
         */
        public VerifyQrcodeWithE2EEArgsTupleScheme(ConstructorMarkerB checker) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // presence bits for the fields are written before the values
            BitSet optionals = new BitSet();
            if (args.isSetVerifier()) {
                optionals.set(0);
            }
            if (args.isSetPinCode()) {
                optionals.set(1);
            }
            if (args.isSetErrorCode()) {
                optionals.set(2);
            }
            if (args.isSetPublicKey()) {
                optionals.set(3);
            }
            if (args.isSetEncryptedKeyChain()) {
                optionals.set(4);
            }
            if (args.isSetHashKeyChain()) {
                optionals.set(5);
            }
            // Bits 0 to 5 follow the write order: verifier, pinCode, errorCode, publicKey,
            // encryptedKeyChain and hashKeyChain, that is, wire id minus 2. Example: with only
            // pinCode and hashKeyChain set, the bitmap is {1, 5}, and just a string and a binary
            // value follow.
            oprot.writeBitSet(optionals, 6);
            if (args.isSetVerifier()) {
                oprot.writeString(args.verifier);
            }
            if (args.isSetPinCode()) {
                oprot.writeString(args.pinCode);
            }
            if (args.isSetErrorCode()) {
                oprot.writeI32(args.errorCode.value);
            }
            if (args.isSetPublicKey()) {
                // The nested key writes itself with the same tuple protocol, so its encoding sits
                // inline between errorCode and the binary fields.
                args.publicKey.write(oprot);
            }
            if (args.isSetEncryptedKeyChain()) {
                oprot.writeBinary(args.encryptedKeyChain);
            }
            if (args.isSetHashKeyChain()) {
                oprot.writeBinary(args.hashKeyChain);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            // Width 6 must match the writer's writeBitSet(optionals, 6). A field whose bit is
            // clear is not assigned, so a reused instance keeps its earlier value for it.
            BitSet incoming = ((TTupleProtocol) prot).readBitSet(6);
            if (incoming.get(0)) {
                args.verifier = prot.readString();
            }
            if (incoming.get(1)) {
                args.pinCode = prot.readString();
            }
            if (incoming.get(2)) {
                args.errorCode = ErrorCode.findByValue(prot.readI32());
            }
            if (incoming.get(3)) {
                // A new key object is created before reading, so a key already held by a reused
                // instance is replaced rather than merged into.
                args.publicKey = new E2EEPublicKey();
                args.publicKey.read(prot);
            }
            if (incoming.get(4)) {
                args.encryptedKeyChain = prot.readBinary();
            }
            if (incoming.get(5)) {
                args.hashKeyChain = prot.readBinary();
            }
        }
    }

    public static class VerifyQrcodeWithE2EEArgsTupleSchemeFactory implements SchemeFactory {
        public VerifyQrcodeWithE2EEArgsTupleSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyQrcodeWithE2EEArgsTupleScheme(null);
        }
    }

    /**
     * Field-tagged encoding: each non-null field is written with its id and type, and a stop
     * marker ends the struct, so the reader accepts fields in any order and skips unknown ones.
     */
    public static class VerifyQrcodeWithE2EEArgsStandardScheme extends StandardScheme {
        public VerifyQrcodeWithE2EEArgsStandardScheme(ConstructorMarkerB checker) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            prot.writeStructBegin(VerifyQrcodeWithE2EEArgs.STRUCT_DESC);
            // A null field is omitted from the stream, not written as an empty value; the reader
            // then leaves that field as it was.
            if (args.verifier != null) {
                prot.writeFieldBegin(VerifyQrcodeWithE2EEArgs.VERIFIER_FIELD_DESC);
                prot.writeString(args.verifier);
                prot.writeFieldEnd();
            }
            if (args.pinCode != null) {
                prot.writeFieldBegin(VerifyQrcodeWithE2EEArgs.PIN_CODE_FIELD_DESC);
                prot.writeString(args.pinCode);
                prot.writeFieldEnd();
            }
            if (args.errorCode != null) {
                prot.writeFieldBegin(VerifyQrcodeWithE2EEArgs.ERROR_CODE_FIELD_DESC);
                prot.writeI32(args.errorCode.value);
                prot.writeFieldEnd();
            }
            if (args.publicKey != null) {
                prot.writeFieldBegin(VerifyQrcodeWithE2EEArgs.PUBLIC_KEY_FIELD_DESC);
                args.publicKey.write(prot);
                prot.writeFieldEnd();
            }
            if (args.encryptedKeyChain != null) {
                prot.writeFieldBegin(VerifyQrcodeWithE2EEArgs.ENCRYPTED_KEY_CHAIN_FIELD_DESC);
                prot.writeBinary(args.encryptedKeyChain);
                prot.writeFieldEnd();
            }
            if (args.hashKeyChain != null) {
                prot.writeFieldBegin(VerifyQrcodeWithE2EEArgs.HASH_KEY_CHAIN_FIELD_DESC);
                prot.writeBinary(args.hashKeyChain);
                prot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop.
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            prot.readStructBegin();
            while (true) {
                TField schemeField = prot.readFieldBegin();
                // Type 0 is Thrift's STOP, written by writeFieldStop.
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    // Each case checks the wire type before reading. On a mismatch the value is
                    // skipped and the field keeps its previous content, for example a verifier
                    // sent as an I32.
                    case (short) 2:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.verifier = prot.readString();
                            break;
                        }
                    case (short) 3:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.pinCode = prot.readString();
                            break;
                        }
                    case (short) 4:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.errorCode = ErrorCode.findByValue(prot.readI32());
                            break;
                        }
                    // The nested key needs type 12. Its own read consumes its fields, including
                    // the key's stop marker, before this loop resumes.
                    case (short) 5:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.publicKey = new E2EEPublicKey();
                            args.publicKey.read(prot);
                            break;
                        }
                    // Ids 6 and 7 are read with readBinary, which yields ByteBuffers to match the
                    // field types.
                    case (short) 6:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.encryptedKeyChain = prot.readBinary();
                            break;
                        }
                    case (short) 7:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.hashKeyChain = prot.readBinary();
                            break;
                        }
                    // Unknown ids are consumed and ignored so the stream stays aligned for the
                    // fields after them.
                    default:
                        TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
            prot.readStructEnd();
        }
    }

    public static class VerifyQrcodeWithE2EEArgsStandardSchemeFactory implements SchemeFactory {
        public VerifyQrcodeWithE2EEArgsStandardSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyQrcodeWithE2EEArgsStandardScheme(null);
        }
    }

    /**
     * Ties each field to its wire id and name; byName is filled from every constant when the enum
     * class initializes, for lookup by name.
     */
    public enum VerifyQrcodeWithE2EEArgsField implements TFieldIdEnum {
        VERIFIER((short) 2, "verifier"),
        PIN_CODE((short) 3, "pinCode"),
        ERROR_CODE((short) 4, "errorCode"),
        PUBLIC_KEY((short) 5, "publicKey"),
        ENCRYPTED_KEY_CHAIN((short) 6, "encryptedKeyChain"),
        HASH_KEY_CHAIN((short) 7, "hashKeyChain");
        
        public static final Map<String, VerifyQrcodeWithE2EEArgsField> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(VerifyQrcodeWithE2EEArgsField.class).iterator();
            while (iterator.hasNext()) {
                VerifyQrcodeWithE2EEArgsField field = (VerifyQrcodeWithE2EEArgsField) iterator.next();
                byName.put(field.fieldName, field);
            }
        }

        private VerifyQrcodeWithE2EEArgsField(short thriftFieldId, String fieldName) {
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

    public boolean isSetVerifier() {
        return this.verifier != null;
    }

    public boolean isSetPinCode() {
        return this.pinCode != null;
    }

    public boolean isSetErrorCode() {
        return this.errorCode != null;
    }

    public boolean isSetPublicKey() {
        return this.publicKey != null;
    }

    public boolean isSetEncryptedKeyChain() {
        return this.encryptedKeyChain != null;
    }

    public boolean isSetHashKeyChain() {
        return this.hashKeyChain != null;
    }

    /**
     * Walks the six fields in declaration order and returns at the first difference. For each
     * field, presence is compared first, and unset sorts before set because false compares below
     * true. The values are compared only when both sides are set.
     */
    @Override
    public int compareTo(Object o) {
        VerifyQrcodeWithE2EEArgs other = (VerifyQrcodeWithE2EEArgs) o;
        if (!VerifyQrcodeWithE2EEArgs.class.equals(other.getClass())) {
            return VerifyQrcodeWithE2EEArgs.class.getName().compareTo(VerifyQrcodeWithE2EEArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetVerifier()).compareTo(Boolean.valueOf(other.isSetVerifier()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVerifier()) {
            lastComparison = this.verifier.compareTo(other.verifier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPinCode()).compareTo(Boolean.valueOf(other.isSetPinCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPinCode()) {
            lastComparison = this.pinCode.compareTo(other.pinCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetErrorCode()).compareTo(Boolean.valueOf(other.isSetErrorCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetErrorCode()) {
            // ErrorCode is compared through its Comparable implementation, not by its wire
            // integer.
            lastComparison = ((Comparable) this.errorCode).compareTo(other.errorCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPublicKey()).compareTo(Boolean.valueOf(other.isSetPublicKey()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublicKey()) {
            // set public keys are compared by E2EEPublicKey's own ordering
            lastComparison = this.publicKey.compareTo(other.publicKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEncryptedKeyChain()).compareTo(Boolean.valueOf(other.isSetEncryptedKeyChain()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEncryptedKeyChain()) {
            // ByteBuffer.compareTo compares the remaining bytes one by one, and a buffer that is a
            // prefix of the other sorts first. For example, remaining bytes {1,2} sort before
            // {1,2,3}. Only the bytes between position and limit take part.
            lastComparison = this.encryptedKeyChain.compareTo(other.encryptedKeyChain);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHashKeyChain()).compareTo(Boolean.valueOf(other.isSetHashKeyChain()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHashKeyChain()) {
            lastComparison = this.hashKeyChain.compareTo(other.hashKeyChain);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol's scheme class selects the factory; only StandardScheme and TupleScheme
        // have entries. Each call gets a new scheme object.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof VerifyQrcodeWithE2EEArgs)) {
            return false;
        }
        VerifyQrcodeWithE2EEArgs that = (VerifyQrcodeWithE2EEArgs) object;
        boolean this_present_verifier = isSetVerifier();
        boolean that_present_verifier = that.isSetVerifier();
        if ((this_present_verifier || that_present_verifier) && (!this_present_verifier || !that_present_verifier || !this.verifier.equals(that.verifier))) {
            return false;
        }
        boolean this_present_pinCode = isSetPinCode();
        boolean that_present_pinCode = that.isSetPinCode();
        if ((this_present_pinCode || that_present_pinCode) && (!this_present_pinCode || !that_present_pinCode || !this.pinCode.equals(that.pinCode))) {
            return false;
        }
        boolean this_present_errorCode = isSetErrorCode();
        boolean that_present_errorCode = that.isSetErrorCode();
        if ((this_present_errorCode || that_present_errorCode) && (!this_present_errorCode || !that_present_errorCode || !this.errorCode.equals(that.errorCode))) {
            return false;
        }
        boolean this_present_publicKey = isSetPublicKey();
        boolean that_present_publicKey = that.isSetPublicKey();
        // The key is checked in two steps: the values first, when both are present, and then a
        // presence mismatch. This reaches the same result as the combined test used for the other
        // fields.
        if (this_present_publicKey && that_present_publicKey) {
            if (!this.publicKey.equals(that.publicKey)) return false;
        }
        if (this_present_publicKey != that_present_publicKey) {
            return false;
        }
        boolean this_present_encryptedKeyChain = isSetEncryptedKeyChain();
        boolean that_present_encryptedKeyChain = that.isSetEncryptedKeyChain();
        if ((this_present_encryptedKeyChain || that_present_encryptedKeyChain) && (!this_present_encryptedKeyChain || !that_present_encryptedKeyChain || !this.encryptedKeyChain.equals(that.encryptedKeyChain))) {
            return false;
        }
        boolean this_present_hashKeyChain = isSetHashKeyChain();
        boolean that_present_hashKeyChain = that.isSetHashKeyChain();
        if ((this_present_hashKeyChain || that_present_hashKeyChain) && (!this_present_hashKeyChain || !that_present_hashKeyChain || !this.hashKeyChain.equals(that.hashKeyChain))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Registers one factory per scheme class, then builds the field metadata. Requirement type
        // 3 is Thrift's DEFAULT, neither required nor optional.
        SCHEMES.put(StandardScheme.class, new VerifyQrcodeWithE2EEArgsStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new VerifyQrcodeWithE2EEArgsTupleSchemeFactory(null));
        Map<VerifyQrcodeWithE2EEArgsField, FieldMetaData> tmpMap = new EnumMap(VerifyQrcodeWithE2EEArgsField.class);
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.VERIFIER, new FieldMetaData("verifier", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.PIN_CODE, new FieldMetaData("pinCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.ERROR_CODE, new FieldMetaData("errorCode", (byte) 3, new EnumMetaData((byte) 16, ErrorCode.class)));
        // The key is described as STRUCT metadata naming E2EEPublicKey, so metadata-driven code
        // can find the nested type.
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.PUBLIC_KEY, new FieldMetaData("publicKey", (byte) 3, new StructMetaData((byte) 12, E2EEPublicKey.class)));
        // The true flag marks these STRING-typed fields as binary, matching the readBinary and
        // writeBinary calls in both schemes.
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.ENCRYPTED_KEY_CHAIN, new FieldMetaData("encryptedKeyChain", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.HASH_KEY_CHAIN, new FieldMetaData("hashKeyChain", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(VerifyQrcodeWithE2EEArgs.class, metaDataMap);
    }

    /**
     * Unset fields print as null, and set fields print in the same order as the tuple bitmap.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("verifyQrcodeWithE2EE_args(");
        sb.append("verifier:");
        if (this.verifier == null) {
            sb.append("null");
        } else {
            sb.append(this.verifier);
        }
        sb.append(", ");
        sb.append("pinCode:");
        if (this.pinCode == null) {
            sb.append("null");
        } else {
            sb.append(this.pinCode);
        }
        sb.append(", ");
        sb.append("errorCode:");
        if (this.errorCode == null) {
            sb.append("null");
        } else {
            sb.append(this.errorCode);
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
            // Buffer contents are appended by TBaseHelper as byte values rather than through the
            // ByteBuffer's own toString.
            TBaseHelper.toString(this.encryptedKeyChain, sb);
        }
        sb.append(", ");
        sb.append("hashKeyChain:");
        if (this.hashKeyChain == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.hashKeyChain, sb);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Lookup by wire id, for example 5 for publicKey, is done by ThriftStructSupport over this
     * class's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyQrcodeWithE2EEArgsField.class, fieldId);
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

    /**
     * The copy is produced by ThriftStructSupport from this instance, including the nested key and
     * both buffers.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
