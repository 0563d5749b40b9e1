/*
 * Carries the reply to a phone number check as a Thrift struct with one I32 field at id 1, holding
 * a VerificationResult. read walks the incoming fields until STOP and turns the integer back into
 * an enum constant, while write sends the constant's value and leaves the field out when it is
 * null. compareTo sets the order, and equals and hashCode are built on it, so a null result counts
 * as a real state.
 */
package app.rpc.result;

import java.io.Serializable;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * The reply of verifyPhoneNumber: whether the PIN code matched, and if so whether the number is
 * still free or already registered on this or another device. An unknown wire value reads as null.
 */
public class VerifyPhoneNumberResponse implements TBase<VerifyPhoneNumberResponse, VerifyPhoneNumberResponse.Fields>, Serializable, Cloneable {
    public static final TStruct STRUCT_DESC = new TStruct("VerifyPhoneNumberResponse");
    /**
     * Type 8 is the Thrift I32 code, and read accepts the field only with this id and this type.
     */
    public static final TField VERIFICATION_RESULT_FIELD_DESC = new TField("verificationResult", (byte) 8, (short) 1);

    /**
     * Null means unset, either never assigned or read from a wire value that findByValue does not
     * know.
     */
    public VerificationResult verificationResult;

    public enum Fields implements TFieldIdEnum {
        VERIFICATION_RESULT((short) 1, "verificationResult");

        private final short id;
        private final String name;

        Fields(short id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * This is a linear scan over the constants, and any id other than 1 gives null.
         */
        public static Fields findByThriftId(int id) {
            for (Fields f : values()) {
                if (f.id == id) {
                    return f;
                }
            }
            return null;
        }

        @Override
        public short getThriftFieldId() {
            return id;
        }

        @Override
        public String getFieldName() {
            return name;
        }
    }

    public VerifyPhoneNumberResponse() {
    }

    /**
     * Enum constants are shared singletons, so copying the reference is already a full copy, and
     * deepCopy depends on this.
     */
    public VerifyPhoneNumberResponse(VerifyPhoneNumberResponse other) {
        this.verificationResult = other.verificationResult;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is STOP, which marks the end of the struct's fields.
            if (field.type == 0) {
                break;
            }
            // An id 1 sent with another type is skipped and leaves any earlier value in place.
            if (field.id == 1 && field.type == 8) {
                // Wire value 2 becomes OK_REGISTERED_WITH_SAME_DEVICE, while 7 becomes null. If
                // the field is repeated, the last one read wins.
                verificationResult = VerificationResult.findByValue(iprot.readI32());
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // Because null is omitted, an unknown value such as 7 that was read as null disappears
        // when the struct is written back.
        if (verificationResult != null) {
            oprot.writeFieldBegin(VERIFICATION_RESULT_FIELD_DESC);
            oprot.writeI32(verificationResult.value);
            oprot.writeFieldEnd();
        }
        // STOP must come before writeStructEnd, because the reader's loop ends only when it sees
        // STOP.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public Fields fieldForId(int id) {
        return Fields.findByThriftId(id);
    }

    @Override
    public boolean isSet(Fields field) {
        switch (field) {
            case VERIFICATION_RESULT: return verificationResult != null;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Fields field) {
        switch (field) {
            case VERIFICATION_RESULT: return verificationResult;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public void setFieldValue(Fields field, Object value) {
        switch (field) {
            case VERIFICATION_RESULT: verificationResult = (VerificationResult) value; break;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public VerifyPhoneNumberResponse deepCopy() {
        return new VerifyPhoneNumberResponse(this);
    }

    @Override
    public void clear() {
        verificationResult = null;
    }

    @Override
    public int compareTo(VerifyPhoneNumberResponse other) {
        // Null sorts first, so null against FAILED gives -1 and null against null gives 0.
        if (verificationResult == null || other.verificationResult == null) {
            return verificationResult == null ? (other.verificationResult == null ? 0 : -1) : 1;
        }
        // Enum compareTo follows declaration order, which here matches wire values 0 to 3.
        return verificationResult.compareTo(other.verificationResult);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VerifyPhoneNumberResponse && compareTo((VerifyPhoneNumberResponse) o) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(verificationResult);
    }

    @Override
    public String toString() {
        return "VerifyPhoneNumberResponse(verificationResult:" + verificationResult + ")";
    }
}
