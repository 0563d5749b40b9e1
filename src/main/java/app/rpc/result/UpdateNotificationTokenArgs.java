package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct for the updateNotificationToken call. Both fields are optional, and a field
 * counts as set only when it is non-null.
 */
public class UpdateNotificationTokenArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateNotificationToken_args");
    /**
     * The field id and type byte here must match what the standard reader accepts: id 3 with type
     * byte 8, and id 2 with type byte 11. On a mismatch the reader skips the field instead of
     * assigning it.
     */
    public static final x.a.a.j.c TYPE_FIELD_DESC = new x.a.a.j.c("type", (byte) 8, (short) 3);
    public static final x.a.a.j.c TOKEN_FIELD_DESC = new x.a.a.j.c("token", (byte) 11, (short) 2);
    /**
     * Keyed by scheme class. read and write look up the factory by the protocol's scheme, so only
     * the two classes registered below resolve. Any other key gives null, and the call then throws
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<UpdateNotificationTokenArgsField, x.a.a.i.b> metaDataMap;
    public NotificationTokenType type;
    public String token;

    static {
        SCHEMES.put(x.a.a.k.c.class, new UpdateNotificationTokenArgsStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new UpdateNotificationTokenArgsTupleSchemeFactory());
        Map<UpdateNotificationTokenArgsField, x.a.a.i.b> enumMap = new EnumMap<>(UpdateNotificationTokenArgsField.class);
        enumMap.put(UpdateNotificationTokenArgsField.TYPE, new x.a.a.i.b("type", (byte) 3, new x.a.a.i.a((byte) 16, NotificationTokenType.class)));
        enumMap.put(UpdateNotificationTokenArgsField.TOKEN, new x.a.a.i.b("token", (byte) 3, new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(UpdateNotificationTokenArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) obj;
        if (!UpdateNotificationTokenArgs.class.equals(updateNotificationTokenArgs.getClass())) {
            return UpdateNotificationTokenArgs.class.getName().compareTo(UpdateNotificationTokenArgs.class.getName());
        }
        // Unset sorts before set, because false compares below true. For example, this without
        // type against another with type gives a negative result. Type decides first, and token
        // only breaks ties.
        int typeComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(updateNotificationTokenArgs.isSetType()));
        if (typeComparison == 0 && (!isSetType() || (typeComparison = ((Comparable) this.type).compareTo(updateNotificationTokenArgs.type)) == 0)) {
            compareTo = Boolean.valueOf(isSetToken()).compareTo(Boolean.valueOf(updateNotificationTokenArgs.isSetToken()));
            if (compareTo == 0) {
                if (isSetToken() && (compareTo = this.token.compareTo(updateNotificationTokenArgs.token)) != 0) {
                    return compareTo;
                }
                compareTo = 0;
            }
        } else {
            compareTo = typeComparison;
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof, so an instance of a subclass can compare equal. A field left unset on
        // both sides counts as equal.
        if (obj == null || !(obj instanceof UpdateNotificationTokenArgs)) {
            return false;
        }
        UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) obj;
        boolean isSetType = isSetType();
        boolean otherIsSetType = updateNotificationTokenArgs.isSetType();
        if ((!isSetType && !otherIsSetType) || (isSetType && otherIsSetType && this.type.equals(updateNotificationTokenArgs.type))) {
            boolean isSetToken = isSetToken();
            boolean otherIsSetToken = updateNotificationTokenArgs.isSetToken();
            if ((isSetToken || otherIsSetToken) && (!isSetToken || !otherIsSetToken || !this.token.equals(updateNotificationTokenArgs.token))) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    public boolean isSetType() {
        return this.type != null;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals for any pair of instances.
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("updateNotificationToken_args(").append("type:");
        NotificationTokenType notificationTokenType = this.type;
        if (notificationTokenType == null) {
            builder.append("null");
        } else {
            builder.append(notificationTokenType);
        }
        builder.append(", ");
        builder.append("token:");
        String str = this.token;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public static class UpdateNotificationTokenArgsStandardScheme extends x.a.a.k.c {
        public UpdateNotificationTokenArgsStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            protocol.O(UpdateNotificationTokenArgs.STRUCT_DESC);
            // token (id 2) is written before type (id 3)
            if (updateNotificationTokenArgs.token != null) {
                protocol.z(UpdateNotificationTokenArgs.TOKEN_FIELD_DESC);
                protocol.N(updateNotificationTokenArgs.token);
                protocol.A();
            }
            if (updateNotificationTokenArgs.type != null) {
                protocol.z(UpdateNotificationTokenArgs.TYPE_FIELD_DESC);
                protocol.D(updateNotificationTokenArgs.type.value);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c f = protocol.f();
                byte b = f.b;
                // A field header with type byte 0 ends the struct. Fields may arrive in any order,
                // and a repeated id overwrites the earlier value.
                if (b == 0) {
                    protocol.u();
                    return;
                }
                short s = f.c;
                // An unknown id, or a known id with an unexpected type byte, goes to the skip call
                // rather than being assigned, leaving the field unchanged.
                if (s != 2) {
                    if (s != 3 || b != 8) {
                        x.a.a.j.j.a(protocol, b, Integer.MAX_VALUE);
                    } else {
                        // Whatever findByValue returns is stored, so isSetType afterwards depends
                        // on that result being non-null.
                        updateNotificationTokenArgs.type = NotificationTokenType.findByValue(protocol.i());
                    }
                } else if (b != 11) {
                    x.a.a.j.j.a(protocol, b, Integer.MAX_VALUE);
                } else {
                    updateNotificationTokenArgs.token = protocol.s();
                }
                protocol.g();
            }
        }
    }

    public static class UpdateNotificationTokenArgsStandardSchemeFactory implements x.a.a.k.b {
        public UpdateNotificationTokenArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateNotificationTokenArgsStandardScheme();
        }
    }

    public static class UpdateNotificationTokenArgsTupleScheme extends x.a.a.k.d_2 {
        public UpdateNotificationTokenArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 flags type and bit 1 flags token. Only flagged values follow, in bit order and
            // without field ids. For example, token alone writes only bit 1 set, then the string.
            BitSet bitSet = new BitSet();
            if (updateNotificationTokenArgs.isSetType()) {
                bitSet.set(0);
            }
            if (updateNotificationTokenArgs.isSetToken()) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (updateNotificationTokenArgs.isSetType()) {
                tupleProtocol.D(updateNotificationTokenArgs.type.value);
            }
            if (updateNotificationTokenArgs.isSetToken()) {
                tupleProtocol.N(updateNotificationTokenArgs.token);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateNotificationTokenArgs updateNotificationTokenArgs = (UpdateNotificationTokenArgs) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Must mirror the writer exactly: read two bits, then type before token. Any other
            // order leaves the stream out of step.
            BitSet bitSet = tupleProtocol.Y(2);
            if (bitSet.get(0)) {
                updateNotificationTokenArgs.type = NotificationTokenType.findByValue(tupleProtocol.i());
            }
            if (bitSet.get(1)) {
                updateNotificationTokenArgs.token = tupleProtocol.s();
            }
        }
    }

    public static class UpdateNotificationTokenArgsTupleSchemeFactory implements x.a.a.k.b {
        public UpdateNotificationTokenArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateNotificationTokenArgsTupleScheme();
        }
    }

    public enum UpdateNotificationTokenArgsField implements x.a.a.f {
        TYPE((short) 3, "type"),
        TOKEN((short) 2, "token");

        /**
         * Filled in the static block after all constants exist. Field names must stay unique, or a
         * later constant replaces an earlier one.
         */
        public static final Map<String, UpdateNotificationTokenArgsField> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (UpdateNotificationTokenArgsField updateNotificationTokenArgsField : EnumSet.allOf(UpdateNotificationTokenArgsField.class)) {
                BY_NAME.put(updateNotificationTokenArgsField.fieldName, updateNotificationTokenArgsField);
            }
        }

        private UpdateNotificationTokenArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }
}
