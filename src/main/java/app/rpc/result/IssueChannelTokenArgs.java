/*
 * Carries the single channelId argument of an issueChannelToken call and serializes it with
 * Thrift, picking a standard or tuple scheme from SCHEMES by the protocol's scheme class. The
 * standard scheme writes the string as tagged field 1 only when it is non-null, then closes the
 * struct with a stop marker. The tuple scheme writes a one-bit presence mask, followed by the
 * string when it is present. A null channelId means unset throughout. isSetChannelId, compareTo,
 * equals and both writers all test for it, so an unset argument never equals a set one.
 */
package app.rpc.result;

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
import org.apache.thrift.TException;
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

public class IssueChannelTokenArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The wire struct name uses the call-argument naming rather than the class name.
     */
    public static final TStruct STRUCT_DESC = new TStruct("issueChannelToken_args");
    public static final TField CHANNEL_ID_FIELD_DESC = new TField("channelId", (byte) 11, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<IssueChannelTokenArgsField, FieldMetaData> META_DATA_MAP;
    /**
     * Null means unset. Both writers omit it when null, and both readers leave it null when it is
     * absent.
     */
    public String channelId;

    public static class IssueChannelTokenArgsStandardScheme extends StandardScheme {
        public IssueChannelTokenArgsStandardScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol protocol, TBase base) throws TException {
            IssueChannelTokenArgs issueChannelTokenArgs = (IssueChannelTokenArgs) base;
            TStruct structDesc = IssueChannelTokenArgs.STRUCT_DESC;
            protocol.writeStructBegin(IssueChannelTokenArgs.STRUCT_DESC);
            // A null channelId produces an empty struct that holds only the stop marker.
            if (issueChannelTokenArgs.channelId != null) {
                protocol.writeFieldBegin(IssueChannelTokenArgs.CHANNEL_ID_FIELD_DESC);
                protocol.writeString(issueChannelTokenArgs.channelId);
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop below, where type 0 triggers
            // readStructEnd.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol protocol, TBase base) throws TException {
            IssueChannelTokenArgs issueChannelTokenArgs = (IssueChannelTokenArgs) base;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // Only id 1 with string type 11 is stored. Any other id, or id 1 with another
                // type, is skipped, leaving channelId unchanged (null on a fresh object).
                if (field.id != 1) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 11) {
                    issueChannelTokenArgs.channelId = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static class IssueChannelTokenArgsStandardSchemeFactory implements SchemeFactory {
        public IssueChannelTokenArgsStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new IssueChannelTokenArgsStandardScheme();
        }
    }

    public static class IssueChannelTokenArgsTupleScheme extends TupleScheme {
        public IssueChannelTokenArgsTupleScheme() {
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol protocol, TBase base) throws TException {
            IssueChannelTokenArgs issueChannelTokenArgs = (IssueChannelTokenArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            String channelId = issueChannelTokenArgs.channelId;
            // Bit 0 records whether channelId is present.
            if (channelId != null ? true : false) {
                bitSet.set(0);
            }
            // Exactly one bit is written, matching readBitSet(1) in the reader. For example,
            // channelId "c" sends the mask with bit 0 set and then "c", while null sends the mask
            // alone.
            tupleProtocol.writeBitSet(bitSet, 1);
            String channelIdToWrite = issueChannelTokenArgs.channelId;
            if (channelIdToWrite != null ? true : false) {
                // The string follows the mask with no field header, so the reader relies on the
                // mask alone to decide whether to read it.
                tupleProtocol.writeString(channelIdToWrite);
            }
        }

        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol protocol, TBase base) throws TException {
            IssueChannelTokenArgs issueChannelTokenArgs = (IssueChannelTokenArgs) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Reads the one-bit mask and then the string only if bit 0 is set. Otherwise channelId
            // keeps its prior value.
            if (tupleProtocol.readBitSet(1).get(0)) {
                issueChannelTokenArgs.channelId = tupleProtocol.readString();
            }
        }
    }

    public static class IssueChannelTokenArgsTupleSchemeFactory implements SchemeFactory {
        public IssueChannelTokenArgsTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public IScheme getScheme() {
            return new IssueChannelTokenArgsTupleScheme();
        }
    }

    public enum IssueChannelTokenArgsField implements TFieldIdEnum {
        /**
         * The id and name match CHANNEL_ID_FIELD_DESC and the id checked by the standard reader.
         */
        CHANNEL_ID((short) 1, "channelId");
        
        public static final Map<String, IssueChannelTokenArgsField> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            Iterator it = EnumSet.allOf(IssueChannelTokenArgsField.class).iterator();
            while (it.hasNext()) {
                IssueChannelTokenArgsField issueChannelTokenArgsField = (IssueChannelTokenArgsField) it.next();
                // Fills BY_NAME with "channelId" mapped to CHANNEL_ID.
                BY_NAME.put(issueChannelTokenArgsField.fieldName, issueChannelTokenArgsField);
            }
        }

        IssueChannelTokenArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Presence test shared by compareTo, equals and toString's callers; an empty string counts as
     * set.
     */
    public boolean isSetChannelId() {
        return this.channelId != null;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        int result;
        // The cast throws ClassCastException when obj is another type, and getClass below throws
        // NullPointerException when obj is null.
        IssueChannelTokenArgs issueChannelTokenArgs = (IssueChannelTokenArgs) obj;
        if (!IssueChannelTokenArgs.class.equals(issueChannelTokenArgs.getClass())) {
            return IssueChannelTokenArgs.class.getName().compareTo(IssueChannelTokenArgs.class.getName());
        }
        // Unset sorts before set, because Boolean false compares below true. For example, this
        // unset and the other set to "x" gives -1.
        int compareTo = Boolean.valueOf(isSetChannelId()).compareTo(Boolean.valueOf(issueChannelTokenArgs.isSetChannelId()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Both unset gives 0. Both set gives String.compareTo, so "a" against "b" is negative and
        // equal strings give 0.
        if (!isSetChannelId() || (result = this.channelId.compareTo(issueChannelTokenArgs.channelId)) == 0) {
            return 0;
        }
        return result;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Null and objects of other types are never equal.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IssueChannelTokenArgs)) {
            return false;
        }
        IssueChannelTokenArgs issueChannelTokenArgs = (IssueChannelTokenArgs) obj;
        boolean isSetChannelId = isSetChannelId();
        boolean otherIsSetChannelId = issueChannelTokenArgs.isSetChannelId();
        // Equal when both channelIds are null, or when both are non-null and the strings are
        // equal; a null and a non-null value are never equal.
        if ((!isSetChannelId && !otherIsSetChannelId) || (isSetChannelId && otherIsSetChannelId && this.channelId.equals(issueChannelTokenArgs.channelId))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so objects that are equal always share a hash code.
        return 0;
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol protocol) throws TException {
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // A null channelId is printed as the text null, and the result ends with a closing
        // parenthesis.
        StringBuilder sb = LogBuilder.builderOf("issueChannelToken_args(", "channelId:");
        String channelId = this.channelId;
        if (channelId == null) {
            sb.append("null");
        } else {
            sb.append(channelId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol protocol) throws TException {
        // Fails with a NullPointerException when the protocol's scheme class is not one of the two
        // keys put in SCHEMES.
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    static {
        // Runs once at class load; both schemes must be registered before read or write is called.
        SCHEMES.put(StandardScheme.class, new IssueChannelTokenArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new IssueChannelTokenArgsTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(IssueChannelTokenArgsField.class);
        // Requirement type 3 is Thrift's default requirement. The string is recorded under the
        // typedef name "ChannelId".
        enumMap.put(IssueChannelTokenArgsField.CHANNEL_ID, new FieldMetaData("channelId", (byte) 3, new FieldValueMetaData((byte) 11, "ChannelId")));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the unmodifiable map globally, so FieldMetaData lookups by this class return
        // it.
        FieldMetaData.addStructMetaDataMap(IssueChannelTokenArgs.class, META_DATA_MAP);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Passes the field enum's class and the numeric id to the shared helper.
        return ThriftStructSupport.fieldForId(IssueChannelTokenArgsField.class, fieldId);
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
        // The copy is produced by the shared helper from this object rather than by code in this
        // class.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
