package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * 群通话取链接结果
 */
public class GetGroupCallUrlsResult implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getGroupCallUrls_result");
  /**
   * Field ids 0 and 1 must match the case labels in the standard reader and the _Fields constants.
   * The wire name stays "e" even though the Java field is called error.
   */
  public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short)0);
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short)1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    // read and write both look up their scheme in this map, so a protocol must map to one of these
    // two keys. Any other key gets null from the lookup.
    SCHEMES.put(x.a.a.k.c.class, new GetGroupCallUrlsResultStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new GetGroupCallUrlsResultTupleSchemeFactory());
  }

  public GetGroupCallUrlsResponse success;
  public ErrorInfo error;

  /** The set of fields this struct contains. */
  public enum _Fields implements x.a.a.f {
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    public static final Map<String, GetGroupCallUrlsResult._Fields> BY_NAME = new HashMap<String, GetGroupCallUrlsResult._Fields>();

    static {
      for (GetGroupCallUrlsResult._Fields field : EnumSet.allOf(GetGroupCallUrlsResult._Fields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    _Fields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }


    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }

  }

  public static final Map<GetGroupCallUrlsResult._Fields, x.a.a.i.b> metaDataMap;
  static {
    Map<GetGroupCallUrlsResult._Fields, x.a.a.i.b> tmpMap = new EnumMap<GetGroupCallUrlsResult._Fields, x.a.a.i.b>(GetGroupCallUrlsResult._Fields.class);
    tmpMap.put(GetGroupCallUrlsResult._Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3,
        new x.a.a.i.g((byte) 12, GetGroupCallUrlsResponse.class)));
    tmpMap.put(GetGroupCallUrlsResult._Fields.E, new x.a.a.i.b("e", (byte) 3,
        new x.a.a.i.c((byte) 12)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // This runs once, when the class is first initialized, and registers the read-only map under
    // this class.
    x.a.a.i.b.d.put(GetGroupCallUrlsResult.class, metaDataMap);
  }

  public GetGroupCallUrlsResult() {
  }

  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    return this.success != null;
  }

  /** Returns true if field e is set (has been assigned a value) and false otherwise */
  public boolean isSetE() {
    return this.error != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (!(that instanceof GetGroupCallUrlsResult)) {
      return false;
    }
    GetGroupCallUrlsResult other = (GetGroupCallUrlsResult) that;

    boolean thisHasSuccess = isSetSuccess();
    boolean otherHasSuccess = other.isSetSuccess();
    // A field set on only one side makes the objects unequal.
    if (thisHasSuccess || otherHasSuccess) {
      if (!(thisHasSuccess && otherHasSuccess)) {
        return false;
      }
      // comparing two success values is not supported
      throw new RuntimeException("thrift compaction");
    }

    boolean thisHasE = isSetE();
    boolean otherHasE = other.isSetE();
    if (thisHasE || otherHasE) {
      if (!(thisHasE && otherHasE)) {
        return false;
      }
      // checkEquals never returns normally
      this.error.checkEquals();
      throw new NullPointerException();
    }
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object o) {
    // The cast runs first, so an argument that is not a GetGroupCallUrlsResult fails here and
    // never reaches the class-name ordering.
    GetGroupCallUrlsResult other = (GetGroupCallUrlsResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared before value, and Boolean ordering puts an unset field before a set
    // one. success is decided first, so e only counts when success ties.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      lastComparison = this.success.compareTo(other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      lastComparison = this.error.compareTo(other.error);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(x.a.a.j.h iprot) {
    SCHEMES.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
    SCHEMES.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("getGroupCallUrls_result(");

    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }
    sb.append(")");
    return sb.toString();
  }



  public static class GetGroupCallUrlsResultStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new GetGroupCallUrlsResultStandardScheme();
    }
  }

  public static class GetGroupCallUrlsResultStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      x.a.a.j.c schemeField;
      iprot.t();
      while (true) {
        schemeField = iprot.f();
        if (schemeField.b == 0) { //STOP
          break;
        }
        switch (schemeField.c) {
          case 0: // SUCCESS
            // Only wire type 12, the type SUCCESS_FIELD_DESC declares, is read into success. Id 0
            // with any other type takes the same path as unknown ids and leaves success untouched.
            if (schemeField.b == 12) {
              // A fresh object is built for each occurrence, so if id 0 repeats in the stream, the
              // last one wins.
              struct.success = new GetGroupCallUrlsResponse();
              struct.success.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.b == 12) {
              struct.error = new ErrorInfo();
              struct.error.read(iprot);
            } else {
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          default:
            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();
    }

    @Override
    public void a(x.a.a.j.h oprot, x.a.a.c base) {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      oprot.O(STRUCT_DESC);
      // A null field is left out entirely, and the reader then leaves it null. This is how the
      // unset state survives a round trip.
      if (struct.success != null) {
        oprot.z(SUCCESS_FIELD_DESC);
        struct.success.write(oprot);
        oprot.A();
      }
      if (struct.error != null) {
        oprot.z(E_FIELD_DESC);
        struct.error.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class GetGroupCallUrlsResultTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new GetGroupCallUrlsResultTupleScheme();
    }
  }

  public static class GetGroupCallUrlsResultTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      // Bit 0 flags success and bit 1 flags e, and the reader tests the same positions in the same
      // order. With only error set, the bit set is {1} and only the error payload follows.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      // The width 2 must equal the width passed to Y on the read side. The payloads follow in bit
      // order.
      oprot.Z(optionals, 2);
      if (struct.isSetSuccess()) {
        struct.success.write(oprot);
      }
      if (struct.isSetE()) {
        struct.error.write(oprot);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      GetGroupCallUrlsResult struct = (GetGroupCallUrlsResult) base;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      // Bits are tested in the order the writer wrote the payloads. Swapping the two blocks would
      // read one struct's bytes as the other.
      BitSet incoming = iprot.Y(2);
      if (incoming.get(0)) {
        struct.success = new GetGroupCallUrlsResponse();
        struct.success.read(iprot);
      }
      if (incoming.get(1)) {
        struct.error = new ErrorInfo();
        struct.error.read(iprot);
      }
    }
  }

}
