/*
 * Thrift struct with no fields, used as an empty response. Writing through the standard scheme
 * emits only the struct framing via LogBuilder. Reading skips every incoming field until the stop
 * marker. The tuple scheme neither reads nor writes any bytes. The instance read and write methods
 * pick a scheme factory from SCHEMES by the protocol's scheme class, so the static block must
 * register both entries before any serialization. The reflection-style accessors delegate to
 * ThriftStructSupport.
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

public class DeleteOtherFromChatResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Keyed by the scheme class that a protocol reports from getScheme(). The instance read and
     * write look up their serializer here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final TStruct STRUCT_DESC = new TStruct("DeleteOtherFromChatResponse");
    /**
     * Built in the static block from the constant-free Fields enum, then registered with
     * FieldMetaData for this class.
     */
    public static final Map<Fields, FieldMetaData> META_DATA;

    public static class StandardSchemeFactory implements SchemeFactory {
        /**
         * The marker argument is unused.
         */
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new StandardScheme((ConstructorMarker) null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            // There are no fields, so only the empty struct frame is produced. Passing a struct of
            // another type fails at the cast with a ClassCastException.
            LogBuilder.writeEmptyStruct(oprot, DeleteOtherFromChatResponse.STRUCT_DESC);
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, which ends the struct. Any other field is
                // skipped whatever its id, so a peer that sends extra fields still parses.
                switch (schemeField.type) {
                    case 0:
                        iprot.readStructEnd();
                        return;
                    default:
                        // Integer.MAX_VALUE as the depth limit lets nested values of any depth be
                        // skipped.
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new TupleScheme((ConstructorMarker) null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            // The tuple encoding of a field-less struct has no presence bits and no values, so
            // nothing is written.
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) struct;
            // Nothing to consume: the matching writer emits no bytes for this struct.
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    public enum Fields implements TFieldIdEnum {
        /**
         * No constants, since the struct has no fields. The BY_NAME loop therefore adds nothing,
         * and the id and name accessors below are never called on an instance.
         */
        ;

        public static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(null, field);
            }
        }

        @Override // x.a.a.f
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
        // The metadata map comes from LogBuilder, built over the empty Fields enum.
        META_DATA = LogBuilder.buildMetaDataMap(Fields.class);
        FieldMetaData.addStructMetaDataMap(DeleteOtherFromChatResponse.class, META_DATA);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        DeleteOtherFromChatResponse response = (DeleteOtherFromChatResponse) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // If the protocol reports a scheme class that is not in SCHEMES, the lookup yields null
        // and this call throws a NullPointerException.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public String toString() {
        // Prints just the struct name with empty parentheses: DeleteOtherFromChatResponse().
        StringBuilder sb = new StringBuilder("DeleteOtherFromChatResponse(");
        sb.append(")");
        return sb.toString();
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
