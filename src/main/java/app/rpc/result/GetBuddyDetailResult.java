/*
 * Carries the outcome of a buddy-detail call: a BuddyDetail under success (id 0), an ErrorInfo
 * under e (id 1), or neither. Each field counts as present only when it is non-null. Reading and
 * writing dispatch through SCHEMES to a field-tagged standard scheme or a compact tuple scheme,
 * and both hand the nested structs to their own read and write. equals and compareTo walk the two
 * fields in id order, checking presence first and then value. Generic field access, copying and
 * clearing go to ThriftStructSupport.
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

public class GetBuddyDetailResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The wire struct name is getBuddyDetail_result, not the Java class name, and toString prints
     * the same name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getBuddyDetail_result");
    /**
     * Id 0 with type code 12, Thrift's STRUCT.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * The wire name is e even though the Java field is error, and BY_NAME and the metadata use e
     * as well.
     */
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class; only the two classes registered in the static block have factories.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

    /**
     * Null means absent; nothing in this class stops both fields being set at once or both being
     * null.
     */
    public BuddyDetail success;
    public ErrorInfo error;

    /**
     * Metadata of the fields
     */
    public static final Map<GetBuddyDetailResultField, FieldMetaData> METADATA_MAP;

    static {
        SCHEMES.put(StandardScheme.class, new GetBuddyDetailResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GetBuddyDetailResultTupleSchemeFactory());
        EnumMap<GetBuddyDetailResultField, FieldMetaData> tmpMap = new EnumMap<>(GetBuddyDetailResultField.class);
        tmpMap.put(GetBuddyDetailResultField.SUCCESS,
          new FieldMetaData("success", (byte) 3,
            new StructMetaData((byte) 12, BuddyDetail.class)));
        // Unlike the success entry, this one records only the STRUCT type code and names no class.
        tmpMap.put(GetBuddyDetailResultField.E,
          new FieldMetaData("e", (byte) 3,
            new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetBuddyDetailResult.class, METADATA_MAP);
    }

    /**
     * Presence of an object field is its nullness; there is no isset bit for either field.
     */
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int compareTo(Object o) {
        GetBuddyDetailResult other = (GetBuddyDetailResult) o;
        int lastComparison = 0;
        // An argument of a different runtime class is ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean order puts false before true. For example, comparing (null, err) with (detail,
        // null) returns -1 at this step.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // Both sides have success here, so a nonzero nested result decides before e is
            // consulted.
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when success is absent on both sides or compares equal on both.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            lastComparison = this.error.compareTo(other.error);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of other types are unequal; matching ones go to the typed overload
        // below.
        if (that == null)
            return false;
        if (that instanceof GetBuddyDetailResult)
            return this.equals((GetBuddyDetailResult) that);
        return false;
    }

    private boolean equals(GetBuddyDetailResult that) {
        if (that == null)
            return false;
        // A field matches when it is absent on both sides, or present on both with equal values.
        // Presence on one side only returns false straight away.
        boolean this_present_success = true && this.isSetSuccess();
        boolean that_present_success = true && that.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!(this_present_success && that_present_success))
                return false;
            if (!this.success.equals(that.success)) return false;
        }
        boolean this_present_e = true && this.isSetError();
        boolean that_present_e = true && that.isSetError();
        if (this_present_e || that_present_e) {
            if (!(this_present_e && that_present_e))
                return false;
            if (!this.error.equals(that.error)) return false;
        }
        return true;
    }

    @Override
    public void read(TProtocol iProt) throws TException {
        // The protocol's scheme class selects the factory, and a new scheme object is built per
        // call.
        SCHEMES.get(iProt.getScheme()).getScheme().read(iProt, this);
    }

    @Override
    public String toString() {
        // Both fields are always printed in id order under the wire labels success and e, with
        // absent ones shown as the text null.
        StringBuilder sb = LogBuilder.startBuilder("getBuddyDetail_result(", "success:");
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
        return sb.append(")").toString();
    }

    @Override
    public void write(TProtocol oProt) throws TException {
        SCHEMES.get(oProt.getScheme()).getScheme().write(oProt, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public enum GetBuddyDetailResultField implements TFieldIdEnum {

        SUCCESS((short) 0, "success"),

        E((short) 1, "e");

        /**
         * Keyed by wire name, so the error field is found under e, not error.
         */
        public static final Map<String, GetBuddyDetailResultField> BY_NAME = new HashMap<>();

        static {
            for (GetBuddyDetailResultField field : EnumSet.allOf(GetBuddyDetailResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        GetBuddyDetailResultField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class GetBuddyDetailResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new GetBuddyDetailResultStandardScheme();
        }
    }

    public static class GetBuddyDetailResultStandardScheme extends StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase tBase) throws TException {
            GetBuddyDetailResult struct = (GetBuddyDetailResult) tBase;
            TField schemeField;
            iprot.readStructBegin();
            // Fields may arrive in any order; the loop runs until the stop marker.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 0: // SUCCESS
                        // A new BuddyDetail reads itself from the same protocol, and it must
                        // consume exactly the nested struct so that the loop resumes at the next
                        // field header.
                        if (schemeField.type == 12) {
                            struct.success = new BuddyDetail();
                            struct.success.read(iprot);
                        } else {
                            // A wrong type under a known id is consumed and skipped, leaving the
                            // field null.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1: // E
                        if (schemeField.type == 12) {
                            // The same nesting pattern as success, with a fresh ErrorInfo
                            // replacing any previous value.
                            struct.error = new ErrorInfo();
                            struct.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Unknown ids are consumed and dropped.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase tBase) throws TException {
            GetBuddyDetailResult struct = (GetBuddyDetailResult) tBase;
            oprot.writeStructBegin(STRUCT_DESC);
            // Each field is written only when non-null, so with both null the struct holds just
            // the stop marker.
            if (struct.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class GetBuddyDetailResultTupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return new GetBuddyDetailResultTupleScheme();
        }

    }

    public static class GetBuddyDetailResultTupleScheme extends TupleScheme {

        @Override
        public void write(TProtocol prot, TBase tBase) throws TException {
            GetBuddyDetailResult struct = (GetBuddyDetailResult) tBase;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for success and bit 1 for e. For example, with only error set this
            // writes bits {1} followed by the ErrorInfo in its own tuple form.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase tBase) throws TException {
            GetBuddyDetailResult struct = (GetBuddyDetailResult) tBase;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width of 2 and the order of the checks must match write, because the values
            // carry no headers.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new BuddyDetail();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot);
            }
        }
    }


    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes this class's field enum so the shared helper can resolve ids 0 and 1; the
        // remaining generic operations below delegate the same way.
        return ThriftStructSupport.fieldForId(GetBuddyDetailResultField.class, fieldId);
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
