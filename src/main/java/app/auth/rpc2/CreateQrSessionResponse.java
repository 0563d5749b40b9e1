/*
 * Carries the reply to a QR-session creation, a single optional string authSessionId under field
 * id 1, and moves it to and from Apache Thrift protocols. read and write choose StandardScheme or
 * TupleScheme from the static schemes map by the protocol's scheme class. The standard form writes
 * a tagged string field and a stop marker; the tuple form writes a one-bit presence set followed
 * by the string. The static block registers both schemes and the metadata, the Field enum ties id
 * 1 to the name, and other generic operations go to ThriftStructSupport.
 */
package app.auth.rpc2;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class CreateQrSessionResponse implements TBase,
        Serializable,
        Cloneable,
        Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("CreateQrSessionResponse");

    /**
     * Type 11 is Thrift's string type, read and written with readString and writeString.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);

    /**
     * A protocol reporting a scheme class other than the two registered keys gets null here and
     * fails with a NullPointerException in read or write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Null means absent; an empty string is still present and is written.
     */
    public String authSessionId;
    public static final Map<Field, FieldMetaData> metaDataMap;

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Field, FieldMetaData> tmpMap =
                new EnumMap<Field, FieldMetaData>(Field.class);
        // Requirement byte 3 is Thrift's default level, so a missing id is not rejected; only the
        // string type code is recorded as value metadata.
        tmpMap.put(Field.AUTH_SESSION_ID, new FieldMetaData(
                "authSessionId",
                (byte) 3,
                new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CreateQrSessionResponse.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fields missing from the input keep the values this instance already held.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(
                oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // For example, an unset id prints as CreateQrSessionResponse(authSessionId:null); a set
        // value is printed as is, without quotes.
        StringBuilder sb = new StringBuilder("CreateQrSessionResponse(");
        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        CreateQrSessionResponse other = (CreateQrSessionResponse) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            iprot.readStructBegin();
            // Reads headers until the stop marker (type 0). Only id 1 with string type 11 is
            // stored, other ids or types are skipped, and a repeated id 1 overwrites the earlier
            // value.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // AUTH_SESSION_ID
                        if (schemeField.type == 11) {
                            struct2.authSessionId = iprot.readString();
                        } else {
                            // Integer.MAX_VALUE lifts the depth limit for skipping a value of
                            // unexpected type.
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct2.getClass();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            struct2.getClass();
            oprot.writeStructBegin(CreateQrSessionResponse.STRUCT_DESC);
            // A null id writes no field, so the reader sees it as absent.
            if (struct2.authSessionId != null) {
                oprot.writeFieldBegin(CreateQrSessionResponse.AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct2.authSessionId);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the reader's loop; without it, reading would continue into
            // following data.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static class TupleSchemeFactory implements SchemeFactory {

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks presence, and the width 1 passed to writeBitSet must match readBitSet(1)
            // in read.
            BitSet optionals = new BitSet();
            if (struct2.authSessionId != null) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            // The string follows the bitset with no field header, so both sides must agree on the
            // field list.
            if (struct2.authSessionId != null) {
                oprot.writeString(struct2.authSessionId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            CreateQrSessionResponse struct2 = (CreateQrSessionResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            // With bit 0 clear nothing more is read and authSessionId keeps its prior value.
            if (incoming.get(0)) {
                struct2.authSessionId = iprot.readString();
            }
        }

    }

    /**
     * Links wire id 1 to the name authSessionId; byName is filled from every constant when the
     * enum loads.
     */
    public enum Field implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId");

        public static final Map<String, CreateQrSessionResponse.Field> byName = new HashMap<String, CreateQrSessionResponse.Field>();

        static {
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        private Field(short fieldId, String fieldName) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }


    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field.class, fieldId);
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
