package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of the getCountries call, carrying one optional countryGroup enum. The field counts as
 * present exactly when it is non-null, so it has no presence bit.
 */
public class GetCountriesArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getCountries_args");
    public static final x.a.a.j.c COUNTRY_GROUP_FIELD_DESC = new x.a.a.j.c("countryGroup", (byte) 8, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public EconomicAreaFlag countryGroup;
    
    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> map = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        schemes = map;
    }
    
    static {
        GetCountriesArgs.schemes.put(x.a.a.k.c.class, new GetCountriesArgsStandardSchemeFactory());
        GetCountriesArgs.schemes.put(x.a.a.k.d_2.class, new GetCountriesArgsTupleSchemeFactory());
        Map<Fields, x.a.a.i.b> map = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        // The metadata records the field as the EconomicAreaFlag enum class. The wire carries the
        // enum as an int, as the writers below show.
        map.put(Fields.COUNTRY_GROUP, new x.a.a.i.b("countryGroup", (byte) 3, new x.a.a.i.a((byte) 16, EconomicAreaFlag.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(GetCountriesArgs.class, metaDataMap);
    }
    
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetCountriesArgs) {
            final GetCountriesArgs obj = (GetCountriesArgs) that;
            final boolean this_present_countryGroup = this.isSetCountryGroup();
            final boolean that_present_countryGroup = obj.isSetCountryGroup();
            // Two absent groups are equal. If only one side has a group they differ, and otherwise
            // the enum constants are compared.
            return (!this_present_countryGroup && !that_present_countryGroup) || (this_present_countryGroup && that_present_countryGroup && this.countryGroup.equals(obj.countryGroup));
        }
        return false;
    }
    
    public boolean isSetCountryGroup() {
        return this.countryGroup != null;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    @Override
    public void read(final x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("getCountries_args(");
        builder.append("countryGroup:");
        if (this.countryGroup == null) {
            builder.append("null");
        } else {
            builder.append(this.countryGroup);
        }
        return builder.append(")").toString();
    }
    
    @Override
    public void write(final x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }
    
    @Override
    public int compareTo(final Object o) {
        final GetCountriesArgs that = (GetCountriesArgs) o;
        int lastComparison = 0;
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }
        lastComparison = Boolean.valueOf(this.isSetCountryGroup()).compareTo(that.isSetCountryGroup());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetCountryGroup()) {
            // Enum compareTo orders by declaration order, not by the int written on the wire.
            lastComparison = this.countryGroup.compareTo(that.countryGroup);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    public enum Fields implements x.a.a.f
    {
        COUNTRY_GROUP((short)2, "countryGroup");
        
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;
        
        static {
            byName = new HashMap<String, Fields>();
            for (final Fields field : EnumSet.allOf(Fields.class)) {
                Fields.byName.put(field.fieldName, field);
            }
        }
        
        Fields(final short thriftId, final String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }
        
        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }
    
    public static class GetCountriesArgsStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new GetCountriesArgsStandardScheme();
        }
    }
    
    public static class GetCountriesArgsStandardScheme extends x.a.a.k.c
    {
        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c base) {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            iprot.t();
            while (true) {
                final x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    break;
                }
                if (schemeField.c == 2) {
                    if (schemeField.b == 8) {
                        final int value = iprot.i();
                        // Wire value 0 maps to UNKNOWN and 1 to EUROPEAN_ECONOMIC_AREA. Any other
                        // value gives null, so the field reads as absent and is not written back
                        // out. The tuple reader repeats this mapping, so a new constant has to be
                        // added in both places.
                        struct.countryGroup = value != 0 ? value != 1 ? null : EconomicAreaFlag.EUROPEAN_ECONOMIC_AREA : EconomicAreaFlag.UNKNOWN;
                    }
                    else {
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                    }
                }
                else {
                    x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
        }
        
        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c base) {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            oprot.O(GetCountriesArgs.STRUCT_DESC);
            if (struct.countryGroup != null) {
                oprot.z(GetCountriesArgs.COUNTRY_GROUP_FIELD_DESC);
                // The enum's value is sent as an int. Reading it back goes through the mapping in
                // the readers, so a constant whose value is neither 0 nor 1 comes back as null.
                oprot.D(struct.countryGroup.value);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }
    
    public static class GetCountriesArgsTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new GetCountriesArgsTupleScheme();
        }
    }
    
    public static class GetCountriesArgsTupleScheme extends x.a.a.k.d_2
    {
        @Override
        public void b(final x.a.a.j.h prot, final x.a.a.c base) {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            final x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // The tuple form has a 1-bit mask. The int follows only when bit 0 is set, and the
            // width must match the Z(optionals, 1) in the writer.
            final BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                final int value = iprot.i();
                struct.countryGroup = value != 0 ? value != 1 ? null : EconomicAreaFlag.EUROPEAN_ECONOMIC_AREA : EconomicAreaFlag.UNKNOWN;
            }
        }
        
        @Override
        public void a(final x.a.a.j.h prot, final x.a.a.c base) {
            final GetCountriesArgs struct = (GetCountriesArgs) base;
            final x.a.a.j.m oprot = (x.a.a.j.m)prot;
            final BitSet optionals = new BitSet();
            if (struct.isSetCountryGroup()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.isSetCountryGroup()) {
                oprot.D(struct.countryGroup.value);
            }
        }
    }
}
