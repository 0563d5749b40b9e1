/*
 * Holds one login request and moves it to and from a Thrift protocol. A reference field counts as
 * set when it is non-null, while the two primitive fields record whether they are set in a bit
 * byte. read and write pick a scheme by the class the protocol reports: the standard scheme tags
 * each value with its field id, and the tuple scheme sends a presence bitset followed by bare
 * values. equals, hashCode and compareTo all look only at set fields, taken in field-id order. The
 * Fields enum links ids and names to fields for the generic isSet, getFieldValue and
 * setFieldValue.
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
 * A loginZ request: the method, the encrypted credential (provider, identifier, password),
 * whether to stay logged in, the device's name and certificate from an earlier login, the verifier
 * of a confirmed QR code or PIN, the encrypted PIN for the end-to-end key exchange, and the
 * end-to-end encryption version the device speaks (0 for none).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoginRequest implements TBase<LoginRequest, LoginRequest.Fields>, Serializable, Cloneable, Comparable<LoginRequest> {
  // Descriptors the standard scheme writes before each value. A reader matches on the id, the last
  // argument. The type byte is the Thrift TType code that the read side checks before decoding: 8
  // is I32, 11 is STRING and 2 is BOOL.
  public static final TStruct STRUCT_DESC = new TStruct("LoginRequest");
  public static final TField LOGIN_METHOD_FIELD_DESC = new TField("loginMethod", (byte) 8, (short) 1);
  public static final TField IDENTITY_PROVIDER_FIELD_DESC = new TField("identityProvider", (byte) 8, (short) 2);
  public static final TField IDENTIFIER_FIELD_DESC = new TField("identifier", (byte) 11, (short) 3);
  public static final TField PASSWORD_FIELD_DESC = new TField("password", (byte) 11, (short) 4);
  public static final TField KEEP_LOGGED_IN_FIELD_DESC = new TField("keepLoggedIn", (byte) 2, (short) 5);
  public static final TField LOCATION_FIELD_DESC = new TField("location", (byte) 11, (short) 6);
  public static final TField SYSTEM_NAME_FIELD_DESC = new TField("systemName", (byte) 11, (short) 7);
  public static final TField CERTIFICATE_FIELD_DESC = new TField("certificate", (byte) 11, (short) 8);
  public static final TField VERIFIER_FIELD_DESC = new TField("verifier", (byte) 11, (short) 9);
  public static final TField SECRET_FIELD_DESC = new TField("secret", (byte) 11, (short) 10);
  public static final TField E2EE_VERSION_FIELD_DESC = new TField("e2eeVersion", (byte) 8, (short) 11);

  // read and write look up schemes here by the class that the protocol's getScheme() returns. Only
  // two classes are registered, so a protocol that reports any other scheme class gets null from
  // the map, and the call ends in a NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // A null loginMethod counts as unset. Both readers also leave null here when the wire value is
  // one that LoginMethod.findByValue does not know.
  public LoginMethod loginMethod;
  public IdentityProvider identityProvider;
  public String identifier;
  public String password;
  // keepLoggedIn is a primitive, so whether it is set lives in bit 0 of issetBitfield and not in
  // its value. A value of false may be either set or unset.
  public boolean keepLoggedIn;
  public String location;
  public String systemName;
  public String certificate;
  public String verifier;
  // Readers store their own copy of the bytes here, but the full constructor wraps the caller's
  // array directly.
  public ByteBuffer secret;
  // A value of 0 can mean either set to 0 or never set. Only bit 1 of issetBitfield tells the two
  // apart.
  public int e2eeVersion;
  // one bit per primitive field, in field order: keepLoggedIn, e2eeVersion
  private byte issetBitfield = 0;

  // Starts with every reference null and both bits clear, so each isSet check returns false until
  // a field is assigned.
  public LoginRequest() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public LoginRequest(LoginRequest other) {
    // The bit byte is copied along with the values, so the copy has the same set state for
    // keepLoggedIn and e2eeVersion.
    this.issetBitfield = other.issetBitfield;
    // Enums and Strings are immutable, so sharing the references is enough for these fields.
    this.loginMethod = other.loginMethod;
    this.identityProvider = other.identityProvider;
    this.identifier = other.identifier;
    this.password = other.password;
    this.keepLoggedIn = other.keepLoggedIn;
    this.location = other.location;
    this.systemName = other.systemName;
    this.certificate = other.certificate;
    this.verifier = other.verifier;
    // copyBinary makes a new buffer holding the remaining bytes of other.secret, so changing one
    // buffer does not affect the other. A null secret stays null.
    this.secret = TBaseHelper.copyBinary(other.secret);
    this.e2eeVersion = other.e2eeVersion;
  }

  // Goes through the copy constructor, so only secret gets new storage.
  public LoginRequest deepCopy() {
    return new LoginRequest(this);
  }

  public void clear() {
    this.loginMethod = null;
    this.identityProvider = null;
    this.identifier = null;
    this.password = null;
    this.keepLoggedIn = false;
    this.location = null;
    this.systemName = null;
    this.certificate = null;
    this.verifier = null;
    this.secret = null;
    this.e2eeVersion = 0;
    // Zeroing the primitives alone is not enough. Clearing the bit byte is what makes
    // isSetKeepLoggedIn and isSetE2eeVersion report false again.
    this.issetBitfield = 0;
  }

  // Reference fields have no separate flag, so assigning null to the public field directly also
  // unsets it.
  public boolean isSetLoginMethod() {
    return this.loginMethod != null;
  }

  public boolean isSetIdentityProvider() {
    return this.identityProvider != null;
  }

  public boolean isSetIdentifier() {
    return this.identifier != null;
  }

  public boolean isSetPassword() {
    return this.password != null;
  }

  public boolean isSetKeepLoggedIn() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  // Changes only the flag and keeps the value. Code that assigns keepLoggedIn directly must also
  // call this. Otherwise the tuple writer leaves the value out, and hashCode and compareTo ignore
  // it.
  public void setKeepLoggedInIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  public boolean isSetLocation() {
    return this.location != null;
  }

  public boolean isSetSystemName() {
    return this.systemName != null;
  }

  public boolean isSetCertificate() {
    return this.certificate != null;
  }

  public boolean isSetVerifier() {
    return this.verifier != null;
  }

  public boolean isSetSecret() {
    return this.secret != null;
  }

  public boolean isSetE2eeVersion() {
    return EncodingUtils.testBit(issetBitfield, 1);
  }

  // Works the same as setKeepLoggedInIsSet, but for bit 1 and e2eeVersion.
  public void setE2eeVersionIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 1, value);
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Returns null for any id outside 1 to 11.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // A null field fails at the switch with a NullPointerException, before the default branch is
  // reached.
  public boolean isSet(Fields field) {
    switch (field) {
      case LOGIN_METHOD:
        return isSetLoginMethod();
      case IDENTITY_PROVIDER:
        return isSetIdentityProvider();
      case IDENTIFIER:
        return isSetIdentifier();
      case PASSWORD:
        return isSetPassword();
      case KEEP_LOGGED_IN:
        return isSetKeepLoggedIn();
      case LOCATION:
        return isSetLocation();
      case SYSTEM_NAME:
        return isSetSystemName();
      case CERTIFICATE:
        return isSetCertificate();
      case VERIFIER:
        return isSetVerifier();
      case SECRET:
        return isSetSecret();
      case E2EE_VERSION:
        return isSetE2eeVersion();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // The primitives come back boxed whether or not they are set, so an unset keepLoggedIn returns
  // false.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case LOGIN_METHOD:
        return this.loginMethod;
      case IDENTITY_PROVIDER:
        return this.identityProvider;
      case IDENTIFIER:
        return this.identifier;
      case PASSWORD:
        return this.password;
      case KEEP_LOGGED_IN:
        return this.keepLoggedIn;
      case LOCATION:
        return this.location;
      case SYSTEM_NAME:
        return this.systemName;
      case CERTIFICATE:
        return this.certificate;
      case VERIFIER:
        return this.verifier;
      case SECRET:
        return this.secret;
      case E2EE_VERSION:
        return this.e2eeVersion;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // A value of the wrong type fails with a ClassCastException. For reference fields, passing null
  // unsets the field.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case LOGIN_METHOD:
        this.loginMethod = (LoginMethod) value;
        break;
      case IDENTITY_PROVIDER:
        this.identityProvider = (IdentityProvider) value;
        break;
      case IDENTIFIER:
        this.identifier = (String) value;
        break;
      case PASSWORD:
        this.password = (String) value;
        break;
      case KEEP_LOGGED_IN:
        // For a primitive, passing null only clears the flag and leaves the old value in place.
        // For example, with e2eeVersion at 2, passing null makes isSetE2eeVersion false while the
        // field still holds 2. The standard writer would still send 2, because it writes that
        // field every time.
        if (value == null) {
          setKeepLoggedInIsSet(false);
        } else {
          // Unboxing the Boolean here.
          this.keepLoggedIn = (Boolean) value;
          setKeepLoggedInIsSet(true);
        }
        break;
      case LOCATION:
        this.location = (String) value;
        break;
      case SYSTEM_NAME:
        this.systemName = (String) value;
        break;
      case CERTIFICATE:
        this.certificate = (String) value;
        break;
      case VERIFIER:
        this.verifier = (String) value;
        break;
      case SECRET:
        this.secret = (ByteBuffer) value;
        break;
      case E2EE_VERSION:
        if (value == null) {
          setE2eeVersionIsSet(false);
        } else {
          // Unboxing the Integer; a Long or Short value fails this cast.
          this.e2eeVersion = (Integer) value;
          setE2eeVersionIsSet(true);
        }
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Two requests are equal when compareTo finds the same fields set with equal values. Values of
  // unset primitives are ignored. Because instanceof is false for null, equals(null) returns
  // false.
  @Override
  public boolean equals(Object that) {
    if (!(that instanceof LoginRequest)) {
      return false;
    }
    return compareTo((LoginRequest) that) == 0;
  }

  // Only set fields go into the list, in id order, which matches what equals checks. Two fresh
  // requests both hash as an empty list, which is 1.
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    if (isSetLoginMethod()) {
      list.add(this.loginMethod);
    }
    if (isSetIdentityProvider()) {
      list.add(this.identityProvider);
    }
    if (isSetIdentifier()) {
      list.add(this.identifier);
    }
    if (isSetPassword()) {
      list.add(this.password);
    }
    if (isSetKeepLoggedIn()) {
      list.add(this.keepLoggedIn);
    }
    if (isSetLocation()) {
      list.add(this.location);
    }
    if (isSetSystemName()) {
      list.add(this.systemName);
    }
    if (isSetCertificate()) {
      list.add(this.certificate);
    }
    if (isSetVerifier()) {
      list.add(this.verifier);
    }
    if (isSetSecret()) {
      list.add(this.secret);
    }
    if (isSetE2eeVersion()) {
      list.add(this.e2eeVersion);
    }
    return list.hashCode();
  }

  // Objects of different classes are ordered by class name. Otherwise each field is compared in id
  // order, set state first and then value. The first difference found decides the result.
  public int compareTo(LoginRequest other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Boolean false sorts before true, so the unset side is lower. For example, if this has
    // loginMethod QRCODE and other has none, the result is positive, whatever the later fields
    // hold.
    lastComparison = Boolean.valueOf(isSetLoginMethod()).compareTo(other.isSetLoginMethod());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLoginMethod() && (lastComparison = TBaseHelper.compareTo(this.loginMethod, other.loginMethod)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetIdentityProvider()).compareTo(other.isSetIdentityProvider());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdentityProvider() && (lastComparison = TBaseHelper.compareTo(this.identityProvider, other.identityProvider)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetIdentifier()).compareTo(other.isSetIdentifier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdentifier() && (lastComparison = TBaseHelper.compareTo(this.identifier, other.identifier)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPassword()).compareTo(other.isSetPassword());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassword() && (lastComparison = TBaseHelper.compareTo(this.password, other.password)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetKeepLoggedIn()).compareTo(other.isSetKeepLoggedIn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKeepLoggedIn() && (lastComparison = TBaseHelper.compareTo(this.keepLoggedIn, other.keepLoggedIn)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetLocation()).compareTo(other.isSetLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocation() && (lastComparison = TBaseHelper.compareTo(this.location, other.location)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSystemName()).compareTo(other.isSetSystemName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSystemName() && (lastComparison = TBaseHelper.compareTo(this.systemName, other.systemName)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetCertificate()).compareTo(other.isSetCertificate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificate() && (lastComparison = TBaseHelper.compareTo(this.certificate, other.certificate)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetVerifier()).compareTo(other.isSetVerifier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVerifier() && (lastComparison = TBaseHelper.compareTo(this.verifier, other.verifier)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSecret()).compareTo(other.isSetSecret());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecret() && (lastComparison = TBaseHelper.compareTo(this.secret, other.secret)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetE2eeVersion()).compareTo(other.isSetE2eeVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE2eeVersion() && (lastComparison = TBaseHelper.compareTo(this.e2eeVersion, other.e2eeVersion)) != 0) {
      return lastComparison;
    }
    // Reached only when every field agrees in set state and, where set, in value.
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Reading into an existing struct does not clear it first. Fields absent from the input keep
    // their earlier values.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // The factory builds a new scheme object on every read and write.
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  // Prints every field whether set or not: null references as "null" and an unset e2eeVersion as
  // 0. secret appears through ByteBuffer.toString, which shows position, limit and capacity rather
  // than the bytes.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("LoginRequest(");
    sb.append("loginMethod:").append(this.loginMethod);
    sb.append(", ");
    sb.append("identityProvider:").append(this.identityProvider);
    sb.append(", ");
    sb.append("identifier:").append(this.identifier);
    sb.append(", ");
    sb.append("password:").append(this.password);
    sb.append(", ");
    sb.append("keepLoggedIn:").append(this.keepLoggedIn);
    sb.append(", ");
    sb.append("location:").append(this.location);
    sb.append(", ");
    sb.append("systemName:").append(this.systemName);
    sb.append(", ");
    sb.append("certificate:").append(this.certificate);
    sb.append(", ");
    sb.append("verifier:").append(this.verifier);
    sb.append(", ");
    sb.append("secret:").append(this.secret);
    sb.append(", ");
    sb.append("e2eeVersion:").append(this.e2eeVersion);
    sb.append(")");
    return sb.toString();
  }

  // Both primitives are flagged as set, so they count in equality and in tuple output. Any
  // reference passed as null stays unset.
  public LoginRequest(LoginMethod loginMethod, IdentityProvider identityProvider, String identifier, String password,
      boolean keepLoggedIn, String location, String systemName, String certificate, String verifier, byte[] secret,
      int e2eeVersion) {
    this();
    this.loginMethod = loginMethod;
    this.identityProvider = identityProvider;
    this.identifier = identifier;
    this.password = password;
    this.keepLoggedIn = keepLoggedIn;
    setKeepLoggedInIsSet(true);
    this.location = location;
    this.systemName = systemName;
    this.certificate = certificate;
    this.verifier = verifier;
    // ByteBuffer.wrap does not copy the array, so later changes to the caller's array show in
    // secret and in what is written.
    this.secret = secret == null ? null : ByteBuffer.wrap(secret);
    this.e2eeVersion = e2eeVersion;
    setE2eeVersionIsSet(true);
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new LoginRequestStandardScheme();
    }
  }

  private static class LoginRequestStandardScheme extends StandardScheme<LoginRequest> {
    public void read(TProtocol iprot, LoginRequest struct) throws TException {
      iprot.readStructBegin();
      // Reads one field header per loop and stops at the STOP marker that the writer puts after
      // the last field.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // If the wire type matches the expected type, the value is decoded. If the type does not
        // match, the value is skipped and the field keeps whatever it held.
        switch (schemeField.id) {
          case 1: // LOGIN_METHOD
            if (schemeField.type == TType.I32) {
              // An unknown wire value, such as 5, becomes null here, so loginMethod reads as
              // unset.
              LoginMethod _v = LoginMethod.findByValue(iprot.readI32());
              struct.loginMethod = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IDENTITY_PROVIDER
            if (schemeField.type == TType.I32) {
              IdentityProvider _v = IdentityProvider.findByValue(iprot.readI32());
              struct.identityProvider = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IDENTIFIER
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.identifier = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PASSWORD
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.password = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // KEEP_LOGGED_IN
            if (schemeField.type == TType.BOOL) {
              boolean _v = iprot.readBool();
              struct.keepLoggedIn = _v;
              // The flag is set right after the value, so a field read from the wire counts as set
              // even when it is false.
              struct.setKeepLoggedInIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // LOCATION
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.location = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SYSTEM_NAME
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.systemName = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // CERTIFICATE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.certificate = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // VERIFIER
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.verifier = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // SECRET
            if (schemeField.type == TType.STRING) {
              // copyBinary gives the struct its own bytes instead of holding the buffer the
              // protocol returned.
              ByteBuffer _v = TBaseHelper.copyBinary(iprot.readBinary());
              struct.secret = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // E2EE_VERSION
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.e2eeVersion = _v;
              struct.setE2eeVersionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped, so input with extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, LoginRequest struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Each reference field is written only when it is non-null, in id order.
      if (struct.loginMethod != null) {
        oprot.writeFieldBegin(LOGIN_METHOD_FIELD_DESC);
        oprot.writeI32(struct.loginMethod.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.identityProvider != null) {
        oprot.writeFieldBegin(IDENTITY_PROVIDER_FIELD_DESC);
        oprot.writeI32(struct.identityProvider.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.identifier != null) {
        oprot.writeFieldBegin(IDENTIFIER_FIELD_DESC);
        oprot.writeString(struct.identifier);
        oprot.writeFieldEnd();
      }
      if (struct.password != null) {
        oprot.writeFieldBegin(PASSWORD_FIELD_DESC);
        oprot.writeString(struct.password);
        oprot.writeFieldEnd();
      }
      // keepLoggedIn is written on every call, even when unset, in which case it goes out as
      // false.
      oprot.writeFieldBegin(KEEP_LOGGED_IN_FIELD_DESC);
      oprot.writeBool(struct.keepLoggedIn);
      oprot.writeFieldEnd();
      if (struct.location != null) {
        oprot.writeFieldBegin(LOCATION_FIELD_DESC);
        oprot.writeString(struct.location);
        oprot.writeFieldEnd();
      }
      if (struct.systemName != null) {
        oprot.writeFieldBegin(SYSTEM_NAME_FIELD_DESC);
        oprot.writeString(struct.systemName);
        oprot.writeFieldEnd();
      }
      if (struct.certificate != null) {
        oprot.writeFieldBegin(CERTIFICATE_FIELD_DESC);
        oprot.writeString(struct.certificate);
        oprot.writeFieldEnd();
      }
      if (struct.verifier != null) {
        oprot.writeFieldBegin(VERIFIER_FIELD_DESC);
        oprot.writeString(struct.verifier);
        oprot.writeFieldEnd();
      }
      if (struct.secret != null) {
        oprot.writeFieldBegin(SECRET_FIELD_DESC);
        oprot.writeBinary(struct.secret);
        oprot.writeFieldEnd();
      }
      // e2eeVersion is also always written, going out as 0 when unset.
      oprot.writeFieldBegin(E2EE_VERSION_FIELD_DESC);
      oprot.writeI32(struct.e2eeVersion);
      oprot.writeFieldEnd();
      // The STOP marker ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new LoginRequestTupleScheme();
    }
  }

  // Sends no ids or types: only a presence bitset, then the values of the set fields. Both sides
  // must agree on the bit order and on the width of 11.
  private static class LoginRequestTupleScheme extends TupleScheme<LoginRequest> {
    public void write(TProtocol prot, LoginRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetLoginMethod()) {
        optionals.set(0);
      }
      if (struct.isSetIdentityProvider()) {
        optionals.set(1);
      }
      if (struct.isSetIdentifier()) {
        optionals.set(2);
      }
      if (struct.isSetPassword()) {
        optionals.set(3);
      }
      if (struct.isSetKeepLoggedIn()) {
        optionals.set(4);
      }
      if (struct.isSetLocation()) {
        optionals.set(5);
      }
      if (struct.isSetSystemName()) {
        optionals.set(6);
      }
      if (struct.isSetCertificate()) {
        optionals.set(7);
      }
      if (struct.isSetVerifier()) {
        optionals.set(8);
      }
      if (struct.isSetSecret()) {
        optionals.set(9);
      }
      if (struct.isSetE2eeVersion()) {
        optionals.set(10);
      }
      // Eleven bits fit in two bytes. For example, with only loginMethod and e2eeVersion set, bits
      // 0 and 10 are on, and exactly two I32 values follow.
      oprot.writeBitSet(optionals, 11);
      // Values follow in the same order as the bits, and the reader depends on that order to tell
      // which value belongs to which field.
      if (struct.isSetLoginMethod()) {
        oprot.writeI32(struct.loginMethod.getValue());
      }
      if (struct.isSetIdentityProvider()) {
        oprot.writeI32(struct.identityProvider.getValue());
      }
      if (struct.isSetIdentifier()) {
        oprot.writeString(struct.identifier);
      }
      if (struct.isSetPassword()) {
        oprot.writeString(struct.password);
      }
      // Unlike the standard scheme, this one sends keepLoggedIn only when it is flagged as set.
      if (struct.isSetKeepLoggedIn()) {
        oprot.writeBool(struct.keepLoggedIn);
      }
      if (struct.isSetLocation()) {
        oprot.writeString(struct.location);
      }
      if (struct.isSetSystemName()) {
        oprot.writeString(struct.systemName);
      }
      if (struct.isSetCertificate()) {
        oprot.writeString(struct.certificate);
      }
      if (struct.isSetVerifier()) {
        oprot.writeString(struct.verifier);
      }
      if (struct.isSetSecret()) {
        oprot.writeBinary(struct.secret);
      }
      if (struct.isSetE2eeVersion()) {
        oprot.writeI32(struct.e2eeVersion);
      }
    }

    public void read(TProtocol prot, LoginRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 11-bit width that the writer used, or every following value is misread.
      BitSet incoming = iprot.readBitSet(11);
      if (incoming.get(0)) {
        // An unknown wire value leaves loginMethod null, the same as in the standard reader.
        LoginMethod _v = LoginMethod.findByValue(iprot.readI32());
        struct.loginMethod = _v;
      }
      if (incoming.get(1)) {
        IdentityProvider _v = IdentityProvider.findByValue(iprot.readI32());
        struct.identityProvider = _v;
      }
      if (incoming.get(2)) {
        String _v = iprot.readString();
        struct.identifier = _v;
      }
      if (incoming.get(3)) {
        String _v = iprot.readString();
        struct.password = _v;
      }
      if (incoming.get(4)) {
        boolean _v = iprot.readBool();
        struct.keepLoggedIn = _v;
        struct.setKeepLoggedInIsSet(true);
      }
      if (incoming.get(5)) {
        String _v = iprot.readString();
        struct.location = _v;
      }
      if (incoming.get(6)) {
        String _v = iprot.readString();
        struct.systemName = _v;
      }
      if (incoming.get(7)) {
        String _v = iprot.readString();
        struct.certificate = _v;
      }
      if (incoming.get(8)) {
        String _v = iprot.readString();
        struct.verifier = _v;
      }
      if (incoming.get(9)) {
        ByteBuffer _v = TBaseHelper.copyBinary(iprot.readBinary());
        struct.secret = _v;
      }
      if (incoming.get(10)) {
        int _v = iprot.readI32();
        struct.e2eeVersion = _v;
        // Flagging the field marks it as received, so a received 0 differs from an absent one.
        struct.setE2eeVersionIsSet(true);
      }
    }
  }

  // Each constant's id matches the id in the corresponding field descriptor above.
  public enum Fields implements TFieldIdEnum {
    LOGIN_METHOD((short) 1, "loginMethod"),
    IDENTITY_PROVIDER((short) 2, "identityProvider"),
    IDENTIFIER((short) 3, "identifier"),
    PASSWORD((short) 4, "password"),
    KEEP_LOGGED_IN((short) 5, "keepLoggedIn"),
    LOCATION((short) 6, "location"),
    SYSTEM_NAME((short) 7, "systemName"),
    CERTIFICATE((short) 8, "certificate"),
    VERIFIER((short) 9, "verifier"),
    SECRET((short) 10, "secret"),
    E2EE_VERSION((short) 11, "e2eeVersion");

    /**
     * Filled once, when the class is initialized, with one entry per constant.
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
     * Ids outside 1 to 11 return null, which fieldForId passes on to its caller.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return LOGIN_METHOD;
        case 2:
          return IDENTITY_PROVIDER;
        case 3:
          return IDENTIFIER;
        case 4:
          return PASSWORD;
        case 5:
          return KEEP_LOGGED_IN;
        case 6:
          return LOCATION;
        case 7:
          return SYSTEM_NAME;
        case 8:
          return CERTIFICATE;
        case 9:
          return VERIFIER;
        case 10:
          return SECRET;
        case 11:
          return E2EE_VERSION;
        default:
          return null;
      }
    }

    /**
     * Looks up the exact, case-sensitive field name and returns null when there is no match.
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
