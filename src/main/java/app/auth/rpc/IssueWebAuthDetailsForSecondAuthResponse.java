package app.auth.rpc;

import app.common.util.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response with one optional struct field, webAuthDetails (id 1). Both encodings are chosen at run
 * time through SCHEMES, keyed by the scheme class that the protocol reports.
 */
public class IssueWebAuthDetailsForSecondAuthResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("IssueWebAuthDetailsForSecondAuthResponse");
    /**
     * Field id 1 with type code 12. The readers accept id 1 only when the incoming type byte is
     * also 12, so any change here has to be matched in StandardScheme.b and the metadata.
     */
    public static final x.a.a.j.c WEB_AUTH_DETAILS_FIELD_DESC = new x.a.a.j.c("webAuthDetails", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;
    public WebAuthDetails webAuthDetails;

    public enum Fields implements x.a.a.f {
        WEB_AUTH_DETAILS((short) 1, "webAuthDetails");

        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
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

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            // validate runs before anything is written. It is empty, so a null webAuthDetails
            // never stops a write.
            issueWebAuthDetailsForSecondAuthResponse.validate();
            protocol.O(IssueWebAuthDetailsForSecondAuthResponse.STRUCT_DESC);
            // A null field is left out entirely. A reader then never sees id 1 and leaves
            // webAuthDetails null.
            if (issueWebAuthDetailsForSecondAuthResponse.webAuthDetails != null) {
                protocol.z(IssueWebAuthDetailsForSecondAuthResponse.WEB_AUTH_DETAILS_FIELD_DESC);
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            protocol.t();
            do {
                x.a.a.j.c field = protocol.f();
                // A field type byte of 0 ends the struct. validate runs only after the whole
                // struct has been consumed.
                if (field.b == (byte) 0) {
                    protocol.u();
                    issueWebAuthDetailsForSecondAuthResponse.validate();
                    return;
                }
                switch (field.c) {
                    case 1:
                        // If id 1 arrives with a type other than 12, it goes to the same call as
                        // unknown ids and is not read as WebAuthDetails.
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // A new instance is made on every occurrence, so if id 1 appears twice the
                        // later value replaces the earlier one.
                        issueWebAuthDetailsForSecondAuthResponse.webAuthDetails = new WebAuthDetails();
                        issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.read(protocol);
                        break;
                    default:
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            } while (true);
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The tuple form writes a presence mask, then only the present values, with no ids or
            // types. Writer and reader must agree on the bit positions and the width of 1.
            BitSet bitSet = new BitSet();
            if (issueWebAuthDetailsForSecondAuthResponse.webAuthDetails != null) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (issueWebAuthDetailsForSecondAuthResponse.webAuthDetails != null) {
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.write(tupleProtocol);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthResponse issueWebAuthDetailsForSecondAuthResponse = (IssueWebAuthDetailsForSecondAuthResponse) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Exactly 1 bit is read. Bit 0 set means a WebAuthDetails follows.
            if (tupleProtocol.Y(1).get(0)) {
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails = new WebAuthDetails();
                issueWebAuthDetailsForSecondAuthResponse.webAuthDetails.read(tupleProtocol);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    static {
        // read and write look up SCHEMES by protocol.a(). If that class is not one of these two
        // keys, get returns null and the call throws NullPointerException.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.WEB_AUTH_DETAILS, new x.a.a.i.b("webAuthDetails", (byte) 3, new x.a.a.i.g((byte) 12, WebAuthDetails.class)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // The metadata is registered only once, when this class is initialised.
        x.a.a.i.b.d.put(IssueWebAuthDetailsForSecondAuthResponse.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object obj) {
        IssueWebAuthDetailsForSecondAuthResponse other = (IssueWebAuthDetailsForSecondAuthResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder p = LogBuilder.newBuilder("IssueWebAuthDetailsForSecondAuthResponse(", "webAuthDetails:");
        if (this.webAuthDetails == null) {
            p.append("null");
        } else {
            p.append(this.webAuthDetails);
        }
        return p.append(")").toString();
    }

    public void validate() {
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEMES.get(protocol.a())).a().a(protocol, this);
    }
}
