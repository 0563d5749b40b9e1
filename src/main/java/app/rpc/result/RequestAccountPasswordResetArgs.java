/*
 * Holds the arguments of a requestAccountPasswordReset call, all optional and absent when null: an
 * IdentityProvider at field id 4, an identifier string at id 2 and a locale string at id 5. read
 * and write choose a standard or tuple scheme from the static schemes map by the protocol's scheme
 * class, and the scheme reads or writes the public fields directly. The standard scheme writes
 * tagged fields in id order 2, 4, 5 and reads them in any order. The tuple scheme writes a
 * three-bit presence map, then the present values in provider, identifier, locale order. Each
 * field id appears in the TField descriptors, the reader's switch cases and the Fields enum, and
 * all three places must agree.
 */
package app.rpc.result;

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
import org.apache.thrift.TException;

public class RequestAccountPasswordResetArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("requestAccountPasswordReset_args");
    /**
     * Type 8 is Thrift's 32-bit integer type, so the provider travels as its numeric value rather
     * than its name.
     */
    public static final TField PROVIDER_FIELD_DESC = new TField("provider", (byte)8, (short)4);
    public static final TField IDENTIFIER_FIELD_DESC = new TField("identifier", (byte)11, (short)2);
    public static final TField LOCALE_FIELD_DESC = new TField("locale", (byte)11, (short)5);
    /**
     * Maps scheme classes to factories. A protocol whose scheme class is missing here makes read
     * and write throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * For all three fields, null means not set. Every scheme leaves null fields out, and the
     * comparison methods check presence before values.
     */
    public IdentityProvider provider;
    public String identifier;
    public String locale;
    public static final Map<RequestAccountPasswordResetArgsFields, FieldMetaData> metaDataMap;

    /**
     * Compares the fields in the order provider, identifier, locale. For each, an unset value
     * sorts before a set one, then set values are compared, and the first nonzero result is
     * returned. Example: with equal providers, identifiers "a" and "b" return a negative value
     * without looking at locale. An argument of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public int compareTo(Object _other) {
        int lastComparison;
        RequestAccountPasswordResetArgs other = (RequestAccountPasswordResetArgs)_other;
        if (!RequestAccountPasswordResetArgs.class.equals(other.getClass())) {
            return RequestAccountPasswordResetArgs.class.getName().compareTo(other.getClass().getName());
        }
        if ((lastComparison = Boolean.valueOf(this.isSetProvider()).compareTo(other.isSetProvider())) != 0) {
            return lastComparison;
        }
        if (this.isSetProvider() && (lastComparison = this.provider.compareTo(other.provider)) != 0) {
            return lastComparison;
        }
        if ((lastComparison = Boolean.valueOf(this.isSetIdentifier()).compareTo(other.isSetIdentifier())) != 0) {
            return lastComparison;
        }
        if (this.isSetIdentifier() && (lastComparison = this.identifier.compareTo(other.identifier)) != 0) {
            return lastComparison;
        }
        if ((lastComparison = Boolean.valueOf(this.isSetLocale()).compareTo(other.isSetLocale())) != 0) {
            return lastComparison;
        }
        if (this.isSetLocale() && (lastComparison = this.locale.compareTo(other.locale)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Equal means each of the three fields is absent in both objects, or present in both with
     * equal values. A null argument or a different type yields false.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof RequestAccountPasswordResetArgs) {
            RequestAccountPasswordResetArgs that = (RequestAccountPasswordResetArgs)_that;
            boolean this_present_provider = this.isSetProvider();
            boolean that_present_provider = that.isSetProvider();
            if (this_present_provider != that_present_provider) {
                return false;
            }
            if (this_present_provider && !this.provider.equals(that.provider)) {
                return false;
            }
            boolean this_present_identifier = this.isSetIdentifier();
            boolean that_present_identifier = that.isSetIdentifier();
            if (this_present_identifier != that_present_identifier) {
                return false;
            }
            if (this_present_identifier && !this.identifier.equals(that.identifier)) {
                return false;
            }
            boolean this_present_locale = this.isSetLocale();
            boolean that_present_locale = that.isSetLocale();
            if (this_present_locale != that_present_locale) {
                return false;
            }
            if (this_present_locale && !this.locale.equals(that.locale)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The three isSet methods test only for null, so an empty identifier or locale string counts
     * as set and is written.
     */
    public boolean isSetIdentifier() {
        return this.identifier != null;
    }

    public boolean isSetLocale() {
        return this.locale != null;
    }

    public boolean isSetProvider() {
        return this.provider != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fields absent from the input keep whatever values this object already held.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Prints provider, identifier and locale in that order, each as "null" when absent. Example: a
     * result ending in "identifier:null, locale:null)".
     */
    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("requestAccountPasswordReset_args(", "provider:");
        if (this.provider == null) {
            sb.append("null");
        } else {
            sb.append((Object)this.provider);
        }
        sb.append(", ");
        sb.append("identifier:");
        if (this.identifier == null) {
            sb.append("null");
        } else {
            sb.append(this.identifier);
        }
        sb.append(", ");
        sb.append("locale:");
        if (this.locale == null) {
            sb.append("null");
        } else {
            sb.append(this.locale);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // Registering both factories here is what lets read and write find a scheme. Every field
        // is recorded as default requirement (3). Provider is recorded as enum type 16 bound to
        // IdentityProvider, and the two strings as type 11.
        schemes.put(StandardScheme.class, new RequestAccountPasswordResetArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RequestAccountPasswordResetArgsTupleSchemeFactory());
        EnumMap<RequestAccountPasswordResetArgsFields, FieldMetaData> tmpMap = new EnumMap<RequestAccountPasswordResetArgsFields, FieldMetaData>(RequestAccountPasswordResetArgsFields.class);
        tmpMap.put(RequestAccountPasswordResetArgsFields.PROVIDER, new FieldMetaData("provider", (byte)3, new EnumMetaData((byte)16, IdentityProvider.class)));
        tmpMap.put(RequestAccountPasswordResetArgsFields.IDENTIFIER, new FieldMetaData("identifier", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(RequestAccountPasswordResetArgsFields.LOCALE, new FieldMetaData("locale", (byte)3, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RequestAccountPasswordResetArgs.class, metaDataMap);
    }

    /**
     * Compact encoding: a three-bit presence map, then only the present values, with no field ids
     * or types. Bit 0 is provider, bit 1 identifier and bit 2 locale, and the values follow in
     * that same order, so reader and writer must keep identical bit positions and ordering.
     * Example: identifier "x" and locale "en" set with provider null gives bits 1 and 2, then the
     * two strings.
     */
    public static class RequestAccountPasswordResetArgsTupleScheme
    extends TupleScheme {
        public RequestAccountPasswordResetArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase __struct) throws TException {
            RequestAccountPasswordResetArgs struct = (RequestAccountPasswordResetArgs)__struct;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // One bit per present field, written ahead of the values.
            BitSet optionals = new BitSet();
            if (struct.isSetProvider()) {
                optionals.set(0);
            }
            if (struct.isSetIdentifier()) {
                optionals.set(1);
            }
            if (struct.isSetLocale()) {
                optionals.set(2);
            }
            // Writes exactly three bits, matching readBitSet(3) in read.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetProvider()) {
                // The provider is sent as its integer value field; read mirrors this with
                // findByValue.
                oprot.writeI32(struct.provider.value);
            }
            if (struct.isSetIdentifier()) {
                oprot.writeString(struct.identifier);
            }
            if (struct.isSetLocale()) {
                oprot.writeString(struct.locale);
            }
        }

        @Override
        public void read(TProtocol prot, TBase __struct) throws TException {
            RequestAccountPasswordResetArgs struct = (RequestAccountPasswordResetArgs)__struct;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                // Maps the integer back to an IdentityProvider through findByValue.
                struct.provider = IdentityProvider.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.identifier = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.locale = iprot.readString();
            }
        }
    }

    public static class RequestAccountPasswordResetArgsTupleSchemeFactory
    implements SchemeFactory {
        public RequestAccountPasswordResetArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RequestAccountPasswordResetArgsTupleScheme();
        }
    }

    /**
     * Tagged encoding in which each field carries its id and type. The reader dispatches on id, so
     * the order of fields on the wire does not matter and unknown ids are skipped.
     */
    public static class RequestAccountPasswordResetArgsStandardScheme
    extends StandardScheme {
        public RequestAccountPasswordResetArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase __struct) throws TException {
            RequestAccountPasswordResetArgs struct = (RequestAccountPasswordResetArgs)__struct;
            prot.writeStructBegin(STRUCT_DESC);
            // Identifier (id 2) is written before provider (id 4) and locale (id 5), in ascending
            // id order rather than declaration order.
            if (struct.identifier != null) {
                prot.writeFieldBegin(IDENTIFIER_FIELD_DESC);
                prot.writeString(struct.identifier);
                prot.writeFieldEnd();
            }
            if (struct.provider != null) {
                prot.writeFieldBegin(PROVIDER_FIELD_DESC);
                prot.writeI32(struct.provider.value);
                prot.writeFieldEnd();
            }
            if (struct.locale != null) {
                prot.writeFieldBegin(LOCALE_FIELD_DESC);
                prot.writeString(struct.locale);
                prot.writeFieldEnd();
            }
            // The stop marker ends the struct; read's loop exits on a field of type 0.
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase __struct) throws TException {
            RequestAccountPasswordResetArgs struct = (RequestAccountPasswordResetArgs)__struct;
            prot.readStructBegin();
            while (true) {
                TField schemeField = prot.readFieldBegin();
                // Type 0 marks the stop field written by writeFieldStop.
                if (schemeField.type == 0) break;
                switch (schemeField.id) {
                    case 4: {
                        // A provider field arriving with a type other than i32 is skipped whole
                        // and leaves provider unchanged. Skipping keeps the stream aligned.
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Converts the integer from the wire back to the enum with findByValue.
                        struct.provider = IdentityProvider.findByValue(prot.readI32());
                        break;
                    }
                    case 2: {
                        // Identifier and locale both require string type 11; any other type is
                        // skipped the same way.
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        struct.identifier = prot.readString();
                        break;
                    }
                    case 5: {
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        struct.locale = prot.readString();
                        break;
                    }
                    // Unknown ids are skipped. As the last case, this branch needs no break.
                    default: {
                        TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                    }
                }
                prot.readFieldEnd();
            }
            prot.readStructEnd();
        }
    }

    public static class RequestAccountPasswordResetArgsStandardSchemeFactory
    implements SchemeFactory {
        public RequestAccountPasswordResetArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RequestAccountPasswordResetArgsStandardScheme();
        }
    }

    /**
     * Binds each field constant to its Thrift id and its name. The ids 4, 2 and 5 must stay equal
     * to those in the TField descriptors and in the reader's switch. byName supports lookup by a
     * name string such as "locale".
     */
    public static enum RequestAccountPasswordResetArgsFields implements TFieldIdEnum
    {
        PROVIDER((short)4, "provider"),
        IDENTIFIER((short)2, "identifier"),
        LOCALE((short)5, "locale");

        public static final Map<String, RequestAccountPasswordResetArgsFields> byName;
        public final short thriftFieldId;
        public final String fieldName;

        private RequestAccountPasswordResetArgsFields(short thriftFieldId, String fieldName) {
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

        static {
            byName = new HashMap<String, RequestAccountPasswordResetArgsFields>();
            for (RequestAccountPasswordResetArgsFields field : EnumSet.allOf(RequestAccountPasswordResetArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }
    }


    /**
     * This method and those below hand the work to ThriftStructSupport, passing this object or
     * this class's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(RequestAccountPasswordResetArgsFields.class, fieldId);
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
