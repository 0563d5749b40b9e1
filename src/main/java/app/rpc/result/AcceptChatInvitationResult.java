/*
 * Holds the outcome of an acceptChatInvitation call: a success response in field 0, an error in
 * field 1, or both, with null meaning a field is absent. Calls to read and write look up the
 * protocol's scheme class in the shared schemes map. The field-tagged standard encoding or the
 * bitset-prefixed tuple encoding then moves the two nested structs in a fixed order. A static
 * initializer registers both scheme factories and the field metadata when the class loads, before
 * any call can use them. Generic field access, copying and clearing are handed to
 * ThriftStructSupport.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class AcceptChatInvitationResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("acceptChatInvitation_result");
    /**
     * Type code 12 marks a nested struct; ids 0 and 1 are the ids the standard scheme matches when
     * decoding and writes when encoding.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class and filled only in the static block. A protocol whose scheme is
     * neither registered class gets null from the lookups in read and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Both fields use null as "unset", so isSetSuccess, isSetE and every serializer test presence
     * with a null check.
     */
    public AcceptChatInvitationResponse success;
    public ErrorInfo e;

    public enum Fields implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");
        
        /**
         * Lets callers find a constant by its wire name, such as "e" mapping to E; it is filled
         * once, at enum initialization.
         */
        public static final Map<String, Fields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            // Iterating allOf covers every constant, so adding a constant to the enum adds its
            // name here with no other change.
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short _thriftId, String fieldName) {
            this.thriftFieldId = _thriftId;
            this.fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    @Override // x.a.a.c
    public void read(TProtocol iprot) throws TException {
        // Standard and tuple encodings differ on the wire, so the protocol's own scheme picks the
        // decoder rather than a fixed one.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // x.a.a.c
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public static class ResultStandardScheme extends StandardScheme {
        public ResultStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol iprot, TBase c) throws TException {
            AcceptChatInvitationResult acceptChatInvitationResult = (AcceptChatInvitationResult) c;
            iprot.readStructBegin();
            // Fields may arrive in any order; the loop ends only at the STOP header, whose type is
            // 0.
            while (true) {
                TField readFieldBegin = iprot.readFieldBegin();
                byte fieldType = readFieldBegin.type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    return;
                }
                short fieldId = readFieldBegin.id;
                // Any id other than 0 or 1, or a known id with a non-struct type, is skipped
                // whole, so unknown fields from a peer do not break decoding. The MAX_VALUE depth
                // passed to skip sets no practical nesting limit.
                if (fieldId != 0) {
                    if (fieldId != 1) {
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    } else if (fieldType == 12) {
                        ErrorInfo errorInfo = new ErrorInfo();
                        // The new ErrorInfo is attached before it is read, so if its read throws,
                        // the result keeps a partly filled error object.
                        acceptChatInvitationResult.e = errorInfo;
                        errorInfo.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                    }
                } else if (fieldType == 12) {
                    AcceptChatInvitationResponse acceptChatInvitationResponse = new AcceptChatInvitationResponse();
                    // Attached before reading, like e above; a repeated field 0 replaces the
                    // earlier response.
                    acceptChatInvitationResult.success = acceptChatInvitationResponse;
                    acceptChatInvitationResponse.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                }
                // Runs after handled and skipped fields alike, keeping the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol oprot, TBase c) throws TException {
            AcceptChatInvitationResult acceptChatInvitationResult = (AcceptChatInvitationResult) c;
            oprot.writeStructBegin(AcceptChatInvitationResult.STRUCT_DESC);
            // Null fields are left out entirely rather than written as empty, which is how the
            // reader ends up with null for them.
            if (acceptChatInvitationResult.success != null) {
                oprot.writeFieldBegin(AcceptChatInvitationResult.SUCCESS_FIELD_DESC);
                acceptChatInvitationResult.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (acceptChatInvitationResult.e != null) {
                oprot.writeFieldBegin(AcceptChatInvitationResult.E_FIELD_DESC);
                acceptChatInvitationResult.e.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop; without it the reader would go on to
            // consume the bytes that follow.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new ResultStandardScheme();
        }
    }

    public static class ResultTupleScheme extends TupleScheme {
        public ResultTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol prot, TBase struct) throws TException {
            AcceptChatInvitationResult acceptChatInvitationResult = (AcceptChatInvitationResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Two presence bits, bit 0 for success and bit 1 for e. The payloads follow in that
            // same order, which must match the writer below.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                AcceptChatInvitationResponse acceptChatInvitationResponse = new AcceptChatInvitationResponse();
                acceptChatInvitationResult.success = acceptChatInvitationResponse;
                acceptChatInvitationResponse.read(iprot);
            }
            if (incoming.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                acceptChatInvitationResult.e = errorInfo;
                errorInfo.read(iprot);
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol prot, TBase struct) throws TException {
            AcceptChatInvitationResult acceptChatInvitationResult = (AcceptChatInvitationResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: with only e set, the bits are {1}, so the writer emits the two-bit set and
            // then just the ErrorInfo payload.
            BitSet optionals = new BitSet();
            if (acceptChatInvitationResult.isSetSuccess()) {
                optionals.set(0);
            }
            if (acceptChatInvitationResult.isSetE()) {
                optionals.set(1);
            }
            // The width 2 must equal the width passed to readBitSet, or the two sides disagree on
            // where the payloads start.
            oprot.writeBitSet(optionals, 2);
            if (acceptChatInvitationResult.isSetSuccess()) {
                acceptChatInvitationResult.success.write(oprot);
            }
            if (acceptChatInvitationResult.isSetE()) {
                acceptChatInvitationResult.e.write(oprot);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new ResultTupleScheme();
        }
    }

    public boolean equals(Object that) {
        if (that == null || !(that instanceof AcceptChatInvitationResult)) {
            return false;
        }
        AcceptChatInvitationResult thatResult = (AcceptChatInvitationResult) that;
        // Presence is compared first: if only one side has a success response, the objects differ.
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = thatResult.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (this_present_success && that_present_success) {
                // Field comparison was stripped from this build
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        // Reached only when neither side has success. Two absent errors count as equal; two
        // present errors are compared with ErrorInfo.equals.
        boolean this_present_e = isSetE();
        boolean that_present_e = thatResult.isSetE();
        if (this_present_e || that_present_e) {
            if (this_present_e && that_present_e) {
                return this.e.equals(thatResult.e);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        // Unset fields print as the word null. The two fields are separated by a comma and a
        // space, and the text closes with a parenthesis.
        StringBuilder sb = LogBuilder.start("acceptChatInvitation_result(", "success:");
        Object obj = this.success;
        if (obj == null) {
            sb.append("null");
        } else {
            sb.append(obj);
        }
        sb.append(", ");
        sb.append("e:");
        Object obj2 = this.e;
        if (obj2 == null) {
            sb.append("null");
        } else {
            sb.append(obj2);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException for a non-result argument. Differing runtime classes
        // are then ordered by class name.
        AcceptChatInvitationResult other = (AcceptChatInvitationResult) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean ordering puts an unset field before a set one. For example, this without success
        // against another with success returns -1.
        int lastComparison2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetSuccess()) {
            this.success.compareTo(other.success);
            throw null;
        }
        // Same presence rule for e: this with an error against another without one returns 1.
        int lastComparison3 = Boolean.valueOf(isSetE()).compareTo(Boolean.valueOf(other.isSetE()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        // Both errors absent and success already equal in presence, so the results order as equal.
        if (!isSetE()) {
            return 0;
        }
        // Both have an error, so the order is whatever ErrorInfo.compareTo returns.
        return this.e.compareTo(other.e);
    }

    public boolean isSetE() {
        return this.e != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    static {
        // Registering both factories here is what lets read and write find a scheme; a scheme
        // class missing from this map is found by neither.
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Requirement code 3 is Thrift's default requirement level, meaning neither required nor
        // optional.
        tmpMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, AcceptChatInvitationResponse.class)));
        // Unlike success, e is described with plain struct-typed value metadata that names no
        // class.
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the map in Thrift's global metadata registry under this class, so library code
        // can look up the field descriptions.
        FieldMetaData.addStructMetaDataMap(AcceptChatInvitationResult.class, metaDataMap);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Resolves a numeric id against Fields, so 0 and 1 are the only ids that map to constants
        // here.
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        // Generic access goes through ThriftStructSupport instead of switching on Fields inside
        // this class.
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        // Copying is left to ThriftStructSupport; how deep it goes is decided there.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
