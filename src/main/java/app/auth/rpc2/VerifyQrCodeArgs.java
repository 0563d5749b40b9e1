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
 * Argument struct for verifyQrCode, holding one nested VerifyQrCodeRequest under field id 1. A
 * null request means unset.
 */
public class VerifyQrCodeArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("verifyQrCode_args");
    public static final c REQUEST_FIELD_DESC = new c("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public VerifyQrCodeRequest request;

    public enum Fields implements x.a.a.f {
        REQUEST((short) 1, "request");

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
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            verifyQrCodeArgs.getClass();
            x.a.a.j.l structDesc = VerifyQrCodeArgs.STRUCT_DESC;
            protocol.O(VerifyQrCodeArgs.STRUCT_DESC);
            // A null request writes no field, so readers see it as unset.
            if (verifyQrCodeArgs.request != null) {
                protocol.z(VerifyQrCodeArgs.REQUEST_FIELD_DESC);
                // The nested struct writes itself through the same protocol, so it uses the scheme
                // chosen for that protocol.
                verifyQrCodeArgs.request.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            protocol.t();
            while (true) {
                c field = protocol.f();
                byte type = field.b;
                // Type 0 ends the field loop; it is the only exit.
                if (type == 0) {
                    protocol.u();
                    verifyQrCodeArgs.getClass();
                    return;
                }
                // Only id 1 with type 12 is decoded. Any other id or type goes to x.a.a.j.j.a and
                // leaves request unchanged.
                if (field.c != 1) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // The new object is assigned before it is read. If reading throws, request is
                    // left holding a partly filled struct, and a repeated id 1 replaces any
                    // earlier one.
                    VerifyQrCodeRequest verifyQrCodeRequest = new VerifyQrCodeRequest();
                    verifyQrCodeArgs.request = verifyQrCodeRequest;
                    verifyQrCodeRequest.read(protocol);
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
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            m tupleProtocol = (m) protocol;
            // Bit 0 flags request. The width 1 used here must equal the width passed to Y in b, or
            // the flags are read wrongly.
            BitSet bitSet = new BitSet();
            if (verifyQrCodeArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            // The nested struct follows the bitset, so readers must read the flags first.
            if (verifyQrCodeArgs.isSetRequest()) {
                verifyQrCodeArgs.request.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            m tupleProtocol = (m) protocol;
            // When bit 0 is clear nothing more is read and request keeps its current value.
            if (tupleProtocol.Y(1).get(0)) {
                VerifyQrCodeRequest verifyQrCodeRequest = new VerifyQrCodeRequest();
                verifyQrCodeArgs.request = verifyQrCodeRequest;
                verifyQrCodeRequest.read(tupleProtocol);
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
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, VerifyQrCodeRequest.class)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(VerifyQrCodeArgs.class, unmodifiableMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    public int compareTo(Object obj) {
        VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) obj;
        int fieldComparison;
        if (!VerifyQrCodeArgs.class.equals(verifyQrCodeArgs.getClass())) {
            return VerifyQrCodeArgs.class.getName().compareTo(VerifyQrCodeArgs.class.getName());
        }
        // Boolean.compareTo puts false before true, so an args without a request sorts before one
        // with a request.
        int setComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(verifyQrCodeArgs.isSetRequest()));
        if (setComparison != 0) {
            return setComparison;
        }
        // When neither side has a request the result is 0. When both do, the order is the one
        // VerifyQrCodeRequest.compareTo gives.
        if (!isSetRequest() || (fieldComparison = this.request.compareTo(verifyQrCodeArgs.request)) == 0) {
            return 0;
        }
        return fieldComparison;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VerifyQrCodeArgs)) {
            return false;
        }
        VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) obj;
        boolean isSetRequest = isSetRequest();
        boolean otherIsSetRequest = verifyQrCodeArgs.isSetRequest();
        // When exactly one side has a request the result is false; when neither does, it is true.
        if (isSetRequest || otherIsSetRequest) {
            if (isSetRequest && otherIsSetRequest) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    public void read(h protocol) {
        // Same dispatch as write: an unregistered scheme key gives a null factory and a
        // NullPointerException.
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder().append("verifyQrCode_args(").append("request:");
        VerifyQrCodeRequest verifyQrCodeRequest = this.request;
        if (verifyQrCodeRequest == null) {
            builder.append("null");
        } else {
            builder.append(verifyQrCodeRequest);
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
