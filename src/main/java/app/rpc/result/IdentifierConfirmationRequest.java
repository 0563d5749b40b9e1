/*
 * Holds a confirmation request made of a string-to-string metaData map, a boolean
 * forceRegistration and a string verificationCode, and moves it across Thrift protocols. metaData
 * and verificationCode count as unset when null, while forceRegistration records presence in
 * setBits. write and read select the standard or tuple scheme from SCHEME_FACTORIES by the
 * protocol's scheme class. The standard scheme writes forceRegistration every time and the other
 * two only when non-null; the tuple scheme writes only the fields its bit set marks. Ordering and
 * equality are not supported, since compareTo and equals throw.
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

public class IdentifierConfirmationRequest
        implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("IdentifierConfirmationRequest");

    /**
     * Type 13 is Thrift's MAP. forceRegistration below uses 2, BOOL, and verificationCode uses 11,
     * STRING.
     */
    public static final TField META_DATA_FIELD_DESC =
            new TField("metaData", (byte) 13, (short) 1);

    public static final TField FORCE_REGISTRATION_FIELD_DESC =
            new TField("forceRegistration", (byte) 2, (short) 2);

    public static final TField VERIFICATION_CODE_FIELD_DESC =
            new TField("verificationCode", (byte) 11, (short) 3);

    /**
     * Filled by the static initializer near the end, which relies on this declaration appearing
     * above it.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES =
            new HashMap<>();

    /**
     * Null means unset. Entries go on the wire in the map's own iteration order, which a HashMap
     * does not fix.
     */
    public Map<String, String> metaData;

    /**
     * Presence is tracked in setBits bit 0, not by the value, since false is also a valid setting.
     */
    public boolean forceRegistration;

    public String verificationCode;

    // Bit 0 records whether forceRegistration has been set
    public byte setBits = 0;

    @Override
    public int compareTo(Object o) {
        // Throws RuntimeException on every call, so any sort or ordered collection that compares
        // these objects fails.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object o) {
        // Any equals call throws as well. Since hashCode puts every instance in one bucket, a
        // hash-based collection holding two distinct instances fails as soon as it compares them.
        throw new RuntimeException("thrift compaction");
    }

    public void setForceRegistrationIsSet(boolean value) {
        // Sets or clears bit 0 without touching the forceRegistration value.
        this.setBits = EncodingUtils.setBit(this.setBits, 0, value);
    }

    @Override
    public int hashCode() {
        // Constant 0 for all instances.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Only StandardScheme and TupleScheme are registered, so any other scheme class gives a
        // null factory and a NullPointerException.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public String toString() {
        // A null map or code prints as the word null, and a non-null map prints through
        // Map.toString. forceRegistration is handed to LogBuilder with no presence check.
        StringBuilder sb = LogBuilder.startBuilder("IdentifierConfirmationRequest(", "metaData:");
        Map<String, String> map = this.metaData;
        if (map == null) {
            sb.append("null");
        } else {
            sb.append(map);
        }
        sb.append(", ");

        LogBuilder.appendBoolField(
                sb.append("forceRegistration:"), this.forceRegistration,
                ", ", "verificationCode:");

        String str = this.verificationCode;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        return sb.append(")").toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    // Field-by-field encoding with field headers and a stop marker
    public static class StructStandardScheme extends StandardScheme {
        public StructStandardScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase thriftStruct) throws TException {
            IdentifierConfirmationRequest thriftBeanSimple =
                    (IdentifierConfirmationRequest) thriftStruct;
            thriftBeanSimple.getClass();
            oprot.writeStructBegin(IdentifierConfirmationRequest.STRUCT_DESC);
            // The map header declares STRING keys and values plus the entry count. The count is
            // taken before iterating, so the map must not change while it is being written.
            if (thriftBeanSimple.metaData != null) {
                oprot.writeFieldBegin(IdentifierConfirmationRequest.META_DATA_FIELD_DESC);
                oprot.writeMapBegin(
                        new TMap(
                                (byte) 11, (byte) 11, thriftBeanSimple.metaData.size()));
                for (Map.Entry<String, String> entry : thriftBeanSimple.metaData.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            // Written on every call whether or not its set bit is on, so a standard-form reader
            // always marks it set.
            oprot.writeFieldBegin(IdentifierConfirmationRequest.FORCE_REGISTRATION_FIELD_DESC);
            oprot.writeBool(thriftBeanSimple.forceRegistration);
            oprot.writeFieldEnd();
            if (thriftBeanSimple.verificationCode != null) {
                oprot.writeFieldBegin(IdentifierConfirmationRequest.VERIFICATION_CODE_FIELD_DESC);
                oprot.writeString(thriftBeanSimple.verificationCode);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase thriftStruct) throws TException {
            IdentifierConfirmationRequest thriftSimple =
                    (IdentifierConfirmationRequest) thriftStruct;
            iprot.readStructBegin();
            while (true) {
                TField readFieldBegin = iprot.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    thriftSimple.getClass();
                    return;
                }
                short s = readFieldBegin.id;
                // Dispatches on the id, then checks the type. Unknown ids, and known ids with an
                // unexpected type, are skipped and leave the field unchanged.
                if (s != 1) {
                    if (s != 2) {
                        if (s != 3) {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        } else if (b == 11) {
                            thriftSimple.verificationCode = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        }
                    } else if (b == 2) {
                        thriftSimple.forceRegistration = iprot.readBool();
                        // Marks forceRegistration present, so the tuple writer includes it.
                        thriftSimple.setForceRegistrationIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 13) {
                    // The header's size drives the loop, and the new map's initial capacity is
                    // twice that, so 3 entries gives 6. An entry with a repeated key replaces the
                    // earlier one, so the map can end up smaller than the count.
                    TMap readMapBegin = iprot.readMapBegin();
                    thriftSimple.metaData =
                            new HashMap(readMapBegin.size * 2);
                    for (int i = 0; i < readMapBegin.size; i++) {
                        String readString = iprot.readString();
                        String readString2 = iprot.readString();
                        thriftSimple.metaData.put(readString, readString2);
                    }
                    iprot.readMapEnd();
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StructStandardScheme();
        }
    }

    // Compact encoding: a bit set of present fields followed by their values
    public static class StructTupleScheme extends TupleScheme {
        public StructTupleScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            IdentifierConfirmationRequest thriftBeanSimple = (IdentifierConfirmationRequest) struct;
            TTupleProtocol oprot2 = (TTupleProtocol) oprot;
            BitSet bitSet = new BitSet();
            // Presence comes from null checks for the map and the code, and from setBits bit 0 for
            // the boolean. Example: map present, flag unset and code present gives bits 0 and 2.
            if (thriftBeanSimple.metaData != null) {
                bitSet.set(0);
            }
            if (EncodingUtils.testBit(thriftBeanSimple.setBits, 0)) {
                bitSet.set(1);
            }
            if (thriftBeanSimple.verificationCode != null) {
                bitSet.set(2);
            }
            // Width 3 must match readBitSet(3) in read, and values follow in the same bit order.
            oprot2.writeBitSet(bitSet, 3);
            if (thriftBeanSimple.metaData != null) {
                // Unlike the standard form, this writes only a bare I32 count before the entries,
                // with no key or value type codes.
                oprot2.writeI32(thriftBeanSimple.metaData.size());
                for (Map.Entry<String, String> entry : thriftBeanSimple.metaData.entrySet()) {
                    oprot2.writeString(entry.getKey());
                    oprot2.writeString(entry.getValue());
                }
            }
            if (EncodingUtils.testBit(thriftBeanSimple.setBits, 0)) {
                oprot2.writeBool(thriftBeanSimple.forceRegistration);
            }
            if (thriftBeanSimple.verificationCode != null) {
                oprot2.writeString(thriftBeanSimple.verificationCode);
            }
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            IdentifierConfirmationRequest thriftBeanSimple = (IdentifierConfirmationRequest) struct;
            TTupleProtocol iprot2 = (TTupleProtocol) iprot;
            // A clear bit leaves that field, and for the boolean its set bit, as they were on the
            // target instance.
            BitSet readBitSet = iprot2.readBitSet(3);
            if (readBitSet.get(0)) {
                // A negative count makes the HashMap constructor throw IllegalArgumentException. A
                // count of zero yields an empty, non-null map, so the field reads back as set.
                int size = iprot2.readI32();
                thriftBeanSimple.metaData = new HashMap(size * 2);
                for (int i = 0; i < size; i++) {
                    String readString = iprot2.readString();
                    String readString2 = iprot2.readString();
                    thriftBeanSimple.metaData.put(readString, readString2);
                }
            }
            if (readBitSet.get(1)) {
                thriftBeanSimple.forceRegistration = iprot2.readBool();
                // Restores the presence flag, which this form carries only through the bit set.
                thriftBeanSimple.setForceRegistrationIsSet(true);
            }
            if (readBitSet.get(2)) {
                thriftBeanSimple.verificationCode = iprot2.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StructTupleScheme();
        }
    }

    public enum Fields
            implements TFieldIdEnum {
        /**
         * Ids 1 to 3 match the field descriptors and the ids the standard reader dispatches on.
         */
        META_DATA((short) 1, "metaData"),
        FORCE_REGISTRATION((short) 2, "forceRegistration"),
        VERIFICATION_CODE((short) 3, "verificationCode");

        /**
         * Filled from every constant in the static block below and keyed by fieldName.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final short thriftId;
        public final String fieldName;

        static {
            for (Fields fieldArr : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fieldArr.fieldName, fieldArr);
            }
        }

        Fields(short s, String str) {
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

    static {
        SCHEME_FACTORIES.put(
                StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(
                TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> metaDataMap = new EnumMap(Fields.class);
        // Requirement 3 is Thrift's DEFAULT. The map metadata records MAP with STRING key and
        // value types, matching the TMap header the standard scheme writes.
        metaDataMap
                .put(
                        Fields.META_DATA,
                        new FieldMetaData(
                                "metaData",
                                (byte) 3,
                                new MapMetaData((byte) 13,
                                        new FieldValueMetaData((byte) 11),
                                        new FieldValueMetaData((byte) 11))));
        metaDataMap
                .put(
                        Fields.FORCE_REGISTRATION,
                        new FieldMetaData(
                                "forceRegistration",
                                (byte) 3,
                                new FieldValueMetaData((byte) 2)));
        metaDataMap
                .put(
                        Fields.VERIFICATION_CODE,
                        new FieldMetaData(
                                "verificationCode",
                                (byte) 3,
                                new FieldValueMetaData((byte) 11)));

        // Exposed as an unmodifiable view so the registered metadata cannot be altered by callers.
        FIELD_METADATA = Collections.unmodifiableMap(metaDataMap);
        // Registers the map under this class for Thrift's FieldMetaData lookup.
        FieldMetaData.addStructMetaDataMap(IdentifierConfirmationRequest.class, IdentifierConfirmationRequest.FIELD_METADATA);
    }

    public static final Map<Fields, FieldMetaData> FIELD_METADATA;

    /**
     * Delegates the id-to-field lookup to ThriftStructSupport with this class's Fields enum.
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
