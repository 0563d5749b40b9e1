/*
 * Carries the outcome of a setPassword call as two struct fields: success, an
 * IdentityCredentialResponse with id 0, and e, an ErrorInfo with id 1. read and write pick a
 * scheme by the class the protocol reports from getScheme. The standard scheme writes a header
 * before each present field, while the tuple scheme writes a 2-bit presence set followed by the
 * present structs. Each nested struct reads and writes itself on the same protocol. A null field
 * is unset, and both fields are serialized if both happen to be set.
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
import java.util.Objects;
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

public class SetPasswordResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Holds the standard and tuple scheme factories, keyed by scheme class, for read and write to
     * look up.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<SetPasswordResultField, FieldMetaData> metaDataMap;
    /**
     * Wire type 12 marks both fields as structs; ids 1 and 0 must agree with the cases in the
     * standard reader.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TStruct STRUCT_DESC = new TStruct("setPassword_result");
    /**
     * Null means unset for either field; presence checks everywhere in this class are null tests
     * on these two.
     */
    public ErrorInfo e;
    public IdentityCredentialResponse success;

    /**
     * Ties success to id 0 and e to id 1 along with their wire names, which BY_NAME maps back to
     * constants.
     */
    public enum SetPasswordResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, SetPasswordResultField> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(SetPasswordResultField.class).iterator();
            while (it.hasNext()) {
                SetPasswordResultField setPasswordResultField = (SetPasswordResultField) it.next();
                BY_NAME.put(setPasswordResultField.fieldName, setPasswordResultField);
            }
        }

        SetPasswordResultField(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class SetPasswordResultStandardSchemeFactory implements SchemeFactory {
        public SetPasswordResultStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new SetPasswordResultStandardScheme(null);
        }
    }

    /**
     * Each present field is written with a header, so a reader can find fields by id regardless of
     * their order.
     */
    public static class SetPasswordResultStandardScheme extends StandardScheme {
        public SetPasswordResultStandardScheme(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase cVar) throws TException {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            // A null struct is rejected with NullPointerException before any output is produced.
            Objects.requireNonNull(setPasswordResult);
            hVar.writeStructBegin(SetPasswordResult.STRUCT_DESC);
            if (setPasswordResult.success != null) {
                hVar.writeFieldBegin(SetPasswordResult.SUCCESS_FIELD_DESC);
                setPasswordResult.success.write(hVar);
                hVar.writeFieldEnd();
            }
            if (setPasswordResult.e != null) {
                hVar.writeFieldBegin(SetPasswordResult.E_FIELD_DESC);
                setPasswordResult.e.write(hVar);
                hVar.writeFieldEnd();
            }
            // Wire type 0 here ends the reader's field loop.
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase cVar) throws TException {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            hVar.readStructBegin();
            // Reads headers until wire type 0; id 0 and id 1 are accepted only with type 12, and
            // any other id or type is skipped whole by TProtocolUtil.skip, so unknown data does
            // not break the read. A duplicate id replaces the earlier struct.
            while (true) {
                TField f = hVar.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    hVar.readStructEnd();
                    Objects.requireNonNull(setPasswordResult);
                    return;
                }
                short s = f.id;
                if (s != 0) {
                    if (s != 1) {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // e is set to the new ErrorInfo before reading it, so a failed nested read
                        // leaves e holding a partial object.
                        ErrorInfo errorInfo = new ErrorInfo();
                        setPasswordResult.e = errorInfo;
                        errorInfo.read(hVar);
                    } else {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 12) {
                    // success gets the same attach-then-read order as e.
                    IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                    setPasswordResult.success = identityCredentialResponse;
                    identityCredentialResponse.read(hVar);
                } else {
                    TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                }
                hVar.readFieldEnd();
            }
        }
    }

    public static class SetPasswordResultTupleSchemeFactory implements SchemeFactory {
        public SetPasswordResultTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new SetPasswordResultTupleScheme(null);
        }
    }

    /**
     * No field headers: a 2-bit presence set comes first, then success and e in that fixed order
     * when present; changing either side's order or bits breaks decoding.
     */
    public static class SetPasswordResultTupleScheme extends TupleScheme {
        public SetPasswordResultTupleScheme(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase cVar) throws TException {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            if (setPasswordResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (setPasswordResult.isSetError()) {
                bitSet.set(1);
            }
            // Example: both fields set gives bits 0 and 1, then an IdentityCredentialResponse
            // followed by an ErrorInfo.
            mVar.writeBitSet(bitSet, 2);
            if (setPasswordResult.isSetSuccess()) {
                setPasswordResult.success.write(mVar);
            }
            if (setPasswordResult.isSetError()) {
                setPasswordResult.e.write(mVar);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase cVar) throws TException {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // The width 2 has to equal the width the writer passed to writeBitSet.
            BitSet Y = mVar.readBitSet(2);
            if (Y.get(0)) {
                IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                setPasswordResult.success = identityCredentialResponse;
                identityCredentialResponse.read(mVar);
            }
            if (Y.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                setPasswordResult.e = errorInfo;
                errorInfo.read(mVar);
            }
        }
    }

    public SetPasswordResult() {
    }

    public boolean isSetError() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Differing classes order by class name; then success and then e are compared, each with unset
     * before set and set values by their own compareTo. Example: this has success, the other does
     * not, so TRUE.compareTo(FALSE) = 1 and this sorts after it without e being looked at.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        SetPasswordResult setPasswordResult = (SetPasswordResult) obj;
        if (!getClass().equals(setPasswordResult.getClass())) {
            return getClass().getName().compareTo(setPasswordResult.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(setPasswordResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            // Both sides have success here, since the presence flags were just found equal.
            compareTo = this.success.compareTo(setPasswordResult.success);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(setPasswordResult.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            // The e comparison is the last step, so its result is returned directly.
            return this.e.compareTo(setPasswordResult.e);
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SetPasswordResult)) {
            return false;
        }
        SetPasswordResult setPasswordResult = (SetPasswordResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = setPasswordResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            // Any presence mismatch, or two unequal responses, ends the check with false.
            if (!isSetSuccess || !isSetSuccess2 || !this.success.equals(setPasswordResult.success)) {
                return false;
            }
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = setPasswordResult.isSetError();
        if (isSetError || isSetError2) {
            if (isSetError && isSetError2) {
                return this.e.equals(setPasswordResult.e);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    /**
     * Lets the scheme for this protocol fill the fields in place; fields not in the input keep
     * their current values.
     */
    @Override // x.a.a.c
    public void read(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    /**
     * Lists success then e, printing "null" for an unset field and the struct's own text
     * otherwise.
     */
    public String toString() {
        StringBuilder p = LogBuilder.concat("setPassword_result(", "success:");
        IdentityCredentialResponse identityCredentialResponse = this.success;
        if (identityCredentialResponse == null) {
            p.append("null");
        } else {
            p.append(identityCredentialResponse);
        }
        p.append(", ");
        p.append("e:");
        ErrorInfo errorInfo = this.e;
        if (errorInfo == null) {
            p.append("null");
        } else {
            p.append(errorInfo);
        }
        p.append(")");
        return p.toString();
    }

    /**
     * Writes through the scheme the protocol reports, matching how read decodes it.
     */
    @Override // x.a.a.c
    public void write(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    static {
        // Both factories are registered first, then the metadata: success carries
        // IdentityCredentialResponse as its struct class and e only wire type 12, each with
        // requirement type 3, the default requirement.
        HashMap hashMap = new HashMap();
        SCHEME_FACTORIES = hashMap;
        hashMap.put(StandardScheme.class, new SetPasswordResultStandardSchemeFactory(null));
        hashMap.put(TupleScheme.class, new SetPasswordResultTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(SetPasswordResultField.class);
        enumMap.put(SetPasswordResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialResponse.class)));
        enumMap.put(SetPasswordResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<SetPasswordResultField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(SetPasswordResult.class, unmodifiableMap);
    }

    /**
     * These generic accessors delegate to ThriftStructSupport using this class's field enum or
     * this instance.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(SetPasswordResultField.class, fieldId);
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
