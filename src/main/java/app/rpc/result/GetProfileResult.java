package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of getProfile. Field 0 "success" holds a Profile and field 1 "e" holds an ErrorInfo. Each
 * is written only when non-null.
 */
public class GetProfileResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.c EXCEPTION_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getProfile_result");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES;
    public static final Map<Field2, x.a.a.i.b> metaDataMap;
    public ErrorInfo exception;
    public Profile success;

    /**
     * SUCCESS is id 0 and E is id 1. Both are struct-typed (type byte 12) in the descriptors and
     * in the metadata.
     */
    public enum Field2 implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
        schemes.put(x.a.a.k.c.class, new getProfile_resultStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new getProfile_resultTupleSchemeFactory(null));
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap<>(Field2.class);
        // Unlike the error field, the success entry names Profile.class as its struct type.
        tmpMap.put(Field2.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, Profile.class)));
        tmpMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetProfileResult.class, metaDataMap);
        SCHEME_FACTORIES = schemes;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // Only the two registered scheme classes can be found. Any other key leads to
        // NullPointerException on the chained call.
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getProfile_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        GetProfileResult other = (GetProfileResult) o;
        int lastComparison;
        if (GetProfileResult.class.equals(other.getClass())) {
            // Success is compared before the exception. For each field, unset sorts before set.
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                // comparing two set profiles always fails
                this.success.compareTo(other.success);
                throw new NullPointerException();
            }
            lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetException()) {
                // comparing two set exceptions always fails
                this.exception.compareTo(other.exception);
                throw new NullPointerException();
            }
            return 0;
        } else if (GetProfileResult.class.getName().compareTo(GetProfileResult.class.getName()) < 0) {
            return -1;
        } else {
            if (GetProfileResult.class.getName().compareTo(GetProfileResult.class.getName()) > 0) {
                lastComparison = 1;
            } else {
                lastComparison = 0;
            }
            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof GetProfileResult)) {
            return false;
        }
        GetProfileResult other = (GetProfileResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        // The exception is checked only when neither side has a Profile. If exactly one side has a
        // Profile, control reaches the final return false.
        if (!this_present_success && !that_present_success) {
            boolean this_present_exception = isSetException();
            boolean that_present_exception = other.isSetException();
            if (!this_present_exception && !that_present_exception) {
                return true;
            }
            if (this_present_exception && that_present_exception) {
                // comparing two set exceptions always fails
                this.exception.hasValue();
                throw new NullPointerException();
            }
        } else if (this_present_success && that_present_success) {
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    public static class getProfile_resultTupleScheme extends x.a.a.k.d_2 {
        public getProfile_resultTupleScheme(AccessorTag tag) {}

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetProfileResult struct = (GetProfileResult) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 marks the Profile and bit 1 the ErrorInfo. With both set, bits {0, 1} are
            // sent, then the Profile, then the ErrorInfo.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetException()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            // No field ids are written here. The reader must take the Profile before the
            // ErrorInfo, matching the bit order.
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetProfileResult struct = (GetProfileResult) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            // Each object is created only when its bit is set. An unset bit leaves the existing
            // field value in place.
            if (incoming.get(0)) {
                (struct.success = new Profile()).read(iprot);
            }
            if (incoming.get(1)) {
                (struct.exception = new ErrorInfo()).read(iprot);
            }
        }
    }

    public static class getProfile_resultTupleSchemeFactory implements x.a.a.k.b {
        public getProfile_resultTupleSchemeFactory(AccessorTag tag) {}

        @Override
        public x.a.a.k.a a() {
            return new getProfile_resultTupleScheme(null);
        }
    }

    public static class getProfile_resultStandardScheme extends x.a.a.k.c {
        public getProfile_resultStandardScheme(AccessorTag tag) {}

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            GetProfileResult struct = (GetProfileResult) base;
            // Validation runs before anything is written, so a Profile that fails it leaves the
            // output untouched. A null Profile is not validated.
            Profile success = struct.success;
            if (success != null) {
                success.validate();
            }
            prot.O(GetProfileResult.STRUCT_DESC);
            if (struct.success != null) {
                prot.z(GetProfileResult.SUCCESS_FIELD_DESC);
                struct.success.write(prot);
                prot.A();
            }
            if (struct.exception != null) {
                prot.z(GetProfileResult.EXCEPTION_FIELD_DESC);
                struct.exception.write(prot);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            GetProfileResult struct = (GetProfileResult) base;
            // Neither field is cleared before reading. A reused instance keeps whatever the stream
            // omits.
            prot.t();
            while (true) {
                x.a.a.j.c field = prot.f();
                byte type = field.b;
                if (type == 0) {
                    prot.u();
                    // Validation happens once, after the terminating field, so it sees the Profile
                    // as fully read. Success is still assigned even if validate then throws.
                    Profile success = struct.success;
                    if (success != null) {
                        success.validate();
                    }
                    return;
                }
                short id = field.c;
                // Id 1 is read only with type byte 12. Other ids or types go to x.a.a.j.j.a and
                // assign nothing.
                if (id != 0) {
                    if (id != 1) {
                        x.a.a.j.j.a(prot, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        (struct.exception = new ErrorInfo()).read(prot);
                    } else {
                        x.a.a.j.j.a(prot, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    (struct.success = new Profile()).read(prot);
                } else {
                    // Field 0 with a type byte other than 12 is not read as a Profile. Success
                    // keeps its previous value.
                    x.a.a.j.j.a(prot, type, Integer.MAX_VALUE);
                }
                prot.g();
            }
        }
    }

    public static class getProfile_resultStandardSchemeFactory implements x.a.a.k.b {
        public getProfile_resultStandardSchemeFactory(AccessorTag tag) {}

        @Override
        public x.a.a.k.a a() {
            return new getProfile_resultStandardScheme(null);
        }
    }
}
