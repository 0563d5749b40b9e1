package app.rpc.result;

import app.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Arguments for updateChat: a single UpdateChatRequest carried as a nested struct with type byte
 * 12.
 */
public class UpdateChatArgs
        implements x.a.a.c, Serializable, Cloneable, Comparable {

    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updateChat_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<UpdateChatArgsField, x.a.a.i.b> metaDataMap;
    public UpdateChatRequest request;

    public static class UpdateChatArgsTupleScheme
            extends x.a.a.k.d_2 {

        public UpdateChatArgsTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetRequest()) {
                optionals.set(0);
            }
            // One bit for one field. Writer and reader must agree on the count 1.
            oprot.Z(optionals, 1);
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // A single presence bit. When it is clear, request keeps whatever value it already
            // had.
            if (iprot.Y(1).get(0)) {
                struct.request = new UpdateChatRequest();
                struct.request.read(iprot);
            }
        }
    }

    public static class UpdateChatArgsTupleSchemeFactory implements x.a.a.k.b {
        public UpdateChatArgsTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateChatArgsTupleScheme();
        }
    }

    public enum UpdateChatArgsField implements x.a.a.f {
        REQUEST((short) 1, "request");

        public static final Map<String, UpdateChatArgsField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (UpdateChatArgsField field : EnumSet.allOf(UpdateChatArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UpdateChatArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class UpdateChatArgsStandardScheme
            extends x.a.a.k.c {

        public UpdateChatArgsStandardScheme() {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b == (byte) 0) {
                    break;
                } else if (schemeField.c != (short) 1 || b != (byte) 12) {
                    x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                } else {
                    // A fresh request object is created for each matching field, so a repeated
                    // field 1 replaces the earlier one.
                    struct.request = new UpdateChatRequest();
                    struct.request.read(iprot);
                }
                iprot.g();
            }
            iprot.u();
            // validate() runs only after the whole struct has been read, and only when request is
            // non-null, so a missing request passes.
            UpdateChatRequest updateChatRequest = struct.request;
            if (updateChatRequest != null) {
                updateChatRequest.validate();
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            UpdateChatArgs struct = (UpdateChatArgs) base;
            // If validate() throws, it does so before STRUCT_DESC is written.
            UpdateChatRequest updateChatRequest = struct.request;
            if (updateChatRequest != null) {
                updateChatRequest.validate();
            }
            oprot.O(UpdateChatArgs.STRUCT_DESC);
            if (struct.request != null) {
                oprot.z(UpdateChatArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class UpdateChatArgsStandardSchemeFactory implements x.a.a.k.b {
        public UpdateChatArgsStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new UpdateChatArgsStandardScheme();
        }
    }

    public UpdateChatArgs() {
    }

    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> map = SCHEME_FACTORIES;
        map.put(x.a.a.k.c.class, new UpdateChatArgsStandardSchemeFactory());
        map.put(x.a.a.k.d_2.class, new UpdateChatArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(UpdateChatArgsField.class);
        enumMap.put(UpdateChatArgsField.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, UpdateChatRequest.class)));
        // The map is read-only from here on and is also registered under this class in
        // x.a.a.i.b.d.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(UpdateChatArgs.class, metaDataMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // An unregistered protocol scheme class makes get return null, and the call then throws
        // NullPointerException.
        SCHEME_FACTORIES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEME_FACTORIES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("updateChat_args(", "request:");
        UpdateChatRequest updateChatRequest = this.request;
        if (updateChatRequest == null) {
            sb.append("null");
        } else {
            sb.append(updateChatRequest);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof UpdateChatArgs)) {
            return false;
        }
        UpdateChatArgs other = (UpdateChatArgs) that;
        // Two instances without a request are equal. Exactly one with a request makes them
        // unequal.
        boolean this_present_request = isSetRequest();
        boolean that_present_request = other.isSetRequest();
        if (this_present_request || that_present_request) {
            if (this_present_request && that_present_request) {
                // comparing two set requests is not supported
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 0 keeps hashCode consistent with equals for every pair of instances.
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        UpdateChatArgs typedOther = (UpdateChatArgs) other;
        int lastComparison;
        if (UpdateChatArgs.class.equals(typedOther.getClass())) {
            // An instance without a request sorts before one that has it.
            lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(typedOther.isSetRequest()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRequest()) {
                lastComparison = this.request.compareTo(typedOther.request);
                // comparing two set requests always fails
                throw null;
            }
            return 0;
        }
        lastComparison = UpdateChatArgs.class.getName().compareTo(UpdateChatArgs.class.getName());
        return lastComparison;
    }
}
