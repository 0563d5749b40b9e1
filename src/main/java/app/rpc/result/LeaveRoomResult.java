/*
 * Holds the reply of a leaveRoom call. It has no field for a return value, only an optional
 * ErrorInfo under field id 1. read and write look up the protocol's scheme class in SCHEMES to
 * choose between the tagged standard scheme and the header-less tuple scheme; the static block
 * fills that map. Both schemes, equals, compareTo and toString treat e as present exactly when it
 * is non-null.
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

public class LeaveRoomResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC  = new TStruct("leaveRoom_result");
    /**
     * Id 1 with struct type 12; this is the only field descriptor, and read recognizes only this
     * id.
     */
    public static final TField E_FIELD_DESC  = new TField("e", (byte) 12, (short) 1);
    /**
     * Filled in the static block; read and write look entries up by the protocol's scheme class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES  = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null when no error was returned.
     */
    public ErrorInfo e;

    public enum Fields implements TFieldIdEnum {
        /**
         * The single constant, so byName ends up with one entry, "e".
         */
        E((short) 1, "e");
        
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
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

    public static class ResultStandardScheme extends StandardScheme {
        private ResultStandardScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            LeaveRoomResult result = (LeaveRoomResult) struct;
            prot.readStructBegin();
            while (true) {
                TField field = prot.readFieldBegin();
                if (field.type == (byte) 0) {
                    prot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Each id 1 struct gets a new ErrorInfo, so a repeated id keeps the last
                        // one.
                        result.e = new ErrorInfo();
                        result.e.read(prot);
                        break;
                    default:
                        TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Pairs with readFieldBegin for read and skipped fields alike.
                prot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            LeaveRoomResult leaveRoomResult = (LeaveRoomResult) struct;
            prot.writeStructBegin(LeaveRoomResult.STRUCT_DESC);
            if (leaveRoomResult.e != null) {
                prot.writeFieldBegin(LeaveRoomResult.E_FIELD_DESC);
                leaveRoomResult.e.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }
    }

    public static class ResultStandardSchemeFactory implements SchemeFactory {
        private ResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultStandardScheme();
        }
    }

    public static class ResultTupleScheme extends TupleScheme {
        private ResultTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            LeaveRoomResult leaveRoomResult = (LeaveRoomResult) struct;
            TTupleProtocol tupleProt = (TTupleProtocol) prot;
            BitSet bitSet = new BitSet();
            if (leaveRoomResult.isSetE()) {
                bitSet.set(0);
            }
            // The width 1 must match readBitSet(1) in read.
            tupleProt.writeBitSet(bitSet, 1);
            if (leaveRoomResult.isSetE()) {
                leaveRoomResult.e.write(tupleProt);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            LeaveRoomResult leaveRoomResult = (LeaveRoomResult) struct;
            TTupleProtocol tupleProt = (TTupleProtocol) prot;
            // Reads the 1-bit mask and, only if bit 0 is set, an ErrorInfo; otherwise e keeps its
            // current value.
            if (tupleProt.readBitSet(1).get(0)) {
                leaveRoomResult.e = new ErrorInfo();
                leaveRoomResult.e.read(tupleProt);
            }
        }
    }

    public static class ResultTupleSchemeFactory implements SchemeFactory {
        private ResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public int compareTo(Object obj) {
        LeaveRoomResult other = (LeaveRoomResult) obj;
        int compareTo;
        if (!getClass().equals(other.getClass())) {
            compareTo = getClass().getName().compareTo(other.getClass().getName());
        } else if ((compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()))) != 0) {
            return compareTo;
        } else {
            if (isSetE()) {
                // both have e, so their e values decide the order
                compareTo = this.e.compareTo(other.e);
            }
        }
        // Zero when neither side has e, or when both errors compare equal.
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof LeaveRoomResult)) {
            return false;
        }
        LeaveRoomResult other = (LeaveRoomResult) obj;
        boolean thisHasE = isSetE();
        boolean otherHasE = other.isSetE();
        if (thisHasE || otherHasE) {
            if (thisHasE && otherHasE) {
                return this.e.equals(other.e);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("leaveRoom_result(");
        stringBuilder.append("e:");
        if (this.e == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.e);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    static {
        // Both factories are stored during class initialization, before any instance is read or
        // written.
        SCHEMES.put(StandardScheme.class, new ResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new ResultTupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default; e records only the struct type code, not a
        // class.
        enumMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the metadata under LeaveRoomResult so generic Thrift code can find it by
        // class.
        FieldMetaData.addStructMetaDataMap(LeaveRoomResult.class, metaDataMap);
    }

    /**
     * This and the following accessors, copy and clear delegate to ThriftStructSupport with this
     * instance or the Fields enum class.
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
