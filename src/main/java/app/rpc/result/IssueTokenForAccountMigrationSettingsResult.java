/*
 * Holds the outcome of an issueTokenForAccountMigrationSettings call: a SecurityCenterResult in
 * success (field id 0) or an ErrorInfo in e (field id 1), each counted as absent when null. read
 * and write look up the protocol's scheme class in SCHEMES and hand the object to one of two
 * schemes. The standard scheme writes a tagged field for each present value and skips unknown
 * fields on input. The tuple scheme writes a two-bit presence mask and then only the flagged
 * values. The static block fills SCHEMES and registers metaDataMap before any read or write can
 * run, and reflective access, copying and clearing go through ThriftStructSupport.
 */
package app.rpc.result;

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
import org.apache.thrift.TException;

public class IssueTokenForAccountMigrationSettingsResult
implements TBase,
Serializable,
Cloneable,
Comparable {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme; its name is the wire
     * name of the struct.
     */
    public static final TStruct ISSUE_TOKEN_FOR_ACCOUNT_MIGRATION_SETTINGS_RESULT_DESC = new TStruct("issueTokenForAccountMigrationSettings_result");
    /**
     * Type 12 is Thrift's struct type. The standard reader assigns success only when id 0 arrives
     * with this type.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)12, (short)0);
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    /**
     * Keyed by the class that protocol.getScheme() returns. A protocol whose scheme class is not a
     * key makes get return null, and the chained getScheme() call then throws
     * NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Built once in the static block. Callers get an unmodifiable view, so a put on it throws
     * UnsupportedOperationException.
     */
    public static final Map<IssueTokenForAccountMigrationSettingsResultFields, FieldMetaData> metaDataMap;
    /**
     * Holds the e field. Null means absent, and isSetError tests exactly that, so no separate
     * presence bit is kept.
     */
    public ErrorInfo error;
    public SecurityCenterResult success;

    static {
        // Each factory creates a fresh scheme object on every getScheme() call, so read and write
        // share no scheme state between calls.
        SCHEMES.put(StandardScheme.class, new IssueTokenForAccountMigrationSettingsResultStandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new IssueTokenForAccountMigrationSettingsResultTupleSchemeFactory(null));
        EnumMap<IssueTokenForAccountMigrationSettingsResultFields, FieldMetaData> enumMap = new EnumMap<IssueTokenForAccountMigrationSettingsResultFields, FieldMetaData>(IssueTokenForAccountMigrationSettingsResultFields.class);
        // Requirement 3 is Thrift's default requirement, neither required nor optional. success
        // records its struct class, while e records only the struct type code 12.
        enumMap.put(IssueTokenForAccountMigrationSettingsResultFields.SUCCESS, new FieldMetaData("success", (byte)3, new StructMetaData((byte)12, SecurityCenterResult.class)));
        enumMap.put(IssueTokenForAccountMigrationSettingsResultFields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(IssueTokenForAccountMigrationSettingsResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object object) {
        // The cast throws ClassCastException for an object of another type, and other.getClass()
        // throws NullPointerException when the argument is null.
        IssueTokenForAccountMigrationSettingsResult other = (IssueTokenForAccountMigrationSettingsResult)object;
        int result;
        if (!IssueTokenForAccountMigrationSettingsResult.class.equals(other.getClass())) {
            result = IssueTokenForAccountMigrationSettingsResult.class.getName().compareTo(IssueTokenForAccountMigrationSettingsResult.class.getName());
        } else {
            // Presence is compared first: false sorts before true. For example, if this has
            // success and other does not, Boolean.TRUE.compareTo(Boolean.FALSE) gives 1 and no
            // values are compared. Values are compared only when both sides have success.
            result = Boolean.valueOf(this.isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
            if (result == 0) {
                if (this.isSetSuccess()) {
                    result = this.success.compareTo(other.success);
                    if (result != 0) return result;
                }
                // Reached only when success ties. The same presence-then-value rule is applied to
                // error.
                result = Boolean.valueOf(this.isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
                if (result == 0) {
                    if (this.isSetError()) {
                        result = this.error.compareTo(other.error);
                        if (result != 0) return result;
                    }
                    // Every field tied, so the two objects order as equal.
                    result = 0;
                }
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        // Stays false when exactly one side has success, or when neither has success and exactly
        // one side has error.
        boolean equal = false;
        if (object == null) {
            return false;
        }
        if (object instanceof IssueTokenForAccountMigrationSettingsResult) {
            IssueTokenForAccountMigrationSettingsResult other = (IssueTokenForAccountMigrationSettingsResult)object;
            boolean thisPresent = this.isSetSuccess();
            boolean thatPresent = other.isSetSuccess();
            // Neither side has success, so the result depends on error alone: both absent means
            // equal, and both present means the ErrorInfo values decide.
            if (!thisPresent && !thatPresent) {
                boolean thisErrorPresent = this.isSetError();
                boolean thatErrorPresent = other.isSetError();
                if (!thisErrorPresent && !thatErrorPresent) {
                    equal = true;
                } else if (thisErrorPresent && thatErrorPresent) {
                    // isSetError has just confirmed that error is non-null, so this returns the
                    // ErrorInfo comparison.
                    if (this.error != null) return this.error.equals(other.error);
                    throw null;
                }
            } else if (thisPresent && thatPresent) {
                // Both sides have success, so the values must match first. Only then are the
                // errors checked.
                if (!this.success.equals(other.success)) return false;
                // If this has an error, it is compared with other.error. Otherwise the other side
                // must also lack one.
                equal = this.isSetError() ? this.error.equals(other.error) : !other.isSetError();
            }
        }
        return equal;
    }

    /**
     * Presence of an object field is its nullness. Clearing the field to null makes it unset.
     */
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Dispatches on the protocol's scheme class. A standard protocol gets the field-tagged
        // reader, and a TTupleProtocol gets the bit-mask reader.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Absent fields print as "null" rather than being left out. The label "e:" is the wire
        // name, not the Java field name error.
        StringBuilder stringBuilder = LogBuilder.begin("issueTokenForAccountMigrationSettings_result(", "success:");
        Object value = this.success;
        if (value == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(value);
        }
        stringBuilder.append(", ");
        stringBuilder.append("e:");
        value = this.error;
        if (value == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(value);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same scheme lookup as read, so the scheme that writes an object also reads it
        // back.
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, so it agrees with equals for any pair of
        // objects.
        return 0;
    }

    /**
     * Field-tagged encoding. Each present field carries its id and type, so the fields can arrive
     * in any order and unknown ids can be skipped.
     */
    public static class IssueTokenForAccountMigrationSettingsResultStandardScheme
    extends StandardScheme {
        public IssueTokenForAccountMigrationSettingsResultStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            struct = (IssueTokenForAccountMigrationSettingsResult)struct;
            protocol.writeStructBegin(ISSUE_TOKEN_FOR_ACCOUNT_MIGRATION_SETTINGS_RESULT_DESC);
            // Null fields are left out of the output entirely, so a reader sees them as absent
            // rather than as empty structs.
            if (((IssueTokenForAccountMigrationSettingsResult)struct).success != null) {
                protocol.writeFieldBegin(SUCCESS_FIELD_DESC);
                ((IssueTokenForAccountMigrationSettingsResult)struct).success.write(protocol);
                protocol.writeFieldEnd();
            }
            if (((IssueTokenForAccountMigrationSettingsResult)struct).error != null) {
                protocol.writeFieldBegin(E_FIELD_DESC);
                ((IssueTokenForAccountMigrationSettingsResult)struct).error.write(protocol);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the field list. The reader's loop exits when it reads type 0.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            struct = (IssueTokenForAccountMigrationSettingsResult)struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte fieldType = field.type;
                // Type 0 is Thrift's STOP type, which marks the end of the struct's fields.
                if (fieldType == 0) {
                    protocol.readStructEnd();
                    ((IssueTokenForAccountMigrationSettingsResult)struct).getClass();
                    return;
                }
                short fieldId = field.id;
                // Fields are routed by id: 0 goes to success, 1 goes to e, and any other id is
                // skipped. The id must also arrive with type 12. For example, id 1 sent as type 11
                // is skipped, and error keeps whatever value it held before.
                if (fieldId != 0) {
                    if (fieldId != 1) {
                        // The skip depth is Integer.MAX_VALUE, so a skipped nested value of any
                        // depth is consumed without being stored.
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    } else if (fieldType != 12) {
                        TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                    } else {
                        ((IssueTokenForAccountMigrationSettingsResult)struct).error = new ErrorInfo();
                        ((IssueTokenForAccountMigrationSettingsResult)struct).error.read(protocol);
                    }
                } else if (fieldType != 12) {
                    TProtocolUtil.skip(protocol, fieldType, Integer.MAX_VALUE);
                } else {
                    ((IssueTokenForAccountMigrationSettingsResult)struct).success = new SecurityCenterResult();
                    ((IssueTokenForAccountMigrationSettingsResult)struct).success.read(protocol);
                }
                // Called after every field, including skipped ones, so the protocol stays in step
                // before the next readFieldBegin.
                protocol.readFieldEnd();
            }
        }
    }

    public static class IssueTokenForAccountMigrationSettingsResultStandardSchemeFactory
    implements SchemeFactory {
        public IssueTokenForAccountMigrationSettingsResultStandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new standard scheme.
            return new IssueTokenForAccountMigrationSettingsResultStandardScheme(null);
        }
    }

    /**
     * Compact encoding with no field headers. Writer and reader must agree on the bit order and
     * the order of the values, since nothing on the wire names the fields.
     */
    public static class IssueTokenForAccountMigrationSettingsResultTupleScheme
    extends TupleScheme {
        public IssueTokenForAccountMigrationSettingsResultTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol protocol, TBase struct) throws TException {
            struct = (IssueTokenForAccountMigrationSettingsResult)struct;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Bit 0 marks success and bit 1 marks error. For example, an object with only error
            // set produces the mask {1} followed by one ErrorInfo.
            BitSet bitSet = new BitSet();
            if (((IssueTokenForAccountMigrationSettingsResult)struct).isSetSuccess()) {
                bitSet.set(0);
            }
            if (((IssueTokenForAccountMigrationSettingsResult)struct).isSetError()) {
                bitSet.set(1);
            }
            // The width of 2 must match readBitSet(2) on the reading side.
            tuple.writeBitSet(bitSet, 2);
            // Values follow the mask in bit order, and the reader consumes them in that same
            // order.
            if (((IssueTokenForAccountMigrationSettingsResult)struct).isSetSuccess()) {
                ((IssueTokenForAccountMigrationSettingsResult)struct).success.write(tuple);
            }
            if (((IssueTokenForAccountMigrationSettingsResult)struct).isSetError()) {
                ((IssueTokenForAccountMigrationSettingsResult)struct).error.write(tuple);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase struct) throws TException {
            struct = (IssueTokenForAccountMigrationSettingsResult)struct;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Reads the presence mask that the writer produced.
            BitSet bitSet = tuple.readBitSet(2);
            // A clear bit leaves the field untouched. An object reused for reading therefore keeps
            // its earlier value in that field.
            if (bitSet.get(0)) {
                ((IssueTokenForAccountMigrationSettingsResult)struct).success = new SecurityCenterResult();
                ((IssueTokenForAccountMigrationSettingsResult)struct).success.read(tuple);
            }
            if (bitSet.get(1)) {
                ((IssueTokenForAccountMigrationSettingsResult)struct).error = new ErrorInfo();
                ((IssueTokenForAccountMigrationSettingsResult)struct).error.read(tuple);
            }
        }
    }

    public static class IssueTokenForAccountMigrationSettingsResultTupleSchemeFactory
    implements SchemeFactory {
        public IssueTokenForAccountMigrationSettingsResultTupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            // Each call returns a new tuple scheme.
            return new IssueTokenForAccountMigrationSettingsResultTupleScheme(null);
        }
    }

    /**
     * Pairs each Thrift field id with its wire name: SUCCESS is 0 and E is 1.
     */
    public static enum IssueTokenForAccountMigrationSettingsResultFields implements TFieldIdEnum
    {
        SUCCESS((short)0, "success"),
        E((short)1, "e");
        
        /**
         * Maps the wire name, such as "e", to its constant. It is filled in the static block,
         * which runs after the constants exist.
         */
        public static final Map<String, IssueTokenForAccountMigrationSettingsResultFields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            for (IssueTokenForAccountMigrationSettingsResultFields issueTokenForAccountMigrationSettingsResultFields : EnumSet.allOf(IssueTokenForAccountMigrationSettingsResultFields.class)) {
                byName.put(issueTokenForAccountMigrationSettingsResultFields.fieldName, issueTokenForAccountMigrationSettingsResultFields);
            }
        }

        private IssueTokenForAccountMigrationSettingsResultFields(short thriftFieldId, String fieldName) {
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


    /**
     * These six methods all delegate to ThriftStructSupport, passing this instance, or for
     * fieldForId the field enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(IssueTokenForAccountMigrationSettingsResultFields.class, fieldId);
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
