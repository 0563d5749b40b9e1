/*
 * Defines an empty Thrift struct, VerifyCertificateResponse, with no fields. Its standard scheme
 * reads by skipping whatever fields arrive until STOP and writes through
 * LogBuilder.writeEmptyStruct. Its tuple scheme reads and writes nothing at all. read and write
 * choose between the two schemes from SCHEME_FACTORIES by the protocol's scheme class, and the
 * static block fills that map and registers the metadata before either is used.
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

public class VerifyCertificateResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * This is the descriptor that the standard write passes to LogBuilder.writeEmptyStruct.
     */
    public static final TStruct STRUCT_DESC = new TStruct("VerifyCertificateResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<VerifyCertificateResponseField, FieldMetaData> META_DATA_MAP;

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new VerifyCertificateResponseStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new VerifyCertificateResponseTupleSchemeFactory());
        // The field enum has no constants, so there are no entries to add. The map comes from
        // LogBuilder.emptyMetaDataMap and is registered like any other struct's.
        META_DATA_MAP = LogBuilder.emptyMetaDataMap(VerifyCertificateResponseField.class);
        FieldMetaData.addStructMetaDataMap(VerifyCertificateResponse.class, META_DATA_MAP);
    }

    /**
     * Declares no constants, so EnumSet.allOf is empty, the static loop never runs and byName
     * stays empty. getThriftFieldId and getFieldName have no instance to be called on.
     */
    public enum VerifyCertificateResponseField implements TFieldIdEnum {
        ;

        public static final Map<String, VerifyCertificateResponseField> byName = new HashMap<>();

        static {
            for (VerifyCertificateResponseField next : EnumSet.allOf(VerifyCertificateResponseField.class)) {
                byName.put(null, next);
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

    @Override
    public int compareTo(Object obj) {
        VerifyCertificateResponse other = (VerifyCertificateResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    public VerifyCertificateResponse() {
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
    public void read(TProtocol protocol) throws TException {
        // protocol.getScheme() picks the factory; a scheme class missing from SCHEME_FACTORIES
        // makes get return null and this call fail.
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // With no fields to print, the text is fixed.
        return "VerifyCertificateResponse()";
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public static class VerifyCertificateResponseStandardScheme extends StandardScheme {
        public VerifyCertificateResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            protocol.readStructBegin();
            // Every field is skipped whatever its id, so a peer that sends fields this class lacks
            // still parses, and the result is an empty struct.
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            // Writing is handed to LogBuilder.writeEmptyStruct with this struct's descriptor;
            // there is no field data to pass.
            LogBuilder.writeEmptyStruct(protocol, VerifyCertificateResponse.STRUCT_DESC);
        }
    }

    public static class VerifyCertificateResponseStandardSchemeFactory implements SchemeFactory {
        public VerifyCertificateResponseStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyCertificateResponseStandardScheme();
        }
    }

    public static class VerifyCertificateResponseTupleScheme extends TupleScheme {
        public VerifyCertificateResponseTupleScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            // With no fields there is no presence bitset, so this read consumes nothing and the
            // matching write emits nothing. Both sides must agree on this, since the tuple format
            // carries no field ids.
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }
    }

    public static class VerifyCertificateResponseTupleSchemeFactory implements SchemeFactory {
        public VerifyCertificateResponseTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyCertificateResponseTupleScheme();
        }
    }

    /**
     * Each accessor hands off to ThriftStructSupport, passing this instance or the empty field
     * enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyCertificateResponseField.class, fieldId);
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
