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
 * Argument struct for getRecommendationIds with one optional field, syncReason. It is serialized
 * through whichever of the two schemes in SCHEMES matches the protocol.
 */
public class GetRecommendationIdsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<GetRecommendationIdsArgsFields, x.a.a.i.b> FIELD_METADATA;
    public SyncType syncReason;
    public static final x.a.a.j.l STRUCT = new x.a.a.j.l("getRecommendationIds_args");
    /**
     * Field id 1 with wire type 8 carries syncReason as the enum's integer value. The readers
     * below match on these same id and type values.
     */
    public static final x.a.a.j.c SYNC_REASON_FIELD = new x.a.a.j.c("syncReason", (byte) 8, (short) 1);

    public static class GetRecommendationIdsArgsStandardScheme extends x.a.a.k.c {
        public GetRecommendationIdsArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            protocol.t();
            // Reads field headers until one has type 0, which marks the end. Every other header is
            // finished off before the next one is read.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    getRecommendationIdsArgs.getClass();
                    return;
                } else if (field.c != 1) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 8) {
                    getRecommendationIdsArgs.syncReason = SyncType.fromValue(protocol.i());
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            getRecommendationIdsArgs.getClass();
            protocol.O(GetRecommendationIdsArgs.STRUCT);
            // A null syncReason is left out of the output entirely, so a reader sees the field as
            // absent rather than holding a value.
            if (getRecommendationIdsArgs.syncReason != null) {
                protocol.z(GetRecommendationIdsArgs.SYNC_REASON_FIELD);
                protocol.D(getRecommendationIdsArgs.syncReason.value);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class GetRecommendationIdsArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetRecommendationIdsArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetRecommendationIdsArgsStandardScheme();
        }
    }

    public static class GetRecommendationIdsArgsTupleScheme extends x.a.a.k.d_2 {
        public GetRecommendationIdsArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // One presence bit is written, then the value only if that bit is on. The reader below
            // uses width 1 and checks bit 0, so both sides must keep the same width and bit order.
            BitSet bitSet = new BitSet();
            if (getRecommendationIdsArgs.isSetSyncReason()) {
                bitSet.set(0);
            }
            tuple.Z(bitSet, 1);
            if (getRecommendationIdsArgs.isSetSyncReason()) {
                tuple.D(getRecommendationIdsArgs.syncReason.value);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // If bit 0 is clear, syncReason keeps its current value, which is null on a fresh
            // instance.
            if (tuple.Y(1).get(0)) {
                getRecommendationIdsArgs.syncReason = SyncType.fromValue(tuple.i());
            }
        }
    }

    public static class GetRecommendationIdsArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetRecommendationIdsArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetRecommendationIdsArgsTupleScheme();
        }
    }

    public enum GetRecommendationIdsArgsFields implements x.a.a.f {
        SYNC_REASON((short) 1, "syncReason");
        
        public static final Map<String, GetRecommendationIdsArgsFields> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(GetRecommendationIdsArgsFields.class).iterator();
            while (it.hasNext()) {
                GetRecommendationIdsArgsFields getRecommendationIdsArgsFields = (GetRecommendationIdsArgsFields) it.next();
                BY_NAME.put(getRecommendationIdsArgsFields._fieldName, getRecommendationIdsArgsFields);
            }
        }

        GetRecommendationIdsArgsFields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    static {
        // Maps each scheme base class to its factory. read and write look this map up by the class
        // the protocol reports.
        HashMap hashMap = new HashMap();
        SCHEMES = hashMap;
        hashMap.put(x.a.a.k.c.class, new GetRecommendationIdsArgsStandardSchemeFactory());
        hashMap.put(x.a.a.k.d_2.class, new GetRecommendationIdsArgsTupleSchemeFactory());
        EnumMap<GetRecommendationIdsArgsFields, x.a.a.i.b> enumMap = new EnumMap<>(GetRecommendationIdsArgsFields.class);
        enumMap.put(GetRecommendationIdsArgsFields.SYNC_REASON, new x.a.a.i.b("syncReason", (byte) 3, new x.a.a.i.a((byte) 16, SyncType.class)));
        Map<GetRecommendationIdsArgsFields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        FIELD_METADATA = unmodifiableMap;
        // Publishes the same unmodifiable metadata map under this class in a shared static table.
        x.a.a.i.b.d.put(GetRecommendationIdsArgs.class, unmodifiableMap);
    }

    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) obj;
        int compareTo;
        if (!GetRecommendationIdsArgs.class.equals(getRecommendationIdsArgs.getClass())) {
            return GetRecommendationIdsArgs.class.getName().compareTo(GetRecommendationIdsArgs.class.getName());
        }
        // Unset sorts before set because Boolean false compares below true. An unset this against
        // a set other returns -1.
        int compareTo2 = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(getRecommendationIdsArgs.isSetSyncReason()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (!isSetSyncReason() || (compareTo = this.syncReason.compareTo(getRecommendationIdsArgs.syncReason)) == 0) {
            return 0;
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof GetRecommendationIdsArgs)) {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) obj;
            boolean isSetSyncReason = isSetSyncReason();
            boolean isSetSyncReason2 = getRecommendationIdsArgs.isSetSyncReason();
            // Two instances with syncReason unset are equal. One set and one unset never are.
            if (!isSetSyncReason && !isSetSyncReason2) {
                return true;
            }
            if (isSetSyncReason && isSetSyncReason2 && this.syncReason.equals(getRecommendationIdsArgs.syncReason)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals for every pair of instances.
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        // A protocol reporting a class that is neither registered key gets null from the map, and
        // this call throws NullPointerException.
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("getRecommendationIds_args(");
        builder.append("syncReason:");
        SyncType syncType = this.syncReason;
        if (syncType == null) {
            builder.append("null");
        } else {
            builder.append(syncType);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }
}
