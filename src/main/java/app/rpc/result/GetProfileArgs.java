/*
 * Wraps the single syncReason argument of a getProfile call and serialises it through Thrift. read
 * and write look up the protocol's scheme class in schemes and delegate to a new scheme instance.
 * One scheme writes the value as a tagged field followed by a stop marker, and the other writes a
 * one-bit presence bitmap and then the raw integer. A null syncReason means absent throughout, and
 * the enum crosses the wire as its integer value, which SyncType.findByValue turns back into a
 * SyncType.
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

public class GetProfileArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct structDesc = new TStruct("getProfile_args");
    /**
     * Type code 8 (i32) is used on the wire, while the metadata below records the field as an enum
     * with code 16.
     */
    public static final TField syncReasonFieldDesc = new TField("syncReason", (byte)8, (short)1);
    /**
     * Scheme class to factory, populated once in the static initializer.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public SyncType syncReason;
    /**
     * Frozen in the static initializer and registered with FieldMetaData under GetProfileArgs.
     */
    public static final Map<GetProfileArgs.GetProfileArgsFields, FieldMetaData> metaDataMap;

    /**
     * Non-null is the only test for presence; there is no separate set bit.
     */
    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override
    public int compareTo(Object o) {
        // A non-GetProfileArgs argument fails this cast with ClassCastException. Otherwise a
        // difference in class orders by class name, then presence orders an unset reason first,
        // then the reason values are compared.
        GetProfileArgs other = (GetProfileArgs) o;
        if (!GetProfileArgs.class.equals(other.getClass())) {
            return GetProfileArgs.class.getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetSyncReason()).compareTo(other.isSetSyncReason());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetSyncReason()) {
                    // Both reasons are non-null at this point, so the comparison is handed to
                    // SyncType's compareTo through a raw Comparable.
                    lastComparison = ((Comparable) this.syncReason).compareTo(other.syncReason);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        // Equal when neither reason is set, or both are set and equal; null and other types return
        // false.
        if (that == null) {
            return false;
        }

        if (that instanceof GetProfileArgs) {
            GetProfileArgs other = (GetProfileArgs) that;
            boolean thisPresentSyncReason = this.isSetSyncReason();
            boolean thatPresentSyncReason = other.isSetSyncReason();
            if (!thisPresentSyncReason && !thatPresentSyncReason || thisPresentSyncReason && thatPresentSyncReason && this.syncReason.equals(other.syncReason)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Finds the factory by the protocol's scheme class; a class not registered in the static
        // block finds nothing.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // An absent reason prints as the word null.
        StringBuilder sb = LogBuilder.start("getProfile_args(", "syncReason:");
        if (this.syncReason == null) {
            sb.append("null");
        } else {
            sb.append(this.syncReason);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // The same scheme lookup as read, used for writing.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Each scheme class is tied to its factory. The metadata uses requirement code 3, Thrift's
        // default requirement, and names SyncType as the enum class.
        schemes.put(StandardScheme.class, new GetProfileArgs.GetProfileArgsTupleSchemeFactory());
        schemes.put(TupleScheme.class, new GetProfileArgs.GetProfileArgsStandardSchemeFactory());
        Map<GetProfileArgs.GetProfileArgsFields, FieldMetaData> tmpMap = new EnumMap(GetProfileArgs.GetProfileArgsFields.class);
        tmpMap.put(GetProfileArgs.GetProfileArgsFields.SYNC_REASON, new FieldMetaData("syncReason", (byte)3, new EnumMetaData((byte)16, SyncType.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetProfileArgs.class, metaDataMap);
    }

    public static class GetProfileArgsTupleSchemeFactory implements SchemeFactory {
        public GetProfileArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new tagged-field scheme.
            return new GetProfileArgs.GetProfileArgsTupleScheme();
        }
    }

    public static class GetProfileArgsTupleScheme extends StandardScheme {
        public GetProfileArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetProfileArgs struct = (GetProfileArgs) base;
            oprot.writeStructBegin(GetProfileArgs.structDesc);
            // A null reason produces no field, leaving only the stop marker inside the struct.
            if (struct.syncReason != null) {
                oprot.writeFieldBegin(GetProfileArgs.syncReasonFieldDesc);
                // Writes the reason's value field as an i32, the number that findByValue maps back
                // when reading.
                oprot.writeI32(struct.syncReason.value);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetProfileArgs struct = (GetProfileArgs) base;
            iprot.readStructBegin();

            // reads fields by id until the stop field, skipping unknown or mistyped ones
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // The stop field, type code 0, is the only exit from the loop.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            // Whatever findByValue returns for the integer is stored directly.
                            struct.syncReason = SyncType.findByValue(iprot.readI32());
                        } else {
                            // A field 1 carrying another type is skipped, and syncReason keeps its
                            // previous value.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }

                iprot.readFieldEnd();
            }
        }
    }

    public static class GetProfileArgsStandardSchemeFactory implements SchemeFactory {
        public GetProfileArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new bitmap scheme.
            return new GetProfileArgs.GetProfileArgsStandardScheme();
        }
    }

    public static class GetProfileArgsStandardScheme extends TupleScheme {
        public GetProfileArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetProfileArgs struct = (GetProfileArgs) base;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // The bitmap is one bit wide. A present reason writes the bitmap and then one i32; an
            // absent reason writes only the bitmap.
            BitSet optionals = new BitSet();
            if (struct.isSetSyncReason()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct.isSetSyncReason()) {
                oprot.writeI32(struct.syncReason.value);
            }

        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetProfileArgs struct = (GetProfileArgs) base;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width must match the writer's single bit; if the bit is clear, syncReason is not
            // touched.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.syncReason = SyncType.findByValue(iprot.readI32());
            }

        }
    }

    /**
     * Field id 1 here has to agree with syncReasonFieldDesc and with the tagged reader's case
     * label.
     */
    public static enum GetProfileArgsFields implements TFieldIdEnum {
        SYNC_REASON((short)1, "syncReason");

        // lookup of fields by their Thrift name
        public static final Map<String, GetProfileArgs.GetProfileArgsFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private GetProfileArgsFields(short fieldId, String name) {
            this.thriftFieldId = fieldId;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // Fills byName once all constants exist, so "syncReason" maps to SYNC_REASON and any
            // other name gets null.
            for (GetProfileArgs.GetProfileArgsFields field : EnumSet.allOf(GetProfileArgs.GetProfileArgsFields.class)) {
                byName.put(field.fieldName, field);
            }

        }
    }

    /**
     * Resolves an id through GetProfileArgsFields with the help of ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetProfileArgsFields.class, fieldId);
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

    /**
     * deepCopy and clear both delegate to ThriftStructSupport with this instance.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
