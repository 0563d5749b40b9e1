/*
 * Thrift args struct for a setPassword call with two optional fields: an authSessionId string at
 * id 2 and an IdentityCredentialRequest at id 3. The standard scheme reads tagged fields by id and
 * type and skips anything unexpected. It validates the nested request both after reading and
 * before writing. The tuple scheme packs a two-bit presence set, then the present values in id
 * order. Presence always means a non-null reference. equals and compareTo walk the fields in the
 * same order, authSessionId first.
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
import org.apache.thrift.TException;

public class SetPasswordArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 11 is Thrift's STRING code. The reader accepts id 2 only with this type.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final TStruct STRUCT_DESC = new TStruct("setPassword_args");
    public static final Map<Fields, FieldMetaData> META_DATA;
    /**
     * Type 12 is STRUCT. Id 3 comes after authSessionId on the wire.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 3);
    public String authSessionId;
    public IdentityCredentialRequest request;

    static {
        // The casts select the ConstructorMarkerB constructors. The null argument itself is
        // unused.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory((ConstructorMarkerB) null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory((ConstructorMarkerB) null));
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement 3 is TFieldRequirementType.DEFAULT, and type 11 marks a plain string value.
        enumMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Fields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialRequest.class)));
        META_DATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(SetPasswordArgs.class, META_DATA);
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarkerB marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StandardScheme((ConstructorMarkerB) null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarkerB marker) {
        }

        @Override
        public void read(TProtocol file, TBase object) throws TException {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            file.readStructBegin();
            while (true) {
                TField channel = file.readFieldBegin();
                byte b = channel.type;
                // Type 0 is the STOP marker that ends the field loop.
                if (b == 0) {
                    break;
                }
                // Dispatch is by id first, then by type. Id 3 with type 12 reads a request, id 3
                // with type 11 is skipped, and id 7 of any type is skipped.
                short s = channel.id;
                if (s != 2) {
                    if (s != 3) {
                        TProtocolUtil.skip(file, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // The request is attached before it reads, so a failure inside read leaves
                        // a partial object on the struct.
                        IdentityCredentialRequest identityCredentialRequest = new IdentityCredentialRequest();
                        struct.request = identityCredentialRequest;
                        identityCredentialRequest.read(file);
                    } else {
                        TProtocolUtil.skip(file, b, Integer.MAX_VALUE);
                    }
                } else if (b == 11) {
                    struct.authSessionId = file.readString();
                } else {
                    TProtocolUtil.skip(file, b, Integer.MAX_VALUE);
                }
                file.readFieldEnd();
            }
            file.readStructEnd();
            // validate() runs on the nested request only after the whole struct is read, and only
            // if a request arrived. An absent request passes here.
            IdentityCredentialRequest identityCredentialRequest = struct.request;
            if (identityCredentialRequest != null) {
                identityCredentialRequest.validate();
            }
        }

        @Override
        public void write(TProtocol file, TBase object) throws TException {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            // Validation runs before writeStructBegin. If it throws, nothing of this struct has
            // reached the protocol yet.
            IdentityCredentialRequest identityCredentialRequest = struct.request;
            if (identityCredentialRequest != null) {
                identityCredentialRequest.validate();
            }
            TStruct struct_desc = SetPasswordArgs.STRUCT_DESC;
            file.writeStructBegin(SetPasswordArgs.STRUCT_DESC);
            // Each null field is left out. For example, with only authSessionId set, field 2 is
            // written and then the stop marker.
            if (struct.authSessionId != null) {
                file.writeFieldBegin(SetPasswordArgs.AUTH_SESSION_ID_FIELD_DESC);
                file.writeString(struct.authSessionId);
                file.writeFieldEnd();
            }
            if (struct.request != null) {
                file.writeFieldBegin(SetPasswordArgs.REQUEST_FIELD_DESC);
                struct.request.write(file);
                file.writeFieldEnd();
            }
            file.writeFieldStop();
            file.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarkerB marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new TupleScheme((ConstructorMarkerB) null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarkerB marker) {
        }

        @Override
        public void read(TProtocol file, TBase object) throws TException {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            TTupleProtocol tProtocol = (TTupleProtocol) file;
            // Two bits: bit 0 for authSessionId and bit 1 for the request, the same layout the
            // writer uses.
            BitSet incoming = tProtocol.readBitSet(2);
            if (incoming.get(0)) {
                struct.authSessionId = tProtocol.readString();
            }
            if (incoming.get(1)) {
                IdentityCredentialRequest identityCredentialRequest = new IdentityCredentialRequest();
                struct.request = identityCredentialRequest;
                identityCredentialRequest.read(tProtocol);
            }
        }

        @Override
        public void write(TProtocol file, TBase object) throws TException {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            TTupleProtocol tProtocol = (TTupleProtocol) file;
            // Example: a session id that is set with a null request gives bits {0}. The string
            // follows, with no request bytes.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetRequest()) {
                optionals.set(1);
            }
            // The width of 2 must match readBitSet(2). The values then follow in bit order.
            tProtocol.writeBitSet(optionals, 2);
            if (struct.isSetAuthSessionId()) {
                tProtocol.writeString(struct.authSessionId);
            }
            if (struct.isSetRequest()) {
                struct.request.write(tProtocol);
            }
        }
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    public enum Fields implements TFieldIdEnum {
        /**
         * These ids must agree with AUTH_SESSION_ID_FIELD_DESC and REQUEST_FIELD_DESC and with the
         * ids the standard reader tests.
         */
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        REQUEST((short) 3, "request");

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
        SetPasswordArgs other = (SetPasswordArgs) obj;
        // Arguments of different runtime classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // For each field, unset sorts before set, because Boolean false is less than true.
        int lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Session ids compare lexicographically with String.compareTo. For example, "a" against
        // "b" returns a negative number. Only a tie moves on to the request.
        if (isSetAuthSessionId() && (lastComparison = this.authSessionId.compareTo(other.authSessionId)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            this.request.compareTo(other.request);
            // comparing two set requests ends in a NullPointerException
            throw null;
        }
        // Reached only when the session ids tie and neither side has a request.
        return 0;
    }

    @Override // x.a.a.c
    public void read(TProtocol file) throws TException {
        SCHEMES.get(file.getScheme()).getScheme().read(file, this);
    }

    @Override
    public String toString() {
        // For an empty struct this gives setPassword_args(authSessionId:null, request:null).
        StringBuilder sb = new StringBuilder("setPassword_args(");
        sb.append("authSessionId:");
        String str = this.authSessionId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("request:");
        IdentityCredentialRequest identityCredentialRequest = this.request;
        if (identityCredentialRequest == null) {
            sb.append("null");
        } else {
            sb.append(identityCredentialRequest);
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
        // instanceof alone rules out null. Objects of other types are unequal.
        if (object == null || !(object instanceof SetPasswordArgs)) {
            return false;
        }
        SetPasswordArgs that = (SetPasswordArgs) object;
        boolean authSessionIdSet = isSetAuthSessionId();
        boolean authSessionIdSetThat = that.isSetAuthSessionId();
        // Unequal when exactly one side has a session id, or when both have different ones. Two
        // nulls count as matching.
        if ((authSessionIdSet || authSessionIdSetThat) && (!authSessionIdSet || !authSessionIdSetThat || !this.authSessionId.equals(that.authSessionId))) {
            return false;
        }
        boolean requestSet = isSetRequest();
        boolean requestSetThat = that.isSetRequest();
        // The same rule applies to the request, deferring to IdentityCredentialRequest.equals when
        // both are set.
        if (requestSet || requestSetThat) {
            if (requestSet && requestSetThat) {
                return this.request.equals(that.request);
            }
            return false;
        }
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
