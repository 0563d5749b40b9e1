/*
 * Holds the reply to a logoutSession call as a Thrift struct whose only field is an optional error
 * struct under id 1, with nothing at id 0. An instance with e null carries no data. read and write
 * pick StandardScheme or TupleScheme through SCHEMES, keyed by the protocol's scheme class. The
 * standard encoding writes a field header only when e is set. The tuple encoding writes a single
 * presence bit and then the error if that bit is on.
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
import org.apache.thrift.TException;

public class LogoutSessionResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("logoutSession_result");
    /**
     * Type byte 12 is Thrift's struct type; a reader accepts id 1 only with this type and skips it
     * otherwise.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA;
    /**
     * Null means no error was carried; write then emits an empty struct, and read leaves the field
     * null unless a matching field arrives.
     */
    public ErrorInfo e;

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        // The tag parameter is an unused marker.
        public StandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            TStruct structDesc = LogoutSessionResult.STRUCT_DESC;
            prot.writeStructBegin(LogoutSessionResult.STRUCT_DESC);
            // With e null, only the struct begin, the stop marker and the struct end are written.
            if (logoutSessionResult.e != null) {
                prot.writeFieldBegin(LogoutSessionResult.E_FIELD_DESC);
                logoutSessionResult.e.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            prot.readStructBegin();
            // Field headers are read until one has the stop type 0; on that marker the reader
            // closes the struct and returns.
            while (true) {
                TField field = prot.readFieldBegin();
                if (field.type == (byte) 0) {
                    prot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    // Id 1 with the struct type is the only field kept. A fresh ErrorInfo is read
                    // each time, so a repeated id 1 replaces the earlier value.
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        logoutSessionResult.e = new ErrorInfo();
                        logoutSessionResult.e.read(prot);
                        break;
                    // Any other id is skipped, so a stream that also carries a field 0 or newer
                    // fields still reads, and those fields are dropped.
                    default:
                        TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker tag) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
            BitSet bitSet = new BitSet();
            // Bit 0 is the only presence flag. An unset error writes the single bit off and
            // nothing else.
            if (logoutSessionResult.isSetE()) {
                bitSet.set(0);
            }
            // One bit is written because the struct has one optional field; the reader must ask
            // for the same one-bit width.
            tuple.writeBitSet(bitSet, 1);
            if (logoutSessionResult.isSetE()) {
                logoutSessionResult.e.write(tuple);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            LogoutSessionResult logoutSessionResult = (LogoutSessionResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
            // The bit set is read and checked in one step; when the bit is off, nothing more is
            // read and e keeps whatever value it had.
            if (tuple.readBitSet(1).get(0)) {
                logoutSessionResult.e = new ErrorInfo();
                logoutSessionResult.e.read(tuple);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    public static enum Field2 implements TFieldIdEnum {
        /**
         * E is the only constant, so byName ends up with the single entry "e" and METADATA with a
         * single key.
         */
        E((short) 1, "e");
        
        public static final Map<String, Field2> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short s, String str) {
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

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(Field2.class);
        // Byte 3 is Thrift's default requirement, and the error is recorded only as a struct type,
        // not by its class.
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA = Collections.unmodifiableMap(enumMap);
        // Registers the metadata in FieldMetaData's global map under this class, so lookups by
        // class find the single field.
        FieldMetaData.addStructMetaDataMap(LogoutSessionResult.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        LogoutSessionResult other = (LogoutSessionResult) o;
        int compareTo;
        if (!LogoutSessionResult.class.equals(other.getClass())) {
            // When the classes differ, order falls back to comparing class names.
            compareTo = LogoutSessionResult.class.getName().compareTo(other.getClass().getName());
        } else {
            // Presence decides first, with an instance that has no error ordering before one that
            // has one. For example, this unset and other set gives -1; both unset gives 0.
            compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
            if (compareTo == 0) {
                if (isSetE()) {
                    // With both errors set, ErrorInfo's own ordering is the result.
                    return e.compareTo(other.e);
                }
                compareTo = 0;
            }
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == null) {
            return false;
        }
        if (o instanceof LogoutSessionResult) {
            LogoutSessionResult other = (LogoutSessionResult) o;
            // Two instances are equal when neither has an error, or both have one and
            // ErrorInfo.equals agrees; one set and one unset gives false.
            boolean thisHasE = isSetE();
            boolean otherHasE = other.isSetE();
            if (!thisHasE && !otherHasE) {
                equal = true;
            } else if (thisHasE && otherHasE) {
                return this.e.equals(other.e);
            }
        }
        return equal;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Each call builds a new scheme from the factory registered for the protocol's scheme
        // class; a class missing from SCHEMES gives null and fails with NullPointerException.
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    public String toString() {
        // Prints "logoutSession_result(e:null)" when no error is set, otherwise the error's own
        // toString inside the parentheses.
        StringBuilder stringBuilder = new StringBuilder("logoutSession_result(");
        stringBuilder.append("e:");
        if (this.e == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.e);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public int hashCode() {
        // Returns the same value for every instance, which keeps hashCode consistent with equals
        // whether or not an error is set.
        return 0;
    }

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
