package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * A room: a chat of several users that has no name of its own. Its members are the contacts in
 * it, the user excluded.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Room implements TBase<Room, Room.Fields>, Serializable, Cloneable, Comparable<Room> {
  public static final TStruct STRUCT_DESC = new TStruct("Room");
  public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
  public static final TField MEMBERS_FIELD_DESC = new TField("members", (byte) 15, (short) 2);

  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  public String id;
  public List<Contact> members;

  public Room() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public Room(Room other) {
    this.id = other.id;
    this.members = other.members == null ? null : new ArrayList<Contact>(other.members);
  }

  public Room deepCopy() {
    return new Room(this);
  }

  public void clear() {
    this.id = null;
    this.members = null;
  }

  public boolean isSetId() {
    return this.id != null;
  }

  public boolean isSetMembers() {
    return this.members != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case ID:
        return isSetId();
      case MEMBERS:
        return isSetMembers();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case ID:
        return this.id;
      case MEMBERS:
        return this.members;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case ID:
        this.id = (String) value;
        break;
      case MEMBERS:
        this.members = (List<Contact>) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof Room)) {
      return false;
    }
    return compareTo((Room) that) == 0;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    if (isSetId()) {
      list.add(this.id);
    }
    if (isSetMembers()) {
      list.add(this.members);
    }
    return list.hashCode();
  }

  public int compareTo(Room other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId() && (lastComparison = TBaseHelper.compareTo(this.id, other.id)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetMembers()).compareTo(other.isSetMembers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMembers() && (lastComparison = TBaseHelper.compareTo(this.members, other.members)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Room(");
    sb.append("id:").append(this.id);
    sb.append(", ");
    sb.append("members:").append(this.members);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new RoomStandardScheme();
    }
  }

  private static class RoomStandardScheme extends StandardScheme<Room> {
    public void read(TProtocol iprot, Room struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.id = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MEMBERS
            if (schemeField.type == TType.LIST) {
              TList _n0 = iprot.readListBegin();
              List<Contact> _v = new ArrayList<Contact>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                Contact _e0 = new Contact();
                _e0.read(iprot);
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.members = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, Room struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(struct.id);
        oprot.writeFieldEnd();
      }
      if (struct.members != null) {
        oprot.writeFieldBegin(MEMBERS_FIELD_DESC);
        oprot.writeListBegin(new TList(TType.STRUCT, struct.members.size()));
        for (Contact _e0 : struct.members) {
          _e0.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new RoomTupleScheme();
    }
  }

  private static class RoomTupleScheme extends TupleScheme<Room> {
    public void write(TProtocol prot, Room struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetId()) {
        optionals.set(0);
      }
      if (struct.isSetMembers()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetId()) {
        oprot.writeString(struct.id);
      }
      if (struct.isSetMembers()) {
        oprot.writeI32(struct.members.size());
        for (Contact _e0 : struct.members) {
          _e0.write(oprot);
        }
      }
    }

    public void read(TProtocol prot, Room struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.id = _v;
      }
      if (incoming.get(1)) {
        TList _n0 = new TList(TType.STRUCT, iprot.readI32());
        List<Contact> _v = new ArrayList<Contact>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          Contact _e0 = new Contact();
          _e0.read(iprot);
          _v.add(_e0);
        }
        struct.members = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    ID((short) 1, "id"),
    MEMBERS((short) 2, "members");

    private static final Map<String, Fields> byName = new HashMap<String, Fields>();
    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ID;
        case 2:
          return MEMBERS;
        default:
          return null;
      }
    }

    public static Fields findByName(String name) {
      return byName.get(name);
    }

    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return fieldName;
    }
  }
}
