/*
 * Carries the reply of a cancelChatInvitation call as a Thrift result struct with two nullable
 * slots: a CancelChatInvitationResponse on success and an ErrorInfo on failure, where null means
 * the slot was not sent. Serialization goes through read and write. These look up the protocol's
 * scheme class in the static schemes map and hand the object to a freshly built standard or tuple
 * scheme. The standard scheme writes tagged fields and skips unknown ones on input, while the
 * tuple scheme writes a two-bit presence mask and then the bare values. The static block fills
 * that map and registers field metadata when the class is initialised, and the generic field
 * accessors delegate to ThriftStructSupport.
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
import org.apache.thrift.TException;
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

/**
 * Presence is tested only by null checks in isSetSuccess and isSetException, so clearing a slot
 * means assigning null. Nothing here stops both slots from being set at once, and both schemes
 * then write both.
 */
public class CancelChatInvitationResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name that the standard scheme passes to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("cancelChatInvitation_result");
    /**
     * Type 12 is Thrift's struct type, and id 0 is what the reading loop matches for success; the
     * id and type here must agree with that loop and with Fields.SUCCESS.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Readers match the error slot by id 1 and type 12, not by the name "e".
     */
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    public CancelChatInvitationResponse success;

    public ErrorInfo e;

    /**
     * Keyed by scheme class; read and write call get with protocol.getScheme(), so a protocol
     * reporting any class other than the two registered below gets null and the call fails with a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Assigned exactly once in the static block below, as an unmodifiable view of an EnumMap.
     */
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Binds each slot to its wire id and name; the ids are the same numbers the schemes test for,
     * so they must change together.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");


        /**
         * Filled by the static loop below from fieldName, so lookups use "success" and "e", not
         * the constant names.
         */
        public static final Map<String, Fields> byName = new HashMap<>();

        public final short thriftId;

        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
            }
        }

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Tagged-field codec; it keeps no state, so a new instance per call behaves the same as a
     * shared one.
     */
    public static class ResultStandardScheme extends StandardScheme {
        public ResultStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationResult cancelChatInvitationResult = (CancelChatInvitationResult) struct;
            protocol.readStructBegin();
            // Reads field headers until the stop marker; each header decides whether the value
            // after it is decoded or skipped.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                // Type 0 is Thrift's stop marker, which write below emits after the last field.
                if (fieldType == 0) {
                    break;
                }
                short fieldId = field.id;
                // Id 0 falls to the outer else branch for success, id 1 goes to the inner checks,
                // and any other id is skipped.
                if (fieldId != 0) {
                    if (fieldId != 1) {
                        // Skipping by type consumes the unknown value whole, so input with extra
                        // fields still decodes; Integer.MAX_VALUE puts no limit on nesting depth.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    } else if (fieldType == 12) {
                        cancelChatInvitationResult.e = new ErrorInfo();
                        cancelChatInvitationResult.e.read(protocol);
                    } else {
                        // Right id but wrong type: the value is skipped and e keeps whatever it
                        // held before.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 12) {
                    // A fresh response object is made per occurrence, so if id 0 appears twice the
                    // later one replaces the earlier.
                    cancelChatInvitationResult.success = new CancelChatInvitationResponse();
                    cancelChatInvitationResult.success.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            cancelChatInvitationResult.getClass();
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationResult cancelChatInvitationResult = (CancelChatInvitationResult) struct;
            cancelChatInvitationResult.getClass();
            protocol.writeStructBegin(CancelChatInvitationResult.STRUCT_DESC);
            // Null slots are left out entirely, so the reader sees no header for them and leaves
            // its own field as it was, which is null on a new object.
            if (cancelChatInvitationResult.success != null) {
                protocol.writeFieldBegin(CancelChatInvitationResult.SUCCESS_FIELD_DESC);
                cancelChatInvitationResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (cancelChatInvitationResult.e != null) {
                protocol.writeFieldBegin(CancelChatInvitationResult.EXCEPTION_FIELD_DESC);
                cancelChatInvitationResult.e.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the field list; without it the reading loop would run on into
            // the bytes that follow.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * getScheme builds a new scheme on every call; the ConstructorMarker argument is passed as
     * null and the shown constructors ignore it.
     */
    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme(null);
        }
    }

    /**
     * Compact codec for TTupleProtocol: no names, ids or types go on the wire, so reader and
     * writer must use this class and the same slot order.
     */
    public static class ResultTupleScheme extends TupleScheme {
        public ResultTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationResult cancelChatInvitationResult = (CancelChatInvitationResult) struct;
            // Pairing this scheme with a protocol that is not a TTupleProtocol fails here with
            // ClassCastException.
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Bit 0 flags success and bit 1 flags e, matching the mask built in write.
            BitSet incoming = tuple.readBitSet(2);
            // Values follow the mask in slot order, so success has to be read before e.
            if (incoming.get(0)) {
                cancelChatInvitationResult.success = new CancelChatInvitationResponse();
                cancelChatInvitationResult.success.read(tuple);
            }
            if (incoming.get(1)) {
                cancelChatInvitationResult.e = new ErrorInfo();
                cancelChatInvitationResult.e.read(tuple);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CancelChatInvitationResult cancelChatInvitationResult = (CancelChatInvitationResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Example: with only e set the mask holds just bit 1 and only the ErrorInfo bytes
            // follow; with neither set only the mask is written.
            BitSet bitSet = new BitSet();
            if (cancelChatInvitationResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (cancelChatInvitationResult.isSetException()) {
                bitSet.set(1);
            }
            // The mask goes out first because the reader needs it to know which values follow.
            tuple.writeBitSet(bitSet, 2);
            if (cancelChatInvitationResult.isSetSuccess()) {
                cancelChatInvitationResult.success.write(tuple);
            }
            if (cancelChatInvitationResult.isSetException()) {
                cancelChatInvitationResult.e.write(tuple);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme(null);
        }
    }

    static {
        // TTupleProtocol reports TupleScheme.class from getScheme and other protocols report
        // StandardScheme.class, so these two keys cover both lookups.
        schemes.put(StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement type 3 is Thrift's default requirement, and StructMetaData records the
        // response class for reflection-based tooling.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, CancelChatInvitationResponse.class)));
        // The error slot is described only by its type 12, with no class recorded, unlike the
        // success slot.
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Adds the map to Thrift's global registry under this class, so
        // FieldMetaData.getStructMetaDataMap can find it.
        FieldMetaData.addStructMetaDataMap(CancelChatInvitationResult.class, metaDataMap);
    }

    public boolean isSetException() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Orders slot by slot, success first and then e, with an absent slot sorting before a present
     * one. Example: this has no success and the other does, so false.compareTo(true) gives -1.
     */
    @Override
    public int compareTo(Object obj) {
        // Another type fails this cast with ClassCastException; a null argument passes the cast
        // and fails at the getClass call below.
        CancelChatInvitationResult cancelChatInvitationResult = (CancelChatInvitationResult) obj;
        if (!CancelChatInvitationResult.class.equals(cancelChatInvitationResult.getClass())) {
            // Both sides name this class, so a different class compares as 0.
            return CancelChatInvitationResult.class.getName().compareTo(CancelChatInvitationResult.class.getName());
        }
        int successComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(cancelChatInvitationResult.isSetSuccess()));
        if (successComparison != 0) {
            return successComparison;
        }
        if (isSetSuccess()) {
            this.success.compareTo(cancelChatInvitationResult.success);
            throw null;
        }
        int exceptionComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(cancelChatInvitationResult.isSetException()));
        if (exceptionComparison != 0) {
            return exceptionComparison;
        }
        // Success has already tied and neither side has an error, so the results tie.
        if (!isSetException()) {
            return 0;
        }
        // Two set errors are ordered by ErrorInfo.compareTo.
        return this.e.compareTo(cancelChatInvitationResult.e);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CancelChatInvitationResult)) {
            return false;
        }
        CancelChatInvitationResult cancelChatInvitationResult = (CancelChatInvitationResult) obj;
        boolean thisSuccessSet = isSetSuccess();
        boolean otherSuccessSet = cancelChatInvitationResult.isSetSuccess();
        // True exactly when one side has the slot and the other does not. Example: this.success
        // set and the other's null gives (true || false) && !(true && false), so false is
        // returned.
        if ((thisSuccessSet || otherSuccessSet) && !(thisSuccessSet && otherSuccessSet)) {
            return false;
        }
        if (thisSuccessSet) {
            this.success.getClass();
            throw new RuntimeException("thrift compaction");
        }
        boolean thisExceptionSet = isSetException();
        boolean otherExceptionSet = cancelChatInvitationResult.isSetException();
        // Same one-sided presence test, applied to the error slot.
        if ((thisExceptionSet || otherExceptionSet) && !(thisExceptionSet && otherExceptionSet)) {
            return false;
        }
        if (thisExceptionSet) {
            // Two set errors are compared by ErrorInfo.equals.
            if (this.e != null) return this.e.equals(cancelChatInvitationResult.e);
            throw null;
        }
        // Reached when both slots are absent on both sides.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("cancelChatInvitation_result(", "success:");
        CancelChatInvitationResponse cancelChatInvitationResponse = this.success;
        if (cancelChatInvitationResponse == null) {
            builder.append("null");
        } else {
            builder.append(cancelChatInvitationResponse);
        }
        builder.append(", ");
        builder.append("e:");
        ErrorInfo errorInfo = this.e;
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * These generic accessors pass Fields.class or this object to ThriftStructSupport, which does
     * the work.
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
