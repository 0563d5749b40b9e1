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
 * A phone number verification session: its id, which the following verification calls name, and
 * the phone number being verified, as the server normalised it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChangeVerificationMethodResponse implements TBase<ChangeVerificationMethodResponse, ChangeVerificationMethodResponse.Fields>, Serializable, Cloneable, Comparable<ChangeVerificationMethodResponse> {
  public static final TStruct STRUCT_DESC = new TStruct("VerificationSessionData");
  public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 11, (short) 1);
  public static final TField PHONE_NUMBER_FIELD_DESC = new TField("phoneNumber", (byte) 11, (short) 2);

  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  public String sessionId;
  public String phoneNumber;

  public ChangeVerificationMethodResponse() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public ChangeVerificationMethodResponse(ChangeVerificationMethodResponse other) {
    this.sessionId = other.sessionId;
    this.phoneNumber = other.phoneNumber;
  }

  public ChangeVerificationMethodResponse deepCopy() {
    return new ChangeVerificationMethodResponse(this);
  }

  public void clear() {
    this.sessionId = null;
    this.phoneNumber = null;
  }

  public boolean isSetSessionId() {
    return this.sessionId != null;
  }

  public boolean isSetPhoneNumber() {
    return this.phoneNumber != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case SESSION_ID:
        return isSetSessionId();
      case PHONE_NUMBER:
        return isSetPhoneNumber();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case SESSION_ID:
        return this.sessionId;
      case PHONE_NUMBER:
        return this.phoneNumber;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case SESSION_ID:
        this.sessionId = (String) value;
        break;
      case PHONE_NUMBER:
        this.phoneNumber = (String) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ChangeVerificationMethodResponse)) {
      return false;
    }
    return compareTo((ChangeVerificationMethodResponse) that) == 0;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    if (isSetSessionId()) {
      list.add(this.sessionId);
    }
    if (isSetPhoneNumber()) {
      list.add(this.phoneNumber);
    }
    return list.hashCode();
  }

  public int compareTo(ChangeVerificationMethodResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    lastComparison = Boolean.valueOf(isSetSessionId()).compareTo(other.isSetSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionId() && (lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPhoneNumber()).compareTo(other.isSetPhoneNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhoneNumber() && (lastComparison = TBaseHelper.compareTo(this.phoneNumber, other.phoneNumber)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ChangeVerificationMethodResponse(");
    sb.append("sessionId:").append(this.sessionId);
    sb.append(", ");
    sb.append("phoneNumber:").append(this.phoneNumber);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ChangeVerificationMethodResponseStandardScheme();
    }
  }

  private static class ChangeVerificationMethodResponseStandardScheme extends StandardScheme<ChangeVerificationMethodResponse> {
    public void read(TProtocol iprot, ChangeVerificationMethodResponse struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // SESSION_ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.sessionId = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PHONE_NUMBER
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.phoneNumber = _v;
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

    public void write(TProtocol oprot, ChangeVerificationMethodResponse struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.sessionId != null) {
        oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
        oprot.writeString(struct.sessionId);
        oprot.writeFieldEnd();
      }
      if (struct.phoneNumber != null) {
        oprot.writeFieldBegin(PHONE_NUMBER_FIELD_DESC);
        oprot.writeString(struct.phoneNumber);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ChangeVerificationMethodResponseTupleScheme();
    }
  }

  private static class ChangeVerificationMethodResponseTupleScheme extends TupleScheme<ChangeVerificationMethodResponse> {
    public void write(TProtocol prot, ChangeVerificationMethodResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSessionId()) {
        optionals.set(0);
      }
      if (struct.isSetPhoneNumber()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSessionId()) {
        oprot.writeString(struct.sessionId);
      }
      if (struct.isSetPhoneNumber()) {
        oprot.writeString(struct.phoneNumber);
      }
    }

    public void read(TProtocol prot, ChangeVerificationMethodResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.sessionId = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.phoneNumber = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    SESSION_ID((short) 1, "sessionId"),
    PHONE_NUMBER((short) 2, "phoneNumber");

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

    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return SESSION_ID;
        case 2:
          return PHONE_NUMBER;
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
