package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import support.text.LogBuilder;

/**
 * Wrapper for the sendChatChecked result. Its only payload is the ErrorInfo in field 1 ("e"). A
 * null result means the field is absent on the wire, and isSetResult then returns false.
 */
public class SendChatCheckedResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("sendChatChecked_result");
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Filled in the static block. read and write look up a factory by the key iProtocol.a()
     * returns. A key with no entry gives null, and the call on it throws a NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public ErrorInfo result;

    public enum Fields implements x.a.a.f {
        E((short) 1, "e");

        /**
         * Filled once when the enum class initialises, so each wire name maps to its constant,
         * e.g. "e" to E.
         */
        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields metadata : EnumSet.allOf(Fields.class)) {
                byName.put(metadata.fieldName, metadata);
            }
        }

        Fields(short s, String fieldName2) {
            this.thriftFieldId = s;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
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

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            oprot.O(SendChatCheckedResult.STRUCT_DESC);
            // A null result writes no field header at all, so a reader of this output leaves
            // result null.
            if (struct.result != null) {
                oprot.z(SendChatCheckedResult.E_FIELD_DESC);
                struct.result.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte type = schemeField.b;
                // A field of type 0 ends the struct. Any other id, or id 1 with a type other than
                // E_FIELD_DESC's 12, is skipped rather than rejected.
                if (type == 0) {
                    iprot.u();
                    return;
                }
                if (schemeField.c != 1) {
                    x.a.a.j.j.a(iprot, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // A new ErrorInfo is made each time, so a repeated field 1 replaces the
                    // earlier value.
                    struct.result = new ErrorInfo();
                    struct.result.read(iprot);
                } else {
                    x.a.a.j.j.a(iprot, type, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // The tuple form writes no field ids: one presence bit, then the struct only when that
            // bit is set.
            BitSet optionals = new BitSet();
            if (struct.isSetResult()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.isSetResult()) {
                struct.result.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Must read exactly one bit, matching the writer's Z(optionals, 1). A different count
            // shifts everything after it.
            if (iprot.Y(1).get(0)) {
                struct.result = new ErrorInfo();
                struct.result.read(iprot);
            }
        }
    }

    public boolean isSetResult() {
        return this.result != null;
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        // Built as an EnumMap and then wrapped unmodifiable, so the metadata cannot change once it
        // is registered under this class.
        Map<Fields, x.a.a.i.b> map = new EnumMap<>(Fields.class);
        map.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(SendChatCheckedResult.class, metaDataMap);
    }

    @Override
    public void read(x.a.a.j.h iProtocol) {
        ((x.a.a.k.b) SCHEMES.get(iProtocol.a())).a().b(iProtocol, this);
    }

    @Override
    public void write(x.a.a.j.h iProtocol) {
        ((x.a.a.k.b) SCHEMES.get(iProtocol.a())).a().a(iProtocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("sendChatChecked_result(", "e:");
        if (this.result == null) {
            sb.append("null");
        } else {
            sb.append(this.result);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        SendChatCheckedResult sendChatCheckedResult = (SendChatCheckedResult) o;
        if (!SendChatCheckedResult.class.equals(sendChatCheckedResult.getClass())) {
            return SendChatCheckedResult.class.getName().compareTo(SendChatCheckedResult.class.getName());
        }
        // Unset sorts before set, because Boolean false orders below true.
        int compareTo = Boolean.valueOf(isSetResult()).compareTo(Boolean.valueOf(sendChatCheckedResult.isSetResult()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetResult()) {
            return 0;
        }
        this.result.compareTo(sendChatCheckedResult.result);
        // comparing two set results is unsupported
        throw null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SendChatCheckedResult) {
            SendChatCheckedResult other = (SendChatCheckedResult) that;
            boolean this_present_result = isSetResult();
            boolean that_present_result = other.isSetResult();
            // Two instances with no result compare equal.
            if (!this_present_result && !that_present_result) {
                return true;
            }
            if (this_present_result && that_present_result) {
                this.result.hasValue();
                // comparing two set results is unsupported
                throw null;
            }
        }
        return false;
    }
}
