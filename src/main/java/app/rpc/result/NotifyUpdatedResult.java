/*
 * Carries the reply of a notifyUpdated call. The reply has no success value, only an optional
 * ErrorInfo under field id 1 (e) that is non-null when an error is reported. read and write choose
 * the standard or tuple scheme from schemeFactories by the protocol's scheme class. The standard
 * scheme writes the tagged field, if set, then STOP. The tuple scheme writes a one-bit presence
 * set and then the error, if present.
 */
package app.rpc.result;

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

public class NotifyUpdatedResult implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Written by writeStructBegin; the reader does not check it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("notifyUpdated_result");
    /**
     * Field 1, type 12 (struct); no field 0 exists in this reply.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * read and write index this map by getScheme(); an unregistered scheme class gives null and a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Null means no error, in which case both schemes write nothing for this field.
     */
    public ErrorInfo error;

    public enum Fields implements TFieldIdEnum {
        E((short) 1, "e");

        /**
         * Wire name to constant; its only entry maps "e" to E.
         */
        public static final Map<String, Fields> byName;
        public final short thriftId;
        public final String fieldName;

        static {
            byName = new HashMap();
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Fields(short thriftId, String fieldName) {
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

    static {
        // Both factories must be present before the first read or write.
        schemeFactories.put(StandardScheme.class, new ResultStandardSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new ResultTupleSchemeFactory(null));
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Requirement type 3 is Thrift's default requirement.
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(NotifyUpdatedResult.class, metaDataMap);
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {

        public ResultTupleSchemeFactory(ConstructorMarker constructorMarker) {}

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme(null);
        }
    }

    /**
     * The tuple form is a 1-bit presence set followed by the error when bit 0 is set.
     */
    public static class ResultTupleScheme extends TupleScheme {

        public ResultTupleScheme(ConstructorMarker constructorMarker) {}

        @Override
        public void write(TProtocol iprot, TBase tbase) throws TException {
            NotifyUpdatedResult rpcResult = (NotifyUpdatedResult) tbase;
            TTupleProtocol oprot = (TTupleProtocol) iprot;
            BitSet optionals = new BitSet();

            // Example: error null leaves the set empty, so only the 1-bit set is written.
            if (rpcResult.isSetError()) optionals.set(0);

            // Width 1 must match readBitSet(1) in read.
            oprot.writeBitSet(optionals, 1);
            if (rpcResult.isSetError()) {
                rpcResult.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            NotifyUpdatedResult rpcArg = (NotifyUpdatedResult) tbase;
            TTupleProtocol iprot_impl = (TTupleProtocol) iprot;

            // With bit 0 clear, any error already on the instance is kept.
            BitSet optionalFields = iprot_impl.readBitSet(1);
            if (optionalFields.get(0)) {
                rpcArg.error = new ErrorInfo();
                rpcArg.error.read(iprot_impl);
            }
        }
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {

        public ResultStandardSchemeFactory(ConstructorMarker constructorMarker) {}

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme(null);
        }
    }

    public NotifyUpdatedResult() {
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Orders by class and then by error: unset sorts before set, and two set errors use
     * ErrorInfo.compareTo.
     */
    @Override
    public int compareTo(Object o) {
        NotifyUpdatedResult other = (NotifyUpdatedResult) o;
        int lastComparison = 0;

        if (!NotifyUpdatedResult.class.equals(other.getClass())) {
            return NotifyUpdatedResult.class.getName().compareTo(NotifyUpdatedResult.class.getName());
        }

        // false < true, so a reply without an error sorts before one with an error.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison != 0) return lastComparison;
        if (isSetError()) {
            lastComparison = this.error.compareTo(other.error);
            if (lastComparison != 0) return lastComparison;
        }

        return 0;
    }

    /**
     * Equal when neither side has an error, or both do and ErrorInfo.equals agrees.
     */
    @Override
    public boolean equals(/* Nullable */ Object object) {
        if (object == null)
            return false;

        if (object instanceof NotifyUpdatedResult) {
            NotifyUpdatedResult thisResult = this;
            NotifyUpdatedResult otherResult = (NotifyUpdatedResult) object;

            boolean andPredicate = false;
            // Only one side having an error skips both branches and ends in false.
            if ((thisResult.isSetError() || otherResult.isSetError()) == false) {
                andPredicate = true;
            } else if (thisResult.isSetError() && otherResult.isSetError()) {
                if (thisResult.error != null) return thisResult.error.equals(otherResult.error);
                // always ends in a NullPointerException
                throw null;
            }
            if (andPredicate) return true;
        }
        return false;
    }

    /**
     * A constant stays consistent with equals, but every instance hashes to one bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Prints notifyUpdated_result(e:null) when no error is set.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("notifyUpdated_result(");
        sb.append("e:");
        ErrorInfo talkException = this.error;
        if (talkException == null) {
            sb.append("null");
        } else {
            sb.append(talkException);
        }
        sb.append(")");

        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public static class ResultStandardScheme extends StandardScheme {

        public ResultStandardScheme(ConstructorMarker constructorMarker) {}

        /**
         * Writes an empty struct, just STOP, when there is no error.
         */
        @Override
        public void write(TProtocol oprot, TBase prot) throws TException {
            NotifyUpdatedResult result = (NotifyUpdatedResult) prot;

            oprot.writeStructBegin(NotifyUpdatedResult.STRUCT_DESC);

            if (result.error != null) {
                oprot.writeFieldBegin(NotifyUpdatedResult.ERROR_FIELD_DESC);
                result.error.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase prot) throws TException {
            NotifyUpdatedResult result = (NotifyUpdatedResult) prot;

            TField field;
            iprot.readStructBegin();

            // Ends at the STOP marker; a repeated field 1 replaces the earlier error.
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (field.id) {
                    // With no case 0, any field 0 is skipped through default.
                    case 1:
                        if (field.type == 12) {
                            result.error = new ErrorInfo();
                            result.error.read(iprot);
                            break;
                        }
                        // wrong type: falls through to skip
                    default:
                        // Unknown or mistyped fields are skipped so extra fields do not break
                        // decoding.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * These accessors delegate to ThriftStructSupport with this instance or the Fields enum.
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
