package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import x.a.a.j.c;
import x.a.a.j.h;
import x.a.a.j.m;

/**
 * Response struct with one string field, pinCode, under field id 1. A null pinCode is the unset
 * state and is never written.
 */
public class CreatePinCodeResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CreatePinCodeResponse");
    public static final c PIN_CODE_FIELD_DESC = new c("pinCode", (byte) 11, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public String pinCode;

    /**
     * Id 1 and the name pinCode must match PIN_CODE_FIELD_DESC and the checks in both readers.
     */
    public enum Fields implements x.a.a.f {
        PIN_CODE((short) 1, "pinCode");

        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override // x.a.a.k.a
        public void a(h protocol, x.a.a.c struct) {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            createPinCodeResponse.getClass();
            x.a.a.j.l structDesc = CreatePinCodeResponse.STRUCT_DESC;
            protocol.O(CreatePinCodeResponse.STRUCT_DESC);
            // A null pinCode is left out entirely rather than written as an empty string.
            if (createPinCodeResponse.pinCode != null) {
                protocol.z(CreatePinCodeResponse.PIN_CODE_FIELD_DESC);
                protocol.N(createPinCodeResponse.pinCode);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            protocol.t();
            while (true) {
                c field = protocol.f();
                byte type = field.b;
                // Reaching a field of type 0 is the only way this loop returns.
                if (type == 0) {
                    protocol.u();
                    createPinCodeResponse.getClass();
                    return;
                }
                // Only id 1 with type 11 sets pinCode. Anything else goes to x.a.a.j.j.a, and a
                // repeated id 1 keeps the last value read.
                if (field.c != 1) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 11) {
                    createPinCodeResponse.pinCode = protocol.s();
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(h protocol, x.a.a.c struct) {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            m tupleProtocol = (m) protocol;
            // Bit 0 marks pinCode as present. The width 1 must be the same in Z here and in Y in
            // b.
            BitSet bitSet = new BitSet();
            if (createPinCodeResponse.pinCode != null) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (createPinCodeResponse.pinCode != null) {
                tupleProtocol.N(createPinCodeResponse.pinCode);
            }
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            m tupleProtocol = (m) protocol;
            // With bit 0 clear no string follows, and pinCode keeps its prior value.
            if (tupleProtocol.Y(1).get(0)) {
                createPinCodeResponse.pinCode = tupleProtocol.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    static {
        // Both schemes are registered under their base classes. read and write fail with
        // NullPointerException for any other key from protocol.a().
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.PIN_CODE, new x.a.a.i.b("pinCode", (byte) 3, new x.a.a.i.c((byte) 11)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(CreatePinCodeResponse.class, unmodifiableMap);
    }

    public int compareTo(Object obj) {
        CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder().append("CreatePinCodeResponse(").append("pinCode:");
        String str = this.pinCode;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        return builder.append(")").toString();
    }

    public void write(h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public int hashCode() {
        return 0;
    }
}
