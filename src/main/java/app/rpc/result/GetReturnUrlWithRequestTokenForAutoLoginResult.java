package app.rpc.result;

import app.util.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Result holder for getReturnUrlWithRequestTokenForAutoLogin: success holds a WebLoginResponse, e
 * an AutoLoginError. Both may be set or both absent, and a null field counts as absent everywhere
 * below.
 */
public class GetReturnUrlWithRequestTokenForAutoLoginResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES;
    public static final Map<GetReturnUrlWithRequestTokenForAutoLoginResultField, x.a.a.i.b> metaDataMap;
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getReturnUrlWithRequestTokenForAutoLogin_result");
    public AutoLoginError e;
    public WebLoginResponse success;

    /**
     * Ids 0 and 1 identify the fields on the wire. Readers match by id, so renaming a constant is
     * harmless but changing an id is not.
     */
    public enum GetReturnUrlWithRequestTokenForAutoLoginResultField implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, GetReturnUrlWithRequestTokenForAutoLoginResultField> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // Runs after every constant is built, which an enum constructor cannot rely on. Keys
            // are wire names, so "success" maps to SUCCESS.
            Iterator it = EnumSet.allOf(GetReturnUrlWithRequestTokenForAutoLoginResultField.class).iterator();
            while (it.hasNext()) {
                GetReturnUrlWithRequestTokenForAutoLoginResultField getReturnUrlWithRequestTokenForAutoLoginResultField = (GetReturnUrlWithRequestTokenForAutoLoginResultField) it.next();
                BY_NAME.put(getReturnUrlWithRequestTokenForAutoLoginResultField.fieldName, getReturnUrlWithRequestTokenForAutoLoginResultField);
            }
        }

        GetReturnUrlWithRequestTokenForAutoLoginResultField(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class GetReturnUrlWithRequestTokenForAutoLoginResultStandardSchemeFactory implements x.a.a.k.b {
        /**
         * The marker argument is ignored; the registrations below pass null.
         */
        public GetReturnUrlWithRequestTokenForAutoLoginResultStandardSchemeFactory(GetReturnUrlWithRequestTokenForAutoLoginResultMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetReturnUrlWithRequestTokenForAutoLoginResultStandardScheme(null);
        }
    }

    public static class GetReturnUrlWithRequestTokenForAutoLoginResultStandardScheme extends x.a.a.k.c {
        public GetReturnUrlWithRequestTokenForAutoLoginResultStandardScheme(GetReturnUrlWithRequestTokenForAutoLoginResultMarker marker) {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            Objects.requireNonNull(getReturnUrlWithRequestTokenForAutoLoginResult);
            hVar.O(GetReturnUrlWithRequestTokenForAutoLoginResult.STRUCT_DESC);
            if (getReturnUrlWithRequestTokenForAutoLoginResult.success != null) {
                hVar.z(GetReturnUrlWithRequestTokenForAutoLoginResult.SUCCESS_FIELD_DESC);
                getReturnUrlWithRequestTokenForAutoLoginResult.success.write(hVar);
                hVar.A();
            }
            if (getReturnUrlWithRequestTokenForAutoLoginResult.e != null) {
                hVar.z(GetReturnUrlWithRequestTokenForAutoLoginResult.E_FIELD_DESC);
                getReturnUrlWithRequestTokenForAutoLoginResult.e.write(hVar);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            hVar.t();
            while (true) {
                x.a.a.j.c f = hVar.f();
                byte b = f.b;
                if (b == 0) {
                    hVar.u();
                    Objects.requireNonNull(getReturnUrlWithRequestTokenForAutoLoginResult);
                    return;
                }
                short s = f.c;
                if (s != 0) {
                    if (s != 1) {
                        // An unknown id, like a known one with an unexpected type code, is handed
                        // to x.a.a.j.j.a instead of being stored, and the loop continues with the
                        // next header.
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // Attached before read runs, so a failing read leaves e holding a partly
                        // filled AutoLoginError.
                        AutoLoginError autoLoginError = new AutoLoginError();
                        getReturnUrlWithRequestTokenForAutoLoginResult.e = autoLoginError;
                        autoLoginError.read(hVar);
                    } else {
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 12) {
                    WebLoginResponse webLoginResponse = new WebLoginResponse();
                    getReturnUrlWithRequestTokenForAutoLoginResult.success = webLoginResponse;
                    webLoginResponse.read(hVar);
                } else {
                    x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                }
                hVar.g();
            }
        }
    }

    public static class GetReturnUrlWithRequestTokenForAutoLoginResultTupleSchemeFactory implements x.a.a.k.b {
        public GetReturnUrlWithRequestTokenForAutoLoginResultTupleSchemeFactory(GetReturnUrlWithRequestTokenForAutoLoginResultMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetReturnUrlWithRequestTokenForAutoLoginResultTupleScheme(null);
        }
    }

    public static class GetReturnUrlWithRequestTokenForAutoLoginResultTupleScheme extends x.a.a.k.d_2 {
        public GetReturnUrlWithRequestTokenForAutoLoginResultTupleScheme(GetReturnUrlWithRequestTokenForAutoLoginResultMarker marker) {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetError()) {
                bitSet.set(1);
            }
            mVar.Z(bitSet, 2);
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess()) {
                getReturnUrlWithRequestTokenForAutoLoginResult.success.write(mVar);
            }
            if (getReturnUrlWithRequestTokenForAutoLoginResult.isSetError()) {
                getReturnUrlWithRequestTokenForAutoLoginResult.e.write(mVar);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            // The width 2 must equal the writer's. As in the standard read, each nested object is
            // attached before it is read.
            BitSet Y = mVar.Y(2);
            if (Y.get(0)) {
                WebLoginResponse webLoginResponse = new WebLoginResponse();
                getReturnUrlWithRequestTokenForAutoLoginResult.success = webLoginResponse;
                webLoginResponse.read(mVar);
            }
            if (Y.get(1)) {
                AutoLoginError autoLoginError = new AutoLoginError();
                getReturnUrlWithRequestTokenForAutoLoginResult.e = autoLoginError;
                autoLoginError.read(mVar);
            }
        }
    }

    public GetReturnUrlWithRequestTokenForAutoLoginResult() {
    }

    public boolean isSetError() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) obj;
        if (!GetReturnUrlWithRequestTokenForAutoLoginResult.class.equals(getReturnUrlWithRequestTokenForAutoLoginResult.getClass())) {
            return GetReturnUrlWithRequestTokenForAutoLoginResult.class.getName().compareTo(GetReturnUrlWithRequestTokenForAutoLoginResult.class.getName());
        }
        // Boolean false compares below true, so a result without success sorts before one with it.
        // The same holds for e when success presence is equal.
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            this.success.compareTo(getReturnUrlWithRequestTokenForAutoLoginResult.success);
            // comparing two set values is not supported and fails with a NullPointerException
            throw null;
        }
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(getReturnUrlWithRequestTokenForAutoLoginResult.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            this.e.compareTo(getReturnUrlWithRequestTokenForAutoLoginResult.e);
            // comparing two set values is not supported and fails with a NullPointerException
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetReturnUrlWithRequestTokenForAutoLoginResult)) {
            return false;
        }
        GetReturnUrlWithRequestTokenForAutoLoginResult getReturnUrlWithRequestTokenForAutoLoginResult = (GetReturnUrlWithRequestTokenForAutoLoginResult) obj;
        // Presence on one side only means unequal. Two results with neither field set are equal.
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = getReturnUrlWithRequestTokenForAutoLoginResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            if (isSetSuccess && isSetSuccess2) {
                // comparing two set values is not supported
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = getReturnUrlWithRequestTokenForAutoLoginResult.isSetError();
        if (isSetError || isSetError2) {
            if (isSetError && isSetError2) {
                // comparing two set values is not supported
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A constant hash for every instance stays consistent with equals.
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h hVar) {
        // Looks up the factory by the scheme class the protocol reports. Only the standard and
        // tuple classes are registered, so any other key yields null and the call throws
        // NullPointerException.
        SCHEME_FACTORIES.get(hVar.a()).a().b(hVar, this);
    }

    public String toString() {
        // Lists both fields in wire-id order, printing null for an absent one.
        StringBuilder p = LogBuilder.concat("getReturnUrlWithRequestTokenForAutoLogin_result(", "success:");
        WebLoginResponse webLoginResponse = this.success;
        if (webLoginResponse == null) {
            p.append("null");
        } else {
            p.append(webLoginResponse);
        }
        p.append(", ");
        p.append("e:");
        AutoLoginError autoLoginError = this.e;
        if (autoLoginError == null) {
            p.append("null");
        } else {
            p.append(autoLoginError);
        }
        p.append(")");
        return p.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().a(hVar, this);
    }

    static {
        // Runs once at class initialisation. metaDataMap is an unmodifiable view, also registered
        // in x.a.a.i.b.d under this class.
        HashMap hashMap = new HashMap();
        SCHEME_FACTORIES = hashMap;
        hashMap.put(x.a.a.k.c.class, new GetReturnUrlWithRequestTokenForAutoLoginResultStandardSchemeFactory(null));
        hashMap.put(x.a.a.k.d_2.class, new GetReturnUrlWithRequestTokenForAutoLoginResultTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(GetReturnUrlWithRequestTokenForAutoLoginResultField.class);
        enumMap.put(GetReturnUrlWithRequestTokenForAutoLoginResultField.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, WebLoginResponse.class)));
        enumMap.put(GetReturnUrlWithRequestTokenForAutoLoginResultField.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<GetReturnUrlWithRequestTokenForAutoLoginResultField, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(GetReturnUrlWithRequestTokenForAutoLoginResult.class, unmodifiableMap);
    }
}
