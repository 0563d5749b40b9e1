package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one optional field, keychain (id 1), which is a list of E2EEKey.
 */
public class E2EEKeyChain implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("E2EEKeyChain");
    public static final x.a.a.j.c KEYCHAIN_FIELD_DESC = new x.a.a.j.c("keychain", (byte) 15, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final Map<Field, x.a.a.i.b> metaDataMap;
    public List<E2EEKey> keychain;

    public enum Field implements x.a.a.f {
        KEYCHAIN((short) 1, "keychain");

        public static final Map<String, Field> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        Field(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            protocol.O(E2EEKeyChain.STRUCT_DESC);
            // A null list is left out. An empty list is still written with count 0, so the reader
            // gets an empty list back instead of null.
            if (e2EEKeyChain.keychain != null) {
                protocol.z(E2EEKeyChain.KEYCHAIN_FIELD_DESC);
                // The count comes from size() before the loop. If the list changes while it is
                // being written, the count and the number of elements sent disagree.
                protocol.F(new x.a.a.j.d_2((byte) 12, e2EEKeyChain.keychain.size()));
                for (E2EEKey key : e2EEKeyChain.keychain) {
                    key.write(protocol);
                }
                protocol.G();
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte b = field.b;
                if (b == (byte) 0) {
                    protocol.u();
                    return;
                } else if (field.c != (short) 1) {
                    x.a.a.j.j.a(protocol, b, Integer.MAX_VALUE);
                } else if (b == (byte) 15) {
                    x.a.a.j.d_2 list = protocol.k();
                    // Each field 1 that is read replaces keychain with a new list, so if it
                    // repeats, only the last one survives. The count read from input presizes the
                    // ArrayList, and a negative count makes its constructor throw
                    // IllegalArgumentException.
                    e2EEKeyChain.keychain = new ArrayList(list.b);
                    for (int i = 0; i < list.b; i++) {
                        E2EEKey e2EEKey = new E2EEKey();
                        e2EEKey.read(protocol);
                        e2EEKeyChain.keychain.add(e2EEKey);
                    }
                    protocol.l();
                } else {
                    x.a.a.j.j.a(protocol, b, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new E2EEKeyChain.StandardScheme();
        }
    }

    /**
     * Compact form: one bit marks keychain as present, followed by its size and elements, with no
     * field id or element type.
     */
    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (e2EEKeyChain.keychain != null) {
                bitSet.set(0);
            }
            // The width 1 here must equal Y(1) in b.
            tupleProtocol.Z(bitSet, 1);
            if (e2EEKeyChain.keychain != null) {
                tupleProtocol.D(e2EEKeyChain.keychain.size());
                for (E2EEKey key : e2EEKeyChain.keychain) {
                    key.write(tupleProtocol);
                }
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            E2EEKeyChain e2EEKeyChain = (E2EEKeyChain) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // When the bit is clear, keychain is not assigned and keeps whatever value it held.
            if (tupleProtocol.Y(1).get(0)) {
                // This size comes straight from input. For example, a size of 3 reads exactly
                // three E2EEKey values, and a negative size makes new ArrayList throw before any
                // element is read.
                int size = tupleProtocol.i();
                e2EEKeyChain.keychain = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    E2EEKey e2EEKey = new E2EEKey();
                    e2EEKey.read(tupleProtocol);
                    e2EEKeyChain.keychain.add(e2EEKey);
                }
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new E2EEKeyChain.TupleScheme();
        }
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Field.class);
        // Type byte 15 wrapping element type byte 12, with the element class bound to E2EEKey.
        enumMap.put(Field.KEYCHAIN, new x.a.a.i.b("keychain", (byte) 3, new x.a.a.i.d_2((byte) 15, new x.a.a.i.g((byte) 12, E2EEKey.class))));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(E2EEKeyChain.class, metaDataMap);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("E2EEKeyChain(");
        stringBuilder.append("keychain:");
        if (this.keychain == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.keychain);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    @Override
    public int compareTo(Object obj) {
        // an argument of another type fails the cast before the throw below
        E2EEKeyChain other = (E2EEKeyChain) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }
}
