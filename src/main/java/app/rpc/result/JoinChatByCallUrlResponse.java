package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import x.a.a.j.h;
import x.a.a.j.j;
import x.a.a.j.l;
import x.a.a.j.m;

/**
 * Holds at most one Chat. A null chat is allowed, and both schemes then leave the field off the
 * wire.
 */
public   class JoinChatByCallUrlResponse
        implements x.a.a.c, Serializable, Cloneable, Comparable<JoinChatByCallUrlResponse>
{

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
    public void read(h iprot)
    {
        SCHEME_MAP.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString()
    {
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

    public void validate()
    {
        // no required fields to check
    }

    @Override
    public void write(h oprot)
    {
        SCHEME_MAP.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements x.a.a.f
    {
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

    }

    public static class StandardSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a()
        {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c
    {

        @Override
        public void b(h iproto, x.a.a.c struct_)
        {
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            iproto.t();
            while (true)
            {
                x.a.a.j.c schemeField = iproto.f();
                if (schemeField.b == 0)
                {
                    break;
                }
                switch (schemeField.c)
                {
                    case 1:
                        // 12 is the type byte of CHAT_FIELD_DESC. Any other type under id 1 goes
                        // to j.a, and chat keeps its previous value.
                        if (schemeField.b == 12)
                        {
                            // Every read builds a fresh Chat, which replaces any earlier one
                            // instead of being merged into it.
                            struct.chat = new Chat();
                            struct.chat.read(iproto);
                        } else
                        {
                            j.a(iproto, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        j.a(iproto, schemeField.b, Integer.MAX_VALUE);
                }
                iproto.g();
            }
            iproto.u();
            // Runs after the loop so it sees the whole struct. validate has no checks, so as
            // written this never throws.
            struct.validate();
        }

        @Override
        public void a(h oproto, x.a.a.c struct_)
        {
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            // Validation comes before anything is written, so a failing check would leave the
            // output untouched.
            struct.validate();

            oproto.O(JoinChatByCallUrlResponse.JOIN_CHAT_STRUCT_DESC);
            if (struct.chat != null)
            {
                oproto.z(JoinChatByCallUrlResponse.CHAT_FIELD_DESC);
                struct.chat.write(oproto);
                oproto.A();
            }
            oproto.B();
            oproto.P();
        }
    }

    /**
     * Implementation of struct schemes for the struct
     */
    public static class TupleScheme extends x.a.a.k.d
    {

        @Override
        public void a(h prot, x.a.a.c struct_)
        {
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            m oprot = (m) prot;
            // There is one presence bit, position 0, for chat. The count 1 must match the Y(1) on
            // the reading side, and the Chat follows only when the bit is set.
            BitSet optionals = new BitSet();
            if (struct.chat != null)
            {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.chat != null)
            {
                struct.chat.write(oprot);
            }
        }

        @Override
        public void b(h prot, x.a.a.c struct_)
        {
            JoinChatByCallUrlResponse struct = (JoinChatByCallUrlResponse) struct_;
            m iprot = (m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0))
            {
                struct.chat = new Chat();
                struct.chat.read(iprot);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a()
        {
            return new TupleScheme();
        }
    }

    /**
     * The scheme methods read these constants only at run time, so placing them below the nested
     * classes is fine. SCHEME_MAP must still be assigned before the static block puts into it.
     */
    public static final l JOIN_CHAT_STRUCT_DESC =
            new l("JoinChatByCallUrlResponse");
    public static final x.a.a.j.c CHAT_FIELD_DESC =
            new x.a.a.j.c("chat",
                (byte)12, (short)1
        );
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_MAP = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    static
    {
        SCHEME_MAP.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_MAP.put(x.a.a.k.d.class, new TupleSchemeFactory());
        EnumMap<Fields, x.a.a.i.b> tmpMap
                = new EnumMap<>(Fields.class);
        // The second argument is 3, as on the radius fields of Accuracy. The nested descriptor
        // ties the field to Chat.class with type byte 12.
        tmpMap.put(Fields.CHAT, new x.a.a.i.b("chat",
                (byte)3, new x.a.a.i.g(
                        (byte)12, Chat.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(JoinChatByCallUrlResponse.class, metaDataMap);
    }
}
