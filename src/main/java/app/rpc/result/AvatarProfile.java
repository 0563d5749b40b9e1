package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import support.text.LogBuilder;
import app.chat.api.AppUtilKt;

/**
 * Avatar profile with three optional fields. version and thumbnail use null for absent.
 * updatedMillis is a primitive, so its presence lives in bit 0 of __isset_bitfield instead.
 */
public class AvatarProfile implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("AvatarProfile");
    public static final x.a.a.j.c VERSION_FIELD_DESC = new x.a.a.j.c("version", (byte) 11, (short) 1);
    public static final x.a.a.j.c UPDATED_MILLIS_FIELD_DESC = new x.a.a.j.c("updatedMillis", (byte) 10, (short) 2);
    public static final x.a.a.j.c THUMBNAIL_FIELD_DESC = new x.a.a.j.c("thumbnail", (byte) 11, (short) 3);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    /**
     * Only bit 0 is used, for updatedMillis. Only the two readers set it. Assigning updatedMillis
     * directly leaves the bit clear, so the tuple writer omits the value while the standard writer
     * always sends it.
     */
    public byte __isset_bitfield = (byte) 0;
    public String thumbnail;
    public long updatedMillis;
    public String version;

    public enum Fields implements x.a.a.f {
        VERSION((short) 1, "version"),
        UPDATED_MILLIS((short) 2, "updatedMillis"),
        THUMBNAIL((short) 3, "thumbnail");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields metadata : EnumSet.allOf(Fields.class)) {
                byName.put(metadata.fieldName, metadata);
            }
        }

        Fields(short s, String fieldName2) {
            this.thriftFieldId = s;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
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

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            AvatarProfile struct = (AvatarProfile) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == (byte) 0) {
                    iprot.u();
                    return;
                }
                // Dispatch on field id. A known id arriving with a type other than its
                // descriptor's is skipped like an unknown id, leaving that field at its previous
                // value.
                switch (schemeField.c) {
                    case (short) 1:
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct.version = iprot.s();
                            break;
                        }
                    case (short) 2:
                        if (schemeField.b != (byte) 10) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct.updatedMillis = iprot.j();
                            // Presence is marked only after the value has been read, so a skipped
                            // field 2 leaves the bit as it was.
                            struct.__isset_bitfield = AppUtilKt.setBit(struct.__isset_bitfield, 0, true);
                            break;
                        }
                    case (short) 3:
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct.thumbnail = iprot.s();
                            break;
                        }
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            AvatarProfile struct = (AvatarProfile) base;
            oprot.O(AvatarProfile.STRUCT_DESC);
            if (struct.version != null) {
                oprot.z(AvatarProfile.VERSION_FIELD_DESC);
                oprot.N(struct.version);
                oprot.A();
            }
            // updatedMillis is written unconditionally, including 0 and values never read or
            // marked present.
            oprot.z(AvatarProfile.UPDATED_MILLIS_FIELD_DESC);
            oprot.E(struct.updatedMillis);
            oprot.A();
            if (struct.thumbnail != null) {
                oprot.z(AvatarProfile.THUMBNAIL_FIELD_DESC);
                oprot.N(struct.thumbnail);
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
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            AvatarProfile struct = (AvatarProfile) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit order is version, updatedMillis, thumbnail (0, 1, 2), and the values follow in
            // that same order. Example: only thumbnail set gives bits {2}, followed by one string.
            BitSet optionals = new BitSet();
            if (struct.version != null) {
                optionals.set(0);
            }
            if (AppUtilKt.testBit(struct.__isset_bitfield, 0)) {
                optionals.set(1);
            }
            if (struct.thumbnail != null) {
                optionals.set(2);
            }
            oprot.Z(optionals, 3);
            if (struct.version != null) {
                oprot.N(struct.version);
            }
            if (AppUtilKt.testBit(struct.__isset_bitfield, 0)) {
                oprot.E(struct.updatedMillis);
            }
            if (struct.thumbnail != null) {
                oprot.N(struct.thumbnail);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            AvatarProfile struct = (AvatarProfile) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Reads three bits, matching Z(optionals, 3). The checks below must keep the writer's
            // order, or values land in the wrong fields.
            BitSet incoming = iprot.Y(3);
            if (incoming.get(0)) {
                struct.version = iprot.s();
            }
            if (incoming.get(1)) {
                struct.updatedMillis = iprot.j();
                // Mirrors the standard reader: tuple input also marks updatedMillis present.
                struct.__isset_bitfield = AppUtilKt.setBit(struct.__isset_bitfield, 0, true);
            }
            if (incoming.get(2)) {
                struct.thumbnail = iprot.s();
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

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Fields, x.a.a.i.b> map = new EnumMap<>(Fields.class);
        map.put(Fields.VERSION, new x.a.a.i.b("version", (byte) 3, new x.a.a.i.c((byte) 11)));
        // Unlike the other two fields, updatedMillis metadata also carries the name "Timestamp"
        // with its type.
        map.put(Fields.UPDATED_MILLIS, new x.a.a.i.b("updatedMillis", (byte) 3, new x.a.a.i.c((byte) 10, "Timestamp")));
        map.put(Fields.THUMBNAIL, new x.a.a.i.b("thumbnail", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(AvatarProfile.class, metaDataMap);
    }

    @Override
    public void read(x.a.a.j.h iProtocol) {
        ((x.a.a.k.b) SCHEMES.get(iProtocol.a())).a().b(iProtocol, this);
    }

    @Override
    public void write(x.a.a.j.h iProtocol) {
        ((x.a.a.k.b) SCHEMES.get(iProtocol.a())).a().a(iProtocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("AvatarProfile(", "version:");
        if (this.version == null) {
            sb.append("null");
        } else {
            sb.append(this.version);
        }
        sb.append(", ");
        sb.append("updatedMillis:");
        LogBuilder.appendLong(sb, this.updatedMillis, ", ", "thumbnail:");
        if (this.thumbnail == null) {
            sb.append("null");
        } else {
            sb.append(this.thumbnail);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }
}
