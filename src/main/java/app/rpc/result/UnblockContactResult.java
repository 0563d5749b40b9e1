/*
 * Holds the reply to a contact-unblock call and serializes it through Thrift; the reply carries
 * only an optional ErrorInfo under field id 1. read and write dispatch through SCHEME_FACTORIES on
 * the protocol's scheme class, reaching either the tagged StandardScheme or the compact
 * TupleScheme. A null e is the only other outcome the struct can express, and it writes as an
 * empty struct.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class UnblockContactResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("unblockContact_result");
    /**
     * Type 12 is Thrift's struct type, and id 1 is the only id the readers accept.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Filled in the static block below; read and write look it up by the protocol's scheme class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<UnblockContactResultField, FieldMetaData> metaDataMap;
    public ErrorInfo e;

    public enum UnblockContactResultField implements TFieldIdEnum {
        E((short) 1, "e");
        
        /**
         * Filled from every constant in the enum's static block, so "e" maps to E.
         */
        public static final Map<String, UnblockContactResultField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (UnblockContactResultField field : EnumSet.allOf(UnblockContactResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UnblockContactResultField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class UnblockContactResultStandardScheme extends StandardScheme {
        public UnblockContactResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            UnblockContactResult struct2 = (UnblockContactResult) struct;
            iprot.readStructBegin();
            // Reads field headers until the stop type 0 appears.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct2.getClass();
                    return;
                } else if (schemeField.id != (short) 1 || schemeField.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                } else {
                    // A fresh ErrorInfo is created for each matching field, so a repeated field
                    // replaces the earlier value.
                    struct2.e = new ErrorInfo();
                    struct2.e.read(iprot);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            UnblockContactResult struct2 = (UnblockContactResult) struct;
            struct2.getClass();
            oprot.writeStructBegin(UnblockContactResult.STRUCT_DESC);
            // With e null, only the stop marker is written between struct begin and end.
            if (struct2.e != null) {
                oprot.writeFieldBegin(UnblockContactResult.E_FIELD_DESC);
                struct2.e.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class UnblockContactResultStandardSchemeFactory implements SchemeFactory {
        public UnblockContactResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UnblockContactResultStandardScheme();
        }
    }

    public static class UnblockContactResultTupleScheme extends TupleScheme {
        public UnblockContactResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            UnblockContactResult struct2 = (UnblockContactResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Uses a one-bit mask, where bit 0 says whether an ErrorInfo follows; a reply without
            // an error is just that single bit.
            BitSet optionals = new BitSet();
            if (struct2.isSetE()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct2.isSetE()) {
                struct2.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            UnblockContactResult struct2 = (UnblockContactResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same one-bit width; when the bit is clear, e is left unchanged.
            if (iprot.readBitSet(1).get(0)) {
                struct2.e = new ErrorInfo();
                struct2.e.read(iprot);
            }
        }
    }

    public static class UnblockContactResultTupleSchemeFactory implements SchemeFactory {
        public UnblockContactResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UnblockContactResultTupleScheme();
        }
    }

    static {
        // Runs at class load, so both factories are registered before any read or write.
        SCHEME_FACTORIES.put(StandardScheme.class, new UnblockContactResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new UnblockContactResultTupleSchemeFactory());
        Map<UnblockContactResultField, FieldMetaData> tmpMap = new EnumMap(UnblockContactResultField.class);
        // Requirement 3 is Thrift's default requirement.
        tmpMap.put(UnblockContactResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UnblockContactResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object o) {
        UnblockContactResult other = (UnblockContactResult) o;
        if (!UnblockContactResult.class.equals(other.getClass())) {
            return UnblockContactResult.class.getName().compareTo(UnblockContactResult.class.getName());
        }
        // A reply without an error orders before one with an error, since false compares below
        // true.
        int lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetE()) {
            return 0;
        }
        // The order follows ErrorInfo.compareTo
        return this.e.compareTo(other.e);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        if (o instanceof UnblockContactResult) {
            UnblockContactResult other = (UnblockContactResult) o;
            boolean thisHasE = isSetE();
            boolean otherHasE = other.isSetE();
            // Two replies with no error are equal, exactly one null e makes them unequal, and
            // otherwise ErrorInfo.equals decides.
            if (!thisHasE && !otherHasE) {
                result = true;
            } else if (thisHasE && otherHasE) {
                return this.e.equals(other.e);
            }
        }
        return result;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // A scheme class with no registered factory makes get return null, and the chained call
        // then throws a NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().write(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.builderOf("unblockContact_result(", "e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which agrees with equals but places all instances under one
        // hash.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup, access, copying and clearing are handed to ThriftStructSupport.
        return ThriftStructSupport.fieldForId(UnblockContactResultField.class, fieldId);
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
