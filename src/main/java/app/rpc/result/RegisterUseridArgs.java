/*
 * Holds the two arguments of a registerUserid call, an int request sequence under id 1 and a
 * string search id under id 2, and encodes them for Thrift. read and write pick StandardScheme or
 * TupleScheme from the static schemes map by the protocol's scheme class. Because an int cannot be
 * null, whether reqSeq was set is tracked in bit 0 of __isset_bitfield, while searchId uses null
 * for unset. Both schemes set that bit when they decode reqSeq. The standard writer emits reqSeq
 * on every write, whereas the tuple writer includes it only when the bit is set.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.TException;

public class RegisterUseridArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 8 is Thrift's 32-bit integer type; type 11 on the next line is the string type.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField SEARCH_ID_FIELD_DESC = new TField("searchId", (byte) 11, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field, FieldMetaData> metaDataMap;
    /**
     * Only bit 0 is read or written in this class, and it tracks whether reqSeq has been set.
     */
    public byte __isset_bitfield = 0;
    /**
     * Defaults to 0, so a 0 here is only meaningful together with bit 0 of __isset_bitfield.
     */
    public int reqSeq;
    /**
     * Null means the search id is unset.
     */
    public String searchId;

    public enum Field implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        SEARCH_ID((short) 2, "searchId");
        
        public static final Map<String, Field> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Field(short thriftFieldId, String fieldName) {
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
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            protocol.writeStructBegin(RegisterUseridArgs.STRUCT_DESC);
            // reqSeq is written unconditionally, with its current value even when the isset bit is
            // clear, so a fresh instance sends 0.
            protocol.writeFieldBegin(RegisterUseridArgs.REQ_SEQ_FIELD_DESC);
            protocol.writeI32(registerUseridArgs.reqSeq);
            protocol.writeFieldEnd();
            // searchId is omitted when null, so the reader sees it as absent.
            if (registerUseridArgs.searchId != null) {
                protocol.writeFieldBegin(RegisterUseridArgs.SEARCH_ID_FIELD_DESC);
                protocol.writeString(registerUseridArgs.searchId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 is the STOP marker that ends the struct.
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                short fieldId = field.id;
                // Dispatch by id: id 2 is accepted only as a string and id 1 only as an i32; any
                // mismatched type or unknown id is skipped.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 11) {
                        registerUseridArgs.searchId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 8) {
                    registerUseridArgs.reqSeq = protocol.readI32();
                    // Setting the bit is what makes isSetReqSeq true afterwards; assigning reqSeq
                    // alone would leave it reported as unset.
                    registerUseridArgs.setReqSeqIsSet(true);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public StandardScheme(ConstructorMarker access) {
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }

        public StandardSchemeFactory(ConstructorMarker access) {
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Mask bit 0 stands for reqSeq and bit 1 for searchId; e.g. with only searchId set the
            // mask is binary 10 and just the string follows it.
            BitSet bitSet = new BitSet();
            if (registerUseridArgs.isSetReqSeq()) {
                bitSet.set(0);
            }
            if (registerUseridArgs.isSetSearchId()) {
                bitSet.set(1);
            }
            // Two bits are written, and the reader must ask for the same count or the following
            // values would be misaligned.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (registerUseridArgs.isSetReqSeq()) {
                tupleProtocol.writeI32(registerUseridArgs.reqSeq);
            }
            if (registerUseridArgs.isSetSearchId()) {
                tupleProtocol.writeString(registerUseridArgs.searchId);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Values follow in bit order, so reqSeq must be read before searchId to stay aligned
            // with the writer.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                registerUseridArgs.reqSeq = tupleProtocol.readI32();
                // Marks reqSeq as set, matching what the standard reader does after decoding it.
                registerUseridArgs.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                registerUseridArgs.searchId = tupleProtocol.readString();
            }
        }

        public TupleScheme(ConstructorMarker access) {
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }

        public TupleSchemeFactory(ConstructorMarker access) {
        }
    }

    /**
     * Tests bit 0 of __isset_bitfield, since a primitive int has no null to signal absence.
     */
    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetSearchId() {
        return this.searchId != null;
    }

    /**
     * Sets or clears bit 0 without touching other bits; passing false marks reqSeq unset but
     * leaves its stored value as it was.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * reqSeq is always printed, even when unset, e.g. registerUserid_args(reqSeq:0, searchId:null)
     * for a fresh instance.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("registerUserid_args(");
        sb.append("reqSeq:");
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("searchId:");
        String str = this.searchId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares reqSeq presence, then its value via TBaseHelper, then searchId presence, then its
     * lexicographic value; the first non-zero step decides. E.g. reqSeq 3 against 7, both set,
     * returns a negative result before searchId is examined.
     */
    @Override
    public int compareTo(Object obj) {
        RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) obj;
        int searchIdComparison;
        int result;
        int reqSeqComparison;
        if (RegisterUseridArgs.class.equals(registerUseridArgs.getClass())) {
            int compareTo = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(registerUseridArgs.isSetReqSeq()));
            if (compareTo != 0) {
                return compareTo;
            }
            // When both reqSeq bits are clear, the stored values are not compared at all.
            if (isSetReqSeq() && (reqSeqComparison = TBaseHelper.compareTo(this.reqSeq, registerUseridArgs.reqSeq)) != 0) {
                return reqSeqComparison;
            }
            result = Boolean.valueOf(isSetSearchId()).compareTo(Boolean.valueOf(registerUseridArgs.isSetSearchId()));
            if (result != 0) {
                return result;
            }
            // Returns 0 when both searchIds are unset, or when both are set and equal.
            if (!isSetSearchId() || (searchIdComparison = this.searchId.compareTo(registerUseridArgs.searchId)) == 0) {
                return 0;
            }
            return searchIdComparison;
        }
        result = RegisterUseridArgs.class.getName().compareTo(RegisterUseridArgs.class.getName());
        return result;
    }

    /**
     * Struct name that StandardScheme writes; it is initialized before the static block below runs
     * and is used only when writing.
     */
    public static final TStruct STRUCT_DESC = new TStruct("registerUserid_args");

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Field, FieldMetaData> map = new EnumMap<>(Field.class);
        // RequestSequence is recorded as the typedef name of the i32 field, while searchId carries
        // plain string metadata; requirement type 3 is Thrift's default.
        map.put(Field.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        map.put(Field.SEARCH_ID, new FieldMetaData("searchId", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(RegisterUseridArgs.class, metaDataMap);
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Compares reqSeq by value alone, without its isset bit, then searchId by presence and
     * content; e.g. two instances with reqSeq 4 and equal searchIds are equal whatever their bits.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof RegisterUseridArgs) {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) obj;
            if (this.reqSeq == registerUseridArgs.reqSeq) {
                boolean isSetSearchId = isSetSearchId();
                boolean otherIsSetSearchId = registerUseridArgs.isSetSearchId();
                return (!isSetSearchId && !otherIsSetSearchId) || (isSetSearchId && otherIsSetSearchId && this.searchId.equals(registerUseridArgs.searchId));
            }
        }
        return false;
    }

    /**
     * These members pass this instance or the Field enum to ThriftStructSupport, which performs
     * each operation.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field.class, fieldId);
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
