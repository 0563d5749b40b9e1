package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of openSession, holding a success string at field id 0 and an AuthException at field id
 * 1. Nothing here stops both from being set, and both wire formats carry every field that is
 * non-null.
 */
public class OpenSessionResult implements x.a.a.c, Comparable<OpenSessionResult>, Serializable, Cloneable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("openSession_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)11, (short)0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
    public String success;
    public AuthException error;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;

    @Override
    public void read(final x.a.a.j.h iprot) {
        // A protocol whose scheme class is not one of the two registered in the static block gets
        // null from SCHEMES, and this call then throws NullPointerException.
        OpenSessionResult.SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(final x.a.a.j.h oprot) {
        OpenSessionResult.SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("openSession_result(").append("success:");
        if (this.success == null) {
            builder.append("null");
        }
        else {
            builder.append(this.success);
        }
        builder.append(", ");
        builder.append("e:");
        if (this.error == null) {
            builder.append("null");
        }
        else {
            builder.append(this.error);
        }
        builder.append(")");
        return builder.toString();
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int compareTo(final OpenSessionResult open_session_result) {
        if (!OpenSessionResult.class.equals(open_session_result.getClass())) {
            return OpenSessionResult.class.getName().compareTo(OpenSessionResult.class.getName());
        }
        int compareTo = Boolean.valueOf(this.isSetSuccess()).compareTo(open_session_result.isSetSuccess());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetSuccess()) {
            compareTo = this.success.compareTo(open_session_result.success);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(this.isSetError()).compareTo(open_session_result.isSetError());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetError()) {
            return this.error.compareTo(open_session_result.error);
        }
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof OpenSessionResult)) {
            return false;
        }
        final OpenSessionResult open_session_result = (OpenSessionResult)o;
        final boolean thisHasSuccess = this.isSetSuccess();
        final boolean thatHasSuccess = open_session_result.isSetSuccess();
        if ((thisHasSuccess || thatHasSuccess) && (!thisHasSuccess || !thatHasSuccess || !this.success.equals(open_session_result.success))) {
            return false;
        }
        final boolean thisHasError = this.isSetError();
        final boolean thatHasError = open_session_result.isSetError();
        return !thisHasError && !thatHasError || (thisHasError && thatHasError && this.error.equals(open_session_result.error));
    }

    @Override
    public int hashCode() {
        // A constant 0 stays consistent with equals for any field values, but every instance lands
        // in the same hash bucket.
        return 0;
    }

    static {
        // Schemes are looked up by the scheme class the protocol reports
        (SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>()).put(x.a.a.k.c.class, new StandardSchemeFactory());
        OpenSessionResult.SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        final EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        enumMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte)3, new x.a.a.i.c((byte)11)));
        enumMap.put(Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
        x.a.a.i.b.d.put(OpenSessionResult.class, METADATA_MAP = Collections.unmodifiableMap(enumMap));
    }

    /**
     * These ids must match the descriptor ids and the case labels in StandardScheme.b. BY_NAME.get
     * returns null for a name that is not a field.
     */
    public enum Fields implements x.a.a.f
    {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, Fields> BY_NAME;
        public final short thriftFieldId;
        public final String fieldName;

        private Fields(final short thriftFieldId, final String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            BY_NAME = new HashMap<String, Fields>();
            for (final Fields fields : EnumSet.allOf(Fields.class)) {
                Fields.BY_NAME.put(fields.fieldName, fields);
            }
        }
    }

    public static class StandardScheme extends x.a.a.k.c
    {
        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c struct) {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            iprot.t();
            while (true) {
                final x.a.a.j.c field = iprot.f();
                // A zero type code ends the struct. Reading never clears fields, so a field absent
                // from the input keeps whatever value this object already held.
                if (field.b == 0) {
                    iprot.u();
                    open_session_result.getClass();
                    return;
                }
                switch (field.c) {
                    // Unknown field ids are skipped rather than rejected, so input carrying extra
                    // fields can still be read.
                    default: {
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 0: {
                        // A known id whose type code differs from its descriptor's (11 for
                        // success) is skipped the same way, leaving the field unchanged.
                        if (field.b == 11) {
                            open_session_result.success = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 1: {
                        if (field.b == 12) {
                            // A fresh AuthException is read in, replacing any previous error
                            // object.
                            open_session_result.error = new AuthException();
                            open_session_result.error.read(iprot);
                            break;
                        }
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.g();
            }
        }

        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c struct) {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            open_session_result.getClass();
            oprot.O(OpenSessionResult.STRUCT_DESC);
            // Only non-null fields are written, so null means the field is absent from the output,
            // not encoded as an empty value.
            if (open_session_result.success != null) {
                oprot.z(OpenSessionResult.SUCCESS_FIELD_DESC);
                oprot.N(open_session_result.success);
                oprot.A();
            }
            if (open_session_result.error != null) {
                oprot.z(OpenSessionResult.E_FIELD_DESC);
                open_session_result.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        public StandardScheme() {
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }

        public StandardSchemeFactory() {
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2
    {
        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c struct) {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            final x.a.a.j.m tupleProtocol = (x.a.a.j.m)oprot;
            // Bit 0 marks success and bit 1 marks error. The reader expects the same order and
            // width 2, with values following in bit order. With only error set the bits are {1},
            // and only the error struct follows.
            final BitSet set = new BitSet();
            if (open_session_result.isSetSuccess()) {
                set.set(0);
            }
            if (open_session_result.isSetError()) {
                set.set(1);
            }
            tupleProtocol.Z(set, 2);
            if (open_session_result.isSetSuccess()) {
                tupleProtocol.N(open_session_result.success);
            }
            if (open_session_result.isSetError()) {
                open_session_result.error.write(tupleProtocol);
            }
        }

        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c struct) {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            final x.a.a.j.m tupleProtocol = (x.a.a.j.m)iprot;
            // Fields whose bit is clear are left untouched, not reset to null.
            final BitSet incoming = tupleProtocol.Y(2);
            if (incoming.get(0)) {
                open_session_result.success = tupleProtocol.s();
            }
            if (incoming.get(1)) {
                open_session_result.error = new AuthException();
                open_session_result.error.read(tupleProtocol);
            }
        }

        public TupleScheme() {
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }

        public TupleSchemeFactory() {
        }
    }
}
