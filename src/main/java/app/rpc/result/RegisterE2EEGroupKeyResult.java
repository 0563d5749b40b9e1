/*
 * Wraps the reply to a registerE2EEGroupKey call, an E2EEGroupSharedKey under id 0 or an ErrorInfo
 * under id 1, and reads or writes it over Thrift protocols. read and write fetch a scheme factory
 * from SCHEME_FACTORIES by the protocol's scheme class. The standard scheme writes each non-null
 * field with a header and ends with a stop marker. The tuple scheme writes a two-bit presence mask
 * followed by the present values. Presence means non-null, and compareTo, equals and both schemes
 * check fields in the same order, success first. The static block sets up the factories and
 * metadata when the class loads.
 */
package app.rpc.result;

import t.a.b.a.a.E2EEGroupSharedKey;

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

public class RegisterE2EEGroupKeyResult implements org.apache.thrift.TBase, Serializable, Cloneable, Comparable {
  public static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("registerE2EEGroupKey_result");
  /**
   * Type 12 marks a struct; ids 0 and 1 must stay in step with the standard reader's cases and the
   * tuple scheme's bits.
   */
  public static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short) 0);
  public static final org.apache.thrift.protocol.TField E_FIELD_DESC = new org.apache.thrift.protocol.TField("e", (byte) 12, (short) 1);
  /**
   * Keys are scheme classes added in the static block; an unmapped scheme class yields null here
   * and a NullPointerException in read or write.
   */
  public static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
  public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
  /**
   * Assigned a new E2EEGroupSharedKey only when id 0 arrives with struct type; left null when the
   * error path is taken.
   */
  public E2EEGroupSharedKey success;
  /**
   * Written under the wire name "e", matching Fields.E and isSetE.
   */
  public ErrorInfo error;

  public RegisterE2EEGroupKeyResult() {

  }

  public boolean isSetSuccess() {
    return success != null;
  }

  public boolean isSetE() {
    return error != null;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Dispatch follows the protocol: a TTupleProtocol reports TupleScheme.class and gets
    // ResultTupleScheme, others use the standard scheme.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }
  
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }
  
  @Override
  public int compareTo(Object o) {
    // Casting first means a non-matching argument throws ClassCastException rather than being
    // ordered.
    RegisterE2EEGroupKeyResult other = (RegisterE2EEGroupKeyResult) o;
    if (!RegisterE2EEGroupKeyResult.class.equals(other.getClass())) {
      return RegisterE2EEGroupKeyResult.class.getName().compareTo(RegisterE2EEGroupKeyResult.class.getName());
    }

    int lastComparison = 0;

    // Boolean ordering places unset before set, so a result with no key sorts ahead of one that
    // has a key.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // comparing set values
      lastComparison = success.compareTo(other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Error presence and value are consulted only when the key side compares equal.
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
    if (!(that instanceof RegisterE2EEGroupKeyResult))
      return false;
    RegisterE2EEGroupKeyResult other = (RegisterE2EEGroupKeyResult) that;

    // Each field must be present on both sides or absent on both; a one-sided field makes the
    // results unequal.
    boolean this_present_success = isSetSuccess();
    boolean that_present_success = other.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success)) {
        return false;
      }
      if (!this.success.equals(other.success)) return false;
    }

    boolean this_present_e = isSetE();
    boolean that_present_e = other.isSetE();
    if (this_present_e || that_present_e) {
      if (!(this_present_e && that_present_e)) {
        return false;
      }
      // Both fields matching, or both absent, falls through to true; two empty results are equal.
      if (!this.error.equals(other.error)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Returning 0 for every instance satisfies the rule that equal objects share a hash.
    return 0;
  }
  @Override
  public String toString() {
    StringBuilder sb = LogBuilder.newBuilder("registerE2EEGroupKey_result(", "success:");
    // A null field prints as the word null, so both labels appear in every output.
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
      RegisterE2EEGroupKeyResult struct = (RegisterE2EEGroupKeyResult) base;
      iprot.readStructBegin();
      // Reading continues until a header of type 0, the stop marker; readFieldEnd is called once
      // per field whether decoded or skipped.
      for (org.apache.thrift.protocol.TField i = iprot.readFieldBegin(); i.type != 0; i=iprot.readFieldBegin()) {
        switch (i.id) {
          case 0:
            // A field with id 0 but a non-struct type is skipped, not decoded, with no nesting
            // limit on the skip.
            if (i.type == 12) {
              struct.success = new E2EEGroupSharedKey();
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
            // Ids other than 0 and 1 are skipped so unknown fields from a sender are tolerated.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, i.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase base) throws TException {
      RegisterE2EEGroupKeyResult struct = (RegisterE2EEGroupKeyResult) base;
      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields produce no header at all, so the reader leaves its own values in place for
      // them.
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
      RegisterE2EEGroupKeyResult struct = (RegisterE2EEGroupKeyResult) base;
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit 0 flags the key and bit 1 the error; a result with only a key writes a mask with bit 0
      // set followed by the key struct alone.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      // The mask width of 2 has to equal the one in readBitSet(2), and values follow in bit order.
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
      RegisterE2EEGroupKeyResult struct = (RegisterE2EEGroupKeyResult) base;
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Decoding trusts the writer's bit order; clear bits leave the matching fields untouched.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.success = new E2EEGroupSharedKey();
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
     * Looks up constants by wire name; the static block fills it from every enum constant.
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
    // Requirement type 3 is the default requirement for both fields; the map becomes unmodifiable
    // and is registered for this class through addStructMetaDataMap.
    EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
    tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte) 3, new org.apache.thrift.meta_data.StructMetaData((byte) 12, E2EEGroupSharedKey.class)));
    tmpMap.put(Fields.E, new org.apache.thrift.meta_data.FieldMetaData("e", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 12)));
    META_DATA = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RegisterE2EEGroupKeyResult.class, META_DATA);
  }

  /**
   * This and the following generic accessors delegate to ThriftStructSupport with this object or
   * the Fields enum class.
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
