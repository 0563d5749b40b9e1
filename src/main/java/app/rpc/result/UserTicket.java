/*
 * Holds a friend ticket's id string and moves it on and off the wire. The only field is id (field
 * id 1), and a null id counts as unset. read and write look up the protocol's scheme in SCHEMES.
 * The standard scheme writes a tagged field ended by STOP. The tuple scheme writes a one-bit
 * presence mask followed by the id when it is set. equals, hashCode and compareTo look only at
 * whether id is set and at its value.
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
import org.apache.thrift.TBaseHelper;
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
 * A ticket for adding the user as a friend (generateUserTicket), shown as the user's QR code and
 * link; id is the ticket's id.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class UserTicket implements TBase<UserTicket, UserTicket.Fields>, Serializable, Cloneable, Comparable<UserTicket> {
  // The wire struct is named "Ticket", which differs from the Java class name.
  public static final TStruct STRUCT_DESC = new TStruct("Ticket");
  // Type 11 is TType.STRING, with field id 1.
  public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);

  // Only the standard and tuple scheme kinds are mapped; read and write choose between them by the
  // protocol's getScheme().
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
  }

  // null means unset; isSetId and both schemes test for null.
  public String id;

  public UserTicket() {
  }

  /** Copies other; collections are copied, nested structs are shared. */
  public UserTicket(UserTicket other) {
    // A String is immutable, so sharing it leaves the two tickets independent.
    this.id = other.id;
  }

  public UserTicket deepCopy() {
    return new UserTicket(this);
  }

  public void clear() {
    // Unsets id.
    this.id = null;
  }

  public boolean isSetId() {
    return this.id != null;
  }

  /** Checks the fields a peer must send; this struct has no required fields. */
  public void validate() throws TException {
  }

  public Fields fieldForId(int fieldId) {
    // Any id other than 1 gives null.
    return Fields.findByThriftId(fieldId);
  }

  public boolean isSet(Fields field) {
    // A null field throws NullPointerException, because Java's switch rejects a null enum.
    switch (field) {
      case ID:
        return isSetId();
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public Object getFieldValue(Fields field) {
    switch (field) {
      case ID:
        return this.id;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  public void setFieldValue(Fields field, Object value) {
    switch (field) {
      case ID:
        // A null value unsets id. A value that is not a String fails its cast with
        // ClassCastException.
        this.id = (String) value;
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(field));
    }
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof UserTicket)) {
      return false;
    }
    // Equality is defined as compareTo returning 0.
    return compareTo((UserTicket) that) == 0;
  }

  @Override
  public int hashCode() {
    // With id unset the list is empty and the hash is 1. With id set the hash is 31 +
    // id.hashCode().
    List<Object> list = new ArrayList<Object>();
    if (isSetId()) {
      list.add(this.id);
    }
    return list.hashCode();
  }

  public int compareTo(UserTicket other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    int lastComparison;
    // An unset id sorts before a set one, and the strings are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId() && (lastComparison = TBaseHelper.compareTo(this.id, other.id)) != 0) {
      return lastComparison;
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // A fresh scheme object is made on every call.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserTicket(");
    sb.append("id:").append(this.id);
    sb.append(")");
    return sb.toString();
  }

  private static class StandardSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new UserTicketStandardScheme();
    }
  }

  private static class UserTicketStandardScheme extends StandardScheme<UserTicket> {
    /**
     * Unknown ids and a wrongly typed id field are skipped. If no id arrives, the struct keeps the
     * id it held before.
     */
    public void read(TProtocol iprot, UserTicket struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // ID
            if (schemeField.type == TType.STRING) {
              String _v = iprot.readString();
              struct.id = _v;
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write(TProtocol oprot, UserTicket struct) throws TException {
      // With id unset, only the struct frame and STOP are written.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(struct.id);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TupleSchemeFactory implements SchemeFactory {
    public IScheme getScheme() {
      return new UserTicketTupleScheme();
    }
  }

  private static class UserTicketTupleScheme extends TupleScheme<UserTicket> {
    /**
     * The mask is one bit wide; bit 0 means the id string follows.
     */
    public void write(TProtocol prot, UserTicket struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetId()) {
        oprot.writeString(struct.id);
      }
    }

    /**
     * Must read the same one-bit mask width that write used, since the tuple form carries no field
     * ids.
     */
    public void read(TProtocol prot, UserTicket struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        String _v = iprot.readString();
        struct.id = _v;
      }
    }
  }

  // ID has thrift id 1 and wire name "id".
  public enum Fields implements TFieldIdEnum {
    ID((short) 1, "id");

    /**
     * Filled once from all the constants, so findByName("id") returns ID.
     */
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

    /**
     * Returns null for any id other than 1.
     */
    public static Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ID;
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
