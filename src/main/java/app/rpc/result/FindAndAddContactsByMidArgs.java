/*
 * Holds the four arguments of a findAndAddContactsByMid call and moves them to and from a Thrift
 * protocol: a request sequence int, a mid string, a ContactType and a reference string. read and
 * write look up the protocol's scheme class in SCHEMES and pass the struct to either the
 * field-tagged StandardScheme or the header-less TupleScheme. Presence of the primitive reqSeq is
 * tracked through issetBitfield at index 0, while the three object fields count as present
 * whenever they are non-null. equals, compareTo and toString walk the same four fields in id
 * order, and the reflective accessors at the end pass through to ThriftStructSupport.
 */
package app.rpc.result;

import app.chat.api.AppUtilKt;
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
import org.apache.thrift.TException;

public class FindAndAddContactsByMidArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("findAndAddContactsByMid_args");
    /**
     * Each descriptor pairs a wire name with a Thrift type code (8 is i32, 11 is string) and a
     * field id; StandardScheme.write emits these, and StandardScheme.read matches incoming ids 1
     * to 4 against the same numbers.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 2);
    public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 3);
    public static final TField REFERENCE_FIELD_DESC = new TField("reference", (byte) 11, (short) 4);
    /**
     * Filled by the static block near the end of the class. Because read and write call get on the
     * protocol's scheme class, a protocol whose scheme is not one of the two registered classes
     * gets null here and the call ends in a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public String mid;
    /**
     * Primitive fields can't be null, so their presence is kept as bits here; only index 0 is
     * used, for reqSeq. Assigning reqSeq directly leaves it unset unless setReqSeqIsSet(true) is
     * also called, which changes what TupleScheme.write sends and how compareTo orders.
     */
    public byte issetBitfield = 0;
    public ContactType type;
    public int reqSeq;
    public String reference;

    /**
     * Binds each field to its Thrift id and wire name; BY_NAME is filled from every constant when
     * the enum initializes, so looking up "mid" yields MID with id 2.
     */
    public enum Field2 implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        MID((short) 2, "mid"),
        TYPE((short) 3, "type"),
        REFERENCE((short) 4, "reference");
        
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short s, String str) {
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
        public StandardScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            iprot.readStructBegin();
            // Fields may arrive in any order and the loop ends only at the stop field, whose type
            // code is 0. A value is read only when both its id and its type code match; an unknown
            // id or a mismatched type is skipped, so parsing continues past it.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (b == (byte) 8) {
                            struct.reqSeq = iprot.readI32();
                            // reqSeq needs its flag set by hand; mid, type and reference become
                            // present just by being assigned a non-null value.
                            struct.setReqSeqIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (b == (byte) 11) {
                            struct.mid = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (b == (byte) 8) {
                            // type travels as an i32 and is turned back into a ContactType through
                            // findByValue.
                            struct.type = ContactType.findByValue(iprot.readI32());
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 4:
                        if (b == (byte) 11) {
                            struct.reference = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            oprot.writeStructBegin(FindAndAddContactsByMidArgs.STRUCT_DESC);
            // reqSeq is written unconditionally, ignoring its presence flag, so a fresh struct
            // sends 0; the three object fields are omitted when null.
            oprot.writeFieldBegin(FindAndAddContactsByMidArgs.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct.reqSeq);
            oprot.writeFieldEnd();
            if (struct.mid != null) {
                oprot.writeFieldBegin(FindAndAddContactsByMidArgs.MID_FIELD_DESC);
                oprot.writeString(struct.mid);
                oprot.writeFieldEnd();
            }
            if (struct.type != null) {
                oprot.writeFieldBegin(FindAndAddContactsByMidArgs.TYPE_FIELD_DESC);
                oprot.writeI32(struct.type.value);
                oprot.writeFieldEnd();
            }
            if (struct.reference != null) {
                oprot.writeFieldBegin(FindAndAddContactsByMidArgs.REFERENCE_FIELD_DESC);
                oprot.writeString(struct.reference);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the read loop on the receiving side; without it the
            // reader would keep taking bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker access) {
        }

        /**
         * Writes a 4-bit presence mask first, bit i standing for the field with id i + 1, then
         * only the present values in that same order. For example, with reqSeq flagged and only
         * mid set, bits 0 and 1 are on and an i32 followed by a string comes next.
         */
        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct.isSetMid()) {
                optionals.set(1);
            }
            if (struct.isSetType()) {
                optionals.set(2);
            }
            if (struct.isSetReference()) {
                optionals.set(3);
            }
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetReqSeq()) {
                oprot.writeI32(struct.reqSeq);
            }
            if (struct.isSetMid()) {
                oprot.writeString(struct.mid);
            }
            if (struct.isSetType()) {
                oprot.writeI32(struct.type.value);
            }
            if (struct.isSetReference()) {
                oprot.writeString(struct.reference);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            FindAndAddContactsByMidArgs struct = (FindAndAddContactsByMidArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Tuple encoding has no field headers, so values must be consumed in exactly the order
            // write produced them; a field whose bit is off keeps whatever value the struct
            // already held.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.readI32();
                struct.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct.mid = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.type = ContactType.findByValue(iprot.readI32());
            }
            if (incoming.get(3)) {
                struct.reference = iprot.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    static {
        // Requirement type 3 marks each field as default, neither required nor optional. The extra
        // strings such as "RequestSequence" and "MID" are typedef names kept only as metadata, and
        // the type field is described as an enum (code 16) of ContactType.
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        tmpMap.put(Field2.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        tmpMap.put(Field2.MID, new FieldMetaData("mid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        tmpMap.put(Field2.TYPE, new FieldMetaData("type", (byte) 3, new EnumMetaData((byte) 16, ContactType.class)));
        tmpMap.put(Field2.REFERENCE, new FieldMetaData("reference", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's global struct metadata so it can be found by class.
        FieldMetaData.addStructMetaDataMap(FindAndAddContactsByMidArgs.class, metaDataMap);
    }

    public boolean isSetReqSeq() {
        return AppUtilKt.isBitSet(this.issetBitfield, 0);
    }

    public void setReqSeqIsSet(boolean value) {
        this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, 0, value);
    }

    public boolean isSetMid() {
        return this.mid != null;
    }

    public boolean isSetType() {
        return this.type != null;
    }

    public boolean isSetReference() {
        return this.reference != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FindAndAddContactsByMidArgs)) {
            return false;
        }
        FindAndAddContactsByMidArgs that = (FindAndAddContactsByMidArgs) obj;
        if (this.reqSeq != that.reqSeq) {
            return false;
        }
        boolean this_present_mid = isSetMid();
        boolean that_present_mid = that.isSetMid();
        if ((this_present_mid || that_present_mid) && !(this_present_mid && that_present_mid && this.mid.equals(that.mid))) {
            return false;
        }
        boolean this_present_type = isSetType();
        boolean that_present_type = that.isSetType();
        if ((this_present_type || that_present_type) && !(this_present_type && that_present_type && this.type.equals(that.type))) {
            return false;
        }
        boolean this_present_reference = isSetReference();
        boolean that_present_reference = that.isSetReference();
        if (this_present_reference || that_present_reference) {
            if (!(this_present_reference && that_present_reference && this.reference.equals(that.reference))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * A non-instance argument fails at the cast with ClassCastException. Otherwise fields are
     * compared in id order: an unset field sorts before a set one, and two set fields compare by
     * value, so reqSeq 3 against 5 returns a negative result before mid is examined.
     */
    @Override
    public int compareTo(Object obj) {
        FindAndAddContactsByMidArgs other = (FindAndAddContactsByMidArgs) obj;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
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
        lastComparison = Boolean.valueOf(isSetMid()).compareTo(Boolean.valueOf(other.isSetMid()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMid()) {
            lastComparison = this.mid.compareTo(other.mid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = this.type.compareTo(other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReference()).compareTo(Boolean.valueOf(other.isSetReference()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReference()) {
            lastComparison = this.reference.compareTo(other.reference);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Either scheme fills this instance in place rather than returning a new one.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // reqSeq is printed even when its flag is unset, so an unset value shows as 0.
        StringBuilder sb = new StringBuilder("findAndAddContactsByMid_args(");
        sb.append("reqSeq:");
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("mid:");
        if (this.mid == null) {
            sb.append("null");
        } else {
            sb.append(this.mid);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");
        sb.append("reference:");
        if (this.reference == null) {
            sb.append("null");
        } else {
            sb.append(this.reference);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // Both factories are created with a null marker argument, and each getScheme call returns
        // a new scheme object.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
    }

    /**
     * These reflective accessors do no work of their own and pass this struct or Field2 to
     * ThriftStructSupport.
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

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
