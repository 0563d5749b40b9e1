package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import shared.common.core.util.binary.bits.BitSetUtils;

/**
 * Call arguments for getActivePurchaseVersions: a long start, an int size and two strings. start
 * and size are primitives, so their presence is tracked in presenceBits. language and country
 * count as present when non-null.
 */
public class GetActivePurchaseVersionsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * Assigning start or size directly leaves its presence bit unchanged. Call setStartIsSet or
     * setSizeIsSet as well, or schemes that check presence will treat the value as absent.
     */
    public long start;
    public int size;
    public String language;
    public String country;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getActivePurchaseVersions_args");
    public static final x.a.a.j.c START_FIELD_DESC = new x.a.a.j.c("start", (byte) 10, (short) 2);
    public static final x.a.a.j.c SIZE_FIELD_DESC = new x.a.a.j.c("size", (byte) 8, (short) 3);
    public static final x.a.a.j.c LANGUAGE_FIELD_DESC = new x.a.a.j.c("language", (byte) 11, (short) 4);
    public static final x.a.a.j.c COUNTRY_FIELD_DESC = new x.a.a.j.c("country", (byte) 11, (short) 5);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    // bit 0: start is set, bit 1: size is set
    public byte presenceBits;
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    /**
     * Writes a leading 4-bit presence set, then only the values whose bit is set, in the order
     * start, size, language, country. The width 4 and the bit positions must match on both sides,
     * because the reader consumes values by position.
     */
    public static class ArgsStandardScheme extends x.a.a.k.d_2 {
        private ArgsStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            x.a.a.j.m iprot2 = (x.a.a.j.m) iprot;
            // An absent bit leaves that field as it was. A fresh object keeps start and size at 0
            // and unset, and the strings null.
            BitSet incoming = iprot2.Y(4);
            if (incoming.get(0)) {
                struct.start = iprot2.j();
                struct.setStartIsSet(true);
            }
            if (incoming.get(1)) {
                struct.size = iprot2.i();
                struct.setSizeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.language = iprot2.s();
            }
            if (incoming.get(3)) {
                struct.country = iprot2.s();
            }
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetStart()) {
                optionals.set(0);
            }
            if (struct.isSetSize()) {
                optionals.set(1);
            }
            if (struct.isSetLanguage()) {
                optionals.set(2);
            }
            if (struct.isSetCountry()) {
                optionals.set(3);
            }
            // The value writes below must follow the same order as the bits, or the reader assigns
            // values to the wrong fields.
            oprot.Z(optionals, 4);
            if (struct.isSetStart()) {
                oprot.E(struct.start);
            }
            if (struct.isSetSize()) {
                oprot.D(struct.size);
            }
            if (struct.isSetLanguage()) {
                oprot.N(struct.language);
            }
            if (struct.isSetCountry()) {
                oprot.N(struct.country);
            }
        }
    }

    public static class ArgsStandardSchemeFactory implements x.a.a.k.b {
        private ArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ArgsStandardScheme();
        }
    }

    /**
     * Reads fields one at a time, each tagged with an id and a type byte, until a field with type
     * byte 0 arrives. Ids may come in any order, and when an id repeats, the last occurrence wins.
     */
    public static class ArgsTupleScheme extends x.a.a.k.c {
        private ArgsTupleScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == (byte) 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case (short) 2:
                        // If the type byte differs from the one in START_FIELD_DESC, the field
                        // goes to the same handler as an unknown id. start then stays unchanged
                        // and its flag stays clear.
                        if (schemeField.b == (byte) 10) {
                            struct.start = iprot.j();
                            struct.setStartIsSet(true);
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 3:
                        if (schemeField.b == (byte) 8) {
                            struct.size = iprot.i();
                            struct.setSizeIsSet(true);
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 4:
                        if (schemeField.b == (byte) 11) {
                            struct.language = iprot.s();
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 5:
                        if (schemeField.b == (byte) 11) {
                            struct.country = iprot.s();
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    // Ids outside 2..5 also go to that handler and are never stored.
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetActivePurchaseVersionsArgs struct = (GetActivePurchaseVersionsArgs) base;
            oprot.O(GetActivePurchaseVersionsArgs.STRUCT_DESC);
            oprot.z(GetActivePurchaseVersionsArgs.START_FIELD_DESC);
            oprot.E(struct.start);
            oprot.A();
            oprot.z(GetActivePurchaseVersionsArgs.SIZE_FIELD_DESC);
            oprot.D(struct.size);
            oprot.A();
            if (struct.language != null) {
                oprot.z(GetActivePurchaseVersionsArgs.LANGUAGE_FIELD_DESC);
                oprot.N(struct.language);
                oprot.A();
            }
            if (struct.country != null) {
                oprot.z(GetActivePurchaseVersionsArgs.COUNTRY_FIELD_DESC);
                oprot.N(struct.country);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class ArgsTupleSchemeFactory implements x.a.a.k.b {
        private ArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ArgsTupleScheme();
        }
    }

    /**
     * Wire ids must match the *_FIELD_DESC constants. byName maps a wire name to its constant and
     * returns null for unknown names.
     */
    public enum Fields implements x.a.a.f {
        START((short) 2, "start"),
        SIZE((short) 3, "size"),
        LANGUAGE((short) 4, "language"),
        COUNTRY((short) 5, "country");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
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

    static {
        // write and read pick a factory by the key the protocol supplies. If the key is missing
        // from this map, get returns null and the call throws NullPointerException.
        SCHEMES = new HashMap();
        SCHEMES.put(x.a.a.k.c.class, new ArgsTupleSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new ArgsStandardSchemeFactory());
        // EnumMap keeps entries in Fields order. The map is wrapped as unmodifiable before it is
        // published.
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.START, new x.a.a.i.b("start", (byte) 3, new x.a.a.i.c((byte) 10, "ItemIndex")));
        tmpMap.put(Fields.SIZE, new x.a.a.i.b("size", (byte) 3, new x.a.a.i.c((byte) 8, "Count")));
        tmpMap.put(Fields.LANGUAGE, new x.a.a.i.b("language", (byte) 3, new x.a.a.i.c((byte) 11)));
        tmpMap.put(Fields.COUNTRY, new x.a.a.i.b("country", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetActivePurchaseVersionsArgs.class, metaDataMap);
    }

    /**
     * Both presence bits start clear, so start and size read as unset until a scheme or a setter
     * marks them.
     */
    public GetActivePurchaseVersionsArgs() {
        this.presenceBits = (byte) 0;
    }

    @Override
    public void write(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().a(iprot, this);
    }

    @Override
    public void read(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().b(oprot, this);
    }

    public boolean isSetStart() {
        return BitSetUtils.isBitSet(this.presenceBits, 0);
    }

    /**
     * Passing false clears bit 0 but leaves the value of start untouched.
     */
    public void setStartIsSet(boolean value) {
        this.presenceBits = BitSetUtils.setBit(this.presenceBits, 0, value);
    }

    public boolean isSetSize() {
        return BitSetUtils.isBitSet(this.presenceBits, 1);
    }

    public void setSizeIsSet(boolean value) {
        this.presenceBits = BitSetUtils.setBit(this.presenceBits, 1, value);
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    public boolean isSetCountry() {
        return this.country != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetActivePurchaseVersionsArgs)) {
            return false;
        }
        GetActivePurchaseVersionsArgs other = (GetActivePurchaseVersionsArgs) that;
        // Presence bits are not consulted here, so an unset start of 0 equals a set start of 0.
        // Two strings are equal when both are null or when String.equals holds. One null and one
        // non-null gives false.
        if (this.start == other.start && this.size == other.size) {
            boolean this_present_language;
            boolean that_present_language;
            if (isSetLanguage()) {
                this_present_language = true;
            } else {
                this_present_language = false;
            }
            if (other.isSetLanguage()) {
                that_present_language = true;
            } else {
                that_present_language = false;
            }
            if ((this_present_language || that_present_language) && !(this_present_language && that_present_language && this.language.equals(other.language))) {
                return false;
            }
            boolean this_present_country;
            boolean that_present_country;
            if (isSetCountry()) {
                this_present_country = true;
            } else {
                this_present_country = false;
            }
            if (other.isSetCountry()) {
                that_present_country = true;
            } else {
                that_present_country = false;
            }
            if (this_present_country || that_present_country) {
                if (this_present_country && that_present_country) {
                    return this.country.equals(other.country);
                }
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by start, size, language, then country. For each field an unset value sorts before a
     * set one, and values are compared only when both sides are set. A null argument throws
     * NullPointerException at getClass, and an unrelated type throws ClassCastException at the
     * cast.
     */
    @Override
    public int compareTo(Object o) {
        GetActivePurchaseVersionsArgs other = (GetActivePurchaseVersionsArgs) o;
        int lastComparison;
        if (!GetActivePurchaseVersionsArgs.class.equals(other.getClass())) {
            return GetActivePurchaseVersionsArgs.class.getName().compareTo(GetActivePurchaseVersionsArgs.class.getName());
        }
        lastComparison = Boolean.valueOf(isSetStart()).compareTo(Boolean.valueOf(other.isSetStart()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStart()) {
            lastComparison = x.a.a.d_2.c(this.start, other.start);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSize()).compareTo(Boolean.valueOf(other.isSetSize()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSize()) {
            lastComparison = x.a.a.d_2.b(this.size, other.size);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(Boolean.valueOf(other.isSetLanguage()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLanguage()) {
            // String.compareTo is case-sensitive and orders by UTF-16 code units.
            lastComparison = this.language.compareTo(other.language);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCountry()).compareTo(Boolean.valueOf(other.isSetCountry()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCountry()) {
            lastComparison = this.country.compareTo(other.country);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getActivePurchaseVersions_args(");
        sb.append("start:");
        sb.append(this.start);
        sb.append(", ");
        sb.append("size:");
        sb.append(this.size);
        sb.append(", ");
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
