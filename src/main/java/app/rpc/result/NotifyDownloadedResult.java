/*
 * Holds the outcome of a notifyDownloaded call: a long success value with field id 0, or an
 * ErrorInfo under field id 1. It converts that outcome to and from Thrift protocols. read and
 * write choose a standard or tuple codec from the static schemes map by the protocol's scheme
 * class. Presence of success is bit 0 of __isset_bitfield, which both readers set directly because
 * the class has no setter for it. Presence of the error is a non-null reference. Both writers emit
 * only the parts that are present, so a result with neither part set encodes as an empty struct.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class NotifyDownloadedResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("notifyDownloaded_result");
    /**
     * The error is written under the wire name "e" with id 1 and type 12 (struct). The Java field
     * is named error, while the Fields enum calls it E.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 10, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Field id 0 holds the success value; its presence is not known from the number alone, only
     * from bit 0 of __isset_bitfield.
     */
    public long success;
    public ErrorInfo error;
    /**
     * Only bit 0 is used. In this class, the two readers are the only code that sets it.
     */
    public byte __isset_bitfield = 0;
    
    static {
        schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    }

    static {
        NotifyDownloadedResult.schemes.put(StandardScheme.class, new NotifyDownloadedResultStandardSchemeFactory());
        NotifyDownloadedResult.schemes.put(TupleScheme.class, new NotifyDownloadedResultTupleSchemeFactory());
        Map<Fields, FieldMetaData> map = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // "Timestamp" is the typedef name attached to success. Type 12 marks e as a struct field.
        map.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(NotifyDownloadedResult.class, metaDataMap);
    }
    
    /**
     * success values are compared first, without looking at the isset bit, and a difference
     * returns false at once. Then error presence must match, and the two errors must be equal when
     * both are present.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NotifyDownloadedResult) {
            final NotifyDownloadedResult other = (NotifyDownloadedResult) that;
            if (this.success == other.success) {
                final boolean thisPresentError = this.isSetError();
                final boolean thatPresentError = other.isSetError();
                if (!thisPresentError && !thatPresentError) {
                    return true;
                }
                if (thisPresentError && thatPresentError) {
                    return this.error.equals(other.error);
                }
            }
        }
        return false;
    }
    
    public boolean isSetSuccess() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    
    public boolean isSetError() {
        return this.error != null;
    }
    
    /**
     * Same ordering rule for both fields: an unset field comes before a set one, and values are
     * compared only when both sides are set. error is passed to ErrorInfo.compareTo only when both
     * errors are non-null.
     */
    @Override
    public int compareTo(final Object o) {
        final NotifyDownloadedResult that = (NotifyDownloadedResult) o;
        int lastComparison = 0;
        if (!this.getClass().equals(that.getClass())) {
            return this.getClass().getName().compareTo(that.getClass().getName());
        }
        lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(that.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetSuccess()) {
            lastComparison = TBaseHelper.compareTo(this.success, that.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetError()).compareTo(that.isSetError());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetError()) {
            lastComparison = this.error.compareTo(that.error);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    @Override
    public void read(final TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }
    
    @Override
    public String toString() {
        // success is printed even when its bit is clear, as 0 or whatever value it last held.
        StringBuilder builder = new StringBuilder("notifyDownloaded_result(");
        builder.append("success:");
        builder.append(this.success);
        builder.append(", ");
        builder.append("e:");
        if (this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }
        return builder.append(")").toString();
    }
    
    @Override
    public void write(final TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    public enum Fields implements TFieldIdEnum
    {
        SUCCESS((short)0, "success"), 
        E((short)1, "e");
        
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;
        
        static {
            byName = new HashMap<String, Fields>();
            for (final Fields field : EnumSet.allOf(Fields.class)) {
                Fields.byName.put(field.fieldName, field);
            }
        }
        
        Fields(final short thriftId, final String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }
        
        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }
    
    public static class NotifyDownloadedResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new NotifyDownloadedResultStandardScheme();
        }
    }
    
    public static class NotifyDownloadedResultStandardScheme extends StandardScheme
    {
        @Override
        public void read(final TProtocol iprot, final TBase base) throws TException {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    // An i64 on field 0 is stored as success, and bit 0 is set through
                    // EncodingUtils, in place of a setter.
                    case 0: {
                        if (schemeField.type == 10) {
                            struct.success = iprot.readI64();
                            struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 1: {
                        // A struct on field 1 gets a new ErrorInfo that decodes itself from the
                        // same protocol, up to its own end. The assignment happens before the
                        // read, so error is already non-null if that nested read throws.
                        if (schemeField.type == 12) {
                            (struct.error = new ErrorInfo()).read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                    default: {
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        
        @Override
        public void write(final TProtocol oprot, final TBase base) throws TException {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            oprot.writeStructBegin(NotifyDownloadedResult.STRUCT_DESC);
            // success is written only when bit 0 is set. A success value assigned directly without
            // setting the bit is therefore not sent.
            if (struct.isSetSuccess()) {
                oprot.writeFieldBegin(NotifyDownloadedResult.SUCCESS_FIELD_DESC);
                oprot.writeI64(struct.success);
                oprot.writeFieldEnd();
            }
            // Absence of error is encoded by leaving the field out, which the reader sees as error
            // staying null.
            if (struct.error != null) {
                oprot.writeFieldBegin(NotifyDownloadedResult.ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    public static class NotifyDownloadedResultTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new NotifyDownloadedResultTupleScheme();
        }
    }
    
    public static class NotifyDownloadedResultTupleScheme extends TupleScheme
    {
        @Override
        public void read(final TProtocol prot, final TBase base) throws TException {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            // The mask has two bits: bit 0 for success and bit 1 for error. For example, mask 0b10
            // means only an ErrorInfo follows.
            final BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = iprot.readI64();
                struct.__isset_bitfield = EncodingUtils.setBit(struct.__isset_bitfield, 0, true);
            }
            // A new ErrorInfo is read, replacing any earlier error rather than merging into it.
            if (incoming.get(1)) {
                (struct.error = new ErrorInfo()).read(iprot);
            }
        }
        
        @Override
        public void write(final TProtocol prot, final TBase base) throws TException {
            final NotifyDownloadedResult struct = (NotifyDownloadedResult) base;
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            final BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // The values after the mask are written in the same order the reader expects: success
            // first, then error.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                oprot.writeI64(struct.success);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }
    }
    

    /**
     * This member and the ones below pass this struct or the Fields enum to ThriftStructSupport
     * and do no work of their own.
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
