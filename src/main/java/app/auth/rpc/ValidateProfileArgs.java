/*
 * Holds the two string arguments of the validateProfile call and converts them to and from Thrift
 * wire form. read and write look up the protocol's scheme class in SCHEME_FACTORIES and hand the
 * work to a new scheme object. The standard scheme tags each value with its field id and type; the
 * tuple scheme writes a two-bit presence mask and then the bare values. A field counts as set when
 * it is non-null, and that one rule drives equals, compareTo and both writers. The static blocks
 * build the name lookup and register META_DATA when the class loads, and generic field access,
 * copying and clearing go through ThriftStructSupport.
 */
package app.auth.rpc;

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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class ValidateProfileArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The struct name passed to writeStructBegin at the start of every standard-scheme encoding.
     */
    public static final TStruct STRUCT_DESC = new TStruct("validateProfile_args");

    /**
     * Headers for standard-scheme writes. Ids 1 and 2 must match the ids the reader switches on
     * and the ArgsField ids, and type 11 is the type the reader accepts before calling readString.
     */
    public static final TField AUTH_SESSION_ID_FIELD_DESC = new TField("authSessionId", (byte) 11, (short) 1);
    public static final TField DISPLAY_NAME_FIELD_DESC = new TField("displayName", (byte) 11, (short) 2);

    /**
     * Keyed by the scheme class that a protocol returns from getScheme. If a protocol reports a
     * class not put here, the lookup yields null and read or write throws NullPointerException.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = 
            new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Each factory gets a null ConstructorTag, which serves only as a constructor marker and
        // is not stored.
        SCHEME_FACTORIES.put(StandardScheme.class, new ArgsStandardSchemeFactory(null));
        SCHEME_FACTORIES.put(TupleScheme.class, new ArgsTupleSchemeFactory(null));
    }

    /**
     * Both fields are public, and null means unset. There is no separate set flag, so assigning
     * null unsets a field.
     */
    public String authSessionId;
    public String displayName;

    /**
     * The set of fields this struct contains.
     */
    public enum ArgsField implements TFieldIdEnum {
        AUTH_SESSION_ID((short) 1, "authSessionId"),
        DISPLAY_NAME((short) 2, "displayName");

        /**
         * Maps each wire field name to its constant and is filled once, for every constant, by the
         * static block below.
         */
        public static final Map<String, ArgsField> BY_NAME = new HashMap<String, ArgsField>();

        static {
            for (ArgsField field : EnumSet.allOf(ArgsField.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short fieldId;
        public final String fieldName;

        ArgsField(short fieldId, String fieldName) {
            this.fieldId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static final Map<ArgsField, FieldMetaData> META_DATA;
    static {
        // An EnumMap keeps entries in ArgsField order. It is wrapped as unmodifiable before being
        // published and registered, so the shared metadata cannot be changed afterwards.
        Map<ArgsField, FieldMetaData> tmpMap = new EnumMap<ArgsField, FieldMetaData>(ArgsField.class);

        tmpMap.put(
            ArgsField.AUTH_SESSION_ID, 
                new FieldMetaData(
                    "authSessionId",
                    (byte) 3,
                    new FieldValueMetaData((byte) 11)
                )
            );

        tmpMap.put(ArgsField.DISPLAY_NAME, new FieldMetaData("displayName",
                                (byte) 3, 
                                new FieldValueMetaData((byte) 11)));

        META_DATA = Collections.unmodifiableMap(tmpMap);
        // Registering under this class lets Thrift code that holds only the class object look up
        // its field metadata.
        FieldMetaData.addStructMetaDataMap(ValidateProfileArgs.class, META_DATA);
    }

    public ValidateProfileArgs() {
    }

    /** 
     * Returns true if field authSessionId is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetAuthSessionId() {
        return this.authSessionId != null;
    }

    /** 
     * Returns true if field displayName is set (has been assigned a value) and false otherwise 
     */
    public boolean isSetDisplayName() {
        return this.displayName != null;
    }

    @Override
    public boolean equals(
        Object that
    ) {
        if (that == null) {
            return false;
        }
        if (that instanceof ValidateProfileArgs) {
            ValidateProfileArgs other = (ValidateProfileArgs) that;

            // Two unset fields count as equal. A field set on only one side makes the structs
            // unequal, and the strings are compared only when both sides are set. For example,
            // authSessionId null on both sides and displayName "a" on both sides gives true.
            boolean thisPresentAuthSessionId = true && this.isSetAuthSessionId();
            boolean thatPresentAuthSessionId = true && other.isSetAuthSessionId();
            if (thisPresentAuthSessionId || thatPresentAuthSessionId) {
                if (!(thisPresentAuthSessionId && thatPresentAuthSessionId)) {
                    return false;
                }
                if (!this.authSessionId.equals(other.authSessionId)) {
                    return false;
                }
            }

            boolean thisPresentDisplayName = true && this.isSetDisplayName();
            boolean thatPresentDisplayName = true && other.isSetDisplayName();
            if (thisPresentDisplayName || thatPresentDisplayName) {
                if (!(thisPresentDisplayName && thatPresentDisplayName)) {
                    return false;
                }
                if (!this.displayName.equals(other.displayName)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(
        Object o
    ) {
        ValidateProfileArgs other = (ValidateProfileArgs) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Each field compares presence first, and unset sorts before set because Boolean false
        // orders below true. Then the values are compared in String order, with authSessionId
        // deciding before displayName. For example, args with no session id sort before args with
        // session id "s", whatever their display names.
        lastComparison = Boolean.valueOf(isSetAuthSessionId()).compareTo(other.isSetAuthSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthSessionId()) {
            lastComparison = this.authSessionId.compareTo(other.authSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDisplayName()).compareTo(other.isSetDisplayName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDisplayName()) {
            lastComparison = this.displayName.compareTo(other.displayName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(
        TProtocol iprot
    ) throws TException {
        // The protocol's scheme class picks the encoding, so the same struct reads or writes in
        // either form without the caller choosing.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(
        TProtocol oprot
    ) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Null fields print as the word null instead of being left out, unlike in the writers.
        StringBuilder sb = new StringBuilder("validateProfile_args(");

        sb.append("authSessionId:");
        if (this.authSessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.authSessionId);
        }
        sb.append(", ");
        sb.append("displayName:");
        if (this.displayName == null) {
            sb.append("null");
        } else {
            sb.append(this.displayName);
        }
        sb.append(")");
        return sb.toString();
    }

    public static class ArgsStandardSchemeFactory implements SchemeFactory {
        public ArgsStandardSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public IScheme getScheme() {
            // A new scheme is built on every call, so no scheme instance carries state from one
            // struct to the next.
            return new ArgsStandardScheme(null);
        }
    }

    public static class ArgsStandardScheme extends StandardScheme {
        public ArgsStandardScheme(ConstructorTag tag) {
        }

        @Override
        public void read(
            TProtocol iprot, 
            TBase base
        ) throws TException {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;
            TField schemeField;
            iprot.readStructBegin();
            // Fields are applied in wire order, so a repeated id overwrites the earlier value. A
            // field missing from the input keeps whatever this struct held before the read.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // A known id with an unexpected type is skipped rather than rejected, and
                        // the field keeps its previous value.
                        if (schemeField.type == 11) {
                            struct.authSessionId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.displayName = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        }
                        break;
                    // Unknown ids are skipped whole, including any nested content, so input from a
                    // peer that sends extra fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(
            TProtocol oprot, 
            TBase base
        ) throws TException {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;

            oprot.writeStructBegin(STRUCT_DESC);
            // Null fields are left out entirely, so a reader sees them as unset rather than as
            // empty strings.
            if (struct.authSessionId != null) {
                oprot.writeFieldBegin(AUTH_SESSION_ID_FIELD_DESC);
                oprot.writeString(struct.authSessionId);
                oprot.writeFieldEnd();
            }
            if (struct.displayName != null) {
                oprot.writeFieldBegin(DISPLAY_NAME_FIELD_DESC);
                oprot.writeString(struct.displayName);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field list, and the reader's type-0 check depends on it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class ArgsTupleSchemeFactory implements SchemeFactory {
        public ArgsTupleSchemeFactory(ConstructorTag tag) {
        }

        @Override
        public IScheme getScheme() {
            return new ArgsTupleScheme(null);
        }
    }

    public static class ArgsTupleScheme extends TupleScheme {
        public ArgsTupleScheme(ConstructorTag tag) {
        }

        @Override
        public void write(
            TProtocol prot, 
            TBase base
        ) throws TException {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;
            // This scheme is chosen only for protocols whose getScheme returns TupleScheme, which
            // TTupleProtocol does, so the cast holds on that path.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks authSessionId and bit 1 marks displayName. The mask is written first as
            // two bits, followed by only the present values in the same order. For example, with
            // only displayName set the mask is {1} and a single string follows.
            BitSet optionals = new BitSet();
            if (struct.isSetAuthSessionId()) {
                optionals.set(0);
            }
            if (struct.isSetDisplayName()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetAuthSessionId()) {
                oprot.writeString(struct.authSessionId);
            }
            if (struct.isSetDisplayName()) {
                oprot.writeString(struct.displayName);
            }
        }

        @Override
        public void read(
            TProtocol prot, 
            TBase base
        ) throws TException {
            ValidateProfileArgs struct = (ValidateProfileArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // This form has no field headers, so reading must follow the writer's bit order and
            // value order exactly. A field whose bit is clear keeps its previous value.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.authSessionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.displayName = iprot.readString();
            }
        }
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // This id lookup and the generic accessors below pass the class and its ArgsField enum to
        // ThriftStructSupport instead of switching on each field here.
        return ThriftStructSupport.fieldForId(ArgsField.class, fieldId);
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
