/*
 * Holds a URL id string and a nested UpdateGroupCallUrlAttribute for updating a group call URL,
 * and converts them to and from Thrift through a standard or tuple scheme picked from SCHEMES by
 * the protocol's scheme class. The fields are set through the two-argument constructor, by direct
 * assignment, or by read, and each counts as present only when non-null. Both schemes write only
 * present fields. The tuple form marks them in a two-bit mask, and the standard form uses tagged
 * fields that read accepts in any order.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class UpdateGroupCallUrlRequest
    implements TBase<UpdateGroupCallUrlRequest, UpdateGroupCallUrlRequest.Fields>, Serializable, Cloneable, Comparable<UpdateGroupCallUrlRequest> {
  /**
   * Stores both references as given; a null argument makes that field absent in both write paths.
   */
  public UpdateGroupCallUrlRequest(String urlId, UpdateGroupCallUrlAttribute targetAttribute) {
    this.urlId = urlId;
    this.targetAttribute = targetAttribute;
  }

  public static final TStruct STRUCT_DESC =
      new TStruct("UpdateGroupCallUrlRequest");

  /**
   * Field id 1 with type code 11, Thrift's STRING, matching case 1 in StandardScheme.read.
   */
  public static final TField URL_ID_FIELD_DESC =
      new TField("urlId", (byte) 11, (short) 1);
  /**
   * Field id 2 with type code 12, Thrift's STRUCT, matching case 2 in StandardScheme.read.
   */
  public static final TField TARGET_ATTRIBUTE_FIELD_DESC =
      new TField("targetAttribute", (byte) 12, (short) 2);

  /**
   * Scheme class to factory map, filled in the static block below and read by read and write.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();

  public String urlId;
  public UpdateGroupCallUrlAttribute targetAttribute;

  public enum Fields implements TFieldIdEnum {

    URL_ID((short)1, "urlId"),
    TARGET_ATTRIBUTE((short)2, "targetAttribute");

    /**
     * Lookup from wire field name to constant, filled from every constant at class load.
     */
    public static final Map<String, Fields> BY_NAME =
        new HashMap<>();

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.fieldName, field);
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

  public static final Map<UpdateGroupCallUrlRequest.Fields, FieldMetaData>
      METADATA_MAP;

  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class,
        new UpdateGroupCallUrlRequest.StandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,
        new UpdateGroupCallUrlRequest.TupleSchemeFactory());
    // An EnumMap keeps entries in the enum's declaration order, id 1 before id 2.
    Map<UpdateGroupCallUrlRequest.Fields, FieldMetaData> map =
        new EnumMap(
            UpdateGroupCallUrlRequest.Fields.class);
    // Requirement byte 3 is Thrift's default requirement, so neither field is required on read.
    map
        .put(Fields.URL_ID,
            new FieldMetaData("urlId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
    map
        .put(Fields.TARGET_ATTRIBUTE,
            new FieldMetaData("targetAttribute",
                (byte) 3, new StructMetaData(
                (byte) 12, UpdateGroupCallUrlAttribute.class)));
    // The metadata is made read-only and registered with FieldMetaData so generic code can find it
    // by class.
    METADATA_MAP = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(UpdateGroupCallUrlRequest.class, METADATA_MAP);
  }

  /**
   * Leaves both fields null, the starting state for read.
   */
  public UpdateGroupCallUrlRequest() {
  }

  @Override
  public int compareTo(UpdateGroupCallUrlRequest other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }


  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UpdateGroupCallUrlRequest(");

    sb.append("urlId:");
    if (this.urlId == null) {
      sb.append("null");
    } else {
      sb.append(this.urlId);
    }
    sb.append(", ");
    sb.append("targetAttribute:");
    if (this.targetAttribute == null) {
      sb.append("null");
    } else {
      // The nested attribute is printed through its own toString.
      sb.append(this.targetAttribute);
    }
    sb.append(")");
    return sb.toString();
  }


  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public static class StandardSchemeFactory implements SchemeFactory {

    @Override
    public IScheme getScheme() {
      return new UpdateGroupCallUrlRequest.StandardScheme();
    }
  }

  public static class StandardScheme
      extends org.apache.thrift.scheme.StandardScheme<UpdateGroupCallUrlRequest> {

    @Override
    public void read(TProtocol iprot, UpdateGroupCallUrlRequest struct)
        throws TException {
      TField field;
      iprot.readStructBegin();
      // Reads tagged fields until STOP; a repeated id overwrites the earlier value.
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1: {
            // A known id with the wrong type is skipped, leaving the field's old value.
            if (field.type == TType.STRING) {
              struct.urlId = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            break;
          }
          case 2: {
            if (field.type == TType.STRUCT) {
              // A fresh attribute object is built so no earlier state leaks into the value read.
              struct.targetAttribute = new UpdateGroupCallUrlAttribute();
              struct.targetAttribute.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            break;
          }
          // Unknown ids are skipped, so extra fields from a peer can still be read.
          default: {
            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
          }
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, UpdateGroupCallUrlRequest struct)
        throws TException {
      oprot.writeStructBegin(UpdateGroupCallUrlRequest.STRUCT_DESC);
      // Null fields are left out, and a reader then keeps its own value for them.
      if (struct.urlId != null) {
        oprot.writeFieldBegin(UpdateGroupCallUrlRequest.URL_ID_FIELD_DESC);
        oprot.writeString(struct.urlId);
        oprot.writeFieldEnd();
      }
      if (struct.targetAttribute != null) {
        oprot
            .writeFieldBegin(UpdateGroupCallUrlRequest.TARGET_ATTRIBUTE_FIELD_DESC);
        struct.targetAttribute.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the loop in StandardScheme.read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static class TupleSchemeFactory implements SchemeFactory {

    @Override
    public IScheme getScheme() {
      return new UpdateGroupCallUrlRequest.TupleScheme();
    }
  }

  public static class TupleScheme
      extends org.apache.thrift.scheme.TupleScheme<UpdateGroupCallUrlRequest> {

    @Override
    public void write(TProtocol prot,
        UpdateGroupCallUrlRequest struct) throws TException {
      // The cast holds when SCHEMES picked this scheme, since only a tuple protocol reports the
      // tuple scheme class.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks urlId and bit 1 marks targetAttribute; with only urlId set the mask is {0}.
      BitSet optionals = new BitSet();
      if (struct.urlId != null) {
        optionals.set(0);
      }
      if (struct.targetAttribute != null) {
        optionals.set(1);
      }
      // Values follow the mask with no ids or types, so read must use width 2 and the same order.
      oprot.writeBitSet(optionals, 2);
      if (struct.urlId != null) {
        oprot.writeString(struct.urlId);
      }
      if (struct.targetAttribute != null) {
        struct.targetAttribute.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot,
        UpdateGroupCallUrlRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear keep whatever value the instance already held.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.urlId = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.targetAttribute = new UpdateGroupCallUrlAttribute();
        struct.targetAttribute.read(iprot);
      }
    }
  }


  /**
   * These members pass this object and its Fields enum to ThriftStructSupport, which carries out
   * the work.
   */
  public Fields fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(Fields.class, fieldId);
  }

  public boolean isSet(Fields field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(Fields field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(Fields field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public UpdateGroupCallUrlRequest deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
