/*
 * Carries the single argument of the getGroupCallUrls call, a GetGroupCallUrlsRequest struct under
 * Thrift field id 2, and moves it to and from a Thrift protocol. The instance read and write
 * methods look up the protocol's scheme class in the static schemes map. They get a fresh standard
 * or tuple scheme from the matching factory and hand the work to it. The standard scheme writes
 * tagged fields ended by a stop marker, while the tuple scheme writes a one-bit presence mask
 * followed by the struct. Field reflection, copying and clearing are passed to ThriftStructSupport
 * along with this class's field enum.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import app.util.LogBuilder;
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

public class GetGroupCallUrlsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Null means unset; isSetRequest, both schemes and equals test this field against null rather
     * than keeping a separate isset flag.
     */
    public GetGroupCallUrlsRequest request;

    public static final TStruct structDesc = new TStruct("getGroupCallUrls_args");
    /**
     * The standard scheme writes this descriptor; type 12 is Thrift's struct type, and id 2 must
     * match the id the read loop accepts.
     */
    public static final TField requestFieldDesc = new TField("request", (byte) 12, (short) 2);
    /**
     * Filled once in the static block below and wrapped as unmodifiable there.
     */
    public static final Map<GetGroupCallUrlsArgsFields, FieldMetaData> metaDataMap;

    /**
     * Maps the one field between its Thrift id and its name for reflective access.
     */
    public static enum GetGroupCallUrlsArgsFields implements TFieldIdEnum {
        REQUEST((short) 2, "request");

        public static final Map<String, GetGroupCallUrlsArgsFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            // Runs after the enum constants exist, so byName ends up holding each constant keyed
            // by its field name, here just request.
            for (GetGroupCallUrlsArgsFields getGroupCallUrlsArgsFields : EnumSet.allOf(GetGroupCallUrlsArgsFields.class)) {
                byName.put(getGroupCallUrlsArgsFields.fieldName, getGroupCallUrlsArgsFields);
            }
        }

        GetGroupCallUrlsArgsFields(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class GetGroupCallUrlsArgsStandardScheme extends StandardScheme {
        /**
         * The tag is ignored; the factories pass null.
         */
        public GetGroupCallUrlsArgsStandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            protocol.readStructBegin();
            // Reads fields until the stop marker of type 0, so an empty struct leaves request
            // null.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Subtracting 1 and testing against 1 accepts only id 2: id 2 gives 1 and is read,
                // while id 1 gives 0 and is skipped along with any unknown id.
                if (((short) (field.id - 1)) != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // The fresh request is attached before it is read, so if reading it throws,
                    // the args already hold the partly filled object.
                    GetGroupCallUrlsRequest getGroupCallUrlsRequest = new GetGroupCallUrlsRequest();
                    getGroupCallUrlsArgs.request = getGroupCallUrlsRequest;
                    getGroupCallUrlsRequest.read(protocol);
                } else {
                    // Id 2 arriving with a type other than struct is skipped rather than rejected.
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            TStruct struct = GetGroupCallUrlsArgs.structDesc;
            protocol.writeStructBegin(GetGroupCallUrlsArgs.structDesc);
            // A null request writes no field at all, leaving just the stop marker, which the
            // reader turns back into a null request.
            if (getGroupCallUrlsArgs.request != null) {
                protocol.writeFieldBegin(GetGroupCallUrlsArgs.requestFieldDesc);
                getGroupCallUrlsArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class GetGroupCallUrlsArgsTupleScheme extends TupleScheme {
        public GetGroupCallUrlsArgsTupleScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // One bit covers the single field; reader and writer must agree on this width of 1.
            BitSet present = tuple.readBitSet(1);
            if (present.get(0)) {
                GetGroupCallUrlsRequest getGroupCallUrlsRequest = new GetGroupCallUrlsRequest();
                getGroupCallUrlsArgs.request = getGroupCallUrlsRequest;
                getGroupCallUrlsRequest.read(tuple);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // The mask goes out before any field data, matching the reader's order, and a set bit
            // 0 promises that the struct follows.
            BitSet bitSet = new BitSet();
            if (getGroupCallUrlsArgs.isSetRequest()) {
                bitSet.set(0);
            }
            tuple.writeBitSet(bitSet, 1);
            if (getGroupCallUrlsArgs.isSetRequest()) {
                getGroupCallUrlsArgs.request.write(tuple);
            }
        }
    }

    public static class GetGroupCallUrlsArgsStandardSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlsArgsStandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            // Each call returns a new scheme instance.
            return new GetGroupCallUrlsArgsStandardScheme(null);
        }
    }

    public static class GetGroupCallUrlsArgsTupleSchemeFactory implements SchemeFactory {
        public GetGroupCallUrlsArgsTupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetGroupCallUrlsArgsTupleScheme(null);
        }
    }

    static {
        // Keys are the scheme classes that protocol.getScheme reports, so read and write find the
        // right factory with a plain map lookup.
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        hashMap.put(StandardScheme.class, new GetGroupCallUrlsArgsStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new GetGroupCallUrlsArgsTupleSchemeFactory(null));
        EnumMap<GetGroupCallUrlsArgsFields, FieldMetaData> map = new EnumMap<>(GetGroupCallUrlsArgsFields.class);
        // Requirement type 3 is Thrift's default requirement, and the value is described as a
        // struct of class GetGroupCallUrlsRequest.
        map.put(GetGroupCallUrlsArgsFields.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, GetGroupCallUrlsRequest.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registering the map lets Thrift's metadata lookup find this struct's fields by class.
        FieldMetaData.addStructMetaDataMap(GetGroupCallUrlsArgs.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        int compareTo;
        // The cast happens before the class check, so an argument of another type throws
        // ClassCastException, and a subclass is ordered by class name.
        GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) obj;
        if (!getClass().equals(getGroupCallUrlsArgs.getClass())) {
            return getClass().getName().compareTo(getGroupCallUrlsArgs.getClass().getName());
        }
        // Unset orders before set because false compares below true; for example, this unset and
        // the other set gives -1.
        int compareTo2 = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(getGroupCallUrlsArgs.isSetRequest()));
        if (compareTo2 == 0) {
            if (isSetRequest()) {
                // comparing two set requests is not supported and ends in an exception
                this.request.compareTo(getGroupCallUrlsArgs.request);
                throw null;
            }
            // Both unset compares as equal.
            compareTo = 0;
        } else {
            compareTo = compareTo2;
        }
        return compareTo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetGroupCallUrlsArgs)) {
            return false;
        }
        GetGroupCallUrlsArgs getGroupCallUrlsArgs = (GetGroupCallUrlsArgs) obj;
        // Two instances with no request are equal, and one with a request never equals one
        // without.
        boolean isSetRequest = isSetRequest();
        boolean isSetRequest2 = getGroupCallUrlsArgs.isSetRequest();
        if (isSetRequest || isSetRequest2) {
            if (isSetRequest && isSetRequest2) {
                throw new RuntimeException("thrift compaction");
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, so equal instances always share a hash code.
        return 0;
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // A scheme class missing from schemes yields null from the map, and this call then throws
        // NullPointerException.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Prints the request, or the word null, and then a closing parenthesis after the prefix
        // passed to LogBuilder.of.
        StringBuilder builder = LogBuilder.of("getGroupCallUrls_args(", "request:");
        GetGroupCallUrlsRequest getGroupCallUrlsRequest = this.request;
        if (getGroupCallUrlsRequest == null) {
            builder.append("null");
        } else {
            builder.append(getGroupCallUrlsRequest);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Resolves an id through the field enum, where 2 is the only id declared.
        return ThriftStructSupport.fieldForId(GetGroupCallUrlsArgsFields.class, fieldId);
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
        // Copying and clearing are left to ThriftStructSupport, which receives this instance.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
