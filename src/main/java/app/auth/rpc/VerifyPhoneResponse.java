/*
 * Holds the result of a phone verification: two booleans, accountExist and sameUdidFromAccount,
 * plus an optional nested UserProfile, and converts them to and from a Thrift protocol. Primitives
 * cannot be null, so the presence of each boolean is tracked in issetBitfield (bit 0 accountExist,
 * bit 1 sameUdidFromAccount). Both readers set these bits, and the tuple writer tests them. The
 * profile's presence is simply its non-null reference. read and write select a StandardScheme or
 * TupleScheme by the protocol's scheme class, the nested profile goes through UserProfile's own
 * read and write, and the generic accessors delegate to ThriftStructSupport.
 */
package app.auth.rpc;

import org.apache.thrift.EncodingUtils;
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyPhoneResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field id 2, Thrift BOOL. Both readers set bit 0 of issetBitfield along with it, but
     * assigning the field directly does not set that bit.
     */
    public boolean accountExist;
    /**
     * Presence bits for the two booleans, read and changed through EncodingUtils.testBit and
     * setBit. Bit 0 is accountExist and bit 1 is sameUdidFromAccount; higher bits are not touched.
     */
    public byte issetBitfield;
    /**
     * Field id 3, Thrift BOOL, paired with bit 1 of issetBitfield.
     */
    public boolean sameUdidFromAccount;
    /**
     * Field id 11, a nested struct marked OPTIONAL in the metadata. null means absent.
     */
    public UserProfile userProfile;
    public static final TStruct STRUCT_DESC = new TStruct("VerifyPhoneResponse");
    public static final TField ACCOUNT_EXIST_FIELD_DESC = new TField("accountExist", (byte) 2, (short) 2);
    public static final TField SAME_UDID_FROM_ACCOUNT_FIELD_DESC = new TField("sameUdidFromAccount", (byte) 2, (short) 3);
    /**
     * Type 12 is Thrift STRUCT. The id jumps from 3 to 11, and the reader matches on the id, not
     * on position.
     */
    public static final TField USER_PROFILE_FIELD_DESC = new TField("userProfile", (byte) 12, (short) 11);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field2, FieldMetaData> metaDataMap;

    /**
     * Starts with no boolean marked present. Both booleans hold Java's default false and the
     * profile is null.
     */
    public VerifyPhoneResponse() {
        this.issetBitfield = (byte) 0;
        Field2 field2 = Field2.USER_PROFILE;
    }

    public boolean isSetUserProfile() {
        return this.userProfile != null;
    }

    public void validate() {
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Readers only ever set isset bits and never clear them. Reading into a reused instance
     * therefore keeps both old bits and old values for fields missing from the new input.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Always prints both booleans, even when their isset bits are clear, and prints the profile
     * only when it is set. For example: VerifyPhoneResponse(accountExist:true,
     * sameUdidFromAccount:false) when there is no profile.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VerifyPhoneResponse");
        sb.append("(");
        sb.append("accountExist:");
        sb.append(this.accountExist);
        sb.append(", ");
        sb.append("sameUdidFromAccount:");
        sb.append(this.sameUdidFromAccount);
        if (isSetUserProfile()) {
            sb.append(", ");
            sb.append("userProfile:");
            if (this.userProfile == null) {
                sb.append("null");
            } else {
                sb.append(this.userProfile);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Sends each boolean only when its isset bit is set, whereas the standard writer always sends
     * both. For example, setting accountExist = true on a new object without setting bit 0
     * produces a mask with bit 0 clear and no bool, so the reader keeps false.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Mask bit 0 is accountExist, bit 1 is sameUdidFromAccount and bit 2 is userProfile,
            // matching the order of the values that follow.
            BitSet optionals = new BitSet();
            if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
                optionals.set(0);
            }
            if (EncodingUtils.testBit(struct.issetBitfield, 1)) {
                optionals.set(1);
            }
            if (struct.isSetUserProfile()) {
                optionals.set(2);
            }
            // Width 3 must match readBitSet(3) in read.
            oprot.writeBitSet(optionals, 3);
            if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
                oprot.writeBool(struct.accountExist);
            }
            if (EncodingUtils.testBit(struct.issetBitfield, 1)) {
                oprot.writeBool(struct.sameUdidFromAccount);
            }
            if (struct.isSetUserProfile()) {
                // The nested profile writes itself onto the same tuple protocol, so its encoding
                // follows inline after the booleans.
                struct.userProfile.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the three-bit mask first; each value after it is read only if its bit is set.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.accountExist = iprot.readBool();
                // Marks the field present so that a later tuple write sends it again. setBit
                // returns the new byte rather than changing it in place, which is why the result
                // is assigned back.
                struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
            }
            if (incoming.get(1)) {
                struct.sameUdidFromAccount = iprot.readBool();
                struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 1, true);
            }
            if (incoming.get(2)) {
                // A new UserProfile replaces any earlier one and then fills itself from the
                // stream.
                struct.userProfile = new UserProfile();
                struct.userProfile.read(iprot);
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
     * Field-tagged encoding. Each value carries its id and type, so fields can arrive in any order
     * and unknown ones are skipped.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            iprot.readStructBegin();
            // Reads one field per pass until the STOP marker (type 0) ends the struct.
            do {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                switch (schemeField.id) {
                    // Ids 2 and 3 are the booleans (type 2 is BOOL). There is no id 1 in this
                    // struct, so a field with that id falls to default and is skipped.
                    case 2:
                        if (schemeField.type == 2) {
                            struct.accountExist = iprot.readBool();
                            // Records presence so that the tuple writer and later code can tell a
                            // received false from an unset one.
                            struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 2) {
                            struct.sameUdidFromAccount = iprot.readBool();
                            struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 1, true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 11:
                        // Only a STRUCT-typed value under id 11 becomes a profile. Any other type
                        // there is skipped, and the previous profile stays in place.
                        if (schemeField.type == 12) {
                            struct.userProfile = new UserProfile();
                            struct.userProfile.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    // Unknown ids are skipped whole, including any nested content, so newer peers
                    // can add fields.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            } while (true);
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            VerifyPhoneResponse struct = (VerifyPhoneResponse) base;
            // Both booleans are written unconditionally. The standard form therefore always
            // carries them, including default false values whose isset bits are clear; only the
            // profile is optional.
            struct.validate();
            oprot.writeStructBegin(VerifyPhoneResponse.STRUCT_DESC);
            oprot.writeFieldBegin(VerifyPhoneResponse.ACCOUNT_EXIST_FIELD_DESC);
            oprot.writeBool(struct.accountExist);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(VerifyPhoneResponse.SAME_UDID_FROM_ACCOUNT_FIELD_DESC);
            oprot.writeBool(struct.sameUdidFromAccount);
            oprot.writeFieldEnd();
            if (struct.userProfile != null && struct.isSetUserProfile()) {
                oprot.writeFieldBegin(VerifyPhoneResponse.USER_PROFILE_FIELD_DESC);
                struct.userProfile.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the reader's loop for this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Ids 2, 3 and 11 match the wire ids in the field descriptors above and are used by the
     * generic accessors.
     */
    public enum Field2 implements TFieldIdEnum
    {
        ACCOUNT_EXIST((short) 2, "accountExist"),
        SAME_UDID_FROM_ACCOUNT((short) 3, "sameUdidFromAccount"),
        USER_PROFILE((short) 11, "userProfile");

        /**
         * Filled in the static block below, since enum constants are constructed before static
         * fields and cannot add themselves.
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
        // Runs at class initialisation, after the schemes map field has been created.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Field2.class);
        // The booleans use the DEFAULT requirement (3). The profile is marked OPTIONAL (2), with
        // StructMetaData binding it to UserProfile.
        enumMap.put(Field2.ACCOUNT_EXIST, new FieldMetaData("accountExist", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(Field2.SAME_UDID_FROM_ACCOUNT, new FieldMetaData("sameUdidFromAccount", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(Field2.USER_PROFILE, new FieldMetaData("userProfile", (byte) 2, new StructMetaData((byte) 12, UserProfile.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the read-only map globally so Thrift metadata lookups by class can find it.
        FieldMetaData.addStructMetaDataMap(VerifyPhoneResponse.class, metaDataMap);
    }

    /**
     * This accessor and those below pass this object or the Field2 class to ThriftStructSupport,
     * where their behaviour is defined.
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
