/*
 * Holds the outcome of a createQrCode call as a Thrift struct with two optional struct fields: a
 * CreateQrCodeResponse under field id 0 and a PinCodeException under id 1. It converts that struct
 * to and from a Thrift protocol. read and write look up a scheme factory in SCHEME_FACTORY_MAP by
 * the protocol's scheme class, and the chosen standard or tuple scheme walks the fields. A null
 * field counts as unset and is left off the wire. The static block fills that map and registers
 * per-field metadata with FieldMetaData when the class is initialized, and the reflective TBase
 * operations such as fieldForId, deepCopy and clear are passed on to ThriftStructSupport.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CreateQrCodeResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name that the standard scheme passes to writeStructBegin; the tuple scheme shown here
     * never writes it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("createQrCode_result");
    /**
     * Type code 12 is Thrift's struct type, and id 0 is the id the standard reader's switch
     * matches for this field.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * The wire name is "e", matching the E enum constant and the "e:" label in toString, while the
     * Java field is called error; id 1 selects it when reading.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class and filled in the static block with one factory for StandardScheme and
     * one for TupleScheme; read and write depend on it holding the class the protocol reports.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY_MAP;
    /**
     * Read-only per-field metadata, which the static block also registers with FieldMetaData under
     * this class.
     */
    public static final Map<CreateQrCodeResultField, FieldMetaData> META_DATA;
    /**
     * A null reference is the only unset marker: there is no separate presence flag, so
     * isSetSuccess, both writers and toString all test this field.
     */
    public CreateQrCodeResponse success;
    /**
     * Same null-means-unset rule as success; this value is written and read under the wire name
     * "e".
     */
    public PinCodeException error;

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public int compareTo(Object obj) {
        CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) obj;
        if (!CreateQrCodeResult.class.equals(createQrCodeResult.getClass())) {
            return CreateQrCodeResult.class.getName().compareTo(CreateQrCodeResult.class.getName());
        }
        // Presence is compared first using Boolean ordering, where false sorts before true, so a
        // result without success sorts ahead of one with it.
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(createQrCodeResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            this.success.compareTo(createQrCodeResult.success);
            throw null;
        }
        // Reached only when neither side has success: a result lacking an error sorts first, and
        // two errors are ordered by PinCodeException.compareTo.
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(createQrCodeResult.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            return this.error.compareTo(createQrCodeResult.error);
        }
        // Neither field is set on either side, so the two results are equal in order.
        return 0;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateQrCodeResult)) {
            return false;
        }
        CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) obj;
        boolean thisHasSuccess = isSetSuccess();
        boolean otherHasSuccess = createQrCodeResult.isSetSuccess();
        // A success on only one side makes the results unequal.
        if (thisHasSuccess || otherHasSuccess) {
            if (thisHasSuccess && otherHasSuccess) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        // Reached only when neither side has success; the error fields then decide, and two
        // results with neither field set are equal.
        boolean thisHasError = isSetError();
        boolean otherHasError = createQrCodeResult.isSetError();
        if (thisHasError || otherHasError) {
            if (thisHasError && otherHasError) {
                return this.error.equals(createQrCodeResult.error);
            }
            return false;
        }
        return true;
    }

    /**
     * Fills this instance in place through the scheme chosen by the protocol's getScheme class, so
     * a field that the input does not carry keeps its earlier value.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORY_MAP.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Prints both fields in declaration order and uses "null" for an unset one. For example, a
     * result with only an error set gives createQrCode_result(success:null, e:<error text>).
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("createQrCode_result");
        stringBuilder.append("(");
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

    /**
     * Uses the same factory lookup as read; the chosen scheme decides whether field headers go on
     * the wire.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORY_MAP.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Every instance hashes to 0, so hash-based collections put all results in one bucket and tell
     * them apart only through equals.
     */
    public int hashCode() {
        return 0;
    }

    static {
        // Runs once at class initialization, so both maps exist before any read, write or metadata
        // lookup on this class.
        Map hashMap = new HashMap();
        SCHEME_FACTORY_MAP = hashMap;
        hashMap.put(StandardScheme.class, new CreateQrCodeResultStandardSchemeFactory());
        SCHEME_FACTORY_MAP.put(TupleScheme.class, new CreateQrCodeResultTupleSchemeFactory());
        Map enumMap = new EnumMap(CreateQrCodeResultField.class);
        // Requirement code 3 is Thrift's default requirement. The success entry records its struct
        // class, while the e entry below records only the struct type code.
        enumMap.put(CreateQrCodeResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, CreateQrCodeResponse.class)));
        enumMap.put(CreateQrCodeResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        // The map is wrapped read-only before registration, so users of the shared FieldMetaData
        // registry cannot change it.
        META_DATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CreateQrCodeResult.class, META_DATA);
    }

    /**
     * Returns a new standard scheme on each call; the scheme class has no fields, so nothing
     * carries over between calls.
     */
    public static class CreateQrCodeResultStandardSchemeFactory implements SchemeFactory {
        public CreateQrCodeResultStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CreateQrCodeResultStandardScheme();
        }
    }

    public static class CreateQrCodeResultStandardScheme extends StandardScheme {
        public CreateQrCodeResultStandardScheme() {
        }

        /**
         * Reads field headers until the STOP marker (type 0) and dispatches on the field id. An
         * unknown id, or a known id carrying a type other than 12, is skipped with
         * TProtocolUtil.skip so the stream stays aligned on the next header.
         */
        public void read(TProtocol protocol, TBase base) throws TException {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A new object is built each time id 0 appears, so a repeated field leaves
                        // only the last value.
                        createQrCodeResult.success = new CreateQrCodeResponse();
                        createQrCodeResult.success.read(protocol);
                        break;
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        createQrCodeResult.error = new PinCodeException();
                        createQrCodeResult.error.read(protocol);
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Each field is closed before the next header is read, including a skipped one,
                // whose break in the switch also lands here.
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes only non-null fields, success before e, and always ends with a field STOP so the
         * reader's loop terminates. A result with both fields null becomes an empty struct.
         */
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            protocol.writeStructBegin(CreateQrCodeResult.STRUCT_DESC);
            if (createQrCodeResult.success != null) {
                protocol.writeFieldBegin(CreateQrCodeResult.SUCCESS_FIELD_DESC);
                createQrCodeResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (createQrCodeResult.error != null) {
                protocol.writeFieldBegin(CreateQrCodeResult.ERROR_FIELD_DESC);
                createQrCodeResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Supplies a new tuple scheme for each read or write on a tuple protocol.
     */
    public static class CreateQrCodeResultTupleSchemeFactory implements SchemeFactory {
        public CreateQrCodeResultTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CreateQrCodeResultTupleScheme();
        }
    }

    public static class CreateQrCodeResultTupleScheme extends TupleScheme {
        public CreateQrCodeResultTupleScheme() {
        }

        /**
         * Writes a presence mask first, with bit 0 for success and bit 1 for error, then only the
         * set values in that same order and without field ids. For example, a result with only an
         * error set gives the mask {1} followed by the PinCodeException body.
         */
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (createQrCodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (createQrCodeResult.isSetError()) {
                bitSet.set(1);
            }
            // The width 2 must match readBitSet(2) in read; a change to the field list has to
            // change both.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (createQrCodeResult.isSetSuccess()) {
                createQrCodeResult.success.write(tupleProtocol);
            }
            if (createQrCodeResult.isSetError()) {
                createQrCodeResult.error.write(tupleProtocol);
            }
        }

        /**
         * Mirrors write: it reads the same 2-bit mask and then the values in bit order, so both
         * ends must use this field list. A field whose bit is clear keeps its earlier value.
         */
        public void read(TProtocol protocol, TBase base) throws TException {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                createQrCodeResult.success = new CreateQrCodeResponse();
                createQrCodeResult.success.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                createQrCodeResult.error = new PinCodeException();
                createQrCodeResult.error.read(tupleProtocol);
            }
        }
    }

    /**
     * Maps each Thrift field id to its wire name; ids 0 and 1 match the descriptors above and the
     * cases in the standard reader.
     */
    public enum CreateQrCodeResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled once by the static block below from every constant and keyed by wire name, so the
         * lookup key is "e" rather than "error".
         */
        public static final Map<String, CreateQrCodeResultField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(CreateQrCodeResultField.class).iterator();
            while (it.hasNext()) {
                CreateQrCodeResultField createQrCodeResultField = (CreateQrCodeResultField) it.next();
                byName.put(createQrCodeResultField.fieldName, createQrCodeResultField);
            }
        }

        private CreateQrCodeResultField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * The id lookup is passed to ThriftStructSupport together with this struct's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(CreateQrCodeResultField.class, fieldId);
    }

    /**
     * This method and every TBase operation below it pass this instance straight to
     * ThriftStructSupport.
     */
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
