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
 * Result holder for the setPassword call: success carries the response, e the error. Either, both
 * or neither may be set, since nothing here makes them exclusive. A null field counts as absent in
 * every method below.
 */
public class SetPasswordResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES;
    public static final Map<SetPasswordResultField, x.a.a.i.b> metaDataMap;
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setPassword_result");
    public ErrorInfo e;
    public IdentityCredentialResponse success;

    /**
     * Each constant pairs a wire name with the numeric id it travels under. Readers match fields
     * by this id, not by name or declaration order.
     */
    public enum SetPasswordResultField implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, SetPasswordResultField> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // BY_NAME is filled here, not in the constructor, because an enum constructor may not
            // touch the enum's own non-constant static fields. By the time this block runs every
            // constant exists. Keys are wire names, so "e" maps to E.
            Iterator it = EnumSet.allOf(SetPasswordResultField.class).iterator();
            while (it.hasNext()) {
                SetPasswordResultField setPasswordResultField = (SetPasswordResultField) it.next();
                BY_NAME.put(setPasswordResultField.fieldName, setPasswordResultField);
            }
        }

        SetPasswordResultField(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static class SetPasswordResultStandardSchemeFactory implements x.a.a.k.b {
        /**
         * The marker argument is ignored; the registrations below pass null.
         */
        public SetPasswordResultStandardSchemeFactory(SetPasswordResultMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new SetPasswordResultStandardScheme(null);
        }
    }

    public static class SetPasswordResultStandardScheme extends x.a.a.k.c {
        public SetPasswordResultStandardScheme(SetPasswordResultMarker marker) {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            Objects.requireNonNull(setPasswordResult);
            hVar.O(SetPasswordResult.STRUCT_DESC);
            if (setPasswordResult.success != null) {
                hVar.z(SetPasswordResult.SUCCESS_FIELD_DESC);
                setPasswordResult.success.write(hVar);
                hVar.A();
            }
            if (setPasswordResult.e != null) {
                hVar.z(SetPasswordResult.E_FIELD_DESC);
                setPasswordResult.e.write(hVar);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            hVar.t();
            // Reads field headers until one carries type code 0. Fields may arrive in any order. A
            // repeated id replaces the earlier value.
            while (true) {
                x.a.a.j.c f = hVar.f();
                byte b = f.b;
                if (b == 0) {
                    hVar.u();
                    Objects.requireNonNull(setPasswordResult);
                    return;
                }
                short s = f.c;
                if (s != 0) {
                    if (s != 1) {
                        // An unknown id is handed to x.a.a.j.j.a with its type code instead of
                        // being stored, and the loop then moves on to the next header.
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // The new object is attached before read runs. If reading it throws, e is
                        // left holding a partly filled ErrorInfo.
                        ErrorInfo errorInfo = new ErrorInfo();
                        setPasswordResult.e = errorInfo;
                        errorInfo.read(hVar);
                    } else {
                        x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 12) {
                    IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                    setPasswordResult.success = identityCredentialResponse;
                    identityCredentialResponse.read(hVar);
                } else {
                    x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                }
                hVar.g();
            }
        }
    }

    public static class SetPasswordResultTupleSchemeFactory implements x.a.a.k.b {
        public SetPasswordResultTupleSchemeFactory(SetPasswordResultMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new SetPasswordResultTupleScheme(null);
        }
    }

    public static class SetPasswordResultTupleScheme extends x.a.a.k.d_2 {
        public SetPasswordResultTupleScheme(SetPasswordResultMarker marker) {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c cVar) {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            if (setPasswordResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (setPasswordResult.isSetError()) {
                bitSet.set(1);
            }
            mVar.Z(bitSet, 2);
            if (setPasswordResult.isSetSuccess()) {
                setPasswordResult.success.write(mVar);
            }
            if (setPasswordResult.isSetError()) {
                setPasswordResult.e.write(mVar);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c cVar) {
            SetPasswordResult setPasswordResult = (SetPasswordResult) cVar;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            // The width 2 must equal the writer's. Values are read in the order their bits were
            // set.
            BitSet Y = mVar.Y(2);
            if (Y.get(0)) {
                IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                setPasswordResult.success = identityCredentialResponse;
                identityCredentialResponse.read(mVar);
            }
            if (Y.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                setPasswordResult.e = errorInfo;
                errorInfo.read(mVar);
            }
        }
    }

    public SetPasswordResult() {
    }

    public boolean isSetError() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        SetPasswordResult setPasswordResult = (SetPasswordResult) obj;
        if (!SetPasswordResult.class.equals(setPasswordResult.getClass())) {
            return SetPasswordResult.class.getName().compareTo(SetPasswordResult.class.getName());
        }
        // An unset field sorts before a set one, because Boolean false compares below true. A
        // result with only e set therefore sorts before one with success set.
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(setPasswordResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            this.success.compareTo(setPasswordResult.success);
            // comparing two set values is not supported and fails with a NullPointerException
            throw null;
        }
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(setPasswordResult.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            this.e.compareTo(setPasswordResult.e);
            // comparing two set values is not supported and fails with a NullPointerException
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SetPasswordResult)) {
            return false;
        }
        SetPasswordResult setPasswordResult = (SetPasswordResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = setPasswordResult.isSetSuccess();
        // A field present on one side only makes the objects unequal. Two results with neither
        // field set are equal.
        if (isSetSuccess || isSetSuccess2) {
            if (isSetSuccess && isSetSuccess2) {
                this.success.isSetFirstField();
                // comparing two set values is not supported and fails with a NullPointerException
                throw null;
            }
            return false;
        }
        boolean isSetError = isSetError();
        boolean isSetError2 = setPasswordResult.isSetError();
        if (isSetError || isSetError2) {
            if (isSetError && isSetError2) {
                this.e.isSetFirstField();
                // comparing two set values is not supported and fails with a NullPointerException
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Returning the same value for every instance keeps hashCode consistent with equals.
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h hVar) {
        // Dispatches on the scheme class the protocol reports. Only the standard and tuple classes
        // are registered, so any other key finds no factory and the chained call throws
        // NullPointerException.
        SCHEME_FACTORIES.get(hVar.a()).a().b(hVar, this);
    }

    public String toString() {
        // Always lists both fields, printing null for an absent one.
        StringBuilder p = LogBuilder.concat("setPassword_result(", "success:");
        IdentityCredentialResponse identityCredentialResponse = this.success;
        if (identityCredentialResponse == null) {
            p.append("null");
        } else {
            p.append(identityCredentialResponse);
        }
        p.append(", ");
        p.append("e:");
        ErrorInfo errorInfo = this.e;
        if (errorInfo == null) {
            p.append("null");
        } else {
            p.append(errorInfo);
        }
        p.append(")");
        return p.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().a(hVar, this);
    }

    static {
        // Runs once at class initialisation. metaDataMap is an unmodifiable view and is also
        // registered in x.a.a.i.b.d under this class.
        HashMap hashMap = new HashMap();
        SCHEME_FACTORIES = hashMap;
        hashMap.put(x.a.a.k.c.class, new SetPasswordResultStandardSchemeFactory(null));
        hashMap.put(x.a.a.k.d_2.class, new SetPasswordResultTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(SetPasswordResultField.class);
        enumMap.put(SetPasswordResultField.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, IdentityCredentialResponse.class)));
        enumMap.put(SetPasswordResultField.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        Map<SetPasswordResultField, x.a.a.i.b> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        x.a.a.i.b.d.put(SetPasswordResult.class, unmodifiableMap);
    }
}
