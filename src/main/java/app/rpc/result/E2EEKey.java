/*
 * Holds a key record with a version, key id, public and private key bytes and a creation time, and
 * converts it to and from Apache Thrift wire formats. A static block registers a tagged standard
 * scheme and a compact tuple scheme in SCHEMES, and read and write choose one by the protocol's
 * getScheme() class. The three numeric fields track presence in bits of isSetBitfield, which both
 * readers set and the tuple writer reads. The two ByteBuffer fields count as present when
 * non-null. Metadata is registered once per class, and generic access, copying and clearing go
 * through ThriftStructSupport.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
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

/**
 * The schemes read and write the public fields directly. A caller that assigns version, keyId or
 * createdTime should also set the matching presence bit if the value must survive the tuple
 * encoding.
 */
public class E2EEKey implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 6);
    /**
     * The field ids are 1, 2, 4, 5 and 6. No field uses id 3, so an input field with id 3 falls to
     * the skip branch.
     */
    public static final TField KEY_ID_FIELD_DESC = new TField("keyId", (byte) 8, (short) 2);
    /**
     * Type 11 carries raw bytes here, written with writeBinary and read with readBinary.
     */
    public static final TField PRIVATE_KEY_FIELD_DESC = new TField("privateKey", (byte) 11, (short) 5);
    public static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 11, (short) 4);
    public static final TStruct STRUCT_DESC = new TStruct("E2EEKey");
    public static final TField VERSION_FIELD_DESC = new TField("version", (byte) 8, (short) 1);
    public static final Map<E2EEKeyField, FieldMetaData> metaDataMap;
    public long createdTime;
    /**
     * Presence bits: bit 0 is version, bit 1 keyId and bit 2 createdTime. Example: reading fields
     * 1 and 6 into a fresh instance leaves this at 5 (binary 101).
     */
    public byte isSetBitfield = 0;
    public int keyId;
    public ByteBuffer privateKey;
    public ByteBuffer publicKey;
    public int version;

    public static class E2EEKeyStandardScheme extends StandardScheme {
        public E2EEKeyStandardScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase tbase) throws TException {
            E2EEKey struct = (E2EEKey) tbase;
            struct.getClass();
            iprot.writeStructBegin(E2EEKey.STRUCT_DESC);
            // version, keyId and createdTime are written every time, regardless of their presence
            // bits, so unset values go out as 0.
            iprot.writeFieldBegin(E2EEKey.VERSION_FIELD_DESC);
            iprot.writeI32(struct.version);
            iprot.writeFieldEnd();
            iprot.writeFieldBegin(E2EEKey.KEY_ID_FIELD_DESC);
            iprot.writeI32(struct.keyId);
            iprot.writeFieldEnd();
            // Key buffers are written only when non-null.
            if (struct.publicKey != null) {
                iprot.writeFieldBegin(E2EEKey.PUBLIC_KEY_FIELD_DESC);
                iprot.writeBinary(struct.publicKey);
                iprot.writeFieldEnd();
            }
            if (struct.privateKey != null) {
                iprot.writeFieldBegin(E2EEKey.PRIVATE_KEY_FIELD_DESC);
                iprot.writeBinary(struct.privateKey);
                iprot.writeFieldEnd();
            }
            iprot.writeFieldBegin(E2EEKey.CREATED_TIME_FIELD_DESC);
            iprot.writeI64(struct.createdTime);
            iprot.writeFieldEnd();
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            // Reads tagged fields until the stop marker, type 0. Fields absent from the input keep
            // their earlier values.
            E2EEKey struct = (E2EEKey) tbase;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType != 0) {
                    // The nested checks dispatch on the id: 1 is version, 2 keyId, 4 publicKey, 5
                    // privateKey and 6 createdTime. Any other id, and any known id with the wrong
                    // type, is skipped whole.
                    short fieldId = schemeField.id;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                    } else if (fieldType != 10) {
                                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                    } else {
                                        struct.createdTime = iprot.readI64();
                                        struct.setCreatedTimeIsSet(true);
                                    }
                                } else if (fieldType != 11) {
                                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                } else {
                                    // The decoded bytes replace any earlier buffer reference.
                                    struct.privateKey = iprot.readBinary();
                                }
                            } else if (fieldType != 11) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            } else {
                                struct.publicKey = iprot.readBinary();
                            }
                        } else if (fieldType != 8) {
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        } else {
                            struct.keyId = iprot.readI32();
                            // The presence bit is set along with the value, so the tuple writer
                            // will include it.
                            struct.setKeyIdIsSet(true);
                        }
                    } else if (fieldType != 8) {
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    } else {
                        struct.version = iprot.readI32();
                        struct.setVersionIsSet(true);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
            }
        }
    }

    public static class E2EEKeyStandardSchemeFactory implements SchemeFactory {
        public E2EEKeyStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new scheme object on every call.
            return new E2EEKeyStandardScheme();
        }
    }

    /**
     * Compact encoding: a 5-bit presence mask, then the present values in bit order, with no ids
     * or types. Both sides must agree on this layout.
     */
    public static class E2EEKeyTupleScheme extends TupleScheme {
        public E2EEKeyTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase tbase) throws TException {
            E2EEKey struct = (E2EEKey) tbase;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits mark which fields follow in the tuple
            BitSet optionals = new BitSet();
            // Mask bits 0, 1 and 4 come from isSetBitfield bits 0, 1 and 2. Mask bits 2 and 3 come
            // from null checks on the key buffers.
            if (EncodingUtils.testBit(struct.isSetBitfield, 0)) {
                optionals.set(0);
            }
            if (EncodingUtils.testBit(struct.isSetBitfield, 1)) {
                optionals.set(1);
            }
            if (struct.publicKey != null) {
                optionals.set(2);
            }
            if (struct.privateKey != null) {
                optionals.set(3);
            }
            if (EncodingUtils.testBit(struct.isSetBitfield, 2)) {
                optionals.set(4);
            }
            // Example: with version and keyId set, a public key present, the private key null and
            // createdTime unset, the mask has bits 0, 1 and 2, followed by two I32 values and one
            // binary value.
            oprot.writeBitSet(optionals, 5);
            // Values must follow the same order as the mask bits, or the reader misaligns every
            // later field.
            if (EncodingUtils.testBit(struct.isSetBitfield, 0)) {
                oprot.writeI32(struct.version);
            }
            if (EncodingUtils.testBit(struct.isSetBitfield, 1)) {
                oprot.writeI32(struct.keyId);
            }
            if (struct.publicKey != null) {
                oprot.writeBinary(struct.publicKey);
            }
            if (struct.privateKey != null) {
                oprot.writeBinary(struct.privateKey);
            }
            if (EncodingUtils.testBit(struct.isSetBitfield, 2)) {
                oprot.writeI64(struct.createdTime);
            }
        }

        @Override
        public void read(TProtocol prot, TBase tbase) throws TException {
            E2EEKey struct = (E2EEKey) tbase;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 5 bits the writer sent. Fields whose bit is clear keep their current
            // values.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.version = iprot.readI32();
                struct.setVersionIsSet(true);
            }
            if (incoming.get(1)) {
                struct.keyId = iprot.readI32();
                struct.setKeyIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.publicKey = iprot.readBinary();
            }
            if (incoming.get(3)) {
                struct.privateKey = iprot.readBinary();
            }
            if (incoming.get(4)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
        }
    }

    public static class E2EEKeyTupleSchemeFactory implements SchemeFactory {
        public E2EEKeyTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new E2EEKeyTupleScheme();
        }
    }

    /**
     * Maps field ids and names to constants. These ids match the descriptors and the standard
     * reader's dispatch.
     */
    public enum E2EEKeyField implements TFieldIdEnum {
        VERSION((short) 1, "version"),
        KEY_ID((short) 2, "keyId"),
        PUBLIC_KEY((short) 4, "publicKey"),
        PRIVATE_KEY((short) 5, "privateKey"),
        CREATED_TIME((short) 6, "createdTime");
        
        /**
         * Name-to-constant lookup, filled in the enum's static block.
         */
        public static final Map<String, E2EEKeyField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (E2EEKeyField field : EnumSet.allOf(E2EEKeyField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private E2EEKeyField(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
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
        // Registers the two scheme factories that read and write look up.
        SCHEMES.put(StandardScheme.class, new E2EEKeyStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new E2EEKeyTupleSchemeFactory());
        Map<E2EEKeyField, FieldMetaData> tmpMap = new EnumMap<>(E2EEKeyField.class);
        // Requirement code 3, meaning default, applies to every field. The extra true on the two
        // byte fields marks them as binary, not text strings.
        tmpMap.put(E2EEKeyField.VERSION, new FieldMetaData("version", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(E2EEKeyField.KEY_ID, new FieldMetaData("keyId", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(E2EEKeyField.PUBLIC_KEY, new FieldMetaData("publicKey", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        tmpMap.put(E2EEKeyField.PRIVATE_KEY, new FieldMetaData("privateKey", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        tmpMap.put(E2EEKeyField.CREATED_TIME, new FieldMetaData("createdTime", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Makes the unmodifiable map findable by class through FieldMetaData.
        FieldMetaData.addStructMetaDataMap(E2EEKey.class, metaDataMap);
    }

    @Override
    public int compareTo(Object other) {
        E2EEKey that = (E2EEKey) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fails on a null lookup unless the protocol's scheme is StandardScheme or TupleScheme.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public void setVersionIsSet(boolean value) {
        // Bit 0 marks version as present. Passing false clears the bit but keeps the value.
        this.isSetBitfield = EncodingUtils.setBit(this.isSetBitfield, 0, value);
    }

    public void setKeyIdIsSet(boolean value) {
        // Bit 1 marks keyId as present.
        this.isSetBitfield = EncodingUtils.setBit(this.isSetBitfield, 1, value);
    }

    public void setCreatedTimeIsSet(boolean value) {
        // Bit 2 marks createdTime as present.
        this.isSetBitfield = EncodingUtils.setBit(this.isSetBitfield, 2, value);
    }

    public byte[] getPublicKey() {
        // Replaces the stored buffer with a copy that holds only its remaining bytes, then returns
        // that copy's backing array, so the array length equals the key length. Returns null when
        // no key is set. Each call makes a new copy and stores it in the field.
        this.publicKey = TBaseHelper.copyBinary(this.publicKey);
        ByteBuffer buffer = this.publicKey;
        return buffer == null ? null : buffer.array();
    }

    public byte[] getPrivateKey() {
        // Applies the same copy-and-replace rule as getPublicKey to the private key.
        this.privateKey = TBaseHelper.copyBinary(this.privateKey);
        ByteBuffer buffer = this.privateKey;
        return buffer == null ? null : buffer.array();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same scheme lookup as read. The tuple scheme casts the protocol to
        // TTupleProtocol.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Key buffers print as hex through TBaseHelper, and null buffers print as null. The
        // numeric fields print whatever they hold, whether or not their presence bits are set.
        StringBuilder sb = new StringBuilder("E2EEKey(");
        sb.append("version:");
        sb.append(this.version);
        sb.append(", ");
        sb.append("keyId:");
        sb.append(this.keyId);
        sb.append(", ");
        sb.append("publicKey:");
        if (this.publicKey == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.publicKey, sb);
        }
        sb.append(", ");
        sb.append("privateKey:");
        if (this.privateKey == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.privateKey, sb);
        }
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Field lookup, presence checks, generic get and set, copying and clearing pass this instance
     * or the field enum class to ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(E2EEKeyField.class, fieldId);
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
