/*
 * Carries the outcome of a startUpdateVerification call as a Thrift struct with two optional
 * struct fields: success holds a ChangeVerificationMethodResponse and e holds an ErrorInfo. The
 * public write and read look up the protocol's scheme class in SCHEMES and pass the work to a new
 * StandardScheme or TupleScheme instance, and both walk the fields in id order, 0 then 1. A field
 * counts as set exactly when its reference is non-null, and that one test drives serialization,
 * equals and compareTo alike. The static block fills SCHEMES and META_DATA when the class loads,
 * so both are ready before any read or write.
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

public class StartUpdateVerificationResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Name passed to writeStructBegin by the standard scheme; the tuple scheme writes no struct
     * header at all.
     */
    public static final TStruct STRUCT_DESC = new TStruct("startUpdateVerification_result");
    /**
     * Type byte 12 is Thrift's struct type; the standard read accepts field id 0 only when it
     * arrives with this same type, and skips it otherwise.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by the class that protocol.getScheme() reports; a protocol whose scheme class is not
     * one of the two registered keys gets null from get, and read or write then fail with a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA;
    /**
     * Null means no error came back; reading field 1 replaces any earlier value with a new
     * ErrorInfo.
     */
    public ErrorInfo e;
    public ChangeVerificationMethodResponse success;

    /**
     * Pairs each Thrift field id with its wire name; BY_NAME maps "success" and "e" to their
     * constants, and HashMap.get returns null for any other name.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Runs after every constant has been constructed, so each fieldName is already set
            // when it is used as a key.
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields fields = (Fields) it.next();
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StartUpdateVerificationResultStandardScheme extends StandardScheme {
        private StartUpdateVerificationResultStandardScheme() {
        }

        /**
         * Emits a field only when its reference is non-null, so an unset field is simply absent
         * from the output; writeFieldStop marks the end that the read loop waits for.
         */
        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            StartUpdateVerificationResult startUpdateVerificationResult = (StartUpdateVerificationResult) struct;
            protocol.writeStructBegin(StartUpdateVerificationResult.STRUCT_DESC);
            if (startUpdateVerificationResult.success != null) {
                protocol.writeFieldBegin(StartUpdateVerificationResult.SUCCESS_FIELD_DESC);
                startUpdateVerificationResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (startUpdateVerificationResult.e != null) {
                protocol.writeFieldBegin(StartUpdateVerificationResult.E_FIELD_DESC);
                startUpdateVerificationResult.e.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            StartUpdateVerificationResult startUpdateVerificationResult = (StartUpdateVerificationResult) struct;
            protocol.readStructBegin();
            // Reads field headers until one has type 0, Thrift's stop marker, which ends the
            // struct and returns.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    short fieldId = field.id;
                    // Id 0 and id 1 are each accepted only with type 12; any other id, or a known
                    // id with another type, is consumed by TProtocolUtil.skip so the stream stays
                    // aligned on the next field header.
                    if (fieldId != 0) {
                        if (fieldId != 1) {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        } else if (fieldType == 12) {
                            // The new object is stored before it reads, so if its read throws, e
                            // is already non-null and only partly filled.
                            ErrorInfo exception = new ErrorInfo();
                            startUpdateVerificationResult.e = exception;
                            exception.read(protocol);
                        } else {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        }
                    } else if (fieldType == 12) {
                        // A repeated field 0 in one message replaces the earlier value, so the
                        // last occurrence wins.
                        ChangeVerificationMethodResponse changeVerificationMethodResponse = new ChangeVerificationMethodResponse();
                        startUpdateVerificationResult.success = changeVerificationMethodResponse;
                        changeVerificationMethodResponse.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                    // Called for handled and skipped fields alike, keeping every readFieldBegin
                    // paired with an end.
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    return;
                }
            }
        }
    }

    public static class StartUpdateVerificationResultStandardSchemeFactory implements SchemeFactory {
        private StartUpdateVerificationResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StartUpdateVerificationResultStandardScheme();
        }
    }

    public static class StartUpdateVerificationResultTupleScheme extends TupleScheme {
        private StartUpdateVerificationResultTupleScheme() {
        }

        /**
         * Writes a two-bit presence mask and then only the set values, with no field headers; for
         * example, with only e set the mask is {1} and the bytes that follow are e's alone.
         */
        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            StartUpdateVerificationResult startUpdateVerificationResult = (StartUpdateVerificationResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (startUpdateVerificationResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (startUpdateVerificationResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProtocol.writeBitSet(bitSet, 2);
            if (startUpdateVerificationResult.isSetSuccess()) {
                startUpdateVerificationResult.success.write(tupleProtocol);
            }
            if (startUpdateVerificationResult.isSetE()) {
                startUpdateVerificationResult.e.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            StartUpdateVerificationResult startUpdateVerificationResult = (StartUpdateVerificationResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The width 2 must match the width used in write, and values are read back in the same
            // order, success then e, since the tuple form carries no ids to match on.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                ChangeVerificationMethodResponse changeVerificationMethodResponse = new ChangeVerificationMethodResponse();
                startUpdateVerificationResult.success = changeVerificationMethodResponse;
                changeVerificationMethodResponse.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                ErrorInfo exception = new ErrorInfo();
                startUpdateVerificationResult.e = exception;
                exception.read(tupleProtocol);
            }
        }
    }

    public static class StartUpdateVerificationResultTupleSchemeFactory implements SchemeFactory {
        private StartUpdateVerificationResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StartUpdateVerificationResultTupleScheme();
        }
    }

    public StartUpdateVerificationResult() {
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Orders first by whether success is set, with unset before set because false compares below
     * true, then by the success values, then the same two steps for e. For example, if this has
     * success set and the other does not, TRUE.compareTo(FALSE) gives 1 and this sorts after. The
     * cast on the first line throws ClassCastException for an argument of any other type.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        StartUpdateVerificationResult startUpdateVerificationResult = (StartUpdateVerificationResult) obj;
        if (!StartUpdateVerificationResult.class.equals(startUpdateVerificationResult.getClass())) {
            return StartUpdateVerificationResult.class.getName().compareTo(StartUpdateVerificationResult.class.getName());
        }
        int compareTo3 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(startUpdateVerificationResult.isSetSuccess()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetSuccess()) {
            int compareTo5 = this.success.compareTo(startUpdateVerificationResult.success);
            if (compareTo5 != 0) {
                return compareTo5;
            }
        }
        int compareTo4 = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(startUpdateVerificationResult.isSetE()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetE()) {
            int compareTo6 = this.e.compareTo(startUpdateVerificationResult.e);
            if (compareTo6 != 0) {
                return compareTo6;
            }
        }
        return 0;
    }

    /**
     * Two unset fields count as equal; one set and one unset makes the result false; two set
     * fields are compared with their own equals. For example, two results that both hold only
     * equal ErrorInfo values are equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof StartUpdateVerificationResult)) {
            return false;
        }
        StartUpdateVerificationResult startUpdateVerificationResult = (StartUpdateVerificationResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = startUpdateVerificationResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            if (!(isSetSuccess && isSetSuccess2) || !this.success.equals(startUpdateVerificationResult.success)) {
                return false;
            }
        }
        boolean isSetE = isSetE();
        boolean isSetE2 = startUpdateVerificationResult.isSetE();
        if (isSetE || isSetE2) {
            if (isSetE && isSetE2) {
                return this.e.equals(startUpdateVerificationResult.e);
            }
            return false;
        }
        return true;
    }

    /**
     * Every instance returns the same hash, which still agrees with equals, but all instances
     * share one bucket in a hash-based collection.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    /**
     * Fills this instance in place from the protocol through the scheme chosen by the protocol's
     * scheme class.
     */
    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Produces text such as "startUpdateVerification_result(success:null, e:" followed by the
        // ErrorInfo's own toString and ")".
        StringBuilder builder = new StringBuilder("startUpdateVerification_result(");
        builder.append("success:");
        ChangeVerificationMethodResponse changeVerificationMethodResponse = this.success;
        if (changeVerificationMethodResponse == null) {
            builder.append("null");
        } else {
            builder.append(changeVerificationMethodResponse);
        }
        builder.append(", ");
        builder.append("e:");
        ErrorInfo exception = this.e;
        if (exception == null) {
            builder.append("null");
        } else {
            builder.append(exception);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        // Each factory hands out a new scheme object per call, and the public read and write
        // request one every time.
        SCHEMES.put(StandardScheme.class, new StartUpdateVerificationResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new StartUpdateVerificationResultTupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement byte 3 is Thrift's default requirement, so neither field is mandatory.
        // success records its class through StructMetaData, while e records only its type byte.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, ChangeVerificationMethodResponse.class)));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA = unmodifiableMap;
        // Registers the read-only map with FieldMetaData under this class, so reflective code can
        // find the field descriptions by class.
        FieldMetaData.addStructMetaDataMap(StartUpdateVerificationResult.class, unmodifiableMap);
    }

    /**
     * These generic accessors hand this instance or the Fields enum to ThriftStructSupport and
     * return whatever it gives back.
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
