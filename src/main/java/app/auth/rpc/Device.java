/*
 * Holds a device identifier and model as a Thrift struct and converts it to and from a Thrift
 * protocol. read and write choose a serializer from SCHEMES by the protocol's scheme class. The
 * standard scheme writes id-tagged string fields closed by a stop marker, and the tuple scheme
 * writes a two-bit presence set followed by the present strings in order. A null field is treated
 * as absent by both. SCHEMES and metaDataMap are filled by static blocks at class load, and field
 * access and copying are handed to ThriftStructSupport.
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

public class Device implements TBase<Device, Device.DeviceField>, Serializable, Cloneable, Comparable<Device> {
  public static final TStruct STRUCT_DESC = new TStruct("Device");

  /**
   * Ids 1 and 2 must match DeviceField and the cases in DeviceStandardScheme.read; both fields are
   * strings, a type the reader checks before taking the value.
   */
  public static final TField UDID_FIELD_DESC = new TField("udid", (byte) 11, (short) 1);
  public static final TField DEVICE_MODEL_FIELD_DESC = new TField("deviceModel", (byte) 11, (short) 2);

  // Serializers keyed by the protocol's scheme type.
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

  /**
   * null means absent: neither scheme writes the field, and the tuple writer leaves its bit clear.
   */
  public String udid; 
  public String deviceModel; 

  /** The set of fields this struct contains. */
  public enum DeviceField implements TFieldIdEnum {
    UDID((short) 1, "udid"),
    DEVICE_MODEL((short) 2, "deviceModel");

    /**
     * Built once from every DeviceField constant, mapping each field name to its constant.
     */
    public static final Map<String, DeviceField> BY_NAME = new HashMap<>();

    static {
      for (DeviceField field : EnumSet.allOf(DeviceField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    DeviceField(short thriftId, String fieldName) {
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

  public Device() {
  }

  public boolean isValid() {
    throw new RuntimeException("thrift compaction");
  }

  public Device(
    String udid,
    String deviceModel) {
    // Either argument may be null; a null field is simply left out when the struct is written.
    this();
    this.udid = udid;
    this.deviceModel = deviceModel;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Only StandardScheme and TupleScheme have factories in SCHEMES; any other scheme class gets
    // null from the map and the call fails with NullPointerException.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Dispatches the same way as read, so the reading side must use a protocol of the same scheme.
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public int compareTo(Device other) {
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
    // Both fields always appear; e.g. udid "a" with no model gives Device(udid:a,
    // deviceModel:null).
    StringBuilder sb = new StringBuilder("Device(");

    sb.append("udid:");
    if (this.udid == null) {
      sb.append("null");
    } else {
      sb.append(this.udid);
    }
    sb.append(", ");
    sb.append("deviceModel:");
    if (this.deviceModel == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceModel);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class DeviceStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new DeviceStandardScheme();
    }
  }

  public static class DeviceStandardScheme extends StandardScheme<Device> {

    @Override
    public void read(TProtocol iprot, Device struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads fields by id in any order until the STOP marker written last by write.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // A field absent from the stream keeps the value the struct already had.
        switch (schemeField.id) {
          case 1: // UDID
            if (schemeField.type == TType.STRING) {
              struct.udid = iprot.readString();
            } else { 
              // A string id arriving with another type is skipped, leaving udid as it was.
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // DEVICE_MODEL
            if (schemeField.type == TType.STRING) {
              struct.deviceModel = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown ids are skipped whole, so the next readFieldBegin is aligned with the
            // stream.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, Device struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Writes only non-null fields, udid before deviceModel, then the stop marker.
      if (struct.udid != null) {
        oprot.writeFieldBegin(UDID_FIELD_DESC);
        oprot.writeString(struct.udid);
        oprot.writeFieldEnd();
      }
      if (struct.deviceModel != null) {
        oprot.writeFieldBegin(DEVICE_MODEL_FIELD_DESC);
        oprot.writeString(struct.deviceModel);
        oprot.writeFieldEnd();
      }
      // The reader's loop ends only on this marker.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static class DeviceTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new DeviceTupleScheme();
    }
  }

  public static class DeviceTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      Device device = (Device) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field marks which values follow.
      BitSet optionals = new BitSet();
      // Bit 0 stands for udid and bit 1 for deviceModel; read tests them in the same order.
      if (device.udid != null) {
        optionals.set(0); }
      if (device.deviceModel != null) {
        optionals.set(1); }
      // E.g. udid set and deviceModel null writes only bit 0, then the udid string and nothing
      // after it.
      oprot.writeBitSet(optionals, 2);
      if (device.udid != null) { oprot.writeString(device.udid); }
      if (device.deviceModel != null) { oprot.writeString(device.deviceModel); }
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      Device device = (Device) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Width 2 must match the writer, since the tuple stream carries no ids to recover from a
      // mismatch.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        device.udid = iprot.readString(); }
      if (incoming.get(1)) {
        device.deviceModel = iprot.readString(); }
    }
  }

  static {
    // SCHEMES was initialized at its declaration above, so the map exists when this block runs.
    SCHEMES.put(StandardScheme.class, new DeviceStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new DeviceTupleSchemeFactory());
  }

  public static final Map<DeviceField, FieldMetaData> metaDataMap;
  static {
    // Metadata is kept in field declaration order, wrapped read-only and registered with Thrift
    // under Device.class.
    Map<DeviceField, FieldMetaData> tmpMap = new EnumMap<>(DeviceField.class);
    tmpMap.put(DeviceField.UDID, new FieldMetaData("udid", (byte) 3,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(DeviceField.DEVICE_MODEL, new FieldMetaData("deviceModel", (byte)  3,
        new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Device.class, metaDataMap);
  }


  public DeviceField fieldForId(int fieldId) {
    // These accessors pass this struct or the DeviceField class to ThriftStructSupport, which does
    // the work.
    return ThriftStructSupport.fieldForId(DeviceField.class, fieldId);
  }

  public boolean isSet(DeviceField field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(DeviceField field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(DeviceField field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public Device deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
