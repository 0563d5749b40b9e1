/*
 * Carries a single optional string, pinCode, as a Thrift struct that is serialized through one of
 * two schemes. The standard scheme writes a field header and a stop marker. The tuple scheme
 * writes a one-bit presence set and then the string. read and write pick the scheme by looking up
 * the protocol's scheme class in SCHEMES. The static initializer fills SCHEMES and registers
 * read-only field metadata with Thrift when the class loads. No constructor sets pinCode, so it is
 * filled by assignment or by read.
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

public class CreatePinCodeResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("CreatePinCodeResponse");
    /**
     * Field id 1 with Thrift type 11 (string). The standard reader checks the same id and type
     * before it accepts a value.
     */
    public static final TField PIN_CODE_FIELD_DESC = new TField("pinCode", (byte) 11, (short) 1);
    /**
     * Scheme class to factory. A protocol whose scheme class was not added in the static block
     * makes read and write fail on the null lookup.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null stands for unset. Both encoders write nothing for null, and both decoders leave this
     * untouched when the input lacks the field.
     */
    public String pinCode;

    /**
     * The one constant carries id 1 and the name pinCode. These must match PIN_CODE_FIELD_DESC and
     * the metadata key below.
     */
    public enum Fields implements TFieldIdEnum {
        PIN_CODE((short) 1, "pinCode");

        /**
         * Built in the static block from each constant's fieldName, so a name lookup returns null
         * for any unknown name.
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
     * Tagged encoding, tolerant of extra fields: unknown ids are skipped instead of rejected.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            createPinCodeResponse.getClass();
            TStruct structDesc = CreatePinCodeResponse.STRUCT_DESC;
            // The struct header, the optional field and the stop marker must come in this order.
            // The stop marker ends the reader's loop.
            protocol.writeStructBegin(CreatePinCodeResponse.STRUCT_DESC);
            // For null, no field header is written at all, so an empty string and null stay
            // distinguishable on the wire.
            if (createPinCodeResponse.pinCode != null) {
                protocol.writeFieldBegin(CreatePinCodeResponse.PIN_CODE_FIELD_DESC);
                protocol.writeString(createPinCodeResponse.pinCode);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            protocol.readStructBegin();
            while (true) {
                // Reads headers until type 0, Thrift's stop type, which ends the struct and the
                // loop.
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    createPinCodeResponse.getClass();
                    return;
                }
                // Any id other than 1 is skipped with its full value, with Integer.MAX_VALUE as
                // the depth limit, so the stream stays aligned.
                if (field.id != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 11) {
                    createPinCodeResponse.pinCode = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                // Closes the field on both the read path and the skip path before the next header.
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
     * Compact encoding without ids: presence bits first, then only the values whose bits are set,
     * in field order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 means pinCode is present. For example, "1234" yields bitset {0} followed by
            // the string, while null yields an empty bitset and no string.
            BitSet bitSet = new BitSet();
            if (createPinCodeResponse.pinCode != null) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (createPinCodeResponse.pinCode != null) {
                tupleProtocol.writeString(createPinCodeResponse.pinCode);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The width of 1 must equal the width used by write, or the following string bytes
            // would be read as bits.
            if (tupleProtocol.readBitSet(1).get(0)) {
                createPinCodeResponse.pinCode = tupleProtocol.readString();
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
        // Filling SCHEMES here, in static initialization, makes both factories available before
        // any read or write.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement, and value type 11 is string.
        enumMap.put(Fields.PIN_CODE, new FieldMetaData("pinCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // Publishes the read-only map to Thrift's global metadata registry under this class.
        FieldMetaData.addStructMetaDataMap(CreatePinCodeResponse.class, unmodifiableMap);
    }

    public int compareTo(Object obj) {
        CreatePinCodeResponse createPinCodeResponse = (CreatePinCodeResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(TProtocol protocol) throws TException {
        // Looks up the factory by scheme class and builds a new scheme per call.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Renders as CreatePinCodeResponse(pinCode:value), with null for an unset field.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder().append("CreatePinCodeResponse(").append("pinCode:");
        String str = this.pinCode;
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
     * Id resolution goes through ThriftStructSupport with this class's Fields enum. The generic
     * accessors, copy and clear below delegate to the same helper.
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
