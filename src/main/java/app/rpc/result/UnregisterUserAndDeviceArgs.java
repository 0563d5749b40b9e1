package app.rpc.result;

import app.shared.thrift.support.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class UnregisterUserAndDeviceArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("unregisterUserAndDevice_args");
    public static final Map<Fields, x.a.a.i.b> META_DATA;

    static {
        SCHEMES.put(x.a.a.k.c.class, new StandardSchemeFactory((CallRouteStub) null));
        SCHEMES.put(x.a.a.k.d_2.class, new TupleSchemeFactory((CallRouteStub) null));
        META_DATA = LogBuilder.buildMetaDataMap(Fields.class);
        x.a.a.i.b.d.put(UnregisterUserAndDeviceArgs.class, META_DATA);
    }

    public static class StandardSchemeFactory implements x.a.a.k.b {
        public StandardSchemeFactory(CallRouteStub marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new StandardScheme((CallRouteStub) null);
        }
    }

    public static class StandardScheme extends x.a.a.k.c {
        public StandardScheme(CallRouteStub marker) {
        }

        @Override
        public void b(x.a.a.j.h file, x.a.a.c object) {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            file.t();
            while (true) {
                x.a.a.j.c channel = file.f();
                byte b = channel.b;
                if (b == 0) {
                    break;
                }
                x.a.a.j.j.a(file, b, Integer.MAX_VALUE);
                file.g();
            }
            file.u();
        }

        @Override
        public void a(x.a.a.j.h file, x.a.a.c object) {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            x.a.a.j.l struct_desc = UnregisterUserAndDeviceArgs.STRUCT_DESC;
            LogBuilder.writeEmptyStruct(file, UnregisterUserAndDeviceArgs.STRUCT_DESC);
        }
    }

    public static class TupleSchemeFactory implements x.a.a.k.b {
        public TupleSchemeFactory(CallRouteStub marker) {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new TupleScheme((CallRouteStub) null);
        }
    }

    public static class TupleScheme extends x.a.a.k.d_2 {
        public TupleScheme(CallRouteStub marker) {
        }

        @Override
        public void b(x.a.a.j.h file, x.a.a.c object) {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            x.a.a.j.m tProtocol = (x.a.a.j.m) file;
        }

        @Override
        public void a(x.a.a.j.h file, x.a.a.c object) {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            x.a.a.j.m tProtocol = (x.a.a.j.m) file;
        }
    }

    public enum Fields implements x.a.a.f {
        ;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return 0;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, fields);
            }
        }
    }

    @Override
    public int compareTo(Object obj) {
        if (!UnregisterUserAndDeviceArgs.class.equals(((UnregisterUserAndDeviceArgs) obj).getClass())) {
            return UnregisterUserAndDeviceArgs.class.getName().compareTo(UnregisterUserAndDeviceArgs.class.getName());
        }
        return 0;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h tProtocol) {
        SCHEMES.get(tProtocol.a()).a().b(tProtocol, this);
    }

    @Override
    public String toString() {
        return "unregisterUserAndDevice_args()";
    }

    @Override // x.a.a.c
    public void write(x.a.a.j.h tProtocol) {
        SCHEMES.get(tProtocol.a()).a().a(tProtocol, this);
    }

    @Override
    public boolean equals(Object object) {
        if (object != null && (object instanceof UnregisterUserAndDeviceArgs)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }
}
