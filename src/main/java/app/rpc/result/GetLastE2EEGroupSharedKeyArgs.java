/*
 * Carries the two arguments of the getLastE2EEGroupSharedKey call, an i32 keyVersion (field 2) and
 * a string chatMid (field 3), with Thrift standard and tuple encodings. Presence is tracked in two
 * different ways. keyVersion is a primitive and uses bit 0 of __isset_bitfield, while chatMid
 * counts as present when it is non-null. Both readers keep that state up to date: they set the bit
 * after reading keyVersion and assign chatMid only when it arrives. Scheme factories and field
 * metadata are registered in the static block when the class is initialised.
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

public class GetLastE2EEGroupSharedKeyArgs
        implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("getLastE2EEGroupSharedKey_args");
  /**
   * Type 8 is the Thrift i32 type; id 2 must agree with case 2 of the standard reader.
   */
  public static final TField KEY_VERSION_FIELD_DESC =
      new TField("keyVersion", (byte) 8, (short) 2);
  /**
   * Type 11 is the Thrift string type; id 3 must agree with case 3 of the standard reader.
   */
  public static final TField CHAT_MID_FIELD_DESC =
      new TField("chatMid", (byte) 11, (short) 3);
  /**
   * Keyed by scheme class; a protocol whose scheme is neither StandardScheme nor TupleScheme finds
   * no factory and fails with a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
  public static final Map<Fields, FieldMetaData> metaDataMap;
  public int keyVersion;
  public String chatMid;
  /**
   * Only bit 0 is used, for keyVersion; chatMid needs no bit because null already marks it absent.
   */
  public byte __isset_bitfield = 0;

  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new GetLastE2EEGroupSharedKeyArgs.StandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new GetLastE2EEGroupSharedKeyArgs.TupleSchemeFactory());
    EnumMap<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
    tmpMap.put(Fields.KEY_VERSION, new FieldMetaData("keyVersion", (byte) 3, new FieldValueMetaData((byte) 8)));
    // "MID" is a typedef name kept in the metadata; the wire value is an ordinary string.
    tmpMap.put(Fields.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetLastE2EEGroupSharedKeyArgs.class, metaDataMap);
  }

  public GetLastE2EEGroupSharedKeyArgs() {}

  public boolean isSetKeyVersion() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  @Override
  public int compareTo(Object other) {
    // The cast comes first, so an unrelated argument type throws ClassCastException before the
    // class comparison below runs.
    GetLastE2EEGroupSharedKeyArgs typedOther = (GetLastE2EEGroupSharedKeyArgs) other;
    int lastComparison;
    // Because of the cast, the runtime classes can only differ when other is a subclass, and then
    // the class names decide the order.
    if (!this.getClass().equals(other.getClass())) {
      lastComparison =
          this.getClass()
              .getName()
              .compareTo(other.getClass().getName());
      return lastComparison;
    } else {
      // keyVersion presence is compared before its value, so an instance with keyVersion unset
      // sorts below one with it set.
      lastComparison =
          Boolean.valueOf(this.isSetKeyVersion())
              .compareTo(typedOther.isSetKeyVersion());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetKeyVersion()) {
          lastComparison =
              TBaseHelper.compareTo(this.keyVersion, typedOther.keyVersion);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        // chatMid presence is compared next, then its text lexicographically; for example "a"
        // against "b" gives a negative result.
        lastComparison =
            Boolean.valueOf(this.isSetChatMid()).compareTo(typedOther.isSetChatMid());
        if (lastComparison != 0) {
          return lastComparison;
        } else {
          if (this.isSetChatMid()) {
            lastComparison = this.chatMid.compareTo(typedOther.chatMid);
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
    } else if (other instanceof GetLastE2EEGroupSharedKeyArgs) {
      GetLastE2EEGroupSharedKeyArgs that = (GetLastE2EEGroupSharedKeyArgs) other;
      // keyVersion is compared as a raw value with its isset bit ignored, so an unset 0 equals a
      // received 0.
      if (this.keyVersion != that.keyVersion) {
        return false;
      } else {
        boolean this_present_chatMid = this.isSetChatMid();
        boolean that_present_chatMid = that.isSetChatMid();
        // Both chatMids null counts as equal, exactly one null counts as unequal, and two non-null
        // values are compared with String.equals.
        return !this_present_chatMid && !that_present_chatMid ? true : this_present_chatMid && that_present_chatMid && this.chatMid.equals(that.chatMid);
      }
    } else {
      return false;
    }
  }

  public boolean isSetChatMid() {
    return this.chatMid != null;
  }

  public void setKeyVersionIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, which agrees with equals but places them all in one bucket.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = LogBuilder.newBuilder("getLastE2EEGroupSharedKey_args(", "keyVersion:");
    // keyVersion is printed even when its bit is cleared.
    LogBuilder.B(sb, this.keyVersion, ", ", "chatMid:");
    // A null chatMid is printed as the text null.
    String chatMidText = this.chatMid;
    if (chatMidText == null) {
      chatMidText = "null";
    }

    return LogBuilder.finish(sb, chatMidText, ")");
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class StandardSchemeImpl extends StandardScheme {
    public StandardSchemeImpl() {}

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      GetLastE2EEGroupSharedKeyArgs struct1 = (GetLastE2EEGroupSharedKeyArgs) struct;
      iprot.readStructBegin();

      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // Type 0 is the STOP marker that ends the struct.
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          return;
        }

        // A matching id with the wrong wire type is skipped like an unknown id, so the field stays
        // unset.
        switch (schemeField.id) {
          case 2:
            if (schemeField.type == 8) {
              struct1.keyVersion = iprot.readI32();
              // Setting the bit right after reading records that keyVersion was present on the
              // wire.
              struct1.setKeyVersionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (schemeField.type == 11) {
              // No bit is needed here; a non-null chatMid is itself the presence marker.
              struct1.chatMid = iprot.readString();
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
      GetLastE2EEGroupSharedKeyArgs struct1 = (GetLastE2EEGroupSharedKeyArgs) struct;
      oprot.writeStructBegin(GetLastE2EEGroupSharedKeyArgs.STRUCT_DESC);
      // The standard writer always sends keyVersion whatever its bit says, but sends chatMid only
      // when it is non-null.
      oprot.writeFieldBegin(GetLastE2EEGroupSharedKeyArgs.KEY_VERSION_FIELD_DESC);
      oprot.writeI32(struct1.keyVersion);
      oprot.writeFieldEnd();
      if (struct1.chatMid != null) {
        oprot.writeFieldBegin(GetLastE2EEGroupSharedKeyArgs.CHAT_MID_FIELD_DESC);
        oprot.writeString(struct1.chatMid);
        oprot.writeFieldEnd();
      }

      // The STOP field ends the struct for the reader's type 0 check.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static class StandardSchemeFactory implements SchemeFactory {
    public StandardSchemeFactory() {}

    @Override
    public IScheme getScheme() {
      return new GetLastE2EEGroupSharedKeyArgs.StandardSchemeImpl();
    }
  }

  public static class TupleSchemeImpl extends TupleScheme {
    public TupleSchemeImpl() {}

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      GetLastE2EEGroupSharedKeyArgs struct1 = (GetLastE2EEGroupSharedKeyArgs) struct;
      // The tuple form writes a two-bit presence set and then only the present values, keyVersion
      // before chatMid. For example, a null chatMid with keyVersion set gives bits {0} and a
      // single i32.
      BitSet optionals = new BitSet();
      if (struct1.isSetKeyVersion()) {
        optionals.set(0);
      }

      if (struct1.isSetChatMid()) {
        optionals.set(1);
      }

      // Width 2 must match readBitSet(2) on the reading side.
      oprot.writeBitSet(optionals, 2);
      if (struct1.isSetKeyVersion()) {
        oprot.writeI32(struct1.keyVersion);
      }

      if (struct1.isSetChatMid()) {
        oprot.writeString(struct1.chatMid);
      }
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      TTupleProtocol iprot1 = (TTupleProtocol) iprot;
      GetLastE2EEGroupSharedKeyArgs struct1 = (GetLastE2EEGroupSharedKeyArgs) struct;
      // Values are read in bit order, and fields whose bits are clear keep their current state.
      BitSet incoming = iprot1.readBitSet(2);
      if (incoming.get(0)) {
        struct1.keyVersion = iprot1.readI32();
        struct1.setKeyVersionIsSet(true);
      }

      if (incoming.get(1)) {
        // A received chatMid becomes non-null, which is all that marks it as present.
        struct1.chatMid = iprot1.readString();
      }
    }
  }

  public static class TupleSchemeFactory implements SchemeFactory {
    public TupleSchemeFactory() {}

    @Override
    public IScheme getScheme() {
      return new GetLastE2EEGroupSharedKeyArgs.TupleSchemeImpl();
    }
  }

  /**
   * The ids 2 and 3 match the field descriptors and the read switch cases.
   */
  public static enum Fields implements TFieldIdEnum {
    KEY_VERSION((short) 2, "keyVersion"),
    CHAT_MID((short) 3, "chatMid");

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
