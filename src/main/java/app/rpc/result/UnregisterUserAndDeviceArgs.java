/*
 * Thrift args struct with no fields for an unregisterUserAndDevice call. The standard scheme
 * writes only the empty struct frame through LogBuilder. When reading, it skips every field until
 * the stop marker. The tuple scheme moves no bytes either way. With no state, equals holds for any
 * two non-null instances, compareTo returns 0 and toString is a constant. The instance read and
 * write look up their serializer in SCHEMES by the protocol's scheme class, so the static block
 * must fill it first.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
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

public class UnregisterUserAndDeviceArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Keyed by the scheme class that a protocol reports from getScheme().
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final TStruct STRUCT_DESC = new TStruct("unregisterUserAndDevice_args");
    public static final Map<Fields, FieldMetaData> META_DATA;

    static {
        // The CallRouteStub casts select these constructors. The null argument is never used.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory((CallRouteStub) null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory((CallRouteStub) null));
        // Metadata is built by LogBuilder from the constant-free Fields enum, then registered for
        // this class.
        META_DATA = LogBuilder.buildMetaDataMap(Fields.class);
        FieldMetaData.addStructMetaDataMap(UnregisterUserAndDeviceArgs.class, META_DATA);
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(CallRouteStub marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StandardScheme((CallRouteStub) null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(CallRouteStub marker) {
        }

        @Override
        public void read(TProtocol file, TBase object) throws TException {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            file.readStructBegin();
            while (true) {
                TField channel = file.readFieldBegin();
                byte b = channel.type;
                // Type 0 is the STOP marker that ends the struct.
                if (b == 0) {
                    break;
                }
                // Every field is skipped whatever its id, since this struct defines none. A sender
                // that adds fields still parses.
                TProtocolUtil.skip(file, b, Integer.MAX_VALUE);
                // Each skipped field still needs its readFieldEnd to keep the protocol's field
                // framing in step.
                file.readFieldEnd();
            }
            file.readStructEnd();
        }

        @Override
        public void write(TProtocol file, TBase object) throws TException {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            TStruct struct_desc = UnregisterUserAndDeviceArgs.STRUCT_DESC;
            // Only the struct frame is written. The cast still rejects a struct of another type
            // with a ClassCastException.
            LogBuilder.writeEmptyStruct(file, UnregisterUserAndDeviceArgs.STRUCT_DESC);
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(CallRouteStub marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new TupleScheme((CallRouteStub) null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(CallRouteStub marker) {
        }

        @Override
        public void read(TProtocol file, TBase object) throws TException {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            // A field-less struct has no presence bits and no values in tuple form, so read
            // consumes nothing.
            TTupleProtocol tProtocol = (TTupleProtocol) file;
        }

        @Override
        public void write(TProtocol file, TBase object) throws TException {
            UnregisterUserAndDeviceArgs struct = (UnregisterUserAndDeviceArgs) object;
            // Nothing is written, to match a reader that consumes nothing.
            TTupleProtocol tProtocol = (TTupleProtocol) file;
        }
    }

    public enum Fields implements TFieldIdEnum {
        /**
         * No constants, so BY_NAME stays empty and the accessors below are never called on an
         * instance.
         */
        ;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, fields);
            }
        }
    }

    @Override
    public int compareTo(Object obj) {
        // The cast throws a ClassCastException for other types. For this type, both branches
        // return 0, because the name comparison is between identical names.
        if (!UnregisterUserAndDeviceArgs.class.equals(((UnregisterUserAndDeviceArgs) obj).getClass())) {
            return UnregisterUserAndDeviceArgs.class.getName().compareTo(UnregisterUserAndDeviceArgs.class.getName());
        }
        return 0;
    }

    @Override // x.a.a.c
    public void read(TProtocol tProtocol) throws TException {
        SCHEMES.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }

    @Override
    public String toString() {
        // There are no fields, so the text never varies.
        return "unregisterUserAndDevice_args()";
    }

    @Override // x.a.a.c
    public void write(TProtocol tProtocol) throws TException {
        SCHEMES.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }

    @Override
    public boolean equals(Object object) {
        // Any non-null instance of this class or a subclass is equal, since there are no fields to
        // compare.
        if (object != null && (object instanceof UnregisterUserAndDeviceArgs)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A constant hash agrees with equals, which treats all instances as the same.
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Field lookup and reflection-style access are delegated to ThriftStructSupport, using
        // this class's Fields enum.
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
