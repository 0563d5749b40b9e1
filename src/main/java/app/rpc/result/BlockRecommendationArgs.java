package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of blockRecommendation: an int reqSeq under id 1 and a string id under id 2. They are
 * sent under the name blockRecommendation_args.
 */
public class BlockRecommendationArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l structDesc = new x.a.a.j.l("blockRecommendation_args");
    public static final x.a.a.j.c reqSeqFieldDesc = new x.a.a.j.c("reqSeq", (byte)8, (short)1);
    public static final x.a.a.j.c idFieldDesc = new x.a.a.j.c("id", (byte)11, (short)2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public int reqSeq;
    public String id;
    // bit 0 records whether reqSeq has been assigned
    public byte __isset_bitfield = 0;
    public static final Map<BlockRecommendationArgs.BlockRecommendationArgsFields, x.a.a.i.b> metaDataMap;

    /**
     * True once reqSeq has been read or flagged through setReqSeqIsSet. Assigning the field
     * directly does not raise the bit.
     */
    public boolean isSetReqSeq() {
        return AppUtilKt.isBitSet(this.__isset_bitfield, 0);
    }

    public void setReqSeqIsSet(boolean value) {
        this.__isset_bitfield = AppUtilKt.setBitByte(this.__isset_bitfield, 0, value);
    }

    /**
     * Presence of id is tracked by nullness alone, with no isset bit.
     */
    public boolean isSetId() {
        return this.id != null;
    }

    @Override
    public int compareTo(Object o) {
        BlockRecommendationArgs other = (BlockRecommendationArgs) o;
        if (!BlockRecommendationArgs.class.equals(other.getClass())) {
            return BlockRecommendationArgs.class.getName().compareTo(BlockRecommendationArgs.class.getName());
        } else {
            int lastComparison = 0;
            // Objects are ordered by reqSeq presence, then reqSeq value, then id presence, then id
            // text. An unset field sorts before a set one because false compares below true.
            // Example: reqSeq 5 unset against reqSeq 3 set gives a negative result, and the values
            // are never compared.
            lastComparison = Boolean.valueOf(this.isSetReqSeq()).compareTo(other.isSetReqSeq());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetReqSeq()) {
                    // Values are compared only when both objects have reqSeq set, since presence
                    // was already found equal.
                    lastComparison = x.a.a.d_2.b(this.reqSeq, other.reqSeq);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetId()) {
                        // other.id is non-null here, because the presence comparison returns early
                        // unless both ids are present.
                        lastComparison = this.id.compareTo(other.id);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that instanceof BlockRecommendationArgs) {
            BlockRecommendationArgs other = (BlockRecommendationArgs) that;
            // reqSeq is compared by value alone, and its isset bit plays no part here.
            if (this.reqSeq == other.reqSeq) {
                boolean thisPresentId = this.isSetId();
                boolean thatPresentId = other.isSetId();
                // Two null ids count as equal. One null and one non-null do not.
                if (!thisPresentId && !thatPresentId || thisPresentId && thatPresentId && this.id.equals(other.id)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.start("blockRecommendation_args(", "reqSeq:");
        LogBuilder.appendField(sb, this.reqSeq, ", ", "id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        schemes.put(x.a.a.k.c.class, new BlockRecommendationArgs.BlockRecommendationArgsTupleSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new BlockRecommendationArgs.BlockRecommendationArgsStandardSchemeFactory());
        Map<BlockRecommendationArgs.BlockRecommendationArgsFields, x.a.a.i.b> tmpMap = new EnumMap(BlockRecommendationArgs.BlockRecommendationArgsFields.class);
        tmpMap.put(BlockRecommendationArgs.BlockRecommendationArgsFields.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte)3, new x.a.a.i.c((byte)8, "RequestSequence")));
        tmpMap.put(BlockRecommendationArgs.BlockRecommendationArgsFields.ID, new x.a.a.i.b("id", (byte)3, new x.a.a.i.c((byte)11, "MID")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(BlockRecommendationArgs.class, metaDataMap);
    }

    public static class BlockRecommendationArgsTupleSchemeFactory implements x.a.a.k.b {
        public BlockRecommendationArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new BlockRecommendationArgs.BlockRecommendationArgsTupleScheme();
        }
    }

    public static class BlockRecommendationArgsTupleScheme extends x.a.a.k.c {
        public BlockRecommendationArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            oprot.O(BlockRecommendationArgs.structDesc);
            oprot.z(BlockRecommendationArgs.reqSeqFieldDesc);
            // reqSeq is always written, as 0 if never assigned. id is written only when non-null.
            oprot.D(struct.reqSeq);
            oprot.A();
            if (struct.id != null) {
                oprot.z(BlockRecommendationArgs.idFieldDesc);
                oprot.N(struct.id);
                oprot.A();
            }

            oprot.B();
            oprot.P();
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            iprot.t();

            // reads fields by id until the stop field, skipping unknown or mistyped ones
            while(true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b == 8) {
                            // The isset bit is raised only for id 1 with type 8. Any other type is
                            // skipped and leaves reqSeq and its bit unchanged.
                            struct.reqSeq = iprot.i();
                            struct.setReqSeqIsSet(true);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (schemeField.b == 11) {
                            struct.id = iprot.s();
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

    public static class BlockRecommendationArgsStandardSchemeFactory implements x.a.a.k.b {
        public BlockRecommendationArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new BlockRecommendationArgs.BlockRecommendationArgsStandardScheme();
        }
    }

    public static class BlockRecommendationArgsStandardScheme extends x.a.a.k.d_2 {
        public BlockRecommendationArgsStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            // Bit 0 marks reqSeq and bit 1 marks id. Example: both set gives bits {0,1}, followed
            // by the int and then the string.
            BitSet optionals = new BitSet();
            if (struct.isSetReqSeq()) {
                optionals.set(0);
            }

            if (struct.isSetId()) {
                optionals.set(1);
            }

            // The count 2 must equal the count the reader passes to Y, and values must follow in
            // the same bit order.
            oprot.Z(optionals, 2);
            if (struct.isSetReqSeq()) {
                oprot.D(struct.reqSeq);
            }

            if (struct.isSetId()) {
                oprot.N(struct.id);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            BlockRecommendationArgs struct = (BlockRecommendationArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // A clear bit means the field is not read and keeps whatever value it had.
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.reqSeq = iprot.i();
                struct.setReqSeqIsSet(true);
            }

            if (incoming.get(1)) {
                struct.id = iprot.s();
            }

        }
    }

    public static enum BlockRecommendationArgsFields implements x.a.a.f {
        REQ_SEQ((short)1, "reqSeq"),
        ID((short)2, "id");

        // lookup of fields by their Thrift name
        public static final Map<String, BlockRecommendationArgs.BlockRecommendationArgsFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private BlockRecommendationArgsFields(short fieldId, String name) {
            this.thriftFieldId = fieldId;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (BlockRecommendationArgs.BlockRecommendationArgsFields field : EnumSet.allOf(BlockRecommendationArgs.BlockRecommendationArgsFields.class)) {
                // Names must stay unique, or a later constant overwrites an earlier one in byName.
                byName.put(field.fieldName, field);
            }

        }
    }
}
