/*
 * Carries the arguments of the confirmE2EELogin call as a Thrift struct with two optional fields:
 * verifier, a string with id 1, and deviceSecret, a binary ByteBuffer with id 2. Serialization
 * goes through the static schemes map, which picks the standard scheme, with tagged fields and a
 * stop marker, or the tuple scheme, with a two-bit presence mask followed by the present values.
 * Both fields share wire type 11, so only the choice of readString or readBinary separates text
 * from raw bytes. Presence is plain non-null checking, and compareTo, equals and toString follow
 * that rule.
 */
package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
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

public class ConfirmE2EELoginArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("confirmE2EELogin_args");
    /**
     * Type 11 is Thrift's string type, which also carries binary data.
     */
    public static final TField VERIFIER_FIELD_DESC = new TField("verifier", (byte) 11, (short) 1);
    /**
     * Same wire type 11 as verifier; the id, not the type, tells the reader to use readBinary.
     */
    public static final TField DEVICE_SECRET_FIELD_DESC = new TField("deviceSecret", (byte) 11, (short) 2);
    /**
     * Keyed by the scheme class a protocol reports; only the standard and tuple classes are
     * registered by the static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<ConfirmE2EELoginArgsFields, FieldMetaData> metaDataMap;
    /**
     * Compared and checked for equality through ByteBuffer's own methods, which look only at the
     * bytes between position and limit.
     */
    public ByteBuffer deviceSecret;
    public String verifier;

    public static class ConfirmE2EELoginArgsStandardScheme extends StandardScheme {
        public ConfirmE2EELoginArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            iprot.readStructBegin();
            // Loops over field headers until type 0, the stop marker, so field order on the wire
            // does not matter.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != (byte) 0) {
                    switch (schemeField.id) {
                        case (short) 1:
                            // A verifier sent with any type other than 11 is skipped and stays
                            // null rather than failing the read.
                            if (b == (byte) 11) {
                                struct.verifier = iprot.readString();
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 2:
                            if (b == (byte) 11) {
                                // The buffer returned by readBinary is stored as is, with no
                                // further copy made here.
                                struct.deviceSecret = iprot.readBinary();
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        // Unknown ids are skipped to the given depth limit, so extra fields from a
                        // newer peer do not break decoding.
                        default:
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            oprot.writeStructBegin(ConfirmE2EELoginArgs.STRUCT_DESC);
            // Null fields are omitted, so the receiver sees them as unset rather than as empty
            // values.
            if (struct.verifier != null) {
                oprot.writeFieldBegin(ConfirmE2EELoginArgs.VERIFIER_FIELD_DESC);
                oprot.writeString(struct.verifier);
                oprot.writeFieldEnd();
            }
            if (struct.deviceSecret != null) {
                oprot.writeFieldBegin(ConfirmE2EELoginArgs.DEVICE_SECRET_FIELD_DESC);
                oprot.writeBinary(struct.deviceSecret);
                oprot.writeFieldEnd();
            }
            // Ends the field list; the reader's loop returns only when it sees this stop marker.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ConfirmE2EELoginArgsStandardSchemeFactory implements SchemeFactory {
        public ConfirmE2EELoginArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new ConfirmE2EELoginArgsStandardScheme(null);
        }
    }

    public static class ConfirmE2EELoginArgsTupleScheme extends TupleScheme {
        public ConfirmE2EELoginArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks verifier and bit 1 marks deviceSecret; with only deviceSecret set, the
            // mask has just bit 1 and only the bytes follow.
            BitSet optionals = new BitSet();
            if (struct.isSetVerifier()) {
                optionals.set(0);
            }
            if (struct.isSetDeviceSecret()) {
                optionals.set(1);
            }
            // The width 2 must match readBitSet(2) in read, since the mask carries no length of
            // its own.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetVerifier()) {
                oprot.writeString(struct.verifier);
            }
            if (struct.isSetDeviceSecret()) {
                oprot.writeBinary(struct.deviceSecret);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            ConfirmE2EELoginArgs struct = (ConfirmE2EELoginArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads values in the writer's order, verifier before deviceSecret; swapping them
            // would misread both.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.verifier = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.deviceSecret = iprot.readBinary();
            }
        }
    }

    public static class ConfirmE2EELoginArgsTupleSchemeFactory implements SchemeFactory {
        public ConfirmE2EELoginArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new ConfirmE2EELoginArgsTupleScheme(null);
        }
    }

    /**
     * Ties each wire id to its field name for generic lookup through fieldForId and byName.
     */
    public enum ConfirmE2EELoginArgsFields implements TFieldIdEnum {
        VERIFIER((short) 1, "verifier"),
        DEVICE_SECRET((short) 2, "deviceSecret");
        
        public static final Map<String, ConfirmE2EELoginArgsFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Runs once at enum initialization and fills byName from every constant.
            for (ConfirmE2EELoginArgsFields field : EnumSet.allOf(ConfirmE2EELoginArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private ConfirmE2EELoginArgsFields(short thriftFieldId, String fieldName) {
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
     * Null is the only unset state; an empty buffer still counts as set.
     */
    public boolean isSetDeviceSecret() {
        return this.deviceSecret != null;
    }

    public boolean isSetVerifier() {
        return this.verifier != null;
    }

    static {
        // Factories are registered during class initialization so read and write always find their
        // scheme.
        schemes.put(StandardScheme.class, new ConfirmE2EELoginArgsStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new ConfirmE2EELoginArgsTupleSchemeFactory(null));
        Map<ConfirmE2EELoginArgsFields, FieldMetaData> tmpMap = new EnumMap(ConfirmE2EELoginArgsFields.class);
        tmpMap.put(ConfirmE2EELoginArgsFields.VERIFIER, new FieldMetaData("verifier", (byte) 3, new FieldValueMetaData((byte) 11)));
        // The true flag marks this string-typed field as binary in the metadata, matching the
        // ByteBuffer field and readBinary.
        tmpMap.put(ConfirmE2EELoginArgsFields.DEVICE_SECRET, new FieldMetaData("deviceSecret", (byte) 3, new FieldValueMetaData((byte) 11, true)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this map under the class so Thrift's metadata lookup can find these field
        // descriptions.
        FieldMetaData.addStructMetaDataMap(ConfirmE2EELoginArgs.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class; a new scheme object is made for each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("confirmE2EELogin_args(");
        sb.append("verifier:");
        if (this.verifier == null) {
            sb.append("null");
        } else {
            sb.append(this.verifier);
        }
        sb.append(", ");
        sb.append("deviceSecret:");
        if (this.deviceSecret == null) {
            sb.append("null");
        } else {
            // TBaseHelper appends the buffer's bytes in readable form instead of the ByteBuffer
            // object's own text.
            TBaseHelper.toString(this.deviceSecret, sb);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        ConfirmE2EELoginArgs other = (ConfirmE2EELoginArgs) o;
        if (!ConfirmE2EELoginArgs.class.equals(other.getClass())) {
            // always 0: the class name is compared with itself
            return ConfirmE2EELoginArgs.class.getName().compareTo(ConfirmE2EELoginArgs.class.getName());
        }
        int lastComparison;
        // Presence comes first and false sorts before true: if only other has a verifier, the
        // result is -1.
        int lastComparison2 = Boolean.valueOf(isSetVerifier()).compareTo(Boolean.valueOf(other.isSetVerifier()));
        if (lastComparison2 == 0) {
            if (isSetVerifier()) {
                // String.compareTo orders by UTF-16 code units, so "B" sorts before "a".
                lastComparison = this.verifier.compareTo(other.verifier);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetDeviceSecret()).compareTo(Boolean.valueOf(other.isSetDeviceSecret()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceSecret()) {
                // ByteBuffer.compareTo orders the remaining bytes element by element, so moving
                // either buffer's position changes the result.
                lastComparison = this.deviceSecret.compareTo(other.deviceSecret);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        lastComparison = lastComparison2;
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof ConfirmE2EELoginArgs)) {
            return false;
        }
        ConfirmE2EELoginArgs other = (ConfirmE2EELoginArgs) that;
        boolean this_present_verifier = isSetVerifier();
        boolean that_present_verifier = other.isSetVerifier();
        if (this_present_verifier || that_present_verifier) {
            if (!this_present_verifier || !that_present_verifier) {
                return false;
            }
            if (!this.verifier.equals(other.verifier)) {
                return false;
            }
        }
        boolean this_present_deviceSecret = isSetDeviceSecret();
        boolean that_present_deviceSecret = other.isSetDeviceSecret();
        if (this_present_deviceSecret || that_present_deviceSecret) {
            if (!this_present_deviceSecret || !that_present_deviceSecret) {
                return false;
            }
            if (!this.deviceSecret.equals(other.deviceSecret)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Generic field access, deep copy and clear are handed to ThriftStructSupport with this
        // class's enum or this instance.
        return ThriftStructSupport.fieldForId(ConfirmE2EELoginArgsFields.class, fieldId);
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
