package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Request struct with authKeyVersion (a Version, id 1), publicKey (id 2) and nonce (id 3). Every
 * field is a reference, so null alone marks a field as unset and no bitfield is needed.
 */
public class ExchangeEncryptionKeyRequest implements x.a.a.c, Serializable, Cloneable, Comparable {
    public Version authKeyVersion;
    public String nonce;
    public String publicKey;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("ExchangeEncryptionKeyRequest");
    public static final x.a.a.j.c AUTH_KEY_VERSION_FIELD_DESC = new x.a.a.j.c("authKeyVersion", (byte) 8, (short) 1);
    public static final x.a.a.j.c PUBLIC_KEY_FIELD_DESC = new x.a.a.j.c("publicKey", (byte) 11, (short) 2);
    public static final x.a.a.j.c NONCE_FIELD_DESC = new x.a.a.j.c("nonce", (byte) 11, (short) 3);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<Field2, x.a.a.i.b> metaDataMap;

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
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
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeEncryptionKeyRequest");
        sb.append("(");
        sb.append("authKeyVersion:");
        if (this.authKeyVersion == null) {
            sb.append("null");
        } else {
            sb.append(this.authKeyVersion);
        }
        sb.append(", ");
        sb.append("publicKey:");
        if (this.publicKey == null) {
            sb.append("null");
        } else {
            sb.append(this.publicKey);
        }
        sb.append(", ");
        sb.append("nonce:");
        if (this.nonce == null) {
            sb.append("null");
        } else {
            sb.append(this.nonce);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            // Bit i is set when the i-th field is non-null, and the values then follow in the same
            // order. Example: with publicKey and nonce set and authKeyVersion null, bits 1 and 2
            // are set and two strings follow, with no version number before them.
            if (struct.authKeyVersion != null) {
                optionals.set(0);
            }
            if (struct.publicKey != null) {
                optionals.set(1);
            }
            if (struct.nonce != null) {
                optionals.set(2);
            }
            // The width of 3 must equal the width read by Y(3) in the reader below.
            oprot.Z(optionals, 3);
            if (struct.authKeyVersion != null) {
                // The Version goes on the wire as its value number. Both readers turn that number
                // back through Version.findByValue, so changing a Version's value changes what
                // numbers already sent mean.
                oprot.D(struct.authKeyVersion.value);
            }
            if (struct.publicKey != null) {
                oprot.N(struct.publicKey);
            }
            if (struct.nonce != null) {
                oprot.N(struct.nonce);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Fields are read in the writer's order: version, publicKey, nonce. Reordering either
            // side misaligns every value after the change.
            BitSet incoming = iprot.Y(3);
            if (incoming.get(0)) {
                struct.authKeyVersion = Version.findByValue(iprot.i());
            }
            if (incoming.get(1)) {
                struct.publicKey = iprot.s();
            }
            if (incoming.get(2)) {
                struct.nonce = iprot.s();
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

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            iprot.t();
            do {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        // The type byte checks mirror the field descriptors: 8 for the version, 11
                        // for the two strings. A mismatch or an unknown id goes to the shared call
                        // with Integer.MAX_VALUE and leaves the field unchanged.
                        if (schemeField.b == 8) {
                            struct.authKeyVersion = Version.findByValue(iprot.i());
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case 2:
                        if (schemeField.b == 11) {
                            struct.publicKey = iprot.s();
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    case 3:
                        if (schemeField.b == 11) {
                            struct.nonce = iprot.s();
                            break;
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            } while (true);
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            ExchangeEncryptionKeyRequest struct = (ExchangeEncryptionKeyRequest) base;
            oprot.O(ExchangeEncryptionKeyRequest.STRUCT_DESC);
            // Null fields are omitted from this form, so a reader leaves them null.
            if (struct.authKeyVersion != null) {
                oprot.z(ExchangeEncryptionKeyRequest.AUTH_KEY_VERSION_FIELD_DESC);
                oprot.D(struct.authKeyVersion.value);
                oprot.A();
            }
            if (struct.publicKey != null) {
                oprot.z(ExchangeEncryptionKeyRequest.PUBLIC_KEY_FIELD_DESC);
                oprot.N(struct.publicKey);
                oprot.A();
            }
            if (struct.nonce != null) {
                oprot.z(ExchangeEncryptionKeyRequest.NONCE_FIELD_DESC);
                oprot.N(struct.nonce);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public enum Field2 implements x.a.a.f {
        AUTH_KEY_VERSION((short) 1, "authKeyVersion"),
        PUBLIC_KEY((short) 2, "publicKey"),
        NONCE((short) 3, "nonce");

        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                // Field names must be unique, or a later constant would overwrite an earlier one
                // in BY_NAME.
                BY_NAME.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    static {
        // read and write find their scheme through this map, so both factories must be registered
        // before any instance is serialized.
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.AUTH_KEY_VERSION, new x.a.a.i.b("authKeyVersion", (byte) 3, new x.a.a.i.a((byte) 16, Version.class)));
        enumMap.put(Field2.PUBLIC_KEY, new x.a.a.i.b("publicKey", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(Field2.NONCE, new x.a.a.i.b("nonce", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(ExchangeEncryptionKeyRequest.class, metaDataMap);
    }
}
