/*
 * Describes one group shared-key record as a Thrift struct and moves it to and from a Thrift
 * protocol. The struct's own read and write look up a scheme factory by the protocol's scheme
 * class, and that factory builds either a field-tagged standard codec or a compact tuple codec.
 * Five int fields track presence through bits in __isset_bitfield. The string, binary and set
 * fields use null to mean absent. Field2 and metaDataMap expose the field ids and types to generic
 * Thrift code, and the reflective accessors are handed to ThriftStructSupport.
 */
package t.a.b.a.a;

import org.apache.thrift.EncodingUtils;
import app.rpc.result.ContentType;
import app.util.LogBuilder;
import java.io.Serializable;
import java.nio.ByteBuffer;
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class E2EEGroupSharedKey implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("E2EEGroupSharedKey");
    /**
     * The descriptors are declared in name order, but the wire identifies each field only by the
     * short id, 1 to 9. Type codes are Thrift's TType values: 8 is i32, 11 is string or binary,
     * and 14 is set.
     */
    public static final TField ALLOWED_TYPES_FIELD_DESC = new TField("allowedTypes", (byte) 14, (short) 8);
    public static final TField CREATOR_FIELD_DESC = new TField("creator", (byte) 11, (short) 3);
    public static final TField CREATOR_KEY_ID_FIELD_DESC = new TField("creatorKeyId", (byte) 8, (short) 4);
    public static final TField ENCRYPTED_SHARED_KEY_FIELD_DESC = new TField("encryptedSharedKey", (byte) 11, (short) 7);
    public static final TField GROUP_KEY_ID_FIELD_DESC = new TField("groupKeyId", (byte) 8, (short) 2);
    public static final TField KEY_VERSION_FIELD_DESC = new TField("keyVersion", (byte) 8, (short) 1);
    public static final TField RECEIVER_FIELD_DESC = new TField("receiver", (byte) 11, (short) 5);
    public static final TField RECEIVER_KEY_ID_FIELD_DESC = new TField("receiverKeyId", (byte) 8, (short) 6);
    public static final TField SPEC_VERSION_FIELD_DESC = new TField("specVersion", (byte) 8, (short) 9);
    /**
     * This map is keyed by scheme class and filled once in the static block below. The
     * read(TProtocol) and write(TProtocol) methods depend on it; a protocol whose scheme class has
     * no entry gets null from get, which ends in a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    // Set flags: bit 0 keyVersion, 1 groupKeyId, 2 creatorKeyId, 3 receiverKeyId, 4 specVersion
    public byte __isset_bitfield = 0;
    /**
     * Null means the field is absent, and both codecs then omit it. Elements are written as their
     * int value and rebuilt on read through ContentType.findByValue.
     */
    public Set<ContentType> allowedTypes;
    public String creator;
    public int creatorKeyId;
    /**
     * The buffer is written as it stands through writeBinary, and reads replace it with whatever
     * readBinary returns.
     */
    public ByteBuffer encryptedSharedKey;
    public int groupKeyId;
    public int keyVersion;
    public String receiver;
    public int receiverKeyId;
    public int specVersion;

    public static class E2EEGroupSharedKeyStandardScheme extends StandardScheme {
        private E2EEGroupSharedKeyStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            E2EEGroupSharedKey e2EEGroupSharedKey = (E2EEGroupSharedKey) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // type 0 marks the end of the struct
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (type == 8) {
                            e2EEGroupSharedKey.keyVersion = protocol.readI32();
                            // Bit 0 is set only after the value has been read, so isset reflects
                            // that the value arrived, even if it arrived as 0.
                            e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 0, true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (type == 8) {
                            e2EEGroupSharedKey.groupKeyId = protocol.readI32();
                            e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 1, true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (type == 11) {
                            e2EEGroupSharedKey.creator = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 4:
                        if (type == 8) {
                            e2EEGroupSharedKey.creatorKeyId = protocol.readI32();
                            e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 2, true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 5:
                        if (type == 11) {
                            e2EEGroupSharedKey.receiver = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 6:
                        if (type == 8) {
                            e2EEGroupSharedKey.receiverKeyId = protocol.readI32();
                            e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 3, true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 7:
                        if (type == 11) {
                            e2EEGroupSharedKey.encryptedSharedKey = protocol.readBinary();
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 8:
                        if (type == 14) {
                            TSet set = protocol.readSetBegin();
                            // The initial capacity is twice the declared count. For example, 3
                            // elements give capacity 6, and at HashSet's 0.75 load factor that
                            // holds 4 entries without a resize.
                            e2EEGroupSharedKey.allowedTypes = new HashSet<>(set.size * 2);
                            for (int i = 0; i < set.size; i++) {
                                ContentType contentType = ContentType.findByValue(protocol.readI32());
                                e2EEGroupSharedKey.allowedTypes.add(contentType);
                            }
                            protocol.readSetEnd();
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 9:
                        if (type == 8) {
                            e2EEGroupSharedKey.specVersion = protocol.readI32();
                            e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 4, true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                // Called after every field, including skipped ones, so the protocol stays in step
                // before the next header is read.
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            E2EEGroupSharedKey e2EEGroupSharedKey = (E2EEGroupSharedKey) struct;
            protocol.writeStructBegin(E2EEGroupSharedKey.STRUCT_DESC);
            protocol.writeFieldBegin(E2EEGroupSharedKey.KEY_VERSION_FIELD_DESC);
            protocol.writeI32(e2EEGroupSharedKey.keyVersion);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(E2EEGroupSharedKey.GROUP_KEY_ID_FIELD_DESC);
            protocol.writeI32(e2EEGroupSharedKey.groupKeyId);
            protocol.writeFieldEnd();
            if (e2EEGroupSharedKey.creator != null) {
                protocol.writeFieldBegin(E2EEGroupSharedKey.CREATOR_FIELD_DESC);
                protocol.writeString(e2EEGroupSharedKey.creator);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(E2EEGroupSharedKey.CREATOR_KEY_ID_FIELD_DESC);
            protocol.writeI32(e2EEGroupSharedKey.creatorKeyId);
            protocol.writeFieldEnd();
            if (e2EEGroupSharedKey.receiver != null) {
                protocol.writeFieldBegin(E2EEGroupSharedKey.RECEIVER_FIELD_DESC);
                protocol.writeString(e2EEGroupSharedKey.receiver);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(E2EEGroupSharedKey.RECEIVER_KEY_ID_FIELD_DESC);
            protocol.writeI32(e2EEGroupSharedKey.receiverKeyId);
            protocol.writeFieldEnd();
            if (e2EEGroupSharedKey.encryptedSharedKey != null) {
                protocol.writeFieldBegin(E2EEGroupSharedKey.ENCRYPTED_SHARED_KEY_FIELD_DESC);
                protocol.writeBinary(e2EEGroupSharedKey.encryptedSharedKey);
                protocol.writeFieldEnd();
            }
            if (e2EEGroupSharedKey.allowedTypes != null) {
                protocol.writeFieldBegin(E2EEGroupSharedKey.ALLOWED_TYPES_FIELD_DESC);
                // The set header carries the element type (8, i32) and the size taken from
                // allowedTypes.size(). The element loop that follows must write exactly that many
                // values.
                protocol.writeSetBegin(new TSet((byte) 8, e2EEGroupSharedKey.allowedTypes.size()));
                for (ContentType contentType : e2EEGroupSharedKey.allowedTypes) {
                    protocol.writeI32(contentType.value);
                }
                protocol.writeSetEnd();
                protocol.writeFieldEnd();
            }
            // The specVersion header is opened here and its value is handed to
            // LogBuilder.writeFinalI32Field. After that call, this method itself issues no
            // writeFieldEnd, writeFieldStop or writeStructEnd.
            protocol.writeFieldBegin(E2EEGroupSharedKey.SPEC_VERSION_FIELD_DESC);
            LogBuilder.writeFinalI32Field(protocol, e2EEGroupSharedKey.specVersion);
        }
    }

    /**
     * Each call to getScheme returns a new stateless standard codec. The private constructor means
     * instances come only from the static registration.
     */
    public static class E2EEGroupSharedKeyStandardSchemeFactory implements SchemeFactory {
        private E2EEGroupSharedKeyStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new E2EEGroupSharedKeyStandardScheme();
        }
    }

    public static class E2EEGroupSharedKeyTupleScheme extends TupleScheme {
        private E2EEGroupSharedKeyTupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            E2EEGroupSharedKey e2EEGroupSharedKey = (E2EEGroupSharedKey) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 0)) {
                bitSet.set(0);
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 1)) {
                bitSet.set(1);
            }
            if (e2EEGroupSharedKey.creator != null) {
                bitSet.set(2);
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 2)) {
                bitSet.set(3);
            }
            if (e2EEGroupSharedKey.receiver != null) {
                bitSet.set(4);
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 3)) {
                bitSet.set(5);
            }
            if (e2EEGroupSharedKey.encryptedSharedKey != null) {
                bitSet.set(6);
            }
            if (e2EEGroupSharedKey.allowedTypes != null) {
                bitSet.set(7);
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 4)) {
                bitSet.set(8);
            }
            // The width 9 must match readBitSet(9) in read. Changing the number of fields means
            // changing both calls and every bit index.
            tupleProtocol.writeBitSet(bitSet, 9);
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 0)) {
                tupleProtocol.writeI32(e2EEGroupSharedKey.keyVersion);
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 1)) {
                tupleProtocol.writeI32(e2EEGroupSharedKey.groupKeyId);
            }
            if (e2EEGroupSharedKey.creator != null) {
                tupleProtocol.writeString(e2EEGroupSharedKey.creator);
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 2)) {
                tupleProtocol.writeI32(e2EEGroupSharedKey.creatorKeyId);
            }
            if (e2EEGroupSharedKey.receiver != null) {
                tupleProtocol.writeString(e2EEGroupSharedKey.receiver);
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 3)) {
                tupleProtocol.writeI32(e2EEGroupSharedKey.receiverKeyId);
            }
            if (e2EEGroupSharedKey.encryptedSharedKey != null) {
                tupleProtocol.writeBinary(e2EEGroupSharedKey.encryptedSharedKey);
            }
            if (e2EEGroupSharedKey.allowedTypes != null) {
                // Unlike the standard scheme, the tuple form writes only the element count and no
                // element-type header, because both sides already know the elements are i32.
                tupleProtocol.writeI32(e2EEGroupSharedKey.allowedTypes.size());
                for (ContentType contentType : e2EEGroupSharedKey.allowedTypes) {
                    tupleProtocol.writeI32(contentType.value);
                }
            }
            if (EncodingUtils.testBit(e2EEGroupSharedKey.__isset_bitfield, 4)) {
                tupleProtocol.writeI32(e2EEGroupSharedKey.specVersion);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            E2EEGroupSharedKey e2EEGroupSharedKey = (E2EEGroupSharedKey) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet incoming = tupleProtocol.readBitSet(9);
            if (incoming.get(0)) {
                e2EEGroupSharedKey.keyVersion = tupleProtocol.readI32();
                e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 0, true);
            }
            if (incoming.get(1)) {
                e2EEGroupSharedKey.groupKeyId = tupleProtocol.readI32();
                e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 1, true);
            }
            if (incoming.get(2)) {
                e2EEGroupSharedKey.creator = tupleProtocol.readString();
            }
            if (incoming.get(3)) {
                e2EEGroupSharedKey.creatorKeyId = tupleProtocol.readI32();
                e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 2, true);
            }
            if (incoming.get(4)) {
                e2EEGroupSharedKey.receiver = tupleProtocol.readString();
            }
            if (incoming.get(5)) {
                e2EEGroupSharedKey.receiverKeyId = tupleProtocol.readI32();
                e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 3, true);
            }
            if (incoming.get(6)) {
                e2EEGroupSharedKey.encryptedSharedKey = tupleProtocol.readBinary();
            }
            if (incoming.get(7)) {
                int size = tupleProtocol.readI32();
                // The count comes straight from the stream and sizes the set at twice that count,
                // just as the standard read does.
                e2EEGroupSharedKey.allowedTypes = new HashSet<>(size * 2);
                int i = 0;
                while (i < size) {
                    e2EEGroupSharedKey.allowedTypes.add(ContentType.findByValue(tupleProtocol.readI32()));
                    i++;
                }
            }
            if (incoming.get(8)) {
                e2EEGroupSharedKey.specVersion = tupleProtocol.readI32();
                e2EEGroupSharedKey.__isset_bitfield = EncodingUtils.setBit(e2EEGroupSharedKey.__isset_bitfield, 4, true);
            }
        }
    }

    /**
     * This factory is registered under TupleScheme.class, so protocols that report that scheme are
     * routed to the positional codec.
     */
    public static class E2EEGroupSharedKeyTupleSchemeFactory implements SchemeFactory {
        private E2EEGroupSharedKeyTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new E2EEGroupSharedKeyTupleScheme();
        }
    }

    /**
     * Maps each Thrift field id to its field name for generic Thrift code. The declaration order
     * follows the ids 1 to 9.
     */
    public enum Field2 implements TFieldIdEnum {
        KEY_VERSION((short) 1, "keyVersion"),
        GROUP_KEY_ID((short) 2, "groupKeyId"),
        CREATOR((short) 3, "creator"),
        CREATOR_KEY_ID((short) 4, "creatorKeyId"),
        RECEIVER((short) 5, "receiver"),
        RECEIVER_KEY_ID((short) 6, "receiverKeyId"),
        ENCRYPTED_SHARED_KEY((short) 7, "encryptedSharedKey"),
        ALLOWED_TYPES((short) 8, "allowedTypes"),
        SPEC_VERSION((short) 9, "specVersion");

        /**
         * This lookup table is filled once from EnumSet.allOf, so it holds exactly one entry for
         * each constant, keyed by fieldName.
         */
        public static final Map<String, Field2> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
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
        // Registers both codecs before any read or write can run, since those methods look the
        // factory up in schemes.
        schemes.put(StandardScheme.class, new E2EEGroupSharedKeyStandardSchemeFactory());
        schemes.put(TupleScheme.class, new E2EEGroupSharedKeyTupleSchemeFactory());
        Map enumMap = new EnumMap(Field2.class);
        // The requirement byte 3 is Thrift's default requirement level, neither required nor
        // optional, and it applies to every field here.
        enumMap.put(Field2.KEY_VERSION, new FieldMetaData("keyVersion", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(Field2.GROUP_KEY_ID, new FieldMetaData("groupKeyId", (byte) 3, new FieldValueMetaData((byte) 8)));
        // The extra "MID" argument records the IDL typedef name carried by both creator and
        // receiver. It does not change the string wire type.
        enumMap.put(Field2.CREATOR, new FieldMetaData("creator", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(Field2.CREATOR_KEY_ID, new FieldMetaData("creatorKeyId", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(Field2.RECEIVER, new FieldMetaData("receiver", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(Field2.RECEIVER_KEY_ID, new FieldMetaData("receiverKeyId", (byte) 3, new FieldValueMetaData((byte) 8)));
        // The true flag marks this string-typed field as binary, which matches the readBinary and
        // writeBinary calls in the codecs.
        enumMap.put(Field2.ENCRYPTED_SHARED_KEY, new FieldMetaData("encryptedSharedKey", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        // Declares a set (14) whose elements are an enum (16) backed by ContentType.
        enumMap.put(Field2.ALLOWED_TYPES, new FieldMetaData("allowedTypes", (byte) 3, new SetMetaData((byte) 14, new EnumMetaData((byte) 16, ContentType.class))));
        enumMap.put(Field2.SPEC_VERSION, new FieldMetaData("specVersion", (byte) 3, new FieldValueMetaData((byte) 8)));
        // Wraps the map so callers cannot modify it, then registers it globally so Thrift's
        // metadata lookup can find this struct's fields by class.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(E2EEGroupSharedKey.class, metaDataMap);
    }

    public boolean isValid() {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int compareTo(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("E2EEGroupSharedKey(");
        stringBuilder.append("keyVersion:");
        stringBuilder.append(this.keyVersion);
        stringBuilder.append(", ");
        stringBuilder.append("groupKeyId:");
        stringBuilder.append(this.groupKeyId);
        stringBuilder.append(", ");
        stringBuilder.append("creator:");
        String str = this.creator;
        if (str == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(str);
        }
        stringBuilder.append(", ");
        stringBuilder.append("creatorKeyId:");
        stringBuilder.append(this.creatorKeyId);
        stringBuilder.append(", ");
        stringBuilder.append("receiver:");
        str = this.receiver;
        if (str == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(str);
        }
        stringBuilder.append(", ");
        stringBuilder.append("receiverKeyId:");
        stringBuilder.append(this.receiverKeyId);
        stringBuilder.append(", ");
        stringBuilder.append("encryptedSharedKey:");
        ByteBuffer byteBuffer = this.encryptedSharedKey;
        if (byteBuffer == null) {
            stringBuilder.append("null");
        } else {
            TBaseHelper.toString(byteBuffer, stringBuilder);
        }
        stringBuilder.append(", ");
        stringBuilder.append("allowedTypes:");
        Set set = this.allowedTypes;
        if (set == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(set);
        }
        stringBuilder.append(", ");
        stringBuilder.append("specVersion:");
        stringBuilder.append(this.specVersion);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The id lookup and the isSet, get, set, deepCopy and clear methods below all pass this
     * object, or Field2.class, to ThriftStructSupport. This class holds no per-field logic for
     * them.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
     * Copy depth and the treatment of the ByteBuffer and the set are decided inside
     * ThriftStructSupport.deepCopy.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    /**
     * What values and set bits remain afterwards is decided by ThriftStructSupport.clear.
     */
    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
