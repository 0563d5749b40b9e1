/*
 * Thrift struct for a public key: version and key id as 32-bit ints, key bytes, and a 64-bit
 * creation time, under ids 1, 2, 4 and 5. It is either built empty for read to fill or built whole
 * by the four-argument constructor; the numeric fields record assignment in __isset_vector, as
 * they do in read and in the setters. The no-argument constructor must run first on every path,
 * since it allocates that vector.
 */
package jp.quatenex.talk.protocol.thriftv1;

import org.apache.thrift.TException;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import java.nio.ByteBuffer;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransportException;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TFieldIdEnum;

public final class E2EEPublicKey implements TBase
{
    private static final TStruct STRUCT_DESC = new TStruct("E2EEPublicKey");
    private static final TField VERSION_FIELD_DESC = new TField("version", (byte) 8, (short) 1);
    private static final TField KEY_ID_FIELD_DESC = new TField("keyId", (byte) 8, (short) 2);
    private static final TField KEY_DATA_FIELD_DESC = new TField("keyData", (byte) 11, (short) 4);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 5);

    // isset id assignments

    private static final int __VERSION_ISSET_ID = 0;
    private static final int __KEYID_ISSET_ID = 1;
    private static final int __CREATEDTIME_ISSET_ID = 2;
    /**
     * Allocated in the no-argument constructor rather than at the declaration, so a constructor
     * that did not start with this() would leave it null and the first flag write would throw
     * NullPointerException.
     */
    private boolean[] __isset_vector;
    private int version;
    private int keyId;
    private byte[] keyData;
    private long createdTime;

    public E2EEPublicKey()
    {
        this.__isset_vector = new boolean[3];
        // keyId starts at -1 rather than 0, and write always sends keyId, so a key never given an
        // id goes out as -1 while its isset flag stays false.
        this.keyId = -1;
    }

    public E2EEPublicKey(int version, int keyId, byte[] keyData, long createdTime)
    {
        // Runs the default constructor first, so the isset vector exists before the flags below
        // are set; the -1 keyId default is then overwritten.
        this();
        this.version = version;
        this.__isset_vector[__VERSION_ISSET_ID] = true;
        this.keyId = keyId;
        this.__isset_vector[__KEYID_ISSET_ID] = true;
        // keyData has no isset flag; null is its absent state.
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
        this.version = version;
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
        // Like the constructor, setKeyData leaves the isset flags alone; write relies on the null
        // check instead.
        this.keyData = keyData;
    }

    /**
     * createdTime has no setter here; only the four-argument constructor and read assign it.
     */
    public final long getCreatedTime()
    {
        return this.createdTime;
    }

    @Override
    public final boolean equals(Object other) {
    	throw new RuntimeException("skipped by sampleuser");
    }

    /**
     * Same loop as the other structs: it stops on type 0, stores a known id whose type matches and
     * skips everything else. createdTime uses id 5 here, while E2EEKey uses 5 for private key
     * bytes and 6 for createdTime.
     */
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
                    if (field.type == 8)
                    {
                        this.version = iprot.readI32();
                        this.__isset_vector[__VERSION_ISSET_ID] = true;
                    }
                    else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8)
                    {
                        this.keyId = iprot.readI32();
                        this.__isset_vector[__KEYID_ISSET_ID] = true;
                    }
                    else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11)
                    {
                        this.keyData = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                    }
                    else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 10)
                    {
                        this.createdTime = iprot.readI64();
                        this.__isset_vector[__CREATEDTIME_ISSET_ID] = true;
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

    /**
     * version, keyId and createdTime are always written, whether or not their flags are set;
     * keyData is written only when non-null.
     */
    @Override
    public final void write(TProtocol oprot) throws TException
    {
        oprot.writeStructBegin(STRUCT_DESC);
        TField field = VERSION_FIELD_DESC;
        oprot.writeFieldBegin(field);
        oprot.writeI32(this.version);
        field = KEY_ID_FIELD_DESC;
        oprot.writeFieldBegin(field);
        oprot.writeI32(this.keyId);
        if (null != this.keyData)
        {
            field = KEY_DATA_FIELD_DESC;
            oprot.writeFieldBegin(field);
            oprot.writeBinary(ByteBuffer.wrap(this.keyData));
        }
        field = CREATED_TIME_FIELD_DESC;
        oprot.writeFieldBegin(field);
        oprot.writeI64(this.createdTime);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }


    /**
     * The remaining TBase members forward to ThriftStructSupport with this struct; fieldForId
     * returns null for every id.
     */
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
