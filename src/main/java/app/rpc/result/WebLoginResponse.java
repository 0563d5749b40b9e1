/*
 * Carries the URLs returned by a web login as a Thrift struct of three string fields: returnUrl
 * (id 1, default requirement), plus the optional optionalReturnUrl (id 2) and
 * redirectConfirmationPageUrl (id 3). The static initializer fills STANDARD_SCHEMES with a
 * standard and a tuple scheme factory, and read and write pick one by the protocol's scheme class.
 * In both encodings a field counts as present exactly when its reference is non-null. The standard
 * form tags each field by id, while the tuple form prefixes a 3-bit presence mask.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.TException;

public class WebLoginResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 11 is Thrift's STRING. Id 2 and this name must stay in step with
     * Fields.OPTIONAL_RETURN_URL.
     */
    public static final TField OPTIONAL_RETURN_URL_FIELD_DESC = new TField("optionalReturnUrl", (byte) 11, (short) 2);
    public static final TField REDIRECT_CONFIRMATION_PAGE_URL_FIELD_DESC = new TField("redirectConfirmationPageUrl", (byte) 11, (short) 3);
    /**
     * The standard scheme writes fields in id order 1, 2, 3, whatever order these descriptors are
     * declared in.
     */
    public static final TField RETURN_URL_FIELD_DESC = new TField("returnUrl", (byte) 11, (short) 1);
    public static final TStruct STRUCT_DESC = new TStruct("WebLoginResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Each URL field uses null as its "unset" state; there are no separate isset bits.
     */
    public String optionalReturnUrl;
    public String redirectConfirmationPageUrl;
    public String returnUrl;

    public static class StructStandardScheme extends StandardScheme {
        public StructStandardScheme() {
        }

        /**
         * Reads tagged fields until STOP (type 0) and assigns each string by id 1, 2 or 3. A known
         * id with a non-STRING type, or any other id, is skipped so parsing continues. Fields
         * missing from the stream keep their prior values.
         */
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            WebLoginResponse struct2 = (WebLoginResponse) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct2.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 11) {
                            struct2.returnUrl = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 11) {
                            struct2.optionalReturnUrl = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (schemeField.type == (byte) 11) {
                            struct2.redirectConfirmationPageUrl = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only non-null fields, in id order, then the stop marker. returnUrl is guarded by
         * a plain null check, while the two optional fields also consult their isSet methods,
         * which come down to the same null check.
         */
        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            WebLoginResponse struct2 = (WebLoginResponse) struct;
            struct2.getClass();
            oprot.writeStructBegin(WebLoginResponse.STRUCT_DESC);
            if (struct2.returnUrl != null) {
                oprot.writeFieldBegin(WebLoginResponse.RETURN_URL_FIELD_DESC);
                oprot.writeString(struct2.returnUrl);
                oprot.writeFieldEnd();
            }
            if (struct2.optionalReturnUrl != null && struct2.isSetOptionalReturnUrl()) {
                oprot.writeFieldBegin(WebLoginResponse.OPTIONAL_RETURN_URL_FIELD_DESC);
                oprot.writeString(struct2.optionalReturnUrl);
                oprot.writeFieldEnd();
            }
            if (struct2.redirectConfirmationPageUrl != null && struct2.isSetRedirectConfirmationPageUrl()) {
                oprot.writeFieldBegin(WebLoginResponse.REDIRECT_CONFIRMATION_PAGE_URL_FIELD_DESC);
                oprot.writeString(struct2.redirectConfirmationPageUrl);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StructStandardSchemeFactory implements SchemeFactory {
        public StructStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StructStandardScheme();
        }
    }

    public static class StructTupleScheme extends TupleScheme {

        /**
         * Builds a 3-bit mask (bit 0 returnUrl, bit 1 optionalReturnUrl, bit 2
         * redirectConfirmationPageUrl), then writes only the flagged strings in bit order. For
         * example, with returnUrl and redirectConfirmationPageUrl set and the middle field null,
         * the mask is {0, 2} and two strings follow.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            WebLoginResponse struct2 = (WebLoginResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct2.returnUrl != null) {
                optionals.set(0);
            }
            if (struct2.isSetOptionalReturnUrl()) {
                optionals.set(1);
            }
            if (struct2.isSetRedirectConfirmationPageUrl()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct2.returnUrl != null) {
                oprot.writeString(struct2.returnUrl);
            }
            if (struct2.isSetOptionalReturnUrl()) {
                oprot.writeString(struct2.optionalReturnUrl);
            }
            if (struct2.isSetRedirectConfirmationPageUrl()) {
                oprot.writeString(struct2.redirectConfirmationPageUrl);
            }
        }

        /**
         * Reads the 3-bit mask, then one string per set bit in the writer's bit order. A different
         * width or order would assign strings to the wrong fields.
         */
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            WebLoginResponse struct2 = (WebLoginResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct2.returnUrl = iprot.readString();
            }
            if (incoming.get(1)) {
                struct2.optionalReturnUrl = iprot.readString();
            }
            if (incoming.get(2)) {
                struct2.redirectConfirmationPageUrl = iprot.readString();
            }
        }
    }

    public static class StructTupleSchemeFactory implements SchemeFactory {
        public StructTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StructTupleScheme();
        }
    }

    /**
     * Ids and names must match the descriptors above; the metadata map and the generic accessors
     * key on these constants.
     */
    public enum Fields implements TFieldIdEnum {
        RETURN_URL((short) 1, "returnUrl"),
        OPTIONAL_RETURN_URL((short) 2, "optionalReturnUrl"),
        REDIRECT_CONFIRMATION_PAGE_URL((short) 3, "redirectConfirmationPageUrl");
        
        /**
         * Lookup from wire name to constant, built when the enum loads; the three names are
         * distinct.
         */
        public static final Map<String, Fields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Runs at class load. It registers both scheme factories and records every field as STRING
        // (11): returnUrl with requirement 3 (DEFAULT), the other two with 2 (OPTIONAL).
        Map<Class<? extends IScheme>, SchemeFactory> map = STANDARD_SCHEMES;
        map.put(StandardScheme.class, new StructStandardSchemeFactory());
        map.put(TupleScheme.class, new StructTupleSchemeFactory());
        Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.RETURN_URL, new FieldMetaData("returnUrl", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(Fields.OPTIONAL_RETURN_URL, new FieldMetaData("optionalReturnUrl", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(Fields.REDIRECT_CONFIRMATION_PAGE_URL, new FieldMetaData("redirectConfirmationPageUrl", (byte) 2, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(WebLoginResponse.class, metaDataMap);
    }

    public WebLoginResponse() {
        // the optional fields are only referenced here, nothing is stored
        Fields optionalField = Fields.OPTIONAL_RETURN_URL;
        Fields redirectField = Fields.REDIRECT_CONFIRMATION_PAGE_URL;
    }

    /**
     * Presence test used by both schemes and toString; it is true only for a non-null value.
     */
    public boolean isSetOptionalReturnUrl() {
        return this.optionalReturnUrl != null;
    }

    public boolean isSetRedirectConfirmationPageUrl() {
        return this.redirectConfirmationPageUrl != null;
    }

    @Override
    public int compareTo(Object o) {
        WebLoginResponse other = (WebLoginResponse) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * returnUrl is printed every time, as null when absent. Each optional field and its ", "
     * separator appear only when set, so a response holding just returnUrl shows a single label.
     */
    @Override
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("WebLoginResponse(", "returnUrl:");
        String str = this.returnUrl;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        if (isSetOptionalReturnUrl()) {
            sb.append(", ");
            sb.append("optionalReturnUrl:");
            str = this.optionalReturnUrl;
            if (str == null) {
                sb.append("null");
            } else {
                sb.append(str);
            }
        }
        if (isSetRedirectConfirmationPageUrl()) {
            sb.append(", ");
            sb.append("redirectConfirmationPageUrl:");
            str = this.redirectConfirmationPageUrl;
            if (str == null) {
                sb.append("null");
            } else {
                sb.append(str);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Dispatches by the protocol's scheme class: TTupleProtocol gets the masked tuple layout and
     * other protocols get tagged fields.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Generic field access is delegated to ThriftStructSupport, passing either this instance or
     * the Fields enum class.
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
