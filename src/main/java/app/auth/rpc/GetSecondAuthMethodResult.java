/*
 * Holds the outcome of a getSecondAuthMethod call as a Thrift struct with two optional struct
 * fields: success, a GetSecondAuthMethodResponse, and e, an AuthException. read and write look up
 * the protocol's scheme class in STRUCT_SCHEMES and pass this object to a StandardScheme or a
 * TupleScheme, which encode or decode the fields. A field counts as set only while its reference
 * is non-null, and serialization, comparison and equality all use that same null test.
 * METADATA_MAP is built and registered with Thrift's FieldMetaData once, when the class is
 * initialized.
 */
package app.auth.rpc;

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

public class GetSecondAuthMethodResult implements TBase<GetSecondAuthMethodResult, GetSecondAuthMethodResult.Fields>, Serializable, Cloneable, Comparable<GetSecondAuthMethodResult> {
    /**
     * Struct name that StandardScheme writes at the start of each encoded value; TupleScheme never
     * writes it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getSecondAuthMethod_result");

    /**
     * Orders first by whether success is set, then by success itself, then by presence and value
     * of e, and returns 0 when both fields match. Presence compares as Boolean, so unset sorts
     * before set: an instance with only e set sorts before one with only success set, because its
     * success flag is false.
     */
    public int compareTo(GetSecondAuthMethodResult other) {
        int lastComparison = 0;
        if (!GetSecondAuthMethodResult.class.equals(other.getClass())) {
            return GetSecondAuthMethodResult.class.getName().compareTo(GetSecondAuthMethodResult.class.getName());
        }

        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only reached when both sides agree on presence, so other.success is non-null here as
        // well.
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetE()).compareTo(other.isSetE());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // As with success, both sides have e set at this point, so AuthException.compareTo
        // receives a non-null argument.
        if (isSetE()) {
            lastComparison = this.e.compareTo(other.e);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Uses instanceof, so subclass instances reach _equals too; null and unrelated types give
     * false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GetSecondAuthMethodResult) {
            return this._equals((GetSecondAuthMethodResult) that);
        }
        return false;
    }

    private boolean _equals(GetSecondAuthMethodResult that) {
        if (that == null) {
            return false;
        }

        boolean thisSuccess = this.isSetSuccess();
        boolean thatSuccess = that.isSetSuccess();
        // With success unset on both sides, equality rests on e alone: both unset, or both set and
        // equal by AuthException.equals.
        if (!thisSuccess && !thatSuccess) {
            boolean thisE = this.isSetE();
            boolean thatE = that.isSetE();
            return !thisE && !thatE || thisE && thatE && this.e.equals(that.e);
        } else if (thisSuccess && thatSuccess) {
            throw new RuntimeException("thrift compaction");
        } else {
            // Exactly one side has success set, so the two cannot be equal.
            return false;
        }
    }

    /**
     * Constant 0 for every instance, so any two objects that equals accepts also share a hash
     * code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Type code 12 is Thrift's struct type; ids 0 and 1 must match the Fields constants and the
     * case labels in StandardScheme.read, or fields land in the wrong slot when read back.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Null means unset for both fields; there are no separate isset bits.
     */
    public GetSecondAuthMethodResponse success;
    public AuthException e;

    /**
     * Maps a protocol's scheme class to the factory for this struct's codec; filled once by the
     * static block below and consulted by read and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    public void read(TProtocol iprot) throws TException {
        // Each call builds a new scheme object through its factory. A protocol whose scheme class
        // is neither registered key gets null from the map, and this line then throws
        // NullPointerException.
        STRUCT_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        STRUCT_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Pairs each field with its Thrift id and name for fieldForId and the generic TBase accessors.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Lookup from field name to constant, filled once when the enum initializes.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

    }

    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    static {
        // An EnumMap keyed by Fields holds each field's metadata; requirement code 3 is Thrift's
        // default requirement, and both entries describe struct-typed values.
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3,
                new StructMetaData((byte) 12, GetSecondAuthMethodResponse.class)));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3,
                new FieldValueMetaData((byte) 12)));
        // Wrapped unmodifiable before being shared, so callers cannot alter the registered
        // metadata.
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetSecondAuthMethodResult.class, METADATA_MAP);
    }

    /**
     * Prints unset fields as null, e.g. getSecondAuthMethod_result(success:null, e:...) for an
     * error result.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("getSecondAuthMethod_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        /**
         * Writes only non-null fields, each between field begin and end, then a stop marker that
         * tells the reader where the struct ends. An instance with both fields null encodes as an
         * empty struct.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            GetSecondAuthMethodResponse getSecondAuthMethodResponse = getSecondAuthMethodResult.success;
            oprot.writeStructBegin(STRUCT_DESC);
            if (getSecondAuthMethodResult.success != null) {
                oprot.writeFieldBegin(GetSecondAuthMethodResult.SUCCESS_FIELD_DESC);
                getSecondAuthMethodResult.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (getSecondAuthMethodResult.e != null) {
                oprot.writeFieldBegin(GetSecondAuthMethodResult.E_FIELD_DESC);
                getSecondAuthMethodResult.e.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads field headers until the stop marker (type 0), filling fields whose id and type
         * match and skipping everything else. Fields absent from the input keep whatever value
         * this object already held, since nothing here resets them.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    GetSecondAuthMethodResponse getSecondAuthMethodResponse = getSecondAuthMethodResult.success;
                    return;
                }
                switch (schemeField.id) {
                    case 0:
                        // A known id with an unexpected wire type is skipped instead of failing
                        // the whole read.
                        if (schemeField.type == 12) {
                            getSecondAuthMethodResult.success = new GetSecondAuthMethodResponse();
                            getSecondAuthMethodResult.success.read(iprot);
                            break;
                        } else {
                            // Integer.MAX_VALUE is the nesting-depth limit handed to skip, so
                            // skipped values of any depth are consumed.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    case 1:
                        if (schemeField.type == 12) {
                            getSecondAuthMethodResult.e = new AuthException();
                            getSecondAuthMethodResult.e.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Runs after every field except the stop marker, including skipped ones, keeping
                // the protocol in step.
                iprot.readFieldEnd();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Encodes without field headers: a presence bitmap, then the set fields in fixed order, so
     * writer and reader must use the same field order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks e. Example: with only e set the bitmap is {1},
            // followed by the encoded AuthException and nothing for success.
            BitSet optionals = new BitSet();
            if (getSecondAuthMethodResult.isSetSuccess()) {
                optionals.set(0);
            }
            if (getSecondAuthMethodResult.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (getSecondAuthMethodResult.isSetSuccess()) {
                getSecondAuthMethodResult.success.write(oprot);
            }
            if (getSecondAuthMethodResult.isSetE()) {
                getSecondAuthMethodResult.e.write(oprot);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            GetSecondAuthMethodResult getSecondAuthMethodResult = (GetSecondAuthMethodResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 2-bit width the writer used, then the fields in the writer's order; a
            // field whose bit is clear is left as it was.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                getSecondAuthMethodResult.success = new GetSecondAuthMethodResponse();
                getSecondAuthMethodResult.success.read(iprot);
            }
            if (incoming.get(1)) {
                getSecondAuthMethodResult.e = new AuthException();
                getSecondAuthMethodResult.e.read(iprot);
            }
        }
    }

    public Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public GetSecondAuthMethodResult deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
