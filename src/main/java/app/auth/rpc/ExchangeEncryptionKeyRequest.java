/*
 * Holds a key-exchange request made of three fields (authKeyVersion, publicKey, nonce) and
 * converts it to and from a Thrift protocol. read and write look up the protocol's scheme class in
 * the static schemes map and pass the object to a fresh StandardScheme or TupleScheme, which read
 * or write the public fields directly. The standard scheme tags every value with its field id and
 * type, so unknown or mistyped fields can be skipped. The tuple scheme sends a three-bit presence
 * mask followed by the present values in a fixed order. Field2 and metaDataMap describe the fields
 * for Thrift's metadata registry, and the generic accessors at the end delegate to
 * ThriftStructSupport.
 */
package app.auth.rpc;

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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

/**
 * A null field means unset. Both schemes test only for null when deciding whether to send a value,
 * so these reference fields need no separate isset bits.
 */
public class ExchangeEncryptionKeyRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Sent on the wire as its int value (field id 1). On read, the int is turned back into a
     * Version through Version.findByValue, and whatever that returns is stored.
     */
    public Version authKeyVersion;
    /**
     * Field id 3. It is declared before publicKey, but it is serialized and printed after it
     * because the schemes follow field-id order.
     */
    public String nonce;
    /**
     * Field id 2, sent as a Thrift STRING.
     */
    public String publicKey;
    public static final TStruct STRUCT_DESC = new TStruct("ExchangeEncryptionKeyRequest");
    /**
     * The type bytes are Thrift TType codes (8 is I32, 11 is STRING). The short is the id the
     * standard reader switches on, so changing it breaks compatibility with peers that still use
     * the old id.
     */
    public static final TField AUTH_KEY_VERSION_FIELD_DESC = new TField("authKeyVersion", (byte) 8, (short) 1);
    public static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 11, (short) 2);
    public static final TField NONCE_FIELD_DESC = new TField("nonce", (byte) 11, (short) 3);
    /**
     * Keyed by the scheme class that a protocol reports from getScheme(). Only the standard and
     * tuple classes are registered, in the static block below, so a protocol reporting any other
     * scheme finds no factory here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Assigned once in the static block as a read-only view over an EnumMap of the three Field2
     * constants.
     */
    public static final Map<Field2, FieldMetaData> metaDataMap;

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * The chosen scheme assigns only the fields present in the input and leaves the rest
     * untouched. Reading into a reused instance can therefore keep values from an earlier message.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Fields that are null are left out of the output by both schemes.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Prints the fields in field-id order and writes null for unset ones, e.g.
     * ExchangeEncryptionKeyRequest(authKeyVersion:null, publicKey:abc, nonce:n1). The version is
     * printed through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeEncryptionKeyRequest");
        sb.append("(");
        sb.append("authKeyVersion:");
        if (this.authKeyVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.authKeyVersion);
        }
        sb.append(", ");
        sb.append("publicKey:");
        if (this.publicKey == null) {
            sb.append("null");
        } else {
            sb.append(this.publicKey);
        }
        sb.append(", ");
        sb.append("nonce:");
        if (this.nonce == null) {
            sb.append("null");
        } else {
            sb.append(this.nonce);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Returns a new TupleScheme on each call. The scheme holds no state, so nothing is shared
     * between reads or writes.
     */
    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Compact encoding with no field ids or types on the wire. Writer and reader must agree on
     * both the bit order and the value order, so adding or reordering a field changes the format
     * for both sides.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field i as present: bit 0 is authKeyVersion, bit 1 is publicKey, bit 2
            // is nonce.
            BitSet optionals = new BitSet();
            if (struct.authKeyVersion != null) {
                optionals.set(0);
            }
            if (struct.publicKey != null) {
                optionals.set(1);
            }
            if (struct.nonce != null) {
                optionals.set(2);
            }
            // Writes the mask with width 3 to match readBitSet(3) in read. For example, if only
            // publicKey and nonce are set, the mask has bits 1 and 2, followed by two strings and
            // no version int.
            oprot.writeBitSet(optionals, 3);
            // Values follow in the same order as the bits, and each is written only when its bit
            // was set.
            if (struct.authKeyVersion != null) {
                oprot.writeI32(struct.authKeyVersion.value);
            }
            if (struct.publicKey != null) {
                oprot.writeString(struct.publicKey);
            }
            if (struct.nonce != null) {
                oprot.writeString(struct.nonce);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must use the same width 3 as the writer, or every value after the mask is read out
            // of alignment.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.authKeyVersion = Version.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.publicKey = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.nonce = iprot.readString();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Field-tagged encoding. Each value carries its id and type, so fields may arrive in any order
     * and fields this class does not know can be passed over.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            iprot.readStructBegin();
            // Reads one field per pass until a STOP marker. readStructEnd is called only on that
            // exit.
            do {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP, which ends the struct.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Dispatches on the field id. A known id arriving with an unexpected type is
                // skipped rather than misread, and so is any unknown id; in both cases the
                // struct's field keeps its previous value.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.authKeyVersion = Version.findByValue(iprot.readI32());
                            break;
                        } else {
                            // Integer.MAX_VALUE sets no practical limit on how deeply nested a
                            // skipped value may be.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case 2:
                        if (schemeField.type == 11) {
                            struct.publicKey = iprot.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case 3:
                        if (schemeField.type == 11) {
                            struct.nonce = iprot.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Closes every field, including skipped ones, before the next readFieldBegin.
                iprot.readFieldEnd();
            } while (true);
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            // Writes the fields in id order 1, 2, 3. Each null field is omitted entirely, so a
            // reader sees it as absent rather than as an empty value.
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            oprot.writeStructBegin(ExchangeEncryptionKeyRequest.STRUCT_DESC);
            if (struct.authKeyVersion != null) {
                oprot.writeFieldBegin(ExchangeEncryptionKeyRequest.AUTH_KEY_VERSION_FIELD_DESC);
                oprot.writeI32(struct.authKeyVersion.value);
                oprot.writeFieldEnd();
            }
            if (struct.publicKey != null) {
                oprot.writeFieldBegin(ExchangeEncryptionKeyRequest.PUBLIC_KEY_FIELD_DESC);
                oprot.writeString(struct.publicKey);
                oprot.writeFieldEnd();
            }
            if (struct.nonce != null) {
                oprot.writeFieldBegin(ExchangeEncryptionKeyRequest.NONCE_FIELD_DESC);
                oprot.writeString(struct.nonce);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop. Without it, the peer would keep
            // reading fields past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Pairs each field with its Thrift id and name, for use by metaDataMap and by the generic
     * accessors.
     */
    public enum Field2 implements TFieldIdEnum {
        AUTH_KEY_VERSION((short) 1, "authKeyVersion"),
        PUBLIC_KEY((short) 2, "publicKey"),
        NONCE((short) 3, "nonce");

        /**
         * Filled in the static block below because enum constants are constructed before the
         * enum's static fields are initialised. A constructor that tried to add itself here would
         * find the map still null.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId2, String fieldName2) {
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
        // Runs once when the class is initialised. By then the schemes map above already exists,
        // because static initialisers run in textual order.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Field2.class);
        // Requirement 3 is Thrift's DEFAULT (neither required nor optional). The version field is
        // described as an ENUM (16) bound to Version, and the two strings as STRING (11).
        enumMap.put(Field2.AUTH_KEY_VERSION, new FieldMetaData("authKeyVersion", (byte) 3, new EnumMetaData((byte) 16, Version.class)));
        enumMap.put(Field2.PUBLIC_KEY, new FieldMetaData("publicKey", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.NONCE, new FieldMetaData("nonce", (byte) 3, new FieldValueMetaData((byte) 11)));
        // The read-only view is registered globally under this class, so
        // FieldMetaData.getStructMetaDataMap can find it by class.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(ExchangeEncryptionKeyRequest.class, metaDataMap);
    }

    /**
     * This accessor and those below all pass this object or the Field2 class to
     * ThriftStructSupport; their behaviour is defined there.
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
