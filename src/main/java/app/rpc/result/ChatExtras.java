/*
 * Holds exactly one of two nested structs, a GroupExtra under field id 1 or a PeerExtra under
 * field id 2, as a Thrift union. The TUnion base class keeps the chosen field in setField_ and its
 * object in value_. It calls the scheme hooks here to read and write that one value in the
 * standard (tagged) or tuple encoding. The nested enum maps wire ids to fields, and the static
 * metadata map describes both alternatives as plain struct fields.
 */
package app.rpc.result;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ChatExtras extends org.apache.thrift.TUnion<ChatExtras, ChatExtras.ExtrasField> {
  /**
   * The struct name on the wire is "Extra", not the class name, so peers see that name in struct
   * headers.
   */
  public static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Extra");
  /**
   * Type byte 12 is Thrift's STRUCT type; the standard reader compares an incoming field's type
   * against this before decoding.
   */
  public static final org.apache.thrift.protocol.TField GROUP_EXTRA_DESC = new org.apache.thrift.protocol.TField("groupExtra", (byte)12, (short)1);
  public static final org.apache.thrift.protocol.TField PEER_EXTRA_DESC = new org.apache.thrift.protocol.TField("peerExtra", (byte)12, (short)2);

  public static final Map<ExtrasField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  static {
    // An EnumMap keeps entries in enum order; the map is wrapped read-only before being published.
    Map<ExtrasField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<ExtrasField, org.apache.thrift.meta_data.FieldMetaData>(ExtrasField.class);
    // Requirement byte 3 marks the field as default, neither required nor optional, and the
    // StructMetaData names the class used for the nested value.
    tmpMap.put(ExtrasField.GROUP_EXTRA, new org.apache.thrift.meta_data.FieldMetaData("groupExtra", (byte)3, 
        new org.apache.thrift.meta_data.StructMetaData((byte)12, GroupExtra.class)));
    tmpMap.put(ExtrasField.PEER_EXTRA, new org.apache.thrift.meta_data.FieldMetaData("peerExtra", (byte)3, 
        new org.apache.thrift.meta_data.StructMetaData((byte)12, PeerExtra.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally for ChatExtras when the class is first loaded, so metadata
    // lookups by class can find it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(ChatExtras.class, metaDataMap);
  }

  @Override
  public ExtrasField enumForId(short id) {
    // Unlike findByThriftId, which returns null, an unknown id here is an error, e.g. id 3 throws
    // IllegalArgumentException.
    ExtrasField setField = ExtrasField.findByThriftId(id);
    if (setField == null) {
      throw new IllegalArgumentException("Field " + id + " doesn't exist!");
    }
    return setField;
  }

  @Override
  public Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TField field) throws org.apache.thrift.TException {
    // An unknown id, or a known id whose wire type is not a struct, is skipped and yields null
    // instead of failing. For example, id 1 sent as a string is skipped.
    ExtrasField setField = ExtrasField.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case GROUP_EXTRA:
          if (field.type == GROUP_EXTRA_DESC.type) {
            GroupExtra groupExtra;
            groupExtra = new GroupExtra();
            groupExtra.read(iprot);
            return groupExtra;
          } else {
            // Integer.MAX_VALUE as the skip depth puts no limit on how deeply nested the skipped
            // value may be.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type,Integer.MAX_VALUE);
            return null;
          }
        case PEER_EXTRA:
          if (field.type == PEER_EXTRA_DESC.type) {
            PeerExtra peerExtra;
            peerExtra = new PeerExtra();
            peerExtra.read(iprot);
            return peerExtra;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type,Integer.MAX_VALUE);
            return null;
          }
        default:
          // Reached only if an enum constant has no case here; adding an alternative needs a new
          // case in every switch of this class.
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type,Integer.MAX_VALUE);
      return null;
    }
  }

  @Override
  public void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Switching on a null setField_ throws NullPointerException, so a union with nothing set
    // cannot be written. The casts rely on checkType having matched value_ to setField_.
    switch (setField_) {
      case GROUP_EXTRA:
        GroupExtra groupExtra = (GroupExtra)value_;
        groupExtra.write(oprot);
        return;
      case PEER_EXTRA:
        PeerExtra peerExtra = (PeerExtra)value_;
        peerExtra.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, short fieldID) throws org.apache.thrift.TException {
    // The tuple encoding sends no type byte, so nothing can be type-checked or skipped, and an
    // unknown id must fail.
    ExtrasField setField = ExtrasField.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case GROUP_EXTRA:
          GroupExtra groupExtra;
          groupExtra = new GroupExtra();
          groupExtra.read(iprot);
          return groupExtra;
        case PEER_EXTRA:
          PeerExtra peerExtra;
          peerExtra = new PeerExtra();
          peerExtra.read(iprot);
          return peerExtra;
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new org.apache.thrift.protocol.TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  @Override
  public void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    switch (setField_) {
      case GROUP_EXTRA:
        GroupExtra groupExtra = (GroupExtra)value_;
        groupExtra.write(oprot);
        return;
      case PEER_EXTRA:
        PeerExtra peerExtra = (PeerExtra)value_;
        peerExtra.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public org.apache.thrift.protocol.TField getFieldDesc(ExtrasField setField) {
    // Supplies the field header used when the union writes its chosen alternative, and the name
    // used in getGroupExtra's error message.
    switch (setField) {
      case GROUP_EXTRA:
        return GROUP_EXTRA_DESC;
      case PEER_EXTRA:
        return PEER_EXTRA_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public org.apache.thrift.protocol.TStruct getStructDesc() {
    return STRUCT_DESC;
  }

  public GroupExtra getGroupExtra() {
    if (setField_ == ExtrasField.GROUP_EXTRA) {
      return (GroupExtra)value_;
    } else {
      // If PEER_EXTRA is set, the message ends with "peerExtra". If nothing is set, getFieldDesc
      // receives null and the switch throws NullPointerException instead.
      throw new RuntimeException("Cannot get field 'groupExtra' because union is currently set to " + getFieldDesc(setField_).name);
    }
  }

  @Override
  protected void checkType(ExtrasField setField, Object value) throws ClassCastException {
    switch (setField) {
      case GROUP_EXTRA:
        if (value instanceof GroupExtra) {
          return;
        }
        throw new ClassCastException("Was expecting value of type GroupExtra for field 'groupExtra', but got " + value.getClass().getSimpleName());
      case PEER_EXTRA:
        if (value instanceof PeerExtra) {
          return;
        }
        throw new ClassCastException("Was expecting value of type PeerExtra for field 'peerExtra', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  public ExtrasField fieldForId(int fieldId) {
    // Returns null for an unknown id, unlike enumForId, which throws.
    return ExtrasField.findByThriftId(fieldId);
  }

  public ChatExtras deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  @Override
  public boolean equals(Object other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(ChatExtras other) {
    throw new RuntimeException("thrift compaction");
  }

  public enum ExtrasField implements org.apache.thrift.TFieldIdEnum {
    GROUP_EXTRA((short)1, "groupExtra"),
    PEER_EXTRA((short)2, "peerExtra");

    /**
     * Lookup by wire field name, e.g. "peerExtra" gives PEER_EXTRA; filled once when the enum
     * class initialises.
     */
    public static final Map<String, ExtrasField> byName = new HashMap<String, ExtrasField>();

    static {
      for (ExtrasField field : EnumSet.allOf(ExtrasField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    /**
     * Returns the field with the given id, or null if there is none.
     */
    public static ExtrasField findByThriftId(int fieldId) {
      // These ids must match GROUP_EXTRA_DESC and PEER_EXTRA_DESC, or reads and writes would
      // disagree about which alternative is which.
      switch(fieldId) {
        case 1: // GROUP_EXTRA
          return GROUP_EXTRA;
        case 2: // PEER_EXTRA
          return PEER_EXTRA;
        default:
          return null;
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    ExtrasField(short thriftFieldId, String fieldName) {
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

}
