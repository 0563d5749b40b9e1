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
 * Holds the outcome of the createQrCode call in two nullable fields: success under field id 0 and
 * error under field id 1. A null field counts as unset. Both serializers leave null fields out,
 * and both readers leave unsent fields untouched.
 */
public class CreateQrCodeResult implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("createQrCode_result");
    public static final x.a.a.j.c SUCCESS_FIELD_DESC = new x.a.a.j.c("success", (byte) 12, (short) 0);
    /**
     * The wire name is "e" even though the Java field is called error. Keep the name and id 1 as
     * they are so both ends still match.
     */
    public static final x.a.a.j.c ERROR_FIELD_DESC = new x.a.a.j.c("e", (byte) 12, (short) 1);
    /**
     * Holds one factory per scheme class, for the standard and the tuple scheme. read and write
     * pick the factory using the key the protocol supplies, so both classes must be registered
     * here before the first read or write.
     */
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEME_FACTORY_MAP;
    /**
     * This map is unmodifiable once the static block has run. The static block also registers it
     * in x.a.a.i.b.d under this class.
     */
    public static final Map<CreateQrCodeResultField, x.a.a.i.b> META_DATA;
    public CreateQrCodeResponse success;
    public PinCodeException error;

    /**
     * Being set means being non-null, and there is no separate flag. Assigning null unsets the
     * field for equality, ordering and both serializers.
     */
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public int compareTo(Object obj) {
        CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) obj;
        if (!CreateQrCodeResult.class.equals(createQrCodeResult.getClass())) {
            return CreateQrCodeResult.class.getName().compareTo(CreateQrCodeResult.class.getName());
        }
        int compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(createQrCodeResult.isSetSuccess()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSuccess()) {
            this.success.compareTo(createQrCodeResult.success);
            throw null;
        }
        compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(createQrCodeResult.isSetError()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetError()) {
            this.error.compareTo(createQrCodeResult.error);
            throw null;
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateQrCodeResult)) {
            return false;
        }
        CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) obj;
        boolean thisHasSuccess = isSetSuccess();
        boolean otherHasSuccess = createQrCodeResult.isSetSuccess();
        if (thisHasSuccess || otherHasSuccess) {
            if (thisHasSuccess && otherHasSuccess) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        boolean thisHasError = isSetError();
        boolean otherHasError = createQrCodeResult.isSetError();
        if (thisHasError || otherHasError) {
            if (thisHasError && otherHasError) {
                this.error.checkEquals();
                throw null;
            }
            return false;
        }
        return true;
    }

    /**
     * Decoding assigns only the fields present in the input. A field that is absent keeps whatever
     * value this object already had.
     */
    public void read(x.a.a.j.h protocol) {
        ((x.a.a.k.b) SCHEME_FACTORY_MAP.get(protocol.a())).a().b(protocol, this);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The struct name and "e" come from the wire names, not the Java field names.
        stringBuilder.append("createQrCode_result");
        stringBuilder.append("(");
        stringBuilder.append("success:");
        if (this.success == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.success);
        }
        stringBuilder.append(", ");
        stringBuilder.append("e:");
        if (this.error == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.error);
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
        Map hashMap = new HashMap();
        SCHEME_FACTORY_MAP = hashMap;
        hashMap.put(x.a.a.k.c.class, new CreateQrCodeResultStandardSchemeFactory());
        SCHEME_FACTORY_MAP.put(x.a.a.k.d_2.class, new CreateQrCodeResultTupleSchemeFactory());
        Map enumMap = new EnumMap(CreateQrCodeResultField.class);
        enumMap.put(CreateQrCodeResultField.SUCCESS, new x.a.a.i.b("success", (byte) 3, new x.a.a.i.g((byte) 12, CreateQrCodeResponse.class)));
        enumMap.put(CreateQrCodeResultField.E, new x.a.a.i.b("e", (byte) 3, new x.a.a.i.c((byte) 12)));
        META_DATA = Collections.unmodifiableMap(enumMap);
        x.a.a.i.b.d.put(CreateQrCodeResult.class, META_DATA);
    }

    public static class CreateQrCodeResultStandardSchemeFactory implements x.a.a.k.b {
        public CreateQrCodeResultStandardSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new CreateQrCodeResultStandardScheme();
        }
    }

    public static class CreateQrCodeResultStandardScheme extends x.a.a.k.c {
        public CreateQrCodeResultStandardScheme() {
        }

        /**
         * Fields may arrive in any order. The loop ends on a header whose type byte is 0. An
         * unknown id, or a known id with a type other than 12, is skipped instead of failing, so
         * data that carries extra fields can still be read.
         */
        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            protocol.t();
            while (true) {
                x.a.a.j.c field = protocol.f();
                if (field.b == (byte) 0) {
                    protocol.u();
                    return;
                }
                switch (field.c) {
                    case (short) 0:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        // A fresh instance is made for each occurrence. If field id 0 appears
                        // twice, the later one replaces the earlier one rather than merging with
                        // it.
                        createQrCodeResult.success = new CreateQrCodeResponse();
                        createQrCodeResult.success.read(protocol);
                        break;
                    case (short) 1:
                        if (field.b != (byte) 12) {
                            x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                            break;
                        }
                        createQrCodeResult.error = new PinCodeException();
                        createQrCodeResult.error.read(protocol);
                        break;
                    default:
                        x.a.a.j.j.a(protocol, field.b, Integer.MAX_VALUE);
                        break;
                }
                protocol.g();
            }
        }

        /**
         * Fields are written in id order, success and then error. When both are null, the struct
         * is written with no fields at all.
         */
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            protocol.O(CreateQrCodeResult.STRUCT_DESC);
            if (createQrCodeResult.success != null) {
                protocol.z(CreateQrCodeResult.SUCCESS_FIELD_DESC);
                createQrCodeResult.success.write(protocol);
                protocol.A();
            }
            if (createQrCodeResult.error != null) {
                protocol.z(CreateQrCodeResult.ERROR_FIELD_DESC);
                createQrCodeResult.error.write(protocol);
                protocol.A();
            }
            protocol.B();
            protocol.P();
        }
    }

    public static class CreateQrCodeResultTupleSchemeFactory implements x.a.a.k.b {
        public CreateQrCodeResultTupleSchemeFactory() {
        }

        public x.a.a.k.a a() {
            return new CreateQrCodeResultTupleScheme();
        }
    }

    public static class CreateQrCodeResultTupleScheme extends x.a.a.k.d_2 {
        public CreateQrCodeResultTupleScheme() {
        }

        /**
         * The tuple form has no per-field headers. It writes a 2-bit presence mask (bit 0 success,
         * bit 1 error), then the set values in bit order. For example, with only error set the
         * mask holds bit 1 alone and only the error body follows.
         */
        public void a(x.a.a.j.h protocol, x.a.a.c base) {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            BitSet bitSet = new BitSet();
            if (createQrCodeResult.isSetSuccess()) {
                bitSet.set(0);
            }
            if (createQrCodeResult.isSetError()) {
                bitSet.set(1);
            }
            tupleProtocol.Z(bitSet, 2);
            if (createQrCodeResult.isSetSuccess()) {
                createQrCodeResult.success.write(tupleProtocol);
            }
            if (createQrCodeResult.isSetError()) {
                createQrCodeResult.error.write(tupleProtocol);
            }
        }

        public void b(x.a.a.j.h protocol, x.a.a.c base) {
            CreateQrCodeResult createQrCodeResult = (CreateQrCodeResult) base;
            x.a.a.j.m tupleProtocol = (x.a.a.j.m) protocol;
            // The width must equal the writer's 2. Values come in bit order, so success has to be
            // read before error.
            BitSet bitSet = tupleProtocol.Y(2);
            if (bitSet.get(0)) {
                createQrCodeResult.success = new CreateQrCodeResponse();
                createQrCodeResult.success.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                createQrCodeResult.error = new PinCodeException();
                createQrCodeResult.error.read(tupleProtocol);
            }
        }
    }

    /**
     * These ids must stay equal to the descriptors above and to the cases in the standard reader's
     * switch.
     */
    public enum CreateQrCodeResultField implements x.a.a.f {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled once in the static block below. A duplicate fieldName would overwrite the earlier
         * entry.
         */
        public static final Map<String, CreateQrCodeResultField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(CreateQrCodeResultField.class).iterator();
            while (it.hasNext()) {
                CreateQrCodeResultField createQrCodeResultField = (CreateQrCodeResultField) it.next();
                byName.put(createQrCodeResultField.fieldName, createQrCodeResultField);
            }
        }

        private CreateQrCodeResultField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }
}
