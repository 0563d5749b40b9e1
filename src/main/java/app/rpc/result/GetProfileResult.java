/*
 * Holds the result of a getProfile call as a Thrift struct with a Profile in success (id 0) and an
 * ErrorInfo in e (id 1), each null when unset. read and write choose the standard or tuple encoder
 * by the protocol's scheme class. The standard encoder calls validate on a non-null Profile before
 * writing anything and again after reading the stop marker. It writes present fields behind id and
 * type headers and skips unrecognised ones on read. The tuple encoder writes a two-bit presence
 * mask followed by the bare structs, and reflective access, deepCopy and clear delegate to
 * ThriftStructSupport.
 */
package app.rpc.result;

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

public class GetProfileResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Both fields use struct type 12, so on the wire only the id tells them apart: 0 here and 1
     * for e.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TStruct STRUCT_DESC = new TStruct("getProfile_result");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public ErrorInfo exception;
    /**
     * Null means unset; both schemes, equals and compareTo decide presence by this test.
     */
    public Profile success;

    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId, String fieldName) {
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
    }

    static {
        Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
        schemes.put(StandardScheme.class, new getProfile_resultStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new getProfile_resultTupleSchemeFactory(null));
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        // success names Profile.class in its metadata, while e records only struct type 12.
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, Profile.class)));
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetProfileResult.class, metaDataMap);
        // Assigned last, after the metadata is registered; read and write look up their encoder
        // here.
        SCHEME_FACTORIES = schemes;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getProfile_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns 0 for every instance, so equal instances always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * success decides first and e second; for each field an unset value sorts before a set one,
     * because Boolean false is less than true.
     */
    @Override
    public int compareTo(Object o) {
        GetProfileResult other = (GetProfileResult) o;
        int lastComparison;
        if (GetProfileResult.class.equals(other.getClass())) {
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                // comparing two set profiles
                lastComparison = this.success.compareTo(other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetException()) {
                // comparing two set exceptions
                lastComparison = this.exception.compareTo(other.exception);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        } else if (GetProfileResult.class.getName().compareTo(GetProfileResult.class.getName()) < 0) {
            return -1;
        } else {
            if (GetProfileResult.class.getName().compareTo(GetProfileResult.class.getName()) > 0) {
                lastComparison = 1;
            } else {
                lastComparison = 0;
            }
            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof GetProfileResult)) {
            return false;
        }
        GetProfileResult other = (GetProfileResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        // The exception is checked when neither side or both sides have a Profile. If exactly one
        // side has a Profile, control reaches the final return false.
        if (!this_present_success && !that_present_success) {
            boolean this_present_exception = isSetException();
            boolean that_present_exception = other.isSetException();
            if (!this_present_exception && !that_present_exception) {
                return true;
            }
            // If one exception is set and the other is not, this block ends without returning and
            // control reaches the final false.
            if (this_present_exception && that_present_exception) {
                return this.exception.equals(other.exception);
            }
        } else if (this_present_success && that_present_success) {
            // With both Profiles set, equality also needs matching exceptions, where null matches
            // only null. For example, equal Profiles with e null on one side and set on the other
            // give false.
            return this.success.equals(other.success)
                    && (this.exception == null ? other.exception == null : this.exception.equals(other.exception));
        }
        return false;
    }

    public static class getProfile_resultTupleScheme extends TupleScheme {
        public getProfile_resultTupleScheme(ConstructorMarker tag) {}

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetProfileResult struct = (GetProfileResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for success and bit 1 for e. With only e set, the mask is {1} and only
            // the ErrorInfo follows it.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetException()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                // Profile and ErrorInfo each write themselves through the same tuple protocol, so
                // the reader must rebuild them in the same order.
                struct.success.write(oprot);
            }
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetProfileResult struct = (GetProfileResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads in the same order as write: the mask, then a Profile if bit 0 is set, then an
            // ErrorInfo if bit 1 is set. A clear bit leaves that field as it was.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                (struct.success = new Profile()).read(iprot);
            }
            if (incoming.get(1)) {
                (struct.exception = new ErrorInfo()).read(iprot);
            }
        }
    }

    public static class getProfile_resultTupleSchemeFactory implements SchemeFactory {
        public getProfile_resultTupleSchemeFactory(ConstructorMarker tag) {}

        @Override
        public IScheme getScheme() {
            return new getProfile_resultTupleScheme(null);
        }
    }

    public static class getProfile_resultStandardScheme extends StandardScheme {
        public getProfile_resultStandardScheme(ConstructorMarker tag) {}

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetProfileResult struct = (GetProfileResult) base;
            // validate runs before writeStructBegin, so if it throws, nothing for this struct has
            // been written yet.
            Profile success = struct.success;
            if (success != null) {
                success.validate();
            }
            prot.writeStructBegin(GetProfileResult.STRUCT_DESC);
            // Fields are written in id order, success then e, and each only when non-null.
            if (struct.success != null) {
                prot.writeFieldBegin(GetProfileResult.SUCCESS_FIELD_DESC);
                struct.success.write(prot);
                prot.writeFieldEnd();
            }
            if (struct.exception != null) {
                prot.writeFieldBegin(GetProfileResult.EXCEPTION_FIELD_DESC);
                struct.exception.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetProfileResult struct = (GetProfileResult) base;
            prot.readStructBegin();
            while (true) {
                TField field = prot.readFieldBegin();
                byte type = field.type;
                // At the stop marker the struct is closed first, and then validate runs if success
                // is non-null; a result holding only an exception is not validated.
                if (type == 0) {
                    prot.readStructEnd();
                    Profile success = struct.success;
                    if (success != null) {
                        success.validate();
                    }
                    return;
                }
                short id = field.id;
                // Id 1 needs struct type 12 to become an ErrorInfo and id 0 needs the same type to
                // become a Profile; any other id or type is skipped. A repeated id replaces the
                // earlier value.
                if (id != 0) {
                    if (id != 1) {
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        (struct.exception = new ErrorInfo()).read(prot);
                    } else {
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    (struct.success = new Profile()).read(prot);
                } else {
                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                }
                // Each field is closed whether it was read or skipped, so the next readFieldBegin
                // starts at a header.
                prot.readFieldEnd();
            }
        }
    }

    /**
     * Each getScheme call returns a new standard scheme, and the constructor's tag argument is not
     * used.
     */
    public static class getProfile_resultStandardSchemeFactory implements SchemeFactory {
        public getProfile_resultStandardSchemeFactory(ConstructorMarker tag) {}

        @Override
        public IScheme getScheme() {
            return new getProfile_resultStandardScheme(null);
        }
    }

    /**
     * The reflective accessors and copy helpers forward this struct or its Field2 enum to
     * ThriftStructSupport.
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
