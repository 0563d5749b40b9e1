/*
 * Holds the outcome of a call that returns no value: its one field is an optional ErrorInfo, which
 * stays null when the call succeeded. read and write look up a serialization scheme in SCHEMES by
 * the protocol's scheme class. The static block at the end fills SCHEMES and registers the field
 * metadata with Thrift. The standard scheme writes tagged fields ended by a stop marker and skips
 * unknown fields on read. The tuple scheme writes a one-bit presence mask, then the error struct
 * when it is present. Equality, ordering and toString all treat a null error as the unset state.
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

/**
 * Result of the noop call.
 */
public class NoopResult implements TBase, Serializable, Cloneable, Comparable {

    /**
     * The standard scheme writes these descriptors. The error field has wire id 1 and Thrift type
     * 12 (struct), and the reader checks both before decoding an ErrorInfo.
     */
    public static final TStruct STRUCT_DESC = new TStruct("noop_result");
    public static final TField ERROR_FIELD_DESC =
            new TField("e", (byte)12, (short) 1);
    /**
     * Null means unset. Either scheme's read assigns this only when the field is on the wire, so
     * reading into a reused instance keeps an earlier error when the field is absent.
     */
    public ErrorInfo error;
    /**
     * Keyed by scheme class. The static block at the end of the class runs after this initializer,
     * so both entries are present once the class has loaded.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<NoopResultField, FieldMetaData> METADATA_MAP;

    /** Returns true if field error is set (has been assigned a value) and false otherwise */
    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int compareTo(Object o) {
        NoopResult other = (NoopResult) o;
        int lastComparison = 0;
        if (!NoopResult.class.equals(other.getClass())) {
            return NoopResult.class.getName().compareTo(NoopResult.class.getName());
        }
        // Boolean ordering puts unset before set. With this error null and the other's set,
        // false.compareTo(true) gives -1 and ErrorInfo is never consulted; only when both are set
        // does ErrorInfo.compareTo decide.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison == 0) {
            if (isSetError()) {
                lastComparison = error.compareTo(other.error);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
        }
        return lastComparison;
    }

    /**
     * Returns a hash code value for this object.
     *
     * <p>Overrides {@link Object#hashCode()}.
     */
    @Override
    public int hashCode() {
        // Every instance hashes to 0, so hashCode stays consistent with equals whatever the error
        // holds.
        return 0;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * <p>Overrides {@link Object#equals(Object)}.
     *
     * @param that the object to compare to
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof NoopResult) {
            NoopResult other = (NoopResult) that;
            boolean thisPresentError = this.isSetError();
            boolean thatPresentError = other.isSetError();
            // Two instances with no error are equal. When only one side is set, both checks fail
            // and the method returns false. When both are set, ErrorInfo.equals decides.
            if (!thisPresentError && !thatPresentError) {
                return true;
            }
            if (thisPresentError && thatPresentError) {
                return this.error.equals(other.error);
            }
        }
        return false;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum NoopResultField implements TFieldIdEnum {
        ERROR((short) 1, "e");

        public static final Map<String, NoopResultField> BY_NAME = new HashMap<>();

        static {
            // BY_NAME is built once from every constant when the enum loads and is keyed by wire
            // name rather than constant name, so BY_NAME.get("e") returns ERROR.
            for (NoopResultField field : EnumSet.allOf(NoopResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        NoopResultField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol's getScheme() result picks the factory. A scheme class other than
        // StandardScheme or TupleScheme finds no entry, and the null lookup ends in a
        // NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Produces noop_result(e:null) when no error is set; otherwise the error's own toString
        // appears inside the parentheses.
        StringBuilder builder = new StringBuilder("noop_result(");
        builder.append("e:");
        if (this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }
        builder.append(")");
        return builder.toString();
    }

    public static class NoopResultStandardSchemeFactory implements SchemeFactory {

        /**
         * Returns a new standard scheme for this struct.
         */
        @Override
        public IScheme getScheme() {
            return new NoopResultStandardScheme();
        }
    }

    public static class NoopResultStandardScheme extends StandardScheme {

        /**
         * Reads data from the given {@code iprot} and populates {@code struct} with read values.
         */
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            NoopResult noopResult = (NoopResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField fieldInfo = iprot.readFieldBegin();
                // Field headers are read until one has type 0, the stop marker that the writer
                // emits after the last field.
                if (fieldInfo.type == 0) {
                    break;
                }

                switch (fieldInfo.id) {
                    case 1: // ERROR
                        // Both the id and the struct type must match. A field with id 1 but
                        // another type is skipped rather than misread.
                        if (fieldInfo.type == 12) {
                            noopResult.error = new ErrorInfo();
                            noopResult.error.read(iprot);

                        } else {
                            // Integer.MAX_VALUE sets no practical depth limit when skipping nested
                            // values.
                            TProtocolUtil.skip(iprot, fieldInfo.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // unknown field: skip it
                        TProtocolUtil.skip(iprot, fieldInfo.type, Integer.MAX_VALUE);
                }
                // readFieldEnd follows every field, skipped ones included, so the protocol's state
                // stays in step with the stream.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes data from {@code struct} to the given {@code oprot}.
         */
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            NoopResult noopResult = (NoopResult) struct;

            oprot.writeStructBegin(NoopResult.STRUCT_DESC);
            // A null error writes no field at all, so a successful result goes on the wire as only
            // the stop marker.
            if (noopResult.error != null) {
                oprot.writeFieldBegin(NoopResult.ERROR_FIELD_DESC);
                noopResult.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class NoopResultTupleSchemeFactory implements SchemeFactory {

        /**
         * Returns a new tuple scheme for this struct.
         */
        @Override
        public IScheme getScheme() {
            return new NoopResultTupleScheme();
        }
    }

    public static class NoopResultTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            NoopResult noopResult = (NoopResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (noopResult.isSetError()) {
                optionals.set(0);
            }
            // Width 1 must match readBitSet(1) on the reading side. With the error set, the mask
            // is {0} and the ErrorInfo bytes follow directly, with no field header.
            oprot.writeBitSet(optionals, 1);
            if (noopResult.isSetError()) {
                noopResult.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            NoopResult noopResult = (NoopResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            // A set bit 0 means an ErrorInfo follows. Otherwise nothing more is consumed and the
            // field keeps its prior value.
            if (incoming.get(0)) {
                noopResult.error = new ErrorInfo();
                noopResult.error.read(iprot);
            }
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new NoopResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new NoopResultTupleSchemeFactory());

        // EnumMap keeps entries in enum declaration order. The map is wrapped as unmodifiable
        // before it is published.
        Map<NoopResultField, FieldMetaData> tmpMap =
                new EnumMap<>(NoopResultField.class);
        tmpMap.put(NoopResultField.ERROR, new FieldMetaData("e",
                (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata in Thrift's global map, so library code that looks up struct
        // metadata by class finds this struct.
        FieldMetaData.addStructMetaDataMap(NoopResult.class, METADATA_MAP);
    }

    /**
     * This method and the generic field-access methods below pass this instance and the field enum
     * to the shared ThriftStructSupport helper and return its result.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(NoopResultField.class, fieldId);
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
