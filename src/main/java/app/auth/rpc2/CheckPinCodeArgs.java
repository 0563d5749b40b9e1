package app.auth.rpc2;

import app.util.Outline;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument wrapper for checkPinCodeVerified that holds one optional request struct. Each instance
 * is serialized through the scheme picked by the protocol it is handed.
 */
public class CheckPinCodeArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("checkPinCodeVerified_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class. read and write look up protocol.a() in this map, so a key other than
     * the two put below returns null and the call throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<CheckPinCodeArgsField, x.a.a.i.b> META_DATA_MAP;
    public CheckPinCodeVerifiedRequest request;

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new CheckPinCodeArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new CheckPinCodeArgsTupleSchemeFactory());
        EnumMap<CheckPinCodeArgsField, x.a.a.i.b> enumMap = new EnumMap<>(CheckPinCodeArgsField.class);
        // Byte 12 here matches the type byte in REQUEST_FIELD_DESC and the type the standard
        // reader requires before it builds a request.
        enumMap.put(CheckPinCodeArgsField.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, CheckPinCodeVerifiedRequest.class)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(CheckPinCodeArgs.class, META_DATA_MAP);
    }

    /**
     * Presence means non-null. Both schemes use this test to decide whether the field is sent at
     * all.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    public enum CheckPinCodeArgsField implements x.a.a.f {
        REQUEST((short) 1, "request");

        /**
         * Filled once when the enum class initialises and keyed by each constant's fieldName, so
         * "request" maps to REQUEST.
         */
        public static final Map<String, CheckPinCodeArgsField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (CheckPinCodeArgsField next : EnumSet.allOf(CheckPinCodeArgsField.class)) {
                byName.put(next.fieldName, next);
            }
        }

        CheckPinCodeArgsField(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    @Override
    public int compareTo(Object obj) {
        Class cls = CheckPinCodeArgs.class;
        CheckPinCodeArgs other = (CheckPinCodeArgs) obj;
        if (!cls.equals(other.getClass())) {
            return cls.getName().compareTo(cls.getName());
        }
        // An unset request sorts before a set one, because Boolean false compared with true gives
        // -1.
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetRequest()) {
            // comparing the set fields is not supported in this build
            this.request.compareTo(other.request);
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CheckPinCodeArgs)) {
            return false;
        }
        CheckPinCodeArgs other = (CheckPinCodeArgs) obj;
        boolean thisSet = isSetRequest();
        boolean otherSet = other.isSetRequest();
        // Two instances that both lack a request are equal. One set and one unset fall through to
        // false.
        if (!thisSet && !otherSet) {
            return true;
        }
        if (thisSet && otherSet) {
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = Outline.newBuilder("checkPinCodeVerified_args(", "request:");
        CheckPinCodeVerifiedRequest checkPinCodeVerifiedRequest = this.request;
        if (checkPinCodeVerifiedRequest == null) {
            builder.append("null");
        } else {
            builder.append(checkPinCodeVerifiedRequest);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().a(protocol, this);
    }

    public static class CheckPinCodeArgsStandardScheme extends x.a.a.k.c {
        public CheckPinCodeArgsStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            protocol.t();
            while (true) {
                // The loop consumes one field per pass and stops only at a field whose type byte
                // is 0.
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == (byte) 0) {
                    protocol.u();
                    return;
                }
                // Only id 1 with type 12 is stored. A wrong type or an unknown id goes to
                // x.a.a.j.j.a and leaves request untouched. A repeated id 1 replaces the earlier
                // value, since a fresh object is built each time.
                if (field.c == (short) 1) {
                    if (type == (byte) 12) {
                        checkPinCodeArgs.request = new CheckPinCodeVerifiedRequest();
                        checkPinCodeArgs.request.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            protocol.O(CheckPinCodeArgs.STRUCT_DESC);
            // A null request is left out of the output, so the reader finds no id 1 field and
            // request stays null.
            if (checkPinCodeArgs.request != null) {
                protocol.z(CheckPinCodeArgs.REQUEST_FIELD_DESC);
                checkPinCodeArgs.request.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class CheckPinCodeArgsStandardSchemeFactory implements x.a.a.k.b {
        public CheckPinCodeArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new CheckPinCodeArgsStandardScheme();
        }
    }

    public static class CheckPinCodeArgsTupleScheme extends x.a.a.k.d_2 {
        public CheckPinCodeArgsTupleScheme() {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 of the width-1 BitSet mirrors the bit set by the writer below. The request
            // payload follows only when that bit is on.
            if (tupleProtocol.Y(1).get(0)) {
                checkPinCodeArgs.request = new CheckPinCodeVerifiedRequest();
                checkPinCodeArgs.request.read(tupleProtocol);
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckPinCodeArgs checkPinCodeArgs = (CheckPinCodeArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (checkPinCodeArgs.isSetRequest()) {
                bitSet.set(0);
            }
            // The presence BitSet has to go out before the struct, and its width of 1 must match
            // the width the reader asks for.
            tupleProtocol.Z(bitSet, 1);
            if (checkPinCodeArgs.isSetRequest()) {
                checkPinCodeArgs.request.write(tupleProtocol);
            }
        }
    }

    public static class CheckPinCodeArgsTupleSchemeFactory implements x.a.a.k.b {
        public CheckPinCodeArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new CheckPinCodeArgsTupleScheme();
        }
    }
}
