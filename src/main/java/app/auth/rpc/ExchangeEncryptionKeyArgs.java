/*
 * Holds the two arguments of the exchangeEncryptionKey call, a session id string and a request
 * struct, and moves them to and from a Thrift protocol. read and write look up the protocol's
 * scheme class in SCHEMES and hand the struct to a fresh scheme instance. A static block fills
 * SCHEMES with a standard scheme, which tags each field, and a tuple scheme, which writes a
 * presence bitset first. A null field counts as unset everywhere: the schemes skip it on write,
 * and read only assigns fields found in the input, leaving the others as they were. Generic field
 * access, copying and clearing go to ThriftStructSupport, keyed by the field enum.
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
public class ExchangeEncryptionKeyArgs implements TBase, Serializable, Cloneable, Comparable {
  // Name passed to writeStructBegin by the standard scheme; the tuple scheme writes no struct
  // header.
  public static final TStruct STRUCT_DESC = new TStruct("exchangeEncryptionKey_args");

  // In each descriptor, type 11 is Thrift's string type and 12 is its struct type. The short is
  // the field id that the standard reader switches on, so an id changed here must also change in
  // the reader's case labels and on every peer.
  public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte)11, (short)1);
  public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)2);

  // Keyed by the class a protocol returns from getScheme; the static block below adds entries for
  // StandardScheme and TupleScheme. A protocol reporting a class with no entry gets null here, and
  // read or write then fails with a NullPointerException.
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  // Both fields are public and null means unset. The isSet methods, equals, compareTo, toString
  // and both schemes test for null rather than keeping a separate flag.
  public String authSessionId;
  public ExchangeEncryptionKeyRequest request;

  /** The set of fields this struct contains. */
  public enum ExchangeArgsField implements TFieldIdEnum {
    AUTH_SESSION_ID((short)1, "authSessionId"),
    REQUEST((short)2, "request");

    /**
     * Filled once from every constant when the enum loads, so a lookup by wire name such as
     * "request" returns REQUEST and an unknown name returns null.
     */
    public static final Map<String, ExchangeArgsField> BY_NAME = new HashMap<String, ExchangeArgsField>();

    static {
      for (ExchangeArgsField field : EnumSet.allOf(ExchangeArgsField.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftFieldId;
    public final String fieldName;

    ExchangeArgsField(short thriftFieldId, String fieldName) {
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
  public static final Map<ExchangeArgsField, FieldMetaData> METADATA_MAP;
  static {
    // Requirement byte 3 is Thrift's default requirement, so no code here rejects a struct for a
    // missing field. The finished map is wrapped unmodifiable before it is published.
    Map<ExchangeArgsField, FieldMetaData> tmpMap = new EnumMap<ExchangeArgsField, FieldMetaData>(ExchangeArgsField.class);
    tmpMap.put(ExchangeArgsField.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte)3,
        new FieldValueMetaData((byte)11)));
    tmpMap.put(ExchangeArgsField.REQUEST, new FieldMetaData("request", (byte)3,
        new StructMetaData((byte)12, ExchangeEncryptionKeyRequest.class)));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class, so library code that looks up metadata by struct class
    // finds these two fields.
    FieldMetaData.addStructMetaDataMap(ExchangeEncryptionKeyArgs.class, METADATA_MAP);
  }

  public boolean isSetAuthSessionId() {
    return this.authSessionId != null;
  }

  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public int compareTo(Object o) {
    ExchangeEncryptionKeyArgs other = (ExchangeEncryptionKeyArgs) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts false before true, so an instance lacking authSessionId sorts before one
    // that has it; for example, unset against set gives -1. The string values decide only when
    // both are set.
    lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAuthSessionId()) {
      lastComparison = authSessionId.compareTo(other.authSessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequest()) {
      // comparing two set struct fields always fails
      request.compareTo(other.request);
      throw new NullPointerException();
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (!(o instanceof ExchangeEncryptionKeyArgs))
      return false;
    ExchangeEncryptionKeyArgs that = (ExchangeEncryptionKeyArgs) o;

    // Both unset counts as a match, set on one side only returns false, and two set session ids
    // are compared with String.equals.
    boolean this_present_authSessionId = true && this.isSetAuthSessionId();
    boolean that_present_authSessionId = true && that.isSetAuthSessionId();
    if (this_present_authSessionId || that_present_authSessionId) {
      if (!(this_present_authSessionId && that_present_authSessionId))
        return false;
      if (!this.authSessionId.equals(that.authSessionId))
        return false;
    }
    boolean this_present_request = true && this.isSetRequest();
    boolean that_present_request = true && that.isSetRequest();
    if (this_present_request || that_present_request) {
      if (!(this_present_request && that_present_request))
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
    // The scheme is chosen by the protocol's scheme class, so the same instance can be filled from
    // either a field-tagged or a tuple encoding.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as null and the request prints through its own toString, e.g.
    // exchangeEncryptionKey_args(authSessionId:s1, request:null).
    StringBuilder sb = new StringBuilder("exchangeEncryptionKey_args(");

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

  static {
    // Runs at class load, after SCHEMES has been created by its initializer above, so both entries
    // exist before any read or write can be called.
    SCHEMES.put(StandardScheme.class, new ExchangeArgsStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new ExchangeArgsTupleSchemeFactory());
  }

  public static class ExchangeArgsStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new ExchangeArgsStandardScheme();
    }
  }

  // Writes a header only for set fields, then a stop marker. The reader relies on that marker, not
  // on a field count, to end its loop.
  public static class ExchangeArgsStandardScheme extends StandardScheme {
    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      oprot.writeStructBegin(STRUCT_DESC);

      if (struct.authSessionId != null) {
        oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
        oprot.writeString(struct.authSessionId);
        oprot.writeFieldEnd();
      }
      if (struct.request != null) {
        oprot.writeFieldBegin(REQUEST_FIELD_DESC);
        struct.request.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      // Reads field headers until the stop type. A known id with a mismatched type, or an unknown
      // id, is skipped with TProtocolUtil.skip, so fields added by a newer peer are ignored
      // instead of failing the read. Integer.MAX_VALUE is the depth limit passed to skip.
      iprot.readStructBegin();
      while (true)
      {
        TField schemeField = iprot.readFieldBegin();
        // type 0 ends the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // AUTH_SESSION_ID
            if (schemeField.type == 11) {
              struct.authSessionId = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // REQUEST
            if (schemeField.type == 12) {
              // A fresh request object is created for each occurrence, so a request read earlier
              // is replaced, not merged.
              struct.request = new ExchangeEncryptionKeyRequest();
              struct.request.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        // Called after every field, skipped ones included, so each readFieldBegin is paired with a
        // readFieldEnd.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

    }

  }

  public static class ExchangeArgsTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new ExchangeArgsTupleScheme();
    }
  }

  // Writes no ids or types: a 2-bit presence set comes first, then the set values in fixed order,
  // so both ends must use the same field order and width. For example, with only request set, bit
  // 1 alone is written, followed by the request body and no session id bytes.
  public static class ExchangeArgsTupleScheme extends TupleScheme {
    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      TTupleProtocol tOutputPacket = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetAuthSessionId()) {
        optionals.set(0);
      }
      if (struct.isSetRequest()) {
        optionals.set(1);
      }
      tOutputPacket.writeBitSet(optionals, 2);
      if (struct.isSetAuthSessionId()) {
        tOutputPacket.writeString(struct.authSessionId);
      }
      if (struct.isSetRequest()) {

        struct.request.write(tOutputPacket);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      ExchangeEncryptionKeyArgs struct = (ExchangeEncryptionKeyArgs) base;

      TTupleProtocol tInputPacket = (TTupleProtocol) prot;
      // Width 2 must match writeBitSet above. Bit 0 gates the session id and bit 1 the request,
      // and they are read in the same order they were written.
      BitSet incoming = tInputPacket.readBitSet(2);
      if (incoming.get(0)) {
        struct.authSessionId = tInputPacket.readString();
      }
      if (incoming.get(1)) {
        struct.request = new ExchangeEncryptionKeyRequest();
        struct.request.read(tInputPacket);
      }
    }
  }


  // This and the accessors below delegate to ThriftStructSupport, which resolves ids and values
  // through ExchangeArgsField.
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(ExchangeArgsField.class, fieldId);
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
