package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.common.text.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Request with an optional string urlId (id 1) and an int reqSeq (id 2). Because reqSeq is a
 * primitive, its presence is tracked separately in __isset_bitfield.
 */
public class JoinChatByCallUrlRequest implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("JoinChatByCallUrlRequest");
    public static final x.a.a.j.c URL_ID_FIELD_DESC = new x.a.a.j.c("urlId", (byte) 11, (short) 1);
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 2);
    public static final Map<Field2, x.a.a.i.b> META_DATA_MAP;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    /**
     * Bit 0 records whether reqSeq is set, since an int cannot be null. The other bits are unused.
     */
    public byte __isset_bitfield = 0;
    public String urlId;
    /**
     * Defaults to 0 until assigned, and 0 is indistinguishable from a real value without the isset
     * bit.
     */
    public int reqSeq;

    public enum Field2 implements x.a.a.f {
        URL_ID((short) 1, "urlId"),
        REQ_SEQ((short) 2, "reqSeq");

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

    /**
     * Every path that assigns reqSeq from the wire calls this with true right after, which keeps
     * bit 0 in step with the value.
     */
    public void setReqSeqIsSet(boolean isSet) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, isSet);
    }

    @Override
    public int compareTo(Object obj) {
        JoinChatByCallUrlRequest other = (JoinChatByCallUrlRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public JoinChatByCallUrlRequest() {
    }

    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.builderOf("JoinChatByCallUrlRequest(", "urlId:");
        String urlId = this.urlId;
        if (urlId == null) {
            builder.append("null");
        } else {
            builder.append(urlId);
        }
        // reqSeq is printed whether or not it is set; unset shows its default 0.
        return LogBuilder.appendAndBuild(builder.append(", ").append("reqSeq:"), this.reqSeq, ")");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {

        public StandardSchemeFactory(SchemeMarkerC marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends x.a.a.k.c {

        public StandardScheme(SchemeMarkerC marker) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                // Type 0 ends the struct; other fields are handled one at a time, each followed by
                // g().
                if (type != 0) {
                    short fieldId = field.c;
                    // Id 1 with type 11 sets urlId, and id 2 with type 8 sets reqSeq. Any other
                    // id, or a known id with the wrong type, goes to x.a.a.j.j.a.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                        } else if (type == 8) {
                            joinChatByCallUrlRequest.reqSeq = protocol.i();
                            // Reading field 2 marks reqSeq as set, even when it arrives as 0.
                            joinChatByCallUrlRequest.setReqSeqIsSet(true);
                        } else {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == 11) {
                        joinChatByCallUrlRequest.urlId = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    joinChatByCallUrlRequest.getClass();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            joinChatByCallUrlRequest.getClass();
            protocol.O(JoinChatByCallUrlRequest.STRUCT_DESC);
            // urlId is skipped when null, but reqSeq below is written with no isset check. An
            // unset reqSeq still goes out with its default value.
            if (joinChatByCallUrlRequest.urlId != null) {
                protocol.z(JoinChatByCallUrlRequest.URL_ID_FIELD_DESC);
                protocol.N(joinChatByCallUrlRequest.urlId);
                protocol.A();
            }
            protocol.z(JoinChatByCallUrlRequest.REQ_SEQ_FIELD_DESC);
            LogBuilder.writeIntAndFinish(protocol, joinChatByCallUrlRequest.reqSeq);
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {

        public TupleSchemeFactory(SchemeMarkerC marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {

        public TupleScheme(SchemeMarkerC marker) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // Bit 0 means urlId is present and bit 1 means reqSeq is present. Note that isset bit
            // 0 feeds tuple bit 1. For example, urlId set and reqSeq unset give {0}, and both set
            // give {0, 1}.
            BitSet bitSet = new BitSet();
            if (joinChatByCallUrlRequest.urlId != null) {
                bitSet.set(0);
            }
            if (AppUtilKt.isBitSet(joinChatByCallUrlRequest.__isset_bitfield, 0)) {
                bitSet.set(1);
            }
            // Width 2 must match Y(2) in b. The values follow in bit order: urlId first, then
            // reqSeq.
            tuple.Z(bitSet, 2);
            if (joinChatByCallUrlRequest.urlId != null) {
                tuple.N(joinChatByCallUrlRequest.urlId);
            }
            if (AppUtilKt.isBitSet(joinChatByCallUrlRequest.__isset_bitfield, 0)) {
                // Unlike the standard scheme, an unset reqSeq is not written here, so a reader's
                // isset bit stays clear.
                tuple.D(joinChatByCallUrlRequest.reqSeq);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            JoinChatByCallUrlRequest joinChatByCallUrlRequest = (JoinChatByCallUrlRequest) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // The bits are read once and checked per field in the same order the writer used.
            BitSet incoming = tuple.Y(2);
            if (incoming.get(0)) {
                joinChatByCallUrlRequest.urlId = tuple.s();
            }
            if (incoming.get(1)) {
                joinChatByCallUrlRequest.reqSeq = tuple.i();
                // Sets the isset bit so a later tuple write sends reqSeq again.
                joinChatByCallUrlRequest.setReqSeqIsSet(true);
            }
        }
    }

    static {
        // Registered during class initialization, so the SCHEMES lookups in write and read find
        // both factories.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap<Field2, x.a.a.i.b> enumMap = new EnumMap<>(Field2.class);
        enumMap.put(Field2.URL_ID, new x.a.a.i.b("urlId", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(Field2.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(JoinChatByCallUrlRequest.class, META_DATA_MAP);
    }
}
