/*
 * Holds one session record and moves it to and from a Thrift protocol: read fills the three fields
 * from a struct whose fields may arrive in any order, and write emits only the non-null ones,
 * followed by a stop marker. A null field means absent in every method here, so isSet, write,
 * compareTo and toString all treat null the same way. The Fields enum maps wire ids 1, 3 and 4 to
 * the fields for the generic TBase accessors. Equality and hashing both use all three fields,
 * which keeps them consistent.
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
 * One login session of the account, as getSessions lists them for the device list screen: the
 * token key that logoutSession takes to end it, the kind of client and its system name.
 */
public class Session2 implements TBase<Session2, Session2.Fields>, Serializable, Cloneable {
    /**
     * The struct name written on the wire is LoginSession, not the class name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("LoginSession");
    /**
     * Each descriptor holds the wire name, the Thrift type code (11 for string, 8 for i32) and the
     * field id; read checks the same id and type pairs.
     */
    public static final TField TOKEN_KEY_FIELD_DESC = new TField("tokenKey", (byte) 11, (short) 1);
    public static final TField APPLICATION_TYPE_FIELD_DESC = new TField("applicationType", (byte) 8, (short) 3);
    public static final TField SYSTEM_NAME_FIELD_DESC = new TField("systemName", (byte) 11, (short) 4);

    public String tokenKey;
    public ApplicationType applicationType;
    public String systemName;

    public enum Fields implements TFieldIdEnum {
        TOKEN_KEY((short) 1, "tokenKey"),
        APPLICATION_TYPE((short) 3, "applicationType"),
        SYSTEM_NAME((short) 4, "systemName");

        private final short id;
        private final String name;

        Fields(short id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A linear scan over the three constants that returns null for any id not declared, such
         * as 2.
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

    public Session2() {
    }

    /**
     * Copying references is enough, because strings are immutable and applicationType is an enum
     * constant, so the copy shares nothing that can change under it.
     */
    public Session2(Session2 other) {
        this.tokenKey = other.tokenKey;
        this.applicationType = other.applicationType;
        this.systemName = other.systemName;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    /** The kind of client; null when the server sent a type this app does not know. */
    public ApplicationType getApplicationType() {
        return applicationType;
    }

    public String getSystemName() {
        return systemName;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // No field is reset first, so a field absent from the input keeps its earlier value;
        // reading into a reused object can mix old and new data unless clear runs first.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type code 0 is the Thrift stop marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            // A field is taken only when its id and type both match; a known id with another type,
            // or any other id, goes to skip, which consumes the value so the next header lines up.
            if (field.id == 1 && field.type == 11) {
                tokenKey = iprot.readString();
            } else if (field.id == 3 && field.type == 8) {
                applicationType = ApplicationType.findByValue(iprot.readI32());
            } else if (field.id == 4 && field.type == 11) {
                systemName = iprot.readString();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // A null field is left out entirely rather than written empty, so a reader sees it as
        // absent.
        if (tokenKey != null) {
            oprot.writeFieldBegin(TOKEN_KEY_FIELD_DESC);
            oprot.writeString(tokenKey);
            oprot.writeFieldEnd();
        }
        if (applicationType != null) {
            oprot.writeFieldBegin(APPLICATION_TYPE_FIELD_DESC);
            // The enum goes out as its value field, not its ordinal.
            oprot.writeI32(applicationType.value);
            oprot.writeFieldEnd();
        }
        if (systemName != null) {
            oprot.writeFieldBegin(SYSTEM_NAME_FIELD_DESC);
            oprot.writeString(systemName);
            oprot.writeFieldEnd();
        }
        // The stop field must follow the last field, because read depends on it to leave its loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public Fields fieldForId(int id) {
        return Fields.findByThriftId(id);
    }

    @Override
    public boolean isSet(Fields field) {
        switch (field) {
            case TOKEN_KEY: return tokenKey != null;
            case APPLICATION_TYPE: return applicationType != null;
            case SYSTEM_NAME: return systemName != null;
            // No constant reaches this branch; a null field argument throws NullPointerException
            // at the switch instead.
            default: throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Fields field) {
        switch (field) {
            case TOKEN_KEY: return tokenKey;
            case APPLICATION_TYPE: return applicationType;
            case SYSTEM_NAME: return systemName;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public void setFieldValue(Fields field, Object value) {
        switch (field) {
            // A value of the wrong type throws ClassCastException, and null clears the field.
            case TOKEN_KEY: tokenKey = (String) value; break;
            case APPLICATION_TYPE: applicationType = (ApplicationType) value; break;
            case SYSTEM_NAME: systemName = (String) value; break;
            default: throw new IllegalStateException();
        }
    }

    @Override
    public Session2 deepCopy() {
        return new Session2(this);
    }

    @Override
    public void clear() {
        tokenKey = null;
        applicationType = null;
        systemName = null;
    }

    @Override
    public int compareTo(Session2 other) {
        // The order is tokenKey, then applicationType, then systemName, and the first nonzero
        // comparison decides.
        int c = compare(tokenKey, other.tokenKey);
        if (c != 0) {
            return c;
        }
        // Enums compare by declaration order, not by wire value.
        c = compare(applicationType, other.applicationType);
        return c != 0 ? c : compare(systemName, other.systemName);
    }

    private static <T extends Comparable<T>> int compare(T a, T b) {
        if (a == null || b == null) {
            // Null sorts first: compare(null, "a") is -1, compare("a", null) is 1, and two nulls
            // give 0.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Session2 && compareTo((Session2) o) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(tokenKey, applicationType, systemName);
    }

    @Override
    public String toString() {
        return "Session2(tokenKey:" + tokenKey + ", applicationType:" + applicationType + ", systemName:" + systemName + ")";
    }
}
