/*
 * Holds the result of an updateAccountMigrationPincode call, which carries no success value. Its
 * only slot is an error struct under field id 1, and a null error means none was returned. The
 * static initializer fills STANDARD_SCHEMES with one factory per scheme. read and write choose a
 * factory by the protocol's scheme class, which yields either tagged fields or a bitset-prefixed
 * tuple form. Fields and metaDataMap describe the single field for Thrift's generic metadata
 * lookup.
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

public class UpdateAccountMigrationPincodeResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateAccountMigrationPincode_result");
    /**
     * Wire name "e", STRUCT type 12 and id 1 match Fields.E, even though the Java field is called
     * error.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Filled once in the static initializer; only StandardScheme and TupleScheme keys resolve to a
     * factory.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null means no error; isSetError, both schemes, compareTo and equals all treat null as
     * absent.
     */
    public ErrorInfo error;

    public static class StructStandardScheme extends StandardScheme {
        public StructStandardScheme() {
        }

        /**
         * Reads tagged fields until STOP (type 0). Only id 1 with STRUCT type fills error, with a
         * fresh ErrorInfo each time. Every other field, including a mistyped id 1, is skipped so
         * the stream stays aligned.
         */
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeResult struct2 = (UpdateAccountMigrationPincodeResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct2.getClass();
                    return;
                }
                switch (schemeField.id) {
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
         * Emits the error field only when it is non-null, then the stop marker. A result without
         * an error therefore serializes as an empty struct.
         */
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeResult struct2 = (UpdateAccountMigrationPincodeResult) struct;
            struct2.getClass();
            oprot.writeStructBegin(UpdateAccountMigrationPincodeResult.STRUCT_DESC);
            if (struct2.error != null) {
                oprot.writeFieldBegin(UpdateAccountMigrationPincodeResult.ERROR_FIELD_DESC);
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

        /**
         * Writes a 1-bit presence mask, then the error only if its bit is set. For example, with
         * an error the mask is {0} followed by the error struct; without one only the empty mask
         * is written.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeResult struct2 = (UpdateAccountMigrationPincodeResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct2.isSetError()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct2.isSetError()) {
                struct2.error.write(oprot);
            }
        }

        /**
         * Reads the 1-bit mask and reads an error only when bit 0 is set; otherwise error keeps
         * whatever it held before.
         */
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            UpdateAccountMigrationPincodeResult struct2 = (UpdateAccountMigrationPincodeResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            if (iprot.readBitSet(1).get(0)) {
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
     * Single constant; its id and name must stay in step with ERROR_FIELD_DESC so both encodings
     * and the metadata agree.
     */
    public enum Fields implements TFieldIdEnum {
        E((short) 1, "e");
        
        /**
         * Maps the wire name "e" to E and is built when the enum loads.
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
        // Runs once at class load, before any read or write. It registers both scheme factories,
        // records e as a STRUCT field with requirement 3 (DEFAULT), and publishes a read-only view
        // to FieldMetaData.
        Map<Class<? extends IScheme>, SchemeFactory> map = STANDARD_SCHEMES;
        map.put(StandardScheme.class, new StructStandardSchemeFactory());
        map.put(TupleScheme.class, new StructTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UpdateAccountMigrationPincodeResult.class, metaDataMap);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Compares presence first, with absent before present because Boolean false precedes true,
     * then compares the errors. Two results without errors compare as 0.
     */
    @Override
    public int compareTo(Object o) {
        UpdateAccountMigrationPincodeResult other = (UpdateAccountMigrationPincodeResult) o;
        if (!UpdateAccountMigrationPincodeResult.class.equals(other.getClass())) {
            return UpdateAccountMigrationPincodeResult.class.getName().compareTo(UpdateAccountMigrationPincodeResult.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetError()) {
            return 0;
        }
        return this.error.compareTo(other.error);
    }

    /**
     * Equal when both lack an error or both hold equal errors. A present/absent mismatch, or an
     * argument of another type, reaches the final return false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UpdateAccountMigrationPincodeResult) {
            UpdateAccountMigrationPincodeResult other = (UpdateAccountMigrationPincodeResult) that;
            boolean this_present_error = isSetError();
            boolean that_present_error = other.isSetError();
            if (!this_present_error && !that_present_error) {
                return true;
            }
            if (this_present_error && that_present_error) {
                if (this.error != null) return this.error.equals(other.error);
                throw null;
            }
        }
        return false;
    }

    /**
     * Dispatches by the protocol's scheme class, so a TTupleProtocol reads the 1-bit mask layout
     * and other protocols read tagged fields.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Starts from LogBuilder with the struct name and the "e:" label, then appends the error or
     * the literal null and a closing parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("updateAccountMigrationPincode_result(", "e:");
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
