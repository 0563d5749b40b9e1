/*
 * Holds the single sessionId argument of the finishUpdateVerification call and converts it to and
 * from Thrift wire form. read and write look up the protocol's scheme class in SCHEMES and hand
 * the struct to a new standard or tuple scheme. The standard scheme writes sessionId as field 2 of
 * string type; the tuple scheme writes a one-bit presence mask followed by the string.
 * METADATA_MAP and the Fields enum describe that field to Thrift's metadata registry, and the
 * generic accessors at the end pass this struct to ThriftStructSupport. A null sessionId means
 * unset, and both codecs leave it out.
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

public class FinishUpdateVerificationArgs
        implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC =
            new TStruct("finishUpdateVerification_args");
    /**
     * Type 11 is Thrift's string type and 2 is the field id; both must match the checks in
     * ArgsStandardScheme.read or the value is skipped on input.
     */
    public static final TField SESSION_ID_FIELD_DESC =
            new TField("sessionId", (byte) 11, (short) 2);

    /**
     * Keyed by the scheme class a protocol reports; read and write throw NullPointerException for
     * a protocol whose scheme class is missing here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES =
            new HashMap<>();


    static {
        SCHEMES.put(StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(TupleScheme.class, new TupleSchemeFactory(null));
    }

    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    static {
        EnumMap tmpMap = new EnumMap(Fields.class);

        // Requirement type 3 is Thrift's default requiredness, neither required nor optional, and
        // value type 11 marks a string.
        tmpMap.put(Fields.SESSION_ID,
                new FieldMetaData("sessionId", (byte) 3,
                        new FieldValueMetaData((byte) 11)));

        METADATA_MAP = Collections.unmodifiableMap(tmpMap);

        // Registers the map globally so Thrift code can look up this struct's field metadata by
        // class.
        FieldMetaData.addStructMetaDataMap(FinishUpdateVerificationArgs.class, METADATA_MAP);
    }

    /**
     * Null means unset; isSetSessionId, both codecs, equals and compareTo all treat null that way.
     */
    public String sessionId;

    public boolean isSetSessionId() {
        return this.sessionId != null;
    }

    @Override
    public int compareTo(Object other) {
        int lastComparison;
        FinishUpdateVerificationArgs typedOther = (FinishUpdateVerificationArgs) other;

        // The cast above already throws ClassCastException for unrelated types, so this branch
        // only separates a subclass from this class, ordering the two by class name.
        if (!getClass()
                .equals(typedOther.getClass())) {
            lastComparison = getClass()
                    .getName().compareTo(typedOther
                            .getClass().getName());
        } else {
            // An unset value sorts before a set one because false compares below true; for
            // example, null against "a" yields -1. Two set values then compare as strings.
            lastComparison = Boolean.valueOf(isSetSessionId())
                    .compareTo(Boolean.valueOf(typedOther.isSetSessionId()));

            if (lastComparison == 0) {
                if (isSetSessionId()) {
                    lastComparison = this.sessionId.compareTo(
                            typedOther.sessionId);

                    if (lastComparison != 0) return lastComparison;
                }
            }
        }

        return lastComparison;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (other instanceof FinishUpdateVerificationArgs) {
            FinishUpdateVerificationArgs typedOther = (FinishUpdateVerificationArgs) other;
            boolean thisSet = isSetSessionId();
            boolean otherSet = typedOther.isSetSessionId();
            // equal when both are unset, or both set to the same value
            return !thisSet && !otherSet
                    || thisSet && otherSet && this.sessionId.equals(typedOther.sessionId);
        }
        return false;
	}

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the codec from the protocol's scheme class, so a binary or compact protocol gets
        // the field-tagged format and a tuple protocol gets the bitset format.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

    @Override
    public String toString() {
        StringBuilder sb =
                new StringBuilder("finishUpdateVerification_args(");
        sb.append("sessionId:");

        if (this.sessionId == null) {
            sb.append("null");
        } else {
            sb.append(this.sessionId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, which still agrees with equals because equal
        // objects get equal hashes.
        return 0;
    }

    public enum Fields
            implements TFieldIdEnum {
        SESSION_ID((short) 2, "sessionId");

        public static final Map<String, Fields> BY_NAME =
                new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;

        public final String fieldName;

        Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() { return this.thriftFieldId; }
        public String getFieldName() { return this.fieldName; }
    }

    public static class ArgsStandardScheme extends StandardScheme {
        public ArgsStandardScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol iprot, TBase struct) throws TException {
            FinishUpdateVerificationArgs typedStruct =
                    (FinishUpdateVerificationArgs) struct;
            // Calling getClass on the struct throws NullPointerException when struct is null,
            // before anything is written to the protocol.
            typedStruct.getClass();
            iprot.writeStructBegin(FinishUpdateVerificationArgs.STRUCT_DESC);
            // An unset sessionId writes no field at all, so a reader leaves its own sessionId
            // untouched.
            if (typedStruct.sessionId != null) {
                iprot.writeFieldBegin(FinishUpdateVerificationArgs
                        .SESSION_ID_FIELD_DESC);
                iprot.writeString(typedStruct.sessionId);
                iprot.writeFieldEnd();
            }
            // The stop marker ends the field list; without it the reader's loop would keep reading
            // past this struct.
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            FinishUpdateVerificationArgs typedStruct =
                    (FinishUpdateVerificationArgs) struct;
            iprot.readStructBegin();

            while (true) {
                TField field = iprot.readFieldBegin();

                // Type 0 is Thrift's stop marker, written by writeFieldStop, and ends the field
                // loop.
                if (field.type == 0) {
                    break;
                }

                switch (field.id) {
                    case 2:
                        // A field with id 2 but a non-string type is skipped instead of failing
                        // the read.
                        if (field.type == 11) {
                            typedStruct.sessionId = iprot.readString();
                        } else {
                            // Integer.MAX_VALUE is the nesting depth limit passed to skip.
                            TProtocolUtil.skip(iprot, field.type, 2147483647);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped, so input that carries extra fields still
                        // reads.
                        TProtocolUtil.skip(iprot, field.type, 2147483647);
                }

                iprot.readFieldEnd();
            }

            iprot.readStructEnd();
            typedStruct.getClass();
        }
    }

    public static class StandardSchemeFactory
            implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() { return new FinishUpdateVerificationArgs.ArgsStandardScheme(null); }
    }

    public static class ArgsTupleScheme extends TupleScheme {
        public ArgsTupleScheme(ConstructorMarker marker) {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            FinishUpdateVerificationArgs typedStruct =
                    (FinishUpdateVerificationArgs) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks sessionId as present; the reader checks the same bit to know whether a
            // string follows.
            BitSet optionals = new BitSet();

            if (typedStruct.isSetSessionId()) {
                optionals.set(0);
            }

            // The mask is written with width 1 because this struct has one field; read must use
            // the same width.
            oprot.writeBitSet(optionals, 1);

            if (typedStruct.isSetSessionId()) {
                oprot.writeString(typedStruct.sessionId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            FinishUpdateVerificationArgs typedStruct =
                    (FinishUpdateVerificationArgs) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is clear no string is read and sessionId keeps whatever value it already
            // had.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                typedStruct.sessionId = iprot.readString();
            }
        }
    }

    public static class TupleSchemeFactory
            implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() { return new FinishUpdateVerificationArgs.ArgsTupleScheme(null); }
    }

    /**
     * Passes Fields.class so the id lookup runs over this struct's Fields enum, where only id 2 is
     * defined.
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
