package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of getSecondAuthMethod: success (id 0) holds the response and e (id 1) holds the
 * AuthException. Each is written only when non-null, and nothing here prevents both from being
 * set.
 */
public class GetSecondAuthMethodResult implements x.a.a.c, Serializable, Cloneable, Comparable<GetSecondAuthMethodResult> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getSecondAuthMethod_result");

    public int compareTo(GetSecondAuthMethodResult other) {
        int lastComparison = 0;
        if (!GetSecondAuthMethodResult.class.equals(other.getClass())) {
            return GetSecondAuthMethodResult.class.getName().compareTo(GetSecondAuthMethodResult.class.getName());
        }

        // Unset sorts before set, because Boolean false compares below true. success decides
        // first; e is checked only on a tie.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetE()) {
            lastComparison = this.e.compareTo(other.e);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetSecondAuthMethodResult) {
            return this._equals((GetSecondAuthMethodResult) that);
        }
        return false;
    }

    private boolean _equals(GetSecondAuthMethodResult that) {
        if (that == null) {
            return false;
        }

        boolean thisSuccess = this.isSetSuccess();
        boolean thatSuccess = that.isSetSuccess();
        // If success is unset on both sides, the result depends on e alone. If it is set on only
        // one side, the two results are never equal.
        if (!thisSuccess && !thatSuccess) {
            boolean thisE = this.isSetE();
            boolean thatE = that.isSetE();
            return !thisE && !thatE || thisE && thatE && this.e.isValid();
        } else if (thisSuccess && thatSuccess) {
            throw new RuntimeException("thrift compaction");
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Both fields use code 12, and StandardScheme.b checks the same code per id. Changing one here
     * without the matching case makes the reader skip that field.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public GetSecondAuthMethodResponse success;
    public AuthException e;

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    }

    public void read(x.a.a.j.h iprot) {
        STRUCT_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        STRUCT_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

    }

    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;

    static {
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        tmpMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3,
                new x.a.a.i.g((byte) 12, GetSecondAuthMethodResponse.class)));
        tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3,
                new x.a.a.i.c((byte) 12)));
        // The map is made unmodifiable before it goes into x.a.a.i.b.d, keyed by this class,
        // during class initialization.
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetSecondAuthMethodResult.class, METADATA_MAP);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("getSecondAuthMethod_result(");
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

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            GetSecondAuthMethodResponse getSecondAuthMethodResponse = getSecondAuthMethodResult.success;
            oprot.O(STRUCT_DESC);
            // A null field is left out entirely, so the reader sees it as absent and its own field
            // stays null.
            if (getSecondAuthMethodResult.success != null) {
                oprot.z(GetSecondAuthMethodResult.SUCCESS_FIELD_DESC);
                getSecondAuthMethodResult.success.write(oprot);
                oprot.A();
            }
            if (getSecondAuthMethodResult.e != null) {
                oprot.z(GetSecondAuthMethodResult.E_FIELD_DESC);
                getSecondAuthMethodResult.e.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    GetSecondAuthMethodResponse getSecondAuthMethodResponse = getSecondAuthMethodResult.success;
                    return;
                }
                switch (schemeField.c) {
                    case 0:
                        if (schemeField.b == 12) {
                            // A fresh object is built for each occurrence, so a repeated field
                            // replaces the earlier value rather than merging with it.
                            getSecondAuthMethodResult.success = new GetSecondAuthMethodResponse();
                            getSecondAuthMethodResult.success.read(iprot);
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case 1:
                        if (schemeField.b == 12) {
                            getSecondAuthMethodResult.e = new AuthException();
                            getSecondAuthMethodResult.e.read(iprot);
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    // Ids other than 0 and 1 are skipped.
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (getSecondAuthMethodResult.isSetSuccess()) {
                optionals.set(0);
            }
            if (getSecondAuthMethodResult.isSetE()) {
                optionals.set(1);
            }
            // Bit 0 is success and bit 1 is e, and the structs follow in that same order. b tests
            // the bits and reads the structs in this order, so both sides must change together.
            oprot.Z(optionals, 2);
            if (getSecondAuthMethodResult.isSetSuccess()) {
                getSecondAuthMethodResult.success.write(oprot);
            }
            if (getSecondAuthMethodResult.isSetE()) {
                getSecondAuthMethodResult.e.write(oprot);
            }
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Must equal the width of 2 written in a; any other count misaligns everything read
            // after it.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                getSecondAuthMethodResult.success = new GetSecondAuthMethodResponse();
                getSecondAuthMethodResult.success.read(iprot);
            }
            if (incoming.get(1)) {
                getSecondAuthMethodResult.e = new AuthException();
                getSecondAuthMethodResult.e.read(iprot);
            }
        }
    }
}
