/*
 * Carries the single authSessionId argument of an issueWebAuthDetailsForSecondAuth call and
 * converts it to and from a Thrift protocol. read and write pick a StandardScheme or TupleScheme
 * through the static schemes map, keyed by the protocol's scheme class. The standard form tags the
 * string with field id 1 and skips anything it does not recognise. The tuple form sends a one-bit
 * presence mask and then the string. The same set test (non-null) drives serialization, equals and
 * compareTo, and the generic accessors delegate to ThriftStructSupport.
 */
package app.auth.rpc;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class IssueWebAuthDetailsForSecondAuthArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The _args suffix marks this as a service method's argument struct. The standard writer
     * passes this descriptor to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("issueWebAuthDetailsForSecondAuth_args");
    /**
     * Type 11 is Thrift STRING, and 1 is the id the standard reader matches. Both must agree with
     * the peer.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    /**
     * null means unset. Every check in this class tests only for null, so an empty string counts
     * as set and is sent.
     */
    public String authSessionId;

    /**
     * Starts with authSessionId unset, so a write sends an empty struct until it is assigned.
     */
    public IssueWebAuthDetailsForSecondAuthArgs() {
    }

    static {
        // Runs at class initialisation, after the schemes map and field descriptors above have
        // been created, because static initialisers run in textual order.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Field2.class);
        // Requirement 3 is Thrift's DEFAULT requirement, and the value type 11 is STRING.
        enumMap.put(Field2.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the read-only map globally under this class so Thrift metadata lookups by
        // class can find it.
        FieldMetaData.addStructMetaDataMap(IssueWebAuthDetailsForSecondAuthArgs.class, metaDataMap);
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    /**
     * Orders by class name when the runtime classes differ, then unset before set, then by
     * String.compareTo. For example, unset against "abc" gives Boolean.FALSE.compareTo(TRUE) = -1,
     * so the unset value sorts first. "abc" against "abd" gives -1 from the string comparison, and
     * two unset values give 0. An argument that is not this type fails the cast with a
     * ClassCastException.
     */
    @Override // java.lang.Comparable
    public int compareTo(final Object obj) {
        int compareTo;
        final IssueWebAuthDetailsForSecondAuthArgs issueWebAuthDetailsForSecondAuthArgs = (IssueWebAuthDetailsForSecondAuthArgs) obj;
        if (!issueWebAuthDetailsForSecondAuthArgs.getClass().equals(this.getClass())) {
            return this.getClass().getName().compareTo(issueWebAuthDetailsForSecondAuthArgs.getClass().getName());
        }
        final int compareTo2 = Boolean.valueOf(this.isSetAuthSessionId()).compareTo(issueWebAuthDetailsForSecondAuthArgs.isSetAuthSessionId());
        if (compareTo2 != 0) {
            return compareTo2;
        }
        // The string comparison runs only when both values are set, because mixed cases have
        // already returned above.
        if (this.isSetAuthSessionId() && (compareTo = this.authSessionId.compareTo(issueWebAuthDetailsForSecondAuthArgs.authSessionId)) != 0) {
            return compareTo;
        }
        return 0;
    }

    /**
     * Only the fields present in the input are assigned. A reused instance therefore keeps an
     * earlier authSessionId when the input leaves it out.
     */
    @Override // x.a.a.c
    public void read(final TProtocol iprot) throws TException {
        ((IssueWebAuthDetailsForSecondAuthArgs.schemes.get(iprot.getScheme()).getScheme())).read(iprot, this);
    }

    /**
     * Hands this instance to the scheme registered for the protocol's scheme class. A null
     * authSessionId is omitted from the output.
     */
    @Override // x.a.a.c
    public void write(final TProtocol oprot) throws TException {
        ((IssueWebAuthDetailsForSecondAuthArgs.schemes.get(oprot.getScheme()).getScheme())).write(oprot, this);
    }

    /**
     * Always prints the field, e.g. issueWebAuthDetailsForSecondAuth_args(authSessionId:null) when
     * it is unset.
     */
    @Override // java.lang.Object
    public String toString() {
        final StringBuilder sb = new StringBuilder("issueWebAuthDetailsForSecondAuth_args");
        sb.append("(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        }
        else {
            sb.append(this.authSessionId);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Passes any instance to the typed overload below; null and objects of other types give false.
     */
    @Override // java.lang.Object
    public boolean equals(final Object o) {
        return o != null && o instanceof IssueWebAuthDetailsForSecondAuthArgs && this.equals((IssueWebAuthDetailsForSecondAuthArgs)o);
    }

    /**
     * Two values are equal when both are unset, or when both are set and hold equal strings. One
     * set and one unset is never equal; for example, null against "" gives false because the empty
     * string counts as set.
     */
    public boolean equals(final IssueWebAuthDetailsForSecondAuthArgs issueWebAuthDetailsForSecondAuthArgs) {
        if (issueWebAuthDetailsForSecondAuthArgs == null) {
            return false;
        }
        final boolean setAuthSessionId = this.isSetAuthSessionId();
        final boolean setAuthSessionId2 = issueWebAuthDetailsForSecondAuthArgs.isSetAuthSessionId();
        return (!setAuthSessionId && !setAuthSessionId2) || (setAuthSessionId && setAuthSessionId2 && this.authSessionId.equals(issueWebAuthDetailsForSecondAuthArgs.authSessionId));
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }
    /**
     * Pairs the one field with its Thrift id and name, for metaDataMap and the generic accessors.
     */
    public enum Field2 implements TFieldIdEnum
    {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        /**
         * Enum constants are built before static fields, so the constructor cannot register
         * itself; the static block fills the map after all constants exist.
         */
        public static final Map<String, Field2> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        // Static initialize map of field names by enum values
        static {
            BY_NAME = new HashMap<>();
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Returns a new, stateless StandardScheme on each call.
     */
    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Field-tagged encoding. The value carries its id and type, so a reader can recognise it by id
     * and skip anything else.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            iprot.readStructBegin();
            // Reads one field per pass until the STOP marker, which is the only way out of the
            // loop.
            do {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP. readStructEnd is called only here, on the way out.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Only id 1 with type STRING is stored. A string under another id, or id 1 with
                // another type, is skipped and leaves authSessionId as it was.
                switch (schemeField.id) {
                    case 1: // AUTH_SESSION_ID
                        if (schemeField.type == 11) {
                            struct.authSessionId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Closes every field, including skipped ones, before the next one is read.
                iprot.readFieldEnd();
            } while (true);
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            // A null authSessionId is not written at all, so the receiving reader leaves its own
            // field untouched.
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the reader's loop. Without it, the peer would read on past this
            // struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Writes one presence bit and then the string, with no id or type on the wire. Both peers must
     * use exactly this layout.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            // Width 1 must match readBitSet(1) in read, or the string that follows is read out of
            // alignment.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetAuthSessionId()) {
                oprot.writeString(struct.authSessionId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is clear, no string follows and authSessionId keeps its current value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.readString();
            }
        }
    }

    /**
     * This accessor and those below pass this object or the Field2 class to ThriftStructSupport,
     * where their behaviour is defined.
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
