/*
 * Holds the single request argument of a createChat call and moves it to and from a Thrift
 * protocol. read and write look up the protocol's scheme class in the static schemes map and hand
 * off to either the field-tagged standard scheme or the compact tuple scheme, and each scheme
 * reads or writes the nested request through that request's own read and write. The field enum and
 * metadata map describe the one field, id 1, to Thrift utilities, while the generic field
 * accessors, deepCopy and clear delegate to ThriftStructSupport. A null request means unset, so it
 * is left out on the wire.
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

public class CreateChatArgs implements TBase, Serializable, Cloneable, Comparable {
  /**
   * The struct name that writeStructBegin sends in the standard scheme; it is the argument
   * struct's wire name, not the Java class name.
   */
  public static final TStruct STRUCT_DESC = new TStruct("createChat_args");

  /**
   * Field id 1 with type 12, the struct type that the standard reader checks before decoding;
   * changing the id means changing the enum constant and the reader's case label too.
   */
  public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);

  /**
   * Keyed by scheme class so that read and write can pick an encoder from the protocol's
   * getScheme(); only the standard and tuple schemes are registered.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CreateChatArgsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateChatArgsTupleSchemeFactory());
  }

  /**
   * The only payload; null means unset, so the writers omit it and the readers leave it untouched
   * when it is absent.
   */
  public CreateChatRequest request;


  /** The fields this struct contains. */
  public enum CreateChatArgsField implements TFieldIdEnum {
    REQUEST((short)1, "request");

    /**
     * Filled once from every constant when the enum class loads, so each field name resolves to
     * its constant.
     */
    public static final Map<String, CreateChatArgsField> byName = new HashMap<String, CreateChatArgsField>();

    static {
      for (CreateChatArgsField field : EnumSet.allOf(CreateChatArgsField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    CreateChatArgsField(short thriftFieldId, String fieldName) {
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

  public static final Map<CreateChatArgsField, FieldMetaData> METADATA_MAP;
  static {
    // EnumMap keeps the entries in constant order; the map is wrapped as unmodifiable before it is
    // published.
    Map<CreateChatArgsField, FieldMetaData> tmpMap = new EnumMap<CreateChatArgsField, FieldMetaData>(CreateChatArgsField.class);
    tmpMap.put(CreateChatArgsField.REQUEST, new FieldMetaData("request", (byte)3, 
        new StructMetaData((byte)12, CreateChatRequest.class)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class when the class first loads, so Thrift utilities can
    // find it by class.
    FieldMetaData.addStructMetaDataMap(CreateChatArgs.class, METADATA_MAP);
  }

  /** Returns true if field request is set (has been assigned a value) and false otherwise */
  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CreateChatArgs) {
      // The "true &&" has no effect; each flag is just whether that side's request is non-null.
      boolean this_present_request = true && this.isSetRequest();
      boolean that_present_request = true && ((CreateChatArgs)that).isSetRequest();
      if (!this_present_request && !that_present_request)
        return true;
      if (this_present_request && that_present_request)
        // set requests are compared by value
        return this.request.equals(((CreateChatArgs)that).request);
    }
    // Reached for a null or non-CreateChatArgs argument, or when only one side has a request.
    return false;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object that) {
    CreateChatArgs other = (CreateChatArgs) that;
    if (!CreateChatArgs.class.equals(other.getClass())) {
      return CreateChatArgs.class.getName().compareTo(CreateChatArgs.class.getName());
    }

    int lastComparison = 0;

    // Unset sorts before set: Boolean false compares below true, so an instance with a null
    // request gives a negative result against one that has a request.
    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest()) {
      lastComparison = this.request.compareTo(other.request);
      // a set request on both sides is ordered by the requests themselves
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol reports its scheme class, and the matching factory builds a fresh scheme object
    // for this one call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // With no request the result is "createChat_args(request:null)"; otherwise the request's own
    // toString is embedded between the parentheses.
    StringBuilder sb = new StringBuilder("createChat_args(");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class CreateChatArgsStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new CreateChatArgsStandardScheme();
    }
  }

  public static class CreateChatArgsStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      CreateChatArgs struct = (CreateChatArgs) base;
      TField schemeField;
      iprot.readStructBegin();
      // Fields may arrive in any order until the stop marker, and each one is dispatched by id, so
      // unknown ids are skipped rather than rejected.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          case 1: // REQUEST
            if (schemeField.type == 12) { // struct
              // A new request is built each time field 1 arrives, so if the field is repeated the
              // last one wins.
              struct.request = new CreateChatRequest();
              struct.request.read(iprot);
            } else { 
              // A field 1 with an unexpected type is skipped, which leaves request as it was.
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      CreateChatArgs struct = (CreateChatArgs) base;

      oprot.writeStructBegin(CreateChatArgs.STRUCT_DESC);
      // An unset request writes no field at all; the stop marker still closes the struct so a
      // reader knows where it ends.
      if (struct.request != null) {
        oprot.writeFieldBegin(CreateChatArgs.REQUEST_FIELD_DESC);
        struct.request.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class CreateChatArgsTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new CreateChatArgsTupleScheme();
    }
  }

  public static class CreateChatArgsTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      CreateChatArgs struct = (CreateChatArgs) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form has no field headers; one presence bit per field comes first, with bit 0
      // for request, followed by the values that are present.
      BitSet optionals = new BitSet();
      if (struct.isSetRequest()) {
        optionals.set(0);
      }
      // Width 1 here must match readBitSet(1) in read, because both sides rely on the same bit
      // count and order.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRequest()) {
        struct.request.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      CreateChatArgs struct = (CreateChatArgs) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bit 0 set means that request bytes follow; when it is clear, request keeps whatever value
      // it had before.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.request = new CreateChatRequest();
        struct.request.read(iprot);
      }
    }
  }


  public TFieldIdEnum fieldForId(int fieldId) {
    // Resolves a numeric id against this struct's field enum through the shared helper.
    return ThriftStructSupport.fieldForId(CreateChatArgsField.class, fieldId);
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
    // The copy is built by the shared helper, not field by field here.
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
