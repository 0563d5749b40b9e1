package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response with one optional url. Null means absent, and a null url is never written.
 */
public class CreateGroupCallUrlResponse implements x.a.a.c, Serializable, Cloneable, Comparable<CreateGroupCallUrlResponse> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CreateGroupCallUrlResponse");

    /**
     * Id 1 and type 12 must match case 1 in the standard reader and URL in ResponseField. This
     * struct has no field 0.
     */
    public static final x.a.a.j.c URL_FIELD_DESC = new x.a.a.j.c("url", (byte)12, (short)1);

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new ResponseStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new ResponseTupleSchemeFactory());
    }

    public GroupCallUrl url;

    /**
     * The set of fields this struct contains.
     */
    public enum ResponseField implements x.a.a.f {
        URL((short)1, "url");

        public static final Map<String, ResponseField> byName = new HashMap<String, ResponseField>();

        static {
            for (ResponseField field : EnumSet.allOf(ResponseField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        ResponseField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static final Map<ResponseField, x.a.a.i.b> META_DATA;
    static {
        Map<ResponseField, x.a.a.i.b> tmpMap = new EnumMap<ResponseField, x.a.a.i.b>(ResponseField.class);
        tmpMap.put(ResponseField.URL, new x.a.a.i.b("url", (byte)3, 
            new x.a.a.i.g((byte)12, GroupCallUrl.class)));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(CreateGroupCallUrlResponse.class, META_DATA);
    }

    public CreateGroupCallUrlResponse() {
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    public void read(x.a.a.j.h iprot) {
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CreateGroupCallUrlResponse(");

        sb.append("url:");
        if (this.url == null) {
            sb.append("null");
        } else {
            sb.append(this.url);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
        // nothing to check: the struct has no required fields
    }

    public static class ResponseStandardSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new ResponseStandardScheme();
        }
    }

    public static class ResponseStandardScheme extends x.a.a.k.c {

        public void a(x.a.a.j.h iprot, x.a.a.c struct) {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            // validate() runs before anything is written and again after reading. A required-field
            // check added there covers both directions.
            bla.validate();

            iprot.O(STRUCT_DESC);
            if (bla.url != null) {
                iprot.z(URL_FIELD_DESC);
                bla.url.write(iprot);
                iprot.A();
            }
            iprot.B();
            iprot.P();
        }

        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            iprot.t();
            while (true)
            {
                x.a.a.j.c schemeField = iprot.f();
                // type 0 marks the end of the fields
                if (schemeField.b == 0) { 
                    break;
                }
                switch (schemeField.c) {
                    case 1: // URL
                        // A url field with any other type code gets the default handling. read()
                        // never clears url, so a reused instance keeps an older url when the input
                        // carries none.
                        if (schemeField.b == 12) {
                            bla.url = new GroupCallUrl();
                            bla.url.read(iprot);
                        } else { 
                            x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();

            bla.validate();
        }

    }

    public static class ResponseTupleSchemeFactory implements x.a.a.k.b {
        public x.a.a.k.a a() {
            return new ResponseTupleScheme();
        }
    }

    public static class ResponseTupleScheme extends x.a.a.k.d_2 {

        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // A single bit 0 flags url, and the width 1 passed here must equal the one the reader
            // passes. Example: a set url writes the bit and then the url, while an unset url
            // writes only the bit set.
            BitSet optionals = new BitSet();
            if (bla.isSetUrl()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (bla.isSetUrl()) {
                bla.url.write(oprot);
            }
        }

        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            CreateGroupCallUrlResponse bla = (CreateGroupCallUrlResponse) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                bla.url = new GroupCallUrl();
                bla.url.read(iprot);
            }
        }
    }

    public int compareTo(CreateGroupCallUrlResponse other) {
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
