package app.rpc.result;

import app.common.text.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result for updateProfileAttribute, built like SendEchoPushResult. Its single optional field "e"
 * (id 1) holds an ErrorInfo, and null means the field is not set.
 */
public class UpdateProfileAttributeResult implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateProfileAttribute_result");
    /**
     * Id 1 and type 12 are checked again in StandardScheme.b when reading. Changing one side
     * without the other would stop error from being filled.
     */
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Holds exactly the two factories registered in the static block, keyed by the class returned
     * from protocol.a().
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Field2, x.a.a.i.b> META_DATA_MAP;
    public ErrorInfo error;

    public enum Field2 implements x.a.a.f {
        E((short) 1, "e");

        /**
         * Built from every constant at enum initialization. It maps the wire name "e" to E.
         */
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    /**
     * Null is the only "not set" state, so assigning null to error clears it.
     */
    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) obj;
        if (UpdateProfileAttributeResult.class.equals(updateProfileAttributeResult.getClass())) {
            // Orders by presence first: an instance without error comes before one with error.
            compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(updateProfileAttributeResult.isSetError()));
            if (compareTo == 0) {
                if (isSetError()) {
                    this.error.compareTo(updateProfileAttributeResult.error);
                    throw null;
                }
                compareTo = 0;
            }
        } else {
            compareTo = UpdateProfileAttributeResult.class.getName().compareTo(UpdateProfileAttributeResult.class.getName());
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof UpdateProfileAttributeResult) {
            UpdateProfileAttributeResult other = (UpdateProfileAttributeResult) obj;
            boolean thisSet = isSetError();
            boolean thatSet = other.isSetError();
            // Equal when neither side has an error.
            if (!thisSet && !thatSet) {
                result = true;
            } else if (thisSet && thatSet) {
                this.error.deepEquals();
                throw null;
            }
        }
        return result;
    }

    public UpdateProfileAttributeResult() {
    }

    public void write(x.a.a.j.h protocol) {
        // Picks the scheme from the protocol, so the reader must use the same kind of protocol as
        // the writer.
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.builderOf("updateProfileAttribute_result(", "e:");
        ErrorInfo errorInfo = this.error;
        // A missing error prints as the word null, not as an empty value.
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {

        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends x.a.a.k.c {

        public StandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                // Type 0 ends the struct. Every other type is handled as one field, then g() is
                // called before the next.
                if (type != 0) {
                    short fieldId = field.c;
                    // Any field other than id 1 goes to x.a.a.j.j.a, and so does id 1 with a type
                    // other than 12. Only id 1 with type 12 fills error.
                    if (fieldId != 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // A fresh ErrorInfo is used for each occurrence, so a repeated field 1
                        // leaves only the last value.
                        updateProfileAttributeResult.error = new ErrorInfo();
                        updateProfileAttributeResult.error.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    updateProfileAttributeResult.getClass();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            updateProfileAttributeResult.getClass();
            protocol.O(UpdateProfileAttributeResult.STRUCT_DESC);
            // No field header is written when error is null, so absence costs nothing on the wire.
            if (updateProfileAttributeResult.error != null) {
                protocol.z(UpdateProfileAttributeResult.ERROR_FIELD_DESC);
                updateProfileAttributeResult.error.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {

        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {

        public TupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // One presence bit, bit 0 for error. The width 1 passed to Z must equal the width
            // passed to Y in b.
            BitSet bitSet = new BitSet();
            if (updateProfileAttributeResult.isSetError()) {
                bitSet.set(0);
            }
            tuple.Z(bitSet, 1);
            // The error body follows the bits only when bit 0 was set, which is the order b reads
            // it in.
            if (updateProfileAttributeResult.isSetError()) {
                updateProfileAttributeResult.error.write(tuple);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            UpdateProfileAttributeResult updateProfileAttributeResult = (UpdateProfileAttributeResult) struct;
            x.a.a.j.m tuple = (x.a.a.j.m) protocol;
            // With bit 0 clear nothing more is read, and error stays as it was.
            if (tuple.Y(1).get(0)) {
                updateProfileAttributeResult.error = new ErrorInfo();
                updateProfileAttributeResult.error.read(tuple);
            }
        }
    }

    static {
        // Static initialization registers both factories before the first read or write can run.
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        EnumMap<Field2, x.a.a.i.b> enumMap = new EnumMap<>(Field2.class);
        enumMap.put(Field2.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Publishes this class's unmodifiable metadata in x.a.a.i.b.d under its own class.
        x.a.a.i.b.d.put(UpdateProfileAttributeResult.class, META_DATA_MAP);
    }
}
