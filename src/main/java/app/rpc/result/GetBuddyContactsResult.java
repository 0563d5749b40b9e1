/*
 * Holds the outcome of a getBuddyContacts call as two optional parts: a list of Contact records
 * under field id 0 and an ErrorInfo under field id 1, where null means absent. read and write look
 * up the protocol's scheme class in the static schemes map and hand the work to a fresh standard
 * or tuple scheme. Both schemes walk the same two fields in the same order. The static initializer
 * must run before any read or write, because it fills that map and registers the field metadata
 * that the nested field enum's ids and names describe.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetBuddyContactsResult implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("getBuddyContacts_result");
    /**
     * Type 15 is Thrift's list type code and 12 its struct code; the short is the field id written
     * on the wire, so these must match the cases the standard reader switches on.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)15, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    /**
     * Keyed by the scheme class a protocol reports; filled once in the static initializer and
     * consulted by every read and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<GetBuddyContactsResultFields, FieldMetaData> metaDataMap;
    /**
     * Null means the field is absent; an empty list counts as present and is still written, with a
     * count of zero.
     */
    public List<Contact> success;
    /**
     * Sent and printed under the wire name e, not under this Java name.
     */
    public ErrorInfo error;

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared pairwise: a field set on only one side makes the objects unequal, and a
     * field unset on both sides counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        else if (!(o instanceof GetBuddyContactsResult)) {
            return false;
        } else {
            GetBuddyContactsResult other = (GetBuddyContactsResult)o;
            boolean success1 = isSetSuccess();
            boolean success2 = other.isSetSuccess();

            // If either side has a list, both must, and the lists must match element by element in
            // order; for example, an empty list against a null list gives false, because the set
            // flags differ.
            if (success1 || success2) {
                if (!(success1 && success2) || !success.equals(other.success)) {
                    return false;
                }
            }

            boolean error1 = isSetError();
            boolean error2 = other.isSetError();

            if (!error1 && !error2) {
                return true;
            } else if (error1 && error2) {
                return this.error.equals(other.error);
            }
            return false;
        }
    }

    public boolean isSetSuccess() {
        return success != null;
    }

    public boolean isSetError() {
        return error != null;
    }

    /**
     * Orders by success first, then by error; for each field an unset value sorts before a set
     * one, because Boolean false compares below true, so this set against other unset gives
     * Boolean.TRUE.compareTo(FALSE), which is 1.
     */
    @Override
    public int compareTo(Object o) {
        GetBuddyContactsResult other = (GetBuddyContactsResult)o;
        if(!GetBuddyContactsResult.class.equals(other.getClass())) {
            return GetBuddyContactsResult.class.getName().compareTo(GetBuddyContactsResult.class.getName());
        } else {
            boolean thisSet;
            int result;
            boolean otherSet;
            thisSet = this.isSetSuccess();
            otherSet = other.isSetSuccess();
            result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
            if(result != 0) {
                return result;
            } else {
                // Both sides set success here, since their flags compared equal; the ordering of
                // the two lists is left to TBaseHelper.
                if(this.isSetSuccess()) {
                    result = TBaseHelper.compareTo(this.success, other.success);
                    if(result != 0) {
                        return result;
                    }
                }

                thisSet = this.isSetError();
                otherSet = other.isSetError();
                result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
                if(result != 0) {
                    return result;
                } else {
                    if(this.isSetError()) {
                        // This runs only when both sides set error, since their set flags compared
                        // equal just above.
                        result = this.error.compareTo(other.error);
                        if(result != 0) {
                            return result;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * The protocol's getScheme result must be StandardScheme or TupleScheme, the only keys in
     * schemes; any other key yields null from the map, and the call fails with a
     * NullPointerException.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Uses the same dispatch as read; the tuple form carries no field ids, so data written with
     * one scheme must be read back with a protocol of the same scheme.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * An empty instance yields getBuddyContacts_result(success:null, e:null); the list and the
     * error print through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("getBuddyContacts_result(");
        builder.append("success:");
        if(this.success == null) {
            builder.append("null");
        } else {
            builder.append(this.success);
        }

        builder.append(", ");
        builder.append("e:");
        if(this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }

        builder.append(")");
        return builder.toString();
    }

    static {
        // Both factories are registered before the metadata. (byte) 3 is Thrift's default
        // requirement level, so neither field is marked required. addStructMetaDataMap stores the
        // unmodifiable map under this class for Thrift's metadata lookups.
        schemes = new HashMap<>();
        schemes.put(StandardScheme.class, new GetBuddyContactsResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetBuddyContactsResultTupleSchemeFactory());
        EnumMap map = new EnumMap(GetBuddyContactsResultFields.class);
        map.put(GetBuddyContactsResultFields.SUCCESS, new FieldMetaData("success", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, Contact.class))));
        map.put(GetBuddyContactsResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(GetBuddyContactsResult.class, metaDataMap);
    }

    /**
     * Compact form for TTupleProtocol: a two-bit presence set, then only the present fields in bit
     * order, with no field ids, types or stop marker, so reader and writer must agree on field
     * order.
     */
    public static class GetBuddyContactsResultTupleScheme extends TupleScheme {
        public GetBuddyContactsResultTupleScheme() { }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            BitSet present = new BitSet();
            if(struct.isSetSuccess()) {
                present.set(0);
            }

            if(struct.isSetError()) {
                present.set(1);
            }

            // Bit 0 stands for success and bit 1 for error; with only error set, just bit 1 is on
            // and only the ErrorInfo follows.
            tuple.writeBitSet(present, 2);
            if(struct.isSetSuccess()) {
                // Only the element count precedes the contacts; unlike the standard scheme, no
                // list header with an element type is written.
                tuple.writeI32(struct.success.size());
                Iterator iterator = struct.success.iterator();

                while(iterator.hasNext()) {
                    Contact contact = (Contact)iterator.next();
                    contact.write(tuple);
                }
            }

            if(struct.isSetError()) {
                struct.error.write(tuple);
            }
        }

        /**
         * Fields whose bit is clear are left untouched, so reading into a reused instance keeps
         * any earlier value there.
         */
        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            BitSet present = tuple.readBitSet(2);
            if(present.get(0)) {
                int size = tuple.readI32();
                // The count sizes the list: zero gives an empty but present list, and a negative
                // count makes the ArrayList constructor throw.
                struct.success = new ArrayList(size);

                for(int index = 0; index < size; ++index) {
                    Contact contact = new Contact();
                    contact.read(tuple);
                    struct.success.add(contact);
                }
            }

            if(present.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(tuple);
            }
        }
    }

    /**
     * Self-describing form: each present field is written with its id and type, and the reader
     * loops over fields until the stop marker, so fields may arrive in any order and unknown ones
     * can be skipped.
     */
    public static class GetBuddyContactsResultStandardScheme extends StandardScheme {
        public GetBuddyContactsResultStandardScheme() {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            protocol.readStructBegin();

            while(true) {
                TField field = protocol.readFieldBegin();
                // Type 0 is Thrift's stop marker, which ends the struct.
                if(field.type == 0) {
                    protocol.readStructEnd();
                    return;
                }

                switch(field.id) {
                case 0:
                    // A field with id 0 that is not a list is skipped rather than read, and
                    // success stays as it was.
                    if(field.type != 15) {
                        // Integer.MAX_VALUE lets the skip descend into nested values of any depth.
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                    }

                    TList list = protocol.readListBegin();
                    // Sized from the count in the list header; each element is read as a Contact
                    // struct.
                    struct.success = new ArrayList(list.size);

                    for(int index = 0; index < list.size; ++index) {
                        Contact contact = new Contact();
                        contact.read(protocol);
                        struct.success.add(contact);
                    }

                    protocol.readListEnd();
                    break;
                case 1:
                    if(field.type != 12) {
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                    }

                    struct.error = new ErrorInfo();
                    struct.error.read(protocol);
                    break;
                // Ids this class does not define are consumed and dropped, so they do not make the
                // read fail.
                default:
                    TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                }

                // Runs after every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                protocol.readFieldEnd();
            }
        }

        /**
         * Null fields are omitted entirely, and the stop marker must follow the last field so that
         * a standard reader's loop ends.
         */
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetBuddyContactsResult struct = (GetBuddyContactsResult)base;
            protocol.writeStructBegin(GetBuddyContactsResult.STRUCT_DESC);
            if(struct.success != null) {
                protocol.writeFieldBegin(GetBuddyContactsResult.SUCCESS_FIELD_DESC);
                // The list header carries element type 12 and the count, which the reader uses to
                // size its list.
                protocol.writeListBegin(new TList((byte) 12, struct.success.size()));
                Iterator iterator = struct.success.iterator();

                while(iterator.hasNext()) {
                    Contact contact = (Contact)iterator.next();
                    contact.write(protocol);
                }

                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }

            if(struct.error != null) {
                protocol.writeFieldBegin(GetBuddyContactsResult.E_FIELD_DESC);
                struct.error.write(protocol);
                protocol.writeFieldEnd();
            }

            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Each getScheme call returns a new scheme object, so separate read and write calls never
     * share a scheme instance.
     */
    public static class GetBuddyContactsResultTupleSchemeFactory implements SchemeFactory {
        public GetBuddyContactsResultTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetBuddyContactsResult.GetBuddyContactsResultTupleScheme();
        }
    }

    public static class GetBuddyContactsResultStandardSchemeFactory implements SchemeFactory {
        public GetBuddyContactsResultStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetBuddyContactsResult.GetBuddyContactsResultStandardScheme();
        }
    }

    /**
     * Maps field ids 0 and 1 to their wire names; BY_NAME is filled from every constant when the
     * enum initializes, so a lookup of the name e finds E.
     */
    public static enum GetBuddyContactsResultFields implements TFieldIdEnum {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, GetBuddyContactsResultFields> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        private GetBuddyContactsResultFields(short thriftFieldId, String fieldName) {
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

        static {
            Iterator iterator = EnumSet.allOf(GetBuddyContactsResultFields.class).iterator();

            while(iterator.hasNext()) {
                GetBuddyContactsResultFields field = (GetBuddyContactsResultFields)iterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }

    /**
     * Generic field access from here on is delegated to ThriftStructSupport, given this instance
     * or this class's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetBuddyContactsResultFields.class, fieldId);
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
