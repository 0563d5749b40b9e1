package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Result wrapper for getGroupCallUrlInfo: success holds the returned value and error holds the
 * declared failure. Nothing keeps them exclusive, and both writers emit each field that is
 * non-null.
 */
public class GetGroupCallUrlInfoResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("getGroupCallUrlInfo_result");
    /**
     * Both fields are nested structs with type byte 12, at ids 0 and 1. The reader accepts them
     * only with that type byte.
     */
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    /**
     * On the wire, in metadata and in toString this field is named "e", while the Java field is
     * error.
     */
    public static final x.a.a.j.c E_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Only the two scheme classes registered below are keys. A protocol reporting any other scheme
     * gets null here, and read or write throws NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap<>();
    public static final Map<GetGroupCallUrlInfoResultField, x.a.a.i.b> metaDataMap;
    public ErrorInfo error;
    public GroupCallUrlInfo success;

    static {
        SCHEMES.put(x.a.a.k.c.class, new GetGroupCallUrlInfoResultStandardSchemeFactory());
        SCHEMES.put(x.a.a.k.d_2.class, new GetGroupCallUrlInfoResultTupleSchemeFactory());
        Map<GetGroupCallUrlInfoResultField, x.a.a.i.b> enumMap = new EnumMap<>(GetGroupCallUrlInfoResultField.class);
        enumMap.put(GetGroupCallUrlInfoResultField.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, GroupCallUrlInfo.class)));
        enumMap.put(GetGroupCallUrlInfoResultField.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(GetGroupCallUrlInfoResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) obj;
        if (!GetGroupCallUrlInfoResult.class.equals(getGroupCallUrlInfoResult.getClass())) {
            return GetGroupCallUrlInfoResult.class.getName().compareTo(GetGroupCallUrlInfoResult.class.getName());
        }
        // Unset sorts before set, as false compares below true. Success is checked first, and
        // error only when success agrees.
        int successComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(getGroupCallUrlInfoResult.isSetSuccess()));
        if (successComparison == 0) {
            // comparing two set values always fails
            if (isSetSuccess()) {
                this.success.compareTo(getGroupCallUrlInfoResult.success);
                throw null;
            }
            compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(getGroupCallUrlInfoResult.isSetError()));
            if (compareTo == 0) {
                if (isSetError()) {
                    this.error.compareTo(getGroupCallUrlInfoResult.error);
                    throw null;
                }
                compareTo = 0;
            }
        } else {
            compareTo = successComparison;
        }
        return compareTo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetGroupCallUrlInfoResult)) {
            return false;
        }
        GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) obj;
        boolean isSetSuccess = isSetSuccess();
        boolean otherIsSetSuccess = getGroupCallUrlInfoResult.isSetSuccess();
        // Both fields unset on both sides is the only case that returns true without touching a
        // nested struct.
        if (!isSetSuccess && !otherIsSetSuccess) {
            boolean isSetError = isSetError();
            boolean otherIsSetError = getGroupCallUrlInfoResult.isSetError();
            if (!isSetError && !otherIsSetError) {
                return true;
            }
            // comparing two set values always fails
            if (isSetError && otherIsSetError) {
                this.error.isSetFirstField();
                throw null;
            }
            return false;
        }
        if (isSetSuccess && otherIsSetSuccess) {
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().b(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("getGroupCallUrlInfo_result(").append("success:");
        GroupCallUrlInfo groupCallUrlInfo = this.success;
        if (groupCallUrlInfo == null) {
            builder.append("null");
        } else {
            builder.append(groupCallUrlInfo);
        }
        builder.append(", ");
        builder.append("e:");
        ErrorInfo errorInfo = this.error;
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(x.a.a.j.h protocol) {
        SCHEMES.get(protocol.a()).a().a(protocol, this);
    }

    public static class GetGroupCallUrlInfoResultStandardScheme extends x.a.a.k.c {
        public GetGroupCallUrlInfoResultStandardScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            protocol.O(GetGroupCallUrlInfoResult.STRUCT_DESC);
            if (getGroupCallUrlInfoResult.success != null) {
                protocol.z(GetGroupCallUrlInfoResult.SUCCESS_FIELD_DESC);
                getGroupCallUrlInfoResult.success.write(protocol);
                protocol.A();
            }
            if (getGroupCallUrlInfoResult.error != null) {
                protocol.z(GetGroupCallUrlInfoResult.E_FIELD_DESC);
                getGroupCallUrlInfoResult.error.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            protocol.t();
            while (true) {
                x.a.a.j.c f = protocol.f();
                byte b = f.b;
                // A field header with type byte 0 ends the struct. Fields may arrive in any order,
                // and a repeated id replaces the earlier struct with a fresh one.
                if (b == 0) {
                    protocol.u();
                    return;
                }
                short s = f.c;
                // Ids other than 0 and 1, or either id with a type byte other than 12, go to the
                // skip call and leave both fields unchanged.
                if (s != 0) {
                    if (s != 1) {
                        x.a.a.j.j.a(protocol, b, Integer.MAX_VALUE);
                    } else if (b != 12) {
                        x.a.a.j.j.a(protocol, b, Integer.MAX_VALUE);
                    } else {
                        // The new object is assigned before it is read, so if its read throws,
                        // error keeps a partly filled ErrorInfo.
                        ErrorInfo errorInfo = new ErrorInfo();
                        getGroupCallUrlInfoResult.error = errorInfo;
                        errorInfo.read(protocol);
                    }
                } else if (b != 12) {
                    x.a.a.j.j.a(protocol, b, Integer.MAX_VALUE);
                } else {
                    // Assigned before reading for the same reason: a failed read leaves a partly
                    // filled GroupCallUrlInfo in success.
                    GroupCallUrlInfo groupCallUrlInfo = new GroupCallUrlInfo();
                    getGroupCallUrlInfoResult.success = groupCallUrlInfo;
                    groupCallUrlInfo.read(protocol);
                }
                protocol.g();
            }
        }
    }

    public static class GetGroupCallUrlInfoResultStandardSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlInfoResultStandardSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetGroupCallUrlInfoResultStandardScheme();
        }
    }

    public static class GetGroupCallUrlInfoResultTupleScheme extends x.a.a.k.d_2 {
        public GetGroupCallUrlInfoResultTupleScheme() {
        }

        @Override
        public void a(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Bit 0 flags success and bit 1 flags error. Each flagged struct follows in bit order,
            // with no field ids. For example, an error-only result writes only bit 1 set, then the
            // error struct.
            BitSet bitSet = new BitSet();
            if (getGroupCallUrlInfoResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (getGroupCallUrlInfoResult.isSetError()) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (getGroupCallUrlInfoResult.isSetSuccess()) {
                getGroupCallUrlInfoResult.success.write(tupleProtocol);
            }
            if (getGroupCallUrlInfoResult.isSetError()) {
                getGroupCallUrlInfoResult.error.write(tupleProtocol);
            }
        }

        @Override
        public void b(x.a.a.j.h protocol, x.a.a.c struct) {
            GetGroupCallUrlInfoResult getGroupCallUrlInfoResult = (GetGroupCallUrlInfoResult) struct;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Must consume the same two bits and the same order as the writer; any other order
            // leaves the stream out of step.
            BitSet bitSet = tupleProtocol.Y(2);
            if (bitSet.get(0)) {
                GroupCallUrlInfo groupCallUrlInfo = new GroupCallUrlInfo();
                getGroupCallUrlInfoResult.success = groupCallUrlInfo;
                groupCallUrlInfo.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                getGroupCallUrlInfoResult.error = errorInfo;
                errorInfo.read(tupleProtocol);
            }
        }
    }

    public static class GetGroupCallUrlInfoResultTupleSchemeFactory implements x.a.a.k.b {
        public GetGroupCallUrlInfoResultTupleSchemeFactory() {
        }

        @Override
        public x.a.a.k.a a() {
            return new GetGroupCallUrlInfoResultTupleScheme();
        }
    }

    public enum GetGroupCallUrlInfoResultField implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Keys are the wire names, so the error field is found under "e", not "error".
         */
        public static final Map<String, GetGroupCallUrlInfoResultField> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (GetGroupCallUrlInfoResultField getGroupCallUrlInfoResultField : EnumSet.allOf(GetGroupCallUrlInfoResultField.class)) {
                BY_NAME.put(getGroupCallUrlInfoResultField.fieldName, getGroupCallUrlInfoResultField);
            }
        }

        private GetGroupCallUrlInfoResultField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }
}
