package app.rpc.result;

import java.io.Serializable;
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
 * Carries no data. Every incoming field goes to the default branch and none is stored, and writing
 * emits only REJECT_CHAT_STRUCT_DESC with its closing calls.
 */
public   class RejectChatInvitationResponse
        implements x.a.a.c, Serializable, Cloneable, Comparable<RejectChatInvitationResponse>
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
    public void read(h iprot)
    {
        SCHEME_MAP.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString()
    {
        return "RejectChatInvitationResponse()";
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
;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static
        {
            // With no constants this loop never runs, so BY_NAME stays empty.
            for (Fields field : EnumSet.allOf(Fields.class))
            {
                BY_NAME.put(null, field);
            }
        }

        @Override
        public short getThriftFieldId()
        {
            return 0;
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
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;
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
                    // No ids are known, so every field in the input takes this branch and nothing
                    // is kept. The loop still runs until a type of 0 comes back.
                    default:
                        j.a(iproto, schemeField.b, Integer.MAX_VALUE);
                }
                iproto.g();
            }
            iproto.u();
        }

        @Override
        public void a(h oproto, x.a.a.c struct_)
        {
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;

            // No field is written between the descriptor and the closing calls.
            oproto.O(RejectChatInvitationResponse.REJECT_CHAT_STRUCT_DESC);
            oproto.B();
            oproto.P();
        }
    }

    /**
     * Implementation of struct schemes for the struct
     */
    public static class TupleScheme extends x.a.a.k.d
    {

        /**
         * The tuple form of this struct has no presence bits and no values. If a field is ever
         * added, this write and the read below must change together.
         */
        @Override
        public void a(h prot, x.a.a.c struct_)
        {
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;
            m oprot = (m) prot;
        }

        @Override
        public void b(h prot, x.a.a.c struct_)
        {
            RejectChatInvitationResponse struct = (RejectChatInvitationResponse) struct_;
            m iprot = (m) prot;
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

    public static final l REJECT_CHAT_STRUCT_DESC =
            new l("RejectChatInvitationResponse");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_MAP = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    static
    {
        SCHEME_MAP.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_MAP.put(x.a.a.k.d.class, new TupleSchemeFactory());
        // The empty, read-only map is still registered like the others, so this class has an entry
        // under its own key.
        metaDataMap = Collections.unmodifiableMap(new EnumMap<Fields, x.a.a.i.b>(Fields.class));
        x.a.a.i.b.d.put(RejectChatInvitationResponse.class, metaDataMap);
    }
}
