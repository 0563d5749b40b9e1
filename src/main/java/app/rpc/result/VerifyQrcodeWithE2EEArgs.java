package app.rpc.result;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Argument struct for verifyQrcodeWithE2EE with six optional fields, ids 2 to 7. A null field
 * means unset throughout.
 */
public class VerifyQrcodeWithE2EEArgs implements x.a.a.c, Serializable, Cloneable, Comparable {
    public static final x.a.a.j.l STRUCT_DESC = new x.a.a.j.l("verifyQrcodeWithE2EE_args");
    /**
     * Descriptors are declared in name order, but the schemes, the field enum, equals and
     * compareTo all use id order: verifier, pinCode, errorCode, publicKey, encryptedKeyChain,
     * hashKeyChain.
     */
    public static final x.a.a.j.c ENCRYPTED_KEY_CHAIN_FIELD_DESC = new x.a.a.j.c("encryptedKeyChain", (byte) 11, (short) 6);
    public static final x.a.a.j.c ERROR_CODE_FIELD_DESC = new x.a.a.j.c("errorCode", (byte) 8, (short) 4);
    public static final x.a.a.j.c HASH_KEY_CHAIN_FIELD_DESC = new x.a.a.j.c("hashKeyChain", (byte) 11, (short) 7);
    public static final x.a.a.j.c PIN_CODE_FIELD_DESC = new x.a.a.j.c("pinCode", (byte) 11, (short) 3);
    /**
     * Type 12 is Thrift's struct type. The public key is a nested struct that E2EEPublicKey writes
     * and reads itself.
     */
    public static final x.a.a.j.c PUBLIC_KEY_FIELD_DESC = new x.a.a.j.c("publicKey", (byte) 12, (short) 5);
    public static final Map<Class<? extends x.a.a.k.a>, x.a.a.k.b> SCHEMES = new HashMap();
    public static final x.a.a.j.c VERIFIER_FIELD_DESC = new x.a.a.j.c("verifier", (byte) 11, (short) 2);
    public static final Map<VerifyQrcodeWithE2EEArgsField, x.a.a.i.b> metaDataMap;
    public ByteBuffer encryptedKeyChain;
    public ErrorCode errorCode;
    public ByteBuffer hashKeyChain;
    public String pinCode;
    public E2EEPublicKey publicKey;
    public String verifier;

    /**
     * Bit i marks the i-th field in id order: 0 verifier, 1 pinCode, 2 errorCode, 3 publicKey, 4
     * encryptedKeyChain, 5 hashKeyChain. Only the set values follow, with no ids or types.
     */
    public static class VerifyQrcodeWithE2EEArgsTupleScheme extends x.a.a.k.d_2 {
        public VerifyQrcodeWithE2EEArgsTupleScheme(ConstructorMarkerB checker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            x.a.a.j.m oprot = (x.a.a.j.m) prot;
            // presence bits for the fields are written before the values
            BitSet optionals = new BitSet();
            if (args.isSetVerifier()) {
                optionals.set(0);
            }
            if (args.isSetPinCode()) {
                optionals.set(1);
            }
            if (args.isSetErrorCode()) {
                optionals.set(2);
            }
            if (args.isSetPublicKey()) {
                optionals.set(3);
            }
            if (args.isSetEncryptedKeyChain()) {
                optionals.set(4);
            }
            if (args.isSetHashKeyChain()) {
                optionals.set(5);
            }
            // The width 6 is the count of presence bits and must match the reader's. A seventh
            // field needs both widths and both bit sequences updated.
            oprot.Z(optionals, 6);
            if (args.isSetVerifier()) {
                oprot.N(args.verifier);
            }
            if (args.isSetPinCode()) {
                oprot.N(args.pinCode);
            }
            if (args.isSetErrorCode()) {
                oprot.D(args.errorCode.value);
            }
            if (args.isSetPublicKey()) {
                // Written between errorCode and encryptedKeyChain. The reader expects the key in
                // exactly this slot.
                args.publicKey.write(oprot);
            }
            if (args.isSetEncryptedKeyChain()) {
                oprot.v(args.encryptedKeyChain);
            }
            if (args.isSetHashKeyChain()) {
                oprot.v(args.hashKeyChain);
            }
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            // Reads must follow the writer's bit order. Nothing marks where one value ends and the
            // next starts, so a skipped or swapped step shifts every later value.
            BitSet incoming = ((x.a.a.j.m) prot).Y(6);
            if (incoming.get(0)) {
                args.verifier = prot.s();
            }
            if (incoming.get(1)) {
                args.pinCode = prot.s();
            }
            if (incoming.get(2)) {
                args.errorCode = ErrorCode.findByValue(prot.i());
            }
            if (incoming.get(3)) {
                // A fresh E2EEPublicKey is made on each read, so no key object is shared with an
                // earlier value of the field.
                args.publicKey = new E2EEPublicKey();
                args.publicKey.read(prot);
            }
            if (incoming.get(4)) {
                args.encryptedKeyChain = prot.b();
            }
            if (incoming.get(5)) {
                args.hashKeyChain = prot.b();
            }
        }
    }

