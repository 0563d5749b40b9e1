/*
 * Carries the outcome of an unblockRecommendation call, which holds only an optional ErrorInfo
 * under field id 1, and converts it to and from Thrift protocols. read and write fetch a
 * StandardScheme or TupleScheme through the static schemes map, keyed by the protocol's scheme
 * class and filled by the static initializer. A null exception means the result holds no error,
 * and every method here tests presence by that null check.
 */
package app.rpc.result;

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

public class UnblockRecommendationResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("unblockRecommendation_result");
    /**
     * Type 12 is Thrift's STRUCT; this is the only field, and there is no id 0.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Null means no error was returned; both schemes then write no field at all.
     */
    public ErrorInfo exception;
    public static final Map<Fields, FieldMetaData> metaDataMap;

    public UnblockRecommendationResult() {
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public int compareTo(Object o) {
        UnblockRecommendationResult other = (UnblockRecommendationResult)o;
        if(!UnblockRecommendationResult.class.equals(other.getClass())) {
            return UnblockRecommendationResult.class.getName().compareTo(UnblockRecommendationResult.class.getName());
        } else {
            int lastComparison = 0;
            // A result with no exception sorts before one with an exception, since Boolean false
            // compares below true.
            lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetException()) {
                    // Reached only when both sides hold an exception, so other.exception is
                    // non-null and ErrorInfo's ordering decides.
                    return this.exception.compareTo(other.exception);
                }

                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        } else if(that instanceof UnblockRecommendationResult) {
            UnblockRecommendationResult other = (UnblockRecommendationResult)that;
            // Both absent gives true, both present defers to ErrorInfo.equals, and one-sided
            // presence gives false.
            boolean this_present_exception = this.isSetException();
            boolean that_present_exception = other.isSetException();
            if(!this_present_exception && !that_present_exception) {
                return true;
            }
            if(this_present_exception && that_present_exception) {
                return this.exception.equals(other.exception);
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Throws NullPointerException when the protocol's scheme class is not one of the two
        // registered keys.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // A result with no error prints as unblockRecommendation_result(e:null).
        StringBuilder sb = new StringBuilder("unblockRecommendation_result(");
        sb.append("e:");
        if(this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }

        sb.append(")");
        return sb.toString();
    }

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Only field e is described; the read-only map is registered with FieldMetaData under this
        // class.
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UnblockRecommendationResult.class, metaDataMap);
    }

    public static enum Fields implements TFieldIdEnum {
        /**
         * The single constant; fieldForId and byName resolve only id 1 and the name "e".
         */
        E((short)1, "e");

        /**
         * Filled in the static block below once the constant exists; any name other than "e" gives
         * null.
         */
        public static final Map<String, Fields> byName = new HashMap<String, Fields>();
        public final short thriftId;
        public final String fieldName;

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for(Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }

        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase tbase) throws TException {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            iprot.writeStructBegin(STRUCT_DESC);
            // With no exception the struct is just a stop marker, which a reader decodes back to a
            // null exception.
            if(struct.exception != null) {
                iprot.writeFieldBegin(E_FIELD_DESC);
                struct.exception.write(iprot);
                iprot.writeFieldEnd();
            }

            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            iprot.readStructBegin();

            // Reads headers until the STOP type 0; a repeated field 1 replaces the ErrorInfo read
            // before it.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                        } else {
                            // A field 1 of another type is skipped, keeping the exception as it
                            // was.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Every other id is skipped whole so the stream stays aligned for the next
                        // header.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }

                iprot.readFieldEnd();
            }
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

    /**
     * Writes no field ids or stop marker; both ends depend on the bitset width of 1 and the single
     * field that may follow.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase tbase) throws TException {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if(struct.isSetException()) {
                optionals.set(0);
            }

            // One bit is enough for the one field; a null exception writes only the empty bitset.
            oprot.writeBitSet(optionals, 1);
            if(struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        @Override
        public void read(TProtocol prot, TBase tbase) throws TException {
            UnblockRecommendationResult struct = (UnblockRecommendationResult)tbase;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width must match the writer's 1, since the bit decides whether an ErrorInfo
            // follows.
            BitSet incoming = iprot.readBitSet(1);
            // A clear bit leaves the exception untouched, so a reused instance keeps whatever it
            // held.
            if(incoming.get(0)) {
                struct.exception = new ErrorInfo();
                struct.exception.read(iprot);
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
     * This and the following methods hand the work to ThriftStructSupport with this struct's
     * Fields enum or the instance itself.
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
