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
 * Request with authSessionId (id 1) and pinCode (id 2). Both are strings and both are optional,
 * and either may be null when written or read.
 */
public class VerifyPinCodeRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("VerifyPinCodeRequest");
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
    public static final x.a.a.j.c PIN_CODE_FIELD_DESC = new x.a.a.j.c("pinCode", (byte) 11, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<VerifyPinCodeRequestField, x.a.a.i.b> META_DATA_MAP;
    public String authSessionId;
    public String pinCode;

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new VerifyPinCodeRequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new VerifyPinCodeRequestTupleSchemeFactory());
        EnumMap<VerifyPinCodeRequestField, x.a.a.i.b> enumMap = new EnumMap<>(VerifyPinCodeRequestField.class);
        enumMap.put(VerifyPinCodeRequestField.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(VerifyPinCodeRequestField.PIN_CODE, new x.a.a.i.b("pinCode", (byte) 3, new x.a.a.i.c((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(VerifyPinCodeRequest.class, META_DATA_MAP);
    }

    public enum VerifyPinCodeRequestField implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        PIN_CODE((short) 2, "pinCode");

        public static final Map<String, VerifyPinCodeRequestField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (VerifyPinCodeRequestField next : EnumSet.allOf(VerifyPinCodeRequestField.class)) {
                byName.put(next.fieldName, next);
            }
        }

        VerifyPinCodeRequestField(short s, String str) {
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
        VerifyPinCodeRequest other = (VerifyPinCodeRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    public VerifyPinCodeRequest() {
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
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
        // Each field is printed as stored, or as the word null when unset.
        StringBuilder builder = Outline.newBuilder("VerifyPinCodeRequest(", "authSessionId:");
        String str = this.authSessionId;
        String str2 = "null";
        if (str == null) {
            builder.append(str2);
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("pinCode:");
        String str3 = this.pinCode;
        if (str3 == null) {
            builder.append(str2);
        } else {
            builder.append(str3);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().a(protocol, this);
    }

    /**
     * Stores both arguments as given, with no checks. A null argument means that field is left out
     * when the object is written.
     */
    public VerifyPinCodeRequest(String str, String str2) {
        this();
        this.authSessionId = str;
        this.pinCode = str2;
    }

    public static class VerifyPinCodeRequestStandardScheme extends x.a.a.k.c {
        public VerifyPinCodeRequestStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                // A type byte of 0 breaks out. protocol.u() after the loop therefore runs only on
                // that path, just as the early return does in the other readers.
                if (type == (byte) 0) {
                    break;
                }
                short fieldId = field.c;
                // Id 1 with type 11 fills authSessionId and id 2 with type 11 fills pinCode. Other
                // ids or types go to x.a.a.j.j.a. A repeated id overwrites the earlier string.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == (byte) 11) {
                        verifyPinCodeRequest.pinCode = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 11) {
                    verifyPinCodeRequest.authSessionId = protocol.s();
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
            protocol.u();
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            protocol.O(VerifyPinCodeRequest.STRUCT_DESC);
            // Written in id order, authSessionId then pinCode. A null string is omitted rather
            // than written as empty.
            if (verifyPinCodeRequest.authSessionId != null) {
                protocol.z(VerifyPinCodeRequest.AUTH_SESSION_ID_FIELD_DESC);
                protocol.N(verifyPinCodeRequest.authSessionId);
                protocol.A();
            }
            if (verifyPinCodeRequest.pinCode != null) {
                protocol.z(VerifyPinCodeRequest.PIN_CODE_FIELD_DESC);
                protocol.N(verifyPinCodeRequest.pinCode);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class VerifyPinCodeRequestStandardSchemeFactory implements x.a.a.k.b {
        public VerifyPinCodeRequestStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new VerifyPinCodeRequestStandardScheme();
        }
    }

    public static class VerifyPinCodeRequestTupleScheme extends x.a.a.k.d_2 {
        public VerifyPinCodeRequestTupleScheme() {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 is authSessionId and bit 1 is pinCode. The strings follow the BitSet in that
            // same order, so reader and writer must agree on it.
            BitSet incoming = tupleProtocol.Y(2);
            if (incoming.get(0)) {
                verifyPinCodeRequest.authSessionId = tupleProtocol.s();
            }
            if (incoming.get(1)) {
                verifyPinCodeRequest.pinCode = tupleProtocol.s();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Presence is tested directly against null here, since this class has no isSet
            // methods. For example, only pinCode set gives bit 1 alone, and a single string
            // follows.
            BitSet bitSet = new BitSet();
            if (verifyPinCodeRequest.authSessionId != null) {
                bitSet.set(0);
            }
            if (verifyPinCodeRequest.pinCode != null) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (verifyPinCodeRequest.authSessionId != null) {
                tupleProtocol.N(verifyPinCodeRequest.authSessionId);
            }
            if (verifyPinCodeRequest.pinCode != null) {
                tupleProtocol.N(verifyPinCodeRequest.pinCode);
            }
        }
    }

    public static class VerifyPinCodeRequestTupleSchemeFactory implements x.a.a.k.b {
        public VerifyPinCodeRequestTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new VerifyPinCodeRequestTupleScheme();
        }
    }
}
