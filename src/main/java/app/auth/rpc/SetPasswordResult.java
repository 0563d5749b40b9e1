package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Reply of setPassword: success carries the response and e carries an AuthException. Nothing here
 * requires exactly one of them to be set, and both or neither are written as found.
 */
public class SetPasswordResult implements x.a.a.c, Serializable, Cloneable, Comparable<SetPasswordResult> {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setPassword_result");
  /**
   * Success uses field id 0 and the exception id 1. These must match SetPasswordResultFields and
   * the case labels in the standard reader.
   */
  public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
  public static final x.a.a.j.c EXCEPTION_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
  static {
    SCHEMES.put(x.a.a.k.c.class, new SetPasswordResultStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new SetPasswordResultTupleSchemeFactory());
  }

  public SetPasswordResponse success;
  public AuthException exception;

  /**
   * The fields of this structure
   */
  public enum SetPasswordResultFields implements x.a.a.f {
    SUCCESS((short) 0, "success"),
    /**
     * This constant pairs with the member named exception, but its wire name is "e", so BY_NAME
     * finds it only under "e".
     */
    E((short) 1, "e");

    public static final Map<String, SetPasswordResultFields> BY_NAME = new HashMap<>();
    static {
      for (SetPasswordResultFields field : EnumSet.allOf(SetPasswordResultFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    SetPasswordResultFields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }
  }

  public static final Map<SetPasswordResultFields, x.a.a.i.b> META_DATA_MAP;
  static {
    Map<SetPasswordResultFields, x.a.a.i.b> tmpMap = new EnumMap<>(SetPasswordResultFields.class);
    tmpMap.put(SetPasswordResultFields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, SetPasswordResponse.class)));
    tmpMap.put(SetPasswordResultFields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c( (byte) 12)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(SetPasswordResult.class, META_DATA_MAP);
  }

  public SetPasswordResult() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public int compareTo(SetPasswordResult other) {
    int lastComparison;

    // comparator for class
    if (!SetPasswordResult.class.equals(other.getClass())) {
      return SetPasswordResult.class.getName().compareTo(SetPasswordResult.class.getName());
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess())) != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      if ((lastComparison = success.compareTo(other.success)) != 0) {
        return lastComparison;
      }
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetException()).compareTo(other.isSetException())) != 0) {
      return lastComparison;
    }
    if (isSetException()) {
      if ((lastComparison = exception.compareTo(other.exception)) != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  public boolean isSetException() {
    return this.exception != null;
  }

  public boolean isSetSuccess() {
    return this.success != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SetPasswordResult)
      return this.equals((SetPasswordResult)that);
    return false;
  }

  public boolean equals(SetPasswordResult that) {
    if (that == null)
      return false;

    boolean this_present_success = this.isSetSuccess();
    boolean that_present_success = that.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      throw new RuntimeException("thrift compaction");
    }

    boolean this_present_exception = this.isSetException();
    boolean that_present_exception = that.isSetException();
    // The exceptions' own equals is called only when both are present. Two absent exceptions count
    // as equal.
    if (this_present_exception || that_present_exception) {
      if (!(this_present_exception && that_present_exception))
        return false;
      if (!this.exception.equals(that.exception))
        return false;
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
    StringBuilder sb = new StringBuilder("setPassword_result(");
    boolean first = true;

    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("e:");
    if (this.exception == null) {
      sb.append("null");
    } else {
      sb.append(this.exception);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  public static class SetPasswordResultStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public SetPasswordResultStandardScheme a() {
      return new SetPasswordResultStandardScheme();
    }
  }

  public static class SetPasswordResultStandardScheme extends x.a.a.k.c {
    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c struct) {
      SetPasswordResult tstructc = (SetPasswordResult) struct;
      x.a.a.j.c schemeField;
      iprot.t();
      while (true) {
        schemeField = iprot.f();
        if (schemeField.b == 0) { // STOP
          break;
        }
        switch (schemeField.c) {
          case 0: // SUCCESS
            // Each struct is built fresh and fills itself from the same stream. A type code other
            // than the one in its field descriptor skips the value instead.
            if (schemeField.b == 12) {
              tstructc.success = new SetPasswordResponse();
              tstructc.success.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.b == 12) {
              tstructc.exception = new AuthException();
              tstructc.exception.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          // Unknown ids are skipped, so a reply with extra fields still reads.
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }

    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c struct) {
      SetPasswordResult tstructc = (SetPasswordResult) struct;
      x.a.a.j.l STRUCT_DESC = SetPasswordResult.STRUCT_DESC;
      oprot.O(SetPasswordResult.STRUCT_DESC);
      // Null fields are not written, so a reply with neither field set reads back with both null.
      if (tstructc.success != null) {
        oprot.z(SUCCESS_FIELD_DESC);
        tstructc.success.write(oprot);
        oprot.A();
      }
      if (tstructc.exception != null) {
        oprot.z(EXCEPTION_FIELD_DESC);
        tstructc.exception.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class SetPasswordResultTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public SetPasswordResultTupleScheme a() {
      return new SetPasswordResultTupleScheme();
    }
  }

  public static class SetPasswordResultTupleScheme extends x.a.a.k.d_2 {
    @Override
    public void a(x.a.a.j.h prot, x.a.a.c struct) {
      SetPasswordResult tstructx = (SetPasswordResult) struct;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      // Bit 0 marks success and bit 1 the exception. The reader tests them in the same order, and
      // the width 2 must match on both sides.
      BitSet optionals = new BitSet();
      if (tstructx.isSetSuccess())
        optionals.set(0);
      if (tstructx.isSetException())
        optionals.set(1);
      oprot.Z(optionals, 2);
      if (tstructx.isSetSuccess())
        tstructx.success.write(oprot);
      if (tstructx.isSetException())
        tstructx.exception.write(oprot);
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c struct) {
      SetPasswordResult tstructx = (SetPasswordResult) struct;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      BitSet incoming = iprot.Y(2);
      // Structs are read in bit order, success before exception, matching the writer. Reordering
      // either side breaks the other.
      if (incoming.get(0)) {
        tstructx.success = new SetPasswordResponse();
        tstructx.success.read(iprot);
      }
      if (incoming.get(1)) {
        tstructx.exception = new AuthException();
        tstructx.exception.read(iprot);
      }
    }

  }

}
