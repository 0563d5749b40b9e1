/*
 * Holds a phone number and its country code as a Thrift struct, with two interchangeable wire
 * encodings. read and write look up a serializer in SCHEMES by the protocol's scheme class. The
 * standard scheme writes each non-null string tagged with its field id and ends with a stop
 * marker, while the tuple scheme writes a two-bit presence set and then the present strings in
 * fixed order. Static blocks register both serializers and the field metadata at class load, and
 * reflective access and copying are handed to ThriftStructSupport.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class UserPhoneNumber implements TBase<UserPhoneNumber, UserPhoneNumber.UserPhoneNumberField>, Serializable, Cloneable, Comparable<UserPhoneNumber> {
  public static final TStruct STRUCT_DESC = new TStruct("UserPhoneNumber");

  /**
   * The ids 1 and 2 here, UserPhoneNumberField's thriftId values and the cases in
   * UserPhoneNumberStandardScheme.read must all agree; both fields travel as strings.
   */
  public static final TField PHONE_NUMBER_FIELD_DESC = new TField("phoneNumber", (byte) 11, (short) 1);
  public static final TField COUNTRY_CODE_FIELD_DESC = new TField("countryCode", (byte) 11, (short) 2);

  // Serializers keyed by the protocol's scheme type.
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

  /**
   * Both fields are plain strings with no format check here; null means absent and is not written
   * by either scheme.
   */
  public String phoneNumber; 
  public String countryCode; 

  /** The set of fields this struct contains. */
  public enum UserPhoneNumberField implements TFieldIdEnum {
    PHONE_NUMBER((short) 1, "phoneNumber"),
    COUNTRY_CODE((short) 2, "countryCode");

    /**
     * Populated once at enum initialization from every constant, mapping field name to constant.
     */
    public static final Map<String, UserPhoneNumberField> BY_NAME = new HashMap<>();

    static {
      for (UserPhoneNumberField field : EnumSet.allOf(UserPhoneNumberField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    /**
     * thriftId must equal the id of the matching *_FIELD_DESC.
     */
    UserPhoneNumberField(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    /** @return The thrift field id for each field */
    @Override
    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  public UserPhoneNumber() {
  }

  public boolean isValid() {
    throw new RuntimeException("thrift compaction");
  }

  public UserPhoneNumber(
    String phoneNumber,
    String countryCode) {
    // Either value may be null; the struct then serializes without that field.
    this();
    this.phoneNumber = phoneNumber;
    this.countryCode = countryCode;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Resolves a factory by the protocol's scheme class; only StandardScheme and TupleScheme are
    // registered, so any other class gets null and the call fails with NullPointerException.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Same lookup as read, so both ends must use protocols of the same scheme.
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public int compareTo(UserPhoneNumber other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public boolean equals(Object _that) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    // Both fields always appear; e.g. phoneNumber "5550100" and no country code gives
    // UserPhoneNumber(phoneNumber:5550100, countryCode:null).
    StringBuilder sb = new StringBuilder("UserPhoneNumber(");

    sb.append("phoneNumber:");
    if (this.phoneNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.phoneNumber);
    }
    sb.append(", ");
    sb.append("countryCode:");
    if (this.countryCode == null) {
      sb.append("null");
    } else {
      sb.append(this.countryCode);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class UserPhoneNumberStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new UserPhoneNumberStandardScheme();
    }
  }

  public static class UserPhoneNumberStandardScheme extends StandardScheme<UserPhoneNumber> {

    @Override
    public void read(TProtocol iprot, UserPhoneNumber struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads id-tagged fields in any order until the STOP marker that write emits last.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Values missing from the stream leave the struct's existing values in place, so a reused
        // instance can keep stale data.
        switch (schemeField.id) {
          case 1: // PHONE_NUMBER
            if (schemeField.type == TType.STRING) {
              struct.phoneNumber = iprot.readString();
            } else { 
              // A mismatched type is skipped instead of raising an error, leaving phoneNumber
              // unchanged.
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // COUNTRY_CODE
            if (schemeField.type == TType.STRING) {
              struct.countryCode = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unlisted ids are skipped whole so reading stays aligned with the next field.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, UserPhoneNumber struct) throws TException {
      // Writes phoneNumber then countryCode, each only when non-null, then the stop marker.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.phoneNumber != null) {
        oprot.writeFieldBegin(PHONE_NUMBER_FIELD_DESC);
        oprot.writeString(struct.phoneNumber);
        oprot.writeFieldEnd();
      }
      if (struct.countryCode != null) {
        oprot.writeFieldBegin(COUNTRY_CODE_FIELD_DESC);
        oprot.writeString(struct.countryCode);
        oprot.writeFieldEnd();
      }
      // Without this marker the reader's loop would run on past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static class UserPhoneNumberTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new UserPhoneNumberTupleScheme();
    }
  }

  public static class UserPhoneNumberTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      UserPhoneNumber userPhoneNumber = (UserPhoneNumber) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field marks which values follow.
      BitSet optionals = new BitSet();
      // Bit 0 stands for phoneNumber and bit 1 for countryCode, the same positions read tests.
      if (userPhoneNumber.phoneNumber != null) {
        optionals.set(0); }
      if (userPhoneNumber.countryCode != null) {
        optionals.set(1); }
      // E.g. only countryCode set writes bit 1 alone, followed by just the country code string.
      oprot.writeBitSet(optionals, 2);
      if (userPhoneNumber.phoneNumber != null) { oprot.writeString(userPhoneNumber.phoneNumber); }
      if (userPhoneNumber.countryCode != null) { oprot.writeString(userPhoneNumber.countryCode); }
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      UserPhoneNumber userPhoneNumber = (UserPhoneNumber) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Width 2 must equal the writer's; with no ids on the wire, a mismatch shifts every later
      // read.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        userPhoneNumber.phoneNumber = iprot.readString(); }
      if (incoming.get(1)) {
        userPhoneNumber.countryCode = iprot.readString(); }
    }
  }

  static {
    // SCHEMES is created at its declaration above, before this block runs.
    SCHEMES.put(StandardScheme.class, new UserPhoneNumberStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new UserPhoneNumberTupleSchemeFactory());
  }

  public static final Map<UserPhoneNumberField, FieldMetaData> metaDataMap;
  static {
    // Metadata is stored in field declaration order, then wrapped read-only and registered with
    // Thrift under UserPhoneNumber.class.
    Map<UserPhoneNumberField, FieldMetaData> tmpMap = new EnumMap<>(UserPhoneNumberField.class);
    tmpMap.put(UserPhoneNumberField.PHONE_NUMBER, new FieldMetaData("phoneNumber", (byte) 3,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(UserPhoneNumberField.COUNTRY_CODE, new FieldMetaData("countryCode", (byte)  3,
        new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserPhoneNumber.class, metaDataMap);
  }


  public UserPhoneNumberField fieldForId(int fieldId) {
    // These accessors pass this struct or the UserPhoneNumberField class to ThriftStructSupport,
    // which does the work.
    return ThriftStructSupport.fieldForId(UserPhoneNumberField.class, fieldId);
  }

  public boolean isSet(UserPhoneNumberField field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(UserPhoneNumberField field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(UserPhoneNumberField field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public UserPhoneNumber deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
