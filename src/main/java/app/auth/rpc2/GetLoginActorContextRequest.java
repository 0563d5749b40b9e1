package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Wire struct with one optional string, authSessionId, under field id 1. A null value is left off
 * the wire in both schemes.
 */
public class GetLoginActorContextRequest implements x.a.a.c,
        Serializable,
        Cloneable,
        Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetLoginActorContextRequest");

    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);

    /**
     * Keyed by scheme class. A protocol reporting an unregistered class gets null and fails with
     * NullPointerException in read or write.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();

    public String authSessionId;
    public static final Map<Field, x.a.a.i.b> metaDataMap;

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Field, x.a.a.i.b> tmpMap =
                new EnumMap<Field, x.a.a.i.b>(Field.class);
        tmpMap.put(Field.AUTH_SESSION_ID, new x.a.a.i.b(
                "authSessionId",
                (byte) 3,
                new x.a.a.i.c((byte) 11)));
        // Wrapped so entries can't change after this block. The same instance is put under this
        // class in x.a.a.i.b.d.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetLoginActorContextRequest.class, metaDataMap);
    }

    /**
     * Leaves authSessionId null.
     */
    public GetLoginActorContextRequest() {
    }

    /**
     * Stores the given value as is. A null is accepted here and then omitted when written.
     */
    public GetLoginActorContextRequest(
            String authSessionId) {
        this();
        this.authSessionId = authSessionId;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(
                oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetLoginActorContextRequest(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        GetLoginActorContextRequest other = (GetLoginActorContextRequest) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GetLoginActorContextRequest struct2 = (GetLoginActorContextRequest) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // Type code 0 ends the field loop.
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 1: // AUTH_SESSION_ID
                        // Field 1 is read only with type code 11, matching
                        // AUTH_SESSION_ID_FIELD_DESC. Other codes and unknown ids go to
                        // x.a.a.j.j.a, leaving authSessionId as it was.
                        if (schemeField.b == 11) {
                            struct2.authSessionId = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
            struct2.getClass();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            GetLoginActorContextRequest struct2 = (GetLoginActorContextRequest) struct;
            // Throws NullPointerException when struct is null, before anything is written.
            struct2.getClass();
            oprot.O(GetLoginActorContextRequest.STRUCT_DESC);
            if (struct2.authSessionId != null) {
                oprot.z(GetLoginActorContextRequest.AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(struct2.authSessionId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

    }

    public static class TupleSchemeFactory implements x.a.a.k.b {

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetLoginActorContextRequest struct2 = (GetLoginActorContextRequest) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct2.authSessionId != null) {
                optionals.set(0);
            }
            // One presence bit, with bit 0 for authSessionId. The reader's Y(1) must use the same
            // width, and the value follows only when the bit is set.
            oprot.Z(optionals, 1);
            if (struct2.authSessionId != null) {
                oprot.N(struct2.authSessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetLoginActorContextRequest struct2 = (GetLoginActorContextRequest) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            // With the bit clear, authSessionId keeps its previous value.
            if (incoming.get(0)) {
                struct2.authSessionId = iprot.s();
            }
        }

    }

    public enum Field implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, GetLoginActorContextRequest.Field> byName = new HashMap<String, GetLoginActorContextRequest.Field>();

        static {
            // Filled once at enum init. An unknown name looks up as null.
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        private Field(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }
    }

}
