package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of setPassword as a two-field struct. A null field counts as unset, and unset fields
 * are left out when written.
 */
public class SetPasswordArgs implements x.a.a.c, Serializable, Cloneable, Comparable<SetPasswordArgs> {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setPassword_args");
  /**
   * Field ids 1 and 2 must stay equal to the ids in SetPasswordArgsFields and to the case labels
   * of the standard reader. Otherwise written fields are skipped on read.
   */
  public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
  public static final x.a.a.j.c ENCRYPTED_PASSWORD_FIELD_DESC = new x.a.a.j.c("encryptedPassword", (byte) 12, (short) 2);

  /**
   * Keyed by scheme class. read and write look up the protocol's key here, so a key with no entry
   * yields null and the call ends in NullPointerException.
   */
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
  static {
    SCHEMES.put(x.a.a.k.c.class, new SetPasswordArgsStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new SetPasswordArgsTupleSchemeFactory());
  }

  public String authSessionId;
  public EncryptedPassword encryptedPassword;

  /**
   * The fields of this structure
   */
  public enum SetPasswordArgsFields implements x.a.a.f {
    AUTH_SESSION_ID((short) 1, "authSessionId"),
    ENCRYPTED_PASSWORD((short) 2, "encryptedPassword");

    /**
     * Filled once from every constant, so lookup by the wire names "authSessionId" or
     * "encryptedPassword" finds the constant. Any other name gives null.
     */
    public static final Map<String, SetPasswordArgsFields> BY_NAME = new HashMap<>();
    static {
      for (SetPasswordArgsFields field : EnumSet.allOf(SetPasswordArgsFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    SetPasswordArgsFields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }
  }

  public static final Map<SetPasswordArgsFields, x.a.a.i.b> META_DATA_MAP;
  static {
    Map<SetPasswordArgsFields, x.a.a.i.b> tmpMap = new EnumMap<>(SetPasswordArgsFields.class);
    tmpMap.put(SetPasswordArgsFields.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c( (byte) 11)));
    tmpMap.put(SetPasswordArgsFields.ENCRYPTED_PASSWORD, new x.a.a.i.b("encryptedPassword", (byte) 3, new x.a.a.i.g((byte) 12, EncryptedPassword.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(SetPasswordArgs.class, META_DATA_MAP);
  }

  public SetPasswordArgs() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public int compareTo(SetPasswordArgs other) {
    int lastComparison;

    // comparator for class
    if (!SetPasswordArgs.class.equals(other.getClass())) {
      return SetPasswordArgs.class.getName().compareTo(SetPasswordArgs.class.getName());
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId())) != 0) {
      return lastComparison;
    }
    if (isSetAuthSessionId()) {
      if ((lastComparison = authSessionId.compareTo(other.authSessionId)) != 0) {
        return lastComparison;
      }
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetEncryptedPassword()).compareTo(other.isSetEncryptedPassword())) != 0) {
      return lastComparison;
    }
    if (isSetEncryptedPassword()) {
      if ((lastComparison = encryptedPassword.compareTo(other.encryptedPassword)) != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetEncryptedPassword() {
    return this.encryptedPassword != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SetPasswordArgs)
      return this.equals((SetPasswordArgs)that);
    return false;
  }

  public boolean equals(SetPasswordArgs that) {
    if (that == null)
      return false;

    // Two unset values count as equal, while one set and one unset never do.
    boolean this_present_authSessionId = this.isSetAuthSessionId();
    boolean that_present_authSessionId = that.isSetAuthSessionId();
    if (this_present_authSessionId || that_present_authSessionId) {
      if (!(this_present_authSessionId && that_present_authSessionId))
        return false;
      if (!this.authSessionId.equals(that.authSessionId))
        return false;
    }

    boolean this_present_encryptedPassword = this.isSetEncryptedPassword();
    boolean that_present_encryptedPassword = that.isSetEncryptedPassword();
    if (this_present_encryptedPassword || that_present_encryptedPassword) {
      if (!(this_present_encryptedPassword && that_present_encryptedPassword))
        return false;
      throw new RuntimeException("thrift compaction");
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("setPassword_args(");
    boolean first = true;

    sb.append("authSessionId:");
    if (this.authSessionId == null) {
      sb.append("null");
    } else {
      sb.append(this.authSessionId);
    }
    first = false;
    if (!first) sb.append(", ");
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
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  public static class SetPasswordArgsStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public SetPasswordArgsStandardScheme a() {
      return new SetPasswordArgsStandardScheme();
    }
  }

  public static class SetPasswordArgsStandardScheme extends x.a.a.k.c {
    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c struct) {
      SetPasswordArgs tstructc = (SetPasswordArgs) struct;
      x.a.a.j.c schemeField;
      iprot.t();
      while (true) {
        schemeField = iprot.f();
        if (schemeField.b == 0) { // STOP
          break;
        }
        switch (schemeField.c) {
          case 1: // AUTH_SESSION_ID
            // If the type code differs from the one declared in the field's descriptor, the value
            // is skipped and the member keeps its prior value.
            if (schemeField.b == 11) {
              tstructc.authSessionId = iprot.s();
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 2: // ENCRYPTED_PASSWORD
            if (schemeField.b == 12) {
              tstructc.encryptedPassword = new EncryptedPassword();
              tstructc.encryptedPassword.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          // Unknown field ids are skipped, so a payload with extra fields can still be read.
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }

    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c struct) {
      SetPasswordArgs tstructc = (SetPasswordArgs) struct;
      x.a.a.j.l STRUCT_DESC = SetPasswordArgs.STRUCT_DESC;
      oprot.O(SetPasswordArgs.STRUCT_DESC);
      // Null fields are omitted entirely, so the reader sees them as absent and leaves them null.
      if (tstructc.authSessionId != null) {
        oprot.z(AUTH_SESSION_ID_FIELD_DESC);
        oprot.N(tstructc.authSessionId);
        oprot.A();
      }
      if (tstructc.encryptedPassword != null) {
        oprot.z(ENCRYPTED_PASSWORD_FIELD_DESC);
        tstructc.encryptedPassword.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class SetPasswordArgsTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public SetPasswordArgsTupleScheme a() {
      return new SetPasswordArgsTupleScheme();
    }
  }

  public static class SetPasswordArgsTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c struct) {
      SetPasswordArgs tstructx = (SetPasswordArgs) struct;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      // Bit 0 marks authSessionId and bit 1 encryptedPassword. The reader must test the same bits
      // in the same order, and the width 2 here must equal the width it reads.
      BitSet optionals = new BitSet();
      if (tstructx.isSetAuthSessionId())
        optionals.set(0);
      if (tstructx.isSetEncryptedPassword())
        optionals.set(1);
      oprot.Z(optionals, 2);
      if (tstructx.isSetAuthSessionId())
        oprot.N(tstructx.authSessionId);
      if (tstructx.isSetEncryptedPassword())
        tstructx.encryptedPassword.write(oprot);
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c struct) {
      SetPasswordArgs tstructx = (SetPasswordArgs) struct;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      // Values follow the bit set in writer order, authSessionId first. Reading them in another
      // order would misparse the stream.
      BitSet incoming = iprot.Y(2);
      if (incoming.get(0))
        tstructx.authSessionId = iprot.s();
      if (incoming.get(1)) {
        tstructx.encryptedPassword = new EncryptedPassword();
        tstructx.encryptedPassword.read(iprot);
      }
    }

  }

}
