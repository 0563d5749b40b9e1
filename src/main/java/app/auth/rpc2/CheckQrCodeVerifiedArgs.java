/*
 * Holds the single request argument of the checkQrCodeVerified call and converts it to and from
 * Thrift data. The struct's read and write look up the protocol's scheme class in SCHEMES. Its
 * static block registers two factories: one for the standard field-tagged encoding and one for the
 * compact tuple encoding. Each factory hands out a fresh scheme that reads or writes the request
 * field. The static block also registers FIELD_META_DATA with Thrift's global metadata registry,
 * and Field2 pairs id 1 with the name "request" for the generic accessors passed to
 * ThriftStructSupport. A null request means the field is absent; the write, compare and toString
 * paths test for that before using it.
 */
package app.auth.rpc2;

import app.auth.rpc.ConstructorTag;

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

public class CheckQrCodeVerifiedArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The only payload, field id 1. Null means not set. Read leaves it unchanged when the input
     * carries no usable field 1.
     */
    public CheckQrCodeVerifiedRequest request;
    public static final Map<Field2, FieldMetaData> FIELD_META_DATA;
    /**
     * Struct name passed to writeStructBegin by the standard scheme; read matches fields by id,
     * not by this name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("checkQrCodeVerified_args");
    /**
     * Type code 12 is Thrift's STRUCT and the id is 1. The read branch checks the same id and type
     * before parsing, so changing either here means changing that branch to match.
     */
    public static final TField REQUEST_FIELD_DESC = new TField("request", (byte) 12, (short) 1);
    // Scheme factories keyed by the scheme type the protocol asks for
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();

    /**
     * Each getScheme call builds a new scheme with no state of its own. The ConstructorTag
     * argument is unused, which is why null is passed everywhere.
     */
    public static class CheckQrCodeVerifiedArgsSchemeFactory implements SchemeFactory {
        public CheckQrCodeVerifiedArgsSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            return new CheckQrCodeVerifiedArgsStandardScheme(null);
        }
    }

    public static class CheckQrCodeVerifiedArgsStandardScheme extends StandardScheme {
        public CheckQrCodeVerifiedArgsStandardScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs = (CheckQrCodeVerifiedArgs) base;
            protocol.writeStructBegin(CheckQrCodeVerifiedArgs.STRUCT_DESC);
            // Field 1 is written only when request is non-null, so an unset request produces a
            // struct holding nothing but the stop marker.
            if (checkQrCodeVerifiedArgs.request != null) {
                protocol.writeFieldBegin(CheckQrCodeVerifiedArgs.REQUEST_FIELD_DESC);
                checkQrCodeVerifiedArgs.request.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker (type 0) is what ends the reader's loop; without it a reader would
            // run on into whatever bytes follow.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs = (CheckQrCodeVerifiedArgs) base;
            protocol.readStructBegin();
            // Reads one field header per pass until the stop marker. Fields may arrive in any
            // order, and unknown ids are consumed and dropped, so senders with extra fields stay
            // readable.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Any id other than 1 is skipped with the depth cap set to Integer.MAX_VALUE,
                // consuming its bytes so the next field header lines up.
                if (field.id != (short) 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == (byte) 12) {
                    // A new request object is made on each occurrence, so a repeated field 1
                    // replaces the earlier value rather than merging into it.
                    checkQrCodeVerifiedArgs.request = new CheckQrCodeVerifiedRequest();
                    checkQrCodeVerifiedArgs.request.read(protocol);
                } else {
                    // A field 1 of a type other than STRUCT is skipped rather than rejected,
                    // leaving request as it was.
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Tuple encoding carries no field ids and no stop marker. It writes a presence bitmap, then
     * the present bodies in fixed order, so writer and reader must agree on field count and order.
     */
    public static class CheckQrCodeVerifiedArgsTupleScheme extends TupleScheme {
        public CheckQrCodeVerifiedArgsTupleScheme(ConstructorTag accessor) {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs = (CheckQrCodeVerifiedArgs) base;
            // The cast throws ClassCastException if this scheme is handed a protocol that is not a
            // TTupleProtocol.
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (checkQrCodeVerifiedArgs.isSetRequest()) {
                bitSet.set(0);
            }
            // Bit 0 marks request present. The width of 1 fixes how many bits go out and must
            // match readBitSet(1) in read.
            tupleProtocol.writeBitSet(bitSet, 1);
            if (checkQrCodeVerifiedArgs.isSetRequest()) {
                checkQrCodeVerifiedArgs.request.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs = (CheckQrCodeVerifiedArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads exactly the one-bit bitmap the writer produced. When bit 0 is clear, nothing
            // more is read and request keeps its previous value.
            if (tupleProtocol.readBitSet(1).get(0)) {
                checkQrCodeVerifiedArgs.request = new CheckQrCodeVerifiedRequest();
                checkQrCodeVerifiedArgs.request.read(tupleProtocol);
            }
        }
    }

    public static class CheckQrCodeVerifiedArgsTupleSchemeFactory implements SchemeFactory {
        public CheckQrCodeVerifiedArgsTupleSchemeFactory(ConstructorTag accessor) {
        }

        @Override
        public IScheme getScheme() {
            // A fresh tuple scheme per call, mirroring the standard factory.
            return new CheckQrCodeVerifiedArgsTupleScheme(null);
        }
    }

    /**
     * Field identifiers for the generic accessors; the constant carries the wire id and the name
     * used in metadata and toString.
     */
    public enum Field2 implements TFieldIdEnum {
        REQUEST((short) 1, "request");

        public static final Map<String, Field2> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            // Fills byName from every constant when the enum loads, so adding a constant registers
            // its name automatically.
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        // Runs once at class load, before any instance exists, so read and write find both scheme
        // entries.
        SCHEMES.put(StandardScheme.class, new CheckQrCodeVerifiedArgsSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new CheckQrCodeVerifiedArgsTupleSchemeFactory(null));
        Map enumMap = new EnumMap(Field2.class);
        // Requirement type 3 is Thrift's DEFAULT, neither required nor optional. The value is
        // described as a struct of class CheckQrCodeVerifiedRequest.
        enumMap.put(Field2.REQUEST, new FieldMetaData("request", (byte) 3, new StructMetaData((byte) 12, CheckQrCodeVerifiedRequest.class)));
        FIELD_META_DATA = Collections.unmodifiableMap(enumMap);
        // Registers the read-only map in Thrift's global struct-metadata registry under this
        // class.
        FieldMetaData.addStructMetaDataMap(CheckQrCodeVerifiedArgs.class, FIELD_META_DATA);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs = (CheckQrCodeVerifiedArgs) o;
        if (!CheckQrCodeVerifiedArgs.class.equals(checkQrCodeVerifiedArgs.getClass())) {
            return CheckQrCodeVerifiedArgs.class.getName().compareTo(CheckQrCodeVerifiedArgs.class.getName());
        }
        // Unset sorts before set, because Boolean false compares below true. For example, an args
        // with no request compared to one with a request gives -1.
        int compareTo = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(checkQrCodeVerifiedArgs.isSetRequest()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetRequest()) {
            this.request.compareTo(checkQrCodeVerifiedArgs.request);
            throw null;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CheckQrCodeVerifiedArgs) {
            CheckQrCodeVerifiedArgs checkQrCodeVerifiedArgs = (CheckQrCodeVerifiedArgs) obj;
            boolean thisPresent = isSetRequest();
            boolean thatPresent = checkQrCodeVerifiedArgs.isSetRequest();
            // Two args that both lack a request are equal; if only one has it, control falls
            // through to false.
            if (!thisPresent && !thatPresent) {
                return true;
            }
            if (thisPresent && thatPresent) {
                throw new RuntimeException("thrift compaction");
            }
        }
        return false;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Dispatches on the protocol's scheme class. A protocol reporting a class other than
        // StandardScheme or TupleScheme gets null from the map and fails with
        // NullPointerException.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same lookup as read, so data written through one protocol family has to be read
        // back through the same family.
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public String toString() {
        // Prints the Thrift struct name with a null placeholder for a missing field, for example
        // checkQrCodeVerified_args(request:null).
        StringBuilder stringBuilder = new StringBuilder("checkQrCodeVerified_args(");
        stringBuilder.append("request:");
        if (this.request == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.request);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public boolean isSetRequest() {
        // Presence is simply a non-null reference; there is no separate isset flag to keep in
        // sync.
        return this.request != null;
    }

    /**
     * Field lookup and the accessors below are delegated to ThriftStructSupport; this class has no
     * per-field switch code of its own.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
