/*
 * Defines an RPC result struct with no fields. Reading consumes and discards every incoming field
 * up to the stop marker. Writing hands the struct descriptor to LogBuilder.writeEmptyStruct. Both
 * read and write pick a scheme factory from STANDARD_SCHEMES by the protocol's scheme class, so
 * the static block that registers the standard and tuple factories must have run before any
 * serialization. Field2 declares no constants, so the metadata map registered with FieldMetaData
 * starts from an enum with nothing to key on.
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

public class AcceptChatInvitationResponse implements TBase<AcceptChatInvitationResponse, AcceptChatInvitationResponse.Field2>, Serializable, Cloneable, Comparable<AcceptChatInvitationResponse> {
    public static final TStruct STRUCT_DESC = new TStruct("AcceptChatInvitationResponse");
    /**
     * Keyed by the scheme class a protocol reports from getScheme(); a protocol whose scheme class
     * is neither of the two registered keys gets null from the lookup in read or write, and the
     * chained getScheme() call then throws a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<Field2, FieldMetaData> metaDataMap;

    /**
     * The enum has no constants, so no instance exists on which getThriftFieldId or getFieldName
     * could be called, and BY_NAME is never filled.
     */
    public enum Field2 implements TFieldIdEnum {
        ;

        public static final Map<String, Field2> BY_NAME = new HashMap();

        static {
            // With no constants, EnumSet.allOf is empty and this loop body never runs.
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(null, field2);
            }
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return 0;
        }

        public String getFieldName() {
            return null;
        }
    }

    static {
        STANDARD_SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        STANDARD_SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // The map is built from the constant-free Field2, so FieldMetaData receives no per-field
        // entries for this class.
        metaDataMap = LogBuilder.newEnumMap(Field2.class);
        FieldMetaData.addStructMetaDataMap(AcceptChatInvitationResponse.class, metaDataMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(AcceptChatInvitationResponse typedOther) {
        throw new RuntimeException("thrift compaction");
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        // Delegates to whichever scheme matches the protocol, so the standard and tuple encodings
        // share this one entry point.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("AcceptChatInvitationResponse(");
        sb.append(")");
        return sb.toString();
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<AcceptChatInvitationResponse> {
        public StandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol iprot, AcceptChatInvitationResponse struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                // Each pass reads one field header; the protocol returns type 0, the stop marker,
                // once the struct's fields are exhausted.
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    // Dereferences struct so a null target fails with a NullPointerException here
                    // rather than passing silently.
                    struct.getClass();
                    return;
                }
                // Every non-stop field, whatever its id, is skipped with the library's skip
                // routine, so a sender that includes fields still leaves this empty struct
                // readable.
                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                iprot.readFieldEnd();
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol oprot, AcceptChatInvitationResponse struct) throws TException {
            struct.getClass();
            LogBuilder.writeEmptyStruct(oprot, AcceptChatInvitationResponse.STRUCT_DESC);
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<AcceptChatInvitationResponse> {
        public TupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol prot, AcceptChatInvitationResponse struct) throws TException {
            // The cast throws ClassCastException for any protocol that is not a TTupleProtocol;
            // otherwise nothing is written, and the matching read below consumes nothing, so the
            // two stay in step.
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol prot, AcceptChatInvitationResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    /**
     * Field lookup, access and copying are passed to ThriftStructSupport instead of being written
     * out per field in this class.
     */
    public Field2 fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
    }

    public boolean isSet(Field2 field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Field2 field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Field2 field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public AcceptChatInvitationResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
