/*
 * Carries the single argument of a createGroupCallUrl call, a nested CreateGroupCallUrlRequest at
 * Thrift field id 2, and converts it to and from a Thrift protocol. read and write look up a
 * factory in schemes by the protocol's scheme class. They hand the work to the standard scheme,
 * which tags each field with its id and type, or to the tuple scheme, which writes a presence
 * bitset and then the present values. The static initializer fills schemes and metaDataMap when
 * the class loads, so both exist before any instance is serialized. Generic field access, copying
 * and clearing are delegated to ThriftStructSupport using the Fields enum.
 */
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

public class CreateGroupCallUrlArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Read-only field metadata keyed by Fields, registered with FieldMetaData in the static block
     * so Thrift utilities can find this struct's fields by class.
     */
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public static final TStruct STRUCT_DESC = new TStruct("createGroupCallUrl_args");
    /**
     * Type 12 is the Thrift struct type and 2 is the field id; both must agree with the checks in
     * the read loop and with Fields.REQUEST.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 2);
    /**
     * Keyed by scheme base class and filled only in the static block; a protocol whose scheme
     * class is not one of the two keys gets a null factory in read and write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Null means unset: both schemes leave it out and isSetRequest reports false.
     */
    public CreateGroupCallUrlRequest request;

    public static class CreateGroupCallUrlArgsStandardScheme extends StandardScheme {
        public CreateGroupCallUrlArgsStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            CreateGroupCallUrlRequest request = createGroupCallUrlArgs.request;
            protocol.writeStructBegin(CreateGroupCallUrlArgs.STRUCT_DESC);
            // An unset request is omitted entirely, so the reader sees only the stop marker and
            // request stays null.
            if (createGroupCallUrlArgs.request != null) {
                protocol.writeFieldBegin(CreateGroupCallUrlArgs.REQUEST_FIELD_DESC);
                createGroupCallUrlArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker has type 0, which is the condition that ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            protocol.readStructBegin();
            // Fields are read until the stop marker, so they may come in any order and unknown
            // ones are tolerated.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    CreateGroupCallUrlRequest request = createGroupCallUrlArgs.request;
                    return;
                }
                // Any id other than 2 is skipped whole, and id 2 with a non-struct type is skipped
                // too rather than misread.
                if (field.id != 2) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // A new request object is made for each id 2 field, so if the field repeats
                    // the later value replaces the earlier one.
                    CreateGroupCallUrlRequest request = new CreateGroupCallUrlRequest();
                    createGroupCallUrlArgs.request = request;
                    request.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class CreateGroupCallUrlArgsStandardSchemeFactory implements SchemeFactory {
        public CreateGroupCallUrlArgsStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new CreateGroupCallUrlArgsStandardScheme();
        }
    }

    public static class CreateGroupCallUrlArgsTupleScheme extends TupleScheme {
        public CreateGroupCallUrlArgsTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // one bit per optional field that is present
            BitSet bitSet = new BitSet();
            if (createGroupCallUrlArgs.isSetRequest()) {
                bitSet.set(0);
            }
            // Width 1 matches the one field; the reader must pass the same width because tuple
            // encoding carries no field ids.
            tupleProtocol.writeBitSet(bitSet, 1);
            // Only the value whose bit is set follows the bitset.
            if (createGroupCallUrlArgs.isSetRequest()) {
                createGroupCallUrlArgs.request.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase base) throws TException {
            CreateGroupCallUrlArgs createGroupCallUrlArgs = (CreateGroupCallUrlArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // With bit 0 clear nothing is assigned, so request keeps whatever value the object
            // already held.
            if (tupleProtocol.readBitSet(1).get(0)) {
                CreateGroupCallUrlRequest request = new CreateGroupCallUrlRequest();
                createGroupCallUrlArgs.request = request;
                request.read(tupleProtocol);
            }
        }
    }

    public static class CreateGroupCallUrlArgsTupleSchemeFactory implements SchemeFactory {
        public CreateGroupCallUrlArgsTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new CreateGroupCallUrlArgsTupleScheme();
        }
    }

    public enum Fields implements TFieldIdEnum {
        REQUEST((short) 2, "request");
        
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            // Builds the name lookup once when the enum loads, so byName.get("request") yields
            // REQUEST.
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

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        Map<Class<? extends IScheme>, SchemeFactory> map = schemes;
        // The keys are the scheme base classes because read and write look up the factory by
        // protocol.getScheme().
        map.put(StandardScheme.class, new CreateGroupCallUrlArgsStandardSchemeFactory());
        map.put(TupleScheme.class, new CreateGroupCallUrlArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        ((AbstractMap) enumMap).put(Fields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, CreateGroupCallUrlRequest.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CreateGroupCallUrlArgs.class, metaDataMap);
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // A null argument fails at getClass with NullPointerException, and an argument of another
        // type fails at the cast.
        CreateGroupCallUrlArgs other = (CreateGroupCallUrlArgs) obj;
        if (!CreateGroupCallUrlArgs.class.equals(other.getClass())) {
            return CreateGroupCallUrlArgs.class.getName().compareTo(CreateGroupCallUrlArgs.class.getName());
        }
        // Boolean false compares below true, so an args with no request gives -1 against one that
        // has a request.
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetRequest()) {
            return 0;
        }
        // two set values are ordered by their requests
        return this.request.compareTo(other.request);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CreateGroupCallUrlArgs)) {
            return false;
        }
        CreateGroupCallUrlArgs other = (CreateGroupCallUrlArgs) obj;
        boolean isSetRequest = isSetRequest();
        boolean otherIsSetRequest = other.isSetRequest();
        // Both unset counts as equal; exactly one set counts as different; both set defers to the
        // requests' own equals.
        if (isSetRequest || otherIsSetRequest) {
            if (!isSetRequest || !otherIsSetRequest) {
                return false;
            }
            return this.request.equals(other.request);
        }
        return true;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // Each call takes a new scheme instance from the factory for this protocol's scheme class.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override // java.lang.Object
    public String toString() {
        // The builder starts from the struct name and the first label; the request's text, or
        // null, and a closing parenthesis are appended after it.
        StringBuilder builder = app.util.LogBuilder.newBuilder("createGroupCallUrl_args(", "request:");
        CreateGroupCallUrlRequest request = this.request;
        if (request == null) {
            builder.append("null");
        } else {
            builder.append(request);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A constant keeps objects that equals treats as equal on the same hash, as the hashCode
        // contract requires.
        return 0;
    }

    /**
     * These generic accessors hand this struct and the Fields enum to ThriftStructSupport, so what
     * they do for each field is decided there rather than in this class.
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
