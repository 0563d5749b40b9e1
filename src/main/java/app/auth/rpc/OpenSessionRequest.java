package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying one optional string-to-string map. Null means the field is absent on the wire,
 * while an empty map is written with a count of zero.
 */
public class OpenSessionRequest implements x.a.a.c, Serializable, Cloneable, Comparable<OpenSessionRequest> {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("OpenSessionRequest");
  public static final x.a.a.j.c META_DATA_FIELD_DESC = new x.a.a.j.c("metaData", (byte) 13, (short) 1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
  static {
    SCHEMES.put(x.a.a.k.c.class, new OpenSessionRequestStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new OpenSessionRequestTupleSchemeFactory());
  }

  public Map<String, String> metaData;

  /**
   * The fields of this structure
   */
  public enum OpenSessionRequestFields implements x.a.a.f {
    META_DATA((short) 1, "metaData");

    public static final Map<String, OpenSessionRequestFields> BY_NAME = new HashMap<>();

    static {
      for (OpenSessionRequestFields field : EnumSet.allOf(OpenSessionRequestFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    OpenSessionRequestFields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }
  }

  public static final Map<OpenSessionRequestFields, x.a.a.i.b> META_DATA_MAP;
  static {
    Map<OpenSessionRequestFields, x.a.a.i.b> tmpMap = new EnumMap<>(OpenSessionRequestFields.class);
    tmpMap.put(OpenSessionRequestFields.META_DATA, new x.a.a.i.b("metaData", (byte) 3,
        new x.a.a.i.e((byte) 13, new x.a.a.i.c((byte) 11), new x.a.a.i.c((byte) 11))));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(OpenSessionRequest.class, META_DATA_MAP);
  }

  public OpenSessionRequest() {
  }

  @Override
  public int compareTo(OpenSessionRequest other) {
    throw new RuntimeException("thrift compaction");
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
  public void read(x.a.a.j.h iprot) {
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OpenSessionRequest(");

    sb.append("metaData:");
    if (this.metaData == null) {
      sb.append("null");
    } else {
      sb.append(this.metaData);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  public static class OpenSessionRequestStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public OpenSessionRequestStandardScheme a() {
      return new OpenSessionRequestStandardScheme();
    }
  }

  public static class OpenSessionRequestStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c struct) {
      OpenSessionRequest tstructc = (OpenSessionRequest) struct;
      x.a.a.j.c schemeField;
      iprot.t();
      while (true) {
        schemeField = iprot.f();
        if (schemeField.b == 0) { // STOP
          break;
        }
        // metaData is filled only by field id 1 with the map type code declared in
        // META_DATA_FIELD_DESC. Anything else is skipped and leaves it null.
        if (schemeField.c == 1) { // META_DATA
          if (schemeField.b == 13) {
            x.a.a.j.e iterable = iprot.m();
            // Capacity is twice the entry count, so the map does not resize while filling. For
            // example, 6 entries ask for 12, which rounds to 16 with a 0.75 load limit of 12,
            // above 6. A count of zero yields an empty map, not null.
            tstructc.metaData = new HashMap<>(2 * iterable.c);
            for (int i = 0; i < iterable.c; ++i) {
              String listElement2_ = iprot.s();
              String listElement4_ = iprot.s();
              // A repeated key keeps the value read last, so the map may hold fewer entries than
              // the count.
              tstructc.metaData.put(listElement2_, listElement4_);
            }
            iprot.n();
          } else {
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
          }
        }
        else {
          x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }

    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c struct) {
      OpenSessionRequest tstructc = (OpenSessionRequest) struct;
      x.a.a.j.l STRUCT_DESC = OpenSessionRequest.STRUCT_DESC;
      oprot.O(OpenSessionRequest.STRUCT_DESC);
      if (tstructc.metaData != null) {
        oprot.z(META_DATA_FIELD_DESC);
        // The count written is size() taken before iterating. Each entry is written key then
        // value, the order both readers consume them.
        oprot.H(new x.a.a.j.e((byte) 11, (byte) 11, tstructc.metaData.size()));
        for (Map.Entry listerator3 : tstructc.metaData.entrySet()) {
          oprot.N((String) listerator3.getKey());
          oprot.N((String) listerator3.getValue());
        }
        oprot.I();
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class OpenSessionRequestTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public OpenSessionRequestTupleScheme a() {
      return new OpenSessionRequestTupleScheme();
    }
  }

  public static class OpenSessionRequestTupleScheme extends x.a.a.k.d_2 {
    @Override
    public void a(x.a.a.j.h prot, x.a.a.c struct) {
      OpenSessionRequest tstructx = (OpenSessionRequest) struct;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      BitSet optionals = new BitSet();
      // Bit 0 is the only flag, and the width 1 must equal the width the tuple reader asks for.
      if (tstructx.metaData != null)
        optionals.set(0);
      oprot.Z(optionals, 1);
      if (tstructx.metaData != null) {
        // Unlike the standard writer, no type codes precede the pairs here, only the size. Both
        // sides must therefore already agree that keys and values are strings.
        oprot.D(tstructx.metaData.size());
        for (Map.Entry listerator1 : tstructx.metaData.entrySet()) {
          oprot.N((String) listerator1.getKey());
          oprot.N((String) listerator1.getValue());
        }
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c struct) {
      OpenSessionRequest tstructx = (OpenSessionRequest) struct;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      BitSet incoming = iprot.Y(1);
      if (incoming.get(0)) {
        {
          int i = iprot.i();
          // As in the standard reader, capacity is twice the count, and a count of zero gives an
          // empty map rather than null.
          tstructx.metaData = new HashMap<>(2 * i);
          for (int i_ = 0; i_ < i; i_++) {
            String listElement5_ = iprot.s();
            String listElement6_ = iprot.s();
            tstructx.metaData.put(listElement5_, listElement6_);
          }
        }
      }
    }

  }

}
