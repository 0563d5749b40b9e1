/*
 * Represents the result struct of sendEchoPush, whose only field is an optional ErrorInfo, and
 * serializes it through Thrift. write and read pick a scheme object from SCHEMES by the protocol's
 * scheme class. Both schemes write the error only when it is non-null and, on read, build a fresh
 * ErrorInfo that reads its own nested struct, so a null error travels as an absent field in both
 * encodings. Generic field access, copy and clear go through ThriftStructSupport keyed by Field2.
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

public class SendEchoPushResult implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("sendEchoPush_result");
    /**
     * Field id 1 with type 12 (struct); the field is named e on the wire, while the Java field is
     * error.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Filled by the static block at the end of the class with one factory per scheme class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;
    /**
     * Null means no error was returned; isSetError, equals, compareTo and both writers test for
     * null.
     */
    public ErrorInfo error;

    public enum Field2 implements TFieldIdEnum {
        /**
         * The name e is the key in BY_NAME and in the metadata, not the Java field name error.
         */
        E((short) 1, "e");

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
     * An unset error sorts before a set one, because Boolean false compares below true; when both
     * are set the result is whatever ErrorInfo.compareTo returns. Example: this unset and the
     * other set gives false.compareTo(true), a negative value.
     */
    @Override
    public int compareTo(Object obj) {
        int compareTo;
        SendEchoPushResult sendEchoPushResult = (SendEchoPushResult) obj;
        if (SendEchoPushResult.class.equals(sendEchoPushResult.getClass())) {
            compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(sendEchoPushResult.isSetError()));
            if (compareTo == 0) {
                if (isSetError()) {
                    compareTo = this.error.compareTo(sendEchoPushResult.error);
                    return compareTo;
                }
                compareTo = 0;
            }
        } else {
            compareTo = SendEchoPushResult.class.getName().compareTo(SendEchoPushResult.class.getName());
        }
        return compareTo;
    }

    /**
     * Equal when both errors are null, or both are set and ErrorInfo.equals agrees; a null or
     * foreign argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof SendEchoPushResult) {
            SendEchoPushResult other = (SendEchoPushResult) obj;
            boolean thisSet = isSetError();
            boolean thatSet = other.isSetError();
            if (!thisSet && !thatSet) {
                result = true;
            } else if (thisSet && thatSet) {
                return this.error.equals(other.error);
            }
        }
        return result;
    }

    public SendEchoPushResult() {
    }

    /**
     * Only the two scheme classes registered in the static block resolve to a factory; any other
     * leaves get returning null.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Reads into this instance in place, so an error absent from the input keeps its earlier
     * value.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * A set error is appended through its own toString; a null one prints as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.builderOf("sendEchoPush_result(", "e:");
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
     * Every instance returns 0, so objects that equals treats as equal always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Creates a new StandardScheme per call; the marker argument is unused.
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
         * Loops until the stop field; id 1 with type 12 replaces error with a new ErrorInfo that
         * reads the nested struct from the same protocol, and anything else is skipped whole.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            SendEchoPushResult sendEchoPushResult = (SendEchoPushResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != 0) {
                    if (field.id != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // A new object is built on every read, so nothing from a previous error
                        // value is merged into the one being read.
                        sendEchoPushResult.error = new ErrorInfo();
                        sendEchoPushResult.error.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    sendEchoPushResult.getClass();
                    return;
                }
            }
        }

        /**
         * Writes the error field only when non-null, delegating its contents to ErrorInfo.write,
         * then closes the struct.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            SendEchoPushResult sendEchoPushResult = (SendEchoPushResult) struct;
            // A null struct fails here with NullPointerException before any output.
            sendEchoPushResult.getClass();
            protocol.writeStructBegin(SendEchoPushResult.STRUCT_DESC);
            if (sendEchoPushResult.error != null) {
                protocol.writeFieldBegin(SendEchoPushResult.ERROR_FIELD_DESC);
                sendEchoPushResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            // The reader's loop ends only on this type-0 stop field, so it is written even when
            // the error was left out.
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
         * Writes a one-bit mask with bit 0 for a set error, then the error's own encoding on the
         * same tuple protocol.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            SendEchoPushResult sendEchoPushResult = (SendEchoPushResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (sendEchoPushResult.isSetError()) {
                bitSet.set(0);
            }
            tuple.writeBitSet(bitSet, 1);
            if (sendEchoPushResult.isSetError()) {
                sendEchoPushResult.error.write(tuple);
            }
        }

        /**
         * A clear bit 0 leaves error unchanged; a set bit reads a fresh ErrorInfo from the tuple
         * protocol.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            SendEchoPushResult sendEchoPushResult = (SendEchoPushResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            if (tuple.readBitSet(1).get(0)) {
                sendEchoPushResult.error = new ErrorInfo();
                sendEchoPushResult.error.read(tuple);
            }
        }
    }

    static {
        // Maps each scheme class to its factory, passing null for the unused marker.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Field2, FieldMetaData> enumMap = new EnumMap<>(Field2.class);
        // Default requirement (3) and struct type 12; no typedef name is recorded for the error
        // field.
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the metadata under this class for Thrift's per-class lookups.
        FieldMetaData.addStructMetaDataMap(SendEchoPushResult.class, META_DATA_MAP);
    }

    /**
     * Resolves a numeric field id to a Field2 constant through the shared helper.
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
     * Copying, like clear and the field accessors, is left to the shared helper.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
