package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Outcome of getConfigurations: success holds Configurations and error holds ErrorInfo. Neither
 * encoder requires exactly one of them. Each field is optional on its own, so a message may carry
 * both or none.
 */
public class GetConfigurationsResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getConfigurations_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactories = new HashMap();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public ErrorInfo error;
    public Configurations success;

    /**
     * Compact encoding with a two-bit presence set, then the present values with no headers. Bit 0
     * is success and bit 1 is error in both the reader and writer. Reordering one side alone
     * misreads every later byte.
     */
    public static class GetConfigurationsResultStandardScheme extends x.a.a.k.d_2 {
        public GetConfigurationsResultStandardScheme(SchemeAccessMarker access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            x.a.a.j.m iprot2 = (x.a.a.j.m) iprot;
            BitSet incoming = iprot2.Y(2);
            if (incoming.get(0)) {
                struct.success = new Configurations();
                struct.success.read(iprot2);
            }
            // Reading does not clear fields first, so a field whose bit is clear keeps the value
            // it had before.
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot2);
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            x.a.a.j.m oprot2 = (x.a.a.j.m) oprot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // The width 2 passed here must match Y(2) in the reader.
            oprot2.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot2);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot2);
            }
        }
    }

    public static class GetConfigurationsResultStandardSchemeFactory implements x.a.a.k.b {
        public GetConfigurationsResultStandardSchemeFactory(SchemeAccessMarker access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetConfigurationsResultStandardScheme(null);
        }
    }

    /**
     * Field-by-field encoding. Every value is preceded by its id and type code, and a type byte of
     * 0 ends the loop.
     */
    public static class GetConfigurationsResultTupleScheme extends x.a.a.k.c {
        public GetConfigurationsResultTupleScheme(SchemeAccessMarker access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b != (byte) 0) {
                    switch (schemeField.c) {
                        case (short) 0:
                            // A success field arriving with a type other than 12 takes the same
                            // path as an unknown id, so success is not assigned.
                            if (b == (byte) 12) {
                                struct.success = new Configurations();
                                struct.success.read(iprot);
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 1:
                            // The same rule applies to id 1: only type 12 is read into error.
                            if (b == (byte) 12) {
                                struct.error = new ErrorInfo();
                                struct.error.read(iprot);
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
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            oprot.O(GetConfigurationsResult.STRUCT_DESC);
            // Null fields are left out entirely rather than written empty.
            if (struct.success != null) {
                oprot.z(GetConfigurationsResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.A();
            }
            if (struct.error != null) {
                oprot.z(GetConfigurationsResult.E_FIELD_DESC);
                struct.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class GetConfigurationsResultTupleSchemeFactory implements x.a.a.k.b {
        public GetConfigurationsResultTupleSchemeFactory(SchemeAccessMarker access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetConfigurationsResultTupleScheme(null);
        }
    }

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        /**
         * The wire name is "e", while the Java field is error. A lookup by "error" in byName finds
         * nothing.
         */
        E((short) 1, "e");

        public static final Map<String, Fields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    /**
     * Set means non-null. Writing null to success removes it from the next encoded message.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    static {
        // The keys are the classes returned by the protocol's a(). With any other protocol class,
        // schemeFactories.get yields null and read or write throws NullPointerException.
        schemeFactories.put(x.a.a.k.c.class, new GetConfigurationsResultTupleSchemeFactory(null));
        schemeFactories.put(x.a.a.k.d_2.class, new GetConfigurationsResultStandardSchemeFactory(null));
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, Configurations.class)));
        // Only the type code 12 is recorded for e, while success also names Configurations.
        tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetConfigurationsResult.class, metaDataMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getConfigurations_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // Each call builds a new scheme object, so nothing carries over between reads.
        schemeFactories.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemeFactories.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int compareTo(Object other) {
        GetConfigurationsResult typedOther = (GetConfigurationsResult) other;
        if (!GetConfigurationsResult.class.equals(typedOther.getClass())) {
            return GetConfigurationsResult.class.getName().compareTo(GetConfigurationsResult.class.getName());
        }
        int _val = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (_val != 0) {
            return _val;
        }
        if (isSetSuccess()) {
            // field comparison is not available in this build
            this.success.compareTo(typedOther.success);
            throw null;
        }
        _val = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(typedOther.isSetError()));
        if (_val != 0) {
            return _val;
        }
        if (isSetError()) {
            this.error.compareTo(typedOther.error);
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetConfigurationsResult) {
            GetConfigurationsResult other = (GetConfigurationsResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            if (!(this_present_success || that_present_success)) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    return true;
                }
                if (this_present_error && that_present_error) {
                    // field comparison is not available in this build
                    this.error.isSetFirstField();
                    throw null;
                }
            } else if (this_present_success && that_present_success) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
