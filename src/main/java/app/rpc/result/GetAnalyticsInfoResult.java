/*
 * Holds the reply of getAnalyticsInfo and moves it to and from Thrift protocols: an AnalyticsInfo
 * under field id 0 for a normal answer, or an ErrorInfo under field id 1 for a refusal. A field
 * counts as set when it is non-null, and that rule drives isSet, hashing, ordering and which
 * fields each scheme writes. read and write pick one of two encoders. The standard scheme writes
 * tagged fields and skips unknown or mistyped ones. The tuple scheme writes a 2-bit presence set,
 * then the values in field order. Nothing here stops both fields from being set at once, and
 * validate checks neither.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Result of getAnalyticsInfo: the analytics ids, or the ErrorInfo the server refused with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GetAnalyticsInfoResult implements TBase<GetAnalyticsInfoResult, GetAnalyticsInfoResult.Fields>, Serializable, Cloneable, Comparable<GetAnalyticsInfoResult> {
  public static final TStruct STRUCT_DESC = new TStruct("getAnalyticsInfo_result");
  // Wire name, type code 12 (TType.STRUCT) and id 0, written before success by the standard
  // scheme.
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
  // The wire name of this field is "e", so Fields.findByName finds ERROR only under "e", not
  // "error".
  public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Non-null when the call returned normally; null means unset.
  public AnalyticsInfo success;
  // Non-null when the server answered with an ErrorInfo; null means unset.
  public ErrorInfo error;

  public GetAnalyticsInfoResult() {
  }

  /** Copies other; collections and nested structs are copied. */
  public GetAnalyticsInfoResult(GetAnalyticsInfoResult other) {
    // Only set fields are copied, and each takes the object returned by the nested struct's
    // deepCopy rather than the same reference.
    if (other.isSetSuccess()) {
      this.success = other.success.deepCopy();
    }
    if (other.isSetError()) {
      this.error = other.error.deepCopy();
    }
  }

  public GetAnalyticsInfoResult deepCopy() {
    return new GetAnalyticsInfoResult(this);
  }

  // Nulling both fields is what marks them unset, since every isSet check is a null test.
  public void clear() {
    this.success = null;
    this.error = null;
  }

  public boolean isSetSuccess() {
    return this.success != null;
  }

  public boolean isSetError() {
    return this.error != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // Dispatches on the enum; a null field makes the switch throw NullPointerException.
  public boolean isSet(Fields field) {
    switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case ERROR:
        return isSetError();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Returns the stored reference, which is null when the field is unset.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case SUCCESS:
        return this.success;
      case ERROR:
        return this.error;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // value is cast to the field's type, so a value of any other type throws ClassCastException;
  // passing null unsets the field.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case SUCCESS:
        this.success = (AnalyticsInfo) value;
        break;
      case ERROR:
        this.error = (ErrorInfo) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof GetAnalyticsInfoResult)) {
      return false;
    }
    // Equality goes through compareTo, so two results are equal exactly when they agree on which
    // fields are set and on those values.
    return compareTo((GetAnalyticsInfoResult) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields go into the list, in field order, so a result with neither field set hashes
    // to 1, like an empty List.
    List<Object> list = new ArrayList<Object>();
    if (isSetSuccess()) {
      list.add(this.success);
    }
    if (isSetError()) {
      list.add(this.error);
    }
    return list.hashCode();
  }

  public int compareTo(GetAnalyticsInfoResult other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Presence is compared before values, and Boolean orders false before true, so a result
    // without success sorts first. For example, this set and other unset gives
    // TRUE.compareTo(FALSE) = 1.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when this side is set, and the presence check above has already
    // made both sides agree.
    if (isSetSuccess() && (lastComparison = TBaseHelper.compareTo((Comparable) this.success, (Comparable) other.success)) != 0) {
      return lastComparison;
    }
    // error is looked at only when the success comparison tied.
    lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetError() && (lastComparison = TBaseHelper.compareTo((Comparable) this.error, (Comparable) other.error)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // The encoder is chosen by the protocol's scheme class, and only the standard and tuple
    // classes are registered in SCHEMES.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetAnalyticsInfoResult(");
    // Unset fields print as null.
    sb.append("success:").append(this.success);
    sb.append(", ");
    sb.append("error:").append(this.error);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new GetAnalyticsInfoResultStandardScheme();
    }
  }

  private static class GetAnalyticsInfoResultStandardScheme extends StandardScheme<GetAnalyticsInfoResult> {
    public void read(TProtocol iprot, GetAnalyticsInfoResult struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Field ids, not names, choose the slot. An unknown id, or a known id whose type is not
        // STRUCT, is skipped and leaves the field as it was.
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == TType.STRUCT) {
              // The new struct is stored only after its own read returns, so an exception in the
              // nested read leaves struct.success unchanged.
              AnalyticsInfo _v = new AnalyticsInfo();
              _v.read(iprot);
              struct.success = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 1: // ERROR
            if (schemeField.type == TType.STRUCT) {
              ErrorInfo _v = new ErrorInfo();
              _v.read(iprot);
              struct.error = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, GetAnalyticsInfoResult struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out of the stream entirely, so a reader keeps whatever it had for
      // them.
      if (struct.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        struct.success.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.error != null) {
        oprot.writeFieldBegin(ERROR_FIELD_DESC);
        struct.error.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new GetAnalyticsInfoResultTupleScheme();
    }
  }

  private static class GetAnalyticsInfoResultTupleScheme extends TupleScheme<GetAnalyticsInfoResult> {
    public void write(TProtocol prot, GetAnalyticsInfoResult struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags success and bit 1 flags error. For example, a result with only error set gives
      // bits {1}, written with width 2 and followed by just the error struct.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetError()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // Values follow the bit set in bit order with no field headers, so read must test the bits
      // in this same order.
      if (struct.isSetSuccess()) {
        struct.success.write(oprot);
      }
      if (struct.isSetError()) {
        struct.error.write(oprot);
      }
    }

    public void read(TProtocol prot, GetAnalyticsInfoResult struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 2 must match the writer's, and the bits then say which nested structs follow.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        AnalyticsInfo _v = new AnalyticsInfo();
        _v.read(iprot);
        struct.success = _v;
      }
      if (incoming.get(1)) {
        ErrorInfo _v = new ErrorInfo();
        _v.read(iprot);
        struct.error = _v;
      }
    }
  }

  // Pairs ids 0 and 1 with the wire names "success" and "e"; byName is filled from every constant
  // once, when the enum class loads.
  public enum Fields implements TFieldIdEnum {
    SUCCESS((short) 0, "success"),
    ERROR((short) 1, "e");

    private static final Map<String, Fields> byName = new HashMap<String, Fields>();
    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    /**
     * Any id other than 0 or 1 gives null, which fieldForId passes on.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 0:
          return SUCCESS;
        case 1:
          return ERROR;
        default:
          return null;
      }
    }

    public static Fields findByName(String name) {
      return byName.get(name);
    }

    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return fieldName;
    }
  }
}
