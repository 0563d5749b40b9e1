package app.auth.rpc;

import app.common.util.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response with one optional string, authToken (id 1, type code 11). Encoding is chosen at run
 * time through SCHEMES.
 */
public class MigratePrimaryResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("MigratePrimaryResponse");
    /**
     * Type code 11 must match the check in StandardScheme.b. Otherwise the token is never read
     * back.
     */
    public static final x.a.a.j.c AUTH_TOKEN_FIELD_DESC = new x.a.a.j.c("authToken", (byte) 11, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;
    public String authToken;

    public enum Fields implements x.a.a.f {
        AUTH_TOKEN((short) 1, "authToken");

        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            protocol.O(MigratePrimaryResponse.STRUCT_DESC);
            // A null token is omitted, so a reader leaves authToken null instead of setting it to
            // an empty string.
            if (migratePrimaryResponse.authToken != null) {
                protocol.z(MigratePrimaryResponse.AUTH_TOKEN_FIELD_DESC);
                protocol.N(migratePrimaryResponse.authToken);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            protocol.t();
            do {
                x.a.a.j.c field = protocol.f();
                if (field.b == (byte) 0) {
                    protocol.u();
                    return;
                }
                switch (field.c) {
                    case 1:
                        // If id 1 arrives with a type other than 11, it goes to the same call as
                        // unknown ids and is not read as a string.
                        if (field.b != (byte) 11) {
                            x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // A repeated id 1 overwrites the earlier value.
                        migratePrimaryResponse.authToken = protocol.s();
                        break;
                    default:
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            } while (true);
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // A 1-bit mask comes first. Bit 0 set means the string follows. Writer and reader must
            // keep this width and position.
            BitSet bitSet = new BitSet();
            if (migratePrimaryResponse.authToken != null) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (migratePrimaryResponse.authToken != null) {
                tupleProtocol.N(migratePrimaryResponse.authToken);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            if (tupleProtocol.Y(1).get(0)) {
                migratePrimaryResponse.authToken = tupleProtocol.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    static {
        // read and write look up SCHEMES by protocol.a(). A scheme class not listed here gives a
        // null factory and a NullPointerException.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        // The metadata records only type code 11 for authToken.
        enumMap.put(Fields.AUTH_TOKEN, new x.a.a.i.b("authToken", (byte) 3, new x.a.a.i.c((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(MigratePrimaryResponse.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object obj) {
        MigratePrimaryResponse other = (MigratePrimaryResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder p = LogBuilder.newBuilder("MigratePrimaryResponse(", "authToken:");
        if (this.authToken == null) {
            p.append("null");
        } else {
            p.append(this.authToken);
        }
        return p.append(")").toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().a(protocol, this);
    }
}
