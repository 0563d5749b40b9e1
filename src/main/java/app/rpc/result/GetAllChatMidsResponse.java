/*
 * Carries two sets of string ids over Thrift, one for chats the user is a member of and one for
 * chats they are invited to. The instance read and write methods look up a scheme factory in
 * SCHEMES by the protocol's scheme class and hand the work to StandardScheme or TupleScheme.
 * StandardScheme tags every field with its id and type, while TupleScheme writes a presence bitmap
 * followed by bare values. Both schemes leave a field untouched when it is absent on the wire, so
 * it keeps whatever the constructor or an earlier read put there.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

/**
 * Implements TBase so Thrift protocol code can serialize it. The field-access, copy and clear
 * operations are delegated to ThriftStructSupport.
 */
public class GetAllChatMidsResponse implements TBase, Serializable, Cloneable, Comparable {
    public static final TStruct STRUCT_DESC = new TStruct("GetAllChatMidsResponse");
    /**
     * Wire type 14 is a Thrift set and id 1 is the field id. Both must match the Fields enum and
     * the metadata entry for this field.
     */
    public static final TField MEMBER_CHAT_MIDS_FIELD_DESC = new TField("memberChatMids", (byte) 14, (short) 1);
    public static final TField INVITED_CHAT_MIDS_FIELD_DESC = new TField("invitedChatMids", (byte) 14, (short) 2);
    /**
     * Holds exactly two entries, keyed by the scheme classes that TProtocol.getScheme returns, and
     * is filled in the static block.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
    public static final Map<Fields, FieldMetaData> META_DATA;
    public Set<String> invitedChatMids;
    public Set<String> memberChatMids;

    /**
     * Field-tagged encoding. Each field carries its own id and type, so readers can skip fields
     * they do not know.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        /**
         * Reads field headers until the stop marker. Each field is routed by its id, and its
         * declared type is checked before any value is read.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is Thrift's stop marker, which ends the struct.
                if (b == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        int _i;
                        // A field with the right id but a type other than set is skipped rather
                        // than decoded, and the old value is kept.
                        if (b == (byte) 14) {
                            TSet _set = iprot.readSetBegin();
                            // The capacity is double the declared count, so 5 entries give 16
                            // after HashSet rounds up. If the doubled count is negative, for
                            // example a count above 1073741823, HashSet throws
                            // IllegalArgumentException.
                            struct2.memberChatMids = new HashSet((_set.size * 2));
                            for (_i = 0; _i < _set.size; _i++) {
                                struct2.memberChatMids.add(iprot.readString());
                            }
                            iprot.readSetEnd();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    case (short) 2:
                        if (b == (byte) 14) {
                            TSet _set2 = iprot.readSetBegin();
                            struct2.invitedChatMids = new HashSet((_set2.size * 2));
                            for (int _i2 = 0; _i2 < _set2.size; _i2++) {
                                struct2.invitedChatMids.add(iprot.readString());
                            }
                            iprot.readSetEnd();
                            break;
                        }
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                    // Unknown field ids are consumed and dropped, so newer senders with extra
                    // fields can still be read.
                    default:
                        TProtocolUtil.skip(iprot, b, Integer.MAX_VALUE);
                        break;
                }
                // Each field must be closed before the next header is read, or protocols that
                // track nesting go out of step.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only non-null sets, in id order, and then the stop marker that read relies on.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            oprot.writeStructBegin(GetAllChatMidsResponse.STRUCT_DESC);
            if (struct2.memberChatMids != null) {
                oprot.writeFieldBegin(GetAllChatMidsResponse.MEMBER_CHAT_MIDS_FIELD_DESC);
                // Element type 11 is string. The count comes from the Java set, so duplicates have
                // already been collapsed.
                oprot.writeSetBegin(new TSet((byte) 11, struct2.memberChatMids.size()));
                for (String _iter29 : struct2.memberChatMids) {
                    oprot.writeString(_iter29);
                }
                oprot.writeSetEnd();
                oprot.writeFieldEnd();
            }
            if (struct2.invitedChatMids != null) {
                oprot.writeFieldBegin(GetAllChatMidsResponse.INVITED_CHAT_MIDS_FIELD_DESC);
                oprot.writeSetBegin(new TSet((byte) 11, struct2.invitedChatMids.size()));
                for (String _iter30 : struct2.invitedChatMids) {
                    oprot.writeString(_iter30);
                }
                oprot.writeSetEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Compact encoding with no field headers. Reader and writer must agree on the bit order and
     * the field order.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks memberChatMids present and bit 1 marks invitedChatMids. For example, a
            // null member set with a non-null invited set gives only bit 1.
            BitSet optionals = new BitSet();
            if (struct2.memberChatMids != null) {
                optionals.set(0);
            }
            if (struct2.invitedChatMids != null) {
                optionals.set(1);
            }
            // Always writes two bits, even when both are clear. read pulls the same width back.
            oprot.writeBitSet(optionals, 2);
            if (struct2.memberChatMids != null) {
                oprot.writeI32(struct2.memberChatMids.size());
                for (String _iter31 : struct2.memberChatMids) {
                    oprot.writeString(_iter31);
                }
            }
            if (struct2.invitedChatMids != null) {
                oprot.writeI32(struct2.invitedChatMids.size());
                for (String _iter32 : struct2.invitedChatMids) {
                    oprot.writeString(_iter32);
                }
            }
        }

        /**
         * Mirrors write. It reads the bitmap first, then for each set bit a count and that many
         * strings, in the same field order.
         */
        public void read(TProtocol prot, TBase struct) throws TException {
            GetAllChatMidsResponse struct2 = (GetAllChatMidsResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            int _i;
            if (incoming.get(0)) {
                int size = iprot.readI32();
                // Uses the same doubled capacity as StandardScheme, so the same rule on negative
                // capacities applies to the count read here.
                struct2.memberChatMids = new HashSet(size * 2);
                for (_i = 0; _i < size; _i++) {
                    struct2.memberChatMids.add(iprot.readString());
                }
            }
            if (incoming.get(1)) {
                int size = iprot.readI32();
                struct2.invitedChatMids = new HashSet(size * 2);
                for (_i = 0; _i < size; _i++) {
                    struct2.invitedChatMids.add(iprot.readString());
                }
            }
        }
    }

    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Maps each field's Thrift id to its Java name. The ids must match the TField descriptors and
     * the ids handled in the scheme switch.
     */
    public enum Fields implements TFieldIdEnum {
        MEMBER_CHAT_MIDS((short) 1, "memberChatMids"),
        INVITED_CHAT_MIDS((short) 2, "invitedChatMids");
        
