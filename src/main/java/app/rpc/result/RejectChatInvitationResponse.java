/*
 * Represents a response that carries no fields: both the standard and tuple schemes move only
 * framing, and the Fields enum has no constants. The standard read consumes a struct and skips
 * every field it meets until the stop marker, so a payload with fields still parses. The standard
 * write emits an empty struct, and the tuple scheme reads and writes nothing at all. As in the
 * sibling structs, read and write choose the scheme through SCHEME_MAP, which the static block at
 * the end fills.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public   class RejectChatInvitationResponse
        implements TBase<RejectChatInvitationResponse, RejectChatInvitationResponse.Fields>, Serializable, Cloneable, Comparable<RejectChatInvitationResponse>
{

    public RejectChatInvitationResponse()
    {
    }

    @Override
    public int compareTo(RejectChatInvitationResponse other)
    {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object theOther)
    {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException
    {
        // Selects the encoder by the protocol's scheme class through SCHEME_MAP.
        SCHEME_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString()
    {
        // A fixed string, because the struct holds no state to show.
        return "RejectChatInvitationResponse()";
    }

    @Override
    public void write(TProtocol oprot) throws TException
    {
        SCHEME_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum
    {
/**
 * Empty constant list; the enum exists to supply the field type parameter that TBase requires.
 */
;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        /**
         * EnumSet.allOf on an enum with no constants is empty, so this loop body never runs and
         * BY_NAME stays empty.
         */
        static
        {
            for (Fields field : EnumSet.allOf(Fields.class))
            {
                BY_NAME.put(null, field);
            }
        }

        /**
         * No constant exists for these methods to be called on.
         */
        @Override
        public short getThriftFieldId()
        {
            return 0;
        }

        public String getFieldName() {
            return null;
        }

    }

    public static class StandardSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme()
        {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {

        @Override
        public void read(TProtocol iproto, TBase struct_) throws TException
        {
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;
            iproto.readStructBegin();
            while (true)
            {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == 0)
                {
                    break;
                }
                // With no known ids, every field is skipped, nested ones included, so input from a
                // writer that sends fields is accepted and discarded.
                switch (schemeField.id)
                {
                    default:
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                }
                iproto.readFieldEnd();
            }
            iproto.readStructEnd();
        }

        @Override
        public void write(TProtocol oproto, TBase struct_) throws TException
        {
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;

            // The stop marker follows the struct header directly, since there are no fields to
            // write.
            oproto.writeStructBegin(RejectChatInvitationResponse.REJECT_CHAT_STRUCT_DESC);
            oproto.writeFieldStop();
            oproto.writeStructEnd();
        }
    }

    /**
     * Implementation of struct schemes for the struct
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {

        @Override
        public void write(TProtocol prot, TBase struct_) throws TException
        {
            // Writes zero bytes: with no fields there is no presence mask, and the matching read
            // consumes none either, so the two stay aligned.
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        @Override
        public void read(TProtocol prot, TBase struct_) throws TException
        {
            // Consumes nothing, matching the tuple writer above.
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme()
        {
            return new TupleScheme();
        }
    }

    public static final TStruct REJECT_CHAT_STRUCT_DESC =
            new TStruct("RejectChatInvitationResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_MAP = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    static
    {
        SCHEME_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // An empty, unmodifiable metadata map is still built and registered, so lookups by this
        // class find an entry.
        metaDataMap = Collections.unmodifiableMap(new EnumMap<Fields, FieldMetaData>(Fields.class));
        FieldMetaData.addStructMetaDataMap(RejectChatInvitationResponse.class, metaDataMap);
    }

    /**
     * Delegates to ThriftStructSupport. With no Fields constants, no id can resolve to a constant.
     */
    public Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Copying is delegated to ThriftStructSupport, with this struct as the source.
     */
    public RejectChatInvitationResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
