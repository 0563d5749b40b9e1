/*
 * A Thrift struct with no fields. Its standard scheme writes only the struct frame and a stop
 * marker. On read, it skips every field it meets until the stop marker, so data from a sender with
 * more fields is consumed and dropped. Its tuple scheme writes and reads nothing. Field2 has no
 * constants, so byName and FIELD_META_DATA stay empty and the enum's per-constant methods have no
 * instance to run on.
 */
package app.auth.rpc2;

import app.auth.rpc.ConstructorTag;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class VerifyPinCodeResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Field2, FieldMetaData> FIELD_META_DATA;
    /**
     * Struct name passed to writeStructBegin; read does not check it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("VerifyPinCodeResponse");
    // Scheme factories keyed by the scheme type the protocol asks for
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

    /**
     * Each call builds a new standard scheme; the ConstructorTag argument is unused.
     */
    public static class VerifyPinCodeResponseSchemeFactory implements SchemeFactory {
        public VerifyPinCodeResponseSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPinCodeResponseStandardScheme(null);
        }
    }

    public static class VerifyPinCodeResponseStandardScheme extends StandardScheme {
        public VerifyPinCodeResponseStandardScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            // With no fields, the whole encoding is the struct frame around a single stop marker.
            protocol.writeStructBegin(VerifyPinCodeResponse.STRUCT_DESC);
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            protocol.readStructBegin();
            while (true) {
                // Every incoming field is skipped whatever its id; the loop ends only at type 0
                // (STOP).
                byte type = protocol.readFieldBegin().type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    // readFieldEnd follows each skipped field to keep the protocol's nesting
                    // balanced; it is not called for the stop marker.
                    protocol.readFieldEnd();
                }
            }
        }
    }

    public static class VerifyPinCodeResponseTupleScheme extends TupleScheme {
        public VerifyPinCodeResponseTupleScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            // An empty struct has a zero-byte tuple form, with not even a presence bitmap. The
            // cast throws ClassCastException when the protocol is not a TTupleProtocol.
            protocol = (TTupleProtocol) protocol;
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            // Reads nothing, matching write, so the bytes after this struct line up for the next
            // value.
            protocol = (TTupleProtocol) protocol;
        }
    }

    public static class VerifyPinCodeResponseTupleSchemeFactory implements SchemeFactory {
        public VerifyPinCodeResponseTupleSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            return new VerifyPinCodeResponseTupleScheme(null);
        }
    }

    public enum Field2 implements TFieldIdEnum {
        ;

        public static final Map<String, Field2> byName = new HashMap<>();

        static {
            // With no constants, this loop never runs and byName stays empty.
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(null, field2);
            }
        }

        @Override
        public short getThriftFieldId() {
            // No constants exist, so there is no instance this could be called on.
            return (short) 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new VerifyPinCodeResponseSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new VerifyPinCodeResponseTupleSchemeFactory(null));
        // Registers an empty, read-only metadata map, which still gives this class an entry in
        // Thrift's global registry.
        FIELD_META_DATA = Collections.unmodifiableMap(new EnumMap(Field2.class));
        FieldMetaData.addStructMetaDataMap(VerifyPinCodeResponse.class, FIELD_META_DATA);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Dispatches on the protocol's scheme class; an unregistered class yields null from the
        // map and a NullPointerException.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Prints VerifyPinCodeResponse() for every instance, since there are no fields to show.
        StringBuilder stringBuilder = new StringBuilder("VerifyPinCodeResponse(");
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same scheme lookup as read.
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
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
