/*
 * Carries the single string argument tokenKey of a logout call as a Thrift struct field with id 2.
 * read and write dispatch through the static schemes map on the protocol's scheme class, and the
 * static block fills that map with the standard and tuple factories. The standard scheme writes
 * tokenKey as a tagged string only when it is non-null, and skips every other field it reads. The
 * tuple scheme writes a one-bit presence mask followed by the string. Reflective access, deep copy
 * and clear go through ThriftStructSupport.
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

/**
 * <pre>
 * 退出登录请求
 * </pre>
 */
public class LogoutSessionArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The standard scheme writes this name when the struct begins; toString uses the same text as
     * its prefix.
     */
    public static final TStruct STRUCT_DESC = new TStruct("logoutSession_args");

    /**
     * Type 11 is Thrift's string type. Id 2 must match case 2 in the standard reader and the
     * TOKEN_KEY constant; this struct defines no field with id 0 or 1.
     */
    public static final TField TOKEN_KEY_FIELD_DESC = new TField("tokenKey", (byte) 11, (short) 2);

    /**
     * Maps a scheme class to its factory so that read and write can pick a scheme from
     * TProtocol.getScheme(). It is populated only in the static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * Only null marks the token as absent: an empty string still counts as set and is written by
     * both schemes.
     */
    public String tokenKey;

    /**
     * TOKEN_KEY is the only constant. byName lets callers resolve the wire name "tokenKey" to it
     * and is filled from EnumSet.allOf when the enum initializes.
     */
    public enum LogoutSessionArgsField implements TFieldIdEnum {
        TOKEN_KEY((short) 2, "tokenKey");

        public static final Map<String, LogoutSessionArgsField> byName = new HashMap<>();

        static {
            for (LogoutSessionArgsField field : EnumSet.allOf(LogoutSessionArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        LogoutSessionArgsField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Unmodifiable field metadata, built in the static block and registered with FieldMetaData for
     * this class.
     */
    public static final Map<LogoutSessionArgs.LogoutSessionArgsField, FieldMetaData> metaDataMap;

    public LogoutSessionArgs() {
    }

    /**
     * Overwrites tokenKey only if the input carries it; otherwise the value already held stays in
     * place.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Appends the token text as it is, or null when unset. Example: tokenKey "abc" gives
     * logoutSession_args(tokenKey:abc).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("logoutSession_args(");
        sb.append("tokenKey:");
        String tokenKey = this.tokenKey;
        if (tokenKey == null) {
            sb.append("null");
        } else {
            sb.append(tokenKey);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Two instances with a null tokenKey are equal, and one null against one non-null is unequal.
     * Otherwise the result is String.equals, so "abc" and "abc" match.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LogoutSessionArgs) {
            LogoutSessionArgs other = (LogoutSessionArgs) that;
            boolean this_present_tokenKey = this.isSetTokenKey();
            boolean that_present_tokenKey = other.isSetTokenKey();
            if (this_present_tokenKey || that_present_tokenKey)
                return this_present_tokenKey && that_present_tokenKey && this.tokenKey.equals(other.tokenKey);
            return true;
        }
        return false;
    }

    /**
     * Every instance returns the same value, so it stays consistent with equals for any tokenKey.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isSetTokenKey() {
        return this.tokenKey != null;
    }

    /**
     * When the classes differ, the class names are compared first. Then an unset tokenKey sorts
     * before a set one, and two set tokens use String's lexicographic compareTo. Example: "a"
     * against "b" gives a negative result.
     */
    public int compareTo(Object o) {
        LogoutSessionArgs other = (LogoutSessionArgs) o;
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetTokenKey()).compareTo(Boolean.valueOf(other.isSetTokenKey()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetTokenKey()) {
            lastComparison = this.tokenKey.compareTo(other.tokenKey);
            if (lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    static {
        // Registration happens once at class initialization. tokenKey gets requirement 3, Thrift's
        // default, and type 11.
        schemes.put(StandardScheme.class, new LogoutSessionArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LogoutSessionArgsTupleSchemeFactory());
        EnumMap<LogoutSessionArgs.LogoutSessionArgsField, FieldMetaData> tmpMap = new EnumMap<>(LogoutSessionArgs.LogoutSessionArgsField.class);
        tmpMap.put(LogoutSessionArgs.LogoutSessionArgsField.TOKEN_KEY, new FieldMetaData("tokenKey", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LogoutSessionArgs.class, metaDataMap);
    }

    /**
     * Hands out a fresh standard scheme on each call.
     */
    public static class LogoutSessionArgsStandardSchemeFactory implements SchemeFactory {
        public LogoutSessionArgsStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new LogoutSessionArgs.LogoutSessionArgsStandardScheme();
        }
    }

    public static class LogoutSessionArgsStandardScheme extends StandardScheme<LogoutSessionArgs> {
        public LogoutSessionArgsStandardScheme() {
        }

        /**
         * Loops until the stop marker of type 0. Id 2 with string type sets tokenKey; id 2 with
         * any other type, or any other id, is skipped with TProtocolUtil.skip so parsing continues
         * past it.
         */
        public void read(TProtocol iproto, LogoutSessionArgs struct) throws TException {
            iproto.readStructBegin();
            while (true) {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == 0)
                    break;
                switch (schemeField.id) {
                    case 2:
                        if (schemeField.type == 11) {
                            struct.tokenKey = iproto.readString();
                            break;
                        }
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iproto.readFieldEnd();
            }
            iproto.readStructEnd();
        }

        /**
         * A null tokenKey produces a struct that holds only the stop marker, which the reader
         * turns into no change.
         */
        public void write(TProtocol oproto, LogoutSessionArgs struct) throws TException {
            oproto.writeStructBegin(LogoutSessionArgs.STRUCT_DESC);
            if (struct.tokenKey != null) {
                oproto.writeFieldBegin(LogoutSessionArgs.TOKEN_KEY_FIELD_DESC);
                oproto.writeString(struct.tokenKey);
                oproto.writeFieldEnd();
            }
            oproto.writeFieldStop();
            oproto.writeStructEnd();
        }
    }

    /**
     * Hands out a fresh tuple scheme on each call.
     */
    public static class LogoutSessionArgsTupleSchemeFactory implements SchemeFactory {
        public LogoutSessionArgsTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new LogoutSessionArgs.LogoutSessionArgsTupleScheme();
        }
    }

    /**
     * The tuple encoding relies on both sides knowing the field layout. Bit 0 of a one-bit mask
     * says whether the string follows, and no id or type is sent.
     */
    public static class LogoutSessionArgsTupleScheme extends TupleScheme<LogoutSessionArgs> {
        public LogoutSessionArgsTupleScheme() {
        }

        public void write(TProtocol prot, LogoutSessionArgs struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetTokenKey())
                optionals.set(0);
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetTokenKey())
                oprot.writeString(struct.tokenKey);
        }

        /**
         * The mask width of 1 must equal the width used by write, or the bytes after the mask are
         * read at the wrong position.
         */
        public void read(TProtocol prot, LogoutSessionArgs struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0))
                struct.tokenKey = iprot.readString();
        }
    }

    /**
     * Reflective lookups delegate to ThriftStructSupport, with LogoutSessionArgsField as the enum
     * that ids are resolved against.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(LogoutSessionArgsField.class, fieldId);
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
