/*
 * Carries the outcome of the joinChatByCallUrl call, either a success response (id 0) or an
 * ErrorInfo (id 1), both nested structs of wire type 12, and serializes it through Thrift. read
 * and write pick a scheme from the static schemes map by the protocol's scheme class. The standard
 * scheme validates the success payload before writing and after reading, while the tuple scheme
 * does not call validate. Presence of each field is just non-null, so there is no isset bitfield.
 * The metadata map describes success by its struct class but e only by its wire type.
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

public class JoinChatByCallUrlResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("joinChatByCallUrl_result");
    public static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 12, (short) 0);
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    /**
     * Set when the call reports an error. Reading creates a new ErrorInfo and lets it deserialize
     * itself from the same protocol.
     */
    public ErrorInfo error;
    public JoinChatByCallUrlResponse success;

    /**
     * Maps each field to its wire id and name: SUCCESS is 0 and E is 1. byName is indexed from
     * every constant when the enum initializes.
     */
    public enum Field2 implements TFieldIdEnum {
        SUCCESS((short) 0, "success"),
        E((short) 1, "e");

        public static final Map<String, Field2> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field2 = (Field2) it.next();
                byName.put(field2.fieldName, field2);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }
    }

    /**
     * Each factory hands out a new scheme on every getScheme call. The marker argument is ignored,
     * and the static block passes null.
     */
    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new JoinChatByCallUrlResultTupleScheme(null);
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker marker) {
        }

        @Override
        public IScheme getScheme() {
            return new JoinChatByCallUrlResultStandardScheme(null);
        }
    }

    public static class JoinChatByCallUrlResultTupleScheme extends TupleScheme {
        public JoinChatByCallUrlResultTupleScheme(ConstructorMarker marker) {
        }

        /**
         * Writes a 2-bit mask, with bit 0 for success and bit 1 for error, then each present
         * struct in that order by calling the nested struct's own write. If both are set, both are
         * written.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            JoinChatByCallUrlResult result = (JoinChatByCallUrlResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (result.isSetSuccess()) {
                optionals.set(0);
            }
            if (result.isSetError()) {
                optionals.set(1);
            }
            tupleProtocol.writeBitSet(optionals, 2);
            if (result.isSetSuccess()) {
                result.success.write(tupleProtocol);
            }
            if (result.isSetError()) {
                result.error.write(tupleProtocol);
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            JoinChatByCallUrlResult result = (JoinChatByCallUrlResult) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) prot;
            // Each present field is rebuilt as a new object, replacing any earlier value. An
            // absent field keeps what the object already held.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                result.success = new JoinChatByCallUrlResponse();
                result.success.read(tupleProtocol);
            }
            if (incoming.get(1)) {
                result.error = new ErrorInfo();
                result.error.read(tupleProtocol);
            }
        }
    }

    public static class JoinChatByCallUrlResultStandardScheme extends StandardScheme {
        public JoinChatByCallUrlResultStandardScheme(ConstructorMarker marker) {
        }

        /**
         * validate runs on the success payload before writeStructBegin, so if it throws, nothing
         * of this struct has been written to the protocol yet.
         */
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            JoinChatByCallUrlResult result = (JoinChatByCallUrlResult) struct;
            JoinChatByCallUrlResponse response = result.success;
            if (response != null) {
                response.validate();
            }
            prot.writeStructBegin(JoinChatByCallUrlResult.STRUCT_DESC);
            if (result.success != null) {
                prot.writeFieldBegin(JoinChatByCallUrlResult.SUCCESS_FIELD_DESC);
                result.success.write(prot);
                prot.writeFieldEnd();
            }
            if (result.error != null) {
                prot.writeFieldBegin(JoinChatByCallUrlResult.E_FIELD_DESC);
                result.error.write(prot);
                prot.writeFieldEnd();
            }
            // The stop field closes the field list, so a standard reader's loop sees type 0 and
            // returns.
            prot.writeFieldStop();
            prot.writeStructEnd();
        }

        /**
         * Reads tagged fields until the stop marker, skipping unknown ids and fields with an
         * unexpected wire type. success is validated only once the whole struct has been consumed,
         * including when no success field arrived and it is still null, in which case validation
         * is skipped.
         */
        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            JoinChatByCallUrlResult result = (JoinChatByCallUrlResult) struct;
            prot.readStructBegin();
            while (true) {
                TField field = prot.readFieldBegin();
                byte type = field.type;
                // type 0 marks the end of the struct
                if (type == 0) {
                    prot.readStructEnd();
                    JoinChatByCallUrlResponse response = result.success;
                    if (response != null) {
                        response.validate();
                    }
                    return;
                }
                switch (field.id) {
                    case 0:
                        if (type == 12) {
                            result.success = new JoinChatByCallUrlResponse();
                            result.success.read(prot);
                        } else {
                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        }
                        break;
                    case 1:
                        if (type == 12) {
                            result.error = new ErrorInfo();
                            result.error.read(prot);
                        } else {
                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                }
                prot.readFieldEnd();
            }
        }
    }

    /**
     * Presence of error and success is non-null only, so assigning null clears a field.
     */
    public boolean isSetError() {
        return this.error != null;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    /**
     * Returns 0 for every instance, so equal objects always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares success first, then error. A field set on only one side makes the objects unequal,
     * and a field unset on both sides matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof JoinChatByCallUrlResult) {
            JoinChatByCallUrlResult joinChatByCallUrlResult = (JoinChatByCallUrlResult) obj;
            boolean isSetSuccess = isSetSuccess();
            boolean isSetSuccess2 = joinChatByCallUrlResult.isSetSuccess();
            if (isSetSuccess || isSetSuccess2) {
                if (!(isSetSuccess && isSetSuccess2)) {
                    return false;
                }
                if (!this.success.equals(joinChatByCallUrlResult.success)) {
                    return false;
                }
            }
            isSetSuccess = isSetError();
            isSetSuccess2 = joinChatByCallUrlResult.isSetError();
            if (isSetSuccess || isSetSuccess2) {
                if (isSetSuccess && isSetSuccess2) {
                    if (this.error != null) return this.error.equals(joinChatByCallUrlResult.error);
                    // comparing two set errors is not supported
                    throw null;
                }
                return false;
            }
            // Reached only when every field matches on both sides.
            return true;
        }
        return false;
    }

    /**
     * Orders by presence, then value, field by field in id order. An unset field sorts before a
     * set one, and the nested structs' own compareTo decides between two set values. For example,
     * a result with success set compares greater than one without success, whatever error holds.
     */
    @Override
    public int compareTo(Object obj) {
        JoinChatByCallUrlResult joinChatByCallUrlResult = (JoinChatByCallUrlResult) obj;
        int compareTo;
        if (JoinChatByCallUrlResult.class.equals(joinChatByCallUrlResult.getClass())) {
            compareTo = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(joinChatByCallUrlResult.isSetSuccess()));
            if (compareTo == 0) {
                if (isSetSuccess()) {
                    compareTo = this.success.compareTo(joinChatByCallUrlResult.success);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                compareTo = Boolean.valueOf(isSetError()).compareTo(Boolean.valueOf(joinChatByCallUrlResult.isSetError()));
                if (compareTo == 0) {
                    if (isSetError()) {
                        // error is the last field, so its comparison result is returned directly.
                        return this.error.compareTo(joinChatByCallUrlResult.error);
                    }
                    return 0;
                }
            }
            return compareTo;
        }
        // an object of another class compares as equal
        return JoinChatByCallUrlResult.class.getName().compareTo(JoinChatByCallUrlResult.class.getName());
    }

    static {
        // Registers both scheme factories and the field metadata at class initialization. Both
        // fields get Thrift's default requirement type 3. success names JoinChatByCallUrlResponse
        // as its struct class, while e records only struct type 12.
        schemes.put(StandardScheme.class, new StandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new TupleSchemeFactory(null));
        Map enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.SUCCESS, new FieldMetaData("success", (byte) 3, new StructMetaData((byte) 12, JoinChatByCallUrlResponse.class)));
        enumMap.put(Field2.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(JoinChatByCallUrlResult.class, metaDataMap);
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Dispatches on the protocol's scheme class, so a standard or a tuple protocol each reach
        // their matching scheme.
        schemes.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        schemes.get(prot.getScheme()).getScheme().write(prot, this);
    }

    @Override
    public String toString() {
        // Produces text of the form "joinChatByCallUrl_result(success:…, e:…)". Each nested struct
        // is appended through StringBuilder.append, which uses its toString, and an absent field
        // prints as null.
        StringBuilder t = LogBuilder.newBuilder("joinChatByCallUrl_result(", "success:");
        JoinChatByCallUrlResponse joinChatByCallUrlResponse = this.success;
        if (joinChatByCallUrlResponse == null) {
            t.append("null");
        } else {
            t.append(joinChatByCallUrlResponse);
        }
        t.append(", ");
        t.append("e:");
        ErrorInfo talkException = this.error;
        if (talkException == null) {
            t.append("null");
        } else {
            t.append(talkException);
        }
        t.append(")");
        return t.toString();
    }

    /**
     * Field lookup, generic field access, deep copying and clearing are delegated to
     * ThriftStructSupport, which receives this instance or the Field2 enum class.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(Field2.class, fieldId);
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
