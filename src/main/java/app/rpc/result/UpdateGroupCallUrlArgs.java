package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument holder with one optional member, request, sent as wire field 2 rather than 0 or 1.
 */
public class UpdateGroupCallUrlArgs implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateGroupCallUrl_args");
    /**
     * Id 2 here, case 2 in the standard reader and REQUEST's id must change together.
     */
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte)12, (short)2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes;
    public static final Map<UpdateGroupCallUrlArgsFields, x.a.a.i.b> metaDataMap;
    public UpdateGroupCallUrlRequest request;

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else if(!(o instanceof UpdateGroupCallUrlArgs)) {
            return false;
        } else {
            UpdateGroupCallUrlArgs other = (UpdateGroupCallUrlArgs)o;
            boolean thisSet = this.isSetRequest();
            boolean otherSet = other.isSetRequest();
            // Equal when neither side sets request; if only one side sets it, they are unequal.
            if(!thisSet && !otherSet) {
                return true;
            } else if(thisSet && otherSet) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(Object o) {
        // A non-UpdateGroupCallUrlArgs argument throws ClassCastException here; a null argument
        // throws NullPointerException at getClass.
        UpdateGroupCallUrlArgs other = (UpdateGroupCallUrlArgs)o;
        if(!UpdateGroupCallUrlArgs.class.equals(other.getClass())) {
            return UpdateGroupCallUrlArgs.class.getName().compareTo(UpdateGroupCallUrlArgs.class.getName());
        } else {
            boolean thisSet;
            int result;
            boolean otherSet;
            thisSet = this.isSetRequest();
            otherSet = other.isSetRequest();
            // An instance without request sorts before one with it.
            result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
            if(result != 0) {
                return result;
            } else {
                if(this.isSetRequest()) {
                    // comparing set values is not supported; throws NullPointerException
                    this.request.compareTo(other.request);
                    throw null;
                }

                return 0;
            }
        }
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        // Keys other than the two registered classes find no factory and throw
        // NullPointerException.
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("updateGroupCallUrl_args(");
        builder.append("request:");
        if(this.request == null) {
            builder.append("null");
        } else {
            builder.append(this.request);
        }

        builder.append(")");
        return builder.toString();
    }

    static {
        schemes = new HashMap<>();
        schemes.put(x.a.a.k.c.class, new UpdateGroupCallUrlArgsStandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new UpdateGroupCallUrlArgsTupleSchemeFactory());
        EnumMap map = new EnumMap(UpdateGroupCallUrlArgsFields.class);
        map.put(UpdateGroupCallUrlArgsFields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, UpdateGroupCallUrlRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        x.a.a.i.b.d.put(UpdateGroupCallUrlArgs.class, metaDataMap);
    }

    @SuppressWarnings("unchecked")
    public static class UpdateGroupCallUrlArgsStandardScheme extends x.a.a.k.c {
        public UpdateGroupCallUrlArgsStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            protocol.O(UpdateGroupCallUrlArgs.STRUCT_DESC);
            // A null request writes an empty struct, and reading that back leaves request null.
            if(struct.request != null) {
                protocol.z(UpdateGroupCallUrlArgs.REQUEST_FIELD_DESC);
                struct.request.write(protocol);
                protocol.A();
            }

            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            protocol.t();

            while(true) {
                x.a.a.j.c field = protocol.f();
                if(field.b == 0) {
                    protocol.u();
                    return;
                }

                // Only id 2 is taken here. Ids 0 and 1, used by the result classes, go to the
                // default branch.
                switch(field.c) {
                case 2:
                    if(field.b == 12) {
                        struct.request = new UpdateGroupCallUrlRequest();
                        struct.request.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                }

                protocol.g();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static class UpdateGroupCallUrlArgsTupleScheme extends x.a.a.k.d_2 {
        public UpdateGroupCallUrlArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            // There is a single presence bit: bit 0 for request, width 1, the same width b passes.
            BitSet present = new BitSet();
            if(struct.isSetRequest()) {
                present.set(0);
            }

            tuple.Z(present, 1);
            if(struct.isSetRequest()) {
                struct.request.write(tuple);
            }

        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            x.a.a.j.m tuple = (x.a.a.j.m)protocol;
            // When bit 0 is clear, request keeps whatever value it had before the read.
            BitSet present = tuple.Y(1);
            if(present.get(0)) {
                struct.request = new UpdateGroupCallUrlRequest();
                struct.request.read(tuple);
            }

        }
    }

    public static class UpdateGroupCallUrlArgsTupleSchemeFactory implements x.a.a.k.b {
        public UpdateGroupCallUrlArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateGroupCallUrlArgs.UpdateGroupCallUrlArgsTupleScheme();
        }
    }

    public static class UpdateGroupCallUrlArgsStandardSchemeFactory implements x.a.a.k.b {
        public UpdateGroupCallUrlArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateGroupCallUrlArgs.UpdateGroupCallUrlArgsStandardScheme();
        }
    }

    public static enum UpdateGroupCallUrlArgsFields implements x.a.a.f {
        /**
         * BY_NAME maps "request" to this constant; its id must equal the one in
         * REQUEST_FIELD_DESC.
         */
        REQUEST((short)2, "request");

        public static final Map<String, UpdateGroupCallUrlArgsFields> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        private UpdateGroupCallUrlArgsFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            Iterator iterator = EnumSet.allOf(UpdateGroupCallUrlArgsFields.class).iterator();

            while(iterator.hasNext()) {
                UpdateGroupCallUrlArgsFields field = (UpdateGroupCallUrlArgsFields)iterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }
}
