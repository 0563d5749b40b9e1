package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Request with three fields: reqSeq (id 1), chat (id 2) and updatedAttribute (id 3). chat and
 * updatedAttribute are unset when null. reqSeq is a primitive int with no null state, so whether
 * it was set is kept in isSetBitfield instead.
 */
public class UpdateChatRequest
        implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("UpdateChatRequest");

    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
    public static final x.a.a.j.c CHAT_FIELD_DESC = new x.a.a.j.c("chat", (byte) 12, (short) 2);
    public static final x.a.a.j.c UPDATED_ATTRIBUTE_FIELD_DESC =
            new x.a.a.j.c("updatedAttribute", (byte) 8, (short) 3);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES =
            new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();

    public int reqSeq;
    public Chat chat;

    public enum Fields implements x.a.a.f {

        REQ_SEQ((short) 1, "reqSeq"),

        CHAT((short) 2, "chat"),

        UPDATED_ATTRIBUTE((short) 3, "updatedAttribute");

        public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;

        public final String fieldName;

        Fields(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }
    }

    /**
     * Assigning reqSeq directly leaves this byte alone. The StandardScheme writer decides whether
     * to send reqSeq from this byte, not from reqSeq's value.
     */
    public byte isSetBitfield = 0;
    public ChatAttribute updatedAttribute;
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;

    static {
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        tmpMap.put(
                Fields.REQ_SEQ,
                new x.a.a.i.b(
                        "reqSeq",
                        (byte) 3,
                        new x.a.a.i.c((byte) 8, "RequestSequence")));
        tmpMap.put(
                Fields.CHAT,
                new x.a.a.i.b(
                        "chat", (byte) 3, new x.a.a.i.g((byte) 12, Chat.class)));
        tmpMap.put(
                Fields.UPDATED_ATTRIBUTE,
                new x.a.a.i.b(
                        "updatedAttribute",
                        (byte) 3,
                        new x.a.a.i.a((byte) 16, ChatAttribute.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(UpdateChatRequest.class, META_DATA_MAP);
    }

    public void validate() {
        if (this.chat != null) this.chat.getClass();
    }

    public int compareTo(Object o) {
        UpdateChatRequest other = (UpdateChatRequest) o;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateChatRequest(");
        sb.append("reqSeq:");
        // Prints 0 when reqSeq was never assigned, since toString does not consult isSetBitfield.
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("chat:");
        if (this.chat == null) {
            sb.append("null");
        } else {
            sb.append(this.chat);
        }
        sb.append(", ");
        sb.append("updatedAttribute:");
        if (this.updatedAttribute == null) {
            sb.append("null");
        } else {
            sb.append(this.updatedAttribute);
        }
        sb.append(")");
        return sb.toString();
    }

    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    public int hashCode() {
        return 0;
    }

    public static class StandardScheme extends x.a.a.k.d_2 {
        public StandardScheme() {}

        public void a(x.a.a.j.h iprot, x.a.a.c struct) {
            UpdateChatRequest oprot = (UpdateChatRequest) struct;
            x.a.a.j.m iprot1 = (x.a.a.j.m) iprot;
            BitSet incoming = new BitSet();
            // Bit order 0 reqSeq, 1 chat, 2 updatedAttribute, and the value order below, must
            // match Y(3) in b.
            if (d.a.a.b.b.b.i.q1(oprot.isSetBitfield, 0)) incoming.set(0);
            if (oprot.chat != null) incoming.set(1);
            if (oprot.updatedAttribute != null) incoming.set(2);
            iprot1.Z(incoming, 3);
            if (d.a.a.b.b.b.i.q1(oprot.isSetBitfield, 0)) iprot1.D(oprot.reqSeq);
            if (oprot.chat != null) oprot.chat.write(iprot1);
            // The enum travels as its numeric value, so ChatAttribute values must stay the same on
            // both ends.
            if (oprot.updatedAttribute != null) iprot1.D(oprot.updatedAttribute.value);
        }

        public void b(x.a.a.j.h oprot, x.a.a.c struct) {
            UpdateChatRequest struct1 = (UpdateChatRequest) struct;
            x.a.a.j.m oprot1 = (x.a.a.j.m) oprot;
            BitSet proto = oprot1.Y(3);
            // A cleared bit leaves its field untouched, including the reqSeq state in
            // isSetBitfield.
            if (proto.get(0)) {
                struct1.reqSeq = oprot1.i();
                struct1.isSetBitfield = d.a.a.b.b.b.i.g1(struct1.isSetBitfield, 0, true);
            }
            if (proto.get(1)) {
                struct1.chat = new Chat();
                struct1.chat.read(oprot1);
            }
            if (proto.get(2)) {
                struct1.updatedAttribute = ChatAttribute.findByValue(oprot1.i());
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {}

        public x.a.a.k.a a() {
            return new UpdateChatRequest.StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.c {
        public TupleScheme() {}

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            UpdateChatRequest struct1 = (UpdateChatRequest) struct;
            struct1.validate();
            x.a.a.j.l struct_desc = STRUCT_DESC;
            prot.O(STRUCT_DESC);
            // Unlike chat and updatedAttribute, reqSeq is written unconditionally, whatever
            // isSetBitfield holds. It is 0 if never assigned.
            prot.z(REQ_SEQ_FIELD_DESC);
            prot.D(struct1.reqSeq);
            prot.A();
            if (struct1.chat != null) {
                prot.z(CHAT_FIELD_DESC);
                struct1.chat.write(prot);
                prot.A();
            }
            if (struct1.updatedAttribute != null) {
                prot.z(UPDATED_ATTRIBUTE_FIELD_DESC);
                prot.D(struct1.updatedAttribute.value);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            UpdateChatRequest struct1 = (UpdateChatRequest) struct;
            prot.t();
            // The first field is read before the loop. An empty struct, whose first type byte is
            // 0, skips the loop and leaves every field at its prior value.
            x.a.a.j.c _field27 = prot.f();
            if (_field27.b != 0)
                while (true) {
                    // Type byte must match as well as id: 8 for reqSeq and updatedAttribute, 12
                    // for chat. A mismatch goes to the same call as unknown ids, and the field is
                    // not stored.
                    switch (_field27.c) {
                        case 1:
                            if (_field27.b == 8) {
                                struct1.reqSeq = prot.i();
                                struct1.isSetBitfield = d.a.a.b.b.b.i.g1(struct1.isSetBitfield, 0, true);
                                break;
                            }
                            x.a.a.j.j.a(prot, _field27.b, 2147483647);
                            break;

                        case 2:
                            if (_field27.b == 12) {
                                struct1.chat = new Chat();
                                struct1.chat.read(prot);
                                break;
                            }
                            x.a.a.j.j.a(prot, _field27.b, 2147483647);
                            break;

                        case 3:
                            if (_field27.b == 8) {
                                struct1.updatedAttribute = ChatAttribute.findByValue(prot.i());
                                break;
                            }
                            x.a.a.j.j.a(prot, _field27.b, 2147483647);
                            break;

                        default:
                            x.a.a.j.j.a(prot, _field27.b, 2147483647);
                            break;
                    }
                    prot.g();
                    _field27 = prot.f();
                    if (_field27.b == 0)
                        break;
                }
            prot.u();
            struct1.validate();
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {}

        public x.a.a.k.a a() {
            return new UpdateChatRequest.TupleScheme();
        }
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new UpdateChatRequest.TupleSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new UpdateChatRequest.StandardSchemeFactory());
    }
}
