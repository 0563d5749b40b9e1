/*
 * Holds the reply of a generateUserTicket call: a UserTicket under field id 0 and an ErrorInfo
 * under field id 1, each of which may be absent. It converts that reply to and from Thrift
 * protocols. read and write ask the protocol for its scheme class, look that class up in SCHEMES,
 * and let the matching factory build a fresh scheme object that walks the fields in id order. The
 * static block fills SCHEMES and publishes the field metadata, so class initialization must finish
 * before either call. A field counts as present exactly when it is non-null, and that one rule
 * drives both schemes, equals, compareTo and toString.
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

public class GenerateUserTicketResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The reader dispatches on field id alone, so the ids in these two descriptors must stay equal
     * to the Fields constants and to the case labels in ResultStandardScheme.read; type 12 is
     * Thrift's struct type code.
     */
    public static final TStruct STRUCT_DESC  = new TStruct("generateUserTicket_result");
    public static final TField SUCCESS_FIELD_DESC  = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC  = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class a protocol returns from getScheme(). This initializer runs before
     * the static block that fills the map, because static initializers run in textual order.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES  = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public ErrorInfo e;
    /**
     * Null means no ticket came back; isSetSuccess tests exactly this.
     */
    public UserTicket success;

    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Filled once when the enum class initializes, mapping each fieldName ("success", "e") to
         * its constant.
         */
        public static final Map<String, Fields> byName = new HashMap();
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
            GenerateUserTicketResult result = (GenerateUserTicketResult) struct;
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
                            // The Integer.MAX_VALUE depth limit lets skip descend through nested
                            // values of any depth.
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh UserTicket is built for each occurrence, so if id 0 appears
                        // twice the later value replaces the earlier one.
                        result.success = new UserTicket();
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
                // Also called after skipped and unknown fields, so every readFieldBegin is paired
                // with a readFieldEnd.
                prot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GenerateUserTicketResult result = (GenerateUserTicketResult) struct;
            prot.writeStructBegin(GenerateUserTicketResult.STRUCT_DESC);
            if (result.success != null && result.isSetSuccess()) {
                prot.writeFieldBegin(GenerateUserTicketResult.SUCCESS_FIELD_DESC);
                result.success.write(prot);
                prot.writeFieldEnd();
            }
            if (result.e != null && result.isSetE()) {
                prot.writeFieldBegin(GenerateUserTicketResult.E_FIELD_DESC);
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
            return new ResultStandardScheme();
        }
    }

    public static class ResultTupleScheme extends TupleScheme {
        private ResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GenerateUserTicketResult generateUserTicketResult = (GenerateUserTicketResult) struct;
            TTupleProtocol tupleProt = (TTupleProtocol) prot;
            BitSet bitSet = new BitSet();
            if (generateUserTicketResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (generateUserTicketResult.isSetE()) {
                bitSet.set(1);
            }
            // The width 2 must match readBitSet(2) in read, or the reader splits the mask and the
            // values at the wrong place.
            tupleProt.writeBitSet(bitSet, 2);
            if (generateUserTicketResult.isSetSuccess()) {
                generateUserTicketResult.success.write(tupleProt);
            }
            if (generateUserTicketResult.isSetE()) {
                generateUserTicketResult.e.write(tupleProt);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GenerateUserTicketResult generateUserTicketResult = (GenerateUserTicketResult) struct;
            TTupleProtocol tupleProt = (TTupleProtocol) prot;
            BitSet incoming = tupleProt.readBitSet(2);
            if (incoming.get(0)) {
                generateUserTicketResult.success = new UserTicket();
                generateUserTicketResult.success.read(tupleProt);
            }
            if (incoming.get(1)) {
                generateUserTicketResult.e = new ErrorInfo();
                generateUserTicketResult.e.read(tupleProt);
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
        GenerateUserTicketResult other = (GenerateUserTicketResult) obj;
        int compareTo;
        if (!getClass().equals(other.getClass())) {
            // This class-name result falls through to the final return unchanged.
            compareTo = getClass().getName().compareTo(other.getClass().getName());
        } else if ((compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()))) != 0) {
            return compareTo;
        } else {
            if (isSetSuccess()) {
                compareTo = this.success.compareTo(other.success);
                if (compareTo != 0) {
                    return compareTo;
                }
            }
            compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetE()) {
                // Both have e here; this is the last step, so its result is returned as is.
                compareTo = this.e.compareTo(other.e);
            }
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GenerateUserTicketResult)) {
            return false;
        }
        GenerateUserTicketResult other = (GenerateUserTicketResult) obj;
        boolean thisHasSuccess = isSetSuccess();
        boolean otherHasSuccess = other.isSetSuccess();
        if (thisHasSuccess || otherHasSuccess) {
            // Reaching the equals call needs both flags true, so this.success is non-null there.
            if (!thisHasSuccess || !otherHasSuccess || !this.success.equals(other.success)) {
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
        StringBuilder stringBuilder = new StringBuilder("generateUserTicket_result(");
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
        // Both factories are registered during class initialization, so they are in place before
        // any instance can reach read or write.
        SCHEMES.put(StandardScheme.class, new ResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ResultTupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement. success records UserTicket as its
        // struct class, while e records only the struct type code.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, UserTicket.class)));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Publishes the map under this class, so generic Thrift code can find the field metadata
        // by class.
        FieldMetaData.addStructMetaDataMap(GenerateUserTicketResult.class, metaDataMap);
    }

    /**
     * fieldForId, isSet, getFieldValue, setFieldValue, deepCopy and clear all delegate to
     * ThriftStructSupport, passing this instance or the Fields enum class.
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
