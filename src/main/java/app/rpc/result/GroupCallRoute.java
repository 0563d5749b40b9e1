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

/**
 * GroupCallRoute - структура с параметрами группового вызова
 */
public class GroupCallRoute implements x.a.a.c, Serializable, Cloneable, Comparable<GroupCallRoute> {
    /**
     * Both wire forms below encode the same fifteen fields. The standard form tags each field with
     * its id, so order and absence are tolerated. The tuple form relies on a shared presence
     * bitmap and a fixed order.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GroupCallRoute");
    /**
     * The short equals the matching Fields.thriftFieldId and the case label in the standard
     * reader. The byte is the type the standard reader compares against the incoming field. All
     * three places must change together.
     */
    public static final x.a.a.j.c TOKEN_FIELD_DESC = new x.a.a.j.c("token", (byte)11, (short)1);
    public static final x.a.a.j.c CSCF_FIELD_DESC = new x.a.a.j.c("cscf", (byte)12, (short)2);
    public static final x.a.a.j.c MIX_FIELD_DESC = new x.a.a.j.c("mix", (byte)12, (short)3);
    public static final x.a.a.j.c HOST_MID_FIELD_DESC = new x.a.a.j.c("hostMid", (byte)11, (short)4);
    public static final x.a.a.j.c CAPABILITIES_FIELD_DESC = new x.a.a.j.c("capabilities", (byte)15, (short)5);
    public static final x.a.a.j.c PROTO_FIELD_DESC = new x.a.a.j.c("proto", (byte)8, (short)6);
    public static final x.a.a.j.c VOIP_ADDRESS_FIELD_DESC = new x.a.a.j.c("voipAddress", (byte)11, (short)7);
    public static final x.a.a.j.c VOIP_UDP_PORT_FIELD_DESC = new x.a.a.j.c("voipUdpPort", (byte)8, (short)8);
    public static final x.a.a.j.c VOIP_TCP_PORT_FIELD_DESC = new x.a.a.j.c("voipTcpPort", (byte)8, (short)9);
    public static final x.a.a.j.c FROM_ZONE_FIELD_DESC = new x.a.a.j.c("fromZone", (byte)11, (short)10);
    public static final x.a.a.j.c COMM_PARAM_FIELD_DESC = new x.a.a.j.c("commParam", (byte)11, (short)11);
    public static final x.a.a.j.c POLARIS_ADDRESS_FIELD_DESC = new x.a.a.j.c("polarisAddress", (byte)11, (short)12);
    public static final x.a.a.j.c POLARIS_UDP_PORT_FIELD_DESC = new x.a.a.j.c("polarisUdpPort", (byte)8, (short)13);
    public static final x.a.a.j.c POLARIS_ZONE_FIELD_DESC = new x.a.a.j.c("polarisZone", (byte)11, (short)14);
    public static final x.a.a.j.c ORION_ADDRESS_FIELD_DESC = new x.a.a.j.c("orionAddress", (byte)11, (short)15);
    /**
     * Keyed by scheme class and filled once when the class loads. Every read and write looks up
     * its factory here, and each lookup creates a new scheme object.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new GroupCallRouteStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new GroupCallRouteTupleSchemeFactory());
    }

    public String token;
    
    public CallEndpoint cscf;
    
    public CallEndpoint mix;
    
    /**
     * MID основной машины
     */
    public String hostMid;
    
    public List<String> capabilities;
    
    public RoutingMode proto;
    
    public String voipAddress;
    
