/*
 * Carries the single argument of an updateGroupCallUrl call, an UpdateGroupCallUrlRequest under
 * field id 2, with null meaning absent. read and write dispatch on the protocol's scheme class
 * through the static schemes map to a fresh standard or tuple scheme, and each of these handles
 * only that one field. The static initializer fills that map and registers the field metadata, and
 * the nested field enum ties id 2 to the name request.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class UpdateGroupCallUrlArgs implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("updateGroupCallUrl_args");
    /**
     * Type 12 is Thrift's struct code; the id is 2, not 1, and the standard reader's case label
     * must use the same number.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<UpdateGroupCallUrlArgsFields, FieldMetaData> metaDataMap;
    /**
     * Null means not sent: the standard writer omits the field, and the tuple writer leaves its
     * presence bit clear.
     */
    public UpdateGroupCallUrlRequest request;

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Two instances are equal when both lack a request, or both have one and the requests are
     * equal; a request on only one side makes them unequal.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else if(!(o instanceof UpdateGroupCallUrlArgs)) {
            return false;
        } else {
            UpdateGroupCallUrlArgs other = (UpdateGroupCallUrlArgs)o;
            boolean thisSet = this.isSetRequest();
            boolean otherSet = other.isSetRequest();
            if(!thisSet && !otherSet) {
                return true;
            } else if(thisSet && otherSet) {
                return this.request.equals(other.request);
            }
            return false;
        }
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    /**
     * An instance without a request sorts before one with a request, since Boolean false compares
     * below true; when both have one, the result is the requests' own comparison.
     */
    @Override
    public int compareTo(Object o) {
        UpdateGroupCallUrlArgs other = (UpdateGroupCallUrlArgs)o;
        if(!UpdateGroupCallUrlArgs.class.equals(other.getClass())) {
            return UpdateGroupCallUrlArgs.class.getName().compareTo(UpdateGroupCallUrlArgs.class.getName());
        } else {
            boolean thisSet;
            int result;
            boolean otherSet;
            thisSet = this.isSetRequest();
            otherSet = other.isSetRequest();
            result = Boolean.valueOf(thisSet).compareTo(Boolean.valueOf(otherSet));
            if(result != 0) {
                return result;
            } else {
                if(this.isSetRequest()) {
                    // Both sides set request; order by the request values.
                    return this.request.compareTo(other.request);
                }

                return 0;
            }
        }
    }

    /**
     * Looks up the scheme class the protocol reports; only StandardScheme and TupleScheme are
     * registered, so any other class yields null and a NullPointerException.
     */
    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * The tuple form carries no field id, so data written here must be read back through a
     * protocol of the same scheme.
     */
    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * An empty instance yields updateGroupCallUrl_args(request:null).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("updateGroupCallUrl_args(");
        builder.append("request:");
        if(this.request == null) {
            builder.append("null");
        } else {
            builder.append(this.request);
        }

        builder.append(")");
        return builder.toString();
    }

    static {
        // (byte) 3 is Thrift's default requirement level, so request is not marked required in the
        // metadata.
        schemes = new HashMap<>();
        schemes.put(StandardScheme.class, new UpdateGroupCallUrlArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UpdateGroupCallUrlArgsTupleSchemeFactory());
        EnumMap map = new EnumMap(UpdateGroupCallUrlArgsFields.class);
        map.put(UpdateGroupCallUrlArgsFields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, UpdateGroupCallUrlRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(UpdateGroupCallUrlArgs.class, metaDataMap);
    }

    /**
     * Standard form: the request is written with its id and type, followed by a stop marker; the
     * reader loops until that marker and skips anything other than a struct under id 2.
     */
    @SuppressWarnings("unchecked")
    public static class UpdateGroupCallUrlArgsStandardScheme extends StandardScheme {
        public UpdateGroupCallUrlArgsStandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            protocol.writeStructBegin(UpdateGroupCallUrlArgs.STRUCT_DESC);
            if(struct.request != null) {
                protocol.writeFieldBegin(UpdateGroupCallUrlArgs.REQUEST_FIELD_DESC);
                struct.request.write(protocol);
                protocol.writeFieldEnd();
            }

            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            protocol.readStructBegin();

            while(true) {
                TField field = protocol.readFieldBegin();
                // Type 0 is the stop marker that ends the struct.
                if(field.type == 0) {
                    protocol.readStructEnd();
                    return;
                }

                switch(field.id) {
                case 2:
                    // A field with id 2 but another type is skipped, and request keeps its earlier
                    // value.
                    if(field.type == 12) {
                        struct.request = new UpdateGroupCallUrlRequest();
                        struct.request.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                    }
                    break;
                default:
                    // Any other id is consumed, to any nesting depth, and dropped.
                    TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                }

                // Called after each field, skipped or not, to close that field's framing.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Tuple form: a one-bit presence set, followed by the request only when that bit is on, with
     * no ids and no stop marker.
     */
    @SuppressWarnings("unchecked")
    public static class UpdateGroupCallUrlArgsTupleScheme extends TupleScheme {
        public UpdateGroupCallUrlArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            BitSet present = new BitSet();
            if(struct.isSetRequest()) {
                present.set(0);
            }

            // Width 1 matches the single field, and the reader must read the same width before the
            // struct.
            tuple.writeBitSet(present, 1);
            if(struct.isSetRequest()) {
                struct.request.write(tuple);
            }

        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            UpdateGroupCallUrlArgs struct = (UpdateGroupCallUrlArgs)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // When the bit is clear, request is left untouched, so a reused instance keeps an
            // earlier value.
            BitSet present = tuple.readBitSet(1);
            if(present.get(0)) {
                struct.request = new UpdateGroupCallUrlRequest();
                struct.request.read(tuple);
            }

        }
    }

    /**
     * Builds a new scheme object for each getScheme call.
     */
    public static class UpdateGroupCallUrlArgsTupleSchemeFactory implements SchemeFactory {
        public UpdateGroupCallUrlArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateGroupCallUrlArgs.UpdateGroupCallUrlArgsTupleScheme();
        }
    }

    public static class UpdateGroupCallUrlArgsStandardSchemeFactory implements SchemeFactory {
        public UpdateGroupCallUrlArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new UpdateGroupCallUrlArgs.UpdateGroupCallUrlArgsStandardScheme();
        }
    }

    /**
     * There is only one constant, so once the static block runs, BY_NAME holds just request mapped
     * to REQUEST.
     */
    public static enum UpdateGroupCallUrlArgsFields implements TFieldIdEnum {
        REQUEST((short)2, "request");

        public static final Map<String, UpdateGroupCallUrlArgsFields> BY_NAME = new HashMap<>();
        public final short thriftFieldId;
        public final String fieldName;

        private UpdateGroupCallUrlArgsFields(short thriftFieldId, String fieldName) {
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

        static {
            Iterator iterator = EnumSet.allOf(UpdateGroupCallUrlArgsFields.class).iterator();

            while(iterator.hasNext()) {
                UpdateGroupCallUrlArgsFields field = (UpdateGroupCallUrlArgsFields)iterator.next();
                BY_NAME.put(field.fieldName, field);
            }

        }
    }

    /**
     * These delegate generic field access to ThriftStructSupport, given this instance or this
     * class's field enum.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(UpdateGroupCallUrlArgsFields.class, fieldId);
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
