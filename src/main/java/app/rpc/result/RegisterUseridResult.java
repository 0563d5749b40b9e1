package app.rpc.result;

import app.util.BitUtils;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of registerUserid. success is a primitive boolean, so presence is tracked in
 * issetBitfield rather than by null.
 */
public class RegisterUseridResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("registerUserid_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)2, (short)0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    /**
     * false is both the default and a valid value, and only bit 0 of issetBitfield tells them
     * apart. A fresh instance and one read with false both hold false, but only the latter reports
     * isSetSuccess.
     */
    public boolean success;
    public ErrorInfo exception;
    // bit 0 records whether success was set
    public byte issetBitfield = 0;
    public static final Map<Fields, x.a.a.i.b> metaDataMap;

    public RegisterUseridResult() {
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    /**
     * Only the two readers set this bit. Assigning success directly leaves it clear, and then
     * neither writer emits the value.
     */
    public boolean isSetSuccess() {
        return BitUtils.testBit(this.issetBitfield, 0);
    }

    @Override
    public int compareTo(Object o) {
        RegisterUseridResult other = (RegisterUseridResult)o;
        if(!RegisterUseridResult.class.equals(other.getClass())) {
            return RegisterUseridResult.class.getName().compareTo(RegisterUseridResult.class.getName());
        } else {
            int lastComparison = 0;
            // Presence is compared first; values are compared only when this side has success set.
            lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetSuccess()) {
                    lastComparison = x.a.a.d_2.g(this.success, other.success);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetException()) {
                        this.exception.compareTo(other.exception);
                        throw null;
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        } else if(that instanceof RegisterUseridResult) {
            RegisterUseridResult other = (RegisterUseridResult)that;
            // Compares the raw boolean and ignores issetBitfield, so an unset false equals a set
            // false.
            if(this.success != other.success) {
                return false;
            }

            boolean this_present_exception = this.isSetException();
            boolean that_present_exception = other.isSetException();
            if(!this_present_exception && !that_present_exception) {
                return true;
            }
            if(this_present_exception && that_present_exception) {
                this.exception.deepEquals();
                throw null;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 0;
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
        StringBuilder sb = new StringBuilder("registerUserid_result(");
        sb.append("success:");
        // Printed unconditionally, so an unset success shows as false.
        sb.append(this.success);
        sb.append(", ");

        sb.append("e:");
        if(this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }

        sb.append(")");
        return sb.toString();
    }

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<>(Fields.class);
        // 2 is Thrift's bool type code, matching SUCCESS_FIELD_DESC and the reader's check on
        // field 0.
        tmpMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte)3, new x.a.a.i.c((byte)2)));
        tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(RegisterUseridResult.class, metaDataMap);
    }

    public static enum Fields implements x.a.a.f {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, Fields> byName = new HashMap<String, Fields>();
        public final short thriftId;
        public final String fieldName;

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        static {
            for(Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }

        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c tbase) {
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            iprot.O(STRUCT_DESC);
            // Field 0 is written when the bit is set, whatever its value, so a set false is still
            // sent.
            if(struct.isSetSuccess()) {
                iprot.z(SUCCESS_FIELD_DESC);
                iprot.w(struct.success);
                iprot.A();
            }

            if(struct.exception != null) {
                iprot.z(E_FIELD_DESC);
                struct.exception.write(iprot);
                iprot.A();
            }

            iprot.B();
            iprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            iprot.t();

            while(true) {
                x.a.a.j.c schemeField = iprot.f();
                if(schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                switch(schemeField.c) {
                    case 0:
                        if(schemeField.b == 2) {
                            // The bit is set right after the value is read, marking presence even
                            // for false.
                            struct.success = iprot.c();
                            struct.issetBitfield = BitUtils.setBit(struct.issetBitfield, 0, true);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        if(schemeField.b == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }

                iprot.g();
            }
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

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c tbase) {
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            BitSet optionals = new BitSet();
            // Bit 0 flags success and bit 1 the exception. The width 2 must match the reader's
            // Y(2).
            if(struct.isSetSuccess()) {
                optionals.set(0);
            }

            if(struct.isSetException()) {
                optionals.set(1);
            }

            oprot.Z(optionals, 2);
            if(struct.isSetSuccess()) {
                oprot.w(struct.success);
            }

            if(struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c tbase) {
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            BitSet incoming = iprot.Y(2);
            if(incoming.get(0)) {
                // Mirrors the standard reader: value and presence bit are set together.
                struct.success = iprot.c();
                struct.issetBitfield = BitUtils.setBit(struct.issetBitfield, 0, true);
            }

            if(incoming.get(1)) {
                struct.exception = new ErrorInfo();
                struct.exception.read(iprot);
            }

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
}
