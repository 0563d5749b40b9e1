package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ValidateProfileResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("validateProfile_result");

    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c SECOND_FIELD_DESC = new x.a.a.j.c("", (byte) 12, (short) 1);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = 
            new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new ResultStandardSchemeFactory(null));
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new ResultTupleSchemeFactory(null));
    }

    public CallRouteResponse success;
    public AuthException fault;

    /**
     * The set of fields this struct contains.
     */
    public enum ResultField implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "");

        public static final Map<String, ResultField> BY_NAME = new HashMap<String, ResultField>();

        static {
            for (ResultField field : EnumSet.allOf(ResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short fieldId;
        public final String fieldName;

        ResultField(short fieldId, String fieldName) {
            this.fieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return fieldId;
        }
    }

    public static final Map<ResultField, x.a.a.i.b> META_DATA;
    static {
        Map<ResultField, x.a.a.i.b> tmpMap = new EnumMap<ResultField, x.a.a.i.b>(ResultField.class);

        tmpMap.put(ResultField.SUCCESS, 
                new x.a.a.i.b(
                    "success",
                    (byte) 3, 
                    new x.a.a.i.g((byte) 12, CallRouteResponse.class)
                )
            );

        tmpMap.put(
            ResultField.E, 
                new x.a.a.i.b(
                    "",
                    (byte) 3, 
                    new x.a.a.i.c((byte) 12)
                )
            );

        META_DATA = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(ValidateProfileResult.class, META_DATA);
    }

    public ValidateProfileResult() {
    }

    /** 
     * Returns true if field success is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    /** 
     * Returns true if field fault is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetFault() {
        return this.fault != null;
    }

    @Override
    public boolean equals(
        Object that
    ) {
        if (that == null) {
            return false;
        }
        if (that instanceof ValidateProfileResult) {
            ValidateProfileResult other = (ValidateProfileResult) that;

            boolean thisPresentSuccess = true && this.isSetSuccess();
            boolean thatPresentSuccess = true && other.isSetSuccess();
            if (thisPresentSuccess || thatPresentSuccess) {
                if (!(thisPresentSuccess && thatPresentSuccess)) {
                    return false;
                }
                throw new RuntimeException("thrift compaction");
            }

            boolean thisPresentFault = true && this.isSetFault();
            boolean thatPresentFault = true && other.isSetFault();
            if (thisPresentFault || thatPresentFault) {
                if (!(thisPresentFault && thatPresentFault)) {
                    return false;
                }
                this.fault.isFieldSet();
                throw null;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(
        Object o
    ) {
        ValidateProfileResult other = (ValidateProfileResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            this.success.compareTo(other.success);
            throw null;
        }
        lastComparison = Boolean.valueOf(isSetFault()).compareTo(other.isSetFault());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFault()) {
            this.fault.compareTo(other.fault);
            throw null;
        }
        return 0;
    }

    @Override
    public void read(
        x.a.a.j.h iprot
    ) {
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(
        x.a.a.j.h oprot
    ) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("validateProfile_result(");

        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("");
        if (this.fault == null) {
            sb.append("null");
        } else {
            sb.append(this.fault);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class ResultStandardSchemeFactory implements x.a.a.k.b {
        public ResultStandardSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new ResultStandardScheme(null);
        }
    }

    public static class ResultStandardScheme extends x.a.a.k.c {
        public ResultStandardScheme(ConstructorTag tag) {
        }

        @Override
        public void b(
            x.a.a.j.h iprot, 
            x.a.a.c base
        ) {
            ValidateProfileResult struct = (ValidateProfileResult) base;
            x.a.a.j.c schemeField;
            iprot.t();
            while (true) {
                schemeField = iprot.f();
                // type 0 marks the end of the struct
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 0:
                        if (schemeField.b == 12) {
                            struct.success = new CallRouteResponse();
                            struct.success.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        if (schemeField.b == 12) {
                            struct.fault = new AuthException();
                            struct.fault.read(iprot);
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
        public void a(
            x.a.a.j.h oprot, 
            x.a.a.c base
        ) {
            ValidateProfileResult struct = (ValidateProfileResult) base;

            oprot.O(STRUCT_DESC);
            if (struct.success != null) {
                oprot.z(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.A();
            }
            if (struct.fault != null) {
                oprot.z(SECOND_FIELD_DESC);
                struct.fault.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class ResultTupleSchemeFactory implements x.a.a.k.b {
        public ResultTupleSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new ResultTupleScheme(null);
        }
    }

    public static class ResultTupleScheme extends x.a.a.k.d_2 {
        public ResultTupleScheme(ConstructorTag tag) {
        }

        @Override
        public void a(
            x.a.a.j.h prot, 
            x.a.a.c base
        ) {
            ValidateProfileResult struct = (ValidateProfileResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetFault()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetFault()) {
                struct.fault.write(oprot);
            }
        }

        @Override
        public void b(
            x.a.a.j.h prot, 
            x.a.a.c base
        ) {
            ValidateProfileResult struct = (ValidateProfileResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.success = new CallRouteResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.fault = new AuthException();
                struct.fault.read(iprot);
            }
        }
    }
}
