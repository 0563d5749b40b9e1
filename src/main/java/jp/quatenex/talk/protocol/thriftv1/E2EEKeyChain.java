/*
 * Thrift struct wrapping a list of E2EEKey entries under field id 1. Keys reach the list either
 * one at a time through addKey or all at once through read, which replaces any earlier list; write
 * emits each entry by calling its own write, in list order.
 */
package jp.quatenex.talk.protocol.thriftv1;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.thrift.TException;
import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransportException;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TFieldIdEnum;

public final class E2EEKeyChain implements TBase
{
    private static final TStruct STRUCT_DESC = new TStruct("E2EEKeyChain");
    private static final TField KEYCHAIN_FIELD_DESC = new TField("keychain", (byte) 15, (short) 1);
    /**
     * Null until the first addKey or a read of field 1; getKeychain returns this live Vector, so
     * callers may get null, and changes they make affect what write sends.
     */
    private Vector keychain;

    public final void addKey(E2EEKey e)
    {
        // The list is created lazily, so a chain that never had a key stays null and write leaves
        // the field out.
        if (null == this.keychain)
        {
            this.keychain = new Vector();
        }
        this.keychain.addElement(e);
    }

    public final Vector getKeychain()
    {
        return this.keychain;
    }

    @Override
    public final boolean equals(Object other) {
    	throw new RuntimeException("skipped by sampleuser");
    }

    @Override
    public final void read(TProtocol iprot) throws TException
    {
        TField field = null;
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            if (field.type == 0)
            {
                break;
            }
            switch (field.id)
            {
                case 1:
                    if (field.type == 15)
                    {
                        TList list = iprot.readListBegin();
                        // A new Vector sized to the declared count replaces the old one, so keys
                        // added earlier are dropped; each element is a nested struct read in place
                        // by E2EEKey.read.
                        this.keychain = new Vector(list.size);
                        for (int i = 0; i < list.size; i++)
                        {
                            E2EEKey key = new E2EEKey();
                            key.read(iprot);
                            this.keychain.addElement(key);
                        }
                    }
                    else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
        }
        iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot) throws TException
    {
        oprot.writeStructBegin(STRUCT_DESC);
        // A null list omits the field entirely, while an empty non-null list is written as a list
        // of zero length.
        if (null != this.keychain)
        {
            TField field = KEYCHAIN_FIELD_DESC;
            oprot.writeFieldBegin(field);
            // Element type 12 is Thrift's struct type, matching the E2EEKey entries; any other
            // object in the Vector would fail the cast below with a ClassCastException.
            TList _list = new TList((byte) 12, this.keychain.size());
            oprot.writeListBegin(_list);
            Enumeration keys = this.keychain.elements();
            while (keys.hasMoreElements())
            {
                E2EEKey key = (E2EEKey)keys.nextElement();
                key.write(oprot);
            }
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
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
