/*
 * Holds the two arguments of the setIdentifierAndPassword call and converts them to and from
 * Thrift protocols: a string session id (field 2) and a nested IdentityCredentialRequest (field
 * 3). read and write look up the protocol's scheme class in SCHEMES. They then hand the work to
 * either the tagged StandardScheme or the compact TupleScheme, and both schemes must agree with
 * the field ids and order set by the descriptors and the field enum. A null field means unset. The
 * nested request is validated before a standard write and after a standard read, and the generic
 * TBase accessors delegate to ThriftStructSupport.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.TException;

public class SetIdentifierAndPasswordArgs implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("setIdentifierAndPassword_args");
  /**
   * Type code 11 with id 2; the standard reader's case 2 and the enum's AUTH_SESSION_ID must use
   * the same id.
   */
  public static final TField AUTH_SESSION_ID_FIELD_DESC =
      new TField("authSessionId", (byte) 11, (short) 2);
  /**
   * Type code 12 marks a nested struct, which case 3 of the standard reader accepts.
   */
  public static final TField REQUEST_FIELD_DESC =
      new TField("request", (byte) 12, (short) 3);
  /**
   * Keyed by scheme class. read and write call get with protocol.getScheme(), so a protocol whose
   * scheme is not one of the two registered below gets null and fails with NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
  public static final Map<SetIdentifierAndPasswordField, FieldMetaData> META_DATA_MAP;
  public String authSessionId;
  /**
   * Both fields use null to mean unset, which is what the isSet methods, equals, compareTo and
   * both writers test.
   */
  public IdentityCredentialRequest request;

  static {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    // EnumMap keeps entries in enum order. The map is then wrapped unmodifiable and registered
    // with FieldMetaData under this class so Thrift's metadata lookups by class can find it.
    EnumMap<SetIdentifierAndPasswordField, FieldMetaData> tmpMap =
        new EnumMap<>(SetIdentifierAndPasswordField.class);
    tmpMap.put(SetIdentifierAndPasswordField.AUTH_SESSION_ID,
        new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
    tmpMap.put(SetIdentifierAndPasswordField.REQUEST,
        new FieldMetaData("request", (byte) 3,
            new StructMetaData((byte) 12, IdentityCredentialRequest.class)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData
        .addStructMetaDataMap(SetIdentifierAndPasswordArgs.class,
            META_DATA_MAP);
  }

  public SetIdentifierAndPasswordArgs() {
  }

  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetRequest() {
    return this.request != null;
  }

  /**
   * Orders first by whether authSessionId is set, then by its value, then the same two steps for
   * request; unset sorts before set because Boolean false compares below true. Example: this has
   * authSessionId "a" and other has none, so TRUE.compareTo(FALSE) gives 1 and this sorts after.
   * The cast throws ClassCastException for any other type.
   */
  @Override public int compareTo(Object obj) {
    SetIdentifierAndPasswordArgs other = (SetIdentifierAndPasswordArgs) obj;
    int result;
    if (!SetIdentifierAndPasswordArgs.class.equals(other.getClass())) {
      result = SetIdentifierAndPasswordArgs.class.getName()
          .compareTo(SetIdentifierAndPasswordArgs.class.getName());
    } else {
      // Every path in this block either returns or breaks with a nonzero result, so the check
      // after the block only ever sees a decided comparison.
      decided: {
        result = Boolean.valueOf(this.isSetAuthSessionId())
            .compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (result == 0) {
          // Short-circuit: when neither side has the id set, the string compare is skipped;
          // otherwise its result is kept, and a nonzero value leaves the block.
          if (!this.isSetAuthSessionId() || (result = this.authSessionId
              .compareTo(other.authSessionId)) == 0) {
            result = Boolean.valueOf(this.isSetRequest())
                .compareTo(Boolean.valueOf(other.isSetRequest()));
            if (result == 0) {
              if (this.isSetRequest()) {
                // Delegates to IdentityCredentialRequest.compareTo; both requests are non-null
                // here because the set flags already matched.
                result = this.request.compareTo(other.request);
              }
            } else {
              break decided;
            }
          } else {
            break decided;
          }
        }

        return result;
      }

      if (result != 0) {
        return result;
      }
    }

    return 0;
  }

  /**
   * Each field matches when both sides leave it null or both hold equal values; null or an object
   * of another class gives false.
   */
  public boolean equals(Object obj) {
    boolean result = false;
    if (obj == null) {
      return false;
    } else {
      if (obj instanceof SetIdentifierAndPasswordArgs) {
        SetIdentifierAndPasswordArgs other = (SetIdentifierAndPasswordArgs) obj;
        boolean thisSet = this.isSetAuthSessionId();
        boolean otherSet = other.isSetAuthSessionId();
        if (!thisSet && !otherSet
            || thisSet && otherSet && this.authSessionId.equals(other.authSessionId)) {
          thisSet = this.isSetRequest();
          otherSet = other.isSetRequest();
          if (!thisSet && !otherSet) {
            result = true;
          } else if (thisSet && otherSet) {
            // Both requests are set, so the answer rests entirely on the nested struct's equals.
            return this.request.equals(other.request);
          }
        }
      }

      return result;
    }
  }

  /**
   * Picks the scheme from the protocol's scheme class; an unregistered one fails as described at
   * SCHEMES.
   */
  public void read(TProtocol protocol) throws TException {
    SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  /**
   * Null fields print as the text null, and the nested request prints through its own toString.
   */
  public String toString() {
    StringBuilder builder = LogBuilder.startToString("setIdentifierAndPassword_args(", "authSessionId:");
    String authSessionId = this.authSessionId;
    if (authSessionId == null) {
      builder.append("null");
    } else {
      builder.append(authSessionId);
    }

    builder.append(", ");
    builder.append("request:");
    IdentityCredentialRequest request = this.request;
    if (request == null) {
      builder.append("null");
    } else {
      builder.append(request);
    }

    builder.append(")");
    return builder.toString();
  }

  public void write(TProtocol protocol) throws TException {
    SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  /**
   * Same value for every instance, so equal objects always share a hash code whatever their fields
   * hold.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Maps each field to its Thrift id and name; ids 2 and 3 must match the descriptors and the
   * reader's switch cases.
   */
  public enum SetIdentifierAndPasswordField implements TFieldIdEnum {
    AUTH_SESSION_ID((short) 2, "authSessionId"),
    REQUEST((short) 3, "request");

    public static final Map<String, SetIdentifierAndPasswordField> BY_NAME = new HashMap<>();

    static {
      // Fills BY_NAME once at class load so a field can be found from its name string.
      Iterator iterator = EnumSet.allOf(SetIdentifierAndPasswordField.class).iterator();

      while (iterator.hasNext()) {
        SetIdentifierAndPasswordField field = (SetIdentifierAndPasswordField) iterator.next();
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final String fieldName;
    public final short thriftFieldId;

    SetIdentifierAndPasswordField(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return this.thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  /**
   * Hands out a new StandardScheme on each call.
   */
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

    /**
     * Validation of the nested request runs before writeStructBegin, so a failure there leaves
     * nothing of this struct written.
     */
    public void write(TProtocol protocol, TBase struct) throws TException {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      IdentityCredentialRequest request = args.request;
      if (request != null) {
        request.validate();
      }

      protocol.writeStructBegin(SetIdentifierAndPasswordArgs.STRUCT_DESC);
      // Unset fields are left out of the output altogether rather than written as empty values.
      if (args.authSessionId != null) {
        protocol.writeFieldBegin(SetIdentifierAndPasswordArgs.AUTH_SESSION_ID_FIELD_DESC);
        protocol.writeString(args.authSessionId);
        protocol.writeFieldEnd();
      }

      if (args.request != null) {
        protocol.writeFieldBegin(SetIdentifierAndPasswordArgs.REQUEST_FIELD_DESC);
        args.request.write(protocol);
        protocol.writeFieldEnd();
      }

      // The stop marker tells the reader where the field list ends.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Reads fields until a type 0 stop marker. A field with the wrong type or an unknown id is
     * skipped, a repeated id overwrites the earlier value, and fields absent from the input keep
     * whatever this object held before.
     */
    public void read(TProtocol protocol, TBase struct) throws TException {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      protocol.readStructBegin();

      while (true) {
        TField field = protocol.readFieldBegin();
        byte fieldType = field.type;
        if (field.type == 0) {
          protocol.readStructEnd();
          // The nested request is validated only after the whole struct has been consumed.
          IdentityCredentialRequest request = args.request;
          if (request != null) {
            request.validate();
          }

          return;
        }

        switch (field.id) {
          case 2:
            if (field.type == 11) {
              args.authSessionId = protocol.readString();
            } else {
              // Integer.MAX_VALUE as the depth puts no practical nesting limit on what skip walks
              // through.
              TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          case 3:
            if (field.type == 12) {
              // A fresh request object is created for each occurrence, so no earlier contents
              // carry over.
              args.request = new IdentityCredentialRequest();
              args.request.read(protocol);
            } else {
              TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
        }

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
     * Writes a two-bit presence set, bit 0 for authSessionId and bit 1 for request, then only the
     * present values in that bit order; the reader relies on this exact order. Example: with only
     * request set the bits are {1}, followed by just the request's bytes.
     */
    public void write(TProtocol protocol, TBase struct) throws TException {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
      BitSet optionals = new BitSet();
      if (args.isSetAuthSessionId()) {
        optionals.set(0);
      }

      if (args.isSetRequest()) {
        optionals.set(1);
      }

      tupleProtocol.writeBitSet(optionals, 2);
      if (args.isSetAuthSessionId()) {
        tupleProtocol.writeString(args.authSessionId);
      }

      if (args.isSetRequest()) {
        args.request.write(tupleProtocol);
      }
    }

    /**
     * Reads the same two bits and then only the values they mark, in the writer's order; unmarked
     * fields keep their previous values.
     */
    public void read(TProtocol protocol, TBase struct) throws TException {
      SetIdentifierAndPasswordArgs args = (SetIdentifierAndPasswordArgs) struct;
      TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
      BitSet incoming = tupleProtocol.readBitSet(2);
      if (incoming.get(0)) {
        args.authSessionId = tupleProtocol.readString();
      }

      if (incoming.get(1)) {
        args.request = new IdentityCredentialRequest();
        args.request.read(tupleProtocol);
      }
    }
  }

  /**
   * This and the accessors below defer entirely to ThriftStructSupport, passing this struct or its
   * field enum class.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(SetIdentifierAndPasswordField.class, fieldId);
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
