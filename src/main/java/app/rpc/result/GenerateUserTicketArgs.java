/*
 * Carries the two arguments of the generateUserTicket call, an i64 expirationTime (field 3) and an
 * i32 maxUseCount (field 4), and reads and writes them in the Thrift standard and tuple encodings.
 * Primitive fields cannot be null, so presence is tracked in __isset_bitfield, with bit 0 for
 * expirationTime and bit 1 for maxUseCount. Both readers set those bits as they decode, and the
 * tuple writer and compareTo consult them. equals and toString use the raw values and ignore the
 * bits. The static block wires up the scheme factories and field metadata when the class is
 * initialised, before any read or write.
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
import org.apache.thrift.TException;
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

public class GenerateUserTicketArgs
        implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("generateUserTicket_args");
  /**
   * Type 10 is the Thrift i64 type; id 3 has to match case 3 in StandardSchemeImpl.read.
   */
  public static final TField EXPIRATION_TIME_FIELD_DESC =
      new TField("expirationTime", (byte) 10, (short) 3);
  /**
   * Type 8 is the Thrift i32 type; id 4 has to match case 4 in StandardSchemeImpl.read.
   */
  public static final TField MAX_USE_COUNT_FIELD_DESC =
      new TField("maxUseCount", (byte) 8, (short) 4);
  /**
   * Keyed by scheme class; read and write look up the entry for the protocol's getScheme(), and
   * any other scheme class yields null and a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
  public static final Map<Fields, FieldMetaData> metaDataMap;
  public long expirationTime;
  public int maxUseCount;
  /**
   * Both bits start cleared, so a new instance reports neither field set even though both values
   * are 0. Assigning the public fields directly does not set the bits, and the tuple writer then
   * leaves those values out.
   */
  public byte __isset_bitfield = 0;

  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new GenerateUserTicketArgs.StandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new GenerateUserTicketArgs.TupleSchemeFactory());
    EnumMap<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
    // The "Timestamp" string is a typedef name recorded in the metadata; on the wire the value is
    // a plain i64.
    tmpMap.put(Fields.EXPIRATION_TIME, new FieldMetaData("expirationTime", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
    tmpMap.put(Fields.MAX_USE_COUNT, new FieldMetaData("maxUseCount", (byte) 3, new FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GenerateUserTicketArgs.class, metaDataMap);
  }

  public GenerateUserTicketArgs() {}

  public boolean isSetExpirationTime() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  @Override
  public int compareTo(Object other) {
    // The cast runs first, so an argument of an unrelated type throws ClassCastException.
    GenerateUserTicketArgs typedOther = (GenerateUserTicketArgs) other;
    int lastComparison;
    if (!GenerateUserTicketArgs.class.equals(other.getClass())) {
      lastComparison =
          GenerateUserTicketArgs.class
              .getName()
              .compareTo(GenerateUserTicketArgs.class.getName());
      return lastComparison;
    } else {
      // Each field compares presence first and value second. For example, if this has only
      // expirationTime set and the other has nothing set, true versus false gives a positive
      // result before any value is looked at.
      lastComparison =
          Boolean.valueOf(this.isSetExpirationTime())
              .compareTo(typedOther.isSetExpirationTime());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetExpirationTime()) {
          // Values are compared only when both sides have the bit set, for example 100 against 200
          // gives a negative result.
          lastComparison =
              TBaseHelper.compareTo(this.expirationTime, typedOther.expirationTime);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison =
            Boolean.valueOf(this.isSetMaxUseCount())
                .compareTo(typedOther.isSetMaxUseCount());
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (this.isSetMaxUseCount()) {
            lastComparison =
                TBaseHelper.compareTo(this.maxUseCount, typedOther.maxUseCount);
            if (lastComparison != 0) {
              return lastComparison;
            }
          }

          return 0;
        }
      }
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    } else if (other instanceof GenerateUserTicketArgs) {
      GenerateUserTicketArgs that = (GenerateUserTicketArgs) other;
      // Only the raw values are compared. An unset expirationTime of 0 therefore equals one that
      // was read as 0 and flagged, and instances that differ only in their isset bits are equal.
      return this.expirationTime != that.expirationTime ? false : this.maxUseCount == that.maxUseCount;
    } else {
      return false;
    }
  }

  public boolean isSetMaxUseCount() {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setExpirationTimeIsSet(boolean value) {
    // setBit returns a new byte instead of changing the field, so the result must be assigned
    // back; bit 0 belongs to expirationTime.
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  @Override
  public int hashCode() {
    // The constant hash of 0 agrees with equals but puts every instance in the same bucket.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = LogBuilder.newBuilder("generateUserTicket_args(", "expirationTime:");
    // Both values are printed whatever the state of the isset bits, so an unset field shows as 0.
    LogBuilder.C(sb, this.expirationTime, ", ", "maxUseCount:");
    return LogBuilder.finish(sb, this.maxUseCount, ")");
  }

  public void setMaxUseCountIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class StandardSchemeImpl extends StandardScheme {
    public StandardSchemeImpl() {}

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      GenerateUserTicketArgs struct1 = (GenerateUserTicketArgs) struct;
      iprot.readStructBegin();

      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          return;
        }

        // Each case checks the wire type as well as the id. On a mismatch the value is skipped and
        // its bit stays cleared, so the field still reports unset.
        switch (schemeField.id) {
          case 3:
            if (schemeField.type == 10) {
              struct1.expirationTime = iprot.readI64();
              // The bit is set right after the value is read, so presence reflects what actually
              // arrived on the wire.
              struct1.setExpirationTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 4:
            if (schemeField.type == 8) {
              struct1.maxUseCount = iprot.readI32();
              struct1.setMaxUseCountIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }

        iprot.readFieldEnd();
      }
    }

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      GenerateUserTicketArgs struct1 = (GenerateUserTicketArgs) struct;
      oprot.writeStructBegin(GenerateUserTicketArgs.STRUCT_DESC);
      // The standard writer sends expirationTime whatever its isset bit says, so a fresh instance
      // sends 0.
      oprot.writeFieldBegin(GenerateUserTicketArgs.EXPIRATION_TIME_FIELD_DESC);
      oprot.writeI64(struct1.expirationTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(GenerateUserTicketArgs.MAX_USE_COUNT_FIELD_DESC);
      // After the field header for id 4, the maxUseCount value is handed to LogBuilder.G, and the
      // standard write ends there.
      LogBuilder.G(oprot, struct1.maxUseCount);
    }
  }

  public static class StandardSchemeFactory implements SchemeFactory {
    public StandardSchemeFactory() {}

    @Override
    public IScheme getScheme() {
      return new GenerateUserTicketArgs.StandardSchemeImpl();
    }
  }

  public static class TupleSchemeImpl extends TupleScheme {
    public TupleSchemeImpl() {}

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      GenerateUserTicketArgs struct1 = (GenerateUserTicketArgs) struct;
      // Only set fields go into the tuple encoding. If only maxUseCount is set, the bitset is {1}
      // and just the i32 follows it.
      BitSet optionals = new BitSet();
      if (struct1.isSetExpirationTime()) {
        optionals.set(0);
      }

      if (struct1.isSetMaxUseCount()) {
        optionals.set(1);
      }

      // Width 2 must match readBitSet(2); values follow in bit order, expirationTime first.
      oprot.writeBitSet(optionals, 2);
      if (struct1.isSetExpirationTime()) {
        oprot.writeI64(struct1.expirationTime);
      }

      if (struct1.isSetMaxUseCount()) {
        oprot.writeI32(struct1.maxUseCount);
      }
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      TTupleProtocol iprot1 = (TTupleProtocol) iprot;
      GenerateUserTicketArgs struct1 = (GenerateUserTicketArgs) struct;
      // Each value is read only when its bit is set, in the same order the writer used; absent
      // fields keep their current values and bits.
      BitSet incoming = iprot1.readBitSet(2);
      if (incoming.get(0)) {
        struct1.expirationTime = iprot1.readI64();
        struct1.setExpirationTimeIsSet(true);
      }

      if (incoming.get(1)) {
        struct1.maxUseCount = iprot1.readI32();
        // Restoring the isset bit keeps the decoded instance's presence the same as the sender's.
        struct1.setMaxUseCountIsSet(true);
      }
    }
  }

  public static class TupleSchemeFactory implements SchemeFactory {
    public TupleSchemeFactory() {}

    @Override
    public IScheme getScheme() {
      return new GenerateUserTicketArgs.TupleSchemeImpl();
    }
  }

  /**
   * The ids 3 and 4 are the same numbers as the field descriptors and the read switch cases, and
   * changing one without the others breaks decoding.
   */
  public static enum Fields implements TFieldIdEnum {
    EXPIRATION_TIME((short) 3, "expirationTime"),
    MAX_USE_COUNT((short) 4, "maxUseCount");

    public static final Map<String, Fields> byName = new HashMap();
    public final short thriftFieldId;
    public final String fieldName;

    private Fields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return this.thriftFieldId;
    }

    @Override
    public String getFieldName() {
      return this.fieldName;
    }

    static {
      Iterator iterator = EnumSet.allOf(Fields.class).iterator();

      while (iterator.hasNext()) {
        Fields field = (Fields) iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }

  /**
   * These reflective accessors, deepCopy and clear all delegate to ThriftStructSupport, passing
   * either this struct or the Fields enum class.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(Fields.class, fieldId);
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
