/*
 * Holds the arguments of a syncContacts call: an i32 request sequence number (field id 1) and a
 * list of RawContact structs (field id 2). Presence of the sequence number is tracked in bit 0 of
 * __isset_bitfield, which the readers set through setReqSeqIsSet. The list counts as present
 * whenever it is non-null. read and write choose a scheme from STANDARD_SCHEMES by protocol class.
 * The standard scheme walks tagged fields and skips any it does not expect, while the tuple scheme
 * writes a two-bit presence mask followed by only the present fields, in a fixed order that its
 * reader repeats. compareTo orders instances by presence and then value, one field at a time.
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
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class SyncContactsArgs implements TBase<SyncContactsArgs, SyncContactsArgs.Field2>, Serializable, Cloneable, Comparable<SyncContactsArgs> {
    public static final TStruct STRUCT_DESC = new TStruct("syncContacts_args");
    /**
     * Type byte 8 is the Thrift I32 type and 15 is LIST; the ids 1 and 2 must match the ones the
     * standard reader branches on.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField LOCAL_CONTACTS_FIELD_DESC = new TField("localContacts", (byte) 15, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    /**
     * Bit 0 records whether reqSeq was assigned, because an int field cannot use null to mean
     * absent; the other seven bits are unused.
     */
    public byte __isset_bitfield = 0;
    public List<RawContact> localContacts;
    /**
     * Primitive, so it defaults to 0 when never read; whether it was actually received is answered
     * by isSetReqSeq, not by this value.
     */
    public int reqSeq;

    public enum Field2 implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        LOCAL_CONTACTS((short) 2, "localContacts");

        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field2._fieldName, field2);
            }
        }

        private Field2(short _thriftId2, String fieldName) {
            this._thriftId = _thriftId2;
            this._fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        STANDARD_SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        STANDARD_SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement type, and the value is described as
        // an I32 under the typedef name RequestSequence.
        tmpMap.put(Field2.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        // Nested metadata records the list's element type as struct (12) of class RawContact.
        tmpMap.put(Field2.LOCAL_CONTACTS, new FieldMetaData("localContacts", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, RawContact.class))));
        // Wrapped unmodifiable before being published, so callers cannot alter the shared field
        // metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SyncContactsArgs.class, metaDataMap);
    }

    public boolean isSetLocalContacts() {
        return this.localContacts != null;
    }

    public boolean isSetReqSeq() {
        // Reads bit 0 of the bitfield; it is true only after setReqSeqIsSet(true) has been called,
        // which both readers do after reading the value.
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * Instances of different runtime classes order by class name. Otherwise, for each field in id
     * order, an unset field sorts before a set one, because Boolean false compares below true. For
     * example, if this has reqSeq set and the other does not, the result is 1. Values are compared
     * only when both are set, and the first non-zero comparison decides the result.
     */
    @Override // java.lang.Comparable
    public int compareTo(SyncContactsArgs typedOther) {
        int listComparison;
        int seqComparison;
        int result = 0;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int compare = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(typedOther.isSetReqSeq()));
        if (compare != 0) {
            return compare;
        }
        if (isSetReqSeq() && (seqComparison = TBaseHelper.compareTo(this.reqSeq, typedOther.reqSeq)) != 0) {
            return seqComparison;
        }
        int compare2 = Boolean.valueOf(isSetLocalContacts()).compareTo(Boolean.valueOf(typedOther.isSetLocalContacts()));
        if (compare2 != 0) {
            return compare2;
        }
        if (isSetLocalContacts() && (listComparison = TBaseHelper.compareTo(this.localContacts, typedOther.localContacts)) != 0) {
            return listComparison;
        }
        return result;
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // reqSeq is compared by raw value alone, while the list must be absent on both sides or
        // present on both and equal by List.equals.
        if (obj == null || !(obj instanceof SyncContactsArgs)) {
            return false;
        }
        SyncContactsArgs that = (SyncContactsArgs) obj;
        if (this.reqSeq != that.reqSeq) {
            return false;
        }
        boolean this_present_localContacts = isSetLocalContacts();
        boolean that_present_localContacts = that.isSetLocalContacts();
        if ((!this_present_localContacts && !that_present_localContacts) || (this_present_localContacts && that_present_localContacts && this.localContacts.equals(that.localContacts))) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public String toString() {
        // LogBuilder begins the text with the struct name and the first label; the int value and
        // the next label are appended by the following call.
        StringBuilder sb = LogBuilder.beginStruct("syncContacts_args(", "reqSeq:");
        LogBuilder.appendIntField(sb, this.reqSeq, ", ", "localContacts:");
        if (this.localContacts == null) {
            sb.append("null");
        } else {
            sb.append(this.localContacts);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<SyncContactsArgs> {
        public StandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol iprot, SyncContactsArgs struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                // Type 0 is the stop marker that the writer emits after the last field, and it
                // ends the read.
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
                short fieldId = schemeField.id;
                // Field id 1 is accepted only with type 8 and id 2 only with type 15. A known id
                // arriving with another type is skipped like an unknown field, so the member keeps
                // its previous value instead of the read failing.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    } else if (fieldType == 15) {
                        TList list = iprot.readListBegin();
                        // Replaces any existing list rather than appending to it, with capacity
                        // preset from the size given in the list header.
                        struct.localContacts = new ArrayList<>(list.size);
                        for (int index = 0; index < list.size; index++) {
                            // Each element decodes itself through RawContact.read on the same
                            // protocol, consuming exactly its own bytes before the next element
                            // starts.
                            RawContact element = new RawContact();
                            element.read(iprot);
                            struct.localContacts.add(element);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 8) {
                    struct.reqSeq = iprot.readI32();
                    struct.setReqSeqIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol oprot, SyncContactsArgs struct) throws TException {
            struct.getClass();
            oprot.writeStructBegin(SyncContactsArgs.STRUCT_DESC);
            // reqSeq is written on every call, whether or not its set flag is on, so an unset
            // value goes out as its current int (0 if never assigned).
            oprot.writeFieldBegin(SyncContactsArgs.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            // A null list is left out entirely, so a reader of this output leaves its own
            // localContacts null, which counts as unset.
            if (struct.localContacts != null) {
                oprot.writeFieldBegin(SyncContactsArgs.LOCAL_CONTACTS_FIELD_DESC);
                // The header declares element type 12 (struct) and the element count, which the
                // reader uses to size its loop.
                oprot.writeListBegin(new TList((byte) 12, struct.localContacts.size()));
                for (RawContact contact : struct.localContacts) {
                    contact.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the field loop in the standard reader above.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<SyncContactsArgs> {
        public TupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol prot, SyncContactsArgs struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks reqSeq and bit 1 marks the list. For example, with reqSeq set and the
            // list null, only bit 0 is written and it is followed by a single i32.
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct.isSetLocalContacts()) {
                optionals.set(1);
            }
            // Exactly two bits are written, matching the readBitSet(2) call on the reading side.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetReqSeq()) {
                oprot.writeI32(struct.reqSeq);
            }
            if (struct.isSetLocalContacts()) {
                // Only the element count is written, with no element-type byte, because the tuple
                // reader rebuilds the list header with the fixed struct type.
                oprot.writeI32(struct.localContacts.size());
                for (RawContact contact : struct.localContacts) {
                    contact.write(oprot);
                }
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol prot, SyncContactsArgs struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Fields must be read in the same order the writer emitted them, reqSeq first and then
            // the list, since the tuple encoding has no field tags to resynchronize on.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                // The list header is reconstructed locally with type 12, and only the count comes
                // from the stream.
                TList list = new TList((byte) 12, iprot.readI32());
                struct.localContacts = new ArrayList(list.size);
                for (int index = 0; index < list.size; index++) {
                    RawContact element = new RawContact();
                    element.read(iprot);
                    struct.localContacts.add(element);
                }
            }
        }
    }

    /**
     * Generic field lookup, access, copying and clearing are handed to ThriftStructSupport rather
     * than written out per field here.
     */
    public Field2 fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
    }

    public boolean isSet(Field2 field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Field2 field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Field2 field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public SyncContactsArgs deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
