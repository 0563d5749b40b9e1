/*
 * Holds the outcome of one createChat call, either a CreateChatResponse in success or an ErrorInfo
 * in exception, and converts it to and from Thrift wire form. read and write ask the protocol for
 * its scheme class, look it up in the schemes map and hand the work to either the standard scheme,
 * which writes tagged fields, or the tuple scheme, which writes a presence bitset followed by bare
 * values. A field counts as present only when it is non-null. Field metadata is built and
 * registered once when the class loads. Generic field access, copying and clearing are forwarded
 * to ThriftStructSupport.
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

public class CreateChatResult implements TBase<CreateChatResult, CreateChatResult.CreateChatResultField>, Serializable, Cloneable, Comparable<CreateChatResult> {
  public static final TStruct STRUCT_DESC = new TStruct("createChat_result");

  /**
   * The success payload travels as field id 0 with struct type 12 and the error as id 1. These ids
   * must agree with the enum constants and with the cases in the standard scheme's read switch.
   */
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);

  public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte)12, (short)1);

  /**
   * Keyed by the scheme class that a protocol reports from getScheme(). A class not registered
   * here makes get return null, and the chained getScheme() call then throws NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    schemes.put(StandardScheme.class, new CreateChatResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateChatResultTupleSchemeFactory());
  }

  /**
   * Null means unset, and isSetSuccess tests only this.
   */
  public CreateChatResponse success;

  /**
   * On the wire and in the field enum this is named "e", not "exception".
   */
  public ErrorInfo exception;

  /** The set of fields this struct contains. */
  public enum CreateChatResultField implements TFieldIdEnum {
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    /**
     * Maps wire names to constants and is filled once during enum initialization, so its keys are
     * "success" and "e".
     */
    public static final Map<String, CreateChatResultField> byName = new HashMap<String, CreateChatResultField>();

    static {
      for (CreateChatResultField field : EnumSet.allOf(CreateChatResultField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    CreateChatResultField(short thriftId, String fieldName) {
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

  public static final Map<CreateChatResultField, FieldMetaData> metaDataMap;
  static {
    Map<CreateChatResultField, FieldMetaData> tmpMap = new EnumMap<CreateChatResultField, FieldMetaData>(CreateChatResultField.class);
    // success records its concrete class CreateChatResponse through StructMetaData, while e gets
    // only a plain FieldValueMetaData with the struct type code, so metadata readers cannot learn
    // ErrorInfo's class from it.
    tmpMap.put(CreateChatResultField.SUCCESS, new FieldMetaData("success", (byte)3, 
        new StructMetaData((byte)12, CreateChatResponse.class)));
    tmpMap.put(CreateChatResultField.E, new FieldMetaData("e", (byte)3, 
        new FieldValueMetaData((byte)12)));
    // Wrapped read-only before publishing because the same map is shared with every reader through
    // the registration below.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
  }

  static {
    // Registers the metadata under this class so generic Thrift code can look up the field
    // descriptions by class.
    FieldMetaData.addStructMetaDataMap(CreateChatResult.class, metaDataMap);
  }

  public CreateChatResult() {
  }

  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    return this.success != null;
  }

  /** Returns true if field exception is set (has been assigned a value) and false otherwise */
  public boolean isSetException() {
    return this.exception != null;
  }

  /**
   * Orders first by class name when the classes differ, then field by field in id order. For each
   * field an unset value sorts before a set one because Boolean false is less than true, and two
   * set values are compared with their own compareTo. Example: this has success set and other does
   * not, so TRUE.compareTo(FALSE) gives 1 and this sorts after.
   */
  public int compareTo(CreateChatResult other) {
    int lastComparison = 0;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      lastComparison = success.compareTo(other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetException()).compareTo(other.isSetException());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetException()) {
      lastComparison = exception.compareTo(other.exception);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatches on the protocol's scheme class, so the same object decodes from either the
    // standard or the tuple layout.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as the literal text null instead of being left out.
    StringBuilder sb = new StringBuilder("createChat_result(");
    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.exception == null) {
      sb.append("null");
    } else {
      sb.append(this.exception);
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
    if (that == null)
      return false;
    if (that instanceof CreateChatResult)
      return this.equals((CreateChatResult)that);
    return false;
  }

  /**
   * Two absent fields count as equal. If only one side has the field the result is false, and if
   * both have it their equals decides.
   */
  private boolean equals(CreateChatResult that) {
    if (that == null)
      return false;

    boolean this_present_success = true && this.isSetSuccess();
    boolean that_present_success = true && that.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      if (!this.success.equals(that.success))
        return false;
    }

    boolean this_present_exception = true && this.isSetException();
    boolean that_present_exception = true && that.isSetException();
    if (this_present_exception || that_present_exception) {
      if (!(this_present_exception && that_present_exception))
        return false;
      if (!this.exception.equals(that.exception))
        return false;
    }

    return true;
  }

  

  public static class CreateChatResultStandardSchemeFactory implements SchemeFactory {
    public CreateChatResultStandardScheme getScheme() {
      return new CreateChatResultStandardScheme();
    }
  }

  public static class CreateChatResultStandardScheme extends StandardScheme<CreateChatResult> {

    /**
     * Reads field headers until one has type 0, the stop marker. Each field is matched by id, and
     * a wrong type or an unknown id is skipped with no depth limit. Fields that are not on the
     * wire keep whatever value the struct already had, because nothing resets the struct first.
     */
    public void read(TProtocol iprot, CreateChatResult struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // A fresh instance is made on each read, so if the same id appears twice the later
              // copy replaces the earlier one.
              struct.success = new CreateChatResponse();
              struct.success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.type == 12) {
              struct.exception = new ErrorInfo();
              struct.exception.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the whole struct is consumed, and only success is validated; exception is
      // not.
      if (struct.success != null) {
        struct.success.validate();
      }
    }

    public void write(TProtocol oprot, CreateChatResult struct) throws TException {
      // Validating before writeStructBegin means an invalid payload throws before any bytes are
      // written.
      if (struct.success != null) {
        struct.success.validate();
      }

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely. If both fields are set, both are written.
      if (struct.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        struct.success.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.exception != null) {
        oprot.writeFieldBegin(EXCEPTION_FIELD_DESC);
        struct.exception.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class CreateChatResultTupleSchemeFactory implements SchemeFactory {
    public CreateChatResultTupleScheme getScheme() {
      return new CreateChatResultTupleScheme();
    }
  }

  public static class CreateChatResultTupleScheme extends TupleScheme<CreateChatResult> {

    @Override
    public void write(TProtocol prot, CreateChatResult struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks success and bit 1 marks exception. The values then follow with no headers, in
      // bit order, so the reader must use the same order. Example: with only exception set, the
      // bitset holds {1} and is followed by the ErrorInfo bytes.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetException()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSuccess()) {
        struct.success.write(oprot);
      }
      if (struct.isSetException()) {
        struct.exception.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, CreateChatResult struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly the two bits the writer sent. Unlike the standard read, this path never
      // calls validate.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.success = new CreateChatResponse();
        struct.success.read(iprot);
      }
      if (incoming.get(1)) {
        struct.exception = new ErrorInfo();
        struct.exception.read(iprot);
      }
    }
  }


  public CreateChatResultField fieldForId(int fieldId) {
    // Forwards the id lookup to ThriftStructSupport with this struct's enum class; the other
    // generic accessors below forward in the same way.
    return ThriftStructSupport.fieldForId(CreateChatResultField.class, fieldId);
  }

  public boolean isSet(CreateChatResultField field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(CreateChatResultField field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(CreateChatResultField field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public CreateChatResult deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
