/*
 * Holds the reply of a logoutZ call, which carries at most one optional ErrorInfo under field id
 * 1, and serialises it with Thrift. read and write look up the protocol's scheme class in SCHEMES,
 * which is filled in the static block, and hand off to one of two schemes. The standard scheme
 * writes tagged fields ended by a stop marker. The tuple scheme writes a one-bit presence set
 * followed by the bare struct. A field counts as present only when it is non-null, so a null
 * exception is what makes a result empty. Generic field access, copying and clearing are passed on
 * to ThriftStructSupport.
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
import app.util.LogBuilder;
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

/**
 * Implements raw TBase and Comparable, so compareTo casts its argument and throws
 * ClassCastException for any other type.
 */
public class LogoutZResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Null means no error was returned; the standard writer, isSetException, equals and compareTo
     * all decide presence by testing this against null.
     */
    public ErrorInfo exception;
    public static final TStruct STRUCT_DESC = new TStruct("logoutZ_result");
    /**
     * Wire name "e", Thrift struct type 12, id 1; the standard reader matches on this same id and
     * type, so the two must change together.
     */
    public static final TField EXCEPTION_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    /**
     * Keyed by the scheme class a protocol reports and filled once in the static block; read and
     * write throw NullPointerException for any other scheme class because get returns null.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> METADATA;

    public static class LogoutZResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new LogoutZResultStandardScheme();
        }
    }

    public static class LogoutZResultStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            LogoutZResult logoutZResult = (LogoutZResult) struct;
            iprot.readStructBegin();
            // Reads fields until the stop marker, type 0, so fields may come in any order and the
            // loop ends only on that marker.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Any id other than 1, or id 1 with a type other than struct, is skipped whole
                // rather than failing the read, so a payload with extra fields still parses.
                if (schemeField.id != (short) 1) {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                } else if (b == (byte) 12) {
                    // The new ErrorInfo is attached before it is read, so if read throws midway
                    // the result keeps a partly filled error.
                    ErrorInfo talkException = new ErrorInfo();
                    logoutZResult.exception = talkException;
                    talkException.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            LogoutZResult logoutZResult = (LogoutZResult) struct;
            oprot.writeStructBegin(LogoutZResult.STRUCT_DESC);
            // An absent error is left out entirely, so an empty result is encoded as just the stop
            // marker.
            if (logoutZResult.exception != null) {
                oprot.writeFieldBegin(LogoutZResult.EXCEPTION_FIELD_DESC);
                logoutZResult.exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class LogoutZResultTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new LogoutZResultTupleScheme();
        }
    }

    public static class LogoutZResultTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            LogoutZResult logoutZResult = (LogoutZResult) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Tuple encoding has no field tags; the width-1 bit set alone tells the reader whether
            // an ErrorInfo follows.
            BitSet optionals = new BitSet();
            if (logoutZResult.isSetException()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (logoutZResult.isSetException()) {
                logoutZResult.exception.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            LogoutZResult logoutZResult = (LogoutZResult) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is clear nothing more is consumed and exception keeps whatever value it
            // already had; it is not reset to null.
            if (iprot.readBitSet(1).get(0)) {
                ErrorInfo talkException = new ErrorInfo();
                logoutZResult.exception = talkException;
                talkException.read(iprot);
            }
        }
    }

    /**
     * Maps field id 1 to the name "e"; byName lets callers find the constant by that wire name.
     */
    public enum Fields implements TFieldIdEnum {
        E((short) 1, "e");
        
        public static final Map<String, Fields> byName = new HashMap<>();
        public final String name;
        public final short thriftId;

        static {
            // Runs in the enum's static initialiser, after the constants exist, so each constant
            // is registered under its name.
            Iterator it = EnumSet.allOf(Fields.class).iterator();
            while (it.hasNext()) {
                Fields field = (Fields) it.next();
                byName.put(field.name, field);
            }
        }

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.name = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.name;
        }
    }

    static {
        SCHEMES.put(StandardScheme.class, new LogoutZResultStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new LogoutZResultTupleSchemeFactory());
        // EnumMap keeps entries in Fields order; the map is wrapped as unmodifiable and registered
        // with Thrift's global metadata table under this class.
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        tmpMap.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        METADATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LogoutZResult.class, METADATA);
    }

    public boolean isSetException() {
        return this.exception != null;
    }

    @Override
    public int compareTo(Object other) {
        LogoutZResult typedOther = (LogoutZResult) other;
        if (LogoutZResult.class.equals(typedOther.getClass())) {
            // Unset sorts before set because Boolean false compares below true; for example, a
            // result with no error compared to one with an error returns -1.
            int lastComparison = Boolean.valueOf(isSetException()).compareTo(Boolean.valueOf(typedOther.isSetException()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            // Both unset means equal, and returning here keeps the nested compareTo from ever
            // receiving null.
            if (!isSetException()) {
                return 0;
            }
            // Two results with an exception are ordered by the nested struct.
            return this.exception.compareTo(typedOther.exception);
        }
        return LogoutZResult.class.getName().compareTo(LogoutZResult.class.getName());
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LogoutZResult) {
            LogoutZResult that2 = (LogoutZResult) that;
            boolean this_present_exception = isSetException();
            boolean that_present_exception = that2.isSetException();
            // Two results without an error are equal, and a result with an error never equals one
            // without; only when both are set does ErrorInfo.equals decide.
            if (!this_present_exception && !that_present_exception) {
                return true;
            }
            if (!this_present_exception || !that_present_exception) {
                return false;
            }
            return this.exception.equals(that2.exception);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, which stays consistent with equals whatever
        // the field holds.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the scheme from the protocol's scheme class: a tuple protocol gets the tuple
        // scheme, and a protocol reporting StandardScheme gets the tagged reader.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // After the prefix from LogBuilder.begin, this appends either the text null or the
        // ErrorInfo's string form, then the closing parenthesis.
        StringBuilder sb = LogBuilder.begin("logoutZ_result(", "e:");
        ErrorInfo talkException = this.exception;
        if (talkException == null) {
            sb.append("null");
            sb.append(")");
        } else {
            sb.append(talkException);
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * The TBase members from here on hold no logic of their own; each one forwards to
     * ThriftStructSupport with either this instance or the Fields enum.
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
