/*
 * Holds the registerE2EEPublicKey_args struct, a request sequence number plus a nested
 * E2EEPublicKey struct, and moves it through Thrift. read and write pick a nested scheme from
 * SCHEME_FACTORY by the protocol's scheme class. Both schemes hand the key to its own read or
 * write, so the key's wire layout lives in E2EEPublicKey. reqSeq is a primitive, so its presence
 * is kept in bit 0 of issetBitfield, while publicKey counts as set when non-null. Ordering,
 * equality and printing take the fields in id order, reqSeq first.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class RegisterE2EEPublicKeyArgs implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("registerE2EEPublicKey_args");

    /**
     * Type 8 is Thrift's i32, with field id 1.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);

    /**
     * Type 12 marks a nested struct, with field id 2.
     */
    public static final TField PUBLIC_KEY_FIELD_DESC = new TField("publicKey", (byte) 12, (short) 2);

    /**
     * Filled once in the static block. A protocol whose scheme class is missing here makes read or
     * write throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY = new HashMap<>();

    public static final Map<Fields, FieldMetaData> META_DATA_MAP;

    /**
     * Primitive, so its presence is bit 0 of issetBitfield. Assigning it directly must be followed
     * by setReqSeqIsSet(true), or the tuple writer and compareTo see it as absent.
     */
    public int reqSeq;

    /**
     * Null means not set. Each read replaces it with a new object.
     */
    public E2EEPublicKey publicKey;

    public byte issetBitfield = 0;

    static {
        SCHEME_FACTORY.put(StandardScheme.class, new RegisterE2EEPublicKeyArgsStandardSchemeFactory());
        SCHEME_FACTORY.put(TupleScheme.class, new RegisterE2EEPublicKeyArgsTupleSchemeFactory());
        Map<Fields, FieldMetaData> map = new EnumMap<>(Fields.class);
        // The extra string argument records a typedef name for this i32 in the metadata.
        map.put(Fields.REQ_SEQ,
                new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        // StructMetaData ties the field to the E2EEPublicKey class.
        map.put(Fields.PUBLIC_KEY,
                new FieldMetaData("publicKey", (byte) 3, new StructMetaData((byte) 12, E2EEPublicKey.class)));
        META_DATA_MAP = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(RegisterE2EEPublicKeyArgs.class, META_DATA_MAP);
    }

    public RegisterE2EEPublicKeyArgs() {
    }

    /**
     * A freshly constructed struct returns false here even though reqSeq already holds 0.
     */
    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    /**
     * Orders by class name when the classes differ, then by reqSeq, then by publicKey. For each
     * field an unset value sorts before a set one. Example: this has reqSeq 3 and other has reqSeq
     * 7, both set, so TBaseHelper.compareTo returns a negative number and publicKey is never
     * examined.
     */
    @Override
    public int compareTo(Object obj) {
        RegisterE2EEPublicKeyArgs other = (RegisterE2EEPublicKeyArgs) obj;
        int lastComparison = 0;
        // Only a subclass instance reaches this branch, since the cast above rejects unrelated
        // types.
        if (!RegisterE2EEPublicKeyArgs.class.equals(other.getClass())) {
            return RegisterE2EEPublicKeyArgs.class.getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(other.isSetReqSeq()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReqSeq()) {
            lastComparison = TBaseHelper.compareTo(this.reqSeq, other.reqSeq);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPublicKey()).compareTo(Boolean.valueOf(other.isSetPublicKey()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublicKey()) {
            // Two set keys are ordered by the key's own comparison.
            lastComparison = this.publicKey.compareTo(other.publicKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The key counts as set exactly when it is non-null.
     */
    public boolean isSetPublicKey() {
        if (this.publicKey != null) {
            return true;
        }
        return false;
    }

    /**
     * Maps field ids 1 and 2 to their names. These must match the TField descriptors and the cases
     * in the standard reader.
     */
    public enum Fields implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        PUBLIC_KEY((short) 2, "publicKey");

        public final short thriftId;
        public final String fieldName;

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields type : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(type.fieldName, type);
            }
        }

        @Override
        public final short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * reqSeq is compared by value whatever its set bit says. For publicKey, null on both sides is
     * equal and null on only one side is not.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof RegisterE2EEPublicKeyArgs)) {
            return false;
        }
        RegisterE2EEPublicKeyArgs that = (RegisterE2EEPublicKeyArgs) other;
        if (this.reqSeq != that.reqSeq) {
            return false;
        }
        boolean this_present_publicKey = isSetPublicKey();
        boolean that_present_publicKey = that.isSetPublicKey();
        // When both keys are set, their result is returned directly, so the final true is reached
        // only when both keys are null and reqSeq matched.
        if (this_present_publicKey || that_present_publicKey) {
            if (this_present_publicKey && that_present_publicKey) {
                // Comparing two set keys does not complete normally.
                return this.publicKey.equals(that.publicKey);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Every instance returns the same constant, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fills this instance in place. A field absent from the input keeps its current value.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORY.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Prints reqSeq even when it is unset. The key is shown through its own toString, or as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("registerE2EEPublicKey_args(");
        sb.append("reqSeq:");
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("publicKey:");
        if (this.publicKey == null) {
            sb.append("null");
        } else {
            sb.append(this.publicKey);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORY.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Sets or clears bit 0. Both readers call it right after storing reqSeq.
     */
    public void setReqSeqIsSet(boolean val) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, val);
    }

    /**
     * Field-tagged format. Each field carries its id and type, so unknown or mistyped fields can
     * be skipped.
     */
    public static class RegisterE2EEPublicKeyArgsStandardScheme extends StandardScheme {
        public RegisterE2EEPublicKeyArgsStandardScheme() {
        }

        // Reads the struct field by field, skipping unknown or mistyped fields.
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            RegisterE2EEPublicKeyArgs struct2 = (RegisterE2EEPublicKeyArgs) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, which ends the field list.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct2.reqSeq = iprot.readI32();
                            struct2.setReqSeqIsSet(true);
                            break;
                        }
                        // Skipping consumes the whole mistyped value, so the next field header is
                        // read at the right position.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 2:
                        if (schemeField.type == 12) {
                            // A fresh E2EEPublicKey is created on each read and fills itself from
                            // the same protocol, replacing any earlier key object.
                            struct2.publicKey = new E2EEPublicKey();
                            struct2.publicKey.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            return;
        }

        // Writes the struct; reqSeq is always written, publicKey only when set.
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            RegisterE2EEPublicKeyArgs struct2 = (RegisterE2EEPublicKeyArgs) struct;
            oprot.writeStructBegin(STRUCT_DESC);
            // reqSeq is written even when its set bit is off, so an unset value goes out as 0.
            oprot.writeFieldBegin(RegisterE2EEPublicKeyArgs.REQ_SEQ_FIELD_DESC);
            oprot.writeI32(struct2.reqSeq);
            oprot.writeFieldEnd();
            // A null key is left out of the output, so a reader leaves publicKey null.
            if (struct2.publicKey != null) {
                oprot.writeFieldBegin(RegisterE2EEPublicKeyArgs.PUBLIC_KEY_FIELD_DESC);
                struct2.publicKey.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what lets the reader's loop end.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Compact format without field ids. Writer and reader must agree on bit 0 for reqSeq, bit 1
     * for publicKey, and the value order.
     */
    public static class RegisterE2EEPublicKeyArgsTupleScheme extends TupleScheme {
        public RegisterE2EEPublicKeyArgsTupleScheme() {
        }

        // Writes a bit set of the present fields, then their values.
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            RegisterE2EEPublicKeyArgs struct2 = (RegisterE2EEPublicKeyArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct2.isSetReqSeq()) {
                optionals.set(0);
            }
            if (struct2.isSetPublicKey()) {
                optionals.set(1);
            }
            // Two bits. Example: with both fields set, bits 0 and 1 are on, and the i32 is written
            // before the key.
            oprot.writeBitSet(optionals, 2);
            if (struct2.isSetReqSeq()) {
                oprot.writeI32(struct2.reqSeq);
            }
            if (struct2.isSetPublicKey()) {
                // The nested key writes itself through the same tuple protocol.
                struct2.publicKey.write(oprot);
            }
        }

        // Reads the bit set of present fields, then their values.
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            RegisterE2EEPublicKeyArgs struct2 = (RegisterE2EEPublicKeyArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must request the same width of 2 that the writer used.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct2.reqSeq = iprot.readI32();
                struct2.setReqSeqIsSet(true);
            }
            if (incoming.get(1)) {
                struct2.publicKey = new E2EEPublicKey();
                struct2.publicKey.read(iprot);
            }
        }
    }

    /**
     * Builds a new standard scheme on every getScheme call.
     */
    public static class RegisterE2EEPublicKeyArgsStandardSchemeFactory implements SchemeFactory {
        public RegisterE2EEPublicKeyArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RegisterE2EEPublicKeyArgsStandardScheme();
        }
    }

    public static class RegisterE2EEPublicKeyArgsTupleSchemeFactory implements SchemeFactory {
        public RegisterE2EEPublicKeyArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new RegisterE2EEPublicKeyArgsTupleScheme();
        }
    }

    /**
     * Resolves a numeric id to a Fields constant. The same helper backs the generic accessors
     * below.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
