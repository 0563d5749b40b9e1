package app.rpc.result;

import app.util.BitUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct with two optional fields: id 2 ignoreE2EEStatus and id 3 syncReason. A boolean
 * cannot be null, so its presence is kept in bit 0 of __isset_bitfield. syncReason counts as
 * present whenever it is non-null.
 */
public class GetE2EEPublicKeysExArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getE2EEPublicKeysEx_args");
    public static final x.a.a.j.c IGNORE_E2_EESTATUS_FIELD_DESC;
    public static final x.a.a.j.c SYNC_REASON_FIELD_DESC;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;
    /**
     * Bit 0 records whether ignoreE2EEStatus was set. No other bit is read or written in this
     * class.
     */
    public byte __isset_bitfield;
    public boolean ignoreE2EEStatus;
    public SyncType syncReason;

    public static class GetE2EEPublicKeysExArgsStandardScheme extends x.a.a.k.c {
        public GetE2EEPublicKeysExArgsStandardScheme() {
        }

        /**
         * Reads fields until a type byte of 0 ends the struct. A field is skipped, and reading
         * goes on, if its id is unknown or its type byte differs from its descriptor in the static
         * block (2 for id 2, 8 for id 3).
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == (byte) 0) {
                    iprot.u();
                    // Throws NullPointerException if the struct was null. The result is unused.
                    args.getClass();
                    return;
                }
                switch (schemeField.c) {
                    case (short) 2:
                        if (b != (byte) 2) {
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        }
                        args.ignoreE2EEStatus = iprot.c();
                        // Must follow the assignment. Without it, a false read off the wire could
                        // not be told apart from an unset field.
                        args.setIgnoreE2EEStatusIsSet(true);
                        break;
                    case (short) 3:
                        if (b != (byte) 8) {
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        }
                        // No isset call is needed here, because a non-null syncReason is itself
                        // the presence flag.
                        args.syncReason = SyncType.fromValue(iprot.i());
                        break;
                    default:
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        /**
         * Always writes ignoreE2EEStatus, even when its isset bit is clear, so the standard reader
         * marks it set. syncReason is left out when null.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            args.getClass();
            oprot.O(GetE2EEPublicKeysExArgs.STRUCT_DESC);
            oprot.z(GetE2EEPublicKeysExArgs.IGNORE_E2_EESTATUS_FIELD_DESC);
            oprot.w(args.ignoreE2EEStatus);
            oprot.A();
            if (args.syncReason != null) {
                oprot.z(GetE2EEPublicKeysExArgs.SYNC_REASON_FIELD_DESC);
                oprot.D(args.syncReason.value);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class GetE2EEPublicKeysExArgsStandardSchemeFactory implements x.a.a.k.b {
        public GetE2EEPublicKeysExArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetE2EEPublicKeysExArgsStandardScheme();
        }
    }

    public static class GetE2EEPublicKeysExArgsTupleScheme extends x.a.a.k.d_2 {
        public GetE2EEPublicKeysExArgsTupleScheme() {
        }

        /**
         * Reads a 2-bit presence mask, then only the flagged values, in bit order. The width and
         * order must match the writer below.
         */
        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                args.ignoreE2EEStatus = iprot.c();
                args.setIgnoreE2EEStatusIsSet(true);
            }
            if (incoming.get(1)) {
                args.syncReason = SyncType.fromValue(iprot.i());
            }
        }

        /**
         * Bit 0 is ignoreE2EEStatus and bit 1 is syncReason. Unlike the standard writer, this one
         * leaves out an unset boolean, so a round trip through this scheme keeps its isset bit
         * clear.
         */
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (args.isSetIgnoreE2EEStatus()) {
                optionals.set(0);
            }
            if (args.isSetSyncReason()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (args.isSetIgnoreE2EEStatus()) {
                oprot.w(args.ignoreE2EEStatus);
            }
            if (args.isSetSyncReason()) {
                oprot.D(args.syncReason.value);
            }
        }
    }

    public static class GetE2EEPublicKeysExArgsTupleSchemeFactory implements x.a.a.k.b {
        public GetE2EEPublicKeysExArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetE2EEPublicKeysExArgsTupleScheme();
        }
    }

    /**
     * These ids must match the case labels in the standard reader and the descriptors built in the
     * static block.
     */
    public enum Fields implements x.a.a.f {
        IGNORE_E2_EESTATUS((short) 2, "ignoreE2EEStatus"),
        SYNC_REASON((short) 3, "syncReason");

        /**
         * Keyed by fieldName. If two constants shared a name, only the last one would be kept.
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
        SCHEMES.put(x.a.a.k.c.class, new GetE2EEPublicKeysExArgsStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new GetE2EEPublicKeysExArgsTupleSchemeFactory());
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<>(Fields.class);
        tmpMap.put(Fields.IGNORE_E2_EESTATUS, new x.a.a.i.b("ignoreE2EEStatus", (byte) 3, new x.a.a.i.c((byte) 2)));
        tmpMap.put(Fields.SYNC_REASON, new x.a.a.i.b("syncReason", (byte) 3, new x.a.a.i.a((byte) 16, SyncType.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetE2EEPublicKeysExArgs.class, META_DATA_MAP);
        // The standard reader checks a field's type byte against the one given here before
        // accepting it.
        IGNORE_E2_EESTATUS_FIELD_DESC = new x.a.a.j.c("ignoreE2EEStatus", (byte) 2, (short) 2);
        SYNC_REASON_FIELD_DESC = new x.a.a.j.c("syncReason", (byte) 8, (short) 3);
    }

    public GetE2EEPublicKeysExArgs() {
        this.__isset_bitfield = (byte) 0;
    }

    /**
     * A constant hash stays consistent with equals whatever the field values are.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetIgnoreE2EEStatus() {
        return BitUtils.isBitSet(this.__isset_bitfield, 0);
    }

    public void setIgnoreE2EEStatusIsSet(boolean __value) {
        this.__isset_bitfield = BitUtils.setBitByte(this.__isset_bitfield, 0, __value);
    }

    public boolean isSetSyncReason() {
        return this.syncReason != null;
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
        StringBuilder sb = new StringBuilder("getE2EEPublicKeysEx_args(");
        sb.append("ignoreE2EEStatus:");
        sb.append(this.ignoreE2EEStatus);
        sb.append(", ");
        sb.append("syncReason:");
        SyncType syncType = this.syncReason;
        if (syncType == null) {
            sb.append("null");
        } else {
            sb.append(syncType);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Orders by presence first: unset sorts before set, since false sorts before true. Values are
     * compared only when both sides have them. A nonzero result from either step is returned. An
     * argument of another type throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        GetE2EEPublicKeysExArgs other = (GetE2EEPublicKeysExArgs) o;
        int lastComparison;
        if (GetE2EEPublicKeysExArgs.class.equals(other.getClass())) {
            lastComparison = Boolean.valueOf(isSetIgnoreE2EEStatus()).compareTo(Boolean.valueOf(other.isSetIgnoreE2EEStatus()));
            if (lastComparison == 0) {
                if (!isSetIgnoreE2EEStatus() || (lastComparison = x.a.a.d_2.g(this.ignoreE2EEStatus, other.ignoreE2EEStatus)) == 0) {
                    lastComparison = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(other.isSetSyncReason()));
                    if (lastComparison == 0 && isSetSyncReason()) {
                        lastComparison = this.syncReason.compareTo(other.syncReason);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                }
            }
        } else {
            lastComparison = GetE2EEPublicKeysExArgs.class.getName().compareTo(GetE2EEPublicKeysExArgs.class.getName());
        }
        return lastComparison;
    }

    /**
     * Compares ignoreE2EEStatus by value, whatever its isset bit says, so an unset field equals an
     * explicit false. Two null syncReason values count as equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof GetE2EEPublicKeysExArgs)) {
            return false;
        }
        GetE2EEPublicKeysExArgs other = (GetE2EEPublicKeysExArgs) that;
        if (this.ignoreE2EEStatus != other.ignoreE2EEStatus) {
            return false;
        }
        boolean this_present_syncReason = isSetSyncReason();
        boolean that_present_syncReason = other.isSetSyncReason();
        if (this_present_syncReason || that_present_syncReason) {
            return this_present_syncReason && that_present_syncReason && this.syncReason.equals(other.syncReason);
        } else {
            return true;
        }
    }
}
