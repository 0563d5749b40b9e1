/*
 * Holds the outcome of the certificate check as sent over Thrift. Field 0 carries a
 * VerifyCertificateResponse on success, and field 1 carries a PinCodeException, kept in the error
 * member but named e on the wire. The read and write methods choose a standard or tuple serializer
 * from SCHEME_REGISTRY by the protocol's scheme class, and each nested struct serializes itself
 * through the same protocol. Nothing here keeps the two fields exclusive: the writers emit
 * whichever fields are non-null. Ordering and equality look at success before error.
 */
package app.auth.rpc2;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyCertificateResult implements TBase<VerifyCertificateResult, VerifyCertificateResult.VerifyCertificateResultFields>,
        Serializable, Cloneable, Comparable<VerifyCertificateResult>
{
    public static final TStruct STRUCT_DESC = new TStruct("verifyCertificate_result");

    /**
     * Id 0 is the success slot and type 12 the Thrift struct type; the reader's case 0 depends on
     * this id.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
    /**
     * The wire name is e, although the Java member is error; the field enum uses the same e.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);

    /**
     * Maps scheme class to factory for read and write; a protocol with any other scheme finds null
     * here, and the chained call throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_REGISTRY = new HashMap<>();

    static {
        SCHEME_REGISTRY.put(StandardScheme.class, new VerifyCertificateResultStandardSchemeFactory());
        SCHEME_REGISTRY.put(TupleScheme.class, new VerifyCertificateResultTupleSchemeFactory());
    }

    /**
     * Null means no response is carried; isSetSuccess and both writers treat it as absent.
     */
    public VerifyCertificateResponse success;
    /**
     * Null means no exception is carried; the same null test drives isSetError and both writers.
     */
    public PinCodeException error;
    /** The set of fields this struct contains. */
    public enum VerifyCertificateResultFields implements TFieldIdEnum {
        /**
         * SUCCESS uses id 0 and E uses id 1, matching the field descriptors and the reader's case
         * labels.
         */
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, VerifyCertificateResultFields> BY_NAME = new HashMap<String, VerifyCertificateResultFields>();

        static {
            // The lookup is keyed by wire name, so "e" finds E while "error" finds nothing.
            for (VerifyCertificateResultFields field : EnumSet.allOf(VerifyCertificateResultFields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        VerifyCertificateResultFields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<VerifyCertificateResultFields, FieldMetaData> META_DATA;

    static {
        EnumMap<VerifyCertificateResultFields, FieldMetaData> map = new EnumMap<VerifyCertificateResultFields, FieldMetaData>(VerifyCertificateResultFields.class);
        // Both entries use requirement type 3, TFieldRequirementType.DEFAULT; only SUCCESS names
        // its struct class in the metadata.
        map.put(VerifyCertificateResultFields.SUCCESS, new FieldMetaData("success", (byte)3,
            new StructMetaData((byte)12, VerifyCertificateResponse.class)));
        map.put(VerifyCertificateResultFields.E, new FieldMetaData("e", (byte)3,
            new FieldValueMetaData((byte)12)));
        META_DATA = Collections.unmodifiableMap(map);
        // Registers the frozen map under this class so metadata lookups by class can find it.
        FieldMetaData.addStructMetaDataMap(VerifyCertificateResult.class, META_DATA);
    }

    public VerifyCertificateResult() {
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int compareTo(VerifyCertificateResult other) {
        // Differing runtime classes are ordered by class name, and no fields are compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Success presence decides first, then the success values, then error presence, then the
        // errors. Example: this has only an error and other only a success, so
        // FALSE.compareTo(TRUE) gives -1 at this step and error is never examined.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            lastComparison = this.error.compareTo(other.error);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof VerifyCertificateResult)) {
            return false;
        }
        VerifyCertificateResult other = (VerifyCertificateResult) o;
        // When neither side has a success value, the errors decide: both absent is equal, both
        // present defers to PinCodeException.equals, and one present is unequal. If exactly one
        // side has a success value the result is false, and the errors are not checked.
        boolean thisHasSuccess = isSetSuccess();
        boolean thatHasSuccess = other.isSetSuccess();
        if (!thisHasSuccess && !thatHasSuccess) {
            boolean thisHasError = isSetError();
            boolean thatHasError = other.isSetError();
            if (!thisHasError && !thatHasError) {
                return true;
            }
            if (thisHasError && thatHasError) {
                return this.error.equals(other.error);
            }
            return false;
        }
        if (thisHasSuccess && thatHasSuccess) {
            // success values cannot be compared in this build
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to the reader for the protocol's scheme; write below mirrors this, so a
        // result must be read under the scheme that wrote it.
        SCHEME_REGISTRY.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_REGISTRY.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints success and then e, each as its own toString or the word null, matching the wire
        // names rather than the Java member names.
        StringBuilder sb = LogBuilder.builderOf("verifyCertificate_result(", "success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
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
    public int hashCode() {
        return 0;
    }

    public static class VerifyCertificateResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new VerifyCertificateResultStandardScheme();
        }
    }

    public static class VerifyCertificateResultStandardScheme extends StandardScheme<VerifyCertificateResult> {
        @Override
        public void read(TProtocol iprot, VerifyCertificateResult struct) throws TException {
            TField schemeField;
            // Loops over field headers until the stop marker; the two known ids are each read only
            // when typed as a struct.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // end of struct
                    break;
                }
                switch (schemeField.id) {
                    case 0: // SUCCESS
                        if (schemeField.type == 12) { // struct
                            // A new response object is built for each success field that is read,
                            // replacing any earlier one.
                            struct.success = new VerifyCertificateResponse();
                            struct.success.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    case 1: // E
                        if (schemeField.type == 12) { // struct
                            // The exception arrives as an ordinary struct and is stored here, not
                            // thrown.
                            struct.error = new PinCodeException();
                            struct.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    default:
                        // Unknown ids, like known ids with the wrong type, are skipped with
                        // Integer.MAX_VALUE as the depth limit.
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                }
                iprot.readFieldEnd();
            }
            // Nothing is reset before reading, so a field absent from the stream keeps whatever
            // value the object already held.
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, VerifyCertificateResult struct) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            // Success and error are each written when non-null, so a result holding both carries
            // both fields, success first.
            if (struct.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(E_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class VerifyCertificateResultTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new VerifyCertificateResultTupleScheme();
        }
    }

    public static class VerifyCertificateResultTupleScheme extends TupleScheme<VerifyCertificateResult> {
        @Override
        public void write(TProtocol prot, VerifyCertificateResult struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks error. Example: an error-only result writes the
            // mask {1} and then just the exception struct, which the reader routes to error
            // because bit 0 is clear.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // Width 2 must equal the width passed to readBitSet in the reader, and the structs
            // must follow in bit order.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, VerifyCertificateResult struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Builds a fresh nested object for each set bit and reads it in place; a clear bit
            // leaves that field as it was.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new VerifyCertificateResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.error = new PinCodeException();
                struct.error.read(iprot);
            }
        }
    }

    /**
     * These accessors pass the field enum to ThriftStructSupport, which does the work.
     */
    public VerifyCertificateResultFields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyCertificateResultFields.class, fieldId);
    }

    public boolean isSet(VerifyCertificateResultFields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(VerifyCertificateResultFields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(VerifyCertificateResultFields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Copying and clearing are delegated the same way, with no per-field code here.
     */
    public VerifyCertificateResult deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
