/*
 * Thrift struct for one stored key: version and key id as 32-bit ints, public and private key
 * bytes, and a 64-bit creation time. read fills the fields from a protocol stream one field at a
 * time and marks the three numeric ones in __isset_vector, while write emits them back in field-id
 * order. The setters mark the same flags, so a set flag means the field was assigned by a setter
 * or by read, not that it is non-zero. The byte fields have no flag; null is their absent state.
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

public final class E2EEKey implements TBase
{
    /**
     * Each descriptor gives a field's wire name, Thrift type code (8 is i32, 11 is binary, 10 is
     * i64) and field id; no field uses id 3, so read skips an incoming id 3.
     */
    private static final TStruct STRUCT_DESC = new TStruct("E2EEKey");
    private static final TField VERSION_FIELD_DESC = new TField("version", (byte) 8, (short) 1);
    private static final TField KEY_ID_FIELD_DESC = new TField("keyId", (byte) 8, (short) 2);
    private static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 11, (short) 4);
    private static final TField PRIVATE_KEY_FIELD_DESC = new TField("privateKey", (byte) 11, (short) 5);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 6);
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
     * One flag per primitive field, indexed by the __*_ISSET_ID constants; a primitive cannot be
     * null, so these flags are the only record of whether version, keyId or createdTime was ever
     * assigned.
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
     * The byte-array setters leave the isset flags alone; write includes the field whenever the
     * array is non-null.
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

    /**
     * Reads fields until the stop marker (type 0). A known id with the expected type is stored; a
     * known id with another type, or an unknown id, is passed to TProtocolUtil.skip so the stream
     * stays aligned. Fields absent from the stream keep their earlier values, so reading into a
     * reused object can mix old and new data.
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
                        // The flag is set only after a value of the right type was read, so a
                        // skipped mistyped field leaves the flag as it was.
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
                        // readBinary yields a ByteBuffer, which is turned into a plain array
                        // before it is stored.
                        this.publicKey = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                    }
                    else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11)
                    {
                        this.privateKey = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                    }
                    else
                    {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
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
     * version, keyId and createdTime are written every time, even if never set, in which case
     * their zero defaults go on the wire; the two byte arrays are written only when non-null. The
     * field stop marker closes the struct.
     */
    @Override
    public final void write(TProtocol oprot) throws TException
    {
        oprot.writeStructBegin(STRUCT_DESC);
        TField v = VERSION_FIELD_DESC;
        oprot.writeFieldBegin(v);
        oprot.writeI32(this.version);
        TField key = KEY_ID_FIELD_DESC;
        oprot.writeFieldBegin(key);
        oprot.writeI32(this.keyId);
        if (null != this.publicKey)
        {
            TField pub = PUBLIC_KEY_FIELD_DESC;
            oprot.writeFieldBegin(pub);
            oprot.writeBinary(ByteBuffer.wrap(this.publicKey));
        }
        if (null != this.privateKey)
        {
            TField pri = PRIVATE_KEY_FIELD_DESC;
            oprot.writeFieldBegin(pri);
            oprot.writeBinary(ByteBuffer.wrap(this.privateKey));
        }
        TField ct = CREATED_TIME_FIELD_DESC;
        oprot.writeFieldBegin(ct);
        oprot.writeI64(this.createdTime);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }


    /**
     * compareTo and the other TBase members below forward to ThriftStructSupport, passing this
     * struct as the first argument; fieldForId returns null for every id.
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
