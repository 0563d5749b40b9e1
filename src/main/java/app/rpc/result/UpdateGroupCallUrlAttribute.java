/*
 * A Thrift union that holds at most one attribute to change on a group call URL; its only member
 * is title, a string with id 1. The TUnion base drives serialization and keeps the chosen field in
 * setField_ and its value in value_. It calls back into the hooks here to map ids to the field
 * enum, read a value per scheme, write the value and check its type. findByThriftId is the id
 * lookup used by enumForId, both readers and fieldForId.
 */
package app.rpc.result;

import app.util.LogBuilder;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class UpdateGroupCallUrlAttribute extends TUnion {
    public static final TStruct STRUCT_DESC = new TStruct("UpdateGroupCallUrlAttribute");
    /**
     * Type 11 is Thrift's string type.
     */
    public static final TField TITLE_FIELD_DESC = new TField("title", (byte) 11, (short) 1);
    public static final Map<UpdateGroupCallUrlAttributeField, FieldMetaData> metaDataMap;

    public enum UpdateGroupCallUrlAttributeField implements TFieldIdEnum {
        TITLE((short) 1, "title");
        
        public static final Map<String, UpdateGroupCallUrlAttributeField> byName = new HashMap();
        public final String fieldName;
        public final short thriftFieldId;

        static {
            for (UpdateGroupCallUrlAttributeField field : EnumSet.allOf(UpdateGroupCallUrlAttributeField.class)) {
                byName.put(field.fieldName, field);
            }
        }

        private UpdateGroupCallUrlAttributeField(short thriftFieldId, String fieldName) {
            this.thriftFieldId = thriftFieldId;
            this.fieldName = fieldName;
        }

        public static UpdateGroupCallUrlAttributeField findByThriftId(int fieldId) {
            // Only id 1 resolves; every other id yields null, which the callers turn into a skip,
            // an exception or a null result.
            if (fieldId != 1) {
                return null;
            }
            return TITLE;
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
        Map<UpdateGroupCallUrlAttributeField, FieldMetaData> tmpMap = new EnumMap(UpdateGroupCallUrlAttributeField.class);
        tmpMap.put(UpdateGroupCallUrlAttributeField.TITLE, new FieldMetaData("title", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UpdateGroupCallUrlAttribute.class, metaDataMap);
    }

    @Override
    public int compareTo(Object other) {
        UpdateGroupCallUrlAttribute typedOther = (UpdateGroupCallUrlAttribute) other;
        // Any comparison throws, so instances cannot be sorted or kept in sorted collections.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object other) {
        // Throws for every argument, including the object itself.
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public TFieldIdEnum enumForId(short fieldID) {
        UpdateGroupCallUrlAttributeField field = UpdateGroupCallUrlAttributeField.findByThriftId(fieldID);
        if (field == null) {
            // An unknown id fails with IllegalArgumentException here, whereas findByThriftId
            // returns null.
            throw new IllegalArgumentException(LogBuilder.joinNumber("Field ", fieldID, " doesn't exist!"));
        }
        return field;
    }

    @Override
    public Object tupleSchemeReadValue(TProtocol iprot, short fieldID) {
        // The whole body is wrapped because this override declares no TException; anything thrown,
        // including the protocol error below, is rethrown unchanged through sneakyThrow.
        try {
            UpdateGroupCallUrlAttributeField setField_ = UpdateGroupCallUrlAttributeField.findByThriftId(fieldID);
            if (setField_ != null) {
                switch (setField_) {
                    case TITLE:
                        return iprot.readString();
                    default:
                        throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
                }
            }
            // The tuple reader receives no type code to skip by, so an unknown id cannot be
            // stepped over and the read fails.
            throw new TProtocolException(LogBuilder.withNumber("Couldn't find a field with field id ", fieldID));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        UpdateGroupCallUrlAttributeField setField_ = UpdateGroupCallUrlAttributeField.findByThriftId(field.id);
        if (setField_ != null) {
            switch (setField_) {
                case TITLE:
                    // A title that arrives with a non-string type is skipped and null is returned,
                    // so the union gets no value from that field.
                    if (field.type == (byte) 11) {
                        return iprot.readString();
                    }
                    TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
                    return null;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
        // Unknown ids are skipped whole, so the stream stays aligned.
        TProtocolUtil.skip(iprot, field.type, Integer.MAX_VALUE);
        return null;
    }

    @Override
    public void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // setField_ must already be TITLE; the value is cast to String, the type that checkType
        // enforces for values passed through it.
        switch ((UpdateGroupCallUrlAttributeField) this.setField_) {
            case TITLE:
                oprot.writeString((String) this.value_);
                return;
            default:
                throw new IllegalStateException(LogBuilder.newBuilder("Cannot write union with unknown field ").append(this.setField_).toString());
        }
    }

    @Override
    public void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((UpdateGroupCallUrlAttributeField) this.setField_) {
            case TITLE:
                oprot.writeString((String) this.value_);
                return;
            default:
                throw new IllegalStateException(LogBuilder.newBuilder("Cannot write union with unknown field ").append(this.setField_).toString());
        }
    }

    @Override
    public TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    public TField getFieldDesc(TFieldIdEnum field) {
        // Maps the only field to its descriptor; any other enum value is rejected.
        switch ((UpdateGroupCallUrlAttributeField) field) {
            case TITLE:
                return TITLE_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + field);
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance.
        return 0;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as it
        // is. The RuntimeException return type lets callers write throw sneakyThrow(...) where the
        // compiler expects a value.
        throw (T) thrown;
    }

    @Override
    protected void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
        switch ((UpdateGroupCallUrlAttributeField) setField) {
            case TITLE:
                // title accepts only String; for example, an Integer value ends in a
                // ClassCastException whose message names Integer.
                if (value instanceof String) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type String for field 'title', but got "
                        + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    public TFieldIdEnum fieldForId(int fieldId) {
        // Returns null for unknown ids instead of throwing, unlike enumForId.
        return UpdateGroupCallUrlAttributeField.findByThriftId(fieldId);
    }

    public TBase deepCopy() {
        // Copying is handed to ThriftStructSupport.
        return ThriftStructSupport.deepCopy(this);
    }
}
