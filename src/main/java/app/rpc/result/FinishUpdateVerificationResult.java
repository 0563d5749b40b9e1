package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class FinishUpdateVerificationResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT = new x.a.a.j.l("finishUpdateVerification_result");
    public static final x.a.a.j.c ERROR_FIELD = new x.a.a.j.c("", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> FIELD_METADATA;
    public TalkException error;

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c tStruct) {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            struct.getClass();
            oprot.O(FinishUpdateVerificationResult.STRUCT);
            if (struct.error != null) {
                oprot.z(FinishUpdateVerificationResult.ERROR_FIELD);
                struct.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c tStruct) {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == 0) {
                    iprot.u();
                    struct.getClass();
                    return;
                }
                if (schemeField.c != 1) {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                } else if (b == 12) {
                    TalkException talkException = new TalkException();
                    struct.error = talkException;
                    talkException.read(iprot);
                } else {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        E((short) 1, "");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Fields(short _thriftId, String _fieldName) {
            this.thriftFieldId = _thriftId;
            this.fieldName = _fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c tStruct) {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            x.a.a.j.m tOprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetError()) {
                optionals.set(0);
            }
            tOprot.Z(optionals, 1);
            if (struct.isSetError()) {
                struct.error.write(tOprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c tStruct) {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            x.a.a.j.m tIprot = (x.a.a.j.m) prot;
            if (tIprot.Y(1).get(0)) {
                TalkException talkException = new TalkException();
                struct.error = talkException;
                talkException.read(tIprot);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<>(Fields.class);
        enumMap.put(Fields.E, new x.a.a.i.b("", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        FIELD_METADATA = unmodifiableMap;
        x.a.a.i.b.d.put(FinishUpdateVerificationResult.class, unmodifiableMap);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int compareTo(Object o) {
        FinishUpdateVerificationResult other = (FinishUpdateVerificationResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(FinishUpdateVerificationResult.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            this.error.compareTo(other.error);
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FinishUpdateVerificationResult) {
            FinishUpdateVerificationResult other = (FinishUpdateVerificationResult) that;
            boolean this_present_error = isSetError();
            boolean that_present_error = other.isSetError();
            if (!this_present_error && !that_present_error) {
                return true;
            }
            if (this_present_error && that_present_error) {
                this.error.isSetFirstField();
                throw null;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = LogBuilder.builderOf("finishUpdateVerification_result(", "");
        TalkException talkException = this.error;
        if (talkException == null) {
            sb.append("null");
        } else {
            sb.append(talkException);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }
}