    /**
     * Defaults to 0. Only setBits tells whether 0 was received or never set.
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
    public enum Fields implements x.a.a.f {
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
         * Keys are the wire names passed to the constructors. They are identical to the names in
         * the FIELD_DESC constants and in METADATA.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

        static {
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
    }

    // isset id assignments
    private static final int __VOIPUDPPORT_ISSET_ID = 0;
    private static final int __VOIPTCPPORT_ISSET_ID = 1;
    private static final int __POLARISUDPPORT_ISSET_ID = 2;
    /**
     * Holds one bit per int field, at the positions given by the ISSET ids above (0 to 2). String,
     * struct, list and enum fields use null instead. A byte leaves room for five more ids.
     */
    public byte setBits = 0;
    public static final Map<Fields, x.a.a.i.b> METADATA;
    static {
        Map<Fields, x.a.a.i.b> tempMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        tempMap.put(Fields.TOKEN, new x.a.a.i.b("token", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        tempMap.put(Fields.CSCF, new x.a.a.i.b("cscf", (byte) 3, 
            new x.a.a.i.g((byte)        12, CallEndpoint.class)));
        tempMap.put(Fields.MIX, new x.a.a.i.b("mix", (byte) 3, 
            new x.a.a.i.g((byte)        12, CallEndpoint.class)));
        // hostMid is the only entry that passes an extra name, "MID".
        tempMap.put(Fields.HOST_MID, new x.a.a.i.b("hostMid", (byte) 3,
                new x.a.a.i.c((byte) 11, "MID")));
        tempMap.put(Fields.CAPABILITIES, new x.a.a.i.b("capabilities", (byte) 3, 
            new x.a.a.i.d_2((byte)        15, 
                new x.a.a.i.c((byte) 11))));
        tempMap.put(Fields.PROTO, new x.a.a.i.b("proto", (byte) 3, 
            new x.a.a.i.a((byte)        16, RoutingMode.class)));
        tempMap.put(Fields.VOIP_ADDRESS, new x.a.a.i.b("voipAddress", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        tempMap.put(Fields.VOIP_UDP_PORT, new x.a.a.i.b("voipUdpPort", (byte) 3,
                new x.a.a.i.c((byte) 8)));
        tempMap.put(Fields.VOIP_TCP_PORT, new x.a.a.i.b("voipTcpPort", (byte) 3,
                new x.a.a.i.c((byte) 8)));
        tempMap.put(Fields.FROM_ZONE, new x.a.a.i.b("fromZone", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        tempMap.put(Fields.COMM_PARAM, new x.a.a.i.b("commParam", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        tempMap.put(Fields.POLARIS_ADDRESS, new x.a.a.i.b("polarisAddress", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        tempMap.put(Fields.POLARIS_UDP_PORT, new x.a.a.i.b("polarisUdpPort", (byte) 3,
                new x.a.a.i.c((byte) 8)));
        tempMap.put(Fields.POLARIS_ZONE, new x.a.a.i.b("polarisZone", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        tempMap.put(Fields.ORION_ADDRESS, new x.a.a.i.b("orionAddress", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        // This is a read-only view. The same map is also registered under GroupCallRoute.class in
        // x.a.a.i.b.d when the class loads.
        METADATA = Collections.unmodifiableMap(tempMap);
        x.a.a.i.b.d.put(GroupCallRoute.class, METADATA);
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

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme is chosen by the class the protocol returns. A class not present in
        // SCHEME_FACTORIES yields null here, and the call throws NullPointerException.
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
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
        // Ports print as plain numbers, so an unset port shows as 0 or as whatever value was last
        // assigned.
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

    public void validate() {
        // check for sub-struct validity
        if (cscf != null) {
            cscf.validate();
        }
        if (mix != null) {
            mix.validate();
        }
    }

    public static class GroupCallRouteStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new GroupCallRouteStandardScheme();
        }
    }

    public static class GroupCallRouteStandardScheme extends x.a.a.k.c {

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            iprot.t();
            // Fields may arrive in any order, and any of them may be missing. Only present fields
            // are assigned, so reading into a reused object keeps the earlier values and set bits
            // of absent fields.
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                // type 0 marks the end of the fields
                if (schemeField.b == 0) {
                    break;
                }
                // Each case id must match the short in the matching FIELD_DESC constant and Fields
                // constant. A known id with an unexpected wire type goes to the same call as an
                // unknown id, and the field keeps its previous value.
                switch (schemeField.c) {
                    case 1: // TOKEN
                        if (schemeField.b == 11) {
                            groupCallRoute.token = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 2: // CSCF
                        if (schemeField.b == 12) {
                            // A fresh CallEndpoint replaces any previous one rather than merging
                            // into it.
                            groupCallRoute.cscf = new CallEndpoint();
                            groupCallRoute.cscf.read(iprot);
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 3: // MIX
                        if (schemeField.b == 12) {
                            groupCallRoute.mix = new CallEndpoint();
                            groupCallRoute.mix.read(iprot);
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 4: // HOST_MID
                        if (schemeField.b == 11) {
                            groupCallRoute.hostMid = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 5: // CAPABILITIES
                        if (schemeField.b == 15) {
                            {
                                x.a.a.j.d_2 list = iprot.k();
                                // The capacity is taken from the count in the input before any
                                // element is read.
                                groupCallRoute.capabilities = new ArrayList<String>(list.b);
                                for (int i = 0; i < list.b; ++i) {
                                    String element;
                                    element = iprot.s();
                                    groupCallRoute.capabilities.add(element);
                                }
                                iprot.l();
                            }
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 6: // PROTO
                        if (schemeField.b == 8) {
                            groupCallRoute.proto = RoutingMode.findByValue(iprot.i());
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 7: // VOIP_ADDRESS
                        if (schemeField.b == 11) {
                            groupCallRoute.voipAddress = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 8: // VOIP_UDP_PORT
                        if (schemeField.b == 8) {
                            groupCallRoute.voipUdpPort = iprot.i();
                            // Marks the port as received. The tuple writer tests this bit, not the
                            // value, so a received 0 and an absent port stay distinct.
                            groupCallRoute.setBits = d.a.a.b.b.b.i.g1(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID, true);
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 9: // VOIP_TCP_PORT
                        if (schemeField.b == 8) {
                            groupCallRoute.voipTcpPort = iprot.i();
                            groupCallRoute.setBits = d.a.a.b.b.b.i.g1(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID, true);
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 10: // FROM_ZONE
                        if (schemeField.b == 11) {
                            groupCallRoute.fromZone = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 11: // COMM_PARAM
                        if (schemeField.b == 11) {
                            groupCallRoute.commParam = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 12: // POLARIS_ADDRESS
                        if (schemeField.b == 11) {
                            groupCallRoute.polarisAddress = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 13: // POLARIS_UDP_PORT
                        if (schemeField.b == 8) {
                            groupCallRoute.polarisUdpPort = iprot.i();
                            groupCallRoute.setBits = d.a.a.b.b.b.i.g1(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID, true);
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 14: // POLARIS_ZONE
                        if (schemeField.b == 11) {
                            groupCallRoute.polarisZone = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 15: // ORION_ADDRESS
                        if (schemeField.b == 11) {
                            groupCallRoute.orionAddress = iprot.s();
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                // This runs after every field, including unknown ones, before the next field
                // header is read.
                iprot.g();
            }
            // Reached only after the field whose type is 0. The struct must be validated after
            // this point, once every field has been read.
            iprot.u();

            // No field is required. Validation only recurses into cscf and mix when they are
            // non-null, so a route with every field null passes.
            groupCallRoute.validate();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            // Validation runs before anything is written, so an invalid nested endpoint fails the
            // write before any output starts.
            groupCallRoute.validate();

            oprot.O(STRUCT_DESC);
            if (groupCallRoute.token != null) {
                oprot.z(TOKEN_FIELD_DESC);
                oprot.N(groupCallRoute.token);
                oprot.A();
            }
            if (groupCallRoute.cscf != null) {
                oprot.z(CSCF_FIELD_DESC);
                groupCallRoute.cscf.write(oprot);
                oprot.A();
            }
            if (groupCallRoute.mix != null) {
                oprot.z(MIX_FIELD_DESC);
                groupCallRoute.mix.write(oprot);
                oprot.A();
            }
            if (groupCallRoute.hostMid != null) {
                oprot.z(HOST_MID_FIELD_DESC);
                oprot.N(groupCallRoute.hostMid);
                oprot.A();
            }
            if (groupCallRoute.capabilities != null) {
                oprot.z(CAPABILITIES_FIELD_DESC);
                {
                    // The list header carries the element type and the element count, so the count
                    // must equal the number of strings written in the loop.
                    oprot.F(new x.a.a.j.d_2((byte) 11, groupCallRoute.capabilities.size()));
                    for (String capability : groupCallRoute.capabilities) {
                        oprot.N(capability);
                    }
                    oprot.G();
                }
                oprot.A();
            }
            if (groupCallRoute.proto != null) {
                oprot.z(PROTO_FIELD_DESC);
                oprot.D(groupCallRoute.proto.value);
                oprot.A();
            }
            if (groupCallRoute.voipAddress != null) {
                oprot.z(VOIP_ADDRESS_FIELD_DESC);
                oprot.N(groupCallRoute.voipAddress);
                oprot.A();
            }
            // The standard writer sends the int fields every time, even when their set bit is off.
            // An unset port therefore travels as its current value (0 on a fresh object), and the
            // standard reader then marks it set.
            oprot.z(VOIP_UDP_PORT_FIELD_DESC);
            oprot.D(groupCallRoute.voipUdpPort);
            oprot.A();
            oprot.z(VOIP_TCP_PORT_FIELD_DESC);
            oprot.D(groupCallRoute.voipTcpPort);
            oprot.A();
            if (groupCallRoute.fromZone != null) {
                oprot.z(FROM_ZONE_FIELD_DESC);
                oprot.N(groupCallRoute.fromZone);
                oprot.A();
            }
            if (groupCallRoute.commParam != null) {
                oprot.z(COMM_PARAM_FIELD_DESC);
                oprot.N(groupCallRoute.commParam);
                oprot.A();
            }
            if (groupCallRoute.polarisAddress != null) {
                oprot.z(POLARIS_ADDRESS_FIELD_DESC);
                oprot.N(groupCallRoute.polarisAddress);
                oprot.A();
            }
            oprot.z(POLARIS_UDP_PORT_FIELD_DESC);
            oprot.D(groupCallRoute.polarisUdpPort);
            oprot.A();
            if (groupCallRoute.polarisZone != null) {
                oprot.z(POLARIS_ZONE_FIELD_DESC);
                oprot.N(groupCallRoute.polarisZone);
                oprot.A();
            }
            if (groupCallRoute.orionAddress != null) {
                oprot.z(ORION_ADDRESS_FIELD_DESC);
                oprot.N(groupCallRoute.orionAddress);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

    }

    public static class GroupCallRouteTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new GroupCallRouteTupleScheme();
        }
    }

    public static class GroupCallRouteTupleScheme extends x.a.a.k.d_2 {

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            // Throws ClassCastException unless the protocol is an x.a.a.j.m, so the tuple form
            // works only with that protocol type.
            x.a.a.j.m oprot = (x.a.a.j.m)prot;
            // Bit i stands for the i-th constant of Fields (TOKEN is 0, ORION_ADDRESS is 14). The
            // values that follow carry no ids, so these bits alone tell the reader which fields
            // are present.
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
            // In the tuple form, the three int fields are sent only when their set bit is on. A
            // port assigned directly, without updating setBits, is not sent here.
            if (d.a.a.b.b.b.i.q1(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID)) {
                optionals.set(7);
            }
            if (d.a.a.b.b.b.i.q1(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID)) {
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
            if (d.a.a.b.b.b.i.q1(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID)) {
                optionals.set(12);
            }
            if (groupCallRoute.polarisZone != null) {
                optionals.set(13);
            }
            if (groupCallRoute.orionAddress != null) {
                optionals.set(14);
            }
            // The width 15 must equal the reader's width and the number of presence bits. A new
            // field would take bit 15, and both widths would become 16.
            oprot.Z(optionals, 15);
            if (groupCallRoute.token != null) {
                oprot.N(groupCallRoute.token);
            }
            if (groupCallRoute.cscf != null) {
                groupCallRoute.cscf.write(oprot);
            }
            if (groupCallRoute.mix != null) {
                groupCallRoute.mix.write(oprot);
            }
            if (groupCallRoute.hostMid != null) {
                oprot.N(groupCallRoute.hostMid);
            }
            if (groupCallRoute.capabilities != null) {
                // Here the list has no header. Its size goes out through the same call used for
                // the int fields, and the tuple reader takes it back with the same call it uses
                // for ints.
                oprot.D(groupCallRoute.capabilities.size());
                for (String capability : groupCallRoute.capabilities) {
                    oprot.N(capability);
                }
            }
            if (groupCallRoute.proto != null) {
                oprot.D(groupCallRoute.proto.value);
            }
            if (groupCallRoute.voipAddress != null) {
                oprot.N(groupCallRoute.voipAddress);
            }
            if (d.a.a.b.b.b.i.q1(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID)) {
                oprot.D(groupCallRoute.voipUdpPort);
            }
            if (d.a.a.b.b.b.i.q1(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID)) {
                oprot.D(groupCallRoute.voipTcpPort);
            }
            if (groupCallRoute.fromZone != null) {
                oprot.N(groupCallRoute.fromZone);
            }
            if (groupCallRoute.commParam != null) {
                oprot.N(groupCallRoute.commParam);
            }
            if (groupCallRoute.polarisAddress != null) {
                oprot.N(groupCallRoute.polarisAddress);
            }
            if (d.a.a.b.b.b.i.q1(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID)) {
                oprot.D(groupCallRoute.polarisUdpPort);
            }
            if (groupCallRoute.polarisZone != null) {
                oprot.N(groupCallRoute.polarisZone);
            }
            if (groupCallRoute.orionAddress != null) {
                oprot.N(groupCallRoute.orionAddress);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GroupCallRoute groupCallRoute = (GroupCallRoute)struct;
            // Same cast as in the writer: any other protocol type throws ClassCastException before
            // anything is read.
            x.a.a.j.m iprot = (x.a.a.j.m)prot;
            // Reads the 15 presence bits written by the tuple writer. Each set bit is then
            // consumed in ascending order, so these checks must stay in the writer's order, or
            // every later value lands in the wrong field.
            BitSet incoming = iprot.Y(15);
            if (incoming.get(0)) {
                groupCallRoute.token = iprot.s();
            }
            if (incoming.get(1)) {
                // A fresh CallEndpoint replaces any previous one. Its bytes are read in place,
                // between hostMid-less token data and the mix endpoint, so endpoint encoding must
                // stay in step with this order.
                groupCallRoute.cscf = new CallEndpoint();
                groupCallRoute.cscf.read(iprot);
            }
            if (incoming.get(2)) {
                groupCallRoute.mix = new CallEndpoint();
                groupCallRoute.mix.read(iprot);
            }
            if (incoming.get(3)) {
                groupCallRoute.hostMid = iprot.s();
            }
            if (incoming.get(4)) {
                {
                    int size = iprot.i();
                    // As in the standard reader, the capacity comes from the count in the input.
                    // Here the count is read with the same call as the int fields.
                    groupCallRoute.capabilities = new ArrayList<String>(size);
                    for (int i = 0; i < size; ++i) {
                        String element;
                        element = iprot.s();
                        groupCallRoute.capabilities.add(element);
                    }
                }
            }
            if (incoming.get(5)) {
                groupCallRoute.proto = RoutingMode.findByValue(iprot.i());
            }
            if (incoming.get(6)) {
                groupCallRoute.voipAddress = iprot.s();
            }
            if (incoming.get(7)) {
                groupCallRoute.voipUdpPort = iprot.i();
                groupCallRoute.setBits = d.a.a.b.b.b.i.g1(groupCallRoute.setBits, __VOIPUDPPORT_ISSET_ID, true);
            }
            if (incoming.get(8)) {
                groupCallRoute.voipTcpPort = iprot.i();
                groupCallRoute.setBits = d.a.a.b.b.b.i.g1(groupCallRoute.setBits, __VOIPTCPPORT_ISSET_ID, true);
            }
            if (incoming.get(9)) {
                groupCallRoute.fromZone = iprot.s();
            }
            if (incoming.get(10)) {
                groupCallRoute.commParam = iprot.s();
            }
            if (incoming.get(11)) {
                groupCallRoute.polarisAddress = iprot.s();
            }
            if (incoming.get(12)) {
                groupCallRoute.polarisUdpPort = iprot.i();
                groupCallRoute.setBits = d.a.a.b.b.b.i.g1(groupCallRoute.setBits, __POLARISUDPPORT_ISSET_ID, true);
            }
            if (incoming.get(13)) {
                groupCallRoute.polarisZone = iprot.s();
            }
            if (incoming.get(14)) {
                groupCallRoute.orionAddress = iprot.s();
            }
        }
    }

}
