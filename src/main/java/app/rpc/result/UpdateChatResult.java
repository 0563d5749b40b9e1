/*
 * Carries the reply of an updateChat call: an optional UpdateChatResponse under Thrift id 0 and an
 * optional ErrorInfo under id 1, and reads and writes both over Thrift protocols. read and write
 * dispatch through the static schemes map on the protocol's scheme class: ResultTupleScheme for a
 * TTupleProtocol, ResultStandardScheme for other protocols. The standard scheme writes each
 * non-null field as a tagged struct and reads tagged fields until the stop marker, skipping
 * unknown or mistyped ones. The tuple scheme writes a two-bit presence mask and then the present
 * values in id order. equals and compareTo check success first and error second.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Either field may be null and nothing here stops both from being set; each is written and read on
 * its own, gated only by its null test.
 */
public class UpdateChatResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Name passed to writeStructBegin by the standard scheme; the tuple encoding omits it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("updateChat_result");
    /**
     * Id 0 with struct type 12; the standard reader's case 0 must match both for success to be
     * read back.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Id 1 with struct type 12, read by case 1 in the standard reader.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    /**
     * Filled in the static block; read and write ask the protocol for its scheme class and create
     * a fresh scheme from the matching factory on each call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Fields, FieldMetaData> metadataMap;
    public UpdateChatResponse success;
    public ErrorInfo error;

    /**
     * Tuple encoding depends on both ends sharing this layout, as no ids or stop marker are sent.
     */
    public static class ResultTupleScheme extends TupleScheme {
        public ResultTupleScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase struct) throws TException {
            UpdateChatResult struct2 = (UpdateChatResult) struct;
            TTupleProtocol tupleOprot = (TTupleProtocol) iprot;
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetError()) {
                optionals.set(1);
            }
            // Two bits, bit 0 for success and bit 1 for error, written in that order and followed
            // by the set values in the same order. Example: only an error set gives mask 10 in
            // binary and then the ErrorInfo bytes.
            tupleOprot.writeBitSet(optionals, 2);
            if (struct2.isSetSuccess()) {
                struct2.success.write(tupleOprot);
            }
            if (struct2.isSetError()) {
                struct2.error.write(tupleOprot);
            }
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            UpdateChatResult struct2 = (UpdateChatResult) struct;
            TTupleProtocol tupleIn = (TTupleProtocol) iprot;
            // The width must be 2 to match the writer, or the values after the mask are misread.
            BitSet incoming = tupleIn.readBitSet(2);
            // Success must be read before error because the writer emitted them in that order; a
            // clear bit leaves that field at its current value.
            if (incoming.get(0)) {
                struct2.success = new UpdateChatResponse();
                struct2.success.read(tupleIn);
            }
            if (incoming.get(1)) {
                struct2.error = new ErrorInfo();
                struct2.error.read(tupleIn);
            }
        }
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {
        public ResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    /**
     * Tagged encoding: each field carries id and type, so unknown fields can be skipped and
     * present fields may arrive in any order.
     */
    public static class ResultStandardScheme extends StandardScheme {
        public ResultStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            UpdateChatResult struct2 = (UpdateChatResult) struct;
            prot.writeStructBegin(UpdateChatResult.STRUCT_DESC);
            // A null field emits nothing, so a result with neither field set is just the stop
            // marker.
            if (struct2.success != null) {
                prot.writeFieldBegin(UpdateChatResult.SUCCESS_FIELD_DESC);
                struct2.success.write(prot);
                prot.writeFieldEnd();
            }
            if (struct2.error != null) {
                prot.writeFieldBegin(UpdateChatResult.ERROR_FIELD_DESC);
                struct2.error.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            UpdateChatResult struct2 = (UpdateChatResult) struct;
            TProtocol iprot = prot;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // Type 0 is the stop marker, the loop's only exit.
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    // Id 0 is taken only as a struct; another type under id 0 is skipped to keep
                    // the stream aligned. A repeated id 0 replaces the earlier value.
                    case (short) 0:
                        if (field.type == (byte) 12) {
                            struct2.success = new UpdateChatResponse();
                            struct2.success.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                    // Same rule for the error field: struct type only, last occurrence wins.
                    case (short) 1:
                        if (field.type == (byte) 12) {
                            struct2.error = new ErrorInfo();
                            struct2.error.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                    // Unrecognized ids are skipped with their whole payload, nested to a depth
                    // limit of Integer.MAX_VALUE.
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {
        public ResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme();
        }
    }

    /**
     * Links ids 0 and 1 to the names "success" and "e"; the enum keys both metadataMap and
     * fieldForId.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled from every constant in the static block below; a name not listed maps to null.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;
        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Runs at class initialization, before any instance can reach the lookup in read or write.
        schemes.put(StandardScheme.class, new ResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ResultTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        // Success is described with StructMetaData naming UpdateChatResponse, so metadata readers
        // get its concrete class; requirement 3 is Thrift's default, allowing the field to be
        // absent.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, UpdateChatResponse.class)));
        // The error entry records only struct type 12, without a class.
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metadataMap = Collections.unmodifiableMap(tmpMap);
        // Adds this class's map to the library's global struct metadata registry.
        FieldMetaData.addStructMetaDataMap(UpdateChatResult.class, metadataMap);
    }

    @Override
    public int compareTo(Object other2) {
        // A non-matching argument throws ClassCastException here; null throws at getClass().
        UpdateChatResult other = (UpdateChatResult) other2;
        if (!UpdateChatResult.class.equals(other.getClass())) {
            // If the runtime classes differ, results are ordered by class name.
            return UpdateChatResult.class.getName().compareTo(other.getClass().getName());
        }
        // Presence comes before value: a result without success sorts before one with success
        // (-1), because Boolean false compares below true.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when success presence and value tie; error is then compared the same way,
        // presence first.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both errors set: the ErrorInfo order decides the result.
        if (isSetError()) {
            return this.error.compareTo(other.error);
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UpdateChatResult) {
            // Same presence-then-value test for success as in compareTo, so equals and a compareTo
            // result of 0 agree on which fields count.
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = ((UpdateChatResult) that).isSetSuccess();
            // Error is looked at once success matches. A success present on just one side gives
            // false.
            if (this_present_success == that_present_success
                    && (!this_present_success || this.success.equals(((UpdateChatResult) that).success))) {
                // Both errors absent gives true; both present compares them; one present falls
                // through to false.
                boolean this_present_error = isSetError();
                boolean that_present_error = ((UpdateChatResult) that).isSetError();
                if (!this_present_error && !that_present_error) {
                    return true;
                }
                if (this_present_error && that_present_error) {
                    return this.error.equals(((UpdateChatResult) that).error);
                }
            }
        }
        return false;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Decoding writes into this object; fields missing from the input keep their earlier
        // values.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // Example with only an error set: updateChat_result(success:null, e:…), where the error is
        // printed by its own toString.
        StringBuilder sb = new StringBuilder("updateChat_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * The reflective accessors, deepCopy and clear all pass Fields.class or this object to
     * ThriftStructSupport, where their behavior is defined.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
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
