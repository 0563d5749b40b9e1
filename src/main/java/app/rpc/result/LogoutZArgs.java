/*
 * Represents the arguments of a logoutZ call as a Thrift struct that has no fields. read and write
 * pick StandardScheme or TupleScheme through SCHEMES, keyed by the protocol's scheme class. The
 * standard encoding writes an empty struct and on reading skips every field until the stop marker.
 * The tuple encoding writes and reads nothing. With no state, every instance equals every other,
 * and the field enum and metadata map are both empty.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class LogoutZArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("logoutZ_args");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> METADATA;

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        // The tag parameter is an unused marker.
        public StandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            // Only the struct frame and the stop marker are written, so a reader sees a struct
            // with no fields.
            prot.writeStructBegin(LogoutZArgs.STRUCT_DESC);
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            LogoutZArgs logoutZArgs = (LogoutZArgs) struct;
            prot.readStructBegin();
            // Every incoming field goes to the default branch and is skipped whatever its id, so
            // data that carries extra fields still reads and leaves the instance unchanged.
            while (true) {
                TField field = prot.readFieldBegin();
                if (field.type == (byte) 0) {
                    break;
                }
                switch (field.id) {
                    default:
                        TProtocolUtil.skip(prot, field.type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
            prot.readStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker tag) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            // With no fields there are no presence bits or values, so the tuple encoding writes no
            // bytes at all, and the matching read consumes none.
            LogoutZArgs logoutZArgs = (LogoutZArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            LogoutZArgs logoutZArgs = (LogoutZArgs) struct;
            TTupleProtocol tuple = (TTupleProtocol) prot;
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    public static enum Field2 implements TFieldIdEnum {
        /**
         * The enum declares no constants, so none of its instance methods can ever be called, and
         * fieldForId has no field to return.
         */
        ;
        
        public static final Map<String, Field2> byName = new HashMap();

        static {
            // allOf yields an empty set here, so this loop body never runs and byName stays empty.
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(null, field2);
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

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        // The metadata map is empty because there are no fields, but it is still registered, so
        // lookups by this class find an empty map rather than nothing.
        METADATA = Collections.unmodifiableMap(new EnumMap(Field2.class));
        FieldMetaData.addStructMetaDataMap(LogoutZArgs.class, METADATA);
    }

    @Override
    public int compareTo(Object o) {
        // Two instances of this exact class always compare as 0, since there are no fields to
        // order by.
        return !LogoutZArgs.class.equals(((LogoutZArgs) o).getClass()) ? LogoutZArgs.class.getName().compareTo(LogoutZArgs.class.getName()) : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Any LogoutZArgs equals any other, since there is no field that could differ; only null
        // and other types give false.
        if (o instanceof LogoutZArgs) {
            return true;
        }
        return false;
    }

    @Override
    public void read(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    public String toString() {
        return "logoutZ_args()";
    }

    public int hashCode() {
        // A constant hash matches equals, which treats every instance as equal.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
