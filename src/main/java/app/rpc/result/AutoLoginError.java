/*
 * Carries an error code, a reason text and a string-to-string parameter map as a Thrift exception,
 * so it can be thrown as well as read from or written to a protocol. read and write pick the
 * standard encoding (field ids and types) or the tuple encoding (presence bits, then values) from
 * the protocol's scheme class through SCHEMES. reason and parameterMap count as set when non-null.
 * code is a primitive whose presence lives in bit 0 of issetBitfield, kept by setCodeIsSet and the
 * readers. That presence decides equals, hashCode, compareTo and what the tuple writer sends.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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
 * The exception of the channel service (issueChannelToken, getReturnUrlWithRequestTokenForAutoLogin):
 * an error code, a reason text and extra parameters. It is thrown as is by the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AutoLoginError extends TException implements TBase<AutoLoginError, AutoLoginError.Fields>, Serializable, Cloneable, Comparable<AutoLoginError> {
  // The standard writer emits the struct name ChannelException, not the class name. Ids 1 to 3
  // with types 8 (i32), 11 (string) and 13 (map) must match both readers and Fields.
  public static final TStruct STRUCT_DESC = new TStruct("ChannelException");
  public static final TField CODE_FIELD_DESC = new TField("code", (byte) 8, (short) 1);
  public static final TField REASON_FIELD_DESC = new TField("reason", (byte) 11, (short) 2);
  public static final TField PARAMETER_MAP_FIELD_DESC = new TField("parameterMap", (byte) 13, (short) 3);

  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // code means something only while isSetCode is true; an unset code still holds a number, 0 after
  // clear or whatever was last assigned.
  public int code;
  public String reason;
  public Map<String, String> parameterMap;
  // one bit per primitive field, in field order: code
  private byte issetBitfield = 0;

  public AutoLoginError() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public AutoLoginError(AutoLoginError other) {
    // The bit field is copied along with code, so the copy reports the same presence for code; the
    // map becomes a new HashMap with the same entries.
    this.issetBitfield = other.issetBitfield;
    this.code = other.code;
    this.reason = other.reason;
    this.parameterMap = other.parameterMap == null ? null : new HashMap<String, String>(other.parameterMap);
  }

  public AutoLoginError deepCopy() {
    return new AutoLoginError(this);
  }

  public void clear() {
    this.code = 0;
    this.reason = null;
    this.parameterMap = null;
    // Clearing the bit field is what makes isSetCode false; zeroing code alone would leave it
    // reported as set.
    this.issetBitfield = 0;
  }

  public boolean isSetCode() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setCodeIsSet(boolean value) {
    // Only bit 0 is set or cleared here; code keeps its number either way.
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  public boolean isSetReason() {
    return this.reason != null;
  }

  public boolean isSetParameterMap() {
    return this.parameterMap != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case CODE:
        return isSetCode();
      case REASON:
        return isSetReason();
      case PARAMETER_MAP:
        return isSetParameterMap();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case CODE:
        // Returns code boxed as an Integer even when its bit is clear.
        return this.code;
      case REASON:
        return this.reason;
      case PARAMETER_MAP:
        return this.parameterMap;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case CODE:
        // A null value only clears the presence bit and leaves the old number in code; any other
        // value must be an Integer or the cast throws.
        if (value == null) {
          setCodeIsSet(false);
        } else {
          this.code = (Integer) value;
          setCodeIsSet(true);
        }
        break;
      case REASON:
        this.reason = (String) value;
        break;
      case PARAMETER_MAP:
        this.parameterMap = (Map<String, String>) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Equality is compareTo returning 0, so presence and values must both match.
    if (!(that instanceof AutoLoginError)) {
      return false;
    }
    return compareTo((AutoLoginError) that) == 0;
  }

  @Override
  public int hashCode() {
    // Unset fields are left out, in field order. With code 5 set, reason "r" and no map, the hash
    // is that of the list [5, "r"].
    List<Object> list = new ArrayList<Object>();
    if (isSetCode()) {
      list.add(this.code);
    }
    if (isSetReason()) {
      list.add(this.reason);
    }
    if (isSetParameterMap()) {
      list.add(this.parameterMap);
    }
    return list.hashCode();
  }

  public int compareTo(AutoLoginError other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Fields are compared in id order, presence first. An instance whose code bit is clear sorts
    // before one whose bit is set, whatever the numbers, and code values are compared only when
    // both bits are set.
    lastComparison = Boolean.valueOf(isSetCode()).compareTo(other.isSetCode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCode() && (lastComparison = TBaseHelper.compareTo(this.code, other.code)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetReason()).compareTo(other.isSetReason());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReason() && (lastComparison = TBaseHelper.compareTo(this.reason, other.reason)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetParameterMap()).compareTo(other.isSetParameterMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParameterMap() && (lastComparison = TBaseHelper.compareTo(this.parameterMap, other.parameterMap)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol chooses the encoding: TTupleProtocol reports TupleScheme, and other protocols
    // report StandardScheme.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AutoLoginError(");
    sb.append("code:").append(this.code);
    sb.append(", ");
    sb.append("reason:").append(this.reason);
    sb.append(", ");
    sb.append("parameterMap:").append(this.parameterMap);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new AutoLoginErrorStandardScheme();
    }
  }

  private static class AutoLoginErrorStandardScheme extends StandardScheme<AutoLoginError> {
    /**
     * Reads until STOP, and a code read from the wire also sets its bit. Unknown ids and
     * mismatched types are skipped, and fields absent from the input keep their earlier values.
     */
    public void read(TProtocol iprot, AutoLoginError struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // CODE
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.code = _v;
              struct.setCodeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // REASON
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.reason = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PARAMETER_MAP
            if (schemeField.type == TType.MAP) {
              TMap _n0 = iprot.readMapBegin();
              // Sized at twice the entry count to limit rehashing; if a key repeats, the last
              // value read wins.
              Map<String, String> _v = new HashMap<String, String>(2 * _n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                String _e0k = iprot.readString();
                String _e0v = iprot.readString();
                _v.put(_e0k, _e0v);
              }
              iprot.readMapEnd();
              struct.parameterMap = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, AutoLoginError struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // code is written even when its bit is clear, so a reader of this encoding always ends up
      // with code set, at 0 when it was never assigned.
      oprot.writeFieldBegin(CODE_FIELD_DESC);
      oprot.writeI32(struct.code);
      oprot.writeFieldEnd();
      // A null reason or map is omitted, and the reader then leaves that field as it was.
      if (struct.reason != null) {
        oprot.writeFieldBegin(REASON_FIELD_DESC);
        oprot.writeString(struct.reason);
        oprot.writeFieldEnd();
      }
      if (struct.parameterMap != null) {
        oprot.writeFieldBegin(PARAMETER_MAP_FIELD_DESC);
        // The map header records string key and value types and the entry count, which the reader
        // uses to loop.
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.parameterMap.size()));
        for (Map.Entry<String, String> _e0 : struct.parameterMap.entrySet()) {
          oprot.writeString(_e0.getKey());
          oprot.writeString(_e0.getValue());
        }
        oprot.writeMapEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new AutoLoginErrorTupleScheme();
    }
  }

  private static class AutoLoginErrorTupleScheme extends TupleScheme<AutoLoginError> {
    public void write(TProtocol prot, AutoLoginError struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bits 0, 1 and 2 stand for code, reason and parameterMap, and the values follow in that
      // order without ids, so read must test the bits in the same order. Unlike the standard
      // writer, this one does not send an unset code at all.
      BitSet optionals = new BitSet();
      if (struct.isSetCode()) {
        optionals.set(0);
      }
      if (struct.isSetReason()) {
        optionals.set(1);
      }
      if (struct.isSetParameterMap()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetCode()) {
        oprot.writeI32(struct.code);
      }
      if (struct.isSetReason()) {
        oprot.writeString(struct.reason);
      }
      if (struct.isSetParameterMap()) {
        // Only the entry count is written, not the key and value types, so the reader assumes
        // strings.
        oprot.writeI32(struct.parameterMap.size());
        for (Map.Entry<String, String> _e0 : struct.parameterMap.entrySet()) {
          oprot.writeString(_e0.getKey());
          oprot.writeString(_e0.getValue());
        }
      }
    }

    public void read(TProtocol prot, AutoLoginError struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 3 must match the width write uses.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        int _v = iprot.readI32();
        struct.code = _v;
        struct.setCodeIsSet(true);
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.reason = _v;
      }
      if (incoming.get(2)) {
        // Rebuilds the map header locally with string types and the count read from the stream.
        TMap _n0 = new TMap(TType.STRING, TType.STRING, iprot.readI32());
        Map<String, String> _v = new HashMap<String, String>(2 * _n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          String _e0k = iprot.readString();
          String _e0v = iprot.readString();
          _v.put(_e0k, _e0v);
        }
        struct.parameterMap = _v;
      }
    }
  }

  // Ties each field's Thrift id and name to a constant used by isSet, getFieldValue and
  // setFieldValue.
  public enum Fields implements TFieldIdEnum {
    CODE((short) 1, "code"),
    REASON((short) 2, "reason"),
    PARAMETER_MAP((short) 3, "parameterMap");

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
     * Returns null for ids this exception does not define, and fieldForId passes that null on.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return CODE;
        case 2:
          return REASON;
        case 3:
          return PARAMETER_MAP;
        default:
          return null;
      }
    }

    /**
     * A case-sensitive lookup in byName, which is filled once from every constant; returns null
     * for an unknown name.
     */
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
