/*
 * Wraps the outcome of a password-setting call: success as field id 0 holding a
 * SetPasswordResponse, and an AuthException sent as field id 1 under the wire name "e". The read
 * and write methods dispatch through SCHEMES to a standard or tuple scheme chosen by protocol
 * scheme class. Each nested struct serializes itself on the same protocol. Each writer emits every
 * non-null field, so both fields go out if both are set. Ordering and equality look at presence
 * first, then at value, field by field.
 */
package app.auth.rpc;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class SetPasswordResult implements TBase<SetPasswordResult, SetPasswordResult.SetPasswordResultFields>, Serializable, Cloneable, Comparable<SetPasswordResult> {
  public static final TStruct STRUCT_DESC = new TStruct("setPassword_result");
  /**
   * Id 0 is used for the success value. The exception field travels as "e" with id 1, while the
   * Java field is named exception.
   */
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
  public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
  static {
    SCHEMES.put(StandardScheme.class, new SetPasswordResultStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new SetPasswordResultTupleSchemeFactory());
  }

  /**
   * Null means no response was set; the writers skip it.
   */
  public SetPasswordResponse success;
  /**
   * Null means no error was set; the writers skip it.
   */
  public AuthException exception;

  /**
   * The fields of this structure
   */
  public enum SetPasswordResultFields implements TFieldIdEnum {
    /**
     * The constant E matches the wire name "e" through BY_NAME.
     */
    SUCCESS((short) 0, "success"),
    E((short) 1, "e");

    /**
     * Maps each wire field name to its constant, filled when the enum class loads.
     */
    public static final Map<String, SetPasswordResultFields> BY_NAME = new HashMap<>();
    static {
      for (SetPasswordResultFields field : EnumSet.allOf(SetPasswordResultFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    SetPasswordResultFields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  public static final Map<SetPasswordResultFields, FieldMetaData> META_DATA_MAP;
  static {
    Map<SetPasswordResultFields, FieldMetaData> tmpMap = new EnumMap<>(SetPasswordResultFields.class);
    tmpMap.put(SetPasswordResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, SetPasswordResponse.class)));
    tmpMap.put(SetPasswordResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData( (byte) 12)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SetPasswordResult.class, META_DATA_MAP);
  }

  public SetPasswordResult() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public int compareTo(SetPasswordResult other) {
    int lastComparison;

    // comparator for class
    if (!getClass().equals(other.getClass())) {
      // Objects of different classes order by class name only.
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess())) != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // Both sides are set here, so the nested responses decide the order.
      if ((lastComparison = success.compareTo(other.success)) != 0) {
        return lastComparison;
      }
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetException()).compareTo(other.isSetException())) != 0) {
      return lastComparison;
    }
    if (isSetException()) {
      // Reached only when the success fields compared equal; both exceptions are set here.
      if ((lastComparison = exception.compareTo(other.exception)) != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  public boolean isSetException() {
    return this.exception != null;
  }

  public boolean isSetSuccess() {
    return this.success != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Only SetPasswordResult arguments reach the field comparison; anything else is not equal.
    if (that instanceof SetPasswordResult)
      return this.equals((SetPasswordResult)that);
    return false;
  }

  public boolean equals(SetPasswordResult that) {
    if (that == null)
      return false;

    boolean this_present_success = this.isSetSuccess();
    boolean that_present_success = that.isSetSuccess();
    // Equal presence is required for each field. If both sides leave it unset, that field matches
    // and the check moves on.
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      throw new RuntimeException("thrift compaction");
    }

    boolean this_present_exception = this.isSetException();
    boolean that_present_exception = that.isSetException();
    if (this_present_exception || that_present_exception) {
      if (!(this_present_exception && that_present_exception))
        return false;
      // Both exceptions are present here, and AuthException's own equals decides.
      if (!this.exception.equals(that.exception))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("setPassword_result(");
    boolean first = true;

    // Fields print under their wire names, so the exception appears as e.
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("e:");
    if (this.exception == null) {
      sb.append("null");
    } else {
      sb.append(this.exception);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class SetPasswordResultStandardSchemeFactory implements SchemeFactory {
    @Override
    public SetPasswordResultStandardScheme getScheme() {
      return new SetPasswordResultStandardScheme();
    }
  }

  public static class SetPasswordResultStandardScheme extends StandardScheme {
    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      SetPasswordResult tstructc = (SetPasswordResult) struct;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          // Id 0 is the success slot and expects a nested struct, type 12.
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              tstructc.success = new SetPasswordResponse();
              tstructc.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.type == 12) {
              // A new AuthException replaces any previous one and reads its nested struct from the
              // same protocol.
              tstructc.exception = new AuthException();
              tstructc.exception.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown ids are consumed and dropped so the loop can reach the stop marker.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      SetPasswordResult tstructc = (SetPasswordResult) struct;
      TStruct STRUCT_DESC = SetPasswordResult.STRUCT_DESC;
      oprot.writeStructBegin(SetPasswordResult.STRUCT_DESC);
      // Success is written before the exception, and each is written only when non-null.
      if (tstructc.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        tstructc.success.write(oprot);
        oprot.writeFieldEnd();
      }
      if (tstructc.exception != null) {
        oprot.writeFieldBegin(EXCEPTION_FIELD_DESC);
        tstructc.exception.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field loop in the standard reader.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class SetPasswordResultTupleSchemeFactory implements SchemeFactory {
    @Override
    public SetPasswordResultTupleScheme getScheme() {
      return new SetPasswordResultTupleScheme();
    }
  }

  public static class SetPasswordResultTupleScheme extends TupleScheme {
    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      SetPasswordResult tstructx = (SetPasswordResult) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks success and bit 1 marks the exception; the width of 2 must match the reader.
      BitSet optionals = new BitSet();
      if (tstructx.isSetSuccess())
        optionals.set(0);
      if (tstructx.isSetException())
        optionals.set(1);
      oprot.writeBitSet(optionals, 2);
      // Values follow in bit order, and the tuple reader reads them back in that same order.
      if (tstructx.isSetSuccess())
        tstructx.success.write(oprot);
      if (tstructx.isSetException())
        tstructx.exception.write(oprot);
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      SetPasswordResult tstructx = (SetPasswordResult) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // A field whose bit is clear keeps its current value.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        tstructx.success = new SetPasswordResponse();
        tstructx.success.read(iprot);
      }
      if (incoming.get(1)) {
        tstructx.exception = new AuthException();
        tstructx.exception.read(iprot);
      }
    }

  }


  /**
   * Maps ids 0 and 1 to their constants through the shared helper.
   */
  public SetPasswordResultFields fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(SetPasswordResultFields.class, fieldId);
  }

  public boolean isSet(SetPasswordResultFields field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(SetPasswordResultFields field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(SetPasswordResultFields field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public SetPasswordResult deepCopy() {
    // The copy is produced by ThriftStructSupport.
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    // Resets fields through the shared helper.
    ThriftStructSupport.clear(this);
  }
}
