/*
 * Carries the outcome of a verifyQrcode call as a Thrift struct with an optional String success
 * (field 0) and an optional ErrorInfo e (field 1). The public read and write pick a standard or
 * tuple scheme from SCHEMES by the protocol's scheme class and let it walk the fields in id order.
 * Presence is defined by a non-null reference, and that test controls which fields are written and
 * how equals and compareTo treat them. SCHEMES and META_DATA are filled in the static block at
 * class load, before any serialization can run.
 */
package app.rpc.result;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class VerifyQrcodeResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("verifyQrcode_result");
    /**
     * Type byte 11 is Thrift's string type, unlike e, which is a struct (12); the standard read
     * only accepts field 0 when it arrives with type 11.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 11, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * A protocol whose getScheme() returns a class not registered here gets null from get, so read
     * and write throw a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA;
    public ErrorInfo e;
    /**
     * Null means no value was returned; an empty string counts as set, because only null is
     * tested.
     */
    public String success;

    /**
     * Links field ids 0 and 1 to their wire names; BY_NAME is filled from every constant, and a
     * lookup of any other name returns null.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields fields = (Fields) it.next();
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class VerifyQrcodeResultStandardScheme extends StandardScheme {
        private VerifyQrcodeResultStandardScheme() {
        }

        /**
         * Writes success with writeString and e through ErrorInfo's own write, each only when
         * non-null, then the stop marker that ends the struct for readers.
         */
        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            TStruct structDesc = VerifyQrcodeResult.STRUCT_DESC;
            protocol.writeStructBegin(structDesc);
            if (verifyQrcodeResult.success != null) {
                protocol.writeFieldBegin(VerifyQrcodeResult.SUCCESS_FIELD_DESC);
                protocol.writeString(verifyQrcodeResult.success);
                protocol.writeFieldEnd();
            }
            if (verifyQrcodeResult.e != null) {
                protocol.writeFieldBegin(VerifyQrcodeResult.E_FIELD_DESC);
                verifyQrcodeResult.e.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            protocol.readStructBegin();
            // Loops over field headers until the stop type 0; each field is matched by id and then
            // checked against its expected type.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                if (fieldType != 0) {
                    short fieldId = field.id;
                    if (fieldId != 0) {
                        // Unknown ids, and known ids with a type other than the expected one, are
                        // skipped by TProtocolUtil.skip so that parsing resumes at the next
                        // header.
                        if (fieldId != 1) {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        } else if (fieldType == 12) {
                            // Stored before reading, so a failure inside ErrorInfo.read leaves e
                            // non-null and partly filled.
                            ErrorInfo exception = new ErrorInfo();
                            verifyQrcodeResult.e = exception;
                            exception.read(protocol);
                        } else {
                            TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                        }
                    } else if (fieldType == 11) {
                        verifyQrcodeResult.success = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    }
                    // Closes each field, handled or skipped, to match its readFieldBegin.
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    return;
                }
            }
        }
    }

    public static class VerifyQrcodeResultStandardSchemeFactory implements SchemeFactory {
        private VerifyQrcodeResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new VerifyQrcodeResultStandardScheme();
        }
    }

    public static class VerifyQrcodeResultTupleScheme extends TupleScheme {
        private VerifyQrcodeResultTupleScheme() {
        }

        /**
         * Writes a two-bit presence mask, bit 0 for success and bit 1 for e, then the present
         * values in that order; for example, success "ok" alone gives mask {0} followed by the
         * string.
         */
        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (verifyQrcodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (verifyQrcodeResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProtocol.writeBitSet(bitSet, 2);
            if (verifyQrcodeResult.isSetSuccess()) {
                tupleProtocol.writeString(verifyQrcodeResult.success);
            }
            if (verifyQrcodeResult.isSetE()) {
                verifyQrcodeResult.e.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same two-bit width that write used, then each flagged value in order; the
            // tuple form has no field ids to recover from a mismatch.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                verifyQrcodeResult.success = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                ErrorInfo exception = new ErrorInfo();
                verifyQrcodeResult.e = exception;
                exception.read(tupleProtocol);
            }
        }
    }

    public static class VerifyQrcodeResultTupleSchemeFactory implements SchemeFactory {
        private VerifyQrcodeResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new VerifyQrcodeResultTupleScheme();
        }
    }

    public VerifyQrcodeResult() {
    }

    /**
     * Compares the set flags of success first, with unset before set, then the strings by
     * String.compareTo, then the same two steps for e, whose result is returned directly. For
     * example, "a" against "b" gives a negative value before e is looked at. The cast throws
     * ClassCastException for an argument of another type.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        int compareTo2;
        VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) obj;
        if (!VerifyQrcodeResult.class.equals(verifyQrcodeResult.getClass())) {
            return VerifyQrcodeResult.class.getName().compareTo(VerifyQrcodeResult.class.getName());
        }
        int compareTo3 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(verifyQrcodeResult.isSetSuccess()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetSuccess() && (compareTo2 = this.success.compareTo(verifyQrcodeResult.success)) != 0) {
            return compareTo2;
        }
        int compareTo4 = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(verifyQrcodeResult.isSetE()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetE()) {
            return this.e.compareTo(verifyQrcodeResult.e);
        }
        return 0;
    }

    /**
     * A field that is unset on both sides matches; one set and one unset gives false; otherwise
     * values are compared with equals, so success "x" and success "x" with both e null are equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VerifyQrcodeResult)) {
            return false;
        }
        VerifyQrcodeResult verifyQrcodeResult = (VerifyQrcodeResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = verifyQrcodeResult.isSetSuccess();
        if ((isSetSuccess || isSetSuccess2) && (!isSetSuccess || !isSetSuccess2 || !this.success.equals(verifyQrcodeResult.success))) {
            return false;
        }
        boolean isSetE = isSetE();
        boolean isSetE2 = verifyQrcodeResult.isSetE();
        if (isSetE || isSetE2) {
            if (isSetE && isSetE2) {
                return this.e.equals(verifyQrcodeResult.e);
            }
            return false;
        }
        return true;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * A constant hash is consistent with equals, but every instance lands in the same hash bucket.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // Reads into this instance through the scheme chosen by the protocol's reported scheme
        // class.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // The success string is appended without quotes, giving text such as
        // "verifyQrcode_result(success:abc, e:null)".
        StringBuilder builder = new StringBuilder("verifyQrcode_result(");
        builder.append("success:");
        String str = this.success;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("e:");
        ErrorInfo exception = this.e;
        if (exception == null) {
            builder.append("null");
        } else {
            builder.append(exception);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        // Both factories return a new scheme object on each call, and the public read and write
        // ask for one every time.
        SCHEMES.put(StandardScheme.class, new VerifyQrcodeResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new VerifyQrcodeResultTupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<>(Fields.class);
        // Requirement byte 3 is Thrift's default requirement, so both fields are optional. Each
        // field records only its type byte, 11 for the string and 12 for the struct.
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        Map<Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA = unmodifiableMap;
        // Publishes the read-only metadata map to FieldMetaData under this class for reflective
        // lookup by class.
        FieldMetaData.addStructMetaDataMap(VerifyQrcodeResult.class, unmodifiableMap);
    }

    /**
     * These generic accessors pass this instance or the Fields enum to ThriftStructSupport and
     * return its result unchanged.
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
