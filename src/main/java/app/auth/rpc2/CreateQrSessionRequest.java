package app.auth.rpc2;

import app.common.util.helpers.LogBuilder;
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

public class CreateQrSessionRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct structDesc = new TStruct("CreateQrSessionRequest");
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<>();

    public static final Map<CreateQrSessionRequestField, FieldMetaData> metaDataMap = LogBuilder.emptyMetaDataMap(CreateQrSessionRequestField.class);

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void write(TProtocol oprot) {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public void read(TProtocol iprot) {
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
        StringBuilder sb = new StringBuilder("CreateQrSessionRequest(");
        sb.append(")");
        return sb.toString();
    }

    public enum CreateQrSessionRequestField implements TFieldIdEnum {
        ;

        public static final Map<String, CreateQrSessionRequestField> byName = new HashMap<>();

        // The struct has no fields and field names were stripped, so entries are keyed by null.
        static {
            for (CreateQrSessionRequestField field : EnumSet.allOf(CreateQrSessionRequestField.class)) {
                byName.put(null, field);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }

    static {
        schemeFactories.put(StandardScheme.class, new CreateQrSessionRequestStandardSchemeFactory());
        schemeFactories.put(TupleScheme.class, new CreateQrSessionRequestTupleSchemeFactory());
        FieldMetaData.structMap.put(CreateQrSessionRequest.class, metaDataMap);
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
        public void write(TProtocol prot, TBase struct) {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            CreateQrSessionRequest createQrSessionRequest = (CreateQrSessionRequest) struct;
        }

        @Override
        public void read(TProtocol prot, TBase struct) {
            TTupleProtocol iprot = (TTupleProtocol) prot;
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
        public void read(TProtocol iprot, TBase struct) {
            CreateQrSessionRequest struct2 = (CreateQrSessionRequest) struct;
            iprot.readStructBegin();
            while (true) {
                byte fieldType = iprot.readFieldBegin().type;
                if (fieldType != 0) {
                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) {
            CreateQrSessionRequest struct2 = (CreateQrSessionRequest) struct;
            LogBuilder.writeEmptyStruct(oprot, CreateQrSessionRequest.structDesc);
        }
    }

    public CreateQrSessionRequest() {
    }
}
