package app.rpc.result;

import common.text.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class JoinChatByCallUrlArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("joinChatByCallUrl_args");
    public static final x.a.a.j.c REQUEST_FIELD_DESC = new x.a.a.j.c("request", (byte) 12, (short) 2);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORIES = new HashMap();
    public static final Map<Fields, x.a.a.i.b> META_DATA_MAP;
    public JoinChatByCallUrlRequest request;


    public enum Fields implements x.a.a.f {
        REQUEST((short) 2, "request");
        
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short fieldId, String fieldName2) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName2;
        }
    }

    public static class JoinChatByCallUrlArgsStandardSchemeFactory implements x.a.a.k.b {
        public JoinChatByCallUrlArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new JoinChatByCallUrlArgsStandardScheme();
        }
    }

    public static class JoinChatByCallUrlArgsStandardScheme extends x.a.a.k.c {
        public JoinChatByCallUrlArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c structBase) {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            hVar.t();
            while (true) {
                x.a.a.j.c f = hVar.f();
                byte b = f.b;
                if (b == 0) {
                    hVar.u();
                    joinChatByCallUrlArgs.getClass();
                    return;
                } else if (f.c != 2) {
                    x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                } else if (b == 12) {
                    JoinChatByCallUrlRequest joinChatByCallUrlRequest = new JoinChatByCallUrlRequest();
                    joinChatByCallUrlArgs.request = joinChatByCallUrlRequest;
                    joinChatByCallUrlRequest.read(hVar);
                } else {
                    x.a.a.j.j.a(hVar, b, Integer.MAX_VALUE);
                }
                hVar.g();
            }
        }

        @Override // x.a.a.k.c
        public void a(x.a.a.j.h hVar, x.a.a.c structBase) {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            joinChatByCallUrlArgs.getClass();
            hVar.O(JoinChatByCallUrlArgs.STRUCT_DESC);
            if (joinChatByCallUrlArgs.request != null) {
                hVar.z(JoinChatByCallUrlArgs.REQUEST_FIELD_DESC);
                joinChatByCallUrlArgs.request.write(hVar);
                hVar.A();
            }
            hVar.B();
            hVar.P();
        }
    }

    public static class JoinChatByCallUrlArgsTupleSchemeFactory implements x.a.a.k.b {
        public JoinChatByCallUrlArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new JoinChatByCallUrlArgsTupleScheme();
        }
    }

    public static class JoinChatByCallUrlArgsTupleScheme extends x.a.a.k.d_2 {
        public JoinChatByCallUrlArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h hVar, x.a.a.c structBase) {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            if (((x.a.a.j.m) hVar).Y(1).get(0)) {
                JoinChatByCallUrlRequest joinChatByCallUrlRequest = new JoinChatByCallUrlRequest();
                joinChatByCallUrlArgs.request = joinChatByCallUrlRequest;
                joinChatByCallUrlRequest.read((x.a.a.j.m) hVar);
            }
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h hVar, x.a.a.c structBase) {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) structBase;
            x.a.a.j.m mVar = (x.a.a.j.m) hVar;
            BitSet bitSet = new BitSet();
            if (joinChatByCallUrlArgs.isSetRequest()) {
                bitSet.set(0);
            }
            mVar.Z(bitSet, 1);
            if (joinChatByCallUrlArgs.isSetRequest()) {
                joinChatByCallUrlArgs.request.write(mVar);
            }
        }
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().b(hVar, this);
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h hVar) {
        SCHEME_FACTORIES.get(hVar.a()).a().a(hVar, this);
    }

    public String toString() {
        StringBuilder sbP = LogBuilder.newBuilder("joinChatByCallUrl_args(", "request:");
        JoinChatByCallUrlRequest joinChatByCallUrlRequest = this.request;
        if (joinChatByCallUrlRequest == null) {
            sbP.append("null");
        } else {
            sbP.append(joinChatByCallUrlRequest);
        }
        sbP.append(")");
        return sbP.toString();
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    static {
        SCHEME_FACTORIES.put(x.a.a.k.c.class, new JoinChatByCallUrlArgsStandardSchemeFactory());
        SCHEME_FACTORIES.put(x.a.a.k.d_2.class, new JoinChatByCallUrlArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.REQUEST, new x.a.a.i.b("request", (byte) 3, new x.a.a.i.g((byte) 12, JoinChatByCallUrlRequest.class)));
        Map<Fields, x.a.a.i.b> mapUnmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = mapUnmodifiableMap;
        x.a.a.i.b.d.put(JoinChatByCallUrlArgs.class, mapUnmodifiableMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        JoinChatByCallUrlArgs joinChatByCallUrlArgs2 = (JoinChatByCallUrlArgs) obj;
        Class<JoinChatByCallUrlArgs> cls = JoinChatByCallUrlArgs.class;
        if (!cls.equals(joinChatByCallUrlArgs2.getClass())) {
            return cls.getName().compareTo(JoinChatByCallUrlArgs.class.getName());
        }
        int iCompareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(joinChatByCallUrlArgs2.isSetRequest()));
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        if (isSetRequest()) {
            // JoinChatByCallUrlRequest.compareTo never returns normally
            this.request.compareTo(joinChatByCallUrlArgs2.request);
            throw null;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof JoinChatByCallUrlArgs) {
            JoinChatByCallUrlArgs joinChatByCallUrlArgs = (JoinChatByCallUrlArgs) obj;
            boolean zIsSetRequest = isSetRequest();
            boolean zIsSetRequest2 = joinChatByCallUrlArgs.isSetRequest();
            if (!zIsSetRequest && !zIsSetRequest2) {
                return true;
            }
            if (zIsSetRequest && zIsSetRequest2) {
                this.request.getClass();
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    public int hashCode() {
        return 0;
    }
}
