package app.rpc.result;

import app.chat.api.AppUtilKt;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of the fetchOps call: three revisions and a count. The wire ids start at 2, so id 0
 * and id 1 are not used by this struct.
 */
public class FetchOpsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("fetchOps_args");
    public static final x.a.a.j.c LOCAL_REV_FIELD_DESC = new x.a.a.j.c("localRev", (byte) 10, (short) 2);
    public static final x.a.a.j.c COUNT_FIELD_DESC = new x.a.a.j.c("count", (byte) 8, (short) 3);
    public static final x.a.a.j.c GLOBAL_REV_FIELD_DESC = new x.a.a.j.c("globalRev", (byte) 10, (short) 4);
    public static final x.a.a.j.c INDIVIDUAL_REV_FIELD_DESC = new x.a.a.j.c("individualRev", (byte) 10, (short) 5);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public long localRev;
    public int count;
    public long globalRev;
    public long individualRev;
    /**
     * Bits 0 to 3 mark localRev, count, globalRev and individualRev as present, in that order.
     * Assigning a public field directly does not set its bit. Call the matching setXIsSet(true) as
     * well, or the tuple writer and compareTo treat the field as absent.
     */
    public byte __isset_bitfield = 0;
    
    static {
        schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    }

    static {
        FetchOpsArgs.schemes.put(x.a.a.k.c.class, new FetchOpsArgsStandardSchemeFactory());
        FetchOpsArgs.schemes.put(x.a.a.k.d_2.class, new FetchOpsArgsTupleSchemeFactory());
        Map<Fields, x.a.a.i.b> map = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        map.put(Fields.LOCAL_REV, new x.a.a.i.b("localRev", (byte) 3, new x.a.a.i.c((byte) 10, "OpRevision")));
        map.put(Fields.COUNT, new x.a.a.i.b("count", (byte) 3, new x.a.a.i.c((byte) 8, "OpCount")));
        map.put(Fields.GLOBAL_REV, new x.a.a.i.b("globalRev", (byte) 3, new x.a.a.i.c((byte) 10, "Revision")));
        map.put(Fields.INDIVIDUAL_REV, new x.a.a.i.b("individualRev", (byte) 3, new x.a.a.i.c((byte) 10, "Revision")));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(FetchOpsArgs.class, metaDataMap);
    }
    
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FetchOpsArgs) {
            final FetchOpsArgs obj = (FetchOpsArgs) that;
            return this.localRev == obj.localRev && this.count == obj.count && this.globalRev == obj.globalRev && this.individualRev == obj.individualRev;
        }
        return false;
    }
    
    public boolean isSetLocalRev() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }
    
    
    public void setLocalRevIsSet(final boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }
    
    public boolean isSetCount() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 1);
    }
    
    
    public void setCountIsSet(final boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 1, value);
    }
    
    public boolean isSetGlobalRev() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 2);
    }
    
    
    public void setGlobalRevIsSet(final boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 2, value);
    }
    
    public boolean isSetIndividualRev() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 3);
    }
    
    
    public void setIndividualRevIsSet(final boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 3, value);
    }
    
    
    @Override
    public int compareTo(final Object o) {
        final FetchOpsArgs that = (FetchOpsArgs) o;
        int lastComparison = 0;
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }
        // Fields are compared in wire-id order. Presence decides first, with unset before set, and
        // the value is compared only when both sides have it.
        lastComparison = Boolean.valueOf(this.isSetLocalRev()).compareTo(that.isSetLocalRev());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetLocalRev()) {
            lastComparison = x.a.a.d_2.c(this.localRev, that.localRev);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetCount()).compareTo(that.isSetCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetCount()) {
            lastComparison = x.a.a.d_2.b(this.count, that.count);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetGlobalRev()).compareTo(that.isSetGlobalRev());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetGlobalRev()) {
            lastComparison = x.a.a.d_2.c(this.globalRev, that.globalRev);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetIndividualRev()).compareTo(that.isSetIndividualRev());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetIndividualRev()) {
            lastComparison = x.a.a.d_2.c(this.individualRev, that.individualRev);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    @Override
    public void read(final x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("fetchOps_args(");
        builder.append("localRev:");
        builder.append(this.localRev).append(", ").append("count:");
        builder.append(this.count).append(", ").append("globalRev:");
        builder.append(this.globalRev).append(", ").append("individualRev:");
        return builder.append(this.individualRev).append(")").toString();
    }
    
    @Override
    public void write(final x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public enum Fields implements x.a.a.f
    {
        /**
         * These ids must agree with the *_FIELD_DESC constants and with the case labels in the
         * standard reader. A field whose id changes in one place only is skipped on read.
         */
        LOCAL_REV((short)2, "localRev"),
        COUNT((short)3, "count"),
        GLOBAL_REV((short)4, "globalRev"),
        INDIVIDUAL_REV((short)5, "individualRev");
        
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;
        
        static {
            byName = new HashMap<String, Fields>();
            for (final Fields field : EnumSet.allOf(Fields.class)) {
                Fields.byName.put(field.fieldName, field);
            }
        }
        
        Fields(final short thriftId, final String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }
        
        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }
    
    public static class FetchOpsArgsStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new FetchOpsArgsStandardScheme();
        }
    }
    
    public static class FetchOpsArgsStandardScheme extends x.a.a.k.c
    {
        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c base) {
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            iprot.t();
            // Fields may arrive in any order and any subset. A field type of 0 ends the struct.
            // Unknown ids and mismatched types are skipped, and the fields they would have filled
            // keep their current values and bits.
            while (true) {
                final x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 2: {
                        if (schemeField.b == 10) {
                            struct.localRev = iprot.j();
                            // The presence bit is set with the value, so a field received as 0
                            // still counts as present.
                            struct.setLocalRevIsSet(true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 3: {
                        if (schemeField.b == 8) {
                            struct.count = iprot.i();
                            struct.setCountIsSet(true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 4: {
                        if (schemeField.b == 10) {
                            struct.globalRev = iprot.j();
                            struct.setGlobalRevIsSet(true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 5: {
                        if (schemeField.b == 10) {
                            struct.individualRev = iprot.j();
                            struct.setIndividualRevIsSet(true);
                            break;
                        }
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                    default: {
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.g();
            }
            iprot.u();
        }
        
        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c base) {
            // The standard writer sends all four fields whatever their presence bits are. An unset
            // field goes out with its current value, which is 0 unless it was assigned. Only a
            // reader of the tuple form can see which fields were really set.
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            oprot.O(FetchOpsArgs.STRUCT_DESC);
            oprot.z(FetchOpsArgs.LOCAL_REV_FIELD_DESC);
            oprot.E(struct.localRev);
            oprot.A();
            oprot.z(FetchOpsArgs.COUNT_FIELD_DESC);
            oprot.D(struct.count);
            oprot.A();
            oprot.z(FetchOpsArgs.GLOBAL_REV_FIELD_DESC);
            oprot.E(struct.globalRev);
            oprot.A();
            oprot.z(FetchOpsArgs.INDIVIDUAL_REV_FIELD_DESC);
            oprot.E(struct.individualRev);
            oprot.A();
            oprot.B();
            oprot.P();
        }
    }
    
    public static class FetchOpsArgsTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new FetchOpsArgsTupleScheme();
        }
    }
    
    public static class FetchOpsArgsTupleScheme extends x.a.a.k.d_2
    {
        @Override
        public void b(final x.a.a.j.h prot, final x.a.a.c base) {
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            final x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // The 4-bit mask is read first. Each set bit is followed by its value in bit order:
            // long, int, long, long.
            final BitSet incoming = iprot.Y(4);
            if (incoming.get(0)) {
                struct.localRev = iprot.j();
                struct.setLocalRevIsSet(true);
            }
            if (incoming.get(1)) {
                struct.count = iprot.i();
                struct.setCountIsSet(true);
            }
            if (incoming.get(2)) {
                struct.globalRev = iprot.j();
                struct.setGlobalRevIsSet(true);
            }
            if (incoming.get(3)) {
                struct.individualRev = iprot.j();
                struct.setIndividualRevIsSet(true);
            }
        }
        
        @Override
        public void a(final x.a.a.j.h prot, final x.a.a.c base) {
            final FetchOpsArgs struct = (FetchOpsArgs) base;
            final x.a.a.j.m oprot = (x.a.a.j.m)prot;
            final BitSet optionals = new BitSet();
            if (struct.isSetLocalRev()) {
                optionals.set(0);
            }
            if (struct.isSetCount()) {
                optionals.set(1);
            }
            if (struct.isSetGlobalRev()) {
                optionals.set(2);
            }
            if (struct.isSetIndividualRev()) {
                optionals.set(3);
            }
            // Example: with only count and globalRev set, the mask has bits 1 and 2, followed by
            // the int count and then the long globalRev. The width 4 must match the Y(4) used on
            // read.
            oprot.Z(optionals, 4);
            if (struct.isSetLocalRev()) {
                oprot.E(struct.localRev);
            }
            if (struct.isSetCount()) {
                oprot.D(struct.count);
            }
            if (struct.isSetGlobalRev()) {
                oprot.E(struct.globalRev);
            }
            if (struct.isSetIndividualRev()) {
                oprot.E(struct.individualRev);
            }
        }
    }
}
