/*
 * Holds one end-to-end encryption public key record and converts it to and from Thrift wire
 * formats. Callers fill the public fields directly or through setFieldValue. The three numeric
 * fields each carry a presence bit in issetBitfield, while keyData counts as present whenever it
 * is non-null. read and write look up a serializer in SCHEMES by the protocol's scheme class:
 * either the field-tagged standard scheme or the compact tuple scheme, which needs writer and
 * reader to walk the fields in the same order. Equality, hashing and ordering look at which fields
 * are present, and at the values of only those fields.
 */
package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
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
 * A user's public key for end-to-end encryption, as registered with and served by the talk
 * service: key version, key id, the key bytes and when the key was created. Field ids as in the
 * older jp.quatenex.talk.protocol.thriftv1.E2EEPublicKey.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class E2EEPublicKey implements TBase<E2EEPublicKey, E2EEPublicKey.Fields>, Serializable, Cloneable, Comparable<E2EEPublicKey> {
  public static final TStruct STRUCT_DESC = new TStruct("E2EEPublicKey");
  // The type bytes are Thrift's TType codes (8 I32, 11 STRING, 10 I64) and the short is the field
  // id. Ids 1, 2, 4 and 5 must match Fields and the cases in the standard reader; no field here
  // uses id 3.
  public static final TField VERSION_FIELD_DESC = new TField("version", (byte) 8, (short) 1);
  public static final TField KEY_ID_FIELD_DESC = new TField("keyId", (byte) 8, (short) 2);
  public static final TField KEY_DATA_FIELD_DESC = new TField("keyData", (byte) 11, (short) 4);
  public static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 5);

  // Maps a protocol's scheme class to the factory that builds the matching serializer. read and
  // write look the protocol up here, so a protocol reporting any other scheme class finds no
  // entry.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Assigning version, keyId or createdTime directly does not set the presence bit. Such a value
  // is still treated as absent by isSet, hashCode, compareTo and the tuple writer until the
  // matching set...IsSet(true) call.
  public int version;
  public int keyId;
  // Has no presence bit: non-null means present, and assigning null is how it is cleared.
  public ByteBuffer keyData;
  public long createdTime;
  // one bit per primitive field, in field order: version, keyId, createdTime
  private byte issetBitfield = 0;

  public E2EEPublicKey() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public E2EEPublicKey(E2EEPublicKey other) {
    // Copying the bit field carries over which numeric fields are present, not just their values.
    this.issetBitfield = other.issetBitfield;
    this.version = other.version;
    this.keyId = other.keyId;
    // copyBinary gives the copy its own buffer, so changing one key's bytes afterwards does not
    // show in the other. A null keyData stays null.
    this.keyData = TBaseHelper.copyBinary(other.keyData);
    this.createdTime = other.createdTime;
  }

  // Goes through the copy constructor, so the same presence bits and a separate key buffer apply.
  public E2EEPublicKey deepCopy() {
    return new E2EEPublicKey(this);
  }

  // Resets presence as well as values, so afterwards the key compares equal to a freshly built
  // instance.
  public void clear() {
    this.version = 0;
    this.keyId = 0;
    this.keyData = null;
    this.createdTime = 0;
    this.issetBitfield = 0;
  }

  // Bit 0 is version, bit 1 keyId and bit 2 createdTime. The setters flip only that one bit and
  // leave the stored number untouched.
  public boolean isSetVersion() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setVersionIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  public boolean isSetKeyId() {
    return EncodingUtils.testBit(issetBitfield, 1);
  }

  public void setKeyIdIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 1, value);
  }

  public boolean isSetKeyData() {
    return this.keyData != null;
  }

  public boolean isSetCreatedTime() {
    return EncodingUtils.testBit(issetBitfield, 2);
  }

  public void setCreatedTimeIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 2, value);
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Returns null for an id with no field, such as 3. Passing that null on to isSet, getFieldValue
  // or setFieldValue fails when the switch reads it.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case VERSION:
        return isSetVersion();
      case KEY_ID:
        return isSetKeyId();
      case KEY_DATA:
        return isSetKeyData();
      case CREATED_TIME:
        return isSetCreatedTime();
      default:
        // Reachable only with a constant added to Fields but not handled in this switch.
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case VERSION:
        // Returns the stored number even when its presence bit is clear, for example 0 after
        // clear(). Check isSet first to tell an absent field from a zero.
        return this.version;
      case KEY_ID:
        return this.keyId;
      case KEY_DATA:
        return this.keyData;
      case CREATED_TIME:
        return this.createdTime;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case VERSION:
        // A null value clears only the presence bit and leaves the old number in place. A non-null
        // value must be an Integer, or the cast throws ClassCastException.
        if (value == null) {
          setVersionIsSet(false);
        } else {
          this.version = (Integer) value;
          setVersionIsSet(true);
        }
        break;
      case KEY_ID:
        if (value == null) {
          setKeyIdIsSet(false);
        } else {
          this.keyId = (Integer) value;
          setKeyIdIsSet(true);
        }
        break;
      case KEY_DATA:
        // Needs no flag: storing null both clears the value and marks it absent.
        this.keyData = (ByteBuffer) value;
        break;
      case CREATED_TIME:
        if (value == null) {
          setCreatedTimeIsSet(false);
        } else {
          // Must be a Long; an Integer here fails the cast.
          this.createdTime = (Long) value;
          setCreatedTimeIsSet(true);
        }
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // instanceof also rejects null, so equals(null) is false. Otherwise two keys are equal exactly
    // when compareTo finds no difference.
    if (!(that instanceof E2EEPublicKey)) {
      return false;
    }
    return compareTo((E2EEPublicKey) that) == 0;
  }

  @Override
  public int hashCode() {
    // Hashes only present fields, in field order, to agree with equals. Two keys that differ only
    // in an absent field's leftover number therefore hash alike.
    List<Object> list = new ArrayList<Object>();
    if (isSetVersion()) {
      list.add(this.version);
    }
    if (isSetKeyId()) {
      list.add(this.keyId);
    }
    if (isSetKeyData()) {
      list.add(this.keyData);
    }
    if (isSetCreatedTime()) {
      list.add(this.createdTime);
    }
    return list.hashCode();
  }

  public int compareTo(E2EEPublicKey other) {
    // Objects of a different class are ordered by class name. A null argument fails here at
    // other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // For each field in id order, presence is compared first, then values only when both keys have
    // the field. Boolean ordering puts absent before present: if this key lacks version and the
    // other has it, false.compareTo(true) gives -1.
    lastComparison = Boolean.valueOf(isSetVersion()).compareTo(other.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion() && (lastComparison = TBaseHelper.compareTo(this.version, other.version)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetKeyId()).compareTo(other.isSetKeyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeyId() && (lastComparison = TBaseHelper.compareTo(this.keyId, other.keyId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetKeyData()).compareTo(other.isSetKeyData());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeyData() && (lastComparison = TBaseHelper.compareTo(this.keyData, other.keyData)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCreatedTime() && (lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // A TTupleProtocol reports TupleScheme and other protocols report StandardScheme. Each call
    // builds a fresh serializer through the factory.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints every field whether present or not, so an absent number shows its stored value.
    // keyData goes through ByteBuffer.toString, which shows position, limit and capacity rather
    // than the bytes, or null.
    StringBuilder sb = new StringBuilder("E2EEPublicKey(");
    sb.append("version:").append(this.version);
    sb.append(", ");
    sb.append("keyId:").append(this.keyId);
    sb.append(", ");
    sb.append("keyData:").append(this.keyData);
    sb.append(", ");
    sb.append("createdTime:").append(this.createdTime);
    sb.append(")");
    return sb.toString();
  }

  /** The key bytes, or null when the struct carries none. */
  public byte[] getPublicKey() {
    // Returns the buffer's remaining bytes as an array. A null keyData gives null rather than an
    // empty array.
    return this.keyData == null ? null : TBaseHelper.byteBufferToByteArray(this.keyData);
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new E2EEPublicKeyStandardScheme();
    }
  }

  private static class E2EEPublicKeyStandardScheme extends StandardScheme<E2EEPublicKey> {
    /**
     * Reads tagged fields in whatever order they arrive until the STOP marker. A field is taken
     * only when both its id and its wire type match. Otherwise, and for unknown ids such as 3, the
     * value is skipped so the stream stays aligned. Nothing is cleared first, so fields missing
     * from the input keep what the struct already held.
     */
    public void read(TProtocol iprot, E2EEPublicKey struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // VERSION
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.version = _v;
              struct.setVersionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // KEY_ID
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.keyId = _v;
              struct.setKeyIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // KEY_DATA
            if (schemeField.type == TType.STRING) {
              // Stores a copy of the bytes just read instead of the buffer the protocol handed
              // back.
              ByteBuffer _v = TBaseHelper.copyBinary(iprot.readBinary());
              struct.keyData = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // CREATED_TIME
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.createdTime = _v;
              struct.setCreatedTimeIsSet(true);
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

    /**
     * version, keyId and createdTime are written unconditionally, so a field never marked present
     * goes out as its stored value, for instance 0. Only keyData is left out, and only when it is
     * null. A standard reader then marks all three numbers present.
     */
    public void write(TProtocol oprot, E2EEPublicKey struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(VERSION_FIELD_DESC);
      oprot.writeI32(struct.version);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(KEY_ID_FIELD_DESC);
      oprot.writeI32(struct.keyId);
      oprot.writeFieldEnd();
      if (struct.keyData != null) {
        oprot.writeFieldBegin(KEY_DATA_FIELD_DESC);
        oprot.writeBinary(struct.keyData);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new E2EEPublicKeyTupleScheme();
    }
  }

  private static class E2EEPublicKeyTupleScheme extends TupleScheme<E2EEPublicKey> {
    /**
     * Writes a 4-bit presence mask, then only the present values in the fixed order version,
     * keyId, keyData, createdTime. For example, with only keyId and keyData present the mask has
     * bits 1 and 2 set and is followed by one i32 and one binary. No field ids are sent, so the
     * reader must use the same bit positions and order.
     */
    public void write(TProtocol prot, E2EEPublicKey struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetVersion()) {
        optionals.set(0);
      }
      if (struct.isSetKeyId()) {
        optionals.set(1);
      }
      if (struct.isSetKeyData()) {
        optionals.set(2);
      }
      if (struct.isSetCreatedTime()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetVersion()) {
        oprot.writeI32(struct.version);
      }
      if (struct.isSetKeyId()) {
        oprot.writeI32(struct.keyId);
      }
      if (struct.isSetKeyData()) {
        oprot.writeBinary(struct.keyData);
      }
      if (struct.isSetCreatedTime()) {
        oprot.writeI64(struct.createdTime);
      }
    }

    public void read(TProtocol prot, E2EEPublicKey struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors write: bit n of the mask says whether the nth value follows. Fields whose bit is
      // clear keep their previous contents.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        int _v = iprot.readI32();
        struct.version = _v;
        struct.setVersionIsSet(true);
      }
      if (incoming.get(1)) {
        int _v = iprot.readI32();
        struct.keyId = _v;
        struct.setKeyIdIsSet(true);
      }
      if (incoming.get(2)) {
        ByteBuffer _v = TBaseHelper.copyBinary(iprot.readBinary());
        struct.keyData = _v;
      }
      if (incoming.get(3)) {
        long _v = iprot.readI64();
        struct.createdTime = _v;
        struct.setCreatedTimeIsSet(true);
      }
    }
  }

  // Pairs each field with its Thrift id and name; the ids jump from 2 to 4.
  public enum Fields implements TFieldIdEnum {
    VERSION((short) 1, "version"),
    KEY_ID((short) 2, "keyId"),
    KEY_DATA((short) 4, "keyData"),
    CREATED_TIME((short) 5, "createdTime");

    /**
     * Filled once when the enum loads and keyed by the exact names shown. Lookups are
     * case-sensitive, and an unknown name gives null.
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
     * Returns null for any id without a field, including 3, 0 and negative ids.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return VERSION;
        case 2:
          return KEY_ID;
        case 4:
          return KEY_DATA;
        case 5:
          return CREATED_TIME;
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
