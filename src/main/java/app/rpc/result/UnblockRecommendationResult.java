package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result with no success field, only an optional error, so field ids start at 1. An instance with
 * a null exception writes no fields.
 */
public class UnblockRecommendationResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("unblockRecommendation_result");
    /**
     * Id 1 with type 12; the reader stores id 1 only when it arrives with type 12.
     */
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    /**
     * Null means unset; isSetException and both writers test only for null.
     */
    public ErrorInfo exception;
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    public UnblockRecommendationResult() {
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public int compareTo(Object o) {
        UnblockRecommendationResult other = (UnblockRecommendationResult)o;
        if(!UnblockRecommendationResult.class.equals(other.getClass())) {
            return UnblockRecommendationResult.class.getName().compareTo(UnblockRecommendationResult.class.getName());
        } else {
            int lastComparison = 0;
            // No exception sorts before a present one.
            lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetException()) {
                    this.exception.compareTo(other.exception);
                    throw null;
                }

                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        } else if(that instanceof UnblockRecommendationResult) {
            UnblockRecommendationResult other = (UnblockRecommendationResult)that;
            boolean this_present_exception = this.isSetException();
            boolean that_present_exception = other.isSetException();
            if(!this_present_exception && !that_present_exception) {
                return true;
            }
            if(this_present_exception && that_present_exception) {
                this.exception.deepEquals();
                throw null;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("unblockRecommendation_result(");
        sb.append("e:");
        if(this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }

        sb.append(")");
        return sb.toString();
    }

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        // Only E is listed, so the metadata, Fields and the ids read and written must stay in
        // step.
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<>(Fields.class);
        tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(UnblockRecommendationResult.class, metaDataMap);
    }

    public static enum Fields implements x.a.a.f {
        E((short)1, "e");

        public static final Map<String, Fields> byName = new HashMap<String, Fields>();
        public final short thriftId;
        public final String fieldName;

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        static {
            for(Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }

        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c tbase) {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            iprot.O(STRUCT_DESC);
            // With exception null, only the struct framing is written.
            if(struct.exception != null) {
                iprot.z(E_FIELD_DESC);
                struct.exception.write(iprot);
                iprot.A();
            }

            iprot.B();
            iprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            iprot.t();

            // Every id other than 1, including 0, goes to the default call and nothing is stored.
            while(true) {
                x.a.a.j.c schemeField = iprot.f();
                if(schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                switch(schemeField.c) {
                    case 1:
                        if(schemeField.b == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }

                iprot.g();
            }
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
        public void a(x.a.a.j.h prot, x.a.a.c tbase) {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            // With a single field, bit 0 is the exception here, unlike the two-field results where
            // it is bit 1. The width 1 must match the reader's Y(1).
            BitSet optionals = new BitSet();
            if(struct.isSetException()) {
                optionals.set(0);
            }

            oprot.Z(optionals, 1);
            if(struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c tbase) {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            BitSet incoming = iprot.Y(1);
            // When bit 0 is clear the field is untouched, so a reused instance keeps any earlier
            // exception.
            if(incoming.get(0)) {
                struct.exception = new ErrorInfo();
                struct.exception.read(iprot);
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
}
