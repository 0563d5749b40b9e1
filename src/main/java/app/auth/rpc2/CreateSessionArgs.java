package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The argument struct for createSession. Its only field, request, uses field id 1, and that id is
 * repeated in the descriptor, in the standard reader's case and in the enum, so all of them must
 * change together.
 */
public class CreateSessionArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("createSession_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORY_MAP;
    public static final Map<CreateSessionArgsField, x.a.a.i.b> META_DATA;
    /**
     * Null means unset. Both serializers then write no request at all, and the readers leave this
     * field null.
     */
    public CreateQrSessionRequest request;

    public boolean isSetRequest() {
        return this.request != null;
    }

    public int compareTo(Object obj) {
        CreateSessionArgs createSessionArgs = (CreateSessionArgs) obj;
        if (!CreateSessionArgs.class.equals(createSessionArgs.getClass())) {
            return CreateSessionArgs.class.getName().compareTo(CreateSessionArgs.class.getName());
        }
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(createSessionArgs.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetRequest()) {
            this.request.compareTo(createSessionArgs.request);
            throw null;
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateSessionArgs)) {
            return false;
        }
        CreateSessionArgs createSessionArgs = (CreateSessionArgs) obj;
        boolean thisHasRequest = isSetRequest();
        boolean otherHasRequest = createSessionArgs.isSetRequest();
        if (thisHasRequest || otherHasRequest) {
            if (thisHasRequest && otherHasRequest) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    /**
     * Only fields present in the input are assigned, so reusing an instance keeps the earlier
     * request when none is sent.
     */
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEME_FACTORY_MAP.get(protocol.a())).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("createSession_args");
        stringBuilder.append("(");
        stringBuilder.append("request:");
        if (this.request == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.request);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public void write(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEME_FACTORY_MAP.get(protocol.a())).a().a(protocol, this);
    }

    public int hashCode() {
        return 0;
    }

    static {
        // Both scheme factories are registered here. read and write depend on finding the
        // protocol's key in this map.
        Map hashMap = new HashMap();
        SCHEME_FACTORY_MAP = hashMap;
        hashMap.put(x.a.a.k.c.class, new CreateSessionArgsStandardSchemeFactory());
        SCHEME_FACTORY_MAP.put(x.a.a.k.d_2.class, new CreateSessionArgsTupleSchemeFactory());
        Map enumMap = new EnumMap(CreateSessionArgsField.class);
        enumMap.put(CreateSessionArgsField.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, CreateQrSessionRequest.class)));
        META_DATA = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(CreateSessionArgs.class, META_DATA);
    }

    public static class CreateSessionArgsStandardSchemeFactory implements x.a.a.k.b {
        public CreateSessionArgsStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new CreateSessionArgsStandardScheme();
        }
    }

    public static class CreateSessionArgsStandardScheme extends x.a.a.k.c {
        public CreateSessionArgsStandardScheme() {
        }

        /**
         * Reads until a header with type byte 0. Any id other than 1, or id 1 with a type other
         * than 12, is skipped rather than rejected.
         */
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                if (field.b == (byte) 0) {
                    protocol.u();
                    return;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // A new request object is made for each occurrence, so if the field
                        // repeats, the last one wins.
                        createSessionArgs.request = new CreateQrSessionRequest();
                        createSessionArgs.request.read(protocol);
                        break;
                    default:
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            }
        }

        /**
         * With a null request, only the struct framing is written and the field is left out.
         */
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            protocol.O(CreateSessionArgs.STRUCT_DESC);
            if (createSessionArgs.request != null) {
                protocol.z(CreateSessionArgs.REQUEST_FIELD_DESC);
                createSessionArgs.request.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class CreateSessionArgsTupleSchemeFactory implements x.a.a.k.b {
        public CreateSessionArgsTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new CreateSessionArgsTupleScheme();
        }
    }

    public static class CreateSessionArgsTupleScheme extends x.a.a.k.d_2 {
        public CreateSessionArgsTupleScheme() {
        }

        /**
         * The tuple form writes a 1-bit presence mask, where bit 0 stands for request, and then
         * the request body if that bit is set. For example, a set request gives mask {0} plus its
         * body, while a null request gives the mask alone.
         */
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (createSessionArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tupleProtocol.Z(bitSet, 1);
            if (createSessionArgs.isSetRequest()) {
                createSessionArgs.request.write(tupleProtocol);
            }
        }

        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The width 1 must match the writer. A new field would need the width widened on both
            // sides.
            if (tupleProtocol.Y(1).get(0)) {
                createSessionArgs.request = new CreateQrSessionRequest();
                createSessionArgs.request.read(tupleProtocol);
            }
        }
    }

    /**
     * Ids and names must agree with REQUEST_FIELD_DESC and the standard reader. byName maps
     * "request" to this constant.
     */
    public enum CreateSessionArgsField implements x.a.a.f {
        REQUEST((short) 1, "request");

        public static final Map<String, CreateSessionArgsField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(CreateSessionArgsField.class).iterator();
            while (it.hasNext()) {
                CreateSessionArgsField createSessionArgsField = (CreateSessionArgsField) it.next();
                byName.put(createSessionArgsField.fieldName, createSessionArgsField);
            }
        }

        private CreateSessionArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }
}
