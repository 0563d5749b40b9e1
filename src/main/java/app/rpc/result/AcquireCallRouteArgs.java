package app.rpc.result;

import app.util.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Arguments for acquireCallRoute: to, callType and fromEnvInfo under ids 2, 3 and 4. Any of them
 * may be null, which means absent: it is skipped on write and left null when missing on read.
 */
public class AcquireCallRouteArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES;
    public static final Map<AcquireCallRouteArgsField, x.a.a.i.b> metaDataMap;
    public static final x.a.a.j.c CALL_TYPE_FIELD_DESC = new x.a.a.j.c("callType", (byte) 8, (short) 3);
    public static final x.a.a.j.c TO_FIELD_DESC = new x.a.a.j.c("to", (byte) 11, (short) 2);
    public static final x.a.a.j.c FROM_ENV_INFO_FIELD_DESC = new x.a.a.j.c("fromEnvInfo", (byte) 13, (short) 4);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("acquireCallRoute_args");
    public CallType2 callType;
    public Map<String, String> fromEnvInfo;
    public String to;

    /**
     * Ids start at 2 and must stay as listed, because readers match fields by id alone.
     */
    public enum AcquireCallRouteArgsField implements x.a.a.f {
        TO((short) 2, "to"),
        CALL_TYPE((short) 3, "callType"),
        FROM_ENV_INFO((short) 4, "fromEnvInfo");

        public static final Map<String, AcquireCallRouteArgsField> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // Filled in a static block because the enum constructor cannot reach BY_NAME. Keys are
            // wire names such as "fromEnvInfo".
            Iterator it = EnumSet.allOf(AcquireCallRouteArgsField.class).iterator();
            while (it.hasNext()) {
                AcquireCallRouteArgsField acquireCallRouteArgsField = (AcquireCallRouteArgsField) it.next();
                BY_NAME.put(acquireCallRouteArgsField.fieldName, acquireCallRouteArgsField);
            }
        }

        AcquireCallRouteArgsField(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class AcquireCallRouteArgsStandardSchemeFactory implements x.a.a.k.b {
        /**
         * The marker argument is ignored; the registrations below pass null.
         */
        public AcquireCallRouteArgsStandardSchemeFactory(AcquireCallRouteArgsMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new AcquireCallRouteArgsStandardScheme(null);
        }
    }

    public static class AcquireCallRouteArgsTupleSchemeFactory implements x.a.a.k.b {
        public AcquireCallRouteArgsTupleSchemeFactory(AcquireCallRouteArgsMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new AcquireCallRouteArgsTupleScheme(null);
        }
    }

    public AcquireCallRouteArgs() {
    }

    public boolean isSetCallType() {
        return this.callType != null;
    }

    public boolean isSetFromEnvInfo() {
        return this.fromEnvInfo != null;
    }

    public boolean isSetTo() {
        return this.to != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Orders by to, then callType, then fromEnvInfo. At each step an unset field sorts before
        // a set one. callType compares by enum declaration order, not by its wire value. With both
        // to fields set, "a" sorts before "b" whatever the other fields hold.
        AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) obj;
        if (!AcquireCallRouteArgs.class.equals(acquireCallRouteArgs.getClass())) {
            return AcquireCallRouteArgs.class.getName().compareTo(AcquireCallRouteArgs.class.getName());
        }
        int compareTo = Boolean.valueOf(isSetTo()).compareTo(Boolean.valueOf(acquireCallRouteArgs.isSetTo()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetTo() && (compareTo = this.to.compareTo(acquireCallRouteArgs.to)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isSetCallType()).compareTo(Boolean.valueOf(acquireCallRouteArgs.isSetCallType()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetCallType() && (compareTo = this.callType.compareTo(acquireCallRouteArgs.callType)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isSetFromEnvInfo()).compareTo(Boolean.valueOf(acquireCallRouteArgs.isSetFromEnvInfo()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetFromEnvInfo()) {
            return 0;
        }
        // Reached only when both maps are set.
        int e = x.a.a.d_2.e(this.fromEnvInfo, acquireCallRouteArgs.fromEnvInfo);
        if (e == 0) {
            return 0;
        }
        return e;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AcquireCallRouteArgs)) {
            return false;
        }
        AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) obj;
        boolean isSetTo = isSetTo();
        boolean isSetTo2 = acquireCallRouteArgs.isSetTo();
        // Each field must be unset on both sides, or set and equal on both. Maps compare by
        // entries, so iteration order does not matter.
        if ((isSetTo || isSetTo2) && !(isSetTo && isSetTo2 && this.to.equals(acquireCallRouteArgs.to))) {
            return false;
        }
        boolean isSetCallType = isSetCallType();
        boolean isSetCallType2 = acquireCallRouteArgs.isSetCallType();
        if ((isSetCallType || isSetCallType2) && !(isSetCallType && isSetCallType2 && this.callType.equals(acquireCallRouteArgs.callType))) {
            return false;
        }
        boolean isSetFromEnvInfo = isSetFromEnvInfo();
        boolean isSetFromEnvInfo2 = acquireCallRouteArgs.isSetFromEnvInfo();
        if (isSetFromEnvInfo || isSetFromEnvInfo2) {
            return isSetFromEnvInfo && isSetFromEnvInfo2 && this.fromEnvInfo.equals(acquireCallRouteArgs.fromEnvInfo);
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().b(hVar, this);
    }

    public String toString() {
        StringBuilder p = LogBuilder.concat("acquireCallRoute_args(", "to:");
        String str = this.to;
        if (str == null) {
            p.append("null");
        } else {
            p.append(str);
        }
        p.append(", ");
        p.append("callType:");
        CallType2 callType2 = this.callType;
        if (callType2 == null) {
            p.append("null");
        } else {
            p.append(callType2);
        }
        p.append(", ");
        p.append("fromEnvInfo:");
        Map<String, String> map = this.fromEnvInfo;
        if (map == null) {
            p.append("null");
        } else {
            p.append(map);
        }
        p.append(")");
        return p.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().a(hVar, this);
    }

    public static class AcquireCallRouteArgsStandardScheme extends x.a.a.k.c {

        public AcquireCallRouteArgsStandardScheme(AcquireCallRouteArgsMarker marker) {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            Objects.requireNonNull(acquireCallRouteArgs);
            hVar.O(AcquireCallRouteArgs.STRUCT_DESC);
            if (acquireCallRouteArgs.to != null) {
                hVar.z(AcquireCallRouteArgs.TO_FIELD_DESC);
                hVar.N(acquireCallRouteArgs.to);
                hVar.A();
            }
            if (acquireCallRouteArgs.callType != null) {
                hVar.z(AcquireCallRouteArgs.CALL_TYPE_FIELD_DESC);
                hVar.D(acquireCallRouteArgs.callType.value);
                hVar.A();
            }
            if (acquireCallRouteArgs.fromEnvInfo != null) {
                hVar.z(AcquireCallRouteArgs.FROM_ENV_INFO_FIELD_DESC);
                // The count is taken before iterating. If the map changes while it is written, the
                // count and the written entries disagree.
                hVar.H(new x.a.a.j.e((byte) 11, (byte) 11, acquireCallRouteArgs.fromEnvInfo.size()));
                for (Map.Entry<String, String> entry : acquireCallRouteArgs.fromEnvInfo.entrySet()) {
                    hVar.N(entry.getKey());
                    hVar.N(entry.getValue());
                }
                hVar.I();
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            // Loops until a header with type code 0. Unknown ids, and known ids with an unexpected
            // type code, are passed to x.a.a.j.j.a with their type code instead of being stored.
            hVar.t();
            while (true) {
                x.a.a.j.c f = hVar.f();
                byte b = f.b;
                if (b == 0) {
                    hVar.u();
                    Objects.requireNonNull(acquireCallRouteArgs);
                    return;
                }
                short s = f.c;
                if (s != 2) {
                    if (s != 3) {
                        if (s != 4) {
                            x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                        } else if (b == 13) {
                            x.a.a.j.e m = hVar.m();
                            // Capacity is twice the announced count, so 6 entries gives 12. A
                            // count above Integer.MAX_VALUE / 2 overflows to a negative capacity,
                            // and a negative capacity makes the HashMap constructor throw
                            // IllegalArgumentException.
                            acquireCallRouteArgs.fromEnvInfo = new HashMap(m.c * 2);
                            for (int i = 0; i < m.c; i++) {
                                // Arguments evaluate left to right, so the first string read is
                                // the key and the second the value. A repeated key keeps its last
                                // value, leaving fewer entries than the count.
                                acquireCallRouteArgs.fromEnvInfo.put(hVar.s(), hVar.s());
                            }
                            hVar.n();
                        } else {
                            x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                        }
                    } else if (b == 8) {
                        // The number read goes through findByValue, and whatever that returns is
                        // stored unchecked.
                        acquireCallRouteArgs.callType = CallType2.findByValue(hVar.i());
                    } else {
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 11) {
                    acquireCallRouteArgs.to = hVar.s();
                } else {
                    x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                }
                hVar.g();
            }
        }
    }

    public static class AcquireCallRouteArgsTupleScheme extends x.a.a.k.d_2 {

        public AcquireCallRouteArgsTupleScheme(AcquireCallRouteArgsMarker marker) {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            // Writes a three-bit mask (bit 0 to, bit 1 callType, bit 2 fromEnvInfo), then the
            // present values in that order. Unlike the standard form, the map carries only its
            // count, with no type codes.
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            if (acquireCallRouteArgs.isSetTo()) {
                bitSet.set(0);
            }
            if (acquireCallRouteArgs.isSetCallType()) {
                bitSet.set(1);
            }
            if (acquireCallRouteArgs.isSetFromEnvInfo()) {
                bitSet.set(2);
            }
            mVar.Z(bitSet, 3);
            if (acquireCallRouteArgs.isSetTo()) {
                mVar.N(acquireCallRouteArgs.to);
            }
            if (acquireCallRouteArgs.isSetCallType()) {
                mVar.D(acquireCallRouteArgs.callType.value);
            }
            if (acquireCallRouteArgs.isSetFromEnvInfo()) {
                mVar.D(acquireCallRouteArgs.fromEnvInfo.size());
                for (Map.Entry<String, String> entry : acquireCallRouteArgs.fromEnvInfo.entrySet()) {
                    mVar.N(entry.getKey());
                    mVar.N(entry.getValue());
                }
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            // The width 3 must equal the writer's, and values are read in bit order.
            BitSet Y = mVar.Y(3);
            if (Y.get(0)) {
                acquireCallRouteArgs.to = mVar.s();
            }
            if (Y.get(1)) {
                acquireCallRouteArgs.callType = CallType2.findByValue(mVar.i());
            }
            if (Y.get(2)) {
                int size = mVar.i();
                // Same sizing rule as the standard read: a negative count, or one above
                // Integer.MAX_VALUE / 2, makes the HashMap constructor throw
                // IllegalArgumentException. Duplicate keys keep the last value.
                acquireCallRouteArgs.fromEnvInfo = new HashMap(size * 2);
                for (int i = 0; i < size; i++) {
                    acquireCallRouteArgs.fromEnvInfo.put(mVar.s(), mVar.s());
                }
            }
        }
    }

    static {
        // Runs once at class initialisation. It registers the two scheme factories and publishes
        // metaDataMap as an unmodifiable view, also stored in x.a.a.i.b.d under this class.
        HashMap hashMap = new HashMap();
        SCHEME_FACTORIES = hashMap;
        hashMap.put(x.a.a.k.c.class, new AcquireCallRouteArgsStandardSchemeFactory(null));
        hashMap.put(x.a.a.k.d_2.class, new AcquireCallRouteArgsTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(AcquireCallRouteArgsField.class);
        enumMap.put(AcquireCallRouteArgsField.TO, new x.a.a.i.b("to", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        enumMap.put(AcquireCallRouteArgsField.CALL_TYPE, new x.a.a.i.b("callType", (byte) 3, new x.a.a.i.a((byte) 16, CallType2.class)));
        enumMap.put(AcquireCallRouteArgsField.FROM_ENV_INFO, new x.a.a.i.b("fromEnvInfo", (byte) 3, new x.a.a.i.e((byte) 13, new x.a.a.i.c((byte) 11), new x.a.a.i.c((byte) 11))));
        Map<AcquireCallRouteArgsField, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(AcquireCallRouteArgs.class, unmodifiableMap);
    }
}
