package app.rpc.result;

import app.shared.thrift.support.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class DeleteOtherFromChatResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("DeleteOtherFromChatResponse");
    public static final Map<Fields, x.a.a.i.b> META_DATA;

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new StandardScheme((ConstructorMarker) null);
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            LogBuilder.writeEmptyStruct(oprot, DeleteOtherFromChatResponse.STRUCT_DESC);
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                switch (schemeField.b) {
                    case 0:
                        iprot.u();
                        return;
                    default:
                        x.a.a.j.j.a(iprot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                iprot.g();
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new TupleScheme((ConstructorMarker) null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
        }
    }

    public enum Fields implements x.a.a.f {
        ;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, field);
            }
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return 0;
        }
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
        META_DATA = LogBuilder.buildMetaDataMap(Fields.class);
        x.a.a.i.b.d.put(DeleteOtherFromChatResponse.class, META_DATA);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteOtherFromChatResponse(");
        sb.append(")");
        return sb.toString();
    }
}
