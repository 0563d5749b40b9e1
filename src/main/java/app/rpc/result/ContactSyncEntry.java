/*
 * Holds one synced-contact record and converts it to and from Thrift: a nested Contact under field
 * id 1 and a luid string under id 2, each optional and unset while null. read and write look up
 * the protocol's scheme class in SCHEMES and hand the work to a fresh standard scheme, which tags
 * each field with id and type, or a tuple scheme, which writes a presence bit set and then the
 * bare values. equals, hashCode and compareTo use the same two fields in id order, so entries that
 * compare as 0 are equal and hash alike.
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
 * One result of syncContacts: the user a phone contact was matched to, and the local id (luid)
 * of that phone contact.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ContactSyncEntry implements TBase<ContactSyncEntry, ContactSyncEntry.Fields>, Serializable, Cloneable, Comparable<ContactSyncEntry> {
  // The standard scheme passes this descriptor to writeStructBegin, so the struct name the
  // protocol sees is SyncedContact, not the class name.
  public static final TStruct STRUCT_DESC = new TStruct("SyncedContact");
  // Type byte 12 is Thrift's STRUCT and 11 below is STRING; the standard reader checks each
  // incoming field's type against these before decoding it.
  public static final TField CONTACT_FIELD_DESC = new TField("contact", (byte) 12, (short) 1);
  public static final TField LUID_FIELD_DESC = new TField("luid", (byte) 11, (short) 2);

  // Keyed by the scheme class a protocol reports from getScheme(); a protocol reporting any other
  // class finds nothing here, and read or write then fails with a NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Null means absent: the isSet methods, both writers and hashCode test these references for null
  // rather than keeping separate flags.
  public Contact contact;
  public String luid;

  public ContactSyncEntry() {
  }

  /** Copies other; collections and nested structs are copied. */
  public ContactSyncEntry(ContactSyncEntry other) {
    // The Contact is duplicated through its own deepCopy, so later changes to the copy's contact
    // leave other alone; the luid reference is shared, and Java strings are immutable. other must
    // not be null.
    if (other.isSetContact()) {
      this.contact = other.contact.deepCopy();
    }
    this.luid = other.luid;
  }

  public ContactSyncEntry deepCopy() {
    return new ContactSyncEntry(this);
  }

  // Both fields become unset, so the next write emits a struct holding only the stop marker.
  public void clear() {
    this.contact = null;
    this.luid = null;
  }

  public boolean isSetContact() {
    return this.contact != null;
  }

  public boolean isSetLuid() {
    return this.luid != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Any id other than 1 or 2 gives null, through Fields.findByThriftId.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    // Switching on a null field throws NullPointerException before the default branch is reached.
    switch (field) {
      case CONTACT:
        return isSetContact();
      case LUID:
        return isSetLuid();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case CONTACT:
        return this.contact;
      case LUID:
        return this.luid;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // value is cast to the field's type, so a value of the wrong type throws ClassCastException;
  // null unsets the field.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case CONTACT:
        this.contact = (Contact) value;
        break;
      case LUID:
        this.luid = (String) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // A null or foreign argument fails the instanceof test and gives false; otherwise equality is
    // compareTo returning 0.
    if (!(that instanceof ContactSyncEntry)) {
      return false;
    }
    return compareTo((ContactSyncEntry) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields enter the list, in id order, matching what compareTo inspects; an entry with
    // nothing set hashes as an empty list, which is 1.
    List<Object> list = new ArrayList<Object>();
    if (isSetContact()) {
      list.add(this.contact);
    }
    if (isSetLuid()) {
      list.add(this.luid);
    }
    return list.hashCode();
  }

  public int compareTo(ContactSyncEntry other) {
    // Objects of different runtime classes order by class name, so their fields are never
    // compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Unset sorts before set: if this contact is null and the other's is not,
    // false.compareTo(true) gives -1.
    lastComparison = Boolean.valueOf(isSetContact()).compareTo(other.isSetContact());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Reached with a value to compare only when both contacts are set, since differing presence
    // has already returned; the casts let TBaseHelper order the nested structs through Comparable.
    if (isSetContact() && (lastComparison = TBaseHelper.compareTo((Comparable) this.contact, (Comparable) other.contact)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetLuid()).compareTo(other.isSetLuid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLuid() && (lastComparison = TBaseHelper.compareTo(this.luid, other.luid)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // A new scheme object is built on every call by the matching factory.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ContactSyncEntry(");
    sb.append("contact:").append(this.contact);
    sb.append(", ");
    sb.append("luid:").append(this.luid);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ContactSyncEntryStandardScheme();
    }
  }

  private static class ContactSyncEntryStandardScheme extends StandardScheme<ContactSyncEntry> {
    public void read(TProtocol iprot, ContactSyncEntry struct) throws TException {
      // Reads field headers until the STOP marker; nothing is cleared first, so fields missing
      // from the input keep the values this object already held.
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Unknown ids, and known ids arriving with an unexpected type, are skipped with
        // TProtocolUtil.skip so the rest of the stream stays aligned.
        switch (schemeField.id) {
          case 1: // CONTACT
            if (schemeField.type == TType.STRUCT) {
              Contact _v = new Contact();
              _v.read(iprot);
              struct.contact = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LUID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.luid = _v;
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

    public void write(TProtocol oprot, ContactSyncEntry struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely, so a reader sees them as absent rather than empty;
      // writeFieldStop then ends the reader's loop.
      if (struct.contact != null) {
        oprot.writeFieldBegin(CONTACT_FIELD_DESC);
        struct.contact.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.luid != null) {
        oprot.writeFieldBegin(LUID_FIELD_DESC);
        oprot.writeString(struct.luid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ContactSyncEntryTupleScheme();
    }
  }

  private static class ContactSyncEntryTupleScheme extends TupleScheme<ContactSyncEntry> {
    public void write(TProtocol prot, ContactSyncEntry struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks contact and bit 1 marks luid; the values follow in that order with no ids, so
      // both sides must agree on the fields. Example: only luid set gives bits {1}, then the luid
      // string.
      BitSet optionals = new BitSet();
      if (struct.isSetContact()) {
        optionals.set(0);
      }
      if (struct.isSetLuid()) {
        optionals.set(1);
      }
      // The width 2 must match readBitSet(2) in read below.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetContact()) {
        struct.contact.write(oprot);
      }
      if (struct.isSetLuid()) {
        oprot.writeString(struct.luid);
      }
    }

    public void read(TProtocol prot, ContactSyncEntry struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // A value is read only when its bit is set, in the writer's order; a clear bit leaves that
      // field as it was.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        Contact _v = new Contact();
        _v.read(iprot);
        struct.contact = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.luid = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    CONTACT((short) 1, "contact"),
    LUID((short) 2, "luid");

    /**
     * Filled once from every constant's name and used by findByName, which gives null for an
     * unknown name.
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
     * These ids match the TField descriptors above; any other id gives null.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return CONTACT;
        case 2:
          return LUID;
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
