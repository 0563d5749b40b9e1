package app.auth.rpc;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Struct with two optional strings, baseUrl (id 1) and token (id 2). Either one may be absent.
 */
public class WebAuthDetails implements x.a.a.c, java.io.Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("WebAuthDetails");

  /**
   * Type byte 11 is the only type the standard reader stores into these String fields.
   */
  public static final x.a.a.j.c BASE_URL_FIELD_DESC = new x.a.a.j.c("baseUrl", (byte) 11, (short)1);
  public static final x.a.a.j.c TOKEN_FIELD_DESC = new x.a.a.j.c("token", (byte) 11, (short)2);

  /**
   * Exactly two keys. A protocol whose a() gives any other key makes read and write fail with
   * NullPointerException.
   */
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SERIALIZATION_SCHEMES = new HashMap<>();
  static {
    SERIALIZATION_SCHEMES.put(x.a.a.k.c.class, new WebAuthDetailsStandardSchemeFactory());
    SERIALIZATION_SCHEMES.put(x.a.a.k.d_2.class, new WebAuthDetailsTupleSchemeFactory());
  }

  /**
   * null means absent. Neither writer emits a null field, and a reader leaves an absent field
   * null.
   */
  public String baseUrl;
  public String token;

  /** The set of fields this struct contains. */
  public enum WebAuthDetailsField implements x.a.a.f {
    BASE_URL((short)1, "baseUrl"),
    TOKEN((short)2, "token");

    /**
     * Keyed by wire name ("baseUrl", "token"), which matches the Java field names here.
     */
    public static final Map<String, WebAuthDetailsField> BY_NAME = new HashMap<String, WebAuthDetailsField>();

    static
    {
        for (WebAuthDetailsField field : EnumSet.allOf(WebAuthDetailsField.class)) {
            BY_NAME.put(field.fieldName, field);
        }
    }

    public final short thriftFieldId;
    public final String fieldName;

    WebAuthDetailsField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

    /**
     * The same unmodifiable map is stored under WebAuthDetails in x.a.a.i.b.d.
     */
    public static final Map<WebAuthDetailsField, x.a.a.i.b> META_DATA_MAP;
    static {
      final Map<WebAuthDetailsField, x.a.a.i.b> tmpMap = new EnumMap<WebAuthDetailsField, x.a.a.i.b>(WebAuthDetailsField.class);
      tmpMap.put(WebAuthDetailsField.BASE_URL, new x.a.a.i.b("baseUrl",
              (byte) 3,
              new x.a.a.i.c((byte) 11)));
      tmpMap.put(WebAuthDetailsField.TOKEN, new x.a.a.i.b("token",
              (byte) 3,
              new x.a.a.i.c((byte) 11)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      x.a.a.i.b.d.put(WebAuthDetails.class, META_DATA_MAP);
  }

  public WebAuthDetails() {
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
    StringBuilder sb = new StringBuilder("WebAuthDetails(");

    sb.append("baseUrl:");
    if (this.baseUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.baseUrl);
    }
    sb.append(", ");
    sb.append("token:");
    if (this.token == null) {
      sb.append("null");
    } else {
      sb.append(this.token);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class WebAuthDetailsStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new WebAuthDetailsStandardScheme();
    }
  }

  public static class WebAuthDetailsStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      WebAuthDetails struct = (WebAuthDetails) base;
      x.a.a.j.c schemeField;
      // Ids decide the target field, not position. A repeated id overwrites the earlier value, so
      // the last one wins.
      iprot.t();
      while (true)
      {
        schemeField = iprot.f();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1: // BASE_URL
            if (schemeField.b == 11) {
              struct.baseUrl = iprot.s();
            } else {
              // A wrong type at id 1 leaves baseUrl unchanged rather than storing it.
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 2: // TOKEN
            if (schemeField.b == 11) {
              struct.token = iprot.s();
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
      WebAuthDetails struct = (WebAuthDetails) base;

      oprot.O(STRUCT_DESC);
      // With both fields null, only the struct framing is written.
      if (struct.baseUrl != null) {
        oprot.z(BASE_URL_FIELD_DESC);
        oprot.N(struct.baseUrl);
        oprot.A();
      }
      if (struct.token != null) {
        oprot.z(TOKEN_FIELD_DESC);
        oprot.N(struct.token);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class WebAuthDetailsTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new WebAuthDetailsTupleScheme();
    }
  }

  public static class WebAuthDetailsTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      WebAuthDetails struct = (WebAuthDetails) base;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      // Bit 0 is baseUrl and bit 1 is token. With only token set, the bits are {1} and a single
      // string follows.
      BitSet optionals = new BitSet();
      if (struct.baseUrl != null) {
        optionals.set(0);
      }
      if (struct.token != null) {
        optionals.set(1);
      }
      // Width 2 must match Y(2) in the reader.
      oprot.Z(optionals, 2);
      if (struct.baseUrl != null) {
        oprot.N(struct.baseUrl);
      }
      if (struct.token != null) {
        oprot.N(struct.token);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      WebAuthDetails struct = (WebAuthDetails) base;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      // Strings are read back in bit order, so the writer's order (baseUrl, then token) must be
      // kept on both sides.
      BitSet incoming = iprot.Y(2);
      if (incoming.get(0)) {
        struct.baseUrl = iprot.s();
      }
      if (incoming.get(1)) {
        struct.token = iprot.s();
      }
    }
  }

}
