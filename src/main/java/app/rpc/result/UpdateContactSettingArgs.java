/*
 * Holds the four arguments of the updateContactSetting call (reqSeq, mid, flag, value) and
 * serializes them through Apache Thrift. write and read pick a factory from SCHEMES by the
 * protocol's scheme class, then use either the tagged standard scheme or the compact tuple scheme.
 * flag is a ContactSetting carried on the wire as its int value and turned back into a constant by
 * ContactSetting.findByValue. Only reqSeq has a bit in __isset_bitfield; mid, flag and value count
 * as set when non-null. The static block fills SCHEMES and registers the field metadata, so it
 * must run before any serialization.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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

public class UpdateContactSettingArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field ids 1 to 4 with Thrift type codes; flag uses 8 (I32) rather than an enum code because
     * it travels as the constant's int value, and 11 marks the two strings.
     */
    public static final TStruct STRUCT_DESC = new TStruct("updateContactSetting_args");
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 2);
    public static final TField FLAG_FIELD_DESC = new TField("flag", (byte) 8, (short) 3);
    public static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short) 4);
    /**
     * Keyed by scheme class and filled in the static block with StandardScheme and TupleScheme
     * only; a protocol with any other scheme makes get return null, and read or write then fails
     * with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<UpdateContactSettingArgsField, FieldMetaData> metaDataMap;
    // bit 0: reqSeq is set
    public byte __isset_bitfield = 0;
    /**
     * Declared in name order, not id order. A null flag, mid or value means the field is absent,
     * and both writers leave it out.
     */
    public ContactSetting flag;
    public String mid;
    public int reqSeq;
    public String value;

    /**
     * Ties each field to its Thrift id and name; metaDataMap is keyed by these constants and
     * fieldForId is given this enum class.
     */
    public enum UpdateContactSettingArgsField implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        MID((short) 2, "mid"),
        FLAG((short) 3, "flag"),
        VALUE((short) 4, "value");

        public static final Map<String, UpdateContactSettingArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Fills byName once from every constant; the four names differ, so no entry overwrites
            // another.
            for (UpdateContactSettingArgsField updateContactSettingArgsField : EnumSet.allOf(UpdateContactSettingArgsField.class)) {
                byName.put(updateContactSettingArgsField.fieldName, updateContactSettingArgsField);
            }
        }

        private UpdateContactSettingArgsField(short thriftFieldId, String fieldName) {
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
     * Field-tagged encoding: each field carries its id and type, so a reader can skip ids it does
     * not know. The constructor ignores its marker argument.
     */
    public static class UpdateContactSettingArgsStandardScheme extends StandardScheme {
        public UpdateContactSettingArgsStandardScheme(ConstructorMarker access) {
        }

        /**
         * reqSeq is written every time, even with its isset bit clear (then as 0); mid, flag and
         * value are written only when non-null. The null check on flag has to come first, since
         * flag.value is read to produce the I32.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            protocol.writeStructBegin(UpdateContactSettingArgs.STRUCT_DESC);
            protocol.writeFieldBegin(UpdateContactSettingArgs.REQ_SEQ_FIELD_DESC);
            protocol.writeI32(updateContactSettingArgs.reqSeq);
            protocol.writeFieldEnd();
            if (updateContactSettingArgs.mid != null) {
                protocol.writeFieldBegin(UpdateContactSettingArgs.MID_FIELD_DESC);
                protocol.writeString(updateContactSettingArgs.mid);
                protocol.writeFieldEnd();
            }
            if (updateContactSettingArgs.flag != null) {
                protocol.writeFieldBegin(UpdateContactSettingArgs.FLAG_FIELD_DESC);
                protocol.writeI32(updateContactSettingArgs.flag.value);
                protocol.writeFieldEnd();
            }
            if (updateContactSettingArgs.value != null) {
                protocol.writeFieldBegin(UpdateContactSettingArgs.VALUE_FIELD_DESC);
                protocol.writeString(updateContactSettingArgs.value);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Loops until a field of type 0 (STOP). A matching id and type fills the field; a
         * mismatched type or an unknown id is passed to TProtocolUtil.skip, keeping the stream
         * aligned. Fields missing from the input keep their previous values.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (type != (byte) 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateContactSettingArgs.reqSeq = protocol.readI32();
                            // Sets bit 0 so isSetReqSeq reports the value as present to the tuple
                            // writer and to compareTo.
                            updateContactSettingArgs.setReqSeqIsSet(true);
                            break;
                        }
                    case (short) 2:
                        if (type != (byte) 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateContactSettingArgs.mid = protocol.readString();
                            break;
                        }
                    case (short) 3:
                        if (type != (byte) 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // Turns the wire int back into a ContactSetting constant; what flag
                            // becomes for an int with no matching constant is decided by
                            // findByValue.
                            updateContactSettingArgs.flag = ContactSetting.findByValue(protocol.readI32());
                            break;
                        }
                    case (short) 4:
                        if (type != (byte) 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            updateContactSettingArgs.value = protocol.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class UpdateContactSettingArgsStandardSchemeFactory implements SchemeFactory {
        public UpdateContactSettingArgsStandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateContactSettingArgsStandardScheme(null);
        }
    }

    /**
     * Compact encoding with no field headers: a 4-bit presence mask, then only the present values
     * in id order. Reader and writer must agree on bit positions and order.
     */
    public static class UpdateContactSettingArgsTupleScheme extends TupleScheme {
        public UpdateContactSettingArgsTupleScheme(ConstructorMarker access) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Example: reqSeq flagged set, mid null, flag and value non-null gives bits 0, 2 and
            // 3, followed by the reqSeq int, flag's int value and the value string.
            BitSet bitSet = new BitSet();
            if (updateContactSettingArgs.isSetReqSeq()) {
                bitSet.set(0);
            }
            if (updateContactSettingArgs.isSetMid()) {
                bitSet.set(1);
            }
            if (updateContactSettingArgs.isSetFlag()) {
                bitSet.set(2);
            }
            if (updateContactSettingArgs.isSetValue()) {
                bitSet.set(3);
            }
            tupleProtocol.writeBitSet(bitSet, 4);
            if (updateContactSettingArgs.isSetReqSeq()) {
                tupleProtocol.writeI32(updateContactSettingArgs.reqSeq);
            }
            if (updateContactSettingArgs.isSetMid()) {
                tupleProtocol.writeString(updateContactSettingArgs.mid);
            }
            if (updateContactSettingArgs.isSetFlag()) {
                tupleProtocol.writeI32(updateContactSettingArgs.flag.value);
            }
            if (updateContactSettingArgs.isSetValue()) {
                tupleProtocol.writeString(updateContactSettingArgs.value);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateContactSettingArgs updateContactSettingArgs = (UpdateContactSettingArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Values must be consumed in the order written, matching the mask bits; reading out of
            // order misreads every later field.
            BitSet incoming = tupleProtocol.readBitSet(4);
            if (incoming.get(0)) {
                updateContactSettingArgs.reqSeq = tupleProtocol.readI32();
                updateContactSettingArgs.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                updateContactSettingArgs.mid = tupleProtocol.readString();
            }
            if (incoming.get(2)) {
                updateContactSettingArgs.flag = ContactSetting.findByValue(tupleProtocol.readI32());
            }
            if (incoming.get(3)) {
                updateContactSettingArgs.value = tupleProtocol.readString();
            }
        }
    }

    public static class UpdateContactSettingArgsTupleSchemeFactory implements SchemeFactory {
        public UpdateContactSettingArgsTupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateContactSettingArgsTupleScheme(null);
        }
    }

    /**
     * Compares field by field in id order: first by whether each side has the field, with unset
     * before set as false sorts before true, then by value when both have it. flag uses
     * ContactSetting's own compareTo through a raw Comparable cast. An argument of another type
     * throws ClassCastException at the cast, so the class-name branch only separates subclasses.
     */
    @Override
    public int compareTo(Object o) {
        UpdateContactSettingArgs other = (UpdateContactSettingArgs) o;
        if (!UpdateContactSettingArgs.class.equals(other.getClass())) {
            return UpdateContactSettingArgs.class.getName().compareTo(other.getClass().getName());
        }
        int result = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
        if (result != 0) {
            return result;
        }
        if (isSetReqSeq()) {
            result = TBaseHelper.compareTo(this.reqSeq, other.reqSeq);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetMid()).compareTo(Boolean.valueOf(other.isSetMid()));
        if (result != 0) {
            return result;
        }
        if (isSetMid()) {
            result = this.mid.compareTo(other.mid);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetFlag()).compareTo(Boolean.valueOf(other.isSetFlag()));
        if (result != 0) {
            return result;
        }
        if (isSetFlag()) {
            result = ((Comparable) this.flag).compareTo((Object) other.flag);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetValue()).compareTo(Boolean.valueOf(other.isSetValue()));
        if (result != 0) {
            return result;
        }
        if (isSetValue()) {
            result = this.value.compareTo(other.value);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Returns false for null or another type. reqSeq is compared by value whatever its isset bit;
     * mid, flag and value must each be null on both sides or non-null and equal on both.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof UpdateContactSettingArgs)) {
            return false;
        }
        UpdateContactSettingArgs other = (UpdateContactSettingArgs) o;
        if (this.reqSeq != other.reqSeq) {
            return false;
        }
        boolean thisHasMid = isSetMid();
        boolean otherHasMid = other.isSetMid();
        if (!(!thisHasMid && !otherHasMid || thisHasMid && otherHasMid && this.mid.equals(other.mid))) {
            return false;
        }
        boolean thisHasFlag = isSetFlag();
        boolean otherHasFlag = other.isSetFlag();
        if (!(!thisHasFlag && !otherHasFlag || thisHasFlag && otherHasFlag && this.flag.equals(other.flag))) {
            return false;
        }
        boolean thisHasValue = isSetValue();
        boolean otherHasValue = other.isSetValue();
        return !thisHasValue && !otherHasValue || thisHasValue && otherHasValue && this.value.equals(other.value);
    }

    /**
     * The same value for every instance, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Every field uses requirement type 3, Thrift's default requirement. flag's metadata is
        // EnumMetaData with type 16, Thrift's ENUM code, naming ContactSetting, even though the
        // schemes put it on the wire as an I32; reqSeq and mid carry the typedef names
        // RequestSequence and MID.
        SCHEMES.put(StandardScheme.class, new UpdateContactSettingArgsStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new UpdateContactSettingArgsTupleSchemeFactory(null));
        Map enumMap = new EnumMap(UpdateContactSettingArgsField.class);
        enumMap.put(UpdateContactSettingArgsField.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(UpdateContactSettingArgsField.MID, new FieldMetaData("mid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(UpdateContactSettingArgsField.FLAG, new FieldMetaData("flag", (byte) 3, new EnumMetaData((byte) 16, ContactSetting.class)));
        enumMap.put(UpdateContactSettingArgsField.VALUE, new FieldMetaData("value", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(UpdateContactSettingArgs.class, metaDataMap);
    }

    public boolean isSetFlag() {
        return this.flag != null;
    }

    public boolean isSetMid() {
        return this.mid != null;
    }

    /**
     * Reads bit 0 of __isset_bitfield. Assigning the public reqSeq field directly leaves this bit
     * as it was.
     */
    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Sets or clears bit 0 alone and leaves the other bits of the byte unchanged.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * reqSeq is printed even when unset, showing its current value; absent mid, flag or value show
     * null, and flag otherwise shows its own toString.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("updateContactSetting_args(");
        stringBuilder.append("reqSeq:");
        stringBuilder.append(this.reqSeq);
        stringBuilder.append(", ");
        stringBuilder.append("mid:");
        if (this.mid == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.mid);
        }
        stringBuilder.append(", ");
        stringBuilder.append("flag:");
        if (this.flag == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.flag);
        }
        stringBuilder.append(", ");
        stringBuilder.append("value:");
        if (this.value == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.value);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Each call asks the registered factory for a new scheme instance, which writes this object's
     * fields.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UpdateContactSettingArgsField.class, fieldId);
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
