/*
 * Holds the three arguments of the verifyAccountUsingPwd call: a session id string plus account
 * identifier and encrypted password structs. It moves them to and from a Thrift protocol. read and
 * write look up the protocol's scheme class in SCHEMES and delegate to a new instance of the
 * matching standard or tuple scheme, both registered by a static block at class load. Null marks a
 * field as unset throughout: equality, ordering, printing and both schemes test for null, and
 * reading assigns only the fields present in the input. Reflective field access, deep copy and
 * clear are delegated to ThriftStructSupport using the VerifyArgsField enum.
 */
package app.auth.rpc;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})
public class VerifyAccountUsingPwdArgs implements TBase, Serializable, Cloneable, Comparable {
  // Struct name written by the standard scheme's writeStructBegin; toString uses the same text as
  // its prefix.
  public static final TStruct VERIFY_ARGS_STRUCT_DESC = new TStruct("verifyAccountUsingPwd_args");

  // Type 11 is Thrift's string type and 12 is its struct type. Ids 1 to 3 are what the standard
  // reader's switch matches, so renumbering one here requires the same change there and on every
  // peer.
  public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte)11, (short)1);
  public static final TField ACCOUNT_IDENTIFIER_FIELD_DESC = new TField("accountIdentifier", (byte)12, (short)2);
  public static final TField ENCRYPTED_PASSWORD_FIELD_DESC = new TField("encryptedPassword", (byte)12, (short)3);

  // Maps a protocol's scheme class to its factory. If a protocol's getScheme returns a class with
  // no entry, read and write fail with a NullPointerException at the lookup.
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  // Public, with null meaning unset. There are no separate isset flags, so assigning null is how a
  // field is cleared.
  public String authSessionId;
  public AccountIdentifier accountIdentifier;
  public EncryptedPassword encryptedPassword;

  /** The set of fields this struct contains. */
  public enum VerifyArgsField implements TFieldIdEnum {
    AUTH_SESSION_ID((short)1, "authSessionId"),
    ACCOUNT_IDENTIFIER((short)2, "accountIdentifier"),
    ENCRYPTED_PASSWORD((short)3, "encryptedPassword");

    /**
     * Built once from every constant at enum load, so a wire name such as "encryptedPassword" maps
     * to ENCRYPTED_PASSWORD and an unknown name maps to null.
     */
    public static final Map<String, VerifyArgsField> BY_NAME = new HashMap<String, VerifyArgsField>();

    static {
      for (VerifyArgsField field : EnumSet.allOf(VerifyArgsField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    VerifyArgsField(short thriftFieldId, String fieldName) {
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

  // field metadata, also registered globally by struct class
  public static final Map<VerifyArgsField, FieldMetaData> METADATA_MAP;
  static {
    // All three entries carry requirement byte 3, Thrift's default requirement, so nothing here
    // rejects a struct for a missing field. The two struct-typed fields record their classes
    // through StructMetaData.
    Map<VerifyArgsField, FieldMetaData> tmpMap = new EnumMap<VerifyArgsField, FieldMetaData>(VerifyArgsField.class);
    tmpMap.put(VerifyArgsField.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte)3,
        new FieldValueMetaData((byte)11)));
    tmpMap.put(VerifyArgsField.ACCOUNT_IDENTIFIER, new FieldMetaData("accountIdentifier", (byte)3,
        new StructMetaData((byte)12, AccountIdentifier.class)));
    tmpMap.put(VerifyArgsField.ENCRYPTED_PASSWORD, new FieldMetaData("encryptedPassword", (byte)3,
        new StructMetaData((byte)12, EncryptedPassword.class)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Publishes the read-only map under this class for library code that looks up metadata by
    // struct class.
    FieldMetaData.addStructMetaDataMap(VerifyAccountUsingPwdArgs.class, METADATA_MAP);
  }

  public boolean isSetAccountIdentifier() {
    return this.accountIdentifier != null;
  }

  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetEncryptedPassword() {
    return this.encryptedPassword != null;
  }

  @Override
  public int compareTo(Object o) {
    VerifyAccountUsingPwdArgs other = (VerifyAccountUsingPwdArgs) o;
    if (!VerifyAccountUsingPwdArgs.class.equals(other.getClass())) {
      return VerifyAccountUsingPwdArgs.class.getName().compareTo(VerifyAccountUsingPwdArgs.class.getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. Each is compared first by presence, with false before true,
    // then by value when both are set, and the first difference wins. Example: with equal session
    // ids, if this has an account identifier and the other does not, the result is 1 and the
    // password is never examined.
    lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAuthSessionId()) {
      lastComparison = authSessionId.compareTo(other.authSessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The same presence-then-value step for the account identifier, reached only when the session
    // ids tie.
    lastComparison = Boolean.valueOf(isSetAccountIdentifier()).compareTo(other.isSetAccountIdentifier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccountIdentifier()) {
      // both set: order by the struct values
      lastComparison = accountIdentifier.compareTo(other.accountIdentifier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEncryptedPassword()).compareTo(other.isSetEncryptedPassword());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEncryptedPassword()) {
      // both set: order by the struct values
      lastComparison = encryptedPassword.compareTo(other.encryptedPassword);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (!(o instanceof VerifyAccountUsingPwdArgs))
      return false;
    VerifyAccountUsingPwdArgs that = (VerifyAccountUsingPwdArgs) o;

    // For each field, both unset counts as a match, set on one side only returns false, and both
    // set defers to the value's equals. The checks run in id order and stop at the first mismatch.
    boolean this_present_authSessionId = true && this.isSetAuthSessionId();
    boolean that_present_authSessionId = true && that.isSetAuthSessionId();
    if (this_present_authSessionId || that_present_authSessionId) {
      if (!(this_present_authSessionId && that_present_authSessionId))
        return false;
      if (!this.authSessionId.equals(that.authSessionId))
        return false;
    }
    boolean this_present_accountIdentifier = true && this.isSetAccountIdentifier();
    boolean that_present_accountIdentifier = true && that.isSetAccountIdentifier();
    if (this_present_accountIdentifier || that_present_accountIdentifier) {
      if (!(this_present_accountIdentifier && that_present_accountIdentifier))
        return false;
      // Relies on AccountIdentifier.equals for the nested comparison.
      if (!this.accountIdentifier.equals(that.accountIdentifier)) return false;
    }
    boolean this_present_encryptedPassword = true && this.isSetEncryptedPassword();
    boolean that_present_encryptedPassword = true && that.isSetEncryptedPassword();
    if (this_present_encryptedPassword || that_present_encryptedPassword) {
      if (!(this_present_encryptedPassword && that_present_encryptedPassword))
        return false;
      if (!this.encryptedPassword.equals(that.encryptedPassword))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the scheme by the protocol's scheme class, so one instance can be filled from either
    // encoding.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null and nested structs print through their own toString, e.g.
    // verifyAccountUsingPwd_args(authSessionId:s1, accountIdentifier:null,
    // encryptedPassword:null).
    StringBuilder sb = new StringBuilder("verifyAccountUsingPwd_args(");

    sb.append("authSessionId:");
    if (this.authSessionId == null) {
      sb.append("null");
    } else {
      sb.append(this.authSessionId);
    }
    sb.append(", ");
    sb.append("accountIdentifier:");
    if (this.accountIdentifier == null) {
      sb.append("null");
    } else {
      sb.append(this.accountIdentifier);
    }
    sb.append(", ");
    sb.append("encryptedPassword:");
    if (this.encryptedPassword == null) {
      sb.append("null");
    } else {
      sb.append(this.encryptedPassword);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  static {
    // Runs at class load after SCHEMES is initialized, so both factories are present before any
    // read or write.
    SCHEMES.put(StandardScheme.class, new VerifyArgsStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new VerifyArgsTupleSchemeFactory());
  }

  public static class VerifyArgsStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new VerifyArgsStandardScheme();
    }
  }

  // Writes a header and value for each set field in id order and ends with a stop marker; unset
  // fields leave no bytes at all.
  public static class VerifyArgsStandardScheme extends StandardScheme {
    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      VerifyAccountUsingPwdArgs struct = (VerifyAccountUsingPwdArgs) base;

      oprot.writeStructBegin(VERIFY_ARGS_STRUCT_DESC);

      if (struct.authSessionId != null) {
        oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
        oprot.writeString(struct.authSessionId);
        oprot.writeFieldEnd();
      }
      if (struct.accountIdentifier != null) {
        oprot.writeFieldBegin(ACCOUNT_IDENTIFIER_FIELD_DESC);
        struct.accountIdentifier.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.encryptedPassword != null) {
        oprot.writeFieldBegin(ENCRYPTED_PASSWORD_FIELD_DESC);
        struct.encryptedPassword.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop; without it the reader would treat the
      // following bytes as another field header.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      VerifyAccountUsingPwdArgs struct = (VerifyAccountUsingPwdArgs) base;

      iprot.readStructBegin();
      // Loops over field headers until the stop type, matching by id and then by type. A wrong
      // type on a known id, or an unknown id, is skipped with TProtocolUtil.skip at depth limit
      // Integer.MAX_VALUE, so extra fields from newer peers are ignored.
      while (true)
      {
        TField schemeField = iprot.readFieldBegin();
        // type 0 ends the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // AUTH_SESSION_ID
            if (schemeField.type == 11) {
              struct.authSessionId = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // ACCOUNT_IDENTIFIER
            if (schemeField.type == 12) {
              // Each nested struct is freshly created before reading, so a value read earlier is
              // replaced, not merged.
              struct.accountIdentifier = new AccountIdentifier();
              struct.accountIdentifier.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 3: // ENCRYPTED_PASSWORD
            if (schemeField.type == 12) {
              struct.encryptedPassword = new EncryptedPassword();
              struct.encryptedPassword.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        // Paired with readFieldBegin for every field, including skipped ones.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

  }

  public static class VerifyArgsTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new VerifyArgsTupleScheme();
    }
  }

  // Writes a 3-bit presence set, then only the set values, with no ids or types, so reader and
  // writer must agree on field order and count. Example: with session id and password set and
  // account identifier unset, bits 0 and 2 are written, then the session id string followed by the
  // password struct.
  public static class VerifyArgsTupleScheme extends TupleScheme {
    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      VerifyAccountUsingPwdArgs struct = (VerifyAccountUsingPwdArgs) base;

      TTupleProtocol tOutputPacket = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetAuthSessionId()) {
        optionals.set(0);
      }
      if (struct.isSetAccountIdentifier()) {
        optionals.set(1);
      }
      if (struct.isSetEncryptedPassword()) {
        optionals.set(2);
      }
      // Width 3 must equal the readBitSet width below; adding a field means widening both.
      tOutputPacket.writeBitSet(optionals, 3);
      if (struct.isSetAuthSessionId()) {
        tOutputPacket.writeString(struct.authSessionId);
      }
      if (struct.isSetAccountIdentifier()) {

        struct.accountIdentifier.write(tOutputPacket);
      }
      if (struct.isSetEncryptedPassword()) {

        struct.encryptedPassword.write(tOutputPacket);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      VerifyAccountUsingPwdArgs struct = (VerifyAccountUsingPwdArgs) base;

      TTupleProtocol tInputPacket = (TTupleProtocol) prot;
      // Bits are consumed in the order they were written: 0 is the session id, 1 the account
      // identifier and 2 the password.
      BitSet incoming = tInputPacket.readBitSet(3);
      if (incoming.get(0)) {
        struct.authSessionId = tInputPacket.readString();
      }
      if (incoming.get(1)) {
        struct.accountIdentifier = new AccountIdentifier();
        struct.accountIdentifier.read(tInputPacket);
      }
      if (incoming.get(2)) {
        struct.encryptedPassword = new EncryptedPassword();
        struct.encryptedPassword.read(tInputPacket);
      }
    }
  }


  // This and the following accessors delegate to ThriftStructSupport, which maps ids and values
  // through VerifyArgsField.
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(VerifyArgsField.class, fieldId);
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

  // The copy is produced entirely by ThriftStructSupport; this class adds no copying logic of its
  // own.
  public TBase deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
