/*
 * Holds the outcome of a call as a success IdentityCredentialResponse (field id 0) and an
 * ErrorInfo sent under the wire name "e" (field id 1), each null when absent. It serializes them
 * in standard or tuple form, chosen through SCHEMES by the protocol's scheme class. Both nested
 * values are read and written through their own read and write methods on the same protocol.
 * Reading and writing handle the two fields independently, so a message that carries both fills in
 * both. compareTo and equals look at success before error.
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

public class RemoveIdentifierResult implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<RemoveIdentifierResultFields, FieldMetaData> FIELD_METADATA;
    /**
     * The Java field is named error, but its wire name and its field enum constant use "e".
     */
    public ErrorInfo error;
    public IdentityCredentialResponse success;
    public static final TStruct STRUCT = new TStruct("removeIdentifier_result");
    /**
     * The success result uses id 0 and the error uses id 1; both use the struct type code.
     */
    public static final TField SUCCESS_FIELD = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD = new TField("e", (byte) 12, (short) 1);

    public static class RemoveIdentifierResultStandardScheme extends StandardScheme {
        public RemoveIdentifierResultStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            RemoveIdentifierResult removeIdentifierResult = (RemoveIdentifierResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    removeIdentifierResult.getClass();
                    return;
                }
                // Id 0 goes to success and id 1 goes to error, each only when it has the struct
                // type code; any other id or type is skipped.
                short id = field.id;
                if (id != 0) {
                    if (id != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // A fresh ErrorInfo replaces any previous one, and its own read consumes
                        // the nested struct.
                        removeIdentifierResult.error = new ErrorInfo();
                        removeIdentifierResult.error.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    removeIdentifierResult.success = new IdentityCredentialResponse();
                    removeIdentifierResult.success.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            RemoveIdentifierResult removeIdentifierResult = (RemoveIdentifierResult) struct;
            removeIdentifierResult.getClass();
            protocol.writeStructBegin(RemoveIdentifierResult.STRUCT);
            // Each field is written only when non-null, success before error; if both are null,
            // only the stop marker is written.
            if (removeIdentifierResult.success != null) {
                protocol.writeFieldBegin(RemoveIdentifierResult.SUCCESS_FIELD);
                removeIdentifierResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (removeIdentifierResult.error != null) {
                protocol.writeFieldBegin(RemoveIdentifierResult.ERROR_FIELD);
                removeIdentifierResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class RemoveIdentifierResultStandardSchemeFactory implements SchemeFactory {
        public RemoveIdentifierResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new RemoveIdentifierResultStandardScheme();
        }
    }

    public static class RemoveIdentifierResultTupleScheme extends TupleScheme {
        public RemoveIdentifierResultTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            RemoveIdentifierResult removeIdentifierResult = (RemoveIdentifierResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Bit 0 stands for success and bit 1 for error. For example, an error-only result sets
            // bit 1 alone and is followed by just the ErrorInfo struct.
            BitSet bitSet = new BitSet();
            if (removeIdentifierResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (removeIdentifierResult.isSetError()) {
                bitSet.set(1);
            }
            // The width of 2 must match readBitSet(2) in read.
            tuple.writeBitSet(bitSet, 2);
            if (removeIdentifierResult.isSetSuccess()) {
                removeIdentifierResult.success.write(tuple);
            }
            if (removeIdentifierResult.isSetError()) {
                removeIdentifierResult.error.write(tuple);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            RemoveIdentifierResult removeIdentifierResult = (RemoveIdentifierResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Structs are read back in bit order, success first, mirroring write. A field whose
            // bit is clear is left as it was.
            BitSet bits = tuple.readBitSet(2);
            if (bits.get(0)) {
                removeIdentifierResult.success = new IdentityCredentialResponse();
                removeIdentifierResult.success.read(tuple);
            }
            if (bits.get(1)) {
                removeIdentifierResult.error = new ErrorInfo();
                removeIdentifierResult.error.read(tuple);
            }
        }
    }

    public static class RemoveIdentifierResultTupleSchemeFactory implements SchemeFactory {
        public RemoveIdentifierResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new RemoveIdentifierResultTupleScheme();
        }
    }

    public enum RemoveIdentifierResultFields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        /**
         * The constant takes its name from the wire name "e" rather than from the Java field.
         */
        E((short) 1, "e");
        
        public static final Map<String, RemoveIdentifierResultFields> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(RemoveIdentifierResultFields.class).iterator();
            while (it.hasNext()) {
                RemoveIdentifierResultFields removeIdentifierResultFields = (RemoveIdentifierResultFields) it.next();
                BY_NAME.put(removeIdentifierResultFields._fieldName, removeIdentifierResultFields);
            }
        }

        RemoveIdentifierResultFields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        HashMap hashMap = new HashMap();
        SCHEMES = hashMap;
        hashMap.put(StandardScheme.class, new RemoveIdentifierResultStandardSchemeFactory());
        hashMap.put(TupleScheme.class, new RemoveIdentifierResultTupleSchemeFactory());
        EnumMap<RemoveIdentifierResultFields, FieldMetaData> enumMap = new EnumMap<>(RemoveIdentifierResultFields.class);
        enumMap.put(RemoveIdentifierResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, IdentityCredentialResponse.class)));
        // Unlike success, the error metadata records only the struct type code and no class.
        enumMap.put(RemoveIdentifierResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<RemoveIdentifierResultFields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        FIELD_METADATA = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(RemoveIdentifierResult.class, unmodifiableMap);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        RemoveIdentifierResult removeIdentifierResult = (RemoveIdentifierResult) obj;
        if (!RemoveIdentifierResult.class.equals(removeIdentifierResult.getClass())) {
            return RemoveIdentifierResult.class.getName().compareTo(RemoveIdentifierResult.class.getName());
        }
        // Presence is compared first (unset sorts first), then the success values through their
        // own compareTo.
        int compareTo2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(removeIdentifierResult.isSetSuccess()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetSuccess() && (compareTo2 = this.success.compareTo(removeIdentifierResult.success)) != 0) {
            return compareTo2;
        }
        int compareTo3 = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(removeIdentifierResult.isSetError()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        // Once the success fields tie, ErrorInfo's compareTo gives the final result when both
        // sides have an error.
        if (isSetError()) {
            return this.error.compareTo(removeIdentifierResult.error);
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RemoveIdentifierResult)) {
            return false;
        }
        RemoveIdentifierResult removeIdentifierResult = (RemoveIdentifierResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = removeIdentifierResult.isSetSuccess();
        // Success values are compared only when both are set. A mismatch in whether they are set
        // is caught by the check that follows.
        if (isSetSuccess && isSetSuccess2) {
            if (!this.success.equals(removeIdentifierResult.success)) {
                return false;
            }
        }
        // Reached when success is unset on both sides or equal on both; if it is set on only one
        // side, the instances differ.
        if (isSetSuccess != isSetSuccess2) {
            return false;
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = removeIdentifierResult.isSetError();
        if (isSetError && isSetError2) {
            if (this.error != null) return this.error.equals(removeIdentifierResult.error);
            // two set errors cannot be compared; this always fails
            throw null;
        }
        // With success unset or equal on both sides, the instances are equal only when neither has error
        // set either.
        return !isSetError && !isSetError2;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value, which is consistent with equals for any pair.
        return 0;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // Picks the standard or tuple scheme according to the protocol and fills this instance in
        // place.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("removeIdentifier_result(");
        builder.append("success:");
        IdentityCredentialResponse identityCredentialResponse = this.success;
        if (identityCredentialResponse == null) {
            builder.append("null");
        } else {
            builder.append(identityCredentialResponse);
        }
        builder.append(", ");
        // The error is labelled "e:", its wire name, and prints "null" when absent.
        builder.append("e:");
        ErrorInfo errorInfo = this.error;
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
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // This method and the accessors below pass their work to ThriftStructSupport, together
        // with this class's field enum or this instance.
        return ThriftStructSupport.fieldForId(RemoveIdentifierResultFields.class, fieldId);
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
