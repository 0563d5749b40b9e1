/*
 * Holds the reply to a server-time call and moves it to and from a Thrift protocol; the reply is
 * either an i64 success value or an ErrorInfo under field e. read and write look up a scheme
 * factory in SCHEME_FACTORIES by the protocol's scheme class. A standard protocol therefore goes
 * through the field-tagged StandardScheme, and a TTupleProtocol goes through the compact
 * TupleScheme. Because success is a primitive long, its presence is kept as bit 0 of
 * __isset_bitfield, which both readers set and both writers check; e counts as present when it is
 * non-null.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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

public class GetServerTimeResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getServerTime_result");
    /**
     * Type code 12 is Thrift's struct type and 10 its i64 type; ids 1 and 0 must match the ids the
     * standard reader switches on.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 10, (short) 0);
    /**
     * Filled in the static block below and keyed by the scheme class a protocol reports, so read
     * and write can dispatch on it.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<GetServerTimeResultField, FieldMetaData> metaDataMap;
    /**
     * Bit 0 is set when a scheme reads success; the long alone cannot show absence, since it
     * defaults to 0.
     */
    public byte __isset_bitfield = 0;
    public ErrorInfo e;
    public long success;

    public enum GetServerTimeResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Built once in the enum's static block from every constant, so a name such as "e" maps to
         * E.
         */
        public static final Map<String, GetServerTimeResultField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (GetServerTimeResultField field : EnumSet.allOf(GetServerTimeResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private GetServerTimeResultField(short thriftFieldId, String fieldName) {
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

    public static class GetServerTimeResultStandardScheme extends StandardScheme {
        public GetServerTimeResultStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetServerTimeResult struct2 = (GetServerTimeResult) struct;
            iprot.readStructBegin();
            // Reads fields in whatever order they arrive until the stop marker (type 0); for
            // example, an error-only reply yields one header with id 1 and then the stop.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct2.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // A field with id 1 and any type other than struct is skipped rather than
                        // misread, which leaves e as it was.
                        if (schemeField.type == (byte) 12) {
                            struct2.e = new ErrorInfo();
                            struct2.e.read(iprot);
                            break;
                        }
                        // Skipping consumes the whole value, nested structs included, so the next
                        // header is read at the right place.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 0:
                        if (schemeField.type == (byte) 10) {
                            struct2.success = iprot.readI64();
                            // Marks success as present; without this bit, a reply of 0 would look
                            // the same as a reply with no success at all.
                            struct2.__isset_bitfield = EncodingUtils.setBit(struct2.__isset_bitfield, 0, true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    // Ids this struct does not know are skipped, so replies with extra fields
                    // still parse.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetServerTimeResult struct2 = (GetServerTimeResult) struct;
            struct2.getClass();
            oprot.writeStructBegin(GetServerTimeResult.STRUCT_DESC);
            // success is written only when its bit is set, so an error-only reply carries just
            // field e.
            if (struct2.isSetSuccess()) {
                oprot.writeFieldBegin(GetServerTimeResult.SUCCESS_FIELD_DESC);
                oprot.writeI64(struct2.success);
                oprot.writeFieldEnd();
            }
            if (struct2.e != null) {
                oprot.writeFieldBegin(GetServerTimeResult.E_FIELD_DESC);
                struct2.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the struct, and the reader loop returns when it sees it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetServerTimeResultStandardSchemeFactory implements SchemeFactory {
        public GetServerTimeResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetServerTimeResultStandardScheme();
        }
    }

    public static class GetServerTimeResultTupleScheme extends TupleScheme {
        public GetServerTimeResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetServerTimeResult struct2 = (GetServerTimeResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Tuple encoding has no field headers. A two-bit mask says which fields follow (bit 0
            // for success, bit 1 for e), and the values follow in that fixed order. A reply with
            // only success writes a mask with bit 0 set and then one i64.
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct2.isSetSuccess()) {
                oprot.writeI64(struct2.success);
            }
            if (struct2.isSetE()) {
                struct2.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetServerTimeResult struct2 = (GetServerTimeResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same two bits, and then the values in the writer's order, because
            // nothing else marks where a value starts.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct2.success = iprot.readI64();
                struct2.__isset_bitfield = EncodingUtils.setBit(struct2.__isset_bitfield, 0, true);
            }
            if (incoming.get(1)) {
                struct2.e = new ErrorInfo();
                struct2.e.read(iprot);
            }
        }
    }

    public static class GetServerTimeResultTupleSchemeFactory implements SchemeFactory {
        public GetServerTimeResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetServerTimeResultTupleScheme();
        }
    }

    static {
        // Runs at class load, so both factories are present before any read or write.
        SCHEME_FACTORIES.put(StandardScheme.class, new GetServerTimeResultStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new GetServerTimeResultTupleSchemeFactory());
        Map<GetServerTimeResultField, FieldMetaData> tmpMap = new EnumMap(GetServerTimeResultField.class);
        // Requirement 3 is Thrift's default requirement; the success value carries the typedef
        // name Timestamp in its metadata.
        tmpMap.put(GetServerTimeResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        tmpMap.put(GetServerTimeResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so library code can find the field metadata by class.
        FieldMetaData.addStructMetaDataMap(GetServerTimeResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object o) {
        GetServerTimeResult other = (GetServerTimeResult) o;
        if (!GetServerTimeResult.class.equals(other.getClass())) {
            return GetServerTimeResult.class.getName().compareTo(GetServerTimeResult.class.getName());
        }
        // An instance without success orders before one with it, because false compares below
        // true. If both have it, the values compare numerically, and then e is compared the same
        // way.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = TBaseHelper.compareTo(this.success, other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetE()) {
            return 0;
        }
        // ErrorInfo.compareTo decides the order when all else is equal
        return this.e.compareTo(other.e);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        if (o instanceof GetServerTimeResult) {
            GetServerTimeResult other = (GetServerTimeResult) o;
            // success values are compared directly, whatever the isset bit says, so two replies
            // that both left success at 0 match on it.
            if (this.success == other.success) {
                // e decides the rest: both absent means equal, exactly one absent means unequal,
                // and otherwise ErrorInfo.equals decides.
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    result = true;
                } else if (thisHasE && otherHasE) {
                    result = this.e.equals(other.e);
                }
            }
        }
        return result;
    }

    public boolean isSetSuccess() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // If the protocol reports a scheme class with no factory here, get returns null and the
        // chained call throws a NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().write(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.builderOf("getServerTime_result(", "success:");
        // The raw success value is passed whether or not its bit is set.
        LogBuilder.appendLong(sb, this.success, ", ", "e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, which keeps hashCode consistent with equals but gives all
        // instances the same hash.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup, access, copying and clearing are all handed to ThriftStructSupport, with
        // this class's field enum or instance.
        return ThriftStructSupport.fieldForId(GetServerTimeResultField.class, fieldId);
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
