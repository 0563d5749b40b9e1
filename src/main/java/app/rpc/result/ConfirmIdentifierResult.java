/*
 * Holds the result of a confirmIdentifier call as a Thrift struct with two struct slots: a success
 * payload under field id 0 and an error under id 1, where a null slot means the slot is absent.
 * The static initializer registers one factory per serialization scheme in STANDARD_SCHEMES. read
 * and write look up the factory by the protocol's scheme class, so the standard scheme produces
 * tagged field-by-field encoding and the tuple scheme produces a bitset-prefixed layout. Fields
 * maps ids to wire names, and metaDataMap publishes per-field descriptors to Thrift's metadata
 * registry when the class loads.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class ConfirmIdentifierResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptor for the error slot: type 12 is Thrift's STRUCT and id 1 matches Fields.E. The
     * wire name is "e" even though the Java field is named error.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final TStruct STRUCT_DESC = new TStruct("confirmIdentifier_result");
    /**
     * Success payload descriptor, a STRUCT under id 0; the standard scheme writes it before the
     * error.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Keyed by IScheme class and filled once in the static initializer, so only StandardScheme and
     * TupleScheme lookups find a factory.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public ErrorInfo error;
    public IdentityCredentialResponse success;

    public static class StructStandardScheme extends StandardScheme {
        public StructStandardScheme() {
        }

        /**
         * Loops over tagged fields until a STOP marker (type 0) and dispatches on the field id. A
         * known id with the wrong wire type, and any unknown id, is skipped with
         * TProtocolUtil.skip so the stream stays aligned. A fresh nested object is built before
         * each nested read, so a repeated field replaces the earlier value rather than merging
         * with it.
         */
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            ConfirmIdentifierResult struct2 = (ConfirmIdentifierResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct2.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 0:
                        if (schemeField.type == (byte) 12) {
                            struct2.success = new IdentityCredentialResponse();
                            struct2.success.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            struct2.error = new ErrorInfo();
                            struct2.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only non-null slots, success first and then error, and always ends with a field
         * stop so the reader's loop terminates. With both slots null the output is just the begin,
         * stop and end markers.
         */
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            ConfirmIdentifierResult struct2 = (ConfirmIdentifierResult) struct;
            struct2.getClass();
            oprot.writeStructBegin(ConfirmIdentifierResult.STRUCT_DESC);
            if (struct2.success != null) {
                oprot.writeFieldBegin(ConfirmIdentifierResult.SUCCESS_FIELD_DESC);
                struct2.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct2.error != null) {
                oprot.writeFieldBegin(ConfirmIdentifierResult.E_FIELD_DESC);
                struct2.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StructStandardSchemeFactory implements SchemeFactory {
        public StructStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StructStandardScheme();
        }
    }

    public static class StructTupleScheme extends TupleScheme {
        public StructTupleScheme() {
        }

        /**
         * Tuple encoding carries no field ids. A 2-bit presence mask comes first (bit 0 success,
         * bit 1 error), then the present values in that same order. For example, with only error
         * set the mask is {1} and only the error struct follows.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            ConfirmIdentifierResult struct2 = (ConfirmIdentifierResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct2.isSetSuccess()) {
                struct2.success.write(oprot);
            }
            if (struct2.isSetError()) {
                struct2.error.write(oprot);
            }
        }

        /**
         * Mirrors the tuple write: reads the 2-bit mask, then each flagged value in bit order.
         * Slots whose bit is clear are left as they were rather than reset.
         */
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            ConfirmIdentifierResult struct2 = (ConfirmIdentifierResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct2.success = new IdentityCredentialResponse();
                struct2.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct2.error = new ErrorInfo();
                struct2.error.read(iprot);
            }
        }
    }

    public static class StructTupleSchemeFactory implements SchemeFactory {
        public StructTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StructTupleScheme();
        }
    }

    /**
     * Ids and names here must match the field descriptors above, or the metadata and the wire
     * encodings disagree.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Lookup from wire name ("success", "e") to constant, filled when the enum loads; the
         * names are distinct, so no entry overwrites another.
         */
        public static final Map<String, Fields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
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

    static {
        // Runs at class load, before any read or write can run. Requirement type 3 is Thrift's
        // DEFAULT. success records its struct class, while e records only the STRUCT type code.
        Map<Class<? extends IScheme>, SchemeFactory> map = STANDARD_SCHEMES;
        map.put(StandardScheme.class, new StructStandardSchemeFactory());
        map.put(TupleScheme.class, new StructTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialResponse.class)));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        // The map is wrapped read-only before it is published, so holders of metaDataMap cannot
        // alter the registered descriptors.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ConfirmIdentifierResult.class, metaDataMap);
    }

    /**
     * Presence is just null-ness; there is no separate isset flag, so assigning null unsets a
     * slot.
     */
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Orders by success presence, then success value, then error presence, then error value. An
     * unset slot sorts first because Boolean false precedes true: if this lacks success and the
     * other has it, the result is -1 and the errors are never examined.
     */
    @Override
    public int compareTo(Object o) {
        ConfirmIdentifierResult other = (ConfirmIdentifierResult) o;
        if (!ConfirmIdentifierResult.class.equals(other.getClass())) {
            return ConfirmIdentifierResult.class.getName().compareTo(ConfirmIdentifierResult.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetError()) {
            return 0;
        }
        return this.error.compareTo(other.error);
    }

    /**
     * When either side has success, both must have it and the result comes from success.equals
     * alone. Only when neither has success are the errors compared the same way. Two results with
     * no slots set are equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ConfirmIdentifierResult) {
            ConfirmIdentifierResult other = (ConfirmIdentifierResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            if (this_present_success || that_present_success) {
                if (!this_present_success || !that_present_success) {
                    return false;
                }
                if (this.success != null) return this.success.equals(other.success);
                throw null;
            }
            boolean this_present_error = isSetError();
            boolean that_present_error = other.isSetError();
            if (!this_present_error && !that_present_error) {
                return true;
            }
            if (!this_present_error || !that_present_error) {
                return false;
            }
            if (this.error != null) return this.error.equals(other.error);
            throw null;
        }
        return false;
    }

    /**
     * Picks the scheme by the protocol's reported class, so a TTupleProtocol gets the tuple layout
     * and other protocols get the standard one.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Prints both slots every time, writing the literal null for an absent one, e.g. success:null,
     * e:<error> for a failed call.
     */
    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("confirmIdentifier_result(", "success:");
        IdentityCredentialResponse identityCredentialResponse = this.success;
        if (identityCredentialResponse == null) {
            sb.append("null");
        } else {
            sb.append(identityCredentialResponse);
        }
        sb.append(", ");
        sb.append("e:");
        ErrorInfo errorInfo = this.error;
        if (errorInfo == null) {
            sb.append("null");
        } else {
            sb.append(errorInfo);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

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
