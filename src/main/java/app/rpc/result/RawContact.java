/*
 * Holds one address-book contact entry and moves it to and from Thrift protocols. Every field is a
 * nullable reference where null means absent, and the isSet methods, equality, hashing, ordering
 * and both wire schemes all read presence that way. read and write look up the protocol's scheme
 * class in SCHEMES and hand off to a new RawContactStandardScheme, which writes tagged fields
 * ended by a stop marker, or to a new RawContactTupleScheme, which writes a presence bitmap
 * followed by bare values in field-id order. The generic accessors and METADATA_MAP are keyed by
 * the nested Fields enum, which maps ids 1 to 5 and wire names to constants.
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
 * A contact of the phone's address book as sent with syncContacts: what to do with it, its local
 * id (luid), its phone numbers as entered (tels), its email addresses, and its numbers in the
 * normalised form (phones).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RawContact implements TBase<RawContact, RawContact.Fields>, Serializable, Cloneable, Comparable<RawContact> {
  // Wire name of the struct, passed to writeStructBegin; it differs from the Java class name,
  // which only toString uses.
  public static final TStruct STRUCT_DESC = new TStruct("LocalContact");
  // Each descriptor pairs a wire name, a Thrift type code and a field id: 8 is TType.I32 for the
  // enum's int value, 11 is TType.STRING and 15 is TType.LIST, matching the type checks the
  // standard reader makes. Ids 1 to 5 must agree with Fields and with the bit order of the tuple
  // scheme.
  public static final TField OPERATION_FIELD_DESC = new TField("operation", (byte) 8, (short) 1);
  public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 2);
  public static final TField TELS_FIELD_DESC = new TField("tels", (byte) 15, (short) 3);
  public static final TField EMAILS_FIELD_DESC = new TField("emails", (byte) 15, (short) 4);
  public static final TField PHONES_FIELD_DESC = new TField("phones", (byte) 15, (short) 5);

  // Only the standard and tuple scheme classes are registered; read and write find the factory by
  // the protocol's getScheme() and get a new scheme object on each call.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Every field is nullable and null means unset: the standard writer omits it and the tuple
  // bitmap leaves its bit clear.
  public OperationType operation;
  public String id;
  // The three lists hold strings in the order sent; an empty list counts as set and is still
  // written with size zero, unlike null.
  public List<String> tels;
  public List<String> emails;
  public List<String> phones;

  public RawContact() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public RawContact(RawContact other) {
    // operation and id are copied by reference; an enum constant and a String cannot change, so
    // sharing them is enough.
    this.operation = other.operation;
    this.id = other.id;
    this.tels = other.tels == null ? null : new ArrayList<String>(other.tels);
    this.emails = other.emails == null ? null : new ArrayList<String>(other.emails);
    this.phones = other.phones == null ? null : new ArrayList<String>(other.phones);
  }

  public RawContact deepCopy() {
    return new RawContact(this);
  }

  // Returns every field to unset, so a reused instance can be read into without keeping values
  // that the next message leaves out.
  public void clear() {
    this.operation = null;
    this.id = null;
    this.tels = null;
    this.emails = null;
    this.phones = null;
  }

  // Presence is only non-null; there is no separate isset bit, so assigning null to a field unsets
  // it.
  public boolean isSetOperation() {
    return this.operation != null;
  }

  public boolean isSetId() {
    return this.id != null;
  }

  public boolean isSetTels() {
    return this.tels != null;
  }

  public boolean isSetEmails() {
    return this.emails != null;
  }

  public boolean isSetPhones() {
    return this.phones != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Returns null for any id outside 1 to 5, as Fields.findByThriftId does.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // field must be non-null, since switching on a null enum throws NullPointerException; the
  // default throw is reached only by a Fields constant that has no case here.
  public boolean isSet(Fields field) {
    switch (field) {
      case OPERATION:
        return isSetOperation();
      case ID:
        return isSetId();
      case TELS:
        return isSetTels();
      case EMAILS:
        return isSetEmails();
      case PHONES:
        return isSetPhones();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case OPERATION:
        return this.operation;
      case ID:
        return this.id;
      case TELS:
        return this.tels;
      case EMAILS:
        return this.emails;
      case PHONES:
        return this.phones;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // A value of the wrong type throws ClassCastException, list element types go unchecked because
  // of generic erasure, and null unsets the field.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case OPERATION:
        this.operation = (OperationType) value;
        break;
      case ID:
        this.id = (String) value;
        break;
      case TELS:
        this.tels = (List<String>) value;
        break;
      case EMAILS:
        this.emails = (List<String>) value;
        break;
      case PHONES:
        this.phones = (List<String>) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Equality is defined through compareTo, so it agrees with ordering; instanceof also admits
    // subclasses, which compareTo then orders by class name and so never finds equal.
    if (!(that instanceof RawContact)) {
      return false;
    }
    return compareTo((RawContact) that) == 0;
  }

  @Override
  public int hashCode() {
    // Hashes a list of only the set values in field order; equal objects set the same fields with
    // equal values, so they hash alike.
    List<Object> list = new ArrayList<Object>();
    if (isSetOperation()) {
      list.add(this.operation);
    }
    if (isSetId()) {
      list.add(this.id);
    }
    if (isSetTels()) {
      list.add(this.tels);
    }
    if (isSetEmails()) {
      list.add(this.emails);
    }
    if (isSetPhones()) {
      list.add(this.phones);
    }
    return list.hashCode();
  }

  public int compareTo(RawContact other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // For each field in id order presence decides first, and Boolean false sorts before true.
    // Example: a with no operation against b with one gives Boolean.FALSE.compareTo(TRUE) = -1, so
    // a sorts first whatever its later fields hold.
    lastComparison = Boolean.valueOf(isSetOperation()).compareTo(other.isSetOperation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Enum constants compare by declaration order, not by their wire value.
    if (isSetOperation() && (lastComparison = TBaseHelper.compareTo(this.operation, other.operation)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId() && (lastComparison = TBaseHelper.compareTo(this.id, other.id)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetTels()).compareTo(other.isSetTels());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // TBaseHelper compares lists by size first and only then element by element, so ["b"] sorts
    // before ["a", "a"].
    if (isSetTels() && (lastComparison = TBaseHelper.compareTo(this.tels, other.tels)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetEmails()).compareTo(other.isSetEmails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEmails() && (lastComparison = TBaseHelper.compareTo(this.emails, other.emails)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPhones()).compareTo(other.isSetPhones());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhones() && (lastComparison = TBaseHelper.compareTo(this.phones, other.phones)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Fields absent from the incoming data keep their current values, so read into a new or
    // cleared instance.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null; lists print through their own toString.
    StringBuilder sb = new StringBuilder("RawContact(");
    sb.append("operation:").append(this.operation);
    sb.append(", ");
    sb.append("id:").append(this.id);
    sb.append(", ");
    sb.append("tels:").append(this.tels);
    sb.append(", ");
    sb.append("emails:").append(this.emails);
    sb.append(", ");
    sb.append("phones:").append(this.phones);
    sb.append(")");
    return sb.toString();
  }

  /** Field metadata, one entry per field, as the other structs publish it. */
  public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> METADATA_MAP;
  static {
    // EnumMap keeps entries in Fields declaration order. The requirement byte 3 is Thrift's
    // default requirement type, in line with validate checking nothing.
    Map<Fields, org.apache.thrift.meta_data.FieldMetaData> map = new java.util.EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
    map.put(Fields.OPERATION, new org.apache.thrift.meta_data.FieldMetaData("operation", (byte) 3,
        new org.apache.thrift.meta_data.EnumMetaData(TType.ENUM, OperationType.class)));
    map.put(Fields.ID, new org.apache.thrift.meta_data.FieldMetaData("id", (byte) 3,
        new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING)));
    // The three string-list fields share one metadata shape, and their names come from Fields so
    // they match the wire names.
    for (Fields field : new Fields[] {Fields.TELS, Fields.EMAILS, Fields.PHONES}) {
      map.put(field, new org.apache.thrift.meta_data.FieldMetaData(field.getFieldName(), (byte) 3,
          new org.apache.thrift.meta_data.ListMetaData(TType.LIST, new org.apache.thrift.meta_data.FieldValueMetaData(TType.STRING))));
    }
    METADATA_MAP = java.util.Collections.unmodifiableMap(map);
    // Registers the map with FieldMetaData so Thrift code can look up this class's field metadata
    // by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RawContact.class, METADATA_MAP);
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new RawContactStandardScheme();
    }
  }

  private static class RawContactStandardScheme extends StandardScheme<RawContact> {
    public void read(TProtocol iprot, RawContact struct) throws TException {
      iprot.readStructBegin();
      // Reads field headers until the STOP marker; fields may come in any order and a repeated id
      // overwrites the earlier value.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // OPERATION
            // A known id arriving with an unexpected type is skipped rather than failing the read.
            if (schemeField.type == TType.I32) {
              // An int with no OperationType constant gives null, which sets operation back to
              // unset even if it held a value before.
              OperationType _v = OperationType.findByValue(iprot.readI32());
              struct.operation = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.id = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TELS
            if (schemeField.type == TType.LIST) {
              TList _n0 = iprot.readListBegin();
              // The list is presized from the count the peer sent, and each element is read as a
              // string.
              List<String> _v = new ArrayList<String>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                String _e0 = iprot.readString();
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.tels = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // EMAILS
            if (schemeField.type == TType.LIST) {
              TList _n0 = iprot.readListBegin();
              List<String> _v = new ArrayList<String>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                String _e0 = iprot.readString();
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.emails = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PHONES
            if (schemeField.type == TType.LIST) {
              TList _n0 = iprot.readListBegin();
              List<String> _v = new ArrayList<String>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                String _e0 = iprot.readString();
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.phones = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown field ids are skipped, so data from a peer that sends more fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, RawContact struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null fields are written, in id order; each list goes out with its element type
      // and size before its elements.
      if (struct.operation != null) {
        oprot.writeFieldBegin(OPERATION_FIELD_DESC);
        oprot.writeI32(struct.operation.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(struct.id);
        oprot.writeFieldEnd();
      }
      if (struct.tels != null) {
        oprot.writeFieldBegin(TELS_FIELD_DESC);
        oprot.writeListBegin(new TList(TType.STRING, struct.tels.size()));
        for (String _e0 : struct.tels) {
          oprot.writeString(_e0);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if (struct.emails != null) {
        oprot.writeFieldBegin(EMAILS_FIELD_DESC);
        oprot.writeListBegin(new TList(TType.STRING, struct.emails.size()));
        for (String _e0 : struct.emails) {
          oprot.writeString(_e0);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if (struct.phones != null) {
        oprot.writeFieldBegin(PHONES_FIELD_DESC);
        oprot.writeListBegin(new TList(TType.STRING, struct.phones.size()));
        for (String _e0 : struct.phones) {
          oprot.writeString(_e0);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field sequence that the reader's loop waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new RawContactTupleScheme();
    }
  }

  private static class RawContactTupleScheme extends TupleScheme<RawContact> {
    public void write(TProtocol prot, RawContact struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. Example: with only id and phones set, bits 1 and 4
      // are set, then the id string follows, then the phones count and strings; no field ids or
      // type codes are written.
      BitSet optionals = new BitSet();
      if (struct.isSetOperation()) {
        optionals.set(0);
      }
      if (struct.isSetId()) {
        optionals.set(1);
      }
      if (struct.isSetTels()) {
        optionals.set(2);
      }
      if (struct.isSetEmails()) {
        optionals.set(3);
      }
      if (struct.isSetPhones()) {
        optionals.set(4);
      }
      // Exactly five bits are written; the reader must read the same count in the same field
      // order, so adding or reordering fields changes the encoding on both sides.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetOperation()) {
        oprot.writeI32(struct.operation.getValue());
      }
      if (struct.isSetId()) {
        oprot.writeString(struct.id);
      }
      if (struct.isSetTels()) {
        // Each list is sent as an i32 count followed by the strings, with no element type.
        oprot.writeI32(struct.tels.size());
        for (String _e0 : struct.tels) {
          oprot.writeString(_e0);
        }
      }
      if (struct.isSetEmails()) {
        oprot.writeI32(struct.emails.size());
        for (String _e0 : struct.emails) {
          oprot.writeString(_e0);
        }
      }
      if (struct.isSetPhones()) {
        oprot.writeI32(struct.phones.size());
        for (String _e0 : struct.phones) {
          oprot.writeString(_e0);
        }
      }
    }

    public void read(TProtocol prot, RawContact struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads values back in the writer's order; a clear bit leaves that field as it was.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0)) {
        OperationType _v = OperationType.findByValue(iprot.readI32());
        struct.operation = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.id = _v;
      }
      if (incoming.get(2)) {
        // The TList is built here only to carry the count read from the wire.
        TList _n0 = new TList(TType.STRING, iprot.readI32());
        List<String> _v = new ArrayList<String>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          String _e0 = iprot.readString();
          _v.add(_e0);
        }
        struct.tels = _v;
      }
      if (incoming.get(3)) {
        TList _n0 = new TList(TType.STRING, iprot.readI32());
        List<String> _v = new ArrayList<String>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          String _e0 = iprot.readString();
          _v.add(_e0);
        }
        struct.emails = _v;
      }
      if (incoming.get(4)) {
        TList _n0 = new TList(TType.STRING, iprot.readI32());
        List<String> _v = new ArrayList<String>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          String _e0 = iprot.readString();
          _v.add(_e0);
        }
        struct.phones = _v;
      }
    }
  }

  // Each constant's id and name must equal those of the matching TField descriptor above.
  public enum Fields implements TFieldIdEnum {
    OPERATION((short) 1, "operation"),
    ID((short) 2, "id"),
    TELS((short) 3, "tels"),
    EMAILS((short) 4, "emails"),
    PHONES((short) 5, "phones");

    /**
     * Filled once at class load from all constants, keyed by wire name.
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

    /**
     * Unknown ids give null, which callers of fieldForId must check for.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return OPERATION;
        case 2:
          return ID;
        case 3:
          return TELS;
        case 4:
          return EMAILS;
        case 5:
          return PHONES;
        default:
          return null;
      }
    }

    /**
     * Looks up by wire name such as "tels"; an unknown name gives null.
     */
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
