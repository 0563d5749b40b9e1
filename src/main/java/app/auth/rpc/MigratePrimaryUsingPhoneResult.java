/*
 * Wraps the outcome of the migratePrimaryUsingPhone call. Field 0 carries a MigratePrimaryResponse
 * on success and field 1 carries an AuthException on failure, and each nested struct encodes
 * itself through its own read and write. As with the argument type, read and write choose a scheme
 * from STANDARD_SCHEMES by the protocol's scheme class. The standard scheme writes tagged fields
 * closed by a stop marker, and the tuple scheme writes a two-bit presence set followed by
 * whichever values are present. Presence of each slot depends only on nullness, tested by
 * hasSuccess and hasE.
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

public class MigratePrimaryUsingPhoneResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 12 is Thrift's STRUCT. The wire name of this field is e and its id is 1, while the Java
     * field holding it is authException.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES;
    public static final TStruct STRUCT_DESC = new TStruct("migratePrimaryUsingPhone_result");
    /**
     * Id 0 is the success slot. It comes before field 1 both in the standard writer and in tuple
     * order.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Null means no exception was reported; the standard and tuple readers fill this by creating a
     * new AuthException and letting it read itself.
     */
    public AuthException authException;
    public static final Map<MigratePrimaryUsingPhoneResultFields, FieldMetaData> metaDataMap;
    public MigratePrimaryResponse success;

    /**
     * SUCCESS has id 0 and E has id 1; the standard reader branches on the same numbers.
     */
    public enum MigratePrimaryUsingPhoneResultFields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, MigratePrimaryUsingPhoneResultFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Fills byName at class load so either slot can be found by its wire name.
            Iterator it = EnumSet.allOf(MigratePrimaryUsingPhoneResultFields.class).iterator();
            while (it.hasNext()) {
                MigratePrimaryUsingPhoneResultFields fieldVal = (MigratePrimaryUsingPhoneResultFields) it.next();
                byName.put(fieldVal.fieldName, fieldVal);
            }
        }

        private MigratePrimaryUsingPhoneResultFields(short thriftFieldId2, String fieldName2) {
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
        // Registers a factory per scheme class. read and write dereference the lookup result
        // directly, so an unregistered scheme class fails with a NullPointerException.
        Map<Class<? extends IScheme>, SchemeFactory> hashMap = new HashMap<>();
        STANDARD_SCHEMES = hashMap;
        hashMap.put(StandardScheme.class, new MigratePrimaryUsingPhoneResultStandardSchemeFactory(null));
        hashMap.put(TupleScheme.class, new MigratePrimaryUsingPhoneResultTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(MigratePrimaryUsingPhoneResultFields.class);
        // The success slot is described as a struct of class MigratePrimaryResponse. The exception
        // slot is given only the generic struct type 12, with no class attached.
        enumMap.put((Object) MigratePrimaryUsingPhoneResultFields.SUCCESS, (Object) new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, MigratePrimaryResponse.class)));
        enumMap.put((Object) MigratePrimaryUsingPhoneResultFields.E, (Object) new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<MigratePrimaryUsingPhoneResultFields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(MigratePrimaryUsingPhoneResult.class, unmodifiableMap);
    }

    /**
     * The name follows the wire field name e, but the test is on authException.
     */
    public boolean hasE() {
        return this.authException != null;
    }

    public boolean hasSuccess() {
        return this.success != null;
    }

    @Override
    public void read(TProtocol hVar) throws TException {
        // Dispatches to the scheme matching the protocol; the nested structs are then read through
        // that same protocol.
        STANDARD_SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override
    public void write(TProtocol hVar) throws TException {
        STANDARD_SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    public String toString() {
        // Prints both slots, with null for an empty one; a failed call prints as
        // migratePrimaryUsingPhone_result(success:null, e:...). Nested values use their own
        // toString.
        StringBuilder LogBuilder = new StringBuilder().append("migratePrimaryUsingPhone_result(").append("success:");
        MigratePrimaryResponse migratePrimaryResponse = this.success;
        if (migratePrimaryResponse == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(migratePrimaryResponse);
        }
        LogBuilder.append(", ");
        LogBuilder.append("e:");
        AuthException authException2 = this.authException;
        if (authException2 == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(authException2);
        }
        LogBuilder.append(")");
        return LogBuilder.toString();
    }

    @Override
    public int compareTo(Object o) {
        MigratePrimaryUsingPhoneResult other = (MigratePrimaryUsingPhoneResult) o;
        if (!MigratePrimaryUsingPhoneResult.class.equals(other.getClass())) {
            return MigratePrimaryUsingPhoneResult.class.getName().compareTo(MigratePrimaryUsingPhoneResult.class.getName());
        }
        // Compares success first: an unset slot sorts before a set one, and two set values are
        // compared by their own compareTo. The exception slot is compared the same way only on a
        // tie. Example: if this has a success value and the other has only e, the first step
        // returns 1.
        Boolean valueOf = Boolean.valueOf(hasSuccess());
        Boolean valueOf2 = Boolean.valueOf(other.hasSuccess());
        int compareTo = valueOf.compareTo(valueOf2);
        if (compareTo != 0) {
            return compareTo;
        }
        if (hasSuccess()) {
            int compareTo3 = this.success.compareTo(other.success);
            if (compareTo3 != 0) {
                return compareTo3;
            }
        }
        Boolean valueOf3 = Boolean.valueOf(hasE());
        Boolean valueOf4 = Boolean.valueOf(other.hasE());
        int compareTo2 = valueOf3.compareTo(valueOf4);
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (hasE()) {
            int compareTo4 = this.authException.compareTo(other.authException);
            if (compareTo4 != 0) {
                return compareTo4;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof MigratePrimaryUsingPhoneResult)) {
            return false;
        }
        MigratePrimaryUsingPhoneResult that2 = (MigratePrimaryUsingPhoneResult) that;
        boolean this_present_success = hasSuccess();
        boolean that_present_success = that2.hasSuccess();
        if (this_present_success || that_present_success) {
            if (this_present_success && that_present_success) {
                return this.success.equals(that2.success);
            }
            return false;
        }
        boolean this_present_e = hasE();
        boolean that_present_e = that2.hasE();
        if (this_present_e || that_present_e) {
            if (this_present_e && that_present_e) {
                return this.authException.equals(that2.authException);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public static class MigratePrimaryUsingPhoneResultStandardSchemeFactory implements SchemeFactory {
        /**
         * Every getScheme call returns a new scheme. The constructor body is empty, so the marker
         * is ignored.
         */
        public MigratePrimaryUsingPhoneResultStandardSchemeFactory(ConstructorTag marker) {
        }

        @Override
        public IScheme getScheme() {
            return new MigratePrimaryUsingPhoneResultStandardScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneResultStandardScheme extends StandardScheme {
        public MigratePrimaryUsingPhoneResultStandardScheme(ConstructorTag marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                short s = field.id;
                if (s != 0) {
                    if (s != 1) {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // The exception is attached before its read, so if the nested read throws,
                        // authException already refers to the partly filled object.
                        AuthException authException = new AuthException();
                        struct.authException = authException;
                        authException.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 12) {
                    MigratePrimaryResponse migratePrimaryResponse = new MigratePrimaryResponse();
                    struct.success = migratePrimaryResponse;
                    migratePrimaryResponse.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            struct.getClass();
            oprot.writeStructBegin(MigratePrimaryUsingPhoneResult.STRUCT_DESC);
            // Each slot is written only when non-null. The nested write emits its own begin,
            // fields and stop inside this field.
            if (struct.success != null) {
                oprot.writeFieldBegin(MigratePrimaryUsingPhoneResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.authException != null) {
                oprot.writeFieldBegin(MigratePrimaryUsingPhoneResult.E_FIELD_DESC);
                struct.authException.write(oprot);
                oprot.writeFieldEnd();
            }
            // Closes the outer field list after both optional slots, so the reader's loop can end.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class MigratePrimaryUsingPhoneResultTupleSchemeFactory implements SchemeFactory {
        public MigratePrimaryUsingPhoneResultTupleSchemeFactory(ConstructorTag marker) {
        }

        @Override
        public IScheme getScheme() {
            return new MigratePrimaryUsingPhoneResultTupleScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneResultTupleScheme extends TupleScheme {
        public MigratePrimaryUsingPhoneResultTupleScheme(ConstructorTag marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks the exception. The values follow in the same
            // order, and read consumes them in that order. Example: a failed call writes bits {1}
            // followed only by the AuthException.
            BitSet optionals = new BitSet();
            if (struct.hasSuccess()) {
                optionals.set(0);
            }
            if (struct.hasE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.hasSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.hasE()) {
                struct.authException.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            MigratePrimaryUsingPhoneResult struct = (MigratePrimaryUsingPhoneResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the two presence bits, then creates and reads each nested struct whose bit is
            // on. Slots whose bit is off are left as they were.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                MigratePrimaryResponse migratePrimaryResponse = new MigratePrimaryResponse();
                struct.success = migratePrimaryResponse;
                migratePrimaryResponse.read(iprot);
            }
            if (incoming.get(1)) {
                AuthException authException = new AuthException();
                struct.authException = authException;
                authException.read(iprot);
            }
        }
    }

    /**
     * The id lookup depends only on MigratePrimaryUsingPhoneResultFields, so ids 0 and 1 are the
     * only known ones.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(MigratePrimaryUsingPhoneResultFields.class, fieldId);
    }

    /**
     * Makes the same non-null test on success as hasSuccess.
     */
    public boolean isSetSuccess() {
        return this.success != null;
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

    /**
     * Copying and clearing go through ThriftStructSupport, which relies on the metaDataMap
     * registered at class load.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
