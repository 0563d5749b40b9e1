package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.common.util.text.LogBuilder;

/**
 * Call arguments holding one optional LoginRequest under field id 2. The object is written either
 * field by field or with a presence bitset, depending on the scheme picked by protocol.a().
 */
public class LoginArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public LoginRequest loginRequest;

    public static final x.a.a.j.l structDesc = new x.a.a.j.l("loginZ_args");
    /**
     * Field id 2 and type code 12 must agree with the checks in the standard reader. If either
     * changes alone, the reader hands the field to x.a.a.j.j.a instead of storing it.
     */
    public static final x.a.a.j.c loginRequestFieldDesc = new x.a.a.j.c("loginRequest", (byte) 12, (short) 2);
    public static final Map<LoginArgsFields, x.a.a.i.b> metaDataMap;

    public static enum LoginArgsFields implements x.a.a.f {
        LOGIN_REQUEST((short) 2, "loginRequest");

        /**
         * Filled once when the enum initialises; a second constant with the same fieldName would
         * overwrite the first entry.
         */
        public static final Map<String, LoginArgsFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            for (LoginArgsFields loginArgsFields : EnumSet.allOf(LoginArgsFields.class)) {
                byName.put(loginArgsFields.fieldName, loginArgsFields);
            }
        }

        LoginArgsFields(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class LoginArgsStandardSchemeFactory implements x.a.a.k.b {
        /**
         * The tag is never read, so the factories pass null.
         */
        public LoginArgsStandardSchemeFactory(LoginSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new LoginArgsStandardScheme(null);
        }
    }

    public static class LoginArgsTupleSchemeFactory implements x.a.a.k.b {
        public LoginArgsTupleSchemeFactory(LoginSchemeTag tag) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new LoginArgsTupleScheme(null);
        }
    }

    public static class LoginArgsStandardScheme extends x.a.a.k.c {
        public LoginArgsStandardScheme(LoginSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            LoginArgs loginArgs = (LoginArgs) base;
            protocol.t();
            // The only way out besides an exception is a field of type 0. Fields may arrive in any
            // order, and a repeated id 2 replaces the earlier request.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    return;
                }
                // Only id 2 passes, since (short)(2 - 1) = 1. The short cast keeps wraparound from
                // matching: -32768 - 1 = -32769, which casts to 32767.
                if (((short) (field.c - 1)) != 1) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    LoginRequest loginRequest = new LoginRequest();
                    // The request is attached before it is filled, so if its read throws,
                    // loginRequest keeps the partly read object.
                    loginArgs.loginRequest = loginRequest;
                    loginRequest.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            LoginArgs loginArgs = (LoginArgs) base;
            x.a.a.j.l struct = LoginArgs.structDesc;
            protocol.O(LoginArgs.structDesc);
            // An unset request is left out entirely, and reading it back leaves loginRequest null.
            if (loginArgs.loginRequest != null) {
                protocol.z(LoginArgs.loginRequestFieldDesc);
                loginArgs.loginRequest.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class LoginArgsTupleScheme extends x.a.a.k.d_2 {
        public LoginArgsTupleScheme(LoginSchemeTag tag) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            LoginArgs loginArgs = (LoginArgs) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // A single presence bit, where bit 0 stands for loginRequest.
            BitSet present = tuple.Y(1);
            if (present.get(0)) {
                LoginRequest loginRequest = new LoginRequest();
                loginArgs.loginRequest = loginRequest;
                loginRequest.read(tuple);
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            LoginArgs loginArgs = (LoginArgs) base;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (loginArgs.isSetLoginRequest()) {
                bitSet.set(0);
            }
            // The bitset goes out before the request because the reader takes it first. The width
            // 1 must match Y(1) on the reading side.
            tuple.Z(bitSet, 1);
            if (loginArgs.isSetLoginRequest()) {
                loginArgs.loginRequest.write(tuple);
            }
        }
    }

    static {
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        // read and write look up a factory by the class returned from protocol.a(). Any other key
        // gets null from the map, and the call ends in NullPointerException.
        hashMap.put(x.a.a.k.c.class, new LoginArgsStandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new LoginArgsTupleSchemeFactory(null));
        EnumMap<LoginArgsFields, x.a.a.i.b> map = new EnumMap<>(LoginArgsFields.class);
        map.put(LoginArgsFields.LOGIN_REQUEST, new x.a.a.i.b("loginRequest", (byte) 3, new x.a.a.i.g((byte) 12, LoginRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(LoginArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        LoginArgs loginArgs = (LoginArgs) obj;
        if (!LoginArgs.class.equals(loginArgs.getClass())) {
            return LoginArgs.class.getName().compareTo(LoginArgs.class.getName());
        }
        // An instance without a request sorts before one with it: false compared to true gives -1.
        int compareTo2 = Boolean.valueOf(isSetLoginRequest()).compareTo(Boolean.valueOf(loginArgs.isSetLoginRequest()));
        if (compareTo2 == 0) {
            if (isSetLoginRequest()) {
                // comparing two set requests is not supported and ends in an exception
                this.loginRequest.compareTo(loginArgs.loginRequest);
                throw null;
            }
            return 0;
        }
        return compareTo2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LoginArgs)) {
            return false;
        }
        LoginArgs loginArgs = (LoginArgs) obj;
        boolean isSetLoginRequest = isSetLoginRequest();
        boolean isSetLoginRequest2 = loginArgs.isSetLoginRequest();
        // Two unset instances are equal; if exactly one is set, they are unequal.
        if (isSetLoginRequest || isSetLoginRequest2) {
            if (isSetLoginRequest && isSetLoginRequest2) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which keeps hashCode consistent with equals whatever the
        // field holds.
        return 0;
    }

    public boolean isSetLoginRequest() {
        return this.loginRequest != null;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.of("loginZ_args(", "loginRequest:");
        LoginRequest loginRequest = this.loginRequest;
        // An unset request prints as the word null instead of being dropped, so the label is
        // always followed by a value.
        if (loginRequest == null) {
            builder.append("null");
        } else {
            builder.append(loginRequest);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }
}
