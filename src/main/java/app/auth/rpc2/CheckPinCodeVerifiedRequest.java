/*
 * Carries one optional string, authSessionId at field id 1, over Thrift RPC. The static block
 * registers a factory for each of two schemes and records the field metadata. read and write look
 * up the factory for the protocol's scheme class, then delegate to StandardScheme or TupleScheme.
 * StandardScheme writes tagged fields closed by a stop marker; TupleScheme writes a presence
 * bitset followed by bare values. A null authSessionId is left off the wire under both schemes,
 * and the reflective accessors pass work to ThriftStructSupport with Field2 as the field-id enum.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CheckPinCodeVerifiedRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Null means unset. Both writers test it against null to decide whether to emit the field, and
     * a read that finds no usable id-1 value leaves it as it was.
     */
    public String authSessionId;
    public static final TStruct STRUCT_DESC = new TStruct("CheckPinCodeVerifiedRequest");
    /**
     * Wire descriptor that the standard writer emits before the string; its id 1 and type code 11
     * are what StandardScheme.read checks before accepting a value.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    /**
     * Keyed by the scheme class that a protocol reports from getScheme(). If a protocol reports a
     * class not registered below, SCHEMES.get returns null and read or write throws a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // An EnumMap keeps entries in Field2 declaration order. The map is made read-only and also
        // registered with FieldMetaData under this class, so generic Thrift code can find this
        // struct's fields by class.
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        tmpMap.put(Field2.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CheckPinCodeVerifiedRequest.class, META_DATA_MAP);
    }

    /**
     * Pairs each field's numeric id with its name. BY_NAME, filled once when the enum initialises,
     * serves lookups by name.
     */
    public enum Field2 implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId");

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
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            iprot.readStructBegin();
            // Fields are read in whatever order they arrive until the stop marker that
            // writeFieldStop emits. An unknown id is skipped rather than failing, so a peer that
            // sends extra fields can still be read.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // The type must be the same 11 used in AUTH_SESSION_ID_FIELD_DESC; any
                        // other type is skipped instead of being read as a string, and
                        // authSessionId stays unchanged.
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // If id 1 arrives twice, the later value overwrites the earlier one.
                        struct.authSessionId = iprot.readString();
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
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            oprot.writeStructBegin(STRUCT_DESC);
            // A null value is omitted entirely rather than written as empty. The stop marker is
            // still written, so a reader's loop ends even when no field was sent.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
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
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple encoding has no field ids or types. It writes one presence bit per
            // optional field, then only the present values, so writer and reader must agree on
            // field count and order. For example, "abc" writes bit 0 set followed by the string,
            // while null writes an empty one-bit set and nothing more.
            BitSet optionals = new BitSet();
            if (struct.authSessionId != null) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.authSessionId != null) {
                oprot.writeString(struct.authSessionId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            CheckPinCodeVerifiedRequest struct = (CheckPinCodeVerifiedRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads back the one-bit set the writer emitted; if bit 0 is clear, authSessionId
            // keeps its previous value.
            if (iprot.readBitSet(1).get(0)) {
                struct.authSessionId = iprot.readString();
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

    public CheckPinCodeVerifiedRequest() {
    }

    public CheckPinCodeVerifiedRequest(String authSessionId) {
        this.authSessionId = authSessionId;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class: a TTupleProtocol selects TupleScheme and
        // ordinary protocols select StandardScheme. A new scheme object is created on each call.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Null is printed as the text null, so an unset field and the string "null" look the same
        // in the output.
        StringBuilder sb = new StringBuilder("CheckPinCodeVerifiedRequest(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        CheckPinCodeVerifiedRequest other = (CheckPinCodeVerifiedRequest) o;
        throw new RuntimeException("thrift compaction");
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Resolves a numeric id against Field2, where the only constant is id 1.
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
