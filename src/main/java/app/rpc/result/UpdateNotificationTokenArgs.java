/*
 * Carries the two arguments of an updateNotificationToken call: a NotificationTokenType sent as an
 * i32 under field id 3, and a token string under id 2, each null when unset. read and write pick a
 * standard or tuple scheme from SCHEMES by the protocol's scheme class. The standard scheme writes
 * tagged fields with token first, while the tuple scheme writes a two-bit presence mask and then
 * the values with type first. The field enum maps ids to names, and ThriftStructSupport handles
 * reflective access, copying and clearing.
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

public class UpdateNotificationTokenArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateNotificationToken_args");
    /**
     * Type byte 8 is Thrift's i32, which carries the enum's value field. The ids run opposite to
     * declaration order (type 3, token 2), so the reader must match by id.
     */
    public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 3);
    /**
     * Type byte 11 is Thrift's string type.
     */
    public static final TField TOKEN_FIELD_DESC = new TField("token", (byte) 11, (short) 2);
    /**
     * A protocol whose scheme class is not one of the two keys here gets null from the map in read
     * and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<UpdateNotificationTokenArgsField, FieldMetaData> metaDataMap;
    /**
     * Null means unset; both schemes omit it from the output and isSetType tests this.
     */
    public NotificationTokenType type;
    public String token;

    static {
        SCHEMES.put(StandardScheme.class, new UpdateNotificationTokenArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new UpdateNotificationTokenArgsTupleSchemeFactory());
        Map<UpdateNotificationTokenArgsField, FieldMetaData> enumMap = new EnumMap<>(UpdateNotificationTokenArgsField.class);
        // EnumMetaData with type 16 records NotificationTokenType for reflective use, even though
        // the wire form is a plain i32.
        enumMap.put(UpdateNotificationTokenArgsField.TYPE, new FieldMetaData("type", (byte) 3, new EnumMetaData((byte) 16, NotificationTokenType.class)));
        enumMap.put(UpdateNotificationTokenArgsField.TOKEN, new FieldMetaData("token", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(UpdateNotificationTokenArgs.class, metaDataMap);
    }

    /**
     * Orders by whether type is set, then by the type's enum order, then by whether token is set,
     * then by String.compareTo on the tokens. Example: equal types with tokens "abc" and "abd"
     * give a negative result.
     */
    @Override
    public int compareTo(Object obj) {
        int compareTo;
        UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) obj;
        // Objects of a different class are ordered by class name.
        if (!UpdateNotificationTokenArgs.class.equals(updateNotificationTokenArgs.getClass())) {
            return getClass().getName().compareTo(updateNotificationTokenArgs.getClass().getName());
        }
        int typeComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(updateNotificationTokenArgs.isSetType()));
        // typeComparison is reassigned inside the condition; if either the presence test or the
        // value comparison is nonzero, control falls to the else branch and returns it.
        if (typeComparison == 0 && (!isSetType() || (typeComparison = ((Comparable) this.type).compareTo(updateNotificationTokenArgs.type)) == 0)) {
            compareTo = Boolean.valueOf(isSetToken()).compareTo(Boolean.valueOf(updateNotificationTokenArgs.isSetToken()));
            if (compareTo == 0) {
                // Tokens are compared only when both are set, because presence was already found
                // equal.
                if (isSetToken() && (compareTo = this.token.compareTo(updateNotificationTokenArgs.token)) != 0) {
                    return compareTo;
                }
                compareTo = 0;
            }
        } else {
            compareTo = typeComparison;
        }
        return compareTo;
    }

    /**
     * Each field must be unset on both sides or set on both with equal values. Example: equal
     * types with tokens null and "x" return false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof UpdateNotificationTokenArgs)) {
            return false;
        }
        UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) obj;
        boolean isSetType = isSetType();
        boolean otherIsSetType = updateNotificationTokenArgs.isSetType();
        if ((!isSetType && !otherIsSetType) || (isSetType && otherIsSetType && this.type.equals(updateNotificationTokenArgs.type))) {
            boolean isSetToken = isSetToken();
            boolean otherIsSetToken = updateNotificationTokenArgs.isSetToken();
            // Rejects the case where exactly one token is set, and the case where both are set but
            // differ.
            if ((isSetToken || otherIsSetToken) && (!isSetToken || !otherIsSetToken || !this.token.equals(updateNotificationTokenArgs.token))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    public boolean isSetType() {
        return this.type != null;
    }

    /**
     * Returns a constant for every instance, which keeps equal objects on the same hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * The type is printed with the enum's own toString, e.g.
     * updateNotificationToken_args(type:null, token:null) when empty.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("updateNotificationToken_args(").append("type:");
        NotificationTokenType notificationTokenType = this.type;
        if (notificationTokenType == null) {
            builder.append("null");
        } else {
            builder.append(notificationTokenType);
        }
        builder.append(", ");
        builder.append("token:");
        String str = this.token;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public static class UpdateNotificationTokenArgsStandardScheme extends StandardScheme {
        public UpdateNotificationTokenArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            protocol.writeStructBegin(UpdateNotificationTokenArgs.STRUCT_DESC);
            // token (id 2) is written before type (id 3)
            if (updateNotificationTokenArgs.token != null) {
                protocol.writeFieldBegin(UpdateNotificationTokenArgs.TOKEN_FIELD_DESC);
                protocol.writeString(updateNotificationTokenArgs.token);
                protocol.writeFieldEnd();
            }
            if (updateNotificationTokenArgs.type != null) {
                protocol.writeFieldBegin(UpdateNotificationTokenArgs.TYPE_FIELD_DESC);
                // The enum is sent through its value field, not its ordinal, and the reader maps
                // it back with findByValue.
                protocol.writeI32(updateNotificationTokenArgs.type.value);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            protocol.readStructBegin();
            while (true) {
                TField f = protocol.readFieldBegin();
                byte b = f.type;
                // Type 0 is the stop marker.
                if (b == 0) {
                    protocol.readStructEnd();
                    return;
                }
                short s = f.id;
                // Id 2 with string type 11 fills token, and id 3 with i32 type 8 fills type. Every
                // other id or type pairing is skipped to keep the stream aligned.
                if (s != 2) {
                    if (s != 3 || b != 8) {
                        TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                    } else {
                        updateNotificationTokenArgs.type = NotificationTokenType.findByValue(protocol.readI32());
                    }
                } else if (b != 11) {
                    TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                } else {
                    updateNotificationTokenArgs.token = protocol.readString();
                }
                // Runs for skipped fields too, pairing each readFieldBegin.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Creates a new scheme object per request.
     */
    public static class UpdateNotificationTokenArgsStandardSchemeFactory implements SchemeFactory {
        public UpdateNotificationTokenArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateNotificationTokenArgsStandardScheme();
        }
    }

    /**
     * Writes no field headers, so field order and mask width are fixed by this code on both sides.
     */
    public static class UpdateNotificationTokenArgsTupleScheme extends TupleScheme {
        public UpdateNotificationTokenArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 marks type and bit 1 marks token. This is the reverse of the standard scheme's
            // write order, but the tuple write and read agree with each other.
            BitSet bitSet = new BitSet();
            if (updateNotificationTokenArgs.isSetType()) {
                bitSet.set(0);
            }
            if (updateNotificationTokenArgs.isSetToken()) {
                bitSet.set(1);
            }
            // Width 2 must equal the readBitSet(2) in read.
            tupleProtocol.writeBitSet(bitSet, 2);
            // Type's i32 comes before the token string, the same order read consumes them.
            if (updateNotificationTokenArgs.isSetType()) {
                tupleProtocol.writeI32(updateNotificationTokenArgs.type.value);
            }
            if (updateNotificationTokenArgs.isSetToken()) {
                tupleProtocol.writeString(updateNotificationTokenArgs.token);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Only fields whose bit is set are assigned; the others keep their existing values.
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                updateNotificationTokenArgs.type = NotificationTokenType.findByValue(tupleProtocol.readI32());
            }
            if (bitSet.get(1)) {
                updateNotificationTokenArgs.token = tupleProtocol.readString();
            }
        }
    }

    public static class UpdateNotificationTokenArgsTupleSchemeFactory implements SchemeFactory {
        public UpdateNotificationTokenArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateNotificationTokenArgsTupleScheme();
        }
    }

    /**
     * TYPE is declared first although its id is 3, so enum order differs from id order.
     */
    public enum UpdateNotificationTokenArgsField implements TFieldIdEnum {
        TYPE((short) 3, "type"),
        TOKEN((short) 2, "token");

        /**
         * Built from every constant in the static block, keyed by the wire names "type" and
         * "token".
         */
        public static final Map<String, UpdateNotificationTokenArgsField> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (UpdateNotificationTokenArgsField updateNotificationTokenArgsField : EnumSet.allOf(UpdateNotificationTokenArgsField.class)) {
                BY_NAME.put(updateNotificationTokenArgsField.fieldName, updateNotificationTokenArgsField);
            }
        }

        private UpdateNotificationTokenArgsField(short thriftFieldId, String fieldName) {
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
     * Each TBase accessor below hands this object, or this enum class, to ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UpdateNotificationTokenArgsField.class, fieldId);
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
