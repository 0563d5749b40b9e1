/*
 * Holds the getContacts call's one argument, a list of string ids stored at field id 2, and reads
 * and writes it through Thrift protocols. read and write take a factory from the schemes map by
 * the protocol's scheme class. The standard scheme writes a list header (element type 11, string)
 * with the count and then the strings. The tuple scheme writes a one-bit presence set, a bare
 * 32-bit count, then the strings. A null list means unset and is omitted, while an empty list
 * counts as set and is written with a count of 0.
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
import org.apache.thrift.TException;

/**
 * Arguments of the getContacts call.
 *
 * Parameters:
 *  - ids
 */
public class GetContactsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getContacts_args");

    /**
     * Field id is 2, not 1, with wire type 15 (list); the case label in StandardScheme.read has to
     * use the same id.
     */
    public static final TField IDS_FIELD_DESC = new TField("ids", (byte)15, (short)2);

    /**
     * Null means unset. An empty list is set: it is written with count 0 and is not equal to an
     * instance whose ids is null.
     */
    public List<String> ids;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum {
        IDS((short)2, "ids");

        public static final Map<String, Fields> byName = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<Fields, FieldMetaData> metaDataMap;
    static {
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // Default requirement (byte 3); a list of wire type 15 whose elements are strings (type
        // 11) carrying the typedef name MID.
        tmpMap.put(Fields.IDS, new FieldMetaData("ids", (byte)3,
                new ListMetaData((byte)15,
                        new FieldValueMetaData((byte)11, "MID"))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetContactsArgs.class, metaDataMap);
    }

    /** Returns true if field ids is set (has been assigned a value) and false otherwise */
    public boolean isSetIds() {
        return this.ids != null;
    }

    /**
     * Equal when both lists are null, or when both are non-null and List.equals holds. That check
     * compares elements in order, so ["a","b"] and ["b","a"] differ.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetContactsArgs) {
            GetContactsArgs other = (GetContactsArgs) that;
            boolean this_present_ids = true && this.isSetIds();
            boolean that_present_ids = true && other.isSetIds();
            if (this_present_ids || that_present_ids) {
                if (!(this_present_ids && that_present_ids))
                    return false;
                if (!this.ids.equals(other.ids))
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
     * Unset sorts before set. For two set lists, TBaseHelper.compareTo compares sizes first and
     * then elements in order, so ["z"] sorts before ["a","b"] because 1 < 2.
     */
    @Override
    public int compareTo(Object o) {
        GetContactsArgs other = (GetContactsArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetIds()).compareTo(other.isSetIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIds()) {
            lastComparison = TBaseHelper.compareTo(this.ids, other.ids);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Dispatches on the protocol's scheme class; a class missing from schemes gives null and a
     * NullPointerException.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Appends the list's toString; an ArrayList of two ids prints as getContacts_args(ids:[u1,
     * u2]), and an unset list prints ids:null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getContacts_args(");

        sb.append("ids:");
        if (this.ids == null) {
            sb.append("null");
        } else {
            sb.append(this.ids);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetContactsArgs args = (GetContactsArgs) struct;

            iprot.readStructBegin();

            while (true) {
                TField field = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 2: // IDS
                        // type 15 is a list
                        if (field.type == 15) {
                            // The header's size sets both the loop count and the initial capacity.
                            // Its element type is not checked: every element is read as a string.
                            TList list = iprot.readListBegin();
                            // A fresh list replaces any earlier one, so a repeated field id 2
                            // keeps only the last list read.
                            args.ids = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                String elem;
                                elem = iprot.readString();
                                args.ids.add(elem);
                            }
                            iprot.readListEnd();
                        } else {
                            // Id 2 with a non-list type is skipped, leaving ids unchanged.
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // Ids other than 2 are skipped, including id 1.
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetContactsArgs args = (GetContactsArgs) struct;

            oprot.writeStructBegin(STRUCT_DESC);
            // A null list writes no field; the stop marker is still written after it.
            if (args.ids != null) {
                oprot.writeFieldBegin(IDS_FIELD_DESC);
                {
                    // list of strings (type 11)
                    oprot.writeListBegin(new TList((byte)11, args.ids.size()));
                    // The count in the header is taken from size() before iterating, so the list
                    // must not change size during the write or the header and the data disagree.
                    for (String id : args.ids)
                    {
                        oprot.writeString(id);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class TupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Drops the list header: only a 32-bit count precedes the strings, so the reader must know the
     * element type in advance.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetContactsArgs args = (GetContactsArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (args.isSetIds()) {
                optionals.set(0);
            }
            // One presence bit; the count and strings follow only when it is set.
            oprot.writeBitSet(optionals, 1);
            if (args.isSetIds()) {
                // Count first, then each string in list order; TupleScheme.read consumes them in
                // exactly this order.
                oprot.writeI32(args.ids.size());
                for (String id : args.ids)
                {
                    oprot.writeString(id);
                }
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetContactsArgs args = (GetContactsArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            // When bit 0 is clear, ids is not touched, so a previously set list survives the read.
            if (incoming.get(0)) {
                {
                    // The count comes straight from the wire. A negative value makes the ArrayList
                    // constructor throw IllegalArgumentException, and 0 yields an empty but set
                    // list.
                    int size = iprot.readI32();
                    args.ids = new ArrayList<String>(size);
                    for (int i = 0; i < size; ++i)
                    {
                        String elem;
                        elem = iprot.readString();
                        args.ids.add(elem);
                    }
                }
            }
        }
    }

    private static Map<Class<? extends IScheme>, SchemeFactory> getSchemeFactoryMap() {
        Map<Class<? extends IScheme>, SchemeFactory> schemeFactoryMap = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemeFactoryMap.put(org.apache.thrift.scheme.StandardScheme.class, new GetContactsArgs.StandardSchemeFactory());
        schemeFactoryMap.put(org.apache.thrift.scheme.TupleScheme.class, new GetContactsArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    /**
     * Built once when the class loads; read and write look up the protocol's scheme class here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = getSchemeFactoryMap();


    public TFieldIdEnum fieldForId(int fieldId) {
        // The only constant in Fields is IDS with id 2, so an id of 1 matches nothing here.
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
