/*
 * Holds the outcome of a call as a Thrift struct named blockContact_result with one struct-typed
 * field, e, an ErrorInfo at field id 1 that counts as set whenever it is non-null. read and write
 * look up a factory in SCHEMES by the protocol's scheme class. The standard scheme writes tagged
 * fields ending in a STOP marker. The tuple scheme writes a one-bit presence bitset followed by
 * the value. equals and compareTo first check whether e is set on each side and only then compare
 * the values. The generic field accessors at the end hand off to ThriftStructSupport.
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
 * 拉黑联系人结果
 */
public class BlockContactResult implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("blockContact_result");
  /**
   * Type byte 12 is Thrift's STRUCT code, and it is the same tag the standard reader checks before
   * decoding an ErrorInfo for id 1.
   */
  public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short)1);

  /**
   * Keyed by the class a protocol returns from getScheme(). A protocol reporting a class not put
   * here makes SCHEMES.get return null, and read or write then throws NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new BlockContactResultStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new BlockContactResultTupleSchemeFactory());
  }

  /**
   * Null means unset, and isSetE, equals, compareTo, toString and both schemes branch on this null
   * check.
   */
  public ErrorInfo e;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    E((short)1, "e");

    /**
     * Filled once by the static block below from every constant, so it maps the wire name "e" to
     * E.
     */
    public static final Map<String, BlockContactResult._Fields> BY_NAME = new HashMap<String, BlockContactResult._Fields>();

    static {
      for (BlockContactResult._Fields field : EnumSet.allOf(BlockContactResult._Fields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    /**
     * Must match the id in E_FIELD_DESC and the case label in the standard reader, or lookups by
     * id and decoding drift apart.
     */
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

  public static final Map<BlockContactResult._Fields, FieldMetaData> metaDataMap;
  static {
    Map<BlockContactResult._Fields, FieldMetaData> tmpMap = new EnumMap<BlockContactResult._Fields, FieldMetaData>(BlockContactResult._Fields.class);
    // Requirement byte 3 is Thrift's DEFAULT requirement, and the value metadata records only the
    // STRUCT type code, not the ErrorInfo class.
    tmpMap.put(BlockContactResult._Fields.E, new FieldMetaData("e", (byte) 3,
        new FieldValueMetaData((byte) 12)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registering the unmodifiable map lets Thrift's FieldMetaData return this struct's field
    // metadata when asked by class.
    FieldMetaData.addStructMetaDataMap(BlockContactResult.class, metaDataMap);
  }

  public BlockContactResult() {
  }

  /** Returns true if field e is set (has been assigned a value) and false otherwise */
  public boolean isSetE() {
    return this.e != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (!(that instanceof BlockContactResult)) {
      return false;
    }
    BlockContactResult other = (BlockContactResult) that;

    boolean thisHasE = isSetE();
    boolean otherHasE = other.isSetE();
    // The results differ when exactly one side has e set, and when neither is set the block is
    // skipped, so two empty results are equal.
    if (thisHasE || otherHasE) {
      if (!(thisHasE && otherHasE)) {
        return false;
      }
      // Only reached when both sides are non-null, so this.e cannot be null here.
      if (!this.e.equals(other.e)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, so equal objects always share a hash code as equals requires.
    return 0;
  }

  @Override
  public int compareTo(Object o) {
    // The cast throws ClassCastException for any other type, so the class-name comparison below
    // only separates subclasses of this type.
    BlockContactResult other = (BlockContactResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so comparing an unset e against a set one gives -1
    // and the unset result sorts first.
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      // Both sides are set here, and the order is whatever ErrorInfo.compareTo returns.
      lastComparison = this.e.compareTo(other.e);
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
    StringBuilder sb = new StringBuilder("blockContact_result(");

    sb.append("e:");
    if (this.e == null) {
      sb.append("null");
    } else {
      sb.append(this.e);
    }
    sb.append(")");
    return sb.toString();
  }



  public static class BlockContactResultStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new BlockContactResultStandardScheme();
    }
  }

  public static class BlockContactResultStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      BlockContactResult struct = (BlockContactResult) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's STOP marker, the one writeFieldStop emits, and it ends the field
        // loop.
        if (schemeField.type == 0) { //STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // E
            // An id 1 field whose type is not STRUCT is skipped rather than decoded, leaving e
            // unchanged.
            if (schemeField.type == 12) {
              // A fresh ErrorInfo replaces any earlier value, so if id 1 appears twice the last
              // occurrence wins.
              struct.e = new ErrorInfo();
              struct.e.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown field ids are skipped, so a payload carrying extra fields still decodes.
            // Integer.MAX_VALUE is the nesting depth allowed while skipping.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      BlockContactResult struct = (BlockContactResult) base;
      oprot.writeStructBegin(STRUCT_DESC);
      // An unset e is omitted entirely, so an empty result serializes as just the STOP marker.
      if (struct.e != null) {
        oprot.writeFieldBegin(E_FIELD_DESC);
        struct.e.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class BlockContactResultTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new BlockContactResultTupleScheme();
    }
  }

  public static class BlockContactResultTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      BlockContactResult struct = (BlockContactResult) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether e is present. The tuple encoding carries no field ids, so writer and
      // reader must agree on this one-bit layout.
      BitSet optionals = new BitSet();
      if (struct.isSetE()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetE()) {
        struct.e.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      BlockContactResult struct = (BlockContactResult) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // The ErrorInfo follows the bitset only when bit 0 was set, mirroring write.
      if (incoming.get(0)) {
        struct.e = new ErrorInfo();
        struct.e.read(iprot);
      }
    }
  }


  /**
   * The generic field operations below hand off to ThriftStructSupport, passing either this
   * class's _Fields enum or this instance.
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
