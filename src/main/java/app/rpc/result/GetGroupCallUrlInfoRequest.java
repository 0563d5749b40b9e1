package app.rpc.result;

import common.support.text.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class GetGroupCallUrlInfoRequest implements x.a.a.c, Serializable, Cloneable, Comparable<GetGroupCallUrlInfoRequest> {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("GetGroupCallUrlInfoRequest");
    public static final x.a.a.j.c URL_ID_FIELD_DESC = new x.a.a.j.c("urlId", (byte) 11, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
    public static final Map<_Fields, x.a.a.i.b> metaDataMap;
    /**
     * Null means absent. Both writers then skip field 1, and the readers leave it null.
     */
    public String urlId;

    public enum _Fields implements x.a.a.f {
        URL_ID((short) 1, "urlId");

        public static final Map<String, _Fields> byName = new HashMap<>();
        public final String _fieldName;
        public final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field._fieldName, field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        // Any call throws. Since hashCode is always 0, instances must not be compared with each
        // other, including as keys in the same hash collection.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        // An unregistered protocol key gives null from schemes and a NullPointerException.
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("GetGroupCallUrlInfoRequest(", "urlId:");
        String str = this.urlId;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    public static class GetGroupCallUrlInfoRequestStandardSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlInfoRequestStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetGroupCallUrlInfoRequestStandardScheme();
        }
    }

    static {
        schemes.put(x.a.a.k.c.class, new GetGroupCallUrlInfoRequestStandardSchemeFactory());
        schemes.put(x.a.a.k.d_2.class, new GetGroupCallUrlInfoRequestTupleSchemeFactory());
        EnumMap<_Fields, x.a.a.i.b> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.URL_ID, new x.a.a.i.b("urlId", (byte) 3, new x.a.a.i.c((byte) 11)));
        // The map is unmodifiable, so any put throws UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetGroupCallUrlInfoRequest.class, metaDataMap);
    }

    public static class GetGroupCallUrlInfoRequestStandardScheme extends x.a.a.k.c {
        public GetGroupCallUrlInfoRequestStandardScheme() {
        }

        @Override // x.a.a.k.c
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                if (type != 0) {
                    // Any other id, or id 1 with a type byte other than 11, is skipped, and urlId
                    // stays as it was.
                    if (field.c != 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 11) {
                        getGroupCallUrlInfoRequest.urlId = protocol.s();
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.g();
                } else {
                    protocol.u();
                    getGroupCallUrlInfoRequest.getClass();
                    return;
                }
            }
        }

        @Override // x.a.a.k.c
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            getGroupCallUrlInfoRequest.getClass();
            x.a.a.j.l structDesc = GetGroupCallUrlInfoRequest.STRUCT_DESC;
            protocol.O(GetGroupCallUrlInfoRequest.STRUCT_DESC);
            if (getGroupCallUrlInfoRequest.urlId != null) {
                protocol.z(GetGroupCallUrlInfoRequest.URL_ID_FIELD_DESC);
                protocol.N(getGroupCallUrlInfoRequest.urlId);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class GetGroupCallUrlInfoRequestTupleScheme extends x.a.a.k.d_2 {
        public GetGroupCallUrlInfoRequestTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (getGroupCallUrlInfoRequest.urlId != null) {
                bitSet.set(0);
            }
            // The single presence bit precedes the value, and the reader consumes them in the same
            // order.
            tupleProtocol.Z(bitSet, 1);
            if (getGroupCallUrlInfoRequest.urlId != null) {
                tupleProtocol.N(getGroupCallUrlInfoRequest.urlId);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoRequest getGroupCallUrlInfoRequest = (GetGroupCallUrlInfoRequest) struct;
            // The cast is needed only for Y; the value is read through the same protocol object. A
            // clear bit leaves urlId unchanged, so a reused instance keeps its old value.
            if (((x.a.a.j.m) protocol).Y(1).get(0)) {
                getGroupCallUrlInfoRequest.urlId = protocol.s();
            }
        }
    }

    public static class GetGroupCallUrlInfoRequestTupleSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlInfoRequestTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new GetGroupCallUrlInfoRequestTupleScheme();
        }
    }

    public GetGroupCallUrlInfoRequest() {
    }

    /**
     * this() runs first. A null str gives an instance that writes no fields.
     */
    public GetGroupCallUrlInfoRequest(String str) {
        this();
        this.urlId = str;
    }

    public int hashCode() {
        return 0;
    }
}
