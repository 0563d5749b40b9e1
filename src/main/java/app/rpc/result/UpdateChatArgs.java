/*
 * Wraps the single argument of an updateChat call, an UpdateChatRequest struct, for Thrift
 * transport. read and write pick the standard or tuple scheme from SCHEME_FACTORIES by the
 * protocol's scheme class, and the request counts as present when non-null. The nested request
 * serializes itself through its own read and write on the same protocol. The standard scheme calls
 * the request's validate after reading and before writing; the tuple scheme does not call it.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class UpdateChatArgs
        implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("updateChat_args");
    /**
     * Type code 12 marks a nested struct. The standard read accepts field 1 only when it carries
     * this type.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<UpdateChatArgsField, FieldMetaData> metaDataMap;
    public UpdateChatRequest request;

    public static class UpdateChatArgsTupleScheme
            extends TupleScheme {

        public UpdateChatArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // A 1-bit mask says whether a request follows. When the bit is clear, nothing else is
            // written.
            BitSet optionals = new BitSet();
            if (struct.isSetRequest()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When the bit is set, a fresh request is created and reads its own fields from the
            // same tuple protocol.
            if (iprot.readBitSet(1).get(0)) {
                struct.request = new UpdateChatRequest();
                struct.request.read(iprot);
            }
        }
    }

    public static class UpdateChatArgsTupleSchemeFactory implements SchemeFactory {
        public UpdateChatArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateChatArgsTupleScheme();
        }
    }

    public enum UpdateChatArgsField implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        public static final Map<String, UpdateChatArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (UpdateChatArgsField field : EnumSet.allOf(UpdateChatArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UpdateChatArgsField(short thriftFieldId, String fieldName) {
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

    public static class UpdateChatArgsStandardScheme
            extends StandardScheme {

        public UpdateChatArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is the STOP marker that ends the struct's fields.
                if (b == (byte) 0) {
                    break;
                } else if (schemeField.id != (short) 1 || b != (byte) 12) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                } else {
                    // A new request object replaces any previous one, rather than merging into it.
                    struct.request = new UpdateChatRequest();
                    struct.request.read(iprot);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // validate runs only after readStructEnd, so the whole struct has been consumed before
            // any exception it throws propagates. A missing request skips the check.
            UpdateChatRequest updateChatRequest = struct.request;
            if (updateChatRequest != null) {
                updateChatRequest.validate();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            // Validating before writeStructBegin means that a failure leaves nothing of this
            // struct written to the protocol.
            UpdateChatRequest updateChatRequest = struct.request;
            if (updateChatRequest != null) {
                updateChatRequest.validate();
            }
            oprot.writeStructBegin(UpdateChatArgs.STRUCT_DESC);
            if (struct.request != null) {
                oprot.writeFieldBegin(UpdateChatArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class UpdateChatArgsStandardSchemeFactory implements SchemeFactory {
        public UpdateChatArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateChatArgsStandardScheme();
        }
    }

    public UpdateChatArgs() {
    }

    static {
        Map<Class<? extends IScheme>, SchemeFactory> map = SCHEME_FACTORIES;
        map.put(StandardScheme.class, new UpdateChatArgsStandardSchemeFactory());
        map.put(TupleScheme.class, new UpdateChatArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(UpdateChatArgsField.class);
        // StructMetaData ties the field to UpdateChatRequest.class, with the default requirement
        // type 3.
        enumMap.put(UpdateChatArgsField.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, UpdateChatRequest.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(UpdateChatArgs.class, metaDataMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is looked up by the protocol's scheme class. An unregistered one yields a
        // null factory and a NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // The nested request is appended through its own toString, or as the word null when
        // absent.
        StringBuilder sb = LogBuilder.newBuilder("updateChat_args(", "request:");
        UpdateChatRequest updateChatRequest = this.request;
        if (updateChatRequest == null) {
            sb.append("null");
        } else {
            sb.append(updateChatRequest);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof UpdateChatArgs)) {
            return false;
        }
        UpdateChatArgs other = (UpdateChatArgs) that;
        boolean this_present_request = isSetRequest();
        boolean that_present_request = other.isSetRequest();
        // Two instances are equal when both requests are null, or when both are present and the
        // nested equals says so. If only one side has a request, they differ.
        if (this_present_request || that_present_request) {
            if (this_present_request && that_present_request) {
                return this.request.equals(other.request);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        UpdateChatArgs typedOther = (UpdateChatArgs) other;
        int lastComparison;
        if (UpdateChatArgs.class.equals(typedOther.getClass())) {
            // An absent request sorts before a present one, and two present requests defer to the
            // nested compareTo.
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(typedOther.isSetRequest()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRequest()) {
                lastComparison = this.request.compareTo(typedOther.request);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        lastComparison = UpdateChatArgs.class.getName().compareTo(UpdateChatArgs.class.getName());
        return lastComparison;
    }

    /**
     * Field-level lookup, access, copying and clearing are handed to ThriftStructSupport, together
     * with this instance or the field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UpdateChatArgsField.class, fieldId);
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
