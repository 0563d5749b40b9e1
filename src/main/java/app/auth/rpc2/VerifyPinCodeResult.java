/*
 * Holds the outcome of a verifyPinCode call as a Thrift result struct. Field 0 (success) carries a
 * VerifyPinCodeResponse, and field 1 (wire name e) carries a PinCodeException. Reading and writing
 * pick a scheme from SCHEME_FACTORIES by the protocol's scheme class. The standard scheme tags
 * each present field, and the tuple scheme writes a two-bit presence set followed by the present
 * values in field order. Nested structs serialize themselves through the same protocol. Nothing
 * here forces exactly one field to be set: both, either or neither may be present, and each is
 * written as found.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyPinCodeResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Null unless a PinCodeException is carried. It is serialized under the name e, and isSetError
     * tests it.
     */
    public PinCodeException error;
    /**
     * Null when no response is carried; isSetSuccess tests this.
     */
    public VerifyPinCodeResponse success;
    public static final TStruct STRUCT_DESC = new TStruct("verifyPinCode_result");
    /**
     * Field id 0 is the slot for the return value and id 1 carries the declared exception. Both
     * use type 12, Thrift's STRUCT.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA_MAP;

    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 s : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(s.fieldName, s);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        /**
         * Writes success before error, each only when non-null, then STOP. A result with both
         * fields null becomes an empty struct.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeResult verifyPinCodeResult = (VerifyPinCodeResult) struct;
            protocol.writeStructBegin(VerifyPinCodeResult.STRUCT_DESC);
            if (verifyPinCodeResult.success != null) {
                protocol.writeFieldBegin(VerifyPinCodeResult.SUCCESS_FIELD_DESC);
                verifyPinCodeResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (verifyPinCodeResult.error != null) {
                protocol.writeFieldBegin(VerifyPinCodeResult.ERROR_FIELD_DESC);
                verifyPinCodeResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Dispatches on field id until STOP. Ids 0 and 1 with STRUCT type each get a fresh object
         * that reads itself from the protocol. A wrong type under those ids, or any other id, is
         * skipped, so unexpected fields don't abort the read.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeResult verifyPinCodeResult = (VerifyPinCodeResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != (byte) 0) {
                    switch (field.id) {
                        case (short) 0:
                            if (type == (byte) 12) {
                                verifyPinCodeResult.success = new VerifyPinCodeResponse();
                                verifyPinCodeResult.success.read(protocol);
                                break;
                            } else {
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                                break;
                            }
                        case (short) 1:
                            if (type == (byte) 12) {
                                verifyPinCodeResult.error = new PinCodeException();
                                verifyPinCodeResult.error.read(protocol);
                                break;
                            } else {
                                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    return;
                }
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        /**
         * Builds a two-bit set (bit 0 for success, bit 1 for error), writes it, then writes the
         * values in the same order. For example, when only error is set the bits are {1}, and only
         * the PinCodeException follows.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeResult verifyPinCodeResult = (VerifyPinCodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (verifyPinCodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (verifyPinCodeResult.isSetError()) {
                bitSet.set(1);
            }
            tupleProtocol.writeBitSet(bitSet, 2);
            if (verifyPinCodeResult.isSetSuccess()) {
                verifyPinCodeResult.success.write(tupleProtocol);
            }
            if (verifyPinCodeResult.isSetError()) {
                verifyPinCodeResult.error.write(tupleProtocol);
            }
        }

        /**
         * Must read exactly as write laid it out: the two-bit set first, then success if bit 0 is
         * on, then error if bit 1 is on. Reading them in any other order would misalign the
         * stream.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeResult verifyPinCodeResult = (VerifyPinCodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                verifyPinCodeResult.success = new VerifyPinCodeResponse();
                verifyPinCodeResult.success.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                verifyPinCodeResult.error = new PinCodeException();
                verifyPinCodeResult.error.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // read and write look up these two entries by the protocol's scheme class. Any other
        // scheme finds no factory and fails with a NullPointerException.
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, VerifyPinCodeResponse.class)));
        // The exception field records only its STRUCT type code, while the success field also
        // names its class.
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(VerifyPinCodeResult.class, METADATA_MAP);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Ordering rules: objects of different runtime classes sort by class name. Otherwise presence
     * of success is compared first, then presence of error, with absent (false) before present
     * (true).
     */
    @Override
    public int compareTo(Object obj) {
        VerifyPinCodeResult other = (VerifyPinCodeResult) obj;
        int result;
        if (!getClass().equals(other.getClass())) {
            result = getClass().getName().compareTo(other.getClass().getName());
        } else {
            result = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (result == 0) {
                if (isSetSuccess()) {
                    // Comparing the nested structs is not supported in this build.
                    this.success.compareTo(other.success);
                    throw null;
                }
                // Success is absent on both sides, so the error field decides. For example, this
                // with an error against other without one gives 1.
                result = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
                if (result == 0) {
                    if (isSetError()) {
                        // Both carry an error, so PinCodeException's own ordering decides.
                        return this.error.compareTo(other.error);
                    }
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * Returns false for null or for an object that isn't a VerifyPinCodeResult. When neither side
     * has success, equality rests on error: both absent is true, one present is false, and both
     * present defers to PinCodeException.equals. When exactly one side has success, the result
     * stays false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof VerifyPinCodeResult) {
            VerifyPinCodeResult other = (VerifyPinCodeResult) obj;
            boolean thisSuccess = isSetSuccess();
            boolean thatSuccess = other.isSetSuccess();
            if (!thisSuccess && !thatSuccess) {
                boolean thisError = isSetError();
                boolean thatError = other.isSetError();
                if (!thisError && !thatError) {
                    result = true;
                } else if (thisError && thatError) {
                    result = this.error.equals(other.error);
                    return result;
                }
            } else if (thisSuccess && thatSuccess) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Prints success and then e, each as the nested object's text or null.
        StringBuilder builder = LogBuilder.builderOf("verifyPinCode_result(", "success:");
        VerifyPinCodeResponse success = this.success;
        if (success == null) {
            builder.append("null");
        } else {
            builder.append(success);
        }
        builder.append(", ");
        builder.append("e:");
        PinCodeException error = this.error;
        if (error == null) {
            builder.append("null");
        } else {
            builder.append(error);
        }
        return builder.append(")").toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Resolves ids against this struct's Field2, in which id 0 names SUCCESS and id 1 names E.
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
