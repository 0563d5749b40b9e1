/*
 * Carries the reply of a getContacts call as a Thrift struct. The reply holds either a list of
 * Contact under field id 0 or an ErrorInfo under id 1, and each is null when absent. read and
 * write pick a scheme through METADATA_MAP by the protocol's scheme class. The standard scheme
 * tags each field with id and type and frames the list with a typed header. The tuple scheme
 * instead prefixes a presence bitset and writes the list as a bare count followed by its elements.
 * The static block registers both factories and the field metadata, including that the list holds
 * Contact structs.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import app.util.LogBuilder;
import org.apache.thrift.TException;

public class GetContactsResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getContacts_result");
    /**
     * Type 15 is Thrift's list type. The standard read accepts field 0 only with this type and
     * skips it otherwise.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 15, (short) 0);
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> METADATA_MAP = new HashMap<>();
    public static final Map<Field, FieldMetaData> metaDataMap;
    public ErrorInfo exception;
    /**
     * Null means absent. An empty list counts as present and is written as a zero-length list.
     */
    public List<Contact> success;

    /**
     * Maps ids 0 and 1 to their wire names. BY_NAME gives the reverse lookup from name to
     * constant.
     */
    public enum Field implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field> BY_NAME;
        public final String _fieldName;
        public final short _thriftId;

        static {
            BY_NAME = new HashMap<>();
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                BY_NAME.put(field._fieldName, field);
            }
        }

        private Field(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Loops over field headers until the STOP type 0. A matching id and type is decoded,
            // and any other field is skipped, so extra fields from a sender do not break the read.
            GetContactsResult struct = (GetContactsResult) base;
            iprot.readStructBegin();
            while (true) {
                TField f = iprot.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                short s = f.id;
                if (s != 0) {
                    if (s != 1) {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        struct.exception = new ErrorInfo();
                        struct.exception.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 15) {
                    // The list header supplies the element count. That count presizes the
                    // ArrayList and bounds the loop, and each of the list.size elements is decoded
                    // as a fresh Contact.
                    TList list = iprot.readListBegin();
                    struct.success = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        Contact contact = new Contact();
                        contact.read(iprot);
                        struct.success.add(contact);
                    }
                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            // Writes only non-null fields. For example, a list of two contacts writes field header
            // 0, a list header of struct type with size 2, the two Contact bodies and the list
            // end, then the exception if present, then the stop marker.
            GetContactsResult struct = (GetContactsResult) base;
            oprot.writeStructBegin(GetContactsResult.STRUCT_DESC);
            if (struct.success != null) {
                oprot.writeFieldBegin(GetContactsResult.SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, struct.success.size()));
                for (Contact contact : struct.success) {
                    contact.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (struct.exception != null) {
                oprot.writeFieldBegin(GetContactsResult.EXCEPTION_FIELD_DESC);
                struct.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static {
        // Registers both schemes, then metadata. The nested ListMetaData records the element type
        // as struct Contact, and the unmodifiable map is registered with FieldMetaData under this
        // class.
        METADATA_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        METADATA_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        Map<Field, FieldMetaData> tmpMap = new EnumMap<>(Field.class);
        tmpMap.put(Field.SUCCESS, new FieldMetaData("success", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, Contact.class))));
        tmpMap.put(Field.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetContactsResult.class, metaDataMap);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    /**
     * Presence is compared before value for each field in id order, so a missing list sorts before
     * a present one. The lists themselves are compared through TBaseHelper.compareTo, and the
     * ErrorInfo values are compared only when the lists tie.
     */
    @Override
    public int compareTo(Object o) {
        GetContactsResult other = (GetContactsResult) o;
        if (!GetContactsResult.class.equals(other.getClass())) {
            return GetContactsResult.class.getName().compareTo(GetContactsResult.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            int lastComparison2 = TBaseHelper.compareTo(this.success, other.success);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        int lastComparison3 = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetException()) {
            int lastComparison4 = this.exception.compareTo(other.exception);
            if (lastComparison4 != 0) {
                return lastComparison4;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Looks up the factory for the protocol's scheme class; an unregistered class makes the
        // lookup return null.
        METADATA_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            // Unlike the standard scheme, the tuple list has no typed header. Only an i32 count
            // precedes the elements, so the element type is implied by the shared schema. Example:
            // three contacts and no error writes bits {0}, then the count 3, then three Contact
            // bodies.
            GetContactsResult struct = (GetContactsResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // marks which optional fields follow
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetException()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                oprot.writeI32(struct.success.size());
                for (Contact contact : struct.success) {
                    contact.write(oprot);
                }
            }
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            // Reads in the same order the tuple write used. The count comes from the stream, and a
            // negative count makes the ArrayList constructor throw IllegalArgumentException before
            // any element is read.
            GetContactsResult struct = (GetContactsResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                int size = iprot.readI32();
                struct.success = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    Contact contact = new Contact();
                    contact.read(iprot);
                    struct.success.add(contact);
                }
            }
            // A clear bit leaves the field's current value untouched rather than nulling it.
            if (incoming.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                struct.exception = errorInfo;
                errorInfo.read(iprot);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so the contacts appear in brackets, separated
        // by commas. Null fields print as the text null.
        StringBuilder sb = LogBuilder.startBuilder("getContacts_result(", "success:");
        List<Contact> list = this.success;
        if (list == null) {
            sb.append("null");
        } else {
            sb.append(list);
        }
        sb.append(", ");
        sb.append("e:");
        ErrorInfo errorInfo = this.exception;
        if (errorInfo == null) {
            sb.append("null");
        } else {
            sb.append(errorInfo);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetContactsResult)) {
            return false;
        }
        GetContactsResult p = (GetContactsResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = p.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!this_present_success || !that_present_success || !this.success.equals(p.success)) {
                return false;
            }
        }
        boolean this_present_exception = isSetException();
        boolean that_present_exception = p.isSetException();
        if (this_present_exception || that_present_exception) {
            if (this_present_exception && that_present_exception) {
                return this.exception.equals(p.exception);
            }
            return false;
        }
        return true;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Dispatches through the same scheme map as read.
        METADATA_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * This and the following TBase members delegate to ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field.class, fieldId);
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
