/*
 * Thrift response struct with no fields, so converting it only means producing or consuming an
 * empty struct. read and write choose a scheme from SCHEMES by the protocol's scheme class. The
 * standard writer delegates the empty struct to LogBuilder.writeEmptyStruct, and the standard
 * reader discards every field until the stop marker. The tuple scheme exchanges no bytes at all.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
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
import org.apache.thrift.TException;

public class UpdateChatResponse implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("UpdateChatResponse");
  /**
   * An unregistered protocol scheme gets null from this map, and read or write then fails with
   * NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
  public static final Map<UpdateChatResponseField, FieldMetaData> META_DATA_MAP;

  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    // The metadata map is built by LogBuilder from the field enum class and registered under this
    // class.
    META_DATA_MAP = LogBuilder.createMetaDataMap(UpdateChatResponseField.class);
    FieldMetaData.addStructMetaDataMap(UpdateChatResponse.class, META_DATA_MAP);
  }

  public UpdateChatResponse() {
  }

  @Override public int compareTo(Object obj) {
    UpdateChatResponse other = (UpdateChatResponse) obj;
    throw new RuntimeException("thrift compaction");
  }

  public boolean equals(Object obj) {
    throw new RuntimeException("thrift compaction");
  }

  public void read(TProtocol protocol) throws TException {
    SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  /**
   * Constant text, since there are no fields to print.
   */
  public String toString() {
    return "UpdateChatResponse()";
  }

  public void write(TProtocol protocol) throws TException {
    SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Declares no constants, so the static loop runs zero times and BY_NAME stays empty, and the two
   * getters have no instance to be called on.
   */
  public enum UpdateChatResponseField implements TFieldIdEnum {
    ;

    public static final Map<String, UpdateChatResponseField> BY_NAME = new HashMap<>();

    static {
      for (UpdateChatResponseField field : EnumSet.allOf(UpdateChatResponseField.class)) {
        field.getClass();
        BY_NAME.put(null, field);
      }
    }

    public short getThriftFieldId() {
      return 0;
    }

    public String getFieldName() {
      return null;
    }
  }

  public static class StandardSchemeFactory implements SchemeFactory {
    public StandardSchemeFactory() {
    }

    public IScheme getScheme() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
    public StandardScheme() {
    }

    public void write(TProtocol protocol, TBase struct) throws TException {
      UpdateChatResponse response = (UpdateChatResponse) struct;
      // Has no effect besides throwing NullPointerException when struct is null.
      response.getClass();
      LogBuilder.writeEmptyStruct(protocol, UpdateChatResponse.STRUCT_DESC);
    }

    /**
     * Skips every field whatever its id or type, so input that carries fields still leaves the
     * protocol positioned after this struct; the loop ends at the type 0 stop marker.
     */
    public void read(TProtocol protocol, TBase struct) throws TException {
      UpdateChatResponse response = (UpdateChatResponse) struct;
      protocol.readStructBegin();

      while (true) {
        TField field = protocol.readFieldBegin();
        byte fieldType = field.type;
        if (field.type == 0) {
          protocol.readStructEnd();
          response.getClass();
          return;
        }

        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
        protocol.readFieldEnd();
      }
    }
  }

  public static class TupleSchemeFactory implements SchemeFactory {
    public TupleSchemeFactory() {
    }

    public IScheme getScheme() {
      return new TupleScheme();
    }
  }

  public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
    public TupleScheme() {
    }

    /**
     * An empty struct has nothing to encode in tuple form. The only effects are the casts, which
     * throw ClassCastException for other types.
     */
    public void write(TProtocol protocol, TBase struct) throws TException {
      UpdateChatResponse response = (UpdateChatResponse) struct;
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
    }

    /**
     * Reads nothing, matching the tuple writer.
     */
    public void read(TProtocol protocol, TBase struct) throws TException {
      UpdateChatResponse response = (UpdateChatResponse) struct;
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
    }
  }

  /**
   * This and the accessors below defer entirely to ThriftStructSupport, passing this struct or its
   * field enum class.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(UpdateChatResponseField.class, fieldId);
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
