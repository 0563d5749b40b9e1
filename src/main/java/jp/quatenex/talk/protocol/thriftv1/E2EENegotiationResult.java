/*
 * Thrift struct holding a set of allowed E2EEAllowedType values (field 1) and an E2EEPublicKey
 * (field 2). It has no setters, so these values are filled only by read; write mirrors read and
 * emits each field only when it is non-null.
 */
package jp.quatenex.talk.protocol.thriftv1;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.thrift.TException;
import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransportException;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TFieldIdEnum;

public final class E2EENegotiationResult implements TBase
{
    private static final TStruct STRUCT_DESC = new TStruct("E2EENegotiationResult");
    private static final TField ALLOWED_TYPES_FIELD_DESC = new TField("allowedTypes", (byte) 14, (short) 1);
    private static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 12, (short) 2);
    /**
     * Used as a set: each allowed type is stored as both key and value, and write iterates only
     * the keys.
     */
    private Hashtable allowedTypes;
    /**
     * Null until read sees field 2 with the struct type.
     */
    private E2EEPublicKey publicKey;

    public final Hashtable getAllowedTypes()
    {
        return this.allowedTypes;
    }

    public final E2EEPublicKey getPublicKey()
    {
        return this.publicKey;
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
                    // 14 is Thrift's set type; the element count comes from the set header, and
                    // each element is read as a 32-bit int and converted with
                    // E2EEAllowedType.fromValue.
                    if (field.type == 14)
                    {
                        TSet set = iprot.readSetBegin();
                        // The initial capacity is twice the element count, so for n entries the
                        // table is half full, below Hashtable's default 0.75 load factor, and it
                        // does not rehash while filling.
                        this.allowedTypes = new Hashtable(set.size * 2);
                        for (int i = 0; i < set.size; i++)
                        {
                            E2EEAllowedType type = E2EEAllowedType.fromValue(iprot.readI32());
                            this.allowedTypes.put(type, type);
                        }
                    }
                    else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 12)
                    {
                        // A fresh E2EEPublicKey reads its own fields up to its own stop marker,
                        // after which this loop goes on with the next outer field.
                        this.publicKey = new E2EEPublicKey();
                        this.publicKey.read(iprot);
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
        if (null != this.allowedTypes)
        {
            TField field = ALLOWED_TYPES_FIELD_DESC;
            oprot.writeFieldBegin(field);
            // Set elements are declared as type 8 (i32), and each key is written through getValue,
            // the reverse of the fromValue step in read; Hashtable key order is not defined, so
            // the order written can differ from the order read.
            TSet set = new TSet((byte) 8, this.allowedTypes.size());
            oprot.writeSetBegin(set);
            Enumeration types = this.allowedTypes.keys();
            while (types.hasMoreElements())
            {
                E2EEAllowedType type = (E2EEAllowedType)types.nextElement();
                oprot.writeI32(type.getValue());
            }
        }
        if (null != this.publicKey)
        {
            // The nested key writes its own struct begin, fields and stop marker.
            TField field = PUBLIC_KEY_FIELD_DESC;
            oprot.writeFieldBegin(field);
            this.publicKey.write(oprot);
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
