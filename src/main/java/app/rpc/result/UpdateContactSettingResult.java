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
 * Wrapper for the updateContactSetting result. It carries only an optional ErrorInfo in field 1
 * ("e"), and null stands for absent.
 */
public class UpdateContactSettingResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateContactSetting_result");
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Populated by the static block. read and write choose a factory by the key from
     * iProtocol.a(). With no entry for that key, the call on the null factory throws a
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public ErrorInfo result;

    public enum Fields implements x.a.a.f {
        E((short) 1, "e");

        /**
         * Built once at enum initialisation, mapping the wire name "e" to E.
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
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            oprot.O(UpdateContactSettingResult.STRUCT_DESC);
            // When result is null the field is left out entirely, not written as an empty struct.
            if (struct.result != null) {
                oprot.z(UpdateContactSettingResult.E_FIELD_DESC);
                struct.result.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte type = schemeField.b;
                // Type 0 ends the loop. Fields with another id, or id 1 with a type other than 12,
                // are passed over, so extra fields do not stop decoding.
                if (type == 0) {
                    iprot.u();
                    return;
                }
                if (schemeField.c != 1) {
                    x.a.a.j.j.a(iprot, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // Each field 1 gets a fresh ErrorInfo, and a later duplicate overwrites the
                    // first.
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
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Tuple encoding: one presence bit, then the struct only if present. No field ids are
            // written, so reader and writer must agree on bit count and order.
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
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Reads one bit to mirror Z(optionals, 1) in the writer.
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
        // The metadata is frozen with unmodifiableMap before it is registered globally under this
        // class.
        Map<Fields, x.a.a.i.b> map = new EnumMap<>(Fields.class);
        map.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(UpdateContactSettingResult.class, metaDataMap);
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
        StringBuilder sb = LogBuilder.newBuilder("updateContactSetting_result(", "e:");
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
        UpdateContactSettingResult updateContactSettingResult = (UpdateContactSettingResult) o;
        if (!UpdateContactSettingResult.class.equals(updateContactSettingResult.getClass())) {
            return UpdateContactSettingResult.class.getName().compareTo(UpdateContactSettingResult.class.getName());
        }
        // An instance without a result sorts before one with it (false < true).
        int compareTo = Boolean.valueOf(isSetResult()).compareTo(Boolean.valueOf(updateContactSettingResult.isSetResult()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetResult()) {
            return 0;
        }
        this.result.compareTo(updateContactSettingResult.result);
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
        if (that instanceof UpdateContactSettingResult) {
            UpdateContactSettingResult other = (UpdateContactSettingResult) that;
            boolean this_present_result = isSetResult();
            boolean that_present_result = other.isSetResult();
            // Both absent counts as equal.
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
