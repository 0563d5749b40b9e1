package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.log.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Arguments of the unblockContact call: reqSeq is field 1 (type 8), id and reference are fields 2
 * and 3 (type 11). Ids and types must agree across the descriptors, the field enum, the metadata
 * and both schemes.
 */
public class UnblockContactArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("unblockContact_args");
  public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short) 1);
  public static final x.a.a.j.c ID_FIELD_DESC = new x.a.a.j.c("id", (byte) 11, (short) 2);
  public static final x.a.a.j.c REFERENCE_FIELD_DESC =
      new x.a.a.j.c("reference", (byte) 11, (short) 3);
  /**
   * Keyed by scheme class. read and write pick their scheme from this map, so only the two classes
   * put in the static block can be used.
   */
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
  public static final Map<UnblockContactArgsField, x.a.a.i.b> META_DATA_MAP;
  public String id;
  public String reference;
  public int reqSeq;
  // Bit 0 records whether reqSeq has been set.
  public byte issetBitfield = 0;

  static {
    SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
    SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    EnumMap<UnblockContactArgsField, x.a.a.i.b> tmpMap =
        new EnumMap<>(UnblockContactArgsField.class);
    tmpMap.put(UnblockContactArgsField.REQ_SEQ,
        new x.a.a.i.b("reqSeq", (byte) 3, new x.a.a.i.c((byte) 8,
            "RequestSequence")));
    tmpMap.put(UnblockContactArgsField.ID, new x.a.a.i.b("id", (byte) 3,
        new x.a.a.i.c((byte) 11, "MID")));
    tmpMap.put(UnblockContactArgsField.REFERENCE,
        new x.a.a.i.b("reference", (byte) 3,
            new x.a.a.i.c((byte) 11)));
    // Read-only view. The same map is also stored under this class in the shared map below.
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    x.a.a.i.b.d
        .put(UnblockContactArgs.class,
            META_DATA_MAP);
  }

  public boolean isSetId() {
    return id != null;
  }

  public boolean isSetReference() {
    return reference != null;
  }

  /**
   * reqSeq is a primitive, so whether it is present is kept in bit 0 of issetBitfield rather than
   * in a null check.
   */
  public boolean isSetReqSeq() {
    return AppUtilKt.isBitSet(this.issetBitfield, 0);
  }

  /**
   * Orders by reqSeq, then id, then reference. For each one an unset value sorts before a set one,
   * and values are compared only when both sides are set.
   */
  @Override public int compareTo(Object obj) {
    UnblockContactArgs other = (UnblockContactArgs) obj;
    int result;
    if (!UnblockContactArgs.class.equals(other.getClass())) {
      result = UnblockContactArgs.class.getName().compareTo(UnblockContactArgs.class.getName());
    } else {
      result = Boolean.valueOf(this.isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
      if (result == 0 && (!this.isSetReqSeq()
          || (result = x.a.a.d_2.b(this.reqSeq, other.reqSeq)) == 0)) {
        result = Boolean.valueOf(this.isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
        if (result == 0 && (!this.isSetId() || (result = this.id.compareTo(other.id)) == 0)) {
          result = Boolean.valueOf(this.isSetReference())
              .compareTo(Boolean.valueOf(other.isSetReference()));
          if (result == 0) {
            if (this.isSetReference()) {
              result = this.reference.compareTo(other.reference);
              if (result != 0) {
                return result;
              }
            }

            result = 0;
          }
        }
      }
    }

    return result;
  }

  /**
   * Assigning reqSeq alone leaves isSetReqSeq false. Both readers call this right after assigning
   * the value.
   */
  public void setReqSeqIsSet(boolean value) {
    this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, 0, value);
  }

  public boolean equals(Object obj) {
    boolean result = false;
    if (obj == null) {
      return false;
    } else {
      if (obj instanceof UnblockContactArgs) {
        UnblockContactArgs other = (UnblockContactArgs) obj;
        // reqSeq is compared by value only; its isset bit plays no part here.
        if (this.reqSeq == other.reqSeq) {
          boolean thisSet = this.isSetId();
          boolean otherSet = other.isSetId();
          // Strings match when both are null, or when both are set and equal.
          if (!thisSet && !otherSet || thisSet && otherSet && this.id.equals(other.id)) {
            thisSet = this.isSetReference();
            otherSet = other.isSetReference();
            if (!thisSet && !otherSet
                || thisSet && otherSet && this.reference.equals(other.reference)) {
              result = true;
            }
          }
        }
      }

      return result;
    }
  }

  public void read(x.a.a.j.h protocol) {
    // The scheme is looked up by the key the protocol gives. A key that is not in SCHEMES gets
    // null back from get().
    SCHEMES.get(protocol.a()).a().b(protocol, this);
  }

  public String toString() {
    StringBuilder builder =
        LogBuilder.startToString("unblockContact_args(", "reqSeq:");
    int reqSeq = this.reqSeq;
    LogBuilder.appendIntField(builder, reqSeq, ", ", "id:");
    String value = this.id;
    if (value == null) {
      builder.append("null");
    } else {
      builder.append(value);
    }

    builder.append(", ");
    builder.append("reference:");
    value = this.reference;
    if (value == null) {
      builder.append("null");
    } else {
      builder.append(value);
    }

    builder.append(")");
    return builder.toString();
  }

  public void write(x.a.a.j.h protocol) {
    SCHEMES.get(protocol.a()).a().a(protocol, this);
  }

  public int hashCode() {
    return 0;
  }

  public enum UnblockContactArgsField implements x.a.a.f {
    REQ_SEQ((short) 1, "reqSeq"),
    ID((short) 2, "id"),
    REFERENCE((short) 3, "reference");

    /**
     * Maps each wire name to its constant. It is filled once, when the enum loads.
     */
    public static final Map<String, UnblockContactArgsField> BY_NAME = new HashMap<>();

    static {
      Iterator iterator = EnumSet.allOf(UnblockContactArgsField.class).iterator();

      while (iterator.hasNext()) {
        UnblockContactArgsField field = (UnblockContactArgsField) iterator.next();
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final String fieldName;
    public final short thriftFieldId;

    UnblockContactArgsField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this.thriftFieldId;
    }
  }

  public static class StandardSchemeFactory implements x.a.a.k.b {
    public StandardSchemeFactory() {
    }

    public x.a.a.k.a a() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme extends x.a.a.k.c {
    public StandardScheme() {
    }

    public void a(x.a.a.j.h protocol, x.a.a.c struct) {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      args.getClass();
      protocol.O(UnblockContactArgs.STRUCT_DESC);
      // reqSeq is written every time, even when its isset bit is clear. id and reference are left
      // out when null.
      protocol.z(UnblockContactArgs.REQ_SEQ_FIELD_DESC);
      protocol.D(args.reqSeq);
      protocol.A();
      if (args.id != null) {
        protocol.z(UnblockContactArgs.ID_FIELD_DESC);
        protocol.N(args.id);
        protocol.A();
      }

      if (args.reference != null) {
        protocol.z(UnblockContactArgs.REFERENCE_FIELD_DESC);
        protocol.N(args.reference);
        protocol.A();
      }

      protocol.B();
      protocol.P();
    }

    public void b(x.a.a.j.h protocol, x.a.a.c struct) {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      protocol.t();

      while (true) {
        x.a.a.j.c field = protocol.f();
        byte fieldType = field.b;
        // Type 0 ends the struct. Until then each field is dispatched by its id, and then the loop
        // continues.
        if (field.b == 0) {
          protocol.u();
          args.getClass();
          return;
        }

        switch (field.c) {
          case 1:
            // A known id with an unexpected type goes the same way as an unknown id, so the field
            // keeps its previous value.
            if (fieldType == 8) {
              args.reqSeq = protocol.i();
              // reqSeq is marked present only when it arrived with type 8.
              args.setReqSeqIsSet(true);
            } else {
              x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          case 2:
            if (field.b == 11) {
              args.id = protocol.s();
            } else {
              x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (field.b == 11) {
              args.reference = protocol.s();
            } else {
              x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          default:
            x.a.a.j.j.a(protocol, fieldType, Integer.MAX_VALUE);
        }

        protocol.g();
      }
    }
  }

  public static class TupleSchemeFactory implements x.a.a.k.b {
    public TupleSchemeFactory() {
    }

    public x.a.a.k.a a() {
      return new TupleScheme();
    }
  }

  public static class TupleScheme extends x.a.a.k.d_2 {
    public TupleScheme() {
    }

    public void a(x.a.a.j.h protocol, x.a.a.c struct) {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
      // Bits 0, 1 and 2 stand for reqSeq, id and reference, and the values follow in that same
      // order. Example: with reqSeq and reference set, bits 0 and 2 go first, then the int, then
      // the reference string.
      BitSet optionals = new BitSet();
      if (args.isSetReqSeq()) {
        optionals.set(0);
      }

      if (args.isSetId()) {
        optionals.set(1);
      }

      if (args.isSetReference()) {
        optionals.set(2);
      }

      // The width 3 here must equal the 3 the reader passes to Y.
      tupleProtocol.Z(optionals, 3);
      // Unlike the standard scheme, reqSeq is left out here when its isset bit is clear.
      if (args.isSetReqSeq()) {
        tupleProtocol.D(args.reqSeq);
      }

      if (args.isSetId()) {
        tupleProtocol.N(args.id);
      }

      if (args.isSetReference()) {
        tupleProtocol.N(args.reference);
      }
    }

    public void b(x.a.a.j.h protocol, x.a.a.c struct) {
      UnblockContactArgs args = (UnblockContactArgs) struct;
      x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
      // Reads in the writer's order. A field whose bit is clear keeps its current value.
      BitSet incoming = tupleProtocol.Y(3);
      if (incoming.get(0)) {
        args.reqSeq = tupleProtocol.i();
        args.setReqSeqIsSet(true);
      }

      if (incoming.get(1)) {
        args.id = tupleProtocol.s();
      }

      if (incoming.get(2)) {
        args.reference = tupleProtocol.s();
      }
    }
  }
}
