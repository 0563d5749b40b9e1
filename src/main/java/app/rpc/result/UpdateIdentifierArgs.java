/*
 * Carries the arguments of the updateIdentifier call as a Thrift struct with two optional fields:
 * authSessionId, a string with id 2, and request, an IdentityCredentialRequest struct with id 3.
 * The static schemes map sends read and write to either the standard scheme or the tuple scheme,
 * keyed by the protocol's scheme class. The standard scheme writes tagged fields and calls
 * request.validate() both after a full read and before writing. The tuple scheme writes a two-bit
 * presence mask and then the present values. Presence means non-null, and compareTo, equals and
 * toString follow that rule.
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

public class UpdateIdentifierArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateIdentifier_args");
    /**
     * Id 2 with type 11, the string type; the struct declares no field with id 1.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 2);
    /**
     * Type 12 is Thrift's struct type; the standard reader accepts id 3 only with this type.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 3);
    /**
     * Keyed by the scheme class a protocol reports; the static block registers the standard and
     * tuple classes only.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<UpdateIdentifierArgsFields, FieldMetaData> metaDataMap;
    public String authSessionId;
    public IdentityCredentialRequest request;

    public static class UpdateIdentifierArgsStandardScheme extends StandardScheme {
        public UpdateIdentifierArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            iprot.readStructBegin();
            // Reads field headers until the stop type 0, skipping unknown ids and ids sent with
            // the wrong type.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    switch (schemeField.id) {
                        case (short) 2:
                            if (b == (byte) 11) {
                                struct.authSessionId = iprot.readString();
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 3:
                            if (b == (byte) 12) {
                                // A new request object is built for each occurrence, so a repeated
                                // id 3 replaces the earlier value.
                                struct.request = new IdentityCredentialRequest();
                                struct.request.read(iprot);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    // Validation runs only after the stop marker, once all fields are in, and only
                    // when a request arrived; any exception it throws ends the read.
                    if (struct.request != null) {
                        struct.request.validate();
                    }
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            // The request is validated before writeStructBegin, so an invalid request fails before
            // any byte of this struct is written.
            if (struct.request != null) {
                struct.request.validate();
            }
            oprot.writeStructBegin(UpdateIdentifierArgs.STRUCT_DESC);
            // Null fields are omitted, so the receiver leaves them null and their isSet checks
            // stay false.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(UpdateIdentifierArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            if (struct.request != null) {
                oprot.writeFieldBegin(UpdateIdentifierArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the standard reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class UpdateIdentifierArgsStandardSchemeFactory implements SchemeFactory {
        public UpdateIdentifierArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateIdentifierArgsStandardScheme(null);
        }
    }

    public static class UpdateIdentifierArgsTupleScheme extends TupleScheme {
        public UpdateIdentifierArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks authSessionId and bit 1 marks request; with only request set, the mask
            // has just bit 1 and the nested struct follows.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetRequest()) {
                optionals.set(1);
            }
            // The width 2 must match readBitSet(2) in read, as the tuple format carries no ids to
            // recover from a mismatch.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetAuthSessionId()) {
                oprot.writeString(struct.authSessionId);
            }
            // The tuple path writes request without calling validate, unlike the standard scheme's
            // write.
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            UpdateIdentifierArgs struct = (UpdateIdentifierArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values are read in the writer's order, authSessionId before request, guided only by
            // the mask bits.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.request = new IdentityCredentialRequest();
                struct.request.read(iprot);
            }
        }
    }

    public static class UpdateIdentifierArgsTupleSchemeFactory implements SchemeFactory {
        public UpdateIdentifierArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateIdentifierArgsTupleScheme(null);
        }
    }

    /**
     * Maps wire ids 2 and 3 to field names for generic lookup by id or name.
     */
    public enum UpdateIdentifierArgsFields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        REQUEST((short) 3, "request");
        
        public static final Map<String, UpdateIdentifierArgsFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Fills byName once during enum initialization, covering every constant.
            for (UpdateIdentifierArgsFields field : EnumSet.allOf(UpdateIdentifierArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UpdateIdentifierArgsFields(short thriftFieldId, String fieldName) {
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

    /**
     * Null is the only unset state for either field.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    static {
        // Both factories are registered during class initialization, before any read or write can
        // run.
        schemes.put(StandardScheme.class, new UpdateIdentifierArgsStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new UpdateIdentifierArgsTupleSchemeFactory(null));
        Map<UpdateIdentifierArgsFields, FieldMetaData> tmpMap = new EnumMap(UpdateIdentifierArgsFields.class);
        // Requirement type 3 is Thrift's default requirement, so neither field is forced to be
        // present.
        tmpMap.put(UpdateIdentifierArgsFields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(UpdateIdentifierArgsFields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the field metadata under this class for Thrift's metadata lookup by class.
        FieldMetaData.addStructMetaDataMap(UpdateIdentifierArgs.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Looks up the scheme by the protocol's scheme class and makes a new scheme object for
        // this call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Absent fields print as null; the nested request prints through its own toString.
        StringBuilder sb = new StringBuilder("updateIdentifier_args(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        UpdateIdentifierArgs other = (UpdateIdentifierArgs) o;
        if (!UpdateIdentifierArgs.class.equals(other.getClass())) {
            // always 0: the class name is compared with itself
            return UpdateIdentifierArgs.class.getName().compareTo(UpdateIdentifierArgs.class.getName());
        }
        int lastComparison;
        // Presence is compared first and false sorts before true; if this has an authSessionId and
        // other does not, the result is 1.
        int lastComparison2 = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (lastComparison2 == 0) {
            if (isSetAuthSessionId()) {
                // String.compareTo orders by UTF-16 code units.
                lastComparison = this.authSessionId.compareTo(other.authSessionId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // This is reached only when authSessionId matched on both sides, so request presence
            // decides next.
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRequest()) {
                // comparing the nested struct never returns normally
                this.request.compareTo(other.request);
                throw null;
            }
            return 0;
        }
        lastComparison = lastComparison2;
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof UpdateIdentifierArgs)) {
            return false;
        }
        UpdateIdentifierArgs other = (UpdateIdentifierArgs) that;
        boolean this_present_authSessionId = isSetAuthSessionId();
        boolean that_present_authSessionId = other.isSetAuthSessionId();
        if (this_present_authSessionId || that_present_authSessionId) {
            if (!this_present_authSessionId || !that_present_authSessionId) {
                return false;
            }
            if (!this.authSessionId.equals(other.authSessionId)) {
                return false;
            }
        }
        boolean this_present_request = isSetRequest();
        boolean that_present_request = other.isSetRequest();
        if (this_present_request || that_present_request) {
            if (!this_present_request || !that_present_request) {
                return false;
            }
            if (!this.request.equals(other.request)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup, set tests, value access, deep copy and clear are all handed to
        // ThriftStructSupport.
        return ThriftStructSupport.fieldForId(UpdateIdentifierArgsFields.class, fieldId);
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
