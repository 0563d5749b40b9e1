/*
 * Carries the reply of an updateContactSetting call over Thrift: an ErrorInfo that may be absent,
 * stored in result and sent under field id 1 with the wire name "e". Presence is simply result
 * being non-null, as isSetResult reports. The schemes use presence to decide what to encode, and
 * equals and compareTo use it to decide how to compare. read and write look up the standard or
 * tuple scheme in SCHEMES by the protocol's scheme class, and each scheme calls ErrorInfo's own
 * read or write for the nested value. Field access, deep copy and clear are passed on to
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
import org.apache.thrift.TException;

public class UpdateContactSettingResult implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("updateContactSetting_result");
    /**
     * Field id 1 and type code 12 are also checked by literal in StandardScheme.read, so all three
     * places must agree.
     */
    public static final TField E_FIELD_DESC = new TField("e", (byte) 12, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Java name result, wire name "e"; null stands for no error value being carried.
     */
    public ErrorInfo result;

    public enum Fields implements TFieldIdEnum {
        E((short) 1, "e");

        public static final Map<String, Fields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Fields metadata : EnumSet.allOf(Fields.class)) {
                byName.put(metadata.fieldName, metadata);
            }
        }

        Fields(short s, String fieldName2) {
            this.thriftFieldId = s;
            this.fieldName = fieldName2;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            oprot.writeStructBegin(UpdateContactSettingResult.STRUCT_DESC);
            // An absent result produces no field header, only the stop marker that follows.
            if (struct.result != null) {
                oprot.writeFieldBegin(UpdateContactSettingResult.E_FIELD_DESC);
                struct.result.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte type = schemeField.type;
                // Type 0 marks the end of the struct, matching the writeFieldStop call in write.
                if (type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Fields with any id but 1 are skipped with their nested content, keeping the
                // reader aligned on input that has more fields.
                if (schemeField.id != 1) {
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // A new ErrorInfo is built each time field 1 arrives, so a later occurrence
                    // replaces an earlier one.
                    struct.result = new ErrorInfo();
                    struct.result.read(iprot);
                } else {
                    // Field 1 sent with a non-struct type is skipped; result keeps its prior
                    // value.
                    TProtocolUtil.skip(iprot, type, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple form sends a one-bit mask and then the ErrorInfo only if the bit is set,
            // with no ids or types, so both sides must share this layout.
            BitSet optionals = new BitSet();
            if (struct.isSetResult()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetResult()) {
                struct.result.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            UpdateContactSettingResult struct = (UpdateContactSettingResult) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit 0 of the one-bit mask decides whether an ErrorInfo follows; when clear, result
            // is left as it was.
            if (iprot.readBitSet(1).get(0)) {
                struct.result = new ErrorInfo();
                struct.result.read(iprot);
            }
        }
    }

    public boolean isSetResult() {
        return this.result != null;
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<Fields, FieldMetaData> map = new EnumMap<>(Fields.class);
        // The entry uses the wire name "e" and type code 12, and is keyed by the Fields enum.
        map.put(Fields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(UpdateContactSettingResult.class, metaDataMap);
    }

    @Override
    public void read(TProtocol iProtocol) throws TException {
        // Each call resolves a factory by the protocol's scheme class and builds a fresh scheme
        // from it.
        SCHEMES.get(iProtocol.getScheme()).getScheme().read(iProtocol, this);
    }

    @Override
    public void write(TProtocol iProtocol) throws TException {
        SCHEMES.get(iProtocol.getScheme()).getScheme().write(iProtocol, this);
    }

    @Override
    public String toString() {
        // Printed under the wire label e, with the word null standing in for a missing result.
        StringBuilder sb = LogBuilder.newBuilder("updateContactSetting_result(", "e:");
        if (this.result == null) {
            sb.append("null");
        } else {
            sb.append(this.result);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException when the argument is of another type.
        UpdateContactSettingResult updateContactSettingResult = (UpdateContactSettingResult) o;
        if (!UpdateContactSettingResult.class.equals(updateContactSettingResult.getClass())) {
            return UpdateContactSettingResult.class.getName().compareTo(UpdateContactSettingResult.class.getName());
        }
        // Set is ordered after unset: this empty and the other set gives
        // Boolean.FALSE.compareTo(Boolean.TRUE), which is -1, and the reverse gives 1.
        int compareTo = Boolean.valueOf(isSetResult()).compareTo(Boolean.valueOf(updateContactSettingResult.isSetResult()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Two empty results compare as 0.
        if (!isSetResult()) {
            return 0;
        }
        // Two set results are ordered by their ErrorInfo.
        return this.result.compareTo(updateContactSettingResult.result);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        // Null and other types are unequal; two empty results are equal, two set results compare
        // through ErrorInfo.equals, and a mixed pair reaches the final false.
        if (that == null) {
            return false;
        }
        if (that instanceof UpdateContactSettingResult) {
            UpdateContactSettingResult other = (UpdateContactSettingResult) that;
            boolean this_present_result = isSetResult();
            boolean that_present_result = other.isSetResult();
            if (!this_present_result && !that_present_result) {
                return true;
            }
            if (this_present_result && that_present_result) {
                return this.result.equals(other.result);
            }
        }
        return false;
    }

    /**
     * These accessors forward this object, or the Fields enum class, to ThriftStructSupport
     * without logic of their own.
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
