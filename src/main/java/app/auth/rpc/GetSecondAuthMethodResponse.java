/*
 * Holds one optional SecondAuthMethod enum value and serializes it over Thrift. read and write
 * choose StandardScheme or TupleScheme from SCHEME_FACTORIES by the protocol's scheme class. The
 * standard form writes the enum as i32 field 1 and then a stop marker. The tuple form writes a
 * one-bit presence set and then the integer. A null value is omitted on write, and generic access,
 * copying and clearing go through ThriftStructSupport with Fields and metaDataMap.
 */
package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class GetSecondAuthMethodResponse implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("GetSecondAuthMethodResponse");

  /**
   * Type 8 is Thrift's i32 code, because the enum travels as its integer value. The standard
   * reader accepts field 1 only with this type.
   */
  public static final TField SECOND_AUTH_METHOD_FIELD_DESC = new TField("secondAuthMethod", (byte)8, (short)1);

  /**
   * Looked up by the protocol's scheme class. Any class not registered here makes the lookup
   * return null, so read and write fail with a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
  }

  /**
   * Null means not set, so neither scheme emits anything for it. A read that does not find the
   * field keeps the value already here.
   */
  public SecondAuthMethod secondAuthMethod;

  public enum Fields implements TFieldIdEnum {
    SECOND_AUTH_METHOD((short)1, "secondAuthMethod");

    /**
     * Built at enum load from all constants, so "secondAuthMethod" maps to SECOND_AUTH_METHOD and
     * any other name gives null.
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
    // Enum metadata carries the Java enum class so generic tooling can map the stored integer back
    // to a constant.
    tmpMap.put(Fields.SECOND_AUTH_METHOD, new FieldMetaData("secondAuthMethod", (byte)3, 
        new EnumMetaData((byte)16, SecondAuthMethod.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registration makes the layout reachable from the class alone. The map is wrapped read-only
    // so callers cannot change it.
    FieldMetaData.addStructMetaDataMap(GetSecondAuthMethodResponse.class, metaDataMap);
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
    GetSecondAuthMethodResponse other = (GetSecondAuthMethodResponse) o;
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Output is GetSecondAuthMethodResponse(secondAuthMethod:null) when unset. Otherwise the
    // enum's own toString appears after the colon.
    StringBuilder sb = new StringBuilder("GetSecondAuthMethodResponse(");
    sb.append("secondAuthMethod:");
    if (this.secondAuthMethod == null) {
      sb.append("null");
    } else {
      sb.append(this.secondAuthMethod);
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
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      TTupleProtocol oProt = (TTupleProtocol) oprot;
      // Bit 0 flags secondAuthMethod. When it is null the whole output is the one-bit set, and
      // read then leaves the field unchanged.
      BitSet optionals = new BitSet();
      if (struct.secondAuthMethod != null) {
        optionals.set(0);
      }
      oProt.writeBitSet(optionals, 1);
      if (struct.secondAuthMethod != null) {
        oProt.writeI32(struct.secondAuthMethod.value);
      }
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      TTupleProtocol iProt = (TTupleProtocol) iprot;
      // The width of 1 must match the writer. The tuple form has no field ids, so a width mismatch
      // would shift every later value.
      BitSet incoming = iProt.readBitSet(1);
      if (incoming.get(0)) {
        // findByValue reverses the .value sent by write, turning the integer back into a
        // SecondAuthMethod.
        struct.secondAuthMethod = SecondAuthMethod.findByValue(iProt.readI32());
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
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      prot.writeStructBegin(STRUCT_DESC);
      if (struct.secondAuthMethod != null) {
        prot.writeFieldBegin(SECOND_AUTH_METHOD_FIELD_DESC);
        prot.writeI32(struct.secondAuthMethod.value);
        prot.writeFieldEnd();
      }
      // The stop marker closes the field list that the reader loops over. Leaving it out would
      // send the reader into the following bytes.
      prot.writeFieldStop();
      prot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      GetSecondAuthMethodResponse struct = (GetSecondAuthMethodResponse) base;
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            // A field 1 carrying any type other than 8 is skipped rather than read as an integer,
            // leaving secondAuthMethod unchanged.
            if (schemeField.type == 8) {
              struct.secondAuthMethod = SecondAuthMethod.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown ids are skipped in full, nested content included, with Integer.MAX_VALUE as
            // the depth limit. This keeps the loop aligned on the next field header.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }


  /**
   * All generic field operations go through ThriftStructSupport, keyed by this class's Fields enum
   * and the metadata registered above.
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
