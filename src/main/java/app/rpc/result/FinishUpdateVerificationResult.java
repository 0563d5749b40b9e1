/*
 * Holds the reply of a finishUpdateVerification call, whose only field is an optional ErrorInfo,
 * and moves it to and from Thrift protocols. The read and write methods look up a scheme factory
 * in SCHEMES by the scheme class the protocol reports. The standard scheme then writes tagged
 * fields ended by a stop marker, and the tuple scheme writes a one-bit presence mask followed by
 * the bare struct. A null error means the reply carries no error. The static block fills SCHEMES
 * and registers the field metadata when the class loads, so both are ready before any read or
 * write.
 */
package app.rpc.result;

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
import org.apache.thrift.TException;

public class FinishUpdateVerificationResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme; the read path never
     * checks it.
     */
    public static final TStruct STRUCT = new TStruct("finishUpdateVerification_result");
    /**
     * Header for field id 1 with type 12, which is Thrift's struct type; the standard scheme
     * writes it only when error is non-null.
     */
    public static final TField ERROR_FIELD = new TField("", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class a protocol reports and filled in the static block below. A
     * protocol that reports any other class gets null from the lookup in read and write, and the
     * call then fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Read-only map from the single field constant to its metadata, assigned once in the static
     * block.
     */
    public static final Map<Fields, FieldMetaData> FIELD_METADATA;
    /**
     * Null when the reply has no error; isSetError, equals, compareTo, toString and both schemes
     * all treat null as absent.
     */
    public ErrorInfo error;

    /**
     * Tagged encoding: each field is preceded by its id and type, and a stop field ends the
     * struct, so readers can skip fields they do not know.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase tStruct) throws TException {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            struct.getClass();
            oprot.writeStructBegin(FinishUpdateVerificationResult.STRUCT);
            // When error is null the field is left out entirely, so a reader sees only the stop
            // marker and leaves its own error null.
            if (struct.error != null) {
                oprot.writeFieldBegin(FinishUpdateVerificationResult.ERROR_FIELD);
                struct.error.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase tStruct) throws TException {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            iprot.readStructBegin();
            // Loops over field headers until one has type 0, the stop marker; fields may arrive in
            // any order.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
                // Any id other than 1 is skipped whole, so a reply that carries extra fields still
                // parses.
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                } else if (b == 12) {
                    ErrorInfo talkException = new ErrorInfo();
                    struct.error = talkException;
                    talkException.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Registered in SCHEMES, so each standard-protocol read or write gets a new StandardScheme
     * object.
     */
    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Field ids of this struct; fieldForId turns a numeric id back into one of these constants.
     */
    public enum Fields implements TFieldIdEnum {
        E((short) 1, "");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // byName is filled once, when the enum class initialises, from every constant.
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Fields(short _thriftId, String _fieldName) {
            this.thriftFieldId = _thriftId;
            this.fieldName = _fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Compact encoding without field headers: a presence bitset, then the present fields in a
     * fixed order, so writer and reader must agree on both the bit width and the order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase tStruct) throws TException {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            TTupleProtocol tOprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetError()) {
                optionals.set(0);
            }
            // One bit wide because there is one optional field; bit 0 set tells the reader that an
            // ErrorInfo follows.
            tOprot.writeBitSet(optionals, 1);
            if (struct.isSetError()) {
                struct.error.write(tOprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase tStruct) throws TException {
            FinishUpdateVerificationResult struct = (FinishUpdateVerificationResult) tStruct;
            TTupleProtocol tIprot = (TTupleProtocol) prot;
            // Reads the same one-bit mask; when bit 0 is clear nothing more is consumed and error
            // keeps whatever value it had.
            if (tIprot.readBitSet(1).get(0)) {
                ErrorInfo talkException = new ErrorInfo();
                struct.error = talkException;
                talkException.read(tIprot);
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
        // Both factories are stored under the library's base scheme classes, which are the keys
        // that read and write look up.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement type 3 is Thrift's default requirement, and value type 12 marks a
        // struct-valued field.
        enumMap.put(Fields.E, new FieldMetaData("", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        FIELD_METADATA = unmodifiableMap;
        // Registers the same read-only map with the library, keyed by this class.
        FieldMetaData.addStructMetaDataMap(FinishUpdateVerificationResult.class, unmodifiableMap);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Sorts a result without an error before one with an error, because Boolean false sorts below
     * true, and then compares the two errors. For example, this unset and other set gives
     * false.compareTo(true) = -1.
     */
    @Override
    public int compareTo(Object o) {
        FinishUpdateVerificationResult other = (FinishUpdateVerificationResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(FinishUpdateVerificationResult.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            return this.error.compareTo(other.error);
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FinishUpdateVerificationResult) {
            FinishUpdateVerificationResult other = (FinishUpdateVerificationResult) that;
            boolean this_present_error = isSetError();
            boolean that_present_error = other.isSetError();
            if (!this_present_error && !that_present_error) {
                return true;
            }
            if (this_present_error && that_present_error) {
                return this.error.equals(other.error);
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // x.a.a.c
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // java.lang.Object
    public String toString() {
        // Writes the literal null when no error is set, otherwise the ErrorInfo's own string form,
        // closed by a parenthesis.
        StringBuilder sb = LogBuilder.builderOf("finishUpdateVerification_result(", "");
        ErrorInfo talkException = this.error;
        if (talkException == null) {
            sb.append("null");
        } else {
            sb.append(talkException);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol oprot) throws TException {
        // Mirrors read: the same SCHEMES lookup picks the encoder.
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * This accessor and the reflective accessors, deepCopy and clear that follow all hand the work
     * to ThriftStructSupport with this struct or its Fields enum.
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
