/*
 * Holds a geolocation accuracy record of five double measurements plus an enum mode, and moves it
 * over a Thrift protocol in either the standard field-tagged encoding or the compact tuple
 * encoding. The read and write methods look up the protocol's scheme class in SCHEME_MAP, which
 * the static initializer fills, and hand the struct to the matching StandardScheme or TupleScheme.
 * Whether each double was assigned is tracked in the bits of __isset_bitfield, while accuracyMode
 * counts as present whenever it is non-null. The same static initializer publishes per-field
 * metadata to FieldMetaData, and the generic field accessors, deepCopy and clear delegate to
 * ThriftStructSupport.
 */
package app.rpc.result;

import static org.apache.thrift.EncodingUtils.testBit;
import static org.apache.thrift.EncodingUtils.setBit;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class Accuracy
        implements TBase<Accuracy, Accuracy.Fields>, Serializable, Cloneable, Comparable<Accuracy>
{
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Descriptors the standard scheme writes before each value. Type byte 4 is Thrift's double and
     * 8 its 32-bit integer, and the short is the field id the reader switches on, so ids 1 to 6
     * must stay in step with the Fields enum and with the case labels in StandardScheme.read.
     */
    public static final TField RADIUS_METERS_FIELD_DESC = new TField(
            "radiusMeters", (byte)4, (short)1);
    public static final TField RADIUS_CONFIDENCE_FIELD_DESC = new TField(
            "radiusConfidence", (byte)4, (short)2);
    public static final TField ALTITUDE_ACCURACY_FIELD_DESC = new TField(
            "altitudeAccuracy", (byte)4, (short)3);
    public static final TField VELOCITY_ACCURACY_FIELD_DESC = new TField(
            "velocityAccuracy", (byte)4, (short)4);
    public static final TField BEARING_ACCURACY_FIELD_DESC = new TField(
            "bearingAccuracy", (byte)4, (short)5);
    public static final TField ACCURACY_MODE_FIELD_DESC = new TField(
            "accuracyMode", (byte)8, (short)6);
    /**
     * Struct name written at the start of a standard encoding; it differs from the class name and
     * is also the prefix toString prints.
     */
    public static final TStruct GEOLOCATION_ACCURACY_STRUCT_DESC =
            new TStruct("GeolocationAccuracy");
    /**
     * Maps a protocol's scheme class to the factory that builds its encoder. Only the standard and
     * tuple schemes are registered, so read and write work just with protocols whose getScheme
     * returns one of those two classes.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_MAP =
            new HashMap<>();
    /**
     * Primitive doubles default to 0.0 and cannot be null, so whether a value was actually
     * assigned is recorded only in __isset_bitfield.
     */
    public double radiusMeters;
    public double radiusConfidence;
    public double altitudeAccuracy;
    public double velocityAccuracy;
    public double bearingAccuracy;
    /**
     * Has no isset bit; its presence is its non-nullness, so assigning null marks it absent.
     */
    public AccuracyMode accuracyMode;

    // isset id assignments
    private static final int __RADIUSMETERS_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bitfield. Five of the byte's eight bits are in use.
     */
    private static final int __RADIUSCONFIDENCE_ISSET_ID = 1;
    private static final int __ALTITUDEACCURACY_ISSET_ID = 2;
    private static final int __VELOCITYACCURACY_ISSET_ID = 3;
    private static final int __BEARINGACCURACY_ISSET_ID = 4;
    /**
     * Each bit marks one double as assigned, from bit 0 for radiusMeters to bit 4 for
     * bearingAccuracy. The schemes set bits while reading, and the isSet methods and the tuple
     * writer test them. For example, a value of 0b00101 (5) means radiusMeters and
     * altitudeAccuracy were set.
     */
    public byte __isset_bitfield = 0;

    public Accuracy()
    {
        // the optional fields of this struct
        Fields altitudeAccuracyField = Fields.ALTITUDE_ACCURACY;
        Fields velocityAccuracyField = Fields.VELOCITY_ACCURACY;
        Fields bearingAccuracyField = Fields.BEARING_ACCURACY;
        Fields accuracyModeField = Fields.ACCURACY_MODE;
    }

    @Override
    public int compareTo(Accuracy other)
    {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object theOther)
    {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Returns true if field altitudeAccuracy is set (has been assigned a value)
     * and false otherwise
     */
    public boolean isSetAltitudeAccuracy()
    {
        return testBit(__isset_bitfield, __ALTITUDEACCURACY_ISSET_ID);
    }

    /**
     * Returns true if field velocityAccuracy is set (has been assigned a
     * value) and false otherwise
     */
    public boolean isSetVelocityAccuracy()
    {
        return testBit(__isset_bitfield, __VELOCITYACCURACY_ISSET_ID);
    }

    /**
     * Returns true if field bearingAccuracy is set (has been assigned a value)
     * and false otherwise
     */
    public boolean isSetBearingAccuracy()
    {
        return testBit(__isset_bitfield, __BEARINGACCURACY_ISSET_ID);
    }

    /**
     * Returns true if field accuracyMode is set (has been assigned a value)
     * and false otherwise
     */
    public boolean isSetAccuracyMode()
    {
        // Presence is taken from the reference rather than from a bit, which is why the writers
        // check this field differently from the doubles.
        return this.accuracyMode != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException
    {
        // Dispatches on the protocol's scheme class: a TTupleProtocol selects the tuple encoding,
        // and other protocols select the standard one.
        SCHEME_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString()
    {
        // The two radius values are always printed, showing 0.0 when never assigned, while the
        // four optional fields appear only when set. With only radiusMeters 12.5 and
        // bearingAccuracy 3 assigned, this yields GeolocationAccuracy(radiusMeters:12.5,
        // radiusConfidence:0.0, bearingAccuracy:3.0).
        StringBuilder sb = new StringBuilder("GeolocationAccuracy(");
        sb.append("radiusMeters:");
        sb.append(this.radiusMeters);
        sb.append(", ");
        sb.append("radiusConfidence:");
        sb.append(this.radiusConfidence);
        if (isSetAltitudeAccuracy())
        {
            sb.append(", ");
            sb.append("altitudeAccuracy:");
            sb.append(this.altitudeAccuracy);
        }
        if (isSetVelocityAccuracy())
        {
            sb.append(", ");
            sb.append("velocityAccuracy:");
            sb.append(this.velocityAccuracy);
        }
        if (isSetBearingAccuracy())
        {
            sb.append(", ");
            sb.append("bearingAccuracy:");
            sb.append(this.bearingAccuracy);
        }
        if (isSetAccuracyMode())
        {
            sb.append(", ");
            sb.append("accuracyMode:");
            if (this.accuracyMode == null)
            {
                sb.append("null");
            }
            else
            {
                sb.append(this.accuracyMode);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException
    {
        // Uses the same lookup as read, so data written through one scheme must be read back
        // through a protocol of the same scheme.
        SCHEME_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum
    {
        /**
         * Ids must match the TField descriptors and the read switch. The names become the keys of
         * BY_NAME.
         */
        RADIUS_METERS((short)1, "radiusMeters"),
        RADIUS_CONFIDENCE((short)2, "radiusConfidence"),
        ALTITUDE_ACCURACY((short)3, "altitudeAccuracy"),
        VELOCITY_ACCURACY((short)4, "velocityAccuracy"),
        BEARING_ACCURACY((short)5, "bearingAccuracy"),
        ACCURACY_MODE((short)6, "accuracyMode");

        /**
         * Name-to-constant lookup, filled by the static block below from each constant's
         * fieldName.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<>();


        static
        {
            for (Fields field : EnumSet.allOf(Fields.class))
            {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName)
        {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId()
        {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

    }

    public static class StandardSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme()
        {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {

        /**
         * Loops over tagged fields until the stop marker (type 0). A known id is accepted only
         * with its expected wire type. A mismatched type or an unknown id is skipped, which leaves
         * that member and its isset bit unchanged, so input carrying extra fields still parses.
         * Fields absent from the input keep whatever values the struct already held, because
         * nothing is reset first.
         */
        @Override
        public void read( TProtocol iproto, TBase struct_) throws TException
        {
            Accuracy struct = (Accuracy)struct_;
            iproto.readStructBegin();
            while (true)
            {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == 0)
                {
                    break;
                }
                switch (schemeField.id)
                {
                    case 1:
                        if (schemeField.type == 4)
                        {
                            struct.radiusMeters = iproto.readDouble();
                            // Setting the bit together with the value is what lets write, toString
                            // and the tuple writer include this field later.
                            struct.__isset_bitfield = setBit(struct.__isset_bitfield, __RADIUSMETERS_ISSET_ID, true);
                        }
                        else
                        {
                            TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 4)
                        {
                            struct.radiusConfidence = iproto.readDouble();
                            struct.__isset_bitfield = setBit(struct.__isset_bitfield, __RADIUSCONFIDENCE_ISSET_ID, true);
                        }
                        else
                        {
                            TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 4)
                        {
                            struct.altitudeAccuracy = iproto.readDouble();
                            struct.__isset_bitfield = setBit(struct.__isset_bitfield, __ALTITUDEACCURACY_ISSET_ID, true);
                        }
                        else
                        {
                            TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 4)
                        {
                            struct.velocityAccuracy = iproto.readDouble();
                            struct.__isset_bitfield = setBit(struct.__isset_bitfield, __VELOCITYACCURACY_ISSET_ID, true);
                        }
                        else
                        {
                            TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 4)
                        {
                            struct.bearingAccuracy = iproto.readDouble();
                            struct.__isset_bitfield = setBit(struct.__isset_bitfield, __BEARINGACCURACY_ISSET_ID, true);
                        }
                        else
                        {
                            TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 8)
                        {
                            // The i32 on the wire is mapped back through AccuracyMode.fromValue,
                            // and isSetAccuracyMode then depends only on whether that call
                            // returned null.
                            struct.accuracyMode = AccuracyMode.fromValue(iproto.readI32());
                        }
                        else
                        {
                            TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                }
                iproto.readFieldEnd();
            }
            iproto.readStructEnd();
        }

        /**
         * Emits radiusMeters and radiusConfidence even when their isset bits are clear. It then
         * emits each optional double only when its bit is set, and accuracyMode only when it is
         * non-null. It ends with a field stop so that the reader's loop terminates.
         */
        @Override
        public void write( TProtocol oproto, TBase struct_) throws TException
        {
            Accuracy struct = (Accuracy)struct_;

            oproto.writeStructBegin(Accuracy.GEOLOCATION_ACCURACY_STRUCT_DESC);
            oproto.writeFieldBegin(RADIUS_METERS_FIELD_DESC);
            oproto.writeDouble(struct.radiusMeters);
            oproto.writeFieldEnd();
            oproto.writeFieldBegin(RADIUS_CONFIDENCE_FIELD_DESC);
            oproto.writeDouble(struct.radiusConfidence);
            oproto.writeFieldEnd();
            if (struct.isSetAltitudeAccuracy())
            {
                oproto.writeFieldBegin(ALTITUDE_ACCURACY_FIELD_DESC);
                oproto.writeDouble(struct.altitudeAccuracy);
                oproto.writeFieldEnd();
            }
            if (struct.isSetVelocityAccuracy())
            {
                oproto.writeFieldBegin(VELOCITY_ACCURACY_FIELD_DESC);
                oproto.writeDouble(struct.velocityAccuracy);
                oproto.writeFieldEnd();
            }
            if (struct.isSetBearingAccuracy())
            {
                oproto.writeFieldBegin(BEARING_ACCURACY_FIELD_DESC);
                oproto.writeDouble(struct.bearingAccuracy);
                oproto.writeFieldEnd();
            }
            if (struct.accuracyMode != null)
            {
                if (struct.isSetAccuracyMode())
                {
                    oproto.writeFieldBegin(ACCURACY_MODE_FIELD_DESC);
                    // Writes the enum's numeric value, which read converts back with fromValue.
                    oproto.writeI32(struct.accuracyMode.value);
                    oproto.writeFieldEnd();
                }
            }
            oproto.writeFieldStop();
            oproto.writeStructEnd();
        }
    }

    /**
     * Implementation of struct schemes for the struct
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {

        /**
         * Writes a six-bit presence mask first, then only the present values, in fixed field order
         * and without tags, so the reader must consume them in exactly this order. Unlike the
         * standard scheme, the two radius fields are also written only when their bits are set.
         * For example, with radiusMeters and accuracyMode set, the mask carries bits 0 and 5,
         * followed by one double and one i32.
         */
        @Override
        public void write( TProtocol prot, TBase struct_) throws TException
        {
            Accuracy struct = (Accuracy)struct_;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (testBit(struct.__isset_bitfield, __RADIUSMETERS_ISSET_ID))
            {
                optionals.set(0);
            }
            if (testBit(struct.__isset_bitfield, __RADIUSCONFIDENCE_ISSET_ID))
            {
                optionals.set(1);
            }
            if (testBit(struct.__isset_bitfield, __ALTITUDEACCURACY_ISSET_ID))
            {
                optionals.set(2);
            }
            if (testBit(struct.__isset_bitfield, __VELOCITYACCURACY_ISSET_ID))
            {
                optionals.set(3);
            }
            if (testBit(struct.__isset_bitfield, __BEARINGACCURACY_ISSET_ID))
            {
                optionals.set(4);
            }
            if (struct.isSetAccuracyMode())
            {
                optionals.set(5);
            }
            // The width 6 must equal the reader's readBitSet(6), or the values that follow would
            // be misread.
            oprot.writeBitSet(optionals, 6);
            if (testBit(struct.__isset_bitfield, __RADIUSMETERS_ISSET_ID))
            {
                oprot.writeDouble(struct.radiusMeters);
            }
            if (testBit(struct.__isset_bitfield, __RADIUSCONFIDENCE_ISSET_ID))
            {
                oprot.writeDouble(struct.radiusConfidence);
            }
            if (testBit(struct.__isset_bitfield, __ALTITUDEACCURACY_ISSET_ID))
            {
                oprot.writeDouble(struct.altitudeAccuracy);
            }
            if (testBit(struct.__isset_bitfield, __VELOCITYACCURACY_ISSET_ID))
            {
                oprot.writeDouble(struct.velocityAccuracy);
            }
            if (testBit(struct.__isset_bitfield, __BEARINGACCURACY_ISSET_ID))
            {
                oprot.writeDouble(struct.bearingAccuracy);
            }
            if (struct.isSetAccuracyMode())
            {
                oprot.writeI32(struct.accuracyMode.value);
            }
        }

        @Override
        public void read( TProtocol prot, TBase struct_) throws TException
        {
            Accuracy struct = (Accuracy)struct_;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Each set bit means the next value in order is present. Checking the bits in any
            // other order than the writer's would misalign every later value.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0))
            {
                struct.radiusMeters = iprot.readDouble();
                // Mirrors the standard reader, so fields read through either scheme report the
                // same isSet results.
                struct.__isset_bitfield = setBit(struct.__isset_bitfield, __RADIUSMETERS_ISSET_ID, true);
            }
            if (incoming.get(1))
            {
                struct.radiusConfidence = iprot.readDouble();
                struct.__isset_bitfield = setBit(struct.__isset_bitfield, __RADIUSCONFIDENCE_ISSET_ID, true);
            }
            if (incoming.get(2))
            {
                struct.altitudeAccuracy = iprot.readDouble();
                struct.__isset_bitfield = setBit(struct.__isset_bitfield, __ALTITUDEACCURACY_ISSET_ID, true);
            }
            if (incoming.get(3))
            {
                struct.velocityAccuracy = iprot.readDouble();
                struct.__isset_bitfield = setBit(struct.__isset_bitfield, __VELOCITYACCURACY_ISSET_ID, true);
            }
            if (incoming.get(4))
            {
                struct.bearingAccuracy = iprot.readDouble();
                struct.__isset_bitfield = setBit(struct.__isset_bitfield, __BEARINGACCURACY_ISSET_ID, true);
            }
            if (incoming.get(5))
            {
                struct.accuracyMode = AccuracyMode.fromValue(iprot.readI32());
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme()
        {
            return new TupleScheme();
        }
    }

    static
    {
        // Registration here is what read and write rely on. It runs once at class load, after
        // SCHEME_MAP's initializer earlier in the class has created the map.
        SCHEME_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<Fields, FieldMetaData> tmpMap =
                new EnumMap<>(Fields.class);
        // Requirement byte 3 is Thrift's default requirement and 2 is optional, so the two radius
        // fields are default and the other four optional. Value type 4 is double, and 16 marks an
        // enum bound to AccuracyMode.
        tmpMap.put(Fields.RADIUS_METERS, new FieldMetaData("radiusMeters",
                (byte)3, new FieldValueMetaData((byte)4)));
        tmpMap.put(Fields.RADIUS_CONFIDENCE, new FieldMetaData(
                "radiusConfidence", (byte)3, new FieldValueMetaData((byte)4)));
        tmpMap.put(Fields.ALTITUDE_ACCURACY, new FieldMetaData("altitudeAccuracy",
                (byte)2, new FieldValueMetaData((byte)4)));
        tmpMap.put(Fields.VELOCITY_ACCURACY, new FieldMetaData("velocityAccuracy",
                (byte)2, new FieldValueMetaData((byte)4)));
        tmpMap.put(Fields.BEARING_ACCURACY, new FieldMetaData("bearingAccuracy",
                (byte)2, new FieldValueMetaData((byte)4)));
        tmpMap.put(Fields.ACCURACY_MODE, new FieldMetaData("accuracyMode",
                (byte)2, new EnumMetaData((byte)16,
                AccuracyMode.class)));
        // Wrapped unmodifiable, so the published metadata cannot be altered after class
        // initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally under Accuracy.class, so code that works from FieldMetaData
        // can find these fields by struct class.
        FieldMetaData.addStructMetaDataMap(Accuracy.class, metaDataMap);
    }

    /**
     * Resolves a numeric field id to its Fields constant through ThriftStructSupport, using the
     * ids declared in the enum.
     */
    public Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    /**
     * Setting a field by constant goes through ThriftStructSupport rather than the public members
     * directly.
     */
    public void setFieldValue(Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Copying is delegated to ThriftStructSupport, with this struct as the source.
     */
    public Accuracy deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
