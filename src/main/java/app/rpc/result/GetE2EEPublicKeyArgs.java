/*
 * Carries the arguments of a getE2EEPublicKey call, a string mid and two ints keyVersion and
 * keyId, and converts them to and from Thrift protocols. mid counts as unset when null, while the
 * two ints record presence in the setBits byte through the isSet and setIsSet helpers. write and
 * read pick a scheme from SCHEME_FACTORIES by the protocol's scheme class. The standard scheme
 * always writes both ints, whereas the tuple scheme writes only those whose bits are set, so
 * presence flags affect the tuple form and ordering but not the standard form. Field metadata is
 * registered in the static initializer.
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
import org.apache.thrift.TBaseHelper;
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

public class GetE2EEPublicKeyArgs
        implements TBase, Serializable, Cloneable, Comparable {

    public static final TStruct STRUCT_DESC = new TStruct("getE2EEPublicKey_args");

    /**
     * Type 11 is STRING, with wire id 2.
     */
    public static final TField MID_FIELD_DESC =
            new TField("mid", (byte) 11, (short) 2);

    /**
     * Type 8 is Thrift's I32. keyVersion uses id 3 and keyId below uses id 4, matching the ids in
     * Fields and in StructStandardScheme.read.
     */
    public static final TField KEY_VERSION_FIELD_DESC =
            new TField("keyVersion", (byte) 8, (short) 3);

    public static final TField KEY_ID_FIELD_DESC =
            new TField("keyId", (byte) 8, (short) 4);

    /**
     * Filled by the static initializer near the end, which requires this declaration to appear
     * above it.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES =
            new HashMap<>();

    public String mid;

    /**
     * Zero until assigned. Whether it counts as set is kept in setBits bit 0, not inferred from
     * the value.
     */
    public int keyVersion;

    /**
     * Its presence flag is bit 1 of setBits.
     */
    public int keyId;

    // Bit 0 records whether keyVersion is set, bit 1 whether keyId is set
    public byte setBits;

    /**
     * Reads bit 1 of setBits. Assigning keyId directly does not change the bit; only setKeyIdIsSet
     * and the two readers do.
     */
    public boolean isSetKeyId() {
        return EncodingUtils.testBit(this.setBits, 1);
    }

    public boolean isSetKeyVersion() {
        return EncodingUtils.testBit(this.setBits, 0);
    }

    @Override
    public int compareTo(Object o) {
        // Compares mid, then keyVersion, then keyId. For each field, presence is compared first
        // (unset before set), and values are compared only when both are set. Example: both with
        // mid "m", this keyVersion set to 2 and the other set to 5, gives -1 at the keyVersion
        // step, and keyId is never examined.
        GetE2EEPublicKeyArgs getE2EEPublicKeyArgs = (GetE2EEPublicKeyArgs) o;
        int i;
        // Instances of differing runtime classes are ordered by class name; the cast above has
        // already rejected unrelated types with ClassCastException.
        if (!getClass().equals(getE2EEPublicKeyArgs.getClass())) {
            i = getClass().getName().compareTo(
                            getE2EEPublicKeyArgs.getClass().getName());
        } else {
            i = Boolean.valueOf(isSetMid()).compareTo(getE2EEPublicKeyArgs.isSetMid());
            if (i == 0) {
                if (isSetMid()) {
                    i = this.mid.compareTo(getE2EEPublicKeyArgs.mid);
                    if (i != 0) {
                        return i;
                    }
                }
                i = Boolean.valueOf(isSetKeyVersion()).compareTo(getE2EEPublicKeyArgs.isSetKeyVersion());
                if (i == 0) {
                    if (isSetKeyVersion()) {
                        // TBaseHelper.compareTo yields the sign of the int comparison without
                        // subtracting, so extreme values cannot overflow.
                        i = TBaseHelper.compareTo(this.keyVersion, getE2EEPublicKeyArgs.keyVersion);
                        if (i != 0) {
                            return i;
                        }
                    }
                    i = Boolean.valueOf(isSetKeyId()).compareTo(getE2EEPublicKeyArgs.isSetKeyId());
                    if (i == 0) {
                        if (isSetKeyId()) {
                            i = TBaseHelper.compareTo(this.keyId, getE2EEPublicKeyArgs.keyId);
                            if (i != 0) {
                                return i;
                            }
                        }
                        i = 0;
                    }
                }
            }
        }
        return i;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof GetE2EEPublicKeyArgs) {
            GetE2EEPublicKeyArgs getE2EEPublicKeyArgs = (GetE2EEPublicKeyArgs) obj;
            boolean isSetMid = isSetMid();
            boolean isSetMid2 = getE2EEPublicKeyArgs.isSetMid();
            // mid must be unset on both sides or equal, while keyVersion and keyId are compared by
            // value alone with their set bits ignored. So two instances both holding keyId 0, one
            // flagged set and one not, are equal here, although compareTo returns nonzero for
            // them.
            if (!(((!isSetMid && !isSetMid2) || (isSetMid && isSetMid2 && this.mid.equals(
                    getE2EEPublicKeyArgs.mid))) && this.keyVersion == getE2EEPublicKeyArgs.keyVersion
                    && this.keyId == getE2EEPublicKeyArgs.keyId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isSetMid() {
        return this.mid != null;
    }

    /**
     * Sets or clears bit 1 in setBits without touching the keyId value.
     */
    public void setKeyIdIsSet(boolean z) {
        this.setBits = EncodingUtils.setBit(this.setBits, 1, z);
    }

    /**
     * Sets or clears bit 0 in setBits without touching the keyVersion value.
     */
    public void setKeyVersionIsSet(boolean z) {
        this.setBits = EncodingUtils.setBit(this.setBits, 0, z);
    }

    @Override
    public int hashCode() {
        // Constant 0 for every instance, consistent with equals since equal objects always share
        // it.
        return 0;
    }

    @Override
    public void read(TProtocol tProtocol) throws TException {
        // Only StandardScheme and TupleScheme are registered, so any other scheme class gives a
        // null factory and a NullPointerException.
        SCHEME_FACTORIES.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }

    @Override
    public String toString() {
        // mid prints as its value or the word null. The two ints are handed to LogBuilder with no
        // presence check, so unset ones appear with whatever value they hold.
        StringBuilder sb = LogBuilder.startBuilder("getE2EEPublicKey_args(", "mid:");
        String str = this.mid;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        LogBuilder.appendIntField(sb.append("keyVersion:"), this.keyVersion, ", ", "keyId:");
        return LogBuilder.appendIntEnd(sb, this.keyId, ")");
    }

    @Override
    public void write(TProtocol tProtocol) throws TException {
        SCHEME_FACTORIES.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }

    // Field-by-field encoding with field headers and a stop marker
    public static class StructStandardScheme extends StandardScheme {
        public StructStandardScheme() {
        }

        @Override
        public void write(TProtocol tProtocol, TBase thriftStruct) throws TException {
            GetE2EEPublicKeyArgs thriftBeanSimple =
                    (GetE2EEPublicKeyArgs) thriftStruct;
            thriftBeanSimple.getClass();
            tProtocol.writeStructBegin(GetE2EEPublicKeyArgs.STRUCT_DESC);
            // mid is omitted when null rather than written empty.
            if (thriftBeanSimple.mid != null) {
                tProtocol.writeFieldBegin(GetE2EEPublicKeyArgs.MID_FIELD_DESC);
                tProtocol.writeString(thriftBeanSimple.mid);
                tProtocol.writeFieldEnd();
            }
            // keyVersion and keyId are written unconditionally. A reader of this form therefore
            // always receives ids 3 and 4 and marks both set, even if the sender never set them;
            // for example, a fresh instance arrives with both flags set and both values 0.
            tProtocol.writeFieldBegin(GetE2EEPublicKeyArgs.KEY_VERSION_FIELD_DESC);
            tProtocol.writeI32(thriftBeanSimple.keyVersion);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(GetE2EEPublicKeyArgs.KEY_ID_FIELD_DESC);
            // Writes the value and closes the field and the struct
            LogBuilder.writeI32Value(tProtocol, thriftBeanSimple.keyId);
        }

        @Override
        public void read(TProtocol tProtocol, TBase thriftStruct) throws TException {
            GetE2EEPublicKeyArgs thriftBeanSimple =
                    (GetE2EEPublicKeyArgs) thriftStruct;
            tProtocol.readStructBegin();
            while (true) {
                TField tField = tProtocol.readFieldBegin();
                byte b = tField.type;
                // Type 0 is the STOP marker written by writeFieldStop.
                if (b == 0) {
                    tProtocol.readStructEnd();
                    thriftBeanSimple.getClass();
                    return;
                }
                short s = tField.id;
                // Dispatches on the field id first, then checks the type. A known id with an
                // unexpected type is skipped like an unknown id, leaving that field's value and
                // set bit as they were.
                if (s != 2) {
                    if (s != 3) {
                        if (s == 4 && b == 8) {
                            thriftBeanSimple.keyId = tProtocol.readI32();
                            // Marks keyId present, so isSetKeyId, compareTo and the tuple writer
                            // treat it as set.
                            thriftBeanSimple.setKeyIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(tProtocol, b, Integer.MAX_VALUE);
                        }
                    } else if (b == 8) {
                        thriftBeanSimple.keyVersion = tProtocol.readI32();
                        // Same flagging for keyVersion, on bit 0.
                        thriftBeanSimple.setKeyVersionIsSet(true);
                    } else {
                        TProtocolUtil.skip(tProtocol, b, Integer.MAX_VALUE);
                    }
                } else if (b == 11) {
                    thriftBeanSimple.mid = tProtocol.readString();
                } else {
                    TProtocolUtil.skip(tProtocol, b, Integer.MAX_VALUE);
                }
                tProtocol.readFieldEnd();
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
        public void write(TProtocol tProtocol, TBase thriftStruct) throws TException {
            GetE2EEPublicKeyArgs thriftBeanSimple =
                    (GetE2EEPublicKeyArgs) thriftStruct;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // Example: mid "x", keyVersion unset and keyId set to 7 gives bits 0 and 2. The output
            // is then the 3-bit set followed by "x" and 7, with no keyVersion value.
            BitSet bitSet = new BitSet();
            if (thriftBeanSimple.isSetMid()) {
                bitSet.set(0);
            }
            if (thriftBeanSimple.isSetKeyVersion()) {
                bitSet.set(1);
            }
            if (thriftBeanSimple.isSetKeyId()) {
                bitSet.set(2);
            }
            // Width 3 must match readBitSet(3) in read. Values follow in bit order with no ids or
            // types, so both sides must agree on that order.
            tTupleProtocol.writeBitSet(bitSet, 3);
            if (thriftBeanSimple.isSetMid()) {
                tTupleProtocol.writeString(thriftBeanSimple.mid);
            }
            if (thriftBeanSimple.isSetKeyVersion()) {
                tTupleProtocol.writeI32(thriftBeanSimple.keyVersion);
            }
            if (thriftBeanSimple.isSetKeyId()) {
                tTupleProtocol.writeI32(thriftBeanSimple.keyId);
            }
        }

        @Override
        public void read(TProtocol tProtocol, TBase thriftStruct) throws TException {
            GetE2EEPublicKeyArgs thriftBeanSimple =
                    (GetE2EEPublicKeyArgs) thriftStruct;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // Values are read in the same bit order the writer used. A clear bit leaves that
            // field, and its set bit, as they were on the target instance.
            BitSet readBitSet = tTupleProtocol.readBitSet(3);
            if (readBitSet.get(0)) {
                thriftBeanSimple.mid = tTupleProtocol.readString();
            }
            if (readBitSet.get(1)) {
                thriftBeanSimple.keyVersion = tTupleProtocol.readI32();
                // Restores the presence flag, since in this form it travels only as the bit in the
                // set.
                thriftBeanSimple.setKeyVersionIsSet(true);
            }
            if (readBitSet.get(2)) {
                thriftBeanSimple.keyId = tTupleProtocol.readI32();
                thriftBeanSimple.setKeyIdIsSet(true);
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
         * Ids 2 to 4 match the field descriptors and the ids StructStandardScheme.read dispatches
         * on.
         */
        MID((short) 2, "mid"),
        KEY_VERSION((short) 3, "keyVersion"),
        KEY_ID((short) 4, "keyId");

        /**
         * Filled from every constant in the static block below and keyed by fieldName.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftId;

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
        SCHEME_FACTORIES.put(StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> metaDataMap = new EnumMap(Fields.class);
        // Requirement 3 is Thrift's DEFAULT. For mid, the value metadata also carries the typedef
        // name given as the second constructor argument.
        metaDataMap.put(Fields.MID, new FieldMetaData("mid", (byte) 3,
                        new FieldValueMetaData((byte) 11, "MID")));

        metaDataMap.put(Fields.KEY_VERSION, new FieldMetaData("keyVersion",
                        (byte) 3, new FieldValueMetaData((byte) 8)));

        metaDataMap.put(Fields.KEY_ID, new FieldMetaData("keyId",
                        (byte) 3, new FieldValueMetaData((byte) 8)));

        // Exposed as an unmodifiable view, so callers cannot change the registered field metadata.
        FIELD_METADATA = Collections.unmodifiableMap(metaDataMap);
        // Registers the map under this class for Thrift's FieldMetaData lookup.
        FieldMetaData.addStructMetaDataMap(GetE2EEPublicKeyArgs.class, GetE2EEPublicKeyArgs.FIELD_METADATA);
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
