/*
 * Carries a two-field reply, an availableMethod enum value and a sameAccountFromAuthFactor flag,
 * and converts it to and from Thrift wire form. The instance read and write methods look up a
 * factory in STANDARD_SCHEMES by the protocol's scheme class. The nested standard scheme then
 * encodes tagged fields one by one, and the tuple scheme writes a bitset of present fields
 * followed by their values. A primitive boolean has no null state, so bit 0 of issetBitfield
 * records whether sameAccountFromAuthFactor was set; both readers set that bit and the tuple
 * writer checks it. Field lookup, generic get and set, deepCopy and clear are delegated to
 * ThriftStructSupport.
 */
package app.auth.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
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

public class GetAcctVerifMethodResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field header for availableMethod. Type byte 8 is Thrift's I32, because the enum travels as
     * its integer value, and the field id is 1.
     */
    public static final TField AVAILABLE_METHOD_FIELD_DESC = new TField("availableMethod", (byte) 8, (short) 1);
    public static final Map<Class<? extends IScheme>, SchemeFactory> STANDARD_SCHEMES;
    public static final TStruct STRUCT_DESC = new TStruct("GetAcctVerifMethodResponse");
    /**
     * Type byte 2 is Thrift's BOOL. Field id 2 must match the id the standard reader tests for.
     */
    public static final TField SAME_ACCOUNT_FROM_AUTH_FACTOR_FIELD_DESC = new TField("sameAccountFromAuthFactor", (byte) 2, (short) 2);
    public static final Map<GetAcctVerifMethodResponseFields, FieldMetaData> metaDataMap;
    public RegisterStepType availableMethod;
    /**
     * Bit 0 is the isset flag for sameAccountFromAuthFactor. It is the only record that the
     * boolean was received or assigned, since false is also its default.
     */
    public byte issetBitfield = 0;
    public boolean sameAccountFromAuthFactor;

    /**
     * Pairs each field with its Thrift id and wire name. These ids must stay equal to the ids in
     * the TField descriptors above and in the scheme read branches.
     */
    public enum GetAcctVerifMethodResponseFields implements TFieldIdEnum {
        AVAILABLE_METHOD((short) 1, "availableMethod"),
        SAME_ACCOUNT_FROM_AUTH_FACTOR((short) 2, "sameAccountFromAuthFactor");

        public static final Map<String, GetAcctVerifMethodResponseFields> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            // Fills byName once, at class load, so a field can be found by its wire name. The
            // names are distinct, so no entry overwrites another.
            Iterator it = EnumSet.allOf(GetAcctVerifMethodResponseFields.class).iterator();
            while (it.hasNext()) {
                GetAcctVerifMethodResponseFields fieldVal = (GetAcctVerifMethodResponseFields) it.next();
                byName.put(fieldVal.fieldName, fieldVal);
            }
        }

        private GetAcctVerifMethodResponseFields(short thriftFieldId2, String fieldName2) {
            this.thriftFieldId = thriftFieldId2;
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

    static {
        // Holds one factory per scheme class. read and write call getScheme on the looked-up
        // entry, so a protocol whose scheme class is not registered here ends in a
        // NullPointerException.
        Map<Class<? extends IScheme>, SchemeFactory> hashMap = new HashMap<>();
        STANDARD_SCHEMES = hashMap;
        hashMap.put(StandardScheme.class, new GetAcctVerifMethodResponseStandardSchemeFactory(null));
        hashMap.put(TupleScheme.class, new GetAcctVerifMethodResponseTupleSchemeFactory(null));
        EnumMap enumMap = new EnumMap(GetAcctVerifMethodResponseFields.class);
        // Requirement type 3 is Thrift's default requirement. The value is described as an enum
        // (type 16) of RegisterStepType.
        enumMap.put((Object) GetAcctVerifMethodResponseFields.AVAILABLE_METHOD, (Object) new FieldMetaData("availableMethod", (byte) 3, new EnumMetaData((byte) 16, RegisterStepType.class)));
        enumMap.put((Object) GetAcctVerifMethodResponseFields.SAME_ACCOUNT_FROM_AUTH_FACTOR, (Object) new FieldMetaData("sameAccountFromAuthFactor", (byte) 3, new FieldValueMetaData((byte) 2)));
        // The map is made read-only and registered with FieldMetaData under this class, so generic
        // Thrift code can find the field descriptions by class.
        Map<GetAcctVerifMethodResponseFields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        FieldMetaData.addStructMetaDataMap(GetAcctVerifMethodResponse.class, unmodifiableMap);
    }

    @Override
    public void read(TProtocol hVar) throws TException {
        // Chooses the scheme that matches the protocol; for example, a tuple protocol gets the
        // tuple scheme. The instance is filled in place.
        STANDARD_SCHEMES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override
    public void write(TProtocol hVar) throws TException {
        STANDARD_SCHEMES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    public String toString() {
        // A fresh instance prints as GetAcctVerifMethodResponse(availableMethod:null,
        // sameAccountFromAuthFactor:false). The boolean is printed whether or not its isset bit is
        // on.
        StringBuilder LogBuilder = new StringBuilder().append("GetAcctVerifMethodResponse(").append("availableMethod:");
        RegisterStepType registerStepType = this.availableMethod;
        if (registerStepType == null) {
            LogBuilder.append("null");
        } else {
            LogBuilder.append(registerStepType);
        }
        LogBuilder.append(", ");
        LogBuilder.append("sameAccountFromAuthFactor:");
        LogBuilder.append(this.sameAccountFromAuthFactor);
        LogBuilder.append(")");
        return LogBuilder.toString();
    }

    @Override
    public int compareTo(Object o) {
        GetAcctVerifMethodResponse other = (GetAcctVerifMethodResponse) o;
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Every getScheme call builds a new scheme object. The constructor body is empty, so the null
     * marker argument has no effect.
     */
    public static class GetAcctVerifMethodResponseStandardSchemeFactory implements SchemeFactory {
        public GetAcctVerifMethodResponseStandardSchemeFactory(ConstructorTag marker) {
        }

        @Override
        public IScheme getScheme() {
            return new GetAcctVerifMethodResponseStandardScheme(null);
        }
    }

    public static class GetAcctVerifMethodResponseStandardScheme extends StandardScheme {
        public GetAcctVerifMethodResponseStandardScheme(ConstructorTag marker) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte b = field.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
                short s = field.id;
                // Field 1 is kept only as I32 and field 2 only as BOOL. A known id that arrives
                // with any other type is skipped just like an unknown id.
                if (s != 1) {
                    if (s != 2) {
                        // Integer.MAX_VALUE is passed as the skip depth limit, so a deeply nested
                        // value being skipped is not cut short by depth.
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    } else if (b == 2) {
                        struct.sameAccountFromAuthFactor = iprot.readBool();
                        // Marks the boolean as present, which later makes the tuple writer include
                        // it.
                        struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
                    } else {
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                    }
                } else if (b == 8) {
                    // The integer is turned back into a RegisterStepType through findByValue.
                    struct.availableMethod = RegisterStepType.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            struct.getClass();
            oprot.writeStructBegin(GetAcctVerifMethodResponse.STRUCT_DESC);
            // availableMethod is written only when it is non-null, but the boolean is written
            // every time. A default false therefore still goes on the wire as field 2.
            if (struct.availableMethod != null) {
                oprot.writeFieldBegin(GetAcctVerifMethodResponse.AVAILABLE_METHOD_FIELD_DESC);
                oprot.writeI32(struct.availableMethod.value);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(GetAcctVerifMethodResponse.SAME_ACCOUNT_FROM_AUTH_FACTOR_FIELD_DESC);
            oprot.writeBool(struct.sameAccountFromAuthFactor);
            oprot.writeFieldEnd();
            // The stop marker ends the field list; the reader's loop returns only when it sees
            // this marker.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetAcctVerifMethodResponseTupleSchemeFactory implements SchemeFactory {
        public GetAcctVerifMethodResponseTupleSchemeFactory(ConstructorTag marker) {
        }

        @Override
        public IScheme getScheme() {
            return new GetAcctVerifMethodResponseTupleScheme(null);
        }
    }

    public static class GetAcctVerifMethodResponseTupleScheme extends TupleScheme {
        public GetAcctVerifMethodResponseTupleScheme(ConstructorTag marker) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags availableMethod and bit 1 flags the boolean. Both sides use a width of
            // two bits, and the values follow in bit order, which read must mirror exactly.
            BitSet optionals = new BitSet();
            if (struct.availableMethod != null) {
                optionals.set(0);
            }
            // Unlike the standard scheme, the tuple scheme sends the boolean only when its isset
            // bit is on. For example, an instance with only availableMethod set writes bits {0}
            // and one I32. The reader then leaves sameAccountFromAuthFactor false with its bit
            // off.
            if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.availableMethod != null) {
                oprot.writeI32(struct.availableMethod.value);
            }
            if (EncodingUtils.testBit(struct.issetBitfield, 0)) {
                oprot.writeBool(struct.sameAccountFromAuthFactor);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetAcctVerifMethodResponse struct = (GetAcctVerifMethodResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the two presence bits, then the values in the same order that write emits
            // them.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.availableMethod = RegisterStepType.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.sameAccountFromAuthFactor = iprot.readBool();
                struct.issetBitfield = EncodingUtils.setBit(struct.issetBitfield, 0, true);
            }
        }
    }

    /**
     * The id-to-field mapping depends only on GetAcctVerifMethodResponseFields.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(GetAcctVerifMethodResponseFields.class, fieldId);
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

    /**
     * What copying and clearing do with issetBitfield is decided in ThriftStructSupport.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
