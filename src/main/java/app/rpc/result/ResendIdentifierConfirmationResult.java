/*
 * Carries the outcome of a resend-identifier-confirmation call: an IdentityCredentialResponse
 * under success (id 0), an ErrorInfo under e (id 1), or neither. Each field is present only when
 * it is non-null. read and write look up a scheme factory in SCHEMES and choose either a
 * field-tagged standard scheme or a compact tuple scheme, and both delegate to the nested structs'
 * own read and write. equals and compareTo check presence before value, field by field in id
 * order. Generic field access, copying and clearing go to ThriftStructSupport.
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

public class ResendIdentifierConfirmationResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The wire struct name is resendIdentifierConfirmation_result, which toString reuses.
     */
    public static final TStruct STRUCT_DESC = new TStruct("resendIdentifierConfirmation_result");
    /**
     * Id 0 with type code 12, Thrift's STRUCT, holding an IdentityCredentialResponse.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * The Java field is error, but the wire name, BY_NAME key and metadata name are all e.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Null means absent; the class itself does not prevent both fields being set.
     */
    public IdentityCredentialResponse success;
    public ErrorInfo error;
    /**
     * Metadata of the fields
     */
    public static final Map<ResendIdentifierConfirmationResultField, FieldMetaData> METADATA_MAP;

    static {
        // Runs once at class load, before any instance can be read or written.
        SCHEMES.put(StandardScheme.class, new ResendIdentifierConfirmationResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ResendIdentifierConfirmationResultTupleSchemeFactory());
        EnumMap<ResendIdentifierConfirmationResultField, FieldMetaData> tmpMap = new EnumMap<>(ResendIdentifierConfirmationResultField.class);
        tmpMap.put(ResendIdentifierConfirmationResultField.SUCCESS,
          new FieldMetaData("success", (byte) 3,
            new StructMetaData((byte) 12, IdentityCredentialResponse.class)));
        // Unlike the success entry, this records only the STRUCT type code and names no class.
        tmpMap.put(ResendIdentifierConfirmationResultField.E,
          new FieldMetaData("e", (byte) 3,
            new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ResendIdentifierConfirmationResult.class, METADATA_MAP);
    }

    /**
     * Returns true if field e is set (has been assigned a value) and false otherwise
     */
    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Presence is nullness; there is no isset bitfield in this class.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int compareTo(Object o) {
        ResendIdentifierConfirmationResult other = (ResendIdentifierConfirmationResult) o;
        int lastComparison = 0;

        // An argument of a different runtime class is ordered by class name before any field is
        // compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // false sorts before true, so a result lacking success comes first; for example (null,
        // err) against (resp, null) returns -1 here.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // A nonzero result here is returned at once through the else branch; e is looked at
            // only when the two success values compare equal.
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison == 0) {
                // For example, with equal success values, where this has e and the other does not,
                // this gives 1.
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
                // Returns 0 when nothing differed, since lastComparison still holds the zero from
                // the last check.
                return lastComparison;
            } else {
                return lastComparison;
            }
        } else {
            // Both sides lack success on this path, because presence was equal, so only e can
            // decide.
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
            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ResendIdentifierConfirmationResult)
            return this.equals((ResendIdentifierConfirmationResult) that);
        return false;
    }

    /**
     * Same field order as compareTo: success, then e.
     */
    private boolean equals(ResendIdentifierConfirmationResult that) {
        if (that == null)
            return false;

        // A field matches when it is absent on both sides, or present on both and equal. Presence
        // on one side only returns false.
        boolean this_present_success = true && this.isSetSuccess();
        boolean that_present_success = true && that.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!(this_present_success && that_present_success))
                return false;
            // set fields cannot be compared
            if (!this.success.equals(that.success)) return false;
        }

        boolean this_present_e = true && this.isSetError();
        boolean that_present_e = true && that.isSetError();
        if (this_present_e || that_present_e) {
            if (!(this_present_e && that_present_e))
                return false;
            // set fields cannot be compared
            if (!this.error.equals(that.error)) return false;
        }

        return true;
    }

    @Override
    public void read(TProtocol iProt) throws TException {
        // The protocol's scheme class selects the factory, which builds a new scheme object per
        // call.
        SCHEMES.get(iProt.getScheme()).getScheme().read(iProt, this);
    }

    @Override
    public String toString() {
        // Both fields are always printed, absent ones as the text null, under the wire labels
        // success and e.
        StringBuilder sb = LogBuilder.startBuilder("resendIdentifierConfirmation_result(", "success:");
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
        return sb.append(")").toString();
    }

    @Override
    public void write(TProtocol oProt) throws TException {
        SCHEMES.get(oProt.getScheme()).getScheme().write(oProt, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public enum ResendIdentifierConfirmationResultField implements TFieldIdEnum {

        SUCCESS((short) 0, "success"),

        E((short) 1, "e");

        /**
         * Keyed by wire name, so the error field is looked up as e.
         */
        public static final Map<String, ResendIdentifierConfirmationResultField> BY_NAME = new HashMap<>();

        static {
            for (ResendIdentifierConfirmationResultField field : EnumSet.allOf(ResendIdentifierConfirmationResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        ResendIdentifierConfirmationResultField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class ResendIdentifierConfirmationResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new ResendIdentifierConfirmationResultStandardScheme();
        }
    }

    public static class ResendIdentifierConfirmationResultStandardScheme extends StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase tBase) throws TException {
            ResendIdentifierConfirmationResult struct = (ResendIdentifierConfirmationResult) tBase;
            TField schemeField;
            iprot.readStructBegin();
            // Reads fields in any order until the stop marker.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 0: // SUCCESS
                        if (schemeField.type == 12) {
                            // The nested response reads itself from the same protocol and must
                            // consume exactly its own struct so the loop continues at the next
                            // field header.
                            struct.success = new IdentityCredentialResponse();
                            struct.success.read(iprot);
                        } else {
                            // A wrong type under a known id is consumed, so the stream stays
                            // aligned and the field stays null.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1: // E
                        if (schemeField.type == 12) {
                            struct.error = new ErrorInfo();
                            struct.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Unknown ids are consumed and dropped.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase tBase) throws TException {
            ResendIdentifierConfirmationResult struct = (ResendIdentifierConfirmationResult) tBase;
            oprot.writeStructBegin(STRUCT_DESC);
            // Only non-null fields are written, so an empty result is just the struct markers and
            // the stop marker.
            if (struct.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class ResendIdentifierConfirmationResultTupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return new ResendIdentifierConfirmationResultTupleScheme();
        }

    }

    public static class ResendIdentifierConfirmationResultTupleScheme extends TupleScheme {

        @Override
        public void write(TProtocol prot, TBase tBase) throws TException {
            ResendIdentifierConfirmationResult struct = (ResendIdentifierConfirmationResult) tBase;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 means success and bit 1 means e. For example, both set gives bits {0,1}, then
            // the response, then the ErrorInfo, each in its own tuple form.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase tBase) throws TException {
            ResendIdentifierConfirmationResult struct = (ResendIdentifierConfirmationResult) tBase;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width of 2 and the order below must mirror write, since the tuple form has no
            // headers to realign on.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new IdentityCredentialResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot);
            }
        }

    }


    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes this class's field enum to the shared helper; the remaining generic operations
        // below delegate the same way.
        return ThriftStructSupport.fieldForId(ResendIdentifierConfirmationResultField.class, fieldId);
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
