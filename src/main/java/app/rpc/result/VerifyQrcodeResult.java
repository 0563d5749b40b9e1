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
 * Result envelope for verifyQrcode. success is a plain String, so it goes through N() and s()
 * directly instead of a nested write or read. A field counts as set exactly when it is non-null.
 */
public class VerifyQrcodeResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("verifyQrcode_result");
    /**
     * success uses type code 11, not the 12 used for e. The standard reader accepts field 0 only
     * with code 11.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 11, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class. Only the two factories registered in the static block can be resolved
     * by read() and write().
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Fields, x.a.a.i.b> META_DATA;
    public ServiceException e;
    public String success;

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Filled in a static block because enum constants are constructed before BY_NAME is
            // initialised.
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields fields = (Fields) it.next();
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class VerifyQrcodeResultStandardScheme extends x.a.a.k.c {
        private VerifyQrcodeResultStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            x.a.a.j.l structDesc = VerifyQrcodeResult.STRUCT_DESC;
            protocol.O(structDesc);
            // An empty string is non-null, so it is written and counts as set. Only null is left
            // out.
            if (verifyQrcodeResult.success != null) {
                protocol.z(VerifyQrcodeResult.SUCCESS_FIELD_DESC);
                protocol.N(verifyQrcodeResult.success);
                protocol.A();
            }
            if (verifyQrcodeResult.e != null) {
                protocol.z(VerifyQrcodeResult.E_FIELD_DESC);
                verifyQrcodeResult.e.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            protocol.t();
            // Loops until a header with type byte 0. Only that header is followed by u(), and
            // every other field by g().
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte fieldType = field.b;
                if (fieldType != 0) {
                    short fieldId = field.c;
                    if (fieldId != 0) {
                        // Unknown ids, and ids 0 or 1 with an unexpected type code, go to
                        // x.a.a.j.j.a with Integer.MAX_VALUE and change neither field.
                        if (fieldId != 1) {
                            x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                        } else if (fieldType == 12) {
                            ServiceException exception = new ServiceException();
                            verifyQrcodeResult.e = exception;
                            exception.read(protocol);
                        } else {
                            x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                        }
                    } else if (fieldType == 11) {
                        // Assigned straight from s(), with no intermediate object.
                        verifyQrcodeResult.success = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    return;
                }
            }
        }
    }

    public static class VerifyQrcodeResultStandardSchemeFactory implements x.a.a.k.b {
        private VerifyQrcodeResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new VerifyQrcodeResultStandardScheme();
        }
    }

    /**
     * Compact encoding: a 2-bit presence set, then the present values in bit order, with no field
     * ids on the wire.
     */
    public static class VerifyQrcodeResultTupleScheme extends x.a.a.k.d_2 {
        private VerifyQrcodeResultTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // For example, success "" with e null gives bits {0}, followed by the empty string
            // alone.
            BitSet bitSet = new BitSet();
            if (verifyQrcodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (verifyQrcodeResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (verifyQrcodeResult.isSetSuccess()) {
                tupleProtocol.N(verifyQrcodeResult.success);
            }
            if (verifyQrcodeResult.isSetE()) {
                verifyQrcodeResult.e.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Width 2 must match the writer. Values are read in bit order, success before e.
            BitSet incoming = tupleProtocol.Y(2);
            if (incoming.get(0)) {
                verifyQrcodeResult.success = tupleProtocol.s();
            }
            if (incoming.get(1)) {
                ServiceException exception = new ServiceException();
                verifyQrcodeResult.e = exception;
                exception.read(tupleProtocol);
            }
        }
    }

    public static class VerifyQrcodeResultTupleSchemeFactory implements x.a.a.k.b {
        private VerifyQrcodeResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new VerifyQrcodeResultTupleScheme();
        }
    }

    public VerifyQrcodeResult() {
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        int compareTo2;
        VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) obj;
        if (!VerifyQrcodeResult.class.equals(verifyQrcodeResult.getClass())) {
            return VerifyQrcodeResult.class.getName().compareTo(VerifyQrcodeResult.class.getName());
        }
        // Unset sorts before set because Boolean false compares below true.
        int compareTo3 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(verifyQrcodeResult.isSetSuccess()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        // Strings compare by UTF-16 code units. A nonzero result decides the order before e is
        // looked at.
        if (isSetSuccess() && (compareTo2 = this.success.compareTo(verifyQrcodeResult.success)) != 0) {
            return compareTo2;
        }
        int compareTo4 = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(verifyQrcodeResult.isSetE()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetE()) {
            this.e.compareTo(verifyQrcodeResult.e);
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VerifyQrcodeResult)) {
            return false;
        }
        VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = verifyQrcodeResult.isSetSuccess();
        // success must be absent on both sides, or present on both and equal by String.equals.
        // Anything else is unequal.
        if ((isSetSuccess || isSetSuccess2) && (!isSetSuccess || !isSetSuccess2 || !this.success.equals(verifyQrcodeResult.success))) {
            return false;
        }
        boolean isSetE = isSetE();
        boolean isSetE2 = verifyQrcodeResult.isSetE();
        if (isSetE || isSetE2) {
            if (isSetE && isSetE2) {
                this.e.a();
                throw null;
            }
            return false;
        }
        return true;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        // protocol.a() must return one of the two scheme classes registered below.
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("verifyQrcode_result(");
        builder.append("success:");
        String str = this.success;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("e:");
        ServiceException exception = this.e;
        if (exception == null) {
            builder.append("null");
        } else {
            builder.append(exception);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    static {
        // These two entries are the only keys read() and write() can resolve.
        SCHEMES.put(x.a.a.k.c.class, new VerifyQrcodeResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new VerifyQrcodeResultTupleSchemeFactory());
        EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<>(Fields.class);
        enumMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA = unmodifiableMap;
        // Publishes the unmodifiable metadata in x.a.a.i.b.d, keyed by this class.
        x.a.a.i.b.d.put(VerifyQrcodeResult.class, unmodifiableMap);
    }
}
