/*
 * Wraps one nested VerifyQrCodeRequest under field id 1 in a Thrift struct named verifyQrCode_args
 * on the wire. Serialization runs through a standard tagged scheme or a tuple scheme, chosen by
 * looking up the protocol's scheme class in SCHEMES. Both schemes hand the nested value to
 * VerifyQrCodeRequest's own read and write, so its encoding is defined there. isSetRequest, a null
 * check, drives the tuple presence bit, equality and ordering, which treat unset as a distinct
 * state that sorts before any set value. Static initialization registers the schemes and the field
 * metadata.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyQrCodeArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("verifyQrCode_args");
    /**
     * Field id 1 with Thrift type 12 (struct). The standard reader accepts the nested request only
     * under this same id and type.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    /**
     * Scheme class to factory. A scheme class missing from this map leaves read and write with a
     * null factory.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset. Encoders omit it, equals treats two unset instances as equal, and
     * compareTo orders unset first.
     */
    public VerifyQrCodeRequest request;

    /**
     * The single constant holds id 1 and the name request, matching REQUEST_FIELD_DESC and the
     * metadata key.
     */
    public enum Fields implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        /**
         * Filled from each constant's fieldName in the static block below.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Tagged encoding: the nested struct follows its field header. Unknown or mistyped fields are
     * skipped.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            verifyQrCodeArgs.getClass();
            TStruct structDesc = VerifyQrCodeArgs.STRUCT_DESC;
            // Header, the optional nested struct and the stop marker must come in this order. The
            // stop marker ends the reader's loop.
            protocol.writeStructBegin(VerifyQrCodeArgs.STRUCT_DESC);
            if (verifyQrCodeArgs.request != null) {
                protocol.writeFieldBegin(VerifyQrCodeArgs.REQUEST_FIELD_DESC);
                // The nested request writes its own struct body, including its own stop marker,
                // inside this field.
                verifyQrCodeArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            protocol.readStructBegin();
            while (true) {
                // One header per pass. Type 0, Thrift's stop type, ends the struct.
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    verifyQrCodeArgs.getClass();
                    return;
                }
                // Other ids are skipped whole, with Integer.MAX_VALUE as the nesting limit, to
                // keep the stream aligned.
                if (field.id != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // A new request object replaces any previous one. It is assigned before the
                    // nested read, so if that read throws, request holds the partly read object.
                    VerifyQrCodeRequest verifyQrCodeRequest = new VerifyQrCodeRequest();
                    verifyQrCodeArgs.request = verifyQrCodeRequest;
                    verifyQrCodeRequest.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Compact encoding: one presence bit, then the nested request's own encoding when the bit is
     * set.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            // Bit 0 mirrors isSetRequest. A set request writes bitset {0} and then its body, and
            // an unset one writes an empty bitset only.
            if (verifyQrCodeArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (verifyQrCodeArgs.isSetRequest()) {
                verifyQrCodeArgs.request.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same single-bit width that write used. When bit 0 is clear, request keeps
            // its prior value.
            if (tupleProtocol.readBitSet(1).get(0)) {
                VerifyQrCodeRequest verifyQrCodeRequest = new VerifyQrCodeRequest();
                verifyQrCodeArgs.request = verifyQrCodeRequest;
                // The nested struct reads from the same tuple protocol, so it decodes with its own
                // tuple scheme.
                verifyQrCodeRequest.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement. The StructMetaData names
        // VerifyQrCodeRequest as the nested type 12.
        enumMap.put(Fields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, VerifyQrCodeRequest.class)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // The same read-only map is registered globally under this class.
        FieldMetaData.addStructMetaDataMap(VerifyQrCodeArgs.class, unmodifiableMap);
    }

    /**
     * The single presence test used by the tuple scheme, equals and compareTo.
     */
    public boolean isSetRequest() {
        return this.request != null;
    }

    public int compareTo(Object obj) {
        VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) obj;
        int fieldComparison;
        if (!VerifyQrCodeArgs.class.equals(verifyQrCodeArgs.getClass())) {
            return VerifyQrCodeArgs.class.getName().compareTo(VerifyQrCodeArgs.class.getName());
        }
        // Orders by presence first: Boolean false sorts before true. For example, this unset and
        // the other set gives FALSE.compareTo(TRUE), which is -1.
        int setComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(verifyQrCodeArgs.isSetRequest()));
        if (setComparison != 0) {
            return setComparison;
        }
        // With equal presence, both unset gives 0. Both set gives the nested request's own
        // comparison, or 0 when that is 0.
        if (!isSetRequest() || (fieldComparison = this.request.compareTo(verifyQrCodeArgs.request)) == 0) {
            return 0;
        }
        return fieldComparison;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VerifyQrCodeArgs)) {
            return false;
        }
        VerifyQrCodeArgs verifyQrCodeArgs = (VerifyQrCodeArgs) obj;
        boolean isSetRequest = isSetRequest();
        boolean otherIsSetRequest = verifyQrCodeArgs.isSetRequest();
        // Both unset is equal. Exactly one set is unequal. Both set defers to
        // VerifyQrCodeRequest.equals.
        if (isSetRequest || otherIsSetRequest) {
            if (isSetRequest && otherIsSetRequest) {
                return this.request.equals(verifyQrCodeArgs.request);
            }
            return false;
        }
        return true;
    }

    public void read(TProtocol protocol) throws TException {
        // A fresh scheme is built from the looked-up factory on every call.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Renders as verifyQrCode_args(request:...), using the nested request's own toString, or null
     * when unset.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder().append("verifyQrCode_args(").append("request:");
        VerifyQrCodeRequest verifyQrCodeRequest = this.request;
        if (verifyQrCodeRequest == null) {
            builder.append("null");
        } else {
            builder.append(verifyQrCodeRequest);
        }
        return builder.append(")").toString();
    }

    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Id lookup through ThriftStructSupport with this class's Fields. The generic accessors,
        // copy and clear below delegate to the same helper.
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
