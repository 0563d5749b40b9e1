package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a single struct-typed request field with id 1.
 */
public class InviteIntoChatArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("inviteIntoChat_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 1);
    /**
     * Filled by the last static block. Read and write fail with a NullPointerException for any
     * scheme key other than the two registered.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<Field2, x.a.a.i.b> metaDataMap;
    public InviteIntoChatRequest request;

    public enum Field2 implements x.a.a.f {
        REQUEST((short) 1, "request");
        
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme(SchemeAccess access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b != (byte) 0) {
                    // Field 1 is taken only with the type byte from REQUEST_FIELD_DESC. Anything
                    // else goes to x.a.a.j.j.a and leaves request as it was.
                    if (schemeField.c != (short) 1 || b != (byte) 12) {
                        x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                    } else {
                        // A fresh request is built for every occurrence, so a repeated field
                        // replaces the earlier one rather than merging with it.
                        struct.request = new InviteIntoChatRequest();
                        struct.request.read(iprot);
                    }
                    iprot.g();
                } else {
                    // A type byte of 0 ends the struct, and returning here ends the read.
                    iprot.u();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            oprot.O(InviteIntoChatArgs.STRUCT_DESC);
            // A null request is omitted from the output, so a reader sees the field as absent.
            if (struct.request != null) {
                oprot.z(InviteIntoChatArgs.REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(SchemeAccess access) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c base) {
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetRequest()) {
                optionals.set(0);
            }
            oprot.Z(optionals, 1);
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c base) {
            InviteIntoChatArgs struct = (InviteIntoChatArgs) base;
            x.a.a.j.m iprot = (x.a.a.j.m) prot;
            // Only bit 0 of a one-bit set is read. When it is clear, request keeps its previous
            // value.
            if (iprot.Y(1).get(0)) {
                struct.request = new InviteIntoChatRequest();
                struct.request.read(iprot);
            }
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(SchemeAccess access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new TupleScheme(null);
        }
    }

    static {
        Map<Field2, x.a.a.i.b> tmpMap = new EnumMap<>(Field2.class);
        tmpMap.put(Field2.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, InviteIntoChatRequest.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(InviteIntoChatArgs.class, metaDataMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InviteIntoChatArgs)) {
            return false;
        }
        InviteIntoChatArgs that = (InviteIntoChatArgs) obj;
        boolean this_present_request = isSetRequest();
        boolean that_present_request = that.isSetRequest();
        // Two absent requests are equal, and one present with one absent are not.
        if (!this_present_request && !that_present_request) {
            return true;
        }
        if (this_present_request && that_present_request) {
            // comparing two present requests is not supported
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant, so objects that equals calls equal always share a hash value.
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        InviteIntoChatArgs other = (InviteIntoChatArgs) obj;
        if (!InviteIntoChatArgs.class.equals(other.getClass())) {
            return InviteIntoChatArgs.class.getName().compareTo(InviteIntoChatArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            // ordering by two present requests is not supported; this always throws
            this.request.compareTo(other.request);
            throw null;
        }
        return 0;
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
    public String toString() {
        StringBuilder sb = new StringBuilder("inviteIntoChat_args(");
        sb.append("request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory(null));
    }
}
