package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of the deleteSelfFromChat call.
 *
 * Parameters:
 *  - request
 */
public class DeleteSelfFromChatArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * The struct name is written only by the standard scheme. The tuple scheme writes no names or
     * field headers, so both ends of a tuple exchange must share this exact field layout.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("deleteSelfFromChat_args");

    /**
     * Field id 1 and type 12 must agree with the REQUEST constant and with the case 1 branch of
     * the standard reader. If only one of them changes, the reader skips a written request.
     */
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)1);

    public DeleteSelfFromChatRequest request;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements x.a.a.f {
        REQUEST((short)1, "request");

        /**
         * Filled once from every constant when the class initializes. Keys are field names, so two
         * constants with the same name would keep only the later one.
         */
        public static final Map<String, Fields> byName = new HashMap<String, Fields>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }
    }

    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    static {
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap<Fields, x.a.a.i.b>(Fields.class);
        tmpMap.put(Fields.REQUEST, new x.a.a.i.b("request", (byte)3,
                new x.a.a.i.g((byte)12,
                        DeleteSelfFromChatRequest.class)));
        // The map is wrapped read-only before it is registered, so the per-field metadata cannot
        // be changed after class initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(DeleteSelfFromChatArgs.class, metaDataMap);
    }

    /** Returns true if field request is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest() {
        return this.request != null;
    }

    /**
     * Only two instances with no request compare equal. A presence mismatch, or an argument of
     * another type, returns false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof DeleteSelfFromChatArgs) {
            DeleteSelfFromChatArgs other = (DeleteSelfFromChatArgs) that;
            boolean this_present_request = true && this.isSetRequest();
            boolean that_present_request = true && other.isSetRequest();
            if (!this_present_request && !that_present_request)
                return true;
            if (this_present_request && that_present_request) {
                // comparing two set requests is not supported
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    /**
     * A constant hash stays consistent with whatever equals returns, but every instance lands in
     * the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The unchecked cast throws ClassCastException for any other type, and a null argument throws
     * NullPointerException at getClass. The name comparison therefore only separates subclasses.
     */
    @Override
    public int compareTo(Object o) {
        DeleteSelfFromChatArgs other = (DeleteSelfFromChatArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // false sorts below true, so an instance without a request orders before one that has it.
        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            lastComparison = request.compareTo(other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The scheme is looked up by the class key the protocol reports. A key other than the two
     * registered classes makes get return null, and the call throws NullPointerException.
     */
    @Override
    public void read(x.a.a.j.h iprot) {
        schemes.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemes.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("deleteSelfFromChat_args(");

        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        @Override
        public x.a.a.k.a a() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends x.a.a.k.c {

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c struct) {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;

            iprot.t();

            while (true) {
                x.a.a.j.c field = iprot.f();
                // type 0 marks the end of the struct
                if (field.b == 0) {
                    break;
                }
                // args is not cleared first. A stream without field 1 leaves an existing request
                // in place, and a repeated field 1 replaces the earlier value.
                switch (field.c) {
                    case 1: // REQUEST
                        // type 12 is a struct
                        if (field.b == 12) {
                            args.request = new DeleteSelfFromChatRequest();
                            args.request.read(iprot);
                        } else {
                            // A type mismatch on field 1 leaves args unchanged instead of failing
                            // the read.
                            x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        x.a.a.j.j.a(iprot, field.b, Integer.MAX_VALUE);
                }
                iprot.g();
            }
            iprot.u();
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c struct) {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;

            oprot.O(STRUCT_DESC);
            // An unset request is left out of the output entirely rather than written as null.
            if (args.request != null) {
                oprot.z(REQUEST_FIELD_DESC);
                args.request.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }

    }

    public static class TupleSchemeFactory implements x.a.a.k.b {

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // One presence bit per optional field, and bit 0 is request. The writer and reader
            // both use a width of 1 and must change together.
            BitSet optionals = new BitSet();
            if (args.isSetRequest()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (args.isSetRequest()) {
                args.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            DeleteSelfFromChatArgs args = (DeleteSelfFromChatArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                args.request = new DeleteSelfFromChatRequest();
                args.request.read(iprot);
            }
        }
    }

    private static Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> getSchemeFactoryMap() {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactoryMap = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        schemeFactoryMap.put(x.a.a.k.c.class, new DeleteSelfFromChatArgs.StandardSchemeFactory());
        schemeFactoryMap.put(x.a.a.k.d_2.class, new DeleteSelfFromChatArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = getSchemeFactoryMap();

}
