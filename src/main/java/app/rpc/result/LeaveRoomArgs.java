/*
 * Carries the arguments of a leaveRoom call: an int reqSeq (id 1) and a String roomId (id 2).
 * reqSeq is a primitive, so its presence is tracked in bit 0 of __isset_bitfield, while roomId
 * counts as present when non-null. read and write pick a scheme from SCHEMES by
 * protocol.getScheme(). The standard scheme always writes reqSeq and writes roomId only when it is
 * non-null. The tuple scheme writes a two-bit presence mask and then only the flagged values.
 * compareTo, equals and toString read the same two fields.
 */
package app.rpc.result;

import app.chat.api.AppUtilKt;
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

public class LeaveRoomArgs
implements TBase,
Serializable,
Cloneable,
Comparable {
    public static final TStruct LEAVE_ROOM_ARGS_DESC = new TStruct("leaveRoom_args");
    /**
     * Type 8 is Thrift's i32 type and type 11 is its string type. The readers accept each id only
     * with its matching type.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte)8, (short)1);
    public static final TField ROOM_ID_FIELD_DESC = new TField("roomId", (byte)11, (short)2);
    /**
     * Filled in the static block before any read or write. The lookup key is the scheme class that
     * a protocol reports.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<LeaveRoomArgsFields, FieldMetaData> metaDataMap;
    /**
     * Bit 0 records whether reqSeq was set. It starts at 0, so a new object reports reqSeq unset
     * even though its value is 0.
     */
    public byte __isset_bitfield = (byte)0;
    /**
     * The default of 0 cannot be told apart from a value of 0 that was really sent, except through
     * the presence bit.
     */
    public int reqSeq;
    public String roomId;

    static {
        SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        SCHEMES.put(StandardScheme.class, new LeaveRoomArgsStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new LeaveRoomArgsTupleSchemeFactory(null));
        EnumMap<LeaveRoomArgsFields, FieldMetaData> enumMap = new EnumMap<LeaveRoomArgsFields, FieldMetaData>(LeaveRoomArgsFields.class);
        // The second argument records the declared typedef names, "RequestSequence" and "MID",
        // alongside the base types i32 and string.
        enumMap.put(LeaveRoomArgsFields.REQ_SEQ, new FieldMetaData("reqSeq", (byte)3, new FieldValueMetaData((byte)8, "RequestSequence")));
        enumMap.put(LeaveRoomArgsFields.ROOM_ID, new FieldMetaData("roomId", (byte)3, new FieldValueMetaData((byte)11, "MID")));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(LeaveRoomArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object object) {
        LeaveRoomArgs other = (LeaveRoomArgs)object;
        int result;
        if (!LeaveRoomArgs.class.equals(other.getClass())) {
            result = LeaveRoomArgs.class.getName().compareTo(LeaveRoomArgs.class.getName());
        } else {
            // Presence is compared before value. For example, with both reqSeq values set to 3 and
            // 5, TBaseHelper.compareTo returns a negative number, and roomId is never compared.
            result = Boolean.valueOf(this.isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
            // result is assigned inside the condition. When neither side has reqSeq, the value
            // comparison is skipped and the check moves to roomId.
            if (result == 0 && (!this.isSetReqSeq() || (result = TBaseHelper.compareTo(this.reqSeq, other.reqSeq)) == 0)) {
                result = Boolean.valueOf(this.isSetRoomId()).compareTo(Boolean.valueOf(other.isSetRoomId()));
                if (result == 0) {
                    if (this.isSetRoomId()) {
                        // String.compareTo orders roomId values lexicographically by UTF-16 code
                        // unit.
                        result = this.roomId.compareTo(other.roomId);
                        if (result != 0) {
                            return result;
                        }
                    }
                    result = 0;
                }
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof LeaveRoomArgs) {
            LeaveRoomArgs other = (LeaveRoomArgs)object;
            // reqSeq is compared by value alone, without its presence bit. Two objects whose
            // reqSeq is 0, one set and one unset, pass this check.
            if (this.reqSeq != other.reqSeq) {
                return false;
            }
            boolean thisPresent = this.isSetRoomId();
            boolean thatPresent = other.isSetRoomId();
            // If both roomIds are absent the objects are equal. If only one side has a roomId,
            // they are not.
            if (thisPresent || thatPresent) {
                if (!thisPresent) return false;
                if (!thatPresent) return false;
                if (!this.roomId.equals(other.roomId)) return false;
                return true;
            }
            return true;
        }
        return false;
    }

    public boolean isSetReqSeq() {
        // Presence lives in bit 0 of __isset_bitfield, checked through AppUtilKt.isBitSet.
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    public boolean isSetRoomId() {
        return this.roomId != null;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so the value agrees with equals for any pair.
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Dispatches on the protocol's scheme class to the standard or tuple reader.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * The readers call this with true right after reading reqSeq. It changes only the bitfield,
     * never the value.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    @Override
    public String toString() {
        // reqSeq is printed even when unset, so it shows 0. A null roomId prints as "null".
        StringBuilder stringBuilder = LogBuilder.begin("leaveRoom_args(", "reqSeq:");
        LogBuilder.appendInt(stringBuilder, this.reqSeq, ", ", "roomId:");
        String value = this.roomId;
        if (value == null) {
            value = "null";
        }
        return LogBuilder.finishString(stringBuilder, value, ")");
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public static class LeaveRoomArgsStandardScheme
    extends StandardScheme {
        public LeaveRoomArgsStandardScheme(ConstructorMarker marker) {
        }

        /**
         * reqSeq is written whatever the state of its bit. A struct written and then read back
         * through this scheme therefore always reports reqSeq as set.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            struct = (LeaveRoomArgs)struct;
            ((LeaveRoomArgs)struct).getClass();
            protocol.writeStructBegin(LeaveRoomArgs.LEAVE_ROOM_ARGS_DESC);
            protocol.writeFieldBegin(LeaveRoomArgs.REQ_SEQ_FIELD_DESC);
            protocol.writeI32(((LeaveRoomArgs)struct).reqSeq);
            protocol.writeFieldEnd();
            // roomId is left out when null, so the reader leaves its roomId unchanged.
            if (((LeaveRoomArgs)struct).roomId != null) {
                protocol.writeFieldBegin(LeaveRoomArgs.ROOM_ID_FIELD_DESC);
                protocol.writeString(((LeaveRoomArgs)struct).roomId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            struct = (LeaveRoomArgs)struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                // Type 0 is the STOP marker written by writeFieldStop, and it ends the loop.
                if (fieldType == 0) {
                    protocol.readStructEnd();
                    ((LeaveRoomArgs)struct).getClass();
                    return;
                }
                short fieldId = field.id;
                // Id 1 with type 8 fills reqSeq and sets its bit, and id 2 with type 11 fills
                // roomId. Anything else is skipped. For example, id 2 sent as type 8 is skipped,
                // and roomId keeps its previous value.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    } else if (fieldType == 11) {
                        ((LeaveRoomArgs)struct).roomId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 8) {
                    ((LeaveRoomArgs)struct).reqSeq = protocol.readI32();
                    ((LeaveRoomArgs)struct).setReqSeqIsSet(true);
                } else {
                    TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                }
                // Runs after every handled or skipped field, so the protocol stays in step for the
                // next header.
                protocol.readFieldEnd();
            }
        }
    }

    public static class LeaveRoomArgsStandardSchemeFactory
    implements SchemeFactory {
        public LeaveRoomArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new standard scheme.
            return new LeaveRoomArgsStandardScheme(null);
        }
    }

    /**
     * Unlike the standard scheme, this writes reqSeq only when its bit is set, so an unset reqSeq
     * stays unset after a round trip.
     */
    public static class LeaveRoomArgsTupleScheme
    extends TupleScheme {
        public LeaveRoomArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            struct = (LeaveRoomArgs)struct;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Bit 0 marks reqSeq and bit 1 marks roomId. For example, reqSeq set and roomId null
            // gives the mask {0} followed by a single i32.
            BitSet bitSet = new BitSet();
            if (((LeaveRoomArgs)struct).isSetReqSeq()) {
                bitSet.set(0);
            }
            if (((LeaveRoomArgs)struct).isSetRoomId()) {
                bitSet.set(1);
            }
            // The width of 2 must match readBitSet(2) in the reader.
            tuple.writeBitSet(bitSet, 2);
            if (((LeaveRoomArgs)struct).isSetReqSeq()) {
                tuple.writeI32(((LeaveRoomArgs)struct).reqSeq);
            }
            if (((LeaveRoomArgs)struct).isSetRoomId()) {
                tuple.writeString(((LeaveRoomArgs)struct).roomId);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            struct = (LeaveRoomArgs)struct;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Values follow in bit order, so they must be read in the same order in which the
            // writer emitted them.
            BitSet bitSet = tuple.readBitSet(2);
            // A clear bit leaves reqSeq and its presence bit untouched.
            if (bitSet.get(0)) {
                ((LeaveRoomArgs)struct).reqSeq = tuple.readI32();
                ((LeaveRoomArgs)struct).setReqSeqIsSet(true);
            }
            if (bitSet.get(1)) {
                ((LeaveRoomArgs)struct).roomId = tuple.readString();
            }
        }
    }

    public static class LeaveRoomArgsTupleSchemeFactory
    implements SchemeFactory {
        public LeaveRoomArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new tuple scheme.
            return new LeaveRoomArgsTupleScheme(null);
        }
    }

    /**
     * Pairs each Thrift field id with its wire name: REQ_SEQ is 1 and ROOM_ID is 2.
     */
    public static enum LeaveRoomArgsFields implements TFieldIdEnum
    {
        REQ_SEQ((short)1, "reqSeq"),
        ROOM_ID((short)2, "roomId");
        
        public static final Map<String, LeaveRoomArgsFields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // byName is filled once the enum constants exist. It maps "reqSeq" and "roomId" to
            // their constants.
            byName = new HashMap();
            for (LeaveRoomArgsFields leaveRoomArgsFields : EnumSet.allOf(LeaveRoomArgsFields.class)) {
                byName.put(leaveRoomArgsFields.fieldName, leaveRoomArgsFields);
            }
        }

        private LeaveRoomArgsFields(short thriftFieldId, String fieldName) {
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
     * These six methods all delegate to ThriftStructSupport, passing this instance, or for
     * fieldForId the field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(LeaveRoomArgsFields.class, fieldId);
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
