package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of deleteOtherFromChat: success holds the response and error holds ErrorInfo. Each counts
 * as present when non-null, and nothing here prevents both from being set.
 */
public class DeleteOtherFromChatResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public DeleteOtherFromChatResponse success;
    public ErrorInfo error;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("deleteOtherFromChat_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    /**
     * error goes on the wire under the name "e", matching Fields.E, so lookups through byName must
     * use "e" rather than "error".
     */
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    /**
     * Writes a 2-bit presence set (bit 0 success, bit 1 error), then the present structs in that
     * order. The width 2 and the bit order must match on both sides.
     */
    public static class ResultStandardScheme extends x.a.a.k.d_2 {
        private ResultStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            x.a.a.j.m iprot2 = (x.a.a.j.m) iprot;
            BitSet incoming = iprot2.Y(2);
            if (incoming.get(0)) {
                // Each present struct is read into a newly created object, so any earlier contents
                // of success or error are replaced.
                struct.success = new DeleteOtherFromChatResponse();
                struct.success.read(iprot2);
            }
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot2);
            }
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }
    }

    public static class ResultStandardSchemeFactory implements x.a.a.k.b {
        private ResultStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ResultStandardScheme();
        }
    }

    /**
     * Reads tagged fields until one with type byte 0 arrives. Id 0 fills success and id 1 fills
     * error, each only when its type byte is 12 as in the descriptors. Any other combination goes
     * to the shared handler and is not stored.
     */
    public static class ResultTupleScheme extends x.a.a.k.c {
        private ResultTupleScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == (byte) 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case (short) 0:
                        if (schemeField.b == (byte) 12) {
                            struct.success = new DeleteOtherFromChatResponse();
                            struct.success.read(iprot);
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case (short) 1:
                        if (schemeField.b == (byte) 12) {
                            struct.error = new ErrorInfo();
                            struct.error.read(iprot);
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            DeleteOtherFromChatResult struct = (DeleteOtherFromChatResult) base;
            oprot.O(DeleteOtherFromChatResult.STRUCT_DESC);
            if (struct.success != null) {
                oprot.z(DeleteOtherFromChatResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.A();
            }
            if (struct.error != null) {
                oprot.z(DeleteOtherFromChatResult.ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class ResultTupleSchemeFactory implements x.a.a.k.b {
        private ResultTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ResultTupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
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

    static {
        // If the protocol supplies a key that is missing here, get returns null and read or write
        // throws NullPointerException.
        SCHEMES = new HashMap();
        SCHEMES.put(x.a.a.k.c.class, new ResultTupleSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new ResultStandardSchemeFactory());
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, DeleteOtherFromChatResponse.class)));
        tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(DeleteOtherFromChatResult.class, metaDataMap);
    }

    @Override
    public void write(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().a(iprot, this);
    }

    @Override
    public void read(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().b(oprot, this);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public boolean equals(Object that) {
        // Returns false for null and for other types, and false when one side holds a value the
        // other lacks. Returns true when neither side holds success or error.
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof DeleteOtherFromChatResult) {
            DeleteOtherFromChatResult other = (DeleteOtherFromChatResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            if (!this_present_success && !that_present_success) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    result = true;
                } else if (this_present_error && that_present_error) {
                    // both sides set: comparing the values throws
                    this.error.verify();
                    throw null;
                }
            } else if (this_present_success && that_present_success) {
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
        DeleteOtherFromChatResult other = (DeleteOtherFromChatResult) o;
        int lastComparison;
        if (!DeleteOtherFromChatResult.class.equals(other.getClass())) {
            return DeleteOtherFromChatResult.class.getName().compareTo(DeleteOtherFromChatResult.class.getName());
        }
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // both sides set: comparing the values throws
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
        StringBuilder sb = new StringBuilder("deleteOtherFromChat_result(");
        sb.append("success:");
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
