package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A struct with no fields. Every encoding carries only its framing, and reading never changes an
 * instance.
 */
public class InviteIntoChatResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("InviteIntoChatResponse");

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    SCHEMES.put(x.a.a.k.c.class, new InviteIntoChatResponseStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new InviteIntoChatResponseTupleSchemeFactory());
  }

  /** The set of fields this struct contains. */
  public enum _Fields implements x.a.a.f {
    ;

    public static final Map<String, InviteIntoChatResponse._Fields> BY_NAME = new HashMap<String, InviteIntoChatResponse._Fields>();

    static {
      // With no constants the loop body never runs, so BY_NAME stays empty.
      for (InviteIntoChatResponse._Fields field : EnumSet.allOf(InviteIntoChatResponse._Fields.class)) {
        BY_NAME.put(null, field);
      }
    }

    /**
     * No constant exists, so this is never reached through an instance.
     */
    @Override
    public short getThriftFieldId() {
      return 0;
    }
  }

  public static final Map<InviteIntoChatResponse._Fields, x.a.a.i.b> metaDataMap;
  static {
    Map<InviteIntoChatResponse._Fields, x.a.a.i.b> tmpMap = new EnumMap<InviteIntoChatResponse._Fields, x.a.a.i.b>(InviteIntoChatResponse._Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(InviteIntoChatResponse.class, metaDataMap);
  }

  public InviteIntoChatResponse() {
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
  public int compareTo(Object o) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("InviteIntoChatResponse(");

    sb.append(")");
    return sb.toString();
  }



  public static class InviteIntoChatResponseStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new InviteIntoChatResponseStandardScheme();
    }
  }

  public static class InviteIntoChatResponseStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      x.a.a.j.c schemeField;
      iprot.t();
      while (true) {
        schemeField = iprot.f();
        if (schemeField.b == 0) { //STOP
          break;
        }
        switch (schemeField.c) {
          // Every incoming field, whatever its id, takes the default path. Data from a peer with
          // more fields is consumed but not stored.
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }

    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c base) {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      // Only the begin and end framing is written, with no field entries.
      oprot.O(STRUCT_DESC);
      oprot.B();
      oprot.P();
    }

  }

  public static class InviteIntoChatResponseTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new InviteIntoChatResponseTupleScheme();
    }
  }

  public static class InviteIntoChatResponseTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      // The tuple form writes nothing, not even a presence bit set, and the read side likewise
      // consumes nothing, so the two stay in step. The cast still fails for a protocol that is not
      // an x.a.a.j.m.
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
    }
  }

}
