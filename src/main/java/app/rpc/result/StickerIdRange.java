package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import support.core.common.util.bits.flags.BitFlags;
import support.generated.outline.text.LogBuilder;

/**
 * Struct with two fields: start (id 1, type code 10) and size (id 2, type code 8). Being
 * primitives they cannot be null, so presence lives in issetBitfield: bit 0 for start, bit 1 for
 * size.
 */
public class StickerIdRange implements x.a.a.c, Serializable, Cloneable, Comparable<StickerIdRange> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("StickerIdRange");

    public static final x.a.a.j.c START_FIELD_DESC = new x.a.a.j.c("start", (byte) 10, (short) 1);
    public static final x.a.a.j.c SIZE_FIELD_DESC = new x.a.a.j.c("size", (byte) 8, (short) 2);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STANDARD_SCHEMES = new HashMap();
    public long start;
    public int size;
    /**
     * Bit 0 is set once start is read, bit 1 once size is read; a new instance has both clear and
     * both values at 0.
     */
    public byte issetBitfield = 0;
    public static final Map<StickerIdRange.StickerIdRangeField, x.a.a.i.b> METADATA_MAP;

    public static class StickerIdRangeStandardSchemeFactory implements x.a.a.k.b {
        public StickerIdRangeStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new StickerIdRange.StickerIdRangeStandardScheme();
        }
    }

    public static class StickerIdRangeStandardScheme extends x.a.a.k.c {
        public StickerIdRangeStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            StickerIdRange struct = (StickerIdRange) base;
            iprot.t();

            // Loops until a field header with type code 0 arrives. Fields may come in any order,
            // and any field may be absent.
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    return;
                }

                // A field is taken only when both its id and its type code match. A known id with
                // another type code goes down the same path as an unknown id instead of failing
                // the read.
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b == 10) {
                            struct.start = iprot.j();
                            // The bit is set only after the value is stored, so an absent field
                            // keeps its bit clear and its value at 0.
                            struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 0, true);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                        }
                        break;
                    case 2:
                        if (schemeField.b == 8) {
                            struct.size = iprot.i();
                            struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 1, true);
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, 2147483647);
                }

                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            StickerIdRange struct = (StickerIdRange) base;
            oprot.O(StickerIdRange.STRUCT_DESC);
            oprot.z(StickerIdRange.START_FIELD_DESC);
            oprot.E(struct.start);
            oprot.A();
            oprot.z(StickerIdRange.SIZE_FIELD_DESC);
            // writes the last field value and closes the struct
            LogBuilder.finishWithI32(oprot, struct.size);
        }
    }

    public static class StickerIdRangeTupleSchemeFactory implements x.a.a.k.b {
        public StickerIdRangeTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new StickerIdRange.StickerIdRangeTupleScheme();
        }
    }

    public static class StickerIdRangeTupleScheme extends x.a.a.k.d_2 {
        public StickerIdRangeTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            StickerIdRange struct = (StickerIdRange) base;
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            BitSet optionals = new BitSet();
            if (BitFlags.isBitSet(struct.issetBitfield, 0)) {
                optionals.set(0);
            }

            if (BitFlags.isBitSet(struct.issetBitfield, 1)) {
                optionals.set(1);
            }

            // The two presence bits come first, then only the present values in bit order. The
            // reader below depends on exactly this order.
            oprot.Z(optionals, 2);
            if (BitFlags.isBitSet(struct.issetBitfield, 0)) {
                oprot.E(struct.start);
            }

            if (BitFlags.isBitSet(struct.issetBitfield, 1)) {
                oprot.D(struct.size);
            }

        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            StickerIdRange struct = (StickerIdRange) base;
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.start = iprot.j();
                struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 0, true);
            }

            if (incoming.get(1)) {
                struct.size = iprot.i();
                struct.issetBitfield = BitFlags.setBit(struct.issetBitfield, 1, true);
            }

        }
    }

    public enum StickerIdRangeField implements x.a.a.f {
        START((short) 1, "start"),
        SIZE((short) 2, "size");

        /**
         * Filled in the static block below, keyed by the wire name ("start", "size").
         */
        public static final Map<String, StickerIdRange.StickerIdRangeField> BY_NAME = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private StickerIdRangeField(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            Iterator fieldIterator = EnumSet.allOf(StickerIdRange.StickerIdRangeField.class).iterator();

            while(fieldIterator.hasNext()) {
                StickerIdRange.StickerIdRangeField field = (StickerIdRange.StickerIdRangeField)fieldIterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }

    public StickerIdRange() {
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Dispatches on the scheme class registered in the static block. A key that was never
     * registered gives null from the map, and the call then throws NullPointerException.
     */
    public void read(x.a.a.j.h iprot) {
        ((x.a.a.k.b)STANDARD_SCHEMES.get(iprot.a())).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        ((x.a.a.k.b)STANDARD_SCHEMES.get(oprot.a())).a().a(oprot, this);
    }

    /**
     * Prints both values even when their bits are clear, so an unset field shows as 0.
     */
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("StickerIdRange(", "start:");
        LogBuilder.appendLong(sb, this.start, ", ", "size:");
        return LogBuilder.finishWithInt(sb, this.size, ")");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int compareTo(StickerIdRange other) {
        throw new RuntimeException("thrift compaction");
    }

    static {
        // Factories must be registered before read or write is first used. Only the two classes
        // put here can be looked up.
        STANDARD_SCHEMES.put(x.a.a.k.c.class, new StickerIdRangeStandardSchemeFactory());
        STANDARD_SCHEMES.put(x.a.a.k.d_2.class, new StickerIdRangeTupleSchemeFactory());
        Map<StickerIdRange.StickerIdRangeField, x.a.a.i.b> tmpMap = new EnumMap(StickerIdRange.StickerIdRangeField.class);
        tmpMap.put(StickerIdRange.StickerIdRangeField.START, new x.a.a.i.b("start", (byte)3, new x.a.a.i.c((byte)10)));
        tmpMap.put(StickerIdRange.StickerIdRangeField.SIZE, new x.a.a.i.b("size", (byte)3, new x.a.a.i.c((byte)8)));
        // The metadata is wrapped as unmodifiable before being published under this class.
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(StickerIdRange.class, METADATA_MAP);
    }
}
