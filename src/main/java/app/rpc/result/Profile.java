/*
 * Holds a user's profile as a Thrift struct of six strings and one string-to-string map, and moves
 * it to and from a protocol in the standard or tuple encoding. read and write pick the scheme by
 * the protocol's scheme class through SCHEMES, and the chosen scheme reads or writes the public
 * fields directly. Each field counts as set exactly when it is not null, so there is no bit field,
 * and these set flags drive writing, hashing and ordering alike. Reading fills only the fields
 * present in the input and leaves the rest as they were.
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
import org.apache.thrift.protocol.TMap;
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
 * The user's own profile (getProfile): MID, user ID, display name, status message, profile picture
 * and its status, and the profile's extra settings by name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Profile implements TBase<Profile, Profile.Fields>, Serializable, Cloneable, Comparable<Profile> {
  // Each descriptor pairs a field's Thrift wire type (11 string, 13 map) with its id; write sends
  // these, and the ids must match the read cases, the tuple bit order and the Fields constants.
  public static final TStruct STRUCT_DESC = new TStruct("Profile");
  public static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 1);
  public static final TField USER_ID_FIELD_DESC = new TField("userId", (byte) 11, (short) 2);
  public static final TField DISPLAY_NAME_FIELD_DESC = new TField("displayName", (byte) 11, (short) 3);
  public static final TField STATUS_MESSAGE_FIELD_DESC = new TField("statusMessage", (byte) 11, (short) 4);
  public static final TField PICTURE_PATH_FIELD_DESC = new TField("picturePath", (byte) 11, (short) 5);
  public static final TField PICTURE_STATUS_FIELD_DESC = new TField("pictureStatus", (byte) 11, (short) 6);
  public static final TField SETTINGS_FIELD_DESC = new TField("settings", (byte) 13, (short) 7);

  // A protocol whose scheme class is neither key finds no factory, and read or write then throws a
  // NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  public String mid;
  public String userId;
  public String displayName;
  public String statusMessage;
  public String picturePath;
  public String pictureStatus;
  // A null map means the field is unset; an empty map is set and goes out with size 0.
  public Map<String, String> settings;

  public Profile() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public Profile(Profile other) {
    this.mid = other.mid;
    this.userId = other.userId;
    this.displayName = other.displayName;
    this.statusMessage = other.statusMessage;
    this.picturePath = other.picturePath;
    this.pictureStatus = other.pictureStatus;
    // The copy gets its own HashMap with the same entries, so putting into one profile's settings
    // leaves the other untouched; the strings are immutable and can be shared.
    this.settings = other.settings == null ? null : new HashMap<String, String>(other.settings);
  }

  public Profile deepCopy() {
    return new Profile(this);
  }

  // Null is also the unset state for every field, so a cleared Profile writes an empty struct.
  public void clear() {
    this.mid = null;
    this.userId = null;
    this.displayName = null;
    this.statusMessage = null;
    this.picturePath = null;
    this.pictureStatus = null;
    this.settings = null;
  }

  public boolean isSetMid() {
    return this.mid != null;
  }

  public boolean isSetUserId() {
    return this.userId != null;
  }

  public boolean isSetDisplayName() {
    return this.displayName != null;
  }

  // Returns null when no display name was read or set.
  public String getDisplayName() {
    return this.displayName;
  }

  public boolean isSetStatusMessage() {
    return this.statusMessage != null;
  }

  public boolean isSetPicturePath() {
    return this.picturePath != null;
  }

  public boolean isSetPictureStatus() {
    return this.pictureStatus != null;
  }

  public boolean isSetSettings() {
    return this.settings != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // A null field throws NullPointerException from the switch before the default case is reached.
  public boolean isSet(Fields field) {
    switch (field) {
      case MID:
        return isSetMid();
      case USER_ID:
        return isSetUserId();
      case DISPLAY_NAME:
        return isSetDisplayName();
      case STATUS_MESSAGE:
        return isSetStatusMessage();
      case PICTURE_PATH:
        return isSetPicturePath();
      case PICTURE_STATUS:
        return isSetPictureStatus();
      case SETTINGS:
        return isSetSettings();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // SETTINGS returns the live map, not a copy, so changes through it change this profile.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case MID:
        return this.mid;
      case USER_ID:
        return this.userId;
      case DISPLAY_NAME:
        return this.displayName;
      case STATUS_MESSAGE:
        return this.statusMessage;
      case PICTURE_PATH:
        return this.picturePath;
      case PICTURE_STATUS:
        return this.pictureStatus;
      case SETTINGS:
        return this.settings;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Values are stored as given: a map passed for SETTINGS is kept, not copied, a null value makes
  // the field unset, and a value of the wrong type fails with ClassCastException at the cast.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case MID:
        this.mid = (String) value;
        break;
      case USER_ID:
        this.userId = (String) value;
        break;
      case DISPLAY_NAME:
        this.displayName = (String) value;
        break;
      case STATUS_MESSAGE:
        this.statusMessage = (String) value;
        break;
      case PICTURE_PATH:
        this.picturePath = (String) value;
        break;
      case PICTURE_STATUS:
        this.pictureStatus = (String) value;
        break;
      case SETTINGS:
        this.settings = (Map<String, String>) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // null and other types are unequal; otherwise two profiles are equal when compareTo finds
    // every field set alike and equal in value.
    if (!(that instanceof Profile)) {
      return false;
    }
    return compareTo((Profile) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields enter the list, in field order, so a field that is null adds nothing rather
    // than a null entry.
    List<Object> list = new ArrayList<Object>();
    if (isSetMid()) {
      list.add(this.mid);
    }
    if (isSetUserId()) {
      list.add(this.userId);
    }
    if (isSetDisplayName()) {
      list.add(this.displayName);
    }
    if (isSetStatusMessage()) {
      list.add(this.statusMessage);
    }
    if (isSetPicturePath()) {
      list.add(this.picturePath);
    }
    if (isSetPictureStatus()) {
      list.add(this.pictureStatus);
    }
    if (isSetSettings()) {
      list.add(this.settings);
    }
    return list.hashCode();
  }

  public int compareTo(Profile other) {
    // other must not be null, since getClass is called on it; objects of different classes order
    // by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Fields are compared in id order, mid first and settings last: an unset field sorts before a
    // set one, and values are compared only when both are set. For example, two profiles with the
    // same mid where only one has a userId differ at the userId step, and the one without it sorts
    // first.
    lastComparison = Boolean.valueOf(isSetMid()).compareTo(other.isSetMid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMid() && (lastComparison = TBaseHelper.compareTo(this.mid, other.mid)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetUserId()).compareTo(other.isSetUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserId() && (lastComparison = TBaseHelper.compareTo(this.userId, other.userId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetDisplayName()).compareTo(other.isSetDisplayName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisplayName() && (lastComparison = TBaseHelper.compareTo(this.displayName, other.displayName)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetStatusMessage()).compareTo(other.isSetStatusMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatusMessage() && (lastComparison = TBaseHelper.compareTo(this.statusMessage, other.statusMessage)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPicturePath()).compareTo(other.isSetPicturePath());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicturePath() && (lastComparison = TBaseHelper.compareTo(this.picturePath, other.picturePath)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPictureStatus()).compareTo(other.isSetPictureStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPictureStatus() && (lastComparison = TBaseHelper.compareTo(this.pictureStatus, other.pictureStatus)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetSettings()).compareTo(other.isSetSettings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The settings maps are compared through TBaseHelper only after every string field has
    // matched.
    if (isSetSettings() && (lastComparison = TBaseHelper.compareTo(this.settings, other.settings)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // A new scheme object is built from the factory on each call, so nothing is kept between
    // reads.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Profile(");
    sb.append("mid:").append(this.mid);
    sb.append(", ");
    sb.append("userId:").append(this.userId);
    sb.append(", ");
    sb.append("displayName:").append(this.displayName);
    sb.append(", ");
    sb.append("statusMessage:").append(this.statusMessage);
    sb.append(", ");
    sb.append("picturePath:").append(this.picturePath);
    sb.append(", ");
    sb.append("pictureStatus:").append(this.pictureStatus);
    sb.append(", ");
    sb.append("settings:").append(this.settings);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ProfileStandardScheme();
    }
  }

  private static class ProfileStandardScheme extends StandardScheme<Profile> {
    /**
     * Fields are read in any order until STOP; a field sent twice ends with the later value, and
     * fields not sent keep their earlier value, so read into a new or cleared profile to get only
     * what was sent.
     */
    public void read(TProtocol iprot, Profile struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // MID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.mid = _v;
            } else {
              // A known id with the wrong wire type is skipped, and mid keeps its old value.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // USER_ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.userId = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DISPLAY_NAME
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.displayName = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // STATUS_MESSAGE
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.statusMessage = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PICTURE_PATH
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.picturePath = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PICTURE_STATUS
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.pictureStatus = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // SETTINGS
            // Keys and values are read pairwise as strings; a key repeated in the input keeps the
            // later value, so the map can end smaller than the announced size.
            if (schemeField.type == TType.MAP) {
              TMap _n0 = iprot.readMapBegin();
              // Twice the announced size keeps the filled map under HashMap's 0.75 load factor:
              // for 10 entries the capacity of 20 rounds up to 32, with room for 24 before a
              // resize.
              Map<String, String> _v = new HashMap<String, String>(2 * _n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                String _e0k = iprot.readString();
                String _e0v = iprot.readString();
                _v.put(_e0k, _e0v);
              }
              iprot.readMapEnd();
              struct.settings = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole so the next field starts at the right place in the
            // stream.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, Profile struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // Each null string is left out, so the reader sees it as unset rather than as an empty
      // string.
      if (struct.mid != null) {
        oprot.writeFieldBegin(MID_FIELD_DESC);
        oprot.writeString(struct.mid);
        oprot.writeFieldEnd();
      }
      if (struct.userId != null) {
        oprot.writeFieldBegin(USER_ID_FIELD_DESC);
        oprot.writeString(struct.userId);
        oprot.writeFieldEnd();
      }
      if (struct.displayName != null) {
        oprot.writeFieldBegin(DISPLAY_NAME_FIELD_DESC);
        oprot.writeString(struct.displayName);
        oprot.writeFieldEnd();
      }
      if (struct.statusMessage != null) {
        oprot.writeFieldBegin(STATUS_MESSAGE_FIELD_DESC);
        oprot.writeString(struct.statusMessage);
        oprot.writeFieldEnd();
      }
      if (struct.picturePath != null) {
        oprot.writeFieldBegin(PICTURE_PATH_FIELD_DESC);
        oprot.writeString(struct.picturePath);
        oprot.writeFieldEnd();
      }
      if (struct.pictureStatus != null) {
        oprot.writeFieldBegin(PICTURE_STATUS_FIELD_DESC);
        oprot.writeString(struct.pictureStatus);
        oprot.writeFieldEnd();
      }
      if (struct.settings != null) {
        oprot.writeFieldBegin(SETTINGS_FIELD_DESC);
        // The header carries the key type, the value type and the entry count from size(); the
        // entries follow in the map's own iteration order.
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.settings.size()));
        for (Map.Entry<String, String> _e0 : struct.settings.entrySet()) {
          oprot.writeString(_e0.getKey());
          oprot.writeString(_e0.getValue());
        }
        oprot.writeMapEnd();
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the field loop on the reading side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ProfileTupleScheme();
    }
  }

  private static class ProfileTupleScheme extends TupleScheme<Profile> {
    /**
     * Writes a 7-bit mask of the set fields, then only the set values in id order, without ids or
     * types. For example, with only displayName and settings set, bits 2 and 6 are on and the
     * stream holds the name, the entry count, then each key and value.
     */
    public void write(TProtocol prot, Profile struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetMid()) {
        optionals.set(0);
      }
      if (struct.isSetUserId()) {
        optionals.set(1);
      }
      if (struct.isSetDisplayName()) {
        optionals.set(2);
      }
      if (struct.isSetStatusMessage()) {
        optionals.set(3);
      }
      if (struct.isSetPicturePath()) {
        optionals.set(4);
      }
      if (struct.isSetPictureStatus()) {
        optionals.set(5);
      }
      if (struct.isSetSettings()) {
        optionals.set(6);
      }
      // The width is the number of fields, 7, and read must ask for the same width.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetMid()) {
        oprot.writeString(struct.mid);
      }
      if (struct.isSetUserId()) {
        oprot.writeString(struct.userId);
      }
      if (struct.isSetDisplayName()) {
        oprot.writeString(struct.displayName);
      }
      if (struct.isSetStatusMessage()) {
        oprot.writeString(struct.statusMessage);
      }
      if (struct.isSetPicturePath()) {
        oprot.writeString(struct.picturePath);
      }
      if (struct.isSetPictureStatus()) {
        oprot.writeString(struct.pictureStatus);
      }
      if (struct.isSetSettings()) {
        // Only the entry count precedes the pairs; read supplies the key and value types itself.
        oprot.writeI32(struct.settings.size());
        for (Map.Entry<String, String> _e0 : struct.settings.entrySet()) {
          oprot.writeString(_e0.getKey());
          oprot.writeString(_e0.getValue());
        }
      }
    }

    public void read(TProtocol prot, Profile struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bits are tested in the order write set them, and each value is read only when its bit is
      // on, so the write and read lists must name the fields in the same order.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.mid = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.userId = _v;
      }
      if (incoming.get(2)) {
        String _v = iprot.readString();
        struct.displayName = _v;
      }
      if (incoming.get(3)) {
        String _v = iprot.readString();
        struct.statusMessage = _v;
      }
      if (incoming.get(4)) {
        String _v = iprot.readString();
        struct.picturePath = _v;
      }
      if (incoming.get(5)) {
        String _v = iprot.readString();
        struct.pictureStatus = _v;
      }
      if (incoming.get(6)) {
        // The peer's count bounds the loop; a duplicate key again keeps the later value.
        TMap _n0 = new TMap(TType.STRING, TType.STRING, iprot.readI32());
        Map<String, String> _v = new HashMap<String, String>(2 * _n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          String _e0k = iprot.readString();
          String _e0v = iprot.readString();
          _v.put(_e0k, _e0v);
        }
        struct.settings = _v;
      }
    }
  }

  public enum Fields implements TFieldIdEnum {
    MID((short) 1, "mid"),
    USER_ID((short) 2, "userId"),
    DISPLAY_NAME((short) 3, "displayName"),
    STATUS_MESSAGE((short) 4, "statusMessage"),
    PICTURE_PATH((short) 5, "picturePath"),
    PICTURE_STATUS((short) 6, "pictureStatus"),
    SETTINGS((short) 7, "settings");

    /**
     * Built from every constant when the enum loads; findByName returns null for any other name.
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
     * Returns null for ids outside 1 to 7, which fieldForId passes on.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return MID;
        case 2:
          return USER_ID;
        case 3:
          return DISPLAY_NAME;
        case 4:
          return STATUS_MESSAGE;
        case 5:
          return PICTURE_PATH;
        case 6:
          return PICTURE_STATUS;
        case 7:
          return SETTINGS;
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
