package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Arguments of the getContacts call.
 *
 * Parameters:
 *  - ids
 */
public class GetContactsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * The struct name is written only by the standard scheme. The tuple scheme sends no names or
     * field ids, so both sides must agree on the field layout.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getContacts_args");

    /**
     * Field id 2 and type 15 must match IDS and the case 2 branch of the standard reader. This
     * struct has no field 1.
     */
    public static final x.a.a.j.c IDS_FIELD_DESC = new x.a.a.j.c("ids", (byte)15, (short)2);

    public List<String> ids;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements x.a.a.f {
        IDS((short)2, "ids");

        /**
         * Built once from all constants at class initialization. A duplicate field name would keep
         * only the later constant.
         */
        public static final Map<String, Fields> byName = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }
    }

    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    static {
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        tmpMap.put(Fields.IDS, new x.a.a.i.b("ids", (byte)3,
                new x.a.a.i.d_2((byte)15,
                        new x.a.a.i.c((byte)11, "MID"))));
        // The map is made read-only before registration, so the metadata stays fixed after class
        // initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetContactsArgs.class, metaDataMap);
    }

    /** Returns true if field ids is set (has been assigned a value) and false otherwise */
    public boolean isSetIds() {
        return this.ids != null;
    }

    /**
     * A list present on one side only makes the instances unequal. When both are present,
     * List.equals compares element by element in order, so the same ids in another order are
     * unequal. An empty list counts as set and differs from null.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetContactsArgs) {
            GetContactsArgs other = (GetContactsArgs) that;
            boolean this_present_ids = true && this.isSetIds();
            boolean that_present_ids = true && other.isSetIds();
            if (this_present_ids || that_present_ids) {
                if (!(this_present_ids && that_present_ids))
                    return false;
                if (!this.ids.equals(other.ids))
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The constant hash agrees with any equals result, but every instance shares one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The unchecked cast throws ClassCastException for other types, and null throws
     * NullPointerException at getClass. Only subclasses reach the name comparison.
     */
    @Override
    public int compareTo(Object o) {
        GetContactsArgs other = (GetContactsArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // false sorts below true, so a missing list orders before any present list, including an
        // empty one.
        lastComparison = Boolean.valueOf(isSetIds()).compareTo(other.isSetIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIds()) {
            lastComparison = x.a.a.d_2.d(this.ids, other.ids);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The scheme is chosen by the class key the protocol reports. An unregistered key makes get
     * return null, and the call throws NullPointerException.
     */
    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getContacts_args(");

        sb.append("ids:");
        if (this.ids == null) {
            sb.append("null");
        } else {
            sb.append(this.ids);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GetContactsArgs args = (GetContactsArgs) struct;

            iprot.t();

            while (true) {
                x.a.a.j.c field = iprot.f();
                // type 0 marks the end of the struct
                if (field.b == 0) {
                    break;
                }
                // args is not cleared before reading. A stream without field 2 keeps the old list,
                // and a repeated field 2 replaces it with a new list.
                switch (field.c) {
                    case 2: // IDS
                        // type 15 is a list
                        if (field.b == 15) {
                            x.a.a.j.d_2 list = iprot.k();
                            // The capacity comes straight from the stream's count. Zero gives an
                            // empty but still set list, and a negative count makes the ArrayList
                            // constructor throw IllegalArgumentException.
                            args.ids = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String elem;
                                elem = iprot.s();
                                args.ids.add(elem);
                            }
                            iprot.l();
                        } else {
                            x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            GetContactsArgs args = (GetContactsArgs) struct;

            oprot.O(STRUCT_DESC);
            // A null list omits the field. An empty list is still written, with a count of 0.
            if (args.ids != null) {
                oprot.z(IDS_FIELD_DESC);
                {
                    // list of strings (type 11)
                    oprot.F(new x.a.a.j.d_2((byte)11, args.ids.size()));
                    for (String id : args.ids)
                    {
                        oprot.N(id);
                    }
                    oprot.G();
                }
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

    }

    public static class TupleSchemeFactory implements x.a.a.k.b {

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetContactsArgs args = (GetContactsArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (args.isSetIds()) {
                optionals.set(0);
            }
            // One presence bit, where bit 0 is ids. The writer and reader both use width 1 and
            // must change together.
            oprot.Z(optionals, 1);
            if (args.isSetIds()) {
                // Unlike the standard scheme, the tuple form writes only the count before the
                // strings, with no element type. The tuple reader expects exactly this order.
                oprot.D(args.ids.size());
                for (String id : args.ids)
                {
                    oprot.N(id);
                }
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetContactsArgs args = (GetContactsArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                {
                    // The same count rules as the standard reader apply: zero gives an empty set
                    // list, and a negative count throws from the ArrayList constructor.
                    int size = iprot.i();
                    args.ids = new ArrayList<String>(size);
                    for (int i = 0; i < size; ++i)
                    {
                        String elem;
                        elem = iprot.s();
                        args.ids.add(elem);
                    }
                }
            }
        }
    }

    private static Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> getSchemeFactoryMap() {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactoryMap = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        schemeFactoryMap.put(x.a.a.k.c.class, new GetContactsArgs.StandardSchemeFactory());
        schemeFactoryMap.put(x.a.a.k.d_2.class, new GetContactsArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = getSchemeFactoryMap();

}
