/*
 * Carries a reply with one optional struct field, id 1, holding a GroupCallUrl. read and write
 * look up a codec factory in SCHEME_FACTORIES by the protocol's scheme class. The standard codec
 * writes tagged fields ending in a stop marker. The tuple codec writes a one-bit presence mask
 * followed by the value when it is set. Presence is decided only by url being non-null, and
 * isSetUrl, both writers and toString all use that same test.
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

public class CreateGroupCallUrlResponse implements TBase<CreateGroupCallUrlResponse, CreateGroupCallUrlResponse.ResponseField>, Serializable, Cloneable, Comparable<CreateGroupCallUrlResponse> {
    public static final TStruct STRUCT_DESC = new TStruct("CreateGroupCallUrlResponse");

    /**
     * Field id 1 with type byte 12, which is Thrift's struct type; the standard writer emits this
     * header before the nested GroupCallUrl, and the reader checks the same id and type.
     */
    public static final TField URL_FIELD_DESC = new TField("url", (byte)12, (short)1);

    /**
     * Keyed by the IScheme class a protocol reports. read and write index this map directly, so a
     * protocol whose scheme class is neither key gets null, and the chained getScheme call then
     * throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new ResponseStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ResponseTupleSchemeFactory());
    }

    /**
     * Null means absent, and both writers then omit it. Readers assign it only when id 1 arrives
     * with the struct type, so a reused instance keeps its old value otherwise.
     */
    public GroupCallUrl url;

    /**
     * The set of fields this struct contains.
     */
    public enum ResponseField implements TFieldIdEnum {
        URL((short)1, "url");

        /**
         * Filled once from every constant, giving the single entry "url" to URL.
         */
        public static final Map<String, ResponseField> byName = new HashMap<String, ResponseField>();

        static {
            for (ResponseField field : EnumSet.allOf(ResponseField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        ResponseField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Registered under this class with Thrift's global FieldMetaData registry, so generic tooling
     * can find that url holds a GroupCallUrl struct. The map is wrapped unmodifiable before it is
     * registered.
     */
    public static final Map<ResponseField, FieldMetaData> META_DATA;
    static {
        Map<ResponseField, FieldMetaData> tmpMap = new EnumMap<ResponseField, FieldMetaData>(ResponseField.class);
        tmpMap.put(ResponseField.URL, new FieldMetaData("url", (byte)3, 
            new StructMetaData((byte)12, GroupCallUrl.class)));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CreateGroupCallUrlResponse.class, META_DATA);
    }

    public CreateGroupCallUrlResponse() {
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CreateGroupCallUrlResponse(");

        sb.append("url:");
        if (this.url == null) {
            sb.append("null");
        } else {
            sb.append(this.url);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The standard codec calls this before writing and after reading, but the tuple codec does
     * not, so any check added here runs on only one of the two codecs.
     */
    public void validate() {
        // nothing to check: the struct has no required fields
    }

    public static class ResponseStandardSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new ResponseStandardScheme();
        }
    }

    public static class ResponseStandardScheme extends StandardScheme {

        /**
         * The stop marker must follow the last field, because the reader's loop ends only when it
         * sees it.
         */
        public void write(TProtocol iprot, TBase struct) throws TException {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            bla.validate();

            iprot.writeStructBegin(STRUCT_DESC);
            if (bla.url != null) {
                iprot.writeFieldBegin(URL_FIELD_DESC);
                bla.url.write(iprot);
                iprot.writeFieldEnd();
            }
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        public void read(TProtocol iprot, TBase struct) throws TException {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            iprot.readStructBegin();
            while (true)
            {
                TField schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the fields
                if (schemeField.type == 0) { 
                    break;
                }
                // id 1 with the struct type fills url. Both a known id with another type and any
                // unknown id are skipped, so input carrying extra or retyped fields still parses.
                switch (schemeField.id) {
                    case 1: // URL
                        if (schemeField.type == 12) {
                            // A fresh GroupCallUrl is made on each occurrence, so if id 1 repeats
                            // in one message, the last one stays in url.
                            bla.url = new GroupCallUrl();
                            bla.url.read(iprot);
                        } else { 
                            // Integer.MAX_VALUE is the nesting-depth limit handed to the skipper.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            bla.validate();
        }

    }

    public static class ResponseTupleSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new ResponseTupleScheme();
        }
    }

    public static class ResponseTupleScheme extends TupleScheme {

        /**
         * Bit 0 of a one-bit mask records whether url is present. For example, a set url writes
         * mask {0} and then the GroupCallUrl, while a null url writes an empty mask and nothing
         * more.
         */
        public void write(TProtocol prot, TBase struct) throws TException {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (bla.isSetUrl()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (bla.isSetUrl()) {
                bla.url.write(oprot);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width of 1 must match the writer. The tuple form has no field ids or stop
            // marker, so both sides must agree on field order.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                bla.url = new GroupCallUrl();
                bla.url.read(iprot);
            }
        }
    }

    public int compareTo(CreateGroupCallUrlResponse other) {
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


    public ResponseField fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(ResponseField.class, fieldId);
    }

    public boolean isSet(ResponseField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(ResponseField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(ResponseField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public CreateGroupCallUrlResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
