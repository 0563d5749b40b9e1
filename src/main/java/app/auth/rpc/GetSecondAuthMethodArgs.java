/*
 * Carries one argument of a second-auth-method call, an auth session id string, and encodes it
 * through the standard or tuple scheme chosen by the protocol's scheme class. The standard scheme
 * writes it as string field 1 when non-null. The tuple scheme writes a one-bit presence mask and
 * then the string. compareTo and equals treat an absent id as different from any present one, and
 * generic field access goes through ThriftStructSupport.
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
public class GetSecondAuthMethodArgs implements TBase<GetSecondAuthMethodArgs, GetSecondAuthMethodArgs.GetSecondAuthMethodArgsField>, Serializable, Cloneable, Comparable<GetSecondAuthMethodArgs> {
    // Null means unset; both write paths then leave it out, and toString prints null.
    public String authSessionId;
    public static final Map<GetSecondAuthMethodArgsField, FieldMetaData> metaDataMap;

    public boolean isSetAuthSessionId() {
        return (authSessionId != null);
    }

    @Override
    public int compareTo(GetSecondAuthMethodArgs other) {
        // Different runtime classes order by class name. Otherwise an unset id orders before a set
        // one, because false is before true. When both are set, String.compareTo decides: "abc"
        // against "abd" gives a negative result. Both unset gives 0.
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            lastComparison = getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
            if (lastComparison == 0) {
                if (isSetAuthSessionId()) {
                    lastComparison = authSessionId.compareTo(other.authSessionId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = 0;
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
        // Equal when both ids are absent, or both present and equal by String.equals. A null
        // argument or an object that is not an instance gives false. Unlike compareTo, this
        // accepts subclass instances through instanceof.
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof GetSecondAuthMethodArgs) {
            GetSecondAuthMethodArgs other = (GetSecondAuthMethodArgs) that;
            boolean thisPresentAuthSessionId = isSetAuthSessionId();
            boolean thatPresentAuthSessionId = other.isSetAuthSessionId();
            if (!thisPresentAuthSessionId && !thatPresentAuthSessionId
                    || thisPresentAuthSessionId && thatPresentAuthSessionId && authSessionId.equals(other.authSessionId)) {
                result = true;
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
        // Prints the struct name and the id, or the literal null when the id is unset.
        StringBuilder builder = LogBuilder.newBuilder("getSecondAuthMethod_args(", "authSessionId:");
        if (authSessionId == null) {
            builder.append("null");
        } else {
            builder.append(authSessionId);
        }
        return builder.append(")").toString();
    }

    public static final TStruct structDesc = new TStruct("getSecondAuthMethod_args");

    // Wire type 11 is Thrift's string, under field id 1.
    public static final TField authSessionIdFieldDesc = new TField("authSessionId", (byte) 11, (short) 1);


    // Filled once in the static block below; read and write look up the factory by the protocol's
    // scheme class.
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();

    static {
        schemeFactories.put(StandardScheme.class, new GetSecondAuthMethodArgsStandardSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new GetSecondAuthMethodArgsTupleSchemeFactory(null));
    }


    public static enum GetSecondAuthMethodArgsField implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId");
        public static final Map<String, GetSecondAuthMethodArgsField> byName;
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Filled from every constant at enum initialization, allowing the reverse lookup from
            // field name to constant.
            byName = new HashMap();
            for (GetSecondAuthMethodArgsField field : EnumSet.allOf(GetSecondAuthMethodArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        GetSecondAuthMethodArgsField(short thriftFieldId, String fieldName) {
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


    // The tag argument is ignored; each getScheme call returns a new scheme instance.
    public static class GetSecondAuthMethodArgsStandardSchemeFactory implements SchemeFactory {
        public GetSecondAuthMethodArgsStandardSchemeFactory(ConstructorTag dummyTag) {
        }

        @Override
        public IScheme getScheme() {
            return new GetSecondAuthMethodArgsStandardScheme(null);
        }
    }

    public static class GetSecondAuthMethodArgsTupleSchemeFactory implements SchemeFactory {
        public GetSecondAuthMethodArgsTupleSchemeFactory(ConstructorTag dummyTag) {
        }

        @Override
        public IScheme getScheme() {
            return new GetSecondAuthMethodArgsTupleScheme(null);
        }
    }

    static {
        // Requirement byte 3 is Thrift's default requirement; the value is described as a plain
        // string of type 11.
        Map<GetSecondAuthMethodArgsField, FieldMetaData> tmpMap = new EnumMap<>(GetSecondAuthMethodArgsField.class);
        tmpMap.put(GetSecondAuthMethodArgsField.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetSecondAuthMethodArgs.class, metaDataMap);
    }

    public static class GetSecondAuthMethodArgsStandardScheme extends StandardScheme<GetSecondAuthMethodArgs> {
        public GetSecondAuthMethodArgsStandardScheme(ConstructorTag dummyTag) {
        }


        @Override
        public void read(TProtocol iprot, GetSecondAuthMethodArgs struct) throws TException {
            // Reads until a STOP field (type 0). Only id 1 with string type sets authSessionId;
            // any other id or type is skipped, so extra fields from peers do no harm.
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            struct.authSessionId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                // Closes every field, skipped ones included, keeping the protocol's field state in
                // step with the loop.
                iprot.readFieldEnd();
            }
        }


        @Override
        public void write(TProtocol oprot, GetSecondAuthMethodArgs struct) throws TException {
            oprot.writeStructBegin(GetSecondAuthMethodArgs.structDesc);
            // A null id is left out, so the output is then only the header and the STOP marker.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(GetSecondAuthMethodArgs.authSessionIdFieldDesc);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class GetSecondAuthMethodArgsTupleScheme extends TupleScheme<GetSecondAuthMethodArgs> {
        public GetSecondAuthMethodArgsTupleScheme(ConstructorTag dummyTag) {
        }


        @Override
        public void write(TProtocol prot, GetSecondAuthMethodArgs struct) throws TException {


            // The tuple form has no ids or types: a one-bit mask, then the string only when bit 0
            // is set. With the id null, only the mask is written.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetAuthSessionId()) {
                oprot.writeString(struct.authSessionId);
            }
        }


        @Override
        public void read(TProtocol prot, GetSecondAuthMethodArgs struct) throws TException {


            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the single-bit mask matching writeBitSet(optionals, 1); a clear bit leaves
            // authSessionId as it was.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.readString();
            }
        }
    }

    // Lookup by wire id and reflective field access are both handled by ThriftStructSupport.
    public GetSecondAuthMethodArgsField fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetSecondAuthMethodArgsField.class, fieldId);
    }

    public boolean isSet(GetSecondAuthMethodArgsField field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(GetSecondAuthMethodArgsField field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(GetSecondAuthMethodArgsField field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public GetSecondAuthMethodArgs deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
