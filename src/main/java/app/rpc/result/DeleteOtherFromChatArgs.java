/*
 * Holds the single struct argument of a deleteOtherFromChat call and converts it to and from
 * Thrift wire form. read and write look up the protocol's scheme class in the static schemes map
 * and hand the work to either the field-tagged StandardScheme or the compact TupleScheme. Each of
 * those fills or emits the one request field. The static block registers both factories and the
 * field metadata when the class loads, before any instance can be read or written. A null request
 * means the field is unset, and equals, compareTo, toString and both schemes test for it that way.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class DeleteOtherFromChatArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name that StandardScheme writes at the start of each encoded instance.
     */
    public static final TStruct STRUCT_DESC = new TStruct("deleteOtherFromChat_args");
    /**
     * Field header for request: type 12 is Thrift's struct type, and id 1 is the wire tag that
     * StandardScheme.read matches on.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    /**
     * Maps a protocol's scheme class to the factory that builds its encoder; it is filled once in
     * the static block and consulted by read and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field, FieldMetaData> metaDataMap;
    /**
     * The call's only argument; null marks it as unset, and each decode replaces it with a freshly
     * built instance.
     */
    public DeleteOtherFromChatRequest request;

    static {
        // Both scheme kinds are registered here because read and write fetch the factory by scheme
        // class; a protocol with an unregistered scheme would get null from schemes.get.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        EnumMap<Field, FieldMetaData> map = new EnumMap<>(Field.class);
        // Requirement type 3 is Thrift's default (neither required nor optional), and the value
        // metadata ties the field to the nested request struct class.
        map.put(Field.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, DeleteOtherFromChatRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registers the map with Thrift's FieldMetaData under this class, so the library can look
        // up this struct's fields by class.
        FieldMetaData.addStructMetaDataMap(DeleteOtherFromChatArgs.class, metaDataMap);
    }

    /**
     * Orders first by whether request is set, then by the nested requests' own ordering. For
     * example, an instance with a null request sorts before one with a request, since Boolean
     * false compares below true. The cast throws ClassCastException for an argument of another
     * type.
     */
    @Override
    public int compareTo(Object obj) {
        DeleteOtherFromChatArgs deleteOtherFromChatArgs = (DeleteOtherFromChatArgs) obj;
        int result;
        if (DeleteOtherFromChatArgs.class.equals(deleteOtherFromChatArgs.getClass())) {
            result = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(deleteOtherFromChatArgs.isSetRequest()));
            if (result == 0) {
                if (isSetRequest()) {
                    return this.request.compareTo(deleteOtherFromChatArgs.request);
                }
                result = 0;
            }
        } else {
            result = DeleteOtherFromChatArgs.class.getName().compareTo(DeleteOtherFromChatArgs.class.getName());
        }
        return result;
    }

    /**
     * Two instances are equal when both lack a request, or both have one and the nested requests
     * are equal; a set field against an unset one gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null) {
            return false;
        }
        if (obj instanceof DeleteOtherFromChatArgs) {
            DeleteOtherFromChatArgs deleteOtherFromChatArgs = (DeleteOtherFromChatArgs) obj;
            boolean isSetRequest = isSetRequest();
            boolean otherIsSetRequest = deleteOtherFromChatArgs.isSetRequest();
            if (!isSetRequest && !otherIsSetRequest) {
                equal = true;
            } else if (isSetRequest && otherIsSetRequest) {
                equal = this.request.equals(deleteOtherFromChatArgs.request);
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // The encoder is chosen by the protocol's scheme class, so the same instance can be
        // decoded from either standard or tuple protocols.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // An unset field prints as the word null, e.g. deleteOtherFromChat_args(request:null).
        StringBuilder sb = new StringBuilder("deleteOtherFromChat_args(");
        sb.append("request:");
        DeleteOtherFromChatRequest deleteOtherFromChatRequest = this.request;
        if (deleteOtherFromChatRequest == null) {
            sb.append("null");
        } else {
            sb.append(deleteOtherFromChatRequest);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Maps the one wire field id and its name to a constant; byName lets callers find it by its
     * name.
     */
    public enum Field implements TFieldIdEnum {
        REQUEST((short) 1, "request");
        
        public static final Map<String, Field> byName = new HashMap();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            // Fills byName once, at enum load, keyed by each constant's fieldName.
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Field(short thriftFieldId, String fieldName) {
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
        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }

        public StandardSchemeFactory(ConstructorMarker access) {
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }

        public TupleSchemeFactory(ConstructorMarker access) {
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            DeleteOtherFromChatArgs deleteOtherFromChatArgs = (DeleteOtherFromChatArgs) base;
            protocol.writeStructBegin(DeleteOtherFromChatArgs.STRUCT_DESC);
            // An unset request is left out entirely rather than written as an empty field, so the
            // reader sees it as absent.
            if (deleteOtherFromChatArgs.request != null) {
                protocol.writeFieldBegin(DeleteOtherFromChatArgs.REQUEST_FIELD_DESC);
                deleteOtherFromChatArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the field list; the reader's loop depends on it to know the
            // struct is complete.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            DeleteOtherFromChatArgs deleteOtherFromChatArgs = (DeleteOtherFromChatArgs) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // Type 0 is Thrift's STOP marker, which ends the struct's field list.
                if (type == 0) {
                    protocol.readStructEnd();
                    DeleteOtherFromChatRequest deleteOtherFromChatRequest = deleteOtherFromChatArgs.request;
                    return;
                }
                // Only id 1 with the struct type is accepted; a matching id with another type, or
                // any other id, is skipped so unknown fields don't break decoding.
                if (field.id == 1 && type == 12) {
                    // A new request is built for each occurrence, so if the field appears twice
                    // the last one wins.
                    DeleteOtherFromChatRequest request = new DeleteOtherFromChatRequest();
                    deleteOtherFromChatArgs.request = request;
                    request.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        public StandardScheme(ConstructorMarker access) {
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            DeleteOtherFromChatArgs deleteOtherFromChatArgs = (DeleteOtherFromChatArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Tuple encoding sends a one-bit presence mask first, bit 0 for request, then only the
            // fields whose bits are set; writer and reader must agree on the bit count.
            BitSet bitSet = new BitSet();
            if (deleteOtherFromChatArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (deleteOtherFromChatArgs.isSetRequest()) {
                deleteOtherFromChatArgs.request.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            DeleteOtherFromChatArgs deleteOtherFromChatArgs = (DeleteOtherFromChatArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same one-bit mask the writer sent; the request is decoded only when bit 0
            // is set, otherwise the field keeps its prior value.
            if (tupleProtocol.readBitSet(1).get(0)) {
                DeleteOtherFromChatRequest deleteOtherFromChatRequest = new DeleteOtherFromChatRequest();
                deleteOtherFromChatArgs.request = deleteOtherFromChatRequest;
                deleteOtherFromChatRequest.read(tupleProtocol);
            }
        }

        public TupleScheme(ConstructorMarker access) {
        }
    }

    /**
     * fieldForId, isSet, getFieldValue, setFieldValue, deepCopy and clear pass this instance or
     * the Field enum to ThriftStructSupport, which does the work.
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
