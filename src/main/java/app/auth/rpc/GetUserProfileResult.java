/*
 * Carries the outcome of a getUserProfile call as a Thrift result struct: a GetUserProfileResponse
 * in field 0 and an AuthException in field 1, each a nested struct that reads and writes itself.
 * write and read pick a scheme from SCHEMES by the protocol's scheme class. The standard scheme
 * writes tagged field headers, and the tuple scheme writes a two-bit presence set followed by the
 * present values. The standard scheme calls validate on the response before writing it and again
 * after a complete read, so the response's own checks run on both sides. Each field is handled on
 * its own, so a result with both set writes both.
 */
package app.auth.rpc;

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

@SuppressWarnings({"all"})
public class GetUserProfileResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getUserProfile_result");
    // Type byte 12 is Thrift's STRUCT type. success uses id 0, and the error field on the next
    // line uses id 1.
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    // Set when the call succeeded; null means the field is absent.
    public GetUserProfileResponse success;
    // Its wire name is "e" with id 1, and that name, not error, is what byName and toString use.
    public AuthException error;

    public enum GetUserProfileResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, GetUserProfileResultField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (GetUserProfileResultField field : EnumSet.allOf(GetUserProfileResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private GetUserProfileResultField(short k10, String str) {
            this.thriftFieldId = k10;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<GetUserProfileResultField, FieldMetaData> META_DATA_MAP;
    // Presence means non-null. These checks drive the tuple bit set, compareTo and equals.
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }
    public static class GetUserProfileResultStandardSchemeFactory implements SchemeFactory {
        public GetUserProfileResultStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new GetUserProfileResultStandardScheme();
        }
    }

    public static class GetUserProfileResultStandardScheme extends StandardScheme {
        public GetUserProfileResultStandardScheme() {
        }

        public void write(TProtocol hVar, TBase cVar) throws TException {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            // validate runs before writeStructBegin, so a response that fails its checks throws
            // before any byte of this struct reaches the protocol.
            GetUserProfileResponse getUserProfileResponse = getUserProfileResult.success;
            if (getUserProfileResponse != null) {
                getUserProfileResponse.validate();
            }
            TStruct lVar = GetUserProfileResult.STRUCT_DESC;
            hVar.writeStructBegin(GetUserProfileResult.STRUCT_DESC);
            if (getUserProfileResult.success != null) {
                hVar.writeFieldBegin(GetUserProfileResult.SUCCESS_FIELD_DESC);
                // The nested struct writes itself on the same protocol, between this struct's
                // field begin and field end.
                getUserProfileResult.success.write(hVar);
                hVar.writeFieldEnd();
            }
            if (getUserProfileResult.error != null) {
                hVar.writeFieldBegin(GetUserProfileResult.ERROR_FIELD_DESC);
                getUserProfileResult.error.write(hVar);
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }

        public void read(TProtocol hVar, TBase cVar) throws TException {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            hVar.readStructBegin();
            while (true) {
                TField g10 = hVar.readFieldBegin();
                byte b10 = g10.type;
                // On STOP (type 0) the reader closes the struct and validates success if it
                // arrived. A result that carries only an error is returned without any validate
                // call.
                if (b10 == 0) {
                    hVar.readStructEnd();
                    GetUserProfileResponse getUserProfileResponse = getUserProfileResult.success;
                    if (getUserProfileResponse != null) {
                        getUserProfileResponse.validate();
                        return;
                    }
                    return;
                }
                int i10 = g10.id;
                // Id 0 with type 12 builds a response, and id 1 with type 12 builds an
                // AuthException. Any other id, or either id with a different type, is skipped so
                // the stream stays aligned.
                if (i10 != 0) {
                    if (i10 != 1) {
                        TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                    } else if (b10 == 12) {
                        // The new exception is attached before it is read, so if its read throws
                        // partway, the result still holds the partly filled object.
                        AuthException authException = new AuthException();
                        getUserProfileResult.error = authException;
                        authException.read(hVar);
                    } else {
                        TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                    }
                } else if (b10 == 12) {
                    GetUserProfileResponse getUserProfileResponse2 = new GetUserProfileResponse();
                    getUserProfileResult.success = getUserProfileResponse2;
                    getUserProfileResponse2.read(hVar);
                } else {
                    TProtocolUtil.skip(hVar, b10, Integer.MAX_VALUE);
                }
                hVar.readFieldEnd();
            }
        }
    }

    // Orders first by whether success is set, with unset before set because Boolean false sorts
    // before true, and then the same way by error. For example, if this has success and the other
    // does not, the result is Boolean.TRUE.compareTo(FALSE) = 1. Two results with neither field
    // set compare as 0.
    public int compareTo(Object obj) {
        GetUserProfileResult getUserProfileResult2 = (GetUserProfileResult) obj;
        if (!GetUserProfileResult.class.equals(getUserProfileResult2.getClass())) {
            return GetUserProfileResult.class.getName().compareTo(GetUserProfileResult.class.getName());
        }
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getUserProfileResult2.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            // Comparing two set field values is not supported and fails.
            this.success.compareTo(getUserProfileResult2.success);
            throw null;
        }
        // Reached only when neither result has success set.
        int compareTo2 = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(getUserProfileResult2.isSetError()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetError()) {
            this.error.compareTo(getUserProfileResult2.error);
            throw null;
        }
        return 0;
    }

    // Null or any other type is unequal, and a field set on only one side makes the two unequal.
    // When error is present on both sides, AuthException.equals decides. Two results with both
    // fields unset are equal.
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetUserProfileResult)) {
            return false;
        }
        GetUserProfileResult getUserProfileResult = (GetUserProfileResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = getUserProfileResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            if (!isSetSuccess || !isSetSuccess2) {
                return false;
            }
            throw new RuntimeException("thrift compaction");
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = getUserProfileResult.isSetError();
        if (isSetError || isSetError2) {
            if (!isSetError || !isSetError2) {
                return false;
            }
            if (!this.error.equals(getUserProfileResult.error)) return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void read(TProtocol hVar) throws TException {
        SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    public String toString() {
        // The error field is labelled with its wire name "e", and nested values print through
        // their own toString.
        StringBuilder p10 = LogBuilder.start("getUserProfile_result(", "success:");
        GetUserProfileResponse getUserProfileResponse = this.success;
        if (getUserProfileResponse == null) {
            p10.append("null");
        } else {
            p10.append(getUserProfileResponse);
        }
        p10.append(", ");
        p10.append("e:");
        AuthException authException = this.error;
        if (authException == null) {
            p10.append("null");
        } else {
            p10.append(authException);
        }
        p10.append(")");
        return p10.toString();
    }

    public void write(TProtocol hVar) throws TException {
        SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    static {
        // The same two scheme classes are registered as in the other structs, so only
        // StandardScheme and TupleScheme protocols find a factory.
        SCHEMES.put(StandardScheme.class, new GetUserProfileResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GetUserProfileResultTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(GetUserProfileResultField.class);
        // Success is described by StructMetaData that names GetUserProfileResponse, while e is
        // given only by type 12 through FieldValueMetaData. Requirement byte 3 is Thrift's
        // DEFAULT.
        enumMap.put(GetUserProfileResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, GetUserProfileResponse.class)));
        enumMap.put(GetUserProfileResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<GetUserProfileResultField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(GetUserProfileResult.class, unmodifiableMap);
    }

    public static class GetUserProfileResultTupleSchemeFactory implements SchemeFactory {
        public GetUserProfileResultTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new GetUserProfileResultTupleScheme();
        }
    }

    // Writes no field headers, so the reader must know the field order: first the presence bits,
    // then each present nested struct in its own tuple encoding.
    public static class GetUserProfileResultTupleScheme extends TupleScheme {
        public GetUserProfileResultTupleScheme() {
        }

        public void write(TProtocol hVar, TBase cVar) throws TException {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // Bit 0 marks success and bit 1 marks error, and the values follow in that order. For
            // example, a result holding only an error yields bits {1} followed by the
            // AuthException's encoding.
            BitSet bitSet = new BitSet();
            if (getUserProfileResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getUserProfileResult.isSetError()) {
                bitSet.set(1);
            }
            mVar.writeBitSet(bitSet, 2);
            if (getUserProfileResult.isSetSuccess()) {
                getUserProfileResult.success.write(mVar);
            }
            if (getUserProfileResult.isSetError()) {
                getUserProfileResult.error.write(mVar);
            }
        }

        public void read(TProtocol hVar, TBase cVar) throws TException {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // Reads exactly the 2 bits the writer emitted, then fills the fields in bit order.
            BitSet Y = mVar.readBitSet(2);
            if (Y.get(0)) {
                // Unlike the standard reader, no validate call follows this read.
                GetUserProfileResponse getUserProfileResponse = new GetUserProfileResponse();
                getUserProfileResult.success = getUserProfileResponse;
                getUserProfileResponse.read(mVar);
            }
            if (Y.get(1)) {
                AuthException authException = new AuthException();
                getUserProfileResult.error = authException;
                authException.read(mVar);
            }
        }
    }

    // Field lookup by id, presence checks, generic get and set, deep copy and clear are all handed
    // to ThriftStructSupport.
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetUserProfileResultField.class, fieldId);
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
