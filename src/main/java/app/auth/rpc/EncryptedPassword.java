/*
 * Holds an encryption key version and a cipher text string as a Thrift struct and moves them to
 * and from a TProtocol. write and read look up a scheme factory in SCHEMES by the protocol's
 * scheme class. A plain protocol goes through the field-tagged standard scheme, and a
 * TTupleProtocol goes through the tuple scheme, which writes a presence bit set instead of field
 * headers. Both fields are optional on the wire: a null field is left out on write, and a field
 * absent from the input keeps whatever value the object already had. Class initialization runs the
 * static block that fills SCHEMES and META_DATA_MAP before any instance method can use them.
 */
package app.auth.rpc;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

@SuppressWarnings({"all"})
public class EncryptedPassword implements TBase, Serializable, Cloneable, Comparable {

    // Sent as Thrift field 1 in i32 form, using the enum's int value; null means the field is
    // absent.
    public Version encryptionKeyVersion;
    // Thrift field 2, a string; null means the field is absent.
    public String cipherText;

    // Ties each field to its Thrift id and wire name. These ids must agree with the TField
    // descriptors below and with the ids the schemes switch on.
    public enum EncryptedPasswordField implements TFieldIdEnum {
        ENCRYPTION_KEY_VERSION((short) 1, "encryptionKeyVersion"),
        CIPHER_TEXT((short) 2, "cipherText");

