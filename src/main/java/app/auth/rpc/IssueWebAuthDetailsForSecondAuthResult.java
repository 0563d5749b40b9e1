package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Call result holding either a success response (wire id 0) or an error under the wire name "e"
 * (id 1). Nothing here stops both being set; both are then written and read back.
 */
public class IssueWebAuthDetailsForSecondAuthResult
    implements
        x.a.a.c,
        Serializable,
        Cloneable,
        Comparable
{
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("issueWebAuthDetailsForSecondAuth_result");

    /**
     * Ids 0 and 1 must match the switch cases in the standard reader and the bit positions in the
     * tuple scheme. Type byte 12 is the one the reader accepts before building a nested struct.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC  = new x.a.a.j.c("success", (byte) 12, (short)0);
    /**
     * The wire name is "e", not the Java field name, so renaming webAuthException does not change
     * the encoding.
     */
    public static final x.a.a.j.c EXCEPTION_FIELD_DESC = new x.a.a.j.c(   "e", (byte) 12, (short)1);

    /**
     * Exactly two keys. read and write look up the key from the protocol's a(); any other key
     * returns null and the call fails with NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SERIALIZATION_SCHEMES = new HashMap<>();
    static {
        SERIALIZATION_SCHEMES.put(x.a.a.k.c.class, new ResultStandardSchemeFactory());
        SERIALIZATION_SCHEMES.put(x.a.a.k.d_2.class, new ResultTupleSchemeFactory());
    }

    /**
     * A null value means unset. isSetSuccess, both writers and toString all test for null only.
     */
    public IssueWebAuthDetailsForSecondAuthResponse success;

    public AuthException webAuthException;

    public enum ResultField implements x.a.a.f {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        /**
         * Keyed by wire name, so "e" finds E; "webAuthException" finds nothing.
         */
        public static final Map<String, ResultField> BY_NAME = new HashMap<>();

        static
        {
            for (ResultField field : EnumSet.allOf(ResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;

        public final String fieldName;

        ResultField(final short thriftFieldId, final String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }
    }

    /**
     * EnumMap keeps entries in enum order, SUCCESS before E.
     */
    public static final Map<ResultField, x.a.a.i.b> META_DATA_MAP;
    static {
        final Map<ResultField, x.a.a.i.b> tmpMap =
            new EnumMap<>(ResultField.class);
        tmpMap.put(ResultField.SUCCESS, 
            new x.a.a.i.b("success",
                (byte) 3,
                new x.a.a.i.g(
                    (byte) 12,
                    IssueWebAuthDetailsForSecondAuthResponse.class)));
        tmpMap.put(ResultField.E, 
            new x.a.a.i.b("e",
                (byte) 3,
                new x.a.a.i.c(
                    (byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // The same unmodifiable map is also stored under this class in x.a.a.i.b.d.
        x.a.a.i.b.d.put(IssueWebAuthDetailsForSecondAuthResult.class, META_DATA_MAP);
    }

    public IssueWebAuthDetailsForSecondAuthResult() {
    }

    @Override
    public boolean equals(final Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof IssueWebAuthDetailsForSecondAuthResult) {
            final IssueWebAuthDetailsForSecondAuthResult other = (IssueWebAuthDetailsForSecondAuthResult) that;
            boolean thisPresentSuccess = this.isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentWebAuthException = this.isSetWebAuthException();
                boolean thatPresentWebAuthException = other.isSetWebAuthException();
                if (!thisPresentWebAuthException && !thatPresentWebAuthException) {
                    result = true;
                } else if (thisPresentWebAuthException && thatPresentWebAuthException) {
                    // the exception's equality check never returns
                    this.webAuthException.checkEquals();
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
    public int compareTo(final Object o) {
        // o must be this type, because the cast runs before the class check.
        final IssueWebAuthDetailsForSecondAuthResult other = (IssueWebAuthDetailsForSecondAuthResult) o;
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Unset sorts before set, because false is less than true. If this has no success and
        // other does, the result is negative.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (0 != lastComparison) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = success.compareTo(other.success);
            if (0 != lastComparison) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetWebAuthException()).compareTo(other.isSetWebAuthException());
        if (0 != lastComparison) {
            return lastComparison;
        }
        if (isSetWebAuthException()) {
            lastComparison = webAuthException.compareTo(other.webAuthException);
            if (0 != lastComparison) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(final x.a.a.j.h iprot) {
        SERIALIZATION_SCHEMES.get(iprot.a()).a()
                .b(iprot, this);
    }

    @Override
    public void write(final x.a.a.j.h oprot) {
        SERIALIZATION_SCHEMES.get(oprot.a()).a()
                .a(oprot, this);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("issueWebAuthDetailsForSecondAuth_result(");

        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.webAuthException == null) {
            sb.append("null");
        } else {
            sb.append(this.webAuthException);
        }
        sb.append(")");
        return sb.toString();
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetWebAuthException() {
        return this.webAuthException != null;
    }

    public static class ResultStandardSchemeFactory
            implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new ResultStandardScheme();
        }
    }

    public static class ResultStandardScheme
            extends x.a.a.k.c
    {
        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c base)
        {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            x.a.a.j.c schemeField;
            // Fields may arrive in any order; the loop runs until it reaches type 0.
            iprot.t();
            while (true)
            {
                schemeField = iprot.f();
                // field type 0 marks the end of the struct
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 0:
                        // A field with id 0 but a type other than 12 leaves success unchanged and
                        // goes down the same path as unknown ids.
                        if (schemeField.b == 12) {
                            // A new instance is made each time, so a repeated id 0 replaces the
                            // earlier value.
                            struct.success = new IssueWebAuthDetailsForSecondAuthResponse();
                            struct.success.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        if (schemeField.b == 12) {
                            struct.webAuthException = new AuthException();
                            struct.webAuthException.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();

            // check sub-struct validity
            if (struct.success != null) {
                // This runs only after the whole struct has been consumed, so a failing validate
                // cannot leave the input mid-struct. webAuthException is not validated.
                struct.success.validate();
            }
        }

        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c base) {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            // Validation happens before anything is emitted, so a failing success leaves no
            // partial struct in the output.
            if (struct.success != null) {
                struct.success.validate();
            }

            oprot.O(STRUCT_DESC);
            // Unset fields are left out entirely. A reader then keeps them null.
            if (struct.success != null) {
                oprot.z(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.A();
            }
            if (struct.webAuthException != null) {
                oprot.z(EXCEPTION_FIELD_DESC);
                struct.webAuthException.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

    }

    public static class ResultTupleSchemeFactory
            implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new ResultTupleScheme();
        }
    }

    public static class ResultTupleScheme
            extends x.a.a.k.d_2
    {
        @Override
        public void a(final x.a.a.j.h prot, final x.a.a.c base) {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            final x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 is success and bit 1 is the exception. With only the exception set, the bits
            // are {1}, and only that struct follows.
            final BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetWebAuthException()) {
                optionals.set(1);
            }
            // Width 2 must equal the Y(2) in the reader. Values follow in bit order, and the
            // reader consumes them in the same order.
            oprot.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetWebAuthException()) {
                struct.webAuthException.write(oprot);
            }
        }

        @Override
        public void b(final x.a.a.j.h prot, final x.a.a.c base) {
            final IssueWebAuthDetailsForSecondAuthResult struct = (IssueWebAuthDetailsForSecondAuthResult) base;
            final x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Nothing on the wire names the fields here, so reading depends entirely on matching
            // the writer's bit order and count.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.success = new IssueWebAuthDetailsForSecondAuthResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.webAuthException = new AuthException();
                struct.webAuthException.read(iprot);
            }
        }
    }
}
