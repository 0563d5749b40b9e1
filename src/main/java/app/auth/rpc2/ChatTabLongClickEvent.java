/*
 * Holds the outcome of a call named qrCodeLogin: either a LoginSuccess or a PinCodeException, each
 * nullable, with null meaning absent. read and write look up the protocol's scheme class in
 * SCHEMES and delegate to one of two codecs. The standard codec writes tagged fields ended by a
 * stop marker. The tuple codec writes a presence bitset followed by the bodies that are present.
 * The static block must register both codecs and the field metadata before any serialization. The
 * generic TBase accessors delegate to ThriftStructSupport.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class ChatTabLongClickEvent implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Set when the call returned normally; isSetSuccess reports presence by testing for null.
     */
    public LoginSuccess success;
    /**
     * Travels on the wire under the name "e" with id 1, not under this Java name.
     */
    public PinCodeException error;
    /**
     * Filled once in the static block as an unmodifiable map from each field to its requirement
     * and type data, then registered globally for this class.
     */
    public static final Map<Fields, FieldMetaData> META_DATA;
    /**
     * The standard codec writes this name at the struct start, and toString uses it as its prefix.
     */
    public static final TStruct STRUCT_DESC = new TStruct("qrCodeLogin_result");
    /**
     * Type byte 12 is TType.STRUCT; id 0 must match Fields.SUCCESS and the case 0 branch in
     * StandardScheme.read.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by the class a protocol returns from getScheme(); a protocol reporting any other
     * scheme gets null from this lookup, so read or write fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();

    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        /**
         * Filled by the static loop over every constant, so a wire name such as "e" maps to E.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        /**
         * Must equal the ids in the TField descriptors and the switch cases, or fields would be
         * misrouted on read.
         */
        public final short thriftFieldId;

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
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

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        /**
         * Loops over field headers until a stop marker of type 0. A known id with type 12 gets a
         * fresh nested struct read into it, replacing any earlier value. Unknown ids and wrong
         * types are skipped without a depth cap, so extra data from a peer is consumed. Fields
         * missing from the input keep their prior values.
         */
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 0:
                        // An id 0 that arrives with a non-struct type is skipped, not parsed, so
                        // success stays as it was.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct2.success = new LoginSuccess();
                            struct2.success.read(iprot);
                            break;
                        }
                    case (short) 1:
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        } else {
                            struct2.error = new PinCodeException();
                            struct2.error.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                // Runs after every field, including skipped ones, so the protocol stays in step
                // for the next header.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only non-null fields. With both fields null, the output is just the struct start
         * and a stop marker; with both set, both fields are written.
         */
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            oprot.writeStructBegin(ChatTabLongClickEvent.STRUCT_DESC);
            if (struct2.success != null) {
                oprot.writeFieldBegin(ChatTabLongClickEvent.SUCCESS_FIELD_DESC);
                struct2.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct2.error != null) {
                oprot.writeFieldBegin(ChatTabLongClickEvent.E_FIELD_DESC);
                struct2.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // This stop marker ends the loop in read; without it the reader would keep reading
            // headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        /**
         * Writes no field headers. A 2-bit set comes first, bit 0 for success and bit 1 for error;
         * with only error set, just bit 1 is written, followed by the error body. The reader
         * relies on this exact bit order and body order.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct2.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct2.isSetError()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct2.isSetSuccess()) {
                struct2.success.write(oprot);
            }
            if (struct2.isSetError()) {
                struct2.error.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            ChatTabLongClickEvent struct2 = (ChatTabLongClickEvent) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Width 2 must match the writer; bodies are then read in the same order the bits were
            // written.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct2.success = new LoginSuccess();
                struct2.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct2.error = new PinCodeException();
                struct2.error.read(iprot);
            }
        }
    }

    static {
        // 3 is TFieldRequirementType.DEFAULT and 12 is TType.STRUCT, used in both metadata entries
        // below.
        byte b = (byte) 3;
        byte b2 = (byte) 12;
        // Running in the static initializer ensures both codecs exist before any instance can be
        // read or written.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", b, new StructMetaData(b2, LoginSuccess.class)));
        tmpMap.put(Fields.E, new FieldMetaData("e", b, new FieldValueMetaData(b2)));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        // Global registration lets FieldMetaData.getStructMetaDataMap find this map by class.
        FieldMetaData.addStructMetaDataMap(ChatTabLongClickEvent.class, META_DATA);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Null or another class gives false. If success is set on exactly one side, the result is
     * false. If success is absent on both, two absent errors are equal, and two present errors are
     * compared with the error's own equals.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null) {
            return false;
        }
        if (that instanceof ChatTabLongClickEvent) {
            ChatTabLongClickEvent other = (ChatTabLongClickEvent) that;
            boolean thisPresentSuccess = isSetSuccess();
            boolean thatPresentSuccess = other.isSetSuccess();
            if (!thisPresentSuccess && !thatPresentSuccess) {
                boolean thisPresentError = isSetError();
                boolean thatPresentError = other.isSetError();
                if (!thisPresentError && !thatPresentError) {
                    result = true;
                } else if (thisPresentError && thatPresentError) {
                    // field-wise comparison of the error struct is not available
                    return this.error.equals(other.error);
                }
            } else if (thisPresentSuccess && thatPresentSuccess) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return result;
    }

    /**
     * Every instance hashes to 0, so objects that equals accepts always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by whether success is present, then by whether error is present, then by the
     * errors themselves. For example, with no success on either side and an error only on this
     * side, the result is 1.
     */
    @Override
    public int compareTo(Object o) {
        ChatTabLongClickEvent other = (ChatTabLongClickEvent) o;
        if (!ChatTabLongClickEvent.class.equals(other.getClass())) {
            return ChatTabLongClickEvent.class.getName().compareTo(ChatTabLongClickEvent.class.getName());
        }
        // Boolean ordering puts false before true, so a result lacking a field sorts before one
        // that has it.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            // comparing the nested structs never completes normally
            this.success.compareTo(other.success);
            throw null;
        }
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetError()) {
            // Reached only when both sides hold an error, so neither operand is null.
            return this.error.compareTo(other.error);
        }
        return 0;
    }

    /**
     * Prints each field after its label, writing null for an absent field, inside the struct name
     * and parentheses.
     */
    @Override
    public String toString() {
        StringBuilder sb = app.util.LogBuilder.newBuilder("qrCodeLogin_result(", "success:");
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

    /**
     * From here on, the TBase accessors delegate to ThriftStructSupport, passing Fields.class for
     * id lookup and this instance for the rest.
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

    /**
     * The copy is whatever ThriftStructSupport builds from this instance, returned as a plain
     * TBase.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
