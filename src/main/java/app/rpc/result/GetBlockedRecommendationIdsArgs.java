/*
 * Holds the single syncReason argument, a SyncType, for the getBlockedRecommendationIds call and
 * converts it to and from Thrift wire formats. read and write choose a nested scheme from
 * SCHEME_FACTORIES using the protocol's reported scheme class. The standard scheme writes a tagged
 * field and reads until a STOP marker. The tuple scheme writes a one-bit presence mask followed by
 * the value. A null syncReason counts as unset: it is not written, it is compared as absent, and
 * it orders before a set value.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetBlockedRecommendationIdsArgs implements TBase, Serializable, Cloneable, Comparable {

    /**
     * The struct name used only when writing; the standard scheme's read does not check it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getBlockedRecommendationIds_args");
    /**
     * Type byte 8 is Thrift's I32 and id 1 is the wire tag. The reader's id check and the
     * SYNC_REASON constant must use the same id.
     */
    public static final TField SYNC_REASON_FIELD_DESC = new TField("syncReason", (byte) 8, (short) 1);
    /**
     * Keyed by the scheme class from TProtocol.getScheme(); it holds entries only for
     * StandardScheme and TupleScheme, added in the static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<GetBlockedRecommendationIdsArgsField, FieldMetaData> METADATA_MAP;

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new GetBlockedRecommendationIdsArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new GetBlockedRecommendationIdsArgsTupleSchemeFactory());
        EnumMap<GetBlockedRecommendationIdsArgsField, FieldMetaData> enumMap = new EnumMap<>(GetBlockedRecommendationIdsArgsField.class);
        // Requirement byte 3 is Thrift's DEFAULT requirement, and byte 16 is the ENUM metadata
        // type. On the wire the value is still an I32.
        enumMap.put(GetBlockedRecommendationIdsArgsField.SYNC_REASON, new FieldMetaData("syncReason", (byte) 3, new EnumMetaData((byte) 16, SyncType.class)));
        // Wrapped read-only before being registered, so METADATA_MAP cannot be used to change the
        // registered entry.
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(GetBlockedRecommendationIdsArgs.class, METADATA_MAP);
    }

    /**
     * Maps the one Thrift field id to its name, used by fieldForId.
     */
    public enum GetBlockedRecommendationIdsArgsField implements TFieldIdEnum {
        SYNC_REASON((short) 1, "syncReason");

        /**
         * Filled once by the enum's static block after its constant exists.
         */
        public static final Map<String, GetBlockedRecommendationIdsArgsField> BY_NAME = new HashMap();
        public final short _thriftId;
        public final String fieldName;

        private GetBlockedRecommendationIdsArgsField(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (GetBlockedRecommendationIdsArgsField getBlockedRecommendationIdsArgsField : EnumSet.allOf(GetBlockedRecommendationIdsArgsField.class)) {
                BY_NAME.put(getBlockedRecommendationIdsArgsField.fieldName, getBlockedRecommendationIdsArgsField);
            }
        }
    }

    /**
     * null means unset.
     */
    public SyncType syncReason;

    @Override
    public int compareTo(Object o) {
        GetBlockedRecommendationIdsArgs typedOther = (GetBlockedRecommendationIdsArgs) o;
        if (!GetBlockedRecommendationIdsArgs.class.equals(typedOther.getClass())) {
            return GetBlockedRecommendationIdsArgs.class.getName().compareTo(GetBlockedRecommendationIdsArgs.class.getName());
        }
        // Boolean false orders before true, so an instance without syncReason sorts before one
        // that has it.
        int lastComparison = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(typedOther.isSetSyncReason()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSyncReason()) {
            // When both are set, ordering follows the SyncType type's own compareTo, not the wire
            // ints.
            lastComparison = ((Comparable) this.syncReason).compareTo(typedOther.syncReason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetBlockedRecommendationIdsArgs)) {
            return false;
        }
        GetBlockedRecommendationIdsArgs other = (GetBlockedRecommendationIdsArgs) that;
        boolean thisPresentSyncReason = isSetSyncReason();
        boolean thatPresentSyncReason = other.isSetSyncReason();
        // Two unset values are equal. One set and one unset are unequal. Two set values are
        // compared with equals.
        if ((thisPresentSyncReason || thatPresentSyncReason)
                && !(thisPresentSyncReason && thatPresentSyncReason && this.syncReason.equals(other.syncReason))) {
            return false;
        }
        return true;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Selects the scheme by the protocol's scheme class and creates a new scheme object
        // through the factory.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // An unset syncReason is printed as null.
        StringBuilder sb = LogBuilder.newBuilder("getBlockedRecommendationIds_args(", "syncReason:");
        if (this.syncReason == null) {
            sb.append("null");
        } else {
            sb.append(this.syncReason);
        }
        return sb.append(")").toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Creates a new stateless standard scheme for each call.
     */
    public static class GetBlockedRecommendationIdsArgsStandardSchemeFactory implements SchemeFactory {
        public GetBlockedRecommendationIdsArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetBlockedRecommendationIdsArgsStandardScheme();
        }
    }

    public static class GetBlockedRecommendationIdsArgsStandardScheme extends StandardScheme {
        public GetBlockedRecommendationIdsArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetBlockedRecommendationIdsArgs getBlockedRecommendationIdsArgs = (GetBlockedRecommendationIdsArgs) struct;
            iprot.readStructBegin();
            // Reads field headers until the STOP header, whose type byte is 0.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else if (schemeField.id != (short) 1) {
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                } else if (schemeField.type == (byte) 8) {
                    // The value returned by SyncType.findByValue is stored as is.
                    getBlockedRecommendationIdsArgs.syncReason = SyncType.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Called after each header, including skipped fields, to keep the field framing
                // balanced.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetBlockedRecommendationIdsArgs getBlockedRecommendationIdsArgs = (GetBlockedRecommendationIdsArgs) struct;
            oprot.writeStructBegin(GetBlockedRecommendationIdsArgs.STRUCT_DESC);
            // A null syncReason writes no field at all, only the STOP marker.
            if (getBlockedRecommendationIdsArgs.syncReason != null) {
                oprot.writeFieldBegin(GetBlockedRecommendationIdsArgs.SYNC_REASON_FIELD_DESC);
                // The SyncType's int value field is what goes on the wire.
                oprot.writeI32(getBlockedRecommendationIdsArgs.syncReason.value);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetBlockedRecommendationIdsArgsTupleSchemeFactory implements SchemeFactory {
        public GetBlockedRecommendationIdsArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetBlockedRecommendationIdsArgsTupleScheme();
        }
    }

    /**
     * Tuple form: a presence bitset and then the values, with no ids or types. Both sides must use
     * the same bitset width and order.
     */
    public static class GetBlockedRecommendationIdsArgsTupleScheme extends TupleScheme {
        public GetBlockedRecommendationIdsArgsTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetBlockedRecommendationIdsArgs getBlockedRecommendationIdsArgs = (GetBlockedRecommendationIdsArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // A one-bit mask is read. If bit 0 is clear, nothing else is read and syncReason keeps
            // its prior value.
            if (iprot.readBitSet(1).get(0)) {
                getBlockedRecommendationIdsArgs.syncReason = SyncType.findByValue(iprot.readI32());
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetBlockedRecommendationIdsArgs getBlockedRecommendationIdsArgs = (GetBlockedRecommendationIdsArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The bitset is written before the value so the reader can tell whether an i32
            // follows.
            BitSet optionals = new BitSet();
            if (getBlockedRecommendationIdsArgs.isSetSyncReason()) {
                optionals.set(0);
            }
            // The width must match the readBitSet(1) on the reading side.
            oprot.writeBitSet(optionals, 1);
            if (getBlockedRecommendationIdsArgs.isSetSyncReason()) {
                oprot.writeI32(getBlockedRecommendationIdsArgs.syncReason.value);
            }
        }
    }

    public boolean isSetSyncReason() {
        // Presence is tracked only by non-null.
        return this.syncReason != null;
    }

    @Override
    public int hashCode() {
        // A constant hash always agrees with equals, whatever syncReason holds.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Delegates to ThriftStructSupport with this struct's field enum class.
        return ThriftStructSupport.fieldForId(GetBlockedRecommendationIdsArgsField.class, fieldId);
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
