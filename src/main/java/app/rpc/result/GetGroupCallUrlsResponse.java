/*
 * Carries a single optional field, urls, a list of GroupCallUrl structs with wire id 1, and
 * converts it to and from Thrift protocols. read and write choose a codec from the static
 * schemeFactories map by the protocol's scheme class. The factory under StandardScheme gives a
 * tagged codec that frames the list with a field header and a list header. The factory under
 * TupleScheme gives a compact codec of a 1-bit mask, an i32 count and the element bodies. A null
 * list counts as absent and is never written, while an empty list is written and read back as
 * empty.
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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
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

/**
 * The struct has only the urls field; there is no field with id 0.
 */
public class GetGroupCallUrlsResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("GetGroupCallUrlsResponse");
    /**
     * Type code 15 is Thrift's LIST, and 1 is the id that the tagged reader matches.
     */
    public static final TField URLS_FIELD_DESC = new TField("urls", (byte) 15, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Null and empty are different states here: null is omitted on the wire, while an empty list
     * is sent with a count of 0 and comes back as an empty ArrayList.
     */
    public List<GroupCallUrl> urls;

    /**
     * Handles the tuple layout, with no field ids and no element type. It is registered under
     * TupleScheme.class, which the cast to TTupleProtocol depends on.
     */
    public static class GetGroupCallUrlsResponseStandardScheme extends TupleScheme {
        /**
         * The argument is not read; the factory passes null.
         */
        public GetGroupCallUrlsResponseStandardScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            TTupleProtocol iprot2 = (TTupleProtocol) iprot;
            // bit 0 tells whether the url list was sent
            if (iprot2.readBitSet(1).get(0)) {
                // The count is a raw i32. A negative value makes the ArrayList constructor throw
                // IllegalArgumentException before any element is read.
                int size = iprot2.readI32();
                struct.urls = new ArrayList(size);
                // Each element is read into a new GroupCallUrl and appended, so the list keeps the
                // sender's order.
                for (int _i1 = 0; _i1 < size; _i1++) {
                    GroupCallUrl _elem0 = new GroupCallUrl();
                    _elem0.read(iprot2);
                    struct.urls.add(_elem0);
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            TTupleProtocol oprot2 = (TTupleProtocol) oprot;
            BitSet optionals = new BitSet();
            if (struct.urls != null) {
                optionals.set(0);
            }
            // The width 1 must match the readBitSet(1) call on the reading side.
            oprot2.writeBitSet(optionals, 1);
            if (struct.urls != null) {
                // The count must come before the bodies, because the tuple reader has no end
                // marker and uses it to know how many elements to read. Example: two urls give
                // mask {0}, count 2, then two GroupCallUrl bodies.
                oprot2.writeI32(struct.urls.size());
                for (GroupCallUrl _iter1 : struct.urls) {
                    _iter1.write(oprot2);
                }
            }
        }
    }

    public static class GetGroupCallUrlsResponseStandardSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlsResponseStandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new scheme on every call; the scheme has no fields.
            return new GetGroupCallUrlsResponseStandardScheme(null);
        }
    }

    /**
     * Handles the tagged layout: a field header, a list header, the elements, and then a stop
     * field. It is registered under StandardScheme.class.
     */
    public static class GetGroupCallUrlsResponseTupleScheme extends StandardScheme {
        public GetGroupCallUrlsResponseTupleScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is Thrift's STOP marker; the loop ends only there.
                if (b != (byte) 0) {
                    switch (schemeField.id) {
                        case (short) 1:
                            // Only id 1 with type 15 is parsed as the list. The element type in
                            // the list header is not checked, and each element is read as a
                            // GroupCallUrl struct.
                            if (b == (byte) 15) {
                                TList _list2 = iprot.readListBegin();
                                struct.urls = new ArrayList(_list2.size);
                                for (int _i3 = 0; _i3 < _list2.size; _i3++) {
                                    GroupCallUrl _elem1 = new GroupCallUrl();
                                    _elem1.read(iprot);
                                    struct.urls.add(_elem1);
                                }
                                // Closes the list framing before the readFieldEnd that follows the
                                // switch.
                                iprot.readListEnd();
                                break;
                            }
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            // Any other id is consumed whole with TProtocolUtil.skip and reading
                            // continues.
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetGroupCallUrlsResponse struct = (GetGroupCallUrlsResponse) base;
            oprot.writeStructBegin(GetGroupCallUrlsResponse.STRUCT_DESC);
            // A null list writes no field, so a reader leaves urls untouched.
            if (struct.urls != null) {
                oprot.writeFieldBegin(GetGroupCallUrlsResponse.URLS_FIELD_DESC);
                // The header declares element type 12 (STRUCT) and the size taken before the loop,
                // so the list must not change while it is being written.
                oprot.writeListBegin(new TList((byte) 12, struct.urls.size()));
                for (GroupCallUrl _iter4 : struct.urls) {
                    _iter4.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The stop field is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetGroupCallUrlsResponseTupleSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlsResponseTupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new GetGroupCallUrlsResponseTupleScheme(null);
        }
    }

    public enum Fields implements TFieldIdEnum {
        /**
         * The only constant, with wire id 1 and name urls; byName.get("urls") resolves to it.
         */
        URLS((short) 1, "urls");

        /**
         * Filled in the static block below from every constant, keyed by wire name.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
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
        // Only these two scheme classes are registered; any other makes the map lookup in read or
        // write return null, and the chained call throws NullPointerException.
        schemeFactories.put(StandardScheme.class, new GetGroupCallUrlsResponseTupleSchemeFactory(null));
        schemeFactories.put(TupleScheme.class, new GetGroupCallUrlsResponseStandardSchemeFactory(null));
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        // Describes urls as a DEFAULT-requirement (3) LIST (15) whose elements are STRUCT (12)
        // values of class GroupCallUrl.
        tmpMap.put(Fields.URLS, new FieldMetaData("urls", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, GroupCallUrl.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetGroupCallUrlsResponse.class, metaDataMap);
    }

    @Override
    public String toString() {
        // Example: an absent list prints GetGroupCallUrlsResponse(urls:null), and an empty one
        // prints GetGroupCallUrlsResponse(urls:[]), using the list's own toString.
        StringBuilder sb = new StringBuilder("GetGroupCallUrlsResponse(");
        sb.append("urls:");
        if (this.urls == null) {
            sb.append("null");
        } else {
            sb.append(this.urls);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the codec by the protocol's scheme class and fills this instance in place.
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int compareTo(Object other) {
        GetGroupCallUrlsResponse typedOther = (GetGroupCallUrlsResponse) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * This and the following members forward to ThriftStructSupport with this instance or the
     * Fields class.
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
