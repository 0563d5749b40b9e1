package app.auth.rpc;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response with no fields; it only signals that the call returned.
 */
public class SetPasswordResponse implements x.a.a.c, Serializable, Cloneable, Comparable<SetPasswordResponse> {
    public static final x.a.a.j.l SET_PASSWORD_RESPONSE_STRUCT_DESC = new x.a.a.j.l("SetPasswordResponse");

    public int compareTo(SetPasswordResponse other) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> STRUCT_SCHEMES = new HashMap<>();

    static {
        STRUCT_SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        STRUCT_SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
    }

    public void read(x.a.a.j.h iprot) {
        STRUCT_SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        STRUCT_SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    public enum Fields implements x.a.a.f {
        /**
         * There are no constants, so the loop below never runs and BY_NAME stays empty.
         */
        ;
        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, field);
            }
        }

        public short getThriftFieldId() {
            return 0;
        }

    }

    public static final Map<Fields, x.a.a.i.b> METADATA_MAP;

    static {
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(SetPasswordResponse.class, METADATA_MAP);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SetPasswordResponse(");
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme() {
        }

        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            ((SetPasswordResponse) struct).getClass();
            // Only the struct frame is written, with no fields between its start and end.
            oprot.O(SET_PASSWORD_RESPONSE_STRUCT_DESC);
            oprot.B();
            oprot.P();
        }

        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            SetPasswordResponse response = (SetPasswordResponse) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                if (schemeField.b == 0) {
                    iprot.u();
                    response.getClass();
                    return;
                }
                // No ids are known, so every incoming field is skipped. The struct reads back the
                // same whatever the peer sends.
                switch (schemeField.c) {
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme() {
        }

        /**
         * Nothing is written, so the tuple form of this struct is empty. b must read nothing as
         * well to keep the stream in step.
         */
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            SetPasswordResponse response = (SetPasswordResponse) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            SetPasswordResponse response = (SetPasswordResponse) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
        }
    }
}
