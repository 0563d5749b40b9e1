package app.auth.rpc;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of issueWebAuthDetailsForAcctVerif, with success under id 0 and e under id 1. Nothing
 * here stops both from being set, and every set field is written.
 */
public class IssueWebAuthDetailsForAcctVerifResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("issueWebAuthDetailsForAcctVerif_result");
    /**
     * Id 0 for success and id 1 for e must match the reader branches, the Fields enum and the
     * tuple bit order.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public WebAuthDetails success;
    public ServiceException e;

    public static class StandardScheme extends x.a.a.k.c {
        private StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            // success is checked before any output is produced, so a failing check leaves nothing
            // written. e is written without a check.
            WebAuthDetails webAuthDetails = issueWebAuthDetailsForAcctVerifResult.success;
            if (webAuthDetails != null) {
                webAuthDetails.validate();
            }
            protocol.O(IssueWebAuthDetailsForAcctVerifResult.STRUCT_DESC);
            if (issueWebAuthDetailsForAcctVerifResult.success != null) {
                protocol.z(IssueWebAuthDetailsForAcctVerifResult.SUCCESS_FIELD_DESC);
                issueWebAuthDetailsForAcctVerifResult.success.write(protocol);
                protocol.A();
            }
            if (issueWebAuthDetailsForAcctVerifResult.e != null) {
                protocol.z(IssueWebAuthDetailsForAcctVerifResult.E_FIELD_DESC);
                issueWebAuthDetailsForAcctVerifResult.e.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                // Type 0 marks the end of the struct.
                if (type == 0) {
                    protocol.u();
                    // Validation waits for the end marker so it sees the whole struct. It runs
                    // only when success was received.
                    WebAuthDetails webAuthDetails = issueWebAuthDetailsForAcctVerifResult.success;
                    if (webAuthDetails != null) {
                        webAuthDetails.validate();
                    }
                    return;
                }
                short id = field.c;
                // An unknown id, or a known id with a type other than 12, goes to the same call
                // and leaves the field null.
                if (id != 0) {
                    if (id != 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        ServiceException serviceException = new ServiceException();
                        issueWebAuthDetailsForAcctVerifResult.e = serviceException;
                        serviceException.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    // Stored before reading, so a failing read leaves a partly filled object in
                    // success.
                    WebAuthDetails webAuthDetails = new WebAuthDetails();
                    issueWebAuthDetailsForAcctVerifResult.success = webAuthDetails;
                    webAuthDetails.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        private StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        private TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 flags success and bit 1 flags e. For example, an error-only result gives bits
            // {1}, followed by the ServiceException alone.
            BitSet bitSet = new BitSet();
            if (issueWebAuthDetailsForAcctVerifResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (issueWebAuthDetailsForAcctVerifResult.isSetE()) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (issueWebAuthDetailsForAcctVerifResult.isSetSuccess()) {
                issueWebAuthDetailsForAcctVerifResult.success.write(tupleProtocol);
            }
            if (issueWebAuthDetailsForAcctVerifResult.isSetE()) {
                issueWebAuthDetailsForAcctVerifResult.e.write(tupleProtocol);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            IssueWebAuthDetailsForAcctVerifResult issueWebAuthDetailsForAcctVerifResult = (IssueWebAuthDetailsForAcctVerifResult) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Unlike the standard reader, the tuple path does not call validate on success.
            BitSet incoming = tupleProtocol.Y(2);
            if (incoming.get(0)) {
                WebAuthDetails webAuthDetails = new WebAuthDetails();
                issueWebAuthDetailsForAcctVerifResult.success = webAuthDetails;
                webAuthDetails.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                ServiceException serviceException = new ServiceException();
                issueWebAuthDetailsForAcctVerifResult.e = serviceException;
                serviceException.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        private TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Fields> BY_NAME = new HashMap<>();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    static {
        // Both factories are registered during static initialisation, ahead of any read or write
        // lookup.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<>(Fields.class);
        enumMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, WebAuthDetails.class)));
        enumMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<Fields, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        METADATA_MAP = unmodifiableMap;
        x.a.a.i.b.d.put(IssueWebAuthDetailsForAcctVerifResult.class, unmodifiableMap);
    }

    @Override
    public int compareTo(Object o) {
        IssueWebAuthDetailsForAcctVerifResult other = (IssueWebAuthDetailsForAcctVerifResult) o;
        int compareTo;
        if (!IssueWebAuthDetailsForAcctVerifResult.class.equals(other.getClass())) {
            compareTo = IssueWebAuthDetailsForAcctVerifResult.class.getName().compareTo(IssueWebAuthDetailsForAcctVerifResult.class.getName());
        } else {
            // A result without success sorts before one with it.
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (compareTo == 0) {
                if (isSetSuccess()) {
                    this.success.compareTo(other.success);
                    throw null;
                }
                compareTo = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
                if (compareTo == 0) {
                    if (isSetE()) {
                        this.e.compareTo(other.e);
                        throw null;
                    }
                    compareTo = 0;
                }
            }
        }
        return compareTo;
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("issueWebAuthDetailsForAcctVerif_result(", "success:");
        WebAuthDetails webAuthDetails = this.success;
        if (webAuthDetails == null) {
            builder.append("null");
        } else {
            builder.append(webAuthDetails);
        }
        builder.append(", ");
        builder.append("e:");
        ServiceException serviceException = this.e;
        if (serviceException == null) {
            builder.append("null");
        } else {
            builder.append(serviceException);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public IssueWebAuthDetailsForAcctVerifResult() {
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof IssueWebAuthDetailsForAcctVerifResult) {
            IssueWebAuthDetailsForAcctVerifResult other = (IssueWebAuthDetailsForAcctVerifResult) obj;
            boolean thisHasSuccess = isSetSuccess();
            boolean otherHasSuccess = other.isSetSuccess();
            // Two results can match only when neither has success. Then both lacking e makes them
            // equal, and e set on just one side never does.
            if (!thisHasSuccess && !otherHasSuccess) {
                boolean thisHasE = isSetE();
                boolean otherHasE = other.isSetE();
                if (!thisHasE && !otherHasE) {
                    equal = true;
                } else if (thisHasE && otherHasE) {
                    this.e.unsupportedEquals();
                    throw null;
                }
            } else if (thisHasSuccess && otherHasSuccess) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return equal;
    }
}
