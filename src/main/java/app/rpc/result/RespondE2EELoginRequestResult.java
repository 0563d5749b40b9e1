/*
 * Holds the outcome of a respondE2EELoginRequest call, which carries only an optional ErrorInfo
 * under wire id 1 and wire name "e", and moves it to and from Thrift protocols. read and write
 * look up a factory in SCHEMES by the protocol's scheme class, so the protocol decides between a
 * field-tagged encoding and a tuple encoding. Both encodings send the error only when it is
 * non-null, and readers rebuild it as a fresh ErrorInfo.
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class RespondE2EELoginRequestResult implements TBase, Serializable, Cloneable, Comparable { public static final TStruct STRUCT_DESC = new TStruct("respondE2EELoginRequest_result");
  public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
  /**
   * Filled by the static block at the end of the class; a protocol whose scheme class is not one
   * of its two keys makes read and write fail with a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  public ErrorInfo error;
  public enum Fields implements TFieldIdEnum {
    E((short)1, "e");
    /**
     * Keyed by wire name, so the key is "e", not the Java field name error; filled only once all
     * constants exist.
     */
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
   * Requirement 3 is Thrift's default requirement and value type 12 a struct; registering the map
   * under this class lets Thrift's metadata lookup find it.
   */
  public static final Map<Fields, FieldMetaData> META_DATA_MAP; static { Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class); tmpMap.put(Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12))); META_DATA_MAP = Collections.unmodifiableMap(tmpMap); FieldMetaData.addStructMetaDataMap(RespondE2EELoginRequestResult.class, META_DATA_MAP); }
  public boolean isSetError() { return this.error != null; }
  public int compareTo(Object o) { RespondE2EELoginRequestResult other = (RespondE2EELoginRequestResult)o; int lastComparison = 0; if (!RespondE2EELoginRequestResult.class.equals(other.getClass())) { return RespondE2EELoginRequestResult.class.getName().compareTo(RespondE2EELoginRequestResult.class.getName()); } lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError())); if (lastComparison != 0) return lastComparison;  if (isSetError()) { lastComparison = this.error.compareTo(other.error); if (lastComparison != 0) return lastComparison; }  return 0; }
  /**
   * Equal when both lack an error or both hold errors that ErrorInfo.equals accepts; a null or
   * foreign argument gives false.
   */
  public boolean equals(Object that) { if (that == null) return false;  if (that instanceof RespondE2EELoginRequestResult) { RespondE2EELoginRequestResult other = (RespondE2EELoginRequestResult)that; boolean this_present_error = isSetError(); boolean that_present_error = other.isSetError(); if (this_present_error || that_present_error) { if (!this_present_error || !that_present_error) return false;  return this.error.equals(other.error);  }  return true; }  return false; }
  public void read(TProtocol iprot) throws TException { SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this); }
  public String toString() { StringBuilder sb = new StringBuilder("respondE2EELoginRequest_result("); sb.append("e:"); if (this.error == null) { sb.append("null"); } else { sb.append(this.error); }  sb.append(")"); return sb.toString(); }
  public void write(TProtocol oprot) throws TException { SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this); }
  public int hashCode() { return 0; }
  public static class StandardScheme extends org.apache.thrift.scheme.TupleScheme { public StandardScheme() {}
    /**
     * A one-bit presence set goes first, bit 0 for the error, and the error's fields follow only
     * when that bit is set, with no field headers; read must consume the same bit count in the
     * same order.
     */
    public void write(TProtocol iprot, TBase struct) throws TException { RespondE2EELoginRequestResult oprot = (RespondE2EELoginRequestResult)struct; TTupleProtocol iprot1 = (TTupleProtocol)iprot; BitSet incoming = new BitSet(); if (oprot.isSetError()) incoming.set(0);  iprot1.writeBitSet(incoming, 1); if (oprot.isSetError()) oprot.error.write(iprot1);  }
    /**
     * Reads exactly one presence bit; when it is clear the existing error is left as it was rather
     * than reset to null.
     */
    public void read(TProtocol iprot, TBase struct) throws TException { RespondE2EELoginRequestResult iprot1 = (RespondE2EELoginRequestResult)struct; TTupleProtocol iprot2 = (TTupleProtocol)iprot; BitSet proto = iprot2.readBitSet(1); if (proto.get(0)) { iprot1.error = new ErrorInfo(); iprot1.error.read(iprot2); }  } }
  public static class StandardSchemeFactory implements SchemeFactory { public StandardSchemeFactory() {}
    public IScheme getScheme() { return new RespondE2EELoginRequestResult.StandardScheme(); } }
  public static class TupleScheme extends org.apache.thrift.scheme.StandardScheme { public TupleScheme() {}
    public void write(TProtocol prot, TBase struct) throws TException { RespondE2EELoginRequestResult struct1 = (RespondE2EELoginRequestResult)struct; struct1.getClass(); TStruct struct_desc = RespondE2EELoginRequestResult.STRUCT_DESC; prot.writeStructBegin(RespondE2EELoginRequestResult.STRUCT_DESC); if (struct1.error != null) { prot.writeFieldBegin(RespondE2EELoginRequestResult.E_FIELD_DESC); struct1.error.write(prot); prot.writeFieldEnd(); }  prot.writeFieldStop(); prot.writeStructEnd(); }
    /**
     * Loops over field headers until stop type 0; id 1 with struct type 12 reads a new ErrorInfo,
     * while a wrong type or unknown id is skipped with the maximum int as depth limit, so extra
     * fields from a peer don't stop parsing.
     */
    public void read(TProtocol prot, TBase struct) throws TException { RespondE2EELoginRequestResult struct1 = (RespondE2EELoginRequestResult)struct; prot.readStructBegin(); while (true) { TField _field4 = prot.readFieldBegin(); if (_field4.type == 0) { prot.readStructEnd(); struct1.getClass(); return; }  switch (_field4.id) { case 1: if (_field4.type == 12) { struct1.error = new ErrorInfo(); struct1.error.read(prot); break; }  TProtocolUtil.skip(prot, _field4.type, 2147483647); break;default: TProtocolUtil.skip(prot, _field4.type, 2147483647); break; }  prot.readFieldEnd(); }  } }
  public static class TupleSchemeFactory implements SchemeFactory { public TupleSchemeFactory() {}
    public IScheme getScheme() { return new RespondE2EELoginRequestResult.TupleScheme(); } }
  static { SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new TupleSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new StandardSchemeFactory()); }

  /**
   * These generic accessors pass this struct or the Fields class to ThriftStructSupport, so their
   * results come from that helper rather than from this class.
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
