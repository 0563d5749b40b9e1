/*
 * Represents a message with no fields at all, so its codecs handle only framing. read and write
 * pick a codec from SCHEME_FACTORIES by the protocol's scheme class. The standard codec writes an
 * empty struct holding just a stop marker, and on read it skips whatever fields arrive. The tuple
 * codec neither writes nor reads any bytes. RequestField has no constants, so byName and META_DATA
 * stay empty.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetGroupCallUrlsRequest implements TBase<GetGroupCallUrlsRequest, GetGroupCallUrlsRequest.RequestField>, Serializable, Cloneable, Comparable<GetGroupCallUrlsRequest> {
    public static final TStruct STRUCT_DESC = new TStruct("GetGroupCallUrlsRequest");

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new RequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new RequestTupleSchemeFactory());
    }
    /**
     * The set of fields this struct contains.
     */
    public enum RequestField implements TFieldIdEnum {
        /**
         * This lone semicolon ends an empty constant list, so the enum has no values but can still
         * declare the members below.
         */
        ;

        public static final Map<String, RequestField> byName = new HashMap<String, RequestField>();

        static {
            // the struct has no fields, so there are no names to register
            for (RequestField field : EnumSet.allOf(RequestField.class)) {
                // EnumSet.allOf yields an empty set for this enum, so this body never runs and
                // byName stays empty.
                byName.put(null, field);
            }
        }

        /**
         * TFieldIdEnum requires these two methods, but with no constants there is no value to call
         * them on.
         */
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    /**
     * Registered empty, so reflective tooling sees this struct as having no fields.
     */
    public static final Map<RequestField, FieldMetaData> META_DATA;
    static {
        Map<RequestField, FieldMetaData> tmpMap = new EnumMap<RequestField, FieldMetaData>(RequestField.class);
        META_DATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetGroupCallUrlsRequest.class, META_DATA);
    }

    public GetGroupCallUrlsRequest() {
    }

    /**
     * With the tuple scheme no bytes are consumed; with the standard scheme the struct framing and
     * any sent fields are consumed.
     */
    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetGroupCallUrlsRequest(");

        sb.append(")");
        return sb.toString();
    }

    public static class RequestStandardSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new RequestStandardScheme();
        }
    }

    public static class RequestStandardScheme extends StandardScheme {

        /**
         * Struct begin, stop marker and struct end make up the whole encoding, and the stop marker
         * is what ends the standard reader's loop.
         */
        public void write(TProtocol iprot, TBase struct) throws TException {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;

            iprot.writeStructBegin(STRUCT_DESC);
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        public void read(TProtocol iprot, TBase struct) throws TException {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;
            iprot.readStructBegin();
            // Every field that arrives is skipped in turn, whatever its id or type, so a sender
            // whose schema puts fields in this struct can still be read.
            while (true)
            {
                TField schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the fields
                if (schemeField.type == 0) { 
                    break;
                }
                // The skip consumes the entire value, including nested structs and containers,
                // before readFieldEnd.
                TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

    }

    public static class RequestTupleSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new RequestTupleScheme();
        }
    }

    public static class RequestTupleScheme extends TupleScheme {

        /**
         * No bitset or values are written, because there are no fields to mark, so this request
         * adds zero bytes in the tuple form.
         */
        public void write(TProtocol prot, TBase struct) throws TException {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        /**
         * Reads nothing, matching the writer above.
         */
        public void read(TProtocol prot, TBase struct) throws TException {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public int compareTo(GetGroupCallUrlsRequest other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }
    @Override
    public boolean equals(Object other) {
        throw new RuntimeException("thrift compaction");
    }


    /**
     * The enum has no constants, so no id can resolve to one.
     */
    public RequestField fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(RequestField.class, fieldId);
    }

    public boolean isSet(RequestField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(RequestField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(RequestField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public GetGroupCallUrlsRequest deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
