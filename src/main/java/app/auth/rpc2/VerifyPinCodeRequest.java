/*
 * Carries an auth session id and a PIN code, both strings, as a Thrift struct. The standard scheme
 * reads and writes them as tagged fields 1 and 2 of type STRING and skips anything it does not
 * recognise. The tuple scheme writes a two-bit presence set and then only the present strings, in
 * fixed order. A null field counts as absent in both schemes. read and write dispatch through
 * SCHEME_FACTORIES on the protocol's scheme class, which the static block fills before first use.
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

public class VerifyPinCodeRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("VerifyPinCodeRequest");
    /**
     * Both fields use Thrift type 11 (STRING). Ids 1 and 2 are what the standard reader matches
     * on, so renumbering breaks exchange with existing peers.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    public static final TField PIN_CODE_FIELD_DESC = new TField("pinCode", (byte) 11, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<VerifyPinCodeRequestField, FieldMetaData> META_DATA_MAP;
    /**
     * Null means unset, and neither scheme writes a null field.
     */
    public String authSessionId;
    public String pinCode;

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new VerifyPinCodeRequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new VerifyPinCodeRequestTupleSchemeFactory());
        EnumMap<VerifyPinCodeRequestField, FieldMetaData> enumMap = new EnumMap<>(VerifyPinCodeRequestField.class);
        enumMap.put(VerifyPinCodeRequestField.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Requirement 3 is Thrift's DEFAULT, and neither read path checks that both fields
        // arrived, so either can stay null after a read.
        enumMap.put(VerifyPinCodeRequestField.PIN_CODE, new FieldMetaData("pinCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(VerifyPinCodeRequest.class, META_DATA_MAP);
    }

    /**
     * Ids and names must stay in step with the FIELD_DESC constants; byName is the reverse map
     * from wire name to constant.
     */
    public enum VerifyPinCodeRequestField implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        PIN_CODE((short) 2, "pinCode");

        public static final Map<String, VerifyPinCodeRequestField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (VerifyPinCodeRequestField next : EnumSet.allOf(VerifyPinCodeRequestField.class)) {
                byName.put(next.fieldName, next);
            }
        }

        VerifyPinCodeRequestField(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    @Override
    public int compareTo(Object obj) {
        VerifyPinCodeRequest other = (VerifyPinCodeRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    public VerifyPinCodeRequest() {
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // A scheme class missing from SCHEME_FACTORIES makes get return null and this call fail
        // with NullPointerException.
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Appends both values as they are, with the text null for an absent one; str2 holds that
        // shared placeholder.
        StringBuilder builder = LogBuilder.newBuilder("VerifyPinCodeRequest(", "authSessionId:");
        String str = this.authSessionId;
        String str2 = "null";
        if (str == null) {
            builder.append(str2);
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("pinCode:");
        String str3 = this.pinCode;
        if (str3 == null) {
            builder.append(str2);
        } else {
            builder.append(str3);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * The first argument becomes authSessionId and the second pinCode. Both are Strings, so
     * swapped arguments still compile and end up in the wrong fields.
     */
    public VerifyPinCodeRequest(String str, String str2) {
        this();
        this.authSessionId = str;
        this.pinCode = str2;
    }

    public static class VerifyPinCodeRequestStandardScheme extends StandardScheme {
        public VerifyPinCodeRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            protocol.readStructBegin();
            // Loops until STOP, then breaks out and calls readStructEnd after the loop. Field 1
            // with type 11 fills authSessionId, field 2 with type 11 fills pinCode, and any other
            // id or mismatched type is skipped.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    break;
                }
                short fieldId = field.id;
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        // An unknown id is skipped whole, so data from a peer with more fields can
                        // still be read.
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == (byte) 11) {
                        verifyPinCodeRequest.pinCode = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == (byte) 11) {
                    // A repeated field 1 overwrites the earlier value, since each read assigns
                    // directly.
                    verifyPinCodeRequest.authSessionId = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            protocol.writeStructBegin(VerifyPinCodeRequest.STRUCT_DESC);
            // Writes the set fields in id order and always ends with writeFieldStop, the marker
            // the reader's loop waits for. An object with both fields null writes only STOP.
            if (verifyPinCodeRequest.authSessionId != null) {
                protocol.writeFieldBegin(VerifyPinCodeRequest.AUTH_SESSION_ID_FIELD_DESC);
                protocol.writeString(verifyPinCodeRequest.authSessionId);
                protocol.writeFieldEnd();
            }
            if (verifyPinCodeRequest.pinCode != null) {
                protocol.writeFieldBegin(VerifyPinCodeRequest.PIN_CODE_FIELD_DESC);
                protocol.writeString(verifyPinCodeRequest.pinCode);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class VerifyPinCodeRequestStandardSchemeFactory implements SchemeFactory {
        public VerifyPinCodeRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPinCodeRequestStandardScheme();
        }
    }

    public static class VerifyPinCodeRequestTupleScheme extends TupleScheme {
        public VerifyPinCodeRequestTupleScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 means authSessionId follows and bit 1 means pinCode follows. The strings are
            // read in that order, and a clear bit leaves the field untouched.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                verifyPinCodeRequest.authSessionId = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                verifyPinCodeRequest.pinCode = tupleProtocol.readString();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyPinCodeRequest verifyPinCodeRequest = (VerifyPinCodeRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Example: authSessionId set and pinCode null gives a bitset with bit 0 only, followed
            // by the single session id string. A reader must use the same 2-bit width and order,
            // since no field ids are sent.
            BitSet bitSet = new BitSet();
            if (verifyPinCodeRequest.authSessionId != null) {
                bitSet.set(0);
            }
            if (verifyPinCodeRequest.pinCode != null) {
                bitSet.set(1);
            }
            tupleProtocol.writeBitSet(bitSet, 2);
            if (verifyPinCodeRequest.authSessionId != null) {
                tupleProtocol.writeString(verifyPinCodeRequest.authSessionId);
            }
            if (verifyPinCodeRequest.pinCode != null) {
                tupleProtocol.writeString(verifyPinCodeRequest.pinCode);
            }
        }
    }

    public static class VerifyPinCodeRequestTupleSchemeFactory implements SchemeFactory {
        public VerifyPinCodeRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPinCodeRequestTupleScheme();
        }
    }

    /**
     * These generic TBase accessors hand their work to ThriftStructSupport with this struct or
     * this file's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyPinCodeRequestField.class, fieldId);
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
