/*
 * Carries the outcome of the call: a response struct under field id 0 (success) or an
 * AuthException under field id 1 (e), each null when absent. Serialization goes through SCHEMES as
 * for the arguments. The standard scheme validates success before writing and again after reading,
 * writes only non-null fields, and skips unknown ids or wrong types. The tuple scheme writes a
 * two-bit presence mask and then the set values. The code writes each field on its own, so nothing
 * here prevents both being set at once.
 */
package app.auth.rpc;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class IssueWebAuthDetailsForAcctVerifResult implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Fields, FieldMetaData> METADATA_MAP;
    public static final TStruct STRUCT_DESC = new TStruct("issueWebAuthDetailsForAcctVerif_result");
    /**
     * Id 0 with type 12 (struct). The standard read accepts a success value only with this exact
     * id and type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Id 1 with type 12. AuthException is carried as a plain struct field beside success.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Null when absent. When present it is validated on the standard-scheme write and read paths.
     */
    public IssueWebAuthDetailsForAcctVerifResponse success;
    public AuthException e;

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            // Validation runs before writeStructBegin. If validate throws, it does so before any
            // bytes of this struct reach the protocol.
            IssueWebAuthDetailsForAcctVerifResponse webAuthDetails = issueWebAuthDetailsForAcctVerifResult.success;
            if (webAuthDetails != null) {
                webAuthDetails.validate();
            }
            protocol.writeStructBegin(IssueWebAuthDetailsForAcctVerifResult.STRUCT_DESC);
            if (issueWebAuthDetailsForAcctVerifResult.success != null) {
                protocol.writeFieldBegin(IssueWebAuthDetailsForAcctVerifResult.SUCCESS_FIELD_DESC);
                issueWebAuthDetailsForAcctVerifResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (issueWebAuthDetailsForAcctVerifResult.e != null) {
                protocol.writeFieldBegin(IssueWebAuthDetailsForAcctVerifResult.E_FIELD_DESC);
                issueWebAuthDetailsForAcctVerifResult.e.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 marks the end of the struct.
                if (type == 0) {
                    protocol.readStructEnd();
                    IssueWebAuthDetailsForAcctVerifResponse webAuthDetails = issueWebAuthDetailsForAcctVerifResult.success;
                    // Validation waits until the stop marker, so it sees success in its final
                    // state after all fields are read. A result carrying only e skips it.
                    if (webAuthDetails != null) {
                        webAuthDetails.validate();
                    }
                    return;
                }
                short id = field.id;
                // Dispatch on id, then type. Id 0 with type 12 becomes the response, id 1 with
                // type 12 becomes the exception, and every other pairing is skipped.
                if (id != 0) {
                    if (id != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // The exception is attached to e before reading, so if its read fails, e
                        // holds a partly read object.
                        AuthException serviceException = new AuthException();
                        issueWebAuthDetailsForAcctVerifResult.e = serviceException;
                        serviceException.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    IssueWebAuthDetailsForAcctVerifResponse webAuthDetails = new IssueWebAuthDetailsForAcctVerifResponse();
                    issueWebAuthDetailsForAcctVerifResult.success = webAuthDetails;
                    webAuthDetails.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 stands for success and bit 1 for e. For example, with only e set the mask is
            // {1}, followed by the exception's bytes. Unlike the standard scheme, this path never
            // calls validate.
            BitSet bitSet = new BitSet();
            if (issueWebAuthDetailsForAcctVerifResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (issueWebAuthDetailsForAcctVerifResult.isSetE()) {
                bitSet.set(1);
            }
            // The width of 2 must equal the width passed to readBitSet in read.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (issueWebAuthDetailsForAcctVerifResult.isSetSuccess()) {
                issueWebAuthDetailsForAcctVerifResult.success.write(tupleProtocol);
            }
            if (issueWebAuthDetailsForAcctVerifResult.isSetE()) {
                issueWebAuthDetailsForAcctVerifResult.e.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Only flagged fields are assigned; an unflagged field keeps its previous value.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                IssueWebAuthDetailsForAcctVerifResponse webAuthDetails = new IssueWebAuthDetailsForAcctVerifResponse();
                issueWebAuthDetailsForAcctVerifResult.success = webAuthDetails;
                webAuthDetails.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                AuthException serviceException = new AuthException();
                issueWebAuthDetailsForAcctVerifResult.e = serviceException;
                serviceException.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled once in the static block. For example, "e" maps to E.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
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
        // Both scheme factories are registered before any instance can be read or written.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // success records its struct class through StructMetaData, while e records only the struct
        // type byte 12 with no class.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, IssueWebAuthDetailsForAcctVerifResponse.class)));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        METADATA_MAP = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(IssueWebAuthDetailsForAcctVerifResult.class, unmodifiableMap);
    }

    @Override
    public int compareTo(Object o) {
        IssueWebAuthDetailsForAcctVerifResult other = (IssueWebAuthDetailsForAcctVerifResult) o;
        int compareTo;
        if (!IssueWebAuthDetailsForAcctVerifResult.class.equals(other.getClass())) {
            compareTo = IssueWebAuthDetailsForAcctVerifResult.class.getName().compareTo(IssueWebAuthDetailsForAcctVerifResult.class.getName());
        } else {
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (compareTo == 0) {
                if (isSetSuccess()) {
                    this.success.compareTo(other.success);
                    throw null;
                }
                compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
                if (compareTo == 0) {
                    if (isSetE()) {
                        this.e.compareTo(other.e);
                        throw null;
                    }
                    compareTo = 0;
                }
            }
        }
        return compareTo;
    }

    /**
     * Null means no exception was carried, which the schemes and equals rely on.
     */
    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("issueWebAuthDetailsForAcctVerif_result(", "success:");
        // Absent fields print as the text null.
        IssueWebAuthDetailsForAcctVerifResponse webAuthDetails = this.success;
        if (webAuthDetails == null) {
            builder.append("null");
        } else {
            builder.append(webAuthDetails);
        }
        builder.append(", ");
        builder.append("e:");
        AuthException serviceException = this.e;
        if (serviceException == null) {
            builder.append("null");
        } else {
            builder.append(serviceException);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // A fresh scheme object is built per call from the factory registered for the protocol's
        // scheme class.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public IssueWebAuthDetailsForAcctVerifResult() {
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof IssueWebAuthDetailsForAcctVerifResult) {
            IssueWebAuthDetailsForAcctVerifResult other = (IssueWebAuthDetailsForAcctVerifResult) obj;
            boolean thisHasSuccess = isSetSuccess();
            boolean otherHasSuccess = other.isSetSuccess();
            if (!thisHasSuccess && !otherHasSuccess) {
                // When success is unset on both sides, equality rests on e alone. Both unset is
                // equal, both set defers to AuthException.equals, and one set is unequal.
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    equal = true;
                } else if (thisHasE && otherHasE) {
                    return this.e.equals(other.e);
                }
            } else if (thisHasSuccess && otherHasSuccess) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return equal;
    }

    /**
     * This and the following accessors delegate generic TBase operations to ThriftStructSupport,
     * passing this struct or the Fields enum.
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
