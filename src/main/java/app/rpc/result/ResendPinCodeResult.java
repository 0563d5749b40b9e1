/*
 * Represents the result of a resendPinCode call as a Thrift struct with a single struct-typed
 * field, e (id 1, an ErrorInfo), which is null when not set. read and write choose a standard or
 * tuple scheme from SCHEME_FACTORIES by the protocol's scheme class. The standard scheme writes
 * the error as a tagged field followed by a stop marker. The tuple scheme writes a one-bit
 * presence mask and then the error if it is set. Field2, the descriptors and METADATA hold the
 * shared id and name, and the generic accessors delegate to ThriftStructSupport.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class ResendPinCodeResult implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC;
    /**
     * The wire name is "e" with id 1 and struct type 12, even though the Java constant and field
     * are called error.
     */
    public static final TField ERROR_FIELD_DESC;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<Field2, FieldMetaData> METADATA;

    static {
        STRUCT_DESC = new TStruct("resendPinCode_result");
        ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
        // Looked up in read and write by the scheme class the protocol reports. Each factory
        // returns a new nested scheme per call.
        SCHEME_FACTORIES = new HashMap();
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Holds one entry, for e, with requirement byte 3 (default) and only type code 12. It is
        // made unmodifiable and registered for this class with FieldMetaData.
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ResendPinCodeResult.class, METADATA);
    }

    /**
     * Null means no error was returned. Every presence check in this class tests this reference.
     */
    public ErrorInfo error;

    public ResendPinCodeResult() {
    }

    public boolean isSetError() {
        return (this.error != null);
    }

    @Override
    public void read(TProtocol iProt) throws TException {
        // Decoding fills this object in place, so an error already stored survives if the input
        // carries none.
        SCHEME_FACTORIES.get(iProt.getScheme()).getScheme().read(iProt, this);
    }

    @Override
    public void write(TProtocol oProt) throws TException {
        SCHEME_FACTORIES.get(oProt.getScheme()).getScheme().write(oProt, this);
    }

    @Override
    public String toString() {
        // Produces resendPinCode_result(e:null) when unset, otherwise the error's own string form.
        StringBuilder sb = new StringBuilder("resendPinCode_result(");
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
        ResendPinCodeResult typedOther = (ResendPinCodeResult) obj;

        if (!typedOther.getClass().equals(ResendPinCodeResult.class)) {
            return ResendPinCodeResult.class.getName().compareTo(ResendPinCodeResult.class.getName());
        }

        // Unset sorts before set since Boolean false is below true. When both are set, the result
        // comes straight from the errors' compareTo, and when both are unset it is 0.
        result = Boolean.valueOf(isSetError()).compareTo(typedOther.isSetError());
        if (result != 0) {
            return result;
        }
        if (isSetError()) {
            return this.error.compareTo(typedOther.error);
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof ResendPinCodeResult) {
            ResendPinCodeResult that = (ResendPinCodeResult) obj;

            boolean this_present_error = isSetError();
            boolean that_present_error = that.isSetError();
            // Two unset errors are equal. A single unset side makes the results unequal. Otherwise
            // ErrorInfo.equals decides.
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
            // Reads headers until the type-0 stop marker. Only id 1 with type 12 is decoded; any
            // other id, including 0, and id 1 with another type are skipped, so unexpected fields
            // are discarded.
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;

            iprot.readStructBegin();
            do {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            // A new ErrorInfo is made for each read, so the decoded value replaces
                            // rather than merges with a previous one.
                            typedStruct.error = new ErrorInfo();
                            typedStruct.error.read(iprot);
                            break;
                        }
                        // Integer.MAX_VALUE is the skip depth limit, so the whole mistyped value
                        // is consumed however it nests.
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        break;
                }
                iprot.readFieldEnd();
            } while (true);
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            // The field is written only when the error is non-null. The stop marker is always
            // written, so an unset result encodes as an empty struct.
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;

            oprot.writeStructBegin(ResendPinCodeResult.STRUCT_DESC);
            if (typedStruct.error != null) {
                oprot.writeFieldBegin(ResendPinCodeResult.ERROR_FIELD_DESC);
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
            // Writes a mask one bit wide, with bit 0 set when the error is present, then the error
            // itself only in that case. An empty result is just the mask.
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (typedStruct.isSetError()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (typedStruct.isSetError()) {
                typedStruct.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            ResendPinCodeResult typedStruct = (ResendPinCodeResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 1 must match the writer. If bit 0 is clear, the field is left as it was.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                typedStruct.error = new ErrorInfo();
                typedStruct.error.read(iprot);
            }
        }
    }

    /**
     * Holds the only wire field, e with id 1. BY_NAME maps "e" to it once the constant has been
     * built.
     */
    public enum Field2 implements TFieldIdEnum {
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
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Hands this struct and the field id to ThriftStructSupport, as the accessors, deepCopy and
     * clear below do with their own arguments.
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
