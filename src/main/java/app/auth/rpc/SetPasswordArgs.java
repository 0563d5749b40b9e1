/*
 * Carries the arguments of a password-setting call: a session id string as field 1 and a nested
 * EncryptedPassword struct as field 2. The read and write methods pick a standard or tuple scheme
 * from SCHEMES by protocol scheme class. The nested struct is written and read by its own read and
 * write on the same protocol, in the middle of this struct's data. Ordering compares class names
 * first, then each field by presence and then by value, in field id order. Presence everywhere
 * means a non-null reference.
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

public class SetPasswordArgs implements TBase<SetPasswordArgs, SetPasswordArgs.SetPasswordArgsFields>, Serializable, Cloneable, Comparable<SetPasswordArgs> {
  /**
   * This name is passed to writeStructBegin and is also the prefix toString prints.
   */
  public static final TStruct STRUCT_DESC = new TStruct("setPassword_args");
  /**
   * Type 11 is read with readString. Field 2's type 12 marks a nested struct read by
   * EncryptedPassword.read.
   */
  public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
  public static final TField ENCRYPTED_PASSWORD_FIELD_DESC = new TField("encryptedPassword", (byte) 12, (short) 2);

  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
  static {
    SCHEMES.put(StandardScheme.class, new SetPasswordArgsStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new SetPasswordArgsTupleSchemeFactory());
  }

  /**
   * Null means unset; the writers skip a null field, and the readers assign it only when it is
   * present on the wire.
   */
  public String authSessionId;
  public EncryptedPassword encryptedPassword;

  /**
   * The fields of this structure
   */
  public enum SetPasswordArgsFields implements TFieldIdEnum {
    AUTH_SESSION_ID((short) 1, "authSessionId"),
    ENCRYPTED_PASSWORD((short) 2, "encryptedPassword");

    /**
     * Maps each wire field name to its constant, filled when the enum class loads.
     */
    public static final Map<String, SetPasswordArgsFields> BY_NAME = new HashMap<>();
    static {
      for (SetPasswordArgsFields field : EnumSet.allOf(SetPasswordArgsFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    SetPasswordArgsFields(short thriftId, String fieldName) {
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

  public static final Map<SetPasswordArgsFields, FieldMetaData> META_DATA_MAP;
  static {
    Map<SetPasswordArgsFields, FieldMetaData> tmpMap = new EnumMap<>(SetPasswordArgsFields.class);
    tmpMap.put(SetPasswordArgsFields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData( (byte) 11)));
    // StructMetaData ties field 2 to the EncryptedPassword class for metadata lookups.
    tmpMap.put(SetPasswordArgsFields.ENCRYPTED_PASSWORD, new FieldMetaData("encryptedPassword", (byte) 3, new StructMetaData((byte) 12, EncryptedPassword.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SetPasswordArgs.class, META_DATA_MAP);
  }

  public SetPasswordArgs() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public int compareTo(SetPasswordArgs other) {
    int lastComparison;

    // comparator for class
    if (!getClass().equals(other.getClass())) {
      // Objects of different classes are ordered by class name alone, before any field is looked
      // at.
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId())) != 0) {
      return lastComparison;
    }
    if (isSetAuthSessionId()) {
      // Reached only when both sides are set, because a difference in presence has already
      // returned; the two ids are then ordered as Strings.
      if ((lastComparison = authSessionId.compareTo(other.authSessionId)) != 0) {
        return lastComparison;
      }
    }

    // comparator for field
    if ((lastComparison = Boolean.valueOf(isSetEncryptedPassword()).compareTo(other.isSetEncryptedPassword())) != 0) {
      return lastComparison;
    }
    if (isSetEncryptedPassword()) {
      // Both sides are set here, and the order of the nested structs decides.
      if ((lastComparison = encryptedPassword.compareTo(other.encryptedPassword)) != 0) {
        return lastComparison;
      }
    }

    return 0;
  }

  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetEncryptedPassword() {
    return this.encryptedPassword != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // A non-null argument that is not a SetPasswordArgs is never equal; a SetPasswordArgs is
    // passed on to the typed overload.
    if (that instanceof SetPasswordArgs)
      return this.equals((SetPasswordArgs)that);
    return false;
  }

  public boolean equals(SetPasswordArgs that) {
    if (that == null)
      return false;

    boolean this_present_authSessionId = this.isSetAuthSessionId();
    boolean that_present_authSessionId = that.isSetAuthSessionId();
    // A field counts as equal when both sides leave it unset. If only one side sets it, the result
    // is false before any values are compared.
    if (this_present_authSessionId || that_present_authSessionId) {
      if (!(this_present_authSessionId && that_present_authSessionId))
        return false;
      // Compares the session ids with String.equals.
      if (!this.authSessionId.equals(that.authSessionId))
        return false;
    }

    boolean this_present_encryptedPassword = this.isSetEncryptedPassword();
    boolean that_present_encryptedPassword = that.isSetEncryptedPassword();
    if (this_present_encryptedPassword || that_present_encryptedPassword) {
      if (!(this_present_encryptedPassword && that_present_encryptedPassword))
        return false;
      throw new RuntimeException("thrift compaction");
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("setPassword_args(");
    boolean first = true;

    // Each field is printed as name:value, with null printed literally for unset fields.
    sb.append("authSessionId:");
    if (this.authSessionId == null) {
      sb.append("null");
    } else {
      sb.append(this.authSessionId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("encryptedPassword:");
    if (this.encryptedPassword == null) {
      sb.append("null");
    } else {
      sb.append(this.encryptedPassword);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class SetPasswordArgsStandardSchemeFactory implements SchemeFactory {
    @Override
    public SetPasswordArgsStandardScheme getScheme() {
      return new SetPasswordArgsStandardScheme();
    }
  }

  public static class SetPasswordArgsStandardScheme extends StandardScheme {
    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      SetPasswordArgs tstructc = (SetPasswordArgs) struct;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        // Dispatches on field id. A known id whose wire type does not match is skipped like an
        // unknown one.
        switch (schemeField.id) {
          case 1: // AUTH_SESSION_ID
            if (schemeField.type == 11) {
              tstructc.authSessionId = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // ENCRYPTED_PASSWORD
            if (schemeField.type == 12) {
              // A new EncryptedPassword replaces any existing one and reads its own nested struct
              // from the same protocol, leaving the stream just past it.
              tstructc.encryptedPassword = new EncryptedPassword();
              tstructc.encryptedPassword.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unknown ids are skipped, so data carrying extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      SetPasswordArgs tstructc = (SetPasswordArgs) struct;
      TStruct STRUCT_DESC = SetPasswordArgs.STRUCT_DESC;
      oprot.writeStructBegin(SetPasswordArgs.STRUCT_DESC);
      // Fields go out in id order and only when non-null. A fully unset object is written as a
      // bare stop marker.
      if (tstructc.authSessionId != null) {
        oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
        oprot.writeString(tstructc.authSessionId);
        oprot.writeFieldEnd();
      }
      if (tstructc.encryptedPassword != null) {
        oprot.writeFieldBegin(ENCRYPTED_PASSWORD_FIELD_DESC);
        tstructc.encryptedPassword.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class SetPasswordArgsTupleSchemeFactory implements SchemeFactory {
    @Override
    public SetPasswordArgsTupleScheme getScheme() {
      return new SetPasswordArgsTupleScheme();
    }
  }

  public static class SetPasswordArgsTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      SetPasswordArgs tstructx = (SetPasswordArgs) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the session id and bit 1 the password; the width of 2 must match
      // readBitSet(2).
      BitSet optionals = new BitSet();
      if (tstructx.isSetAuthSessionId())
        optionals.set(0);
      if (tstructx.isSetEncryptedPassword())
        optionals.set(1);
      oprot.writeBitSet(optionals, 2);
      // Values follow the bitset in bit order. The reader consumes them in the same order, so the
      // two sequences must stay in step.
      if (tstructx.isSetAuthSessionId())
        oprot.writeString(tstructx.authSessionId);
      if (tstructx.isSetEncryptedPassword())
        tstructx.encryptedPassword.write(oprot);
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      SetPasswordArgs tstructx = (SetPasswordArgs) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear keep their current values.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0))
        tstructx.authSessionId = iprot.readString();
      if (incoming.get(1)) {
        // The nested struct reads with the same protocol object, so it also decodes in tuple form.
        tstructx.encryptedPassword = new EncryptedPassword();
        tstructx.encryptedPassword.read(iprot);
      }
    }

  }


  public SetPasswordArgsFields fieldForId(int fieldId) {
    // Maps a numeric id to its constant through the shared helper; ids 1 and 2 are defined here.
    return ThriftStructSupport.fieldForId(SetPasswordArgsFields.class, fieldId);
  }

  public boolean isSet(SetPasswordArgsFields field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(SetPasswordArgsFields field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(SetPasswordArgsFields field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public SetPasswordArgs deepCopy() {
    // The copy is produced by ThriftStructSupport.
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    // Resets fields through the shared helper.
    ThriftStructSupport.clear(this);
  }
}
