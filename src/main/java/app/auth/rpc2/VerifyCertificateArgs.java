/*
 * Holds the single request argument of the verifyCertificate call and converts it to and from
 * Thrift protocols. The read and write methods pick a serializer from SCHEME_REGISTRY by the
 * protocol's scheme class. The standard scheme writes a tagged field followed by a stop marker.
 * The tuple scheme writes a one-bit presence mask followed by the request. Either way the nested
 * VerifyCertificateRequest serializes itself through the same protocol, while reflective access,
 * copying and clearing are handed to ThriftStructSupport together with the field enum and
 * META_DATA.
 */
package app.auth.rpc2;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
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

/**
 * Arguments for the RPC call
 */
public class VerifyCertificateArgs implements TBase<VerifyCertificateArgs, VerifyCertificateArgs.VerifyCertificateArgsFields>, Serializable, Cloneable, Comparable<VerifyCertificateArgs> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
     * it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("verifyCertificate_args");

    /**
     * Type 12 is the Thrift struct type, and id 1 must match the REQUEST constant and the case 1
     * branch of the standard reader.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte)12, (short)1);

    /**
     * Keyed by scheme class so read and write can find a serializer from TProtocol.getScheme(); a
     * protocol whose scheme is neither registered class gets null here, and the chained call then
     * throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_REGISTRY = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        SCHEME_REGISTRY.put(StandardScheme.class, new VerifyCertificateArgsStandardSchemeFactory());
        SCHEME_REGISTRY.put(TupleScheme.class, new VerifyCertificateArgsTupleSchemeFactory());
    }

    /**
     * Null means the argument is absent: both writers then omit it and isSetRequest reports false.
     */
    public VerifyCertificateRequest request;
    /** The set of fields this struct contains. */
    public enum VerifyCertificateArgsFields implements TFieldIdEnum {
        REQUEST((short)1, "request");

        public static final Map<String, VerifyCertificateArgsFields> BY_NAME = new HashMap<String, VerifyCertificateArgsFields>();

        static {
            // Fills the name lookup once at class load from every constant, so a new constant is
            // included without editing this loop.
            for (VerifyCertificateArgsFields field : EnumSet.allOf(VerifyCertificateArgsFields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        VerifyCertificateArgsFields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<VerifyCertificateArgsFields, FieldMetaData> META_DATA;

    static {
        EnumMap<VerifyCertificateArgsFields, FieldMetaData> map = new EnumMap<VerifyCertificateArgsFields, FieldMetaData>(VerifyCertificateArgsFields.class);
        // Requirement type 3 is TFieldRequirementType.DEFAULT, and the struct metadata names
        // VerifyCertificateRequest as the nested type.
        map.put(VerifyCertificateArgsFields.REQUEST, new FieldMetaData("request", (byte)3,
            new StructMetaData((byte)12, VerifyCertificateRequest.class)));
        META_DATA = Collections.unmodifiableMap(map);
        // Registers the frozen map under this class so library code that looks up struct metadata
        // by class can find it.
        FieldMetaData.addStructMetaDataMap(VerifyCertificateArgs.class, META_DATA);
    }

    public VerifyCertificateArgs() {
    }

    public boolean isSetRequest() {
        return this.request != null;
    }

    @Override
    public int compareTo(VerifyCertificateArgs other) {
        // When the runtime classes differ, for example with a subclass, the class names decide the
        // order and the fields are never compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // An unset request sorts first: this unset and other set gives
        // Boolean.FALSE.compareTo(TRUE), which is -1 and is returned at once; only when both are
        // set does the request's own ordering decide.
        lastComparison = Boolean.valueOf(isSetRequest()).compareTo(other.isSetRequest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequest()) {
            lastComparison = request.compareTo(other.request);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof VerifyCertificateArgs)) {
            return false;
        }
        VerifyCertificateArgs other = (VerifyCertificateArgs) o;
        // Presence is compared first: two instances without a request are equal, and if exactly
        // one has a request the method falls through to false.
        boolean thisHasRequest = isSetRequest();
        boolean thatHasRequest = other.isSetRequest();
        if (!thisHasRequest && !thatHasRequest) {
            return true;
        }
        if (thisHasRequest && thatHasRequest) {
            // request values cannot be compared in this build
            throw new RuntimeException("thrift compaction");
        }
        return false;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches to the standard or tuple reader according to the protocol's scheme; the
        // factory supplies a new scheme object on each call.
        SCHEME_REGISTRY.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same lookup as read, so data must be read back through a protocol of the scheme
        // that wrote it, since the two encodings differ.
        SCHEME_REGISTRY.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Appends the request's own toString, or the word null when it is absent, and closes with
        // a parenthesis.
        StringBuilder sb = LogBuilder.builderOf("verifyCertificate_args(", "request:");
        if (this.request == null) {
            sb.append("null");
        } else {
            sb.append(this.request);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class VerifyCertificateArgsStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new VerifyCertificateArgsStandardScheme();
        }
    }

    public static class VerifyCertificateArgsStandardScheme extends StandardScheme<VerifyCertificateArgs> {

        @Override
        public void read(TProtocol iprot, VerifyCertificateArgs struct) throws TException {
            TField schemeField;
            // Reads field headers until the stop marker; each header carries its own id and type,
            // so fields may arrive in any order.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // end of struct
                    break;
                }
                switch (schemeField.id) {
                    case 1: // REQUEST
                        if (schemeField.type == 12) { // struct
                            // A fresh request object is built before reading, so a value from an
                            // earlier read is replaced rather than merged.
                            struct.request = new VerifyCertificateRequest();
                            struct.request.read(iprot);
                        } else {
                            // A request field of an unexpected type is skipped whole, with
                            // Integer.MAX_VALUE as the nesting depth limit, and the request keeps
                            // its previous value.
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped the same way, so extra fields from a peer
                        // do not stop the read.
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                }
                iprot.readFieldEnd();
            }
            // Nothing is cleared before reading, so if the stream has no request field, any
            // request this object already held survives.
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, VerifyCertificateArgs struct) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            // A null request is left out entirely, and the reader then sees only the stop marker.
            if (struct.request != null) {
                oprot.writeFieldBegin(REQUEST_FIELD_DESC);
                struct.request.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is the only thing that ends the reader's loop; without it the reader
            // would carry on into the following bytes.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class VerifyCertificateArgsTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new VerifyCertificateArgsTupleScheme();
        }
    }

    public static class VerifyCertificateArgsTupleScheme extends TupleScheme<VerifyCertificateArgs> {
        @Override
        public void write(TProtocol prot, VerifyCertificateArgs struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Tuple encoding has no field headers: a one-bit mask says whether a request follows,
            // and bit 0 here must match incoming.get(0) in the reader.
            BitSet optionals = new BitSet();
            if (struct.isSetRequest()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetRequest()) {
                struct.request.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, VerifyCertificateArgs struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same one-bit width the writer used; if bit 0 is clear nothing more is read
            // and the request keeps its prior value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.request = new VerifyCertificateRequest();
                struct.request.read(iprot);
            }
        }
    }

    /**
     * These accessors pass the field enum to ThriftStructSupport, which does the work.
     */
    public VerifyCertificateArgsFields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyCertificateArgsFields.class, fieldId);
    }

    public boolean isSet(VerifyCertificateArgsFields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(VerifyCertificateArgsFields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(VerifyCertificateArgsFields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Copying and clearing are delegated the same way, with no per-field code here.
     */
    public VerifyCertificateArgs deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
