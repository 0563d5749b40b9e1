/*
 * Wraps the outcome of a registerPrimaryUsingPhone call as a Thrift struct with two slots:
 * success, a RegisterPrimaryResponse at field id 0, and e, an AuthException at field id 1. read
 * and write choose between a tagged StandardScheme and a compact TupleScheme through SCHEMES,
 * keyed by the scheme class the protocol reports. The isSetSuccess and isSetE checks treat null as
 * absent, and they drive compareTo, equals and the tuple presence mask. Generic field access, deep
 * copy and clear are handed to ThriftStructSupport.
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

public class RegisterPrimaryUsingPhoneResult implements
        TBase,
        Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct(
            "registerPrimaryUsingPhone_result");
    /**
     * Id 0 holds the return value and id 1 holds the exception, both with Thrift type code 12, a
     * struct. The same ids appear in the read switch and in Fields, and they must stay in step.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success",
            (byte) 12, (short) 0);
    public static final TField EXCEPTION_FIELD_DESC = new TField("e",
            (byte) 12, (short) 1);
    /**
     * Filled once by the static block below with one factory per scheme class. read and write look
     * up their serializer here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES
            = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public RegisterPrimaryResponse success;
    public AuthException e;

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    static {
        EnumMap<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(
                Fields.class);
        // Requirement code 3 is Thrift's default level. success is described with StructMetaData,
        // so the reflection helpers know its concrete class.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success",
                (byte) 3, new StructMetaData((byte) 12,
                RegisterPrimaryResponse.class)));
        // e is described with plain struct-type metadata rather than StructMetaData, so unlike
        // success it records no concrete class for Thrift's reflection helpers.
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData(
                (byte) 12)));
        METADATA_MAP = Collections
                .unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(
                RegisterPrimaryUsingPhoneResult.class,
                METADATA_MAP);
    }

    /**
     * A null field counts as unset. compareTo, equals and TupleScheme all decide presence through
     * these two methods.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public int compareTo(Object o) {
        RegisterPrimaryUsingPhoneResult other = (RegisterPrimaryUsingPhoneResult) o;
        if (!RegisterPrimaryUsingPhoneResult.class.equals(other
                .getClass())) {
            return RegisterPrimaryUsingPhoneResult.class.getName()
                    .compareTo(
                            RegisterPrimaryUsingPhoneResult.class.getName());
        }
        int lastComparison = 0;
        // Presence is compared before values, and Boolean false sorts before true. Example: if
        // this has success and other does not, TRUE.compareTo(FALSE) gives 1, so this sorts after
        // other.
        lastComparison = Boolean.valueOf(isSetSuccess())
                .compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only reached when both sides have success, because the presence comparison already
        // returned otherwise, so the nested compareTo never sees a null argument.
        if (isSetSuccess()) {
            lastComparison = success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // e is compared only when success ties, so success is the primary sort key and e the
        // secondary one.
        lastComparison = Boolean.valueOf(isSetE()).compareTo(
                other.isSetE());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetE()) {
            lastComparison = e.compareTo(other.e);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot)
            throws TException {
        // The protocol's reported scheme class selects the serializer. A TTupleProtocol gets
        // TupleScheme, and other protocols get StandardScheme.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot)
            throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // The label uses the wire struct name rather than the Java class name, and absent fields
        // print as null.
        StringBuilder sb = new StringBuilder(
                "registerPrimaryUsingPhone_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements
            SchemeFactory {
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

    public static class StandardScheme extends
            org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot,
                                    TBase base)
                throws TException {
            RegisterPrimaryUsingPhoneResult struct = (RegisterPrimaryUsingPhoneResult) base;
            iprot.readStructBegin();
            // Reads field headers until type 0, the stop marker. A known id carrying the wrong
            // type, or any unknown id, is skipped with no depth limit instead of raising an error.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 0 /* SUCCESS */:
                        if (schemeField.type == (byte) 12) {
                            // A fresh object is built before reading, so a repeated id 0 replaces
                            // the earlier value instead of merging into it.
                            struct.success = new RegisterPrimaryResponse();
                            struct.success.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot,
                                schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 1 /* E */:
                        if (schemeField.type == (byte) 12) {
                            // The exception is decoded like any other struct field. This method
                            // only stores it and does not throw it.
                            struct.e = new AuthException();
                            struct.e.read(iprot);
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
            RegisterPrimaryUsingPhoneResult struct = (RegisterPrimaryUsingPhoneResult) base;
            oprot.writeStructBegin(RegisterPrimaryUsingPhoneResult.STRUCT_DESC);
            // Each non-null field is written with its header, so if both success and e are set,
            // both go on the wire. The stop marker then ends the struct.
            if (struct.success != null) {
                oprot.writeFieldBegin(RegisterPrimaryUsingPhoneResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.e != null) {
                oprot.writeFieldBegin(RegisterPrimaryUsingPhoneResult.EXCEPTION_FIELD_DESC);
                struct.e.write(oprot);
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
            RegisterPrimaryUsingPhoneResult struct = (RegisterPrimaryUsingPhoneResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags success and bit 1 flags e. Example: with only success set the mask is
            // {0}, and only the success struct follows it. Write and read order must match because
            // no ids are sent.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetE()) {
                struct.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot,
                                    TBase base)
                throws TException {
            RegisterPrimaryUsingPhoneResult struct = (RegisterPrimaryUsingPhoneResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads a two-bit mask and then the set fields in the same order the writer used.
            // Clear bits leave the matching fields untouched.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new RegisterPrimaryResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.e = new AuthException();
                struct.e.read(iprot);
            }
        }
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0. This stays consistent with equals, since equal objects
        // always share a hash, but it puts all instances in one hash bucket.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // A null argument or an object of another type is never equal.
        if (that == null) {
            return false;
        }
        if (that instanceof RegisterPrimaryUsingPhoneResult) {
            RegisterPrimaryUsingPhoneResult other = (RegisterPrimaryUsingPhoneResult) that;
            boolean this_present_success = true && this
                    .isSetSuccess();
            boolean that_present_success = true && other
                    .isSetSuccess();
            // For each field, both absent counts as a match, and one present with one absent is a
            // mismatch. When both are present, the nested equals decides.
            if (this_present_success || that_present_success) {
                if (!(this_present_success && that_present_success)) {
                    return false;
                }
                if (!this.success.equals(other.success)) return false;
            }
            boolean this_present_e = true && this.isSetE();
            boolean that_present_e = true && other.isSetE();
            if (this_present_e || that_present_e) {
                if (!(this_present_e && that_present_e)) {
                    return false;
                }
                if (!this.e.equals(other.e)) return false;
            }
            return true;
        }
        return false;
    }

    public enum Fields implements TFieldIdEnum {
        /**
         * The ids 0 and 1 match the field descriptors and the read switch. BY_NAME maps the wire
         * names success and e back to these constants.
         */
        SUCCESS((short) 0, "success"), E((short) 1, "e");
        public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
        public final short _thriftId;
        public final String _fieldName;

        static {
            // Runs after the enum constants exist, so both names are registered.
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

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Copying is delegated to ThriftStructSupport, which receives this instance.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
