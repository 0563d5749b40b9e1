/*
 * Carries a list of E2EEKey structs as Thrift field 1 and converts it to and from the wire through
 * two schemes, chosen by the protocol's scheme class in SCHEMES. StandardScheme writes a tagged
 * list field and reads fields until the stop marker. TupleScheme writes a one-bit presence mask,
 * then an explicit count and the keys. A null keychain counts as unset and both schemes leave it
 * out, whereas an empty list is written with a size of zero. Each key serializes itself through
 * its own read and write, and generic field operations are passed to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class E2EEKeyChain implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("E2EEKeyChain");
    /**
     * Type 15 is Thrift's list type; the element type, struct, goes separately into the list
     * header.
     */
    public static final TField KEYCHAIN_FIELD_DESC = new TField("keychain", (byte) 15, (short) 1);
    /**
     * read and write pick from this map by the protocol's scheme class; an unregistered class
     * gives a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field, FieldMetaData> metaDataMap;
    /**
     * Null means absent and is not written; an empty list is written and comes back as empty, not
     * null.
     */
    public List<E2EEKey> keychain;

    public enum Field implements TFieldIdEnum {
        /**
         * The only field; its id 1 must match KEYCHAIN_FIELD_DESC and the id the standard read
         * checks.
         */
        KEYCHAIN((short) 1, "keychain");

        public static final Map<String, Field> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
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
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            protocol.writeStructBegin(E2EEKeyChain.STRUCT_DESC);
            if (e2EEKeyChain.keychain != null) {
                protocol.writeFieldBegin(E2EEKeyChain.KEYCHAIN_FIELD_DESC);
                // The count is taken before the loop, so the header and the number of keys written
                // match only if the list is not changed meanwhile; for example, three keys give a
                // header of (12, 3) followed by three structs.
                protocol.writeListBegin(new TList((byte) 12, e2EEKeyChain.keychain.size()));
                for (E2EEKey key : e2EEKeyChain.keychain) {
                    key.write(protocol);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte b = field.type;
                // Type 0 is the stop marker and ends the struct; unknown ids and a field 1 that is
                // not a list are skipped.
                if (b == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else if (field.id != (short) 1) {
                    TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                } else if (b == (byte) 15) {
                    TList list = protocol.readListBegin();
                    // The list is presized from the header count and replaces any earlier
                    // keychain.
                    e2EEKeyChain.keychain = new ArrayList(list.size);
                    for (int i = 0; i < list.size; i++) {
                        E2EEKey e2EEKey = new E2EEKey();
                        e2EEKey.read(protocol);
                        e2EEKeyChain.keychain.add(e2EEKey);
                    }
                    protocol.readListEnd();
                } else {
                    TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new E2EEKeyChain.StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 is the only presence flag; for example, two keys give mask 1, count 2, then
            // both keys, while a null list gives just mask 0.
            BitSet bitSet = new BitSet();
            if (e2EEKeyChain.keychain != null) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (e2EEKeyChain.keychain != null) {
                // The tuple form has no list header, so the count is written as a plain 32-bit int
                // before the keys.
                tupleProtocol.writeI32(e2EEKeyChain.keychain.size());
                for (E2EEKey key : e2EEKeyChain.keychain) {
                    key.write(tupleProtocol);
                }
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // When the bit is clear, keychain is left as it was rather than reset to null.
            if (tupleProtocol.readBitSet(1).get(0)) {
                int size = tupleProtocol.readI32();
                e2EEKeyChain.keychain = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    E2EEKey e2EEKey = new E2EEKey();
                    e2EEKey.read(tupleProtocol);
                    e2EEKeyChain.keychain.add(e2EEKey);
                }
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new E2EEKeyChain.TupleScheme();
        }
    }

    static {
        // Registers the two schemes and a read-only metadata map that describes keychain as a
        // default-requirement list of E2EEKey structs.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field.class);
        enumMap.put(Field.KEYCHAIN, new FieldMetaData("keychain", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, E2EEKey.class))));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(E2EEKeyChain.class, metaDataMap);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("E2EEKeyChain(");
        stringBuilder.append("keychain:");
        if (this.keychain == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.keychain);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int compareTo(Object obj) {
        // an argument of another type fails the cast before the throw below
        E2EEKeyChain other = (E2EEKeyChain) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Field-id lookup and generic get, set, copy and clear are passed to ThriftStructSupport with
     * this class's Field enum or the object itself.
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
