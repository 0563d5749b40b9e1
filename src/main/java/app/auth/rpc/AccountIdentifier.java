/*
 * Holds an account identifier (a type enum, an identifier string and an optional country code) and
 * converts it to and from Thrift protocols. read and write look up the protocol's scheme class in
 * schemeFactories and hand the work to either the field-tagged standard scheme or the compact
 * tuple scheme. Both schemes read and write the public fields directly and leave out any field
 * that is null. A static block registers per-field metadata with the Thrift library, and the
 * generic field accessors defer to ThriftStructSupport.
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

/**
 * Thrift struct identifying an account.
 */
@SuppressWarnings({"all", "serial", "CheckReturnValue", "ReturnValueIgnored", "CanBeFinal"})
public class AccountIdentifier implements TBase<AccountIdentifier, AccountIdentifier.AccountIdentifierField>, Serializable, Cloneable, Comparable<AccountIdentifier> {
    // Sent on the wire as its numeric value in an i32, and turned back into a constant by
    // IdentifierType.findByValue when read.
    public IdentifierType type;
    public String identifier;
    public String countryCode;
    // Unmodifiable enum-keyed map filled in the static block further down and also registered with
    // FieldMetaData, so generic Thrift code can look up this class's fields.
    public static final Map<AccountIdentifierField, FieldMetaData> metaDataMap;

    public AccountIdentifier() {
        // The only optional field of this struct
        AccountIdentifierField optionalField = AccountIdentifierField.COUNTRY_CODE;
    }

    public boolean isSetType() {
        throw new RuntimeException("thrift compaction");
    }

    // Presence means only "not null", so setting countryCode to null unsets it; toString and both
    // write paths rely on this check.
    public boolean isSetCountryCode() {
        return (countryCode != null);
    }

