/*
 * Carries a title string and a createdTimeMillis long, and converts them to and from Thrift wire
 * form by the same scheme dispatch as the other structs shown. title's presence is its nullness,
 * while the primitive timestamp's presence is bit 0 of __isset_bitfield, which only the two read
 * paths set. The standard writer always emits the timestamp, but the tuple writer emits it only
 * when that bit is set, so the two layouts can differ for the same object.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetGroupCallUrlInfoResponse implements TBase<GetGroupCallUrlInfoResponse, GetGroupCallUrlInfoResponse.GetGroupCallUrlInfoResponseField>, Serializable, Cloneable, Comparable<GetGroupCallUrlInfoResponse> {
  public static final TStruct STRUCT_DESC = new TStruct("GetGroupCallUrlInfoResponse");

  /**
   * Field id 1 with string type 11 carries title; id 2 with i64 type 10 carries the timestamp.
   */
  public static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)1);

  public static final TField CREATED_TIME_MILLIS_FIELD_DESC = new TField("createdTimeMillis", (byte)10, (short)2);

  /**
   * Lookup key is the protocol's scheme class. An unregistered class yields null here, and the
   * chained getScheme() call then throws NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    schemes.put(StandardScheme.class, new GetGroupCallUrlInfoResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetGroupCallUrlInfoResponseTupleSchemeFactory());
  }

  public String title;

  /**
   * A primitive defaulting to 0, so it cannot signal absence itself; its presence is tracked in
   * __isset_bitfield.
   */
  public long createdTimeMillis;

  public enum GetGroupCallUrlInfoResponseField implements TFieldIdEnum {
    TITLE((short)1, "title"),

    CREATED_TIME_MILLIS((short)2, "createdTimeMillis");

    /**
     * Filled during enum initialization with the keys "title" and "createdTimeMillis".
     */
    public static final Map<String, GetGroupCallUrlInfoResponseField> byName = new HashMap<String, GetGroupCallUrlInfoResponseField>();

    static {
      for (GetGroupCallUrlInfoResponseField field : EnumSet.allOf(GetGroupCallUrlInfoResponseField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    GetGroupCallUrlInfoResponseField(short thriftId, String fieldName) {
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

  // isset id assignments
  private static final int __CREATEDTIMEMILLIS_ISSET_ID = 0;
  /**
   * Only bit __CREATEDTIMEMILLIS_ISSET_ID (0) is used, and it is set when a timestamp is decoded.
   * Assigning createdTimeMillis directly leaves the bit as it was, and the tuple writer then omits
   * the value.
   */
  public byte __isset_bitfield = 0;
  public static final Map<GetGroupCallUrlInfoResponseField, FieldMetaData> metaDataMap;
  static {
    Map<GetGroupCallUrlInfoResponseField, FieldMetaData> tmpMap = new EnumMap<GetGroupCallUrlInfoResponseField, FieldMetaData>(GetGroupCallUrlInfoResponseField.class);
    tmpMap.put(GetGroupCallUrlInfoResponseField.TITLE, new FieldMetaData("title", (byte)3, 
        new FieldValueMetaData((byte)11)));
    // Besides the i64 type, this records the typedef name "Timestamp" for metadata readers.
    tmpMap.put(GetGroupCallUrlInfoResponseField.CREATED_TIME_MILLIS, new FieldMetaData("createdTimeMillis", (byte)3, 
        new FieldValueMetaData((byte)10, "Timestamp")));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
  }

  static {
    // Registers the metadata under this class so generic Thrift code can find it by class.
    FieldMetaData.addStructMetaDataMap(GetGroupCallUrlInfoResponse.class, metaDataMap);
  }

  public GetGroupCallUrlInfoResponse() {
  }

  public int compareTo(GetGroupCallUrlInfoResponse other) {
    throw new RuntimeException("thrift compaction");
  }

  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Both read and write use the same scheme dispatch, so a given protocol always gets the same
    // layout in each direction.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetGroupCallUrlInfoResponse(");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    sb.append(", ");
    sb.append("createdTimeMillis:");
    // Printed even when unset, so an absent timestamp shows as 0.
    sb.append(this.createdTimeMillis);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  

  public static class GetGroupCallUrlInfoResponseStandardSchemeFactory implements SchemeFactory {
    public GetGroupCallUrlInfoResponseStandardScheme getScheme() {
      return new GetGroupCallUrlInfoResponseStandardScheme();
    }
  }

  public static class GetGroupCallUrlInfoResponseStandardScheme extends StandardScheme<GetGroupCallUrlInfoResponse> {

    /**
     * Reads field headers until type 0 appears, matching fields by id. A wrong type or an unknown
     * id is skipped, and fields absent from the wire keep their earlier values.
     */
    public void read(TProtocol iprot, GetGroupCallUrlInfoResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TITLE
            if (schemeField.type == 11) {
              struct.title = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // CREATED_TIME_MILLIS
            if (schemeField.type == 10) {
              struct.createdTimeMillis = iprot.readI64();
              // EncodingUtils.setBit returns a new byte instead of changing one in place, so the
              // result must be stored back. The bit is set only after the value has been read.
              struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, __CREATEDTIMEMILLIS_ISSET_ID, true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, GetGroupCallUrlInfoResponse struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // title is written only when non-null.
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      // Written without checking the presence bit, so an unset timestamp goes out as 0, and the
      // reader then marks it as present.
      oprot.writeFieldBegin(CREATED_TIME_MILLIS_FIELD_DESC);
      oprot.writeI64(struct.createdTimeMillis);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class GetGroupCallUrlInfoResponseTupleSchemeFactory implements SchemeFactory {
    public GetGroupCallUrlInfoResponseTupleScheme getScheme() {
      return new GetGroupCallUrlInfoResponseTupleScheme();
    }
  }

  public static class GetGroupCallUrlInfoResponseTupleScheme extends TupleScheme<GetGroupCallUrlInfoResponse> {

    @Override
    public void write(TProtocol prot, GetGroupCallUrlInfoResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks title and bit 1 marks the timestamp, and the values follow in that order.
      // Example: title "a" with the timestamp bit clear gives {0} and then "a"; createdTimeMillis
      // is not sent even if it holds a nonzero value.
      BitSet optionals = new BitSet();
      if (struct.title != null) {
        optionals.set(0);
      }
      if (EncodingUtils.testBit(struct.__isset_bitfield, __CREATEDTIMEMILLIS_ISSET_ID)) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.title != null) {
        oprot.writeString(struct.title);
      }
      if (EncodingUtils.testBit(struct.__isset_bitfield, __CREATEDTIMEMILLIS_ISSET_ID)) {
        oprot.writeI64(struct.createdTimeMillis);
      }
    }

    @Override
    public void read(TProtocol prot, GetGroupCallUrlInfoResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same two bits the writer sent. Each value is read only when its bit is set, and
      // the timestamp bit is set again after reading, as in the standard path.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.title = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.createdTimeMillis = iprot.readI64();
        struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, __CREATEDTIMEMILLIS_ISSET_ID, true);
      }
    }
  }


  public GetGroupCallUrlInfoResponseField fieldForId(int fieldId) {
    // Forwards the lookup to ThriftStructSupport with this struct's enum class; the other generic
    // accessors below forward in the same way.
    return ThriftStructSupport.fieldForId(GetGroupCallUrlInfoResponseField.class, fieldId);
  }

  public boolean isSet(GetGroupCallUrlInfoResponseField field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(GetGroupCallUrlInfoResponseField field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(GetGroupCallUrlInfoResponseField field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public GetGroupCallUrlInfoResponse deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
