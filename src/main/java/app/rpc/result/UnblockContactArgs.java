/*
 * Holds the arguments of the unblockContact call and converts them to and from Thrift protocols:
 * an int request sequence (field 1) and two strings, id (field 2) and reference (field 3). read
 * and write pick StandardScheme or TupleScheme from SCHEMES by the protocol's scheme class. The
 * strings use null for unset, while the primitive reqSeq tracks presence in bit 0 of
 * issetBitfield, which both readers set after storing a value. The standard writer always emits
 * reqSeq; the tuple writer does so only when its bit is set. The generic TBase accessors delegate
 * to ThriftStructSupport.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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
import org.apache.thrift.TException;

public class UnblockContactArgs implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("unblockContact_args");
  /**
   * Type code 8 with id 1, matched by case 1 of the standard reader.
   */
  public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
  public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 2);
  /**
   * Both string fields use type code 11; ids 2 and 3 must match the field enum and the reader's
   * cases.
   */
  public static final TField REFERENCE_FIELD_DESC =
      new TField("reference", (byte) 11, (short) 3);
  /**
   * Keyed by scheme class and looked up with protocol.getScheme(); an unregistered scheme gets
   * null and a NullPointerException in read or write.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
  public static final Map<UnblockContactArgsField, FieldMetaData> META_DATA_MAP;
  public String id;
  public String reference;
  /**
   * A primitive cannot be null, so a value of 0 alone cannot show whether reqSeq was supplied; the
   * bit in issetBitfield records that.
   */
  public int reqSeq;
  // Bit 0 records whether reqSeq has been set.
  public byte issetBitfield = 0;

  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    EnumMap<UnblockContactArgsField, FieldMetaData> tmpMap =
        new EnumMap<>(UnblockContactArgsField.class);
    // Each value metadata records a type name string alongside the base type code; reference
    // carries none.
    tmpMap.put(UnblockContactArgsField.REQ_SEQ,
        new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8,
            "RequestSequence")));
    tmpMap.put(UnblockContactArgsField.ID, new FieldMetaData("id", (byte) 3,
        new FieldValueMetaData((byte) 11, "MID")));
    tmpMap.put(UnblockContactArgsField.REFERENCE,
        new FieldMetaData("reference", (byte) 3,
            new FieldValueMetaData((byte) 11)));
    // Made unmodifiable and registered with FieldMetaData under this class for Thrift's metadata
    // lookups.
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData
        .addStructMetaDataMap(UnblockContactArgs.class,
            META_DATA_MAP);
  }

  public boolean isSetId() {
    return id != null;
  }

  public boolean isSetReference() {
    return reference != null;
  }

  /**
   * Tests bit 0 of issetBitfield; assigning reqSeq directly does not change that bit.
   */
  public boolean isSetReqSeq() {
    return EncodingUtils.testBit(this.issetBitfield, 0);
  }

  /**
   * Compares reqSeq presence, then its value, then id presence and value, then reference presence
   * and value, stopping at the first nonzero result; unset sorts before set. Example: both have
   * reqSeq set, 5 against 7, so TBaseHelper.compareTo gives a negative result and the string
   * fields are never looked at.
   */
  @Override public int compareTo(Object obj) {
    UnblockContactArgs other = (UnblockContactArgs) obj;
    int result;
    if (!UnblockContactArgs.class.equals(other.getClass())) {
      result = UnblockContactArgs.class.getName().compareTo(UnblockContactArgs.class.getName());
    } else {
      result = Boolean.valueOf(this.isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
      // The assignment inside the condition keeps the value comparison's result, so a nonzero
      // value falls through to the final return.
      if (result == 0 && (!this.isSetReqSeq()
          || (result = TBaseHelper.compareTo(this.reqSeq, other.reqSeq)) == 0)) {
        result = Boolean.valueOf(this.isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
        if (result == 0 && (!this.isSetId() || (result = this.id.compareTo(other.id)) == 0)) {
          result = Boolean.valueOf(this.isSetReference())
              .compareTo(Boolean.valueOf(other.isSetReference()));
          if (result == 0) {
            if (this.isSetReference()) {
              result = this.reference.compareTo(other.reference);
              if (result != 0) {
                return result;
              }
            }

            // Reached when all three fields tie, including when reference is unset on both sides.
            result = 0;
          }
        }
      }
    }

    return result;
  }

  /**
   * Both readers call this right after assigning reqSeq. Code that assigns reqSeq directly must
   * call it too, or the tuple writer will leave the value out.
   */
  public void setReqSeqIsSet(boolean value) {
    this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, value);
  }

  /**
   * reqSeq is compared by value, and each string matches when both are null or both are equal;
   * null or another class gives false.
   */
  public boolean equals(Object obj) {
    boolean result = false;
    if (obj == null) {
      return false;
    } else {
      if (obj instanceof UnblockContactArgs) {
        UnblockContactArgs other = (UnblockContactArgs) obj;
        if (this.reqSeq == other.reqSeq) {
          boolean thisSet = this.isSetId();
          boolean otherSet = other.isSetId();
          if (!thisSet && !otherSet || thisSet && otherSet && this.id.equals(other.id)) {
            thisSet = this.isSetReference();
            otherSet = other.isSetReference();
            if (!thisSet && !otherSet
                || thisSet && otherSet && this.reference.equals(other.reference)) {
              result = true;
            }
          }
        }
      }

      return result;
    }
  }

  public void read(TProtocol protocol) throws TException {
    SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  /**
   * reqSeq is printed through LogBuilder.appendIntField, which is also handed the separator and
   * the next label; null strings print as the text null.
   */
  public String toString() {
    StringBuilder builder =
        LogBuilder.startToString("unblockContact_args(", "reqSeq:");
    int reqSeq = this.reqSeq;
    LogBuilder.appendIntField(builder, reqSeq, ", ", "id:");
    String value = this.id;
    if (value == null) {
      builder.append("null");
    } else {
      builder.append(value);
    }

    builder.append(", ");
    builder.append("reference:");
    value = this.reference;
    if (value == null) {
      builder.append("null");
    } else {
      builder.append(value);
    }

    builder.append(")");
    return builder.toString();
  }

  public void write(TProtocol protocol) throws TException {
    SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  /**
   * Same value for every instance, so equal objects always share a hash code.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Maps each field to its Thrift id and name; ids must stay in step with the descriptors and the
   * reader's cases.
   */
  public enum UnblockContactArgsField implements TFieldIdEnum {
    REQ_SEQ((short) 1, "reqSeq"),
    ID((short) 2, "id"),
    REFERENCE((short) 3, "reference");

    public static final Map<String, UnblockContactArgsField> BY_NAME = new HashMap<>();

    static {
      // Fills BY_NAME once at class load for lookup by field name.
      Iterator iterator = EnumSet.allOf(UnblockContactArgsField.class).iterator();

      while (iterator.hasNext()) {
        UnblockContactArgsField field = (UnblockContactArgsField) iterator.next();
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final String fieldName;
    public final short thriftFieldId;

    UnblockContactArgsField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this.thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  public static class StandardSchemeFactory implements SchemeFactory {
    public StandardSchemeFactory() {
    }

    public IScheme getScheme() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
    public StandardScheme() {
    }

    /**
     * Writes reqSeq unconditionally, so an unset reqSeq goes out as its current value (0 on a new
     * object), while null strings are omitted.
     */
    public void write(TProtocol protocol, TBase struct) throws TException {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      // Has no effect besides throwing NullPointerException when struct is null.
      args.getClass();
      protocol.writeStructBegin(UnblockContactArgs.STRUCT_DESC);
      protocol.writeFieldBegin(UnblockContactArgs.REQ_SEQ_FIELD_DESC);
      protocol.writeI32(args.reqSeq);
      protocol.writeFieldEnd();
      if (args.id != null) {
        protocol.writeFieldBegin(UnblockContactArgs.ID_FIELD_DESC);
        protocol.writeString(args.id);
        protocol.writeFieldEnd();
      }

      if (args.reference != null) {
        protocol.writeFieldBegin(UnblockContactArgs.REFERENCE_FIELD_DESC);
        protocol.writeString(args.reference);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Reads until a type 0 stop marker. Wrong-typed or unknown fields are skipped, a repeated id
     * overwrites the earlier value, and fields absent from the input are not reset.
     */
    public void read(TProtocol protocol, TBase struct) throws TException {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      protocol.readStructBegin();

      while (true) {
        TField field = protocol.readFieldBegin();
        byte fieldType = field.type;
        if (field.type == 0) {
          protocol.readStructEnd();
          args.getClass();
          return;
        }

        switch (field.id) {
          case 1:
            if (fieldType == 8) {
              args.reqSeq = protocol.readI32();
              // Records presence, since the int value alone cannot show it.
              args.setReqSeqIsSet(true);
            } else {
              // Integer.MAX_VALUE as the depth puts no practical nesting limit on skip.
              TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          case 2:
            if (field.type == 11) {
              args.id = protocol.readString();
            } else {
              TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (field.type == 11) {
              args.reference = protocol.readString();
            } else {
              TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
        }

        protocol.readFieldEnd();
      }
    }
  }

  public static class TupleSchemeFactory implements SchemeFactory {
    public TupleSchemeFactory() {
    }

    public IScheme getScheme() {
      return new TupleScheme();
    }
  }

  public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
    public TupleScheme() {
    }

    /**
     * Writes a three-bit presence set (bit 0 reqSeq, bit 1 id, bit 2 reference), then only the
     * present values in that order. Example: reqSeq 5 set, id null and reference "x" give bits {0,
     * 2}, followed by the int 5 and the string "x".
     */
    public void write(TProtocol protocol, TBase struct) throws TException {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
      BitSet optionals = new BitSet();
      if (args.isSetReqSeq()) {
        optionals.set(0);
      }

      if (args.isSetId()) {
        optionals.set(1);
      }

      if (args.isSetReference()) {
        optionals.set(2);
      }

      tupleProtocol.writeBitSet(optionals, 3);
      if (args.isSetReqSeq()) {
        tupleProtocol.writeI32(args.reqSeq);
      }

      if (args.isSetId()) {
        tupleProtocol.writeString(args.id);
      }

      if (args.isSetReference()) {
        tupleProtocol.writeString(args.reference);
      }
    }

    /**
     * Reads the three bits and then only the marked values in the writer's order, setting the
     * reqSeq bit when that value arrives; unmarked fields keep their previous values.
     */
    public void read(TProtocol protocol, TBase struct) throws TException {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
      BitSet incoming = tupleProtocol.readBitSet(3);
      if (incoming.get(0)) {
        args.reqSeq = tupleProtocol.readI32();
        args.setReqSeqIsSet(true);
      }

      if (incoming.get(1)) {
        args.id = tupleProtocol.readString();
      }

      if (incoming.get(2)) {
        args.reference = tupleProtocol.readString();
      }
    }
  }

  /**
   * This and the accessors below defer entirely to ThriftStructSupport, passing this struct or its
   * field enum class.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(UnblockContactArgsField.class, fieldId);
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
