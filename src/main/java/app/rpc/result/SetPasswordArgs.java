package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class SetPasswordArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setPassword_args");
    public static final Map<Fields, x.a.a.i.b> META_DATA;
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 3);
    public String authSessionId;
    public IdentityCredentialRequest request;

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory((ConstructorMarkerB) null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory((ConstructorMarkerB) null));
        EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<>(Fields.class);
        enumMap.put(Fields.AUTH_SESSION_ID, new x.a.a.i.b("authSessionId", (byte) 3, new x.a.a.i.c((byte) 11)));
        enumMap.put(Fields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, IdentityCredentialRequest.class)));
        META_DATA = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(SetPasswordArgs.class, META_DATA);
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(ConstructorMarkerB marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new StandardScheme((ConstructorMarkerB) null);
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme(ConstructorMarkerB marker) {
        }

        @Override
        public void b(x.a.a.j.h file, x.a.a.c object) {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            file.t();
            while (true) {
                x.a.a.j.c channel = file.f();
                byte b = channel.b;
                if (b == 0) {
                    break;
                }
                short s = channel.c;
                if (s != 2) {
                    if (s != 3) {
                        x.a.a.j.j.a(file, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        IdentityCredentialRequest identityCredentialRequest = new IdentityCredentialRequest();
                        struct.request = identityCredentialRequest;
                        identityCredentialRequest.read(file);
                    } else {
                        x.a.a.j.j.a(file, b, Integer.MAX_VALUE);
                    }
                } else if (b == 11) {
                    struct.authSessionId = file.s();
                } else {
                    x.a.a.j.j.a(file, b, Integer.MAX_VALUE);
                }
                file.g();
            }
            file.u();
            IdentityCredentialRequest identityCredentialRequest = struct.request;
            if (identityCredentialRequest != null) {
                identityCredentialRequest.validate();
            }
        }

        @Override
        public void a(x.a.a.j.h file, x.a.a.c object) {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            IdentityCredentialRequest identityCredentialRequest = struct.request;
            if (identityCredentialRequest != null) {
                identityCredentialRequest.validate();
            }
            x.a.a.j.l struct_desc = SetPasswordArgs.STRUCT_DESC;
            file.O(SetPasswordArgs.STRUCT_DESC);
            if (struct.authSessionId != null) {
                file.z(SetPasswordArgs.AUTH_SESSION_ID_FIELD_DESC);
                file.N(struct.authSessionId);
                file.A();
            }
            if (struct.request != null) {
                file.z(SetPasswordArgs.REQUEST_FIELD_DESC);
                struct.request.write(file);
                file.A();
            }
            file.B();
            file.P();
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(ConstructorMarkerB marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new TupleScheme((ConstructorMarkerB) null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(ConstructorMarkerB marker) {
        }

        @Override
        public void b(x.a.a.j.h file, x.a.a.c object) {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            x.a.a.j.m tProtocol = (x.a.a.j.m) file;
            BitSet incoming = tProtocol.Y(2);
            if (incoming.get(0)) {
                struct.authSessionId = tProtocol.s();
            }
            if (incoming.get(1)) {
                IdentityCredentialRequest identityCredentialRequest = new IdentityCredentialRequest();
                struct.request = identityCredentialRequest;
                identityCredentialRequest.read(tProtocol);
            }
        }

        @Override
        public void a(x.a.a.j.h file, x.a.a.c object) {
            SetPasswordArgs struct = (SetPasswordArgs) object;
            x.a.a.j.m tProtocol = (x.a.a.j.m) file;
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetRequest()) {
                optionals.set(1);
            }
            tProtocol.Z(optionals, 2);
            if (struct.isSetAuthSessionId()) {
                tProtocol.N(struct.authSessionId);
            }
            if (struct.isSetRequest()) {
                struct.request.write(tProtocol);
            }
        }
    }

    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    public enum Fields implements x.a.a.f {
        AUTH_SESSION_ID((short) 2, "authSessionId"),
        REQUEST((short) 3, "request");

        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final short _thriftId;
        public final String _fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields._fieldName, fields);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        SetPasswordArgs other = (SetPasswordArgs) obj;
        if (!SetPasswordArgs.class.equals(other.getClass())) {
            return SetPasswordArgs.class.getName().compareTo(SetPasswordArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(Boolean.valueOf(other.isSetAuthSessionId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId() && (lastComparison = this.authSessionId.compareTo(other.authSessionId)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            this.request.compareTo(other.request);
            // comparing two set requests ends in a NullPointerException
            throw null;
        }
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h file) {
        SCHEMES.get(file.a()).a().b(file, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("setPassword_args(");
        sb.append("authSessionId:");
        String str = this.authSessionId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("request:");
        IdentityCredentialRequest identityCredentialRequest = this.request;
        if (identityCredentialRequest == null) {
            sb.append("null");
        } else {
            sb.append(identityCredentialRequest);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h file) {
        SCHEMES.get(file.a()).a().a(file, this);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof SetPasswordArgs)) {
            return false;
        }
        SetPasswordArgs that = (SetPasswordArgs) object;
        boolean authSessionIdSet = isSetAuthSessionId();
        boolean authSessionIdSetThat = that.isSetAuthSessionId();
        if ((authSessionIdSet || authSessionIdSetThat) && (!authSessionIdSet || !authSessionIdSetThat || !this.authSessionId.equals(that.authSessionId))) {
            return false;
        }
        boolean requestSet = isSetRequest();
        boolean requestSetThat = that.isSetRequest();
        if (requestSet || requestSetThat) {
            if (requestSet && requestSetThat) {
                this.request.checkEquals();
                // comparing two set requests ends in a NullPointerException
                throw null;
            }
            return false;
        }
        return true;
    }
}
