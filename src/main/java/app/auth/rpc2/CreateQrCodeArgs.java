/*
 * Carries the single argument of a create-QR-code call, a CreateQrCodeRequest struct under field
 * id 1, and moves it to and from Apache Thrift protocols. read and write pick StandardScheme or
 * TupleScheme from the static schemes map by the protocol's scheme class. The standard form writes
 * one tagged field and a stop marker; the tuple form writes a one-bit presence set and then the
 * request. The static block registers both schemes and the field metadata, the Field enum ties id
 * 1 to the name request, and other generic operations go to ThriftStructSupport.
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

public class CreateQrCodeArgs implements TBase,
        Serializable,
        Cloneable,
        Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("createQrCode_args");

    /**
     * Id 1, not 0: StandardScheme.read accepts the request only under case 1, so the descriptor
     * and the switch must agree.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);

    /**
     * Lookup table for read and write; a protocol reporting any other scheme class gets null here
     * and fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Null means the argument is absent: write then emits no field, and isSetRequest reports
     * false.
     */
    public CreateQrCodeRequest request;
    public static final Map<Field, FieldMetaData> metaDataMap;

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Requirement byte 3 is Thrift's default level, so reading does not reject a missing
        // request; the read-only map is registered under this class for metadata lookups by class.
        Map<Field, FieldMetaData> tmpMap =
                new EnumMap<Field, FieldMetaData>(Field.class);
        tmpMap.put(Field.REQUEST,
                new FieldMetaData("request",
                        (byte) 3,
                        new StructMetaData((byte) 12,
                                CreateQrCodeRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CreateQrCodeArgs.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fields missing from the input keep their current values, so reading into a reused
        // instance can leave an earlier request in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(
                oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // An absent request prints as createQrCode_args(request:null).
        StringBuilder sb = new StringBuilder("createQrCode_args(");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object o) {
        CreateQrCodeArgs other = (CreateQrCodeArgs) o;
        int lastComparison;
        if (!CreateQrCodeArgs.class.equals(other.getClass())) {
            lastComparison = CreateQrCodeArgs.class.getName().compareTo(CreateQrCodeArgs.class.getName());
        } else {
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison == 0) {
                if (isSetRequest()) {
                    this.request.compareTo(other.request);
                    throw null;
                }
                lastComparison = 0;
            }
        }
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof CreateQrCodeArgs) {
            CreateQrCodeArgs other = (CreateQrCodeArgs) that;
            boolean this_present_request = this.isSetRequest();
            boolean that_present_request = other.isSetRequest();
            // Two instances with no request are equal; one with and one without a request compare
            // unequal.
            if (!this_present_request && !that_present_request) {
                result = true;
            } else if (this_present_request && that_present_request) {
                this.request.getClass();
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            iprot.readStructBegin();
            // Loops over field headers until the stop marker (type 0). Only id 1 with struct type
            // 12 is read; any other id, or id 1 with another type, is skipped so extra fields do
            // not break parsing.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // REQUEST
                        if (schemeField.type == 12) {
                            // A new request object is built for each match, so a repeated id 1
                            // replaces the earlier one.
                            struct2.request = new CreateQrCodeRequest();
                            struct2.request.read(iprot);
                        } else {
                            // Integer.MAX_VALUE removes the depth limit when skipping nested
                            // values.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            oprot.writeStructBegin(CreateQrCodeArgs.STRUCT_DESC);
            // A null request writes no field at all, only the struct frame and the stop marker.
            if (struct2.request != null) {
                oprot.writeFieldBegin(CreateQrCodeArgs.REQUEST_FIELD_DESC);
                struct2.request.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the reader's loop; without it the reader would run on into
            // whatever follows.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class TupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            // The cast throws ClassCastException unless the protocol is a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 records whether request is present, and the width 1 passed to writeBitSet must
            // match readBitSet(1) in read.
            BitSet optionals = new BitSet();
            if (struct2.isSetRequest()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            // The request follows the bitset with no field header, so writer and reader must agree
            // on the field list and its order.
            if (struct2.isSetRequest()) {
                struct2.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // If bit 0 is clear nothing more is read, and request keeps its prior value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct2.request = new CreateQrCodeRequest();
                struct2.request.read(iprot);
            }
        }

    }

    /**
     * Links wire id 1 to the name request; byName is filled from every constant when the enum
     * loads, for lookups by field name.
     */
    public enum Field implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        public static final Map<String, CreateQrCodeArgs.Field> byName = new HashMap<String, CreateQrCodeArgs.Field>();

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        private Field(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }


    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field.class, fieldId);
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
