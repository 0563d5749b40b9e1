/*
 * Carries the one string argument of a getContact call, tagged with wire id 2, and encodes or
 * decodes it for Thrift. read and write choose a scheme from the static schemes map by the
 * protocol's scheme class. StandardScheme writes tagged fields ended by a stop marker, while
 * TupleScheme writes a one-bit presence mask followed by the value. A null id means unset, and
 * equals, compareTo and both schemes rely on that. The static block near the end fills schemes and
 * metaDataMap when the class loads, before any instance can be read or written.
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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetContactArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getContact_args");
    /**
     * Type 11 is Thrift's string type; the field id is 2, not 1, and must match the id that
     * StandardScheme.read checks.
     */
    public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field, FieldMetaData> metaDataMap;

    /**
     * Maps the single wire field, id 2, to a constant; byName finds it by its name.
     */
    public enum Field implements TFieldIdEnum {
        ID((short) 2, "id");
        
        public static final Map<String, Field> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Populates byName once at enum load, keyed by fieldName.
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Field(short thriftFieldId, String fieldName) {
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

    public static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }

        public StandardSchemeFactory(ConstructorMarker access) {
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            protocol.writeStructBegin(GetContactArgs.STRUCT_DESC);
            // A null id is omitted from the output, so the reader sees the field as absent.
            if (getContactArgs.id != null) {
                protocol.writeFieldBegin(GetContactArgs.ID_FIELD_DESC);
                protocol.writeString(getContactArgs.id);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 is the STOP marker that ends the field list.
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Any field id other than 2 is skipped; id 2 is kept only when it arrives with the
                // string type, so a type mismatch is skipped rather than misread.
                if (field.id != 2) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 11) {
                    // A repeated id field overwrites the earlier value, so the last one read wins.
                    getContactArgs.id = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public StandardScheme(ConstructorMarker access) {
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 of the presence mask stands for id; the string follows only when that bit is
            // set.
            BitSet bitSet = new BitSet();
            if (getContactArgs.isSetId()) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (getContactArgs.isSetId()) {
                tupleProtocol.writeString(getContactArgs.id);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the one-bit mask the writer sent; id is read only when bit 0 is set, otherwise
            // it keeps its prior value.
            if (tupleProtocol.readBitSet(1).get(0)) {
                getContactArgs.id = tupleProtocol.readString();
            }
        }

        public TupleScheme(ConstructorMarker access) {
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }

        public TupleSchemeFactory(ConstructorMarker access) {
        }
    }

    /**
     * The contact identifier argument; null means unset.
     */
    public String id;

    /**
     * Unset sorts before set; when both are set the strings compare lexicographically, e.g. "a1"
     * sorts before "b0". The cast throws ClassCastException for other types.
     */
    @Override
    public int compareTo(Object obj) {
        GetContactArgs getContactArgs = (GetContactArgs) obj;
        int result;
        if (GetContactArgs.class.equals(getContactArgs.getClass())) {
            result = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(getContactArgs.isSetId()));
            if (result == 0) {
                if (isSetId()) {
                    result = this.id.compareTo(getContactArgs.id);
                    if (result != 0) {
                        return result;
                    }
                }
                result = 0;
            }
        } else {
            result = GetContactArgs.class.getName().compareTo(GetContactArgs.class.getName());
        }
        return result;
    }

    /**
     * Equal when both ids are null, or both are set and the strings are equal; one set and one
     * null gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetContactArgs) {
            GetContactArgs getContactArgs = (GetContactArgs) obj;
            boolean isSetId = isSetId();
            boolean otherIsSetId = getContactArgs.isSetId();
            if ((!isSetId && !otherIsSetId) || (isSetId && otherIsSetId && this.id.equals(getContactArgs.id))) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * A null id prints as null, e.g. getContact_args(id:null).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getContact_args(");
        sb.append("id:");
        String str = this.id;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Field, FieldMetaData> map = new EnumMap<>(Field.class);
        // The value metadata records the typedef name MID alongside the string type; requirement
        // type 3 is Thrift's default.
        map.put(Field.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(GetContactArgs.class, metaDataMap);
    }

    /**
     * These members hand this instance or the Field enum to ThriftStructSupport, which carries out
     * each operation.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field.class, fieldId);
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
