/*
 * Carries the four arguments of a sendPinCodeForPhone call as a Thrift struct with field ids 1 to
 * 4: an auth session id string, a Device, a UserPhoneNumber and a VerifMethod enum. read and write
 * dispatch through SCHEMES to one of two serializers. StandardScheme writes a header for each
 * non-null field and skips unknown or mistyped fields on read. TupleScheme writes a four-bit
 * presence mask followed by the set fields in id order. The isSet methods treat null as unset, and
 * they feed compareTo, equals and the tuple mask alike; generic field access, deep copy and clear
 * are delegated to ThriftStructSupport.
 */
package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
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
import app.rpc.result.ThriftStructSupport;

public class SendPinCodeForPhoneArgs implements
        TBase,
        Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct(
            "sendPinCodeForPhone_args");
    /**
     * Thrift type code 11 is a string, 12 is a nested struct, and 8 is a 32-bit integer.
     * verifMethod travels as the i32 value of its enum rather than as a struct.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField(
            "authSessionId", (byte) 11, (short) 1);
    public static final TField DEVICE_FIELD_DESC = new TField(
            "device", (byte) 12, (short) 2);
    public static final TField USER_PHONE_NUMBER_FIELD_DESC = new TField(
            "userPhoneNumber", (byte) 12, (short) 3);
    public static final TField VERIF_METHOD_FIELD_DESC = new TField(
            "verifMethod", (byte) 8, (short) 4);
    /**
     * Filled by the static block below with a factory for each of the two scheme classes. read and
     * write look their serializer up here by the protocol's scheme class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES
            = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class,
                new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,
                new TupleSchemeFactory());
    }

    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    static {
        EnumMap<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(
                Fields.class);
        // Every field is registered at requirement code 3, Thrift's default level, so no field is
        // marked required.
        tmpMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData(
                "authSessionId", (byte) 3, new FieldValueMetaData(
                (byte) 11)));
        tmpMap.put(Fields.DEVICE,
                new FieldMetaData("device", (byte) 3,
                        new StructMetaData((byte) 12, Device.class)));
        tmpMap.put(Fields.USER_PHONE_NUMBER, new FieldMetaData(
                "userPhoneNumber", (byte) 3, new StructMetaData(
                (byte) 12, UserPhoneNumber.class)));
        // The metadata uses type code 16, Thrift's enum marker, while the wire descriptor uses 8,
        // because an enum is sent as its i32 value.
        tmpMap.put(Fields.VERIF_METHOD, new FieldMetaData(
                "verifMethod", (byte) 3, new EnumMetaData(
                (byte) 16, VerifMethod.class)));
        METADATA_MAP = Collections
                .unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(
                SendPinCodeForPhoneArgs.class, METADATA_MAP);
    }

    /**
     * Each of these four fields is null when absent. The writers then omit it, and the isSet
     * methods report false.
     */
    public String authSessionId;
    public Device device;
    public UserPhoneNumber userPhoneNumber;
    public VerifMethod verifMethod;

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    public boolean isSetUserPhoneNumber() {
        return this.userPhoneNumber != null;
    }

    @Override
    public int compareTo(Object o) {
        SendPinCodeForPhoneArgs other = (SendPinCodeForPhoneArgs) o;
        // Only reached for an object that passed the cast but has a different runtime class, such
        // as a subclass. Ordering then falls back to comparing the class names.
        if (!SendPinCodeForPhoneArgs.class.equals(other
                .getClass())) {
            return SendPinCodeForPhoneArgs.class.getName()
                    .compareTo(
                            other.getClass().getName());
        }
        int lastComparison = 0;
        // Fields are compared in id order, presence first and then value, and the first difference
        // decides. Example: authSessionId "a" against "b", both set, gives "a".compareTo("b") =
        // -1, and the later fields are never looked at.
        lastComparison = Boolean
                .valueOf(isSetAuthSessionId()).compareTo(
                        other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only reached when both sides have the field, so the value comparison never gets a null
        // on either side.
        if (isSetAuthSessionId()) {
            lastComparison = this.authSessionId.compareTo(
                    other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDevice())
                .compareTo(other.isSetDevice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevice()) {
            lastComparison = this.device.compareTo(
                    other.device);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(
                isSetUserPhoneNumber()).compareTo(
                other.isSetUserPhoneNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserPhoneNumber()) {
            lastComparison = this.userPhoneNumber.compareTo(
                    other.userPhoneNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // verifMethod is compared last, so it only decides the order when all three earlier fields
        // tie.
        lastComparison = Boolean.valueOf(
                isSetVerifMethod()).compareTo(
                other.isSetVerifMethod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVerifMethod()) {
            lastComparison = this.verifMethod.compareTo(
                    other.verifMethod);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot)
            throws TException {
        // The protocol's reported scheme class picks the serializer. A TTupleProtocol gets
        // TupleScheme, and other protocols get StandardScheme.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot)
            throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Like the other isSet methods, this treats null as unset, so a VerifMethod that findByValue
     * could not resolve also counts as absent.
     */
    public boolean isSetVerifMethod() {
        return this.verifMethod != null;
    }

    @Override
    public boolean equals(Object that) {
        // A null argument or an object of another type is never equal.
        if (that == null) {
            return false;
        }
        if (that instanceof SendPinCodeForPhoneArgs) {
            SendPinCodeForPhoneArgs other = (SendPinCodeForPhoneArgs) that;
            boolean this_present_authSessionId = true && this
                    .isSetAuthSessionId();
            boolean that_present_authSessionId = true && other
                    .isSetAuthSessionId();
            // For each field, both absent counts as a match, and one present with one absent is a
            // mismatch. When both are present, the values' own equals decides, in id order.
            if (this_present_authSessionId
                    || that_present_authSessionId) {
                if (!(this_present_authSessionId && that_present_authSessionId)) {
                    return false;
                }
                if (!this.authSessionId
                        .equals(other.authSessionId)) {
                    return false;
                }
            }
            boolean this_present_device = true && this
                    .isSetDevice();
            boolean that_present_device = true && other
                    .isSetDevice();
            if (this_present_device
                    || that_present_device) {
                if (!(this_present_device && that_present_device)) {
                    return false;
                }
                if (!this.device.equals(other.device)) return false;
            }
            boolean this_present_userPhoneNumber = true
                    && this.isSetUserPhoneNumber();
            boolean that_present_userPhoneNumber = true
                    && other.isSetUserPhoneNumber();
            if (this_present_userPhoneNumber
                    || that_present_userPhoneNumber) {
                if (!(this_present_userPhoneNumber && that_present_userPhoneNumber)) {
                    return false;
                }
                if (!this.userPhoneNumber.equals(other.userPhoneNumber)) return false;
            }
            boolean this_present_verifMethod = true && this
                    .isSetVerifMethod();
            boolean that_present_verifMethod = true && other
                    .isSetVerifMethod();
            if (this_present_verifMethod
                    || that_present_verifMethod) {
                if (!(this_present_verifMethod && that_present_verifMethod)) {
                    return false;
                }
                if (!this.verifMethod
                        .equals(other.verifMethod)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // The label uses the wire struct name, and absent fields print as the literal null. The
        // session id string is printed as it stands.
        StringBuilder sb = new StringBuilder(
                "sendPinCodeForPhone_args(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("device:");
        if (this.device == null) {
            sb.append("null");
        } else {
            sb.append(this.device);
        }
        sb.append(", ");
        sb.append("userPhoneNumber:");
        if (this.userPhoneNumber == null) {
            sb.append("null");
        } else {
            sb.append(this.userPhoneNumber);
        }
        sb.append(", ");
        sb.append("verifMethod:");
        if (this.verifMethod == null) {
            sb.append("null");
        } else {
            sb.append(this.verifMethod);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Constructors are private, so the scheme factories are created only by this class's static
     * block.
     */
    public static class StandardSchemeFactory
            implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleSchemeFactory implements
            SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * The ids 1 to 4 must match the field descriptors, the read switch and the tuple bit order.
     * BY_NAME maps the wire names back to these constants.
     */
    public enum Fields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId"), DEVICE(
                (short) 2, "device"), USER_PHONE_NUMBER((short) 3,
                "userPhoneNumber"), VERIF_METHOD((short) 4,
                "verifMethod");
        public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
        public final short _thriftId;
        public final String _fieldName;

        static {
            // Runs after all four constants exist, so each one gets a BY_NAME entry.
            for (Fields field : EnumSet
                    .allOf(Fields.class)) {
                BY_NAME.put(field._fieldName, field);
            }
        }

        private Fields(short thriftId,
                       String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static class StandardScheme extends
            org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot,
                                    TBase base)
                throws TException {
            SendPinCodeForPhoneArgs struct = (SendPinCodeForPhoneArgs) base;
            iprot.readStructBegin();
            // Reads field headers until type 0, the stop marker. A known id carrying an unexpected
            // type, or any unknown id, is skipped with no depth limit instead of failing, so extra
            // fields from other senders do not stop decoding.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == (byte) 11) {
                            // A repeated id simply overwrites the earlier value, so the last copy
                            // of a field wins.
                            struct.authSessionId = iprot
                                    .readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot,
                                schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 2:
                        if (schemeField.type == (byte) 12) {
                            // A fresh Device is created before reading, so nested state from an
                            // earlier value is never merged in.
                            struct.device = new Device();
                            struct.device.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot,
                                schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 3:
                        if (schemeField.type == (byte) 12) {
                            struct.userPhoneNumber = new UserPhoneNumber();
                            struct.userPhoneNumber
                                    .read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot,
                                schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 4:
                        if (schemeField.type == (byte) 8) {
                            // The enum arrives as a raw i32 and is mapped back to a constant
                            // through VerifMethod.findByValue.
                            struct.verifMethod = VerifMethod
                                    .findByValue(iprot
                                            .readI32());
                            break;
                        }
                        TProtocolUtil.skip(iprot,
                                schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot,
                                schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot,
                                     TBase base)
                throws TException {
            SendPinCodeForPhoneArgs struct = (SendPinCodeForPhoneArgs) base;
            oprot.writeStructBegin(SendPinCodeForPhoneArgs.STRUCT_DESC);
            // Only non-null fields are written, each with its header, in id order 1 to 4. The stop
            // marker closes the struct, even when every field is absent.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(SendPinCodeForPhoneArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            if (struct.device != null) {
                oprot.writeFieldBegin(SendPinCodeForPhoneArgs.DEVICE_FIELD_DESC);
                struct.device.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.userPhoneNumber != null) {
                oprot.writeFieldBegin(SendPinCodeForPhoneArgs.USER_PHONE_NUMBER_FIELD_DESC);
                struct.userPhoneNumber
                        .write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.verifMethod != null) {
                oprot.writeFieldBegin(SendPinCodeForPhoneArgs.VERIF_METHOD_FIELD_DESC);
                // Writes the enum's numeric value field, which is what findByValue reverses on
                // read.
                oprot.writeI32(struct.verifMethod
                        .value);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class TupleScheme extends
            org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        @Override
        public void write(TProtocol prot,
                                   TBase base)
                throws TException {
            SendPinCodeForPhoneArgs struct = (SendPinCodeForPhoneArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits 0 to 3 flag the four fields in id order. Example: with only authSessionId and
            // verifMethod set, the mask is {0, 3}, followed by the string and then the i32. No ids
            // are sent, so the write order below must match read.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetDevice()) {
                optionals.set(1);
            }
            if (struct.isSetUserPhoneNumber()) {
                optionals.set(2);
            }
            if (struct.isSetVerifMethod()) {
                optionals.set(3);
            }
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetAuthSessionId()) {
                oprot.writeString(struct.authSessionId);
            }
            if (struct.isSetDevice()) {
                struct.device.write(oprot);
            }
            if (struct.isSetUserPhoneNumber()) {
                struct.userPhoneNumber.write(oprot);
            }
            if (struct.isSetVerifMethod()) {
                oprot.writeI32(struct.verifMethod.value);
            }
        }

        @Override
        public void read(TProtocol prot,
                                    TBase base)
                throws TException {
            SendPinCodeForPhoneArgs struct = (SendPinCodeForPhoneArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the four-bit mask and then only the flagged fields, in the same order the
            // writer used. Clear bits leave those fields as they were.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.device = new Device();
                struct.device.read(iprot);
            }
            if (incoming.get(2)) {
                struct.userPhoneNumber = new UserPhoneNumber();
                struct.userPhoneNumber.read(iprot);
            }
            if (incoming.get(3)) {
                // Same enum mapping as StandardScheme, reading the i32 that the tuple writer
                // produced.
                struct.verifMethod = VerifMethod.findByValue(iprot
                        .readI32());
            }
        }
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which stays consistent with equals because equal objects
        // always share a hash.
        return 0;
    }

    /**
     * Lookup is delegated to ThriftStructSupport together with this struct's Fields enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    /**
     * Assignment by field descriptor is delegated to ThriftStructSupport, which receives this
     * instance and the value unchanged.
     */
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
