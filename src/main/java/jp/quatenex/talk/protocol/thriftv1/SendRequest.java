/*
 * Maps a Thrift send request to Java fields and back. read fills each field whose id and wire type
 * match and skips everything else. write emits only non-null fields, in ascending id order from 1
 * to 20. Two fields hold enum-like objects, kind and mediaType; they are sent as I32 codes and
 * rebuilt with TypeCode.forCode and ResultCode2.fromValue. The remaining TBase operations are
 * passed to ThriftStructSupport.
 */
package jp.quatenex.talk.protocol.thriftv1;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TFieldIdEnum;

public final class SendRequest implements TBase {
    /**
     * Carried as field 20, the highest id, so write emits it last even though it is declared
     * first.
     */
    private TypeCode kind;
    private String chatId;
    private String senderId;
    private String receiverId;
    private String text;
    private ResultCode2 mediaType;
    private String payload;
    /**
     * Has no constructor parameter and no getter, so only read can fill it (field 5). write sends
     * it back when it is non-null.
     */
    private String extra;

    public SendRequest() {

    }

    /**
     * Sets every field except extra, which stays null and is therefore left out by write unless
     * read fills it later.
     */
    public SendRequest(TypeCode kind, String chatId, String senderId, String receiverId, String text, ResultCode2 mediaType, String payload) {
        this();
        this.kind = kind;
        this.chatId = chatId;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.text = text;
        this.mediaType = mediaType;
        this.payload = payload;
    }

    public final TypeCode getKind() {
        return this.kind;
    }

    public final String getChatId() {
        return this.chatId;
    }

    public final String getSenderId() {
        return this.senderId;
    }

    public final String getReceiverId() {
        return this.receiverId;
    }

    public final String getText() {
        return this.text;
    }

    public final ResultCode2 getMediaType() {
        return this.mediaType;
    }

    public final String getPayload() {
        return this.payload;
    }

    @Override
    public final boolean equals(Object other) {
        throw new RuntimeException("skipped by example_user");
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        // The loop ends at the STOP marker, type 0. Switch order does not matter because matching
        // is by id, so field 20 can arrive anywhere in the stream.
        while (true) {
            TField field = iprot.readFieldBegin();

            if (field.type == 0)
                break;

            int i = field.id;

            switch (i)
            {
            case 20:
            	// Wire type 8 is I32; the code is turned into a TypeCode through forCode.
            	if (field.type == 8)
            		this.kind = TypeCode.forCode(iprot.readI32());
            	else
            		TProtocolUtil.skip(iprot, field.type);
                break;
            case 1:
                // Wire type 11 is Thrift's string type; a mismatched type is skipped and the field
                // stays as it was.
                if (field.type == 11)
                	this.chatId = iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 2:
                if (field.type == 11)
                	this.senderId = iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 3:
                if (field.type == 11)
                	this.receiverId = iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 4:
                if (field.type == 11)
                	this.text = iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 5:
                if (field.type == 11)
                	this.extra = iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 10:
                // The I32 code becomes a ResultCode2 through fromValue.
                if (field.type == 8)
                	this.mediaType = ResultCode2.fromValue(iprot.readI32());
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 11:
                if (field.type == 11)
                	this.payload = iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            default:
            	TProtocolUtil.skip(iprot, field.type);
            }
        }
        iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot)
            throws TException {
        // Every field is optional on output: a null field is omitted entirely, so a
        // default-constructed request writes only the STOP marker.
        oprot.writeStructBegin(new TStruct("SendRequest"));

        if (this.chatId != null) {
            oprot.writeFieldBegin(field1Desc);
            oprot.writeString(this.chatId);
        }

        if (this.senderId != null) {
        	oprot.writeFieldBegin(field2Desc);
        	oprot.writeString(this.senderId);
        }

        if (this.receiverId != null) {
        	oprot.writeFieldBegin(field3Desc);
        	oprot.writeString(this.receiverId);
        }

        if (this.text != null) {
            oprot.writeFieldBegin(field4Desc);
            oprot.writeString(this.text);
        }

        if ((this.extra != null) && (this.extra != null)) {
        	oprot.writeFieldBegin(field5Desc);
        	oprot.writeString(this.extra);
        }

        if (this.mediaType != null) {
        	oprot.writeFieldBegin(field10Desc);
        	// Sent as the numeric code from getValue, which read maps back through fromValue.
        	oprot.writeI32(this.mediaType.getValue());
        }

        if (this.payload != null) {
        	oprot.writeFieldBegin(field11Desc);
        	oprot.writeString(this.payload);
        }

        if (this.kind != null) {
        	oprot.writeFieldBegin(field20Desc);
        	// kind is written through getTypeCode, the counterpart of forCode in read.
        	oprot.writeI32(this.kind.getTypeCode());
        }

        // The STOP marker ends the struct, which is what read's loop waits for.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Ids and wire types in these descriptors must match the cases in read; for example, kind is
     * I32 with id 20.
     */
    private static final TField field20Desc = new TField("kind", (byte)8, (short)20);

    static {
        new TStruct();
    }

    private static final TField field1Desc = new TField("chatId", (byte)11, (short)1);
    private static final TField field2Desc = new TField("senderId", (byte)11, (short)2);
    private static final TField field3Desc = new TField("receiverId", (byte)11, (short)3);
    private static final TField field4Desc = new TField("text", (byte)11, (short)4);
    private static final TField field10Desc = new TField("mediaType", (byte)8, (short)10);

    private static final TField field11Desc = new TField("payload", (byte)11, (short)11);
    private static final TField field5Desc = new TField("extra", (byte)11, (short)5);

    /**
     * Comparison and the generic field operations below pass this struct to ThriftStructSupport.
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
