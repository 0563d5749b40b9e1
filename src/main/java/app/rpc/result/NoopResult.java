package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of the noop call.
 */
public class NoopResult implements x.a.a.c, Serializable, Cloneable, Comparable {

    /**
     * The standard scheme passes this name to the struct header; the tuple scheme never uses it.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("noop_result");
    /**
     * Field id 1 and type code 12 must match the case label and type check in the standard reader.
     * Otherwise a written error is read back as a skipped field.
     */
    public static final x.a.a.j.c ERROR_FIELD_DESC =
            new x.a.a.j.c("e", (byte)12, (short) 1);
    /**
     * Null means no error. isSetError, equals, toString and both schemes all treat null as unset.
     */
    public ErrorInfo error;
    /**
     * Keyed by scheme class. read and write look up the factory by the protocol's a() result, so a
     * class not registered here gets null from the map and the call throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<NoopResultField, x.a.a.i.b> METADATA_MAP;

    /** Returns true if field error is set (has been assigned a value) and false otherwise */
    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int compareTo(Object o) {
        NoopResult other = (NoopResult) o;
        int lastComparison = 0;
        if (!NoopResult.class.equals(other.getClass())) {
            return NoopResult.class.getName().compareTo(NoopResult.class.getName());
        }
        // Boolean order puts false first, so a result without an error sorts before one with an
        // error.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison == 0) {
            if (isSetError()) {
                lastComparison = error.compareTo(other.error);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
        }
        return lastComparison;
    }

    /**
     * Returns a hash code value for this object.
     *
     * <p>Overrides {@link Object#hashCode()}.
     */
    @Override
    public int hashCode() {
        // The same for every instance, which keeps it consistent with equals whatever the error
        // holds.
        return 0;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * <p>Overrides {@link Object#equals(Object)}.
     *
     * @param that the object to compare to
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NoopResult) {
            NoopResult other = (NoopResult) that;
            boolean thisPresentError = this.isSetError();
            boolean thatPresentError = other.isSetError();
            // Two results with no error are equal.
            if (!thisPresentError && !thatPresentError) {
                return true;
            }
            if (thisPresentError && thatPresentError) {
                // deepEquals() does not return normally
                this.error.deepEquals();
                throw null;
            }
        }
        return false;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum NoopResultField implements x.a.a.f {
        ERROR((short) 1, "e");

        /**
         * Keyed by the wire name "e", not by the constant name ERROR.
         */
        public static final Map<String, NoopResultField> BY_NAME = new HashMap<>();

        static {
            for (NoopResultField field : EnumSet.allOf(NoopResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        NoopResultField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("noop_result(");
        builder.append("e:");
        // An unset error prints as "noop_result(e:null)".
        if (this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }
        builder.append(")");
        return builder.toString();
    }

    public static class NoopResultStandardSchemeFactory implements x.a.a.k.b {

        /**
         * Returns a new standard scheme for this struct.
         */
        @Override
        public x.a.a.k.a a() {
            return new NoopResultStandardScheme();
        }
    }

    public static class NoopResultStandardScheme extends x.a.a.k.c {

        /**
         * Reads data from the given {@code iprot} and populates {@code struct} with read values.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            NoopResult noopResult = (NoopResult) struct;
            iprot.t();
            // The loop ends only on a field header of type 0. Every other header, known or not, is
            // consumed and then followed by iprot.g().
            while (true) {
                x.a.a.j.c fieldInfo = iprot.f();
                if (fieldInfo.b == 0) {
                    break;
                }

                switch (fieldInfo.c) {
                    case 1: // ERROR
                        // Any type other than 12 under id 1 is skipped, and error stays null.
                        if (fieldInfo.b == 12) {
                            noopResult.error = new ErrorInfo();
                            noopResult.error.read(iprot);

                        } else {
                            x.a.a.j.j.a(iprot, fieldInfo.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // unknown field: skip it
                        x.a.a.j.j.a(iprot, fieldInfo.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
        }

        /**
         * Writes data from {@code struct} to the given {@code oprot}.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            NoopResult noopResult = (NoopResult) struct;

            oprot.O(NoopResult.STRUCT_DESC);
            // An unset error writes no field header, so a reader leaves error null.
            if (noopResult.error != null) {
                oprot.z(NoopResult.ERROR_FIELD_DESC);
                noopResult.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class NoopResultTupleSchemeFactory implements x.a.a.k.b {

        /**
         * Returns a new tuple scheme for this struct.
         */
        @Override
        public x.a.a.k.a a() {
            return new NoopResultTupleScheme();
        }
    }

    public static class NoopResultTupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            NoopResult noopResult = (NoopResult) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 stands for error. The width 1 passed to Z must match the Y(1) the reader asks
            // for.
            BitSet optionals = new BitSet();
            if (noopResult.isSetError()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (noopResult.isSetError()) {
                noopResult.error.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            NoopResult noopResult = (NoopResult) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // The width and bit order must be the same as the writer's. Bit 0 set means an
            // ErrorInfo follows.
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                noopResult.error = new ErrorInfo();
                noopResult.error.read(iprot);
            }
        }
    }

    static {
        // Fills SCHEMES and the blank final METADATA_MAP once, at class initialization. The
        // wrapped map rejects later puts.
        SCHEMES.put(x.a.a.k.c.class, new NoopResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new NoopResultTupleSchemeFactory());

        Map<NoopResultField, x.a.a.i.b> tmpMap =
                new EnumMap<>(NoopResultField.class);
        // The EnumMap keeps entries in NoopResultField declaration order.
        tmpMap.put(NoopResultField.ERROR, new x.a.a.i.b("e",
                (byte) 3, new x.a.a.i.c((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(NoopResult.class, METADATA_MAP);
    }
}
