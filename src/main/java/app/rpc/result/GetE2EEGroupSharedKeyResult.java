/*
 * Holds the outcome of a getE2EEGroupSharedKey call as a Thrift struct with two struct-typed
 * fields: success (id 0, an E2EEGroupSharedKey) and e (id 1, an ErrorInfo). read and write look up
 * a scheme in SCHEME_FACTORIES by the scheme class the protocol reports. The nested StandardScheme
 * or TupleScheme then walks the fields and hands each present value to that value's own read or
 * write. The static descriptors and the Field2 enum supply the wire names and ids shared by both
 * schemes and the metadata map, and the generic accessors at the end pass this struct to
 * ThriftStructSupport.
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
import org.apache.thrift.TException;

public class GetE2EEGroupSharedKeyResult implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Wire name of the struct, passed to writeStructBegin by StandardScheme.write before any field
     * is written.
     */
    public static final TStruct STRUCT_DESC;
    public static final TField SUCCESS_FIELD_DESC;
    public static final TField E_FIELD_DESC;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<Field2, FieldMetaData> METADATA;
    /**
     * Presence is tracked only by null. isSetSuccess, isSetError, equals, compareTo and both
     * schemes test these references, so assigning null unsets a field and no separate flag exists.
     */
    public E2EEGroupSharedKey success;
    public ErrorInfo error;

    static {
        STRUCT_DESC = new TStruct("getE2EEGroupSharedKey_result");
        // Type code 12 is Thrift's struct type and the short is the field id. StandardScheme.read
        // matches incoming fields against the same ids 0 and 1 and the same type code, so these
        // must stay in step.
        SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
        // Keyed by the scheme class a protocol reports, so a single lookup in read and write
        // serves both standard and tuple protocols. Each getScheme call builds a new scheme
        // object.
        SCHEME_FACTORIES = new HashMap();
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Requirement byte 3 gives both fields default requirement. The success entry names its
        // struct class, while the e entry carries only type code 12. The map is made unmodifiable
        // and registered under this class with FieldMetaData.
        Map tmpMap = new EnumMap(Field2.class);
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, E2EEGroupSharedKey.class)));
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetE2EEGroupSharedKeyResult.class, METADATA);
    }

    public GetE2EEGroupSharedKeyResult() {
    }

    public boolean isSetSuccess() {
        return (this.success != null);
    }

    public boolean isSetError() {
        return (this.error != null);
    }

    @Override
    public void read(TProtocol iProt) throws TException {
        // The chosen scheme decodes straight into this instance. Fields that are absent from the
        // input keep whatever values they already held.
        SCHEME_FACTORIES.get(iProt.getScheme()).getScheme().read(iProt, this);
    }

    @Override
    public void write(TProtocol oProt) throws TException {
        SCHEME_FACTORIES.get(oProt.getScheme()).getScheme().write(oProt, this);
    }

    @Override
    public String toString() {
        // Prints each field as name:value and uses null for an unset one, for example
        // getE2EEGroupSharedKey_result(success:null, e:...) when only the error is present.
        StringBuilder sb = new StringBuilder("getE2EEGroupSharedKey_result(");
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
        GetE2EEGroupSharedKeyResult typedOther = (GetE2EEGroupSharedKeyResult) obj;

        if (!typedOther.getClass().equals(GetE2EEGroupSharedKeyResult.class)) {
            return GetE2EEGroupSharedKeyResult.class.getName().compareTo(GetE2EEGroupSharedKeyResult.class.getName());
        }

        // An unset field sorts before a set one because Boolean false orders below true. If this
        // has success and the other does not, TRUE.compareTo(FALSE) yields 1. The error field is
        // only reached when success ties.
        result = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
        if (result != 0) {
            return result;
        }
        if (isSetSuccess()) {
            result = this.success.compareTo(typedOther.success);
            // two set fields are ordered by their values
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

        if (obj instanceof GetE2EEGroupSharedKeyResult) {
            GetE2EEGroupSharedKeyResult that = (GetE2EEGroupSharedKeyResult) obj;

            boolean this_present_success = isSetSuccess();
            boolean that_present_success = that.isSetSuccess();
            // A field matches when both sides are null and fails when exactly one side is.
            // Otherwise the result comes from the value's own equals.
            if (this_present_success || that_present_success) {
                if (!(this_present_success && that_present_success))
                    return false;
                if (!this.success.equals(that.success)) return false;
            }

            boolean this_present_error = isSetError();
            boolean that_present_error = that.isSetError();
            if (this_present_error || that_present_error) {
                if (!(this_present_error && that_present_error))
                    return false;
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
            // Reads field headers until the stop marker of type 0 and fills fields by id. A known
            // id carrying a type other than 12 is skipped, and so is any unknown id, so extra
            // fields in the input do not break decoding.
            GetE2EEGroupSharedKeyResult typedStruct = (GetE2EEGroupSharedKeyResult) struct;
            iprot.readStructBegin();
            do {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0)
                    break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == 12) {
                            // A new object is created before reading, so the nested read never
                            // merges into an earlier value.
                            typedStruct.success = new E2EEGroupSharedKey();
                            typedStruct.success.read(iprot);
                            break;
                        }
                        // The depth limit passed is Integer.MAX_VALUE, so a skipped value is
                        // consumed whole, however deeply it nests.
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        break;

                    case 1:
                        if (schemeField.type == 12) {
                            typedStruct.error = new ErrorInfo();
                            typedStruct.error.read(iprot);
                            break;
                        }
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
            // Unset fields are left out entirely, but the stop marker is always written. With both
            // fields null, the output is only the struct begin, the stop marker and the struct
            // end.
            GetE2EEGroupSharedKeyResult typedStruct = (GetE2EEGroupSharedKeyResult) struct;
            oprot.writeStructBegin(GetE2EEGroupSharedKeyResult.STRUCT_DESC);
            if (typedStruct.success != null) {
                oprot.writeFieldBegin(GetE2EEGroupSharedKeyResult.SUCCESS_FIELD_DESC);
                typedStruct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (typedStruct.error != null) {
                oprot.writeFieldBegin(GetE2EEGroupSharedKeyResult.E_FIELD_DESC);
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
            // The tuple form carries no field ids. It writes a two-bit presence mask first, with
            // bit 0 for success and bit 1 for e, then only the set values in that order. With only
            // e set, the mask is {1} and just the error follows.
            GetE2EEGroupSharedKeyResult typedStruct = (GetE2EEGroupSharedKeyResult) struct;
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
            GetE2EEGroupSharedKeyResult typedStruct = (GetE2EEGroupSharedKeyResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 2 must match the writer's. Each set bit reads a fresh value in bit order,
            // and a clear bit leaves that field as it was.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                typedStruct.success = new E2EEGroupSharedKey();
                typedStruct.success.read(iprot);
            }
            if (incoming.get(1)) {
                typedStruct.error = new ErrorInfo();
                typedStruct.error.read(iprot);
            }
        }
    }

    /**
     * Pairs each wire field id with its wire name. BY_NAME is filled in the static block once all
     * constants exist and maps "success" and "e" to their constants.
     */
    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        public static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator<Field2> iterator = EnumSet.allOf(Field2.class).iterator();
            while (iterator.hasNext()) {
                Field2 field2 = iterator.next();
                BY_NAME.put(field2.fieldName, field2);
            }
        }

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
     * This accessor and the ones after it hand this struct and the given field or value to
     * ThriftStructSupport, and return whatever it returns.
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
