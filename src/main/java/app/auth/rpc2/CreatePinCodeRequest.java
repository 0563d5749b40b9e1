/*
 * Holds one optional string, authSessionId, as a Thrift struct and moves it over the wire through
 * one of two schemes chosen by the protocol. The standard scheme writes a tagged field. The tuple
 * scheme writes a presence bitset followed by the bare value. read and write find the scheme
 * factory in SCHEMES, which the static initializer fills when the class loads, together with the
 * field metadata it registers with Thrift. Generic field access, copying and clearing are handed
 * to ThriftStructSupport.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CreatePinCodeRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("CreatePinCodeRequest");
    /**
     * Field id 1 with Thrift type 11 (string). The standard reader matches incoming fields on this
     * same id and type, so changing one side without the other breaks round trips.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    /**
     * Keyed by scheme class. read and write look up protocol.getScheme() here, so a protocol whose
     * scheme class is neither of the two keys added below gets a null factory and a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Read-only per-field metadata, assigned once in the static block and also published to
     * Thrift's global registry for this class.
     */
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset. Both schemes omit the field when it is null, and a read that does not find
     * the field leaves the current value untouched.
     */
    public String authSessionId;

    /**
     * The single constant must keep id 1 and name authSessionId to agree with
     * AUTH_SESSION_ID_FIELD_DESC and the readers below.
     */
    public enum Fields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        /**
         * Filled once by the static block from each constant's fieldName. Two constants with the
         * same name would leave only the later one.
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
     * Tagged encoding: each present field carries its id and type. The reader loops until a stop
     * marker and skips anything it does not recognize.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            createPinCodeRequest.getClass();
            TStruct structDesc = CreatePinCodeRequest.STRUCT_DESC;
            // Order is header, the field if present, then the stop marker. The stop marker is what
            // ends the reader's loop on the other side.
            protocol.writeStructBegin(CreatePinCodeRequest.STRUCT_DESC);
            // A null value writes nothing at all, not an empty string, so the peer sees the field
            // as absent.
            if (createPinCodeRequest.authSessionId != null) {
                protocol.writeFieldBegin(CreatePinCodeRequest.AUTH_SESSION_ID_FIELD_DESC);
                protocol.writeString(createPinCodeRequest.authSessionId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            protocol.readStructBegin();
            while (true) {
                // One field header per iteration. Type 0 is Thrift's stop type and closes the
                // struct.
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    createPinCodeRequest.getClass();
                    return;
                }
                // Unknown ids are skipped whole, with Integer.MAX_VALUE as the nesting limit, so
                // fields added by a peer do not break this reader.
                if (field.id != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 11) {
                    createPinCodeRequest.authSessionId = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                // Runs after both the matched path and the skipped path, so the protocol is
                // positioned at the next field header.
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
     * Untagged encoding: a one-bit presence set comes first, then the values of the set fields in
     * fixed order. Writer and reader must agree on bit order and width.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 marks authSessionId as present. For example, "abc" writes bitset {0} and then
            // the string, while null writes an empty bitset and nothing more.
            BitSet bitSet = new BitSet();
            if (createPinCodeRequest.authSessionId != null) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (createPinCodeRequest.authSessionId != null) {
                tupleProtocol.writeString(createPinCodeRequest.authSessionId);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads one bit, matching the width the writer used. When bit 0 is clear, the field
            // keeps whatever value the instance already held.
            if (tupleProtocol.readBitSet(1).get(0)) {
                createPinCodeRequest.authSessionId = tupleProtocol.readString();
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
        // Both factories are registered here, before any read or write can look them up.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement, neither required nor optional. The
        // value type 11 is string.
        enumMap.put(Fields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // The same read-only map is registered globally under this class, so Thrift's metadata
        // lookups see what metaDataMap holds.
        FieldMetaData.addStructMetaDataMap(CreatePinCodeRequest.class, unmodifiableMap);
    }

    /**
     * Leaves authSessionId null, so a new instance serializes with no fields.
     */
    public CreatePinCodeRequest() {
    }

    /**
     * Runs the no-argument constructor first and then sets the field. Passing null gives the same
     * state as the no-argument form.
     */
    public CreatePinCodeRequest(String authSessionId) {
        this();
        this.authSessionId = authSessionId;
    }

    public int compareTo(Object obj) {
        CreatePinCodeRequest createPinCodeRequest = (CreatePinCodeRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(TProtocol protocol) throws TException {
        // Builds a fresh scheme on every call, so no scheme state carries over between reads or
        // writes.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Renders as CreatePinCodeRequest(authSessionId:value), printing null when the field is unset.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder().append("CreatePinCodeRequest(").append("authSessionId:");
        String str = this.authSessionId;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        return builder.append(")").toString();
    }

    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Resolves the numeric id against the Fields enum through ThriftStructSupport. The accessors,
     * deepCopy and clear below delegate to the same helper in the same way.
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
