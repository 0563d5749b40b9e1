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
 * Argument struct for getRSAKeyInfo. Its one field, provider, counts as set only when it is
 * non-null; an unset provider is left out of both wire forms.
 */
public class GetRsaKeyInfoArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getRSAKeyInfo_args");
    public static final x.a.a.j.c PROVIDER_FIELD_DESC = new x.a.a.j.c("provider", (byte)8, (short)2);
    /**
     * Maps the key returned by a protocol's a() to the factory for this class's reader and writer.
     * It is filled once, in the static block below.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public IdentityProvider provider;
    public static final Map<GetRsaKeyInfoArgsFields, x.a.a.i.b> META_DATA_MAP;

    public boolean isSetProvider() {
        return this.provider != null;
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new GetRsaKeyInfoArgsTupleSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new GetRsaKeyInfoArgsStandardSchemeFactory());
        Map<GetRsaKeyInfoArgsFields, x.a.a.i.b> tmpMap = new EnumMap<>(GetRsaKeyInfoArgsFields.class);
        tmpMap.put(GetRsaKeyInfoArgsFields.PROVIDER, new x.a.a.i.b("provider", (byte)3, new x.a.a.i.a((byte)16, IdentityProvider.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetRsaKeyInfoArgs.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object o) {
        // o must be a GetRsaKeyInfoArgs: null throws at getClass, and another type fails the cast.
        GetRsaKeyInfoArgs other = (GetRsaKeyInfoArgs)o;
        int lastComparison;
        if (!GetRsaKeyInfoArgs.class.equals(other.getClass())) {
            return GetRsaKeyInfoArgs.class.getName().compareTo(GetRsaKeyInfoArgs.class.getName());
        } else {
            // Unset sorts before set, because Boolean false compares below true. The provider
            // values are compared only when both sides are set.
            lastComparison = Boolean.valueOf(this.isSetProvider()).compareTo(other.isSetProvider());
            if (lastComparison == 0) {
                if (this.isSetProvider()) {
                    lastComparison = this.provider.compareTo(other.provider);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }

            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else if (that instanceof GetRsaKeyInfoArgs) {
            GetRsaKeyInfoArgs that1 = (GetRsaKeyInfoArgs)that;
            boolean this_present_provider = this.isSetProvider();
            boolean that_present_provider = that1.isSetProvider();
            // Two unset providers are equal and one unset is unequal; otherwise provider.equals
            // decides.
            if (!this_present_provider && !that_present_provider) {
                return true;
            } else {
                return !this_present_provider || !that_present_provider ? false : this.provider.equals(that1.provider);
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getRSAKeyInfo_args(");
        sb.append("provider:");
        if (this.provider == null) {
            sb.append("null");
        } else {
            sb.append(this.provider);
        }

        return sb.append(")").toString();
    }

    /**
     * The scheme is chosen by protocol.a(). A key missing from SCHEMES makes get return null, and
     * this call then throws NullPointerException.
     */
    @Override
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b)SCHEMES.get(protocol.a())).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b)SCHEMES.get(protocol.a())).a().a(protocol, this);
    }

    @Override
    public int hashCode() {
        // Every instance hashes the same, which keeps hashCode consistent with equals whatever
        // provider holds.
        return 0;
    }

    public static class GetRsaKeyInfoArgsStandardScheme extends x.a.a.k.d_2 {
        public GetRsaKeyInfoArgsStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c struct) {
            GetRsaKeyInfoArgs s = (GetRsaKeyInfoArgs)struct;
            x.a.a.j.m oprot = (x.a.a.j.m)iprot;
            // Bit 0 flags provider. The count 1 given to Z must equal the count given to Y when
            // reading, and values follow in bit order. A new field takes the next bit and raises
            // both counts.
            BitSet optionals = new BitSet();
            if (s.isSetProvider()) {
                optionals.set(0);
            }

            oprot.Z(optionals, 1);
            if (s.isSetProvider()) {
                // Only provider.value is written; the reader rebuilds it with
                // IdentityProvider.fromValue.
                oprot.D(s.provider.value);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct1) {
            GetRsaKeyInfoArgs struct = (GetRsaKeyInfoArgs)struct1;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // Reads the one-bit set written above. provider is assigned only when bit 0 is on;
            // otherwise it keeps its current value.
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                struct.provider = IdentityProvider.fromValue(iprot.i());
            }

        }
    }

    public static class GetRsaKeyInfoArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetRsaKeyInfoArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetRsaKeyInfoArgsStandardScheme();
        }
    }

    public static class GetRsaKeyInfoArgsTupleScheme extends x.a.a.k.c {
        public GetRsaKeyInfoArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetRsaKeyInfoArgs struct1 = (GetRsaKeyInfoArgs)struct;
            x.a.a.j.l struct1Desc = GetRsaKeyInfoArgs.STRUCT_DESC;
	        prot.O(struct1Desc);
            // An unset provider gets no field entry at all, so a reader of this form leaves its
            // provider as it was.
            if (struct1.provider != null) {
                prot.z(PROVIDER_FIELD_DESC);
                prot.D(struct1.provider.value);
                prot.A();
            }

            prot.B();
	        prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct1) {
            GetRsaKeyInfoArgs struct = (GetRsaKeyInfoArgs)struct1;
            prot.t();

            // Repeats until a field header with b == 0; g() follows every handled field.
            while(true) {
                x.a.a.j.c schemeField = prot.f();
                if (schemeField.b == 0) {
                    prot.u();
                    return;
                }

                switch(schemeField.c) {
                    case 2: // provider
                        // The type byte must match PROVIDER_FIELD_DESC (8). A field 2 of any other
                        // type, like an unknown id, goes to x.a.a.j.j.a instead of being assigned.
                        if ((schemeField.b) == 8) {
                            struct.provider = IdentityProvider.fromValue(prot.i());
                        } else {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                }
	            prot.g();
            }
        }

    }

    public static class GetRsaKeyInfoArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetRsaKeyInfoArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetRsaKeyInfoArgsTupleScheme();
        }
    }

    public static enum GetRsaKeyInfoArgsFields implements x.a.a.f {
        /**
         * Id 2 must equal the id in PROVIDER_FIELD_DESC and the case label in the reader;
         * fieldName is the BY_NAME key.
         */
        PROVIDER((short)2, "provider");

        public static final Map<String, GetRsaKeyInfoArgsFields> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // This block runs after BY_NAME is initialised only because it follows that
            // declaration; placed above it, put would hit a null map.
            Iterator iterator = EnumSet.allOf(GetRsaKeyInfoArgsFields.class).iterator();

            while(iterator.hasNext()) {
	            GetRsaKeyInfoArgs.GetRsaKeyInfoArgsFields field = (GetRsaKeyInfoArgs.GetRsaKeyInfoArgsFields)iterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }

        GetRsaKeyInfoArgsFields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }
}
