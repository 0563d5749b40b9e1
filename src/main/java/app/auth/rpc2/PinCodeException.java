/*
 * Carries a secondary-login error across Thrift as two optional fields, a PinCodeErrorCode and a
 * text, each counted as absent while null. read and write look up the protocol's scheme class in
 * SCHEMES and pass the struct to a standard or a tuple scheme, so the same two fields travel in
 * either encoding. The standard scheme tags each field with its id and skips ids it does not know.
 * The tuple scheme writes a two-bit presence mask and then the present values in id order, so both
 * ends must keep that order. equals, hashCode and compareTo all look first at which fields are
 * set, then at their values.
 */
package app.auth.rpc2;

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
 * The exception of the secondary device login service: an error code, and a message the server
 * wants shown to the user as is.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PinCodeException extends TException implements TBase<PinCodeException, PinCodeException.Fields>, Serializable, Cloneable, Comparable<PinCodeException> {
  // The struct name on the wire is SecondaryQrCodeException rather than the Java class name; the
  // type bytes 8 and 11 are Thrift's I32 and STRING codes.
  public static final TStruct STRUCT_DESC = new TStruct("SecondaryQrCodeException");
  public static final TField CODE_FIELD_DESC = new TField("code", (byte) 8, (short) 1);
  public static final TField ALERT_MESSAGE_FIELD_DESC = new TField("alertMessage", (byte) 11, (short) 2);

  // Keyed by the scheme class a protocol reports from getScheme; for any other scheme the lookup
  // yields null and read or write throws a NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Null both when the field was absent and when findByValue met an unknown wire value; isSetCode
  // cannot tell these apart.
  public PinCodeErrorCode code;
  public String alertMessage;

  public PinCodeException() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public PinCodeException(PinCodeException other) {
    this.code = other.code;
    this.alertMessage = other.alertMessage;
  }

  public PinCodeException deepCopy() {
    return new PinCodeException(this);
  }

  public void clear() {
    this.code = null;
    this.alertMessage = null;
  }

  public boolean isSetCode() {
    return this.code != null;
  }

  public boolean isSetAlertMessage() {
    return this.alertMessage != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case CODE:
        return isSetCode();
      case ALERT_MESSAGE:
        return isSetAlertMessage();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case CODE:
        return this.code;
      case ALERT_MESSAGE:
        return this.alertMessage;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case CODE:
        this.code = (PinCodeErrorCode) value;
        break;
      case ALERT_MESSAGE:
        this.alertMessage = (String) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Goes through compareTo, so two instances are equal when the same fields are set with equal
    // values; the message and cause held by TException take no part.
    if (!(that instanceof PinCodeException)) {
      return false;
    }
    return compareTo((PinCodeException) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields enter the list, matching equals: with just code set, the hash is that of a
    // one-element list holding code.
    List<Object> list = new ArrayList<Object>();
    if (isSetCode()) {
      list.add(this.code);
    }
    if (isSetAlertMessage()) {
      list.add(this.alertMessage);
    }
    return list.hashCode();
  }

  // Orders by class name when the classes differ, then field by field in id order: an unset field
  // sorts before a set one because false compares below true, and only when both are set are the
  // values compared. For example, code unset against code set gives a negative result at once.
  public int compareTo(PinCodeException other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    lastComparison = Boolean.valueOf(isSetCode()).compareTo(other.isSetCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCode() && (lastComparison = TBaseHelper.compareTo(this.code, other.code)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetAlertMessage()).compareTo(other.isSetAlertMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAlertMessage() && (lastComparison = TBaseHelper.compareTo(this.alertMessage, other.alertMessage)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  // Only fields present in the input are assigned, so fields absent from the input keep their
  // earlier values; call clear first to reuse an instance.
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PinCodeException(");
    sb.append("code:").append(this.code);
    sb.append(", ");
    sb.append("alertMessage:").append(this.alertMessage);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new PinCodeExceptionStandardScheme();
    }
  }

  private static class PinCodeExceptionStandardScheme extends StandardScheme<PinCodeException> {
    public void read(TProtocol iprot, PinCodeException struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // CODE
            if (schemeField.type == TType.I32) {
              // An unknown code number becomes null, so an error code this client does not know
              // reads as an unset code and does not fail the read.
              PinCodeErrorCode _v = PinCodeErrorCode.findByValue(iprot.readI32());
              struct.code = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ALERT_MESSAGE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.alertMessage = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Skipping unknown ids keeps the reader in step with the stream when the peer sends
          // fields this struct does not declare.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, PinCodeException struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is left out entirely, so the reader sees it as absent, not as an empty value.
      if (struct.code != null) {
        oprot.writeFieldBegin(CODE_FIELD_DESC);
        oprot.writeI32(struct.code.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.alertMessage != null) {
        oprot.writeFieldBegin(ALERT_MESSAGE_FIELD_DESC);
        oprot.writeString(struct.alertMessage);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list; the read loop breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new PinCodeExceptionTupleScheme();
    }
  }

  private static class PinCodeExceptionTupleScheme extends TupleScheme<PinCodeException> {
    public void write(TProtocol prot, PinCodeException struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for code and bit 1 for alertMessage; with only a message set, the mask has
      // bit 1 alone and the string follows with no code value before it.
      BitSet optionals = new BitSet();
      if (struct.isSetCode()) {
        optionals.set(0);
      }
      if (struct.isSetAlertMessage()) {
        optionals.set(1);
      }
      // The width 2 must match readBitSet(2) on the reading side, or the values that follow are
      // read from the wrong offset.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetCode()) {
        oprot.writeI32(struct.code.getValue());
      }
      if (struct.isSetAlertMessage()) {
        oprot.writeString(struct.alertMessage);
      }
    }

    public void read(TProtocol prot, PinCodeException struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      // Values are read in the same order the write put them, code before alertMessage, each only
      // if its bit is set.
      if (incoming.get(0)) {
        PinCodeErrorCode _v = PinCodeErrorCode.findByValue(iprot.readI32());
        struct.code = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.alertMessage = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    CODE((short) 1, "code"),
    ALERT_MESSAGE((short) 2, "alertMessage");

    /**
     * Filled once when the enum loads, from every constant's field name; findByName gives null for
     * any other name.
     */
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
     * Ids other than 1 and 2 give null, and fieldForId returns that null unchanged.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return CODE;
        case 2:
          return ALERT_MESSAGE;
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
