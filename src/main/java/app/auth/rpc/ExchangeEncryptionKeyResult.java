package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the outcome of one exchangeEncryptionKey call: a response in success, an AuthException in
 * exception, or neither. Nothing here stops both from being set, and in that case both writers
 * emit both.
 */
public class ExchangeEncryptionKeyResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("exchangeEncryptionKey_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c EXCEPTION_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class. read and write look the factory up with the key their protocol object
     * returns. A key other than the two registered in the static block makes get return null, and
     * the call then throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
    public static final Map<Field2, x.a.a.i.b> metaDataMap;
    public AuthException exception;
    public ExchangeEncryptionKeyResponse success;

    /**
     * Ids 0 and 1 must stay equal to the ids in SUCCESS_FIELD_DESC and EXCEPTION_FIELD_DESC and to
     * the case labels in the standard reader.
     */
    public enum Field2 implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Keys are the wire names ("success", "e"), not the constant names.
         */
        public static final Map<String, Field2> byName = new HashMap();
        public final String name;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                byName.put(field.name, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftId = s;
            this.name = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class ExchangeEncryptionKeyResultStandardScheme extends x.a.a.k.c {
        public ExchangeEncryptionKeyResultStandardScheme() {
        }

        /**
         * Reads field headers until one carries type byte 0. Fields absent from the input are left
         * untouched, so reading into an already used instance keeps their old values.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == (byte) 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case (short) 0:
                        // A known id whose type byte differs from the declared one goes to the
                        // same skip call as an unknown id, and the field keeps its previous value.
                        if (schemeField.b != (byte) 12) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            exchangeEncryptionKeyResult.success = new ExchangeEncryptionKeyResponse();
                            exchangeEncryptionKeyResult.success.read(iprot);
                            break;
                        }
                    case (short) 1:
                        if (schemeField.b != (byte) 12) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            exchangeEncryptionKeyResult.exception = new AuthException();
                            exchangeEncryptionKeyResult.exception.read(iprot);
                            break;
                        }
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        /**
         * A null field is left out of the output entirely rather than written as empty, so a
         * reader sees it as absent.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            oprot.O(ExchangeEncryptionKeyResult.STRUCT_DESC);
            if (exchangeEncryptionKeyResult.success != null) {
                oprot.z(ExchangeEncryptionKeyResult.SUCCESS_FIELD_DESC);
                exchangeEncryptionKeyResult.success.write(oprot);
                oprot.A();
            }
            if (exchangeEncryptionKeyResult.exception != null) {
                oprot.z(ExchangeEncryptionKeyResult.EXCEPTION_FIELD_DESC);
                exchangeEncryptionKeyResult.exception.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class ExchangeEncryptionKeyResultStandardSchemeFactory implements x.a.a.k.b {
        public ExchangeEncryptionKeyResultStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ExchangeEncryptionKeyResultStandardScheme();
        }
    }

    public static class ExchangeEncryptionKeyResultTupleScheme extends x.a.a.k.d_2 {
        public ExchangeEncryptionKeyResultTupleScheme() {
        }

        /**
         * Bit 0 marks success and bit 1 marks exception. The reader tests the same positions in
         * the same order, so the bits and the write order must change together. Example: with only
         * exception set the bits are {1}, followed by the exception body alone.
         */
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (exchangeEncryptionKeyResult.isSetSuccess()) {
                optionals.set(0);
            }
            if (exchangeEncryptionKeyResult.isSetException()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (exchangeEncryptionKeyResult.isSetSuccess()) {
                exchangeEncryptionKeyResult.success.write(oprot);
            }
            if (exchangeEncryptionKeyResult.isSetException()) {
                exchangeEncryptionKeyResult.exception.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            ExchangeEncryptionKeyResult exchangeEncryptionKeyResult = (ExchangeEncryptionKeyResult) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // The width 2 must equal the 2 the writer passes to Z.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                exchangeEncryptionKeyResult.success = new ExchangeEncryptionKeyResponse();
                exchangeEncryptionKeyResult.success.read(iprot);
            }
            if (incoming.get(1)) {
                exchangeEncryptionKeyResult.exception = new AuthException();
                exchangeEncryptionKeyResult.exception.read(iprot);
            }
        }
    }

    public static class ExchangeEncryptionKeyResultTupleSchemeFactory implements x.a.a.k.b {
        public ExchangeEncryptionKeyResultTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new ExchangeEncryptionKeyResultTupleScheme();
        }
    }

    static {
        schemes.put(x.a.a.k.c.class, new ExchangeEncryptionKeyResultStandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new ExchangeEncryptionKeyResultTupleSchemeFactory());
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap(Field2.class);
        tmpMap.put(Field2.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, ExchangeEncryptionKeyResponse.class)));
        tmpMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the read-only map under this class in a map shared between classes.
        x.a.a.i.b.d.put(ExchangeEncryptionKeyResult.class, metaDataMap);
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("exchangeEncryptionKey_result(");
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

    /**
     * Throws ClassCastException for an object that is not an ExchangeEncryptionKeyResult. An unset
     * field sorts before a set one because Boolean false compares below true. success decides
     * first, and exception only breaks a tie.
     */
    @Override
    public int compareTo(Object other) {
        ExchangeEncryptionKeyResult typedOther = (ExchangeEncryptionKeyResult) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(typedOther.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(typedOther.isSetException()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetException()) {
            return this.exception.compareTo(typedOther.exception);
        }
        return 0;
    }

    /**
     * A field set on one side and null on the other gives false. Exceptions set on both sides are
     * compared with their own equals.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof ExchangeEncryptionKeyResult)) {
            return false;
        }
        ExchangeEncryptionKeyResult typedThat = (ExchangeEncryptionKeyResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = typedThat.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!this_present_success || !that_present_success) {
                return false;
            }
            // Two set success values are never compared here.
            throw new RuntimeException("thrift compaction");
        }
        boolean this_present_exception = isSetException();
        boolean that_present_exception = typedThat.isSetException();
        if (this_present_exception || that_present_exception) {
            if (!this_present_exception || !that_present_exception) {
                return false;
            }
            return this.exception.equals(typedThat.exception);
        }
        return true;
    }

    /**
     * Every instance hashes to 0, which stays consistent with equals whatever the fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
