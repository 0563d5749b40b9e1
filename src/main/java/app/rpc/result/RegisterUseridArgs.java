package app.rpc.result;

import app.chat.api.AppUtilKt;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Arguments of the registerUserid call. reqSeq is an int with field id 1, and searchId is a string
 * with field id 2.
 */
public class RegisterUseridArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
    public static final x.a.a.j.c SEARCH_ID_FIELD_DESC = new x.a.a.j.c("searchId", (byte) 11, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<Field, x.a.a.i.b> metaDataMap;
    /**
     * An int can't be null, so bit 0 records whether reqSeq was set. A new instance has reqSeq 0
     * with the bit clear.
     */
    public byte __isset_bitfield = 0;
    public int reqSeq;
    public String searchId;

    public enum Field implements x.a.a.f {
        REQ_SEQ((short) 1, "reqSeq"),
        SEARCH_ID((short) 2, "searchId");
        
        public static final Map<String, Field> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Field(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            protocol.O(RegisterUseridArgs.STRUCT_DESC);
            // The standard write always emits reqSeq, even when the bit is clear, in which case
            // the value is 0. searchId is written only when it is non-null.
            protocol.z(RegisterUseridArgs.REQ_SEQ_FIELD_DESC);
            protocol.D(registerUseridArgs.reqSeq);
            protocol.A();
            if (registerUseridArgs.searchId != null) {
                protocol.z(RegisterUseridArgs.SEARCH_ID_FIELD_DESC);
                protocol.N(registerUseridArgs.searchId);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    return;
                }
                short fieldId = field.c;
                // Ids other than 1 and 2 are skipped. So is either known id arriving with a type
                // that doesn't match its descriptor: 8 for reqSeq, 11 for searchId.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 11) {
                        registerUseridArgs.searchId = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 8) {
                    registerUseridArgs.reqSeq = protocol.i();
                    // Reading the value alone would leave isSetReqSeq false. The bit must be set
                    // alongside it.
                    registerUseridArgs.setReqSeqIsSet(true);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        public StandardScheme(SchemeAccess access) {
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }

        public StandardSchemeFactory(SchemeAccess access) {
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 is reqSeq and bit 1 is searchId, and the values follow in that same order.
            // With only searchId set, the bits are {1} and just the string follows.
            BitSet bitSet = new BitSet();
            if (registerUseridArgs.isSetReqSeq()) {
                bitSet.set(0);
            }
            if (registerUseridArgs.isSetSearchId()) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (registerUseridArgs.isSetReqSeq()) {
                tupleProtocol.D(registerUseridArgs.reqSeq);
            }
            if (registerUseridArgs.isSetSearchId()) {
                tupleProtocol.N(registerUseridArgs.searchId);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The width 2 and the reqSeq-then-searchId order must match the writer exactly.
            BitSet incoming = tupleProtocol.Y(2);
            if (incoming.get(0)) {
                registerUseridArgs.reqSeq = tupleProtocol.i();
                registerUseridArgs.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                registerUseridArgs.searchId = tupleProtocol.s();
            }
        }

        public TupleScheme(SchemeAccess access) {
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }

        public TupleSchemeFactory(SchemeAccess access) {
        }
    }

    public boolean isSetReqSeq() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    public boolean isSetSearchId() {
        return this.searchId != null;
    }

    /**
     * Only bit 0 changes here. Assigning reqSeq directly does not set it.
     */
    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("registerUserid_args(");
        sb.append("reqSeq:");
        // reqSeq is printed even when unset, and shows as 0.
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("searchId:");
        String str = this.searchId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) obj;
        int searchIdComparison;
        int result;
        int reqSeqComparison;
        if (RegisterUseridArgs.class.equals(registerUseridArgs.getClass())) {
            int compareTo = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(registerUseridArgs.isSetReqSeq()));
            if (compareTo != 0) {
                return compareTo;
            }
            // Values are compared only after both sides agree on the set bit. Two unset instances
            // skip the value compare.
            if (isSetReqSeq() && (reqSeqComparison = x.a.a.d_2.b(this.reqSeq, registerUseridArgs.reqSeq)) != 0) {
                return reqSeqComparison;
            }
            result = Boolean.valueOf(isSetSearchId()).compareTo(Boolean.valueOf(registerUseridArgs.isSetSearchId()));
            if (result != 0) {
                return result;
            }
            // searchId is compared with String.compareTo only when both sides have it set.
            if (!isSetSearchId() || (searchIdComparison = this.searchId.compareTo(registerUseridArgs.searchId)) == 0) {
                return 0;
            }
            return searchIdComparison;
        }
        result = RegisterUseridArgs.class.getName().compareTo(RegisterUseridArgs.class.getName());
        return result;
    }

    /**
     * This is declared after the methods but only read inside write. Static order still places it
     * before the static block below.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("registerUserid_args");

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap<Field, x.a.a.i.b> map = new EnumMap<>(Field.class);
        map.put(Field.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        map.put(Field.SEARCH_ID, new x.a.a.i.b("searchId", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(RegisterUseridArgs.class, metaDataMap);
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof RegisterUseridArgs) {
            RegisterUseridArgs registerUseridArgs = (RegisterUseridArgs) obj;
            // equals compares reqSeq values and ignores the set bit, so a new instance equals one
            // read with reqSeq 0.
            if (this.reqSeq == registerUseridArgs.reqSeq) {
                boolean isSetSearchId = isSetSearchId();
                boolean otherIsSetSearchId = registerUseridArgs.isSetSearchId();
                return (!isSetSearchId && !otherIsSetSearchId) || (isSetSearchId && otherIsSetSearchId && this.searchId.equals(registerUseridArgs.searchId));
            }
        }
        return false;
    }
}
