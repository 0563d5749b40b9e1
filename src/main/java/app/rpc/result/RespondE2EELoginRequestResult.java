package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of respondE2EELoginRequest carrying only an optional e field (ErrorInfo, id 1). Every
 * read and write path below treats null as absent.
 */
public class RespondE2EELoginRequestResult implements x.a.a.c, Serializable, Cloneable, Comparable { public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("respondE2EELoginRequest_result");
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  public ErrorInfo error;
  public enum Fields implements x.a.a.f {
    E((short)1, "e");
    /**
     * Keyed by wire name, so the lookup key is "e", not the Java field name error.
     */
    public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
    public final short thriftFieldId;
    public final String fieldName;
    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.fieldName, field);
      } } Fields(short thriftId, String fieldName) { this.thriftFieldId = thriftId; this.fieldName = fieldName; }
    public short getThriftFieldId() { return thriftFieldId; } }
  public static final Map<Fields, x.a.a.i.b> META_DATA_MAP; static { Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class); tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12))); META_DATA_MAP = Collections.unmodifiableMap(tmpMap); x.a.a.i.b.d.put(RespondE2EELoginRequestResult.class, META_DATA_MAP); }
  public boolean isSetError() { return this.error != null; }
  public int compareTo(Object o) { RespondE2EELoginRequestResult other = (RespondE2EELoginRequestResult)o; int lastComparison = 0; if (!RespondE2EELoginRequestResult.class.equals(other.getClass())) { return RespondE2EELoginRequestResult.class.getName().compareTo(RespondE2EELoginRequestResult.class.getName()); } lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError())); if (lastComparison != 0) return lastComparison;  if (isSetError()) { this.error.compareTo(other.error); throw null; }  return 0; }
  public boolean equals(Object that) { if (that == null) return false;  if (that instanceof RespondE2EELoginRequestResult) { RespondE2EELoginRequestResult other = (RespondE2EELoginRequestResult)that; boolean this_present_error = isSetError(); boolean that_present_error = other.isSetError(); if (this_present_error || that_present_error) { if (!this_present_error || !that_present_error) return false;  this.error.checkEquals(); throw null;  }  return true; }  return false; }
  /**
   * The scheme is picked from SCHEMES by the class iprot.a() returns. A class not registered in
   * the closing static block gives null and a NullPointerException.
   */
  public void read(x.a.a.j.h iprot) { SCHEMES.get(iprot.a()).a().b(iprot, this); }
  public String toString() { StringBuilder sb = new StringBuilder("respondE2EELoginRequest_result("); sb.append("e:"); if (this.error == null) { sb.append("null"); } else { sb.append(this.error); }  sb.append(")"); return sb.toString(); }
  public void write(x.a.a.j.h oprot) { SCHEMES.get(oprot.a()).a().a(oprot, this); }
  public int hashCode() { return 0; }
  public static class StandardScheme extends x.a.a.k.d_2 { public StandardScheme() {}
    /**
     * A one-bit presence set precedes the ErrorInfo, which follows only when that bit is set.
     */
    public void a(x.a.a.j.h iprot, x.a.a.c struct) { RespondE2EELoginRequestResult oprot = (RespondE2EELoginRequestResult)struct; x.a.a.j.m iprot1 = (x.a.a.j.m)iprot; BitSet incoming = new BitSet(); if (oprot.isSetError()) incoming.set(0);  iprot1.Z(incoming, 1); if (oprot.isSetError()) oprot.error.write(iprot1);  }
    /**
     * With bit 0 clear, error keeps whatever value it already had rather than being reset to null.
     */
    public void b(x.a.a.j.h iprot, x.a.a.c struct) { RespondE2EELoginRequestResult iprot1 = (RespondE2EELoginRequestResult)struct; x.a.a.j.m iprot2 = (x.a.a.j.m)iprot; BitSet proto = iprot2.Y(1); if (proto.get(0)) { iprot1.error = new ErrorInfo(); iprot1.error.read(iprot2); }  } }
  public static class StandardSchemeFactory implements x.a.a.k.b { public StandardSchemeFactory() {}
    public x.a.a.k.a a() { return new RespondE2EELoginRequestResult.StandardScheme(); } }
  public static class TupleScheme extends x.a.a.k.c { public TupleScheme() {}
    public void a(x.a.a.j.h prot, x.a.a.c struct) { RespondE2EELoginRequestResult struct1 = (RespondE2EELoginRequestResult)struct; struct1.getClass(); x.a.a.j.l struct_desc = RespondE2EELoginRequestResult.STRUCT_DESC; prot.O(RespondE2EELoginRequestResult.STRUCT_DESC); if (struct1.error != null) { prot.z(RespondE2EELoginRequestResult.E_FIELD_DESC); struct1.error.write(prot); prot.A(); }  prot.B(); prot.P(); }
    /**
     * Loops until a field with type byte 0. Only id 1 with type byte 12 is stored; every other
     * field goes to the same call as unknown ids.
     */
    public void b(x.a.a.j.h prot, x.a.a.c struct) { RespondE2EELoginRequestResult struct1 = (RespondE2EELoginRequestResult)struct; prot.t(); while (true) { x.a.a.j.c _field4 = prot.f(); if (_field4.b == 0) { prot.u(); struct1.getClass(); return; }  switch (_field4.c) { case 1: if (_field4.b == 12) { struct1.error = new ErrorInfo(); struct1.error.read(prot); break; }  x.a.a.j.j.a(prot, _field4.b, 2147483647); break;default: x.a.a.j.j.a(prot, _field4.b, 2147483647); break; }  prot.g(); }  } }
  public static class TupleSchemeFactory implements x.a.a.k.b { public TupleSchemeFactory() {}
    public x.a.a.k.a a() { return new RespondE2EELoginRequestResult.TupleScheme(); } }
  static { SCHEMES.put(x.a.a.k.c.class, new TupleSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new StandardSchemeFactory()); }
}
