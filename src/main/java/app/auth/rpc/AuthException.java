/*
 * Carries an authentication failure across an RPC boundary as a Thrift struct that can also be
 * thrown as an exception, holding an error code, an alert message and optional web-auth details.
 * read and write pick a serializer from SCHEMES by the protocol's scheme class. The standard
 * scheme writes id-tagged fields closed by a stop marker, while the tuple scheme writes a presence
 * bit set followed by the present values in fixed order. Both schemes treat a null field as
 * absent. Static blocks fill SCHEMES and the field metadata map once at class load, and reflective
 * field access and copying are handed to ThriftStructSupport.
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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;

/**
 * Extending TException lets a service throw this object while TBase lets the same object be
 * serialized as a struct.
 */
public class AuthException extends TException implements TBase<AuthException, AuthException.AuthExceptionField>, Serializable, Cloneable, Comparable<AuthException> {
  /**
   * Passed to writeStructBegin by the standard scheme's write.
   */
  public static final TStruct STRUCT_DESC = new TStruct("AuthException");

  /**
   * Each descriptor's id must match the case in AuthExceptionStandardScheme.read and the thriftId
   * in AuthExceptionField, and its type must be the one the reader checks for that id, or the
   * reader skips the value.
   */
  public static final TField CODE_FIELD_DESC = new TField("code", (byte) 8, (short) 1);
  public static final TField ALERT_MESSAGE_FIELD_DESC = new TField("alertMessage", (byte) 11, (short) 2);
  /**
   * webAuthDetails uses id 11 rather than 3; a reader meeting any id not handled in its switch
   * skips it through the default branch.
   */
  public static final TField WEB_AUTH_DETAILS_FIELD_DESC = new TField("webAuthDetails", (byte) 12, (short) 11);

  // Serializers keyed by the protocol's scheme type.
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

  /**
   * A null value means absent: neither scheme writes a null field, and the tuple scheme leaves its
   * presence bit clear.
   */
  public AuthErrorCode code; 
  public String alertMessage; 
  /**
   * Non-null alone counts as set, as isSetWebAuthDetails shows.
   */
  public WebAuthDetails webAuthDetails; 

  /** The set of fields this struct contains. */
  public enum AuthExceptionField implements TFieldIdEnum {
    CODE((short) 1, "code"),
    ALERT_MESSAGE((short) 2, "alertMessage"),
    WEB_AUTH_DETAILS((short) 11, "webAuthDetails");

    /**
     * Filled once when the enum class initializes, mapping each wire field name to its constant;
     * the three names are distinct, so no entry is overwritten.
     */
    public static final Map<String, AuthExceptionField> BY_NAME = new HashMap<>();

