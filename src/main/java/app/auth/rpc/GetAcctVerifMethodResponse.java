package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Response holding availableMethod, an enum under id 1, and sameAccountFromAuthFactor, a boolean
 * under id 2. The enum uses null for absent. The boolean is primitive and cannot, so its presence
 * is kept at index 0 of issetBitfield instead.
 */
public class GetAcctVerifMethodResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.c AVAILABLE_METHOD_FIELD_DESC = new x.a.a.j.c("availableMethod", (byte) 8, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetAcctVerifMethodResponse");
    public static final x.a.a.j.c SAME_ACCOUNT_FROM_AUTH_FACTOR_FIELD_DESC = new x.a.a.j.c("sameAccountFromAuthFactor", (byte) 2, (short) 2);
    public static final Map<GetAcctVerifMethodResponseFields, x.a.a.i.b> metaDataMap;
    public RegisterStepType availableMethod;
    /**
     * Only index 0 is used. Both readers update it when the boolean arrives, and the tuple writer
     * consults it to decide whether to send the boolean.
     */
    public byte issetBitfield = 0;
    public boolean sameAccountFromAuthFactor;

    public enum GetAcctVerifMethodResponseFields implements x.a.a.f {
        AVAILABLE_METHOD((short) 1, "availableMethod"),
        SAME_ACCOUNT_FROM_AUTH_FACTOR((short) 2, "sameAccountFromAuthFactor");

        public static final Map<String, GetAcctVerifMethodResponseFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(GetAcctVerifMethodResponseFields.class).iterator();
            while (it.hasNext()) {
                GetAcctVerifMethodResponseFields fieldVal = (GetAcctVerifMethodResponseFields) it.next();
                byName.put(fieldVal.fieldName, fieldVal);
            }
        }

        private GetAcctVerifMethodResponseFields(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> hashMap = new HashMap<>();
        STANDARD_SCHEMES = hashMap;
        hashMap.put(x.a.a.k.c.class, new GetAcctVerifMethodResponseStandardSchemeFactory(null));
        hashMap.put(x.a.a.k.d_2.class, new GetAcctVerifMethodResponseTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(GetAcctVerifMethodResponseFields.class);
        // The metadata describes availableMethod by its enum class, while on the wire it travels
        // as the enum's integer value.
        enumMap.put((Object) GetAcctVerifMethodResponseFields.AVAILABLE_METHOD, (Object) new x.a.a.i.b("availableMethod", (byte) 3, new x.a.a.i.a((byte) 16, RegisterStepType.class)));
        enumMap.put((Object) GetAcctVerifMethodResponseFields.SAME_ACCOUNT_FROM_AUTH_FACTOR, (Object) new x.a.a.i.b("sameAccountFromAuthFactor", (byte) 3, new x.a.a.i.c((byte) 2)));
        Map<GetAcctVerifMethodResponseFields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(GetAcctVerifMethodResponse.class, unmodifiableMap);
    }

    @Override
    public void read(x.a.a.j.h hVar) {
        STANDARD_SCHEMES.get(hVar.a()).a().b(hVar, this);
    }

    @Override
    public void write(x.a.a.j.h hVar) {
        STANDARD_SCHEMES.get(hVar.a()).a().a(hVar, this);
    }

    public String toString() {
        StringBuilder LogBuilder = new StringBuilder().append("GetAcctVerifMethodResponse(").append("availableMethod:");
        RegisterStepType registerStepType = this.availableMethod;
        if (registerStepType == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(registerStepType);
        }
        LogBuilder.append(", ");
        LogBuilder.append("sameAccountFromAuthFactor:");
        // Prints false when the boolean was never set, which looks the same as an explicit false.
        LogBuilder.append(this.sameAccountFromAuthFactor);
        LogBuilder.append(")");
        return LogBuilder.toString();
    }

    @Override
    public int compareTo(Object o) {
        GetAcctVerifMethodResponse other = (GetAcctVerifMethodResponse) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    public static class GetAcctVerifMethodResponseStandardSchemeFactory implements x.a.a.k.b {
        public GetAcctVerifMethodResponseStandardSchemeFactory(GetAcctVerifMethodResponse$AccessMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetAcctVerifMethodResponseStandardScheme(null);
        }
    }

    public static class GetAcctVerifMethodResponseStandardScheme extends x.a.a.k.c {
        public GetAcctVerifMethodResponseStandardScheme(GetAcctVerifMethodResponse$AccessMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            iprot.t();
            while (true) {
                x.a.a.j.c field = iprot.f();
                byte b = field.b;
                if (b == 0) {
                    iprot.u();
                    struct.getClass();
                    return;
                }
                short s = field.c;
                // Id 1 is accepted only with type byte 8, and id 2 only with type byte 2.
                // Mismatched types take the same branch as unknown ids.
                if (s != 1) {
                    if (s != 2) {
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                    } else if (b == 2) {
                        struct.sameAccountFromAuthFactor = iprot.c();
                        // Recording presence here is what lets the tuple writer include the
                        // boolean later. Assigning the field directly bypasses this.
                        struct.issetBitfield = d.a.a.b.b.b.i.g1(struct.issetBitfield, 0, true);
                    } else {
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 8) {
                    // The integer read is mapped back through findByValue, the reverse of writing
                    // availableMethod.value.
                    struct.availableMethod = RegisterStepType.findByValue(iprot.i());
                } else {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            struct.getClass();
            oprot.O(GetAcctVerifMethodResponse.STRUCT_DESC);
            if (struct.availableMethod != null) {
                oprot.z(GetAcctVerifMethodResponse.AVAILABLE_METHOD_FIELD_DESC);
                oprot.D(struct.availableMethod.value);
                oprot.A();
            }
            // Unlike availableMethod, the boolean is always written in this encoding, whether or
            // not issetBitfield marks it, so an unset value goes out as false.
            oprot.z(GetAcctVerifMethodResponse.SAME_ACCOUNT_FROM_AUTH_FACTOR_FIELD_DESC);
            oprot.w(struct.sameAccountFromAuthFactor);
            oprot.A();
            oprot.B();
            oprot.P();
        }
    }

    public static class GetAcctVerifMethodResponseTupleSchemeFactory implements x.a.a.k.b {
        public GetAcctVerifMethodResponseTupleSchemeFactory(GetAcctVerifMethodResponse$AccessMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetAcctVerifMethodResponseTupleScheme(null);
        }
    }

    public static class GetAcctVerifMethodResponseTupleScheme extends x.a.a.k.d_2 {
        public GetAcctVerifMethodResponseTupleScheme(GetAcctVerifMethodResponse$AccessMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Mask bits follow field order: bit 0 for availableMethod and bit 1 for the boolean.
            // For example, with only the boolean set the mask has just bit 1, and the reader then
            // reads one boolean and no integer.
            BitSet optionals = new BitSet();
            if (struct.availableMethod != null) {
                optionals.set(0);
            }
            if (d.a.a.b.b.b.i.q1(struct.issetBitfield, 0)) {
                optionals.set(1);
            }
            // Values follow the mask in bit order, enum before boolean, and the reader depends on
            // that order.
            oprot.Z(optionals, 2);
            if (struct.availableMethod != null) {
                oprot.D(struct.availableMethod.value);
            }
            if (d.a.a.b.b.b.i.q1(struct.issetBitfield, 0)) {
                oprot.w(struct.sameAccountFromAuthFactor);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Width 2 must match the writer's, and the bits are tested in the same order the
            // values were written.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.availableMethod = RegisterStepType.findByValue(iprot.i());
            }
            if (incoming.get(1)) {
                struct.sameAccountFromAuthFactor = iprot.c();
                struct.issetBitfield = d.a.a.b.b.b.i.g1(struct.issetBitfield, 0, true);
            }
        }
    }
}
