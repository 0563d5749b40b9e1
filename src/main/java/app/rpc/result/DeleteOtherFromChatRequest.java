package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Only reqSeq has its presence tracked in __isset_bitfield. chatMid and targetUserMids count as
 * absent only when null.
 */
public class DeleteOtherFromChatRequest implements org.apache.thrift.TBase<DeleteOtherFromChatRequest, DeleteOtherFromChatRequest.RequestField>, java.io.Serializable, Cloneable, Comparable<DeleteOtherFromChatRequest> {
  public static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DeleteOtherFromChatRequest");
  /**
   * Types 8, 11 and 14 are the Thrift i32, string and set types. The standard reader checks these
   * exact codes for each field id.
   */
  public static final org.apache.thrift.protocol.TField REQ_SEQ_FIELD_DESC = new org.apache.thrift.protocol.TField("reqSeq", (byte)8, (short)1);
  public static final org.apache.thrift.protocol.TField CHAT_MID_FIELD_DESC = new org.apache.thrift.protocol.TField("chatMid", (byte)11, (short)2);
  public static final org.apache.thrift.protocol.TField TARGET_USER_MIDS_FIELD_DESC = new org.apache.thrift.protocol.TField("targetUserMids", (byte)14, (short)3);

  public static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

  public int reqSeq; 
  public String chatMid; 
  public Set<String> targetUserMids; 

  /** The fields this struct contains. */
  public enum RequestField implements org.apache.thrift.TFieldIdEnum {
    REQ_SEQ((short)1, "reqSeq"),
    CHAT_MID((short)2, "chatMid"),
    TARGET_USER_MIDS((short)3, "targetUserMids");

    public static final Map<String, RequestField> byName = new HashMap<String, RequestField>();