    static {
      for (AuthExceptionField field : EnumSet.allOf(AuthExceptionField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    /**
     * thriftId must equal the id in the matching *_FIELD_DESC descriptor.
     */
    AuthExceptionField(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    /** @return The thrift field id for each field */
    @Override
    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  public AuthException() {
  }

  public boolean isValid() {
    throw new RuntimeException("thrift compaction");
  }

  /**
   * Presence is just non-nullness; toString and the tuple writer use it to decide whether the
   * field is emitted.
   */
  public boolean isSetWebAuthDetails() {
    return webAuthDetails != null;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Builds a fresh scheme from the factory registered for the protocol's scheme class. Only
    // StandardScheme and TupleScheme are registered, so for any other class the map returns null
    // and this call fails with NullPointerException.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so data written through one scheme must be read back through a
    // protocol of the same scheme.
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public int compareTo(AuthException other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public boolean equals(Object _that) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    // code and alertMessage always appear, printing null when absent, while webAuthDetails is
    // appended only when set; e.g. no code and message "x" gives AuthException(code:null,
    // alertMessage:x).
    StringBuilder sb = new StringBuilder("AuthException(");

    sb.append("code:");
    if (this.code == null) {
      sb.append("null");
    } else {
      sb.append(this.code);
    }
    sb.append(", ");
    sb.append("alertMessage:");
    if (this.alertMessage == null) {
      sb.append("null");
    } else {
      sb.append(this.alertMessage);
    }
    if (isSetWebAuthDetails()) {
      sb.append(", ");
      sb.append("webAuthDetails:");
      if (this.webAuthDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.webAuthDetails);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public static class AuthExceptionStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new AuthExceptionStandardScheme();
    }
  }

  public static class AuthExceptionStandardScheme extends StandardScheme<AuthException> {

    @Override
    public void read(TProtocol iprot, AuthException struct) throws TException {
      TField schemeField;
      // Fields are matched by id in whatever order they arrive; the loop ends only at the STOP
      // marker that write emits last.
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Fields missing from the stream keep the value the struct already held, so reading into a
        // reused instance can mix old and new values.
        switch (schemeField.id) {
          case 1: // CODE
            if (schemeField.type == TType.I32) {
              // code travels as the i32 from code.value and is mapped back through AuthErrorCode here.
              // Writer and reader must therefore share AuthErrorCode's numbering.
              struct.code = AuthErrorCode.findByValue(iprot.readI32());
            } else { 
              // A field whose wire type does not match is skipped rather than rejected, leaving
              // the struct's value unchanged.
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // ALERT_MESSAGE
            if (schemeField.type == TType.STRING) {
              struct.alertMessage = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 11: // WEB_AUTH_DETAILS
            if (schemeField.type == TType.STRUCT) {
              // A new WebAuthDetails is created before the nested read, so the nested data never
              // lands in an object the struct held before.
              struct.webAuthDetails = new WebAuthDetails();
              struct.webAuthDetails.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            // Unhandled ids are skipped whole, nested content included, so the next readFieldBegin
            // starts at a field boundary.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, AuthException struct) throws TException {
      // Emits only non-null fields, in the order 1, 2, 11, then the stop marker.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.code != null) {
        oprot.writeFieldBegin(CODE_FIELD_DESC);
        oprot.writeI32(struct.code.value);
        oprot.writeFieldEnd();
      }
      if (struct.alertMessage != null) {
        oprot.writeFieldBegin(ALERT_MESSAGE_FIELD_DESC);
        oprot.writeString(struct.alertMessage);
        oprot.writeFieldEnd();
      }
      if (struct.webAuthDetails != null) {
        if (struct.isSetWebAuthDetails()) {
          oprot.writeFieldBegin(WEB_AUTH_DETAILS_FIELD_DESC);
          struct.webAuthDetails.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // Without this marker the reader's loop would keep reading past the end of this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static class AuthExceptionTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new AuthExceptionTupleScheme();
    }
  }

  public static class AuthExceptionTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      AuthException authException = (AuthException) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One bit per field marks which values follow.
      BitSet optionals = new BitSet();
      // Bit positions 0, 1 and 2 stand for code, alertMessage and webAuthDetails; read tests the
      // same positions in the same order, so reordering one side breaks decoding.
      if (authException.code != null) {
        optionals.set(0); }
      if (authException.alertMessage != null) {
        optionals.set(1); }
      if (authException.isSetWebAuthDetails()) {
        optionals.set(2); }
      // E.g. with code and webAuthDetails set and alertMessage null, bits 0 and 2 are written,
      // then an i32 and the nested struct follow with no string between them.
      oprot.writeBitSet(optionals, 3);
      if (authException.code != null) { oprot.writeI32(authException.code.value); }
      if (authException.alertMessage != null) { oprot.writeString(authException.alertMessage); }
      if (authException.isSetWebAuthDetails()) { authException.webAuthDetails.write(oprot); }
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      AuthException authException = (AuthException) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 3 must equal the writer's; the tuple stream carries no field ids, so any
      // mismatch misreads every later value.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        authException.code = AuthErrorCode.findByValue(iprot.readI32()); }
      if (incoming.get(1)) {
        authException.alertMessage = iprot.readString(); }
      if (incoming.get(2)) {
        authException.webAuthDetails = new WebAuthDetails();
        authException.webAuthDetails.read(iprot); }
    }
  }

  static {
    // SCHEMES is initialized at its declaration, which comes before this block in the source, so
    // the map exists when these entries are added.
    SCHEMES.put(StandardScheme.class, new AuthExceptionStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new AuthExceptionTupleSchemeFactory());
  }

  public static final Map<AuthExceptionField, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in field declaration order; the finished map is wrapped read-only and
    // registered with Thrift's struct metadata under this class.
    Map<AuthExceptionField, FieldMetaData> tmpMap = new EnumMap<>(AuthExceptionField.class);
    tmpMap.put(AuthExceptionField.CODE, new FieldMetaData("code", (byte) 3,
        new EnumMetaData((byte) 16, AuthErrorCode.class)));
    tmpMap.put(AuthExceptionField.ALERT_MESSAGE, new FieldMetaData("alertMessage", (byte)  3,
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(AuthExceptionField.WEB_AUTH_DETAILS, new FieldMetaData("webAuthDetails", (byte)  2,
        new StructMetaData((byte)  12, WebAuthDetails.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AuthException.class, metaDataMap);
  }


  public AuthExceptionField fieldForId(int fieldId) {
    // This method and the accessors below pass this struct or its field enum class to
    // ThriftStructSupport, which does the work.
    return ThriftStructSupport.fieldForId(AuthExceptionField.class, fieldId);
  }

  public boolean isSet(AuthExceptionField field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(AuthExceptionField field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(AuthExceptionField field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public AuthException deepCopy() {
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    ThriftStructSupport.clear(this);
  }
}
