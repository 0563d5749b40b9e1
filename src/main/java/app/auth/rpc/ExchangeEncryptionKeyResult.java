/*
 * Carries the outcome of one exchangeEncryptionKey call: an ExchangeEncryptionKeyResponse in
 * success or an AuthException in exception, each optional. The public read and write methods look
 * up a serializer in the static schemes map by the protocol's scheme class. That lets one object
 * be encoded in Thrift's tagged standard layout or in its compact tuple layout. The standard
 * scheme frames each field with its id and type and skips anything it does not recognise. The
 * tuple scheme sends a presence bitset and then the set values in fixed order. Both schemes read
 * into the existing instance without clearing it first.
 */
package app.auth.rpc;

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

public class ExchangeEncryptionKeyResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name used by the standard scheme in writeStructBegin; the tuple scheme shown here
     * never writes it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("exchangeEncryptionKey_result");
    /**
     * Type 12 is Thrift's struct type code; id 0 is the slot Thrift uses for a service call's
     * return value, with declared exceptions numbered from 1.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(); the static block below fills
     * it with one standard and one tuple factory, and read and write consult it on every call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Read-only view of per-field metadata, built once in the static block and also registered
     * with FieldMetaData under this class.
     */
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public AuthException exception;
    public ExchangeEncryptionKeyResponse success;

    /**
     * Ties each wire field id to its name; these ids must match the field descriptors above and
     * the case labels in the standard scheme's read switch.
     */
    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled by the enum's static block, which runs after every constant exists, so a lookup
         * of "e" returns E.
         */
        public static final Map<String, Field2> byName = new HashMap();
        public final String name;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                byName.put(field.name, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftId = s;
            this.name = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    /**
     * Tagged encoding: each field is preceded by its type and id and the struct ends with a STOP
     * marker, so fields may arrive in any order and unknown ones can be skipped.
     */
    public static class ExchangeEncryptionKeyResultStandardScheme extends StandardScheme {
        public ExchangeEncryptionKeyResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker and the only way this loop returns.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // A field id seen twice replaces the earlier object with a freshly read one, so
                // the last occurrence wins; fields absent from the stream keep whatever value the
                // instance already held.
                switch (schemeField.id) {
                    case (short) 0:
                        if (schemeField.type != (byte) 12) {
                            // A known id with an unexpected type is skipped rather than rejected,
                            // leaving success untouched; Integer.MAX_VALUE puts no depth limit on
                            // skipping nested values.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            exchangeEncryptionKeyResult.success = new ExchangeEncryptionKeyResponse();
                            exchangeEncryptionKeyResult.success.read(iprot);
                            break;
                        }
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            exchangeEncryptionKeyResult.exception = new AuthException();
                            exchangeEncryptionKeyResult.exception.read(iprot);
                            break;
                        }
                    default:
                        // Ids this struct does not declare are consumed and dropped, so the next
                        // readFieldBegin starts at a field boundary.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            oprot.writeStructBegin(ExchangeEncryptionKeyResult.STRUCT_DESC);
            // Null fields are omitted entirely, and the reader then leaves its own copy of that
            // field as it was; nothing here stops both fields from being written when both are
            // set.
            if (exchangeEncryptionKeyResult.success != null) {
                oprot.writeFieldBegin(ExchangeEncryptionKeyResult.SUCCESS_FIELD_DESC);
                exchangeEncryptionKeyResult.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (exchangeEncryptionKeyResult.exception != null) {
                oprot.writeFieldBegin(ExchangeEncryptionKeyResult.EXCEPTION_FIELD_DESC);
                exchangeEncryptionKeyResult.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop; without it the reader would go on
            // reading past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ExchangeEncryptionKeyResultStandardSchemeFactory implements SchemeFactory {
        public ExchangeEncryptionKeyResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ExchangeEncryptionKeyResultStandardScheme();
        }
    }

    /**
     * Compact encoding with no field ids or types on the wire: the reader depends on the exact bit
     * order and value order used here, so both sides must share the same field list.
     */
    public static class ExchangeEncryptionKeyResultTupleScheme extends TupleScheme {
        public ExchangeEncryptionKeyResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks exception; for a result holding only an
            // exception the set is {1}, so the stream carries the two-bit set and then just the
            // AuthException.
            BitSet optionals = new BitSet();
            if (exchangeEncryptionKeyResult.isSetSuccess()) {
                optionals.set(0);
            }
            if (exchangeEncryptionKeyResult.isSetException()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (exchangeEncryptionKeyResult.isSetSuccess()) {
                exchangeEncryptionKeyResult.success.write(oprot);
            }
            if (exchangeEncryptionKeyResult.isSetException()) {
                exchangeEncryptionKeyResult.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly the two bits the writer sent, then the present values in the order the
            // writer emitted them.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                exchangeEncryptionKeyResult.success = new ExchangeEncryptionKeyResponse();
                exchangeEncryptionKeyResult.success.read(iprot);
            }
            if (incoming.get(1)) {
                exchangeEncryptionKeyResult.exception = new AuthException();
                exchangeEncryptionKeyResult.exception.read(iprot);
            }
        }
    }

    public static class ExchangeEncryptionKeyResultTupleSchemeFactory implements SchemeFactory {
        public ExchangeEncryptionKeyResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ExchangeEncryptionKeyResultTupleScheme();
        }
    }

    static {
        // Registration happens when the class loads, before any instance can be serialized, so
        // read and write find a factory for StandardScheme and TupleScheme protocols.
        schemes.put(StandardScheme.class, new ExchangeEncryptionKeyResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ExchangeEncryptionKeyResultTupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement; success is described with its
        // concrete struct class, while e below is recorded only as a struct-typed value without a
        // class.
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, ExchangeEncryptionKeyResponse.class)));
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ExchangeEncryptionKeyResult.class, metaDataMap);
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class, and each call gets a new scheme object from
        // the factory.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Unset fields print as null; set ones use their own toString.
        StringBuilder sb = new StringBuilder("exchangeEncryptionKey_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException for an object of any other type, so the class-name
        // comparison only separates this class from a subclass.
        ExchangeEncryptionKeyResult typedOther = (ExchangeEncryptionKeyResult) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        // Boolean ordering puts false before true, so a result without success sorts before one
        // with it; values are compared only when both sides have the field.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(typedOther.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Exception presence and value are reached only when the success fields tie.
        lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(typedOther.isSetException()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetException()) {
            return this.exception.compareTo(typedOther.exception);
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // For each field, both sides lacking it counts as equal, and a field present on one side
        // only makes the objects unequal.
        if (that == null) {
            return false;
        }
        if (!(that instanceof ExchangeEncryptionKeyResult)) {
            return false;
        }
        ExchangeEncryptionKeyResult typedThat = (ExchangeEncryptionKeyResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = typedThat.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!this_present_success || !that_present_success) {
                return false;
            }
            // Two set success values are never compared here.
            throw new RuntimeException("thrift compaction");
        }
        boolean this_present_exception = isSetException();
        boolean that_present_exception = typedThat.isSetException();
        // Reached only when neither side has success set; two exceptions are then compared with
        // AuthException.equals.
        if (this_present_exception || that_present_exception) {
            if (!this_present_exception || !that_present_exception) {
                return false;
            }
            return this.exception.equals(typedThat.exception);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals for any pair of instances.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup, generic get and set, copying and clearing all go through
        // ThriftStructSupport, with Field2 identifying the fields.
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
