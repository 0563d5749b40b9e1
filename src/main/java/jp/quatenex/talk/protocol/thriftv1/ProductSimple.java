/*
 * Holds one owned sticker package record and moves it to and from the Thrift wire, in either the
 * field-tagged standard encoding or the compact tuple encoding. read and write look up the
 * protocol's scheme class in SCHEMES and hand the struct to the matching nested scheme, which
 * reads or writes the public fields directly. productId counts as present when non-null, while
 * each of the five primitive fields tracks its presence in one bit of issetBitfield. The isSet
 * checks, hashCode, compareTo and the tuple scheme all use that bit. equals is defined through
 * compareTo, and Fields maps wire ids and names to members for the generic accessors.
 */
package jp.quatenex.talk.protocol.thriftv1;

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
 * One sticker package the account owns, as getActivePurchaseVersions lists it: the product id,
 * the package id, the package version, its place in the user's order, the time it stops being valid
 * (0 for never) and whether it is a default package.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ProductSimple implements TBase<ProductSimple, ProductSimple.Fields>, Serializable, Cloneable, Comparable<ProductSimple> {
  // Each descriptor pairs a field name with its Thrift type code and field id: string is 11, i64
  // is 10, i32 is 8 and bool is 2. The standard reader expects ids 1 to 6 back with these same
  // types.
  public static final TStruct STRUCT_DESC = new TStruct("ProductSimple");
  public static final TField PRODUCT_ID_FIELD_DESC = new TField("productId", (byte) 11, (short) 1);
  public static final TField PACKAGE_ID_FIELD_DESC = new TField("packageId", (byte) 10, (short) 2);
  public static final TField VERSION_FIELD_DESC = new TField("version", (byte) 8, (short) 3);
  public static final TField DISPLAY_ORDER_FIELD_DESC = new TField("displayOrder", (byte) 8, (short) 4);
  public static final TField VALID_UNTIL_FIELD_DESC = new TField("validUntil", (byte) 10, (short) 5);
  public static final TField IS_DEFAULT_FIELD_DESC = new TField("isDefault", (byte) 2, (short) 6);

  // Keyed by the scheme class a protocol reports. read and write fetch a fresh scheme object from
  // the matching factory on every call, and only StandardScheme and TupleScheme are registered.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Present when non-null. It has no bit of its own, so assigning null is how it is cleared.
  public String productId;
  // The primitive fields below can't be null, so their presence lives in issetBitfield. Assigning
  // one of them directly does not raise its bit; that takes the matching setXIsSet call.
  public long packageId;
  public int version;
  public int displayOrder;
  // A 0 read from the wire still raises bit 3, so isSetValidUntil tells a received 0 apart from a
  // field that never arrived.
  public long validUntil;
  public boolean isDefault;
  // one bit per primitive field, in field order: packageId, version, displayOrder, validUntil, isDefault
  private byte issetBitfield = 0;

  public ProductSimple() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public ProductSimple(ProductSimple other) {
    // The bit field is copied along with the values, so the copy reports exactly the same fields
    // as set.
    this.issetBitfield = other.issetBitfield;
    this.productId = other.productId;
    this.packageId = other.packageId;
    this.version = other.version;
    this.displayOrder = other.displayOrder;
    this.validUntil = other.validUntil;
    this.isDefault = other.isDefault;
  }

  // Every member is a string or a primitive, so this copy shares nothing mutable with its source.
  public ProductSimple deepCopy() {
    return new ProductSimple(this);
  }

  // Returns the struct to the state of a new instance: each value goes back to its default and the
  // last step drops every presence bit.
  public void clear() {
    this.productId = null;
    this.packageId = 0;
    this.version = 0;
    this.displayOrder = 0;
    this.validUntil = 0;
    this.isDefault = false;
    this.issetBitfield = 0;
  }

  public boolean isSetProductId() {
    return this.productId != null;
  }

  // Bit 0 of issetBitfield is packageId, and version, displayOrder, validUntil and isDefault use
  // bits 1 to 4 in that order. With only version and isDefault set, the byte is 0b10010, which is
  // 18.
  public boolean isSetPackageId() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  // Changes only the flag. packageId keeps whatever value it holds, so clearing the flag does not
  // zero it.
  public void setPackageIdIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  public boolean isSetVersion() {
    return EncodingUtils.testBit(issetBitfield, 1);
  }

  public void setVersionIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 1, value);
  }

  public int getVersion() {
    return this.version;
  }

  public boolean isSetDisplayOrder() {
    return EncodingUtils.testBit(issetBitfield, 2);
  }

  public void setDisplayOrderIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 2, value);
  }

  public boolean isSetValidUntil() {
    return EncodingUtils.testBit(issetBitfield, 3);
  }

  public void setValidUntilIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 3, value);
  }

  public boolean isSetIsDefault() {
    return EncodingUtils.testBit(issetBitfield, 4);
  }

  public void setIsDefaultIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 4, value);
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Returns null for an id outside 1 to 6 instead of throwing.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // Dispatches to the typed presence checks, so productId is judged by nullness and every other
  // field by its bit.
  public boolean isSet(Fields field) {
    switch (field) {
      case PRODUCT_ID:
        return isSetProductId();
      case PACKAGE_ID:
        return isSetPackageId();
      case VERSION:
        return isSetVersion();
      case DISPLAY_ORDER:
        return isSetDisplayOrder();
      case VALID_UNTIL:
        return isSetValidUntil();
      case IS_DEFAULT:
        return isSetIsDefault();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Returns the stored value boxed even when the field is unset. An unset version comes back as
  // Integer 0, not null, so check isSet first.
  public Object getFieldValue(Fields field) {
    switch (field) {
      case PRODUCT_ID:
        return this.productId;
      case PACKAGE_ID:
        return this.packageId;
      case VERSION:
        return this.version;
      case DISPLAY_ORDER:
        return this.displayOrder;
      case VALID_UNTIL:
        return this.validUntil;
      case IS_DEFAULT:
        return this.isDefault;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // For a primitive field, null clears the bit but leaves the stored number in place; for
  // productId, null clears the field outright. A non-null value must be the matching box type, for
  // example Long for packageId, or the cast throws ClassCastException.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case PRODUCT_ID:
        this.productId = (String) value;
        break;
      case PACKAGE_ID:
        if (value == null) {
          setPackageIdIsSet(false);
        } else {
          this.packageId = (Long) value;
          setPackageIdIsSet(true);
        }
        break;
      case VERSION:
        if (value == null) {
          setVersionIsSet(false);
        } else {
          this.version = (Integer) value;
          setVersionIsSet(true);
        }
        break;
      case DISPLAY_ORDER:
        if (value == null) {
          setDisplayOrderIsSet(false);
        } else {
          this.displayOrder = (Integer) value;
          setDisplayOrderIsSet(true);
        }
        break;
      case VALID_UNTIL:
        if (value == null) {
          setValidUntilIsSet(false);
        } else {
          this.validUntil = (Long) value;
          setValidUntilIsSet(true);
        }
        break;
      case IS_DEFAULT:
        if (value == null) {
          setIsDefaultIsSet(false);
        } else {
          this.isDefault = (Boolean) value;
          setIsDefaultIsSet(true);
        }
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Two structs are equal when compareTo finds every field's presence, and each present field's
  // value, to be the same. Stored values behind unset bits are ignored, even when they differ.
  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ProductSimple)) {
      return false;
    }
    return compareTo((ProductSimple) that) == 0;
  }

  @Override
  public int hashCode() {
    // Adds only the set fields, in field order, so the hash ignores unset values just as equals
    // does.
    List<Object> list = new ArrayList<Object>();
    if (isSetProductId()) {
      list.add(this.productId);
    }
    if (isSetPackageId()) {
      list.add(this.packageId);
    }
    if (isSetVersion()) {
      list.add(this.version);
    }
    if (isSetDisplayOrder()) {
      list.add(this.displayOrder);
    }
    if (isSetValidUntil()) {
      list.add(this.validUntil);
    }
    if (isSetIsDefault()) {
      list.add(this.isDefault);
    }
    return list.hashCode();
  }

  public int compareTo(ProductSimple other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name before
    // any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // Presence is compared first. Boolean false sorts before true, so a struct whose productId is
    // null orders before one that has a productId, whatever the other fields hold.
    lastComparison = Boolean.valueOf(isSetProductId()).compareTo(other.isSetProductId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Values are compared only when both sides have the field. The first field that differs
    // decides the result, in wire id order from productId to isDefault.
    if (isSetProductId() && (lastComparison = TBaseHelper.compareTo(this.productId, other.productId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetPackageId()).compareTo(other.isSetPackageId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPackageId() && (lastComparison = TBaseHelper.compareTo(this.packageId, other.packageId)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetVersion()).compareTo(other.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion() && (lastComparison = TBaseHelper.compareTo(this.version, other.version)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetDisplayOrder()).compareTo(other.isSetDisplayOrder());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDisplayOrder() && (lastComparison = TBaseHelper.compareTo(this.displayOrder, other.displayOrder)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetValidUntil()).compareTo(other.isSetValidUntil());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValidUntil() && (lastComparison = TBaseHelper.compareTo(this.validUntil, other.validUntil)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetIsDefault()).compareTo(other.isSetIsDefault());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIsDefault() && (lastComparison = TBaseHelper.compareTo(this.isDefault, other.isDefault)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  // Only a protocol whose scheme class is registered in SCHEMES can be read, and the chosen scheme
  // fills this instance in place.
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  // Prints every field with its stored value whether or not the field is set, so an unset
  // packageId shows as 0.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ProductSimple(");
    sb.append("productId:").append(this.productId);
    sb.append(", ");
    sb.append("packageId:").append(this.packageId);
    sb.append(", ");
    sb.append("version:").append(this.version);
    sb.append(", ");
    sb.append("displayOrder:").append(this.displayOrder);
    sb.append(", ");
    sb.append("validUntil:").append(this.validUntil);
    sb.append(", ");
    sb.append("isDefault:").append(this.isDefault);
    sb.append(")");
    return sb.toString();
  }

  /** Whether this is a default package, under the name the sync log reads. */
  public boolean getDefault() {
    return this.isDefault;
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ProductSimpleStandardScheme();
    }
  }

  // Handles the field-tagged form, in which each field carries its own id and type and the fields
  // may arrive in any order.
  private static class ProductSimpleStandardScheme extends StandardScheme<ProductSimple> {
    public void read(TProtocol iprot, ProductSimple struct) throws TException {
      iprot.readStructBegin();
      // Loops until the STOP marker. read does not clear the struct first, so a field missing from
      // the input keeps the value and the bit the instance already had.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // An id outside 1 to 6, or a known id with the wrong type, is passed to
        // TProtocolUtil.skip. skip consumes that value, so the next field header is read from the
        // right place.
        switch (schemeField.id) {
          case 1: // PRODUCT_ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.productId = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PACKAGE_ID
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.packageId = _v;
              struct.setPackageIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // VERSION
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.version = _v;
              struct.setVersionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DISPLAY_ORDER
            if (schemeField.type == TType.I32) {
              int _v = iprot.readI32();
              struct.displayOrder = _v;
              struct.setDisplayOrderIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // VALID_UNTIL
            if (schemeField.type == TType.I64) {
              long _v = iprot.readI64();
              struct.validUntil = _v;
              struct.setValidUntilIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // IS_DEFAULT
            if (schemeField.type == TType.BOOL) {
              boolean _v = iprot.readBool();
              struct.isDefault = _v;
              struct.setIsDefaultIsSet(true);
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
     * productId is written only when non-null, but the five primitive fields are written every
     * time, set or not. An unset field therefore goes out as its default, for example packageId 0.
     */
    public void write(TProtocol oprot, ProductSimple struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.productId != null) {
        oprot.writeFieldBegin(PRODUCT_ID_FIELD_DESC);
        oprot.writeString(struct.productId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PACKAGE_ID_FIELD_DESC);
      oprot.writeI64(struct.packageId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VERSION_FIELD_DESC);
      oprot.writeI32(struct.version);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DISPLAY_ORDER_FIELD_DESC);
      oprot.writeI32(struct.displayOrder);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VALID_UNTIL_FIELD_DESC);
      oprot.writeI64(struct.validUntil);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(IS_DEFAULT_FIELD_DESC);
      oprot.writeBool(struct.isDefault);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ProductSimpleTupleScheme();
    }
  }

  // The tuple form has no ids or types. A leading bit set says which fields follow, and their
  // values come after it in fixed field order, so writer and reader must keep that order in step.
  private static class ProductSimpleTupleScheme extends TupleScheme<ProductSimple> {
    public void write(TProtocol prot, ProductSimple struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. With only productId and packageId set, bits 0 and 1
      // are on, and the stream holds the bit set, then a string, then an i64.
      BitSet optionals = new BitSet();
      if (struct.isSetProductId()) {
        optionals.set(0);
      }
      if (struct.isSetPackageId()) {
        optionals.set(1);
      }
      if (struct.isSetVersion()) {
        optionals.set(2);
      }
      if (struct.isSetDisplayOrder()) {
        optionals.set(3);
      }
      if (struct.isSetValidUntil()) {
        optionals.set(4);
      }
      if (struct.isSetIsDefault()) {
        optionals.set(5);
      }
      // The width 6 given here has to match the 6 that read passes to readBitSet.
      oprot.writeBitSet(optionals, 6);
      // Unlike the standard scheme, this form writes only the set fields, so presence survives the
      // round trip.
      if (struct.isSetProductId()) {
        oprot.writeString(struct.productId);
      }
      if (struct.isSetPackageId()) {
        oprot.writeI64(struct.packageId);
      }
      if (struct.isSetVersion()) {
        oprot.writeI32(struct.version);
      }
      if (struct.isSetDisplayOrder()) {
        oprot.writeI32(struct.displayOrder);
      }
      if (struct.isSetValidUntil()) {
        oprot.writeI64(struct.validUntil);
      }
      if (struct.isSetIsDefault()) {
        oprot.writeBool(struct.isDefault);
      }
    }

    /**
     * Fills only the fields whose bits arrived. Like the standard reader, it builds on the
     * struct's existing state rather than clearing it.
     */
    public void read(TProtocol prot, ProductSimple struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.productId = _v;
      }
      if (incoming.get(1)) {
        long _v = iprot.readI64();
        struct.packageId = _v;
        struct.setPackageIdIsSet(true);
      }
      if (incoming.get(2)) {
        int _v = iprot.readI32();
        struct.version = _v;
        struct.setVersionIsSet(true);
      }
      if (incoming.get(3)) {
        int _v = iprot.readI32();
        struct.displayOrder = _v;
        struct.setDisplayOrderIsSet(true);
      }
      if (incoming.get(4)) {
        long _v = iprot.readI64();
        struct.validUntil = _v;
        struct.setValidUntilIsSet(true);
      }
      if (incoming.get(5)) {
        boolean _v = iprot.readBool();
        struct.isDefault = _v;
        struct.setIsDefaultIsSet(true);
      }
    }
  }

  // Maps each member to its wire id and name, for isSet, getFieldValue and setFieldValue.
  public enum Fields implements TFieldIdEnum {
    PRODUCT_ID((short) 1, "productId"),
    PACKAGE_ID((short) 2, "packageId"),
    VERSION((short) 3, "version"),
    DISPLAY_ORDER((short) 4, "displayOrder"),
    VALID_UNTIL((short) 5, "validUntil"),
    IS_DEFAULT((short) 6, "isDefault");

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
     * Unknown ids give null rather than an exception, and fieldForId passes that null on.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return PRODUCT_ID;
        case 2:
          return PACKAGE_ID;
        case 3:
          return VERSION;
        case 4:
          return DISPLAY_ORDER;
        case 5:
          return VALID_UNTIL;
        case 6:
          return IS_DEFAULT;
        default:
          return null;
      }
    }

    /**
     * Looks up by the camel-case wire name, for example isDefault. Any other string, including the
     * constant name IS_DEFAULT, gives null.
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
