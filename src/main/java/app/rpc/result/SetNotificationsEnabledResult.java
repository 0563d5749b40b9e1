package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class SetNotificationsEnabledResult implements x.a.a.c,
                                          Serializable, Cloneable, Comparable {
    /**
     * Written as the struct header only by the standard scheme.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("setNotificationsEnabled_result");
    /**
     * Id 1 with type code 12 must stay in step with the case label and type check in the standard
     * reader.
     */
    public static final x.a.a.j.c ERROR_FIELD_DESC =
            new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Null means no error was returned. Every scheme treats null as an absent field.
     */
    public ErrorInfo error;
    /**
     * The protocol's a() result picks the factory. An unregistered class gives null, and read or
     * write then throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<SetNotificationsEnabledResultField, x.a.a.i.b> METADATA_MAP;

    /** Returns true if field error is set (has been assigned a value) and false otherwise */
    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int compareTo(Object o) {
        SetNotificationsEnabledResult other = (SetNotificationsEnabledResult) o;
        int lastComparison = 0;
        if (!SetNotificationsEnabledResult.class.equals(other.getClass())) {
            return SetNotificationsEnabledResult.class.getName().compareTo(SetNotificationsEnabledResult.class.getName());
        }
        // false sorts before true, so a result with no error orders first.
        lastComparison = Boolean.valueOf(isSetError()).compareTo(other.isSetError());
        if (lastComparison == 0) {
            if (isSetError()) {
                lastComparison = error.compareTo(other.error);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
        }
        return lastComparison;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, which stays consistent with equals for any error value.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SetNotificationsEnabledResult) {
            SetNotificationsEnabledResult other = (SetNotificationsEnabledResult) that;
            boolean thisPresentError = this.isSetError();
            boolean thatPresentError = other.isSetError();
            // Results with no error on either side are equal.
            if (!thisPresentError && !thatPresentError) {
                return true;
            }
            if (thisPresentError && thatPresentError) {
                // deepEquals() does not return normally
                this.error.deepEquals();
                throw null;
            }
        }
        return false;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum SetNotificationsEnabledResultField implements x.a.a.f {
        ERROR((short) 1, "e");

        /**
         * Maps the wire name "e" to ERROR.
         */
        public static final Map<String, SetNotificationsEnabledResultField> BY_NAME = new HashMap<>();

        static {
            for (SetNotificationsEnabledResultField field : EnumSet.allOf(SetNotificationsEnabledResultField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        SetNotificationsEnabledResultField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        // With no error this prints "setNotificationsEnabled_result(e:null)".
        StringBuilder builder = new StringBuilder("setNotificationsEnabled_result(");
        builder.append("e:");
        if (this.error == null) {
            builder.append("null");
        } else {
            builder.append(this.error);
        }
        builder.append(")");
        return builder.toString();
    }

    public static class SetNotificationsEnabledResultStandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new SetNotificationsEnabledResultStandardScheme();
        }
    }

    public static class SetNotificationsEnabledResultStandardScheme extends x.a.a.k.c {
        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;
            iprot.t();
            // Only a field header of type 0 stops the loop. Each other field is read or skipped,
            // then followed by iprot.g().
            while (true) {
                x.a.a.j.c fieldInfo = iprot.f();
                if (fieldInfo.b == 0) {
                    break;
                }

                switch (fieldInfo.c) {
                    case 1: // ERROR
                        // A type other than 12 under id 1 is skipped, and error keeps whatever
                        // value it held before.
                        if (fieldInfo.b == 12) {
                            result.error = new ErrorInfo();
                            result.error.read(iprot);
                        } else {
                            x.a.a.j.j.a(iprot, fieldInfo.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        // unknown field: skip it
                        x.a.a.j.j.a(iprot, fieldInfo.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;

            oprot.O(SetNotificationsEnabledResult.STRUCT_DESC);
            // No field header is written when error is null, so the reader leaves it unset.
            if (result.error != null) {
                oprot.z(SetNotificationsEnabledResult.ERROR_FIELD_DESC);
                result.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class SetNotificationsEnabledResultTupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new SetNotificationsEnabledResultTupleScheme();
        }
    }

    public static class SetNotificationsEnabledResultTupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 marks error. The writer's width 1 must match the reader's Y(1).
            BitSet optionals = new BitSet();
            if (result.isSetError()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (result.isSetError()) {
                result.error.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            SetNotificationsEnabledResult result = (SetNotificationsEnabledResult) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Reads one bit. When it is set, an ErrorInfo follows on the wire.
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                result.error = new ErrorInfo();
                result.error.read(iprot);
            }
        }
    }

    static {
        // Runs once when the class is initialized, filling SCHEMES and assigning the blank final
        // METADATA_MAP.
        SCHEMES.put(x.a.a.k.c.class, new SetNotificationsEnabledResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new SetNotificationsEnabledResultTupleSchemeFactory());

        // The EnumMap keeps entries in enum declaration order, and the unmodifiable wrapper
        // rejects later changes.
        Map<SetNotificationsEnabledResultField, x.a.a.i.b> tmpMap =
                new EnumMap<>(SetNotificationsEnabledResultField.class);
        tmpMap.put(SetNotificationsEnabledResultField.ERROR, new x.a.a.i.b("e",
                (byte) 3, new x.a.a.i.c((byte) 12)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(SetNotificationsEnabledResult.class, METADATA_MAP);
    }
}
