package app.auth.rpc2;

import generated.outline.support.common.OutlineSupport;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument wrapper for the verifyPinCode call, holding one nested VerifyPinCodeRequest as field 1.
 * A null request is omitted on write and stays null when a read does not find it.
 */
public class VerifyPinCodeArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("verifyPinCode_args");
    /**
     * Type byte 12 is the Thrift struct type. The reader keeps field 1 only when it arrives with
     * this type.
     */
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> METADATA_MAP;
    public VerifyPinCodeRequest request;

    public enum Field2 implements x.a.a.f {
        REQUEST((short) 1, "request");
        
        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 s : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(s.fieldName, s);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        private StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            protocol.O(VerifyPinCodeArgs.STRUCT_DESC);
            if (verifyPinCodeArgs.request != null) {
                protocol.z(VerifyPinCodeArgs.REQUEST_FIELD_DESC);
                verifyPinCodeArgs.request.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type != (byte) 0) {
                    // Any id other than 1, or id 1 with a non-struct type, is passed over without
                    // touching the request field.
                    if (field.c != (short) 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == (byte) 12) {
                        // A fresh request object is created for each matching field, so a repeated
                        // field 1 replaces the earlier value rather than merging into it.
                        verifyPinCodeArgs.request = new VerifyPinCodeRequest();
                        verifyPinCodeArgs.request.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    return;
                }
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        private StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        private TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 marks the request as present, with width 1 on both write and read. Widening
            // one side without the other misaligns everything read after the bitset.
            BitSet bitSet = new BitSet();
            if (verifyPinCodeArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (verifyPinCodeArgs.isSetRequest()) {
                verifyPinCodeArgs.request.write(tupleProtocol);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyPinCodeArgs verifyPinCodeArgs = (VerifyPinCodeArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The nested request is read from the same tuple protocol, so its own data must follow
            // directly after this bitset.
            if (tupleProtocol.Y(1).get(0)) {
                verifyPinCodeArgs.request = new VerifyPinCodeRequest();
                verifyPinCodeArgs.request.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        private TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field2.class);
        // Metadata records field 1 as a struct of class VerifyPinCodeRequest with default
        // requiredness.
        enumMap.put(Field2.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, VerifyPinCodeRequest.class)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(VerifyPinCodeArgs.class, METADATA_MAP);
    }

    /**
     * Presence is only a null check. Tuple writing uses it for both the bit and the payload, so
     * the two always agree.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object obj) {
        VerifyPinCodeArgs other = (VerifyPinCodeArgs) obj;
        int result;
        if (!VerifyPinCodeArgs.class.equals(other.getClass())) {
            result = VerifyPinCodeArgs.class.getName().compareTo(VerifyPinCodeArgs.class.getName());
        } else {
            // An unset request sorts before a set one, because Boolean false compares below true.
            result = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
            if (result == 0) {
                if (isSetRequest()) {
                    // Comparing the nested request is not supported in this build.
                    this.request.compareTo(other.request);
                    throw null;
                }
                result = 0;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof VerifyPinCodeArgs) {
            VerifyPinCodeArgs other = (VerifyPinCodeArgs) obj;
            boolean thisPresent = isSetRequest();
            boolean thatPresent = other.isSetRequest();
            // Two args with no request are equal, and a set request against an unset one is
            // unequal.
            if (!thisPresent && !thatPresent) {
                result = true;
            } else if (thisPresent && thatPresent) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = OutlineSupport.builderOf("verifyPinCode_args(", "request:");
        VerifyPinCodeRequest request = this.request;
        if (request == null) {
            builder.append("null");
        } else {
            builder.append(request);
        }
        return builder.append(")").toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().a(protocol, this);
    }
}
