/*
 * Holds the routing parameters of a group call and converts them to and from Thrift's wire format:
 * a token, two nested CallEndpoint structs, a capability list, a RoutingMode, and VoIP and polaris
 * addresses, ports and zones. Either the standard scheme (tagged fields ending in a stop marker)
 * or the tuple scheme (a presence bitset followed by bare values) does the encoding, chosen by the
 * protocol's scheme class through SCHEME_FACTORIES. Object fields count as present when they are
 * non-null, while the three int port fields use bits in setBits. The standard scheme calls
 * validate after reading and before writing, and the tuple scheme does not. Generic field access,
 * deep copy and clear are passed on to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * GroupCallRoute - структура с параметрами группового вызова
 */
public class GroupCallRoute implements TBase<GroupCallRoute, GroupCallRoute.Fields>, Serializable, Cloneable, Comparable<GroupCallRoute> {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme; its name is what the
     * protocol records for the struct.
     */
    public static final TStruct STRUCT_DESC = new TStruct("GroupCallRoute");
    /**
     * Each descriptor pairs a field name, a Thrift type code and a field id; the id and type must
     * agree with the Fields enum, the METADATA map and the case labels in the standard read
     * switch, or a value will be written under one id and skipped when read back.
     */
    public static final TField TOKEN_FIELD_DESC = new TField("token", (byte)11, (short)1);
    public static final TField CSCF_FIELD_DESC = new TField("cscf", (byte)12, (short)2);
    public static final TField MIX_FIELD_DESC = new TField("mix", (byte)12, (short)3);
    public static final TField HOST_MID_FIELD_DESC = new TField("hostMid", (byte)11, (short)4);
    public static final TField CAPABILITIES_FIELD_DESC = new TField("capabilities", (byte)15, (short)5);
    public static final TField PROTO_FIELD_DESC = new TField("proto", (byte)8, (short)6);
    public static final TField VOIP_ADDRESS_FIELD_DESC = new TField("voipAddress", (byte)11, (short)7);
    public static final TField VOIP_UDP_PORT_FIELD_DESC = new TField("voipUdpPort", (byte)8, (short)8);
    public static final TField VOIP_TCP_PORT_FIELD_DESC = new TField("voipTcpPort", (byte)8, (short)9);
    public static final TField FROM_ZONE_FIELD_DESC = new TField("fromZone", (byte)11, (short)10);
    public static final TField COMM_PARAM_FIELD_DESC = new TField("commParam", (byte)11, (short)11);
    public static final TField POLARIS_ADDRESS_FIELD_DESC = new TField("polarisAddress", (byte)11, (short)12);
    public static final TField POLARIS_UDP_PORT_FIELD_DESC = new TField("polarisUdpPort", (byte)8, (short)13);
    public static final TField POLARIS_ZONE_FIELD_DESC = new TField("polarisZone", (byte)11, (short)14);
    public static final TField ORION_ADDRESS_FIELD_DESC = new TField("orionAddress", (byte)11, (short)15);
    /**
     * Maps a scheme class to the factory that builds the matching codec; read and write look up
     * the protocol's getScheme() here, so only the standard and tuple schemes are served.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    static {
        // The two registrations run once, when the class is initialised, before any read or write
        // can use the map.
        SCHEME_FACTORIES.put(StandardScheme.class, new GroupCallRouteStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new GroupCallRouteTupleSchemeFactory());
    }

    /**
     * Object-typed fields such as this one are treated as absent when null: both schemes leave
     * them out of the output, and reading leaves them unchanged if the input lacks them.
     */
    public String token;
    
    /**
     * Nested endpoint that is written through its own write and checked by its own validate
     * whenever it is non-null.
     */
    public CallEndpoint cscf;
    
    public CallEndpoint mix;
    
    /**
     * MID основной машины
     */
    public String hostMid;
    
    /**
     * A null list is left out entirely, whereas an empty list is written with size 0 and comes
     * back as an empty ArrayList.
     */
    public List<String> capabilities;
    
