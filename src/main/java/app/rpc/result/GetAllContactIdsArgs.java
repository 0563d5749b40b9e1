/*
 * Carries the single syncReason argument of a getAllContactIds call and moves it across Thrift
 * protocols. read and write choose a scheme from the static schemes map by the protocol's scheme
 * class. The entry under StandardScheme writes a tagged field and a stop marker, and the entry
 * under TupleScheme writes a one-bit presence bitmap followed by the value. syncReason is a
 * reference, so null means absent and no set-bit byte is needed. On the wire it travels as its
 * integer value and is rebuilt with SyncType.findByValue.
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

public class GetAllContactIdsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct structDesc = new TStruct("getAllContactIds_args");
    /**
     * Declared with type code 8 (i32) because the value is sent as an integer, even though the
     * metadata describes it as an enum (code 16).
     */
    public static final TField syncReasonFieldDesc = new TField("syncReason", (byte)8, (short)1);
    /**
     * Filled once in the static block, with one factory for each scheme class.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public SyncType syncReason;
    /**
     * Read-only EnumMap of field metadata, registered with FieldMetaData when the class loads.
     */
    public static final Map<GetAllContactIdsArgs.GetAllContactIdsArgsFields, FieldMetaData> metaDataMap;

    /**
     * Presence is just a non-null check, so assigning null marks the field absent for both
     * writers, compareTo and equals.
     */
    public boolean isSetSyncReason() {
        return this.syncReason != null;
    }

    @Override
    public int compareTo(Object o) {
        // The cast comes first, so any other argument type throws ClassCastException. Between two
        // instances, a missing syncReason sorts before a present one, and when both are present
        // their values decide.
        GetAllContactIdsArgs other = (GetAllContactIdsArgs) o;
        if (!GetAllContactIdsArgs.class.equals(other.getClass())) {
            return GetAllContactIdsArgs.class.getName().compareTo(GetAllContactIdsArgs.class.getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetSyncReason()).compareTo(other.isSetSyncReason());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetSyncReason()) {
                    // The raw Comparable cast lets SyncType's own compareTo set the order;
                    // other.syncReason is non-null here because presence already matched.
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
        // Two instances are equal when both reasons are null, or both are present and equal; null
        // or any other type gives false.
        if (that == null) {
            return false;
        }

        if (that instanceof GetAllContactIdsArgs) {
            GetAllContactIdsArgs other = (GetAllContactIdsArgs) that;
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
        // A protocol whose scheme class is not in schemes finds no factory. Otherwise a new scheme
        // object does the read into this instance.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // A missing reason is printed as the word null.
        StringBuilder sb = LogBuilder.start("getAllContactIds_args(", "syncReason:");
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
        // Writes through the same scheme lookup as read.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Each scheme class gets its factory. The metadata records requirement code 3, Thrift's
        // default requirement, and the SyncType class as the enum type.
        schemes.put(StandardScheme.class, new GetAllContactIdsArgs.GetAllContactIdsArgsTupleSchemeFactory());
        schemes.put(TupleScheme.class, new GetAllContactIdsArgs.GetAllContactIdsArgsStandardSchemeFactory());
        Map<GetAllContactIdsArgs.GetAllContactIdsArgsFields, FieldMetaData> tmpMap = new EnumMap(GetAllContactIdsArgs.GetAllContactIdsArgsFields.class);
        tmpMap.put(GetAllContactIdsArgs.GetAllContactIdsArgsFields.SYNC_REASON, new FieldMetaData("syncReason", (byte)3, new EnumMetaData((byte)16, SyncType.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetAllContactIdsArgs.class, metaDataMap);
    }

    public static class GetAllContactIdsArgsTupleSchemeFactory implements SchemeFactory {
        public GetAllContactIdsArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new tagged-field scheme on each call.
            return new GetAllContactIdsArgs.GetAllContactIdsArgsTupleScheme();
        }
    }

    public static class GetAllContactIdsArgsTupleScheme extends StandardScheme {
        public GetAllContactIdsArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            oprot.writeStructBegin(GetAllContactIdsArgs.structDesc);
            // Nothing is written for a null reason, so the struct then contains only the stop
            // field.
            if (struct.syncReason != null) {
                oprot.writeFieldBegin(GetAllContactIdsArgs.syncReasonFieldDesc);
                // The reason goes out as its value field, which is the number the readers pass
                // back to findByValue.
                oprot.writeI32(struct.syncReason.value);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            iprot.readStructBegin();

            // reads fields by id until the stop field, skipping unknown or mistyped ones
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type code 0 is the stop field and ends the loop.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            // The integer is mapped back through SyncType.findByValue, and the
                            // result is stored without any further check.
                            struct.syncReason = SyncType.findByValue(iprot.readI32());
                        } else {
                            // A field 1 of any other type is skipped, leaving syncReason as it
                            // was.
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

    public static class GetAllContactIdsArgsStandardSchemeFactory implements SchemeFactory {
        public GetAllContactIdsArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            // Returns a new bitmap scheme on each call.
            return new GetAllContactIdsArgs.GetAllContactIdsArgsStandardScheme();
        }
    }

    public static class GetAllContactIdsArgsStandardScheme extends TupleScheme {
        public GetAllContactIdsArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Uses a single bit, bit 0, set when syncReason is non-null. With a reason present the
            // output is the bitmap then one i32; with no reason, only the bitmap is written.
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
            GetAllContactIdsArgs struct = (GetAllContactIdsArgs) base;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the same one-bit width the writer used; a clear bit leaves syncReason
            // unchanged.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.syncReason = SyncType.findByValue(iprot.readI32());
            }

        }
    }

    /**
     * The single field id, 1, must match syncReasonFieldDesc and the case label in the tagged
     * reader.
     */
    public static enum GetAllContactIdsArgsFields implements TFieldIdEnum {
        SYNC_REASON((short)1, "syncReason");

        // lookup of fields by their Thrift name
        public static final Map<String, GetAllContactIdsArgs.GetAllContactIdsArgsFields> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        private GetAllContactIdsArgsFields(short fieldId, String name) {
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
            // Fills the name lookup once the constants exist; only "syncReason" resolves, and any
            // other name gets null.
            for (GetAllContactIdsArgs.GetAllContactIdsArgsFields field : EnumSet.allOf(GetAllContactIdsArgs.GetAllContactIdsArgsFields.class)) {
                byName.put(field.fieldName, field);
            }

        }
    }

    /**
     * Numeric ids are resolved against this struct's field enum by ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetAllContactIdsArgsFields.class, fieldId);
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
     * Copy and reset are handed to ThriftStructSupport with this instance.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
