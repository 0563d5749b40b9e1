/*
 * Holds one string, urlId, and moves it to and from Thrift wire formats. The static block
 * registers two scheme factories keyed by scheme class. read and write look up the protocol's
 * scheme class in that map and hand the struct to a new StandardScheme or TupleScheme instance.
 * The standard scheme writes tagged fields and skips unrecognised ones when reading. The tuple
 * scheme writes a one-bit presence mask ahead of the value. Reflective field access, copying and
 * clearing are passed to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class DeleteGroupCallUrlRequest implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("DeleteGroupCallUrlRequest");

    /**
     * Field id 1 and type 11 are exactly what the standard reader checks before calling
     * readString, so changing either breaks compatibility with peers that already use them.
     */
    public static final TField URL_ID_FIELD_DESC = new TField("urlId", (byte) 11, (short) 1);

    /**
     * Filled once in the static block. read and write index it by the protocol's getScheme()
     * result, so a protocol whose scheme class is not registered here gets null from the HashMap
     * and fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public enum _Fields implements TFieldIdEnum {
        URL_ID((short) 1, "urlId");

        public static final Map<String, _Fields> byName;
        public final short thriftId;
        public final String fieldName;

        static {
            // Maps each wire name, here only "urlId", to its constant; it is built once when the
            // enum class initialises.
            byName = new HashMap<>();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.fieldName, _fields);
            }
        }

        private _Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase base) throws TException {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            iprot.writeStructBegin(DeleteGroupCallUrlRequest.STRUCT_DESC);
            // A null urlId is left out of the message entirely, so a reader sees the field as
            // absent rather than empty.
            if (struct.urlId != null) {
                iprot.writeFieldBegin(DeleteGroupCallUrlRequest.URL_ID_FIELD_DESC);
                iprot.writeString(struct.urlId);
                iprot.writeFieldEnd();
            }
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            iprot.readStructBegin();
            while (true) {
                // Each pass consumes one field header; the loop ends only when the stop marker
                // written by writeFieldStop arrives.
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // type 0 marks the end of the struct
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Unknown field ids are skipped, so this struct can still read messages that carry
                // extra fields.
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                } else if (b == 11) {
                    struct.urlId = iprot.readString();
                } else {
                    // Field 1 arriving with a type other than 11 is skipped instead of raising an
                    // error, and urlId keeps its previous value.
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 records whether urlId is present. The reader consumes the same one-bit mask
            // before any value, so both sides must agree on the field count and order.
            BitSet optionals = new BitSet();
            if (struct.urlId != null) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.urlId != null) {
                oprot.writeString(struct.urlId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            DeleteGroupCallUrlRequest struct = (DeleteGroupCallUrlRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is clear nothing more is read, and urlId keeps whatever value the object
            // already held; it is not reset to null.
            if (iprot.readBitSet(1).get(0)) {
                struct.urlId = iprot.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Null means unset, and both schemes treat null as absent when writing.
     */
    public String urlId;

    static {
        EnumMap<_Fields, FieldMetaData> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.URL_ID, new FieldMetaData("urlId", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Wrapped as unmodifiable so the shared, publicly exposed metadata cannot be altered after
        // class initialisation.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registering globally lets generic Thrift code look up this struct's field metadata by
        // its class.
        FieldMetaData.addStructMetaDataMap(DeleteGroupCallUrlRequest.class, metaDataMap);
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    public DeleteGroupCallUrlRequest() {
    }

    public DeleteGroupCallUrlRequest(String urlId) {
        this();
        this.urlId = urlId;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // A TTupleProtocol reports the tuple scheme class and so takes the TupleScheme path; the
        // standard-scheme protocols take the tagged-field path instead.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteGroupCallUrlRequest(");
        sb.append("urlId:");
        String str = this.urlId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same lookup as read, so a struct written with one protocol must be read back
        // with a protocol of the same scheme.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    // Comparison and equality are not supported by this compacted struct.
    @Override
    public int compareTo(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The lookup is passed to the helper with this struct's enum; the only field id defined here
     * is 1.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
