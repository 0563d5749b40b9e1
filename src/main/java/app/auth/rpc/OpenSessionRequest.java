/*
 * Holds a string-to-string map and moves it to and from Thrift wire data in two encodings. The
 * read and write methods look up a factory in SCHEMES by the protocol's scheme class and hand the
 * work to the scheme it makes. The standard scheme writes tagged fields closed by a stop marker.
 * The tuple scheme writes a presence bitset followed by the bare values. Field metadata built in a
 * static block is registered with FieldMetaData under this class, and generic field access,
 * copying and clearing are passed on to ThriftStructSupport.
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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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

public class OpenSessionRequest implements TBase<OpenSessionRequest, OpenSessionRequest.OpenSessionRequestFields>, Serializable, Cloneable, Comparable<OpenSessionRequest> {
  public static final TStruct STRUCT_DESC = new TStruct("OpenSessionRequest");
  /**
   * Descriptor for field id 1. Its type code 13 is the one the standard reader checks before
   * calling readMapBegin, so the writer and reader agree on it.
   */
  public static final TField META_DATA_FIELD_DESC = new TField("metaData", (byte) 13, (short) 1);

  /**
   * Keyed by scheme class, so read and write pick the encoding from whatever iprot.getScheme() or
   * oprot.getScheme() returns. A scheme class not put here yields null from get, and the call then
   * fails with a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
  static {
    SCHEMES.put(StandardScheme.class, new OpenSessionRequestStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new OpenSessionRequestTupleSchemeFactory());
  }

  /**
   * Null means the field is unset. Both writers then omit it, and both readers leave it as it was
   * when the input does not carry it.
   */
  public Map<String, String> metaData;

  /**
   * The fields of this structure
   */
  public enum OpenSessionRequestFields implements TFieldIdEnum {
    META_DATA((short) 1, "metaData");

    /**
     * Lookup from wire field name to constant, filled once from every constant when the enum class
     * loads.
     */
    public static final Map<String, OpenSessionRequestFields> BY_NAME = new HashMap<>();

    static {
      for (OpenSessionRequestFields field : EnumSet.allOf(OpenSessionRequestFields.class)) {
        BY_NAME.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    OpenSessionRequestFields(short thriftId, String fieldName) {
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

  public static final Map<OpenSessionRequestFields, FieldMetaData> META_DATA_MAP;
  static {
    Map<OpenSessionRequestFields, FieldMetaData> tmpMap = new EnumMap<>(OpenSessionRequestFields.class);
    // Describes the field as a map whose keys and values are both type 11, the code the writers
    // use for strings.
    tmpMap.put(OpenSessionRequestFields.META_DATA, new FieldMetaData("metaData", (byte) 3,
        new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Registers the unmodifiable map under this class, so the metadata is reachable through
    // FieldMetaData as well as through META_DATA_MAP.
    FieldMetaData.addStructMetaDataMap(OpenSessionRequest.class, META_DATA_MAP);
  }

  public OpenSessionRequest() {
  }

  @Override
  public int compareTo(OpenSessionRequest other) {
    throw new RuntimeException("thrift compaction");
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
  public void read(TProtocol iprot) throws TException {
    // The scheme factory builds a new scheme object on every call, and that object fills this
    // instance in place.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OpenSessionRequest(");

    sb.append("metaData:");
    // A null map prints as the word null rather than as an empty map, so an unset field and an
    // empty one can be told apart in logs.
    if (this.metaData == null) {
      sb.append("null");
    } else {
      sb.append(this.metaData);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class OpenSessionRequestStandardSchemeFactory implements SchemeFactory {
    @Override
    public OpenSessionRequestStandardScheme getScheme() {
      return new OpenSessionRequestStandardScheme();
    }
  }

  public static class OpenSessionRequestStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      OpenSessionRequest tstructc = (OpenSessionRequest) struct;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        // Field id 1 is the only known field. It is read as a map only when the wire type matches;
        // otherwise it is skipped so the stream stays aligned.
        if (schemeField.id == 1) { // META_DATA
          if (schemeField.type == 13) {
            TMap iterable = iprot.readMapBegin();
            // The capacity is twice the announced count so that HashMap's default 0.75 load factor
            // does not force a rehash. For example, a count of 3 gives capacity 6, which holds 4.5
            // entries before resizing. If a key repeats, the later value replaces the earlier one.
            tstructc.metaData = new HashMap<>(2 * iterable.size);
            for (int i = 0; i < iterable.size; ++i) {
              String listElement2_ = iprot.readString();
              String listElement4_ = iprot.readString();
              tstructc.metaData.put(listElement2_, listElement4_);
            }
            iprot.readMapEnd();
          } else {
            // Skipping by the wire type consumes the whole value, nested values included, and
            // leaves metaData as it was.
            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
          }
        }
        else {
          // Unknown field ids are skipped instead of failing, so data written with extra fields
          // still reads.
          TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      OpenSessionRequest tstructc = (OpenSessionRequest) struct;
      TStruct STRUCT_DESC = OpenSessionRequest.STRUCT_DESC;
      oprot.writeStructBegin(OpenSessionRequest.STRUCT_DESC);
      // With a null map nothing but the stop marker is written, and a reader then leaves metaData
      // untouched.
      if (tstructc.metaData != null) {
        oprot.writeFieldBegin(META_DATA_FIELD_DESC);
        // The header carries the key type, the value type and the entry count. The reader loops
        // exactly that many times, so the count must match the pairs written.
        oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, tstructc.metaData.size()));
        for (Map.Entry listerator3 : tstructc.metaData.entrySet()) {
          oprot.writeString((String) listerator3.getKey());
          oprot.writeString((String) listerator3.getValue());
        }
        oprot.writeMapEnd();
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct; the reader's loop breaks when it sees type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static class OpenSessionRequestTupleSchemeFactory implements SchemeFactory {
    @Override
    public OpenSessionRequestTupleScheme getScheme() {
      return new OpenSessionRequestTupleScheme();
    }
  }

  public static class OpenSessionRequestTupleScheme extends TupleScheme {
    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      OpenSessionRequest tstructx = (OpenSessionRequest) struct;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether metaData is present.
      BitSet optionals = new BitSet();
      if (tstructx.metaData != null)
        optionals.set(0);
      // Written with a width of 1. The reader passes the same width to readBitSet, and the two
      // must stay equal.
      oprot.writeBitSet(optionals, 1);
      if (tstructx.metaData != null) {
        // Unlike the standard scheme, no type codes go out, only the count and then key and value
        // strings in turn, so the reader must already know the layout.
        oprot.writeI32(tstructx.metaData.size());
        for (Map.Entry listerator1 : tstructx.metaData.entrySet()) {
          oprot.writeString((String) listerator1.getKey());
          oprot.writeString((String) listerator1.getValue());
        }
      }
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      OpenSessionRequest tstructx = (OpenSessionRequest) struct;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads back the one-bit mask written by the tuple writer. When bit 0 is clear, metaData
      // keeps its current value.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // This count sizes the map the same way as the standard reader. A negative count makes
          // the HashMap constructor throw IllegalArgumentException.
          int i = iprot.readI32();
          tstructx.metaData = new HashMap<>(2 * i);
          for (int i_ = 0; i_ < i; i_++) {
            String listElement5_ = iprot.readString();
            String listElement6_ = iprot.readString();
            tstructx.metaData.put(listElement5_, listElement6_);
          }
        }
      }
    }

  }


  public OpenSessionRequestFields fieldForId(int fieldId) {
    // Resolves a numeric field id to its enum constant through the shared helper; for this struct
    // only id 1 is defined.
    return ThriftStructSupport.fieldForId(OpenSessionRequestFields.class, fieldId);
  }

  public boolean isSet(OpenSessionRequestFields field) {
    return ThriftStructSupport.isSet(this, field);
  }

  public Object getFieldValue(OpenSessionRequestFields field) {
    return ThriftStructSupport.getFieldValue(this, field);
  }

  public void setFieldValue(OpenSessionRequestFields field, Object value) {
    ThriftStructSupport.setFieldValue(this, field, value);
  }

  public OpenSessionRequest deepCopy() {
    // The copy is made by ThriftStructSupport, not by this class's schemes.
    return ThriftStructSupport.deepCopy(this);
  }

  public void clear() {
    // Resets fields through the shared helper.
    ThriftStructSupport.clear(this);
  }
}
