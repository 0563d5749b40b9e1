/*
 * Models a Thrift struct with five optional fields (a string-to-string map, an enum, two strings
 * and a nested struct) and moves it to and from a Thrift protocol. The public read and write
 * methods look up the protocol's scheme class in the static schemes map and hand the work to a
 * fresh standard or tuple scheme object. Those objects read and write the public fields directly.
 * The standard scheme tags each field with its id and type and skips anything it does not
 * recognise. The tuple scheme writes a presence bitset followed by the set values in fixed order,
 * so both ends must agree on the field layout. Reflective access, copying and clearing go through
 * ThriftStructSupport, keyed by the IdentityCredentialRequestField enum.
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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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
import org.apache.thrift.TException;

/**
 * Every field is public and nullable, and null means "not set": both schemes use a null check in
 * place of an isset bit.
 */
public class IdentityCredentialRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Name written by writeStructBegin in the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("IdentityCredentialRequest");
    /**
     * Each descriptor pairs a field name with its Thrift wire type and field id: 13 is MAP, 8 is
     * I32, 11 is STRING and 12 is STRUCT. The standard scheme's read dispatch checks these same id
     * and type pairs, so a change here must be made there too.
     */
    public static final TField META_DATA_FIELD_DESC = new TField("metaData", (byte) 13, (short) 1);
    public static final TField IDENTITY_PROVIDER_FIELD_DESC = new TField("identityProvider", (byte) 8, (short) 2);
    public static final TField CIPHER_KEY_ID_FIELD_DESC = new TField("cipherKeyId", (byte) 11, (short) 3);
    public static final TField CIPHER_TEXT_FIELD_DESC = new TField("cipherText", (byte) 11, (short) 4);
    public static final TField CONFIRMATION_REQUEST_FIELD_DESC = new TField("confirmationRequest", (byte) 12, (short) 5);

    /**
     * Filled once in the static block below: StandardScheme.class and TupleScheme.class each map
     * to their factory, which read and write use to route by protocol.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;

    /**
     * Unmodifiable per-field metadata, also registered with FieldMetaData under this class.
     */
    public static final Map<IdentityCredentialRequestField, FieldMetaData> metaDataMap;

    /**
     * Map keys and values are both written as STRING. A null key or value is passed to writeString
     * as is.
     */
    public Map<String, String> metaData;
    /**
     * Sent on the wire as its int value and turned back into a constant with findByValue when
     * read.
     */
    public IdentityProvider identityProvider;

    public String cipherKeyId;

    public String cipherText;

    public IdentifierConfirmationRequest confirmationRequest;

    /**
     * Tagged encoding: each set field is written with its descriptor, and the struct ends with a
     * stop field. A reader can therefore accept fields in any order and skip ids it does not know.
     */
    public static class IdentityCredentialRequestStandardScheme extends StandardScheme {
        public IdentityCredentialRequestStandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            IdentityCredentialRequest identityCredentialRequest = (IdentityCredentialRequest) struct;
            // Runs before anything is written, so whatever validate enforces is checked before any
            // bytes go out.
            identityCredentialRequest.validate();
            TStruct structDesc = IdentityCredentialRequest.STRUCT_DESC;
            protocol.writeStructBegin(IdentityCredentialRequest.STRUCT_DESC);
            // Null fields produce no bytes at all. The reader then leaves its own field at its
            // current value, which is null for a new instance.
            if (identityCredentialRequest.metaData != null) {
                protocol.writeFieldBegin(IdentityCredentialRequest.META_DATA_FIELD_DESC);
                // The map header carries the key type, the value type and the entry count. The
                // reader uses the count to know how many key and value pairs follow.
                protocol.writeMapBegin(new TMap((byte) 11, (byte) 11, identityCredentialRequest.metaData.size()));
                for (Map.Entry<String, String> entry : identityCredentialRequest.metaData.entrySet()) {
                    protocol.writeString(entry.getKey());
                    protocol.writeString(entry.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (identityCredentialRequest.identityProvider != null) {
                TStruct desc = IdentityCredentialRequest.STRUCT_DESC;
                protocol.writeFieldBegin(IdentityCredentialRequest.IDENTITY_PROVIDER_FIELD_DESC);
                protocol.writeI32(identityCredentialRequest.identityProvider.value);
                protocol.writeFieldEnd();
            }
            if (identityCredentialRequest.cipherKeyId != null) {
                TStruct desc = IdentityCredentialRequest.STRUCT_DESC;
                protocol.writeFieldBegin(IdentityCredentialRequest.CIPHER_KEY_ID_FIELD_DESC);
                protocol.writeString(identityCredentialRequest.cipherKeyId);
                protocol.writeFieldEnd();
            }
            if (identityCredentialRequest.cipherText != null) {
                TStruct desc = IdentityCredentialRequest.STRUCT_DESC;
                protocol.writeFieldBegin(IdentityCredentialRequest.CIPHER_TEXT_FIELD_DESC);
                protocol.writeString(identityCredentialRequest.cipherText);
                protocol.writeFieldEnd();
            }
            if (identityCredentialRequest.confirmationRequest != null) {
                TStruct desc = IdentityCredentialRequest.STRUCT_DESC;
                protocol.writeFieldBegin(IdentityCredentialRequest.CONFIRMATION_REQUEST_FIELD_DESC);
                identityCredentialRequest.confirmationRequest.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop field is what ends the read loop on the other side; without it the reader
            // would run on into the bytes that follow.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            IdentityCredentialRequest identityCredentialRequest = (IdentityCredentialRequest) struct;
            protocol.readStructBegin();
            // Reads one field header per pass until a STOP header (type 0) arrives. If a field id
            // repeats, the later value overwrites the earlier one.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    // Validation runs only after every field has been read, so it sees the whole
                    // struct.
                    identityCredentialRequest.validate();
                    return;
                }
                short id = field.id;
                // Dispatches on field id, then checks the wire type. An unknown id, or a known id
                // with an unexpected type, is skipped, so a stream from a newer or mismatched
                // schema still reads.
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            if (id != 4) {
                                if (id != 5) {
                                    // skip consumes the whole value of the given type, nested
                                    // containers included, with a depth limit of
                                    // Integer.MAX_VALUE.
                                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                                } else if (type == 12) {
                                    IdentifierConfirmationRequest identifierConfirmationRequest = new IdentifierConfirmationRequest();
                                    // The nested struct is attached before it is read, so if its
                                    // read throws, the field holds a partly filled object.
                                    identityCredentialRequest.confirmationRequest = identifierConfirmationRequest;
                                    identifierConfirmationRequest.read(protocol);
                                } else {
                                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                                }
                            } else if (type == 11) {
                                identityCredentialRequest.cipherText = protocol.readString();
                            } else {
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            }
                        } else if (type == 11) {
                            identityCredentialRequest.cipherKeyId = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == 8) {
                        identityCredentialRequest.identityProvider = IdentityProvider.findByValue(protocol.readI32());
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 13) {
                    TMap map = protocol.readMapBegin();
                    int size = map.size;
                    // Initial capacity is twice the entry count: for example, 3 entries give new
                    // HashMap(6). A negative count, or one whose doubling overflows past
                    // Integer.MAX_VALUE, makes the HashMap constructor throw
                    // IllegalArgumentException.
                    identityCredentialRequest.metaData = new HashMap(Integer.valueOf(size * 2).intValue());
                    for (int i = 0; i < size; i++) {
                        String key = protocol.readString();
                        String value = protocol.readString();
                        // A repeated key keeps the last value read, so the map can end up with
                        // fewer entries than size.
                        identityCredentialRequest.metaData.put(key, value);
                    }
                    protocol.readMapEnd();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Returned from the schemes map under StandardScheme.class, and makes a new scheme object on
     * each call.
     */
    public static class IdentityCredentialRequestStandardSchemeFactory implements SchemeFactory {
        public IdentityCredentialRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IdentityCredentialRequestStandardScheme();
        }
    }

    /**
     * Untagged encoding for TTupleProtocol: no field headers and no stop marker. Presence is
     * carried by a 5-bit set, then the present values follow in id order. Both sides must use the
     * same field list and order.
     */
    public static class IdentityCredentialRequestTupleScheme extends TupleScheme {
        public IdentityCredentialRequestTupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            IdentityCredentialRequest identityCredentialRequest = (IdentityCredentialRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit i stands for the field with id i+1: bit 0 is metaData and bit 4 is
            // confirmationRequest.
            BitSet bitSet = new BitSet();
            if (identityCredentialRequest.metaData != null) {
                bitSet.set(0);
            }
            if (identityCredentialRequest.identityProvider != null) {
                bitSet.set(1);
            }
            if (identityCredentialRequest.cipherKeyId != null) {
                bitSet.set(2);
            }
            if (identityCredentialRequest.cipherText != null) {
                bitSet.set(3);
            }
            if (identityCredentialRequest.confirmationRequest != null) {
                bitSet.set(4);
            }
            // Writes five bits; for example, with only metaData and cipherText set, bits 0 and 3
            // are on.
            tupleProtocol.writeBitSet(bitSet, 5);
            // Values must follow in the same order as the bits, because the reader has no tags to
            // line them up.
            if (identityCredentialRequest.metaData != null) {
                tupleProtocol.writeI32(identityCredentialRequest.metaData.size());
                for (Map.Entry<String, String> entry : identityCredentialRequest.metaData.entrySet()) {
                    tupleProtocol.writeString(entry.getKey());
                    tupleProtocol.writeString(entry.getValue());
                }
            }
            if (identityCredentialRequest.identityProvider != null) {
                // The enum goes out as its int value, as in the standard scheme.
                tupleProtocol.writeI32(identityCredentialRequest.identityProvider.value);
            }
            if (identityCredentialRequest.cipherKeyId != null) {
                tupleProtocol.writeString(identityCredentialRequest.cipherKeyId);
            }
            if (identityCredentialRequest.cipherText != null) {
                tupleProtocol.writeString(identityCredentialRequest.cipherText);
            }
            if (identityCredentialRequest.confirmationRequest != null) {
                // The nested struct writes through the same tuple protocol, so it uses its own
                // tuple scheme.
                identityCredentialRequest.confirmationRequest.write(tupleProtocol);
            }
        }

        /**
         * Unlike the standard read, this path never calls validate.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            IdentityCredentialRequest identityCredentialRequest = (IdentityCredentialRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Must read the same width (5) the writer used, or every later value is misread.
            BitSet bitSet = tupleProtocol.readBitSet(5);
            if (bitSet.get(0)) {
                int size = tupleProtocol.readI32();
                // Same sizing and exception rules as in the standard read, except the count comes
                // from a bare i32 with no map header.
                identityCredentialRequest.metaData = new HashMap(Integer.valueOf(size * 2).intValue());
                for (int i = 0; i < size; i++) {
                    String key = tupleProtocol.readString();
                    String value = tupleProtocol.readString();
                    identityCredentialRequest.metaData.put(key, value);
                }
            }
            if (bitSet.get(1)) {
                identityCredentialRequest.identityProvider = IdentityProvider.findByValue(tupleProtocol.readI32());
            }
            if (bitSet.get(2)) {
                identityCredentialRequest.cipherKeyId = tupleProtocol.readString();
            }
            if (bitSet.get(3)) {
                identityCredentialRequest.cipherText = tupleProtocol.readString();
            }
            // As in the standard read, the nested struct is attached first and then filled in
            // place.
            if (bitSet.get(4)) {
                IdentifierConfirmationRequest identifierConfirmationRequest = new IdentifierConfirmationRequest();
                identityCredentialRequest.confirmationRequest = identifierConfirmationRequest;
                identifierConfirmationRequest.read(tupleProtocol);
            }
        }
    }

    public static class IdentityCredentialRequestTupleSchemeFactory implements SchemeFactory {
        public IdentityCredentialRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IdentityCredentialRequestTupleScheme();
        }
    }

    /**
     * Maps each Thrift field id to its name. fieldForId and the ThriftStructSupport helpers use it
     * to reach fields generically.
     */
    public enum IdentityCredentialRequestField implements TFieldIdEnum {
        META_DATA((short) 1, "metaData"),
        IDENTITY_PROVIDER((short) 2, "identityProvider"),
        CIPHER_KEY_ID((short) 3, "cipherKeyId"),
        CIPHER_TEXT((short) 4, "cipherText"),
        CONFIRMATION_REQUEST((short) 5, "confirmationRequest");


        /**
         * Declared after the constants, so it is already set up when the static block below fills
         * it; enum constants are built before other static fields.
         */
        public static final Map<String, IdentityCredentialRequestField> byName = new HashMap();

        public final String fieldName;
        public final short thriftId;

        static {
            // Fills the name lookup with all five constants. The keys are the same names used in
            // the field descriptors.
            for (IdentityCredentialRequestField identityCredentialRequestField : EnumSet.allOf(IdentityCredentialRequestField.class)) {
                byName.put(identityCredentialRequestField.fieldName, identityCredentialRequestField);
            }
        }

        IdentityCredentialRequestField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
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
        // Fills both static maps before any read or write can run, since read and write index
        // schemes directly.
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        hashMap.put(StandardScheme.class, new IdentityCredentialRequestStandardSchemeFactory());
        hashMap.put(TupleScheme.class, new IdentityCredentialRequestTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(IdentityCredentialRequestField.class);
        // Requirement type 3 is Thrift's DEFAULT requirement, and every entry here uses it. The
        // value metadata mirrors the wire types, with 16 marking an enum.
        enumMap.put(IdentityCredentialRequestField.META_DATA, new FieldMetaData("metaData", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        enumMap.put(IdentityCredentialRequestField.IDENTITY_PROVIDER, new FieldMetaData("identityProvider", (byte) 3, new EnumMetaData((byte) 16, IdentityProvider.class)));
        enumMap.put(IdentityCredentialRequestField.CIPHER_KEY_ID, new FieldMetaData("cipherKeyId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(IdentityCredentialRequestField.CIPHER_TEXT, new FieldMetaData("cipherText", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(IdentityCredentialRequestField.CONFIRMATION_REQUEST, new FieldMetaData("confirmationRequest", (byte) 3, new StructMetaData((byte) 12, IdentifierConfirmationRequest.class)));
        Map<IdentityCredentialRequestField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // Registers the map so that FieldMetaData.getStructMetaDataMap can return it for this
        // class.
        FieldMetaData.addStructMetaDataMap(IdentityCredentialRequest.class, unmodifiableMap);
    }

    public IdentityCredentialRequest() {
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Called at the start of the standard write and after the stop marker in the standard read.
     * Neither tuple method calls it.
     */
    public void validate() {
        IdentifierConfirmationRequest request = this.confirmationRequest;
        if (request != null) {
            request.getClass();
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // protocol.getScheme() returns the protocol's scheme class; for TTupleProtocol it is
        // TupleScheme.class. That class picks the factory, and a new scheme object is made for
        // each call.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public int compareTo(Object obj) {
        // the cast still rejects objects of other types first
        IdentityCredentialRequest other = (IdentityCredentialRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean isSet() {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public String toString() {
        // Builds a text of the form IdentityCredentialRequest(metaData:{k=v},
        // identityProvider:null, ...), with every field listed in id order and unset fields shown
        // as null.
        StringBuilder sb = new StringBuilder("IdentityCredentialRequest(");
        sb.append("metaData:");
        Map<String, String> map = this.metaData;
        if (map == null) {
            sb.append("null");
        } else {
            // Appending the map uses its toString, so entries appear in the map's own iteration
            // order.
            sb.append(map);
        }
        sb.append(", ");
        sb.append("identityProvider:");
        IdentityProvider identityProvider = this.identityProvider;
        if (identityProvider == null) {
            sb.append("null");
        } else {
            sb.append(identityProvider);
        }
        sb.append(", ");
        sb.append("cipherKeyId:");
        String keyId = this.cipherKeyId;
        if (keyId == null) {
            sb.append("null");
        } else {
            sb.append(keyId);
        }
        sb.append(", ");
        sb.append("cipherText:");
        String text = this.cipherText;
        if (text == null) {
            sb.append("null");
        } else {
            sb.append(text);
        }
        sb.append(", ");
        sb.append("confirmationRequest:");
        IdentifierConfirmationRequest identifierConfirmationRequest = this.confirmationRequest;
        if (identifierConfirmationRequest == null) {
            sb.append("null");
        } else {
            // The nested struct is rendered with its own toString.
            sb.append(identifierConfirmationRequest);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Same routing as read, so a struct written with one scheme must be read back with a
        // protocol of that same scheme.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Looks up a field constant by its Thrift id through the field enum class.
        return ThriftStructSupport.fieldForId(IdentityCredentialRequestField.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        // Presence for a single field is decided by ThriftStructSupport, not by the null checks
        // the schemes use.
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        // Copying is handled entirely by ThriftStructSupport; this class holds no copy logic of
        // its own.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        // Resetting the fields is also handed to ThriftStructSupport.
        ThriftStructSupport.clear(this);
    }
}
