/*
 * Holds a list of VerifMethod enum values and a formatted phone-number string, and moves them to
 * and from Thrift protocols. read and write look up the protocol's scheme class in
 * SCHEME_FACTORIES and pass the object to one of two schemes. StandardScheme writes tagged fields
 * followed by a stop marker, while TupleScheme writes a presence bitset followed by bare values.
 * Both schemes touch only the two public fields and leave out any field that is null. Field
 * lookup, generic get/set, copying and clearing are delegated to ThriftStructSupport, with Fields
 * and metaDataMap describing the layout.
 */
package app.auth.rpc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class GetPhoneVerifMethodResponse implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("GetPhoneVerifMethodResponse");

  /**
   * The two ids are 1 and 3, with no field 2, and the standard reader switches on these numbers.
   * An incoming field with id 2 therefore lands in the default branch and is skipped.
   */
  public static final TField AVAILABLE_METHODS_FIELD_DESC = new TField("availableMethods", (byte)15, (short)1);
  public static final TField PRETTIFIED_PHONE_NUMBER_FIELD_DESC = new TField("prettifiedPhoneNumber", (byte)11, (short)3);

  /**
   * Keyed by the scheme class a protocol reports. For any other scheme class, HashMap.get returns
   * null, so read and write end in a NullPointerException before any bytes move.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
  }

  /**
   * Null means absent. Neither scheme writes anything for a null field, and a read whose input
   * lacks the field leaves the previous value in place.
   */
  public List<VerifMethod> availableMethods;
  public String prettifiedPhoneNumber;

  public enum Fields implements TFieldIdEnum {
    AVAILABLE_METHODS((short)1, "availableMethods"),
    PRETTIFIED_PHONE_NUMBER((short)3, "prettifiedPhoneNumber");

    /**
     * Filled once, when the enum loads, from every constant. For example "availableMethods" maps
     * to AVAILABLE_METHODS, and an undeclared name gives null.
     */
    public static final Map<String, Fields> byName = new HashMap<String, Fields>();

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    Fields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }

  }



  public static final Map<Fields, FieldMetaData> metaDataMap;

  static {
    Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
    // Requirement code 3 plus list-of-enum metadata lets generic Thrift tooling see that elements
    // are VerifMethod values rather than plain integers.
    tmpMap.put(Fields.AVAILABLE_METHODS, new FieldMetaData("availableMethods", (byte)3, 
        new ListMetaData((byte)15, 
            new EnumMetaData((byte)16, VerifMethod.class))));
    tmpMap.put(Fields.PRETTIFIED_PHONE_NUMBER, new FieldMetaData("prettifiedPhoneNumber", (byte)3, 
        new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registering the read-only map under this class lets code that holds only the Class object
    // find the field layout.
    FieldMetaData.addStructMetaDataMap(GetPhoneVerifMethodResponse.class, metaDataMap);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int compareTo(Object o) {
    GetPhoneVerifMethodResponse other = (GetPhoneVerifMethodResponse) o;
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Dispatch happens on every call, so the same object can be read from a standard protocol and
    // later from a tuple protocol.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // With both fields null this yields GetPhoneVerifMethodResponse(availableMethods:null,
    // prettifiedPhoneNumber:null). A non-null list prints through List.toString.
    StringBuilder sb = new StringBuilder("GetPhoneVerifMethodResponse(");
    sb.append("availableMethods:");
    if (this.availableMethods == null) {
      sb.append("null");
    } else {
      sb.append(this.availableMethods);
    }
    sb.append(", ");
    sb.append("prettifiedPhoneNumber:");
    if (this.prettifiedPhoneNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.prettifiedPhoneNumber);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class TupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new TupleScheme();
    }
  }

  // Compact encoding: a bitset of present fields followed by their values.
  public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      TTupleProtocol oProt = (TTupleProtocol) oprot;
      // Bit 0 stands for availableMethods and bit 1 for prettifiedPhoneNumber. read tests the same
      // bits in the same order, so renumbering either side breaks decoding.
      BitSet optionals = new BitSet();
      if (struct.availableMethods != null) {
        optionals.set(0);
      }
      if (struct.prettifiedPhoneNumber != null) {
        optionals.set(1);
      }
      // Width 2 must equal readBitSet(2) in read. If only the phone string is set, just bit 1 is
      // on, and the list section below writes nothing.
      oProt.writeBitSet(optionals, 2);
      if (struct.availableMethods != null) {
        // The count goes out first so read knows how many i32 values to consume and can size its
        // ArrayList. Each enum is sent as its integer value.
        oProt.writeI32(struct.availableMethods.size());
        Iterator<VerifMethod> iterator = struct.availableMethods.iterator();
        while (iterator.hasNext()) {
          VerifMethod method = iterator.next();
          oProt.writeI32(method.value);
        }
      }
      if (struct.prettifiedPhoneNumber != null) {
        oProt.writeString(struct.prettifiedPhoneNumber);
      }
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      TTupleProtocol iProt = (TTupleProtocol) iprot;
      BitSet incoming = iProt.readBitSet(2);
      if (incoming.get(0)) {
        {
          int size = iProt.readI32();
          // A fresh list replaces any earlier one, so reading into a reused object does not append
          // to old contents.
          struct.availableMethods = new ArrayList<VerifMethod>(size);
          for (int i = 0; i < size; i++) {
            VerifMethod method;
            // VerifMethod.findByValue turns each integer back into a constant, the reverse of the
            // .value written on the way out.
            method = VerifMethod.findByValue(iProt.readI32());
            struct.availableMethods.add(method);
          }
        }
      }
      if (incoming.get(1)) {
        // The string is read only when bit 1 was set. Otherwise an existing value stays untouched.
        struct.prettifiedPhoneNumber = iProt.readString();
      }
    }

  }

  public static class StandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      prot.writeStructBegin(STRUCT_DESC);
      if (struct.availableMethods != null) {
        prot.writeFieldBegin(AVAILABLE_METHODS_FIELD_DESC);
        // Element type 8 is Thrift's i32 code, matching the writeI32 calls that follow. The
        // declared size lets the reader preallocate its list.
        prot.writeListBegin(new TList((byte)8, struct.availableMethods.size()));
        for (VerifMethod method : struct.availableMethods) {
          prot.writeI32(method.value);
        }
        prot.writeListEnd();
        prot.writeFieldEnd();
      }
      if (struct.prettifiedPhoneNumber != null) {
        prot.writeFieldBegin(PRETTIFIED_PHONE_NUMBER_FIELD_DESC);
        prot.writeString(struct.prettifiedPhoneNumber);
        prot.writeFieldEnd();
      }
      // Without this marker the reader's loop would not terminate at the end of the struct and
      // would read on into whatever bytes follow.
      prot.writeFieldStop();
      prot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      GetPhoneVerifMethodResponse struct = (GetPhoneVerifMethodResponse) base;
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            // Field 1 is decoded only when its wire type is 15, a list. Any other type is skipped,
            // leaving availableMethods as it was.
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // list.size from the header drives both the capacity and the loop count. A
                // zero-size list yields an empty, non-null list.
                struct.availableMethods = new ArrayList<VerifMethod>(list.size);
                for (int i = 0; i < list.size; i++) {
                  VerifMethod method;
                  method = VerifMethod.findByValue(iprot.readI32());
                  struct.availableMethods.add(method);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 3:
            // Field 3 must arrive as type 11, a string. Any other type is skipped instead of being
            // misread.
            if (schemeField.type == 11) {
              struct.prettifiedPhoneNumber = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown ids are skipped in full, with Integer.MAX_VALUE as the depth limit, so the
            // loop stays aligned on the next field header.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }


  /**
   * These accessors pass this object to ThriftStructSupport, which does the work using the Fields
   * enum and the registered metadata.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(Fields.class, fieldId);
  }

  public boolean isSet(TFieldIdEnum field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(TFieldIdEnum field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public TBase deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
