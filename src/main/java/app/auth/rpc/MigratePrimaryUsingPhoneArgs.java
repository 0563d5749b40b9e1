/*
 * Holds authSessionId, the single string argument of the migratePrimaryUsingPhone call, and
 * converts it to and from Thrift wire form. read and write pick a scheme from STANDARD_SCHEMES by
 * the protocol's scheme class. The standard scheme writes a tagged field list closed by a stop
 * marker, and the tuple scheme writes a one-bit presence set followed by the value. Presence
 * depends only on whether authSessionId is null, and hasAuthSessionId, equals, compareTo and both
 * writers all rely on that test. Generic field access, copying and clearing go through
 * ThriftStructSupport.
 */
package app.auth.rpc;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class MigratePrimaryUsingPhoneArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type byte 11 is Thrift's STRING. Field id 1 must match the id the standard reader tests for.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES;
    /**
     * The struct name written on the wire is the call name with an _args suffix, not the Java
     * class name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("migratePrimaryUsingPhone_args");
    public static final Map<MigratePrimaryUsingPhoneArgsFields, FieldMetaData> metaDataMap;
    public String authSessionId;

    /**
     * Maps the one field to its Thrift id and wire name. Adding a field means keeping this enum,
     * the metadata map and both schemes in step.
     */
    public enum MigratePrimaryUsingPhoneArgsFields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, MigratePrimaryUsingPhoneArgsFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Fills byName at class load so the field can be found by its wire name.
            Iterator it = EnumSet.allOf(MigratePrimaryUsingPhoneArgsFields.class).iterator();
            while (it.hasNext()) {
                MigratePrimaryUsingPhoneArgsFields fieldVal = (MigratePrimaryUsingPhoneArgsFields) it.next();
                byName.put(fieldVal.fieldName, fieldVal);
            }
        }

        private MigratePrimaryUsingPhoneArgsFields(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Registers a factory per scheme class. read and write fail with a NullPointerException
        // for any other scheme class, because the lookup returns null.
        Map<Class<? extends IScheme>, SchemeFactory> hashMap = new HashMap<>();
        STANDARD_SCHEMES = hashMap;
        hashMap.put(StandardScheme.class, new MigratePrimaryUsingPhoneArgsStandardSchemeFactory(null));
        hashMap.put(TupleScheme.class, new MigratePrimaryUsingPhoneArgsTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(MigratePrimaryUsingPhoneArgsFields.class);
        // Requirement 3 is the default requirement, and value type 11 describes a plain string.
        enumMap.put((Object) MigratePrimaryUsingPhoneArgsFields.AUTH_SESSION_ID, (Object) new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        Map<MigratePrimaryUsingPhoneArgsFields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(MigratePrimaryUsingPhoneArgs.class, unmodifiableMap);
    }

    /**
     * Only null counts as unset; an empty string counts as a present session id.
     */
    public boolean hasAuthSessionId() {
        return this.authSessionId != null;
    }

    @Override
    public void read(TProtocol hVar) throws TException {
        // Dispatches to the scheme registered for the protocol's scheme class and fills this
        // instance in place.
        STANDARD_SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override
    public void write(TProtocol hVar) throws TException {
        STANDARD_SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    public String toString() {
        // A session id of abc prints as migratePrimaryUsingPhone_args(authSessionId:abc). The id
        // is printed in full.
        StringBuilder LogBuilder = new StringBuilder().append("migratePrimaryUsingPhone_args(").append("authSessionId:");
        String str = this.authSessionId;
        if (str == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(str);
        }
        LogBuilder.append(")");
        return LogBuilder.toString();
    }

    @Override
    public int compareTo(Object o) {
        MigratePrimaryUsingPhoneArgs other = (MigratePrimaryUsingPhoneArgs) o;
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        Boolean valueOf = Boolean.valueOf(hasAuthSessionId());
        Boolean valueOf2 = Boolean.valueOf(other.hasAuthSessionId());
        int compareTo = valueOf.compareTo(valueOf2);
        return (compareTo == 0 && (compareTo = Boolean.valueOf(hasAuthSessionId()).compareTo(valueOf2)) == 0) ? (!hasAuthSessionId() || (lastComparison = this.authSessionId.compareTo(other.authSessionId)) == 0) ? 0 : lastComparison : compareTo;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof MigratePrimaryUsingPhoneArgs)) {
            return false;
        }
        MigratePrimaryUsingPhoneArgs that2 = (MigratePrimaryUsingPhoneArgs) that;
        boolean this_present_authSessionId = hasAuthSessionId();
        boolean that_present_authSessionId = that2.hasAuthSessionId();
        if (this_present_authSessionId || that_present_authSessionId) {
            return this_present_authSessionId && that_present_authSessionId && this.authSessionId.equals(that2.authSessionId);
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Every getScheme call returns a fresh scheme. The empty constructor ignores the null marker.
     */
    public static class MigratePrimaryUsingPhoneArgsStandardSchemeFactory implements SchemeFactory {
        public MigratePrimaryUsingPhoneArgsStandardSchemeFactory(ConstructorTag marker) {
        }

        @Override
        public IScheme getScheme() {
            return new MigratePrimaryUsingPhoneArgsStandardScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneArgsStandardScheme extends StandardScheme {
        public MigratePrimaryUsingPhoneArgsStandardScheme(ConstructorTag marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
                short s = field.id;
                if (s != 1) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                } else if (b == 11) {
                    struct.authSessionId = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            struct.getClass();
            oprot.writeStructBegin(MigratePrimaryUsingPhoneArgs.STRUCT_DESC);
            // A null session id is left out of the struct entirely, and the reader sees this as
            // the field never having been sent.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(MigratePrimaryUsingPhoneArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            // The stop marker is required; without it the reader would keep consuming bytes as
            // field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class MigratePrimaryUsingPhoneArgsTupleSchemeFactory implements SchemeFactory {
        public MigratePrimaryUsingPhoneArgsTupleSchemeFactory(ConstructorTag marker) {
        }

        @Override
        public IScheme getScheme() {
            return new MigratePrimaryUsingPhoneArgsTupleScheme(null);
        }
    }

    public static class MigratePrimaryUsingPhoneArgsTupleScheme extends TupleScheme {
        public MigratePrimaryUsingPhoneArgsTupleScheme(ConstructorTag marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // A single presence bit, set only for a non-null id, and the string follows only when
            // the bit is set. Example: null writes the bitset {} and nothing more.
            BitSet optionals = new BitSet();
            if (struct.hasAuthSessionId()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.hasAuthSessionId()) {
                oprot.writeString(struct.authSessionId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            MigratePrimaryUsingPhoneArgs struct = (MigratePrimaryUsingPhoneArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the one-bit set and, when bit 0 is on, the string. Otherwise authSessionId is
            // left untouched.
            if (iprot.readBitSet(1).get(0)) {
                struct.authSessionId = iprot.readString();
            }
        }
    }

    /**
     * The id lookup depends only on MigratePrimaryUsingPhoneArgsFields, so only id 1 maps to a
     * field here.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(MigratePrimaryUsingPhoneArgsFields.class, fieldId);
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
     * Copying and clearing are handled in ThriftStructSupport, which works from the registered
     * metaDataMap.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
