/*
 * Serializes a response struct carrying one optional string, callbackUrl, under field id 1. The
 * write and read methods pick a standard or tuple scheme from schemeFactories, keyed by the scheme
 * class the protocol reports, and pass this struct to a new scheme instance. The standard scheme
 * writes a tagged string field then STOP, and on read it skips unknown ids and wrong types until
 * STOP. The tuple scheme writes a single presence bit followed by the raw string when the bit is
 * set. The static block registers both factories and the field metadata before first use.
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

public class CreateQrCodeResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct structDesc = new TStruct("CreateQrCodeResponse");
    /**
     * Type 11 is Thrift's STRING code and 1 is the field id; these must match the checks in the
     * standard read.
     */
    public static final TField callbackUrlFieldDesc = new TField("callbackUrl", (byte) 11, (short) 1);
    /**
     * Populated at class initialization; a protocol reporting an unregistered scheme class makes
     * get return null, and write or read then throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemeFactories = new HashMap<>();

    public static final Map<CreateQrCodeResponseField, FieldMetaData> metaDataMap;
    /**
     * A null value means unset, so neither scheme writes it.
     */
    public String callbackUrl;

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // A new scheme object is obtained for each call, so no state is kept between writes.
        schemeFactories.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemeFactories.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // Comparison was stripped from this generated struct.
    @Override
    public int compareTo(Object other) {
        CreateQrCodeResponse otherResponse = (CreateQrCodeResponse) other;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public String toString() {
        // Appends callbackUrl as is, or the word null when it is unset, and then the closing
        // parenthesis.
        StringBuilder sb = LogBuilder.newBuilder("CreateQrCodeResponse(", "callbackUrl:");
        String str = this.callbackUrl;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    public enum CreateQrCodeResponseField implements TFieldIdEnum {
        /**
         * Binds field id 1 to the wire name callbackUrl, the only field of this struct.
         */
        CALLBACK_URL((short) 1, "callbackUrl");

        public static final Map<String, CreateQrCodeResponseField> byName = new HashMap<>();

        public final short id;
        public final String name;

        static {
            // Fills byName once with the wire names as keys.
            for (CreateQrCodeResponseField field : EnumSet.allOf(CreateQrCodeResponseField.class)) {
                byName.put(field.name, field);
            }
        }

        CreateQrCodeResponseField(short id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.id;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        // Both scheme kinds are registered here, so write and read work with either standard or
        // tuple protocols.
        schemeFactories.put(StandardScheme.class, new CreateQrCodeResponseStandardSchemeFactory());
        schemeFactories.put(TupleScheme.class, new CreateQrCodeResponseTupleSchemeFactory());
        EnumMap<CreateQrCodeResponseField, FieldMetaData> tmpMap = new EnumMap<>(CreateQrCodeResponseField.class);
        // Requirement code 3 is Thrift's DEFAULT requirement; the value metadata marks a string of
        // type 11.
        tmpMap.put(CreateQrCodeResponseField.CALLBACK_URL, new FieldMetaData("callbackUrl", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the fields under this class in Thrift's metadata registry.
        FieldMetaData.addStructMetaDataMap(CreateQrCodeResponse.class, metaDataMap);
    }

    public static class CreateQrCodeResponseTupleSchemeFactory implements SchemeFactory {
        public CreateQrCodeResponseTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CreateQrCodeResponseTupleScheme();
        }
    }

    public static class CreateQrCodeResponseTupleScheme extends TupleScheme {
        public CreateQrCodeResponseTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            CreateQrCodeResponse struct2 = (CreateQrCodeResponse) struct;
            // Bit 0 marks whether callbackUrl is present.
            BitSet optionals = new BitSet();
            if (struct2.callbackUrl != null) {
                optionals.set(0);
            }
            // Sends a one-bit presence set; for example, a set callbackUrl sends bit 0 on and then
            // the string, while a null one sends only the off bit.
            oprot.writeBitSet(optionals, 1);
            if (struct2.callbackUrl != null) {
                // Repeats the null test used for the bit, so the payload is present exactly when
                // the flag says so.
                oprot.writeString(struct2.callbackUrl);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            CreateQrCodeResponse struct2 = (CreateQrCodeResponse) struct;
            // The one-bit width mirrors the writer; a different width would shift every following
            // byte.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // Assigned only when the flag is set, so an absent field leaves callbackUrl as it
                // was.
                struct2.callbackUrl = iprot.readString();
            }
        }
    }

    public static class CreateQrCodeResponseStandardSchemeFactory implements SchemeFactory {
        public CreateQrCodeResponseStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new CreateQrCodeResponseStandardScheme();
        }
    }

    public static class CreateQrCodeResponseStandardScheme extends StandardScheme {
        public CreateQrCodeResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CreateQrCodeResponse struct2 = (CreateQrCodeResponse) struct;
            iprot.readStructBegin();
            // Continues until readFieldBegin returns type 0, the STOP marker.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType != 0) {
                    switch (schemeField.id) {
                        case 1:
                            // Accepts id 1 only as a string; a mismatched type is skipped, and
                            // callbackUrl keeps its earlier value.
                            if (fieldType == 11) {
                                struct2.callbackUrl = iprot.readString();
                                break;
                            } else {
                                // The Integer.MAX_VALUE depth lets the skip consume nested values
                                // of any depth.
                                TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            // Any other field id is read past and ignored, so unknown fields do
                            // not break decoding.
                            TProtocolUtil.skip(iprot, fieldType, Integer.MAX_VALUE);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreateQrCodeResponse struct2 = (CreateQrCodeResponse) struct;
            oprot.writeStructBegin(CreateQrCodeResponse.structDesc);
            // A null callbackUrl is simply left out, and the STOP marker follows directly.
            if (struct2.callbackUrl != null) {
                oprot.writeFieldBegin(CreateQrCodeResponse.callbackUrlFieldDesc);
                oprot.writeString(struct2.callbackUrl);
                oprot.writeFieldEnd();
            }
            // Ends the field list; the reader's loop exits on this marker.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public CreateQrCodeResponse() {
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Resolves ids against CreateQrCodeResponseField, where id 1 is the only entry.
        return ThriftStructSupport.fieldForId(CreateQrCodeResponseField.class, fieldId);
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
        // Per-field copying is left to ThriftStructSupport.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
