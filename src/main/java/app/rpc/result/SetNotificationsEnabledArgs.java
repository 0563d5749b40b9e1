/*
 * Carries the four arguments of the setNotificationsEnabled call and converts them to and from
 * Thrift wire formats: a request sequence number, a ChatType, a target string and an enablement
 * flag. read and write look up the protocol's scheme class in SCHEME_FACTORIES, which the static
 * block fills, and hand the work to one of two schemes. The standard scheme tags each field with
 * its id and type. The tuple scheme writes a presence bit set and then only the present values in
 * a fixed order. The two primitive fields record presence in __isset_bitfield, while type and
 * target count as present when non-null. equals, compareTo and both schemes all visit the fields
 * in the same id order, 1 to 4.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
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

public class SetNotificationsEnabledArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("setNotificationsEnabled_args");
    /**
     * Each descriptor pairs a Thrift type code (8 is I32, 11 is STRING, 2 is BOOL) with the field
     * id that the standard scheme puts on the wire and matches on read.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 2);
    public static final TField TARGET_FIELD_DESC = new TField("target", (byte) 11, (short) 3);
    public static final TField ENABLEMENT_FIELD_DESC = new TField("enablement", (byte) 2, (short) 4);
    /**
     * Keyed by scheme class, as returned by TProtocol.getScheme(); read and write find nothing
     * here until the static block below has put both factories in.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    /**
     * Per-field metadata, built once in the static block and then wrapped as unmodifiable.
     */
    public static final Map<SetNotificationsEnabledArgsField, FieldMetaData> META_DATA_MAP;
    // bit 0: reqSeq set, bit 1: enablement set
    public byte __isset_bitfield;
    /**
     * A primitive cannot be null, so a false value here is told apart from "never set" only
     * through bit 1 of __isset_bitfield.
     */
    public boolean enablement;
    /**
     * Same rule as enablement: a 0 here is ambiguous without bit 0 of __isset_bitfield.
     */
    public int reqSeq;
    /**
     * null means absent; isSetTarget and both schemes rely on that.
     */
    public String target;
    /**
     * null means absent, as with target.
     */
    public ChatType type;

    /**
     * Links each Thrift field id (1 to 4) to its wire name, for generic lookups by id or by name.
     */
    public enum SetNotificationsEnabledArgsField implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        TYPE((short) 2, "type"),
        TARGET((short) 3, "target"),
        ENABLEMENT((short) 4, "enablement");
        
        /**
         * Filled once in the static initializer below, so that a field name as it appears on the
         * wire resolves to its constant.
         */
        public static final Map<String, SetNotificationsEnabledArgsField> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            for (SetNotificationsEnabledArgsField field : EnumSet.allOf(SetNotificationsEnabledArgsField.class)) {
                BY_NAME.put(field._fieldName, field);
            }
        }

        private SetNotificationsEnabledArgsField(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Tagged, field-by-field encoding, in which each value carries its own id and type header.
     */
    public static class SetNotificationsEnabledArgsStandardScheme extends StandardScheme {
        public SetNotificationsEnabledArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is Thrift's STOP marker, written by write below after the last field.
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (b == (byte) 8) {
                            struct2.reqSeq = iprot.readI32();
                            // Without this the int would stay indistinguishable from an unsent
                            // field; the tuple writer and compareTo read this bit.
                            struct2.setReqSeqIsSet(true);
                            break;
                        }
                        // Integer.MAX_VALUE is the nesting-depth limit passed to skip, so nested
                        // values of any depth are consumed.
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 2:
                        if (b == (byte) 8) {
                            // The wire carries the enum's integer value, which findByValue turns
                            // back into a ChatType.
                            struct2.type = ChatType.findByValue(iprot.readI32());
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 3:
                        if (b == (byte) 11) {
                            struct2.target = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 4:
                        if (b == (byte) 2) {
                            struct2.enablement = iprot.readBool();
                            // Records presence for the boolean, as bit 1.
                            struct2.setEnablementIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                // Closes each field, including skipped ones, before the next header is read.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            oprot.writeStructBegin(SetNotificationsEnabledArgs.STRUCT_DESC);
            oprot.writeFieldBegin(SetNotificationsEnabledArgs.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct2.reqSeq);
            oprot.writeFieldEnd();
            if (struct2.type != null) {
                oprot.writeFieldBegin(SetNotificationsEnabledArgs.TYPE_FIELD_DESC);
                oprot.writeI32(struct2.type.value);
                oprot.writeFieldEnd();
            }
            if (struct2.target != null) {
                oprot.writeFieldBegin(SetNotificationsEnabledArgs.TARGET_FIELD_DESC);
                oprot.writeString(struct2.target);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SetNotificationsEnabledArgs.ENABLEMENT_FIELD_DESC);
            oprot.writeBool(struct2.enablement);
            oprot.writeFieldEnd();
            // Ends the field list; this is the type-0 header that stops the read loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class SetNotificationsEnabledArgsStandardSchemeFactory implements SchemeFactory {
        public SetNotificationsEnabledArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new SetNotificationsEnabledArgsStandardScheme();
        }
    }

    /**
     * Compact encoding with no per-field headers, so reader and writer must agree on field count
     * and order.
     */
    public static class SetNotificationsEnabledArgsTupleScheme extends TupleScheme {
        public SetNotificationsEnabledArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per field that is present
            BitSet optionals = new BitSet();
            if (struct2.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct2.isSetType()) {
                optionals.set(1);
            }
            if (struct2.isSetTarget()) {
                optionals.set(2);
            }
            if (struct2.isSetEnablement()) {
                optionals.set(3);
            }
            oprot.writeBitSet(optionals, 4);
            if (struct2.isSetReqSeq()) {
                oprot.writeI32(struct2.reqSeq);
            }
            if (struct2.isSetType()) {
                // Only the enum's integer value goes on the wire.
                oprot.writeI32(struct2.type.value);
            }
            if (struct2.isSetTarget()) {
                oprot.writeString(struct2.target);
            }
            if (struct2.isSetEnablement()) {
                oprot.writeBool(struct2.enablement);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct2.reqSeq = iprot.readI32();
                // Restores the presence bit so that a round trip keeps isSetReqSeq true.
                struct2.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct2.type = ChatType.findByValue(iprot.readI32());
            }
            if (incoming.get(2)) {
                struct2.target = iprot.readString();
            }
            if (incoming.get(3)) {
                struct2.enablement = iprot.readBool();
                // Restores presence for enablement, as bit 1.
                struct2.setEnablementIsSet(true);
            }
        }
    }

    public static class SetNotificationsEnabledArgsTupleSchemeFactory implements SchemeFactory {
        public SetNotificationsEnabledArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new SetNotificationsEnabledArgsTupleScheme();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof SetNotificationsEnabledArgs)) {
            return false;
        }
        SetNotificationsEnabledArgs sNEA = (SetNotificationsEnabledArgs) that;
        if (!(this.reqSeq == sNEA.reqSeq)) {
            return false;
        }
        boolean this_present_type = isSetType();
        boolean that_present_type = sNEA.isSetType();
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type && this.type.equals(sNEA.type))) {
                return false;
            }
        }
        boolean this_present_target = isSetTarget();
        boolean that_present_target = sNEA.isSetTarget();
        if (this_present_target || that_present_target) {
            if (!(this_present_target && that_present_target && this.target.equals(sNEA.target))) {
                return false;
            }
        }
        return this.enablement == sNEA.enablement;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetEnablement() {
        // Presence of the boolean is read from bit 1 of the shared byte, never from the value
        // itself.
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public boolean isSetType() {
        // Presence means non-null.
        return this.type != null;
    }

    static {
        // Registers both scheme factories; read and write depend on these two entries.
        SCHEME_FACTORIES.put(StandardScheme.class, new SetNotificationsEnabledArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new SetNotificationsEnabledArgsTupleSchemeFactory());
        Map<SetNotificationsEnabledArgsField, FieldMetaData> tmpMap = new EnumMap<>(SetNotificationsEnabledArgsField.class);
        // The 3 passed to each FieldMetaData is Thrift's DEFAULT requirement level; the string
        // argument records the declared typedef name of the value type.
        tmpMap.put(SetNotificationsEnabledArgsField.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        // 16 is Thrift's ENUM type code, linked to ChatType.
        tmpMap.put(SetNotificationsEnabledArgsField.TYPE, new FieldMetaData("type", (byte) 3, new EnumMetaData((byte) 16, ChatType.class)));
        tmpMap.put(SetNotificationsEnabledArgsField.TARGET, new FieldMetaData("target", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        tmpMap.put(SetNotificationsEnabledArgsField.ENABLEMENT, new FieldMetaData("enablement", (byte) 3, new FieldValueMetaData((byte) 2)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Publishes the map under this class in FieldMetaData's global registry, where generic
        // Thrift code can look up the struct's fields.
        FieldMetaData.addStructMetaDataMap(SetNotificationsEnabledArgs.class, META_DATA_MAP);
    }

    public void setEnablementIsSet(boolean value) {
        // Sets or clears only bit 1 and leaves the reqSeq bit as it was.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public void setReqSeqIsSet(boolean value) {
        // Sets or clears only bit 0.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetTarget() {
        return this.target != null;
    }

    @Override
    public int compareTo(Object o) {
        SetNotificationsEnabledArgs other = (SetNotificationsEnabledArgs) o;
        if (!SetNotificationsEnabledArgs.class.equals(other.getClass())) {
            return SetNotificationsEnabledArgs.class.getName().compareTo(SetNotificationsEnabledArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReqSeq()) {
            lastComparison = TBaseHelper.compareTo(this.reqSeq, other.reqSeq);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            // Enum compareTo follows ChatType's declaration order, not its wire value.
            lastComparison = this.type.compareTo(other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(other.isSetTarget()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTarget()) {
            // String compareTo is lexicographic by UTF-16 code unit and case-sensitive.
            lastComparison = this.target.compareTo(other.target);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEnablement()).compareTo(Boolean.valueOf(other.isSetEnablement()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEnablement()) {
            lastComparison = TBaseHelper.compareTo(this.enablement, other.enablement);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the scheme by the protocol's scheme class, so the same instance reads either a
        // tagged or a tuple encoding.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.startBuilder("setNotificationsEnabled_args(", "reqSeq:");
        LogBuilder.appendIntAndText(sb, this.reqSeq, ", ", "type:");
        ChatType notificationType2 = this.type;
        if (notificationType2 == null) {
            sb.append("null");
        } else {
            sb.append(notificationType2);
        }
        sb.append(", ");
        sb.append("target:");
        String str = this.target;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("enablement:");
        return LogBuilder.appendBooleanAndBuild(sb, this.enablement, ")");
    }

    /**
     * This accessor and the ones below hand this instance, or the field enum class, to
     * ThriftStructSupport, which does the work.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(SetNotificationsEnabledArgsField.class, fieldId);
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
