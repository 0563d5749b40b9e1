/*
 * Carries the arguments of an updateSettingsAttributes2 Thrift call: an int request sequence, a
 * Settings2 struct and a set of ChatAttribute values naming what to update. settings and
 * attributesToUpdate count as unset when null. reqSeq is a primitive, so it tracks presence in bit
 * 0 of issetBitfield, which setReqSeqIsSet keeps and isSetReqSeq tests. read and write pick a
 * scheme from SCHEMES by the protocol's scheme class: StandardScheme writes tagged fields, and
 * TupleScheme writes a presence bitset followed by bare values. The static block registers both
 * schemes and the field metadata once at class load.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

public class UpdateSettingsAttributes2Args implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateSettingsAttributes2_args");
    /**
     * Field ids are 1 for reqSeq (type 8, i32), 3 for settings (type 12, struct) and 4 for
     * attributesToUpdate (type 14, set). These ids, not declaration order, tie the tagged stream
     * to the fields.
     */
    public static final TField REQ_SEQ_FIELD_DESC = new TField("reqSeq", (byte) 8, (short) 1);
    public static final TField ATTRIBUTES_TO_UPDATE_FIELD_DESC = new TField("attributesToUpdate", (byte) 14, (short) 4);
    public static final TField SETTINGS_FIELD_DESC = new TField("settings", (byte) 12, (short) 3);

    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<_Fields, FieldMetaData> METADATA_MAP;

    /**
     * Defaults to 0, so the value alone cannot tell an unset sequence from a sent 0; isSetReqSeq
     * answers that.
     */
    public int reqSeq;

    public Settings2 settings;

    /**
     * Elements go on the wire as each ChatAttribute's int value and are turned back into constants
     * with ChatAttribute.findByValue.
     */
    public Set<ChatAttribute> attributesToUpdate;
    /**
     * Bit 0 records whether reqSeq was set. Both readers set it after storing a value, and
     * setReqSeqIsSet(false) clears it without changing reqSeq.
     */
    public byte issetBitfield = 0;

    /**
     * Constants are declared in the order 1, 4, 3, so EnumSet and EnumMap iteration follow that
     * order, not the id order.
     */
    public static enum _Fields implements TFieldIdEnum {
        REQ_SEQ((short) 1, "reqSeq"),
        ATTRIBUTES_TO_UPDATE((short) 4, "attributesToUpdate"),
        SETTINGS((short) 3, "settings");

        public static final Map<String, UpdateSettingsAttributes2Args._Fields> byName;
        public final short thriftFieldId;
        public final String fieldName;

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // Fills the name lookup once at enum load, keyed by wire name such as
            // "attributesToUpdate".
            byName = new HashMap();
            Iterator it = EnumSet.allOf(UpdateSettingsAttributes2Args._Fields.class).iterator();
            while (it.hasNext()) {
                UpdateSettingsAttributes2Args._Fields fields = (UpdateSettingsAttributes2Args._Fields) it.next();
                byName.put(fields.fieldName, fields);
            }
        }

        private _Fields(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker tag) {
        }

        /**
         * Reads tagged fields until a STOP header (type 0). A known id is read only when its type
         * matches: 8 for reqSeq, 12 for settings and 14 for the set. Anything else, including
         * unknown ids, is skipped. reqSeq gets its set bit only when a value was actually read, so
         * an absent field leaves isSetReqSeq as it was.
         */
        @Override
        public void read(TProtocol hVar, TBase base) throws TException {
            UpdateSettingsAttributes2Args updateSettingsAttributes2Args = (UpdateSettingsAttributes2Args) base;
            hVar.readStructBegin();
            while (true) {
                TField f = hVar.readFieldBegin();
                if (f.type == (byte) 0) {
                    hVar.readStructEnd();
                    return;
                }
                switch (f.id) {
                    case (short) 1:
                        if (f.type == (byte) 8) {
                            updateSettingsAttributes2Args.reqSeq = hVar.readI32();
                            updateSettingsAttributes2Args.setReqSeqIsSet(true);
                        } else {
                            TProtocolUtil.skip(hVar, f.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 3:
                        if (f.type == (byte) 12) {
                            updateSettingsAttributes2Args.settings = new Settings2();
                            updateSettingsAttributes2Args.settings.read(hVar);
                        } else {
                            TProtocolUtil.skip(hVar, f.type, Integer.MAX_VALUE);
                        }
                        break;
                    case (short) 4:
                        if (f.type == (byte) 14) {
                            // The set header gives the element count, and the HashSet is sized to
                            // twice that. Exactly that many i32 values are read. Example: with a
                            // header of size 3, three ints are read and each is mapped through
                            // ChatAttribute.findByValue. Repeated values collapse in the HashSet,
                            // so it can end up with fewer than 3 entries.
                            TSet q = hVar.readSetBegin();
                            updateSettingsAttributes2Args.attributesToUpdate = new HashSet(q.size * 2);
                            int i = 0;
                            while (i < q.size) {
                                ChatAttribute attribute = ChatAttribute.findByValue(hVar.readI32());
                                updateSettingsAttributes2Args.attributesToUpdate.add(attribute);
                                i++;
                            }
                            hVar.readSetEnd();
                        } else {
                            TProtocolUtil.skip(hVar, f.type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(hVar, f.type, Integer.MAX_VALUE);
                        break;
                }
                // Each field is ended, skipped or not, before the next header.
                hVar.readFieldEnd();
            }
        }

        /**
         * reqSeq is written every time, even when its set bit is clear, so an unset value goes out
         * as 0. settings and the set are written only when non-null. Fields go out in the order 1,
         * 3, 4, and the STOP marker closes the struct.
         */
        @Override
        public void write(TProtocol hVar, TBase base) throws TException {
            UpdateSettingsAttributes2Args updateSettingsAttributes2Args = (UpdateSettingsAttributes2Args) base;
            hVar.writeStructBegin(UpdateSettingsAttributes2Args.STRUCT_DESC);
            hVar.writeFieldBegin(UpdateSettingsAttributes2Args.REQ_SEQ_FIELD_DESC);
            hVar.writeI32(updateSettingsAttributes2Args.reqSeq);
            hVar.writeFieldEnd();
            if (updateSettingsAttributes2Args.settings != null) {
                hVar.writeFieldBegin(UpdateSettingsAttributes2Args.SETTINGS_FIELD_DESC);
                updateSettingsAttributes2Args.settings.write(hVar);
                hVar.writeFieldEnd();
            }
            if (updateSettingsAttributes2Args.attributesToUpdate != null) {
                hVar.writeFieldBegin(UpdateSettingsAttributes2Args.ATTRIBUTES_TO_UPDATE_FIELD_DESC);
                // The set header declares i32 elements (type 8) and the current size, and each
                // element follows as its int value.
                hVar.writeSetBegin(new TSet((byte) 8, updateSettingsAttributes2Args.attributesToUpdate.size()));
                for (ChatAttribute chatAttribute : updateSettingsAttributes2Args.attributesToUpdate) {
                    hVar.writeI32(chatAttribute.value);
                }
                hVar.writeSetEnd();
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker tag) {
        }

        /**
         * The tuple form starts with a 3-bit presence set: bit 0 for reqSeq, bit 1 for
         * attributesToUpdate and bit 2 for settings. The present values follow in that bit order,
         * which differs from the tagged write order, and read and write here must keep it the
         * same. Example: bits {0,2} mean an i32 sequence followed by a Settings2 struct, with no
         * set in between.
         */
        @Override
        public void read(TProtocol hVar, TBase base) throws TException {
            UpdateSettingsAttributes2Args updateSettingsAttributes2Args = (UpdateSettingsAttributes2Args) base;
            TTupleProtocol tVar = (TTupleProtocol) hVar;
            BitSet bitSet = tVar.readBitSet(3);
            if (bitSet.get(0)) {
                updateSettingsAttributes2Args.reqSeq = tVar.readI32();
                updateSettingsAttributes2Args.setReqSeqIsSet(true);
            }
            if (bitSet.get(1)) {
                // In this form the set is a bare i32 count followed by that many i32 values, with
                // no element type header. A negative count makes the HashSet constructor throw
                // IllegalArgumentException.
                int size = tVar.readI32();
                updateSettingsAttributes2Args.attributesToUpdate = new HashSet(size * 2);
                for (int i = 0; i < size; i++) {
                    ChatAttribute attribute = ChatAttribute.findByValue(tVar.readI32());
                    updateSettingsAttributes2Args.attributesToUpdate.add(attribute);
                }
            }
            if (bitSet.get(2)) {
                updateSettingsAttributes2Args.settings = new Settings2();
                updateSettingsAttributes2Args.settings.read(tVar);
            }
        }

        /**
         * Mirrors read, so reqSeq and its bit go out only when isSetReqSeq is true, unlike the
         * tagged write, which always sends it.
         */
        @Override
        public void write(TProtocol hVar, TBase base) throws TException {
            UpdateSettingsAttributes2Args updateSettingsAttributes2Args = (UpdateSettingsAttributes2Args) base;
            TTupleProtocol tVar = (TTupleProtocol) hVar;
            BitSet bitSet = new BitSet();
            if (updateSettingsAttributes2Args.isSetReqSeq()) {
                bitSet.set(0);
            }
            if (updateSettingsAttributes2Args.isSetAttributesToUpdate()) {
                bitSet.set(1);
            }
            if (updateSettingsAttributes2Args.isSetSettings()) {
                bitSet.set(2);
            }
            tVar.writeBitSet(bitSet, 3);
            if (updateSettingsAttributes2Args.isSetReqSeq()) {
                tVar.writeI32(updateSettingsAttributes2Args.reqSeq);
            }
            if (updateSettingsAttributes2Args.isSetAttributesToUpdate()) {
                tVar.writeI32(updateSettingsAttributes2Args.attributesToUpdate.size());
                for (ChatAttribute chatAttribute : updateSettingsAttributes2Args.attributesToUpdate) {
                    tVar.writeI32(chatAttribute.value);
                }
            }
            if (updateSettingsAttributes2Args.isSetSettings()) {
                updateSettingsAttributes2Args.settings.write(tVar);
            }
        }
    }

    public boolean isSetAttributesToUpdate() {
        return this.attributesToUpdate != null;
    }

    public boolean isSetReqSeq() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    public boolean isSetSettings() {
        return this.settings != null;
    }

    static {
        // Runs at class load. Registers both scheme factories and records each field with
        // requirement type 3 (default). reqSeq and the set also carry the typedef names
        // "RequestSequence" and "SettingsAttributeSet", and settings carries the Settings2 class.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new UpdateSettingsAttributes2Args.StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new UpdateSettingsAttributes2Args.TupleSchemeFactory(null));
        Map enumMap = new EnumMap(UpdateSettingsAttributes2Args._Fields.class);
        enumMap.put(UpdateSettingsAttributes2Args._Fields.REQ_SEQ, new FieldMetaData("reqSeq", (byte) 3, new FieldValueMetaData((byte) 8, "RequestSequence")));
        enumMap.put(UpdateSettingsAttributes2Args._Fields.ATTRIBUTES_TO_UPDATE, new FieldMetaData("attributesToUpdate", (byte) 3, new FieldValueMetaData((byte) 14, "SettingsAttributeSet")));
        enumMap.put(UpdateSettingsAttributes2Args._Fields.SETTINGS, new FieldMetaData("settings", (byte) 3, new StructMetaData((byte) 12, Settings2.class)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(UpdateSettingsAttributes2Args.class, METADATA_MAP);
    }

    public void setReqSeqIsSet(boolean z) {
        // Changes only bit 0 of issetBitfield, so the byte's other bits keep their values.
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, z);
    }

    /**
     * Returns false for null or a non-instance. reqSeq compares by value alone and ignores its set
     * bit, so an unset 0 equals a set 0. The set must then be unset on both sides, or set on both
     * and equal by Set.equals. After that, settings decides: both unset is true, and only one set
     * is false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof UpdateSettingsAttributes2Args) {
            UpdateSettingsAttributes2Args updateSettingsAttributes2Args = (UpdateSettingsAttributes2Args) obj;
            if (this.reqSeq != updateSettingsAttributes2Args.reqSeq) {
                return false;
            }
            boolean thisAttributes = isSetAttributesToUpdate();
            boolean thatAttributes = updateSettingsAttributes2Args.isSetAttributesToUpdate();
            if ((thisAttributes || thatAttributes)
                    && !(thisAttributes && thatAttributes && this.attributesToUpdate.equals(updateSettingsAttributes2Args.attributesToUpdate))) {
                return false;
            }
            boolean thisSettings = isSetSettings();
            boolean thatSettings = updateSettingsAttributes2Args.isSetSettings();
            if (!thisSettings && !thatSettings) {
                return true;
            }
            if (thisSettings && thatSettings) {
                // both settings values are set, so they are compared directly
                return this.settings.equals(updateSettingsAttributes2Args.settings);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares the fields in the order reqSeq, attributesToUpdate, settings, first by presence and
     * then by value. Unset sorts before set because Boolean false orders before true. Example:
     * with equal presence, reqSeq 5 against 7 returns a negative number from
     * TBaseHelper.compareTo, and the later fields are not examined. A non-instance argument throws
     * ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        UpdateSettingsAttributes2Args updateSettingsAttributes2Args = (UpdateSettingsAttributes2Args) o;
        int compareTo;
        if (!UpdateSettingsAttributes2Args.class.equals(updateSettingsAttributes2Args.getClass())) {
            return UpdateSettingsAttributes2Args.class.getName().compareTo(UpdateSettingsAttributes2Args.class.getName());
        }
        compareTo = Boolean.valueOf(isSetReqSeq()).compareTo(Boolean.valueOf(updateSettingsAttributes2Args.isSetReqSeq()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Values are compared only when both sides are set, since the presence test above has
        // already returned on any mismatch.
        if (isSetReqSeq() && (compareTo = TBaseHelper.compareTo(this.reqSeq, updateSettingsAttributes2Args.reqSeq)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isSetAttributesToUpdate()).compareTo(Boolean.valueOf(updateSettingsAttributes2Args.isSetAttributesToUpdate()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetAttributesToUpdate() && (compareTo = TBaseHelper.compareTo(this.attributesToUpdate, updateSettingsAttributes2Args.attributesToUpdate)) != 0) {
            return compareTo;
        }
        compareTo = Boolean.valueOf(isSetSettings()).compareTo(Boolean.valueOf(updateSettingsAttributes2Args.isSetSettings()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSettings()) {
            // ordering falls back to the settings values
            compareTo = this.settings.compareTo(updateSettingsAttributes2Args.settings);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol hVar) throws TException {
        // Uses the protocol's scheme class as the key. A scheme class not in SCHEMES yields null
        // and a NullPointerException.
        SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override
    public void write(TProtocol hVar) throws TException {
        SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    /**
     * reqSeq is printed as its int even when unset, so an unset sequence shows as 0. Null object
     * fields print as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("updateSettingsAttributes2_args(");
        sb.append("reqSeq:");
        sb.append(this.reqSeq);
        sb.append(", ");
        sb.append("attributesToUpdate:");
        if (this.attributesToUpdate == null) {
            sb.append("null");
        } else {
            sb.append(this.attributesToUpdate);
        }
        sb.append(", ");
        sb.append("settings:");
        if (this.settings == null) {
            sb.append("null");
        } else {
            sb.append(this.settings);
        }
        sb.append(")");
        return sb.toString();
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes this struct's _Fields enum class, whose ids are 1, 3 and 4.
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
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
