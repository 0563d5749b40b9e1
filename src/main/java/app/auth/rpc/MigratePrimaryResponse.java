/*
 * Carries one optional string, authToken, as a Thrift response and encodes it in either the
 * field-tagged or the tuple form. The instance read and write pick a scheme from SCHEMES by the
 * scheme class the protocol reports, and that scheme does the actual encoding. A null authToken
 * counts as absent in both forms. In the standard form no field is written; in the tuple form bit
 * 0 of a one-bit mask stays clear and no string follows. The static block registers both scheme
 * factories and the field metadata when the class is initialised.
 */
package app.auth.rpc;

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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class MigratePrimaryResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("MigratePrimaryResponse");
    /**
     * Type code 11 is Thrift's string type and 1 is the field id on the wire; case 1 in
     * StandardScheme.read checks for exactly this pair.
     */
    public static final TField AUTH_TOKEN_FIELD_DESC = new TField("authToken", (byte) 11, (short) 1);
    /**
     * Filled only in the static block. A protocol whose scheme class is missing here makes get
     * return null, and read or write then throws a NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Null means unset. An empty string is not null, so it is written and read back as a present
     * value.
     */
    public String authToken;

    public enum Fields implements TFieldIdEnum {
        AUTH_TOKEN((short) 1, "authToken");

        /**
         * Built by the static loop from each constant's fieldName, giving lookup of AUTH_TOKEN by
         * the wire name "authToken".
         */
        public static final Map<String, Fields> byName = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                byName.put(fields.fieldName, fields);
            }
        }

        private Fields(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Field-tagged encoding: headers carry id and type, so field order on the wire does not matter
     * and unknown ids can be skipped.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            // Unlike read, this path runs no check before writing, so any authToken value,
            // including null, is accepted.
            protocol.writeStructBegin(MigratePrimaryResponse.STRUCT_DESC);
            // A null token produces no header, so the reader sees only the stop marker and leaves
            // its authToken unchanged.
            if (migratePrimaryResponse.authToken != null) {
                protocol.writeFieldBegin(MigratePrimaryResponse.AUTH_TOKEN_FIELD_DESC);
                protocol.writeString(migratePrimaryResponse.authToken);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the reader's loop; leaving it out would make the reader run on
            // into the following bytes.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            protocol.readStructBegin();
            // Reads headers until type 0, Thrift's stop type. Each non-stop field is then either
            // consumed or skipped before readFieldEnd.
            do {
                TField field = protocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        // Id 1 with any type other than string is skipped and the current value
                        // kept. For example, id 1 sent as a struct (type 12) is passed over whole.
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                            break;
                        }
                        // Each occurrence overwrites the field, so if id 1 appears twice, the
                        // later string wins.
                        migratePrimaryResponse.authToken = protocol.readString();
                        break;
                    default:
                        // Unknown ids are skipped by their declared type, so a struct carrying
                        // extra fields still decodes. Integer.MAX_VALUE sets no practical depth
                        // limit on the skip.
                        TProtocolUtil.skip(protocol, field.type, Integer.MAX_VALUE);
                        break;
                }
                protocol.readFieldEnd();
            } while (true);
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

    /**
     * Positional encoding without headers: a presence mask comes first, then the present values in
     * a fixed order that both sides must share.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (migratePrimaryResponse.authToken != null) {
                bitSet.set(0);
            }
            // Width 1 must match readBitSet(1) in read; if the two disagree, every following byte
            // is misread.
            tupleProtocol.writeBitSet(bitSet, 1);
            if (migratePrimaryResponse.authToken != null) {
                tupleProtocol.writeString(migratePrimaryResponse.authToken);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            MigratePrimaryResponse migratePrimaryResponse = (MigratePrimaryResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // When bit 0 is clear nothing is assigned, so an authToken already set on this object
            // is kept rather than cleared.
            if (tupleProtocol.readBitSet(1).get(0)) {
                migratePrimaryResponse.authToken = tupleProtocol.readString();
            }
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

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map enumMap = new EnumMap(Fields.class);
        // Requirement type 3 is Thrift's default requirement. FieldValueMetaData with type 11
        // marks a plain string value with no nested class.
        enumMap.put(Fields.AUTH_TOKEN, new FieldMetaData("authToken", (byte) 3, new FieldValueMetaData((byte) 11)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the metadata under MigratePrimaryResponse.class, so generic code can find it
        // by class alone.
        FieldMetaData.addStructMetaDataMap(MigratePrimaryResponse.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object obj) {
        MigratePrimaryResponse other = (MigratePrimaryResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Scheme dispatch through SCHEMES; the chosen scheme fills this object in place.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Appends the token as-is, or "null" when unset, then closes with ")".
        StringBuilder p = LogBuilder.newBuilder("MigratePrimaryResponse(", "authToken:");
        if (this.authToken == null) {
            p.append("null");
        } else {
            p.append(this.authToken);
        }
        return p.append(")").toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * The generic field accessors below delegate to ThriftStructSupport with this struct or the
     * Fields class; their behaviour is defined there.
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
