package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})
public class VerifyAccountUsingPwdResult implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("verifyAccountUsingPwd_result");

  // success uses field id 0 and e uses 1. The standard reader's switch cases must keep these ids.
  public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)12, (short)0);
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);

  // Filled by the static block below, keyed by exact scheme class.
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();

  public VerifyAccountUsingPwdResponse success;
  public AuthException e;

  /** The set of fields this struct contains. */
  public enum VerifyResultField implements x.a.a.f {
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    public static final Map<String, VerifyResultField> BY_NAME = new HashMap<String, VerifyResultField>();

    static {
      // BY_NAME has to be declared before this loop, since enum statics run in text order.
      for (VerifyResultField field : EnumSet.allOf(VerifyResultField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    VerifyResultField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  // field metadata, also registered globally by struct class
  public static final Map<VerifyResultField, x.a.a.i.b> METADATA_MAP;
  static {
    // Entries follow VerifyResultField order; the map is wrapped read-only.
    Map<VerifyResultField, x.a.a.i.b> tmpMap = new EnumMap<VerifyResultField, x.a.a.i.b>(VerifyResultField.class);
    tmpMap.put(VerifyResultField.SUCCESS, new x.a.a.i.b("success", (byte)3,
        new x.a.a.i.g((byte)12, VerifyAccountUsingPwdResponse.class)));
    tmpMap.put(VerifyResultField.E, new x.a.a.i.b("e", (byte)3,
        new x.a.a.i.c((byte)12)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(VerifyAccountUsingPwdResult.class, METADATA_MAP);
  }

  // Set means non-null, with no extra flag.
  public boolean isSetE() {
    return this.e != null;
  }

  public boolean isSetSuccess() {
    return this.success != null;
  }

  @Override
  public int compareTo(Object o) {
    VerifyAccountUsingPwdResult other = (VerifyAccountUsingPwdResult) o;
    if (!VerifyAccountUsingPwdResult.class.equals(other.getClass())) {
      return VerifyAccountUsingPwdResult.class.getName().compareTo(VerifyAccountUsingPwdResult.class.getName());
    }

    int lastComparison = 0;

    // An instance without success sorts before one with it.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // comparing two set struct fields always fails
      success.compareTo(other.success);
      throw new NullPointerException();
    }
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      // comparing two set struct fields always fails
      e.compareTo(other.e);
      throw new NullPointerException();
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (!(o instanceof VerifyAccountUsingPwdResult))
      return false;
    VerifyAccountUsingPwdResult that = (VerifyAccountUsingPwdResult) o;

    boolean this_present_success = true && this.isSetSuccess();
    boolean that_present_success = true && that.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      throw new RuntimeException("thrift compaction");
    }
    boolean this_present_e = true && this.isSetE();
    boolean that_present_e = true && that.isSetE();
    if (this_present_e || that_present_e) {
      if (!(this_present_e && that_present_e))
        return false;
      // comparing two set struct fields always fails
      this.e.isSetFirstField();
      throw new NullPointerException();
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    // If iprot.a() returns a class that is not in SCHEMES, get yields null and this throws
    // NullPointerException.
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("verifyAccountUsingPwd_result(");

    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.e == null) {
      sb.append("null");
    } else {
      sb.append(this.e);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  static {
    // Only these two scheme classes are registered.
    SCHEMES.put(x.a.a.k.c.class, new VerifyResultStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new VerifyResultTupleSchemeFactory());
  }

  public static class VerifyResultStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new VerifyResultStandardScheme();
    }
  }

  public static class VerifyResultStandardScheme extends x.a.a.k.c {
    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c base) {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      // Validation runs before O is called, so a failure throws before any of this struct reaches
      // oprot.
      if (struct.success != null) {
        struct.success.validate();
      }

      oprot.O(STRUCT_DESC);

      // Null fields are skipped, so the reader sees them as absent.
      if (struct.success != null) {
        oprot.z(SUCCESS_FIELD_DESC);
        struct.success.write(oprot);
        oprot.A();
      }
      if (struct.e != null) {
        oprot.z(E_FIELD_DESC);
        struct.e.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      iprot.t();
      while (true)
      {
        // A repeated id overwrites the earlier value, and ids may arrive in any order.
        x.a.a.j.c schemeField = iprot.f();
        // type 0 ends the struct
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 0: // SUCCESS
            if (schemeField.b == 12) {
              struct.success = new VerifyAccountUsingPwdResponse();
              struct.success.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.b == 12) {
              struct.e = new AuthException();
              struct.e.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          // Unknown ids go through the same call as mismatched types and do not end the loop.
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();

      // Checked only after the whole struct has been consumed, including unknown trailing fields.
      if (struct.success != null) {
        struct.success.validate();
      }
    }

  }

  public static class VerifyResultTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new VerifyResultTupleScheme();
    }
  }

  public static class VerifyResultTupleScheme extends x.a.a.k.d_2 {
    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      x.a.a.j.m tOutputPacket = (x.a.a.j.m) prot;
      // Bit 0 is success and bit 1 is e. The width 2 must match Y(2) on read.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      tOutputPacket.Z(optionals, 2);
      // Values follow the mask in bit order; the reader depends on it.
      if (struct.isSetSuccess()) {

        struct.success.write(tOutputPacket);
      }
      if (struct.isSetE()) {

        struct.e.write(tOutputPacket);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      x.a.a.j.m tInputPacket = (x.a.a.j.m) prot;
      // Same width and order as the writer. This path never calls validate on success.
      BitSet incoming = tInputPacket.Y(2);
      if (incoming.get(0)) {
        struct.success = new VerifyAccountUsingPwdResponse();
        struct.success.read(tInputPacket);
      }
      if (incoming.get(1)) {
        struct.e = new AuthException();
        struct.e.read(tInputPacket);
      }
    }
  }

}
