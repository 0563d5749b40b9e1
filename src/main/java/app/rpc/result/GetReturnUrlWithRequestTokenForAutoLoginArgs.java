/*
 * Thrift args struct for a getReturnUrlWithRequestTokenForAutoLogin call. It carries one optional
 * nested WebLoginRequest at field id 2. The standard scheme reads tagged fields, keeps only id 2
 * with struct type and skips the rest. It writes the field only when it is non-null, then a stop
 * marker. The tuple scheme writes a one-bit presence set followed by the value. Presence always
 * means a non-null reference, and the static initializer fixes SCHEMES and META_DATA before any
 * instance serializes.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetReturnUrlWithRequestTokenForAutoLoginArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 12 is Thrift's STRUCT code and 2 is the wire field id. The standard reader checks
     * incoming fields against both.
     */
    public static final TField WEB_LOGIN_REQUEST_FIELD_DESC = new TField("webLoginRequest", (byte) 12, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final TStruct STRUCT_DESC = new TStruct("getReturnUrlWithRequestTokenForAutoLogin_args");
    public static final Map<Fields, FieldMetaData> META_DATA;
    /**
     * Null means unset. Every presence check in this class tests this reference.
     */
    public WebLoginRequest webLoginRequest;

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory((ConstructorMarker) null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory((ConstructorMarker) null));
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement 3 is TFieldRequirementType.DEFAULT. The value is described as a struct of
        // class WebLoginRequest.
        enumMap.put(Fields.WEB_LOGIN_REQUEST, new FieldMetaData("webLoginRequest", (byte) 3, new StructMetaData((byte) 12, WebLoginRequest.class)));
        // Wrapped as unmodifiable so the shared static map can't be changed after class
        // initialization.
        META_DATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GetReturnUrlWithRequestTokenForAutoLoginArgs.class, META_DATA);
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StandardScheme((ConstructorMarker) null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol file, TBase object) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            file.readStructBegin();
            while (true) {
                TField channel = file.readFieldBegin();
                byte b = channel.type;
                // Type 0 is the STOP marker that closes the struct.
                if (b == 0) {
                    break;
                } else if (channel.id != 2) {
                    TProtocolUtil.skip(file, b, Integer.MAX_VALUE);
                } else if (b == 12) {
                    // The new request is attached before it reads. If read fails midway, the
                    // struct keeps a partly filled request.
                    WebLoginRequest webLoginRequest = new WebLoginRequest();
                    struct.webLoginRequest = webLoginRequest;
                    webLoginRequest.read(file);
                } else {
                    TProtocolUtil.skip(file, b, Integer.MAX_VALUE);
                }
                file.readFieldEnd();
            }
            file.readStructEnd();
            WebLoginRequest webLoginRequest = struct.webLoginRequest;
        }

        @Override
        public void write(TProtocol file, TBase object) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            WebLoginRequest webLoginRequest = struct.webLoginRequest;
            TStruct struct_desc = GetReturnUrlWithRequestTokenForAutoLoginArgs.STRUCT_DESC;
            file.writeStructBegin(GetReturnUrlWithRequestTokenForAutoLoginArgs.STRUCT_DESC);
            // A null request is left out entirely rather than written as an empty field.
            if (struct.webLoginRequest != null) {
                file.writeFieldBegin(GetReturnUrlWithRequestTokenForAutoLoginArgs.WEB_LOGIN_REQUEST_FIELD_DESC);
                struct.webLoginRequest.write(file);
                file.writeFieldEnd();
            }
            // The reader's loop only ends on this stop marker, so it must follow the last field.
            file.writeFieldStop();
            file.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new TupleScheme((ConstructorMarker) null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol file, TBase object) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            TTupleProtocol tProtocol = (TTupleProtocol) file;
            // Bit 0 of a one-bit set says whether a request follows. The writer sets the same
            // position.
            if (tProtocol.readBitSet(1).get(0)) {
                WebLoginRequest webLoginRequest = new WebLoginRequest();
                struct.webLoginRequest = webLoginRequest;
                webLoginRequest.read(tProtocol);
            }
        }

        @Override
        public void write(TProtocol file, TBase object) throws TException {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            TTupleProtocol tProtocol = (TTupleProtocol) file;
            // Example: a set request gives bits {0}, followed by the request's own encoding. An
            // unset request gives {} and nothing after it.
            BitSet optionals = new BitSet();
            if (struct.isSetWebLoginRequest()) {
                optionals.set(0);
            }
            // The width of 1 must match readBitSet(1) on the reading side, or the bits would be
            // misread.
            tProtocol.writeBitSet(optionals, 1);
            if (struct.isSetWebLoginRequest()) {
                struct.webLoginRequest.write(tProtocol);
            }
        }
    }

    public boolean isSetWebLoginRequest() {
        return this.webLoginRequest != null;
    }

    public enum Fields implements TFieldIdEnum {
        /**
         * Id 2 must agree with WEB_LOGIN_REQUEST_FIELD_DESC and with the id that the standard
         * reader tests.
         */
        WEB_LOGIN_REQUEST((short) 2, "webLoginRequest");

        /**
         * Filled in the static block, keyed by each constant's field name.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final short _thriftId;
        public final String _fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields._fieldName, fields);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        GetReturnUrlWithRequestTokenForAutoLoginArgs other = (GetReturnUrlWithRequestTokenForAutoLoginArgs) obj;
        if (!GetReturnUrlWithRequestTokenForAutoLoginArgs.class.equals(other.getClass())) {
            return GetReturnUrlWithRequestTokenForAutoLoginArgs.class.getName().compareTo(GetReturnUrlWithRequestTokenForAutoLoginArgs.class.getName());
        }
        // Unset sorts before set, because Boolean false compares below true. A struct with no
        // request therefore ranks first.
        int lastComparison = Boolean.valueOf(isSetWebLoginRequest()).compareTo(Boolean.valueOf(other.isSetWebLoginRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWebLoginRequest()) {
            this.webLoginRequest.compareTo(other.webLoginRequest);
            // comparing two set requests ends in a NullPointerException
            throw null;
        }
        // Reached only when neither side has a request, which counts as equal.
        return 0;
    }

    @Override // x.a.a.c
    public void read(TProtocol file) throws TException {
        SCHEMES.get(file.getScheme()).getScheme().read(file, this);
    }

    @Override
    public String toString() {
        // Produces, for example,
        // getReturnUrlWithRequestTokenForAutoLogin_args(webLoginRequest:null) when the request is
        // unset.
        StringBuilder sb = new StringBuilder("getReturnUrlWithRequestTokenForAutoLogin_args(");
        sb.append("webLoginRequest:");
        WebLoginRequest webLoginRequest = this.webLoginRequest;
        if (webLoginRequest == null) {
            sb.append("null");
        } else {
            sb.append(webLoginRequest);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol file) throws TException {
        SCHEMES.get(file.getScheme()).getScheme().write(file, this);
    }

    @Override
    public boolean equals(Object object) {
        // instanceof already rejects null. Objects of other types are unequal.
        if (object == null || !(object instanceof GetReturnUrlWithRequestTokenForAutoLoginArgs)) {
            return false;
        }
        GetReturnUrlWithRequestTokenForAutoLoginArgs that = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
        boolean this_present_webLoginRequest = isSetWebLoginRequest();
        boolean that_present_webLoginRequest = that.isSetWebLoginRequest();
        if (this_present_webLoginRequest || that_present_webLoginRequest) {
            if (this_present_webLoginRequest && that_present_webLoginRequest) {
                throw new RuntimeException("thrift compaction");
            }
            // Reached when exactly one side holds a request, so the two differ.
            return false;
        }
        // Two structs without a request are equal.
        return true;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup and reflection-style access are delegated to ThriftStructSupport, using
        // this class's Fields enum.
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
