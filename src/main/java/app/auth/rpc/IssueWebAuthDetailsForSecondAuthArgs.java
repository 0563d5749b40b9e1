package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct for the issueWebAuthDetailsForSecondAuth call. It has one string field,
 * authSessionId, with field id 1. A null authSessionId means the field is unset, and both wire
 * forms then leave it out.
 */
public class IssueWebAuthDetailsForSecondAuthArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("issueWebAuthDetailsForSecondAuth_args");
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
    /**
     * Maps the scheme class a protocol reports to the factory for that scheme. read and write look
     * the factory up here, so the static block must register both scheme kinds before any instance
     * is read or written.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<Field2, x.a.a.i.b> metaDataMap;
    public String authSessionId;

    public IssueWebAuthDetailsForSecondAuthArgs() {
    }

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // The unmodifiable field metadata is also put into a shared map keyed by this class.
        x.a.a.i.b.d.put(IssueWebAuthDetailsForSecondAuthArgs.class, metaDataMap);
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(final Object obj) {
        int compareTo;
        final IssueWebAuthDetailsForSecondAuthArgs issueWebAuthDetailsForSecondAuthArgs = (IssueWebAuthDetailsForSecondAuthArgs) obj;
        if (!issueWebAuthDetailsForSecondAuthArgs.getClass().equals(IssueWebAuthDetailsForSecondAuthArgs.class)) {
            return IssueWebAuthDetailsForSecondAuthArgs.class.getName().compareTo(IssueWebAuthDetailsForSecondAuthArgs.class.getName());
        }
        // An unset value sorts before a set one, because Boolean false compares below true. The
        // strings are compared only when both sides are set.
        final int compareTo2 = Boolean.valueOf(this.isSetAuthSessionId()).compareTo(issueWebAuthDetailsForSecondAuthArgs.isSetAuthSessionId());
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (this.isSetAuthSessionId() && (compareTo = this.authSessionId.compareTo(issueWebAuthDetailsForSecondAuthArgs.authSessionId)) != 0) {
            return compareTo;
        }
        return 0;
    }

    @Override // x.a.a.c
    public void read(final x.a.a.j.h iprot) {
        ((IssueWebAuthDetailsForSecondAuthArgs.schemes.get(iprot.a()).a())).b(iprot, this);
    }

    @Override // x.a.a.c
    public void write(final x.a.a.j.h oprot) {
        ((IssueWebAuthDetailsForSecondAuthArgs.schemes.get(oprot.a()).a())).a(oprot, this);
    }

    @Override // java.lang.Object
    public String toString() {
        final StringBuilder sb = new StringBuilder("issueWebAuthDetailsForSecondAuth_args");
        sb.append("(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        }
        else {
            sb.append(this.authSessionId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // java.lang.Object
    public boolean equals(final Object o) {
        return o != null && o instanceof IssueWebAuthDetailsForSecondAuthArgs && this.equals((IssueWebAuthDetailsForSecondAuthArgs)o);
    }

    public boolean equals(final IssueWebAuthDetailsForSecondAuthArgs issueWebAuthDetailsForSecondAuthArgs) {
        if (issueWebAuthDetailsForSecondAuthArgs == null) {
            return false;
        }
        final boolean setAuthSessionId = this.isSetAuthSessionId();
        final boolean setAuthSessionId2 = issueWebAuthDetailsForSecondAuthArgs.isSetAuthSessionId();
        // Two unset instances are equal, and a set instance never equals an unset one.
        return (!setAuthSessionId && !setAuthSessionId2) || (setAuthSessionId && setAuthSessionId2 && this.authSessionId.equals(issueWebAuthDetailsForSecondAuthArgs.authSessionId));
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }
    public enum Field2 implements x.a.a.f
    {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, Field2> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        // Static initialize map of field names by enum values
        static {
            BY_NAME = new HashMap<>();
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                // Field names must be unique, or a later constant would overwrite an earlier one
                // in BY_NAME.
                BY_NAME.put(field.fieldName, field);
            }
        }

        Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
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

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            iprot.t();
            // Each pass handles one field header. A header with type byte 0 ends the struct and is
            // the only way out of the loop.
            do {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    return;
                }
                switch (schemeField.c) {
                    case 1: // AUTH_SESSION_ID
                        // Only the type byte given in AUTH_SESSION_ID_FIELD_DESC is accepted.
                        // Field id 1 with any other type goes to the same call as unknown ids, and
                        // authSessionId keeps its previous value.
                        if (schemeField.b == 11) {
                            struct.authSessionId = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            } while (true);
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            oprot.O(STRUCT_DESC);
            if (struct.authSessionId != null) {
                oprot.z(AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(struct.authSessionId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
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

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // There is one presence bit: bit 0 for authSessionId. The width of 1 passed below must
            // equal the width the reader asks for, or the two sides disagree on the layout.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.isSetAuthSessionId()) {
                oprot.N(struct.authSessionId);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            IssueWebAuthDetailsForSecondAuthArgs struct = (IssueWebAuthDetailsForSecondAuthArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            // This mirrors the writer, which sends the string only when bit 0 is set.
            if (incoming.get(0)) {
                struct.authSessionId = iprot.s();
            }
        }
    }
}
