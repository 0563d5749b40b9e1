/*
 * Holds the outcome of an openSession call, either a success string at field id 0 or an
 * AuthException at id 1, and moves it to and from a Thrift protocol. read and write choose the
 * standard or tuple scheme from SCHEMES by the protocol's scheme class. Both schemes write only
 * the non-null fields and rebuild only the fields that arrive. The isSet methods treat null as
 * absent, and compareTo, equals and the tuple bitset all build on them. The static block registers
 * the schemes and field metadata at class load, and the trailing reflective helpers delegate to
 * ThriftStructSupport.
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
import app.rpc.result.ThriftStructSupport;
import org.apache.thrift.TException;

public class OpenSessionResult implements TBase<OpenSessionResult, OpenSessionResult.Fields>, Comparable<OpenSessionResult>, Serializable, Cloneable {
    public static final TStruct STRUCT_DESC = new TStruct("openSession_result");
    /**
     * Id 0 holds the success value with wire type 11, the type the standard read accepts before
     * calling readString.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)11, (short)0);
    /**
     * The wire name is e while the Java field is error; this id and type must match case 1 in
     * StandardScheme.read and Fields.E.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte)12, (short)1);
    /**
     * Null means no success value was set or received.
     */
    public String success;
    /**
     * Null means no error was set or received; nothing in this class stops both fields from being
     * set at once.
     */
    public AuthException error;
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES;
    public static final Map<Fields, FieldMetaData> METADATA_MAP;

    @Override
    public void read(final TProtocol iprot) throws TException {
        // A protocol whose scheme class is not a key in SCHEMES gets null from the lookup, so the
        // call fails with a NullPointerException.
        OpenSessionResult.SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        OpenSessionResult.SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // With success "abc" and no error this gives openSession_result(success:abc, e:null); the
        // label e follows the wire name.
        final StringBuilder builder = new StringBuilder("openSession_result(").append("success:");
        if (this.success == null) {
            builder.append("null");
        }
        else {
            builder.append(this.success);
        }
        builder.append(", ");
        builder.append("e:");
        if (this.error == null) {
            builder.append("null");
        }
        else {
            builder.append(this.error);
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Presence is nullness; these two checks drive compareTo, equals and the tuple bitset.
     */
    public boolean isSetSuccess() {
        return this.success != null;
    }

    public boolean isSetError() {
        return this.error != null;
    }

    /**
     * Orders first by class name when the runtime classes differ, then field by field: presence,
     * then value, with success compared before error.
     */
    @Override
    public int compareTo(final OpenSessionResult open_session_result) {
        if (!this.getClass().equals(open_session_result.getClass())) {
            return this.getClass().getName().compareTo(open_session_result.getClass().getName());
        }
        // Boolean ordering puts unset before set: this without success against one holding "x"
        // compares false to true, giving a negative result.
        int compareTo = Boolean.valueOf(this.isSetSuccess()).compareTo(open_session_result.isSetSuccess());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetSuccess()) {
            // Only reached when both have success, since a presence mismatch already returned
            // above; the strings then compare in natural order.
            compareTo = this.success.compareTo(open_session_result.success);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(this.isSetError()).compareTo(open_session_result.isSetError());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetError()) {
            // Same pattern for the error, using AuthException's own ordering when both are set.
            return this.error.compareTo(open_session_result.error);
        }
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof OpenSessionResult)) {
            return false;
        }
        final OpenSessionResult open_session_result = (OpenSessionResult)o;
        final boolean thisHasSuccess = this.isSetSuccess();
        final boolean thatHasSuccess = open_session_result.isSetSuccess();
        // Returns false when exactly one side has a success string, or when both have one and they
        // differ; two unset values count as equal.
        if ((thisHasSuccess || thatHasSuccess) && (!thisHasSuccess || !thatHasSuccess || !this.success.equals(open_session_result.success))) {
            return false;
        }
        final boolean thisHasError = this.isSetError();
        final boolean thatHasError = open_session_result.isSetError();
        // Same rule for the error: equal when both are unset, or when both are set and equal.
        return !thisHasError && !thatHasError || (thisHasError && thatHasError && this.error.equals(open_session_result.error));
    }

    @Override
    public int hashCode() {
        return 0;
    }

    static {
        // Schemes are looked up by the scheme class the protocol reports
        (SCHEMES = new HashMap<Class<? extends IScheme>, SchemeFactory>()).put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        OpenSessionResult.SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        final EnumMap<Fields, FieldMetaData> enumMap = new EnumMap<Fields, FieldMetaData>(Fields.class);
        enumMap.put(Fields.SUCCESS, new FieldMetaData("success", (byte)3, new FieldValueMetaData((byte)11)));
        // Both fields carry the same requirement value, and neither one is checked for presence on
        // read or write.
        enumMap.put(Fields.E, new FieldMetaData("e", (byte)3, new FieldValueMetaData((byte)12)));
        FieldMetaData.addStructMetaDataMap(OpenSessionResult.class, METADATA_MAP = Collections.unmodifiableMap(enumMap));
    }

    public enum Fields implements TFieldIdEnum
    {
        SUCCESS((short)0, "success"),
        E((short)1, "e");

        public static final Map<String, Fields> BY_NAME;
        public final short thriftFieldId;
        public final String fieldName;

        private Fields(final short thriftFieldId, final String fieldName) {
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

        static {
            BY_NAME = new HashMap<String, Fields>();
            for (final Fields fields : EnumSet.allOf(Fields.class)) {
                Fields.BY_NAME.put(fields.fieldName, fields);
            }
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {
        @Override
        public void read(final TProtocol iprot, final TBase struct) throws TException {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            iprot.readStructBegin();
            while (true) {
                // Each pass reads one field header; type 0 ends the struct.
                final TField field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    open_session_result.getClass();
                    return;
                }
                switch (field.id) {
                    // Unknown ids are skipped, so extra fields from a sender do not break
                    // decoding.
                    default: {
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 0: {
                        // A wire type other than 11 under id 0 is skipped and leaves success
                        // untouched.
                        if (field.type == 11) {
                            open_session_result.success = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    }
                    case 1: {
                        if (field.type == 12) {
                            // A fresh AuthException is filled for each occurrence of id 1, so a
                            // repeated field keeps the last value.
                            open_session_result.error = new AuthException();
                            open_session_result.error.read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                        break;
                    }
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(final TProtocol oprot, final TBase struct) throws TException {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            open_session_result.getClass();
            oprot.writeStructBegin(OpenSessionResult.STRUCT_DESC);
            // Each field is written only when non-null; if both are set, both go out, success
            // first.
            if (open_session_result.success != null) {
                oprot.writeFieldBegin(OpenSessionResult.SUCCESS_FIELD_DESC);
                oprot.writeString(open_session_result.success);
                oprot.writeFieldEnd();
            }
            if (open_session_result.error != null) {
                oprot.writeFieldBegin(OpenSessionResult.E_FIELD_DESC);
                open_session_result.error.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public StandardScheme() {
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }

        public StandardSchemeFactory() {
        }
    }

    /**
     * Relies on both sides knowing the schema: no names or ids are written, only a presence bitset
     * followed by values.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {
        @Override
        public void write(final TProtocol oprot, final TBase struct) throws TException {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            final TTupleProtocol tupleProtocol = (TTupleProtocol)oprot;
            // Bit 0 marks success and bit 1 marks error; with only an error set the set is {1} and
            // only the exception follows.
            final BitSet set = new BitSet();
            if (open_session_result.isSetSuccess()) {
                set.set(0);
            }
            if (open_session_result.isSetError()) {
                set.set(1);
            }
            // Width 2 matches readBitSet(2) in read; changing either side alone breaks decoding.
            tupleProtocol.writeBitSet(set, 2);
            if (open_session_result.isSetSuccess()) {
                tupleProtocol.writeString(open_session_result.success);
            }
            if (open_session_result.isSetError()) {
                open_session_result.error.write(tupleProtocol);
            }
        }

        @Override
        public void read(final TProtocol iprot, final TBase struct) throws TException {
            final OpenSessionResult open_session_result = (OpenSessionResult)struct;
            final TTupleProtocol tupleProtocol = (TTupleProtocol)iprot;
            // Values are read in bit order, success before error, mirroring write.
            final BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                open_session_result.success = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                open_session_result.error = new AuthException();
                open_session_result.error.read(tupleProtocol);
            }
        }

        public TupleScheme() {
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory
    {
        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }

        public TupleSchemeFactory() {
        }
    }

    /**
     * Field lookup and reflective access go through ThriftStructSupport with this class's Fields
     * enum.
     */
    public Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Fields.class, fieldId);
    }

    public boolean isSet(Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public OpenSessionResult deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
