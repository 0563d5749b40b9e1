package app.rpc.result;

import app.chat.api.AppUtilKt;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all") 
public class Operation implements x.a.a.c, Serializable, Cloneable, Comparable<Operation> {
public Operation(){
	}
@Override
public int hashCode() {
return 0;
}
public int compareTo(Operation other) {
throw new RuntimeException("thrift compaction");
}
@Override
public boolean equals(final Object that) {
throw new RuntimeException("thrift compaction");
}

  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("Operation");

  public static final x.a.a.j.c REVISION_FIELD_DESC = new x.a.a.j.c("revision", (byte) 10, (short)1);
  public static final x.a.a.j.c CREATED_TIME_FIELD_DESC = new x.a.a.j.c("createdTime", (byte) 10, (short)2);
  public static final x.a.a.j.c TYPE_FIELD_DESC = new x.a.a.j.c("type", (byte) 8, (short)3);
  public static final x.a.a.j.c REQ_SEQ_FIELD_DESC = new x.a.a.j.c("reqSeq", (byte) 8, (short)4);
  public static final x.a.a.j.c CHECKSUM_FIELD_DESC = new x.a.a.j.c("checksum", (byte) 11, (short)5);
  public static final x.a.a.j.c STATUS_FIELD_DESC = new x.a.a.j.c("status", (byte) 8, (short)7);
  public static final x.a.a.j.c PARAM1_FIELD_DESC = new x.a.a.j.c("param1", (byte) 11, (short)10);
  public static final x.a.a.j.c PARAM2_FIELD_DESC = new x.a.a.j.c("param2", (byte) 11, (short)11);
  public static final x.a.a.j.c PARAM3_FIELD_DESC = new x.a.a.j.c("param3", (byte) 11, (short)12);
  public static final x.a.a.j.c MESSAGE_FIELD_DESC = new x.a.a.j.c("message", (byte) 12, (short)20);

