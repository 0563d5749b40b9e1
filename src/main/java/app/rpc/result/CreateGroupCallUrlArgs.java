package app.rpc.result;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument struct for createGroupCallUrl with one optional field, request, under field id 2 rather
 * than 1. That id must match REQUEST_FIELD_DESC, the Fields enum and the reader's check.
 */
public class CreateGroupCallUrlArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("createGroupCallUrl_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
    public CreateGroupCallUrlRequest request;

    public static class CreateGroupCallUrlArgsStandardScheme extends x.a.a.k.c {
        public CreateGroupCallUrlArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            CreateGroupCallUrlRequest request = createGroupCallUrlArgs.request;
            protocol.O(CreateGroupCallUrlArgs.STRUCT_DESC);
            // A null request is left out, so empty args write only the struct framing.
            if (createGroupCallUrlArgs.request != null) {
                protocol.z(CreateGroupCallUrlArgs.REQUEST_FIELD_DESC);
                createGroupCallUrlArgs.request.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            // Reading never clears request, so if it is absent from the input it keeps its earlier
            // value. A repeated id 2 replaces the earlier value.
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type == 0) {
                    protocol.u();
                    CreateGroupCallUrlRequest request = createGroupCallUrlArgs.request;
                    return;
                }
                // Every id except 2 is skipped, and so is id 2 with a type other than 12. The loop
                // ends at a field of type 0.
                if (field.c != 2) {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    CreateGroupCallUrlRequest request = new CreateGroupCallUrlRequest();
                    // Stored before it is filled, so if its read throws, request holds a partly
                    // read value.
                    createGroupCallUrlArgs.request = request;
                    request.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class CreateGroupCallUrlArgsStandardSchemeFactory implements x.a.a.k.b {
        public CreateGroupCallUrlArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new CreateGroupCallUrlArgsStandardScheme();
        }
    }

    public static class CreateGroupCallUrlArgsTupleScheme extends x.a.a.k.d_2 {
        public CreateGroupCallUrlArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // one bit per optional field that is present
            BitSet bitSet = new BitSet();
            if (createGroupCallUrlArgs.isSetRequest()) {
                bitSet.set(0);
            }
            // The width 1 must equal Y(1) in the reader, and bit 0 must stay tied to request on
            // both sides.
            tupleProtocol.Z(bitSet, 1);
            if (createGroupCallUrlArgs.isSetRequest()) {
                createGroupCallUrlArgs.request.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Only bit 0 decides whether a request follows, because no id or type is written in
            // tuple form.
            if (tupleProtocol.Y(1).get(0)) {
                CreateGroupCallUrlRequest request = new CreateGroupCallUrlRequest();
                createGroupCallUrlArgs.request = request;
                request.read(tupleProtocol);
            }
        }
    }

    public static class CreateGroupCallUrlArgsTupleSchemeFactory implements x.a.a.k.b {
        public CreateGroupCallUrlArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new CreateGroupCallUrlArgsTupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        REQUEST((short) 2, "request");
        
        /**
         * Keyed by wire name, so "request" finds REQUEST.
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    static {
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> map = schemes;
        map.put(x.a.a.k.c.class, new CreateGroupCallUrlArgsStandardSchemeFactory());
        map.put(x.a.a.k.d_2.class, new CreateGroupCallUrlArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        ((AbstractMap) enumMap).put(Fields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, CreateGroupCallUrlRequest.class)));
        // Read-only view, also put into x.a.a.i.b.d under this class.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(CreateGroupCallUrlArgs.class, metaDataMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        CreateGroupCallUrlArgs other = (CreateGroupCallUrlArgs) obj;
        if (!CreateGroupCallUrlArgs.class.equals(other.getClass())) {
            return CreateGroupCallUrlArgs.class.getName().compareTo(CreateGroupCallUrlArgs.class.getName());
        }
        // Args without a request sort before args with one.
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Two args that both lack a request compare as 0.
        if (!isSetRequest()) {
            return 0;
        }
        // comparing two set values ends in an exception
        this.request.compareTo(other.request);
        throw null;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CreateGroupCallUrlArgs)) {
            return false;
        }
        CreateGroupCallUrlArgs other = (CreateGroupCallUrlArgs) obj;
        boolean isSetRequest = isSetRequest();
        boolean otherIsSetRequest = other.isSetRequest();
        // A missing request matches only another missing request. If one side has it and the other
        // does not, the result is false.
        if (isSetRequest || otherIsSetRequest) {
            if (!isSetRequest || !otherIsSetRequest) {
                return false;
            }
            throw new RuntimeException("thrift compaction");
        }
        return true;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        // If the protocol reports a scheme class not registered in schemes, the lookup returns
        // null and this line throws NullPointerException.
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override // java.lang.Object
    public String toString() {
        // A missing request prints as "null", giving "createGroupCallUrl_args(request:null)".
        StringBuilder builder = d.b.a.a.a.p("createGroupCallUrl_args(", "request:");
        CreateGroupCallUrlRequest request = this.request;
        if (request == null) {
            builder.append("null");
        } else {
            builder.append(request);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }
}
