package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class GetChatsArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getChats_args");

  /**
   * Field id 1 and type 12 must match GetChatsArgsField.REQUEST and the case 1 struct check in the
   * standard reader.
   */
  public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    schemes.put(x.a.a.k.c.class, new GetChatsArgsStandardSchemeFactory());
    schemes.put(x.a.a.k.d_2.class, new GetChatsArgsTupleSchemeFactory());
  }

  public GetChatsRequest request;


  /** The fields this struct contains. */
  public enum GetChatsArgsField implements x.a.a.f {
    REQUEST((short)1, "request");

    public static final Map<String, GetChatsArgsField> byName = new HashMap<String, GetChatsArgsField>();

    static {
      // Keys are field names, so constants sharing a name would leave only the later one in
      // byName.
      for (GetChatsArgsField field : EnumSet.allOf(GetChatsArgsField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    GetChatsArgsField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  public static final Map<GetChatsArgsField, x.a.a.i.b> METADATA_MAP;
  static {
    Map<GetChatsArgsField, x.a.a.i.b> tmpMap = new EnumMap<GetChatsArgsField, x.a.a.i.b>(GetChatsArgsField.class);
    tmpMap.put(GetChatsArgsField.REQUEST, new x.a.a.i.b("request", (byte)3, 
        new x.a.a.i.g((byte)12, GetChatsRequest.class)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(GetChatsArgs.class, METADATA_MAP);
  }

  /** Returns true if field request is set (has been assigned a value) and false otherwise */
  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetChatsArgs) {
      boolean this_present_request = true && this.isSetRequest();
      boolean that_present_request = true && ((GetChatsArgs)that).isSetRequest();
      if (!this_present_request && !that_present_request)
        return true;
      if (this_present_request && that_present_request)
        // set requests are not compared by value
        throw new RuntimeException("thrift compaction");
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object that) {
    GetChatsArgs other = (GetChatsArgs) that;
    if (!GetChatsArgs.class.equals(other.getClass())) {
      return GetChatsArgs.class.getName().compareTo(GetChatsArgs.class.getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest()) {
      this.request.compareTo(other.request);
      // a set request on both sides ends in an exception
      throw null;
    }
    return 0;
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    // The scheme comes from the class the protocol reports; a class missing from schemes yields
    // null here and a NullPointerException.
    schemes.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    schemes.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("getChats_args(");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class GetChatsArgsStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new GetChatsArgsStandardScheme();
    }
  }

  public static class GetChatsArgsStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      GetChatsArgs struct = (GetChatsArgs) base;
      x.a.a.j.c schemeField;
      iprot.t();
      // Request is never cleared here, so a message lacking field 1 leaves the value held before
      // read untouched.
      while (true)
      {
        schemeField = iprot.f();
        if (schemeField.b == 0) { // stop marker
          break;
        }
        // Id 1 with struct type creates a new GetChatsRequest each time, so if field 1 repeats
        // only the last survives; unknown ids and id 1 with a wrong type are skipped.
        switch (schemeField.c) {
          case 1: // REQUEST
            if (schemeField.b == 12) { // struct
              struct.request = new GetChatsRequest();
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

    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c base) {
      GetChatsArgs struct = (GetChatsArgs) base;

      oprot.O(GetChatsArgs.STRUCT_DESC);
      // A null request writes no field at all, yet the struct begin and end markers are written
      // every time.
      if (struct.request != null) {
        oprot.z(GetChatsArgs.REQUEST_FIELD_DESC);
        struct.request.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class GetChatsArgsTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new GetChatsArgsTupleScheme();
    }
  }

  public static class GetChatsArgsTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      GetChatsArgs struct = (GetChatsArgs) base;
      // Tuple writing requires an x.a.a.j.m protocol; anything else fails this cast.
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRequest()) {
        optionals.set(0);
      }
      // Writer and reader both use exactly one presence bit; bit 0 set means a GetChatsRequest
      // follows on the stream.
      oprot.Z(optionals, 1);
      if (struct.isSetRequest()) {
        struct.request.write(oprot);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      GetChatsArgs struct = (GetChatsArgs) base;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      BitSet incoming = iprot.Y(1);
      // A clear bit 0 reads nothing and leaves request unchanged, not null.
      if (incoming.get(0)) {
        struct.request = new GetChatsRequest();
        struct.request.read(iprot);
      }
    }
  }

}
