package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of getAllContactIds: a single optional SyncType syncReason under field id 1, carried
 * on the wire as an int.
 */
public class GetAllContactIdsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l structDesc = new x.a.a.j.l("getAllContactIds_args");
    public static final x.a.a.j.c syncReasonFieldDesc = new x.a.a.j.c("syncReason", (byte)8, (short)1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public SyncType syncReason;
    public static final Map<GetAllContactIdsArgs.GetAllContactIdsArgsFields, x.a.a.i.b> metaDataMap;

    /**
     * Presence is nullness only. This class keeps no isset bits.
     */
    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override
    public int compareTo(Object o) {
        GetAllContactIdsArgs other = (GetAllContactIdsArgs) o;
        if (!GetAllContactIdsArgs.class.equals(other.getClass())) {
            return GetAllContactIdsArgs.class.getName().compareTo(GetAllContactIdsArgs.class.getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetSyncReason()).compareTo(other.isSetSyncReason());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetSyncReason()) {
                    // Both reasons are non-null here, since their presence matched above.
                    lastComparison = ((Comparable) this.syncReason).compareTo(other.syncReason);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that instanceof GetAllContactIdsArgs) {
            GetAllContactIdsArgs other = (GetAllContactIdsArgs) that;
            boolean thisPresentSyncReason = this.isSetSyncReason();
            boolean thatPresentSyncReason = other.isSetSyncReason();
            // Two null reasons count as equal. One null and one non-null do not.
            if (!thisPresentSyncReason && !thatPresentSyncReason || thisPresentSyncReason && thatPresentSyncReason && this.syncReason.equals(other.syncReason)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.start("getAllContactIds_args(", "syncReason:");
        if (this.syncReason == null) {
            sb.append("null");
        } else {
            sb.append(this.syncReason);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Each scheme class maps to a factory. read and write fail with a NullPointerException for
        // a protocol key not registered here.
        schemes.put(x.a.a.k.c.class, new GetAllContactIdsArgs.GetAllContactIdsArgsTupleSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new GetAllContactIdsArgs.GetAllContactIdsArgsStandardSchemeFactory());
        Map<GetAllContactIdsArgs.GetAllContactIdsArgsFields, x.a.a.i.b> tmpMap = new EnumMap(GetAllContactIdsArgs.GetAllContactIdsArgsFields.class);
        tmpMap.put(GetAllContactIdsArgs.GetAllContactIdsArgsFields.SYNC_REASON, new x.a.a.i.b("syncReason", (byte)3, new x.a.a.i.a((byte)16, SyncType.class)));
        // The map is wrapped as unmodifiable before it is published, so holders cannot alter the
        // field metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetAllContactIdsArgs.class, metaDataMap);
    }

    public static class GetAllContactIdsArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetAllContactIdsArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetAllContactIdsArgs.GetAllContactIdsArgsTupleScheme();
        }
    }

    public static class GetAllContactIdsArgsTupleScheme extends x.a.a.k.c {
        public GetAllContactIdsArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            oprot.O(GetAllContactIdsArgs.structDesc);
            if (struct.syncReason != null) {
                oprot.z(GetAllContactIdsArgs.syncReasonFieldDesc);
                // The constant's value field is written, not its ordinal, and only when syncReason
                // is non-null. Absence writes no field.
                oprot.D(struct.syncReason.value);
                oprot.A();
            }

            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            iprot.t();

            // reads fields by id until the stop field, skipping unknown or mistyped ones
            while(true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b == 8) {
                            // The int is mapped back through findByValue, so the wire carries
                            // SyncType values rather than ordinals. What an unmatched int becomes
                            // is up to findByValue.
                            struct.syncReason = SyncType.findByValue(iprot.i());
                        } else {
                            // A field with id 1 but a type other than 8 is skipped, and syncReason
                            // keeps its prior value.
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }

                iprot.g();
            }
        }
    }

    public static class GetAllContactIdsArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetAllContactIdsArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetAllContactIdsArgs.GetAllContactIdsArgsStandardScheme();
        }
    }

    public static class GetAllContactIdsArgsStandardScheme extends x.a.a.k.d_2 {
        public GetAllContactIdsArgsStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSyncReason()) {
                optionals.set(0);
            }

            // A single presence bit is written. The reader must pass the same count 1 to Y, or the
            // following int is misread.
            oprot.Z(optionals, 1);
            if (struct.isSetSyncReason()) {
                oprot.D(struct.syncReason.value);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // When bit 0 is clear, nothing more is read and syncReason keeps its prior value.
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                struct.syncReason = SyncType.findByValue(iprot.i());
            }

        }
    }

    public static enum GetAllContactIdsArgsFields implements x.a.a.f {
        SYNC_REASON((short)1, "syncReason");

        // lookup of fields by their Thrift name
        public static final Map<String, GetAllContactIdsArgs.GetAllContactIdsArgsFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private GetAllContactIdsArgsFields(short fieldId, String name) {
            this.thriftFieldId = fieldId;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (GetAllContactIdsArgs.GetAllContactIdsArgsFields field : EnumSet.allOf(GetAllContactIdsArgs.GetAllContactIdsArgsFields.class)) {
                // Field names must stay unique for byName to return every constant.
                byName.put(field.fieldName, field);
            }

        }
    }
}
