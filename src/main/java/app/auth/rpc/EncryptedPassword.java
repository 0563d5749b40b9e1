package app.auth.rpc;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Pairs cipherText with the Version of the key it was encrypted under. Both fields are optional,
 * and both schemes write them only when they are non-null.
 */
@SuppressWarnings({"all"})
public class EncryptedPassword implements x.a.a.c, Serializable, Cloneable, Comparable {

    public Version encryptionKeyVersion;
    public String cipherText;

    public enum EncryptedPasswordField implements x.a.a.f {
        ENCRYPTION_KEY_VERSION((short) 1, "encryptionKeyVersion"),
        CIPHER_TEXT((short) 2, "cipherText");

        public static final Map<String, EncryptedPasswordField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (EncryptedPasswordField field : EnumSet.allOf(EncryptedPasswordField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private EncryptedPasswordField(short k10, String str) {
            this.thriftFieldId = k10;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    // The version is sent as its int value under code 8, while the metadata records code 16 with
    // Version.class. The read loop accepts only code 8 for id 1.
    public static final x.a.a.j.c ENCRYPTION_KEY_VERSION_FIELD_DESC = new x.a.a.j.c("encryptionKeyVersion", (byte) 8, (short) 1);
    public static final x.a.a.j.c CIPHER_TEXT_FIELD_DESC = new x.a.a.j.c("cipherText", (byte) 11, (short) 2);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("EncryptedPassword");
    public static final Map<EncryptedPasswordField, x.a.a.i.b> META_DATA_MAP;
    public static class EncryptedPasswordStandardScheme extends x.a.a.k.c {
        public EncryptedPasswordStandardScheme() {
        }

        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            // getClass() here throws NullPointerException when passed null, before anything is
            // written.
            encryptedPassword.getClass();
            x.a.a.j.l lVar = EncryptedPassword.STRUCT_DESC;
            hVar.O(EncryptedPassword.STRUCT_DESC);
            if (encryptedPassword.encryptionKeyVersion != null) {
                hVar.z(EncryptedPassword.ENCRYPTION_KEY_VERSION_FIELD_DESC);
                // Only the int value is written, not the constant's name. Readers turn it back
                // into a Version with findByValue, so changing the value of an existing constant
                // changes what earlier data decodes to.
                hVar.D(encryptedPassword.encryptionKeyVersion.value);
                hVar.A();
            }
            if (encryptedPassword.cipherText != null) {
                hVar.z(EncryptedPassword.CIPHER_TEXT_FIELD_DESC);
                hVar.N(encryptedPassword.cipherText);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }

        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            hVar.t();
            while (true) {
                x.a.a.j.c g10 = hVar.f();
                byte b10 = g10.b;
                if (b10 == 0) {
                    hVar.u();
                    encryptedPassword.getClass();
                    return;
                }
                int i10 = g10.c;
                // Id 1 needs code 8 and id 2 needs code 11. Other ids or codes go to the fallback
                // call and leave the field unset. A repeated id overwrites the earlier value.
                if (i10 != 1) {
                    if (i10 != 2) {
                        x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                    } else if (b10 == 11) {
                        encryptedPassword.cipherText = hVar.s();
                    } else {
                        x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                    }
                } else if (b10 == 8) {
                    // The field takes whatever findByValue returns for the int read, including for
                    // a value no constant uses.
                    encryptedPassword.encryptionKeyVersion = Version.findByValue(hVar.i());
                } else {
                    x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                }
                hVar.g();
            }
        }
    }

    public int compareTo(Object obj) {
        EncryptedPassword encryptedPassword2 = (EncryptedPassword) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    public void read(x.a.a.j.h hVar) {
        ((x.a.a.k.b) SCHEMES.get(hVar.a())).a().b(hVar, this);
    }

    public String toString() {
        StringBuilder p10 = LogBuilder.start("EncryptedPassword(", "encryptionKeyVersion:");
        Version version = this.encryptionKeyVersion;
        if (version == null) {
            p10.append("null");
        } else {
            p10.append(version);
        }
        p10.append(", ");
        p10.append("cipherText:");
        String str = this.cipherText;
        if (str == null) {
            p10.append("null");
        } else {
            p10.append(str);
        }
        p10.append(")");
        return p10.toString();
    }

    public void write(x.a.a.j.h hVar) {
        ((x.a.a.k.b) SCHEMES.get(hVar.a())).a().a(hVar, this);
    }

    public static class EncryptedPasswordTupleSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new EncryptedPasswordTupleScheme();
        }
    }

    public static class EncryptedPasswordTupleScheme extends x.a.a.k.d_2 {
        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            // Bit 0 is the version and bit 1 is cipherText, and b() checks them in that order.
            // With the version set and cipherText null, the bits are {0} and only the int follows.
            boolean z11 = encryptedPassword.encryptionKeyVersion != null;
            bitSet.set(0, z11);
            boolean z12 = encryptedPassword.cipherText != null;
            bitSet.set(1, z12);
            mVar.Z(bitSet, 2);
            if (z11) {
                mVar.D(encryptedPassword.encryptionKeyVersion.value);
            }
            if (z12) {
                mVar.N(encryptedPassword.cipherText);
            }
        }

        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            EncryptedPassword encryptedPassword = (EncryptedPassword) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet Y = mVar.Y(2);
            if (Y.get(0)) {
                encryptedPassword.encryptionKeyVersion = Version.findByValue(mVar.i());
            }
            if (Y.get(1)) {
                encryptedPassword.cipherText = mVar.s();
            }
        }
    }

    public static class EncryptedPasswordStandardSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new EncryptedPasswordStandardScheme();
        }
    }

    static {
        // read and write find their scheme only through these two entries. META_DATA_MAP is
        // wrapped unmodifiable, so callers cannot change it through this reference.
        SCHEMES.put(x.a.a.k.c.class, new EncryptedPasswordStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new EncryptedPasswordTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(EncryptedPasswordField.class);
        enumMap.put(EncryptedPasswordField.ENCRYPTION_KEY_VERSION, new x.a.a.i.b("encryptionKeyVersion", (byte) 3, new x.a.a.i.a((byte) 16, Version.class)));
        enumMap.put(EncryptedPasswordField.CIPHER_TEXT, new x.a.a.i.b("cipherText", (byte) 3, new x.a.a.i.c((byte) 11)));
        Map<EncryptedPasswordField, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = unmodifiableMap;
        x.a.a.i.b.d.put(EncryptedPassword.class, unmodifiableMap);
    }
}
