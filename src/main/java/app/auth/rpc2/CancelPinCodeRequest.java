/*
 * Carries the auth session id for a cancel-pin-code request and serializes it with either Thrift
 * scheme. read and write choose a scheme through STANDARD_SCHEMES by the protocol's scheme class,
 * so the static block must fill that map and register metadata before use. The only field is a
 * string. It is written only when non-null and stays null when the input lacks it.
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

public class CancelPinCodeRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("CancelPinCodeRequest");
    /**
     * Field id 1 with type code 11, Thrift's STRING type; the reader accepts field 1 only with
     * this type.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    /**
     * Keyed by scheme class; read and write look up the factory here on every call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<CancelPinCodeRequestFields, FieldMetaData> metaDataMap;
    /**
     * Null marks the field unset; both schemes omit it in that case.
     */
    public String authSessionId;

    /**
     * Maps the one field's Thrift id to its name, with BY_NAME for lookup by name.
     */
    public enum CancelPinCodeRequestFields implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId");
        
        public static final Map<String, CancelPinCodeRequestFields> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Filled from every constant at enum initialization, giving the single entry
            // authSessionId.
            BY_NAME = new HashMap();
            Iterator it = EnumSet.allOf(CancelPinCodeRequestFields.class).iterator();
            while (it.hasNext()) {
                CancelPinCodeRequestFields fields = (CancelPinCodeRequestFields) it.next();
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        private CancelPinCodeRequestFields(short thriftFieldId, String fieldName) {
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

    public static class CancelPinCodeRequestStandardScheme extends StandardScheme {
        public CancelPinCodeRequestStandardScheme() {
        }

        public void read(TProtocol iprot, TBase struct) throws TException {
            CancelPinCodeRequest req = (CancelPinCodeRequest) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the STOP marker that ends the field list.
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // A field 1 of any other type is skipped, leaving authSessionId as it was.
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A repeated field 1 overwrites the earlier string.
                        req.authSessionId = iprot.readString();
                        break;
                    default:
                        // Unknown field ids are skipped with their full contents so the stream
                        // stays aligned.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // getClass throws NullPointerException here if the struct passed in was null and no
            // field dereferenced it earlier.
            req.getClass();
        }

        public void write(TProtocol oprot, TBase struct) throws TException {
            CancelPinCodeRequest req = (CancelPinCodeRequest) struct;
            // Dereferencing req first makes a null struct fail before any output is written.
            req.getClass();
            oprot.writeStructBegin(CancelPinCodeRequest.STRUCT_DESC);
            // An empty string is still non-null and is written; only null is left out.
            if (req.authSessionId != null) {
                oprot.writeFieldBegin(CancelPinCodeRequest.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(req.authSessionId);
                oprot.writeFieldEnd();
            }
            // The stop marker is always written so readers know the field list ended.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class CancelPinCodeRequestStandardSchemeFactory implements SchemeFactory {
        public CancelPinCodeRequestStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CancelPinCodeRequestStandardScheme();
        }
    }

    public static class CancelPinCodeRequestTupleScheme extends TupleScheme {
        public CancelPinCodeRequestTupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            // The flag and the later null check test the same condition, so bit 0 is set exactly
            // when the string follows.
            boolean hasAuthSessionId = false;
            CancelPinCodeRequest req = (CancelPinCodeRequest) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (req.authSessionId != null) {
                hasAuthSessionId = true;
            }
            if (hasAuthSessionId) {
                optionals.set(0);
            }
            // Width 1 bitset first, then the string; for example a set authSessionId writes bit 0
            // then the text, while null writes the bitset alone.
            oprot.writeBitSet(optionals, 1);
            if (req.authSessionId != null) {
                oprot.writeString(req.authSessionId);
            }
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            CancelPinCodeRequest req = (CancelPinCodeRequest) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the one-bit set and then the string only when bit 0 is on; otherwise the field
            // keeps its current value.
            if (iprot.readBitSet(1).get(0)) {
                req.authSessionId = iprot.readString();
            }
        }
    }

    public static class CancelPinCodeRequestTupleSchemeFactory implements SchemeFactory {
        public CancelPinCodeRequestTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CancelPinCodeRequestTupleScheme();
        }
    }

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new CancelPinCodeRequestStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new CancelPinCodeRequestTupleSchemeFactory());
        Map<CancelPinCodeRequestFields, FieldMetaData> tmpMap = new EnumMap(CancelPinCodeRequestFields.class);
        // Requirement 3 is Thrift's default requirement; the value is plain STRING metadata.
        tmpMap.put(CancelPinCodeRequestFields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CancelPinCodeRequest.class, metaDataMap);
    }

    public CancelPinCodeRequest() {
    }

    /**
     * Stores the given id as passed; null leaves the field unset.
     */
    public CancelPinCodeRequest(String authSessionId) {
        this();
        this.authSessionId = authSessionId;
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(Object other) {
        CancelPinCodeRequest otherRequest = (CancelPinCodeRequest) other;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public String toString() {
        // Prints the session id in full, or the text null when unset, inside the struct's name and
        // parentheses.
        StringBuilder sb = LogBuilder.newBuilder("CancelPinCodeRequest(", "authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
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
        return ThriftStructSupport.fieldForId(CancelPinCodeRequestFields.class, fieldId);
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
