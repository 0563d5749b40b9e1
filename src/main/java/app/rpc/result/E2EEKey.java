package app.rpc.result;

import app.util.BitFlags;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A versioned key pair with id and creation time. Field id 3 is not defined, so field ids and
 * tuple positions differ past keyId.
 */
public class E2EEKey implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final x.a.a.j.c CREATED_TIME_FIELD_DESC = new x.a.a.j.c("createdTime", (byte) 10, (short) 6);
    public static final x.a.a.j.c KEY_ID_FIELD_DESC = new x.a.a.j.c("keyId", (byte) 8, (short) 2);
    public static final x.a.a.j.c PRIVATE_KEY_FIELD_DESC = new x.a.a.j.c("privateKey", (byte) 11, (short) 5);
    public static final x.a.a.j.c PUBLIC_KEY_FIELD_DESC = new x.a.a.j.c("publicKey", (byte) 11, (short) 4);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("E2EEKey");
    public static final x.a.a.j.c VERSION_FIELD_DESC = new x.a.a.j.c("version", (byte) 8, (short) 1);
    public static final Map<E2EEKeyField, x.a.a.i.b> metaDataMap;
    public long createdTime;
    /**
     * Bit 0 tracks version, bit 1 keyId and bit 2 createdTime. The key buffers count as set when
     * non-null.
     */
    public byte isSetBitfield = 0;
    public int keyId;
    public ByteBuffer privateKey;
    public ByteBuffer publicKey;
    public int version;

    public static class E2EEKeyStandardScheme extends x.a.a.k.c {
        public E2EEKeyStandardScheme() {
        }

        /**
         * version, keyId and createdTime are always written, even with their set bits clear, in
         * which case 0 is sent. The key buffers are written only when non-null.
         */
        @Override
        public void a(x.a.a.j.h iprot, x.a.a.c tbase) {
            E2EEKey struct = (E2EEKey) tbase;
            struct.getClass();
            iprot.O(E2EEKey.STRUCT_DESC);
            iprot.z(E2EEKey.VERSION_FIELD_DESC);
            iprot.D(struct.version);
            iprot.A();
            iprot.z(E2EEKey.KEY_ID_FIELD_DESC);
            iprot.D(struct.keyId);
            iprot.A();
            if (struct.publicKey != null) {
                iprot.z(E2EEKey.PUBLIC_KEY_FIELD_DESC);
                iprot.v(struct.publicKey);
                iprot.A();
            }
            if (struct.privateKey != null) {
                iprot.z(E2EEKey.PRIVATE_KEY_FIELD_DESC);
                iprot.v(struct.privateKey);
                iprot.A();
            }
            iprot.z(E2EEKey.CREATED_TIME_FIELD_DESC);
            iprot.E(struct.createdTime);
            iprot.A();
            iprot.B();
            iprot.P();
        }

        /**
         * A field type of 0 ends the struct. Absent fields keep their current values, and
         * mismatched types or unknown ids, including 3, are not stored.
         */
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c tbase) {
            E2EEKey struct = (E2EEKey) tbase;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte fieldType = schemeField.b;
                if (fieldType != 0) {
                    short fieldId = schemeField.c;
                    // The nested tests act as a switch on field id: 1 version, 2 keyId, 4
                    // publicKey, 5 privateKey, 6 createdTime.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                    } else if (fieldType != 10) {
                                        x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                    } else {
                                        struct.createdTime = iprot.j();
                                        struct.setCreatedTimeIsSet(true);
                                    }
                                } else if (fieldType != 11) {
                                    x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                                } else {
                                    // The buffer read here replaces the field; nothing is merged
                                    // with an earlier value.
                                    struct.privateKey = iprot.b();
                                }
                            } else if (fieldType != 11) {
                                x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                            } else {
                                struct.publicKey = iprot.b();
                            }
                        } else if (fieldType != 8) {
                            x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                        } else {
                            struct.keyId = iprot.i();
                            struct.setKeyIdIsSet(true);
                        }
                    } else if (fieldType != 8) {
                        x.a.a.j.j.a(iprot, fieldType, Integer.MAX_VALUE);
                    } else {
                        struct.version = iprot.i();
                        struct.setVersionIsSet(true);
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    struct.getClass();
                    return;
                }
            }
        }
    }

    public static class E2EEKeyStandardSchemeFactory implements x.a.a.k.b {
        public E2EEKeyStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new E2EEKeyStandardScheme();
        }
    }

    public static class E2EEKeyTupleScheme extends x.a.a.k.d_2 {
        public E2EEKeyTupleScheme() {
        }

        /**
         * Bit positions 0–4 map to field ids 1, 2, 4, 5, 6. For example, a key with version, keyId
         * and publicKey set sends bits 0, 1 and 2, then those three values in that order.
         */
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c tbase) {
            E2EEKey struct = (E2EEKey) tbase;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bits mark which fields follow in the tuple
            BitSet optionals = new BitSet();
            if (BitFlags.testBit(struct.isSetBitfield, 0)) {
                optionals.set(0);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 1)) {
                optionals.set(1);
            }
            if (struct.publicKey != null) {
                optionals.set(2);
            }
            if (struct.privateKey != null) {
                optionals.set(3);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 2)) {
                optionals.set(4);
            }
            // The reader must use the same width of 5, or every later value shifts.
            oprot.Z(optionals, 5);
            // The write order must match the read order in b and the bit numbering above.
            if (BitFlags.testBit(struct.isSetBitfield, 0)) {
                oprot.D(struct.version);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 1)) {
                oprot.D(struct.keyId);
            }
            if (struct.publicKey != null) {
                oprot.v(struct.publicKey);
            }
            if (struct.privateKey != null) {
                oprot.v(struct.privateKey);
            }
            if (BitFlags.testBit(struct.isSetBitfield, 2)) {
                oprot.E(struct.createdTime);
            }
        }

        /**
         * Values are read in bit order; a set bit with no value behind it leaves the rest of the
         * input misread.
         */
        @Override
        public void b(x.a.a.j.h prot, x.a.a.c tbase) {
            E2EEKey struct = (E2EEKey) tbase;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Only the low 5 bits are used, matching the width written by a.
            BitSet incoming = iprot.Y(5);
            if (incoming.get(0)) {
                struct.version = iprot.i();
                struct.setVersionIsSet(true);
            }
            if (incoming.get(1)) {
                struct.keyId = iprot.i();
                struct.setKeyIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.publicKey = iprot.b();
            }
            if (incoming.get(3)) {
                struct.privateKey = iprot.b();
            }
            if (incoming.get(4)) {
                struct.createdTime = iprot.j();
                struct.setCreatedTimeIsSet(true);
            }
        }
    }

    public static class E2EEKeyTupleSchemeFactory implements x.a.a.k.b {
        public E2EEKeyTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new E2EEKeyTupleScheme();
        }
    }

    public enum E2EEKeyField implements x.a.a.f {
        VERSION((short) 1, "version"),
        KEY_ID((short) 2, "keyId"),
        PUBLIC_KEY((short) 4, "publicKey"),
        PRIVATE_KEY((short) 5, "privateKey"),
        CREATED_TIME((short) 6, "createdTime");
        
        /**
         * Keyed by field name; built once from every constant at class load.
         */
        public static final Map<String, E2EEKeyField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (E2EEKeyField field : EnumSet.allOf(E2EEKeyField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private E2EEKeyField(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new E2EEKeyStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new E2EEKeyTupleSchemeFactory());
        Map<E2EEKeyField, x.a.a.i.b> tmpMap = new EnumMap<>(E2EEKeyField.class);
        tmpMap.put(E2EEKeyField.VERSION, new x.a.a.i.b("version", (byte) 3, new x.a.a.i.c((byte) 8)));
        tmpMap.put(E2EEKeyField.KEY_ID, new x.a.a.i.b("keyId", (byte) 3, new x.a.a.i.c((byte) 8)));
        tmpMap.put(E2EEKeyField.PUBLIC_KEY, new x.a.a.i.b("publicKey", (byte) 3, new x.a.a.i.c((byte) 11, true)));
        tmpMap.put(E2EEKeyField.PRIVATE_KEY, new x.a.a.i.b("privateKey", (byte) 3, new x.a.a.i.c((byte) 11, true)));
        tmpMap.put(E2EEKeyField.CREATED_TIME, new x.a.a.i.b("createdTime", (byte) 3, new x.a.a.i.c((byte) 10, "Timestamp")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(E2EEKey.class, metaDataMap);
    }

    @Override
    public int compareTo(Object other) {
        E2EEKey that = (E2EEKey) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // Throws NullPointerException when the protocol's key is not one of the two registered in
        // the static block.
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public void setVersionIsSet(boolean value) {
        this.isSetBitfield = BitFlags.setBitByte(this.isSetBitfield, 0, value);
    }

    public void setKeyIdIsSet(boolean value) {
        this.isSetBitfield = BitFlags.setBitByte(this.isSetBitfield, 1, value);
    }

    public void setCreatedTimeIsSet(boolean value) {
        this.isSetBitfield = BitFlags.setBitByte(this.isSetBitfield, 2, value);
    }

    /**
     * The field is replaced by the result of the call before its array is taken. array() returns
     * the backing array itself, not a copy, so changes made by the caller show in publicKey. A
     * null buffer gives null.
     */
    public byte[] getPublicKey() {
        this.publicKey = x.a.a.d_2.h(this.publicKey);
        ByteBuffer buffer = this.publicKey;
        return buffer == null ? null : buffer.array();
    }

    /**
     * Same rules as getPublicKey. The caller shares the backing array of privateKey and must not
     * assume a private copy.
     */
    public byte[] getPrivateKey() {
        this.privateKey = x.a.a.d_2.h(this.privateKey);
        ByteBuffer buffer = this.privateKey;
        return buffer == null ? null : buffer.array();
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // All five fields always appear; absent key buffers print as "null".
        StringBuilder sb = new StringBuilder("E2EEKey(");
        sb.append("version:");
        sb.append(this.version);
        sb.append(", ");
        sb.append("keyId:");
        sb.append(this.keyId);
        sb.append(", ");
        sb.append("publicKey:");
        if (this.publicKey == null) {
            sb.append("null");
        } else {
            x.a.a.d_2.i(this.publicKey, sb);
        }
        sb.append(", ");
        sb.append("privateKey:");
        if (this.privateKey == null) {
            sb.append("null");
        } else {
            x.a.a.d_2.i(this.privateKey, sb);
        }
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        sb.append(")");
        return sb.toString();
    }
}
