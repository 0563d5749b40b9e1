package app.auth.rpc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response with one optional list, field id 1. A null list is not written at all, so null and
 * absent read back the same. An empty list is still written and reads back as an empty list, not
 * null.
 */
public class SendPinCodeForPhoneResponse implements x.a.a.c, Serializable, Cloneable, Comparable<SendPinCodeForPhoneResponse> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("SendPinCodeForPhoneResponse");

    public int compareTo(SendPinCodeForPhoneResponse other) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    public static final x.a.a.j.c AVAILABLE_METHODS_FIELD_DESC = new x.a.a.j.c("availableMethods", (byte) 15, (short) 1);
    public List<VerifMethod> availableMethods;

    /**
     * Keyed by scheme class. Only the two classes below are registered, so a key matching neither
     * finds no factory, and read or write then throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    }

    public void read(x.a.a.j.h iprot) {
        STRUCT_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        STRUCT_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    public enum Fields implements x.a.a.f {
        AVAILABLE_METHODS((short) 1, "availableMethods");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

    }

    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;

    static {
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        tmpMap.put(Fields.AVAILABLE_METHODS, new x.a.a.i.b("availableMethods", (byte) 3,
                new x.a.a.i.d_2((byte) 15,
                        new x.a.a.i.a((byte) 16, VerifMethod.class))));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(SendPinCodeForPhoneResponse.class, METADATA_MAP);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SendPinCodeForPhoneResponse(");
        sb.append("availableMethods:");
        if (this.availableMethods == null) {
            sb.append("null");
        } else {
            sb.append(this.availableMethods);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            sendPinCodeForPhoneResponse.getClass();
            oprot.O(STRUCT_DESC);
            if (sendPinCodeForPhoneResponse.availableMethods != null) {
                oprot.z(SendPinCodeForPhoneResponse.AVAILABLE_METHODS_FIELD_DESC);
                // The header carries the list size, then each element is written as its int value.
                // A null element in availableMethods throws NullPointerException at method.value.
                oprot.F(new x.a.a.j.d_2((byte) 8, sendPinCodeForPhoneResponse.availableMethods.size()));
                for (VerifMethod method : sendPinCodeForPhoneResponse.availableMethods) {
                    oprot.D(method.value);
                }
                oprot.G();
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // The loop ends only when a field with code 0 arrives; there is no other way out.
                if (schemeField.b == 0) {
                    iprot.u();
                    sendPinCodeForPhoneResponse.getClass();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        // This code must match the one in AVAILABLE_METHODS_FIELD_DESC. A field
                        // with id 1 but a different code is skipped and leaves availableMethods as
                        // it was.
                        if (schemeField.b == 15) {
                            x.a.a.j.d_2 list = iprot.k();
                            // Each occurrence replaces any earlier list. A negative size makes the
                            // ArrayList constructor throw IllegalArgumentException.
                            sendPinCodeForPhoneResponse.availableMethods = new ArrayList<>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                // One entry per element, in stream order, holding whatever
                                // findByValue returns for that value.
                                VerifMethod method = VerifMethod.findByValue(iprot.i());
                                sendPinCodeForPhoneResponse.availableMethods.add(method);
                            }
                            iprot.l();
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        // Unknown ids are skipped, so fields added by a peer do not stop the read.
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (sendPinCodeForPhoneResponse.availableMethods != null) {
                optionals.set(0);
            }
            // The bit set goes first, one bit per field in declaration order. b reads the same
            // width, so adding a field means widening both sides together.
            oprot.Z(optionals, 1);
            if (sendPinCodeForPhoneResponse.availableMethods != null) {
                // Unlike the standard scheme, no element code goes with the size, so both ends
                // must agree on the element type.
                oprot.D(sendPinCodeForPhoneResponse.availableMethods.size());
                for (VerifMethod method : sendPinCodeForPhoneResponse.availableMethods) {
                    oprot.D(method.value);
                }
            }
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            SendPinCodeForPhoneResponse sendPinCodeForPhoneResponse = (SendPinCodeForPhoneResponse) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                int size = iprot.i();
                sendPinCodeForPhoneResponse.availableMethods = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    VerifMethod method = VerifMethod.findByValue(iprot.i());
                    sendPinCodeForPhoneResponse.availableMethods.add(method);
                }
            }
        }
    }
}
