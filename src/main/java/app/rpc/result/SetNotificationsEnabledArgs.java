package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class SetNotificationsEnabledArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setNotificationsEnabled_args");
    public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
    public static final x.a.a.j.c TYPE_FIELD_DESC = new x.a.a.j.c("type", (byte) 8, (short) 2);
    public static final x.a.a.j.c TARGET_FIELD_DESC = new x.a.a.j.c("target", (byte) 11, (short) 3);
    public static final x.a.a.j.c ENABLEMENT_FIELD_DESC = new x.a.a.j.c("enablement", (byte) 2, (short) 4);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<SetNotificationsEnabledArgsField, x.a.a.i.b> META_DATA_MAP;
    // bit 0: reqSeq set, bit 1: enablement set
    public byte __isset_bitfield;
    public boolean enablement;
    public int reqSeq;
    public String target;
    public NotificationType2 type;

    /**
     * Ids here must match the FIELD_DESC constants and the case labels in the standard read.
     */
    public enum SetNotificationsEnabledArgsField implements x.a.a.f {
        REQ_SEQ((short) 1, "reqSeq"),
        TYPE((short) 2, "type"),
        TARGET((short) 3, "target"),
        ENABLEMENT((short) 4, "enablement");
        
        /**
         * Filled once from every constant and keyed by the schema field name, so "reqSeq" gives
         * REQ_SEQ.
         */
        public static final Map<String, SetNotificationsEnabledArgsField> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            for (SetNotificationsEnabledArgsField field : EnumSet.allOf(SetNotificationsEnabledArgsField.class)) {
                BY_NAME.put(field._fieldName, field);
            }
        }

        private SetNotificationsEnabledArgsField(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    public static class SetNotificationsEnabledArgsStandardScheme extends x.a.a.k.c {
        public SetNotificationsEnabledArgsStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (b == (byte) 8) {
                            struct2.reqSeq = iprot.i();
                            // Only reqSeq and enablement need isset bits, because they are
                            // primitives. type and target count as present whenever they are
                            // non-null.
                            struct2.setReqSeqIsSet(true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 2:
                        if (b == (byte) 8) {
                            struct2.type = NotificationType2.findByValue(iprot.i());
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 3:
                        if (b == (byte) 11) {
                            struct2.target = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    case 4:
                        if (b == (byte) 2) {
                            struct2.enablement = iprot.c();
                            struct2.setEnablementIsSet(true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                    default:
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            oprot.O(SetNotificationsEnabledArgs.STRUCT_DESC);
            oprot.z(SetNotificationsEnabledArgs.REQ_SEQ_FIELD_DESC);
            oprot.D(struct2.reqSeq);
            oprot.A();
            if (struct2.type != null) {
                oprot.z(SetNotificationsEnabledArgs.TYPE_FIELD_DESC);
                oprot.D(struct2.type.value);
                oprot.A();
            }
            if (struct2.target != null) {
                oprot.z(SetNotificationsEnabledArgs.TARGET_FIELD_DESC);
                oprot.N(struct2.target);
                oprot.A();
            }
            oprot.z(SetNotificationsEnabledArgs.ENABLEMENT_FIELD_DESC);
            oprot.w(struct2.enablement);
            oprot.A();
            oprot.B();
            oprot.P();
        }
    }

    public static class SetNotificationsEnabledArgsStandardSchemeFactory implements x.a.a.k.b {
        public SetNotificationsEnabledArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new SetNotificationsEnabledArgsStandardScheme();
        }
    }

    public static class SetNotificationsEnabledArgsTupleScheme extends x.a.a.k.d_2 {
        public SetNotificationsEnabledArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // one bit per field that is present
            BitSet optionals = new BitSet();
            if (struct2.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct2.isSetType()) {
                optionals.set(1);
            }
            if (struct2.isSetTarget()) {
                optionals.set(2);
            }
            if (struct2.isSetEnablement()) {
                optionals.set(3);
            }
            oprot.Z(optionals, 4);
            if (struct2.isSetReqSeq()) {
                oprot.D(struct2.reqSeq);
            }
            if (struct2.isSetType()) {
                oprot.D(struct2.type.value);
            }
            if (struct2.isSetTarget()) {
                oprot.N(struct2.target);
            }
            if (struct2.isSetEnablement()) {
                oprot.w(struct2.enablement);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            SetNotificationsEnabledArgs struct2 = (SetNotificationsEnabledArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(4);
            if (incoming.get(0)) {
                struct2.reqSeq = iprot.i();
                struct2.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct2.type = NotificationType2.findByValue(iprot.i());
            }
            if (incoming.get(2)) {
                struct2.target = iprot.s();
            }
            if (incoming.get(3)) {
                struct2.enablement = iprot.c();
                struct2.setEnablementIsSet(true);
            }
        }
    }

    public static class SetNotificationsEnabledArgsTupleSchemeFactory implements x.a.a.k.b {
        public SetNotificationsEnabledArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new SetNotificationsEnabledArgsTupleScheme();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof SetNotificationsEnabledArgs)) {
            return false;
        }
        SetNotificationsEnabledArgs sNEA = (SetNotificationsEnabledArgs) that;
        if (!(this.reqSeq == sNEA.reqSeq)) {
            return false;
        }
        boolean this_present_type = isSetType();
        boolean that_present_type = sNEA.isSetType();
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type && this.type.equals(sNEA.type))) {
                return false;
            }
        }
        boolean this_present_target = isSetTarget();
        boolean that_present_target = sNEA.isSetTarget();
        if (this_present_target || that_present_target) {
            if (!(this_present_target && that_present_target && this.target.equals(sNEA.target))) {
                return false;
            }
        }
        return this.enablement == sNEA.enablement;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetEnablement() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 1);
    }

    public boolean isSetType() {
        return this.type != null;
    }

    static {
        // The keys are the base classes the two scheme classes extend, the same keys read and
        // write look up.
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new SetNotificationsEnabledArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new SetNotificationsEnabledArgsTupleSchemeFactory());
        Map<SetNotificationsEnabledArgsField, x.a.a.i.b> tmpMap = new EnumMap<>(SetNotificationsEnabledArgsField.class);
        tmpMap.put(SetNotificationsEnabledArgsField.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8, "RequestSequence")));
        tmpMap.put(SetNotificationsEnabledArgsField.TYPE, new x.a.a.i.b("type", (byte) 3, new x.a.a.i.a((byte) 16, NotificationType2.class)));
        tmpMap.put(SetNotificationsEnabledArgsField.TARGET, new x.a.a.i.b("target", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        tmpMap.put(SetNotificationsEnabledArgsField.ENABLEMENT, new x.a.a.i.b("enablement", (byte) 3, new x.a.a.i.c((byte) 2)));
        // The metadata map is frozen before it is published in x.a.a.i.b.d under this class.
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(SetNotificationsEnabledArgs.class, META_DATA_MAP);
    }

    public void setEnablementIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 1, value);
    }

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    public boolean isSetReqSeq() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    public boolean isSetTarget() {
        return this.target != null;
    }

    @Override
    public int compareTo(Object o) {
        SetNotificationsEnabledArgs other = (SetNotificationsEnabledArgs) o;
        if (!SetNotificationsEnabledArgs.class.equals(other.getClass())) {
            return SetNotificationsEnabledArgs.class.getName().compareTo(SetNotificationsEnabledArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReqSeq()) {
            lastComparison = x.a.a.d_2.b(this.reqSeq, other.reqSeq);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = this.type.compareTo(other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(other.isSetTarget()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTarget()) {
            lastComparison = this.target.compareTo(other.target);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEnablement()).compareTo(Boolean.valueOf(other.isSetEnablement()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEnablement()) {
            lastComparison = x.a.a.d_2.g(this.enablement, other.enablement);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme comes from looking up iprot.a() in SCHEME_FACTORIES. Only the two keys
        // registered in the static block resolve; any other key yields null from the map, so the
        // chained call throws NullPointerException.
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.startBuilder("setNotificationsEnabled_args(", "reqSeq:");
        LogBuilder.appendIntAndText(sb, this.reqSeq, ", ", "type:");
        NotificationType2 notificationType2 = this.type;
        if (notificationType2 == null) {
            sb.append("null");
        } else {
            sb.append(notificationType2);
        }
        sb.append(", ");
        sb.append("target:");
        String str = this.target;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("enablement:");
        return LogBuilder.appendBooleanAndBuild(sb, this.enablement, ")");
    }
}
