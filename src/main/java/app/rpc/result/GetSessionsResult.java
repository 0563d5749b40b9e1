package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the getSessions outcome as two independent nullable fields. Nothing here keeps them
 * exclusive, so both, one or neither may be set, and each writer writes whichever are present.
 */
public class GetSessionsResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getSessions_result");

    /**
     * 15 is Thrift's list type code, matching List<Session2>. The reader accepts field 0 only with
     * that same code, so the two must change together.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)15, (short)0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
    /**
     * Keyed by scheme class and filled once in the static block with the standard and tuple
     * factories.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    /**
     * Null means unset. isSetSuccess, equals, compareTo and both writers test for null, not
     * emptiness, so an empty list counts as set and is written with size 0.
     */
    public List<Session2> success;
    public ErrorInfo exception;

    @Override
    public int compareTo(Object o) {
        GetSessionsResult other = (GetSessionsResult)o;
        if(!GetSessionsResult.class.equals(other.getClass())) {
            return GetSessionsResult.class.getName().compareTo(GetSessionsResult.class.getName());
        }
        // Presence is compared first. Unset sorts before set because Boolean false compares below
        // true.
        int lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isSetSuccess()) {
            lastComparison = x.a.a.d_2.d(this.success, other.success);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isSetException()) {
            this.exception.compareTo(other.exception);
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        }
        if(that instanceof GetSessionsResult) {
            GetSessionsResult other = (GetSessionsResult)that;
            boolean this_present_success = this.isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            // Success counts as equal when both sides lack it, and as unequal when only one side
            // has it.
            if(this_present_success || that_present_success) {
                if(!this_present_success || !that_present_success || !this.success.equals(other.success)) {
                    return false;
                }
            }

            boolean this_present_exception = this.isSetException();
            boolean that_present_exception = other.isSetException();
            if(!this_present_exception && !that_present_exception) {
                return true;
            }
            if(this_present_exception && that_present_exception) {
                this.exception.deepEquals();
                throw null;
            }
        }
        return false;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme is looked up by the class key the protocol yields. Any key other than the two
        // registered in the static block gives null here, and the call throws
        // NullPointerException.
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getSessions_result(");
        sb.append("success:");
        if(this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if(this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements x.a.a.f {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, Fields> byName = new HashMap<String, Fields>();
        public final short thriftId;
        public final String fieldName;

        static {
            for(Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {}

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c tbase) {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            oprot.O(GetSessionsResult.STRUCT_DESC);
            if(struct.success != null) {
                oprot.z(GetSessionsResult.SUCCESS_FIELD_DESC);
                // The list header is built with element type 12 and the current size, so the loop
                // must write exactly that many elements.
                oprot.F(new x.a.a.j.d_2((byte)12, struct.success.size()));
                for(Session2 element : struct.success) {
                    element.write(oprot);
                }

                oprot.G();
                oprot.A();
            }

            if(struct.exception != null) {
                oprot.z(GetSessionsResult.E_FIELD_DESC);
                struct.exception.write(oprot);
                oprot.A();
            }

            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            iprot.t();

            // Loops until a field header with type 0 arrives. An unknown id or a mismatched type
            // goes to the same call as the default branch, so that field stays null instead of
            // failing the read.
            while(true) {
                x.a.a.j.c schemeField = iprot.f();
                if(schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                switch(schemeField.c) {
                    case 0:
                        if(schemeField.b == 15) {
                            x.a.a.j.d_2 list = iprot.k();
                            // Presized to the announced count, which the loop trusts to match the
                            // encoded elements.
                            struct.success = new ArrayList<>(list.b);

                            for(int i = 0; i < list.b; ++i) {
                                Session2 element = new Session2();
                                element.read(iprot);
                                struct.success.add(element);
                            }

                            iprot.l();
                            break;
                        }

                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    case 1:
                        if(schemeField.b == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                            break;
                        }

                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);

                }

                // Runs after every field, whether it was matched or skipped.
                iprot.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {}

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {}

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {}

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c tbase) {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            // Bit 0 flags success and bit 1 the exception. For example, only the exception set
            // gives {1}. The width 2 given here must equal the one the reader passes to Y.
            BitSet optionals = new BitSet();
            if(struct.isSetSuccess()) {
                optionals.set(0);
            }

            if(struct.isSetException()) {
                optionals.set(1);
            }

            oprot.Z(optionals, 2);
            // After the bitset come the list size, each element, then the exception. The tuple
            // reader consumes them in this same order.
            if(struct.isSetSuccess()) {
                oprot.D(struct.success.size());

                for(Session2 element : struct.success) {
                    element.write(oprot);
                }
            }

            if(struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c tbase) {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            BitSet incoming = iprot.Y(2);
            // A field whose bit is clear is left as it was, not cleared.
            if(incoming.get(0)) {
                int size = iprot.i();
                struct.success = new ArrayList<>(size);

                for(int i = 0; i < size; ++i) {
                    Session2 element = new Session2();
                    element.read(iprot);
                    struct.success.add(element);
                }
            }

            if(incoming.get(1)) {
                struct.exception = new ErrorInfo();
                struct.exception.read(iprot);
            }

        }
    }

    static {
        // Runs on class load; read and write need both factories present.
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<>(GetSessionsResult.Fields.class);
        tmpMap.put(GetSessionsResult.Fields.SUCCESS, new x.a.a.i.b("success", (byte)3, new x.a.a.i.d_2((byte)15, new x.a.a.i.g((byte)12, Session2.class))));
        tmpMap.put(GetSessionsResult.Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
        // Published unmodifiable, then stored under this class in x.a.a.i.b.d.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetSessionsResult.class, metaDataMap);
    }
}
