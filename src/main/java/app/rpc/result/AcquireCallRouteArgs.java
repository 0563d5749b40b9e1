/*
 * Holds the three arguments of an acquireCallRoute call (a destination string, a CallType2 value
 * and a string-to-string map) and moves them to and from a Thrift protocol. read and write look up
 * the protocol's scheme class in SCHEME_FACTORIES and hand the object to one of two schemes. The
 * standard scheme tags each present field with a header. The tuple scheme writes a presence bitset
 * and then the bare values. A null field counts as unset everywhere and is left out of the output.
 * The static initializer fills SCHEME_FACTORIES and registers the field metadata when the class
 * loads, before any serialization can run. equals, compareTo and toString walk the fields in id
 * order: to, callType, fromEnvInfo.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class AcquireCallRouteArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Keyed by the scheme class a protocol reports from getScheme; read and write fetch their
     * factory here, so a protocol reporting any class other than StandardScheme or TupleScheme
     * finds no entry.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES;
    /**
     * Read-only per-field metadata, built once in the static initializer and also registered with
     * FieldMetaData under this class.
     */
    public static final Map<AcquireCallRouteArgsField, FieldMetaData> metaDataMap;
    /**
     * The byte is the Thrift wire type (8 is i32, 11 string, 13 map) and the short is the field
     * id; the standard reader switches on these same ids 3, 2 and 4, so a change here must be
     * matched there.
     */
    public static final TField CALL_TYPE_FIELD_DESC = new TField("callType", (byte) 8, (short) 3);
    public static final TField TO_FIELD_DESC = new TField("to", (byte) 11, (short) 2);
    public static final TField FROM_ENV_INFO_FIELD_DESC = new TField("fromEnvInfo", (byte) 13, (short) 4);
    public static final TStruct STRUCT_DESC = new TStruct("acquireCallRoute_args");
    /**
     * Each field is unset while null; the isSet methods, both schemes, equals and compareTo all
     * test presence this way, so assigning null is how a field is cleared.
     */
    public CallType2 callType;
    public Map<String, String> fromEnvInfo;
    public String to;

    /**
     * Links each field to its wire id and name; ids run 2, 3, 4 with no field 1, and BY_NAME finds
     * a constant from its wire name.
     */
    public enum AcquireCallRouteArgsField implements TFieldIdEnum {
        TO((short) 2, "to"),
        CALL_TYPE((short) 3, "callType"),
        FROM_ENV_INFO((short) 4, "fromEnvInfo");

        public static final Map<String, AcquireCallRouteArgsField> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // Runs once when the enum loads; field names are distinct, so no entry overwrites
            // another.
            Iterator it = EnumSet.allOf(AcquireCallRouteArgsField.class).iterator();
            while (it.hasNext()) {
                AcquireCallRouteArgsField acquireCallRouteArgsField = (AcquireCallRouteArgsField) it.next();
                BY_NAME.put(acquireCallRouteArgsField.fieldName, acquireCallRouteArgsField);
            }
        }

        AcquireCallRouteArgsField(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class AcquireCallRouteArgsStandardSchemeFactory implements SchemeFactory {
        public AcquireCallRouteArgsStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new AcquireCallRouteArgsStandardScheme(null);
        }
    }

    public static class AcquireCallRouteArgsTupleSchemeFactory implements SchemeFactory {
        public AcquireCallRouteArgsTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new AcquireCallRouteArgsTupleScheme(null);
        }
    }

    public AcquireCallRouteArgs() {
    }

    public boolean isSetCallType() {
        return this.callType != null;
    }

    public boolean isSetFromEnvInfo() {
        return this.fromEnvInfo != null;
    }

    public boolean isSetTo() {
        return this.to != null;
    }

    /**
     * Differing classes are ordered by class name; otherwise fields are compared in id order,
     * where an unset field sorts before a set one (Boolean false before true) and two set values
     * use their own ordering; the first nonzero result wins. Example: this.to null and the other's
     * to set gives Boolean.FALSE.compareTo(Boolean.TRUE) = -1, so this sorts first and later
     * fields are not looked at. A non-AcquireCallRouteArgs argument fails the cast with
     * ClassCastException.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) obj;
        if (!getClass().equals(acquireCallRouteArgs.getClass())) {
            return getClass().getName().compareTo(acquireCallRouteArgs.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetTo()).compareTo(Boolean.valueOf(acquireCallRouteArgs.isSetTo()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Reached only when both presence flags agree, so if this side's to is set the other's is
        // non-null too.
        if (isSetTo() && (compareTo = this.to.compareTo(acquireCallRouteArgs.to)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isSetCallType()).compareTo(Boolean.valueOf(acquireCallRouteArgs.isSetCallType()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetCallType() && (compareTo = this.callType.compareTo(acquireCallRouteArgs.callType)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isSetFromEnvInfo()).compareTo(Boolean.valueOf(acquireCallRouteArgs.isSetFromEnvInfo()));
        if (compareTo != 0) {
            return compareTo;
        }
        // The flags are equal here, so an unset map on this side means both are unset and the
        // objects compare as equal.
        if (!isSetFromEnvInfo()) {
            return 0;
        }
        // Both maps are non-null at this point; their ordering comes from TBaseHelper.
        int e = TBaseHelper.compareTo(this.fromEnvInfo, acquireCallRouteArgs.fromEnvInfo);
        if (e == 0) {
            return 0;
        }
        return e;
    }

    /**
     * Equal when every field is either unset on both sides or set on both with equal values;
     * instanceof also admits subclasses, and the map uses Map.equals, so entry order does not
     * matter.
     */
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof AcquireCallRouteArgs)) {
            return false;
        }
        AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) obj;
        boolean isSetTo = isSetTo();
        boolean isSetTo2 = acquireCallRouteArgs.isSetTo();
        // False when exactly one side has to, or both have it but the strings differ.
        if ((isSetTo || isSetTo2) && !(isSetTo && isSetTo2 && this.to.equals(acquireCallRouteArgs.to))) {
            return false;
        }
        boolean isSetCallType = isSetCallType();
        boolean isSetCallType2 = acquireCallRouteArgs.isSetCallType();
        if ((isSetCallType || isSetCallType2) && !(isSetCallType && isSetCallType2 && this.callType.equals(acquireCallRouteArgs.callType))) {
            return false;
        }
        boolean isSetFromEnvInfo = isSetFromEnvInfo();
        boolean isSetFromEnvInfo2 = acquireCallRouteArgs.isSetFromEnvInfo();
        // Once either side has a map, the last field alone decides the result.
        if (isSetFromEnvInfo || isSetFromEnvInfo2) {
            return isSetFromEnvInfo && isSetFromEnvInfo2 && this.fromEnvInfo.equals(acquireCallRouteArgs.fromEnvInfo);
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Dispatches to the scheme matching the protocol, which fills this object in place; fields
     * that do not appear in the input keep whatever value they held before.
     */
    @Override // x.a.a.c
    public void read(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    /**
     * Prints fields in id order with "null" for unset ones; the enum and the map print through
     * their own toString.
     */
    public String toString() {
        StringBuilder p = LogBuilder.concat("acquireCallRoute_args(", "to:");
        String str = this.to;
        if (str == null) {
            p.append("null");
        } else {
            p.append(str);
        }
        p.append(", ");
        p.append("callType:");
        CallType2 callType2 = this.callType;
        if (callType2 == null) {
            p.append("null");
        } else {
            p.append(callType2);
        }
        p.append(", ");
        p.append("fromEnvInfo:");
        Map<String, String> map = this.fromEnvInfo;
        if (map == null) {
            p.append("null");
        } else {
            p.append(map);
        }
        p.append(")");
        return p.toString();
    }

    /**
     * Uses the same scheme lookup as read, so one protocol writes and reads back with the same
     * encoding.
     */
    @Override // x.a.a.c
    public void write(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    /**
     * Field-tagged encoding: each present field carries a header, so a reader can skip ids it does
     * not know and accept fields in any order.
     */
    public static class AcquireCallRouteArgsStandardScheme extends StandardScheme {

        public AcquireCallRouteArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase cVar) throws TException {
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            // A null struct fails here with NullPointerException before anything is written.
            Objects.requireNonNull(acquireCallRouteArgs);
            hVar.writeStructBegin(AcquireCallRouteArgs.STRUCT_DESC);
            if (acquireCallRouteArgs.to != null) {
                hVar.writeFieldBegin(AcquireCallRouteArgs.TO_FIELD_DESC);
                hVar.writeString(acquireCallRouteArgs.to);
                hVar.writeFieldEnd();
            }
            if (acquireCallRouteArgs.callType != null) {
                hVar.writeFieldBegin(AcquireCallRouteArgs.CALL_TYPE_FIELD_DESC);
                hVar.writeI32(acquireCallRouteArgs.callType.value);
                hVar.writeFieldEnd();
            }
            if (acquireCallRouteArgs.fromEnvInfo != null) {
                hVar.writeFieldBegin(AcquireCallRouteArgs.FROM_ENV_INFO_FIELD_DESC);
                // The map header declares string keys and values (type 11) and the entry count,
                // telling the reader how many pairs follow.
                hVar.writeMapBegin(new TMap((byte) 11, (byte) 11, acquireCallRouteArgs.fromEnvInfo.size()));
                for (Map.Entry<String, String> entry : acquireCallRouteArgs.fromEnvInfo.entrySet()) {
                    hVar.writeString(entry.getKey());
                    hVar.writeString(entry.getValue());
                }
                hVar.writeMapEnd();
                hVar.writeFieldEnd();
            }
            // The stop marker (type 0) is what ends the reader's loop below.
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase cVar) throws TException {
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            hVar.readStructBegin();
            // Reads field headers until the stop marker, matching on id and then on wire type; an
            // unknown id, or a known id with an unexpected type, is skipped whole with
            // TProtocolUtil.skip so the stream stays aligned. An id that appears twice overwrites
            // the earlier value.
            while (true) {
                TField f = hVar.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    hVar.readStructEnd();
                    Objects.requireNonNull(acquireCallRouteArgs);
                    return;
                }
                short s = f.id;
                if (s != 2) {
                    if (s != 3) {
                        if (s != 4) {
                            TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                        } else if (b == 13) {
                            TMap m = hVar.readMapBegin();
                            // A fresh HashMap replaces any map held before, with initial capacity
                            // twice the declared count: a header of 3 entries gives 6. A key
                            // repeated in the input keeps its last value.
                            acquireCallRouteArgs.fromEnvInfo = new HashMap(m.size * 2);
                            for (int i = 0; i < m.size; i++) {
                                // Java evaluates arguments left to right, so the first readString
                                // is the key and the second the value, matching the writer's
                                // order.
                                acquireCallRouteArgs.fromEnvInfo.put(hVar.readString(), hVar.readString());
                            }
                            hVar.readMapEnd();
                        } else {
                            TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                        }
                    } else if (b == 8) {
                        // The wire i32 is turned back into a CallType2 through findByValue.
                        acquireCallRouteArgs.callType = CallType2.findByValue(hVar.readI32());
                    } else {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 11) {
                    acquireCallRouteArgs.to = hVar.readString();
                } else {
                    TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                }
                hVar.readFieldEnd();
            }
        }
    }

    /**
     * Compact encoding with no field headers: a 3-bit presence set, then only the present fields
     * in the fixed order to, callType, fromEnvInfo. Reader and writer must agree on bit positions
     * and order, and fields cannot be skipped by id.
     */
    public static class AcquireCallRouteArgsTupleScheme extends TupleScheme {

        public AcquireCallRouteArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase cVar) throws TException {
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            if (acquireCallRouteArgs.isSetTo()) {
                bitSet.set(0);
            }
            if (acquireCallRouteArgs.isSetCallType()) {
                bitSet.set(1);
            }
            if (acquireCallRouteArgs.isSetFromEnvInfo()) {
                bitSet.set(2);
            }
            // Example: to and fromEnvInfo set with callType null gives bits 0 and 2, so the output
            // is the bitset, the string, then the map count and pairs, with nothing for callType.
            mVar.writeBitSet(bitSet, 3);
            if (acquireCallRouteArgs.isSetTo()) {
                mVar.writeString(acquireCallRouteArgs.to);
            }
            if (acquireCallRouteArgs.isSetCallType()) {
                mVar.writeI32(acquireCallRouteArgs.callType.value);
            }
            if (acquireCallRouteArgs.isSetFromEnvInfo()) {
                // Here the map carries only an i32 count before its key/value strings, with no
                // typed header as in the standard scheme.
                mVar.writeI32(acquireCallRouteArgs.fromEnvInfo.size());
                for (Map.Entry<String, String> entry : acquireCallRouteArgs.fromEnvInfo.entrySet()) {
                    mVar.writeString(entry.getKey());
                    mVar.writeString(entry.getValue());
                }
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase cVar) throws TException {
            AcquireCallRouteArgs acquireCallRouteArgs = (AcquireCallRouteArgs) cVar;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // The width 3 must match the writer's writeBitSet call, or every following value is
            // read out of step.
            BitSet Y = mVar.readBitSet(3);
            if (Y.get(0)) {
                acquireCallRouteArgs.to = mVar.readString();
            }
            if (Y.get(1)) {
                acquireCallRouteArgs.callType = CallType2.findByValue(mVar.readI32());
            }
            if (Y.get(2)) {
                int size = mVar.readI32();
                // Sized as in the standard reader: a count of 4 gives initial capacity 8.
                acquireCallRouteArgs.fromEnvInfo = new HashMap(size * 2);
                for (int i = 0; i < size; i++) {
                    acquireCallRouteArgs.fromEnvInfo.put(mVar.readString(), mVar.readString());
                }
            }
        }
    }

    static {
        // Registers both scheme factories, then builds the field metadata; each entry uses
        // requirement type 3, the default requirement, and the wire type codes of the descriptors,
        // with 16 marking the enum. The read-only view is both stored and registered with
        // FieldMetaData so library code can find this struct's fields by class.
        HashMap hashMap = new HashMap();
        SCHEME_FACTORIES = hashMap;
        hashMap.put(StandardScheme.class, new AcquireCallRouteArgsStandardSchemeFactory(null));
        hashMap.put(TupleScheme.class, new AcquireCallRouteArgsTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(AcquireCallRouteArgsField.class);
        enumMap.put(AcquireCallRouteArgsField.TO, new FieldMetaData("to", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(AcquireCallRouteArgsField.CALL_TYPE, new FieldMetaData("callType", (byte) 3, new EnumMetaData((byte) 16, CallType2.class)));
        enumMap.put(AcquireCallRouteArgsField.FROM_ENV_INFO, new FieldMetaData("fromEnvInfo", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        Map<AcquireCallRouteArgsField, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(AcquireCallRouteArgs.class, unmodifiableMap);
    }

    /**
     * The generic field-access methods below all delegate to ThriftStructSupport, passing this
     * object or this class's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(AcquireCallRouteArgsField.class, fieldId);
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
