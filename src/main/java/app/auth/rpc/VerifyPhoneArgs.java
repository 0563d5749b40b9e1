/*
 * Holds the four arguments of a verifyPhone call: a session id string, a Device, a UserPhoneNumber
 * and a pin string. All four are serialized through Thrift. read and write look up a scheme
 * factory in the static schemes map by the protocol's scheme class. The standard scheme writes
 * each non-null field tagged with its id and type, and reads fields in any order until a STOP
 * marker. The tuple scheme writes a four-bit presence set and then the set values in id order.
 * Every field is optional, and null means unset throughout encoding, comparison and equality.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyPhoneArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("verifyPhone_args");
    /**
     * Type 11 is Thrift's string code and 12 its struct code; ids 1 to 4 must match Field2 and the
     * case labels in the standard reader.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    public static final TField DEVICE_FIELD_DESC = new TField("device", (byte) 12, (short) 2);
    public static final TField USER_PHONE_NUMBER_FIELD_DESC = new TField("userPhoneNumber", (byte) 12, (short) 3);
    public static final TField PIN_CODE_FIELD_DESC = new TField("pinCode", (byte) 11, (short) 4);
    /**
     * Keyed by the scheme class a protocol reports; the static block registers the standard and
     * tuple factories before any instance is serialized.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public String authSessionId;
    public Device device;
    public String pinCode;
    public UserPhoneNumber userPhoneNumber;

    /**
     * Wire ids and names of the four arguments; byName gives lookup by wire name once the enum's
     * static block has run.
     */
    public enum Field2 implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        DEVICE((short) 2, "device"),
        USER_PHONE_NUMBER((short) 3, "userPhoneNumber"),
        PIN_CODE((short) 4, "pinCode");
        
        public static final Map<String, Field2> byName = new HashMap();
        public final String name;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                byName.put(field.name, field);
            }
        }

        private Field2(short thriftId, String name) {
            this.thriftId = thriftId;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    /**
     * Tagged encoding: field order on the wire is free and unknown fields can be skipped, because
     * every value carries its id and type.
     */
    public static class VerifyPhoneArgsStandardScheme extends StandardScheme {
        public VerifyPhoneArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            VerifyPhoneArgs verifyPhoneArgs = (VerifyPhoneArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the STOP marker that ends the struct and the loop.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Each case accepts its field only when the wire type matches: 11 for the two
                // strings, 12 for the two structs.
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 11) {
                            // A matching id with the wrong type is discarded instead of failing
                            // the read, so authSessionId keeps its prior value.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // A repeated id overwrites the earlier value; ids missing from the
                            // stream leave their field as it was before read.
                            verifyPhoneArgs.authSessionId = iprot.readString();
                            break;
                        }
                    case (short) 2:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // A new Device is created each time, so nothing from an earlier value
                            // carries over into the nested read.
                            verifyPhoneArgs.device = new Device();
                            verifyPhoneArgs.device.read(iprot);
                            break;
                        }
                    case (short) 3:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            verifyPhoneArgs.userPhoneNumber = new UserPhoneNumber();
                            verifyPhoneArgs.userPhoneNumber.read(iprot);
                            break;
                        }
                    case (short) 4:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            verifyPhoneArgs.pinCode = iprot.readString();
                            break;
                        }
                    default:
                        // Undeclared ids are consumed so the stream stays aligned on the next
                        // field header.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Runs after every handled or skipped field, keeping begin and end calls paired
                // for the protocol.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            VerifyPhoneArgs verifyPhoneArgs = (VerifyPhoneArgs) struct;
            oprot.writeStructBegin(VerifyPhoneArgs.STRUCT_DESC);
            // Null fields are left out, so a reader sees them as absent rather than as empty
            // values.
            if (verifyPhoneArgs.authSessionId != null) {
                oprot.writeFieldBegin(VerifyPhoneArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(verifyPhoneArgs.authSessionId);
                oprot.writeFieldEnd();
            }
            if (verifyPhoneArgs.device != null) {
                oprot.writeFieldBegin(VerifyPhoneArgs.DEVICE_FIELD_DESC);
                verifyPhoneArgs.device.write(oprot);
                oprot.writeFieldEnd();
            }
            if (verifyPhoneArgs.userPhoneNumber != null) {
                oprot.writeFieldBegin(VerifyPhoneArgs.USER_PHONE_NUMBER_FIELD_DESC);
                verifyPhoneArgs.userPhoneNumber.write(oprot);
                oprot.writeFieldEnd();
            }
            if (verifyPhoneArgs.pinCode != null) {
                oprot.writeFieldBegin(VerifyPhoneArgs.PIN_CODE_FIELD_DESC);
                oprot.writeString(verifyPhoneArgs.pinCode);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what the reader's loop waits for; without it the struct would
            // have no end on the wire.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class VerifyPhoneArgsStandardSchemeFactory implements SchemeFactory {
        public VerifyPhoneArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPhoneArgsStandardScheme();
        }
    }

    /**
     * Compact encoding with no ids or types: correctness rests on both sides using the same four
     * bits in the same order.
     */
    public static class VerifyPhoneArgsTupleScheme extends TupleScheme {
        public VerifyPhoneArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            VerifyPhoneArgs verifyPhoneArgs = (VerifyPhoneArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1; with only authSessionId and pinCode set the set is
            // {0, 3}, so the stream holds the four-bit set, then the session string, then the pin
            // string.
            BitSet optionals = new BitSet();
            if (verifyPhoneArgs.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (verifyPhoneArgs.isSetDevice()) {
                optionals.set(1);
            }
            if (verifyPhoneArgs.isSetUserPhoneNumber()) {
                optionals.set(2);
            }
            if (verifyPhoneArgs.isSetPinCode()) {
                optionals.set(3);
            }
            // The width 4 must equal the reader's readBitSet(4); a different width would misalign
            // every value that follows.
            oprot.writeBitSet(optionals, 4);
            // Values go out in the same order as their bits, which the reader repeats exactly.
            if (verifyPhoneArgs.isSetAuthSessionId()) {
                oprot.writeString(verifyPhoneArgs.authSessionId);
            }
            if (verifyPhoneArgs.isSetDevice()) {
                verifyPhoneArgs.device.write(oprot);
            }
            if (verifyPhoneArgs.isSetUserPhoneNumber()) {
                verifyPhoneArgs.userPhoneNumber.write(oprot);
            }
            if (verifyPhoneArgs.isSetPinCode()) {
                oprot.writeString(verifyPhoneArgs.pinCode);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            VerifyPhoneArgs verifyPhoneArgs = (VerifyPhoneArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Fields whose bit is clear are not touched, so they keep whatever the instance held
            // before.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                verifyPhoneArgs.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                // Each nested struct gets a new instance before its read, as in the standard
                // scheme.
                verifyPhoneArgs.device = new Device();
                verifyPhoneArgs.device.read(iprot);
            }
            if (incoming.get(2)) {
                verifyPhoneArgs.userPhoneNumber = new UserPhoneNumber();
                verifyPhoneArgs.userPhoneNumber.read(iprot);
            }
            if (incoming.get(3)) {
                verifyPhoneArgs.pinCode = iprot.readString();
            }
        }
    }

    public static class VerifyPhoneArgsTupleSchemeFactory implements SchemeFactory {
        public VerifyPhoneArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPhoneArgsTupleScheme();
        }
    }

    static {
        // Both factories are in place once the class has loaded, before read or write can run.
        schemes.put(StandardScheme.class, new VerifyPhoneArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new VerifyPhoneArgsTupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        // Requirement byte 3 is Thrift's DEFAULT; strings get plain value metadata, while structs
        // carry their class.
        tmpMap.put(Field2.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(Field2.DEVICE, new FieldMetaData("device", (byte) 3, new StructMetaData((byte) 12, Device.class)));
        tmpMap.put(Field2.USER_PHONE_NUMBER, new FieldMetaData("userPhoneNumber", (byte) 3, new StructMetaData((byte) 12, UserPhoneNumber.class)));
        tmpMap.put(Field2.PIN_CODE, new FieldMetaData("pinCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map with FieldMetaData under this class.
        FieldMetaData.addStructMetaDataMap(VerifyPhoneArgs.class, metaDataMap);
    }

    /**
     * Presence is simply non-null; there is no separate isset flag, so assigning null to a field
     * unsets it.
     */
    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    public boolean isSetUserPhoneNumber() {
        return this.userPhoneNumber != null;
    }

    public boolean isSetPinCode() {
        return this.pinCode != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the serializer from the protocol's scheme class, with a new scheme object from the
        // factory on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists all four fields in id order, printing null for unset ones.
        StringBuilder sb = new StringBuilder("verifyPhone_args(");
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
        sb.append("pinCode:");
        if (this.pinCode == null) {
            sb.append("null");
        } else {
            sb.append(this.pinCode);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException for an unrelated type, so the class-name branch only
        // separates this class from a subclass.
        VerifyPhoneArgs typedOther = (VerifyPhoneArgs) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        // Fields are compared in id order; for each, absence sorts first and values decide only
        // when both sides have it. Example: equal session ids, but only one side has a device; the
        // side without it sorts first and the pin codes are never examined.
        int lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(typedOther.isSetAuthSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            // String.compareTo orders by UTF-16 code unit, so "10" sorts before "9".
            lastComparison = this.authSessionId.compareTo(typedOther.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDevice()).compareTo(Boolean.valueOf(typedOther.isSetDevice()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevice()) {
            // Device ordering is left to Device.compareTo and decides the result whenever it is
            // nonzero.
            lastComparison = this.device.compareTo(typedOther.device);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUserPhoneNumber()).compareTo(Boolean.valueOf(typedOther.isSetUserPhoneNumber()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserPhoneNumber()) {
            lastComparison = this.userPhoneNumber.compareTo(typedOther.userPhoneNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPinCode()).compareTo(Boolean.valueOf(typedOther.isSetPinCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPinCode()) {
            // The last field's comparison is returned directly because no later field could break
            // a tie.
            return this.pinCode.compareTo(typedOther.pinCode);
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of other types are unequal without looking at any field.
        if (that == null) {
            return false;
        }
        if (!(that instanceof VerifyPhoneArgs)) {
            return false;
        }
        VerifyPhoneArgs typedThat = (VerifyPhoneArgs) that;
        // The presence flags start at true and are then cleared for null fields, so each flag ends
        // up meaning non-null whatever its initial value.
        boolean this_present_authSessionId;
        boolean that_present_authSessionId = true;
        boolean this_present_device = true;
        boolean that_present_device = true;
        boolean this_present_userPhoneNumber = true;
        boolean that_present_userPhoneNumber = true;
        boolean this_present_pinCode = true;
        boolean that_present_pinCode = true;
        if (this.authSessionId != null) {
            this_present_authSessionId = true;
        } else {
            this_present_authSessionId = false;
        }
        if (typedThat.authSessionId != null) {
            that_present_authSessionId = true;
        } else {
            that_present_authSessionId = false;
        }
        // Unequal when exactly one side has the session id, or when both have it and the strings
        // differ; both absent passes on to the next field.
        if ((this_present_authSessionId || that_present_authSessionId) && (!this_present_authSessionId || !that_present_authSessionId || !this.authSessionId.equals(typedThat.authSessionId))) {
            return false;
        }
        if (this.device == null) {
            this_present_device = false;
        }
        if (typedThat.device == null) {
            that_present_device = false;
        }
        // Same rule for device, with Device.equals comparing the values.
        if ((this_present_device || that_present_device) && (!this_present_device || !that_present_device || !this.device.equals(typedThat.device))) {
            return false;
        }
        if (this.userPhoneNumber == null) {
            this_present_userPhoneNumber = false;
        }
        if (typedThat.userPhoneNumber == null) {
            that_present_userPhoneNumber = false;
        }
        // Same rule for the phone number, with UserPhoneNumber.equals comparing the values.
        if ((this_present_userPhoneNumber || that_present_userPhoneNumber) && (!this_present_userPhoneNumber || !that_present_userPhoneNumber || !this.userPhoneNumber.equals(typedThat.userPhoneNumber))) {
            return false;
        }
        if (this.pinCode == null) {
            this_present_pinCode = false;
        }
        if (typedThat.pinCode == null) {
            that_present_pinCode = false;
        }
        // Same rule for the pin, compared with String.equals.
        if ((this_present_pinCode || that_present_pinCode) && (!this_present_pinCode || !that_present_pinCode || !this.pinCode.equals(typedThat.pinCode))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals for any pair of instances.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Generic field access, copying and clearing all go through ThriftStructSupport, with
        // Field2 identifying the fields.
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
