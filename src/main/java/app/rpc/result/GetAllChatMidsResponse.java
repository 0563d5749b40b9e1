package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GetAllChatMidsResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetAllChatMidsResponse");
    public static final x.a.a.j.c MEMBER_CHAT_MIDS_FIELD_DESC = new x.a.a.j.c("memberChatMids", (byte) 14, (short) 1);
    public static final x.a.a.j.c INVITED_CHAT_MIDS_FIELD_DESC = new x.a.a.j.c("invitedChatMids", (byte) 14, (short) 2);
    /**
     * read and write look up the factory by the key the protocol returns. A key missing from this
     * map gives null, and the call then throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Fields, x.a.a.i.b> META_DATA;
    public Set<String> invitedChatMids;
    public Set<String> memberChatMids;

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        /**
         * Reading ends only at a field with type byte 0. A field with an unknown id, or with a
         * type byte other than the declared 14, goes to x.a.a.j.j.a and is not stored. A field
         * absent from the input keeps its previous value.
         */
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == (byte) 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case (short) 1:
                        int _i;
                        if (b == (byte) 14) {
                            x.a.a.j.k _set = iprot.q();
                            // Capacity is twice the announced count, so with the default load
                            // factor of 0.75 the set never resizes while filling: 10 elements give
                            // capacity 20 and threshold 15. A count above about 1.07 billion
                            // overflows to a negative capacity, and HashSet then throws
                            // IllegalArgumentException.
                            struct2.memberChatMids = new HashSet((_set.b * 2));
                            // Duplicate strings collapse, so the set can end up smaller than the
                            // announced count.
                            for (_i = 0; _i < _set.b; _i++) {
                                struct2.memberChatMids.add(iprot.s());
                            }
                            iprot.r();
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (b == (byte) 14) {
                            x.a.a.j.k _set2 = iprot.q();
                            struct2.invitedChatMids = new HashSet((_set2.b * 2));
                            for (int _i2 = 0; _i2 < _set2.b; _i2++) {
                                struct2.invitedChatMids.add(iprot.s());
                            }
                            iprot.r();
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    default:
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        /**
         * Null fields are left out of the output entirely. An empty set is still written, with
         * size 0. Fields go out in id order, member first.
         */
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            oprot.O(GetAllChatMidsResponse.STRUCT_DESC);
            if (struct2.memberChatMids != null) {
                oprot.z(GetAllChatMidsResponse.MEMBER_CHAT_MIDS_FIELD_DESC);
                // Element type 11 must stay in step with the element type declared in META_DATA.
                oprot.L(new x.a.a.j.k((byte) 11, struct2.memberChatMids.size()));
                for (String _iter29 : struct2.memberChatMids) {
                    oprot.N(_iter29);
                }
                oprot.M();
                oprot.A();
            }
            if (struct2.invitedChatMids != null) {
                oprot.z(GetAllChatMidsResponse.INVITED_CHAT_MIDS_FIELD_DESC);
                oprot.L(new x.a.a.j.k((byte) 11, struct2.invitedChatMids.size()));
                for (String _iter30 : struct2.invitedChatMids) {
                    oprot.N(_iter30);
                }
                oprot.M();
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct2.memberChatMids != null) {
                optionals.set(0);
            }
            if (struct2.invitedChatMids != null) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct2.memberChatMids != null) {
                oprot.D(struct2.memberChatMids.size());
                for (String _iter31 : struct2.memberChatMids) {
                    oprot.N(_iter31);
                }
            }
            if (struct2.invitedChatMids != null) {
                oprot.D(struct2.invitedChatMids.size());
                for (String _iter32 : struct2.invitedChatMids) {
                    oprot.N(_iter32);
                }
            }
        }

        /**
         * Bit 0 is memberChatMids and bit 1 is invitedChatMids, matching the writer. No ids or
         * types are sent, so both sides must share this exact field order. A clear bit leaves the
         * field as it was, which on a new instance is an empty set.
         */
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            int _i;
            if (incoming.get(0)) {
                int size = iprot.i();
                // Same doubling as the standard reader, with the same overflow for counts above
                // about 1.07 billion.
                struct2.memberChatMids = new HashSet(size * 2);
                for (_i = 0; _i < size; _i++) {
                    struct2.memberChatMids.add(iprot.s());
                }
            }
            if (incoming.get(1)) {
                int size = iprot.i();
                struct2.invitedChatMids = new HashSet(size * 2);
                for (_i = 0; _i < size; _i++) {
                    struct2.invitedChatMids.add(iprot.s());
                }
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        MEMBER_CHAT_MIDS((short) 1, "memberChatMids"),
        INVITED_CHAT_MIDS((short) 2, "invitedChatMids");
        
        public static final Map<String, Fields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(Fields.class).iterator();
            while (iterator.hasNext()) {
                Fields field = (Fields) iterator.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    /**
     * This always throws, so instances cannot be ordered or kept in sorted collections.
     */
    public int compareTo(Object obj) {
        GetAllChatMidsResponse other = (GetAllChatMidsResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GetAllChatMidsResponse(");
        sb.append("memberChatMids:");
        if (this.memberChatMids == null) {
            sb.append("null");
        } else {
            sb.append(this.memberChatMids);
        }
        sb.append(", ");
        sb.append("invitedChatMids:");
        if (this.invitedChatMids == null) {
            sb.append("null");
        } else {
            sb.append(this.invitedChatMids);
        }
        sb.append(")");
        return sb.toString();
    }

    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    static {
        Map tmpMap = new EnumMap(Fields.class);
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        tmpMap.put(Fields.MEMBER_CHAT_MIDS, new x.a.a.i.b("memberChatMids", (byte) 3, new x.a.a.i.f((byte) 14, new x.a.a.i.c((byte) 11, "MID"))));
        tmpMap.put(Fields.INVITED_CHAT_MIDS, new x.a.a.i.b("invitedChatMids", (byte) 3, new x.a.a.i.f((byte) 14, new x.a.a.i.c((byte) 11, "MID"))));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        // Register the field metadata for this struct type
        x.a.a.i.b.d.put(GetAllChatMidsResponse.class, META_DATA);
    }

    /**
     * Both sets start empty rather than null, so a new instance writes both fields.
     */
    public GetAllChatMidsResponse() {
        this.memberChatMids = new HashSet();
        this.invitedChatMids = new HashSet();
    }
}
