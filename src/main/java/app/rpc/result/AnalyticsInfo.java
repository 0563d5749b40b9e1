/*
 * Holds two optional strings and moves them through Thrift in either of two encodings. read and
 * write look up the protocol's scheme class in SCHEMES and hand the struct to the matching reader
 * or writer. The standard one tags each field with its id and type, while the tuple one writes a
 * presence bit set and then the values. A field counts as set when it is non-null, and that
 * presence drives equals, hashCode, compareTo and both encodings. Fields maps ids and names to the
 * two fields for the generic accessors.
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
 * The analytics ids the server gives this account (getAnalyticsInfo): gaTmid, the id the analytics
 * tracker reports under, and tmid, which AnalyticsTracker stores with an "@LITE" suffix.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AnalyticsInfo implements TBase<AnalyticsInfo, AnalyticsInfo.Fields>, Serializable, Cloneable, Comparable<AnalyticsInfo> {
  // The names, wire types and ids the standard writer emits: type 11 is Thrift's string type, and
  // ids 1 and 2 must match the cases in the standard reader and in Fields.findByThriftId.
  public static final TStruct STRUCT_DESC = new TStruct("AnalyticsInfo");
  public static final TField GA_TMID_FIELD_DESC = new TField("gaTmid", (byte) 11, (short) 1);
  public static final TField TMID_FIELD_DESC = new TField("tmid", (byte) 11, (short) 2);

  // Keyed by the scheme class a protocol reports from getScheme; each read or write asks the
  // factory for a new scheme object.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Null means absent: neither encoding writes a null field, and isSetGaTmid and isSetTmid only
  // test for null.
  public String gaTmid;
  public String tmid;

  public AnalyticsInfo() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public AnalyticsInfo(AnalyticsInfo other) {
    this.gaTmid = other.gaTmid;
    this.tmid = other.tmid;
  }

  public AnalyticsInfo deepCopy() {
    return new AnalyticsInfo(this);
  }

  // Returns both fields to absent, so both isSet checks turn false and both writers send nothing
  // for them.
  public void clear() {
    this.gaTmid = null;
    this.tmid = null;
  }

  public boolean isSetGaTmid() {
    return this.gaTmid != null;
  }

  public String getGaTmid() {
    return this.gaTmid;
  }

  public boolean isSetTmid() {
    return this.tmid != null;
  }

  public String getTmid() {
    return this.tmid;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // The switch covers both constants, so default is reached only by a Fields constant added
  // without a case here; a null field fails in the switch itself before reaching default.
  public boolean isSet(Fields field) {
    switch (field) {
      case GA_TMID:
        return isSetGaTmid();
      case TMID:
        return isSetTmid();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case GA_TMID:
        return this.gaTmid;
      case TMID:
        return this.tmid;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // The value is cast to String, so any other type throws ClassCastException; null makes the field
  // absent.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case GA_TMID:
        this.gaTmid = (String) value;
        break;
      case TMID:
        this.tmid = (String) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Equality is compareTo returning 0, so two instances are equal when the same fields are set
    // and hold equal strings.
    if (!(that instanceof AnalyticsInfo)) {
      return false;
    }
    return compareTo((AnalyticsInfo) that) == 0;
  }

  @Override
  public int hashCode() {
    // Only set fields go into the list, in field order. An instance with only gaTmid "x" and one
    // with only tmid "x" both hash as the list ["x"], which is allowed because they are not equal.
    List<Object> list = new ArrayList<Object>();
    if (isSetGaTmid()) {
      list.add(this.gaTmid);
    }
    if (isSetTmid()) {
      list.add(this.tmid);
    }
    return list.hashCode();
  }

  public int compareTo(AnalyticsInfo other) {
    // Instances of different classes are ordered by class name. Within this class each field is
    // compared on presence before value, and Boolean false orders before true. An instance missing
    // gaTmid therefore sorts before one that has it (result -1), whatever tmid holds.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    lastComparison = Boolean.valueOf(isSetGaTmid()).compareTo(other.isSetGaTmid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGaTmid() && (lastComparison = TBaseHelper.compareTo(this.gaTmid, other.gaTmid)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetTmid()).compareTo(other.isSetTmid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTmid() && (lastComparison = TBaseHelper.compareTo(this.tmid, other.tmid)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol chooses the encoding: TTupleProtocol reports TupleScheme, and other protocols
    // report StandardScheme.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AnalyticsInfo(");
    sb.append("gaTmid:").append(this.gaTmid);
    sb.append(", ");
    sb.append("tmid:").append(this.tmid);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new AnalyticsInfoStandardScheme();
    }
  }

  private static class AnalyticsInfoStandardScheme extends StandardScheme<AnalyticsInfo> {
    /**
     * Reads fields until STOP, in whatever order they arrive. Unknown ids, and known ids with an
     * unexpected type, are skipped, so data from a peer with more fields still reads. Fields
     * absent from the input keep their earlier values, so call clear first when reusing an
     * instance.
     */
    public void read(TProtocol iprot, AnalyticsInfo struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // GA_TMID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.gaTmid = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TMID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.tmid = _v;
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

    /**
     * Writes only the non-null fields, then the stop marker that the reader loops on.
     */
    public void write(TProtocol oprot, AnalyticsInfo struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.gaTmid != null) {
        oprot.writeFieldBegin(GA_TMID_FIELD_DESC);
        oprot.writeString(struct.gaTmid);
        oprot.writeFieldEnd();
      }
      if (struct.tmid != null) {
        oprot.writeFieldBegin(TMID_FIELD_DESC);
        oprot.writeString(struct.tmid);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new AnalyticsInfoTupleScheme();
    }
  }

  private static class AnalyticsInfoTupleScheme extends TupleScheme<AnalyticsInfo> {
    public void write(TProtocol prot, AnalyticsInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for gaTmid and bit 1 for tmid, and the values follow in that order with no
      // ids or types. read must test the bits in the same order. For example, only tmid set gives
      // bits {1}, followed by one string.
      BitSet optionals = new BitSet();
      if (struct.isSetGaTmid()) {
        optionals.set(0);
      }
      if (struct.isSetTmid()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetGaTmid()) {
        oprot.writeString(struct.gaTmid);
      }
      if (struct.isSetTmid()) {
        oprot.writeString(struct.tmid);
      }
    }

    public void read(TProtocol prot, AnalyticsInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 2 must match the width write uses.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.gaTmid = _v;
      }
      if (incoming.get(1)) {
        String _v = iprot.readString();
        struct.tmid = _v;
      }
    }
  }

  // Ties each field's Thrift id and name to a constant used by isSet, getFieldValue and
  // setFieldValue.
  public enum Fields implements TFieldIdEnum {
    GA_TMID((short) 1, "gaTmid"),
    TMID((short) 2, "tmid");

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
     * Returns null for ids this struct does not define, and fieldForId passes that null on.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return GA_TMID;
        case 2:
          return TMID;
        default:
          return null;
      }
    }

    /**
     * A case-sensitive lookup in byName, which is filled once from every constant; returns null
     * when no field has that name.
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
