package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import app.chat.api.AppUtilKt;

/**
 * Argument struct for notifyUpdated. lastRev is a primitive long, so whether it was set is tracked
 * in bit 0 of setFlags. The other three fields count as set when they are non-null.
 */
public class NotifyUpdatedArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<NotifyUpdatedArgsFields, x.a.a.i.b> FIELD_METADATA;
    public DeviceInfo deviceInfo;
    public long lastRev;
    public String oldUdidHash;
    public String udidHash;
    public static final x.a.a.j.l STRUCT = new x.a.a.j.l("notifyUpdated_args");
    /**
     * Field ids start at 2. A header carrying id 1 falls to the default branch when reading.
     */
    public static final x.a.a.j.c LAST_REV_FIELD = new x.a.a.j.c("lastRev", (byte) 10, (short) 2);
    public static final x.a.a.j.c DEVICE_INFO_FIELD = new x.a.a.j.c("deviceInfo", (byte) 12, (short) 3);
    public static final x.a.a.j.c UDID_HASH_FIELD = new x.a.a.j.c("udidHash", (byte) 11, (short) 4);
    public static final x.a.a.j.c OLD_UDID_HASH_FIELD = new x.a.a.j.c("oldUdidHash", (byte) 11, (short) 5);
    // bit 0 records whether lastRev has been set
    public byte setFlags = 0;

    public static class NotifyUpdatedArgsStandardScheme extends x.a.a.k.c {
        public NotifyUpdatedArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    notifyUpdatedArgs.getClass();
                    return;
                }
                // Each known id is accepted only with its expected wire type: 10 for lastRev, 12
                // for deviceInfo, 11 for the two hashes. Any mismatch goes to the same handler as
                // unknown ids and leaves the field unchanged.
                switch (field.c) {
                    case 2:
                        if (type == 10) {
                            notifyUpdatedArgs.lastRev = protocol.j();
                            // Setting the flag here is what lets isSetLastRev and the tuple scheme
                            // see a decoded lastRev, including a decoded 0.
                            notifyUpdatedArgs.setLastRevIsSet(true);
                            break;
                        } else {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    case 3:
                        if (type == 12) {
                            // A fresh DeviceInfo is created for each occurrence, so a repeated
                            // field 3 replaces the earlier object instead of merging into it.
                            notifyUpdatedArgs.deviceInfo = new DeviceInfo();
                            notifyUpdatedArgs.deviceInfo.read(protocol);
                            break;
                        } else {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    case 4:
                        if (type == 11) {
                            notifyUpdatedArgs.udidHash = protocol.s();
                            break;
                        } else {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    case 5:
                        if (type == 11) {
                            notifyUpdatedArgs.oldUdidHash = protocol.s();
                            break;
                        } else {
                            x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            }
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            notifyUpdatedArgs.getClass();
            protocol.O(NotifyUpdatedArgs.STRUCT);
            // lastRev is written even when its flag is clear, so this scheme sends 0 for a value
            // that was never set. The tuple scheme below sends it only when flagged.
            protocol.z(NotifyUpdatedArgs.LAST_REV_FIELD);
            protocol.E(notifyUpdatedArgs.lastRev);
            protocol.A();
            if (notifyUpdatedArgs.deviceInfo != null) {
                protocol.z(NotifyUpdatedArgs.DEVICE_INFO_FIELD);
                notifyUpdatedArgs.deviceInfo.write(protocol);
                protocol.A();
            }
            if (notifyUpdatedArgs.udidHash != null) {
                protocol.z(NotifyUpdatedArgs.UDID_HASH_FIELD);
                protocol.N(notifyUpdatedArgs.udidHash);
                protocol.A();
            }
            if (notifyUpdatedArgs.oldUdidHash != null) {
                protocol.z(NotifyUpdatedArgs.OLD_UDID_HASH_FIELD);
                protocol.N(notifyUpdatedArgs.oldUdidHash);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class NotifyUpdatedArgsStandardSchemeFactory implements x.a.a.k.b {
        public NotifyUpdatedArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new NotifyUpdatedArgsStandardScheme();
        }
    }

    public static class NotifyUpdatedArgsTupleScheme extends x.a.a.k.d_2 {
        public NotifyUpdatedArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // Presence bits follow field order: 0 lastRev, 1 deviceInfo, 2 udidHash, 3
            // oldUdidHash. With only lastRev and udidHash set, bits 0 and 2 are on and just those
            // two values follow, in that order.
            BitSet bitSet = new BitSet();
            if (notifyUpdatedArgs.isSetLastRev()) {
                bitSet.set(0);
            }
            if (notifyUpdatedArgs.isSetDeviceInfo()) {
                bitSet.set(1);
            }
            if (notifyUpdatedArgs.isSetUdidHash()) {
                bitSet.set(2);
            }
            if (notifyUpdatedArgs.isSetOldUdidHash()) {
                bitSet.set(3);
            }
            // The width 4 here must match the width read back below. Values must follow in the
            // same order as the bits.
            tuple.Z(bitSet, 4);
            if (notifyUpdatedArgs.isSetLastRev()) {
                tuple.E(notifyUpdatedArgs.lastRev);
            }
            if (notifyUpdatedArgs.isSetDeviceInfo()) {
                notifyUpdatedArgs.deviceInfo.write(tuple);
            }
            if (notifyUpdatedArgs.isSetUdidHash()) {
                tuple.N(notifyUpdatedArgs.udidHash);
            }
            if (notifyUpdatedArgs.isSetOldUdidHash()) {
                tuple.N(notifyUpdatedArgs.oldUdidHash);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // A field whose bit is clear keeps its current value. On a fresh instance that means
            // null fields, and lastRev 0 with its flag clear.
            BitSet bits = tuple.Y(4);
            if (bits.get(0)) {
                notifyUpdatedArgs.lastRev = tuple.j();
                notifyUpdatedArgs.setLastRevIsSet(true);
            }
            if (bits.get(1)) {
                notifyUpdatedArgs.deviceInfo = new DeviceInfo();
                notifyUpdatedArgs.deviceInfo.read(tuple);
            }
            if (bits.get(2)) {
                notifyUpdatedArgs.udidHash = tuple.s();
            }
            if (bits.get(3)) {
                notifyUpdatedArgs.oldUdidHash = tuple.s();
            }
        }
    }

    public static class NotifyUpdatedArgsTupleSchemeFactory implements x.a.a.k.b {
        public NotifyUpdatedArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new NotifyUpdatedArgsTupleScheme();
        }
    }

    public enum NotifyUpdatedArgsFields implements x.a.a.f {
        LAST_REV((short) 2, "lastRev"),
        DEVICE_INFO((short) 3, "deviceInfo"),
        UDID_HASH((short) 4, "udidHash"),
        OLD_UDID_HASH((short) 5, "oldUdidHash");
        
        public static final Map<String, NotifyUpdatedArgsFields> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(NotifyUpdatedArgsFields.class).iterator();
            while (it.hasNext()) {
                NotifyUpdatedArgsFields notifyUpdatedArgsFields = (NotifyUpdatedArgsFields) it.next();
                BY_NAME.put(notifyUpdatedArgsFields._fieldName, notifyUpdatedArgsFields);
            }
        }

        NotifyUpdatedArgsFields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    static {
        HashMap hashMap = new HashMap();
        SCHEMES = hashMap;
        hashMap.put(x.a.a.k.c.class, new NotifyUpdatedArgsStandardSchemeFactory());
        hashMap.put(x.a.a.k.d_2.class, new NotifyUpdatedArgsTupleSchemeFactory());
        EnumMap<NotifyUpdatedArgsFields, x.a.a.i.b> enumMap = new EnumMap<>(NotifyUpdatedArgsFields.class);
        enumMap.put(NotifyUpdatedArgsFields.LAST_REV, new x.a.a.i.b("lastRev", (byte) 3, new x.a.a.i.c((byte) 10, "OpRevision")));
        enumMap.put(NotifyUpdatedArgsFields.DEVICE_INFO, new x.a.a.i.b("deviceInfo", (byte) 3, new x.a.a.i.g((byte) 12, DeviceInfo.class)));
        enumMap.put(NotifyUpdatedArgsFields.UDID_HASH, new x.a.a.i.b("udidHash", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(NotifyUpdatedArgsFields.OLD_UDID_HASH, new x.a.a.i.b("oldUdidHash", (byte) 3, new x.a.a.i.c((byte) 11)));
        Map<NotifyUpdatedArgsFields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        FIELD_METADATA = unmodifiableMap;
        x.a.a.i.b.d.put(NotifyUpdatedArgs.class, unmodifiableMap);
    }

    public boolean isSetOldUdidHash() {
        return this.oldUdidHash != null;
    }

    public boolean isSetUdidHash() {
        return this.udidHash != null;
    }

    public boolean isSetDeviceInfo() {
        return this.deviceInfo != null;
    }

    public void setLastRevIsSet(boolean value) {
        // Only bit 0 changes. Clearing it leaves the stored lastRev value in place.
        this.setFlags = AppUtilKt.setBit(this.setFlags, 0, value);
    }

    public boolean isSetLastRev() {
        return AppUtilKt.isBitSet(this.setFlags, 0);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) obj;
        int compareTo;
        if (!NotifyUpdatedArgs.class.equals(notifyUpdatedArgs.getClass())) {
            return NotifyUpdatedArgs.class.getName().compareTo(NotifyUpdatedArgs.class.getName());
        }
        // Each field compares presence first (unset before set), then value, and the first
        // difference decides. Example: with equal lastRev, this without udidHash against other
        // with it gives -1.
        int compareTo2 = Boolean.valueOf(isSetLastRev()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetLastRev()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        // lastRev values are compared only when both flags are set. With both flags clear,
        // differing stored values still compare as equal here.
        if (isSetLastRev() && (compareTo2 = x.a.a.d_2.c(this.lastRev, notifyUpdatedArgs.lastRev)) != 0) {
            return compareTo2;
        }
        int compareTo3 = Boolean.valueOf(isSetDeviceInfo()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetDeviceInfo()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetDeviceInfo()) {
            this.deviceInfo.compareTo(notifyUpdatedArgs.deviceInfo);
            // two set device infos cannot be ordered; this always fails
            throw null;
        }
        int compareTo4 = Boolean.valueOf(isSetUdidHash()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetUdidHash()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetUdidHash() && (compareTo4 = this.udidHash.compareTo(notifyUpdatedArgs.udidHash)) != 0) {
            return compareTo4;
        }
        int compareTo5 = Boolean.valueOf(isSetOldUdidHash()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetOldUdidHash()));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        if (!isSetOldUdidHash() || (compareTo = this.oldUdidHash.compareTo(notifyUpdatedArgs.oldUdidHash)) == 0) {
            return 0;
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof NotifyUpdatedArgs)) {
            return false;
        }
        NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) obj;
        // equals compares raw lastRev values and ignores the set flag. An instance that never set
        // lastRev therefore equals one that set it to 0.
        if (this.lastRev != notifyUpdatedArgs.lastRev) {
            return false;
        }
        boolean hasDeviceInfo = isSetDeviceInfo();
        boolean hasDeviceInfo2 = notifyUpdatedArgs.isSetDeviceInfo();
        if (hasDeviceInfo && hasDeviceInfo2) {
            throw new RuntimeException("thrift compaction");
        }
        if (hasDeviceInfo || hasDeviceInfo2) {
            return false;
        }
        boolean hasUdidHash = isSetUdidHash();
        boolean hasUdidHash2 = notifyUpdatedArgs.isSetUdidHash();
        if ((hasUdidHash || hasUdidHash2) && (!hasUdidHash || !hasUdidHash2 || !this.udidHash.equals(notifyUpdatedArgs.udidHash))) {
            return false;
        }
        boolean hasOldUdidHash = isSetOldUdidHash();
        boolean hasOldUdidHash2 = notifyUpdatedArgs.isSetOldUdidHash();
        return !(hasOldUdidHash || hasOldUdidHash2) || (hasOldUdidHash && hasOldUdidHash2 && this.oldUdidHash.equals(notifyUpdatedArgs.oldUdidHash));
    }

    @Override
    public int hashCode() {
        // Returns one constant for every instance, which stays consistent with equals.
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        // The scheme is chosen by the class the protocol reports. An unregistered class finds no
        // factory and throws NullPointerException.
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("notifyUpdated_args(");
        builder.append("lastRev:");
        // lastRev is printed even when unset, so an unset value shows as 0.
        builder.append(this.lastRev);
        builder.append(", ");
        builder.append("deviceInfo:");
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo == null) {
            builder.append("null");
        } else {
            builder.append(deviceInfo);
        }
        builder.append(", ");
        builder.append("udidHash:");
        String str = this.udidHash;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("oldUdidHash:");
        String str2 = this.oldUdidHash;
        if (str2 == null) {
            builder.append("null");
        } else {
            builder.append(str2);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }
}
