/*
 * Holds the two arguments of the setIdentifier call, a session id string and a nested
 * IdentityCredentialRequest, and converts them to and from the Thrift wire format. The static
 * block registers a standard and a tuple scheme factory in SCHEMES, and read and write pick one by
 * the protocol's scheme class. The standard scheme reads tagged fields in any order and skips ids
 * it does not know. The tuple scheme instead writes a two-bit presence mask ahead of the bare
 * values. A field counts as present only when it is non-null.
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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class SetIdentifierArgs implements
    TBase<SetIdentifierArgs, SetIdentifierArgs.Fields>, Serializable, Cloneable, Comparable<SetIdentifierArgs> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  public static final TStruct STRUCT_DESC = new TStruct("setIdentifier_args");

  /**
   * Field id 2 with type code 11, Thrift's STRING; the id must match case 2 in
   * StandardScheme.read.
   */
  public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId",
      (byte) 11, (short) 2);
  /**
   * Field id 3 with type code 12, Thrift's STRUCT, matching case 3 in StandardScheme.read.
   */
  public static final TField REQUEST_FIELD_DESC =
      new TField("request",
          (byte) 12, (short) 3);

  /**
   * Scheme class to factory map, filled once in the static block and consulted by read and write
   * on every call.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();

  /**
   * Null means absent: both write paths leave it out, and isSetAuthSessionId tests only for null.
   */
  public String authSessionId;
  public IdentityCredentialRequest request;

  public enum Fields implements TFieldIdEnum {

    AUTH_SESSION_ID((short) 2, "authSessionId"),
    REQUEST((short) 3, "request");

    /**
     * Lookup from wire field name to constant, filled once at class load from every constant.
     */
    public static final Map<String, Fields> BY_NAME =
        new HashMap<>();

    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        BY_NAME.put(field.fieldName, field);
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


  public static final Map<Fields, FieldMetaData> METADATA_MAP;

  static {
    // The key is the class a protocol returns from getScheme, so read and write find the matching
    // factory directly.
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    Map<Fields, FieldMetaData> map = new EnumMap(Fields.class);
    // Requirement byte 3 is Thrift's default requirement, neither required nor optional, so a
    // missing field is not an error on read.
    map
        .put(
            Fields.AUTH_SESSION_ID,
            new FieldMetaData(
                "authSessionId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
    map
        .put(
            Fields.REQUEST,
            new FieldMetaData(
                "request", (byte) 3,
                new StructMetaData((byte) 12,
                    IdentityCredentialRequest.class)));
    // The map is wrapped read-only and then registered with FieldMetaData so generic Thrift code
    // can look up this class's field metadata.
    METADATA_MAP = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(SetIdentifierArgs.class,
        METADATA_MAP);
  }

  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public int compareTo(SetIdentifierArgs other) {
    // instances of any other class compare as equal
    if (!SetIdentifierArgs.class.equals(other.getClass())) {
      return 0;
    }

    int comparisonValue = 0;

    // Unset sorts before set because Boolean false compares below true: if this lacks
    // authSessionId and other has it, the result is -1 and no string is compared.
    comparisonValue = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    // Reached only when both flags are equal, so both strings are non-null here.
    if (isSetAuthSessionId()) {
      comparisonValue = this.authSessionId.compareTo(other.authSessionId);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    comparisonValue = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetRequest()) {
      // Ordering of the nested request comes from IdentityCredentialRequest's own compareTo.
      comparisonValue = this.request.compareTo(other.request);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    return 0;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SetIdentifierArgs) {
      return this.equals((SetIdentifierArgs) that);
    }
    return false;
  }

  /**
   * Each field matches when both are absent or both are present and equal; one present and one
   * null, such as "" against null, gives false.
   */
  private boolean equals(SetIdentifierArgs that) {

    boolean this_present_authSessionId = this.isSetAuthSessionId();
    boolean that_present_authSessionId = that.isSetAuthSessionId();
    if (this_present_authSessionId || that_present_authSessionId) {
      if (!(this_present_authSessionId && that_present_authSessionId)) {
        return false;
      }
      if (!this.authSessionId.equals(that.authSessionId)) {
        return false;
      }
    }

    boolean this_present_request = this.isSetRequest();
    boolean that_present_request = that.isSetRequest();
    if (this_present_request || that_present_request) {
      if (!(this_present_request && that_present_request)) {
        return false;
      }
      if (!this.request.equals(that.request)) return false;
    }

    return true;
  }


  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory builds a new scheme instance for each call.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("setIdentifier_args(");

    sb.append("authSessionId:");
    if (this.authSessionId == null) {
      sb.append("null");
    } else {
      sb.append(this.authSessionId);
    }
    sb.append(", ");
    sb.append("request:");
    if (this.request == null) {
      sb.append("null");
    } else {
      sb.append(this.request);
    }
    sb.append(")");
    return sb.toString();
  }


  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class StandardSchemeFactory implements SchemeFactory {

    @Override
    public IScheme getScheme() {
      return new StandardScheme();
    }
  }

  public static class StandardScheme
      extends org.apache.thrift.scheme.StandardScheme<SetIdentifierArgs> {

    @Override
    public void read(TProtocol iprot, SetIdentifierArgs setIdentifierArgs)
        throws TException {
      TField field;
      iprot.readStructBegin();
      // Loops until the STOP marker, so fields may arrive in any order; a repeated id overwrites
      // the earlier value.
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 2: {
            // A known id with the wrong type is skipped rather than failing, leaving the field's
            // old value in place.
            if (field.type == TType.STRING) {
              setIdentifierArgs.authSessionId = iprot.readString();
            } else {
              // Integer.MAX_VALUE as the depth limit puts no practical bound on how deeply nested
              // the skipped value may be.
              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            break;
          }
          case 3: {
            if (field.type == TType.STRUCT) {
              // A fresh request object is built so nothing from an earlier value carries over into
              // this read.
              setIdentifierArgs.request = new IdentityCredentialRequest();
              setIdentifierArgs.request.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
            }
            break;
          }
          // Unknown ids are skipped, so a peer that sends extra fields can still be read.
          default: {
            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
          }
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for sub-struct validity
      if (setIdentifierArgs.request != null) {
        setIdentifierArgs.request.validate();
      }
    }

    @Override
    public void write(TProtocol oprot, SetIdentifierArgs setIdentifierArgs)
        throws TException {
      // check for sub-struct validity
      if (setIdentifierArgs.request != null) {
        setIdentifierArgs.request.validate();
      }

      oprot.writeStructBegin(SetIdentifierArgs.STRUCT_DESC);
      // A null field is written as nothing at all, and a reader then leaves its own copy of that
      // field unchanged.
      if (setIdentifierArgs.authSessionId != null) {
        oprot.writeFieldBegin(SetIdentifierArgs.AUTH_SESSION_ID_FIELD_DESC);
        oprot.writeString(setIdentifierArgs.authSessionId);
        oprot.writeFieldEnd();
      }
      if (setIdentifierArgs.request != null) {
        oprot
            .writeFieldBegin(SetIdentifierArgs.REQUEST_FIELD_DESC);
        setIdentifierArgs.request.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the loop in StandardScheme.read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }


  public static class TupleSchemeFactory implements SchemeFactory {

    @Override
    public IScheme getScheme() {
      return new TupleScheme();
    }
  }

  public static class TupleScheme
      extends org.apache.thrift.scheme.TupleScheme<SetIdentifierArgs> {

    @Override
    public void write(TProtocol prot, SetIdentifierArgs struct)
        throws TException {
      // The cast holds when SCHEMES chose this scheme, because only a tuple protocol reports the
      // tuple scheme class.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks authSessionId and bit 1 marks request; with only request set the mask is {1}.
      BitSet optionals = new BitSet();
      if (struct.isSetAuthSessionId()) {
        optionals.set(0);
      }
      if (struct.isSetRequest()) {
        optionals.set(1);
      }
      // Tuple output carries no field ids or types, so values follow the mask in fixed order, and
      // read must use the same width 2 and order.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetAuthSessionId()) {
        oprot.writeString(struct.authSessionId);
      }
      if (struct.isSetRequest()) {
        struct.request.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, SetIdentifierArgs struct)
        throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are not touched and keep whatever value the instance already
      // held.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.authSessionId = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.request = new IdentityCredentialRequest();
        struct.request.read(iprot);
      }
    }
  }


  /**
   * These members pass this object and its Fields enum to ThriftStructSupport, which carries out
   * the work.
   */
  public Fields fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(Fields.class, fieldId);
  }

  public boolean isSet(Fields field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(Fields field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(Fields field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public SetIdentifierArgs deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
