/*
 * Carries the outcome of a getReturnUrlWithRequestTokenForAutoLogin call as two struct fields:
 * success, a WebLoginResponse with id 0, and e, an AutoLoginError with id 1. read and write look
 * up the protocol's scheme class in SCHEME_FACTORIES. That lookup selects either the standard
 * scheme, which tags each present field with a header, or the tuple scheme, which writes a
 * presence bitset and then the present fields in order. Nested structs are serialized by calling
 * their own read and write on the same protocol. A null field counts as unset throughout, nothing
 * here keeps both fields from being set together, and both schemes write whatever is present.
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

public class GetReturnUrlWithRequestTokenForAutoLoginResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Maps the scheme class a protocol reports to the factory for its matching scheme; filled in
     * the static initializer with exactly the standard and tuple entries.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<GetReturnUrlWithRequestTokenForAutoLoginResultField, FieldMetaData> metaDataMap;
    /**
     * Both descriptors use wire type 12 (struct); their ids 1 and 0 are the values the standard
     * reader switches on.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TStruct STRUCT_DESC = new TStruct("getReturnUrlWithRequestTokenForAutoLogin_result");
    /**
     * Each field is unset while null; isSetError and isSetSuccess test exactly that, and both
     * schemes, equals and compareTo rely on them.
     */
    public AutoLoginError e;
    public WebLoginResponse success;

    /**
     * Pairs each result field with its wire id and name; success takes id 0 and e id 1.
     */
    public enum GetReturnUrlWithRequestTokenForAutoLoginResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, GetReturnUrlWithRequestTokenForAutoLoginResultField> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // Filled once at enum load so a wire name can be mapped back to its constant.
            Iterator it = EnumSet.allOf(GetReturnUrlWithRequestTokenForAutoLoginResultField.class).iterator();
            while (it.hasNext()) {
                GetReturnUrlWithRequestTokenForAutoLoginResultField getReturnUrlWithRequestTokenForAutoLoginResultField = (GetReturnUrlWithRequestTokenForAutoLoginResultField) it.next();
                BY_NAME.put(getReturnUrlWithRequestTokenForAutoLoginResultField.fieldName, getReturnUrlWithRequestTokenForAutoLoginResultField);
            }
        }

        GetReturnUrlWithRequestTokenForAutoLoginResultField(short s, String str) {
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

    public static class GetReturnUrlWithRequestTokenForAutoLoginResultStandardSchemeFactory implements SchemeFactory {
        public GetReturnUrlWithRequestTokenForAutoLoginResultStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetReturnUrlWithRequestTokenForAutoLoginResultStandardScheme(null);
        }
    }

    /**
     * Tagged encoding: every present field is preceded by a header carrying its id and type, so
     * field order on the wire does not matter to the reader.
     */
    public static class GetReturnUrlWithRequestTokenForAutoLoginResultStandardScheme extends StandardScheme {
        public GetReturnUrlWithRequestTokenForAutoLoginResultStandardScheme(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase cVar) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            // Passing null fails here with NullPointerException before the struct begins.
            Objects.requireNonNull(getReturnUrlWithRequestTokenForAutoLoginResult);
            hVar.writeStructBegin(GetReturnUrlWithRequestTokenForAutoLoginResult.STRUCT_DESC);
            // success is written before e, but the reader accepts them in either order since each
            // carries its own header.
            if (getReturnUrlWithRequestTokenForAutoLoginResult.success != null) {
                hVar.writeFieldBegin(GetReturnUrlWithRequestTokenForAutoLoginResult.SUCCESS_FIELD_DESC);
                // The nested struct writes its own begin, fields and stop marker inside this
                // field.
                getReturnUrlWithRequestTokenForAutoLoginResult.success.write(hVar);
                hVar.writeFieldEnd();
            }
            if (getReturnUrlWithRequestTokenForAutoLoginResult.e != null) {
                hVar.writeFieldBegin(GetReturnUrlWithRequestTokenForAutoLoginResult.E_FIELD_DESC);
                getReturnUrlWithRequestTokenForAutoLoginResult.e.write(hVar);
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase cVar) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            hVar.readStructBegin();
            // Loops over field headers until wire type 0 ends the struct; id 0 and id 1 are read
            // only when their type is 12, and anything else is skipped whole with
            // TProtocolUtil.skip so the next header lines up. A repeated id replaces the earlier
            // object.
            while (true) {
                TField f = hVar.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    hVar.readStructEnd();
                    Objects.requireNonNull(getReturnUrlWithRequestTokenForAutoLoginResult);
                    return;
                }
                short s = f.id;
                if (s != 0) {
                    if (s != 1) {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // The new AutoLoginError is attached before it is read, so if its read
                        // throws, e already refers to a partly filled object.
                        AutoLoginError autoLoginError = new AutoLoginError();
                        getReturnUrlWithRequestTokenForAutoLoginResult.e = autoLoginError;
                        autoLoginError.read(hVar);
                    } else {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 12) {
                    // As with e, success is attached before its contents are read.
                    WebLoginResponse webLoginResponse = new WebLoginResponse();
                    getReturnUrlWithRequestTokenForAutoLoginResult.success = webLoginResponse;
                    webLoginResponse.read(hVar);
                } else {
                    TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                }
                hVar.readFieldEnd();
            }
        }
    }

    public static class GetReturnUrlWithRequestTokenForAutoLoginResultTupleSchemeFactory implements SchemeFactory {
        public GetReturnUrlWithRequestTokenForAutoLoginResultTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetReturnUrlWithRequestTokenForAutoLoginResultTupleScheme(null);
        }
    }

    /**
     * Compact encoding: a 2-bit presence set, then only the present structs in the order success,
     * e, with no headers, so reader and writer must use the same bit positions and order.
     */
    public static class GetReturnUrlWithRequestTokenForAutoLoginResultTupleScheme extends TupleScheme {
        public GetReturnUrlWithRequestTokenForAutoLoginResultTupleScheme(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase cVar) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetError()) {
                bitSet.set(1);
            }
            // Example: only e set gives bit 1 alone, so the stream is the bitset followed by one
            // AutoLoginError, and the reader leaves success untouched.
            mVar.writeBitSet(bitSet, 2);
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess()) {
                getReturnUrlWithRequestTokenForAutoLoginResult.success.write(mVar);
            }
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetError()) {
                getReturnUrlWithRequestTokenForAutoLoginResult.e.write(mVar);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase cVar) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // The width 2 must match the writer's writeBitSet call.
            BitSet Y = mVar.readBitSet(2);
            if (Y.get(0)) {
                WebLoginResponse webLoginResponse = new WebLoginResponse();
                getReturnUrlWithRequestTokenForAutoLoginResult.success = webLoginResponse;
                webLoginResponse.read(mVar);
            }
            if (Y.get(1)) {
                AutoLoginError autoLoginError = new AutoLoginError();
                getReturnUrlWithRequestTokenForAutoLoginResult.e = autoLoginError;
                autoLoginError.read(mVar);
            }
        }
    }

    public GetReturnUrlWithRequestTokenForAutoLoginResult() {
    }

    public boolean isSetError() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Differing classes order by class name; otherwise success is compared first, then e, each
     * with unset before set and set values by their own compareTo. Example: both success values
     * equal and only the other side having e gives FALSE.compareTo(TRUE) = -1. Only when every
     * step is 0 are the two results ordered the same.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) obj;
        if (!GetReturnUrlWithRequestTokenForAutoLoginResult.class.equals(getReturnUrlWithRequestTokenForAutoLoginResult.getClass())) {
            return GetReturnUrlWithRequestTokenForAutoLoginResult.class.getName().compareTo(getReturnUrlWithRequestTokenForAutoLoginResult.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Reached only when both flags agree, so the other success is non-null whenever this one
        // is set.
        if (isSetSuccess() && (compareTo = this.success.compareTo(getReturnUrlWithRequestTokenForAutoLoginResult.success)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(getReturnUrlWithRequestTokenForAutoLoginResult.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            // The final field's comparison is returned as is, whether zero or not.
            return this.e.compareTo(getReturnUrlWithRequestTokenForAutoLoginResult.e);
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetReturnUrlWithRequestTokenForAutoLoginResult)) {
            return false;
        }
        GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            // False when just one side has success, or both do but the responses differ.
            if (!(isSetSuccess && isSetSuccess2) || !this.success.equals(getReturnUrlWithRequestTokenForAutoLoginResult.success)) {
                return false;
            }
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = getReturnUrlWithRequestTokenForAutoLoginResult.isSetError();
        // The last field decides the outcome directly once either side holds an error.
        if (isSetError || isSetError2) {
            if (isSetError && isSetError2) {
                return this.e.equals(getReturnUrlWithRequestTokenForAutoLoginResult.e);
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
     * Hands the protocol to the scheme it reports; only fields present in the input are assigned,
     * others keep their prior values.
     */
    @Override // x.a.a.c
    public void read(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    /**
     * Prints success then e, writing "null" for an unset field and each struct's own toString
     * otherwise.
     */
    public String toString() {
        StringBuilder p = LogBuilder.concat("getReturnUrlWithRequestTokenForAutoLogin_result(", "success:");
        WebLoginResponse webLoginResponse = this.success;
        if (webLoginResponse == null) {
            p.append("null");
        } else {
            p.append(webLoginResponse);
        }
        p.append(", ");
        p.append("e:");
        AutoLoginError autoLoginError = this.e;
        if (autoLoginError == null) {
            p.append("null");
        } else {
            p.append(autoLoginError);
        }
        p.append(")");
        return p.toString();
    }

    /**
     * Writes through the same scheme lookup as read, so the encoding matches what read expects
     * from that protocol.
     */
    @Override // x.a.a.c
    public void write(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    static {
        // Registers the two scheme factories, then the metadata: success names WebLoginResponse as
        // its struct class, while e is described only by wire type 12; both use requirement type
        // 3, the default requirement.
        HashMap hashMap = new HashMap();
        SCHEME_FACTORIES = hashMap;
        hashMap.put(StandardScheme.class, new GetReturnUrlWithRequestTokenForAutoLoginResultStandardSchemeFactory(null));
        hashMap.put(TupleScheme.class, new GetReturnUrlWithRequestTokenForAutoLoginResultTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(GetReturnUrlWithRequestTokenForAutoLoginResultField.class);
        enumMap.put(GetReturnUrlWithRequestTokenForAutoLoginResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, WebLoginResponse.class)));
        enumMap.put(GetReturnUrlWithRequestTokenForAutoLoginResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<GetReturnUrlWithRequestTokenForAutoLoginResultField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(GetReturnUrlWithRequestTokenForAutoLoginResult.class, unmodifiableMap);
    }

    /**
     * The generic accessors from here on delegate to ThriftStructSupport with this class's field
     * enum or this instance.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetReturnUrlWithRequestTokenForAutoLoginResultField.class, fieldId);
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