    @Override
    public int compareTo(AccountIdentifier other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the scheme by the protocol's scheme class. A scheme class other than
        // StandardScheme or TupleScheme has no entry, so the lookup yields null and the chained
        // getScheme call throws NullPointerException.
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public boolean equals(java.lang.Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // type and identifier are always appended, as the literal null when missing. countryCode
        // and its leading separator are added only when isSetCountryCode is true.
        StringBuilder builder = LogBuilder.newBuilder("AccountIdentifier(", "type:");
        if (type == null) {
            builder.append("null");
        } else {
            builder.append(type);
        }
        builder.append(", ");
        builder.append("identifier:");
        if (identifier == null) {
            builder.append("null");
        } else {
            builder.append(identifier);
        }
        if (isSetCountryCode()) {
            builder.append(", ");
            builder.append("countryCode:");
            if (countryCode == null) {
                builder.append("null");
            } else {
                builder.append(countryCode);
            }
        }
        return builder.append(")").toString();
    }

    // Struct name passed to writeStructBegin by the standard scheme.
    public static final TStruct structDesc = new TStruct("AccountIdentifier");

    // Wire type 8 is Thrift's i32 and carries the enum's numeric value under field id 1.
    public static final TField typeFieldDesc = new TField("type", (byte) 8, (short) 1);

    public static final TField identifierFieldDesc = new TField("identifier", (byte) 11, (short) 2);

    // Wire type 11 is Thrift's string. The id is 11, not 3; the standard scheme matches fields by
    // id, so this number must agree with the id peers use.
    public static final TField countryCodeFieldDesc = new TField("countryCode", (byte) 11, (short) 11);


    // Keyed by the class that TProtocol.getScheme() returns; filled once in the static block below
    // and consulted by both read and write.
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();

    static {
        schemeFactories.put(StandardScheme.class, new AccountIdentifierStandardSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new AccountIdentifierTupleSchemeFactory(null));
    }


    // Links each field to its wire id and name; byName gives lookup by name string.
    public static enum AccountIdentifierField implements TFieldIdEnum {
        TYPE((short) 1, "type"),
        IDENTIFIER((short) 2, "identifier"),


        COUNTRY_CODE((short) 11, "countryCode");
        public static final Map<String, AccountIdentifierField> byName;
        public final short thriftFieldId;
        public final String fieldName;

        static {
            byName = new HashMap();
            // Built once at class initialization from every constant, so a new constant becomes
            // reachable by name without further code.
            for (AccountIdentifierField field : EnumSet.allOf(AccountIdentifierField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        AccountIdentifierField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }


    }


    // The ConstructorTag argument is ignored, and each getScheme call returns a new scheme
    // instance.
    public static class AccountIdentifierStandardSchemeFactory implements SchemeFactory {
        public AccountIdentifierStandardSchemeFactory(ConstructorTag constructorTag) {
        }

        @Override
        public IScheme getScheme() {
            return new AccountIdentifierStandardScheme(null);
        }
    }


    public static class AccountIdentifierTupleSchemeFactory implements SchemeFactory {
        public AccountIdentifierTupleSchemeFactory(ConstructorTag constructorTag) {
        }

        @Override
        public IScheme getScheme() {
            return new AccountIdentifierTupleScheme(null);
        }
    }

    static {
        // Requirement byte 3 is Thrift's default requirement, used for type and identifier; 2
        // marks countryCode as optional. Byte 16 is the enum type.
        Map<AccountIdentifierField, FieldMetaData> tmpMap = new EnumMap<>(AccountIdentifierField.class);
        tmpMap.put(AccountIdentifierField.TYPE, new FieldMetaData("type", (byte) 3,
                new EnumMetaData((byte) 16, IdentifierType.class)));
        tmpMap.put(AccountIdentifierField.IDENTIFIER, new FieldMetaData("identifier", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(AccountIdentifierField.COUNTRY_CODE, new FieldMetaData("countryCode", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registration lets Thrift's generic metadata lookups find this struct's field
        // descriptions by class.
        FieldMetaData.addStructMetaDataMap(AccountIdentifier.class, metaDataMap);
    }

    public static class AccountIdentifierStandardScheme extends StandardScheme<AccountIdentifier> {
        public AccountIdentifierStandardScheme(ConstructorTag constructorTag) {
        }


        @Override
        public void read(TProtocol iprot, AccountIdentifier struct) throws TException {
            // Reads fields in any order until a STOP field (type 0). A known id is accepted only
            // with its expected wire type; anything else is skipped, so unknown or mistyped fields
            // are ignored rather than failing. Fields missing from the input keep whatever value
            // struct already had.
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 8) {
                            // For example, an i32 under id 1 sets type, while a string under id 1
                            // falls to the skip branch and leaves type unchanged.
                            struct.type = IdentifierType.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (field.type == 11) {
                            struct.identifier = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 11:
                        if (field.type == 11) {
                            struct.countryCode = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                // Called after every field, skipped ones included, so the protocol's field
                // bookkeeping stays in step with the loop.
                iprot.readFieldEnd();
            }
        }


        @Override
        public void write(TProtocol oprot, AccountIdentifier struct) throws TException {
            oprot.writeStructBegin(AccountIdentifier.structDesc);
            // A null field is left out entirely; a standard-scheme reader then leaves that field
            // untouched.
            if (struct.type != null) {
                oprot.writeFieldBegin(AccountIdentifier.typeFieldDesc);
                oprot.writeI32(struct.type.value);
                oprot.writeFieldEnd();
            }
            if (struct.identifier != null) {
                oprot.writeFieldBegin(AccountIdentifier.identifierFieldDesc);
                oprot.writeString(struct.identifier);
                oprot.writeFieldEnd();
            }
            if (struct.countryCode != null && struct.isSetCountryCode()) {
                oprot.writeFieldBegin(AccountIdentifier.countryCodeFieldDesc);
                oprot.writeString(struct.countryCode);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop; without it a reader would go on
            // consuming the following bytes as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }


    public static class AccountIdentifierTupleScheme extends TupleScheme<AccountIdentifier> {
        public AccountIdentifierTupleScheme(ConstructorTag constructorTag) {
        }


        @Override
        public void write(TProtocol prot, AccountIdentifier struct) throws TException {


            // Tuple encoding has no field ids. A 3-bit presence mask comes first, then the present
            // values in the fixed order type, identifier, countryCode. For example, type and
            // countryCode set with identifier null gives bits 0 and 2, then one i32 and one
            // string. The reader must use the same order and width.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.type != null) {
                optionals.set(0);
            }
            if (struct.identifier != null) {
                optionals.set(1);
            }
            if (struct.isSetCountryCode()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.type != null) {
                oprot.writeI32(struct.type.value);
            }
            if (struct.identifier != null) {
                oprot.writeString(struct.identifier);
            }
            if (struct.isSetCountryCode()) {
                oprot.writeString(struct.countryCode);
            }
        }


        @Override
        public void read(TProtocol prot, AccountIdentifier struct) throws TException {


            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly 3 bits to match writeBitSet(optionals, 3); a clear bit leaves that
            // field unchanged.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.type = IdentifierType.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.identifier = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.countryCode = iprot.readString();
            }
        }
    }


    public AccountIdentifierField fieldForId(int fieldId) {
        // Resolves the enum constant from its wire id through ThriftStructSupport.
        return ThriftStructSupport.fieldForId(AccountIdentifierField.class, fieldId);
    }

    public boolean isSet(AccountIdentifierField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(AccountIdentifierField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    // Setters return this so calls can be chained, e.g. new
    // AccountIdentifier().setType(t).setIdentifier(s).
    public AccountIdentifier setType(IdentifierType type) {
        this.type = type;
        return this;
    }

    public AccountIdentifier setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public AccountIdentifier setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public void setFieldValue(AccountIdentifierField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public AccountIdentifier deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
