/*
 * Carries a description of the device in seven optional fields, two enums sent as i32 numbers and
 * five strings, and converts it to and from Thrift. A field counts as set while it is non-null;
 * the seven-argument constructor fills all of them at once and the copy constructor copies the
 * references. read and write choose, by the protocol's scheme class, the standard scheme, which
 * tags fields with ids 1 to 7, or the tuple scheme, which writes a seven-bit presence set and then
 * the values. equals, hashCode and compareTo inspect the fields in the same id order, so they
 * agree with one another.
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
 * This device as the app describes it to the server (notifyUpdated, startUpdateVerification):
 * the build channel, device name, operating system name and version, model, and maker. Built by
 * app.notify.DeviceInfo.buildDeviceInfo.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DeviceInfo implements TBase<DeviceInfo, DeviceInfo.Fields>, Serializable, Cloneable, Comparable<DeviceInfo> {
  // writeStructBegin receives this descriptor, so the struct name the protocol sees is DeviceInfo.
  public static final TStruct STRUCT_DESC = new TStruct("DeviceInfo");
  // Type byte 8 is Thrift's I32, used for both enum fields, and 11 is STRING; ids 1 to 7 are the
  // keys the standard scheme writes and switches on when reading.
  public static final TField APPLICATION_TYPE_FIELD_DESC = new TField("applicationType", (byte) 8, (short) 1);
  public static final TField DEVICE_NAME_FIELD_DESC = new TField("deviceName", (byte) 11, (short) 2);
  public static final TField SYSTEM_NAME_FIELD_DESC = new TField("systemName", (byte) 11, (short) 3);
  public static final TField SYSTEM_VERSION_FIELD_DESC = new TField("systemVersion", (byte) 11, (short) 4);
  public static final TField MODEL_FIELD_DESC = new TField("model", (byte) 11, (short) 5);
  public static final TField MANUFACTURER_TYPE_FIELD_DESC = new TField("manufacturerType", (byte) 8, (short) 6);
  public static final TField MANUFACTURER_NAME_FIELD_DESC = new TField("manufacturerName", (byte) 11, (short) 7);

  // Keyed by the scheme class a protocol reports from getScheme(); a protocol reporting another
  // class finds nothing here, and read or write fails with a NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Both enum fields travel as their getValue() numbers and come back through findByValue; for
  // every field here, null means unset.
  public ApplicationType applicationType;
  public String deviceName;
  public String systemName;
  public String systemVersion;
  public String model;
  public ManufacturerType manufacturerType;
  public String manufacturerName;

  public DeviceInfo() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public DeviceInfo(DeviceInfo other) {
    // Each field is copied by reference; for the String fields that is enough because Java strings
    // are immutable. other must not be null.
    this.applicationType = other.applicationType;
    this.deviceName = other.deviceName;
    this.systemName = other.systemName;
    this.systemVersion = other.systemVersion;
    this.model = other.model;
    this.manufacturerType = other.manufacturerType;
    this.manufacturerName = other.manufacturerName;
  }

  public DeviceInfo deepCopy() {
    // Goes through the copy constructor, so the copy holds the same enum constants and string
    // objects.
    return new DeviceInfo(this);
  }

  // All seven fields become unset; a following standard write emits only the stop marker, and a
  // tuple write emits an all-clear bit set.
  public void clear() {
    this.applicationType = null;
    this.deviceName = null;
    this.systemName = null;
    this.systemVersion = null;
    this.model = null;
    this.manufacturerType = null;
    this.manufacturerName = null;
  }

  public boolean isSetApplicationType() {
    return this.applicationType != null;
  }

  public boolean isSetDeviceName() {
    return this.deviceName != null;
  }

  public boolean isSetSystemName() {
    return this.systemName != null;
  }

  public boolean isSetSystemVersion() {
    return this.systemVersion != null;
  }

  public boolean isSetModel() {
    return this.model != null;
  }

  public boolean isSetManufacturerType() {
    return this.manufacturerType != null;
  }

  public boolean isSetManufacturerName() {
    return this.manufacturerName != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    // Ids outside 1 to 7 give null, through Fields.findByThriftId.
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    // Switching on a null field throws NullPointerException before the default branch is reached.
    switch (field) {
      case APPLICATION_TYPE:
        return isSetApplicationType();
      case DEVICE_NAME:
        return isSetDeviceName();
      case SYSTEM_NAME:
        return isSetSystemName();
      case SYSTEM_VERSION:
        return isSetSystemVersion();
      case MODEL:
        return isSetModel();
      case MANUFACTURER_TYPE:
        return isSetManufacturerType();
      case MANUFACTURER_NAME:
        return isSetManufacturerName();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case APPLICATION_TYPE:
        return this.applicationType;
      case DEVICE_NAME:
        return this.deviceName;
      case SYSTEM_NAME:
        return this.systemName;
      case SYSTEM_VERSION:
        return this.systemVersion;
      case MODEL:
        return this.model;
      case MANUFACTURER_TYPE:
        return this.manufacturerType;
      case MANUFACTURER_NAME:
        return this.manufacturerName;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // value is cast to the field's declared type: setFieldValue(MODEL, 5) throws ClassCastException
  // because an Integer is not a String, while null simply unsets the field.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case APPLICATION_TYPE:
        this.applicationType = (ApplicationType) value;
        break;
      case DEVICE_NAME:
        this.deviceName = (String) value;
        break;
      case SYSTEM_NAME:
        this.systemName = (String) value;
        break;
      case SYSTEM_VERSION:
        this.systemVersion = (String) value;
        break;
      case MODEL:
        this.model = (String) value;
        break;
      case MANUFACTURER_TYPE:
        this.manufacturerType = (ManufacturerType) value;
        break;
      case MANUFACTURER_NAME:
        this.manufacturerName = (String) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // A null or foreign argument fails the instanceof test and gives false; otherwise equality is
    // compareTo returning 0.
    if (!(that instanceof DeviceInfo)) {
      return false;
    }
    return compareTo((DeviceInfo) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields are added, in id order. Example: an object with just model set hashes as the
    // list [model], so it differs from one with only deviceName holding the same text only by
    // chance.
    List<Object> list = new ArrayList<Object>();
    if (isSetApplicationType()) {
      list.add(this.applicationType);
    }
    if (isSetDeviceName()) {
      list.add(this.deviceName);
    }
    if (isSetSystemName()) {
      list.add(this.systemName);
    }
    if (isSetSystemVersion()) {
      list.add(this.systemVersion);
    }
    if (isSetModel()) {
      list.add(this.model);
    }
    if (isSetManufacturerType()) {
      list.add(this.manufacturerType);
    }
    if (isSetManufacturerName()) {
      list.add(this.manufacturerName);
    }
    return list.hashCode();
  }

  public int compareTo(DeviceInfo other) {
    // Objects of different runtime classes order by class name, and their fields are never
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Each field is judged by presence first, with unset before set: a null applicationType
    // against a set one gives false.compareTo(true), which is -1.
    lastComparison = Boolean.valueOf(isSetApplicationType()).compareTo(other.isSetApplicationType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The enum values compare through Enum.compareTo, that is by declaration order of the
    // constants, not by their wire numbers.
    if (isSetApplicationType() && (lastComparison = TBaseHelper.compareTo(this.applicationType, other.applicationType)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetDeviceName()).compareTo(other.isSetDeviceName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Strings compare with String.compareTo, character by character, so "Pixel" sorts before
    // "pixel" because 'P' is below 'p'.
    if (isSetDeviceName() && (lastComparison = TBaseHelper.compareTo(this.deviceName, other.deviceName)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSystemName()).compareTo(other.isSetSystemName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSystemName() && (lastComparison = TBaseHelper.compareTo(this.systemName, other.systemName)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSystemVersion()).compareTo(other.isSetSystemVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSystemVersion() && (lastComparison = TBaseHelper.compareTo(this.systemVersion, other.systemVersion)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetModel()).compareTo(other.isSetModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModel() && (lastComparison = TBaseHelper.compareTo(this.model, other.model)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetManufacturerType()).compareTo(other.isSetManufacturerType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetManufacturerType() && (lastComparison = TBaseHelper.compareTo(this.manufacturerType, other.manufacturerType)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetManufacturerName()).compareTo(other.isSetManufacturerName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetManufacturerName() && (lastComparison = TBaseHelper.compareTo(this.manufacturerName, other.manufacturerName)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // getScheme() picks the standard or tuple scheme for this protocol, and the factory builds a
    // new scheme object on every call.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null, since StringBuilder.append writes "null" for a null reference.
    StringBuilder sb = new StringBuilder("DeviceInfo(");
    sb.append("applicationType:").append(this.applicationType);
    sb.append(", ");
    sb.append("deviceName:").append(this.deviceName);
    sb.append(", ");
    sb.append("systemName:").append(this.systemName);
    sb.append(", ");
    sb.append("systemVersion:").append(this.systemVersion);
    sb.append(", ");
    sb.append("model:").append(this.model);
    sb.append(", ");
    sb.append("manufacturerType:").append(this.manufacturerType);
    sb.append(", ");
    sb.append("manufacturerName:").append(this.manufacturerName);
    sb.append(")");
    return sb.toString();
  }

  // Assigns the fields in id order; any argument passed as null leaves that field unset, so it is
  // not written.
  public DeviceInfo(ApplicationType applicationType, String deviceName, String systemName, String systemVersion,
      String model, ManufacturerType manufacturerType, String manufacturerName) {
    this();
    this.applicationType = applicationType;
    this.deviceName = deviceName;
    this.systemName = systemName;
    this.systemVersion = systemVersion;
    this.model = model;
    this.manufacturerType = manufacturerType;
    this.manufacturerName = manufacturerName;
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new DeviceInfoStandardScheme();
    }
  }

  private static class DeviceInfoStandardScheme extends StandardScheme<DeviceInfo> {
    public void read(TProtocol iprot, DeviceInfo struct) throws TException {
      // Reads field headers until the STOP marker; nothing is cleared first, so fields missing
      // from the input keep the values this object already held.
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // APPLICATION_TYPE
            // The i32 is mapped through findByValue; if that gives null for a number it does not
            // know, the field stays unset and a later write leaves it out.
            if (schemeField.type == TType.I32) {
              ApplicationType _v = ApplicationType.findByValue(iprot.readI32());
              struct.applicationType = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DEVICE_NAME
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.deviceName = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SYSTEM_NAME
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.systemName = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SYSTEM_VERSION
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.systemVersion = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MODEL
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.model = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // MANUFACTURER_TYPE
            if (schemeField.type == TType.I32) {
              ManufacturerType _v = ManufacturerType.findByValue(iprot.readI32());
              struct.manufacturerType = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // MANUFACTURER_NAME
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.manufacturerName = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids, like known ids with an unexpected type in the branches above, are skipped
          // with TProtocolUtil.skip so the stream stays aligned for the next header.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, DeviceInfo struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely, so a reader sees them as absent rather than empty.
      if (struct.applicationType != null) {
        oprot.writeFieldBegin(APPLICATION_TYPE_FIELD_DESC);
        // The enum goes out as its getValue() number, which the reader turns back with
        // findByValue.
        oprot.writeI32(struct.applicationType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.deviceName != null) {
        oprot.writeFieldBegin(DEVICE_NAME_FIELD_DESC);
        oprot.writeString(struct.deviceName);
        oprot.writeFieldEnd();
      }
      if (struct.systemName != null) {
        oprot.writeFieldBegin(SYSTEM_NAME_FIELD_DESC);
        oprot.writeString(struct.systemName);
        oprot.writeFieldEnd();
      }
      if (struct.systemVersion != null) {
        oprot.writeFieldBegin(SYSTEM_VERSION_FIELD_DESC);
        oprot.writeString(struct.systemVersion);
        oprot.writeFieldEnd();
      }
      if (struct.model != null) {
        oprot.writeFieldBegin(MODEL_FIELD_DESC);
        oprot.writeString(struct.model);
        oprot.writeFieldEnd();
      }
      if (struct.manufacturerType != null) {
        oprot.writeFieldBegin(MANUFACTURER_TYPE_FIELD_DESC);
        oprot.writeI32(struct.manufacturerType.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.manufacturerName != null) {
        oprot.writeFieldBegin(MANUFACTURER_NAME_FIELD_DESC);
        oprot.writeString(struct.manufacturerName);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new DeviceInfoTupleScheme();
    }
  }

  private static class DeviceInfoTupleScheme extends TupleScheme<DeviceInfo> {
    public void write(TProtocol prot, DeviceInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0 to 6 follow field ids 1 to 7. Example: with only applicationType and model set,
      // bits 0 and 4 are set, then the application type's i32 and the model string follow with no
      // ids.
      BitSet optionals = new BitSet();
      if (struct.isSetApplicationType()) {
        optionals.set(0);
      }
      if (struct.isSetDeviceName()) {
        optionals.set(1);
      }
      if (struct.isSetSystemName()) {
        optionals.set(2);
      }
      if (struct.isSetSystemVersion()) {
        optionals.set(3);
      }
      if (struct.isSetModel()) {
        optionals.set(4);
      }
      if (struct.isSetManufacturerType()) {
        optionals.set(5);
      }
      if (struct.isSetManufacturerName()) {
        optionals.set(6);
      }
      // The width 7 must match readBitSet(7) in read below; the values after it carry no tags, so
      // writer and reader must list the fields in the same order.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetApplicationType()) {
        oprot.writeI32(struct.applicationType.getValue());
      }
      if (struct.isSetDeviceName()) {
        oprot.writeString(struct.deviceName);
      }
      if (struct.isSetSystemName()) {
        oprot.writeString(struct.systemName);
      }
      if (struct.isSetSystemVersion()) {
        oprot.writeString(struct.systemVersion);
      }
      if (struct.isSetModel()) {
        oprot.writeString(struct.model);
      }
      if (struct.isSetManufacturerType()) {
        oprot.writeI32(struct.manufacturerType.getValue());
      }
      if (struct.isSetManufacturerName()) {
        oprot.writeString(struct.manufacturerName);
      }
    }

    public void read(TProtocol prot, DeviceInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Each value is read only when its bit is set, in the writer's order; a clear bit leaves
      // that field as it was.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        // As in the standard scheme, a number findByValue maps to null leaves the field unset.
        ApplicationType _v = ApplicationType.findByValue(iprot.readI32());
        struct.applicationType = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.deviceName = _v;
      }
      if (incoming.get(2)) {
        String _v = iprot.readString();
        struct.systemName = _v;
      }
      if (incoming.get(3)) {
        String _v = iprot.readString();
        struct.systemVersion = _v;
      }
      if (incoming.get(4)) {
        String _v = iprot.readString();
        struct.model = _v;
      }
      if (incoming.get(5)) {
        ManufacturerType _v = ManufacturerType.findByValue(iprot.readI32());
        struct.manufacturerType = _v;
      }
      if (incoming.get(6)) {
        String _v = iprot.readString();
        struct.manufacturerName = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    APPLICATION_TYPE((short) 1, "applicationType"),
    DEVICE_NAME((short) 2, "deviceName"),
    SYSTEM_NAME((short) 3, "systemName"),
    SYSTEM_VERSION((short) 4, "systemVersion"),
    MODEL((short) 5, "model"),
    MANUFACTURER_TYPE((short) 6, "manufacturerType"),
    MANUFACTURER_NAME((short) 7, "manufacturerName");

    /**
     * Filled once from every constant's name and used by findByName, which gives null for an
     * unknown name.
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
     * These ids match the TField descriptors above; any other id gives null, which fieldForId
     * passes on.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return APPLICATION_TYPE;
        case 2:
          return DEVICE_NAME;
        case 3:
          return SYSTEM_NAME;
        case 4:
          return SYSTEM_VERSION;
        case 5:
          return MODEL;
        case 6:
          return MANUFACTURER_TYPE;
        case 7:
          return MANUFACTURER_NAME;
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
