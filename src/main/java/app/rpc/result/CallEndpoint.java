/*
 * Holds one call server's host, port and zone as a Thrift struct, and moves it over a protocol by
 * hand. read walks the fields until the stop marker, keeps fields 1 to 3 when their wire type
 * matches, and skips anything else; write emits the fields in id order. A string counts as set
 * when it is non-null, while the int port carries its own portSet flag, which read, setFieldValue,
 * clear and the copy constructor keep. Ordering, equality and hashing look only at host, port and
 * zone.
 */
package app.rpc.result;

import java.io.Serializable;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * One server of a group call route (GroupCallRoute.cscf and GroupCallRoute.mix): host, port and
 * zone. The connection builders turn host and port into the "host:port" address.
 */
public class CallEndpoint implements TBase<CallEndpoint, CallEndpoint.Fields>, Serializable, Cloneable {
    public static final TStruct STRUCT_DESC = new TStruct("CallEndpoint");
    /**
     * The byte is the Thrift type code (11 a string, 8 a 32-bit int) and the short is the field
     * id; read checks each incoming field against the same pairs.
     */
    public static final TField HOST_FIELD_DESC = new TField("host", (byte) 11, (short) 1);
    public static final TField PORT_FIELD_DESC = new TField("port", (byte) 8, (short) 2);
    public static final TField ZONE_FIELD_DESC = new TField("zone", (byte) 11, (short) 3);

    public String host;
    public int port;
    public String zone;
    /**
     * Set once a port has been read or set, since the int alone cannot tell an absent port from 0;
     * equals, compareTo and hashCode ignore this flag.
     */
    private boolean portSet;

    public enum Fields implements TFieldIdEnum {
        HOST((short) 1, "host"),
        PORT((short) 2, "port"),
        ZONE((short) 3, "zone");

        private final short id;
        private final String name;

        Fields(short id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Scans the three constants in order; an id with no constant, such as 4, gives null.
         */
        public static Fields findByThriftId(int id) {
            for (Fields f : values()) {
                if (f.id == id) {
                    return f;
                }
            }
            return null;
        }

        @Override
        public short getThriftFieldId() {
            return id;
        }

        @Override
        public String getFieldName() {
            return name;
        }
    }

    public CallEndpoint() {
    }

    public CallEndpoint(CallEndpoint other) {
        this.host = other.host;
        this.port = other.port;
        this.zone = other.zone;
        this.portSet = other.portSet;
    }

    public String getHost() {
        return host;
    }

    /** The host, under the name the connection builders use for it. */
    public String getAddress() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getZone() {
        return zone;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop marker that ends the field list.
            if (field.type == 0) {
                break;
            }
            // A known id sent with another type, such as id 2 as a string, falls to the skip
            // branch and leaves port and portSet unchanged.
            if (field.id == 1 && field.type == 11) {
                host = iprot.readString();
            } else if (field.id == 2 && field.type == 8) {
                port = iprot.readI32();
                portSet = true;
            } else if (field.id == 3 && field.type == 11) {
                zone = iprot.readString();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (host != null) {
            oprot.writeFieldBegin(HOST_FIELD_DESC);
            oprot.writeString(host);
            oprot.writeFieldEnd();
        }
        // The port is written whether or not portSet is true, so an endpoint without a port goes
        // out as port 0 and reads back with portSet true.
        oprot.writeFieldBegin(PORT_FIELD_DESC);
        oprot.writeI32(port);
        oprot.writeFieldEnd();
        if (zone != null) {
            oprot.writeFieldBegin(ZONE_FIELD_DESC);
            oprot.writeString(zone);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
    }

    @Override
    public Fields fieldForId(int id) {
        return Fields.findByThriftId(id);
    }

    @Override
    public boolean isSet(Fields field) {
        switch (field) {
            case HOST: return host != null;
            case PORT: return portSet;
            case ZONE: return zone != null;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Fields field) {
        switch (field) {
            case HOST: return host;
            case PORT: return port;
            case ZONE: return zone;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public void setFieldValue(Fields field, Object value) {
        switch (field) {
            case HOST: host = (String) value; break;
            case PORT:
                // A null value unsets the port and resets it to 0; any other value must be an
                // Integer, or the cast throws ClassCastException.
                portSet = value != null;
                port = value == null ? 0 : (Integer) value;
                break;
            case ZONE: zone = (String) value; break;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public CallEndpoint deepCopy() {
        return new CallEndpoint(this);
    }

    @Override
    public void clear() {
        host = null;
        port = 0;
        portSet = false;
        zone = null;
    }

    @Override
    public int compareTo(CallEndpoint other) {
        // Fields compare in the order host, port, zone, and the first difference decides.
        int c = compare(host, other.host);
        if (c != 0) {
            return c;
        }
        c = Integer.compare(port, other.port);
        return c != 0 ? c : compare(zone, other.zone);
    }

    private static int compare(String a, String b) {
        if (a == null || b == null) {
            // A null string sorts before any non-null one, and two nulls are equal; for example, a
            // null host against "a" gives -1.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows compareTo, so it agrees with hashCode, which hashes the same three
        // fields.
        return o instanceof CallEndpoint && compareTo((CallEndpoint) o) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(host, port, zone);
    }

    @Override
    public String toString() {
        return "CallEndpoint(host:" + host + ", port:" + port + ", zone:" + zone + ")";
    }
}
