package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class GetReturnUrlWithRequestTokenForAutoLoginArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.c WEB_LOGIN_REQUEST_FIELD_DESC = new x.a.a.j.c("webLoginRequest", (byte) 12, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getReturnUrlWithRequestTokenForAutoLogin_args");
    public static final Map<Fields, x.a.a.i.b> META_DATA;
    public WebLoginRequest webLoginRequest;

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory((AutoLoginConstructorMarker) null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory((AutoLoginConstructorMarker) null));
        EnumMap<Fields, x.a.a.i.b> enumMap = new EnumMap<>(Fields.class);
        enumMap.put(Fields.WEB_LOGIN_REQUEST, new x.a.a.i.b("webLoginRequest", (byte) 3, new x.a.a.i.g((byte) 12, WebLoginRequest.class)));
        META_DATA = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetReturnUrlWithRequestTokenForAutoLoginArgs.class, META_DATA);
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(AutoLoginConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new StandardScheme((AutoLoginConstructorMarker) null);
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme(AutoLoginConstructorMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h file, x.a.a.c object) {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            file.t();
            while (true) {
                x.a.a.j.c channel = file.f();
                byte b = channel.b;
                if (b == 0) {
                    break;
                } else if (channel.c != 2) {
                    x.a.a.j.j.a(file, b, Integer.MAX_VALUE);
                } else if (b == 12) {
                    WebLoginRequest webLoginRequest = new WebLoginRequest();
                    struct.webLoginRequest = webLoginRequest;
                    webLoginRequest.read(file);
                } else {
                    x.a.a.j.j.a(file, b, Integer.MAX_VALUE);
                }
                file.g();
            }
            file.u();
            WebLoginRequest webLoginRequest = struct.webLoginRequest;
        }

        @Override
        public void a(x.a.a.j.h file, x.a.a.c object) {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            WebLoginRequest webLoginRequest = struct.webLoginRequest;
            x.a.a.j.l struct_desc = GetReturnUrlWithRequestTokenForAutoLoginArgs.STRUCT_DESC;
            file.O(GetReturnUrlWithRequestTokenForAutoLoginArgs.STRUCT_DESC);
            if (struct.webLoginRequest != null) {
                file.z(GetReturnUrlWithRequestTokenForAutoLoginArgs.WEB_LOGIN_REQUEST_FIELD_DESC);
                struct.webLoginRequest.write(file);
                file.A();
            }
            file.B();
            file.P();
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(AutoLoginConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new TupleScheme((AutoLoginConstructorMarker) null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(AutoLoginConstructorMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h file, x.a.a.c object) {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            x.a.a.j.m tProtocol = (x.a.a.j.m) file;
            if (tProtocol.Y(1).get(0)) {
                WebLoginRequest webLoginRequest = new WebLoginRequest();
                struct.webLoginRequest = webLoginRequest;
                webLoginRequest.read(tProtocol);
            }
        }

        @Override
        public void a(x.a.a.j.h file, x.a.a.c object) {
            GetReturnUrlWithRequestTokenForAutoLoginArgs struct = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
            x.a.a.j.m tProtocol = (x.a.a.j.m) file;
            BitSet optionals = new BitSet();
            if (struct.isSetWebLoginRequest()) {
                optionals.set(0);
            }
            tProtocol.Z(optionals, 1);
            if (struct.isSetWebLoginRequest()) {
                struct.webLoginRequest.write(tProtocol);
            }
        }
    }

    public boolean isSetWebLoginRequest() {
        return this.webLoginRequest != null;
    }

    public enum Fields implements x.a.a.f {
        WEB_LOGIN_REQUEST((short) 2, "webLoginRequest");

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
        GetReturnUrlWithRequestTokenForAutoLoginArgs other = (GetReturnUrlWithRequestTokenForAutoLoginArgs) obj;
        if (!GetReturnUrlWithRequestTokenForAutoLoginArgs.class.equals(other.getClass())) {
            return GetReturnUrlWithRequestTokenForAutoLoginArgs.class.getName().compareTo(GetReturnUrlWithRequestTokenForAutoLoginArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetWebLoginRequest()).compareTo(Boolean.valueOf(other.isSetWebLoginRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWebLoginRequest()) {
            this.webLoginRequest.compareTo(other.webLoginRequest);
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
        StringBuilder sb = new StringBuilder("getReturnUrlWithRequestTokenForAutoLogin_args(");
        sb.append("webLoginRequest:");
        WebLoginRequest webLoginRequest = this.webLoginRequest;
        if (webLoginRequest == null) {
            sb.append("null");
        } else {
            sb.append(webLoginRequest);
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
        if (object == null || !(object instanceof GetReturnUrlWithRequestTokenForAutoLoginArgs)) {
            return false;
        }
        GetReturnUrlWithRequestTokenForAutoLoginArgs that = (GetReturnUrlWithRequestTokenForAutoLoginArgs) object;
        boolean this_present_webLoginRequest = isSetWebLoginRequest();
        boolean that_present_webLoginRequest = that.isSetWebLoginRequest();
        if (this_present_webLoginRequest || that_present_webLoginRequest) {
            if (this_present_webLoginRequest && that_present_webLoginRequest) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }
}
