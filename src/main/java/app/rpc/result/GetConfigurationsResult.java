/*
 * Carries the reply of a getConfigurations call as a Thrift struct with two optional struct
 * fields: a Configurations in success (wire id 0) and an ErrorInfo in error, sent under the wire
 * name e (id 1). read and write choose a codec through the static schemeFactories map, keyed by
 * the protocol's scheme class. The factory under StandardScheme gives a tagged codec of id-framed
 * fields ended by a stop marker. The factory under TupleScheme gives a compact codec of a 2-bit
 * mask followed by the present bodies. Presence means non-null throughout, and generic field
 * access, copying and clearing go through ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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

/**
 * Either field may be null or both may be set; both codecs pass such values through unchanged.
 */
public class GetConfigurationsResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getConfigurations_result");
    /**
     * Type code 12 is Thrift's STRUCT. Ids 0 and 1 on these descriptors must agree with the tagged
     * reader's switch and with the Fields constants.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Created when the class loads, before the static block below registers the two factories into
     * it. It is read on every read and write call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Its wire and display name is e, as set by E_FIELD_DESC and Fields.E.
     */
    public ErrorInfo error;
    public Configurations success;

    /**
     * Handles the tuple layout with no field ids: a 2-bit mask, then the success body if present,
     * then the error body if present. It is registered under TupleScheme.class, which is why the
     * cast to TTupleProtocol holds.
     */
    public static class GetConfigurationsResultStandardScheme extends TupleScheme {
        /**
         * The argument is ignored; the factory passes null.
         */
        public GetConfigurationsResultStandardScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            TTupleProtocol iprot2 = (TTupleProtocol) iprot;
            // Bit 0 stands for success and bit 1 for error, as write sets them. Absent fields are
            // not touched, so reading into a reused instance keeps its old values for them.
            BitSet incoming = iprot2.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new Configurations();
                struct.success.read(iprot2);
            }
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot2);
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            TTupleProtocol oprot2 = (TTupleProtocol) oprot;
            // Example: with both fields set the mask is {0, 1}, and a Configurations body then an
            // ErrorInfo body follow it.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // The width passed here, 2, must equal the width readBitSet uses on the reading side.
            oprot2.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot2);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot2);
            }
        }
    }

    public static class GetConfigurationsResultStandardSchemeFactory implements SchemeFactory {
        public GetConfigurationsResultStandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new scheme per call; the scheme holds no state.
            return new GetConfigurationsResultStandardScheme(null);
        }
    }

    /**
     * Handles the tagged layout: reads fields in any order until a stop marker, and writes only
     * the non-null fields. It is registered under StandardScheme.class.
     */
    public static class GetConfigurationsResultTupleScheme extends StandardScheme {
        public GetConfigurationsResultTupleScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is Thrift's STOP marker, so the else branch closes the struct and
                // returns. That marker is the only way out of the loop.
                if (b != (byte) 0) {
                    // A field with a known id but a type other than 12, or with an unknown id, is
                    // skipped with TProtocolUtil.skip, so a mismatched or extra field does not
                    // stop decoding.
                    switch (schemeField.id) {
                        case (short) 0:
                            if (b == (byte) 12) {
                                struct.success = new Configurations();
                                // A repeated id overwrites the value read before it.
                                struct.success.read(iprot);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 1:
                            if (b == (byte) 12) {
                                struct.error = new ErrorInfo();
                                struct.error.read(iprot);
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    // Called for skipped fields too, so the protocol's framing stays paired.
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetConfigurationsResult struct = (GetConfigurationsResult) base;
            oprot.writeStructBegin(GetConfigurationsResult.STRUCT_DESC);
            // Null fields are omitted rather than sent empty; on the reading side they stay at
            // whatever the target holds.
            if (struct.success != null) {
                oprot.writeFieldBegin(GetConfigurationsResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(GetConfigurationsResult.E_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // Ends the struct for the reader; without the stop field its loop would read past this
            // struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetConfigurationsResultTupleSchemeFactory implements SchemeFactory {
        public GetConfigurationsResultTupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new GetConfigurationsResultTupleScheme(null);
        }
    }

    /**
     * Pairs each field's wire id with its wire name; metaDataMap and fieldForId are keyed by these
     * constants.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Built from all constants in the static block below and keyed by wire name, so "e" maps
         * to E and "error" maps to nothing.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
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
     * Non-null is the only presence test; assigning null unsets the field.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    static {
        // The tagged codec is stored under StandardScheme.class and the tuple codec under
        // TupleScheme.class. Any other scheme class has no entry, so read and write then throw
        // NullPointerException.
        schemeFactories.put(StandardScheme.class, new GetConfigurationsResultTupleSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new GetConfigurationsResultStandardSchemeFactory(null));
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's DEFAULT. success records Configurations as its struct
        // class, while e records only the STRUCT type code.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, Configurations.class)));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Adds this map to FieldMetaData's global registry under this class.
        FieldMetaData.addStructMetaDataMap(GetConfigurationsResult.class, metaDataMap);
    }

    @Override
    public String toString() {
        // Example: an empty result prints getConfigurations_result(success:null, e:null). Both
        // parts are always written, with null for an absent field.
        StringBuilder sb = new StringBuilder("getConfigurations_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Selects the codec by the protocol's scheme class; each call gets a new scheme instance.
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int compareTo(Object other) {
        // A non-GetConfigurationsResult argument fails this cast with ClassCastException.
        GetConfigurationsResult typedOther = (GetConfigurationsResult) other;
        if (!GetConfigurationsResult.class.equals(typedOther.getClass())) {
            return GetConfigurationsResult.class.getName().compareTo(GetConfigurationsResult.class.getName());
        }
        // An unset field sorts before a set one, because Boolean false compares below true.
        // Example: this without success against one with success gives FALSE.compareTo(TRUE) = -1.
        int _val = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (_val != 0) {
            return _val;
        }
        if (isSetSuccess()) {
            // field comparison is not available in this build
            this.success.compareTo(typedOther.success);
            throw null;
        }
        // Error presence is compared next, unset before set, and two present errors are ordered by
        // ErrorInfo.compareTo.
        _val = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(typedOther.isSetError()));
        if (_val != 0) {
            return _val;
        }
        if (isSetError()) {
            return this.error.compareTo(typedOther.error);
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // A null argument or one of another type ends at false.
        if (that == null) {
            return false;
        }
        if (that instanceof GetConfigurationsResult) {
            GetConfigurationsResult other = (GetConfigurationsResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            // With success absent on both sides, the result depends on error alone. Both absent
            // gives true, both present uses ErrorInfo.equals, and only one present gives false. If
            // exactly one side has success, the result is false.
            if (!(this_present_success || that_present_success)) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    return true;
                }
                if (this_present_error && that_present_error) {
                    return this.error.equals(other.error);
                }
            } else if (this_present_success && that_present_success) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * This and the following members forward to ThriftStructSupport with this instance or the
     * Fields class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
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
