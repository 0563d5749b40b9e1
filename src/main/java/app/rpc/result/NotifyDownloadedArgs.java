/*
 * Holds the arguments of a notifyDownloaded call as a Thrift struct: a long packageId under field
 * id 2 and a language string under id 3. A primitive long cannot be null, so packageId's presence
 * is kept in bit 0 of __isset_bitfield. Readers set that bit after decoding, and compareTo and the
 * tuple write consult it; language's presence is simply a non-null check. read and write choose
 * the field-tagged StandardScheme or the positional TupleScheme by the protocol's scheme class
 * through METADATA_MAP. The static block registers those entries along with the field metadata.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import org.apache.thrift.TException;

public class NotifyDownloadedArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("notifyDownloaded_args");
    /**
     * Type 10 is Thrift's i64 and type 11 its string. The standard read switches on these same
     * ids, 2 and 3.
     */
    public static final TField PACKAGE_ID_FIELD_DESC = new TField("packageId", (byte) 10, (short) 2);
    public static final TField LANGUAGE_FIELD_DESC = new TField("language", (byte) 11, (short) 3);
    public static final Map<Class<? extends IScheme>, SchemeFactory> METADATA_MAP = new HashMap<>();
    public static final Map<Field, FieldMetaData> metaDataMap;
    /**
     * Bit 0 records whether packageId has been assigned. A long has no null to signal absence, and
     * a fresh instance starts with the bit clear.
     */
    public byte __isset_bitfield = 0;
    public String language;
    public long packageId;

    public enum Field implements TFieldIdEnum {
        PACKAGE_ID((short) 2, "packageId"),
        LANGUAGE((short) 3, "language");

        public static final Map<String, Field> BY_NAME;
        public final short _thriftId;
        public final String _fieldName;

        static {
            BY_NAME = new HashMap<>();
            Iterator it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                BY_NAME.put(field._fieldName, field);
            }
        }

        private Field(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Loops until the STOP type 0 and decodes id 3 only as a string and id 2 only as an
            // i64. Every other id or type is skipped.
            NotifyDownloadedArgs struct = (NotifyDownloadedArgs) base;
            iprot.readStructBegin();
            while (true) {
                TField f = iprot.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                short s = f.id;
                if (s != 2) {
                    if (s != 3) {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else if (b == 11) {
                        struct.language = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 10) {
                    struct.packageId = iprot.readI64();
                    // Marks packageId present so isSetPackageId, compareTo and the tuple write see
                    // it, even when the decoded value is 0.
                    struct.setPackageIdIsSet(true);
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            // packageId is written every time, even when its bit is clear, so an unassigned id
            // goes out as 0. language is written only when non-null.
            NotifyDownloadedArgs struct = (NotifyDownloadedArgs) base;
            oprot.writeStructBegin(NotifyDownloadedArgs.STRUCT_DESC);
            oprot.writeFieldBegin(NotifyDownloadedArgs.PACKAGE_ID_FIELD_DESC);
            oprot.writeI64(struct.packageId);
            oprot.writeFieldEnd();
            if (struct.language != null) {
                oprot.writeFieldBegin(NotifyDownloadedArgs.LANGUAGE_FIELD_DESC);
                oprot.writeString(struct.language);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static {
        // The extra "PackageId" argument to FieldValueMetaData records a typedef name for the i64
        // field. The finished map is made unmodifiable and registered with FieldMetaData.
        METADATA_MAP.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        METADATA_MAP.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
        Map<Field, FieldMetaData> tmpMap = new EnumMap<>(Field.class);
        tmpMap.put(Field.PACKAGE_ID, new FieldMetaData("packageId", (byte) 3, new FieldValueMetaData((byte) 10, "PackageId")));
        tmpMap.put(Field.LANGUAGE, new FieldMetaData("language", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(NotifyDownloadedArgs.class, metaDataMap);
    }

    public boolean isSetLanguage() {
        return this.language != null;
    }

    /**
     * Tests bit 0 through EncodingUtils. A fresh instance reports false even though packageId
     * already holds 0.
     */
    public boolean isSetPackageId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Sets or clears only bit 0 and leaves any other bits of the bitfield as they were.
     */
    public void setPackageIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    /**
     * Presence comes before value: an instance whose packageId bit is clear sorts before one where
     * it is set, even if both hold 0. Set ids are compared numerically through TBaseHelper, and
     * language is compared with String.compareTo only when the ids tie.
     */
    @Override
    public int compareTo(Object o) {
        NotifyDownloadedArgs other = (NotifyDownloadedArgs) o;
        if (!NotifyDownloadedArgs.class.equals(other.getClass())) {
            return NotifyDownloadedArgs.class.getName().compareTo(NotifyDownloadedArgs.class.getName());
        }
        int lastComparison = Boolean.valueOf(isSetPackageId()).compareTo(Boolean.valueOf(other.isSetPackageId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPackageId()) {
            int lastComparison2 = TBaseHelper.compareTo(this.packageId, other.packageId);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        int lastComparison3 = Boolean.valueOf(isSetLanguage()).compareTo(Boolean.valueOf(other.isSetLanguage()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetLanguage()) {
            int lastComparison4 = this.language.compareTo(other.language);
            if (lastComparison4 != 0) {
                return lastComparison4;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the scheme registered for the protocol's scheme class.
        METADATA_MAP.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            // In contrast to the standard write, packageId goes out here only when its bit is set.
            // Example: packageId 42 with its bit set and a null language writes bits {0}, then the
            // i64 42.
            NotifyDownloadedArgs struct = (NotifyDownloadedArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // marks which optional fields follow
            BitSet optionals = new BitSet();
            if (struct.isSetPackageId()) {
                optionals.set(0);
            }
            if (struct.isSetLanguage()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetPackageId()) {
                oprot.writeI64(struct.packageId);
            }
            if (struct.isSetLanguage()) {
                oprot.writeString(struct.language);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            // The cast to TTupleProtocol is needed only for readBitSet; readI64 and readString
            // work on the base protocol. Bits are read in the order the tuple write set them.
            NotifyDownloadedArgs struct = (NotifyDownloadedArgs) base;
            BitSet incoming = ((TTupleProtocol) prot).readBitSet(2);
            if (incoming.get(0)) {
                struct.packageId = prot.readI64();
                struct.setPackageIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.language = prot.readString();
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    @Override
    public String toString() {
        // packageId is appended through LogBuilder whatever the state of its bit, and a null
        // language prints as the text null.
        StringBuilder sb = LogBuilder.startBuilder("notifyDownloaded_args(", "packageId:");
        LogBuilder.appendAll(sb, this.packageId, ", ", "language:");
        String str = this.language;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * packageId values are compared by value alone, without consulting the isset bit. language
     * then decides: both null counts as equal, both set requires String.equals, and one null
     * against one set is unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof NotifyDownloadedArgs)) {
            return false;
        }
        NotifyDownloadedArgs p = (NotifyDownloadedArgs) that;
        if (this.packageId != p.packageId) {
            return false;
        }
        boolean this_present_language = isSetLanguage();
        boolean that_present_language = p.isSetLanguage();
        if (!this_present_language && !that_present_language) {
            return true;
        }
        if (this_present_language && that_present_language) {
            if (this.language.equals(p.language)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same scheme lookup as read.
        METADATA_MAP.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * This and the remaining TBase members delegate to ThriftStructSupport with this struct or the
     * Field enum class.
     */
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
