package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response struct holding one string field, authToken, with id 1. A null token is omitted from
 * both encodings.
 */
public class RegisterPrimaryResponse implements x.a.a.c, Serializable, Cloneable, Comparable {

  public static final Map<RegisterPrimaryResponseFields, x.a.a.i.b> metaDataMap;
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("RegisterPrimaryResponse");
  public static final x.a.a.j.c AUTH_TOKEN_FIELD_DESC = new x.a.a.j.c("authToken", (byte) 11, (short) 1);
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactories = new HashMap<>();
  public String authToken;

  static {
    // Both scheme entries must be present before read or write runs, since those look the scheme
    // up in this map.
    schemeFactories.put(x.a.a.k.c.class, new RegisterPrimaryResponseStandardSchemeFactory());
    schemeFactories.put(x.a.a.k.d_2.class, new RegisterPrimaryResponseTupleSchemeFactory());
    EnumMap<RegisterPrimaryResponseFields, x.a.a.i.b> map = new EnumMap<>(RegisterPrimaryResponseFields.class);
    map.put(RegisterPrimaryResponseFields.AUTH_TOKEN,
        new x.a.a.i.b("authToken", (byte) 3, new x.a.a.i.c((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(map);
    // register the field metadata for this struct type
    x.a.a.i.b.d.put(RegisterPrimaryResponse.class, metaDataMap);
  }

  @Override
  public int compareTo(Object object) {
    RegisterPrimaryResponse other = (RegisterPrimaryResponse) object;
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public boolean equals(Object object) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    // The key from iprot.a() must be one of the two registered scheme classes. Any other key gets
    // null from the map and a NullPointerException.
    schemeFactories.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public String toString() {
    // A null token prints as RegisterPrimaryResponse(authToken:null).
    StringBuilder sb = new StringBuilder("RegisterPrimaryResponse");
    sb.append("(");

    sb.append("authToken:");
    if (this.authToken == null) {
      sb.append("null");
    } else {
      sb.append(this.authToken);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    schemeFactories.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public enum RegisterPrimaryResponseFields implements x.a.a.f {
    AUTH_TOKEN((short) 1, "authToken");

    public static final Map<String, RegisterPrimaryResponseFields> BY_NAME = new HashMap<>();
    /**
     * Must equal the id 1 in AUTH_TOKEN_FIELD_DESC and the id checked by the standard scheme
     * reader.
     */
    public final short thriftFieldId;
    public final String fieldName;

    static {
      for (RegisterPrimaryResponseFields field : EnumSet.allOf(RegisterPrimaryResponseFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    RegisterPrimaryResponseFields(short fieldId, String fieldName) {
      this.thriftFieldId = fieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  public static class RegisterPrimaryResponseStandardScheme extends x.a.a.k.c {

    public RegisterPrimaryResponseStandardScheme() {
    }

    @Override
    public void a(x.a.a.j.h iprot, x.a.a.c struct) {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      iprot.O(RegisterPrimaryResponse.STRUCT_DESC);
      if (response.authToken != null) {
        iprot.z(RegisterPrimaryResponse.AUTH_TOKEN_FIELD_DESC);
        iprot.N(response.authToken);
        iprot.A();
      }
      iprot.B();
      iprot.P();
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c struct) {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      iprot.t();
      while (true) {
        x.a.a.j.c schemeField = iprot.f();
        // type 0 marks the end of the struct
        if (schemeField.b == 0) {
          break;
        }
        // Only id 1 with type byte 11 sets authToken. Anything else goes to x.a.a.j.j.a and leaves
        // the field as it was, so a stream without id 1 keeps any earlier token.
        if (schemeField.c == 1) {
          if (schemeField.b == 11) {
            response.authToken = iprot.s();
          } else {
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
          }
        } else {
          x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }
  }

  public static class RegisterPrimaryResponseStandardSchemeFactory implements x.a.a.k.b {

    public RegisterPrimaryResponseStandardSchemeFactory() {
    }

    @Override
    public x.a.a.k.a a() {
      return new RegisterPrimaryResponseStandardScheme();
    }
  }

  public static class RegisterPrimaryResponseTupleScheme extends x.a.a.k.d_2 {

    public RegisterPrimaryResponseTupleScheme() {
    }

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c struct) {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      // The cast throws ClassCastException unless the protocol is an x.a.a.j.m.
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      BitSet optionals = new BitSet();
      if (response.authToken != null) {
        optionals.set(0);
      }
      // A one-bit set in which bit 0 means the token string follows. The reader must request the
      // same width of 1 to stay aligned.
      oprot.Z(optionals, 1);
      if (response.authToken != null) {
        oprot.N(response.authToken);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c struct) {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      BitSet incoming = iprot.Y(1);
      // A cleared bit leaves authToken unchanged instead of setting it to null.
      if (incoming.get(0)) {
        response.authToken = iprot.s();
      }
    }
  }

  public static class RegisterPrimaryResponseTupleSchemeFactory implements x.a.a.k.b {

    public RegisterPrimaryResponseTupleSchemeFactory() {
    }

    @Override
    public x.a.a.k.a a() {
      return new RegisterPrimaryResponseTupleScheme();
    }
  }
}
