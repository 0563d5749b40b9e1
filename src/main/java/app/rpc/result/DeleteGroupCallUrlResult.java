/*
 * Frames a call result as a Thrift struct with two optional nested structs: field 0 holds a
 * DeleteGroupCallUrlResponse and field 1, named e on the wire, holds an ErrorInfo. Each nested
 * struct is read and written through its own read and write on the same protocol, so this class
 * only frames them. read and write pick the tagged standard scheme or the compact tuple scheme
 * from STANDARD_SCHEMES by the protocol's scheme class. A field counts as present when it is
 * non-null, as isSetSuccess and isSetError report, and the tuple scheme, compareTo and equals all
 * rely on those checks. Metadata is registered with Thrift at class initialisation, and generic
 * accessors delegate to ThriftStructSupport.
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

public class DeleteGroupCallUrlResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Wire name of the struct, which also serves as the prefix in toString.
     */
    public static final TStruct STRUCT_DESC = new TStruct("deleteGroupCallUrl_result");
    /**
     * Field id 0 with type 12 (STRUCT) carries the success value.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Field id 1, also STRUCT. The wire name is e while the Java field is error, so name lookups
     * must use e.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<DeleteGroupCallUrlResultField, FieldMetaData> META_DATA_MAP;
    /**
     * Null when absent. Both fields can be set together, in which case both are written.
     */
    public DeleteGroupCallUrlResponse success;
    public ErrorInfo error;

    public enum DeleteGroupCallUrlResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        /**
         * Constant E stands for the error field, and byName holds it under "e", not "error".
         */
        E((short) 1, "e");
        
        public static final Map<String, DeleteGroupCallUrlResultField> byName = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (DeleteGroupCallUrlResultField field : EnumSet.allOf(DeleteGroupCallUrlResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private DeleteGroupCallUrlResultField(short thriftId, String fieldName) {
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

    public static class DeleteGroupCallUrlResultStandardScheme extends StandardScheme {
        public DeleteGroupCallUrlResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            DeleteGroupCallUrlResult struct = (DeleteGroupCallUrlResult) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                // Dispatches on field id. Unknown ids are skipped, and a known id with a type
                // other than STRUCT is also skipped, leaving that field unchanged.
                switch (schemeField.id) {
                    case (short) 0:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh response object is created before reading, so any value from an
                        // earlier read is replaced rather than merged into.
                        struct.success = new DeleteGroupCallUrlResponse();
                        struct.success.read(iprot);
                        break;
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Decoding of the error body is handed to ErrorInfo.read on the same
                        // protocol.
                        struct.error = new ErrorInfo();
                        struct.error.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            DeleteGroupCallUrlResult struct = (DeleteGroupCallUrlResult) base;
            oprot.writeStructBegin(DeleteGroupCallUrlResult.STRUCT_DESC);
            // Each field gets its header only when non-null; the nested write then emits the
            // struct body.
            if (struct.success != null) {
                oprot.writeFieldBegin(DeleteGroupCallUrlResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(DeleteGroupCallUrlResult.ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // STOP ends the field list that the reader's loop consumes.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class DeleteGroupCallUrlResultStandardSchemeFactory implements SchemeFactory {
        public DeleteGroupCallUrlResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new DeleteGroupCallUrlResultStandardScheme();
        }
    }

    public static class DeleteGroupCallUrlResultTupleScheme extends TupleScheme {
        public DeleteGroupCallUrlResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            DeleteGroupCallUrlResult struct = (DeleteGroupCallUrlResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 is for success and bit 1 for error, and the present values follow in that
            // order. The reader must use the same two-bit width.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                // Nested structs write themselves straight to the tuple protocol, with no field
                // header.
                struct.success.write(oprot);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            DeleteGroupCallUrlResult struct = (DeleteGroupCallUrlResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // For example, bits {1} mean only error follows, so success keeps its previous value
            // and a new ErrorInfo is read.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new DeleteGroupCallUrlResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot);
            }
        }
    }

    public static class DeleteGroupCallUrlResultTupleSchemeFactory implements SchemeFactory {
        public DeleteGroupCallUrlResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new DeleteGroupCallUrlResultTupleScheme();
        }
    }

    /**
     * Presence is just non-null; object fields have no separate isset bit.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public String toString() {
        // Uses the wire name, and later the label "e:" for the error field, so the output follows
        // the wire form rather than the Java field names.
        StringBuilder sb = new StringBuilder("deleteGroupCallUrl_result(");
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
    public int compareTo(Object o) {
        DeleteGroupCallUrlResult other = (DeleteGroupCallUrlResult) o;
        if (!DeleteGroupCallUrlResult.class.equals(other.getClass())) {
            return DeleteGroupCallUrlResult.class.getName().compareTo(DeleteGroupCallUrlResult.class.getName());
        }
        // Boolean ordering puts an unset field before a set one, because false compared with true
        // is negative. A result without success therefore sorts first.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // the nested comparison never returns normally
            this.success.compareTo(other.success);
            throw null;
        }
        // Error presence is compared the same way. When both sides have an error, the order comes
        // from ErrorInfo.compareTo.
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
    public boolean equals(Object that) {
        // Null and objects of other types are never equal to this one.
        if (that == null) {
            return false;
        }
        if (!(that instanceof DeleteGroupCallUrlResult)) {
            return false;
        }
        DeleteGroupCallUrlResult other = (DeleteGroupCallUrlResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        // If exactly one side has success, the two results differ.
        if (this_present_success || that_present_success) {
            if (!this_present_success || !that_present_success) {
                return false;
            }
            throw new RuntimeException("thrift compaction");
        }
        boolean this_present_error = isSetError();
        boolean that_present_error = other.isSetError();
        // The same presence rule applies to error, and when both sides have one, equality is
        // delegated to ErrorInfo.equals.
        if (this_present_error || that_present_error) {
            if (!this_present_error || !that_present_error) {
                return false;
            }
            if (!this.error.equals(other.error)) return false;
        }
        // Reached only when neither side has success and the error fields agree.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // An unregistered scheme class makes get return null, and the call fails with
        // NullPointerException.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // Registers both factories before any instance can be read or written.
        STANDARD_SCHEMES.put(StandardScheme.class, new DeleteGroupCallUrlResultStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new DeleteGroupCallUrlResultTupleSchemeFactory());
        Map<DeleteGroupCallUrlResultField, FieldMetaData> tmpMap = new EnumMap(DeleteGroupCallUrlResultField.class);
        // success is described by its concrete class through StructMetaData, with requirement
        // DEFAULT (3).
        tmpMap.put(DeleteGroupCallUrlResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, DeleteGroupCallUrlResponse.class)));
        tmpMap.put(DeleteGroupCallUrlResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally under this class for Thrift's reflective lookups.
        FieldMetaData.addStructMetaDataMap(DeleteGroupCallUrlResult.class, META_DATA_MAP);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // This method and the generic TBase accessors below pass the work on to
        // ThriftStructSupport.
        return ThriftStructSupport.fieldForId(DeleteGroupCallUrlResultField.class, fieldId);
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
