/*
 * Carries the two arguments of the resendIdentifierConfirmation call, a string authSessionId and a
 * nested IdentityCredentialRequest, and serializes them through Thrift. Both write and read take a
 * scheme from the static schemes map, keyed by the protocol's scheme class. The standard scheme
 * tags each field with its id and type. The tuple scheme writes a two-bit presence mask and then
 * the set values in field order. The nested request reads and writes itself, and the standard
 * scheme calls its validate before writing and again after the stop marker has been read.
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

public class ResendIdentifierConfirmationArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("resendIdentifierConfirmation_args");
    /**
     * Wire id 2 with type 11, which is string. The standard reader accepts the value only when
     * both match.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 2);
    /**
     * Type 12 is Thrift's struct type. The nested value is framed by IdentityCredentialRequest's
     * own write and read.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 3);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; the field is then absent from both encodings.
     */
    public String authSessionId;
    /**
     * Null means unset. When it is set, its contents are encoded by its own write, so its fields
     * follow its own rules.
     */
    public IdentityCredentialRequest request;

    public enum _Fields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        REQUEST((short) 3, "request");

        public static final Map<String, _Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private _Fields(short thriftFieldId, String fieldName) {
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

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        /**
         * The parameter is never read, and each shown caller passes null.
         */
        public StandardScheme(ConstructorMarkerB constructorMarkerB) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            ResendIdentifierConfirmationArgs resendIdentifierConfirmationArgs = (ResendIdentifierConfirmationArgs) base;
            // If validate throws, the exception comes before writeStructBegin, so nothing of this
            // struct has reached the protocol yet.
            if (resendIdentifierConfirmationArgs.request != null) {
                resendIdentifierConfirmationArgs.request.validate();
            }
            protocol.writeStructBegin(ResendIdentifierConfirmationArgs.STRUCT_DESC);
            if (resendIdentifierConfirmationArgs.authSessionId != null) {
                protocol.writeFieldBegin(ResendIdentifierConfirmationArgs.AUTH_SESSION_ID_FIELD_DESC);
                protocol.writeString(resendIdentifierConfirmationArgs.authSessionId);
                protocol.writeFieldEnd();
            }
            // authSessionId is written before request. The reader switches on the id, though, so
            // it would accept the two in either order.
            if (resendIdentifierConfirmationArgs.request != null) {
                protocol.writeFieldBegin(ResendIdentifierConfirmationArgs.REQUEST_FIELD_DESC);
                resendIdentifierConfirmationArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            ResendIdentifierConfirmationArgs resendIdentifierConfirmationArgs = (ResendIdentifierConfirmationArgs) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType == (byte) 0) {
                    protocol.readStructEnd();
                    // Validation waits until the whole struct has been read, so it checks the
                    // final request. An absent request is not checked.
                    if (resendIdentifierConfirmationArgs.request != null) {
                        resendIdentifierConfirmationArgs.request.validate();
                    }
                    return;
                }
                // Each case checks the expected type first. On a mismatch the value is skipped and
                // the field keeps its previous content.
                switch (field.id) {
                    case (short) 2:
                        if (fieldType != (byte) 11) {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                            break;
                        }
                        resendIdentifierConfirmationArgs.authSessionId = protocol.readString();
                        break;
                    case (short) 3:
                        if (fieldType != (byte) 12) {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                            break;
                        }
                        // A new object is made for each occurrence, so a repeated id 3 replaces
                        // the earlier request instead of merging into it.
                        resendIdentifierConfirmationArgs.request = new IdentityCredentialRequest();
                        resendIdentifierConfirmationArgs.request.read(protocol);
                        break;
                    default:
                        // Unknown ids are skipped, nested values included.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarkerB constructorMarkerB) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarkerB constructorMarkerB) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            ResendIdentifierConfirmationArgs resendIdentifierConfirmationArgs = (ResendIdentifierConfirmationArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 marks authSessionId and bit 1 marks request. With only request set the mask is
            // {1}, and only the request's own tuple encoding follows it.
            BitSet bitSet = new BitSet();
            if (resendIdentifierConfirmationArgs.isSetAuthSessionId()) {
                bitSet.set(0);
            }
            if (resendIdentifierConfirmationArgs.isSetRequest()) {
                bitSet.set(1);
            }
            // Exactly two bits are written, and the reader reads exactly two. Adding a field means
            // changing both counts and the order together.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (resendIdentifierConfirmationArgs.isSetAuthSessionId()) {
                tupleProtocol.writeString(resendIdentifierConfirmationArgs.authSessionId);
            }
            if (resendIdentifierConfirmationArgs.isSetRequest()) {
                // The tuple protocol is passed down, so the nested struct is written in its tuple
                // form as well.
                resendIdentifierConfirmationArgs.request.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            ResendIdentifierConfirmationArgs resendIdentifierConfirmationArgs = (ResendIdentifierConfirmationArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Values are consumed in the same order the writer used: authSessionId first, then
            // request.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                resendIdentifierConfirmationArgs.authSessionId = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                // A fresh request object is built before reading, so no earlier contents survive.
                resendIdentifierConfirmationArgs.request = new IdentityCredentialRequest();
                resendIdentifierConfirmationArgs.request.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarkerB constructorMarkerB) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    static {
        // Registers both encodings; read and write find their scheme only through these entries.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        Map enumMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's DEFAULT, and 11 is string.
        enumMap.put(_Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        // StructMetaData records the nested class alongside type 12, so generic code knows which
        // struct the field holds.
        enumMap.put(_Fields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialRequest.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(ResendIdentifierConfirmationArgs.class, metaDataMap);
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object other) {
        ResendIdentifierConfirmationArgs resendIdentifierConfirmationArgs = (ResendIdentifierConfirmationArgs) other;
        int compareTo;
        if (resendIdentifierConfirmationArgs.getClass().equals(ResendIdentifierConfirmationArgs.class)) {
            // Fields compare in id order, authSessionId first and then request, and for each one
            // unset sorts before set.
            compareTo = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(resendIdentifierConfirmationArgs.isSetAuthSessionId()));
            if (compareTo == 0) {
                // The assignment inside the condition performs the string comparison. Request
                // decides only when both strings are unset or equal. For "a" against "b" the
                // result is negative, and request is never examined.
                if (!isSetAuthSessionId() || (compareTo = this.authSessionId.compareTo(resendIdentifierConfirmationArgs.authSessionId)) == 0) {
                    compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(resendIdentifierConfirmationArgs.isSetRequest()));
                    if (compareTo == 0 && isSetRequest()) {
                        // Two set requests are ordered by IdentityCredentialRequest's own
                        // compareTo.
                        compareTo = this.request.compareTo(resendIdentifierConfirmationArgs.request);
                    }
                }
            }
        } else {
            compareTo = ResendIdentifierConfirmationArgs.class.getName().compareTo(ResendIdentifierConfirmationArgs.class.getName());
        }
        return compareTo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ResendIdentifierConfirmationArgs)) {
            return false;
        }
        ResendIdentifierConfirmationArgs resendIdentifierConfirmationArgs = (ResendIdentifierConfirmationArgs) obj;
        boolean isSetAuthSessionId = isSetAuthSessionId();
        boolean isSetAuthSessionId2 = resendIdentifierConfirmationArgs.isSetAuthSessionId();
        // Returns false when exactly one side has authSessionId, or when both have it with
        // different strings. The case where both are unset passes through.
        if ((isSetAuthSessionId || isSetAuthSessionId2) && !(isSetAuthSessionId && isSetAuthSessionId2 && this.authSessionId.equals(resendIdentifierConfirmationArgs.authSessionId))) {
            return false;
        }
        // From here on the two flags hold the request presence instead.
        isSetAuthSessionId = isSetRequest();
        isSetAuthSessionId2 = resendIdentifierConfirmationArgs.isSetRequest();
        // With authSessionId already matching, two absent requests make the objects equal.
        if (!isSetAuthSessionId && !isSetAuthSessionId2) {
            return true;
        }
        if (isSetAuthSessionId && isSetAuthSessionId2) {
            // With both requests set, IdentityCredentialRequest.equals gives the final answer.
            return this.request.equals(resendIdentifierConfirmationArgs.request);
        }
        // Exactly one side has a request.
        return false;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Chooses the standard or tuple scheme by the protocol's scheme class.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("resendIdentifierConfirmation_args(");
        stringBuilder.append("authSessionId:");
        if (this.authSessionId == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.authSessionId);
        }
        stringBuilder.append(", ");
        stringBuilder.append("request:");
        if (this.request == null) {
            stringBuilder.append("null");
        } else {
            // The nested request is printed through its own toString.
            stringBuilder.append(this.request);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Same dispatch as read. The standard path validates request before anything is written.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes the enum class so that the id lookup runs over _Fields.
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
     * The copy is produced by ThriftStructSupport; this class adds no logic of its own.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
