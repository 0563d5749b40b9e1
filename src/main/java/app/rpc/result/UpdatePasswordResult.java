/*
 * Holds the outcome of an updatePassword call: an IdentityCredentialResponse at field id 0, an
 * ErrorInfo at field id 1, or both, each null when absent. Serialization picks a factory from
 * schemes by the protocol's scheme class. The standard scheme writes tagged fields and skips
 * unknown ones on read, while the tuple scheme writes a two-bit presence set followed by the
 * present values in id order. The static initializer registers both factories and the field
 * metadata when the class loads. Equality and ordering check success first and error second, and
 * an unset field never matches a set one.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.AbstractMap;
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
import org.apache.thrift.TException;

public class UpdatePasswordResult implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public static final TStruct STRUCT_DESC = new TStruct("updatePassword_result");
    /**
     * Id 0 with type 12, the struct type; the reader treats id 0 as the success slot.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * The wire name is e while the Java field is error; Fields.E and the metadata also use e, so
     * byName lookups must pass "e".
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Null means unset: the standard writer omits field 0 and the tuple writer leaves bit 0 clear.
     */
    public IdentityCredentialResponse success;
    /**
     * Null means unset; when present it travels as field id 1, or bit 1 in the tuple encoding.
     */
    public ErrorInfo error;

    public static class UpdatePasswordResultStandardScheme extends StandardScheme {
        public UpdatePasswordResultStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            IdentityCredentialResponse success = updatePasswordResult.success;
            protocol.writeStructBegin(UpdatePasswordResult.STRUCT_DESC);
            // Each field is written on its own whenever it is non-null, so an instance holding
            // both success and error sends both; nothing here enforces that only one is set.
            if (updatePasswordResult.success != null) {
                protocol.writeFieldBegin(UpdatePasswordResult.SUCCESS_FIELD_DESC);
                updatePasswordResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (updatePasswordResult.error != null) {
                protocol.writeFieldBegin(UpdatePasswordResult.ERROR_FIELD_DESC);
                updatePasswordResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            // The type 0 stop marker is what ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            protocol.readStructBegin();
            // Fields are read until the stop marker, so their order on the wire does not matter.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    IdentityCredentialResponse success = updatePasswordResult.success;
                    return;
                }
                short id = field.id;
                // Id 1 reads an ErrorInfo, id 0 reads an IdentityCredentialResponse, and any other
                // id is skipped; a known id with a non-struct type is also skipped rather than
                // misread.
                if (id != 0) {
                    if (id != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        updatePasswordResult.error = errorInfo;
                        errorInfo.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    // A new object replaces any earlier value, so if id 0 appears twice the later
                    // one wins.
                    IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                    updatePasswordResult.success = identityCredentialResponse;
                    identityCredentialResponse.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class UpdatePasswordResultStandardSchemeFactory implements SchemeFactory {
        public UpdatePasswordResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new UpdatePasswordResultStandardScheme();
        }
    }

    public static class UpdatePasswordResultTupleScheme extends TupleScheme {
        public UpdatePasswordResultTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // one bit per optional field that is present
            BitSet bitSet = new BitSet();
            if (updatePasswordResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (updatePasswordResult.isSetError()) {
                bitSet.set(1);
            }
            // Width 2 covers both fields, and the reader must use the same width and bit order
            // since tuple encoding has no field ids. For example, success set and error unset
            // gives bits {0}, followed by only the success value.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (updatePasswordResult.isSetSuccess()) {
                updatePasswordResult.success.write(tupleProtocol);
            }
            if (updatePasswordResult.isSetError()) {
                updatePasswordResult.error.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bits left clear assign nothing, so the matching fields keep whatever the object
            // already held.
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                updatePasswordResult.success = identityCredentialResponse;
                identityCredentialResponse.read(tupleProtocol);
            }
            // Values are read in bit order, 0 then 1, the same order the writer emitted them.
            if (bitSet.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                updatePasswordResult.error = errorInfo;
                errorInfo.read(tupleProtocol);
            }
        }
    }

    public static class UpdatePasswordResultTupleSchemeFactory implements SchemeFactory {
        public UpdatePasswordResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new UpdatePasswordResultTupleScheme();
        }
    }

    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // Builds the name lookup once when the enum loads: "success" maps to SUCCESS and "e"
            // to E.
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        Map<Class<? extends IScheme>, SchemeFactory> map = schemes;
        // The keys are the scheme base classes because read and write look up the factory by
        // protocol.getScheme().
        map.put(StandardScheme.class, new UpdatePasswordResultStandardSchemeFactory());
        map.put(TupleScheme.class, new UpdatePasswordResultTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        AbstractMap abstractMap = enumMap;
        // Requirement type 3 is Thrift's default requirement; success is described as a struct of
        // IdentityCredentialResponse, while e gets plain metadata of type 12.
        abstractMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialResponse.class)));
        abstractMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(UpdatePasswordResult.class, metaDataMap);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // A null argument fails at getClass with NullPointerException, and an argument of another
        // type fails at the cast.
        UpdatePasswordResult other = (UpdatePasswordResult) obj;
        if (!UpdatePasswordResult.class.equals(other.getClass())) {
            return UpdatePasswordResult.class.getName().compareTo(UpdatePasswordResult.class.getName());
        }
        // Compares success presence, then success value, then error presence, then error value,
        // and the first difference decides; an unset success gives -1 against a set one, whatever
        // the errors hold.
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            // compare the two set values
            compareTo = this.success.compareTo(other.success);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        // Reached only when the success fields tie, either both unset or both set with values that
        // compare as 0.
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            compareTo = this.error.compareTo(other.error);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof UpdatePasswordResult)) {
            UpdatePasswordResult other = (UpdatePasswordResult) obj;
            boolean isSetSuccess = isSetSuccess();
            boolean otherIsSetSuccess = other.isSetSuccess();
            // For each field, both unset matches, exactly one set fails, and both set defers to
            // the values' own equals; a result is equal only if both fields match.
            if (isSetSuccess || otherIsSetSuccess) {
                if (!isSetSuccess || !otherIsSetSuccess) {
                    return false;
                }
                if (!this.success.equals(other.success)) return false;
            }
            boolean isSetError = isSetError();
            boolean otherIsSetError = other.isSetError();
            if (isSetError || otherIsSetError) {
                if (!isSetError || !otherIsSetError) {
                    return false;
                }
                if (!this.error.equals(other.error)) return false;
            }
            return true;
        }
        return false;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // Each call takes a new scheme instance from the factory for this protocol's scheme class.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override // java.lang.Object
    public String toString() {
        // The builder starts from the struct name and the success label; then come the success
        // text or null, a comma, the e: label, the error text or null, and a closing parenthesis.
        StringBuilder builder = app.util.LogBuilder.newBuilder("updatePassword_result(", "success:");
        IdentityCredentialResponse identityCredentialResponse = this.success;
        if (identityCredentialResponse == null) {
            builder.append("null");
        } else {
            builder.append(identityCredentialResponse);
        }
        builder.append(", ");
        builder.append("e:");
        ErrorInfo errorInfo = this.error;
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A constant keeps objects that equals treats as equal on the same hash, as the hashCode
        // contract requires.
        return 0;
    }

    /**
     * These generic accessors hand this struct and the Fields enum to ThriftStructSupport, so what
     * they do for success and e is decided there rather than in this class.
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

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
