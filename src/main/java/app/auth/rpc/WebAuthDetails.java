/*
 * Carries a baseUrl and a token as two optional string fields of a Thrift struct and converts them
 * to and from the wire. read and write choose a scheme factory from SERIALIZATION_SCHEMES by the
 * protocol's scheme class. The standard scheme writes each present field with its id and type; the
 * tuple scheme writes a presence bitset followed by the bare values. The field enum and metadata
 * map list both fields with ids 1 and 2, and the static initializer registers the map with
 * FieldMetaData. Field lookup by id, presence checks, get, set, copying and clearing are delegated
 * to ThriftStructSupport.
 */
package app.auth.rpc;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class WebAuthDetails implements TBase, java.io.Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("WebAuthDetails");

  /**
   * Each descriptor pairs a field id with type 11, the Thrift string type; the standard reader
   * accepts a field only when both the id and that type match.
   */
  public static final TField BASE_URL_FIELD_DESC = new TField("baseUrl", (byte) 11, (short)1);
  public static final TField TOKEN_FIELD_DESC = new TField("token", (byte) 11, (short)2);

  /**
   * Only two entries exist, standard and tuple. Any other scheme class reported by a protocol gets
   * null from this map, and read or write then fails with a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SERIALIZATION_SCHEMES = new HashMap<>();
  static {
    SERIALIZATION_SCHEMES.put(StandardScheme.class, new WebAuthDetailsStandardSchemeFactory());
    SERIALIZATION_SCHEMES.put(TupleScheme.class, new WebAuthDetailsTupleSchemeFactory());
  }

  /**
   * Null marks a field as absent, and both encoders omit it; an empty string still counts as
   * present.
   */
  public String baseUrl;
  public String token;

  /** The set of fields this struct contains. */
  public enum WebAuthDetailsField implements TFieldIdEnum {
    BASE_URL((short)1, "baseUrl"),
    TOKEN((short)2, "token");

    /**
     * Built once in the static block from every enum member, so a member can be found by its wire
     * name; for example, "token" gives TOKEN.
     */
    public static final Map<String, WebAuthDetailsField> BY_NAME = new HashMap<String, WebAuthDetailsField>();

    static
    {
        for (WebAuthDetailsField field : EnumSet.allOf(WebAuthDetailsField.class)) {
            BY_NAME.put(field.fieldName, field);
        }
    }

    public final short thriftFieldId;
    public final String fieldName;

    WebAuthDetailsField(short thriftFieldId, String fieldName) {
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

    public static final Map<WebAuthDetailsField, FieldMetaData> META_DATA_MAP;
    static {
      // The entries follow the enum order, BASE_URL then TOKEN. The map is made unmodifiable
      // before it is shared and registered.
      final Map<WebAuthDetailsField, FieldMetaData> tmpMap = new EnumMap<WebAuthDetailsField, FieldMetaData>(WebAuthDetailsField.class);
      tmpMap.put(WebAuthDetailsField.BASE_URL, new FieldMetaData("baseUrl",
              (byte) 3,
              new FieldValueMetaData((byte) 11)));
      tmpMap.put(WebAuthDetailsField.TOKEN, new FieldMetaData("token",
              (byte) 3,
              new FieldValueMetaData((byte) 11)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      // Runs once at class initialization and makes this metadata available to Thrift's lookup by
      // struct class.
      FieldMetaData.addStructMetaDataMap(WebAuthDetails.class, META_DATA_MAP);
  }

  public WebAuthDetails() {
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Dispatches on the protocol's scheme class, and a new scheme instance from the factory does
    // the actual decoding into this object.
    SERIALIZATION_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SERIALIZATION_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces WebAuthDetails(baseUrl:..., token:...), with the stored values printed as they are
    // and null for an absent field.
    StringBuilder sb = new StringBuilder("WebAuthDetails(");

    sb.append("baseUrl:");
    if (this.baseUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.baseUrl);
    }
    sb.append(", ");
    sb.append("token:");
    if (this.token == null) {
      sb.append("null");
    } else {
      sb.append(this.token);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class WebAuthDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new WebAuthDetailsStandardScheme();
    }
  }

  public static class WebAuthDetailsStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      WebAuthDetails struct = (WebAuthDetails) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // Fields are matched by id, in any order. A wrong type for a known id, or any unknown id,
        // is skipped as a whole value, so unexpected fields do not stop decoding. A field missing
        // from the input keeps its earlier value on the struct.
        switch (schemeField.id) {
          case 1: // BASE_URL
            if (schemeField.type == 11) {
              struct.baseUrl = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // TOKEN
            if (schemeField.type == 11) {
              struct.token = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        // This closes each field before the next readFieldBegin, whether the field was read or
        // skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      WebAuthDetails struct = (WebAuthDetails) base;

      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null fields are written, so an object with both fields null encodes as just the
      // struct begin and the stop marker.
      if (struct.baseUrl != null) {
        oprot.writeFieldBegin(BASE_URL_FIELD_DESC);
        oprot.writeString(struct.baseUrl);
        oprot.writeFieldEnd();
      }
      if (struct.token != null) {
        oprot.writeFieldBegin(TOKEN_FIELD_DESC);
        oprot.writeString(struct.token);
        oprot.writeFieldEnd();
      }
      // This is the terminator that the reader's type 0 check waits for.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class WebAuthDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new WebAuthDetailsTupleScheme();
    }
  }

  public static class WebAuthDetailsTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      WebAuthDetails struct = (WebAuthDetails) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // There are no tags in tuple form: a 2-bit mask (bit 0 for baseUrl, bit 1 for token)
      // precedes the present strings, in fixed order. For example, with both fields set, both bits
      // are set and the two strings follow, baseUrl first.
      BitSet optionals = new BitSet();
      if (struct.baseUrl != null) {
        optionals.set(0);
      }
      if (struct.token != null) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.baseUrl != null) {
        oprot.writeString(struct.baseUrl);
      }
      if (struct.token != null) {
        oprot.writeString(struct.token);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      WebAuthDetails struct = (WebAuthDetails) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The read order must match write exactly: the 2-bit mask, then baseUrl, then token. A clear
      // bit leaves that field as it was on the target object.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.baseUrl = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.token = iprot.readString();
      }
    }
  }


  /**
   * Delegates with WebAuthDetailsField, whose members carry ids 1 and 2.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(WebAuthDetailsField.class, fieldId);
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
