/*
 * Holds the result of a getAllContactIds call as a Thrift struct with two independent fields:
 * success (id 0), a list of strings, and e (id 1), an ErrorInfo. Either field may be null to mean
 * unset. read and write pick the standard or tuple encoder from SCHEME_FACTORIES by the protocol's
 * scheme class. The standard encoder writes each present field behind an id and type header and
 * skips unrecognised ones when reading, while the tuple encoder writes a two-bit presence mask and
 * then the bare values in field order. equals and compareTo check success first and e second, and
 * reflective access, deepCopy and clear delegate to ThriftStructSupport.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetAllContactIdsResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Header for the list field: type 15 is Thrift's list type, and id 0 is the id the standard
     * reader matches.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
    public static final TStruct STRUCT_DESC = new TStruct("getAllContactIds_result");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public ErrorInfo exception;
    /**
     * Null means unset; isSetSuccess, both schemes, equals and compareTo all test it against null.
     */
    public List<String> success;

    public enum Field2 implements TFieldIdEnum {
        /**
         * Declared in id order, which EnumMap and EnumSet follow when they iterate.
         */
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Fills byName from both constants, so success and e can be looked up by their wire
            // names.
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
        schemes.put(StandardScheme.class, new getAllContactIds_resultStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new getAllContactIds_resultTupleSchemeFactory(null));
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        // The list is described as type 15 with string elements (type 11) carrying the typedef
        // name MID; requirement 3 is Thrift's default requirement.
        tmpMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, "MID"))));
        tmpMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetAllContactIdsResult.class, metaDataMap);
        // Set after the metadata is registered; read and write need entries for both scheme
        // classes here.
        SCHEME_FACTORIES = schemes;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getAllContactIds_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.exception == null) {
            sb.append("null");
        } else {
            sb.append(this.exception);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns 0 for every instance, so equal instances always share a hash code regardless of
     * their list or exception.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares success before e, and for each field an unset value sorts before a set one because
     * Boolean false is less than true.
     */
    @Override
    public int compareTo(Object o) {
        GetAllContactIdsResult other = (GetAllContactIdsResult) o;
        int lastComparison;
        if (GetAllContactIdsResult.class.equals(other.getClass())) {
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                // TBaseHelper compares list sizes first and then the elements in order, so a
                // one-id list sorts before any two-id list.
                lastComparison = TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetException()) {
                // both exceptions are set here
                lastComparison = this.exception.compareTo(other.exception);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        } else if (GetAllContactIdsResult.class.getName().compareTo(GetAllContactIdsResult.class.getName()) < 0) {
            return -1;
        } else {
            if (GetAllContactIdsResult.class.getName().compareTo(GetAllContactIdsResult.class.getName()) > 0) {
                lastComparison = 1;
            } else {
                lastComparison = 0;
            }
            return lastComparison;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof GetAllContactIdsResult)) {
            return false;
        }
        GetAllContactIdsResult other = (GetAllContactIdsResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = other.isSetSuccess();
        // Returns false unless both lists are unset, or both are set and equal. For example, with
        // [a] here and null on the other side, the left side is true and the inner conjunction is
        // false.
        if ((this_present_success || that_present_success) && !(this_present_success && that_present_success && this.success.equals(other.success))) {
            return false;
        }
        boolean this_present_exception = isSetException();
        boolean that_present_exception = other.isSetException();
        // Once the lists match, two unset exceptions make the instances equal, and exactly one set
        // exception makes them unequal.
        if (!this_present_exception && !that_present_exception) {
            return true;
        }
        if (this_present_exception && that_present_exception) {
            return this.exception.equals(other.exception);
        }
        return false;
    }

    public static class getAllContactIds_resultTupleScheme extends TupleScheme {
        public getAllContactIds_resultTupleScheme(ConstructorMarker tag) {}

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for success and bit 1 for e. With only success set the mask is {0}, and
            // the reader then expects the list but no ErrorInfo.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetException()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                // The list is written as an I32 count followed by that many strings, with no
                // element-type header of the kind the standard scheme writes.
                oprot.writeI32(struct.success.size());
                for (String element : struct.success) {
                    oprot.writeString(element);
                }
            }
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width, 2, must match the writer's, and the values are consumed in the order they
            // were written: the list first, then the exception.
            BitSet incoming = iprot.readBitSet(2);
            int i = 0;
            if (incoming.get(0)) {
                int size = iprot.readI32();
                // The capacity comes straight from the count read off the wire; a negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                struct.success = new ArrayList<>(size);
                for (; i < size; i++) {
                    String element = iprot.readString();
                    struct.success.add(element);
                }
            }
            // A clear bit leaves the existing exception untouched rather than setting it to null.
            if (incoming.get(1)) {
                (struct.exception = new ErrorInfo()).read(iprot);
            }
        }
    }

    public static class getAllContactIds_resultTupleSchemeFactory implements SchemeFactory {
        public getAllContactIds_resultTupleSchemeFactory(ConstructorMarker tag) {}

        @Override
        public IScheme getScheme() {
            return new getAllContactIds_resultTupleScheme(null);
        }
    }

    public static class getAllContactIds_resultStandardScheme extends StandardScheme {
        public getAllContactIds_resultStandardScheme(ConstructorMarker tag) {}

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            prot.writeStructBegin(GetAllContactIdsResult.STRUCT_DESC);
            // Each field is written only when it is non-null, so an instance with neither field
            // set writes only the stop marker.
            if (struct.success != null) {
                prot.writeFieldBegin(GetAllContactIdsResult.SUCCESS_FIELD_DESC);
                // The list header records element type 11 (string) and the size, and the reader
                // uses that size as its loop bound.
                prot.writeListBegin(new TList((byte) 11, struct.success.size()));
                for (String element : struct.success) {
                    prot.writeString(element);
                }
                prot.writeListEnd();
                prot.writeFieldEnd();
            }
            if (struct.exception != null) {
                prot.writeFieldBegin(GetAllContactIdsResult.EXCEPTION_FIELD_DESC);
                struct.exception.write(prot);
                prot.writeFieldEnd();
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetAllContactIdsResult struct = (GetAllContactIdsResult) base;
            prot.readStructBegin();
            // Reads headers one by one until the stop marker, type 0, closes the struct.
            while (true) {
                TField field = prot.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    prot.readStructEnd();
                    return;
                }
                short id = field.id;
                // Dispatches by id, then by type: id 0 needs list type 15 and id 1 needs struct
                // type 12. Any mismatch or other id is skipped, so unknown or retyped fields do
                // not derail the stream.
                if (id != 0) {
                    if (id != 1) {
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        (struct.exception = new ErrorInfo()).read(prot);
                    } else {
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                    }
                } else if (type == 15) {
                    TList list = prot.readListBegin();
                    // Replaces any earlier list, so if id 0 repeats, only the last list read is
                    // kept.
                    struct.success = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        String element = prot.readString();
                        struct.success.add(element);
                    }
                    // The list is closed here and the field below it, in the reverse of the order
                    // they were opened.
                    prot.readListEnd();
                } else {
                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                }
                // Every field is closed whether it was read or skipped, so the next readFieldBegin
                // starts at a header.
                prot.readFieldEnd();
            }
        }
    }

    public static class getAllContactIds_resultStandardSchemeFactory implements SchemeFactory {
        public getAllContactIds_resultStandardSchemeFactory(ConstructorMarker tag) {}

        @Override
        public IScheme getScheme() {
            return new getAllContactIds_resultStandardScheme(null);
        }
    }

    /**
     * The reflective accessors and copy helpers forward this struct or its Field2 enum to
     * ThriftStructSupport.
     */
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
