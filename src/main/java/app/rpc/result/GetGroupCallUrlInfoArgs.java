/*
 * Wraps the single struct argument of a getGroupCallUrlInfo call so it can be sent and received
 * over Thrift. The argument is a GetGroupCallUrlInfoRequest under field id 2, and it counts as
 * present exactly when the reference is non-null, which isSetRequest reports. read and write pick
 * the standard or tuple scheme from SCHEMES by the protocol's scheme class. Both schemes hand the
 * nested value's encoding to the request's own read and write. Field access, copying and clearing
 * go to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.util.LogBuilder;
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
import org.apache.thrift.TException;

public class GetGroupCallUrlInfoArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getGroupCallUrlInfo_args");
    /**
     * Id 2 is the only field; the reader tests that id and type code 12 by literal, so they must
     * change together with this descriptor.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 2);
    /**
     * Filled by the static block below after this initializer runs, keyed by the library's base
     * scheme classes.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public GetGroupCallUrlInfoRequest request;

    public enum Fields implements TFieldIdEnum {
        /**
         * The id 2 here matches REQUEST_FIELD_DESC and the reader's literal check.
         */
        REQUEST((short) 2, "request");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields metadata : EnumSet.allOf(Fields.class)) {
                byName.put(metadata.fieldName, metadata);
            }
        }

        Fields(short s, String fieldName2) {
            this.thriftFieldId = s;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            oprot.writeStructBegin(GetGroupCallUrlInfoArgs.STRUCT_DESC);
            // A null request writes no field at all, only the stop marker, so the reader sees an
            // empty struct.
            if (struct.request != null) {
                oprot.writeFieldBegin(GetGroupCallUrlInfoArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte type = schemeField.type;
                // Type 0 is the stop marker written by writeFieldStop and ends the loop.
                if (type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Any other id is skipped whole, so input carrying extra fields still decodes.
                if (schemeField.id != 2) {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // A fresh request object is made for each field-2 occurrence, so a repeat
                    // replaces the earlier value instead of merging into it.
                    struct.request = new GetGroupCallUrlInfoRequest();
                    struct.request.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // A one-bit mask carries presence: bit 0 set means a nested request follows, and clear
            // means nothing follows.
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
            GetGroupCallUrlInfoArgs struct = (GetGroupCallUrlInfoArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Mirrors the writer: the mask is read first and the nested request only when bit 0 is
            // set; otherwise request keeps its current value.
            if (iprot.readBitSet(1).get(0)) {
                struct.request = new GetGroupCallUrlInfoRequest();
                struct.request.read(iprot);
            }
        }
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> map = new EnumMap<>(Fields.class);
        // StructMetaData names GetGroupCallUrlInfoRequest so library code can reach the nested
        // type's own field map.
        map.put(Fields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, GetGroupCallUrlInfoRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(GetGroupCallUrlInfoArgs.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iProtocol) throws TException {
        // Dispatch goes through SCHEMES by the protocol's reported scheme class, creating a new
        // scheme object per call.
        SCHEMES.get(iProtocol.getScheme()).getScheme().read(iProtocol, this);
    }

    @Override
    public void write(TProtocol iProtocol) throws TException {
        SCHEMES.get(iProtocol.getScheme()).getScheme().write(iProtocol, this);
    }

    @Override
    public String toString() {
        // A null request prints as the word null; otherwise the request's own toString is
        // appended.
        StringBuilder sb = LogBuilder.newBuilder("getGroupCallUrlInfo_args(", "request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        // The cast fails with ClassCastException for any other type, before any field is looked
        // at.
        GetGroupCallUrlInfoArgs getGroupCallUrlInfoArgs = (GetGroupCallUrlInfoArgs) o;
        if (!GetGroupCallUrlInfoArgs.class.equals(getGroupCallUrlInfoArgs.getClass())) {
            return GetGroupCallUrlInfoArgs.class.getName().compareTo(GetGroupCallUrlInfoArgs.class.getName());
        }
        // Presence is compared first, with unset ordered before set: this unset and the other set
        // gives Boolean.FALSE.compareTo(Boolean.TRUE), which is -1.
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(getGroupCallUrlInfoArgs.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Both unset compare as equal.
        if (!isSetRequest()) {
            return 0;
        }
        this.request.compareTo(getGroupCallUrlInfoArgs.request);
        // comparing two set requests is unsupported
        throw null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // null and objects of other types are unequal; two instances with no request are equal.
        if (that == null) {
            return false;
        }
        if (that instanceof GetGroupCallUrlInfoArgs) {
            GetGroupCallUrlInfoArgs other = (GetGroupCallUrlInfoArgs) that;
            boolean this_present_request = isSetRequest();
            boolean that_present_request = other.isSetRequest();
            if (!this_present_request && !that_present_request) {
                return true;
            }
            if (this_present_request && that_present_request) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    /**
     * These accessors add nothing of their own and pass this object, or the Fields enum class, to
     * ThriftStructSupport.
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
