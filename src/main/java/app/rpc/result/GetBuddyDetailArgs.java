package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of the getBuddyDetail call: a single optional buddyMid string under field id 4. When
 * null, it is left out on write.
 */
public class GetBuddyDetailArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getBuddyDetail_args");
    public static final x.a.a.j.c BUDDY_MID_FIELD_DESC = new x.a.a.j.c("buddyMid", (byte) 11, (short) 4);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
    public static final Map<_Fields, x.a.a.i.b> metaDataMap;
    public String buddyMid;

    public enum _Fields implements x.a.a.f {
        BUDDY_MID((short) 4, "buddyMid");

        /**
         * Keyed by wire name and filled once from all constants in the static block.
         */
        public static final Map<String, _Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private _Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        /**
         * The argument is never read; the factories pass null.
         */
        public StandardScheme(EmptyHolder emptyHolder) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            protocol.O(GetBuddyDetailArgs.STRUCT_DESC);
            // Only a non-null buddyMid is written, so the written struct may carry no fields at
            // all.
            if (getBuddyDetailArgs.buddyMid != null) {
                protocol.z(GetBuddyDetailArgs.BUDDY_MID_FIELD_DESC);
                protocol.N(getBuddyDetailArgs.buddyMid);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                // A type byte of 0 ends the struct. A struct with no fields leaves buddyMid
                // untouched.
                if (field.b == (byte) 0) {
                    protocol.u();
                    return;
                }
                // Only id 4 with type 11 is assigned. Any other id, or id 4 with another type,
                // goes to x.a.a.j.j.a and leaves buddyMid as it was.
                if (field.c != (short) 4) {
                    x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                } else if (field.b == (byte) 11) {
                    // A repeated field 4 overwrites the earlier value, so the last one read wins.
                    getBuddyDetailArgs.buddyMid = protocol.s();
                } else {
                    x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(EmptyHolder emptyHolder) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(EmptyHolder emptyHolder) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (getBuddyDetailArgs.isSetBuddyMid()) {
                bitSet.set(0);
            }
            // One bit wide: bit 0 set means exactly one string follows, and bit 0 clear means
            // nothing follows.
            tupleProtocol.Z(bitSet, 1);
            if (getBuddyDetailArgs.isSetBuddyMid()) {
                tupleProtocol.N(getBuddyDetailArgs.buddyMid);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            if (tupleProtocol.Y(1).get(0)) {
                getBuddyDetailArgs.buddyMid = tupleProtocol.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(EmptyHolder emptyHolder) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    static {
        // read and write look up a factory by protocol.a(). A key other than these two gives null
        // and then a NullPointerException.
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.BUDDY_MID, new x.a.a.i.b("buddyMid", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetBuddyDetailArgs.class, metaDataMap);
    }

    public boolean isSetBuddyMid() {
        return this.buddyMid != null;
    }

    @Override
    public int compareTo(Object other) {
        GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) other;
        int compareTo;
        if (getBuddyDetailArgs.getClass().equals(GetBuddyDetailArgs.class)) {
            // Unset sorts before set. When both are set, the order follows String.compareTo on
            // buddyMid.
            compareTo = Boolean.valueOf(isSetBuddyMid()).compareTo(Boolean.valueOf(getBuddyDetailArgs.isSetBuddyMid()));
            if (compareTo == 0) {
                if (isSetBuddyMid()) {
                    compareTo = this.buddyMid.compareTo(getBuddyDetailArgs.buddyMid);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = 0;
            }
        } else {
            compareTo = GetBuddyDetailArgs.class.getName().compareTo(GetBuddyDetailArgs.class.getName());
        }
        return compareTo;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which is consistent with equals because equal objects always
        // share it.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetBuddyDetailArgs)) {
            return false;
        }
        GetBuddyDetailArgs getBuddyDetailArgs = (GetBuddyDetailArgs) obj;
        boolean isSetBuddyMid = isSetBuddyMid();
        boolean isSetBuddyMid2 = getBuddyDetailArgs.isSetBuddyMid();
        // Two unset values are equal, and one unset value is never equal to a set one.
        if (!isSetBuddyMid && !isSetBuddyMid2) {
            return true;
        }
        if (isSetBuddyMid && isSetBuddyMid2) {
            return this.buddyMid.equals(getBuddyDetailArgs.buddyMid);
        }
        return false;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("getBuddyDetail_args(");
        stringBuilder.append("buddyMid:");
        if (this.buddyMid == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.buddyMid);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }
}