  /**
   * Maps the scheme class a protocol reports to the factory for that scheme. Both read and write
   * look this map up on every call.
   */
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    schemes.put(x.a.a.k.c.class, new OperationStandardSchemeFactory());
    schemes.put(x.a.a.k.d_2.class, new OperationTupleSchemeFactory());
  }

  /**
   * Primitive fields can't be null, so whether revision, createdTime and reqSeq arrived is tracked
   * in issetBitfield, not in the value. A zero revision and a missing one look the same from the
   * field alone.
   */
  public long revision;
  public long createdTime;
  /**
   * @see OpType
   */
  public OpType type;
  public int reqSeq;
  public String checksum;
  /**
   * @see OpStatus
   */
  public OpStatus status;
  public String param1;
  public String param2;
  public String param3;
  public ChatMessage message;
  public static final Map<OperationField, x.a.a.i.b> metaDataMap;

  // bit 0: revision, bit 1: createdTime, bit 2: reqSeq
  public byte issetBitfield = 0;

  public void read(x.a.a.j.h iprot) {
    // Dispatches on iprot.a(). Any key other than the two registered classes makes get return
    // null, and the chained call then throws NullPointerException.
    schemes.get(iprot.a()).a().b(iprot, this);
  }

  public void write(x.a.a.j.h oprot) {
    schemes.get(oprot.a()).a().a(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("Operation(");
    sb.append("revision:");
    sb.append(this.revision);
    sb.append(", ");
    sb.append("createdTime:");
    sb.append(this.createdTime);
    sb.append(", ");
    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("reqSeq:");
    sb.append(this.reqSeq);
    sb.append(", ");
    sb.append("checksum:");
    if (this.checksum == null) {
      sb.append("null");
    } else {
      sb.append(this.checksum);
    }
    sb.append(", ");
    sb.append("status:");
    if (this.status == null) {
      sb.append("null");
    } else {
      sb.append(this.status);
    }
    sb.append(", ");
    sb.append("param1:");
    if (this.param1 == null) {
      sb.append("null");
    } else {
      sb.append(this.param1);
    }
    sb.append(", ");
    sb.append("param2:");
    if (this.param2 == null) {
      sb.append("null");
    } else {
      sb.append(this.param2);
    }
    sb.append(", ");
    sb.append("param3:");
    if (this.param3 == null) {
      sb.append("null");
    } else {
      sb.append(this.param3);
    }
    sb.append(", ");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    sb.append(")");
    return sb.toString();
  }



  public static class OperationStandardSchemeFactory implements x.a.a.k.b {
    public x.a.a.k.a a() {
      return new OperationStandardScheme();
    }
  }

  public static class OperationStandardScheme extends x.a.a.k.c {

    public void b(x.a.a.j.h iprot, x.a.a.c obj) {
      Operation struct = (Operation) obj;
      // Reads fields until one arrives whose type byte .b is 0. Ids in .c that aren't listed go to
      // default and are never stored on the struct.
      iprot.t();
      while (true) {
        x.a.a.j.c schemeField = iprot.f();
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
          case 1: // REVISION
            // A known id whose type byte differs from its descriptor's (10 here) is not stored,
            // and its bit stays clear.
            if (schemeField.b == 10) {
              struct.revision = iprot.j();
              // Only bit 0 changes here. That bit is what later lets the tuple scheme send
              // revision.
              struct.issetBitfield = AppUtilKt.setBitByte(struct.issetBitfield, 0, true);
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 2: // CREATED_TIME
            if (schemeField.b == 10) {
              struct.createdTime = iprot.j();
              struct.issetBitfield = AppUtilKt.setBitByte(struct.issetBitfield, 1, true);
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 3: // TYPE
            if (schemeField.b == 8) {
              struct.type = OpType.findByValue(iprot.i());
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 4: // REQ_SEQ
            if (schemeField.b == 8) {
              struct.reqSeq = iprot.i();
              struct.issetBitfield = AppUtilKt.setBitByte(struct.issetBitfield, 2, true);
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 5: // CHECKSUM
            if (schemeField.b == 11) {
              struct.checksum = iprot.s();
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 7: // STATUS
            if (schemeField.b == 8) {
              struct.status = OpStatus.findByValue(iprot.i());
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 10: // PARAM1
            if (schemeField.b == 11) {
              struct.param1 = iprot.s();
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 11: // PARAM2
            if (schemeField.b == 11) {
              struct.param2 = iprot.s();
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 12: // PARAM3
            if (schemeField.b == 11) {
              struct.param3 = iprot.s();
            } else { 
              x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          case 20: // MESSAGE
            if (schemeField.b == 12) {
              // A new ChatMessage is created on each read, so nothing from an earlier message
              // object carries over.
              struct.message = new ChatMessage();
              struct.message.read(iprot);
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
      // The nested message is validated only after the whole struct has been consumed, and not at
      // all when message is absent.
      if (struct.message != null) {
        struct.message.validate();
      }
    }

    public void a(x.a.a.j.h oprot, x.a.a.c obj) {
      Operation struct = (Operation) obj;
      // This runs before STRUCT_DESC is written, so the check happens ahead of any output on
      // oprot.
      if (struct.message != null) {
        struct.message.validate();
      }
      oprot.O(STRUCT_DESC);
      // revision, createdTime and reqSeq are always written here, whatever issetBitfield holds, so
      // an Operation that never set them goes out with zeros. The other fields are written only
      // when non-null.
      oprot.z(REVISION_FIELD_DESC);
      oprot.E(struct.revision);
      oprot.A();
      oprot.z(CREATED_TIME_FIELD_DESC);
      oprot.E(struct.createdTime);
      oprot.A();
      if (struct.type != null) {
        oprot.z(TYPE_FIELD_DESC);
        oprot.D(struct.type.value);
        oprot.A();
      }
      oprot.z(REQ_SEQ_FIELD_DESC);
      oprot.D(struct.reqSeq);
      oprot.A();
      if (struct.checksum != null) {
        oprot.z(CHECKSUM_FIELD_DESC);
        oprot.N(struct.checksum);
        oprot.A();
      }
      if (struct.status != null) {
        oprot.z(STATUS_FIELD_DESC);
        oprot.D(struct.status.value);
        oprot.A();
      }
      if (struct.param1 != null) {
        oprot.z(PARAM1_FIELD_DESC);
        oprot.N(struct.param1);
        oprot.A();
      }
      if (struct.param2 != null) {
        oprot.z(PARAM2_FIELD_DESC);
        oprot.N(struct.param2);
        oprot.A();
      }
      if (struct.param3 != null) {
        oprot.z(PARAM3_FIELD_DESC);
        oprot.N(struct.param3);
        oprot.A();
      }
      if (struct.message != null) {
        oprot.z(MESSAGE_FIELD_DESC);
        struct.message.write(oprot);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class OperationTupleSchemeFactory implements x.a.a.k.b {
    public x.a.a.k.a a() {
      return new OperationTupleScheme();
    }
  }

  public static class OperationTupleScheme extends x.a.a.k.d_2 {

    /**
     * The tuple form writes a 10-bit presence mask first, then only the present values, in field
     * order. Mask positions follow field order, not field ids or issetBitfield bits: reqSeq is
     * issetBitfield bit 2 but mask bit 3, and message (id 20) is mask bit 9.
     */
    public void a(x.a.a.j.h prot, x.a.a.c obj) {
      Operation struct = (Operation) obj;
      x.a.a.j.m oprot = (x.a.a.j.m) prot;
      BitSet optionals = new BitSet();
      // Unlike the standard scheme, the three primitives are sent here only when their
      // issetBitfield bit is set. Assigning revision directly without also setting bit 0 leaves it
      // out of tuple output.
      if (AppUtilKt.isBitSet(struct.issetBitfield, 0)) {
        optionals.set(0);
      }
      if (AppUtilKt.isBitSet(struct.issetBitfield, 1)) {
        optionals.set(1);
      }
      if (struct.type != null) {
        optionals.set(2);
      }
      if (AppUtilKt.isBitSet(struct.issetBitfield, 2)) {
        optionals.set(3);
      }
      if (struct.checksum != null) {
        optionals.set(4);
      }
      if (struct.status != null) {
        optionals.set(5);
      }
      if (struct.param1 != null) {
        optionals.set(6);
      }
      if (struct.param2 != null) {
        optionals.set(7);
      }
      if (struct.param3 != null) {
        optionals.set(8);
      }
      if (struct.message != null) {
        optionals.set(9);
      }
      // The width 10 must match Y(10) in b. For example, with only revision and message present
      // the mask is bits {0, 9}, followed by one long and then the message.
      oprot.Z(optionals, 10);
      if (AppUtilKt.isBitSet(struct.issetBitfield, 0)) {
        oprot.E(struct.revision);
      }
      if (AppUtilKt.isBitSet(struct.issetBitfield, 1)) {
        oprot.E(struct.createdTime);
      }
      if (struct.type != null) {
        oprot.D(struct.type.value);
      }
      if (AppUtilKt.isBitSet(struct.issetBitfield, 2)) {
        oprot.D(struct.reqSeq);
      }
      if (struct.checksum != null) {
        oprot.N(struct.checksum);
      }
      if (struct.status != null) {
        oprot.D(struct.status.value);
      }
      if (struct.param1 != null) {
        oprot.N(struct.param1);
      }
      if (struct.param2 != null) {
        oprot.N(struct.param2);
      }
      if (struct.param3 != null) {
        oprot.N(struct.param3);
      }
      if (struct.message != null) {
        struct.message.write(oprot);
      }
    }

    /**
     * Values are read in exactly the order a writes them, as the mask dictates. Reordering either
     * side shifts every later field.
     */
    public void b(x.a.a.j.h prot, x.a.a.c obj) {
      Operation struct = (Operation) obj;
      x.a.a.j.m iprot = (x.a.a.j.m) prot;
      BitSet incoming = iprot.Y(10);
      if (incoming.get(0)) {
        struct.revision = iprot.j();
        // These are the same bits the standard read sets, so presence reads the same whichever
        // scheme filled the struct.
        struct.issetBitfield = AppUtilKt.setBitByte(struct.issetBitfield, 0, true);
      }
      if (incoming.get(1)) {
        struct.createdTime = iprot.j();
        struct.issetBitfield = AppUtilKt.setBitByte(struct.issetBitfield, 1, true);
      }
      if (incoming.get(2)) {
        struct.type = OpType.findByValue(iprot.i());
      }
      if (incoming.get(3)) {
        struct.reqSeq = iprot.i();
        struct.issetBitfield = AppUtilKt.setBitByte(struct.issetBitfield, 2, true);
      }
      if (incoming.get(4)) {
        struct.checksum = iprot.s();
      }
      if (incoming.get(5)) {
        struct.status = OpStatus.findByValue(iprot.i());
      }
      if (incoming.get(6)) {
        struct.param1 = iprot.s();
      }
      if (incoming.get(7)) {
        struct.param2 = iprot.s();
      }
      if (incoming.get(8)) {
        struct.param3 = iprot.s();
      }
      if (incoming.get(9)) {
        struct.message = new ChatMessage();
        struct.message.read(iprot);
      }
    }
  }

  /**
   * Each thriftFieldId equals the short in the matching FIELD_DESC. byName is keyed by fieldName,
   * so "reqSeq" maps to REQ_SEQ.
   */
  public enum OperationField implements x.a.a.f {
    REVISION((short)1, "revision"),
    CREATED_TIME((short)2, "createdTime"),
    /**
     * @see OpType
     */
    TYPE((short)3, "type"),
    REQ_SEQ((short)4, "reqSeq"),
    CHECKSUM((short)5, "checksum"),
    /**
     * @see OpStatus
     */
    STATUS((short)7, "status"),
    PARAM1((short)10, "param1"),
    PARAM2((short)11, "param2"),
    PARAM3((short)12, "param3"),
    MESSAGE((short)20, "message");

    public static final Map<String, OperationField> byName = new HashMap<String, OperationField>();

    static {
      for (OperationField field : EnumSet.allOf(OperationField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    OperationField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return thriftFieldId;
    }
  }

  static {
    // The EnumMap keeps entries in OperationField order, and it is wrapped read-only before being
    // published.
    Map<OperationField, x.a.a.i.b> tmpMap = new EnumMap<OperationField, x.a.a.i.b>(OperationField.class);
    tmpMap.put(OperationField.REVISION, new x.a.a.i.b("revision", (byte) 3, 
        new x.a.a.i.c((byte) 10, "OpRevision")));
    tmpMap.put(OperationField.CREATED_TIME, new x.a.a.i.b("createdTime", (byte) 3, 
        new x.a.a.i.c((byte) 10, "Timestamp")));
    tmpMap.put(OperationField.TYPE, new x.a.a.i.b("type", (byte) 3, 
        new x.a.a.i.a((byte) 16, OpType.class)));
    tmpMap.put(OperationField.REQ_SEQ, new x.a.a.i.b("reqSeq", (byte) 3, 
        new x.a.a.i.c((byte) 8, "RequestSequence")));
    tmpMap.put(OperationField.CHECKSUM, new x.a.a.i.b("checksum", (byte) 3, 
        new x.a.a.i.c((byte) 11)));
    tmpMap.put(OperationField.STATUS, new x.a.a.i.b("status", (byte) 3, 
        new x.a.a.i.a((byte) 16, OpStatus.class)));
    tmpMap.put(OperationField.PARAM1, new x.a.a.i.b("param1", (byte) 3, 
        new x.a.a.i.c((byte) 11)));
    tmpMap.put(OperationField.PARAM2, new x.a.a.i.b("param2", (byte) 3, 
        new x.a.a.i.c((byte) 11)));
    tmpMap.put(OperationField.PARAM3, new x.a.a.i.b("param3", (byte) 3, 
        new x.a.a.i.c((byte) 11)));
    tmpMap.put(OperationField.MESSAGE, new x.a.a.i.b("message", (byte) 3, 
        new x.a.a.i.g((byte) 12, ChatMessage.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under Operation.class in the static map x.a.a.i.b.d, once, when the
    // class initialises.
    x.a.a.i.b.d.put(Operation.class, metaDataMap);
  }

}
