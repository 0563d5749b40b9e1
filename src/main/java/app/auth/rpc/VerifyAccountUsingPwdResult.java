/*
 * Carries the outcome of a verifyAccountUsingPwd call: success holds a
 * VerifyAccountUsingPwdResponse under field id 0, and e holds an AuthException under field id 1.
 * Either may be null. read and write pick a standard or tuple scheme from SCHEMES by the
 * protocol's scheme class and delegate to a fresh instance. The standard scheme calls
 * success.validate before writing and again after reading, while the tuple scheme writes and reads
 * without that check. Generic access, deep copy and clear go to ThriftStructSupport using
 * VerifyResultField.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})
public class VerifyAccountUsingPwdResult implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("verifyAccountUsingPwd_result");

  // Success uses id 0 and e uses id 1, and type 12 is Thrift's struct type. The standard reader's
  // switch matches these ids, so both places must change together.
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
  public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);

  // Filled by the static block below. A protocol reporting a scheme class with no entry makes read
  // and write throw a NullPointerException at the lookup.
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  // Null means unset for both fields; nothing in this class stops both from being set or both from
  // being null.
  public VerifyAccountUsingPwdResponse success;
  public AuthException e;

  /** The set of fields this struct contains. */
  public enum VerifyResultField implements TFieldIdEnum {
    SUCCESS((short)0, "success"),
    E((short)1, "e");

    /**
     * Built from every constant at enum load, mapping "success" and "e" to their constants.
     */
    public static final Map<String, VerifyResultField> BY_NAME = new HashMap<String, VerifyResultField>();

    static {
      for (VerifyResultField field : EnumSet.allOf(VerifyResultField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    VerifyResultField(short thriftFieldId, String fieldName) {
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

  // field metadata, also registered globally by struct class
  public static final Map<VerifyResultField, FieldMetaData> METADATA_MAP;
  static {
    // Both entries use requirement byte 3, Thrift's default requirement, so a result with neither
    // field set is still accepted by both schemes.
    Map<VerifyResultField, FieldMetaData> tmpMap = new EnumMap<VerifyResultField, FieldMetaData>(VerifyResultField.class);
    tmpMap.put(VerifyResultField.SUCCESS, new FieldMetaData("success", (byte)3,
        new StructMetaData((byte)12, VerifyAccountUsingPwdResponse.class)));
    tmpMap.put(VerifyResultField.E, new FieldMetaData("e", (byte)3,
        new FieldValueMetaData((byte)12)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(VerifyAccountUsingPwdResult.class, METADATA_MAP);
  }

  public boolean isSetE() {
    return this.e != null;
  }

  public boolean isSetSuccess() {
    return this.success != null;
  }

  @Override
  public int compareTo(Object o) {
    VerifyAccountUsingPwdResult other = (VerifyAccountUsingPwdResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence decides first, with false before true, so a result without success sorts before one
    // with it; for example, this unset and the other set gives -1.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // comparing two set struct fields always fails
      success.compareTo(other.success);
      throw new NullPointerException();
    }
    // Reached only when success is unset on both sides; the same presence order then applies to e.
    lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetE()) {
      // comparing two set struct fields always fails
      e.compareTo(other.e);
      throw new NullPointerException();
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (!(o instanceof VerifyAccountUsingPwdResult))
      return false;
    VerifyAccountUsingPwdResult that = (VerifyAccountUsingPwdResult) o;

    boolean this_present_success = true && this.isSetSuccess();
    boolean that_present_success = true && that.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      throw new RuntimeException("thrift compaction");
    }
    boolean this_present_e = true && this.isSetE();
    boolean that_present_e = true && that.isSetE();
    // An e set on only one side makes the results unequal; when both are set, the AuthException
    // values are compared with equals.
    if (this_present_e || that_present_e) {
      if (!(this_present_e && that_present_e))
        return false;
      if (!this.e.equals(that.e)) return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Scheme choice follows the protocol's scheme class, so one instance can be filled from either
    // encoding.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null; a result holding only an exception prints success:null, then e:
    // followed by the exception's own toString.
    StringBuilder sb = new StringBuilder("verifyAccountUsingPwd_result(");

    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    sb.append(", ");
    sb.append("e:");
    if (this.e == null) {
      sb.append("null");
    } else {
      sb.append(this.e);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  static {
    // Runs at class load after SCHEMES exists, so both factories are in place before read or
    // write.
    SCHEMES.put(StandardScheme.class, new VerifyResultStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new VerifyResultTupleSchemeFactory());
  }

  public static class VerifyResultStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new VerifyResultStandardScheme();
    }
  }

  public static class VerifyResultStandardScheme extends StandardScheme {
    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      // Validation runs before writeStructBegin, so if validate throws, it does so before any
      // bytes of this struct reach the protocol.
      if (struct.success != null) {
        struct.success.validate();
      }

      oprot.writeStructBegin(STRUCT_DESC);

      if (struct.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        struct.success.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.e != null) {
        oprot.writeFieldBegin(E_FIELD_DESC);
        struct.e.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      iprot.readStructBegin();
      // Field headers are read until the stop type. A wrong type on a known id, or any unknown id,
      // is skipped with TProtocolUtil.skip at depth limit Integer.MAX_VALUE, so unexpected fields
      // are dropped rather than failing the read.
      while (true)
      {
        TField schemeField = iprot.readFieldBegin();
        // type 0 ends the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 0: // SUCCESS
            if (schemeField.type == 12) {
              // A new response object is created for each occurrence, replacing any success read
              // earlier.
              struct.success = new VerifyAccountUsingPwdResponse();
              struct.success.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 1: // E
            if (schemeField.type == 12) {
              struct.e = new AuthException();
              struct.e.read(iprot);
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

      // Checked only after the whole struct is read, so an invalid success throws after the input
      // has already been consumed to the struct's end.
      if (struct.success != null) {
        struct.success.validate();
      }
    }

  }

  public static class VerifyResultTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new VerifyResultTupleScheme();
    }
  }

  // Uses a 2-bit presence set followed by the set values in fixed order, with no ids or types, and
  // runs no validate step. Example: with only e set, bit 1 alone is written, then the exception
  // struct.
  public static class VerifyResultTupleScheme extends TupleScheme {
    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      TTupleProtocol tOutputPacket = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.isSetE()) {
        optionals.set(1);
      }
      tOutputPacket.writeBitSet(optionals, 2);
      if (struct.isSetSuccess()) {

        struct.success.write(tOutputPacket);
      }
      if (struct.isSetE()) {

        struct.e.write(tOutputPacket);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      VerifyAccountUsingPwdResult struct = (VerifyAccountUsingPwdResult) base;

      TTupleProtocol tInputPacket = (TTupleProtocol) prot;
      // Width 2 must match writeBitSet above. Bit 0 gates success and bit 1 gates e, read in the
      // order they were written.
      BitSet incoming = tInputPacket.readBitSet(2);
      if (incoming.get(0)) {
        struct.success = new VerifyAccountUsingPwdResponse();
        struct.success.read(tInputPacket);
      }
      if (incoming.get(1)) {
        struct.e = new AuthException();
        struct.e.read(tInputPacket);
      }
    }
  }


  // This and the following accessors delegate to ThriftStructSupport through the VerifyResultField
  // enum.
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(VerifyResultField.class, fieldId);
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
