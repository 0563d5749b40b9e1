/*
 * Holds a group-call URL record made of two nullable strings, urlId and title, plus a
 * createdTimeMillis long, and converts it to and from Thrift wire data. read and write choose
 * between two schemes per protocol through SCHEMES. The standard scheme writes tagged fields with
 * ids 1 to 3, and its reader dispatches on id and type, skipping anything unexpected. The tuple
 * scheme writes a three-bit presence mask, then only the present values in id order. Null marks an
 * unset string, while bit 0 of __isset_bitfield records whether createdTimeMillis was set, because
 * a primitive long cannot be null.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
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

public class GroupCallUrl implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("GroupCallUrl");
    /**
     * Type 11 is Thrift's string type; the reader accepts field 1 only with this type.
     */
    public static final TField URL_ID_FIELD_DESC = new TField("urlId", (byte) 11, (short) 1);
    public static final TField TITLE_FIELD_DESC = new TField("title", (byte) 11, (short) 2);
    /**
     * Type 10 is Thrift's i64 type, matching the readI64 and writeI64 calls for field 3.
     */
    public static final TField CREATED_TIME_MILLIS_FIELD_DESC = new TField("createdTimeMillis", (byte) 10, (short) 3);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<GroupCallUrlField, FieldMetaData> META_DATA_MAP;
    /**
     * Bit 0 is the only bit used and tracks createdTimeMillis. Both readers set it when the value
     * arrives, and the tuple writer sends the long only when the bit is on.
     */
    public byte __isset_bitfield = 0;
    public long createdTimeMillis;
    public String title;
    public String urlId;

    public static class GroupCallUrlStandardScheme extends StandardScheme {
        public GroupCallUrlStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol protocol, TBase base) throws TException {
            GroupCallUrl groupCallUrl = (GroupCallUrl) base;
            TStruct structDesc = GroupCallUrl.STRUCT_DESC;
            protocol.writeStructBegin(GroupCallUrl.STRUCT_DESC);
            // A null string is left out of the output entirely, so a reader keeps whatever value
            // its own field already had.
            if (groupCallUrl.urlId != null) {
                protocol.writeFieldBegin(GroupCallUrl.URL_ID_FIELD_DESC);
                protocol.writeString(groupCallUrl.urlId);
                protocol.writeFieldEnd();
            }
            if (groupCallUrl.title != null) {
                protocol.writeFieldBegin(GroupCallUrl.TITLE_FIELD_DESC);
                protocol.writeString(groupCallUrl.title);
                protocol.writeFieldEnd();
            }
            // Unlike the strings, createdTimeMillis is written without checking its isset bit, so
            // an unset value goes out as 0. The value itself is passed to
            // LogBuilder.writeI64Field.
            protocol.writeFieldBegin(GroupCallUrl.CREATED_TIME_MILLIS_FIELD_DESC);
            LogBuilder.writeI64Field(protocol, groupCallUrl.createdTimeMillis);
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol protocol, TBase base) throws TException {
            GroupCallUrl groupCallUrl = (GroupCallUrl) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Stop type 0 ends the struct; every other field is handled below and closed with
                // readFieldEnd.
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                short fieldId = field.id;
                // Nested dispatch maps id 1 to urlId, 2 to title and 3 to createdTimeMillis, and
                // each requires its matching type. For example, id 3 arriving as type 11 is
                // skipped, which leaves createdTimeMillis and its isset bit unchanged. Unknown ids
                // are skipped as well.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        } else if (type == 10) {
                            groupCallUrl.createdTimeMillis = protocol.readI64();
                            // The bit is set only when the long was actually read, so input
                            // without field 3 leaves the field reported as unset.
                            groupCallUrl.__isset_bitfield = EncodingUtils.setBit(groupCallUrl.__isset_bitfield, 0, true);
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        }
                    } else if (type == 11) {
                        groupCallUrl.title = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 11) {
                    groupCallUrl.urlId = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                // Runs after every field, whether it was read or skipped, so the protocol stays
                // aligned for the next readFieldBegin.
                protocol.readFieldEnd();
            }
        }
    }

    public static class GroupCallUrlStandardSchemeFactory implements SchemeFactory {
        public GroupCallUrlStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new GroupCallUrlStandardScheme();
        }
    }

    public static class GroupCallUrlTupleScheme extends TupleScheme {
        public GroupCallUrlTupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol protocol, TBase base) throws TException {
            GroupCallUrl groupCallUrl = (GroupCallUrl) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit positions 0, 1 and 2 stand for urlId, title and createdTimeMillis. The reader
            // below tests the same positions.
            BitSet bitSet = new BitSet();
            String urlId = groupCallUrl.urlId;
            // hasUrlId starts at 1 and is cleared below when urlId is null. absent holds null, so
            // the later title != absent test is just a null check.
            int hasUrlId = 1;
            String absent = null;
            if (urlId != null ? true : false) {
                bitSet.set(0);
            }
            if (groupCallUrl.title != null) {
                bitSet.set(1);
            }
            if (EncodingUtils.testBit(groupCallUrl.__isset_bitfield, 0)) {
                bitSet.set(2);
            }
            // Exactly three bits are written, and the reader must request three. For example,
            // urlId "r1", a null title and a set time give bits 0 and 2, followed by "r1" and then
            // the long, with nothing written for title.
            tupleProtocol.writeBitSet(bitSet, 3);
            String urlIdToWrite = groupCallUrl.urlId;
            if (urlIdToWrite == null) {
                hasUrlId = 0;
            }
            // Values must follow the mask in id order, because the tuple reader consumes them
            // positionally with no field headers.
            if (hasUrlId != 0) {
                tupleProtocol.writeString(urlIdToWrite);
            }
            String title = groupCallUrl.title;
            if (title != absent) {
                tupleProtocol.writeString(title);
            }
            if (EncodingUtils.testBit(groupCallUrl.__isset_bitfield, 0)) {
                tupleProtocol.writeI64(groupCallUrl.createdTimeMillis);
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol protocol, TBase base) throws TException {
            GroupCallUrl groupCallUrl = (GroupCallUrl) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same three-bit mask, then each present value in the same order the writer
            // used. Absent values leave the fields untouched.
            BitSet incoming = tupleProtocol.readBitSet(3);
            if (incoming.get(0)) {
                groupCallUrl.urlId = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                groupCallUrl.title = tupleProtocol.readString();
            }
            if (incoming.get(2)) {
                groupCallUrl.createdTimeMillis = tupleProtocol.readI64();
                // Mirrors the standard reader by marking createdTimeMillis as set only when it was
                // received.
                groupCallUrl.__isset_bitfield = EncodingUtils.setBit(groupCallUrl.__isset_bitfield, 0, true);
            }
        }
    }

    public static class GroupCallUrlTupleSchemeFactory implements SchemeFactory {
        public GroupCallUrlTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new GroupCallUrlTupleScheme();
        }
    }

    public enum GroupCallUrlField implements TFieldIdEnum {
        /**
         * These ids and names match the TField descriptors and the standard reader's dispatch.
         */
        URL_ID((short) 1, "urlId"),
        TITLE((short) 2, "title"),
        CREATED_TIME_MILLIS((short) 3, "createdTimeMillis");
        
        /**
         * Maps each field name, such as "title", to its constant. It is filled by the static block
         * below.
         */
        public static final Map<String, GroupCallUrlField> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(GroupCallUrlField.class).iterator();
            while (it.hasNext()) {
                GroupCallUrlField groupCallUrlField = (GroupCallUrlField) it.next();
                BY_NAME.put(groupCallUrlField.fieldName, groupCallUrlField);
            }
        }

        GroupCallUrlField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Every comparison throws a RuntimeException, so these objects cannot be sorted.
        throw new RuntimeException("thrift compaction");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Throws for any argument, so collection operations that call equals on this type throw.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, whatever its field values.
        return 0;
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Null strings are printed as the text null. createdTimeMillis is always printed as a
        // number, showing 0 when it was never set, because the isset bit is not consulted.
        StringBuilder sb = LogBuilder.builderOf("GroupCallUrl(", "urlId:");
        String urlId = this.urlId;
        if (urlId == null) {
            sb.append("null");
        } else {
            sb.append(urlId);
        }
        sb.append(", ");
        sb.append("title:");
        String title = this.title;
        if (title == null) {
            sb.append("null");
        } else {
            sb.append(title);
        }
        sb.append(", ");
        sb.append("createdTimeMillis:");
        sb.append(this.createdTimeMillis);
        sb.append(")");
        return sb.toString();
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        // Runs once at class load; read and write depend on both SCHEMES entries being present.
        SCHEMES.put(StandardScheme.class, new GroupCallUrlStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GroupCallUrlTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(GroupCallUrlField.class);
        // Requirement type 3 is Thrift's default requirement, meaning neither required nor
        // optional.
        enumMap.put(GroupCallUrlField.URL_ID, new FieldMetaData("urlId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(GroupCallUrlField.TITLE, new FieldMetaData("title", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Records the i64 field under the typedef name "Timestamp".
        enumMap.put(GroupCallUrlField.CREATED_TIME_MILLIS, new FieldMetaData("createdTimeMillis", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        // Wrapped as unmodifiable, so callers of META_DATA_MAP cannot change the registered
        // metadata.
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GroupCallUrl.class, META_DATA_MAP);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Hands the field enum's class and the numeric id to the shared helper for the lookup.
        return ThriftStructSupport.fieldForId(GroupCallUrlField.class, fieldId);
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
