/*
 * Models an empty response body for cancelling a pin code: the struct has no fields, so neither
 * encoding carries field data. The standard scheme reads by skipping every incoming field until
 * the stop marker, and writes through LogBuilder.writeEmptyStruct. The tuple scheme reads and
 * writes nothing. read and write still pick a scheme from STANDARD_SCHEMES by the protocol's
 * scheme class; the static block fills that map and registers empty metadata.
 */
package app.auth.rpc2;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

public class CancelPinCodeResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("CancelPinCodeResponse");
    /**
     * Both scheme entries are needed because read and write look up by the protocol's scheme
     * class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<CancelPinCodeResponseFields, FieldMetaData> metaDataMap;

    /**
     * The enum declares no constants, so the loop below never runs and BY_NAME stays empty; its
     * accessor methods have no instance to be called on.
     */
    public enum CancelPinCodeResponseFields implements TFieldIdEnum {
        ;
        
        public static final Map<String, CancelPinCodeResponseFields> BY_NAME;

        static {
            BY_NAME = new HashMap();
            Iterator it = EnumSet.allOf(CancelPinCodeResponseFields.class).iterator();
            while (it.hasNext()) {
                CancelPinCodeResponseFields fields = (CancelPinCodeResponseFields) it.next();
                BY_NAME.put(null, fields);
            }
        }

        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    public static class CancelPinCodeResponseStandardScheme extends StandardScheme {
        public CancelPinCodeResponseStandardScheme() {
        }

        public void read(TProtocol iprot, TBase struct) throws TException {
            CancelPinCodeResponse response = (CancelPinCodeResponse) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // On the stop marker the struct end is consumed and the method returns, the loop's
                // only normal exit.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    // getClass throws NullPointerException here if a null struct was passed in.
                    response.getClass();
                    return;
                }
                // Any field, whatever its id, is skipped with its full nested content, so a peer
                // that sends fields in this response can still be read.
                TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, TBase struct) throws TException {
            CancelPinCodeResponse response = (CancelPinCodeResponse) struct;
            // Dereferencing response first makes a null struct fail before writing.
            response.getClass();
            // Hands the writing of the empty struct to LogBuilder.writeEmptyStruct, passing this
            // struct's descriptor.
            LogBuilder.writeEmptyStruct(oprot, CancelPinCodeResponse.STRUCT_DESC);
        }
    }

    public static class CancelPinCodeResponseStandardSchemeFactory implements SchemeFactory {
        public CancelPinCodeResponseStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CancelPinCodeResponseStandardScheme();
        }
    }

    public static class CancelPinCodeResponseTupleScheme extends TupleScheme {
        public CancelPinCodeResponseTupleScheme() {
        }

        /**
         * With no fields there is no bitset and no data, so the tuple form writes nothing; its
         * reader likewise consumes nothing from the stream.
         */
        public void write(TProtocol prot, TBase struct) throws TException {
            CancelPinCodeResponse response = (CancelPinCodeResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        public void read(TProtocol prot, TBase struct) throws TException {
            CancelPinCodeResponse response = (CancelPinCodeResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public static class CancelPinCodeResponseTupleSchemeFactory implements SchemeFactory {
        public CancelPinCodeResponseTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new CancelPinCodeResponseTupleScheme();
        }
    }

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new CancelPinCodeResponseStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new CancelPinCodeResponseTupleSchemeFactory());
        // The metadata map comes from LogBuilder.emptyMetaDataMap for the constant-free field
        // enum, then is registered with Thrift under this class.
        metaDataMap = LogBuilder.emptyMetaDataMap(CancelPinCodeResponseFields.class);
        FieldMetaData.addStructMetaDataMap(CancelPinCodeResponse.class, metaDataMap);
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(Object other) {
        CancelPinCodeResponse otherResponse = (CancelPinCodeResponse) other;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public void read(TProtocol iprot) throws TException {
        // Dispatches to the standard or tuple scheme matching the protocol.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public String toString() {
        // A fixed string, since there are no fields to print.
        return "CancelPinCodeResponse()";
    }

    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Generic field operations delegate to ThriftStructSupport; with no field constants there is
     * nothing for them to name.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(CancelPinCodeResponseFields.class, fieldId);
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
