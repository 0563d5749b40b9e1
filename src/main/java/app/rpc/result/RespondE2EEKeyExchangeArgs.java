/*
 * Holds the arguments of a respondE2EEKeyExchange call and converts them to and from Thrift
 * protocols: a request sequence number and two byte buffers, encryptedKeyChain and hashKeyChain.
 * read and write pick a standard or tuple scheme from SCHEME_FACTORIES by the protocol's scheme
 * class. The standard scheme writes tagged fields and ends them with STOP; the tuple scheme writes
 * a presence mask followed by bare values. reqSeq's presence lives in bit 0 of __isset_bitfield,
 * and the buffers count as present when non-null. equals, compareTo and toString all work on the
 * bytes between each buffer's position and limit.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class RespondE2EEKeyExchangeArgs
        implements TBase,
        Serializable, Cloneable,
        Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("respondE2EEKeyExchange_args");
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    /**
     * Both key-chain fields use type code 11, the string type, but carry raw bytes through
     * writeBinary and readBinary. The metadata in the static block flags them as binary.
     */
    public static final TField ENCRYPTED_KEY_CHAIN_FIELD_DESC = new TField("encryptedKeyChain", (byte) 11, (short) 2);
    public static final TField HASH_KEY_CHAIN_FIELD_DESC = new TField("hashKeyChain", (byte) 11, (short) 3);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<RespondE2EEKeyExchangeArgsField, FieldMetaData> metaDataMap;
    /**
     * Equality and ordering use only the bytes between a buffer's position and limit. Moving a
     * buffer's position therefore changes how this object compares, even with the same backing
     * bytes.
     */
    public ByteBuffer encryptedKeyChain;
    public ByteBuffer hashKeyChain;
    public int reqSeq;
    /**
     * Bit 0 records whether reqSeq was assigned, since an int cannot be null.
     */
    public byte __isset_bitfield = 0;

    public static class RespondE2EEKeyExchangeArgsTupleScheme
            extends TupleScheme {

        public RespondE2EEKeyExchangeArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            RespondE2EEKeyExchangeArgs struct = (RespondE2EEKeyExchangeArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Emits a 3-bit presence mask, then only the present values in field order. Example:
            // reqSeq set, encryptedKeyChain non-null and hashKeyChain null give bits 0 and 1, then
            // the int, then one binary value. An unset reqSeq is left out here, although the
            // standard scheme always writes it.
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct.isSetEncryptedKeyChain()) {
                optionals.set(1);
            }
            if (struct.isSetHashKeyChain()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetReqSeq()) {
                oprot.writeI32(struct.reqSeq);
            }
            if (struct.isSetEncryptedKeyChain()) {
                // writeBinary writes a length prefix followed by the buffer's bytes, so the reader
                // knows where the next value starts.
                oprot.writeBinary(struct.encryptedKeyChain);
            }
            if (struct.isSetHashKeyChain()) {
                oprot.writeBinary(struct.hashKeyChain);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            RespondE2EEKeyExchangeArgs struct = (RespondE2EEKeyExchangeArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The mask must be read with the same width, and the values in the same order, as
            // write produced them. The tuple format carries no ids to realign on.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                // readBinary returns a new buffer holding the bytes just read, replacing any
                // previous buffer held in the field.
                struct.encryptedKeyChain = iprot.readBinary();
            }
            if (incoming.get(2)) {
                struct.hashKeyChain = iprot.readBinary();
            }
        }
    }

    public static class RespondE2EEKeyExchangeArgsTupleSchemeFactory implements SchemeFactory {
        public RespondE2EEKeyExchangeArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RespondE2EEKeyExchangeArgsTupleScheme();
        }
    }

    public enum RespondE2EEKeyExchangeArgsField implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        ENCRYPTED_KEY_CHAIN((short) 2, "encryptedKeyChain"),
        HASH_KEY_CHAIN((short) 3, "hashKeyChain");

        public static final Map<String, RespondE2EEKeyExchangeArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (RespondE2EEKeyExchangeArgsField field : EnumSet.allOf(RespondE2EEKeyExchangeArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private RespondE2EEKeyExchangeArgsField(short thriftFieldId, String fieldName) {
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

    public static class RespondE2EEKeyExchangeArgsStandardScheme
            extends StandardScheme {

        public RespondE2EEKeyExchangeArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            RespondE2EEKeyExchangeArgs struct = (RespondE2EEKeyExchangeArgs) base;
            iprot.readStructBegin();
            // Loops over field headers until the STOP marker (type 0). Mismatched ids or types are
            // skipped, and fields absent from the input keep their prior values.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    short s = schemeField.id;
                    if (s != (short) 1) {
                        if (s != (short) 2) {
                            if (s == (short) 3 && b == (byte) 11) {
                                struct.hashKeyChain = iprot.readBinary();
                            } else {
                                TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            }
                        } else if (b == (byte) 11) {
                            struct.encryptedKeyChain = iprot.readBinary();
                        } else {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        }
                    } else if (b == (byte) 8) {
                        struct.reqSeq = iprot.readI32();
                        // Setting the bit here means a received 0 counts as present, not as unset.
                        struct.setReqSeqIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            RespondE2EEKeyExchangeArgs struct = (RespondE2EEKeyExchangeArgs) base;
            struct.getClass();
            oprot.writeStructBegin(RespondE2EEKeyExchangeArgs.STRUCT_DESC);
            // reqSeq is written unconditionally, even when its bit is clear, so an untouched
            // object sends 0.
            oprot.writeFieldBegin(RespondE2EEKeyExchangeArgs.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            // Null buffers are left out of the output entirely, and the reader then keeps them
            // null.
            if (struct.encryptedKeyChain != null) {
                oprot.writeFieldBegin(RespondE2EEKeyExchangeArgs.ENCRYPTED_KEY_CHAIN_FIELD_DESC);
                oprot.writeBinary(struct.encryptedKeyChain);
                oprot.writeFieldEnd();
            }
            if (struct.hashKeyChain != null) {
                oprot.writeFieldBegin(RespondE2EEKeyExchangeArgs.HASH_KEY_CHAIN_FIELD_DESC);
                oprot.writeBinary(struct.hashKeyChain);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class RespondE2EEKeyExchangeArgsStandardSchemeFactory implements SchemeFactory {
        public RespondE2EEKeyExchangeArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RespondE2EEKeyExchangeArgsStandardScheme();
        }
    }

    public RespondE2EEKeyExchangeArgs() {
    }

    static {
        // Runs at class load after SCHEME_FACTORIES is initialized, which must happen before read
        // or write can find a scheme.
        Map<Class<? extends IScheme>, SchemeFactory> map = SCHEME_FACTORIES;
        map.put(StandardScheme.class, new RespondE2EEKeyExchangeArgsStandardSchemeFactory());
        map.put(TupleScheme.class, new RespondE2EEKeyExchangeArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(RespondE2EEKeyExchangeArgsField.class);
        enumMap.put(RespondE2EEKeyExchangeArgsField.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        // The true argument marks the string type as binary, which sets these fields apart from
        // text strings in the metadata.
        enumMap.put(RespondE2EEKeyExchangeArgsField.ENCRYPTED_KEY_CHAIN, new FieldMetaData("encryptedKeyChain", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        enumMap.put(RespondE2EEKeyExchangeArgsField.HASH_KEY_CHAIN, new FieldMetaData("hashKeyChain", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(RespondE2EEKeyExchangeArgs.class, metaDataMap);
    }

    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isSetEncryptedKeyChain() {
        return this.encryptedKeyChain != null;
    }

    public boolean isSetHashKeyChain() {
        return this.hashKeyChain != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is looked up by the protocol's scheme class. An unregistered scheme class
        // gives a null factory and then a NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // reqSeq is appended whether or not it is set. Each buffer prints as the word null when
        // absent.
        StringBuilder sb = LogBuilder.newBuilder("respondE2EEKeyExchange_args(", "reqSeq:");
        LogBuilder.appendAll(sb, this.reqSeq, ", ", "encryptedKeyChain:");
        ByteBuffer byteBuffer = this.encryptedKeyChain;
        if (byteBuffer == null) {
            sb.append("null");
        } else {
            // TBaseHelper.toString renders the buffer's bytes. ByteBuffer's own toString would
            // show only its position, limit and capacity.
            TBaseHelper.toString(byteBuffer, sb);
        }
        sb.append(", ");
        sb.append("hashKeyChain:");
        ByteBuffer byteBuffer2 = this.hashKeyChain;
        if (byteBuffer2 == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(byteBuffer2, sb);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof RespondE2EEKeyExchangeArgs)) {
            return false;
        }
        RespondE2EEKeyExchangeArgs other = (RespondE2EEKeyExchangeArgs) that;
        // reqSeq is compared by value only, so an unset reqSeq matches a set 0. Each buffer
        // matches when both are null, or when both hold equal remaining bytes.
        if (this.reqSeq != other.reqSeq) {
            return false;
        }
        boolean this_present_encryptedKeyChain = isSetEncryptedKeyChain();
        boolean that_present_encryptedKeyChain = other.isSetEncryptedKeyChain();
        if ((this_present_encryptedKeyChain || that_present_encryptedKeyChain) && (!this_present_encryptedKeyChain || !that_present_encryptedKeyChain || !this.encryptedKeyChain.equals(other.encryptedKeyChain))) {
            return false;
        }
        boolean this_present_hashKeyChain = isSetHashKeyChain();
        boolean that_present_hashKeyChain = other.isSetHashKeyChain();
        if ((this_present_hashKeyChain || that_present_hashKeyChain) && (!this_present_hashKeyChain || !that_present_hashKeyChain || !this.hashKeyChain.equals(other.hashKeyChain))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        RespondE2EEKeyExchangeArgs typedOther = (RespondE2EEKeyExchangeArgs) other;
        int lastComparison;
        if (RespondE2EEKeyExchangeArgs.class.equals(typedOther.getClass())) {
            // An unset field sorts before a set one. Values are compared only when both sides are
            // set, and the first nonzero result decides.
            lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(typedOther.isSetReqSeq()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetReqSeq() && (lastComparison = TBaseHelper.compareTo(this.reqSeq, typedOther.reqSeq)) != 0) {
                return lastComparison;
            }
            lastComparison = Boolean.valueOf(isSetEncryptedKeyChain()).compareTo(Boolean.valueOf(typedOther.isSetEncryptedKeyChain()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            // ByteBuffer.compareTo compares the remaining bytes lexicographically, treating each
            // byte as a signed value, and a shorter buffer that is a prefix of the other sorts
            // first.
            if (isSetEncryptedKeyChain() && (lastComparison = this.encryptedKeyChain.compareTo(typedOther.encryptedKeyChain)) != 0) {
                return lastComparison;
            }
            lastComparison = Boolean.valueOf(isSetHashKeyChain()).compareTo(Boolean.valueOf(typedOther.isSetHashKeyChain()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetHashKeyChain() && (lastComparison = this.hashKeyChain.compareTo(typedOther.hashKeyChain)) != 0) {
                return lastComparison;
            }
            return 0;
        }
        // When the other object is a subclass, the order falls back to comparing class names.
        lastComparison = RespondE2EEKeyExchangeArgs.class.getName().compareTo(typedOther.getClass().getName());
        return lastComparison;
    }

    /**
     * Field-level lookup, access, copying and clearing are handed to ThriftStructSupport, together
     * with this instance or the field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(RespondE2EEKeyExchangeArgsField.class, fieldId);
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
