package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Request with no fields, so every instance serializes to the same empty struct.
 */
public class GetGroupCallUrlsRequest implements x.a.a.c, Serializable, Cloneable, Comparable<GetGroupCallUrlsRequest> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetGroupCallUrlsRequest");

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new RequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new RequestTupleSchemeFactory());
    }
    /**
     * The set of fields this struct contains.
     */
    public enum RequestField implements x.a.a.f {
        /**
         * The lone semicolon ends an empty constant list so the enum body can follow.
         */
        ;

        public static final Map<String, RequestField> byName = new HashMap<String, RequestField>();

        static {
            // the struct has no fields, so there are no names to register
            for (RequestField field : EnumSet.allOf(RequestField.class)) {
                byName.put(null, field);
            }
        }

        /**
         * With no constants there is never an instance to call this on.
         */
        public short getThriftFieldId() {
            return 0;
        }
    }

    public static final Map<RequestField, x.a.a.i.b> META_DATA;
    static {
        Map<RequestField, x.a.a.i.b> tmpMap = new EnumMap<RequestField, x.a.a.i.b>(RequestField.class);
        // The map is empty but still registered, so this class has a metadata entry like the
        // structs that carry fields.
        META_DATA = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(GetGroupCallUrlsRequest.class, META_DATA);
    }

    public GetGroupCallUrlsRequest() {
    }

    public void read(x.a.a.j.h iprot) {
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetGroupCallUrlsRequest(");

        sb.append(")");
        return sb.toString();
    }

    public static class RequestStandardSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new RequestStandardScheme();
        }
    }

    public static class RequestStandardScheme extends x.a.a.k.c {

        public void a(x.a.a.j.h iprot, x.a.a.c struct) {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;

            iprot.O(STRUCT_DESC);
            iprot.B();
            iprot.P();
        }

        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;
            iprot.t();
            while (true)
            {
                x.a.a.j.c schemeField = iprot.f();
                // type 0 marks the end of the fields
                if (schemeField.b == 0) { 
                    break;
                }
                // No id is known, so every incoming field gets the same handling whatever its id.
                // The loop keeps going until the type-0 end marker.
                x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                iprot.g();
            }
            iprot.u();
        }

    }

    public static class RequestTupleSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new RequestTupleScheme();
        }
    }

    public static class RequestTupleScheme extends x.a.a.k.d_2 {

        /**
         * The tuple form writes nothing and its reader consumes nothing, so both peers must treat
         * this struct as zero-length.
         */
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            GetGroupCallUrlsRequest bla = (GetGroupCallUrlsRequest) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
        }
    }

    public int compareTo(GetGroupCallUrlsRequest other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }
    @Override
    public boolean equals(Object other) {
        throw new RuntimeException("thrift compaction");
    }

}
