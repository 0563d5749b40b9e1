/*
 * Holds one page of owned packages, a list of ProductSimple records plus a hasNext flag, and moves
 * it over Thrift in the standard or the tuple encoding, chosen by the protocol's scheme class.
 * Each list element is read and written through ProductSimple's own read and write on the same
 * protocol, so the elements follow the outer encoding. productList counts as present when
 * non-null, and hasNext when bit 0 of issetBitfield is set. Equality, hashing, ordering and the
 * tuple scheme all apply these presence rules.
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
 * One page of the owned sticker packages (getActivePurchaseVersions): the packages from the
 * requested start, and whether more follow.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ProductSimpleList implements TBase<ProductSimpleList, ProductSimpleList.Fields>, Serializable, Cloneable, Comparable<ProductSimpleList> {
  public static final TStruct STRUCT_DESC = new TStruct("ProductSimpleList");
  // Type code 15 is a Thrift list and 2 is a bool. Ids 1 and 2 are the ones the standard reader
  // switches on.
  public static final TField PRODUCT_LIST_FIELD_DESC = new TField("productList", (byte) 15, (short) 1);
  public static final TField HAS_NEXT_FIELD_DESC = new TField("hasNext", (byte) 2, (short) 2);

  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // Present when non-null. An empty list still counts as set and goes out as a zero-length list in
  // both encodings.
  public List<ProductSimple> productList;
  // Primitive, so its presence is bit 0 of issetBitfield. The bit is raised when the value is read
  // or set through setFieldValue, not when the field is assigned directly.
  public boolean hasNext;
  // one bit per primitive field, in field order: hasNext
  private byte issetBitfield = 0;

  public ProductSimpleList() {
  }

  /** Copies other; collections and nested structs are copied. */
  public ProductSimpleList(ProductSimpleList other) {
    this.issetBitfield = other.issetBitfield;
    // A null list stays null rather than becoming empty, so isSetProductList gives the same answer
    // on the copy.
    if (other.productList == null) {
      this.productList = null;
    } else {
      this.productList = new ArrayList<ProductSimple>(other.productList.size());
      for (ProductSimple _e0 : other.productList) {
        // A null element stays null in the copy. Every other element gets its own ProductSimple,
        // so edits to the copy's elements don't reach the source.
        this.productList.add(_e0 == null ? null : _e0.deepCopy());
      }
    }
    this.hasNext = other.hasNext;
  }

  public ProductSimpleList deepCopy() {
    return new ProductSimpleList(this);
  }

  // Drops the list reference rather than emptying the list, so a list handed out earlier from this
  // field is left intact.
  public void clear() {
    this.productList = null;
    this.hasNext = false;
    this.issetBitfield = 0;
  }

  public boolean isSetProductList() {
    return this.productList != null;
  }

  public boolean isSetHasNext() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setHasNextIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    switch (field) {
      case PRODUCT_LIST:
        return isSetProductList();
      case HAS_NEXT:
        return isSetHasNext();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case PRODUCT_LIST:
        return this.productList;
      case HAS_NEXT:
        return this.hasNext;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case PRODUCT_LIST:
        // Stores the given list itself, not a copy, so later changes to that list show through
        // this struct. The element type is not checked here.
        this.productList = (List<ProductSimple>) value;
        break;
      case HAS_NEXT:
        if (value == null) {
          setHasNextIsSet(false);
        } else {
          this.hasNext = (Boolean) value;
          setHasNextIsSet(true);
        }
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ProductSimpleList)) {
      return false;
    }
    return compareTo((ProductSimpleList) that) == 0;
  }

  @Override
  public int hashCode() {
    // The whole list goes in as one entry, so the hash depends on each element's hashCode, and
    // each element hash counts only that element's set fields.
    List<Object> list = new ArrayList<Object>();
    if (isSetProductList()) {
      list.add(this.productList);
    }
    if (isSetHasNext()) {
      list.add(this.hasNext);
    }
    return list.hashCode();
  }

  public int compareTo(ProductSimpleList other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    lastComparison = Boolean.valueOf(isSetProductList()).compareTo(other.isSetProductList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // TBaseHelper compares the lists by size first and then element by element in order. The same
    // records in a different order are therefore not equal.
    if (isSetProductList() && (lastComparison = TBaseHelper.compareTo(this.productList, other.productList)) != 0) {
      return lastComparison;
    }
    lastComparison = Boolean.valueOf(isSetHasNext()).compareTo(other.isSetHasNext());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHasNext() && (lastComparison = TBaseHelper.compareTo(this.hasNext, other.hasNext)) != 0) {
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
    StringBuilder sb = new StringBuilder("ProductSimpleList(");
    sb.append("productList:").append(this.productList);
    sb.append(", ");
    sb.append("hasNext:").append(this.hasNext);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ProductSimpleListStandardScheme();
    }
  }

  private static class ProductSimpleListStandardScheme extends StandardScheme<ProductSimpleList> {
    public void read(TProtocol iprot, ProductSimpleList struct) throws TException {
      iprot.readStructBegin();
      // As in ProductSimple, read does not clear the struct first, so a field absent from the
      // input keeps its earlier value.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // PRODUCT_LIST
            if (schemeField.type == TType.LIST) {
              // The list header gives the element count up front. The new list is sized from that
              // count, and exactly that many ProductSimple records are read, each by its own read
              // on this protocol.
              TList _n0 = iprot.readListBegin();
              List<ProductSimple> _v = new ArrayList<ProductSimple>(_n0.size);
              for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
                ProductSimple _e0 = new ProductSimple();
                _e0.read(iprot);
                _v.add(_e0);
              }
              iprot.readListEnd();
              struct.productList = _v;
            } else {
              // A productList sent with a non-list type is skipped whole, and the field stays as
              // it was.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HAS_NEXT
            if (schemeField.type == TType.BOOL) {
              boolean _v = iprot.readBool();
              struct.hasNext = _v;
              struct.setHasNextIsSet(true);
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

    public void write(TProtocol oprot, ProductSimpleList struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // A null list is left out of the output, but hasNext is written every time, so an unset
      // hasNext goes out as false.
      if (struct.productList != null) {
        oprot.writeFieldBegin(PRODUCT_LIST_FIELD_DESC);
        // The element type is always STRUCT, and the count is taken from the list's size before
        // any element is written.
        oprot.writeListBegin(new TList(TType.STRUCT, struct.productList.size()));
        for (ProductSimple _e0 : struct.productList) {
          _e0.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(HAS_NEXT_FIELD_DESC);
      oprot.writeBool(struct.hasNext);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new ProductSimpleListTupleScheme();
    }
  }

  // This form sends no list header: the count travels as a bare i32, and each element follows in
  // ProductSimple's own tuple form.
  private static class ProductSimpleListTupleScheme extends TupleScheme<ProductSimpleList> {
    public void write(TProtocol prot, ProductSimpleList struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetProductList()) {
        optionals.set(0);
      }
      if (struct.isSetHasNext()) {
        optionals.set(1);
      }
      // Bit 0 is productList and bit 1 is hasNext. read must pass the same width, 2, to
      // readBitSet.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetProductList()) {
        // For a page of three records with hasNext set, the stream holds the bit set, then 3, then
        // the three records, then the bool.
        oprot.writeI32(struct.productList.size());
        for (ProductSimple _e0 : struct.productList) {
          _e0.write(oprot);
        }
      }
      if (struct.isSetHasNext()) {
        oprot.writeBool(struct.hasNext);
      }
    }

    public void read(TProtocol prot, ProductSimpleList struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        // The count comes back as a bare i32 and is wrapped in a TList only so the loop can use
        // its size field.
        TList _n0 = new TList(TType.STRUCT, iprot.readI32());
        List<ProductSimple> _v = new ArrayList<ProductSimple>(_n0.size);
        for (int _i0 = 0; _i0 < _n0.size; ++_i0) {
          ProductSimple _e0 = new ProductSimple();
          _e0.read(iprot);
          _v.add(_e0);
        }
        struct.productList = _v;
      }
      if (incoming.get(1)) {
        boolean _v = iprot.readBool();
        struct.hasNext = _v;
        struct.setHasNextIsSet(true);
      }
    }
  }

  // Maps ids 1 and 2, and the names productList and hasNext, to the two members for the generic
  // accessors. Any other id or name gives null.
  public enum Fields implements TFieldIdEnum {
    PRODUCT_LIST((short) 1, "productList"),
    HAS_NEXT((short) 2, "hasNext");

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
          return PRODUCT_LIST;
        case 2:
          return HAS_NEXT;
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
