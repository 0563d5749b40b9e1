/*
 * Carries the request argument of a getChats call between Java and a Thrift protocol.
 * Serialization goes through the static schemes map: the protocol names its scheme class, and a
 * standard scheme (tagged fields ending in a stop marker) or a tuple scheme (a presence bitset,
 * then values) is created to do the work. Both schemes hand the nested ChatRequest its own read or
 * write. The field enum, metadata map and generic accessors expose the one field, id 1, to shared
 * Thrift helpers.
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

public class GetChatsArgs implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Name written by writeStructBegin in the standard scheme; it identifies the argument struct on
   * the wire.
   */
  public static final TStruct STRUCT_DESC = new TStruct("getChats_args");

  /**
   * Field id 1 with type 12 (struct); the reader's case label and the enum constant use the same
   * id.
   */
  public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);

  /**
   * Holds exactly two factories, and read and write choose between them by the protocol's scheme
   * class.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetChatsArgsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetChatsArgsTupleSchemeFactory());
  }

  /**
   * Null means unset; only a non-null request is written, and reading a message without it leaves
   * this field unchanged.
   */
  public ChatRequest request;


  /** The fields this struct contains. */
  public enum GetChatsArgsField implements TFieldIdEnum {
    REQUEST((short)1, "request");

    /**
     * Built from every constant at enum load time, giving a lookup from field name to constant.
     */
    public static final Map<String, GetChatsArgsField> byName = new HashMap<String, GetChatsArgsField>();

    static {
      for (GetChatsArgsField field : EnumSet.allOf(GetChatsArgsField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    GetChatsArgsField(short thriftFieldId, String fieldName) {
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

  public static final Map<GetChatsArgsField, FieldMetaData> METADATA_MAP;
  static {
    Map<GetChatsArgsField, FieldMetaData> tmpMap = new EnumMap<GetChatsArgsField, FieldMetaData>(GetChatsArgsField.class);
    // The metadata names ChatRequest as the struct type of field 1, so helpers that inspect
    // metadata see a nested struct.
    tmpMap.put(GetChatsArgsField.REQUEST, new FieldMetaData("request", (byte)3, 
        new StructMetaData((byte)12, ChatRequest.class)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Runs in the static initializer, so the metadata is registered once, when the class is first
    // loaded.
    FieldMetaData.addStructMetaDataMap(GetChatsArgs.class, METADATA_MAP);
  }

  /** Returns true if field request is set (has been assigned a value) and false otherwise */
  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetChatsArgs) {
      // Each flag reduces to a null check; the leading "true &&" changes nothing.
      boolean this_present_request = true && this.isSetRequest();
      boolean that_present_request = true && ((GetChatsArgs)that).isSetRequest();
      // Both sides unset counts as equal.
      if (!this_present_request && !that_present_request)
        return true;
      if (this_present_request && that_present_request)
        // set requests are not compared by value
        throw new RuntimeException("thrift compaction");
    }
    return false;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object that) {
    GetChatsArgs other = (GetChatsArgs) that;
    // Instances of different runtime classes are ordered by class name, before any field is
    // examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Example: this unset and other set compares false with true, giving a negative value, so
    // unset instances sort first.
    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest()) {
      this.request.compareTo(other.request);
      // a set request on both sides ends in an exception
      throw null;
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Looks up the factory for the protocol's scheme and decodes into this instance with a newly
    // created scheme.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints "getChats_args(request:null)" when unset, otherwise the request's toString inside the
    // parentheses.
    StringBuilder sb = new StringBuilder("getChats_args(");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class GetChatsArgsStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new GetChatsArgsStandardScheme();
    }
  }

  public static class GetChatsArgsStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      GetChatsArgs struct = (GetChatsArgs) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // The loop ends only at a field of type 0, so a stream with no stop marker keeps reading.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          case 1: // REQUEST
            if (schemeField.type == 12) { // struct
              // Each field 1 replaces the request with a fresh object, so the last occurrence
              // wins.
              struct.request = new ChatRequest();
              struct.request.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Ids other than 1 are skipped by type, which lets a message carry fields this class
            // does not know.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      GetChatsArgs struct = (GetChatsArgs) base;

      oprot.writeStructBegin(GetChatsArgs.STRUCT_DESC);
      // Skipping an unset request still writes the stop field, which the reader needs to finish
      // the struct.
      if (struct.request != null) {
        oprot.writeFieldBegin(GetChatsArgs.REQUEST_FIELD_DESC);
        struct.request.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class GetChatsArgsTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new GetChatsArgsTupleScheme();
    }
  }

  public static class GetChatsArgsTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      GetChatsArgs struct = (GetChatsArgs) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether request is present; the reader uses the same position.
      BitSet optionals = new BitSet();
      if (struct.isSetRequest()) {
        optionals.set(0);
      }
      // The bit count of 1 must match readBitSet(1) below, or the two sides disagree on where the
      // values start.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRequest()) {
        struct.request.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      GetChatsArgs struct = (GetChatsArgs) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When bit 0 is clear no request data follows and the field is left as it was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.request = new ChatRequest();
        struct.request.read(iprot);
      }
    }
  }


  public TFieldIdEnum fieldForId(int fieldId) {
    // Maps a numeric id to a constant of this struct's field enum through the shared helper.
    return ThriftStructSupport.fieldForId(GetChatsArgsField.class, fieldId);
  }

  public boolean isSet(TFieldIdEnum field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(TFieldIdEnum field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    // Generic setter keyed by field constant, handled by the shared helper rather than in this
    // class.
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public TBase deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
