/*
 * Carries the arguments of a remove-identifier call: an auth session id string under wire id 2 and
 * an IdentityCredentialRequest struct under wire id 3, each null when unset. read and write pick a
 * scheme from SCHEMES by the protocol's scheme class. The standard scheme emits only non-null
 * fields as tagged fields, and it calls the request's validate before writing and after reading.
 * The tuple scheme writes a two-bit presence mask, then the present values in field order. The
 * static block fills SCHEMES and registers field metadata. Ordering and equality check
 * authSessionId first, then request.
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

public class RemoveIdentifierArgs implements TBase,
                             Serializable, Cloneable, Comparable {

    /**
     * The standard scheme writes these descriptors. authSessionId is type 11 (string) with id 2,
     * request is type 12 (struct) with id 3, and no field uses id 1.
     */
    public static final TStruct STRUCT_DESC = new TStruct("removeIdentifier_args");
    public static final TField AUTH_SESSION_ID_FIELD_DESC =
            new TField("authSessionId", (byte)11, (short)2);
    public static final TField REQUEST_FIELD_DESC =
            new TField("request", (byte)12, (short)3);
    /**
     * Both fields are null when unset. Reads assign only the fields present on the wire and leave
     * the others as they were.
     */
    public String authSessionId;
    public IdentityCredentialRequest request;
    /**
     * Keyed by scheme class. The static block near the end runs after this initializer, so read
     * and write find both entries once the class has loaded.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<RemoveIdentifierArgsField, FieldMetaData> METADATA_MAP;

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object o) {
        RemoveIdentifierArgs other = (RemoveIdentifierArgs) o;
        int lastComparison = 0;
        // Instances of different runtime classes are ordered by class name before any field is
        // compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Presence is compared before value, so an instance without authSessionId sorts before one
        // that has it (false against true gives -1), whatever the strings contain.
        lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            // Set ids compare as strings: "abc" against "abd" gives -1 and ends the comparison
            // before request is examined.
            lastComparison = authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when authSessionId ties. request is then compared the same way: unset sorts
        // first, and two set values go through IdentityCredentialRequest.compareTo.
        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            lastComparison = request.compareTo(other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so hashCode stays consistent with equals for any field
        // values.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RemoveIdentifierArgs) {
            RemoveIdentifierArgs other = (RemoveIdentifierArgs) that;

            boolean thisPresentAuthSessionId = this.isSetAuthSessionId();
            boolean thatPresentAuthSessionId = other.isSetAuthSessionId();
            // A field matters only when at least one side has it. If just one side has it, the
            // instances are unequal; if both do, their values are compared; if neither does, the
            // check moves on to the next field.
            if (thisPresentAuthSessionId || thatPresentAuthSessionId) {
                if (!(thisPresentAuthSessionId && thatPresentAuthSessionId)) {
                    return false;
                }
                if (!this.authSessionId.equals(other.authSessionId)) {
                    return false;
                }
            }

            boolean thisPresentRequest = this.isSetRequest();
            boolean thatPresentRequest = other.isSetRequest();
            if (thisPresentRequest || thatPresentRequest) {
                if (!(thisPresentRequest && thatPresentRequest)) {
                    return false;
                }
                if (!this.request.equals(other.request)) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum RemoveIdentifierArgsField implements TFieldIdEnum {
        /**
         * Wire ids 2 and 3 must stay in step with the descriptors above and the case labels in the
         * standard scheme reader.
         */
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        REQUEST((short) 3, "request");

        public static final Map<String, RemoveIdentifierArgsField> BY_NAME = new HashMap<>();

        static {
            // Built once from every constant. Keys are wire names, so BY_NAME.get("request")
            // returns REQUEST.
            for (RemoveIdentifierArgsField field : EnumSet.allOf(RemoveIdentifierArgsField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        RemoveIdentifierArgsField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The factory is chosen by the protocol's scheme class. Any class other than
        // StandardScheme or TupleScheme finds no entry, and the null lookup ends in a
        // NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // With both fields unset this produces removeIdentifier_args(authSessionId:null,
        // request:null). Fields always appear in declaration order.
        StringBuilder builder = new StringBuilder("removeIdentifier_args(");
        builder.append("authSessionId:");
        if (this.authSessionId == null) {
            builder.append("null");
        } else {
            builder.append(this.authSessionId);
        }
        builder.append(", ");
        builder.append("request:");
        if (this.request == null) {
            builder.append("null");
        } else {
            builder.append(this.request);
        }
        builder.append(")");
        return builder.toString();
    }

    public static class RemoveIdentifierArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new RemoveIdentifierArgsStandardScheme();
        }
    }

    public static class RemoveIdentifierArgsStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField fieldInfo = iprot.readFieldBegin();
                // The loop ends at the type-0 stop marker that the writer emits after the last
                // field.
                if (fieldInfo.type == 0) {
                    break;
                }

                switch (fieldInfo.id) {
                    case 2: // authSessionId
                        // A field with id 2 is taken as the session id only when its type is 11
                        // (string). Any other type is skipped rather than misread.
                        if (fieldInfo.type == 11) {
                            removeIdentifierArgs.authSessionId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, fieldInfo.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3: // request
                        if (fieldInfo.type == 12) {
                            // A fresh IdentityCredentialRequest is created before reading, so
                            // nested data never merges into an earlier request object.
                            removeIdentifierArgs.request = new IdentityCredentialRequest();
                            removeIdentifierArgs.request.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, fieldInfo.type, Integer.MAX_VALUE);
                        }
                        break;
                    // Any id other than 2 or 3 is skipped whatever its type, so extra fields on
                    // the wire do not stop decoding.
                    default:
                        // unknown field: skip it
                        TProtocolUtil.skip(iprot, fieldInfo.type, Integer.MAX_VALUE);
                }
                // readFieldEnd follows every field, skipped ones included, to keep the protocol's
                // state aligned.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs after the whole struct is consumed and only when a request arrived.
            // If validate throws, the exception leaves read with the fields already assigned.
            if (removeIdentifierArgs.request != null) {
                removeIdentifierArgs.request.validate();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            // Validating before writeStructBegin means a request that fails validation throws
            // before any bytes reach the protocol.
            if (removeIdentifierArgs.request != null) {
                removeIdentifierArgs.request.validate();
            }

            oprot.writeStructBegin(RemoveIdentifierArgs.STRUCT_DESC);
            // Null fields are omitted, so an instance with neither field set writes only the stop
            // marker.
            if (removeIdentifierArgs.authSessionId != null) {
                oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(removeIdentifierArgs.authSessionId);
                oprot.writeFieldEnd();
            }
            if (removeIdentifierArgs.request != null) {
                oprot.writeFieldBegin(REQUEST_FIELD_DESC);
                removeIdentifierArgs.request.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class RemoveIdentifierArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new RemoveIdentifierArgsTupleScheme();
        }
    }

    public static class RemoveIdentifierArgsTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks authSessionId and bit 1 marks request. With only request set, the mask
            // is {1}, written in width 2, and the request struct follows alone.
            BitSet optionals = new BitSet();
            if (removeIdentifierArgs.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (removeIdentifierArgs.isSetRequest()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            // Values follow in bit order with no field headers, so the reader must consume them in
            // exactly this order.
            if (removeIdentifierArgs.isSetAuthSessionId()) {
                oprot.writeString(removeIdentifierArgs.authSessionId);
            }
            if (removeIdentifierArgs.isSetRequest()) {
                removeIdentifierArgs.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            RemoveIdentifierArgs removeIdentifierArgs = (RemoveIdentifierArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Width 2 matches the writer. Each set bit consumes one value in order, and a cleared
            // bit leaves its field untouched.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                removeIdentifierArgs.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                removeIdentifierArgs.request = new IdentityCredentialRequest();
                removeIdentifierArgs.request.read(iprot);
            }
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new RemoveIdentifierArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new RemoveIdentifierArgsTupleSchemeFactory());

        // EnumMap keeps entries in declaration order. The map is frozen as unmodifiable before it
        // is published and registered.
        Map<RemoveIdentifierArgsField, FieldMetaData> tmpMap =
                new EnumMap<>(RemoveIdentifierArgsField.class);
        tmpMap.put(RemoveIdentifierArgsField.AUTH_SESSION_ID, new FieldMetaData("authSessionId",
                (byte) 3, new FieldValueMetaData((byte) 11)));
        // The request entry uses StructMetaData naming IdentityCredentialRequest, so metadata
        // consumers can reach the nested struct's class; the string entry carries only its type.
        tmpMap.put(RemoveIdentifierArgsField.REQUEST, new FieldMetaData("request",
                (byte) 3, new StructMetaData((byte) 12, IdentityCredentialRequest.class)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata in Thrift's global map, keyed by this class.
        FieldMetaData.addStructMetaDataMap(RemoveIdentifierArgs.class, METADATA_MAP);
    }

    /**
     * This method and the generic accessors below pass this instance and the field enum to the
     * shared ThriftStructSupport helper and return its result.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(RemoveIdentifierArgsField.class, fieldId);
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
