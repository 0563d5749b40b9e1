/*
 * Holds one category of popular accounts as a Thrift struct and moves it to and from a protocol in
 * either of two encodings. read and write look up the protocol's scheme class in SCHEMES and hand
 * the struct to a new standard or tuple scheme object, which reads or writes the four public
 * fields directly. The strings and the contact list count as set when they are not null, while the
 * int count keeps a separate set bit in issetBitfield. Equality, hashing and ordering all go
 * through these set flags.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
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
 * One category of popular official accounts (getPopularBuddyLists): its title and subtitle, how
 * many accounts the category has in all, and the first of them as contacts.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PopularBuddyList implements TBase<PopularBuddyList, PopularBuddyList.Fields>, Serializable, Cloneable, Comparable<PopularBuddyList> {
  // The byte is the Thrift wire type (11 string, 8 i32, 15 list) and the short is the field id;
  // the ids must match the read cases, the tuple bit order and the Fields constants.
  public static final TStruct STRUCT_DESC = new TStruct("PopularBuddyList");
  public static final TField TITLE_FIELD_DESC = new TField("title", (byte) 11, (short) 1);
  public static final TField SUBTITLE_FIELD_DESC = new TField("subtitle", (byte) 11, (short) 2);
  public static final TField COUNT_FIELD_DESC = new TField("count", (byte) 8, (short) 3);
  public static final TField CONTACTS_FIELD_DESC = new TField("contacts", (byte) 15, (short) 4);

  // Keyed by the scheme class a protocol reports; a protocol with any other scheme class finds no
  // factory, and read or write then throws a NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  public String title;
  public String subtitle;
  // An int cannot be null, so whether count was set lives in bit 0 of issetBitfield, and a 0 here
  // may be a real count or an unset one.
  public int count;
  public List<Contact> contacts;
  // one bit per primitive field, in field order: count
  private byte issetBitfield = 0;

  public PopularBuddyList() {
  }

  /** Copies other; collections and nested structs are copied. */
  public PopularBuddyList(PopularBuddyList other) {
    this.issetBitfield = other.issetBitfield;
    this.title = other.title;
    this.subtitle = other.subtitle;
    this.count = other.count;
    // A null list stays null so the copy also reports contacts as unset; null entries are kept as
    // null.
    if (other.contacts != null) {
      this.contacts = new ArrayList<Contact>(other.contacts.size());
      for (Contact contact : other.contacts) {
        this.contacts.add(contact == null ? null : contact.deepCopy());
      }
    }
  }

  public PopularBuddyList deepCopy() {
    return new PopularBuddyList(this);
  }

  // count goes back to 0 and its set bit is cleared with the rest of issetBitfield.
  public void clear() {
    this.title = null;
    this.subtitle = null;
    this.count = 0;
    this.contacts = null;
    this.issetBitfield = 0;
  }

  public boolean isSetTitle() {
    return this.title != null;
  }

  public boolean isSetSubtitle() {
    return this.subtitle != null;
  }

  // Assigning the public count field does not touch this bit, so code that assigns count directly
  // must also call setCountIsSet(true) or the tuple scheme will leave count out.
  public boolean isSetCount() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setCountIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  public boolean isSetContacts() {
    return this.contacts != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // A null field throws NullPointerException from the switch itself, before the default case is
  // reached.
  public boolean isSet(Fields field) {
    switch (field) {
      case TITLE:
        return isSetTitle();
      case SUBTITLE:
        return isSetSubtitle();
      case COUNT:
        return isSetCount();
      case CONTACTS:
        return isSetContacts();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // COUNT comes back boxed, and as 0 even when it was never set, so check isSet to tell the two
  // apart.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case TITLE:
        return this.title;
      case SUBTITLE:
        return this.subtitle;
      case COUNT:
        return this.count;
      case CONTACTS:
        return this.contacts;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case TITLE:
        this.title = (String) value;
        break;
      case SUBTITLE:
        this.subtitle = (String) value;
        break;
      case COUNT:
        // A null value only clears the set bit and leaves the old number in count; the standard
        // scheme still writes that number, while the tuple scheme leaves it out.
        if (value == null) {
          setCountIsSet(false);
        } else {
          this.count = (Integer) value;
          setCountIsSet(true);
        }
        break;
      case CONTACTS:
        // The list is stored as given, not copied, so later changes made through the caller's
        // reference show up here.
        this.contacts = (List<Contact>) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // null and other types are unequal; otherwise equality means compareTo finds no difference.
    if (!(that instanceof PopularBuddyList)) {
      return false;
    }
    return compareTo((PopularBuddyList) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields enter the list, so a set count of 0 adds a 0 to the list, while an unset
    // count adds nothing and hashes differently.
    List<Object> list = new ArrayList<Object>();
    if (isSetTitle()) {
      list.add(this.title);
    }
    if (isSetSubtitle()) {
      list.add(this.subtitle);
    }
    if (isSetCount()) {
      list.add(this.count);
    }
    if (isSetContacts()) {
      list.add(this.contacts);
    }
    return list.hashCode();
  }

  public int compareTo(PopularBuddyList other) {
    // other must not be null, since getClass is called on it; objects of different classes order
    // by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Fields are compared in id order: first on whether each is set, with unset sorting before
    // set, then on the value only when both have it. For example, a struct without a title sorts
    // before any struct that has one, whatever its other fields hold.
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle() && (lastComparison = TBaseHelper.compareTo(this.title, other.title)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSubtitle()).compareTo(other.isSetSubtitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubtitle() && (lastComparison = TBaseHelper.compareTo(this.subtitle, other.subtitle)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetCount()).compareTo(other.isSetCount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCount() && (lastComparison = TBaseHelper.compareTo(this.count, other.count)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetContacts()).compareTo(other.isSetContacts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContacts() && (lastComparison = TBaseHelper.compareTo(this.contacts, other.contacts)) != 0) {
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
    StringBuilder sb = new StringBuilder("PopularBuddyList(");
    sb.append("title:").append(this.title);
    sb.append(", ");
    sb.append("subtitle:").append(this.subtitle);
    sb.append(", ");
    sb.append("count:").append(this.count);
    sb.append(", ");
    sb.append("contacts:").append(this.contacts);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new PopularBuddyListStandardScheme();
    }
  }

  private static class PopularBuddyListStandardScheme extends StandardScheme<PopularBuddyList> {
    /**
     * Fields are read in whatever order they arrive until the STOP marker; fields absent from the
     * input keep the value the struct held before, so read into a new or cleared struct to get
     * only what was sent.
     */
    public void read(TProtocol iprot, PopularBuddyList struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // TITLE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.title = _v;
            } else {
              // A known id with an unexpected wire type is skipped like an unknown id, and the
              // field keeps its earlier value.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SUBTITLE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.subtitle = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // COUNT
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.count = _v;
              struct.setCountIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CONTACTS
            // Each element is read into a new Contact, so a list read here never holds null
            // entries.
            if (schemeField.type == TType.LIST) {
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
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, PopularBuddyList struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      if (struct.subtitle != null) {
        oprot.writeFieldBegin(SUBTITLE_FIELD_DESC);
        oprot.writeString(struct.subtitle);
        oprot.writeFieldEnd();
      }
      // count is written with no check of its set bit, so an unset count reaches the peer as 0 and
      // reads back as set.
      oprot.writeFieldBegin(COUNT_FIELD_DESC);
      oprot.writeI32(struct.count);
      oprot.writeFieldEnd();
      if (struct.contacts != null) {
        oprot.writeFieldBegin(CONTACTS_FIELD_DESC);
        // The header gives the element type and size, then each Contact writes itself; a null
        // entry would throw here.
        oprot.writeListBegin(new TList(TType.STRUCT, struct.contacts.size()));
        for (Contact _e0 : struct.contacts) {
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
      return new PopularBuddyListTupleScheme();
    }
  }

  private static class PopularBuddyListTupleScheme extends TupleScheme<PopularBuddyList> {
    /**
     * Writes a 4-bit mask of the set fields, then only those values in field order, with no ids or
     * types. For example, with title and count set, bits 0 and 2 are on and the stream holds the
     * title string, then the count.
     */
    public void write(TProtocol prot, PopularBuddyList struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetTitle()) {
        optionals.set(0);
      }
      if (struct.isSetSubtitle()) {
        optionals.set(1);
      }
      if (struct.isSetCount()) {
        optionals.set(2);
      }
      if (struct.isSetContacts()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetTitle()) {
        oprot.writeString(struct.title);
      }
      if (struct.isSetSubtitle()) {
        oprot.writeString(struct.subtitle);
      }
      if (struct.isSetCount()) {
        oprot.writeI32(struct.count);
      }
      if (struct.isSetContacts()) {
        // Only the size precedes the elements; read rebuilds the list header with TType.STRUCT
        // itself.
        oprot.writeI32(struct.contacts.size());
        for (Contact _e0 : struct.contacts) {
          _e0.write(oprot);
        }
      }
    }

    public void read(TProtocol prot, PopularBuddyList struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 4 bits write sent, in the same order, or every later value shifts.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.title = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.subtitle = _v;
      }
      if (incoming.get(2)) {
        int _v = iprot.readI32();
        struct.count = _v;
        // Reading count here also sets its bit, so isSetCount agrees with the input.
        struct.setCountIsSet(true);
      }
      if (incoming.get(3)) {
        TList _n0 = new TList(TType.STRUCT, iprot.readI32());
        List<Contact> _v = new ArrayList<Contact>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          Contact _e0 = new Contact();
          _e0.read(iprot);
          _v.add(_e0);
        }
        struct.contacts = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    TITLE((short) 1, "title"),
    SUBTITLE((short) 2, "subtitle"),
    COUNT((short) 3, "count"),
    CONTACTS((short) 4, "contacts");

    /**
     * Filled from every constant when the enum loads; findByName returns null for a name not among
     * them.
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
     * Returns null for ids outside 1 to 4, which fieldForId passes on.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return TITLE;
        case 2:
          return SUBTITLE;
        case 3:
          return COUNT;
        case 4:
          return CONTACTS;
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
