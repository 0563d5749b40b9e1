package app.auth.rpc;

import shared.text.builder.helper.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Thrift struct identifying an account.
 */
@SuppressWarnings({"all", "serial", "CheckReturnValue", "ReturnValueIgnored", "CanBeFinal"})
public class AccountIdentifier implements x.a.a.c<AccountIdentifier, AccountIdentifier.AccountIdentifierField>, Serializable, Cloneable, Comparable<AccountIdentifier> {
    // Each field stays null until it is assigned or read. Both schemes write a field only when it
    // is non-null.
    public IdentifierType type;
    public String identifier;
    public String countryCode;
    // Filled once in the static block below, and exposed only as an unmodifiable view.
    public static final Map<AccountIdentifierField, x.a.a.i.b> metaDataMap;

    public AccountIdentifier() {
        // The only optional field of this struct
        AccountIdentifierField optionalField = AccountIdentifierField.COUNTRY_CODE;
    }

    public boolean isSetType() {
        throw new RuntimeException("thrift compaction");
    }

    // Presence means non-null. Assigning null unsets countryCode, while an empty string still
    // counts as set.
    public boolean isSetCountryCode() {
        return (countryCode != null);
    }

    @Override
    public int compareTo(AccountIdentifier other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme is chosen by looking up iprot.a() in schemeFactories. If no factory is
        // registered for that key, get returns null and this line throws NullPointerException.
        schemeFactories.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemeFactories.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public boolean equals(java.lang.Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("AccountIdentifier(", "type:");
        if (type == null) {
            builder.append("null");
        } else {
            builder.append(type);
        }
        builder.append(", ");
        builder.append("identifier:");
        if (identifier == null) {
            builder.append("null");
        } else {
            builder.append(identifier);
        }
        // Only the optional countryCode is left out when unset. Type and identifier always print,
        // shown as "null" when absent.
        if (isSetCountryCode()) {
            builder.append(", ");
            builder.append("countryCode:");
            if (countryCode == null) {
                builder.append("null");
            } else {
                builder.append(countryCode);
            }
        }
        return builder.append(")").toString();
    }

    public static final x.a.a.j.l structDesc = new x.a.a.j.l("AccountIdentifier");

    public static final x.a.a.j.c typeFieldDesc = new x.a.a.j.c("type", (byte) 8, (short) 1);

    public static final x.a.a.j.c identifierFieldDesc = new x.a.a.j.c("identifier", (byte) 11, (short) 2);

    // Field id 11 must match COUNTRY_CODE and case 11 in the standard reader. Ids do not need to
    // be consecutive.
    public static final x.a.a.j.c countryCodeFieldDesc = new x.a.a.j.c("countryCode", (byte) 11, (short) 11);


    // Declared before the static block that fills it, because static initialisers run in textual
    // order.
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactories = new HashMap();

    static {
        schemeFactories.put(x.a.a.k.c.class, new AccountIdentifierStandardSchemeFactory(null));
        schemeFactories.put(x.a.a.k.d_2.class, new AccountIdentifierTupleSchemeFactory(null));
    }


    public static enum AccountIdentifierField implements x.a.a.f {
        TYPE((short) 1, "type"),
        IDENTIFIER((short) 2, "identifier"),


        /**
         * These ids must match the field descriptors above: 1, 2 and 11.
         */
        COUNTRY_CODE((short) 11, "countryCode");
        public static final Map<String, AccountIdentifierField> byName;
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Keys are the field names, which are distinct, so no entry overwrites another.
            byName = new HashMap();
            for (AccountIdentifierField field : EnumSet.allOf(AccountIdentifierField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        AccountIdentifierField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }


    }


    public static class AccountIdentifierStandardSchemeFactory implements x.a.a.k.b {
        /**
         * The tag argument is ignored, and callers pass null.
         */
        public AccountIdentifierStandardSchemeFactory(AccountIdentifierConstructorTag constructorTag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new AccountIdentifierStandardScheme(null);
        }
    }


    public static class AccountIdentifierTupleSchemeFactory implements x.a.a.k.b {
        public AccountIdentifierTupleSchemeFactory(AccountIdentifierConstructorTag constructorTag) {
        }

        @Override
        public x.a.a.k.a a() {
            return new AccountIdentifierTupleScheme(null);
        }
    }

    static {
        Map<AccountIdentifierField, x.a.a.i.b> tmpMap = new EnumMap<>(AccountIdentifierField.class);
        tmpMap.put(AccountIdentifierField.TYPE, new x.a.a.i.b("type", (byte) 3,
                new x.a.a.i.a((byte) 16, IdentifierType.class)));
        tmpMap.put(AccountIdentifierField.IDENTIFIER, new x.a.a.i.b("identifier", (byte) 3,
                new x.a.a.i.c((byte) 11)));
        // Registered with 2 where the other fields use 3, marking the one optional field.
        tmpMap.put(AccountIdentifierField.COUNTRY_CODE, new x.a.a.i.b("countryCode", (byte) 2,
                new x.a.a.i.c((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Only the unmodifiable view is published, so callers cannot change the shared metadata.
        x.a.a.i.b.d.put(AccountIdentifier.class, metaDataMap);
    }

    public static class AccountIdentifierStandardScheme extends x.a.a.k.c<AccountIdentifier> {
        public AccountIdentifierStandardScheme(AccountIdentifierConstructorTag constructorTag) {
        }


        @Override
        public void b(x.a.a.j.h iprot, AccountIdentifier struct) {
            // Fields absent from the input are not touched, so reading into a reused instance
            // keeps their earlier values.
            iprot.t();
            while (true) {
                x.a.a.j.c field = iprot.f();
                if (field.b == 0) {
                    iprot.u();
                    return;
                }
                // A field is stored only when both its id and its code match the descriptor: 8 for
                // type, 11 for the strings. Anything else, including unknown ids, is passed to
                // x.a.a.j.j.a and not assigned.
                switch (field.c) {
                    case 1:
                        if (field.b == 8) {
                            struct.type = IdentifierType.findByValue(iprot.i());
                        } else {
                            x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (field.b == 11) {
                            struct.identifier = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        }
                        break;
                    case 11:
                        if (field.b == 11) {
                            struct.countryCode = iprot.s();
                        } else {
                            x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }


        @Override
        public void a(x.a.a.j.h oprot, AccountIdentifier struct) {
            oprot.O(AccountIdentifier.structDesc);
            if (struct.type != null) {
                oprot.z(AccountIdentifier.typeFieldDesc);
                oprot.D(struct.type.value);
                oprot.A();
            }
            if (struct.identifier != null) {
                oprot.z(AccountIdentifier.identifierFieldDesc);
                oprot.N(struct.identifier);
                oprot.A();
            }
            // When null, the field is left out entirely, so a reader leaves countryCode null.
            if (struct.countryCode != null && struct.isSetCountryCode()) {
                oprot.z(AccountIdentifier.countryCodeFieldDesc);
                oprot.N(struct.countryCode);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

    }


    public static class AccountIdentifierTupleScheme extends x.a.a.k.d_2<AccountIdentifier> {
        public AccountIdentifierTupleScheme(AccountIdentifierConstructorTag constructorTag) {
        }


        @Override
        public void a(x.a.a.j.h prot, AccountIdentifier struct) {


            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // Bit 0 is type, bit 1 is identifier and bit 2 is countryCode, and the values follow
            // in that same order. For example, with type and identifier set and countryCode null,
            // bits 0 and 1 are set, followed by an int and then a string.
            BitSet optionals = new BitSet();
            if (struct.type != null) {
                optionals.set(0);
            }
            if (struct.identifier != null) {
                optionals.set(1);
            }
            if (struct.isSetCountryCode()) {
                optionals.set(2);
            }
            // This layout carries no field ids, so the width 3 must equal the count passed to
            // iprot.Y in b.
            oprot.Z(optionals, 3);
            if (struct.type != null) {
                oprot.D(struct.type.value);
            }
            if (struct.identifier != null) {
                oprot.N(struct.identifier);
            }
            if (struct.isSetCountryCode()) {
                oprot.N(struct.countryCode);
            }
        }


        @Override
        public void b(x.a.a.j.h prot, AccountIdentifier struct) {


            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Reading is positional, so the bit order and value order must match the writer in a
            // exactly.
            BitSet incoming = iprot.Y(3);
            if (incoming.get(0)) {
                struct.type = IdentifierType.findByValue(iprot.i());
            }
            if (incoming.get(1)) {
                struct.identifier = iprot.s();
            }
            if (incoming.get(2)) {
                struct.countryCode = iprot.s();
            }
        }
    }

}
