package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of the getSettings call.
 *
 * Parameters:
 *  - syncReason
 */
public class GetSettingsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * The name is written only by the standard scheme. The tuple scheme depends on both sides
     * having this same single field.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getSettings_args");

    /**
     * Field id 1 with type 8 means the enum travels as a 32-bit integer taken from its value
     * field, not its ordinal or name.
     */
    public static final x.a.a.j.c SYNC_REASON_FIELD_DESC = new x.a.a.j.c("syncReason", (byte)8, (short)1);

    public SyncType syncReason;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements x.a.a.f {
        /**
         *
         * @see SyncType
         */
        SYNC_REASON((short)1, "syncReason");

        /**
         * Built from every constant at class initialization. A repeated field name would keep only
         * the later constant.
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
        tmpMap.put(Fields.SYNC_REASON, new x.a.a.i.b("syncReason", (byte)3,
                new x.a.a.i.a((byte)16, SyncType.class)));
        // Wrapped read-only before registration, so the per-field metadata cannot change
        // afterwards.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetSettingsArgs.class, metaDataMap);
    }

    /** Returns true if field syncReason is set (has been assigned a value) and false otherwise */
    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    /**
     * Enum equals is identity, so two set fields match only when they hold the same constant.
     * Presence on one side only is unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetSettingsArgs) {
            GetSettingsArgs other = (GetSettingsArgs) that;
            boolean this_present_syncReason = true && this.isSetSyncReason();
            boolean that_present_syncReason = true && other.isSetSyncReason();
            if (this_present_syncReason || that_present_syncReason) {
                if (!(this_present_syncReason && that_present_syncReason))
                    return false;
                if (!this.syncReason.equals(other.syncReason))
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The constant hash is consistent with equals, but all instances share one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The unchecked cast throws ClassCastException for other types, and null throws
     * NullPointerException at getClass. The name comparison only separates subclasses.
     */
    @Override
    public int compareTo(Object o) {
        GetSettingsArgs other = (GetSettingsArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetSyncReason()).compareTo(other.isSetSyncReason());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSyncReason()) {
            // Enum compareTo follows declaration order, not the number sent on the wire.
            // Reordering SyncType constants changes the sort order without changing the encoding.
            lastComparison = this.syncReason.compareTo(other.syncReason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The scheme is picked by the class key the protocol reports. An unregistered key makes get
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
        StringBuilder sb = new StringBuilder("getSettings_args(");

        sb.append("syncReason:");
        if (this.syncReason == null) {
            sb.append("null");
        } else {
            sb.append(this.syncReason);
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
            GetSettingsArgs args = (GetSettingsArgs) struct;

            iprot.t();

            while (true) {
                x.a.a.j.c field = iprot.f();
                // type 0 marks the end of the struct
                if (field.b == 0) {
                    break;
                }
                // args is not cleared first. A stream without field 1 keeps the previous
                // syncReason, and a repeated field 1 overwrites it.
                switch (field.c) {
                    case 1: // SYNC_REASON
                        // type 8 is a 32-bit integer
                        if (field.b == 8) {
                            // The wire number is mapped back through SyncType.fromValue. What a
                            // number with no matching constant yields is up to that method.
                            args.syncReason = SyncType.fromValue(iprot.i());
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
            GetSettingsArgs args = (GetSettingsArgs) struct;

            oprot.O(STRUCT_DESC);
            // An unset syncReason is omitted from the output rather than written as a placeholder
            // number.
            if (args.syncReason != null) {
                oprot.z(SYNC_REASON_FIELD_DESC);
                oprot.D(args.syncReason.value);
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
            GetSettingsArgs args = (GetSettingsArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (args.isSetSyncReason()) {
                optionals.set(0);
            }
            // One presence bit, where bit 0 is syncReason. The reader must use the same width of
            // 1.
            oprot.Z(optionals, 1);
            if (args.isSetSyncReason()) {
                // This writes the same value field as the standard writer, so both schemes carry
                // an identical number for a given constant.
                oprot.D(args.syncReason.value);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetSettingsArgs args = (GetSettingsArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                args.syncReason = SyncType.fromValue(iprot.i());
            }
        }
    }

    private static Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> getSchemeFactoryMap() {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactoryMap = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        schemeFactoryMap.put(x.a.a.k.c.class, new GetSettingsArgs.StandardSchemeFactory());
        schemeFactoryMap.put(x.a.a.k.d_2.class, new GetSettingsArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = getSchemeFactoryMap();

}
