/*
 * Carries a verification session as a Thrift struct of four optional fields, and each field counts
 * as set when it is non-null. read and write pick a scheme by the protocol's scheme class. The
 * standard scheme tags each field with its id and type, while the tuple scheme writes a four-bit
 * presence mask and then the present values in field order. PIN methods travel as 32-bit ints and
 * become PinVerifyType through findByValue, so a number with no constant turns into null on read,
 * and both writers leave such nulls out. Equality, ordering and hashing go over the set fields in
 * id order.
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
import org.apache.thrift.protocol.TList;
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
 * A phone number verification session: its id, which the following verification calls name, how
 * the PIN is sent (the server's "method"; SKIP when no PIN is needed), the phone number being
 * verified, as the server normalised it, and the PIN methods the server offers for this number.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChangeVerificationMethodResponse implements TBase<ChangeVerificationMethodResponse, ChangeVerificationMethodResponse.Fields>, Serializable, Cloneable, Comparable<ChangeVerificationMethodResponse> {
  // The struct name is the one handed to writeStructBegin; each field descriptor gives the Thrift
  // type code (11 a string, 8 a 32-bit int, 15 a list) and the field id.
  public static final TStruct STRUCT_DESC = new TStruct("VerificationSessionData");
  public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 11, (short) 1);
  public static final TField VERIFY_TYPE_FIELD_DESC = new TField("verifyType", (byte) 8, (short) 2);
  public static final TField PHONE_NUMBER_FIELD_DESC = new TField("phoneNumber", (byte) 11, (short) 3);
  public static final TField SUPPORTED_TYPES_FIELD_DESC = new TField("supportedTypes", (byte) 15, (short) 4);

  // Maps a protocol's scheme class to the factory for this struct's matching scheme; read and
  // write take a fresh scheme from it on each call.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  public String sessionId;
  public PinVerifyType verifyType;
  public String phoneNumber;
  public List<PinVerifyType> supportedTypes;

  public ChangeVerificationMethodResponse() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public ChangeVerificationMethodResponse(ChangeVerificationMethodResponse other) {
    this.sessionId = other.sessionId;
    this.verifyType = other.verifyType;
    this.phoneNumber = other.phoneNumber;
    if (other.supportedTypes != null) {
      this.supportedTypes = new ArrayList<PinVerifyType>(other.supportedTypes);
    }
  }

  public ChangeVerificationMethodResponse deepCopy() {
    return new ChangeVerificationMethodResponse(this);
  }

  public void clear() {
    this.sessionId = null;
    this.verifyType = null;
    this.phoneNumber = null;
    this.supportedTypes = null;
  }

  public boolean isSetSessionId() {
    return this.sessionId != null;
  }

  public boolean isSetVerifyType() {
    return this.verifyType != null;
  }

  public boolean isSetPhoneNumber() {
    return this.phoneNumber != null;
  }

  public boolean isSetSupportedTypes() {
    return this.supportedTypes != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // Each case forwards to the matching isSet method; a null field makes the switch throw
  // NullPointerException before the default is reached.
  public boolean isSet(Fields field) {
    switch (field) {
      case SESSION_ID:
        return isSetSessionId();
      case VERIFY_TYPE:
        return isSetVerifyType();
      case PHONE_NUMBER:
        return isSetPhoneNumber();
      case SUPPORTED_TYPES:
        return isSetSupportedTypes();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case SESSION_ID:
        return this.sessionId;
      case VERIFY_TYPE:
        return this.verifyType;
      case PHONE_NUMBER:
        return this.phoneNumber;
      case SUPPORTED_TYPES:
        return this.supportedTypes;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case SESSION_ID:
        this.sessionId = (String) value;
        break;
      case VERIFY_TYPE:
        this.verifyType = (PinVerifyType) value;
        break;
      case PHONE_NUMBER:
        this.phoneNumber = (String) value;
        break;
      case SUPPORTED_TYPES:
        // The cast is unchecked for the element type, and the list is stored as given, without a
        // copy.
        this.supportedTypes = (List<PinVerifyType>) value;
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
    // Only set fields go into the list, in field order, and verifyType adds its wire value rather
    // than the constant; with only sessionId "s" set, the result is the hash of the one-element
    // list ["s"].
    List<Object> list = new ArrayList<Object>();
    if (isSetSessionId()) {
      list.add(this.sessionId);
    }
    if (isSetVerifyType()) {
      list.add(this.verifyType.getValue());
    }
    if (isSetPhoneNumber()) {
      list.add(this.phoneNumber);
    }
    if (isSetSupportedTypes()) {
      list.add(this.supportedTypes);
    }
    return list.hashCode();
  }

  public int compareTo(ChangeVerificationMethodResponse other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // For each field in id order, an unset field sorts before a set one, and the values are
    // compared only when both are set; the first difference is returned.
    lastComparison = Boolean.valueOf(isSetSessionId()).compareTo(other.isSetSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionId() && (lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetVerifyType()).compareTo(other.isSetVerifyType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Enum constants compare by declaration order, not by wire value.
    if (isSetVerifyType() && (lastComparison = TBaseHelper.compareTo((Comparable) this.verifyType, (Comparable) other.verifyType)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPhoneNumber()).compareTo(other.isSetPhoneNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhoneNumber() && (lastComparison = TBaseHelper.compareTo(this.phoneNumber, other.phoneNumber)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSupportedTypes()).compareTo(other.isSetSupportedTypes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // TBaseHelper compares lists by size first and then element by element.
    if (isSetSupportedTypes() && (lastComparison = TBaseHelper.compareTo(this.supportedTypes, other.supportedTypes)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol names its scheme class, which picks the standard or tuple reader below; that
    // reader fills this object in place, so fields missing from the input keep their current
    // values.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ChangeVerificationMethodResponse(");
    // Every field is printed, set or not, so an unset field shows as null.
    sb.append("sessionId:").append(this.sessionId);
    sb.append(", ");
    sb.append("verifyType:").append(this.verifyType);
    sb.append(", ");
    sb.append("phoneNumber:").append(this.phoneNumber);
    sb.append(", ");
    sb.append("supportedTypes:").append(this.supportedTypes);
    sb.append(")");
    return sb.toString();
  }

  // Counts the non-null entries, which is how many ints the writers emit; the count sent ahead of
  // the list must equal this number, or a reader would take the wrong number of ints. A list of
  // three with one unknown entry gives 2.
  private static int countKnown(List<PinVerifyType> types) {
    int n = 0;
    for (PinVerifyType t : types) {
      if (t != null) {
        n++;
      }
    }
    return n;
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
        // A STOP field ends the struct; a field whose id is unknown or whose type does not match
        // is skipped, so fields this class does not know are passed over.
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
          case 2: // VERIFY_TYPE
            if (schemeField.type == TType.I32) {
              // findByValue returns null for a number with no PinVerifyType constant, so
              // isSetVerifyType then reports the field as unset.
              struct.verifyType = PinVerifyType.findByValue(iprot.readI32());
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PHONE_NUMBER
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.phoneNumber = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SUPPORTED_TYPES
            if (schemeField.type == TType.LIST) {
              TList _list = iprot.readListBegin();
              // The list is sized from the header's count and replaces any earlier list rather
              // than adding to it.
              struct.supportedTypes = new ArrayList<PinVerifyType>(_list.size);
              for (int _i = 0; _i < _list.size; ++_i) {
                // An unknown value is kept as null, so the list keeps the server's positions.
                struct.supportedTypes.add(PinVerifyType.findByValue(iprot.readI32()));
              }
              iprot.readListEnd();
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
      // Only non-null fields are written, so a struct with nothing set goes out as just the stop
      // marker.
      if (struct.sessionId != null) {
        oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
        oprot.writeString(struct.sessionId);
        oprot.writeFieldEnd();
      }
      if (struct.verifyType != null) {
        oprot.writeFieldBegin(VERIFY_TYPE_FIELD_DESC);
        oprot.writeI32(struct.verifyType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.phoneNumber != null) {
        oprot.writeFieldBegin(PHONE_NUMBER_FIELD_DESC);
        oprot.writeString(struct.phoneNumber);
        oprot.writeFieldEnd();
      }
      if (struct.supportedTypes != null) {
        oprot.writeFieldBegin(SUPPORTED_TYPES_FIELD_DESC);
        // The header count comes from countKnown, which matches the loop below that drops null
        // entries; a list read as three values with one unknown therefore goes out as two.
        oprot.writeListBegin(new TList(TType.I32, countKnown(struct.supportedTypes)));
        for (PinVerifyType _type : struct.supportedTypes) {
          if (_type != null) {
            oprot.writeI32(_type.getValue());
          }
        }
        oprot.writeListEnd();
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
      // One bit per field in id order, written as a four-bit set ahead of the values. read takes
      // the same bits and values in the same order, and the two must stay in step, because tuple
      // data carries no field ids or types.
      BitSet optionals = new BitSet();
      if (struct.isSetSessionId()) {
        optionals.set(0);
      }
      if (struct.isSetVerifyType()) {
        optionals.set(1);
      }
      if (struct.isSetPhoneNumber()) {
        optionals.set(2);
      }
      if (struct.isSetSupportedTypes()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetSessionId()) {
        oprot.writeString(struct.sessionId);
      }
      if (struct.isSetVerifyType()) {
        oprot.writeI32(struct.verifyType.getValue());
      }
      if (struct.isSetPhoneNumber()) {
        oprot.writeString(struct.phoneNumber);
      }
      if (struct.isSetSupportedTypes()) {
        // The tuple list is a bare count followed by the ints, so the count also comes from
        // countKnown, to match the nulls skipped below.
        oprot.writeI32(countKnown(struct.supportedTypes));
        for (PinVerifyType _type : struct.supportedTypes) {
          if (_type != null) {
            oprot.writeI32(_type.getValue());
          }
        }
      }
    }

    public void read(TProtocol prot, ChangeVerificationMethodResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.sessionId = _v;
      }
      if (incoming.get(1)) {
        struct.verifyType = PinVerifyType.findByValue(iprot.readI32());
      }
      if (incoming.get(2)) {
        String _v = iprot.readString();
        struct.phoneNumber = _v;
      }
      if (incoming.get(3)) {
        // No element type is sent, so each entry is read as a 32-bit int; unknown values become
        // null, as in the standard reader.
        int _size = iprot.readI32();
        struct.supportedTypes = new ArrayList<PinVerifyType>(_size);
        for (int _i = 0; _i < _size; ++_i) {
          struct.supportedTypes.add(PinVerifyType.findByValue(iprot.readI32()));
        }
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    SESSION_ID((short) 1, "sessionId"),
    VERIFY_TYPE((short) 2, "verifyType"),
    PHONE_NUMBER((short) 3, "phoneNumber"),
    SUPPORTED_TYPES((short) 4, "supportedTypes");

    /**
     * Filled once from every constant, so findByName knows exactly the four field names and
     * returns null for any other.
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
     * Returns null for an id outside 1 to 4.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return SESSION_ID;
        case 2:
          return VERIFY_TYPE;
        case 3:
          return PHONE_NUMBER;
        case 4:
          return SUPPORTED_TYPES;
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
