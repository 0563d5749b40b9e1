/*
 * Maps one Thrift struct to Java fields and back. read walks the incoming fields, checks each
 * field's id and wire type, and fills the matching field. write emits the fields again in id
 * order. Four int fields get isset flags when read fills them; the strings, the binary blob and
 * the set use null to mean absent. The set arrives as I32 codes that become EntryKey objects held
 * in a Hashtable. The remaining TBase operations are passed to ThriftStructSupport.
 */
package jp.quatenex.talk.protocol.thriftv1;

import java.util.Enumeration;
import java.util.Hashtable;
import java.nio.ByteBuffer;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TFieldIdEnum;

public final class ChatStatusResponse implements TBase {
    /**
     * Filled from field 1 and always written back, but no getter exposes it.
     */
    private int type;
    private int status;
    private String name;
    private int priority;
    private String label;
    private int limit;
    private byte[] data;
    /**
     * Used as a set: each EntryKey is stored as both key and value. It stays null until field 8
     * has been read.
     */
    private Hashtable entries;
    /**
     * Indexes 0 to 3 mark type, status, priority and limit. Only read sets them, when that field
     * arrives.
     */
    private boolean[] __isset_vector = new boolean[4];

    public final int getStatus() {
        return this.status;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final byte[] getData() {
        return this.data;
    }
    
    /**
     * Returns null rather than an empty enumeration when field 8 was never read; otherwise it
     * enumerates the values, which are the same objects as the keys.
     */
    public final Enumeration getEntryElements()
    {
      if (this.entries == null) {
        return null;
      }
      return this.entries.elements();
    }
    
    public final Hashtable getEntries() {
        return this.entries;
    }

    @Override
    public final boolean equals(Object other) {
    	throw new RuntimeException("skipped by example_user");
    }

    @Override
    public final void read(TProtocol iprot)
            throws TException {

        iprot.readStructBegin();

        // Fields may arrive in any order, and the loop runs until the STOP marker, type 0. A field
        // with an unknown id or an unexpected wire type is skipped, which keeps the stream aligned
        // and leaves the Java field unchanged.
        while (true) {
            TField field = iprot.readFieldBegin();

            if (field.type == 0)
                break;
            int i = field.id;
            switch (i) {
            case 1:
                // Wire type 8 is Thrift's I32; setting flag 0 records that type was present.
                if (field.type == 8) {
                    this.type = iprot.readI32();
                    this.__isset_vector[0] = true;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == 8) {
                	this.status = iprot.readI32();
                    this.__isset_vector[1] = true;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3:
                // Wire type 11 is Thrift's string/binary type, and string fields have no isset
                // flag.
                if (field.type == 11)
                	this.name= iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 4:
                if (field.type == 8) {
                    this.priority= iprot.readI32();
                    this.__isset_vector[2] = true;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5:
                if (field.type == 11)
                	this.label= iprot.readString();
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 6:
                if (field.type == 8) {
                	this.limit= iprot.readI32();
                	this.__isset_vector[3] = true;
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7:
                // Field 7 also uses wire type 11 but is read as binary and copied into a fresh
                // byte array.
                if (field.type == 11)
                	this.data = TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                else
                	TProtocolUtil.skip(iprot, field.type);
                break;
            case 8:
                // Wire type 14 is a set; each element is read as an I32 code and mapped through
                // EntryKey.fromValue.
                if (field.type == 14) {
                	TSet set = iprot.readSetBegin();
                	// The initial capacity is twice the element count, so 3 elements give 6. A new
                	// table replaces any entries from an earlier read.
                	this.entries = new Hashtable(2 * set.size);
                	for (int j = 0; j < set.size; j++) {

                        int elem3 = iprot.readI32();
                        EntryKey setKey = EntryKey.fromValue(elem3);
                        this.entries.put(setKey, setKey);
                    }

                } else {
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
    public final void write(TProtocol oprot)
            throws TException {

        // The four int fields are written unconditionally, so a value that never arrived goes out
        // as 0. The name, label, data and entries fields are written only when non-null.
        oprot.writeStructBegin(new TStruct("ChatStatusResponse"));
        oprot.writeFieldBegin(field1Desc);
        oprot.writeI32(this.type);

        oprot.writeFieldBegin(field2Desc);
        oprot.writeI32(this.status);

        if (this.name != null) {
            oprot.writeFieldBegin(field3Desc);
            oprot.writeString(this.name);
        }

        oprot.writeFieldBegin(field4Desc);
        oprot.writeI32(this.priority);

        if (this.label != null) {
            oprot.writeFieldBegin(field5Desc);
            oprot.writeString(this.label);
        }

        oprot.writeFieldBegin(field6Desc);
        oprot.writeI32(this.limit);
        
        if (this.data != null)
        {
	        oprot.writeFieldBegin(field7Desc);
	        oprot.writeBinary(ByteBuffer.wrap(this.data));
        }

        if (this.entries != null) {
            oprot.writeFieldBegin(field8Desc);

	        // Element type 8 declares I32 elements, and each key is written as its getValue code,
	        // matching how read builds keys from codes.
	        oprot.writeSetBegin(new TSet((byte)8, this.entries.size()));
	        for (final Enumeration e= this.entries.keys();e.hasMoreElements();){
	        	oprot.writeI32(((EntryKey)e.nextElement()).getValue());
	        }
        }

        // The STOP marker ends the struct; read's loop waits for this marker.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    static {
        new TStruct();
    }

    /**
     * Each descriptor pairs a field name with its wire type and id, and these must agree with the
     * checks in read.
     */
    private static final TField field1Desc = new TField("type", (byte)8, (short)1);
    private static final TField field2Desc = new TField("status", (byte)8, (short)2);
    private static final TField field3Desc = new TField("name", (byte)11, (short)3);
    private static final TField field4Desc = new TField("priority", (byte)8, (short)4);
    private static final TField field5Desc = new TField("label", (byte)11, (short)5);
    private static final TField field6Desc = new TField("limit", (byte)8, (short)6);
    private static final TField field7Desc = new TField("data", (byte)11, (short)7);
    private static final TField field8Desc = new TField("entries", (byte)14, (short)8);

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
