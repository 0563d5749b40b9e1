/*
 * Carries the single argument of the getBlockedContactIds call, a SyncType value. On the wire that
 * value travels as its integer value field, and SyncType.findByValue maps it back. read and write
 * choose a scheme from the static schemes map using the protocol's scheme class. The standard
 * scheme writes a tagged i32 field closed by a stop marker, while the tuple scheme writes a
 * one-bit presence mask and then the bare integer. A null syncReason means unset everywhere, and
 * the field enum plus metaDataMap describe the one field for generic access.
 */
package app.rpc.result;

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

public class GetBlockedContactIdsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getBlockedContactIds_args");
    /**
     * Header for syncReason, with type 8 (a 32-bit integer) and id 1; the standard reader checks
     * both before decoding.
     */
    public static final TField SYNC_REASON_FIELD_DESC = new TField("syncReason", (byte) 8, (short) 1);

    /**
     * Keyed by scheme class so read and write can choose an encoding from the protocol; both
     * factories are registered in the static block below.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<GetBlockedContactIdsArgsFields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; only the constant's value integer crosses the wire, never its name.
     */
    public SyncType syncReason;

    public enum GetBlockedContactIdsArgsFields implements TFieldIdEnum {
        SYNC_REASON((short) 1, "syncReason");

        /**
         * Populated by the enum's static block so a field can be found from its wire name; it
         * holds one entry.
         */
        public static final Map<String, GetBlockedContactIdsArgsFields> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (GetBlockedContactIdsArgsFields field : EnumSet.allOf(GetBlockedContactIdsArgsFields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private GetBlockedContactIdsArgsFields(short thriftFieldId, String fieldName) {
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

    public static class GetBlockedContactIdsArgsStandardScheme extends StandardScheme {
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetBlockedContactIdsArgs args = (GetBlockedContactIdsArgs) struct;
            oprot.writeStructBegin(GetBlockedContactIdsArgs.STRUCT_DESC);
            if (args.syncReason != null) {
                oprot.writeFieldBegin(GetBlockedContactIdsArgs.SYNC_REASON_FIELD_DESC);
                // The enum goes out as its value field, so the number on the wire is fixed by
                // SyncType's assigned values.
                oprot.writeI32(args.syncReason.value);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetBlockedContactIdsArgs args = (GetBlockedContactIdsArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte type = field.type;
                // field type 0 marks the end of the struct
                if (type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Unknown ids are skipped whole with nesting depth bounded by Integer.MAX_VALUE;
                // id 1 arriving with a type other than 8 is skipped too, leaving syncReason as it
                // was.
                if (field.id != 1) {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                } else if (type == 8) {
                    // The integer is turned back into a constant by SyncType.findByValue, and
                    // whatever that returns is stored as is.
                    args.syncReason = SyncType.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class GetBlockedContactIdsArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new GetBlockedContactIdsArgsStandardScheme();
        }
    }

    public static class GetBlockedContactIdsArgsTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetBlockedContactIdsArgs args = (GetBlockedContactIdsArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags presence; exactly one bit is written and read, so both sides must agree
            // on its position.
            BitSet optionals = new BitSet();
            if (args.isSetSyncReason()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (args.isSetSyncReason()) {
                // Only the raw integer follows, with no header, so a reader that sees the bit set
                // must read exactly one i32.
                oprot.writeI32(args.syncReason.value);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetBlockedContactIdsArgs args = (GetBlockedContactIdsArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When the bit is clear nothing further is read and syncReason keeps whatever value
            // the object already held.
            if (iprot.readBitSet(1).get(0)) {
                args.syncReason = SyncType.findByValue(iprot.readI32());
            }
        }
    }

    public static class GetBlockedContactIdsArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new GetBlockedContactIdsArgsTupleScheme();
        }
    }

    static {
        schemes.put(StandardScheme.class, new GetBlockedContactIdsArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetBlockedContactIdsArgsTupleSchemeFactory());
        Map<GetBlockedContactIdsArgsFields, FieldMetaData> tmpMap = new EnumMap(GetBlockedContactIdsArgsFields.class);
        // Describes syncReason as an enum field of SyncType; the map is frozen and registered with
        // FieldMetaData under this class for metadata lookup.
        tmpMap.put(GetBlockedContactIdsArgsFields.SYNC_REASON, new FieldMetaData("syncReason", (byte) 3, new EnumMetaData((byte) 16, SyncType.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetBlockedContactIdsArgs.class, metaDataMap);
    }

    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override
    public int compareTo(Object $other) {
        GetBlockedContactIdsArgs typedOther = (GetBlockedContactIdsArgs) $other;
        // Different classes order by class name before any field is compared.
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison;
        // Unset sorts before set because Boolean false compares below true, e.g. this unset
        // against other set returns -1.
        int lastComparison2 = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(typedOther.isSetSyncReason()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetSyncReason()) {
            // Both sides are set here, so ordering comes from SyncType's own compareTo.
            lastComparison = this.syncReason.compareTo(typedOther.syncReason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Works only when the protocol reports StandardScheme or TupleScheme; any other scheme
        // class finds no factory and the call throws NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getBlockedContactIds_args(");
        sb.append("syncReason:");
        if (this.syncReason == null) {
            sb.append("null");
        } else {
            sb.append(this.syncReason);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        // instanceof also accepts subclasses, whereas compareTo first checks for the exact same
        // class.
        if (that == null || !(that instanceof GetBlockedContactIdsArgs)) {
            return false;
        }
        GetBlockedContactIdsArgs p = (GetBlockedContactIdsArgs) that;
        boolean this_present_syncReason = isSetSyncReason();
        boolean that_present_syncReason = p.isSetSyncReason();
        // Fails when exactly one side is set, or when both are set with unequal values; e.g. both
        // null skips the condition and yields true, while null against any value yields false.
        if ((this_present_syncReason || that_present_syncReason) && !(this_present_syncReason && that_present_syncReason && this.syncReason.equals(p.syncReason))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Maps a numeric wire id to a field constant through ThriftStructSupport, passing this
        // struct's field enum class.
        return ThriftStructSupport.fieldForId(GetBlockedContactIdsArgsFields.class, fieldId);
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
        // deepCopy and clear are delegated too, so what they copy or reset is decided in
        // ThriftStructSupport rather than here.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
