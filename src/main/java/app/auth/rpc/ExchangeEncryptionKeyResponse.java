/*
 * Holds two optional strings, publicKey and nonce, as a Thrift struct and converts them to and
 * from the wire in two encodings. read and write look up the protocol's scheme class in
 * SERIALIZATION_SCHEMES and pass the struct to a new StandardScheme or TupleScheme object, which
 * reads or writes the public fields directly. The field enum and META_DATA_MAP describe the same
 * two fields by id and name. The static block registers that metadata with Thrift's FieldMetaData
 * under this class. The generic field accessors at the end delegate to ThriftStructSupport.
 */
package app.auth.rpc;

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

public class ExchangeEncryptionKeyResponse implements TBase, java.io.Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("ExchangeEncryptionKeyResponse");

  /**
   * These are the wire descriptors for the standard scheme: each field carries id 1 or 2 and type
   * 11, the Thrift string type, and the reader matches on the same id and type pair.
   */
  public static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 11, (short)1);
  public static final TField NONCE_FIELD_DESC = new TField("nonce", (byte) 11, (short)2);

  /**
   * Keyed by scheme class so that read and write can choose an encoder from the protocol's
   * getScheme(). Only the standard and tuple schemes are registered; any other class gets null
   * here, and the call then fails with a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SERIALIZATION_SCHEMES = new HashMap<>();
  static {
    SERIALIZATION_SCHEMES.put(StandardScheme.class, new ExchangeEncryptionKeyResponseStandardSchemeFactory());
    SERIALIZATION_SCHEMES.put(TupleScheme.class, new ExchangeEncryptionKeyResponseTupleSchemeFactory());
  }

  /**
   * Both fields are public and nullable, and null means absent: both writers leave a null field
   * out instead of encoding it.
   */
  public String publicKey;
  public String nonce;

  /** The set of fields this struct contains. */
  public enum ExchangeEncryptionKeyResponseField implements TFieldIdEnum {
    PUBLIC_KEY((short)1, "publicKey"),
    NONCE((short)2, "nonce");

    /**
     * Filled once by the enum's static block, so a member can be found by its wire name; for
     * example, BY_NAME.get("nonce") gives NONCE.
     */
    public static final Map<String, ExchangeEncryptionKeyResponseField> BY_NAME = new HashMap<String, ExchangeEncryptionKeyResponseField>();

    static
    {
        for (ExchangeEncryptionKeyResponseField field : EnumSet.allOf(ExchangeEncryptionKeyResponseField.class)) {
            BY_NAME.put(field.fieldName, field);
        }
    }

    public final short thriftFieldId;
    public final String fieldName;

    ExchangeEncryptionKeyResponseField(short thriftFieldId, String fieldName) {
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

    public static final Map<ExchangeEncryptionKeyResponseField, FieldMetaData> META_DATA_MAP;
    static {
      // The EnumMap keeps its entries in declaration order, PUBLIC_KEY then NONCE. It is wrapped
      // as unmodifiable before being published, so callers cannot change the shared metadata.
      final Map<ExchangeEncryptionKeyResponseField, FieldMetaData> tmpMap = new EnumMap<ExchangeEncryptionKeyResponseField, FieldMetaData>(ExchangeEncryptionKeyResponseField.class);
      tmpMap.put(ExchangeEncryptionKeyResponseField.PUBLIC_KEY, new FieldMetaData("publicKey",
          (byte) 3,
          new FieldValueMetaData((byte) 11)));
      tmpMap.put(ExchangeEncryptionKeyResponseField.NONCE, new FieldMetaData("nonce",
          (byte) 3,
          new FieldValueMetaData((byte) 11)));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      // Registers the map globally under this class when the class is initialized, so Thrift's
      // metadata lookup by class can find these two fields.
      FieldMetaData.addStructMetaDataMap(
          ExchangeEncryptionKeyResponse.class,
          META_DATA_MAP);
  }

  public ExchangeEncryptionKeyResponse() {
  }

  @Override
  public boolean equals(Object that) {
      throw new RuntimeException("thrift compaction");
  }

  @Override
  public int hashCode() {
      return 0;
  }

  @Override
  public int compareTo(Object other) {
    throw new RuntimeException("thrift compaction");
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's getScheme() decides which factory is used, and each call creates a new scheme
    // object, so no decoding state is shared between calls.
    SERIALIZATION_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SERIALIZATION_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces ExchangeEncryptionKeyResponse(publicKey:..., nonce:...) with the stored values as
    // they are, and the word null for an absent field.
    StringBuilder sb = new StringBuilder("ExchangeEncryptionKeyResponse(");

    sb.append("publicKey:");
    if (this.publicKey == null) {
      sb.append("null");
    } else {
      sb.append(this.publicKey);
    }
    sb.append(", ");
    sb.append("nonce:");
    if (this.nonce == null) {
      sb.append("null");
    } else {
      sb.append(this.nonce);
    }
    sb.append(")");
    return sb.toString();
  }

  public static class ExchangeEncryptionKeyResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new ExchangeEncryptionKeyResponseStandardScheme();
    }
  }

  public static class ExchangeEncryptionKeyResponseStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // Fields are matched by id and may arrive in any order. A known id that carries a type
        // other than string is skipped instead of read. An unknown id falls to default and is
        // skipped too, so extra fields from a newer peer do not break decoding. A field missing
        // from the input keeps whatever value the struct already held.
        switch (schemeField.id) {
          case 1: // PUBLIC_KEY
            if (schemeField.type == 11) {
              struct.publicKey = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          case 2: // NONCE
            if (schemeField.type == 11) {
              struct.nonce = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        // Every field must be closed before the next readFieldBegin, including fields that were
        // skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;

      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is left out entirely, while an empty string is not null and is still written.
      if (struct.publicKey != null) {
        oprot.writeFieldBegin(PUBLIC_KEY_FIELD_DESC);
        oprot.writeString(struct.publicKey);
        oprot.writeFieldEnd();
      }
      if (struct.nonce != null) {
        oprot.writeFieldBegin(NONCE_FIELD_DESC);
        oprot.writeString(struct.nonce);
        oprot.writeFieldEnd();
      }
      // The stop marker is what the reader's type 0 check breaks on; without it, a reader would
      // carry on consuming bytes that come after this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class ExchangeEncryptionKeyResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new ExchangeEncryptionKeyResponseTupleScheme();
    }
  }

  public static class ExchangeEncryptionKeyResponseTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple encoding has no per-field tags. A 2-bit presence mask comes first, with bit 0
      // for publicKey and bit 1 for nonce, and then only the present values follow, in that fixed
      // order. For example, with publicKey null and nonce set, the mask has only bit 1 set and is
      // followed by the nonce string alone.
      BitSet optionals = new BitSet();
      if (struct.publicKey != null) {
        optionals.set(0);
      }
      if (struct.nonce != null) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.publicKey != null) {
        oprot.writeString(struct.publicKey);
      }
      if (struct.nonce != null) {
        oprot.writeString(struct.nonce);
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      ExchangeEncryptionKeyResponse struct = (ExchangeEncryptionKeyResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // This must mirror the writer exactly: first the 2-bit mask, then the strings in the same
      // order. A field whose bit is clear is not touched, so reading into a reused object keeps
      // its old value.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.publicKey = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.nonce = iprot.readString();
      }
    }
  }


  /**
   * These TBase members delegate to ThriftStructSupport. fieldForId passes this struct's field
   * enum class, whose members carry ids 1 and 2.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(ExchangeEncryptionKeyResponseField.class, fieldId);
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
