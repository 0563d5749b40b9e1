/*
 * Carries the two string inputs of the certificate check, an auth session id and a certificate,
 * and serializes them with Thrift. The read and write methods look up a standard or tuple
 * serializer in SCHEME_REGISTRY by the protocol's scheme class. The standard scheme writes each
 * non-null string as a tagged field and ends with a stop marker. The tuple scheme writes a two-bit
 * presence mask and then the present strings in id order. Reflective access, copying and clearing
 * are delegated to ThriftStructSupport with the field enum and META_DATA.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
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

public class VerifyCertificateRequest implements TBase<VerifyCertificateRequest, VerifyCertificateRequest.VerifyCertificateRequestFields>,
        Serializable, Cloneable, Comparable<VerifyCertificateRequest>
{
    public static final TStruct STRUCT_DESC = new TStruct("VerifyCertificateRequest");
    /**
     * Type 11 is the Thrift string type; ids 1 and 2 must stay in step with the enum constants and
     * the reader's case labels.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte)11, (short)1);
    public static final TField CERTIFICATE_FIELD_DESC = new TField("certificate", (byte)11, (short)2);

    /**
     * Maps scheme class to factory for read and write; a protocol with any other scheme finds null
     * here, and the chained call throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_REGISTRY = new HashMap<>();

    static {
        SCHEME_REGISTRY.put(StandardScheme.class, new VerifyCertificateRequestStandardSchemeFactory());
        SCHEME_REGISTRY.put(TupleScheme.class, new VerifyCertificateRequestTupleSchemeFactory());
    }

    /**
     * Either string may be null, meaning unset, and both writers then leave it out; an empty
     * string is still written, because only null is checked.
     */
    public String authSessionId;
    public String certificate;

    /** The set of fields this struct contains. */
    public enum VerifyCertificateRequestFields implements TFieldIdEnum {
        /**
         * These ids are the wire tags: renumbering one sends data written under the old id into
         * the reader's default skip branch.
         */
        AUTH_SESSION_ID((short)1, "authSessionId"),
        CERTIFICATE((short)2, "certificate");

        public static final Map<String, VerifyCertificateRequestFields> BY_NAME = new HashMap<String, VerifyCertificateRequestFields>();

        static {
            // Builds the name lookup from every constant when the enum is loaded, using the wire
            // names given in the constructors.
            for (VerifyCertificateRequestFields field : EnumSet.allOf(VerifyCertificateRequestFields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftId;
        public final String fieldName;

        VerifyCertificateRequestFields(short thriftId, String fieldName) {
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

    public static final Map<VerifyCertificateRequestFields, FieldMetaData> META_DATA;

    static {
        EnumMap<VerifyCertificateRequestFields, FieldMetaData> map = new EnumMap<VerifyCertificateRequestFields, FieldMetaData>(VerifyCertificateRequestFields.class);
        // Both fields are recorded with requirement type 3, TFieldRequirementType.DEFAULT, and
        // plain string value metadata.
        map.put(VerifyCertificateRequestFields.AUTH_SESSION_ID, new FieldMetaData("authSessionId", (byte)3,
            new FieldValueMetaData((byte)11)));
        map.put(VerifyCertificateRequestFields.CERTIFICATE, new FieldMetaData("certificate", (byte)3,
            new FieldValueMetaData((byte)11)));
        META_DATA = Collections.unmodifiableMap(map);
        // Registers the frozen map under this class so metadata lookups by class can find it.
        FieldMetaData.addStructMetaDataMap(VerifyCertificateRequest.class, META_DATA);
    }

    public VerifyCertificateRequest() {
    }

    /**
     * Stores both arguments as given; passing null leaves that field unset rather than failing.
     */
    public VerifyCertificateRequest(
      String authSessionId,
      String certificate)
    {
        this();
        this.authSessionId = authSessionId;
        this.certificate = certificate;
    }

    @Override
    public int compareTo(VerifyCertificateRequest other) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Chooses the standard or tuple reader from the protocol's scheme; write does the same, so
        // one struct must be written and read back under the same scheme.
        SCHEME_REGISTRY.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_REGISTRY.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints both strings in field order, each with its label, and writes null for an absent
        // one; the certificate text is appended whole.
        StringBuilder sb = LogBuilder.builderOf("VerifyCertificateRequest(", "authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("certificate:");
        if (this.certificate == null) {
            sb.append("null");
        } else {
            sb.append(this.certificate);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static class VerifyCertificateRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new VerifyCertificateRequestStandardScheme();
        }
    }

    public static class VerifyCertificateRequestStandardScheme extends StandardScheme<VerifyCertificateRequest> {

        @Override
        public void read(TProtocol iprot, VerifyCertificateRequest struct) throws TException {
            TField schemeField;
            // Loops over field headers until the stop marker, routing on id and checking the type
            // before reading.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // end of struct
                    break;
                }
                switch (schemeField.id) {
                    case 1: // AUTH_SESSION_ID
                        if (schemeField.type == 11) { // string
                            // readString replaces any earlier value; a field missing from the
                            // stream leaves the old value in place, because nothing is reset
                            // first.
                            struct.authSessionId = iprot.readString();
                        } else {
                            // A known id carrying the wrong type is skipped, with
                            // Integer.MAX_VALUE as the depth limit, rather than read as a string.
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    case 2: // CERTIFICATE
                        if (schemeField.type == 11) { // string
                            struct.certificate = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                        }
                        break;
                    default:
                        // Unknown ids are skipped the same way, so extra fields do not stop the
                        // read.
                        TProtocolUtil.skip(iprot, schemeField.type, 2147483647);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, VerifyCertificateRequest struct) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            // Each field is written only when non-null, so an object with both strings null
            // produces just the struct begin, the stop marker and the struct end.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            if (struct.certificate != null) {
                oprot.writeFieldBegin(CERTIFICATE_FIELD_DESC);
                oprot.writeString(struct.certificate);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class VerifyCertificateRequestTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new VerifyCertificateRequestTupleScheme();
        }
    }

    public static class VerifyCertificateRequestTupleScheme extends TupleScheme<VerifyCertificateRequest> {
        @Override
        public void write(TProtocol prot, VerifyCertificateRequest struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks authSessionId and bit 1 marks certificate. With only the certificate set
            // the mask is {1} and only the certificate string follows; the reader sees bit 0 clear
            // and reads that string straight into certificate.
            BitSet optionals = new BitSet();
            if (struct.authSessionId != null) {
                optionals.set(0);
            }
            if (struct.certificate != null) {
                optionals.set(1);
            }
            // Width 2 must equal the width passed to readBitSet in the reader.
            oprot.writeBitSet(optionals, 2);
            // Values follow in bit order; swapping these two blocks would make the reader put each
            // string into the other field.
            if (struct.authSessionId != null) {
                oprot.writeString(struct.authSessionId);
            }
            if (struct.certificate != null) {
                oprot.writeString(struct.certificate);
            }
        }

        @Override
        public void read(TProtocol prot, VerifyCertificateRequest struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the two-bit mask, then only the strings whose bits are set, in the same order
            // as the writer; fields whose bits are clear keep their earlier values.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.certificate = iprot.readString();
            }
        }
    }

    /**
     * These accessors pass the field enum to ThriftStructSupport, which does the work.
     */
    public VerifyCertificateRequestFields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(VerifyCertificateRequestFields.class, fieldId);
    }

    public boolean isSet(VerifyCertificateRequestFields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(VerifyCertificateRequestFields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(VerifyCertificateRequestFields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Copying and clearing are delegated the same way.
     */
    public VerifyCertificateRequest deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
