/*
 * Carries a list of Chat structs in a single field (wire id 1) and serialises it over Thrift with
 * the same dispatch through SCHEME_FACTORIES as the other result types. The constructor starts
 * chats as an empty list, so a new response sends an empty list rather than leaving the field out.
 * Both schemes write each element with Chat.write and read each one into a new Chat, keeping the
 * wire order in an ArrayList.
 */
package app.rpc.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class GetChatsResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Wire type 15 is the Thrift list type; the header of each list names its elements as structs
     * (12).
     */
    public static final TField CHATS_FIELD_DESC = new TField("chats", (byte) 15, (short) 1);
    public static final TStruct GET_CHATS_RESPONSE_DESC = new TStruct("GetChatsResponse");
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
    public static final Map<Field2, FieldMetaData> META_DATA_MAP;
    public List<Chat> chats;

    public static class GetChatsResponseStandardScheme extends StandardScheme {
        public GetChatsResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Reads tagged fields until STOP. A chats field with the wrong type, or any other id,
            // is skipped, and in that case chats keeps its previous contents.
            GetChatsResponse getChatsResponse = (GetChatsResponse) struct;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                            break;
                        }
                        TList listHeader = iprot.readListBegin();
                        // Presized to the announced count. Elements are appended in the order they
                        // arrive, so the list keeps the sender's order, and a count of 0 gives an
                        // empty list rather than null.
                        getChatsResponse.chats = new ArrayList(listHeader.size);
                        for (int i = 0; i < listHeader.size; i++) {
                            Chat chat = new Chat();
                            chat.read(iprot);
                            getChatsResponse.chats.add(chat);
                        }
                        iprot.readListEnd();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type, Integer.MAX_VALUE);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            // A null chats leaves the field out entirely, while an empty list is still written
            // with a size of 0.
            GetChatsResponse getChatsResponse = (GetChatsResponse) struct;
            oprot.writeStructBegin(GetChatsResponse.GET_CHATS_RESPONSE_DESC);
            if (getChatsResponse.chats != null) {
                oprot.writeFieldBegin(GetChatsResponse.CHATS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, getChatsResponse.chats.size()));
                for (Chat chat : getChatsResponse.chats) {
                    chat.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class GetChatsResponseStandardSchemeFactory implements SchemeFactory {
        public GetChatsResponseStandardSchemeFactory() {
        }

        @Override
        public GetChatsResponseStandardScheme getScheme() {
            return new GetChatsResponseStandardScheme();
        }
    }

    public static class GetChatsResponseTupleScheme extends TupleScheme {
        public GetChatsResponseTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            // One presence bit for chats, then an i32 count and the chats with no list header. For
            // example, two chats send bit {0}, the value 2, then both structs in list order.
            GetChatsResponse getChatsResponse = (GetChatsResponse) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (getChatsResponse.chats != null) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (getChatsResponse.chats != null) {
                oprot.writeI32(getChatsResponse.chats.size());
                for (Chat chat : getChatsResponse.chats) {
                    chat.write(oprot);
                }
            }
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            GetChatsResponse getChatsResponse = (GetChatsResponse) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 1 must match the writer's, or the count is read from the wrong position.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                int size = iprot.readI32();
                getChatsResponse.chats = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    Chat chat = new Chat();
                    chat.read(iprot);
                    getChatsResponse.chats.add(chat);
                }
            }
        }
    }

    public static class GetChatsResponseTupleSchemeFactory implements SchemeFactory {
        public GetChatsResponseTupleSchemeFactory() {
        }

        @Override
        public GetChatsResponseTupleScheme getScheme() {
            return new GetChatsResponseTupleScheme();
        }
    }

    public enum Field2 implements TFieldIdEnum {
        CHATS((short) 1, "chats");
        
        public static final Map<String, Field2> BY_NAME;
        public final String fieldName;
        public final short thriftFieldId;

        static {
            BY_NAME = new HashMap();
            Iterator it = EnumSet.allOf(Field2.class).iterator();
            while (it.hasNext()) {
                Field2 field = (Field2) it.next();
                BY_NAME.put(field.fieldName, field);
            }
        }

        private Field2(short thriftFieldId, String fieldName) {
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
    }

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new GetChatsResponseStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new GetChatsResponseTupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap(Field2.class);
        // Requirement 3 is Thrift's default; the metadata records chats as a list of Chat structs.
        tmpMap.put(Field2.CHATS, new FieldMetaData("chats", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, Chat.class))));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetChatsResponse.class, META_DATA_MAP);
    }

    /**
     * Starts with an empty list so that both schemes mark chats as present on a new response.
     */
    public GetChatsResponse() {
        this.chats = new ArrayList();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * The list prints through List.toString, which calls each Chat's toString in list order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GetChatsResponse(");
        sb.append("chats:");
        if (this.chats == null) {
            sb.append("null");
        } else {
            sb.append(this.chats);
        }
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(Object o) {
        throw new RuntimeException("thrift compaction");
    }

    public boolean equals(Object that) {
        throw new RuntimeException("thrift compaction");
    }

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
