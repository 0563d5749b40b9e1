/*
 * Holds the outcome of the set-notifications-enabled call: one optional ErrorInfo, null when no
 * error was reported. Serialization is routed through SCHEMES by the protocol's scheme class. The
 * standard scheme writes a tagged error field only when it is set, then a stop marker, and skips
 * unknown fields when reading. The tuple scheme writes a one-bit presence mask, then the error.
 * The static block at the end fills SCHEMES and registers the field metadata with Thrift before
 * any instance is serialized.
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

public class SetNotificationsEnabledResult implements TBase,
                                          Serializable, Cloneable, Comparable {
    /**
     * The error field is written with wire id 1 and type 12 (struct), and the standard reader
     * requires both to decode it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("setNotificationsEnabled_result");
    public static final TField ERROR_FIELD_DESC =
            new TField("e", (byte) 12, (short) 1);
    /**
     * Null means unset. Reads assign it only when the field is present, so a reused instance keeps
     * its previous error otherwise.
     */
    public ErrorInfo error;
    /**
     * Filled by the static block at the end of the class, which runs after this initializer in
     * textual order.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<SetNotificationsEnabledResultField, FieldMetaData> METADATA_MAP;

    /** Returns true if field error is set (has been assigned a value) and false otherwise */
    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int compareTo(Object o) {
        SetNotificationsEnabledResult other = (SetNotificationsEnabledResult) o;
        int lastComparison = 0;
        // A different runtime class is ordered by class name alone, before the error is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Unset sorts first: a null error against a set one gives false.compareTo(true) = -1.
        // ErrorInfo.compareTo runs only when both sides are set.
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

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which keeps hashCode consistent with equals.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SetNotificationsEnabledResult) {
            SetNotificationsEnabledResult other = (SetNotificationsEnabledResult) that;
            boolean thisPresentError = this.isSetError();
            boolean thatPresentError = other.isSetError();
            // Two results with no error are equal. When only one side is set, both checks fail and
            // the method returns false. When both are set, ErrorInfo.equals decides.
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
    public enum SetNotificationsEnabledResultField implements TFieldIdEnum {
        ERROR((short) 1, "e");

        public static final Map<String, SetNotificationsEnabledResultField> BY_NAME = new HashMap<>();

        static {
            // Every constant is indexed by its wire name, so BY_NAME.get("e") returns ERROR.
            for (SetNotificationsEnabledResultField field : EnumSet.allOf(SetNotificationsEnabledResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        SetNotificationsEnabledResultField(short thriftId, String fieldName) {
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
        // Any scheme class other than StandardScheme or TupleScheme finds no factory, and the null
        // lookup fails with a NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints setNotificationsEnabled_result(e:null) when unset; otherwise the error's toString
        // appears inside the parentheses.
        StringBuilder builder = new StringBuilder("setNotificationsEnabled_result(");
        builder.append("e:");
        if (this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }
        builder.append(")");
        return builder.toString();
    }

    public static class SetNotificationsEnabledResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new SetNotificationsEnabledResultStandardScheme();
        }
    }

    public static class SetNotificationsEnabledResultStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField fieldInfo = iprot.readFieldBegin();
                // Type 0 is the stop marker that ends the field list.
                if (fieldInfo.type == 0) {
                    break;
                }

                switch (fieldInfo.id) {
                    case 1: // ERROR
                        // The id and the struct type must both match before a new ErrorInfo is
                        // created and filled. A mismatched type is skipped instead.
                        if (fieldInfo.type == 12) {
                            result.error = new ErrorInfo();
                            result.error.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, fieldInfo.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // unknown field: skip it
                        TProtocolUtil.skip(iprot, fieldInfo.type, Integer.MAX_VALUE);
                }
                // Called after every field, including skipped ones, to keep the protocol aligned
                // with the stream.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;

            oprot.writeStructBegin(SetNotificationsEnabledResult.STRUCT_DESC);
            // With no error set, only the stop marker is written between struct begin and end.
            if (result.error != null) {
                oprot.writeFieldBegin(SetNotificationsEnabledResult.ERROR_FIELD_DESC);
                result.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class SetNotificationsEnabledResultTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new SetNotificationsEnabledResultTupleScheme();
        }
    }

    public static class SetNotificationsEnabledResultTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (result.isSetError()) {
                optionals.set(0);
            }
            // The width of 1 must match readBitSet(1). With an error set, the mask is {0} and the
            // ErrorInfo follows without a field header.
            oprot.writeBitSet(optionals, 1);
            if (result.isSetError()) {
                result.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            // Only a set bit 0 consumes further bytes. Otherwise the error keeps whatever value it
            // held.
            if (incoming.get(0)) {
                result.error = new ErrorInfo();
                result.error.read(iprot);
            }
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new SetNotificationsEnabledResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new SetNotificationsEnabledResultTupleSchemeFactory());

        // Declaration-ordered EnumMap, wrapped as unmodifiable before it is assigned to
        // METADATA_MAP.
        Map<SetNotificationsEnabledResultField, FieldMetaData> tmpMap =
                new EnumMap<>(SetNotificationsEnabledResultField.class);
        tmpMap.put(SetNotificationsEnabledResultField.ERROR, new FieldMetaData("e",
                (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers this struct's metadata in Thrift's global map, keyed by class.
        FieldMetaData.addStructMetaDataMap(SetNotificationsEnabledResult.class, METADATA_MAP);
    }

    /**
     * This method and the generic accessors below pass this instance and the field enum to the
     * shared ThriftStructSupport helper and return its result.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(SetNotificationsEnabledResultField.class, fieldId);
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
