/*
 * Holds call routing details (caller token, flow kind, peer VoIP address and ports, zones, plus
 * optional strings and flags) and converts them to and from Thrift. read and write pick a scheme
 * from SCHEME_FACTORIES by the protocol's scheme class. That scheme is either a tagged standard
 * scheme or a compact tuple scheme, and both walk ids 1 to 16 in order. Strings and the enum count
 * as present when non-null, while the four primitives rely on __isset_bitfield bits that the
 * readers set. The static block registers both factories and per-field metadata keyed by Field2,
 * and the generic accessors delegate to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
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

/**
 * Call Route 정보
 */
public class CallRoute implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct descriptor that the standard writer passes to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("CallRoute");
    /**
     * Each descriptor pairs a field name with its Thrift type code (11 string, 8 i32, 2 bool) and
     * its field id. The ids here must match Field2 and the case labels in the standard reader, or
     * values land in the wrong member.
     */
    public static final TField FROM_TOKEN_FIELD_DESC = new TField("fromToken", (byte) 11, (short) 1);
    public static final TField CALL_FLOW_TYPE_FIELD_DESC = new TField("callFlowType", (byte) 8, (short) 2);
    public static final TField VOIP_ADDRESS_FIELD_DESC = new TField("voipAddress", (byte) 11, (short) 3);
    public static final TField VOIP_UDP_PORT_FIELD_DESC = new TField("voipUdpPort", (byte) 8, (short) 4);
    public static final TField VOIP_TCP_PORT_FIELD_DESC = new TField("voipTcpPort", (byte) 8, (short) 5);
    public static final TField FROM_ZONE_FIELD_DESC = new TField("fromZone", (byte) 11, (short) 6);
    public static final TField TO_ZONE_FIELD_DESC = new TField("toZone", (byte) 11, (short) 7);
    public static final TField FAKE_CALL_FIELD_DESC = new TField("fakeCall", (byte) 2, (short) 8);
    public static final TField RINGBACK_TONE_FIELD_DESC = new TField("ringbackTone", (byte) 11, (short) 9);
    public static final TField TO_MID_FIELD_DESC = new TField("toMid", (byte) 11, (short) 10);
    public static final TField TUNNELING_FIELD_DESC = new TField("tunneling", (byte) 11, (short) 11);
    public static final TField COMM_PARAM_FIELD_DESC = new TField("commParam", (byte) 11, (short) 12);
    public static final TField STID_FIELD_DESC = new TField("stid", (byte) 11, (short) 13);
    public static final TField ENC_FROM_MID_FIELD_DESC = new TField("encFromMid", (byte) 11, (short) 14);
    public static final TField ENC_TO_MID_FIELD_DESC = new TField("encToMid", (byte) 11, (short) 15);
    public static final TField SWITCHABLE_TO_VIDEO_FIELD_DESC = new TField("switchableToVideo", (byte) 2, (short) 16);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(). The static block puts in only
     * StandardScheme and TupleScheme, so read and write work only for protocols using one of those
     * two.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    /**
     * Read-only per-field metadata, assigned once in the static block and also registered with
     * FieldMetaData under CallRoute.class.
     */
    public static final Map<Field2, FieldMetaData> METADATA_MAP;
    /**
     * 사용자의 token 정보
     */
    public String fromToken;
    /**
     * Plant 네트워크의 콜인지 아닌지 구분.
     */
    public PlanetKind callFlowType;
    /**
     * 상대방의 IVip 아이피
     */
    public String voipAddress;
    /**
     * 상대방의 IVip UDP .Port
     */
    public int voipUdpPort;
    /**
     * 상대방의 IVip tcp port
     */
    public int voipTcpPort;

    /**
     * Both zones are plain strings with no isset bit, so a null value is simply left out of either
     * wire format.
     */
    public String fromZone;
    public String toZone;

    /**
     * Its presence is kept in bit 2 of __isset_bitfield, but the standard writer sends it even
     * when that bit is clear, so an untouched struct goes out as false.
     */
    public boolean fakeCall;

    public String ringbackTone;

    /**
     * The metadata tags this field with the typedef name MID, but on the wire it is an ordinary
     * string.
     */
    public String toMid;

    public String tunneling;

    public String commParam;

    public String stid;

    public String encFromMid;
    public String encToMid;
    /**
     * The constructor sets this to true but leaves bit 3 clear. The value is therefore written
     * only after a read or an EncodingUtils.setBit call marks it.
     */
    public boolean switchableToVideo;
    // 설정 여부 비트: 0=voipUdpPort, 1=voipTcpPort, 2=fakeCall, 3=switchableToVideo
    public byte __isset_bitfield = 0;

    @Override
    public int compareTo(Object other) {
        CallRoute typedOther = (CallRoute) other;
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Picks the scheme matching the protocol's scheme class and lets it fill this object in place.
     * Fields absent from the input keep whatever values the object already held.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        // If the protocol reports a scheme class that is not in SCHEME_FACTORIES, get returns null
        // and this call throws NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Delegates to the scheme for the protocol's scheme class. On a standard protocol the object
     * goes out as tagged fields; on a tuple protocol it goes out as a presence bitset followed by
     * bare values.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Builds a one-line text form. fromToken, callFlowType, voipAddress, voipUdpPort, the zones
     * and fakeCall are always listed, with null strings printed as null. voipTcpPort, the optional
     * strings and switchableToVideo appear only when present, so a fresh object prints ending in
     * fakeCall:false).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CallRoute(");
        sb.append("fromToken:");
        if (this.fromToken == null) {
            sb.append("null");
        } else {
            sb.append(this.fromToken);
        }
        sb.append(", ");
        sb.append("callFlowType:");
        if (this.callFlowType == null) {
            sb.append("null");
        } else {
            sb.append(this.callFlowType);
        }
        sb.append(", ");
        sb.append("voipAddress:");
        if (this.voipAddress == null) {
            sb.append("null");
        } else {
            sb.append(this.voipAddress);
        }
        sb.append(", ");
        sb.append("voipUdpPort:");
        // The UDP port is printed even when bit 0 is clear, so a never-set port shows 0, unlike
        // the TCP port just below.
        sb.append(this.voipUdpPort);
        if (isSetVoipTcpPort()) {
            sb.append(", ");
            sb.append("voipTcpPort:");
            sb.append(this.voipTcpPort);
        }
        sb.append(", ");
        sb.append("fromZone:");
        if (this.fromZone == null) {
            sb.append("null");
        } else {
            sb.append(this.fromZone);
        }
        sb.append(", ");
        sb.append("toZone:");
        if (this.toZone == null) {
            sb.append("null");
        } else {
            sb.append(this.toZone);
        }
        sb.append(", ");
        sb.append("fakeCall:");
        sb.append(this.fakeCall);
        // Optional strings are tested with their has methods, which treat any non-null value as
        // present, so an unset one is omitted entirely rather than printed as null.
        if (hasRingbackTone()) {
            sb.append(", ");
            sb.append("ringbackTone:");
            if (this.ringbackTone == null) {
                sb.append("null");
            } else {
                sb.append(this.ringbackTone);
            }
        }
        if (hasToMid()) {
            sb.append(", ");
            sb.append("toMid:");
            if (this.toMid == null) {
                sb.append("null");
            } else {
                sb.append(this.toMid);
            }
        }
        if (hasTunneling()) {
            sb.append(", ");
            sb.append("tunneling:");
            if (this.tunneling == null) {
                sb.append("null");
            } else {
                sb.append(this.tunneling);
            }
        }
        if (hasCommParam()) {
            sb.append(", ");
            sb.append("commParam:");
            if (this.commParam == null) {
                sb.append("null");
            } else {
                sb.append(this.commParam);
            }
        }
        if (hasStid()) {
            sb.append(", ");
            sb.append("stid:");
            if (this.stid == null) {
                sb.append("null");
            } else {
                sb.append(this.stid);
            }
        }
        if (hasEncFromMid()) {
            sb.append(", ");
            sb.append("encFromMid:");
            if (this.encFromMid == null) {
                sb.append("null");
            } else {
                sb.append(this.encFromMid);
            }
        }
        if (hasEncToMid()) {
            sb.append(", ");
            sb.append("encToMid:");
            if (this.encToMid == null) {
                sb.append("null");
            } else {
                sb.append(this.encToMid);
            }
        }
        // switchableToVideo is shown only when bit 3 is set, so the constructor's default true
        // does not appear for a fresh object.
        if (isSetSwitchableToVideo()) {
            sb.append(", ");
            sb.append("switchableToVideo:");
            sb.append(this.switchableToVideo);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    static {
        // Both factories are registered when the class initializes, before any instance exists, so
        // read and write find an entry for the two supported scheme classes.
        SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory());
        // EnumMap keeps its entries in Field2 declaration order, which is id order 1 to 16.
        EnumMap enumMap = new EnumMap(Field2.class);
        // Requirement code 3 is Thrift's default requirement, used for fields 1 to 4 and 6 to 8.
        // Code 2 marks the optional fields 5 and 9 to 16.
        enumMap.put(Field2.FROM_TOKEN, new FieldMetaData("fromToken", (byte) 3, new FieldValueMetaData((byte) 11)));
        // callFlowType is described as an enum (type code 16) of PlanetKind, though on the wire it
        // travels as an i32.
        enumMap.put(Field2.CALL_FLOW_TYPE, new FieldMetaData("callFlowType", (byte) 3, new EnumMetaData((byte) 16, PlanetKind.class)));
        enumMap.put(Field2.VOIP_ADDRESS, new FieldMetaData("voipAddress", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.VOIP_UDP_PORT, new FieldMetaData("voipUdpPort", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(Field2.VOIP_TCP_PORT, new FieldMetaData("voipTcpPort", (byte) 2, new FieldValueMetaData((byte) 8)));
        enumMap.put(Field2.FROM_ZONE, new FieldMetaData("fromZone", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.TO_ZONE, new FieldMetaData("toZone", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.FAKE_CALL, new FieldMetaData("fakeCall", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(Field2.RINGBACK_TONE, new FieldMetaData("ringbackTone", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.TO_MID, new FieldMetaData("toMid", (byte) 2, new FieldValueMetaData((byte) 11, "MID")));
        enumMap.put(Field2.TUNNELING, new FieldMetaData("tunneling", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.COMM_PARAM, new FieldMetaData("commParam", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.STID, new FieldMetaData("stid", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.ENC_FROM_MID, new FieldMetaData("encFromMid", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.ENC_TO_MID, new FieldMetaData("encToMid", (byte) 2, new FieldValueMetaData((byte) 11)));
        enumMap.put(Field2.SWITCHABLE_TO_VIDEO, new FieldMetaData("switchableToVideo", (byte) 2, new FieldValueMetaData((byte) 2)));
        // The map is wrapped read-only before it is published and registered, so later code cannot
        // alter the metadata through METADATA_MAP.
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CallRoute.class, METADATA_MAP);
    }

    /**
     * Primitives start at 0 and false, and every isset bit starts clear. Only switchableToVideo
     * gets a non-default value, and its bit is not set.
     */
    public CallRoute() {
        this.switchableToVideo = true;
    }

    /**
     * Bit 1 of __isset_bitfield tracks voipTcpPort and is set only by the two readers. Code that
     * assigns the field directly must also set this bit for either writer to send it.
     */
    public boolean isSetVoipTcpPort() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    /**
     * This and the following has methods treat non-null as present. These fields have no isset
     * bits, so assigning null is how a caller clears one.
     */
    public boolean hasRingbackTone() {
        return this.ringbackTone != null;
    }

    public boolean hasToMid() {
        return this.toMid != null;
    }

    public boolean hasTunneling() {
        return this.tunneling != null;
    }

    public boolean hasCommParam() {
        return this.commParam != null;
    }

    public boolean hasStid() {
        return this.stid != null;
    }

    public boolean hasEncFromMid() {
        return this.encFromMid != null;
    }

    public boolean hasEncToMid() {
        return this.encToMid != null;
    }

    /**
     * Bit 3 tracks switchableToVideo, and both writers send field 16 only when this returns true.
     */
    public boolean isSetSwitchableToVideo() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    /**
     * Compact encoding: a 16-bit presence set followed by the present values, with no ids or type
     * codes. Reader and writer must therefore agree exactly on slot order and value types.
     */
    public static class CallRouteTupleScheme extends TupleScheme {
        public CallRouteTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            CallRoute route = (CallRoute) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // 어떤 필드가 존재하는지 비트셋으로 먼저 기록
            BitSet optionals = new BitSet();
            if (route.fromToken != null) {
                optionals.set(0);
            }
            if (route.callFlowType != null) {
                optionals.set(1);
            }
            if (route.voipAddress != null) {
                optionals.set(2);
            }
            // Primitive slots follow the isset bits rather than the values: slot 3 reflects bit 0
            // (UDP port) and slot 7 reflects bit 2 (fakeCall). A port of 0 whose bit is set is
            // still sent.
            if (EncodingUtils.testBit(route.__isset_bitfield, 0)) {
                optionals.set(3);
            }
            if (route.isSetVoipTcpPort()) {
                optionals.set(4);
            }
            if (route.fromZone != null) {
                optionals.set(5);
            }
            if (route.toZone != null) {
                optionals.set(6);
            }
            if (EncodingUtils.testBit(route.__isset_bitfield, 2)) {
                optionals.set(7);
            }
            if (route.hasRingbackTone()) {
                optionals.set(8);
            }
            if (route.hasToMid()) {
                optionals.set(9);
            }
            if (route.hasTunneling()) {
                optionals.set(10);
            }
            if (route.hasCommParam()) {
                optionals.set(11);
            }
            if (route.hasStid()) {
                optionals.set(12);
            }
            if (route.hasEncFromMid()) {
                optionals.set(13);
            }
            if (route.hasEncToMid()) {
                optionals.set(14);
            }
            if (route.isSetSwitchableToVideo()) {
                optionals.set(15);
            }
            // Writes exactly 16 presence bits, one per field id minus one. The reader asks for the
            // same width, so adding a field means widening both.
            oprot.writeBitSet(optionals, 16);
            // Values follow in slot order 0 to 15, each guarded by the same test that set its bit,
            // so the stream holds exactly as many values as there are set bits.
            if (route.fromToken != null) {
                oprot.writeString(route.fromToken);
            }
            if (route.callFlowType != null) {
                // The enum goes out as its numeric value field, and both readers map 1 and 2 back
                // to PlanetKind constants.
                oprot.writeI32(route.callFlowType.value);
            }
            if (route.voipAddress != null) {
                oprot.writeString(route.voipAddress);
            }
            if (EncodingUtils.testBit(route.__isset_bitfield, 0)) {
                oprot.writeI32(route.voipUdpPort);
            }
            if (route.isSetVoipTcpPort()) {
                oprot.writeI32(route.voipTcpPort);
            }
            if (route.fromZone != null) {
                oprot.writeString(route.fromZone);
            }
            if (route.toZone != null) {
                oprot.writeString(route.toZone);
            }
            if (EncodingUtils.testBit(route.__isset_bitfield, 2)) {
                oprot.writeBool(route.fakeCall);
            }
            if (route.hasRingbackTone()) {
                oprot.writeString(route.ringbackTone);
            }
            if (route.hasToMid()) {
                oprot.writeString(route.toMid);
            }
            if (route.hasTunneling()) {
                oprot.writeString(route.tunneling);
            }
            if (route.hasCommParam()) {
                oprot.writeString(route.commParam);
            }
            if (route.hasStid()) {
                oprot.writeString(route.stid);
            }
            if (route.hasEncFromMid()) {
                oprot.writeString(route.encFromMid);
            }
            if (route.hasEncToMid()) {
                oprot.writeString(route.encToMid);
            }
            if (route.isSetSwitchableToVideo()) {
                oprot.writeBool(route.switchableToVideo);
            }
        }

        /**
         * Mirrors write: it reads the presence set, then one value per set bit in the same order.
         * Slots that are clear leave the corresponding member untouched.
         */
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            CallRoute route = (CallRoute) struct;
            // The cast throws ClassCastException if this scheme is handed anything but a
            // TTupleProtocol.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 16 presence bits produced by writeBitSet. A stream from a writer using a
            // different width would misalign every following value.
            BitSet incoming = iprot.readBitSet(16);
            if (incoming.get(0)) {
                route.fromToken = iprot.readString();
            }
            if (incoming.get(1)) {
                int kind = iprot.readI32();
                // Maps the wire integer to PlanetKind: 1 gives NEW and 2 gives PLANET. Any other
                // number, say 7, yields null, which the next write then omits.
                route.callFlowType = kind != 1 ? kind != 2 ? null : PlanetKind.PLANET : PlanetKind.NEW;
            }
            if (incoming.get(2)) {
                route.voipAddress = iprot.readString();
            }
            if (incoming.get(3)) {
                route.voipUdpPort = iprot.readI32();
                // Setting bit 0 after the read records presence, so a later write of this object
                // sends the UDP port again even when its value is 0.
                route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 0, true);
            }
            if (incoming.get(4)) {
                route.voipTcpPort = iprot.readI32();
                route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 1, true);
            }
            if (incoming.get(5)) {
                route.fromZone = iprot.readString();
            }
            if (incoming.get(6)) {
                route.toZone = iprot.readString();
            }
            if (incoming.get(7)) {
                route.fakeCall = iprot.readBool();
                route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 2, true);
            }
            if (incoming.get(8)) {
                route.ringbackTone = iprot.readString();
            }
            if (incoming.get(9)) {
                route.toMid = iprot.readString();
            }
            if (incoming.get(10)) {
                route.tunneling = iprot.readString();
            }
            if (incoming.get(11)) {
                route.commParam = iprot.readString();
            }
            if (incoming.get(12)) {
                route.stid = iprot.readString();
            }
            if (incoming.get(13)) {
                route.encFromMid = iprot.readString();
            }
            if (incoming.get(14)) {
                route.encToMid = iprot.readString();
            }
            // switchableToVideo overrides the constructor's true only when slot 15 is present.
            // Otherwise it stays true with bit 3 clear.
            if (incoming.get(15)) {
                route.switchableToVideo = iprot.readBool();
                route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 3, true);
            }
        }
    }

    /**
     * Returns a new CallRouteTupleScheme on every call. The scheme class has no fields, so one
     * instance per read or write is enough.
     */
    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CallRouteTupleScheme();
        }
    }

    /**
     * Tagged encoding: each present field is written with its descriptor, and the reader
     * dispatches on field id. Fields may therefore arrive in any order, and extra ones are
     * tolerated.
     */
    public static class CallRouteStandardScheme extends StandardScheme {
        public CallRouteStandardScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CallRoute route = (CallRoute) struct;
            oprot.writeStructBegin(STRUCT_DESC);
            if (route.fromToken != null) {
                oprot.writeFieldBegin(FROM_TOKEN_FIELD_DESC);
                oprot.writeString(route.fromToken);
                oprot.writeFieldEnd();
            }
            if (route.callFlowType != null) {
                oprot.writeFieldBegin(CALL_FLOW_TYPE_FIELD_DESC);
                oprot.writeI32(route.callFlowType.value);
                oprot.writeFieldEnd();
            }
            if (route.voipAddress != null) {
                oprot.writeFieldBegin(VOIP_ADDRESS_FIELD_DESC);
                oprot.writeString(route.voipAddress);
                oprot.writeFieldEnd();
            }
            // The UDP port is written unconditionally, unlike in the tuple scheme, so a struct
            // never marked with bit 0 still sends 0 here. Reading that back sets bit 0.
            oprot.writeFieldBegin(VOIP_UDP_PORT_FIELD_DESC);
            oprot.writeI32(route.voipUdpPort);
            oprot.writeFieldEnd();
            if (route.isSetVoipTcpPort()) {
                oprot.writeFieldBegin(VOIP_TCP_PORT_FIELD_DESC);
                oprot.writeI32(route.voipTcpPort);
                oprot.writeFieldEnd();
            }
            if (route.fromZone != null) {
                oprot.writeFieldBegin(FROM_ZONE_FIELD_DESC);
                oprot.writeString(route.fromZone);
                oprot.writeFieldEnd();
            }
            if (route.toZone != null) {
                oprot.writeFieldBegin(TO_ZONE_FIELD_DESC);
                oprot.writeString(route.toZone);
                oprot.writeFieldEnd();
            }
            // fakeCall is also always written, as false on an untouched struct, and reading it
            // back sets bit 2.
            oprot.writeFieldBegin(FAKE_CALL_FIELD_DESC);
            oprot.writeBool(route.fakeCall);
            oprot.writeFieldEnd();
            // Optional strings are sent only when non-null, matching the tuple scheme's slots 8 to
            // 14.
            if (route.ringbackTone != null && route.hasRingbackTone()) {
                oprot.writeFieldBegin(RINGBACK_TONE_FIELD_DESC);
                oprot.writeString(route.ringbackTone);
                oprot.writeFieldEnd();
            }
            if (route.toMid != null && route.hasToMid()) {
                oprot.writeFieldBegin(TO_MID_FIELD_DESC);
                oprot.writeString(route.toMid);
                oprot.writeFieldEnd();
            }
            if (route.tunneling != null && route.hasTunneling()) {
                oprot.writeFieldBegin(TUNNELING_FIELD_DESC);
                oprot.writeString(route.tunneling);
                oprot.writeFieldEnd();
            }
            if (route.commParam != null && route.hasCommParam()) {
                oprot.writeFieldBegin(COMM_PARAM_FIELD_DESC);
                oprot.writeString(route.commParam);
                oprot.writeFieldEnd();
            }
            if (route.stid != null && route.hasStid()) {
                oprot.writeFieldBegin(STID_FIELD_DESC);
                oprot.writeString(route.stid);
                oprot.writeFieldEnd();
            }
            if (route.encFromMid != null && route.hasEncFromMid()) {
                oprot.writeFieldBegin(ENC_FROM_MID_FIELD_DESC);
                oprot.writeString(route.encFromMid);
                oprot.writeFieldEnd();
            }
            if (route.encToMid != null && route.hasEncToMid()) {
                oprot.writeFieldBegin(ENC_TO_MID_FIELD_DESC);
                oprot.writeString(route.encToMid);
                oprot.writeFieldEnd();
            }
            // Field 16 depends on bit 3, not on the value, so the constructor's default true is
            // never sent on its own.
            if (route.isSetSwitchableToVideo()) {
                oprot.writeFieldBegin(SWITCHABLE_TO_VIDEO_FIELD_DESC);
                oprot.writeBool(route.switchableToVideo);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field list. Without it, the standard reader's loop would
            // keep consuming bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Reads field headers until the stop type, filling members by id. A field that appears
         * more than once is overwritten by the later value.
         */
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CallRoute route = (CallRoute) struct;
            iprot.readStructBegin();
            while (true) {
                // Each header carries a type code and an id, and together they choose the branch
                // below.
                TField field = iprot.readFieldBegin();
                byte type = field.type;
                // 타입 0은 필드의 끝
                if (type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Each case accepts only the expected type code (11 string, 8 i32, 2 bool). A
                // mismatch is skipped rather than failing, which leaves the member as it was.
                switch (field.id) {
                    case 1:
                        if (type == 11) {
                            route.fromToken = iprot.readString();
                            break;
                        }
                        // TProtocolUtil.skip consumes the whole value of the given type, nested
                        // values included, so the next readFieldBegin starts at a header.
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 2:
                        if (type == 8) {
                            int kind = iprot.readI32();
                            // Same mapping as the tuple reader: 1 to NEW, 2 to PLANET, anything
                            // else to null, which overwrites any previous value.
                            route.callFlowType = kind != 1 ? kind != 2 ? null : PlanetKind.PLANET : PlanetKind.NEW;
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 3:
                        if (type == 11) {
                            route.voipAddress = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 4:
                        if (type == 8) {
                            route.voipUdpPort = iprot.readI32();
                            // Marking bit 0 makes the tuple writer send this port; without it the
                            // value would be dropped on a tuple round trip.
                            route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 0, true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 5:
                        if (type == 8) {
                            route.voipTcpPort = iprot.readI32();
                            route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 1, true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 6:
                        if (type == 11) {
                            route.fromZone = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 7:
                        if (type == 11) {
                            route.toZone = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 8:
                        if (type == 2) {
                            route.fakeCall = iprot.readBool();
                            route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 2, true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 9:
                        if (type == 11) {
                            route.ringbackTone = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 10:
                        if (type == 11) {
                            route.toMid = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 11:
                        if (type == 11) {
                            route.tunneling = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 12:
                        if (type == 11) {
                            route.commParam = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 13:
                        if (type == 11) {
                            route.stid = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 14:
                        if (type == 11) {
                            route.encFromMid = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 15:
                        if (type == 11) {
                            route.encToMid = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    case 16:
                        if (type == 2) {
                            route.switchableToVideo = iprot.readBool();
                            route.__isset_bitfield = EncodingUtils.setBit(route.__isset_bitfield, 3, true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                    // Ids outside 1 to 16 are skipped, so a struct from a peer that sends extra
                    // fields still decodes.
                    default:
                        TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                        break;
                }
                // Called after every field, whether read or skipped, so that each readFieldBegin
                // has its matching end call.
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Returns a new CallRouteStandardScheme per call; the static block registers it for
     * StandardScheme.class.
     */
    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CallRouteStandardScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and name. These ids are the same ones used in the field
     * descriptors and in the standard reader's cases.
     */
    public enum Field2 implements TFieldIdEnum {
        FROM_TOKEN((short) 1, "fromToken"),
        CALL_FLOW_TYPE((short) 2, "callFlowType"),
        VOIP_ADDRESS((short) 3, "voipAddress"),
        VOIP_UDP_PORT((short) 4, "voipUdpPort"),
        VOIP_TCP_PORT((short) 5, "voipTcpPort"),
        FROM_ZONE((short) 6, "fromZone"),
        TO_ZONE((short) 7, "toZone"),
        FAKE_CALL((short) 8, "fakeCall"),
        RINGBACK_TONE((short) 9, "ringbackTone"),
        TO_MID((short) 10, "toMid"),
        TUNNELING((short) 11, "tunneling"),
        COMM_PARAM((short) 12, "commParam"),
        STID((short) 13, "stid"),
        ENC_FROM_MID((short) 14, "encFromMid"),
        ENC_TO_MID((short) 15, "encToMid"),
        SWITCHABLE_TO_VIDEO((short) 16, "switchableToVideo");

        /**
         * Name-to-field lookup filled by the static block below; get returns null for a name that
         * is not listed.
         */
        public static final Map<String, Field2> byName = new HashMap<>();
        public final short thriftId;
        public final String fieldName;

        static {
            // Runs once when the enum initializes, after all constants exist, and puts each
            // fieldName in as a key. The names are distinct, so none is overwritten.
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field2(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Returns the id used on the wire, for example 16 for SWITCHABLE_TO_VIDEO.
         */
        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * The generic accessors below hand the work to ThriftStructSupport, passing Field2.class or
     * this. Their behaviour for unknown ids or fields is defined there.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
     * Copying and clearing are also delegated to ThriftStructSupport, with this object as the
     * source or target.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
