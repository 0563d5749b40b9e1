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
 * Wire field ids are 1, 2, 4, 5 and 6, with no 3. They must keep matching the descriptors below,
 * or existing data will not be read back.
 */
public final class E2EEKey implements a
{
    private static final m STRUCT_DESC = new m("E2EEKey");
    private static final d VERSION_FIELD_DESC = new d("version", (byte) 8, (short) 1);
    private static final d KEY_ID_FIELD_DESC = new d("keyId", (byte) 8, (short) 2);
    private static final d PUBLIC_KEY_FIELD_DESC = new d("publicKey", (byte) 11, (short) 4);
    private static final d PRIVATE_KEY_FIELD_DESC = new d("privateKey", (byte) 11, (short) 5);
    private static final d CREATED_TIME_FIELD_DESC = new d("createdTime", (byte) 10, (short) 6);
    private int version;
    private int keyId;
    private byte[] publicKey;
    private byte[] privateKey;
    private long createdTime;

    // isset id assignments

    private static final int __VERSION_ISSET_ID = 0;
    private static final int __KEYID_ISSET_ID = 1;
    private static final int __CREATEDTIME_ISSET_ID = 2;
    /**
     * Only the primitive fields have flags. The byte arrays use null to mean unset.
     */
    private boolean[] __isset_vector = new boolean[3];

    public final int getVersion()
    {
        return version;
    }

    public final void setVersion(int version)
    {
        this.version = version;
        __isset_vector[__VERSION_ISSET_ID] = true;
    }

    public final int getKeyId()
    {
        return keyId;
    }

    public final void setKeyId(int keyId)
    {
        this.keyId = keyId;
        __isset_vector[__KEYID_ISSET_ID] = true;
    }

    public final byte[] getPublicKey()
    {
        return publicKey;
    }

    /**
     * Does not touch any isset flag. For this field, null means absent.
     */
    public final void setPublicKey(byte[] publicKey)
    {
        this.publicKey = publicKey;
    }

    public final byte[] getPrivateKey()
    {
        return privateKey;
    }

    public final void setPrivateKey(byte[] privateKey)
    {
        this.privateKey = privateKey;
    }

    public final long getCreatedTime()
    {
        return createdTime;
    }

    public final void setCreatedTime(long createdTime)
    {
        this.createdTime = createdTime;
        __isset_vector[__CREATEDTIME_ISSET_ID] = true;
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
            // A type code of 0 ends the struct. Fields before it may arrive in any order.
            if (field.a == 0)
            {
                break;
            }
            switch (field.b)
            {
                case 1:
                    // A field is taken only when its type code matches its descriptor. Any other
                    // code goes to the else branch and leaves the field unchanged.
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
                        this.publicKey = iprot.r();
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                case 5:
                    if (field.a == 11)
                    {
                        this.privateKey = iprot.r();
                    }
                    else
                    {
                        k.a(iprot, field.a);
                    }
                    break;
                case 6:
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
                // Unknown field ids take the same path as mismatched types, so newer fields do not
                // break reading.
                default:
                    k.a(iprot, field.a);
            }
        }
        iprot.f();
    }

    @Override
    public final void write(j oprot) throws TProtocolException, TTransportException
    {
        // version, keyId and createdTime are always written, even if their flags are unset, so
        // unset values go out as 0.
        oprot.a();
        d v = VERSION_FIELD_DESC;
        oprot.a(v);
        oprot.a(this.version);
        d key = KEY_ID_FIELD_DESC;
        oprot.a(key);
        oprot.a(this.keyId);
        // The key arrays are written only when non-null.
        if (null != this.publicKey)
        {
            d pub = PUBLIC_KEY_FIELD_DESC;
            oprot.a(pub);
            oprot.a(this.publicKey);
        }
        if (null != this.privateKey)
        {
            d pri = PRIVATE_KEY_FIELD_DESC;
            oprot.a(pri);
            oprot.a(this.privateKey);
        }
        d ct = CREATED_TIME_FIELD_DESC;
        oprot.a(ct);
        oprot.a(this.createdTime);
        oprot.c();
        oprot.b();
    }

}
