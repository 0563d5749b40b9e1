/*
 * Holds the argument list for an inviteFriendsBySms call: a single optional list of strings under
 * Thrift field id 2, converted to and from a Thrift protocol. read and write look up the
 * protocol's scheme class in the static schemes map and hand the object to a new standard or tuple
 * scheme. That scheme reads or writes the public phoneNumberList field directly. The standard
 * scheme tags each value with its field id and type, while the tuple scheme writes a presence
 * bitmap followed by bare values, so both ends must share this class's layout. The static block
 * fills schemes and registers the field metadata at class initialisation, and reflective field
 * access is handed to ThriftStructSupport.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class InviteFriendsBySmsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("inviteFriendsBySms_args");
    /**
     * Type 15 is Thrift's list type and 2 is the field id. The standard reader checks field 2 and
     * type 15 against these same values, so they must change together.
     */
    public static final TField PHONE_NUMBER_LIST_FIELD_DESC = new TField("phoneNumberList", (byte)15, (short)2);
    /**
     * Keyed by the scheme class a protocol reports. read and write throw a NullPointerException
     * when a protocol reports a class that the static block did not register.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Null means absent. The schemes then write nothing for it, and equals, compareTo and toString
     * treat null as unset.
     */
    public List<String> phoneNumberList;
    public static final Map<InviteFriendsBySmsArgsFields, FieldMetaData> metaDataMap;

    /**
     * Presence means only non-null, so an empty list counts as set and is written with a count of
     * zero.
     */
    public boolean isSetPhoneNumberList() {
        return this.phoneNumberList != null;
    }

    /**
     * Orders first by class name when the classes differ. Then it puts an unset list before a set
     * one, because false sorts before true, and finally compares two set lists with TBaseHelper.
     * Example: a null list against ["a"] gives Boolean.FALSE.compareTo(true), a negative result.
     * An argument of another type makes the cast throw ClassCastException.
     */
    @Override
    public int compareTo(Object _other) {
        int lastComparison;
        InviteFriendsBySmsArgs other = (InviteFriendsBySmsArgs)_other;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        if ((lastComparison = Boolean.valueOf(this.isSetPhoneNumberList()).compareTo(other.isSetPhoneNumberList())) != 0) {
            return lastComparison;
        }
        if (this.isSetPhoneNumberList() && (lastComparison = TBaseHelper.compareTo(this.phoneNumberList, other.phoneNumberList)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * Two instances are equal when both lists are null, or both are non-null and List.equals
     * holds, which compares elements in order. Any other type, or null, gives false.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof InviteFriendsBySmsArgs) {
            InviteFriendsBySmsArgs that = (InviteFriendsBySmsArgs)_that;
            boolean this_present_phoneNumberList = this.isSetPhoneNumberList();
            boolean that_present_phoneNumberList = that.isSetPhoneNumberList();
            if (this_present_phoneNumberList != that_present_phoneNumberList) {
                return false;
            }
            if (this_present_phoneNumberList && !this.phoneNumberList.equals(that.phoneNumberList)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Picks the scheme that matches the protocol and reads into this object. A field missing from
     * the input keeps its current value rather than being reset.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // Prints the list with its own toString, or "null" when absent, and closes with ")".
        StringBuilder sb = LogBuilder.newBuilder("inviteFriendsBySms_args(", "phoneNumberList:");
        if (this.phoneNumberList == null) {
            sb.append("null");
        } else {
            sb.append(this.phoneNumberList);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // Both factories are registered here so that read and write can find a scheme. The
        // metadata marks the field as default requirement (3), holding a list (15) of strings
        // (11). addStructMetaDataMap registers it under this class for metadata lookups.
        schemes.put(StandardScheme.class, new InviteFriendsBySmsArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new InviteFriendsBySmsArgsTupleSchemeFactory());
        EnumMap<InviteFriendsBySmsArgsFields, FieldMetaData> tmpMap = new EnumMap<InviteFriendsBySmsArgsFields, FieldMetaData>(InviteFriendsBySmsArgsFields.class);
        tmpMap.put(InviteFriendsBySmsArgsFields.PHONE_NUMBER_LIST, new FieldMetaData("phoneNumberList", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)11))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(InviteFriendsBySmsArgs.class, metaDataMap);
    }

    /**
     * Compact encoding with no field ids or types on the wire: one presence bit, then, if the bit
     * is set, a 32-bit count and that many strings. The reader must take the bit and the values in
     * the same order as the writer. For ["a","b"] the output is bit 0 set, count 2, "a", "b".
     */
    public static class InviteFriendsBySmsArgsTupleScheme
    extends TupleScheme {
        public InviteFriendsBySmsArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase __struct) throws TException {
            InviteFriendsBySmsArgs struct = (InviteFriendsBySmsArgs)__struct;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // One bit per present field, written ahead of the values.
            BitSet optionals = new BitSet();
            if (struct.isSetPhoneNumberList()) {
                optionals.set(0);
            }
            // Writes exactly one bit, matching readBitSet(1) in read.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetPhoneNumberList()) {
                oprot.writeI32(struct.phoneNumberList.size());
                for (String phoneNumber : struct.phoneNumberList) {
                    oprot.writeString(phoneNumber);
                }
            }
        }

        @Override
        public void read(TProtocol prot, TBase __struct) throws TException {
            InviteFriendsBySmsArgs struct = (InviteFriendsBySmsArgs)__struct;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // The count comes straight from the input. A negative value makes the ArrayList
                // constructor throw IllegalArgumentException, while zero yields an empty list that
                // still counts as set.
                int size = iprot.readI32();
                struct.phoneNumberList = new ArrayList<String>(size);
                for (int index = 0; index < size; ++index) {
                    String phoneNumber = iprot.readString();
                    struct.phoneNumberList.add(phoneNumber);
                }
            }
        }
    }

    public static class InviteFriendsBySmsArgsTupleSchemeFactory
    implements SchemeFactory {
        public InviteFriendsBySmsArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new InviteFriendsBySmsArgsTupleScheme();
        }
    }

    /**
     * Tagged encoding: each field carries its id and type. The reader can therefore accept fields
     * in any order and skip ones it does not recognise.
     */
    public static class InviteFriendsBySmsArgsStandardScheme
    extends StandardScheme {
        public InviteFriendsBySmsArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase __struct) throws TException {
            InviteFriendsBySmsArgs struct = (InviteFriendsBySmsArgs)__struct;
            prot.writeStructBegin(STRUCT_DESC);
            // An absent list writes no field at all, so a reader sees only the stop marker.
            if (struct.phoneNumberList != null) {
                prot.writeFieldBegin(PHONE_NUMBER_LIST_FIELD_DESC);
                // Element type 11 is Thrift's string type, matching the string-per-element loop
                // below.
                prot.writeListBegin(new TList((byte)11, struct.phoneNumberList.size()));
                for (String phoneNumber : struct.phoneNumberList) {
                    prot.writeString(phoneNumber);
                }
                prot.writeListEnd();
                prot.writeFieldEnd();
            }
            // The stop marker ends the struct; the reader's loop exits when it meets a field of
            // type 0.
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase __struct) throws TException {
            InviteFriendsBySmsArgs struct = (InviteFriendsBySmsArgs)__struct;
            prot.readStructBegin();
            while (true) {
                TField schemeField = prot.readFieldBegin();
                // Type 0 is the stop marker written by writeFieldStop.
                if (schemeField.type == 0) break;
                switch (schemeField.id) {
                    case 2: {
                        // A field 2 of any type other than list is skipped whole and leaves
                        // phoneNumberList untouched. Skipping keeps the stream aligned for the
                        // next field.
                        if (schemeField.type != 15) {
                            TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        TList list = prot.readListBegin();
                        // A new list replaces any existing one, so when field 2 repeats, only its
                        // last occurrence is kept.
                        struct.phoneNumberList = new ArrayList<String>(list.size);
                        for (int index = 0; index < list.size; ++index) {
                            String phoneNumber = prot.readString();
                            struct.phoneNumberList.add(phoneNumber);
                        }
                        prot.readListEnd();
                        break;
                    }
                    // Unknown field ids are skipped, so input carrying extra fields still parses.
                    default: {
                        TProtocolUtil.skip(prot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    }
                }
                prot.readFieldEnd();
            }
            prot.readStructEnd();
        }
    }

    public static class InviteFriendsBySmsArgsStandardSchemeFactory
    implements SchemeFactory {
        public InviteFriendsBySmsArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new InviteFriendsBySmsArgsStandardScheme();
        }
    }

    /**
     * Maps the single field to Thrift id 2 and to its name. byName lets callers find the constant
     * by the string "phoneNumberList".
     */
    public static enum InviteFriendsBySmsArgsFields implements TFieldIdEnum
    {
        PHONE_NUMBER_LIST((short)2, "phoneNumberList");

        public static final Map<String, InviteFriendsBySmsArgsFields> byName;
        public final short thriftFieldId;
        public final String fieldName;

        private InviteFriendsBySmsArgsFields(short thriftFieldId, String fieldName) {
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
            byName = new HashMap<String, InviteFriendsBySmsArgsFields>();
            for (InviteFriendsBySmsArgsFields field : EnumSet.allOf(InviteFriendsBySmsArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }
    }


    /**
     * Resolving the id, and every method below, is delegated to ThriftStructSupport, passing
     * either this object or the field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(InviteFriendsBySmsArgsFields.class, fieldId);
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
