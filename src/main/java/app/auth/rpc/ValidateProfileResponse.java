/*
 * An empty Thrift struct: it carries no data, so writing produces a struct with no fields and
 * reading consumes and discards any fields that arrive. Like the other structs, read and write
 * pick a scheme through SCHEMES, which the static block fills along with the metadata
 * registration. The tuple scheme writes and reads nothing at all, since there is no presence mask
 * to send.
 */
package app.auth.rpc;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class ValidateProfileResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Fields, FieldMetaData> METADATA_MAP;
    public static final TStruct STRUCT_DESC = new TStruct("ValidateProfileResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        /**
         * The struct argument is not consulted because there are no fields to write.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            LogBuilder.writeEmptyStruct(protocol, ValidateProfileResponse.STRUCT_DESC);
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            ValidateProfileResponse validateProfileResponse = (ValidateProfileResponse) struct;
            protocol.readStructBegin();
            // Every field is skipped until a type-0 stop ends the loop. For example, a stream with
            // one string field and then a stop has the string skipped, readFieldEnd called, and
            // then returns.
            while (true) {
                byte type = protocol.readFieldBegin().type;
                if (type != 0) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    return;
                }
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

        /**
         * No mask or values follow because the struct has no fields. The casts still throw
         * ClassCastException if given another struct or a non-tuple protocol.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            ValidateProfileResponse validateProfileResponse = (ValidateProfileResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }

        /**
         * Reads nothing, matching the tuple write, which emits nothing.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            ValidateProfileResponse validateProfileResponse = (ValidateProfileResponse) struct;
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

    /**
     * Has no constants, so BY_NAME stays empty and the two accessor bodies are never reached
     * through a constant.
     */
    public enum Fields implements TFieldIdEnum {
        ;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            // The enum has no constants, so this loop adds nothing.
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, fields);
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
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // The metadata map is registered under this class in the same way as the structs that have
        // fields.
        METADATA_MAP = LogBuilder.newMetaDataMap(Fields.class);
        FieldMetaData.addStructMetaDataMap(ValidateProfileResponse.class, METADATA_MAP);
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // The result is always the text ValidateProfileResponse() because there are no fields to
        // print.
        StringBuilder sb = new StringBuilder("ValidateProfileResponse(");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public ValidateProfileResponse() {
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * This and the following accessors delegate generic TBase operations to ThriftStructSupport.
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
