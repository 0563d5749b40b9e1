/*
 * Holds the result of a blockRecommendation call as a Thrift struct with one field, e (id 1),
 * which is an ErrorInfo or null when unset. read and write look up a scheme factory by the
 * protocol's scheme class. Standard protocols use the field-tagged StandardScheme, which writes a
 * header with the field's type and id and skips unknown ids when reading. TTupleProtocol uses the
 * TupleScheme, which writes a one-bit presence mask and then the bare value. equals, compareTo and
 * toString all treat a null exception as unset, and the reflective accessors, deepCopy and clear
 * delegate to ThriftStructSupport.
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

public class BlockRecommendationResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Header for e: type 12 is Thrift's struct type, and id 1 is the id the standard reader
     * matches before it builds an ErrorInfo.
     */
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final TStruct STRUCT_DESC = new TStruct("blockRecommendation_result");
    /**
     * Keyed by scheme class and filled by the static block below, which must run before read or
     * write can find an encoder.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    /**
     * Read-only per-field metadata, which is also registered globally with FieldMetaData under
     * this class.
     */
    public static final Map<Field2, FieldMetaData> metaDataMap;
    /**
     * Null means unset, and every presence check, both schemes, equals and compareTo test this
     * field against null.
     */
    public ErrorInfo exception;

    /**
     * Thrift field identifiers for this struct; the single constant E pairs id 1 with the wire
     * name e.
     */
    public enum Field2 implements TFieldIdEnum {
        E((short) 1, "e");

        /**
         * Its initializer runs before the static block below because it comes first in the text,
         * so the map exists when the loop fills it.
         */
        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Enum constants are built before the enum's static block runs, so allOf already
            // contains E here.
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.fieldName, field);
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

    static {
        // Each factory is keyed by the class that TProtocol.getScheme reports, so
        // StandardScheme-based protocols and TTupleProtocol each reach their own encoder.
        Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
        schemes.put(StandardScheme.class, new BlockRecommendationResultStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new BlockRecommendationResultTupleSchemeFactory(null));
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        // Requirement 3 is Thrift's default requirement, and the value is recorded only as struct
        // type 12 without naming ErrorInfo.
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(BlockRecommendationResult.class, metaDataMap);
        // Assigned after the metadata is registered; a protocol whose scheme class is neither key
        // makes get return null in read and write.
        SCHEME_FACTORIES = schemes;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // A new scheme object is created for each call, so no decoding state carries over between
        // calls.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("blockRecommendation_result(");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every instance hashes to 0, so equal instances share a hash code whatever their exception
     * holds.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * An unset exception sorts before a set one, and two set exceptions defer to ErrorInfo's own
     * ordering.
     */
    @Override
    public int compareTo(Object o) {
        // A null argument passes the cast but throws NullPointerException at getClass, and an
        // argument of another type throws ClassCastException.
        BlockRecommendationResult other = (BlockRecommendationResult) o;
        int lastComparison;
        if (BlockRecommendationResult.class.equals(other.getClass())) {
            // Boolean false sorts below true: with this exception null and the other's set, the
            // comparison gives -1 and returns at once.
            lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetException()) {
                // two set exceptions are ordered by their own comparison
                lastComparison = this.exception.compareTo(other.exception);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        } else if (BlockRecommendationResult.class.getName().compareTo(BlockRecommendationResult.class.getName()) < 0) {
            return -1;
        } else {
            if (BlockRecommendationResult.class.getName().compareTo(BlockRecommendationResult.class.getName()) > 0) {
                lastComparison = 1;
            } else {
                lastComparison = 0;
            }
            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        // instanceof already rejects null, and an instance of a subclass also passes this check.
        if (that == null || !(that instanceof BlockRecommendationResult)) {
            return false;
        }
        BlockRecommendationResult other = (BlockRecommendationResult) that;
        boolean this_present_exception = isSetException();
        boolean that_present_exception = other.isSetException();
        // Two instances without an exception are equal; if exactly one side has one, control
        // reaches the final false.
        if (!this_present_exception && !that_present_exception) {
            return true;
        }
        if (this_present_exception && that_present_exception) {
            return this.exception.equals(other.exception);
        }
        return false;
    }

    /**
     * Compact encoding for TTupleProtocol: presence bits replace field headers, so the writer and
     * reader must agree on how many fields there are and in what order.
     */
    public static class BlockRecommendationResultTupleScheme extends TupleScheme {
        public BlockRecommendationResultTupleScheme(ConstructorMarker tag) {}

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            BlockRecommendationResult struct = (BlockRecommendationResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks the exception as present, and the mask is written one bit wide, so the
            // reader must ask for the same width.
            BitSet optionals = new BitSet();
            if (struct.isSetException()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            BlockRecommendationResult struct = (BlockRecommendationResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is clear, nothing is read and the exception keeps whatever value it
            // already had rather than being reset to null.
            if (iprot.readBitSet(1).get(0)) {
                (struct.exception = new ErrorInfo()).read(iprot);
            }
        }
    }

    /**
     * Each getScheme call returns a new tuple scheme, and the constructor's tag argument is not
     * used.
     */
    public static class BlockRecommendationResultTupleSchemeFactory implements SchemeFactory {
        public BlockRecommendationResultTupleSchemeFactory(ConstructorMarker tag) {}

        @Override
        public IScheme getScheme() {
            return new BlockRecommendationResultTupleScheme(null);
        }
    }

    /**
     * Field-tagged encoding: each present field is preceded by its type and id, and the struct
     * ends with a stop marker.
     */
    public static class BlockRecommendationResultStandardScheme extends StandardScheme {
        public BlockRecommendationResultStandardScheme(ConstructorMarker tag) {}

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            BlockRecommendationResult struct = (BlockRecommendationResult) base;
            prot.writeStructBegin(BlockRecommendationResult.STRUCT_DESC);
            // An unset exception writes no field at all, so the struct carries only the stop
            // marker.
            if (struct.exception != null) {
                prot.writeFieldBegin(BlockRecommendationResult.EXCEPTION_FIELD_DESC);
                struct.exception.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            BlockRecommendationResult struct = (BlockRecommendationResult) base;
            prot.readStructBegin();
            // Reads headers one by one until the stop marker, type 0, closes the struct.
            while (true) {
                TField field = prot.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    prot.readStructEnd();
                    return;
                }
                // Only id 1 with struct type 12 fills the exception; any other id, or id 1 with
                // another type, is passed to TProtocolUtil.skip. If id 1 arrives twice, the second
                // ErrorInfo replaces the first.
                if (field.id != 1) {
                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    (struct.exception = new ErrorInfo()).read(prot);
                } else {
                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                }
                // Each field is closed whether it was read or skipped, which keeps the protocol in
                // step for the next readFieldBegin.
                prot.readFieldEnd();
            }
        }
    }

    public static class BlockRecommendationResultStandardSchemeFactory implements SchemeFactory {
        public BlockRecommendationResultStandardSchemeFactory(ConstructorMarker tag) {}

        @Override
        public IScheme getScheme() {
            return new BlockRecommendationResultStandardScheme(null);
        }
    }

    /**
     * The reflective accessors and copy helpers forward this struct or its Field2 enum to
     * ThriftStructSupport.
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
