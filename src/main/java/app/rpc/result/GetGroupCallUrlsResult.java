/*
 * Carries the outcome of a getGroupCallUrls call as a Thrift struct with two struct fields.
 * success is a GetGroupCallUrlsResponse at field id 0, and error is an ErrorInfo sent under the
 * wire name "e" at id 1. Each field counts as set when non-null, and those null checks drive
 * equals, compareTo, toString and both encodings. read and write pick a scheme from SCHEMES by the
 * protocol's scheme class. The standard scheme writes each non-null field tagged by id and ends
 * with STOP, while the tuple scheme writes a two-bit presence bitset and then the set values in id
 * order.
 */
package app.rpc.result;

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
import org.apache.thrift.TException;

/**
 * 群通话取链接结果
 */
public class GetGroupCallUrlsResult implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("getGroupCallUrls_result");
  /**
   * Id 0 with STRUCT type 12; the reader's case 0 and the tuple scheme's bit 0 both correspond to
   * this field.
   */
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short)0);
  /**
   * The wire name stays "e" although the Java field is called error, so toString and the metadata
   * use "e" while the code reads and writes error.
   */
  public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short)1);

  /**
   * A protocol whose getScheme() class is absent here makes SCHEMES.get return null, and read or
   * write then throws NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new GetGroupCallUrlsResultStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new GetGroupCallUrlsResultTupleSchemeFactory());
  }

  public GetGroupCallUrlsResponse success;
  /**
   * Null means unset; isSetE tests this field, as the class has no field named e.
   */
  public ErrorInfo error;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Ids 0 and 1 must agree with the descriptors above, the reader's case labels and the tuple
     * bit positions, or decoding assigns values to the wrong field.
     */
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    /**
     * Built from every constant in the static block, so it maps "success" to SUCCESS and "e" to E.
     */
    public static final Map<String, GetGroupCallUrlsResult._Fields> BY_NAME = new HashMap<String, GetGroupCallUrlsResult._Fields>();

    static {
      for (GetGroupCallUrlsResult._Fields field : EnumSet.allOf(GetGroupCallUrlsResult._Fields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    _Fields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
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

  public static final Map<GetGroupCallUrlsResult._Fields, FieldMetaData> metaDataMap;
  static {
    Map<GetGroupCallUrlsResult._Fields, FieldMetaData> tmpMap = new EnumMap<GetGroupCallUrlsResult._Fields, FieldMetaData>(GetGroupCallUrlsResult._Fields.class);
    // SUCCESS records its concrete class through StructMetaData, while E records only the STRUCT
    // type code. Both use requirement byte 3, Thrift's DEFAULT.
    tmpMap.put(GetGroupCallUrlsResult._Fields.SUCCESS, new FieldMetaData("success", (byte) 3,
        new StructMetaData((byte) 12, GetGroupCallUrlsResponse.class)));
    tmpMap.put(GetGroupCallUrlsResult._Fields.E, new FieldMetaData("e", (byte) 3,
        new FieldValueMetaData((byte) 12)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetGroupCallUrlsResult.class, metaDataMap);
  }

  public GetGroupCallUrlsResult() {
  }

  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    return this.success != null;
  }

  /** Returns true if field e is set (has been assigned a value) and false otherwise */
  public boolean isSetE() {
    return this.error != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (!(that instanceof GetGroupCallUrlsResult)) {
      return false;
    }
    GetGroupCallUrlsResult other = (GetGroupCallUrlsResult) that;

    boolean thisHasSuccess = isSetSuccess();
    boolean otherHasSuccess = other.isSetSuccess();
    // Exactly one side having success set makes the results unequal.
    if (thisHasSuccess || otherHasSuccess) {
      if (!(thisHasSuccess && otherHasSuccess)) {
        return false;
      }
      // comparing two success values is not supported
      throw new RuntimeException("thrift compaction");
    }

    boolean thisHasE = isSetE();
    boolean otherHasE = other.isSetE();
    // Same presence rule for error: one side set and the other not means unequal, and neither set
    // skips the check.
    if (thisHasE || otherHasE) {
      if (!(thisHasE && otherHasE)) {
        return false;
      }
      // Reached only when both errors are non-null.
      if (!this.error.equals(other.error)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, so equal objects always share a hash code.
    return 0;
  }

  @Override
  public int compareTo(Object o) {
    // The cast throws ClassCastException for other types, so the class-name comparison only
    // separates subclasses.
    GetGroupCallUrlsResult other = (GetGroupCallUrlsResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order: success presence first, then its value, then error presence
    // and value, and the first nonzero step decides. For example, set success against unset gives
    // 1.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      lastComparison = this.success.compareTo(other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      // Both errors are non-null here, so the order comes from ErrorInfo.compareTo.
      lastComparison = this.error.compareTo(other.error);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Both fields are printed under their wire names, so an empty instance prints
    // getGroupCallUrls_result(success:null, e:null).
    StringBuilder sb = new StringBuilder("getGroupCallUrls_result(");

    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }
    sb.append(")");
    return sb.toString();
  }



  public static class GetGroupCallUrlsResultStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new GetGroupCallUrlsResultStandardScheme();
    }
  }

  public static class GetGroupCallUrlsResultStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { //STOP
          break;
        }
        switch (schemeField.id) {
          // Each case decodes only when the type tag is STRUCT; any other type is skipped and the
          // field keeps its prior value.
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // A fresh object replaces any earlier value, so a repeated id keeps its last
              // occurrence.
              struct.success = new GetGroupCallUrlsResponse();
              struct.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.type == 12) {
              struct.error = new ErrorInfo();
              struct.error.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Ids other than 0 and 1 are skipped, so a payload with extra fields still decodes.
            // Integer.MAX_VALUE is the nesting depth allowed while skipping.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in id order and only when non-null, so an empty result is just the STOP
      // marker.
      if (struct.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        struct.success.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.error != null) {
        oprot.writeFieldBegin(E_FIELD_DESC);
        struct.error.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class GetGroupCallUrlsResultTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new GetGroupCallUrlsResultTupleScheme();
    }
  }

  public static class GetGroupCallUrlsResultTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks success and bit 1 marks error; with only error set, the bitset holds just bit
      // 1 and only the ErrorInfo follows.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      // The width of 2 must equal readBitSet(2) in read, because the tuple encoding has no field
      // ids to realign on.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSuccess()) {
        struct.success.write(oprot);
      }
      if (struct.isSetE()) {
        struct.error.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      // Values are read in the order write emitted them, success before error; swapping the order
      // would decode each value into the wrong type.
      if (incoming.get(0)) {
        struct.success = new GetGroupCallUrlsResponse();
        struct.success.read(iprot);
      }
      if (incoming.get(1)) {
        struct.error = new ErrorInfo();
        struct.error.read(iprot);
      }
    }
  }


  /**
   * The generic field operations below hand off to ThriftStructSupport with this class's _Fields
   * enum or this instance.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
