/*
 * Models a web login request with four fields: two session strings, a boolean flag and an optional
 * source application. The flag's presence is tracked in a one-bit isset byte, because a primitive
 * boolean cannot be null. The static block registers standard and tuple scheme factories and field
 * metadata. read and write pick a factory by the protocol's scheme class. The standard scheme
 * writes the string fields only when non-null but always writes fromIAB. The tuple scheme writes a
 * four-bit presence set, then only the present values in field order. Readers of both schemes mark
 * fromIAB as set whenever they decode it.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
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

public class WebLoginRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("WebLoginRequest");
    /**
     * Each descriptor's id and type (11 for STRING, 2 for BOOL) must match the case and type
     * checks in the standard reader. A mismatch causes the value to be skipped on read.
     */
    public static final TField HOOKED_FULL_URL_FIELD_DESC = new TField("hookedFullUrl", (byte) 11, (short) 1);
    public static final TField SESSION_STRING_FIELD_DESC = new TField("sessionString", (byte) 11, (short) 2);
    public static final TField FROM_IAB_FIELD_DESC = new TField("fromIAB", (byte) 2, (short) 3);
    public static final TField SOURCE_APPLICATION_FIELD_DESC = new TField("sourceApplication", (byte) 11, (short) 4);
    /**
     * read and write find their factory here by scheme class. Only the standard and tuple schemes
     * are registered.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap<>();
    public static final Map<WebLoginRequestFields, FieldMetaData> META_DATA_MAP;
    // bit 0 records whether fromIAB has been set
    public byte __isset_bitfield;
    /**
     * A false value here can mean either "sent as false" or "never set". Bit 0 of __isset_bitfield
     * tells the two apart.
     */
    public boolean fromIAB;
    public String hookedFullUrl;
    public String sessionString;
    public String sourceApplication;

    /**
     * Field ids 1 to 4 in declaration order. BY_NAME is filled after all constants are built,
     * mapping each field name to its constant.
     */
    public enum WebLoginRequestFields implements TFieldIdEnum {
        HOOKED_FULL_URL((short) 1, "hookedFullUrl"),
        SESSION_STRING((short) 2, "sessionString"),
        FROM_IAB((short) 3, "fromIAB"),
        SOURCE_APPLICATION((short) 4, "sourceApplication");
        
        public static final Map<String, WebLoginRequestFields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(WebLoginRequestFields.class).iterator();
            while (it.hasNext()) {
                WebLoginRequestFields field = (WebLoginRequestFields) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private WebLoginRequestFields(short thriftId, String fieldName) {
            this.thriftFieldId = thriftId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        STANDARD_SCHEMES.put(StandardScheme.class, new WebLoginRequestStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new WebLoginRequestTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(WebLoginRequestFields.class);
        // Requirement type 3 is Thrift's default requirement and 2 is optional, so only
        // sourceApplication is marked optional. Value types are 11 for STRING and 2 for BOOL.
        enumMap.put(WebLoginRequestFields.HOOKED_FULL_URL, new FieldMetaData("hookedFullUrl", (byte) 3, new FieldValueMetaData(
                (byte) 11)));
        enumMap.put(WebLoginRequestFields.SESSION_STRING, new FieldMetaData("sessionString", (byte) 3, new FieldValueMetaData(
                (byte) 11)));
        enumMap.put(WebLoginRequestFields.FROM_IAB, new FieldMetaData("fromIAB", (byte) 3, new FieldValueMetaData(
                (byte) 2)));
        enumMap.put(WebLoginRequestFields.SOURCE_APPLICATION, new FieldMetaData("sourceApplication", (byte) 2, new FieldValueMetaData(
                (byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(WebLoginRequest.class, META_DATA_MAP);
    }

    public WebLoginRequest() {
        // A zero bitfield starts fromIAB as unset even though the boolean already holds false.
        this.__isset_bitfield = (byte) 0;
        // sourceApplication is the only optional field
        WebLoginRequestFields webLoginRequestFields = WebLoginRequestFields.SOURCE_APPLICATION;
    }

    public boolean isSetSourceApplication() {
        // Presence of sourceApplication is just non-null; the isset bitfield plays no part.
        return this.sourceApplication != null;
    }

    public void setFromIABIsSet(boolean value) {
        // Sets or clears bit 0 only, leaving any other bits of the byte as they were. Both readers
        // call this with true right after decoding fromIAB.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

   
    public int compareTo(Object other) {
        WebLoginRequest webLoginRequest = (WebLoginRequest) other;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }


    /**
     * Each call creates a new scheme object from the factory matching the protocol's scheme class.
     */
    public void read(TProtocol iprot) throws TException {
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

   
    /**
     * hookedFullUrl, sessionString and fromIAB are always printed, with null shown for absent
     * strings. sourceApplication appears only when set, so an unset value adds no text at all.
     */
    public String toString() {
        StringBuilder sb = LogBuilder.newBuilder("WebLoginRequest(", "hookedFullUrl:");
        if (this.hookedFullUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.hookedFullUrl);
        }
        sb.append(", ");
        sb.append("sessionString:");
        if (this.sessionString == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionString);
        }
        sb.append(", ");
        sb.append("fromIAB:");
        // Prints the stored boolean whether or not its isset bit is on, so an unset flag shows as
        // false.
        sb.append(this.fromIAB);
        if (isSetSourceApplication()) {
            sb.append(", ");
            sb.append("sourceApplication:");
            if (this.sourceApplication == null) {
                sb.append("null");
            } else {
                sb.append(this.sourceApplication);
            }
        }
        sb.append(")");
        return sb.toString();
    }


    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public int hashCode() {
        // Every instance hashes to 0.
        return 0;
    }


    public static class WebLoginRequestStandardSchemeFactory implements SchemeFactory {
        public WebLoginRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new WebLoginRequestStandardScheme();
        }
    }


    public static class WebLoginRequestStandardScheme extends StandardScheme {
        public WebLoginRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType != 0) {
                    switch (schemeField.id) {
                        case 1:
                            if (fieldType != 11) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.hookedFullUrl = iprot.readString();
                                break;
                            }
                        case 2:
                            if (fieldType != 11) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.sessionString = iprot.readString();
                                break;
                            }
                        case 3:
                            if (fieldType != 2) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.fromIAB = iprot.readBool();
                                // Recording presence here means a later tuple write will include
                                // fromIAB, since the tuple writer tests this bit.
                                webLoginRequest.setFromIABIsSet(true);
                                break;
                            }
                        case 4:
                            if (fieldType != 11) {
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            } else {
                                webLoginRequest.sourceApplication = iprot.readString();
                                break;
                            }
                        default:
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                    }
                    // Closes each field, read or skipped, before the next header.
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    webLoginRequest.getClass();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            webLoginRequest.getClass();
            TStruct structDesc = WebLoginRequest.STRUCT_DESC;
            oprot.writeStructBegin(WebLoginRequest.STRUCT_DESC);
            if (webLoginRequest.hookedFullUrl != null) {
                oprot.writeFieldBegin(WebLoginRequest.HOOKED_FULL_URL_FIELD_DESC);
                oprot.writeString(webLoginRequest.hookedFullUrl);
                oprot.writeFieldEnd();
            }
            if (webLoginRequest.sessionString != null) {
                oprot.writeFieldBegin(WebLoginRequest.SESSION_STRING_FIELD_DESC);
                oprot.writeString(webLoginRequest.sessionString);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(WebLoginRequest.FROM_IAB_FIELD_DESC);
            oprot.writeBool(webLoginRequest.fromIAB);
            oprot.writeFieldEnd();
            // Writes sourceApplication only when it is non-null. The two checks agree, because
            // isSetSourceApplication also tests for null.
            if (!(webLoginRequest.sourceApplication == null || !webLoginRequest.isSetSourceApplication())) {
                oprot.writeFieldBegin(WebLoginRequest.SOURCE_APPLICATION_FIELD_DESC);
                oprot.writeString(webLoginRequest.sourceApplication);
                oprot.writeFieldEnd();
            }
            // The stop marker lets the standard reader's loop end after the last field.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }


    public static class WebLoginRequestTupleSchemeFactory implements SchemeFactory {
        public WebLoginRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new WebLoginRequestTupleScheme();
        }
    }


    public static class WebLoginRequestTupleScheme extends TupleScheme {
        public WebLoginRequestTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per field tells the reader which values follow
            BitSet optionals = new BitSet();
            if (webLoginRequest.hookedFullUrl != null) {
                optionals.set(0);
            }
            if (webLoginRequest.sessionString != null) {
                optionals.set(1);
            }
            // Unlike the standard scheme, fromIAB goes out only when its isset bit is on. An unset
            // flag then costs nothing beyond its zero presence bit.
            if (EncodingUtils.testBit(webLoginRequest.__isset_bitfield, 0)) {
                optionals.set(2);
            }
            if (webLoginRequest.isSetSourceApplication()) {
                optionals.set(3);
            }
            // Width 4 matches readBitSet(4), and bits 0 to 3 follow field order. For example, with
            // hookedFullUrl "u" and fromIAB true set and the rest null, bits 0 and 2 are set,
            // followed by "u" and then true.
            oprot.writeBitSet(optionals, 4);
            // Values must follow the same order as the bits, because the reader takes them back
            // positionally.
            if (webLoginRequest.hookedFullUrl != null) {
                oprot.writeString(webLoginRequest.hookedFullUrl);
            }
            if (webLoginRequest.sessionString != null) {
                oprot.writeString(webLoginRequest.sessionString);
            }
            if (EncodingUtils.testBit(webLoginRequest.__isset_bitfield, 0)) {
                oprot.writeBool(webLoginRequest.fromIAB);
            }
            if (webLoginRequest.isSetSourceApplication()) {
                oprot.writeString(webLoginRequest.sourceApplication);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            WebLoginRequest webLoginRequest = (WebLoginRequest) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Consumes the four presence bits first, then only the values they flag, in writer
            // order. Values whose bit is clear stay as they were on the instance.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                webLoginRequest.hookedFullUrl = iprot.readString();
            }
            if (incoming.get(1)) {
                webLoginRequest.sessionString = iprot.readString();
            }
            if (incoming.get(2)) {
                webLoginRequest.fromIAB = iprot.readBool();
                // Marks fromIAB as set so that a re-encode through either scheme treats the value
                // as present.
                webLoginRequest.setFromIABIsSet(true);
            }
            if (incoming.get(3)) {
                webLoginRequest.sourceApplication = iprot.readString();
            }
        }
    }

    /**
     * Id lookup, presence checks, generic get and set, deep copy and clear all pass through
     * ThriftStructSupport with this struct or its field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(WebLoginRequestFields.class, fieldId);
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
