/*
 * Wraps a single InviteIntoChatRequest as field 1 of the inviteIntoChat arguments and moves it
 * through a Thrift protocol. read and write pick StandardScheme or TupleScheme from SCHEMES by the
 * protocol's scheme class, and both schemes let the nested request serialize itself. The request
 * counts as present whenever it is non-null; no bit flags are kept. equals and compareTo settle
 * only the cases where at most one side holds a request.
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
import org.apache.thrift.TException;

public class InviteIntoChatArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("inviteIntoChat_args");
    /**
     * Type code 12 marks a nested struct; field id 1 is the only id StandardScheme.read accepts.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public InviteIntoChatRequest request;

    public enum Field2 implements TFieldIdEnum {
        REQUEST((short) 1, "request");
        
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // A non-zero type means another field follows; type 0 is the stop field, which
                // closes the struct and returns.
                if (b != (byte) 0) {
                    if (schemeField.id != (short) 1 || b != (byte) 12) {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else {
                        // A fresh request is built for each occurrence, so if id 1 arrives twice
                        // the later value replaces the earlier one.
                        struct.request = new InviteIntoChatRequest();
                        struct.request.read(iprot);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            oprot.writeStructBegin(InviteIntoChatArgs.STRUCT_DESC);
            // A null request is left out entirely, and the receiver then keeps request as null.
            if (struct.request != null) {
                oprot.writeFieldBegin(InviteIntoChatArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker access) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The mask has one bit: on when request is non-null, followed by the nested struct's
            // own encoding.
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
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The bit is read before anything else; when it is off no request bytes follow and
            // request keeps its prior value.
            if (iprot.readBitSet(1).get(0)) {
                struct.request = new InviteIntoChatRequest();
                struct.request.read(iprot);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    static {
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        // Requirement type 3 marks the field as default, and its value is described as the
        // InviteIntoChatRequest struct.
        tmpMap.put(Field2.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, InviteIntoChatRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(InviteIntoChatArgs.class, metaDataMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InviteIntoChatArgs)) {
            return false;
        }
        InviteIntoChatArgs that = (InviteIntoChatArgs) obj;
        // Two empty wrappers are equal, and a wrapper with a request never equals one without.
        boolean this_present_request = isSetRequest();
        boolean that_present_request = that.isSetRequest();
        if (!this_present_request && !that_present_request) {
            return true;
        }
        if (this_present_request && that_present_request) {
            // comparing two present requests is not supported
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        InviteIntoChatArgs other = (InviteIntoChatArgs) obj;
        if (!InviteIntoChatArgs.class.equals(other.getClass())) {
            return InviteIntoChatArgs.class.getName().compareTo(InviteIntoChatArgs.class.getName());
        }
        // An instance without a request sorts before one with a request, and two empty instances
        // compare as 0.
        int lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            // ordering by two present requests is not supported; this always throws
            this.request.compareTo(other.request);
            throw null;
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The chosen scheme fills this instance in place.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // The nested request is printed through its own toString.
        StringBuilder sb = new StringBuilder("inviteIntoChat_args(");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // Both factories are built with a null marker argument, and each getScheme call returns a
        // new scheme object.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
    }

    /**
     * These accessors do no work of their own and pass this struct or Field2 to
     * ThriftStructSupport.
     */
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
