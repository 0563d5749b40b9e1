/*
 * Holds one optional string-to-string map as a Thrift struct and encodes it in one of two forms.
 * read and write look up the protocol's scheme class in STANDARD_SCHEMES and pass the work to a
 * tagged standard scheme or a compact tuple scheme, both registered in the static block. The
 * standard scheme labels each field with an id and a type and skips anything it does not
 * recognise. The tuple scheme writes a presence bit set followed by bare values, so both ends must
 * share the same field layout. Field metadata is also registered globally with FieldMetaData, and
 * the generic TBase accessors delegate to ThriftStructSupport.
 */
package app.rpc.result;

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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class AuthSessionRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Struct header passed to writeStructBegin by the standard scheme; the tuple scheme never uses
     * it.
     */
    public static final TStruct STRUCT_DESC = new TStruct("AuthSessionRequest");
    /**
     * Header for field id 1 with Thrift type 13 (MAP). The reader matches this same id and type
     * before decoding, so changing either one breaks compatibility with existing peers.
     */
    public static final TField META_DATA_FIELD_DESC = new TField("metaData", (byte) 13, (short) 1);
    /**
     * Maps a scheme class to its factory and is filled in the static block. This initialiser runs
     * first because static initialisers run in textual order.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES = new HashMap();
    public static final Map<AuthSessionRequestField, FieldMetaData> META_DATA_MAP;
    /**
     * Null means absent: both writers then omit the field, and toString prints null.
     */
    public Map<String, String> metaData;

    public enum AuthSessionRequestField implements TFieldIdEnum {
        META_DATA((short) 1, "metaData");
        
        /**
         * Lookup from wire name to constant, filled once by the loop below when the enum is
         * initialised.
         */
        public static final Map<String, AuthSessionRequestField> byName = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            for (AuthSessionRequestField field : EnumSet.allOf(AuthSessionRequestField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private AuthSessionRequestField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class AuthSessionRequestStandardScheme extends StandardScheme {
        public AuthSessionRequestStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            AuthSessionRequest struct = (AuthSessionRequest) base;
            iprot.readStructBegin();
            // Reads field by field until a STOP header (type 0). Any field id other than 1 is
            // skipped whole, so messages that carry extra fields still decode.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                } else if (schemeField.id != (short) 1) {
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                } else if (schemeField.type == (byte) 13) {
                    // Field 1 is decoded only when it is tagged as a map (type 13). With any other
                    // type it is skipped and metaData keeps its previous value.
                    TMap _map28 = iprot.readMapBegin();
                    // Capacity is twice the announced count, so the 0.75 load factor never forces
                    // a rehash while filling; 5 entries give capacity 10, which HashMap rounds to
                    // a table of 16. A negative count, or one that overflows when doubled, makes
                    // the constructor throw IllegalArgumentException.
                    struct.metaData = new HashMap(_map28.size * 2);
                    for (int _i31 = 0; _i31 < _map28.size; _i31++) {
                        String _key29 = iprot.readString();
                        String _val30 = iprot.readString();
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        struct.metaData.put(_key29, _val30);
                    }
                    iprot.readMapEnd();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            AuthSessionRequest struct = (AuthSessionRequest) base;
            oprot.writeStructBegin(AuthSessionRequest.STRUCT_DESC);
            // When metaData is null, nothing is written for field 1. A reader then keeps whatever
            // metaData it already had instead of being set to null.
            if (struct.metaData != null) {
                oprot.writeFieldBegin(AuthSessionRequest.META_DATA_FIELD_DESC);
                // Declares key and value type 11 (STRING) and the entry count up front; the loop
                // must then write exactly that many key/value pairs.
                oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, struct.metaData.size()));
                for (Map.Entry<String, String> _iter32 : struct.metaData.entrySet()) {
                    oprot.writeString(_iter32.getKey());
                    oprot.writeString(_iter32.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field list and breaks the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class AuthSessionRequestStandardSchemeFactory implements SchemeFactory {
        public AuthSessionRequestStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new AuthSessionRequestStandardScheme();
        }
    }

    public static class AuthSessionRequestTupleScheme extends TupleScheme {
        public AuthSessionRequestTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            AuthSessionRequest struct = (AuthSessionRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags metaData as present. The reader reads the same single bit before
            // deciding whether a count and entries follow.
            BitSet optionals = new BitSet();
            if (struct.metaData != null) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.metaData != null) {
                // Unlike the standard scheme, there is no map header, only the i32 count followed
                // by alternating key and value strings. For example, {"a":"b"} becomes a bit set
                // with bit 0, then count 1, then "a", then "b".
                oprot.writeI32(struct.metaData.size());
                for (Map.Entry<String, String> _iter35 : struct.metaData.entrySet()) {
                    oprot.writeString(_iter35.getKey());
                    oprot.writeString(_iter35.getValue());
                }
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            AuthSessionRequest struct = (AuthSessionRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            // If bit 0 is clear, nothing more is read and metaData is left untouched.
            if (incoming.get(0)) {
                int _size36 = iprot.readI32();
                // Uses the same doubled capacity as the standard reader, with the same
                // IllegalArgumentException for a negative or overflowing count.
                struct.metaData = new HashMap(_size36 * 2);
                for (int _i39 = 0; _i39 < _size36; _i39++) {
                    String _key37 = iprot.readString();
                    String _val38 = iprot.readString();
                    struct.metaData.put(_key37, _val38);
                }
            }
        }
    }

    public static class AuthSessionRequestTupleSchemeFactory implements SchemeFactory {
        public AuthSessionRequestTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new AuthSessionRequestTupleScheme();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthSessionRequest(");
        sb.append("metaData:");
        if (this.metaData == null) {
            sb.append("null");
        } else {
            // Uses the map's own toString, so entries appear as {key=value, ...} in the map's
            // iteration order.
            sb.append(this.metaData);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        AuthSessionRequest other = (AuthSessionRequest) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // A new scheme is created on every call. If the protocol reports a scheme class that was
        // never registered, get returns null and this line throws NullPointerException.
        STANDARD_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        STANDARD_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // Both factories are in place before any read or write can run, because the static
        // initialiser completes before the class is used.
        STANDARD_SCHEMES.put(StandardScheme.class, new AuthSessionRequestStandardSchemeFactory());
        STANDARD_SCHEMES.put(TupleScheme.class, new AuthSessionRequestTupleSchemeFactory());
        Map<AuthSessionRequestField, FieldMetaData> tmpMap = new EnumMap(AuthSessionRequestField.class);
        // Describes metaData as a map of string keys to string values with requirement DEFAULT
        // (3), matching the types both schemes write.
        tmpMap.put(AuthSessionRequestField.META_DATA, new FieldMetaData("metaData", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData((byte) 11))));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally under this class so Thrift's reflective lookups can find
        // it.
        FieldMetaData.addStructMetaDataMap(AuthSessionRequest.class, META_DATA_MAP);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // This method and the generic TBase accessors below all pass this struct or the field enum
        // class on to ThriftStructSupport.
        return ThriftStructSupport.fieldForId(AuthSessionRequestField.class, fieldId);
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
