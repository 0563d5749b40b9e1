/*
 * Holds the reply to a getLastE2EEPublicKeys call as a Thrift struct. Its success field, under id
 * 0, is an optional map from string keys to E2EEPublicKey structs, and its error, under id 1, is
 * an optional struct. read and write choose StandardScheme or TupleScheme through SCHEMES, based
 * on the protocol's scheme class. The standard encoding writes the map with a header that gives
 * key type, value type and count. The tuple encoding writes only a count after the presence bits.
 * A field is set exactly when it is non-null, so an empty map still counts as set and is sent with
 * a count of 0.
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetLastE2EEPublicKeysResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getLastE2EEPublicKeys_result");
    /**
     * Type byte 13 is Thrift's map type; a reader skips field 0 unless it arrives with this type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 13, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA;
    /**
     * Keys are strings and values are E2EEPublicKey structs; null means not set, while an empty
     * map is set.
     */
    public Map<String, E2EEPublicKey> success;
    public ErrorInfo e;

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        // The tag parameter is an unused marker.
        public StandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            TStruct structDesc = GetLastE2EEPublicKeysResult.STRUCT_DESC;
            prot.writeStructBegin(GetLastE2EEPublicKeysResult.STRUCT_DESC);
            if (getLastE2EEPublicKeysResult.success != null) {
                prot.writeFieldBegin(GetLastE2EEPublicKeysResult.SUCCESS_FIELD_DESC);
                // The map header records key type 11, Thrift's string type, value type 12 (struct)
                // and the entry count, so a reader knows how many key/value pairs to read; entries
                // follow in the iteration order of whichever map is held.
                prot.writeMapBegin(new TMap((byte) 11, (byte) 12, getLastE2EEPublicKeysResult.success.size()));
                for (Map.Entry entry : getLastE2EEPublicKeysResult.success.entrySet()) {
                    // Each key is cast to String and each value to E2EEPublicKey; an entry of
                    // another type throws ClassCastException partway through the write.
                    prot.writeString((String) entry.getKey());
                    ((E2EEPublicKey) entry.getValue()).write(prot);
                }
                prot.writeMapEnd();
                prot.writeFieldEnd();
            }
            if (getLastE2EEPublicKeysResult.e != null) {
                prot.writeFieldBegin(GetLastE2EEPublicKeysResult.E_FIELD_DESC);
                getLastE2EEPublicKeysResult.e.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            prot.readStructBegin();
            while (true) {
                TField field = prot.readFieldBegin();
                // On the stop marker this reader closes the struct and returns straight from the
                // loop.
                if (field.type == (byte) 0) {
                    prot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (field.type != (byte) 13) {
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // The count from the header drives the loop; each entry is read as a
                        // string key followed by one E2EEPublicKey struct.
                        TMap map = prot.readMapBegin();
                        // Capacity is twice the count so that filling the map does not resize it.
                        // For example, 10 entries request 20, which HashMap rounds to 32 with a
                        // resize threshold of 24. A repeated key makes the later put replace the
                        // earlier one, so the map can end up with fewer entries than the count.
                        getLastE2EEPublicKeysResult.success = new HashMap(map.size * 2);
                        for (int i = 0; i < map.size; i++) {
                            String s = prot.readString();
                            E2EEPublicKey e2EEPublicKey = new E2EEPublicKey();
                            e2EEPublicKey.read(prot);
                            // The map holds the key objects just read and a new E2EEPublicKey for
                            // each entry, so nothing is shared with other instances.
                            getLastE2EEPublicKeysResult.success.put(s, e2EEPublicKey);
                        }
                        prot.readMapEnd();
                        break;
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        getLastE2EEPublicKeysResult.e = new ErrorInfo();
                        getLastE2EEPublicKeysResult.e.read(prot);
                        break;
                    default:
                        TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker tag) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
            BitSet bitSet = new BitSet();
            if (getLastE2EEPublicKeysResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getLastE2EEPublicKeysResult.isSetE()) {
                bitSet.set(1);
            }
            tuple.writeBitSet(bitSet, 2);
            if (getLastE2EEPublicKeysResult.isSetSuccess()) {
                // The tuple encoding gives no key or value types, only the entry count, because
                // both sides already know them from the struct layout.
                tuple.writeI32(getLastE2EEPublicKeysResult.success.size());
                for (Map.Entry entry : getLastE2EEPublicKeysResult.success.entrySet()) {
                    tuple.writeString((String) entry.getKey());
                    ((E2EEPublicKey) entry.getValue()).write(tuple);
                }
            }
            if (getLastE2EEPublicKeysResult.isSetE()) {
                getLastE2EEPublicKeysResult.e.write(tuple);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEPublicKeysResult getLastE2EEPublicKeysResult = (GetLastE2EEPublicKeysResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
            BitSet incoming = tuple.readBitSet(2);
            if (incoming.get(0)) {
                // The count comes straight from the stream. A count of 0 yields an empty but set
                // map, and a negative count makes the HashMap constructor throw
                // IllegalArgumentException.
                int count = tuple.readI32();
                getLastE2EEPublicKeysResult.success = new HashMap(count * 2);
                for (int index = 0; index < count; index++) {
                    String s = tuple.readString();
                    E2EEPublicKey e2EEPublicKey = new E2EEPublicKey();
                    e2EEPublicKey.read(tuple);
                    getLastE2EEPublicKeysResult.success.put(s, e2EEPublicKey);
                }
            }
            // Bit 1 is checked after the map entries have been read, because the error value
            // follows them in the stream.
            if (incoming.get(1)) {
                getLastE2EEPublicKeysResult.e = new ErrorInfo();
                getLastE2EEPublicKeysResult.e.read(tuple);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    public static enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, Field2> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(Field2.class);
        // The success metadata describes a map whose keys are strings tagged with the typedef name
        // shown and whose values are E2EEPublicKey structs; byte 3 is Thrift's default
        // requirement.
        enumMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11, "MID"), new StructMetaData((byte) 12, E2EEPublicKey.class))));
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA = Collections.unmodifiableMap(enumMap);
        // Registers the metadata in FieldMetaData's global map under this class, so code holding
        // only the class can find the field layout.
        FieldMetaData.addStructMetaDataMap(GetLastE2EEPublicKeysResult.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        GetLastE2EEPublicKeysResult other = (GetLastE2EEPublicKeysResult) o;
        int compareTo;
        if (!GetLastE2EEPublicKeysResult.class.equals(other.getClass())) {
            compareTo = GetLastE2EEPublicKeysResult.class.getName().compareTo(GetLastE2EEPublicKeysResult.class.getName());
        } else {
            // Presence is compared first, with false sorting before true: a result with no success
            // map orders before one with a map.
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            // When both maps are set, TBaseHelper orders them. A nonzero result is kept by the
            // assignment inside the condition, which skips the e comparison and returns it.
            if (compareTo == 0 && (!isSetSuccess() || (compareTo = TBaseHelper.compareTo(success, other.success)) == 0)) {
                compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
                if (compareTo == 0) {
                    if (isSetE()) {
                        // When both errors are set, their comparison is the final result; when
                        // neither is set, the result is 0.
                        compareTo = e.compareTo(other.e);
                        return compareTo;
                    }
                    compareTo = 0;
                }
            }
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == null) {
            return false;
        }
        if (o instanceof GetLastE2EEPublicKeysResult) {
            GetLastE2EEPublicKeysResult other = (GetLastE2EEPublicKeysResult) o;
            boolean thisHasSuccess = isSetSuccess();
            boolean otherHasSuccess = other.isSetSuccess();
            // Success must be unset on both sides, or set on both with Map.equals true, which
            // compares entries regardless of their order, before e is looked at.
            if (!thisHasSuccess && !otherHasSuccess || thisHasSuccess && otherHasSuccess && success.equals(other.success)) {
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    equal = true;
                } else if (thisHasE && otherHasE) {
                    // With success matching and both errors set, ErrorInfo.equals alone decides
                    // the result.
                    return this.e.equals(other.e);
                }
            }
        }
        return equal;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Each call builds a new scheme; a protocol whose scheme class is missing from SCHEMES
        // gets null from the map, and the call fails with NullPointerException.
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    public String toString() {
        // Unset fields print as "null"; a set map prints through the map's own toString, entry by
        // entry.
        StringBuilder stringBuilder = new StringBuilder("getLastE2EEPublicKeys_result(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
        stringBuilder.append("e:");
        if (this.e == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.e);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public int hashCode() {
        // Returns the same value for every instance, which keeps hashCode consistent with equals
        // for any map contents.
        return 0;
    }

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
