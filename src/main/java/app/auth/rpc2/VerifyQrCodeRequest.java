/*
 * Holds an authSessionId string (field id 1) and a string-to-string metaData map (field id 2), and
 * converts them to and from Thrift data. Read and write pick the standard or tuple scheme from
 * SCHEMES by the protocol's scheme class. The standard scheme writes each non-null field with its
 * id and type, then a stop marker, and reads fields in any order while skipping unknown or
 * mistyped ones. The tuple scheme writes a two-bit presence bitmap, then the present values in
 * fixed order. A null field means absent, and fields are set directly or through the two-argument
 * constructor.
 */
package app.auth.rpc2;

import app.auth.rpc.ConstructorTag;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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

public class VerifyQrCodeRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type code 11 is Thrift's STRING; read's case 1 accepts only this type.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    /**
     * Type code 13 is Thrift's MAP; its entries are written and read as a string key followed by a
     * string value.
     */
    public static final TField META_DATA_FIELD_DESC = new TField("metaData", (byte) 13, (short) 2);
    public static final TStruct STRUCT_DESC = new TStruct("VerifyQrCodeRequest");
    // Scheme factories keyed by the scheme type the protocol asks for
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Field2, FieldMetaData> FIELD_META_DATA;
    /**
     * Null means absent: neither scheme writes it, and read leaves it unchanged when the input
     * lacks it.
     */
    public String authSessionId;
    /**
     * Stored by reference. The constructor and read assign the map itself, so changes the caller
     * makes later show up in the next write.
     */
    public Map<String, String> metaData;

    public static class VerifyQrCodeRequestSchemeFactory implements SchemeFactory {
        public VerifyQrCodeRequestSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyQrCodeRequestStandardScheme(null);
        }
    }

    public static class VerifyQrCodeRequestStandardScheme extends StandardScheme {
        public VerifyQrCodeRequestStandardScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            VerifyQrCodeRequest verifyQrCodeRequest = (VerifyQrCodeRequest) base;
            protocol.writeStructBegin(VerifyQrCodeRequest.STRUCT_DESC);
            if (verifyQrCodeRequest.authSessionId != null) {
                protocol.writeFieldBegin(VerifyQrCodeRequest.AUTH_SESSION_ID_FIELD_DESC);
                protocol.writeString(verifyQrCodeRequest.authSessionId);
                protocol.writeFieldEnd();
            }
            if (verifyQrCodeRequest.metaData != null) {
                protocol.writeFieldBegin(VerifyQrCodeRequest.META_DATA_FIELD_DESC);
                // The header records key type 11, value type 11 and the entry count, which tells
                // the reader how many pairs follow. For example, {"a":"b"} gives a header of (11,
                // 11, 1), then "a", then "b", in the map's own iteration order.
                protocol.writeMapBegin(new TMap((byte) 11, (byte) 11, verifyQrCodeRequest.metaData.size()));
                for (Map.Entry<String, String> entry : verifyQrCodeRequest.metaData.entrySet()) {
                    protocol.writeString(entry.getKey());
                    protocol.writeString(entry.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            VerifyQrCodeRequest verifyQrCodeRequest = (VerifyQrCodeRequest) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Dispatch by field id; a known id with the wrong type is skipped like an unknown
                // id, leaving that field unchanged.
                switch (field.id) {
                    case (short) 1:
                        if (type == (byte) 11) {
                            verifyQrCodeRequest.authSessionId = protocol.readString();
                            break;
                        }
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (type == (byte) 13) {
                            TMap map = protocol.readMapBegin();
                            // Capacity is twice the entry count so filling stays under HashMap's
                            // default 0.75 load factor. For example, 3 entries ask for 6, which
                            // HashMap rounds up to 8 with a resize threshold of 6.
                            verifyQrCodeRequest.metaData = new HashMap(map.size * 2);
                            for (int i = 0; i < map.size; i++) {
                                String s = protocol.readString();
                                // Key is read before value. A repeated key keeps the later value
                                // because put overwrites.
                                verifyQrCodeRequest.metaData.put(s, protocol.readString());
                            }
                            // Closes the map frame only after exactly map.size pairs have been
                            // read, as the header promised.
                            protocol.readMapEnd();
                            break;
                        }
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Unlike the standard scheme, the map goes out as a bare i32 count with no key or value type
     * codes, since both sides fix the types as strings.
     */
    public static class VerifyQrCodeRequestTupleScheme extends TupleScheme {
        public VerifyQrCodeRequestTupleScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            VerifyQrCodeRequest verifyQrCodeRequest = (VerifyQrCodeRequest) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (verifyQrCodeRequest.authSessionId != null) {
                bitSet.set(0);
            }
            if (verifyQrCodeRequest.metaData != null) {
                bitSet.set(1);
            }
            // Width 2 must match readBitSet(2). For example, with only authSessionId set, just bit
            // 0 is on, and the reader reads one string and no map.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (verifyQrCodeRequest.authSessionId != null) {
                tupleProtocol.writeString(verifyQrCodeRequest.authSessionId);
            }
            if (verifyQrCodeRequest.metaData != null) {
                // The count precedes the entries so the reader knows how many key/value pairs to
                // consume.
                tupleProtocol.writeI32(verifyQrCodeRequest.metaData.size());
                for (Map.Entry<String, String> entry : verifyQrCodeRequest.metaData.entrySet()) {
                    tupleProtocol.writeString(entry.getKey());
                    tupleProtocol.writeString(entry.getValue());
                }
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            VerifyQrCodeRequest verifyQrCodeRequest = (VerifyQrCodeRequest) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Presence bits are read before any value; a field whose bit is clear keeps its
            // previous value.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                verifyQrCodeRequest.authSessionId = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                int size = tupleProtocol.readI32();
                // Sized the same way as in the standard scheme; a repeated key again keeps the
                // later value.
                verifyQrCodeRequest.metaData = new HashMap(size * 2);
                for (int i = 0; i < size; i++) {
                    String s = tupleProtocol.readString();
                    verifyQrCodeRequest.metaData.put(s, tupleProtocol.readString());
                }
            }
        }
    }

    public static class VerifyQrCodeRequestTupleSchemeFactory implements SchemeFactory {
        public VerifyQrCodeRequestTupleSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyQrCodeRequestTupleScheme(null);
        }
    }

    /**
     * AUTH_SESSION_ID has id 1 and META_DATA has id 2, matching the descriptors; byName maps
     * "authSessionId" and "metaData" to them.
     */
    public enum Field2 implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        META_DATA((short) 2, "metaData");

        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Runs once at class load, so both scheme entries are registered before any instance can
        // read or write.
        SCHEMES.put(StandardScheme.class, new VerifyQrCodeRequestSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new VerifyQrCodeRequestTupleSchemeFactory(null));
        Map enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Requirement type 3 is DEFAULT. MapMetaData records container type 13 with string
        // metadata for both key and value.
        enumMap.put(Field2.META_DATA, new FieldMetaData("metaData", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        FIELD_META_DATA = Collections.unmodifiableMap(enumMap);
        // Publishes the read-only map in Thrift's global struct-metadata registry under this
        // class.
        FieldMetaData.addStructMetaDataMap(VerifyQrCodeRequest.class, FIELD_META_DATA);
    }

    /**
     * Leaves both fields null, the state read expects to fill.
     */
    public VerifyQrCodeRequest() {
    }

    /**
     * Assigns both fields as given; passing null for either means that field is not sent.
     */
    public VerifyQrCodeRequest(String authSessionId, Map<String, String> metaData) {
        this.authSessionId = authSessionId;
        this.metaData = metaData;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Dispatches on the protocol's scheme class; an unregistered class yields null from the
        // map and a NullPointerException.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Prints both fields, using the map's own toString, for example
        // VerifyQrCodeRequest(authSessionId:abc, metaData:{k=v}).
        StringBuilder stringBuilder = new StringBuilder("VerifyQrCodeRequest(");
        stringBuilder.append("authSessionId:");
        if (this.authSessionId == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.authSessionId);
        }
        stringBuilder.append(", ");
        stringBuilder.append("metaData:");
        if (this.metaData == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.metaData);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same scheme lookup as read, so data must be read back with the same protocol
        // family it was written with.
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Field lookup and the generic accessors below are delegated to ThriftStructSupport with this
     * class's Field2.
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

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
