/*
 * Models an RPC result struct with no fields, so its serialized form holds only the struct
 * framing. A static table maps each protocol's scheme class to a factory. read and write look up
 * that table by the protocol's scheme and hand the work to a new scheme object. The standard
 * scheme reads up to the stop marker and skips whatever it meets, while the tuple scheme moves no
 * data at all. Field-level access calls are passed to ThriftStructSupport together with the empty
 * _Fields enum.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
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
import org.apache.thrift.TException;

public class DeleteGroupCallUrlResponse implements TBase<DeleteGroupCallUrlResponse, DeleteGroupCallUrlResponse._Fields>, Serializable, Cloneable, Comparable<DeleteGroupCallUrlResponse> {
    /**
     * Struct descriptor that the standard scheme passes to LogBuilder when writing.
     */
    public static final TStruct STRUCT_DESC = new TStruct("DeleteGroupCallUrlResponse");
    /**
     * Filled in the static block below. read and write throw a NullPointerException if a protocol
     * reports a scheme class that was not put here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Declares no constants, so the loop below never runs and byName stays empty. With no
     * instances, the id and name getters can never be called.
     */
    public enum _Fields implements TFieldIdEnum {
        ;
        
        public static final Map<String, _Fields> byName = new HashMap();

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                // The constants carry no field names, so the key is always null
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

    public static class DeleteGroupCallUrlResponseStandardScheme extends StandardScheme<DeleteGroupCallUrlResponse> {
        private DeleteGroupCallUrlResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, DeleteGroupCallUrlResponse struct) throws TException {
            iprot.readStructBegin();
            // Reads field headers one by one until the stop type 0 ends the struct. Any fields a
            // peer sends are consumed without being kept.
            while (true) {
                byte type = iprot.readFieldBegin().type;
                if (type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                } else {
                    // This struct has no fields, so every field read is skipped
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                    // Closing each skipped field keeps the protocol aligned with the next field
                    // header.
                    iprot.readFieldEnd();
                }
            }
        }

        @Override
        public void write(TProtocol oprot, DeleteGroupCallUrlResponse struct) throws TException {
            // Writing is delegated to LogBuilder with this struct's descriptor, because there are
            // no field values to emit.
            LogBuilder.writeEmptyStruct(oprot, DeleteGroupCallUrlResponse.STRUCT_DESC);
        }
    }

    public static class DeleteGroupCallUrlResponseStandardSchemeFactory implements SchemeFactory {
        private DeleteGroupCallUrlResponseStandardSchemeFactory() {
        }

        @Override
        public DeleteGroupCallUrlResponseStandardScheme getScheme() {
            return new DeleteGroupCallUrlResponseStandardScheme();
        }
    }

    /**
     * The tuple form of a fieldless struct is empty, so neither method reads or writes bytes. The
     * only effect is the cast, which throws ClassCastException if the protocol is not a
     * TTupleProtocol.
     */
    public static class DeleteGroupCallUrlResponseTupleScheme extends TupleScheme<DeleteGroupCallUrlResponse> {
        private DeleteGroupCallUrlResponseTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, DeleteGroupCallUrlResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        @Override
        public void read(TProtocol prot, DeleteGroupCallUrlResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public static class DeleteGroupCallUrlResponseTupleSchemeFactory implements SchemeFactory {
        private DeleteGroupCallUrlResponseTupleSchemeFactory() {
        }

        @Override
        public DeleteGroupCallUrlResponseTupleScheme getScheme() {
            return new DeleteGroupCallUrlResponseTupleScheme();
        }
    }

    static {
        // Registers both encodings. A protocol's getScheme result selects between them at read and
        // write time.
        schemes.put(StandardScheme.class, new DeleteGroupCallUrlResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DeleteGroupCallUrlResponseTupleSchemeFactory());
        // Built from an enum with no constants, so the map is empty. Registering it still lets
        // Thrift's metadata lookups find this class.
        metaDataMap = LogBuilder.unmodifiableEnumMap(_Fields.class);
        FieldMetaData.addStructMetaDataMap(DeleteGroupCallUrlResponse.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Each call creates a fresh scheme from the matching factory, which then fills this
        // object.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        // With no fields, all instances have the same content, so the constant hash agrees across
        // all of them.
        return 0;
    }

    @Override
    public String toString() {
        // Prints only the struct name with empty parentheses: DeleteGroupCallUrlResponse().
        return "DeleteGroupCallUrlResponse(" + "" + ")";
    }

    @Override
    public int compareTo(DeleteGroupCallUrlResponse other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Field lookup, set checks, value access, copying and clearing are all delegated to
     * ThriftStructSupport, passing this object or the _Fields class.
     */
    public _Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
    }

    public boolean isSet(_Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(_Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(_Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public DeleteGroupCallUrlResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
