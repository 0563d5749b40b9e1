/*
 * Holds the single chatMid string argument of a getGroupCall request and serializes it with
 * Thrift. write and read look up the protocol's scheme class in SCHEMES, which the static block
 * fills with a field-tagged standard scheme and a compact tuple scheme. The standard scheme writes
 * chatMid under field id 2 and skips anything else on read, while the tuple scheme writes a
 * one-bit presence mask followed by the value. Generic field access, copying and clearing are
 * delegated to ThriftStructSupport, keyed by the Field2 enum.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class GetGroupCallArgs implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("getGroupCall_args");
    /**
     * Type 11 is Thrift's string type and the id is 2, not 1; the standard reader matches on both
     * numbers, so they must change together with this descriptor.
     */
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 2);
    /**
     * Filled once in the static block and registered there with FieldMetaData; the map itself is
     * unmodifiable.
     */
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;
    /**
     * Keyed by the scheme class a protocol reports; write and read use it to pick the standard or
     * the tuple encoder.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Null means unset; isSetChatMid, equals, compareTo and both writers all test it that way.
     */
    public String chatMid;

    public enum Field2 implements TFieldIdEnum {
        CHAT_MID((short) 2, "chatMid");

        /**
         * Filled by the static loop below from each constant's fieldName; with the single constant
         * here it holds one entry.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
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

    public boolean isSetChatMid() {
        return this.chatMid != null;
    }

    /**
     * Orders first by whether chatMid is set, unset before set because false compares below true,
     * then by natural String order. For example, "a" against "b" gives a negative result, and an
     * unset instance against one holding "a" is also negative. A non-GetGroupCallArgs argument
     * fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        int compareTo;
        GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) obj;
        if (GetGroupCallArgs.class.equals(getGroupCallArgs.getClass())) {
            compareTo = Boolean.valueOf(isSetChatMid()).compareTo(Boolean.valueOf(getGroupCallArgs.isSetChatMid()));
            if (compareTo == 0) {
                if (isSetChatMid()) {
                    compareTo = this.chatMid.compareTo(getGroupCallArgs.chatMid);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = 0;
            }
        } else {
            compareTo = GetGroupCallArgs.class.getName().compareTo(GetGroupCallArgs.class.getName());
        }
        return compareTo;
    }

    /**
     * Two instances are equal when both leave chatMid null or both hold equal strings; a null or
     * foreign argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetGroupCallArgs) {
            GetGroupCallArgs other = (GetGroupCallArgs) obj;
            boolean thisSet = isSetChatMid();
            boolean thatSet = other.isSetChatMid();
            if (!thisSet && !thatSet || thisSet && thatSet && this.chatMid.equals(other.chatMid)) {
                result = true;
            }
        }
        return result;
    }

    public GetGroupCallArgs() {
    }

    /**
     * Dispatches on protocol.getScheme(); a protocol reporting a scheme class other than the two
     * registered finds no factory and fails with NullPointerException.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Reads into this instance in place, so a chatMid absent from the input keeps whatever value
     * it already had.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * A null chatMid is printed as the text null so the output keeps the same shape.
     */
    public String toString() {
        StringBuilder builder = LogBuilder.builderOf("getGroupCall_args(", "chatMid:");
        String chatMid = this.chatMid;
        if (chatMid == null) {
            builder.append("null");
        } else {
            builder.append(chatMid);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Every instance returns 0, so instances that equals treats as equal always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Hands out a new StandardScheme on each call; the marker argument is unused and the static
     * block passes null.
     */
    public static class StandardSchemeFactory implements SchemeFactory {

        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        public StandardScheme(ConstructorMarker marker) {
        }

        /**
         * Loops over field headers until the stop field. Only id 2 with string type fills chatMid;
         * any other id, or id 2 with a different type, is skipped whole via TProtocolUtil.skip
         * with Integer.MAX_VALUE as the nesting depth limit.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 is the stop field that ends the struct and the loop.
                if (type != 0) {
                    if (field.id != 2) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 11) {
                        getGroupCallArgs.chatMid = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    getGroupCallArgs.getClass();
                    return;
                }
            }
        }

        /**
         * Writes chatMid only when it is non-null, so a reader sees no field at all and leaves its
         * own chatMid untouched.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            // Dereferencing the struct here makes a null struct fail with NullPointerException
            // before anything is written.
            getGroupCallArgs.getClass();
            protocol.writeStructBegin(GetGroupCallArgs.STRUCT_DESC);
            if (getGroupCallArgs.chatMid != null) {
                protocol.writeFieldBegin(GetGroupCallArgs.CHAT_MID_FIELD_DESC);
                protocol.writeString(getGroupCallArgs.chatMid);
                protocol.writeFieldEnd();
            }
            // The stop field is needed even when no field was written, because the standard reader
            // loops until it sees type 0.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {

        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        public TupleScheme(ConstructorMarker marker) {
        }

        /**
         * Writes a one-bit mask with bit 0 set when chatMid is set, then the string only if set.
         * There are no field ids, so the reader must use the same bit count and order.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (getGroupCallArgs.isSetChatMid()) {
                bitSet.set(0);
            }
            tuple.writeBitSet(bitSet, 1);
            if (getGroupCallArgs.isSetChatMid()) {
                tuple.writeString(getGroupCallArgs.chatMid);
            }
        }

        /**
         * Reads the one-bit mask and then the string only when bit 0 is set; a clear bit leaves
         * chatMid as it was.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            if (tuple.readBitSet(1).get(0)) {
                getGroupCallArgs.chatMid = tuple.readString();
            }
        }
    }

    static {
        // Each scheme class maps to its own factory; the marker argument is ignored by both
        // factory constructors.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Field2, FieldMetaData> enumMap = new EnumMap<>(Field2.class);
        // Requirement 3 is Thrift's default requirement, value type 11 is string, and the last
        // argument records a typedef name for the field.
        enumMap.put(Field2.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the metadata under this class so Thrift's FieldMetaData lookups by class find
        // this struct's field.
        FieldMetaData.addStructMetaDataMap(GetGroupCallArgs.class, META_DATA_MAP);
    }

    /**
     * Maps a numeric wire id to its Field2 constant through the shared helper.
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

    /**
     * Copying and clearing go through the shared helper rather than field-by-field code in this
     * class.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
