/*
 * Represents the reply of a respondE2EEKeyExchange call, which carries nothing but an optional
 * ErrorInfo under Thrift id 1, and handles its serialization. read and write pick a scheme from
 * the static schemes map by the protocol's getScheme(): ResultTupleScheme for a TTupleProtocol,
 * ResultStandardScheme for other protocols. The standard scheme emits a tagged field only when
 * error is non-null and reads until the stop marker, skipping anything it does not recognize. The
 * tuple scheme emits a one-bit presence mask followed by the bare value. The static block
 * registers both factories and the field metadata when the class is initialized.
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

/**
 * Success carries no payload here; a reply is either empty or holds an error, and the null test on
 * error is what every method uses to tell them apart.
 */
public class RespondE2EEKeyExchangeResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Used only by the standard scheme's writeStructBegin; the tuple encoding has no struct
     * header.
     */
    public static final TStruct STRUCT_DESC = new TStruct("respondE2EEKeyExchange_result");
    /**
     * Type 12 is the Thrift struct type; id 1 must match the case in the standard reader for the
     * field to be read back.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    /**
     * Maps each scheme class to its factory; the lookup in read and write builds a new scheme
     * object per call, so the scheme classes keep no state between calls.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Fields, FieldMetaData> metadataMap;

    /**
     * Compact encoding with no field ids or stop marker, valid only when writer and reader share
     * this exact layout.
     */
    public static class ResultTupleScheme extends TupleScheme {
        public ResultTupleScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase struct) throws TException {
            RespondE2EEKeyExchangeResult struct2 = (RespondE2EEKeyExchangeResult) struct;
            TTupleProtocol tupleOprot = (TTupleProtocol) iprot;
            BitSet optionals = new BitSet();
            if (struct2.isSetError()) {
                optionals.set(0);
            }
            // One bit for one optional field: bit 0 set means an ErrorInfo follows, clear means
            // nothing follows.
            tupleOprot.writeBitSet(optionals, 1);
            if (struct2.isSetError()) {
                struct2.error.write(tupleOprot);
            }
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            RespondE2EEKeyExchangeResult struct2 = (RespondE2EEKeyExchangeResult) struct;
            TTupleProtocol tupleOprot = (TTupleProtocol) iprot;
            // Reads the same single-bit mask; when bit 0 is clear the existing error field is left
            // as it was, not set to null.
            BitSet incoming = tupleOprot.readBitSet(1);
            if (incoming.get(0)) {
                struct2.error = new ErrorInfo();
                struct2.error.read(tupleOprot);
            }
        }
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {
        public ResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    /**
     * Self-describing encoding in which every field carries its id and type, so a reader can skip
     * fields it does not know.
     */
    public static class ResultStandardScheme extends StandardScheme {
        public ResultStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            RespondE2EEKeyExchangeResult struct2 = (RespondE2EEKeyExchangeResult) struct;
            prot.writeStructBegin(RespondE2EEKeyExchangeResult.STRUCT_DESC);
            // Omitting the field when error is null gives an empty struct, which the reader turns
            // into a result with no error.
            if (struct2.error != null) {
                prot.writeFieldBegin(RespondE2EEKeyExchangeResult.ERROR_FIELD_DESC);
                struct2.error.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            RespondE2EEKeyExchangeResult struct2 = (RespondE2EEKeyExchangeResult) struct;
            TProtocol iprot = prot;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // Stop marker (type 0) ends the loop; the matching readStructEnd runs before
                // returning.
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        // Field 1 is read only when it is a struct; a field 1 of another type is
                        // skipped so the stream stays aligned.
                        if (field.type == (byte) 12) {
                            struct2.error = new ErrorInfo();
                            struct2.error.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        // Any other id is skipped with its whole payload; Integer.MAX_VALUE is the
                        // nesting depth allowed for that skip.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Runs after each field, whether it was read or skipped, so the protocol closes
                // every field it opened.
                iprot.readFieldEnd();
            }
        }
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {
        public ResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme();
        }
    }

    /**
     * Replaced on read whenever field 1 arrives; a second occurrence of field 1 overwrites the
     * first.
     */
    public ErrorInfo error;

    /**
     * Pairs the field's Thrift id 1 with its name "e"; byName resolves the name and
     * getThriftFieldId the id.
     */
    public enum Fields implements TFieldIdEnum {
        E((short) 1, "e");

        /**
         * Filled from every enum constant in the static block that follows; a name with no
         * constant yields null.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;
        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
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
        // Registration happens at class initialization, so the schemes map is complete before read
        // or write can run.
        schemes.put(StandardScheme.class, new ResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ResultTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        // Requirement 3 is Thrift's default requirement, so an absent error is valid; 12 is the
        // struct value type.
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metadataMap = Collections.unmodifiableMap(tmpMap);
        // Adds this class's field map to the library's global struct metadata registry.
        FieldMetaData.addStructMetaDataMap(RespondE2EEKeyExchangeResult.class, metadataMap);
    }

    @Override
    public int compareTo(Object other2) {
        // Any argument that is not of this type throws ClassCastException here; a null argument
        // throws at getClass().
        RespondE2EEKeyExchangeResult other = (RespondE2EEKeyExchangeResult) other2;
        if (!RespondE2EEKeyExchangeResult.class.equals(other.getClass())) {
            return RespondE2EEKeyExchangeResult.class.getName().compareTo(RespondE2EEKeyExchangeResult.class.getName());
        }
        // Results without an error sort first, since Boolean false compares below true: empty
        // versus errored gives -1, errored versus empty gives 1.
        int lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            // With both errors set, the order is the ErrorInfo order; equal errors fall through to
            // 0.
            lastComparison = this.error.compareTo(other.error);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RespondE2EEKeyExchangeResult) {
            boolean this_present_error = isSetError();
            boolean that_present_error = ((RespondE2EEKeyExchangeResult) that).isSetError();
            // Both empty means equal; if only one side has an error the result is false, and the
            // final return also covers objects of other types.
            if (!this_present_error && !that_present_error) {
                return true;
            }
            if (this_present_error && that_present_error) {
                return this.error.equals(((RespondE2EEKeyExchangeResult) that).error);
            }
        }
        return false;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Decoding writes into this object; any field the input does not carry keeps its previous
        // value.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // An empty reply prints as respondE2EEKeyExchange_result(e:null); otherwise the error's
        // own toString fills the slot.
        StringBuilder sb = new StringBuilder("respondE2EEKeyExchange_result(");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * The generic field accessors, deepCopy and clear are handed to ThriftStructSupport with
     * Fields.class or this object, and their effect is defined there.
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
