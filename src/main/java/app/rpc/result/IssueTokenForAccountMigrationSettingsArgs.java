/*
 * Carries the arguments of an issueTokenForAccountMigrationSettings call: a single boolean enforce
 * under Thrift field id 2. Its presence is tracked in bit 0 of issetBitfield through
 * setEnforceIsSet and isSetEnforce. The two wire forms treat that bit differently. The standard
 * scheme always writes enforce, while the tuple scheme sends a one-bit mask and writes the value
 * only when the bit is set. SCHEMES, filled in the static block, selects between them from the
 * protocol's scheme class.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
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

public class IssueTokenForAccountMigrationSettingsArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("issueTokenForAccountMigrationSettings_args");
    /**
     * The id is 2, and the standard read matches on that id, so a field arriving under any other
     * id is skipped.
     */
    public static final TField ENFORCE_FIELD_DESC = new TField("enforce", (byte) 2, (short) 2);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<IssueTokenForAccountMigrationSettingsArgsFields, FieldMetaData> META_DATA_MAP;
    public boolean enforce;
    /**
     * Bit 0 is the only bit used, and it marks enforce as set.
     */
    public byte issetBitfield = (byte) 0;

    public enum IssueTokenForAccountMigrationSettingsArgsFields implements TFieldIdEnum {
        ENFORCE((short) 2, "enforce");
        
        public static final Map<String, IssueTokenForAccountMigrationSettingsArgsFields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (IssueTokenForAccountMigrationSettingsArgsFields field : EnumSet.allOf(IssueTokenForAccountMigrationSettingsArgsFields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private IssueTokenForAccountMigrationSettingsArgsFields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class IssueTokenForAccountMigrationSettingsArgsStandardScheme extends StandardScheme {
        public IssueTokenForAccountMigrationSettingsArgsStandardScheme() {
        }

        @Override
        public void read(TProtocol iproto, TBase struct) throws TException {
            IssueTokenForAccountMigrationSettingsArgs struct2 = (IssueTokenForAccountMigrationSettingsArgs) struct;
            iproto.readStructBegin();
            while (true) {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iproto.readStructEnd();
                    return;
                } else if (schemeField.id != (short) 2) {
                    TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                } else if (schemeField.type == (byte) 2) {
                    struct2.enforce = iproto.readBool();
                    // Marks enforce as received so that isSetEnforce and the tuple writer see it.
                    struct2.setEnforceIsSet(true);
                } else {
                    TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                }
                iproto.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase s) throws TException {
            IssueTokenForAccountMigrationSettingsArgs struct = (IssueTokenForAccountMigrationSettingsArgs) s;
            oprot.writeStructBegin(IssueTokenForAccountMigrationSettingsArgs.STRUCT_DESC);
            // Written whether or not the set bit is on, so a never-set instance sends false, which
            // a reader then records as set.
            oprot.writeFieldBegin(IssueTokenForAccountMigrationSettingsArgs.ENFORCE_FIELD_DESC);
            oprot.writeBool(struct.enforce);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class IssueTokenForAccountMigrationSettingsArgsStandardSchemeFactory implements SchemeFactory {
        public IssueTokenForAccountMigrationSettingsArgsStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IssueTokenForAccountMigrationSettingsArgsStandardScheme();
        }
    }

    public static class IssueTokenForAccountMigrationSettingsArgsTupleScheme extends TupleScheme {
        public IssueTokenForAccountMigrationSettingsArgsTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            IssueTokenForAccountMigrationSettingsArgs struct2 = (IssueTokenForAccountMigrationSettingsArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct2.isSetEnforce()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct2.isSetEnforce()) {
                oprot.writeBool(struct2.enforce);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            IssueTokenForAccountMigrationSettingsArgs struct2 = (IssueTokenForAccountMigrationSettingsArgs) struct;
            // Reads a mask of width 1. When the bit is clear, enforce and its set bit keep their
            // prior values.
            if (((TTupleProtocol) prot).readBitSet(1).get(0)) {
                struct2.enforce = prot.readBool();
                struct2.setEnforceIsSet(true);
            }
        }
    }

    public static class IssueTokenForAccountMigrationSettingsArgsTupleSchemeFactory implements SchemeFactory {
        public IssueTokenForAccountMigrationSettingsArgsTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new IssueTokenForAccountMigrationSettingsArgsTupleScheme();
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new IssueTokenForAccountMigrationSettingsArgsStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new IssueTokenForAccountMigrationSettingsArgsTupleSchemeFactory());
        Map<IssueTokenForAccountMigrationSettingsArgsFields, FieldMetaData> tmpMap = new EnumMap(IssueTokenForAccountMigrationSettingsArgsFields.class);
        // Requirement code 3 with value type bool.
        tmpMap.put(IssueTokenForAccountMigrationSettingsArgsFields.ENFORCE, new FieldMetaData("enforce", (byte) 3, new FieldValueMetaData((byte) 2)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(IssueTokenForAccountMigrationSettingsArgs.class, META_DATA_MAP);
    }

    public boolean isSetEnforce() {
        return EncodingUtils.testBit(this.issetBitfield, 0);
    }

    /**
     * Passing false clears bit 0, making enforce unset without changing its value.
     */
    public void setEnforceIsSet(boolean value) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, value);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints the raw value even when enforce is unset, so it then shows false.
        StringBuilder sb = new StringBuilder("issueTokenForAccountMigrationSettings_args(");
        sb.append("enforce:");
        sb.append(this.enforce);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof IssueTokenForAccountMigrationSettingsArgs) {
            return equals((IssueTokenForAccountMigrationSettingsArgs) that);
        }
        return false;
    }

    private boolean equals(IssueTokenForAccountMigrationSettingsArgs that) {
        // Compares only the boolean value and ignores the set bit. For example, an unset false
        // equals a received false.
        if (that == null || this.enforce != that.enforce) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        IssueTokenForAccountMigrationSettingsArgs typedOther = (IssueTokenForAccountMigrationSettingsArgs) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetEnforce()).compareTo(Boolean.valueOf(typedOther.isSetEnforce()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEnforce()) {
            // Reached only when both sides are set; TBaseHelper then orders the two booleans.
            lastComparison = TBaseHelper.compareTo(this.enforce, typedOther.enforce);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Maps a numeric id to this struct's single-field enum through the shared helper. With
        // only ENFORCE present, id 2 is the one id that matches here.
        return ThriftStructSupport.fieldForId(IssueTokenForAccountMigrationSettingsArgsFields.class, fieldId);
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
        // Delegates copying to the shared support helper.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
