package app.auth.rpc;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Struct with two optional strings, publicKey (id 1) and nonce (id 2). Either one may be absent on
 * the wire.
 */
public class ExchangeEncryptionKeyResponse implements x.a.a.c, java.io.Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("ExchangeEncryptionKeyResponse");

  /**
   * Type byte 11 is the only type the standard reader stores into publicKey or nonce.
   */
  public static final x.a.a.j.c PUBLIC_KEY_FIELD_DESC = new x.a.a.j.c("publicKey", (byte) 11, (short)1);
  public static final x.a.a.j.c NONCE_FIELD_DESC = new x.a.a.j.c("nonce", (byte) 11, (short)2);

  /**
   * Exactly two keys. Any other key from the protocol's a() makes read and write fail with
   * NullPointerException.
   */
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SERIALIZATION_SCHEMES = new HashMap<>();
  static {
    SERIALIZATION_SCHEMES.put(x.a.a.k.c.class, new ExchangeEncryptionKeyResponseStandardSchemeFactory());
    SERIALIZATION_SCHEMES.put(x.a.a.k.d_2.class, new ExchangeEncryptionKeyResponseTupleSchemeFactory());
  }

  /**
   * null means absent. Both writers skip null fields, and readers leave absent fields null.
   */
  public String publicKey;
  public String nonce;

  /** The set of fields this struct contains. */
  public enum ExchangeEncryptionKeyResponseField implements x.a.a.f {
    PUBLIC_KEY((short)1, "publicKey"),
    NONCE((short)2, "nonce");

    /**
     * Keyed by wire name, which matches the Java field names here.
     */
    public static final Map<String, ExchangeEncryptionKeyResponseField> BY_NAME = new HashMap<String, ExchangeEncryptionKeyResponseField>();

    static
    {
        for (ExchangeEncryptionKeyResponseField field : EnumSet.allOf(ExchangeEncryptionKeyResponseField.class)) {
            BY_NAME.put(field.fieldName, field);
        }
    }

    public final short thriftFieldId;
    public final String fieldName;

    ExchangeEncryptionKeyResponseField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

    /**
     * The same unmodifiable map is stored under this class in x.a.a.i.b.d.
     */
    public static final Map<ExchangeEncryptionKeyResponseField, x.a.a.i.b> META_DATA_MAP;
    static {
      final Map<ExchangeEncryptionKeyResponseField, x.a.a.i.b> tmpMap = new EnumMap<ExchangeEncryptionKeyResponseField, x.a.a.i.b>(ExchangeEncryptionKeyResponseField.class);
      tmpMap.put(ExchangeEncryptionKeyResponseField.PUBLIC_KEY, new x.a.a.i.b("publicKey",
          (byte) 3,
          new x.a.a.i.c((byte) 11)));
      tmpMap.put(ExchangeEncryptionKeyResponseField.NONCE, new x.a.a.i.b("nonce",
          (byte) 3,
          new x.a.a.i.c((byte) 11)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      x.a.a.i.b.d.put(
          ExchangeEncryptionKeyResponse.class,
          META_DATA_MAP);
  }

  public ExchangeEncryptionKeyResponse() {
  }

  @Override
  public boolean equals(Object that) {
      throw new RuntimeException("thrift compaction");
  }

  @Override
  public int hashCode() {
      return 0;
  }

  @Override
  public int compareTo(Object other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    SERIALIZATION_SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SERIALIZATION_SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ExchangeEncryptionKeyResponse(");

    sb.append("publicKey:");
    if (this.publicKey == null) {
      sb.append("null");
    } else {
      // Values are appended as they are, and a missing value prints as the word null.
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

  public static class ExchangeEncryptionKeyResponseStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new ExchangeEncryptionKeyResponseStandardScheme();
    }
  }

  public static class ExchangeEncryptionKeyResponseStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;
      x.a.a.j.c schemeField;
      // Fields can arrive in any order, and a repeated id overwrites the earlier value.
      iprot.t();
      while (true)
      {
        schemeField = iprot.f();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1: // PUBLIC_KEY
            if (schemeField.b == 11) {
              struct.publicKey = iprot.s();
            } else {
              // A wrong type at id 1 leaves publicKey unchanged and goes down the same path as
              // unknown ids.
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 2: // NONCE
            if (schemeField.b == 11) {
              struct.nonce = iprot.s();
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }

    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c base) {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;

      oprot.O(STRUCT_DESC);
      // With both fields null, only the struct framing is written.
      if (struct.publicKey != null) {
        oprot.z(PUBLIC_KEY_FIELD_DESC);
        oprot.N(struct.publicKey);
        oprot.A();
      }
      if (struct.nonce != null) {
        oprot.z(NONCE_FIELD_DESC);
        oprot.N(struct.nonce);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class ExchangeEncryptionKeyResponseTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new ExchangeEncryptionKeyResponseTupleScheme();
    }
  }

  public static class ExchangeEncryptionKeyResponseTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      // Bit 0 is publicKey and bit 1 is nonce. With both set, the bits are {0, 1} and two strings
      // follow, publicKey first.
      BitSet optionals = new BitSet();
      if (struct.publicKey != null) {
        optionals.set(0);
      }
      if (struct.nonce != null) {
        optionals.set(1);
      }
      // Width 2 must match Y(2) in the reader.
      oprot.Z(optionals, 2);
      if (struct.publicKey != null) {
        oprot.N(struct.publicKey);
      }
      if (struct.nonce != null) {
        oprot.N(struct.nonce);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      // Nothing on the wire names these values, so the read order must match the write order,
      // publicKey then nonce.
      BitSet incoming = iprot.Y(2);
      if (incoming.get(0)) {
        struct.publicKey = iprot.s();
      }
      if (incoming.get(1)) {
        struct.nonce = iprot.s();
      }
    }
  }

}
