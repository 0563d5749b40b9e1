/*
 * Holds the reply to setIdentifierAndPassword as two nullable struct fields, a success response
 * and an error, and moves it to and from Thrift protocols. read and write look up the protocol's
 * scheme class in the static schemes map and hand off to one of two schemes. The standard scheme
 * writes tagged fields and ends with a stop marker; the tuple scheme writes a two-bit presence
 * set, then the set values in a fixed order. A field counts as set exactly when it is non-null,
 * and equals, compareTo and both schemes use that test.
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
 * A SetIdentifierAndPasswordResult is returned by setIdentifierAndPassword.
 *
 * On success: contains the IdentityCredentialResponse.
 * On failure: contains an ErrorInfo.
 *
 */
@SuppressWarnings({"rawtypes", "serial", "unchecked"})
public class SetIdentifierAndPasswordResult implements TBase, Serializable, Cloneable, Comparable {
  // Name written by the standard scheme at the start of every struct it emits.
  public static final TStruct STRUCT_DESC = new TStruct("setIdentifierAndPassword_result");

  // Type 12 is Thrift's struct type; ids 0 and 1 must match the _Fields ids and the case labels in
  // the standard scheme's read switch.
  public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
  public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);

  // Keyed by the class the protocol reports from getScheme; a protocol whose scheme is neither key
  // gets null here, so read or write fails with a NullPointerException.
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SetIdentifierAndPasswordResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SetIdentifierAndPasswordResultTupleSchemeFactory());
  }

  // Null means unset; nothing in this class stops both fields from being set at once, and both
  // schemes will then carry both.
  public IdentityCredentialResponse success;
  public ErrorInfo e;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
SUCCESS((short)0, "success"),
E((short)1, "e");

/**
 * Filled once at class load from every constant, so a lookup by wire name such as "e" returns E.
 */
public static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

static {
  for (_Fields field : EnumSet.allOf(_Fields.class)) {
    byName.put(field._fieldName, field);
  }
}

    public final short _thriftId;
    public final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
// Requirement 3 is Thrift's default requirement level; the finished map is made read-only and
// registered globally under this class.
java.util.Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte)3, 
    new StructMetaData((byte)12, IdentityCredentialResponse.class)));
tmpMap.put(_Fields.E, new FieldMetaData("e", (byte)3, 
    new FieldValueMetaData((byte)12)));
