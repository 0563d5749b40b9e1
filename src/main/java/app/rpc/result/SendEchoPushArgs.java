/*
 * Carries the single string argument text of an echo push call as a Thrift struct field with id 2.
 * read and write find the scheme through the static schemes map keyed by the protocol's scheme
 * class, which the static block fills. The standard scheme encodes text as a tagged string when it
 * is non-null and skips any other incoming field. The tuple scheme sends a one-bit presence mask
 * and then the string. ThriftStructSupport handles the generic TBase operations such as field
 * lookup, copying and clearing.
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
 * 回显推送请求
 * </pre>
 */
public class SendEchoPushArgs implements TBase, Serializable, Cloneable, Comparable {
    /**
     * The standard writer emits this name at struct begin, and toString builds its prefix from the
     * same text.
     */
    public static final TStruct STRUCT_DESC = new TStruct("sendEchoPush_args");

    /**
     * A string-typed field, type 11, with id 2. The standard reader's case 2 and the TEXT constant
     * must use the same id for the value to survive a round trip.
     */
    public static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 2);

    /**
     * Factory lookup used by read and write; only StandardScheme and TupleScheme are registered
     * here.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * Absence is only null; an empty string is present, so it is written and compared like any
     * other value.
     */
    public String text;

    /**
     * TEXT is the only field constant. byName resolves the name "text" to it and is built from
     * EnumSet.allOf when the enum loads.
     */
    public enum SendEchoPushArgsField implements TFieldIdEnum {
        TEXT((short) 2, "text");

        public static final Map<String, SendEchoPushArgsField> byName = new HashMap<>();

        static {
            for (SendEchoPushArgsField field : EnumSet.allOf(SendEchoPushArgsField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final short thriftFieldId;
        public final String fieldName;

        SendEchoPushArgsField(short thriftFieldId, String fieldName) {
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
     * Read-only per-field metadata, set once in the static block and also registered with
     * FieldMetaData.
     */
    public static final Map<SendEchoPushArgsField, FieldMetaData> metaDataMap;

    public SendEchoPushArgs() {
    }

    /**
     * Decodes into this existing object, so if the input lacks text, the current value of text is
     * kept.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the text as it is, or null. Example: text "hi" gives sendEchoPush_args(text:hi).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("sendEchoPush_args(");
        sb.append("text:");
        String text = this.text;
        if (text == null) {
            sb.append("null");
        } else {
            sb.append(text);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both unset counts as equal, and exactly one unset as unequal. When both are set,
     * String.equals decides, so case differences make them unequal.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof SendEchoPushArgs) {
            SendEchoPushArgs other = (SendEchoPushArgs) that;
            boolean this_present_text = isSetText();
            boolean that_present_text = other.isSetText();
            if (this_present_text || that_present_text)
                return this_present_text && that_present_text && this.text.equals(other.text);
            return true;
        }
        return false;
    }

    /**
     * The hash is the same for all instances, which keeps it consistent with equals.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isSetText() {
        return this.text != null;
    }

    /**
     * An unset text orders before a set one, and two set values compare lexicographically with
     * String.compareTo. Example: "abc" against "abd" is negative. A non-SendEchoPushArgs argument
     * fails at the cast.
     */
    public int compareTo(Object o) {
        SendEchoPushArgs other = (SendEchoPushArgs) o;
        int lastComparison;
        if (!SendEchoPushArgs.class.equals(other.getClass())) {
            return SendEchoPushArgs.class.getName().compareTo(SendEchoPushArgs.class.getName());
        }
        lastComparison = Boolean.valueOf(isSetText()).compareTo(Boolean.valueOf(other.isSetText()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetText()) {
            lastComparison = this.text.compareTo(other.text);
            if (lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    static {
        // The factories must be in place before the first read or write. text is described with
        // requirement 3, Thrift's default, and string type 11.
        schemes.put(StandardScheme.class, new SendEchoPushArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new SendEchoPushArgsTupleSchemeFactory());
        EnumMap<SendEchoPushArgsField, FieldMetaData> tmpMap = new EnumMap<>(SendEchoPushArgsField.class);
        tmpMap.put(SendEchoPushArgsField.TEXT, new FieldMetaData("text", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SendEchoPushArgs.class, metaDataMap);
    }

    /**
     * Each getScheme call creates a new standard scheme.
     */
    public static class SendEchoPushArgsStandardSchemeFactory implements SchemeFactory {
        public SendEchoPushArgsStandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new SendEchoPushArgs.SendEchoPushArgsStandardScheme();
        }
    }

    public static class SendEchoPushArgsStandardScheme extends StandardScheme<SendEchoPushArgs> {
        public SendEchoPushArgsStandardScheme() {
        }

        /**
         * Stops at the first field header of type 0. A string at id 2 becomes text; a wrong type
         * at id 2, or any other id, is skipped without failing the read.
         */
        public void read(TProtocol iproto, SendEchoPushArgs struct) throws TException {
            iproto.readStructBegin();
            while (true) {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == 0)
                    break;
                switch (schemeField.id) {
                    case 2:
                        if (schemeField.type == 11) {
                            struct.text = iproto.readString();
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
        }

        /**
         * When text is null, only the struct framing and the stop marker are written.
         */
        public void write(TProtocol oproto, SendEchoPushArgs struct) throws TException {
            oproto.writeStructBegin(SendEchoPushArgs.STRUCT_DESC);
            if (struct.text != null) {
                oproto.writeFieldBegin(SendEchoPushArgs.TEXT_FIELD_DESC);
                oproto.writeString(struct.text);
                oproto.writeFieldEnd();
            }
            oproto.writeFieldStop();
            oproto.writeStructEnd();
        }
    }

    /**
     * Each getScheme call creates a new tuple scheme.
     */
    public static class SendEchoPushArgsTupleSchemeFactory implements SchemeFactory {
        public SendEchoPushArgsTupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new SendEchoPushArgs.SendEchoPushArgsTupleScheme();
        }
    }

    /**
     * Compact form with no field headers: a one-bit mask, where bit 0 means text follows, then the
     * raw string. Example: text "hi" gives a mask with bit 0 set, then "hi".
     */
    public static class SendEchoPushArgsTupleScheme extends TupleScheme<SendEchoPushArgs> {
        public SendEchoPushArgsTupleScheme() {
        }

        public void write(TProtocol prot, SendEchoPushArgs struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetText())
                optionals.set(0);
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetText())
                oprot.writeString(struct.text);
        }

        /**
         * Reads the mask with the same width of 1 as write, then reads a string only if bit 0 is
         * set.
         */
        public void read(TProtocol prot, SendEchoPushArgs struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0))
                struct.text = iprot.readString();
        }
    }

    /**
     * Generic field access and copying delegate to ThriftStructSupport, and ids are resolved
     * against SendEchoPushArgsField.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(SendEchoPushArgsField.class, fieldId);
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
