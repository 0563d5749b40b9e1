/*
 * Holds the outcome of a cancelPinCode call: a success response in field 0 or a PinCodeException
 * in field 1, each null when absent. The standard scheme reads fields by id until the stop marker
 * and writes only the non-null ones. The tuple scheme writes a two-bit presence set, then the
 * present values with success before e. read and write pick between them through STANDARD_SCHEMES
 * by the protocol's scheme class; the static block fills that map and the field metadata. Neither
 * scheme checks that only one field is set; if both are set, both are encoded and decoded.
 */
package app.auth.rpc2;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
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

public class CancelPinCodeResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("cancelPinCode_result");
    /**
     * Id 0 with type 12 (STRUCT) is the success slot; the exception uses id 1 with the same type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<CancelPinCodeResultFields, FieldMetaData> metaDataMap;
    /**
     * Null when the call did not end in this exception.
     */
    public PinCodeException e;
    /**
     * Null when no success response was received or set.
     */
    public CancelPinCodeResponse success;

    /**
     * Maps ids 0 and 1 to their names; BY_NAME holds the reverse lookup for both constants.
     */
    public enum CancelPinCodeResultFields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        public static final Map<String, CancelPinCodeResultFields> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            BY_NAME = new HashMap();
            Iterator it = EnumSet.allOf(CancelPinCodeResultFields.class).iterator();
            while (it.hasNext()) {
                CancelPinCodeResultFields fields = (CancelPinCodeResultFields) it.next();
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        private CancelPinCodeResultFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class CancelPinCodeResultStandardScheme extends StandardScheme {
        public CancelPinCodeResultStandardScheme() {
        }

        public void read(TProtocol iprot, TBase struct) throws TException {
            CancelPinCodeResult result = (CancelPinCodeResult) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // On the stop marker the struct end is consumed and the method returns, the loop's
                // only normal exit.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    // getClass throws NullPointerException here if a null struct was passed in.
                    result.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 0:
                        // A field 0 that is not a struct is skipped, leaving success unchanged.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A new response object is made per occurrence, so a repeated field 0
                        // replaces the earlier one.
                        result.success = new CancelPinCodeResponse();
                        result.success.read(iprot);
                        break;
                    case (short) 1:
                        // A field 1 that is not a struct is skipped, leaving e unchanged.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        result.e = new PinCodeException();
                        result.e.read(iprot);
                        break;
                    default:
                        // Unrecognized ids are skipped with their whole contents to keep the
                        // stream aligned.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, TBase struct) throws TException {
            CancelPinCodeResult result = (CancelPinCodeResult) struct;
            // Dereferencing result first makes a null struct fail before any output.
            result.getClass();
            oprot.writeStructBegin(CancelPinCodeResult.STRUCT_DESC);
            // Each field is written only when non-null, success before e; with both null the
            // output is just the struct frame and stop marker.
            if (result.success != null) {
                oprot.writeFieldBegin(CancelPinCodeResult.SUCCESS_FIELD_DESC);
                result.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (result.e != null) {
                oprot.writeFieldBegin(CancelPinCodeResult.E_FIELD_DESC);
                result.e.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class CancelPinCodeResultStandardSchemeFactory implements SchemeFactory {
        public CancelPinCodeResultStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CancelPinCodeResultStandardScheme();
        }
    }

    public static class CancelPinCodeResultTupleScheme extends TupleScheme {
        public CancelPinCodeResultTupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            CancelPinCodeResult result = (CancelPinCodeResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags success and bit 1 flags e; for example a result holding only e sets bit
            // 1, writes the two-bit set, then writes e.
            BitSet optionals = new BitSet();
            if (result.isSetSuccess()) {
                optionals.set(0);
            }
            if (result.isSetE()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (result.isSetSuccess()) {
                result.success.write(oprot);
            }
            if (result.isSetE()) {
                result.e.write(oprot);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            CancelPinCodeResult result = (CancelPinCodeResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same two bits, then the values in the same order; reader and writer must
            // agree on bit positions and order.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                result.success = new CancelPinCodeResponse();
                result.success.read(iprot);
            }
            if (incoming.get(1)) {
                result.e = new PinCodeException();
                result.e.read(iprot);
            }
        }
    }

    public static class CancelPinCodeResultTupleSchemeFactory implements SchemeFactory {
        public CancelPinCodeResultTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CancelPinCodeResultTupleScheme();
        }
    }

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new CancelPinCodeResultStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new CancelPinCodeResultTupleSchemeFactory());
        Map<CancelPinCodeResultFields, FieldMetaData> tmpMap = new EnumMap(CancelPinCodeResultFields.class);
        // Requirement 3 is Thrift's default requirement; success is described as a struct of type
        // CancelPinCodeResponse.
        tmpMap.put(CancelPinCodeResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, CancelPinCodeResponse.class)));
        // e is described only by its STRUCT type code, without naming the exception class.
        tmpMap.put(CancelPinCodeResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CancelPinCodeResult.class, metaDataMap);
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Compares presence of success, then its value, then presence of e, then its value, with unset
     * before set; a result holding only e sorts before one holding only success, since the success
     * presence test decides first.
     */
    public int compareTo(Object o) {
        CancelPinCodeResult other = (CancelPinCodeResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetE()) {
            lastComparison = this.e.compareTo(other.e);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * When neither has success, equality rests on e: both unset gives true, both set compares the
     * exceptions. When both have success, only the success values are compared and e is not
     * examined. A mismatch in success presence, null, or another type yields false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CancelPinCodeResult) {
            CancelPinCodeResult other = (CancelPinCodeResult) that;
            boolean thisPresentSuccess = isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentE = isSetE();
                boolean thatPresentE = other.isSetE();
                if (!thisPresentE && !thatPresentE) {
                    return true;
                }
                if (thisPresentE && thatPresentE) {
                    return this.e.equals(other.e);
                }
            } else if (thisPresentSuccess && thatPresentSuccess) {
                return this.success.equals(other.success);
            }
        }
        return false;
    }

    public void read(TProtocol iprot) throws TException {
        // Dispatches to the scheme matching the protocol, so the same call reads either encoding.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public String toString() {
        // Lists success then e, each as its own string form or the text null when unset.
        StringBuilder sb = LogBuilder.newBuilder("cancelPinCode_result(", "success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.e == null) {
            sb.append("null");
        } else {
            sb.append(this.e);
        }
        sb.append(")");
        return sb.toString();
    }

    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Field lookup, presence, access, copy and clear all delegate to ThriftStructSupport with this
     * struct or its field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(CancelPinCodeResultFields.class, fieldId);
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
