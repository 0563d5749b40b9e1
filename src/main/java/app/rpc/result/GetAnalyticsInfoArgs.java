/*
 * Holds the argument struct of getAnalyticsInfo, which has no fields, and moves it to and from
 * Thrift protocols. read and write look up the protocol's scheme class in SCHEMES and hand the
 * work to one of two encoders. The standard scheme writes only a struct header and a stop marker,
 * and it skips every field it reads. The tuple scheme writes and reads a bit set of width zero.
 * With no fields, equality, ordering and hashing depend only on the runtime class, and the Fields
 * enum has no constants.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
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

/**
 * Arguments of getAnalyticsInfo, which takes none.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class GetAnalyticsInfoArgs implements TBase<GetAnalyticsInfoArgs, GetAnalyticsInfoArgs.Fields>, Serializable, Cloneable, Comparable<GetAnalyticsInfoArgs> {
  // Descriptor handed to writeStructBegin by the standard scheme.
  public static final TStruct STRUCT_DESC = new TStruct("getAnalyticsInfo_args");

  // Maps the scheme class a protocol reports from getScheme to the factory for the matching
  // encoder, and is filled once in the static block below. A protocol that reports any other
  // scheme class finds no entry, so get returns null and read or write fails with a
  // NullPointerException.
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }


  public GetAnalyticsInfoArgs() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public GetAnalyticsInfoArgs(GetAnalyticsInfoArgs other) {
  }

  // The copy constructor has nothing to copy, so the result is a fresh instance that compares
  // equal to this one.
  public GetAnalyticsInfoArgs deepCopy() {
    return new GetAnalyticsInfoArgs(this);
  }

  // Nothing to reset, since the struct holds no values.
  public void clear() {
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  // Fields.findByThriftId returns null for every id because the enum is empty, so this does too.
  public Fields fieldForId(int fieldId) {
    return Fields.findByThriftId(fieldId);
  }

  // Fields has no constants, so the only value that can arrive here is null, and a Java switch on
  // a null enum throws NullPointerException before the default branch runs.
  public boolean isSet(Fields field) {
    switch (field) {
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Same dispatch as isSet, with the same outcome for a null field.
  public Object getFieldValue(Fields field) {
    switch (field) {
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  // Same dispatch as isSet; value is never looked at.
  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    // Any two instances compare equal, so only the type is checked, and instanceof is also false
    // for null.
    if (!(that instanceof GetAnalyticsInfoArgs)) {
      return false;
    }
    return compareTo((GetAnalyticsInfoArgs) that) == 0;
  }

  @Override
  public int hashCode() {
    // The list stays empty, and an empty List hashes to 1, so every instance has hash code 1,
    // which agrees with equals.
    List<Object> list = new ArrayList<Object>();
    return list.hashCode();
  }

  public int compareTo(GetAnalyticsInfoArgs other) {
    // Instances of different runtime classes, such as a subclass, are ordered by class name;
    // otherwise there is nothing to compare and the result is 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetAnalyticsInfoArgs(");
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new GetAnalyticsInfoArgsStandardScheme();
    }
  }

  private static class GetAnalyticsInfoArgsStandardScheme extends StandardScheme<GetAnalyticsInfoArgs> {
    public void read(TProtocol iprot, GetAnalyticsInfoArgs struct) throws TException {
      iprot.readStructBegin();
      // Reads field headers until the STOP marker. Each field a peer sends is skipped by its type,
      // so the stream stays aligned for whatever follows the struct.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, GetAnalyticsInfoArgs struct) throws TException {
      // Only the header and the stop marker are written, so the encoded struct carries no fields.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new GetAnalyticsInfoArgsTupleScheme();
    }
  }

  private static class GetAnalyticsInfoArgsTupleScheme extends TupleScheme<GetAnalyticsInfoArgs> {
    public void write(TProtocol prot, GetAnalyticsInfoArgs struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      // A width of 0 carries no presence bits, and the reader must pass the same width 0 for the
      // two sides to agree.
      oprot.writeBitSet(optionals, 0);
    }

    public void read(TProtocol prot, GetAnalyticsInfoArgs struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bit set is read only to consume what write sent; nothing on struct changes.
      BitSet incoming = iprot.readBitSet(0);
    }
  }

  public enum Fields implements TFieldIdEnum {
    ;

    private static final Map<String, Fields> byName = new HashMap<String, Fields>();
    static {
      for (Fields field : EnumSet.allOf(Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    Fields(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        default:
          return null;
      }
    }

    public static Fields findByName(String name) {
      return byName.get(name);
    }

    public short getThriftFieldId() {
      return thriftId;
    }

    public String getFieldName() {
      return fieldName;
    }
  }
}
