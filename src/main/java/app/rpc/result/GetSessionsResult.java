/*
 * Holds the outcome of a getSessions call as one of two values, a list of Session2 records or an
 * ErrorInfo, and converts it to and from Thrift protocols. read and write look up a scheme factory
 * in the static schemes map by the protocol's scheme class, and the chosen StandardScheme or
 * TupleScheme moves the fields, so the static initializer must fill that map before any call. A
 * field counts as present exactly when its reference is non-null, and compareTo, equals, toString
 * and both schemes all use that test. The field metadata is registered with FieldMetaData under
 * this class when the class loads.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetSessionsResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getSessions_result");

    /**
     * Type 15 is Thrift's LIST and type 12 is STRUCT; the standard reader accepts field 0 only as
     * a list and field 1 only as a struct.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)15, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(); if a protocol reports a class
     * other than the two keys put here, get returns null and read or write throws
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    /**
     * Null means unset; an empty list still counts as set and is written as a zero-length list.
     */
    public List<Session2> success;
    public ErrorInfo exception;

    @Override
    public int compareTo(Object o) {
        GetSessionsResult other = (GetSessionsResult)o;
        if(!GetSessionsResult.class.equals(other.getClass())) {
            return GetSessionsResult.class.getName().compareTo(GetSessionsResult.class.getName());
        }
        // Unset sorts before set because Boolean false compares below true; for example, this with
        // success set against other without it gives 1.
        int lastComparison = Boolean.valueOf(this.isSetSuccess()).compareTo(other.isSetSuccess());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isSetSuccess()) {
            // Reached only when both flags matched and this one is set, so both lists are
            // non-null.
            lastComparison = TBaseHelper.compareTo(this.success, other.success);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSetException()).compareTo(other.isSetException());
        if(lastComparison != 0) {
            return lastComparison;
        }
        if(this.isSetException()) {
            // As with success, a flag match with this exception set guarantees other.exception is
            // non-null.
            lastComparison = this.exception.compareTo(other.exception);
            if(lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if(that == null) {
            return false;
        }
        if(that instanceof GetSessionsResult) {
            GetSessionsResult other = (GetSessionsResult)that;
            boolean this_present_success = this.isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            // Passes when both lists are unset, or both are set and equal; presence on one side
            // only returns false.
            if(this_present_success || that_present_success) {
                if(!this_present_success || !that_present_success || !this.success.equals(other.success)) {
                    return false;
                }
            }

            boolean this_present_exception = this.isSetException();
            boolean that_present_exception = other.isSetException();
            // Once success has matched, exception presence decides: both absent gives true, both
            // present defers to ErrorInfo.equals, and one-sided presence falls through to false.
            if(!this_present_exception && !that_present_exception) {
                return true;
            }
            if(this_present_exception && that_present_exception) {
                return this.exception.equals(other.exception);
            }
        }
        return false;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The factory creates a new scheme object on each call, so schemes hold no state between
        // messages.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getSessions_result(");
        sb.append("success:");
        if(this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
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

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        /**
         * Filled by the static block below, which runs only after both constants are built, so
         * "success" and "e" both resolve; any other name gives null.
         */
        public static final Map<String, Fields> byName = new HashMap<String, Fields>();
        public final short thriftId;
        public final String fieldName;

        static {
            for(Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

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
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {}

        @Override
        public void write(TProtocol oprot, TBase tbase) throws TException {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            oprot.writeStructBegin(GetSessionsResult.STRUCT_DESC);
            // Null fields are left out entirely, so a reader sees only the fields that were
            // non-null here.
            if(struct.success != null) {
                oprot.writeFieldBegin(GetSessionsResult.SUCCESS_FIELD_DESC);
                // The list header carries element type 12 and the count, then each Session2 writes
                // itself; a null element throws NullPointerException at element.write.
                oprot.writeListBegin(new TList((byte)12, struct.success.size()));
                for(Session2 element : struct.success) {
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if(struct.exception != null) {
                oprot.writeFieldBegin(GetSessionsResult.E_FIELD_DESC);
                struct.exception.write(oprot);
                oprot.writeFieldEnd();
            }

            // The stop marker is what ends the reader's field loop, so it must follow the last
            // field.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            iprot.readStructBegin();

            // Reads field headers until the STOP type 0; fields may arrive in any order, and a
            // repeated id overwrites the value read earlier.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch(schemeField.id) {
                    case 0:
                        // A field with id 0 but another type is skipped rather than rejected,
                        // leaving success as it was.
                        if(schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // Capacity comes from the count on the wire; a negative count makes
                            // the ArrayList constructor throw IllegalArgumentException.
                            struct.success = new ArrayList<>(list.size);

                            // Each Session2 reads its own struct from the same stream, so all
                            // elements must be consumed before readListEnd.
                            for(int i = 0; i < list.size; ++i) {
                                Session2 element = new Session2();
                                element.read(iprot);
                                struct.success.add(element);
                            }

                            iprot.readListEnd();
                            break;
                        }

                        // Skipping consumes the whole value of the given type, with a nesting
                        // limit of Integer.MAX_VALUE, so the next field header lines up.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 1:
                        if(schemeField.type == 12) {
                            struct.exception = new ErrorInfo();
                            struct.exception.read(iprot);
                            break;
                        }

                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        // Ids other than 0 and 1 are skipped the same way, so extra fields do not
                        // break decoding.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);

                }

                // Called after every field, skipped ones included, to close the field before the
                // next header.
                iprot.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {}

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {}

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Writes no field ids, types or stop marker, so writer and reader must agree on field order
     * and on the bitset width of 2.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {}

        @Override
        public void write(TProtocol prot, TBase tbase) throws TException {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 marks success and bit 1 marks exception; for example, success set with
            // exception null writes bitset {0}, then the count and the sessions, and nothing for
            // e.
            BitSet optionals = new BitSet();
            if(struct.isSetSuccess()) {
                optionals.set(0);
            }

            if(struct.isSetException()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if(struct.isSetSuccess()) {
                // The list goes out as a bare i32 count with no element-type byte, unlike the
                // standard scheme's list header.
                oprot.writeI32(struct.success.size());

                for(Session2 element : struct.success) {
                    element.write(oprot);
                }
            }

            if(struct.isSetException()) {
                struct.exception.write(oprot);
            }

        }

        @Override
        public void read(TProtocol prot, TBase tbase) throws TException {
            GetSessionsResult struct = (GetSessionsResult)tbase;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The same 2 bits the writer emitted must be read first, because they decide which
            // values follow.
            BitSet incoming = iprot.readBitSet(2);
            // A field whose bit is clear is not touched, so reading into a reused instance keeps
            // its earlier value for that field.
            if(incoming.get(0)) {
                int size = iprot.readI32();
                struct.success = new ArrayList<>(size);

                for(int i = 0; i < size; ++i) {
                    Session2 element = new Session2();
                    element.read(iprot);
                    struct.success.add(element);
                }
            }

            if(incoming.get(1)) {
                struct.exception = new ErrorInfo();
                struct.exception.read(iprot);
            }

        }
    }

    static {
        // Keys are the library's base scheme classes, which is what getScheme() on a protocol
        // returns for the lookup in read and write.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(GetSessionsResult.Fields.class);
        // Describes success as a list of Session2 structs and e as a struct; the map is wrapped
        // read-only before addStructMetaDataMap registers it for this class.
        tmpMap.put(GetSessionsResult.Fields.SUCCESS, new FieldMetaData("success", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, Session2.class))));
        tmpMap.put(GetSessionsResult.Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetSessionsResult.class, metaDataMap);
    }

    /**
     * This and the following methods hand the work to ThriftStructSupport, passing either this
     * struct's Fields enum or the instance itself.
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
