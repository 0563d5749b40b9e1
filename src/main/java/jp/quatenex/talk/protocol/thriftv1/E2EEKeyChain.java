package jp.quatenex.talk.protocol.thriftv1;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.thrift.TException;
import org.apache.thrift.a;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.j;
import org.apache.thrift.protocol.k;
import org.apache.thrift.protocol.m;
import org.apache.thrift.transport.TTransportException;

public final class E2EEKeyChain implements a
{
    private static final m STRUCT_DESC = new m("E2EEKeyChain");
    private static final d KEYCHAIN_FIELD_DESC = new d("keychain", (byte) 15, (short) 1);
    /**
     * Stays null until addKey or read runs. getKeychain can therefore return null.
     */
    private Vector keychain;

    public final void addKey(E2EEKey e)
    {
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
                    if (field.a == 15)
                    {
                        e list = iprot.i();
                        // Replaces any keys already held. Exactly the announced count is read,
                        // each as a full E2EEKey.
                        this.keychain = new Vector(list.b);
                        for (int i = 0; i < list.b; i++)
                        {
                            E2EEKey key = new E2EEKey();
                            key.read(iprot);
                            this.keychain.addElement(key);
                        }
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
        // A null chain omits the field entirely. An empty chain writes a list with zero elements.
        if (null != this.keychain)
        {
            d field = KEYCHAIN_FIELD_DESC;
            oprot.a(field);
            // Element type code 12 matches the struct written by E2EEKey.write.
            e _list = new e((byte) 12, this.keychain.size());
            oprot.a(_list);
            Enumeration keys = this.keychain.elements();
            while (keys.hasMoreElements())
            {
                // The cast assumes every element was added as an E2EEKey. Anything else throws
                // ClassCastException.
                E2EEKey key = (E2EEKey)keys.nextElement();
                key.write(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

}
