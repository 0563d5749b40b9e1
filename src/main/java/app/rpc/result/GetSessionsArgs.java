/*
 * Represents the argument list of a getSessions call, which has no fields, and encodes it for
 * Thrift. read and write choose a scheme from the static schemes map by the protocol's scheme
 * class. The standard scheme writes only an empty struct and, when reading, skips each field it
 * finds until the stop marker; the tuple scheme writes and reads nothing at all. Because there is
 * no state, equals treats any two instances as equal, compareTo returns 0 for two of this class,
 * and toString always gives getSessions_args().
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.TException;

public class GetSessionsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getSessions_args");
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field, FieldMetaData> metaDataMap;

    /**
     * The enum has no constants, so the loop below has nothing to iterate and byName stays empty.
     */
    public enum Field implements TFieldIdEnum {
        ;
        
        public static final Map<String, Field> byName = new HashMap();

        static {
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                byName.put(null, field);
            }
        }

        @Override
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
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

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            // Even with no fields, the struct begin, stop marker and end are written so a standard
            // reader can parse it as an empty struct.
            protocol.writeStructBegin(GetSessionsArgs.STRUCT_DESC);
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            protocol.readStructBegin();
            while (true) {
                // Every non-stop field is skipped, so a payload carrying extra fields still
                // decodes to an empty instance.
                byte type = protocol.readFieldBegin().type;
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    protocol.readFieldEnd();
                }
            }
        }

        public StandardScheme(ConstructorMarker access) {
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            // Nothing is written: with no fields there is no presence mask, so the tuple form of
            // this struct takes zero bytes.
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            // Reads nothing, matching the tuple writer, so the stream position is left unchanged.
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }

        public TupleScheme(ConstructorMarker access) {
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

    /**
     * With no fields to compare, two instances of this class always compare as 0.
     */
    @Override
    public int compareTo(Object obj) {
        GetSessionsArgs getSessionsArgs = (GetSessionsArgs) obj;
        if (GetSessionsArgs.class.equals(getSessionsArgs.getClass())) {
            return 0;
        }
        return GetSessionsArgs.class.getName().compareTo(GetSessionsArgs.class.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof GetSessionsArgs;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("getSessions_args(");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        // The metadata map is empty but still registered, so Thrift's per-class metadata lookup
        // finds an entry for this struct.
        metaDataMap = Collections.unmodifiableMap(new EnumMap<Field, FieldMetaData>(Field.class));
        FieldMetaData.addStructMetaDataMap(GetSessionsArgs.class, metaDataMap);
    }

    /**
     * These members hand this instance or the Field enum to ThriftStructSupport, which performs
     * each operation.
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
