/*
 * Carries one optional string, title, and converts it to and from Thrift wire form. read and write
 * pick a scheme from the schemes map using the protocol's scheme class. The standard scheme writes
 * title as tagged field 1, and the tuple scheme writes a one-bit presence set followed by the bare
 * string. title counts as present only when it is non-null.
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
import org.apache.thrift.TException;

public class CreateGroupCallUrlRequest implements TBase<CreateGroupCallUrlRequest, CreateGroupCallUrlRequest.CreateGroupCallUrlRequestField>, Serializable, Cloneable, Comparable<CreateGroupCallUrlRequest> {
  public static final TStruct STRUCT_DESC = new TStruct("CreateGroupCallUrlRequest");

  /**
   * title is field id 1 with string type 11. This id must match the TITLE constant and the case in
   * the standard read switch.
   */
  public static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)1);

  /**
   * Lookup key is the protocol's scheme class. A class missing here makes get return null, and the
   * chained getScheme() call then throws NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    schemes.put(StandardScheme.class, new CreateGroupCallUrlRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateGroupCallUrlRequestTupleSchemeFactory());
  }

  /**
   * Null means absent. In that case the standard writer omits the field and the tuple writer
   * leaves bit 0 clear.
   */
  public String title;

  /** The set of fields this struct contains. */
  public enum CreateGroupCallUrlRequestField implements TFieldIdEnum {
    TITLE((short)1, "title");

    /**
     * Filled during enum initialization, so its only key is "title".
     */
    public static final Map<String, CreateGroupCallUrlRequestField> byName = new HashMap<String, CreateGroupCallUrlRequestField>();

    static {
      for (CreateGroupCallUrlRequestField field : EnumSet.allOf(CreateGroupCallUrlRequestField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    CreateGroupCallUrlRequestField(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  public static final Map<CreateGroupCallUrlRequestField, FieldMetaData> metaDataMap;
  static {
    Map<CreateGroupCallUrlRequestField, FieldMetaData> tmpMap = new EnumMap<CreateGroupCallUrlRequestField, FieldMetaData>(CreateGroupCallUrlRequestField.class);
    // Gives the string type code and the same requirement byte used by the other generated structs
    // shown here.
    tmpMap.put(CreateGroupCallUrlRequestField.TITLE, new FieldMetaData("title", (byte)3, 
        new FieldValueMetaData((byte)11)));
    // Made read-only because the map is registered for shared lookup just below.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
  }

  static {
    FieldMetaData.addStructMetaDataMap(CreateGroupCallUrlRequest.class, metaDataMap);
  }

  public CreateGroupCallUrlRequest() {
  }

  /**
   * Calls this() first so any default setup stays in one place. Passing null leaves title unset.
   */
  public CreateGroupCallUrlRequest(
    String title)
  {
    this();
    this.title = title;
  }

  public int compareTo(CreateGroupCallUrlRequest other) {
    throw new RuntimeException("thrift compaction");
  }

  public void read(TProtocol iprot) throws TException {
    // Uses the same scheme dispatch as write, so both directions always pick the same layout for a
    // given protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // A null title prints as the text null.
    StringBuilder sb = new StringBuilder("CreateGroupCallUrlRequest(");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  

  public static class CreateGroupCallUrlRequestStandardSchemeFactory implements SchemeFactory {
    public CreateGroupCallUrlRequestStandardScheme getScheme() {
      return new CreateGroupCallUrlRequestStandardScheme();
    }
  }

  public static class CreateGroupCallUrlRequestStandardScheme extends StandardScheme<CreateGroupCallUrlRequest> {

    /**
     * Loops over field headers until the stop type 0 appears. A title with any type other than
     * string, and any unknown id, is skipped instead of failing the read.
     */
    public void read(TProtocol iprot, CreateGroupCallUrlRequest struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TITLE
            if (schemeField.type == 11) {
              // An empty string still counts as present, because only null means absent.
              struct.title = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      // No validate call follows, so a message without title is accepted and title keeps its
      // earlier value.
      iprot.readStructEnd();

    }

    public void write(TProtocol oprot, CreateGroupCallUrlRequest struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop, even when no field was written.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class CreateGroupCallUrlRequestTupleSchemeFactory implements SchemeFactory {
    public CreateGroupCallUrlRequestTupleScheme getScheme() {
      return new CreateGroupCallUrlRequestTupleScheme();
    }
  }

  public static class CreateGroupCallUrlRequestTupleScheme extends TupleScheme<CreateGroupCallUrlRequest> {

    @Override
    public void write(TProtocol prot, CreateGroupCallUrlRequest struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Uses a single bit for title. Example: title "x" gives the bitset {0} followed by the
      // string, while a null title sends only an empty one-bit set.
      BitSet optionals = new BitSet();
      if (struct.title != null) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.title != null) {
        oprot.writeString(struct.title);
      }
    }

    @Override
    public void read(TProtocol prot, CreateGroupCallUrlRequest struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When bit 0 is clear nothing more is read and title keeps its prior value.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.title = iprot.readString();
      }
    }
  }


  public CreateGroupCallUrlRequestField fieldForId(int fieldId) {
    // Forwards the lookup to ThriftStructSupport with this struct's enum class; the accessors
    // below forward in the same way.
    return ThriftStructSupport.fieldForId(CreateGroupCallUrlRequestField.class, fieldId);
  }

  public boolean isSet(CreateGroupCallUrlRequestField field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(CreateGroupCallUrlRequestField field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(CreateGroupCallUrlRequestField field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public CreateGroupCallUrlRequest deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
