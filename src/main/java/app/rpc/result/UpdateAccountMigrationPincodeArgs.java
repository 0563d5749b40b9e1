package app.rpc.result;

import d.b.a.a.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument struct for updateAccountMigrationPincode with one string field,
 * accountMigrationPincode. The field counts as set whenever it is non-null.
 */
public class UpdateAccountMigrationPincodeArgs implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateAccountMigrationPincode_args");
    public static final x.a.a.j.c ACCOUNT_MIGRATION_PINCODE_FIELD_DESC = new x.a.a.j.c("accountMigrationPincode", (byte) 11, (short) 2);
    /**
     * read and write look up their scheme factory here by the key the protocol reports. Both
     * entries are added in the static block, so they exist before any instance is read or written.
     * An unregistered key yields null and a NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES = new HashMap<>();
    public static final Map<UpdateAccountMigrationPincodeArgsFields, x.a.a.i.b> META_DATA_MAP;
    public String accountMigrationPincode;

    static {
        STANDARD_SCHEMES.put(x.a.a.k.c.class, new UpdateAccountMigrationPincodeArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(x.a.a.k.d_2.class, new UpdateAccountMigrationPincodeArgsTupleSchemeFactory());

        EnumMap enumMap = new EnumMap(UpdateAccountMigrationPincodeArgsFields.class);
        enumMap.put(UpdateAccountMigrationPincodeArgsFields.ACCOUNT_MIGRATION_PINCODE, new x.a.a.i.b("accountMigrationPincode", (byte) 3, new x.a.a.i.c(
                (byte) 11)));

        // Made unmodifiable before registration, so the published metadata cannot be changed
        // afterwards.
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);

        x.a.a.i.b.d.put(UpdateAccountMigrationPincodeArgs.class, META_DATA_MAP);
    }

    public enum UpdateAccountMigrationPincodeArgsFields implements x.a.a.f {
        /**
         * Id 2 has to stay in step with ACCOUNT_MIGRATION_PINCODE_FIELD_DESC and the case label in
         * the standard reader. A mismatch makes the reader skip the value.
         */
        ACCOUNT_MIGRATION_PINCODE((short) 2, "accountMigrationPincode");

        public static final Map<String, UpdateAccountMigrationPincodeArgsFields> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Runs after all constants exist, so BY_NAME maps each wire name to its constant.
            // Duplicate names would let the later constant replace the earlier one.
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
    }


    public UpdateAccountMigrationPincodeArgs() {
    }

   
    public boolean isSetAccountMigrationPincode() {
        return this.accountMigrationPincode != null;
    }

   
    /**
     * Unset orders before set (false before true), so null against "1234" is negative. When both
     * are set, String.compareTo decides; when both are unset the result is 0.
     */
    public int compareTo (Object other) {
        int compare0;
        UpdateAccountMigrationPincodeArgs t = (UpdateAccountMigrationPincodeArgs) other;
        if (!UpdateAccountMigrationPincodeArgs.class.equals(t.getClass())) {
            return UpdateAccountMigrationPincodeArgs.class.getName().compareTo(UpdateAccountMigrationPincodeArgs.class.getName());
        }
        compare0 = Boolean.valueOf(isSetAccountMigrationPincode()).compareTo(t.isSetAccountMigrationPincode());
        if (compare0 != 0) {
            return compare0;
        }
        if (isSetAccountMigrationPincode() && (compare0 = this.accountMigrationPincode.compareTo(t.accountMigrationPincode)) != 0) {
            return compare0;
        }
        return 0;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UpdateAccountMigrationPincodeArgs) {
            return equals((UpdateAccountMigrationPincodeArgs) that);
        }
        return false;
    }

    /**
     * Both unset counts as equal, and exactly one set counts as unequal. With both set, the
     * strings are compared with equals.
     */
    private boolean equals(UpdateAccountMigrationPincodeArgs that) {
        if (that == null) {
            return false;
        }
        boolean this_present_AccountMigrationPincode = isSetAccountMigrationPincode();
        boolean that_present_AccountMigrationPincode = that.isSetAccountMigrationPincode();
        if ((this_present_AccountMigrationPincode || that_present_AccountMigrationPincode) && !(this_present_AccountMigrationPincode && that_present_AccountMigrationPincode && this.accountMigrationPincode.equals(that.accountMigrationPincode))) {
            return false;
        }
        return true;
    }


    public int hashCode() {
        return 0;
    }

   
    public void read(x.a.a.j.h iprot) {
        STANDARD_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

   
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("updateAccountMigrationPincode_args(", "accountMigrationPincode:");
        if (this.accountMigrationPincode == null) {
            sb.append("null");
        } else {
            sb.append(this.accountMigrationPincode);
        }
        sb.append(")");
        return sb.toString();
    }

    
    public void write(x.a.a.j.h oprot) {
        STANDARD_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

 
    public static class UpdateAccountMigrationPincodeArgsStandardSchemeFactory implements x.a.a.k.b {
        public UpdateAccountMigrationPincodeArgsStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new UpdateAccountMigrationPincodeArgsStandardScheme();
        }
    }


    public static class UpdateAccountMigrationPincodeArgsStandardScheme extends x.a.a.k.c {
        public UpdateAccountMigrationPincodeArgsStandardScheme() {
        }

      
        /**
         * Loops until a field of type 0 closes the struct. Fields with an unknown id, or id 2 with
         * the wrong type, are skipped. The field then keeps its previous value, which is null on a
         * fresh instance.
         */
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            UpdateAccountMigrationPincodeArgs updateAccountMigrationPincodeArgs = (UpdateAccountMigrationPincodeArgs) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte fieldType = schemeField.b;
                if (fieldType == 0) {
                    iprot.u();
                    updateAccountMigrationPincodeArgs.getClass();
                    return;
                }
                switch (schemeField.c) {
                    case 2:
                        if (fieldType != 11) {
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateAccountMigrationPincodeArgs.accountMigrationPincode = iprot.s();
                            break;
                        }
                    default:
                        x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

       
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            UpdateAccountMigrationPincodeArgs args = (UpdateAccountMigrationPincodeArgs) struct;
            args.getClass();
            x.a.a.j.l structDesc = UpdateAccountMigrationPincodeArgs.STRUCT_DESC;
            oprot.O(UpdateAccountMigrationPincodeArgs.STRUCT_DESC);
            // Nothing is written for a null value, so the reader never assigns the field and it
            // stays unset.
            if (args.accountMigrationPincode != null) {
                oprot.z(UpdateAccountMigrationPincodeArgs.ACCOUNT_MIGRATION_PINCODE_FIELD_DESC);
                oprot.N(args.accountMigrationPincode);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

 
    public static class UpdateAccountMigrationPincodeArgsTupleSchemeFactory implements x.a.a.k.b {
        public UpdateAccountMigrationPincodeArgsTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new UpdateAccountMigrationPincodeArgsTupleScheme();
        }
    }

    public static class UpdateAccountMigrationPincodeArgsTupleScheme extends x.a.a.k.d_2 {
        public UpdateAccountMigrationPincodeArgsTupleScheme() {
        }

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            UpdateAccountMigrationPincodeArgs args = (UpdateAccountMigrationPincodeArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // one bit per field tells the reader which values follow
            BitSet optionals = new BitSet();
            if (args.isSetAccountMigrationPincode()) {
                optionals.set(0);
            }
            // The width here must match the width the reader passes to Y. Values follow in bit
            // order with no field ids, so writer and reader must list fields identically.
            oprot.Z(optionals, 1);
            if (args.isSetAccountMigrationPincode()) {
                oprot.N(args.accountMigrationPincode);
            }
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            UpdateAccountMigrationPincodeArgs args = (UpdateAccountMigrationPincodeArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                args.accountMigrationPincode = iprot.s();
            }
        }
    }
}
