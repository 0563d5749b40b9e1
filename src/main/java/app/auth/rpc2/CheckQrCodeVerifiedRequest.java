package app.auth.rpc2;

import generated.outline.support.common.OutlineSupport;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Request struct with one optional string field, authSessionId, as field 1. A null value means the
 * field is absent: neither scheme writes it, and a read that does not find it leaves it null.
 */
public class CheckQrCodeVerifiedRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public String authSessionId;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CheckQrCodeVerifiedRequest");
    /**
     * Type byte 11 is the Thrift string type. Reads keep the value only when both this id and this
     * type match.
     */
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> METADATA_MAP;

    public enum Field2 implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId");
        
        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 s : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(s.fieldName, s);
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
        private StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            protocol.O(CheckQrCodeVerifiedRequest.STRUCT_DESC);
            if (checkQrCodeVerifiedRequest.authSessionId != null) {
                protocol.z(CheckQrCodeVerifiedRequest.AUTH_SESSION_ID_FIELD_DESC);
                protocol.N(checkQrCodeVerifiedRequest.authSessionId);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            protocol.t();
            // Reads field headers until one has type 0, which ends the struct. A field with an id
            // other than 1, or id 1 with a type other than 11, is not stored and the loop moves
            // on, so extra fields from a peer do not fail the read.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type != (byte) 0) {
                    if (field.c != (short) 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == (byte) 11) {
                        checkQrCodeVerifiedRequest.authSessionId = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    return;
                }
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        private StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        private TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The presence bitset comes first and has width 1. The reader asks for the same width,
            // so adding a field means widening both sides and appending its bit at the end.
            BitSet bitSet = new BitSet();
            if (checkQrCodeVerifiedRequest.authSessionId != null) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (checkQrCodeVerifiedRequest.authSessionId != null) {
                tupleProtocol.N(checkQrCodeVerifiedRequest.authSessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            if (tupleProtocol.Y(1).get(0)) {
                checkQrCodeVerifiedRequest.authSessionId = tupleProtocol.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        private TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field2.class);
        // Requiredness 3 is Thrift's default requiredness, and the value metadata records the
        // string type.
        enumMap.put(Field2.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers this struct's field metadata in the shared map when the class is initialized.
        x.a.a.i.b.d.put(CheckQrCodeVerifiedRequest.class, METADATA_MAP);
    }

    public CheckQrCodeVerifiedRequest() {
    }

    /**
     * Stores the id as given. Passing null yields a request that serializes with no fields.
     */
    public CheckQrCodeVerifiedRequest(String str) {
        this();
        this.authSessionId = str;
    }

    // Comparison is not supported in this build.
    @Override
    public int compareTo(Object obj) {
        CheckQrCodeVerifiedRequest other = (CheckQrCodeVerifiedRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        // The scheme is chosen by the class the protocol reports. Only the standard and tuple
        // scheme classes are registered, so any other key finds no factory.
        SCHEME_FACTORIES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        // The session id is appended verbatim, so the returned string carries it wherever it is
        // logged.
        StringBuilder builder = OutlineSupport.builderOf("CheckQrCodeVerifiedRequest(", "authSessionId:");
        String authSessionId = this.authSessionId;
        if (authSessionId == null) {
            builder.append("null");
        } else {
            builder.append(authSessionId);
        }
        return builder.append(")").toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().a(protocol, this);
    }
}
