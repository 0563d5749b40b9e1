package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result holder with two optional fields: success, a map of String to SyncedContact with id 0, and
 * e, an ErrorInfo with id 1. A field counts as present exactly when it is non-null, so null is the
 * only unset state.
 */
public class SyncContactsResult implements x.a.a.c, Serializable, Cloneable, Comparable { public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("syncContacts_result");
  public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)13, (short)0);
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  public Map<String,SyncedContact> success;
  public ErrorInfo error;
  public enum Fields implements x.a.a.f {
    SUCCESS((short)0, "success"),
    E((short)1, "e");
    /**
     * Keyed by wire name, so the error field is found under "e", not under the Java name error.
     */
    public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
    public final short thriftFieldId;
    public final String fieldName;
    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.fieldName, field);
      } } Fields(short thriftId, String fieldName) { this.thriftFieldId = thriftId; this.fieldName = fieldName; }
    public short getThriftFieldId() { return thriftFieldId; } }
  public static final Map<Fields, x.a.a.i.b> META_DATA_MAP; static { Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class); tmpMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte)3, new x.a.a.i.e((byte)13, new x.a.a.i.c((byte)11), new x.a.a.i.g((byte)12, SyncedContact.class)))); tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte)3, new x.a.a.i.c((byte)12))); META_DATA_MAP = Collections.unmodifiableMap(tmpMap); x.a.a.i.b.d.put(SyncContactsResult.class, META_DATA_MAP); }
  public boolean isSetSuccess() { return this.success != null; }
  public boolean isSetError() { return this.error != null; }
  public int compareTo(Object o) { SyncContactsResult other = (SyncContactsResult)o; int lastComparison = 0; if (!SyncContactsResult.class.equals(other.getClass())) { return SyncContactsResult.class.getName().compareTo(SyncContactsResult.class.getName()); } lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess())); if (lastComparison != 0) { return lastComparison; } if (isSetSuccess()) { lastComparison = x.a.a.d_2.e(this.success, other.success); if (lastComparison != 0) { return lastComparison; } } lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError())); if (lastComparison != 0) { return lastComparison; } if (isSetError()) { this.error.compareTo(other.error); throw null; } return 0; }
  public boolean equals(Object that) { if (that == null) return false;  if (that instanceof SyncContactsResult) { SyncContactsResult other = (SyncContactsResult)that; boolean this_present_success = isSetSuccess(); boolean that_present_success = other.isSetSuccess(); if (this_present_success || that_present_success) { if (!this_present_success || !that_present_success) return false;  if (!this.success.equals(other.success)) return false;  }  boolean this_present_error = isSetError(); boolean that_present_error = other.isSetError(); if (this_present_error || that_present_error) { if (!this_present_error || !that_present_error) return false;  this.error.checkEquals(); throw null;  }  return true; }  return false; }
  /**
   * The scheme comes from SCHEMES, keyed by the class that iprot.a() returns. Only the two classes
   * registered in the closing static block are handled; any other key yields null and a
   * NullPointerException.
   */
  public void read(x.a.a.j.h iprot) { SCHEMES.get(iprot.a()).a().b(iprot, this); }
  public String toString() { StringBuilder sb = new StringBuilder("syncContacts_result("); sb.append("success:"); if (this.success == null) { sb.append("null"); } else { sb.append(this.success); }  sb.append(", "); sb.append("e:"); if (this.error == null) { sb.append("null"); } else { sb.append(this.error); }  sb.append(")"); return sb.toString(); }
  public void write(x.a.a.j.h oprot) { SCHEMES.get(oprot.a()).a().a(oprot, this); }
  public int hashCode() { return 0; }
  public static class StandardScheme extends x.a.a.k.d_2 { public StandardScheme() {}
    /**
     * Writes a two-bit presence set first (bit 0 success, bit 1 e), then only the present values
     * with no field headers. The reader in b must keep the same bit order and value order.
     */
    public void a(x.a.a.j.h iprot, x.a.a.c struct) { SyncContactsResult oprot = (SyncContactsResult)struct; x.a.a.j.m iprot1 = (x.a.a.j.m)iprot; BitSet incoming = new BitSet(); if (oprot.isSetSuccess()) incoming.set(0);  if (oprot.isSetError()) incoming.set(1);  iprot1.Z(incoming, 2); if (oprot.isSetSuccess()) { iprot1.D(oprot.success.size()); for (Map.Entry<String, SyncedContact> _iter25 : oprot.success.entrySet()) { iprot1.N(_iter25.getKey()); _iter25.getValue().write(iprot1); }  }  if (oprot.isSetError()) oprot.error.write(iprot1);  }
    /**
     * A field whose bit is clear keeps its earlier value, so reading into a reused instance does
     * not clear it. Capacity 2 * size avoids rehashing while filling: 50 entries ask for 100,
     * which rounds to 128 buckets with room for 96. A negative count makes the HashMap constructor
     * throw IllegalArgumentException. So does a count of 1,073,741,824 or more, where doubling
     * wraps negative. A repeated key keeps the last value read.
     */
    public void b(x.a.a.j.h iprot, x.a.a.c struct) { SyncContactsResult iprot1 = (SyncContactsResult)struct; x.a.a.j.m iprot2 = (x.a.a.j.m)iprot; BitSet proto = iprot2.Y(2); if (proto.get(0)) { int _size26 = iprot2.i(); iprot1.success = new HashMap<String, SyncedContact>(2 * _size26); for (int _i28 = 0; _i28 < _size26; _i28++) { String _key27 = iprot2.s(); SyncedContact _val29 = new SyncedContact(); _val29.read(iprot2); iprot1.success.put(_key27, _val29); }  }  if (proto.get(1)) { iprot1.error = new ErrorInfo(); iprot1.error.read(iprot2); }  } }
  public static class StandardSchemeFactory implements x.a.a.k.b { public StandardSchemeFactory() {}
    public x.a.a.k.a a() { return new SyncContactsResult.StandardScheme(); } }
  public static class TupleScheme extends x.a.a.k.c { public TupleScheme() {}
    /**
     * Each field goes out with its descriptor only when non-null, so both, one or neither may be
     * written. The map header, made of two type bytes and the entry count, precedes the entries.
     */
    public void a(x.a.a.j.h prot, x.a.a.c struct) { SyncContactsResult struct1 = (SyncContactsResult)struct; struct1.getClass(); x.a.a.j.l struct_desc = SyncContactsResult.STRUCT_DESC; prot.O(SyncContactsResult.STRUCT_DESC); if (struct1.success != null) { prot.z(SyncContactsResult.SUCCESS_FIELD_DESC); prot.H(new x.a.a.j.e((byte)11, (byte)12, struct1.success.size())); for (Map.Entry<String, SyncedContact> _iter15 : struct1.success.entrySet()) { prot.N(_iter15.getKey()); _iter15.getValue().write(prot); }  prot.I(); prot.A(); }  if (struct1.error != null) { x.a.a.j.l struct_desc1 = SyncContactsResult.STRUCT_DESC; prot.z(SyncContactsResult.E_FIELD_DESC); struct1.error.write(prot); prot.A(); }  prot.B(); prot.P(); }
    /**
     * Reads fields until one has type byte 0. A field is stored only when both id and type byte
     * match (id 0 with 13, id 1 with 12). Anything else goes to the same call as unknown ids and
     * leaves the object unchanged.
     */
    public void b(x.a.a.j.h prot, x.a.a.c struct) { SyncContactsResult struct1 = (SyncContactsResult)struct; prot.t(); while (true) { x.a.a.j.c _field16 = prot.f(); byte b = _field16.b; if (b == 0) { prot.u(); struct1.getClass(); return; }  switch (_field16.c) { case 0: if (b == 13) { x.a.a.j.e _map19 = prot.m(); struct1.success = new HashMap<String, SyncedContact>(2 * _map19.c); for (int _i18 = 0; _i18 < _map19.c; _i18++) { String _key20 = prot.s(); SyncedContact _val22 = new SyncedContact(); _val22.read(prot); struct1.success.put(_key20, _val22); }  prot.n(); break; }  x.a.a.j.j.a(prot, b, 2147483647); break;case 1: if (b == 12) { struct1.error = new ErrorInfo(); struct1.error.read(prot); break; }  x.a.a.j.j.a(prot, b, 2147483647); break;default: x.a.a.j.j.a(prot, b, 2147483647); break; }  prot.g(); }  } }
  public static class TupleSchemeFactory implements x.a.a.k.b { public TupleSchemeFactory() {}
    public x.a.a.k.a a() { return new SyncContactsResult.TupleScheme(); } }
  static { SCHEMES.put(x.a.a.k.c.class, new TupleSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new StandardSchemeFactory()); }
}
