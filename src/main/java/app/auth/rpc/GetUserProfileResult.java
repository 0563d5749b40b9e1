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
 * Result of the getUserProfile call: success holds the response and error holds an AuthException.
 * Nothing here makes sure only one of them is set. Both schemes write every field that is non-null
 * and store every field they receive.
 */
@SuppressWarnings({"all"})
public class GetUserProfileResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getUserProfile_result");
    // The standard read loop dispatches on field ids 0 and 1, so both sides must use the same ids.
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    // The wire name is "e" even though the Java field is called error. byName and toString also
    // use "e".
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);

    public GetUserProfileResponse success;
    public AuthException error;

    public enum GetUserProfileResultField implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, GetUserProfileResultField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (GetUserProfileResultField field : EnumSet.allOf(GetUserProfileResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private GetUserProfileResultField(short k10, String str) {
            this.thriftFieldId = k10;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<GetUserProfileResultField, x.a.a.i.b> META_DATA_MAP;
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }
    public static class GetUserProfileResultStandardSchemeFactory implements x.a.a.k.b {
        public GetUserProfileResultStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new GetUserProfileResultStandardScheme();
        }
    }

    public static class GetUserProfileResultStandardScheme extends x.a.a.k.c {
        public GetUserProfileResultStandardScheme() {
        }

        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            // validate() runs before the struct is opened, so if it throws, nothing of this struct
            // has been emitted yet. Only success is checked here; error is written without
            // validation.
            GetUserProfileResponse getUserProfileResponse = getUserProfileResult.success;
            if (getUserProfileResponse != null) {
                getUserProfileResponse.validate();
            }
            x.a.a.j.l lVar = GetUserProfileResult.STRUCT_DESC;
            hVar.O(GetUserProfileResult.STRUCT_DESC);
            // An unset field is left out entirely, so on reading it stays null.
            if (getUserProfileResult.success != null) {
                hVar.z(GetUserProfileResult.SUCCESS_FIELD_DESC);
                getUserProfileResult.success.write(hVar);
                hVar.A();
            }
            if (getUserProfileResult.error != null) {
                hVar.z(GetUserProfileResult.ERROR_FIELD_DESC);
                getUserProfileResult.error.write(hVar);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }

        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            hVar.t();
            while (true) {
                x.a.a.j.c g10 = hVar.f();
                byte b10 = g10.b;
                // Type code 0 ends the field list. Only then is success validated, so a response
                // that fails validation is rejected after it has been fully read.
                if (b10 == 0) {
                    hVar.u();
                    GetUserProfileResponse getUserProfileResponse = getUserProfileResult.success;
                    if (getUserProfileResponse != null) {
                        getUserProfileResponse.validate();
                        return;
                    }
                    return;
                }
                // Id 0 is stored only with type code 12, and id 1 likewise. Any other id, or a
                // known id with another code, goes to the fallback call and leaves the field
                // unset. A repeated id replaces the earlier value.
                int i10 = g10.c;
                if (i10 != 0) {
                    if (i10 != 1) {
                        x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                    } else if (b10 == 12) {
                        AuthException authException = new AuthException();
                        getUserProfileResult.error = authException;
                        authException.read(hVar);
                    } else {
                        x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                    }
                } else if (b10 == 12) {
                    GetUserProfileResponse getUserProfileResponse2 = new GetUserProfileResponse();
                    getUserProfileResult.success = getUserProfileResponse2;
                    getUserProfileResponse2.read(hVar);
                } else {
                    x.a.a.j.j.a(hVar, b10, Integer.MAX_VALUE);
                }
                // Runs after every field, whether it was stored or not.
                hVar.g();
            }
        }
    }

    public int compareTo(Object obj) {
        GetUserProfileResult getUserProfileResult2 = (GetUserProfileResult) obj;
        if (!GetUserProfileResult.class.equals(getUserProfileResult2.getClass())) {
            return GetUserProfileResult.class.getName().compareTo(GetUserProfileResult.class.getName());
        }
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getUserProfileResult2.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            // Comparing two set field values is not supported and fails.
            this.success.compareTo(getUserProfileResult2.success);
            throw null;
        }
        int compareTo2 = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(getUserProfileResult2.isSetError()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetError()) {
            this.error.compareTo(getUserProfileResult2.error);
            throw null;
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetUserProfileResult)) {
            return false;
        }
        GetUserProfileResult getUserProfileResult = (GetUserProfileResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = getUserProfileResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            if (!isSetSuccess || !isSetSuccess2) {
                return false;
            }
            throw new RuntimeException("thrift compaction");
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = getUserProfileResult.isSetError();
        if (isSetError || isSetError2) {
            if (!isSetError || !isSetError2) {
                return false;
            }
            this.error.validate();
            throw null;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    // The scheme is picked by the class hVar.a() returns. Only the standard and tuple scheme
    // classes registered in the static block have entries; any other key gives null from this
    // lookup.
    public void read(x.a.a.j.h hVar) {
        ((x.a.a.k.b) SCHEMES.get(hVar.a())).a().b(hVar, this);
    }

    public String toString() {
        StringBuilder p10 = LogBuilder.start("getUserProfile_result(", "success:");
        GetUserProfileResponse getUserProfileResponse = this.success;
        if (getUserProfileResponse == null) {
            p10.append("null");
        } else {
            p10.append(getUserProfileResponse);
        }
        p10.append(", ");
        p10.append("e:");
        AuthException authException = this.error;
        if (authException == null) {
            p10.append("null");
        } else {
            p10.append(authException);
        }
        p10.append(")");
        return p10.toString();
    }

    public void write(x.a.a.j.h hVar) {
        ((x.a.a.k.b) SCHEMES.get(hVar.a())).a().a(hVar, this);
    }

    static {
        // Both maps are filled once, at class load. META_DATA_MAP is wrapped unmodifiable, so
        // callers cannot change it through this reference.
        SCHEMES.put(x.a.a.k.c.class, new GetUserProfileResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new GetUserProfileResultTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(GetUserProfileResultField.class);
        enumMap.put(GetUserProfileResultField.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, GetUserProfileResponse.class)));
        enumMap.put(GetUserProfileResultField.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<GetUserProfileResultField, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = unmodifiableMap;
        x.a.a.i.b.d.put(GetUserProfileResult.class, unmodifiableMap);
    }

    public static class GetUserProfileResultTupleSchemeFactory implements x.a.a.k.b {
        public GetUserProfileResultTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new GetUserProfileResultTupleScheme();
        }
    }

    public static class GetUserProfileResultTupleScheme extends x.a.a.k.d_2 {
        public GetUserProfileResultTupleScheme() {
        }

        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            // Bit 0 marks success and bit 1 marks error. b() tests the same bits in the same
            // order, so the width of 2, the bit numbering and the order of values must stay in
            // step. With only error set, the bits are {1} and only the AuthException follows.
            BitSet bitSet = new BitSet();
            if (getUserProfileResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getUserProfileResult.isSetError()) {
                bitSet.set(1);
            }
            mVar.Z(bitSet, 2);
            if (getUserProfileResult.isSetSuccess()) {
                getUserProfileResult.success.write(mVar);
            }
            if (getUserProfileResult.isSetError()) {
                getUserProfileResult.error.write(mVar);
            }
        }

        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            GetUserProfileResult getUserProfileResult = (GetUserProfileResult) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            // Unlike the standard read, this path does not validate success after reading it.
            BitSet Y = mVar.Y(2);
            if (Y.get(0)) {
                GetUserProfileResponse getUserProfileResponse = new GetUserProfileResponse();
                getUserProfileResult.success = getUserProfileResponse;
                getUserProfileResponse.read(mVar);
            }
            if (Y.get(1)) {
                AuthException authException = new AuthException();
                getUserProfileResult.error = authException;
                authException.read(mVar);
            }
        }
    }
}