        /**
         * Filled by the enum's static block when the enum class initializes, keyed by wire name;
         * for example, "cipherText" maps to CIPHER_TEXT.
         */
        public static final Map<String, EncryptedPasswordField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (EncryptedPasswordField field : EnumSet.allOf(EncryptedPasswordField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private EncryptedPasswordField(short k10, String str) {
            this.thriftFieldId = k10;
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

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    // Type byte 8 is Thrift's I32 type, which matches the writeI32 call used for the enum's int
    // value; type byte 11 on the next descriptor is Thrift's STRING type.
    public static final TField ENCRYPTION_KEY_VERSION_FIELD_DESC = new TField("encryptionKeyVersion", (byte) 8, (short) 1);
    public static final TField CIPHER_TEXT_FIELD_DESC = new TField("cipherText", (byte) 11, (short) 2);
    public static final TStruct STRUCT_DESC = new TStruct("EncryptedPassword");
    public static final Map<EncryptedPasswordField, FieldMetaData> META_DATA_MAP;
    // Field-tagged encoding: each present field gets a header with id and type, so a reader can
    // skip fields it does not know.
    public static class EncryptedPasswordStandardScheme extends StandardScheme {
        public EncryptedPasswordStandardScheme() {
        }

        public void write(TProtocol hVar, TBase cVar) throws TException {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            // A null struct argument fails here with a NullPointerException before any bytes are
            // written.
            encryptedPassword.getClass();
            TStruct lVar = EncryptedPassword.STRUCT_DESC;
            // Fields go out in id order between struct begin and end. writeFieldStop marks the
            // end, which is what the reader's loop waits for.
            hVar.writeStructBegin(EncryptedPassword.STRUCT_DESC);
            if (encryptedPassword.encryptionKeyVersion != null) {
                hVar.writeFieldBegin(EncryptedPassword.ENCRYPTION_KEY_VERSION_FIELD_DESC);
                hVar.writeI32(encryptedPassword.encryptionKeyVersion.value);
                hVar.writeFieldEnd();
            }
            if (encryptedPassword.cipherText != null) {
                hVar.writeFieldBegin(EncryptedPassword.CIPHER_TEXT_FIELD_DESC);
                hVar.writeString(encryptedPassword.cipherText);
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }

        public void read(TProtocol hVar, TBase cVar) throws TException {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            hVar.readStructBegin();
            while (true) {
                // Each pass reads one field header; a type of 0, Thrift's STOP, ends the struct.
                TField g10 = hVar.readFieldBegin();
                byte b10 = g10.type;
                if (b10 == 0) {
                    hVar.readStructEnd();
                    encryptedPassword.getClass();
                    return;
                }
                int i10 = g10.id;
                // Dispatch is on id first, then on type. An unknown id, or a known id carrying an
                // unexpected type, is skipped with TProtocolUtil.skip so the stream stays aligned
                // for the next header. For example, id 2 with type 11 sets cipherText, id 2 with
                // type 8 is skipped, and id 5 is skipped whatever its type.
                if (i10 != 1) {
                    if (i10 != 2) {
                        TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                    } else if (b10 == 11) {
                        encryptedPassword.cipherText = hVar.readString();
                    } else {
                        TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                    }
                } else if (b10 == 8) {
                    // Turns the wire int back into a Version through findByValue.
                    encryptedPassword.encryptionKeyVersion = Version.findByValue(hVar.readI32());
                } else {
                    TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                }
                // Runs after every field, skipped ones included, so the protocol's framing stays
                // balanced.
                hVar.readFieldEnd();
            }
        }
    }

    public int compareTo(Object obj) {
        EncryptedPassword encryptedPassword2 = (EncryptedPassword) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    public void read(TProtocol hVar) throws TException {
        // TProtocol reports StandardScheme by default and TTupleProtocol reports TupleScheme, and
        // these are the only two keys registered in SCHEMES.
        SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    public String toString() {
        // Each field shows as its value, or as the literal null when unset. A ", " separates the
        // fields and ")" closes the text after whatever LogBuilder.start begins with.
        StringBuilder p10 = LogBuilder.start("EncryptedPassword(", "encryptionKeyVersion:");
        Version version = this.encryptionKeyVersion;
        if (version == null) {
            p10.append("null");
        } else {
            p10.append(version);
        }
        p10.append(", ");
        p10.append("cipherText:");
        String str = this.cipherText;
        if (str == null) {
            p10.append("null");
        } else {
            p10.append(str);
        }
        p10.append(")");
        return p10.toString();
    }

    public void write(TProtocol hVar) throws TException {
        SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    public static class EncryptedPasswordTupleSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new EncryptedPasswordTupleScheme();
        }
    }

    // No ids or types are written, only a 2-bit presence set followed by the present values in id
    // order, so both ends must share the same field list. For example, with the version null and
    // cipherText set, the bits are {1} and one string follows.
    public static class EncryptedPasswordTupleScheme extends TupleScheme {
        public void write(TProtocol hVar, TBase cVar) throws TException {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            boolean z11 = encryptedPassword.encryptionKeyVersion != null;
            bitSet.set(0, z11);
            boolean z12 = encryptedPassword.cipherText != null;
            bitSet.set(1, z12);
            mVar.writeBitSet(bitSet, 2);
            if (z11) {
                mVar.writeI32(encryptedPassword.encryptionKeyVersion.value);
            }
            if (z12) {
                mVar.writeString(encryptedPassword.cipherText);
            }
        }

        public void read(TProtocol hVar, TBase cVar) throws TException {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // Values must be consumed in the writer's order: bit 0 guards the version and bit 1
            // guards the cipher text.
            BitSet Y = mVar.readBitSet(2);
            if (Y.get(0)) {
                encryptedPassword.encryptionKeyVersion = Version.findByValue(mVar.readI32());
            }
            if (Y.get(1)) {
                encryptedPassword.cipherText = mVar.readString();
            }
        }
    }

    public static class EncryptedPasswordStandardSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new EncryptedPasswordStandardScheme();
        }
    }

    static {
        // Keys are the scheme classes that TProtocol.getScheme returns, which is how read and
        // write find a factory.
        SCHEMES.put(StandardScheme.class, new EncryptedPasswordStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new EncryptedPasswordTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(EncryptedPasswordField.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement; type 16 is Thrift's ENUM, and it is
        // paired with the Version class.
        enumMap.put(EncryptedPasswordField.ENCRYPTION_KEY_VERSION, new FieldMetaData("encryptionKeyVersion", (byte) 3, new EnumMetaData((byte) 16, Version.class)));
        enumMap.put(EncryptedPasswordField.CIPHER_TEXT, new FieldMetaData("cipherText", (byte) 3, new FieldValueMetaData((byte) 11)));
        Map<EncryptedPasswordField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = unmodifiableMap;
        // Registers the unmodifiable map under this class, so Thrift's metadata lookups by class
        // can find these fields.
        FieldMetaData.addStructMetaDataMap(EncryptedPassword.class, unmodifiableMap);
    }

    // Field lookup by id, presence checks, generic get and set, deep copy and clear are all handed
    // to ThriftStructSupport.
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(EncryptedPasswordField.class, fieldId);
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
