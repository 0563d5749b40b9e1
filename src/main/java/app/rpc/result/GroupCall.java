/*
 * Holds the state of a group call and moves it to and from Thrift protocols: an active flag, a
 * host mid, a list of member mids and a MediaMode. The three reference fields count as set when
 * non-null. active is a primitive, so its set flag lives in bit 0 of issetBitfield, and every path
 * in this class that assigns active also updates that bit. read and write choose a standard scheme
 * with tagged fields or a tuple scheme with a 4-bit presence set. equals, hashCode and compareTo
 * all consider presence first, so an unset active differs from active set to false.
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
 * The group call of a chat as the call service reports it (getGroupCall): whether one is going on,
 * who started it, who is in it, and whether it is a voice or video call or a live broadcast.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GroupCall implements TBase<GroupCall, GroupCall.Fields>, Serializable, Cloneable, Comparable<GroupCall> {
  public static final TStruct STRUCT_DESC = new TStruct("GroupCall");
  // Type codes follow TType: 2 bool, 11 string, 15 list, 8 i32. The standard reader accepts each
  // id only with its matching type.
  public static final TField ACTIVE_FIELD_DESC = new TField("active", (byte) 2, (short) 1);
  public static final TField HOST_MID_FIELD_DESC = new TField("hostMid", (byte) 11, (short) 2);
  public static final TField MEMBER_MIDS_FIELD_DESC = new TField("memberMids", (byte) 15, (short) 3);
  public static final TField MEDIA_MODE_FIELD_DESC = new TField("mediaMode", (byte) 8, (short) 4);

  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Meaningful only together with bit 0 of issetBitfield, since false is both the default and a
  // value a peer can send.
  public boolean active;
  public String hostMid;
  // Element order survives both schemes; null means unset, while an empty list is set and goes out
  // as a zero-length list.
  public List<String> memberMids;
  // Travels as the i32 from getValue and is rebuilt with MediaMode.fromValue.
  public MediaMode mediaMode;
  // one bit per primitive field, in field order: active
  private byte issetBitfield = 0;

  public GroupCall() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public GroupCall(GroupCall other) {
    // The isset byte is copied along with active, so a copy of an instance whose active was never
    // set still reports it unset.
    this.issetBitfield = other.issetBitfield;
    this.active = other.active;
    this.hostMid = other.hostMid;
    // A new ArrayList is built so that adding or removing on one list does not change the other;
    // the String elements are shared.
    this.memberMids = other.memberMids == null ? null : new ArrayList<String>(other.memberMids);
    this.mediaMode = other.mediaMode;
  }

  public GroupCall deepCopy() {
    return new GroupCall(this);
  }

  public void clear() {
    // Setting active to false is not enough on its own, so the bitfield is zeroed too and
    // isSetActive then reports false.
    this.active = false;
    this.hostMid = null;
    this.memberMids = null;
    this.mediaMode = null;
    this.issetBitfield = 0;
  }

  public boolean isSetActive() {
    // testBit reads bit 0 of the byte; e.g. issetBitfield 1 gives true and 0 gives false.
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setActiveIsSet(boolean value) {
    // Only bit 0 changes: from 0 with true the byte becomes 1, and from 1 with false it returns to
    // 0.
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  // Returns the stored value whether or not it was set, so an unset active reads as false; use
  // isSetActive to tell the two apart.
  public boolean isActive() {
    return this.active;
  }

  public boolean isSetHostMid() {
    return this.hostMid != null;
  }

  public boolean isSetMemberMids() {
    return this.memberMids != null;
  }

  public boolean isSetMediaMode() {
    return this.mediaMode != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case ACTIVE:
        return isSetActive();
      case HOST_MID:
        return isSetHostMid();
      case MEMBER_MIDS:
        return isSetMemberMids();
      case MEDIA_MODE:
        return isSetMediaMode();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case ACTIVE:
        // active is boxed to a Boolean, so this returns a Boolean, false when active is unset,
        // rather than null.
        return this.active;
      case HOST_MID:
        return this.hostMid;
      case MEMBER_MIDS:
        return this.memberMids;
      case MEDIA_MODE:
        return this.mediaMode;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case ACTIVE:
        // Null cannot be stored in a primitive, so it only clears the bit and leaves the old
        // boolean in place; any non-null value must be a Boolean or the cast throws
        // ClassCastException.
        if (value == null) {
          setActiveIsSet(false);
        } else {
          this.active = (Boolean) value;
          setActiveIsSet(true);
        }
        break;
      case HOST_MID:
        this.hostMid = (String) value;
        break;
      case MEMBER_MIDS:
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // here.
        this.memberMids = (List<String>) value;
        break;
      case MEDIA_MODE:
        this.mediaMode = (MediaMode) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof GroupCall)) {
      return false;
    }
    // Goes through compareTo, so the isset bit of active takes part in equality.
    return compareTo((GroupCall) that) == 0;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // Only set fields enter the list, in field order. For example, an instance with just
    // active=false set hashes as [false], 31 + 1237 = 1268, while one with nothing set hashes to
    // 1.
    if (isSetActive()) {
      list.add(this.active);
    }
    if (isSetHostMid()) {
      list.add(this.hostMid);
    }
    if (isSetMemberMids()) {
      list.add(this.memberMids);
    }
    if (isSetMediaMode()) {
      list.add(this.mediaMode);
    }
    return list.hashCode();
  }

  public int compareTo(GroupCall other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Fields are checked in id order, unset before set; the first field that differs in presence
    // or value decides the result.
    lastComparison = Boolean.valueOf(isSetActive()).compareTo(other.isSetActive());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActive() && (lastComparison = TBaseHelper.compareTo(this.active, other.active)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetHostMid()).compareTo(other.isSetHostMid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHostMid() && (lastComparison = TBaseHelper.compareTo(this.hostMid, other.hostMid)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetMemberMids()).compareTo(other.isSetMemberMids());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMemberMids() && (lastComparison = TBaseHelper.compareTo(this.memberMids, other.memberMids)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetMediaMode()).compareTo(other.isSetMediaMode());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Enum constants compare by their declaration order in MediaMode, not by the number getValue
    // sends.
    if (isSetMediaMode() && (lastComparison = TBaseHelper.compareTo(this.mediaMode, other.mediaMode)) != 0) {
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
    StringBuilder sb = new StringBuilder("GroupCall(");
    // active prints as false when unset, and reference fields print as null.
    sb.append("active:").append(this.active);
    sb.append(", ");
    sb.append("hostMid:").append(this.hostMid);
    sb.append(", ");
    sb.append("memberMids:").append(this.memberMids);
    sb.append(", ");
    sb.append("mediaMode:").append(this.mediaMode);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new GroupCallStandardScheme();
    }
  }

  private static class GroupCallStandardScheme extends StandardScheme<GroupCall> {
    public void read(TProtocol iprot, GroupCall struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // Each known id is taken only with its expected type, and a mismatch or an unknown id is
        // skipped so the next field header lines up.
        switch (schemeField.id) {
          case 1: // ACTIVE
            if (schemeField.type == TType.BOOL) {
              boolean _v = iprot.readBool();
              struct.active = _v;
              // The bit is set after the value so that a false read from the wire still counts as
              // sent.
              struct.setActiveIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HOST_MID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.hostMid = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MEMBER_MIDS
            if (schemeField.type == TType.LIST) {
              // The list header's size serves as both the initial capacity and the loop bound; its
              // element type is not compared with STRING.
              TList _n0 = iprot.readListBegin();
              List<String> _v = new ArrayList<String>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                String _e0 = iprot.readString();
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.memberMids = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // MEDIA_MODE
            if (schemeField.type == TType.I32) {
              // The raw i32 goes through MediaMode.fromValue, which decides what an unlisted
              // number maps to.
              MediaMode _v = MediaMode.fromValue(iprot.readI32());
              struct.mediaMode = _v;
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

    public void write(TProtocol oprot, GroupCall struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // active is written without a presence check, so an instance whose bit is clear goes out as
      // false, and the reader then marks active as set.
      oprot.writeFieldBegin(ACTIVE_FIELD_DESC);
      oprot.writeBool(struct.active);
      oprot.writeFieldEnd();
      if (struct.hostMid != null) {
        oprot.writeFieldBegin(HOST_MID_FIELD_DESC);
        oprot.writeString(struct.hostMid);
        oprot.writeFieldEnd();
      }
      // An empty list is still written, as a header of size 0, and arrives as an empty, set list.
      if (struct.memberMids != null) {
        oprot.writeFieldBegin(MEMBER_MIDS_FIELD_DESC);
        oprot.writeListBegin(new TList(TType.STRING, struct.memberMids.size()));
        for (String _e0 : struct.memberMids) {
          oprot.writeString(_e0);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if (struct.mediaMode != null) {
        oprot.writeFieldBegin(MEDIA_MODE_FIELD_DESC);
        oprot.writeI32(struct.mediaMode.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new GroupCallTupleScheme();
    }
  }

  private static class GroupCallTupleScheme extends TupleScheme<GroupCall> {
    public void write(TProtocol prot, GroupCall struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Four presence bits in field order: 0 active, 1 hostMid, 2 memberMids, 3 mediaMode. For
      // example, only hostMid and mediaMode set gives bits {1, 3}.
      BitSet optionals = new BitSet();
      if (struct.isSetActive()) {
        optionals.set(0);
      }
      if (struct.isSetHostMid()) {
        optionals.set(1);
      }
      if (struct.isSetMemberMids()) {
        optionals.set(2);
      }
      if (struct.isSetMediaMode()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      // Unlike the standard scheme, active is written only when set, so the tuple form keeps unset
      // distinct from false.
      if (struct.isSetActive()) {
        oprot.writeBool(struct.active);
      }
      if (struct.isSetHostMid()) {
        oprot.writeString(struct.hostMid);
      }
      if (struct.isSetMemberMids()) {
        // The tuple form has no list header, only the i32 count followed by the strings; read
        // rebuilds the count from that i32.
        oprot.writeI32(struct.memberMids.size());
        for (String _e0 : struct.memberMids) {
          oprot.writeString(_e0);
        }
      }
      if (struct.isSetMediaMode()) {
        oprot.writeI32(struct.mediaMode.getValue());
      }
    }

    public void read(TProtocol prot, GroupCall struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Width 4 must equal what write used, and values are then read in the same bit order.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        boolean _v = iprot.readBool();
        struct.active = _v;
        struct.setActiveIsSet(true);
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.hostMid = _v;
      }
      if (incoming.get(2)) {
        // This TList only carries the count read from the stream; the element type is fixed as
        // STRING, not read.
        TList _n0 = new TList(TType.STRING, iprot.readI32());
        List<String> _v = new ArrayList<String>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          String _e0 = iprot.readString();
          _v.add(_e0);
        }
        struct.memberMids = _v;
      }
      if (incoming.get(3)) {
        MediaMode _v = MediaMode.fromValue(iprot.readI32());
        struct.mediaMode = _v;
      }
    }
  }

  // Pairs Thrift ids 1 to 4 with their wire names. byName is built from all constants when the
  // enum loads, so findByName needs the exact wire name, such as memberMids.
  public enum Fields implements TFieldIdEnum {
    ACTIVE((short) 1, "active"),
    HOST_MID((short) 2, "hostMid"),
    MEMBER_MIDS((short) 3, "memberMids"),
    MEDIA_MODE((short) 4, "mediaMode");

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
     * Ids outside 1 to 4 give null.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ACTIVE;
        case 2:
          return HOST_MID;
        case 3:
          return MEMBER_MIDS;
        case 4:
          return MEDIA_MODE;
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
