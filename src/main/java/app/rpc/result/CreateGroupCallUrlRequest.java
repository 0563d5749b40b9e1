package app.rpc.result;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Request carrying one optional string, title, as field id 1. A null title means the field is
 * absent on the wire.
 */
public class CreateGroupCallUrlRequest implements TBase, Serializable, Cloneable, Comparable<CreateGroupCallUrlRequest> {
  public static final TStruct STRUCT_DESC = new TStruct("CreateGroupCallUrlRequest");

  public static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)1);

  /**
   * The map is keyed by scheme class. read and write look up the key returned by the protocol's
   * a(), so a key other than the two registered below yields null and fails on the following a()
   * call.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    schemes.put(StandardScheme.class, new CreateGroupCallUrlRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateGroupCallUrlRequestTupleSchemeFactory());
  }

  public String title;

  /** The set of fields this struct contains. */
  public enum CreateGroupCallUrlRequestField implements TFieldIdEnum {
    /**
     * Id 1 must match TITLE_FIELD_DESC and case 1 in the standard reader, or title is skipped as
     * unknown on read.
     */
    TITLE((short)1, "title");

    /**
     * Filled once from every constant when the enum initialises, keyed by the wire field name.
     */
    public static final Map<String, CreateGroupCallUrlRequestField> byName = new HashMap<String, CreateGroupCallUrlRequestField>();

    static {
      for (CreateGroupCallUrlRequestField field : EnumSet.allOf(CreateGroupCallUrlRequestField.class)) {
        byName.put(field.fieldName, field);
      }
    }

    public final short thriftId;
    public final String fieldName;

    CreateGroupCallUrlRequestField(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }
  }

  public static final Map<CreateGroupCallUrlRequestField, FieldMetaData> metaDataMap;
  static {
    Map<CreateGroupCallUrlRequestField, FieldMetaData> tmpMap = new EnumMap<CreateGroupCallUrlRequestField, FieldMetaData>(CreateGroupCallUrlRequestField.class);
    tmpMap.put(CreateGroupCallUrlRequestField.TITLE, new FieldMetaData("title", (byte)3, 
        new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
  }

  static {
    // Registers this class's field metadata under its Class object when the class initialises.
    FieldMetaData.d.put(CreateGroupCallUrlRequest.class, metaDataMap);
  }

  public CreateGroupCallUrlRequest() {
  }

  public CreateGroupCallUrlRequest(
    String title)
  {
    this();
    // Null is accepted here and simply leaves the field unsent.
    this.title = title;
  }

  public int compareTo(CreateGroupCallUrlRequest other) {
    throw new RuntimeException("thrift compaction");
  }

  public void read(TProtocol iprot) {
    // Each call builds a new scheme object through the factory found for this protocol.
    schemes.get(iprot.a()).a().b(iprot, this);
  }

  public void write(TProtocol oprot) {
    schemes.get(oprot.a()).a().a(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CreateGroupCallUrlRequest(");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    throw new RuntimeException("thrift compaction");
  }

  

  public static class CreateGroupCallUrlRequestStandardSchemeFactory implements SchemeFactory {
    public CreateGroupCallUrlRequestStandardScheme a() {
      return new CreateGroupCallUrlRequestStandardScheme();
    }
  }

  public static class CreateGroupCallUrlRequestStandardScheme extends StandardScheme<CreateGroupCallUrlRequest> {

    public void b(TProtocol iprot, CreateGroupCallUrlRequest struct) {
      TField schemeField;
      iprot.t();
      // Reads fields until one whose b is 0. Any id other than 1, or id 1 with a type other than
      // 11, is skipped rather than rejected. A repeated id 1 overwrites the earlier value, and an
      // absent one leaves title as it was.
      while (true)
      {
        schemeField = iprot.f();
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // TITLE
            if (schemeField.b == 11) {
              struct.title = iprot.s();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.b, Integer.MAX_VALUE);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.b, Integer.MAX_VALUE);
        }
        iprot.g();
      }
      iprot.u();

    }

    public void a(TProtocol oprot, CreateGroupCallUrlRequest struct) {
      oprot.writeStructBegin(STRUCT_DESC);
      // A null title is omitted entirely, so a reader leaves its own title untouched rather than
      // setting it to null.
      if (struct.title != null) {
        oprot.writeFieldBegin(TITLE_FIELD_DESC);
        oprot.writeString(struct.title);
        oprot.A();
      }
      oprot.B();
      oprot.P();
    }

  }

  public static class CreateGroupCallUrlRequestTupleSchemeFactory implements SchemeFactory {
    public CreateGroupCallUrlRequestTupleScheme a() {
      return new CreateGroupCallUrlRequestTupleScheme();
    }
  }

  public static class CreateGroupCallUrlRequestTupleScheme extends TupleScheme<CreateGroupCallUrlRequest> {

    @Override
    public void a(TProtocol prot, CreateGroupCallUrlRequest struct) {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The presence bits are written before any value. Bit 0 stands for title, and the width 1
      // must equal the readBitSet(1) width in the reader.
      BitSet optionals = new BitSet();
      if (struct.title != null) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.title != null) {
        oprot.writeString(struct.title);
      }
    }

    @Override
    public void b(TProtocol prot, CreateGroupCallUrlRequest struct) {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // A clear bit leaves any earlier title in place.
      if (incoming.get(0)) {
        struct.title = iprot.s();
      }
    }
  }

}
