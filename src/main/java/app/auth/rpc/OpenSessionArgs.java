package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The wire name is openSession_args. The single field, request, is a nested struct, and null means
 * unset.
 */
public class OpenSessionArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("openSession_args");

  public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
  }

  public OpenSessionRequest request;

  public enum Fields implements x.a.a.f {
    REQUEST((short)1, "request");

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
    tmpMap.put(Fields.REQUEST, new x.a.a.i.b("request", (byte)3, 
        new x.a.a.i.g((byte)12, OpenSessionRequest.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(OpenSessionArgs.class, metaDataMap);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object o) {
    OpenSessionArgs other = (OpenSessionArgs) o;
    int lastComparison = 0;

    if (!OpenSessionArgs.class.equals(other.getClass())) {
      return OpenSessionArgs.class.getName().compareTo(OpenSessionArgs.class.getName());
    }

    // Boolean false orders before true, so an instance without request sorts before one that has
    // it.
    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest()) {
      request.compareTo(other.request);
      throw null;
    }
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OpenSessionArgs) {
      OpenSessionArgs other = (OpenSessionArgs) that;
      boolean this_present_request = true && this.isSetRequest();
      boolean that_present_request = true && other.isSetRequest();
      // Two unset requests count as equal. If only one side is set, the result is unequal.
      if (this_present_request || that_present_request) {
        if (!(this_present_request && that_present_request))
          return false;
        throw new RuntimeException("thrift compaction");
      }
      return true;
    }
    return false;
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
    // With no request set the output is "openSession_args(request:null)".
    StringBuilder sb = new StringBuilder("openSession_args(");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  public boolean isSetRequest() {
    return this.request != null;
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
      OpenSessionArgs struct = (OpenSessionArgs) base;
      x.a.a.j.m oProt = (x.a.a.j.m) oprot;
      // There is one presence bit. The reader's Y(1) must use the same width.
      BitSet optionals = new BitSet();
      if (struct.isSetRequest()) {
        optionals.set(0);
      }
      oProt.Z(optionals, 1);
      if (struct.isSetRequest()) {
        struct.request.write(oProt);
      }
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      OpenSessionArgs struct = (OpenSessionArgs) base;
      x.a.a.j.m iProt = (x.a.a.j.m) iprot;
      BitSet incoming = iProt.Y(1);
      if (incoming.get(0)) {
        // A new OpenSessionRequest is always created before reading, so no earlier request object
        // is reused.
        struct.request = new OpenSessionRequest();
        struct.request.read(iProt);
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
      OpenSessionArgs struct = (OpenSessionArgs) base;
      prot.O(STRUCT_DESC);
      // An unset request is left out entirely rather than written as an empty struct.
      if (struct.request != null) {
        prot.z(REQUEST_FIELD_DESC);
        struct.request.write(prot);
        prot.A();
      }
      prot.B();
      prot.P();
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      OpenSessionArgs struct = (OpenSessionArgs) base;
      // Fields missing from the input keep their previous values. A repeated field 1 replaces
      // request with a new object.
      iprot.t();
      while (true) {
        x.a.a.j.c schemeField = iprot.f();
        // type 0 marks the end of the fields
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1:
            // Type 12 matches the type declared in REQUEST_FIELD_DESC. Any other type for id 1
            // goes to x.a.a.j.j.a and is not parsed.
            if (schemeField.b == 12) {
              struct.request = new OpenSessionRequest();
              struct.request.read(iprot);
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
