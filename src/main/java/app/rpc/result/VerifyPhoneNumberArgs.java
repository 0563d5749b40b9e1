/*
 * Carries the five string arguments of the verifyPhoneNumber call and converts them to and from
 * Thrift wire formats. Field ids run from 2 to 6. read and write find the scheme for the protocol
 * in SCHEME_FACTORIES, registered in the static block, and delegate to either a tagged standard
 * scheme or a compact tuple scheme. Every field is a String, and a field counts as present exactly
 * when it is non-null, so there are no presence bits to keep in step. equals, compareTo, toString
 * and both schemes all handle the fields in the same order, sessionId to oldUdidHash.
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

public class VerifyPhoneNumberArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * All five descriptors use type code 11 (STRING). The ids start at 2, so an incoming field
     * with id 1 falls into read's default branch and is skipped.
     */
    public static final TField MIGRATION_PINCODE_SESSION_ID_FIELD_DESC = new TField("migrationPincodeSessionId", (byte) 11, (short) 5);
    public static final TField OLD_UDID_HASH_FIELD_DESC = new TField("oldUdidHash", (byte) 11, (short) 6);
    public static final TField PIN_CODE_FIELD_DESC = new TField("pinCode", (byte) 11, (short) 3);
    public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 11, (short) 2);
    /**
     * Maps a protocol's scheme class to the factory that builds the matching scheme; it stays
     * empty until the static block runs.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final TStruct STRUCT_DESC = new TStruct("verifyPhoneNumber_args");
    public static final TField UDID_HASH_FIELD_DESC = new TField("udidHash", (byte) 11, (short) 4);
    public static final Map<VerifyPhoneNumberArgsField, FieldMetaData> META_DATA_MAP;
    /**
     * Each of these strings is null when the field was not sent; the isSet methods and both
     * schemes test exactly that.
     */
    public String migrationPincodeSessionId;
    public String oldUdidHash;
    public String pinCode;
    public String sessionId;
    public String udidHash;

    /**
     * Ties field ids 2 to 6 to their wire names; there is no constant for id 1.
     */
    public enum VerifyPhoneNumberArgsField implements TFieldIdEnum {
        SESSION_ID((short) 2, "sessionId"),
        PIN_CODE((short) 3, "pinCode"),
        UDID_HASH((short) 4, "udidHash"),
        MIGRATION_PINCODE_SESSION_ID((short) 5, "migrationPincodeSessionId"),
        OLD_UDID_HASH((short) 6, "oldUdidHash");
        
        /**
         * Filled once in the static initializer below, keyed by the wire name.
         */
        public static final Map<String, VerifyPhoneNumberArgsField> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            for (VerifyPhoneNumberArgsField field : EnumSet.allOf(VerifyPhoneNumberArgsField.class)) {
                BY_NAME.put(field._fieldName, field);
            }
        }

        private VerifyPhoneNumberArgsField(short thriftId, String fieldName) {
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

    /**
     * Tagged encoding, in which every field carries its id and type before its value.
     */
    public static class VerifyPhoneNumberArgsStandardScheme extends StandardScheme {
        public VerifyPhoneNumberArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            VerifyPhoneNumberArgs struct2 = (VerifyPhoneNumberArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is Thrift's STOP marker, produced by writeFieldStop in write below.
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 2:
                        if (b == (byte) 11) {
                            struct2.sessionId = iprot.readString();
                            break;
                        }
                        // Integer.MAX_VALUE is the depth limit given to skip, so a nested value of
                        // any depth is consumed whole.
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 3:
                        if (b == (byte) 11) {
                            struct2.pinCode = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 4:
                        if (b == (byte) 11) {
                            struct2.udidHash = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 5:
                        if (b == (byte) 11) {
                            struct2.migrationPincodeSessionId = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 6:
                        if (b == (byte) 11) {
                            struct2.oldUdidHash = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                // Called for skipped fields too, which keeps the protocol in step before the next
                // header.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            VerifyPhoneNumberArgs struct2 = (VerifyPhoneNumberArgs) struct;
            oprot.writeStructBegin(VerifyPhoneNumberArgs.STRUCT_DESC);
            if (struct2.sessionId != null) {
                oprot.writeFieldBegin(VerifyPhoneNumberArgs.SESSION_ID_FIELD_DESC);
                oprot.writeString(struct2.sessionId);
                oprot.writeFieldEnd();
            }
            if (struct2.pinCode != null) {
                oprot.writeFieldBegin(VerifyPhoneNumberArgs.PIN_CODE_FIELD_DESC);
                oprot.writeString(struct2.pinCode);
                oprot.writeFieldEnd();
            }
            if (struct2.udidHash != null) {
                oprot.writeFieldBegin(VerifyPhoneNumberArgs.UDID_HASH_FIELD_DESC);
                oprot.writeString(struct2.udidHash);
                oprot.writeFieldEnd();
            }
            if (struct2.migrationPincodeSessionId != null) {
                oprot.writeFieldBegin(VerifyPhoneNumberArgs.MIGRATION_PINCODE_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct2.migrationPincodeSessionId);
                oprot.writeFieldEnd();
            }
            if (struct2.oldUdidHash != null) {
                oprot.writeFieldBegin(VerifyPhoneNumberArgs.OLD_UDID_HASH_FIELD_DESC);
                oprot.writeString(struct2.oldUdidHash);
                oprot.writeFieldEnd();
            }
            // Terminates the field list; without it the reader's loop would not end at this
            // struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class VerifyPhoneNumberArgsStandardSchemeFactory implements SchemeFactory {
        public VerifyPhoneNumberArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPhoneNumberArgsStandardScheme();
        }
    }

    /**
     * Header-free encoding whose layout depends on reader and writer sharing the same five-field
     * order.
     */
    public static class VerifyPhoneNumberArgsTupleScheme extends TupleScheme {
        public VerifyPhoneNumberArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            VerifyPhoneNumberArgs struct2 = (VerifyPhoneNumberArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per field that is present
            BitSet optionals = new BitSet();
            if (struct2.isSetSessionId()) {
                optionals.set(0);
            }
            if (struct2.isSetPinCode()) {
                optionals.set(1);
            }
            if (struct2.isSetUdidHash()) {
                optionals.set(2);
            }
            if (struct2.isSetMigrationPincodeSessionId()) {
                optionals.set(3);
            }
            if (struct2.isSetOldUdidHash()) {
                optionals.set(4);
            }
            oprot.writeBitSet(optionals, 5);
            if (struct2.isSetSessionId()) {
                oprot.writeString(struct2.sessionId);
            }
            if (struct2.isSetPinCode()) {
                oprot.writeString(struct2.pinCode);
            }
            if (struct2.isSetUdidHash()) {
                oprot.writeString(struct2.udidHash);
            }
            if (struct2.isSetMigrationPincodeSessionId()) {
                oprot.writeString(struct2.migrationPincodeSessionId);
            }
            if (struct2.isSetOldUdidHash()) {
                oprot.writeString(struct2.oldUdidHash);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            VerifyPhoneNumberArgs struct2 = (VerifyPhoneNumberArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct2.sessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct2.pinCode = iprot.readString();
            }
            if (incoming.get(2)) {
                struct2.udidHash = iprot.readString();
            }
            if (incoming.get(3)) {
                struct2.migrationPincodeSessionId = iprot.readString();
            }
            if (incoming.get(4)) {
                struct2.oldUdidHash = iprot.readString();
            }
        }
    }

    public static class VerifyPhoneNumberArgsTupleSchemeFactory implements SchemeFactory {
        public VerifyPhoneNumberArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPhoneNumberArgsTupleScheme();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof VerifyPhoneNumberArgs)) {
            return false;
        }
        VerifyPhoneNumberArgs vPNA = (VerifyPhoneNumberArgs) that;
        boolean this_present_sessionId = isSetSessionId();
        boolean that_present_sessionId = vPNA.isSetSessionId();
        if ((this_present_sessionId || that_present_sessionId) && !(this_present_sessionId && that_present_sessionId && this.sessionId.equals(vPNA.sessionId))) {
            return false;
        }
        boolean this_present_pinCode = isSetPinCode();
        boolean that_present_pinCode = vPNA.isSetPinCode();
        if ((this_present_pinCode || that_present_pinCode) && !(this_present_pinCode && that_present_pinCode && this.pinCode.equals(vPNA.pinCode))) {
            return false;
        }
        boolean this_present_udidHash = isSetUdidHash();
        boolean that_present_udidHash = vPNA.isSetUdidHash();
        if ((this_present_udidHash || that_present_udidHash) && !(this_present_udidHash && that_present_udidHash && this.udidHash.equals(vPNA.udidHash))) {
            return false;
        }
        boolean this_present_migrationPincodeSessionId = isSetMigrationPincodeSessionId();
        boolean that_present_migrationPincodeSessionId = vPNA.isSetMigrationPincodeSessionId();
        if ((this_present_migrationPincodeSessionId || that_present_migrationPincodeSessionId) && !(this_present_migrationPincodeSessionId && that_present_migrationPincodeSessionId && this.migrationPincodeSessionId.equals(vPNA.migrationPincodeSessionId))) {
            return false;
        }
        boolean this_present_oldUdidHash = isSetOldUdidHash();
        boolean that_present_oldUdidHash = vPNA.isSetOldUdidHash();
        // For the last field, both absent ends the comparison as equal; otherwise both must be
        // present and equal.
        if (!(this_present_oldUdidHash || that_present_oldUdidHash)) {
            return true;
        }
        return this_present_oldUdidHash && that_present_oldUdidHash && this.oldUdidHash.equals(vPNA.oldUdidHash);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetMigrationPincodeSessionId() {
        // Presence here and in the four methods below means non-null; both schemes and equals use
        // these to decide what to write and compare.
        return this.migrationPincodeSessionId != null;
    }

    public boolean isSetOldUdidHash() {
        return this.oldUdidHash != null;
    }

    public boolean isSetPinCode() {
        return this.pinCode != null;
    }

    public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    public boolean isSetUdidHash() {
        return this.udidHash != null;
    }

    static {
        // Both factories must be registered before read or write is called on any instance.
        SCHEME_FACTORIES.put(StandardScheme.class, new VerifyPhoneNumberArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new VerifyPhoneNumberArgsTupleSchemeFactory());
        Map<VerifyPhoneNumberArgsField, FieldMetaData> tmpMap = new EnumMap<>(VerifyPhoneNumberArgsField.class);
        // 3 is Thrift's DEFAULT requirement level, and 11 marks a plain string with no typedef
        // name.
        tmpMap.put(VerifyPhoneNumberArgsField.SESSION_ID, new FieldMetaData("sessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(VerifyPhoneNumberArgsField.PIN_CODE, new FieldMetaData("pinCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(VerifyPhoneNumberArgsField.UDID_HASH, new FieldMetaData("udidHash", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(VerifyPhoneNumberArgsField.MIGRATION_PINCODE_SESSION_ID, new FieldMetaData("migrationPincodeSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(VerifyPhoneNumberArgsField.OLD_UDID_HASH, new FieldMetaData("oldUdidHash", (byte) 3, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Makes the field metadata findable under this class through FieldMetaData's global
        // registry.
        FieldMetaData.addStructMetaDataMap(VerifyPhoneNumberArgs.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object o) {
        VerifyPhoneNumberArgs other = (VerifyPhoneNumberArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetSessionId()).compareTo(Boolean.valueOf(other.isSetSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSessionId()) {
            // Reached only when both sides are set, because the presence comparison above has
            // already returned on any difference, so neither string is null here.
            lastComparison = this.sessionId.compareTo(other.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPinCode()).compareTo(Boolean.valueOf(other.isSetPinCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPinCode()) {
            lastComparison = this.pinCode.compareTo(other.pinCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUdidHash()).compareTo(Boolean.valueOf(other.isSetUdidHash()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUdidHash()) {
            lastComparison = this.udidHash.compareTo(other.udidHash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMigrationPincodeSessionId()).compareTo(Boolean.valueOf(other.isSetMigrationPincodeSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMigrationPincodeSessionId()) {
            lastComparison = this.migrationPincodeSessionId.compareTo(other.migrationPincodeSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOldUdidHash()).compareTo(Boolean.valueOf(other.isSetOldUdidHash()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOldUdidHash()) {
            lastComparison = this.oldUdidHash.compareTo(other.oldUdidHash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class, so the standard and tuple encodings share
        // this entry point.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Same lookup as read; the chosen scheme decides whether null fields take any space on the
        // wire.
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.startBuilder("verifyPhoneNumber_args(", "sessionId:");
        String str = this.sessionId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("pinCode:");
        String str2 = this.pinCode;
        if (str2 == null) {
            sb.append("null");
        } else {
            sb.append(str2);
        }
        sb.append(", ");
        sb.append("udidHash:");
        String str3 = this.udidHash;
        if (str3 == null) {
            sb.append("null");
        } else {
            sb.append(str3);
        }
        sb.append(", ");
        sb.append("migrationPincodeSessionId:");
        String str4 = this.migrationPincodeSessionId;
        if (str4 == null) {
            sb.append("null");
        } else {
            sb.append(str4);
        }
        sb.append(", ");
        sb.append("oldUdidHash:");
        String str5 = this.oldUdidHash;
        if (str5 == null) {
            sb.append("null");
        } else {
            sb.append(str5);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * This method and the ones below pass this instance, or the field enum class, to
     * ThriftStructSupport, which does the work.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyPhoneNumberArgsField.class, fieldId);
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
