/*
 * Holds the rejectChatInvitation call's only argument, a RejectInvitationRequest, and encodes or
 * decodes it through Thrift protocols. read and write use the protocol's scheme class as a key
 * into the static schemes map and hand off to one of two encoders. The standard encoder writes
 * field id 1 with wire type 12 and ends with a stop marker. The tuple encoder writes one presence
 * bit and then the nested request. A null request counts as unset and is omitted by both; the
 * request's own read and write produce its nested bytes.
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
 * Arguments of the rejectChatInvitation call.
 *
 * Parameters:
 *  - request
 */
public class RejectChatInvitationArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("rejectChatInvitation_args");

    /**
     * Id 1, wire type 12 (struct); it precedes the nested request in the standard encoding.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);

    /**
     * Nullable public field; null is the unset state that every presence check in this class
     * tests.
     */
    public RejectInvitationRequest request;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum {
        REQUEST((short)1, "request");

        /**
         * Name-to-constant lookup such as "request" to REQUEST, filled by the static block once
         * the constants exist.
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
        // Requirement byte 3 is Thrift's default requirement; the StructMetaData links wire type
        // 12 to RejectInvitationRequest.
        tmpMap.put(Fields.REQUEST, new FieldMetaData("request", (byte)3,
                new StructMetaData((byte)12,
                        RejectInvitationRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Puts the unmodifiable map into Thrift's metadata registry, keyed by this class.
        FieldMetaData.addStructMetaDataMap(RejectChatInvitationArgs.class, metaDataMap);
    }

    /** Returns true if field request is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest() {
        return this.request != null;
    }

    /**
     * Equal when neither instance has a request, or when both requests are equal. A presence mismatch, or a
     * non-RejectChatInvitationArgs argument, returns false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof RejectChatInvitationArgs) {
            RejectChatInvitationArgs other = (RejectChatInvitationArgs) that;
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
     * Presence decides first, and false sorts before true, so an unset request orders ahead of a
     * set one. Only when both are set is RejectInvitationRequest.compareTo consulted; two unset
     * instances return 0.
     */
    @Override
    public int compareTo(Object o) {
        RejectChatInvitationArgs other = (RejectChatInvitationArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            lastComparison = request.compareTo(other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Looks up the factory by scheme class; a protocol whose scheme is not registered leads to
        // a NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Delegates to the request's toString; an unset instance prints
     * rejectChatInvitation_args(request:null).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("rejectChatInvitation_args(");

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
     * Tagged encoding, where every field carries its id and type so unrecognised ones can be
     * skipped.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;

            iprot.readStructBegin();

            while (true) {
                TField field = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.type == 0) {
                    break;
                }
                // Only id 1 is understood. A duplicate id 1 replaces the earlier request, and any
                // other id is skipped.
                switch (field.id) {
                    case 1: // REQUEST
                        // type 12 is a struct
                        if (field.type == 12) {
                            args.request = new RejectInvitationRequest();
                            args.request.read(iprot);
                        } else {
                            // A wrong wire type under id 1 is skipped, so request keeps its prior
                            // value instead of causing an error.
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;

            oprot.writeStructBegin(STRUCT_DESC);
            // No field is written for a null request, but writeFieldStop still runs so the
            // reader's loop can end.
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
     * Header-free encoding: field identity comes only from order and the presence bit, so both
     * sides must match exactly.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (args.isSetRequest()) {
                optionals.set(0);
            }
            // Writes one bit; the nested request follows only when it is set.
            oprot.writeBitSet(optionals, 1);
            if (args.isSetRequest()) {
                args.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the single bit written above. If it is clear, request is not changed, so a
            // value set before the read remains.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                args.request = new RejectInvitationRequest();
                args.request.read(iprot);
            }
        }
    }

    private static Map<Class<? extends IScheme>, SchemeFactory> getSchemeFactoryMap() {
        Map<Class<? extends IScheme>, SchemeFactory> schemeFactoryMap = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemeFactoryMap.put(org.apache.thrift.scheme.StandardScheme.class, new RejectChatInvitationArgs.StandardSchemeFactory());
        schemeFactoryMap.put(org.apache.thrift.scheme.TupleScheme.class, new RejectChatInvitationArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    /**
     * Two entries, one per scheme base class, created once at class load and used by read and
     * write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = getSchemeFactoryMap();


    public TFieldIdEnum fieldForId(int fieldId) {
        // Fields contains only REQUEST with id 1, so that is the one id with a matching constant.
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
