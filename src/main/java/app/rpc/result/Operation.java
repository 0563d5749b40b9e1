/*
 * Represents one operation record and its Thrift wire encoding. A record holds a revision, a
 * creation time, a type and a status from the OpType and OpStatus enums, a request sequence
 * number, a checksum, three string parameters and an optional ChatMessage. As with the result
 * struct, read and write pick a standard or tuple scheme from the static schemes map by the
 * protocol's scheme class. Object fields count as present when non-null, but the three primitive
 * fields rely on bits in issetBitfield, since a long or int cannot be null. The two schemes treat
 * those bits differently.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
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
import org.apache.thrift.TException;

@SuppressWarnings("all") 
public class Operation implements TBase<Operation, Operation.OperationField>, Serializable, Cloneable, Comparable<Operation> {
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

  public static final TStruct STRUCT_DESC = new TStruct("Operation");

  public static final TField REVISION_FIELD_DESC = new TField("revision", (byte) 10, (short)1);
  public static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short)2);
  public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short)3);
  public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short)4);
  public static final TField CHECKSUM_FIELD_DESC = new TField("checksum", (byte) 11, (short)5);
  public static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short)7);
  public static final TField PARAM1_FIELD_DESC = new TField("param1", (byte) 11, (short)10);
  public static final TField PARAM2_FIELD_DESC = new TField("param2", (byte) 11, (short)11);
  public static final TField PARAM3_FIELD_DESC = new TField("param3", (byte) 11, (short)12);
  public static final TField MESSAGE_FIELD_DESC = new TField("message", (byte) 12, (short)20);

  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new OperationStandardSchemeFactory());
    schemes.put(TupleScheme.class, new OperationTupleSchemeFactory());
  }

  /**
   * Defaults to 0. Assigning it directly does not set bit 0 of issetBitfield, so the tuple scheme
   * leaves it out while the standard scheme still writes it.
   */
  public long revision;
  /**
   * Follows the same rule as revision, using bit 1.
   */
  public long createdTime;
  /**
   * @see OpType
   */
  public OpType type;
  /**
   * Follows the same rule as revision, using bit 2.
   */
  public int reqSeq;
  public String checksum;
  /**
   * @see OpStatus
   */
  public OpStatus status;
  /**
   * param1 to param3 are plain strings with no format checked here; null keeps a field off the
   * wire.
   */
  public String param1;
  public String param2;
  public String param3;
  /**
   * Nested struct; validate is called on it after each standard read and before each standard
   * write.
   */
  public ChatMessage message;
  public static final Map<OperationField, FieldMetaData> metaDataMap;

  // bit 0: revision, bit 1: createdTime, bit 2: reqSeq
  public byte issetBitfield = 0;

  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Primitive fields are printed even when unset, so an unset revision shows as 0 and looks the
   * same as a real 0.
   */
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



  public static class OperationStandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new OperationStandardScheme();
    }
  }

  public static class OperationStandardScheme extends StandardScheme {

    /**
     * Reads headers until one of type 0 (STOP). Each id is matched against its expected type code:
     * 10 for i64, 8 for i32, 11 for string and 12 for struct. Mismatches and unused ids such as 6
     * or 8 are skipped.
     */
    public void read(TProtocol iprot, TBase obj) throws TException {
      Operation struct = (Operation) obj;
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // REVISION
            if (schemeField.type == 10) {
              struct.revision = iprot.readI64();
              // Marks revision as received; createdTime and reqSeq below set bits 1 and 2 the same
              // way, and the tuple writer later tests these bits.
              struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // CREATED_TIME
            if (schemeField.type == 10) {
              struct.createdTime = iprot.readI64();
              struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 1, true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 3: // TYPE
            if (schemeField.type == 8) {
              // type and status travel as i32 codes and are turned back into enum constants here.
              struct.type = OpType.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 4: // REQ_SEQ
            if (schemeField.type == 8) {
              struct.reqSeq = iprot.readI32();
              struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 2, true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 5: // CHECKSUM
            if (schemeField.type == 11) {
              struct.checksum = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 7: // STATUS
            if (schemeField.type == 8) {
              struct.status = OpStatus.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 10: // PARAM1
            if (schemeField.type == 11) {
              struct.param1 = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 11: // PARAM2
            if (schemeField.type == 11) {
              struct.param2 = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 12: // PARAM3
            if (schemeField.type == 11) {
              struct.param3 = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 20: // MESSAGE
            if (schemeField.type == 12) {
              struct.message = new ChatMessage();
              struct.message.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct has been read, so if validate throws, read
      // ends with an exception after every other field is already filled in.
      if (struct.message != null) {
        struct.message.validate();
      }
    }

    public void write(TProtocol oprot, TBase obj) throws TException {
      Operation struct = (Operation) obj;
      // Validation runs before anything is written, so if it throws, no part of this struct
      // reaches the protocol.
      if (struct.message != null) {
        struct.message.validate();
      }
      oprot.writeStructBegin(STRUCT_DESC);
      // revision, createdTime and reqSeq are written on every standard write, whatever
      // issetBitfield says, as 0 when never assigned; only the object fields are skipped when
      // null.
      oprot.writeFieldBegin(REVISION_FIELD_DESC);
      oprot.writeI64(struct.revision);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.writeFieldEnd();
      if (struct.type != null) {
        oprot.writeFieldBegin(TYPE_FIELD_DESC);
        oprot.writeI32(struct.type.value);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(REQ_SEQ_FIELD_DESC);
      oprot.writeI32(struct.reqSeq);
      oprot.writeFieldEnd();
      if (struct.checksum != null) {
        oprot.writeFieldBegin(CHECKSUM_FIELD_DESC);
        oprot.writeString(struct.checksum);
        oprot.writeFieldEnd();
      }
      if (struct.status != null) {
        oprot.writeFieldBegin(STATUS_FIELD_DESC);
        oprot.writeI32(struct.status.value);
        oprot.writeFieldEnd();
      }
      if (struct.param1 != null) {
        oprot.writeFieldBegin(PARAM1_FIELD_DESC);
        oprot.writeString(struct.param1);
        oprot.writeFieldEnd();
      }
      if (struct.param2 != null) {
        oprot.writeFieldBegin(PARAM2_FIELD_DESC);
        oprot.writeString(struct.param2);
        oprot.writeFieldEnd();
      }
      if (struct.param3 != null) {
        oprot.writeFieldBegin(PARAM3_FIELD_DESC);
        oprot.writeString(struct.param3);
        oprot.writeFieldEnd();
      }
      if (struct.message != null) {
        oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
        struct.message.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class OperationTupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new OperationTupleScheme();
    }
  }

  public static class OperationTupleScheme extends TupleScheme {

    /**
     * Writes a 10-bit mask in which a field's bit is its position in the field list, not its wire
     * id: status (id 7) is bit 5 and message (id 20) is bit 9. The values then follow in the same
     * order, with no headers. For example, with only revision and message set, the mask is {0, 9},
     * followed by one i64 and one ChatMessage tuple.
     */
    public void write(TProtocol prot, TBase obj) throws TException {
      Operation struct = (Operation) obj;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      // Primitives are included only when their issetBitfield bit is set, unlike in the standard
      // write.
      if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
        optionals.set(0);
      }
      if (EncodingUtils.testBit(struct.issetBitfield, 1)) {
        optionals.set(1);
      }
      if (struct.type != null) {
        optionals.set(2);
      }
      if (EncodingUtils.testBit(struct.issetBitfield, 2)) {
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
      oprot.writeBitSet(optionals, 10);
      if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
        oprot.writeI64(struct.revision);
      }
      if (EncodingUtils.testBit(struct.issetBitfield, 1)) {
        oprot.writeI64(struct.createdTime);
      }
      if (struct.type != null) {
        oprot.writeI32(struct.type.value);
      }
      if (EncodingUtils.testBit(struct.issetBitfield, 2)) {
        oprot.writeI32(struct.reqSeq);
      }
      if (struct.checksum != null) {
        oprot.writeString(struct.checksum);
      }
      if (struct.status != null) {
        oprot.writeI32(struct.status.value);
      }
      if (struct.param1 != null) {
        oprot.writeString(struct.param1);
      }
      if (struct.param2 != null) {
        oprot.writeString(struct.param2);
      }
      if (struct.param3 != null) {
        oprot.writeString(struct.param3);
      }
      if (struct.message != null) {
        // No validate call runs on the tuple path, in either write or read.
        struct.message.write(oprot);
      }
    }

    /**
     * Must read in exactly the order write uses. A new field needs a bit and a value at the same
     * position on both sides, or every later value is read out of place.
     */
    public void read(TProtocol prot, TBase obj) throws TException {
      Operation struct = (Operation) obj;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(10);
      if (incoming.get(0)) {
        struct.revision = iprot.readI64();
        // Setting the bit keeps the field marked present, so writing the struct back out with this
        // scheme includes it again.
        struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
      }
      if (incoming.get(1)) {
        struct.createdTime = iprot.readI64();
        struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 1, true);
      }
      if (incoming.get(2)) {
        struct.type = OpType.findByValue(iprot.readI32());
      }
      if (incoming.get(3)) {
        struct.reqSeq = iprot.readI32();
        struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 2, true);
      }
      if (incoming.get(4)) {
        struct.checksum = iprot.readString();
      }
      if (incoming.get(5)) {
        struct.status = OpStatus.findByValue(iprot.readI32());
      }
      if (incoming.get(6)) {
        struct.param1 = iprot.readString();
      }
      if (incoming.get(7)) {
        struct.param2 = iprot.readString();
      }
      if (incoming.get(8)) {
        struct.param3 = iprot.readString();
      }
      if (incoming.get(9)) {
        struct.message = new ChatMessage();
        struct.message.read(iprot);
      }
    }
  }

  /**
   * Field ids have gaps: 6, 8, 9 and 13 to 19 are unused. The tuple scheme's bit positions match
   * this declaration order, not the ids.
   */
  public enum OperationField implements TFieldIdEnum {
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

    public String getFieldName() {
      return this.fieldName;
    }
  }

  static {
    // Every field uses requirement type 3, Thrift's default. The labels given to the long and int
    // fields, such as Timestamp, are recorded as typedef names in the metadata. Enums are
    // described with type code 16 here, although on the wire they travel as i32.
    Map<OperationField, FieldMetaData> tmpMap = new EnumMap<OperationField, FieldMetaData>(OperationField.class);
    tmpMap.put(OperationField.REVISION, new FieldMetaData("revision", (byte) 3, 
        new FieldValueMetaData((byte) 10, "OpRevision")));
    tmpMap.put(OperationField.CREATED_TIME, new FieldMetaData("createdTime", (byte) 3, 
        new FieldValueMetaData((byte) 10, "Timestamp")));
    tmpMap.put(OperationField.TYPE, new FieldMetaData("type", (byte) 3, 
        new EnumMetaData((byte) 16, OpType.class)));
    tmpMap.put(OperationField.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, 
        new FieldValueMetaData((byte) 8, "RequestSequence")));
    tmpMap.put(OperationField.CHECKSUM, new FieldMetaData("checksum", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(OperationField.STATUS, new FieldMetaData("status", (byte) 3, 
        new EnumMetaData((byte) 16, OpStatus.class)));
    tmpMap.put(OperationField.PARAM1, new FieldMetaData("param1", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(OperationField.PARAM2, new FieldMetaData("param2", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(OperationField.PARAM3, new FieldMetaData("param3", (byte) 3, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(OperationField.MESSAGE, new FieldMetaData("message", (byte) 3, 
        new StructMetaData((byte) 12, ChatMessage.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map under Operation in FieldMetaData's shared registry.
    FieldMetaData.addStructMetaDataMap(Operation.class, metaDataMap);
  }


	public OperationField fieldForId(int fieldId) {
		return ThriftStructSupport.fieldForId(OperationField.class, fieldId);
	}

	public boolean isSet(OperationField field) {
		return ThriftStructSupport.isSet(this, field);
	}

	public Object getFieldValue(OperationField field) {
		return ThriftStructSupport.getFieldValue(this, field);
	}

	public void setFieldValue(OperationField field, Object value) {
		ThriftStructSupport.setFieldValue(this, field, value);
	}

	public Operation deepCopy() {
		return ThriftStructSupport.deepCopy(this);
	}

	public void clear() {
		ThriftStructSupport.clear(this);
	}
  /**
   * The getters return the raw fields. A primitive getter gives 0 for a value that was never set,
   * so check issetBitfield to tell the two cases apart.
   */
  public long getRevision() {
    return this.revision;
  }

  public long getCreatedTime() {
    return this.createdTime;
  }

  public OpType getType() {
    return this.type;
  }

  public int getReqSeq() {
    return this.reqSeq;
  }

  public String getParam1() {
    return this.param1;
  }

  public String getParam2() {
    return this.param2;
  }

  public String getParam3() {
    return this.param3;
  }

  public ChatMessage getMessage() {
    return this.message;
  }

}
