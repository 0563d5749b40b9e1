/*
 * Models a Thrift struct with no fields and wires it to the same scheme lookup as GroupExtra: read
 * and write pick a standard or tuple scheme by the protocol's scheme class. The standard reader
 * consumes and discards every field up to the STOP marker, so input carrying fields this struct
 * does not declare still parses. The tuple scheme reads and writes nothing at all. The field enum
 * has no constants, so its name index and metadata map stay empty.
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
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class PeerExtra implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("PeerExtra");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<PeerExtraField, FieldMetaData> META_DATA_MAP;

    /**
     * Declares no constants; the lone semicolon is needed so the enum can still have a body with
     * members.
     */
    public enum PeerExtraField implements TFieldIdEnum {
        ;
        
        public static final Map<String, PeerExtraField> BY_NAME;

        static {
            // With no constants, allOf is empty and the loop body never runs, so BY_NAME stays
            // empty.
            BY_NAME = new HashMap();
            EnumSet<PeerExtraField> allOf = EnumSet.allOf(PeerExtraField.class);
            for (PeerExtraField peerExtraField : allOf) {
                BY_NAME.put(null, peerExtraField);
            }
        }

        /**
         * No constant of this enum exists, so neither accessor can be reached through an instance.
         */
        @Override
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new PeerExtraStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new PeerExtraTupleSchemeFactory());
        // Because the enum has no constants, this metadata map can hold no entries; it is still
        // registered under PeerExtra so the class has a metadata entry.
        META_DATA_MAP = LogBuilder.newEnumMap(PeerExtraField.class);
        FieldMetaData.addStructMetaDataMap(PeerExtra.class, META_DATA_MAP);
    }

    public static class PeerExtraStandardScheme extends StandardScheme {
        public PeerExtraStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Every field is skipped whatever its id or type, until a header of type 0 ends the
            // struct; the header's id is never examined.
            PeerExtra peerExtra = (PeerExtra) struct;
            iprot.readStructBegin();
            while (true) {
                byte fieldType = iprot.readFieldBegin().type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    return;
                }
                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            PeerExtra peerExtra = (PeerExtra) struct;
            LogBuilder.writeEmptyStruct(oprot, PeerExtra.STRUCT_DESC);
        }
    }

    public static class PeerExtraStandardSchemeFactory implements SchemeFactory {
        public PeerExtraStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new PeerExtraStandardScheme();
        }
    }

    public static class PeerExtraTupleScheme extends TupleScheme {
        public PeerExtraTupleScheme() {
        }

        /**
         * With no fields there is no presence bit set and no values, so the tuple read and write
         * consume and emit no bytes. The two sides stay in step because each does nothing.
         */
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            PeerExtra peerExtra = (PeerExtra) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            PeerExtra peerExtra = (PeerExtra) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }
    }

    public static class PeerExtraTupleSchemeFactory implements SchemeFactory {
        public PeerExtraTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new PeerExtraTupleScheme();
        }
    }

    public PeerExtra() {
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // As in GroupExtra, a fresh scheme is built per call from the factory matching the
        // protocol's scheme class.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        // Prints just the struct name in parentheses, since there are no fields to list.
        StringBuilder sb = new StringBuilder("PeerExtra(");
        sb.append(")");
        return sb.toString();
    }

    public int compareTo(Object other) {
        PeerExtra otherExtra = (PeerExtra) other;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Generic field access, copying and clearing are delegated to ThriftStructSupport, as in
     * GroupExtra.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(PeerExtraField.class, fieldId);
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
