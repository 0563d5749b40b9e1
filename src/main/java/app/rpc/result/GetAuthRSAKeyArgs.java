/*
 * Holds the two arguments of the getAuthRSAKey call, an auth session id string and an
 * IdentityProvider enum, and converts them to and from Thrift. The read and write methods look up
 * the protocol's scheme class in SCHEMES, which the static block fills. They hand the work either
 * to the standard scheme, which tags each field with its id and type, or to the tuple scheme,
 * which writes a presence bitmap and then only the bare values. A field counts as set when it is
 * non-null, and equals, compareTo and both schemes test presence that way. Generic field access,
 * copying and clearing are handed to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class GetAuthRSAKeyArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; toString uses the same text
     * as its prefix.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getAuthRSAKey_args");
    /**
     * Type 11 is Thrift's STRING and 2 is the wire field id; the standard reader checks both
     * before it accepts the value.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 2);
    /**
     * Type 8 is I32, so the enum travels as its integer value rather than its name.
     */
    public static final TField IDENTITY_PROVIDER_FIELD_DESC = new TField("identityProvider", (byte) 8, (short) 3);
    /**
     * Keyed by the scheme class a protocol reports. It is declared before the static block that
     * fills it, and static initializers run in textual order, so the map exists by the time the
     * puts run.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    /**
     * Per-field metadata, built once in the static block, wrapped as unmodifiable and also
     * registered with FieldMetaData under this class.
     */
    public static final Map<GetAuthRSAKeyArgsField, FieldMetaData> metaDataMap;
    public String authSessionId;
    public IdentityProvider identityProvider;

    /**
     * Compact encoding with no field ids: the reader learns which values follow only from the
     * leading bitmap. Write and read must therefore handle the fields in the same order, with bit
     * 0 for the session id and bit 1 for the provider.
     */
    public static class GetAuthRSAKeyArgsTupleScheme extends TupleScheme {
        /**
         * The parameter is ignored; both factories pass null.
         */
        public GetAuthRSAKeyArgsTupleScheme(ConstructorMarkerB checker) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // presence bits for the fields are written before the values
            BitSet optionals = new BitSet();
            if (args.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (args.isSetIdentityProvider()) {
                optionals.set(1);
            }
            // Width 2 matches readBitSet(2) in read. For example, with only the provider set the
            // bitmap is {1}, and a single I32 follows it.
            oprot.writeBitSet(optionals, 2);
            if (args.isSetAuthSessionId()) {
                oprot.writeString(args.authSessionId);
            }
            if (args.isSetIdentityProvider()) {
                oprot.writeI32(args.identityProvider.value);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            // A field whose bit is clear is not assigned, so a reused instance keeps its earlier
            // value for that field.
            BitSet incoming = ((TTupleProtocol) prot).readBitSet(2);
            if (incoming.get(0)) {
                args.authSessionId = prot.readString();
            }
            if (incoming.get(1)) {
                args.identityProvider = IdentityProvider.findByValue(prot.readI32());
            }
        }
    }

    public static class GetAuthRSAKeyArgsTupleSchemeFactory implements SchemeFactory {
        public GetAuthRSAKeyArgsTupleSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public IScheme getScheme() {
            return new GetAuthRSAKeyArgsTupleScheme(null);
        }
    }

    /**
     * Field-tagged encoding: each present field is preceded by its id and type, and the struct
     * ends with a stop marker, so the reader accepts fields in any order and can pass over ones it
     * does not know.
     */
    public static class GetAuthRSAKeyArgsStandardScheme extends StandardScheme {
        public GetAuthRSAKeyArgsStandardScheme(ConstructorMarkerB checker) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            args.getClass();
            prot.writeStructBegin(GetAuthRSAKeyArgs.STRUCT_DESC);
            // A null field is left out of the stream entirely rather than written as an empty
            // value.
            if (args.authSessionId != null) {
                prot.writeFieldBegin(GetAuthRSAKeyArgs.AUTH_SESSION_ID_FIELD_DESC);
                prot.writeString(args.authSessionId);
                prot.writeFieldEnd();
            }
            if (args.identityProvider != null) {
                prot.writeFieldBegin(GetAuthRSAKeyArgs.IDENTITY_PROVIDER_FIELD_DESC);
                prot.writeI32(args.identityProvider.value);
                prot.writeFieldEnd();
            }
            // This stop marker is what ends the read loop on the receiving side.
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetAuthRSAKeyArgs args = (GetAuthRSAKeyArgs) struct;
            prot.readStructBegin();
            while (true) {
                TField schemeField = prot.readFieldBegin();
                // Type 0 is Thrift's STOP, the marker written by writeFieldStop.
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 2:
                        // A known id that arrives with an unexpected type is skipped instead of
                        // read, and the field keeps its previous value.
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.authSessionId = prot.readString();
                            break;
                        }
                    case (short) 3:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.identityProvider = IdentityProvider.findByValue(prot.readI32());
                            break;
                        }
                    // Unknown ids are consumed and ignored so the stream stays aligned for the
                    // fields after them.
                    default:
                        TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
            prot.readStructEnd();
            args.getClass();
        }
    }

    public static class GetAuthRSAKeyArgsStandardSchemeFactory implements SchemeFactory {
        public GetAuthRSAKeyArgsStandardSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public IScheme getScheme() {
            return new GetAuthRSAKeyArgsStandardScheme(null);
        }
    }

    /**
     * Ties each field to its wire id and name; byName is filled from every constant when the enum
     * class initializes, for lookup by name.
     */
    public enum GetAuthRSAKeyArgsField implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        IDENTITY_PROVIDER((short) 3, "identityProvider");
        
        public static final Map<String, GetAuthRSAKeyArgsField> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(GetAuthRSAKeyArgsField.class).iterator();
            while (iterator.hasNext()) {
                GetAuthRSAKeyArgsField field = (GetAuthRSAKeyArgsField) iterator.next();
                byName.put(field.fieldName, field);
            }
        }

        private GetAuthRSAKeyArgsField(short thriftFieldId, String fieldName) {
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

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetIdentityProvider() {
        return this.identityProvider != null;
    }

    /**
     * Compares field by field in declaration order and returns at the first difference. Presence
     * is compared first: unset sorts before set, because false compares below true. The values are
     * compared only when both sides are set. Example: a with no session id against b with "s1"
     * gives a negative result without looking at the provider.
     */
    @Override
    public int compareTo(Object o) {
        GetAuthRSAKeyArgs other = (GetAuthRSAKeyArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            lastComparison = this.authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIdentityProvider()).compareTo(Boolean.valueOf(other.isSetIdentityProvider()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIdentityProvider()) {
            lastComparison = ((Comparable) this.identityProvider).compareTo(other.identityProvider);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol's scheme class selects the factory; only StandardScheme and TupleScheme
        // have entries. Each call gets a new scheme object from that factory.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof GetAuthRSAKeyArgs)) {
            return false;
        }
        GetAuthRSAKeyArgs that = (GetAuthRSAKeyArgs) object;
        boolean this_present_authSessionId = isSetAuthSessionId();
        boolean that_present_authSessionId = that.isSetAuthSessionId();
        if ((this_present_authSessionId || that_present_authSessionId) && (!this_present_authSessionId || !that_present_authSessionId || !this.authSessionId.equals(that.authSessionId))) {
            return false;
        }
        boolean this_present_identityProvider = isSetIdentityProvider();
        boolean that_present_identityProvider = that.isSetIdentityProvider();
        if ((this_present_identityProvider || that_present_identityProvider) && (!this_present_identityProvider || !that_present_identityProvider || !this.identityProvider.equals(that.identityProvider))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        SCHEMES.put(StandardScheme.class, new GetAuthRSAKeyArgsStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new GetAuthRSAKeyArgsTupleSchemeFactory(null));
        Map<GetAuthRSAKeyArgsField, FieldMetaData> tmpMap = new EnumMap(GetAuthRSAKeyArgsField.class);
        // Requirement type 3 is Thrift's DEFAULT, meaning neither required nor optional. The
        // provider is described as an ENUM (16) of IdentityProvider, while its wire type stays
        // I32.
        tmpMap.put(GetAuthRSAKeyArgsField.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(GetAuthRSAKeyArgsField.IDENTITY_PROVIDER, new FieldMetaData("identityProvider", (byte) 3, new EnumMetaData((byte) 16, IdentityProvider.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetAuthRSAKeyArgs.class, metaDataMap);
    }

    /**
     * An unset field prints as null, for example getAuthRSAKey_args(authSessionId:s1,
     * identityProvider:null).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getAuthRSAKey_args(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("identityProvider:");
        if (this.identityProvider == null) {
            sb.append("null");
        } else {
            sb.append(this.identityProvider);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Lookup by wire id, for example 3 for identityProvider, is done by ThriftStructSupport over
     * this class's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetAuthRSAKeyArgsField.class, fieldId);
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
