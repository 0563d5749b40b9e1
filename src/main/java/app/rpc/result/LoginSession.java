/*
 * Holds the result of a login call as a Thrift struct and moves it to and from the wire. read and
 * write look up the protocol's scheme class in SCHEMES and hand the work to a standard scheme,
 * which writes tagged fields ending in a stop marker, or to a tuple scheme, which writes a six-bit
 * presence mask followed by the present values in field order. The five object fields count as set
 * when non-null, while the primitive lastPrimaryBindTime keeps its presence in bit 0 of
 * issetBitfield. equals, hashCode, compareTo, the copy constructor and both schemes all read
 * presence through these rules, and Fields maps ids and names to fields for the generic accessors.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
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
 * The answer to loginZ: the access token and the device certificate once logged in, or, while
 * the login waits for confirmation on the primary device, the verifier of that wait and the PIN to
 * show; status tells which. lastPrimaryBindTime is when the account was last bound to its primary
 * device.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoginSession implements TBase<LoginSession, LoginSession.Fields>, Serializable, Cloneable, Comparable<LoginSession> {
  // Struct name passed to writeStructBegin; the standard reader ignores whatever readStructBegin
  // returns, so only field ids and types decide how incoming data is mapped.
  public static final TStruct STRUCT_DESC = new TStruct("LoginResult");
  // Each descriptor pairs a field name with its Thrift type code and id: 11 is STRING, 8 is I32
  // and 10 is I64. Ids 1 to 6 must match the case labels in the standard reader and the ids in
  // Fields.
  public static final TField ACCESS_TOKEN_FIELD_DESC = new TField("accessToken", (byte) 11, (short) 1);
  public static final TField CERTIFICATE_FIELD_DESC = new TField("certificate", (byte) 11, (short) 2);
  public static final TField VERIFIER_FIELD_DESC = new TField("verifier", (byte) 11, (short) 3);
  public static final TField PIN_CODE_FIELD_DESC = new TField("pinCode", (byte) 11, (short) 4);
  public static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 5);
  public static final TField LAST_PRIMARY_BIND_TIME_FIELD_DESC = new TField("lastPrimaryBindTime", (byte) 10, (short) 6);

  // Keyed by the scheme class a protocol reports from getScheme(); a protocol reporting any other
  // class gets null from this map, and read or write then throw a NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Public and directly writable; for these five fields a null value means unset, so assigning
  // null has the same effect as clearing the field.
  public String accessToken;
  public String certificate;
  public String verifier;
  public String pinCode;
  public LoginStatus status;
  // Zero after construction or clear(), but whether it was set is held apart in issetBitfield, so
  // a stored 0 and an absent value are told apart.
  public long lastPrimaryBindTime;
  // one bit per primitive field, in field order: lastPrimaryBindTime
  private byte issetBitfield = 0;

  // Every field starts unset: null objects and a clear isset bit.
  public LoginSession() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public LoginSession(LoginSession other) {
    // Copying the bitfield carries over whether lastPrimaryBindTime was set, not only its number;
    // the String and enum fields are shared references, which is enough because both kinds are
    // immutable.
    this.issetBitfield = other.issetBitfield;
    this.accessToken = other.accessToken;
    this.certificate = other.certificate;
    this.verifier = other.verifier;
    this.pinCode = other.pinCode;
    this.status = other.status;
    this.lastPrimaryBindTime = other.lastPrimaryBindTime;
  }

  // Returns a field-by-field copy made by the copy constructor.
  public LoginSession deepCopy() {
    return new LoginSession(this);
  }

  public void clear() {
    this.accessToken = null;
    this.certificate = null;
    this.verifier = null;
    this.pinCode = null;
    this.status = null;
    // Zeroing the long alone would leave it counted as set; resetting issetBitfield on the next
    // line is what marks it absent.
    this.lastPrimaryBindTime = 0;
    this.issetBitfield = 0;
  }

  public boolean isSetAccessToken() {
    return this.accessToken != null;
  }

  public boolean isSetCertificate() {
    return this.certificate != null;
  }

  public boolean isSetVerifier() {
    return this.verifier != null;
  }

  public boolean isSetPinCode() {
    return this.pinCode != null;
  }

  public boolean isSetStatus() {
    return this.status != null;
  }

  // Tests bit 0 of issetBitfield, which setFieldValue, clear, the copy constructor and both
  // readers update; assigning the public lastPrimaryBindTime field directly does not touch this
  // bit.
  public boolean isSetLastPrimaryBindTime() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  // Changes only the presence bit; the stored long keeps its number, so clearing the bit and
  // setting it again brings the old number back.
  public void setLastPrimaryBindTimeIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Returns null for an id outside 1 to 6 rather than throwing.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // A field missing from the switch throws IllegalArgumentException; a null field makes the switch
  // itself throw a NullPointerException.
  public boolean isSet(Fields field) {
    switch (field) {
      case ACCESS_TOKEN:
        return isSetAccessToken();
      case CERTIFICATE:
        return isSetCertificate();
      case VERIFIER:
        return isSetVerifier();
      case PIN_CODE:
        return isSetPinCode();
      case STATUS:
        return isSetStatus();
      case LAST_PRIMARY_BIND_TIME:
        return isSetLastPrimaryBindTime();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // The long comes back boxed as a Long and holds its stored number (0 after clear) even when
  // unset, so callers that care about absence must call isSet first.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case ACCESS_TOKEN:
        return this.accessToken;
      case CERTIFICATE:
        return this.certificate;
      case VERIFIER:
        return this.verifier;
      case PIN_CODE:
        return this.pinCode;
      case STATUS:
        return this.status;
      case LAST_PRIMARY_BIND_TIME:
        return this.lastPrimaryBindTime;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case ACCESS_TOKEN:
        this.accessToken = (String) value;
        break;
      case CERTIFICATE:
        this.certificate = (String) value;
        break;
      case VERIFIER:
        this.verifier = (String) value;
        break;
      case PIN_CODE:
        this.pinCode = (String) value;
        break;
      case STATUS:
        this.status = (LoginStatus) value;
        break;
      case LAST_PRIMARY_BIND_TIME:
        // For the long, null means unset: the bit is cleared and the old number stays in the
        // field. Any non-null value must be a Long, or the cast throws ClassCastException; an
        // Integer does not qualify.
        if (value == null) {
          setLastPrimaryBindTimeIsSet(false);
        } else {
          this.lastPrimaryBindTime = (Long) value;
          setLastPrimaryBindTimeIsSet(true);
        }
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Delegates to compareTo, so two instances are equal exactly when every field has the same
    // presence and, where present, the same value.
    if (!(that instanceof LoginSession)) {
      return false;
    }
    return compareTo((LoginSession) that) == 0;
  }

  @Override
  public int hashCode() {
    // Hashes only set fields, in field order, in step with equals. An instance with nothing set
    // hashes as an empty list, which is 1.
    List<Object> list = new ArrayList<Object>();
    if (isSetAccessToken()) {
      list.add(this.accessToken);
    }
    if (isSetCertificate()) {
      list.add(this.certificate);
    }
    if (isSetVerifier()) {
      list.add(this.verifier);
    }
    if (isSetPinCode()) {
      list.add(this.pinCode);
    }
    if (isSetStatus()) {
      list.add(this.status);
    }
    if (isSetLastPrimaryBindTime()) {
      list.add(this.lastPrimaryBindTime);
    }
    return list.hashCode();
  }

  public int compareTo(LoginSession other) {
    // Instances of different classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // For each field in id order, unset sorts before set (false before true), and the values are
    // compared only when both are set; the first difference decides. So a struct with only status
    // set sorts before one with only accessToken set, because accessToken is compared first.
    lastComparison = Boolean.valueOf(isSetAccessToken()).compareTo(other.isSetAccessToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccessToken() && (lastComparison = TBaseHelper.compareTo(this.accessToken, other.accessToken)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetCertificate()).compareTo(other.isSetCertificate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificate() && (lastComparison = TBaseHelper.compareTo(this.certificate, other.certificate)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetVerifier()).compareTo(other.isSetVerifier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVerifier() && (lastComparison = TBaseHelper.compareTo(this.verifier, other.verifier)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPinCode()).compareTo(other.isSetPinCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPinCode() && (lastComparison = TBaseHelper.compareTo(this.pinCode, other.pinCode)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Enum comparison goes through Comparable, that is, by declaration order in LoginStatus, which
    // here follows the wire values 1 and 3.
    if (isSetStatus() && (lastComparison = TBaseHelper.compareTo(this.status, other.status)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetLastPrimaryBindTime()).compareTo(other.isSetLastPrimaryBindTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastPrimaryBindTime() && (lastComparison = TBaseHelper.compareTo(this.lastPrimaryBindTime, other.lastPrimaryBindTime)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // The factory builds a fresh scheme object on each call: the standard scheme for tagged
    // protocols, the tuple scheme for TTupleProtocol.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field whether set or not, so an unset lastPrimaryBindTime shows as 0 and unset
    // strings show as null.
    StringBuilder sb = new StringBuilder("LoginSession(");
    sb.append("accessToken:").append(this.accessToken);
    sb.append(", ");
    sb.append("certificate:").append(this.certificate);
    sb.append(", ");
    sb.append("verifier:").append(this.verifier);
    sb.append(", ");
    sb.append("pinCode:").append(this.pinCode);
    sb.append(", ");
    sb.append("status:").append(this.status);
    sb.append(", ");
    sb.append("lastPrimaryBindTime:").append(this.lastPrimaryBindTime);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new LoginSessionStandardScheme();
    }
  }

  private static class LoginSessionStandardScheme extends StandardScheme<LoginSession> {
    /**
     * Reads fields in whatever order they arrive until the STOP marker. A repeated id overwrites
     * the earlier value, and fields absent from the stream keep what the struct already held,
     * since read does not clear it first.
     */
    public void read(TProtocol iprot, LoginSession struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // ACCESS_TOKEN
            // A known id that arrives with a different wire type is skipped rather than rejected,
            // which leaves the struct field as it was.
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.accessToken = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CERTIFICATE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.certificate = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // VERIFIER
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.verifier = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PIN_CODE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.pinCode = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // STATUS
            if (schemeField.type == TType.I32) {
              // An i32 with no LoginStatus constant, such as 2, maps to null, so status reads back
              // as unset instead of failing.
              LoginStatus _v = LoginStatus.findByValue(iprot.readI32());
              struct.status = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // LAST_PRIMARY_BIND_TIME
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.lastPrimaryBindTime = _v;
              struct.setLastPrimaryBindTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped whole, so extra fields in the stream do not break the read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, LoginSession struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Null strings and a null status are left out of the output entirely.
      if (struct.accessToken != null) {
        oprot.writeFieldBegin(ACCESS_TOKEN_FIELD_DESC);
        oprot.writeString(struct.accessToken);
        oprot.writeFieldEnd();
      }
      if (struct.certificate != null) {
        oprot.writeFieldBegin(CERTIFICATE_FIELD_DESC);
        oprot.writeString(struct.certificate);
        oprot.writeFieldEnd();
      }
      if (struct.verifier != null) {
        oprot.writeFieldBegin(VERIFIER_FIELD_DESC);
        oprot.writeString(struct.verifier);
        oprot.writeFieldEnd();
      }
      if (struct.pinCode != null) {
        oprot.writeFieldBegin(PIN_CODE_FIELD_DESC);
        oprot.writeString(struct.pinCode);
        oprot.writeFieldEnd();
      }
      if (struct.status != null) {
        oprot.writeFieldBegin(STATUS_FIELD_DESC);
        oprot.writeI32(struct.status.getValue());
        oprot.writeFieldEnd();
      }
      // lastPrimaryBindTime is written on every call, with 0 when unset, so after a
      // standard-scheme round trip the reader marks it set.
      oprot.writeFieldBegin(LAST_PRIMARY_BIND_TIME_FIELD_DESC);
      oprot.writeI64(struct.lastPrimaryBindTime);
      oprot.writeFieldEnd();
      // The STOP marker ends the field list that the reader loops over.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new LoginSessionTupleScheme();
    }
  }

  private static class LoginSessionTupleScheme extends TupleScheme<LoginSession> {
    public void write(TProtocol prot, LoginSession struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0 to 5 stand for field ids 1 to 6. Tuple data carries no field ids or types, so the
      // reader depends on this bit order and on the values following in the same order.
      BitSet optionals = new BitSet();
      if (struct.isSetAccessToken()) {
        optionals.set(0);
      }
      if (struct.isSetCertificate()) {
        optionals.set(1);
      }
      if (struct.isSetVerifier()) {
        optionals.set(2);
      }
      if (struct.isSetPinCode()) {
        optionals.set(3);
      }
      if (struct.isSetStatus()) {
        optionals.set(4);
      }
      if (struct.isSetLastPrimaryBindTime()) {
        optionals.set(5);
      }
      // Writes exactly 6 presence bits. If only accessToken and status are set, bits 0 and 4 are
      // on, and just a string and an i32 follow.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetAccessToken()) {
        oprot.writeString(struct.accessToken);
      }
      if (struct.isSetCertificate()) {
        oprot.writeString(struct.certificate);
      }
      if (struct.isSetVerifier()) {
        oprot.writeString(struct.verifier);
      }
      if (struct.isSetPinCode()) {
        oprot.writeString(struct.pinCode);
      }
      if (struct.isSetStatus()) {
        oprot.writeI32(struct.status.getValue());
      }
      if (struct.isSetLastPrimaryBindTime()) {
        oprot.writeI64(struct.lastPrimaryBindTime);
      }
    }

    public void read(TProtocol prot, LoginSession struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 6-bit width the writer used; both sides need this class's field layout,
      // because any mismatch shifts every value that follows.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.accessToken = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.certificate = _v;
      }
      if (incoming.get(2)) {
        String _v = iprot.readString();
        struct.verifier = _v;
      }
      if (incoming.get(3)) {
        String _v = iprot.readString();
        struct.pinCode = _v;
      }
      if (incoming.get(4)) {
        // Unknown status numbers become null here as well, leaving status unset.
        LoginStatus _v = LoginStatus.findByValue(iprot.readI32());
        struct.status = _v;
      }
      if (incoming.get(5)) {
        long _v = iprot.readI64();
        struct.lastPrimaryBindTime = _v;
        struct.setLastPrimaryBindTimeIsSet(true);
      }
    }
  }

  // Maps fields to their Thrift ids and names, for generic access through fieldForId, isSet,
  // getFieldValue and setFieldValue.
  public enum Fields implements TFieldIdEnum {
    ACCESS_TOKEN((short) 1, "accessToken"),
    CERTIFICATE((short) 2, "certificate"),
    VERIFIER((short) 3, "verifier"),
    PIN_CODE((short) 4, "pinCode"),
    STATUS((short) 5, "status"),
    LAST_PRIMARY_BIND_TIME((short) 6, "lastPrimaryBindTime");

    /**
     * Filled once from all constants when the enum class loads; findByName returns null for any
     * name not listed.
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
     * Ids outside 1 to 6 give null.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ACCESS_TOKEN;
        case 2:
          return CERTIFICATE;
        case 3:
          return VERIFIER;
        case 4:
          return PIN_CODE;
        case 5:
          return STATUS;
        case 6:
          return LAST_PRIMARY_BIND_TIME;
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
