/*
 * Holds the single optional syncReason argument and converts it to and from Thrift wire form. read
 * and write look up a factory in SCHEMES by the protocol's scheme class, so a field-tagged
 * protocol goes through the standard scheme and a tuple protocol goes through the tuple scheme.
 * Both schemes treat a null syncReason as unset. The static block fills SCHEMES and FIELD_METADATA
 * once, when the class loads, and registers the metadata with FieldMetaData. compareTo, equals and
 * toString also treat null as unset, and the generic field accessors pass their work to
 * ThriftStructSupport.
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

public class GetRecommendationIdsArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Keyed only by StandardScheme.class and TupleScheme.class. read and write use
     * protocol.getScheme() as the key, so a protocol that reports any other scheme class gets null
     * here and the call fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<GetRecommendationIdsArgsFields, FieldMetaData> FIELD_METADATA;
    /**
     * A null value means the argument is unset; there is no separate presence flag for this field.
     */
    public SyncType syncReason;
    public static final TStruct STRUCT = new TStruct("getRecommendationIds_args");
    /**
     * Field id 1 with the i32 type code, which matches the readI32 and writeI32 calls that carry
     * SyncType.value on the wire.
     */
    public static final TField SYNC_REASON_FIELD = new TField("syncReason", (byte) 8, (short) 1);

    public static class GetRecommendationIdsArgsStandardScheme extends StandardScheme {
        public GetRecommendationIdsArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            protocol.readStructBegin();
            // Fields are consumed in whatever order they arrive until a field of type 0 (the stop
            // marker). Unknown ids, and id 1 with any type other than the i32 code, are skipped,
            // so extra or mistyped fields do not abort the parse.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    getRecommendationIdsArgs.getClass();
                    return;
                } else if (field.id != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 8) {
                    // The wire carries the enum's integer value, the same value write takes from
                    // syncReason.value; fromValue turns it back into a SyncType.
                    getRecommendationIdsArgs.syncReason = SyncType.fromValue(protocol.readI32());
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                // Runs after every field, skipped ones included, so the protocol is positioned for
                // the next readFieldBegin.
                protocol.readFieldEnd();
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            getRecommendationIdsArgs.getClass();
            protocol.writeStructBegin(GetRecommendationIdsArgs.STRUCT);
            // When syncReason is null the field is left out entirely, so a standard reader leaves
            // its own syncReason untouched.
            if (getRecommendationIdsArgs.syncReason != null) {
                protocol.writeFieldBegin(GetRecommendationIdsArgs.SYNC_REASON_FIELD);
                protocol.writeI32(getRecommendationIdsArgs.syncReason.value);
                protocol.writeFieldEnd();
            }
            // Emits the type-0 field that ends the read loop on the receiving side.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class GetRecommendationIdsArgsStandardSchemeFactory implements SchemeFactory {
        public GetRecommendationIdsArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetRecommendationIdsArgsStandardScheme();
        }
    }

    public static class GetRecommendationIdsArgsTupleScheme extends TupleScheme {
        public GetRecommendationIdsArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // The tuple form sends no field ids: a presence bitmask goes first, then only the
            // values whose bits are set, in bit order.
            BitSet bitSet = new BitSet();
            if (getRecommendationIdsArgs.isSetSyncReason()) {
                bitSet.set(0);
            }
            // The width is 1 because there is one optional field; read must use the same width, or
            // the two sides fall out of step.
            tuple.writeBitSet(bitSet, 1);
            if (getRecommendationIdsArgs.isSetSyncReason()) {
                tuple.writeI32(getRecommendationIdsArgs.syncReason.value);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // When bit 0 is clear, nothing is assigned, so an instance that is reused keeps
            // whatever syncReason it already had.
            if (tuple.readBitSet(1).get(0)) {
                getRecommendationIdsArgs.syncReason = SyncType.fromValue(tuple.readI32());
            }
        }
    }

    public static class GetRecommendationIdsArgsTupleSchemeFactory implements SchemeFactory {
        public GetRecommendationIdsArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetRecommendationIdsArgsTupleScheme();
        }
    }

    /**
     * Maps each field's Thrift id and name to a constant; BY_NAME allows lookup by field name.
     */
    public enum GetRecommendationIdsArgsFields implements TFieldIdEnum {
        SYNC_REASON((short) 1, "syncReason");
        
        public static final Map<String, GetRecommendationIdsArgsFields> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            // Fills BY_NAME once, when the enum class initializes, keyed by the wire name
            // "syncReason".
            Iterator it = EnumSet.allOf(GetRecommendationIdsArgsFields.class).iterator();
            while (it.hasNext()) {
                GetRecommendationIdsArgsFields getRecommendationIdsArgsFields = (GetRecommendationIdsArgsFields) it.next();
                BY_NAME.put(getRecommendationIdsArgsFields._fieldName, getRecommendationIdsArgsFields);
            }
        }

        GetRecommendationIdsArgsFields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        HashMap hashMap = new HashMap();
        SCHEMES = hashMap;
        hashMap.put(StandardScheme.class, new GetRecommendationIdsArgsStandardSchemeFactory());
        hashMap.put(TupleScheme.class, new GetRecommendationIdsArgsTupleSchemeFactory());
        EnumMap<GetRecommendationIdsArgsFields, FieldMetaData> enumMap = new EnumMap<>(GetRecommendationIdsArgsFields.class);
        // Records syncReason as an enum-typed value of class SyncType, for metadata-driven tools.
        enumMap.put(GetRecommendationIdsArgsFields.SYNC_REASON, new FieldMetaData("syncReason", (byte) 3, new EnumMetaData((byte) 16, SyncType.class)));
        Map<GetRecommendationIdsArgsFields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        FIELD_METADATA = unmodifiableMap;
        // Registers the map under this class, so Thrift metadata lookups by class can find it.
        FieldMetaData.addStructMetaDataMap(GetRecommendationIdsArgs.class, unmodifiableMap);
    }

    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) obj;
        int compareTo;
        if (!GetRecommendationIdsArgs.class.equals(getRecommendationIdsArgs.getClass())) {
            return GetRecommendationIdsArgs.class.getName().compareTo(getRecommendationIdsArgs.getClass().getName());
        }
        // Unset sorts before set, because Boolean false compares below true. For example, this
        // unset and other set gives a negative result.
        int compareTo2 = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(getRecommendationIdsArgs.isSetSyncReason()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        // Returns 0 when both are unset. When both are set, the result comes from the enum's own
        // compareTo, which uses declaration order.
        if (!isSetSyncReason() || (compareTo = this.syncReason.compareTo(getRecommendationIdsArgs.syncReason)) == 0) {
            return 0;
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when both are unset, or when both are set and syncReason.equals
        // holds; anything else falls through to false.
        if (obj != null && (obj instanceof GetRecommendationIdsArgs)) {
            GetRecommendationIdsArgs getRecommendationIdsArgs = (GetRecommendationIdsArgs) obj;
            boolean isSetSyncReason = isSetSyncReason();
            boolean isSetSyncReason2 = getRecommendationIdsArgs.isSetSyncReason();
            if (!isSetSyncReason && !isSetSyncReason2) {
                return true;
            }
            if (isSetSyncReason && isSetSyncReason2 && this.syncReason.equals(getRecommendationIdsArgs.syncReason)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value, which keeps hashCode consistent with equals for
        // any pair.
        return 0;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // Picks the standard or tuple scheme according to the protocol and fills this instance in
        // place.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("getRecommendationIds_args(");
        builder.append("syncReason:");
        SyncType syncType = this.syncReason;
        // An unset value prints as the text "null".
        if (syncType == null) {
            builder.append("null");
        } else {
            builder.append(syncType);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // This method and the accessors below pass their work to ThriftStructSupport, together
        // with this class's field enum or this instance.
        return ThriftStructSupport.fieldForId(GetRecommendationIdsArgsFields.class, fieldId);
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
