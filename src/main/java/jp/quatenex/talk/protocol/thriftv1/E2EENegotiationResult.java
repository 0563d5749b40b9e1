package jp.quatenex.talk.protocol.thriftv1;

import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.thrift.TException;
import org.apache.thrift.a;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.j;
import org.apache.thrift.protocol.k;
import org.apache.thrift.protocol.l;
import org.apache.thrift.protocol.m;
import org.apache.thrift.transport.TTransportException;

public final class E2EENegotiationResult implements a
{
    private static final m STRUCT_DESC = new m("E2EENegotiationResult");
    private static final d ALLOWED_TYPES_FIELD_DESC = new d("allowedTypes", (byte) 14, (short) 1);
    private static final d PUBLIC_KEY_FIELD_DESC = new d("publicKey", (byte) 12, (short) 2);
    /**
     * Used as a set: each type is stored as both key and value.
     */
    private Hashtable allowedTypes;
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
    public final void read(j iprot) throws TException
    {
        d field = null;
        iprot.e();
        while (true)
        {
            field = iprot.g();
            if (field.a == 0)
            {
                break;
            }
            switch (field.b)
            {
                case 1:
                    if (field.a == 14)
                    {
                        l set = iprot.j();
                        // A capacity of twice the count stays under Hashtable's default 0.75 load
                        // factor, so filling the table never rehashes.
                        this.allowedTypes = new Hashtable(set.b * 2);
                        for (int i = 0; i < set.b; i++)
                        {
                            // Duplicate values collapse into one entry. If fromValue yields null,
                            // put throws NullPointerException.
                            E2EEAllowedType type = E2EEAllowedType.fromValue(iprot.n());
                            this.allowedTypes.put(type, type);
                        }
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                case 2:
                    if (field.a == 12)
                    {
                        // A fresh instance is made for each read, so nothing carries over from an
                        // earlier one.
                        this.publicKey = new E2EEPublicKey();
                        this.publicKey.read(iprot);
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                default:
                    k.a(iprot, field.a);
            }
        }
        iprot.f();
    }

    @Override
    public final void write(j oprot) throws TProtocolException, TTransportException
    {
        oprot.a();
        if (null != this.allowedTypes)
        {
            d field = ALLOWED_TYPES_FIELD_DESC;
            oprot.a(field);
            // The count comes from size(). Output order follows the Hashtable's key enumeration,
            // not the order read.
            l set = new l((byte) 8, this.allowedTypes.size());
            oprot.a(set);
            Enumeration types = this.allowedTypes.keys();
            while (types.hasMoreElements())
            {
                E2EEAllowedType type = (E2EEAllowedType)types.nextElement();
                oprot.a(type.getValue());
            }
        }
        if (null != this.publicKey)
        {
            d field = PUBLIC_KEY_FIELD_DESC;
            oprot.a(field);
            this.publicKey.write(oprot);
        }
        oprot.c();
        oprot.b();
    }

}
