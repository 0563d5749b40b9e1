package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A SetIdentifierAndPasswordResult is returned by setIdentifierAndPassword.
 *
 * On success: contains the IdentityCredentialResponse.
 * On failure: contains an ErrorInfo.
 *
 */
@SuppressWarnings({"rawtypes", "serial", "unchecked"})
public class SetIdentifierAndPasswordResult implements x.a.a.c, Serializable, Cloneable, Comparable {
  // The struct name and field names below match the text that toString prints.
  public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setIdentifierAndPassword_result");

  // Field ids 0 and 1 must match the _Fields ids and the case labels in the standard reader. Type
  // 12 marks a struct field.
  public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte)12, (short)0);
  public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte)12, (short)1);

  // read and write pick the codec from this map by the key the protocol reports. A key missing
  // from the map yields null and fails with a NullPointerException.
  public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
  static {
    schemes.put(x.a.a.k.c.class, new SetIdentifierAndPasswordResultStandardSchemeFactory());
    schemes.put(x.a.a.k.d_2.class, new SetIdentifierAndPasswordResultTupleSchemeFactory());
  }

  public IdentityCredentialResponse success;
  public ErrorInfo e;

  /** The set of fields this struct contains. */
  public enum _Fields implements x.a.a.f {
SUCCESS((short)0, "success"),
E((short)1, "e");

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
  }
  public static final Map<_Fields, x.a.a.i.b> metaDataMap;
  static {
java.util.Map<_Fields, x.a.a.i.b> tmpMap = new EnumMap<_Fields, x.a.a.i.b>(_Fields.class);
tmpMap.put(_Fields.SUCCESS, new x.a.a.i.b("success", (byte)3, 
    new x.a.a.i.g((byte)12, IdentityCredentialResponse.class)));
tmpMap.put(_Fields.E, new x.a.a.i.b("e", (byte)3, 
    new x.a.a.i.c((byte)12)));
metaDataMap = Collections.unmodifiableMap(tmpMap);
// Registers the unmodifiable map under this class in a shared static map, once, when the class
// loads.
x.a.a.i.b.d.put(SetIdentifierAndPasswordResult.class, metaDataMap);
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
    SetIdentifierAndPasswordResult other = (SetIdentifierAndPasswordResult) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
int lastComparison = 0;

// An unset field sorts before a set one, since false orders before true. success decides first,
// and e only breaks ties.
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
  public void read(x.a.a.j.h iprot) {
schemes.get(iprot.a()).a().b(iprot, this);
  }

  @Override
  public void write(x.a.a.j.h oprot) {
schemes.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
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

boolean this_present_success = true && this.isSetSuccess();
boolean that_present_success = true && that.isSetSuccess();
if (this_present_success || that_present_success) {
  if (!(this_present_success && that_present_success))
    return false;
  // comparing two set values never completes normally
  this.success.isSet();
  throw null;
}

boolean this_present_e = true && this.isSetE();
boolean that_present_e = true && that.isSetE();
if (this_present_e || that_present_e) {
  if (!(this_present_e && that_present_e))
    return false;
  // comparing two set values never completes normally
  this.e.isSet();
  throw null;
}

return true;
  }

  public static class SetIdentifierAndPasswordResultStandardSchemeFactory implements x.a.a.k.b {
@Override
public x.a.a.k.a a() {
return new SetIdentifierAndPasswordResultStandardScheme();
    }
  }

  public static class SetIdentifierAndPasswordResultStandardScheme extends x.a.a.k.c {

@Override
public void b(x.a.a.j.h iprot, x.a.a.c struct) {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;
  iprot.t();
  while (true)
  {
    x.a.a.j.c schemeField = iprot.f();
    // field type 0 marks the end of the struct
    if (schemeField.b == 0) { 
      break;
    }
    // A field id other than 0 or 1, or a known id whose type is not 12, goes to x.a.a.j.j.a
    // instead of being stored. If an id repeats, the last occurrence wins. Both fields can end up
    // set.
    switch (schemeField.c) {
      case 0: // SUCCESS
        // field type 12 is a struct
        if (schemeField.b == 12) {
          _o.success = new IdentityCredentialResponse();
          _o.success.read(iprot);
        } else {
          x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        break;
      case 1: // E
        if (schemeField.b == 12) {
          _o.e = new ErrorInfo();
          _o.e.read(iprot);
        } else {
          x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        break;
      default:
        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
    }
    iprot.g();
  }
  iprot.u();
}

@Override
public void a(x.a.a.j.h oprot, x.a.a.c struct) {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;

  // Only non-null fields are written, so a result with neither field set writes only the struct
  // begin and the field stop.
  oprot.O(STRUCT_DESC);
    if (_o.success != null) {
      oprot.z(SUCCESS_FIELD_DESC);
      _o.success.write(oprot);
      oprot.A();
    }
    if (_o.e != null) {
      oprot.z(E_FIELD_DESC);
      _o.e.write(oprot);
      oprot.A();
    }
    oprot.B();
    oprot.P();
  }

}

public static class SetIdentifierAndPasswordResultTupleSchemeFactory implements x.a.a.k.b {
@Override
public x.a.a.k.a a() {
return new SetIdentifierAndPasswordResultTupleScheme();
    }
  }

  public static class SetIdentifierAndPasswordResultTupleScheme extends x.a.a.k.d_2 {

@Override
public void a(x.a.a.j.h prot, x.a.a.c struct) {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;
  x.a.a.j.m oprot = (x.a.a.j.m)prot;
  // Bit 0 flags success and bit 1 flags e. If only e is set, the two-bit header carries just bit
  // 1, and only e's body follows. The reader must test the bits and read the bodies in this same
  // order.
  java.util.BitSet optionals = new java.util.BitSet();
  if (_o.isSetSuccess()) {
    optionals.set(0);
  }
  if (_o.isSetE()) {
    optionals.set(1);
  }
  oprot.Z(optionals, 2);
  if (_o.isSetSuccess()) {
    _o.success.write(oprot);
  }
  if (_o.isSetE()) {
    _o.e.write(oprot);
  }
}

@Override
public void b(x.a.a.j.h prot, x.a.a.c struct) {
  SetIdentifierAndPasswordResult _o = (SetIdentifierAndPasswordResult)struct;
  x.a.a.j.m iprot = (x.a.a.j.m) prot;
  // A field whose bit is clear is left as it was, not cleared to null.
  java.util.BitSet incoming = iprot.Y(2);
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

}
