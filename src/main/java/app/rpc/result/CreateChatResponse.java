package app.rpc.result;

import common.support.text.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class CreateChatResponse implements x.a.a.c, Serializable, Cloneable, Comparable<CreateChatResponse> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CreateChatResponse");
    public static final x.a.a.j.c CHAT_FIELD_DESC = new x.a.a.j.c("chat", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
    /**
     * Stays null when field 1 is absent, and both writers then omit it.
     */
    public Chat chat;
    public static final Map<_Fields, x.a.a.i.b> metaDataMap;


    public static class CreateChatResponseStandardSchemeFactory implements x.a.a.k.b {
        public CreateChatResponseStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new CreateChatResponseStandardScheme();
        }
    }

    public enum _Fields implements x.a.a.f {
        CHAT((short) 1, "chat");

        public static final Map<String, _Fields> byName = new HashMap<>();
        public final String _fieldName;
        public final short _thriftId;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field._fieldName, field);
            }
        }
    }

    /**
     * Accepts a null chat and never throws for a non-null one, so no value is refused. It runs
     * after each standard read and before each standard write.
     */
    public void validate() {
        Chat chat = this.chat;
        if (chat != null) {
            chat.getClass();
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(CreateChatResponse createChatResponse) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        // Any call throws. Since hashCode is always 0, instances must not be compared with each
        // other, including as keys in the same hash collection.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        // An unregistered protocol key gives null from schemes and a NullPointerException.
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("CreateChatResponse(", "chat:");
        Chat chat = this.chat;
        if (chat == null) {
            builder.append("null");
        } else {
            builder.append(chat);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    public int hashCode() {
        return 0;
    }

    public static class CreateChatResponseTupleSchemeFactory implements x.a.a.k.b {
        public CreateChatResponseTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new CreateChatResponseTupleScheme();
        }
    }

    public static class CreateChatResponseStandardScheme extends x.a.a.k.c {
        public CreateChatResponseStandardScheme() {
        }

        @Override // x.a.a.k.c
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type != 0) {
                    // Any other id, or id 1 with a type byte other than 12, is skipped, and chat
                    // keeps its previous value.
                    if (field.c != 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // A fresh Chat is built for each field 1 seen, so a repeated field
                        // replaces the earlier one rather than merging with it.
                        createChatResponse.chat = new Chat();
                        createChatResponse.chat.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    createChatResponse.validate();
                    return;
                }
            }
        }

        @Override // x.a.a.k.c
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            createChatResponse.validate();
            x.a.a.j.l structDesc = CreateChatResponse.STRUCT_DESC;
            protocol.O(CreateChatResponse.STRUCT_DESC);
            // With a null chat the struct is written with no fields.
            if (createChatResponse.chat != null) {
                protocol.z(CreateChatResponse.CHAT_FIELD_DESC);
                createChatResponse.chat.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    static {
        schemes.put(x.a.a.k.c.class, new CreateChatResponseStandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new CreateChatResponseTupleSchemeFactory());
        EnumMap<_Fields, x.a.a.i.b> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.CHAT, new x.a.a.i.b("chat", (byte) 3, new x.a.a.i.g((byte) 12, Chat.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(CreateChatResponse.class, metaDataMap);
    }

    public static class CreateChatResponseTupleScheme extends x.a.a.k.d_2 {
        public CreateChatResponseTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (createChatResponse.chat != null) {
                bitSet.set(0);
            }
            // The single presence bit precedes the Chat body, matching the read order.
            tupleProtocol.Z(bitSet, 1);
            if (createChatResponse.chat != null) {
                createChatResponse.chat.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            // A clear bit leaves chat as it was; it is not reset to null.
            if (((x.a.a.j.m) protocol).Y(1).get(0)) {
                createChatResponse.chat = new Chat();
                createChatResponse.chat.read(protocol);
            }
        }
    }
}
