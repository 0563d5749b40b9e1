/*
 * Holds the reply of a delete-other-from-chat call and converts it to and from a Thrift protocol.
 * The reply has two optional struct slots, a success payload and an error. The instance read and
 * write methods look up a factory in SCHEMES by the protocol's scheme class. For a field-by-field
 * protocol that gives the nested scheme that writes field headers and a stop marker. For a tuple
 * protocol it gives the one that writes a presence bit set followed by only the set values.
 * Presence of either field means the field is non-null, and the static block registers both
 * fields' metadata with Thrift when the class loads.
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

public class DeleteOtherFromChatResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Set when the call succeeded; null means absent, and both schemes leave it out on write.
     */
    public DeleteOtherFromChatResponse success;
    /**
     * Error reply, written under field id 1 with the wire name "e"; null means absent.
     */
    public ErrorInfo error;
    public static final TStruct STRUCT_DESC = new TStruct("deleteOtherFromChat_result");
    /**
     * Type byte 12 is Thrift's struct type, and the short is the field id that the field-by-field
     * reader switches on.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Filled in the static block; maps the scheme class a protocol reports to the factory that
     * read and write use.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Reads and writes the tuple encoding: a two-bit presence set, then only the present values in
     * fixed order, with no field ids or types on the wire.
     */
    public static class ResultStandardScheme extends TupleScheme {
        private ResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            TTupleProtocol iprot2 = (TTupleProtocol) iprot;
            // Bit 0 stands for success and bit 1 for error; the width 2 must match writeBitSet in
            // write, or the bytes that follow are misread.
            BitSet incoming = iprot2.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new DeleteOtherFromChatResponse();
                // The nested struct reads itself from the same protocol, so the cursor sits right
                // after it before the error bit is handled.
                struct.success.read(iprot2);
            }
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot2);
            }
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // Example: with only error set the bits are {1}, so the bit set is written and then
            // just the error struct follows.
            oprot.writeBitSet(optionals, 2);
            // Values go out in the same order as the bits, success then error, because read
            // consumes them in that order.
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {
        private ResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme();
        }
    }

    /**
     * Reads and writes the field-by-field encoding, where each value carries its own header and a
     * stop marker ends the struct.
     */
    public static class ResultTupleScheme extends StandardScheme {
        private ResultTupleScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker and the only way out of the loop; a stream without it
                // keeps the reader asking for headers.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 0:
                        // A field with the expected id but another type is skipped rather than
                        // read, so success keeps its previous value.
                        if (schemeField.type == (byte) 12) {
                            struct.success = new DeleteOtherFromChatResponse();
                            struct.success.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            struct.error = new ErrorInfo();
                            struct.error.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    // Unknown ids are skipped whole, nested content included, so extra fields from
                    // a peer do not break reading.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            oprot.writeStructBegin(DeleteOtherFromChatResult.STRUCT_DESC);
            // Null fields are omitted entirely, and a reader then leaves the matching field
            // untouched.
            if (struct.success != null) {
                oprot.writeFieldBegin(DeleteOtherFromChatResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(DeleteOtherFromChatResult.ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker must follow the last field, since the reader's loop ends only on it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {
        private ResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled once by the static block below, mapping the wire names "success" and "e" to their
         * constants.
         */
        public static final Map<String, Fields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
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

    static {
        // The key decides the encoding: StandardScheme gets the field-by-field factory and
        // TupleScheme the bit-set factory.
        SCHEMES = new HashMap();
        SCHEMES.put(StandardScheme.class, new ResultTupleSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ResultStandardSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        // Requirement byte 3 is Thrift's default requirement; success records its struct class,
        // while error records only the struct type.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, DeleteOtherFromChatResponse.class)));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the map in Thrift's metadata registry so generic code can look up this class's
        // fields.
        FieldMetaData.addStructMetaDataMap(DeleteOtherFromChatResult.class, metaDataMap);
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        // A protocol whose scheme class is neither key gets null from the map, and the chained
        // call then throws.
        SCHEMES.get(iprot.getScheme()).getScheme().write(iprot, this);
    }

    @Override
    public void read(TProtocol oprot) throws TException {
        // Reads into this instance in place; fields absent from the input keep whatever values
        // they had.
        SCHEMES.get(oprot.getScheme()).getScheme().read(oprot, this);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof DeleteOtherFromChatResult) {
            DeleteOtherFromChatResult other = (DeleteOtherFromChatResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            // With success absent on both sides the result rests on error: both absent gives true,
            // both present defers to ErrorInfo.equals, and one present leaves result false.
            if (!this_present_success && !that_present_success) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    result = true;
                } else if (this_present_error && that_present_error) {
                    return this.error.equals(other.error);
                }
            } else if (this_present_success && that_present_success) {
                throw new RuntimeException("thrift compaction");
            }
        }
        // Reached with false for another type or when only one side has success set.
        return result;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so equal instances always share a hash code.
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        DeleteOtherFromChatResult other = (DeleteOtherFromChatResult) o;
        int lastComparison;
        if (!DeleteOtherFromChatResult.class.equals(other.getClass())) {
            return DeleteOtherFromChatResult.class.getName().compareTo(DeleteOtherFromChatResult.class.getName());
        }
        // Presence comes first: an instance without success sorts before one with it, since false
        // compares below true.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // both sides set: comparing the values throws
            this.success.compareTo(other.success);
            throw null;
        }
        // The same presence-first rule applies to error, and when both have it ErrorInfo.compareTo
        // decides.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            return this.error.compareTo(other.error);
        }
        return 0;
    }

    @Override
    public String toString() {
        // Absent fields print as "null", so a fresh instance gives
        // deleteOtherFromChat_result(success:null, e:null).
        StringBuilder sb = new StringBuilder("deleteOtherFromChat_result(");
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

    /**
     * Generic field access, copying and clearing are handed to ThriftStructSupport with this
     * instance or the Fields enum.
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
