/*
 * Carries the two arguments of a getE2EEPublicKeysEx call as a Thrift struct: a boolean
 * ignoreE2EEStatus with id 2 and a SyncType syncReason with id 3, sent as its int value. Because a
 * boolean cannot be null, its presence is tracked in bit 0 of __isset_bitfield. syncReason counts
 * as present when non-null. read and write pick the standard or tuple scheme from SCHEMES by the
 * protocol's scheme class. The two schemes treat the boolean differently: the standard writer
 * always sends it, while the tuple writer sends it only when its bit is set.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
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
import org.apache.thrift.TException;

public class GetE2EEPublicKeysExArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Name passed to writeStructBegin by the standard scheme only.
     */
    public static final TStruct STRUCT_DESC = new TStruct("getE2EEPublicKeysEx_args");
    public static final TField IGNORE_E2_EESTATUS_FIELD_DESC;
    public static final TField SYNC_REASON_FIELD_DESC;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Bit 0 records whether ignoreE2EEStatus was assigned through a reader or
     * setIgnoreE2EEStatusIsSet; no other bit is used.
     */
    public byte __isset_bitfield;
    public boolean ignoreE2EEStatus;
    public SyncType syncReason;

    public static class GetE2EEPublicKeysExArgsStandardScheme extends StandardScheme {
        public GetE2EEPublicKeysExArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // On TType.STOP the struct end is read here and the method returns, so the
                // readFieldEnd below is never reached for the stop marker.
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    args.getClass();
                    return;
                }
                switch (schemeField.id) {
                    // Id 2 is accepted only with type 2 (TType.BOOL); any other type under that id
                    // is skipped.
                    case (short) 2:
                        if (b != (byte) 2) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        }
                        args.ignoreE2EEStatus = iprot.readBool();
                        // Without marking the bit, a value read in through the standard scheme
                        // would later be left out by the tuple writer and reported unset by
                        // isSetIgnoreE2EEStatus.
                        args.setIgnoreE2EEStatusIsSet(true);
                        break;
                    case (short) 3:
                        // Id 3 is accepted only with type 8 (TType.I32). The enum travels as its
                        // int and is turned back by SyncType.fromValue.
                        if (b != (byte) 8) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                            break;
                        }
                        args.syncReason = SyncType.fromValue(iprot.readI32());
                        break;
                    default:
                        // Unknown ids are skipped, so fields this class does not declare never
                        // fail the read.
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            args.getClass();
            oprot.writeStructBegin(GetE2EEPublicKeysExArgs.STRUCT_DESC);
            // The boolean is written unconditionally, ignoring the isset bit. Example: a fresh
            // object writes ignoreE2EEStatus as false, omits syncReason, and then writes the stop
            // marker.
            oprot.writeFieldBegin(GetE2EEPublicKeysExArgs.IGNORE_E2_EESTATUS_FIELD_DESC);
            oprot.writeBool(args.ignoreE2EEStatus);
            oprot.writeFieldEnd();
            if (args.syncReason != null) {
                oprot.writeFieldBegin(GetE2EEPublicKeysExArgs.SYNC_REASON_FIELD_DESC);
                // The enum is sent as its value field, not its ordinal or name, matching the
                // readI32 and fromValue pair in the reader.
                oprot.writeI32(args.syncReason.value);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetE2EEPublicKeysExArgsStandardSchemeFactory implements SchemeFactory {
        public GetE2EEPublicKeysExArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetE2EEPublicKeysExArgsStandardScheme();
        }
    }

    public static class GetE2EEPublicKeysExArgsTupleScheme extends TupleScheme {
        public GetE2EEPublicKeysExArgsTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit 0 flags ignoreE2EEStatus and bit 1 flags syncReason; the values follow in that
            // order with no field headers.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                args.ignoreE2EEStatus = iprot.readBool();
                args.setIgnoreE2EEStatusIsSet(true);
            }
            if (incoming.get(1)) {
                args.syncReason = SyncType.fromValue(iprot.readI32());
            }
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetE2EEPublicKeysExArgs args = (GetE2EEPublicKeysExArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            // This writer checks the isset bit rather than the value. If the public field is
            // assigned directly without calling setIgnoreE2EEStatusIsSet(true), the value is left
            // out. Example: a fresh object writes mask 0 and nothing else.
            if (args.isSetIgnoreE2EEStatus()) {
                optionals.set(0);
            }
            if (args.isSetSyncReason()) {
                optionals.set(1);
            }
            // The width 2 must equal the one readBitSet uses in the tuple reader.
            oprot.writeBitSet(optionals, 2);
            if (args.isSetIgnoreE2EEStatus()) {
                oprot.writeBool(args.ignoreE2EEStatus);
            }
            if (args.isSetSyncReason()) {
                oprot.writeI32(args.syncReason.value);
            }
        }
    }

    public static class GetE2EEPublicKeysExArgsTupleSchemeFactory implements SchemeFactory {
        public GetE2EEPublicKeysExArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetE2EEPublicKeysExArgsTupleScheme();
        }
    }

    /**
     * Wire ids start at 2 here; the enum holds no entry for ids 0 or 1.
     */
    public enum Fields implements TFieldIdEnum {
        IGNORE_E2_EESTATUS((short) 2, "ignoreE2EEStatus"),
        SYNC_REASON((short) 3, "syncReason");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields v : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(v.fieldName, v);
            }
        }

        private Fields(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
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
        SCHEMES = new HashMap<>();
        SCHEMES.put(StandardScheme.class, new GetE2EEPublicKeysExArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new GetE2EEPublicKeysExArgsTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        tmpMap.put(Fields.IGNORE_E2_EESTATUS, new FieldMetaData("ignoreE2EEStatus", (byte) 3, new FieldValueMetaData((byte) 2)));
        // Metadata marks syncReason as type 16 (TType.ENUM), while its wire descriptor below uses
        // type 8, because enums are encoded as i32.
        tmpMap.put(Fields.SYNC_REASON, new FieldMetaData("syncReason", (byte) 3, new EnumMetaData((byte) 16, SyncType.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetE2EEPublicKeysExArgs.class, META_DATA_MAP);
        IGNORE_E2_EESTATUS_FIELD_DESC = new TField("ignoreE2EEStatus", (byte) 2, (short) 2);
        SYNC_REASON_FIELD_DESC = new TField("syncReason", (byte) 8, (short) 3);
    }

    public GetE2EEPublicKeysExArgs() {
        // A new object starts with ignoreE2EEStatus reported as unset even though the field holds
        // false.
        this.__isset_bitfield = (byte) 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetIgnoreE2EEStatus() {
        // Tests bit 0 of the bitfield via EncodingUtils.testBit.
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setIgnoreE2EEStatusIsSet(boolean __value) {
        // EncodingUtils.setBit returns a new byte with bit 0 set or cleared; the result must be
        // stored back into the field.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, __value);
    }

    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getE2EEPublicKeysEx_args(");
        sb.append("ignoreE2EEStatus:");
        // Prints the raw boolean without consulting the isset bit, so an unset value shows as
        // false.
        sb.append(this.ignoreE2EEStatus);
        sb.append(", ");
        sb.append("syncReason:");
        SyncType syncType = this.syncReason;
        if (syncType == null) {
            sb.append("null");
        } else {
            sb.append(syncType);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        // Presence of ignoreE2EEStatus is compared first, then its value via
        // TBaseHelper.compareTo, where false sorts before true. Next come presence of syncReason
        // and then SyncType.compareTo. A non-zero result from the boolean step skips the later
        // steps and is returned at the end.
        GetE2EEPublicKeysExArgs other = (GetE2EEPublicKeysExArgs) o;
        int lastComparison;
        if (getClass().equals(other.getClass())) {
            lastComparison = Boolean.valueOf(isSetIgnoreE2EEStatus()).compareTo(Boolean.valueOf(other.isSetIgnoreE2EEStatus()));
            if (lastComparison == 0) {
                if (!isSetIgnoreE2EEStatus() || (lastComparison = TBaseHelper.compareTo(this.ignoreE2EEStatus, other.ignoreE2EEStatus)) == 0) {
                    lastComparison = Boolean.valueOf(isSetSyncReason()).compareTo(Boolean.valueOf(other.isSetSyncReason()));
                    if (lastComparison == 0 && isSetSyncReason()) {
                        lastComparison = this.syncReason.compareTo(other.syncReason);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                }
            }
        } else {
            // Objects of different classes are ordered by the names of their classes.
            lastComparison = getClass().getName().compareTo(other.getClass().getName());
        }
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof GetE2EEPublicKeysExArgs)) {
            return false;
        }
        GetE2EEPublicKeysExArgs other = (GetE2EEPublicKeysExArgs) that;
        // Only the two boolean values are compared here; the isset bits play no part in equality.
        if (this.ignoreE2EEStatus != other.ignoreE2EEStatus) {
            return false;
        }
        boolean this_present_syncReason = isSetSyncReason();
        boolean that_present_syncReason = other.isSetSyncReason();
        if (this_present_syncReason || that_present_syncReason) {
            // Both absent means equal; one absent means not equal; both present defers to
            // SyncType.equals.
            return this_present_syncReason && that_present_syncReason && this.syncReason.equals(other.syncReason);
        } else {
            return true;
        }
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup is handed to ThriftStructSupport with this struct's Fields enum; the
        // accessors below delegate the same way with this object.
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
