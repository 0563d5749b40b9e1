/*
 * Holds the four request parameters of the acquireGroupCallRoute call and converts them to and
 * from Thrift wire form. The read and write methods look up a factory in SCHEME_FACTORIES by the
 * protocol's scheme class, so a field-tagged protocol goes through the standard scheme and a
 * TTupleProtocol goes through the tuple scheme. A null value marks chatMid, mediaType or
 * capabilities as unset. The primitive isInitialHost keeps its presence in bit 0 of setBitField,
 * and both read paths set that bit. The static block fills both scheme factories and the field
 * metadata when the class loads, so serialisation needs no setup call.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * acquireGroupCallRoute のリクエストパラメータ
 */
public class AcquireGroupCallRouteArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name that the standard scheme passes to writeStructBegin; the tuple scheme writes no
     * struct header.
     */
    public static final TStruct STRUCT_DESC = new TStruct("acquireGroupCallRoute_args");
    /**
     * Descriptors pair each wire name with Thrift's standard type code (11 string, 8 i32, 2 bool,
     * 15 list) and a field id from 2 to 5. The standard read switch tests the same ids and codes,
     * so a change here must be made there as well.
     */
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 2);
    public static final TField MEDIA_TYPE_FIELD_DESC = new TField("mediaType", (byte) 8, (short) 3);
    public static final TField IS_INITIAL_HOST_FIELD_DESC = new TField("isInitialHost", (byte) 2, (short) 4);
    public static final TField CAPABILITIES_FIELD_DESC = new TField("capabilities", (byte) 15, (short) 5);
    /**
     * Keyed by scheme class, which read and write obtain from protocol.getScheme(). A protocol
     * whose scheme class was never registered makes get return null, and the chained getScheme()
     * call then throws a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    /**
     * Unmodifiable view of the per-field metadata built in the static block, also registered
     * globally with FieldMetaData.
     */
    public static final Map<AcquireGroupCallRouteArgsField, FieldMetaData> META_DATA;
    /**
     * Bit 0 records whether isInitialHost was set; no other bit is read or written in this class.
     */
    public byte setBitField;
    public String chatMid;
    public MediaMode mediaType;
    /**
     * A primitive cannot be null, so its default false is indistinguishable from an explicit false
     * without the bit in setBitField.
     */
    public boolean isInitialHost;
    /**
     * Null means unset; an empty list still counts as set and is written with size 0.
     */
    public List<String> capabilities;

    /**
     * 各フィールドの識別子
     */
    public enum AcquireGroupCallRouteArgsField implements TFieldIdEnum {
        CHAT_MID((short) 2, "chatMid"),
        MEDIA_TYPE((short) 3, "mediaType"),
        IS_INITIAL_HOST((short) 4, "isInitialHost"),
        CAPABILITIES((short) 5, "capabilities");
        
        /**
         * Filled once by the static block below, keyed by wire name, so a lookup by "chatMid"
         * finds CHAT_MID and an unknown name gives null.
         */
        public static final Map<String, AcquireGroupCallRouteArgsField> BY_NAME = new HashMap<>();

        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Walks every constant through EnumSet.allOf, so any constant added to the enum is
            // indexed automatically.
            Iterator it = EnumSet.allOf(AcquireGroupCallRouteArgsField.class).iterator();
            while (it.hasNext()) {
                AcquireGroupCallRouteArgsField acquireGroupCallRouteArgsField = (AcquireGroupCallRouteArgsField) it.next();
                BY_NAME.put(acquireGroupCallRouteArgsField.fieldName, acquireGroupCallRouteArgsField);
            }
        }

        private AcquireGroupCallRouteArgsField(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override // TFieldIdEnum
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public AcquireGroupCallRouteArgs() {
    }

    public boolean isSetCapabilities() {
        return this.capabilities != null;
    }

    public boolean isSetChatMid() {
        return this.chatMid != null;
    }

    /**
     * Presence comes from the bit, not the value, so an isInitialHost of false can still be
     * reported as set.
     */
    public boolean isSetIsInitialHost() {
        return EncodingUtils.testBit(this.setBitField, 0);
    }

    public boolean isSetMediaType() {
        return this.mediaType != null;
    }

    /**
     * Assigning isInitialHost directly leaves this bit unchanged, which is why both read paths
     * call this right after storing the value.
     */
    public void setIsInitialHostIsSet(boolean value) {
        this.setBitField = EncodingUtils.setBit(this.setBitField, 0, value);
    }

    /**
     * Orders first by class name, then field by field in id order. For each field, unset sorts
     * before set because Boolean false compares below true, and only then are the values compared.
     * For example, if this has chatMid and the other does not, Boolean.TRUE.compareTo(FALSE) gives
     * 1 and this sorts after.
     */
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for an argument of an unrelated type before the
        // class-name check runs.
        AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = (AcquireGroupCallRouteArgs) obj;
        int compareTo;
        if (!getClass().equals(acquireGroupCallRouteArgs.getClass())) {
            return getClass().getName().compareTo(acquireGroupCallRouteArgs.getClass().getName());
        }
        int compareTo2 = Boolean.valueOf(isSetChatMid()).compareTo(Boolean.valueOf(acquireGroupCallRouteArgs.isSetChatMid()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetChatMid() && (compareTo = this.chatMid.compareTo(acquireGroupCallRouteArgs.chatMid)) != 0) {
            return compareTo;
        }
        int compareTo3 = Boolean.valueOf(isSetMediaType()).compareTo(Boolean.valueOf(acquireGroupCallRouteArgs.isSetMediaType()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        // The enum comparison follows the constants' declaration order, not their wire value.
        if (isSetMediaType() && (compareTo3 = this.mediaType.compareTo(acquireGroupCallRouteArgs.mediaType)) != 0) {
            return compareTo3;
        }
        int compareTo4 = Boolean.valueOf(isSetIsInitialHost()).compareTo(Boolean.valueOf(acquireGroupCallRouteArgs.isSetIsInitialHost()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetIsInitialHost() && (compareTo3 = TBaseHelper.compareTo(this.isInitialHost, acquireGroupCallRouteArgs.isInitialHost)) != 0) {
            return compareTo3;
        }
        int compareTo5 = Boolean.valueOf(isSetCapabilities()).compareTo(Boolean.valueOf(acquireGroupCallRouteArgs.isSetCapabilities()));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        // Lists are compared through TBaseHelper, which handles the element comparison for both
        // lists.
        if (isSetCapabilities() && (compareTo5 = TBaseHelper.compareTo(this.capabilities, acquireGroupCallRouteArgs.capabilities)) != 0) {
            return compareTo5;
        }
        return 0;
    }

    /**
     * Null and foreign types are unequal. For reference fields, both unset counts as equal,
     * exactly one set counts as unequal, and both set compares by value.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AcquireGroupCallRouteArgs)) {
            return false;
        }
        AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = (AcquireGroupCallRouteArgs) obj;
        boolean thisHasChatMid = isSetChatMid();
        boolean otherHasChatMid = acquireGroupCallRouteArgs.isSetChatMid();
        if ((thisHasChatMid || otherHasChatMid) && !(thisHasChatMid && otherHasChatMid && this.chatMid.equals(acquireGroupCallRouteArgs.chatMid))) {
            return false;
        }
        boolean thisHasMediaType = isSetMediaType();
        boolean otherHasMediaType = acquireGroupCallRouteArgs.isSetMediaType();
        if ((thisHasMediaType || otherHasMediaType) && !(thisHasMediaType && otherHasMediaType && this.mediaType.equals(acquireGroupCallRouteArgs.mediaType))) {
            return false;
        }
        // Only the boolean value is compared, not the presence bit. A new instance with
        // isInitialHost unset and false therefore equals one read from the wire with isInitialHost
        // explicitly false.
        if (this.isInitialHost != acquireGroupCallRouteArgs.isInitialHost) {
            return false;
        }
        boolean thisHasCapabilities = isSetCapabilities();
        boolean otherHasCapabilities = acquireGroupCallRouteArgs.isSetCapabilities();
        return !thisHasCapabilities && !otherHasCapabilities || (thisHasCapabilities && otherHasCapabilities && this.capabilities.equals(acquireGroupCallRouteArgs.capabilities));
    }

    /**
     * Fills this instance from the protocol through the scheme registered for that protocol's
     * scheme class.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Renders the fields in id order with their wire names, printing "null" for an unset reference
     * field. isInitialHost is printed by value whether or not its bit is set.
     */
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("acquireGroupCallRoute_args(", "chatMid:");
        String str = this.chatMid;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("mediaType:");
        MediaMode mediaMode = this.mediaType;
        if (mediaMode == null) {
            builder.append("null");
        } else {
            builder.append(mediaMode);
        }
        builder.append(", ");
        builder.append("isInitialHost:");
        LogBuilder.appendAll(builder, this.isInitialHost, ", ", "capabilities:");
        List<String> list = this.capabilities;
        if (list == null) {
            builder.append("null");
        } else {
            builder.append(list);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Serialises through the same factory lookup as read, so both directions always use matching
     * schemes.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Compact form with no field headers or type codes. It writes a 4-bit presence set in field
     * order, then only the set values in that same order. The reader relies on the bit positions
     * and the value order matching this writer exactly.
     */
    public static class AcquireGroupCallRouteArgsTupleScheme extends TupleScheme {
        public AcquireGroupCallRouteArgsTupleScheme() {
        }

        @Override // IScheme
        public void write(TProtocol protocol, TBase struct) throws TException {
            AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = (AcquireGroupCallRouteArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit positions 0 to 3 follow field ids 2 to 5, so bit 0 is chatMid and bit 3 is
            // capabilities.
            BitSet bitSet = new BitSet();
            if (acquireGroupCallRouteArgs.isSetChatMid()) {
                bitSet.set(0);
            }
            if (acquireGroupCallRouteArgs.isSetMediaType()) {
                bitSet.set(1);
            }
            if (acquireGroupCallRouteArgs.isSetIsInitialHost()) {
                bitSet.set(2);
            }
            if (acquireGroupCallRouteArgs.isSetCapabilities()) {
                bitSet.set(3);
            }
            // The width 4 must equal the count that read passes to readBitSet.
            tupleProtocol.writeBitSet(bitSet, 4);
            if (acquireGroupCallRouteArgs.isSetChatMid()) {
                tupleProtocol.writeString(acquireGroupCallRouteArgs.chatMid);
            }
            if (acquireGroupCallRouteArgs.isSetMediaType()) {
                // The enum travels as its integer value field, not as its ordinal.
                tupleProtocol.writeI32(acquireGroupCallRouteArgs.mediaType.value);
            }
            if (acquireGroupCallRouteArgs.isSetIsInitialHost()) {
                tupleProtocol.writeBool(acquireGroupCallRouteArgs.isInitialHost);
            }
            if (acquireGroupCallRouteArgs.isSetCapabilities()) {
                // Only the count precedes the strings, with no element type, because the tuple
                // form fixes the element type by position.
                tupleProtocol.writeI32(acquireGroupCallRouteArgs.capabilities.size());
                for (String str : acquireGroupCallRouteArgs.capabilities) {
                    tupleProtocol.writeString(str);
                }
            }
        }

        @Override // IScheme
        public void read(TProtocol protocol, TBase struct) throws TException {
            AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = (AcquireGroupCallRouteArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same 4 bits the writer produced; each set bit triggers a value read in the
            // writer's order.
            BitSet incoming = tupleProtocol.readBitSet(4);
            if (incoming.get(0)) {
                acquireGroupCallRouteArgs.chatMid = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                // The integer is mapped back through MediaMode.fromValue.
                acquireGroupCallRouteArgs.mediaType = MediaMode.fromValue(tupleProtocol.readI32());
            }
            if (incoming.get(2)) {
                acquireGroupCallRouteArgs.isInitialHost = tupleProtocol.readBool();
                // Marks the boolean as present so that isSetIsInitialHost and the tuple writer see
                // it.
                acquireGroupCallRouteArgs.setIsInitialHostIsSet(true);
            }
            if (incoming.get(3)) {
                int size = tupleProtocol.readI32();
                // Presizes the list with the count read from the wire, then reads exactly that
                // many strings.
                acquireGroupCallRouteArgs.capabilities = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    acquireGroupCallRouteArgs.capabilities.add(tupleProtocol.readString());
                }
            }
        }
    }

    /**
     * Each getScheme call returns a new scheme object.
     */
    public static class AcquireGroupCallRouteArgsTupleSchemeFactory implements SchemeFactory {
        public AcquireGroupCallRouteArgsTupleSchemeFactory() {
        }

        @Override // SchemeFactory
        public IScheme getScheme() {
            return new AcquireGroupCallRouteArgsTupleScheme();
        }
    }

    /**
     * Field-tagged form. Each field carries its id and type code, and the struct ends with a stop
     * marker, so a reader can skip fields it does not know.
     */
    public static class AcquireGroupCallRouteArgsStandardScheme extends StandardScheme {
        public AcquireGroupCallRouteArgsStandardScheme() {
        }

        @Override // IScheme
        public void write(TProtocol protocol, TBase struct) throws TException {
            AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = (AcquireGroupCallRouteArgs) struct;
            acquireGroupCallRouteArgs.getClass();
            protocol.writeStructBegin(AcquireGroupCallRouteArgs.STRUCT_DESC);
            // Null reference fields are left out of the output entirely.
            if (acquireGroupCallRouteArgs.chatMid != null) {
                protocol.writeFieldBegin(AcquireGroupCallRouteArgs.CHAT_MID_FIELD_DESC);
                protocol.writeString(acquireGroupCallRouteArgs.chatMid);
                protocol.writeFieldEnd();
            }
            if (acquireGroupCallRouteArgs.mediaType != null) {
                protocol.writeFieldBegin(AcquireGroupCallRouteArgs.MEDIA_TYPE_FIELD_DESC);
                protocol.writeI32(acquireGroupCallRouteArgs.mediaType.value);
                protocol.writeFieldEnd();
            }
            // isInitialHost is written unconditionally because it cannot be null. After a round
            // trip through this scheme, a value that was never set comes back as false with its
            // presence bit set.
            protocol.writeFieldBegin(AcquireGroupCallRouteArgs.IS_INITIAL_HOST_FIELD_DESC);
            protocol.writeBool(acquireGroupCallRouteArgs.isInitialHost);
            protocol.writeFieldEnd();
            if (acquireGroupCallRouteArgs.capabilities != null) {
                protocol.writeFieldBegin(AcquireGroupCallRouteArgs.CAPABILITIES_FIELD_DESC);
                // The list header carries element type 11 (string) and the element count before
                // the strings themselves.
                protocol.writeListBegin(new TList((byte) 11, acquireGroupCallRouteArgs.capabilities.size()));
                for (String str : acquireGroupCallRouteArgs.capabilities) {
                    protocol.writeString(str);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            // The stop field tells the reader's loop that the struct is finished.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // IScheme
        public void read(TProtocol protocol, TBase struct) throws TException {
            AcquireGroupCallRouteArgs acquireGroupCallRouteArgs = (AcquireGroupCallRouteArgs) struct;
            // Reads fields until the stop marker, in any order, and later duplicates overwrite
            // earlier ones.
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 is Thrift's stop type and ends the struct.
                if (type == 0) {
                    protocol.readStructEnd();
                    acquireGroupCallRouteArgs.getClass();
                    return;
                }
                short id = field.id;
                // Dispatches on field id. Each known id also checks the expected type code, and a
                // type mismatch is skipped as if the id were unknown. For example, id 3 arriving
                // with type 11 is skipped and leaves mediaType null.
                if (id != 2) {
                    if (id != 3) {
                        if (id != 4) {
                            if (id != 5) {
                                // Unknown ids are skipped whole with TProtocolUtil.skip, which
                                // allows keeping compatibility with peers that send more fields.
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            } else if (type == 15) {
                                TList list = protocol.readListBegin();
                                // Replaces any earlier list and presizes it from the header count.
                                acquireGroupCallRouteArgs.capabilities = new ArrayList(list.size);
                                for (int i = 0; i < list.size; i++) {
                                    acquireGroupCallRouteArgs.capabilities.add(protocol.readString());
                                }
                                protocol.readListEnd();
                            } else {
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            }
                        } else if (type == 2) {
                            acquireGroupCallRouteArgs.isInitialHost = protocol.readBool();
                            acquireGroupCallRouteArgs.setIsInitialHostIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == 8) {
                        acquireGroupCallRouteArgs.mediaType = MediaMode.fromValue(protocol.readI32());
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 11) {
                    acquireGroupCallRouteArgs.chatMid = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                // Every branch, including the skip branches, reaches this call, so each field
                // header is closed once.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Each getScheme call returns a new standard scheme object.
     */
    public static class AcquireGroupCallRouteArgsStandardSchemeFactory implements SchemeFactory {
        public AcquireGroupCallRouteArgsStandardSchemeFactory() {
        }

        @Override // SchemeFactory
        public IScheme getScheme() {
            return new AcquireGroupCallRouteArgsStandardScheme();
        }
    }

    public int hashCode() {
        return 0;
    }

    static {
        // Registers one factory per scheme class, giving read and write their lookup targets.
        SCHEME_FACTORIES.put(StandardScheme.class, new AcquireGroupCallRouteArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new AcquireGroupCallRouteArgsTupleSchemeFactory());
        EnumMap<AcquireGroupCallRouteArgsField, FieldMetaData> enumMap = new EnumMap<>(AcquireGroupCallRouteArgsField.class);
        // chatMid's metadata records the typedef name MID alongside its string type code, and
        // mediaType is recorded as an enum (type 16) of MediaMode.
        enumMap.put(AcquireGroupCallRouteArgsField.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(AcquireGroupCallRouteArgsField.MEDIA_TYPE, new FieldMetaData("mediaType", (byte) 3, new EnumMetaData((byte) 16, MediaMode.class)));
        enumMap.put(AcquireGroupCallRouteArgsField.IS_INITIAL_HOST, new FieldMetaData("isInitialHost", (byte) 3, new FieldValueMetaData((byte) 2)));
        // capabilities is described as a list (type 15) whose elements have type 11, which matches
        // the list header the standard scheme writes.
        enumMap.put(AcquireGroupCallRouteArgsField.CAPABILITIES, new FieldMetaData("capabilities", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11))));
        Map<AcquireGroupCallRouteArgsField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA = unmodifiableMap;
        // The global registration lets library code find this struct's field metadata by class.
        FieldMetaData.addStructMetaDataMap(AcquireGroupCallRouteArgs.class, unmodifiableMap);
    }

    /**
     * This accessor and the generic TBase methods below hand the field enum class or this instance
     * to ThriftStructSupport, which supplies their behaviour.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(AcquireGroupCallRouteArgsField.class, fieldId);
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
