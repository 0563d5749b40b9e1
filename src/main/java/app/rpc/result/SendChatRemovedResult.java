/*
 * Holds the reply of the sendChatRemoved call, which is one ErrorInfo struct. It is kept in the
 * field success but written on the wire under the name e with Thrift field id 1. The instance read
 * and write methods look up the protocol's scheme class in the schemes map and delegate to a new
 * standard or tuple scheme. The standard scheme frames the field with a stop marker, and the tuple
 * scheme prefixes a one-bit presence mask. A reply with no ErrorInfo serializes as an empty struct
 * and reads back with success null.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

public class SendChatRemovedResult implements TBase, Serializable, Cloneable, Comparable {
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Null means no ErrorInfo came back; isSetSuccess, both schemes, equals and compareTo all test
     * this field for null.
     */
    public ErrorInfo success;

    public static final TStruct structDesc = new TStruct("sendChatRemoved_result");
    /**
     * The Java field is success but the descriptor name is e, and id 1 is the id the read loop
     * matches.
     */
    public static final TField successFieldDesc = new TField("e", (byte) 12, (short) 1);
    public static final Map<SendChatRemovedResultFields, FieldMetaData> metaDataMap;

    public static class SendChatRemovedResultStandardScheme extends StandardScheme {
        public SendChatRemovedResultStandardScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            protocol.readStructBegin();
            // Keeps reading until a stop field of type 0, skipping anything it does not recognize.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                // (id - 1) != 0 passes only id 1: id 1 becomes 0 and is read, while id 2 becomes 1
                // and is skipped.
                if (((short) (field.id - 1)) != 0) {
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                } else if (type == 12) {
                    // The new ErrorInfo is stored before it reads, so an exception during the read
                    // leaves a partial object in success.
                    ErrorInfo errorInfo = new ErrorInfo();
                    sendChatRemovedResult.success = errorInfo;
                    errorInfo.read(protocol);
                } else {
                    // A non-struct value under id 1 is skipped rather than failing.
                    TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            TStruct struct = SendChatRemovedResult.structDesc;
            protocol.writeStructBegin(SendChatRemovedResult.structDesc);
            // No field is written when success is null, and the stop marker alone reads back as
            // unset.
            if (sendChatRemovedResult.success != null) {
                protocol.writeFieldBegin(SendChatRemovedResult.successFieldDesc);
                sendChatRemovedResult.success.write(protocol);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static class SendChatRemovedResultTupleScheme extends TupleScheme {
        public SendChatRemovedResultTupleScheme(ConstructorMarker tag) {
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // The mask is one bit wide because the struct has one field, and the writer uses the
            // same width.
            BitSet present = tuple.readBitSet(1);
            if (present.get(0)) {
                ErrorInfo errorInfo = new ErrorInfo();
                sendChatRemovedResult.success = errorInfo;
                errorInfo.read(tuple);
            }
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (sendChatRemovedResult.isSetSuccess()) {
                bitSet.set(0);
            }
            // Bit 0 goes out first, and the ErrorInfo follows only when that bit is set, which is
            // the order the tuple reader consumes.
            tuple.writeBitSet(bitSet, 1);
            if (sendChatRemovedResult.isSetSuccess()) {
                sendChatRemovedResult.success.write(tuple);
            }
        }
    }

    public static class SendChatRemovedResultStandardSchemeFactory implements SchemeFactory {
        public SendChatRemovedResultStandardSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            // Each call builds a fresh scheme.
            return new SendChatRemovedResultStandardScheme(null);
        }
    }

    public static class SendChatRemovedResultTupleSchemeFactory implements SchemeFactory {
        public SendChatRemovedResultTupleSchemeFactory(ConstructorMarker tag) {
        }

        @Override // x.a.a.k.b
        public IScheme getScheme() {
            return new SendChatRemovedResultTupleScheme(null);
        }
    }

    public static enum SendChatRemovedResultFields implements TFieldIdEnum {
        /**
         * The single constant carries wire id 1 and the name e, not success.
         */
        E((short) 1, "e");

        public static final Map<String, SendChatRemovedResultFields> byName = new HashMap<>();
        public final String fieldName;
        public final short thriftId;

        static {
            // Fills byName with each constant under its field name once the constants are built.
            for (SendChatRemovedResultFields sendChatRemovedResultFields : EnumSet.allOf(SendChatRemovedResultFields.class)) {
                byName.put(sendChatRemovedResultFields.fieldName, sendChatRemovedResultFields);
            }
        }

        SendChatRemovedResultFields(short id, String name) {
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    static {
        HashMap hashMap = new HashMap();
        schemes = hashMap;
        // The schemes keys are the two scheme classes protocol.getScheme can report, each mapped
        // to its factory.
        hashMap.put(StandardScheme.class, new SendChatRemovedResultStandardSchemeFactory(null));
        schemes.put(TupleScheme.class, new SendChatRemovedResultTupleSchemeFactory(null));
        EnumMap<SendChatRemovedResultFields, FieldMetaData> map = new EnumMap<>(SendChatRemovedResultFields.class);
        // Requirement 3 is Thrift's default requirement; the value is described only by struct
        // type 12, with no class attached.
        map.put(SendChatRemovedResultFields.E, new FieldMetaData("e", (byte) 3, new FieldValueMetaData((byte) 12)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registers the map so Thrift's metadata lookup finds it by class.
        FieldMetaData.addStructMetaDataMap(SendChatRemovedResult.class, metaDataMap);
    }

    @Override
    public int compareTo(Object obj) {
        // The cast comes first, so a foreign type throws ClassCastException and a subclass is
        // ordered by class name.
        SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) obj;
        if (!SendChatRemovedResult.class.equals(sendChatRemovedResult.getClass())) {
            return SendChatRemovedResult.class.getName().compareTo(sendChatRemovedResult.getClass().getName());
        }
        // An unset result sorts before a set one because false compares below true, giving -1 for
        // unset against set.
        int compareTo2 = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(sendChatRemovedResult.isSetSuccess()));
        if (compareTo2 == 0) {
            if (isSetSuccess()) {
                // two set errors are ordered by the errors themselves
                return this.success.compareTo(sendChatRemovedResult.success);
            }
            // Both unset compare as 0.
            return 0;
        }
        return compareTo2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SendChatRemovedResult)) {
            return false;
        }
        SendChatRemovedResult sendChatRemovedResult = (SendChatRemovedResult) obj;
        // Both unset are equal, exactly one set is unequal, and both set defers to
        // ErrorInfo.equals.
        boolean isSetSuccess = isSetSuccess();
        boolean isSetSuccess2 = sendChatRemovedResult.isSetSuccess();
        if (isSetSuccess || isSetSuccess2) {
            if (isSetSuccess && isSetSuccess2) {
                return this.success.equals(sendChatRemovedResult.success);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance gets the same hash, which never contradicts equals.
        return 0;
    }

    public boolean isSetSuccess() {
        return this.success != null;
    }

    @Override // x.a.a.c
    public void read(TProtocol protocol) throws TException {
        // A scheme class missing from schemes makes get return null, and this call then throws
        // NullPointerException.
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public String toString() {
        // Labels the value e, matching the wire name, and prints null when no ErrorInfo is held.
        StringBuilder builder = LogBuilder.of("sendChatRemoved_result(", "e:");
        ErrorInfo errorInfo = this.success;
        if (errorInfo == null) {
            builder.append("null");
        } else {
            builder.append(errorInfo);
        }
        builder.append(")");
        return builder.toString();
    }

    @Override // x.a.a.c
    public void write(TProtocol protocol) throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // The field enum declares id 1 as its only id.
        return ThriftStructSupport.fieldForId(SendChatRemovedResultFields.class, fieldId);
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
        // Copying and clearing run through ThriftStructSupport on this instance.
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}
