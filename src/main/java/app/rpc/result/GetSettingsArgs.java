/*
 * Carries the getSettings call's single argument, a SyncType named syncReason, and reads and
 * writes it through Thrift protocols. On the wire the enum is a 32-bit integer: writers send
 * syncReason.value, and readers turn the integer back into a constant through SyncType.fromValue.
 * The schemes map picks the encoder by the protocol's scheme class. The standard scheme writes
 * field id 1 with type 8 and a stop marker; the tuple scheme writes a one-bit presence set and
 * then the integer. A null syncReason means unset and is left out of both encodings.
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
import org.apache.thrift.TException;

/**
 * Arguments of the getSettings call.
 *
 * Parameters:
 *  - syncReason
 */
public class GetSettingsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getSettings_args");

    /**
     * Wire type 8 is a 32-bit integer because the enum travels as its numeric value.
     */
    public static final TField SYNC_REASON_FIELD_DESC = new TField("syncReason", (byte)8, (short)1);

    /**
     * Null means unset; both writers skip the field in that case.
     */
    public SyncType syncReason;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum {
        /**
         *
         * @see SyncType
         */
        SYNC_REASON((short)1, "syncReason");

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
        // Default requirement (byte 3). EnumMetaData with type 16 records SyncType as an enum in
        // the metadata, even though the bytes on the wire are an integer.
        tmpMap.put(Fields.SYNC_REASON, new FieldMetaData("syncReason", (byte)3,
                new EnumMetaData((byte)16, SyncType.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetSettingsArgs.class, metaDataMap);
    }

    /** Returns true if field syncReason is set (has been assigned a value) and false otherwise */
    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    /**
     * Compares presence, then the constants themselves. Enum.equals is identity, so two set values
     * are equal only when they are the same constant.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetSettingsArgs) {
            GetSettingsArgs other = (GetSettingsArgs) that;
            boolean this_present_syncReason = true && this.isSetSyncReason();
            boolean that_present_syncReason = true && other.isSetSyncReason();
            if (this_present_syncReason || that_present_syncReason) {
                if (!(this_present_syncReason && that_present_syncReason))
                    return false;
                if (!this.syncReason.equals(other.syncReason))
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
     * Unset sorts before set. Two set values compare with Enum.compareTo, which follows the
     * declaration order in SyncType, not the numeric value sent on the wire.
     */
    @Override
    public int compareTo(Object o) {
        GetSettingsArgs other = (GetSettingsArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetSyncReason()).compareTo(other.isSetSyncReason());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSyncReason()) {
            lastComparison = this.syncReason.compareTo(other.syncReason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The factory comes from schemes by the protocol's scheme class; an unregistered class gives
     * null and a NullPointerException.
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
     * Appends the constant's toString, giving getSettings_args(syncReason:null) when unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getSettings_args(");

        sb.append("syncReason:");
        if (this.syncReason == null) {
            sb.append("null");
        } else {
            sb.append(this.syncReason);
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
            GetSettingsArgs args = (GetSettingsArgs) struct;

            iprot.readStructBegin();

            while (true) {
                TField field = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.type == 0) {
                    break;
                }
                switch (field.id) {
                    case 1: // SYNC_REASON
                        // type 8 is a 32-bit integer
                        if (field.type == 8) {
                            // fromValue is the only step that maps a wire integer back to a
                            // constant; its result is stored as is, and a later duplicate field id
                            // 1 overwrites it.
                            args.syncReason = SyncType.fromValue(iprot.readI32());
                        } else {
                            // A non-integer type under id 1 is skipped, and syncReason keeps its
                            // previous value.
                            TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetSettingsArgs args = (GetSettingsArgs) struct;

            oprot.writeStructBegin(STRUCT_DESC);
            // Writes the value field rather than the ordinal, so reordering SyncType constants
            // leaves the wire bytes unchanged as long as each value stays the same.
            if (args.syncReason != null) {
                oprot.writeFieldBegin(SYNC_REASON_FIELD_DESC);
                oprot.writeI32(args.syncReason.value);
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
     * No field header and no stop marker: one presence bit, then the raw integer if the bit is
     * set.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetSettingsArgs args = (GetSettingsArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (args.isSetSyncReason()) {
                optionals.set(0);
            }
            // Exactly one bit, which read consumes with readBitSet(1) before anything else.
            oprot.writeBitSet(optionals, 1);
            if (args.isSetSyncReason()) {
                oprot.writeI32(args.syncReason.value);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetSettingsArgs args = (GetSettingsArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            // A clear bit leaves syncReason as it was rather than setting it to null.
            if (incoming.get(0)) {
                args.syncReason = SyncType.fromValue(iprot.readI32());
            }
        }
    }

    private static Map<Class<? extends IScheme>, SchemeFactory> getSchemeFactoryMap() {
        Map<Class<? extends IScheme>, SchemeFactory> schemeFactoryMap = new HashMap<Class<? extends IScheme>, SchemeFactory>();
        schemeFactoryMap.put(org.apache.thrift.scheme.StandardScheme.class, new GetSettingsArgs.StandardSchemeFactory());
        schemeFactoryMap.put(org.apache.thrift.scheme.TupleScheme.class, new GetSettingsArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    /**
     * Shared, immutable after class loading, and indexed by read and write with getScheme().
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = getSchemeFactoryMap();


    public TFieldIdEnum fieldForId(int fieldId) {
        // Fields has the single constant SYNC_REASON with id 1, the only id that matches here.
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
