/*
 * Models the result of updateProfileAttribute, which carries nothing but an optional ErrorInfo
 * under field e, and reads and writes it with Thrift. Every serialization call goes through
 * SCHEMES: the standard scheme emits tagged fields ending in a stop marker, while the tuple scheme
 * emits a one-bit presence mask before the error's own encoding. In both, a null error is not
 * written and, on read, an absent error leaves the field as it was. Reflection-style field access,
 * deep copy and clear are delegated to ThriftStructSupport.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class UpdateProfileAttributeResult implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("updateProfileAttribute_result");
    /**
     * Id 1 and type 12 (struct) here must match the checks in the standard reader; the wire name
     * is e.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Built and made unmodifiable in the static block, then registered under this class.
     */
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;
    /**
     * Null means no error; presence is judged only by this reference, with no separate isset flag.
     */
    public ErrorInfo error;

    public enum Field2 implements TFieldIdEnum {
        E((short) 1, "e");

        /**
         * Populated from each constant's fieldName by the static loop, so the single entry is
         * keyed by e.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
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

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Compares presence first, with unset before set, and returns ErrorInfo.compareTo directly
     * when both hold an error. Example: this set and the other unset gives true.compareTo(false),
     * a positive value, and the method returns it without touching either error.
     */
    @Override
    public int compareTo(Object obj) {
        int compareTo;
        UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) obj;
        if (UpdateProfileAttributeResult.class.equals(updateProfileAttributeResult.getClass())) {
            compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(updateProfileAttributeResult.isSetError()));
            if (compareTo == 0) {
                if (isSetError()) {
                    return this.error.compareTo(updateProfileAttributeResult.error);
                }
                compareTo = 0;
            }
        } else {
            compareTo = UpdateProfileAttributeResult.class.getName().compareTo(UpdateProfileAttributeResult.class.getName());
        }
        return compareTo;
    }

    /**
     * Equal when neither has an error, or both have one and ErrorInfo.equals agrees; a null or
     * foreign argument leaves result false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof UpdateProfileAttributeResult) {
            UpdateProfileAttributeResult other = (UpdateProfileAttributeResult) obj;
            boolean thisSet = isSetError();
            boolean thatSet = other.isSetError();
            if (!thisSet && !thatSet) {
                result = true;
            } else if (thisSet && thatSet) {
                result = this.error.equals(other.error);
            }
        }
        return result;
    }

    public UpdateProfileAttributeResult() {
    }

    /**
     * Dispatches on protocol.getScheme(); a scheme class missing from SCHEMES gives a null factory
     * and a NullPointerException.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Fills this instance in place rather than returning a new one.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Appends the error's own toString, or the text null when it is unset.
     */
    public String toString() {
        StringBuilder builder = LogBuilder.builderOf("updateProfileAttribute_result(", "e:");
        ErrorInfo errorInfo = this.error;
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Returns 0 for every instance, which is consistent with equals whatever the error holds.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Returns a new StandardScheme on each call; the marker argument is ignored.
     */
    public static class StandardSchemeFactory implements SchemeFactory {

        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        public StandardScheme(ConstructorMarker marker) {
        }

        /**
         * Reads field headers until type 0; id 1 with type 12 builds and fills a new ErrorInfo,
         * and any other id or a mismatched type is skipped with TProtocolUtil.skip.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != 0) {
                    short fieldId = field.id;
                    if (fieldId != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // The fresh ErrorInfo replaces any earlier one before reading, so no
                        // fields from a previous error survive.
                        updateProfileAttributeResult.error = new ErrorInfo();
                        updateProfileAttributeResult.error.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    updateProfileAttributeResult.getClass();
                    return;
                }
            }
        }

        /**
         * Emits the error field only when non-null, delegating its body to ErrorInfo.write, then
         * ends the struct.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            // Forces a NullPointerException for a null struct before the struct header goes out.
            updateProfileAttributeResult.getClass();
            protocol.writeStructBegin(UpdateProfileAttributeResult.STRUCT_DESC);
            if (updateProfileAttributeResult.error != null) {
                protocol.writeFieldBegin(UpdateProfileAttributeResult.ERROR_FIELD_DESC);
                updateProfileAttributeResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            // Written unconditionally because the standard reader stops only on a type-0 field.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {

        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        public TupleScheme(ConstructorMarker marker) {
        }

        /**
         * The mask has one bit, set when the error is present, and is written before the error's
         * own tuple encoding; reader and writer must agree on that width.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (updateProfileAttributeResult.isSetError()) {
                bitSet.set(0);
            }
            tuple.writeBitSet(bitSet, 1);
            if (updateProfileAttributeResult.isSetError()) {
                updateProfileAttributeResult.error.write(tuple);
            }
        }

        /**
         * Reads the one-bit mask and builds a new ErrorInfo from the tuple protocol only when bit
         * 0 is set.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            if (tuple.readBitSet(1).get(0)) {
                updateProfileAttributeResult.error = new ErrorInfo();
                updateProfileAttributeResult.error.read(tuple);
            }
        }
    }

    static {
        // Registers one factory per scheme class; the factories ignore the null marker passed
        // here.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Field2, FieldMetaData> enumMap = new EnumMap<>(Field2.class);
        // Requirement 3 is Thrift's default and type 12 marks a nested struct.
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Makes the metadata findable by class through FieldMetaData.
        FieldMetaData.addStructMetaDataMap(UpdateProfileAttributeResult.class, META_DATA_MAP);
    }

    /**
     * Converts a numeric field id to its Field2 constant via the shared helper.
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

    /**
     * Deep copy is produced by the shared helper rather than code in this class.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    /**
     * Clearing is likewise delegated to the shared helper.
     */
    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
