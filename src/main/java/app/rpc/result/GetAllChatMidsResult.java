/*
 * Holds the reply to a getAllChatMids call as a Thrift struct with two optional struct fields: a
 * success payload under id 0 and an error under id 1. It converts itself to and from a Thrift
 * protocol. read and write look up a factory in SCHEMES keyed by the protocol's scheme class. A
 * standard protocol therefore goes through StandardScheme, which writes tagged field headers, and
 * a tuple protocol goes through TupleScheme, which writes a presence bit set followed by bare
 * values. A field counts as set exactly when it is non-null, and equals, compareTo and both
 * schemes all rely on that rule.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class GetAllChatMidsResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct descriptor passed to writeStructBegin; it carries only the struct name, which
     * protocols that record names put on the wire.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getAllChatMids_result");
    /**
     * Type byte 12 is Thrift's struct type and id 0 is the slot Thrift uses for a method's return
     * value; readers match an incoming field on both id and type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    /**
     * The error field is also struct-typed and is written whenever it is non-null, whether or not
     * success is also set.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Maps a scheme class to the factory that builds a scheme for it; the static block fills it,
     * and read and write consult it on every call.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA;
    /**
     * Null means not set: write leaves the field out, and read only assigns it when a matching
     * field arrives.
     */
    public GetAllChatMidsResponse success;
    public ErrorInfo e;

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        // The tag parameter is an unused marker.
        public StandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            prot.writeStructBegin(GetAllChatMidsResult.STRUCT_DESC);
            // A null field is left out of the stream entirely, so a reader sees no header for it
            // and leaves its own copy null.
            if (getAllChatMidsResult.success != null) {
                prot.writeFieldBegin(GetAllChatMidsResult.SUCCESS_FIELD_DESC);
                getAllChatMidsResult.success.write(prot);
                prot.writeFieldEnd();
            }
            if (getAllChatMidsResult.e != null) {
                prot.writeFieldBegin(GetAllChatMidsResult.E_FIELD_DESC);
                getAllChatMidsResult.e.write(prot);
                prot.writeFieldEnd();
            }
            // The stop marker is what the reader's loop waits for; without it a reader would run
            // on into whatever bytes follow the struct.
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            prot.readStructBegin();
            // Field headers are read until one has the stop type 0; dispatch is by id, so the
            // fields may arrive in any order.
            while (true) {
                TField field = prot.readFieldBegin();
                if (field.type == (byte) 0) {
                    break;
                }
                switch (field.id) {
                    case (short) 0:
                        // A field with the expected id but an unexpected type is skipped rather
                        // than read, so this field stays null and the stream stays aligned on the
                        // next header; Integer.MAX_VALUE leaves the nesting depth of the skipped
                        // value unlimited.
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh object is made each time, so if id 0 arrives twice the later
                        // value replaces the earlier one.
                        getAllChatMidsResult.success = new GetAllChatMidsResponse();
                        getAllChatMidsResult.success.read(prot);
                        break;
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        getAllChatMidsResult.e = new ErrorInfo();
                        getAllChatMidsResult.e.read(prot);
                        break;
                    // Unknown ids are skipped, so data written with extra fields still reads, and
                    // those fields are dropped.
                    default:
                        TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
            prot.readStructEnd();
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
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
            // Bit 0 marks success and bit 1 marks e. For example, with only e set the bits are
            // {1}: the reader skips success and reads one ErrorInfo.
            BitSet bitSet = new BitSet();
            if (getAllChatMidsResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getAllChatMidsResult.isSetE()) {
                bitSet.set(1);
            }
            // The tuple encoding has no field headers, so the values follow the two presence bits
            // in a fixed order, success then e, and writer and reader must share exactly this
            // layout.
            tuple.writeBitSet(bitSet, 2);
            if (getAllChatMidsResult.isSetSuccess()) {
                getAllChatMidsResult.success.write(tuple);
            }
            if (getAllChatMidsResult.isSetE()) {
                getAllChatMidsResult.e.write(tuple);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetAllChatMidsResult getAllChatMidsResult = (GetAllChatMidsResult) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
            // Reads the same two-bit width the writer used; reading the values in any other order
            // would misparse the stream.
            BitSet incoming = tuple.readBitSet(2);
            if (incoming.get(0)) {
                getAllChatMidsResult.success = new GetAllChatMidsResponse();
                getAllChatMidsResult.success.read(tuple);
            }
            if (incoming.get(1)) {
                getAllChatMidsResult.e = new ErrorInfo();
                getAllChatMidsResult.e.read(tuple);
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

    /**
     * Field2 lists the struct's field ids and names; it keys METADATA and is the enum class handed
     * to fieldForId.
     */
    public static enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Filled by the enum's static block from each constant's fieldName, so "e" maps to E and
         * "success" maps to SUCCESS.
         */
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
        // Thrift protocols report StandardScheme.class as their scheme unless they are tuple
        // protocols, so these two entries cover both encodings read and write can meet.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(Field2.class);
        // Requirement byte 3 is Thrift's default requirement; success records its concrete class
        // through StructMetaData, while e records only that it is a struct.
        enumMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, GetAllChatMidsResponse.class)));
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA = Collections.unmodifiableMap(enumMap);
        // Registers the metadata in FieldMetaData's global map under this class, so code holding
        // only the class can look up its fields.
        FieldMetaData.addStructMetaDataMap(GetAllChatMidsResult.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        GetAllChatMidsResult other = (GetAllChatMidsResult) o;
        int compareTo;
        if (!GetAllChatMidsResult.class.equals(other.getClass())) {
            compareTo = GetAllChatMidsResult.class.getName().compareTo(GetAllChatMidsResult.class.getName());
        } else {
            // Presence is compared first, and Boolean false sorts before true: if this lacks
            // success and other has it, the result is -1. Values are compared only when presence
            // matches, success before e.
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (compareTo == 0) {
                if (isSetSuccess()) {
                    compareTo = success.compareTo(other.success);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
                if (compareTo == 0) {
                    if (isSetE()) {
                        // When both errors are set, their comparison decides the order; when
                        // neither is set, the instances compare equal.
                        return e.compareTo(other.e);
                    }
                    compareTo = 0;
                }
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
        if (o instanceof GetAllChatMidsResult) {
            GetAllChatMidsResult other = (GetAllChatMidsResult) o;
            // Presence must match field by field before values are compared. If both lack success
            // and both have e, e.equals decides; if only one has e, the result is false.
            boolean thisHasSuccess = isSetSuccess();
            boolean otherHasSuccess = other.isSetSuccess();
            if (!thisHasSuccess && !otherHasSuccess) {
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    equal = true;
                } else if (thisHasE && otherHasE) {
                    return this.e.equals(other.e);
                }
            } else if (thisHasSuccess && otherHasSuccess) {
                if (this.success.equals(other.success)) {
                    // Once the success values match, e is checked the same way: both unset, or
                    // both set and equal.
                    equal = isSetE() ? other.isSetE() && this.e.equals(other.e) : !other.isSetE();
                }
            }
        }
        return equal;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Each call builds a new scheme from the factory; a protocol whose scheme class is not in
        // SCHEMES gets null from the map, and the call fails with NullPointerException.
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    public String toString() {
        // Unset fields print as "null" and set ones use their own toString, giving the form
        // getAllChatMids_result(success:..., e:...).
        StringBuilder stringBuilder = new StringBuilder("getAllChatMids_result(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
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
        // whatever the fields hold.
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
