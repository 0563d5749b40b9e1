package app.auth.rpc2;

import app.util.Outline;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response struct with no fields. Every scheme reads and writes an empty struct, and toString is a
 * fixed string.
 */
public class VerifyCertificateResponse implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("VerifyCertificateResponse");
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap<>();
    public static final Map<VerifyCertificateResponseField, x.a.a.i.b> META_DATA_MAP;

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new VerifyCertificateResponseStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new VerifyCertificateResponseTupleSchemeFactory());
        META_DATA_MAP = Outline.emptyMetaDataMap(VerifyCertificateResponseField.class);
        x.a.a.i.b.d.put(VerifyCertificateResponse.class, META_DATA_MAP);
    }

    /**
     * The enum has no constants, so the loop below never runs and byName stays empty. No caller
     * can reach getThriftFieldId either, since there is no constant to call it on.
     */
    public enum VerifyCertificateResponseField implements x.a.a.f {
        ;

        public static final Map<String, VerifyCertificateResponseField> byName = new HashMap<>();

        static {
            for (VerifyCertificateResponseField next : EnumSet.allOf(VerifyCertificateResponseField.class)) {
                byName.put(null, next);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }
    }

    @Override
    public int compareTo(Object obj) {
        VerifyCertificateResponse other = (VerifyCertificateResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    public VerifyCertificateResponse() {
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
    public void read(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        return "VerifyCertificateResponse()";
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEME_FACTORIES.get(protocol.a()).a().a(protocol, this);
    }

    public static class VerifyCertificateResponseStandardScheme extends x.a.a.k.c {
        public VerifyCertificateResponseStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            protocol.t();
            while (true) {
                // Every incoming field before the type-0 marker is passed to x.a.a.j.j.a and
                // dropped. Whatever a peer sends, the object stays empty.
                byte type = protocol.f().b;
                if (type == (byte) 0) {
                    protocol.u();
                    return;
                }
                x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                protocol.g();
            }
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            // There is no field to emit, so the whole write is handed to Outline.writeEmptyStruct
            // along with STRUCT_DESC.
            Outline.writeEmptyStruct(protocol, VerifyCertificateResponse.STRUCT_DESC);
        }
    }

    public static class VerifyCertificateResponseStandardSchemeFactory implements x.a.a.k.b {
        public VerifyCertificateResponseStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new VerifyCertificateResponseStandardScheme();
        }
    }

    public static class VerifyCertificateResponseTupleScheme extends x.a.a.k.d_2 {
        public VerifyCertificateResponseTupleScheme() {
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            // The tuple reader consumes nothing, and the tuple writer below emits nothing. The two
            // stay in step only while both remain empty.
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            VerifyCertificateResponse verifyCertificateResponse = (VerifyCertificateResponse) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
        }
    }

    public static class VerifyCertificateResponseTupleSchemeFactory implements x.a.a.k.b {
        public VerifyCertificateResponseTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new VerifyCertificateResponseTupleScheme();
        }
    }
}
