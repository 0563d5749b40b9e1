package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of the call named "qrCodeLogin": success is field 0 and error is field 1. Both are
 * structs, and a null field counts as unset.
 */
public class ChatTabLongClickEvent implements x.a.a.c, Serializable, Cloneable, Comparable {
    public LoginSuccess success;
    public PinCodeException error;
    public static final Map<Fields, x.a.a.i.b> META_DATA;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("qrCodeLogin_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Keys are wire names, so the error field is found under "e", not "error".
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // Type byte 0 is the stop marker that ends the struct.
                if (schemeField.b == (byte) 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case (short) 0:
                        // A known id with a type other than 12 (struct) is skipped instead of
                        // read, so the struct keeps parsing.
                        if (schemeField.b != (byte) 12) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct2.success = new LoginSuccess();
                            struct2.success.read(iprot);
                            break;
                        }
                    case (short) 1:
                        if (schemeField.b != (byte) 12) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct2.error = new PinCodeException();
                            struct2.error.read(iprot);
                            break;
                        }
                    // Unknown field ids are skipped, so data carrying extra fields still reads.
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                // Every case, including the skipping ones, must reach this field end before the
                // next field header is read.
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            oprot.O(ChatTabLongClickEvent.STRUCT_DESC);
            // Null fields are left out of the standard encoding entirely, so a reader leaves them
            // null.
            if (struct2.success != null) {
                oprot.z(ChatTabLongClickEvent.SUCCESS_FIELD_DESC);
                struct2.success.write(oprot);
                oprot.A();
            }
            if (struct2.error != null) {
                oprot.z(ChatTabLongClickEvent.E_FIELD_DESC);
                struct2.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            // Tuple form only works on an x.a.a.j.m protocol; any other protocol fails this cast
            // with ClassCastException.
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetError()) {
                optionals.set(1);
            }
            // Tuple form writes a 2-bit presence mask first (bit 0 success, bit 1 error), then
            // only the set fields in that same order. With both set, the mask is 0b11 and both
            // structs follow.
            oprot.Z(optionals, 2);
            if (struct2.isSetSuccess()) {
                struct2.success.write(oprot);
            }
            if (struct2.isSetError()) {
                struct2.error.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // The mask is 2 bits wide and fields are read in bit order (success, then error). This
            // must match the writer, or the rest of the stream is read at the wrong place.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct2.success = new LoginSuccess();
                struct2.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct2.error = new PinCodeException();
                struct2.error.read(iprot);
            }
        }
    }

    static {
        byte b = (byte) 3;
        // 12 is the struct type code, the same one used in both field descriptors.
        byte b2 = (byte) 12;
        // read and write look up the scheme by the protocol's scheme class, so only these two keys
        // are served.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.SUCCESS, new x.a.a.i.b("success", b, new x.a.a.i.g(b2, LoginSuccess.class)));
        tmpMap.put(Fields.E, new x.a.a.i.b("e", b, new x.a.a.i.c(b2)));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        // Publishes this struct's field metadata in the shared map, keyed by this class.
        x.a.a.i.b.d.put(ChatTabLongClickEvent.class, META_DATA);
    }

    /**
     * No separate isset flag exists; set means non-null.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * A new scheme instance is made on every read and write.
     */
    @Override
    public void read(x.a.a.j.h iprot) {
        ((x.a.a.k.b) SCHEMES.get(iprot.a())).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        ((x.a.a.k.b) SCHEMES.get(oprot.a())).a().a(oprot, this);
    }

    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof ChatTabLongClickEvent) {
            ChatTabLongClickEvent other = (ChatTabLongClickEvent) that;
            boolean thisPresentSuccess = isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentError = isSetError();
                boolean thatPresentError = other.isSetError();
                if (!thisPresentError && !thatPresentError) {
                    result = true;
                } else if (thisPresentError && thatPresentError) {
                    // field-wise comparison of the error struct is not available
                    this.error.isSetValue();
                    throw null;
                }
            } else if (thisPresentSuccess && thatPresentSuccess) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        ChatTabLongClickEvent other = (ChatTabLongClickEvent) o;
        if (!ChatTabLongClickEvent.class.equals(other.getClass())) {
            return ChatTabLongClickEvent.class.getName().compareTo(ChatTabLongClickEvent.class.getName());
        }
        // Boolean ordering puts false first, so an object without success sorts before one with
        // it.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // comparing the nested structs never completes normally
            this.success.compareTo(other.success);
            throw null;
        }
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            this.error.compareTo(other.error);
            throw null;
        }
        return 0;
    }

    @Override
    public String toString() {
        // Both unset prints "qrCodeLogin_result(success:null, e:null)".
        StringBuilder sb = d.b.a.a.a.p("qrCodeLogin_result(", "success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }
}
