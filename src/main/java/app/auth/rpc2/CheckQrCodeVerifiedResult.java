/*
 * Carries the outcome of the checkQrCodeVerified call: a success payload under field id 0 or a
 * PinCodeException under field id 1. The exception is named e on the wire and in toString but
 * error in Java. Read and write pick a standard or tuple scheme from SCHEMES by the protocol's
 * scheme class. The standard scheme tags each present field with its id and ends with a stop
 * marker; the tuple scheme writes a two-bit presence bitmap, then the present bodies in fixed
 * order. Nothing in either scheme stops both fields from being set, and compareTo and equals look
 * at success first, consulting error only when neither side has one.
 */
package app.auth.rpc2;

import app.auth.rpc.ConstructorTag;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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

public class CheckQrCodeVerifiedResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Exception payload, field id 1; written under the descriptor name e and printed as e.
     */
    public PinCodeException error;
    /**
     * Success payload, field id 0, the slot Thrift uses for a method's return value.
     */
    public CheckQrCodeVerifiedResponse success;
    public static final Map<Field2, FieldMetaData> FIELD_META_DATA;
    public static final TStruct STRUCT_DESC = new TStruct("checkQrCodeVerified_result");
    /**
     * Both descriptors use type code 12 (STRUCT). Read accepts a field only when both its id and
     * this type match.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    // Scheme factories keyed by the scheme type the protocol asks for
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

    /**
     * Stateless factory; each call yields a new standard scheme, and the ConstructorTag argument
     * is unused.
     */
    public static class CheckQrCodeVerifiedResultSchemeFactory implements SchemeFactory {
        public CheckQrCodeVerifiedResultSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            return new CheckQrCodeVerifiedResultStandardScheme(null);
        }
    }

    public static class CheckQrCodeVerifiedResultStandardScheme extends StandardScheme {
        public CheckQrCodeVerifiedResultStandardScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedResult checkQrCodeVerifiedResult = (CheckQrCodeVerifiedResult) base;
            protocol.writeStructBegin(CheckQrCodeVerifiedResult.STRUCT_DESC);
            // Success is written before error, each only when non-null. A result with both null
            // writes just the stop marker, which reads back as an empty result.
            if (checkQrCodeVerifiedResult.success != null) {
                protocol.writeFieldBegin(CheckQrCodeVerifiedResult.SUCCESS_FIELD_DESC);
                checkQrCodeVerifiedResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (checkQrCodeVerifiedResult.error != null) {
                protocol.writeFieldBegin(CheckQrCodeVerifiedResult.E_FIELD_DESC);
                checkQrCodeVerifiedResult.error.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedResult checkQrCodeVerifiedResult = (CheckQrCodeVerifiedResult) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Dispatch by field id: 0 fills success, 1 fills error, and anything else is
                // skipped. In either known case a type other than 12 is skipped instead of
                // failing, leaving that field as it was.
                switch (field.id) {
                    case (short) 0:
                        if (type == (byte) 12) {
                            // A new object is made per occurrence, so a repeated id replaces the
                            // earlier value.
                            checkQrCodeVerifiedResult.success = new CheckQrCodeVerifiedResponse();
                            checkQrCodeVerifiedResult.success.read(protocol);
                            break;
                        }
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                    case (short) 1:
                        if (type == (byte) 12) {
                            checkQrCodeVerifiedResult.error = new PinCodeException();
                            checkQrCodeVerifiedResult.error.read(protocol);
                            break;
                        }
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                // readFieldEnd runs for parsed and skipped fields alike, keeping the protocol's
                // field nesting balanced.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Tuple form: bit 0 stands for success and bit 1 for error. Bodies follow in that same order,
     * and read must use the same width and order or it will misparse the stream.
     */
    public static class CheckQrCodeVerifiedResultTupleScheme extends TupleScheme {
        public CheckQrCodeVerifiedResultTupleScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedResult checkQrCodeVerifiedResult = (CheckQrCodeVerifiedResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (checkQrCodeVerifiedResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (checkQrCodeVerifiedResult.isSetError()) {
                bitSet.set(1);
            }
            // Width 2 must match readBitSet(2) below. For example, a result with only error set
            // writes bits {1}, so the reader skips success and reads one PinCodeException.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (checkQrCodeVerifiedResult.isSetSuccess()) {
                checkQrCodeVerifiedResult.success.write(tupleProtocol);
            }
            if (checkQrCodeVerifiedResult.isSetError()) {
                checkQrCodeVerifiedResult.error.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedResult checkQrCodeVerifiedResult = (CheckQrCodeVerifiedResult) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Fields whose bit is clear keep whatever value the target already had.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                checkQrCodeVerifiedResult.success = new CheckQrCodeVerifiedResponse();
                checkQrCodeVerifiedResult.success.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                checkQrCodeVerifiedResult.error = new PinCodeException();
                checkQrCodeVerifiedResult.error.read(tupleProtocol);
            }
        }
    }

    /**
     * Tuple factory, built the same way as the standard one.
     */
    public static class CheckQrCodeVerifiedResultTupleSchemeFactory implements SchemeFactory {
        public CheckQrCodeVerifiedResultTupleSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            return new CheckQrCodeVerifiedResultTupleScheme(null);
        }
    }

    /**
     * SUCCESS has id 0 and E has id 1, matching the two descriptors; byName maps "success" and "e"
     * to them.
     */
    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Runs once at class load, so both scheme entries exist before any read or write.
        SCHEMES.put(StandardScheme.class, new CheckQrCodeVerifiedResultSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new CheckQrCodeVerifiedResultTupleSchemeFactory(null));
        // An EnumMap iterates in constant order (SUCCESS, then E); it is wrapped read-only before
        // being published.
        Map enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, CheckQrCodeVerifiedResponse.class)));
        // E records only the struct type code with no class, whereas SUCCESS names
        // CheckQrCodeVerifiedResponse.
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        FIELD_META_DATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CheckQrCodeVerifiedResult.class, FIELD_META_DATA);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        CheckQrCodeVerifiedResult checkQrCodeVerifiedResult = (CheckQrCodeVerifiedResult) o;
        if (!CheckQrCodeVerifiedResult.class.equals(checkQrCodeVerifiedResult.getClass())) {
            return CheckQrCodeVerifiedResult.class.getName().compareTo(CheckQrCodeVerifiedResult.class.getName());
        }
        // Results without success sort before those with one. For example, success-set compared to
        // error-only gives Boolean.TRUE.compareTo(FALSE) = 1.
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(checkQrCodeVerifiedResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            // When both have success, the payload comparison is final and error is never looked
            // at.
            return this.success.compareTo(checkQrCodeVerifiedResult.success);
        }
        // Reached only when neither side has success; error presence, then error order, breaks the
        // tie.
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(checkQrCodeVerifiedResult.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            return this.error.compareTo(checkQrCodeVerifiedResult.error);
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CheckQrCodeVerifiedResult) {
            CheckQrCodeVerifiedResult checkQrCodeVerifiedResult = (CheckQrCodeVerifiedResult) obj;
            // Checked in compareTo's order: success presence first, then error only if neither
            // side has success.
            boolean thisPresent = isSetSuccess();
            boolean thatPresent = checkQrCodeVerifiedResult.isSetSuccess();
            if (!thisPresent && !thatPresent) {
                // Neither side has success here, so error decides. For example, one side with an
                // error and the other without falls through to false.
                thisPresent = isSetError();
                thatPresent = checkQrCodeVerifiedResult.isSetError();
                if (!thisPresent && !thatPresent) {
                    return true;
                }
                if (thisPresent && thatPresent) {
                    return this.error.equals(checkQrCodeVerifiedResult.error);
                }
            } else if (thisPresent && thatPresent) {
                // Both sides have success, so success.equals alone decides and error is ignored.
                return this.success.equals(checkQrCodeVerifiedResult.success);
            }
        }
        return false;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Dispatches on the protocol's scheme class. An unregistered scheme class yields null from
        // the map and a NullPointerException.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Prints both fields with null placeholders, for example
        // checkQrCodeVerified_result(success:null, e:null) for an empty result.
        StringBuilder stringBuilder = new StringBuilder("checkQrCodeVerified_result(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
        stringBuilder.append("e:");
        if (this.error == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.error);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Same lookup as read, so the write and read sides must use the same protocol family.
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Presence tests used by the tuple scheme, compareTo and equals; a field counts as set only
     * when non-null.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Field lookup and the generic accessors below are delegated to ThriftStructSupport with this
     * class's Field2.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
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
