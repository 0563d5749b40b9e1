/*
 * Carries the reply to joining a chat by call URL as a single optional Chat value, and serialises
 * it with Thrift's standard or tuple scheme. The read and write methods pick the scheme from
 * SCHEME_MAP by the protocol's scheme class. Both schemes leave out chat when it is null and
 * delegate the nested encoding to Chat's own read and write. Descriptors, SCHEME_MAP and metadata
 * are declared after the nested classes and set up by the static block at the end.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public   class JoinChatByCallUrlResponse
        implements TBase<JoinChatByCallUrlResponse, JoinChatByCallUrlResponse.Fields>, Serializable, Cloneable, Comparable<JoinChatByCallUrlResponse>
{

    /**
     * Null means absent: there is no isset bit, and both schemes omit the field when it is null.
     */
    public Chat chat;

    public  JoinChatByCallUrlResponse()
    {
    }

    @Override
    public int compareTo(JoinChatByCallUrlResponse other)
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
        // Dispatches on the protocol's scheme class to the standard or tuple encoder registered in
        // SCHEME_MAP.
        SCHEME_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString()
    {
        // Prints null for a missing chat, and otherwise Chat's own string form.
        StringBuilder sb = new StringBuilder("JoinChatByCallUrlResponse(");
        sb.append("chat:");
        if (this.chat == null)
        {
            sb.append("null");
        } else
        {
            sb.append(this.chat);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Called from StandardScheme.read and StandardScheme.write only; the tuple scheme does not
     * call it.
     */
    public void validate()
    {
        // no required fields to check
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
         * Id 1 must match CHAT_FIELD_DESC and the case label in StandardScheme.read.
         */
        CHAT((short)1, "chat");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static
        {
            for (Fields field : EnumSet.allOf(Fields.class))
            {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName)
        {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId()
        {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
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
            // Reads tagged fields until the stop marker. Id 1 with struct type 12 builds a fresh
            // Chat and lets it read its own fields, replacing any previous chat. Wrong types and
            // unknown ids are skipped, so a chat sent with another type leaves the field as it
            // was.
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            iproto.readStructBegin();
            while (true)
            {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == 0)
                {
                    break;
                }
                switch (schemeField.id)
                {
                    case 1:
                        if (schemeField.type == 12)
                        {
                            struct.chat = new Chat();
                            struct.chat.read(iproto);
                        } else
                        {
                            TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                }
                iproto.readFieldEnd();
            }
            iproto.readStructEnd();
            struct.validate();
        }

        @Override
        public void write(TProtocol oproto, TBase struct_) throws TException
        {
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            // Runs before anything is written, so a check added to validate would stop an invalid
            // struct before any bytes reach the protocol.
            struct.validate();

            oproto.writeStructBegin(JoinChatByCallUrlResponse.JOIN_CHAT_STRUCT_DESC);
            // A null chat produces just the struct header and the stop marker, which reads back
            // with chat untouched.
            if (struct.chat != null)
            {
                oproto.writeFieldBegin(JoinChatByCallUrlResponse.CHAT_FIELD_DESC);
                struct.chat.write(oproto);
                oproto.writeFieldEnd();
            }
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
            // Writes a one-bit mask, then the nested Chat encoding only when that bit is set.
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.chat != null)
            {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.chat != null)
            {
                struct.chat.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct_) throws TException
        {
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 1 must match writeBitSet(optionals, 1). When the bit is clear, chat keeps
            // its previous value rather than being set to null.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0))
            {
                struct.chat = new Chat();
                struct.chat.read(iprot);
            }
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

    /**
     * Static finals are initialized in textual order at class load. The nested schemes reference
     * these only inside methods, so declaring them here still makes them ready before any read or
     * write.
     */
    public static final TStruct JOIN_CHAT_STRUCT_DESC =
            new TStruct("JoinChatByCallUrlResponse");
    public static final TField CHAT_FIELD_DESC =
            new TField("chat",
                (byte)12, (short)1
        );
    /**
     * Must exist before the static block below puts factories into it, which its earlier position
     * guarantees.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_MAP = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    static
    {
        SCHEME_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> tmpMap
                = new EnumMap<>(Fields.class);
        // Requirement byte 3 is Thrift's default requirement, and the value is a struct (type 12)
        // of class Chat.
        tmpMap.put(Fields.CHAT, new FieldMetaData("chat",
                (byte)3, new StructMetaData(
                        (byte)12, Chat.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the field metadata globally under this class for code that works from
        // FieldMetaData.
        FieldMetaData.addStructMetaDataMap(JoinChatByCallUrlResponse.class, metaDataMap);
    }

    /**
     * Field lookup and access delegate to ThriftStructSupport with this struct's Fields enum.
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
    public JoinChatByCallUrlResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
