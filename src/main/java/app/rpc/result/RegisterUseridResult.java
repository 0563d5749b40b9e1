/*
 * Holds the outcome of a registerUserid call, a boolean success or an ErrorInfo, and converts it
 * to and from Thrift protocols. read and write pick a StandardScheme or TupleScheme through the
 * static schemes map, keyed by the protocol's scheme class and filled by the static initializer.
 * Because success is a primitive with no null state, whether it is set lives in bit 0 of
 * issetBitfield; both readers set that bit when they decode the value, and both writers consult
 * it. The exception counts as set when it is non-null.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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

public class RegisterUseridResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("registerUserid_result");
    /**
     * Type 2 is Thrift's BOOL and 12 is STRUCT; the standard reader checks these before accepting
     * fields 0 and 1.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Defaults to false, which alone cannot tell an unset result from one read as false;
     * isSetSuccess answers that.
     */
    public boolean success;
    public ErrorInfo exception;
    // bit 0 records whether success was set
    public byte issetBitfield = 0;
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * A new instance starts with no bits set and a null exception, so both schemes would write
     * neither field.
     */
    public RegisterUseridResult() {
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    public boolean isSetSuccess() {
        // Tests bit 0 of issetBitfield; only the two readers in this file set it.
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    @Override
    public int compareTo(Object o) {
        RegisterUseridResult other = (RegisterUseridResult)o;
        if(!RegisterUseridResult.class.equals(other.getClass())) {
            // Instances of different classes, such as a subclass, are ordered by class name.
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Unset sorts before set, since Boolean false compares below true.
            lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetSuccess()) {
                    // Compares the booleans only when both are set; two unset results skip this
                    // and tie on success.
                    lastComparison = TBaseHelper.compareTo(this.success, other.success);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetException()) {
                        lastComparison = this.exception.compareTo(other.exception);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        } else if(that instanceof RegisterUseridResult) {
            RegisterUseridResult other = (RegisterUseridResult)that;
            // Compares the raw boolean values only; the isset bit is not consulted here.
            if(this.success != other.success) {
                return false;
            }

            // Exception presence then decides: both absent gives true, both present defers to
            // ErrorInfo.equals, one present gives false.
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
        // Throws NullPointerException if the protocol's scheme class is not one of the two keys
        // registered below.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("registerUserid_result(");
        sb.append("success:");
        // Prints the raw boolean whether or not it was set, so an unset result shows
        // success:false.
        sb.append(this.success);
        sb.append(", ");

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
        // Must run before any read or write, since both look up their factory here.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Describes success as a plain bool and e as a struct; the read-only map is registered
        // with FieldMetaData for this class.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte)3, new FieldValueMetaData((byte)2)));
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RegisterUseridResult.class, metaDataMap);
    }

    public static enum Fields implements TFieldIdEnum {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        /**
         * Filled in the static block below, after both constants exist, so "success" and "e" map
         * to their constants; other names give null.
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
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            iprot.writeStructBegin(STRUCT_DESC);
            // Written only when the isset bit is on; for example, a value read as false is
            // written, while a fresh instance writes no field 0.
            if(struct.isSetSuccess()) {
                iprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                iprot.writeBool(struct.success);
                iprot.writeFieldEnd();
            }

            // The exception is omitted when null, so the struct may hold neither, one or both
            // fields.
            if(struct.exception != null) {
                iprot.writeFieldBegin(E_FIELD_DESC);
                struct.exception.write(iprot);
                iprot.writeFieldEnd();
            }

            // The stop marker ends the reader's field loop.
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            iprot.readStructBegin();

            // Reads headers until the STOP type 0; a repeated id overwrites the value decoded
            // before it.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch(schemeField.id) {
                    case 0:
                        if(schemeField.type == 2) {
                            struct.success = iprot.readBool();
                            // Records that success came off the wire, so a false value still
                            // counts as set and is written back out.
                            struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
                        } else {
                            // A field 0 of another type is skipped, leaving both the value and its
                            // bit unchanged.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        if(schemeField.type == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole so the next header lines up.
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
     * Sends no field ids or stop marker; both ends rely on the fixed order success then e and a
     * bitset of width 2.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase tbase) throws TException {
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 carries isSetSuccess and bit 1 isSetException; e.g. success set to true with
            // no exception writes bitset {0} then a single bool.
            BitSet optionals = new BitSet();
            if(struct.isSetSuccess()) {
                optionals.set(0);
            }

            if(struct.isSetException()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if(struct.isSetSuccess()) {
                oprot.writeBool(struct.success);
            }

            if(struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        @Override
        public void read(TProtocol prot, TBase tbase) throws TException {
            RegisterUseridResult struct = (RegisterUseridResult)tbase;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The bitset is read before any value because it decides which values follow.
            BitSet incoming = iprot.readBitSet(2);
            if(incoming.get(0)) {
                struct.success = iprot.readBool();
                // Sets the isset bit just as the standard reader does, so both schemes leave the
                // same state.
                struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
            }

            // A clear bit leaves the exception untouched, so a reused instance keeps its earlier
            // value.
            if(incoming.get(1)) {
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
