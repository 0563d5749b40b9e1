package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result holder for acquireCallRoute. success uses field id 0, the slot Thrift uses for a method's
 * return value. Both fields are optional, and nothing here stops both from being set.
 */
public class AcquireCallRouteResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("acquireCallRoute_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<AcquireCallRouteResultFields, x.a.a.i.b> metaDataMap;
    public ErrorInfo e;
    public CallRoute success;

    public static class AcquireCallRouteResultStandardScheme extends x.a.a.k.c {
        /**
         * The marker argument is ignored, and the factories pass null.
         */
        public AcquireCallRouteResultStandardScheme(ResultSchemeMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            iprot.t();
            // The loop ends only at type byte 0. A payload with neither field leaves both as they
            // were before the read.
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b != (byte) 0) {
                    switch (schemeField.c) {
                        case (short) 0:
                            if (b == (byte) 12) {
                                // A new CallRoute is built per arrival, so a repeated id 0
                                // replaces the earlier value.
                                struct.success = new CallRoute();
                                struct.success.read(iprot);
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 1:
                            if (b == (byte) 12) {
                                struct.e = new ErrorInfo();
                                struct.e.read(iprot);
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            oprot.O(AcquireCallRouteResult.STRUCT_DESC);
            // Fields are written in id order, success then e, and null ones are omitted.
            if (struct.success != null) {
                oprot.z(AcquireCallRouteResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.A();
            }
            if (struct.e != null) {
                oprot.z(AcquireCallRouteResult.E_FIELD_DESC);
                struct.e.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class AcquireCallRouteResultStandardSchemeFactory implements x.a.a.k.b {
        public AcquireCallRouteResultStandardSchemeFactory(ResultSchemeMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new AcquireCallRouteResultStandardScheme(null);
        }
    }

    public static class AcquireCallRouteResultTupleScheme extends x.a.a.k.d_2 {
        public AcquireCallRouteResultTupleScheme(ResultSchemeMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 is success and bit 1 is e. With only e set, the BitSet is {1} and only that
            // struct follows. Both tuple methods must keep this order.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetE()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetE()) {
                struct.e.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Reads two bits, the width the writer passes.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.success = new CallRoute();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.e = new ErrorInfo();
                struct.e.read(iprot);
            }
        }
    }

    public static class AcquireCallRouteResultTupleSchemeFactory implements x.a.a.k.b {
        public AcquireCallRouteResultTupleSchemeFactory(ResultSchemeMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new AcquireCallRouteResultTupleScheme(null);
        }
    }

    public enum AcquireCallRouteResultFields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, AcquireCallRouteResultFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (AcquireCallRouteResultFields field : EnumSet.allOf(AcquireCallRouteResultFields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private AcquireCallRouteResultFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    static {
        // Both factories are keyed by scheme class, and read and write look them up by the key the
        // protocol reports.
        schemes.put(x.a.a.k.c.class, new AcquireCallRouteResultStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new AcquireCallRouteResultTupleSchemeFactory(null));
        Map<AcquireCallRouteResultFields, x.a.a.i.b> tmpMap = new EnumMap(AcquireCallRouteResultFields.class);
        tmpMap.put(AcquireCallRouteResultFields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, CallRoute.class)));
        tmpMap.put(AcquireCallRouteResultFields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        // The wrapper makes any later put throw UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(AcquireCallRouteResult.class, metaDataMap);
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // A key other than the two registered classes gets null from the map and ends in a
        // NullPointerException.
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("acquireCallRoute_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        AcquireCallRouteResult other = (AcquireCallRouteResult) o;
        // The cast above already throws ClassCastException for other types, and a null argument
        // fails at getClass.
        if (!AcquireCallRouteResult.class.equals(other.getClass())) {
            // always 0: the class name is compared with itself
            return AcquireCallRouteResult.class.getName().compareTo(AcquireCallRouteResult.class.getName());
        }
        int lastComparison;
        // An absent success sorts before a present one, so unset here and set in other gives -1.
        // With both unset, presence of e decides next.
        int lastComparison2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison2 == 0) {
            if (isSetSuccess()) {
                // comparing the nested struct never returns normally
                this.success.compareTo(other.success);
                throw null;
            }
            lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetE()) {
                // comparing the nested struct never returns normally
                this.e.compareTo(other.e);
                throw null;
            }
            return 0;
        }
        lastComparison = lastComparison2;
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof AcquireCallRouteResult)) {
            return false;
        }
        AcquireCallRouteResult other = (AcquireCallRouteResult) that;
        // Two absent fields count as equal. Exactly one present makes the objects unequal before
        // any content is examined.
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!this_present_success || !that_present_success) {
                return false;
            }
            throw new RuntimeException("thrift compaction");
        }
        boolean this_present_e = isSetE();
        boolean that_present_e = other.isSetE();
        if (this_present_e || that_present_e) {
            if (!this_present_e || !that_present_e) {
                return false;
            }
            // comparing the nested struct never returns normally
            this.e.throwCompactionError();
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, which is consistent with equals, but every
        // instance falls into one hash bucket.
        return 0;
    }
}
