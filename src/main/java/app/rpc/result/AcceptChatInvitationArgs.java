/*
 * Holds the single argument of the acceptChatInvitation call, a nested
 * AcceptChatInvitationRequest, and converts it to and from a Thrift protocol. read and write look
 * up a scheme factory in SCHEME_FACTORIES by the protocol's scheme class. The standard scheme
 * writes the field with an id and type tag, and the tuple scheme writes a presence bitset followed
 * by the bare value. The static block fills that map and registers the field metadata when the
 * class is initialised. The field counts as set when request is non-null, and equals, compareTo,
 * toString and both schemes all rely on that null check.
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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class AcceptChatInvitationArgs
        implements TBase, Serializable, Cloneable, Comparable {
  public static final TStruct STRUCT_DESC = new TStruct("acceptChatInvitation_args");
  /**
   * Type 12 is the Thrift struct type and id 1 is the tag; StandardSchemeImpl.read accepts the
   * field only when both of these match.
   */
  public static final TField REQUEST_FIELD_DESC =
      new TField("request", (byte) 12, (short) 1);
  /**
   * Keyed by scheme class, so read and write only work for protocols whose getScheme() returns
   * StandardScheme or TupleScheme; any other key gives a null factory and a NullPointerException.
   */
  public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
  public static final Map<Fields, FieldMetaData> metaDataMap;
  /**
   * Null means the argument is absent: it is left out of both encodings and left null by both
   * readers.
   */
  public AcceptChatInvitationRequest request;

  public AcceptChatInvitationArgs() {}

  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory());
    EnumMap<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
    tmpMap.put(
        Fields.REQUEST,
        new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, AcceptChatInvitationRequest.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the unmodifiable map globally under this class, so generic Thrift code can find
    // the field metadata from the class alone.
    FieldMetaData.addStructMetaDataMap(AcceptChatInvitationArgs.class, metaDataMap);
  }

  @Override
  public int compareTo(Object other) {
    // The cast runs before any class check, so an argument that is not an AcceptChatInvitationArgs
    // throws ClassCastException here.
    AcceptChatInvitationArgs typedOther = (AcceptChatInvitationArgs) other;
    int lastComparison;
    if (!AcceptChatInvitationArgs.class.equals(other.getClass())) {
      lastComparison =
          AcceptChatInvitationArgs.class
              .getName()
              .compareTo(AcceptChatInvitationArgs.class.getName());
      return lastComparison;
    } else {
      // Presence is compared before values: Boolean false sorts before true, so an instance with a
      // null request orders below one that has a request.
      lastComparison = Boolean.valueOf(this.isSetRequest()).compareTo(typedOther.isSetRequest());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetRequest()) {
          // Only reached when both sides have a request, so the nested struct's own ordering
          // decides the result.
          lastComparison = this.request.compareTo(typedOther.request);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        return 0;
      }
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    } else if (other instanceof AcceptChatInvitationArgs) {
      AcceptChatInvitationArgs that = (AcceptChatInvitationArgs) other;
      boolean this_present_request = this.isSetRequest();
      boolean that_present_request = that.isSetRequest();
      // Two instances with null requests are equal; when exactly one is null they are unequal, and
      // otherwise the nested request's equals decides.
      if (!this_present_request && !that_present_request) {
        return true;
      } else if (this_present_request && that_present_request) {
        return this.request.equals(that.request);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public boolean isSetRequest() {
    return this.request != null;
  }

  @Override
  public int hashCode() {
    // Every instance hashes to 0, which agrees with equals but places all instances in one hash
    // bucket.
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = LogBuilder.newBuilder("acceptChatInvitation_args(", "request:");
    // A null request is printed as the text null instead of calling toString on it.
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
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public static class StandardSchemeImpl extends StandardScheme {
    public StandardSchemeImpl() {}

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      AcceptChatInvitationArgs struct1 = (AcceptChatInvitationArgs) struct;
      iprot.readStructBegin();

      // Reads fields until one with type 0 (the Thrift STOP marker), which ends the struct.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          return;
        }

        // Only id 1 carrying a struct is accepted; an unknown id, or id 1 with another type, is
        // skipped whole, so unexpected fields do not break decoding.
        if (schemeField.id == 1 && schemeField.type == 12) {
          // A new request object is created for each occurrence, so a repeated field replaces the
          // earlier value and is not merged into it.
          struct1.request = new AcceptChatInvitationRequest();
          struct1.request.read(iprot);
        } else {
          TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
        }

        iprot.readFieldEnd();
      }
    }

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      AcceptChatInvitationArgs struct1 = (AcceptChatInvitationArgs) struct;
      oprot.writeStructBegin(AcceptChatInvitationArgs.STRUCT_DESC);
      // A null request is written as no field at all, which the reader turns back into null.
      if (struct1.request != null) {
        oprot.writeFieldBegin(AcceptChatInvitationArgs.REQUEST_FIELD_DESC);
        struct1.request.write(oprot);
        oprot.writeFieldEnd();
      }

      // The STOP field is what the reader's type 0 check waits for; without it, reading would run
      // on into the following data.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static class StandardSchemeFactory implements SchemeFactory {
    public StandardSchemeFactory() {}

    @Override
    public IScheme getScheme() {
      return new StandardSchemeImpl();
    }
  }

  public static class TupleSchemeImpl extends TupleScheme {
    public TupleSchemeImpl() {}

    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      AcceptChatInvitationArgs struct1 = (AcceptChatInvitationArgs) struct;
      // The tuple encoding has no field ids, so writer and reader must agree on bit positions and
      // on value order; here bit 0 is request.
      BitSet optionals = new BitSet();
      if (struct1.isSetRequest()) {
        optionals.set(0);
      }

      // Width 1 must match readBitSet(1) on the reading side.
      oprot.writeBitSet(optionals, 1);
      if (struct1.isSetRequest()) {
        struct1.request.write(oprot);
      }
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      TTupleProtocol iprot1 = (TTupleProtocol) iprot;
      AcceptChatInvitationArgs struct1 = (AcceptChatInvitationArgs) struct;
      // A cleared bit leaves request as it was, which is null for a freshly constructed instance.
      BitSet incoming = iprot1.readBitSet(1);
      if (incoming.get(0)) {
        struct1.request = new AcceptChatInvitationRequest();
        struct1.request.read(iprot1);
      }
    }
  }

  public static class TupleSchemeFactory implements SchemeFactory {
    public TupleSchemeFactory() {}

    @Override
    public IScheme getScheme() {
      return new TupleSchemeImpl();
    }
  }

  /**
   * Maps Thrift field ids and names to enum constants; byName is filled by the static block below
   * once all constants exist.
   */
  public static enum Fields implements TFieldIdEnum {
    REQUEST((short) 1, "request");

    public static final Map<String, Fields> byName = new HashMap();
    public final short thriftFieldId;
    public final String fieldName;

    private Fields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return this.thriftFieldId;
    }

    @Override
    public String getFieldName() {
      return this.fieldName;
    }

    static {
      Iterator iterator = EnumSet.allOf(Fields.class).iterator();

      while (iterator.hasNext()) {
        Fields field = (Fields) iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }

  /**
   * These reflective accessors, deepCopy and clear all delegate to ThriftStructSupport, passing
   * either this struct or the Fields enum class.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return ThriftStructSupport.fieldForId(Fields.class, fieldId);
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
