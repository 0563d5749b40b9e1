/*
 * Serializes a request struct carrying one optional string, authSessionId, under field id 1. The
 * write and read methods dispatch through schemeFactories to a standard or tuple scheme, chosen by
 * the protocol's reported scheme class. The standard scheme writes the string as a tagged field
 * ended by STOP, skips unknown or mistyped fields, and loops until STOP on read. The tuple scheme
 * sends a one-bit presence flag and then the raw string. Field metadata is registered with
 * FieldMetaData in the static block, and the generic accessors delegate to ThriftStructSupport.
 */
package app.auth.rpc2;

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

public class CreateQrCodeRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct structDesc = new TStruct("CreateQrCodeRequest");
    /**
     * Type 11 is Thrift's STRING code and 1 is the field id; the standard read checks both.
     */
    public static final TField authSessionIdFieldDesc = new TField("authSessionId", (byte) 11, (short) 1);
    /**
     * Filled in the static block; a protocol whose scheme class is missing here makes write and
     * read fail with NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<>();

    public static final Map<CreateQrCodeRequestField, FieldMetaData> metaDataMap;
    /**
     * A null value means unset, and both schemes then leave the field off the wire.
     */
    public String authSessionId;

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Gets a new scheme instance for each call and passes this struct to it.
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Comparison was stripped from this generated struct.
    @Override
    public int compareTo(Object other) {
        CreateQrCodeRequest otherRequest = (CreateQrCodeRequest) other;
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Chains to the no-argument constructor and then stores the value, so passing null yields an
     * unset field.
     */
    public CreateQrCodeRequest(String authSessionId) {
        this();
        this.authSessionId = authSessionId;
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public String toString() {
        // Appends the session id as is, or the word null when it is unset, and then closes the
        // parenthesis.
        StringBuilder sb = LogBuilder.newBuilder("CreateQrCodeRequest(", "authSessionId:");
        String str = this.authSessionId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    public enum CreateQrCodeRequestField implements TFieldIdEnum {
        /**
         * Binds field id 1 to the wire name authSessionId, and the static block indexes it by that
         * name in byName.
         */
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, CreateQrCodeRequestField> byName = new HashMap<>();

        public final short id;
        public final String name;

        static {
            // Runs once at enum initialization, keyed by the wire name rather than the constant
            // name.
            for (CreateQrCodeRequestField field : EnumSet.allOf(CreateQrCodeRequestField.class)) {
                byName.put(field.name, field);
            }
        }

        CreateQrCodeRequestField(short id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.id;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        // Both factories must be registered before the first write or read, which holds because
        // this static block runs at class initialization.
        schemeFactories.put(StandardScheme.class, new CreateQrCodeRequestStandardSchemeFactory());
        schemeFactories.put(TupleScheme.class, new CreateQrCodeRequestTupleSchemeFactory());
        EnumMap<CreateQrCodeRequestField, FieldMetaData> tmpMap = new EnumMap<>(CreateQrCodeRequestField.class);
        // Requirement code 3 is Thrift's DEFAULT requirement; FieldValueMetaData with type 11
        // marks a plain string value.
        tmpMap.put(CreateQrCodeRequestField.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Makes the field map reachable through Thrift's class-keyed metadata registry.
        FieldMetaData.addStructMetaDataMap(CreateQrCodeRequest.class, metaDataMap);
    }

    public static class CreateQrCodeRequestTupleSchemeFactory implements SchemeFactory {
        public CreateQrCodeRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Each getScheme call returns a new stateless scheme.
            return new CreateQrCodeRequestTupleScheme();
        }
    }

    public static class CreateQrCodeRequestTupleScheme extends TupleScheme {
        public CreateQrCodeRequestTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            CreateQrCodeRequest struct2 = (CreateQrCodeRequest) struct;
            // Bit 0 marks whether authSessionId is present.
            BitSet optionals = new BitSet();
            if (struct2.authSessionId != null) {
                optionals.set(0);
            }
            // The bitset is written with a width of exactly 1; for example, with authSessionId
            // set, bit 0 is on and the string follows, and with it null, only the off bit is sent.
            oprot.writeBitSet(optionals, 1);
            if (struct2.authSessionId != null) {
                // Uses the same null test as the bit above, so the flag and the payload always
                // agree.
                oprot.writeString(struct2.authSessionId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            CreateQrCodeRequest struct2 = (CreateQrCodeRequest) struct;
            // Must read the same one-bit width the writer used, or the string bytes would be
            // misaligned.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // Only a set bit triggers a string read; otherwise authSessionId keeps its prior
                // value.
                struct2.authSessionId = iprot.readString();
            }
        }
    }

    public static class CreateQrCodeRequestStandardSchemeFactory implements SchemeFactory {
        public CreateQrCodeRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CreateQrCodeRequestStandardScheme();
        }
    }

    public static class CreateQrCodeRequestStandardScheme extends StandardScheme {
        public CreateQrCodeRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CreateQrCodeRequest struct2 = (CreateQrCodeRequest) struct;
            iprot.readStructBegin();
            // Reads fields until one of type 0, STOP, ends the struct.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType != 0) {
                    switch (schemeField.id) {
                        case 1:
                            // Field 1 is taken only when it arrives as a string; any other type is
                            // skipped without error, and the old value stays.
                            if (fieldType == 11) {
                                struct2.authSessionId = iprot.readString();
                                break;
                            } else {
                                // Integer.MAX_VALUE lifts the nesting limit, so a mistyped nested
                                // value is skipped in full.
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            // Unknown field ids are consumed and discarded so parsing can continue
                            // with the next field.
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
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
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreateQrCodeRequest struct2 = (CreateQrCodeRequest) struct;
            oprot.writeStructBegin(CreateQrCodeRequest.structDesc);
            // A null session id produces no field at all, and a standard reader then leaves its
            // own value untouched.
            if (struct2.authSessionId != null) {
                oprot.writeFieldBegin(CreateQrCodeRequest.authSessionIdFieldDesc);
                oprot.writeString(struct2.authSessionId);
                oprot.writeFieldEnd();
            }
            // Writes the STOP marker that ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public CreateQrCodeRequest() {
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Looks the id up among CreateQrCodeRequestField constants, where 1 is the only declared
        // id.
        return ThriftStructSupport.fieldForId(CreateQrCodeRequestField.class, fieldId);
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
        // Copying is handled by ThriftStructSupport rather than by per-field code here.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
