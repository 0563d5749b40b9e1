/*
 * Wraps the single argument of an openAuthSession call, an AuthSessionRequest, and moves it to and
 * from Thrift protocols. read and write pick a factory from SCHEMES by the protocol's scheme
 * class. The standard scheme writes the request under field id 2 with a header and a closing stop
 * marker. The tuple scheme writes a one-bit presence mask followed by the request if it is set.
 * Generic field access, copying and clearing are handed to ThriftStructSupport together with this
 * class's field enum.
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Attributes:
 *  - request
 */
public class OpenAuthSessionArgs implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Null means unset; in that case neither scheme writes a request body.
   */
  public AuthSessionRequest request;

  /**
   * The set of fields this struct contains.
   */
  public enum OpenAuthSessionArgsFields implements TFieldIdEnum {
    /**
     * The wire id is 2, not 1; REQUEST_FIELD_DESC and the reader's case label use the same number,
     * and a mismatch would make the reader skip the field as unknown.
     */
    REQUEST((short)2, "request");

    /**
     * Filled once from every constant, keyed by wire name, so it holds the single key "request".
     */
    public static final Map<String, OpenAuthSessionArgsFields> BY_NAME = new HashMap<String, OpenAuthSessionArgsFields>();

    static {
      for (OpenAuthSessionArgsFields field : EnumSet.allOf(OpenAuthSessionArgsFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    /**
     * Returned through getThriftFieldId to satisfy TFieldIdEnum.
     */
    public final short thriftFieldId;
    public final String fieldName;

    OpenAuthSessionArgsFields(short thriftFieldId, String fieldName) {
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

  public static final Map<OpenAuthSessionArgsFields, FieldMetaData> META_DATA_MAP;
  static {
    Map<OpenAuthSessionArgsFields, FieldMetaData> tmpMap = new EnumMap<OpenAuthSessionArgsFields, FieldMetaData>(OpenAuthSessionArgsFields.class);
    // Records the request as a struct-typed value (Thrift type code 12) of class
    // AuthSessionRequest.
    tmpMap.put(OpenAuthSessionArgsFields.REQUEST, new FieldMetaData("request", (byte)3, 
        new StructMetaData((byte)12, AuthSessionRequest.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class with Thrift's metadata registry; this runs once, when the
    // class initializes.
    FieldMetaData.addStructMetaDataMap(OpenAuthSessionArgs.class, META_DATA_MAP);
  }

  public static final TStruct STRUCT_DESC = new TStruct("openAuthSession_args");
  public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)2);
  /**
   * Maps a protocol's scheme class to the factory for the matching serializer; read and write
   * consult it on every call.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    SCHEMES.put(StandardScheme.class, new OpenAuthSessionArgsStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new OpenAuthSessionArgsTupleSchemeFactory());
  }

  /**
   * The request starts null, so a fresh instance writes as an empty struct.
   */
  public OpenAuthSessionArgs() {
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Equal when the request is unset on both, or set on both and the requests are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof OpenAuthSessionArgs) {
      OpenAuthSessionArgs typedOther = (OpenAuthSessionArgs)obj;
      boolean thisHasRequest = hasRequest();
      boolean otherHasRequest = typedOther.hasRequest();
      // Two instances both without a request are equal; two with requests defer to
      // AuthSessionRequest.equals; a mixed pair or an argument of another type falls through to
      // false.
      if (!thisHasRequest && !otherHasRequest) {
        return true;
      } else if (thisHasRequest && otherHasRequest) {
        return this.request.equals(typedOther.request);
      }
    }
    return false;
  }

  /**
   * Orders by whether the request is set, then by the requests themselves.
   */
  @Override
  public int compareTo(Object obj) {
    // An argument of another type fails this cast with ClassCastException, and a null argument
    // fails at getClass below.
    OpenAuthSessionArgs typedOther = (OpenAuthSessionArgs)obj;
    if (!OpenAuthSessionArgs.class.equals(typedOther.getClass())) {
      return Integer.valueOf(OpenAuthSessionArgs.class.getName().compareTo(OpenAuthSessionArgs.class.getName())).intValue();
    } else {
      int lastComparison = 0;
      // False orders before true, so the side without a request sorts first; for example this
      // unset and the other set gives -1.
      lastComparison = Boolean.valueOf(hasRequest()).compareTo(typedOther.hasRequest());
      if (lastComparison == 0) {
        if (hasRequest()) {
          // With both requests set, AuthSessionRequest's own ordering decides.
          return this.request.compareTo(typedOther.request);
        }
        return 0;
      } else {
        return lastComparison;
      }
    }
  }

  /**
   * Returns whether or not this field is currently set ie. non-null for reference types.
   */
  public boolean hasRequest() {
    return this.request != null;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the serializer by the protocol's scheme class; a scheme other than StandardScheme or
    // TupleScheme finds no factory, and calling getScheme on the null result throws
    // NullPointerException.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // An unset request prints as openAuthSession_args(request:null).
    StringBuilder sb = new StringBuilder("openAuthSession_args(");

    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class OpenAuthSessionArgsStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      // Builds a new scheme object on each call; the scheme keeps no state between calls.
      return new OpenAuthSessionArgsStandardScheme();
    }

  }

  public static class OpenAuthSessionArgsStandardScheme extends StandardScheme {

    /**
     * Reads the TObject body.
     */
    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;
      TField __field;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass reads one field header; type 0 is Thrift's stop marker, which ends the struct
        // body.
        __field = iprot.readFieldBegin();
        if (__field.type == 0) {
          break;
        }
        switch (__field.id)
        {

          case 2: // REQUEST
            // Id 2 arriving with a type other than 12 (struct) is skipped, and request keeps its
            // earlier value.
            if (__field.type == 12) {
              // A new object is created before reading, so any earlier request is replaced, not
              // merged.
              thizz.request = new AuthSessionRequest();
              thizz.request.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, __field.type, Integer.MAX_VALUE);
            }
            break;

          default:
            // Unknown ids, id 1 included, are skipped whole with their nested content, so extra
            // fields in the input do not break decoding.
            TProtocolUtil.skip(iprot, __field.type, Integer.MAX_VALUE);

        }

        iprot.readFieldEnd();
      }
      // A request missing from the input leaves the field as it was before read was called.
      iprot.readStructEnd();
    }

    /**
     * Writes the TObject body.
     */
    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;

      oprot.writeStructBegin(OpenAuthSessionArgs.STRUCT_DESC);
      // Only a non-null request gets a field header, so an unset request leaves just the stop
      // marker.
      if (thizz.request != null) {
        oprot.writeFieldBegin(OpenAuthSessionArgs.REQUEST_FIELD_DESC);
        thizz.request.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class OpenAuthSessionArgsTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new OpenAuthSessionArgsTupleScheme();
    }

  }

  public static class OpenAuthSessionArgsTupleScheme extends TupleScheme {

    /**
     * Writes the TObject body outside the context of a struct.
     */
    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 marks the request: a set request writes a mask with bit 0 set and then the request
      // body, while an unset one writes only the mask.
      BitSet optionals = new BitSet();
      if (thizz.hasRequest()) optionals.set(0);
      // No field id or type is sent, so the reader must ask for the same 1-bit width.
      oprot.writeBitSet(optionals, 1);
      if (thizz.hasRequest()) {
        thizz.request.write(oprot);
      }
    }

    /**
     * Reads the TObject body outside the context of a struct.
     */
    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      OpenAuthSessionArgs thizz = (OpenAuthSessionArgs)struct;
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // The one-bit width matches the writer; when the bit is set, the request body follows right
      // after the mask.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        thizz.request = new AuthSessionRequest();
        thizz.request.read(iprot);
      }
    }

  }


  /**
   * Resolves a numeric field id through the shared helper, passing this struct's field enum class;
   * the accessors below likewise pass this instance.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(OpenAuthSessionArgsFields.class, fieldId);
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
