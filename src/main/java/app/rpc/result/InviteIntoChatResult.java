/*
 * Models the result of an inviteIntoChat call as a Thrift struct carrying either an
 * InviteIntoChatResponse under id 0 or an ErrorInfo under id 1. A null reference marks a field as
 * absent. Serialization goes from read or write through SCHEME_FACTORIES to a StandardScheme,
 * which writes tagged fields ended by a stop marker, or a TupleScheme, which writes a presence
 * bitmask followed by the values. Both schemes and the metadata map rely on the same ids and names
 * held in the static descriptors and Field2. The generic field operations are delegated to
 * ThriftStructSupport.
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
import org.apache.thrift.TException;

public class InviteIntoChatResult implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Name used by writeStructBegin in the standard scheme; decoding does not check it.
     */
    public static final TStruct STRUCT_DESC;

    public static final TField SUCCESS_FIELD_DESC;
    public static final TField E_FIELD_DESC;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<Field2, FieldMetaData> METADATA;

    static {
        STRUCT_DESC = new TStruct("inviteIntoChat_result");
        // Both descriptors use type 12 (struct). StandardScheme.read switches on the same ids, 0
        // and 1.
        SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
        // Maps the scheme class a protocol reports to the factory that builds the matching nested
        // scheme, one new instance per read or write.
        SCHEME_FACTORIES = new HashMap();
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Builds field metadata with requirement byte 3 (default) for both fields. Only success
        // names its struct class; e records type code 12 alone. The result is frozen with
        // unmodifiableMap and registered for this class.
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, InviteIntoChatResponse.class)));
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(InviteIntoChatResult.class, METADATA);
    }

    /**
     * Both fields are public and null when unset. No setter keeps them exclusive, so the
     * serializers simply emit whichever ones are non-null.
     */
    public InviteIntoChatResponse success;
    public ErrorInfo error;

    public InviteIntoChatResult() {
    }

    public boolean isSetSuccess() {
        return (this.success != null);
    }

    public boolean isSetError() {
        return (this.error != null);
    }

    @Override
    public void read(TProtocol iProt) throws TException {
        SCHEME_FACTORIES.get(iProt.getScheme()).getScheme().read(iProt, this);
    }

    @Override
    public void write(TProtocol oProt) throws TException {
        SCHEME_FACTORIES.get(oProt.getScheme()).getScheme().write(oProt, this);
    }

    @Override
    public String toString() {
        // Builds inviteIntoChat_result(success:..., e:...), printing null for an unset field and
        // otherwise the field's own toString.
        StringBuilder sb = new StringBuilder("inviteIntoChat_result(");
        sb.append("success:");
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
    public int compareTo(Object obj) {
        int result;
        InviteIntoChatResult typedOther = (InviteIntoChatResult) obj;

        if (!typedOther.getClass().equals(InviteIntoChatResult.class)) {
            return InviteIntoChatResult.class.getName().compareTo(InviteIntoChatResult.class.getName());
        }

        // Fields are compared in id order, success then error. At each step presence decides
        // first, with unset before set, so a result holding only an error sorts before one holding
        // a success: FALSE.compareTo(TRUE) is -1.
        result = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
        if (result != 0) {
            return result;
        }
        if (isSetSuccess()) {
            result = this.success.compareTo(typedOther.success);
            if (result != 0) {
                return result;
            }
        }
        result = Boolean.valueOf(isSetError()).compareTo(typedOther.isSetError());
        if (result != 0) {
            return result;
        }
        if (isSetError()) {
            result = this.error.compareTo(typedOther.error);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof InviteIntoChatResult) {
            InviteIntoChatResult that = (InviteIntoChatResult) obj;

            boolean this_present_success = isSetSuccess();
            boolean that_present_success = that.isSetSuccess();
            // If either side has success, both must have it and the values must be equal. Two
            // unset fields count as equal.
            if (this_present_success || that_present_success) {
                if (!(this_present_success && that_present_success)) {
                    return false;
                }

                if (!this.success.equals(that.success)) return false;
            }

            boolean this_present_error = isSetError();
            boolean that_present_error = that.isSetError();
            if (this_present_error || that_present_error) {
                if (!(this_present_error && that_present_error)) {
                    return false;
                }
                if (!this.error.equals(that.error)) return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class StandardSchemeFactory implements SchemeFactory {

        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {

        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Loops field by field until a header of type 0, the stop marker, arrives. A matching
            // id with the wrong type, or an id other than 0 and 1, is skipped rather than
            // rejected.
            InviteIntoChatResult typedStruct = (InviteIntoChatResult) struct;

            iprot.readStructBegin();
            do {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == 12) {
                            // A new response object is built for each read, so the decoded value
                            // replaces any earlier one instead of being merged into it.
                            typedStruct.success = new InviteIntoChatResponse();
                            typedStruct.success.read(iprot);
                        } else {
                            // Integer.MAX_VALUE is passed as the nesting limit, so the whole value
                            // is consumed no matter how deep it is.
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;

                    case 1:
                        if (schemeField.type == 12) {
                            typedStruct.error = new ErrorInfo();
                            typedStruct.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;

                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        break;
                }
                // Closing each field before reading the next header keeps the protocol positioned
                // correctly, including after a skip.
                iprot.readFieldEnd();
            } while (true);

            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            // Emits only non-null fields, in id order, each wrapped in its descriptor's begin and
            // end. The stop marker follows unconditionally so the reader's loop can end.
            InviteIntoChatResult typedStruct = (InviteIntoChatResult) struct;

            oprot.writeStructBegin(InviteIntoChatResult.STRUCT_DESC);
            if (typedStruct.success != null) {
                oprot.writeFieldBegin(InviteIntoChatResult.SUCCESS_FIELD_DESC);
                typedStruct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (typedStruct.error != null) {
                oprot.writeFieldBegin(InviteIntoChatResult.E_FIELD_DESC);
                typedStruct.error.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();

        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            // Writes a presence mask two bits wide, with bit 0 for success and bit 1 for e, and
            // then the set values in bit order. For example, with success set and e null, the mask
            // is {0} and only the response is written.
            InviteIntoChatResult typedStruct = (InviteIntoChatResult) struct;

            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (typedStruct.isSetSuccess()) {
                optionals.set(0);
            }
            if (typedStruct.isSetError()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (typedStruct.isSetSuccess()) {
                typedStruct.success.write(oprot);
            }
            if (typedStruct.isSetError()) {
                typedStruct.error.write(oprot);
            }

        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            InviteIntoChatResult typedStruct = (InviteIntoChatResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same two-bit width the writer used, because tuple encoding has no
            // field headers to resync on. Set bits trigger fresh reads in order; clear bits leave
            // fields unchanged.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                typedStruct.success = new InviteIntoChatResponse();
                typedStruct.success.read(iprot);
            }
            if (incoming.get(1)) {
                typedStruct.error = new ErrorInfo();
                typedStruct.error.read(iprot);
            }
        }
    }

    /**
     * Enumerates the two wire fields with their ids and names. The static block indexes every
     * constant by its name in BY_NAME after the constants are constructed.
     */
    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        public static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();

        static {
            Iterator<Field2> iterator = EnumSet.allOf(Field2.class).iterator();
            while (iterator.hasNext()) {
                Field2 field2 = iterator.next();
                BY_NAME.put(field2.fieldName, field2);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Field2(short thriftFieldId, String fieldName) {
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

    /**
     * Delegates to ThriftStructSupport with this struct, as do the accessors, deepCopy and clear
     * that follow.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
