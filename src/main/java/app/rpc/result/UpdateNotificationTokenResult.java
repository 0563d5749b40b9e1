/*
 * Represents the reply of updateNotificationToken, which carries at most one ErrorInfo struct. The
 * Java field is success, while the wire field is e with Thrift id 1. The instance read and write
 * methods dispatch serialization through the static schemes map, keyed by the protocol's scheme
 * class, to a newly built standard or tuple scheme. The standard scheme loops over tagged fields
 * until a stop marker, and the tuple scheme uses a one-bit mask to say whether the ErrorInfo
 * follows. Equality and ordering treat a missing ErrorInfo as a lower, distinct state and
 * otherwise defer to ErrorInfo.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.util.LogBuilder;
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

public class UpdateNotificationTokenResult implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Null is the unset state; there is no separate isset bit, so set means non-null.
     */
    public ErrorInfo success;

    public static final TStruct structDesc = new TStruct("updateNotificationToken_result");
    /**
     * The wire name is e and the id is 1; renaming the Java field does not change this descriptor.
     */
    public static final TField successFieldDesc = new TField("e", (byte) 12, (short) 1);
    public static final Map<UpdateNotificationTokenResultFields, FieldMetaData> metaDataMap;

    public static class UpdateNotificationTokenResultStandardScheme extends StandardScheme {
        public UpdateNotificationTokenResultStandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 is Thrift's stop marker and ends the struct.
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Only id 1 passes this test: 1 - 1 = 0 is read, while 2 - 1 = 1 and 0 - 1 = -1
                // are skipped.
                if (((short) (field.id - 1)) != 0) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    ErrorInfo errorInfo = new ErrorInfo();
                    // The object is stored before reading, so a second id 1 field replaces the
                    // first and a failed read leaves a partial object.
                    updateNotificationTokenResult.success = errorInfo;
                    errorInfo.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            TStruct struct = UpdateNotificationTokenResult.structDesc;
            protocol.writeStructBegin(UpdateNotificationTokenResult.structDesc);
            // A null success writes nothing but the stop marker.
            if (updateNotificationTokenResult.success != null) {
                protocol.writeFieldBegin(UpdateNotificationTokenResult.successFieldDesc);
                updateNotificationTokenResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class UpdateNotificationTokenResultTupleScheme extends TupleScheme {
        public UpdateNotificationTokenResultTupleScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Mask width 1 covers the single field and has to equal the width the writer uses.
            BitSet present = tuple.readBitSet(1);
            if (present.get(0)) {
                ErrorInfo errorInfo = new ErrorInfo();
                updateNotificationTokenResult.success = errorInfo;
                errorInfo.read(tuple);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (updateNotificationTokenResult.isSetSuccess()) {
                bitSet.set(0);
            }
            // The bit set is written with width 1 even when empty, so the reader always finds one
            // mask bit before any struct.
            tuple.writeBitSet(bitSet, 1);
            if (updateNotificationTokenResult.isSetSuccess()) {
                updateNotificationTokenResult.success.write(tuple);
            }
        }
    }

    public static class UpdateNotificationTokenResultStandardSchemeFactory implements SchemeFactory {
        public UpdateNotificationTokenResultStandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            // Returns a new standard scheme each time.
            return new UpdateNotificationTokenResultStandardScheme(null);
        }
    }

    public static class UpdateNotificationTokenResultTupleSchemeFactory implements SchemeFactory {
        public UpdateNotificationTokenResultTupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new UpdateNotificationTokenResultTupleScheme(null);
        }
    }

    public static enum UpdateNotificationTokenResultFields implements TFieldIdEnum {
        /**
         * The one declared constant, with id 1 and the name e.
         */
        E((short) 1, "e");

        public static final Map<String, UpdateNotificationTokenResultFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            // Indexes every constant by field name after the constants are constructed.
            for (UpdateNotificationTokenResultFields updateNotificationTokenResultFields : EnumSet.allOf(UpdateNotificationTokenResultFields.class)) {
                byName.put(updateNotificationTokenResultFields.fieldName, updateNotificationTokenResultFields);
            }
        }

        UpdateNotificationTokenResultFields(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        // Both scheme classes are registered, so read and write work over standard and tuple
        // protocols alike.
        hashMap.put(StandardScheme.class, new UpdateNotificationTokenResultStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new UpdateNotificationTokenResultTupleSchemeFactory(null));
        EnumMap<UpdateNotificationTokenResultFields, FieldMetaData> map = new EnumMap<>(UpdateNotificationTokenResultFields.class);
        // Requirement 3 is Thrift's default requirement, and the value is recorded only as struct
        // type 12.
        map.put(UpdateNotificationTokenResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registration makes this metadata available to Thrift by class.
        FieldMetaData.addStructMetaDataMap(UpdateNotificationTokenResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for any argument that is not this type.
        UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) obj;
        if (!UpdateNotificationTokenResult.class.equals(updateNotificationTokenResult.getClass())) {
            return UpdateNotificationTokenResult.class.getName().compareTo(UpdateNotificationTokenResult.class.getName());
        }
        // False orders before true, so a result without ErrorInfo sorts first; for example, unset
        // against set gives -1 and set against unset gives 1.
        int compareTo2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(updateNotificationTokenResult.isSetSuccess()));
        if (compareTo2 == 0) {
            if (isSetSuccess()) {
                // two set errors are ordered by comparing the errors themselves
                return this.success.compareTo(updateNotificationTokenResult.success);
            }
            // With neither side set, the two are equal in order.
            return 0;
        }
        return compareTo2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof UpdateNotificationTokenResult)) {
            return false;
        }
        UpdateNotificationTokenResult updateNotificationTokenResult = (UpdateNotificationTokenResult) obj;
        // Unset on both sides is equal, set on one side only is unequal, and set on both defers to
        // ErrorInfo.equals.
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = updateNotificationTokenResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            if (isSetSuccess && isSetSuccess2) {
                return this.success.equals(updateNotificationTokenResult.success);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which stays consistent with equals.
        return 0;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // Looks up the protocol's scheme class; a class not in schemes gives null and a
        // NullPointerException here.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Shows the field as e, writes null when no ErrorInfo is held, and then closes the
        // parenthesis.
        StringBuilder builder = LogBuilder.of("updateNotificationToken_result(", "e:");
        ErrorInfo errorInfo = this.success;
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        // Write takes the same lookup path as read, so a given protocol reads and writes through
        // the same kind of scheme.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Id 1 is the only id the field enum declares.
        return ThriftStructSupport.fieldForId(UpdateNotificationTokenResultFields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        // Reflective get and set both go through ThriftStructSupport with this instance.
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        // Copying and clearing are delegated to ThriftStructSupport.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
