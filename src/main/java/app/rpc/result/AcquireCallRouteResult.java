/*
 * Holds the reply of the acquireCallRoute call as a Thrift struct with two optional struct fields:
 * success, a CallRoute, and e, an ErrorInfo. The read and write methods look up the protocol's
 * scheme class in the static schemes map. That hands the work to either the standard scheme, which
 * writes tagged fields ended by a stop marker, or the tuple scheme, which writes a two-bit
 * presence mask followed by the present values in field order. A field counts as set exactly when
 * it is non-null, and the serializers, compareTo and equals all branch on that test. Generic field
 * access, copying and clearing are passed to ThriftStructSupport.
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

public class AcquireCallRouteResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The struct name the standard scheme passes to writeStructBegin; toString prints the same
     * name as its prefix.
     */
    public static final TStruct STRUCT_DESC = new TStruct("acquireCallRoute_result");
    /**
     * Type 12 is Thrift's struct type, and id 0 is the slot Thrift uses for a method's return
     * value; the standard reader's switch matches these same numbers.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class a protocol reports from getScheme and filled by the static block,
     * so only StandardScheme and TupleScheme protocols find an entry here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Unmodifiable per-field metadata, built once in the static block and also registered with
     * FieldMetaData under this class.
     */
    public static final Map<AcquireCallRouteResultFields, FieldMetaData> metaDataMap;
    /**
     * Null means the call reported no error; the tuple scheme's bit 1 and the standard scheme's
     * field 1 both carry this value.
     */
    public ErrorInfo e;
    public CallRoute success;

    public static class AcquireCallRouteResultStandardScheme extends StandardScheme {
        public AcquireCallRouteResultStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            iprot.readStructBegin();
            // Reads one field header per pass until the stop type 0 arrives, so fields may come in
            // any order and unknown ones are skipped without ending the struct.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    // A known id carrying the wrong wire type is skipped rather than rejected, so
                    // the field stays null; the third skip argument is the nesting depth limit.
                    switch (schemeField.id) {
                        case (short) 0:
                            if (b == (byte) 12) {
                                // A new CallRoute is made for each occurrence, so if id 0 appears
                                // twice the later value replaces the earlier one.
                                struct.success = new CallRoute();
                                struct.success.read(iprot);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 1:
                            if (b == (byte) 12) {
                                struct.e = new ErrorInfo();
                                struct.e.read(iprot);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    // Must pair with readFieldBegin on every pass, including after a skip, so the
                    // protocol stays aligned for the next header.
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            oprot.writeStructBegin(AcquireCallRouteResult.STRUCT_DESC);
            // Null fields are left out entirely, so a reader leaves them null and isSetSuccess
            // stays false on the other side.
            if (struct.success != null) {
                oprot.writeFieldBegin(AcquireCallRouteResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.e != null) {
                oprot.writeFieldBegin(AcquireCallRouteResult.E_FIELD_DESC);
                struct.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's while loop; without it the reader would
            // keep taking headers past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class AcquireCallRouteResultStandardSchemeFactory implements SchemeFactory {
        public AcquireCallRouteResultStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new AcquireCallRouteResultStandardScheme(null);
        }
    }

    /**
     * The tuple scheme writes no field ids or types, so both ends must agree on the field list and
     * its order.
     */
    public static class AcquireCallRouteResultTupleScheme extends TupleScheme {
        public AcquireCallRouteResultTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks e; with only e set, just bit 1 is written,
            // followed by the ErrorInfo alone.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetE()) {
                optionals.set(1);
            }
            // Width 2 covers both fields; the reader's readBitSet(2) must use the same width or
            // every following value would be misread.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetE()) {
                struct.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            AcquireCallRouteResult struct = (AcquireCallRouteResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values are read back in the same order the writer emitted them: success first, then
            // e.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new CallRoute();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.e = new ErrorInfo();
                struct.e.read(iprot);
            }
        }
    }

    public static class AcquireCallRouteResultTupleSchemeFactory implements SchemeFactory {
        public AcquireCallRouteResultTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new AcquireCallRouteResultTupleScheme(null);
        }
    }

    /**
     * Maps each field's Thrift id to its name, so generic code can address fields by id or by
     * name.
     */
    public enum AcquireCallRouteResultFields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Filled by the static block below, so a lookup by name only works after the enum has been
         * initialized.
         */
        public static final Map<String, AcquireCallRouteResultFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (AcquireCallRouteResultFields field : EnumSet.allOf(AcquireCallRouteResultFields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private AcquireCallRouteResultFields(short thriftFieldId, String fieldName) {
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

    /**
     * A null reference is the only unset state; nothing else tracks presence.
     */
    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    static {
        // Both factories are registered during class initialization, before any instance can call
        // read or write.
        schemes.put(StandardScheme.class, new AcquireCallRouteResultStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new AcquireCallRouteResultTupleSchemeFactory(null));
        Map<AcquireCallRouteResultFields, FieldMetaData> tmpMap = new EnumMap(AcquireCallRouteResultFields.class);
        // Requirement type 3 is Thrift's default requirement, neither required nor optional, which
        // matches the null-skipping writers above.
        tmpMap.put(AcquireCallRouteResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, CallRoute.class)));
        tmpMap.put(AcquireCallRouteResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift's metadata lookup by class can find these
        // fields.
        FieldMetaData.addStructMetaDataMap(AcquireCallRouteResult.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the scheme by the protocol's scheme class; each call gets a new scheme instance
        // from the factory.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Absent fields print as null, so an empty result shows as
        // acquireCallRoute_result(success:null, e:null).
        StringBuilder sb = new StringBuilder("acquireCallRoute_result(");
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

    @Override
    public int compareTo(Object o) {
        AcquireCallRouteResult other = (AcquireCallRouteResult) o;
        if (!AcquireCallRouteResult.class.equals(other.getClass())) {
            // always 0: the class name is compared with itself
            return AcquireCallRouteResult.class.getName().compareTo(AcquireCallRouteResult.class.getName());
        }
        int lastComparison;
        // Presence is compared first, and false sorts before true; if this has success and other
        // does not, the result is 1 before any values are looked at.
        int lastComparison2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison2 == 0) {
            if (isSetSuccess()) {
                // compare the nested structs
                lastComparison = this.success.compareTo(other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // This is reached only when success matched (both absent or both equal), so e decides
            // the order next.
            lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetE()) {
                // compare the nested structs
                return this.e.compareTo(other.e);
            }
            return 0;
        }
        lastComparison = lastComparison2;
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        // Two results are equal when each field is either absent on both sides or present on both
        // and equal by the nested struct's equals.
        if (that == null) {
            return false;
        }
        if (!(that instanceof AcquireCallRouteResult)) {
            return false;
        }
        AcquireCallRouteResult other = (AcquireCallRouteResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!this_present_success || !that_present_success) {
                return false;
            }
            if (!this.success.equals(other.success)) return false;
        }
        boolean this_present_e = isSetE();
        boolean that_present_e = other.isSetE();
        if (this_present_e || that_present_e) {
            if (!this_present_e || !that_present_e) {
                return false;
            }
            if (!this.e.equals(other.e)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup, set tests, value access, deep copy and clear are all handed to
        // ThriftStructSupport with this class's field enum or this instance.
        return ThriftStructSupport.fieldForId(AcquireCallRouteResultFields.class, fieldId);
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
