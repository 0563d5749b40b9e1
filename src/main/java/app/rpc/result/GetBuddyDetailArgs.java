/*
 * Holds the single string argument buddyMid of the getBuddyDetail call and converts it to and from
 * Thrift protocols. Both write and read look up a scheme factory in the static schemes map, using
 * the protocol's scheme class as the key. That lets the field-tagged standard encoding and the
 * compact tuple encoding share one entry point. The _Fields enum and metaDataMap describe the
 * field for generic Thrift code, and the reflective accessors and deepCopy are handed to
 * ThriftStructSupport. A null buddyMid counts as unset: both encodings leave it out, and it sorts
 * before any set value.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetBuddyDetailArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getBuddyDetail_args");
    /**
     * Type 11 is Thrift's string type and 4 is the wire id. The reader checks for exactly this
     * pair, so changing one side alone makes the value get skipped instead of read.
     */
    public static final TField BUDDY_MID_FIELD_DESC = new TField("buddyMid", (byte) 11, (short) 4);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(). It is filled in the static
     * block below, and read and write find a factory only for the two classes registered there.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset, and there is no separate isset flag. Assigning null therefore clears the
     * field for both encodings and for equals, compareTo and toString.
     */
    public String buddyMid;

    public enum _Fields implements TFieldIdEnum {
        BUDDY_MID((short) 4, "buddyMid");

        /**
         * Filled once in the static block, mapping each constant's wire name to the constant. With
         * one constant it holds the single entry "buddyMid".
         */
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
        public StandardScheme(EmptyHolder emptyHolder) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            protocol.writeStructBegin(GetBuddyDetailArgs.STRUCT_DESC);
            // Leaving the field out when it is null is how unset is expressed in this encoding.
            // The reader then leaves buddyMid as it was.
            if (getBuddyDetailArgs.buddyMid != null) {
                protocol.writeFieldBegin(GetBuddyDetailArgs.BUDDY_MID_FIELD_DESC);
                protocol.writeString(getBuddyDetailArgs.buddyMid);
                protocol.writeFieldEnd();
            }
            // The stop marker, type 0, is what ends the reader's loop. Without it the reader would
            // treat whatever follows as more fields.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            protocol.readStructBegin();
            // Reads fields in any order until the stop marker. A field that is not present keeps
            // the object's current value, so reading into a used object can keep an old buddyMid.
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // An unknown id is skipped whole, nested values included, so extra fields from a
                // peer do no harm. Integer.MAX_VALUE as the depth limit leaves nesting effectively
                // unbounded.
                if (field.id != (short) 4) {
                    TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                } else if (field.type == (byte) 11) {
                    getBuddyDetailArgs.buddyMid = protocol.readString();
                } else {
                    // Id 4 arriving with a type other than string is skipped too. The field stays
                    // as it was rather than raising an error.
                    TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(EmptyHolder emptyHolder) {
        }

        @Override
        public IScheme getScheme() {
            // Builds a fresh scheme on each call. The scheme holds no fields.
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(EmptyHolder emptyHolder) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // One presence bit per field, here bit 0 for buddyMid. The reader must read the same
            // bit count, 1, to stay aligned.
            BitSet bitSet = new BitSet();
            if (getBuddyDetailArgs.isSetBuddyMid()) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            // The value follows the bit set only when the bit is on. For buddyMid "x" the output
            // is the bit set {0} followed by the string; for null it is an empty bit set alone.
            if (getBuddyDetailArgs.isSetBuddyMid()) {
                tupleProtocol.writeString(getBuddyDetailArgs.buddyMid);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // This encoding carries no ids or types, so writer and reader must agree on the field
            // order and the bit count.
            if (tupleProtocol.readBitSet(1).get(0)) {
                getBuddyDetailArgs.buddyMid = tupleProtocol.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(EmptyHolder emptyHolder) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    static {
        // Registers both encodings; the lookups in read and write rely on these two entries.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        Map enumMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's DEFAULT, and value type 11 is string.
        enumMap.put(_Fields.BUDDY_MID, new FieldMetaData("buddyMid", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Publishes the map in Thrift's global metadata registry, so generic code can find this
        // struct's fields by class.
        FieldMetaData.addStructMetaDataMap(GetBuddyDetailArgs.class, metaDataMap);
    }

    public boolean isSetBuddyMid() {
        return this.buddyMid != null;
    }

    @Override
    public int compareTo(Object other) {
        GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) other;
        int compareTo;
        if (getBuddyDetailArgs.getClass().equals(GetBuddyDetailArgs.class)) {
            // Unset sorts before set because false compares below true. Two unset values compare
            // equal, and two set values fall back to String order, so "a" sorts before "b".
            compareTo = Boolean.valueOf(isSetBuddyMid()).compareTo(Boolean.valueOf(getBuddyDetailArgs.isSetBuddyMid()));
            if (compareTo == 0) {
                if (isSetBuddyMid()) {
                    compareTo = this.buddyMid.compareTo(getBuddyDetailArgs.buddyMid);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = 0;
            }
        } else {
            compareTo = GetBuddyDetailArgs.class.getName().compareTo(GetBuddyDetailArgs.class.getName());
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
        if (!(obj instanceof GetBuddyDetailArgs)) {
            return false;
        }
        GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) obj;
        boolean isSetBuddyMid = isSetBuddyMid();
        boolean isSetBuddyMid2 = getBuddyDetailArgs.isSetBuddyMid();
        // Two unset values are equal, and a set value never equals an unset one.
        if (!isSetBuddyMid && !isSetBuddyMid2) {
            return true;
        }
        if (isSetBuddyMid && isSetBuddyMid2) {
            return this.buddyMid.equals(getBuddyDetailArgs.buddyMid);
        }
        return false;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // The scheme does the field work; this method only chooses standard or tuple by the
        // protocol's scheme class.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // An unset field prints as "null" rather than being left out.
        StringBuilder stringBuilder = new StringBuilder("getBuddyDetail_args(");
        stringBuilder.append("buddyMid:");
        if (this.buddyMid == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.buddyMid);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes the enum class so that the lookup runs over _Fields.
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

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
