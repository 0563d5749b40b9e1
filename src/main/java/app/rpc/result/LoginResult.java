/*
 * Holds the outcome of a login call as a Thrift struct with two struct-typed fields: success, a
 * LoginSession with id 0, and e, an ErrorInfo with id 1. Either field may be null. read and write
 * look up a factory in the static schemes map by the protocol's scheme class, so the static block
 * must register both factories before any serialization. The standard scheme writes tagged fields
 * and skips unknown or mistyped ones. The tuple scheme writes a two-bit presence mask, then the
 * present values in id order. Reflective access, deep copy and clear are handed to
 * ThriftStructSupport.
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

/**
 * <pre>
 * 登录 返回
 * </pre>
 */
public class LoginResult implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The standard scheme writes this name when a struct begins, and toString repeats the same
     * text as its prefix.
     */
    public static final TStruct STRUCT_DESC = new TStruct("loginZ_result");

    /**
     * Type 12 is Thrift's struct type. Ids 0 and 1 must match the case labels in
     * LoginResultStandardScheme.read and the LoginResultField constants, or a written field is
     * skipped when it is read back.
     */
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);

    /**
     * Keyed by scheme class, StandardScheme or TupleScheme, so that read and write can dispatch on
     * TProtocol.getScheme(). Only the static block fills it, and a scheme class that is not a key
     * makes get return null.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * A null value means the field is absent: isSetSuccess and isSetError test exactly that, and
     * both schemes write a field only when it is non-null.
     */
    public LoginSession success;
    public ErrorInfo e;

    /**
     * Field identifiers for the reflective TBase methods. byName maps a wire name such as
     * "success" to its constant and is filled once from every constant when the enum initializes.
     */
    public enum LoginResultField implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, LoginResultField> byName = new HashMap<>();

        static {
            for (LoginResultField field : EnumSet.allOf(LoginResultField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        LoginResultField(short thriftFieldId, String fieldName) {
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
     * Per-field metadata, built in the outer static block, wrapped unmodifiable and registered
     * with FieldMetaData under LoginResult.class.
     */
    public static final Map<LoginResultField, FieldMetaData> metaDataMap;

    public LoginResult() {
    }

    /**
     * Fills this object in place through the scheme chosen for the protocol. Neither scheme clears
     * fields first, so a field missing from the input keeps its earlier value.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Each field prints through its own toString, or as the word null when absent, giving for
     * example loginZ_result(success:null, e:...) for an error-only result.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("loginZ_result(");
        sb.append("success:");
        LoginSession success = this.success;
        if (success == null) {
            sb.append("null");
        } else {
            sb.append(success);
        }
        sb.append(", ");
        sb.append("e:");
        ErrorInfo e = this.e;
        if (e == null) {
            sb.append("null");
        } else {
            sb.append(e);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both objects must agree on whether success is set. When neither has success, e decides: both
     * null gives true, both set compares with ErrorInfo.equals, and one set gives false. When both
     * have success, success must be equal and e must be equal or null on both sides.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LoginResult) {
            LoginResult other = (LoginResult) that;
            boolean this_present_success = isSetSuccess();
            boolean that_present_success = other.isSetSuccess();
            if (!this_present_success && !that_present_success) {
                boolean this_present_e = isSetError();
                boolean that_present_e = other.isSetError();
                if (!this_present_e && !that_present_e)
                    return true;
                if (this_present_e && that_present_e) {
                    return this.e.equals(other.e);
                }
            } else if (this_present_success && that_present_success) {
                return this.success.equals(other.success) && (this.e == null ? other.e == null : this.e.equals(other.e));
            }
        }
        return false;
    }

    /**
     * Every instance returns the same value, so the result is consistent with equals whatever the
     * fields hold.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isSetSuccess() {
        return (this.success != null);
    }

    public boolean isSetError() {
        return (this.e != null);
    }

    /**
     * Sorts an unset success before a set one, then compares by LoginSession.compareTo, then does
     * the same for e. The cast throws ClassCastException for an argument that is not a
     * LoginResult. Example: a result with only e sorts before one with success, because false
     * compares below true.
     */
    public int compareTo(Object o) {
        LoginResult other = (LoginResult) o;
        int lastComparison;
        if (!LoginResult.class.equals(other.getClass())) {
            return LoginResult.class.getName().compareTo(LoginResult.class.getName());
        }
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = this.success.compareTo((other.success));
            if (lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(other.isSetError()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetError()) {
            return this.e.compareTo((other.e));
        }
        return 0;
    }

    static {
        // Runs when the class initializes, before any instance can be read or written. Each field
        // gets requirement 3, which is Thrift's default requirement, and type 12. success also
        // records LoginSession's class, while e records only its type code.
        schemes.put(StandardScheme.class, new LoginResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LoginResultTupleSchemeFactory());
        EnumMap<LoginResultField, FieldMetaData> tmpMap = new EnumMap<>(LoginResultField.class);
        tmpMap.put(LoginResultField.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, LoginSession.class)));
        tmpMap.put(LoginResultField.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LoginResult.class, metaDataMap);
    }

    /**
     * Each call returns a new scheme, and the scheme keeps no state of its own.
     */
    public static class LoginResultStandardSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new LoginResult.LoginResultStandardScheme();
        }

        public LoginResultStandardSchemeFactory() {
        }
    }

    public static class LoginResultStandardScheme extends StandardScheme<LoginResult> {
        public LoginResultStandardScheme() {
        }

        /**
         * Reads tagged fields until one has type 0, Thrift's stop marker. A known id with a type
         * other than 12, or an unknown id, is skipped whole, so extra fields do not break parsing.
         * success.validate() runs only if success was received, and only after the struct end has
         * been consumed.
         */
        public void read(TProtocol iproto, LoginResult struct) throws TException {
            iproto.readStructBegin();
            while (true) {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == 0)
                    break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == 12) {
                            struct.success = new LoginSession();
                            struct.success.read(iproto);
                            break;
                        }
                        TProtocolUtil.skip(iproto, schemeField.type, Integer.MAX_VALUE);
                        break;
                    case 1:
                        if (schemeField.type == 12) {
                            struct.e = new ErrorInfo();
                            struct.e.read(iproto);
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
            if (struct.success != null)
                struct.success.validate();
        }

        /**
         * success is validated before writeStructBegin, so if the check throws, this method has
         * written nothing. Null fields are left out entirely, and a stop marker closes the field
         * list.
         */
        public void write(TProtocol oproto, LoginResult struct) throws TException {
            if (struct.success != null)
                struct.success.validate();
            oproto.writeStructBegin(LoginResult.STRUCT_DESC);
            if (struct.success != null) {
                oproto.writeFieldBegin(LoginResult.SUCCESS_FIELD_DESC);
                struct.success.write(oproto);
                oproto.writeFieldEnd();
            }
            if (struct.e != null) {
                oproto.writeFieldBegin(LoginResult.E_FIELD_DESC);
                struct.e.write(oproto);
                oproto.writeFieldEnd();
            }
            oproto.writeFieldStop();
            oproto.writeStructEnd();
        }
    }

    public static class LoginResultTupleSchemeFactory implements SchemeFactory {
        public IScheme getScheme() {
            return new LoginResult.LoginResultTupleScheme();
        }

        public LoginResultTupleSchemeFactory() {
        }
    }

    /**
     * The tuple form carries no field ids or types, so both sides must agree on the bit order, 0
     * for success and 1 for e, and on the order of the values that follow. Example: with only e
     * set, the mask has bit 1, followed by just the ErrorInfo bytes.
     */
    public static class LoginResultTupleScheme extends TupleScheme<LoginResult> {
        public LoginResultTupleScheme() {
        }

        public void write(TProtocol prot, LoginResult struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess())
                optionals.set(0);
            if (struct.isSetError())
                optionals.set(1);
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSuccess())
                struct.success.write(oprot);
            if (struct.isSetError())
                struct.e.write(oprot);
        }

        /**
         * Reads the two-bit mask first, then builds only the fields whose bit is set, in the same
         * order that write used.
         */
        public void read(TProtocol prot, LoginResult struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.success = new LoginSession();
                struct.success.read(iprot);
            }
            if (incoming.get(1)) {
                struct.e = new ErrorInfo();
                struct.e.read(iprot);
            }
        }
    }

    /**
     * The reflective TBase methods all delegate to ThriftStructSupport; fieldForId passes this
     * struct's field enum so ids resolve against LoginResultField.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(LoginResultField.class, fieldId);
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
