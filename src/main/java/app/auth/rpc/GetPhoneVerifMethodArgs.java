/*
 * Carries three call arguments, a session id string and two nested structs, and moves them to and
 * from a Thrift protocol. read and write look up a scheme factory in schemeFactories by the
 * protocol's scheme class. A standard protocol therefore gets the field-tagged StandardScheme, and
 * a tuple protocol gets the compact TupleScheme. Both schemes treat a null field as unset and
 * leave it off the wire. compareTo and equals walk the fields in id order 1, 2, 3, and an unset
 * field sorts before a set one.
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

public class GetPhoneVerifMethodArgs implements TBase, Serializable, Cloneable, Comparable {

  /**
   * Read-only map from each field constant to its wire name, requirement level and value type; it
   * is built once in the static block and also registered with FieldMetaData under this class.
   */
  public static final Map<GetPhoneVerifMethodArgsFields, FieldMetaData> metaDataMap;
  public static final TStruct STRUCT_DESC = new TStruct("getPhoneVerifMethod_args");
  /**
   * Each descriptor pairs a wire name with a Thrift type code (11 string, 12 struct) and a field
   * id; StandardScheme writes these as field headers, and its read matches incoming ids 1 to 3
   * against the same codes.
   */
  public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
  public static final TField DEVICE_FIELD_DESC = new TField("device", (byte) 12, (short) 2);
  public static final TField USER_PHONE_NUMBER_FIELD_DESC = new TField("userPhoneNumber", (byte) 12, (short) 3);
  /**
   * Filled only in the static block; read and write reach a scheme only through this map, keyed by
   * the class the protocol reports from getScheme().
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<>();
  /**
   * A field counts as set exactly when it is non-null: the isSet methods, both schemes and
   * toString all test for null, and there are no separate isset bits.
   */
  public Device device;
  public String authSessionId;
  public UserPhoneNumber userPhoneNumber;

  static {
    schemeFactories.put(StandardScheme.class, new GetPhoneVerifMethodArgsStandardSchemeFactory());
    schemeFactories.put(TupleScheme.class, new GetPhoneVerifMethodArgsTupleSchemeFactory());
    EnumMap<GetPhoneVerifMethodArgsFields, FieldMetaData> map = new EnumMap<>(GetPhoneVerifMethodArgsFields.class);
    // Requirement level 3 is Thrift's default level, neither required nor optional; the same level
    // is used for all three fields.
    map.put(GetPhoneVerifMethodArgsFields.AUTH_SESSION_ID,
        new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
    map.put(GetPhoneVerifMethodArgsFields.DEVICE,
        new FieldMetaData("device", (byte) 3, new StructMetaData((byte) 12, Device.class)));
    map.put(GetPhoneVerifMethodArgsFields.USER_PHONE_NUMBER,
        new FieldMetaData("userPhoneNumber", (byte) 3, new StructMetaData((byte) 12, UserPhoneNumber.class)));
    // Wrapping the EnumMap keeps the shared metadata from being changed through this public field
    // after the class is initialised.
    metaDataMap = Collections.unmodifiableMap(map);
    // register the field metadata for this struct type
    FieldMetaData.addStructMetaDataMap(GetPhoneVerifMethodArgs.class, metaDataMap);
  }

  public boolean isSetAuthSessionId() {
    return authSessionId != null;
  }

  public boolean isSetDevice() {
    return device != null;
  }

  public boolean isSetUserPhoneNumber() {
    return userPhoneNumber != null;
  }

  @Override
  public int compareTo(Object object) {
    int lastComparison;
    // The cast runs before the class check, so an argument of another type throws
    // ClassCastException here.
    GetPhoneVerifMethodArgs typedOther = (GetPhoneVerifMethodArgs) object;

    if (!GetPhoneVerifMethodArgs.class.equals(typedOther.getClass())) {
      // both sides name this class, so this yields 0
      return GetPhoneVerifMethodArgs.class.getName().compareTo(GetPhoneVerifMethodArgs.class.getName());
    }

    // Each field is compared by presence first, then by value, and the first nonzero result is
    // returned; if this has authSessionId "a" and the other has none, Boolean true compared with
    // false gives 1 and device is never looked at.
    lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(typedOther.isSetAuthSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAuthSessionId()) {
      // String order is lexicographic by UTF-16 code units, so "ab" against "b" gives a negative
      // result.
      lastComparison = authSessionId.compareTo(typedOther.authSessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetDevice()).compareTo(typedOther.isSetDevice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDevice()) {
      // set nested structs compare with their own compareTo
      lastComparison = device.compareTo(typedOther.device);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    lastComparison = Boolean.valueOf(isSetUserPhoneNumber()).compareTo(typedOther.isSetUserPhoneNumber());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserPhoneNumber()) {
      // set nested structs compare with their own compareTo
      lastComparison = userPhoneNumber.compareTo(typedOther.userPhoneNumber);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }

    // Reached only when all three fields match in presence and, where set, in value.
    return 0;
  }

  @Override
  public boolean equals(Object object) {
    if (object == null) {
      return false;
    }

    // instanceof also accepts subclasses, whereas compareTo requires the exact class before
    // comparing any field.
    if (!(object instanceof GetPhoneVerifMethodArgs)) {
      return false;
    }
    GetPhoneVerifMethodArgs that = (GetPhoneVerifMethodArgs) object;

    // Two fields match when both are unset, or both are set and equal; one set and one unset
    // returns false at once.
    boolean thisPresentAuthSessionId = true && this.isSetAuthSessionId();
    boolean thatPresentAuthSessionId = true && that.isSetAuthSessionId();
    if (thisPresentAuthSessionId || thatPresentAuthSessionId) {
      if (!(thisPresentAuthSessionId && thatPresentAuthSessionId)) {
        return false;
      }
      if (!this.authSessionId.equals(that.authSessionId)) {
        return false;
      }
    }

    boolean thisPresentDevice = true && this.isSetDevice();
    boolean thatPresentDevice = true && that.isSetDevice();
    if (thisPresentDevice || thatPresentDevice) {
      if (!(thisPresentDevice && thatPresentDevice)) {
        return false;
      }
      if (!this.device.equals(that.device)) return false;
    }

    boolean thisPresentUserPhoneNumber = true && this.isSetUserPhoneNumber();
    boolean thatPresentUserPhoneNumber = true && that.isSetUserPhoneNumber();
    if (thisPresentUserPhoneNumber || thatPresentUserPhoneNumber) {
      if (!(thisPresentUserPhoneNumber && thatPresentUserPhoneNumber)) {
        return false;
      }
      if (!this.userPhoneNumber.equals(that.userPhoneNumber)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant result keeps the hashCode contract with equals for any field values, since equal
    // objects always get equal hashes.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol picks the encoding: a standard protocol gets a StandardScheme and a tuple
    // protocol a TupleScheme, each freshly made by its factory.
    schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as getPhoneVerifMethod_args(authSessionId:abc, device:null,
    // userPhoneNumber:null), with each set nested struct shown through its own toString.
    StringBuilder sb = new StringBuilder("getPhoneVerifMethod_args");
    sb.append("(");

    sb.append("authSessionId:");
    if (this.authSessionId == null) {
      sb.append("null");
    } else {
      sb.append(this.authSessionId);
    }
    sb.append(", ");
    sb.append("device:");
    if (this.device == null) {
      sb.append("null");
    } else {
      sb.append(this.device);
    }
    sb.append(", ");
    sb.append("userPhoneNumber:");
    if (this.userPhoneNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.userPhoneNumber);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Links each field's wire id to its name; BY_NAME lets a field be found by its name string.
   */
  public enum GetPhoneVerifMethodArgsFields implements TFieldIdEnum {
    AUTH_SESSION_ID((short) 1, "authSessionId"),
    DEVICE((short) 2, "device"),
    USER_PHONE_NUMBER((short) 3, "userPhoneNumber");

    public static final Map<String, GetPhoneVerifMethodArgsFields> BY_NAME = new HashMap<>();
    public final short thriftFieldId;
    public final String fieldName;

    static {
      // The enum's static block runs after all constants are constructed, so each fieldName is
      // already assigned when BY_NAME is filled.
      for (GetPhoneVerifMethodArgsFields field : EnumSet.allOf(GetPhoneVerifMethodArgsFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    GetPhoneVerifMethodArgsFields(short fieldId, String fieldName) {
      this.thriftFieldId = fieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  public static class GetPhoneVerifMethodArgsStandardScheme extends StandardScheme {

    public GetPhoneVerifMethodArgsStandardScheme() {
    }

    @Override
    public void write(TProtocol iprot, TBase struct) throws TException {
      GetPhoneVerifMethodArgs args = (GetPhoneVerifMethodArgs) struct;
      // Fields go out in id order and only when non-null; the closing field stop is what ends the
      // reader's loop on the other side.
      iprot.writeStructBegin(GetPhoneVerifMethodArgs.STRUCT_DESC);
      if (args.authSessionId != null) {
        iprot.writeFieldBegin(GetPhoneVerifMethodArgs.AUTH_SESSION_ID_FIELD_DESC);
        iprot.writeString(args.authSessionId);
        iprot.writeFieldEnd();
      }
      if (args.device != null) {
        iprot.writeFieldBegin(GetPhoneVerifMethodArgs.DEVICE_FIELD_DESC);
        args.device.write(iprot);
        iprot.writeFieldEnd();
      }
      if (args.userPhoneNumber != null) {
        iprot.writeFieldBegin(GetPhoneVerifMethodArgs.USER_PHONE_NUMBER_FIELD_DESC);
        args.userPhoneNumber.write(iprot);
        iprot.writeFieldEnd();
      }
      iprot.writeFieldStop();
      iprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      GetPhoneVerifMethodArgs args = (GetPhoneVerifMethodArgs) struct;
      iprot.readStructBegin();
      // Reads field headers until the stop marker; an unknown id or a known id with an unexpected
      // type is skipped, so such a field is consumed and dropped rather than failing the read.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 11) {
              args.authSessionId = iprot.readString();
            } else {
              // Integer.MAX_VALUE is the nesting depth allowed while skipping, so a skipped value
              // of any depth is consumed whole.
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2:
            if (schemeField.type == 12) {
              // A fresh struct is made before reading, so any value held before is replaced, not
              // merged.
              args.device = new Device();
              args.device.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (schemeField.type == 12) {
              args.userPhoneNumber = new UserPhoneNumber();
              args.userPhoneNumber.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        // Called after every field, skipped ones included, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }

  public static class GetPhoneVerifMethodArgsStandardSchemeFactory implements SchemeFactory {

    public GetPhoneVerifMethodArgsStandardSchemeFactory() {
    }

    @Override
    public IScheme getScheme() {
      // Each call makes a new scheme object; no state is kept between reads or writes.
      return new GetPhoneVerifMethodArgsStandardScheme();
    }
  }

  public static class GetPhoneVerifMethodArgsTupleScheme extends TupleScheme {

    public GetPhoneVerifMethodArgsTupleScheme() {
    }

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      GetPhoneVerifMethodArgs args = (GetPhoneVerifMethodArgs) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Writes a 3-bit presence mask, then only the present values in id order, with no names, ids
      // or stop marker; if only device is set, the mask is bit 1 alone and just the device
      // follows, so both sides must agree on field order.
      BitSet optionals = new BitSet();
      if (args.isSetAuthSessionId()) {
        optionals.set(0);
      }
      if (args.isSetDevice()) {
        optionals.set(1);
      }
      if (args.isSetUserPhoneNumber()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (args.isSetAuthSessionId()) {
        oprot.writeString(args.authSessionId);
      }
      if (args.isSetDevice()) {
        args.device.write(oprot);
      }
      if (args.isSetUserPhoneNumber()) {
        args.userPhoneNumber.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      GetPhoneVerifMethodArgs args = (GetPhoneVerifMethodArgs) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads values in the same order the write used; a field whose bit is clear is left as it
      // was, not reset to null.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        args.authSessionId = iprot.readString();
      }
      if (incoming.get(1)) {
        args.device = new Device();
        args.device.read(iprot);
      }
      if (incoming.get(2)) {
        args.userPhoneNumber = new UserPhoneNumber();
        args.userPhoneNumber.read(iprot);
      }
    }
  }

  public static class GetPhoneVerifMethodArgsTupleSchemeFactory implements SchemeFactory {

    public GetPhoneVerifMethodArgsTupleSchemeFactory() {
    }

    @Override
    public IScheme getScheme() {
      return new GetPhoneVerifMethodArgsTupleScheme();
    }
  }

  /**
   * These TBase operations are handed to ThriftStructSupport with this instance or the field enum
   * class.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(GetPhoneVerifMethodArgsFields.class, fieldId);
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
