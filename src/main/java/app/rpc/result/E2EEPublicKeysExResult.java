/*
 * Holds the reply to a getE2EEPublicKeysEx call as a Thrift struct: a list of E2EEPublicKey
 * entries in field 0, an ErrorInfo in field 1, or neither. The read and write methods look up a
 * factory in SCHEMES by the protocol's scheme class. The chosen scheme is either the standard one,
 * which writes tagged fields ending in a stop marker, or the tuple one, which writes a two-bit
 * presence mask followed by only the set values. Both fields count as set exactly when they are
 * non-null, and the serializers, equals and compareTo all rely on that rule.
 */
package app.rpc.result;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class E2EEPublicKeysExResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getE2EEPublicKeysEx_result");
    /**
     * Field id 0 with Thrift type code 15 (list); the standard read accepts field 0 only when the
     * incoming type matches this code.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
    /**
     * Field id 1 with type code 12 (struct).
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by StandardScheme or TupleScheme class. A protocol whose scheme class has no entry
     * makes SCHEMES.get return null, and read or write then throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    /**
     * Built once in the static block and wrapped as unmodifiable, so later puts throw.
     */
    public static final Map<E2EEPublicKeysExResultFields, FieldMetaData> METADATA_MAP;
    /**
     * A null list means unset, and the struct then writes no field 0. An empty list still counts
     * as set.
     */
    public List<E2EEPublicKey> success;
    public ErrorInfo e;

    public enum E2EEPublicKeysExResultFields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, E2EEPublicKeysExResultFields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (E2EEPublicKeysExResultFields field : EnumSet.allOf(E2EEPublicKeysExResultFields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private E2EEPublicKeysExResultFields(short thriftFieldId, String fieldName) {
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

    public static class E2EEPublicKeysExResultStandardScheme extends StandardScheme {
        public E2EEPublicKeysExResultStandardScheme() {
        }

        /**
         * Loops over tagged fields until one with type 0 (stop) arrives. Unknown ids, and known
         * ids carrying the wrong type code, are consumed with skip and ignored rather than
         * rejected.
         */
        @Override
        public void read(TProtocol iproto, TBase struct) throws TException {
            E2EEPublicKeysExResult struct2 = (E2EEPublicKeysExResult) struct;
            iproto.readStructBegin();
            while (true) {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iproto.readStructEnd();
                    return;
                }
                TList _list;
                switch (schemeField.id) {
                    case (short) 0:
                        if (schemeField.type == (byte) 15) {
                            _list = iproto.readListBegin();
                            // Sized from the declared count, and it replaces any list already
                            // held, so a second read does not append to the first.
                            struct2.success = new ArrayList(_list.size);
                            for (int _i53 = 0; _i53 < _list.size; _i53++) {
                                E2EEPublicKey _elem55 = new E2EEPublicKey();
                                _elem55.read(iproto);
                                struct2.success.add(_elem55);
                            }
                            iproto.readListEnd();
                            break;
                        }
                        // The Integer.MAX_VALUE argument is the nesting depth limit passed to
                        // skip, so skipping a deeply nested value is effectively unbounded.
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            struct2.e = new ErrorInfo();
                            struct2.e.read(iproto);
                            break;
                        }
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Called after every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                iproto.readFieldEnd();
            }
        }

        /**
         * Emits only non-null fields, success before e, then the stop marker that the read loop
         * needs to terminate.
         */
        @Override
        public void write(TProtocol oprot, TBase s) throws TException {
            E2EEPublicKeysExResult struct = (E2EEPublicKeysExResult) s;
            oprot.writeStructBegin(E2EEPublicKeysExResult.STRUCT_DESC);
            if (struct.success != null) {
                oprot.writeFieldBegin(E2EEPublicKeysExResult.SUCCESS_FIELD_DESC);
                // The list header carries element type 12 and the count. For example, an empty
                // list writes a header with count 0 and no elements.
                oprot.writeListBegin(new TList((byte) 12, struct.success.size()));
                for (E2EEPublicKey _iter56 : struct.success) {
                    _iter56.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (struct.e != null) {
                oprot.writeFieldBegin(E2EEPublicKeysExResult.E_FIELD_DESC);
                struct.e.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class E2EEPublicKeysExResultStandardSchemeFactory implements SchemeFactory {
        public E2EEPublicKeysExResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new E2EEPublicKeysExResultStandardScheme();
        }
    }

    /**
     * Omits field headers, so the writer and reader must agree on field order and the mask width
     * of 2.
     */
    public static class E2EEPublicKeysExResultTupleScheme extends TupleScheme {
        public E2EEPublicKeysExResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            E2EEPublicKeysExResult struct2 = (E2EEPublicKeysExResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks e. For example, only e set gives a mask with
            // just bit 1, followed by the ErrorInfo alone.
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct2.isSetSuccess()) {
                // The element count is written as a plain i32 ahead of the elements, unlike the
                // standard scheme's list header.
                oprot.writeI32(struct2.success.size());
                for (E2EEPublicKey _iter57 : struct2.success) {
                    _iter57.write(oprot);
                }
            }
            if (struct2.isSetE()) {
                struct2.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            E2EEPublicKeysExResult struct2 = (E2EEPublicKeysExResult) struct;
            // The mask must be read with the same width the writer used, and it is read before any
            // value.
            BitSet incoming = ((TTupleProtocol) prot).readBitSet(2);
            int _i61;
            // A clear bit leaves the field as it was, so reading into a reused instance keeps
            // stale values.
            if (incoming.get(0)) {
                int _size58 = prot.readI32();
                struct2.success = new ArrayList(_size58);
                for (_i61 = 0; _i61 < _size58; _i61++) {
                    E2EEPublicKey _elem60 = new E2EEPublicKey();
                    _elem60.read(prot);
                    struct2.success.add(_elem60);
                }
            }
            if (incoming.get(1)) {
                struct2.e = new ErrorInfo();
                struct2.e.read(prot);
            }
        }
    }

    public static class E2EEPublicKeysExResultTupleSchemeFactory implements SchemeFactory {
        public E2EEPublicKeysExResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new E2EEPublicKeysExResultTupleScheme();
        }
    }

    static {
        // Runs at class initialization, so both schemes are registered before any instance is read
        // or written.
        SCHEMES.put(StandardScheme.class, new E2EEPublicKeysExResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new E2EEPublicKeysExResultTupleSchemeFactory());
        Map<E2EEPublicKeysExResultFields, FieldMetaData> tmpMap = new EnumMap(E2EEPublicKeysExResultFields.class);
        // Requirement code 3 is Thrift's default requirement; the value is a list of E2EEPublicKey
        // structs.
        tmpMap.put(E2EEPublicKeysExResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, E2EEPublicKey.class))));
        tmpMap.put(E2EEPublicKeysExResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so code that looks up struct metadata by class can
        // find it.
        FieldMetaData.addStructMetaDataMap(E2EEPublicKeysExResult.class, METADATA_MAP);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // For example, with only e set this yields "getE2EEPublicKeysEx_result(success:null, e:"
        // followed by the ErrorInfo's text and ")".
        StringBuilder sb = new StringBuilder("getE2EEPublicKeysEx_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof E2EEPublicKeysExResult) {
            return equals((E2EEPublicKeysExResult) that);
        }
        return false;
    }

    /**
     * Each field matches when both sides lack it, or when both have it and the values are equal.
     * For example, success=[] against success=null is unequal, because an empty list counts as
     * set.
     */
    private boolean equals(E2EEPublicKeysExResult that) {
        if (that == null) {
            return false;
        }
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = that.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!this_present_success || !that_present_success) {
                return false;
            }
            if (!this.success.equals(that.success)) {
                return false;
            }
        }
        boolean this_present_e = isSetE();
        boolean that_present_e = that.isSetE();
        if (this_present_e || that_present_e) {
            if (!this_present_e || !that_present_e) {
                return false;
            }
            // Returns directly because e is the last field to compare.
            return this.e.equals(that.e);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        E2EEPublicKeysExResult typedOther = (E2EEPublicKeysExResult) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // Compares the two lists through TBaseHelper, and only when both are set; the presence
            // check above already returned if they differ.
            lastComparison = TBaseHelper.compareTo(this.success, typedOther.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(typedOther.isSetE()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetE()) {
            lastComparison = this.e.compareTo(typedOther.e);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Resolves a numeric id against this struct's field enum through the shared support
        // helper.
        return ThriftStructSupport.fieldForId(E2EEPublicKeysExResultFields.class, fieldId);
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