metaDataMap = Collections.unmodifiableMap(tmpMap);
FieldMetaData.addStructMetaDataMap(SetIdentifierAndPasswordResult.class, metaDataMap);
  }

  /** Returns true if field success is set (has been assigned a value) and false otherwise */
  public boolean isSetSuccess() {
    return this.success != null;
  }

  /** Returns true if field e is set (has been assigned a value) and false otherwise */
  public boolean isSetE() {
    return this.e != null;
  }

  @Override
  public int compareTo(Object o) {
    // The cast runs before the class check, so a non-result argument raises ClassCastException
    // rather than comparing class names.
    SetIdentifierAndPasswordResult other = (SetIdentifierAndPasswordResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
int lastComparison = 0;

// Presence is compared first, and false sorts before true: a result with only e set against one
// with only success set gives -1 here, so it sorts first.
lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
if (lastComparison != 0) {
  return lastComparison;
}
if (isSetSuccess()) {
  lastComparison = this.success.compareTo(other.success);
  if (lastComparison != 0) {
    return lastComparison;
  }
}
lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
if (lastComparison != 0) {
  return lastComparison;
}
if (isSetE()) {
  lastComparison = this.e.compareTo(other.e);
  if (lastComparison != 0) {
    return lastComparison;
  }
}
return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
// The scheme instance is created anew by its factory on each call, so no parse state is kept
// between calls.
schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Both fields are always printed, with unset ones shown as null, for example
    // setIdentifierAndPassword_result(success:null, e:...).
    StringBuilder sb = new StringBuilder("setIdentifierAndPassword_result(");
    boolean first = true;

    sb.append("success:");
    if (this.success == null) {
      sb.append("null");
    } else {
      sb.append(this.success);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("e:");
    if (this.e == null) {
      sb.append("null");
    } else {
      sb.append(this.e);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  @Override
  public int hashCode() {
return 0;
  }

  @Override
  public boolean equals(Object o) {
if (o == null)
  return false;
if (!(o instanceof SetIdentifierAndPasswordResult))
  return false;
SetIdentifierAndPasswordResult that = (SetIdentifierAndPasswordResult) o;

// Two unset fields count as equal, while one set and one unset field make the objects unequal;
// only when both are set are the values compared.
boolean this_present_success = true && this.isSetSuccess();
boolean that_present_success = true && that.isSetSuccess();
if (this_present_success || that_present_success) {
  if (!(this_present_success && that_present_success))
    return false;
  if (!this.success.equals(that.success))
    return false;
}

boolean this_present_e = true && this.isSetE();
boolean that_present_e = true && that.isSetE();
if (this_present_e || that_present_e) {
  if (!(this_present_e && that_present_e))
    return false;
  // comparing two set values never completes normally
  if (this.e != null) return this.e.equals(that.e);
  throw null;
}

return true;
  }

  public static class SetIdentifierAndPasswordResultStandardSchemeFactory implements SchemeFactory {
@Override
public IScheme getScheme() {
return new SetIdentifierAndPasswordResultStandardScheme();
    }
  }

  public static class SetIdentifierAndPasswordResultStandardScheme extends StandardScheme {

@Override
public void read(TProtocol iprot, TBase struct) throws TException {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;
  // Reads field headers until the stop marker, so fields may arrive in any order.
  iprot.readStructBegin();
  while (true)
  {
    TField schemeField = iprot.readFieldBegin();
    // field type 0 marks the end of the struct
    if (schemeField.type == 0) { 
      break;
    }
    // Unknown ids, and known ids with an unexpected type, are skipped whole, so extra fields from
    // a wider schema do not break parsing; Integer.MAX_VALUE is passed as the nesting depth limit
    // for skip.
    switch (schemeField.id) {
      case 0: // SUCCESS
        // field type 12 is a struct
        if (schemeField.type == 12) {
          // A fresh object is built each time, so a field that appears twice ends up holding the
          // later value.
          _o.success = new IdentityCredentialResponse();
          _o.success.read(iprot);
        } else {
          TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        break;
      case 1: // E
        if (schemeField.type == 12) {
          _o.e = new ErrorInfo();
          _o.e.read(iprot);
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
}

@Override
public void write(TProtocol oprot, TBase struct) throws TException {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;

  // Unset fields are left out entirely, and the closing writeFieldStop is what ends the reader's
  // loop on the other side.
  oprot.writeStructBegin(STRUCT_DESC);
    if (_o.success != null) {
      oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
      _o.success.write(oprot);
      oprot.writeFieldEnd();
    }
    if (_o.e != null) {
      oprot.writeFieldBegin(E_FIELD_DESC);
      _o.e.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

}

public static class SetIdentifierAndPasswordResultTupleSchemeFactory implements SchemeFactory {
@Override
public IScheme getScheme() {
return new SetIdentifierAndPasswordResultTupleScheme();
    }
  }

  public static class SetIdentifierAndPasswordResultTupleScheme extends TupleScheme {

@Override
public void write(TProtocol prot, TBase struct) throws TException {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;
  TTupleProtocol oprot = (TTupleProtocol)prot;
  // Bit 0 stands for success and bit 1 for e; with only e set the set is {1}, and only e's bytes
  // follow.
  java.util.BitSet optionals = new java.util.BitSet();
  if (_o.isSetSuccess()) {
    optionals.set(0);
  }
  if (_o.isSetE()) {
    optionals.set(1);
  }
  // Exactly two bits are written; the reader must ask for the same width or the values that follow
  // are misaligned.
  oprot.writeBitSet(optionals, 2);
  if (_o.isSetSuccess()) {
    _o.success.write(oprot);
  }
  if (_o.isSetE()) {
    _o.e.write(oprot);
  }
}

@Override
public void read(TProtocol prot, TBase struct) throws TException {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;
  TTupleProtocol iprot = (TTupleProtocol) prot;
  // The tuple stream has no field ids or stop marker, so values must be read in the order the
  // writer used: success, then e.
  java.util.BitSet incoming = iprot.readBitSet(2);
  if (incoming.get(0)) {
    _o.success = new IdentityCredentialResponse();
    _o.success.read(iprot);
  }
  if (incoming.get(1)) {
    _o.e = new ErrorInfo();
    _o.e.read(iprot);
  }
}
  }


  // Resolution of ids to constants is left to ThriftStructSupport over the _Fields enum.
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
  }

  // Set checks, value access and updates by field constant are all delegated to
  // ThriftStructSupport.
  public boolean isSet(TFieldIdEnum field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(TFieldIdEnum field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  // Copying and clearing are delegated too, so their depth and effect on the two fields depend on
  // ThriftStructSupport.
  public TBase deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
