/*
 * Carries a channel token and its expiry as a Thrift struct with two optional fields. The token
 * counts as set when it is non-null. The long expiresAt cannot be null, so bit 0 of issetBitfield
 * records whether it was set, and read, setFieldValue, clear and the copy constructor keep that
 * bit together with the value. read and write choose between the standard scheme, which tags every
 * field, and the tuple scheme, which writes a two-bit presence mask and then the present values.
 * Equality, ordering and hashing cover only the set fields.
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
 * A token for a channel's web pages (issueChannelToken), and the server time in milliseconds at
 * which it expires.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChannelToken implements TBase<ChannelToken, ChannelToken.Fields>, Serializable, Cloneable, Comparable<ChannelToken> {
  public static final TStruct STRUCT_DESC = new TStruct("ChannelToken");
  // Type code 11 is a string and 10 a 64-bit int; the short is the field id that read matches on.
  public static final TField TOKEN_FIELD_DESC = new TField("token", (byte) 11, (short) 1);
  public static final TField EXPIRES_AT_FIELD_DESC = new TField("expiresAt", (byte) 10, (short) 2);

  // Keyed by the scheme class a protocol reports; each read or write builds a new scheme object
  // from the matching factory.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  public String token;
  public long expiresAt;
  // one bit per primitive field, in field order: expiresAt
  private byte issetBitfield = 0;

  public ChannelToken() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public ChannelToken(ChannelToken other) {
    // The bitfield is copied along with the value, so a copy of an unset expiresAt is unset too,
    // even if it holds a number.
    this.issetBitfield = other.issetBitfield;
    this.token = other.token;
    this.expiresAt = other.expiresAt;
  }

  public ChannelToken deepCopy() {
    return new ChannelToken(this);
  }

  public void clear() {
    this.token = null;
    this.expiresAt = 0;
    this.issetBitfield = 0;
  }

  public boolean isSetToken() {
    return this.token != null;
  }

  public boolean isSetExpiresAt() {
    // Tests only bit 0, not the value, so an expiresAt of 0 with the bit set counts as set.
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setExpiresAtIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case TOKEN:
        return isSetToken();
      case EXPIRES_AT:
        return isSetExpiresAt();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case TOKEN:
        return this.token;
      case EXPIRES_AT:
        return this.expiresAt;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case TOKEN:
        this.token = (String) value;
        break;
      case EXPIRES_AT:
        if (value == null) {
          // A null unsets expiresAt but leaves its old number in place, which hashCode and
          // compareTo then ignore; any other value must be a Long, so an Integer throws
          // ClassCastException.
          setExpiresAtIsSet(false);
        } else {
          this.expiresAt = (Long) value;
          setExpiresAtIsSet(true);
        }
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ChannelToken)) {
      return false;
    }
    return compareTo((ChannelToken) that) == 0;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // With token "t" set and expiresAt unset, the hash is that of the list ["t"]; with expiresAt 5
    // also set, the list is ["t", 5L].
    if (isSetToken()) {
      list.add(this.token);
    }
    if (isSetExpiresAt()) {
      list.add(this.expiresAt);
    }
    return list.hashCode();
  }

  public int compareTo(ChannelToken other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // For each field, token first, unset sorts before set; expiresAt values compare numerically
    // only when both are set.
    lastComparison = Boolean.valueOf(isSetToken()).compareTo(other.isSetToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetToken() && (lastComparison = TBaseHelper.compareTo(this.token, other.token)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetExpiresAt()).compareTo(other.isSetExpiresAt());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExpiresAt() && (lastComparison = TBaseHelper.compareTo(this.expiresAt, other.expiresAt)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // The chosen scheme fills this object in place, so fields missing from the input keep their
    // current values and, for expiresAt, their isset bit.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // expiresAt is printed whether set or not, so an unset one shows the number it holds, which is
    // 0 after clear.
    StringBuilder sb = new StringBuilder("ChannelToken(");
    sb.append("token:").append(this.token);
    sb.append(", ");
    sb.append("expiresAt:").append(this.expiresAt);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ChannelTokenStandardScheme();
    }
  }

  private static class ChannelTokenStandardScheme extends StandardScheme<ChannelToken> {
    public void read(TProtocol iprot, ChannelToken struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // TOKEN
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.token = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // EXPIRES_AT
            // An expiresAt sent with any type but I64 is skipped, so it stays unset rather than
            // being read with the wrong width.
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.expiresAt = _v;
              struct.setExpiresAtIsSet(true);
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

    public void write(TProtocol oprot, ChannelToken struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.token != null) {
        oprot.writeFieldBegin(TOKEN_FIELD_DESC);
        oprot.writeString(struct.token);
        oprot.writeFieldEnd();
      }
      // expiresAt is written even when unset, as its current number, so a token whose expiry was
      // never set reads back with expiresAt 0 and the bit set.
      oprot.writeFieldBegin(EXPIRES_AT_FIELD_DESC);
      oprot.writeI64(struct.expiresAt);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ChannelTokenTupleScheme();
    }
  }

  private static class ChannelTokenTupleScheme extends TupleScheme<ChannelToken> {
    public void write(TProtocol prot, ChannelToken struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for token and bit 1 for expiresAt; unlike the standard writer, this one
      // leaves an unset expiresAt out.
      BitSet optionals = new BitSet();
      if (struct.isSetToken()) {
        optionals.set(0);
      }
      if (struct.isSetExpiresAt()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetToken()) {
        oprot.writeString(struct.token);
      }
      if (struct.isSetExpiresAt()) {
        oprot.writeI64(struct.expiresAt);
      }
    }

    public void read(TProtocol prot, ChannelToken struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the two-bit mask and then only the flagged values, in the order the writer put them.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.token = _v;
      }
      if (incoming.get(1)) {
        long _v = iprot.readI64();
        struct.expiresAt = _v;
        struct.setExpiresAtIsSet(true);
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    TOKEN((short) 1, "token"),
    EXPIRES_AT((short) 2, "expiresAt");

    /**
     * Built once from all constants, so findByName maps "token" and "expiresAt" to their fields
     * and gives null for any other name.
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
     * Returns null for any id other than 1 and 2.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return TOKEN;
        case 2:
          return EXPIRES_AT;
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
