/*
 * Carries the single argument of the deleteSelfFromChat call, a DeleteSelfFromChatRequest, and
 * moves it to and from Thrift protocols. read and write look up the protocol's scheme class in the
 * static schemes map and pass the struct to one of two encoders. The standard scheme tags the
 * request with field id 1 and wire type 12 and closes with a stop marker. The tuple scheme writes
 * a one-bit presence set and then the bare request. The request field is the only instance state,
 * and a null request means unset, so both encoders leave it out.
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

/**
 * Arguments of the deleteSelfFromChat call.
 *
 * Parameters:
 *  - request
 */
public class DeleteSelfFromChatArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Name handed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("deleteSelfFromChat_args");

    /**
     * Field id 1 with wire type 12 (struct); the standard scheme writes this header just before
     * the request's own bytes.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);

    /**
     * Public and nullable: null is the "unset" marker that isSetRequest, equals, compareTo and
     * both write paths all test.
     */
    public DeleteSelfFromChatRequest request;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum {
        REQUEST((short)1, "request");

        /**
         * Resolves a field name to its constant, for example "request" to REQUEST. The static
         * block below fills it, and it runs after the enum constants exist.
         */
        public static final Map<String, Fields> byName = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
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

    public static final Map<Fields, FieldMetaData> metaDataMap;
    static {
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // Requirement byte 3 is Thrift's default requirement, neither required nor optional;
        // StructMetaData pairs wire type 12 with DeleteSelfFromChatRequest.
        tmpMap.put(Fields.REQUEST, new FieldMetaData("request", (byte)3,
                new StructMetaData((byte)12,
                        DeleteSelfFromChatRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the unmodifiable map in Thrift's class-keyed metadata registry when the class
        // loads.
        FieldMetaData.addStructMetaDataMap(DeleteSelfFromChatArgs.class, metaDataMap);
    }

    /** Returns true if field request is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest() {
        return this.request != null;
    }

    /**
     * Two instances compare equal when neither has a request or both requests are equal. A
     * presence mismatch, or an argument of another type, returns false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeleteSelfFromChatArgs) {
            DeleteSelfFromChatArgs other = (DeleteSelfFromChatArgs) that;
            boolean this_present_request = true && this.isSetRequest();
            boolean that_present_request = true && other.isSetRequest();
            if (!this_present_request && !that_present_request)
                return true;
            if (this_present_request && that_present_request) {
                return this.request.equals(other.request);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by presence first, then by the requests. Boolean.compareTo puts false before true, so
     * an instance without a request sorts before one with a request, and two unset instances
     * compare as 0.
     */
    @Override
    public int compareTo(Object o) {
        DeleteSelfFromChatArgs other = (DeleteSelfFromChatArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            // Runs only when both requests are set, because any presence mismatch has already
            // returned above.
            lastComparison = request.compareTo(other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The map lookup uses the protocol's scheme class; a class other than the two registered ones
     * yields null and then a NullPointerException.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Appends the request's own toString; an unset instance prints
     * deleteSelfFromChat_args(request:null).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("deleteSelfFromChat_args(");

        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each field carries its id and wire type, which lets a reader skip
     * what it does not recognise.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;

            iprot.readStructBegin();

            // If field id 1 appears twice, the second occurrence replaces the first with a freshly
            // read request.
            while (true) {
                TField field = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1: // REQUEST
                        // type 12 is a struct
                        if (field.type == 12) {
                            args.request = new DeleteSelfFromChatRequest();
                            args.request.read(iprot);
                        } else {
                            // Id 1 with the wrong wire type is skipped instead of raising an
                            // error, so request keeps whatever value it had.
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole, so input from a struct with extra fields
                        // still reads.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;

            oprot.writeStructBegin(STRUCT_DESC);
            // An unset request writes no field at all, but the stop marker below is always written
            // so the reader's loop terminates.
            if (args.request != null) {
                oprot.writeFieldBegin(REQUEST_FIELD_DESC);
                args.request.write(oprot);
                oprot.writeFieldEnd();
            }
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

    /**
     * Header-free encoding: nothing on the wire names the fields, so reader and writer must agree
     * on the presence bit and on the field order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (args.isSetRequest()) {
                optionals.set(0);
            }
            // Exactly one presence bit is written, and the request bytes follow only when it is
            // set.
            oprot.writeBitSet(optionals, 1);
            if (args.isSetRequest()) {
                args.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Mirrors write step for step. When bit 0 is clear, request is left as it was rather
            // than cleared.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                args.request = new DeleteSelfFromChatRequest();
                args.request.read(iprot);
            }
        }
    }

    private static Map<Class<? extends IScheme>, SchemeFactory> getSchemeFactoryMap() {
        Map<Class<? extends IScheme>, SchemeFactory> schemeFactoryMap = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemeFactoryMap.put(org.apache.thrift.scheme.StandardScheme.class, new DeleteSelfFromChatArgs.StandardSchemeFactory());
        schemeFactoryMap.put(org.apache.thrift.scheme.TupleScheme.class, new DeleteSelfFromChatArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    /**
     * Keys are the two scheme base classes, and values are the factories for this struct's
     * variants; read and write index it with the protocol's getScheme().
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = getSchemeFactoryMap();


    public TFieldIdEnum fieldForId(int fieldId) {
        // Fields holds only REQUEST with id 1, so 1 is the only id that matches a constant here.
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
