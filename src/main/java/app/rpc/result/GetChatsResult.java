/*
 * Holds the outcome of one getChats call as two nullable struct fields, a GetChatsResponse reply
 * and an ErrorInfo error, and moves them to and from Thrift protocols. read and write look up a
 * factory in SCHEME_FACTORIES by the protocol's scheme class. The standard scheme writes tagged
 * fields ended by a stop marker, and the tuple scheme writes a two-bit presence mask followed by
 * the set values. A field counts as set exactly when it is non-null, and ordering, equality and
 * both schemes follow that rule. The static block at the end fills the factory map and the field
 * metadata when the class loads.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Result envelope for the getChats call: field 0 carries the GetChatsResponse reply and field 1 the
 * TalkException, and each scheme below writes whichever of the two is non-null.
 */
public class GetChatsResult implements org.apache.thrift.TBase, Serializable, Cloneable, Comparable {
  public static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getChats_result");
  /**
   * Each descriptor carries a name, Thrift type 12 (a struct) and a field id; ids 0 and 1 must
   * match the case labels in the standard reader and the bit positions in the tuple scheme.
   */
  public static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short) 0);
  public static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", (byte) 12, (short) 1);
  /**
   * Filled in the static block below; if a protocol reports a scheme class that is not a key here,
   * get returns null and read or write fail with a NullPointerException.
   */
  public static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
  public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
  /**
   * Null means absent; a reader assigns a fresh instance only when field 0 arrives with struct
   * type.
   */
  public GetChatsResponse success;
  /**
   * Travels under id 1 with the wire name "e", so Fields.E and isSetE refer to this field.
   */
  public ErrorInfo error;

  public GetChatsResult() {

  }

  public boolean isSetSuccess() {
    return success != null;
  }

  public boolean isSetE() {
    return error != null;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // A TTupleProtocol reports TupleScheme.class and gets ResultTupleScheme, while other protocols
    // report StandardScheme.class; either way, fields already set on this object stay unless the
    // stream carries a replacement.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  
  @Override
  public int compareTo(Object o) {
    // The cast throws ClassCastException for any argument that is not a GetChatsResult, so the
    // class check below only separates subclasses, which are ordered by class name.
    GetChatsResult other = (GetChatsResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false orders below true, so a result without a success value sorts before one with it,
    // whatever the error fields hold.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // both set: order by the success values
      lastComparison = success.compareTo(other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The error field is reached only when both the success presence and the success values tie.
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      lastComparison = error.compareTo(other.error);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (!(that instanceof GetChatsResult))
      return false;
    GetChatsResult other = (GetChatsResult) that;

    // Presence must match field by field before values are compared; two results with both fields
    // null are equal.
    boolean this_present_success = isSetSuccess();
    boolean that_present_success = other.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success)) {
        return false;
      }
      // both set: the success values must be equal
      if (!this.success.equals(other.success)) {
        return false;
      }
    }

    boolean this_present_e = isSetE();
    boolean that_present_e = other.isSetE();
    if (this_present_e || that_present_e) {
      if (!(this_present_e && that_present_e)) {
        return false;
      }
      // The error field is the last one, so its equality decides the result directly.
      return this.error.equals(other.error);
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, which keeps hashCode consistent with equals because equal
    // objects always share a hash.
    return 0;
  }
  @Override
  public String toString() {
    StringBuilder sb = LogBuilder.newBuilder("getChats_result(", "success:");
    // A null field prints as the word null instead of being left out, so both the success and e
    // labels always appear.
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return new ResultStandardScheme();
    }
  }

  public static class ResultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase base) throws TException {
      GetChatsResult struct = (GetChatsResult) base;
      iprot.readStructBegin();
      // Field headers are read until one has type 0, the stop marker the writer emits with
      // writeFieldStop; each field, matched or skipped, is closed with readFieldEnd.
      for (org.apache.thrift.protocol.TField i = iprot.readFieldBegin(); i.type != 0; i=iprot.readFieldBegin()) {
        switch (i.id) {
          case 0:
            // A known id with a wire type other than struct is skipped instead of misread; the
            // Integer.MAX_VALUE depth puts no limit on nested skipping.
            if (i.type == 12) {
              struct.success = new GetChatsResponse();
              struct.success.read(iprot);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, i.type, Integer.MAX_VALUE);
            }
            break;
          case 1:
            if (i.type == 12) {
              struct.error = new ErrorInfo();
              struct.error.read(iprot);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, i.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown ids are skipped, so a sender with extra fields still decodes here.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, i.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase base) throws TException {
      GetChatsResult struct = (GetChatsResult) base;
      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left off the wire entirely, so a reader keeps its own value for them.
      if (struct.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        struct.success.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.error != null) {
        oprot.writeFieldBegin(E_FIELD_DESC);
        struct.error.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return new ResultTupleScheme();
    }
  }

  public static class ResultTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws TException {
      GetChatsResult struct = (GetChatsResult) base;
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit 0 marks success and bit 1 the error; with only the error set the mask has bit 1 alone
      // and the stream is the mask followed by the error struct.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      // The width 2 must match readBitSet(2) in read, and the values that follow are written in
      // bit order.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSuccess()) {
        struct.success.write(oprot);
      }
      if (struct.isSetE()) {
        struct.error.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws TException {
      GetChatsResult struct = (GetChatsResult) base;
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The reader depends on the writer's order; a field whose bit is clear is left untouched
      // rather than set to null.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.success = new GetChatsResponse();
        struct.success.read(iprot);
      }
      if (incoming.get(1)) {
        struct.error = new ErrorInfo();
        struct.error.read(iprot);
      }
    }
  }

  public enum Fields implements org.apache.thrift.TFieldIdEnum {
    SUCCESS((short) 0, "success"),
    E((short) 1, "e");

    /**
     * Keyed by wire name, so "success" and "e" are the only lookup keys; filled by the enum's
     * static block.
     */
    public static final Map<String, Fields> BY_NAME = new HashMap<>();
    public final short thriftId;
    public final String name;

    Fields(short id, String name) {
      thriftId = id;
      this.name = name;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return this.name;
    }

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.name, field);
      }
    }
  }

  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    // The finished map is wrapped unmodifiable and registered globally for this class through
    // addStructMetaDataMap.
    EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
    // Requirement type 3 is the default requirement, and the value is described as a GetChatsResponse struct.
    tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte) 3, new org.apache.thrift.meta_data.StructMetaData((byte) 12, GetChatsResponse.class)));
    tmpMap.put(Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 12)));
    META_DATA = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetChatsResult.class, META_DATA);
  }

  /**
   * This and the following members hand the work to ThriftStructSupport, passing either this
   * object or the Fields enum class.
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
