/*
 * Wraps the outcome of a sendPinCodeForPhone call: a SendPinCodeForPhoneResponse under id 0
 * ("success") and an AuthException under id 1 ("e"), each null when absent. The instance read and
 * write choose a scheme from SCHEMES by the protocol's scheme class. The standard scheme writes
 * the fields that are present in id order, success first. The tuple scheme writes a two-bit
 * presence mask and then the present values in the same order. Neither writer checks that only one
 * field is set, so both can travel together. isSetSuccess and isSetServiceException are the null
 * tests that the tuple scheme, compareTo and equals share.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class SendPinCodeForPhoneResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The struct name on the wire is "sendPinCodeForPhone_result", which differs from the Java
     * class name; toString uses the wire name too.
     */
    public static final TStruct STRUCT_DESC = new TStruct("sendPinCodeForPhone_result");
    /**
     * The wire name is "e" with id 1 and type 12, Thrift's struct type. Only the Java field and
     * constant use the name serviceException.
     */
    public static final TField SERVICE_EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Id 0 with struct type 12. Reading it must be checked against case 0 in StandardScheme.read.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * Filled only by the static block. An unregistered scheme class makes get return null, and
     * read or write then throws a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    public AuthException serviceException;
    public SendPinCodeForPhoneResponse success;

    public enum Fields implements TFieldIdEnum {
        /**
         * Constant names do not all match the Java fields: E corresponds to serviceException,
         * while byName is keyed by "success" and "e".
         */
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Field-tagged encoding, so ids may arrive in any order and unknown ids are skipped.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            SendPinCodeForPhoneResult sendPinCodeForPhoneResult = (SendPinCodeForPhoneResult) base;
            protocol.writeStructBegin(SendPinCodeForPhoneResult.STRUCT_DESC);
            // Each field is written only when non-null. With both null, the output is just the
            // struct begin, the stop marker and the struct end.
            if (sendPinCodeForPhoneResult.success != null) {
                protocol.writeFieldBegin(SendPinCodeForPhoneResult.SUCCESS_FIELD_DESC);
                sendPinCodeForPhoneResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (sendPinCodeForPhoneResult.serviceException != null) {
                protocol.writeFieldBegin(SendPinCodeForPhoneResult.SERVICE_EXCEPTION_FIELD_DESC);
                sendPinCodeForPhoneResult.serviceException.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            SendPinCodeForPhoneResult sendPinCodeForPhoneResult = (SendPinCodeForPhoneResult) base;
            protocol.readStructBegin();
            // Reads headers until type 0, Thrift's stop type. Each field found is decoded into a
            // fresh object, so a repeated id keeps its last occurrence.
            do {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 0:
                        // A success field whose type is not struct is skipped and the current
                        // value kept, so a malformed id 0 does not fail the read.
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        sendPinCodeForPhoneResult.success = new SendPinCodeForPhoneResponse();
                        sendPinCodeForPhoneResult.success.read(protocol);
                        break;
                    case 1:
                        // The same rule holds for id 1: only type 12 is decoded into a new
                        // AuthException; any other type is skipped.
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        sendPinCodeForPhoneResult.serviceException = new AuthException();
                        sendPinCodeForPhoneResult.serviceException.read(protocol);
                        break;
                    default:
                        // Ids other than 0 and 1 are skipped by type, with Integer.MAX_VALUE
                        // leaving no practical depth limit.
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            } while (true);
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
        public void write(TProtocol protocol, TBase base) throws TException {
            SendPinCodeForPhoneResult sendPinCodeForPhoneResult = (SendPinCodeForPhoneResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 marks success and bit 1 marks serviceException. For example, a result with
            // only serviceException set writes a mask with just bit 1 set, followed by the
            // AuthException alone.
            BitSet bitSet = new BitSet();
            if (sendPinCodeForPhoneResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (sendPinCodeForPhoneResult.isSetServiceException()) {
                bitSet.set(1);
            }
            // Width 2 must match readBitSet(2) in read, and values must follow in the same bit
            // order, or the stream is misaligned.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (sendPinCodeForPhoneResult.isSetSuccess()) {
                sendPinCodeForPhoneResult.success.write(tupleProtocol);
            }
            if (sendPinCodeForPhoneResult.isSetServiceException()) {
                sendPinCodeForPhoneResult.serviceException.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            SendPinCodeForPhoneResult sendPinCodeForPhoneResult = (SendPinCodeForPhoneResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // The mask is read before any value, because it tells which values follow and in what
            // order.
            BitSet incoming = tupleProtocol.readBitSet(2);
            // A clear bit leaves the matching field as it was, so reading into a reused object can
            // keep a value from earlier.
            if (incoming.get(0)) {
                sendPinCodeForPhoneResult.success = new SendPinCodeForPhoneResponse();
                sendPinCodeForPhoneResult.success.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                sendPinCodeForPhoneResult.serviceException = new AuthException();
                sendPinCodeForPhoneResult.serviceException.read(tupleProtocol);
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

    /**
     * Presence is defined purely by non-null; there is no separate flag to keep in sync when
     * assigning the field directly.
     */
    public boolean isSetServiceException() {
        return this.serviceException != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement, and StructMetaData ties type 12 to
        // SendPinCodeForPhoneResponse.class.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, SendPinCodeForPhoneResponse.class)));
        // The exception field is recorded only as type 12 through FieldValueMetaData, with no
        // class attached.
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the metadata under SendPinCodeForPhoneResult.class for lookup by class.
        FieldMetaData.addStructMetaDataMap(SendPinCodeForPhoneResult.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object obj) {
        SendPinCodeForPhoneResult sendPinCodeForPhoneResult = (SendPinCodeForPhoneResult) obj;
        int compareTo;
        int lastComparison;
        // Fields are ordered in id order, presence first: an instance lacking a field sorts before
        // one that has it, because Boolean false is less than true. For example, A with only
        // serviceException against B with success gives false versus true, so -1 and A first.
        // Values are compared only when both sides have the field.
        if (SendPinCodeForPhoneResult.class.equals(sendPinCodeForPhoneResult.getClass())) {
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(sendPinCodeForPhoneResult.isSetSuccess()));
            if (compareTo != 0) {
                return compareTo;
            }
            // Reached only when both sides agree on presence; if both have success, its compareTo
            // decides before serviceException is considered.
            if (isSetSuccess()) {
                lastComparison = this.success.compareTo(sendPinCodeForPhoneResult.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            compareTo = Boolean.valueOf(isSetServiceException()).compareTo(Boolean.valueOf(sendPinCodeForPhoneResult.isSetServiceException()));
            if (compareTo != 0) {
                return compareTo;
            }
            if (isSetServiceException()) {
                lastComparison = this.serviceException.compareTo(sendPinCodeForPhoneResult.serviceException);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Both fields match in presence and value, so the two results compare equal.
            return 0;
        }
        lastComparison = SendPinCodeForPhoneResult.class.getName().compareTo(SendPinCodeForPhoneResult.class.getName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // A null argument is never equal, and an argument that is not a SendPinCodeForPhoneResult
        // falls through with result still false.
        if (obj == null) {
            return false;
        }
        if (obj instanceof SendPinCodeForPhoneResult) {
            SendPinCodeForPhoneResult sendPinCodeForPhoneResult = (SendPinCodeForPhoneResult) obj;
            boolean isSetSuccess = isSetSuccess();
            boolean isSetSuccess2 = sendPinCodeForPhoneResult.isSetSuccess();
            // When neither side has success, equality rests on serviceException: both absent gives
            // true, both present defers to AuthException.equals, and one present alone leaves
            // false.
            if (!isSetSuccess && !isSetSuccess2) {
                boolean isSetServiceException = isSetServiceException();
                boolean isSetServiceException2 = sendPinCodeForPhoneResult.isSetServiceException();
                if (!isSetServiceException && !isSetServiceException2) {
                    result = true;
                } else if (isSetServiceException && isSetServiceException2) {
                    result = this.serviceException.equals(sendPinCodeForPhoneResult.serviceException);
                }
            } else if (isSetSuccess && isSetSuccess2) {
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
    public void read(TProtocol protocol) throws TException {
        // Scheme dispatch through SCHEMES; the chosen scheme fills this object in place.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Lists success and then e with the wire labels, printing "null" for an unset field, so a
        // result that has both set shows both.
        StringBuilder p = LogBuilder.newBuilder("sendPinCodeForPhone_result(", "success:");
        if (this.success == null) {
            p.append("null");
        } else {
            p.append(this.success);
        }
        p.append(", ");
        p.append("e:");
        if (this.serviceException == null) {
            p.append("null");
        } else {
            p.append(this.serviceException);
        }
        return p.append(")").toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * The generic field accessors below delegate to ThriftStructSupport with this struct or the
     * Fields class; their behaviour is defined there.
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
