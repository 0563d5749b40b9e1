/*
 * Moves one contact record between Java objects and the Thrift wire format. Callers fill the
 * public fields directly or through setFieldValue. write then picks a serializer by the protocol's
 * scheme: the standard scheme writes tagged fields, and the tuple scheme writes a 10-bit presence
 * mask followed by the present values in field order. A field holding an object counts as set when
 * it is non-null, while the long settings and int flags keep a presence bit in issetBitfield that
 * read, setFieldValue, the copy constructor and clear keep in step. equals, compareTo and hashCode
 * look only at fields that are set.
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
 * A user as the talk service describes them to the caller: their MID, how they were added and how
 * they relate to the caller, the names (the server's and the one the caller set), status message and
 * profile picture, the caller's settings bits for them (see ContactUtil.hasSetting) and their flags
 * (0x20: hidden).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Contact implements TBase<Contact, Contact.Fields>, Serializable, Cloneable, Comparable<Contact> {
  // Each descriptor pairs a Thrift wire type with a field id: 11 is string, 8 is i32 and 10 is
  // i64, matching the TType checks in the standard reader. The same ids appear in
  // Fields.findByThriftId and in the reader's switch, so changing one here without the others
  // breaks round trips.
  public static final TStruct STRUCT_DESC = new TStruct("Contact");
  public static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 1);
  public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 2);
  public static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 3);
  public static final TField DISPLAY_NAME_FIELD_DESC = new TField("displayName", (byte) 11, (short) 4);
  public static final TField PICTURE_STATUS_FIELD_DESC = new TField("pictureStatus", (byte) 11, (short) 5);
  public static final TField STATUS_MESSAGE_FIELD_DESC = new TField("statusMessage", (byte) 11, (short) 6);
  public static final TField DISPLAY_NAME_OVERRIDDEN_FIELD_DESC = new TField("displayNameOverridden", (byte) 11, (short) 7);
  public static final TField SETTINGS_FIELD_DESC = new TField("settings", (byte) 10, (short) 8);
  public static final TField PICTURE_PATH_FIELD_DESC = new TField("picturePath", (byte) 11, (short) 9);
  public static final TField FLAGS_FIELD_DESC = new TField("flags", (byte) 8, (short) 10);

  // Maps each scheme class to its factory. read and write look up the protocol's getScheme() here
  // and get a new scheme object for every call.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // For these object fields, null means unset, so each isSetX method only tests the reference.
  public String mid;
  public ContactType type;
  public ContactStatus status;
  public String displayName;
  public String pictureStatus;
  public String statusMessage;
  public String displayNameOverridden;
  // For settings and flags, 0 is a valid value, so whether they were set is tracked in
  // issetBitfield rather than read from the value.
  public long settings;
  public String picturePath;
  public int flags;
  // one bit per primitive field, in field order: settings, flags
  private byte issetBitfield = 0;

  // Leaves every field unset: object fields are null and both presence bits are clear.
  public Contact() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public Contact(Contact other) {
    // The presence bits are copied along with the values, so the copy answers isSetSettings and
    // isSetFlags the same way as the source.
    this.issetBitfield = other.issetBitfield;
    this.mid = other.mid;
    this.type = other.type;
    this.status = other.status;
    this.displayName = other.displayName;
    this.pictureStatus = other.pictureStatus;
    this.statusMessage = other.statusMessage;
    this.displayNameOverridden = other.displayNameOverridden;
    this.settings = other.settings;
    this.picturePath = other.picturePath;
    this.flags = other.flags;
  }

  // Goes through the copy constructor. The strings are immutable, so sharing them does not tie the
  // copy to this object.
  public Contact deepCopy() {
    return new Contact(this);
  }

  public void clear() {
    this.mid = null;
    this.type = null;
    this.status = null;
    this.displayName = null;
    this.pictureStatus = null;
    this.statusMessage = null;
    this.displayNameOverridden = null;
    // Zeroing settings and flags does not by itself mark them unset. The bitfield reset below does
    // that, and without it isSetSettings would still be true after clear.
    this.settings = 0;
    this.picturePath = null;
    this.flags = 0;
    this.issetBitfield = 0;
  }

  public boolean isSetMid() {
    return this.mid != null;
  }

  public String getMid() {
    return this.mid;
  }

  public boolean isSetType() {
    return this.type != null;
  }

  public boolean isSetStatus() {
    return this.status != null;
  }

  public ContactStatus getStatus() {
    return this.status;
  }

  public boolean isSetDisplayName() {
    return this.displayName != null;
  }

  public String getDisplayName() {
    return this.displayName;
  }

  public boolean isSetPictureStatus() {
    return this.pictureStatus != null;
  }

  public boolean isSetStatusMessage() {
    return this.statusMessage != null;
  }

  public String getStatusMessage() {
    return this.statusMessage;
  }

  public boolean isSetDisplayNameOverridden() {
    return this.displayNameOverridden != null;
  }

  public boolean isSetSettings() {
    // Bit 0 is only changed through setSettingsIsSet, never by assigning settings. Code that
    // writes the public field directly must also call setSettingsIsSet(true), or the tuple writer
    // will leave the value out.
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setSettingsIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  // Returns the stored number whether or not the presence bit is set.
  public long getSettings() {
    return this.settings;
  }

  public boolean isSetPicturePath() {
    return this.picturePath != null;
  }

  public boolean isSetFlags() {
    // Bit 1 follows the same rule as bit 0, with setFlagsIsSet in place of setSettingsIsSet.
    return EncodingUtils.testBit(issetBitfield, 1);
  }

  public void setFlagsIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 1, value);
  }

  public int getFlags() {
    return this.flags;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Returns null for any id outside 1 to 10, as findByThriftId does.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // Dispatches to the isSet test for the given field. The default branch is reached only by a
  // Fields constant that has no case here.
  public boolean isSet(Fields field) {
    switch (field) {
      case MID:
        return isSetMid();
      case TYPE:
        return isSetType();
      case STATUS:
        return isSetStatus();
      case DISPLAY_NAME:
        return isSetDisplayName();
      case PICTURE_STATUS:
        return isSetPictureStatus();
      case STATUS_MESSAGE:
        return isSetStatusMessage();
      case DISPLAY_NAME_OVERRIDDEN:
        return isSetDisplayNameOverridden();
      case SETTINGS:
        return isSetSettings();
      case PICTURE_PATH:
        return isSetPicturePath();
      case FLAGS:
        return isSetFlags();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // settings and flags come back boxed as Long and Integer. They are returned even when their
  // presence bit is clear, so callers must check isSet to tell 0 from unset.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case MID:
        return this.mid;
      case TYPE:
        return this.type;
      case STATUS:
        return this.status;
      case DISPLAY_NAME:
        return this.displayName;
      case PICTURE_STATUS:
        return this.pictureStatus;
      case STATUS_MESSAGE:
        return this.statusMessage;
      case DISPLAY_NAME_OVERRIDDEN:
        return this.displayNameOverridden;
      case SETTINGS:
        return this.settings;
      case PICTURE_PATH:
        return this.picturePath;
      case FLAGS:
        return this.flags;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // value must be the field's own type (String, ContactType, ContactStatus, Long or Integer), or
  // the cast throws ClassCastException. Passing null unsets the field.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case MID:
        this.mid = (String) value;
        break;
      case TYPE:
        this.type = (ContactType) value;
        break;
      case STATUS:
        this.status = (ContactStatus) value;
        break;
      case DISPLAY_NAME:
        this.displayName = (String) value;
        break;
      case PICTURE_STATUS:
        this.pictureStatus = (String) value;
        break;
      case STATUS_MESSAGE:
        this.statusMessage = (String) value;
        break;
      case DISPLAY_NAME_OVERRIDDEN:
        this.displayNameOverridden = (String) value;
        break;
      case SETTINGS:
        // Null only clears the presence bit. The old number stays in settings, so getSettings and
        // toString still show it while isSetSettings returns false.
        if (value == null) {
          setSettingsIsSet(false);
        } else {
          this.settings = (Long) value;
          setSettingsIsSet(true);
        }
        break;
      case PICTURE_PATH:
        this.picturePath = (String) value;
        break;
      case FLAGS:
        if (value == null) {
          setFlagsIsSet(false);
        } else {
          // Unboxing requires an Integer here; a Long or Short fails the cast.
          this.flags = (Integer) value;
          setFlagsIsSet(true);
        }
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Two contacts are equal when the same fields are set and the set fields hold equal values.
  // Leftover numbers in unset settings or flags are ignored even if they differ.
  @Override
  public boolean equals(Object that) {
    if (!(that instanceof Contact)) {
      return false;
    }
    return compareTo((Contact) that) == 0;
  }

  // Hashes only the set fields, in field order, so it agrees with equals: contacts that differ
  // only in an unset settings or flags value get the same hash.
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    if (isSetMid()) {
      list.add(this.mid);
    }
    if (isSetType()) {
      list.add(this.type);
    }
    if (isSetStatus()) {
      list.add(this.status);
    }
    if (isSetDisplayName()) {
      list.add(this.displayName);
    }
    if (isSetPictureStatus()) {
      list.add(this.pictureStatus);
    }
    if (isSetStatusMessage()) {
      list.add(this.statusMessage);
    }
    if (isSetDisplayNameOverridden()) {
      list.add(this.displayNameOverridden);
    }
    if (isSetSettings()) {
      list.add(this.settings);
    }
    if (isSetPicturePath()) {
      list.add(this.picturePath);
    }
    if (isSetFlags()) {
      list.add(this.flags);
    }
    return list.hashCode();
  }

  // Walks the fields in id order, comparing first whether each is set and then its value; the
  // first difference decides. Boolean false sorts before true, so a contact with mid unset sorts
  // before one with mid "u1" (false.compareTo(true) is -1), whatever the later fields hold.
  public int compareTo(Contact other) {
    // Objects of different runtime classes are ordered by class name, which also makes equals
    // report them unequal.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    lastComparison = Boolean.valueOf(isSetMid()).compareTo(other.isSetMid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The value comparison runs only when this side is set. The presence check just above has
    // already returned if the other side differs, so both sides are set here.
    if (isSetMid() && (lastComparison = TBaseHelper.compareTo(this.mid, other.mid)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType() && (lastComparison = TBaseHelper.compareTo(this.type, other.type)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus() && (lastComparison = TBaseHelper.compareTo(this.status, other.status)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetDisplayName()).compareTo(other.isSetDisplayName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisplayName() && (lastComparison = TBaseHelper.compareTo(this.displayName, other.displayName)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPictureStatus()).compareTo(other.isSetPictureStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPictureStatus() && (lastComparison = TBaseHelper.compareTo(this.pictureStatus, other.pictureStatus)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetStatusMessage()).compareTo(other.isSetStatusMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatusMessage() && (lastComparison = TBaseHelper.compareTo(this.statusMessage, other.statusMessage)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetDisplayNameOverridden()).compareTo(other.isSetDisplayNameOverridden());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisplayNameOverridden() && (lastComparison = TBaseHelper.compareTo(this.displayNameOverridden, other.displayNameOverridden)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSettings()).compareTo(other.isSetSettings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // isSetSettings gates this comparison, so a leftover number in an unset settings is never
    // compared.
    if (isSetSettings() && (lastComparison = TBaseHelper.compareTo(this.settings, other.settings)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPicturePath()).compareTo(other.isSetPicturePath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicturePath() && (lastComparison = TBaseHelper.compareTo(this.picturePath, other.picturePath)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetFlags()).compareTo(other.isSetFlags());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFlags() && (lastComparison = TBaseHelper.compareTo(this.flags, other.flags)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  // Fields absent from the input keep whatever this object held before, so a reused struct should
  // be cleared first.
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Serializes through the scheme that matches the protocol. Neither write nor read calls
  // validate.
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  // Prints every field, null strings as "null". settings and flags are printed as their stored
  // numbers even when unset.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Contact(");
    sb.append("mid:").append(this.mid);
    sb.append(", ");
    sb.append("type:").append(this.type);
    sb.append(", ");
    sb.append("status:").append(this.status);
    sb.append(", ");
    sb.append("displayName:").append(this.displayName);
    sb.append(", ");
    sb.append("pictureStatus:").append(this.pictureStatus);
    sb.append(", ");
    sb.append("statusMessage:").append(this.statusMessage);
    sb.append(", ");
    sb.append("displayNameOverridden:").append(this.displayNameOverridden);
    sb.append(", ");
    sb.append("settings:").append(this.settings);
    sb.append(", ");
    sb.append("picturePath:").append(this.picturePath);
    sb.append(", ");
    sb.append("flags:").append(this.flags);
    sb.append(")");
    return sb.toString();
  }

  // Hands out a new scheme object on each call; the scheme classes have no fields to share.
  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ContactStandardScheme();
    }
  }

  // Each field is framed with its id and wire type, so the reader needs no fixed order and can
  // skip ids it does not know.
  private static class ContactStandardScheme extends StandardScheme<Contact> {
    public void read(TProtocol iprot, Contact struct) throws TException {
      iprot.readStructBegin();
      // Loops until the STOP marker. Each field header gives the id and wire type that the switch
      // below checks.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // MID
            // A field whose wire type does not match is skipped rather than read, which leaves the
            // old value in the struct.
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.mid = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TYPE
            if (schemeField.type == TType.I32) {
              // The i32 is turned into a constant by ContactType.findByValue, and the result is
              // stored as returned.
              ContactType _v = ContactType.findByValue(iprot.readI32());
              struct.type = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STATUS
            if (schemeField.type == TType.I32) {
              ContactStatus _v = ContactStatus.findByValue(iprot.readI32());
              struct.status = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DISPLAY_NAME
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.displayName = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PICTURE_STATUS
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.pictureStatus = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // STATUS_MESSAGE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.statusMessage = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DISPLAY_NAME_OVERRIDDEN
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.displayNameOverridden = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // SETTINGS
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.settings = _v;
              // Setting the presence bit is what makes the value visible to the tuple writer,
              // hashCode and compareTo. Assigning struct.settings alone would not.
              struct.setSettingsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // PICTURE_PATH
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.picturePath = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // FLAGS
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.flags = _v;
              struct.setFlagsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 10 are skipped together with their payload, so input that carries
          // extra fields can still be read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Fields holding objects are written only when non-null. settings and flags are written every
     * time, so a reader of this output always marks them set, with 0 if they were never assigned.
     */
    public void write(TProtocol oprot, Contact struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.mid != null) {
        oprot.writeFieldBegin(MID_FIELD_DESC);
        oprot.writeString(struct.mid);
        oprot.writeFieldEnd();
      }
      if (struct.type != null) {
        oprot.writeFieldBegin(TYPE_FIELD_DESC);
        oprot.writeI32(struct.type.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.status != null) {
        oprot.writeFieldBegin(STATUS_FIELD_DESC);
        oprot.writeI32(struct.status.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.displayName != null) {
        oprot.writeFieldBegin(DISPLAY_NAME_FIELD_DESC);
        oprot.writeString(struct.displayName);
        oprot.writeFieldEnd();
      }
      if (struct.pictureStatus != null) {
        oprot.writeFieldBegin(PICTURE_STATUS_FIELD_DESC);
        oprot.writeString(struct.pictureStatus);
        oprot.writeFieldEnd();
      }
      if (struct.statusMessage != null) {
        oprot.writeFieldBegin(STATUS_MESSAGE_FIELD_DESC);
        oprot.writeString(struct.statusMessage);
        oprot.writeFieldEnd();
      }
      if (struct.displayNameOverridden != null) {
        oprot.writeFieldBegin(DISPLAY_NAME_OVERRIDDEN_FIELD_DESC);
        oprot.writeString(struct.displayNameOverridden);
        oprot.writeFieldEnd();
      }
      // This write does not check isSetSettings, unlike the tuple writer.
      oprot.writeFieldBegin(SETTINGS_FIELD_DESC);
      oprot.writeI64(struct.settings);
      oprot.writeFieldEnd();
      if (struct.picturePath != null) {
        oprot.writeFieldBegin(PICTURE_PATH_FIELD_DESC);
        oprot.writeString(struct.picturePath);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(FLAGS_FIELD_DESC);
      oprot.writeI32(struct.flags);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ContactTupleScheme();
    }
  }

  // A compact form with no field headers: a 10-bit mask says which fields follow, then the present
  // values come in id order. Nothing on the wire names the fields, so both sides must use the same
  // field list.
  private static class ContactTupleScheme extends TupleScheme<Contact> {
    public void write(TProtocol prot, Contact struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the field with id i+1. For a contact with only mid and flags set, bits 0
      // and 9 are set, and the body is the mid string followed by one i32.
      BitSet optionals = new BitSet();
      if (struct.isSetMid()) {
        optionals.set(0);
      }
      if (struct.isSetType()) {
        optionals.set(1);
      }
      if (struct.isSetStatus()) {
        optionals.set(2);
      }
      if (struct.isSetDisplayName()) {
        optionals.set(3);
      }
      if (struct.isSetPictureStatus()) {
        optionals.set(4);
      }
      if (struct.isSetStatusMessage()) {
        optionals.set(5);
      }
      if (struct.isSetDisplayNameOverridden()) {
        optionals.set(6);
      }
      if (struct.isSetSettings()) {
        optionals.set(7);
      }
      if (struct.isSetPicturePath()) {
        optionals.set(8);
      }
      if (struct.isSetFlags()) {
        optionals.set(9);
      }
      // The mask goes out before any value, because the reader reads it first to learn which
      // values follow.
      oprot.writeBitSet(optionals, 10);
      // Values follow the order of the mask bits. Swapping two blocks would make the reader take
      // one field's bytes as another's.
      if (struct.isSetMid()) {
        oprot.writeString(struct.mid);
      }
      if (struct.isSetType()) {
        oprot.writeI32(struct.type.getValue());
      }
      if (struct.isSetStatus()) {
        oprot.writeI32(struct.status.getValue());
      }
      if (struct.isSetDisplayName()) {
        oprot.writeString(struct.displayName);
      }
      if (struct.isSetPictureStatus()) {
        oprot.writeString(struct.pictureStatus);
      }
      if (struct.isSetStatusMessage()) {
        oprot.writeString(struct.statusMessage);
      }
      if (struct.isSetDisplayNameOverridden()) {
        oprot.writeString(struct.displayNameOverridden);
      }
      if (struct.isSetSettings()) {
        oprot.writeI64(struct.settings);
      }
      if (struct.isSetPicturePath()) {
        oprot.writeString(struct.picturePath);
      }
      if (struct.isSetFlags()) {
        oprot.writeI32(struct.flags);
      }
    }

    /**
     * Mirrors write: reads the 10-bit mask, then only the flagged values, in the same order.
     */
    public void read(TProtocol prot, Contact struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(10);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.mid = _v;
      }
      if (incoming.get(1)) {
        ContactType _v = ContactType.findByValue(iprot.readI32());
        struct.type = _v;
      }
      if (incoming.get(2)) {
        ContactStatus _v = ContactStatus.findByValue(iprot.readI32());
        struct.status = _v;
      }
      if (incoming.get(3)) {
        String _v = iprot.readString();
        struct.displayName = _v;
      }
      if (incoming.get(4)) {
        String _v = iprot.readString();
        struct.pictureStatus = _v;
      }
      if (incoming.get(5)) {
        String _v = iprot.readString();
        struct.statusMessage = _v;
      }
      if (incoming.get(6)) {
        String _v = iprot.readString();
        struct.displayNameOverridden = _v;
      }
      if (incoming.get(7)) {
        long _v = iprot.readI64();
        struct.settings = _v;
        // Marks the number as set, as the standard reader does, so it survives the next tuple
        // write.
        struct.setSettingsIsSet(true);
      }
      if (incoming.get(8)) {
        String _v = iprot.readString();
        struct.picturePath = _v;
      }
      if (incoming.get(9)) {
        int _v = iprot.readI32();
        struct.flags = _v;
        struct.setFlagsIsSet(true);
      }
    }
  }

  // Links field ids and names to constants for the generic accessors. The ids must match the
  // descriptors and both scheme switches.
  public enum Fields implements TFieldIdEnum {
    MID((short) 1, "mid"),
    TYPE((short) 2, "type"),
    STATUS((short) 3, "status"),
    DISPLAY_NAME((short) 4, "displayName"),
    PICTURE_STATUS((short) 5, "pictureStatus"),
    STATUS_MESSAGE((short) 6, "statusMessage"),
    DISPLAY_NAME_OVERRIDDEN((short) 7, "displayNameOverridden"),
    SETTINGS((short) 8, "settings"),
    PICTURE_PATH((short) 9, "picturePath"),
    FLAGS((short) 10, "flags");

    /**
     * Filled once at class load from every constant, keyed by wire name such as
     * "displayNameOverridden". findByName returns null for any name not in it.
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
     * Switches on the numeric id; any value outside 1 to 10 yields null.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return MID;
        case 2:
          return TYPE;
        case 3:
          return STATUS;
        case 4:
          return DISPLAY_NAME;
        case 5:
          return PICTURE_STATUS;
        case 6:
          return STATUS_MESSAGE;
        case 7:
          return DISPLAY_NAME_OVERRIDDEN;
        case 8:
          return SETTINGS;
        case 9:
          return PICTURE_PATH;
        case 10:
          return FLAGS;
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
