package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Argument struct with a single string field, searchId, at wire id 2. That id must agree across
 * the descriptor, Fields, the reader's check and FIELD_METADATA.
 */
public class FindContactByUseridArgs
        implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("findContactByUserid_args");

    public static final x.a.a.j.c SEARCH_ID_FIELD_DESC =
            new x.a.a.j.c("searchId", (byte) 11, (short) 2);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES =
            new HashMap<>();

    public String searchId;

    /**
     * An unset searchId sorts before a set one, because Boolean false sorts before true. Two set
     * values then compare by String natural order, and two unset values compare as 0. An argument
     * of another type throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        FindContactByUseridArgs thriftBeanSimpleNoExtra = (FindContactByUseridArgs) o;
        int result;
        if (!FindContactByUseridArgs.class.equals(thriftBeanSimpleNoExtra.getClass())) {
            result = FindContactByUseridArgs.class.getName().compareTo(
                            FindContactByUseridArgs.class.getName());
        } else {
            result = Boolean.valueOf(isSetSearchId()).compareTo(thriftBeanSimpleNoExtra.isSetSearchId());
            if (result == 0) {
                if (isSetSearchId()) {
                    result = this.searchId.compareTo(thriftBeanSimpleNoExtra.searchId);
                    if (result != 0) {
                        return result;
                    }
                }
                result = 0;
            }
        }
        return result;
    }

    /**
     * True only when both searchIds are null or both are equal strings. Null and other types give
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof FindContactByUseridArgs) {
            FindContactByUseridArgs thriftBeanSimpleNoExtra = (FindContactByUseridArgs) obj;
            boolean isSetSearchId = isSetSearchId();
            boolean isSetSearchId2 = thriftBeanSimpleNoExtra.isSetSearchId();
            if ((isSetSearchId || isSetSearchId2)
                    && (!isSetSearchId || !isSetSearchId2 || !this.searchId.equals(
                            thriftBeanSimpleNoExtra.searchId))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Presence is just non-null, so no set bit is kept for this field.
     */
    public boolean isSetSearchId() {
        return this.searchId != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h tProtocol) {
        SCHEME_FACTORIES.get(tProtocol.a()).a().b(tProtocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.startBuilder("findContactByUserid_args(", "searchId:");
        String str = this.searchId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        return sb.append(")").toString();
    }

    @Override
    public void write(x.a.a.j.h tProtocol) {
        SCHEME_FACTORIES.get(tProtocol.a()).a().a(tProtocol, this);
    }

    // Field-by-field encoding with field headers and a stop marker
    public static class StructStandardScheme extends x.a.a.k.c {
        public StructStandardScheme() {
        }

        /**
         * A null searchId is not written, which leaves an empty struct with only its end marker.
         */
        @Override
        public void a(x.a.a.j.h tProtocol, x.a.a.c thriftStruct) {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            thriftBeanSimple.getClass();
            tProtocol.O(FindContactByUseridArgs.STRUCT_DESC);
            if (thriftBeanSimple.searchId != null) {
                tProtocol.z(FindContactByUseridArgs.SEARCH_ID_FIELD_DESC);
                tProtocol.N(thriftBeanSimple.searchId);
                tProtocol.A();
            }
            tProtocol.B();
            tProtocol.P();
        }

        /**
         * Only id 2 carrying type byte 11 fills searchId. Every other id/type pair takes the same
         * path. A missing field leaves the prior value.
         */
        @Override
        public void b(x.a.a.j.h tProtocol, x.a.a.c thriftStruct) {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            tProtocol.t();
            while (true) {
                x.a.a.j.c tField = tProtocol.f();
                byte b = tField.b;
                if (b == 0) {
                    tProtocol.u();
                    thriftBeanSimple.getClass();
                    return;
                }
                if (tField.c != 2) {
                    x.a.a.j.j.a(tProtocol, b, Integer.MAX_VALUE);
                } else if (b == 11) {
                    thriftBeanSimple.searchId = tProtocol.s();
                } else {
                    x.a.a.j.j.a(tProtocol, b, Integer.MAX_VALUE);
                }
                tProtocol.g();
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StructStandardScheme();
        }
    }

    // Compact encoding: a bit set of present fields followed by their values
    public static class StructTupleScheme extends x.a.a.k.d_2 {
        public StructTupleScheme() {
        }

        /**
         * One presence bit, then the string only when it is set.
         */
        @Override
        public void a(x.a.a.j.h tProtocol, x.a.a.c thriftStruct) {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            x.a.a.j.m tTupleProtocol = (x.a.a.j.m) tProtocol;
            BitSet bitSet = new BitSet();
            if (thriftBeanSimple.isSetSearchId()) {
                bitSet.set(0);
            }
            // The width 1 must match the reader's call, or the value is misread.
            tTupleProtocol.Z(bitSet, 1);
            if (thriftBeanSimple.isSetSearchId()) {
                tTupleProtocol.N(thriftBeanSimple.searchId);
            }
        }

        @Override
        public void b(x.a.a.j.h tProtocol, x.a.a.c thriftStruct) {
            FindContactByUseridArgs thriftBeanSimple =
                    (FindContactByUseridArgs) thriftStruct;
            x.a.a.j.m tTupleProtocol = (x.a.a.j.m) tProtocol;
            if (tTupleProtocol.Y(1).get(0)) {
                thriftBeanSimple.searchId = tTupleProtocol.s();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StructTupleScheme();
        }
    }

    public enum Fields
            implements x.a.a.f {
        SEARCH_ID((short) 2, "searchId");

        /**
         * Built from fieldName in the static block. Unknown names return null.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (Fields fieldArr : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fieldArr.fieldName, fieldArr);
            }
        }

        Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    static {
        // Both scheme classes must be registered here, or read and write find no factory.
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        Map<Fields, x.a.a.i.b> metaDataMap = new EnumMap(Fields.class);
        metaDataMap.put(Fields.SEARCH_ID, new x.a.a.i.b("searchId", (byte) 3,
                        new x.a.a.i.c((byte) 11)));

        FIELD_METADATA = Collections.unmodifiableMap(metaDataMap);
        x.a.a.i.b.d.put(FindContactByUseridArgs.class, FindContactByUseridArgs.FIELD_METADATA);
    }

    public static final Map<Fields, x.a.a.i.b> FIELD_METADATA;
}
