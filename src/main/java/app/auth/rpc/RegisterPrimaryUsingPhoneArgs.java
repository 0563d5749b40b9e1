package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for registerPrimaryUsingPhone, with a single optional authSessionId string at field id
 * 2. Ids 0 and 1 are not used.
 */
public class RegisterPrimaryUsingPhoneArgs implements x.a.a.c, Comparable<RegisterPrimaryUsingPhoneArgs>, Serializable, Cloneable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("registerPrimaryUsingPhone_args");
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte)11, (short)2);
    public String authSessionId;
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES;
    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;

    @Override
    public void read(final x.a.a.j.h iprot) {
        // A scheme class not registered in the static block yields null from SCHEMES, and this
        // call throws NullPointerException.
        RegisterPrimaryUsingPhoneArgs.SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(final x.a.a.j.h oprot) {
        RegisterPrimaryUsingPhoneArgs.SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("registerPrimaryUsingPhone_args(").append("authSessionId:");
        if (this.authSessionId == null) {
            builder.append("null");
        }
        else {
            builder.append(this.authSessionId);
        }
        builder.append(")");
        return builder.toString();
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    @Override
    public int compareTo(final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args) {
        if (!RegisterPrimaryUsingPhoneArgs.class.equals(register_primary_using_phone_args.getClass())) {
            return RegisterPrimaryUsingPhoneArgs.class.getName().compareTo(RegisterPrimaryUsingPhoneArgs.class.getName());
        }
        final int compareTo = Boolean.valueOf(this.isSetAuthSessionId()).compareTo(register_primary_using_phone_args.isSetAuthSessionId());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetAuthSessionId()) {
            final int compareTo2 = this.authSessionId.compareTo(register_primary_using_phone_args.authSessionId);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof RegisterPrimaryUsingPhoneArgs)) {
            return false;
        }
        final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)o;
        final boolean thisHasSessionId = this.isSetAuthSessionId();
        final boolean thatHasSessionId = register_primary_using_phone_args.isSetAuthSessionId();
        return (!thisHasSessionId && !thatHasSessionId) || (thisHasSessionId && thatHasSessionId && this.authSessionId.equals(register_primary_using_phone_args.authSessionId));
    }

    @Override
    public int hashCode() {
        // A constant 0 stays consistent with equals whatever authSessionId holds.
        return 0;
    }

    static {
        // Schemes are looked up by the scheme class the protocol reports
        (SCHEMES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>()).put(x.a.a.k.c.class, new StandardSchemeFactory());
        RegisterPrimaryUsingPhoneArgs.SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        final EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        enumMap.put(Fields.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte)3, new x.a.a.i.c((byte)11)));
        x.a.a.i.b.d.put(RegisterPrimaryUsingPhoneArgs.class, METADATA_MAP = Collections.unmodifiableMap(enumMap));
    }

    public enum Fields implements x.a.a.f
    {
        /**
         * Id 2 must match AUTH_SESSION_ID_FIELD_DESC and the case 2 label in StandardScheme.b.
         */
        AUTH_SESSION_ID((short)2, "authSessionId");

        public static final Map<String, Fields> BY_NAME;
        public final short thriftFieldId;
        public final String fieldName;

        private Fields(final short thriftFieldId, final String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            BY_NAME = new HashMap<String, Fields>();
            for (final Fields fields : EnumSet.allOf(Fields.class)) {
                Fields.BY_NAME.put(fields.fieldName, fields);
            }
        }
    }

    public static class StandardScheme extends x.a.a.k.c
    {
        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c struct) {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            iprot.t();
            while (true) {
                final x.a.a.j.c field = iprot.f();
                // A zero type code ends the struct. If id 2 never arrives, authSessionId keeps its
                // earlier value.
                if (field.b == 0) {
                    iprot.u();
                    register_primary_using_phone_args.getClass();
                    return;
                }
                switch (field.c) {
                    default: {
                        // Any other id, including 0 and 1, is skipped rather than rejected.
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        break;
                    }
                    case 2: {
                        // Accepted only with type code 11, as in the descriptor. Any other type
                        // for id 2 is skipped and the field is left unchanged.
                        if (field.b == 11) {
                            register_primary_using_phone_args.authSessionId = iprot.s();
                            break;
                        }
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.g();
            }
        }

        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c struct) {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            register_primary_using_phone_args.getClass();
            oprot.O(RegisterPrimaryUsingPhoneArgs.STRUCT_DESC);
            // Only a null id is omitted. An empty string is non-null and is still written.
            if (register_primary_using_phone_args.authSessionId != null) {
                oprot.z(RegisterPrimaryUsingPhoneArgs.AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(register_primary_using_phone_args.authSessionId);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

        public StandardScheme() {
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }

        public StandardSchemeFactory() {
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2
    {
        @Override
        public void a(final x.a.a.j.h oprot, final x.a.a.c struct) {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            final x.a.a.j.m tupleProtocol = (x.a.a.j.m)oprot;
            // One-bit header: bit 0 is set only when authSessionId is non-null, and the string
            // follows only then. The reader reads exactly one bit in the same position.
            final BitSet set = new BitSet();
            if (register_primary_using_phone_args.isSetAuthSessionId()) {
                set.set(0);
            }
            tupleProtocol.Z(set, 1);
            if (register_primary_using_phone_args.isSetAuthSessionId()) {
                tupleProtocol.N(register_primary_using_phone_args.authSessionId);
            }
        }

        @Override
        public void b(final x.a.a.j.h iprot, final x.a.a.c struct) {
            final RegisterPrimaryUsingPhoneArgs register_primary_using_phone_args = (RegisterPrimaryUsingPhoneArgs)struct;
            final x.a.a.j.m tupleProtocol = (x.a.a.j.m)iprot;
            // A clear bit leaves authSessionId unchanged rather than setting it to null.
            if (tupleProtocol.Y(1).get(0)) {
                register_primary_using_phone_args.authSessionId = tupleProtocol.s();
            }
        }

        public TupleScheme() {
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b
    {
        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }

        public TupleSchemeFactory() {
        }
    }
}
