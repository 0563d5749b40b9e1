/*
 * Wraps the single argument of the getLoginActorContext call: a nested GetLoginActorContextRequest
 * at field id 1. Reading and writing go through the scheme chosen from the protocol. Both schemes
 * pass the same protocol to the nested value's own read or write, so its encoding sits inside this
 * one. isSetRequest, which tests request for non-null, is the presence check shared by the tuple
 * scheme, equals and compareTo. Reflective field access is handed to ThriftStructSupport with
 * Field2 as the id enum.
 */
package app.auth.rpc2;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class GetLoginActorContextArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Null means the argument is absent; it is then left out of both encodings.
     */
    public GetLoginActorContextRequest request;
    /**
     * The wire name differs from the class name, and toString prints this wire name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getLoginActorContext_args");
    /**
     * Type code 12 is the code paired with StructMetaData for the nested request.
     * StandardScheme.read accepts id 1 only with this code.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        // StructMetaData names GetLoginActorContextRequest as the nested type, so metadata
        // consumers can reach that struct's own field map.
        tmpMap.put(Field2.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, GetLoginActorContextRequest.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetLoginActorContextArgs.class, META_DATA_MAP);
    }

    public enum Field2 implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final short thriftId;
        public final String name;

        static {
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field2.name, field2);
            }
        }

        private Field2(short thriftId, String name) {
            this.thriftId = thriftId;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // A field with id 1 but another type is skipped, so request stays as it
                        // was rather than having bytes of the wrong kind read into it.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Each occurrence reads into a fresh instance, so a nested read never
                        // merges into an earlier value; a repeated id 1 replaces it.
                        struct.request = new GetLoginActorContextRequest();
                        struct.request.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.request != null) {
                oprot.writeFieldBegin(REQUEST_FIELD_DESC);
                // The nested struct writes its own begin, fields, stop and end between this
                // field's begin and end.
                struct.request.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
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

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One presence bit is written, then the nested struct only if it is set. The nested
            // write receives the same tuple protocol.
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
            GetLoginActorContextArgs struct = (GetLoginActorContextArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit 0 mirrors the writer's presence flag; when it is clear, request keeps its
            // previous value.
            if (iprot.readBitSet(1).get(0)) {
                struct.request = new GetLoginActorContextRequest();
                struct.request.read(iprot);
            }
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

    /**
     * Shared presence test; anything non-null counts as set.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getLoginActorContext_args(");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Equal when both sides lack a request, or both hold requests that are equal under the
     * request's own equals. A null argument, a different type, or a request present on only one
     * side gives false.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof GetLoginActorContextArgs) {
            GetLoginActorContextArgs other = (GetLoginActorContextArgs) that;
            boolean thisPresentRequest = isSetRequest();
            boolean thatPresentRequest = other.isSetRequest();
            if (!thisPresentRequest && !thatPresentRequest) {
                result = true;
            } else if (thisPresentRequest && thatPresentRequest) {
                result = this.request.equals(other.request);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by presence, using Boolean ordering so that an unset request sorts before a set
     * one. For example, this unset and other set gives Boolean.FALSE.compareTo(Boolean.TRUE),
     * which is negative. When both are set the request's compareTo decides, and when both are
     * unset the result is 0. An argument that is not a GetLoginActorContextArgs fails the cast
     * with ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        Class<GetLoginActorContextArgs> type = GetLoginActorContextArgs.class;
        GetLoginActorContextArgs other = (GetLoginActorContextArgs) o;
        int lastComparison;
        if (!type.equals(other.getClass())) {
            lastComparison = GetLoginActorContextArgs.class.getName().compareTo(GetLoginActorContextArgs.class.getName());
        } else {
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison == 0) {
                if (isSetRequest()) {
                    // the field comparison decides the order
                    return this.request.compareTo(other.request);
                }
                lastComparison = 0;
            }
        }
        return lastComparison;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field2 defines only id 1 for this lookup.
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
