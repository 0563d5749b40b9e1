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
 * Result struct for updatePassword with two optional fields: success under field id 0 and the
 * error under field id 1 with the wire name "e". Each field's id, wire name and type code 12 must
 * agree across the descriptors, the Fields enum, both schemes and metaDataMap.
 */
public class UpdatePasswordResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final Map<Fields, x.a.a.i.b> metaDataMap;
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("updatePassword_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class a protocol reports from a(). If a protocol reports a class other
     * than the two registered keys, get returns null and read or write fails with
     * NullPointerException.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> schemes = new HashMap<>();
    public IdentityCredentialResponse success;
    public ErrorInfo error;

    public static class UpdatePasswordResultStandardScheme extends x.a.a.k.c {
        public UpdatePasswordResultStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            IdentityCredentialResponse success = updatePasswordResult.success;
            protocol.O(UpdatePasswordResult.STRUCT_DESC);
            // Only non-null fields are written. An empty result writes just the struct framing,
            // and a result holding both success and error writes both.
            if (updatePasswordResult.success != null) {
                protocol.z(UpdatePasswordResult.SUCCESS_FIELD_DESC);
                updatePasswordResult.success.write(protocol);
                protocol.A();
            }
            if (updatePasswordResult.error != null) {
                protocol.z(UpdatePasswordResult.ERROR_FIELD_DESC);
                updatePasswordResult.error.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            // Reading never clears fields, so a field absent from the input keeps its earlier
            // value. A repeated id replaces the value read before it.
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                byte type = field.b;
                // A field of type 0 ends the struct.
                if (type == 0) {
                    protocol.u();
                    IdentityCredentialResponse success = updatePasswordResult.success;
                    return;
                }
                short id = field.c;
                // Ids other than 0 and 1 are skipped instead of rejected, so input with extra
                // fields still reads.
                if (id != 0) {
                    if (id != 1) {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        // The new object is stored before it is filled, so if its read throws, the
                        // field holds a partly read value.
                        updatePasswordResult.error = errorInfo;
                        errorInfo.read(protocol);
                    } else {
                        x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                    }
                } else if (type == 12) {
                    IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                    updatePasswordResult.success = identityCredentialResponse;
                    identityCredentialResponse.read(protocol);
                } else {
                    x.a.a.j.j.a(protocol, type, Integer.MAX_VALUE);
                }
                protocol.g();
            }
        }
    }

    public static class UpdatePasswordResultStandardSchemeFactory implements x.a.a.k.b {
        public UpdatePasswordResultStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new UpdatePasswordResultStandardScheme();
        }
    }

    public static class UpdatePasswordResultTupleScheme extends x.a.a.k.d_2 {
        public UpdatePasswordResultTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // one bit per optional field that is present
            BitSet bitSet = new BitSet();
            if (updatePasswordResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (updatePasswordResult.isSetError()) {
                bitSet.set(1);
            }
            // The width 2 and the bit order must match Y(2) in the reader. A new field needs a
            // wider set and its own bit on both sides.
            tupleProtocol.Z(bitSet, 2);
            // Values follow in the same order in which the reader tests the bits.
            if (updatePasswordResult.isSetSuccess()) {
                updatePasswordResult.success.write(tupleProtocol);
            }
            if (updatePasswordResult.isSetError()) {
                updatePasswordResult.error.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            UpdatePasswordResult updatePasswordResult = (UpdatePasswordResult) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // Tuple data has no field ids or types, so only these bits say which values follow. A
            // clear bit leaves the field as it was.
            BitSet bitSet = tupleProtocol.Y(2);
            if (bitSet.get(0)) {
                IdentityCredentialResponse identityCredentialResponse = new IdentityCredentialResponse();
                updatePasswordResult.success = identityCredentialResponse;
                identityCredentialResponse.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                updatePasswordResult.error = errorInfo;
                errorInfo.read(tupleProtocol);
            }
        }
    }

    public static class UpdatePasswordResultTupleSchemeFactory implements x.a.a.k.b {
        public UpdatePasswordResultTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public x.a.a.k.a a() {
            return new UpdatePasswordResultTupleScheme();
        }
    }

    public enum Fields implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Keyed by wire name, so the error field is found under "e", not "error".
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
        // The static initializer fills this map when the class is initialized, which happens
        // before any instance can call read or write.
        Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> map = schemes;
        map.put(x.a.a.k.c.class, new UpdatePasswordResultStandardSchemeFactory());
        map.put(x.a.a.k.d_2.class, new UpdatePasswordResultTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        AbstractMap abstractMap = enumMap;
        abstractMap.put(Fields.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, IdentityCredentialResponse.class)));
        abstractMap.put(Fields.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        // Read-only view, also put into x.a.a.i.b.d under this class.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(UpdatePasswordResult.class, metaDataMap);
    }

    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        UpdatePasswordResult other = (UpdatePasswordResult) obj;
        if (!UpdatePasswordResult.class.equals(other.getClass())) {
            return UpdatePasswordResult.class.getName().compareTo(UpdatePasswordResult.class.getName());
        }
        // An unset field sorts before a set one because false compares lower than true.
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            // comparing two set values ends in an exception
            this.success.compareTo(other.success);
            throw null;
        }
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            this.error.compareTo(other.error);
            throw null;
        }
        // Two results with neither field set compare as 0.
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof UpdatePasswordResult)) {
            UpdatePasswordResult other = (UpdatePasswordResult) obj;
            boolean isSetSuccess = isSetSuccess();
            boolean otherIsSetSuccess = other.isSetSuccess();
            // An unset field matches only an unset field. If one side is set and the other is not,
            // the result is false.
            if (isSetSuccess || otherIsSetSuccess) {
                if (!isSetSuccess || !otherIsSetSuccess) {
                    return false;
                }
                // comparing two set values ends in an exception
                this.success.structEquals();
                throw null;
            }
            boolean isSetError = isSetError();
            boolean otherIsSetError = other.isSetError();
            if (isSetError || otherIsSetError) {
                if (!isSetError || !otherIsSetError) {
                    return false;
                }
                this.error.structEquals();
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override // x.a.a.c
    public void read(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().b(protocol, this);
    }

    @Override // java.lang.Object
    public String toString() {
        // Unset fields print as "null", and the labels use wire names. An empty result prints as
        // "updatePassword_result(success:null, e:null)".
        StringBuilder builder = d.b.a.a.a.p("updatePassword_result(", "success:");
        IdentityCredentialResponse identityCredentialResponse = this.success;
        if (identityCredentialResponse == null) {
            builder.append("null");
        } else {
            builder.append(identityCredentialResponse);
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

    @Override // x.a.a.c
    public void write(x.a.a.j.h protocol) {
        schemes.get(protocol.a()).a().a(protocol, this);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }
}
