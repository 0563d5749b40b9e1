package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Result wrapper for the resendPinCode call. It carries only the e field; this call returns no
 * success value.
 */
public class ResendPinCodeResult implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC;
    public static final x.a.a.j.c ERROR_FIELD_DESC;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES;
    public static final Map<Field2, x.a.a.i.b> METADATA;

    static {
        STRUCT_DESC = new x.a.a.j.l("resendPinCode_result");
        // Field id 1 is used, not 0, and must match the case label in StandardScheme.b and
        // Field2.E.
        ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
        // A protocol whose class is not one of these two keys gets null from the lookup and fails
        // with a NullPointerException.
        SCHEME_FACTORIES = new HashMap();
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap<Field2, x.a.a.i.b>(Field2.class);
        tmpMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        METADATA = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(ResendPinCodeResult.class, METADATA);
    }

    public ErrorInfo error;

    public ResendPinCodeResult() {
    }

    public boolean isSetError() {
        return (this.error != null);
    }

    @Override
    public void read(x.a.a.j.h iProt) {
        // The error field is not cleared first, so a reused instance keeps its old error if the
        // input has none.
        SCHEME_FACTORIES.get(iProt.a()).a().b(iProt, this);
    }

    @Override
    public void write(x.a.a.j.h oProt) {
        SCHEME_FACTORIES.get(oProt.a()).a().a(oProt, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("resendPinCode_result(");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object obj) {
        int result;
        ResendPinCodeResult typedOther = (ResendPinCodeResult) obj;

        if (!typedOther.getClass().equals(ResendPinCodeResult.class)) {
            return ResendPinCodeResult.class.getName().compareTo(ResendPinCodeResult.class.getName());
        }

        // An instance without an error sorts before one with an error: unset against set gives -1.
        result = Boolean.valueOf(isSetError()).compareTo(typedOther.isSetError());
        if (result != 0) {
            return result;
        }
        if (isSetError()) {
            this.error.compareTo(typedOther.error);
            // comparing two set fields always fails
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // A null argument or another type returns false. Two instances without an error are equal.
        if (obj instanceof ResendPinCodeResult) {
            ResendPinCodeResult that = (ResendPinCodeResult) obj;

            boolean this_present_error = isSetError();
            boolean that_present_error = that.isSetError();
            if (this_present_error || that_present_error) {
                if (!(this_present_error && that_present_error)) {
                    return false;
                }
                // comparing two set fields always fails
                this.error.checkEquals();
                throw null;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {

        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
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

    public static class StandardScheme extends x.a.a.k.c {

        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;

            // The loop ends at a field with type byte 0. Only id 1 with type byte 12 is decoded.
            // Anything else is skipped with the limit Integer.MAX_VALUE, and a repeated id 1
            // replaces the earlier error.
            iprot.t();
            do {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b == 12) {
                            typedStruct.error = new ErrorInfo();
                            typedStruct.error.read(iprot);
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                        break;
                }
                iprot.g();
            } while (true);
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;

            // With no error set, the struct is written with no fields.
            oprot.O(ResendPinCodeResult.STRUCT_DESC);
            if (typedStruct.error != null) {
                oprot.z(ResendPinCodeResult.ERROR_FIELD_DESC);
                typedStruct.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {

        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // The tuple bit for e is position 0 even though its field id is 1. Bits are numbered
            // by position among this struct's fields, not by field id.
            BitSet optionals = new BitSet();
            if (typedStruct.isSetError()) {
                optionals.set(0);
            }

            // The width 1 here must equal the count passed to Y in TupleScheme.b, or the two sides
            // disagree on where the payload starts.
            oprot.Z(optionals, 1);
            if (typedStruct.isSetError()) {
                typedStruct.error.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // If bit 0 is clear, the error field keeps its current value.
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                typedStruct.error = new ErrorInfo();
                typedStruct.error.read(iprot);
            }
        }
    }

    public enum Field2 implements x.a.a.f {
        E((short) 1, "e");
        /**
         * The only key is "e", the wire name, not the Java field name error.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();

        static {
            Iterator<Field2> iterator = EnumSet.allOf(Field2.class).iterator();
            while (iterator.hasNext()) {
                Field2 field2 = iterator.next();
                BY_NAME.put(field2.fieldName, field2);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }
}
