package app.auth.rpc;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A response with no fields, so its encodings carry no field values.
 */
public class ValidateProfileResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("ValidateProfileResponse");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();

    public static class StandardScheme extends x.a.a.k.c {
        private StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            LogBuilder.writeEmptyStruct(protocol, ValidateProfileResponse.STRUCT_DESC);
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            ValidateProfileResponse validateProfileResponse = (ValidateProfileResponse) struct;
            protocol.t();
            while (true) {
                // Every incoming field, whatever its id, goes to the same call until type 0 ends
                // the loop. No value is ever stored on the object.
                byte type = protocol.f().b;
                if (type != 0) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    protocol.g();
                } else {
                    protocol.u();
                    return;
                }
            }
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        private StandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        private TupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            // The tuple form writes and reads nothing here, so both sides must agree that this
            // struct has no fields.
            ValidateProfileResponse validateProfileResponse = (ValidateProfileResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            ValidateProfileResponse validateProfileResponse = (ValidateProfileResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        private TupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        ;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            // The enum has no constants, so this loop adds nothing.
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, fields);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        // METADATA_MAP comes from LogBuilder.newMetaDataMap and is stored under this class's key
        // in x.a.a.i.b.d.
        METADATA_MAP = LogBuilder.newMetaDataMap(Fields.class);
        x.a.a.i.b.d.put(ValidateProfileResponse.class, METADATA_MAP);
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Always renders as "ValidateProfileResponse()".
        StringBuilder sb = new StringBuilder("ValidateProfileResponse(");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public ValidateProfileResponse() {
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }
}
