/*
 * Holds the outcome of a verifyPhoneNumber call as two optional structs: a
 * VerifyPhoneNumberResponse under field id 0 and an ErrorInfo under field id 1, each null when
 * absent. read and write pick a fresh standard or tuple scheme through the static schemes map by
 * the protocol's scheme class, and both schemes visit success before error. The static initializer
 * must run first, because it fills that map and registers the metadata that the nested field
 * enum's ids and names describe.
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

public class VerifyPhoneNumberResult implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("verifyPhoneNumber_result");
    /**
     * Both descriptors use type 12, Thrift's struct code, so the standard reader accepts either
     * field only as a struct.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<VerifyPhoneNumberResultFields, FieldMetaData> metaDataMap;
    /**
     * Null means absent; both schemes leave this field out of the output when it is null.
     */
    public VerifyPhoneNumberResponse success;
    /**
     * Printed and sent under the wire name e.
     */
    public ErrorInfo error;

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Two instances are equal when each field is either unset on both sides or set and equal on
     * both; the branches below check success first and then error.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else if(!(o instanceof VerifyPhoneNumberResult)) {
            return false;
        } else {
            VerifyPhoneNumberResult other = (VerifyPhoneNumberResult)o;
            boolean thisSet = this.isSetSuccess();
            boolean otherSet = other.isSetSuccess();
            // Neither side has success, so the outcome rests on error alone; for example, two
            // instances holding only equal errors are equal.
            if(!thisSet && !otherSet) {
                thisSet = this.isSetError();
                otherSet = other.isSetError();
                if(!thisSet && !otherSet) {
                    return true;
                } else if(thisSet && otherSet) {
                    return this.error.equals(other.error);
                }
                return false;
            } else if(thisSet && otherSet) {
                // Both sides have success: the responses must be equal, and then, if this has an
                // error it must equal the other's, and if not the other must have none; so this
                // without an error against other with one gives false.
                return this.success.equals(other.success) && (this.isSetError() ? this.error.equals(other.error) : !other.isSetError());
            } else {
                return false;
            }
        }
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Orders by success, then by error, with an unset field sorting before a set one because
     * Boolean false is below true; for example, this unset against other set gives -1.
     */
    @Override
    public int compareTo(Object o) {
        VerifyPhoneNumberResult other = (VerifyPhoneNumberResult)o;
        if(!VerifyPhoneNumberResult.class.equals(other.getClass())) {
            return VerifyPhoneNumberResult.class.getName().compareTo(VerifyPhoneNumberResult.class.getName());
        } else {
            boolean thisSet;
            int result;
            boolean otherSet;
            thisSet = this.isSetSuccess();
            otherSet = other.isSetSuccess();
            result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
            if(result != 0) {
                return result;
            } else {
                if(this.isSetSuccess()) {
                    // Set success values are ordered by their own comparison.
                    result = this.success.compareTo(other.success);
                    if(result != 0) {
                        return result;
                    }
                }

                thisSet = this.isSetError();
                otherSet = other.isSetError();
                result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
                if(result != 0) {
                    return result;
                } else {
                    // Both sides have an error here, since their set flags compared equal, so the
                    // errors' own order decides.
                    if(this.isSetError()) {
                        return this.error.compareTo(other.error);
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * The reported scheme class must be StandardScheme or TupleScheme; any other class misses the
     * map, and the call fails with a NullPointerException.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * An empty instance yields verifyPhoneNumber_result(success:null, e:null).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("verifyPhoneNumber_result(");
        builder.append("success:");
        if(this.success == null) {
            builder.append("null");
        } else {
            builder.append(this.success);
        }

        builder.append(", ");
        builder.append("e:");
        if(this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }

        builder.append(")");
        return builder.toString();
    }

    static {
        // Factories go in first, then the metadata; (byte) 3 is Thrift's default requirement
        // level, so neither field is marked required.
        schemes = new HashMap<>();
        VerifyPhoneNumberResult.schemes.put(StandardScheme.class, new VerifyPhoneNumberResultStandardSchemeFactory());
        VerifyPhoneNumberResult.schemes.put(TupleScheme.class, new VerifyPhoneNumberResultTupleSchemeFactory());
        EnumMap map = new EnumMap(VerifyPhoneNumberResultFields.class);
        map.put(VerifyPhoneNumberResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, VerifyPhoneNumberResponse.class)));
        map.put(VerifyPhoneNumberResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        // The map is wrapped unmodifiable before it is registered against this class, so Thrift's
        // metadata lookups see a fixed set of entries.
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(VerifyPhoneNumberResult.class, metaDataMap);
    }

    /**
     * Tuple form: a two-bit presence set, then each present field's struct in bit order, with no
     * ids, types or stop marker, so writer and reader must keep the same order.
     */
    @SuppressWarnings("unchecked")
    public static class VerifyPhoneNumberResultTupleScheme extends TupleScheme {
        public VerifyPhoneNumberResultTupleScheme() { }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            VerifyPhoneNumberResult struct = (VerifyPhoneNumberResult)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            BitSet present = new BitSet();
            if(struct.isSetSuccess()) {
                present.set(0);
            }

            if(struct.isSetError()) {
                present.set(1);
            }

            // Bit 0 stands for success and bit 1 for error; with only error set, just bit 1 is on
            // and only the ErrorInfo follows.
            tuple.writeBitSet(present, 2);
            if(struct.isSetSuccess()) {
                struct.success.write(tuple);
            }

            if(struct.isSetError()) {
                struct.error.write(tuple);
            }

        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            VerifyPhoneNumberResult struct = (VerifyPhoneNumberResult)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Fields whose bit is clear are not reset, so a reused instance keeps any earlier
            // value there.
            BitSet present = tuple.readBitSet(2);
            if(present.get(0)) {
                struct.success = new VerifyPhoneNumberResponse();
                struct.success.read(tuple);
            }

            if(present.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(tuple);
            }

        }
    }

    /**
     * Standard form: each non-null field is written with its id and type, and the reader loops
     * until the stop marker, so the order of fields on the wire does not matter to it.
     */
    @SuppressWarnings("unchecked")
    public static class VerifyPhoneNumberResultStandardScheme extends StandardScheme {
        public VerifyPhoneNumberResultStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            VerifyPhoneNumberResult struct = (VerifyPhoneNumberResult)base;
            protocol.readStructBegin();

            while(true) {
                TField field = protocol.readFieldBegin();
                // Type 0 is the stop marker.
                if(field.type == 0) {
                    protocol.readStructEnd();
                    return;
                }

                switch(field.id) {
                case 0:
                    // Id 0 is read only as a struct; any other type under that id is skipped, and
                    // success is left as it was.
                    if(field.type == 12) {
                        struct.success = new VerifyPhoneNumberResponse();
                        struct.success.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                    }
                    break;
                case 1:
                    // The same rule applies to id 1 and error.
                    if(field.type == 12) {
                        struct.error = new ErrorInfo();
                        struct.error.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    // Unknown ids are consumed, to any nesting depth, and dropped without error.
                    TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                }

                // Closes every field, including skipped ones, to keep the framing balanced.
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            VerifyPhoneNumberResult struct = (VerifyPhoneNumberResult)base;
            protocol.writeStructBegin(VerifyPhoneNumberResult.STRUCT_DESC);
            if(struct.success != null) {
                protocol.writeFieldBegin(VerifyPhoneNumberResult.SUCCESS_FIELD_DESC);
                struct.success.write(protocol);
                protocol.writeFieldEnd();
            }

            if(struct.error != null) {
                protocol.writeFieldBegin(VerifyPhoneNumberResult.E_FIELD_DESC);
                struct.error.write(protocol);
                protocol.writeFieldEnd();
            }

            // The stop marker ends the standard reader's loop, so it must follow the last field.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Each getScheme call builds a new scheme object.
     */
    public static class VerifyPhoneNumberResultTupleSchemeFactory implements SchemeFactory {
        public VerifyPhoneNumberResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPhoneNumberResult.VerifyPhoneNumberResultTupleScheme();
        }
    }

    public static class VerifyPhoneNumberResultStandardSchemeFactory implements SchemeFactory {
        public VerifyPhoneNumberResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPhoneNumberResult.VerifyPhoneNumberResultStandardScheme();
        }
    }

    /**
     * BY_NAME is filled from every constant when the enum initializes, so the name e finds E and
     * the name success finds SUCCESS.
     */
    public static enum VerifyPhoneNumberResultFields implements TFieldIdEnum {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, VerifyPhoneNumberResultFields> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        private VerifyPhoneNumberResultFields(short thriftFieldId, String fieldName) {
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

        static {
            Iterator iterator = EnumSet.allOf(VerifyPhoneNumberResultFields.class).iterator();

            while(iterator.hasNext()) {
                VerifyPhoneNumberResultFields field = (VerifyPhoneNumberResultFields)iterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }

    /**
     * Generic field access is delegated to ThriftStructSupport, given this instance or this
     * class's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyPhoneNumberResultFields.class, fieldId);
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
