/*
 * Models a reply with no fields: Field2 has no constants, so the metadata map registered with
 * FieldMetaData is empty. It registers the same two scheme factories as the request structs, and
 * read and write choose one from the protocol's scheme class. Under the standard scheme the
 * encoding is only struct begin, a stop marker and struct end, and any fields a peer sends are
 * skipped. Under the tuple scheme nothing is written or read at all.
 */
package app.auth.rpc2;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CheckPinCodeVerifiedResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("CheckPinCodeVerifiedResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // An empty EnumMap still needs its key class. Wrapping it as unmodifiable stops callers
        // from adding entries to the shared metadata.
        META_DATA_MAP = Collections.unmodifiableMap(new EnumMap(Field2.class));
        FieldMetaData.addStructMetaDataMap(CheckPinCodeVerifiedResponse.class, META_DATA_MAP);
    }

    public enum Field2 implements TFieldIdEnum {
        ;

        public static final Map<String, Field2> BY_NAME = new HashMap();

        static {
            // the struct has no fields, so no names are mapped
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(null, field2);
            }
        }

        @Override
        public short getThriftFieldId() {
            return (short) 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            iprot.readStructBegin();
            // Every incoming field is thrown away whatever its id or type, so a peer that does
            // send fields still decodes. Returning only at the stop marker leaves the stream
            // positioned just after this struct.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != (byte) 0) {
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            // The stop marker is needed even with no fields, because readers loop until they see
            // it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            // With no fields there is no presence bitset to write. The cast only requires the
            // protocol to be a TTupleProtocol and throws ClassCastException otherwise.
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            // Consumes zero bytes, matching the writer, so the next value in the stream starts
            // right where this struct would be.
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Chooses the scheme from the protocol as the other structs do; a scheme class missing
        // from SCHEMES ends in a NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // The text is constant because there are no field values to show.
        return "CheckPinCodeVerifiedResponse()";
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        CheckPinCodeVerifiedResponse other = (CheckPinCodeVerifiedResponse) o;
        throw new RuntimeException("thrift compaction");
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Looks up the id against Field2, which has no constants in this struct.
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
