package app.auth.rpc2;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

/**
 * Reply of verifyQrCode: a struct with no fields. An instance holds no state, so every instance
 * serializes the same way.
 */
public class VerifyQrCodeResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("VerifyQrCodeResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA_MAP;

    public enum Field2 implements TFieldIdEnum {
        /**
         * Field2 has no constants, so the static loop never runs and BY_NAME stays empty.
         */
        ;
        
        public static final Map<String, Field2> BY_NAME = new HashMap();

        static {
            for (Field2 s : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(null, s);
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

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResponse verifyQrCodeResponse = (VerifyQrCodeResponse) struct;
            // Only the struct descriptor is passed, since there is no field to write.
            LogBuilder.writeEmptyStruct(protocol, VerifyQrCodeResponse.STRUCT_DESC);
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResponse verifyQrCodeResponse = (VerifyQrCodeResponse) struct;
            protocol.readStructBegin();
            // Every incoming field is skipped because none is known. Reading stops at the type-0
            // field, so a peer that sends fields still parses.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        // The struct has no fields, so nothing is written.
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResponse verifyQrCodeResponse = (VerifyQrCodeResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }

        // The struct has no fields, so nothing is read.
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeResponse verifyQrCodeResponse = (VerifyQrCodeResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    // Comparison is not supported in this build.
    @Override
    public int compareTo(Object obj) {
        VerifyQrCodeResponse other = (VerifyQrCodeResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Constant text, because there is no state to show.
        return "VerifyQrCodeResponse()";
    }

    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // The metadata map is built from the empty Field2 enum and registered in the shared map
        // like the other structs.
        METADATA_MAP = LogBuilder.metaDataMapOf(Field2.class);
        FieldMetaData.addStructMetaDataMap(VerifyQrCodeResponse.class, METADATA_MAP);
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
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
