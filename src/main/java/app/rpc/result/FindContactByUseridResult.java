/*
 * Holds the reply of a findContactByUserid call, which carries a Contact in success, an ErrorInfo
 * in e, or both, and moves it to and from Thrift protocols. The read and write methods look up the
 * protocol's scheme class in SCHEMES and hand the work to one of two encoders. The standard scheme
 * writes tagged fields that a reader can skip, and the tuple scheme writes a presence bitmask
 * followed by bare values. The static block must fill SCHEMES and the field metadata before any
 * serialization, and a field counts as set only when it is non-null.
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

public class FindContactByUseridResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Name passed to writeStructBegin by the standard scheme; the tuple scheme never uses it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("findContactByUserid_result");
    /**
     * Each descriptor pairs a wire name with type 12, Thrift's struct code, and an id: 0 for
     * success and 1 for e. The readers switch on these same ids.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Maps a scheme class to its factory. It is filled once in the static block, and read and
     * write fetch from it on every call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Read-only metadata keyed by the field enum, built in the static block and also registered
     * globally for this class.
     */
    public static final Map<FindContactByUseridResultField, FieldMetaData> metaDataMap;
    /**
     * Null means unset: the isSet methods, both schemes and toString all treat a null field as
     * absent.
     */
    public ErrorInfo e;
    public Contact success;

    /**
     * Tagged encoding: each present field carries its id and type, so a reader can skip any field
     * it does not recognise.
     */
    public static class FindContactByUseridResultStandardScheme extends StandardScheme {
        /**
         * The marker argument is ignored; both factories pass null.
         */
        public FindContactByUseridResultStandardScheme(ConstructorMarker constructor) {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            FindContactByUseridResult result = (FindContactByUseridResult) struct;
            iprot.readStructBegin();
            // Fields may arrive in any order. Each pass reads one field header and dispatches on
            // its id until a stop field appears.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // a stop field ends the struct
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    // Validation runs only after the whole struct is consumed, and only when a
                    // Contact arrived; a reply that carries only e skips it.
                    Contact success = result.success;
                    if (success != null) {
                        success.validate();
                    }
                    return;
                }
                switch (schemeField.id) {
                    case (short) 0:
                        // A matching id with a non-struct type is skipped instead of parsed, so a
                        // sender with a mismatched type leaves the field null.
                        if (schemeField.type == (byte) 12) {
                            result.success = new Contact();
                            result.success.read(iprot);
                        } else {
                            // Integer.MAX_VALUE as the depth argument puts no practical cap on how
                            // deeply skip descends into the unwanted value.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 1:
                        if (schemeField.type == (byte) 12) {
                            result.e = new ErrorInfo();
                            result.e.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    // Unknown ids are consumed and dropped, so a peer that sends extra fields can
                    // still be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Closing each field inside the loop keeps the protocol positioned at the next
                // field header.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            FindContactByUseridResult result = (FindContactByUseridResult) struct;
            // The Contact is validated before writeStructBegin, so a failing validate call comes
            // before any of this struct is emitted.
            Contact success = result.success;
            if (success != null) {
                success.validate();
            }
            TStruct structDesc = FindContactByUseridResult.STRUCT_DESC;
            oprot.writeStructBegin(FindContactByUseridResult.STRUCT_DESC);
            // Null fields are left out entirely. With both fields null, only the struct begin, the
            // stop marker and the struct end are written.
            if (result.success != null) {
                oprot.writeFieldBegin(FindContactByUseridResult.SUCCESS_FIELD_DESC);
                result.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (result.e != null) {
                oprot.writeFieldBegin(FindContactByUseridResult.ERROR_FIELD_DESC);
                result.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // This stop marker is what the reader's type-0 check waits for.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class FindContactByUseridResultStandardSchemeFactory implements SchemeFactory {
        public FindContactByUseridResultStandardSchemeFactory(ConstructorMarker constructor) {
        }

        @Override
        public IScheme getScheme() {
            // Each call builds a fresh scheme object.
            return new FindContactByUseridResultStandardScheme(null);
        }
    }

    /**
     * Compact encoding with no field headers: a 2-bit presence mask, then the present values in a
     * fixed order, so both ends must share this layout exactly.
     */
    public static class FindContactByUseridResultTupleScheme extends TupleScheme {
        public FindContactByUseridResultTupleScheme(ConstructorMarker constructor) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            FindContactByUseridResult result = (FindContactByUseridResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks e. A reply holding only an ErrorInfo writes the
            // mask {1} and then e's bytes.
            BitSet optionals = new BitSet();
            if (result.isSetSuccess()) {
                optionals.set(0);
            }
            if (result.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (result.isSetSuccess()) {
                result.success.write(oprot);
            }
            if (result.isSetError()) {
                result.e.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            FindContactByUseridResult result = (FindContactByUseridResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 2-bit mask and then the values in the writer's order. Unlike the
            // standard read, no validate call follows.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                result.success = new Contact();
                result.success.read(iprot);
            }
            if (incoming.get(1)) {
                result.e = new ErrorInfo();
                result.e.read(iprot);
            }
        }
    }

    public static class FindContactByUseridResultTupleSchemeFactory implements SchemeFactory {
        public FindContactByUseridResultTupleSchemeFactory(ConstructorMarker constructor) {
        }

        @Override
        public IScheme getScheme() {
            return new FindContactByUseridResultTupleScheme(null);
        }
    }

    /**
     * Ids and names match the field descriptors above, so id 0 resolves to SUCCESS and id 1
     * resolves to E.
     */
    public enum FindContactByUseridResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, FindContactByUseridResultField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Enum constants are built before this block runs, so each one exists when it is added
            // under its wire name.
            for (FindContactByUseridResultField field : EnumSet.allOf(FindContactByUseridResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        FindContactByUseridResultField(short thriftFieldId, String fieldName) {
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
        // Both factories have to be registered before read or write runs, because those methods
        // fetch by scheme class and a missing key yields null.
        SCHEMES.put(StandardScheme.class, new FindContactByUseridResultStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new FindContactByUseridResultTupleSchemeFactory(null));
        Map<FindContactByUseridResultField, FieldMetaData> tmpMap = new EnumMap<>(FindContactByUseridResultField.class);
        // success records Contact as its struct class, while e records only the struct type code
        // without a class.
        tmpMap.put(FindContactByUseridResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, Contact.class)));
        tmpMap.put(FindContactByUseridResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FindContactByUseridResult.class, metaDataMap);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.e != null;
    }

    @Override
    public boolean equals(Object that) {
        // Gives false for null, for another type, and when only one side has success. With neither
        // side holding success, the result is true when both lack e or when their e values are
        // equal.
        boolean equal = false;
        if (that == null) {
            return false;
        }
        if (that instanceof FindContactByUseridResult) {
            FindContactByUseridResult other = (FindContactByUseridResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            if (!this_present_success && !that_present_success) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    equal = true;
                } else if (this_present_error && that_present_error) {
                    return this.e.equals(other.e);
                }
            } else if (this_present_success && that_present_success) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // A constant, so instances that are equal also share a hash.
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // The cast admits only this class or its subclasses, so the class-name check below orders
        // only different subclasses.
        FindContactByUseridResult other = (FindContactByUseridResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Presence is compared before value, first for success and then for e. Because false sorts
        // before true, an unset success ranks before a set one: unset against set gives -1.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // This runs only when both sides have success, since a presence mismatch has already
        // returned.
        if (isSetSuccess() && (lastComparison = this.success.compareTo(other.success)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            return this.e.compareTo(other.e);
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol's own scheme picks the encoder, so the same struct reads from tagged or
        // tuple protocols.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints both fields and writes null for absent ones, for example
        // findContactByUserid_result(success:null, e:...).
        StringBuilder sb = new StringBuilder("findContactByUserid_result(");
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

    /**
     * This and the generic accessors below pass this struct, or its field enum, to
     * ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(FindContactByUseridResultField.class, fieldId);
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
