package jp.quatenex.talk.protocol.thriftv1;

import org.apache.thrift.TException;
import org.apache.thrift.a;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.j;
import org.apache.thrift.protocol.k;
import org.apache.thrift.protocol.m;
import org.apache.thrift.transport.TTransportException;

/**
 * Field ids here are 1, 2, 4 and 5. createdTime is 5, not 6 as in E2EEKey, so the descriptors of
 * the two classes must not be mixed.
 */
public final class E2EEPublicKey implements a
{
    private static final m STRUCT_DESC = new m("E2EEPublicKey");
    private static final d VERSION_FIELD_DESC = new d("version", (byte) 8, (short) 1);
    private static final d KEY_ID_FIELD_DESC = new d("keyId", (byte) 8, (short) 2);
    private static final d KEY_DATA_FIELD_DESC = new d("keyData", (byte) 11, (short) 4);
    private static final d CREATED_TIME_FIELD_DESC = new d("createdTime", (byte) 10, (short) 5);

    // isset id assignments

    private static final int __VERSION_ISSET_ID = 0;
    private static final int __KEYID_ISSET_ID = 1;
    private static final int __CREATEDTIME_ISSET_ID = 2;
    /**
     * keyData has no flag. For it, null means absent.
     */
    private boolean[] __isset_vector;
    private int version;
    private int keyId;
    private byte[] keyData;
    private long createdTime;

    /**
     * keyId starts at -1 so an id that was never set differs from id 0. write still sends -1 if no
     * id was set.
     */
    public E2EEPublicKey()
    {
        this.__isset_vector = new boolean[3];
        this.keyId = -1;
    }

    /**
     * Sets every flag. keyData is stored as passed, including null.
     */
    public E2EEPublicKey(int version, int keyId, byte[] keyData, long createdTime)
    {
        this();
        this.version = version;
        this.__isset_vector[__VERSION_ISSET_ID] = true;
        this.keyId = keyId;
        this.__isset_vector[__KEYID_ISSET_ID] = true;
        this.keyData = keyData;
        this.createdTime = createdTime;
        this.__isset_vector[__CREATEDTIME_ISSET_ID] = true;
    }

    public final int getVersion()
    {
        return this.version;
    }

    public final void setVersion(int version)
    {
        this.version = 1;
        this.__isset_vector[__VERSION_ISSET_ID] = true;
    }

    public final int getKeyId()
    {
        return keyId;
    }

    public final void setKeyId(int keyId)
    {
        this.keyId = keyId;
        this.__isset_vector[__KEYID_ISSET_ID] = true;
    }

    public final byte[] getKeyData()
    {
        return this.keyData;
    }

    public final void setKeyData(byte[] keyData)
    {
        this.keyData = keyData;
    }

    /**
     * There is no setter. createdTime changes only through the constructor or read.
     */
    public final long getCreatedTime()
    {
        return this.createdTime;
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
            // A type code of 0 ends the struct.
            if (field.a == 0)
            {
                break;
            }
            switch (field.b)
            {
                case 1:
                    // A field is taken only when its type code matches its descriptor. Otherwise
                    // the else branch leaves it at its current value.
                    if (field.a == 8)
                    {
                        this.version = iprot.n();
                        this.__isset_vector[__VERSION_ISSET_ID] = true;
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                case 2:
                    if (field.a == 8)
                    {
                        this.keyId = iprot.n();
                        this.__isset_vector[__KEYID_ISSET_ID] = true;
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                case 4:
                    if (field.a == 11)
                    {
                        this.keyData = iprot.r();
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                case 5:
                    if (field.a == 10)
                    {
                        this.createdTime = iprot.o();
                        this.__isset_vector[__CREATEDTIME_ISSET_ID] = true;
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                // Unknown field ids take the same path as mismatched types.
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
        // version, keyId and createdTime are always written. keyData is written only when
        // non-null.
        d field = VERSION_FIELD_DESC;
        oprot.a(field);
        oprot.a(this.version);
        field = KEY_ID_FIELD_DESC;
        oprot.a(field);
        oprot.a(this.keyId);
        if (null != this.keyData)
        {
            field = KEY_DATA_FIELD_DESC;
            oprot.a(field);
            oprot.a(this.keyData);
        }
        field = CREATED_TIME_FIELD_DESC;
        oprot.a(field);
        oprot.a(this.createdTime);
        oprot.c();
        oprot.b();
    }

}
