package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Request body for rejecting a chat invitation. It has an int reqSeq under field id 1 and a string
 * chatMid under field id 2. The descriptor and toString use the name RejectChatInvitationRequest
 * rather than the Java class name.
 */
public class RejectInvitationRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l structDesc = new x.a.a.j.l("RejectChatInvitationRequest");
    /**
     * The type byte 8 and id 1 here must match case 1 of the read loop, which accepts id 1 only
     * with type 8. Change both together.
     */
    public static final x.a.a.j.c reqSeqFieldDesc = new x.a.a.j.c("reqSeq", (byte)8, (short)1);
    /**
     * Likewise, case 2 of the read loop expects id 2 with type 11.
     */
    public static final x.a.a.j.c chatMidFieldDesc = new x.a.a.j.c("chatMid", (byte)11, (short)2);
    /**
     * Filled in the static block with one factory per scheme class. If read or write is given a
     * protocol whose a() key was never registered here, the get returns null and the call fails
     * with a NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public int reqSeq;
    public String chatMid;
    // bit 0 records whether reqSeq has been assigned
    public byte __isset_bitfield = 0;
    public static final Map<RejectInvitationRequest.RejectChatInvitationRequestFields, x.a.a.i.b> metaDataMap;

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    @Override
    public int compareTo(Object o) {
        RejectInvitationRequest other = (RejectInvitationRequest) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // Each call gets a fresh scheme object from the factory, so no scheme state is shared
        // between calls.
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.start("RejectChatInvitationRequest(", "reqSeq:");
        LogBuilder.appendField(sb, this.reqSeq, ", ", "chatMid:");
        if (this.chatMid == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMid);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        schemes.put(x.a.a.k.c.class, new RejectInvitationRequest.RejectChatInvitationRequestTupleSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new RejectInvitationRequest.RejectChatInvitationRequestStandardSchemeFactory());
        // EnumMap keeps entries in enum declaration order, so REQ_SEQ comes before CHAT_MID.
        Map<RejectInvitationRequest.RejectChatInvitationRequestFields, x.a.a.i.b> tmpMap = new EnumMap(RejectInvitationRequest.RejectChatInvitationRequestFields.class);
        tmpMap.put(RejectInvitationRequest.RejectChatInvitationRequestFields.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte)3, new x.a.a.i.c((byte)8, "RequestSequence")));
        tmpMap.put(RejectInvitationRequest.RejectChatInvitationRequestFields.CHAT_MID, new x.a.a.i.b("chatMid", (byte)3, new x.a.a.i.c((byte)11, "MID")));
        // The map is wrapped as unmodifiable before it is published, so holders of metaDataMap
        // cannot change the field metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(RejectInvitationRequest.class, metaDataMap);
    }

    public static class RejectChatInvitationRequestTupleSchemeFactory implements x.a.a.k.b {
        public RejectChatInvitationRequestTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new RejectInvitationRequest.RejectChatInvitationRequestTupleScheme();
        }
    }

    public static class RejectChatInvitationRequestTupleScheme extends x.a.a.k.c {
        public RejectChatInvitationRequestTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            oprot.O(RejectInvitationRequest.structDesc);
            oprot.z(RejectInvitationRequest.reqSeqFieldDesc);
            // reqSeq is written even when its isset bit is clear. An unassigned field goes out as
            // the int default 0.
            oprot.D(struct.reqSeq);
            oprot.A();
            // A null chatMid writes no field at all, and a reader then keeps its own chatMid
            // unchanged.
            if (struct.chatMid != null) {
                oprot.z(RejectInvitationRequest.chatMidFieldDesc);
                oprot.N(struct.chatMid);
                oprot.A();
            }

            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            iprot.t();

            // reads fields by id until the stop field, skipping unknown or mistyped ones
            while(true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b == 8) {
                            // The isset bit is raised only when id 1 arrives with type 8. A
                            // mismatched type is skipped and leaves reqSeq and its bit as they
                            // were.
                            struct.reqSeq = iprot.i();
                            struct.setReqSeqIsSet(true);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (schemeField.b == 11) {
                            struct.chatMid = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }

                iprot.g();
            }
        }
    }

    public static class RejectChatInvitationRequestStandardSchemeFactory implements x.a.a.k.b {
        public RejectChatInvitationRequestStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new RejectInvitationRequest.RejectChatInvitationRequestStandardScheme();
        }
    }

    public static class RejectChatInvitationRequestStandardScheme extends x.a.a.k.d_2 {
        public RejectChatInvitationRequestStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            // Bit 0 marks reqSeq and bit 1 marks chatMid, and the reader tests the same positions.
            // Example: reqSeq assigned and chatMid null gives bits {0}, and only the int follows.
            BitSet optionals = new BitSet();
            if (AppUtilKt.isBitSet(struct.__isset_bitfield, 0)) {
                optionals.set(0);
            }

            if (struct.chatMid != null) {
                optionals.set(1);
            }

            // The count 2 must equal the count the reader passes to Y. Values must follow in bit
            // order, reqSeq before chatMid.
            oprot.Z(optionals, 2);
            if (AppUtilKt.isBitSet(struct.__isset_bitfield, 0)) {
                oprot.D(struct.reqSeq);
            }

            if (struct.chatMid != null) {
                oprot.N(struct.chatMid);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            RejectInvitationRequest struct = (RejectInvitationRequest) base;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // A field whose bit is clear is not read and keeps its previous value.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.i();
                struct.setReqSeqIsSet(true);
            }

            if (incoming.get(1)) {
                struct.chatMid = iprot.s();
            }

        }
    }

    public static enum RejectChatInvitationRequestFields implements x.a.a.f {
        REQ_SEQ((short)1, "reqSeq"),
        CHAT_MID((short)2, "chatMid");

        // lookup of fields by their Thrift name
        public static final Map<String, RejectInvitationRequest.RejectChatInvitationRequestFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private RejectChatInvitationRequestFields(short fieldId, String name) {
            this.thriftFieldId = fieldId;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (RejectInvitationRequest.RejectChatInvitationRequestFields field : EnumSet.allOf(RejectInvitationRequest.RejectChatInvitationRequestFields.class)) {
                // Field names must stay unique, or a later constant replaces an earlier one under
                // the same key.
                byName.put(field.fieldName, field);
            }

        }
    }
}
