/*
 * Converts a struct to and from a Thrift TProtocol stream. The struct holds a nested Contact at id
 * 1, a string at id 10, an enum code at id 11 and a string at id 12. read fills fields from
 * whatever ids arrive, while write emits only the non-null fields followed by a stop marker. The
 * generic TBase accessors hand off to ThriftStructSupport.
 */
package jp.quatenex.talk.protocol.thriftv1;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.TBase;
import app.rpc.result.ThriftStructSupport;
import app.rpc.result.Contact;
import org.apache.thrift.TFieldIdEnum;

public final class ContactRegistration
  implements TBase
{
  /**
   * Each descriptor pairs a name with its Thrift wire type (11 string, 8 i32, 12 struct) and field
   * id; write uses them, while read matches ids itself.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ContactRegistration");
  private static final TField LUID_FIELD_DESC = new TField("luid", (byte)11, (short)10);
  private static final TField CONTACT_TYPE_FIELD_DESC = new TField("contactType", (byte)8, (short)11);
  private static final TField CONTACT_KEY_FIELD_DESC = new TField("contactKey", (byte)11, (short)12);
  private static final TField CONTACT_FIELD_DESC = new TField("contact", (byte)12, (short)1);
  private String luid;
  private ContactType contactType;
  private String contactKey;
  private Contact contact;

  public final String getLuid()
  {
    return this.luid;
  }

  public final Contact getContact() {
    return this.contact;
  }

  @Override
  public final void read(TProtocol protocol) throws TException
  {
    protocol.readStructBegin();

    while (true) {
      TField field = protocol.readFieldBegin();
      // a STOP field ends the struct
      if (field.type == 0)
        break;
      // Each id is accepted only with its expected wire type; a mismatched value is skipped so the
      // stream stays aligned for the next field.
      switch (field.id) {
      case 10:
        if (field.type == 11)
          this.luid = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 11:
        // An unknown code, e.g. 12, makes fromValue return null, so contactType stays null and
        // write later leaves it out.
        if (field.type == 8)
          this.contactType = ContactType.fromValue(protocol.readI32());
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 12:
        if (field.type == 11)
          this.contactKey = protocol.readString();
        else
          TProtocolUtil.skip(protocol, field.type);
        break;
      case 1:
        if (field.type == 12) {
          // A new Contact is built each time id 1 appears, so a repeated id 1 replaces the earlier
          // one.
          this.contact = new Contact();
          this.contact.read(protocol);
        } else
          TProtocolUtil.skip(protocol, field.type);
        break;
      // Unknown ids are skipped by their wire type, so reading continues past them.
      default:
        TProtocolUtil.skip(protocol, field.type);
      }
    }

    protocol.readStructEnd();
  }

  @Override
  public final void write(TProtocol protocol) throws TException
  {
    protocol.writeStructBegin(STRUCT_DESC);
    // Fields go out in id order 1, 10, 11, 12, and any null field is omitted entirely.
    if (this.contact != null) {
      protocol.writeFieldBegin(CONTACT_FIELD_DESC);
      this.contact.write(protocol);
    }
    if (this.luid != null) {
      protocol.writeFieldBegin(LUID_FIELD_DESC);
      protocol.writeString(this.luid);
    }
    if (this.contactType != null) {
      protocol.writeFieldBegin(CONTACT_TYPE_FIELD_DESC);
      protocol.writeI32(this.contactType.getValue());
    }
    if (this.contactKey != null) {
      protocol.writeFieldBegin(CONTACT_KEY_FIELD_DESC);
      protocol.writeString(this.contactKey);
    }
    // The stop field is what ends the loop in read, which breaks on type 0.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public final boolean equals(Object paramObject) {
    throw new RuntimeException("skipped by jdoe");
  }

  public int compareTo(Object other) {
    return ThriftStructSupport.compareTo(this, other);
  }

  public TFieldIdEnum fieldForId(int fieldId) {
    return null;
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
