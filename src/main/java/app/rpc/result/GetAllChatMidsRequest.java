package app.rpc.result;

import common.bits.BitFlags;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class GetAllChatMidsRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetAllChatMidsRequest");
    public static final x.a.a.j.c WITH_MEMBER_CHATS_FIELD_DESC = new x.a.a.j.c("withMemberChats", (byte) 2, (short) 1);
    public static final x.a.a.j.c WITH_INVITED_CHATS_FIELD_DESC = new x.a.a.j.c("withInvitedChats", (byte) 2, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;
    public boolean withInvitedChats;
    public boolean withMemberChats;
    public byte issetBitfield = 0;

    public GetAllChatMidsRequest() {
        Fields fields = Fields.WITH_MEMBER_CHATS;
        Fields fields2 = Fields.WITH_INVITED_CHATS;
        this.withMemberChats = false;
        this.withInvitedChats = false;
    }

    public enum Fields implements x.a.a.f {
        WITH_MEMBER_CHATS((short) 1, "withMemberChats"),
        WITH_INVITED_CHATS((short) 2, "withInvitedChats");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short fieldId, String fieldName2) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName2;
        }
    }

    public static class GetAllChatMidsRequestStandardSchemeFactory implements x.a.a.k.b {
        public GetAllChatMidsRequestStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetAllChatMidsRequestStandardScheme();
        }
    }

    public static class GetAllChatMidsRequestStandardScheme extends x.a.a.k.c {
        public GetAllChatMidsRequestStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c structBase) {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            hVar.t();
            while (true) {
                x.a.a.j.c f = hVar.f();
                byte b = f.b;
                if (b == 0) {
                    hVar.u();
                    getAllChatMidsRequest.getClass();
                    return;
                }
                int iId = f.c;
                if (iId != 1) {
                    if (iId != 2) {
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 2) {
                        getAllChatMidsRequest.withInvitedChats = hVar.c();
                        getAllChatMidsRequest.setWithInvitedChatsIsSet(true);
                    } else {
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 2) {
                    getAllChatMidsRequest.withMemberChats = hVar.c();
                    getAllChatMidsRequest.setWithMemberChatsIsSet(true);
                } else {
                    x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                }
                hVar.g();
            }
        }

        @Override // x.a.a.k.c
        public void a(x.a.a.j.h hVar, x.a.a.c structBase) {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            getAllChatMidsRequest.getClass();
            hVar.O(GetAllChatMidsRequest.STRUCT_DESC);
            if (getAllChatMidsRequest.isSetWithMemberChats()) {
                hVar.z(GetAllChatMidsRequest.WITH_MEMBER_CHATS_FIELD_DESC);
                hVar.w(getAllChatMidsRequest.withMemberChats);
                hVar.A();
            }
            if (getAllChatMidsRequest.isSetWithInvitedChats()) {
                hVar.z(GetAllChatMidsRequest.WITH_INVITED_CHATS_FIELD_DESC);
                hVar.w(getAllChatMidsRequest.withInvitedChats);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }
    }

    public static class GetAllChatMidsRequestTupleSchemeFactory implements x.a.a.k.b {
        public GetAllChatMidsRequestTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetAllChatMidsRequestTupleScheme();
        }
    }

    public static class GetAllChatMidsRequestTupleScheme extends x.a.a.k.d_2 {
        public GetAllChatMidsRequestTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c structBase) {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSetY = mVar.Y(2);
            if (bitSetY.get(0)) {
                getAllChatMidsRequest.withMemberChats = mVar.c();
                getAllChatMidsRequest.setWithMemberChatsIsSet(true);
            }
            if (bitSetY.get(1)) {
                getAllChatMidsRequest.withInvitedChats = mVar.c();
                getAllChatMidsRequest.setWithInvitedChatsIsSet(true);
            }
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c structBase) {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            if (getAllChatMidsRequest.isSetWithMemberChats()) {
                bitSet.set(0);
            }
            if (getAllChatMidsRequest.isSetWithInvitedChats()) {
                bitSet.set(1);
            }
            mVar.Z(bitSet, 2);
            if (getAllChatMidsRequest.isSetWithMemberChats()) {
                mVar.w(getAllChatMidsRequest.withMemberChats);
            }
            if (getAllChatMidsRequest.isSetWithInvitedChats()) {
                mVar.w(getAllChatMidsRequest.withInvitedChats);
            }
        }
    }

    public boolean isSetWithInvitedChats() {
        return BitFlags.testBit(this.issetBitfield, 1);
    }

    public boolean isSetWithMemberChats() {
        return BitFlags.testBit(this.issetBitfield, 0);
    }

    public void setWithInvitedChatsIsSet(boolean z) {
        this.issetBitfield = BitFlags.setBit(this.issetBitfield, 1, z);
    }

    public void setWithMemberChatsIsSet(boolean z) {
        this.issetBitfield = BitFlags.setBit(this.issetBitfield, 0, z);
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().b(hVar, this);
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().a(hVar, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GetAllChatMidsRequest(");
        boolean z;
        if (isSetWithMemberChats()) {
            sb.append("withMemberChats:");
            sb.append(this.withMemberChats);
            z = false;
        } else {
            z = true;
        }
        if (isSetWithInvitedChats()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("withInvitedChats:");
            sb.append(this.withInvitedChats);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new GetAllChatMidsRequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new GetAllChatMidsRequestTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.WITH_MEMBER_CHATS, new x.a.a.i.b("withMemberChats", (byte) 2, new x.a.a.i.c((byte) 2)));
        enumMap.put(Fields.WITH_INVITED_CHATS, new x.a.a.i.b("withInvitedChats", (byte) 2, new x.a.a.i.c((byte) 2)));
        Map<Fields, x.a.a.i.b> mapUnmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = mapUnmodifiableMap;
        x.a.a.i.b.d.put(GetAllChatMidsRequest.class, mapUnmodifiableMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }
}
