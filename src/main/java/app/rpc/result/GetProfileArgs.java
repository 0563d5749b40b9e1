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
 * Arguments of getProfile: one optional SyncType syncReason under field id 1, written as an int.
 */
public class GetProfileArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l structDesc = new x.a.a.j.l("getProfile_args");
    public static final x.a.a.j.c syncReasonFieldDesc = new x.a.a.j.c("syncReason", (byte)8, (short)1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public SyncType syncReason;
    public static final Map<GetProfileArgs.GetProfileArgsFields, x.a.a.i.b> metaDataMap;

    /**
     * Presence is nullness only. There is no isset bitfield in this class.
     */
    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override
    public int compareTo(Object o) {
        GetProfileArgs other = (GetProfileArgs) o;
        if (!GetProfileArgs.class.equals(other.getClass())) {
            return GetProfileArgs.class.getName().compareTo(GetProfileArgs.class.getName());
        } else {
            int lastComparison = 0;
            // An absent reason sorts before a present one, because false compares below true.
            lastComparison = Boolean.valueOf(this.isSetSyncReason()).compareTo(other.isSetSyncReason());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetSyncReason()) {
                    // Both reasons are non-null here, since presence matched above.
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

        if (that instanceof GetProfileArgs) {
            GetProfileArgs other = (GetProfileArgs) that;
            boolean thisPresentSyncReason = this.isSetSyncReason();
            boolean thatPresentSyncReason = other.isSetSyncReason();
            // Two null reasons are equal. A null and a non-null reason are not.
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
        StringBuilder sb = LogBuilder.start("getProfile_args(", "syncReason:");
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
        // read and write look up factories by the protocol's a() key. An unregistered key yields
        // null and a NullPointerException.
        schemes.put(x.a.a.k.c.class, new GetProfileArgs.GetProfileArgsTupleSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new GetProfileArgs.GetProfileArgsStandardSchemeFactory());
        Map<GetProfileArgs.GetProfileArgsFields, x.a.a.i.b> tmpMap = new EnumMap(GetProfileArgs.GetProfileArgsFields.class);
        tmpMap.put(GetProfileArgs.GetProfileArgsFields.SYNC_REASON, new x.a.a.i.b("syncReason", (byte)3, new x.a.a.i.a((byte)16, SyncType.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetProfileArgs.class, metaDataMap);
    }

    public static class GetProfileArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetProfileArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetProfileArgs.GetProfileArgsTupleScheme();
        }
    }

    public static class GetProfileArgsTupleScheme extends x.a.a.k.c {
        public GetProfileArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetProfileArgs struct = (GetProfileArgs) base;
            oprot.O(GetProfileArgs.structDesc);
            if (struct.syncReason != null) {
                oprot.z(GetProfileArgs.syncReasonFieldDesc);
                // The value field of the constant goes on the wire, and only when syncReason is
                // non-null.
                oprot.D(struct.syncReason.value);
                oprot.A();
            }

            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetProfileArgs struct = (GetProfileArgs) base;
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
                            // findByValue turns the wire int back into a SyncType. The result for
                            // an unmatched int is decided there.
                            struct.syncReason = SyncType.findByValue(iprot.i());
                        } else {
                            // A wrong type under id 1 is skipped without touching syncReason.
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

    public static class GetProfileArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetProfileArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetProfileArgs.GetProfileArgsStandardScheme();
        }
    }

    public static class GetProfileArgsStandardScheme extends x.a.a.k.d_2 {
        public GetProfileArgsStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetProfileArgs struct = (GetProfileArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSyncReason()) {
                optionals.set(0);
            }

            // The count 1 here must match the Y(1) in the reader below.
            oprot.Z(optionals, 1);
            if (struct.isSetSyncReason()) {
                oprot.D(struct.syncReason.value);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetProfileArgs struct = (GetProfileArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // With bit 0 clear, no int follows and syncReason is left unchanged.
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                struct.syncReason = SyncType.findByValue(iprot.i());
            }

        }
    }

    public static enum GetProfileArgsFields implements x.a.a.f {
        SYNC_REASON((short)1, "syncReason");

        // lookup of fields by their Thrift name
        public static final Map<String, GetProfileArgs.GetProfileArgsFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private GetProfileArgsFields(short fieldId, String name) {
            this.thriftFieldId = fieldId;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (GetProfileArgs.GetProfileArgsFields field : EnumSet.allOf(GetProfileArgs.GetProfileArgsFields.class)) {
                // Field names must remain unique, or byName loses a constant.
                byName.put(field.fieldName, field);
            }

        }
    }
}
