/*
 * Holds the outcome of a createGroupCallUrl remote call: a CreateGroupCallUrlResponse as field 0
 * and an ErrorInfo as field 1, each null when absent. read and write look up the protocol's scheme
 * class in SCHEMES, which the static initializer fills, and hand the object to one of two schemes.
 * StandardScheme writes tagged fields ended by a stop marker. TupleScheme writes a two-bit
 * presence mask followed by the present values in order. The same rule, that a field is set when
 * it is non-null, drives serialization, toString, equals and compareTo, while generic field
 * access, copying and clearing are passed to ThriftStructSupport.
 */
package app.rpc.result;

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
import org.apache.thrift.TException;

public class CreateGroupCallUrlResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("createGroupCallUrl_result");
    /**
     * Ids 0 and 1 with type 12, Thrift's struct type, are what the standard scheme writes before
     * each value and what its read loop matches on, so they must stay in line with the Field enum
     * and the metadata below.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class that a protocol reports through getScheme; if that class is not
     * one of the two registered in the static block, get returns null and read or write fails with
     * a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field, FieldMetaData> metaDataMap;
    /**
     * Null means unset: it is then neither written nor counted by equals or compareTo.
     */
    public ErrorInfo error;
    public CreateGroupCallUrlResponse success;

    /**
     * Maps each wire id to its field name; byName is filled once from every constant when the enum
     * loads, so a lookup of "e" gives E.
     */
    public enum Field implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field(short s, String str) {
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
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlResult createGroupCallUrlResult = (CreateGroupCallUrlResult) base;
            // success is validated before writeStructBegin, so if validation throws, nothing of
            // this struct has been written yet.
            if (createGroupCallUrlResult.success != null) {
                createGroupCallUrlResult.success.validate();
            }
            protocol.writeStructBegin(CreateGroupCallUrlResult.STRUCT_DESC);
            // Null fields are left out entirely; with both null, only the stop marker is written.
            if (createGroupCallUrlResult.success != null) {
                protocol.writeFieldBegin(CreateGroupCallUrlResult.SUCCESS_FIELD_DESC);
                createGroupCallUrlResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (createGroupCallUrlResult.error != null) {
                protocol.writeFieldBegin(CreateGroupCallUrlResult.ERROR_FIELD_DESC);
                createGroupCallUrlResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker is what the read loop waits for to end the struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlResult createGroupCallUrlResult = (CreateGroupCallUrlResult) base;
            protocol.readStructBegin();
            // Reads fields in any order until type 0; a field repeated on the wire replaces the
            // earlier value, since each hit allocates a new object.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte b = field.type;
                if (b == (byte) 0) {
                    protocol.readStructEnd();
                    // Only success is validated after decoding; error is kept as read.
                    if (createGroupCallUrlResult.success != null) {
                        createGroupCallUrlResult.success.validate();
                        return;
                    }
                    return;
                } else if (field.id != (short) 0) {
                    switch (field.id) {
                        case (short) 1:
                            if (b == (byte) 12) {
                                createGroupCallUrlResult.error = new ErrorInfo();
                                createGroupCallUrlResult.error.read(protocol);
                                break;
                            }
                            // A known id with the wrong type is skipped rather than failing, so
                            // error keeps whatever value it had before.
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                        default:
                            // Unknown ids are skipped, so data carrying extra fields can still be
                            // read.
                            TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                            break;
                    }
                } else if (b == (byte) 12) {
                    createGroupCallUrlResult.success = new CreateGroupCallUrlResponse();
                    createGroupCallUrlResult.success.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, b, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CreateGroupCallUrlResult.StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlResult createGroupCallUrlResult = (CreateGroupCallUrlResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 marks success and bit 1 marks error; for example, only error set gives the
            // mask 0b10, and then only the error struct follows.
            BitSet bitSet = new BitSet();
            if (createGroupCallUrlResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (createGroupCallUrlResult.isSetError()) {
                bitSet.set(1);
            }
            // The mask has a fixed width of 2, so the reader takes exactly two bits back before
            // any values.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (createGroupCallUrlResult.isSetSuccess()) {
                createGroupCallUrlResult.success.write(tupleProtocol);
            }
            if (createGroupCallUrlResult.isSetError()) {
                createGroupCallUrlResult.error.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlResult createGroupCallUrlResult = (CreateGroupCallUrlResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // This form has no field ids or stop marker, so both sides must agree on the bit order
            // and on success coming before error; success is not validated here.
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                createGroupCallUrlResult.success = new CreateGroupCallUrlResponse();
                createGroupCallUrlResult.success.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                createGroupCallUrlResult.error = new ErrorInfo();
                createGroupCallUrlResult.error.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CreateGroupCallUrlResult.TupleScheme();
        }
    }

    static {
        // Registers the two schemes that read and write dispatch to, then builds the read-only
        // field metadata and registers it for this class with Thrift's FieldMetaData.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field.class);
        // Requirement type 3 is Thrift's default requirement, so neither field is required.
        enumMap.put(Field.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, CreateGroupCallUrlResponse.class)));
        enumMap.put(Field.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CreateGroupCallUrlResult.class, metaDataMap);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("createGroupCallUrl_result(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
        stringBuilder.append("e:");
        if (this.error == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.error);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        CreateGroupCallUrlResult createGroupCallUrlResult = (CreateGroupCallUrlResult) obj;
        if (getClass().equals(createGroupCallUrlResult.getClass())) {
            // Orders first by whether success is set, with unset before set because false sorts
            // before true, then by the success values, then the same two steps for error; for
            // example, a result with only error set sorts before one with success set.
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(createGroupCallUrlResult.isSetSuccess()));
            if (compareTo == 0) {
                if (isSetSuccess()) {
                    compareTo = this.success.compareTo(createGroupCallUrlResult.success);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(createGroupCallUrlResult.isSetError()));
                if (compareTo == 0) {
                    if (isSetError()) {
                        compareTo = this.error.compareTo(createGroupCallUrlResult.error);
                        if (compareTo != 0) {
                            return compareTo;
                        }
                    }
                    compareTo = 0;
                }
            }
            return compareTo;
        }
        // Objects of different runtime classes are ordered by class name instead of by field
        // values.
        return getClass().getName().compareTo(createGroupCallUrlResult.getClass().getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CreateGroupCallUrlResult) {
            CreateGroupCallUrlResult createGroupCallUrlResult = (CreateGroupCallUrlResult) obj;
            // Two results are equal when each field is either set in both with equal values or
            // unset in both.
            boolean isSetSuccess = isSetSuccess();
            boolean isSetSuccess2 = createGroupCallUrlResult.isSetSuccess();
            if (isSetSuccess != isSetSuccess2
                    || (isSetSuccess && !this.success.equals(createGroupCallUrlResult.success))) {
                return false;
            }
            // The success flag variables are reused here to hold the error flags.
            isSetSuccess = isSetError();
            isSetSuccess2 = createGroupCallUrlResult.isSetError();
            if (!(isSetSuccess || isSetSuccess2)) {
                return true;
            }
            if (isSetSuccess && isSetSuccess2) {
                return this.error.equals(createGroupCallUrlResult.error);
            }
            return false;
        }
        return false;
    }

    /**
     * Generic access by field id or descriptor is delegated to ThriftStructSupport, passing this
     * class's Field enum or the object itself.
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

    /**
     * Copying and clearing are delegated to ThriftStructSupport as well.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
