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
 * Outcome of createRoom: success holds the Room and error the ErrorInfo. Both encoders treat them
 * as independent optional fields, so both, either or neither may be written and read back.
 */
public class CreateRoomResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("createRoom_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemeFactories = new HashMap();
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public ErrorInfo error;
    public Room success;

    public static class CreateRoomResultStandardScheme extends x.a.a.k.d_2 {
        public CreateRoomResultStandardScheme(SchemeAccessMarker access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            CreateRoomResult struct = (CreateRoomResult) base;
            x.a.a.j.m iprot2 = (x.a.a.j.m) iprot;
            // Bit 0 stands for success and bit 1 for error. This is the order in which the writer
            // below sets the bits and writes the values, so the two sides must change together.
            BitSet incoming = iprot2.Y(2);
            if (incoming.get(0)) {
                struct.success = new Room();
                struct.success.read(iprot2);
            }
            // A field whose bit is clear keeps its previous value, since nothing is reset to null
            // before reading.
            if (incoming.get(1)) {
                struct.error = new ErrorInfo();
                struct.error.read(iprot2);
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            CreateRoomResult struct = (CreateRoomResult) base;
            x.a.a.j.m oprot2 = (x.a.a.j.m) oprot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetError()) {
                optionals.set(1);
            }
            // The width 2 must equal the count read with Y(2).
            oprot2.Z(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot2);
            }
            if (struct.isSetError()) {
                struct.error.write(oprot2);
            }
        }
    }

    public static class CreateRoomResultStandardSchemeFactory implements x.a.a.k.b {
        public CreateRoomResultStandardSchemeFactory(SchemeAccessMarker access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new CreateRoomResultStandardScheme(null);
        }
    }

    /**
     * Field-by-field encoding. Each value carries its id and type code, and reading ends at a
     * header with type byte 0.
     */
    public static class CreateRoomResultTupleScheme extends x.a.a.k.c {
        public CreateRoomResultTupleScheme(SchemeAccessMarker access) {
        }

        @Override
        public void b(x.a.a.j.h iprot, x.a.a.c base) {
            CreateRoomResult struct = (CreateRoomResult) base;
            iprot.t();
            while (true) {
                x.a.a.j.c schemeField = iprot.f();
                byte b = schemeField.b;
                if (b != (byte) 0) {
                    switch (schemeField.c) {
                        case (short) 0:
                            // Id 0 with a type other than 12 is handled like an unknown id,
                            // leaving success as it was.
                            if (b == (byte) 12) {
                                struct.success = new Room();
                                struct.success.read(iprot);
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        case (short) 1:
                            if (b == (byte) 12) {
                                struct.error = new ErrorInfo();
                                struct.error.read(iprot);
                                break;
                            }
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                        default:
                            x.a.a.j.j.a(iprot, b, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.g();
                } else {
                    iprot.u();
                    return;
                }
            }
        }

        @Override
        public void a(x.a.a.j.h oprot, x.a.a.c base) {
            CreateRoomResult struct = (CreateRoomResult) base;
            oprot.O(CreateRoomResult.STRUCT_DESC);
            // Each field is written only when non-null, in id order 0 then 1.
            if (struct.success != null) {
                oprot.z(CreateRoomResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.A();
            }
            if (struct.error != null) {
                oprot.z(CreateRoomResult.E_FIELD_DESC);
                struct.error.write(oprot);
                oprot.A();
            }
            oprot.B();
            oprot.P();
        }
    }

    public static class CreateRoomResultTupleSchemeFactory implements x.a.a.k.b {
        public CreateRoomResultTupleSchemeFactory(SchemeAccessMarker access) {
        }

        @Override
        public x.a.a.k.a a() {
            return new CreateRoomResultTupleScheme(null);
        }
    }

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        /**
         * The wire name is "e", not "error". Because of this, byName.get("error") returns null,
         * and toString prints "e:".
         */
        E((short) 1, "e");

        public static final Map<String, Fields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    /**
     * Presence means non-null, with no separate flag, so assigning null clears the field for both
     * encoders.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    static {
        // Keys are the classes the protocol's a() returns. An unregistered key makes read or write
        // fail with NullPointerException.
        schemeFactories.put(x.a.a.k.c.class, new CreateRoomResultTupleSchemeFactory(null));
        schemeFactories.put(x.a.a.k.d_2.class, new CreateRoomResultStandardSchemeFactory(null));
        Map<Fields, x.a.a.i.b> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, Room.class)));
        // Unlike success, the error entry records only type code 12, not the ErrorInfo class.
        tmpMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(CreateRoomResult.class, metaDataMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("createRoom_result(");
        sb.append("success:");
        if (this.success == null) {
            sb.append("null");
        } else {
            sb.append(this.success);
        }
        sb.append(", ");
        sb.append("e:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // A fresh scheme object is made per call.
        schemeFactories.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        schemeFactories.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public int compareTo(Object other) {
        CreateRoomResult typedOther = (CreateRoomResult) other;
        if (!CreateRoomResult.class.equals(typedOther.getClass())) {
            return CreateRoomResult.class.getName().compareTo(CreateRoomResult.class.getName());
        }
        int _val = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(typedOther.isSetSuccess()));
        if (_val != 0) {
            return _val;
        }
        if (isSetSuccess()) {
            // field comparison is not available in this build
            this.success.compareTo(typedOther.success);
            throw null;
        }
        _val = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(typedOther.isSetError()));
        if (_val != 0) {
            return _val;
        }
        if (isSetError()) {
            this.error.compareTo(typedOther.error);
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof CreateRoomResult) {
            CreateRoomResult other = (CreateRoomResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            if (!(this_present_success || that_present_success)) {
                boolean this_present_error = isSetError();
                boolean that_present_error = other.isSetError();
                if (!this_present_error && !that_present_error) {
                    return true;
                }
                if (this_present_error && that_present_error) {
                    // field comparison is not available in this build
                    this.error.isSetFirstField();
                    throw null;
                }
            } else if (this_present_success && that_present_success) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
