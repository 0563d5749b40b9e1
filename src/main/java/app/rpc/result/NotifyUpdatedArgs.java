/*
 * Carries four optional arguments (a 64-bit lastRev, a nested DeviceInfo struct and two strings)
 * and serializes them in Thrift standard or tuple form, with the form chosen through SCHEMES by
 * the protocol's scheme class. The object fields use null for unset. The primitive lastRev records
 * its presence in bit 0 of setFlags through setLastRevIsSet and isSetLastRev, and both read paths
 * call setLastRevIsSet after storing the value. Standard write always emits lastRev, while tuple
 * write emits it only when its flag is set. DeviceInfo is read and written through its own read
 * and write methods on the same protocol.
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
import app.chat.api.AppUtilKt;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

public class NotifyUpdatedArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<NotifyUpdatedArgsFields, FieldMetaData> FIELD_METADATA;
    public DeviceInfo deviceInfo;
    /**
     * Defaults to 0. Only setFlags can tell an explicit 0 apart from a value that was never set.
     */
    public long lastRev;
    public String oldUdidHash;
    public String udidHash;
    public static final TStruct STRUCT = new TStruct("notifyUpdated_args");
    /**
     * Field ids start at 2; this struct declares no field with id 1.
     */
    public static final TField LAST_REV_FIELD = new TField("lastRev", (byte) 10, (short) 2);
    public static final TField DEVICE_INFO_FIELD = new TField("deviceInfo", (byte) 12, (short) 3);
    public static final TField UDID_HASH_FIELD = new TField("udidHash", (byte) 11, (short) 4);
    public static final TField OLD_UDID_HASH_FIELD = new TField("oldUdidHash", (byte) 11, (short) 5);
    // bit 0 records whether lastRev has been set
    public byte setFlags = 0;

    public static class NotifyUpdatedArgsStandardScheme extends StandardScheme {
        public NotifyUpdatedArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    notifyUpdatedArgs.getClass();
                    return;
                }
                // Each known id is stored only when its type code matches the one declared in the
                // TField constants above; a mismatched type or an unknown id is skipped.
                switch (field.id) {
                    case 2:
                        if (type == 10) {
                            notifyUpdatedArgs.lastRev = protocol.readI64();
                            // The flag is set right after the value is stored, so isSetLastRev
                            // reports true for any lastRev taken from the wire, including 0.
                            notifyUpdatedArgs.setLastRevIsSet(true);
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    case 3:
                        if (type == 12) {
                            // A new DeviceInfo is created for each occurrence and replaces any
                            // earlier one; its own read consumes the nested struct up to its stop
                            // marker.
                            notifyUpdatedArgs.deviceInfo = new DeviceInfo();
                            notifyUpdatedArgs.deviceInfo.read(protocol);
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    case 4:
                        if (type == 11) {
                            // Strings are read whole; an empty string still counts as set, because
                            // only null means unset.
                            notifyUpdatedArgs.udidHash = protocol.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    case 5:
                        if (type == 11) {
                            notifyUpdatedArgs.oldUdidHash = protocol.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            notifyUpdatedArgs.getClass();
            protocol.writeStructBegin(NotifyUpdatedArgs.STRUCT);
            // lastRev is written without checking isSetLastRev. An instance whose flag is clear
            // therefore still sends its value (0 by default), and a standard reader then marks it
            // as set.
            protocol.writeFieldBegin(NotifyUpdatedArgs.LAST_REV_FIELD);
            protocol.writeI64(notifyUpdatedArgs.lastRev);
            protocol.writeFieldEnd();
            // The three reference fields are written only when non-null, in id order 3, 4, 5.
            if (notifyUpdatedArgs.deviceInfo != null) {
                protocol.writeFieldBegin(NotifyUpdatedArgs.DEVICE_INFO_FIELD);
                notifyUpdatedArgs.deviceInfo.write(protocol);
                protocol.writeFieldEnd();
            }
            if (notifyUpdatedArgs.udidHash != null) {
                protocol.writeFieldBegin(NotifyUpdatedArgs.UDID_HASH_FIELD);
                protocol.writeString(notifyUpdatedArgs.udidHash);
                protocol.writeFieldEnd();
            }
            if (notifyUpdatedArgs.oldUdidHash != null) {
                protocol.writeFieldBegin(NotifyUpdatedArgs.OLD_UDID_HASH_FIELD);
                protocol.writeString(notifyUpdatedArgs.oldUdidHash);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class NotifyUpdatedArgsStandardSchemeFactory implements SchemeFactory {
        public NotifyUpdatedArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new NotifyUpdatedArgsStandardScheme();
        }
    }

    public static class NotifyUpdatedArgsTupleScheme extends TupleScheme {
        public NotifyUpdatedArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Bits 0 to 3 stand for lastRev, deviceInfo, udidHash and oldUdidHash. For example, if
            // only lastRev and udidHash are present, bits 0 and 2 are set, and the bitmask is
            // followed by one i64 and then one string.
            BitSet bitSet = new BitSet();
            if (notifyUpdatedArgs.isSetLastRev()) {
                bitSet.set(0);
            }
            if (notifyUpdatedArgs.isSetDeviceInfo()) {
                bitSet.set(1);
            }
            if (notifyUpdatedArgs.isSetUdidHash()) {
                bitSet.set(2);
            }
            if (notifyUpdatedArgs.isSetOldUdidHash()) {
                bitSet.set(3);
            }
            // The width of 4 must match readBitSet(4) in read; the values after it are written in
            // the same order the reader expects.
            tuple.writeBitSet(bitSet, 4);
            if (notifyUpdatedArgs.isSetLastRev()) {
                tuple.writeI64(notifyUpdatedArgs.lastRev);
            }
            if (notifyUpdatedArgs.isSetDeviceInfo()) {
                notifyUpdatedArgs.deviceInfo.write(tuple);
            }
            if (notifyUpdatedArgs.isSetUdidHash()) {
                tuple.writeString(notifyUpdatedArgs.udidHash);
            }
            if (notifyUpdatedArgs.isSetOldUdidHash()) {
                tuple.writeString(notifyUpdatedArgs.oldUdidHash);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Reads the values in bit order 0 to 3, mirroring write. A field whose bit is clear
            // keeps its current value on this instance.
            BitSet bits = tuple.readBitSet(4);
            if (bits.get(0)) {
                notifyUpdatedArgs.lastRev = tuple.readI64();
                // Marks lastRev as present, just as the standard read does.
                notifyUpdatedArgs.setLastRevIsSet(true);
            }
            if (bits.get(1)) {
                notifyUpdatedArgs.deviceInfo = new DeviceInfo();
                notifyUpdatedArgs.deviceInfo.read(tuple);
            }
            if (bits.get(2)) {
                notifyUpdatedArgs.udidHash = tuple.readString();
            }
            if (bits.get(3)) {
                notifyUpdatedArgs.oldUdidHash = tuple.readString();
            }
        }
    }

    public static class NotifyUpdatedArgsTupleSchemeFactory implements SchemeFactory {
        public NotifyUpdatedArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new NotifyUpdatedArgsTupleScheme();
        }
    }

    public enum NotifyUpdatedArgsFields implements TFieldIdEnum {
        LAST_REV((short) 2, "lastRev"),
        DEVICE_INFO((short) 3, "deviceInfo"),
        UDID_HASH((short) 4, "udidHash"),
        OLD_UDID_HASH((short) 5, "oldUdidHash");
        
        /**
         * Filled once, when the enum class initializes, so each wire name maps back to its
         * constant.
         */
        public static final Map<String, NotifyUpdatedArgsFields> BY_NAME = new HashMap();
        public final String _fieldName;
        public final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(NotifyUpdatedArgsFields.class).iterator();
            while (it.hasNext()) {
                NotifyUpdatedArgsFields notifyUpdatedArgsFields = (NotifyUpdatedArgsFields) it.next();
                BY_NAME.put(notifyUpdatedArgsFields._fieldName, notifyUpdatedArgsFields);
            }
        }

        NotifyUpdatedArgsFields(short s, String str) {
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
        hashMap.put(StandardScheme.class, new NotifyUpdatedArgsStandardSchemeFactory());
        hashMap.put(TupleScheme.class, new NotifyUpdatedArgsTupleSchemeFactory());
        EnumMap<NotifyUpdatedArgsFields, FieldMetaData> enumMap = new EnumMap<>(NotifyUpdatedArgsFields.class);
        // The lastRev metadata carries the typedef name "OpRevision" next to the i64 type code.
        enumMap.put(NotifyUpdatedArgsFields.LAST_REV, new FieldMetaData("lastRev", (byte) 3, new FieldValueMetaData((byte) 10, "OpRevision")));
        // deviceInfo is described as a struct of class DeviceInfo, which lets metadata consumers
        // reach its nested fields.
        enumMap.put(NotifyUpdatedArgsFields.DEVICE_INFO, new FieldMetaData("deviceInfo", (byte) 3, new StructMetaData((byte) 12, DeviceInfo.class)));
        enumMap.put(NotifyUpdatedArgsFields.UDID_HASH, new FieldMetaData("udidHash", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(NotifyUpdatedArgsFields.OLD_UDID_HASH, new FieldMetaData("oldUdidHash", (byte) 3, new FieldValueMetaData((byte) 11)));
        Map<NotifyUpdatedArgsFields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        FIELD_METADATA = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(NotifyUpdatedArgs.class, unmodifiableMap);
    }

    public boolean isSetOldUdidHash() {
        return this.oldUdidHash != null;
    }

    public boolean isSetUdidHash() {
        return this.udidHash != null;
    }

    public boolean isSetDeviceInfo() {
        return this.deviceInfo != null;
    }

    public void setLastRevIsSet(boolean value) {
        // The result of AppUtilKt.setBit is stored back into setFlags, because the byte is held by
        // value. Only bit 0 is used in this class.
        this.setFlags = AppUtilKt.setBit(this.setFlags, 0, value);
    }

    public boolean isSetLastRev() {
        return AppUtilKt.isBitSet(this.setFlags, 0);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) obj;
        int compareTo;
        if (!NotifyUpdatedArgs.class.equals(notifyUpdatedArgs.getClass())) {
            return NotifyUpdatedArgs.class.getName().compareTo(NotifyUpdatedArgs.class.getName());
        }
        // Fields are compared in id order: lastRev, deviceInfo, udidHash, oldUdidHash. For each
        // field, presence is compared first (unset sorts first), then the values when both are
        // set. For example, lastRev 5 against 7, both set, gives a negative result.
        int compareTo2 = Boolean.valueOf(isSetLastRev()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetLastRev()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetLastRev() && (compareTo2 = TBaseHelper.compareTo(this.lastRev, notifyUpdatedArgs.lastRev)) != 0) {
            return compareTo2;
        }
        int compareTo3 = Boolean.valueOf(isSetDeviceInfo()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetDeviceInfo()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        // DeviceInfo's own compareTo decides the order when both sides have a device info.
        if (isSetDeviceInfo() && (compareTo3 = this.deviceInfo.compareTo(notifyUpdatedArgs.deviceInfo)) != 0) {
            return compareTo3;
        }
        int compareTo4 = Boolean.valueOf(isSetUdidHash()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetUdidHash()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        // Strings compare lexicographically through String.compareTo.
        if (isSetUdidHash() && (compareTo4 = this.udidHash.compareTo(notifyUpdatedArgs.udidHash)) != 0) {
            return compareTo4;
        }
        int compareTo5 = Boolean.valueOf(isSetOldUdidHash()).compareTo(Boolean.valueOf(notifyUpdatedArgs.isSetOldUdidHash()));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        // Returns 0 when oldUdidHash is unset on both sides, or when both values compare equal.
        if (!isSetOldUdidHash() || (compareTo = this.oldUdidHash.compareTo(notifyUpdatedArgs.oldUdidHash)) == 0) {
            return 0;
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof NotifyUpdatedArgs)) {
            return false;
        }
        NotifyUpdatedArgs notifyUpdatedArgs = (NotifyUpdatedArgs) obj;
        // lastRev is compared by its raw value alone; setFlags plays no part in equality.
        if (this.lastRev != notifyUpdatedArgs.lastRev) {
            return false;
        }
        boolean hasDeviceInfo = isSetDeviceInfo();
        boolean hasDeviceInfo2 = notifyUpdatedArgs.isSetDeviceInfo();
        // Both set means the values must be equal. Exactly one set means the instances differ.
        // Both unset moves on to the next field.
        if (hasDeviceInfo && hasDeviceInfo2) {
            if (!this.deviceInfo.equals(notifyUpdatedArgs.deviceInfo)) {
                return false;
            }
        } else if (hasDeviceInfo || hasDeviceInfo2) {
            return false;
        }
        boolean hasUdidHash = isSetUdidHash();
        boolean hasUdidHash2 = notifyUpdatedArgs.isSetUdidHash();
        // The same three-way rule as deviceInfo, written as one condition.
        if ((hasUdidHash || hasUdidHash2) && (!hasUdidHash || !hasUdidHash2 || !this.udidHash.equals(notifyUpdatedArgs.udidHash))) {
            return false;
        }
        boolean hasOldUdidHash = isSetOldUdidHash();
        boolean hasOldUdidHash2 = notifyUpdatedArgs.isSetOldUdidHash();
        // Equal here only if oldUdidHash is unset on both sides, or set on both with equal
        // strings.
        return !(hasOldUdidHash || hasOldUdidHash2) || (hasOldUdidHash && hasOldUdidHash2 && this.oldUdidHash.equals(notifyUpdatedArgs.oldUdidHash));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same value, which is consistent with equals for any pair.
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
        builder.append("notifyUpdated_args(");
        builder.append("lastRev:");
        // lastRev is printed as a number even when its flag is clear; reference fields that are
        // null print as "null".
        builder.append(this.lastRev);
        builder.append(", ");
        builder.append("deviceInfo:");
        DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo == null) {
            builder.append("null");
        } else {
            builder.append(deviceInfo);
        }
        builder.append(", ");
        builder.append("udidHash:");
        String str = this.udidHash;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("oldUdidHash:");
        String str2 = this.oldUdidHash;
        if (str2 == null) {
            builder.append("null");
        } else {
            builder.append(str2);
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
        return ThriftStructSupport.fieldForId(NotifyUpdatedArgsFields.class, fieldId);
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
