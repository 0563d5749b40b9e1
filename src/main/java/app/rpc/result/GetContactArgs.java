package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Arguments of the getContact call. It has one optional string, id, which uses field id 2, not 1.
 */
public class GetContactArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getContact_args");
    /**
     * Id 2 and type 11 must match the checks in StandardScheme.b, or a written id is skipped on
     * read.
     */
    public static final x.a.a.j.c ID_FIELD_DESC = new x.a.a.j.c("id", (byte) 11, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap();
    public static final Map<Field, x.a.a.i.b> metaDataMap;

    public enum Field implements x.a.a.f {
        ID((short) 2, "id");
        
        public static final Map<String, Field> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Field(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }

        public StandardSchemeFactory(SchemeAccess access) {
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            protocol.O(GetContactArgs.STRUCT_DESC);
            // A null id is not written, so a round trip keeps it null.
            if (getContactArgs.id != null) {
                protocol.z(GetContactArgs.ID_FIELD_DESC);
                protocol.N(getContactArgs.id);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    return;
                }
                // Anything other than field 2 is skipped, and so is field 2 arriving with a type
                // other than 11.
                if (field.c != 2) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 11) {
                    // If id repeats, the last value read wins.
                    getContactArgs.id = protocol.s();
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }

        public StandardScheme(SchemeAccess access) {
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 marks id as present. The string follows only when the bit is set.
            BitSet bitSet = new BitSet();
            if (getContactArgs.isSetId()) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (getContactArgs.isSetId()) {
                tupleProtocol.N(getContactArgs.id);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            GetContactArgs getContactArgs = (GetContactArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The single bit read here pairs with Z(bitSet, 1) in the writer.
            if (tupleProtocol.Y(1).get(0)) {
                getContactArgs.id = tupleProtocol.s();
            }
        }

        public TupleScheme(SchemeAccess access) {
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }

        public TupleSchemeFactory(SchemeAccess access) {
        }
    }

    public String id;

    @Override
    public int compareTo(Object obj) {
        GetContactArgs getContactArgs = (GetContactArgs) obj;
        int result;
        if (GetContactArgs.class.equals(getContactArgs.getClass())) {
            // Unset sorts first, then the ids are compared by String.compareTo. For example, "a"
            // against "b" gives a negative result.
            result = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(getContactArgs.isSetId()));
            if (result == 0) {
                if (isSetId()) {
                    String str = this.id;
                    result = str.compareTo(getContactArgs.id);
                    if (result != 0) {
                        return result;
                    }
                }
                result = 0;
            }
        } else {
            result = GetContactArgs.class.getName().compareTo(GetContactArgs.class.getName());
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetContactArgs) {
            GetContactArgs getContactArgs = (GetContactArgs) obj;
            boolean isSetId = isSetId();
            boolean otherIsSetId = getContactArgs.isSetId();
            // Equal when both ids are unset, or both are set with the same characters. The
            // comparison is case-sensitive.
            if ((!isSetId && !otherIsSetId) || (isSetId && otherIsSetId && this.id.equals(getContactArgs.id))) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetId() {
        // Null is the only unset marker for id.
        return this.id != null;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getContact_args(");
        sb.append("id:");
        String str = this.id;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    static {
        schemes.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        schemes.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap<Field, x.a.a.i.b> map = new EnumMap<>(Field.class);
        map.put(Field.ID, new x.a.a.i.b("id", (byte) 3, new x.a.a.i.c((byte) 11, "MID")));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(GetContactArgs.class, metaDataMap);
    }
}
