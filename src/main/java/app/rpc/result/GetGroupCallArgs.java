package app.rpc.result;

import app.common.text.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for getGroupCall with one optional string field, chatMid. Its wire id is 2, not 1.
 */
public class GetGroupCallArgs implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getGroupCall_args");
    /**
     * Id 2 and type 11 must agree with Field2.CHAT_MID and the checks in StandardScheme.b.
     */
    public static final x.a.a.j.c CHAT_MID_FIELD_DESC = new x.a.a.j.c("chatMid", (byte) 11, (short) 2);
    public static final Map<Field2, x.a.a.i.b> META_DATA_MAP;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    /**
     * Null means not set; an empty string still counts as set.
     */
    public String chatMid;

    public enum Field2 implements x.a.a.f {
        CHAT_MID((short) 2, "chatMid");

        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public boolean isSetChatMid() {
        return this.chatMid != null;
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) obj;
        if (GetGroupCallArgs.class.equals(getGroupCallArgs.getClass())) {
            // Instances without chatMid sort first. When both are set, the strings decide in
            // String.compareTo order.
            compareTo = Boolean.valueOf(isSetChatMid()).compareTo(Boolean.valueOf(getGroupCallArgs.isSetChatMid()));
            if (compareTo == 0) {
                if (isSetChatMid()) {
                    compareTo = this.chatMid.compareTo(getGroupCallArgs.chatMid);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = 0;
            }
        } else {
            compareTo = GetGroupCallArgs.class.getName().compareTo(GetGroupCallArgs.class.getName());
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetGroupCallArgs) {
            GetGroupCallArgs other = (GetGroupCallArgs) obj;
            boolean thisSet = isSetChatMid();
            boolean thatSet = other.isSetChatMid();
            // Equal when both lack chatMid, or both have it with equal text. It is case-sensitive,
            // through String.equals.
            if (!thisSet && !thatSet || thisSet && thatSet && this.chatMid.equals(other.chatMid)) {
                result = true;
            }
        }
        return result;
    }

    public GetGroupCallArgs() {
    }

    public void write(x.a.a.j.h protocol) {
        // Dispatches on protocol.a(); write and read need the same scheme for the bytes to match.
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.builderOf("getGroupCall_args(", "chatMid:");
        String chatMid = this.chatMid;
        // A null chatMid prints as "null", the same as the four-letter text, so toString cannot
        // tell them apart.
        if (chatMid == null) {
            builder.append("null");
        } else {
            builder.append(chatMid);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {

        public StandardSchemeFactory(ConstructorMarkerA marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends x.a.a.k.c {

        public StandardScheme(ConstructorMarkerA marker) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                // Type 0 stops the loop; every other field is followed by g().
                if (type != 0) {
                    // Only id 2 with type 11 sets chatMid. Other ids, and id 2 with any other
                    // type, go to x.a.a.j.j.a.
                    if (field.c != 2) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 11) {
                        getGroupCallArgs.chatMid = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    getGroupCallArgs.getClass();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            getGroupCallArgs.getClass();
            protocol.O(GetGroupCallArgs.STRUCT_DESC);
            // A null chatMid writes no field, so after a round trip it is still unset.
            if (getGroupCallArgs.chatMid != null) {
                protocol.z(GetGroupCallArgs.CHAT_MID_FIELD_DESC);
                protocol.N(getGroupCallArgs.chatMid);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {

        public TupleSchemeFactory(ConstructorMarkerA marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {

        public TupleScheme(ConstructorMarkerA marker) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // The tuple bit index counts optional fields in order, not wire ids, so chatMid (id 2)
            // uses bit 0.
            BitSet bitSet = new BitSet();
            if (getGroupCallArgs.isSetChatMid()) {
                bitSet.set(0);
            }
            // The width 1 here must match Y(1) in b, or the string after the bits would be read
            // from the wrong place.
            tuple.Z(bitSet, 1);
            if (getGroupCallArgs.isSetChatMid()) {
                tuple.N(getGroupCallArgs.chatMid);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallArgs getGroupCallArgs = (GetGroupCallArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // With bit 0 clear, chatMid is left untouched, which is null on a new instance.
            if (tuple.Y(1).get(0)) {
                getGroupCallArgs.chatMid = tuple.s();
            }
        }
    }

    static {
        // Both factories are registered during class initialization, before any lookup in write or
        // read.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap<Field2, x.a.a.i.b> enumMap = new EnumMap<>(Field2.class);
        enumMap.put(Field2.CHAT_MID, new x.a.a.i.b("chatMid", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetGroupCallArgs.class, META_DATA_MAP);
    }
}
