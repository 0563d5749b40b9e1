/*
 * Holds the reply of a deleteSelfFromChat call as a Thrift struct. The reply carries either a
 * DeleteSelfFromChatResponse under field id 0 or an ErrorInfo under id 1, and each is left null
 * when absent. read and write look up the protocol's scheme class in METADATA_MAP and hand the
 * struct to either the field-tagged StandardScheme or the positional TupleScheme. The static block
 * fills that map and registers per-field metadata with the Thrift library when the class is
 * initialized, before any instance exists. Presence is always a null check, and both schemes,
 * compareTo and equals rely on it.
 */
package app.rpc.result;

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
import app.util.LogBuilder;
import org.apache.thrift.TException;

public class DeleteSelfFromChatResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * These descriptors are what the standard scheme writes on the wire. Type 12 is Thrift's
     * struct type, and the ids 0 and 1 must match the ids the standard read switches on.
     */
    public static final TStruct STRUCT_DESC = new TStruct("deleteSelfFromChat_result");
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class. read and write index it with the protocol's getScheme() result, so a
     * protocol reporting any other scheme class gets null back and the call fails with a
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> METADATA_MAP = new HashMap<>();
    public static final Map<Field, FieldMetaData> metaDataMap;
    /**
     * Null means no error came back; isSetException and both schemes treat null as absent.
     */
    public ErrorInfo exception;
    /**
     * Null means no response body; a struct with both fields null serializes as an empty struct.
     */
    public DeleteSelfFromChatResponse success;

    /**
     * Pairs each Thrift field id with its wire name. BY_NAME, filled once from every constant in
     * the static block, resolves a constant from its name.
     */
    public enum Field implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field> BY_NAME;
        public final String _fieldName;
        public final short _thriftId;

        static {
            BY_NAME = new HashMap<>();
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                BY_NAME.put(field._fieldName, field);
            }
        }

        private Field(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Reads field headers until a STOP header, whose type is 0. A field whose id and type
            // both match is decoded into a fresh object. Anything else, such as an unknown id or a
            // known id with the wrong type, is skipped so it does not abort the read.
            DeleteSelfFromChatResult struct = (DeleteSelfFromChatResult) base;
            iprot.readStructBegin();
            while (true) {
                TField f = iprot.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                short s = f.id;
                if (s != 0) {
                    if (s != 1) {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else if (b == 12) {
                        // A new ErrorInfo replaces any earlier value, so if id 1 appears twice in
                        // one struct the last occurrence wins.
                        struct.exception = new ErrorInfo();
                        struct.exception.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 12) {
                    struct.success = new DeleteSelfFromChatResponse();
                    struct.success.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            // Only non-null fields are written. A result with neither field set produces just the
            // struct begin, the stop marker and the struct end.
            DeleteSelfFromChatResult struct = (DeleteSelfFromChatResult) base;
            oprot.writeStructBegin(DeleteSelfFromChatResult.STRUCT_DESC);
            if (struct.success != null) {
                oprot.writeFieldBegin(DeleteSelfFromChatResult.SUCCESS_FIELD_DESC);
                struct.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.exception != null) {
                oprot.writeFieldBegin(DeleteSelfFromChatResult.EXCEPTION_FIELD_DESC);
                struct.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static {
        // Registers both scheme factories and then the field metadata. The (byte) 3 is Thrift's
        // default requirement level. The map is wrapped unmodifiable before FieldMetaData receives
        // it.
        METADATA_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        METADATA_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        Map<Field, FieldMetaData> tmpMap = new EnumMap<>(Field.class);
        tmpMap.put(Field.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, DeleteSelfFromChatResponse.class)));
        tmpMap.put(Field.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DeleteSelfFromChatResult.class, metaDataMap);
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    /**
     * Orders by presence first and value second, field by field in id order. Because false
     * compares below true, an unset success sorts before a set one. The exception field decides
     * only when both success values tie.
     */
    @Override
    public int compareTo(Object o) {
        DeleteSelfFromChatResult other = (DeleteSelfFromChatResult) o;
        if (!DeleteSelfFromChatResult.class.equals(other.getClass())) {
            return DeleteSelfFromChatResult.class.getName().compareTo(DeleteSelfFromChatResult.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo(other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        int lastComparison3 = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(other.isSetException()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetException()) {
            lastComparison3 = this.exception.compareTo(other.exception);
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol decides the format: a standard protocol yields the field-tagged scheme, and
        // a tuple protocol yields the positional one.
        METADATA_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            // The tuple format carries no field ids. A two-bit set says which fields follow, and
            // the present fields are then written in fixed order, so reader and writer must share
            // this exact layout. For example, a result holding only an error writes bits {1} and
            // then the ErrorInfo body alone.
            DeleteSelfFromChatResult struct = (DeleteSelfFromChatResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // marks which optional fields follow
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetException()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess()) {
                struct.success.write(oprot);
            }
            if (struct.isSetException()) {
                struct.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            // Mirrors the tuple write: the two-bit header decides which fields are read, in the
            // same order. A field whose bit is clear keeps whatever value it already had; it is
            // not reset to null.
            DeleteSelfFromChatResult struct = (DeleteSelfFromChatResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new DeleteSelfFromChatResponse();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                ErrorInfo errorInfo = new ErrorInfo();
                struct.exception = errorInfo;
                errorInfo.read(iprot);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    @Override
    public String toString() {
        // An unset field prints as the text null rather than being left out.
        StringBuilder sb = LogBuilder.startBuilder("deleteSelfFromChat_result(", "success:");
        DeleteSelfFromChatResponse deleteSelfFromChatResponse = this.success;
        if (deleteSelfFromChatResponse == null) {
            sb.append("null");
        } else {
            sb.append(deleteSelfFromChatResponse);
        }
        sb.append(", ");
        sb.append("e:");
        ErrorInfo errorInfo = this.exception;
        if (errorInfo == null) {
            sb.append("null");
        } else {
            sb.append(errorInfo);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof DeleteSelfFromChatResult)) {
            return false;
        }
        DeleteSelfFromChatResult p = (DeleteSelfFromChatResult) that;
        boolean this_present_success = isSetSuccess();
        boolean that_present_success = p.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (this_present_success && that_present_success) {
                if (!this.success.equals(p.success)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_exception = isSetException();
        boolean that_present_exception = p.isSetException();
        if (this_present_exception || that_present_exception) {
            if (this_present_exception && that_present_exception) {
                return this.exception.equals(p.exception);
            }
            return false;
        }
        return true;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Same scheme dispatch as read, so the same protocol must report a registered scheme
        // class.
        METADATA_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * This and the remaining TBase members delegate to ThriftStructSupport, passing this struct or
     * the Field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field.class, fieldId);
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
