/*
 * Represents a Thrift struct named InviteIntoChatResponse that declares no fields, so its
 * encodings carry nothing beyond struct framing. read and write pick a scheme from SCHEMES by the
 * protocol's scheme class. The standard scheme writes an empty field list ended by STOP and skips
 * any fields it meets when reading. The tuple scheme writes and reads no bytes at all. The field
 * metadata it registers is empty.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class InviteIntoChatResponse implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("InviteIntoChatResponse");

  /**
   * A protocol whose getScheme() class is absent here makes SCHEMES.get return null, and read or
   * write then throws NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new InviteIntoChatResponseStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new InviteIntoChatResponseTupleSchemeFactory());
  }

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The enum has no constants, so EnumSet.allOf is empty, the BY_NAME loop never runs and
     * BY_NAME stays empty.
     */
    ;

    public static final Map<String, InviteIntoChatResponse._Fields> BY_NAME = new HashMap<String, InviteIntoChatResponse._Fields>();

    static {
      for (InviteIntoChatResponse._Fields field : EnumSet.allOf(InviteIntoChatResponse._Fields.class)) {
        BY_NAME.put(null, field);
      }
    }

    /**
     * With no constants there is no instance on which this or getFieldName could be called.
     */
    @Override
    public short getThriftFieldId() {
      return 0;
    }

    public String getFieldName() {
      return null;
    }
  }

  public static final Map<InviteIntoChatResponse._Fields, FieldMetaData> metaDataMap;
  static {
    // The EnumMap stays empty, so the metadata registered for this class lists no fields.
    Map<InviteIntoChatResponse._Fields, FieldMetaData> tmpMap = new EnumMap<InviteIntoChatResponse._Fields, FieldMetaData>(InviteIntoChatResponse._Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(InviteIntoChatResponse.class, metaDataMap);
  }

  public InviteIntoChatResponse() {
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int hashCode() {
    // Every instance returns the same hash, 0.
    return 0;
  }

  @Override
  public int compareTo(Object o) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("InviteIntoChatResponse(");

    // The result is always "InviteIntoChatResponse()", since there are no fields to print.
    sb.append(")");
    return sb.toString();
  }



  public static class InviteIntoChatResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new InviteIntoChatResponseStandardScheme();
    }
  }

  public static class InviteIntoChatResponseStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { //STOP
          break;
        }
        // Every field id falls to default and is skipped, so a payload carrying fields still
        // decodes into an empty instance.
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      oprot.writeStructBegin(STRUCT_DESC);
      // Only the STOP marker sits between begin and end, which is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class InviteIntoChatResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new InviteIntoChatResponseTupleScheme();
    }
  }

  public static class InviteIntoChatResponseTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      // A fieldless struct has a zero-byte tuple encoding: no bitset or values are written, and
      // read below consumes nothing, keeping both sides in step.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      InviteIntoChatResponse struct = (InviteIntoChatResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }
  }


  /**
   * The generic field operations below hand off to ThriftStructSupport with the empty _Fields enum
   * or this instance.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
