/*
 * Holds a single urlId string for a group-call URL lookup request and serializes it with Thrift.
 * read and write choose a scheme factory from the static schemes map by the protocol's scheme
 * class. The standard scheme emits urlId as string field 1 only when it is non-null. The tuple
 * scheme writes a one-bit presence set followed by the string. Generic field access, copying and
 * clearing are handed to ThriftStructSupport.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class GetGroupCallUrlInfoRequest implements TBase<GetGroupCallUrlInfoRequest, GetGroupCallUrlInfoRequest._Fields>, Serializable, Cloneable, Comparable<GetGroupCallUrlInfoRequest> {
    public static final TStruct STRUCT_DESC = new TStruct("GetGroupCallUrlInfoRequest");
    /**
     * Field 1 with type code 11, Thrift's string type, which the standard reader checks before
     * accepting the value.
     */
    public static final TField URL_ID_FIELD_DESC = new TField("urlId", (byte) 11, (short) 1);
    /**
     * Filled in the static block with the standard and tuple factories, and consulted by read and
     * write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public String urlId;

    /**
     * Maps wire field id 1, named "urlId", to the single enum constant.
     */
    public enum _Fields implements TFieldIdEnum {
        URL_ID((short) 1, "urlId");

        public static final Map<String, _Fields> byName = new HashMap<>();
        public final String _fieldName;
        public final short _thriftId;

        static {
            // Indexes the constant by wire name so "urlId" resolves to URL_ID.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field._fieldName, field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // A protocol whose scheme class has no entry in schemes makes get return null and throws
        // here.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Produces "GetGroupCallUrlInfoRequest(urlId:" followed by the value, or null when unset, and
     * then ")".
     */
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("GetGroupCallUrlInfoRequest(", "urlId:");
        String str = this.urlId;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Shares read's lookup, so both directions use one encoding per protocol type.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public static class GetGroupCallUrlInfoRequestStandardSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlInfoRequestStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetGroupCallUrlInfoRequestStandardScheme();
        }
    }

    static {
        // Registers both factories and the metadata. Unlike fields elsewhere, urlId's
        // FieldValueMetaData carries no typedef name.
        schemes.put(StandardScheme.class, new GetGroupCallUrlInfoRequestStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetGroupCallUrlInfoRequestTupleSchemeFactory());
        EnumMap<_Fields, FieldMetaData> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.URL_ID, new FieldMetaData("urlId", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GetGroupCallUrlInfoRequest.class, metaDataMap);
    }

    public static class GetGroupCallUrlInfoRequestStandardScheme extends StandardScheme {
        public GetGroupCallUrlInfoRequestStandardScheme() {
        }

        @Override // x.a.a.k.c
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != 0) {
                    if (field.id != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 11) {
                        getGroupCallUrlInfoRequest.urlId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    getGroupCallUrlInfoRequest.getClass();
                    return;
                }
            }
        }

        @Override // x.a.a.k.c
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            getGroupCallUrlInfoRequest.getClass();
            TStruct structDesc = GetGroupCallUrlInfoRequest.STRUCT_DESC;
            protocol.writeStructBegin(GetGroupCallUrlInfoRequest.STRUCT_DESC);
            if (getGroupCallUrlInfoRequest.urlId != null) {
                protocol.writeFieldBegin(GetGroupCallUrlInfoRequest.URL_ID_FIELD_DESC);
                protocol.writeString(getGroupCallUrlInfoRequest.urlId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class GetGroupCallUrlInfoRequestTupleScheme extends TupleScheme {
        public GetGroupCallUrlInfoRequestTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (getGroupCallUrlInfoRequest.urlId != null) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (getGroupCallUrlInfoRequest.urlId != null) {
                tupleProtocol.writeString(getGroupCallUrlInfoRequest.urlId);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            // The one-bit width must match the writer. When the bit is clear, urlId keeps whatever
            // value the object already held.
            if (((TTupleProtocol) protocol).readBitSet(1).get(0)) {
                getGroupCallUrlInfoRequest.urlId = protocol.readString();
            }
        }
    }

    public static class GetGroupCallUrlInfoRequestTupleSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlInfoRequestTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetGroupCallUrlInfoRequestTupleScheme();
        }
    }

    /**
     * Leaves urlId null, so writing a bare instance emits no fields.
     */
    public GetGroupCallUrlInfoRequest() {
    }

    /**
     * Runs the no-argument constructor first, then stores the given id; a null argument behaves
     * like the empty constructor.
     */
    public GetGroupCallUrlInfoRequest(String str) {
        this();
        this.urlId = str;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Delegates resolving a field id against _Fields to ThriftStructSupport.
     */
    public _Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
    }

    /**
     * Delegates the presence check to ThriftStructSupport.
     */
    public boolean isSet(_Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    /**
     * Delegates reading a field generically to ThriftStructSupport.
     */
    public Object getFieldValue(_Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    /**
     * Delegates generic field assignment to ThriftStructSupport.
     */
    public void setFieldValue(_Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Delegates copying to ThriftStructSupport and returns its result as this type.
     */
    public GetGroupCallUrlInfoRequest deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    /**
     * Delegates resetting urlId to ThriftStructSupport.
     */
    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
