package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument holder for createQrCode: one optional CreateQrCodeRequest under field id 1. It is null
 * until set or read.
 */
public class CreateQrCodeArgs implements x.a.a.c,
        Serializable,
        Cloneable,
        Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("createQrCode_args");

    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 1);

    /**
     * Keyed by scheme class. A protocol reporting an unregistered class gets null and fails with
     * NullPointerException in read or write.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();

    public CreateQrCodeRequest request;
    public static final Map<Field, x.a.a.i.b> metaDataMap;

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Field, x.a.a.i.b> tmpMap =
                new EnumMap<Field, x.a.a.i.b>(Field.class);
        tmpMap.put(Field.REQUEST,
                new x.a.a.i.b("request",
                        (byte) 3,
                        new x.a.a.i.g((byte) 12,
                                CreateQrCodeRequest.class)));
        // Wrapped so entries can't change after this block. The same instance is put under this
        // class in x.a.a.i.b.d.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(CreateQrCodeArgs.class, metaDataMap);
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
        StringBuilder sb = new StringBuilder("createQrCode_args(");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Set means non-null. This check drives the tuple bit, compareTo and equals.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object o) {
        CreateQrCodeArgs other = (CreateQrCodeArgs) o;
        int lastComparison;
        if (!CreateQrCodeArgs.class.equals(other.getClass())) {
            lastComparison = CreateQrCodeArgs.class.getName().compareTo(CreateQrCodeArgs.class.getName());
        } else {
            // false sorts before true, so an instance without a request precedes one with it.
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (lastComparison == 0) {
                if (isSetRequest()) {
                    this.request.compareTo(other.request);
                    throw null;
                }
                // Neither side has a request, so they compare as equal.
                lastComparison = 0;
            }
        }
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        // Stays false for null, another type, or when only one side has a request. It is true when
        // neither side has one.
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof CreateQrCodeArgs) {
            CreateQrCodeArgs other = (CreateQrCodeArgs) that;
            boolean this_present_request = this.isSetRequest();
            boolean that_present_request = other.isSetRequest();
            if (!this_present_request && !that_present_request) {
                result = true;
            } else if (this_present_request && that_present_request) {
                this.request.getClass();
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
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
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // Type code 0 ends the field loop.
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 1: // REQUEST
                        // Field 1 is read only with type code 12, matching REQUEST_FIELD_DESC.
                        // Other codes and unknown ids go to x.a.a.j.j.a, leaving request as it
                        // was.
                        if (schemeField.b == 12) {
                            // A new CreateQrCodeRequest is made for each occurrence, so a repeated
                            // field 1 replaces the earlier value.
                            struct2.request = new CreateQrCodeRequest();
                            struct2.request.read(iprot);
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
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            oprot.O(CreateQrCodeArgs.STRUCT_DESC);
            // A null request is omitted, and a reader then leaves its request null.
            if (struct2.request != null) {
                oprot.z(CreateQrCodeArgs.REQUEST_FIELD_DESC);
                struct2.request.write(oprot);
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
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct2.isSetRequest()) {
                optionals.set(0);
            }
            // One presence bit, with bit 0 for request. The reader's Y(1) must use the same width,
            // and the body follows only when the bit is set.
            oprot.Z(optionals, 1);
            if (struct2.isSetRequest()) {
                struct2.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            CreateQrCodeArgs struct2 = (CreateQrCodeArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            // With the bit clear, request keeps its previous value.
            if (incoming.get(0)) {
                struct2.request = new CreateQrCodeRequest();
                struct2.request.read(iprot);
            }
        }

    }

    public enum Field implements x.a.a.f {
        REQUEST((short) 1, "request");

        public static final Map<String, CreateQrCodeArgs.Field> byName = new HashMap<String, CreateQrCodeArgs.Field>();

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
