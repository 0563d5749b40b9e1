/*
 * Represents the getServerTime_args struct, which has no fields, and moves it through Thrift. read
 * and write choose a scheme from SCHEME_FACTORY by the protocol's scheme class. The standard
 * scheme writes only an empty field list and discards any fields it reads; the tuple scheme reads
 * and writes nothing. Any non-null instance of the class equals any other. The generic accessors
 * hand off to ThriftStructSupport.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetServerTimeArgs implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("getServerTime_args");

    /**
     * Filled once in the static block. A protocol whose scheme class is missing here makes read or
     * write throw NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORY = new HashMap<>();

    public static final Map<Fields, FieldMetaData> META_DATA_MAP;

    static {
        SCHEME_FACTORY.put(StandardScheme.class, new GetServerTimeArgsStandardSchemeFactory());
        SCHEME_FACTORY.put(TupleScheme.class, new GetServerTimeArgsTupleSchemeFactory());
        // The metadata map is empty because Fields has no constants. It is still registered, so
        // the class has an entry in Thrift's struct metadata registry.
        META_DATA_MAP = Collections.unmodifiableMap(new EnumMap<Fields, FieldMetaData>(Fields.class));
        FieldMetaData.addStructMetaDataMap(GetServerTimeArgs.class, META_DATA_MAP);
    }

    public GetServerTimeArgs() {
    }

    @Override
    public int compareTo(Object obj) {
        GetServerTimeArgs other = (GetServerTimeArgs) obj;
        return !GetServerTimeArgs.class.equals(other.getClass())
                ? GetServerTimeArgs.class.getName().compareTo(GetServerTimeArgs.class.getName())
                : 0;
    }

    /**
     * Declares no constants. The lone semicolon ends the empty constant list so that the members
     * below can follow.
     */
    public enum Fields implements TFieldIdEnum {
        ;

        public static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

        // The struct has no fields, so there is no field name to register.
        static {
            for (Fields type : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, type);
            }
        }

        /**
         * Returns 0 only to satisfy TFieldIdEnum, since no constant exists to call it on.
         */
        @Override
        public final short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    /**
     * Any non-null instance of this class, subclasses included, counts as equal, because there are
     * no field values to compare.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof GetServerTimeArgs)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance returns the same constant, consistent with equals treating all instances as
     * equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        SCHEME_FACTORY.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getServerTime_args(");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORY.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public static class GetServerTimeArgsStandardScheme extends StandardScheme {
        public GetServerTimeArgsStandardScheme() {
        }

        // Reads the struct, skipping every field since none are defined.
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetServerTimeArgs struct2 = (GetServerTimeArgs) struct;
            iprot.readStructBegin();
            while (true) {
                // Only the type of each field header matters, because every field is skipped until
                // the STOP type 0 appears. Input that contains fields therefore still parses and
                // leaves the instance unchanged.
                byte fieldType = iprot.readFieldBegin().type;
                if (fieldType == 0) {
                    break;
                }
                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            return;
        }

        // Writes an empty struct.
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetServerTimeArgsTupleScheme extends TupleScheme {
        public GetServerTimeArgsTupleScheme() {
        }

        /**
         * Nothing to write: with no fields, the tuple format needs neither a bit set nor values.
         * read below likewise consumes nothing.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            GetServerTimeArgs struct2 = (GetServerTimeArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetServerTimeArgs struct2 = (GetServerTimeArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public static class GetServerTimeArgsStandardSchemeFactory implements SchemeFactory {
        public GetServerTimeArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetServerTimeArgsStandardScheme();
        }
    }

    public static class GetServerTimeArgsTupleSchemeFactory implements SchemeFactory {
        public GetServerTimeArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new GetServerTimeArgsTupleScheme();
        }
    }

    /**
     * With an empty Fields enum there is no constant for any id to resolve to.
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
