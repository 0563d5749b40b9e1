package app.auth.rpc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Response with two optional fields. A null field counts as absent and is never written.
 */
public class GetPhoneVerifMethodResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetPhoneVerifMethodResponse");

  /**
   * Field ids are 1 and 3, and id 2 is not used. The standard read switches on these ids, so
   * changing one breaks compatibility with data already encoded.
   */
  public static final x.a.a.j.c AVAILABLE_METHODS_FIELD_DESC = new x.a.a.j.c("availableMethods", (byte)15, (short)1);
  public static final x.a.a.j.c PRETTIFIED_PHONE_NUMBER_FIELD_DESC = new x.a.a.j.c("prettifiedPhoneNumber", (byte)11, (short)3);

  /**
   * read and write look up the scheme using the value of a() on the protocol. A key other than
   * these two classes makes get return null, and the call then fails with NullPointerException.
   */
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
  }

  public List<VerifMethod> availableMethods;
  public String prettifiedPhoneNumber;

  public enum Fields implements x.a.a.f {
    AVAILABLE_METHODS((short)1, "availableMethods"),
    PRETTIFIED_PHONE_NUMBER((short)3, "prettifiedPhoneNumber");

    /**
     * Keys are the fieldName strings. An unknown name looks up as null.
     */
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
    // EnumMap keeps the entries in field declaration order. The map is wrapped unmodifiable before
    // it is shared.
    tmpMap.put(Fields.AVAILABLE_METHODS, new x.a.a.i.b("availableMethods", (byte)3, 
        new x.a.a.i.d_2((byte)15, 
            new x.a.a.i.a((byte)16, VerifMethod.class))));
    tmpMap.put(Fields.PRETTIFIED_PHONE_NUMBER, new x.a.a.i.b("prettifiedPhoneNumber", (byte)3, 
        new x.a.a.i.c((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(GetPhoneVerifMethodResponse.class, metaDataMap);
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
    GetPhoneVerifMethodResponse other = (GetPhoneVerifMethodResponse) o;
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
    StringBuilder sb = new StringBuilder("GetPhoneVerifMethodResponse(");
    sb.append("availableMethods:");
    if (this.availableMethods == null) {
      sb.append("null");
    } else {
      sb.append(this.availableMethods);
    }
    sb.append(", ");
    sb.append("prettifiedPhoneNumber:");
    if (this.prettifiedPhoneNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.prettifiedPhoneNumber);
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
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      x.a.a.j.m oProt = (x.a.a.j.m) oprot;
      // Bit 0 is availableMethods and bit 1 is prettifiedPhoneNumber. b() reads a width of 2 and
      // tests the same bits in the same order, so the width and the write order below must change
      // together with it.
      BitSet optionals = new BitSet();
      if (struct.availableMethods != null) {
        optionals.set(0);
      }
      if (struct.prettifiedPhoneNumber != null) {
        optionals.set(1);
      }
      oProt.Z(optionals, 2);
      if (struct.availableMethods != null) {
        oProt.D(struct.availableMethods.size());
        Iterator<VerifMethod> iterator = struct.availableMethods.iterator();
        while (iterator.hasNext()) {
          VerifMethod method = iterator.next();
          // Each method is written as its int value. A null element in the list throws
          // NullPointerException here.
          oProt.D(method.value);
        }
      }
      if (struct.prettifiedPhoneNumber != null) {
        oProt.N(struct.prettifiedPhoneNumber);
      }
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      x.a.a.j.m iProt = (x.a.a.j.m) iprot;
      BitSet incoming = iProt.Y(2);
      if (incoming.get(0)) {
        {
          // The count comes from the input. A negative count makes the ArrayList constructor throw
          // IllegalArgumentException.
          int size = iProt.i();
          struct.availableMethods = new ArrayList<VerifMethod>(size);
          for (int i = 0; i < size; i++) {
            VerifMethod method;
            // Each int is mapped back through VerifMethod.findByValue.
            method = VerifMethod.findByValue(iProt.i());
            struct.availableMethods.add(method);
          }
        }
      }
      if (incoming.get(1)) {
        struct.prettifiedPhoneNumber = iProt.s();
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
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      prot.O(STRUCT_DESC);
      if (struct.availableMethods != null) {
        prot.z(AVAILABLE_METHODS_FIELD_DESC);
        // The header carries element type 8 and the element count, which matches the ints written
        // for each element.
        prot.F(new x.a.a.j.d_2((byte)8, struct.availableMethods.size()));
        for (VerifMethod method : struct.availableMethods) {
          prot.D(method.value);
        }
        prot.G();
        prot.A();
      }
      if (struct.prettifiedPhoneNumber != null) {
        prot.z(PRETTIFIED_PHONE_NUMBER_FIELD_DESC);
        prot.N(struct.prettifiedPhoneNumber);
        prot.A();
      }
      prot.B();
      prot.P();
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      // Fields absent from the input are left unchanged, so reading into a reused instance keeps
      // its earlier values.
      iprot.t();
      while (true) {
        x.a.a.j.c schemeField = iprot.f();
        // type 0 marks the end of the fields
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1:
            if (schemeField.b == 15) {
              {
                x.a.a.j.d_2 list = iprot.k();
                // A repeated field 1 replaces the list instead of appending to it.
                struct.availableMethods = new ArrayList<VerifMethod>(list.b);
                for (int i = 0; i < list.b; i++) {
                  VerifMethod method;
                  method = VerifMethod.findByValue(iprot.i());
                  struct.availableMethods.add(method);
                }
                iprot.l();
              }
            } else { 
              // A field whose type byte is not the expected one is not parsed into the struct. It
              // goes to x.a.a.j.j.a, the same as an unknown id.
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (schemeField.b == 11) {
              struct.prettifiedPhoneNumber = iprot.s();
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
