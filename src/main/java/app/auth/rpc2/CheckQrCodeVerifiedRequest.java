/*
 * Carries one optional string, the auth session id, as a Thrift struct and moves it to and from
 * the wire. write and read look up a scheme factory in SCHEME_FACTORIES by the protocol's scheme
 * class. The standard scheme writes tagged fields that describe themselves, and the tuple scheme
 * writes a presence bitset followed by the values. The static block registers both factories and
 * the field metadata when the class loads, before any serialization runs. The generic field
 * accessors forward to ThriftStructSupport together with the Field2 enum.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CheckQrCodeVerifiedRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Null means unset. Both schemes omit the field on write, and leave it as it was when the
     * incoming data doesn't carry it.
     */
    public String authSessionId;
    public static final TStruct STRUCT_DESC = new TStruct("CheckQrCodeVerifiedRequest");
    /**
     * Wire descriptor: type code 11 is Thrift's STRING, and 1 is the field id that read matches
     * against.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    /**
     * Keyed by the IScheme subclass that protocol.getScheme() returns, and filled once in the
     * static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA_MAP;

    public enum Field2 implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId");
        
        /**
         * Maps each wire field name to its constant and is filled when the enum is initialised.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 s : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(s.fieldName, s);
            }
        }

        private Field2(short s, String str) {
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

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        /**
         * Emits the field only when it is non-null, then writes a STOP marker. The marker tells
         * the reader's loop where the struct ends; without it the reader would run on into
         * whatever data follows.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            protocol.writeStructBegin(CheckQrCodeVerifiedRequest.STRUCT_DESC);
            if (checkQrCodeVerifiedRequest.authSessionId != null) {
                protocol.writeFieldBegin(CheckQrCodeVerifiedRequest.AUTH_SESSION_ID_FIELD_DESC);
                protocol.writeString(checkQrCodeVerifiedRequest.authSessionId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Loops field by field until STOP (type 0). Id 1 with a type other than STRING, or any
         * other id, is skipped rather than rejected. This lets data from a peer with extra or
         * changed fields still parse.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != (byte) 0) {
                    if (field.id != (short) 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == (byte) 11) {
                        checkQrCodeVerifiedRequest.authSessionId = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    return;
                }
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

        /**
         * Writes a one-bit presence set, with bit 0 for authSessionId, then writes the string only
         * if that bit is set. The tuple form carries no field ids, so reader and writer must agree
         * on exactly this layout.
         */
        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (checkQrCodeVerifiedRequest.authSessionId != null) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (checkQrCodeVerifiedRequest.authSessionId != null) {
                tupleProtocol.writeString(checkQrCodeVerifiedRequest.authSessionId);
            }
        }

        /**
         * Mirrors write: it reads the one-bit set and reads a string only when bit 0 is on.
         * Otherwise the field keeps its current value.
         */
        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            CheckQrCodeVerifiedRequest checkQrCodeVerifiedRequest = (CheckQrCodeVerifiedRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            if (tupleProtocol.readBitSet(1).get(0)) {
                checkQrCodeVerifiedRequest.authSessionId = tupleProtocol.readString();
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

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // read and write throw a NullPointerException for any protocol whose scheme class is not
        // one of these two keys.
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field2.class);
        // Requirement type 3 is Thrift's DEFAULT, neither required nor optional, and value type 11
        // is STRING.
        enumMap.put(Field2.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the map globally, so Thrift's metadata lookup by class can find this struct's
        // fields.
        FieldMetaData.addStructMetaDataMap(CheckQrCodeVerifiedRequest.class, METADATA_MAP);
    }

    public CheckQrCodeVerifiedRequest() {
    }

    /**
     * Stores the string as given; passing null leaves the field unset.
     */
    public CheckQrCodeVerifiedRequest(String str) {
        this();
        this.authSessionId = str;
    }

    // Comparison is not supported in this build.
    @Override
    public int compareTo(Object obj) {
        CheckQrCodeVerifiedRequest other = (CheckQrCodeVerifiedRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Picks the scheme from the kind of protocol. For example, a TTupleProtocol reports
     * TupleScheme and so gets the bitset layout.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Appends the id or the literal null, then closes with a parenthesis.
        StringBuilder builder = LogBuilder.builderOf("CheckQrCodeVerifiedRequest(", "authSessionId:");
        String authSessionId = this.authSessionId;
        if (authSessionId == null) {
            builder.append("null");
        } else {
            builder.append(authSessionId);
        }
        return builder.append(")").toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes this struct's enum, so the id is resolved against its single constant,
        // AUTH_SESSION_ID.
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
