/*
 * Carries the result of a getRoom call, a Room reply under id 0 and an ErrorInfo error under id 1,
 * each null when absent, and serializes it with Thrift. read and write pick a standard or tuple
 * scheme from SCHEME_FACTORIES using the protocol's scheme class; the standard scheme emits only
 * non-null fields plus a stop marker, and the tuple scheme emits a two-bit presence mask then the
 * present values. Presence is tested by non-null checks throughout comparison, equality and both
 * schemes. A static block registers the two factories and the field metadata at class load.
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

public class GetRoomResult implements org.apache.thrift.TBase, Serializable, Cloneable, Comparable {
  public static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getRoom_result");
  /**
   * Both descriptors use Thrift type 12, a struct; their ids 0 and 1 line up with the reader's
   * case labels and the tuple scheme's bit positions.
   */
  public static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short) 0);
  public static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", (byte) 12, (short) 1);
  /**
   * Populated by the static block; a scheme class missing from the map makes the lookups in read
   * and write fail with a NullPointerException.
   */
  public static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
  public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
  /**
   * Replaced with a new Room only when field 0 arrives as a struct; otherwise it keeps its prior
   * value.
   */
  public Room success;
  /**
   * Sent under the wire name "e", which is why Fields.E and isSetE name it that way.
   */
  public ErrorInfo error;

  public GetRoomResult() {

  }

  public boolean isSetSuccess() {
    return success != null;
  }

  public boolean isSetE() {
    return error != null;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // The protocol's getScheme result selects the factory, so one object can be read from either
    // standard or tuple encodings.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  
  @Override
  public int compareTo(Object o) {
    // A non-GetRoomResult argument fails this cast with ClassCastException before any comparison
    // runs.
    GetRoomResult other = (GetRoomResult) o;
    if (!GetRoomResult.class.equals(other.getClass())) {
      return GetRoomResult.class.getName().compareTo(GetRoomResult.class.getName());
    }

    int lastComparison = 0;

    // Unset sorts first: false compares below true, so a result with no Room orders before one
    // with a Room.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The assignment sits inside the condition, so success values are compared only when both
    // sides have one, and a nonzero result ends the comparison.
    if (isSetSuccess() && (lastComparison = success.compareTo(other.success)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      // Error is the last field, so its comparison is returned as is, including zero.
      return error.compareTo(other.error);
    }
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (!(that instanceof GetRoomResult))
      return false;
    GetRoomResult other = (GetRoomResult) that;

    boolean this_present_success = isSetSuccess();
    boolean that_present_success = other.isSetSuccess();
    // A presence mismatch still returns false before the throw below is reached; only two results
    // that both hold a Room reach it.
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success)) {
        return false;
      }
      // equality of set success values is not supported
      throw new RuntimeException("thrift compaction");
    }

    // When neither side has a Room, equality falls to the error field; two results with both
    // fields null are equal.
    boolean this_present_e = isSetE();
    boolean that_present_e = other.isSetE();
    if (this_present_e || that_present_e) {
      if (!(this_present_e && that_present_e)) {
        return false;
      }
      return this.error.equals(other.error);
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, since equal objects always get the
    // same value.
    return 0;
  }
  @Override
  public String toString() {
    StringBuilder sb = LogBuilder.newBuilder("getRoom_result(", "success:");
    // Null fields print as the word null, so the output always names both success and e.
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
      GetRoomResult struct = (GetRoomResult) base;
      iprot.readStructBegin();
      // The loop stops at a header of type 0, the marker the writer ends with; readFieldEnd closes
      // every field, whether decoded or skipped.
      for (org.apache.thrift.protocol.TField i = iprot.readFieldBegin(); i.type != 0; i=iprot.readFieldBegin()) {
        switch (i.id) {
          case 0:
            // Wire type must be 12 for the id to be decoded; a mismatched type is skipped with no
            // depth limit.
            if (i.type == 12) {
              struct.success = new Room();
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
            // Unrecognized ids are skipped, so extra fields from a sender do not stop decoding.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, i.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase base) throws TException {
      GetRoomResult struct = (GetRoomResult) base;
      oprot.writeStructBegin(STRUCT_DESC);
      // Absent fields are not written, leaving the reader's copy of them unchanged.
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
      GetRoomResult struct = (GetRoomResult) base;
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit 0 flags the Room and bit 1 the error; for example, both set gives bits 0 and 1, and
      // the Room struct is written before the error struct.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      // Width 2 pairs with readBitSet(2) on the reading side; changing one without the other
      // misaligns every value after the mask.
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
      GetRoomResult struct = (GetRoomResult) base;
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Values are read back in bit order, and a field whose bit is clear keeps whatever it held
      // before.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.success = new Room();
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
     * Filled from every constant in the enum's static block, keyed by wire names "success" and
     * "e".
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
    // Requirement type 3 marks both fields as default requirement; the finished map is made
    // unmodifiable and registered for this class.
    EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
    tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte) 3, new org.apache.thrift.meta_data.StructMetaData((byte) 12, Room.class)));
    tmpMap.put(Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 12)));
    META_DATA = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetRoomResult.class, META_DATA);
  }

  /**
   * These generic accessors pass this object or Fields.class to ThriftStructSupport, which holds
   * the logic.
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
