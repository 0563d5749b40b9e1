package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Wire struct with one optional string, authSessionId, under field id 1. It stays null until set
 * or read, and a null value is left off the wire in both schemes.
 */
public class CreateQrSessionResponse implements x.a.a.c,
        Serializable,
        Cloneable,
        Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CreateQrSessionResponse");

    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);

    /**
     * Keyed by scheme class. read and write look up the class the protocol reports, so a protocol
     * whose class is not one of the two registered below gets null here and fails with
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes =
            new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();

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
        // Wrapped so the per-field entries can't be changed after this block. The same map
        // instance is also put under this class in x.a.a.i.b.d.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(CreateQrSessionResponse.class, metaDataMap);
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
        StringBuilder sb = new StringBuilder("CreateQrSessionResponse(");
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
        CreateQrSessionResponse other = (CreateQrSessionResponse) o;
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
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // Type code 0 ends the field loop. Any other code is a field to handle.
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 1: // AUTH_SESSION_ID
                        // A matching id is not enough: field 1 is read only when its type code is
                        // 11, the code in AUTH_SESSION_ID_FIELD_DESC. Otherwise it goes to
                        // x.a.a.j.j.a like unknown ids, and authSessionId keeps its prior value.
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
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            // Throws NullPointerException when struct is null, before anything is written.
            struct2.getClass();
            oprot.O(CreateQrSessionResponse.STRUCT_DESC);
            if (struct2.authSessionId != null) {
                oprot.z(CreateQrSessionResponse.AUTH_SESSION_ID_FIELD_DESC);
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
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct2.authSessionId != null) {
                optionals.set(0);
            }
            // One presence bit, with bit 0 for authSessionId. The reader asks for the same width
            // with Y(1), and the value must follow the bits in the same order.
            oprot.Z(optionals, 1);
            if (struct2.authSessionId != null) {
                oprot.N(struct2.authSessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            // With the bit clear nothing more is read, and authSessionId keeps whatever it held
            // before.
            if (incoming.get(0)) {
                struct2.authSessionId = iprot.s();
            }
        }

    }

    public enum Field implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, CreateQrSessionResponse.Field> byName = new HashMap<String, CreateQrSessionResponse.Field>();

        static {
            // Filled once when the enum initialises. A name not listed here looks up as null.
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
