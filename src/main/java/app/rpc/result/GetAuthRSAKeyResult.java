/*
 * Carries the reply of a getAuthRSAKey call as a Thrift struct with two struct fields: success, an
 * RsaKey with field id 0, and e, an ErrorInfo with field id 1. The read and write methods look up
 * a factory in SCHEMES by the protocol's scheme class. The work then goes to one of two schemes.
 * The standard scheme writes tagged fields ended by a stop marker. The tuple scheme writes a
 * two-bit presence mask followed by only the present values, in fixed order. Null marks an absent
 * field everywhere, so the isSet methods, toString, equals and compareTo test presence before
 * touching a value.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetAuthRSAKeyResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
     * struct header at all.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getAuthRSAKey_result");
    /**
     * Both descriptors are assigned in the static block and carry the field name, wire type 12
     * (TType.STRUCT) and the field id the reader matches on.
     */
    public static final TField SUCCESS_FIELD_DESC;
    public static final TField E_FIELD_DESC;
    /**
     * Keyed by the class that TProtocol.getScheme() returns. If a protocol reports any other
     * scheme class, get yields null and read or write ends in a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Either field may be null; the standard writer emits only non-null fields, and the tuple
     * writer flags only non-null ones in its mask.
     */
    public ErrorInfo e;
    public RsaKey success;

    public static class GetAuthRSAKeyResultStandardScheme extends StandardScheme {
        public GetAuthRSAKeyResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Reads fields until the stop marker. Id 0 with type 12 fills success and id 1 with
            // type 12 fills e. Any other id, or a right id with the wrong type, is consumed by
            // TProtocolUtil.skip so the stream stays aligned for the next field.
            GetAuthRSAKeyResult result = (GetAuthRSAKeyResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is TType.STOP; the loop ends here without calling readFieldEnd.
                if (b == (byte) 0) {
                    break;
                }
                short s = schemeField.id;
                if (s != (short) 0) {
                    if (s != (short) 1) {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else if (b == (byte) 12) {
                        // A new ErrorInfo is built each time, so if id 1 arrives twice the later
                        // value replaces the earlier one.
                        result.e = new ErrorInfo();
                        result.e.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == (byte) 12) {
                    result.success = new RsaKey();
                    result.success.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                // Runs after every handled or skipped field, matching the readFieldBegin at the
                // top of the loop.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetAuthRSAKeyResult result = (GetAuthRSAKeyResult) struct;
            oprot.writeStructBegin(GetAuthRSAKeyResult.STRUCT_DESC);
            // Fields go out in id order, 0 then 1. A struct with both fields null writes only the
            // struct header and the stop marker.
            if (result.success != null) {
                oprot.writeFieldBegin(GetAuthRSAKeyResult.SUCCESS_FIELD_DESC);
                result.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (result.e != null) {
                oprot.writeFieldBegin(GetAuthRSAKeyResult.E_FIELD_DESC);
                result.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop; without it the reader would keep
            // consuming the following bytes as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetAuthRSAKeyResultStandardSchemeFactory implements SchemeFactory {
        public GetAuthRSAKeyResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetAuthRSAKeyResultStandardScheme();
        }
    }

    public static class GetAuthRSAKeyResultTupleScheme extends TupleScheme {
        public GetAuthRSAKeyResultTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetAuthRSAKeyResult result = (GetAuthRSAKeyResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit 0 means success follows and bit 1 means e follows, in that order. No field
            // headers are sent, so reader and writer must agree on the width 2 and on the order.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                result.success = new RsaKey();
                result.success.read(iprot);
            }
            if (incoming.get(1)) {
                result.e = new ErrorInfo();
                result.e.read(iprot);
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetAuthRSAKeyResult result = (GetAuthRSAKeyResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: only e set gives a mask with just bit 1, then e's bytes; success is neither
            // flagged nor written.
            BitSet optionals = new BitSet();
            if (result.isSetSuccess()) {
                optionals.set(0);
            }
            if (result.isSetError()) {
                optionals.set(1);
            }
            // The width 2 must equal the one passed to readBitSet in the tuple reader.
            oprot.writeBitSet(optionals, 2);
            if (result.isSetSuccess()) {
                result.success.write(oprot);
            }
            if (result.isSetError()) {
                result.e.write(oprot);
            }
        }
    }

    public static class GetAuthRSAKeyResultTupleSchemeFactory implements SchemeFactory {
        public GetAuthRSAKeyResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetAuthRSAKeyResultTupleScheme();
        }
    }

    /**
     * Ties each field's wire id to its name; BY_NAME allows lookup by the name string, filled once
     * when the enum class loads.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields v : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(v.fieldName, v);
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
        SCHEMES = new HashMap<>();
        SCHEMES.put(StandardScheme.class, new GetAuthRSAKeyResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GetAuthRSAKeyResultTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Requirement type 3 is TFieldRequirementType.DEFAULT and value type 12 is a struct.
        // success records the RsaKey class, while e records only the type byte.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, RsaKey.class)));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the map with FieldMetaData under this class so that Thrift's metadata lookup
        // can find it by class.
        FieldMetaData.addStructMetaDataMap(GetAuthRSAKeyResult.class, META_DATA_MAP);
        SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
        E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    }

    public GetAuthRSAKeyResult() {
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Presence is plain non-null; there is no separate isset bit for object fields.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Chooses the standard or tuple scheme from the protocol, then decodes into this object in
        // place.
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    @Override
    public String toString() {
        // Example: with both fields null this yields "getAuthRSAKey_result(success:null, e:null)".
        StringBuilder sb = new StringBuilder("getAuthRSAKey_result(");
        sb.append("success:");
        RsaKey rsaKey = this.success;
        if (rsaKey == null) {
            sb.append("null");
        } else {
            sb.append(rsaKey);
        }
        sb.append(", ");
        sb.append("e:");
        ErrorInfo errorInfo = this.e;
        if (errorInfo == null) {
            sb.append("null");
        } else {
            sb.append(errorInfo);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for other types. Presence is compared first, and an
        // absent field sorts before a present one because false sorts before true. Only then are
        // values compared, success before e.
        GetAuthRSAKeyResult other = (GetAuthRSAKeyResult) o;
        int lastComparison;
        if (GetAuthRSAKeyResult.class.equals(other.getClass())) {
            // Example: this holds success and other does not, so
            // Boolean.TRUE.compareTo(Boolean.FALSE) gives 1 and that is the result.
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison == 0) {
                if (isSetSuccess()) {
                    lastComparison = this.success.compareTo(other.success);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
                if (lastComparison == 0 && isSetError()) {
                    lastComparison = this.e.compareTo(other.e);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
            }
        } else {
            lastComparison = GetAuthRSAKeyResult.class.getName().compareTo(GetAuthRSAKeyResult.class.getName());
        }
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof GetAuthRSAKeyResult)) {
            return false;
        }
        GetAuthRSAKeyResult other = (GetAuthRSAKeyResult) that;
        // If exactly one side holds success the result is false. e is only looked at when neither
        // side holds success.
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (this_present_success && that_present_success) {
                // comparing two present RsaKey values is not supported
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        boolean this_present_error = isSetError();
        boolean that_present_error = other.isSetError();
        // Both e absent means equal; both present defers to ErrorInfo.equals; one present means
        // not equal.
        if (!this_present_error && !that_present_error) {
            return true;
        }
        if (this_present_error && that_present_error) {
            return this.e.equals(other.e);
        }
        return false;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Hands the field lookup to ThriftStructSupport along with this struct's Fields enum; the
        // other generic accessors below likewise delegate with this object.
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
