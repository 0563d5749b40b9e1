package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * 拉黑联系人结果
 */
public class BlockContactResult implements x.a.a.c, Serializable, Cloneable, Comparable {
  /**
   * The result carries only field e, id 1, with no success field. An instance with e null goes on
   * the wire as an empty struct.
   */
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("blockContact_result");
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short)1);

  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    SCHEMES.put(x.a.a.k.c.class, new BlockContactResultStandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new BlockContactResultTupleSchemeFactory());
  }

  public ErrorInfo e;

  /** The set of fields this struct contains. */
  public enum _Fields implements x.a.a.f {
    E((short)1, "e");

    public static final Map<String, BlockContactResult._Fields> BY_NAME = new HashMap<String, BlockContactResult._Fields>();

    static {
      for (BlockContactResult._Fields field : EnumSet.allOf(BlockContactResult._Fields.class)) {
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

  public static final Map<BlockContactResult._Fields, x.a.a.i.b> metaDataMap;
  static {
    Map<BlockContactResult._Fields, x.a.a.i.b> tmpMap = new EnumMap<BlockContactResult._Fields, x.a.a.i.b>(BlockContactResult._Fields.class);
    tmpMap.put(BlockContactResult._Fields.E, new x.a.a.i.b("e", (byte) 3,
        new x.a.a.i.c((byte) 12)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d.put(BlockContactResult.class, metaDataMap);
  }

  public BlockContactResult() {
  }

  /** Returns true if field e is set (has been assigned a value) and false otherwise */
  public boolean isSetE() {
    return this.e != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (!(that instanceof BlockContactResult)) {
      return false;
    }
    BlockContactResult other = (BlockContactResult) that;

    boolean thisHasE = isSetE();
    boolean otherHasE = other.isSetE();
    // A field set on only one side makes the objects unequal.
    if (thisHasE || otherHasE) {
      if (!(thisHasE && otherHasE)) {
        return false;
      }
      // checkEquals never returns normally
      this.e.checkEquals();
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
    // The cast runs first, so an argument that is not a BlockContactResult fails here and never
    // reaches the class-name ordering.
    BlockContactResult other = (BlockContactResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset e sorts before a set e, because Boolean false compares below true.
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      lastComparison = this.e.compareTo(other.e);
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
    StringBuilder sb = new StringBuilder("blockContact_result(");

    sb.append("e:");
    if (this.e == null) {
      sb.append("null");
    } else {
      sb.append(this.e);
    }
    sb.append(")");
    return sb.toString();
  }



  public static class BlockContactResultStandardSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new BlockContactResultStandardScheme();
    }
  }

  public static class BlockContactResultStandardScheme extends x.a.a.k.c {

    @Override
    public void b(x.a.a.j.h iprot, x.a.a.c base) {
      BlockContactResult struct = (BlockContactResult) base;
      x.a.a.j.c schemeField;
      iprot.t();
      while (true) {
        schemeField = iprot.f();
        if (schemeField.b == 0) { //STOP
          break;
        }
        switch (schemeField.c) {
          // Case 1 matches the id in E_FIELD_DESC. Id 0 and every other id fall to the default
          // path.
          case 1: // E
            // Only wire type 12 is read into e. The same id with another type is handled like an
            // unknown field and leaves e as it was.
            if (schemeField.b == 12) {
              // A fresh ErrorInfo is built for each occurrence, so if id 1 repeats, the last one
              // wins.
              struct.e = new ErrorInfo();
              struct.e.read(iprot);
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
      BlockContactResult struct = (BlockContactResult) base;
      oprot.O(STRUCT_DESC);
      // When e is null no field entry is written, so the output is the bare struct framing and a
      // reader leaves e null.
      if (struct.e != null) {
        oprot.z(E_FIELD_DESC);
        struct.e.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class BlockContactResultTupleSchemeFactory implements x.a.a.k.b {
    @Override
    public x.a.a.k.a a() {
      return new BlockContactResultTupleScheme();
    }
  }

  public static class BlockContactResultTupleScheme extends x.a.a.k.d_2 {

    @Override
    public void a(x.a.a.j.h prot, x.a.a.c base) {
      BlockContactResult struct = (BlockContactResult) base;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      // Bit 0 flags e. With e set, the bit set is {0} and the ErrorInfo follows. With e null,
      // nothing follows the bit set.
      BitSet optionals = new BitSet();
      if (struct.isSetE()) {
        optionals.set(0);
      }
      // The width 1 must match Y(1) on the read side, or the payload start shifts.
      oprot.Z(optionals, 1);
      if (struct.isSetE()) {
        struct.e.write(oprot);
      }
    }

    @Override
    public void b(x.a.a.j.h prot, x.a.a.c base) {
      BlockContactResult struct = (BlockContactResult) base;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      // Reading the bit set first tells whether an ErrorInfo payload follows.
      BitSet incoming = iprot.Y(1);
      if (incoming.get(0)) {
        struct.e = new ErrorInfo();
        struct.e.read(iprot);
      }
    }
  }

}
