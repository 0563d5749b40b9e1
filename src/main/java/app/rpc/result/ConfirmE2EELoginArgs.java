package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for confirmE2EELogin. Both fields are optional, and each counts as present exactly
 * when it is non-null, so a fresh instance writes an empty struct.
 */
public class ConfirmE2EELoginArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("confirmE2EELogin_args");
    public static final x.a.a.j.c VERIFIER_FIELD_DESC = new x.a.a.j.c("verifier", (byte) 11, (short) 1);
    public static final x.a.a.j.c DEVICE_SECRET_FIELD_DESC = new x.a.a.j.c("deviceSecret", (byte) 11, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<ConfirmE2EELoginArgsFields, x.a.a.i.b> metaDataMap;
    public ByteBuffer deviceSecret;
    public String verifier;

    public static class ConfirmE2EELoginArgsStandardScheme extends x.a.a.k.c {
        /**
         * The marker argument is ignored, and the factories pass null.
         */
        public ConfirmE2EELoginArgsStandardScheme(SchemeMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            iprot.t();
            // Fields may arrive in any order, and the loop ends only at a field whose type byte is
            // 0. A field repeated on the wire overwrites the earlier value. A field that never
            // arrives keeps whatever this instance held before the read, so reading into a reused
            // instance can mix old and new values.
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b != (byte) 0) {
                    switch (schemeField.c) {
                        case (short) 1:
                            // A known id arriving with a type other than 11 is handled exactly
                            // like an unknown id and leaves the field untouched.
                            if (b == (byte) 11) {
                                struct.verifier = iprot.s();
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 2:
                            if (b == (byte) 11) {
                                struct.deviceSecret = iprot.b();
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            oprot.O(ConfirmE2EELoginArgs.STRUCT_DESC);
            // Null fields are left out of the output entirely, so a reader sees them as absent and
            // they stay null there.
            if (struct.verifier != null) {
                oprot.z(ConfirmE2EELoginArgs.VERIFIER_FIELD_DESC);
                oprot.N(struct.verifier);
                oprot.A();
            }
            if (struct.deviceSecret != null) {
                oprot.z(ConfirmE2EELoginArgs.DEVICE_SECRET_FIELD_DESC);
                oprot.v(struct.deviceSecret);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class ConfirmE2EELoginArgsStandardSchemeFactory implements x.a.a.k.b {
        public ConfirmE2EELoginArgsStandardSchemeFactory(SchemeMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            // A new scheme is built on every call, so each read or write gets its own instance.
            return new ConfirmE2EELoginArgsStandardScheme(null);
        }
    }

    public static class ConfirmE2EELoginArgsTupleScheme extends x.a.a.k.d_2 {
        public ConfirmE2EELoginArgsTupleScheme(SchemeMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 stands for verifier and bit 1 for deviceSecret. With only deviceSecret set,
            // the BitSet is {1}. Values then follow in bit order with no ids, so this writer and
            // the reader below must keep the same fields in the same order.
            BitSet optionals = new BitSet();
            if (struct.isSetVerifier()) {
                optionals.set(0);
            }
            if (struct.isSetDeviceSecret()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct.isSetVerifier()) {
                oprot.N(struct.verifier);
            }
            if (struct.isSetDeviceSecret()) {
                oprot.v(struct.deviceSecret);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Reads exactly two presence bits, the same width the writer passes.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.verifier = iprot.s();
            }
            if (incoming.get(1)) {
                struct.deviceSecret = iprot.b();
            }
        }
    }

    public static class ConfirmE2EELoginArgsTupleSchemeFactory implements x.a.a.k.b {
        public ConfirmE2EELoginArgsTupleSchemeFactory(SchemeMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new ConfirmE2EELoginArgsTupleScheme(null);
        }
    }

    public enum ConfirmE2EELoginArgsFields implements x.a.a.f {
        VERIFIER((short) 1, "verifier"),
        DEVICE_SECRET((short) 2, "deviceSecret");
        
        public static final Map<String, ConfirmE2EELoginArgsFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (ConfirmE2EELoginArgsFields field : EnumSet.allOf(ConfirmE2EELoginArgsFields.class)) {
                // Filled once when the enum initializes. The names are distinct, so no entry
                // overwrites another.
                byName.put(field.fieldName, field);
            }
        }

        private ConfirmE2EELoginArgsFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public boolean isSetDeviceSecret() {
        return this.deviceSecret != null;
    }

    public boolean isSetVerifier() {
        return this.verifier != null;
    }

    static {
        schemes.put(x.a.a.k.c.class, new ConfirmE2EELoginArgsStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new ConfirmE2EELoginArgsTupleSchemeFactory(null));
        Map<ConfirmE2EELoginArgsFields, x.a.a.i.b> tmpMap = new EnumMap(ConfirmE2EELoginArgsFields.class);
        tmpMap.put(ConfirmE2EELoginArgsFields.VERIFIER, new x.a.a.i.b("verifier", (byte) 3, new x.a.a.i.c((byte) 11)));
        tmpMap.put(ConfirmE2EELoginArgsFields.DEVICE_SECRET, new x.a.a.i.b("deviceSecret", (byte) 3, new x.a.a.i.c((byte) 11, true)));
        // The wrapper makes any later put throw UnsupportedOperationException. The EnumMap keeps
        // entries in declaration order, VERIFIER then DEVICE_SECRET.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(ConfirmE2EELoginArgs.class, metaDataMap);
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme is picked by the key the protocol reports. Any key other than the two classes
        // registered above gets null from the map and ends in a NullPointerException.
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("confirmE2EELogin_args(");
        sb.append("verifier:");
        if (this.verifier == null) {
            sb.append("null");
        } else {
            sb.append(this.verifier);
        }
        sb.append(", ");
        sb.append("deviceSecret:");
        if (this.deviceSecret == null) {
            sb.append("null");
        } else {
            // The buffer goes through a helper rather than ByteBuffer.toString, which would print
            // only position, limit and capacity.
            x.a.a.d_2.i(this.deviceSecret, sb);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        ConfirmE2EELoginArgs other = (ConfirmE2EELoginArgs) o;
        // The cast above already throws ClassCastException for any other type, and a null argument
        // throws NullPointerException at getClass.
        if (!ConfirmE2EELoginArgs.class.equals(other.getClass())) {
            // always 0: the class name is compared with itself
            return ConfirmE2EELoginArgs.class.getName().compareTo(ConfirmE2EELoginArgs.class.getName());
        }
        int lastComparison;
        // An absent field sorts before a present one because Boolean false compares below true.
        // For example, verifier set here but not in other gives 1.
        int lastComparison2 = Boolean.valueOf(isSetVerifier()).compareTo(Boolean.valueOf(other.isSetVerifier()));
        if (lastComparison2 == 0) {
            if (isSetVerifier()) {
                lastComparison = this.verifier.compareTo(other.verifier);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetDeviceSecret()).compareTo(Boolean.valueOf(other.isSetDeviceSecret()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceSecret()) {
                // ByteBuffer.compareTo looks only at the bytes between position and limit and
                // compares them as signed values, so 0x80 (-128) sorts before 0x01.
                lastComparison = this.deviceSecret.compareTo(other.deviceSecret);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        lastComparison = lastComparison2;
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof ConfirmE2EELoginArgs)) {
            return false;
        }
        ConfirmE2EELoginArgs other = (ConfirmE2EELoginArgs) that;
        // Two absent fields count as equal, while one present and one absent never do.
        boolean this_present_verifier = isSetVerifier();
        boolean that_present_verifier = other.isSetVerifier();
        if (this_present_verifier || that_present_verifier) {
            if (!this_present_verifier || !that_present_verifier) {
                return false;
            }
            if (!this.verifier.equals(other.verifier)) {
                return false;
            }
        }
        boolean this_present_deviceSecret = isSetDeviceSecret();
        boolean that_present_deviceSecret = other.isSetDeviceSecret();
        if (this_present_deviceSecret || that_present_deviceSecret) {
            if (!this_present_deviceSecret || !that_present_deviceSecret) {
                return false;
            }
            // ByteBuffer.equals compares only the remaining bytes, so the result depends on each
            // buffer's position, not on its whole backing array.
            if (!this.deviceSecret.equals(other.deviceSecret)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, which stays consistent with equals whatever the
        // fields hold, but places all instances in one hash bucket.
        return 0;
    }
}
