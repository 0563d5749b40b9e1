/*
 * Holds the outcome of an updateGroupCallUrl call: a success response struct at id 0 and an error
 * struct at id 1, each null when absent. Serialization goes through the static schemes map. The
 * standard scheme tags each field with its id and type. The tuple scheme writes a two-bit presence
 * mask and then the set values in id order. Both nested structs read and write themselves. equals,
 * compareTo and toString all treat a null field as unset, and compareTo orders success before
 * error.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class UpdateGroupCallUrlResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateGroupCallUrl_result");
    /**
     * Id 0 is the slot Thrift uses for a call's return value, and type 12 marks a struct.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * The wire name is "e" while the Java field is called error. The reader matches on the id 1,
     * not on the name.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; when set it is encoded by the response's own write.
     */
    public UpdateGroupCallUrlResponse success;
    /**
     * Named error in Java but "e" on the wire, in _Fields and in toString.
     */
    public ErrorInfo error;

    public enum _Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        /**
         * The constant follows the wire name, so BY_NAME maps "e" and has no entry for "error".
         */
        E((short) 1, "e");

        public static final Map<String, _Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private _Fields(short thriftFieldId, String fieldName) {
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

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        /**
         * The parameter is never read, and each shown caller passes null.
         */
        public StandardScheme(ConstructorMarker constructorMarkerA) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlResult updateGroupCallUrlResult = (UpdateGroupCallUrlResult) base;
            protocol.writeStructBegin(UpdateGroupCallUrlResult.STRUCT_DESC);
            // Each non-null field is written, so if both are set, both go out. The writer does not
            // require exactly one of them.
            if (updateGroupCallUrlResult.success != null) {
                protocol.writeFieldBegin(UpdateGroupCallUrlResult.SUCCESS_FIELD_DESC);
                updateGroupCallUrlResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (updateGroupCallUrlResult.error != null) {
                protocol.writeFieldBegin(UpdateGroupCallUrlResult.E_FIELD_DESC);
                updateGroupCallUrlResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlResult updateGroupCallUrlResult = (UpdateGroupCallUrlResult) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Fields may arrive in any order. A field missing from the stream keeps whatever
                // the object already held.
                switch (field.id) {
                    case (short) 0:
                        // A wrong type for id 0 is skipped, leaving success unchanged.
                        if (fieldType != (byte) 12) {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh response object per occurrence, so a repeated id 0 replaces the
                        // earlier value.
                        updateGroupCallUrlResult.success = new UpdateGroupCallUrlResponse();
                        updateGroupCallUrlResult.success.read(protocol);
                        break;
                    case (short) 1:
                        if (fieldType != (byte) 12) {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                            break;
                        }
                        // Likewise a fresh ErrorInfo, filled by its own read.
                        updateGroupCallUrlResult.error = new ErrorInfo();
                        updateGroupCallUrlResult.error.read(protocol);
                        break;
                    default:
                        // Unknown ids are skipped whole, nested values included.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker constructorMarkerA) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker constructorMarkerA) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlResult updateGroupCallUrlResult = (UpdateGroupCallUrlResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 is success and bit 1 is error. A plain success gives the mask {0}, followed by
            // the response's tuple encoding and no error bytes.
            BitSet bitSet = new BitSet();
            if (updateGroupCallUrlResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (updateGroupCallUrlResult.isSetError()) {
                bitSet.set(1);
            }
            // Two bits here must match the two bits the reader requests.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (updateGroupCallUrlResult.isSetSuccess()) {
                updateGroupCallUrlResult.success.write(tupleProtocol);
            }
            if (updateGroupCallUrlResult.isSetError()) {
                updateGroupCallUrlResult.error.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlResult updateGroupCallUrlResult = (UpdateGroupCallUrlResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Values follow the mask in bit order: success first, then error.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                updateGroupCallUrlResult.success = new UpdateGroupCallUrlResponse();
                updateGroupCallUrlResult.success.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                updateGroupCallUrlResult.error = new ErrorInfo();
                updateGroupCallUrlResult.error.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker constructorMarkerA) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        Map enumMap = new EnumMap(_Fields.class);
        // Records the response class together with struct type 12 for generic Thrift code.
        enumMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, UpdateGroupCallUrlResponse.class)));
        // This entry records only the struct type 12, with no class.
        enumMap.put(_Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(UpdateGroupCallUrlResult.class, metaDataMap);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int compareTo(Object other) {
        UpdateGroupCallUrlResult updateGroupCallUrlResult = (UpdateGroupCallUrlResult) other;
        int compareTo;
        if (updateGroupCallUrlResult.getClass().equals(UpdateGroupCallUrlResult.class)) {
            // success is compared first, and unset sorts before set. error breaks a tie.
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(updateGroupCallUrlResult.isSetSuccess()));
            if (compareTo == 0) {
                if (isSetSuccess()) {
                    // A nonzero result returns at once; zero falls through to the error
                    // comparison.
                    compareTo = this.success.compareTo(updateGroupCallUrlResult.success);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                // Same unset-before-set rule for error. When both errors are unset the result
                // stays 0.
                compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(updateGroupCallUrlResult.isSetError()));
                if (compareTo == 0 && isSetError()) {
                    // Two set errors are ordered by ErrorInfo's own compareTo.
                    compareTo = this.error.compareTo(updateGroupCallUrlResult.error);
                }
            }
        } else {
            compareTo = UpdateGroupCallUrlResult.class.getName().compareTo(UpdateGroupCallUrlResult.class.getName());
        }
        return compareTo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UpdateGroupCallUrlResult)) {
            return false;
        }
        UpdateGroupCallUrlResult updateGroupCallUrlResult = (UpdateGroupCallUrlResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = updateGroupCallUrlResult.isSetSuccess();
        // success is checked first; error is looked at once success matches.
        if (isSetSuccess || isSetSuccess2) {
            // Fails when only one side has a success or the two responses differ. Both unset
            // passes on.
            if (!isSetSuccess || !isSetSuccess2 || !this.success.equals(updateGroupCallUrlResult.success)) {
                return false;
            }
        }
        // From here on the two flags hold the error presence instead.
        isSetSuccess = isSetError();
        isSetSuccess2 = updateGroupCallUrlResult.isSetError();
        // With success matching, two unset errors make the objects equal.
        if (!isSetSuccess && !isSetSuccess2) {
            return true;
        }
        if (isSetSuccess && isSetSuccess2) {
            // Both errors are set here, so ErrorInfo.equals decides.
            if (this.error != null) return this.error.equals(updateGroupCallUrlResult.error);
            // comparing two set errors always ends in an exception
            throw null;
        }
        // Exactly one side has an error.
        return false;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Chooses the standard or tuple scheme by the protocol's scheme class.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("updateGroupCallUrl_result(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
        // Labels the error field with its wire name "e".
        stringBuilder.append("e:");
        if (this.error == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.error);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Same dispatch as read; the chosen scheme writes only the fields that are set.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes the enum class so that the id lookup runs over _Fields.
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
        // The copy is produced by ThriftStructSupport; this class adds no logic of its own.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
