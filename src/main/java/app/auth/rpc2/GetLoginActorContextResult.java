/*
 * Holds the outcome of a getLoginActorContext call as two optional nested structs: success at id 0
 * carries a GetLoginActorContextResponse, and e at id 1 carries a PinCodeException. Both schemes
 * write whichever of the two are non-null, success first, and read each back into a fresh
 * instance. Nothing here enforces that only one is set. The scheme is chosen per call from the
 * protocol, as in the other structs, and isSetSuccess and isSetError drive the tuple bitset,
 * equals and compareTo.
 */
package app.auth.rpc2;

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

public class GetLoginActorContextResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Declared before success, but both schemes write and read it after success.
     */
    public PinCodeException error;
    public GetLoginActorContextResponse success;
    public static final TStruct STRUCT_DESC = new TStruct("getLoginActorContext_result");
    /**
     * Success uses id 0 and the error id 1. The error's wire name is e, and the metadata, the
     * descriptor and toString all use that name rather than the Java field name.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField ERROR_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, GetLoginActorContextResponse.class)));
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetLoginActorContextResult.class, META_DATA_MAP);
    }

    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final short thriftId;
        public final String name;

        static {
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field2.name, field2);
            }
        }

        private Field2(short thriftId, String name) {
            this.thriftId = thriftId;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetLoginActorContextResult struct = (GetLoginActorContextResult) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                // Each known id is accepted only with type code 12, the same code given in both
                // field descriptors. Otherwise the value is skipped and the field keeps its
                // previous value.
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        struct.success = new GetLoginActorContextResponse();
                        struct.success.read(iprot);
                        break;
                    case 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A PinCodeException is read here as a nested struct, field by field
                        // through its own read, like the success value.
                        struct.error = new PinCodeException();
                        struct.error.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetLoginActorContextResult struct = (GetLoginActorContextResult) base;
            oprot.writeStructBegin(STRUCT_DESC);
            // If both fields are set, both are written, success first; a null field is simply
            // omitted.
            if (struct.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.error != null) {
                oprot.writeFieldBegin(ERROR_FIELD_DESC);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetLoginActorContextResult struct = (GetLoginActorContextResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Two presence bits: bit 0 for success and bit 1 for the error. For example, with only
            // the error set the bits are {1}, and the reader skips success and reads one nested
            // PinCodeException. Values follow in bit order, so the reader must handle bit 0 before
            // bit 1.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetLoginActorContextResult struct = (GetLoginActorContextResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly two bits, matching the width of 2 the writer used.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new GetLoginActorContextResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.error = new PinCodeException();
                struct.error.read(iprot);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints both fields in id order, with null for an absent one.
        StringBuilder sb = new StringBuilder("getLoginActorContext_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * When success is absent on both sides, equality depends on the error field: absent on both
     * gives true, and present on both compares the errors by their equals. A null argument,
     * another type, success set on only one side, or an error set on only one side gives false.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof GetLoginActorContextResult) {
            GetLoginActorContextResult other = (GetLoginActorContextResult) that;
            boolean thisPresentSuccess = isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentError = isSetError();
                boolean thatPresentError = other.isSetError();
                if (!thisPresentError && !thatPresentError) {
                    result = true;
                } else if (thisPresentError && thatPresentError) {
                    return this.error.equals(other.error);
                }
            } else if (thisPresentSuccess && thatPresentSuccess) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares fields in id order: first whether success is set (unset sorts before set), then its
     * value, then whether the error is set and its value. The first non-zero step decides the
     * result. For example, with equal success values, this error unset and other error set gives
     * Boolean.FALSE.compareTo(Boolean.TRUE), which is negative. Instances of different runtime
     * classes are ordered by class name instead.
     */
    @Override
    public int compareTo(Object o) {
        GetLoginActorContextResult other = (GetLoginActorContextResult) o;
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            lastComparison = getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison == 0) {
                if (isSetSuccess()) {
                    // the field comparison decides when it is non-zero
                    lastComparison = this.success.compareTo(other.success);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
                if (lastComparison == 0) {
                    if (isSetError()) {
                        lastComparison = this.error.compareTo(other.error);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = 0;
                }
            }
        }
        return lastComparison;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field2 defines ids 0 and 1 for this lookup.
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
