/*
 * Wraps one OpenSessionRequest as the argument struct named openSession_args and serializes it
 * over Thrift. read and write choose StandardScheme or TupleScheme from SCHEME_FACTORIES by the
 * protocol's scheme class. Each scheme hands the same protocol to the nested request's own read or
 * write. isSetRequest, meaning the request is non-null, decides presence for the tuple bitset,
 * equals and compareTo. Generic field access, copying and clearing are delegated to
 * ThriftStructSupport.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class OpenSessionArgs implements TBase, Serializable, Cloneable, Comparable {
  /**
   * This name, not the Java class name, is what writeStructBegin emits and what toString prints.
   */
  public static final TStruct STRUCT_DESC = new TStruct("openSession_args");

  /**
   * Type 12 is Thrift's struct code. The standard reader accepts field 1 only when it carries this
   * type.
   */
  public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);

  /**
   * Keyed by the scheme class a protocol reports. A class missing here makes HashMap.get return
   * null, so read and write throw a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
  }

  /**
   * Null means absent. The schemes write nothing for a null request, and a read that lacks the
   * field keeps the previous request.
   */
  public OpenSessionRequest request;

  public enum Fields implements TFieldIdEnum {
    REQUEST((short)1, "request");

    /**
     * Populated from every constant when the enum loads, so "request" maps to REQUEST and unknown
     * names give null.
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
    // Struct metadata names OpenSessionRequest so generic tooling can descend into the nested
    // value instead of treating it as opaque.
    tmpMap.put(Fields.REQUEST, new FieldMetaData("request", (byte)3, 
        new StructMetaData((byte)12, OpenSessionRequest.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(OpenSessionArgs.class, metaDataMap);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object o) {
    OpenSessionArgs other = (OpenSessionArgs) o;
    int lastComparison = 0;

    if (!OpenSessionArgs.class.equals(other.getClass())) {
      return OpenSessionArgs.class.getName().compareTo(OpenSessionArgs.class.getName());
    }

    // An unset request sorts before a set one. With this unset and other set,
    // false.compareTo(true) gives -1, which is returned at once.
    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest()) {
      request.compareTo(other.request);
      throw null;
    }
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof OpenSessionArgs) {
      OpenSessionArgs other = (OpenSessionArgs) that;
      boolean this_present_request = true && this.isSetRequest();
      boolean that_present_request = true && other.isSetRequest();
      // Presence is compared first. If only one side has a request the result is false, and if
      // neither has one the two are equal.
      if (this_present_request || that_present_request) {
        if (!(this_present_request && that_present_request))
          return false;
        throw new RuntimeException("thrift compaction");
      }
      return true;
    }
    return false;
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
    // An empty instance prints as openSession_args(request:null). A set request prints through its
    // own toString.
    StringBuilder sb = new StringBuilder("openSession_args(");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * This is the shared presence test used by the tuple scheme, equals and compareTo. The standard
   * writer checks the same null condition inline.
   */
  public boolean isSetRequest() {
    return this.request != null;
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
      OpenSessionArgs struct = (OpenSessionArgs) base;
      TTupleProtocol oProt = (TTupleProtocol) oprot;
      // Bit 0 flags the request, and the reader tests the same single bit before decoding
      // anything.
      BitSet optionals = new BitSet();
      if (struct.isSetRequest()) {
        optionals.set(0);
      }
      oProt.writeBitSet(optionals, 1);
      if (struct.isSetRequest()) {
        // The nested request writes itself onto the same tuple protocol right after the bitset, so
        // the reader must decode it at exactly this point.
        struct.request.write(oProt);
      }
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      OpenSessionArgs struct = (OpenSessionArgs) base;
      TTupleProtocol iProt = (TTupleProtocol) iprot;
      BitSet incoming = iProt.readBitSet(1);
      if (incoming.get(0)) {
        // A new OpenSessionRequest is created before reading, so the decoded value never shares
        // state with a request held earlier.
        struct.request = new OpenSessionRequest();
        struct.request.read(iProt);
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
      OpenSessionArgs struct = (OpenSessionArgs) base;
      prot.writeStructBegin(STRUCT_DESC);
      // The nested struct is framed by field begin and end, and its own write supplies the inner
      // struct boundaries.
      if (struct.request != null) {
        prot.writeFieldBegin(REQUEST_FIELD_DESC);
        struct.request.write(prot);
        prot.writeFieldEnd();
      }
      prot.writeFieldStop();
      prot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      OpenSessionArgs struct = (OpenSessionArgs) base;
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            // A field 1 of any type other than 12 is skipped. In that case no OpenSessionRequest
            // is created and request keeps its old value.
            if (schemeField.type == 12) {
              struct.request = new OpenSessionRequest();
              struct.request.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown ids are skipped in full, with Integer.MAX_VALUE as the depth limit, so
            // unexpected extra fields do not derail the loop.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }


  /**
   * Field lookup, presence checks, generic get/set, deep copy and clear are all carried out by
   * ThriftStructSupport for this class's Fields.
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
