package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response with one optional enum field, secondAuthMethod. Null means absent and is never written.
 */
public class GetSecondAuthMethodResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetSecondAuthMethodResponse");

  /**
   * Type byte 8 matches the int that the enum is written as. The standard read accepts id 1 only
   * with this type.
   */
  public static final x.a.a.j.c SECOND_AUTH_METHOD_FIELD_DESC = new x.a.a.j.c("secondAuthMethod", (byte)8, (short)1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
  }

  public SecondAuthMethod secondAuthMethod;

  public enum Fields implements x.a.a.f {
    SECOND_AUTH_METHOD((short)1, "secondAuthMethod");

    public static final Map<String, Fields> byName = new HashMap<String, Fields>();

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    Fields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }

  }



  public static final Map<Fields, x.a.a.i.b> metaDataMap;

  static {
    Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
    // The metadata records the field with the SecondAuthMethod enum class rather than as a plain
    // int.
    tmpMap.put(Fields.SECOND_AUTH_METHOD, new x.a.a.i.b("secondAuthMethod", (byte)3, 
        new x.a.a.i.a((byte)16, SecondAuthMethod.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(GetSecondAuthMethodResponse.class, metaDataMap);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int compareTo(Object o) {
    GetSecondAuthMethodResponse other = (GetSecondAuthMethodResponse) o;
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetSecondAuthMethodResponse(");
    sb.append("secondAuthMethod:");
    if (this.secondAuthMethod == null) {
      sb.append("null");
    } else {
      sb.append(this.secondAuthMethod);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class TupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new TupleScheme();
    }
  }

  // Compact encoding: a bitset of present fields followed by their values.
  public static class TupleScheme extends x.a.a.k.d_2 {
    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c base) {
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      x.a.a.j.m oProt = (x.a.a.j.m) oprot;
      // There is one presence bit, bit 0. b() reads a width of 1, so the two must change together.
      BitSet optionals = new BitSet();
      if (struct.secondAuthMethod != null) {
        optionals.set(0);
      }
      oProt.Z(optionals, 1);
      if (struct.secondAuthMethod != null) {
        // The enum is written as its int value, and reading maps it back through findByValue.
        oProt.D(struct.secondAuthMethod.value);
      }
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      x.a.a.j.m iProt = (x.a.a.j.m) iprot;
      BitSet incoming = iProt.Y(1);
      if (incoming.get(0)) {
        struct.secondAuthMethod = SecondAuthMethod.findByValue(iProt.i());
      }
    }

  }

  public static class StandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme extends x.a.a.k.c {
    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      prot.O(STRUCT_DESC);
      if (struct.secondAuthMethod != null) {
        prot.z(SECOND_AUTH_METHOD_FIELD_DESC);
        prot.D(struct.secondAuthMethod.value);
        prot.A();
      }
      prot.B();
      prot.P();
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      // If the input lacks field 1, secondAuthMethod keeps its previous value, so a reused
      // instance can hold an old one.
      iprot.t();
      while (true) {
        x.a.a.j.c schemeField = iprot.f();
        // type 0 marks the end of the fields
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1:
            // Any other type byte for id 1 goes to x.a.a.j.j.a without setting the field.
            if (schemeField.b == 8) {
              struct.secondAuthMethod = SecondAuthMethod.findByValue(iprot.i());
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

  }

}
