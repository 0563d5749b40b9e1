/*
 * Carries the single string argument, accountMigrationPincode, of an updateAccountMigrationPincode
 * call and moves it across Thrift protocols. Static setup registers factories for the standard and
 * tuple schemes and publishes per-field metadata. read and write choose a factory by the
 * protocol's scheme class, and the scheme object it creates encodes the field. With the standard
 * scheme the field appears only when non-null, tagged with id 2 and closed by a stop marker. With
 * the tuple scheme a one-bit presence set precedes the value. Ordering and equality both treat a
 * null pincode as unset, and unset sorts ahead of any set value.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class UpdateAccountMigrationPincodeArgs implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("updateAccountMigrationPincode_args");
    /**
     * Id 2 and type 11 (Thrift STRING) must agree with the standard reader's case 2 and type
     * check. Otherwise a written value would be skipped when it is read back.
     */
    public static final TField ACCOUNT_MIGRATION_PINCODE_FIELD_DESC = new TField("accountMigrationPincode", (byte) 11, (short) 2);
    /**
     * Only the two scheme classes put here in the static block can be found by read and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap<>();
    public static final Map<UpdateAccountMigrationPincodeArgsFields, FieldMetaData> META_DATA_MAP;
    /**
     * Null means unset. Any non-null string, including an empty one, counts as set.
     */
    public String accountMigrationPincode;

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new UpdateAccountMigrationPincodeArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new UpdateAccountMigrationPincodeArgsTupleSchemeFactory());

        // Requirement type 3 is Thrift's default requirement and value type 11 is STRING. The
        // unmodifiable map is registered with FieldMetaData under this class, so generic metadata
        // lookups can find it.
        EnumMap enumMap = new EnumMap(UpdateAccountMigrationPincodeArgsFields.class);
        enumMap.put(UpdateAccountMigrationPincodeArgsFields.ACCOUNT_MIGRATION_PINCODE, new FieldMetaData("accountMigrationPincode", (byte) 3, new FieldValueMetaData(
                (byte) 11)));

        META_DATA_MAP = Collections.unmodifiableMap(enumMap);

        FieldMetaData.addStructMetaDataMap(UpdateAccountMigrationPincodeArgs.class, META_DATA_MAP);
    }

    /**
     * Links field id 2 and the name accountMigrationPincode to one constant. BY_NAME is built
     * after the constants exist and maps each name to its constant.
     */
    public enum UpdateAccountMigrationPincodeArgsFields implements TFieldIdEnum {
        ACCOUNT_MIGRATION_PINCODE((short) 2, "accountMigrationPincode");

        public static final Map<String, UpdateAccountMigrationPincodeArgsFields> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(UpdateAccountMigrationPincodeArgsFields.class).iterator();
            while (it.hasNext()) {
                UpdateAccountMigrationPincodeArgsFields field = (UpdateAccountMigrationPincodeArgsFields) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private UpdateAccountMigrationPincodeArgsFields(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }


    public UpdateAccountMigrationPincodeArgs() {
    }

   
    public boolean isSetAccountMigrationPincode() {
        return this.accountMigrationPincode != null;
    }

   
    public int compareTo (Object other) {
        int compare0;
        UpdateAccountMigrationPincodeArgs t = (UpdateAccountMigrationPincodeArgs) other;
        // When the other object's runtime class differs, ordering falls back to comparing class
        // names as strings. The cast above has already required the argument to be this type or a
        // subclass.
        if (!getClass().equals(t.getClass())) {
            return getClass().getName().compareTo(t.getClass().getName());
        }
        // false sorts before true, so an unset pincode orders before a set one. For example, null
        // against "1234" returns a negative number.
        compare0 = Boolean.valueOf(isSetAccountMigrationPincode()).compareTo(t.isSetAccountMigrationPincode());
        if (compare0 != 0) {
            return compare0;
        }
        // Runs only when presence matches. With both set, String.compareTo decides
        // lexicographically, so "1234" against "1240" gives a negative result from the first
        // differing character. With both unset the method returns 0.
        if (isSetAccountMigrationPincode() && (compare0 = this.accountMigrationPincode.compareTo(t.accountMigrationPincode)) != 0) {
            return compare0;
        }
        return 0;
    }

    /**
     * null and other types are never equal. Instances of this class go to the typed overload.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UpdateAccountMigrationPincodeArgs) {
            return equals((UpdateAccountMigrationPincodeArgs) that);
        }
        return false;
    }

    private boolean equals(UpdateAccountMigrationPincodeArgs that) {
        if (that == null) {
            return false;
        }
        boolean this_present_AccountMigrationPincode = isSetAccountMigrationPincode();
        boolean that_present_AccountMigrationPincode = that.isSetAccountMigrationPincode();
        // Passes when neither side has a pincode, or when both do and the strings match. If only
        // one side has a value, the negated conjunction is true and the method returns false. For
        // example, "9999" against null is unequal.
        if ((this_present_AccountMigrationPincode || that_present_AccountMigrationPincode) && !(this_present_AccountMigrationPincode && that_present_AccountMigrationPincode && this.accountMigrationPincode.equals(that.accountMigrationPincode))) {
            return false;
        }
        return true;
    }


    /**
     * All instances hash to 0, so equal objects always have equal hash codes. In hashed
     * collections they are told apart only through equals.
     */
    public int hashCode() {
        return 0;
    }

   
    /**
     * The factory is chosen by TProtocol.getScheme(), and each call creates a new scheme, so
     * concurrent reads don't share scheme state.
     */
    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

   
    public String toString() {
        // The builder's seeded text is followed by the pincode (or null when unset) and a closing
        // parenthesis.
        StringBuilder sb = LogBuilder.newBuilder("updateAccountMigrationPincode_args(", "accountMigrationPincode:");
        if (this.accountMigrationPincode == null) {
            sb.append("null");
        } else {
            sb.append(this.accountMigrationPincode);
        }
        sb.append(")");
        return sb.toString();
    }

    
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

 
    public static class UpdateAccountMigrationPincodeArgsStandardSchemeFactory implements SchemeFactory {
        public UpdateAccountMigrationPincodeArgsStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new UpdateAccountMigrationPincodeArgsStandardScheme();
        }
    }


    public static class UpdateAccountMigrationPincodeArgsStandardScheme extends StandardScheme {
        public UpdateAccountMigrationPincodeArgsStandardScheme() {
        }

      
        /**
         * Loops over field headers until type 0, the stop marker. Field 2 is kept only when it
         * arrives as type 11. Any other type or id is skipped with TProtocolUtil.skip, so
         * unexpected fields are tolerated. Existing values are not reset, so a missing field
         * leaves the previous pincode in place.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeArgs updateAccountMigrationPincodeArgs = (UpdateAccountMigrationPincodeArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    updateAccountMigrationPincodeArgs.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case 2:
                        if (fieldType != 11) {
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateAccountMigrationPincodeArgs.accountMigrationPincode = iprot.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                        break;
                }
                // Every field, read or skipped, is closed before the next header is fetched.
                iprot.readFieldEnd();
            }
        }

       
        /**
         * The pincode field is written only when non-null, so a null pincode reaches the reader as
         * an absent field 2. The stop marker must follow the last field because the standard
         * reader's loop ends on it.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeArgs args = (UpdateAccountMigrationPincodeArgs) struct;
            args.getClass();
            TStruct structDesc = UpdateAccountMigrationPincodeArgs.STRUCT_DESC;
            oprot.writeStructBegin(UpdateAccountMigrationPincodeArgs.STRUCT_DESC);
            if (args.accountMigrationPincode != null) {
                oprot.writeFieldBegin(UpdateAccountMigrationPincodeArgs.ACCOUNT_MIGRATION_PINCODE_FIELD_DESC);
                oprot.writeString(args.accountMigrationPincode);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

 
    public static class UpdateAccountMigrationPincodeArgsTupleSchemeFactory implements SchemeFactory {
        public UpdateAccountMigrationPincodeArgsTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new UpdateAccountMigrationPincodeArgsTupleScheme();
        }
    }

    public static class UpdateAccountMigrationPincodeArgsTupleScheme extends TupleScheme {
        public UpdateAccountMigrationPincodeArgsTupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeArgs args = (UpdateAccountMigrationPincodeArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per field tells the reader which values follow
            BitSet optionals = new BitSet();
            if (args.isSetAccountMigrationPincode()) {
                optionals.set(0);
            }
            // The bit set is written before any value, with width 1 to match readBitSet(1). For
            // example, a pincode "5678" sets bit 0, and the string follows.
            oprot.writeBitSet(optionals, 1);
            if (args.isSetAccountMigrationPincode()) {
                oprot.writeString(args.accountMigrationPincode);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeArgs args = (UpdateAccountMigrationPincodeArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads mirror the writer's order: one presence bit, then the string only if bit 0 is
            // on. A clear bit leaves the current pincode untouched.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                args.accountMigrationPincode = iprot.readString();
            }
        }
    }

    /**
     * Field lookup by id, presence checks, generic access, deep copy and clear are delegated to
     * ThriftStructSupport, passing this struct or its field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UpdateAccountMigrationPincodeArgsFields.class, fieldId);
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
