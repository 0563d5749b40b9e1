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
 * Argument struct for getE2EEGroupSharedKey. Field ids start at 2, and the descriptors, Field2,
 * both schemes and metaDataMap all use 2 to 4 and must stay in step.
 */
public class GetE2EEGroupSharedKeyArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getE2EEGroupSharedKey_args");
    public static final x.a.a.j.c KEY_VERSION_FIELD_DESC = new x.a.a.j.c("keyVersion", (byte) 8, (short) 2);
    public static final x.a.a.j.c CHAT_MID_FIELD_DESC = new x.a.a.j.c("chatMid", (byte) 11, (short) 3);
    public static final x.a.a.j.c GROUP_KEY_ID_FIELD_DESC = new x.a.a.j.c("groupKeyId", (byte) 8, (short) 4);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Field2, x.a.a.i.b> metaDataMap;
    /**
     * Both int fields need presence tracking: bit 0 is keyVersion and bit 1 is groupKeyId. chatMid
     * counts as set when it is non-null.
     */
    public byte issetBitfield = (byte) 0;
    public int keyVersion;
    public String chatMid;
    public int groupKeyId;

    public enum Field2 implements x.a.a.f {
        KEY_VERSION((short) 2, "keyVersion"),
        CHAT_MID((short) 3, "chatMid"),
        GROUP_KEY_ID((short) 4, "groupKeyId");
        
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme(SchemeAccess access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == (byte) 0) {
                    break;
                }
                switch (schemeField.c) {
                    case (short) 2:
                        if (b == (byte) 8) {
                            struct.keyVersion = iprot.i();
                            // Marks presence so the tuple writer and compareTo see keyVersion as
                            // set. groupKeyId below needs the same for bit 1.
                            struct.setKeyVersionIsSet(true);
                            break;
                        }
                        // On a mismatched type byte the field goes to x.a.a.j.j.a and keyVersion
                        // is left unchanged.
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (b == (byte) 11) {
                            struct.chatMid = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 4:
                        if (b == (byte) 8) {
                            struct.groupKeyId = iprot.i();
                            struct.setGroupKeyIdIsSet(true);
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
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            oprot.O(GetE2EEGroupSharedKeyArgs.STRUCT_DESC);
            // keyVersion and groupKeyId are always written, as 0 when never assigned. Only chatMid
            // is skipped when null.
            oprot.z(GetE2EEGroupSharedKeyArgs.KEY_VERSION_FIELD_DESC);
            oprot.D(struct.keyVersion);
            oprot.A();
            if (struct.chatMid != null) {
                oprot.z(GetE2EEGroupSharedKeyArgs.CHAT_MID_FIELD_DESC);
                oprot.N(struct.chatMid);
                oprot.A();
            }
            oprot.z(GetE2EEGroupSharedKeyArgs.GROUP_KEY_ID_FIELD_DESC);
            // The last field is finished through LogBuilder.writeI32AndClose, so this method makes
            // no further calls after it.
            LogBuilder.writeI32AndClose(oprot, struct.groupKeyId);
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(SchemeAccess access) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // The bit count is 3 on both sides. With keyVersion and groupKeyId set and chatMid
            // null, bits 0 and 2 are set and two int values follow.
            BitSet optionals = new BitSet();
            if (struct.isSetKeyVersion()) {
                optionals.set(0);
            }
            if (struct.isSetChatMid()) {
                optionals.set(1);
            }
            if (struct.isSetGroupKeyId()) {
                optionals.set(2);
            }
            oprot.Z(optionals, 3);
            if (struct.isSetKeyVersion()) {
                oprot.D(struct.keyVersion);
            }
            if (struct.isSetChatMid()) {
                oprot.N(struct.chatMid);
            }
            if (struct.isSetGroupKeyId()) {
                oprot.D(struct.groupKeyId);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Clear bits leave the matching fields as they were.
            BitSet incoming = iprot.Y(3);
            if (incoming.get(0)) {
                struct.keyVersion = iprot.i();
                struct.setKeyVersionIsSet(true);
            }
            if (incoming.get(1)) {
                struct.chatMid = iprot.s();
            }
            if (incoming.get(2)) {
                struct.groupKeyId = iprot.i();
                struct.setGroupKeyIdIsSet(true);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    static {
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap<>(Field2.class);
        tmpMap.put(Field2.KEY_VERSION, new x.a.a.i.b("keyVersion", (byte) 3, new x.a.a.i.c((byte) 8)));
        tmpMap.put(Field2.CHAT_MID, new x.a.a.i.b("chatMid", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        tmpMap.put(Field2.GROUP_KEY_ID, new x.a.a.i.b("groupKeyId", (byte) 3, new x.a.a.i.c((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetE2EEGroupSharedKeyArgs.class, metaDataMap);
    }

    public boolean isSetKeyVersion() {
        return AppUtilKt.isBitSet(this.issetBitfield, 0);
    }

    public void setKeyVersionIsSet(boolean value) {
        this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, 0, value);
    }

    public boolean isSetChatMid() {
        return this.chatMid != null;
    }

    public boolean isSetGroupKeyId() {
        return AppUtilKt.isBitSet(this.issetBitfield, 1);
    }

    public void setGroupKeyIdIsSet(boolean value) {
        this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, 1, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetE2EEGroupSharedKeyArgs)) {
            return false;
        }
        GetE2EEGroupSharedKeyArgs that = (GetE2EEGroupSharedKeyArgs) obj;
        // Both int fields are compared by value regardless of their isset bits.
        if (this.keyVersion != that.keyVersion) {
            return false;
        }
        boolean this_present_chatMid = isSetChatMid();
        boolean that_present_chatMid = that.isSetChatMid();
        if ((this_present_chatMid || that_present_chatMid) && !(this_present_chatMid && that_present_chatMid && this.chatMid.equals(that.chatMid))) {
            return false;
        }
        // Once keyVersion and chatMid match, the result rests on groupKeyId alone.
        if (this.groupKeyId == that.groupKeyId) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        GetE2EEGroupSharedKeyArgs other = (GetE2EEGroupSharedKeyArgs) obj;
        if (!GetE2EEGroupSharedKeyArgs.class.equals(other.getClass())) {
            return GetE2EEGroupSharedKeyArgs.class.getName().compareTo(GetE2EEGroupSharedKeyArgs.class.getName());
        }
        // For each field in id order, unset sorts before set, and the first difference decides.
        int lastComparison = Boolean.valueOf(isSetKeyVersion()).compareTo(Boolean.valueOf(other.isSetKeyVersion()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKeyVersion()) {
            lastComparison = x.a.a.d_2.b(this.keyVersion, other.keyVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChatMid()).compareTo(Boolean.valueOf(other.isSetChatMid()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChatMid()) {
            lastComparison = this.chatMid.compareTo(other.chatMid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGroupKeyId()).compareTo(Boolean.valueOf(other.isSetGroupKeyId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupKeyId()) {
            lastComparison = x.a.a.d_2.b(this.groupKeyId, other.groupKeyId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getE2EEGroupSharedKey_args(");
        sb.append("keyVersion:");
        sb.append(this.keyVersion);
        sb.append(", ");
        sb.append("chatMid:");
        if (this.chatMid == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMid);
        }
        sb.append(", ");
        sb.append("groupKeyId:");
        // Printed as a number even when unset, so 0 may mean either never set or set to 0.
        sb.append(this.groupKeyId);
        sb.append(")");
        return sb.toString();
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
    }
}
