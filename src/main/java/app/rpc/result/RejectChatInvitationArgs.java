package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments of the rejectChatInvitation call.
 *
 * Parameters:
 *  - request
 */
public class RejectChatInvitationArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    /**
     * Only the standard scheme writes this name. The tuple scheme sends no names or ids, so both
     * ends must share this field layout.
     */
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("rejectChatInvitation_args");

    /**
     * Field id 1 and type 12 must match REQUEST and the case 1 branch of the standard reader.
     * Changing one alone makes the reader skip a written request.
     */
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)1);

    public RejectChatInvitationRequest request;

    /**
     * The set of fields this struct contains.
     */
    public enum Fields implements x.a.a.f {
        REQUEST((short)1, "request");

        /**
         * Filled from all constants at class initialization. Two constants sharing a field name
         * would leave only the later one.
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
                        RejectChatInvitationRequest.class)));
        // The metadata is made read-only before registration and cannot change after class
        // initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(RejectChatInvitationArgs.class, metaDataMap);
    }

    /** Returns true if field request is set (has been assigned a value) and false otherwise */
    public boolean isSetRequest() {
        return this.request != null;
    }

    /**
     * Equal only when neither instance has a request. A presence mismatch, or a
     * non-RejectChatInvitationArgs argument, returns false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof RejectChatInvitationArgs) {
            RejectChatInvitationArgs other = (RejectChatInvitationArgs) that;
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
     * A constant hash cannot contradict equals, but every instance falls into the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The cast throws ClassCastException for another type, and null throws NullPointerException at
     * getClass. The name comparison is reached only for subclasses.
     */
    @Override
    public int compareTo(Object o) {
        RejectChatInvitationArgs other = (RejectChatInvitationArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // false orders below true, so a missing request sorts before a present one.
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
     * The scheme is looked up by the class key the protocol reports. A key outside the two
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
        StringBuilder sb = new StringBuilder("rejectChatInvitation_args(");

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
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;

            iprot.t();

            while (true) {
                x.a.a.j.c field = iprot.f();
                // type 0 marks the end of the struct
                if (field.b == 0) {
                    break;
                }
                // args is not reset. A stream lacking field 1 keeps any existing request, and a
                // second field 1 replaces the first.
                switch (field.c) {
                    case 1: // REQUEST
                        // type 12 is a struct
                        if (field.b == 12) {
                            args.request = new RejectChatInvitationRequest();
                            args.request.read(iprot);
                        } else {
                            // A type mismatch on field 1 leaves args untouched instead of failing.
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
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;

            oprot.O(STRUCT_DESC);
            // An unset request is not written at all, not even as a null marker.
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
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // One presence bit, where bit 0 is request. The writer and reader both use width 1 and
            // must change together.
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
            RejectChatInvitationArgs args = (RejectChatInvitationArgs) struct;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            BitSet incoming = iprot.Y(1);
            if (incoming.get(0)) {
                args.request = new RejectChatInvitationRequest();
                args.request.read(iprot);
            }
        }
    }

    private static Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> getSchemeFactoryMap() {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactoryMap = new HashMap<Class<? extends x.a.a.k.a>, x.a.a.k.b>();
        schemeFactoryMap.put(x.a.a.k.c.class, new RejectChatInvitationArgs.StandardSchemeFactory());
        schemeFactoryMap.put(x.a.a.k.d_2.class, new RejectChatInvitationArgs.TupleSchemeFactory());
        return schemeFactoryMap;
    }

    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = getSchemeFactoryMap();

}
