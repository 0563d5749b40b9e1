package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct with one optional string field, searchId (id 2). It is present whenever it is
 * non-null.
 */
public class IsUseridAvailableArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("isUseridAvailable_args");
    public static final x.a.a.j.c SEARCH_ID_FIELD_DESC;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;
    public String searchId;

    public static class IsUseridAvailableArgsStandardScheme extends x.a.a.k.c {
        public IsUseridAvailableArgsStandardScheme() {
        }

        /**
         * Reads until a type byte of 0. Anything other than id 2 with type byte 11, as in
         * SEARCH_ID_FIELD_DESC, is skipped. If id 2 appears more than once, the last value wins.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == (byte) 0) {
                    break;
                } else if (schemeField.c != (short) 2) {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                } else if (b == (byte) 11) {
                    args.searchId = iprot.s();
                } else {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
            // Throws NullPointerException if the struct was null. The result is unused.
            args.getClass();
        }

        /**
         * A null searchId produces an empty struct, which the standard reader turns back into a
         * null field.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            args.getClass();
            oprot.O(IsUseridAvailableArgs.STRUCT_DESC);
            if (args.searchId != null) {
                oprot.z(IsUseridAvailableArgs.SEARCH_ID_FIELD_DESC);
                oprot.N(args.searchId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class IsUseridAvailableArgsStandardSchemeFactory implements x.a.a.k.b {
        public IsUseridAvailableArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new IsUseridAvailableArgsStandardScheme();
        }
    }

    public static class IsUseridAvailableArgsTupleScheme extends x.a.a.k.d_2 {
        public IsUseridAvailableArgsTupleScheme() {
        }

        /**
         * A 1-bit presence mask comes before the value. The writer below must use the same width.
         */
        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            if (((x.a.a.j.m) prot).Y(1).get(0)) {
                args.searchId = prot.s();
            }
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            IsUseridAvailableArgs args = (IsUseridAvailableArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (args.isSetSearchId()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (args.isSetSearchId()) {
                oprot.N(args.searchId);
            }
        }
    }

    public static class IsUseridAvailableArgsTupleSchemeFactory implements x.a.a.k.b {
        public IsUseridAvailableArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new IsUseridAvailableArgsTupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        SEARCH_ID((short) 2, "searchId");

        /**
         * Keyed by fieldName, so each constant needs a distinct name.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields v : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(v.fieldName, v);
            }
        }

        private Fields(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        // read() and write() can only find these two scheme classes.
        SCHEMES = new HashMap<>();
        SCHEMES.put(x.a.a.k.c.class, new IsUseridAvailableArgsStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new IsUseridAvailableArgsTupleSchemeFactory());
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<>(Fields.class);
        tmpMap.put(Fields.SEARCH_ID, new x.a.a.i.b("searchId", (byte) 3, new x.a.a.i.c((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(IsUseridAvailableArgs.class, META_DATA_MAP);
        // This id and type byte must match the checks in the standard reader.
        SEARCH_ID_FIELD_DESC = new x.a.a.j.c("searchId", (byte) 11, (short) 2);
    }

    public IsUseridAvailableArgs() {
    }

    /**
     * A constant hash stays consistent with equals for any searchId.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetSearchId() {
        return this.searchId != null;
    }

    /**
     * The scheme is chosen by the key prot.a() returns. A key missing from SCHEMES gives null, and
     * the chained call then throws NullPointerException.
     */
    @Override
    public void read(x.a.a.j.h prot) {
        SCHEMES.get(prot.a()).a().b(prot, this);
    }

    @Override
    public void write(x.a.a.j.h prot) {
        SCHEMES.get(prot.a()).a().a(prot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("isUseridAvailable_args(");
        sb.append("searchId:");
        String str = this.searchId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * A null searchId sorts before any non-null one. Two non-null values are ordered by
     * String.compareTo, and two nulls give 0.
     */
    @Override
    public int compareTo(Object o) {
        IsUseridAvailableArgs other = (IsUseridAvailableArgs) o;
        int lastComparison;
        if (IsUseridAvailableArgs.class.equals(other.getClass())) {
            lastComparison = Boolean.valueOf(isSetSearchId()).compareTo(Boolean.valueOf(other.isSetSearchId()));
            if (lastComparison == 0 && isSetSearchId()) {
                lastComparison = this.searchId.compareTo(other.searchId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
        } else {
            lastComparison = IsUseridAvailableArgs.class.getName().compareTo(IsUseridAvailableArgs.class.getName());
        }
        return lastComparison;
    }

    /**
     * Two instances whose searchId is null are equal. Otherwise both strings must be present and
     * equal by String.equals.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof IsUseridAvailableArgs)) {
            return false;
        }
        IsUseridAvailableArgs other = (IsUseridAvailableArgs) that;
        boolean this_present_searchId = isSetSearchId();
        boolean that_present_searchId = other.isSetSearchId();
        if (!this_present_searchId && !that_present_searchId) {
            return true;
        }
        if (!this_present_searchId || !that_present_searchId || !this.searchId.equals(other.searchId)) {
            return false;
        }
        return true;
    }
}
