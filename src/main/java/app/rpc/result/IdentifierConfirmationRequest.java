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
 * Request struct with three fields: metaData (id 1), forceRegistration (id 2) and verificationCode
 * (id 3). Each id and its type byte must agree across the field descriptors, the Fields enum, both
 * schemes and FIELD_METADATA.
 */
public class IdentifierConfirmationRequest
        implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("IdentifierConfirmationRequest");

    public static final x.a.a.j.c META_DATA_FIELD_DESC =
            new x.a.a.j.c("metaData", (byte) 13, (short) 1);

    public static final x.a.a.j.c FORCE_REGISTRATION_FIELD_DESC =
            new x.a.a.j.c("forceRegistration", (byte) 2, (short) 2);

    public static final x.a.a.j.c VERIFICATION_CODE_FIELD_DESC =
            new x.a.a.j.c("verificationCode", (byte) 11, (short) 3);

    /**
     * Keyed by scheme class. read and write look up the class the protocol reports, so a protocol
     * whose class is not one of the two registered in the static block gets null here and throws
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES =
            new HashMap<>();

    public Map<String, String> metaData;

    /**
     * As a primitive, an unset flag and an explicit false hold the same value. Only setBits shows
     * whether it was given.
     */
    public boolean forceRegistration;

    public String verificationCode;

    // Bit 0 records whether forceRegistration has been set
    public byte setBits = 0;

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Both readers call this after decoding the flag. The tuple writer sends the flag only when
     * bit 0 is set, so assigning forceRegistration directly without this call leaves it out of
     * tuple output.
     */
    public void setForceRegistrationIsSet(boolean value) {
        this.setBits = AppUtilKt.setBitByte(this.setBits, 0, value);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public String toString() {
        // Null fields print as "null". The map prints through its own toString, so entry order
        // follows HashMap iteration, not insertion.
        StringBuilder sb = LogBuilder.startBuilder("IdentifierConfirmationRequest(", "metaData:");
        Map<String, String> map = this.metaData;
        if (map == null) {
            sb.append("null");
        } else {
            sb.append(map);
        }
        sb.append(", ");

        LogBuilder.appendBoolField(
                sb.append("forceRegistration:"), this.forceRegistration,
                ", ", "verificationCode:");

        String str = this.verificationCode;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        return sb.append(")").toString();
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    // Field-by-field encoding with field headers and a stop marker
    public static class StructStandardScheme extends x.a.a.k.c {
        public StructStandardScheme() {
        }

        /**
         * Null metaData and null verificationCode are left out entirely. forceRegistration is
         * always written, even when bit 0 is clear, so this encoding always carries the current
         * boolean.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c thriftStruct) {
            IdentifierConfirmationRequest thriftBeanSimple =
                    (IdentifierConfirmationRequest) thriftStruct;
            thriftBeanSimple.getClass();
            oprot.O(IdentifierConfirmationRequest.STRUCT_DESC);
            if (thriftBeanSimple.metaData != null) {
                oprot.z(IdentifierConfirmationRequest.META_DATA_FIELD_DESC);
                // The header gives both element type bytes, 11 to match the string entries in
                // FIELD_METADATA, then the entry count. For two entries, the count is 2 and four
                // strings follow, key before value.
                oprot.H(
                        new x.a.a.j.e(
                                (byte) 11, (byte) 11, thriftBeanSimple.metaData.size()));
                for (Map.Entry<String, String> entry : thriftBeanSimple.metaData.entrySet()) {
                    oprot.N(entry.getKey());
                    oprot.N(entry.getValue());
                }
                oprot.I();
                oprot.A();
            }
            oprot.z(IdentifierConfirmationRequest.FORCE_REGISTRATION_FIELD_DESC);
            oprot.w(thriftBeanSimple.forceRegistration);
            oprot.A();
            if (thriftBeanSimple.verificationCode != null) {
                oprot.z(IdentifierConfirmationRequest.VERIFICATION_CODE_FIELD_DESC);
                oprot.N(thriftBeanSimple.verificationCode);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        /**
         * Reads field headers until the type byte is 0. A field is taken only when both its id and
         * its declared type byte match; a known id with the wrong type goes the same way as an
         * unknown id. Nothing is reset first, so absent fields keep their prior values.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c thriftStruct) {
            IdentifierConfirmationRequest thriftSimple =
                    (IdentifierConfirmationRequest) thriftStruct;
            iprot.t();
            while (true) {
                x.a.a.j.c readFieldBegin = iprot.f();
                byte b = readFieldBegin.b;
                if (b == 0) {
                    iprot.u();
                    thriftSimple.getClass();
                    return;
                }
                short s = readFieldBegin.c;
                if (s != 1) {
                    if (s != 2) {
                        if (s != 3) {
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        } else if (b == 11) {
                            thriftSimple.verificationCode = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                        }
                    } else if (b == 2) {
                        thriftSimple.forceRegistration = iprot.c();
                        thriftSimple.setForceRegistrationIsSet(true);
                    } else {
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 13) {
                    x.a.a.j.e readMapBegin = iprot.m();
                    thriftSimple.metaData =
                            new HashMap(readMapBegin.c * 2);
                    for (int i = 0; i < readMapBegin.c; i++) {
                        String readString = iprot.s();
                        String readString2 = iprot.s();
                        thriftSimple.metaData.put(readString, readString2);
                    }
                    iprot.n();
                } else {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                }
                // Runs after every field that is not the stop marker, whether it was kept or
                // skipped, so the next header read stays aligned.
                iprot.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StructStandardScheme();
        }
    }

    // Compact encoding: a bit set of present fields followed by their values
    public static class StructTupleScheme extends x.a.a.k.d_2 {
        public StructTupleScheme() {
        }

        /**
         * Writes a 3-bit presence set first, then only the present fields in bit order: metaData,
         * forceRegistration, verificationCode. The reader must consume them in exactly this order.
         * Presence of the flag comes from setBits, not from its value.
         */
        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            IdentifierConfirmationRequest thriftBeanSimple = (IdentifierConfirmationRequest) struct;
            x.a.a.j.m oprot2 = (x.a.a.j.m) oprot;
            BitSet bitSet = new BitSet();
            if (thriftBeanSimple.metaData != null) {
                bitSet.set(0);
            }
            if (AppUtilKt.isBitSet(thriftBeanSimple.setBits, 0)) {
                bitSet.set(1);
            }
            if (thriftBeanSimple.verificationCode != null) {
                bitSet.set(2);
            }
            // The width 3 must equal the field count and the width the reader asks for. Otherwise
            // the bits and the values that follow fall out of step.
            oprot2.Z(bitSet, 3);
            if (thriftBeanSimple.metaData != null) {
                // No field header or element types here, only the count followed by key/value
                // pairs.
                oprot2.D(thriftBeanSimple.metaData.size());
                for (Map.Entry<String, String> entry : thriftBeanSimple.metaData.entrySet()) {
                    oprot2.N(entry.getKey());
                    oprot2.N(entry.getValue());
                }
            }
            if (AppUtilKt.isBitSet(thriftBeanSimple.setBits, 0)) {
                oprot2.w(thriftBeanSimple.forceRegistration);
            }
            if (thriftBeanSimple.verificationCode != null) {
                oprot2.N(thriftBeanSimple.verificationCode);
            }
        }

        /**
         * Mirrors the writer's order, bit 0 then 1 then 2. Fields whose bit is clear keep whatever
         * value the object already held.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            IdentifierConfirmationRequest thriftBeanSimple = (IdentifierConfirmationRequest) struct;
            x.a.a.j.m iprot2 = (x.a.a.j.m) iprot;
            BitSet readBitSet = iprot2.Y(3);
            if (readBitSet.get(0)) {
                int size = iprot2.i();
                // Same doubled capacity and last-value-wins rule as the standard reader.
                thriftBeanSimple.metaData = new HashMap(size * 2);
                for (int i = 0; i < size; i++) {
                    String readString = iprot2.s();
                    String readString2 = iprot2.s();
                    thriftBeanSimple.metaData.put(readString, readString2);
                }
            }
            if (readBitSet.get(1)) {
                thriftBeanSimple.forceRegistration = iprot2.c();
                thriftBeanSimple.setForceRegistrationIsSet(true);
            }
            if (readBitSet.get(2)) {
                thriftBeanSimple.verificationCode = iprot2.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StructTupleScheme();
        }
    }

    /**
     * Maps each field to its wire id and name. Ids are not contiguous from 0, so go by thriftId,
     * not ordinal.
     */
    public enum Fields
            implements x.a.a.f {
        META_DATA((short) 1, "metaData"),
        FORCE_REGISTRATION((short) 2, "forceRegistration"),
        VERIFICATION_CODE((short) 3, "verificationCode");

        /**
         * Filled once in the static block below. A name not among the three returns null.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fieldArr : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fieldArr.fieldName, fieldArr);
            }
        }

        Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    static {
        // read and write find their scheme through these two keys, so both must stay registered.
        SCHEME_FACTORIES.put(
                x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(
                x.a.a.k.d_2.class, new TupleSchemeFactory());
        // Each entry repeats the name and type byte of its field descriptor. metaData is described
        // as a map with string keys and string values.
        Map<Fields, x.a.a.i.b> metaDataMap = new EnumMap(Fields.class);
        metaDataMap
                .put(
                        Fields.META_DATA,
                        new x.a.a.i.b(
                                "metaData",
                                (byte) 3,
                                new x.a.a.i.e((byte) 13,
                                        new x.a.a.i.c((byte) 11),
                                        new x.a.a.i.c((byte) 11))));
        metaDataMap
                .put(
                        Fields.FORCE_REGISTRATION,
                        new x.a.a.i.b(
                                "forceRegistration",
                                (byte) 3,
                                new x.a.a.i.c((byte) 2)));
        metaDataMap
                .put(
                        Fields.VERIFICATION_CODE,
                        new x.a.a.i.b(
                                "verificationCode",
                                (byte) 3,
                                new x.a.a.i.c((byte) 11)));

        FIELD_METADATA = Collections.unmodifiableMap(metaDataMap);
        x.a.a.i.b.d.put(IdentifierConfirmationRequest.class, IdentifierConfirmationRequest.FIELD_METADATA);
    }

    /**
     * Assigned once in the static block above; Java permits this assignment before the
     * declaration. The map is unmodifiable.
     */
    public static final Map<Fields, x.a.a.i.b> FIELD_METADATA;
}
