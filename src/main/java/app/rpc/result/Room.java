/*
 * Holds a room reply as a Thrift struct of three optional fields: a string id, a list of Contact
 * structs and a mute flag. Each field counts as set when it is not null. Reading and writing go
 * through SCHEMES, which picks either a field-tagged scheme or a headerless tuple scheme from the
 * protocol's scheme class; both write only the set fields, in id order, and read them into an
 * existing instance. Equality, ordering and hashing follow one rule: set-ness is compared first,
 * then values, field by field in id order. The Fields enum links wire ids and names to the generic
 * accessors.
 */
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
import org.apache.thrift.protocol.TBinaryProtocol;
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
import org.apache.thrift.transport.TMemoryBuffer;

/**
 * A room: a chat of several users that has no name of its own. Its members are the contacts in
 * it, the user excluded.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Room implements TBase<Room, Room.Fields>, Serializable, Cloneable, Comparable<Room> {
  public static final TStruct STRUCT_DESC = new TStruct("Room");
  // The type codes 11, 15 and 2 are TType.STRING, TType.LIST and TType.BOOL. The reader's switch
  // matches both these ids and these types.
  public static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 1);
  public static final TField CONTACTS_FIELD_DESC = new TField("contacts", (byte) 15, (short) 2);
  public static final TField NOTIFICATION_DISABLED_FIELD_DESC = new TField("notificationDisabled", (byte) 2, (short) 3);

  // Maps the scheme class that a protocol reports from getScheme to the factory of the matching
  // encoder. Only StandardScheme and TupleScheme have entries, and read and write look the scheme
  // up on every call.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // A null value means unset, and an unset field is left out of both encodings.
  public String mid;
  // Every read builds a new ArrayList for this field, so a list held from before a read is not
  // changed by that read.
  public List<Contact> contacts;
  /** The user muted this room; null when never set, which counts as not muted. */
  public Boolean notificationDisabled;

  public Room() {
  }

  /** Copies other; collections and nested structs are copied. */
  public Room(Room other) {
    this.mid = other.mid;
    // The list is copied element by element so that later changes to either list do not show in
    // the other. Null elements stay null instead of being copied.
    if (other.contacts != null) {
      this.contacts = new ArrayList<Contact>(other.contacts.size());
      for (Contact contact : other.contacts) {
        this.contacts.add(contact == null ? null : contact.deepCopy());
      }
    }
    this.notificationDisabled = other.notificationDisabled;
  }

  public Room deepCopy() {
    // Copies by writing this room with the binary protocol into an in-memory buffer (64 bytes at
    // first) and reading that back into a fresh Room, so every contact is rebuilt from its
    // encoding. Unset fields are not written, so they stay null in the copy.
    Room copy = new Room();
    try {
      TMemoryBuffer buffer = new TMemoryBuffer(64);
      TBinaryProtocol protocol = new TBinaryProtocol(buffer);
      write(protocol);
      copy.read(protocol);
    } catch (TException e) {
      // The in-memory round trip declares TException; it is rethrown unchecked so that deepCopy
      // can keep a signature with no checked exceptions.
      throw new IllegalStateException(e);
    }
    return copy;
  }

  public void clear() {
    // After clear the struct writes as an empty struct and hashes as an empty list.
    this.mid = null;
    this.contacts = null;
    this.notificationDisabled = null;
  }

  public boolean isSetMid() {
    return this.mid != null;
  }

  public boolean isSetContacts() {
    return this.contacts != null;
  }

  public boolean isSetNotificationDisabled() {
    return this.notificationDisabled != null;
  }

  /** The members under the other name some callers use: the contacts, the user excluded. */
  public List<Contact> getMembers() {
    return this.contacts;
  }

  /** The number of contacts in the room, the user excluded; 0 when unknown. */
  public int getMemberCount() {
    // An empty list and an unset list both give 0 here.
    return this.contacts == null ? 0 : this.contacts.size();
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Gives null for any id outside 1 to 3, as findByThriftId does.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // isSet, getFieldValue and setFieldValue let code that holds only a Fields constant reach the
  // same three public fields.
  public boolean isSet(Fields field) {
    switch (field) {
      case MID:
        return isSetMid();
      case CONTACTS:
        return isSetContacts();
      case NOTIFICATION_DISABLED:
        return isSetNotificationDisabled();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case MID:
        return this.mid;
      case CONTACTS:
        return this.contacts;
      case NOTIFICATION_DISABLED:
        return this.notificationDisabled;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case MID:
        this.mid = (String) value;
        break;
      case CONTACTS:
        // Unchecked cast: a value of the wrong type fails here with ClassCastException. A list
        // with the wrong element type is accepted and fails only when its elements are used.
        this.contacts = (List<Contact>) value;
        break;
      case NOTIFICATION_DISABLED:
        this.notificationDisabled = (Boolean) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Because equals goes through compareTo, two rooms are equal exactly when they have the same
    // fields set with equal values. A null argument fails instanceof and gives false.
    if (!(that instanceof Room)) {
      return false;
    }
    return compareTo((Room) that) == 0;
  }

  @Override
  public int hashCode() {
    // Hashes only the set fields, in id order, which keeps hashCode consistent with equals. For
    // example, a room with only mid "r1" set hashes as the one-element list [r1].
    List<Object> list = new ArrayList<Object>();
    if (isSetMid()) {
      list.add(this.mid);
    }
    if (isSetContacts()) {
      list.add(this.contacts);
    }
    if (isSetNotificationDisabled()) {
      list.add(this.notificationDisabled);
    }
    return list.hashCode();
  }

  public int compareTo(Room other) {
    // Objects of different runtime classes are ordered by class name, so the ordering stays total.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Set-ness is compared before any value, and Boolean false sorts before true. If this room has
    // no mid and the other has one, the result is -1 whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetMid()).compareTo(other.isSetMid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides are set, because a set-ness mismatch has already
    // returned above.
    if (isSetMid() && (lastComparison = TBaseHelper.compareTo(this.mid, other.mid)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetContacts()).compareTo(other.isSetContacts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // TBaseHelper puts the shorter list first, then compares elements pairwise in order using the
    // contacts' own ordering.
    if (isSetContacts() && (lastComparison = TBaseHelper.compareTo(this.contacts, other.contacts)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetNotificationDisabled()).compareTo(other.isSetNotificationDisabled());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Boolean order puts false (not muted) before true.
    if (isSetNotificationDisabled() && (lastComparison = this.notificationDisabled.compareTo(other.notificationDisabled)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Reading overwrites only the fields present in the input and leaves the rest as they were.
    // Call clear first to get exactly what was sent.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Room(");
    sb.append("mid:").append(this.mid);
    sb.append(", ");
    sb.append("contacts:").append(this.contacts);
    sb.append(", ");
    sb.append("notificationDisabled:").append(this.notificationDisabled);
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
        // A field is matched by id and also by wire type. A known id with an unexpected type is
        // skipped like an unknown id, so such input is passed over instead of failing the read.
        switch (schemeField.id) {
          case 1: // MID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.mid = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONTACTS
            if (schemeField.type == TType.LIST) {
              // The list header gives the element count, and one Contact is read per element.
              // contacts is replaced only after every element has been read.
              TList _n0 = iprot.readListBegin();
              List<Contact> _v = new ArrayList<Contact>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                Contact _e0 = new Contact();
                _e0.read(iprot);
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.contacts = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NOTIFICATION_DISABLED
            if (schemeField.type == TType.BOOL) {
              struct.notificationDisabled = iprot.readBool();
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
      // Writes each set field with its header, then the STOP marker that ends the reader's loop.
      // Contacts go out as a list whose element type is STRUCT and whose size is given up front.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.mid != null) {
        oprot.writeFieldBegin(MID_FIELD_DESC);
        oprot.writeString(struct.mid);
        oprot.writeFieldEnd();
      }
      if (struct.contacts != null) {
        oprot.writeFieldBegin(CONTACTS_FIELD_DESC);
        oprot.writeListBegin(new TList(TType.STRUCT, struct.contacts.size()));
        for (Contact _e0 : struct.contacts) {
          _e0.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if (struct.notificationDisabled != null) {
        oprot.writeFieldBegin(NOTIFICATION_DISABLED_FIELD_DESC);
        oprot.writeBool(struct.notificationDisabled);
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
      // The tuple form has no field headers: a 3-bit set says which fields follow, and their
      // values follow in id order. For example, with mid and notificationDisabled set, bits 0 and
      // 2 are written, then the mid string, then the bool.
      BitSet optionals = new BitSet();
      if (struct.isSetMid()) {
        optionals.set(0);
      }
      if (struct.isSetContacts()) {
        optionals.set(1);
      }
      if (struct.isSetNotificationDisabled()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetMid()) {
        oprot.writeString(struct.mid);
      }
      if (struct.isSetContacts()) {
        // Only the element count precedes the contacts, with no list header. The reader rebuilds
        // the TList from this count, using STRUCT as the element type.
        oprot.writeI32(struct.contacts.size());
        for (Contact _e0 : struct.contacts) {
          _e0.write(oprot);
        }
      }
      if (struct.isSetNotificationDisabled()) {
        oprot.writeBool(struct.notificationDisabled);
      }
    }

    public void read(TProtocol prot, Room struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same bit count (3) and then the fields in the same order as write, because
      // nothing in the stream names the fields.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.mid = _v;
      }
      if (incoming.get(1)) {
        TList _n0 = new TList(TType.STRUCT, iprot.readI32());
        List<Contact> _v = new ArrayList<Contact>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          Contact _e0 = new Contact();
          _e0.read(iprot);
          _v.add(_e0);
        }
        struct.contacts = _v;
      }
      if (incoming.get(2)) {
        struct.notificationDisabled = iprot.readBool();
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    MID((short) 1, "mid"),
    CONTACTS((short) 2, "contacts"),
    NOTIFICATION_DISABLED((short) 3, "notificationDisabled");

    /**
     * Built once from every constant's wire name, so findByName gives null for any other name,
     * including a different case such as "Mid".
     */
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
      // Maps the wire ids 1 to 3 to constants; any other id gives null.
      switch (fieldId) {
        case 1:
          return MID;
        case 2:
          return CONTACTS;
        case 3:
          return NOTIFICATION_DISABLED;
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
