/*
 * Carries the two arguments of unblockRecommendation, an int request sequence and a string id, and
 * serializes them through the standard or tuple Thrift scheme chosen from SCHEMES by the protocol.
 * Because reqSeq is a primitive and cannot be null, its presence lives in bit 0 of
 * setFieldsBitField. Both read paths set that bit, and isSetReqSeq tests it, while id's presence
 * is just non-null. compareTo and the tuple scheme consult the bit, but equals, toString and the
 * standard write use reqSeq's raw value without looking at it.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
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

public class UnblockRecommendationArgs
    implements TBase<UnblockRecommendationArgs, UnblockRecommendationArgs.Fields>, Serializable, Cloneable, Comparable<UnblockRecommendationArgs> {
  public static final TStruct STRUCT_DESC = new TStruct("unblockRecommendation_args");

  /**
   * Field id 1 with type code 8, Thrift's I32, matching case 1 in StandardScheme.read.
   */
  public static final TField REQ_SEQ_FIELD_DESC =
      new TField("reqSeq", (byte) 8, (short) 1);
  /**
   * Field id 2 with type code 11, Thrift's STRING.
   */
  public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 2);

  /**
   * Scheme class to factory map, filled once in the static block and used by read and write.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();

  /**
   * Holds 0 until assigned; only the bit in setFieldsBitField tells an unset value from an
   * explicit 0.
   */
  public int reqSeq;
  /**
   * Null means absent, and both write paths then omit it.
   */
  public String id;

  /**
   * Presence flags for primitive fields, one bit each; only bit 0, for reqSeq, is used here.
   */
  public byte setFieldsBitField = 0;

  public static final Map<Fields, FieldMetaData> METADATA_MAP;

  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    Map<Fields, FieldMetaData> map = new EnumMap(Fields.class);
    // The second argument records the field's typedef name in the metadata; the wire type stays 8.
    map
        .put(
            Fields.REQ_SEQ,
            new FieldMetaData(
                "reqSeq", (byte) 3,
                new FieldValueMetaData((byte) 8, "RequestSequence")));
    map
        .put(
            Fields.ID,
            new FieldMetaData(
                "id", (byte) 3,
                new FieldValueMetaData((byte) 11, "MID")));
    // The map is made read-only and registered with FieldMetaData for generic lookup by class.
    METADATA_MAP = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(UnblockRecommendationArgs.class, METADATA_MAP);
  }


  /**
   * Leaves reqSeq at 0 with its bit clear and id null.
   */
  public UnblockRecommendationArgs() {
  }

  public enum Fields implements TFieldIdEnum {

    REQ_SEQ((short)1, "reqSeq"),
    ID((short)2, "id");

    /**
     * Lookup from wire field name to constant, filled from every constant at class load.
     */
    public static final Map<String, Fields> BY_NAME = new HashMap<>();

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    Fields(short thriftFieldId, String fieldName) {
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

  // isset id assignments
  private static final int __REQSEQ_ISSET_ID = 0;


  public boolean isSetId() {
    return this.id != null;
  }

  public boolean isSetReqSeq() {
    // True only after setReqSeqIsSet(true), which both read paths call when field 1 arrives.
    return EncodingUtils.testBit(setFieldsBitField, __REQSEQ_ISSET_ID);
  }


  public void setReqSeqIsSet(boolean value) {
    // setBit returns a new byte, so the result is assigned back; starting from 0 with true the
    // field becomes 1.
    setFieldsBitField = EncodingUtils.setBit(setFieldsBitField, __REQSEQ_ISSET_ID, value);
  }


  @Override
  public int compareTo(UnblockRecommendationArgs other) {
    // instances of any other class compare as equal
    if (!UnblockRecommendationArgs.class.equals(other.getClass())) {
      return 0;
    }

    int comparisonValue = 0;

    // Unset sorts first because false compares below true, so an unset reqSeq against a set one
    // gives -1 before any value is compared.
    comparisonValue = Boolean.valueOf(isSetReqSeq()).compareTo(other.isSetReqSeq());
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetReqSeq()) {
      // Signed int ordering: reqSeq 3 against 7 gives a negative result.
      comparisonValue = TBaseHelper.compareTo(this.reqSeq, other.reqSeq);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    comparisonValue = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetId()) {
      comparisonValue = this.id.compareTo(other.id);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    return 0;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof UnblockRecommendationArgs) {
      return this.equals((UnblockRecommendationArgs) that);
    }
    return false;
  }

  private boolean equals(UnblockRecommendationArgs that) {

    // reqSeq is compared by value alone, so an instance holding 0 with its bit set equals one
    // holding 0 with the bit clear.
    if (this.reqSeq != that.reqSeq) {
      return false;
    }

    boolean this_present_id = this.isSetId();
    boolean that_present_id = that.isSetId();
    // Ids match when both are null or both are non-null and equal.
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id)) {
        return false;
      }
      if (!this.id.equals(that.id)) {
        return false;
      }
    }

    return true;
  }


  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("unblockRecommendation_args(");

    sb.append("reqSeq:");
    // The primitive is printed directly, so an unset reqSeq shows as 0.
    sb.append(this.reqSeq);
    sb.append(", ");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(")");
    return sb.toString();
  }


  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class StandardSchemeFactory implements SchemeFactory {

    @Override
    public IScheme getScheme() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme
      extends org.apache.thrift.scheme.StandardScheme<UnblockRecommendationArgs> {

    @Override
    public void read(TProtocol iprot, UnblockRecommendationArgs unblockRecommendationArgs)
        throws TException {
      TField field;
      iprot.readStructBegin();
      // Reads tagged fields until STOP; order does not matter and a repeated id overwrites the
      // earlier value.
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1: {
            if (field.type == TType.I32) {
              unblockRecommendationArgs.reqSeq = iprot.readI32();
              // Marking the bit right after the read keeps isSetReqSeq in step with the value.
              unblockRecommendationArgs.setReqSeqIsSet(true);
            } else {
              // A wrong type for id 1 is skipped, leaving reqSeq and its bit as they were.
              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            break;
          }
          case 2: {
            if (field.type == TType.STRING) {
              unblockRecommendationArgs.id = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            break;
          }
          // Unknown ids are skipped, so extra fields from a peer do not stop the read.
          default: {
            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
          }
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, UnblockRecommendationArgs unblockRecommendationArgs)
        throws TException {
      oprot.writeStructBegin(UnblockRecommendationArgs.STRUCT_DESC);
      // reqSeq is written on every call, even with its bit clear, so an unset instance sends 0
      // under id 1 and a standard reader marks it set.
      oprot
          .writeFieldBegin(UnblockRecommendationArgs.REQ_SEQ_FIELD_DESC);
      oprot.writeI32(unblockRecommendationArgs.reqSeq);
      oprot.writeFieldEnd();
      // id is written only when non-null.
      if (unblockRecommendationArgs.id != null) {
        oprot
            .writeFieldBegin(UnblockRecommendationArgs.ID_FIELD_DESC);
        oprot.writeString(unblockRecommendationArgs.id);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }


  public static class TupleSchemeFactory implements SchemeFactory {

    @Override
    public IScheme getScheme() {
      return new TupleScheme();
    }
  }

  public static class TupleScheme
      extends org.apache.thrift.scheme.TupleScheme<UnblockRecommendationArgs> {

    @Override
    public void write(TProtocol prot, UnblockRecommendationArgs struct)
        throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      // Bit 0 follows the isset flag, not the value, so an unset reqSeq is left out of tuple
      // output altogether.
      if (struct.isSetReqSeq()) {
        optionals.set(0);
      }
      if (struct.isSetId()) {
        optionals.set(1);
      }
      // Values follow the two-bit mask in fixed order with no ids, so read must use the same width
      // and order.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetReqSeq()) {
        oprot.writeI32(struct.reqSeq);
      }
      if (struct.isSetId()) {
        oprot.writeString(struct.id);
      }
    }

    @Override
    public void read(TProtocol prot, UnblockRecommendationArgs struct)
        throws TException {
      // The cast holds when SCHEMES picked this scheme, since only a tuple protocol reports the
      // tuple scheme class.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.reqSeq = iprot.readI32();
        // Sets the bit so isSetReqSeq reflects the value just read; clear bits leave fields
        // untouched.
        struct.setReqSeqIsSet(true);
      }
      if (incoming.get(1)) {
        struct.id = iprot.readString();
      }
    }
  }


  /**
   * These members hand this object and its Fields enum to ThriftStructSupport, which does the
   * work.
   */
  public Fields fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(Fields.class, fieldId);
  }

  public boolean isSet(Fields field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(Fields field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(Fields field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public UnblockRecommendationArgs deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
