/*
 * Carries the three arguments of a getE2EEGroupSharedKey call, a keyVersion int, a chatMid string
 * and a groupKeyId int, with field ids 2 to 4, and reads or writes them through a Thrift protocol.
 * read and write choose StandardScheme or TupleScheme by looking up the protocol's scheme class in
 * SCHEMES. The two ints record presence in issetBitfield, keyVersion at index 0 and groupKeyId at
 * index 1, while chatMid counts as present when non-null. equals, compareTo and toString cover the
 * same three fields, and the reflective accessors at the end pass through to ThriftStructSupport.
 */
package app.rpc.result;

import app.chat.api.AppUtilKt;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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

public class GetE2EEGroupSharedKeyArgs implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("getE2EEGroupSharedKey_args");
    /**
     * Field ids begin at 2, not 1; readers and writers on both sides must use these exact ids,
     * because StandardScheme.read skips any field whose id isn't 2, 3 or 4.
     */
    public static final TField KEY_VERSION_FIELD_DESC = new TField("keyVersion", (byte) 8, (short) 2);
    public static final TField CHAT_MID_FIELD_DESC = new TField("chatMid", (byte) 11, (short) 3);
    public static final TField GROUP_KEY_ID_FIELD_DESC = new TField("groupKeyId", (byte) 8, (short) 4);
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    public static final Map<Field2, FieldMetaData> metaDataMap;
    /**
     * Two bits are used: index 0 for keyVersion and index 1 for groupKeyId. Assigning either int
     * directly does not mark it set, so the matching setter must follow for TupleScheme.write to
     * send it.
     */
    public byte issetBitfield = (byte) 0;
    public int keyVersion;
    public String chatMid;
    public int groupKeyId;

    /**
     * Binds each field to its Thrift id and wire name; BY_NAME is built from every constant when
     * the enum initializes, so "chatMid" resolves to CHAT_MID with id 3.
     */
    public enum Field2 implements TFieldIdEnum {
        KEY_VERSION((short) 2, "keyVersion"),
        CHAT_MID((short) 3, "chatMid"),
        GROUP_KEY_ID((short) 4, "groupKeyId");
        
        public static final Map<String, Field2> BY_NAME = new HashMap<>();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short s, String str) {
            this.thriftFieldId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme(ConstructorMarker access) {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            iprot.readStructBegin();
            // Reads fields in whatever order they arrive until the stop field with type code 0. A
            // value is taken only when both its id and its type code (8 for the ints, 11 for the
            // string) match; anything else is skipped so the stream stays aligned.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 2:
                        if (b == (byte) 8) {
                            struct.keyVersion = iprot.readI32();
                            // Both int fields mark their own bit after reading; chatMid needs no
                            // flag because non-null already means present.
                            struct.setKeyVersionIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 3:
                        if (b == (byte) 11) {
                            struct.chatMid = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 4:
                        if (b == (byte) 8) {
                            struct.groupKeyId = iprot.readI32();
                            struct.setGroupKeyIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            oprot.writeStructBegin(GetE2EEGroupSharedKeyArgs.STRUCT_DESC);
            // keyVersion is written whatever its flag says, so an unset value goes out as 0;
            // chatMid is omitted when null.
            oprot.writeFieldBegin(GetE2EEGroupSharedKeyArgs.KEY_VERSION_FIELD_DESC);
            oprot.writeI32(struct.keyVersion);
            oprot.writeFieldEnd();
            if (struct.chatMid != null) {
                oprot.writeFieldBegin(GetE2EEGroupSharedKeyArgs.CHAT_MID_FIELD_DESC);
                oprot.writeString(struct.chatMid);
                oprot.writeFieldEnd();
            }
            // groupKeyId is also written regardless of its flag. Its header goes out here, and the
            // value is handed together with the protocol to LogBuilder.writeI32AndClose.
            oprot.writeFieldBegin(GetE2EEGroupSharedKeyArgs.GROUP_KEY_ID_FIELD_DESC);
            LogBuilder.writeI32AndClose(oprot, struct.groupKeyId);
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme(null);
        }
    }

    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme(ConstructorMarker access) {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Mask bit i stands for the field with id i + 2, so bit 0 is keyVersion, bit 1 is
            // chatMid and bit 2 is groupKeyId. With only groupKeyId flagged the mask has bit 2 on
            // and is followed by a single i32.
            BitSet optionals = new BitSet();
            if (struct.isSetKeyVersion()) {
                optionals.set(0);
            }
            if (struct.isSetChatMid()) {
                optionals.set(1);
            }
            if (struct.isSetGroupKeyId()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetKeyVersion()) {
                oprot.writeI32(struct.keyVersion);
            }
            if (struct.isSetChatMid()) {
                oprot.writeString(struct.chatMid);
            }
            if (struct.isSetGroupKeyId()) {
                oprot.writeI32(struct.groupKeyId);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            GetE2EEGroupSharedKeyArgs struct = (GetE2EEGroupSharedKeyArgs) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 3-bit mask and then the present values in writer order, which tuple
            // encoding depends on because it has no headers; fields whose bits are off keep their
            // prior values.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.keyVersion = iprot.readI32();
                struct.setKeyVersionIsSet(true);
            }
            if (incoming.get(1)) {
                struct.chatMid = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.groupKeyId = iprot.readI32();
                struct.setGroupKeyIdIsSet(true);
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory(ConstructorMarker access) {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme(null);
        }
    }

    static {
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        // Requirement type 3 marks all three fields as default; only chatMid carries a typedef
        // name, "MID".
        tmpMap.put(Field2.KEY_VERSION, new FieldMetaData("keyVersion", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(Field2.CHAT_MID, new FieldMetaData("chatMid", (byte) 3, new FieldValueMetaData((byte) 11, "MID")));
        tmpMap.put(Field2.GROUP_KEY_ID, new FieldMetaData("groupKeyId", (byte) 3, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetE2EEGroupSharedKeyArgs.class, metaDataMap);
    }

    /**
     * Reads bit 0 of issetBitfield; setKeyVersionIsSet writes the same bit, and isSetGroupKeyId
     * and setGroupKeyIdIsSet use bit 1.
     */
    public boolean isSetKeyVersion() {
        return AppUtilKt.isBitSet(this.issetBitfield, 0);
    }

    public void setKeyVersionIsSet(boolean value) {
        this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, 0, value);
    }

    public boolean isSetChatMid() {
        return this.chatMid != null;
    }

    public boolean isSetGroupKeyId() {
        return AppUtilKt.isBitSet(this.issetBitfield, 1);
    }

    public void setGroupKeyIdIsSet(boolean value) {
        this.issetBitfield = AppUtilKt.setBitByte(this.issetBitfield, 1, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof GetE2EEGroupSharedKeyArgs)) {
            return false;
        }
        GetE2EEGroupSharedKeyArgs that = (GetE2EEGroupSharedKeyArgs) obj;
        if (this.keyVersion != that.keyVersion) {
            return false;
        }
        boolean this_present_chatMid = isSetChatMid();
        boolean that_present_chatMid = that.isSetChatMid();
        if ((this_present_chatMid || that_present_chatMid) && !(this_present_chatMid && that_present_chatMid && this.chatMid.equals(that.chatMid))) {
            return false;
        }
        if (this.groupKeyId == that.groupKeyId) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        GetE2EEGroupSharedKeyArgs other = (GetE2EEGroupSharedKeyArgs) obj;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetKeyVersion()).compareTo(Boolean.valueOf(other.isSetKeyVersion()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKeyVersion()) {
            lastComparison = TBaseHelper.compareTo(this.keyVersion, other.keyVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChatMid()).compareTo(Boolean.valueOf(other.isSetChatMid()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChatMid()) {
            lastComparison = this.chatMid.compareTo(other.chatMid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGroupKeyId()).compareTo(Boolean.valueOf(other.isSetGroupKeyId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroupKeyId()) {
            lastComparison = TBaseHelper.compareTo(this.groupKeyId, other.groupKeyId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The chosen scheme fills this instance in place.
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Both ints print even when unset, showing 0.
        StringBuilder sb = new StringBuilder("getE2EEGroupSharedKey_args(");
        sb.append("keyVersion:");
        sb.append(this.keyVersion);
        sb.append(", ");
        sb.append("chatMid:");
        if (this.chatMid == null) {
            sb.append("null");
        } else {
            sb.append(this.chatMid);
        }
        sb.append(", ");
        sb.append("groupKeyId:");
        sb.append(this.groupKeyId);
        sb.append(")");
        return sb.toString();
    }

    static {
        // Both factories are built with a null marker argument, and each getScheme call returns a
        // new scheme object.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory(null));
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory(null));
    }

    /**
     * These accessors do no work of their own and pass this struct or Field2 to
     * ThriftStructSupport.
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
