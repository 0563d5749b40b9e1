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
 * Argument struct for getPopularBuddyLists with two optional strings. Field ids start at 2; an
 * incoming id 1 is treated like any unknown id.
 */
public class GetPopularBuddyListsArgs implements x.a.a.c, Serializable, Cloneable, Comparable<GetPopularBuddyListsArgs> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getPopularBuddyLists_args");
    public static final x.a.a.j.c LANGUAGE_FIELD_DESC = new x.a.a.j.c("language", (byte) 11, (short) 2);
    public static final x.a.a.j.c COUNTRY_FIELD_DESC = new x.a.a.j.c("country", (byte) 11, (short) 3);

    public static class GetPopularBuddyListsArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetPopularBuddyListsArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetPopularBuddyListsArgsStandardScheme();
        }
    }

    public static class GetPopularBuddyListsArgsStandardScheme extends x.a.a.k.c {
        public GetPopularBuddyListsArgsStandardScheme() {
        }

        /**
         * Reads until a field with type code 0 arrives. Only ids 2 and 3 with type code 11 are
         * stored; everything else goes to x.a.a.j.j.a and leaves the struct unchanged.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == (byte) 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case (short) 2:
                        if (schemeField.b == (byte) 11) {
                            struct.language = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (schemeField.b == (byte) 11) {
                            struct.country = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        /**
         * Only non-null fields are written, language before country. A struct with neither set
         * writes just the descriptor and the closing calls.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            oprot.O(GetPopularBuddyListsArgs.STRUCT_DESC);
            if (struct.language != null) {
                oprot.z(GetPopularBuddyListsArgs.LANGUAGE_FIELD_DESC);
                oprot.N(struct.language);
                oprot.A();
            }
            if (struct.country != null) {
                oprot.z(GetPopularBuddyListsArgs.COUNTRY_FIELD_DESC);
                oprot.N(struct.country);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class GetPopularBuddyListsArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetPopularBuddyListsArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetPopularBuddyListsArgsTupleScheme();
        }
    }

    public static class GetPopularBuddyListsArgsTupleScheme extends x.a.a.k.d_2 {
        public GetPopularBuddyListsArgsTupleScheme() {
        }

        /**
         * Mask of width 2: bit 0 is language (id 2), bit 1 is country (id 3). Bit numbers sit two
         * below the field ids here. With only country set, the mask has just bit 1 and one string
         * follows.
         */
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetLanguage()) {
                optionals.set(0);
            }
            if (struct.isSetCountry()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct.isSetLanguage()) {
                oprot.N(struct.language);
            }
            if (struct.isSetCountry()) {
                oprot.N(struct.country);
            }
        }

        /**
         * Reads the 2-bit mask, then the strings in bit order. A clear bit leaves that field
         * untouched.
         */
        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetPopularBuddyListsArgs struct = (GetPopularBuddyListsArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.language = iprot.s();
            }
            if (incoming.get(1)) {
                struct.country = iprot.s();
            }
        }
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES = new HashMap();
    public static final Map<GetPopularBuddyListsArgsFields, x.a.a.i.b> METADATA_MAP;
    public String country;
    public String language;

    /**
     * The ids 2 and 3 must stay in step with LANGUAGE_FIELD_DESC and COUNTRY_FIELD_DESC.
     */
    public enum GetPopularBuddyListsArgsFields implements x.a.a.f {
        LANGUAGE((short) 2, "language"),
        COUNTRY((short) 3, "country");
        
        public static final Map<String, GetPopularBuddyListsArgsFields> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String name;

        static {
            Iterator it = EnumSet.allOf(GetPopularBuddyListsArgsFields.class).iterator();
            while (it.hasNext()) {
                GetPopularBuddyListsArgsFields field = (GetPopularBuddyListsArgsFields) it.next();
                BY_NAME.put(field.name, field);
            }
        }

        private GetPopularBuddyListsArgsFields(short thriftFieldId, String name) {
            this.thriftFieldId = thriftFieldId;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        STANDARD_SCHEMES.put(x.a.a.k.c.class, new GetPopularBuddyListsArgsStandardSchemeFactory());
        STANDARD_SCHEMES.put(x.a.a.k.d_2.class, new GetPopularBuddyListsArgsTupleSchemeFactory());
        Map<GetPopularBuddyListsArgsFields, x.a.a.i.b> tmpMap = new EnumMap(GetPopularBuddyListsArgsFields.class);
        tmpMap.put(GetPopularBuddyListsArgsFields.LANGUAGE, new x.a.a.i.b("language", (byte) 3, new x.a.a.i.c((byte) 11)));
        tmpMap.put(GetPopularBuddyListsArgsFields.COUNTRY, new x.a.a.i.b("country", (byte) 3, new x.a.a.i.c((byte) 11)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetPopularBuddyListsArgs.class, METADATA_MAP);
    }

    public boolean isSetLanguage() {
        if (this.language != null) {
            return true;
        }
        return false;
    }

    public boolean isSetCountry() {
        if (this.country != null) {
            return true;
        }
        return false;
    }

    /**
     * Null equals null for each field. A set value against an unset one is unequal, and set
     * strings are compared by String.equals, which is case-sensitive.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetPopularBuddyListsArgs)) {
            return false;
        }
        GetPopularBuddyListsArgs that = (GetPopularBuddyListsArgs) obj;
        boolean this_present_language;
        boolean that_present_language;
        if (this.language != null) {
            this_present_language = true;
        } else {
            this_present_language = false;
        }
        if (that.language != null) {
            that_present_language = true;
        } else {
            that_present_language = false;
        }
        if ((this_present_language || that_present_language) && (!this_present_language || !that_present_language || !this.language.equals(that.language))) {
            return false;
        }
        boolean this_present_country;
        boolean that_present_country;
        if (this.country != null) {
            this_present_country = true;
        } else {
            this_present_country = false;
        }
        if (that.country != null) {
            that_present_country = true;
        } else {
            that_present_country = false;
        }
        if ((this_present_country || that_present_country) && (!this_present_country || !that_present_country || !this.country.equals(that.country))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * language decides first, then country. Unset sorts before set, and set strings compare
     * lexicographically by UTF-16 code unit, so "Z" sorts before "a".
     */
    @Override
    public int compareTo(GetPopularBuddyListsArgs other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(Boolean.valueOf(other.isSetLanguage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLanguage() && (lastComparison = this.language.compareTo(other.language)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetCountry()).compareTo(Boolean.valueOf(other.isSetCountry()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCountry() && (lastComparison = this.country.compareTo(other.country)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        STANDARD_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        STANDARD_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getPopularBuddyLists_args(");
        sb.append("language:");
        if (this.language == null) {
            sb.append("null");
        } else {
            sb.append(this.language);
        }
        sb.append(", ");
        sb.append("country:");
        if (this.country == null) {
            sb.append("null");
        } else {
            sb.append(this.country);
        }
        sb.append(")");
        return sb.toString();
    }
}
