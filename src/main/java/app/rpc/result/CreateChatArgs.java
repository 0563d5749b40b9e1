package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class CreateChatArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("createChat_args");

  /**
   * Id 1 and type 12 must stay in step with REQUEST in CreateChatArgsField and with the case 1
   * check in the standard reader.
   */
  public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    schemes.put(x.a.a.k.c.class, new CreateChatArgsStandardSchemeFactory());
    schemes.put(x.a.a.k.d_2.class, new CreateChatArgsTupleSchemeFactory());
  }

  public CreateChatRequest request;


  /** The fields this struct contains. */
  public enum CreateChatArgsField implements x.a.a.f {
    REQUEST((short)1, "request");

    public static final Map<String, CreateChatArgsField> byName = new HashMap<String, CreateChatArgsField>();

    static {
      for (CreateChatArgsField field : EnumSet.allOf(CreateChatArgsField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    CreateChatArgsField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  public static final Map<CreateChatArgsField, x.a.a.i.b> METADATA_MAP;
  static {
    Map<CreateChatArgsField, x.a.a.i.b> tmpMap = new EnumMap<CreateChatArgsField, x.a.a.i.b>(CreateChatArgsField.class);
    tmpMap.put(CreateChatArgsField.REQUEST, new x.a.a.i.b("request", (byte)3, 
        new x.a.a.i.g((byte)12, CreateChatRequest.class)));
    // Read-only view; this same instance is also put under this class key in x.a.a.i.b.d.
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(CreateChatArgs.class, METADATA_MAP);
  }

  /** Returns true if field request is set (has been assigned a value) and false otherwise */
  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CreateChatArgs) {
      boolean this_present_request = true && this.isSetRequest();
      boolean that_present_request = true && ((CreateChatArgs)that).isSetRequest();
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
    CreateChatArgs other = (CreateChatArgs) that;
    if (!CreateChatArgs.class.equals(other.getClass())) {
      return CreateChatArgs.class.getName().compareTo(CreateChatArgs.class.getName());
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
    // If the protocol reports a scheme class that is not a key in schemes, get returns null and
    // this line throws a NullPointerException.
    schemes.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    schemes.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("createChat_args(");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class CreateChatArgsStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new CreateChatArgsStandardScheme();
    }
  }

  public static class CreateChatArgsStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      CreateChatArgs struct = (CreateChatArgs) base;
      x.a.a.j.c schemeField;
      iprot.t();
      // Nothing here resets request, so if field 1 never arrives before the stop marker it keeps
      // whatever value it had before read.
      while (true)
      {
        schemeField = iprot.f();
        if (schemeField.b == 0) { // stop marker
          break;
        }
        // Field 1 holding a struct builds a fresh CreateChatRequest, so a repeated field 1 keeps
        // only the last one; other ids, or id 1 with another type, are skipped and the loop goes
        // on.
        switch (schemeField.c) {
          case 1: // REQUEST
            if (schemeField.b == 12) { // struct
              struct.request = new CreateChatRequest();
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
      CreateChatArgs struct = (CreateChatArgs) base;

      oprot.O(CreateChatArgs.STRUCT_DESC);
      // An unset request is omitted entirely, but the struct begin and end are always written, so
      // an empty args struct is still valid output.
      if (struct.request != null) {
        oprot.z(CreateChatArgs.REQUEST_FIELD_DESC);
        struct.request.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class CreateChatArgsTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new CreateChatArgsTupleScheme();
    }
  }

  public static class CreateChatArgsTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      CreateChatArgs struct = (CreateChatArgs) base;
      // Only an x.a.a.j.m protocol fits here; any other kind throws a ClassCastException.
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetRequest()) {
        optionals.set(0);
      }
      // The single bit must match Y(1) in the tuple reader; bit 0 set means request bytes follow,
      // clear means nothing follows.
      oprot.Z(optionals, 1);
      if (struct.isSetRequest()) {
        struct.request.write(oprot);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      CreateChatArgs struct = (CreateChatArgs) base;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      BitSet incoming = iprot.Y(1);
      // When bit 0 is clear, request is left as it was rather than set to null.
      if (incoming.get(0)) {
        struct.request = new CreateChatRequest();
        struct.request.read(iprot);
      }
    }
  }

}
