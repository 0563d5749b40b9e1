/*
 * Serializes a request struct with no fields, so its encoding carries only the struct framing. The
 * write and read methods still dispatch through schemeFactories to a standard or tuple scheme
 * chosen by the protocol's scheme class. The standard writer emits an empty struct through
 * LogBuilder, and the standard reader skips every incoming field until STOP. The tuple scheme
 * reads and writes nothing. Its field enum declares no constants, so its metadata map comes from
 * LogBuilder.emptyMetaDataMap and is registered with FieldMetaData in the static block.
 */
package app.auth.rpc2;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class CreateQrSessionRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct structDesc = new TStruct("CreateQrSessionRequest");
    /**
     * Filled in the static block; a protocol with an unregistered scheme class makes write and
     * read throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<>();

    /**
     * Built from the enum class before the static block runs, because field initializers and
     * static blocks execute in source order.
     */
    public static final Map<CreateQrSessionRequestField, FieldMetaData> metaDataMap = LogBuilder.emptyMetaDataMap(CreateQrSessionRequestField.class);

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // As in the other structs, each call gets a fresh scheme, even though this struct has
        // nothing to encode.
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Comparison was stripped from this generated struct.
    @Override
    public int compareTo(Object other) {
        CreateQrSessionRequest otherRequest = (CreateQrSessionRequest) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public String toString() {
        // With no fields, the text is always the bare name followed by empty parentheses.
        StringBuilder sb = new StringBuilder("CreateQrSessionRequest(");
        sb.append(")");
        return sb.toString();
    }

    public enum CreateQrSessionRequestField implements TFieldIdEnum {
        /**
         * The lone semicolon closes an empty constant list, so there are no field ids to map.
         */
        ;

        public static final Map<String, CreateQrSessionRequestField> byName = new HashMap<>();

        // The struct has no fields and field names were stripped, so entries are keyed by null.
        static {
            // EnumSet.allOf on an enum without constants is empty, so this loop body never runs
            // and byName stays empty.
            for (CreateQrSessionRequestField field : EnumSet.allOf(CreateQrSessionRequestField.class)) {
                byName.put(null, field);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    static {
        schemeFactories.put(StandardScheme.class, new CreateQrSessionRequestStandardSchemeFactory());
        schemeFactories.put(TupleScheme.class, new CreateQrSessionRequestTupleSchemeFactory());
        // Registers the map from emptyMetaDataMap under this class; the static block adds no
        // fields to it.
        FieldMetaData.addStructMetaDataMap(CreateQrSessionRequest.class, metaDataMap);
    }

    public static class CreateQrSessionRequestTupleSchemeFactory implements SchemeFactory {
        public CreateQrSessionRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CreateQrSessionRequestTupleScheme();
        }
    }

    public static class CreateQrSessionRequestTupleScheme extends TupleScheme {
        public CreateQrSessionRequestTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            // The tuple form of a fieldless struct is empty, so this writes no bytes; the matching
            // read consumes none.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            CreateQrSessionRequest createQrSessionRequest = (CreateQrSessionRequest) struct;
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads nothing, which keeps it in step with the empty tuple write.
            CreateQrSessionRequest createQrSessionRequest = (CreateQrSessionRequest) struct;
        }
    }

    public static class CreateQrSessionRequestStandardSchemeFactory implements SchemeFactory {
        public CreateQrSessionRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CreateQrSessionRequestStandardScheme();
        }
    }

    public static class CreateQrSessionRequestStandardScheme extends StandardScheme {
        public CreateQrSessionRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CreateQrSessionRequest struct2 = (CreateQrSessionRequest) struct;
            iprot.readStructBegin();
            // Every field is skipped, whatever its id, until the STOP marker of type 0 arrives.
            while (true) {
                byte fieldType = iprot.readFieldBegin().type;
                if (fieldType != 0) {
                    // The Integer.MAX_VALUE depth lets the skip consume nested values of any
                    // depth.
                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                } else {
                    // Closes the struct once STOP is seen and returns, leaving the instance
                    // unchanged.
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreateQrSessionRequest struct2 = (CreateQrSessionRequest) struct;
            // Writing is delegated to LogBuilder.writeEmptyStruct with this struct's descriptor;
            // the read loop accepts any input whose field list ends with STOP.
            LogBuilder.writeEmptyStruct(oprot, CreateQrSessionRequest.structDesc);
        }
    }

    public CreateQrSessionRequest() {
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // CreateQrSessionRequestField has no constants, so no numeric id can match one of its
        // fields.
        return ThriftStructSupport.fieldForId(CreateQrSessionRequestField.class, fieldId);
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
        // Copying is delegated to ThriftStructSupport, and there are no fields to carry over.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
