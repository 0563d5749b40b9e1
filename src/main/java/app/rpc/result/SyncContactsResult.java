/*
 * Carries the result of a syncContacts call: a map from string keys to ContactSyncEntry under wire
 * id 0 ("success") and an ErrorInfo under id 1 ("e"), either or both of which may be null. read
 * and write choose a scheme from SCHEMES by the protocol's scheme class; one writes tagged fields
 * with a typed map header, the other a two-bit presence set followed by bare values. Readers
 * rebuild the map as a new HashMap and the error as a new ErrorInfo. Field metadata is registered
 * statically, and generic field access goes to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class SyncContactsResult implements TBase, Serializable, Cloneable, Comparable { public static final TStruct STRUCT_DESC = new TStruct("syncContacts_result");
  /**
   * Id 0 is where Thrift places a call's return value; type 13 is the map type that the
   * field-tagged reader requires before reading entries.
   */
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)13, (short)0);
  public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * Null means no map was returned; an empty map still counts as present and is written with size
   * 0.
   */
  public Map<String,ContactSyncEntry> success;
  public ErrorInfo error;
  public enum Fields implements TFieldIdEnum {
    SUCCESS((short)0, "success"),
    E((short)1, "e");
    public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();
    public final short thriftFieldId;
    public final String fieldName;
    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.fieldName, field);
      } } Fields(short thriftId, String fieldName) { this.thriftFieldId = thriftId; this.fieldName = fieldName; }
    public short getThriftFieldId() { return thriftFieldId; }
    public String getFieldName() { return this.fieldName; } }
  /**
   * The success metadata records a map of string (11) keys to ContactSyncEntry structs (12); both
   * fields use Thrift's default requirement (3).
   */
  public static final Map<Fields, FieldMetaData> META_DATA_MAP; static { Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class); tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte)3, new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new StructMetaData((byte)12, ContactSyncEntry.class)))); tmpMap.put(Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12))); META_DATA_MAP = Collections.unmodifiableMap(tmpMap); FieldMetaData.addStructMetaDataMap(SyncContactsResult.class, META_DATA_MAP); }
  public boolean isSetSuccess() { return this.success != null; }
  public boolean isSetError() { return this.error != null; }
  /**
   * Compares presence of success first, then the maps through TBaseHelper, then presence and
   * content of error; absent sorts before present because false precedes true.
   */
  public int compareTo(Object o) { SyncContactsResult other = (SyncContactsResult)o; int lastComparison = 0; if (!SyncContactsResult.class.equals(other.getClass())) { return SyncContactsResult.class.getName().compareTo(SyncContactsResult.class.getName()); } lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess())); if (lastComparison != 0) { return lastComparison; } if (isSetSuccess()) { lastComparison = TBaseHelper.compareTo(this.success, other.success); if (lastComparison != 0) { return lastComparison; } } lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError())); if (lastComparison != 0) { return lastComparison; } if (isSetError()) { lastComparison = this.error.compareTo(other.error); if (lastComparison != 0) { return lastComparison; } } return 0; }
  /**
   * Each field must be absent on both sides or present and equal, success checked first; map
   * equality follows Map.equals, so entry order doesn't matter.
   */
  public boolean equals(Object that) { if (that == null) return false;  if (that instanceof SyncContactsResult) { SyncContactsResult other = (SyncContactsResult)that; boolean this_present_success = isSetSuccess(); boolean that_present_success = other.isSetSuccess(); if (this_present_success || that_present_success) { if (!this_present_success || !that_present_success) return false;  if (!this.success.equals(other.success)) return false;  }  boolean this_present_error = isSetError(); boolean that_present_error = other.isSetError(); if (this_present_error || that_present_error) { if (!this_present_error || !that_present_error) return false;  return this.error.equals(other.error);  }  return true; }  return false; }
  public void read(TProtocol iprot) throws TException { SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this); }
  public String toString() { StringBuilder sb = new StringBuilder("syncContacts_result("); sb.append("success:"); if (this.success == null) { sb.append("null"); } else { sb.append(this.success); }  sb.append(", "); sb.append("e:"); if (this.error == null) { sb.append("null"); } else { sb.append(this.error); }  sb.append(")"); return sb.toString(); }
  public void write(TProtocol oprot) throws TException { SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this); }
  public int hashCode() { return 0; }
  public static class StandardScheme extends org.apache.thrift.scheme.TupleScheme { public StandardScheme() {}
    /**
     * Bit 0 marks success and bit 1 the error. The map goes out as an i32 entry count, then each
     * key string and entry struct with no type header, so the reader must already know the layout;
     * one entry gives bit 0, count 1, the key, then the entry's fields.
     */
    public void write(TProtocol iprot, TBase struct) throws TException { SyncContactsResult oprot = (SyncContactsResult)struct; TTupleProtocol iprot1 = (TTupleProtocol)iprot; BitSet incoming = new BitSet(); if (oprot.isSetSuccess()) incoming.set(0);  if (oprot.isSetError()) incoming.set(1);  iprot1.writeBitSet(incoming, 2); if (oprot.isSetSuccess()) { iprot1.writeI32(oprot.success.size()); for (Map.Entry<String, ContactSyncEntry> _iter25 : oprot.success.entrySet()) { iprot1.writeString(_iter25.getKey()); _iter25.getValue().write(iprot1); }  }  if (oprot.isSetError()) oprot.error.write(iprot1);  }
    /**
     * Reads two bits in the writer's order. The map is sized at twice the count, e.g. 6 for 3
     * entries; a negative count makes the HashMap constructor throw IllegalArgumentException, and
     * a repeated key keeps only its last entry.
     */
    public void read(TProtocol iprot, TBase struct) throws TException { SyncContactsResult iprot1 = (SyncContactsResult)struct; TTupleProtocol iprot2 = (TTupleProtocol)iprot; BitSet proto = iprot2.readBitSet(2); if (proto.get(0)) { int _size26 = iprot2.readI32(); iprot1.success = new HashMap<String, ContactSyncEntry>(2 * _size26); for (int _i28 = 0; _i28 < _size26; _i28++) { String _key27 = iprot2.readString(); ContactSyncEntry _val29 = new ContactSyncEntry(); _val29.read(iprot2); iprot1.success.put(_key27, _val29); }  }  if (proto.get(1)) { iprot1.error = new ErrorInfo(); iprot1.error.read(iprot2); }  } }
  public static class StandardSchemeFactory implements SchemeFactory { public StandardSchemeFactory() {}
    public IScheme getScheme() { return new SyncContactsResult.StandardScheme(); } }
  public static class TupleScheme extends org.apache.thrift.scheme.StandardScheme { public TupleScheme() {}
    /**
     * Writes success with its id-0 header and a map header of string keys and struct values sized
     * to the map, then the error with its id-1 header, each only when non-null, and closes with
     * the stop marker.
     */
    public void write(TProtocol prot, TBase struct) throws TException { SyncContactsResult struct1 = (SyncContactsResult)struct; struct1.getClass(); TStruct struct_desc = SyncContactsResult.STRUCT_DESC; prot.writeStructBegin(SyncContactsResult.STRUCT_DESC); if (struct1.success != null) { prot.writeFieldBegin(SyncContactsResult.SUCCESS_FIELD_DESC); prot.writeMapBegin(new TMap((byte)11, (byte)12, struct1.success.size())); for (Map.Entry<String, ContactSyncEntry> _iter15 : struct1.success.entrySet()) { prot.writeString(_iter15.getKey()); _iter15.getValue().write(prot); }  prot.writeMapEnd(); prot.writeFieldEnd(); }  if (struct1.error != null) { TStruct struct_desc1 = SyncContactsResult.STRUCT_DESC; prot.writeFieldBegin(SyncContactsResult.E_FIELD_DESC); struct1.error.write(prot); prot.writeFieldEnd(); }  prot.writeFieldStop(); prot.writeStructEnd(); }
    /**
     * Reads headers until stop type 0. Id 0 must carry map type 13 and id 1 struct type 12;
     * otherwise, or for any other id, the field is skipped with the maximum int as depth limit.
     * Map entries are read as a string key followed by a ContactSyncEntry, and a repeated key
     * overwrites the earlier entry.
     */
    public void read(TProtocol prot, TBase struct) throws TException { SyncContactsResult struct1 = (SyncContactsResult)struct; prot.readStructBegin(); while (true) { TField _field16 = prot.readFieldBegin(); byte b = _field16.type; if (b == 0) { prot.readStructEnd(); struct1.getClass(); return; }  switch (_field16.id) { case 0: if (b == 13) { TMap _map19 = prot.readMapBegin(); struct1.success = new HashMap<String, ContactSyncEntry>(2 * _map19.size); for (int _i18 = 0; _i18 < _map19.size; _i18++) { String _key20 = prot.readString(); ContactSyncEntry _val22 = new ContactSyncEntry(); _val22.read(prot); struct1.success.put(_key20, _val22); }  prot.readMapEnd(); break; }  TProtocolUtil.skip(prot, b, 2147483647); break;case 1: if (b == 12) { struct1.error = new ErrorInfo(); struct1.error.read(prot); break; }  TProtocolUtil.skip(prot, b, 2147483647); break;default: TProtocolUtil.skip(prot, b, 2147483647); break; }  prot.readFieldEnd(); }  } }
  public static class TupleSchemeFactory implements SchemeFactory { public TupleSchemeFactory() {}
    public IScheme getScheme() { return new SyncContactsResult.TupleScheme(); } }
  static { SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new TupleSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new StandardSchemeFactory()); }

  /**
   * These generic accessors pass this struct or the Fields class to ThriftStructSupport; what they
   * return comes from that helper.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(Fields.class, fieldId);
  }

  public boolean isSet(TFieldIdEnum field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(TFieldIdEnum field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public TBase deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
