/*
 * Holds the RSA key reply as a Thrift struct of four optional strings, each set when it is not
 * null. SCHEMES routes read and write to a field-tagged scheme or a headerless tuple scheme,
 * chosen by the protocol's scheme class. Both schemes write only the set fields, in id order 1 to
 * 4. Equality, ordering and hashing compare set-ness before value, field by field in that order.
 * The Fields enum links wire ids and names to the generic accessors.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * An RSA public key for encrypting a login credential (getAuthRSAKey, getRSAKeyInfo): its id, which
 * the encrypted request names as cipherKeyId, the modulus and exponent in hex, and the session key
 * that is encrypted together with the credential (see RsaPasswordEncryptor).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RsaKey implements TBase<RsaKey, RsaKey.Fields>, Serializable, Cloneable, Comparable<RsaKey> {
  // The struct's wire name is RSAKey, which differs from the class name that toString prints. The
  // four field descriptors all use type code 11, which is TType.STRING, with ids 1 to 4.
  public static final TStruct STRUCT_DESC = new TStruct("RSAKey");
  public static final TField KEY_ID_FIELD_DESC = new TField("keyId", (byte) 11, (short) 1);
  public static final TField NVALUE_FIELD_DESC = new TField("nvalue", (byte) 11, (short) 2);
  public static final TField EVALUE_FIELD_DESC = new TField("evalue", (byte) 11, (short) 3);
  public static final TField SESSION_KEY_FIELD_DESC = new TField("sessionKey", (byte) 11, (short) 4);

  // Keyed by the scheme class a protocol reports. read and write fetch a fresh scheme from here on
  // each call, and only StandardScheme and TupleScheme have entries.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Null means unset, and an unset field is left out by both schemes. An empty string counts as
  // set and is written.
  public String keyId;
  public String nvalue;
  public String evalue;
  public String sessionKey;

  public RsaKey() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public RsaKey(RsaKey other) {
    // Strings are immutable, so copying the references gives a copy that changes to this object
    // cannot reach.
    this.keyId = other.keyId;
    this.nvalue = other.nvalue;
    this.evalue = other.evalue;
    this.sessionKey = other.sessionKey;
  }

  public RsaKey deepCopy() {
    // Goes through the copy constructor, with no serialization round trip.
    return new RsaKey(this);
  }

  public void clear() {
    // After clear every isSet method returns false, and the key writes as an empty struct.
    this.keyId = null;
    this.nvalue = null;
    this.evalue = null;
    this.sessionKey = null;
  }

  public boolean isSetKeyId() {
    return this.keyId != null;
  }

  public boolean isSetNvalue() {
    return this.nvalue != null;
  }

  public boolean isSetEvalue() {
    return this.evalue != null;
  }

  public boolean isSetSessionKey() {
    return this.sessionKey != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // Reports set-ness by field constant; the default branch throws for any constant not listed.
  public boolean isSet(Fields field) {
    switch (field) {
      case KEY_ID:
        return isSetKeyId();
      case NVALUE:
        return isSetNvalue();
      case EVALUE:
        return isSetEvalue();
      case SESSION_KEY:
        return isSetSessionKey();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case KEY_ID:
        return this.keyId;
      case NVALUE:
        return this.nvalue;
      case EVALUE:
        return this.evalue;
      case SESSION_KEY:
        return this.sessionKey;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case KEY_ID:
        // A non-String value fails the cast with ClassCastException, and null unsets the field.
        this.keyId = (String) value;
        break;
      case NVALUE:
        this.nvalue = (String) value;
        break;
      case EVALUE:
        this.evalue = (String) value;
        break;
      case SESSION_KEY:
        this.sessionKey = (String) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Two keys are equal exactly when compareTo finds the same fields set with equal strings. A
    // null argument fails instanceof and gives false.
    if (!(that instanceof RsaKey)) {
      return false;
    }
    return compareTo((RsaKey) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields enter the list, in id order. For example, a key with just keyId "k" and
    // evalue "e" set hashes as the list [k, e].
    List<Object> list = new ArrayList<Object>();
    if (isSetKeyId()) {
      list.add(this.keyId);
    }
    if (isSetNvalue()) {
      list.add(this.nvalue);
    }
    if (isSetEvalue()) {
      list.add(this.evalue);
    }
    if (isSetSessionKey()) {
      list.add(this.sessionKey);
    }
    return list.hashCode();
  }

  public int compareTo(RsaKey other) {
    // Objects of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Set-ness decides first: false sorts before true. If this key lacks keyId and the other has
    // it, the result is -1 regardless of the other fields.
    lastComparison = Boolean.valueOf(isSetKeyId()).compareTo(other.isSetKeyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // TBaseHelper compares strings with String.compareTo, so the order is by text, not numeric
    // value: "10" sorts before "9".
    if (isSetKeyId() && (lastComparison = TBaseHelper.compareTo(this.keyId, other.keyId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetNvalue()).compareTo(other.isSetNvalue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNvalue() && (lastComparison = TBaseHelper.compareTo(this.nvalue, other.nvalue)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetEvalue()).compareTo(other.isSetEvalue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEvalue() && (lastComparison = TBaseHelper.compareTo(this.evalue, other.evalue)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSessionKey()).compareTo(other.isSetSessionKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionKey() && (lastComparison = TBaseHelper.compareTo(this.sessionKey, other.sessionKey)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Reading overwrites only fields present in the input; fields the input omits keep their
    // earlier values.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RsaKey(");
    sb.append("keyId:").append(this.keyId);
    sb.append(", ");
    sb.append("nvalue:").append(this.nvalue);
    sb.append(", ");
    sb.append("evalue:").append(this.evalue);
    sb.append(", ");
    sb.append("sessionKey:").append(this.sessionKey);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new RsaKeyStandardScheme();
    }
  }

  private static class RsaKeyStandardScheme extends StandardScheme<RsaKey> {
    public void read(TProtocol iprot, RsaKey struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Each field must match both its id and the STRING type. A mismatch of either is skipped
        // without failing the read.
        switch (schemeField.id) {
          case 1: // KEY_ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.keyId = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NVALUE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.nvalue = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // EVALUE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.evalue = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SESSION_KEY
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.sessionKey = _v;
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

    public void write(TProtocol oprot, RsaKey struct) throws TException {
      // Writes each set field with its header in id order, then the STOP marker that ends the
      // reader's loop.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.keyId != null) {
        oprot.writeFieldBegin(KEY_ID_FIELD_DESC);
        oprot.writeString(struct.keyId);
        oprot.writeFieldEnd();
      }
      if (struct.nvalue != null) {
        oprot.writeFieldBegin(NVALUE_FIELD_DESC);
        oprot.writeString(struct.nvalue);
        oprot.writeFieldEnd();
      }
      if (struct.evalue != null) {
        oprot.writeFieldBegin(EVALUE_FIELD_DESC);
        oprot.writeString(struct.evalue);
        oprot.writeFieldEnd();
      }
      if (struct.sessionKey != null) {
        oprot.writeFieldBegin(SESSION_KEY_FIELD_DESC);
        oprot.writeString(struct.sessionKey);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new RsaKeyTupleScheme();
    }
  }

  private static class RsaKeyTupleScheme extends TupleScheme<RsaKey> {
    public void write(TProtocol prot, RsaKey struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form writes a 4-bit presence set, then only the present strings, in id order.
      // For example, with keyId, nvalue and evalue set but no sessionKey, bits 0 to 2 go out,
      // followed by three strings.
      BitSet optionals = new BitSet();
      if (struct.isSetKeyId()) {
        optionals.set(0);
      }
      if (struct.isSetNvalue()) {
        optionals.set(1);
      }
      if (struct.isSetEvalue()) {
        optionals.set(2);
      }
      if (struct.isSetSessionKey()) {
        optionals.set(3);
      }
      // The width 4 must equal readBitSet(4) in read, since the stream carries no field ids.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetKeyId()) {
        oprot.writeString(struct.keyId);
      }
      if (struct.isSetNvalue()) {
        oprot.writeString(struct.nvalue);
      }
      if (struct.isSetEvalue()) {
        oprot.writeString(struct.evalue);
      }
      if (struct.isSetSessionKey()) {
        oprot.writeString(struct.sessionKey);
      }
    }

    public void read(TProtocol prot, RsaKey struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields are read back in the same order as write, because only the bit positions say which
      // value is which.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.keyId = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.nvalue = _v;
      }
      if (incoming.get(2)) {
        String _v = iprot.readString();
        struct.evalue = _v;
      }
      if (incoming.get(3)) {
        String _v = iprot.readString();
        struct.sessionKey = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    KEY_ID((short) 1, "keyId"),
    NVALUE((short) 2, "nvalue"),
    EVALUE((short) 3, "evalue"),
    SESSION_KEY((short) 4, "sessionKey");

    /**
     * Filled once from each constant's wire name, so findByName is case-sensitive and gives null
     * for unknown names.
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
     * Ids 1 to 4 map to constants; any other id gives null.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return KEY_ID;
        case 2:
          return NVALUE;
        case 3:
          return EVALUE;
        case 4:
          return SESSION_KEY;
        default:
          return null;
      }
    }

    public static Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * This is the id used on the wire, not the ordinal; here they differ by one, since KEY_ID has
     * ordinal 0 and id 1.
     */
    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return fieldName;
    }
  }
}
