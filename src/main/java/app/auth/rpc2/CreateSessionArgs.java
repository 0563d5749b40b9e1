/*
 * Carries the single argument of a createSession call, a CreateQrSessionRequest under field id 1,
 * and converts it to and from a Thrift protocol. read and write choose a standard or tuple scheme
 * from SCHEME_FACTORY_MAP by the protocol's scheme class, and that scheme reads or writes the
 * request field, leaving it out when null. The static block fills the map and registers the field
 * metadata with FieldMetaData when the class is initialized. The remaining reflective TBase
 * operations are handed to ThriftStructSupport.
 */
package app.auth.rpc2;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CreateSessionArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct name that the standard scheme passes to writeStructBegin.
     */
    public static final TStruct STRUCT_DESC = new TStruct("createSession_args");
    /**
     * Type code 12 marks a struct value, and id 1 is the id the standard reader's switch matches.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    /**
     * Holds one factory for StandardScheme and one for TupleScheme; read and write fetch from it
     * by the class the protocol reports.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY_MAP;
    public static final Map<CreateSessionArgsField, FieldMetaData> META_DATA;
    /**
     * A null reference is the only unset marker, which isSetRequest, both writers and toString
     * test.
     */
    public CreateQrSessionRequest request;

    public boolean isSetRequest() {
        return this.request != null;
    }

    public int compareTo(Object obj) {
        CreateSessionArgs createSessionArgs = (CreateSessionArgs) obj;
        if (!CreateSessionArgs.class.equals(createSessionArgs.getClass())) {
            return CreateSessionArgs.class.getName().compareTo(CreateSessionArgs.class.getName());
        }
        // Presence decides the order first: with Boolean ordering, args without a request sort
        // ahead of args with one.
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(createSessionArgs.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetRequest()) {
            this.request.compareTo(createSessionArgs.request);
            throw null;
        }
        // Neither side has a request, so the two args are equal in order.
        return 0;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CreateSessionArgs)) {
            return false;
        }
        CreateSessionArgs createSessionArgs = (CreateSessionArgs) obj;
        boolean thisHasRequest = isSetRequest();
        boolean otherHasRequest = createSessionArgs.isSetRequest();
        // A request on only one side makes the args unequal; when neither side has a request,
        // equals returns true.
        if (thisHasRequest || otherHasRequest) {
            if (thisHasRequest && otherHasRequest) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    /**
     * Fills this instance in place through the scheme chosen by the protocol's getScheme class, so
     * a request that is absent from the input keeps its earlier value.
     */
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORY_MAP.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * For example, args with no request print as createSession_args(request:null).
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("createSession_args");
        stringBuilder.append("(");
        stringBuilder.append("request:");
        if (this.request == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.request);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Uses the same factory lookup as read; the chosen scheme decides the wire layout.
     */
    public void write(TProtocol protocol) throws TException {
        SCHEME_FACTORY_MAP.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * Every instance hashes to 0, so hash-based collections tell args apart only through equals.
     */
    public int hashCode() {
        return 0;
    }

    static {
        // Runs once at class initialization, so both maps are in place before the first read,
        // write or metadata lookup.
        Map hashMap = new HashMap();
        SCHEME_FACTORY_MAP = hashMap;
        hashMap.put(StandardScheme.class, new CreateSessionArgsStandardSchemeFactory());
        SCHEME_FACTORY_MAP.put(TupleScheme.class, new CreateSessionArgsTupleSchemeFactory());
        Map enumMap = new EnumMap(CreateSessionArgsField.class);
        // Requirement code 3 is Thrift's default requirement, and the metadata names
        // CreateQrSessionRequest as the struct class.
        enumMap.put(CreateSessionArgsField.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, CreateQrSessionRequest.class)));
        // The map is made read-only before it is registered with the shared FieldMetaData
        // registry.
        META_DATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CreateSessionArgs.class, META_DATA);
    }

    public static class CreateSessionArgsStandardSchemeFactory implements SchemeFactory {
        public CreateSessionArgsStandardSchemeFactory() {
        }

        /**
         * Returns a new standard scheme on each call; the scheme has no fields, so it keeps no
         * state between calls.
         */
        public IScheme getScheme() {
            return new CreateSessionArgsStandardScheme();
        }
    }

    public static class CreateSessionArgsStandardScheme extends StandardScheme {
        public CreateSessionArgsStandardScheme() {
        }

        /**
         * Reads headers until the STOP type 0. Id 1 with struct type 12 becomes the request, and
         * any other id, or id 1 with another type, is skipped so the next header lines up.
         */
        public void read(TProtocol protocol, TBase base) throws TException {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // A new request object is built each time id 1 appears, so a repeated
                        // field keeps only the last value.
                        createSessionArgs.request = new CreateQrSessionRequest();
                        createSessionArgs.request.read(protocol);
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                }
                // Closes every field, skipped or read, before the loop reads the next header.
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes the request with its header only when it is non-null, then always writes a field
         * STOP so the reader's loop ends; args without a request become an empty struct.
         */
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            protocol.writeStructBegin(CreateSessionArgs.STRUCT_DESC);
            if (createSessionArgs.request != null) {
                protocol.writeFieldBegin(CreateSessionArgs.REQUEST_FIELD_DESC);
                createSessionArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class CreateSessionArgsTupleSchemeFactory implements SchemeFactory {
        public CreateSessionArgsTupleSchemeFactory() {
        }

        /**
         * Supplies a new tuple scheme for each read or write on a tuple protocol.
         */
        public IScheme getScheme() {
            return new CreateSessionArgsTupleScheme();
        }
    }

    public static class CreateSessionArgsTupleScheme extends TupleScheme {
        public CreateSessionArgsTupleScheme() {
        }

        /**
         * Writes a 1-bit mask, with bit 0 set when a request is present, ahead of the request
         * body. The tuple form carries no ids, so reader and writer must agree on this single
         * field; args without a request write only the empty mask.
         */
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (createSessionArgs.isSetRequest()) {
                bitSet.set(0);
            }
            // The width 1 must equal the readBitSet(1) in read.
            tupleProtocol.writeBitSet(bitSet, 1);
            if (createSessionArgs.isSetRequest()) {
                createSessionArgs.request.write(tupleProtocol);
            }
        }

        public void read(TProtocol protocol, TBase base) throws TException {
            CreateSessionArgs createSessionArgs = (CreateSessionArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the same 1-bit mask. When bit 0 is clear, nothing more is read and the request
            // keeps its earlier value.
            if (tupleProtocol.readBitSet(1).get(0)) {
                createSessionArgs.request = new CreateQrSessionRequest();
                createSessionArgs.request.read(tupleProtocol);
            }
        }
    }

    /**
     * Ties field id 1 to the wire name "request", matching REQUEST_FIELD_DESC and the standard
     * reader's case.
     */
    public enum CreateSessionArgsField implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        /**
         * Filled once by the static block below from every constant and keyed by wire name.
         */
        public static final Map<String, CreateSessionArgsField> byName = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        static {
            Iterator it = EnumSet.allOf(CreateSessionArgsField.class).iterator();
            while (it.hasNext()) {
                CreateSessionArgsField createSessionArgsField = (CreateSessionArgsField) it.next();
                byName.put(createSessionArgsField.fieldName, createSessionArgsField);
            }
        }

        private CreateSessionArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Resolves the id through ThriftStructSupport with this struct's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(CreateSessionArgsField.class, fieldId);
    }

    /**
     * This method and every TBase operation below it pass this instance straight to
     * ThriftStructSupport.
     */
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
