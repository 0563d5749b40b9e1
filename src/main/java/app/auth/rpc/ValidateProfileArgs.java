package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ValidateProfileArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("validateProfile_args");

    public static final x.a.a.j.c AUTH_SESSION_ID_FIELD_DESC = new x.a.a.j.c("authSessionId", (byte) 11, (short) 1);
    public static final x.a.a.j.c DISPLAY_NAME_FIELD_DESC = new x.a.a.j.c("displayName", (byte) 11, (short) 2);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = 
            new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new ArgsStandardSchemeFactory(null));
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new ArgsTupleSchemeFactory(null));
    }

    public String authSessionId;
    public String displayName;

    /**
     * The set of fields this struct contains.
     */
    public enum ArgsField implements x.a.a.f {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        DISPLAY_NAME((short) 2, "displayName");

        public static final Map<String, ArgsField> BY_NAME = new HashMap<String, ArgsField>();

        static {
            for (ArgsField field : EnumSet.allOf(ArgsField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short fieldId;
        public final String fieldName;

        ArgsField(short fieldId, String fieldName) {
            this.fieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return fieldId;
        }
    }

    public static final Map<ArgsField, x.a.a.i.b> META_DATA;
    static {
        Map<ArgsField, x.a.a.i.b> tmpMap = new EnumMap<ArgsField, x.a.a.i.b>(ArgsField.class);

        tmpMap.put(
            ArgsField.AUTH_SESSION_ID, 
                new x.a.a.i.b(
                    "authSessionId",
                    (byte) 3,
                    new x.a.a.i.c((byte) 11)
                )
            );

        tmpMap.put(ArgsField.DISPLAY_NAME, new x.a.a.i.b("displayName",
                                (byte) 3, 
                                new x.a.a.i.c((byte) 11)));

        META_DATA = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(ValidateProfileArgs.class, META_DATA);
    }

    public ValidateProfileArgs() {
    }

    /** 
     * Returns true if field authSessionId is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    /** 
     * Returns true if field displayName is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetDisplayName() {
        return this.displayName != null;
    }

    @Override
    public boolean equals(
        Object that
    ) {
        if (that == null) {
            return false;
        }
        if (that instanceof ValidateProfileArgs) {
            ValidateProfileArgs other = (ValidateProfileArgs) that;

            boolean thisPresentAuthSessionId = true && this.isSetAuthSessionId();
            boolean thatPresentAuthSessionId = true && other.isSetAuthSessionId();
            if (thisPresentAuthSessionId || thatPresentAuthSessionId) {
                if (!(thisPresentAuthSessionId && thatPresentAuthSessionId)) {
                    return false;
                }
                if (!this.authSessionId.equals(other.authSessionId)) {
                    return false;
                }
            }

            boolean thisPresentDisplayName = true && this.isSetDisplayName();
            boolean thatPresentDisplayName = true && other.isSetDisplayName();
            if (thisPresentDisplayName || thatPresentDisplayName) {
                if (!(thisPresentDisplayName && thatPresentDisplayName)) {
                    return false;
                }
                if (!this.displayName.equals(other.displayName)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(
        Object o
    ) {
        ValidateProfileArgs other = (ValidateProfileArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            lastComparison = this.authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDisplayName()).compareTo(other.isSetDisplayName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDisplayName()) {
            lastComparison = this.displayName.compareTo(other.displayName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(
        x.a.a.j.h iprot
    ) {
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(
        x.a.a.j.h oprot
    ) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("validateProfile_args(");

        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("displayName:");
        if (this.displayName == null) {
            sb.append("null");
        } else {
            sb.append(this.displayName);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class ArgsStandardSchemeFactory implements x.a.a.k.b {
        public ArgsStandardSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new ArgsStandardScheme(null);
        }
    }

    public static class ArgsStandardScheme extends x.a.a.k.c {
        public ArgsStandardScheme(ConstructorTag tag) {
        }

        @Override
        public void b(
            x.a.a.j.h iprot, 
            x.a.a.c base
        ) {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;
            x.a.a.j.c schemeField;
            iprot.t();
            while (true) {
                schemeField = iprot.f();
                // type 0 marks the end of the struct
                if (schemeField.b == 0) {
                    break;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b == 11) {
                            struct.authSessionId = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (schemeField.b == 11) {
                            struct.displayName = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
        }

        @Override
        public void a(
            x.a.a.j.h oprot, 
            x.a.a.c base
        ) {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;

            oprot.O(STRUCT_DESC);
            if (struct.authSessionId != null) {
                oprot.z(AUTH_SESSION_ID_FIELD_DESC);
                oprot.N(struct.authSessionId);
                oprot.A();
            }
            if (struct.displayName != null) {
                oprot.z(DISPLAY_NAME_FIELD_DESC);
                oprot.N(struct.displayName);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class ArgsTupleSchemeFactory implements x.a.a.k.b {
        public ArgsTupleSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new ArgsTupleScheme(null);
        }
    }

    public static class ArgsTupleScheme extends x.a.a.k.d_2 {
        public ArgsTupleScheme(ConstructorTag tag) {
        }

        @Override
        public void a(
            x.a.a.j.h prot, 
            x.a.a.c base
        ) {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetDisplayName()) {
                optionals.set(1);
            }
            oprot.Z(optionals, 2);
            if (struct.isSetAuthSessionId()) {
                oprot.N(struct.authSessionId);
            }
            if (struct.isSetDisplayName()) {
                oprot.N(struct.displayName);
            }
        }

        @Override
        public void b(
            x.a.a.j.h prot, 
            x.a.a.c base
        ) {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(2);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.s();
            }
            if (incoming.get(1)) {
                struct.displayName = iprot.s();
            }
        }
    }
}
