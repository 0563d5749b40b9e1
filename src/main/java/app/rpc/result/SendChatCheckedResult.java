/*
 * Carries the outcome of a sendChatChecked call across Thrift: an optional ErrorInfo under field
 * id 1, named "e" on the wire and result in Java. A null result means no error value is present,
 * which isSetResult reports. The schemes, equals and compareTo use that presence to decide what to
 * encode or compare. The public read and write pick a standard or tuple scheme from SCHEMES by the
 * protocol's scheme class, and each scheme leaves the ErrorInfo's encoding to its own read and
 * write. Field access, copying and clearing go to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.util.LogBuilder;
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

public class SendChatCheckedResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("sendChatChecked_result");
    /**
     * The wire name "e" differs from the Java field name result; toString and the metadata use the
     * wire name.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null means no error value; a non-null ErrorInfo is written under field 1.
     */
    public ErrorInfo result;

    public enum Fields implements TFieldIdEnum {
        E((short) 1, "e");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields metadata : EnumSet.allOf(Fields.class)) {
                byName.put(metadata.fieldName, metadata);
            }
        }

        Fields(short s, String fieldName2) {
            this.thriftFieldId = s;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            oprot.writeStructBegin(SendChatCheckedResult.STRUCT_DESC);
            // With no result, only the stop marker is written, giving an empty struct on the wire.
            if (struct.result != null) {
                oprot.writeFieldBegin(SendChatCheckedResult.E_FIELD_DESC);
                struct.result.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte type = schemeField.type;
                // Type 0 is the stop marker from writeFieldStop and ends the loop.
                if (type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Ids other than 1 are skipped whole, so extra fields from the sender do not break
                // decoding.
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // Each field-1 occurrence gets a new ErrorInfo, replacing any earlier one
                    // rather than reading into it.
                    struct.result = new ErrorInfo();
                    struct.result.read(iprot);
                } else {
                    // A field 1 with a type other than 12, the code this reader handles as a
                    // struct, is skipped and result stays as it was.
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One presence bit is written, then the ErrorInfo only when that bit is set; no field
            // id or type goes on the wire.
            BitSet optionals = new BitSet();
            if (struct.isSetResult()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetResult()) {
                struct.result.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            SendChatCheckedResult struct = (SendChatCheckedResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The reader consumes the same one-bit mask first; an unset bit leaves result
            // untouched.
            if (iprot.readBitSet(1).get(0)) {
                struct.result = new ErrorInfo();
                struct.result.read(iprot);
            }
        }
    }

    public boolean isSetResult() {
        return this.result != null;
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> map = new EnumMap<>(Fields.class);
        // Metadata records the field under its wire name "e" with type code 12.
        map.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(SendChatCheckedResult.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iProtocol) throws TException {
        // Scheme lookup runs on every call, and each call builds a new scheme object through its
        // factory.
        SCHEMES.get(iProtocol.getScheme()).getScheme().read(iProtocol, this);
    }

    @Override
    public void write(TProtocol iProtocol) throws TException {
        SCHEMES.get(iProtocol.getScheme()).getScheme().write(iProtocol, this);
    }

    @Override
    public String toString() {
        // Labelled with the wire name e; a null result prints as the word null.
        StringBuilder sb = LogBuilder.newBuilder("sendChatChecked_result(", "e:");
        if (this.result == null) {
            sb.append("null");
        } else {
            sb.append(this.result);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        // Any argument that is not a SendChatCheckedResult fails at this cast with
        // ClassCastException.
        SendChatCheckedResult sendChatCheckedResult = (SendChatCheckedResult) o;
        if (!SendChatCheckedResult.class.equals(sendChatCheckedResult.getClass())) {
            return SendChatCheckedResult.class.getName().compareTo(SendChatCheckedResult.class.getName());
        }
        // Presence decides first, unset before set: this unset and the other set yields -1 from
        // Boolean.FALSE.compareTo(Boolean.TRUE).
        int compareTo = Boolean.valueOf(isSetResult()).compareTo(Boolean.valueOf(sendChatCheckedResult.isSetResult()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetResult()) {
            return 0;
        }
        // Two set results are ordered by their ErrorInfo values.
        return this.result.compareTo(sendChatCheckedResult.result);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // Null and other types are unequal; two empty results are equal, two set results defer to
        // ErrorInfo.equals, and one set with one empty falls through to false.
        if (that == null) {
            return false;
        }
        if (that instanceof SendChatCheckedResult) {
            SendChatCheckedResult other = (SendChatCheckedResult) that;
            boolean this_present_result = isSetResult();
            boolean that_present_result = other.isSetResult();
            if (!this_present_result && !that_present_result) {
                return true;
            }
            if (this_present_result && that_present_result) {
                return this.result.equals(other.result);
            }
        }
        return false;
    }

    /**
     * These accessors hold no logic of their own and forward this object, or the Fields enum
     * class, to ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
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
