package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The response struct with two optional strings, appType under id 1 and accessLocation under id 2.
 */
public class GetLoginActorContextResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetLoginActorContextResponse");
    public static final x.a.a.j.c APP_TYPE_FIELD_DESC = new x.a.a.j.c("appType", (byte) 11, (short) 1);
    public static final x.a.a.j.c ACCESS_LOCATION_FIELD_DESC = new x.a.a.j.c("accessLocation", (byte) 11, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORY_MAP;
    public static final Map<GetLoginActorContextResponseField, x.a.a.i.b> META_DATA;
    /**
     * Null means absent. An empty string is not null, so it is written and read back as present.
     */
    public String appType;
    public String accessLocation;

    public int compareTo(Object o) {
        GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) o;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object other) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Only fields found in the input are assigned. Absent fields keep their current values.
     */
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEME_FACTORY_MAP.get(protocol.a())).a().b(protocol, this);
    }

    /**
     * Unset fields print as the literal text null.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetLoginActorContextResponse");
        stringBuilder.append("(");
        stringBuilder.append("appType:");
        if (this.appType == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.appType);
        }
        stringBuilder.append(", ");
        stringBuilder.append("accessLocation:");
        if (this.accessLocation == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.accessLocation);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEME_FACTORY_MAP.get(protocol.a())).a().a(protocol, this);
    }

    public int hashCode() {
        return 0;
    }

    static {
        // Both the standard and the tuple factory must be registered before the first read or
        // write.
        Map hashMap = new HashMap();
        SCHEME_FACTORY_MAP = hashMap;
        hashMap.put(x.a.a.k.c.class, new GetLoginActorContextResponseStandardSchemeFactory());
        SCHEME_FACTORY_MAP.put(x.a.a.k.d_2.class, new GetLoginActorContextResponseTupleSchemeFactory());
        Map enumMap = new EnumMap(GetLoginActorContextResponseField.class);
        enumMap.put(GetLoginActorContextResponseField.APP_TYPE, new x.a.a.i.b("appType", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(GetLoginActorContextResponseField.ACCESS_LOCATION, new x.a.a.i.b("accessLocation", (byte) 3, new x.a.a.i.c((byte) 11)));
        META_DATA = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetLoginActorContextResponse.class, META_DATA);
    }

    public static class GetLoginActorContextResponseStandardSchemeFactory implements x.a.a.k.b {
        public GetLoginActorContextResponseStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new GetLoginActorContextResponseStandardScheme();
        }
    }

    public static class GetLoginActorContextResponseStandardScheme extends x.a.a.k.c {
        public GetLoginActorContextResponseStandardScheme() {
        }

        /**
         * Fields may arrive in any order, and the loop stops on a header with type byte 0. Both
         * string fields expect type 11. A mismatched type or an unknown id is skipped, so the
         * field stays as it was.
         */
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                if (field.b == (byte) 0) {
                    protocol.u();
                    return;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 11) {
                            x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // If id 1 appears more than once, the last value overwrites the earlier
                        // ones.
                        getLoginActorContextResponse.appType = protocol.s();
                        break;
                    case (short) 2:
                        if (field.b != (byte) 11) {
                            x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        getLoginActorContextResponse.accessLocation = protocol.s();
                        break;
                    default:
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            }
        }

        /**
         * Fields are written in id order, and a null field is left out. For example, with appType
         * "x" and a null accessLocation, only field 1 is written.
         */
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            protocol.O(GetLoginActorContextResponse.STRUCT_DESC);
            if (getLoginActorContextResponse.appType != null) {
                protocol.z(GetLoginActorContextResponse.APP_TYPE_FIELD_DESC);
                protocol.N(getLoginActorContextResponse.appType);
                protocol.A();
            }
            if (getLoginActorContextResponse.accessLocation != null) {
                protocol.z(GetLoginActorContextResponse.ACCESS_LOCATION_FIELD_DESC);
                protocol.N(getLoginActorContextResponse.accessLocation);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class GetLoginActorContextResponseTupleSchemeFactory implements x.a.a.k.b {
        public GetLoginActorContextResponseTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new GetLoginActorContextResponseTupleScheme();
        }
    }

    public static class GetLoginActorContextResponseTupleScheme extends x.a.a.k.d_2 {
        public GetLoginActorContextResponseTupleScheme() {
        }

        /**
         * The tuple form writes a 2-bit mask (bit 0 appType, bit 1 accessLocation), then the
         * present strings in bit order. For example, with only accessLocation set the mask has bit
         * 1 alone and one string follows.
         */
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            boolean hasAppType = getLoginActorContextResponse.appType != null;
            if (getLoginActorContextResponse.appType != null) {
                bitSet.set(0);
            }
            boolean hasAccessLocation = getLoginActorContextResponse.accessLocation != null;
            if (getLoginActorContextResponse.accessLocation != null) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (hasAppType) {
                tupleProtocol.N(getLoginActorContextResponse.appType);
            }
            if (hasAccessLocation) {
                tupleProtocol.N(getLoginActorContextResponse.accessLocation);
            }
        }

        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The width must equal the writer's 2, and the strings must be read in bit order.
            // Reading accessLocation first would put the values in the wrong fields.
            BitSet bitSet = tupleProtocol.Y(2);
            if (bitSet.get(0)) {
                getLoginActorContextResponse.appType = tupleProtocol.s();
            }
            if (bitSet.get(1)) {
                getLoginActorContextResponse.accessLocation = tupleProtocol.s();
            }
        }
    }

    /**
     * Ids and names must match the descriptors and the standard reader's cases. byName maps
     * "appType" and "accessLocation" to these constants.
     */
    public enum GetLoginActorContextResponseField implements x.a.a.f {
        APP_TYPE((short) 1, "appType"),
        ACCESS_LOCATION((short) 2, "accessLocation");

        public static final Map<String, GetLoginActorContextResponseField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(GetLoginActorContextResponseField.class).iterator();
            while (it.hasNext()) {
                GetLoginActorContextResponseField getLoginActorContextResponseField = (GetLoginActorContextResponseField) it.next();
                byName.put(getLoginActorContextResponseField.fieldName, getLoginActorContextResponseField);
            }
        }

        private GetLoginActorContextResponseField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }
}
