/*
 * Wraps the outcome of a phone-verification-method call. success holds the response struct and e
 * holds an AuthException, and each is sent only when non-null. The standard scheme tags them with
 * field ids 0 and 1, while the tuple scheme puts a two-bit presence mask in front. Both schemes
 * nest the value by calling its own read or write on the same protocol. Scheme choice by protocol,
 * metadata registration and generic field access through ThriftStructSupport are set up the same
 * way as in the other structs here.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

@SuppressWarnings({"all", "serial", "CheckReturnValue", "ReturnValueIgnored", "CanBeFinal"})
public class GetPhoneVerifMethodResult implements TBase<GetPhoneVerifMethodResult, GetPhoneVerifMethodResult.GetPhoneVerifMethodResultField>, Serializable, Cloneable, Comparable<GetPhoneVerifMethodResult> {
    // Field id 0, the slot Thrift uses for a call's return value; null when the reply carries no
    // response.
    public GetPhoneVerifMethodResponse success;
    // Field id 1. When read, a new AuthException is created and decodes itself from the protocol.
    public AuthException e;
    public static final Map<GetPhoneVerifMethodResultField, FieldMetaData> metaDataMap;

    public boolean isSetE() {
        return (e != null);
    }

    public boolean isSetSuccess() {
        return (success != null);
    }

    @Override
    public int compareTo(GetPhoneVerifMethodResult other) {
        // Compares presence first. Boolean false orders before true, so a result without success
        // orders before one that has it. If the presence of either field differs, the comparison
        // stops there. When neither field is set in either object, the result is 0.
        int lastComparison;
        if (!GetPhoneVerifMethodResult.class.equals(other.getClass())) {
            lastComparison = GetPhoneVerifMethodResult.class.getName().compareTo(GetPhoneVerifMethodResult.class.getName());
        } else {
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison == 0) {
                if (isSetSuccess()) {
                    success.compareTo(other.success);
                    // The nested comparison is expected to throw before this point
                    throw null;
                }
                lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
                if (lastComparison == 0) {
                    if (isSetE()) {
                        e.compareTo(other.e);
                        // The nested comparison is expected to throw before this point
                        throw null;
                    }
                    lastComparison = 0;
                }
            }
        }
        return lastComparison;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public boolean equals(java.lang.Object that) {
        // A null argument or a non-instance gives false. A difference in the presence of either
        // field also gives false. When neither side has success, the outcome is decided by e:
        // equal if both lack it, otherwise AuthException.equals.
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof GetPhoneVerifMethodResult) {
            GetPhoneVerifMethodResult other = (GetPhoneVerifMethodResult) that;
            boolean thisPresentSuccess = isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentE = isSetE();
                boolean thatPresentE = other.isSetE();
                if (!thisPresentE && !thatPresentE) {
                    result = true;
                } else if (thisPresentE && thatPresentE) {
                    return this.e.equals(other.e);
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

    @Override
    public String toString() {
        // Both fields are always appended, each as the literal null when missing.
        StringBuilder builder = LogBuilder.newBuilder("getPhoneVerifMethod_result(", "success:");
        if (success == null) {
            builder.append("null");
        } else {
            builder.append(success);
        }
        builder.append(", ");
        builder.append("e:");
        if (e == null) {
            builder.append("null");
        } else {
            builder.append(e);
        }
        return builder.append(")").toString();
    }

    public static final TStruct structDesc = new TStruct("getPhoneVerifMethod_result");
    // Wire type 12 is Thrift's struct; the nested object's own write produces the bytes between
    // writeFieldBegin and writeFieldEnd.
    public static final TField successFieldDesc = new TField("success", (byte) 12, (short) 0);
    public static final TField eFieldDesc = new TField("e", (byte) 12, (short) 1);
    // Keyed by the class returned by TProtocol.getScheme(); read and write fetch a fresh scheme
    // from it on every call.
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();

    static {
        schemeFactories.put(StandardScheme.class, new GetPhoneVerifMethodResultStandardSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new GetPhoneVerifMethodResultTupleSchemeFactory(null));
    }

    // Links field ids 0 and 1 to their names; byName is filled once from every constant when the
    // enum initializes.
    public static enum GetPhoneVerifMethodResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        public static final Map<String, GetPhoneVerifMethodResultField> byName;
        public final short thriftFieldId;
        public final String fieldName;

        static {
            byName = new HashMap();
            for (GetPhoneVerifMethodResultField field : EnumSet.allOf(GetPhoneVerifMethodResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        GetPhoneVerifMethodResultField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }


    }


    // The tag argument is ignored; every getScheme call builds a new stateless scheme.
    public static class GetPhoneVerifMethodResultStandardSchemeFactory implements SchemeFactory {
        public GetPhoneVerifMethodResultStandardSchemeFactory(ConstructorTag dummyTag) {
        }

        @Override
        public IScheme getScheme() {
            return new GetPhoneVerifMethodResultStandardScheme(null);
        }
    }

    public static class GetPhoneVerifMethodResultTupleSchemeFactory implements SchemeFactory {
        public GetPhoneVerifMethodResultTupleSchemeFactory(ConstructorTag dummyTag) {
        }

        @Override
        public IScheme getScheme() {
            return new GetPhoneVerifMethodResultTupleScheme(null);
        }
    }

    static {
        Map<GetPhoneVerifMethodResultField, FieldMetaData> tmpMap = new EnumMap<>(GetPhoneVerifMethodResultField.class);
        // success gets StructMetaData naming GetPhoneVerifMethodResponse, while e is described
        // only as a generic struct value of type 12. Requirement byte 3 is the default
        // requirement.
        tmpMap.put(GetPhoneVerifMethodResultField.SUCCESS, new FieldMetaData("success", (byte) 3,
                new StructMetaData((byte) 12, GetPhoneVerifMethodResponse.class)));
        tmpMap.put(GetPhoneVerifMethodResultField.E, new FieldMetaData("e", (byte) 3,
                new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetPhoneVerifMethodResult.class, metaDataMap);
    }

    public static class GetPhoneVerifMethodResultStandardScheme extends StandardScheme<GetPhoneVerifMethodResult> {
        public GetPhoneVerifMethodResultStandardScheme(ConstructorTag dummyTag) {
        }

        @Override
        public void read(TProtocol iprot, GetPhoneVerifMethodResult struct) throws TException {
            // Loops until the STOP field. A struct-typed field with id 0 or 1 replaces any earlier
            // object with a newly read one rather than merging into it. Other ids, or a wrong wire
            // type, are skipped.
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (field.type == 12) {
                            struct.success = new GetPhoneVerifMethodResponse();
                            struct.success.read(iprot);
                        } else {
                            // Skip depth Integer.MAX_VALUE lets the skip descend through nested
                            // containers and structs of any depth.
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        if (field.type == 12) {
                            struct.e = new AuthException();
                            struct.e.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, GetPhoneVerifMethodResult struct) throws TException {
            oprot.writeStructBegin(GetPhoneVerifMethodResult.structDesc);
            // Each field is written on its own when non-null. With both null, the output is only
            // the struct header and a STOP marker.
            if (struct.success != null) {
                oprot.writeFieldBegin(GetPhoneVerifMethodResult.successFieldDesc);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.e != null) {
                oprot.writeFieldBegin(GetPhoneVerifMethodResult.eFieldDesc);
                struct.e.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetPhoneVerifMethodResultTupleScheme extends TupleScheme<GetPhoneVerifMethodResult> {
        public GetPhoneVerifMethodResultTupleScheme(ConstructorTag dummyTag) {
        }

        @Override
        public void write(TProtocol prot, GetPhoneVerifMethodResult struct) throws TException {
            // Bit 0 marks success and bit 1 marks e. For example, an error reply writes a mask
            // with only bit 1 set and then the AuthException's own encoding. The nested write
            // picks its scheme again from this same protocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetE()) {
                struct.e.write(oprot);
            }
        }


        @Override
        public void read(TProtocol prot, GetPhoneVerifMethodResult struct) throws TException {


            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 2-bit mask written by writeBitSet(optionals, 2); only the flagged fields
            // are created and read, in the same order.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new GetPhoneVerifMethodResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.e = new AuthException();
                struct.e.read(iprot);
            }
        }
    }

    // Wire-id lookup, presence test and reflective get and set all go through ThriftStructSupport
    // using this struct's field enum.
    public GetPhoneVerifMethodResultField fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetPhoneVerifMethodResultField.class, fieldId);
    }

    public boolean isSet(GetPhoneVerifMethodResultField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(GetPhoneVerifMethodResultField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(GetPhoneVerifMethodResultField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public GetPhoneVerifMethodResult deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
