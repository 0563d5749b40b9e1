/*
 * Wraps the reply of a getLastE2EEGroupSharedKey call: an E2EEGroupSharedKey under field id 0 and
 * an ErrorInfo under field id 1, either of which may be null. Serialization goes through SCHEMES,
 * which maps a protocol's scheme class to a factory for either the tagged standard scheme or the
 * header-less tuple scheme. Both schemes treat a non-null field as present and a null one as
 * absent. The static block fills SCHEMES and registers the field metadata, and it must finish
 * before read or write is used. equals, compareTo and toString follow the same presence rule.
 */
package app.rpc.result;

import t.a.b.a.a.E2EEGroupSharedKey;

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
import org.apache.thrift.meta_data.StructMetaData;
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

public class GetLastE2EEGroupSharedKeyResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The name is passed to writeStructBegin. The reader switches on the ids 0 and 1 in the field
     * descriptors, so they must match Fields and the case labels in read.
     */
    public static final TStruct STRUCT_DESC  = new TStruct("getLastE2EEGroupSharedKey_result");
    public static final TField SUCCESS_FIELD_DESC  = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC  = new TField("e", (byte) 12, (short) 1);
    /**
     * Filled by the static block and looked up by the class that a protocol's getScheme() returns.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES  = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * A non-null e marks that an error came back; isSetE checks only this.
     */
    public ErrorInfo e;
    public E2EEGroupSharedKey success;

    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Keyed by wire field name, with one entry per constant, filled as the enum initializes.
         */
        public static final Map<String, Fields> byName = new HashMap();
        /**
         * Returned by getThriftFieldId; this is the id written in field headers.
         */
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short s, String str) {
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

    public static class ResultStandardScheme extends StandardScheme {
        private ResultStandardScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEGroupSharedKeyResult result = (GetLastE2EEGroupSharedKeyResult) struct;
            prot.readStructBegin();
            while (true) {
                TField field = prot.readFieldBegin();
                if (field.type == (byte) 0) {
                    prot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 0:
                        if (field.type != (byte) 12) {
                            // skip consumes the value whatever its type, so the next
                            // readFieldBegin lands on a header.
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A new key object is created and filled straight from the protocol,
                        // replacing any earlier success.
                        result.success = new E2EEGroupSharedKey();
                        result.success.read(prot);
                        break;
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        result.e = new ErrorInfo();
                        result.e.read(prot);
                        break;
                    default:
                        TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Balances the readFieldBegin above for every id, whether the field was read or
                // skipped.
                prot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEGroupSharedKeyResult result = (GetLastE2EEGroupSharedKeyResult) struct;
            prot.writeStructBegin(GetLastE2EEGroupSharedKeyResult.STRUCT_DESC);
            if (result.success != null && result.isSetSuccess()) {
                prot.writeFieldBegin(GetLastE2EEGroupSharedKeyResult.SUCCESS_FIELD_DESC);
                result.success.write(prot);
                prot.writeFieldEnd();
            }
            if (result.e != null && result.isSetE()) {
                prot.writeFieldBegin(GetLastE2EEGroupSharedKeyResult.E_FIELD_DESC);
                result.e.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {
        private ResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // A new scheme object is returned on every call.
            return new ResultStandardScheme();
        }
    }

    public static class ResultTupleScheme extends TupleScheme {
        private ResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEGroupSharedKeyResult getLastE2EEGroupSharedKeyResult = (GetLastE2EEGroupSharedKeyResult) struct;
            TTupleProtocol tupleProt = (TTupleProtocol) prot;
            BitSet bitSet = new BitSet();
            if (getLastE2EEGroupSharedKeyResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getLastE2EEGroupSharedKeyResult.isSetE()) {
                bitSet.set(1);
            }
            // Must use the same width as readBitSet(2) in read, or the two sides disagree on where
            // the values begin.
            tupleProt.writeBitSet(bitSet, 2);
            if (getLastE2EEGroupSharedKeyResult.isSetSuccess()) {
                getLastE2EEGroupSharedKeyResult.success.write(tupleProt);
            }
            if (getLastE2EEGroupSharedKeyResult.isSetE()) {
                getLastE2EEGroupSharedKeyResult.e.write(tupleProt);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetLastE2EEGroupSharedKeyResult getLastE2EEGroupSharedKeyResult = (GetLastE2EEGroupSharedKeyResult) struct;
            TTupleProtocol tupleProt = (TTupleProtocol) prot;
            BitSet incoming = tupleProt.readBitSet(2);
            if (incoming.get(0)) {
                getLastE2EEGroupSharedKeyResult.success = new E2EEGroupSharedKey();
                getLastE2EEGroupSharedKeyResult.success.read(tupleProt);
            }
            if (incoming.get(1)) {
                getLastE2EEGroupSharedKeyResult.e = new ErrorInfo();
                getLastE2EEGroupSharedKeyResult.e.read(tupleProt);
            }
        }
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {
        private ResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int compareTo(Object obj) {
        GetLastE2EEGroupSharedKeyResult other = (GetLastE2EEGroupSharedKeyResult) obj;
        int compareTo;
        if (!getClass().equals(other.getClass())) {
            // Different classes are ordered by their names, and that value reaches the final
            // return.
            compareTo = getClass().getName().compareTo(other.getClass().getName());
        } else if ((compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()))) != 0) {
            return compareTo;
        } else {
            if (isSetSuccess()) {
                // success values decide the order when they differ
                compareTo = this.success.compareTo(other.success);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            // Reached only when both success fields are absent or compare equal.
            compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetE()) {
                compareTo = this.e.compareTo(other.e);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
        }
        // Zero here means every step matched, unless the classes differed.
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetLastE2EEGroupSharedKeyResult)) {
            return false;
        }
        GetLastE2EEGroupSharedKeyResult other = (GetLastE2EEGroupSharedKeyResult) obj;
        boolean thisHasSuccess = isSetSuccess();
        boolean otherHasSuccess = other.isSetSuccess();
        if (thisHasSuccess || otherHasSuccess) {
            // The condition is true unless both sides have a key, so equals is only called on a
            // non-null this.success.
            if (!(thisHasSuccess && otherHasSuccess) || !this.success.equals(other.success)) {
                return false;
            }
        }
        boolean thisHasE = isSetE();
        boolean otherHasE = other.isSetE();
        if (thisHasE || otherHasE) {
            if (thisHasE && otherHasE) {
                return this.e.equals(other.e);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("getLastE2EEGroupSharedKey_result(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
        stringBuilder.append("e:");
        if (this.e == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.e);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    static {
        // Registers the factories as the class initializes, before any read or write on an
        // instance.
        SCHEMES.put(StandardScheme.class, new ResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ResultTupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        // Both fields use requirement type 3, Thrift's default. Only success names its struct
        // class, E2EEGroupSharedKey.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, E2EEGroupSharedKey.class)));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Makes the unmodifiable map reachable by class through FieldMetaData.
        FieldMetaData.addStructMetaDataMap(GetLastE2EEGroupSharedKeyResult.class, metaDataMap);
    }

    /**
     * This method and the five after it delegate to ThriftStructSupport with this instance or the
     * Fields enum class.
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