        /**
         * Filled once when the enum loads, keyed by fieldName, so a lookup by name returns the
         * constant or null.
         */
        public static final Map<String, Fields> byName;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(Fields.class).iterator();
            while (iterator.hasNext()) {
                Fields field = (Fields) iterator.next();
                byName.put(field.fieldName, field);
            }
        }

        private Fields(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public int compareTo(Object obj) {
        GetAllChatMidsResponse other = (GetAllChatMidsResponse) obj;
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Chooses the scheme from the protocol at call time. A protocol whose scheme class is not in
     * SCHEMES gets null from get, which then fails.
     */
    public void read(TProtocol iprot) throws TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Prints each set through its own toString, or the word null. Element order follows HashSet
     * iteration, so it can differ between runs.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GetAllChatMidsResponse(");
        sb.append("memberChatMids:");
        if (this.memberChatMids == null) {
            sb.append("null");
        } else {
            sb.append(this.memberChatMids);
        }
        sb.append(", ");
        sb.append("invitedChatMids:");
        if (this.invitedChatMids == null) {
            sb.append("null");
        } else {
            sb.append(this.invitedChatMids);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Uses the same dispatch as read, so writing and reading with one protocol type picks matching
     * schemes.
     */
    public void write(TProtocol oprot) throws TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    static {
        // EnumMap keeps the entries in Fields declaration order. Wrapping it in unmodifiableMap
        // stops META_DATA from being changed after the class loads.
        Map tmpMap = new EnumMap(Fields.class);
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Requirement type 3 is Thrift's default requirement, and the value type is a set of
        // strings. The annotation name is kept exactly as given.
        tmpMap.put(Fields.MEMBER_CHAT_MIDS, new FieldMetaData("memberChatMids", (byte) 3, new SetMetaData((byte) 14, new FieldValueMetaData((byte) 11, "MID"))));
        tmpMap.put(Fields.INVITED_CHAT_MIDS, new FieldMetaData("invitedChatMids", (byte) 3, new SetMetaData((byte) 14, new FieldValueMetaData((byte) 11, "MID"))));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        // Register the field metadata for this struct type
        FieldMetaData.addStructMetaDataMap(GetAllChatMidsResponse.class, META_DATA);
    }

    /**
     * Both sets start empty rather than null, so a fresh instance writes both fields, and a read
     * that lacks a field leaves it empty.
     */
    public GetAllChatMidsResponse() {
        this.memberChatMids = new HashSet();
        this.invitedChatMids = new HashSet();
    }

    /**
     * Maps a numeric field id to a Fields constant through ThriftStructSupport, using this class's
     * enum.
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
