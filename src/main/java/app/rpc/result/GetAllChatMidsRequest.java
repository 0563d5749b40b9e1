/*
 * Holds the two boolean flags of a request for chat mids and moves them over Thrift. Each flag
 * keeps its value in a public field and its presence in a bit of issetBitfield, so an explicit
 * false differs from an unset flag. read and write pick a scheme from SCHEME_FACTORIES using the
 * scheme class the protocol reports. The standard scheme writes tagged fields, and the tuple
 * scheme writes a presence bitset followed by bare values. The static block fills that map and
 * registers the field metadata.
 */
package app.rpc.result;

import app.chat.api.AppUtilKt;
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

public class GetAllChatMidsRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("GetAllChatMidsRequest");
    /**
     * Type 2 is Thrift's bool type. Ids 1 and 2 must agree with the Fields enum and with both
     * schemes' readers.
     */
    public static final TField WITH_MEMBER_CHATS_FIELD_DESC = new TField("withMemberChats", (byte) 2, (short) 1);
    public static final TField WITH_INVITED_CHATS_FIELD_DESC = new TField("withInvitedChats", (byte) 2, (short) 2);
    /**
     * Keyed by the scheme class a protocol reports. Only the standard and tuple schemes are
     * registered, in the static block below.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA_MAP;
    public boolean withInvitedChats;
    public boolean withMemberChats;
    /**
     * Bit 0 marks withMemberChats as set and bit 1 marks withInvitedChats. Starting at 0 means a
     * new request has neither flag set.
     */
    public byte issetBitfield = 0;

    /**
     * Both flags start false and unset, so write sends no field until a set marker is turned on.
     */
    public GetAllChatMidsRequest() {
        Fields fields = Fields.WITH_MEMBER_CHATS;
        Fields fields2 = Fields.WITH_INVITED_CHATS;
        this.withMemberChats = false;
        this.withInvitedChats = false;
    }

    public enum Fields implements TFieldIdEnum {
        WITH_MEMBER_CHATS((short) 1, "withMemberChats"),
        WITH_INVITED_CHATS((short) 2, "withInvitedChats");
        
        /**
         * Maps each wire field name to its constant. The static block below fills it once, when
         * the enum loads.
         */
        public static final Map<String, Fields> BY_NAME = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (Fields fields : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(fields.fieldName, fields);
            }
        }

        Fields(short fieldId, String fieldName2) {
            this.thriftFieldId = fieldId;
            this.fieldName = fieldName2;
        }
    }

    public static class GetAllChatMidsRequestStandardSchemeFactory implements SchemeFactory {
        public GetAllChatMidsRequestStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetAllChatMidsRequestStandardScheme();
        }
    }

    public static class GetAllChatMidsRequestStandardScheme extends StandardScheme {
        public GetAllChatMidsRequestStandardScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase structBase) throws TException {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            hVar.readStructBegin();
            // Reads fields until the stop marker, whose type is 0. Unknown ids, and known ids
            // whose type is not bool, are skipped, so extra or mismatched fields from a peer are
            // consumed instead of failing the read.
            while (true) {
                TField f = hVar.readFieldBegin();
                byte b = f.type;
                if (b == 0) {
                    hVar.readStructEnd();
                    getAllChatMidsRequest.getClass();
                    return;
                }
                // For example, id 2 with type 2 sets withInvitedChats and its presence bit. Id 2
                // with type 8 is skipped and leaves both untouched.
                int iId = f.id;
                if (iId != 1) {
                    if (iId != 2) {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    } else if (b == 2) {
                        getAllChatMidsRequest.withInvitedChats = hVar.readBool();
                        getAllChatMidsRequest.setWithInvitedChatsIsSet(true);
                    } else {
                        TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                    }
                } else if (b == 2) {
                    getAllChatMidsRequest.withMemberChats = hVar.readBool();
                    getAllChatMidsRequest.setWithMemberChatsIsSet(true);
                } else {
                    TProtocolUtil.skip(hVar, b, Integer.MAX_VALUE);
                }
                hVar.readFieldEnd();
            }
        }

        @Override // x.a.a.k.c
        public void write(TProtocol hVar, TBase structBase) throws TException {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            getAllChatMidsRequest.getClass();
            hVar.writeStructBegin(GetAllChatMidsRequest.STRUCT_DESC);
            // Only flags marked set are written. An unset flag is absent on the wire, so it reads
            // back as unset with its default false.
            if (getAllChatMidsRequest.isSetWithMemberChats()) {
                hVar.writeFieldBegin(GetAllChatMidsRequest.WITH_MEMBER_CHATS_FIELD_DESC);
                hVar.writeBool(getAllChatMidsRequest.withMemberChats);
                hVar.writeFieldEnd();
            }
            if (getAllChatMidsRequest.isSetWithInvitedChats()) {
                hVar.writeFieldBegin(GetAllChatMidsRequest.WITH_INVITED_CHATS_FIELD_DESC);
                hVar.writeBool(getAllChatMidsRequest.withInvitedChats);
                hVar.writeFieldEnd();
            }
            hVar.writeFieldStop();
            hVar.writeStructEnd();
        }
    }

    public static class GetAllChatMidsRequestTupleSchemeFactory implements SchemeFactory {
        public GetAllChatMidsRequestTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new GetAllChatMidsRequestTupleScheme();
        }
    }

    public static class GetAllChatMidsRequestTupleScheme extends TupleScheme {
        public GetAllChatMidsRequestTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void read(TProtocol hVar, TBase structBase) throws TException {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // The tuple form has no field ids. A two-bit set says which values follow, always in
            // the order member then invited, so read and write must use the same bit positions and
            // order.
            BitSet bitSetY = mVar.readBitSet(2);
            if (bitSetY.get(0)) {
                getAllChatMidsRequest.withMemberChats = mVar.readBool();
                getAllChatMidsRequest.setWithMemberChatsIsSet(true);
            }
            if (bitSetY.get(1)) {
                getAllChatMidsRequest.withInvitedChats = mVar.readBool();
                getAllChatMidsRequest.setWithInvitedChatsIsSet(true);
            }
        }

        @Override // x.a.a.k.a
        public void write(TProtocol hVar, TBase structBase) throws TException {
            GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) structBase;
            TTupleProtocol mVar = (TTupleProtocol) hVar;
            // Example: if only withInvitedChats is set, the bitset is {1} and one bool follows it.
            BitSet bitSet = new BitSet();
            if (getAllChatMidsRequest.isSetWithMemberChats()) {
                bitSet.set(0);
            }
            if (getAllChatMidsRequest.isSetWithInvitedChats()) {
                bitSet.set(1);
            }
            mVar.writeBitSet(bitSet, 2);
            // Values follow the bitset in bit order, matching the reader above.
            if (getAllChatMidsRequest.isSetWithMemberChats()) {
                mVar.writeBool(getAllChatMidsRequest.withMemberChats);
            }
            if (getAllChatMidsRequest.isSetWithInvitedChats()) {
                mVar.writeBool(getAllChatMidsRequest.withInvitedChats);
            }
        }
    }

    public boolean isSetWithInvitedChats() {
        // Presence is kept apart from the value, so a flag read as false is still reported as set.
        return AppUtilKt.testBit(this.issetBitfield, 1);
    }

    public boolean isSetWithMemberChats() {
        return AppUtilKt.testBit(this.issetBitfield, 0);
    }

    public void setWithInvitedChatsIsSet(boolean z) {
        // Called by both readers after a value is stored. Passing false clears index 1 without
        // touching withMemberChats.
        this.issetBitfield = AppUtilKt.setBit(this.issetBitfield, 1, z);
    }

    public void setWithMemberChatsIsSet(boolean z) {
        this.issetBitfield = AppUtilKt.setBit(this.issetBitfield, 0, z);
    }

    @Override // x.a.a.c
    public void read(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().read(hVar, this);
    }

    @Override // x.a.a.c
    public void write(TProtocol hVar) throws TException {
        SCHEME_FACTORIES.get(hVar.getScheme()).getScheme().write(hVar, this);
    }

    /**
     * Lists only the set flags and adds a comma only when both appear. For example, only
     * withInvitedChats=true gives GetAllChatMidsRequest(withInvitedChats:true).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GetAllChatMidsRequest(");
        boolean z;
        if (isSetWithMemberChats()) {
            sb.append("withMemberChats:");
            sb.append(this.withMemberChats);
            z = false;
        } else {
            z = true;
        }
        if (isSetWithInvitedChats()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("withInvitedChats:");
            sb.append(this.withInvitedChats);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // Runs at class load, so the scheme map and the metadata exist before any read or write.
        // Requirement 2 is Thrift's optional requirement, and the value type 2 is bool.
        SCHEME_FACTORIES.put(StandardScheme.class, new GetAllChatMidsRequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new GetAllChatMidsRequestTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(Fields.class);
        enumMap.put(Fields.WITH_MEMBER_CHATS, new FieldMetaData("withMemberChats", (byte) 2, new FieldValueMetaData((byte) 2)));
        enumMap.put(Fields.WITH_INVITED_CHATS, new FieldMetaData("withInvitedChats", (byte) 2, new FieldValueMetaData((byte) 2)));
        Map<Fields, FieldMetaData> mapUnmodifiableMap = Collections.unmodifiableMap(enumMap);
        META_DATA_MAP = mapUnmodifiableMap;
        FieldMetaData.addStructMetaDataMap(GetAllChatMidsRequest.class, mapUnmodifiableMap);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        GetAllChatMidsRequest getAllChatMidsRequest = (GetAllChatMidsRequest) obj;
        throw new RuntimeException("thrift compaction");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    /**
     * These generic TBase accessors all delegate to ThriftStructSupport, passing either this
     * struct or the Fields enum class.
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
