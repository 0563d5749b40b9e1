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
 * Result struct for verifyQrCode: success under id 0 and e under id 1, both nested structs, with
 * null meaning unset. Both schemes write whichever are non-null, so this code does not stop both
 * or neither being set.
 */
public class VerifyQrCodeResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final c E_FIELD_DESC = new c("e", (byte) 12, (short) 1);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("verifyQrCode_result");
    public static final c SUCCESS_FIELD_DESC = new c("success", (byte) 12, (short) 0);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public PinCodeException e;
    public VerifyQrCodeResponse success;

    public enum Fields implements x.a.a.f {
        /**
         * Id 0 for success and id 1 for e are shared by the field descriptors, the read switch and
         * the metadata; change them together.
         */
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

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
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            verifyQrCodeResult.getClass();
            x.a.a.j.l structDesc = VerifyQrCodeResult.STRUCT_DESC;
            protocol.O(VerifyQrCodeResult.STRUCT_DESC);
            // success is written before e. The standard reader matches by id, so this order
            // matters only to the tuple scheme, which writes the same order.
            if (verifyQrCodeResult.success != null) {
                protocol.z(VerifyQrCodeResult.SUCCESS_FIELD_DESC);
                verifyQrCodeResult.success.write(protocol);
                protocol.A();
            }
            if (verifyQrCodeResult.e != null) {
                protocol.z(VerifyQrCodeResult.E_FIELD_DESC);
                verifyQrCodeResult.e.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            protocol.t();
            while (true) {
                c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    verifyQrCodeResult.getClass();
                    return;
                }
                // Id 0 goes to success and id 1 to e, each only with type 12. Other ids or types
                // go to x.a.a.j.j.a and leave both fields unchanged.
                short id = field.c;
                if (id != 0) {
                    if (id != 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // The new struct is stored in the field before reading. If reading throws,
                        // the field keeps the partly read object.
                        PinCodeException pinCodeException = new PinCodeException();
                        verifyQrCodeResult.e = pinCodeException;
                        pinCodeException.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    VerifyQrCodeResponse verifyQrCodeResponse = new VerifyQrCodeResponse();
                    verifyQrCodeResult.success = verifyQrCodeResponse;
                    verifyQrCodeResponse.read(protocol);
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
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            m tupleProtocol = (m) protocol;
            // Bit 0 marks success and bit 1 marks e, with width 2 on both sides. Values then
            // follow in bit order: success first, then e.
            BitSet bitSet = new BitSet();
            if (verifyQrCodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (verifyQrCodeResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (verifyQrCodeResult.isSetSuccess()) {
                verifyQrCodeResult.success.write(tupleProtocol);
            }
            if (verifyQrCodeResult.isSetE()) {
                verifyQrCodeResult.e.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void b(h protocol, x.a.a.c struct) {
            VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) struct;
            m tupleProtocol = (m) protocol;
            // Values are read in the same order they were written. Swapping the two blocks would
            // decode one struct's bytes as the other.
            BitSet bitSet = tupleProtocol.Y(2);
            if (bitSet.get(0)) {
                VerifyQrCodeResponse verifyQrCodeResponse = new VerifyQrCodeResponse();
                verifyQrCodeResult.success = verifyQrCodeResponse;
                verifyQrCodeResponse.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                PinCodeException pinCodeException = new PinCodeException();
                verifyQrCodeResult.e = pinCodeException;
                pinCodeException.read(tupleProtocol);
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
        enumMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, VerifyQrCodeResponse.class)));
        enumMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(VerifyQrCodeResult.class, unmodifiableMap);
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public int compareTo(Object obj) {
        VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) obj;
        int fieldComparison;
        if (!VerifyQrCodeResult.class.equals(verifyQrCodeResult.getClass())) {
            return VerifyQrCodeResult.class.getName().compareTo(VerifyQrCodeResult.class.getName());
        }
        // success decides the order first, and unset sorts before set; e is compared only when
        // success ties.
        int successComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(verifyQrCodeResult.isSetSuccess()));
        if (successComparison != 0) {
            return successComparison;
        }
        if (isSetSuccess() && (fieldComparison = this.success.compareTo(verifyQrCodeResult.success)) != 0) {
            return fieldComparison;
        }
        int eComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(verifyQrCodeResult.isSetE()));
        if (eComparison != 0) {
            return eComparison;
        }
        // With both e unset the result is 0; with both set it is PinCodeException.compareTo.
        if (!isSetE() || (eComparison = this.e.compareTo(verifyQrCodeResult.e)) == 0) {
            return 0;
        }
        return eComparison;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VerifyQrCodeResult)) {
            return false;
        }
        VerifyQrCodeResult verifyQrCodeResult = (VerifyQrCodeResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean otherIsSetSuccess = verifyQrCodeResult.isSetSuccess();
        // If only one side has success, the result is false and e is never looked at.
        if (isSetSuccess || otherIsSetSuccess) {
            if (isSetSuccess && otherIsSetSuccess) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        boolean isSetE = isSetE();
        boolean otherIsSetE = verifyQrCodeResult.isSetE();
        if (isSetE && otherIsSetE) {
            // checkEquals is not expected to return normally
            this.e.checkEquals();
            throw null;
        }
        // When e is unset on both sides the result is true; when it is set on only one side the
        // result is false.
        return !isSetE && !otherIsSetE;
    }

    public void read(h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        // Both fields are always printed, with "null" for an unset one, for example
        // "verifyQrCode_result(success:null, e:null)".
        StringBuilder builder = new StringBuilder().append("verifyQrCode_result(").append("success:");
        VerifyQrCodeResponse verifyQrCodeResponse = this.success;
        if (verifyQrCodeResponse == null) {
            builder.append("null");
        } else {
            builder.append(verifyQrCodeResponse);
        }
        builder.append(", ");
        builder.append("e:");
        PinCodeException pinCodeException = this.e;
        if (pinCodeException == null) {
            builder.append("null");
        } else {
            builder.append(pinCodeException);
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
