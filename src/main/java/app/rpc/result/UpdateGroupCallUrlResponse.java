/*
 * Defines a Thrift struct with no fields, so every instance carries the same empty content and
 * serializing it produces only structure markers. read and write find a StandardScheme or
 * TupleScheme in the static schemes map by the protocol's scheme class, and the static initializer
 * registers both factories and an empty metadata map. The standard scheme writes an empty struct
 * and skips whatever fields arrive; the tuple scheme writes and reads nothing.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class UpdateGroupCallUrlResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The name written by writeStructBegin in the standard scheme.
     */
    public static final TStruct STRUCT_DESC = new TStruct("UpdateGroupCallUrlResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<Fields, FieldMetaData> metaDataMap;

    public UpdateGroupCallUrlResponse() {
    }

    @Override
    public int compareTo(Object o) {
        UpdateGroupCallUrlResponse other = (UpdateGroupCallUrlResponse)o;
        throw new RuntimeException("thrift compaction");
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
    public void read(TProtocol iprot) throws TException {
        // Throws NullPointerException when the protocol's scheme class is not among the two
        // registered keys.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // With no fields the output is always UpdateGroupCallUrlResponse().
        StringBuilder sb = new StringBuilder("UpdateGroupCallUrlResponse(");
        sb.append(")");
        return sb.toString();
    }

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // The map stays empty because the struct declares no fields, yet it is still registered so
        // metadata lookups for this class find an entry.
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UpdateGroupCallUrlResponse.class, metaDataMap);
    }

    public static enum Fields implements TFieldIdEnum {
        /**
         * The enum has no constants, so no instance exists to call getThriftFieldId or
         * getFieldName on.
         */
        ;

        public static final Map<String, Fields> byName = new HashMap<String, Fields>();

        @Override
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }

        static {
            // EnumSet.allOf is empty here, so this loop body never runs and byName stays empty.
            for(Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(null, field);
            }

        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol iprot, TBase tbase) throws TException {
            // An empty struct is just the begin marker, the stop marker and the end marker.
            iprot.writeStructBegin(STRUCT_DESC);
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase tbase) throws TException {
            iprot.readStructBegin();

            // Reads until the STOP type 0; with no known fields, every field that arrives is
            // discarded.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                // Skipping consumes the full value of each field so the following header lines up,
                // and readFieldEnd then closes it.
                TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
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
        public void write(TProtocol prot, TBase tbase) throws TException {
            // The cast throws ClassCastException for a protocol that is not a TTupleProtocol;
            // otherwise nothing is written, since there are no fields and so no presence bitset.
            TTupleProtocol oprot = (TTupleProtocol)prot;
        }

        @Override
        public void read(TProtocol prot, TBase tbase) throws TException {
            // Reads nothing, matching the writer, so the stream position is unchanged.
            TTupleProtocol iprot = (TTupleProtocol)prot;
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

    /**
     * This and the following methods hand the work to ThriftStructSupport with the empty Fields
     * enum or the instance itself.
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
