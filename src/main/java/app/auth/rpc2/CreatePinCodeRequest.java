package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import x.a.a.j.c;
import x.a.a.j.h;
import x.a.a.j.m;

/**
 * Request struct with one string field, authSessionId, under field id 1. A null value means the
 * field is unset, and both schemes leave it out when writing.
 */
public class CreatePinCodeRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CreatePinCodeRequest");
    public static final c AUTH_SESSION_ID_FIELD_DESC = new c("authSessionId", (byte) 11, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public String authSessionId;

    /**
     * The id and name here must stay the same as AUTH_SESSION_ID_FIELD_DESC and the id checks in
     * both schemes.
     */
    public enum Fields implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            // BY_NAME gets one entry per constant, keyed by fieldName, so a lookup by any other
            // name returns null.
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override // x.a.a.k.a
        public void a(h protocol, x.a.a.c struct) {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            createPinCodeRequest.getClass();
            x.a.a.j.l structDesc = CreatePinCodeRequest.STRUCT_DESC;
            protocol.O(CreatePinCodeRequest.STRUCT_DESC);
            // When authSessionId is null no field is written at all, so a reader sees it as unset
            // rather than as an empty string.
            if (createPinCodeRequest.authSessionId != null) {
                protocol.z(CreatePinCodeRequest.AUTH_SESSION_ID_FIELD_DESC);
                protocol.N(createPinCodeRequest.authSessionId);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            protocol.t();
            while (true) {
                c field = protocol.f();
                byte type = field.b;
                // Type 0 is the only way out of this loop; fields are read one after another until
                // it appears.
                if (type == 0) {
                    protocol.u();
                    createPinCodeRequest.getClass();
                    return;
                }
                // Any other id, or id 1 with a type other than 11, goes to x.a.a.j.j.a and leaves
                // authSessionId as it was. A repeated id 1 overwrites the earlier value.
                if (field.c != 1) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 11) {
                    createPinCodeRequest.authSessionId = protocol.s();
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(h protocol, x.a.a.c struct) {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            m tupleProtocol = (m) protocol;
            // Bit 0 flags authSessionId. The width 1 passed to Z here and to Y when reading must
            // match, or the two sides disagree on the bits.
            BitSet bitSet = new BitSet();
            if (createPinCodeRequest.authSessionId != null) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (createPinCodeRequest.authSessionId != null) {
                tupleProtocol.N(createPinCodeRequest.authSessionId);
            }
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            m tupleProtocol = (m) protocol;
            // The string is read only when bit 0 is set; otherwise authSessionId keeps whatever
            // value it already had.
            if (tupleProtocol.Y(1).get(0)) {
                createPinCodeRequest.authSessionId = tupleProtocol.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    static {
        // Schemes are keyed by their base class; read and write pick one by the key that
        // protocol.a() returns.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(CreatePinCodeRequest.class, unmodifiableMap);
    }

    public CreatePinCodeRequest() {
    }

    public CreatePinCodeRequest(String authSessionId) {
        this();
        this.authSessionId = authSessionId;
    }

    public int compareTo(Object obj) {
        CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(h protocol) {
        // A key other than the two registered classes makes the HashMap lookup return null, and
        // the chained call then throws NullPointerException.
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder().append("CreatePinCodeRequest(").append("authSessionId:");
        String str = this.authSessionId;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        return builder.append(")").toString();
    }

    public void write(h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public int hashCode() {
        return 0;
    }
}
