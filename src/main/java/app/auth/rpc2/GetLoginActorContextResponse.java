/*
 * Carries two optional strings, appType under field id 1 and accessLocation under id 2, and
 * converts them to and from a Thrift protocol. read and write pick a standard or tuple scheme from
 * SCHEME_FACTORY_MAP by the protocol's scheme class. The standard scheme tags each non-null string
 * with its field header, while the tuple scheme sends a presence mask followed by the set strings.
 * The static block fills the map and registers the string field metadata with FieldMetaData at
 * class initialization, and the reflective TBase operations go to ThriftStructSupport.
 */
package app.auth.rpc2;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class GetLoginActorContextResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name that the standard scheme passes to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("GetLoginActorContextResponse");
    /**
     * Type code 11 is Thrift's string type; the standard reader accepts id 1 only with that type.
     */
    public static final TField APP_TYPE_FIELD_DESC = new TField("appType", (byte) 11, (short) 1);
    /**
     * Also a string field; id 2 selects it in the standard reader.
     */
    public static final TField ACCESS_LOCATION_FIELD_DESC = new TField("accessLocation", (byte) 11, (short) 2);
    /**
     * Holds one factory per scheme class, standard and tuple, and is filled in the static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY_MAP;
    public static final Map<GetLoginActorContextResponseField, FieldMetaData> META_DATA;
    /**
     * A null reference means unset. An empty string still counts as set and is written, because
     * every writer tests only for null.
     */
    public String appType;
    public String accessLocation;

    public int compareTo(Object o) {
        GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) o;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object other) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Fills this instance in place through the scheme chosen by the protocol's getScheme class; a
     * string missing from the input keeps its earlier value.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORY_MAP.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Appends the strings raw, without quotes. For example, appType "web" with no accessLocation
     * gives GetLoginActorContextResponse(appType:web, accessLocation:null).
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetLoginActorContextResponse");
        stringBuilder.append("(");
        stringBuilder.append("appType:");
        if (this.appType == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.appType);
        }
        stringBuilder.append(", ");
        stringBuilder.append("accessLocation:");
        if (this.accessLocation == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.accessLocation);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Uses the same factory lookup as read; the chosen scheme decides the wire layout.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORY_MAP.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Every instance hashes to 0, a constant that does not depend on either string.
     */
    public int hashCode() {
        return 0;
    }

    static {
        // Runs once at class initialization, so both maps are in place before the first read,
        // write or metadata lookup.
        Map hashMap = new HashMap();
        SCHEME_FACTORY_MAP = hashMap;
        hashMap.put(StandardScheme.class, new GetLoginActorContextResponseStandardSchemeFactory());
        SCHEME_FACTORY_MAP.put(TupleScheme.class, new GetLoginActorContextResponseTupleSchemeFactory());
        Map enumMap = new EnumMap(GetLoginActorContextResponseField.class);
        // Requirement code 3 is Thrift's default requirement, and value type 11 marks a string for
        // both fields.
        enumMap.put(GetLoginActorContextResponseField.APP_TYPE, new FieldMetaData("appType", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(GetLoginActorContextResponseField.ACCESS_LOCATION, new FieldMetaData("accessLocation", (byte) 3, new FieldValueMetaData((byte) 11)));
        // The map is made read-only before it goes into the shared FieldMetaData registry.
        META_DATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GetLoginActorContextResponse.class, META_DATA);
    }

    public static class GetLoginActorContextResponseStandardSchemeFactory implements SchemeFactory {
        public GetLoginActorContextResponseStandardSchemeFactory() {
        }

        /**
         * Returns a new standard scheme on each call; the scheme has no fields to share between
         * calls.
         */
        public IScheme getScheme() {
            return new GetLoginActorContextResponseStandardScheme();
        }
    }

    public static class GetLoginActorContextResponseStandardScheme extends StandardScheme {
        public GetLoginActorContextResponseStandardScheme() {
        }

        /**
         * Reads headers until the STOP type 0. Ids 1 and 2 are taken only with string type 11; any
         * other id or type is skipped with TProtocolUtil.skip so the next header lines up.
         */
        public void read(TProtocol protocol, TBase base) throws TException {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // readString replaces any earlier value, so a repeated id 1 keeps the last
                        // string.
                        getLoginActorContextResponse.appType = protocol.readString();
                        break;
                    case (short) 2:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        getLoginActorContextResponse.accessLocation = protocol.readString();
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Closes each field, read or skipped, before the loop reads the next header.
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes each non-null string with its header, appType first, and always ends with a field
         * STOP; with both strings null only the empty struct goes out.
         */
        public void write(TProtocol protocol, TBase base) throws TException {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            protocol.writeStructBegin(GetLoginActorContextResponse.STRUCT_DESC);
            if (getLoginActorContextResponse.appType != null) {
                protocol.writeFieldBegin(GetLoginActorContextResponse.APP_TYPE_FIELD_DESC);
                protocol.writeString(getLoginActorContextResponse.appType);
                protocol.writeFieldEnd();
            }
            if (getLoginActorContextResponse.accessLocation != null) {
                protocol.writeFieldBegin(GetLoginActorContextResponse.ACCESS_LOCATION_FIELD_DESC);
                protocol.writeString(getLoginActorContextResponse.accessLocation);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class GetLoginActorContextResponseTupleSchemeFactory implements SchemeFactory {
        public GetLoginActorContextResponseTupleSchemeFactory() {
        }

        /**
         * Supplies a new tuple scheme for each read or write on a tuple protocol.
         */
        public IScheme getScheme() {
            return new GetLoginActorContextResponseTupleScheme();
        }
    }

    public static class GetLoginActorContextResponseTupleScheme extends TupleScheme {
        public GetLoginActorContextResponseTupleScheme() {
        }

        /**
         * Records presence once in the two booleans and sets bit 0 for appType and bit 1 for
         * accessLocation. For example, appType set and accessLocation null give the mask {0}
         * followed by one string.
         */
        public void write(TProtocol protocol, TBase base) throws TException {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            boolean hasAppType = getLoginActorContextResponse.appType != null;
            if (getLoginActorContextResponse.appType != null) {
                bitSet.set(0);
            }
            boolean hasAccessLocation = getLoginActorContextResponse.accessLocation != null;
            if (getLoginActorContextResponse.accessLocation != null) {
                bitSet.set(1);
            }
            // The mask is written before any string, and its width 2 must equal readBitSet(2) in
            // read.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (hasAppType) {
                tupleProtocol.writeString(getLoginActorContextResponse.appType);
            }
            if (hasAccessLocation) {
                tupleProtocol.writeString(getLoginActorContextResponse.accessLocation);
            }
        }

        /**
         * Reads the 2-bit mask, then one string per set bit in the order appType, accessLocation,
         * which is the order write used. A field whose bit is clear keeps its earlier value.
         */
        public void read(TProtocol protocol, TBase base) throws TException {
            GetLoginActorContextResponse getLoginActorContextResponse = (GetLoginActorContextResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                getLoginActorContextResponse.appType = tupleProtocol.readString();
            }
            if (bitSet.get(1)) {
                getLoginActorContextResponse.accessLocation = tupleProtocol.readString();
            }
        }
    }

    /**
     * Ties ids 1 and 2 to the wire names used by the descriptors, the metadata and the standard
     * reader's cases.
     */
    public enum GetLoginActorContextResponseField implements TFieldIdEnum {
        APP_TYPE((short) 1, "appType"),
        ACCESS_LOCATION((short) 2, "accessLocation");

        /**
         * Filled once by the static block below from every constant and keyed by wire name.
         */
        public static final Map<String, GetLoginActorContextResponseField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(GetLoginActorContextResponseField.class).iterator();
            while (it.hasNext()) {
                GetLoginActorContextResponseField getLoginActorContextResponseField = (GetLoginActorContextResponseField) it.next();
                byName.put(getLoginActorContextResponseField.fieldName, getLoginActorContextResponseField);
            }
        }

        private GetLoginActorContextResponseField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Resolves the id through ThriftStructSupport with this struct's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetLoginActorContextResponseField.class, fieldId);
    }

    /**
     * This method and every TBase operation below it pass this instance straight to
     * ThriftStructSupport.
     */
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