    public static class VerifyQrcodeWithE2EEArgsTupleSchemeFactory implements x.a.a.k.b {
        public VerifyQrcodeWithE2EEArgsTupleSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new VerifyQrcodeWithE2EEArgsTupleScheme(null);
        }
    }

    /**
     * Writes non-null fields, each with its descriptor, in id order. The reader below matches
     * fields by id, not by position.
     */
    public static class VerifyQrcodeWithE2EEArgsStandardScheme extends x.a.a.k.c {
        public VerifyQrcodeWithE2EEArgsStandardScheme(ConstructorMarkerB checker) {
        }

        @Override
        public void a(x.a.a.j.h prot, x.a.a.c struct) {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            prot.O(VerifyQrcodeWithE2EEArgs.STRUCT_DESC);
            if (args.verifier != null) {
                prot.z(VerifyQrcodeWithE2EEArgs.VERIFIER_FIELD_DESC);
                prot.N(args.verifier);
                prot.A();
            }
            if (args.pinCode != null) {
                prot.z(VerifyQrcodeWithE2EEArgs.PIN_CODE_FIELD_DESC);
                prot.N(args.pinCode);
                prot.A();
            }
            if (args.errorCode != null) {
                prot.z(VerifyQrcodeWithE2EEArgs.ERROR_CODE_FIELD_DESC);
                prot.D(args.errorCode.value);
                prot.A();
            }
            if (args.publicKey != null) {
                prot.z(VerifyQrcodeWithE2EEArgs.PUBLIC_KEY_FIELD_DESC);
                args.publicKey.write(prot);
                prot.A();
            }
            if (args.encryptedKeyChain != null) {
                prot.z(VerifyQrcodeWithE2EEArgs.ENCRYPTED_KEY_CHAIN_FIELD_DESC);
                prot.v(args.encryptedKeyChain);
                prot.A();
            }
            if (args.hashKeyChain != null) {
                prot.z(VerifyQrcodeWithE2EEArgs.HASH_KEY_CHAIN_FIELD_DESC);
                prot.v(args.hashKeyChain);
                prot.A();
            }
            prot.B();
            prot.P();
        }

        @Override
        public void b(x.a.a.j.h prot, x.a.a.c struct) {
            VerifyQrcodeWithE2EEArgs args = (VerifyQrcodeWithE2EEArgs) struct;
            prot.t();
            while (true) {
                x.a.a.j.c schemeField = prot.f();
                // Type 0 is the stop marker that ends the field list.
                if (schemeField.b == (byte) 0) {
                    break;
                }
                switch (schemeField.c) {
                    case (short) 2:
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.verifier = prot.s();
                            break;
                        }
                    case (short) 3:
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.pinCode = prot.s();
                            break;
                        }
                    case (short) 4:
                        if (schemeField.b != (byte) 8) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.errorCode = ErrorCode.findByValue(prot.i());
                            break;
                        }
                    case (short) 5:
                        // publicKey is read only when its wire type is 12. Any other type at id 5
                        // goes to the same call as unknown ids, and the field stays unset.
                        if (schemeField.b != (byte) 12) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.publicKey = new E2EEPublicKey();
                            args.publicKey.read(prot);
                            break;
                        }
                    case (short) 6:
                        // Ids 6 and 7 share type 11 with the string fields, so only the id tells
                        // binary from string here.
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.encryptedKeyChain = prot.b();
                            break;
                        }
                    case (short) 7:
                        if (schemeField.b != (byte) 11) {
                            x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                            break;
                        } else {
                            args.hashKeyChain = prot.b();
                            break;
                        }
                    default:
                        x.a.a.j.j.a(prot, schemeField.b, Integer.MAX_VALUE);
                        break;
                }
                prot.g();
            }
            prot.u();
        }
    }

    public static class VerifyQrcodeWithE2EEArgsStandardSchemeFactory implements x.a.a.k.b {
        public VerifyQrcodeWithE2EEArgsStandardSchemeFactory(ConstructorMarkerB checker) {
        }

        @Override
        public x.a.a.k.a a() {
            return new VerifyQrcodeWithE2EEArgsStandardScheme(null);
        }
    }

    /**
     * byName is filled once when the enum initialises, keyed by fieldName. The ids must match the
     * descriptors and the reader's case labels.
     */
    public enum VerifyQrcodeWithE2EEArgsField implements x.a.a.f {
        VERIFIER((short) 2, "verifier"),
        PIN_CODE((short) 3, "pinCode"),
        ERROR_CODE((short) 4, "errorCode"),
        PUBLIC_KEY((short) 5, "publicKey"),
        ENCRYPTED_KEY_CHAIN((short) 6, "encryptedKeyChain"),
        HASH_KEY_CHAIN((short) 7, "hashKeyChain");
        
        public static final Map<String, VerifyQrcodeWithE2EEArgsField> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(VerifyQrcodeWithE2EEArgsField.class).iterator();
            while (iterator.hasNext()) {
                VerifyQrcodeWithE2EEArgsField field = (VerifyQrcodeWithE2EEArgsField) iterator.next();
                byName.put(field.fieldName, field);
            }
        }

        private VerifyQrcodeWithE2EEArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }
    }

    public boolean isSetVerifier() {
        return this.verifier != null;
    }

    public boolean isSetPinCode() {
        return this.pinCode != null;
    }

    public boolean isSetErrorCode() {
        return this.errorCode != null;
    }

    public boolean isSetPublicKey() {
        return this.publicKey != null;
    }

    public boolean isSetEncryptedKeyChain() {
        return this.encryptedKeyChain != null;
    }

    public boolean isSetHashKeyChain() {
        return this.hashKeyChain != null;
    }

    /**
     * Compares field by field in id order, and unset sorts before set. For example, if only this
     * instance has verifier set, the result is 1 before any later field is examined.
     */
    @Override
    public int compareTo(Object o) {
        VerifyQrcodeWithE2EEArgs other = (VerifyQrcodeWithE2EEArgs) o;
        if (!VerifyQrcodeWithE2EEArgs.class.equals(other.getClass())) {
            return VerifyQrcodeWithE2EEArgs.class.getName().compareTo(VerifyQrcodeWithE2EEArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetVerifier()).compareTo(Boolean.valueOf(other.isSetVerifier()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVerifier()) {
            lastComparison = this.verifier.compareTo(other.verifier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPinCode()).compareTo(Boolean.valueOf(other.isSetPinCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPinCode()) {
            lastComparison = this.pinCode.compareTo(other.pinCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetErrorCode()).compareTo(Boolean.valueOf(other.isSetErrorCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetErrorCode()) {
            lastComparison = ((Comparable) this.errorCode).compareTo(other.errorCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPublicKey()).compareTo(Boolean.valueOf(other.isSetPublicKey()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublicKey()) {
            // comparing set public keys ends in a NullPointerException
            this.publicKey.compareTo(other.publicKey);
            throw null;
        }
        lastComparison = Boolean.valueOf(isSetEncryptedKeyChain()).compareTo(Boolean.valueOf(other.isSetEncryptedKeyChain()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEncryptedKeyChain()) {
            // ByteBuffer comparison covers only the bytes between position and limit and compares
            // them as signed values. Moving a buffer's position therefore changes the ordering.
            lastComparison = this.encryptedKeyChain.compareTo(other.encryptedKeyChain);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHashKeyChain()).compareTo(Boolean.valueOf(other.isSetHashKeyChain()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHashKeyChain()) {
            lastComparison = this.hashKeyChain.compareTo(other.hashKeyChain);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(x.a.a.j.h iprot) {
        // The scheme is chosen from SCHEMES by the protocol's key. A key with no entry gets null,
        // and the chained call throws NullPointerException.
        SCHEMES.get(iprot.a()).a().b(iprot, this);
    }

    @Override
    public void write(x.a.a.j.h oprot) {
        SCHEMES.get(oprot.a()).a().a(oprot, this);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (!(object instanceof VerifyQrcodeWithE2EEArgs)) {
            return false;
        }
        VerifyQrcodeWithE2EEArgs that = (VerifyQrcodeWithE2EEArgs) object;
        boolean this_present_verifier = isSetVerifier();
        boolean that_present_verifier = that.isSetVerifier();
        if ((this_present_verifier || that_present_verifier) && (!this_present_verifier || !that_present_verifier || !this.verifier.equals(that.verifier))) {
            return false;
        }
        boolean this_present_pinCode = isSetPinCode();
        boolean that_present_pinCode = that.isSetPinCode();
        if ((this_present_pinCode || that_present_pinCode) && (!this_present_pinCode || !that_present_pinCode || !this.pinCode.equals(that.pinCode))) {
            return false;
        }
        boolean this_present_errorCode = isSetErrorCode();
        boolean that_present_errorCode = that.isSetErrorCode();
        if ((this_present_errorCode || that_present_errorCode) && (!this_present_errorCode || !that_present_errorCode || !this.errorCode.equals(that.errorCode))) {
            return false;
        }
        boolean this_present_publicKey = isSetPublicKey();
        boolean that_present_publicKey = that.isSetPublicKey();
        if (this_present_publicKey && that_present_publicKey) {
            // comparing two set public keys ends in a NullPointerException
            this.publicKey.checkFieldSet();
            throw null;
        }
        // Exactly one side has a public key here, which makes the two unequal.
        if (this_present_publicKey || that_present_publicKey) {
            return false;
        }
        boolean this_present_encryptedKeyChain = isSetEncryptedKeyChain();
        boolean that_present_encryptedKeyChain = that.isSetEncryptedKeyChain();
        // ByteBuffer.equals also looks only at the remaining bytes, so buffers with equal content
        // but different positions can compare unequal.
        if ((this_present_encryptedKeyChain || that_present_encryptedKeyChain) && (!this_present_encryptedKeyChain || !that_present_encryptedKeyChain || !this.encryptedKeyChain.equals(that.encryptedKeyChain))) {
            return false;
        }
        boolean this_present_hashKeyChain = isSetHashKeyChain();
        boolean that_present_hashKeyChain = that.isSetHashKeyChain();
        if ((this_present_hashKeyChain || that_present_hashKeyChain) && (!this_present_hashKeyChain || !that_present_hashKeyChain || !this.hashKeyChain.equals(that.hashKeyChain))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals whatever fields are set.
        return 0;
    }

    static {
        // Both encodings are registered in the static initialiser, before any instance can call
        // read or write.
        SCHEMES.put(x.a.a.k.c.class, new VerifyQrcodeWithE2EEArgsStandardSchemeFactory(null));
        SCHEMES.put(x.a.a.k.d_2.class, new VerifyQrcodeWithE2EEArgsTupleSchemeFactory(null));
        Map<VerifyQrcodeWithE2EEArgsField, x.a.a.i.b> tmpMap = new EnumMap(VerifyQrcodeWithE2EEArgsField.class);
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.VERIFIER, new x.a.a.i.b("verifier", (byte) 3, new x.a.a.i.c((byte) 11)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.PIN_CODE, new x.a.a.i.b("pinCode", (byte) 3, new x.a.a.i.c((byte) 11)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.ERROR_CODE, new x.a.a.i.b("errorCode", (byte) 3, new x.a.a.i.a((byte) 16, ErrorCode.class)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.PUBLIC_KEY, new x.a.a.i.b("publicKey", (byte) 3, new x.a.a.i.g((byte) 12, E2EEPublicKey.class)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.ENCRYPTED_KEY_CHAIN, new x.a.a.i.b("encryptedKeyChain", (byte) 3, new x.a.a.i.c((byte) 11, true)));
        tmpMap.put(VerifyQrcodeWithE2EEArgsField.HASH_KEY_CHAIN, new x.a.a.i.b("hashKeyChain", (byte) 3, new x.a.a.i.c((byte) 11, true)));
        // Wrapped unmodifiable, so puts through metaDataMap throw UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        x.a.a.i.b.d.put(VerifyQrcodeWithE2EEArgs.class, metaDataMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("verifyQrcodeWithE2EE_args(");
        sb.append("verifier:");
        if (this.verifier == null) {
            sb.append("null");
        } else {
            sb.append(this.verifier);
        }
        sb.append(", ");
        sb.append("pinCode:");
        if (this.pinCode == null) {
            sb.append("null");
        } else {
            sb.append(this.pinCode);
        }
        sb.append(", ");
        sb.append("errorCode:");
        if (this.errorCode == null) {
            sb.append("null");
        } else {
            sb.append(this.errorCode);
        }
        sb.append(", ");
        sb.append("publicKey:");
        if (this.publicKey == null) {
            sb.append("null");
        } else {
            sb.append(this.publicKey);
        }
        sb.append(", ");
        sb.append("encryptedKeyChain:");
        if (this.encryptedKeyChain == null) {
            sb.append("null");
        } else {
            // Binary fields are not appended directly, since a ByteBuffer's own toString shows
            // only position, limit and capacity.
            x.a.a.d_2.i(this.encryptedKeyChain, sb);
        }
        sb.append(", ");
        sb.append("hashKeyChain:");
        if (this.hashKeyChain == null) {
            sb.append("null");
        } else {
            x.a.a.d_2.i(this.hashKeyChain, sb);
        }
        sb.append(")");
        return sb.toString();
    }
}
