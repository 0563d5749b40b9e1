/*
 * Holds the arguments of an unsendMessage call: an int seq at field id 1 and a messageId string at
 * id 2. seq is a primitive, so its presence is kept in bit 0 of __isset_bitfield, which
 * setSeqIsSet updates and both readers set. messageId counts as present when non-null. read and
 * write pick a standard or tuple scheme from the static schemes map by the protocol's scheme
 * class, and the scheme accesses the public fields directly. The standard writer always sends seq,
 * even when its bit is clear, whereas the tuple writer sends it only when the bit is set.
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

public class UnsendMessageArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("unsendMessage_args");
    /**
     * Type 8 is Thrift's 32-bit integer type and type 11 on the next descriptor is its string
     * type; both match the reader's switch.
     */
    public static final TField SEQ_FIELD_DESC = new TField("seq", (byte)8, (short)1);
    public static final TField MESSAGE_ID_FIELD_DESC = new TField("messageId", (byte)11, (short)2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    // Bit 0 records whether seq has been set.
    public byte __isset_bitfield = 0;
    /**
     * Starts at 0 with its bit clear. Assigning seq directly does not set the bit, so callers must
     * also call setSeqIsSet(true) for the tuple writer and compareTo to treat it as set.
     */
    public int seq;
    public String messageId;
    public static final Map<UnsendMessageArgsFields, FieldMetaData> metaDataMap;

    public boolean isSetMessageId() {
        return this.messageId != null;
    }

    /**
     * Reads bit 0 only; no other bit of the byte is used.
     */
    public boolean isSetSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * EncodingUtils.setBit returns a new byte with bit 0 set or cleared, and that byte replaces
     * the field.
     */
    public void setSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * Orders by seq presence, then by seq value through TBaseHelper, then by messageId presence
     * and value; at each step an unset value sorts before a set one. Example: seq 3 against seq 5,
     * both set, returns a negative value before messageId is examined.
     */
    @Override
    public int compareTo(Object _other) {
        int lastComparison;
        UnsendMessageArgs other = (UnsendMessageArgs)_other;
        if (!UnsendMessageArgs.class.equals(other.getClass())) {
            return UnsendMessageArgs.class.getName().compareTo(UnsendMessageArgs.class.getName());
        }
        if ((lastComparison = Boolean.valueOf(this.isSetSeq()).compareTo(other.isSetSeq())) != 0) {
            return lastComparison;
        }
        if (this.isSetSeq() && (lastComparison = TBaseHelper.compareTo(this.seq, other.seq)) != 0) {
            return lastComparison;
        }
        if ((lastComparison = Boolean.valueOf(this.isSetMessageId()).compareTo(other.isSetMessageId())) != 0) {
            return lastComparison;
        }
        if (this.isSetMessageId() && (lastComparison = this.messageId.compareTo(other.messageId)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Compares seq by raw value without checking its presence bit, so an unset seq of 0 equals a
     * set seq of 0. messageId must be absent in both objects or present and equal in both.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof UnsendMessageArgs) {
            UnsendMessageArgs that = (UnsendMessageArgs)_that;
            if (this.seq != that.seq) {
                return false;
            }
            boolean this_present_messageId = this.isSetMessageId();
            boolean that_present_messageId = that.isSetMessageId();
            if (this_present_messageId != that_present_messageId) {
                return false;
            }
            if (this_present_messageId && !this.messageId.equals(that.messageId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * messageId prints as "null" when absent. seq is passed to LogBuilder.appendAll whether or not
     * its bit is set.
     */
    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("unsendMessage_args(", "seq:");
        LogBuilder.appendAll(sb, this.seq, ", ", "messageId:");
        if (this.messageId == null) {
            sb.append("null");
        } else {
            sb.append(this.messageId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // Registering both factories lets read and write find a scheme. seq's metadata names the
        // typedef "RequestSequence" over i32, and both fields are default requirement (3).
        schemes.put(StandardScheme.class, new UnsendMessageArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UnsendMessageArgsTupleSchemeFactory());
        EnumMap<UnsendMessageArgsFields, FieldMetaData> tmpMap = new EnumMap<UnsendMessageArgsFields, FieldMetaData>(UnsendMessageArgsFields.class);
        tmpMap.put(UnsendMessageArgsFields.SEQ, new FieldMetaData("seq", (byte)3, new FieldValueMetaData((byte)8, "RequestSequence")));
        tmpMap.put(UnsendMessageArgsFields.MESSAGE_ID, new FieldMetaData("messageId", (byte)3, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UnsendMessageArgs.class, metaDataMap);
    }

    /**
     * Compact encoding: a two-bit presence map, bit 0 for seq and bit 1 for messageId, then only
     * the present values in that order, without ids or types. Example: seq 7 set and messageId
     * null gives bit 0 only, then the int 7. Reading restores the presence bit for seq, so seq's
     * presence survives the round trip.
     */
    public static class UnsendMessageArgsTupleScheme
    extends TupleScheme {
        public UnsendMessageArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase __struct) throws TException {
            UnsendMessageArgs struct = (UnsendMessageArgs)__struct;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // One bit per present field, written ahead of the values.
            BitSet optionals = new BitSet();
            if (struct.isSetSeq()) {
                optionals.set(0);
            }
            if (struct.isSetMessageId()) {
                optionals.set(1);
            }
            // Writes exactly two bits, matching readBitSet(2) in read.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSeq()) {
                oprot.writeI32(struct.seq);
            }
            if (struct.isSetMessageId()) {
                oprot.writeString(struct.messageId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase __struct) throws TException {
            UnsendMessageArgs struct = (UnsendMessageArgs)__struct;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.seq = iprot.readI32();
                // Marks seq present. Without this call, isSetSeq would report false even though a
                // value was read.
                struct.setSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.messageId = iprot.readString();
            }
        }
    }

    public static class UnsendMessageArgsTupleSchemeFactory
    implements SchemeFactory {
        public UnsendMessageArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UnsendMessageArgsTupleScheme();
        }
    }

    /**
     * Tagged encoding in which each field carries its id and type. The reader dispatches on id in
     * any order and skips unknown ids or mismatched types.
     */
    public static class UnsendMessageArgsStandardScheme
    extends StandardScheme {
        public UnsendMessageArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase __struct) throws TException {
            UnsendMessageArgs struct = (UnsendMessageArgs)__struct;
            prot.writeStructBegin(STRUCT_DESC);
            // seq is written whatever the state of its bit. Example: a new object with seq 0 and
            // its bit clear still sends field 1 with value 0. A standard read of that field sets
            // the bit, so after the round trip isSetSeq returns true.
            prot.writeFieldBegin(SEQ_FIELD_DESC);
            prot.writeI32(struct.seq);
            prot.writeFieldEnd();
            // messageId is written only when it is non-null.
            if (struct.messageId != null) {
                prot.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
                prot.writeString(struct.messageId);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase __struct) throws TException {
            UnsendMessageArgs struct = (UnsendMessageArgs)__struct;
            prot.readStructBegin();
            while (true) {
                TField schemeField = prot.readFieldBegin();
                // Type 0 is the stop marker written by writeFieldStop.
                if (schemeField.type == 0) break;
                switch (schemeField.id) {
                    case 1: {
                        // A seq field of any type other than i32 is skipped whole and leaves seq
                        // and its bit unchanged. Skipping keeps the stream aligned.
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        struct.seq = prot.readI32();
                        // Sets the presence bit along with the value, as the tuple reader does.
                        struct.setSeqIsSet(true);
                        break;
                    }
                    case 2: {
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        struct.messageId = prot.readString();
                        break;
                    }
                    // Unknown ids are skipped. As the last case, this branch needs no break.
                    default: {
                        TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                    }
                }
                prot.readFieldEnd();
            }
            prot.readStructEnd();
        }
    }

    public static class UnsendMessageArgsStandardSchemeFactory
    implements SchemeFactory {
        public UnsendMessageArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UnsendMessageArgsStandardScheme();
        }
    }

    /**
     * Binds seq to Thrift id 1 and messageId to id 2. These ids must match the TField descriptors
     * and the reader's switch, and byName allows lookup by name string.
     */
    public static enum UnsendMessageArgsFields implements TFieldIdEnum
    {
        SEQ((short)1, "seq"),
        MESSAGE_ID((short)2, "messageId");

        public static final Map<String, UnsendMessageArgsFields> byName;
        public final short thriftFieldId;
        public final String fieldName;

        private UnsendMessageArgsFields(short thriftFieldId, String fieldName) {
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

        static {
            byName = new HashMap<String, UnsendMessageArgsFields>();
            for (UnsendMessageArgsFields field : EnumSet.allOf(UnsendMessageArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }
    }


    /**
     * This method and the ones after it delegate to ThriftStructSupport, passing this object or
     * this enum's class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UnsendMessageArgsFields.class, fieldId);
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