    /**
     * Sent on the wire as the enum's int value and turned back into a constant with
     * RoutingMode.findByValue on read.
     */
    public RoutingMode proto;
    
    public String voipAddress;
    
    /**
     * A primitive can't be null, so whether this port was received is recorded in bit 0 of setBits
     * instead, and its value alone can't tell "unset" from 0.
     */
    public int voipUdpPort;
    
    public int voipTcpPort;
    
    public String fromZone;
    
    public String commParam;
    
    public String polarisAddress;
    
    public int polarisUdpPort;
    
    public String polarisZone;
    
    public String orionAddress;
    
    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements TFieldIdEnum {
        /**
         * Ids run from 1 to 15 with no gaps in declaration order; the tuple scheme relies on that
         * same order, using bit position id minus 1.
         */
        TOKEN((short)1, "token"),
        CSCF((short)2, "cscf"),
        MIX((short)3, "mix"),
        HOST_MID((short)4, "hostMid"),
        CAPABILITIES((short)5, "capabilities"),
        PROTO((short)6, "proto"),
        VOIP_ADDRESS((short)7, "voipAddress"),
        VOIP_UDP_PORT((short)8, "voipUdpPort"),
        VOIP_TCP_PORT((short)9, "voipTcpPort"),
        FROM_ZONE((short)10, "fromZone"),
        COMM_PARAM((short)11, "commParam"),
        POLARIS_ADDRESS((short)12, "polarisAddress"),
        POLARIS_UDP_PORT((short)13, "polarisUdpPort"),
        POLARIS_ZONE((short)14, "polarisZone"),
        ORION_ADDRESS((short)15, "orionAddress");

        /**
         * Lets callers resolve a field from its Thrift name, for example "voipUdpPort" to
         * VOIP_UDP_PORT; it is filled once from every constant when the enum is initialised.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

        static {
            // Names are unique, so no entry overwrites another.
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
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

    // isset id assignments
    private static final int __VOIPUDPPORT_ISSET_ID = 0;
    /**
     * Bit positions inside setBits; VOIP_TCP_PORT is bit 1 and POLARIS_UDP_PORT is bit 2, with bit
     * 0 taken by the UDP port of VoIP.
     */
    private static final int __VOIPTCPPORT_ISSET_ID = 1;
    private static final int __POLARISUDPPORT_ISSET_ID = 2;
    /**
     * Presence flags for the three int port fields, updated through EncodingUtils.setBit when a
     * port is read; for example, reading voipUdpPort and then polarisUdpPort turns 0 into 1 and
     * then into 1|4 = 5, while voipTcpPort stays unflagged.
     */
    public byte setBits = 0;
    /**
     * Describes each field's name, requirement and value type; it is built in the static block
     * below and can't be changed after that.
     */
    public static final Map<Fields, FieldMetaData> METADATA;
    static {
        Map<Fields, FieldMetaData> tempMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        // Requirement code 3 is Thrift's default requirement, so every field here is neither
        // required nor optional, and type code 11 stands for a string.
        tempMap.put(Fields.TOKEN, new FieldMetaData("token", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        // Type code 12 marks a nested struct, and the metadata points to CallEndpoint so that
        // reflective tools can descend into it.
        tempMap.put(Fields.CSCF, new FieldMetaData("cscf", (byte) 3, 
            new StructMetaData((byte)        12, CallEndpoint.class)));
        tempMap.put(Fields.MIX, new FieldMetaData("mix", (byte) 3, 
            new StructMetaData((byte)        12, CallEndpoint.class)));
        // Carries the typedef name "MID" next to the string type, so metadata readers see the
        // alias and not only the bare string.
        tempMap.put(Fields.HOST_MID, new FieldMetaData("hostMid", (byte) 3,
                new FieldValueMetaData((byte) 11, "MID")));
        // List metadata (type 15) wraps the element metadata, here strings.
        tempMap.put(Fields.CAPABILITIES, new FieldMetaData("capabilities", (byte) 3, 
            new ListMetaData((byte)        15, 
                new FieldValueMetaData((byte) 11))));
        // Type 16 is Thrift's enum marker in metadata, even though the wire format carries the
        // enum as an i32 (type 8).
        tempMap.put(Fields.PROTO, new FieldMetaData("proto", (byte) 3, 
            new EnumMetaData((byte)        16, RoutingMode.class)));
        tempMap.put(Fields.VOIP_ADDRESS, new FieldMetaData("voipAddress", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tempMap.put(Fields.VOIP_UDP_PORT, new FieldMetaData("voipUdpPort", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tempMap.put(Fields.VOIP_TCP_PORT, new FieldMetaData("voipTcpPort", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tempMap.put(Fields.FROM_ZONE, new FieldMetaData("fromZone", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tempMap.put(Fields.COMM_PARAM, new FieldMetaData("commParam", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tempMap.put(Fields.POLARIS_ADDRESS, new FieldMetaData("polarisAddress", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tempMap.put(Fields.POLARIS_UDP_PORT, new FieldMetaData("polarisUdpPort", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tempMap.put(Fields.POLARIS_ZONE, new FieldMetaData("polarisZone", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tempMap.put(Fields.ORION_ADDRESS, new FieldMetaData("orionAddress", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        // The wrapper keeps callers from changing the map, and registering it with FieldMetaData
        // lets metadata lookups by class find this struct once the class has been loaded.
        METADATA = Collections.unmodifiableMap(tempMap);
        FieldMetaData.addStructMetaDataMap(GroupCallRoute.class, METADATA);
    }

    /**
     * Plain getters exist only for some fields; cscf, mix, hostMid, capabilities, proto, commParam
     * and orionAddress are read through the public fields or getFieldValue.
     */
    public String getToken() {
        return token;
    }

    public String getFromZone() {
        return fromZone;
    }

    public String getVoipAddress() {
        return voipAddress;
    }

    /**
     * Gives 0 both when the port was never received and when 0 was sent; to tell the two apart,
     * bit 0 of setBits has to be checked.
     */
    public int getVoipUdpPort() {
        return voipUdpPort;
    }

    public int getVoipTcpPort() {
        return voipTcpPort;
    }

    public String getPolarisAddress() {
        return polarisAddress;
    }

    public int getPolarisUdpPort() {
        return polarisUdpPort;
    }

    public String getPolarisZone() {
        return polarisZone;
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(GroupCallRoute other) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Finds the codec for the protocol's scheme and lets it fill this instance in place; fields
     * missing from the input keep whatever values they had before.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Picks the codec the same way read does, so a tuple protocol produces the compact bitset
     * layout and other protocols that report StandardScheme produce tagged fields.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field in id order as name:value; null objects appear as "null", and the
        // three ports are always printed because a primitive has no null.
        StringBuilder sb = new StringBuilder("GroupCallRoute(");

        sb.append("token:");
        if (this.token == null) {
            sb.append("null");
        } else {
            sb.append(this.token);
        }
        sb.append(", ");
        sb.append("cscf:");
        if (this.cscf == null) {
            sb.append("null");
        } else {
            // Nested endpoints and the capabilities list are rendered through their own toString.
            sb.append(this.cscf);
        }
        sb.append(", ");
        sb.append("mix:");
        if (this.mix == null) {
            sb.append("null");
        } else {
            sb.append(this.mix);
        }
        sb.append(", ");
        sb.append("hostMid:");
        if (this.hostMid == null) {
            sb.append("null");
        } else {
            sb.append(this.hostMid);
        }
        sb.append(", ");
        sb.append("capabilities:");
        if (this.capabilities == null) {
            sb.append("null");
        } else {
            sb.append(this.capabilities);
        }
        sb.append(", ");
        sb.append("proto:");
        if (this.proto == null) {
            sb.append("null");
        } else {
            sb.append(this.proto);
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
        sb.append(this.voipUdpPort);
        sb.append(", ");
        sb.append("voipTcpPort:");
        sb.append(this.voipTcpPort);
        sb.append(", ");
        sb.append("fromZone:");
        if (this.fromZone == null) {
            sb.append("null");
        } else {
            sb.append(this.fromZone);
        }
        sb.append(", ");
        sb.append("commParam:");
        if (this.commParam == null) {
            sb.append("null");
        } else {
            sb.append(this.commParam);
        }
        sb.append(", ");
        sb.append("polarisAddress:");
        if (this.polarisAddress == null) {
            sb.append("null");
        } else {
            sb.append(this.polarisAddress);
        }
        sb.append(", ");
        sb.append("polarisUdpPort:");
        sb.append(this.polarisUdpPort);
        sb.append(", ");
        sb.append("polarisZone:");
        if (this.polarisZone == null) {
            sb.append("null");
        } else {
            sb.append(this.polarisZone);
        }
        sb.append(", ");
        sb.append("orionAddress:");
        if (this.orionAddress == null) {
            sb.append("null");
        } else {
            sb.append(this.orionAddress);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Does not check this struct's own fields, since none is required; it only passes the call on
     * to whichever nested endpoints are present, and any TException they throw stops the read or
     * write that called it.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (cscf != null) {
            cscf.validate();
        }
        if (mix != null) {
            mix.validate();
        }
    }

    /**
     * A new codec instance is handed out on every call.
     */
    public static class GroupCallRouteStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new GroupCallRouteStandardScheme();
        }
    }

    public static class GroupCallRouteStandardScheme extends StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // The struct parameter must be a GroupCallRoute; any other TBase fails on this cast.
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            iprot.readStructBegin();
            // Reads tagged fields in whatever order they arrive until the stop marker, so senders
            // may omit fields or order them freely.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the fields
                if (schemeField.type == 0) {
                    break;
                }
                // Dispatches on the field id, and each case accepts the value only when the wire
                // type matches the expected one.
                switch (schemeField.id) {
                    case 1: // TOKEN
                        if (schemeField.type == 11) {
                            groupCallRoute.token = iprot.readString();
                        } else { 
                            // A field with a known id but the wrong wire type is consumed and
                            // discarded, and the current value stays; the depth limit of
                            // Integer.MAX_VALUE puts no bound on how deeply nested the skipped
                            // data may be.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // CSCF
                        if (schemeField.type == 12) {
                            // A fresh endpoint is made for each occurrence, so an endpoint
                            // received twice replaces the earlier object instead of merging into
                            // it.
                            groupCallRoute.cscf = new CallEndpoint();
                            groupCallRoute.cscf.read(iprot);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 3: // MIX
                        if (schemeField.type == 12) {
                            groupCallRoute.mix = new CallEndpoint();
                            groupCallRoute.mix.read(iprot);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 4: // HOST_MID
                        if (schemeField.type == 11) {
                            groupCallRoute.hostMid = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 5: // CAPABILITIES
                        if (schemeField.type == 15) {
                            {
                                // The list header supplies the element count, which is used both
                                // to size the ArrayList and to limit the loop; a count of 0 gives
                                // an empty list.
                                TList list = iprot.readListBegin();
                                groupCallRoute.capabilities = new ArrayList<String>(list.size);
                                for (int i = 0; i < list.size; ++i) {
                                    String element;
                                    element = iprot.readString();
                                    groupCallRoute.capabilities.add(element);
                                }
                                iprot.readListEnd();
                            }
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 6: // PROTO
                        if (schemeField.type == 8) {
                            // The raw int is mapped to a constant here; what an unknown number
                            // maps to depends on RoutingMode.findByValue.
                            groupCallRoute.proto = RoutingMode.findByValue(iprot.readI32());
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 7: // VOIP_ADDRESS
                        if (schemeField.type == 11) {
                            groupCallRoute.voipAddress = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 8: // VOIP_UDP_PORT
                        if (schemeField.type == 8) {
                            groupCallRoute.voipUdpPort = iprot.readI32();
                            // The presence bit is set only when a well-typed value was read, so a
                            // skipped port stays unflagged.
                            groupCallRoute.setBits = EncodingUtils.setBit(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID, true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 9: // VOIP_TCP_PORT
                        if (schemeField.type == 8) {
                            groupCallRoute.voipTcpPort = iprot.readI32();
                            groupCallRoute.setBits = EncodingUtils.setBit(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID, true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 10: // FROM_ZONE
                        if (schemeField.type == 11) {
                            groupCallRoute.fromZone = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 11: // COMM_PARAM
                        if (schemeField.type == 11) {
                            groupCallRoute.commParam = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 12: // POLARIS_ADDRESS
                        if (schemeField.type == 11) {
                            groupCallRoute.polarisAddress = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 13: // POLARIS_UDP_PORT
                        if (schemeField.type == 8) {
                            groupCallRoute.polarisUdpPort = iprot.readI32();
                            groupCallRoute.setBits = EncodingUtils.setBit(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID, true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 14: // POLARIS_ZONE
                        if (schemeField.type == 11) {
                            groupCallRoute.polarisZone = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 15: // ORION_ADDRESS
                        if (schemeField.type == 11) {
                            groupCallRoute.orionAddress = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    // Ids outside 1 to 15 are skipped, so a peer sending newer fields can still be
                    // read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                // Each field is closed before the next header is read, and protocols that frame
                // fields depend on this pairing.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Checks the nested endpoints only after the whole struct has been consumed, so a bad
            // endpoint shows up as an exception after the input has already been read.
            groupCallRoute.validate();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            // Validation comes first, so nothing is written when a nested endpoint fails.
            groupCallRoute.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Null object fields are left out; a reader then keeps its own existing value for
            // them.
            if (groupCallRoute.token != null) {
                oprot.writeFieldBegin(TOKEN_FIELD_DESC);
                oprot.writeString(groupCallRoute.token);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.cscf != null) {
                oprot.writeFieldBegin(CSCF_FIELD_DESC);
                groupCallRoute.cscf.write(oprot);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.mix != null) {
                oprot.writeFieldBegin(MIX_FIELD_DESC);
                groupCallRoute.mix.write(oprot);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.hostMid != null) {
                oprot.writeFieldBegin(HOST_MID_FIELD_DESC);
                oprot.writeString(groupCallRoute.hostMid);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.capabilities != null) {
                oprot.writeFieldBegin(CAPABILITIES_FIELD_DESC);
                {
                    // The list header states the element type as string (11) and the element count
                    // before the elements are written.
                    oprot.writeListBegin(new TList((byte) 11, groupCallRoute.capabilities.size()));
                    for (String capability : groupCallRoute.capabilities) {
                        oprot.writeString(capability);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.proto != null) {
                oprot.writeFieldBegin(PROTO_FIELD_DESC);
                // The enum goes out as its int value, which is the same form the read side passes
                // to findByValue.
                oprot.writeI32(groupCallRoute.proto.value);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.voipAddress != null) {
                oprot.writeFieldBegin(VOIP_ADDRESS_FIELD_DESC);
                oprot.writeString(groupCallRoute.voipAddress);
                oprot.writeFieldEnd();
            }
            // Unlike the object fields, the three ports are always written with their current
            // value, whatever setBits holds; a standard-scheme reader therefore always sets their
            // presence bits.
            oprot.writeFieldBegin(VOIP_UDP_PORT_FIELD_DESC);
            oprot.writeI32(groupCallRoute.voipUdpPort);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(VOIP_TCP_PORT_FIELD_DESC);
            oprot.writeI32(groupCallRoute.voipTcpPort);
            oprot.writeFieldEnd();
            if (groupCallRoute.fromZone != null) {
                oprot.writeFieldBegin(FROM_ZONE_FIELD_DESC);
                oprot.writeString(groupCallRoute.fromZone);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.commParam != null) {
                oprot.writeFieldBegin(COMM_PARAM_FIELD_DESC);
                oprot.writeString(groupCallRoute.commParam);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.polarisAddress != null) {
                oprot.writeFieldBegin(POLARIS_ADDRESS_FIELD_DESC);
                oprot.writeString(groupCallRoute.polarisAddress);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(POLARIS_UDP_PORT_FIELD_DESC);
            oprot.writeI32(groupCallRoute.polarisUdpPort);
            oprot.writeFieldEnd();
            if (groupCallRoute.polarisZone != null) {
                oprot.writeFieldBegin(POLARIS_ZONE_FIELD_DESC);
                oprot.writeString(groupCallRoute.polarisZone);
                oprot.writeFieldEnd();
            }
            if (groupCallRoute.orionAddress != null) {
                oprot.writeFieldBegin(ORION_ADDRESS_FIELD_DESC);
                oprot.writeString(groupCallRoute.orionAddress);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field list and is what makes the reader's loop exit.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class GroupCallRouteTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new GroupCallRouteTupleScheme();
        }
    }

    /**
     * Compact codec for TTupleProtocol: a 15-bit presence mask comes first, followed by the
     * present values with no field headers, so both sides must agree exactly on field order and
     * count.
     */
    public static class GroupCallRouteTupleScheme extends TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            // Works only with a TTupleProtocol; any other protocol fails on this cast.
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit n stands for field id n+1; for example, with only token and voipUdpPort present,
            // bits 0 and 7 are set.
            BitSet optionals = new BitSet();
            if (groupCallRoute.token != null) {
                optionals.set(0);
            }
            if (groupCallRoute.cscf != null) {
                optionals.set(1);
            }
            if (groupCallRoute.mix != null) {
                optionals.set(2);
            }
            if (groupCallRoute.hostMid != null) {
                optionals.set(3);
            }
            if (groupCallRoute.capabilities != null) {
                optionals.set(4);
            }
            if (groupCallRoute.proto != null) {
                optionals.set(5);
            }
            if (groupCallRoute.voipAddress != null) {
                optionals.set(6);
            }
            // For ports, presence comes from setBits rather than the value, so a port assigned
            // directly to the public field without its bit set is neither flagged nor written
            // here.
            if (EncodingUtils.testBit(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID)) {
                optionals.set(7);
            }
            if (EncodingUtils.testBit(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID)) {
                optionals.set(8);
            }
            if (groupCallRoute.fromZone != null) {
                optionals.set(9);
            }
            if (groupCallRoute.commParam != null) {
                optionals.set(10);
            }
            if (groupCallRoute.polarisAddress != null) {
                optionals.set(11);
            }
            if (EncodingUtils.testBit(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID)) {
                optionals.set(12);
            }
            if (groupCallRoute.polarisZone != null) {
                optionals.set(13);
            }
            if (groupCallRoute.orionAddress != null) {
                optionals.set(14);
            }
            // Writes exactly 15 bits, which is the width the reader passes to readBitSet.
            oprot.writeBitSet(optionals, 15);
            // The values follow in the same order as the bits; in the example above this is the
            // token string and then one i32, for instance 5060.
            if (groupCallRoute.token != null) {
                oprot.writeString(groupCallRoute.token);
            }
            if (groupCallRoute.cscf != null) {
                groupCallRoute.cscf.write(oprot);
            }
            if (groupCallRoute.mix != null) {
                groupCallRoute.mix.write(oprot);
            }
            if (groupCallRoute.hostMid != null) {
                oprot.writeString(groupCallRoute.hostMid);
            }
            if (groupCallRoute.capabilities != null) {
                // Unlike the standard scheme there is no list header: just the i32 count and then
                // the strings, so an empty list writes a single 0.
                oprot.writeI32(groupCallRoute.capabilities.size());
                for (String capability : groupCallRoute.capabilities) {
                    oprot.writeString(capability);
                }
            }
            if (groupCallRoute.proto != null) {
                oprot.writeI32(groupCallRoute.proto.value);
            }
            if (groupCallRoute.voipAddress != null) {
                oprot.writeString(groupCallRoute.voipAddress);
            }
            if (EncodingUtils.testBit(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID)) {
                oprot.writeI32(groupCallRoute.voipUdpPort);
            }
            if (EncodingUtils.testBit(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID)) {
                oprot.writeI32(groupCallRoute.voipTcpPort);
            }
            if (groupCallRoute.fromZone != null) {
                oprot.writeString(groupCallRoute.fromZone);
            }
            if (groupCallRoute.commParam != null) {
                oprot.writeString(groupCallRoute.commParam);
            }
            if (groupCallRoute.polarisAddress != null) {
                oprot.writeString(groupCallRoute.polarisAddress);
            }
            if (EncodingUtils.testBit(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID)) {
                oprot.writeI32(groupCallRoute.polarisUdpPort);
            }
            if (groupCallRoute.polarisZone != null) {
                oprot.writeString(groupCallRoute.polarisZone);
            }
            if (groupCallRoute.orionAddress != null) {
                oprot.writeString(groupCallRoute.orionAddress);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            // Reading needs the same tuple protocol that the writer used, because the layout
            // carries no type or id information to recover from a mismatch.
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the 15-bit mask, and each set bit tells the reader to consume the next value
            // in field order; a value that is present but not flagged would shift every following
            // read.
            BitSet incoming = iprot.readBitSet(15);
            if (incoming.get(0)) {
                groupCallRoute.token = iprot.readString();
            }
            if (incoming.get(1)) {
                groupCallRoute.cscf = new CallEndpoint();
                groupCallRoute.cscf.read(iprot);
            }
            if (incoming.get(2)) {
                groupCallRoute.mix = new CallEndpoint();
                groupCallRoute.mix.read(iprot);
            }
            if (incoming.get(3)) {
                groupCallRoute.hostMid = iprot.readString();
            }
            if (incoming.get(4)) {
                {
                    // The count is taken as given and used both for the initial capacity and for
                    // the loop bound.
                    int size = iprot.readI32();
                    groupCallRoute.capabilities = new ArrayList<String>(size);
                    for (int i = 0; i < size; ++i) {
                        String element;
                        element = iprot.readString();
                        groupCallRoute.capabilities.add(element);
                    }
                }
            }
            if (incoming.get(5)) {
                groupCallRoute.proto = RoutingMode.findByValue(iprot.readI32());
            }
            if (incoming.get(6)) {
                groupCallRoute.voipAddress = iprot.readString();
            }
            if (incoming.get(7)) {
                groupCallRoute.voipUdpPort = iprot.readI32();
                // Marks the port as present so that a later tuple write sends it again.
                groupCallRoute.setBits = EncodingUtils.setBit(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID, true);
            }
            if (incoming.get(8)) {
                groupCallRoute.voipTcpPort = iprot.readI32();
                groupCallRoute.setBits = EncodingUtils.setBit(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID, true);
            }
            if (incoming.get(9)) {
                groupCallRoute.fromZone = iprot.readString();
            }
            if (incoming.get(10)) {
                groupCallRoute.commParam = iprot.readString();
            }
            if (incoming.get(11)) {
                groupCallRoute.polarisAddress = iprot.readString();
            }
            if (incoming.get(12)) {
                groupCallRoute.polarisUdpPort = iprot.readI32();
                groupCallRoute.setBits = EncodingUtils.setBit(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID, true);
            }
            if (incoming.get(13)) {
                groupCallRoute.polarisZone = iprot.readString();
            }
            // No validate call follows, so nested endpoints read this way are not checked the way
            // the standard scheme checks them.
            if (incoming.get(14)) {
                groupCallRoute.orionAddress = iprot.readString();
            }
        }
    }


    /**
     * Resolves a numeric id to its Fields constant through the shared helper, which receives the
     * enum class.
     */
    public Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    /**
     * Presence checks, generic get and set, deep copy and clear all go through ThriftStructSupport
     * with this instance, so their exact behaviour is defined there.
     */
    public boolean isSet(Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * The copy comes from the shared helper and not from field-by-field code in this class.
     */
    public GroupCallRoute deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
