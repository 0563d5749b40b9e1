/*
 * Wraps one optional Chat struct as a response and serializes it with Thrift. read and write pick
 * a scheme factory from the static schemes map by the protocol's scheme class. The standard scheme
 * writes the chat as nested struct field 1; the tuple scheme writes a one-bit presence set
 * followed by the chat. In both cases the nested struct is handled by Chat's own read and write on
 * the same protocol. validate runs after a standard read and before a standard write.
 */
package app.rpc.result;

import app.util.LogBuilder;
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

public class CreateChatResponse implements TBase<CreateChatResponse, CreateChatResponse._Fields>, Serializable, Cloneable, Comparable<CreateChatResponse> {
    public static final TStruct STRUCT_DESC = new TStruct("CreateChatResponse");
    /**
     * Field 1 with type code 12, which is Thrift's struct type, matching the type the standard
     * reader checks before reading a Chat.
     */
    public static final TField CHAT_FIELD_DESC = new TField("chat", (byte) 12, (short) 1);
    /**
     * Filled in the static block with one factory per scheme class, and consulted by read and
     * write.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public Chat chat;
    public static final Map<_Fields, FieldMetaData> metaDataMap;


    public static class CreateChatResponseStandardSchemeFactory implements SchemeFactory {
        public CreateChatResponseStandardSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new CreateChatResponseStandardScheme();
        }
    }

    /**
     * Maps the single wire field, id 1 named "chat", to an enum constant.
     */
    public enum _Fields implements TFieldIdEnum {
        CHAT((short) 1, "chat");

        public static final Map<String, _Fields> byName = new HashMap<>();
        public final String _fieldName;
        public final short _thriftId;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // x.a.a.f
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Indexes the constant by wire name so "chat" resolves to CHAT.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field._fieldName, field);
            }
        }
    }

    /**
     * A null chat passes. A present chat is only dereferenced, so no field is enforced as
     * required.
     */
    public void validate() {
        Chat chat = this.chat;
        if (chat != null) {
            chat.getClass();
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(CreateChatResponse createChatResponse) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Looks up the factory for the protocol's scheme; a scheme class missing from schemes
        // gives null and a NullPointerException here.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    /**
     * Prints "CreateChatResponse(chat:" then the chat's own toString, or null when absent, and
     * closes with ")".
     */
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("CreateChatResponse(", "chat:");
        Chat chat = this.chat;
        if (chat == null) {
            builder.append("null");
        } else {
            builder.append(chat);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same lookup as read, so a given protocol is always encoded and decoded by the
        // same scheme.
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public int hashCode() {
        return 0;
    }

    public static class CreateChatResponseTupleSchemeFactory implements SchemeFactory {
        public CreateChatResponseTupleSchemeFactory() {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new CreateChatResponseTupleScheme();
        }
    }

    public static class CreateChatResponseStandardScheme extends StandardScheme {
        public CreateChatResponseStandardScheme() {
        }

        @Override // x.a.a.k.c
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type != 0) {
                    if (field.id != 1) {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    } else if (type == 12) {
                        // A fresh Chat is created for each occurrence, so a repeated field 1
                        // replaces the earlier chat instead of merging into it.
                        createChatResponse.chat = new Chat();
                        createChatResponse.chat.read(protocol);
                    } else {
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    // Validation runs only after the stop marker is consumed, so it sees the fully
                    // read object.
                    createChatResponse.validate();
                    return;
                }
            }
        }

        @Override // x.a.a.k.c
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            createChatResponse.validate();
            TStruct structDesc = CreateChatResponse.STRUCT_DESC;
            protocol.writeStructBegin(CreateChatResponse.STRUCT_DESC);
            if (createChatResponse.chat != null) {
                protocol.writeFieldBegin(CreateChatResponse.CHAT_FIELD_DESC);
                createChatResponse.chat.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    static {
        schemes.put(StandardScheme.class, new CreateChatResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CreateChatResponseTupleSchemeFactory());
        EnumMap<_Fields, FieldMetaData> enumMap = new EnumMap<>(_Fields.class);
        // Records chat as a struct-typed field with default requirement type 3, whose element
        // class is Chat.
        enumMap.put(_Fields.CHAT, new FieldMetaData("chat", (byte) 3, new StructMetaData((byte) 12, Chat.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(CreateChatResponse.class, metaDataMap);
    }

    public static class CreateChatResponseTupleScheme extends TupleScheme {
        public CreateChatResponseTupleScheme() {
        }

        @Override // x.a.a.k.a
        public void write(TProtocol protocol, TBase struct) throws TException {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (createChatResponse.chat != null) {
                bitSet.set(0);
            }
            tupleProtocol.writeBitSet(bitSet, 1);
            if (createChatResponse.chat != null) {
                createChatResponse.chat.write(tupleProtocol);
            }
        }

        @Override // x.a.a.k.a
        public void read(TProtocol protocol, TBase struct) throws TException {
            CreateChatResponse createChatResponse = (CreateChatResponse) struct;
            // The width of 1 must match the writer. The chat is read only when bit 0 is set, so an
            // absent chat leaves any existing value in place.
            if (((TTupleProtocol) protocol).readBitSet(1).get(0)) {
                createChatResponse.chat = new Chat();
                createChatResponse.chat.read(protocol);
            }
        }
    }

    /**
     * Delegates resolving a field id against _Fields to ThriftStructSupport.
     */
    public _Fields fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(_Fields.class, fieldId);
    }

    /**
     * Delegates the presence check to ThriftStructSupport.
     */
    public boolean isSet(_Fields field) {
        return ThriftStructSupport.isSet(this, field);
    }

    /**
     * Delegates reading a field generically to ThriftStructSupport.
     */
    public Object getFieldValue(_Fields field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    /**
     * Delegates generic field assignment to ThriftStructSupport.
     */
    public void setFieldValue(_Fields field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    /**
     * Delegates copying to ThriftStructSupport.
     */
    public CreateChatResponse deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    /**
     * Delegates resetting the fields to ThriftStructSupport.
     */
    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
