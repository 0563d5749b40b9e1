package app.auth.rpc2;

import generated.outline.support.common.OutlineSupport;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response struct with no fields. An instance holds no state, so every instance serializes the
 * same way.
 */
public class CheckQrCodeVerifiedResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("CheckQrCodeVerifiedResponse");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, x.a.a.i.b> METADATA_MAP;

    public enum Field2 implements x.a.a.f {
        /**
         * Field2 has no constants, so the static loop never runs and BY_NAME stays empty.
         */
        ;
        
        public static final Map<String, Field2> BY_NAME = new HashMap();

        static {
            for (Field2 s : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(null, s);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        private StandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedResponse checkQrCodeVerifiedResponse = (CheckQrCodeVerifiedResponse) struct;
            // Only the struct descriptor is passed, since there is no field to write.
            OutlineSupport.writeStruct(protocol, CheckQrCodeVerifiedResponse.STRUCT_DESC);
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedResponse checkQrCodeVerifiedResponse = (CheckQrCodeVerifiedResponse) struct;
            protocol.t();
            // Every incoming field is skipped because none is known. Reading stops at the type-0
            // field, so a peer that sends fields still parses.
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == (byte) 0) {
                    protocol.u();
                    return;
                }
                x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                protocol.g();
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

        // The struct has no fields, so nothing is written.
        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedResponse checkQrCodeVerifiedResponse = (CheckQrCodeVerifiedResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
        }

        // The struct has no fields, so nothing is read.
        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            CheckQrCodeVerifiedResponse checkQrCodeVerifiedResponse = (CheckQrCodeVerifiedResponse) struct;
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

    // Comparison is not supported in this build.
    @Override
    public int compareTo(Object obj) {
        CheckQrCodeVerifiedResponse other = (CheckQrCodeVerifiedResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // Constant text, because there is no state to show.
        return "CheckQrCodeVerifiedResponse()";
    }

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new TupleSchemeFactory());
        // The metadata map is built from the empty Field2 enum and registered in the shared map
        // like the other structs.
        METADATA_MAP = OutlineSupport.metadataMapOf(Field2.class);
        x.a.a.i.b.d.put(CheckQrCodeVerifiedResponse.class, METADATA_MAP);
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().a(protocol, this);
    }
}
