/*
 * Holds the outcome of a create-PIN-code call and moves it to and from Apache Thrift protocols.
 * The outcome is two optional struct fields: a CreatePinCodeResponse on success and a
 * PinCodeException on failure. read and write look up the protocol's scheme class in the static
 * schemes map and hand the work to one of two schemes. StandardScheme writes tagged fields ended
 * by a stop marker; TupleScheme writes a presence bitset followed by the set values in id order.
 * The static block fills schemes and the field metadata when the class loads, and the Field enum
 * maps wire ids 0 and 1 to names; generic field access, copying and clearing are passed on to
 * ThriftStructSupport.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CreatePinCodeResult implements TBase,
        Serializable,
        Cloneable,
        Comparable {
    /**
     * Struct name written by StandardScheme.write at the start of the struct; the tuple encoding
     * never writes it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("createPinCode_result");

    /**
     * Type 12 is Thrift's struct type and id 0 is the id StandardScheme.read switches on for
     * success, so these two descriptors must stay in step with the switch cases and the Field
     * enum.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    /**
     * Keyed by the scheme class a protocol reports from getScheme(); for a protocol whose scheme
     * is neither key, the lookup in read or write returns null and the call fails with a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Null means unset: there are no separate presence bits, so assigning null removes the field
     * from everything write emits.
     */
    public CreatePinCodeResponse success;
    public PinCodeException e;
    public static final Map<Field, FieldMetaData> metaDataMap;

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // EnumMap keeps entries in Field declaration order; the map is made read-only and
        // registered globally under this class so Thrift metadata lookups by class find it.
        // Requirement byte 3 is Thrift's default level, so neither field is required when reading.
        Map<Field, FieldMetaData> tmpMap =
                new EnumMap<Field, FieldMetaData>(Field.class);
        tmpMap.put(Field.SUCCESS, new FieldMetaData("success",
                (byte) 3,
                new StructMetaData((byte) 12,
                        CreatePinCodeResponse.class)));
        // For e only the struct type code is recorded, not its class as for success.
        tmpMap.put(Field.E, new FieldMetaData("e",
                (byte) 3,
                new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CreatePinCodeResult.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme, so one object reads either tagged or tuple
        // encodings; fields missing from the input keep whatever values this instance already
        // held.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(
                oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Unset fields print as null; for example, a result holding only an exception renders as
        // createPinCode_result(success:null, e:<exception text>).
        StringBuilder sb = new StringBuilder("createPinCode_result(");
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
    public int hashCode() {
        return 0;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public int compareTo(Object o) {
        CreatePinCodeResult other = (CreatePinCodeResult) o;
        int lastComparison;
        if (!CreatePinCodeResult.class.equals(other.getClass())) {
            lastComparison = CreatePinCodeResult.class.getName().compareTo(CreatePinCodeResult.class.getName());
        } else {
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison == 0) {
                if (isSetSuccess()) {
                    this.success.compareTo(other.success);
                    throw null;
                }
                lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
                if (lastComparison == 0) {
                    if (isSetE()) {
                        return this.e.compareTo(other.e);
                    }
                    lastComparison = 0;
                }
            }
        }
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof CreatePinCodeResult) {
            CreatePinCodeResult other = (CreatePinCodeResult) that;
            boolean this_present_success = this.isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            // When neither side has success, the outcome rests on e: both unset gives true, both
            // set defers to PinCodeException.equals, and only one set leaves result false.
            if (!this_present_success && !that_present_success) {
                boolean this_present_e = this.isSetE();
                boolean that_present_e = other.isSetE();
                if (!this_present_e && !that_present_e) {
                    result = true;
                } else if (this_present_e && that_present_e) {
                    return this.e.equals(other.e);
                }
            } else if (this_present_success && that_present_success) {
                this.success.getClass();
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CreatePinCodeResult struct2 = (CreatePinCodeResult) struct;
            iprot.readStructBegin();
            // Reads field headers until the stop marker (type 0) and matches each field by id. A
            // known id with the wrong type is skipped rather than rejected, as is any unknown id,
            // so input carrying extra fields still parses.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 0: // SUCCESS
                        if (schemeField.type == 12) {
                            // A fresh object is made on every match, so a repeated id 0 in the
                            // input replaces the earlier value instead of merging into it.
                            struct2.success = new CreatePinCodeResponse();
                            struct2.success.read(iprot);
                        } else {
                            // Integer.MAX_VALUE lifts the nesting-depth limit when skipping the
                            // unexpected value.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1: // E
                        if (schemeField.type == 12) {
                            struct2.e = new PinCodeException();
                            struct2.e.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreatePinCodeResult struct2 = (CreatePinCodeResult) struct;
            oprot.writeStructBegin(CreatePinCodeResult.STRUCT_DESC);
            // Unset fields are left out entirely, and the reader then sees them as absent.
            if (struct2.success != null) {
                oprot.writeFieldBegin(CreatePinCodeResult.SUCCESS_FIELD_DESC);
                struct2.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct2.e != null) {
                oprot.writeFieldBegin(CreatePinCodeResult.E_FIELD_DESC);
                struct2.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the read loop on the other side; without it the reader
            // would take the following bytes as more fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class TupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            CreatePinCodeResult struct2 = (CreatePinCodeResult) struct;
            // The cast throws ClassCastException unless the protocol really is a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks e; for a result holding only e the set is {1}.
            // The width 2 passed to writeBitSet must match readBitSet(2) in read.
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            // Values follow the bitset with no field headers, in the order read expects them.
            // Swapping the order, or adding a field on one side only, would misalign every value
            // after it.
            if (struct2.isSetSuccess()) {
                struct2.success.write(oprot);
            }
            if (struct2.isSetE()) {
                struct2.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            CreatePinCodeResult struct2 = (CreatePinCodeResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Only fields whose bits are set are read, in bit order; a clear bit leaves that field
            // untouched on this instance.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct2.success = new CreatePinCodeResponse();
                struct2.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct2.e = new PinCodeException();
                struct2.e.read(iprot);
            }
        }

    }

    /**
     * Ties the wire ids to the names used by metaDataMap; byName is filled once from every
     * constant when the enum initialises, for lookups by field name.
     */
    public enum Field implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, CreatePinCodeResult.Field> byName = new HashMap<String, CreatePinCodeResult.Field>();

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        private Field(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }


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