    static {
      for (RequestField field : EnumSet.allOf(RequestField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    RequestField(short thriftFieldId, String fieldName) {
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

  // isset id assignments
  private static final int __REQSEQ_ISSET_ID = 0;
  /**
   * Bit 0 holds the set flag for reqSeq. The other fields need no bit because null marks them
   * unset.
   */
  public byte __isset_bitfield = 0;

  public static final Map<RequestField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  static {
    // Both factories must be registered before any read or write, since those look up the
    // protocol's scheme in this map.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new DeleteOtherFromChatRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new DeleteOtherFromChatRequestTupleSchemeFactory());
    Map<RequestField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<RequestField, org.apache.thrift.meta_data.FieldMetaData>(RequestField.class);
    tmpMap.put(RequestField.REQ_SEQ, new org.apache.thrift.meta_data.FieldMetaData("reqSeq", (byte)3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)8, "RequestSequence")));
    tmpMap.put(RequestField.CHAT_MID, new org.apache.thrift.meta_data.FieldMetaData("chatMid", (byte)3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11, "MID")));
    tmpMap.put(RequestField.TARGET_USER_MIDS, new org.apache.thrift.meta_data.FieldMetaData("targetUserMids", (byte)3, 
        new org.apache.thrift.meta_data.SetMetaData((byte)14, 
            new org.apache.thrift.meta_data.FieldValueMetaData((byte)11, "MID"))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DeleteOtherFromChatRequest.class, metaDataMap);
  }

  public DeleteOtherFromChatRequest() {
    // Starts empty rather than null, so a fresh request writes field 3 as an empty set.
    this.targetUserMids = new HashSet<String>();
  }

  public void setReqSeqIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REQSEQ_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int compareTo(DeleteOtherFromChatRequest other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // A protocol whose scheme is not in schemes gets null from the map, and this call throws
    // NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DeleteOtherFromChatRequest(");
    sb.append("reqSeq:");
    sb.append(this.reqSeq);
    sb.append(", ");
    sb.append("chatMid:");
    if (this.chatMid == null) {
      sb.append("null");
    } else {
      sb.append(this.chatMid);
    }
    sb.append(", ");
    sb.append("targetUserMids:");
    if (this.targetUserMids == null) {
      sb.append("null");
    } else {
      sb.append(this.targetUserMids);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static class DeleteOtherFromChatRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return new DeleteOtherFromChatRequestStandardScheme();
    }
  }

  public static class DeleteOtherFromChatRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme<DeleteOtherFromChatRequest> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, DeleteOtherFromChatRequest struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField field;
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (field.type == 0) {
          break;
        }
        // Fields may arrive in any order. Unknown ids and mismatched types are skipped, so extra
        // fields from a sender do not break the read.
        switch (field.id) {
          case 1:
            if (field.type == 8) {
              struct.reqSeq = iprot.readI32();
              struct.setReqSeqIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type,Integer.MAX_VALUE);
            }
            break;
          case 2:
            if (field.type == 11) {
              struct.chatMid = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type,Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (field.type == 14) {
              org.apache.thrift.protocol.TSet midSet = iprot.readSetBegin();
              // This replaces any earlier set instead of merging into it. A capacity of 2*size
              // keeps the default 0.75 load factor from forcing a rehash: 10 ids give capacity 20,
              // which holds 15. Duplicate ids on the wire collapse into one entry.
              struct.targetUserMids = new HashSet<String>(2*midSet.size);
              for (int i = 0; i < midSet.size; ++i)
              {
                String mid; 
                mid = iprot.readString();
                struct.targetUserMids.add(mid);
              }
              iprot.readSetEnd();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type,Integer.MAX_VALUE);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type,Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, DeleteOtherFromChatRequest struct) throws org.apache.thrift.TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // reqSeq is always written, even when its isset bit is clear; on a fresh request it carries
      // 0.
      oprot.writeFieldBegin(REQ_SEQ_FIELD_DESC);
      oprot.writeI32(struct.reqSeq);
      oprot.writeFieldEnd();
      if (struct.chatMid != null) {
        oprot.writeFieldBegin(CHAT_MID_FIELD_DESC);
        oprot.writeString(struct.chatMid);
        oprot.writeFieldEnd();
      }
      if (struct.targetUserMids != null) {
        oprot.writeFieldBegin(TARGET_USER_MIDS_FIELD_DESC);
        {
          oprot.writeSetBegin(new org.apache.thrift.protocol.TSet((byte)11, struct.targetUserMids.size()));
          for (String mid : struct.targetUserMids)
          {
            oprot.writeString(mid);
          }
          oprot.writeSetEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct; the reader's type-0 check depends on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class DeleteOtherFromChatRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return new DeleteOtherFromChatRequestTupleScheme();
    }
  }

  public static class DeleteOtherFromChatRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme<DeleteOtherFromChatRequest> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, DeleteOtherFromChatRequest struct) throws org.apache.thrift.TException {
      // Throws ClassCastException unless the protocol is a TTupleProtocol.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // bits 0..2 tell which of reqSeq, chatMid and targetUserMids follow
      BitSet optionals = new BitSet();
      if (EncodingUtils.testBit(struct.__isset_bitfield, __REQSEQ_ISSET_ID)) {
        optionals.set(0);
      }
      if (struct.chatMid != null) {
        optionals.set(1);
      }
      if (struct.targetUserMids != null) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      // Values follow in bit order, and read must consume them in that same order. Unlike the
      // standard scheme, reqSeq is left out when its isset bit is clear.
      if (EncodingUtils.testBit(struct.__isset_bitfield, __REQSEQ_ISSET_ID)) {
        oprot.writeI32(struct.reqSeq);
      }
      if (struct.chatMid != null) {
        oprot.writeString(struct.chatMid);
      }
      if (struct.targetUserMids != null) {
        oprot.writeI32(struct.targetUserMids.size());
        for (String mid : struct.targetUserMids)
        {
          oprot.writeString(mid);
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, DeleteOtherFromChatRequest struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The width 3 must equal the width write passed to writeBitSet.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.reqSeq = iprot.readI32();
        struct.setReqSeqIsSet(true);
      }
      if (incoming.get(1)) {
        struct.chatMid = iprot.readString();
      }
      if (incoming.get(2)) {
        // A negative size, or a size above 1073741823 where 2*size overflows to a negative value,
        // makes the HashSet constructor throw IllegalArgumentException.
        int size = iprot.readI32();
        struct.targetUserMids = new HashSet<String>(2*size);
        for (int i = 0; i < size; ++i)
        {
          String mid; 
          mid = iprot.readString();
          struct.targetUserMids.add(mid);
        }
      }
    }
  }

  public RequestField fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(RequestField.class, fieldId);
  }

  public boolean isSet(RequestField field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(RequestField field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(RequestField field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public DeleteOtherFromChatRequest deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
