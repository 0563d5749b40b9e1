/*
 * Wraps one string field, authToken with id 1, and converts it to and from Thrift protocols. read
 * and write choose a scheme from schemeFactories by the protocol's scheme class. The standard
 * scheme writes a tagged field only when the token is non-null. The tuple scheme writes a one-bit
 * presence mask followed by the token if present. The static block registers both factories and
 * the field metadata before any instance is read or written.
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

public class RegisterPrimaryResponse implements TBase, Serializable, Cloneable, Comparable {

  /**
   * Read-only map from the single field constant to its wire name, default requirement level 3 and
   * string type; it is also registered with FieldMetaData under this class.
   */
  public static final Map<RegisterPrimaryResponseFields, FieldMetaData> metaDataMap;
  public static final TStruct STRUCT_DESC = new TStruct("RegisterPrimaryResponse");
  /**
   * Type code 11 is Thrift's string type; the standard read accepts field id 1 only with this
   * type.
   */
  public static final TField AUTH_TOKEN_FIELD_DESC = new TField("authToken", (byte) 11, (short) 1);
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<>();
  /**
   * Null means unset: both schemes and toString test for null before touching the value.
   */
  public String authToken;

  static {
    // read and write find a scheme only through this map, so both factories are put here before
    // first use.
    schemeFactories.put(StandardScheme.class, new RegisterPrimaryResponseStandardSchemeFactory());
    schemeFactories.put(TupleScheme.class, new RegisterPrimaryResponseTupleSchemeFactory());
    EnumMap<RegisterPrimaryResponseFields, FieldMetaData> map = new EnumMap<>(RegisterPrimaryResponseFields.class);
    map.put(RegisterPrimaryResponseFields.AUTH_TOKEN,
        new FieldMetaData("authToken", (byte) 3, new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(map);
    // register the field metadata for this struct type
    FieldMetaData.addStructMetaDataMap(RegisterPrimaryResponse.class, metaDataMap);
  }

  @Override
  public int compareTo(Object object) {
    RegisterPrimaryResponse other = (RegisterPrimaryResponse) object;
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public boolean equals(Object object) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    // Produces RegisterPrimaryResponse(authToken:null) when unset, or the raw token text in place
    // of null when set.
    StringBuilder sb = new StringBuilder("RegisterPrimaryResponse");
    sb.append("(");

    sb.append("authToken:");
    if (this.authToken == null) {
      sb.append("null");
    } else {
      sb.append(this.authToken);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public int hashCode() {
    // A constant result gives every instance the same hash code.
    return 0;
  }

  public enum RegisterPrimaryResponseFields implements TFieldIdEnum {
    AUTH_TOKEN((short) 1, "authToken");

    /**
     * Filled by the enum's static block after its one constant exists, keyed by wire name
     * "authToken".
     */
    public static final Map<String, RegisterPrimaryResponseFields> BY_NAME = new HashMap<>();
    public final short thriftFieldId;
    public final String fieldName;

    static {
      for (RegisterPrimaryResponseFields field : EnumSet.allOf(RegisterPrimaryResponseFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    RegisterPrimaryResponseFields(short fieldId, String fieldName) {
      this.thriftFieldId = fieldId;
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

  public static class RegisterPrimaryResponseStandardScheme extends StandardScheme {

    public RegisterPrimaryResponseStandardScheme() {
    }

    @Override
    public void write(TProtocol iprot, TBase struct) throws TException {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      // With a null token the struct is written as an empty field list followed by the stop
      // marker.
      iprot.writeStructBegin(RegisterPrimaryResponse.STRUCT_DESC);
      if (response.authToken != null) {
        iprot.writeFieldBegin(RegisterPrimaryResponse.AUTH_TOKEN_FIELD_DESC);
        iprot.writeString(response.authToken);
        iprot.writeFieldEnd();
      }
      iprot.writeFieldStop();
      iprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      iprot.readStructBegin();
      // Reads headers until the stop marker (type 0); any field other than id 1 with type 11 is
      // skipped to its end, so unknown fields are consumed and dropped.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        if (schemeField.id == 1) {
          if (schemeField.type == 11) {
            response.authToken = iprot.readString();
          } else {
            // Integer.MAX_VALUE is the nesting depth allowed while skipping, so a value of any
            // depth is passed over whole.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
          }
        } else {
          TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        // Called after every field, skipped ones included, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }

  public static class RegisterPrimaryResponseStandardSchemeFactory implements SchemeFactory {

    public RegisterPrimaryResponseStandardSchemeFactory() {
    }

    @Override
    public IScheme getScheme() {
      // A new scheme is made per call; none is shared or cached.
      return new RegisterPrimaryResponseStandardScheme();
    }
  }

  public static class RegisterPrimaryResponseTupleScheme extends TupleScheme {

    public RegisterPrimaryResponseTupleScheme() {
    }

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The mask has one bit: bit 0 set means a token string follows, so a null token is encoded
      // as the mask alone.
      BitSet optionals = new BitSet();
      if (response.authToken != null) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (response.authToken != null) {
        oprot.writeString(response.authToken);
      }
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      RegisterPrimaryResponse response = (RegisterPrimaryResponse) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the one-bit mask written by the matching write; if bit 0 is clear, authToken keeps
      // whatever value it already had.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        response.authToken = iprot.readString();
      }
    }
  }

  public static class RegisterPrimaryResponseTupleSchemeFactory implements SchemeFactory {

    public RegisterPrimaryResponseTupleSchemeFactory() {
    }

    @Override
    public IScheme getScheme() {
      return new RegisterPrimaryResponseTupleScheme();
    }
  }

  /**
   * These TBase operations are handed to ThriftStructSupport with this instance or the field enum
   * class.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(RegisterPrimaryResponseFields.class, fieldId);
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
