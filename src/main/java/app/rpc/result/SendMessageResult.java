/*
 * Holds the outcome of a sendMessage call as two optional struct fields, a ChatMessage on success
 * and an ErrorInfo on failure, and moves it to and from Thrift protocols. read and write pick a
 * factory from SCHEMES by the protocol's scheme class. The standard scheme writes tagged field
 * headers ended by a stop marker, and the tuple scheme writes a two-bit presence mask followed by
 * the present values. Ordering compares presence first and then the values themselves. Generic
 * field access, copying and clearing are handed to ThriftStructSupport together with this class's
 * field enum.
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

/**
 * Attributes:
 *  - success
 *  - e
 */
public class SendMessageResult implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Holds the sent message on success, with null meaning unset; it is the only field either
   * standard scheme method validates.
   */
  public ChatMessage success;
  /**
   * Holds the error reply, sent under field id 1 with the name "e", which the metadata, descriptor
   * and toString use in place of the Java field name.
   */
  public ErrorInfo exception;

  /**
   * The set of fields this struct contains.
   */
  public enum SendMessageResultFields implements TFieldIdEnum {
    /**
     * These ids must match SUCCESS_FIELD_DESC, E_FIELD_DESC and the case labels in the standard
     * reader, or a field written under one id is skipped as unknown on read.
     */
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    /**
     * Filled once from every constant, keyed by wire name, so its keys are "success" and "e".
     */
    public static final Map<String, SendMessageResultFields> BY_NAME = new HashMap<String, SendMessageResultFields>();

    static {
      for (SendMessageResultFields field : EnumSet.allOf(SendMessageResultFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    SendMessageResultFields(short thriftFieldId, String fieldName) {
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

  public static final Map<SendMessageResultFields, FieldMetaData> META_DATA_MAP;
  static {
    Map<SendMessageResultFields, FieldMetaData> tmpMap = new EnumMap<SendMessageResultFields, FieldMetaData>(SendMessageResultFields.class);
    // Both entries describe a struct-typed value (Thrift type code 12), but only SUCCESS names its
    // concrete class, ChatMessage.
    tmpMap.put(SendMessageResultFields.SUCCESS, new FieldMetaData("success", (byte)3, 
        new StructMetaData((byte)12, ChatMessage.class)));
    tmpMap.put(SendMessageResultFields.E, new FieldMetaData("e", (byte)3, 
        new FieldValueMetaData((byte)12)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class with Thrift's metadata registry; this runs once, when the
    // class initializes.
    FieldMetaData.addStructMetaDataMap(SendMessageResult.class, META_DATA_MAP);
  }

  public static final TStruct STRUCT_DESC = new TStruct("sendMessage_result");
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
  public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
  /**
   * Maps a protocol's scheme class to the factory for the matching serializer; read and write
   * consult it on every call.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    SCHEMES.put(StandardScheme.class, new SendMessageResultStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new SendMessageResultTupleSchemeFactory());
  }

  /**
   * Both fields start null, so a fresh instance writes as an empty struct in either scheme.
   */
  public SendMessageResult() {
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Equal only when neither field is set; comparing set fields is not supported and throws.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    // An argument of any other type skips every branch and ends at false.
    if (obj instanceof SendMessageResult) {
      SendMessageResult typedOther = (SendMessageResult)obj;
      boolean thisHasSuccess = hasSuccess();
      boolean otherHasSuccess = typedOther.hasSuccess();
      // If both lack success, the error fields decide; if only one side has success, the result is
      // false.
      if (!thisHasSuccess && !otherHasSuccess) {
        boolean thisHasException = hasException();
        boolean otherHasException = typedOther.hasException();
        if (!thisHasException && !otherHasException) {
          return true;
        } else if (thisHasException && otherHasException) {
          // When both errors are set, ErrorInfo.equals decides; if one side has an error and the
          // other does not, the method returns false below.
          return this.exception.equals(typedOther.exception);
        }
      } else if (thisHasSuccess && otherHasSuccess) {
        throw new RuntimeException("thrift compaction");
      }
    }
    return false;
  }

  /**
   * Orders by which fields are set, then by the values of the set fields.
   */
  @Override
  public int compareTo(Object obj) {
    // An argument of another type fails this cast with ClassCastException, and a null argument
    // fails at getClass below.
    SendMessageResult typedOther = (SendMessageResult)obj;
    if (!SendMessageResult.class.equals(typedOther.getClass())) {
      return Integer.valueOf(SendMessageResult.class.getName().compareTo(SendMessageResult.class.getName())).intValue();
    } else {
      int lastComparison = 0;
      // False orders before true, so the side without success sorts first; for example this unset
      // and the other set gives -1.
      lastComparison = Boolean.valueOf(hasSuccess()).compareTo(typedOther.hasSuccess());
      if (lastComparison == 0) {
        // When both successes are set, a non-zero ChatMessage ordering decides; a tie, or neither
        // set, moves on to the error field. For example, equal messages where only this side has
        // an error give 1.
        if (hasSuccess() && (lastComparison = this.success.compareTo(typedOther.success)) != 0) {
          return lastComparison;
        }
        lastComparison = Boolean.valueOf(hasException()).compareTo(typedOther.hasException());
        if (lastComparison == 0) {
          if (hasException()) {
            return this.exception.compareTo(typedOther.exception);
          }
          // Neither side has an error and the successes tied or were both unset, so the two
          // compare equal.
          return 0;
        } else {
          return lastComparison;
        }
      } else {
        return lastComparison;
      }
    }
  }

  /**
   * Returns whether or not this field is currently set ie. non-null for reference types.
   */
  public boolean hasSuccess() {
    return this.success != null;
  }

  public boolean hasException() {
    return this.exception != null;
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
    // Unset fields print as "null"; an error-only result prints as
    // sendMessage_result(success:null, e:...).
    StringBuilder sb = new StringBuilder("sendMessage_result(");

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

  public static class SendMessageResultStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      // Builds a new scheme object on each call; the scheme keeps no state between calls.
      return new SendMessageResultStandardScheme();
    }

  }

  public static class SendMessageResultStandardScheme extends StandardScheme {

    /**
     * Reads the TObject body.
     */
    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      SendMessageResult thizz = (SendMessageResult)struct;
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
        // A known id arriving with a type other than 12 (struct) is skipped rather than failing,
        // and the target field keeps its earlier value.
        switch (__field.id)
        {

          case 0: // SUCCESS
            if (__field.type == 12) {
              // A new ChatMessage is created before reading, so any earlier success value is
              // replaced, not merged.
              thizz.success = new ChatMessage();
              thizz.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, __field.type, Integer.MAX_VALUE);
            }
            break;

          case 1: // E
            if (__field.type == 12) {
              thizz.exception = new ErrorInfo();
              thizz.exception.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, __field.type, Integer.MAX_VALUE);
            }
            break;

          default:
            // Unknown ids are skipped whole, nested content included, so extra fields in the input
            // do not break decoding.
            TProtocolUtil.skip(iprot, __field.type, Integer.MAX_VALUE);

        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Fields missing from the input keep their earlier values; a success that is present,
      // whether just read or kept from before, is validated after the whole body has been read.
      if (thizz.success != null) {
        thizz.success.validate();
      }
    }

    /**
     * Writes the TObject body.
     */
    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      SendMessageResult thizz = (SendMessageResult)struct;

      // Validation runs before writeStructBegin, so an invalid message throws before any part of
      // this struct is written.
      if (thizz.success != null) {
        thizz.success.validate();
      }

      oprot.writeStructBegin(SendMessageResult.STRUCT_DESC);
      // Only non-null fields get a header and body; if both are set, both go out, success first.
      if (thizz.success != null) {
        oprot.writeFieldBegin(SendMessageResult.SUCCESS_FIELD_DESC);
        thizz.success.write(oprot);
        oprot.writeFieldEnd();
      }
      if (thizz.exception != null) {
        oprot.writeFieldBegin(SendMessageResult.E_FIELD_DESC);
        thizz.exception.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class SendMessageResultTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new SendMessageResultTupleScheme();
    }

  }

  public static class SendMessageResultTupleScheme extends TupleScheme {

    /**
     * Writes the TObject body outside the context of a struct.
     */
    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      SendMessageResult thizz = (SendMessageResult)struct;
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 marks success and bit 1 marks the error; for example a success-only result writes a
      // mask with only bit 0 set, then just the message body.
      BitSet optionals = new BitSet();
      if (thizz.hasSuccess()) optionals.set(0);
      if (thizz.hasException()) optionals.set(1);
      // No field ids or types are sent, so the reader must ask for the same 2-bit width and read
      // the values in the same bit order.
      oprot.writeBitSet(optionals, 2);
      if (thizz.hasSuccess()) {
        thizz.success.write(oprot);
      }
      if (thizz.hasException()) {
        thizz.exception.write(oprot);
      }
    }

    /**
     * Reads the TObject body outside the context of a struct.
     */
    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      SendMessageResult thizz = (SendMessageResult)struct;
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Each set bit is followed by its value in bit order, message before error, matching the
      // writer above.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        thizz.success = new ChatMessage();
        thizz.success.read(iprot);
      }
      if (incoming.get(1)) {
        thizz.exception = new ErrorInfo();
        thizz.exception.read(iprot);
      }
    }

  }


  /**
   * Resolves a numeric field id through the shared helper, passing this struct's field enum class;
   * the accessors below likewise pass this instance.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(SendMessageResultFields.class, fieldId);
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
