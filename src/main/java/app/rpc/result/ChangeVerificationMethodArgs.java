/*
 * Holds the two arguments of the changeVerificationMethod call, a session id string and a
 * PinVerifyType, and converts them to and from Thrift wire formats. read and write look up the
 * protocol's scheme class in SCHEME_FACTORIES and pass the struct to one of two nested schemes.
 * One is a field-tagged standard scheme; the other is a compact tuple scheme. A null field counts
 * as unset everywhere: write leaves it out, equals treats two nulls as equal, and compareTo orders
 * it first. Metadata for both fields is registered with Thrift's FieldMetaData registry once, when
 * the class is initialised.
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
import org.apache.thrift.meta_data.EnumMetaData;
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

public class ChangeVerificationMethodArgs implements TBase, Serializable, Cloneable, Comparable {

    /**
     * The struct name passed to writeStructBegin; the standard scheme's read never checks it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("changeVerificationMethod_args");
    /**
     * Type byte 11 is Thrift's STRING and id 2 is the wire tag. The id must match the case in the
     * standard reader's switch and the SESSION_ID enum constant, or written values will be skipped
     * on read.
     */
    public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", (byte) 11, (short) 2);
    /**
     * Type byte 8 is Thrift's I32. The enum goes on the wire as its int value field, not as a
     * name.
     */
    public static final TField METHOD_FIELD_DESC = new TField("method", (byte) 8, (short) 3);
    /**
     * Keyed by the class that TProtocol.getScheme() returns (StandardScheme or TupleScheme). Only
     * the two entries put in the static block exist, so read and write work only for protocols
     * reporting one of those schemes.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<ChangeVerificationMethodArgsField, FieldMetaData> METADATA_MAP;

    static {
        // Both factories must be in place before any read or write call, which the class
        // initialiser guarantees.
        SCHEME_FACTORIES.put(StandardScheme.class, new ChangeVerificationMethodArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ChangeVerificationMethodArgsTupleSchemeFactory());
        EnumMap<ChangeVerificationMethodArgsField, FieldMetaData> enumMap = new EnumMap<>(ChangeVerificationMethodArgsField.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement, meaning neither required nor
        // optional; value type 11 is STRING.
        enumMap.put(ChangeVerificationMethodArgsField.SESSION_ID, new FieldMetaData("sessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Byte 16 is Thrift's ENUM type in metadata, even though the schemes below put the value
        // on the wire as an I32.
        enumMap.put(ChangeVerificationMethodArgsField.METHOD, new FieldMetaData("method", (byte) 3, new EnumMetaData((byte) 16, PinVerifyType.class)));
        // The EnumMap is wrapped read-only before registration, so callers of METADATA_MAP cannot
        // change the registered entries.
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(ChangeVerificationMethodArgs.class, METADATA_MAP);
    }

    /**
     * Links each Thrift field id to its name; fieldForId resolves ids through this enum class.
     */
    public enum ChangeVerificationMethodArgsField implements TFieldIdEnum {
        SESSION_ID((short) 2, "sessionId"),
        METHOD((short) 3, "method");

        /**
         * Filled by the enum's static block below, which runs only after all constants are
         * constructed. Names are unique here, so no entry is overwritten.
         */
        public static final Map<String, ChangeVerificationMethodArgsField> BY_NAME = new HashMap();
        public final short _thriftId;
        public final String fieldName;

        private ChangeVerificationMethodArgsField(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (ChangeVerificationMethodArgsField changeVerificationMethodArgsField : EnumSet.allOf(ChangeVerificationMethodArgsField.class)) {
                BY_NAME.put(changeVerificationMethodArgsField.fieldName, changeVerificationMethodArgsField);
            }
        }
    }

    /**
     * null means unset; both schemes skip writing it in that case.
     */
    public String sessionId;
    public PinVerifyType method;

    @Override
    public int compareTo(Object o) {
        ChangeVerificationMethodArgs typedOther = (ChangeVerificationMethodArgs) o;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetSessionId()).compareTo(Boolean.valueOf(typedOther.isSetSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both are present, since the presence check above has
        // already returned if they differ.
        if (isSetSessionId()) {
            lastComparison = this.sessionId.compareTo(typedOther.sessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMethod()).compareTo(Boolean.valueOf(typedOther.isSetMethod()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMethod()) {
            // The cast lets the enum's own compareTo run, so method values order by that type's
            // ordering, not by their wire ints.
            lastComparison = ((Comparable) this.method).compareTo(typedOther.method);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof ChangeVerificationMethodArgs)) {
            return false;
        }
        ChangeVerificationMethodArgs other = (ChangeVerificationMethodArgs) that;
        boolean thisPresentSessionId = isSetSessionId();
        boolean thatPresentSessionId = other.isSetSessionId();
        // Both unset: the check passes. Exactly one set: it returns false. Both set: String.equals
        // decides. Example: null and null pass, while "x" and null return false.
        if ((thisPresentSessionId || thatPresentSessionId)
                && !(thisPresentSessionId && thatPresentSessionId && this.sessionId.equals(other.sessionId))) {
            return false;
        }
        boolean thisPresentMethod = isSetMethod();
        boolean thatPresentMethod = other.isSetMethod();
        if ((thisPresentMethod || thatPresentMethod)
                && !(thisPresentMethod && thatPresentMethod && this.method.equals(other.method))) {
            return false;
        }
        return true;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is picked by the protocol's reported scheme class, and the factory creates a
        // new scheme object on each call.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // An unset field prints as the text null, so unset and set values can be told apart in
        // logs.
        StringBuilder sb = LogBuilder.newBuilder("changeVerificationMethod_args(", "sessionId:");
        if (this.sessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionId);
        }
        sb.append(", ");
        sb.append("method:");
        if (this.method == null) {
            sb.append("null");
        } else {
            sb.append(this.method);
        }
        return sb.append(")").toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Creates a new stateless standard scheme for every read or write.
     */
    public static class ChangeVerificationMethodArgsStandardSchemeFactory implements SchemeFactory {
        public ChangeVerificationMethodArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ChangeVerificationMethodArgsStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present value is preceded by its id and type, so the reader can
     * accept fields in any order and skip unknown ones.
     */
    public static class ChangeVerificationMethodArgsStandardScheme extends StandardScheme {
        public ChangeVerificationMethodArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            ChangeVerificationMethodArgs changeVerificationMethodArgs = (ChangeVerificationMethodArgs) struct;
            iprot.readStructBegin();
            // Loops over field headers until the STOP header, whose type byte is 0.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 2:
                        // A known id with the wrong type is skipped rather than rejected, so
                        // sessionId keeps whatever value it held before the read.
                        if (schemeField.type != (byte) 11) {
                            // Integer.MAX_VALUE is the maximum nesting depth allowed while
                            // skipping the value.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            changeVerificationMethodArgs.sessionId = iprot.readString();
                            break;
                        }
                    case (short) 3:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // The result of PinVerifyType.findByValue is stored as returned, with
                            // no further check.
                            changeVerificationMethodArgs.method = PinVerifyType.findByValue(iprot.readI32());
                            break;
                        }
                    // Unknown field ids, for example from a peer with a newer definition, are
                    // skipped so the read can continue.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Called after every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            ChangeVerificationMethodArgs changeVerificationMethodArgs = (ChangeVerificationMethodArgs) struct;
            oprot.writeStructBegin(ChangeVerificationMethodArgs.STRUCT_DESC);
            // A null field is left out entirely, so a reader leaves its copy of sessionId as it
            // was.
            if (changeVerificationMethodArgs.sessionId != null) {
                oprot.writeFieldBegin(ChangeVerificationMethodArgs.SESSION_ID_FIELD_DESC);
                oprot.writeString(changeVerificationMethodArgs.sessionId);
                oprot.writeFieldEnd();
            }
            if (changeVerificationMethodArgs.method != null) {
                oprot.writeFieldBegin(ChangeVerificationMethodArgs.METHOD_FIELD_DESC);
                oprot.writeI32(changeVerificationMethodArgs.method.value);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop; without it the reader would keep
            // reading past the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ChangeVerificationMethodArgsTupleSchemeFactory implements SchemeFactory {
        public ChangeVerificationMethodArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ChangeVerificationMethodArgsTupleScheme();
        }
    }

    /**
     * Tuple encoding carries no field headers. Writer and reader must agree on bit order, bitset
     * width and value order, or the values will be misread.
     */
    public static class ChangeVerificationMethodArgsTupleScheme extends TupleScheme {
        public ChangeVerificationMethodArgsTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            ChangeVerificationMethodArgs changeVerificationMethodArgs = (ChangeVerificationMethodArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Width 2 gives one bit per field in id order. Example: bits {0} mean only a string
            // follows; bits {0,1} mean a string and then an i32.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                changeVerificationMethodArgs.sessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                changeVerificationMethodArgs.method = PinVerifyType.findByValue(iprot.readI32());
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            ChangeVerificationMethodArgs changeVerificationMethodArgs = (ChangeVerificationMethodArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The bitset is built and written before any value, so the reader knows which values
            // follow.
            BitSet optionals = new BitSet();
            if (changeVerificationMethodArgs.isSetSessionId()) {
                optionals.set(0);
            }
            if (changeVerificationMethodArgs.isSetMethod()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            // Values must follow the same order as the bits: sessionId first, then method.
            if (changeVerificationMethodArgs.isSetSessionId()) {
                oprot.writeString(changeVerificationMethodArgs.sessionId);
            }
            if (changeVerificationMethodArgs.isSetMethod()) {
                oprot.writeI32(changeVerificationMethodArgs.method.value);
            }
        }
    }

    public boolean isSetSessionId() {
        // Presence is only a null check, so an empty string still counts as set.
        return this.sessionId != null;
    }

    public boolean isSetMethod() {
        return this.method != null;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which always agrees with equals whatever the field values
        // are.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Delegates to ThriftStructSupport, passing this struct's field enum class so ids resolve
        // to its constants.
        return ThriftStructSupport.fieldForId(ChangeVerificationMethodArgsField.class, fieldId);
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
