package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Response struct with no fields. Its wire form carries only the struct framing.
 */
public class CancelChatInvitationResponse implements x.a.a.c, Serializable, Cloneable, Comparable<CancelChatInvitationResponse> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CancelChatInvitationResponse");

    public static class CancelChatInvitationResponseStandardSchemeFactory implements x.a.a.k.b {
        public CancelChatInvitationResponseStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new CancelChatInvitationResponseStandardScheme();
        }
    }

    public static class CancelChatInvitationResponseStandardScheme extends x.a.a.k.c {
        public CancelChatInvitationResponseStandardScheme() {
        }

        /**
         * Every incoming field goes to x.a.a.j.j.a until type code 0 arrives. Nothing is stored,
         * so whatever fields a peer sends are accepted without error.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == (byte) 0) {
                    iprot.u();
                    return;
                } else {
                    x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }

        /**
         * With no fields, writing is just the descriptor and the closing calls, the same output
         * shape as the other structs when every field is unset.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            oprot.O(CancelChatInvitationResponse.STRUCT_DESC);
            oprot.B();
            oprot.P();
        }
    }

    public static class CancelChatInvitationResponseTupleSchemeFactory implements x.a.a.k.b {
        public CancelChatInvitationResponseTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new CancelChatInvitationResponseTupleScheme();
        }
    }

    public static class CancelChatInvitationResponseTupleScheme extends x.a.a.k.d_2 {
        public CancelChatInvitationResponseTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            CancelChatInvitationResponse struct = (CancelChatInvitationResponse) base;
            // there are no fields, only the tuple protocol type is required
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            CancelChatInvitationResponse struct = (CancelChatInvitationResponse) base;
            // there are no fields, only the tuple protocol type is required
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
        }
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES = new HashMap();
    public static final Map<CancelChatInvitationResponseFields, x.a.a.i.b> METADATA_MAP;

    /**
     * The enum has no constants, so the loop below never runs and BY_NAME stays empty.
     * METADATA_MAP is likewise an empty read-only map.
     */
    public enum CancelChatInvitationResponseFields implements x.a.a.f {
        ;

        public static final Map<String, CancelChatInvitationResponseFields> BY_NAME = new HashMap();

        static {
            Iterator it = EnumSet.allOf(CancelChatInvitationResponseFields.class).iterator();
            while (it.hasNext()) {
                CancelChatInvitationResponseFields field = (CancelChatInvitationResponseFields) it.next();
                BY_NAME.put(null, field);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }

    static {
        STANDARD_SCHEMES.put(x.a.a.k.c.class, new CancelChatInvitationResponseStandardSchemeFactory());
        STANDARD_SCHEMES.put(x.a.a.k.d_2.class, new CancelChatInvitationResponseTupleSchemeFactory());
        METADATA_MAP = Collections.unmodifiableMap(new EnumMap(CancelChatInvitationResponseFields.class));
        x.a.a.i.b.d.put(CancelChatInvitationResponse.class, METADATA_MAP);
    }

    @Override
    public int compareTo(CancelChatInvitationResponse other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        STANDARD_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        STANDARD_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    /**
     * No fields means nothing varies, so the text is a constant.
     */
    @Override
    public String toString() {
        return "CancelChatInvitationResponse()";
    }
}
