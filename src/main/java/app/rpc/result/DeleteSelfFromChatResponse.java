/*
 * Models an RPC response that carries no fields. Its field enum has no constants, so the standard
 * reader skips every incoming field until the stop marker, and the standard writer hands only the
 * struct descriptor to LogBuilder. read and write look up a scheme factory in SCHEMES by the
 * protocol's scheme class. The static block must fill SCHEMES with a standard and a tuple factory
 * before any instance is serialized. The reflective TBase members pass this object on to
 * ThriftStructSupport, while equals and compareTo throw instead of comparing.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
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

public class DeleteSelfFromChatResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Wire-level struct name used by the standard scheme when describing this struct.
     */
    public static final TStruct STRUCT_DESC = new TStruct("DeleteSelfFromChatResponse");
    /**
     * Keyed by scheme class and filled once in the static block. If a protocol reports any other
     * scheme class, get returns null and read or write fails with a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    /**
     * Assigned once in the static block from the empty field enum, then registered globally with
     * FieldMetaData under this class.
     */
    public static final Map<DeleteSelfFromChatResponseField, FieldMetaData> META_DATA_MAP;

    public static class DeleteSelfFromChatResponseStandardScheme extends StandardScheme {
        public DeleteSelfFromChatResponseStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol protocol, TBase base) throws TException {
            TStruct structDesc = DeleteSelfFromChatResponse.STRUCT_DESC;
            // No field header or value is written by this method itself, so the bytes produced
            // depend only on the LogBuilder helper given the descriptor.
            LogBuilder.writeEmptyStruct(protocol, DeleteSelfFromChatResponse.STRUCT_DESC);
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol protocol, TBase base) throws TException {
            DeleteSelfFromChatResponse deleteSelfFromChatResponse = (DeleteSelfFromChatResponse) base;
            protocol.readStructBegin();
            while (true) {
                // Type 0 is Thrift's stop type and ends the struct. Because no field ids are
                // recognised, input carrying fields of any id or type is consumed without error
                // and leaves the object unchanged.
                byte type = protocol.readFieldBegin().type;
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // The depth limit of Integer.MAX_VALUE lets nested structs, lists and maps of any
                // depth be consumed in full.
                TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                protocol.readFieldEnd();
            }
        }
    }

    public static class DeleteSelfFromChatResponseStandardSchemeFactory implements SchemeFactory {
        public DeleteSelfFromChatResponseStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new DeleteSelfFromChatResponseStandardScheme();
        }
    }

    public static class DeleteSelfFromChatResponseTupleScheme extends TupleScheme {
        public DeleteSelfFromChatResponseTupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol protocol, TBase base) throws TException {
            DeleteSelfFromChatResponse deleteSelfFromChatResponse = (DeleteSelfFromChatResponse) base;
            // With no fields there is nothing to write after the cast. The tuple reader below
            // reads nothing either, so the two stay in step.
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol protocol, TBase base) throws TException {
            DeleteSelfFromChatResponse deleteSelfFromChatResponse = (DeleteSelfFromChatResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
        }
    }

    public static class DeleteSelfFromChatResponseTupleSchemeFactory implements SchemeFactory {
        public DeleteSelfFromChatResponseTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new DeleteSelfFromChatResponseTupleScheme();
        }
    }

    public enum DeleteSelfFromChatResponseField implements TFieldIdEnum {
        /**
         * The empty constant list means no value of this enum can exist.
         */
        ;
        
        public static final Map<String, DeleteSelfFromChatResponseField> BY_NAME = new HashMap();

        static {
            // With no constants the loop body never runs, so BY_NAME stays empty.
            Iterator it = EnumSet.allOf(DeleteSelfFromChatResponseField.class).iterator();
            while (it.hasNext()) {
                DeleteSelfFromChatResponseField deleteSelfFromChatResponseField = (DeleteSelfFromChatResponseField) it.next();
                BY_NAME.put(null, deleteSelfFromChatResponseField);
            }
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            // Unreachable through an instance, since the enum has no constants to call it on.
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Any comparison throws a RuntimeException, so sorting these objects or placing them in a
        // sorted collection fails on the first compare.
        throw new RuntimeException("thrift compaction");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Throws for every argument, including null and this object itself. Any collection
        // operation that calls equals on this type therefore throws.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0.
        return 0;
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol protocol) throws TException {
        // Picks the factory for the protocol's scheme class and reads into this object with a
        // fresh scheme instance on each call.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        return "DeleteSelfFromChatResponse()";
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        // Runs once at class initialisation. It fills SCHEMES, which read and write depend on, and
        // registers the metadata so a FieldMetaData lookup by this class finds it.
        SCHEMES.put(StandardScheme.class, new DeleteSelfFromChatResponseStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new DeleteSelfFromChatResponseTupleSchemeFactory());
        META_DATA_MAP = LogBuilder.metaDataMapOf(DeleteSelfFromChatResponseField.class);
        FieldMetaData.addStructMetaDataMap(DeleteSelfFromChatResponse.class, META_DATA_MAP);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes the empty field enum's class along with the id to the shared helper.
        return ThriftStructSupport.fieldForId(DeleteSelfFromChatResponseField.class, fieldId);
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
