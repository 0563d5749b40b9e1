package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetChatsRequest");
    public static final x.a.a.j.c CHAT_MIDS_FIELD_DESC = new x.a.a.j.c("chatMids", (byte) 15, (short) 1);
    public static final x.a.a.j.c WITH_MEMBERS_FIELD_DESC = new x.a.a.j.c("withMembers", (byte) 2, (short) 2);
    public static final x.a.a.j.c WITH_INVITEES_FIELD_DESC = new x.a.a.j.c("withInvitees", (byte) 2, (short) 3);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<GetChatsRequestField, x.a.a.i.b> METADATA_MAP;
    // bit 0: withMembers is set, bit 1: withInvitees is set
    public byte __isset_bitfield = 0;
    public List<String> chatMids;

    public boolean withMembers;
    public boolean withInvitees;

    public boolean isSetWithInvitees() {
        return AppUtilKt.isBitSet(__isset_bitfield, 1);
    }

    public boolean isSetWithMembers() {
        return AppUtilKt.isBitSet(__isset_bitfield, 0);
    }

    /**
     * Use the setters rather than assigning the public fields, because only the setters mark the
     * value as set for write and toString.
     */
    public ChatRequest setWithInvitees(boolean withInvitees) {
        this.withInvitees = withInvitees;
        setWithInviteesIsSet(true);
        return this;
    }

    public ChatRequest setWithMembers(boolean withMembers) {
        this.withMembers = withMembers;
        setWithMembersIsSet(true);
        return this;
    }

    public void setWithInviteesIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(__isset_bitfield, 1, value);
    }

    public void setWithMembersIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(__isset_bitfield, 0, value);
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new GetChatsRequestTupleSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new GetChatsRequestStandardSchemeFactory());
        Map enumMap = new EnumMap(GetChatsRequestField.class);
        // chatMids carries requirement 3 while the flags carry 2. In Thrift these mean default and
        // optional, which is why the flags have isset bits and chatMids does not.
        enumMap.put(GetChatsRequestField.CHAT_MIDS, new x.a.a.i.b("chatMids", (byte) 3, new x.a.a.i.d_2((byte) 15, new x.a.a.i.c((byte) 11, "MID"))));
        enumMap.put(GetChatsRequestField.WITH_MEMBERS, new x.a.a.i.b("withMembers", (byte) 2, new x.a.a.i.c((byte) 2)));
        enumMap.put(GetChatsRequestField.WITH_INVITEES, new x.a.a.i.b("withInvitees", (byte) 2, new x.a.a.i.c((byte) 2)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers this metadata in the map shared by x.a.a.i.b, keyed by this class.
        x.a.a.i.b.d.put(ChatRequest.class, METADATA_MAP);
    }

    public ChatRequest() {
        GetChatsRequestField[] optionals = {GetChatsRequestField.WITH_MEMBERS, GetChatsRequestField.WITH_INVITEES};
        chatMids = new ArrayList();
        withMembers = false;
        withInvitees = false;
    }

    @Override
    public int compareTo(Object object) {
        ChatRequest other = (ChatRequest) object;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme is chosen by the class that the protocol's a() returns. A class not in
        // SCHEMES makes get return null, and the call then throws NullPointerException.
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        // chatMids is always printed, even when it is null. The flags are printed only when their
        // isset bit is set.
        StringBuilder sb = LogBuilder.p("GetChatsRequest(", "chatMids:");
        if (this.chatMids == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMids);
        }
        if (isSetWithMembers()) {
            sb.append(", ");
            sb.append("withMembers:");
            sb.append(this.withMembers);
        }
        if (isSetWithInvitees()) {
            sb.append(", ");
            sb.append("withInvitees:");
            sb.append(this.withInvitees);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        throw new RuntimeException("thrift compaction");
    }

    public enum GetChatsRequestField implements x.a.a.f {
        CHAT_MIDS((short) 1, "chatMids"),
        WITH_MEMBERS((short) 2, "withMembers"),
        WITH_INVITEES((short) 3, "withInvitees");

        /**
         * Keyed by the same names that the field descriptors put on the wire.
         */
        public static final Map<String, GetChatsRequestField> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            for (GetChatsRequestField type : EnumSet.allOf(GetChatsRequestField.class)) {
                BY_NAME.put(type._fieldName, type);
            }
        }

        private GetChatsRequestField(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    public static class GetChatsRequestStandardScheme extends x.a.a.k.d_2 {
        public GetChatsRequestStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            ChatRequest request = (ChatRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) iprot;
            // Presence bits are read in the same order they are written below: bit 0 chatMids, bit
            // 1 withMembers, bit 2 withInvitees. These differ from the __isset_bitfield positions,
            // where withMembers is bit 0 and withInvitees is bit 1. Example: chatMids present and
            // withInvitees set gives wire bits 0 and 2.
            BitSet incoming = tupleProtocol.Y(3);
            if (incoming.get(0)) {
                int size = tupleProtocol.i();
                // When bit 0 is clear, chatMids keeps its previous value, which is the
                // constructor's empty list for a fresh instance.
                request.chatMids = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    String mid = tupleProtocol.s();
                    request.chatMids.add(mid);
                }
            }
            if (incoming.get(1)) {
                request.withMembers = tupleProtocol.c();
                // Assigning the field alone leaves the isset bit clear, and then write and
                // toString would treat the value as absent.
                request.setWithMembersIsSet(true);
            }
            if (incoming.get(2)) {
                request.withInvitees = tupleProtocol.c();
                request.setWithInviteesIsSet(true);
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            ChatRequest request = (ChatRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) oprot;
            BitSet optionals = new BitSet();
            // chatMids presence depends on null only, so an empty list is still written, with a
            // size of 0.
            if (request.chatMids != null) {
                optionals.set(0);
            }
            if (request.isSetWithMembers()) {
                optionals.set(1);
            }
            if (request.isSetWithInvitees()) {
                optionals.set(2);
            }
            // The values must follow in the same order as these bits, or the reader will assign
            // them to the wrong fields.
            tupleProtocol.Z(optionals, 3);
            if (request.chatMids != null) {
                tupleProtocol.D(request.chatMids.size());
                for (String mid : request.chatMids) {
                    tupleProtocol.N(mid);
                }
            }
            if (request.isSetWithMembers()) {
                tupleProtocol.w(request.withMembers);
            }
            if (request.isSetWithInvitees()) {
                tupleProtocol.w(request.withInvitees);
            }
        }
    }

    public static class GetChatsRequestStandardSchemeFactory implements x.a.a.k.b {
        public GetChatsRequestStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetChatsRequestStandardScheme();
        }
    }

    public static class GetChatsRequestTupleScheme extends x.a.a.k.c {
        public GetChatsRequestTupleScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            ChatRequest request = (ChatRequest) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c field = iprot.f();
                byte fieldType = field.b;
                // Type 0 is Thrift's stop marker, which ends the struct.
                if (fieldType == 0) {
                    iprot.u();
                    return;
                }
                switch (field.c) {
                    case 1:
                        // A field whose id is known but whose type is wrong goes to x.a.a.j.j.a
                        // like an unknown id, and the request field keeps its value.
                        if (fieldType == 15) {
                            x.a.a.j.d_2 list = iprot.k();
                            request.chatMids = new ArrayList<>(list.b);
                            for (int index = 0; index < list.b; index++) {
                                String mid = iprot.s();
                                request.chatMids.add(mid);
                            }
                            iprot.l();
                        } else {
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (fieldType == 2) {
                            request.withMembers = iprot.c();
                            request.setWithMembersIsSet(true);
                        } else {
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (fieldType == 2) {
                            request.withInvitees = iprot.c();
                            request.setWithInviteesIsSet(true);
                        } else {
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                        break;
                }
                // The field end is called after every field, including fields passed to
                // x.a.a.j.j.a.
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            ChatRequest request = (ChatRequest) struct;
            oprot.O(STRUCT_DESC);
            if (request.chatMids != null) {
                oprot.z(CHAT_MIDS_FIELD_DESC);
                // The element type 11 (string) must match the type code in the CHAT_MIDS metadata.
                oprot.F(new x.a.a.j.d_2((byte) 11, request.chatMids.size()));
                for (String mid : request.chatMids) {
                    oprot.N(mid);
                }
                oprot.G();
                oprot.A();
            }
            if (request.isSetWithMembers()) {
                oprot.z(WITH_MEMBERS_FIELD_DESC);
                oprot.w(request.withMembers);
                oprot.A();
            }
            if (request.isSetWithInvitees()) {
                oprot.z(WITH_INVITEES_FIELD_DESC);
                oprot.w(request.withInvitees);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class GetChatsRequestTupleSchemeFactory implements x.a.a.k.b {
        public GetChatsRequestTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetChatsRequestTupleScheme();
        }
    }
}
